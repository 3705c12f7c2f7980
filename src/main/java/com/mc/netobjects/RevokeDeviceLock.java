/*
 * Carries a "RevokeDeviceLock" message: a revoke text, the new owner's user ID and a list of
 * ServerToken entries. convertFromNetMessage reads the scalars, then grows one ServerToken per
 * "ServerToken" object in the message and fills it from that object. convertToNetMessage writes
 * the scalars and has each token write itself into the inherited m_netMessage. Each constructor
 * and setServerToken creates a fresh synchronized LinkedList for the tokens, so the list is never
 * null.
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

@XmlRootElement(name="RevokeDeviceLock")
public class RevokeDeviceLock extends NetMessageProxy<RevokeDeviceLock>
{
	public static final String MESSAGE_TYPE = "RevokeDeviceLock";

	String m_revokeMessage = null;
	int m_newOwnerUserID = 0;
	List<ServerToken> m_serverToken;

	public RevokeDeviceLock()
	{
		super();
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());
	}

	public RevokeDeviceLock(NetSession session)
	{
		super(session);
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());
	}

	public static RevokeDeviceLock factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RevokeDeviceLock.class);
	}

	@XmlElement(name="RevokeMessage")
	public String getRevokeMessage() 
	{
		return m_revokeMessage;
	}

	public void setRevokeMessage(String newValue) 
	{
		m_revokeMessage = newValue;
	}

	@XmlElement(name="NewOwnerUserID")
	public int getNewOwnerUserID() 
	{
		return m_newOwnerUserID;
	}

	public void setNewOwnerUserID(int newValue) 
	{
		m_newOwnerUserID = newValue;
	}

	/**
	 * Passes the inherited m_netMessage to the new token's constructor and appends it, so tokens
	 * keep the order they were grown in.
	 */
	public ServerToken growServerToken() 
	{
		ServerToken newObj = new ServerToken(m_netMessage);
		m_serverToken.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "ServerTokens")
	@XmlElement(name = "ServerToken")
	public ServerToken[] getServerToken() 
	{
		// Returns a snapshot array; replacing its slots leaves the list unchanged.
		return m_serverToken.toArray(new ServerToken[0]);
	}

	public void setServerToken(ServerToken[] netObjs) 
	{
		// Copies the array into a new synchronized list, dropping the previous tokens.
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_revokeMessage = importObj.getString("RevokeMessage");
		m_newOwnerUserID = importObj.getInt("NewOwnerUserID");

		ServerToken newObj;

		NetObject netServerToken[] = importObj.getObjects("ServerToken");

		// Tokens are appended after any already held; a list with 1 token importing a message with
		// 2 ends with 3.
		for (int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++)
		{
			newObj =  growServerToken();
			newObj.fromNetObject(netServerToken[iServerToken]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("RevokeMessage", m_revokeMessage);
		exportObj.putInt("NewOwnerUserID", m_newOwnerUserID);

		// Tokens are written after the scalars, in list order.
		for(ServerToken obj : m_serverToken)
			obj.toNetObject(m_netMessage);
	}

	@Override
	public RevokeDeviceLock clone()
	{
		RevokeDeviceLock clone = new RevokeDeviceLock();
		clone.setRevokeMessage(getRevokeMessage());
		clone.setNewOwnerUserID(getNewOwnerUserID());

		// Each token is copied through its own clone() into the clone's separate list.
		for(ServerToken obj : m_serverToken)
			clone.m_serverToken.add(obj.clone());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("RevokeMessage",m_revokeMessage)
			.append("NewOwnerUserID",m_newOwnerUserID)
			.append("ServerToken",getServerToken())
			.toString();
	}

}
