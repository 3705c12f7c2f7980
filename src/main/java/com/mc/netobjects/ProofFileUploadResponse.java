/*
 * Carries the answer to a proof-file upload: a success flag and the ID of a certification-run
 * details record. Both values move into and out of a NetMessage under the keys "Success" and
 * "CertificationRunDetailsID". factory builds an instance from an incoming message by handing
 * MESSAGE_TYPE and the class to NetMessageProxy.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ProofFileUploadResponse")
public class ProofFileUploadResponse extends NetMessageProxy<ProofFileUploadResponse> {
	public static final String                               MESSAGE_TYPE = "ProofFileUploadResponse";
	
	/**
	 * The flag starts as false and the details ID as -1, so a response sent without calling the
	 * setters carries false and -1.
	 */
	boolean m_success = false;
	int m_certificationRunDetailsID = -1;
	
	public ProofFileUploadResponse()
	{
		super();
	}
	
	public ProofFileUploadResponse(final NetSession session)
	{
		super(session);
	}
	
	public static ProofFileUploadResponse factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProofFileUploadResponse.class);
	}
	
	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	
	public void setSuccess(final boolean success)
	{
		m_success = success;
	}
	
	@XmlElement(name = "CertificationRunDetailsID")
	public int getCertificationRunDetailsID()
	{
		return m_certificationRunDetailsID;
	}
	
	public void setCertificationRunDetailsID(final int certificationRunDetailsID)
	{
		m_certificationRunDetailsID = certificationRunDetailsID;
	}

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Reads the same two keys that convertToNetMessage writes, using getBool and getInt to match
     * its putBool and putInt.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_success = importObj.getBool("Success");
    	m_certificationRunDetailsID = importObj.getInt("CertificationRunDetailsID");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putBool("Success", m_success);
    	exportObj.putInt("CertificationRunDetailsID", m_certificationRunDetailsID);
    }
    
	/**
	 * Copies both fields into a new instance made with the no-argument constructor. Nothing beyond
	 * these two fields is carried over.
	 */
	public ProofFileUploadResponse clone()
	{
		ProofFileUploadResponse clone = new ProofFileUploadResponse();
		
		clone.setSuccess(getSuccess());
		clone.setCertificationRunDetailsID(getCertificationRunDetailsID());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Success", m_success)
    	.append("CertificationRunDetailsID", m_certificationRunDetailsID)
        .toString();
    }
	
}
