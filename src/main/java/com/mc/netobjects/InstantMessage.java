/*
 * Carries a text message from one party to another, with a numeric ID and a name for both the
 * sender and the recipient. The five values move between fields, a NetMessage and XML under the
 * same five names. convertFromNetMessage replaces all of them, convertToNetMessage writes all of
 * them, and clone copies all of them into a fresh instance with no NetSession. IDs and names are
 * kept independently, so nothing here checks that a name belongs to its ID.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InstantMessage")
public class InstantMessage extends NetMessageProxy<InstantMessage> {
	public static final String MESSAGE_TYPE = "InstantMessage";
	/**
	 * The sender and recipient IDs default to 0 and the three strings to null until they are set
	 * or read.
	 */
	int m_senderID = 0;
	String m_senderName = null;
	int m_recipientID = 0;
	String m_recipientName = null;
	String m_textMessage = null;
	public InstantMessage() {
		super();
	}
	public InstantMessage(NetSession netSession) {
		super(netSession);
	}
	public static InstantMessage factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InstantMessage.class));
	}
	@XmlElement(name="SenderID")
	public int getSenderID() {
		return m_senderID;
	}
	public void setSenderID(int newVal) {
		m_senderID = newVal;
	}
	@XmlElement(name="SenderName")
	public String getSenderName() {
		return m_senderName;
	}
	public void setSenderName(String newVal) {
		m_senderName = newVal;
	}
	@XmlElement(name="RecipientID")
	public int getRecipientID() {
		return m_recipientID;
	}
	public void setRecipientID(int newVal) {
		m_recipientID = newVal;
	}
	@XmlElement(name="RecipientName")
	public String getRecipientName() {
		return m_recipientName;
	}
	public void setRecipientName(String newVal) {
		m_recipientName = newVal;
	}
	@XmlElement(name="TextMessage")
	public String getTextMessage() {
		return m_textMessage;
	}
	public void setTextMessage(String newVal) {
		m_textMessage = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_senderID = netMessage.getInt("SenderID");
		m_senderName = netMessage.getString("SenderName");
		m_recipientID = netMessage.getInt("RecipientID");
		m_recipientName = netMessage.getString("RecipientName");
		m_textMessage = netMessage.getString("TextMessage");
	}

	/**
	 * Writes the IDs with putInt and the names and text with putString; the receiving side must
	 * read each key with the matching getter, as convertFromNetMessage does.
	 */
	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putInt("SenderID", m_senderID);
		netMessage.putString("SenderName", m_senderName);
		netMessage.putInt("RecipientID", m_recipientID);
		netMessage.putString("RecipientName", m_recipientName);
		netMessage.putString("TextMessage", m_textMessage);
	}
		
	public InstantMessage clone() {
		InstantMessage ret = new InstantMessage();
		ret.setSenderID(getSenderID());
		ret.setSenderName(getSenderName());
		ret.setRecipientID(getRecipientID());
		ret.setRecipientName(getRecipientName());
		ret.setTextMessage(getTextMessage());
		return(ret);
	}
	/**
	 * Lists MessageType first, then sender, recipient and text in the order the fields are
	 * declared.
	 */
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("SenderID", m_senderID);
		tsBuilder.append("SenderName", m_senderName);
		tsBuilder.append("RecipientID", m_recipientID);
		tsBuilder.append("RecipientName", m_recipientName);
		tsBuilder.append("TextMessage", m_textMessage);
		return(tsBuilder.toString());
	}
}
