/*
 * Holds the data byte of an I2C packet and its NACK flag taken from byte 1.
 */
package com.mc.common.model.percapture;

public class PerCaptureI2CData extends PerCaptureDataModel
{
    private static final int DATA_INDEX = 0;

    public final int i2c_data;
    public final boolean isNack;

    public PerCaptureI2CData(byte[] inputData, int startIndex)
    {
        super(inputData, startIndex, PerCaptureDataType.I2C_DATA);
        // The byte is widened with its sign, so 0xFF is stored as -1.
        this.i2c_data = inputData[DATA_INDEX + startIndex];
        this.isNack = getIsNack(inputData, startIndex);
    }
}
