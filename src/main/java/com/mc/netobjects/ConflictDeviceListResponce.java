/*
 * Carries four integer identifiers for a device conflict, converting them to and from a NetMessage
 * and binding them to XML through the annotated getters. factory hands an incoming NetMessage to
 * NetMessageProxy.factory along with MESSAGE_TYPE and this class. convertFromNetMessage reads the
 * four ints by key, and convertToNetMessage writes them back under the same keys. Those key
 * strings also name the XML elements and the toString fields, so a rename has to be made in every
 * place at once or a round trip loses the value.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * ConflictDeviceListResponce
 *
 */
@XmlRootElement(name="ConflictDeviceListResponce")
public class ConflictDeviceListResponce extends NetMessageProxy<ConflictDeviceListResponce> {
    /**
     * Returned by getMessageType and passed to the shared factory; it matches the XML root element
     * name, and changing one without the other makes the two forms disagree.
     */
    public static final String MESSAGE_TYPE = "ConflictDeviceListResponce";

    /**
     * All four ids start at 0, which is what an instance reports until a setter or
     * convertFromNetMessage assigns them.
     */
    int   m_deviceID = 0;
    int   m_userUsageID = 0;
    int   m_customerUsageID = 0;
    int   m_customerPakcageInstanceID = 0;

    /** Null Constructor */
    public ConflictDeviceListResponce() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public ConflictDeviceListResponce(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public ConflictDeviceListResponce factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ConflictDeviceListResponce.class);
    }

	@XmlElement(name="DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }
    public void setDeviceID(int newValue) {
        m_deviceID = newValue;
    }

	@XmlElement(name="UserUsageID")
    public int getUserUsageID() {
        return m_userUsageID;
    }
    public void setUserUsageID(int newValue) {
        m_userUsageID = newValue;
    }

	@XmlElement(name="CustomerUsageID")
    public int getCustomerUsageID() {
        return m_customerUsageID;
    }
    public void setCustomerUsageID(int newValue) {
        m_customerUsageID = newValue;
    }

	@XmlElement(name="CustomerPakcageInstanceID")
    public int getCustomerPakcageInstanceID() {
        return m_customerPakcageInstanceID;
    }
    public void setCustomerPakcageInstanceID(int newValue) {
        m_customerPakcageInstanceID = newValue;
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
        // Each field is overwritten from the message, so the 0 defaults do not survive an import;
        // what an absent key yields is decided by NetMessage.getInt, not here.
        m_deviceID = importObj.getInt("DeviceID");
        m_userUsageID = importObj.getInt("UserUsageID");
        m_customerUsageID = importObj.getInt("CustomerUsageID");
        m_customerPakcageInstanceID = importObj.getInt("CustomerPakcageInstanceID");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("DeviceID", m_deviceID);
        exportObj.putInt("UserUsageID", m_userUsageID);
        exportObj.putInt("CustomerUsageID", m_customerUsageID);
        exportObj.putInt("CustomerPakcageInstanceID", m_customerPakcageInstanceID);
    }

    /**
     * Copies this
     * @return
     */
	@Override
	public ConflictDeviceListResponce clone() {
		// The copy is made with the null constructor, so only the four ids are carried over and
		// any session given to the session constructor is not.
		ConflictDeviceListResponce clone = new ConflictDeviceListResponce();
		clone.setDeviceID( getDeviceID() );
		clone.setUserUsageID( getUserUsageID() );
		clone.setCustomerUsageID( getCustomerUsageID() );
		clone.setCustomerPakcageInstanceID( getCustomerPakcageInstanceID() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("DeviceID", m_deviceID);
        tsb.append("UserUsageID", m_userUsageID);
        tsb.append("CustomerUsageID", m_customerUsageID);
        tsb.append("CustomerPakcageInstanceID", m_customerPakcageInstanceID);

        return tsb.toString();
    }
}
