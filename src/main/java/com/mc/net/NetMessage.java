package com.mc.net;

import com.mc.common.DataConvert;
import com.mc.common.DataNode;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.util.digest.DigestUtil;
import com.mc.net.http.HTTPHeader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class NetMessage extends DataConvert
{
  private final String MESSAGE_TYPE      = "Message-type";
  private final String OBJECT_COUNT      = "Object-count";
  private final String OBJECT_LENGTH     = "Object-length";
  private final String TOTAL_SIZE        = "Message-size";
  private final String TOTAL_SIZE_MARKER = "##########";
  private final String XML_TAG           = "object";
  private final String XML_TAG_OPEN      = "<objects>\r\n";
  private final String XML_TAG_CLOSE     = "</objects>\r\n";

  private final String CORRELATE_ID = "Correlate-ID";
  public  final static int CORRELATE_ID_START   = 10000;
  public  final static int CORRELATE_ID_END     = 99999;

  /** largest object data, or content without objects, that a received header may declare (binary data of objects is not held to it) */
  private final static int MAX_OBJECT_LENGTH    = 64 * 1024 * 1024;

  private static int s_correlationID = CORRELATE_ID_START + 1;
  private static Object s_syncObject = new Object();

  private int           m_correlationID  = 0;
  private String        m_digestString   = null;
  private boolean       m_waitingToBeSent = true;
  private boolean       m_waitingReply   = false;

  private NetSession    m_parentSession     = null;
  private DataNode      m_rootNode          = null;
  private HTTPHeader    m_httpHeader        = null;
  private boolean       m_messageComplete   = false;
  private String        m_messageType       = null;
  private String        m_uniqueType        = null;

  private List<NetObject> m_contentObjects = Collections.synchronizedList( new LinkedList<NetObject>() );
  private int             m_contentObjectsLength;
  private byte[]          m_objectData   = null;
  private int             m_objectIndex  = 0;
  private int             m_objectLength = 0;
  private byte[]          m_contentData   = null;
  private int             m_contentIndex  = 0;
  private int             m_contentLength = 0;

  private boolean m_isOverridden   = false;
  private byte[]  m_overrideOutput = null;
  int             m_expectedSize   = 0;
  int             m_receivedCount  = 0;

  private boolean m_fromCache = false;
  private final long  time      = System.currentTimeMillis();

  /**********************************************************************************************************************
    *
    * delay initialization for when parent session is not known, a call to
    * {@link NetMessage#setParent(NetSession)} should be made before use of message.
    *
    */
  public NetMessage()
  {
    // do nothing
  }

  /**********************************************************************************************************************
    *
    * initialize message for response on client or server, no raw header is present
    *
    * @param parentSession  parent session of message
    */
  public NetMessage( NetSession parentSession )
  {
    initMessageType( parentSession, false );
  }

  /**********************************************************************************************************************
    *
    * parse message header data from received raw data, if false value passed, write a request header for client
    *
    * @param parentSession middleware session object
    * @param  netRead      true if header being read from network
    */
  public NetMessage( NetSession parentSession, boolean netRead )
  {
    initMessageType( parentSession, netRead );
  }

  /**********************************************************************************************************************
    *
    * send raw data previously received.  Cannot add data to an overridden message.  Digest bytes must
    * be zero-ed out prior to running the computation - see {@link com.mc.common.util.digest.DigestUtil}
    *
    * @param parentSession  middleware session object
    * @param overrideOutput raw data to send during output, or receive from cache
    */
  public NetMessage( NetSession parentSession, byte[] overrideOutput )
  {
    this( parentSession, overrideOutput, false );
  }

  /**********************************************************************************************************************
    *
    * send specific raw data data, cannot add data to an overridden message. Digest bytes must
    * be zero-ed out prior to running the computation - see {@link com.mc.common.util.digest.DigestUtil}
    *
    * @param parentSession  middleware session object
    * @param overrideOutput raw data to send during output, or receive from cache
    * @param fromCache      if true, received data from cache
    */
  public NetMessage( NetSession parentSession, byte[] overrideOutput, boolean fromCache )
  {
    m_isOverridden   = true;
    m_overrideOutput = overrideOutput;
    m_messageType    = "Overridden";
    m_fromCache      = fromCache;
    initMessageType( parentSession, false );
  }

  /**********************************************************************************************************************
   *
   * override parent, only needed for delay initialization (see {@link NetMessage#NetMessage()})
   *
   * @param parentSession new parent session
   */
  public void setParent( NetSession parentSession )
  {
    initMessageType( parentSession, false );
  }
  
  public NetSession getParent()
  {
    return m_parentSession;
  }
  
  public void initMessageType( NetSession parentSession, boolean netRead )
  {
    m_parentSession = parentSession;
    if( m_parentSession instanceof NetClient )
    {
      // requires client
      m_httpHeader = new HTTPHeader( !netRead );
      NetClient client = (NetClient)m_parentSession;
      m_httpHeader.setHostServer( client.getServerIP(), client.getServerPort() );
    }
    else
    {
      m_httpHeader = new HTTPHeader( netRead );
    }
  }

  /**********************************************************************************************************************
   *
   * reset HTTP header state to default
   *
   * @param isRequest override HTTP header request/response state
   */
  public void resetHeader( boolean isRequest )
  {
    m_httpHeader.resetHeader( isRequest );
  }

  /**********************************************************************************************************************
    *
    * set HTTP header message type
    *
    * @param messageType message type
    */
  public void setMessageType( String messageType )
  {
    m_messageType = messageType;
    m_httpHeader.putString( MESSAGE_TYPE, messageType );
  }

  /**********************************************************************************************************************
    *
    * get HTTP header message type
    *
    * @return message type
    */
  public String getMessageType()
  {
    if( m_messageType == null )
    {
      m_messageType = m_httpHeader.getString( MESSAGE_TYPE );
      if( m_messageType == null )
        m_messageType = "unknown";
    }
    return m_messageType;
  }

  /**********************************************************************************************************************
    *
    * set unique message type key
    *
    * @param messageType message type
    */
  public void setUniqueMessageType( String messageType )
  {
    m_uniqueType = messageType;
  }

  /**********************************************************************************************************************
    *
    * get unique message type key
    *
    * @return message type (can be NULL)
    */
  public String getUniqueMessageType()
  {
    return m_uniqueType;
  }
  
  public HTTPHeader getHTTPHeader()
  {
    return m_httpHeader;
  }

  /**********************************************************************************************************************
    *
    * @return true if message reception complete
    */
  public boolean isComplete()
  {
    return m_messageComplete;
  }

  /**********************************************************************************************************************
    *
    * generate & set a correlation id for this message.
    *
    */
  public int generateCorrelationID()
  {
    synchronized( s_syncObject )
    {
      m_correlationID = s_correlationID++;
      if( s_correlationID >= CORRELATE_ID_END )
        s_correlationID = CORRELATE_ID_START + 1;
    }
    setCorrelationID( m_correlationID );
    return( m_correlationID );
  }

  /**********************************************************************************************************************
    *
    * get correlation identifier received from server
    *
    * @return correlationID
    */
  public int getCorrelationID()
  {
    if( ( m_correlationID == 0 )&&( !m_fromCache ) )
      m_correlationID = m_httpHeader.getInt( CORRELATE_ID );
    return( m_correlationID );
  }

  /**********************************************************************************************************************
    *
    * set specific correlation identifier, if specified value is not 0
    *
    * @param correlationID correlation identifier
    */
  public void setCorrelationID( int correlationID )
  {
    m_correlationID = correlationID;
    if( m_correlationID != 0 )
    {
      if( ( m_isOverridden )&&( m_overrideOutput != null ) )
        setCorrelationID( m_overrideOutput, m_correlationID );
      else
        m_httpHeader.putInt( CORRELATE_ID, m_correlationID );
    }
  }

  /**********************************************************************************************************************
    *
    * static variant of {@link NetMessage#setCorrelationID(int)}
    *
    * @param overrideOutput output bytes to check
    * @param correlationID correlation identifier
    *
    * @return original correlation ID (if found)
    */
  public static String setCorrelationID( byte[] overrideOutput, int correlationID )
  {
    String storedCorrelateID = null;
    for( int i = 0; i < overrideOutput.length - 10; i++ )
    {
      if( ( overrideOutput[ i ]   == 'C' )&&( overrideOutput[ i+1 ] == 'o' )&&
          ( overrideOutput[ i+2 ] == 'r' )&&( overrideOutput[ i+3 ] == 'r' )&&
          ( overrideOutput[ i+4 ] == 'e' )&&( overrideOutput[ i+5 ] == 'l' )&&
          ( overrideOutput[ i+6 ] == 'a' )&&( overrideOutput[ i+7 ] == 't' )&&
          ( overrideOutput[ i+8 ] == 'e' ) )
      {
        String num = "" + correlationID;
        storedCorrelateID = new String( overrideOutput, i + 14, 5 );
        overrideOutput[ i+14 ] = (byte)num.charAt( 0 );
        overrideOutput[ i+15 ] = (byte)num.charAt( 1 );
        overrideOutput[ i+16 ] = (byte)num.charAt( 2 );
        overrideOutput[ i+17 ] = (byte)num.charAt( 3 );
        overrideOutput[ i+18 ] = (byte)num.charAt( 4 );
        break;
      }
    }
    return( storedCorrelateID );
  }

  /**********************************************************************************************************************
    *
    * get MD5 digest string, placed by header parser
    *
    * @return digest string
    */
  public String getDigestString()
  {
    if( m_digestString == null )
      m_digestString = m_httpHeader.getString( "Digest-MD5" );
    return( m_digestString );
  }
  
  /**********************************************************************************************************************
    *
    * set MD5 digest string
    *
    * @param digestString digest string to replace
    */
  public void setDigestString( String digestString )
  {
    if( !DigestUtil.isDigestString( digestString ) )
      return;
    m_digestString = digestString;
    if( ( m_isOverridden )&&( m_overrideOutput != null ) )
      DigestUtil.replaceDigestString( m_overrideOutput, 2, m_digestString );
    m_httpHeader.putString( "Digest-MD5", m_digestString );
  }

  public void setWaitingReply( boolean waitingReply )
  {
    m_waitingReply = waitingReply;
  }

  public boolean getWaitingReply()
  {
    return( m_waitingReply );
  }

  public void setWaitingToBeSent( boolean waitingSent )
  {
    m_waitingToBeSent = waitingSent;
  }

  public boolean getWaitingToBeSent()
  {
    return( m_waitingToBeSent );
  }

  /**********************************************************************************************************************
    *
    * set raw data parsed from input stream (for child/reader).  Throws an exception in the case
    * of parse failures which requires socket disconnection.  Can be full or partial header, or a block of XML/data.
    *
    * @param  buffer raw data received from the network stream
    * @param  length amount of data received during network read
    *
    * @return length of data consumed from specified buffer
    *
    * @throws NetException
    */
  public int setBinaryData( byte[] buffer, int length ) throws NetException
  {
    return( setBinaryData( buffer, 0, length, true ) );
  }

  /**********************************************************************************************************************
    *
    * set raw data parsed from input stream (for child/reader).  Throws an exception in the case
    * of parse failures which requires socket disconnection.  Can be full or partial header, or a block of XML/data.
    *
    * @param  buffer raw data received from the network stream
    * @param  offset offset within specified buffer
    * @param  length amount of data received during network read
    * @param  fireParentNotifications true to notify the parent session of completion and progress
    *
    * @return length of data consumed from specified buffer
    *
    * @throws NetException
    */
  public int setBinaryData( byte[] buffer, int offset, int length, boolean fireParentNotifications ) throws NetException
  {
    int bytesConsumed = 0;
    if( !m_httpHeader.isHeaderComplete() )
    {
      if( !m_httpHeader.setHeaderData( buffer, offset, length ) )
        return( 0 );

      m_httpHeader.parseHeader();
      int objectLength  = m_httpHeader.getInt( OBJECT_LENGTH );
      int contentLength = m_httpHeader.getContentLength();
      if( ( objectLength < 0 )||( contentLength < 0 )||( objectLength > contentLength )||( objectLength > MAX_OBJECT_LENGTH )||
          ( ( m_httpHeader.getInt( OBJECT_COUNT ) == 0 )&&( contentLength > MAX_OBJECT_LENGTH ) ) )
        throw( new NetException( "Invalid message length in header." ) );
      m_expectedSize = headerComplete();
      getCorrelationID();
      bytesConsumed = m_httpHeader.getHeaderLength();
    }
    else if( m_objectLength > m_objectIndex )
    {
      if( length > m_objectLength - m_objectIndex )
        bytesConsumed = m_objectLength - m_objectIndex;
      else
        bytesConsumed = length;
      System.arraycopy( buffer, offset, m_objectData, m_objectIndex, bytesConsumed );
      m_objectIndex  += bytesConsumed;
      m_contentIndex += bytesConsumed;
      if( m_objectIndex == m_objectLength )
        objectDataPartial();
    }
    else
    {
      if( length > m_contentLength - m_contentIndex )
        bytesConsumed = m_contentLength - m_contentIndex;
      else
        bytesConsumed = length;
      int currOffset = m_contentIndex - m_objectLength;
      if( m_contentObjects.size() > 0 )
      {
        int iByte = 0;
        while( iByte < bytesConsumed )
        {
          int iObj = 0;
          for( NetObject currObj: m_contentObjects )
          {
            int amountConsumed = currObj.setBinaryData( currOffset, buffer, offset + iByte, bytesConsumed - iByte );
            if( amountConsumed > 0 )
            {
              iByte += amountConsumed;
              currOffset += amountConsumed;
              break;
            }
            iObj++;
          }
          // no object accepted this byte, skip it
          if( iObj == m_contentObjects.size() )
          {
            iByte++;
            currOffset++;
            Log.error( "Unexpected network condition, data not being consumed by objects." );
          }
        }
      }
      else if( m_contentData != null )
        System.arraycopy( buffer, offset, m_contentData, currOffset, bytesConsumed );
      m_contentIndex += bytesConsumed;
    }
    if( m_contentIndex == m_contentLength )
    {
      m_messageComplete = true;
      if( fireParentNotifications )
        m_parentSession.fireMessageCompleteEvent( this );
    }
    m_receivedCount += bytesConsumed;
    if( ( m_correlationID != 0 )&&( !"!SyncReceipt!".equals( m_messageType ) ) )
    {
      if( ( fireParentNotifications )&&( m_expectedSize > 0 ) )
        m_parentSession.notifyNetStatus( m_correlationID, m_expectedSize, m_receivedCount );
      if( m_messageComplete )
        m_expectedSize = 0;
    }
    NetWrite netWrite = m_parentSession.getNetWrite();
    if( netWrite != null )
      netWrite.gotPingResponse();
    return( bytesConsumed );
  }

  /**********************************************************************************************************************
    *
    * set complete contents of packet in bytes.  a partial packet quits parsing and cancels.
    *
    * @param cache_bytes complete input
    */
  public void setCompleteBinaryData( byte[] cache_bytes )
  {
    int count  = cache_bytes.length;
    int offset = 0;
    try
    {
      while( count > 0 )
      {
        int consumed = setBinaryData( cache_bytes, offset, count, false );
        if( consumed > 0 )
        {
          offset += consumed;
          count  -= consumed;
        }
        else
        {
          break;
        }
      }
    }
    catch( Exception e )
    {
      try
      {
        Log.appException( "Packet reconstruction error: ", e );
      }
      catch( Exception e2 )
      {
      }
    }
  }

  /**********************************************************************************************************************
    *
    * initialize message data lengths after HTTP header is fully parsed.
    *
    * @return expected total message size from the header
    */
  public int headerComplete()
  {
    m_objectIndex      = 0;
    m_objectLength     = m_httpHeader.getInt( OBJECT_LENGTH );
    m_objectData       = new byte[ m_objectLength ];
    m_contentObjects   = Collections.synchronizedList( new ArrayList<NetObject>() );
    m_contentObjectsLength = m_httpHeader.getInt( OBJECT_COUNT );
    m_contentIndex     = 0;
    m_contentLength    = m_httpHeader.getContentLength();
    if( ( m_contentObjectsLength == 0 )&&( m_contentLength > 0 ) )
      m_contentData   = new byte[ m_contentLength ];
    else
      m_contentData   = null;
    return( m_httpHeader.getInt( TOTAL_SIZE ) );
  }

  /**********************************************************************************************************************
    *
    * initialize message XML objects after their data has been fully read, and populate objects from XML
    * content using {@link NetObject#NetObject(NetMessage, DataNode)}.  Does not read content after XML
    * tag close as this is binary data: access via {@link com.mc.net.NetObject#setBinaryData(int, byte[], int, int)}.
    *
    * @throws NetException
    */
  public void objectDataPartial() throws NetException
  {
    if( m_objectLength > 0 )
    {
      try
      {
        DataNode rootNode;
        if( m_parentSession.isEncodedXMLMessage() )
          rootNode = DataNode.fromBytes( m_objectData );
        else
        {
          String xmlData = new String( m_objectData, "UTF-8" );
          rootNode = DataNode.fromXML( xmlData );
        }
        DataNode objects[] = rootNode.findChildren( XML_TAG );
        if( objects.length != m_contentObjectsLength )
          throw( new NetException( "Mismatch in number of objects found in message.  (" + StringUtils.left( new String( m_objectData ), 300 ) + ")" ) );
        for( int iObj = 0; iObj < objects.length; iObj++ )
          m_contentObjects.add( new NetObject( this, objects[ iObj ] ) );
        m_objectData = null;
        calculateDataOffsets();
      }
      catch( Exception ex )
      {
        throw( new NetException( "Cannot read object data.", ex ) );
      }
    }
  }

  public int getBinarySize()
  {
    int totalBinary = 0;
    for( NetObject currObj: m_contentObjects )
      totalBinary += currObj.getBinaryLength();
    return( totalBinary );
  }

  /**********************************************************************************************************************
    *
    * Generate raw binary output to be written to the network.  Can be XML encoded message or binary.
    *
    * @param calcDigest true if should update MD5 digest
    *
    * @return output to send across the network
    */
  public byte[] buildOutputBuffer( boolean calcDigest )
  {
    return buildOutputBuffer( null, calcDigest );
  }

  /**********************************************************************************************************************
    *
    * Generate raw binary output to be written to the network.  Can be XML encoded message or binary.
    *
    * @param forgedDigestString  digest string to set
    * @param calcDigest          true if should update MD5 digest
    *
    * @return output to send across the network
    */
  public byte[] buildOutputBuffer( String forgedDigestString, boolean calcDigest )
  {
    if( m_isOverridden )
      return( m_overrideOutput );
    byte[] bytes = null;
    setDigestString( "00000000000000000000000000000000" );
    int totalHeader = 0;
    int totalObject = 0;
    int totalBinary = 0;
    calculateDataOffsets();
    if( m_parentSession.isEncodedXMLMessage() )
    {
      ByteArrayOutputStream byteos = new ByteArrayOutputStream( 500 );
      MessageWriter        writer  = new MessageWriter( byteos );
      for( NetObject currObj: m_contentObjects )
      {
        currObj.write( writer );
        totalBinary += currObj.getBinaryLength();
      }
      try
      {
        writer.flush();
        bytes = byteos.toByteArray();
      }
      catch( Exception e )
      {
        Log.error( "Error:", e );
      }
    }
    else
    {
      StringBuffer buffer = new StringBuffer( 500 );
      if( m_contentObjects.size() > 0 )
        buffer.append( XML_TAG_OPEN );
      for( NetObject currObj: m_contentObjects )
      {
        currObj.getXML( buffer );
        totalBinary += currObj.getBinaryLength();
      }
      if( m_contentObjects.size() > 0 )
        buffer.append( XML_TAG_CLOSE );
      try
      {
        bytes = buffer.toString().getBytes( "UTF-8" );
      }
      catch( UnsupportedEncodingException e )
      {
        Log.error( "Error:", e );
      }
    }
    totalObject += bytes.length;
    m_httpHeader.putString( TOTAL_SIZE,  TOTAL_SIZE_MARKER          );
    m_httpHeader.putInt(    OBJECT_COUNT,  m_contentObjects.size()  );
    m_httpHeader.putInt(    OBJECT_LENGTH, totalObject              );
    m_httpHeader.setContentLength( totalObject + totalBinary        );
    totalHeader = m_httpHeader.calculateSize();
    byte[] messageBuffer = new byte[ totalHeader + totalObject + totalBinary ];
    int curOffset = m_httpHeader.storeHeader( messageBuffer, 0 );
    updateTotalSize( messageBuffer );
    System.arraycopy( bytes, 0, messageBuffer, curOffset, bytes.length );
    for( NetObject currObj: m_contentObjects )
    {
      if( currObj.getBinaryLength() > 0 )
        currObj.loadWriteBuffer( messageBuffer, totalHeader + totalObject );
    }
    m_overrideOutput = messageBuffer;
    m_isOverridden   = true;
    int correlationID = getCorrelationID();
    if( correlationID != 0 )
      setCorrelationID( CORRELATE_ID_START );
    if( ( forgedDigestString != null )&&( DigestUtil.isDigestString( forgedDigestString ) ) )
      setDigestString( forgedDigestString );
    else if( calcDigest )
      setDigestString( DigestUtil.getDigestString( m_overrideOutput ) );
    if( correlationID != 0 )
      setCorrelationID( correlationID );
    return( messageBuffer );
  }

  /**********************************************************************************************************************
    *
    * update {@link #TOTAL_SIZE} header field with length of message, edits raw data in output message.
    *
    * @param message output data
    */
  public void updateTotalSize( byte[] message )
  {
    String totalSize = Integer.toString( message.length );
    byte[] sizeBytes = totalSize.getBytes();
    for( int i = 0; i < message.length - 3; i++ )
    {
      if( ( message[ i ] != '#' )||( message[ i + 1 ] != '#' )||( message[ i + 2 ] != '#' ) )
        continue;
      int space = TOTAL_SIZE_MARKER.length() - sizeBytes.length;
      for( int iCopy = 0; iCopy < space; iCopy++ )
        message[ i++ ] = '0';
      for( int iCopy = 0; iCopy < sizeBytes.length; iCopy++ )
        message[ i++ ] = sizeBytes[ iCopy ];
      break;
    }
  }

  /**********************************************************************************************************************
    *
    * set {@link NetObject#setBinaryOffset(int)} as well as calling {@link NetObject#setChunkOffsets(int[], int[], int)}.
    * Offsets of objects set based on their interleave setting and length.
    */
  public void calculateDataOffsets()
  {
    int binObjCount = 0;
    int intObjCount = 0;
    int intObjSize  = 0;
    for( NetObject currObj: m_contentObjects )
    {
      if( currObj.getBinaryLength() <= 0 )
        ;
      else if( currObj.getBinaryInterleave() )
      {
        intObjCount++;
        intObjSize += currObj.getBinaryLength();
      }
      else
        binObjCount++;
    }
    if( ( binObjCount > 1 )&&( intObjSize > 0 ) ) 
    {
      int chunkSize = (intObjSize / (binObjCount)) + 1;
      int offset    = 0;
      int[] chunkOffsets = new int[ binObjCount ];
      int chunkIndex = 0;
      for( NetObject currObj: m_contentObjects )
      {
        if( ( currObj.getBinaryLength() > 0 )&&( !currObj.getBinaryInterleave() ) )
        {
          currObj.setBinaryOffset( offset );
          offset += currObj.getBinaryLength();
          chunkOffsets[ chunkIndex++ ] = offset;
          offset += chunkSize;
        }
      }
      int   currOffsets[] = new int[ binObjCount + 1 ];
      int   currLengths[] = new int[ binObjCount + 1 ];
      int   chunkLeftover = chunkSize;
      chunkIndex = 0;
      for( NetObject currObj: m_contentObjects )
      {
        if( ( currObj.getBinaryLength() > 0 )&&( currObj.getBinaryInterleave() ) )
        {
          int binLength = currObj.getBinaryLength();
          int numChunks = 0;
          while( binLength > 0 )
          {
            currOffsets[ numChunks ] = chunkOffsets[ chunkIndex ] + chunkSize - chunkLeftover;
            if( binLength < chunkLeftover )
            {
              chunkLeftover -= binLength;
              currLengths[ numChunks++ ] = binLength;
              binLength = 0;
            }
            else
            {
              binLength -= chunkLeftover;
              currLengths[ numChunks++ ] = chunkLeftover;
              chunkLeftover = chunkSize;
              chunkIndex++;
            }
          }
          currObj.setChunkOffsets( currOffsets, currLengths, numChunks );
        }
      }
    }
    else if( ( binObjCount <= 1 )||( intObjSize == 0 ) )
    {
      int offset    = 0;
      for( NetObject currObj: m_contentObjects )
      {
        if( ( currObj.getBinaryLength() > 0 )&&( !currObj.getBinaryInterleave() ) )
        {
          currObj.setBinaryOffset( offset );
          offset += currObj.getBinaryLength();
        }
      }
      for( NetObject currObj: m_contentObjects )
      {
        if( ( currObj.getBinaryLength() > 0 )&&( currObj.getBinaryInterleave() ) )
        {
          currObj.setBinaryInterleave( false );
          currObj.setBinaryOffset( offset );
          offset += currObj.getBinaryLength();
        }
      }
    }
  }

  /**********************************************************************************************************************
    *
    * create new network object of type and add to content.
    *
    * @param objectType type of the nework object
    * 
    * @return newly created network object
    */
  public NetObject growNetObjects( String objectType )
  {
    if( m_rootNode == null )
      m_rootNode = new DataNode( XML_TAG );
    DataNode childNode = m_rootNode.newChild( XML_TAG, objectType );
    NetObject newObj  = new NetObject( this, childNode );
    m_contentObjects.add( newObj );
    m_contentObjectsLength++;
    return( newObj );
  }

  /**********************************************************************************************************************
    *
    * put specific header fields to output message
    *
    * @param  name      field name
    * @param  value     value of field
    */
  @Override
  public void put( String name, String value )
  {
    m_httpHeader.put( name, value );
  }

  /**********************************************************************************************************************
    *
    * return value of specified header from input message.
    * See {@link com.mc.net.http.HTTPHeader#getIgnoreCase(String)}
    *
    * @param headerName name of HTTP header to return value of
    *
    * @return value of header or null
    */
  @Override
  public String get( String headerName )
  {
    return( m_httpHeader.getIgnoreCase( headerName ) );
  }  

  /**********************************************************************************************************************
    *
    * return value of specified header from input message, ignoring case of the name.
    * See {@link com.mc.net.http.HTTPHeader#getIgnoreCase(String)}
    *
    * @param headerName  name of HTTP header to return value of
    * @return value of header or null
    */
  @Override
  public String getIgnoreCase( String headerName )
  {
    return( m_httpHeader.getIgnoreCase( headerName ) );
  }


  /**********************************************************************************************************************
    *
    * get all configured objects attached to message
    *
    * @return array of network objects
    */
  public NetObject[] getObjects()
  {
    return( m_contentObjects.toArray( new NetObject[]{} ) );
  }

  /**********************************************************************************************************************
    *
    * Get a configured object of from its object type (objectType of {@link NetObject}).
    *
    * @param  objectType the object type
    *
    * @return network object of specified type
    */
  public NetObject getObject( String objectType )
  {
    for( NetObject currObj: m_contentObjects )
    {
      if( objectType.equals( currObj.getObjectType() ) )
        return( currObj );
    }
    return( null );
  }

  /**********************************************************************************************************************
    *
    * return configured network objects of specified type (objectType of {@link NetObject}).
    *
    * @param objectType type of the objects to find
    *
    * @return all objects of specified type
    */
  public NetObject[] getObjects( String objectType )
  {
    Vector<NetObject> vecObjs = new Vector<NetObject>();
    for( NetObject currObj: m_contentObjects )
    {
      if( currObj == null ) 
      {
        Log.appException( "Network Message", new Exception( "Message format error, empty network object record." ) );
        continue;
      }
      if( objectType.equals( currObj.getObjectType() ) )
        vecObjs.addElement( currObj );
    }
    NetObject[] retObjs = new NetObject[ vecObjs.size() ];
    for( int iRet = 0; iRet < vecObjs.size(); iRet++ )
      retObjs[ iRet ] = vecObjs.elementAt( iRet );
    return( retObjs );
  }

  /**********************************************************************************************************************
    *
    * get age of the message from construction
    *
    * @return age of message in milliseconds
    */
  public long getAge()
  {
    return( System.currentTimeMillis() - time );
  }
}
