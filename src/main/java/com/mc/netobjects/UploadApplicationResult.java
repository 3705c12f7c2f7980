/*
 * Reports the outcome for one application as an "UploadApplicationResult" message: an ID, a
 * success flag and an optional nested ErrorDetails object. The scalars move through getInt/getBool
 * and putInt/putBool, while the error details travel as a nested NetObject under "ErrorDetails".
 * On import only the first element of that array is used, and an empty array sets the field to
 * null. Export and clone check for null before touching it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadApplicationResult")
@SuppressWarnings("unused")
public class UploadApplicationResult extends NetMessageProxy<UploadApplicationResult> {
    public final static String MESSAGE_TYPE = "UploadApplicationResult";

    int m_applicationID = 0;
    boolean m_success = false;

    /**
     * Built by a field initializer, which runs after the superclass constructor, so it receives
     * whatever m_netMessage the superclass set up for this instance.
     */
    ErrorDetails m_errorDetails = new ErrorDetails(this.m_netMessage);

    public UploadApplicationResult() {
    }

    public UploadApplicationResult(NetSession session) {
        super(session);
    }

    public static UploadApplicationResult factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UploadApplicationResult.MESSAGE_TYPE, UploadApplicationResult.class);
    }

    @XmlElement(name = "ApplicationID")
    public int getApplicationID() {
        return m_applicationID;
    }

    public void setApplicationID(int newValue) {
        m_applicationID = newValue;
    }

    @XmlElement(name = "Success")
    public boolean getSuccess() {
        return m_success;
    }

    public void setSuccess(boolean newValue) {
        m_success = newValue;
    }

    @XmlElement(name = "ErrorDetails")
    public ErrorDetails getErrorDetails() {
        return m_errorDetails;
    }

    public void setErrorDetails(ErrorDetails netObj) {
        m_errorDetails = netObj;
    }

    @Override
    protected String getMessageType() {
        return UploadApplicationResult.MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_applicationID = importObj.getInt("ApplicationID");
        m_success = importObj.getBool("Success");
        // Reads the nested objects as an array; if there are, say, two entries, only index 0 is
        // loaded and the rest are ignored.
        NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
        // An empty array means the message had no error details, so the field becomes null rather
        // than keeping its earlier content.
        if (netErrorDetails.length > 0) {
           m_errorDetails.fromNetObject(netErrorDetails[0]);
        } else {
           m_errorDetails = null;
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ApplicationID", m_applicationID);
        exportObj.putBool("Success", m_success);
        if (m_errorDetails != null) m_errorDetails.toNetObject(this.m_netMessage);
    }

    @Override
    public UploadApplicationResult clone() {
        UploadApplicationResult clone = new UploadApplicationResult();

        clone.setApplicationID(getApplicationID());
        clone.setSuccess(getSuccess());
        // Calls the nested object's own clone rather than handing the copy the same reference.
        if (m_errorDetails != null) clone.setErrorDetails(m_errorDetails.clone());

        return clone;
    }

    /**
     * Includes the nested details through their own toString, and ToStringBuilder prints <null>
     * when they are absent.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("ApplicationID", m_applicationID)
                .append("Success", m_success)
                .append("ErrorDetails", getErrorDetails())
                .toString();
    }
}
