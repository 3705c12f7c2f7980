package com.mc.net;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

/**
 * CLASS: MessageReader
 *
 * Decodes the object data written by {@link MessageWriter} (see {@link com.mc.common.DataNode#fromBytes(byte[])}).
 */
public class MessageReader
{
  private PushbackInputStream m_input;
  private DataInputStream     m_dataInput;

  public MessageReader( InputStream input )
  {
    m_input     = new PushbackInputStream( input );
    m_dataInput = new DataInputStream( m_input );
  }

  /**********************************************************************************************************************
    *
    * look at the next tag without consuming it
    *
    * @return true at the end of a map or at the end of the stream
    *
    * @throws IOException
    */
  public boolean isEnd() throws IOException
  {
    int tag = m_input.read();
    if( tag < 0 )
      return( true );
    m_input.unread( tag );
    return( tag == MessageWriter.MAP_END );
  }

  /**********************************************************************************************************************
    *
    * @return next byte of the stream (a tag such as {@link MessageWriter#MAP_BEGIN}), -1 at the end of the stream
    *
    * @throws IOException
    */
  public int read() throws IOException
  {
    return( m_input.read() );
  }

  /**********************************************************************************************************************
    *
    * read the type of a map, after its opening tag was read by {@link #read()}
    *
    * @return map type
    *
    * @throws IOException
    */
  public String readType() throws IOException
  {
    expect( MessageWriter.TYPE );
    return( readText() );
  }

  /**********************************************************************************************************************
    *
    * @return next string, can be null
    *
    * @throws IOException
    */
  public String readString() throws IOException
  {
    int tag = readTag();
    if( tag == MessageWriter.NULL )
      return( null );
    if( tag != MessageWriter.STRING )
      throw( new IOException( "Expected string, found tag " + tag ) );
    return( readText() );
  }

  public void readMapEnd() throws IOException
  {
    expect( MessageWriter.MAP_END );
  }

  private void expect( int expectedTag ) throws IOException
  {
    int tag = readTag();
    if( tag != expectedTag )
      throw( new IOException( "Expected tag " + expectedTag + ", found tag " + tag ) );
  }

  private int readTag() throws IOException
  {
    int tag = m_input.read();
    if( tag < 0 )
      throw( new EOFException( "Unexpected end of message data." ) );
    return( tag );
  }

  private String readText() throws IOException
  {
    int length = m_dataInput.readInt();
    if( ( length < 0 )||( length > m_input.available() ) )
      throw( new IOException( "Invalid string length " + length ) );
    byte[] bytes = new byte[ length ];
    m_dataInput.readFully( bytes );
    return( new String( bytes, StandardCharsets.UTF_8 ) );
  }
}
