package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Requests a configuration.
 * <p>
 * Request:
 * <ul>
 * <li>ConfigType - String containing the configuration type to retrieve. Defaults to "static". 
 * </ul>
 * 
 * @see ConfigResponse 
 *
 */
@XmlRootElement(name="ConfigRequest")
public class ConfigRequest extends	NetMessageProxy<ConfigRequest> {
    /**
     * This string is returned by getMessageType and is also passed to the factory, so changing it
     * changes which incoming messages this class accepts and how outgoing ones are labelled.
     */
    public static final String MESSAGE_TYPE = "ConfigRequest";

    /**
     * "static" applies only to objects built locally. convertFromNetMessage replaces it with
     * whatever getString returns, so it is not a fallback for imported messages.
     */
    String   m_config_type = "static";

    /** Null Constructor */
    public ConfigRequest() {
    }

    /**
     * Session Constructor
     * 
     * @param session
     */
    public ConfigRequest(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * 
     * @param incomingMessage
     * @return
     */
    static public ConfigRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ConfigRequest.class);
    }

	@XmlElement(name="ConfigType")
    public String getConfigType() {
        return m_config_type;
    }
    public void setConfigType(String newValue) {
        m_config_type = newValue;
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
        // The key must stay identical to the one in convertToNetMessage and to the XmlElement
        // name, or the value is lost on a round trip.
        m_config_type = importObj.getString("ConfigType");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("ConfigType", m_config_type);
    }

    @Override
	public ConfigRequest clone() {
		// Built with the null constructor, so the copy carries the config type but no session.
		ConfigRequest clone = new ConfigRequest();
		clone.setConfigType( getConfigType() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("ConfigType", m_config_type);

        return tsb.toString();
    }
}
