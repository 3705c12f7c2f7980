/*
 * Offers no services, unlike the JDK's SunJSSE provider.
 */
package com.sun.net.ssl.internal.ssl;

/**
 * Stand-in for the JSSE provider class of older JDKs, which Java 17 no longer has (used by
 * NetClient and NetListener). It carries the name of the TLS provider that the JDK installs
 * already, so Security.addProvider installs nothing and TLS goes on through the JDK's own provider.
 */
public final class Provider extends java.security.Provider
{
    private static final long serialVersionUID = 1L;

    public Provider()
    {
        super("SunJSSE", System.getProperty("java.specification.version"), "Stand-in for the JDK's own SunJSSE provider");
    }
}
