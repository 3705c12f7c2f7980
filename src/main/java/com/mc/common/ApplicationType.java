package com.mc.common;

/**
 * Handset (application) platform
 */
public enum ApplicationType
{
    J2ME,
    BLACKBERRY_J2ME,
    BREW,
    IPHONE,
    ANDROID_APK,    // Android application packaged as an APK
    WINPHONE7,
    BREWMP,
    WINPHONE8,
    UNKNOWN;    // this is default/unknown one... keep it last -
    			// if value of string doesn't have associated ApplicationType
    			// then value UNKNOWN will be assigned to it

    /**
     * convert a string into ApplicationType value
     */
    public static ApplicationType valueOfString(final String string)
    {
        for ( ApplicationType type : values() )
        {
            if ( type.toString().equalsIgnoreCase(string) )
                return type;
        }

        // couldn't find matching ApplicationType so as default return - UNKNOWN
        return UNKNOWN;
    }
}
