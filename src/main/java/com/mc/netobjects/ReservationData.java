package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Model of one "ReservationData" NetObject. Values live in the fields and reach a NetObject only
 * through toNetObject.
 */
@XmlRootElement(name = "ReservationData")
public class ReservationData {
    
    
    // The underlying NetObject instance that serves as the underlying store
    // for the values here.
    com.mc.net.NetObject m_netObject = null;


    
    /**
     * Carried under the key and element name "MuserId", not under this field's name.
     */
    int m_userId = 0;

    
    
    
    
    
    
    /**
     * Starts non-null.
     */
    String m_serverPath = "";

    
    
    
    
    
    
    int m_offset = 0;

    
    
    
    
    
    
    int m_mcd = 0;

    
    
    
    
    
    
    int m_packageInstanceId = 0;

    
    
    
    
    
    
    int m_reservationId = 0;

    
    
    
    
    
    
    int m_customerPackageInstanceId = 0;

    
    
    
    /**
     * Constructor for a new instance with default values and no
     * underlying NetObject.
     */
    public ReservationData() {
        super();
    }

    /**
     * Constructor that grows a new "ReservationData" NetObject in the
     * provided parent message, if one is given.
     */
    public ReservationData(NetMessage parentMessage) {
        // With a null parent no NetObject is held, and toNetObject will grow one instead.
        super();
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("ReservationData");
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
        @XmlElement(name = "MuserId")
        public int getMuserId() {
            return m_userId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setMuserId(int newValue) {
            m_userId = newValue;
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
    
    
    
    
    
    
        @XmlElement(name = "Offset")
        public int getOffset() {
            return m_offset;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setOffset(int newValue) {
            m_offset = newValue;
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
    
    
    
    
    
    
        @XmlElement(name = "ReservationID")
        public int getReservationID() {
            return m_reservationId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setReservationID(int newValue) {
            m_reservationId = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "CustomerPackageInstanceID")
        public int getCustomerPackageInstanceID() {
            return m_customerPackageInstanceId;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setCustomerPackageInstanceID(int newValue) {
            m_customerPackageInstanceId = newValue;
        }
    
    
    

    
    /**
     * Copies values only. m_netObject is left as it was, so this instance still exports into its
     * own NetObject.
     */
    public void fromReservationData(ReservationData srcObject) {
        m_userId = srcObject.m_userId;
        m_serverPath = srcObject.m_serverPath;
        m_offset = srcObject.m_offset;
        m_mcd = srcObject.m_mcd;
        m_packageInstanceId = srcObject.m_packageInstanceId;
        m_reservationId = srcObject.m_reservationId;
        m_customerPackageInstanceId = srcObject.m_customerPackageInstanceId;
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

        
            // The key must match the "MuserId" written in toNetObject, or the value will not
            // survive a round trip.
            m_userId = importObj.getInt("MuserId");
        
        
            m_serverPath = importObj.getString("ServerPath");
        
        
            m_offset = importObj.getInt("Offset");
        
        
            m_mcd = importObj.getInt("MCD");
        
        
            m_packageInstanceId = importObj.getInt("PackageInstanceID");
        
        
            m_reservationId = importObj.getInt("ReservationID");
        
        
            m_customerPackageInstanceId = importObj.getInt("CustomerPackageInstanceID");
        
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
        // "ReservationData" in parentMessage. parentMessage is read only when no NetObject is
        // held.
        com.mc.net.NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("ReservationData");
        }
        
            exportObj.putInt("MuserId", m_userId);
        
        
            exportObj.putString("ServerPath", m_serverPath);
        
        
            exportObj.putInt("Offset", m_offset);
        
        
            exportObj.putInt("MCD", m_mcd);
        
        
            exportObj.putInt("PackageInstanceID", m_packageInstanceId);
        
        
            exportObj.putInt("ReservationID", m_reservationId);
        
        
            exportObj.putInt("CustomerPackageInstanceID", m_customerPackageInstanceId);
        
    }

    @Override
    public ReservationData clone() {
        
        // The no-arg constructor leaves the clone without a NetObject, so its first export always
        // grows a new one.
        ReservationData clone = new ReservationData();
        clone.setMuserId(getMuserId());
        
        clone.setServerPath(getServerPath());
        
        clone.setOffset(getOffset());
        
        clone.setMCD(getMCD());
        
        clone.setPackageInstanceID(getPackageInstanceID());
        
        clone.setReservationID(getReservationID());
        
        clone.setCustomerPackageInstanceID(getCustomerPackageInstanceID());
        
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MuserId", m_userId)
            .append("ServerPath", m_serverPath)
            .append("Offset", m_offset)
            .append("MCD", m_mcd)
            .append("PackageInstanceID", m_packageInstanceId)
            .append("ReservationID", m_reservationId)
            .append("CustomerPackageInstanceID", m_customerPackageInstanceId)
            .toString();
    }
}
