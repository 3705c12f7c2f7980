/*
 * Orders devices by ascending ID, not by slot; each compared element is cast to Device.
 */
package com.mc.obmodel.comparator;

import com.mc.obmodel.Device;

/**
 * Comparator that orders devices by ID.
 */
public class ScheduleCustomerDeviceSlotComparator implements java.util.Comparator {
    public int compare(Object o1, Object o2) {
    	Device data1 = (Device) o1;
    	Device data2 = (Device) o2;
        // IDs 7 and 4 yield 3, so ID 4 sorts first.
        return data1.getID() - data2.getID();
    }

    public boolean equals(Object o1) {
        return (o1 instanceof ScheduleCustomerDeviceSlotComparator);
    }
}
