/*
 * Moves a script name and a super user name for a monitor script schedule email request between a
 * NetMessage and a JAXB-annotated object. Both directions use the keys ScriptName and
 * SuperUserName, which are also the XML element names. factory and getMessageType share one type
 * constant, and clone copies both fields into an instance made with the no-argument constructor.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MonitorScriptScheduleEmailRequest")
public class MonitorScriptScheduleEmailRequest extends NetMessageProxy<MonitorScriptScheduleEmailRequest>
{
	/**
	 * Returned by getMessageType and passed to factory, so both rely on this single name.
	 */
	public static final String MESSAGE_TYPE = "MonitorScriptScheduleEmailRequest";



	String  m_scriptName  = null;
	String  m_superUserName = null;
  
    public MonitorScriptScheduleEmailRequest()
    {
    
    }
    
    public MonitorScriptScheduleEmailRequest( NetSession session )
    {
        super(session);
    }
    
    /**
     * Passes the incoming message, MESSAGE_TYPE and this class to NetMessageProxy.factory.
     */
    public static MonitorScriptScheduleEmailRequest factory( NetMessage incomingMessage )
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MonitorScriptScheduleEmailRequest.class);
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
 	
    
	@XmlElement(name="SuperUserName")
    public String getSuperUserName() 
    {
        return m_superUserName;
    }
   
	public void setSuperUserName(String newValue) 
    {
        m_superUserName = newValue;
    }
 	
 
    @Override protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Overwrites both fields. The keys must match those written in convertToNetMessage, or the
     * value is lost on a round trip.
     */
    @Override public void convertFromNetMessage( NetMessage importObj )
    {
        m_scriptName = importObj.getString("ScriptName");
        m_superUserName = importObj.getString("SuperUserName");
    }
    
    @Override public void convertToNetMessage( NetMessage exportObj )
    {
        exportObj.putString("ScriptName", m_scriptName);
        exportObj.putString("SuperUserName", m_superUserName);
    }
    
  
    /**
     * Copies the two String references into a new instance; any field added later must also be
     * copied here.
     */
    @Override public MonitorScriptScheduleEmailRequest clone()
    {
        MonitorScriptScheduleEmailRequest clone = new MonitorScriptScheduleEmailRequest();
        
        clone.setScriptName(getScriptName());
        clone.setSuperUserName(getSuperUserName());
      
        return clone;
    }
    
    
        @Override public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("ScriptName", m_scriptName)
        .append("SuperUserName", m_superUserName)
        .toString();
    }
}
