package com.mc.common.util;

/**
 * Holds only the adapter protocol version constant and has no behaviour.
 */
public class AdapterSupport {

    /** Version of the protocol required to support protocol adapters. */
    public static final int ADAPTER_VERSION = 1;
}
