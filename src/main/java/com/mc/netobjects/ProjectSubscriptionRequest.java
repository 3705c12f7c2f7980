/*
 * Carries a ProjectSubscriptionRequest made of a share code string and a long version. factory
 * builds it from an incoming NetMessage. convertFromNetMessage and convertToNetMessage move both
 * fields under the ShareCode and Version keys, which also name the XML elements and the toString
 * labels. clone copies both fields into a new instance without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ProjectSubscriptionRequest")
public class ProjectSubscriptionRequest extends NetMessageProxy<ProjectSubscriptionRequest> {
	public static final String MESSAGE_TYPE = "ProjectSubscriptionRequest";

	/**
	 * Null until it is set or imported; it is written to the message as it stands.
	 */
	String			m_shareCode	= null;
	/**
	 * Moved with getLong and putLong, so values outside the int range keep their full width.
	 */
	long			m_version	= 0;
	
	public ProjectSubscriptionRequest() {
	}

	/**
	 * Ties the message to a session; JAXB and clone use the no-arg form instead.
	 */
	public ProjectSubscriptionRequest(NetSession session) {
		super(session);
	}

	public static ProjectSubscriptionRequest factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProjectSubscriptionRequest.class));
	}
	
	@XmlElement(name="ShareCode")
	public String getShareCode() {
		return(m_shareCode);
	}
	public void setShareCode(String newValue) {
		m_shareCode = newValue;
	}

	@XmlElement(name="Version")
	public long getVersion() {
		return(m_version);
	}
	public void setVersion(long newValue) {
		m_version = newValue;
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_shareCode = importObj.getString("ShareCode");
		m_version = importObj.getLong("Version");
		}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("ShareCode", m_shareCode);
		exportObj.putLong("Version", m_version);
		}

	@Override
	public ProjectSubscriptionRequest clone() {
		ProjectSubscriptionRequest			clone;
		
		clone = new ProjectSubscriptionRequest();
		clone.setShareCode(getShareCode());
		clone.setVersion(getVersion());
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ShareCode", m_shareCode)
				.append("Version", m_version)
				.toString()
				);
	}
}
