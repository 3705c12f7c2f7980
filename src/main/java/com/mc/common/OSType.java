/*
 * Lists the operating system and word-size combinations the code distinguishes.
 */
package com.mc.common;

public enum OSType {

    Win32,
    Win64,
    Linux32,
    Linux64,
    iOS,
    OSX
}
