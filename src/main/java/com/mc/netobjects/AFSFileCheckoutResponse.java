/*
 * Models the AFSFileCheckoutResponse message, which reports whether a checkout was granted, an
 * optional failure reason, the project ID and a list of AFSFileCheckedOut entries.
 * convertFromNetMessage reads these from a NetMessage, including the flag through getBool, and
 * convertToNetMessage writes them back with the matching put calls, handing each entry to
 * toNetObject. The JAXB getters expose the same data as XML, wrapping the entries in
 * AFSFileCheckedOuts. clone builds a detached deep copy, and toString prints every field along
 * with the message type.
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

@XmlRootElement(name = "AFSFileCheckoutResponse")
public class AFSFileCheckoutResponse extends NetMessageProxy<AFSFileCheckoutResponse>
{
    public AFSFileCheckoutResponse()
    {
        super();
    }

    public AFSFileCheckoutResponse(NetSession parentSession)
    {
        super(parentSession);
    }

    /**
     * Type name used by getMessageType and by factory to build this class from an incoming
     * message.
     */
    public static final String MESSAGE_TYPE = "AFSFileCheckoutResponse";

    public static AFSFileCheckoutResponse factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, AFSFileCheckoutResponse.MESSAGE_TYPE, AFSFileCheckoutResponse.class);

    }

    int m_projectID = 0;

    /**
     * Defaults to false, so a response built but never set or imported reads as not granted.
     */
    boolean m_isCheckoutGranted = false;

    /**
     * Stored under the key and XML element CheckoutFailureReason, not under this field's name. It
     * stays null unless set or imported.
     */
    String m_failureReason = null;

    /**
     * Holds the checked-out entries in a synchronized LinkedList. setAFSFileCheckedOut replaces
     * this reference instead of clearing it.
     */
    List<AFSFileCheckedOut> m_afsFileCheckedOut = Collections.synchronizedList(new LinkedList<AFSFileCheckedOut>());

    @XmlElement(name = "ProjectID")
    public int getProjectID()
    {
        return this.m_projectID;
    }

    public void setProjectID(int newValue)
    {
        this.m_projectID = newValue;
    }

    @XmlElement(name = "IsCheckoutGranted")
    public boolean getIsCheckoutGranted()
    {
        return this.m_isCheckoutGranted;
    }

    public void setIsCheckoutGranted(boolean newValue)
    {
        this.m_isCheckoutGranted = newValue;
    }

    @XmlElement(name = "CheckoutFailureReason")
    public String getCheckoutFailureReason()
    {
        return this.m_failureReason;
    }

    public void setCheckoutFailureReason(String newValue)
    {
        this.m_failureReason = newValue;
    }

    /**
     * Creates an entry tied to the inherited m_netMessage and appends it before returning it,
     * which is how the import loop both builds and stores each entry.
     */
    public AFSFileCheckedOut growAFSFileCheckedOut()
    {
        AFSFileCheckedOut newObj = new AFSFileCheckedOut(this.m_netMessage);
        this.m_afsFileCheckedOut.add(newObj);
        return (newObj);
    }

    @XmlElementWrapper(name = "AFSFileCheckedOuts")
    @XmlElement(name = "AFSFileCheckedOut")
    public AFSFileCheckedOut[] getAFSFileCheckedOut()
    {
        // Snapshot copy: an empty list yields a zero-length array, and the entries themselves are
        // shared.
        return (this.m_afsFileCheckedOut.toArray(new AFSFileCheckedOut[0]));
    }

    public void setAFSFileCheckedOut(AFSFileCheckedOut[] netObjs)
    {
        // Copies the array into a new synchronized list, sharing its entries. Passing null throws
        // NullPointerException inside Arrays.asList.
        this.m_afsFileCheckedOut = Collections.synchronizedList(new LinkedList<AFSFileCheckedOut>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return (AFSFileCheckoutResponse.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        this.m_projectID = importObj.getInt("ProjectID");
        // The flag travels as a boolean through getBool and putBool, matching the key
        // IsCheckoutGranted on both sides.
        this.m_isCheckoutGranted = importObj.getBool("IsCheckoutGranted");
        this.m_failureReason = importObj.getString("CheckoutFailureReason");
        {
            // Entries are appended after any already present, so importing into a filled instance
            // keeps the old ones too.
            NetObject[] netAFSFileCheckedOut = importObj.getObjects("AFSFileCheckedOut");
            for (int iAFSFileCheckedOut = 0; iAFSFileCheckedOut < netAFSFileCheckedOut.length; iAFSFileCheckedOut++)
            {
                AFSFileCheckedOut newObj = this.growAFSFileCheckedOut();
                newObj.fromNetObject(netAFSFileCheckedOut[iAFSFileCheckedOut]);
            }
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ProjectID", this.m_projectID);
        exportObj.putBool("IsCheckoutGranted", this.m_isCheckoutGranted);
        exportObj.putString("CheckoutFailureReason", this.m_failureReason);
        // Each entry writes itself using the inherited m_netMessage, while the scalars go into
        // exportObj.
        for (AFSFileCheckedOut obj : this.m_afsFileCheckedOut)
        {
            obj.toNetObject(this.m_netMessage);
        }
    }

    @Override
    public AFSFileCheckoutResponse clone()
    {
        // The no-arg constructor gives a copy with no session, and each entry is cloned so the two
        // lists do not share objects.
        AFSFileCheckoutResponse clone = new AFSFileCheckoutResponse();
        clone.setProjectID(this.getProjectID());
        clone.setIsCheckoutGranted(this.getIsCheckoutGranted());
        clone.setCheckoutFailureReason(this.getCheckoutFailureReason());
        for (AFSFileCheckedOut obj : this.m_afsFileCheckedOut)
        {
            clone.m_afsFileCheckedOut.add(obj.clone());
        }
        return (clone);
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("IsCheckoutGranted", m_isCheckoutGranted)
            .append("CheckoutFailureReason", m_failureReason)
            .append("AFSFileCheckedOut", getAFSFileCheckedOut())
            .toString());
    }

}
