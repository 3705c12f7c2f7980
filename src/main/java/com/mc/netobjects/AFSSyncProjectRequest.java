/*
 * Wraps a message carrying a single project ID, which it converts to and from a NetMessage under
 * the key ProjectID and binds to XML under the same name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------
@XmlRootElement(name = "AFSSyncProjectRequest")
public class AFSSyncProjectRequest extends NetMessageProxy<AFSSyncProjectRequest>
{
    /**
     * getMessageType returns this key, and factory passes it to the inherited factory; it matches
     * the XmlRootElement name.
     */
    public static final String MESSAGE_TYPE = "AFSSyncProjectRequest";

    /**
     * Defaults to 0, which is what gets exported and cloned if the ID is never set or imported.
     */
    int m_projectID = 0;

    public AFSSyncProjectRequest()
    {
        super();
    }

    public AFSSyncProjectRequest(NetSession session)
    {
        super(session);
    }

    public static AFSSyncProjectRequest factory(NetMessage incomingMessage)
    {
        // Passes the key and class token to the inherited generic factory, which returns the
        // result typed as AFSSyncProjectRequest.
        return factory(incomingMessage, MESSAGE_TYPE, AFSSyncProjectRequest.class);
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
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Reads the same key that convertToNetMessage writes, so the ID survives a round trip.
        m_projectID = importObj.getInt("ProjectID");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ProjectID", m_projectID);
    }

    @Override
    public AFSSyncProjectRequest clone()
    {
        // The copy is built without a session through the no-argument constructor, and only the
        // project ID is copied.
        AFSSyncProjectRequest clone = new AFSSyncProjectRequest();
        clone.setProjectID(getProjectID());
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .toString();
    }
}
