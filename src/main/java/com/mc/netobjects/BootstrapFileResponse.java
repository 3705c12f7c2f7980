/*
 * Response message carrying a file path, an int full size and an optional BinaryData payload
 * between a NetMessage and JAXB properties. The payload travels as a child NetObject named
 * "BinaryData". convertFromNetMessage loads the first such child, or sets the field to null when
 * there is none. convertToNetMessage exports the payload only when it is present. The payload
 * field starts as a BinaryData built from m_netMessage at field initialisation, so a fresh
 * instance already holds a payload whose data is null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="BootstrapFileResponse")
public class BootstrapFileResponse extends NetMessageProxy<BootstrapFileResponse>
{
    public static final String MESSAGE_TYPE="BootstrapFileResponse";

    String m_fullFilePath=null;
    @XmlElement(name="FullFilePath")
    public String getFullFilePath() {return m_fullFilePath;}
    public void setFullFilePath(String newValue) {m_fullFilePath = newValue;}

    /**
     * Stored separately from the payload; no code here compares it with the byte array's length.
     */
    int m_fullSize=0;
    @XmlElement(name="FullSize")
    public int getFullSize() {return m_fullSize;}
    public void setFullSize(int newValue) {m_fullSize = newValue;}

    BinaryData m_fileBinary=new BinaryData(m_netMessage);
    @XmlElement(name="BinaryData")
    public BinaryData getBinaryData() {return m_fileBinary;}
    public void setBinaryData(BinaryData netObj) {m_fileBinary = netObj;}

    public BootstrapFileResponse()
    {
    }
    
    public BootstrapFileResponse(NetSession session)
    {
        super(session);
    }
    
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public static BootstrapFileResponse factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, MESSAGE_TYPE, BootstrapFileResponse.class );
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_fullFilePath = importObj.getString("FullFilePath");
        m_fullSize = importObj.getInt("FullSize");
        // Only element 0 is read and any further BinaryData children are ignored: two children
        // give the first one's bytes, while zero children leave m_fileBinary null.
        NetObject[] netBinaryData = importObj.getObjects("BinaryData");
        if (netBinaryData.length>0)
        {
        	if (m_fileBinary==null)
        	{
        		// Re-creates the holder when an earlier import had cleared it to null.
        		m_fileBinary=new BinaryData(m_netMessage);
        	}
        	m_fileBinary.fromNetObject(netBinaryData[0]);
        }
        else
        {
        	m_fileBinary=null;
        }
    }
    
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("FullFilePath", m_fullFilePath);
        exportObj.putInt("FullSize", m_fullSize);
        if (m_fileBinary!=null)
        {
            m_fileBinary.toNetObject(m_netMessage);
        }
    }

    @Override
    public BootstrapFileResponse clone()
    {
        BootstrapFileResponse clonedObject = new BootstrapFileResponse();

        clonedObject.setFullFilePath(getFullFilePath());
        clonedObject.setFullSize(getFullSize());
        // With no payload here, the clone keeps the BinaryData made by its own field initializer
        // rather than becoming null.
        if (m_fileBinary!=null)
        {
            clonedObject.setBinaryData(m_fileBinary.clone());
        }
        return clonedObject;
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("FullFilePath", m_fullFilePath)
            .append("FullSize", m_fullSize)
            .append("BinaryData", getBinaryData())
            .toString());
    }
}
