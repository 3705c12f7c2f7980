/*
 * Moves the eleven text fields of a monitor script approval email request between a NetMessage and
 * a JAXB-annotated Java object. convertFromNetMessage reads each field by key, and
 * convertToNetMessage writes it back under the same key. Each key also matches the field's
 * @XmlElement name, so the message and XML forms share one set of names. factory passes an
 * incoming message, the type constant and this class to NetMessageProxy.factory, and clone copies
 * every field into an instance built with the no-argument constructor.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MonitorScriptApprovalEmailRequest")
public class MonitorScriptApprovalEmailRequest extends NetMessageProxy<MonitorScriptApprovalEmailRequest>
{
	/**
	 * Returned by getMessageType and passed to factory, so changing it changes the type name used
	 * for both building and recognising this message.
	 */
	public static final String MESSAGE_TYPE = "MonitorScriptApprovalEmailRequest";



	/**
	 * Every field starts null and is reached through one key in both conversion methods, but
	 * several keys differ from the field names: m_company is CompanyName, m_multiDevices is
	 * SingleMultiDevice, m_selfSchedule is SelfMCSchedule and m_emailMonitorAdmin is EmailAddress.
	 */
	String  m_scriptName  = null;
	String  m_monitorUserName = null;
	String  m_company = null;
	String  m_purpose = null;
	String  m_multiDevices = null;
	String  m_selfSchedule =null;
	String  m_location = null;
	String  m_frequency = null;
	String  m_Device1 = null;
	String  m_Device2 = null;
	String  m_emailMonitorAdmin = null;
  
    /**
     * JAXB needs a no-argument constructor to unmarshal, and clone uses this one as well, so it
     * takes no session.
     */
    public MonitorScriptApprovalEmailRequest()
    {
    
    }
    
    /**
     * Hands the session to NetMessageProxy; the fields stay null until set or filled by
     * convertFromNetMessage.
     */
    public MonitorScriptApprovalEmailRequest( NetSession session )
    {
        super(session);
    }
    
    /**
     * Delegates to NetMessageProxy.factory with MESSAGE_TYPE and this class, so the returned
     * object's type depends on that shared constant.
     */
    public static MonitorScriptApprovalEmailRequest factory( NetMessage incomingMessage )
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MonitorScriptApprovalEmailRequest.class);
    }
        
	@XmlElement(name="ScriptName")
    public String getScriptName() 
    {
        return m_scriptName;
    }
    
	public void setScriptName(String newValue) 
    {
        m_scriptName = newValue;
    }
 	
    
	@XmlElement(name="MonitorUserName")
    public String getMonitorUserName() 
    {
        return m_monitorUserName;
    }
   
	public void setMonitorUserName(String newValue) 
    {
        m_monitorUserName = newValue;
    }
 	
    
    /**
     * The getter, setter, XML element and message key all use CompanyName, while the value lives
     * in m_company.
     */
    @XmlElement(name="CompanyName")
    public String getCompanyName()
    {
        return m_company;
    }

    public void setCompanyName(String newValue)
    {
        m_company = newValue;
    }
	
    
	@XmlElement(name="Purpose")
    public String getPurpose() 
    {
        return m_purpose;
    }
   
	public void setPurpose(String newValue) 
    {
        m_purpose = newValue;
    }
    

	/**
	 * Stored as free text under SingleMultiDevice in m_multiDevices; nothing here checks or limits
	 * the value.
	 */
	@XmlElement(name="SingleMultiDevice")
    public String getSingleMultiDevice() 
    {
        return m_multiDevices;
    }
   
	public void setSingleMultiDevice(String newValue) 
    {
        m_multiDevices = newValue;
    }
    
	@XmlElement(name="SelfMCSchedule")
    public String getSelfMCSchedule() 
    {
        return m_selfSchedule;
    }
   
	public void setSelfMCSchedule(String newValue) 
    {
        m_selfSchedule = newValue;
    }
    
	@XmlElement(name="Location")
    public String getLocation() 
    {
        return m_location;
    }
   
	public void setLocation(String newValue) 
    {
        m_location = newValue;
    }
    
	@XmlElement(name="Frequency")
    public String getFrequency() 
    {
        return m_frequency;
    }
   
	public void setFrequency(String newValue) 
    {
        m_frequency = newValue;
    }
    
	@XmlElement(name="Device1")
    public String getDevice1() 
    {
        return m_Device1;
    }
   
	public void setDevice1(String newValue) 
    {
        m_Device1 = newValue;
    }
 	
    
	@XmlElement(name="Device2")
    public String getDevice2() 
    {
        return m_Device2;
    }
   
	public void setDevice2(String newValue) 
    {
        m_Device2 = newValue;
    }
 	
   
    /**
     * Backs the EmailAddress key and element with m_emailMonitorAdmin.
     */
    @XmlElement(name="EmailAddress")
    public String getEmailAddress()
    {
        return m_emailMonitorAdmin;
    }

    public void setEmailAddress(String newValue)
    {
        m_emailMonitorAdmin = newValue;
    }
    
    @Override protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Overwrites all eleven fields from the message. The keys must stay identical to those written
     * in convertToNetMessage, or a round trip loses that field.
     */
    @Override public void convertFromNetMessage( NetMessage importObj )
    {
        m_scriptName = importObj.getString("ScriptName");
        m_monitorUserName = importObj.getString("MonitorUserName");
        m_company = importObj.getString("CompanyName");
        m_purpose = importObj.getString("Purpose");
        m_multiDevices = importObj.getString("SingleMultiDevice");
        m_selfSchedule = importObj.getString("SelfMCSchedule");
        m_location = importObj.getString("Location");
        m_frequency = importObj.getString("Frequency");
        m_Device1 = importObj.getString("Device1");
        m_Device2 = importObj.getString("Device2");
        m_emailMonitorAdmin = importObj.getString("EmailAddress");
    }
    
    @Override public void convertToNetMessage( NetMessage exportObj )
    {
        exportObj.putString("ScriptName", m_scriptName);
        exportObj.putString("MonitorUserName", m_monitorUserName);
        exportObj.putString("CompanyName",m_company);
        exportObj.putString("Purpose", m_purpose);
        exportObj.putString("SingleMultiDevice",m_multiDevices);
        exportObj.putString("SelfMCSchedule",m_selfSchedule);
        exportObj.putString("Location",m_location);
        exportObj.putString("Frequency",m_frequency);
        exportObj.putString("Device1",m_Device1);
        exportObj.putString("Device2",m_Device2);
        exportObj.putString("EmailAddress", m_emailMonitorAdmin);
    }
    
  
    /**
     * The copy shares the String references, which is enough because Strings are immutable. A new
     * field must be added here as well as in both conversion methods and toString.
     */
    @Override public MonitorScriptApprovalEmailRequest clone()
    {
       MonitorScriptApprovalEmailRequest clone = new MonitorScriptApprovalEmailRequest();
        
       clone.setScriptName(getScriptName());
       clone.setMonitorUserName(getMonitorUserName());
       clone.setCompanyName(getCompanyName());
       clone.setPurpose(getPurpose());
       clone.setSingleMultiDevice(getSingleMultiDevice());
       clone.setSelfMCSchedule(getSelfMCSchedule());
       clone.setLocation(getLocation());
       clone.setFrequency(getFrequency());
       clone.setDevice1(getDevice1());
       clone.setDevice2(getDevice2());
       clone.setEmailAddress(getEmailAddress());
       return clone;
    }
    
    
        /**
         * Puts the message type first, then every field under its message key, so log output lines
         * up with the wire names.
         */
        @Override public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("ScriptName", m_scriptName)
        .append("MonitorUserName", m_monitorUserName)
        .append("CompanyName", m_company)
        .append("Purpose", m_purpose)
        .append("SingleMultiDevice", m_multiDevices)
        .append("SelfMCSchedule", m_selfSchedule)
        .append("Location", m_location)
        .append("Frequency", m_frequency)
        .append("Device1", m_Device1)
        .append("Device2", m_Device2)
        .append("EmailAddress", m_emailMonitorAdmin)
        .toString();
    }
}
