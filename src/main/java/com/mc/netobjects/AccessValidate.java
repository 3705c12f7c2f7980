/*
 * Builds and reads a validation request: a user ID, a customer ID, a session string and a list of
 * ServerToken objects. The scalars map one-to-one to NetMessage keys and JAXB elements. Tokens are
 * read from the incoming message's "ServerToken" objects and created through growServerToken,
 * which ties each new token to the inherited m_netMessage. The token list is a synchronized
 * LinkedList that the setter swaps for a fresh copy, and the getter returns only an array
 * snapshot.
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

@XmlRootElement(name="AccessValidate")
public class AccessValidate extends NetMessageProxy<AccessValidate> {
	public static final String MESSAGE_TYPE = "AccessValidate";

	int m_userID = 0;
	int m_customerID = 0;
	String m_userSession = null;
	/**
	 * Synchronized, so single add and toArray calls are atomic. Insertion order is kept, and it
	 * decides the order in which tokens are exported.
	 */
	List<ServerToken> m_serverToken = Collections.synchronizedList( new LinkedList<ServerToken>() );

	public AccessValidate(){}

	public AccessValidate(NetSession session) {
		super(session);
	}

	public static AccessValidate factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AccessValidate.class);
	}

	@XmlElement(name="UserID")
	public int getUserID() { return m_userID; }
	public void setUserID(int newValue) { m_userID = newValue; }

	@XmlElement(name="CustomerID")
	public int getCustomerID() { return m_customerID; }
	public void setCustomerID(int newValue) { m_customerID = newValue; }

	@XmlElement(name="UserSession")
	public String getUserSession() { return m_userSession; }
	public void setUserSession(String newValue) { m_userSession = newValue; }

	/**
	 * Creates a token bound to the inherited m_netMessage, appends it and returns it so the caller
	 * can fill its fields. Each call adds exactly one entry, so two incoming token objects produce
	 * two entries.
	 */
	public ServerToken growServerToken() {
		ServerToken newObj = new ServerToken(m_netMessage);
		m_serverToken.add(newObj);
		return newObj;
	}

	/**
	 * Marshals as a ServerTokens wrapper with one ServerToken child per entry. The returned array
	 * is a new copy, so writing into it leaves the list unchanged.
	 */
	@XmlElementWrapper(name="ServerTokens")
	@XmlElement(name="ServerToken")
	public ServerToken[] getServerToken() {
		return m_serverToken.toArray(new ServerToken[0]);
	}

	/**
	 * Replaces the whole list with a copy of the array, so later edits to the array do not reach
	 * this object. A null array throws NullPointerException from Arrays.asList, and an empty array
	 * leaves an empty list.
	 */
	public void setServerToken(ServerToken[] netObjs) {
		m_serverToken = Collections.synchronizedList( new LinkedList<ServerToken>(Arrays.asList(netObjs)) );
	}

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_userID = importObj.getInt("UserID");
		m_customerID = importObj.getInt("CustomerID");
		m_userSession = importObj.getString("UserSession");

		NetObject[] netServerToken = importObj.getObjects("ServerToken");
		for( int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++ ) {
			ServerToken newObj = growServerToken();
			newObj.fromNetObject( netServerToken[iServerToken] );
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("UserID", m_userID);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putString("UserSession", m_userSession);

		for( ServerToken obj : m_serverToken ) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public AccessValidate clone() {
		AccessValidate clone = new AccessValidate();
		clone.setUserID(getUserID());
		clone.setCustomerID(getCustomerID());
		clone.setUserSession(getUserSession());

		for( ServerToken obj : m_serverToken ) {
			clone.m_serverToken.add(obj.clone());
		}

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("UserID", m_userID)
			.append("CustomerID", m_customerID)
			.append("UserSession", m_userSession)
			.append("ServerToken", getServerToken());
		return sb.toString();
	}
}
