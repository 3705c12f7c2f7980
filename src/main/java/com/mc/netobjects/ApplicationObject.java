package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.sql.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
*  <p>Parameter description</p>
*  <p>ID: Unique numeric identifier of object</p>
*  <p>CertificationProgramID: Unique numeric identifier of a certificationProgram</p>
*  <p>CreatedAt: Creation time, represented as number of milliseconds since epoch.</p>
*  <p>CreatedByMuserID: ID of the user who created the data-object</p>
*  <p>IsCrApp: It's a CR application</p>
*  <p>IsLocked: Locked</p>
*  <p>Name: Application Name</p>
*  <p>Type: Application Type</p>
*  <p>UpdatedAt: Time of the last update, represented as number of milliseconds since epoch.</p>
*  <p>UpdatedByMuserID: ID of the user who last modified the data-object</p>
*  <p>Version: Version of the application package version</p>
*  <p>Sign: Application signature</p>
*  <p>Enable: Is Enabled</p>
*/
@XmlRootElement(name = "ApplicationObject")
public class ApplicationObject
{
    /**
     * Plain data holder, not a message proxy: it lives inside a parent message as a net object
     * named "ApplicationObject". This field is set when bound to that message or imported;
     * toNetObject uses it once and then clears it.
     */
    NetObject m_netObject = null;

    int m_Id = 0;
    int m_certificationProgramId = 0;
    /**
     * Starts as the construction time rather than null; only an import of 0 or setCreatedAt(null)
     * makes it null.
     */
    Date m_createdAt = new Date(System.currentTimeMillis());
    int m_createdByMuserId = 0;
    boolean m_isCrApp = false;
    boolean m_isLocked = false;
    String m_name = null;
    String m_type = null;
    Date m_updatedAt = new Date(System.currentTimeMillis());
    int m_updatedByMuserId = 0;
    String m_version = null;
    boolean m_sign = false;
    boolean m_enable = false;


    /**
    * Constructor for new objects
    */
    public ApplicationObject()
    {
    }

    public ApplicationObject(NetMessage parentMessage)
    {
        // With a null message the object stays unbound until fromNetObject, and toNetObject then
        // grows a new net object in its target.
        if (parentMessage != null)
        {
            // Create net object and add to parent message
            m_netObject = parentMessage.growNetObjects("ApplicationObject");
        }
    }

    /**
    * Returns the underlying net object.
    * @return The underlying net object.
    */
    public NetObject getNetObject()
    {
        return m_netObject;
    }

    /**
    * <p>ID: Unique numeric identifier of object</p>
    * @return the ID
    */
    @XmlElement(name = "ID")
    public int getID()
    {
        return m_Id;
    }

    /**
    * Sets the ID
    * @param newValue The new ID
    */
    public void setID(int newValue)
    {
        m_Id = newValue;
    }

    /**
    * <p>CertificationProgramID: Unique numeric identifier of a certificationProgram</p>
    * @return the CertificationProgramID
    */
    @XmlElement(name = "CertificationProgramID")
    public int getCertificationProgramID()
    {
        return m_certificationProgramId;
    }

    /**
    * Sets the CertificationProgramID
    * @param newValue The new CertificationProgramID
    */
    public void setCertificationProgramID(int newValue)
    {
        m_certificationProgramId = newValue;
    }

    /**
    * <p>CreatedAt: Creation time, represented as number of milliseconds since epoch.</p>
    * @return the CreatedAt
    */
    @XmlElement(name = "CreatedAt")
    public Date getCreatedAt()
    {
        // Hands out a copy, so callers cannot change the stored time through the returned Date.
        return m_createdAt == null ? null : (Date)m_createdAt.clone();
    }

    /**
    * Sets the CreatedAt
    * @param newValue The new CreatedAt
    */
    public void setCreatedAt(Date newValue)
    {
        // Stores the given reference without copying, so the caller's later changes to that Date
        // show through.
        m_createdAt = newValue;
    }

    /**
    * <p>CreatedByMuserID: ID of the user who created the data-object</p>
    * @return the CreatedByMuserID
    */
    @XmlElement(name = "CreatedByMuserID")
    public int getCreatedByMuserID()
    {
        return m_createdByMuserId;
    }

    /**
    * Sets the CreatedByMuserID
    * @param newValue The new CreatedByMuserID
    */
    public void setCreatedByMuserID(int newValue)
    {
        m_createdByMuserId = newValue;
    }

    /**
    * <p>IsCrApp: It's a CR application</p>
    * @return the IsCrApp
    */
    @XmlElement(name = "IsCrApp")
    public boolean getIsCrApp()
    {
        return m_isCrApp;
    }

    /**
    * Sets the IsCrApp
    * @param newValue The new IsCrApp
    */
    public void setIsCrApp(boolean newValue)
    {
        m_isCrApp = newValue;
    }

    /**
    * <p>IsLocked: Locked</p>
    * @return the IsLocked
    */
    @XmlElement(name = "IsLocked")
    public boolean getIsLocked()
    {
        return m_isLocked;
    }

    /**
    * Sets the IsLocked
    * @param newValue The new IsLocked
    */
    public void setIsLocked(boolean newValue)
    {
        m_isLocked = newValue;
    }

    /**
    * <p>Name: Application Name</p>
    * @return the Name
    */
    @XmlElement(name = "Name")
    public String getName()
    {
        return m_name;
    }

    /**
    * Sets the Name
    * @param newValue The new Name
    */
    public void setName(String newValue)
    {
        m_name = newValue;
    }

    /**
    * <p>Type: Application Type</p>
    * @return the Type
    */
    @XmlElement(name = "Type")
    public String getType()
    {
        return m_type;
    }

    /**
    * Sets the Type
    * @param newValue The new Type
    */
    public void setType(String newValue)
    {
        m_type = newValue;
    }

    /**
    * <p>UpdatedAt: Time of the last update, represented as number of milliseconds since epoch.</p>
    * @return the UpdatedAt
    */
    @XmlElement(name = "UpdatedAt")
    public Date getUpdatedAt()
    {
        // Same copy-on-read rule as getCreatedAt.
        return m_updatedAt == null ? null : (Date)m_updatedAt.clone();
    }

    /**
    * Sets the UpdatedAt
    * @param newValue The new UpdatedAt
    */
    public void setUpdatedAt(Date newValue)
    {
        m_updatedAt = newValue;
    }

    /**
    * <p>UpdatedByMuserID: ID of the user who last modified the data-object</p>
    * @return the UpdatedByMuserID
    */
    @XmlElement(name = "UpdatedByMuserID")
    public int getUpdatedByMuserID()
    {
        return m_updatedByMuserId;
    }

    /**
    * Sets the UpdatedByMuserID
    * @param newValue The new UpdatedByMuserID
    */
    public void setUpdatedByMuserID(int newValue)
    {
        m_updatedByMuserId = newValue;
    }

    /**
    * <p>Version: Version of the application package version</p>
    * @return the Version
    */
    @XmlElement(name = "Version")
    public String getVersion()
    {
        return m_version;
    }

    /**
    * Sets the Version
    * @param newValue The new Version
    */
    public void setVersion(String newValue)
    {
        m_version = newValue;
    }

    /**
    * <p>Sign: Application signature</p>
    * @return the Sign
    */
    @XmlElement(name = "Sign")
    public boolean getSign()
    {
        return m_sign;
    }

    /**
    * Sets the Sign
    * @param newValue The new Sign
    */
    public void setSign(boolean newValue)
    {
        m_sign = newValue;
    }

    /**
    * <p>Enable: Is Enabled</p>
    * @return the Enable
    */
    @XmlElement(name = "Enable")
    public boolean getEnable()
    {
        return m_enable;
    }

    /**
    * Sets the Enable
    * @param newValue The new Enable
    */
    public void setEnable(boolean newValue)
    {
        m_enable = newValue;
    }

    /**
    * Copies all values from the submitted ApplicationObject.
    * @param srcObject The source object.
    */
    public void fromApplicationObject(ApplicationObject srcObject)
    {
        // srcObject must not be null. Every data field is overwritten, nulls included.
        m_Id = srcObject.m_Id;
        m_certificationProgramId = srcObject.m_certificationProgramId;
        // Copies references, so both objects share the same Date instances; the bound net object
        // is not taken over.
        m_createdAt = srcObject.m_createdAt;
        m_createdByMuserId = srcObject.m_createdByMuserId;
        m_isCrApp = srcObject.m_isCrApp;
        m_isLocked = srcObject.m_isLocked;
        m_name = srcObject.m_name;
        m_type = srcObject.m_type;
        m_updatedAt = srcObject.m_updatedAt;
        m_updatedByMuserId = srcObject.m_updatedByMuserId;
        m_version = srcObject.m_version;
        m_sign = srcObject.m_sign;
        m_enable = srcObject.m_enable;
    }

    /**
    * Reads all values from the given net object and keeps it for a later export.
    * @param importObj The source net object.
    */
    public void fromNetObject(NetObject importObj)
    {
        // Kept so the next toNetObject writes back into this same net object instead of growing a
        // new one.
        m_netObject = importObj;

        m_Id = importObj.getInt("ID");
        m_certificationProgramId = importObj.getInt("CertificationProgramID");
        // A 0 on the wire means no time and becomes null. Since null is exported as 0, a time of
        // exactly epoch millisecond 0 reads back as null.
        if (importObj.getLong("CreatedAt") != 0)
        {
            m_createdAt = new Date(importObj.getLong("CreatedAt"));
        }
        else
        {
            m_createdAt = null;
        }
        m_createdByMuserId = importObj.getInt("CreatedByMuserID");
        m_isCrApp = importObj.getBool("IsCrApp");
        m_isLocked = importObj.getBool("IsLocked");
        m_name = importObj.getString("Name");
        m_type = importObj.getString("Type");
        // Same rule as CreatedAt: 0 means no time.
        if (importObj.getLong("UpdatedAt") != 0)
        {
            m_updatedAt = new Date(importObj.getLong("UpdatedAt"));
        }
        else
        {
            m_updatedAt = null;
        }
        m_updatedByMuserId = importObj.getInt("UpdatedByMuserID");
        m_version = importObj.getString("Version");
        m_sign = importObj.getBool("Sign");
        m_enable = importObj.getBool("Enable");
    }

    /**
    * Writes all values into a net object of the given message.
    * @param parentMessage The target message.
    */
    public void toNetObject(NetMessage parentMessage)
    {
        // fetch or create the object
        NetObject exportObj;
        // The bound object is used only once: the first call writes into it and ignores
        // parentMessage, and a later call grows a new object in parentMessage.
        if (m_netObject != null)
        {
            // Take the object of the message and forget it
            exportObj = m_netObject;
            m_netObject = null;
        }
        else
        {
            // Create a new object at the message
            exportObj = parentMessage.growNetObjects("ApplicationObject");
        }

        exportObj.putInt("ID", m_Id);
        exportObj.putInt("CertificationProgramID", m_certificationProgramId);
        if (m_createdAt != null)
        {
            exportObj.putLong("CreatedAt", m_createdAt.getTime());
        }
        else
        {
            // Null is sent as 0, the same value fromNetObject turns back into null.
            exportObj.putLong("CreatedAt", 0);
        }
        exportObj.putInt("CreatedByMuserID", m_createdByMuserId);
        exportObj.putBool("IsCrApp", m_isCrApp);
        exportObj.putBool("IsLocked", m_isLocked);
        exportObj.putString("Name", m_name);
        exportObj.putString("Type", m_type);
        if (m_updatedAt != null)
        {
            exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
        }
        else
        {
            // Mirrors CreatedAt: null goes out as 0.
            exportObj.putLong("UpdatedAt", 0);
        }
        exportObj.putInt("UpdatedByMuserID", m_updatedByMuserId);
        exportObj.putString("Version", m_version);
        exportObj.putBool("Sign", m_sign);
        exportObj.putBool("Enable", m_enable);
    }

    @Override
    public ApplicationObject clone()
    {
        // The copy is unbound, so its first toNetObject grows a new net object.
        ApplicationObject clone = new ApplicationObject();

        clone.setID(getID());
        clone.setCertificationProgramID(getCertificationProgramID());
        // A fresh Date keeps the clone from sharing the source's instance.
        clone.setCreatedAt(m_createdAt == null ? null : new Date(m_createdAt.getTime()));
        clone.setCreatedByMuserID(getCreatedByMuserID());
        clone.setIsCrApp(getIsCrApp());
        clone.setIsLocked(getIsLocked());
        clone.setName(getName());
        clone.setType(getType());
        clone.setUpdatedAt(m_updatedAt == null ? null : new Date(m_updatedAt.getTime()));
        clone.setUpdatedByMuserID(getUpdatedByMuserID());
        clone.setVersion(getVersion());
        clone.setSign(getSign());
        clone.setEnable(getEnable());

        return clone;
    }

    @Override
    public String toString()
    {
        // Prints the raw fields, so a missing time shows as null rather than 0.
        return new ToStringBuilder(this)
            .append("ID", m_Id)
            .append("CertificationProgramID", m_certificationProgramId)
            .append("CreatedAt", m_createdAt)
            .append("CreatedByMuserID", m_createdByMuserId)
            .append("IsCrApp", m_isCrApp)
            .append("IsLocked", m_isLocked)
            .append("Name", m_name)
            .append("Type", m_type)
            .append("UpdatedAt", m_updatedAt)
            .append("UpdatedByMuserID", m_updatedByMuserId)
            .append("Version", m_version)
            .append("Sign", m_sign)
            .append("Enable", m_enable)
            .toString();
    }
}
