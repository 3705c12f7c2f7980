/*
 * Message proxy of type "AFSDirectoryRequest" carrying a project ID, create/delete/update flags
 * and a list of AFSDirectoryInfo entries. Incoming messages are read by convertFromNetMessage,
 * which fills the scalars and then adds one entry per "AFSDirectoryInfo" child object.
 * convertToNetMessage writes the scalars and asks each entry to write its own child object into
 * m_netMessage, the message held by the NetMessageProxy base. Entries made through
 * growAFSDirectoryInfo are tied to that message from the start.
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

@XmlRootElement(name = "AFSDirectoryRequest")
public class AFSDirectoryRequest extends NetMessageProxy<AFSDirectoryRequest> {
	// Default message type constant
	public static final String MESSAGE_TYPE = "AFSDirectoryRequest";

	// Implementation
	int m_projectID = 0;
	boolean m_isCreate = false;
	boolean m_isDelete = false;
	boolean m_isUpdate = false;
	/**
	 * The synchronized wrapper covers single calls only; iteration in convertToNetMessage and
	 * clone is done without the list's lock.
	 */
	List<AFSDirectoryInfo> m_afsDirectory = Collections.synchronizedList(new LinkedList<AFSDirectoryInfo>());

	public AFSDirectoryRequest() {
	}

	public AFSDirectoryRequest(NetSession session) {
		super(session);
	}

	public static AFSDirectoryRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSDirectoryRequest.class);
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "ProjectID")
	public int getProjectID() {
		return m_projectID;
	}

	public void setProjectID(int newValue) {
		m_projectID = newValue;
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "IsCreate")
	public boolean getIsCreate() {
		return m_isCreate;
	}

	public void setIsCreate(boolean newValue) {
		m_isCreate = newValue;
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "IsDelete")
	public boolean getIsDelete() {
		return m_isDelete;
	}

	public void setIsDelete(boolean newValue) {
		m_isDelete = newValue;
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "IsUpdate")
	public boolean getIsUpdate() {
		return m_isUpdate;
	}

	public void setIsUpdate(boolean newValue) {
		m_isUpdate = newValue;
	}


	// AFSDirectoryInfo
	public AFSDirectoryInfo growAFSDirectoryInfo() {
		// When m_netMessage is null, for example after the no-argument constructor, the entry
		// holds no child object until it is exported.
		AFSDirectoryInfo newObj = new AFSDirectoryInfo(m_netMessage);
		m_afsDirectory.add(newObj);
		return newObj;
	}

	/**
	 * Returns a typed array containing all contained objects.
	 *
	 * @return Array of all objects
	 */
	@SuppressWarnings("unused")
	@XmlElementWrapper(name = "AFSDirectoryInfos")
	@XmlElement(name = "AFSDirectoryInfo")
	public AFSDirectoryInfo[] getAFSDirectoryInfo() {
		return m_afsDirectory.toArray(new AFSDirectoryInfo[0]);
	}

	public void setAFSDirectoryInfo(AFSDirectoryInfo[] netObjs) {
		// Only the references are copied, so the request and the caller's array share the same
		// AFSDirectoryInfo objects; a null array throws NullPointerException.
		m_afsDirectory = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_projectID = importObj.getInt("ProjectID");
		m_isCreate = importObj.getBool("IsCreate");
		m_isDelete = importObj.getBool("IsDelete");
		m_isUpdate = importObj.getBool("IsUpdate");

		// AFSDirectoryInfo
		NetObject netAFSDirectoryInfo[] = importObj.getObjects("AFSDirectoryInfo");
		// Imported entries are added to the current list, so calling this twice on the same proxy
		// doubles the entries.
		for (int iAFSDirectoryInfo = 0; iAFSDirectoryInfo < netAFSDirectoryInfo.length; iAFSDirectoryInfo++) {
			AFSDirectoryInfo newObj = growAFSDirectoryInfo();
			newObj.fromNetObject(netAFSDirectoryInfo[iAFSDirectoryInfo]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putBool("IsCreate", m_isCreate);
		exportObj.putBool("IsDelete", m_isDelete);
		exportObj.putBool("IsUpdate", m_isUpdate);

		// AFSDirectoryInfo
		for (AFSDirectoryInfo obj : m_afsDirectory) {
			// Written into m_netMessage rather than exportObj; an entry that already holds a child
			// object overwrites it and then drops the link.
			obj.toNetObject(m_netMessage);
		}
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public AFSDirectoryRequest clone() {
		// Scalar fields are copied through the accessors and each entry is cloned, so editing an
		// entry in the copy leaves this request unchanged.
		AFSDirectoryRequest clone = new AFSDirectoryRequest();
		clone.setProjectID(getProjectID());
		clone.setIsCreate(getIsCreate());
		clone.setIsDelete(getIsDelete());
		clone.setIsUpdate(getIsUpdate());

		// AFSDirectoryInfo
		for (AFSDirectoryInfo obj : m_afsDirectory) {
			clone.m_afsDirectory.add(obj.clone());
		}
		return clone;
	}

	/**
	 * Generate a meaningful representation of the contents of the object
	 *
	 * @return Generated String of the representation of this object
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).
				append("MessageType", getMessageType()).
				append("ProjectID", m_projectID).
				append("IsCreate", m_isCreate).
				append("IsDelete", m_isDelete).
				append("IsUpdate", m_isUpdate).
				append("AFSDirectoryInfo", getAFSDirectoryInfo()).
				toString();
	}
}
