/*
 * Holds a success flag, an error text and an ordered list of FrameID entries, and moves them
 * between this object, a NetMessage and JAXB XML. convertFromNetMessage reads the two fields and
 * rebuilds the frames through growFrameID. convertToNetMessage writes the fields back and asks
 * each frame to export itself. The getters, setters, clone and toString all work on the same
 * synchronized LinkedList of frames.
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

@XmlRootElement(name = "ScrollingImageResponse")
public class ScrollingImageResponse extends NetMessageProxy<ScrollingImageResponse> {
    public final static String MESSAGE_TYPE = "ScrollingImageResponse";
    boolean m_success = false;
    String  m_errorMessage = null;
    /**
     * Insertion order is kept, so frames come back out in the order they were read or grown;
     * setFrameID swaps in a new list object rather than filling this one.
     */
    List<FrameID> m_frameID = Collections.synchronizedList(new LinkedList<FrameID>());
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public ScrollingImageResponse ()
    {
    }
    public ScrollingImageResponse (NetSession session)
    {
        super(session);
    }
    static public ScrollingImageResponse factory (NetMessage incomingMessage)
    {
        // Delegates to NetMessageProxy.factory with this class's MESSAGE_TYPE and class object, as
        // the other proxies here do.
        return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScrollingImageResponse.class));
    }
    @XmlElement(name="Success")
    public boolean getSuccess ()
    {
        return (m_success);
    }
    public void setSuccess (boolean newValue)
    {
        m_success = newValue;
    }
    @XmlElement(name="ErrorMessage")
    public String getErrorMessage ()
    {
        return (m_errorMessage);
    }
    public void setErrorMessage (String newValue)
    {
        m_errorMessage = newValue;
    }
    public FrameID growFrameID ()
    {
        // The new frame is built against the current m_netMessage and appended at the end of the
        // list, so the caller fills it in after it is already part of the response.
        FrameID newObj = new FrameID(m_netMessage);
        m_frameID.add(newObj);
        return (newObj);
    }
    @XmlElementWrapper(name="FrameIDs")
    @XmlElement(name="FrameID")
    public FrameID[] getFrameID ()
    {
        // A new array is made on each call, so replacing its slots leaves the list unchanged,
        // though the FrameID objects in it are the same ones the list holds.
        return (m_frameID.toArray(new FrameID[0]));
    }
    public void setFrameID (FrameID[] netObjs)
    {
        // The array is copied into a new synchronized LinkedList, so later writes to netObjs do
        // not reach this response; a null array makes Arrays.asList throw NullPointerException.
        m_frameID = Collections.synchronizedList(new LinkedList<FrameID>(Arrays.asList(netObjs)));
    }
    @Override
    protected String getMessageType ()
    {
        return MESSAGE_TYPE;
    }
    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        m_success = importObj.getBool("Success");
        m_errorMessage = importObj.getString("ErrorMessage");
        // Frames are appended to whatever m_frameID already holds: an instance with two frames
        // that imports a message with three ends up with five.
        NetObject[] netFrameID = importObj.getObjects("FrameID");
        for (int iFrameID = 0; iFrameID < netFrameID.length; iFrameID++)
        {
            FrameID newObj = growFrameID();
            newObj.fromNetObject(netFrameID[iFrameID]);
        }
    }
    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putBool("Success", m_success);
        exportObj.putString("ErrorMessage", m_errorMessage);
        for (FrameID obj: m_frameID)
        {
            // Each frame is handed the proxy's own m_netMessage as its parent for export.
            obj.toNetObject(m_netMessage);
        }
    }
    @Override
    public ScrollingImageResponse clone ()
    {
        // Built with the no-argument constructor, so the copy has no session; each frame is copied
        // through its own clone.
        ScrollingImageResponse clone = new ScrollingImageResponse();
        
        clone.setSuccess(getSuccess());
        clone.setErrorMessage(getErrorMessage());
        for (FrameID obj: m_frameID)
        {
            clone.m_frameID.add(obj.clone());
        }
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("Success", m_success)
            .append("ErrorMessage", m_errorMessage)
            .append("FrameID", getFrameID())
            .toString());
    }
}
