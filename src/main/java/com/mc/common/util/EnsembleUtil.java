/*
 * Serializes device status and server-token chains into compact strings and parses them back.
 * compressDeviceUpdate writes one comma-separated record for a device, and decompressDeviceUpdate
 * reads such records joined by '#', so the field order in the two methods must stay identical.
 * Server tokens are packed as session~ID pairs joined by '|', while a server path is the chain of
 * token IDs joined by '/', such as "1/3/5/". The path helpers split off the first ID and rebuild
 * the rest, and the isTokenEqual overloads compare chains by ID across lists, arrays, compressed
 * strings and paths.
 */
package com.mc.common.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.mc.common.Log;
import com.mc.common.device_bridge.BridgeConnectionState;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.ServerToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateless static helpers; the only state is the two constant strings below.
 */
public class EnsembleUtil {

    // separates server IDs so that they show up as "1/3/5"
    private static final String SERVER_PATH_SEPARATOR = "/";

    // shown instead of the owner's name to users of other customers
    private static final String NAME_UNAVAILABLE = "another user";

    /*
     * packs the device and ensemble information about that device into a
     * comma separated record
     */
    public static void compressDeviceUpdate(DeviceUpdate deviceState,
            int referenceCustomerID, StringBuilder compressedUpdate) {
        // Field positions 0 to 25 written here are read back by index in decompressDeviceUpdate,
        // so adding or reordering a field needs the same change there; appending after the last
        // field keeps the earlier indexes valid.
        compressedUpdate.append(deviceState.getMCD());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getServerAddress());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getServerPort());
        compressedUpdate.append(',');
        // Booleans travel as a single 'Y' or 'N', and the parser checks only the first character.
        if (deviceState.getIsAvailable()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        if (deviceState.getIsOnline()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getOwnerUserID());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getOwnerCustomerID());
        compressedUpdate.append(',');
        // The owner's name is written only while the device is online, not being reset and not
        // available; otherwise field 7 stays empty between two commas, and String.split keeps such
        // a middle field as an empty string.
        if (deviceState.getIsOnline()
                && !deviceState.getIsBeingReset()
                && !deviceState.getIsAvailable()) {
            // Users of another customer get the fixed placeholder instead of the real name.
            if (referenceCustomerID != deviceState.getOwnerCustomerID()) {
                compressedUpdate.append(NAME_UNAVAILABLE);
            } else {
                // The display name is free text, so its separators are blanked to keep the
                // record's field count fixed.
                compressedUpdate.append(withoutSeparators(deviceState.getOwnerDisplay()));
            }
        }
        compressedUpdate.append(',');
        if (deviceState.getIsBeingReset()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        if (deviceState.getLocalSimPresent()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        if (deviceState.getIsSimSwitch()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getSimSwitchJumper());
        compressedUpdate.append(',');
        if (deviceState.getIsSimConnected()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getConnectedPosition());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getQueueSize());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getReservingUserID());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getUserUsageID());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getCustomerUsageID());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getCustomerPakcageInstanceID());
        compressedUpdate.append(',');
        // The connection state is sent as its integer code, and the parser turns that code back
        // into the state's string form.
        compressedUpdate.append(BridgeConnectionState.parseString(
                deviceState.getBridgeConnectionState()).intValue());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getOwnerLockAcquiredTime());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getEnsembleType());
        compressedUpdate.append(',');
        compressedUpdate.append(deviceState.getEnsembleUserID());
        compressedUpdate.append(',');
        // The token string uses '|' and '~' as separators, which differ from the ',' and '#' of
        // this record format.
        compressedUpdate.append(deviceState.getServerTokenStr());
        compressedUpdate.append(',');
        if (deviceState.getIsSecure()) {
            compressedUpdate.append('Y');
        } else {
            compressedUpdate.append('N');
        }
        compressedUpdate.append(',');
        // Location is the last field; when it is empty the record ends with a comma, and
        // String.split drops that trailing empty field, which is why the parser treats index 25 as
        // optional.
        compressedUpdate.append(deviceState.getServerLocation());
    }

    // replaces the record and field separators in free text so it stays in one field
    private static String withoutSeparators(String value) {
        // Null input returns null; for example "Lab, A#2" becomes "Lab  A 2".
        return value == null ? null : value.replace(',', ' ').replace('#', ' ');
    }

    /*
     * unpacks '#' separated device records into a set of DeviceUpdate objects
     */
    public static Set<DeviceUpdate> decompressDeviceUpdate(
            String fullCompressedMessage) {
        // A HashSet, so records that DeviceUpdate's equals treats as equal collapse into one, and
        // record order is not kept.
        Set<DeviceUpdate> statuses = new HashSet<DeviceUpdate>();
        // An empty message yields one empty record, which fails the length check and is logged, so
        // the result is an empty set.
        String[] deviceRecords = fullCompressedMessage.split("#");
        try {
            for (int iStatus = 0; iStatus < deviceRecords.length; iStatus++) {
                String[] deviceFields = deviceRecords[iStatus].split(",");
                // Records with fewer than 20 fields are logged and skipped, and parsing continues
                // with the next record.
                if (deviceFields.length < 20) {
                    Log.error("Badly formatted compressed device information: "
                            + deviceRecords[iStatus]);
                    continue;
                }
                int mcd = NumberUtils.intValue(deviceFields[0]);
                DeviceUpdate status = new DeviceUpdate();
                status.setMCD(mcd);
                // The name is not part of the record, so it is set to an empty string.
                status.setDeviceName("");
                status.setServerAddress(deviceFields[1]);
                status.setServerPort(NumberUtils.intValue(deviceFields[2]));
                // charAt(0) throws on an empty field; that exception, like a failed number parse,
                // is caught outside the loop.
                status.setIsAvailable(deviceFields[3].charAt(0) == 'Y');
                status.setIsOnline(deviceFields[4].charAt(0) == 'Y');
                status.setOwnerUserID(NumberUtils.intValue(deviceFields[5]));
                status.setOwnerCustomerID(NumberUtils.intValue(deviceFields[6]));
                status.setOwnerDisplay(deviceFields[7]);
                status.setIsBeingReset(deviceFields[8].charAt(0) == 'Y');
                status.setLocalSimPresent(deviceFields[9].charAt(0) == 'Y');
                status.setIsSimSwitch(deviceFields[10].charAt(0) == 'Y');
                status.setSimSwitchJumper(NumberUtils
                        .intValue(deviceFields[11]));
                status.setIsSimConnected(deviceFields[12].charAt(0) == 'Y');
                status.setConnectedPosition(NumberUtils
                        .intValue(deviceFields[13]));
                status.setQueueSize(NumberUtils.intValue(deviceFields[14]));
                status.setReservingUserID(NumberUtils.intValue(deviceFields[15]));
                status.setUserUsageID(NumberUtils.intValue(deviceFields[16]));
                status.setCustomerUsageID(NumberUtils
                        .intValue(deviceFields[17]));
                status.setCustomerPakcageInstanceID(NumberUtils
                        .intValue(deviceFields[18]));
                status.setBridgeConnectionState(BridgeConnectionState
                        .parseIntValue(NumberUtils.intValue(deviceFields[19]))
                        .toString());
                status.setOwnerLockAcquiredTime(NumberUtils
                        .longValue(deviceFields[20]));
                status.setEnsembleType(StringUtil.charValue(deviceFields[21]));
                status.setEnsembleUserID(NumberUtils
                        .intValue(deviceFields[22]));
                status.setServerTokenStr(deviceFields[23]);
                // optional field, check that it is present before reading it
                if ((deviceFields.length > 24)
                        && (deviceFields[24].charAt(0) == 'Y')) {
                    status.setIsSecure(true);
                    status.setServerSslPort(status.getServerPort());
                }
                // optional field, check that it is present before reading it
                if (deviceFields.length > 25) {
                    status.setServerLocation(deviceFields[25]);
                }
                statuses.add(status);
            }
        } catch (Exception ex) {
            Log
                    .error("Parse error for compressed status update: "
                            + fullCompressedMessage, ex);
        }
        return statuses;
    }

    /**
     * Writes tokens as session~ID joined by '|'; for example, sessions "a" and "b" with IDs 7 and
     * 9 give "a~7|b~9". A null or empty array appends nothing.
     */
    public static void compressToken(StringBuilder sb, ServerToken... tokens) {
        if (tokens == null) {
            return;
        }
        boolean hasValueBefore = false;
        for (ServerToken token : tokens) {
            if (hasValueBefore) {
                sb.append('|');
            }
            sb.append(token.getSession()).append('~').append(token.getID());
            hasValueBefore = true;
        }
    }

    /**
     * Returns a new string built by the overload above; no tokens gives an empty string.
     */
    public static String compressToken(ServerToken... tokens) {
        StringBuilder sb = new StringBuilder();
        compressToken(sb, tokens);
        return sb.toString();
    }

    /**
     * Reverses compressToken; blank input gives an empty list, never null.
     */
    public static List<ServerToken> decompressToken(String tokenStr) {
        List<ServerToken> result = new ArrayList<ServerToken>();
        if (StringUtil.isBlank(tokenStr)) {
            return result;
        }
        String[] values = tokenStr.split("\\|");
        for (String s : values) {
            // Blank pieces are skipped, so "a~7||b~9" still gives two tokens.
            if (StringUtil.isBlank(s)) {
                continue;
            }
            String[] fields = s.split("\\~");
            // should have 2 parts - session id and ID
            if (fields.length != 2) {
                throw new IllegalArgumentException("Token format exception in: '"
                        + tokenStr + "' field:'" + s + "'");
            }
            try {
                // A non-integer ID is rethrown as IllegalArgumentException naming the offending
                // piece, so callers catch one exception type for every format error.
                int id = Integer.parseInt(fields[1]);
                ServerToken token = new ServerToken();
                token.setSession(fields[0]);
                token.setID(id);
                result.add(token);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Token format exception in: '"
                        + tokenStr
                        + "' field:'"
                        + s
                        + "' id value is not int:" + fields[1]);
            }
        }
        return result;
    }

    /**
     * Check whether the non session attribute of the token are equal. Only
     * the IDs are compared, the last token of each list is not compared.
     * 
     * @param list1
     * @param list2
     * @return true if both are null, or have the same size and IDs
     */
    public static boolean isTokenEqual(List<ServerToken> list1,
            List<ServerToken> list2) {
        if ((list1 == null) && (list2 == null)) {
            return true;
        }
        if ((list1 == null) || (list2 == null)) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        // Because the loop stops one element short, any two single-element lists compare equal.
        for (int i = 0; i < list1.size() - 1; i++) {
            if (list1.get(i).getID() != list2.get(i).getID()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check whether the non session attribute of the token are equal. Only
     * the IDs are compared, the last token of each array is not compared.
     * 
     * @param tokens1
     * @param tokens2
     * @return true if both are null, or have the same length and IDs
     */
    public static boolean isTokenEqual(ServerToken[] tokens1,
            ServerToken[] tokens2) {
        if ((tokens1 == null) && (tokens2 == null)) {
            return true;
        }
        if ((tokens1 == null) || (tokens2 == null)) {
            return false;
        }
        if (tokens1.length != tokens2.length) {
            return false;
        }
        for (int i = 0; i < tokens1.length - 1; i++) {
            if (tokens1[i].getID() != tokens2[i].getID()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if the server token and server path contains the same server
     * information
     * 
     * @param tokens
     * @param serverPath
     * @return true if both describe the same servers
     */
    public static boolean isTokenEqual(ServerToken[] tokens, String serverPath) {
        // A blank path matches only a null or empty array.
        if (StringUtil.isBlank(serverPath)) {
            return (tokens == null) || (tokens.length == 0);
        }
        // Trailing separators produce no empty parts, so "1/3/5/" splits into three IDs and
        // matches a three-token array.
        String[] pathParts = serverPath.split(SERVER_PATH_SEPARATOR);
        if ((tokens == null) || (pathParts == null)
                || (tokens.length != pathParts.length)) {
            return false;
        }
        // As in the other overloads, the last ID is not compared; a path part that is not an
        // integer throws NumberFormatException.
        for (int i = 0; i < tokens.length - 1; i++) {
            if (tokens[i].getID() != Integer.parseInt(pathParts[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean isTokenEqual(String compressToken1,
            String compressToken2) {
        // decompressToken returns an empty list for blank input, so two blank strings compare
        // equal, and a malformed string throws IllegalArgumentException.
        return isTokenEqual(decompressToken(compressToken1), decompressToken(compressToken2));
    }

    /**
     * The first token's ID is the server user; 0 stands for none, and getServerPath turns that
     * into an empty path.
     */
    public static Integer getServerUserId(ServerToken[] token) {
        if ((token == null) || (token.length <= 0)) {
            return 0;
        }
        return token[0].getID();
    }

    public static int getServerUserId(String serverPath) {
        if (StringUtil.isBlank(serverPath)) {
            return 0;
        }
        String[] pathParts = serverPath.split(SERVER_PATH_SEPARATOR);
        // Reads the first ID, for example 1 from "1/3/5/"; a non-numeric part throws
        // NumberFormatException.
        return Integer.parseInt(pathParts[0]);
    }

    public static String getNextServerPath(ServerToken[] token) {
        String nextPath = "";
        if (token == null) {
            return nextPath;
        }
        // Skips the first token and ends every ID with the separator: IDs 1, 3 and 5 give "3/5/",
        // and a single token gives an empty string.
        for (int i = 1; i < token.length; i++) {
            nextPath += token[i].getID() + SERVER_PATH_SEPARATOR;
        }
        return nextPath;
    }

    public static String getNextServerPath(String serverPath) {
        String nextPath = "";
        if (StringUtil.isBlank(serverPath)) {
            return nextPath;
        }
        String[] pathParts = serverPath.split(SERVER_PATH_SEPARATOR);
        // Drops the first ID of a path string in the same way: "1/3/5" becomes "3/5/".
        for (int i = 1; i < pathParts.length; i++) {
            nextPath += pathParts[i] + SERVER_PATH_SEPARATOR;
        }
        return nextPath;
    }

    /**
     * Puts an ID in front of a path: 7 and "3/5/" give "7/3/5/"; an ID of 0 gives an empty path
     * whatever serverPath holds.
     */
    public static String addServerToPath(int serverUserId, String serverPath) {
        return getServerPath(serverUserId, serverPath, SERVER_PATH_SEPARATOR);
    }

    /**
     * Rebuilds the full path: IDs 1, 3 and 5 give "1/3/5/"; a null or empty array, or a first ID
     * of 0, gives an empty string.
     */
    public static String getServerPath(ServerToken[] token) {
        return getServerPath(getServerUserId(token),
                getNextServerPath(token),
                SERVER_PATH_SEPARATOR);
    }

    /**
     * The delimiter is used only between the first and second ID, and the rest keeps '/': with
     * "-", IDs 1, 3 and 5 give "1-3/5/".
     */
    public static String getServerPath(ServerToken[] token, String delimiter) {
        return getServerPath(getServerUserId(token),
                getNextServerPath(token),
                delimiter);
    }

    static String getServerPath(int serverUserId, String nextServerPath,
            String delimiter) {
        if (serverUserId != 0) {
            return serverUserId + delimiter + nextServerPath;
        }
        return "";
    }

    /**
     * Tokens built from a path get only their IDs set, and their session is left unset; a
     * non-numeric part throws NumberFormatException.
     */
    public static ServerToken[] getServerToken(String serverPath) {
        List<ServerToken> tokens = new ArrayList<ServerToken>();
        if (StringUtil.isBlank(serverPath)) {
            return tokens.toArray(new ServerToken[0]);
        }
        String[] pathParts = serverPath.split(SERVER_PATH_SEPARATOR);
        for (int i = 0; i < pathParts.length; i++) {
            ServerToken token = new ServerToken();
            token.setID(Integer.parseInt(pathParts[i]));
            tokens.add(token);
        }
        return tokens.toArray(new ServerToken[0]);
    }

    public static boolean isTokenInThePath(ServerToken[] tokens,
            final ServerToken srv) {
        // Matches when some token has both the same ID and an equal session; the array must not be
        // null, because Arrays.asList rejects a null array.
        return Iterators.any(Arrays.asList(tokens).iterator(), new Predicate<ServerToken>() {
            @Override
            public boolean apply(ServerToken input) {
                return input.getID() == srv.getID()
                        && input.getSession().equals(srv.getSession());
            }
        });
    }
}
