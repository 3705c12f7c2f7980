package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/** Upload Brew Application Using Data Cable
 */
@XmlRootElement(name = "UploadBrewApplicationUsingDataCable")
public class UploadBrewApplicationUsingDataCable extends NetMessageProxy<UploadBrewApplicationUsingDataCable>
{
    /** The Message Type ID for this message */
    public static final String MESSAGE_TYPE = "UploadBrewApplicationUsingDataCable";

    // Private properties

    /** The communications port id to send / receive data on */
    String m_commPort = null;
    /** Brew Application name */
    String m_applicationName = null;
    /** The application id to upload */
    int m_applicationID = 0;

// Public constructor

    /** UploadBrewApplicationUsingDataCable Constructor */
    public UploadBrewApplicationUsingDataCable()
    {
    }

    /** UploadBrewApplicationUsingDataCable Constructor
        @param session The NetSession on which this object will be transmitted / received */
    public UploadBrewApplicationUsingDataCable(NetSession session)
    {
        super(session);
    }

    /** The factory method to create a UploadBrewApplicationUsingDataCable object from a NetMessage
        @param incomingMessage The incoming message that will be converted to a
        UploadBrewApplicationUsingDataCable object
        @return The UploadBrewApplicationUsingDataCable object or null if the incoming
        message could not be converted to a UploadBrewApplicationUsingDataCable object */
    public static UploadBrewApplicationUsingDataCable factory(NetMessage incomingMessage)
    {
        // Conversion is keyed on MESSAGE_TYPE. Per the factory contract, a message of another type
        // yields null.
        return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
                UploadBrewApplicationUsingDataCable.class));
    }

    /** Get the communications port id string to send / receive data on
        @return The communications port id string to send / receive data on */
    @XmlElement(name = "CommPort")
    public String getCommPort()
    {
        return(m_commPort);
    }

    /** Set the communications port id string to send / receive data on
        @param newValue The communications port id string value to send / receive data on */
    public void setCommPort(String newValue)
    {
        m_commPort = newValue;
    }

    /** Get the Brew Application name
        @return The Brew Application name */
    @XmlElement(name = "ApplicationName")
    public String getApplicationName()
    {
        return(m_applicationName);
    }

    /** Set the Brew Application name value
        @param newValue The Brew Application name value */
    public void setApplicationName(String newValue)
    {
        m_applicationName = newValue;
    }

    /** Get the application id
        @return The application id */
    @XmlElement(name = "ApplicationID")
    public int getApplicationID()
    {
        return(m_applicationID);
    }

    /** Set the application id
        @param newValue The application id value */
    public void setApplicationID(int newValue)
    {
        m_applicationID = newValue;
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#getMessageType() */
    @Override
    protected String getMessageType()
    {
        // Returns the same constant the factory matches on, so both must stay the same string.
        return(MESSAGE_TYPE);
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#convertFromNetMessage(
    com.mc.net.NetMessage) */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // This message carries only an integer ApplicationID and no application data object, so no
        // child NetObject is read. The keys must match convertToNetMessage.
        m_commPort = importObj.getString("CommPort");
        m_applicationName = importObj.getString("ApplicationName");
        m_applicationID = importObj.getInt("ApplicationID");
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#convertToNetMessage(
    com.mc.net.NetMessage) */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // Writes straight into exportObj, since there is no nested object to attach. The key names
        // mirror convertFromNetMessage.
        exportObj.putString("CommPort", m_commPort);
        exportObj.putString("ApplicationName", m_applicationName);
        exportObj.putInt("ApplicationID", m_applicationID);
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#clone() */
    @Override
    public UploadBrewApplicationUsingDataCable clone()
    {
        // The no-argument constructor leaves the clone without a session. Only the three data
        // fields are copied.
        UploadBrewApplicationUsingDataCable clone =
            new UploadBrewApplicationUsingDataCable();
        clone.setCommPort(getCommPort());
        clone.setApplicationName(getApplicationName());
        clone.setApplicationID(getApplicationID());

        return(clone);
    }

    /* (non-Javadoc)
    @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        // Strings that are null are shown by ToStringBuilder as a null placeholder rather than
        // failing.
        return(new ToStringBuilder(this).
                append("MessageType", getMessageType()).
                append("CommPort", m_commPort).
                append("ApplicationName", m_applicationName).
                append("ApplicationID", m_applicationID).
                toString());
    }

} // End UploadBrewApplicationUsingDataCable
