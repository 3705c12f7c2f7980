/*
 * Wraps a single text field for sending as a NetMessage or binding as XML, keyed "contextMessage"
 * in lower camel case. factory hands an incoming message to NetMessageProxy.factory with
 * MESSAGE_TYPE and this class. convertFromNetMessage and convertToNetMessage then copy the one
 * string in and out under that key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ContextMessage")
public class ContextMessage extends	NetMessageProxy<ContextMessage> {
    public static final String MESSAGE_TYPE = "ContextMessage";

    /**
     * Starts null, so an instance that is never set passes null to putString under
     * "contextMessage".
     */
    String   m_contextMessage = null;

    /** Null Constructor */
    public ContextMessage() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public ContextMessage(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public ContextMessage factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ContextMessage.class);
    }

	/**
	 * The element name and the NetMessage key share this lowercase spelling, unlike the
	 * capitalised keys of the neighbouring messages; keep them identical or the XML and NetMessage
	 * forms diverge.
	 */
	@XmlElement(name="contextMessage")
    public String getcontextMessage() {
        return m_contextMessage;
    }
    public void setcontextMessage(String newValue) {
        m_contextMessage = newValue;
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
        m_contextMessage = importObj.getString("contextMessage");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("contextMessage", m_contextMessage);
    }

    @Override
	public ContextMessage clone() {
		// Only the text is copied; the copy comes from the null constructor and carries no
		// session.
		ContextMessage clone = new ContextMessage();
		clone.setcontextMessage( getcontextMessage() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("contextMessage", m_contextMessage);

        return tsb.toString();
    }
}
