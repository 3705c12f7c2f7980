/*
 * Message proxy of type "TestCaseExecutionSummary" carrying three strings: an alert e-mail
 * address, a script name and an execution summary. factory hands an incoming NetMessage, this type
 * string and the class to NetMessageProxy.factory; convertFromNetMessage and convertToNetMessage
 * move the strings under the keys "AlertEmail", "ScriptName" and "ExecutionSummary", which also
 * name the XML elements. The class does no checks on the strings, so values go out exactly as set.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TestCaseExecutionSummary")
public class TestCaseExecutionSummary extends NetMessageProxy<TestCaseExecutionSummary>
{
    public static final String MESSAGE_TYPE = "TestCaseExecutionSummary";

    // Alert e-mail address
    String m_alertEmail = null;

    // Test case script name
    String m_scriptName = null;

    // Execution summary string
    String m_executionSummary = null;

    public TestCaseExecutionSummary()
    {
        super();
    }

    public TestCaseExecutionSummary(NetSession session)
    {
        super(session);
    }

    public static TestCaseExecutionSummary factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, TestCaseExecutionSummary.class);
    }

    @XmlElement(name = "AlertEmail")
    public String getAlertEmail()
    {
        return m_alertEmail;
    }

    public void setAlertEmail(String newValue)
    {
        m_alertEmail = newValue;
    }

    @XmlElement(name = "ScriptName")
    public String getScriptName()
    {
        return m_scriptName;
    }

    public void setScriptName(String newValue)
    {
        m_scriptName = newValue;
    }

    @XmlElement(name = "ExecutionSummary")
    public String getExecutionSummary()
    {
        return m_executionSummary;
    }

    public void setExecutionSummary(String newValue)
    {
        m_executionSummary = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Each key read here is one written by convertToNetMessage, so the three strings survive a
     * round trip in the same slots.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_alertEmail = importObj.getString("AlertEmail");
        m_scriptName = importObj.getString("ScriptName");
        m_executionSummary = importObj.getString("ExecutionSummary");
    }

    /**
     * Fields never set are passed as null, their default.
     */
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("AlertEmail", m_alertEmail);
        exportObj.putString("ScriptName", m_scriptName);
        exportObj.putString("ExecutionSummary", m_executionSummary);
    }

    /**
     * The copy shares the three String references, which is enough since String is immutable; the
     * new instance has no NetSession.
     */
    public TestCaseExecutionSummary clone()
    {
        TestCaseExecutionSummary clone = new TestCaseExecutionSummary();

        clone.setAlertEmail(getAlertEmail());
        clone.setScriptName(getScriptName());
        clone.setExecutionSummary(getExecutionSummary());

        return clone;
    }

    /**
     * Lists the message type, then the three strings by key name.
     */
    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("AlertEmail", m_alertEmail)
                                        .append("ScriptName", m_scriptName)
                                        .append("ExecutionSummary", m_executionSummary)
                                        .toString();
    }

}
