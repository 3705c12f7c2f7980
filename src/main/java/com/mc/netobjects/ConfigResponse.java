package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Delivers a configuration as XML.
 * <p>
 * Response:
 * <ul>
 * <li>ConfigXml - String containing the configuration XML. 
 * </ul>
 * 
 * @see ConfigRequest
 *
 */
@XmlRootElement(name="ConfigResponse")
public class ConfigResponse extends	NetMessageProxy<ConfigResponse> {
    /**
     * This string is returned by getMessageType and is passed to the factory. The peer sending a
     * ConfigRequest must expect this exact string.
     */
    public static final String MESSAGE_TYPE = "ConfigResponse";

    /**
     * Stays null until it is set or imported. A null value is passed unchanged to putString.
     */
    String   m_configXml = null;

    /** Null Constructor */
    public ConfigResponse() {
    }

    /**
     * Session Constructor
     * 
     * @param session
     */
    public ConfigResponse(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * 
     * @param incomingMessage
     * @return
     */
    static public ConfigResponse factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ConfigResponse.class);
    }

	@XmlElement(name="ConfigXml")
    public String getConfigXml() {
        return m_configXml;
    }
    public void setConfigXml(String newValue) {
        m_configXml = newValue;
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
        // The key "ConfigXml" must match convertToNetMessage and the XmlElement name.
        m_configXml = importObj.getString("ConfigXml");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("ConfigXml", m_configXml);
    }

    @Override
	public ConfigResponse clone() {
		// Built with the null constructor, so no session is carried over. The copy shares the same
		// immutable String.
		ConfigResponse clone = new ConfigResponse();
		clone.setConfigXml( getConfigXml() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("ConfigXml", m_configXml);

        return tsb.toString();
    }
}
