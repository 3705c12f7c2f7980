/*
 * Message proxy for a ProjectConflictRequest that holds the ProjectName entries to ask about, in
 * order. growProjectName creates each entry against the proxy's m_netMessage and appends it.
 * convertFromNetMessage rebuilds the entries from the "ProjectName" objects of a received message.
 * convertToNetMessage has each entry write itself back in list order, and clone copies the entries
 * deeply.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Asks which of the listed projects are in conflict, answered by ProjectConflictResponse.
 */
@XmlRootElement(name="ProjectConflictRequest")
public class ProjectConflictRequest extends NetMessageProxy<ProjectConflictRequest> {
	public static final String MESSAGE_TYPE = "ProjectConflictRequest";

	/**
	 * A synchronized LinkedList: each add and each toArray is atomic on its own. Its order is the
	 * order the names go out in.
	 */
	List<ProjectName>		m_projectName	= Collections.synchronizedList(new LinkedList<ProjectName>());

	public ProjectConflictRequest() {
	}

	public ProjectName growProjectName() {
		// The entry is created against m_netMessage, which is inherited from NetMessageProxy, and
		// then appended, so list order follows the order of calls.
		ProjectName newObj = new ProjectName(m_netMessage);
		m_projectName.add(newObj);
		return(newObj);
	}
	@XmlElementWrapper(name="ProjectNames")
	@XmlElement(name="ProjectName")
	public ProjectName[] getProjectName() {
		// Returns a snapshot array; later growProjectName calls do not change an array already
		// returned.
		return(m_projectName.toArray(new ProjectName[0]));
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Entries are appended after any already in the list, so a second call on the same proxy
		// adds the names a second time.
		NetObject[] netProjectName = importObj.getObjects("ProjectName");
		for (int iProjectName = 0; iProjectName < netProjectName.length; iProjectName++) {
			ProjectName newObj = growProjectName();
			newObj.fromNetObject(netProjectName[iProjectName]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		for (ProjectName obj : m_projectName) {
			// Every entry writes itself into m_netMessage, one after another in list order.
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public ProjectConflictRequest clone() {
		ProjectConflictRequest clone = new ProjectConflictRequest();
		for (ProjectName obj : m_projectName) {
			// Each entry is copied with ProjectName.clone, so the clone shares no ProjectName with
			// this request.
			clone.m_projectName.add(obj.clone());
		}
		return(clone);
	}

	@Override
	public String toString() {
		// Lists the message type and each project name, using the array form from getProjectName.
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ProjectName", getProjectName())
				.toString()
				);
	}
}
