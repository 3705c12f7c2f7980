/*
 * Holds a file path and raw file bytes that travel as a nested AFSFileCreate object inside a
 * NetMessage. An instance may be bound to one NetObject, either one grown from a parent message at
 * construction or one passed to fromNetObject. toNetObject writes into that bound object once and
 * then unbinds it, so later exports grow a new object in the given parent. clone deep-copies the
 * bytes, while fromAFSFileCreate shares them.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileCreate")
public class AFSFileCreate
{
    public AFSFileCreate()
    {
        super();
    }

    /**
     * With a parent message, a new AFSFileCreate object is grown in it and bound here. A null
     * parent leaves the instance unbound.
     */
    public AFSFileCreate(NetMessage parentMessage)
    {
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("AFSFileCreate");
        }
    }

    /**
     * Target that the next toNetObject call writes into. It is set by the constructor or
     * fromNetObject and cleared after a single use.
     */
    NetObject m_netObject = null;

    public NetObject getNetObject()
    {
        return (this.m_netObject);
    }

    String m_currentFilePath = null;

    byte[] m_fileData = null;

    @XmlElement(name = "CurrentFilePath")
    public String getCurrentFilePath()
    {
        return this.m_currentFilePath;
    }

    public void setCurrentFilePath(String newValue)
    {
        this.m_currentFilePath = newValue;
    }

    @XmlElement(name = "FileData")
    public byte[] getFileData()
    {
        return this.m_fileData;
    }

    public void setFileData(byte[] newValue)
    {
        this.m_fileData = newValue;
    }

    public void fromAFSFileCreate(AFSFileCreate srcObject)
    {
        this.m_currentFilePath = srcObject.m_currentFilePath;
        // Shares the source's byte array, so changing its bytes shows in both objects. The binding
        // in m_netObject is left as it was.
        this.m_fileData = srcObject.m_fileData;
    }

    public void fromNetObject(NetObject importObj)
    {
        // Binds the imported object so a following toNetObject writes the fields back into the
        // same object instead of growing a new one.
        m_netObject = importObj;
        this.m_currentFilePath = importObj.getString("CurrentFilePath");
        this.m_fileData = importObj.getBytes("FileData");
    }

    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;
        // Reuses the bound object once and clears the binding, so two exports in a row write to
        // the bound object, then to a newly grown one. If nothing is bound and parentMessage is
        // null, growNetObjects throws NullPointerException.
        if (this.m_netObject != null)
        {
            exportObj = this.m_netObject;
            this.m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("AFSFileCreate");
        }
        exportObj.putString("CurrentFilePath", this.m_currentFilePath);
        exportObj.putBytes("FileData", this.m_fileData);
    }

    @Override
    public AFSFileCreate clone()
    {
        AFSFileCreate clone = new AFSFileCreate();
        clone.setCurrentFilePath(this.getCurrentFilePath());
        // A null array stays null in the copy. Otherwise the bytes are copied, so the two objects
        // do not share the array.
        if (this.m_fileData != null)
        {
            clone.setFileData(Arrays.copyOf(this.m_fileData, this.m_fileData.length));
        }
        return (clone);
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("CurrentFilePath", m_currentFilePath)
            .append("FileData", (this.m_fileData == null) ? "null" : "byte[" + m_fileData.length + "]")
            .toString());
    }

}
