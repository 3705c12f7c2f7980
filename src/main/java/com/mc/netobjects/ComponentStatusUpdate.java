/*
 * Represents one component's status report as a child record inside a NetMessage: platform type
 * and ID, a status string, the last error code and details, and a raw stack-trace byte array. The
 * record is bound to a NetObject either by the parent-message constructor or by fromNetObject.
 * toNetObject writes the fields into that bound object, or into a new "ComponentStatusUpdate"
 * entry grown on the parent when none is bound.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ComponentStatusUpdate")
public class ComponentStatusUpdate 
{

	/**
	 * The NetObject this record writes into on the next toNetObject; when null, a new entry is
	 * grown instead.
	 */
	NetObject m_netObject = null;

	String m_platformType = null;
	int m_platformID = 0;
	String m_componentStatus = null;
	String m_lastErrorCode = null;
	String m_lastErrorDetails = null;
	byte[] m_stackTrace = null;

	public ComponentStatusUpdate()
	{
	}

	public ComponentStatusUpdate(NetMessage parentMessage)
	{
		// With a null parent the record stays unbound, as with the no-argument constructor.
		if( parentMessage != null )
			m_netObject = parentMessage.growNetObjects("ComponentStatusUpdate");
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "PlatformType")
	public String getPlatformType()
	{
		return m_platformType;
	}

	public void setPlatformType(String newValue)
	{
		m_platformType = newValue;
	}

	@XmlElement(name = "PlatformID")
	public int getPlatformID()
	{
		return m_platformID;
	}

	public void setPlatformID(int newValue)
	{
		m_platformID = newValue;
	}

	@XmlElement(name = "Status")
	public String getStatus()
	{
		return m_componentStatus;
	}

	public void setStatus(String newValue)
	{
		m_componentStatus = newValue;
	}

	@XmlElement(name = "LastErrorCode")
	public String getLastErrorCode()
	{
		return m_lastErrorCode;
	}

	public void setLastErrorCode(String newValue)
	{
		m_lastErrorCode = newValue;
	}

	@XmlElement(name = "LastErrorDetails")
	public String getLastErrorDetails()
	{
		return m_lastErrorDetails;
	}

	public void setLastErrorDetails(String newValue)
	{
		m_lastErrorDetails = newValue;
	}

	@XmlElement(name = "StackTrace")
	public byte[] getStackTrace()
	{
		// Returns the stored array itself, so changes by the caller alter this record.
		return m_stackTrace;
	}

	public void setStackTrace(byte[] newValue)
	{
		m_stackTrace = newValue;
	}


	
	/**
	 * Transfers the contents of the provided Object into this object.
	 * @param srcObject Object to be copied from.
	 */
	public void fromComponentStatusUpdate(ComponentStatusUpdate srcObject)
	{
		// Copies values only. The bound NetObject is left as it was, and the stack-trace array is
		// shared with the source rather than copied.
		m_platformType = srcObject.m_platformType;
		m_platformID = srcObject.m_platformID;
		m_componentStatus = srcObject.m_componentStatus;
		m_lastErrorCode = srcObject.m_lastErrorCode;
		m_lastErrorDetails = srcObject.m_lastErrorDetails;
		m_stackTrace = srcObject.m_stackTrace;
	}

	/**
	 * Transfers the contents of the provided NetObject into this object.
	 * @param importObj NetObject to be copied from.
	 */
	public void fromNetObject(NetObject importObj) 
	{
		// Binds this record to the imported object, so a following toNetObject writes back into
		// that same entry.
		m_netObject = importObj;
		m_platformType = importObj.getString("PlatformType");
		m_platformID = importObj.getInt("PlatformID");
		m_componentStatus = importObj.getString("Status");
		m_lastErrorCode = importObj.getString("LastErrorCode");
		m_lastErrorDetails = importObj.getString("LastErrorDetails");
		m_stackTrace = importObj.getBytes("StackTrace");
	}


	/**
	 * Prepares and adds a NetObject to the provided Parent NetMessage.
	 * This can also be used to update an existing NetObject if it is
	 * still attached to a Parent NetMessage.
	 * @param parentMessage Parent NetMessage.
	 */
	public void toNetObject(NetMessage parentMessage) 
	{
		NetObject exportObj;
		// The bound object is used once and then released. A record built with a parent writes
		// into the entry grown at construction, and a second toNetObject call grows a new entry on
		// parentMessage. parentMessage is only touched in the else branch.
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ComponentStatusUpdate");
		}
		exportObj.putString("PlatformType", m_platformType);
		exportObj.putInt("PlatformID", m_platformID);
		exportObj.putString("Status", m_componentStatus);
		exportObj.putString("LastErrorCode", m_lastErrorCode);
		exportObj.putString("LastErrorDetails", m_lastErrorDetails);
		exportObj.putBytes("StackTrace", m_stackTrace);
	}

	/**
	 * Create a clone of this object.
	 * @return Cloned object.
	 */
	public ComponentStatusUpdate clone()
	{
		ComponentStatusUpdate clone = new ComponentStatusUpdate();
		clone.setPlatformType( getPlatformType());
		clone.setPlatformID( getPlatformID());
		clone.setStatus( getStatus());
		clone.setLastErrorCode( getLastErrorCode());
		clone.setLastErrorDetails( getLastErrorDetails());
		// Unlike fromComponentStatusUpdate, the clone gets its own copy of the stack trace. A null
		// trace stays null, and the clone is never bound to a NetObject.
		if(m_stackTrace != null)
		{
			clone.setStackTrace( Arrays.copyOf( m_stackTrace, m_stackTrace.length) );
		}
		return clone;
	}


	public String toString()
	{
		return new ToStringBuilder(this)
				.append("PlatformType", m_platformType )
				.append("PlatformID", m_platformID )
				.append("Status", m_componentStatus )
				.append("LastErrorCode", m_lastErrorCode )
				.append("LastErrorDetails", m_lastErrorDetails )
				.append("StackTrace", m_stackTrace == null ? "null" : ("byte["+m_stackTrace.length+"]") )
				.toString();
	}
}
