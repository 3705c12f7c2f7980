/*
 * Decodes a raw peripheral capture buffer into typed records, one per four-byte packet.
 * extractPerCaptureData walks the buffer in steps of four, classifies each packet with
 * getPerCaptureDataType and builds the matching subclass, which then reads its own fields from the
 * same array and offset. Every record shares the timestamp and type set by the protected
 * constructor, and getIsNack is shared by the address and data subclasses.
 */
package com.mc.common.model.percapture;

import com.mc.common.Log;

public class PerCaptureDataModel
{
    /**
     * Every packet spans four bytes, so the buffer length must be a multiple of this or no records
     * are decoded.
     */
    private static final int CAPTURE_PACKET_SIZE = 4;

    //packet format:
    //Byte0: I2C Data
    //Byte1: I2C type / control wire states
    //Byte2: SPI type bit (0x80) and timestamp (0x7F)
    //Byte3: timestamp high byte (masked out)
    private static final int TYPE_AND_MASK_INDEX = 2;
    private static final int TYPE_MASK = 0x80;
    private static final int I2C_TYPE_INDEX = 1;
    private static final int TIME_STAMP_MASK = 0x7F;

    private static final int IS_CAPTURE_OVERFLOW_MASK = 0x40;
    private static final int IS_UNALIGN_BITS_MASK = 0x20;
    private static final int IS_NACK_MASK = 0x10;
    private static final int IS_I2C_DATA_MASK = 0x08;
    private static final int IS_I2C_PROTOCOL_MASK = 0x04;
    private static final int IS_I2C_ADDRESS_MASK = 0x02;
    private static final int IS_I2C_CONTROL_WIRE_MASK = 0x01;

    public static enum PerCaptureDataType
    {
        UNKNOWN,
        I2C_CONTROL,
        I2C_ADDRESS,
        I2C_PROTOCOL,
        I2C_DATA,
        UNALIGN_BITS,
        CAPTURE_OVERFLOW,
        SPI_CAPTURE
    }

    public final PerCaptureDataType type;
    public final int timeStamp;

    /**
     * Subclasses pass the buffer and packet offset so the timestamp is read the same way for every
     * type; startIndex + 3 must lie inside the array.
     */
    protected PerCaptureDataModel(byte[] inputData, int startIndex, PerCaptureDataType type)
    {
        this.timeStamp = getTimeStamp(inputData, startIndex);
        this.type = type;
    }

    /**
     * Returns one record per packet in buffer order, or null after logging when the length is not
     * a multiple of four; an empty buffer yields an empty array. For a 12-byte buffer the loop
     * visits offsets 0, 4 and 8, and the packet at offset 8 lands in slot 8 / 4 = 2.
     */
    public static PerCaptureDataModel[] extractPerCaptureData(byte[] data)
    {
        PerCaptureDataModel[] result = null;

        if (data.length % CAPTURE_PACKET_SIZE == 0)
        {
            result = new PerCaptureDataModel[(data.length / CAPTURE_PACKET_SIZE)];

            for (int i=0; i<data.length; i+=CAPTURE_PACKET_SIZE)
            {
                PerCaptureDataModel temp = null;

                switch(getPerCaptureDataType(data, i))
                {
                case I2C_CONTROL:
                    temp = new PerCaptureI2CControl(data, i);
                    break;
                case I2C_ADDRESS:
                    temp = new PerCaptureI2CAddress(data, i);
                    break;
                case I2C_PROTOCOL:
                    temp = new PerCaptureI2CProtocol(data, i);
                    break;
                case I2C_DATA:
                    temp = new PerCaptureI2CData(data, i);
                    break;
                case UNALIGN_BITS:
                    // Unaligned-bit and overflow packets carry no extra fields, so the base class
                    // holds them with only their type and timestamp.
                    temp = new PerCaptureDataModel(data, i, PerCaptureDataType.UNALIGN_BITS);
                    break;
                case CAPTURE_OVERFLOW:
                    temp = new PerCaptureDataModel(data, i, PerCaptureDataType.CAPTURE_OVERFLOW);
                    break;
                case SPI_CAPTURE:
                    temp = new PerCaptureSPI(data, i);
                    break;
                default:
                    temp = new PerCaptureDataModel(data, i, PerCaptureDataType.UNKNOWN);
                }

                result[i / CAPTURE_PACKET_SIZE] = temp;
            }
        }
        else
        {
            Log.error("unexpected Peripheral Capture Packet size detected: " + data.length);
        }

        return result;
    }

    private static int getTimeStamp(byte[] data, int startIndex)
    {
        // Only bits 0 to 6 of byte 2 survive the mask, so byte 3 and the sign extension of byte 2
        // have no effect and the result is 0 to 127; for example byte 2 = 0x85 gives a timestamp
        // of 5.
        int temp = data[TYPE_AND_MASK_INDEX + startIndex] | (data[TYPE_AND_MASK_INDEX + 1 + startIndex] << 8);

        temp = temp & TIME_STAMP_MASK;
        return temp;
    }

    private static PerCaptureDataType getPerCaptureDataType(byte[] inputData, int startIndex)
    {
        // Bit 0x80 of byte 2 marks an SPI packet and is checked first, so the I2C type byte is not
        // consulted for SPI packets.
        if ((inputData[TYPE_AND_MASK_INDEX + startIndex] & TYPE_MASK) > 0)
        {
            return PerCaptureDataType.SPI_CAPTURE;
        }

        // Byte 1 must equal exactly one flag, or the address or data flag with the NACK flag.
        // Other combined flags, zero and 0x10 all fall to UNKNOWN and are logged.
        switch (inputData[I2C_TYPE_INDEX + startIndex]) 
        {
        case IS_I2C_CONTROL_WIRE_MASK:
            return PerCaptureDataType.I2C_CONTROL;
        case IS_I2C_ADDRESS_MASK:
        case IS_I2C_ADDRESS_MASK | IS_NACK_MASK:
            return PerCaptureDataType.I2C_ADDRESS;
        case IS_I2C_PROTOCOL_MASK:
            return PerCaptureDataType.I2C_PROTOCOL;
        case IS_I2C_DATA_MASK:
        case IS_I2C_DATA_MASK | IS_NACK_MASK:
            return PerCaptureDataType.I2C_DATA;
        case IS_UNALIGN_BITS_MASK:
            return PerCaptureDataType.UNALIGN_BITS;
        case IS_CAPTURE_OVERFLOW_MASK:
            return PerCaptureDataType.CAPTURE_OVERFLOW;
        default:
            Log.error("unexpected Peripheral Capture Packet type detected: " + inputData[I2C_TYPE_INDEX + startIndex]);
            return PerCaptureDataType.UNKNOWN;
        }
    }

    /**
     * Reads bit 0x10 of byte 1, which the classifier accepts together with the address and data
     * flags.
     */
    protected static boolean getIsNack(byte[] inputData, int startIndex)
    {
        //a type byte with bit 0x10 set is taken as the NACK flag
        return (inputData[I2C_TYPE_INDEX + startIndex] & IS_NACK_MASK) != 0;
    }
}
