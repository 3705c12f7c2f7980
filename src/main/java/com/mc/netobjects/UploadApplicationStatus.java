/*
 * Reports progress or outcome for one application as an "UploadApplicationStatus" message: an ID,
 * a success flag and two status strings. The static factory maps an incoming NetMessage to this
 * class through the inherited generic factory. convertFromNetMessage and convertToNetMessage read
 * and write the four keys, and the JAXB getters expose the same names as XML elements. Unlike
 * UploadApplicationResult, it carries its error information as plain strings rather than as a
 * nested object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadApplicationStatus")
@SuppressWarnings("unused")
public class UploadApplicationStatus extends NetMessageProxy<UploadApplicationStatus> {
    public final static String MESSAGE_TYPE = "UploadApplicationStatus";

    int m_applicationID = 0;
    boolean m_success = false;
    /**
     * Both status strings are null until set or imported, and they are written out as they stand.
     */
    String m_statusCode = null;
    String m_statusDetails = null;

    public UploadApplicationStatus() {
    }

    public UploadApplicationStatus(NetSession session) {
        super(session);
    }

    public static UploadApplicationStatus factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UploadApplicationStatus.MESSAGE_TYPE, UploadApplicationStatus.class);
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

    @XmlElement(name = "StatusCode")
    public String getStatusCode() {
        return m_statusCode;
    }

    public void setStatusCode(String newValue) {
        m_statusCode = newValue;
    }

    @XmlElement(name = "StatusDetails")
    public String getStatusDetails() {
        return m_statusDetails;
    }

    public void setStatusDetails(String newValue) {
        m_statusDetails = newValue;
    }

    @Override
    protected String getMessageType() {
        return UploadApplicationStatus.MESSAGE_TYPE;
    }

    /**
     * Replaces all four fields from the message, using the same key spelling as
     * convertToNetMessage.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_applicationID = importObj.getInt("ApplicationID");
        m_success = importObj.getBool("Success");
        m_statusCode = importObj.getString("StatusCode");
        m_statusDetails = importObj.getString("StatusDetails");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ApplicationID", m_applicationID);
        exportObj.putBool("Success", m_success);
        exportObj.putString("StatusCode", m_statusCode);
        exportObj.putString("StatusDetails", m_statusDetails);
    }

    /**
     * Copies the four values into an instance built without a session; the two strings are shared
     * by reference, which is harmless because they are immutable.
     */
    @Override
    public UploadApplicationStatus clone() {
        UploadApplicationStatus clone = new UploadApplicationStatus();

        clone.setApplicationID(getApplicationID());
        clone.setSuccess(getSuccess());
        clone.setStatusCode(getStatusCode());
        clone.setStatusDetails(getStatusDetails());

        return clone;
    }

    /**
     * Prints the type and all four fields, for example
     * UploadApplicationStatus@<hash>[MessageType=UploadApplicationStatus,ApplicationID=7,Success=false,StatusCode=<null>,StatusDetails=<null>].
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("ApplicationID", m_applicationID)
                .append("Success", m_success)
                .append("StatusCode", m_statusCode)
                .append("StatusDetails", m_statusDetails)
                .toString();
    }
}
