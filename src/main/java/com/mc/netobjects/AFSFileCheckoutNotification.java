/*
 * Carries the AFSFileCheckoutNotification message: a project ID, a server session ID string, a
 * notification version, another user's ID and a list of AFSFileCheckout entries.
 * convertFromNetMessage reads these from an incoming NetMessage, and convertToNetMessage writes
 * the scalars back under the same keys while each entry writes itself through toNetObject. JAXB
 * annotations on the getters give the same fields an XML form, with the entries wrapped in an
 * AFSFileCheckouts element. The entry list is a synchronized LinkedList, fed by
 * growAFSFileCheckout, setAFSFileCheckout and the import loop.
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

@XmlRootElement(name = "AFSFileCheckoutNotification")
public class AFSFileCheckoutNotification extends NetMessageProxy<AFSFileCheckoutNotification>
{
    public AFSFileCheckoutNotification()
    {
        super();
    }

    public AFSFileCheckoutNotification(NetSession parentSession)
    {
        super(parentSession);
    }

    /**
     * Type name returned by getMessageType and passed to the base factory, so both must use this
     * one constant.
     */
    public static final String MESSAGE_TYPE = "AFSFileCheckoutNotification";

    public static AFSFileCheckoutNotification factory(NetMessage incomingMessage)
    {
        // The base factory builds an instance of the class passed in along
        // with MESSAGE_TYPE.
        return factory(incomingMessage, AFSFileCheckoutNotification.MESSAGE_TYPE, AFSFileCheckoutNotification.class);

    }

    int m_projectID = 0;

    /**
     * Stays null until set or imported, and convertToNetMessage passes it to putString as it is.
     */
    String m_serverSessionID = null;

    int m_serverNotificationVersion = 0;

    int m_otherMuserID = 0;

    /**
     * setAFSFileCheckout swaps in a new list rather than clearing this one, so anyone holding the
     * old list keeps seeing the old entries.
     */
    List<AFSFileCheckout> m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>());

    @XmlElement(name = "ProjectID")
    public int getProjectID()
    {
        return this.m_projectID;
    }

    public void setProjectID(int newValue)
    {
        this.m_projectID = newValue;
    }

    @XmlElement(name = "ServerSessionID")
    public String getServerSessionID()
    {
        return this.m_serverSessionID;
    }

    public void setServerSessionID(String newValue)
    {
        this.m_serverSessionID = newValue;
    }

    @XmlElement(name = "ServerNotificationVersion")
    public int getServerNotificationVersion()
    {
        return this.m_serverNotificationVersion;
    }

    public void setServerNotificationVersion(int newValue)
    {
        this.m_serverNotificationVersion = newValue;
    }

    @XmlElement(name = "OtherMuserID")
    public int getOtherMuserID()
    {
        return this.m_otherMuserID;
    }

    public void setOtherMuserID(int newValue)
    {
        this.m_otherMuserID = newValue;
    }

    /**
     * Builds an entry tied to the inherited m_netMessage, appends it, and returns it for the
     * caller to fill. The import loop relies on this to create and register each entry in one
     * step.
     */
    public AFSFileCheckout growAFSFileCheckout()
    {
        AFSFileCheckout newObj = new AFSFileCheckout(this.m_netMessage);
        this.m_afsFileCheckout.add(newObj);
        return (newObj);
    }

    @XmlElementWrapper(name = "AFSFileCheckouts")
    @XmlElement(name = "AFSFileCheckout")
    public AFSFileCheckout[] getAFSFileCheckout()
    {
        // Returns a snapshot array, so resizing or reordering it leaves the list alone, but the
        // entry objects are shared. An empty list gives a zero-length array.
        return (this.m_afsFileCheckout.toArray(new AFSFileCheckout[0]));
    }

    public void setAFSFileCheckout(AFSFileCheckout[] netObjs)
    {
        // Copies the array's slots into a fresh synchronized list without cloning the entries. A
        // null array makes Arrays.asList throw NullPointerException.
        this.m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return (AFSFileCheckoutNotification.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Import does not reset earlier state. Scalars are overwritten, but entries are appended:
        // an instance holding two entries that imports three ends with five.
        this.m_projectID = importObj.getInt("ProjectID");
        this.m_serverSessionID = importObj.getString("ServerSessionID");
        this.m_serverNotificationVersion = importObj.getInt("ServerNotificationVersion");
        this.m_otherMuserID = importObj.getInt("OtherMuserID");
        {
            // Each NetObject stored under AFSFileCheckout becomes one entry, in the order
            // getObjects returns them.
            NetObject[] netAFSFileCheckout = importObj.getObjects("AFSFileCheckout");
            for (int iAFSFileCheckout = 0; iAFSFileCheckout < netAFSFileCheckout.length; iAFSFileCheckout++)
            {
                AFSFileCheckout newObj = this.growAFSFileCheckout();
                newObj.fromNetObject(netAFSFileCheckout[iAFSFileCheckout]);
            }
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ProjectID", this.m_projectID);
        exportObj.putString("ServerSessionID", this.m_serverSessionID);
        exportObj.putInt("ServerNotificationVersion", this.m_serverNotificationVersion);
        exportObj.putInt("OtherMuserID", this.m_otherMuserID);
        // Scalars go to exportObj, but each entry is handed the inherited m_netMessage for its own
        // toNetObject call.
        for (AFSFileCheckout obj : this.m_afsFileCheckout)
        {
            obj.toNetObject(this.m_netMessage);
        }
    }

    @Override
    public AFSFileCheckoutNotification clone()
    {
        // The no-arg constructor leaves the copy tied to no session. Each entry is deep-copied
        // through its own clone().
        AFSFileCheckoutNotification clone = new AFSFileCheckoutNotification();
        clone.setProjectID(this.getProjectID());
        clone.setServerSessionID(this.getServerSessionID());
        clone.setServerNotificationVersion(this.getServerNotificationVersion());
        clone.setOtherMuserID(this.getOtherMuserID());
        for (AFSFileCheckout obj : this.m_afsFileCheckout)
        {
            clone.m_afsFileCheckout.add(obj.clone());
        }
        return (clone);
    }

    @Override
    public String toString()
    {
        // The entry list is printed from a getAFSFileCheckout snapshot, which ToStringBuilder
        // renders element by element.
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("ServerSessionID", m_serverSessionID)
            .append("ServerNotificationVersion", m_serverNotificationVersion)
            .append("OtherMuserID", m_otherMuserID)
            .append("AFSFileCheckout", getAFSFileCheckout())
            .toString());
    }

}
