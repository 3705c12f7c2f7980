/*
 * Message proxy of type "TestLED" with one boolean saying whether the test LED is on. factory
 * passes an incoming NetMessage, this type string and the class to NetMessageProxy.factory;
 * convertFromNetMessage and convertToNetMessage read and write the flag under the key "LEDOn",
 * also its XML element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TestLED")
public class TestLED extends NetMessageProxy<TestLED>
{
    public static final String MESSAGE_TYPE = "TestLED";

    // Whether the test LED is on
    boolean m_ledOn = false;

    public TestLED()
    {
        super();
    }

    public TestLED(NetSession session)
    {
        super(session);
    }

    public static TestLED factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, TestLED.class);
    }

    @XmlElement(name = "LEDOn")
    public boolean getLEDOn()
    {
        return m_ledOn;
    }

    public void setLEDOn(boolean newValue)
    {
        m_ledOn = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Uses the same key as convertToNetMessage, so the flag survives a round trip.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_ledOn = importObj.getBool("LEDOn");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("LEDOn", m_ledOn);
    }

    /**
     * The copy keeps only the flag and is built without a NetSession.
     */
    public TestLED clone()
    {
        TestLED clone = new TestLED();

        clone.setLEDOn(getLEDOn());

        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType()).append("LEDOn", m_ledOn).toString();
    }

}
