package com.mc.net.http;

import com.mc.common.NetException;

/**
 * HTTP request includes special format for handling
 * the first line of the HTTPHeader.
 */
public class HTTPRequestLine
{
    /** HTTP protocol and version (i.e. HTTP/1.1) */
    private String m_headerProtocol = HTTPHeader.DEF_HTTP_PROTOCOL;

    /** The HTTP request method (i.e. POST, GET) */
    private String m_headerMethod = "POST";

    /** The request URI */
    private String m_headerURI = "/";

    /**
     * CONSTRUCTOR * *
     */
    public HTTPRequestLine()
    {
    } // HTTPRequestLine

    /**
     * parseHeader parses the HTTP request from the first line in
     * the header.  i.e. GET /.. HTTP/1.1
     */
    public void parseLine( String requestLine ) throws NetException
    {
        // Extract the method
        int firstSpace = requestLine.indexOf( ' ' );
        // The method runs up to the first space, the URI up to the second, and the protocol is the
        // rest, e.g. "GET /a HTTP/1.1". The input normally comes from trimLine(), so the spaces
        // are single.
        if ( firstSpace < 0 )
            throw new NetException( "Badly formed HTTP request line (" + requestLine + ")." );
        m_headerMethod = requestLine.substring( 0, firstSpace );

        // Extract the URI
        int secondSpace = requestLine.indexOf( ' ', firstSpace + 1 );
        if ( secondSpace < 0 )
            throw new NetException( "Badly formed HTTP request line (" + requestLine + ")." );
        // A line with only one space is rejected here.
        m_headerURI = requestLine.substring( firstSpace + 1, secondSpace );

        // Extract the protocol
        m_headerProtocol = requestLine.substring( secondSpace + 1 );
    } // parseLine

    /**
     * calculateSize calculates the total number of bytes that 
     * it will take to store the header.
     */
    public int calculateSize()
    {
        // Two separating spaces plus CR LF add 4, e.g. "POST / HTTP/1.1\r\n" is 8+1+4+1+1+2 = 17.
        // Must match storeLine().
        return m_headerProtocol.length() + 1 +
                m_headerMethod.length() + 1 +
                m_headerURI.length() + 2;
    } // calculateSize

    /**
     * storeLine fills in a buffer with the header data.
     */
    public int storeLine( byte[] header, int offset )
    {
        // Written in the order method, URI, protocol. calculateSize() adds the same parts, so only
        // the total has to agree.
        offset = HTTPHeader.setStringData( header, offset, m_headerMethod );
        offset = HTTPHeader.setStringData( header, offset, " " );
        offset = HTTPHeader.setStringData( header, offset, m_headerURI );
        offset = HTTPHeader.setStringData( header, offset, " " );
        offset = HTTPHeader.setStringData( header, offset, m_headerProtocol );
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
     * Set the method.
     */
    public void setMethod( String headerMethod )
    {
        m_headerMethod = headerMethod;
    } // setMethod

    /**
     * Get the method
     */
    public String getMethod()
    {
        return m_headerMethod;
    } // getMethod

    /**
     * Set the URI.
     */
    public void setURI( String headerURI )
    {
        m_headerURI = headerURI;
    } // setURI

    /**
     * Get the URI
     */
    public String getURI()
    {
        return m_headerURI;
    } // getURI

} // class net.HTTPRequestLine
