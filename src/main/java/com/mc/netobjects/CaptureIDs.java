/*
 * Holds one capture ID and, optionally, the NetObject it was imported from or grown for.
 * fromNetObject binds an imported object. toNetObject writes into the bound object once and then
 * unbinds it, so a later call grows a new "CaptureIDs" object in the parent message it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CaptureIDs")
public class CaptureIDs
{
	/**
	 * Null whenever the entry is unbound: after the no-argument constructor, after clone, or after
	 * an export has used the object.
	 */
	NetObject m_netObject = null;
	
	String m_captureID = null;
	
	public CaptureIDs() {}
	/**
	 * With a null parent the entry stays unbound until fromNetObject is called or an export grows
	 * an object.
	 */
	public CaptureIDs(NetMessage parentMessage) { if(parentMessage != null) m_netObject = parentMessage.growNetObjects("CaptureIDs"); }
	
	public NetObject getNetObject() { return m_netObject; }
	
	@XmlElement(name="CaptureID")
	public String getCaptureID() { return m_captureID; }
	public void setCaptureID(String newValue) { m_captureID = newValue; }
	
	/**
	 * Only the ID is copied; this entry's own NetObject binding is left as it is.
	 */
	public void fromCaptureIDs(CaptureIDs srcObject)
	{
		m_captureID = srcObject.m_captureID;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		
		m_captureID = importObj.getString("CaptureID");
	}
	
	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj = null;
		// Because the binding is cleared, only the first export reuses the bound object, and each
		// export after that grows a new one in parentMessage.
		if (m_netObject != null) { exportObj = m_netObject; m_netObject = null; }
		else exportObj = parentMessage.growNetObjects("CaptureIDs");
		
		exportObj.putString("CaptureID", m_captureID);
	}
	
	@Override
	public CaptureIDs clone()
	{
		// The copy is unbound, so its first export grows a new object.
		CaptureIDs clone = new CaptureIDs();
		clone.setCaptureID(getCaptureID());
		return clone;
	}
	
	@Override
	public String toString()
	{
		return (new ToStringBuilder(this))
			.append("CaptureID", m_captureID)
		.toString();	
	}
	
}
