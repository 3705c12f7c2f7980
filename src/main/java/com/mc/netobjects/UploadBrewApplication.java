package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/** Upload Brew Application
 */
@XmlRootElement(name = "UploadBrewApplication")
public class UploadBrewApplication extends NetMessageProxy<UploadBrewApplication>
{
    /** The Message Type ID for this message */
    public static final String MESSAGE_TYPE = "UploadBrewApplication";

    // Private properties

    /** The communications port id to send / receive data on */
    String m_commPort = null;
    /** Brew Application name */
    String m_applicationName = null;
    /** The application data to upload */
    ApplicationData m_applicationData = new ApplicationData(m_netMessage);

// Public constructor

    /** UploadBrewApplication Constructor */
    public UploadBrewApplication()
    {
    }

    /** UploadBrewApplication Constructor
        @param session The NetSession on which this object will be transmitted / received */
    public UploadBrewApplication(NetSession session)
    {
        super(session);
    }

    /** The factory method to create a UploadBrewApplication object from a NetMessage
        @param incomingMessage The incoming message that will be converted to a
        UploadBrewApplication object
        @return The UploadBrewApplication object or null if the incoming
        message could not be converted to a UploadBrewApplication object */
    public static UploadBrewApplication factory(NetMessage incomingMessage)
    {
        return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadBrewApplication.class));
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

    /** Get the application data
        @return The application data */
    @XmlElement(name = "ApplicationData")
    public ApplicationData getApplicationData()
    {
        return(m_applicationData);
    }

    /** Set the application data
        @param netObj The application data */
    public void setApplicationData(ApplicationData netObj)
    {
        m_applicationData = netObj;
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#getMessageType() */
    @Override
    protected String getMessageType()
    {
        return(MESSAGE_TYPE);
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#convertFromNetMessage(
    com.mc.net.NetMessage) */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // CommPort and ApplicationName are read before the child object, with the same keys
        // written by convertToNetMessage.
        m_commPort = importObj.getString("CommPort");
        m_applicationName = importObj.getString("ApplicationName");

        // Get the ApplicationData netobject
        NetObject[] netApplicationData = importObj.getObjects("ApplicationData");
        // Only the first ApplicationData object is used, and extra ones are ignored.
        if (netApplicationData.length > 0)
        {
            // Fills the existing ApplicationData instance that was created at field
            // initialisation, instead of replacing it.
            m_applicationData.fromNetObject(netApplicationData[0]);
        }
        else
        {
            // With no ApplicationData in the message this becomes null. setApplicationData must
            // supply one before convertToNetMessage.
            m_applicationData = null;
        }
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#convertToNetMessage(
    com.mc.net.NetMessage) */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("CommPort", m_commPort);
        exportObj.putString("ApplicationName", m_applicationName);

        // m_applicationData must be non-null here. The child object is added through m_netMessage,
        // not through exportObj.
        m_applicationData.toNetObject(m_netMessage);
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#clone() */
    @Override
    public UploadBrewApplication clone()
    {
        UploadBrewApplication clone = new UploadBrewApplication();
        clone.setCommPort(getCommPort());
        clone.setApplicationName(getApplicationName());
        // Is there Application Data
        if (m_applicationData != null)
        {
            // Application data is copied deeply. When it is null, the clone keeps its own
            // field-initialised ApplicationData instead of null.
            clone.setApplicationData(m_applicationData.clone());
        }

        return(clone);
    }

    /* (non-Javadoc)
    @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        // getApplicationData may be null after an import that lacked ApplicationData, and
        // ToStringBuilder prints a null placeholder for it.
        return(new ToStringBuilder(this).
                append("MessageType", getMessageType()).
                append("CommPort", m_commPort).
                append("ApplicationName", m_applicationName).
                append("ApplicationData", getApplicationData()).
                toString());
    }

} // End UploadBrewApplication
