/*
 * Message proxy for the "GetCameraImageResponse" type, carrying an integer dataSize and one nested
 * BinaryData object. Import reads dataSize, then adopts the first NetObject listed under
 * "BinaryData" into the existing holder, or sets it to null when none is present. Export writes
 * dataSize into exportObj and has BinaryData write itself into the proxy's own m_netMessage. clone
 * deep-copies the BinaryData holder when one is held.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetCameraImageResponse")
public class GetCameraImageResponse extends NetMessageProxy<GetCameraImageResponse>
{
    public static final String MESSAGE_TYPE = "GetCameraImageResponse";

    /**
     * dataSize is carried as its own field; nothing here compares it with the contents of m_data.
     */
    int m_dataSize = 0;
    /**
     * Built after the superclass constructor returns, so it receives the m_netMessage set there.
     */
    BinaryData m_data = new BinaryData(m_netMessage);

    @XmlElement(name = "dataSize")
    public int getdataSize() { return m_dataSize;  }
    public void setdataSize(int newValue) { m_dataSize = newValue; }

    @XmlElement(name = "BinaryData")
    public BinaryData getBinaryData() { return m_data; }
    public void setBinaryData(BinaryData netObj) { m_data = netObj; }

    public GetCameraImageResponse() { super(); }

    public GetCameraImageResponse(NetSession session)
    {
        super(session);
    }

    public static GetCameraImageResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetCameraImageResponse.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_dataSize = importObj.getInt("dataSize");
        NetObject[] netBinaryData = importObj.getObjects("BinaryData");
        // BinaryData objects after the first are ignored.
        if (netBinaryData.length > 0)
        {
             m_data.fromNetObject(netBinaryData[0]);
        }
        else m_data = null;
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putInt("dataSize",m_dataSize);   
        m_data.toNetObject(m_netMessage);
    }

    public GetCameraImageResponse clone()
    {
        GetCameraImageResponse clone = new GetCameraImageResponse();
        clone.setdataSize(this.getdataSize());
        if (m_data != null)
        {
             clone.setBinaryData(m_data.clone());
        }
        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("dataSize",m_dataSize)
        .append("BinaryData", getBinaryData())
        .toString();
    }
}
