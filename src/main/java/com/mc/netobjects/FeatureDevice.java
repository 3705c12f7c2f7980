/*
 * Holds one feature-to-device record: three ids, a temporary-failure flag, a feature name, a
 * lookup flag and an MCD value. It copies these between fields and a NetObject named
 * "FeatureDevice". fromNetObject reads all seven values and binds the record to the imported
 * NetObject. toNetObject writes into that bound object once, and into newly grown objects on later
 * calls. fromFeatureDevice and clone copy the values between instances without the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FeatureDevice")
public class FeatureDevice {

	
	/**
	 * The NetObject to write into on the next toNetObject, or null when the next write must grow a
	 * new one from the parent message.
	 */
	NetObject m_netObject = null;
	/**
	 * Numeric fields default to 0 and the flags to false, so a record that was never filled or
	 * imported writes those values.
	 */
	int m_featureDeviceId = 0;
	int m_deviceId = 0;
	int m_featureId = 0;
	boolean m_tempFailure = false;
	String m_featureName = null;
	boolean m_isLookup = false;
	int m_mcd = 0;
	
	
	public FeatureDevice() {
		super();
	}

	/**
	 * Growing a "FeatureDevice" here adds an entry to parentMessage at construction, before any
	 * value is set; a null parent leaves the record unbound.
	 */
	public FeatureDevice(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("FeatureDevice");
		}
	}
	
	public NetObject getNetObject() {
		return(m_netObject);
	}
	
	
	@XmlElement(name = "FeatureDeviceId")
	public int getFeatureDeviceId() {
		return m_featureDeviceId;
	}
	public void setFeatureDeviceId(int newValue) {
		m_featureDeviceId = newValue;
	}
	
	
	@XmlElement(name = "DeviceId")
	public int getDeviceId() {
		return m_deviceId;
	}
	public void setDeviceId(int newValue) {
		m_deviceId = newValue;
	}
	
	
	@XmlElement(name = "FeatureId")
	public int getFeatureId() {
		return m_featureId;
	}
	public void setFeatureId(int newValue) {
		m_featureId = newValue;
	}
	
	
	@XmlElement(name = "TempFailure")
	public boolean getTempFailure() {
		return m_tempFailure;
	}
	public void setTempFailure(boolean newValue) {
		m_tempFailure = newValue;
	}
	
	
	@XmlElement(name = "FeatureName")
	public String getFeatureName() {
		return m_featureName;
	}
	public void setFeatureName(String newValue) {
		m_featureName = newValue;
	}
	
	
	@XmlElement(name = "IsLookup")
	public boolean getIsLookup() {
		return m_isLookup;
	}
	public void setIsLookup(boolean newValue) {
		m_isLookup = newValue;
	}
	
	
	@XmlElement(name = "MCD")
	public int getMCD() {
		return m_mcd;
	}
	public void setMCD(int newValue) {
		m_mcd = newValue;
	}
	
	
	/**
	 * Copies all seven values but not m_netObject, so each instance keeps writing to its own bound
	 * object.
	 */
	public void fromFeatureDevice(FeatureDevice srcObject) {
		
		m_featureDeviceId = srcObject.m_featureDeviceId;
		m_deviceId = srcObject.m_deviceId;
		m_featureId = srcObject.m_featureId;
		m_tempFailure = srcObject.m_tempFailure;
		m_featureName = srcObject.m_featureName;
		m_isLookup = srcObject.m_isLookup;
		m_mcd = srcObject.m_mcd;
	}
	
	/**
	 * The keys read here are the same ones toNetObject writes, so an imported record written back
	 * carries the same seven entries.
	 */
	public void fromNetObject(NetObject importObj) {
		
		m_netObject = importObj;
		
		m_featureDeviceId = importObj.getInt("FeatureDeviceId");
		m_deviceId = importObj.getInt("DeviceId");
		m_featureId = importObj.getInt("FeatureId");
		m_tempFailure = importObj.getBool("TempFailure");
		m_featureName = importObj.getString("FeatureName");
		m_isLookup = importObj.getBool("IsLookup");
		m_mcd = importObj.getInt("MCD");
	}
	
	public void toNetObject(NetMessage parentMessage) {
		
		NetObject exportObj;
		// After fromNetObject(a), the first call writes into a and clears the binding; a second
		// call grows a fresh "FeatureDevice" in parentMessage. parentMessage must be non-null
		// whenever the record is unbound.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		}
		else {
			exportObj = parentMessage.growNetObjects("FeatureDevice");
		}
		
		exportObj.putInt("FeatureDeviceId", m_featureDeviceId);
		exportObj.putInt("DeviceId", m_deviceId);
		exportObj.putInt("FeatureId", m_featureId);
		exportObj.putBool("TempFailure", m_tempFailure);
		exportObj.putString("FeatureName", m_featureName);
		exportObj.putBool("IsLookup", m_isLookup);
		exportObj.putInt("MCD", m_mcd);
	}
	
	
	@Override
	public FeatureDevice clone() {
		
		// The copy starts unbound because the no-argument constructor grows nothing, so its first
		// toNetObject adds a new entry to whatever parent it is given.
		FeatureDevice clone = new FeatureDevice();
		
		clone.setFeatureDeviceId(getFeatureDeviceId());
		clone.setDeviceId(getDeviceId());
		clone.setFeatureId(getFeatureId());
		clone.setTempFailure(getTempFailure());
		clone.setFeatureName(getFeatureName());
		clone.setIsLookup(getIsLookup());
		clone.setMCD(getMCD());
		
		return clone;
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("FeatureDeviceId", m_featureDeviceId)
				.append("DeviceId", m_deviceId)
				.append("FeatureId", m_featureId)
				.append("TempFailure", m_tempFailure)
				.append("FeatureName", m_featureName)
				.append("IsLookup", m_isLookup)
				.append("MCD", m_mcd)
				.toString());
	}

}
