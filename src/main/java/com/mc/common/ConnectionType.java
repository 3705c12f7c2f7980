package com.mc.common;

/**
 * Lists three connection kinds, with no data or behaviour attached.
 */
public enum ConnectionType {
   Access, 
   Enseble,
   Studio
}
