/*
 * Detects the host operating system once, when the class is initialized, by matching substrings of
 * the lowercased os.name property, and publishes the result in the static OPERATINGSYSTEM field.
 */
package com.mc.common.multiplatform;

public class MultiPlatformUtil {
    public enum OS
    {
        LINUX,
        MAC,
        SOLARIS,
        WINDOWS
    }

    private static final String STR_LINUX = "linux";
    private static final String STR_WIN = "win";
    private static final String STR_MAC = "mac";
    private static final String STR_SOLARIS = "solaris";

    public static OS OPERATINGSYSTEM;

    static {
        // The checks run in order and the first match wins; for example "Mac OS X" lowercases to
        // "mac os x" and becomes MAC, while a name that matches nothing falls back to WINDOWS.
        String os = System.getProperty("os.name").toLowerCase();
        if (os.contains(STR_LINUX)) {
            OPERATINGSYSTEM = OS.LINUX;
        } else if (os.contains(STR_MAC)) {
            OPERATINGSYSTEM = OS.MAC;
        } else if (os.contains(STR_SOLARIS)) {
            OPERATINGSYSTEM = OS.SOLARIS;
        } else if (os.contains(STR_WIN)) {
            OPERATINGSYSTEM = OS.WINDOWS;
        } else {
            // default to windows
            OPERATINGSYSTEM = OS.WINDOWS;
        }
    }


}
