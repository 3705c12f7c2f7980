/*
 * Wraps a project publish request: the project's ID and name, a publish name, a cleanup flag, an
 * optional client timestamp and an ordered list of DeviceMCDs children. The message converts to
 * and from a NetMessage and binds to XML through the getter annotations. convertFromNetMessage
 * reads the scalars by key and grows one child per nested object. convertToNetMessage writes the
 * same keys and has each child write itself. The synchronized child list is shared by the grow,
 * getter, setter, clone and toString methods.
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
@XmlRootElement(name = "AFSProjectPublish")
public class AFSProjectPublish extends NetMessageProxy<AFSProjectPublish>
{
    /**
     * getMessageType returns this key, and factory hands it to the inherited factory; it matches
     * the XmlRootElement name.
     */
    public static final String MESSAGE_TYPE = "AFSProjectPublish";

    /**
     * Any field never set or imported exports and clones as 0, null or false.
     */
    int m_projectID = 0;
    String m_projectName = null;
    String m_publishName = null;
    boolean m_isCleanup = false;
    /**
     * This flag travels under the key UseClientTimestamp, and m_clientTime under ClientTimestamp,
     * both named after the accessors rather than the fields.
     */
    boolean m_useClientTime = false;
    long m_clientTime = 0;
    /**
     * Holds the children in insertion order; only single calls such as add and toArray are
     * synchronized by the wrapper.
     */
    List<DeviceMCDs> m_deviceMCDs = Collections.synchronizedList(new LinkedList<DeviceMCDs>());

    public AFSProjectPublish()
    {
        super();
    }

    public AFSProjectPublish(NetSession session)
    {
        super(session);
    }

    public static AFSProjectPublish factory(NetMessage incomingMessage)
    {
        // Passes this type's key and class token to the inherited generic factory, so the result
        // is typed as AFSProjectPublish.
        return factory(incomingMessage, MESSAGE_TYPE, AFSProjectPublish.class);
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
    @XmlElement(name="UseClientTimestamp")
    public boolean getUseClientTimestamp()
    {
        return m_useClientTime;
    }

    public void setUseClientTimestamp(boolean newValue)
    {
        m_useClientTime = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="ClientTimestamp")
    public long getClientTimestamp()
    {
        return m_clientTime;
    }

    public void setClientTimestamp(long newValue)
    {
        m_clientTime = newValue;
    }

    //---------------------------------------------------------------------------------------------
    public DeviceMCDs growDeviceMCDs()
    {
        // The new child is bound to the inherited m_netMessage, appended last and returned for the
        // caller to fill.
        final DeviceMCDs newObj = new DeviceMCDs(m_netMessage);
        m_deviceMCDs.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name="DeviceMCDss")
    @XmlElement(name="DeviceMCDs")
    public DeviceMCDs[] getDeviceMCDs()
    {
        // Returns a copy; an empty list gives a zero-length array, never null.
        return m_deviceMCDs.toArray(new DeviceMCDs[0]);
    }

    public void setDeviceMCDs(DeviceMCDs[] netObjs)
    {
        // Copies the array into a new list, so later array edits do not show through; a null array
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
        // These keys must match convertToNetMessage; ClientTimestamp goes through getLong, which
        // keeps its full 64-bit value.
        m_projectID = importObj.getInt("ProjectID");
        m_projectName = importObj.getString("ProjectName");
        m_publishName = importObj.getString("PublishName");
        m_isCleanup = importObj.getBool("IsCleanup");
        m_useClientTime = importObj.getBool("UseClientTimestamp");
        m_clientTime = importObj.getLong("ClientTimestamp");

        // Imported children are appended after any already held; two nested objects add two
        // entries in message order.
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
        exportObj.putBool("UseClientTimestamp", m_useClientTime);
        exportObj.putLong("ClientTimestamp", m_clientTime);

        // Children follow the scalars, each writing itself through toNetObject in list order.
        for (DeviceMCDs obj : m_deviceMCDs)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AFSProjectPublish clone()
    {
        // The no-argument constructor leaves the copy without a session; the scalars are copied
        // through the accessors.
        AFSProjectPublish clone = new AFSProjectPublish();
        clone.setProjectID(getProjectID());
        clone.setProjectName(getProjectName());
        clone.setPublishName(getPublishName());
        clone.setIsCleanup(getIsCleanup());
        clone.setUseClientTimestamp(getUseClientTimestamp());
        clone.setClientTimestamp(getClientTimestamp());

        for (DeviceMCDs obj : m_deviceMCDs)
        {
            // Each entry is added as its own clone() result, not as the same reference.
            clone.m_deviceMCDs.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        // The child list is appended as the array from getDeviceMCDs, so its elements are printed.
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("ProjectName", m_projectName)
            .append("PublishName", m_publishName)
            .append("IsCleanup", m_isCleanup)
            .append("UseClientTimestamp", m_useClientTime)
            .append("ClientTimestamp", m_clientTime)
            .append("DeviceMCDs", getDeviceMCDs())
            .toString();
    }
}
