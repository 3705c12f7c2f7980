/*
 * Holds a feature name and a begin index as one nested object inside a NetMessage, with JAXB bean
 * properties for the same two values. An instance may own a pending NetObject, either grown from a
 * parent message in the constructor or taken from fromNetObject. toNetObject writes into that
 * pending object once and afterwards grows a new one.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="SIDFeatureDataIndex" )
public class SIDFeatureDataIndex
{
	NetObject m_netObject = null;
	String m_featureName = null;
	int m_beginIndex = 0;

	public SIDFeatureDataIndex()
	{
	}

	public SIDFeatureDataIndex( NetMessage parentMessage )
	{
		if ( parentMessage != null ) {
			m_netObject = parentMessage.growNetObjects( "SIDFeatureDataIndex" );
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement( name="FeatureName" )
	public String getFeatureName() {
		return m_featureName;
	}
	public void setFeatureName( String newValue ) {
		m_featureName = newValue;
	}

	@XmlElement( name="BeginIndex" )
	public int getBeginIndex() {
		return m_beginIndex;
	}
	public void setBeginIndex( int newValue ) {
		m_beginIndex = newValue;
	}

	/**
	 * Copies only the two values; the NetObject link of this instance stays as it was.
	 */
	public void fromSIDFeatureDataIndex( SIDFeatureDataIndex srcObject )
	{
		m_featureName = srcObject.m_featureName;
		m_beginIndex = srcObject.m_beginIndex;
	}

	public void fromNetObject( NetObject importObj )
	{
		// Keeping importObj means the next toNetObject writes back into this same object instead
		// of growing a new one.
		m_netObject = importObj;

		m_featureName = importObj.getString( "FeatureName" );
		m_beginIndex = importObj.getInt( "BeginIndex" );
	}

	public void toNetObject( NetMessage parentMessage )
	{
		NetObject exportObj;
		// The pending object is used once and then dropped. An instance built with parent P writes
		// its first export into the object grown in the constructor, and a second toNetObject(P)
		// grows another one, which needs a non-null parentMessage.
		if ( m_netObject != null ) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects( "SIDFeatureDataIndex" );
		}

		exportObj.putString( "FeatureName", m_featureName );
		exportObj.putInt( "BeginIndex", m_beginIndex );
	}

	@Override
	public SIDFeatureDataIndex clone()
	{
		SIDFeatureDataIndex clone = new SIDFeatureDataIndex();

		clone.setFeatureName( getFeatureName() );

		clone.setBeginIndex( getBeginIndex() );

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder( this )

		.append( "FeatureName", m_featureName )

		.append( "BeginIndex", m_beginIndex )

		.toString();
	}
}
