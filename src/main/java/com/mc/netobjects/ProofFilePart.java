package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds a portion of the proof file
 * Net message proxy class for message ProofFilePart
 */
@XmlRootElement(name = "ProofFilePart")
public class ProofFilePart extends NetMessageProxy<ProofFilePart> {

	/** Message ProofFilePart */
	public static final String MESSAGE_TYPE = "ProofFilePart";

	/**
	 * All ints default to -1 and are exported as -1 if never set.
	 */
	int m_customerID = -1;
	int m_certificationRunID = -1;
	int m_proofFileNumPartNumber = -1;
	/**
	 * This is an int, unlike the long ProofFileSize in ProofFileDownloadResponse, so one part
	 * holds at most 2,147,483,647 bytes.
	 */
	int m_proofFilePartDataSize = -1;
	int m_certificationRunDetailsID = -1;
	/**
	 * Field initializers run after the superclass constructor, so this BinaryData is built on
	 * m_netMessage as left by super.
	 */
	BinaryData m_data = new BinaryData(m_netMessage);

	public ProofFilePart() {
	}


	/**
	 * Constructor with session
	 */
	public ProofFilePart( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProofFilePart
	 * @param incomingMessage a net message
	 * @return a ProofFilePart that wraps the incoming net message
	 */
	public static ProofFilePart factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it.
		 return NetMessageProxy.factory( incomingMessage, "ProofFilePart", ProofFilePart.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of CustomerID
	 */
	@XmlElement(name="CustomerID")
	public int getCustomerID(){
		return m_customerID;
	}

	/**
	 * Sets the value of CustomerID
	 * @param newValue The new value for CustomerID
	 */
	public void setCustomerID(int newValue){
		m_customerID = newValue;
	}


	/**
	 * Gets the value of CertificationRunID
	 */
	@XmlElement(name="CertificationRunID")
	public int getCertificationRunID(){
		return m_certificationRunID;
	}

	/**
	 * Sets the value of CertificationRunID
	 * @param newValue The new value for CertificationRunID
	 */
	public void setCertificationRunID(int newValue){
		m_certificationRunID = newValue;
	}


	/**
	 * Gets the value of ProofFilePartNumber
	 */
	@XmlElement(name="ProofFilePartNumber")
	public int getProofFilePartNumber(){
		// The field m_proofFileNumPartNumber is exposed as ProofFilePartNumber. The XML annotation
		// and wire keys use that name, not the field name.
		return m_proofFileNumPartNumber;
	}

	/**
	 * Sets the value of ProofFilePartNumber
	 * @param newValue The new value for ProofFilePartNumber
	 */
	public void setProofFilePartNumber(int newValue){
		m_proofFileNumPartNumber = newValue;
	}


	/**
	 * Gets the value of ProofFilePartDataSize
	 */
	@XmlElement(name="ProofFilePartDataSize")
	public int getProofFilePartDataSize(){
		return m_proofFilePartDataSize;
	}

	/**
	 * Sets the value of ProofFilePartDataSize
	 * @param newValue The new value for ProofFilePartDataSize
	 */
	public void setProofFilePartDataSize(int newValue){
		m_proofFilePartDataSize = newValue;
	}


	/**
	 * Gets the value of CertificationRunDetailsID
	 */
	@XmlElement(name="CertificationRunDetailsID")
	public int getCertificationRunDetailsID(){
		return m_certificationRunDetailsID;
	}

	/**
	 * Sets the value of CertificationRunDetailsID
	 * @param newValue The new value for CertificationRunDetailsID
	 */
	public void setCertificationRunDetailsID(int newValue){
		m_certificationRunDetailsID = newValue;
	}


	/**
	 * Gets the value of BinaryData
	 */
	@XmlElement(name="BinaryData")
	public BinaryData getBinaryData(){
		// The field m_data is exposed under the element name BinaryData. It may be null after
		// convertFromNetMessage.
		return m_data;
	}

	/**
	 * Sets the value of BinaryData
	 * @param netObj the new value for Data
	 */
	public void setBinaryData(BinaryData netObj){
		m_data = netObj;
	}


	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		// The keys and types must match those written in convertToNetMessage, which are all int
		// apart from BinaryData.
		m_customerID = importObj.getInt( "CustomerID" );
		m_certificationRunID = importObj.getInt( "CertificationRunID" );
		m_proofFileNumPartNumber = importObj.getInt( "ProofFilePartNumber" );
		m_proofFilePartDataSize = importObj.getInt( "ProofFilePartDataSize" );
		m_certificationRunDetailsID = importObj.getInt( "CertificationRunDetailsID" );

		// Only the first BinaryData entry is used. When the message has none, m_data becomes null.
		NetObject[] netBinaryData = importObj.getObjects( "BinaryData" );
		if ( netBinaryData.length > 0 ) {
			if ( m_data == null ) {
				m_data = new BinaryData(m_netMessage);
			}
			m_data.fromNetObject( netBinaryData[0] );
		}
		else{
			m_data = null;
		}

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putInt( "CustomerID", m_customerID );
		exportObj.putInt( "CertificationRunID", m_certificationRunID );
		exportObj.putInt( "ProofFilePartNumber", m_proofFileNumPartNumber );
		exportObj.putInt( "ProofFilePartDataSize", m_proofFilePartDataSize );
		exportObj.putInt( "CertificationRunDetailsID", m_certificationRunDetailsID );

		// Skipped when m_data is null, as after importing a message without BinaryData.
		if ( m_data != null ) {
			m_data.toNetObject( m_netMessage );
		}

	}

	/**
	 * Clone ProofFilePart.
	 * @return new ProofFilePart identical to this ProofFilePart
	 */
	@Override
	public ProofFilePart clone(){

		// The clone is built without a NetSession. The five int fields are copied directly.
		ProofFilePart clone = new ProofFilePart();
		clone.setCustomerID( this.getCustomerID() );
		clone.setCertificationRunID( this.getCertificationRunID() );
		clone.setProofFilePartNumber( this.getProofFilePartNumber() );
		clone.setProofFilePartDataSize( this.getProofFilePartDataSize() );
		clone.setCertificationRunDetailsID( this.getCertificationRunDetailsID() );
		
		// When m_data is null, the clone keeps the BinaryData from its own field initializer
		// instead of null.
		if ( m_data != null ) {
			clone.setBinaryData( m_data.clone() );
		}

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("CustomerID",m_customerID);
		builder.append("CertificationRunID",m_certificationRunID);
		builder.append("ProofFilePartNumber",m_proofFileNumPartNumber);
		builder.append("ProofFilePartDataSize",m_proofFilePartDataSize);
		builder.append("CertificationRunDetailsID",m_certificationRunDetailsID);
		// getBinaryData may return null here. ToStringBuilder prints its null marker rather than
		// throwing.
		builder.append("BinaryData",getBinaryData());

		return builder.toString();
	}

}
