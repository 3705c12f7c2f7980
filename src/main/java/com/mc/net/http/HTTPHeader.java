package com.mc.net.http;

import com.mc.common.DataConvert;
import com.mc.common.NetException;
import com.mc.common.Stringtable;

/**
 * This class parses an inbound header and extracts the required
 * components into a string table.  The string table can be used
 * by most applications when reading a header.  However, when
 * sending a header, this class simply stores the information.
 */
public class HTTPHeader extends DataConvert
{
    /** The default protocol: HTTP/1.1 */
    public static final String DEF_HTTP_PROTOCOL = "HTTP/1.1";

    /** Max header length = 64k - 512 */
    private static final int MAX_HEADER_LEN = 65536 - 512;

    /** Content length property */
    private static final String CONTENT_LENGTH = "Content-Length";

    /** Proxy authorization tag */
    private static final String PROXY_AUTH = "Proxy-Authorization";

    /** Host tag */
    private static final String HOST = "Host";

    /**
     * The header name/value pairs.
     */
    private Stringtable m_headerData = new Stringtable();

    /**
     * If we are a request, the m_isRequest flag will be
     * set to true, otherwise, it is false.
     */
    private boolean m_isRequest = true;

    /**
     * This is the request object if we are initially providing
     * a request.
     */
    private HTTPRequestLine m_requestLine = null;

    /**
     * This is the response object if we are initially providing
     * a response.
     */
    private HTTPResponseLine m_responseLine = null;

    /**
     * This is the total number of bytes we expect to receive
     * for the body part of the request.
     */
    private int m_contentLength = 0;

    /**
     * This flag is set to TRUE once setHeaderData finds the
     * \r\n\r\n marker that terminates the header.
     */
    private boolean m_headerComplete = false;

    /**
     * The last array of header bytes.
     */
    private byte[] m_headerBytes = null;

    /**
     * The position of the last read operation.
     */
    private int m_headerOffset = 0;

    /**
     * The length of the last read operation.
     */
    private int m_headerLength = 0;

    /**
     * CONSTRUCTOR * *
     */
    public HTTPHeader( boolean isRequest )
    {
        // Only the first-line object of the requested kind is created. The other one stays null on
        // a new instance.
        resetHeader( isRequest );
    } // HTTPHeader

    /**
     * Sets the requested line type and creates a new first line
     * object for it.
     */
    public void resetHeader( boolean isRequest )
    {
        m_isRequest = isRequest;
        m_headerData = new Stringtable();
        m_contentLength = 0;
        m_headerComplete = false;
        m_headerBytes = null;
        m_headerOffset = 0;
        m_headerLength = 0;
        if ( isRequest )
        {
            m_requestLine = new HTTPRequestLine();
        }
        else
        {
            m_responseLine = new HTTPResponseLine();
        } // if
    } // resetHeader

    /**
     * isHeaderComplete
     */
    public boolean isHeaderComplete()
    {
        return m_headerComplete;
    } // isHeaderComplete

    /**
     * getHeaderLength
     */
    public int getHeaderLength()
    {
        return m_headerLength;
    } // getHeaderLength

    /**
     * getContentLength
     */
    public int getContentLength()
    {
        return m_contentLength;
    } // getContentLength

    /**
     * setContentLength set the length of the body.
     */
    public void setContentLength( int contentLength )
    {
        m_contentLength = contentLength;
        // Keeps the field and the header table in step.
        m_headerData.putInt( CONTENT_LENGTH, contentLength );
    } // setContentLength

    /**
     * Get the request line object.  This method will return
     * null if the isRequest flag is false.
     */
    public HTTPRequestLine getRequestLine()
    {
        return m_requestLine;
    } // getRequestLine

    /**
     * Get the response line object.  This method will return 
     * null if the isRequest flag is true.
     */
    public HTTPResponseLine getResponseLine()
    {
        return m_responseLine;
    } // getResponseLine

    /**
     * put a property to the connection.
     */
    public void put( String name, String value )
    {
        m_headerData.put( name, value );
    } // put

    /**
     * Get a header value, ignoring the case of the name.
     */
    public String get( String headerName )
    {
        return m_headerData.getIgnoreCase( headerName );
    } // get

    /**
     * This method returns the string value associated with
     * a given key, while ignoring the case sensitivity.
     * 
     * @param headerName
     *            The key to be used to find the value.
     */
    public String getIgnoreCase( String headerName )
    {
        return m_headerData.getIgnoreCase( headerName );
    } // getIgnoreCase

    /**
     * setHostServer sets the Host header for the host to connect to.
     */
    public void setHostServer( String hostName, int port )
    {
        m_headerData.put( HOST, hostName + ":" + port );
    } // setHostServer

    /**
     * setProxyAuth sets the basic Proxy-Authorization header.
     */
    public void setProxyAuth( String userName, String password )
    {
        // Every colon after the first character is removed, e.g. "a:b:c" becomes "abc".
        while ( userName.indexOf( ':' ) > 0 )
        { // Colons are removed from the user name, they would break the user:password pair
            int colon = userName.indexOf( ':' );
            if ( colon == userName.length() )
                userName = userName.substring( 0, colon );
            else userName = userName.substring( 0, colon ) + userName.substring( colon + 1 );
        } // while
        String authString = userName + ":" + password;
        // getBytes() uses the platform default charset.
        String encodedString = encodeToBase64( authString.getBytes() );
        m_headerData.put( PROXY_AUTH, "basic " + encodedString );
    } // setProxyAuth

    /**
     * setHeaderData looks for the header termination in the buffer
     * and records the header bytes once it is found.
     */
    public boolean setHeaderData( byte[] buffer, int offset, int length ) throws NetException
    {
        // Check for header termination
        for ( int iByte = offset; iByte < offset + length - 3; iByte++ )
        { // -3 so the four byte check stays within the range
            // Scans only this call's range for CR LF CR LF, so the caller must pass the header
            // accumulated from its start. A marker is not found if it is split across calls. The
            // throw compares the absolute index with 65024 (65536 - 512).
            if ( buffer[iByte] == '\r'
                    && buffer[iByte + 1] == '\n'
                    && buffer[iByte + 2] == '\r'
                    && buffer[iByte + 3] == '\n' )
            { // we found the end of the header!
                // The length includes the four marker bytes, e.g. offset 10 with the marker at 40
                // gives 34.
                m_headerLength = iByte + 4 - offset;
                // Keeps a reference, not a copy, so the buffer must not be reused before
                // parseHeader().
                m_headerBytes = buffer;
                m_headerOffset = offset;
                m_headerComplete = true;
                return true;
            }
            else if ( iByte == MAX_HEADER_LEN )
                throw new NetException( "Invalid HTTP header, could not find termination.  " + new String( buffer, offset, iByte ) );
        } // for

        // false means the caller must read more data and call again.
        return false;
    } // setHeaderData

    /**
     * parseHeader parses the header data and loads into the arrays.
     */
    public int parseHeader() throws NetException
    {
        // The header data must have been set in order to parse
        if ( m_headerBytes == null )
            throw new NetException( "HTTP parse header does not have header bytes, call isCompleteHeader first." );

        // Parse the first line - request/response
        int firstLineLength = lineLength( m_headerBytes, m_headerOffset, m_headerLength );
        String firstLine = trimLine( m_headerBytes, m_headerOffset, firstLineLength );
        if ( m_isRequest )
        {
            m_requestLine.parseLine( firstLine );
        }
        else
        {
            m_responseLine.parseLine( firstLine );
        } // if(m_isRequest)

        // Parse the properties - x: value
        int headerLineLength;
        // Walks one line at a time. The blank line at the end of the header stops the loop.
        for ( int offset = firstLineLength + m_headerOffset; offset < m_headerLength + m_headerOffset; offset += headerLineLength )
        {
            headerLineLength = lineLength( m_headerBytes, offset, m_headerLength );
            String headerLine = trimLine( m_headerBytes, offset, headerLineLength );
            if ( headerLine.length() == 0 )
                break; // finished!
            int iColon = headerLine.indexOf( ':' );
            // A line without a colon rejects the whole header. The value part may be empty.
            if ( iColon < 0 || iColon == headerLine.length() )
                throw new NetException( "Badly formatted HTTP header line (" + headerLine + ")." );
            // Names and values are trimmed, so "Host : x " is stored as "Host" = "x".
            m_headerData.put( headerLine.substring( 0, iColon ).trim(), headerLine.substring( iColon + 1 ).trim() );
        } // for

        // The body length comes from the Content-Length header
        m_contentLength = m_headerData.getIntIgnoreCase( CONTENT_LENGTH );

        return m_contentLength;
    } // parseHeader

    /**
     * calculateSize calculates the total number of bytes that 
     * it will take to store the header.
     */
    public int calculateSize()
    {
        // Must count exactly what storeHeader() writes, including skipping null values, because
        // callers size the buffer from it. One byte is counted per char.
        int totalSize;

        // First line is the request or the response line
        if ( m_isRequest )
        {
            totalSize = m_requestLine.calculateSize();
        }
        else
        {
            totalSize = m_responseLine.calculateSize();
        } // if

        // Calculate the property and value size
        String[] names = m_headerData.keys();
        String[] values = m_headerData.values();
        for ( int iName = 0; iName < names.length; iName++ )
        {
            if ( values[iName] != null )
            {
                totalSize += names[iName].length();
                totalSize += 2; // ": "
                totalSize += values[iName].length();
                totalSize += 2; // "\r\n"
            } // if(values[iName] != null)
        } // for

        // Termination of the header
        totalSize += 2; // "\r\n"

        return totalSize;
    } // calculateSize

    /**
     * storeHeader fills in a buffer with the header data.
     */
    public int storeHeader( byte[] header, int offset )
    {
        // First line is the request or the response line
        if ( m_isRequest )
        {
            offset = m_requestLine.storeLine( header, offset );
        }
        else
        {
            offset = m_responseLine.storeLine( header, offset );
        } // if

        // Store the property and value size
        String[] names = m_headerData.keys();
        String[] values = m_headerData.values();
        for ( int iName = 0; iName < names.length; iName++ )
        {
            if ( values[iName] != null )
            {
                offset = setStringData( header, offset, names[iName] );
                offset = setStringData( header, offset, ": " );
                offset = setStringData( header, offset, values[iName] );
                offset = setStringData( header, offset, "\r\n" );
            } // if(values[iName] != null)
        } // for

        // Termination of the header
        offset = setStringData( header, offset, "\r\n" );

        return offset;
    } // storeHeader

    /**
     * setStringData sets a string into a buffer.
     */
    public static int setStringData( byte[] buffer, int offset, String data )
    {
        // Writes the low 8 bits of each char. It stops silently at the end of the buffer,
        // returning buffer.length.
        for ( int iByte = 0; iByte < data.length() && offset < buffer.length; iByte++, offset++ )
        {
            buffer[offset] = ( byte ) data.charAt( iByte );
        } // for

        return offset;
    } // setStringData

    /**
     * lineLength finds the length of a single line, including the
     * carriage return and line feed.
     */
    public static int lineLength( byte[] buffer, int offset, int totalLength )
    {
        int iByte;
        // For "AB\r\nC" at offset 0 the scan stops at index 2 and returns 3. The count covers the
        // \r but not the \n, and the next line's trimLine() skips that \n as leading whitespace.
        // With no CR LF in range, totalLength is returned.
        for ( iByte = offset; iByte < totalLength + offset - 1; iByte++ )
        {
            if ( buffer[iByte] == '\r' && buffer[iByte + 1] == '\n' )
                break; // found the end!
        } // for

        return iByte - offset + 1;
    } // lineLength

    /**
     * trimLine left and right justifies a string - no more than one
     * space in a row;
     */
    public static String trimLine( byte[] buffer, int offset, int length )
    {
        StringBuffer buff = new StringBuffer( length );
        // Starting as if after whitespace drops leading blanks. A space is added only before a
        // later non-blank character, so trailing blanks vanish, e.g. "  a \t b \r\n" becomes "a
        // b".
        boolean haveWhiteSpace = true; // skip leading blanks
        for ( int iByte = 0; iByte < length; iByte++ )
        {
            char currChar = ( char ) buffer[iByte + offset];
            if ( Character.isWhitespace( currChar ) ) // \r and \n are white space as well
                haveWhiteSpace = true; // do not add the whitespace as a valid character

            else
            {
                if ( haveWhiteSpace && buff.length() > 0 )
                    buff.append( ' ' ); // add the whitespace on a trailing case
                buff.append( currChar );
                haveWhiteSpace = false;
            } // if
        } // for

        return buff.toString();
    } // trimLine

    //==================================================================

    /** Translation table. */
    private static byte[] cvtTable =
            {
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
                'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
                'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
                'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
                'w', 'x', 'y', 'z', '0', '1', '2', '3',
                '4', '5', '6', '7', '8', '9', '+', '/'
            };

    /**
     * encodeToBase64
     */
    public static String encodeToBase64( byte[] input )
    {
        // Allocates 4 bytes per input byte, more than the 4 per 3 needed. Only ridx bytes are
        // returned, e.g. 5 input bytes allocate 20 and use 8.
        byte[] output = new byte[input.length * 4];
        int ridx = 0;
        int chunk = 0;
        for ( int i = 0; i < input.length; i += 3 )
        {
            int left = input.length - i;
            if ( left > 2 )
            { // encode 4 bytes, using 3
                // Shifting left 24 and then unsigned right clears the sign extension of negative
                // bytes, e.g. (byte)0xFF gives 0xFF000000 >>> 8 = 0x00FF0000.
                chunk =
                        ( ( input[i] << 24 ) >>> 8 )
                                | ( ( input[i + 1] << 24 ) >>> 16 )
                                | ( ( input[i + 2] << 24 ) >>> 24 );
                // Splits the 24-bit chunk into four 6-bit table indexes, e.g. "Man" encodes as
                // "TWFu".
                output[ridx++] = cvtTable[( chunk & 0xfc0000 ) >>> 18];
                output[ridx++] = cvtTable[( chunk & 0x03f000 ) >>> 12];
                output[ridx++] = cvtTable[( chunk & 0x000fc0 ) >>> 6];
                output[ridx++] = cvtTable[ chunk & 0x00003f];
            }
            else if ( left == 2 )
            { // encode 3 bytes, using 2
                chunk = ( ( input[i] << 24 ) >>> 8 )
                        | ( ( input[i + 1] << 24 ) >>> 16 );
                output[ridx++] = cvtTable[( chunk & 0xfc0000 ) >>> 18];
                output[ridx++] = cvtTable[( chunk & 0x03f000 ) >>> 12];
                output[ridx++] = cvtTable[( chunk & 0x000fc0 ) >>> 6];
                // Two trailing bytes give three characters and one pad, e.g. "Ma" encodes as
                // "TWE=".
                output[ridx++] = '=';
            }
            else
            { // encode 2 bytes, using 1
                chunk = ( input[i] << 24 ) >>> 8;
                output[ridx++] = cvtTable[( chunk & 0xfc0000 ) >>> 18];
                output[ridx++] = cvtTable[( chunk & 0x03f000 ) >>> 12];
                // One trailing byte gives two characters and two pads, e.g. "M" encodes as "TQ==".
                output[ridx++] = '=';
                output[ridx++] = '=';
            } // if
        } // for

        // Empty input returns an empty string.
        return new String( output, 0, ridx );
    } // encodeToBase64

} // class net.HTTPHeader
