/*
 * Wraps a request that carries one integer, the MCD, and moves it between a NetMessage and JAXB
 * bean properties. An instance is either built and filled through setMCD, after which
 * convertToNetMessage writes it under the key "MCD", or obtained from factory on an incoming
 * message, after which convertFromNetMessage reads the same key back.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Retrieve device properties for a specified MCD.
 * <ONLY>
 *    <VAR name=MCD type=int default=0 description="MCD of the device" />
 * </ONLY>
 */
@XmlRootElement( name="SIDDevicePropertiesRetrieveRequest" )
public class SIDDevicePropertiesRetrieveRequest extends NetMessageProxy<SIDDevicePropertiesRetrieveRequest>
{
	/**
	 * The same constant is passed to the shared factory, returned by getMessageType and printed by
	 * toString, so changing it changes all three.
	 */
	public static final String MESSAGE_TYPE = "SIDDevicePropertiesRetrieveRequest";
	int m_mcd = 0;

	public SIDDevicePropertiesRetrieveRequest()
	{
	}

	public SIDDevicePropertiesRetrieveRequest(NetSession parentSession)
	{
		super( parentSession );
	}

	public static SIDDevicePropertiesRetrieveRequest factory( NetMessage incomingMessage ) {
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, SIDDevicePropertiesRetrieveRequest.class );
	}

	@XmlElement( name="MCD" )
	public int getMCD() {
		return m_mcd;
	}
	public void setMCD( int newValue ) {
		m_mcd = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		m_mcd = importObj.getInt( "MCD" );
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putInt( "MCD", m_mcd );
	}

	@Override
	public SIDDevicePropertiesRetrieveRequest clone()
	{
		// The copy is made with the session-less constructor and receives only the MCD value.
		SIDDevicePropertiesRetrieveRequest clone = new SIDDevicePropertiesRetrieveRequest();

		clone.setMCD( getMCD() );

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder( this )

		.append( "MessageType", getMessageType() )

		.append( "MCD", m_mcd )

		.toString();
	}
}
