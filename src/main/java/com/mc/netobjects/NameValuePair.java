/*
 * Holds one name/value string pair that is written into a NetMessage as a child NetObject called
 * NameValuePair and can be read back from one. The pair keeps the NetObject it is bound to.
 * toNetObject writes into that bound object once and then clears the binding, so a later call
 * grows a new child from the message it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="NameValuePair")
public class NameValuePair
{
    /**
     * Set by the message constructor or fromNetObject, and consumed and reset to null by
     * toNetObject.
     */
    NetObject m_netObject	   = null;

	String	  m_name           = null;
	String	  m_value          = null;
    
    public NameValuePair()
    {
    }
    
    /**
     * A null parent leaves the pair unbound, so toNetObject later grows a child from whatever
     * message it receives.
     */
    public NameValuePair( NetMessage parentMessage )
    {
        if ( parentMessage != null )
            m_netObject = parentMessage.growNetObjects("NameValuePair");
    }
    
    public NetObject getNetObject()
    {
        return m_netObject;
    }
    
	@XmlElement(name="Name")
    public String getName() 
    {
        return m_name;
    }
    
	public void setName(String newValue) 
    {
        m_name = newValue;
    }
    
	@XmlElement(name="Value")
    public String getValue() 
    {
        return m_value;
    }
    
	public void setValue(String newValue) 
    {
        m_value = newValue;
    }
    
    /**
     * Copies only name and value, not the NetObject binding; srcObject must be non-null.
     */
    public void fromNameValuePair( NameValuePair srcObject )
    {
		m_name         = srcObject.m_name;
		m_value        = srcObject.m_value;
    }
    
    /**
     * Binding to importObj makes the next toNetObject write back into this same object instead of
     * adding a new one.
     */
    public void fromNetObject( NetObject importObj )
    {
        m_netObject = importObj;
        
        m_name         = importObj.getString("Name");
        m_value        = importObj.getString("Value");
    }
   
    /**
     * After new NameValuePair(msg), the first toNetObject(other) writes into the child grown from
     * msg and ignores other. A second call grows a fresh child from other, so parentMessage must
     * be non-null whenever the pair is unbound.
     */
    public void toNetObject( NetMessage parentMessage )
    {
        NetObject exportObj = null;
        
        if ( m_netObject != null )
        {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else
            exportObj = parentMessage.growNetObjects("NameValuePair");
        
        exportObj.putString("Name", m_name);
        exportObj.putString("Value", m_value);
    }
    
   /**
    * Copies name and value but leaves the binding null, so the copy's toNetObject always grows a
    * new child.
    */
   @Override public NameValuePair clone()
    {
        NameValuePair clone = new NameValuePair();
        
        clone.setName(getName());
        clone.setValue(getValue());

        return clone;
    }
    
        @Override public String toString()
    {
        return new ToStringBuilder(this)
        .append("Name", m_name)
        .append("Value", m_value)
        .toString();
    }
}
