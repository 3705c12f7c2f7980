/*
 * Holds switches and print hooks for cache, collection and digest debug messages; every print
 * method has an empty body, so calling it does nothing.
 */
package com.mc.common.cache;

public class CacheDebug {
    private static final boolean s_PRINT_ERR_CACHE        = false;
    private static final boolean s_PRINT_ERR_COLLECTION   = false;
    private static final boolean s_PRINT_ERR_COLLECTION2  = false;
    private static final boolean s_PRINT_ERR_DIGEST       = false;

    public static final void PRINT_ERR_CACHE(String err) {
    }

    public static final void PRINT_ERR_COLLECTION(String err) {
    }

    public static final void PRINT_ERR_COLLECTION2(String err) {
    }

    public static final void PRINT_ERR_DIGEST(String err) {
    }
}
