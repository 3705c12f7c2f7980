/*
 * Checked exception that ties a BridgeErrorMessage and optional detail text to a cause, and
 * converts to and from the ErrorDetails network object. Every constructor funnels into the
 * three-argument one, which uses the message's status code as the exception message.
 */
package com.mc.common.device_bridge;

import com.mc.netobjects.ErrorDetails;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base class for invocations of operations on the bridge interfaces.
 */
public class BridgeException extends Exception {
    private static final long serialVersionUID = 5417727361610935773L;

    private final BridgeErrorMessage m_errorMessage;
    private final String m_details;

    /**
     * Rebuilds an exception from received ErrorDetails; toErrorDetails produces that form, but
     * only the code and details come back through here, not the stack trace.
     */
    public BridgeException(ErrorDetails errorDetails) {
        this(BridgeErrorMessage.resolveMessage(errorDetails.getErrorCode()), errorDetails.getErrorDetails());
    }

    public BridgeException(BridgeErrorMessage errorMessage) {
        this(errorMessage, (String)null, (Throwable)null);
    }

    public BridgeException(BridgeErrorMessage errorMessage, String details) {
        this(errorMessage, details, (Throwable)null);
    }

    public BridgeException(BridgeErrorMessage errorMessage, Throwable e) {
        // A null cause leaves details null.
        this(errorMessage, e != null ? e.getMessage() : null, e);
    }

    public BridgeException(Throwable e) {
        // e must be non-null here, since getMessage is called on it directly.
        this(BridgeErrorMessage.CAUGHT_UNHANDLED_EXCEPTION, e.getMessage(), e);
    }

    public BridgeException(BridgeErrorMessage errorMessage, String details, Throwable e) {
        super(errorMessage.getStatusCode(), e);
        this.m_errorMessage = errorMessage;
        this.m_details = details;
    }

    public BridgeErrorMessage getErrorMessage() {
        return  m_errorMessage;
    }

    public String getDetails() {
        return m_details;
    }

    /**
     * Prefers the cause's trace over this exception's own; the bytes use the platform default
     * charset.
     */
    public byte[] getStackTraceBytes() {
        Throwable cause = this.getCause();

        StringWriter writer = new StringWriter();
        if (cause != null) {
            cause.printStackTrace(new PrintWriter(writer));
        } else {
            this.printStackTrace(new PrintWriter(writer));
        }

        return writer.toString().getBytes();
    }

    public ErrorDetails toErrorDetails() {
        ErrorDetails details = new ErrorDetails();

        details.setErrorCode(m_errorMessage.getStatusCode());
        details.setErrorDetails(m_details);
        details.setStackTrace(this.getStackTraceBytes());

        return details;
    }
}
