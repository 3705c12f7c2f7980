/*
 * Holds a message with a saved flag, a description and an application ID, and moves those values
 * between the object and a NetMessage under the keys IsSaved, Description and ApplicationID.
 * factory builds it from an incoming message through NetMessageProxy. convertFromNetMessage
 * overwrites each field from the message and convertToNetMessage writes each one back. clone
 * copies the values into an instance that has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AddApplicationResponse")
public class AddApplicationResponse extends NetMessageProxy<AddApplicationResponse>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddApplicationResponse";

    //Members
    boolean m_isSaved = false;
    /**
     * Starts null and stays null until it is set or imported; export passes it to putString as it
     * is.
     */
    String m_description = null;
    /**
     * Zero until a setter or an import gives it a value.
     */
    int m_applicationID = 0;

    //Constructors
    public AddApplicationResponse()
    {
    }

    public AddApplicationResponse(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddApplicationResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddApplicationResponse.class);
    }

    //Getters/Setters
    @XmlElement(name = "IsSaved")
    public boolean getIsSaved()
    {
        return m_isSaved;
    }

    public void setIsSaved(boolean newValue)
    {
        this.m_isSaved = newValue;
    }

    @XmlElement(name = "Description")
    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String newValue)
    {
        this.m_description = newValue;
    }

    @XmlElement(name = "ApplicationID")
    public int getApplicationID()
    {
        return m_applicationID;
    }

    public void setApplicationID(int newValue)
    {
        this.m_applicationID = newValue;
    }

    
    //Message methods
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        // All three keys are read every time, so each field is replaced by whatever getBool,
        // getString and getInt return for this message.
        m_isSaved = importObj.getBool("IsSaved");

        m_description = importObj.getString("Description");

        m_applicationID = importObj.getInt("ApplicationID");
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        // Writes the same three keys that the import reads, so exporting and then importing
        // carries each value across.
        exportObj.putBool("IsSaved", m_isSaved );
        exportObj.putString("Description", m_description);
        exportObj.putInt("ApplicationID", m_applicationID);
    }

    @Override
    public AddApplicationResponse clone()
    {
    	// The fields are primitives and an immutable String, so copying them through the getters
    	// yields a copy that is independent of this object.
    	AddApplicationResponse clone = new AddApplicationResponse();
        clone.setIsSaved(getIsSaved());
        clone.setDescription(getDescription());
        clone.setApplicationID(getApplicationID());
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("IsSaved", m_isSaved)
            .append("Description", m_description)
            .append("ApplicationID", m_applicationID)
            .toString();
    }
}
