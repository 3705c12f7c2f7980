/*
 * Bridge failure type for application operations. Each constructor passes its arguments straight
 * to the matching BridgeException constructor, so the code, details and cause behave exactly as
 * they do there.
 */
package com.mc.common.device_bridge;

public class ApplicationException extends BridgeException {
    private static final long serialVersionUID = 8987104572529108390L;

    public ApplicationException(BridgeErrorMessage errorCode) {
        super(errorCode);
    }

    public ApplicationException(BridgeErrorMessage errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public ApplicationException(BridgeErrorMessage errorCode, String details) {
        super(errorCode, details);
    }

    public ApplicationException(BridgeErrorMessage errorCode, String details, Throwable cause) {
        super(errorCode, details, cause);
    }
}
