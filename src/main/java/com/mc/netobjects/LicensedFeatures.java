package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Carries one licensed feature name. It is written both as a NetObject named "LicensedFeatures"
 * and as XML through the JAXB annotations.
 */
@XmlRootElement(name="LicensedFeatures")
public class LicensedFeatures
{
	NetObject m_netObject = null;
	String m_Feature = null;


	public LicensedFeatures()
	{
	}

	/**
	 * With a parent, the NetObject is grown at once, so a later toNetObject writes into it instead
	 * of growing a second one. A null parent leaves m_netObject null.
	 */
	public LicensedFeatures(NetMessage parentMessage)
	{
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("LicensedFeatures");
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="Feature")
	public String getFeature()
	{
		return m_Feature;
	}

	public void setFeature(String newValue)
	{
		m_Feature = newValue;
	}

	/**
	 * Copies all the data from the source object to this object.
	 * @param srcObject the object to copy from.
	 */
	public void fromLicensedFeatures(LicensedFeatures srcObject)
	{
		m_Feature = srcObject.m_Feature;
	}

	/**
	 * The imported object is kept so that the next toNetObject writes the feature back into it
	 * rather than growing a new one.
	 */
	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		m_Feature = importObj.getString("Feature");
	}

	/**
	 * Converts this object to a NetObject object and adds it to the parent.
	 * Note, if this object was created from an existing NetObject, that object
	 * will be used, otherwise a new one will be created.
	 * @param parentMessage The NetMessage to add this object to.
	 */
	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		if (m_netObject != null)
		{
			// If we were constructed from a NetObject use that one.
			exportObj = m_netObject;
			// Null the netObject so that subsequent calls to this method don't use
			// the old reference.
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("LicensedFeatures");

		exportObj.putString("Feature", m_Feature);
	}

	/**
	 * The clone holds no NetObject, so its toNetObject always grows a new one.
	 */
	public LicensedFeatures clone()
	{
		LicensedFeatures clone;
		clone = new LicensedFeatures();

		clone.setFeature(this.getFeature());

		return(clone);
	}

	public String toString()
	{
		String toStringValue;

		toStringValue = new ToStringBuilder(this)
				 .append("Feature", m_Feature)
				 .toString();

		return(toStringValue);
	}


}
