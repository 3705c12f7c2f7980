/*
 * Message proxy of type "TestCycleImmediateSummary" carrying an alert e-mail address, a script
 * name and an execution summary. It uses the same field layout, keys and XML element names as
 * TestCaseExecutionSummary; only MESSAGE_TYPE and the XML root name differ, and that type string
 * is what factory passes to NetMessageProxy.factory along with this class. convertFromNetMessage
 * and convertToNetMessage move the strings under the keys "AlertEmail", "ScriptName" and
 * "ExecutionSummary".
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TestCycleImmediateSummary")
public class TestCycleImmediateSummary extends NetMessageProxy<TestCycleImmediateSummary>
{
    /**
     * The only value that tells this message apart from TestCaseExecutionSummary, since both carry
     * identical keys.
     */
    public static final String MESSAGE_TYPE = "TestCycleImmediateSummary";

    // Alert e-mail address
    String m_alertEmail = null;

    // Test case script name
    String m_scriptName = null;

    // Execution summary string
    String m_executionSummary = null;

    public TestCycleImmediateSummary()
    {
        super();
    }

    public TestCycleImmediateSummary(NetSession session)
    {
        super(session);
    }

    public static TestCycleImmediateSummary factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, TestCycleImmediateSummary.class);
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
     * Reads the three keys written by convertToNetMessage, each string back into the same field.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_alertEmail = importObj.getString("AlertEmail");
        m_scriptName = importObj.getString("ScriptName");
        m_executionSummary = importObj.getString("ExecutionSummary");
    }

    /**
     * Unset fields go out as null, their default.
     */
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("AlertEmail", m_alertEmail);
        exportObj.putString("ScriptName", m_scriptName);
        exportObj.putString("ExecutionSummary", m_executionSummary);
    }

    /**
     * The copy shares the String references, which is enough since String is immutable, and has no
     * NetSession.
     */
    public TestCycleImmediateSummary clone()
    {
        TestCycleImmediateSummary clone = new TestCycleImmediateSummary();

        clone.setAlertEmail(getAlertEmail());
        clone.setScriptName(getScriptName());
        clone.setExecutionSummary(getExecutionSummary());

        return clone;
    }

    /**
     * Output begins with the message type, then each string by key name.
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
