/*
 * Carries a single application id, converting it to and from a NetMessage under the key
 * "ApplicationID" and binding it to XML through the annotated getter. factory gives an incoming
 * message, MESSAGE_TYPE and this class to NetMessageProxy.factory, and convertFromNetMessage then
 * fills the id.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * DeleteApplicationRequest
 *
 */
@XmlRootElement(name="DeleteApplicationRequest")
public class DeleteApplicationRequest extends NetMessageProxy<DeleteApplicationRequest> {
    /**
     * Returned by getMessageType and given to the shared factory; it matches the XML root element
     * name.
     */
    public static final String MESSAGE_TYPE = "DeleteApplicationRequest";

    /**
     * Starts at 0, so a request sent without setApplicationID carries id 0.
     */
    int   m_applicationID = 0;

    /** Null Constructor */
    public DeleteApplicationRequest() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public DeleteApplicationRequest(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public DeleteApplicationRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeleteApplicationRequest.class);
    }

	@XmlElement(name="ApplicationID")
    public int getApplicationID() {
        return m_applicationID;
    }
    public void setApplicationID(int newValue) {
        m_applicationID = newValue;
    }

    /**
     * Gets the Message Type
     * @return
     */
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Copies properties from a NetMessage Into this object
     * @param importObj
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        // The getInt result replaces the field outright; there is no check on the value, so 0 or
        // negative ids pass through as received.
        m_applicationID = importObj.getInt("ApplicationID");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ApplicationID", m_applicationID);
    }

    /**
     * Copies this
     * @return
     */
	@Override
	public DeleteApplicationRequest clone() {
		// Copies the id into an instance from the null constructor; no session is carried over.
		DeleteApplicationRequest clone = new DeleteApplicationRequest();
		clone.setApplicationID( getApplicationID() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("ApplicationID", m_applicationID);

        return tsb.toString();
    }
}
