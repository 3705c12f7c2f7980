/*
 * Holds one byte array and moves it between a NetObject entry named "BinaryData" and JAXB bean
 * properties. An instance gets bound to a NetObject either by the NetMessage constructor, which
 * grows one in the parent, or by fromNetObject, which adopts one. toNetObject writes into that
 * bound object once and afterwards grows a new entry.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="BinaryData")
public class BinaryData
{

    NetObject m_netObject=null;
    public NetObject getNetObject() {return m_netObject;}

    byte[] m_data=null;
    @XmlElement(name="Data")
    public byte[] getData() {return m_data;}
    public void setData(byte[] newValue) {m_data = newValue;}

    public BinaryData()
    {
    }
    
    public BinaryData(NetMessage parentMessage)
    {
        if (parentMessage!=null)
        {
            m_netObject = parentMessage.growNetObjects("BinaryData");
        }
    }
    
    public void fromBinaryData(BinaryData srcObject)
    {
        // Shares the source array instead of copying it, so later edits to either array show in
        // both; clone is the copying path.
        m_data = srcObject.m_data;
    }
    
    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_data = importObj.getBytes("Data");
    }
    
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;
        if (m_netObject!=null)
        {
            exportObj = m_netObject;
            // Clearing the binding means a second export grows a fresh entry instead of rewriting
            // this one.
            m_netObject=null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("BinaryData");
        }
        exportObj.putBytes("Data", m_data);
    }

    @Override
    public BinaryData clone()
    {
        BinaryData clonedObject = new BinaryData();

        if (m_data!=null)
        {
            clonedObject.setData(Arrays.copyOf(m_data,m_data.length));
        }
        return clonedObject;
    }
    
    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("Data", (m_data==null ? "null" : "byte["+m_data.length+"]"))
            .toString());
    }

}
