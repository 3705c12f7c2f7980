/*
 * Carries an int order value and a byte payload between a NetObject entry named "BlockData" and
 * JAXB bean properties. The instance can be bound to a NetObject by the NetMessage constructor or
 * by fromNetObject. toNetObject fills that bound object on its first call and grows a new entry in
 * the given message on later calls. clone and fromBlockData differ in ownership: clone copies the
 * payload array, while fromBlockData shares it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="BlockData")
public class BlockData
{

    NetObject m_netObject=null;
    public NetObject getNetObject() {return m_netObject;}

    int m_blockOrder=0;
    @XmlElement(name="BlockOrder")
    public int getBlockOrder() {return m_blockOrder;}
    public void setBlockOrder(int newValue) {m_blockOrder = newValue;}

    /**
     * The field is m_BlockData, capitalised unlike its siblings, and it is exported under the key
     * "BlockData", the same name as the entry type itself.
     */
    byte[] m_BlockData=null;
    @XmlElement(name="BlockData")
    public byte[] getBlockData() {return m_BlockData;}
    public void setBlockData(byte[] newValue) {m_BlockData = newValue;}

    public BlockData()
    {
    }
    
    public BlockData(NetMessage parentMessage)
    {
        if (parentMessage!=null)
        {
            m_netObject = parentMessage.growNetObjects("BlockData");
        }
    }
    
    public void fromBlockData(BlockData srcObject)
    {
        m_blockOrder = srcObject.m_blockOrder;
        m_BlockData = srcObject.m_BlockData;
    }
    
    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_blockOrder = importObj.getInt("BlockOrder");
        m_BlockData = importObj.getBytes("BlockData");
    }
    
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;
        if (m_netObject!=null)
        {
            exportObj = m_netObject;
            // Unbinding here means this instance writes through a bound object at most once; the
            // next call appends a new entry to parentMessage.
            m_netObject=null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("BlockData");
        }
        exportObj.putInt("BlockOrder", m_blockOrder);
        exportObj.putBytes("BlockData", m_BlockData);
    }

    @Override
    public BlockData clone()
    {
        // The clone starts with no NetObject binding, so exporting it grows a new entry in the
        // given message.
        BlockData clonedObject = new BlockData();

        clonedObject.setBlockOrder(getBlockOrder());
        if (m_BlockData!=null)
        {
            clonedObject.setBlockData(Arrays.copyOf(m_BlockData,m_BlockData.length));
        }
        return clonedObject;
    }
    
    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("BlockOrder", m_blockOrder)
            .append("BlockData", (m_BlockData==null ? "null" : "byte["+m_BlockData.length+"]"))
            .toString());
    }

}
