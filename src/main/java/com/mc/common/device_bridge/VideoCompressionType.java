package com.mc.common.device_bridge;

/**
 * Values are explicit codes, not ordinals, and 2 has no constant of its own.
 */
public enum VideoCompressionType
{
    /**line-based compression*/
    LINE_BASED(1),

    /**sample-based compression*/
    SAMPLE_BASED(3),

    /**jpeg-based compression*/
    JPEG(4),

    /**uncompressed sample-based delivery*/
    SAMPLE_UNCOMPRESSED(5),

    /**line-based, delta encoded*/
    LINE_DELTA_BASED(6),

    /**line-based, uncompressed delivery*/
    LINE_UNCOMPRESSED(7);

    private final int value;

    VideoCompressionType(int v)
    {
        value = v;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Overloads the generated valueOf(String). Unknown codes give null, not an exception, so
     * callers must check.
     */
    public static VideoCompressionType valueOf(int v)
    {
        if (v == 2) v = 3; // value 2 is treated as SAMPLE_BASED
        for(VideoCompressionType t: values())
        {
            if(t.getValue() == v)
            {
                return t;
            }
        }
        return null;
    }
}
