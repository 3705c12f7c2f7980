/*
 * Carries a request that sets, for one device, how many audio frames speech recognition buffers
 * before processing, as a device ID and a frame count. The same two values move through three
 * paths: NetMessage fields read and written by the convert methods, XML elements through the
 * JAXB-annotated getters, and copies through clone. A received message becomes an instance through
 * factory, which hands MESSAGE_TYPE and this class to the generic NetMessageProxy factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * This command sets how many audio frames the speech recognizer will
 * buffer before performing speech recognition processing.
 */
@XmlRootElement(name="SetAudioInBufferSize")
public class SetAudioInBufferSize extends NetMessageProxy<SetAudioInBufferSize>
{
    public static final String  MESSAGE_TYPE = "SetAudioInBufferSize";

    /**
     * The defaults, device 0 and 3 frames, stay in effect until a setter or convertFromNetMessage
     * overwrites them.
     */
    int     m_deviceID = 0;
    int     m_audioInBufferSize = 3;
    
    public SetAudioInBufferSize()
    {
    }
    
    public SetAudioInBufferSize(NetSession session)
    {
        super(session);
    }

    public static SetAudioInBufferSize factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.<SetAudioInBufferSize>factory(incomingMessage, MESSAGE_TYPE, SetAudioInBufferSize.class);
    }
    
    /** DeviceID: Device to configure audio input buffering on */
    @XmlElement(name="DeviceID")
    public int getDeviceID()
    {
        return m_deviceID;
    }
    
    public void setDeviceID(int newValue)
    {
        m_deviceID = newValue;
    }

    /** 
     * AudioInBufferSize: How many frames of data to buffer before performing speech command
     * processing.
     */
    @XmlElement(name="AudioInBufferSize")
    public int getAudioInBufferSize()
    {
        return m_audioInBufferSize;
    }
    
    public void setAudioInBufferSize(int newValue)
    {
        m_audioInBufferSize = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }
    
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // The keys read here match the XmlElement names and the keys written by
        // convertToNetMessage, so a message round-trips with both values intact.
        m_deviceID = importObj.getInt("DeviceID");
        m_audioInBufferSize = importObj.getInt("AudioInBufferSize");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("DeviceID", m_deviceID);
        exportObj.putInt("AudioInBufferSize", m_audioInBufferSize);
    }
    
    @Override
    public SetAudioInBufferSize clone()
    {
        // The copy is built with the no-argument constructor, so it carries the two values but no
        // session.
        SetAudioInBufferSize clone = new SetAudioInBufferSize();
        clone.setDeviceID(getDeviceID());
        clone.setAudioInBufferSize(getAudioInBufferSize());
        return clone;
    }

    @Override
    public String toString()
    {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("DeviceID", m_deviceID);
        tsb.append("AudioInBufferSize", m_audioInBufferSize);
        
        return tsb.toString();
    }
    
}
