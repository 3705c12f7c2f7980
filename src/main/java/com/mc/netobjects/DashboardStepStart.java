/*
 * Announces the start of a dashboard step with an id, test name, script path, step name,
 * description and start time, convertible to and from a NetMessage and bound to XML through the
 * annotated getters. factory hands an incoming message with MESSAGE_TYPE and this class to
 * NetMessageProxy.factory. convertFromNetMessage then reads each field by key, and
 * convertToNetMessage writes them back under the same keys. Strings start empty rather than null,
 * and the start time is stamped when the object is built.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * DashboardStepStart
 *
 */
@XmlRootElement(name="DashboardStepStart")
public class DashboardStepStart extends NetMessageProxy<DashboardStepStart> {
    public static final String MESSAGE_TYPE = "DashboardStepStart";

    int   m_id = 0;
    /**
     * The four string fields default to "" rather than null, unlike the string fields of the other
     * messages here; an import replaces them with whatever getString returns.
     */
    String   m_testName = "";
    String   m_scriptPath = "";
    String   m_stepName = "";
    String   m_description = "";
    /**
     * Stamped with the wall-clock time in milliseconds when the object is constructed, by either
     * constructor, so a locally built start message needs no setter call; two objects built 250 ms
     * apart hold values that differ by about 250.
     */
    long   m_StartTime = System.currentTimeMillis();

    /** Null Constructor */
    public DashboardStepStart() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public DashboardStepStart(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public DashboardStepStart factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DashboardStepStart.class);
    }

	@XmlElement(name="ID")
    public int getID() {
        return m_id;
    }
    public void setID(int newValue) {
        m_id = newValue;
    }

	@XmlElement(name="TestName")
    public String getTestName() {
        return m_testName;
    }
    public void setTestName(String newValue) {
        m_testName = newValue;
    }

	@XmlElement(name="ScriptPath")
    public String getScriptPath() {
        return m_scriptPath;
    }
    public void setScriptPath(String newValue) {
        m_scriptPath = newValue;
    }

	@XmlElement(name="StepName")
    public String getStepName() {
        return m_stepName;
    }
    public void setStepName(String newValue) {
        m_stepName = newValue;
    }

	@XmlElement(name="Description")
    public String getDescription() {
        return m_description;
    }
    public void setDescription(String newValue) {
        m_description = newValue;
    }

	@XmlElement(name="StartTime")
    public long getStartTime() {
        return m_StartTime;
    }
    public void setStartTime(long newValue) {
        m_StartTime = newValue;
    }

    /**
     * Gets the Message Type
     * @return
     */
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Copies properties from a NetMessage Into this object
     * @param importObj
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_id = importObj.getInt("ID");
        m_testName = importObj.getString("TestName");
        m_scriptPath = importObj.getString("ScriptPath");
        m_stepName = importObj.getString("StepName");
        m_description = importObj.getString("Description");
        // Read with getLong rather than getInt because a current millisecond timestamp does not
        // fit in 32 bits; the value overwrites the construction-time stamp.
        m_StartTime = importObj.getLong("StartTime");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ID", m_id);
        exportObj.putString("TestName", m_testName);
        exportObj.putString("ScriptPath", m_scriptPath);
        exportObj.putString("StepName", m_stepName);
        exportObj.putString("Description", m_description);
        exportObj.putLong("StartTime", m_StartTime);
    }

    /**
     * Copies this
     * @return
     */
	@Override
	public DashboardStepStart clone() {
		// The new object stamps its own construction time, which setStartTime then replaces, so
		// the copy keeps the original start time; no session is passed on.
		DashboardStepStart clone = new DashboardStepStart();
		clone.setID( getID() );
		clone.setTestName( getTestName() );
		clone.setScriptPath( getScriptPath() );
		clone.setStepName( getStepName() );
		clone.setDescription( getDescription() );
		clone.setStartTime( getStartTime() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("ID", m_id);
        tsb.append("TestName", m_testName);
        tsb.append("ScriptPath", m_scriptPath);
        tsb.append("StepName", m_stepName);
        tsb.append("Description", m_description);
        tsb.append("StartTime", m_StartTime);

        return tsb.toString();
    }
}
