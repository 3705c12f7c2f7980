/*
 * Carries six boolean flags and one script session identifier as a network message of type
 * "UnlockDevice", and moves them both ways between fields and a NetMessage. Incoming messages
 * become objects through the static factory, which hands the type string and class to the
 * inherited generic factory. convertFromNetMessage and convertToNetMessage read and write the same
 * seven keys, and the JAXB getters expose those same names as XML elements. clone and toString
 * cover the same field set, so a new field must be added in all of these places.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UnlockDevice")
@SuppressWarnings("unused")
public class UnlockDevice extends NetMessageProxy<UnlockDevice> {
    /**
     * Type string returned by getMessageType and passed to the inherited factory; it also matches
     * the XML root element name.
     */
    public final static String MESSAGE_TYPE = "UnlockDevice";

    /**
     * Travels under the key and element "IsForPrimary", not under a name built from this field.
     */
    boolean m_isPrimaryLock = false;
    boolean m_isForMonitor = false;
    boolean m_isForTest = false;
    boolean m_isForSubtest = false;
    boolean m_isForCapture = false;
    /**
     * Defaults to true while the other flags default to false, but convertFromNetMessage
     * overwrites it with whatever the incoming message holds.
     */
    boolean m_runCleanup = true;
    String m_testScriptSessionID = null;

    /**
     * No-argument constructor, used by clone and needed by JAXB to create instances.
     */
    public UnlockDevice() {
    }

    public UnlockDevice(NetSession session) {
        super(session);
    }

    /**
     * Delegates to the inherited generic factory with this type's string and class; what happens
     * when the message has another type is decided there.
     */
    public static UnlockDevice factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UnlockDevice.MESSAGE_TYPE, UnlockDevice.class);
    }

    @XmlElement(name = "IsForPrimary")
    public boolean getIsForPrimary() {
        return m_isPrimaryLock;
    }

    public void setIsForPrimary(boolean newValue) {
        m_isPrimaryLock = newValue;
    }

    @XmlElement(name = "IsForMonitor")
    public boolean getIsForMonitor() {
        return m_isForMonitor;
    }

    public void setIsForMonitor(boolean newValue) {
        m_isForMonitor = newValue;
    }

    @XmlElement(name = "IsForTest")
    public boolean getIsForTest() {
        return m_isForTest;
    }

    public void setIsForTest(boolean newValue) {
        m_isForTest = newValue;
    }

    @XmlElement(name = "IsForSubtest")
    public boolean getIsForSubtest() {
        return m_isForSubtest;
    }

    public void setIsForSubtest(boolean newValue) {
        m_isForSubtest = newValue;
    }

    @XmlElement(name = "IsForCapture")
    public boolean getIsForCapture() {
        return m_isForCapture;
    }

    public void setIsForCapture(boolean newValue) {
        m_isForCapture = newValue;
    }

    @XmlElement(name = "RunCleanup")
    public boolean getRunCleanup() {
        return m_runCleanup;
    }

    public void setRunCleanup(boolean newValue) {
        m_runCleanup = newValue;
    }

    @XmlElement(name = "TestScriptSessionID")
    public String getTestScriptSessionID() {
        return m_testScriptSessionID;
    }

    public void setTestScriptSessionID(String newValue) {
        m_testScriptSessionID = newValue;
    }

    @Override
    protected String getMessageType() {
        return UnlockDevice.MESSAGE_TYPE;
    }

    /**
     * Overwrites every field from the message, including RunCleanup's true default; each key must
     * match convertToNetMessage exactly for a value to survive a round trip.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_isPrimaryLock = importObj.getBool("IsForPrimary");
        m_isForMonitor = importObj.getBool("IsForMonitor");
        m_isForTest = importObj.getBool("IsForTest");
        m_isForSubtest = importObj.getBool("IsForSubtest");
        m_isForCapture = importObj.getBool("IsForCapture");
        m_runCleanup = importObj.getBool("RunCleanup");
        m_testScriptSessionID = importObj.getString("TestScriptSessionID");
    }

    /**
     * Writes all seven values as they stand, so a null session ID is passed straight to putString.
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putBool("IsForPrimary", m_isPrimaryLock);
        exportObj.putBool("IsForMonitor", m_isForMonitor);
        exportObj.putBool("IsForTest", m_isForTest);
        exportObj.putBool("IsForSubtest", m_isForSubtest);
        exportObj.putBool("IsForCapture", m_isForCapture);
        exportObj.putBool("RunCleanup", m_runCleanup);
        exportObj.putString("TestScriptSessionID", m_testScriptSessionID);
    }

    /**
     * Builds the copy through the no-argument constructor, so no NetSession is handed to it; the
     * session ID string is shared by reference, which is harmless because strings are immutable.
     */
    @Override
    public UnlockDevice clone() {
        UnlockDevice clone = new UnlockDevice();

        clone.setIsForPrimary(getIsForPrimary());
        clone.setIsForMonitor(getIsForMonitor());
        clone.setIsForTest(getIsForTest());
        clone.setIsForSubtest(getIsForSubtest());
        clone.setIsForCapture(getIsForCapture());
        clone.setRunCleanup(getRunCleanup());
        clone.setTestScriptSessionID(getTestScriptSessionID());

        return clone;
    }

    /**
     * With the commons-lang default style this yields text such as
     * UnlockDevice@<hash>[MessageType=UnlockDevice,IsForPrimary=false,...,RunCleanup=true,TestScriptSessionID=<null>].
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("IsForPrimary", m_isPrimaryLock)
                .append("IsForMonitor", m_isForMonitor)
                .append("IsForTest", m_isForTest)
                .append("IsForSubtest", m_isForSubtest)
                .append("IsForCapture", m_isForCapture)
                .append("RunCleanup", m_runCleanup)
                .append("TestScriptSessionID", m_testScriptSessionID)
                .toString();
    }
}
