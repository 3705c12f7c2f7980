/*
 * Carries a proof-file upload request as five values: customer and certification-run IDs, a file
 * name, a byte size and a part count. convertToNetMessage writes the values under NetMessage keys
 * and convertFromNetMessage reads them back. The XmlElement getters use the same names for the XML
 * form. factory turns an incoming NetMessage into this type by handing MESSAGE_TYPE and the class
 * to NetMessageProxy.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ProofFileUploadRequest")
public class ProofFileUploadRequest extends NetMessageProxy<ProofFileUploadRequest> {
	/**
	 * getMessageType returns this string and factory passes it along, so it is the one name this
	 * message goes by in both directions.
	 */
	public static final String                               MESSAGE_TYPE = "ProofFileUploadRequest";
	
	/**
	 * Every field starts at -1 or null, so convertToNetMessage writes those values for any field
	 * whose setter was never called.
	 */
	int m_customerID = -1;
	int m_certificationRunID = -1;
	String m_proofFileName = null;
	/**
	 * A long, written with putLong and read with getLong, so sizes beyond the int range fit.
	 */
	long m_proofFileSize = -1;
	/**
	 * The wire key, XML element and accessors all use "ProofFileParts", not the field's own name.
	 */
	int m_noOfProofFileParts = -1;
	
	public ProofFileUploadRequest()
	{
		super();
	}
	
	public ProofFileUploadRequest(final NetSession session)
	{
		super(session);
	}
	
	public static ProofFileUploadRequest factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProofFileUploadRequest.class);
	}
	
	@XmlElement(name = "CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	
	public void setCustomerID(final int customerID)
	{
		m_customerID = customerID;
	}
	
	@XmlElement(name = "CertificationRunID")
	public int getCertificationRunID()
	{
		return m_certificationRunID;
	}
	
	public void setCertificationRunID(final int certificationRunID)
	{
		m_certificationRunID = certificationRunID;
	}
	
	@XmlElement(name = "ProofFileName")
	public String getProofFileName()
	{
		return m_proofFileName;
	}
	
	public void setProofFileName(final String proofFileName)
	{
		m_proofFileName = proofFileName;
	}
	
	@XmlElement(name = "ProofFileSize")
	public long getProofFileSize()
	{
		return m_proofFileSize;
	}
	
	public void setProofFileSize(final long proofFileSize)
	{
		m_proofFileSize = proofFileSize;
	}
	
	@XmlElement(name = "ProofFileParts")
	public int getProofFileParts()
	{
		return m_noOfProofFileParts;
	}
	
	public void setProofFileParts(final int proofFileParts)
	{
		m_noOfProofFileParts = proofFileParts;
	}

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Reads the same five keys that convertToNetMessage writes. Keys are matched as exact strings,
     * so renaming one on a single side leaves the other side reading a different key.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_customerID = importObj.getInt("CustomerID");
    	m_certificationRunID = importObj.getInt("CertificationRunID");
    	m_proofFileName = importObj.getString("ProofFileName");
    	m_proofFileSize = importObj.getLong("ProofFileSize");
    	m_noOfProofFileParts = importObj.getInt("ProofFileParts");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putInt("CustomerID", m_customerID);
    	exportObj.putInt("CertificationRunID", m_certificationRunID);
    	exportObj.putString("ProofFileName", m_proofFileName);
    	exportObj.putLong("ProofFileSize", m_proofFileSize);
    	exportObj.putInt("ProofFileParts", m_noOfProofFileParts);
    }
    
	/**
	 * Builds a new instance with the no-argument constructor and copies only the five fields of
	 * this class through the getters and setters. The file name String is shared by reference, and
	 * Java strings cannot be changed.
	 */
	public ProofFileUploadRequest clone()
	{
		ProofFileUploadRequest clone = new ProofFileUploadRequest();
		
		clone.setCustomerID(getCustomerID());
		clone.setCertificationRunID(getCertificationRunID());
		clone.setProofFileName(getProofFileName());
		clone.setProofFileSize(getProofFileSize());
		clone.setProofFileParts(getProofFileParts());
		
		return clone;
	}

    /**
     * Lists the message type first, then each field under its wire key.
     */
    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("CustomerID", m_customerID)
        .append("CertificationRunID", m_certificationRunID)
    	.append("ProofFileName", m_proofFileName)
    	.append("ProofFileSize", m_proofFileSize)
    	.append("ProofFileParts", m_noOfProofFileParts)
        .toString();
    }
	
}
