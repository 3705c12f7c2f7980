package com.mc.net.callback;

import com.mc.net.NetClient;

/**
 * This interface is implemented by an object wishing to represent
 * a proxy source
 */
public interface INetProxyEvent
{
    /**
     * The current server security requires that the client
     * establishes a proxy in order to proceed with
     * communications from the server.
     */
    public boolean proxyAuthRequired( NetClient client );

    /**
     * Reports a proxy error with its number and description.
     */
    public boolean proxyError( NetClient client, int errNumber, String errDesc );
} // interface INetProxyEvent
