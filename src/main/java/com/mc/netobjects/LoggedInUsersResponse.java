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
 * Reply listing logged-in users as UserInfo child objects. It has no scalar fields of its own.
 */
@XmlRootElement(name="LoggedInUsersResponse")
public class LoggedInUsersResponse extends NetMessageProxy<LoggedInUsersResponse>
{
	/** Message type for this message */
	public static final String MESSAGE_TYPE = "LoggedInUsersResponse";
	
	/** Logged in user list */
	List<UserInfo> m_loggedInUsers;

	/** Zero-value constructor */
	public LoggedInUsersResponse()
	{
		super();
		
		// Synchronized so users can be added and read as an array from different threads. The list
		// starts empty and is never null.
		m_loggedInUsers = Collections.synchronizedList(new LinkedList<UserInfo>());
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * 
	 * @param session (NetSession) Associated NetSession
	 */
	public LoggedInUsersResponse(NetSession session)
	{
		super(session);
		
		m_loggedInUsers = Collections.synchronizedList(new LinkedList<UserInfo>());
	}

	/**
	 * Creates and initializes a proxy object wrapping an incoming message.
	 * 
	 * @param incomingMessage (NetMessage) The incoming message
	 * @return Proxy object wrapping the incoming message
	 */
	static public LoggedInUsersResponse factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,LoggedInUsersResponse.class);
	}

	/**
	 * Creates a new UserInfo object and adds it to this message.
	 * 
	 * @return The new object
	 */
	public UserInfo growUserInfo()
	{
		// The user is constructed against this message's m_netMessage and added to the list, so
		// export and clone include it.
		UserInfo newObj = new UserInfo(m_netMessage);
		m_loggedInUsers.add(newObj);
		return newObj;
	}

	/** UserInfo object sequence */
	@XmlElementWrapper(name="UserInfos")
	@XmlElement(name="UserInfo")
	public UserInfo[] getUserInfo()
	{
		return m_loggedInUsers.toArray(new UserInfo[0]);
	}

	/** UserInfo object sequence */
	public void setUserInfo(UserInfo[] netObjs)
	{
		// Copies the array into a new list, so later writes to the array are not seen here. A null
		// array throws NullPointerException from Arrays.asList.
		m_loggedInUsers = Collections.synchronizedList(new LinkedList<UserInfo>(Arrays.asList(netObjs)));
	}

	/**
	 * Returns the net message type string for this object.
	 * 
	 * @return (String) The message type string
	 */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Imported users are appended after any already in the list. An empty array adds nothing.
		NetObject[] netUserInfo = importObj.getObjects("UserInfo");
		for(int iUserInfo=0; iUserInfo < netUserInfo.length; iUserInfo++)
		{
			UserInfo newObj = growUserInfo();
			newObj.fromNetObject(netUserInfo[iUserInfo]);
		}
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Each user writes itself into m_netMessage.
		for(UserInfo obj: m_loggedInUsers)
			obj.toNetObject(m_netMessage);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LoggedInUsersResponse clone()
	{
		LoggedInUsersResponse clone = new LoggedInUsersResponse();

		// Each user is cloned so the copy shares no UserInfo objects. The copy also has no
		// NetSession.
		for(UserInfo obj: m_loggedInUsers)
			clone.m_loggedInUsers.add(obj.clone());
		
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("UserInfo", getUserInfo())
			.toString();
	}
}
