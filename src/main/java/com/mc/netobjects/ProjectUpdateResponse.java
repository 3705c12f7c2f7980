package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Net message proxy class for message ProjectUpdateResponse
 */
@XmlRootElement(name = "ProjectUpdateResponse")
public class ProjectUpdateResponse extends NetMessageProxy<ProjectUpdateResponse> {

	/** Message ProjectUpdateResponse */
	public static final String MESSAGE_TYPE = "ProjectUpdateResponse";

	boolean m_shouldUpdate = false;
	/**
	 * Field initializers run after the superclass constructor, so this BinaryData is built on
	 * whatever m_netMessage holds once super has returned.
	 */
	BinaryData m_fileBinary = new BinaryData(m_netMessage);

	public ProjectUpdateResponse() {
	}


	/**
	 * Constructor with session
	 */
	public ProjectUpdateResponse( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProjectUpdateResponse
	 * @param incomingMessage a net message
	 * @return a ProjectUpdateResponse that wraps the incoming net message
	 */
	public static ProjectUpdateResponse factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it.
		 return NetMessageProxy.factory( incomingMessage, "ProjectUpdateResponse", ProjectUpdateResponse.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of ShouldUpdate
	 */
	@XmlElement(name="ShouldUpdate")
	public boolean getShouldUpdate(){
		return m_shouldUpdate;
	}

	/**
	 * Sets the value of ShouldUpdate
	 * @param newValue The new value for ShouldUpdate
	 */
	public void setShouldUpdate(boolean newValue){
		m_shouldUpdate = newValue;
	}


	/**
	 * Gets the value of BinaryData
	 */
	@XmlElement(name="BinaryData")
	public BinaryData getBinaryData(){
		// The field m_fileBinary is exposed under the element name BinaryData. It may be null
		// after convertFromNetMessage.
		return m_fileBinary;
	}

	/**
	 * Sets the value of BinaryData
	 * @param netObj the new value for FileBinary
	 */
	public void setBinaryData(BinaryData netObj){
		m_fileBinary = netObj;
	}


	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		m_shouldUpdate = importObj.getBool( "ShouldUpdate" );

		// Only the first BinaryData entry is used. When the message has none, the field is set to
		// null.
		NetObject[] netBinaryData = importObj.getObjects( "BinaryData" );
		if ( netBinaryData.length > 0 ) {
			if ( m_fileBinary == null ) {
				m_fileBinary = new BinaryData(m_netMessage);
			}
			m_fileBinary.fromNetObject( netBinaryData[0] );
		}
		else{
			m_fileBinary = null;
		}

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putBool( "ShouldUpdate", m_shouldUpdate );

		// Binary data is written only when m_fileBinary is non-null. After importing a message
		// without BinaryData, nothing is written.
		if ( m_fileBinary != null ) {
			m_fileBinary.toNetObject( m_netMessage );
		}

	}

	/**
	 * Clone ProjectUpdateResponse.
	 * @return new ProjectUpdateResponse identical to this ProjectUpdateResponse
	 */
	@Override
	public ProjectUpdateResponse clone(){

		ProjectUpdateResponse clone = new ProjectUpdateResponse();
		clone.setShouldUpdate( this.getShouldUpdate() );
		
		// When this has no binary data, the clone keeps the BinaryData from its own field
		// initializer instead of null.
		if ( m_fileBinary != null ) {
			clone.setBinaryData( m_fileBinary.clone() );
		}

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("ShouldUpdate",m_shouldUpdate);
		builder.append("BinaryData",getBinaryData());

		return builder.toString();
	}

}
