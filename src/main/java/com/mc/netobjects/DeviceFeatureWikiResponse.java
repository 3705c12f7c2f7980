package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Response with four int and boolean values, one optional DeviceWikiSupportNotes object and two
 * lists of wiki entries.
 */
@XmlRootElement(name="DeviceFeatureWikiResponse")
public class DeviceFeatureWikiResponse extends NetMessageProxy<DeviceFeatureWikiResponse>
{
	public static final String MESSAGE_TYPE = "DeviceFeatureWikiResponse";
	//************************************************************************************
	//Fields
	//************************************************************************************
	boolean m_isSidDatabaseAvailable;
	int m_SidDeviceAssociationID;
	int m_SidDeviceID;
	int m_deviceMCD;
	/**
	 * Non-null after construction. It becomes null only when an import finds no support notes.
	 */
	DeviceWikiSupportNotes m_deviceWikiSupportNotes;
	List<DeviceWikiForumLink> m_deviceWikiForumLink;
	List<DeviceWikiCustomerTeamNote> m_deviceWikiCustomerTeamNote;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceFeatureWikiResponse()
	{
		super();
		m_isSidDatabaseAvailable=false;
		m_SidDeviceAssociationID=0;
		m_SidDeviceID=0;
		m_deviceMCD=0;
		// Created up front, so a response built locally always has a notes object to fill and
		// export.
		m_deviceWikiSupportNotes = new DeviceWikiSupportNotes(m_netMessage);
		// Both lists start empty and synchronized, so export and clone need no null checks on
		// them.
		m_deviceWikiForumLink=Collections.synchronizedList(new LinkedList<DeviceWikiForumLink>());
		m_deviceWikiCustomerTeamNote=Collections.synchronizedList(new LinkedList<DeviceWikiCustomerTeamNote>());
	}
	public DeviceFeatureWikiResponse(NetSession session)
	{
		super(session);
		m_isSidDatabaseAvailable=false;
		m_SidDeviceAssociationID=0;
		m_SidDeviceID=0;
		m_deviceMCD=0;
		m_deviceWikiSupportNotes = new DeviceWikiSupportNotes(m_netMessage);
		m_deviceWikiForumLink=Collections.synchronizedList(new LinkedList<DeviceWikiForumLink>());
		m_deviceWikiCustomerTeamNote=Collections.synchronizedList(new LinkedList<DeviceWikiCustomerTeamNote>());
	}
	public static DeviceFeatureWikiResponse factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,DeviceFeatureWikiResponse.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	/**
	 * True if the SID Database is available, false if not available or we ran into some kind of error.
	 */
	@XmlElement(name="IsSidDatabaseAvailable")
	public boolean getIsSidDatabaseAvailable()
	{
		return m_isSidDatabaseAvailable;
	}
	/**
	 * True if the SID Database is available, false if not available or we ran into some kind of error.
	 */
	public void setIsSidDatabaseAvailable(boolean newValue)
	{
		m_isSidDatabaseAvailable = newValue;
	}
	/**
	 * The association ID from sid_assoc_device in sid database for the found device. If 
	 * we have no match up, this ID will be 0.
	 */
	@XmlElement(name="SidDeviceAssociationID")
	public int getSidDeviceAssociationID()
	{
		return m_SidDeviceAssociationID;
	}
	/**
	 * The association ID from sid_assoc_device in sid database for the found device. If 
	 * we have no match up, this ID will be 0.
	 */
	public void setSidDeviceAssociationID(int newValue)
	{
		m_SidDeviceAssociationID = newValue;
	}
	/**
	 * The device id from sid_assoc_device in sid database for the found device. If 
	 * we have no match up, this ID will be 0.
	 */
	@XmlElement(name="SidDeviceID")
	public int getSidDeviceID()
	{
		return m_SidDeviceID;
	}
	/**
	 * The device id from sid_assoc_device in sid database for the found device. If 
	 * we have no match up, this ID will be 0.
	 */
	public void setSidDeviceID(int newValue)
	{
		m_SidDeviceID = newValue;
	}
	/**
	 * The MUser ID (MCD) from MUser devices.
	 */
	@XmlElement(name="DeviceMCD")
	public int getDeviceMCD()
	{
		return m_deviceMCD;
	}
	/**
	 * The MUser ID (MCD) from MUser devices.
	 */
	public void setDeviceMCD(int newValue)
	{
		m_deviceMCD = newValue;
	}
	/**
	 * Device support notes found in the SID Database.
	 */
	@XmlElement(name="DeviceWikiSupportNotes")
	public DeviceWikiSupportNotes getDeviceWikiSupportNotes()
	{
		return m_deviceWikiSupportNotes;
	}
	/**
	 * Device support notes found in the SID Database.
	 */
	public void setDeviceWikiSupportNotes(DeviceWikiSupportNotes netObj)
	{
		m_deviceWikiSupportNotes = netObj;
	}
	/**
	 * Device forum links found in the SID Database for this device.
	 */
	@XmlElementWrapper(name="DeviceWikiForumLinks")
	@XmlElement(name="DeviceWikiForumLink")
	public DeviceWikiForumLink[] getDeviceWikiForumLink()
	{
		// Snapshot array. Edits to it leave the stored list unchanged, but the links themselves
		// are shared.
		return m_deviceWikiForumLink.toArray(new DeviceWikiForumLink[]{});
	}
	/**
	 * Device forum links found in the SID Database for this device.
	 */
	public void setDeviceWikiForumLink(DeviceWikiForumLink[] netObjs)
	{
		// Copies the array into a new synchronized list. A null array throws NullPointerException.
		m_deviceWikiForumLink = Collections.synchronizedList(new LinkedList<DeviceWikiForumLink>(Arrays.asList(netObjs)));
	}
	public DeviceWikiForumLink growDeviceWikiForumLink()
	{
		// Each new link is bound to m_netMessage before it is appended.
		DeviceWikiForumLink newObj = new DeviceWikiForumLink(m_netMessage);
		m_deviceWikiForumLink.add(newObj);
		return newObj;
	}
	/**
	 * Device customer team notes updates found in the SID Database for this device.
	 */
	@XmlElementWrapper(name="DeviceWikiCustomerTeamNotes")
	@XmlElement(name="DeviceWikiCustomerTeamNote")
	public DeviceWikiCustomerTeamNote[] getDeviceWikiCustomerTeamNote()
	{
		// Snapshot array, sharing the note objects with the stored list.
		return m_deviceWikiCustomerTeamNote.toArray(new DeviceWikiCustomerTeamNote[]{});
	}
	/**
	 * Device customer team notes updates found in the SID Database for this device.
	 */
	public void setDeviceWikiCustomerTeamNote(DeviceWikiCustomerTeamNote[] netObjs)
	{
		// Copies the array into a new synchronized list. A null array throws NullPointerException.
		m_deviceWikiCustomerTeamNote = Collections.synchronizedList(new LinkedList<DeviceWikiCustomerTeamNote>(Arrays.asList(netObjs)));
	}
	public DeviceWikiCustomerTeamNote growDeviceWikiCustomerTeamNote()
	{
		DeviceWikiCustomerTeamNote newObj = new DeviceWikiCustomerTeamNote(m_netMessage);
		m_deviceWikiCustomerTeamNote.add(newObj);
		return newObj;
	}

	//************************************************************************************
	//Operations
	//************************************************************************************
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_isSidDatabaseAvailable = importObj.getBool("IsSidDatabaseAvailable");
		m_SidDeviceAssociationID = importObj.getInt("SidDeviceAssociationID");
		m_SidDeviceID = importObj.getInt("SidDeviceID");
		m_deviceMCD = importObj.getInt("DeviceMCD");
		{
			// Only the first support notes object is read and any others are ignored. With none,
			// the object made by the constructor is dropped.
			NetObject[] netDeviceWikiSupportNotes = importObj.getObjects("DeviceWikiSupportNotes");
			if (netDeviceWikiSupportNotes.length > 0)
			{
				m_deviceWikiSupportNotes.fromNetObject(netDeviceWikiSupportNotes[0]);
			}
			else
			{
				m_deviceWikiSupportNotes = null;
			}
		}
		{
			// Both lists are appended to, not replaced, so importing twice into one object doubles
			// their entries.
			NetObject[] netDeviceWikiForumLink = importObj.getObjects("DeviceWikiForumLink");
			for (int iDeviceWikiForumLink = 0; iDeviceWikiForumLink < netDeviceWikiForumLink.length; iDeviceWikiForumLink++)
			{
				DeviceWikiForumLink newObj = this.growDeviceWikiForumLink();
				newObj.fromNetObject(netDeviceWikiForumLink[iDeviceWikiForumLink]);
			}
		}
		{
			NetObject[] netDeviceWikiCustomerTeamNote = importObj.getObjects("DeviceWikiCustomerTeamNote");
			for (int iDeviceWikiCustomerTeamNote = 0; iDeviceWikiCustomerTeamNote < netDeviceWikiCustomerTeamNote.length; iDeviceWikiCustomerTeamNote++)
			{
				DeviceWikiCustomerTeamNote newObj = this.growDeviceWikiCustomerTeamNote();
				newObj.fromNetObject(netDeviceWikiCustomerTeamNote[iDeviceWikiCustomerTeamNote]);
			}
		}
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("IsSidDatabaseAvailable",m_isSidDatabaseAvailable);
		exportObj.putInt("SidDeviceAssociationID",m_SidDeviceAssociationID);
		exportObj.putInt("SidDeviceID",m_SidDeviceID);
		exportObj.putInt("DeviceMCD",m_deviceMCD);
		// Support notes are cleared when an imported message carried none
		if (m_deviceWikiSupportNotes != null)
		{
			m_deviceWikiSupportNotes.toNetObject(m_netMessage);
		}
		// Forum links are written before customer team notes, each in list order.
		for (DeviceWikiForumLink obj : m_deviceWikiForumLink)
		{
			obj.toNetObject(m_netMessage);
		}
		for (DeviceWikiCustomerTeamNote obj : m_deviceWikiCustomerTeamNote)
		{
			obj.toNetObject(m_netMessage);
		}
	}
	@Override
	public DeviceFeatureWikiResponse clone()
	{
		DeviceFeatureWikiResponse clone = new DeviceFeatureWikiResponse();
		clone.setIsSidDatabaseAvailable(this.getIsSidDatabaseAvailable());
		clone.setSidDeviceAssociationID(this.getSidDeviceAssociationID());
		clone.setSidDeviceID(this.getSidDeviceID());
		clone.setDeviceMCD(this.getDeviceMCD());
		// When the notes are null, the clone keeps the empty notes object its constructor made, so
		// a clone's notes are never null.
		if (m_deviceWikiSupportNotes != null)
		{
			clone.setDeviceWikiSupportNotes(m_deviceWikiSupportNotes.clone());
		}
		for (DeviceWikiForumLink obj : m_deviceWikiForumLink)
		{
			// Entries are cloned, so the copy shares no list elements with this response.
			clone.m_deviceWikiForumLink.add(obj.clone());
		}
		for (DeviceWikiCustomerTeamNote obj : m_deviceWikiCustomerTeamNote)
		{
			clone.m_deviceWikiCustomerTeamNote.add(obj.clone());
		}
		return clone;
	}
	@Override
	public String toString()
	{
		// ToStringBuilder prints null notes using its null text, so a response imported without
		// notes can still be printed.
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("IsSidDatabaseAvailable", m_isSidDatabaseAvailable)
		.append("SidDeviceAssociationID", m_SidDeviceAssociationID)
		.append("SidDeviceID", m_SidDeviceID)
		.append("DeviceMCD", m_deviceMCD)
		.append("DeviceWikiSupportNotes", this.getDeviceWikiSupportNotes())
		.append("DeviceWikiForumLink", this.getDeviceWikiForumLink())
		.append("DeviceWikiCustomerTeamNote", this.getDeviceWikiCustomerTeamNote())
		.toString();
	}
}
