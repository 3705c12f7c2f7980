/*
 * Carries a project ID, a test result ID and a test result summary as one NetMessage. The three
 * values pass through the keys "ProjectId", "TestResultId" and "TestResultSummary" in
 * convertToNetMessage and convertFromNetMessage, and the XmlElement getters use the same names.
 * factory turns an incoming message into this type through NetMessageProxy with MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "PushProjectResults")
public class PushProjectResults extends NetMessageProxy<PushProjectResults> {
	public static final String                               MESSAGE_TYPE = "PushProjectResults";
	
	int    m_projectId           = 0;
    /**
     * The summary starts empty, but the result ID starts as null, so an ID that was never set
     * reaches putString as null.
     */
    String m_testResultId        = null;
    String m_testResultSummary   = "";
	
	public PushProjectResults()
	{
		super();
	}
	
	public PushProjectResults( final NetSession session)
	{
		super(session);
	}
	
	public static PushProjectResults factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PushProjectResults.class);
	}
	
	@XmlElement(name = "ProjectId")
	public int getProjectId()
	{
		return m_projectId;
	}
	
	public void setProjectId(final int newValue)
	{
		m_projectId = newValue;
	}
	
	@XmlElement(name = "TestResultId")
	public String getTestResultId()
	{
		return m_testResultId;
	}
	
	public void setTestResultId(final String newValue)
	{
		m_testResultId = newValue;
	}
	
	@XmlElement(name = "TestResultSummary")
	public String getTestResultSummary()
	{
		return m_testResultSummary;
	}
	
	public void setTestResultSummary(final String newValue)
	{
		m_testResultSummary = newValue;
	}

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Replaces all three fields with the message's values. The result ID is read as a string and
     * the project as an int, matching the put calls.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_projectId         = importObj.getInt("ProjectId");
        m_testResultId      = importObj.getString("TestResultId");
        m_testResultSummary = importObj.getString("TestResultSummary");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putInt("ProjectId", m_projectId);
        exportObj.putString("TestResultId", m_testResultId);
        exportObj.putString("TestResultSummary", m_testResultSummary);
    }
    
	/**
	 * Copies the three fields into a new instance made with the no-argument constructor. The two
	 * strings are shared by reference, and Java strings cannot be changed.
	 */
	public PushProjectResults clone()
	{
		PushProjectResults clone = new PushProjectResults();
		
		clone.setProjectId(getProjectId());
		clone.setTestResultId(getTestResultId());
		clone.setTestResultSummary(getTestResultSummary());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
    	.append("ProjectId", m_projectId)
        .append("TestResultId", m_testResultId)
        .append("TestResultSummary", m_testResultSummary)
        .toString();
    }
	
}
