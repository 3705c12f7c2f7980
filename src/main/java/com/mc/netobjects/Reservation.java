package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Model of one "Reservation" NetObject. Values live in the fields and reach a NetObject only
 * through toNetObject.
 */
@XmlRootElement(name = "Reservation")
public class Reservation {
    
    
    // The underlying NetObject instance that serves as the underlying store
    // for the values here.
    com.mc.net.NetObject m_netObject = null;


    
    long m_createdAt = 0;

    
    
    
    
    
    
    long m_lastModified = 0;

    
    
    
    
    
    
    long m_startDate = 0;

    
    
    
    
    
    
    int m_mcd = 0;

    
    
    
    
    
    
    int m_packageInstanceId = 0;

    
    
    
    
    
    
    /**
     * Starts as null, unlike m_serverPath, so a fresh instance exports a null Name.
     */
    String m_name = null;

    
    
    
    
    
    
    int m_externalId = 0;

    
    
    
    
    
    
    int m_externalServerId = 0;

    
    
    
    
    
    
    int m_muserId = 0;

    
    
    
    
    
    
    /**
     * Starts non-null, unlike m_name.
     */
    String m_serverPath = new String();

    
    
    
    /**
     * Constructor for a new instance with default values and no
     * underlying NetObject.
     */
    public Reservation() {
        super();
    }

    /**
     * Constructor that grows a new "Reservation" NetObject in the
     * provided parent message, if one is given.
     */
    public Reservation(NetMessage parentMessage) {
        // With a null parent no NetObject is held, and toNetObject will grow one instead.
        super();
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("Reservation");
        }
    }

    /**
     * Expose the underlying NetObject, if any, to support legacy code
     * that works with values not represented in this model. Returns
     * null when no NetObject is held.
     */
    public com.mc.net.NetObject getNetObject() {
        return m_netObject;
    }

    
        /**
         * Getters and setters touch only the fields. A held NetObject is not updated until
         * toNetObject runs.
         */
        @XmlElement(name = "CreatedAt")
        public long getCreatedAt() {
            return m_createdAt;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setCreatedAt(long newValue) {
            m_createdAt = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "LastModified")
        public long getLastModified() {
            return m_lastModified;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setLastModified(long newValue) {
            m_lastModified = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "StartDate")
        public long getStartDate() {
            return m_startDate;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setStartDate(long newValue) {
            m_startDate = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "MCD")
        public int getMCD() {
            return m_mcd;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setMCD(int newValue) {
            m_mcd = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "PackageInstanceID")
        public int getPackageInstanceID() {
            return m_packageInstanceId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setPackageInstanceID(int newValue) {
            m_packageInstanceId = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "Name")
        public String getName() {
            return m_name;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setName(String newValue) {
            m_name = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "ExternalID")
        public int getExternalID() {
            return m_externalId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setExternalID(int newValue) {
            m_externalId = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "ExternalServerID")
        public int getExternalServerID() {
            return m_externalServerId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setExternalServerID(int newValue) {
            m_externalServerId = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "MuserID")
        public int getMuserID() {
            return m_muserId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setMuserID(int newValue) {
            m_muserId = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "ServerPath")
        public String getServerPath() {
            return m_serverPath;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setServerPath(String newValue) {
            m_serverPath = newValue;
        }
    
    
    

    
    /**
     * Copies values only. m_netObject is left as it was, so this instance still exports into its
     * own NetObject. String fields end up shared with the source.
     */
    public void fromReservation(Reservation srcObject) {
        m_createdAt = srcObject.m_createdAt;
        m_lastModified = srcObject.m_lastModified;
        m_startDate = srcObject.m_startDate;
        m_mcd = srcObject.m_mcd;
        m_packageInstanceId = srcObject.m_packageInstanceId;
        m_name = srcObject.m_name;
        m_externalId = srcObject.m_externalId;
        m_externalServerId = srcObject.m_externalServerId;
        m_muserId = srcObject.m_muserId;
        m_serverPath = srcObject.m_serverPath;
    }

    /**
     * Populate the instance of this object with the values
     * expressed in the provided NetObject instance.
     *
     * @param importObj the NetObject instance from which to
     *                  materialize the object.
     */
    public void fromNetObject(NetObject importObj) {
        // Kept so that the next toNetObject writes back into this same object instead of growing a
        // new one.
        m_netObject = importObj;

        
            m_createdAt = importObj.getLong("CreatedAt");
        
        
            m_lastModified = importObj.getLong("LastModified");
        
        
            m_startDate = importObj.getLong("StartDate");
        
        
            m_mcd = importObj.getInt("MCD");
        
        
            m_packageInstanceId = importObj.getInt("PackageInstanceID");
        
        
            m_name = importObj.getString("Name");
        
        
            m_externalId = importObj.getInt("ExternalID");
        
        
            m_externalServerId = importObj.getInt("ExternalServerID");
        
        
            m_muserId = importObj.getInt("MuserID");
        
        
            m_serverPath = importObj.getString("ServerPath");
        
    }

    /**
     * Write the values of this object into its held NetObject, or into
     * a new one grown in the parent message when none is held.
     *
     * @param parentMessage the NetMessage that will ultimately serialize
     *                      this result, and for which this NetObject will
     *                      be a part.
     */
    public void toNetObject(NetMessage parentMessage) {
        // A held NetObject is used for one export and then dropped. A second call grows a new
        // "Reservation" in parentMessage, so exporting twice into one message yields two entries.
        // parentMessage is read only when no NetObject is held.
        com.mc.net.NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("Reservation");
        }
        
            exportObj.putLong("CreatedAt", m_createdAt);
        
        
            exportObj.putLong("LastModified", m_lastModified);
        
        
            exportObj.putLong("StartDate", m_startDate);
        
        
            exportObj.putInt("MCD", m_mcd);
        
        
            exportObj.putInt("PackageInstanceID", m_packageInstanceId);
        
        
            exportObj.putString("Name", m_name);
        
        
            exportObj.putInt("ExternalID", m_externalId);
        
        
            exportObj.putInt("ExternalServerID", m_externalServerId);
        
        
            exportObj.putInt("MuserID", m_muserId);
        
        
            exportObj.putString("ServerPath", m_serverPath);
        
    }

    @Override
    public Reservation clone() {
        
        // The no-arg constructor leaves the clone without a NetObject, so its first export always
        // grows a new one.
        Reservation clone = new Reservation();
        clone.setCreatedAt(getCreatedAt());
        
        clone.setLastModified(getLastModified());
        
        clone.setStartDate(getStartDate());
        
        clone.setMCD(getMCD());
        
        clone.setPackageInstanceID(getPackageInstanceID());
        
        clone.setName(getName());
        
        clone.setExternalID(getExternalID());
        
        clone.setExternalServerID(getExternalServerID());
        
        clone.setMuserID(getMuserID());
        
        clone.setServerPath(getServerPath());
        
        return clone;
    }

    @Override
    public String toString() {
        // Shows the field values, not the contents of any held NetObject.
        return new ToStringBuilder(this)
            .append("CreatedAt", m_createdAt)
            .append("LastModified", m_lastModified)
            .append("StartDate", m_startDate)
            .append("MCD", m_mcd)
            .append("PackageInstanceID", m_packageInstanceId)
            .append("Name", m_name)
            .append("ExternalID", m_externalId)
            .append("ExternalServerID", m_externalServerId)
            .append("MuserID", m_muserId)
            .append("ServerPath", m_serverPath)
            .toString();
    }
}
