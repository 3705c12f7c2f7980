package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * JavaBean representation of a MonitorResultIndicatorMsg NetObject
 * 
 */
@XmlRootElement(name = "MonitorResultIndicatorMsg")
public class MonitorResultIndicatorMsg
{
	// Instance Variables
	NetObject m_netObject = null;
	/**
	 * Each field below has a matching NetObject key and XmlElement name. Adding a property means
	 * updating fromNetObject, toNetObject, fromMonitorResultIndicatorMsg, clone and toString
	 * together.
	 */
	int m_customerWid = 0;
	int m_id = 0;
	String m_indicatorGroup = null;
	String m_indicatorName = null;
	String m_indicatorType = null;
	boolean m_isThresholdBreached = false;
	boolean m_isTransactionFailed = false;
	boolean m_isValidResult = false;
	String m_monitorName = null;
	int m_monitorResultId = 0;
	int m_projectWid = 0;
	double m_range = 0.0;
	/**
	 * A bean that is never given a StartTime carries its own creation time in milliseconds since
	 * the epoch, not 0. A clone or copy overwrites this with the source value.
	 */
	long m_startTime = System.currentTimeMillis();
	int m_thresholdConditionId = 0;
	int m_thresholdValue = 0;
	String m_units = null;
	double m_value = 0.0;
	String m_errorCode = null;
	String m_errorDetails = null;
	
	/**
	 * Default Constructor
	 */
	public MonitorResultIndicatorMsg()
	{
		// Create empty bean
	}
	
	/**
	 * Creates a MonitorResultIndicatorMsg bean backed by a new NetObject added to the parent message
	 * @param parentMessage the message to add the NetObject to; may be null
	 */
	public MonitorResultIndicatorMsg(NetMessage parentMessage)
	{
		// A null message is allowed and leaves the bean detached.
		if(parentMessage != null)
		{
			// A bean built from a null message holds no NetObject, so its first toNetObject call
			// needs a non-null parent.
			m_netObject = parentMessage.growNetObjects("MonitorResultIndicatorMsg");
		}
	}

	/**
	 * Returns the NetObject that was used to create the bean
	 * @return NetObject
	 */
	public NetObject getNetObject()
	{
		// Returns null for a bean made with the default constructor or a null message, and also
		// after toNetObject has used the held object.
		return m_netObject;
	}
	
	/**
	 * @return the property CustomerWID
	 */
	@XmlElement(name = "CustomerWID")
	public int getCustomerWID()
	{
		return m_customerWid;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setCustomerWID(int newValue)
	{
		m_customerWid = newValue;
	}
	
	/**
	 * @return the property ID
	 */
	@XmlElement(name = "ID")
	public int getID()
	{
		return m_id;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setID(int newValue)
	{
		m_id = newValue;
	}
	
	/**
	 * @return the property IndicatorGroup
	 */
	@XmlElement(name = "IndicatorGroup")
	public String getIndicatorGroup()
	{
		return m_indicatorGroup;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setIndicatorGroup(String newValue)
	{
		m_indicatorGroup = newValue;
	}
	
	/**
	 * @return the property IndicatorName
	 */
	@XmlElement(name = "IndicatorName")
	public String getIndicatorName()
	{
		return m_indicatorName;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setIndicatorName(String newValue)
	{
		m_indicatorName = newValue;
	}
	
	/**
	 * @return the property IndicatorType
	 */
	@XmlElement(name = "IndicatorType")
	public String getIndicatorType()
	{
		return m_indicatorType;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setIndicatorType(String newValue)
	{
		m_indicatorType = newValue;
	}
	
	/**
	 * @return the property IsThresholdBreached
	 */
	@XmlElement(name = "IsThresholdBreached")
	public boolean getIsThresholdBreached()
	{
		return m_isThresholdBreached;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setIsThresholdBreached(boolean newValue)
	{
		m_isThresholdBreached = newValue;
	}
	
	/**
	 * @return the property IsTransactionFailed
	 */
	@XmlElement(name = "IsTransactionFailed")
	public boolean getIsTransactionFailed()
	{
		return m_isTransactionFailed;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setIsTransactionFailed(boolean newValue)
	{
		m_isTransactionFailed = newValue;
	}
	
	/**
	 * @return the property IsValidResult
	 */
	@XmlElement(name = "IsValidResult")
	public boolean getIsValidResult()
	{
		return m_isValidResult;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setIsValidResult(boolean newValue)
	{
		m_isValidResult = newValue;
	}
	
	/**
	 * @return the property MonitorName
	 */
	@XmlElement(name = "MonitorName")
	public String getMonitorName()
	{
		return m_monitorName;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setMonitorName(String newValue)
	{
		m_monitorName = newValue;
	}
	
	/**
	 * @return the property MonitorResultID
	 */
	@XmlElement(name = "MonitorResultID")
	public int getMonitorResultID()
	{
		return m_monitorResultId;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setMonitorResultID(int newValue)
	{
		m_monitorResultId = newValue;
	}
	
	/**
	 * @return the property ProjectWID
	 */
	@XmlElement(name = "ProjectWID")
	public int getProjectWID()
	{
		return m_projectWid;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setProjectWID(int newValue)
	{
		m_projectWid = newValue;
	}
	
	/**
	 * @return the property Range
	 */
	@XmlElement(name = "Range")
	public double getRange()
	{
		return m_range;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setRange(double newValue)
	{
		m_range = newValue;
	}
	
	/**
	 * @return the property StartTime
	 */
	@XmlElement(name = "StartTime")
	public long getStartTime()
	{
		return m_startTime;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setStartTime(long newValue)
	{
		m_startTime = newValue;
	}
	
	/**
	 * @return the property ThresholdConditionID
	 */
	@XmlElement(name = "ThresholdConditionID")
	public int getThresholdConditionID()
	{
		return m_thresholdConditionId;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setThresholdConditionID(int newValue)
	{
		m_thresholdConditionId = newValue;
	}
	
	/**
	 * @return the property ThresholdValue
	 */
	@XmlElement(name = "ThresholdValue")
	public int getThresholdValue()
	{
		return m_thresholdValue;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setThresholdValue(int newValue)
	{
		m_thresholdValue = newValue;
	}
	
	/**
	 * @return the property Units
	 */
	@XmlElement(name = "Units")
	public String getUnits()
	{
		return m_units;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setUnits(String newValue)
	{
		m_units = newValue;
	}
	
	/**
	 * @return the property Value
	 */
	@XmlElement(name = "Value")
	public double getValue()
	{
		return m_value;
	}
	
	/**
	 * @param newValue - the new value for the property
	 */
	public void setValue(double newValue)
	{
		m_value = newValue;
	}
	
	/**
	 * @return the property ErrorCode
	 */
	@XmlElement(name = "ErrorCode")
	public String getErrorCode()
	{
		return m_errorCode;
	}

	/**
	 * @param newValue - the new value for the property
	 */
	public void setErrorCode(String newValue)
	{
		m_errorCode = newValue;
	}

	/**
	 * @return the property ErrorDetails
	 */
	@XmlElement(name = "ErrorDetails")
	public String getErrorDetails()
	{
		return m_errorDetails;
	}

	/**
	 * @param newValue - the new value for the property
	 */
	public void setErrorDetails(String newValue)
	{
		m_errorDetails = newValue;
	}

	/**
	 * Assigns all values using a MonitorResultIndicatorMsg
	 * @param srcObject the MonitorResultIndicatorMsg bean
	 */
	public void fromMonitorResultIndicatorMsg(MonitorResultIndicatorMsg srcObject)
	{
		// The held NetObject is not copied, so this bean keeps exporting to whatever NetObject it
		// already holds, if any. srcObject must be non-null.
		m_customerWid = srcObject.m_customerWid;
		m_id = srcObject.m_id;
		m_indicatorGroup = srcObject.m_indicatorGroup;
		m_indicatorName = srcObject.m_indicatorName;
		m_indicatorType = srcObject.m_indicatorType;
		m_isThresholdBreached = srcObject.m_isThresholdBreached;
		m_isTransactionFailed = srcObject.m_isTransactionFailed;
		m_isValidResult = srcObject.m_isValidResult;
		m_monitorName = srcObject.m_monitorName;
		m_monitorResultId = srcObject.m_monitorResultId;
		m_projectWid = srcObject.m_projectWid;
		m_range = srcObject.m_range;
		m_startTime = srcObject.m_startTime;
		m_thresholdConditionId = srcObject.m_thresholdConditionId;
		m_thresholdValue = srcObject.m_thresholdValue;
		m_units = srcObject.m_units;
		m_value = srcObject.m_value;
		m_errorCode = srcObject.m_errorCode;
		m_errorDetails = srcObject.m_errorDetails;
	}
	
	/**
     * Assigns all values using a NetObject
     * @param importObj the NetObject to translate
     */
    public void fromNetObject(NetObject importObj)
    {
    	// Keeping the imported object means the next toNetObject writes back into this same
    	// NetObject rather than adding a new one to a message. importObj must be non-null.
    	this.m_netObject = importObj;
        // These key names must match the keys written in toNetObject and the XmlElement names on
        // the getters, so that a value survives a round trip through either form.
        m_customerWid = importObj.getInt("CustomerWID");
        m_id = importObj.getInt("ID");
        m_indicatorGroup = importObj.getString("IndicatorGroup");
        m_indicatorName = importObj.getString("IndicatorName");
        m_indicatorType = importObj.getString("IndicatorType");
        m_isThresholdBreached = importObj.getBool("IsThresholdBreached");
        m_isTransactionFailed = importObj.getBool("IsTransactionFailed");
        m_isValidResult = importObj.getBool("IsValidResult");
        m_monitorName = importObj.getString("MonitorName");
        m_monitorResultId = importObj.getInt("MonitorResultID");
        m_projectWid = importObj.getInt("ProjectWID");
        m_range = importObj.getDouble("Range");
        m_startTime = importObj.getLong("StartTime");
        m_thresholdConditionId = importObj.getInt("ThresholdConditionID");
        m_thresholdValue = importObj.getInt("ThresholdValue");
        m_units = importObj.getString("Units");
        m_value = importObj.getDouble("Value");
        m_errorCode = importObj.getString("ErrorCode");
        m_errorDetails = importObj.getString("ErrorDetails");
    }
    
    /**
     * Transfers the bean to a NetObject, reusing the held NetObject if there is one
     * @param parentMessage the message to add a new NetObject to when none is held
     */
    public void toNetObject(NetMessage parentMessage)
	{
    	NetObject exportObj = null;
    	
    	// The check is on the held object only. A bean filled by fromNetObject reuses the imported
    	// object even when a parent message is also passed.
    	if(m_netObject != null)
    	{
    		exportObj = m_netObject;
    		// The held NetObject is used for one export only. Clearing it means a second call to
    		// toNetObject grows a fresh object from parentMessage instead of writing into the same
    		// one again.
    		m_netObject = null;
    	}
    	else
    	{
    		// This branch runs whenever no NetObject is held, so parentMessage must be non-null
    		// here. When a NetObject is held, parentMessage is ignored, even if it is a different
    		// message.
    		exportObj = parentMessage.growNetObjects("MonitorResultIndicatorMsg");
    	}
        // Every property is written on each export, including null strings, so the NetObject
        // mirrors the bean in full after this call.
        exportObj.putInt("CustomerWID", m_customerWid);
        exportObj.putInt("ID", m_id);
        exportObj.putString("IndicatorGroup", m_indicatorGroup);
        exportObj.putString("IndicatorName", m_indicatorName);
        exportObj.putString("IndicatorType", m_indicatorType);
        exportObj.putBool("IsThresholdBreached", m_isThresholdBreached);
        exportObj.putBool("IsTransactionFailed", m_isTransactionFailed);
        exportObj.putBool("IsValidResult", m_isValidResult);
        exportObj.putString("MonitorName", m_monitorName);
        exportObj.putInt("MonitorResultID", m_monitorResultId);
        exportObj.putInt("ProjectWID", m_projectWid);
        exportObj.putDouble("Range", m_range);
        exportObj.putLong("StartTime", m_startTime);
        exportObj.putInt("ThresholdConditionID", m_thresholdConditionId);
        exportObj.putInt("ThresholdValue", m_thresholdValue);
        exportObj.putString("Units", m_units);
        exportObj.putDouble("Value", m_value);
        exportObj.putString("ErrorCode", m_errorCode);
        exportObj.putString("ErrorDetails", m_errorDetails);
	}

	/**
	 * Clones this bean
	 * @return a MonitorResultIndicatorMsg
	 */
    @Override	
	public MonitorResultIndicatorMsg clone()
	{
    	// The clone is built with the default constructor, so it holds no NetObject. Exporting it
    	// always grows a new object from the given message. String fields are shared by reference.
    	MonitorResultIndicatorMsg clone = new MonitorResultIndicatorMsg();
		clone.setCustomerWID(getCustomerWID());
		clone.setID(getID());
		clone.setIndicatorGroup(getIndicatorGroup());
		clone.setIndicatorName(getIndicatorName());
		clone.setIndicatorType(getIndicatorType());
		clone.setIsThresholdBreached(getIsThresholdBreached());
		clone.setIsTransactionFailed(getIsTransactionFailed());
		clone.setIsValidResult(getIsValidResult());
		clone.setMonitorName(getMonitorName());
		clone.setMonitorResultID(getMonitorResultID());
		clone.setProjectWID(getProjectWID());
		clone.setRange(getRange());
		clone.setStartTime(getStartTime());
		clone.setThresholdConditionID(getThresholdConditionID());
		clone.setThresholdValue(getThresholdValue());
		clone.setUnits(getUnits());
		clone.setValue(getValue());
		clone.setErrorCode(getErrorCode());
		clone.setErrorDetails(getErrorDetails());
	    return clone;
	}
	
	/**
	 * Returns a readable string representation of the object
	 */
    @Override
	public String toString()
	{
		// m_netObject is left out, so two beans that print alike may still export to different
		// NetObjects.
		return new ToStringBuilder(this)
			.append("CustomerWID",m_customerWid)
			.append("ID",m_id)
			.append("IndicatorGroup",m_indicatorGroup)
			.append("IndicatorName",m_indicatorName)
			.append("IndicatorType",m_indicatorType)
			.append("IsThresholdBreached",m_isThresholdBreached)
			.append("IsTransactionFailed",m_isTransactionFailed)
			.append("IsValidResult",m_isValidResult)
			.append("MonitorName",m_monitorName)
			.append("MonitorResultID",m_monitorResultId)
			.append("ProjectWID",m_projectWid)
			.append("Range",m_range)
			.append("StartTime",m_startTime)
			.append("ThresholdConditionID",m_thresholdConditionId)
			.append("ThresholdValue",m_thresholdValue)
			.append("Units",m_units)
			.append("Value",m_value)
			.append("ErrorCode",m_errorCode)
			.append("ErrorDetails",m_errorDetails)
			.toString();
	}
	
}
