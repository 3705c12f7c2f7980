package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The request for a proof file download
 * Net message proxy class for message ProofFileDownloadRequest
 */
@XmlRootElement(name = "ProofFileDownloadRequest")
public class ProofFileDownloadRequest extends NetMessageProxy<ProofFileDownloadRequest> {

	/** Message ProofFileDownloadRequest */
	public static final String MESSAGE_TYPE = "ProofFileDownloadRequest";

	/**
	 * Both IDs default to -1, and convertToNetMessage sends -1 if they were never set.
	 */
	int m_customerID = -1;
	int m_certificationRunID = -1;

	public ProofFileDownloadRequest() {
	}


	/**
	 * Constructor with session
	 */
	public ProofFileDownloadRequest( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProofFileDownloadRequest
	 * @param incomingMessage a net message
	 * @return a ProofFileDownloadRequest that wraps the incoming net message
	 */
	public static ProofFileDownloadRequest factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it.
		 return NetMessageProxy.factory( incomingMessage, "ProofFileDownloadRequest", ProofFileDownloadRequest.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of CustomerID
	 */
	@XmlElement(name="CustomerID")
	public int getCustomerID(){
		// The XML element name comes from the annotation, and the wire key from the convert
		// methods. Renaming one does not rename the other.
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


	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		// The keys and int types must match those written in convertToNetMessage for a round trip.
		m_customerID = importObj.getInt( "CustomerID" );
		m_certificationRunID = importObj.getInt( "CertificationRunID" );

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putInt( "CustomerID", m_customerID );
		exportObj.putInt( "CertificationRunID", m_certificationRunID );

	}

	/**
	 * Clone ProofFileDownloadRequest.
	 * @return new ProofFileDownloadRequest identical to this ProofFileDownloadRequest
	 */
	@Override
	public ProofFileDownloadRequest clone(){

		// The clone is built without a NetSession. Both fields are primitives, so this copy is
		// complete.
		ProofFileDownloadRequest clone = new ProofFileDownloadRequest();
		clone.setCustomerID( this.getCustomerID() );
		clone.setCertificationRunID( this.getCertificationRunID() );

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("CustomerID",m_customerID);
		builder.append("CertificationRunID",m_certificationRunID);

		return builder.toString();
	}

}
