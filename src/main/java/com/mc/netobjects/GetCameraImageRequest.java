/*
 * Message proxy for the "GetCameraImageRequest" type, carrying a camera id string and an integer
 * box id. factory passes an incoming NetMessage to the NetMessageProxy base with this type name
 * and class, and the convert methods move both values under the keys "CameraID" and "boxID". clone
 * copies both into an instance made without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetCameraImageRequest")
public class GetCameraImageRequest extends NetMessageProxy<GetCameraImageRequest>
{
    public static final String MESSAGE_TYPE = "GetCameraImageRequest";

    /**
     * Starts as an empty string rather than null; an import replaces it with whatever getString
     * returns for "CameraID".
     */
    String m_cameraID = "";
    int m_boxID = 0;

    @XmlElement(name = "CameraID")
    public String getCameraID() { return m_cameraID;  }
    public void setCameraID(String newValue) { m_cameraID = newValue; }

    /**
     * The key, XML element and accessors all keep the lower-case b, as in getboxID and setboxID.
     */
    @XmlElement(name = "boxID")
    public int getboxID() { return m_boxID;  }
    public void setboxID(int newValue) { m_boxID = newValue; }

    public GetCameraImageRequest() { super(); }

    public GetCameraImageRequest(NetSession session)
    {
        super(session);
    }

    public static GetCameraImageRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetCameraImageRequest.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_cameraID = importObj.getString("CameraID");
        m_boxID = importObj.getInt("boxID");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putString("CameraID",m_cameraID);   
        exportObj.putInt("boxID",m_boxID);
    }

    public GetCameraImageRequest clone()
    {
        GetCameraImageRequest clone = new GetCameraImageRequest();
        clone.setCameraID(this.getCameraID());
        clone.setboxID(this.getboxID());
        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("CameraID",m_cameraID)
        .append("boxID",m_boxID)
        .toString();
    }
}
