package com.mc.common.device_bridge;

import com.mc.common.status.StatusMessage;

/**
 * Defines all possible bridge-related statuses for messages displayed in Unite UI 
 * 
 *
 */
public class BridgeStatusMessage extends StatusMessage {
    /** Status message indicating unknown status */
    public static final BridgeStatusMessage UNKNOWN_STATUS = new BridgeStatusMessage ("unknown");
    
    /** Status message indicating that app upload has started */
    public static final BridgeStatusMessage APP_UPLOAD_STARTED = new BridgeStatusMessage ("app_upload_started");
    /** Status message indicating that app is being downloaded from portal to the ensemble */
    public static final BridgeStatusMessage APP_DOWNLOADING_APPLICATION = 
        new BridgeStatusMessage ("app_downloading_application_to_ensemble");
    /** Status message indicating that app has been downloaded */
    public static final BridgeStatusMessage APP_APPICATION_DOWNLOADED = new BridgeStatusMessage ("app_application_downloaded"); 
    /** Status message indicating that app is being uploaded to device */
    public static final BridgeStatusMessage APP_UPLOADING_APPLICATION_TO_DEVICE = 
        new BridgeStatusMessage ("app_uploading_application_to_device");
    /** Status message indicating that app has been uploaded to device successfully */
    public static final BridgeStatusMessage APP_APPLICATION_UPLOADED = new BridgeStatusMessage ("app_application_uploaded");
    /** Status message indicating that app upload has failed */
    public static final BridgeStatusMessage APP_UPLOAD_FAILED = new BridgeStatusMessage ("app_upload_failed");
    
    /**
     * Default constructor
     * @param messageCode message code, stored with the "ensemble_" prefix
     */
    protected BridgeStatusMessage(String messageCode) {
        // Every code is stored with the "ensemble_" prefix, so APP_UPLOAD_FAILED carries
        // "ensemble_app_upload_failed" rather than the bare string passed in.
        super("ensemble_" + messageCode);
    }

    /**
     * Resolves message for given code, returning an {@link #UNKNOWN_STATUS} for unrecognized codes.
     * @param messageCode message code
     * @return {@link BridgeStatusMessage}, with fallback to {@link #UNKNOWN_STATUS}
     */
    public static BridgeStatusMessage resolveMessage(final String messageCode) {
        // Delegates to the StatusMessage lookup scoped to this class, passing UNKNOWN_STATUS as
        // the fallback so callers get a non-null message for codes that match none of the
        // constants above.
        return resolveMessage(messageCode, BridgeStatusMessage.class, BridgeStatusMessage.UNKNOWN_STATUS);
    }
}
