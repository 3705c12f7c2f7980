/*
 * Carries one application ID as an "UploadApplication" message, converting it to and from a
 * NetMessage under the key "ApplicationID". Incoming messages become instances through the static
 * factory, which passes this type's string and class to the inherited generic factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadApplication")
@SuppressWarnings("unused")
public class UploadApplication extends NetMessageProxy<UploadApplication> {
    public final static String MESSAGE_TYPE = "UploadApplication";

    /**
     * Zero until set or imported; the same "ApplicationID" key is also used by
     * UploadApplicationResult and UploadApplicationStatus.
     */
    int m_applicationID = 0;

    public UploadApplication() {
    }

    public UploadApplication(NetSession session) {
        super(session);
    }

    public static UploadApplication factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UploadApplication.MESSAGE_TYPE, UploadApplication.class);
    }

    @XmlElement(name = "ApplicationID")
    public int getApplicationID() {
        return m_applicationID;
    }

    public void setApplicationID(int newValue) {
        m_applicationID = newValue;
    }

    @Override
    protected String getMessageType() {
        return UploadApplication.MESSAGE_TYPE;
    }

    /**
     * Replaces the ID with the message's "ApplicationID" int.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_applicationID = importObj.getInt("ApplicationID");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ApplicationID", m_applicationID);
    }

    /**
     * The copy is made with the no-argument constructor and receives only the ID.
     */
    @Override
    public UploadApplication clone() {
        UploadApplication clone = new UploadApplication();

        clone.setApplicationID(getApplicationID());

        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("ApplicationID", m_applicationID)
                .toString();
    }
}
