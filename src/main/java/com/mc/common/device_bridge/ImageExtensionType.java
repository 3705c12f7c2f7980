package com.mc.common.device_bridge;

/**
 * Defines image types used in inter-component traffic
 * 
 *
 */
public enum ImageExtensionType {

	/** Defines image of {@link #NONE} type */
	NONE ('\0'),
	/** Defines image of {@link #BLURRY} type */
	BLURRY ('B'),
	/** Defines image of {@link #NON_BLURRY} type */
	NON_BLURRY ('N');
	
	/** This offset (in raw data packet) indicates the type of the image */
	private static final int IMAGE_TYPE_SLOT = 3;
	
	private final char extensionType;
	
	private ImageExtensionType(final char extensionType) {
		this.extensionType = extensionType;
	}
	
	/**
	 * @return the image type
	 */
	public char extensionType() {
		return extensionType;
	}
	

    /**
     * Returns one of defined enumerated values of {@link ImageExtensionType} based on the input character.
     * @param extensionType the raw representation of the extension
     * @return the correspondent defined enumerated value or <code>null</code> if image type unrecognized
     */
    public static ImageExtensionType valueOf(final char extensionType) {
        // Overloads the enum's valueOf(String). The zero char maps to NONE, so a zero byte gives
        // NONE while any other unknown value gives null.
        for (final ImageExtensionType types : ImageExtensionType.values())
            if (types.extensionType() == extensionType)
                return types;

        return null;
    }
	
	/**
	 * Helper method to parse out proper image type from raw data packet. The 4th byte in the packet holds text
	 * identifying type of image
	 * @param rawData the raw data, expected to start with keyword "IMG<?>" where <?> is one of 
	 * the chars defined in {@link ImageExtensionType}, as last character in these 4 chars. An example of proper
	 * raw data packet would be: "IMGN". 
	 * @return the type that was parsed out of data or <code>null</code> if it could not be determined
	 */
	public static ImageExtensionType parseTypeFromRawData(final byte[] rawData) {
		// Needs at least four bytes, and only the fourth is read; the "IMG" prefix is not checked.
		// For example, "IMGN" gives NON_BLURRY. Bytes are signed, so a negative byte becomes a
		// high char that matches nothing.
		if (rawData.length >= (ImageExtensionType.IMAGE_TYPE_SLOT + 1))
			return ImageExtensionType.valueOf((char)rawData[ImageExtensionType.IMAGE_TYPE_SLOT]);
		else
			return null;
	}
}
