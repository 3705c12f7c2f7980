package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Model of one "ReservationInstance" NetObject. Values live in the fields and reach a NetObject
 * only through toNetObject.
 */
@XmlRootElement(name = "ReservationInstance")
public class ReservationInstance {
    
    
    // The underlying NetObject instance that serves as the underlying store
    // for the values here.
    com.mc.net.NetObject m_netObject = null;


    
    int m_id = 0;

    
    
    
    
    
    
    int m_reservationId = 0;

    
    
    
    
    
    
    long m_reservationDate = 0;

    
    
    
    
    
    
    /**
     * No range is checked here. Any int is accepted for the start slot and the duration.
     */
    int m_startSlot = 0;

    
    
    
    
    
    
    int m_duration = 0;

    
    
    
    
    
    
    long m_cancelledAt = 0;

    
    
    
    
    
    
    /**
     * Carried under the key and element name "CancelledByMuserWID".
     */
    int m_cancelledByMuserWid = 0;

    
    
    
    
    
    
    /**
     * Held apart from m_cancelledAt and m_cancelledByMuserWid. Nothing in this class keeps the
     * three consistent.
     */
    boolean m_isCancelled = false;

    
    
    
    /**
     * Constructor for a new instance with default values and no
     * underlying NetObject.
     */
    public ReservationInstance() {
        super();
    }

    /**
     * Constructor that grows a new "ReservationInstance" NetObject in the
     * provided parent message, if one is given.
     */
    public ReservationInstance(NetMessage parentMessage) {
        // With a null parent no NetObject is held, and toNetObject will grow one instead.
        super();
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("ReservationInstance");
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
        @XmlElement(name = "ID")
        public int getID() {
            return m_id;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setID(int newValue) {
            m_id = newValue;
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
    
    
    
    
    
    
        @XmlElement(name = "ReservationDate")
        public long getReservationDate() {
            return m_reservationDate;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setReservationDate(long newValue) {
            m_reservationDate = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "StartSlot")
        public int getStartSlot() {
            return m_startSlot;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setStartSlot(int newValue) {
            m_startSlot = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "Duration")
        public int getDuration() {
            return m_duration;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setDuration(int newValue) {
            m_duration = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "CancelledAt")
        public long getCancelledAt() {
            return m_cancelledAt;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setCancelledAt(long newValue) {
            m_cancelledAt = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "CancelledByMuserWID")
        public int getCancelledByMuserWID() {
            return m_cancelledByMuserWid;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setCancelledByMuserWID(int newValue) {
            m_cancelledByMuserWid = newValue;
        }
    
    
    
    
    
    
        @XmlElement(name = "IsCancelled")
        public boolean getIsCancelled() {
            return m_isCancelled;
        }

        /**
         * Set the new value to change the object's representation.
         */
        public void setIsCancelled(boolean newValue) {
            m_isCancelled = newValue;
        }
    
    
    

    
    /**
     * Copies values only. m_netObject is left as it was, so this instance still exports into its
     * own NetObject.
     */
    public void fromReservationInstance(ReservationInstance srcObject) {
        m_id = srcObject.m_id;
        m_reservationId = srcObject.m_reservationId;
        m_reservationDate = srcObject.m_reservationDate;
        m_startSlot = srcObject.m_startSlot;
        m_duration = srcObject.m_duration;
        m_cancelledAt = srcObject.m_cancelledAt;
        m_cancelledByMuserWid = srcObject.m_cancelledByMuserWid;
        m_isCancelled = srcObject.m_isCancelled;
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

        
            m_id = importObj.getInt("ID");
        
        
            m_reservationId = importObj.getInt("ReservationID");
        
        
            m_reservationDate = importObj.getLong("ReservationDate");
        
        
            m_startSlot = importObj.getInt("StartSlot");
        
        
            m_duration = importObj.getInt("Duration");
        
        
            m_cancelledAt = importObj.getLong("CancelledAt");
        
        
            m_cancelledByMuserWid = importObj.getInt("CancelledByMuserWID");
        
        
            m_isCancelled = importObj.getBool("IsCancelled");
        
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
        // "ReservationInstance" in parentMessage. parentMessage is read only when no NetObject is
        // held.
        com.mc.net.NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("ReservationInstance");
        }
        
            exportObj.putInt("ID", m_id);
        
        
            exportObj.putInt("ReservationID", m_reservationId);
        
        
            exportObj.putLong("ReservationDate", m_reservationDate);
        
        
            exportObj.putInt("StartSlot", m_startSlot);
        
        
            exportObj.putInt("Duration", m_duration);
        
        
            exportObj.putLong("CancelledAt", m_cancelledAt);
        
        
            exportObj.putInt("CancelledByMuserWID", m_cancelledByMuserWid);
        
        
            exportObj.putBool("IsCancelled", m_isCancelled);
        
    }

    @Override
    public ReservationInstance clone() {
        
        // The no-arg constructor leaves the clone without a NetObject, so its first export always
        // grows a new one.
        ReservationInstance clone = new ReservationInstance();
        clone.setID(getID());
        
        clone.setReservationID(getReservationID());
        
        clone.setReservationDate(getReservationDate());
        
        clone.setStartSlot(getStartSlot());
        
        clone.setDuration(getDuration());
        
        clone.setCancelledAt(getCancelledAt());
        
        clone.setCancelledByMuserWID(getCancelledByMuserWID());
        
        clone.setIsCancelled(getIsCancelled());
        
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("ID", m_id)
            .append("ReservationID", m_reservationId)
            .append("ReservationDate", m_reservationDate)
            .append("StartSlot", m_startSlot)
            .append("Duration", m_duration)
            .append("CancelledAt", m_cancelledAt)
            .append("CancelledByMuserWID", m_cancelledByMuserWid)
            .append("IsCancelled", m_isCancelled)
            .toString();
    }
}
