/*
 * Holds one block record, made of three int IDs, a byte array, a size and a block number, and
 * moves it between this object, a NetObject inside a NetMessage, and JAXB XML. Passing a
 * NetMessage to the constructor grows an "AppFileBlockRespond" NetObject at once. fromNetObject
 * instead adopts an existing NetObject and reads every field from it. toNetObject writes into the
 * held NetObject if there is one, otherwise grows a new one, and then drops the held reference.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AppFileBlockRespond")
public class AppFileBlockRespond
{
    /**
     * Export target for the next toNetObject. It is set by the NetMessage constructor or by
     * fromNetObject, and cleared by toNetObject.
     */
    NetObject m_netObject = null;
    int m_id = 0;
    int m_appId = 0;
    int m_fileId = 0;
    /**
     * Null until set or imported. BlockSize is a separate field and is neither derived from nor
     * checked against this array's length.
     */
    byte[] m_blockData = null;
    int m_blockSize = 0;
    int m_blockNumber = 0;

    public AppFileBlockRespond()
    {
    }

    /**
     * A null parent leaves m_netObject null, so the first toNetObject later grows the NetObject
     * from the message it is given.
     */
    public AppFileBlockRespond(NetMessage parentMessage)
    {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("AppFileBlockRespond");
        }
    }

    public NetObject getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name="ID")
    public int getID()
    {
        return m_id;
    }

    public void setID(int newValue)
    {
        m_id = newValue;
    }

    @XmlElement(name="AppID")
    public int getAppID()
    {
        return m_appId;
    }

    public void setAppID(int newValue)
    {
        m_appId = newValue;
    }

    @XmlElement(name="FileID")
    public int getFileID()
    {
        return m_fileId;
    }

    public void setFileID(int newValue)
    {
        m_fileId = newValue;
    }

    @XmlElement(name="BlockData")
    public byte[] getBlockData()
    {
        return m_blockData;
    }

    /**
     * Stores the caller's array without copying, so later writes to that array change this
     * object's data.
     */
    public void setBlockData(byte[] newValue)
    {
        m_blockData = newValue;
    }

    @XmlElement(name="BlockSize")
    public int getBlockSize()
    {
        return m_blockSize;
    }

    public void setBlockSize(int newValue)
    {
        m_blockSize = newValue;
    }

    @XmlElement(name="BlockNumber")
    public int getBlockNumber()
    {
        return m_blockNumber;
    }

    public void setBlockNumber(int newValue)
    {
        m_blockNumber = newValue;
    }

    /**
     * Copies every data field except m_netObject. The byte array is shared with the source rather
     * than copied, unlike in clone.
     */
    public void fromAppFileBlockRespond(AppFileBlockRespond srcObject)
    {
        m_id = srcObject.m_id;
        m_appId = srcObject.m_appId;
        m_fileId = srcObject.m_fileId;
        m_blockData = srcObject.m_blockData;
        m_blockSize = srcObject.m_blockSize;
        m_blockNumber = srcObject.m_blockNumber;
    }

    /**
     * Keeps importObj as the export target, so a later toNetObject writes back into this same
     * NetObject instead of adding one.
     */
    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_id = importObj.getInt("ID");
        m_appId = importObj.getInt("AppID");
        m_fileId = importObj.getInt("FileID");
        m_blockData = importObj.getBytes("BlockData");
        m_blockSize = importObj.getInt("BlockSize");
        m_blockNumber = importObj.getInt("BlockNumber");
    }

    /**
     * The held NetObject is used once and then cleared. A first call writes into it, and a second
     * call grows a new "AppFileBlockRespond" object in parentMessage. parentMessage is only
     * dereferenced when nothing is held.
     */
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("AppFileBlockRespond");
        }
        exportObj.putInt("ID", m_id);
        exportObj.putInt("AppID", m_appId);
        exportObj.putInt("FileID", m_fileId);
        exportObj.putBytes("BlockData", m_blockData);
        exportObj.putInt("BlockSize", m_blockSize);
        exportObj.putInt("BlockNumber", m_blockNumber);
    }

    /**
     * Copies the bytes with Arrays.copyOf so the clone owns its own array, and a null array stays
     * null. The clone holds no NetObject.
     */
    @Override
    public AppFileBlockRespond clone()
    {
        AppFileBlockRespond clone = new AppFileBlockRespond();
        clone.setID(getID());
        clone.setAppID(getAppID());
        clone.setFileID(getFileID());
        if (m_blockData != null) {
            clone.setBlockData(Arrays.copyOf(m_blockData, m_blockData.length));
        }
        clone.setBlockSize(getBlockSize());
        clone.setBlockNumber(getBlockNumber());
        return clone;
    }

    /**
     * Prints only the array length, for example byte[4096], and never the bytes themselves.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("ID", m_id)
                .append("AppID", m_appId)
                .append("FileID", m_fileId)
                .append("BlockData", m_blockData == null ? "null" : "byte[" + m_blockData.length + "]")
                .append("BlockSize", m_blockSize)
                .append("BlockNumber", m_blockNumber)
                .toString();
    }
}
