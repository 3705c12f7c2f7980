package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Child object of a net message holding one raw log payload under "LogContents". It stays bound to
 * the NetObject it was read from or grown in until it is written once.
 */
@XmlRootElement(name="LogFile")
public class LogFile
{
	/** Source net object */
	NetObject m_netObject;

	/** LogContents data */
	byte[] m_logContents;

	/** Zero-value constructor */
	public LogFile()
	{
		super();
		
		m_netObject = null;
		// Starts as an empty array rather than null, so toString reports byte[0].
		m_logContents = new byte[0];
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * @param parentMessage (NetMessage) Optional parent message.
	 */
	public LogFile(NetMessage parentMessage)
	{
		super();
		
		m_logContents = new byte[0];
		// With a null parent no net object is grown, and m_netObject stays null until
		// fromNetObject sets it.
		if(parentMessage != null)
			m_netObject = parentMessage.growNetObjects("LogFile");
	}

	/** Get source net object */
	public NetObject getNetObject()
	{
		return m_netObject;
	}

	/** Log data */
	@XmlElement(name="LogContents")
	public byte[] getLogContents()
	{
		return m_logContents;
	}
	
	/** Log data */
	public void setLogContents(byte[] newValue) 
	{
		m_logContents = newValue;
	}

	/** Assign source object data to this object */ 
	public void fromLogFile(LogFile srcObject)
	{
		// Shares the source's array rather than copying it, so later byte changes are seen by both
		// objects.
		m_logContents = srcObject.m_logContents;
	}

	/** Assign net object data to this object */
	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
	
		m_logContents = importObj.getBytes("LogContents");
	}

	/** Assign this object's values to a net object */
	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj = null;
	
		// The bound object is written once and then released. A second call grows a new "LogFile"
		// entry, so parentMessage must be non-null in that case.
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("LogFile");
		
		exportObj.putBytes("LogContents", m_logContents);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LogFile clone()
	{
		LogFile clone = new LogFile();

		// A null payload leaves the copy's empty array, so the copy reports byte[0] rather than
		// null.
		if(m_logContents != null)
			clone.setLogContents(Arrays.copyOf(m_logContents,m_logContents.length));
		
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("LogContents", m_logContents == null ? "null" : "byte["+m_logContents.length+"]")
			.toString();
	}
}
