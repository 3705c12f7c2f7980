package com.mc.common.util;

import com.mc.common.Config;
import com.mc.common.Log;

/**
 * Class that knows all about URL's and other miscellaneous details to build a link to the users projects in the phone that is registered to their user account,
 * having their phone public key.
 * Includes knowledge of what the server URL is and path to the My Apps service.
 */
public class MyAppsURLHelper
{
    /**
     * Returns a complete web address to the My Apps page for the given application device ID, and given user's
     * phone public key as stored on their OB account, and current user's session Token, alongside app screen ID (optional
     * - set to -1 to not use it).
     * @param currentUserDeviceID Current user device public ID (key).
     * @param app ID of screen to target.
     * @param uniqueSessionToken  A unique token for the current user session.
     * @return A String representing a full path to My Apps, for a device registered to the current user account.
     * @throws IllegalArgumentException If the device ID is negative or the session token is null.
     */
    public static String buildMyAppsURL(int currentUserDeviceID, int app, String uniqueSessionToken) {
        // A device ID of 0 passes this check and is encoded as the key "0".
        if (currentUserDeviceID < 0) {
            throw new IllegalArgumentException("Invalid device id specified: " + currentUserDeviceID);
        } else if (uniqueSessionToken == null) {
            throw new IllegalArgumentException("No session token specified");
        }

        // Link format: <base>/a/[<app key>.]<device key>
        StringBuilder result = new StringBuilder(getMyAppsBaseURL());
        // Only positive app IDs are prefixed, so both 0 and -1 leave the app part out. Example:
        // app 12 with device 205 gives "<base>/a/1a.a0j".
        if (app > 0) {
            result.append(PhoneKeyDigitConverter.idToKey(app));
            result.append(".");
        }
        result.append(PhoneKeyDigitConverter.idToKey(currentUserDeviceID));
        return result.toString();
    }

    public static String getMyAppsBaseURL() {
        String projectLiveLink = CommonUtils.getDAHttpUrl();
        if (!isDefined(projectLiveLink)) {
            boolean isSecure = Config.get("web.isSecure", true);
            String protocol = (isSecure ? "https://" : "http://");
            String domain = Config.get("web.externalAddress");
            String secureExt = Config.get("web.serverHttpsPort", "443");
            String nonSecureExt = Config.get("web.serverPort", "80");

            if (isDefined(domain)) {
                projectLiveLink = protocol +
                        domain +
                        (isSecure ? ("443".equals(secureExt) ? "" : ":" + secureExt) : ("80".equals(nonSecureExt) ? "" : ":" + nonSecureExt));
            }
            // This is reached with a null link whenever web.externalAddress is undefined, so the
            // fallback fails loudly instead of returning a relative path.
            if (projectLiveLink == null || "".equals(projectLiveLink)) {
                Log.error("Unable to create my apps URL: neither haromony.ip nor web.serverName is specified in configuration XML");
                throw new IllegalStateException("No mobile harmony address specified in configuration");
            }
        }

        StringBuilder result = new StringBuilder(projectLiveLink);
        result.append("/a/");
        return result.toString();
    }

    private static boolean isDefined(String string) {
        return (string != null) && (string.length() > 0) && !"null".equals(string) && !string.contains("//null");
    }
}
