/*
 * Decodes the start, repeated-start and stop bits from byte 0 of an I2C protocol packet.
 */
package com.mc.common.model.percapture;

public class PerCaptureI2CProtocol extends PerCaptureDataModel
{
    private static int DATA_INDEX = 0;

    private static final int IS_START_MASK = 0x04;
    private static final int IS_REPEAT_START_MASK = 0x02;
    private static final int IS_STOP_MASK = 0x01;

    public final boolean isStart;
    public final boolean isRepeatStart;
    public final boolean isStop;

    public PerCaptureI2CProtocol(byte[] inputData, int startIndex)
    {
        super(inputData, startIndex, PerCaptureDataType.I2C_PROTOCOL);
        // Each flag is tested on its own bit, so one packet can report more than one condition,
        // such as 0x05 giving both start and stop.
        this.isStop = (inputData[DATA_INDEX + startIndex] & IS_STOP_MASK) > 0;
        this.isStart = (inputData[DATA_INDEX + startIndex] & IS_START_MASK) > 0;
        this.isRepeatStart = (inputData[DATA_INDEX + startIndex] & IS_REPEAT_START_MASK) > 0;
    }

}
