/*
 * Represents the AFSFileCheckoutUpdate message: a project ID, a MuserID and a list of AFSFileData
 * entries. Reading from a NetMessage goes through convertFromNetMessage, which appends one
 * AFSFileData per stored object. convertToNetMessage writes the two IDs and asks each entry to
 * write itself. JAXB names on the getters let the same data be marshalled as XML, with the entries
 * under AFSFileDatas.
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

@XmlRootElement(name = "AFSFileCheckoutUpdate")
public class AFSFileCheckoutUpdate extends NetMessageProxy<AFSFileCheckoutUpdate>
{
    public AFSFileCheckoutUpdate()
    {
        super();
    }

    public AFSFileCheckoutUpdate(NetSession parentSession)
    {
        super(parentSession);
    }

    /**
     * Constant behind both getMessageType and factory, keeping the type name consistent for this
     * class.
     */
    public static final String MESSAGE_TYPE = "AFSFileCheckoutUpdate";

    public static AFSFileCheckoutUpdate factory(NetMessage incomingMessage)
    {
        // The base factory builds an instance of the class passed in along
        // with MESSAGE_TYPE.
        return factory(incomingMessage, AFSFileCheckoutUpdate.MESSAGE_TYPE, AFSFileCheckoutUpdate.class);

    }

    int m_projectID = 0;

    int m_muserID = 0;

    /**
     * Synchronized LinkedList of file data entries. growAFSFileData and import add to it, and
     * setAFSFileData replaces it.
     */
    List<AFSFileData> m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>());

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
     * Returns the new entry already bound to the inherited m_netMessage and already in the list,
     * so the caller only fills its fields.
     */
    public AFSFileData growAFSFileData()
    {
        AFSFileData newObj = new AFSFileData(this.m_netMessage);
        this.m_afsFileData.add(newObj);
        return (newObj);
    }

    @XmlElementWrapper(name = "AFSFileDatas")
    @XmlElement(name = "AFSFileData")
    public AFSFileData[] getAFSFileData()
    {
        // Gives a new array on each call, so changes to it do not reach the list; with no entries
        // it is empty.
        return (this.m_afsFileData.toArray(new AFSFileData[0]));
    }

    public void setAFSFileData(AFSFileData[] netObjs)
    {
        // Entries from the array are shared, not cloned. A null array throws NullPointerException
        // from Arrays.asList.
        this.m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return (AFSFileCheckoutUpdate.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Only the two IDs are overwritten, and incoming AFSFileData objects are added after
        // existing entries. For example, one existing entry plus two incoming ones leaves three.
        this.m_projectID = importObj.getInt("ProjectID");
        this.m_muserID = importObj.getInt("MuserID");
        {
            NetObject[] netAFSFileData = importObj.getObjects("AFSFileData");
            for (int iAFSFileData = 0; iAFSFileData < netAFSFileData.length; iAFSFileData++)
            {
                AFSFileData newObj = this.growAFSFileData();
                newObj.fromNetObject(netAFSFileData[iAFSFileData]);
            }
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ProjectID", this.m_projectID);
        exportObj.putInt("MuserID", this.m_muserID);
        // The entries receive the inherited m_netMessage rather than exportObj for their own
        // toNetObject calls.
        for (AFSFileData obj : this.m_afsFileData)
        {
            obj.toNetObject(this.m_netMessage);
        }
    }

    @Override
    public AFSFileCheckoutUpdate clone()
    {
        // The copy has no session, and its entries are independent clones.
        AFSFileCheckoutUpdate clone = new AFSFileCheckoutUpdate();
        clone.setProjectID(this.getProjectID());
        clone.setMuserID(this.getMuserID());
        for (AFSFileData obj : this.m_afsFileData)
        {
            clone.m_afsFileData.add(obj.clone());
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
            .append("AFSFileData", getAFSFileData())
            .toString());
    }

}
