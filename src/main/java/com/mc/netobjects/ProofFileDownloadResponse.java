package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Returns info on the proof file download
 * Net message proxy class for message ProofFileDownloadResponse
 */
@XmlRootElement(name = "ProofFileDownloadResponse")
public class ProofFileDownloadResponse extends NetMessageProxy<ProofFileDownloadResponse> {

	/** Message ProofFileDownloadResponse */
	public static final String MESSAGE_TYPE = "ProofFileDownloadResponse";

	/**
	 * The defaults are false, -1, -1L and -1. They are sent unchanged if nothing set them.
	 */
	boolean m_success = false;
	int m_certificationRunDetailsID = -1;
	/**
	 * This is a long, so a size such as 3,000,000,000 bytes fits, beyond the int limit of
	 * 2,147,483,647. The part count stays an int.
	 */
	long m_proofFileSize = -1L;
	int m_noOfProofFileParts = -1;

	public ProofFileDownloadResponse() {
	}


	/**
	 * Constructor with session
	 */
	public ProofFileDownloadResponse( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProofFileDownloadResponse
	 * @param incomingMessage a net message
	 * @return a ProofFileDownloadResponse that wraps the incoming net message
	 */
	public static ProofFileDownloadResponse factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it.
		 return NetMessageProxy.factory( incomingMessage, "ProofFileDownloadResponse", ProofFileDownloadResponse.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of Success
	 */
	@XmlElement(name="Success")
	public boolean getSuccess(){
		return m_success;
	}

	/**
	 * Sets the value of Success
	 * @param newValue The new value for Success
	 */
	public void setSuccess(boolean newValue){
		m_success = newValue;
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
	 * Gets the value of ProofFileSize
	 */
	@XmlElement(name="ProofFileSize")
	public long getProofFileSize(){
		return m_proofFileSize;
	}

	/**
	 * Sets the value of ProofFileSize
	 * @param newValue The new value for ProofFileSize
	 */
	public void setProofFileSize(long newValue){
		m_proofFileSize = newValue;
	}


	/**
	 * Gets the value of ProofFileParts
	 */
	@XmlElement(name="ProofFileParts")
	public int getProofFileParts(){
		// The field m_noOfProofFileParts is exposed as ProofFileParts in both XML and the wire
		// key.
		return m_noOfProofFileParts;
	}

	/**
	 * Sets the value of ProofFileParts
	 * @param newValue The new value for ProofFileParts
	 */
	public void setProofFileParts(int newValue){
		m_noOfProofFileParts = newValue;
	}


	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		m_success = importObj.getBool( "Success" );
		m_certificationRunDetailsID = importObj.getInt( "CertificationRunDetailsID" );
		// ProofFileSize uses getLong here and putLong on export. Changing one side alone breaks
		// the round trip.
		m_proofFileSize = importObj.getLong( "ProofFileSize" );
		m_noOfProofFileParts = importObj.getInt( "ProofFileParts" );

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putBool( "Success", m_success );
		exportObj.putInt( "CertificationRunDetailsID", m_certificationRunDetailsID );
		exportObj.putLong( "ProofFileSize", m_proofFileSize );
		exportObj.putInt( "ProofFileParts", m_noOfProofFileParts );

	}

	/**
	 * Clone ProofFileDownloadResponse.
	 * @return new ProofFileDownloadResponse identical to this ProofFileDownloadResponse
	 */
	@Override
	public ProofFileDownloadResponse clone(){

		// The clone is built without a NetSession. All four fields are primitives, so this copy is
		// complete.
		ProofFileDownloadResponse clone = new ProofFileDownloadResponse();
		clone.setSuccess( this.getSuccess() );
		clone.setCertificationRunDetailsID( this.getCertificationRunDetailsID() );
		clone.setProofFileSize( this.getProofFileSize() );
		clone.setProofFileParts( this.getProofFileParts() );

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("Success",m_success);
		builder.append("CertificationRunDetailsID",m_certificationRunDetailsID);
		builder.append("ProofFileSize",m_proofFileSize);
		builder.append("ProofFileParts",m_noOfProofFileParts);

		return builder.toString();
	}

}
