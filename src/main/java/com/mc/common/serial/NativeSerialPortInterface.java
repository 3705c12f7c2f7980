/*
 * Declares static native entry points for serial-port I/O, each addressed by a port-name string; a
 * native library must be loaded before any call, or the JVM throws UnsatisfiedLinkError.
 */
package com.mc.common.serial;

public class NativeSerialPortInterface
{
    public static native boolean open(String portName);

    public static native byte[] read128(String portName);

    public static native int read(String portName, byte[] buffer, int offset, int length);

    public static native boolean write(String portName, byte[] data);

    public static native boolean close(String portName);

    public static native int readFully(String portName, byte[] buffer, int length);

    public static native boolean isConnected(String portName);

    public static native String[] getNokiaSerialPorts();
}
