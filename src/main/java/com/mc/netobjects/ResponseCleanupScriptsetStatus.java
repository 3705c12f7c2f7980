/*
 * Carries four status flags (running, success, forced stop, finished) together with at most one
 * CleanupScriptObject, and converts them to and from the NetMessage form. convertFromNetMessage
 * reads the flags, then either fills the existing script object from the first received entry or
 * sets it to null when no entry arrived. convertToNetMessage and clone both treat that null as "no
 * script" and skip it. The XML element names on the getters match the message keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ResponseCleanupScriptsetStatus")
@SuppressWarnings("unused")
public class ResponseCleanupScriptsetStatus extends NetMessageProxy<ResponseCleanupScriptsetStatus> {

    public ResponseCleanupScriptsetStatus() {
        super();
    }

    public static final String MESSAGE_TYPE = "ResponseCleanupScriptsetStatus";

    public ResponseCleanupScriptsetStatus(NetSession parentSession) {
        super(parentSession);
    }

    /**
     * Passes the inherited factory this class's type tag and class, so the result is typed as
     * ResponseCleanupScriptsetStatus.
     */
    public static ResponseCleanupScriptsetStatus factory(NetMessage incomingMessage) {
        return factory(incomingMessage, MESSAGE_TYPE, ResponseCleanupScriptsetStatus.class);
    }

    /* Properties */
	boolean m_isRunning = false;
	boolean m_isSuccess = false;
	boolean m_isStoppedByForce = false;
	boolean m_isFinished = false;
	/**
	 * Starts as a non-null object built against m_netMessage. convertFromNetMessage may later
	 * replace it with null, so callers of getCleanupScriptObject must handle both cases.
	 */
	CleanupScriptObject m_cleanupScript = new CleanupScriptObject(m_netMessage);
	
    @XmlElement(name="IsRunning")
    public boolean getIsRunning() {
    	return m_isRunning;
    }
    
    public void setIsRunning(boolean newValue) {
    	m_isRunning = newValue;
    }
	
    @XmlElement(name="IsSuccess")
    public boolean getIsSuccess() {
    	return m_isSuccess;
    }
    
    public void setIsSuccess(boolean newValue) {
    	m_isSuccess = newValue;
    }
	
    @XmlElement(name="IsStoppedByForce")
    public boolean getIsStoppedByForce() {
    	return m_isStoppedByForce;
    }
    
    public void setIsStoppedByForce(boolean newValue) {
    	m_isStoppedByForce = newValue;
    }
	
    @XmlElement(name="IsFinished")
    public boolean getIsFinished() {
    	return m_isFinished;
    }
    
    public void setIsFinished(boolean newValue) {
    	m_isFinished = newValue;
    }
    
    @XmlElement(name="CleanupScriptObject")
    public CleanupScriptObject getCleanupScriptObject() {
    	return m_cleanupScript;
    }
		
    public void setCleanupScriptObject(CleanupScriptObject netObj) {
    	m_cleanupScript = netObj;
    }
    
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
  		m_isRunning = importObj.getBool("IsRunning");
		m_isSuccess = importObj.getBool("IsSuccess");
		m_isStoppedByForce = importObj.getBool("IsStoppedByForce");
		m_isFinished = importObj.getBool("IsFinished");
        
        NetObject[] netCleanupScriptObject = importObj.getObjects("CleanupScriptObject");
        // Only the first received entry is used. With two entries, index 0 fills m_cleanupScript
        // and index 1 is ignored. The existing object is updated in place rather than replaced.
        if (netCleanupScriptObject.length > 0) {
        	m_cleanupScript.fromNetObject(netCleanupScriptObject[0]);
        }
        else {
        	// With no entry the script is cleared, and a later convertToNetMessage then writes
        	// only the four flags.
        	m_cleanupScript = null;
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
       	exportObj.putBool("IsRunning",m_isRunning);
       	exportObj.putBool("IsSuccess",m_isSuccess);
       	exportObj.putBool("IsStoppedByForce",m_isStoppedByForce);
       	exportObj.putBool("IsFinished",m_isFinished);

        // The null check keeps export from dereferencing a cleared script. The four flags are
        // written either way.
        if (m_cleanupScript != null) {
            m_cleanupScript.toNetObject(m_netMessage);
        }
    }

    @Override
    public ResponseCleanupScriptsetStatus clone() {
    	// The copy is built through the no-argument constructor, not with a session. Its flags are
    	// copied one by one through the setters.
    	ResponseCleanupScriptsetStatus clone = new ResponseCleanupScriptsetStatus();
    	clone.setIsRunning(this.getIsRunning());
    	clone.setIsSuccess(this.getIsSuccess());
    	clone.setIsStoppedByForce(this.getIsStoppedByForce());
    	clone.setIsFinished(this.getIsFinished());
        // A non-null script is copied through its own clone rather than shared with the copy.
        if (m_cleanupScript != null) {
        	clone.setCleanupScriptObject(m_cleanupScript.clone());
        }
        return clone;
    }
    
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType",getMessageType())
             	.append("IsRunning",m_isRunning)
             	.append("IsSuccess",m_isSuccess)
             	.append("IsStoppedByForce",m_isStoppedByForce)
             	.append("IsFinished",m_isFinished)
                .append("CleanupScriptObject",getCleanupScriptObject())
                .toString();
    }


}
