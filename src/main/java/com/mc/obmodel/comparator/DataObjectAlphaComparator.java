package com.mc.obmodel.comparator;

import com.mc.obmodel.DataObject;

/**
 * Comparator that orders data objects alphabetically by their string form, ignoring case.
 */
public class DataObjectAlphaComparator implements java.util.Comparator {
    public int compare(Object o1, Object o2) {
    	DataObject data1 = (DataObject) o1;
    	DataObject data2 = (DataObject) o2;
        // Both arguments must be DataObjects, or the casts throw ClassCastException; toString text
        // decides the order.
        return data1.toString().compareToIgnoreCase(data2.toString());
    }

    public boolean equals(Object o1) {
        return (o1 instanceof DataObjectAlphaComparator);
    }
}
