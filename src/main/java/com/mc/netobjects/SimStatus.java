/*
 * Carries the SimStatus message: five scalar fields plus an ordered list of SimCardStatus entries.
 * convertFromNetMessage reads the scalars by name and builds one list entry for each incoming
 * SimCardStatus object. convertToNetMessage writes the scalars and then exports every entry. How
 * each entry is exported depends on whether it is still bound to a net object, following the rules
 * in SimCardStatus.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
* <p>
*   Message: SimStatus<br>
*   Class: SimStatus<br>
*
* 	<br>m_localSimPresent
*   <br>Data type = boolean
*   <br>XML Name: LocalSimPresent
*
* 	<br>m_isSwitchAvailable
*   <br>Data type = boolean
*   <br>XML Name: IsSwitchAvailable
*
* 	<br>m_simJumper
*   <br>Data type = int
*   <br>XML Name: SimJumper
*
* 	<br>m_isSimConnected
*   <br>Data type = boolean
*   <br>XML Name: IsSimConnected
*
* 	<br>m_connectedPosition
*   <br>Data type = int
*   <br>XML Name: ConnectedPosition
*
* 	<br>m_simCardStatus
*   <br>Data type = List<SimCardStatus> (sequence of NetObject)
*   <br>XML Name: SimCardStatuss and SimCardStatus
*/
@XmlRootElement(name="SimStatus")
public class SimStatus extends NetMessageProxy<SimStatus>
{
	public static final String MESSAGE_TYPE = "SimStatus";
	boolean m_localSimPresent = false;
	boolean m_isSwitchAvailable = false;
	int m_simJumper = 0;
	boolean m_isSimConnected = false;
	int m_connectedPosition = 0;
	/**
	 * Synchronized wrapper that setSimCardStatus replaces as a whole; grow and import only append
	 * to it.
	 */
	List<SimCardStatus> m_simCardStatus  = Collections.synchronizedList(new java.util.LinkedList<SimCardStatus>());

	public SimStatus()
    {
    	super();
    }

    public SimStatus(NetSession incomingSession)
    {
    	super(incomingSession);
    }

    public static SimStatus factory(NetMessage incomingMessage)
    {
    	return NetMessageProxy.factory(incomingMessage, SimStatus.MESSAGE_TYPE, SimStatus.class);
    }
		@XmlElement(name="LocalSimPresent")
	public boolean getLocalSimPresent()
	{
		return m_localSimPresent;
    }

	public void setLocalSimPresent(boolean newValue)
	{
		m_localSimPresent = newValue;
	}
		@XmlElement(name="IsSwitchAvailable")
	public boolean getIsSwitchAvailable()
	{
		return m_isSwitchAvailable;
    }

	public void setIsSwitchAvailable(boolean newValue)
	{
		m_isSwitchAvailable = newValue;
	}
		@XmlElement(name="SimJumper")
	public int getSimJumper()
	{
		return m_simJumper;
    }

	public void setSimJumper(int newValue)
	{
		m_simJumper = newValue;
	}
		@XmlElement(name="IsSimConnected")
	public boolean getIsSimConnected()
	{
		return m_isSimConnected;
    }

	public void setIsSimConnected(boolean newValue)
	{
		m_isSimConnected = newValue;
	}
		@XmlElement(name="ConnectedPosition")
	public int getConnectedPosition()
	{
		return m_connectedPosition;
    }

	public void setConnectedPosition(int newValue)
	{
		m_connectedPosition = newValue;
	}
	public SimCardStatus growSimCardStatus()
	{
		// Constructing with m_netMessage grows a SimCardStatus object in that message when it is
		// non-null and binds the new entry to that object.
		SimCardStatus newObj = new SimCardStatus(m_netMessage);
		m_simCardStatus.add(newObj);
		return newObj;
	}
	@XmlElementWrapper(name="SimCardStatuss")
	@XmlElement(name="SimCardStatus")
	public SimCardStatus[] getSimCardStatus()
	{
		// Snapshot array whose elements are the live entries, so setters called on them change
		// this message's data.
		return m_simCardStatus.toArray(new SimCardStatus[0]);
	}

    public void setSimCardStatus(SimCardStatus[] netObjs)
    {
    	// Copies the array into a new list; entries passed in keep whatever binding they had, and
    	// entries made with the no-argument constructor are unbound and grow new objects when
    	// exported.
    	m_simCardStatus = Collections.synchronizedList(new java.util.LinkedList<SimCardStatus>(java.util.Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
    	return SimStatus.MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
		m_localSimPresent = importObj.getBool("LocalSimPresent");
		m_isSwitchAvailable = importObj.getBool("IsSwitchAvailable");
		m_simJumper = importObj.getInt("SimJumper");
		m_isSimConnected = importObj.getBool("IsSimConnected");
		m_connectedPosition = importObj.getInt("ConnectedPosition");
		NetObject[] netSimCardStatus = importObj.getObjects("SimCardStatus");
		// Each incoming object gets a new entry: growSimCardStatus first binds it to a freshly
		// grown object, then fromNetObject rebinds it to the incoming one. Entries are appended
		// after any already in the list.
		for (int iSimCardStatus = 0; iSimCardStatus < netSimCardStatus.length; iSimCardStatus++)
		{
			SimCardStatus newObj = growSimCardStatus();
			newObj.fromNetObject(netSimCardStatus[iSimCardStatus]);
		}
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
		exportObj.putBool("LocalSimPresent", m_localSimPresent);
		exportObj.putBool("IsSwitchAvailable", m_isSwitchAvailable);
		exportObj.putInt("SimJumper", m_simJumper);
		exportObj.putBool("IsSimConnected", m_isSimConnected);
		exportObj.putInt("ConnectedPosition", m_connectedPosition);
		// Exports in list order; each bound entry fills its object and becomes unbound, so
		// exporting again grows new objects in m_netMessage.
		for (SimCardStatus obj : m_simCardStatus)
			obj.toNetObject(m_netMessage);
    }

    @Override
    public SimStatus clone()
    {
		// Cloned entries are unbound, so exporting the copy grows a new object for each of them.
		SimStatus clone = new SimStatus();

		clone.setLocalSimPresent(getLocalSimPresent());
		clone.setIsSwitchAvailable(getIsSwitchAvailable());
		clone.setSimJumper(getSimJumper());
		clone.setIsSimConnected(getIsSimConnected());
		clone.setConnectedPosition(getConnectedPosition());
		for (SimCardStatus obj : m_simCardStatus)
			clone.m_simCardStatus.add(obj.clone());
		return clone;
    }

  	@Override
  	public String toString()
	{
		// Entries appear through the array getter, as a snapshot of the list at the moment of the
		// call.
		return new ToStringBuilder(this).append("MessageType", getMessageType())
			.append("LocalSimPresent", m_localSimPresent)
			.append("IsSwitchAvailable", m_isSwitchAvailable)
			.append("SimJumper", m_simJumper)
			.append("IsSimConnected", m_isSimConnected)
			.append("ConnectedPosition", m_connectedPosition)
			.append("SimCardStatus", getSimCardStatus())
		.toString();
	}
}
