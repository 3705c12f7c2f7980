/*
 * Holds the outcome of one script run (identifiers, group and slot numbers, start time, run time,
 * return code, description and sequence) and moves it between plain Java properties and a keyed
 * NetObject inside a NetMessage. An instance may be bound to one NetObject. The message
 * constructor grows a fresh ResultInfo entry and binds to it, and fromNetObject binds to the
 * object it reads. toNetObject writes into the bound object once and then unbinds. fromResultInfo
 * and clone copy values only, never the binding, and toString prints the values without it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ResultInfo")
@SuppressWarnings("unused")
public class ResultInfo {

    /**
     * The entry the next toNetObject writes into. Null means that call grows a new ResultInfo
     * entry in the parent message instead.
     */
    NetObject m_netObject = null;
    
    public ResultInfo() {
		super();
	}

    /**
     * Reserves the entry in the parent message at construction rather than at export. A null
     * parent leaves the instance unbound.
     */
    public ResultInfo(NetMessage parentMessage) {
        super();
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("ResultInfo");
        }
    }

    /* Properties */
    long m_tempID = 0;
    int m_scriptID = 0;
    int m_deviceID = 0;
    int m_groupNum = 0;
    int m_slotNum = 0;
    long m_startTime = 0;
    /**
     * Read and written under the key TotalRunTimeInMilliseconds. As an int it tops out at
     * Integer.MAX_VALUE, 2,147,483,647 ms, which is about 24.8 days.
     */
    int m_timeInMilliseconds = 0;
    /**
     * Both strings stay null until a setter or fromNetObject assigns them, and are handed to
     * putString as they are.
     */
    String m_scriptReturnCode = null;
    String m_description = null;
    int m_script_sequence = 0;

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

    @XmlElement (name="ScriptID")
    public int getScriptID() {
        return m_scriptID;
    }

    public void setScriptID(int newValue) {
        m_scriptID = newValue;
    }

    @XmlElement (name="DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }

    public void setDeviceID(int newValue) {
        m_deviceID = newValue;
    }

    @XmlElement (name="GroupNum")
    public int getGroupNum() {
        return m_groupNum;
    }

    public void setGroupNum(int newValue) {
        m_groupNum = newValue;
    }

    @XmlElement (name="SlotNum")
    public int getSlotNum() {
        return m_slotNum;
    }

    public void setSlotNum(int newValue) {
        m_slotNum = newValue;
    }

    @XmlElement (name="StartTime")
    public long getStartTime() {
        return m_startTime;
    }

    public void setStartTime(long newValue) {
        m_startTime = newValue;
    }

    @XmlElement (name="TotalRunTimeInMilliseconds")
    public int getTotalRunTimeInMilliseconds() {
        return m_timeInMilliseconds;
    }

    public void setTotalRunTimeInMilliseconds(int newValue) {
        m_timeInMilliseconds = newValue;
    }

    @XmlElement (name="ScriptReturnCode")
    public String getScriptReturnCode() {
        return m_scriptReturnCode;
    }

    public void setScriptReturnCode(String newValue) {
        m_scriptReturnCode = newValue;
    }

    @XmlElement (name="Description")
    public String getDescription() {
        return m_description;
    }

    public void setDescription(String newValue) {
        m_description = newValue;
    }

    @XmlElement (name="ScriptSequence")
    public int getScriptSequence() {
        return m_script_sequence;
    }

    public void setScriptSequence(int newValue) {
        m_script_sequence = newValue;
    }

    /**
     * Copies every value field but not m_netObject, so the target keeps whatever binding it
     * already had. The two strings end up shared, and since String is immutable neither object can
     * change the other's text.
     */
    public void fromResultInfo(ResultInfo srcObject) {
        m_tempID = srcObject.m_tempID;
        m_scriptID = srcObject.m_scriptID;
        m_deviceID = srcObject.m_deviceID;
        m_groupNum = srcObject.m_groupNum;
        m_slotNum = srcObject.m_slotNum;
        m_startTime = srcObject.m_startTime;
        m_timeInMilliseconds = srcObject.m_timeInMilliseconds;
        m_scriptReturnCode = srcObject.m_scriptReturnCode;
        m_description = srcObject.m_description;
        m_script_sequence = srcObject.m_script_sequence;
    }

    public void fromNetObject(NetObject importObj) {
        // Binding to the source object means a later toNetObject writes the values back into this
        // same entry instead of adding a new one.
        m_netObject = importObj;
        m_tempID = importObj.getLong("TempID");
        m_scriptID = importObj.getInt("ScriptID");
        m_deviceID = importObj.getInt("DeviceID");
        m_groupNum = importObj.getInt("GroupNum");
        m_slotNum = importObj.getInt("SlotNum");
        m_startTime = importObj.getLong("StartTime");
        m_timeInMilliseconds = importObj.getInt("TotalRunTimeInMilliseconds");
        m_scriptReturnCode = importObj.getString("ScriptReturnCode");
        m_description = importObj.getString("Description");
        m_script_sequence = importObj.getInt("ScriptSequence");
    }

    /**
     * Example: an instance built with message M is bound to entry E. The first toNetObject(M)
     * fills E and unbinds, and a second call grows entry E2, leaving M with two ResultInfo
     * entries. When the instance is unbound, parentMessage must be non-null or growNetObjects is
     * called on null.
     */
    public void toNetObject(NetMessage parentMessage) {
        NetObject exportObj;
        if (m_netObject != null) {
            exportObj = m_netObject;
            // Clearing the binding means a bound entry is filled at most once by this instance.
            // Later calls grow new entries.
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects("ResultInfo");
        }
        exportObj.putLong("TempID", m_tempID);
        exportObj.putInt("ScriptID", m_scriptID);
        exportObj.putInt("DeviceID", m_deviceID);
        exportObj.putInt("GroupNum", m_groupNum);
        exportObj.putInt("SlotNum", m_slotNum);
        exportObj.putLong("StartTime", m_startTime);
        exportObj.putInt("TotalRunTimeInMilliseconds", m_timeInMilliseconds);
        exportObj.putString("ScriptReturnCode", m_scriptReturnCode);
        exportObj.putString("Description", m_description);
        exportObj.putInt("ScriptSequence", m_script_sequence);
    }

    @Override
    public ResultInfo clone() {
        // The clone is unbound, so exporting it always grows a new entry in the given message.
        ResultInfo clone = new ResultInfo();
        clone.setTempID(this.getTempID());
        clone.setScriptID(this.getScriptID());
        clone.setDeviceID(this.getDeviceID());
        clone.setGroupNum(this.getGroupNum());
        clone.setSlotNum(this.getSlotNum());
        clone.setStartTime(this.getStartTime());
        clone.setTotalRunTimeInMilliseconds(this.getTotalRunTimeInMilliseconds());
        clone.setScriptReturnCode(this.getScriptReturnCode());
        clone.setDescription(this.getDescription());
        clone.setScriptSequence(this.getScriptSequence());
        return clone;
    }

    @Override
    public String toString() {
        // m_netObject is left out, so two instances with equal values print identically whether or
        // not either is bound.
        return new ToStringBuilder(this)
             	.append("TempID",m_tempID)
             	.append("ScriptID",m_scriptID)
             	.append("DeviceID",m_deviceID)
             	.append("GroupNum",m_groupNum)
             	.append("SlotNum",m_slotNum)
             	.append("StartTime",m_startTime)
             	.append("TotalRunTimeInMilliseconds",m_timeInMilliseconds)
             	.append("ScriptReturnCode",m_scriptReturnCode)
             	.append("Description",m_description)
             	.append("ScriptSequence",m_script_sequence)
                .toString();
    }

}
