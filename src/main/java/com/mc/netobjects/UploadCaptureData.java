package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/** Upload Capture Data
 */
@XmlRootElement(name = "UploadCaptureData")
public class UploadCaptureData extends NetMessageProxy<UploadCaptureData>
{
    /** The Message Type ID for this message */
    public static final String MESSAGE_TYPE = "UploadCaptureData";

    // Private properties

    /** The video data to upload */
    VideoData m_videoData = new VideoData(m_netMessage);

// Public constructor

    /** UploadCaptureData Constructor */
    public UploadCaptureData()
    {
    }

    /** UploadCaptureData Constructor
        @param session The NetSession on which this object will be transmitted / received */
    public UploadCaptureData(NetSession session)
    {
        super(session);
    }

    /** The factory method to create a UploadCaptureData object from a NetMessage
        @param incomingMessage The incoming message that will be converted to a
        UploadCaptureData object
        @return The UploadCaptureData object or null if the incoming
        message could not be converted to a UploadCaptureData object */
    public static UploadCaptureData factory(NetMessage incomingMessage)
    {
        return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadCaptureData.class));
    }

    /** Get the capture data
        @return The capture data */
    @XmlElement(name = "VideoData")
    public VideoData getVideoData()
    {
        return(m_videoData);
    }

    /** Set the capture data
        @param netObj The capture data */
    public void setVideoData(VideoData netObj)
    {
        m_videoData = netObj;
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
        // Get the VideoData netobject
        NetObject[] netVideoData = importObj.getObjects("VideoData");
        // Only the first VideoData object is read, and any further ones are ignored.
        if (netVideoData.length > 0)
        {
            // Fills the field-initialised VideoData instance instead of creating a new one.
            m_videoData.fromNetObject(netVideoData[0]);
        }
        else
        {
            // No VideoData in the message leaves null here. setVideoData must supply one before
            // convertToNetMessage.
            m_videoData = null;
        }
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#convertToNetMessage(
    com.mc.net.NetMessage) */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // m_videoData must be non-null. Its child is added through m_netMessage, and exportObj
        // itself gets no fields.
        m_videoData.toNetObject(m_netMessage);
    }

    /* (non-Javadoc)
    @see com.mc.net.NetMessageProxy#clone() */
    @Override
    public UploadCaptureData clone()
    {
        UploadCaptureData clone = new UploadCaptureData();
        // Is there a capture data file
        if (m_videoData != null)
        {
            // When m_videoData is null, the clone keeps its own field-initialised VideoData rather
            // than null.
            clone.setVideoData(m_videoData.clone());
        }

        return(clone);
    }

    /* (non-Javadoc)
    @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        return(new ToStringBuilder(this).
               append("MessageType", getMessageType()).
               append("VideoData", getVideoData()).
               toString());
    }

}   // End UploadCaptureData
