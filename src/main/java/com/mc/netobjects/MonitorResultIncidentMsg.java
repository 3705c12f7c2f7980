/*
 * Models one monitor result incident as a nested NetObject stored under the key
 * MonitorResultIncidentMsg inside a parent NetMessage, with matching JAXB elements on its getters.
 * The object can be bound to a NetObject in two ways: the parent-message constructor grows one at
 * once, and fromNetObject keeps the object it read from. toNetObject writes into that bound object
 * a single time, then drops the binding, so later calls grow fresh entries in the given parent.
 * fromMonitorResultIncidentMsg and clone copy the field values only, never the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MonitorResultIncidentMsg")
public class MonitorResultIncidentMsg {

	/**
	 * The NetObject the next toNetObject call will write into. Null means a new one is grown in
	 * the parent passed to that call.
	 */
	NetObject m_netObject = null;

	int    m_customerWid         = 0;
	int    m_endMonitorResultId  = 0;
	/**
	 * Both timestamps default to the moment the object was built, in epoch milliseconds from
	 * System.currentTimeMillis. An incident whose times are never set therefore reports nearly
	 * equal start and end times at creation, not zero.
	 */
	long   m_endTime             = System.currentTimeMillis();
	String m_id                  = null;
	String m_monitorName         = null;
	String m_policyDescription   = null;
	String m_policyName          = null;
	String m_policyType          = null;
	int    m_projectWid          = 0;
	int    m_startMonitorResultId= 0;
	long   m_startTime           = System.currentTimeMillis();
	int    m_testScheduleWid     = 0;

	public MonitorResultIncidentMsg() {
	}

	/**
	 * With a null parent, no NetObject is reserved. The first toNetObject call then needs a
	 * non-null parent to grow one.
	 */
	public MonitorResultIncidentMsg(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("MonitorResultIncidentMsg");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "CustomerWID")
	public int getCustomerWID() {
		return m_customerWid;
	}

	public void setCustomerWID(int newValue) {
		m_customerWid = newValue;
	}

	@XmlElement(name = "EndMonitorResultID")
	public int getEndMonitorResultID() {
		return m_endMonitorResultId;
	}

	public void setEndMonitorResultID(int newValue) {
		m_endMonitorResultId = newValue;
	}

	@XmlElement(name = "EndTime")
	public long getEndTime() {
		return m_endTime;
	}

	public void setEndTime(long newValue) {
		m_endTime = newValue;
	}

	@XmlElement(name = "ID")
	public String getID() {
		return m_id;
	}

	public void setID(String newValue) {
		m_id = newValue;
	}

	@XmlElement(name = "MonitorName")
	public String getMonitorName() {
		return m_monitorName;
	}

	public void setMonitorName(String newValue) {
		m_monitorName = newValue;
	}

	@XmlElement(name = "PolicyDescription")
	public String getPolicyDescription() {
		return m_policyDescription;
	}

	public void setPolicyDescription(String newValue) {
		m_policyDescription = newValue;
	}

	@XmlElement(name = "PolicyName")
	public String getPolicyName() {
		return m_policyName;
	}

	public void setPolicyName(String newValue) {
		m_policyName = newValue;
	}

	@XmlElement(name = "PolicyType")
	public String getPolicyType() {
		return m_policyType;
	}

	public void setPolicyType(String newValue) {
		m_policyType = newValue;
	}

	@XmlElement(name = "ProjectWID")
	public int getProjectWID() {
		return m_projectWid;
	}

	public void setProjectWID(int newValue) {
		m_projectWid = newValue;
	}

	@XmlElement(name = "StartMonitorResultID")
	public int getStartMonitorResultID() {
		return m_startMonitorResultId;
	}

	public void setStartMonitorResultID(int newValue) {
		m_startMonitorResultId = newValue;
	}

	@XmlElement(name = "StartTime")
	public long getStartTime() {
		return m_startTime;
	}

	public void setStartTime(long newValue) {
		m_startTime = newValue;
	}

	@XmlElement(name = "TestScheduleWID")
	public int getTestScheduleWID() {
		return m_testScheduleWid;
	}

	public void setTestScheduleWID(int newValue) {
		m_testScheduleWid = newValue;
	}

	/**
	 * Copies all twelve data values but keeps this object's own m_netObject, so where it will be
	 * written stays unchanged. String fields end up sharing the source's String instances, which
	 * is harmless because they are immutable.
	 */
	public void fromMonitorResultIncidentMsg(MonitorResultIncidentMsg srcObject) {
		m_customerWid          = srcObject.m_customerWid;
		m_endMonitorResultId   = srcObject.m_endMonitorResultId;
		m_endTime              = srcObject.m_endTime;
		m_id                   = srcObject.m_id;
		m_monitorName          = srcObject.m_monitorName;
		m_policyDescription    = srcObject.m_policyDescription;
		m_policyName           = srcObject.m_policyName;
		m_policyType           = srcObject.m_policyType;
		m_projectWid           = srcObject.m_projectWid;
		m_startMonitorResultId = srcObject.m_startMonitorResultId;
		m_startTime            = srcObject.m_startTime;
		m_testScheduleWid      = srcObject.m_testScheduleWid;
	}

	/**
	 * Keeps importObj as the write target. A later toNetObject then puts the values back into the
	 * same NetObject they came from instead of adding a new entry.
	 */
	public void fromNetObject(NetObject importObj) {
		m_netObject            = importObj;
		m_customerWid          = importObj.getInt("CustomerWID");
		m_endMonitorResultId   = importObj.getInt("EndMonitorResultID");
		m_endTime              = importObj.getLong("EndTime");
		m_id                   = importObj.getString("ID");
		m_monitorName          = importObj.getString("MonitorName");
		m_policyDescription    = importObj.getString("PolicyDescription");
		m_policyName           = importObj.getString("PolicyName");
		m_policyType           = importObj.getString("PolicyType");
		m_projectWid           = importObj.getInt("ProjectWID");
		m_startMonitorResultId = importObj.getInt("StartMonitorResultID");
		m_startTime            = importObj.getLong("StartTime");
		m_testScheduleWid      = importObj.getInt("TestScheduleWID");
	}

	/**
	 * Worked case: built with parent P, m_netObject is N grown in P. toNetObject(X) writes into N
	 * and clears the binding, and a second toNetObject(X) grows a new entry in X. Calling it twice
	 * without rebinding therefore emits two entries.
	 */
	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj = null;

		if (m_netObject != null) {
			exportObj = m_netObject;
			// Clearing the binding here is what makes each bound NetObject receive at most one
			// export.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("MonitorResultIncidentMsg");
		}

		exportObj.putInt("CustomerWID", m_customerWid);
		exportObj.putInt("EndMonitorResultID", m_endMonitorResultId);
		exportObj.putLong("EndTime", m_endTime);
		exportObj.putString("ID", m_id);
		exportObj.putString("MonitorName", m_monitorName);
		exportObj.putString("PolicyDescription", m_policyDescription);
		exportObj.putString("PolicyName", m_policyName);
		exportObj.putString("PolicyType", m_policyType);
		exportObj.putInt("ProjectWID", m_projectWid);
		exportObj.putInt("StartMonitorResultID", m_startMonitorResultId);
		exportObj.putLong("StartTime", m_startTime);
		exportObj.putInt("TestScheduleWID", m_testScheduleWid);
	}

	@Override
	public MonitorResultIncidentMsg clone() {
		// The copy uses the no-argument constructor, so it has no bound NetObject. Its first
		// toNetObject call grows a new entry in the parent it is given.
		MonitorResultIncidentMsg clone = new MonitorResultIncidentMsg();
		clone.setCustomerWID(getCustomerWID());
		clone.setEndMonitorResultID(getEndMonitorResultID());
		clone.setEndTime(getEndTime());
		clone.setID(getID());
		clone.setMonitorName(getMonitorName());
		clone.setPolicyDescription(getPolicyDescription());
		clone.setPolicyName(getPolicyName());
		clone.setPolicyType(getPolicyType());
		clone.setProjectWID(getProjectWID());
		clone.setStartMonitorResultID(getStartMonitorResultID());
		clone.setStartTime(getStartTime());
		clone.setTestScheduleWID(getTestScheduleWID());
		return clone;
	}

	@Override
	public String toString() {
		// Lists the data fields only; the bound NetObject is left out, so two objects with equal
		// output may still write to different places.
		return new ToStringBuilder(this)
		.append("CustomerWID", m_customerWid)
		.append("EndMonitorResultID", m_endMonitorResultId)
		.append("EndTime", m_endTime)
		.append("ID", m_id)
		.append("MonitorName", m_monitorName)
		.append("PolicyDescription", m_policyDescription)
		.append("PolicyName", m_policyName)
		.append("PolicyType", m_policyType)
		.append("ProjectWID", m_projectWid)
		.append("StartMonitorResultID", m_startMonitorResultId)
		.append("StartTime", m_startTime)
		.append("TestScheduleWID", m_testScheduleWid)
		.toString();
	}

}
