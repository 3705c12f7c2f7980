/*
 * Message proxy for the "GenTestImage" message type, carrying two flags, LUTTest and ScrambleData.
 * factory passes an incoming NetMessage to the NetMessageProxy base with this type name and class,
 * and the two convert methods move the flags under the same key names that the XML element
 * annotations use. clone builds its copy with the no-argument constructor, so no session is passed
 * on.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GenTestImage")
public class GenTestImage extends NetMessageProxy<GenTestImage>
{
    /**
     * Type name handed to the base factory, returned by getMessageType and listed first by
     * toString.
     */
    public static final String MESSAGE_TYPE = "GenTestImage";

    boolean m_lutTest = false;
    boolean m_scrambleData = false;

    @XmlElement(name = "LUTTest")
    public boolean getLUTTest() { return m_lutTest;  }
    public void setLUTTest(boolean newValue) { m_lutTest = newValue; }

    @XmlElement(name = "ScrambleData")
    public boolean getScrambleData() { return m_scrambleData;  }
    public void setScrambleData(boolean newValue) { m_scrambleData = newValue; }

    public GenTestImage() { super(); }

    public GenTestImage(NetSession session)
    {
        super(session);
    }

    public static GenTestImage factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GenTestImage.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    /**
     * Both flags are overwritten from importObj by key name.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_lutTest = importObj.getBool("LUTTest");
        m_scrambleData = importObj.getBool("ScrambleData");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putBool("LUTTest",m_lutTest);   
        exportObj.putBool("ScrambleData",m_scrambleData);
    }

    public GenTestImage clone()
    {
        GenTestImage clone = new GenTestImage();
        clone.setLUTTest(this.getLUTTest());
        clone.setScrambleData(this.getScrambleData());
        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("LUTTest",m_lutTest)
        .append("ScrambleData",m_scrambleData)
        .toString();
    }
}
