/*
 * Holds one SPI exchange: byte 0 is read as MOSI and byte 1 as MISO, each widened with its sign to
 * an int.
 */
package com.mc.common.model.percapture;

public class PerCaptureSPI extends PerCaptureDataModel
{
    private static int MISO_DATA_INDEX = 1;
    private static int MOSI_DATA_INDEX = 0;

    public final int spiMISO;
    public final int spiMOSI;

    public PerCaptureSPI(byte[] inputData, int startIndex)
    {
        super(inputData, startIndex, PerCaptureDataType.SPI_CAPTURE);

        spiMISO = inputData[MISO_DATA_INDEX + startIndex];
        spiMOSI = inputData[MOSI_DATA_INDEX + startIndex];
    }
}
