/*
 * Request message naming a client OS and a full file path, converted to and from a NetMessage
 * under the keys "ClientOS" and "FullFilePath" and exposed as JAXB properties.
 * convertFromNetMessage and convertToNetMessage use the same two keys, so a renamed key must
 * change in both. getMessageType and factory both use MESSAGE_TYPE, which keeps the proxy's type
 * tag and the factory argument in step.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="BootstrapFileRequest")
public class BootstrapFileRequest extends NetMessageProxy<BootstrapFileRequest>
{
    /**
     * Type tag returned by getMessageType and passed to factory; both sites read this one
     * constant.
     */
    public static final String MESSAGE_TYPE="BootstrapFileRequest";

    String m_clientOS=null;
    @XmlElement(name="ClientOS")
    public String getClientOS() {return m_clientOS;}
    public void setClientOS(String newValue) {m_clientOS = newValue;}

    String m_fullFilePath=null;
    @XmlElement(name="FullFilePath")
    public String getFullFilePath() {return m_fullFilePath;}
    public void setFullFilePath(String newValue) {m_fullFilePath = newValue;}

    public BootstrapFileRequest()
    {
    }
    
    public BootstrapFileRequest(NetSession session)
    {
        super(session);
    }
    
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public static BootstrapFileRequest factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, MESSAGE_TYPE, BootstrapFileRequest.class );
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_clientOS = importObj.getString("ClientOS");
        m_fullFilePath = importObj.getString("FullFilePath");
    }
    
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("ClientOS", m_clientOS);
        exportObj.putString("FullFilePath", m_fullFilePath);
    }

    @Override
    public BootstrapFileRequest clone()
    {
        // Strings are immutable, so copying the references gives a clone whose fields change
        // independently of this one.
        BootstrapFileRequest clonedObject = new BootstrapFileRequest();

        clonedObject.setClientOS(getClientOS());
        clonedObject.setFullFilePath(getFullFilePath());
        return clonedObject;
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ClientOS", m_clientOS)
            .append("FullFilePath", m_fullFilePath)
            .toString());
    }
}
