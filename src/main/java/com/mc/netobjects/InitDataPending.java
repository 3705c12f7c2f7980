/*
 * Reports a backlog count as an InitDataPending message, moving that one int between a field, a
 * NetMessage under the key "BacklogCount" and an XML element of the same name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InitDataPending")
public class InitDataPending extends NetMessageProxy<InitDataPending> {
	public static final String MESSAGE_TYPE = "InitDataPending";
	/**
	 * Starts at 0 until it is set or read from a message.
	 */
	int m_backlogCount = 0;
	public InitDataPending() {
		super();
	}
	public InitDataPending(NetSession netSession) {
		super(netSession);
	}
	public static InitDataPending factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InitDataPending.class));
	}
	@XmlElement(name="BacklogCount")
	public int getBacklogCount() {
		return m_backlogCount;
	}
	public void setBacklogCount(int newVal) {
		m_backlogCount = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_backlogCount = netMessage.getInt("BacklogCount");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putInt("BacklogCount", m_backlogCount);
	}
		
	public InitDataPending clone() {
		InitDataPending ret = new InitDataPending();
		ret.setBacklogCount(getBacklogCount());
		return(ret);
	}
	/**
	 * With a backlog of 5 the default ToStringBuilder style gives text like
	 * InitDataPending@1a2b[MessageType=InitDataPending,BacklogCount=5], where the part after the @
	 * varies per object.
	 */
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("BacklogCount", m_backlogCount);
		return(tsBuilder.toString());
	}
}
