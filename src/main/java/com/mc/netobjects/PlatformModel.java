package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Data holder rather than a message proxy. It remembers the NetObject it was read from or grown
 * into, so the next toNetObject can write back into that object.
 */
@XmlRootElement(name="PlatformModel")
public class PlatformModel
{
	//--- Private data
	NetObject	m_netObject = null;
	String		m_modelName = null;
	String		m_manufacturer = null;
	String		m_platformName = null;

	//------------------------------------------------------------------------
	// Constructors

	public PlatformModel()
	{
	}

	public PlatformModel( NetMessage parentMessage )
	{
		// With a null parent no NetObject is grown here. A later toNetObject must then grow one
		// itself, which needs a non-null parentMessage.
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("PlatformModel");
	}

	//------------------------------------------------------------------------
	// Obvious accessors

	/** getter for m_netObject field */
	public NetObject	getNetObject()
	{
		return m_netObject;
	}
	
	/** get method for the modelName field */
	@XmlElement(name="ModelName")
	public String	getModelName()
	{
		return m_modelName;
	}

	/** set the modelName field with the specified value */
	public void	setModelName( String newValue )
	{
		m_modelName = newValue;
	}

	/** get method for the manufacturer field */
	@XmlElement(name="Manufacturer")
	public String	getManufacturer()
	{
		return m_manufacturer;
	}

	/** set the manufacturer field with the specified value */
	public void	setManufacturer( String newValue )
	{
		m_manufacturer = newValue;
	}

	/** get method for the platformName field */
	@XmlElement(name="PlatformName")
	public String	getPlatformName()
	{
		return m_platformName;
	}

	/** set the platformName field with the specified value */
	public void	setPlatformName( String newValue )
	{
		m_platformName = newValue;
	}

	//------------------------------------------------------------------------
	// Conversion methods

	/** copies all the fields from the specified object */
	public void fromPlatformModel( PlatformModel srcObject )
	{
		// Copies only the three values; m_netObject stays as it was.
		m_modelName = srcObject.m_modelName;
		m_manufacturer = srcObject.m_manufacturer;
		m_platformName = srcObject.m_platformName;
	}

	/** Assigns the specified NetObject to this object's fields */
	public void fromNetObject( NetObject importObj )
	{
		m_netObject = importObj;
		m_modelName = importObj.getString( "ModelName" );
		m_manufacturer = importObj.getString( "Manufacturer" );
		m_platformName = importObj.getString( "PlatformName" );
	}

	/** converts this class' data members to the output NetMessage object */
	public void toNetObject( NetMessage parentMessage )
	{
		NetObject		exportObj;
		
		// The stored object is used once and then cleared. A second call grows a new
		// "PlatformModel" object from parentMessage instead of rewriting the first one.
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects( "PlatformModel" );

		exportObj.putString( "ModelName", m_modelName );
		exportObj.putString( "Manufacturer", m_manufacturer );
		exportObj.putString( "PlatformName", m_platformName );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PlatformModel clone()
	{
		// The clone holds no NetObject, so its first toNetObject grows a fresh one from the given
		// parentMessage.
		PlatformModel	clone = new PlatformModel();
		clone.setModelName( getModelName() );
		clone.setManufacturer( getManufacturer() );
		clone.setPlatformName( getPlatformName() );
		return clone;
	}

	/* Builds a human-readable representation of this object. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "ModelName", m_modelName )
			.append( "Manufacturer", m_manufacturer )
			.append( "PlatformName", m_platformName )
			.toString();
	}
}
