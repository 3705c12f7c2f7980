/*
 * Maps the HTML 5 configuration state to the int code stored for a device, read back through
 * getCode.
 */
package com.mc.common.device_bridge;

/**
 * HTML 5 configuration state of a device, as its numeric code is kept on Device
 * (Html5ConfigState). A device starts at 0, not configured.
 */
public enum HtmlConfigState
{
    /**
     * The only constant, with code 1. There is no constant for 0.
     */
    FULLY_CONFIGURED(1);

    private final int code;

    private HtmlConfigState(int _code)
    {
        code = _code;
    }

    public int getCode() { return code; }
}
