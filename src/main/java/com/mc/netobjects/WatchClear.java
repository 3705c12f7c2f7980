/*
 * Asks to clear watches, either all of them through the ClearAll flag or those listed as WatchID
 * children. convertFromNetMessage reads the flag and builds one WatchID per incoming WatchID
 * object through growWatchID. convertToNetMessage writes the flag and lets each WatchID write
 * itself, reusing its bound net object once and growing new ones after that.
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

@XmlRootElement(name = "WatchClear")
public class WatchClear extends NetMessageProxy<WatchClear>
{
	public final static String MESSAGE_TYPE = "WatchClear";
	
	/**
	 * Defaults to true, so a new instance exports ClearAll as true unless setClearAll(false) is
	 * called.
	 */
	boolean         m_clearAll = true;
	List<WatchID> m_watchID  = Collections.synchronizedList(new LinkedList<WatchID>());
	
	public WatchClear()
	{
	}

	public WatchClear(NetSession parentSession)
	{
		super(parentSession);
	}

	public static WatchClear factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchClear.class);
	}

	@XmlElement(name = "ClearAll")
	public boolean getClearAll()
	{
		return m_clearAll;
	}

	public void setClearAll(boolean newValue)
	{
		m_clearAll = newValue;
	}

	public WatchID growWatchID()
	{
		// With a non-null m_netMessage the WatchID constructor grows a WatchID object on that
		// message at once; with null the child stays unbound until its first export.
		WatchID newObj = new WatchID(m_netMessage);
		m_watchID.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "WatchIDs")
	@XmlElement(name = "WatchID")
	public WatchID[] getWatchID()
	{
		return m_watchID.toArray(new WatchID[0]);
	}

	public void setWatchID(WatchID[] netObjs)
	{
		m_watchID = Collections.synchronizedList(new LinkedList<WatchID>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_clearAll = importObj.getBool("ClearAll");

		// fromNetObject then rebinds each new child to its incoming object, replacing the one
		// growWatchID grew.
		NetObject[] netWatchID = importObj.getObjects("WatchID");
		for (int iWatchID = 0; iWatchID < netWatchID.length; ++iWatchID)
		{
			WatchID newObj = growWatchID();
			newObj.fromNetObject(netWatchID[iWatchID]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("ClearAll", m_clearAll);

		for (WatchID obj : m_watchID)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	public WatchClear clone()
	{
		WatchClear clone = new WatchClear();
		clone.setClearAll(getClearAll());
		for (WatchID obj : m_watchID)
		{
			clone.m_watchID.add(obj.clone());
		}
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.append("ClearAll", m_clearAll)
				.append("WatchID", getWatchID())
				.toString();
	}
}
