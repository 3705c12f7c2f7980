/*
 * Holds one step of a script run's result (identifiers, step and slot numbers, start and end
 * offsets, and a byte array for each end) and moves it between Java properties and a keyed
 * NetObject in a NetMessage. The message constructor and fromNetObject attach an entry.
 * toNetObject fills that entry once, then unbinds, so later exports grow new entries. The two byte
 * arrays are the only mutable values. Getters, setters, fromResultStepInfo and the NetObject
 * methods pass the array references along without copying, and only clone copies them.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ResultStepInfo")
@SuppressWarnings("unused")
public class ResultStepInfo {

    /**
     * The entry the next toNetObject writes into. Null makes that call grow a new ResultStepInfo
     * entry instead.
     */
    NetObject m_netObject = null;
    
    public ResultStepInfo() {
		super();
	}

    /**
     * Reserves the entry in the parent message at construction, so its place among the message's
     * ResultStepInfo entries is fixed before export. A null parent leaves the instance unbound.
     */
    public ResultStepInfo(NetMessage parentMessage) {
        super();
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("ResultStepInfo");
        }
    }

    /* Properties */
    long m_tempID = 0;
    long m_resultID = 0;
    int m_scriptElementID = 0;
    int m_stepNumber = 0;
    int m_slotNumber = 0;
    int m_startOffsetInMilliseconds = 0;
    /**
     * Each image array stays null until set or imported. toString shows only its length, and clone
     * copies it only when it is non-null.
     */
    byte[] m_startPhoneImage = null;
    int m_endOffsetInMilliseconds = 0;
    byte[] m_endPhoneImage = null;

    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement (name="TempID")
    public long getTempID() {
        return m_tempID;
    }

    public void setTempID(long newValue) {
        m_tempID = newValue;
    }

    @XmlElement (name="ResultID")
    public long getResultID() {
        return m_resultID;
    }

    public void setResultID(long newValue) {
        m_resultID = newValue;
    }

    @XmlElement (name="ScriptElementID")
    public int getScriptElementID() {
        return m_scriptElementID;
    }

    public void setScriptElementID(int newValue) {
        m_scriptElementID = newValue;
    }

    @XmlElement (name="StepNumber")
    public int getStepNumber() {
        return m_stepNumber;
    }

    public void setStepNumber(int newValue) {
        m_stepNumber = newValue;
    }

    @XmlElement (name="SlotNumber")
    public int getSlotNumber() {
        return m_slotNumber;
    }

    public void setSlotNumber(int newValue) {
        m_slotNumber = newValue;
    }

    @XmlElement (name="StartOffsetInMilliseconds")
    public int getStartOffsetInMilliseconds() {
        return m_startOffsetInMilliseconds;
    }

    public void setStartOffsetInMilliseconds(int newValue) {
        m_startOffsetInMilliseconds = newValue;
    }

    @XmlElement (name="StartPhoneImage")
    public byte[] getStartPhoneImage() {
        // Returns the internal array itself, so a caller writing into it changes this object's
        // start image.
        return m_startPhoneImage;
    }

    public void setStartPhoneImage(byte[] newValue) {
        // Stores the caller's array without copying, so the caller's later edits show through
        // here. The same holds for the end-image setter.
        m_startPhoneImage = newValue;
    }

    @XmlElement (name="EndOffsetInMilliseconds")
    public int getEndOffsetInMilliseconds() {
        return m_endOffsetInMilliseconds;
    }

    public void setEndOffsetInMilliseconds(int newValue) {
        m_endOffsetInMilliseconds = newValue;
    }

    @XmlElement (name="EndPhoneImage")
    public byte[] getEndPhoneImage() {
        return m_endPhoneImage;
    }

    public void setEndPhoneImage(byte[] newValue) {
        m_endPhoneImage = newValue;
    }

    /**
     * Copies values but not the binding. Both image arrays become shared with srcObject, so
     * changing a byte in one object's image changes it in the other. clone gives separate arrays.
     */
    public void fromResultStepInfo(ResultStepInfo srcObject) {
        m_tempID = srcObject.m_tempID;
        m_resultID = srcObject.m_resultID;
        m_scriptElementID = srcObject.m_scriptElementID;
        m_stepNumber = srcObject.m_stepNumber;
        m_slotNumber = srcObject.m_slotNumber;
        m_startOffsetInMilliseconds = srcObject.m_startOffsetInMilliseconds;
        m_startPhoneImage = srcObject.m_startPhoneImage;
        m_endOffsetInMilliseconds = srcObject.m_endOffsetInMilliseconds;
        m_endPhoneImage = srcObject.m_endPhoneImage;
    }

    public void fromNetObject(NetObject importObj) {
        // Binding to the imported object means a later toNetObject overwrites this same entry
        // rather than appending a new one.
        m_netObject = importObj;
        m_tempID = importObj.getLong("TempID");
        m_resultID = importObj.getLong("ResultID");
        m_scriptElementID = importObj.getInt("ScriptElementID");
        m_stepNumber = importObj.getInt("StepNumber");
        m_slotNumber = importObj.getInt("SlotNumber");
        m_startOffsetInMilliseconds = importObj.getInt("StartOffsetInMilliseconds");
        m_startPhoneImage = importObj.getBytes("StartPhoneImage");
        m_endOffsetInMilliseconds = importObj.getInt("EndOffsetInMilliseconds");
        m_endPhoneImage = importObj.getBytes("EndPhoneImage");
    }

    /**
     * Example: an instance read from entry E via fromNetObject writes its values back into E on
     * the first toNetObject. A second call grows a new entry in parentMessage, which must then be
     * non-null.
     */
    public void toNetObject(NetMessage parentMessage) {
        NetObject exportObj;
        if (m_netObject != null) {
            exportObj = m_netObject;
            // Unbinding here is what makes repeated exports append fresh entries instead of
            // rewriting the same one.
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects("ResultStepInfo");
        }
        exportObj.putLong("TempID", m_tempID);
        exportObj.putLong("ResultID", m_resultID);
        exportObj.putInt("ScriptElementID", m_scriptElementID);
        exportObj.putInt("StepNumber", m_stepNumber);
        exportObj.putInt("SlotNumber", m_slotNumber);
        exportObj.putInt("StartOffsetInMilliseconds", m_startOffsetInMilliseconds);
        exportObj.putBytes("StartPhoneImage", m_startPhoneImage);
        exportObj.putInt("EndOffsetInMilliseconds", m_endOffsetInMilliseconds);
        exportObj.putBytes("EndPhoneImage", m_endPhoneImage);
    }

    @Override
    public ResultStepInfo clone() {
        ResultStepInfo clone = new ResultStepInfo();
        clone.setTempID(this.getTempID());
        clone.setResultID(this.getResultID());
        clone.setScriptElementID(this.getScriptElementID());
        clone.setStepNumber(this.getStepNumber());
        clone.setSlotNumber(this.getSlotNumber());
        clone.setStartOffsetInMilliseconds(this.getStartOffsetInMilliseconds());
        // Arrays.copyOf with the full length gives an independent copy, so a 1024-byte image
        // becomes a new 1024-byte array. A null image is skipped and the clone's field keeps its
        // null default. The end image is handled the same way below.
        if (this.getStartPhoneImage() != null) {
            clone.setStartPhoneImage(Arrays.copyOf(this.getStartPhoneImage(), this.getStartPhoneImage().length));
        }
        clone.setEndOffsetInMilliseconds(this.getEndOffsetInMilliseconds());
        if (this.getEndPhoneImage() != null) {
            clone.setEndPhoneImage(Arrays.copyOf(this.getEndPhoneImage(), this.getEndPhoneImage().length));
        }
        return clone;
    }

    @Override
    public String toString() {
        // Images are summarised as "null" or as their length, such as byte[1024], so the bytes
        // themselves never appear in the output.
        return new ToStringBuilder(this)
             	.append("TempID",m_tempID)
             	.append("ResultID",m_resultID)
             	.append("ScriptElementID",m_scriptElementID)
             	.append("StepNumber",m_stepNumber)
             	.append("SlotNumber",m_slotNumber)
             	.append("StartOffsetInMilliseconds",m_startOffsetInMilliseconds)
                .append("StartPhoneImage",m_startPhoneImage == null ? "null" : "byte["+m_startPhoneImage.length+"]")
             	.append("EndOffsetInMilliseconds",m_endOffsetInMilliseconds)
                .append("EndPhoneImage",m_endPhoneImage == null ? "null" : "byte["+m_endPhoneImage.length+"]")
                .toString();
    }

}
