package com.mc.common.device_bridge;

import com.mc.netobjects.ComponentStatusUpdate;

/**
 * Container for device bridge status info
 */
public class BridgeStatusUpdate {

	/**
	 * Type and state are fixed at construction; only the error fields below can change afterwards.
	 */
	private final PlatformComponentType m_componentType;
	private final BridgeComponentState m_status;
	
	private BridgeErrorMessage m_lastError;
	private String m_lastErrorDetails;
	private byte[] m_lastErrorStacktrace;
	
	/** 
	 * Constructs a finalized status update.
	 * @param componentType the component type
	 * @param status the component state
	 */
	public BridgeStatusUpdate(PlatformComponentType componentType, BridgeComponentState status){
		this.m_componentType = componentType;
		this.m_status = status;
	}
	
	/**
	 * Constructs error status update. 
	 * @param componentType the component type
	 * @param deviceErrorException the error to record
	 */
	public BridgeStatusUpdate(PlatformComponentType componentType, BridgeException deviceErrorException){
		this.m_componentType = componentType;
		this.m_status = BridgeComponentState.ERROR;
		// A BridgeException argument selects the exception overload of setLastError. A null
		// exception still yields state ERROR, but with all error fields empty.
		this.setLastError(deviceErrorException);
	}
	
	
	/**
	 * Constructor that copies details from an existing status element and assigns it to the component.
	 * 
	 * @param component the component to assign the copy to
	 * @param status the status to copy from
	 */
	public BridgeStatusUpdate(PlatformComponentType component, BridgeStatusUpdate status) {
		
		this.m_componentType = component;
		
		// Shallow copy: the stack trace array is shared with the source, not duplicated, so
		// changing its bytes affects both objects.
		this.m_status = status.m_status;
		this.m_lastError = status.m_lastError;
		this.m_lastErrorDetails = status.m_lastErrorDetails;
		this.m_lastErrorStacktrace = status.m_lastErrorStacktrace;
	}

	/**
	 * @return the componentState
	 */
	public BridgeComponentState getComponentState() {
		return m_status;
	}

	
	/**
	 * @param lastException the last exception object; <code>null</code> clears the error info
	 */
	public void setLastError(BridgeException lastException) {
		
		// A non-null exception replaces all three error fields together, and null clears all
		// three, so they never mix data from different errors.
		if (lastException != null) {
			m_lastError = lastException.getErrorMessage();
			m_lastErrorDetails = lastException.getDetails();
			m_lastErrorStacktrace =  lastException.getStackTraceBytes();
		} else {
			m_lastError = null;
			m_lastErrorDetails = null;
			m_lastErrorStacktrace = null;
		}
	}

	/**
	 * @return the lastError
	 */
	public BridgeErrorMessage getLastError() {
		return m_lastError;
	}

	/**
	 * @param lastError the lastError to set
	 */
	public void setLastError(BridgeErrorMessage lastError) {
		// Replaces only the error message; the details and the stack trace keep whatever they held
		// before.
		this.m_lastError = lastError;
	}

	/**
	 * @return the lastErrorDetails
	 */
	public String getLastErrorDetails() {
		return m_lastErrorDetails;
	}

	/**
	 * @param lastErrorDetails the lastErrorDetails to set
	 */
	public void setLastErrorDetails(String lastErrorDetails) {
		this.m_lastErrorDetails = lastErrorDetails;
	}

	/**
	 * @return the componentType
	 */
    public PlatformComponentType getComponentType() {
        return m_componentType;
    }
    
    /**
     * Copies the properties from this instance to the target netObject
     * @param netObject the netObject to copy the properties to
     */
    public void toComponentStatusUpdate(final ComponentStatusUpdate netObject) {
        // A null component type or status fails here, because neither constructor checks for null.
        netObject.setPlatformType(m_componentType.toString());
        netObject.setStatus(m_status.toString());
        // A missing error is sent as an empty code, while details and the stack trace are passed
        // on as-is, possibly null.
        netObject.setLastErrorCode(m_lastError != null ? m_lastError.getStatusCode() : "");
        netObject.setLastErrorDetails(m_lastErrorDetails);
        netObject.setStackTrace(m_lastErrorStacktrace);
    }    
	
}
