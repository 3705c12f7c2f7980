/*
 * Builds a login address on the DA web server that carries the user, password and a follow-on
 * action as URL-encoded query parameters.
 */
package com.mc.common.util;

import org.apache.commons.lang.StringUtils;

/**
 * Builds web addresses on the DA web server for the browser.
 */
public class BrowserControl
{
    /**
     * The address that signs the user in on the web server and then goes on to the given action.
     * The action keeps its own encoding (name, then ";key|value" pairs, e.g.
     * "myAccountChooseSubscriptionsAction;fwdTp|create;fwdNbr|1") and travels as one parameter.
     * Example: "https://host/login?username=a%40b.example&password=...&action=daHomeAction%3BfwdTp%7Cview%3BfwdNbr%7C1".
     *
     * @param secure https when true, else http; host and port are those of CommonUtils.getDAHttpUrl
     */
    public static String buildCustomURL(String action, String user, String password, boolean secure)
    {
        // getDAHttpUrl is the protocol specifier followed by host and port.
        String hostAndPort = CommonUtils.getDAHttpUrl().substring(CommonUtils.getDAHttpProtocolSpecifier().length());

        // defaultString turns a null user, password or action into an empty parameter such as
        // "password=" instead of the text "null". Each value is encoded whole, so the ';' and '|'
        // inside the action reach the server as %3B and %7C.
        return (secure ? "https://" : "http://") + hostAndPort
            + "/login?username=" + CommonUtils.utfEncodeSafe(StringUtils.defaultString(user))
            + "&password=" + CommonUtils.utfEncodeSafe(StringUtils.defaultString(password))
            + "&action=" + CommonUtils.utfEncodeSafe(StringUtils.defaultString(action));
    }
}
