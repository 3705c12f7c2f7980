package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Child object carrying one text message under "Message". It is bound to a NetObject the same way
 * as LogFile.
 */
@XmlRootElement(name="LogMessage")
public class LogMessage
{
	/** Source net object */
	NetObject m_netObject;

	/** Message data */
	String m_message;

	/** Zero-value constructor */
	public LogMessage()
	{
		super();
		
		m_netObject = null;
		m_message = null;
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * @param parentMessage (NetMessage) Optional parent message.
	 */
	public LogMessage(NetMessage parentMessage)
	{
		super();
		
		// A null parent leaves both m_netObject and m_message null.
		if(parentMessage != null)
			m_netObject = parentMessage.growNetObjects("LogMessage");
	}

	/** Get source net object */
	public NetObject getNetObject()
	{
		return m_netObject;
	}

	/** Message */
	@XmlElement(name="Message")
	public String getMessage()
	{
		return m_message;
	}
	
	/** Message */
	public void setMessage(String newValue) 
	{
		m_message = newValue;
	}

	/** Assign source object data to this object */ 
	public void fromLogMessage(LogMessage srcObject)
	{
		// Copies only the text; the source's net object binding is not taken.
		m_message = srcObject.m_message;
	}

	/** Assign net object data to this object */
	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
	
		m_message = importObj.getString("Message");
	}

	/** Assign this object's values to a net object */
	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj = null;
	
		// The first call writes into the bound object and clears it. Later calls grow a new
		// "LogMessage" entry and need a non-null parentMessage.
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("LogMessage");
		
		exportObj.putString("Message", m_message);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LogMessage clone()
	{
		// The copy starts unbound, with no net object.
		LogMessage clone = new LogMessage();

		clone.setMessage(getMessage());
		
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("Message", m_message)
			.toString();
	}
}
