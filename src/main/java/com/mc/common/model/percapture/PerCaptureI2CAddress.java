/*
 * Decodes an I2C address packet: byte 0 holds a 7-bit address above a read flag in bit 0, and the
 * NACK flag comes from byte 1.
 */
package com.mc.common.model.percapture;

public class PerCaptureI2CAddress extends PerCaptureDataModel
{
    private static int DATA_INDEX = 0;

    private static final int ADDRESS_MASK = 0xFE;
    private static final int IS_READ_MASK = 0x01;

    public final int address;
    public final boolean isRead;
    public final boolean isNack;

    public PerCaptureI2CAddress(byte[] inputData, int startIndex)
    {
        super(inputData, startIndex, PerCaptureDataType.I2C_ADDRESS);

        // For example byte 0 = 0xA1 gives address 0x50 and isRead true.
        this.address = (inputData[DATA_INDEX + startIndex] & ADDRESS_MASK) >> 1;
        this.isRead = (inputData[DATA_INDEX + startIndex] & IS_READ_MASK) > 0;
        this.isNack = getIsNack(inputData, startIndex);
    }
}
