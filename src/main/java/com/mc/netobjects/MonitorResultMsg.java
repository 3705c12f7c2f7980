/*
 * Holds one monitor result record of thirty-one values and moves it between a NetObject inside a
 * NetMessage, a JAXB XML element and plain Java copies. A caller either reserves a NetObject up
 * front with the message constructor or adopts one with fromNetObject, fills or reads values
 * through the accessors, then calls toNetObject to write every value under fixed key names. The
 * key strings in fromNetObject, toNetObject, toString and the XmlElement names line up one per
 * field, so a new field has to be added in each place to survive a round trip.
 * fromMonitorResultMsg and clone copy the values but never the held NetObject.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The XML element names come from the XmlElement annotation on each getter and use the same
 * strings as the NetObject keys, so XML and NetObject forms of one record carry identical names.
 */
@XmlRootElement(name = "MonitorResultMsg")
public class MonitorResultMsg
{
	/**
	 * Stays null unless the message constructor or fromNetObject sets it, and toNetObject sets it
	 * back to null after writing into it once.
	 */
	NetObject m_netObject = null;
	/**
	 * Strings start empty rather than null, and numbers and flags start at zero and false, so
	 * toNetObject and toString see defined values on a fresh instance; the setters store whatever
	 * they are given, null included.
	 */
	String m_carrier = "";
	int m_countException = 0;
	int m_countFailure = 0;
	int m_countSla = 0;
	int m_countSuccess = 0;
	/**
	 * Exposed as CustomerID in the accessors, XML and NetObject key.
	 */
	int m_customerWid = 0;
	String m_datasetValue = "";
	String m_descriptionResult = "";
	String m_device = "";
	String m_deviceCarriers = "";
	String m_deviceIds = "";
	String m_deviceLocation = "";
	String m_deviceMcds = "";
	String m_deviceNames = "";
	String m_deviceSlots = "";
	String m_errorCategory = "";
	String m_errorType = "";
	boolean m_isResultData = false;
	boolean m_isTransactionFailed = false;
	boolean m_isValidResult = false;
	String m_location = "";
	String m_monitorName = "";
	/**
	 * Exposed as ProjectID everywhere outside this field.
	 */
	int m_projectWid = 0;
	int m_runMode = 0;
	boolean m_isExcluded = false;
	String m_scriptReturnCode = "";
	long m_startTime = 0L;
	/**
	 * Held as a String although the schedule id beside it is an int; the NetObject side reads and
	 * writes it with getString and putString to match.
	 */
	String m_testResultWid = "";
	int m_testScheduleWid = 0;
	int m_totalRunTime = 0;
	/**
	 * Exposed as MonitorResultID in the accessors, XML and NetObject key.
	 */
	int m_id = 0;

	/**
	 * JAXB needs a no-argument constructor to build instances while reading XML, and clone uses it
	 * too; m_netObject stays null, so a later toNetObject grows a fresh object in the message it
	 * is given.
	 */
	public MonitorResultMsg()
	{
	}

	/**
	 * Reserves the NetObject in the parent message at construction, so the record keeps its place
	 * among that message's objects even if it is filled later; a null parent leaves m_netObject
	 * null, as with the no-argument constructor.
	 */
	public MonitorResultMsg(NetMessage parentMessage)
	{
		if(parentMessage != null)
			m_netObject = parentMessage.growNetObjects("MonitorResultMsg");
	}

	/**
	 * Returns null once toNetObject has consumed the held object.
	 */
	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement (name = "Carrier")
	public String getCarrier()
	{
		return m_carrier;
	}

	public void setCarrier(String newValue)
	{
		m_carrier = newValue;
	}

	@XmlElement (name = "CountException")
	public int getCountException()
	{
		return m_countException;
	}

	public void setCountException(int newValue)
	{
		m_countException = newValue;
	}

	@XmlElement (name = "CountFailure")
	public int getCountFailure()
	{
		return m_countFailure;
	}

	public void setCountFailure(int newValue)
	{
		m_countFailure = newValue;
	}

	@XmlElement (name = "CountSla")
	public int getCountSla()
	{
		return m_countSla;
	}

	public void setCountSla(int newValue)
	{
		m_countSla = newValue;
	}

	@XmlElement (name = "CountSuccess")
	public int getCountSuccess()
	{
		return m_countSuccess;
	}

	public void setCountSuccess(int newValue)
	{
		m_countSuccess = newValue;
	}

	@XmlElement (name = "CustomerID")
	public int getCustomerID()
	{
		return m_customerWid;
	}

	public void setCustomerID(int newValue)
	{
		m_customerWid = newValue;
	}

	@XmlElement (name = "DatasetValue")
	public String getDatasetValue()
	{
		return m_datasetValue;
	}

	public void setDatasetValue(String newValue)
	{
		m_datasetValue = newValue;
	}

	@XmlElement (name = "ResultDescription")
	public String getResultDescription()
	{
		return m_descriptionResult;
	}

	public void setResultDescription(String newValue)
	{
		m_descriptionResult = newValue;
	}

	@XmlElement (name = "Device")
	public String getDevice()
	{
		return m_device;
	}

	public void setDevice(String newValue)
	{
		m_device = newValue;
	}

	@XmlElement (name = "DeviceCarriers")
	public String getDeviceCarriers()
	{
		return m_deviceCarriers;
	}

	public void setDeviceCarriers(String newValue)
	{
		m_deviceCarriers = newValue;
	}

	@XmlElement (name = "DeviceIDs")
	public String getDeviceIDs()
	{
		return m_deviceIds;
	}

	public void setDeviceIDs(String newValue)
	{
		m_deviceIds = newValue;
	}

	@XmlElement (name = "DeviceLocation")
	public String getDeviceLocation()
	{
		return m_deviceLocation;
	}

	public void setDeviceLocation(String newValue)
	{
		m_deviceLocation = newValue;
	}

	@XmlElement (name = "DeviceMcds")
	public String getDeviceMcds()
	{
		return m_deviceMcds;
	}

	public void setDeviceMcds(String newValue)
	{
		m_deviceMcds = newValue;
	}

	@XmlElement (name = "DeviceNames")
	public String getDeviceNames()
	{
		return m_deviceNames;
	}

	public void setDeviceNames(String newValue)
	{
		m_deviceNames = newValue;
	}

	@XmlElement (name = "DeviceSlots")
	public String getDeviceSlots()
	{
		return m_deviceSlots;
	}

	public void setDeviceSlots(String newValue)
	{
		m_deviceSlots = newValue;
	}

	@XmlElement (name = "ErrorCategory")
	public String getErrorCategory()
	{
		return m_errorCategory;
	}

	public void setErrorCategory(String newValue)
	{
		m_errorCategory = newValue;
	}

	@XmlElement (name = "ErrorType")
	public String getErrorType()
	{
		return m_errorType;
	}

	public void setErrorType(String newValue)
	{
		m_errorType = newValue;
	}

	/**
	 * Boolean getters use the getIs prefix, and the XmlElement name fixes the element name so the
	 * XML keeps the Is prefix as well.
	 */
	@XmlElement (name = "IsResultData")
	public boolean getIsResultData()
	{
		return m_isResultData;
	}

	public void setIsResultData(boolean newValue)
	{
		m_isResultData = newValue;
	}

	@XmlElement (name = "IsTransactionFailed")
	public boolean getIsTransactionFailed()
	{
		return m_isTransactionFailed;
	}

	public void setIsTransactionFailed(boolean newValue)
	{
		m_isTransactionFailed = newValue;
	}

	@XmlElement (name = "IsValidResult")
	public boolean getIsValidResult()
	{
		return m_isValidResult;
	}

	public void setIsValidResult(boolean newValue)
	{
		m_isValidResult = newValue;
	}

	@XmlElement (name = "Location")
	public String getLocation()
	{
		return m_location;
	}

	public void setLocation(String newValue)
	{
		m_location = newValue;
	}

	@XmlElement (name = "MonitorName")
	public String getMonitorName()
	{
		return m_monitorName;
	}

	public void setMonitorName(String newValue)
	{
		m_monitorName = newValue;
	}

	@XmlElement (name = "ProjectID")
	public int getProjectID()
	{
		return m_projectWid;
	}

	public void setProjectID(int newValue)
	{
		m_projectWid = newValue;
	}

	@XmlElement (name = "RunMode")
	public int getRunMode()
	{
		return m_runMode;
	}

	public void setRunMode(int newValue)
	{
		m_runMode = newValue;
	}

	@XmlElement (name = "IsExcluded")
	public boolean getIsExcluded()
	{
		return m_isExcluded;
	}

	public void setIsExcluded(boolean newValue)
	{
		m_isExcluded = newValue;
	}

	@XmlElement (name = "ScriptReturnCode")
	public String getScriptReturnCode()
	{
		return m_scriptReturnCode;
	}

	public void setScriptReturnCode(String newValue)
	{
		m_scriptReturnCode = newValue;
	}

	/**
	 * The start time is the only long field, and it travels through getLong and putLong.
	 */
	@XmlElement (name = "StartTime")
	public long getStartTime()
	{
		return m_startTime;
	}

	public void setStartTime(long newValue)
	{
		m_startTime = newValue;
	}

	@XmlElement (name = "TestResultId")
	public String getTestResultId()
	{
		return m_testResultWid;
	}

	public void setTestResultId(String newValue)
	{
		m_testResultWid = newValue;
	}

	@XmlElement (name = "TestScheduleId")
	public int getTestScheduleId()
	{
		return m_testScheduleWid;
	}

	public void setTestScheduleId(int newValue)
	{
		m_testScheduleWid = newValue;
	}

	@XmlElement (name = "TotalRunTime")
	public int getTotalRunTime()
	{
		return m_totalRunTime;
	}

	public void setTotalRunTime(int newValue)
	{
		m_totalRunTime = newValue;
	}

	@XmlElement (name = "MonitorResultID")
	public int getMonitorResultID()
	{
		return m_id;
	}

	public void setMonitorResultID(int newValue)
	{
		m_id = newValue;
	}

	/**
	 * Copies all thirty-one values but leaves this instance's m_netObject as it was, so a later
	 * toNetObject still writes into this object's own target, not the source's. Strings are shared
	 * by reference, which is harmless because they are immutable. A null source throws
	 * NullPointerException at the first read.
	 */
	public void fromMonitorResultMsg(MonitorResultMsg srcObject)
	{
		m_carrier = srcObject.m_carrier;
		m_countException = srcObject.m_countException;
		m_countFailure = srcObject.m_countFailure;
		m_countSla = srcObject.m_countSla;
		m_countSuccess = srcObject.m_countSuccess;
		m_customerWid = srcObject.m_customerWid;
		m_datasetValue = srcObject.m_datasetValue;
		m_descriptionResult = srcObject.m_descriptionResult;
		m_device = srcObject.m_device;
		m_deviceCarriers = srcObject.m_deviceCarriers;
		m_deviceIds = srcObject.m_deviceIds;
		m_deviceLocation = srcObject.m_deviceLocation;
		m_deviceMcds = srcObject.m_deviceMcds;
		m_deviceNames = srcObject.m_deviceNames;
		m_deviceSlots = srcObject.m_deviceSlots;
		m_errorCategory = srcObject.m_errorCategory;
		m_errorType = srcObject.m_errorType;
		m_isResultData = srcObject.m_isResultData;
		m_isTransactionFailed = srcObject.m_isTransactionFailed;
		m_isValidResult = srcObject.m_isValidResult;
		m_location = srcObject.m_location;
		m_monitorName = srcObject.m_monitorName;
		m_projectWid = srcObject.m_projectWid;
		m_runMode = srcObject.m_runMode;
		m_isExcluded = srcObject.m_isExcluded;
		m_scriptReturnCode = srcObject.m_scriptReturnCode;
		m_startTime = srcObject.m_startTime;
		m_testResultWid = srcObject.m_testResultWid;
		m_testScheduleWid = srcObject.m_testScheduleWid;
		m_totalRunTime = srcObject.m_totalRunTime;
		m_id = srcObject.m_id;
	}

	/**
	 * Adopts importObj as the held NetObject before reading, so a later toNetObject writes back
	 * into that same object instead of growing a new one. Each key is read with the typed getter
	 * matching the field. With a null argument, m_netObject is already null by the time the first
	 * read throws.
	 */
	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		m_carrier = importObj.getString("Carrier");
		m_countException = importObj.getInt("CountException");
		m_countFailure = importObj.getInt("CountFailure");
		m_countSla = importObj.getInt("CountSla");
		m_countSuccess = importObj.getInt("CountSuccess");
		m_customerWid = importObj.getInt("CustomerID");
		m_datasetValue = importObj.getString("DatasetValue");
		m_descriptionResult = importObj.getString("ResultDescription");
		m_device = importObj.getString("Device");
		m_deviceCarriers = importObj.getString("DeviceCarriers");
		m_deviceIds = importObj.getString("DeviceIDs");
		m_deviceLocation = importObj.getString("DeviceLocation");
		m_deviceMcds = importObj.getString("DeviceMcds");
		m_deviceNames = importObj.getString("DeviceNames");
		m_deviceSlots = importObj.getString("DeviceSlots");
		m_errorCategory = importObj.getString("ErrorCategory");
		m_errorType = importObj.getString("ErrorType");
		m_isResultData = importObj.getBool("IsResultData");
		m_isTransactionFailed = importObj.getBool("IsTransactionFailed");
		m_isValidResult = importObj.getBool("IsValidResult");
		m_location = importObj.getString("Location");
		m_monitorName = importObj.getString("MonitorName");
		m_projectWid = importObj.getInt("ProjectID");
		m_runMode = importObj.getInt("RunMode");
		m_isExcluded = importObj.getBool("IsExcluded");
		m_scriptReturnCode = importObj.getString("ScriptReturnCode");
		m_startTime = importObj.getLong("StartTime");
		m_testResultWid = importObj.getString("TestResultId");
		m_testScheduleWid = importObj.getInt("TestScheduleId");
		m_totalRunTime = importObj.getInt("TotalRunTime");
		m_id = importObj.getInt("MonitorResultID");
	}

	/**
	 * Chooses the target before writing any value. A held object is reused and then released;
	 * otherwise one is grown in parentMessage. Example: built with message A, then toNetObject(B)
	 * writes into the object already inside A and never touches B. A second toNetObject(B) finds
	 * m_netObject null and grows a new object in B. parentMessage is ignored in the first case,
	 * but the second case needs it non-null.
	 */
	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			// Releasing the held object makes repeated calls add new objects instead of rewriting
			// the one already sent.
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("MonitorResultMsg");
		// Each key must match the string fromNetObject reads and each put must use the same type
		// as that read, or a round trip loses or misreads the value; StartTime is the one long,
		// written with putLong to match getLong.
		exportObj.putString("Carrier", m_carrier);
		exportObj.putInt("CountException", m_countException);
		exportObj.putInt("CountFailure", m_countFailure);
		exportObj.putInt("CountSla", m_countSla);
		exportObj.putInt("CountSuccess", m_countSuccess);
		exportObj.putInt("CustomerID", m_customerWid);
		exportObj.putString("DatasetValue", m_datasetValue);
		exportObj.putString("ResultDescription", m_descriptionResult);
		exportObj.putString("Device", m_device);
		exportObj.putString("DeviceCarriers", m_deviceCarriers);
		exportObj.putString("DeviceIDs", m_deviceIds);
		exportObj.putString("DeviceLocation", m_deviceLocation);
		exportObj.putString("DeviceMcds", m_deviceMcds);
		exportObj.putString("DeviceNames", m_deviceNames);
		exportObj.putString("DeviceSlots", m_deviceSlots);
		exportObj.putString("ErrorCategory", m_errorCategory);
		exportObj.putString("ErrorType", m_errorType);
		exportObj.putBool("IsResultData", m_isResultData);
		exportObj.putBool("IsTransactionFailed", m_isTransactionFailed);
		exportObj.putBool("IsValidResult", m_isValidResult);
		exportObj.putString("Location", m_location);
		exportObj.putString("MonitorName", m_monitorName);
		exportObj.putInt("ProjectID", m_projectWid);
		exportObj.putInt("RunMode", m_runMode);
		exportObj.putBool("IsExcluded", m_isExcluded);
		exportObj.putString("ScriptReturnCode", m_scriptReturnCode);
		exportObj.putLong("StartTime", m_startTime);
		exportObj.putString("TestResultId", m_testResultWid);
		exportObj.putInt("TestScheduleId", m_testScheduleWid);
		exportObj.putInt("TotalRunTime", m_totalRunTime);
		exportObj.putInt("MonitorResultID", m_id);
	}

	/**
	 * Builds a fresh instance through the no-argument constructor and copies each value through
	 * its setter, so Object.clone is never called. The copy has no NetObject, and its own
	 * toNetObject grows a new object in whatever message it is given.
	 */
	@Override
	public MonitorResultMsg clone()
	{
		MonitorResultMsg clone = new MonitorResultMsg();
		clone.setCarrier(this.getCarrier());
		clone.setCountException(this.getCountException());
		clone.setCountFailure(this.getCountFailure());
		clone.setCountSla(this.getCountSla());
		clone.setCountSuccess(this.getCountSuccess());
		clone.setCustomerID(this.getCustomerID());
		clone.setDatasetValue(this.getDatasetValue());
		clone.setResultDescription(this.getResultDescription());
		clone.setDevice(this.getDevice());
		clone.setDeviceCarriers(this.getDeviceCarriers());
		clone.setDeviceIDs(this.getDeviceIDs());
		clone.setDeviceLocation(this.getDeviceLocation());
		clone.setDeviceMcds(this.getDeviceMcds());
		clone.setDeviceNames(this.getDeviceNames());
		clone.setDeviceSlots(this.getDeviceSlots());
		clone.setErrorCategory(this.getErrorCategory());
		clone.setErrorType(this.getErrorType());
		clone.setIsResultData(this.getIsResultData());
		clone.setIsTransactionFailed(this.getIsTransactionFailed());
		clone.setIsValidResult(this.getIsValidResult());
		clone.setLocation(this.getLocation());
		clone.setMonitorName(this.getMonitorName());
		clone.setProjectID(this.getProjectID());
		clone.setRunMode(this.getRunMode());
		clone.setIsExcluded(this.getIsExcluded());
		clone.setScriptReturnCode(this.getScriptReturnCode());
		clone.setStartTime(this.getStartTime());
		clone.setTestResultId(this.getTestResultId());
		clone.setTestScheduleId(this.getTestScheduleId());
		clone.setTotalRunTime(this.getTotalRunTime());
		// The last of thirty-one setter calls; any new field needs its own line here, or the copy
		// keeps that field's default.
		clone.setMonitorResultID(this.getMonitorResultID());
		return clone;
	}

	/**
	 * Prints the thirty-one values under the same key names used on the wire, in declaration
	 * order, with ToStringBuilder's default style, which puts the class name and identity hash
	 * first. The held NetObject is not included.
	 */
	@Override
	public String toString()
	{
		ToStringBuilder theString = new ToStringBuilder(this);

		theString.append("Carrier", m_carrier);
		theString.append("CountException", m_countException);
		theString.append("CountFailure", m_countFailure);
		theString.append("CountSla", m_countSla);
		theString.append("CountSuccess", m_countSuccess);
		theString.append("CustomerID", m_customerWid);
		theString.append("DatasetValue", m_datasetValue);
		theString.append("ResultDescription", m_descriptionResult);
		theString.append("Device", m_device);
		theString.append("DeviceCarriers", m_deviceCarriers);
		theString.append("DeviceIDs", m_deviceIds);
		theString.append("DeviceLocation", m_deviceLocation);
		theString.append("DeviceMcds", m_deviceMcds);
		theString.append("DeviceNames", m_deviceNames);
		theString.append("DeviceSlots", m_deviceSlots);
		theString.append("ErrorCategory", m_errorCategory);
		theString.append("ErrorType", m_errorType);
		theString.append("IsResultData", m_isResultData);
		theString.append("IsTransactionFailed", m_isTransactionFailed);
		theString.append("IsValidResult", m_isValidResult);
		theString.append("Location", m_location);
		theString.append("MonitorName", m_monitorName);
		theString.append("ProjectID", m_projectWid);
		theString.append("RunMode", m_runMode);
		theString.append("IsExcluded", m_isExcluded);
		theString.append("ScriptReturnCode", m_scriptReturnCode);
		theString.append("StartTime", m_startTime);
		theString.append("TestResultId", m_testResultWid);
		theString.append("TestScheduleId", m_testScheduleWid);
		theString.append("TotalRunTime", m_totalRunTime);
		// The last of the thirty-one appended values; a new field has to be appended here as well,
		// or it is missing from the text output.
		theString.append("MonitorResultID", m_id);
		return theString.toString();
	}
}
