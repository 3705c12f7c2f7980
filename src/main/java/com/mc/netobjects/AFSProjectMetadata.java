/*
 * Wraps a project metadata message: seven scalar fields plus an ordered list of AFSFileMetadata
 * children, which can be converted to and from a NetMessage and bound to XML through the JAXB
 * annotations on the getters. convertFromNetMessage reads each scalar by key and grows one child
 * per nested object. convertToNetMessage writes the same keys back and has each child write
 * itself. The child list is one synchronized LinkedList that the grow, array getter, setter, clone
 * and toString methods all work on.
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
@XmlRootElement(name = "AFSProjectMetadata")
public class AFSProjectMetadata extends NetMessageProxy<AFSProjectMetadata>
{
    /**
     * getMessageType returns this key, and factory passes it to the inherited factory; it also
     * matches the XmlRootElement name.
     */
    public static final String MESSAGE_TYPE = "AFSProjectMetadata";

    /**
     * The scalars start as null, 0 or false, and convertToNetMessage and clone carry those
     * defaults for any field that was never set or imported.
     */
    String m_serverSessionID = null;
    int m_serverNotificationVersion = 0;
    int m_projectID = 0;
    int m_listenerIndex = 0;
    boolean m_isReadOnly = false;
    int m_muserID = 0;
    long m_readOnlyTimestamp = 0;
    /**
     * Holds the children in insertion order. The wrapper synchronizes single calls such as add and
     * toArray, and setAFSFileMetadata swaps in a whole new list object.
     */
    List<AFSFileMetadata> m_afsFileMetadata = Collections.synchronizedList(new LinkedList<AFSFileMetadata>());

    /**
     * clone uses this no-argument form, and JAXB needs it to create instances; it passes no
     * session to the base.
     */
    public AFSProjectMetadata()
    {
        super();
    }

    public AFSProjectMetadata(NetSession session)
    {
        super(session);
    }

    /**
     * Hands this type's key and class token to the inherited generic factory, so the result comes
     * back typed as AFSProjectMetadata.
     */
    public static AFSProjectMetadata factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, MESSAGE_TYPE, AFSProjectMetadata.class);
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="ServerSessionID")
    public String getServerSessionID()
    {
        return m_serverSessionID;
    }

    public void setServerSessionID(String newValue)
    {
        m_serverSessionID = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="ServerNotificationVersion")
    public int getServerNotificationVersion()
    {
        return m_serverNotificationVersion;
    }

    public void setServerNotificationVersion(int newValue)
    {
        m_serverNotificationVersion = newValue;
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
    @XmlElement(name="ListenerIndex")
    public int getListenerIndex()
    {
        return m_listenerIndex;
    }

    public void setListenerIndex(int newValue)
    {
        m_listenerIndex = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="IsReadOnly")
    public boolean getIsReadOnly()
    {
        return m_isReadOnly;
    }

    public void setIsReadOnly(boolean newValue)
    {
        m_isReadOnly = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="MuserID")
    public int getMuserID()
    {
        return m_muserID;
    }

    public void setMuserID(int newValue)
    {
        m_muserID = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="ReadOnlyTimestamp")
    public long getReadOnlyTimestamp()
    {
        return m_readOnlyTimestamp;
    }

    public void setReadOnlyTimestamp(long newValue)
    {
        m_readOnlyTimestamp = newValue;
    }

    //---------------------------------------------------------------------------------------------
    public AFSFileMetadata growAFSFileMetadata()
    {
        // The new child is bound to the inherited m_netMessage, appended at the end and returned
        // for the caller to fill; convertFromNetMessage calls this once per imported object.
        final AFSFileMetadata newObj = new AFSFileMetadata(m_netMessage);
        m_afsFileMetadata.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name="AFSFileMetadatas")
    @XmlElement(name="AFSFileMetadata")
    public AFSFileMetadata[] getAFSFileMetadata()
    {
        // Returns a fresh array copy, so callers and JAXB never hold the live list; an empty list
        // gives an empty array, not null.
        return m_afsFileMetadata.toArray(new AFSFileMetadata[0]);
    }

    public void setAFSFileMetadata(AFSFileMetadata[] netObjs)
    {
        // The array is copied into a new LinkedList, so later edits to the array do not reach the
        // list; a null array throws NullPointerException from Arrays.asList.
        m_afsFileMetadata = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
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
        // These keys must match convertToNetMessage for a round trip to hold; ReadOnlyTimestamp
        // goes through getLong, which keeps all 64 bits.
        m_serverSessionID = importObj.getString("ServerSessionID");
        m_serverNotificationVersion = importObj.getInt("ServerNotificationVersion");
        m_projectID = importObj.getInt("ProjectID");
        m_listenerIndex = importObj.getInt("ListenerIndex");
        m_isReadOnly = importObj.getBool("IsReadOnly");
        m_muserID = importObj.getInt("MuserID");
        m_readOnlyTimestamp = importObj.getLong("ReadOnlyTimestamp");

        // Each nested object becomes a new child appended after any entries already held, so three
        // nested objects add three children in message order.
        final NetObject[] netAFSFileMetadata = importObj.getObjects("AFSFileMetadata");
        for (int iAFSFileMetadata = 0; iAFSFileMetadata < netAFSFileMetadata.length; iAFSFileMetadata++)
        {
            final AFSFileMetadata newObj = growAFSFileMetadata();
            newObj.fromNetObject(netAFSFileMetadata[iAFSFileMetadata]);
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("ServerSessionID", m_serverSessionID);
        exportObj.putInt("ServerNotificationVersion", m_serverNotificationVersion);
        exportObj.putInt("ProjectID", m_projectID);
        exportObj.putInt("ListenerIndex", m_listenerIndex);
        exportObj.putBool("IsReadOnly", m_isReadOnly);
        exportObj.putInt("MuserID", m_muserID);
        exportObj.putLong("ReadOnlyTimestamp", m_readOnlyTimestamp);

        // Children are written after the scalars, each through its own toNetObject, in list order.
        for (AFSFileMetadata obj : m_afsFileMetadata)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AFSProjectMetadata clone()
    {
        // The copy is built with the no-argument constructor, so it has no session; the scalars
        // are copied through the getters and setters.
        AFSProjectMetadata clone = new AFSProjectMetadata();
        clone.setServerSessionID(getServerSessionID());
        clone.setServerNotificationVersion(getServerNotificationVersion());
        clone.setProjectID(getProjectID());
        clone.setListenerIndex(getListenerIndex());
        clone.setIsReadOnly(getIsReadOnly());
        clone.setMuserID(getMuserID());
        clone.setReadOnlyTimestamp(getReadOnlyTimestamp());

        for (AFSFileMetadata obj : m_afsFileMetadata)
        {
            // Each child is added as the result of its own clone() rather than as the same
            // reference.
            clone.m_afsFileMetadata.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        // Children are appended as the array snapshot, and ToStringBuilder prints it element by
        // element.
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ServerSessionID", m_serverSessionID)
            .append("ServerNotificationVersion", m_serverNotificationVersion)
            .append("ProjectID", m_projectID)
            .append("ListenerIndex", m_listenerIndex)
            .append("IsReadOnly", m_isReadOnly)
            .append("MuserID", m_muserID)
            .append("ReadOnlyTimestamp", m_readOnlyTimestamp)
            .append("AFSFileMetadata", getAFSFileMetadata())
            .toString();
    }
}
