/*
 * Wraps a publish notification for a project: its ID and name, the publish name, a cleanup flag, a
 * publish timestamp, a status code and an ordered list of DeviceMCDs children. The message
 * converts to and from a NetMessage and binds to XML through the getter annotations.
 * convertFromNetMessage reads each key and grows one child per nested object. convertToNetMessage
 * writes the same keys and lets each child write itself. All the list methods share one
 * synchronized LinkedList.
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

//-------------------------------------------------------------------------------------------------
@XmlRootElement(name = "AFSProjectPublishNotification")
public class AFSProjectPublishNotification extends NetMessageProxy<AFSProjectPublishNotification>
{
    /**
     * getMessageType returns this key, and factory passes it to the inherited factory; it matches
     * the XmlRootElement name.
     */
    public static final String MESSAGE_TYPE = "AFSProjectPublishNotification";

    /**
     * Unset fields export and clone as their defaults of 0, null or false.
     */
    int m_projectID = 0;
    String m_projectName = null;
    String m_publishName = null;
    boolean m_isCleanup = false;
    long m_publishTimestamp = 0;
    /**
     * This field is exposed as the Status property and sent under the key Status; the field name
     * is not used on the wire.
     */
    int m_downloadStatus = 0;
    /**
     * Holds the children in insertion order; the wrapper synchronizes single calls such as add and
     * toArray.
     */
    List<DeviceMCDs> m_deviceMCDs = Collections.synchronizedList(new LinkedList<DeviceMCDs>());

    public AFSProjectPublishNotification()
    {
        super();
    }

    public AFSProjectPublishNotification(NetSession session)
    {
        super(session);
    }

    public static AFSProjectPublishNotification factory(NetMessage incomingMessage)
    {
        // Hands this type's key and class token to the inherited generic factory, so the result
        // comes back typed as AFSProjectPublishNotification.
        return factory(incomingMessage, MESSAGE_TYPE, AFSProjectPublishNotification.class);
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="ProjectID")
    public int getProjectID()
    {
        return m_projectID;
    }

    public void setProjectID(int newValue)
    {
        m_projectID = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="ProjectName")
    public String getProjectName()
    {
        return m_projectName;
    }

    public void setProjectName(String newValue)
    {
        m_projectName = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="PublishName")
    public String getPublishName()
    {
        return m_publishName;
    }

    public void setPublishName(String newValue)
    {
        m_publishName = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="IsCleanup")
    public boolean getIsCleanup()
    {
        return m_isCleanup;
    }

    public void setIsCleanup(boolean newValue)
    {
        m_isCleanup = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="PublishTimestamp")
    public long getPublishTimestamp()
    {
        return m_publishTimestamp;
    }

    public void setPublishTimestamp(long newValue)
    {
        m_publishTimestamp = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="Status")
    public int getStatus()
    {
        return m_downloadStatus;
    }

    public void setStatus(int newValue)
    {
        m_downloadStatus = newValue;
    }

    //---------------------------------------------------------------------------------------------
    public DeviceMCDs growDeviceMCDs()
    {
        // The child is bound to the inherited m_netMessage, appended last and returned for
        // filling.
        final DeviceMCDs newObj = new DeviceMCDs(m_netMessage);
        m_deviceMCDs.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name="DeviceMCDss")
    @XmlElement(name="DeviceMCDs")
    public DeviceMCDs[] getDeviceMCDs()
    {
        // Returns an array copy, zero-length when the list is empty.
        return m_deviceMCDs.toArray(new DeviceMCDs[0]);
    }

    public void setDeviceMCDs(DeviceMCDs[] netObjs)
    {
        // Copies the array into a new LinkedList, so later array edits do not apply; a null array
        // throws NullPointerException.
        m_deviceMCDs = Collections.synchronizedList(new LinkedList<DeviceMCDs>(Arrays.asList(netObjs)));
    }

    //---------------------------------------------------------------------------------------------
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // These keys mirror convertToNetMessage; PublishTimestamp uses getLong, and Status fills
        // m_downloadStatus.
        m_projectID = importObj.getInt("ProjectID");
        m_projectName = importObj.getString("ProjectName");
        m_publishName = importObj.getString("PublishName");
        m_isCleanup = importObj.getBool("IsCleanup");
        m_publishTimestamp = importObj.getLong("PublishTimestamp");
        m_downloadStatus = importObj.getInt("Status");

        // Nested objects are appended after any entries already present, one child each, in
        // message order.
        final NetObject[] netDeviceMCDs = importObj.getObjects("DeviceMCDs");
        for (int iDeviceMCDs = 0; iDeviceMCDs < netDeviceMCDs.length; iDeviceMCDs++)
        {
            final DeviceMCDs newObj = growDeviceMCDs();
            newObj.fromNetObject(netDeviceMCDs[iDeviceMCDs]);
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ProjectID", m_projectID);
        exportObj.putString("ProjectName", m_projectName);
        exportObj.putString("PublishName", m_publishName);
        exportObj.putBool("IsCleanup", m_isCleanup);
        exportObj.putLong("PublishTimestamp", m_publishTimestamp);
        exportObj.putInt("Status", m_downloadStatus);

        // Children are written after the scalars, each through its own toNetObject, in list order.
        for (DeviceMCDs obj : m_deviceMCDs)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AFSProjectPublishNotification clone()
    {
        // The copy comes from the no-argument constructor and so has no session; the scalars are
        // copied through the accessors, with setStatus carrying the status code.
        AFSProjectPublishNotification clone = new AFSProjectPublishNotification();
        clone.setProjectID(getProjectID());
        clone.setProjectName(getProjectName());
        clone.setPublishName(getPublishName());
        clone.setIsCleanup(getIsCleanup());
        clone.setPublishTimestamp(getPublishTimestamp());
        clone.setStatus(getStatus());

        for (DeviceMCDs obj : m_deviceMCDs)
        {
            // Each child is added as its clone() result, not as the shared reference.
            clone.m_deviceMCDs.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        // Children are passed as the array snapshot so that their elements print.
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("ProjectName", m_projectName)
            .append("PublishName", m_publishName)
            .append("IsCleanup", m_isCleanup)
            .append("PublishTimestamp", m_publishTimestamp)
            .append("Status", m_downloadStatus)
            .append("DeviceMCDs", getDeviceMCDs())
            .toString();
    }
}
