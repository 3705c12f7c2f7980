/*
 * Holds a list of DeviceUpdate objects as a GlobalDeviceUpdate message. Reading walks the
 * DeviceUpdate objects of a NetMessage, creating each entry through growDeviceUpdate and filling
 * it with fromNetObject; writing has each entry write itself with toNetObject. The XML form wraps
 * the entries in a DeviceUpdates element through the array getter and setter. The list is a
 * synchronized LinkedList, and clone copies each entry with that entry's own clone.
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

@XmlRootElement(name = "GlobalDeviceUpdate")
public class GlobalDeviceUpdate extends NetMessageProxy<GlobalDeviceUpdate>
{
    public static final String MESSAGE_TYPE = "GlobalDeviceUpdate";

    public GlobalDeviceUpdate()
    {
    }

    public GlobalDeviceUpdate(NetSession session)
    {
        super(session);
    }

    public static GlobalDeviceUpdate factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GlobalDeviceUpdate.class);
    }

    /**
     * The synchronized wrapper makes single add and toArray calls atomic; list order is the order
     * in which entries were grown or set.
     */
    List<DeviceUpdate> m_deviceUpdates = Collections.synchronizedList(new LinkedList<DeviceUpdate>());

    /**
     * Each new entry gets this message's m_netMessage, is appended at the end of the list, and is
     * returned for the caller to fill.
     */
    public DeviceUpdate growDeviceUpdate()
    {
        DeviceUpdate newObj = new DeviceUpdate(m_netMessage);
        m_deviceUpdates.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "DeviceUpdates")
    @XmlElement(name = "DeviceUpdate")
    public DeviceUpdate[] getDeviceUpdate()
    {
        // Returns a new array, so changing it does not alter the list, though the DeviceUpdate
        // objects themselves are shared.
        return m_deviceUpdates.toArray(new DeviceUpdate[0]);
    }

    public void setDeviceUpdate(DeviceUpdate[] netObjs)
    {
        // Replaces the whole list; its elements are the same objects as in the array, not copies.
        m_deviceUpdates = Collections.synchronizedList(new LinkedList<DeviceUpdate>(Arrays.asList(netObjs)));
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Entries are appended to whatever the list already holds: two entries already present
        // plus three read gives five.
        NetObject[] netDeviceUpdate = importObj.getObjects("DeviceUpdate");
        for (int iDeviceUpdate = 0; iDeviceUpdate < netDeviceUpdate.length; iDeviceUpdate++)
        {
            DeviceUpdate newObj = growDeviceUpdate();
            newObj.fromNetObject(netDeviceUpdate[iDeviceUpdate]);
        }
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        for (DeviceUpdate obj : m_deviceUpdates)
        {
            // Each entry writes itself into m_netMessage through toNetObject, in list order.
            obj.toNetObject(m_netMessage);
        }
    }

    public GlobalDeviceUpdate clone()
    {
        GlobalDeviceUpdate c = new GlobalDeviceUpdate();
        for (DeviceUpdate p : m_deviceUpdates)
        {
            // Deep copy: each entry is cloned, so changes to the copy's entries leave this
            // message's entries untouched.
            c.m_deviceUpdates.add(p.clone());
        }
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("DeviceUpdate", getDeviceUpdate())
                                        .toString();
    }
}
