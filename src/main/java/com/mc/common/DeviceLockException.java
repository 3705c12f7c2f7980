/*
 * Checked exception that carries a reason, the text of an optional cause and an optional process
 * description, and builds its message from them. For example, reason "Lock failed", process
 * "flashing" and a cause give "Lock failed Occured while flashing. Original exception (cause)."
 */
package com.mc.common;

public class DeviceLockException extends Exception {
    private String m_reason = null;
    private String m_originalReason = null;
    private String m_process = "";

    public DeviceLockException(String reason) {
        super(reason);

        m_reason = reason;
    }

    public DeviceLockException(Exception original) {
        super(original);
        // Only the reason is set from the cause here, and m_originalReason stays null, so
        // getMessage does not add the "Original exception" suffix for this constructor.
        m_reason = original.toString();
    }

    public DeviceLockException(String reason, Exception original) {
        super(reason, original);

        m_reason = reason;
        if( original != null ) {
            m_originalReason = original.toString();
        }
    }

    public void setProcess(String process) {
        m_process = process;
    }

    @Override
    public String getMessage() {
        String message = null;

        if (m_originalReason != null) {
            message = getDisplayMessage() + " Original exception (" + m_originalReason + ").";
        } else {
            message = getDisplayMessage();
        }

        return message;
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public String getDisplayMessage() {
        StringBuffer exReason = null;

        if( m_reason != null ) {
            exReason = new StringBuffer( m_reason );
        } else {
            exReason = new StringBuffer("");
        }

        if (m_process != null && m_process.length() > 0) {
            exReason.append(" Occured while " + m_process + ".");
        }

        return exReason.toString();
    }
}
