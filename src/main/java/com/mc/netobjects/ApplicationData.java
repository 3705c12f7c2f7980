/*
 * Wraps a single byte buffer as a nested record that moves between this object, a NetObject inside
 * a NetMessage, and JAXB XML. Passing a NetMessage to the constructor grows an "ApplicationData"
 * NetObject. fromNetObject adopts an existing NetObject and reads "DataBuffer" from it.
 * toNetObject writes the buffer back to the held NetObject, or to a newly grown one, and then
 * clears the held reference.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ApplicationData")
public class ApplicationData
{
    NetObject m_netObject = null;
    /**
     * Null until set or imported, and held by reference: setDataBuffer and fromApplicationData
     * store the given array without copying it.
     */
    byte[] m_dataBuffer = null;

    public ApplicationData()
    {
    }

    public ApplicationData(NetMessage parentMessage)
    {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("ApplicationData");
        }
    }

    public NetObject getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name="DataBuffer")
    public byte[] getDataBuffer()
    {
        return m_dataBuffer;
    }

    public void setDataBuffer(byte[] newValue)
    {
        m_dataBuffer = newValue;
    }

    /**
     * Copies only the buffer reference, so both objects then share one array.
     */
    public void fromApplicationData(ApplicationData srcObject)
    {
        m_dataBuffer = srcObject.m_dataBuffer;
    }

    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_dataBuffer = importObj.getBytes("DataBuffer");
    }

    /**
     * The held NetObject serves one export and is then cleared, so a repeat call grows a new
     * "ApplicationData" object in parentMessage.
     */
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("ApplicationData");
        }
        exportObj.putBytes("DataBuffer", m_dataBuffer);
    }

    /**
     * Gives the clone its own copy of the bytes through Arrays.copyOf. A null buffer stays null,
     * and no NetObject is carried over.
     */
    @Override
    public ApplicationData clone()
    {
        ApplicationData clone = new ApplicationData();
        if (m_dataBuffer != null) {
            clone.setDataBuffer(Arrays.copyOf(m_dataBuffer, m_dataBuffer.length));
        }
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("DataBuffer", m_dataBuffer == null ? "null" : "byte[" + m_dataBuffer.length + "]")
                .toString();
    }
}
