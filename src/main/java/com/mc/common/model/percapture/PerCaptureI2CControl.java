/*
 * Decodes control-wire transitions from byte 1 of a packet, the same byte used to classify it.
 * Each of the three lines has a transition flag and a state bit, and the states are shifted down
 * to 0 or 1.
 */
package com.mc.common.model.percapture;

public class PerCaptureI2CControl extends PerCaptureDataModel
{
    private static int DATA_INDEX = 1;

    private static int INT1_TRANSITION_MASK = 0x20;
    private static int INT1_TRANSITION_STATE_MASK = 0x10;
    private static int INT2_TRANSITION_MASK = 0x08;
    private static int INT2_TRANSITION_STATE_MASK = 0x04;
    private static int SLAVE_TRANSITION_MASK = 0x02;
    private static int SLAVE_TRANSITION_STATE_MASK = 0x01;

    public final boolean int1Transition;
    public final int int1State;
    public final boolean int2Transition;
    public final int int2State;
    public final boolean slaveTransition;
    public final int slaveSelect;

    public PerCaptureI2CControl(byte[] inputData, int startIndex)
    {
        super(inputData, startIndex, PerCaptureDataType.I2C_CONTROL);
        this.slaveSelect = inputData[DATA_INDEX + startIndex] & SLAVE_TRANSITION_STATE_MASK;
        this.slaveTransition = (inputData[DATA_INDEX + startIndex] & SLAVE_TRANSITION_MASK) > 0;
        // Shifting by the bit position turns mask 0x04 into 1, and 0x10 likewise with a shift of
        // 4; slaveSelect needs no shift because its bit is bit 0.
        this.int2State = (inputData[DATA_INDEX + startIndex] & INT2_TRANSITION_STATE_MASK) >> 2;
        this.int2Transition = (inputData[DATA_INDEX + startIndex] & INT2_TRANSITION_MASK) > 0;
        this.int1State = (inputData[DATA_INDEX + startIndex] & INT1_TRANSITION_STATE_MASK) >> 4;
        this.int1Transition = (inputData[DATA_INDEX + startIndex] & INT1_TRANSITION_MASK) > 0;
    }
}
