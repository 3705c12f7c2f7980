/*
 * Holds a message with a source device ID to copy from, a device name and a DeviceESNDec string,
 * and converts it to and from a NetMessage under the keys CopyFromDeviceID, DeviceName and
 * DeviceESNDec. factory builds it from an incoming message through NetMessageProxy. Import
 * overwrites all three fields, export writes all three, and clone copies them into an instance
 * that has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AddNewDeviceRequest")
public class AddNewDeviceRequest extends NetMessageProxy<AddNewDeviceRequest>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddNewDeviceRequest";

    //Members
    int m_copyFromDeviceID = -1;
    /**
     * Both strings stay null until they are set or imported; the copy source ID above starts at
     * -1.
     */
    String m_deviceName = null;
    String m_deviceESNDec = null;

    //Constructors
    public AddNewDeviceRequest()
    {
    }

    public AddNewDeviceRequest(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddNewDeviceRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddNewDeviceRequest.class);
    }

    //Getters/Setters
    @XmlElement(name = "CopyFromDeviceID")
    public int getCopyFromDeviceID()
    {
        return m_copyFromDeviceID;
    }

    public void setCopyFromDeviceID(int newValue)
    {
        this.m_copyFromDeviceID = newValue;
    }

    @XmlElement(name = "DeviceName")
    public String getDeviceName()
    {
        return m_deviceName;
    }

    public void setDeviceName(String newValue)
    {
        this.m_deviceName = newValue;
    }

    @XmlElement(name = "DeviceESNDec")
    public String getDeviceESNDec()
    {
        return m_deviceESNDec;
    }

    public void setDeviceESNDec(String newValue)
    {
        this.m_deviceESNDec = newValue;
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
        // Each import replaces all three fields, including the -1 default, with whatever the
        // message returns for those keys.
        m_copyFromDeviceID = importObj.getInt("CopyFromDeviceID");

        m_deviceName = importObj.getString("DeviceName");

        m_deviceESNDec = importObj.getString("DeviceESNDec");
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        // All three keys are written every time, with null strings passed to putString as they
        // are.
        exportObj.putInt("CopyFromDeviceID", m_copyFromDeviceID);
        exportObj.putString("DeviceName", m_deviceName);
        exportObj.putString("DeviceESNDec", m_deviceESNDec);
    }

    @Override
    public AddNewDeviceRequest clone()
    {
    	// The values are an int and immutable strings, so copying them through the getters gives
    	// an independent copy.
    	AddNewDeviceRequest clone = new AddNewDeviceRequest();
        clone.setCopyFromDeviceID(getCopyFromDeviceID());
        clone.setDeviceName(getDeviceName());
        clone.setDeviceESNDec(getDeviceESNDec());
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("CopyFromDeviceID", m_copyFromDeviceID)
            .append("DeviceName", m_deviceName)
            .append("DeviceESNDec", m_deviceESNDec)
            .toString();
    }
}
