/*
 * Holds fixed slot constants: a count of ten slots, one bit value per slot index, and a set of
 * every index from 0 to 9, filled once at class load.
 */
package com.mc.common.slotconfig;

import java.util.HashSet;
import java.util.Set;

public class SlotConfig
{
    public static final int s_MAX_SLOTS = 10;
    /**
     * Entry i equals 1 shifted left by i, so slot 3 maps to bit value 8.
     */
    public static final int s_SLOTBITSET[] = new int[]{ 1, 2, 4, 8, 16, 32, 64, 128, 256, 512 };

    public static final Set<Integer> s_ALL_SLOT_SET = new HashSet<Integer>();
    static
    {
        s_ALL_SLOT_SET.add(0);
        s_ALL_SLOT_SET.add(1);
        s_ALL_SLOT_SET.add(2);
        s_ALL_SLOT_SET.add(3);
        s_ALL_SLOT_SET.add(4);
        s_ALL_SLOT_SET.add(5);
        s_ALL_SLOT_SET.add(6);
        s_ALL_SLOT_SET.add(7);
        s_ALL_SLOT_SET.add(8);
        s_ALL_SLOT_SET.add(9);
    }
}
