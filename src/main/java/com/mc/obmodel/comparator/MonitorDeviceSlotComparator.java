/*
 * Sorts monitor devices into ascending slot order; both arguments are cast to MonitorDevice, so
 * any other element type throws ClassCastException.
 */
package com.mc.obmodel.comparator;

import com.mc.obmodel.MonitorDevice;

/**
 * Comparator that orders monitor devices by slot number.
 */
public class MonitorDeviceSlotComparator implements java.util.Comparator {
    public int compare(Object o1, Object o2) {
    	MonitorDevice data1 = (MonitorDevice) o1;
    	MonitorDevice data2 = (MonitorDevice) o2;
        // Slot 3 against slot 5 gives -2, so slot 3 sorts first.
        return data1.getSlotNum() - data2.getSlotNum();
    }

    public boolean equals(Object o1) {
        return (o1 instanceof MonitorDeviceSlotComparator);
    }
}
