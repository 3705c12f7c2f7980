/*
 * Holds one result variable (a step ID, a name and a value) as a "ResultVariableInfo" net object
 * inside a parent NetMessage, with XML names on the getters. A net object is attached by the
 * message constructor, which grows one in the parent, or by fromNetObject, which reads the fields
 * from an existing one. toNetObject then writes the fields into that object once and detaches it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ResultVariableInfo")
public class ResultVariableInfo
{
	/**
	 * Bound net object; null after the no-argument constructor, a null parent, or once toNetObject
	 * has used it.
	 */
	NetObject m_netObject = null;

	long m_resultStepID = 0;
	String m_name = null;
	String m_value = null;

	public ResultVariableInfo()
	{
	}

	public ResultVariableInfo(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ResultVariableInfo");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="ResultStepID")
	public long getResultStepID() 
	{
		return m_resultStepID;
	}

	public void setResultStepID(long newValue) 
	{
		m_resultStepID = newValue;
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
	 * Copies only the three data fields; the source keeps its own net object.
	 */
	public void fromResultVariableInfo(ResultVariableInfo srcObject)
	{
		m_resultStepID = srcObject.m_resultStepID;
		m_name = srcObject.m_name;
		m_value = srcObject.m_value;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_resultStepID = importObj.getLong("ResultStepID");
		m_name = importObj.getString("Name");
		m_value = importObj.getString("Value");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// Reuse the net object once, otherwise grow a new one in the parent message
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("ResultVariableInfo");

		exportObj.putLong("ResultStepID", m_resultStepID);
		exportObj.putString("Name", m_name);
		exportObj.putString("Value", m_value);
	}

	@Override
	public ResultVariableInfo clone()
	{
		// The clone is unbound, so exporting it grows a new entry rather than overwriting this
		// one's.
		ResultVariableInfo clone = new ResultVariableInfo();
		clone.setResultStepID(getResultStepID());
		clone.setName(getName());
		clone.setValue(getValue());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
            .append("ResultStepID",m_resultStepID)
			.append("Name",m_name)
			.append("Value",m_value)
			.toString();
	}

}
