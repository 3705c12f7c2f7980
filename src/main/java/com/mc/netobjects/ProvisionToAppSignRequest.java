/*
 * Holds three values for a signing request: a platform number, a device ID and a profile string.
 * convertToNetMessage and convertFromNetMessage move them through the NetMessage keys "Platform",
 * "DeviceID" and "Profile". factory turns an incoming message into this type through
 * NetMessageProxy, keyed by MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Sent by client to grid to request an app be apple signed.
 *
 */
@XmlRootElement(name = "ProvisionToAppSignRequest")
public class ProvisionToAppSignRequest extends NetMessageProxy<ProvisionToAppSignRequest> {
	public static final String                               MESSAGE_TYPE = "ProvisionToAppSignRequest";
	
	/**
	 * The defaults are 0 and empty strings rather than null, so a request whose setters were never
	 * called writes empty strings.
	 */
	int m_platform = 0;
	/**
	 * The field is spelled m_deviceId, but the wire key, XML element and accessors all use
	 * "DeviceID".
	 */
	String m_deviceId = "";
	String m_profile = "";
	
	public ProvisionToAppSignRequest()
	{
		super();
	}
	
	public ProvisionToAppSignRequest(final NetSession session)
	{
		super(session);
	}
	
	public static ProvisionToAppSignRequest factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProvisionToAppSignRequest.class);
	}
	
	@XmlElement(name = "Platform")
	public int getPlatform()
	{
		return m_platform;
	}
	
	public void setPlatform(final int platform)
	{
		m_platform = platform;
	}
	
	@XmlElement(name = "DeviceID")
	public String getDeviceID()
	{
		return m_deviceId;
	}
	
	public void setDeviceID(final String deviceID)
	{
		m_deviceId = deviceID;
	}
	
	@XmlElement(name = "Profile")
    public String getProfile()
    {
        return m_profile;
    }
    
    public void setProfile(final String profile)
    {
        m_profile = profile;
    }

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Overwrites all three fields, so any values set earlier are replaced by what the message
     * holds.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_platform = importObj.getInt("Platform");
    	m_deviceId = importObj.getString("DeviceID");
    	m_profile = importObj.getString("Profile");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putInt("Platform", m_platform);
    	exportObj.putString("DeviceID", m_deviceId);
    	exportObj.putString("Profile", m_profile);
    }
    
	/**
	 * Copies the three fields into a new instance made with the no-argument constructor. The two
	 * strings are shared by reference, and Java strings are immutable.
	 */
	public ProvisionToAppSignRequest clone()
	{
		ProvisionToAppSignRequest clone = new ProvisionToAppSignRequest();
		
		clone.setPlatform(getPlatform());
		clone.setDeviceID(getDeviceID());
		clone.setProfile(getProfile());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Platform", m_platform)
    	.append("DeviceID", m_deviceId)
    	.append("Profile", m_profile)
        .toString();
    }
	
}
