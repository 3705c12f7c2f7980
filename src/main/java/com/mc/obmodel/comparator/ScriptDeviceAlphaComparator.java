package com.mc.obmodel.comparator;

import com.mc.obmodel.ScriptDevice;

/**
 * Comparator that orders script devices alphabetically by device name, ignoring case.
 */
public class ScriptDeviceAlphaComparator implements java.util.Comparator<ScriptDevice> {
    public int compare(ScriptDevice o1, ScriptDevice o2) {
    	ScriptDevice data1 = o1;
    	ScriptDevice data2 = o2;
        // Compares names of the wrapped devices; a null device or name throws
        // NullPointerException.
        return data1.getDevice().getName().compareToIgnoreCase(data2.getDevice().getName());
    }

    public boolean equals(Object o1) {
        return (o1 instanceof ScriptDeviceAlphaComparator);
    }
}
