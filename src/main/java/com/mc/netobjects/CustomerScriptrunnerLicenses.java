/*
 * Moves a customer id, a session key and a license count between a NetMessage and a JAXB-bound
 * object. factory passes an incoming message to NetMessageProxy.factory with MESSAGE_TYPE and this
 * class. convertFromNetMessage then reads two ints and one string by key, and convertToNetMessage
 * writes them back in the same order under the same keys. The getters carry those key strings as
 * XML element names, and toString lists the fields under them too.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * CustomerScriptrunnerLicenses
 *
 */
@XmlRootElement(name="CustomerScriptrunnerLicenses")
public class CustomerScriptrunnerLicenses extends NetMessageProxy<CustomerScriptrunnerLicenses> {
    /**
     * Returned by getMessageType and given to the shared factory; it equals the XML root element
     * name.
     */
    public static final String MESSAGE_TYPE = "CustomerScriptrunnerLicenses";

    /**
     * The ints default to 0 and the session key to null until set or imported.
     */
    int   m_customerScriptrunnerID = 0;
    String   m_sessionKey = null;
    int   m_licenseCount = 0;

    /** Null Constructor */
    public CustomerScriptrunnerLicenses() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public CustomerScriptrunnerLicenses(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public CustomerScriptrunnerLicenses factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CustomerScriptrunnerLicenses.class);
    }

	@XmlElement(name="CustomerScriptrunnerID")
    public int getCustomerScriptrunnerID() {
        return m_customerScriptrunnerID;
    }
    public void setCustomerScriptrunnerID(int newValue) {
        m_customerScriptrunnerID = newValue;
    }

	@XmlElement(name="SessionKey")
    public String getSessionKey() {
        return m_sessionKey;
    }
    public void setSessionKey(String newValue) {
        m_sessionKey = newValue;
    }

	@XmlElement(name="LicenseCount")
    public int getLicenseCount() {
        return m_licenseCount;
    }
    public void setLicenseCount(int newValue) {
        m_licenseCount = newValue;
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
        m_customerScriptrunnerID = importObj.getInt("CustomerScriptrunnerID");
        // Fields are read by name, so their order here does not matter, but each key must match
        // the one written in convertToNetMessage or the value is lost on a round trip.
        m_sessionKey = importObj.getString("SessionKey");
        m_licenseCount = importObj.getInt("LicenseCount");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("CustomerScriptrunnerID", m_customerScriptrunnerID);
        exportObj.putString("SessionKey", m_sessionKey);
        exportObj.putInt("LicenseCount", m_licenseCount);
    }

    /**
     * Copies this
     * @return
     */
	@Override
	public CustomerScriptrunnerLicenses clone() {
		// Copies all three fields into a fresh instance from the null constructor, so no session
		// is carried over; the session key reference is shared rather than copied, as String is
		// immutable.
		CustomerScriptrunnerLicenses clone = new CustomerScriptrunnerLicenses();
		clone.setCustomerScriptrunnerID( getCustomerScriptrunnerID() );
		clone.setSessionKey( getSessionKey() );
		clone.setLicenseCount( getLicenseCount() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("CustomerScriptrunnerID", m_customerScriptrunnerID);
        tsb.append("SessionKey", m_sessionKey);
        tsb.append("LicenseCount", m_licenseCount);

        return tsb.toString();
    }
}
