/*
 * Carries a notification that AFS files were created in a project: the project id, server session
 * id and notification version, plus a list of AFSFileData entries. convertFromNetMessage and
 * convertToNetMessage move these values between this object and a NetMessage. JAXB annotations on
 * the getters map the same values to XML elements. Each entry is made through growAFSFileData,
 * which binds it to the proxy's m_netMessage, and on export the entry writes itself back with
 * toNetObject. The entry list is a synchronized LinkedList. setAFSFileData replaces it as a whole,
 * and clone copies it deeply.
 */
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

@XmlRootElement(name="AFSFileCreateNotification")
public class AFSFileCreateNotification extends NetMessageProxy<AFSFileCreateNotification>
{
	// the string identifier for this message type
	public static final String MESSAGE_TYPE = "AFSFileCreateNotification";
	
	int	m_projectID = 0; // projectID on which the AFS file creation occurred
	
	String m_serverSessionID = null; // Server Session ID
	
	int	m_serverNotificationVersion = 0; // Version for this notification
	
	// field definitions
	List<AFSFileData> m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>());
	
	public AFSFileCreateNotification()
	{
		
	}
	
	public AFSFileCreateNotification(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Delegates to the shared NetMessageProxy.factory, passing this class's MESSAGE_TYPE and class
	 * object.
	 */
	public static AFSFileCreateNotification factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSFileCreateNotification.class);
	}
	
	@XmlElement(name="ProjectID")
	public int getProjectID()
	{
		return m_projectID;
	}
	
	public void setProjectID(int newValue)
	{
		m_projectID = newValue;
	}
	
	@XmlElement(name="ServerSessionID")
	public String getServerSessionID()
	{
		return m_serverSessionID;
	}
	
	public void setServerSessionID(String newValue)
	{
		m_serverSessionID = newValue;
	}
	
	@XmlElement(name="ServerNotificationVersion")
	public int getServerNotificationVersion()
	{
		return m_serverNotificationVersion;
	}
	
	public void setServerNotificationVersion(int newValue)
	{
		m_serverNotificationVersion = newValue;
	}
	
	/**
	 * The new entry goes after any existing ones. When m_netMessage is null, the entry has no
	 * NetObject bound, and its later toNetObject call needs a non-null message.
	 */
	public AFSFileData growAFSFileData()
	{
		AFSFileData newObj = new AFSFileData(m_netMessage);
		m_afsFileData.add(newObj);
		return newObj;
	}
	
	@XmlElementWrapper(name="AFSFileDatas")
	@XmlElement(name="AFSFileData")
	public AFSFileData[] getAFSFileData()
	{
		// Returns a fresh snapshot array, so editing the array does not change the list. An empty
		// list gives a zero-length array, not null.
		return m_afsFileData.toArray(new AFSFileData[0]);
	}
	
	public void setAFSFileData(AFSFileData[] netObjs)
	{
		// Copies the array into a new synchronized list that replaces the old list object. A null
		// array makes Arrays.asList throw NullPointerException.
		m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>(Arrays.asList(netObjs)));
	}
	
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	/**
	 * Entries are added through growAFSFileData without clearing the list first, so importing the
	 * same message twice doubles them. For example, importing 2 AFSFileData objects into an empty
	 * proxy leaves 2 entries, each rebound by fromNetObject to its incoming NetObject.
	 */
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_projectID = importObj.getInt("ProjectID");
		m_serverSessionID = importObj.getString("ServerSessionID");
		m_serverNotificationVersion = importObj.getInt("ServerNotificationVersion");
		
		NetObject[] netAFSFileData = importObj.getObjects("AFSFileData");
		for (int iAFSFileData=0; iAFSFileData<netAFSFileData.length; iAFSFileData++)
		{
			AFSFileData newObj = growAFSFileData();
			newObj.fromNetObject(netAFSFileData[iAFSFileData]);
		}
	}
	
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putString("ServerSessionID", m_serverSessionID);
		exportObj.putInt("ServerNotificationVersion", m_serverNotificationVersion);
		
		for (AFSFileData obj : m_afsFileData)
		{
			// On its first export, each entry fills the NetObject it is bound to. After that it
			// grows a new one from m_netMessage.
			obj.toNetObject(m_netMessage);
		}
	}

	public AFSFileCreateNotification clone()
	{
		// The copy is built with the no-argument constructor, so it has no session or message.
		// Every entry is cloned as well, so the copy shares neither the list nor any entry object.
		AFSFileCreateNotification clone = new AFSFileCreateNotification();
		clone.setProjectID(getProjectID());
		clone.setServerSessionID(getServerSessionID());
		clone.setServerNotificationVersion(getServerNotificationVersion());
		for (AFSFileData obj : m_afsFileData)
		{
			clone.m_afsFileData.add(obj.clone());
		}
		return clone;
	}
	
	public String toString()
	{
		// The entries are appended as the array from getAFSFileData, so each entry's own toString
		// shows in the output.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("ServerSessionID", m_serverSessionID)
			.append("ServerNotificationVersion", m_serverNotificationVersion)
			.append("AFSFileData", getAFSFileData())
			.toString();
	}
	
}
