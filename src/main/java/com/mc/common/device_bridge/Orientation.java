package com.mc.common.device_bridge;

/**
 * Defines possible orientation / state of device. 
 * 
 *
 */
public enum Orientation {
    
    /**
     * This status indicates device that is open for normal usage
     */
    OPEN(0),
    /**
     * This status indicated device closed for vertical usage
     */
    CLOSED_VERTICAL(1),
    /**
     * This status indicates device is closed for usage in horizontal mode (side up)<br>
     */
    CLOSED_LEFT(2),   
    /**
     * This status indicates device is closed for usage in horizontal mode (side down)
     */
    CLOSED_RIGHT(3),
    /**
     * This status indicates device is closed in the down position
     */
    CLOSED_DOWN(4);

    /**
     * IDs 0 to 4 are the values exchanged through getNetID and valueOf(int).
     */
    private final int m_netID;
    private Orientation(final int netID) { m_netID = netID; }
    public int getNetID() { return m_netID; }
    /**
     * Overloads the enum's valueOf(String). Unlike ImageExtensionType.valueOf, an unknown ID
     * throws rather than returning null.
     */
    public static Orientation valueOf(final int netID) {
        for (final Orientation possibleMatch : Orientation.values())
            if (possibleMatch.getNetID() == netID)
                return possibleMatch;
        
        throw new IllegalArgumentException("Unknown orientation ID: " + netID);
    }  
}
