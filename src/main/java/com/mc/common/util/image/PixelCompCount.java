/*
 * Mutable holder of three public long counters, one each for red, green and blue, set together.
 */
package com.mc.common.util.image;

public class PixelCompCount {

    public long redCount;
    public long greenCount;
    public long blueCount;

    public PixelCompCount(long redCount, long greenCount, long blueCount){
        this.redCount = redCount;
        this.greenCount = greenCount;
        this.blueCount = blueCount;
    }
	
}
