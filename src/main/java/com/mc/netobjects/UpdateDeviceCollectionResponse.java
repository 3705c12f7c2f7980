/*
 * Wraps a single success flag as an "UpdateDeviceCollectionResponse" message and moves it to and
 * from a NetMessage under the key "Success". Instances arriving from the network come through the
 * static factory, which defers to the inherited generic factory with this type's string and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UpdateDeviceCollectionResponse")
@SuppressWarnings("unused")
public class UpdateDeviceCollectionResponse extends NetMessageProxy<UpdateDeviceCollectionResponse> {
    public final static String MESSAGE_TYPE = "UpdateDeviceCollectionResponse";

    /**
     * False until set or read from a message, so a response that was never filled in reports
     * failure.
     */
    boolean m_success = false;

    public UpdateDeviceCollectionResponse() {
    }

    public UpdateDeviceCollectionResponse(NetSession session) {
        super(session);
    }

    public static UpdateDeviceCollectionResponse factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UpdateDeviceCollectionResponse.MESSAGE_TYPE, UpdateDeviceCollectionResponse.class);
    }

    @XmlElement(name = "Success")
    public boolean getSuccess() {
        return m_success;
    }

    public void setSuccess(boolean newValue) {
        m_success = newValue;
    }

    @Override
    protected String getMessageType() {
        return UpdateDeviceCollectionResponse.MESSAGE_TYPE;
    }

    /**
     * Replaces the flag with the message's "Success" value, whatever it held before.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_success = importObj.getBool("Success");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putBool("Success", m_success);
    }

    /**
     * The copy is built without a session and carries only the flag.
     */
    @Override
    public UpdateDeviceCollectionResponse clone() {
        UpdateDeviceCollectionResponse clone = new UpdateDeviceCollectionResponse();

        clone.setSuccess(getSuccess());

        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("Success", m_success)
                .toString();
    }
}
