/*
 * Reports whether a data update succeeded, together with an error message, as a NetMessage or as
 * XML. factory passes an incoming message, MESSAGE_TYPE and this class to NetMessageProxy.factory.
 * convertFromNetMessage then reads the flag with getBool and the text with getString, and
 * convertToNetMessage writes both back under "IsSuccessful" and "ErrorMessage".
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DataUpdateResponse")
public class DataUpdateResponse extends	NetMessageProxy<DataUpdateResponse> {
    public static final String MESSAGE_TYPE = "DataUpdateResponse";

    /**
     * Defaults to false with a null message, so a response sent without setting the flag reports
     * false.
     */
    boolean   m_successful = false;
    String   m_errorMessage = null;

    /** Null Constructor */
    public DataUpdateResponse() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public DataUpdateResponse(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public DataUpdateResponse factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DataUpdateResponse.class);
    }

	/**
	 * The getter keeps the Is prefix after get, so the XML element is named explicitly here and
	 * matches the NetMessage key.
	 */
	@XmlElement(name="IsSuccessful")
    public boolean getIsSuccessful() {
        return m_successful;
    }
    public void setIsSuccessful(boolean newValue) {
        m_successful = newValue;
    }

	@XmlElement(name="ErrorMessage")
    public String getErrorMessage() {
        return m_errorMessage;
    }
    public void setErrorMessage(String newValue) {
        m_errorMessage = newValue;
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
        // The flag is read with getBool; what an absent key yields is decided by NetMessage, not
        // here.
        m_successful = importObj.getBool("IsSuccessful");
        m_errorMessage = importObj.getString("ErrorMessage");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putBool("IsSuccessful", m_successful);
        exportObj.putString("ErrorMessage", m_errorMessage);
    }

    @Override
	public DataUpdateResponse clone() {
		// Only the flag and the message are copied; the copy comes from the null constructor and
		// carries no session.
		DataUpdateResponse clone = new DataUpdateResponse();
		clone.setIsSuccessful( getIsSuccessful() );
		clone.setErrorMessage( getErrorMessage() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("IsSuccessful", m_successful);
        tsb.append("ErrorMessage", m_errorMessage);

        return tsb.toString();
    }
}
