package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/** Upload Audio Data
 */
@XmlRootElement(name = "UploadAudioData")
public class UploadAudioData extends NetMessageProxy<UploadAudioData>
{
    /** The Message Type ID for this message */
    public static final String MESSAGE_TYPE = "UploadAudioData";

    // Private properties

    /** The DeviceID (index) to upload this file to */
    int m_deviceID = 0;
    /** The audio data to upload */
    AudioData m_audioData = new AudioData(m_netMessage);

// Public constructor

    /** UploadAudioData Constructor */
    public UploadAudioData()
    {
    }

    /** UploadAudioData Constructor
        @param session The NetSession on which this object will be transmitted / received */
    public UploadAudioData(NetSession session)
    {
        super(session);
    }

    /** The factory method to create a UploadAudioData object from a NetMessage
        @param incomingMessage The incoming message that will be converted to a
        UploadAudioData object
        @return The UploadAudioData object or null if the incoming
        message could not be converted to a UploadAudioData object */
    public static UploadAudioData factory(NetMessage incomingMessage)
    {
        return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadAudioData.class));
    }

    /** @return The DeviceID (index) to upload this file to */
    @XmlElement(name = "DeviceID")
    public int getDeviceID()
    {
        return(m_deviceID);
    }

    /** Set the DeviceID (index) to upload this file to
        @param newValue The DeviceID (index) to upload this file to */
    public void setDeviceID(int newValue)
    {
        m_deviceID = newValue;
    }

    /** Get the audio data
        @return The audio data */
    @XmlElement(name = "AudioData")
    public AudioData getAudioData()
    {
        return(m_audioData);
    }

    /** Set the audio data
        @param netObj The audio data */
    public void setAudioData(AudioData netObj)
    {
        m_audioData = netObj;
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
        // The keys read here must match convertToNetMessage.
        m_deviceID = importObj.getInt("DeviceID");

        // Get the AudioData netobject
        NetObject[] netAudioData = importObj.getObjects("AudioData");
        if (netAudioData.length > 0)
        {
            // Only the first AudioData object is read and any further ones are ignored. It fills
            // the existing instance instead of creating a new one.
            m_audioData.fromNetObject(netAudioData[0]);
        }
        else
        {
            // When the message carries no AudioData this leaves null. setAudioData must supply one
            // before convertToNetMessage, which dereferences it.
            m_audioData = null;
        }
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#convertToNetMessage(
    com.mc.net.NetMessage) */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("DeviceID", m_deviceID);

        // m_audioData must be non-null here. Its child object is added through m_netMessage.
        m_audioData.toNetObject(m_netMessage);
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#clone() */
    @Override
    public UploadAudioData clone()
    {
        UploadAudioData clone = new UploadAudioData();
        clone.setDeviceID(getDeviceID());
        // Is there an Audio Data
        if (m_audioData != null)
        {
            // Audio data is copied deeply. If this is null, the clone keeps its own
            // field-initialised AudioData rather than null.
            clone.setAudioData(m_audioData.clone());
        }

        return(clone);
    }

    /* (non-Javadoc)
    @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        // getAudioData may be null after an import without AudioData, and ToStringBuilder prints a
        // null placeholder then.
        return(new ToStringBuilder(this).
               append("MessageType", getMessageType()).
               append("DeviceID", m_deviceID).
               append("AudioData", getAudioData()).
               toString());
    }

}   // End UploadAudioData
