/*
 * Carries a ProjectConflictResponse made of a success flag, an error message and a list of
 * ProjectName entries. The scalars are read and written by key, while each list entry reads itself
 * from a NetObject and writes itself through ProjectName.toNetObject. The list is a synchronized
 * LinkedList that setProjectName replaces as a whole, and callers outside see it only as array
 * snapshots.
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

@XmlRootElement(name="ProjectConflictResponse")
public class ProjectConflictResponse extends NetMessageProxy<ProjectConflictResponse> {
	public static final String MESSAGE_TYPE = "ProjectConflictResponse";

	boolean			m_success	= false;
	String			m_errorMessage	= null;
	/**
	 * Starts empty rather than null, so the getter, export and clone loops all work on a fresh
	 * instance.
	 */
	List<ProjectName>		m_projectName	= Collections.synchronizedList(new LinkedList<ProjectName>());
	
	public ProjectConflictResponse() {
	}

	public ProjectConflictResponse(NetSession session) {
		super(session);
	}

	public static ProjectConflictResponse factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProjectConflictResponse.class));
	}
	
	@XmlElement(name="Success")
	public boolean getSuccess() {
		return(m_success);
	}
	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}

	@XmlElement(name="ErrorMessage")
	public String getErrorMessage() {
		return(m_errorMessage);
	}
	public void setErrorMessage(String newValue) {
		m_errorMessage = newValue;
	}

	/**
	 * Creates an entry from this proxy's m_netMessage. When that message is non-null, the
	 * ProjectName constructor calls growNetObjects on it. The entry is appended and returned so
	 * the caller can fill it.
	 */
	public ProjectName growProjectName() {
		ProjectName newObj = new ProjectName(m_netMessage);
		m_projectName.add(newObj);
		return(newObj);
	}
	@XmlElementWrapper(name="ProjectNames")
	@XmlElement(name="ProjectName")
	public ProjectName[] getProjectName() {
		// Returns a copy, so changing the array does not change the list.
		return(m_projectName.toArray(new ProjectName[0]));
	}
	public void setProjectName(ProjectName[] netObjs) {
		// Copies the array into a new synchronized list; a null array throws NullPointerException.
		m_projectName = Collections.synchronizedList(new LinkedList<ProjectName>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success = importObj.getBool("Success");
		m_errorMessage = importObj.getString("ErrorMessage");
		// Imported objects are appended after any existing entries; the list is not cleared first,
		// so importing twice doubles it. With two objects, two entries are grown and each takes
		// its ID and Name from its own object.
		NetObject[] netProjectName = importObj.getObjects("ProjectName");
		for (int iProjectName = 0; iProjectName < netProjectName.length; iProjectName++) {
			ProjectName newObj = growProjectName();
			newObj.fromNetObject(netProjectName[iProjectName]);
		}	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success", m_success);
		exportObj.putString("ErrorMessage", m_errorMessage);
		// Each entry reuses its attached net object once; otherwise it grows a new one in
		// m_netMessage.
		for (ProjectName obj : m_projectName) {
			obj.toNetObject(m_netMessage);
		}	}

	@Override
	public ProjectConflictResponse clone() {
		ProjectConflictResponse			clone;
		
		clone = new ProjectConflictResponse();
		clone.setSuccess(getSuccess());
		clone.setErrorMessage(getErrorMessage());
		// Entries are cloned one by one, so the copy's list shares no ProjectName objects with
		// this one.
		for (ProjectName obj : m_projectName) {
			clone.m_projectName.add(obj.clone());
		}
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("Success", m_success)
				.append("ErrorMessage", m_errorMessage)
				.append("ProjectName", getProjectName())
				.toString()
				);
	}
}
