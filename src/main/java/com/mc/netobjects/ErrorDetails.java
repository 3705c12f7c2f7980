/*
 * Holds an error code, detail text and stack-trace bytes, and moves them to and from one
 * "ErrorDetails" entry of a NetMessage; the getters carry JAXB annotations for XML. An instance is
 * bound to a NetObject either by the constructor that takes a parent message or by fromNetObject.
 * toNetObject fills that bound entry once and then clears the binding. clone and fromErrorDetails
 * copy the values but not the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ErrorDetails")
public class ErrorDetails {
	NetObject m_netObject = null;
	String m_errorCode = null;
	String m_errorDetails = null;
	byte[] m_stackTrace = null;
	
	public ErrorDetails() {
	}

    public ErrorDetails(NetMessage parentMessage) {
    	if (parentMessage != null) {
    		// This entry is the one the first toNetObject call fills, instead of asking the parent
    		// for another entry.
    		m_netObject = parentMessage.growNetObjects("ErrorDetails");
    	}
    }

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "ErrorCode")
	public String getErrorCode() {
		return m_errorCode;
	}

	public void setErrorCode(String newValue) {
		m_errorCode = newValue;
	}

	@XmlElement(name = "ErrorDetails")
	public String getErrorDetails() {
		return m_errorDetails;
	}

	public void setErrorDetails(String newValue) {
		m_errorDetails = newValue;
	}

	@XmlElement(name = "StackTrace")
	public byte[] getStackTrace() {
		return m_stackTrace;
	}

	public void setStackTrace(byte[] newValue) {
		m_stackTrace = newValue;
	}
	
	public void fromErrorDetails(ErrorDetails srcObject) {
		m_errorCode = srcObject.m_errorCode;
		m_errorDetails = srcObject.m_errorDetails;
		// Unlike clone, this shares the same byte array, so later changes to its contents show in
		// both objects.
		m_stackTrace = srcObject.m_stackTrace;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_errorCode = importObj.getString("ErrorCode");
		m_errorDetails = importObj.getString("ErrorDetails");
		m_stackTrace = importObj.getBytes("StackTrace");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Clearing the binding sends the next export to the else branch, which needs a
			// non-null parentMessage.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("ErrorDetails");
		}
		exportObj.putString("ErrorCode", m_errorCode);
		exportObj.putString("ErrorDetails", m_errorDetails);
		exportObj.putBytes("StackTrace", m_stackTrace);
	}

	@Override
	public ErrorDetails clone() {
		ErrorDetails clone = new ErrorDetails();
		clone.setErrorCode(getErrorCode());
		clone.setErrorDetails(getErrorDetails());
		if (m_stackTrace != null) {
			// The clone gets its own array, so editing one trace leaves the other intact; a null
			// trace stays null because the clone's field starts null.
			clone.setStackTrace(Arrays.copyOf(m_stackTrace, m_stackTrace.length));
		}
		return clone;
	}

	@Override
	public String toString() {
		// The trace is shown only by its length, for example a 512-byte array prints as byte[512].
		return new ToStringBuilder(this)
			.append("ErrorCode", m_errorCode)
			.append("ErrorDetails", m_errorDetails)
			.append("StackTrace", (m_stackTrace == null) ? "null" : "byte[" + m_stackTrace.length + "]")
			.toString();
	}
}
