/*
 * Carries a comm port and an application name as two strings, converting them to and from a
 * NetMessage under "CommPort" and "ApplicationName" and binding them to XML through the annotated
 * getters. factory passes an incoming message, MESSAGE_TYPE and this class to
 * NetMessageProxy.factory. convertFromNetMessage then reads both strings, and convertToNetMessage
 * writes them back under the same keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * DeleteBrewApplication
 *
 */
@XmlRootElement(name="DeleteBrewApplication")
public class DeleteBrewApplication extends NetMessageProxy<DeleteBrewApplication> {
    public static final String MESSAGE_TYPE = "DeleteBrewApplication";

    /**
     * Both strings start null, so an instance whose setters are never called passes null to
     * putString for each key.
     */
    String   m_commPort = null;
    String   m_applicationName = null;

    /** Null Constructor */
    public DeleteBrewApplication() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public DeleteBrewApplication(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public DeleteBrewApplication factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeleteBrewApplication.class);
    }

	@XmlElement(name="CommPort")
    public String getCommPort() {
        return m_commPort;
    }
    public void setCommPort(String newValue) {
        m_commPort = newValue;
    }

	@XmlElement(name="ApplicationName")
    public String getApplicationName() {
        return m_applicationName;
    }
    public void setApplicationName(String newValue) {
        m_applicationName = newValue;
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
        // Neither string is checked or trimmed here; whatever getString returns is stored as is.
        m_commPort = importObj.getString("CommPort");
        m_applicationName = importObj.getString("ApplicationName");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("CommPort", m_commPort);
        exportObj.putString("ApplicationName", m_applicationName);
    }

    /**
     * Copies this
     * @return
     */
	@Override
	public DeleteBrewApplication clone() {
		// Copies both string references into an instance from the null constructor; no session is
		// carried over.
		DeleteBrewApplication clone = new DeleteBrewApplication();
		clone.setCommPort( getCommPort() );
		clone.setApplicationName( getApplicationName() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        // Fields are listed after the message type under the same names used as NetMessage keys
        // and XML elements.
        tsb.append("MessageType", getMessageType());
        tsb.append("CommPort", m_commPort);
        tsb.append("ApplicationName", m_applicationName);

        return tsb.toString();
    }
}
