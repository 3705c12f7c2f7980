/*
 * Wraps the AFSFileCheckoutRequest message: a project ID, a user ID named MuserID and a list of
 * AFSFileCheckout entries. convertFromNetMessage fills the fields and the list from an incoming
 * NetMessage, and convertToNetMessage writes them out under the same keys, each entry serializing
 * itself. The getters carry JAXB names for an XML form, and clone gives a detached copy whose
 * entries are cloned one by one.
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

@XmlRootElement(name = "AFSFileCheckoutRequest")
public class AFSFileCheckoutRequest extends NetMessageProxy<AFSFileCheckoutRequest>
{
    public AFSFileCheckoutRequest()
    {
        super();
    }

    public AFSFileCheckoutRequest(NetSession parentSession)
    {
        super(parentSession);
    }

    /**
     * Shared by getMessageType and factory, so this class's type name lives in one place.
     */
    public static final String MESSAGE_TYPE = "AFSFileCheckoutRequest";

    public static AFSFileCheckoutRequest factory(NetMessage incomingMessage)
    {
        // The base factory builds an instance of the class passed in along
        // with MESSAGE_TYPE.
        return factory(incomingMessage, AFSFileCheckoutRequest.MESSAGE_TYPE, AFSFileCheckoutRequest.class);

    }

    int m_projectID = 0;

    int m_muserID = 0;

    /**
     * Synchronized wrapper around a LinkedList. setAFSFileCheckout replaces the reference, while
     * growAFSFileCheckout and import append to it.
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

    @XmlElement(name = "MuserID")
    public int getMuserID()
    {
        return this.m_muserID;
    }

    public void setMuserID(int newValue)
    {
        this.m_muserID = newValue;
    }

    /**
     * Both callers and convertFromNetMessage use this to create an entry bound to the inherited
     * m_netMessage and register it in the list.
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
        // Zero-length array when there are no entries. Changes to the returned array do not reach
        // the list.
        return (this.m_afsFileCheckout.toArray(new AFSFileCheckout[0]));
    }

    public void setAFSFileCheckout(AFSFileCheckout[] netObjs)
    {
        // Entries are shared with the caller's array, not copied. A null argument throws
        // NullPointerException from Arrays.asList.
        this.m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return (AFSFileCheckoutRequest.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Existing entries are kept, and each imported object is appended after them.
        this.m_projectID = importObj.getInt("ProjectID");
        this.m_muserID = importObj.getInt("MuserID");
        {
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
        exportObj.putInt("MuserID", this.m_muserID);
        // Entries are written through the inherited m_netMessage, not through exportObj.
        for (AFSFileCheckout obj : this.m_afsFileCheckout)
        {
            obj.toNetObject(this.m_netMessage);
        }
    }

    @Override
    public AFSFileCheckoutRequest clone()
    {
        // The copy holds cloned entries, so editing them leaves this request unchanged.
        AFSFileCheckoutRequest clone = new AFSFileCheckoutRequest();
        clone.setProjectID(this.getProjectID());
        clone.setMuserID(this.getMuserID());
        for (AFSFileCheckout obj : this.m_afsFileCheckout)
        {
            clone.m_afsFileCheckout.add(obj.clone());
        }
        return (clone);
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("MuserID", m_muserID)
            .append("AFSFileCheckout", getAFSFileCheckout())
            .toString());
    }

}
