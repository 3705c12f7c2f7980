/*
 * Holds one file record: an ID, a name, inline bytes, an extension, a size, a URL and a block flag
 * with a block count. It moves that record between this object, a NetObject inside a NetMessage,
 * and JAXB XML. Passing a NetMessage to the constructor grows an "AppFileRespond" NetObject
 * immediately. fromNetObject adopts an existing NetObject and reads all eight fields from it.
 * toNetObject writes all eight fields to the held NetObject if there is one, otherwise to a newly
 * grown one, and then forgets the held object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AppFileRespond")
public class AppFileRespond
{
    /**
     * Export target for the next toNetObject. It is set by the NetMessage constructor or by
     * fromNetObject, and cleared after one export.
     */
    NetObject m_netObject = null;
    int m_id = 0;
    String m_name = "";
    /**
     * Null until set or imported. FileSize is stored separately and is never compared with this
     * array's length.
     */
    byte[] m_data = null;
    String m_extention = "";
    int m_fileSize = 0;
    /**
     * Starts as null while Name and Extention start as empty strings, so a fresh object passes
     * null to putString for FileUrl.
     */
    String m_fileUrl = null;
    /**
     * UseBlocks and NumBlocks are independent fields: nothing here checks that NumBlocks is
     * positive when UseBlocks is true, or zero when it is false.
     */
    boolean m_useBlocks = false;
    int m_numBlocks = 0;

    public AppFileRespond()
    {
    }

    /**
     * A null parent leaves no NetObject held, so the first toNetObject grows one from its own
     * argument instead.
     */
    public AppFileRespond(NetMessage parentMessage)
    {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("AppFileRespond");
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

    @XmlElement(name="Name")
    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {
        m_name = newValue;
    }

    @XmlElement(name="Data")
    public byte[] getData()
    {
        return m_data;
    }

    /**
     * Keeps the caller's array itself, so writes to that array after the call show up in this
     * object.
     */
    public void setData(byte[] newValue)
    {
        m_data = newValue;
    }

    @XmlElement(name="Extention")
    public String getExtention()
    {
        return m_extention;
    }

    public void setExtention(String newValue)
    {
        m_extention = newValue;
    }

    @XmlElement(name="FileSize")
    public int getFileSize()
    {
        return m_fileSize;
    }

    public void setFileSize(int newValue)
    {
        m_fileSize = newValue;
    }

    @XmlElement(name="FileUrl")
    public String getFileUrl()
    {
        return m_fileUrl;
    }

    public void setFileUrl(String newValue)
    {
        m_fileUrl = newValue;
    }

    @XmlElement(name="UseBlocks")
    public boolean getUseBlocks()
    {
        return m_useBlocks;
    }

    public void setUseBlocks(boolean newValue)
    {
        m_useBlocks = newValue;
    }

    @XmlElement(name="NumBlocks")
    public int getNumBlocks()
    {
        return m_numBlocks;
    }

    public void setNumBlocks(int newValue)
    {
        m_numBlocks = newValue;
    }

    /**
     * Copies all eight data fields but not m_netObject. The data array is shared with the source,
     * not copied.
     */
    public void fromAppFileRespond(AppFileRespond srcObject)
    {
        m_id = srcObject.m_id;
        m_name = srcObject.m_name;
        m_data = srcObject.m_data;
        m_extention = srcObject.m_extention;
        m_fileSize = srcObject.m_fileSize;
        m_fileUrl = srcObject.m_fileUrl;
        m_useBlocks = srcObject.m_useBlocks;
        m_numBlocks = srcObject.m_numBlocks;
    }

    /**
     * Keeps importObj so a later toNetObject writes back into it. Every field is overwritten with
     * whatever the NetObject returns for its key.
     */
    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_id = importObj.getInt("ID");
        m_name = importObj.getString("Name");
        m_data = importObj.getBytes("Data");
        m_extention = importObj.getString("Extention");
        m_fileSize = importObj.getInt("FileSize");
        m_fileUrl = importObj.getString("FileUrl");
        m_useBlocks = importObj.getBool("UseBlocks");
        m_numBlocks = importObj.getInt("NumBlocks");
    }

    /**
     * Only the first call after construction or import reuses the held NetObject. A second call
     * grows a further "AppFileRespond" object in parentMessage, which must then be non-null.
     */
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("AppFileRespond");
        }
        exportObj.putInt("ID", m_id);
        exportObj.putString("Name", m_name);
        exportObj.putBytes("Data", m_data);
        exportObj.putString("Extention", m_extention);
        exportObj.putInt("FileSize", m_fileSize);
        exportObj.putString("FileUrl", m_fileUrl);
        exportObj.putBool("UseBlocks", m_useBlocks);
        exportObj.putInt("NumBlocks", m_numBlocks);
    }

    /**
     * Copies the data array with Arrays.copyOf, so the clone's bytes are its own. A null array is
     * left null, and the clone holds no NetObject.
     */
    @Override
    public AppFileRespond clone()
    {
        AppFileRespond clone = new AppFileRespond();
        clone.setID(getID());
        clone.setName(getName());
        if (m_data != null) {
            clone.setData(Arrays.copyOf(m_data, m_data.length));
        }
        clone.setExtention(getExtention());
        clone.setFileSize(getFileSize());
        clone.setFileUrl(getFileUrl());
        clone.setUseBlocks(getUseBlocks());
        clone.setNumBlocks(getNumBlocks());
        return clone;
    }

    /**
     * Prints the data as its length only, for example byte[1024] for a 1024-byte array, or "null".
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("ID", m_id)
                .append("Name", m_name)
                .append("Data", m_data == null ? "null" : "byte[" + m_data.length + "]")
                .append("Extention", m_extention)
                .append("FileSize", m_fileSize)
                .append("FileUrl", m_fileUrl)
                .append("UseBlocks", m_useBlocks)
                .append("NumBlocks", m_numBlocks)
                .toString();
    }
}
