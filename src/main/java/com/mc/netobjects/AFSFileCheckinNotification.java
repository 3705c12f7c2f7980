/*
 * Message proxy that carries a project ID, a server session ID, a notification version and an
 * ordered list of AFSFileData entries. factory builds an instance from an incoming NetMessage.
 * convertFromNetMessage reads the scalar fields and appends one entry for each wire object, and
 * convertToNetMessage writes them back. Entries are created through growAFSFileData, which hands
 * each one the proxy's m_netMessage. JAXB reads and rebuilds the list through the array getter and
 * setter.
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

@XmlRootElement(name = "AFSFileCheckinNotification")
public class AFSFileCheckinNotification extends NetMessageProxy<AFSFileCheckinNotification> {
    /**
     * Type name returned by getMessageType; factory passes the same literal string.
     */
    public static final String MESSAGE_TYPE = "AFSFileCheckinNotification";
    int m_projectID = 0;
    String m_serverSessionID = null;
    int m_serverNotificationVersion = 0;
    /**
     * The field initializer and the setter both build a synchronized LinkedList, which keeps
     * entries in insertion order.
     */
    List<AFSFileData> m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>());

    public AFSFileCheckinNotification() { }
    public AFSFileCheckinNotification(NetSession session) { super(session); }

    public static AFSFileCheckinNotification factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, "AFSFileCheckinNotification", AFSFileCheckinNotification.class);
    }

    @XmlElement(name = "ProjectID")
    public int getProjectID() { return m_projectID; }
    public void setProjectID(int newValue) { m_projectID = newValue; }

    @XmlElement(name = "ServerSessionID")
    public String getServerSessionID() { return m_serverSessionID; }
    public void setServerSessionID(String newValue) { m_serverSessionID = newValue; }

    @XmlElement(name = "ServerNotificationVersion")
    public int getServerNotificationVersion() { return m_serverNotificationVersion; }
    public void setServerNotificationVersion(int newValue) { m_serverNotificationVersion = newValue; }

    /**
     * Gives the new entry the proxy's m_netMessage and appends it, so it is exported along with
     * the others.
     */
    public AFSFileData growAFSFileData() {
        AFSFileData newObj = new AFSFileData(m_netMessage);
        m_afsFileData.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "AFSFileDatas")
    @XmlElement(name = "AFSFileData")
    public AFSFileData[] getAFSFileData() { return m_afsFileData.toArray(new AFSFileData[0]); }
    /**
     * The array's elements are copied into a new list, so later writes to the array don't reach
     * this proxy; a null array makes Arrays.asList throw NullPointerException.
     */
    public void setAFSFileData(AFSFileData[] netObjs) {
        m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>(Arrays.asList(netObjs))); 
    }

    @Override    protected String getMessageType() { return MESSAGE_TYPE; }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_projectID = importObj.getInt("ProjectID");
        m_serverSessionID = importObj.getString("ServerSessionID");
        m_serverNotificationVersion = importObj.getInt("ServerNotificationVersion");

        { // directly contained
            // Entries are appended and the ones already present stay. For example, importing a
            // message with 3 AFSFileData objects into a proxy that already holds 2 entries leaves
            // 5.
            NetObject[] netAFSFileData = importObj.getObjects("AFSFileData");
            for (int iAFSFileData=0; iAFSFileData<netAFSFileData.length; iAFSFileData++) {
                AFSFileData newObj = growAFSFileData();
                newObj.fromNetObject(netAFSFileData[iAFSFileData]);
            }
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ProjectID", m_projectID);
        exportObj.putString("ServerSessionID", m_serverSessionID);
        exportObj.putInt("ServerNotificationVersion", m_serverNotificationVersion);

        { // directly contained
            // Entries are written through m_netMessage, the proxy's own message, not through the
            // exportObj argument.
            for (AFSFileData obj : m_afsFileData)
                obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AFSFileCheckinNotification clone() {
        AFSFileCheckinNotification clone = new AFSFileCheckinNotification();
        clone.setProjectID(getProjectID());
        clone.setServerSessionID(getServerSessionID());
        clone.setServerNotificationVersion(getServerNotificationVersion());
        { // directly contained
            // Each entry is copied with its own clone, so the copy shares no entry objects with
            // this proxy. The copy comes from the no-argument constructor and has no session.
            for (AFSFileData obj : m_afsFileData)
                clone.m_afsFileData.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("ServerSessionID", m_serverSessionID)
            .append("ServerNotificationVersion", m_serverNotificationVersion)
            .append("AFSFileData", getAFSFileData())
        .toString();
    }
}
