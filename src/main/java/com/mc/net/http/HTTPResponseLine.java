package com.mc.net.http;

import com.mc.common.NetException;

/**
 * HTTP response includes special format for handling
 * the first line of the HTTPHeader.
 */
public class HTTPResponseLine
{
    /** HTTP protocol and version (i.e. HTTP/1.1) */
    private String m_headerProtocol = HTTPHeader.DEF_HTTP_PROTOCOL;

    /** The HTTP response status (i.e. 200) */
    private int m_headerStatus = 200;

    /** The reason for return (i.e. OK) */
    private String m_headerReason = "OK";

    /**
     * CONSTRUCTOR * *
     */
    public HTTPResponseLine()
    {
    } // HTTPResponseLine

    /**
     * parseHeader parses the HTTP response from the first line in
     * the header.  i.e. HTTP/1.1 200 OK
     */
    public void parseLine( String responseLine ) throws NetException
    {
        // Extract the protocol
        int firstSpace = responseLine.indexOf( ' ' );
        // The protocol runs up to the first space, the status up to the second, and the reason is
        // the rest, which may hold spaces, e.g. "HTTP/1.1 404 Not Found". After trimLine() a line
        // without a reason, like "HTTP/1.1 200", has no second space and is rejected.
        if ( firstSpace < 0 )
            throw new NetException( "Badly formed HTTP request line (" + responseLine + ")." );
        m_headerProtocol = responseLine.substring( 0, firstSpace );

        // Extract the status
        int secondSpace = responseLine.indexOf( ' ', firstSpace + 1 );
        if ( secondSpace < 0 )
            throw new NetException( "Badly formed HTTP request line (" + responseLine + ")." );
        try
        {
            // A non-numeric status becomes a NetException. The NumberFormatException is not
            // attached as its cause.
            m_headerStatus = Integer.parseInt( responseLine.substring( firstSpace + 1, secondSpace ) );
        }
        catch ( NumberFormatException ex )
        {
            throw new NetException( "Badly formed HTTP request line (" + responseLine + ")." );
        } // catch

        // Extract the reason
        m_headerReason = responseLine.substring( secondSpace + 1 );
    } // parseLine

    /**
     * calculateSize calculates the total number of bytes that 
     * it will take to store the header.
     */
    public int calculateSize()
    {
        // The status is counted by its decimal text, e.g. "HTTP/1.1 200 OK\r\n" is 8+1+3+1+2+2 =
        // 17. Must match storeLine().
        return m_headerProtocol.length() + 1 +
                Integer.toString( m_headerStatus ).length() + 1 +
                m_headerReason.length() + 2;
    } // calculateSize

    /**
     * storeLine fills in a buffer with the header data.
     */
    public int storeLine( byte[] header, int offset )
    {
        offset = HTTPHeader.setStringData( header, offset, m_headerProtocol );
        offset = HTTPHeader.setStringData( header, offset, " " );
        // Uses the same decimal text that calculateSize() counts.
        offset = HTTPHeader.setStringData( header, offset, Integer.toString( m_headerStatus ) );
        offset = HTTPHeader.setStringData( header, offset, " " );
        offset = HTTPHeader.setStringData( header, offset, m_headerReason );
        offset = HTTPHeader.setStringData( header, offset, "\r\n" );

        return offset;
    } // storeLine

    /**
     * Set the protocol.
     */
    public void setProtocol( String headerProtocol )
    {
        m_headerProtocol = headerProtocol;
    } // setProtocol

    /**
     * Get the protocol
     */
    public String getProtocol()
    {
        return m_headerProtocol;
    } // getProtocol

    /**
     * Set the status.
     */
    public void setStatus( int headerStatus )
    {
        m_headerStatus = headerStatus;
    } // setStatus

    /**
     * Get the status
     */
    public int getStatus()
    {
        return m_headerStatus;
    } // getStatus

    /**
     * Set the reason.
     */
    public void setReason( String headerReason )
    {
        m_headerReason = headerReason;
    } // setReason

    /**
     * Get the reason
     */
    public String getReason()
    {
        return m_headerReason;
    } // getReason

} // class net.HTTPResponseLine
