/*
 * Describes one directory entry (a name, an int version, a long date and a details string) and
 * moves it between a NetObject named "BootstrapFileVersions" and JAXB properties.
 * BootstrapDetailRequest and BootstrapDetailResponse hold lists of these. Each entry is grown
 * through the constructor that takes their NetMessage and loaded with fromNetObject. toNetObject
 * writes into the bound NetObject once, then clears the binding so that later exports grow new
 * entries in the given message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="BootstrapFileVersions")
public class BootstrapFileVersions
{

    NetObject m_netObject=null;
    public NetObject getNetObject() {return m_netObject;}

    String m_dirName=null;
    @XmlElement(name="DirName")
    public String getDirName() {return m_dirName;}
    public void setDirName(String newValue) {m_dirName = newValue;}

    int m_dirVersion=0;
    @XmlElement(name="DirVersion")
    public int getDirVersion() {return m_dirVersion;}
    public void setDirVersion(int newValue) {m_dirVersion = newValue;}

    /**
     * Stored and transported as a raw long via getLong and putLong; no unit or conversion is
     * applied in this class.
     */
    long m_dirDate=0;
    @XmlElement(name="DirDate")
    public long getDirDate() {return m_dirDate;}
    public void setDirDate(long newValue) {m_dirDate = newValue;}

    String m_fileDetails=null;
    @XmlElement(name="FileDetails")
    public String getFileDetails() {return m_fileDetails;}
    public void setFileDetails(String newValue) {m_fileDetails = newValue;}

    public BootstrapFileVersions()
    {
    }
    
    public BootstrapFileVersions(NetMessage parentMessage)
    {
        // A null parent leaves the instance unbound, as the no-argument constructor does, so its
        // first toNetObject call grows an entry.
        if (parentMessage!=null)
        {
            m_netObject = parentMessage.growNetObjects("BootstrapFileVersions");
        }
    }
    
    /**
     * Copies all four values but not the NetObject binding, so this instance keeps exporting to
     * its own entry.
     */
    public void fromBootstrapFileVersions(BootstrapFileVersions srcObject)
    {
        m_dirName = srcObject.m_dirName;
        m_dirVersion = srcObject.m_dirVersion;
        m_dirDate = srcObject.m_dirDate;
        m_fileDetails = srcObject.m_fileDetails;
    }
    
    public void fromNetObject(NetObject importObj)
    {
        // Adopting importObj means the next toNetObject writes back into the same NetObject the
        // values were read from.
        m_netObject = importObj;
        m_dirName = importObj.getString("DirName");
        m_dirVersion = importObj.getInt("DirVersion");
        m_dirDate = importObj.getLong("DirDate");
        m_fileDetails = importObj.getString("FileDetails");
    }
    
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;
        if (m_netObject!=null)
        {
            exportObj = m_netObject;
            m_netObject=null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("BootstrapFileVersions");
        }
        exportObj.putString("DirName", m_dirName);
        exportObj.putInt("DirVersion", m_dirVersion);
        exportObj.putLong("DirDate", m_dirDate);
        exportObj.putString("FileDetails", m_fileDetails);
    }

    @Override
    public BootstrapFileVersions clone()
    {
        BootstrapFileVersions clonedObject = new BootstrapFileVersions();

        clonedObject.setDirName(getDirName());
        clonedObject.setDirVersion(getDirVersion());
        clonedObject.setDirDate(getDirDate());
        clonedObject.setFileDetails(getFileDetails());
        return clonedObject;
    }
    
    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("DirName", m_dirName)
            .append("DirVersion", m_dirVersion)
            .append("DirDate", m_dirDate)
            .append("FileDetails", m_fileDetails)
            .toString());
    }

}
