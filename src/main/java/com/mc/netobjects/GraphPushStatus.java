package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Progress update of a Graph push to the End Devices that are compliant with it
 */

@XmlRootElement(name = "GraphPushStatus")
public class GraphPushStatus extends NetMessageProxy<GraphPushStatus>
{
    /**
     * The factory matches incoming messages against this type name. Renaming it stops messages
     * sent under the old name from being decoded.
     */
    public static final String MESSAGE_TYPE = "GraphPushStatus";

    /**
     * The defaults describe a push that has not succeeded, has no status message and is at 0
     * percent.
     */
    boolean m_successful = false;
    String m_statusMessage = null;
    /**
     * Percent is stored exactly as given. No range such as 0 to 100 is enforced here.
     */
    int m_percent = 0;
    int m_requestId = 0;

    public GraphPushStatus()
    {
    }

    public GraphPushStatus(NetSession ns)
    {
        super(ns);
    }

    /**
     * Create a new NetMessageProxy using the msg as source. Return a new NetMessageProxy
     * without removing the message from the NetSession queue.
     * @param msg the NetMessage to create the NetMessageProxy from
     * @return the GraphPushStatus that was created or null if it couldn't be made
     */
    public static GraphPushStatus factory(NetMessage msg)
    {
        return NetMessageProxy.factory(msg, GraphPushStatus.MESSAGE_TYPE, GraphPushStatus.class);
    }

    /**
     * Whether the operation failed or succeeded
     */
    @XmlElement(name = "IsSuccessful")
    public boolean getIsSuccessful()
    {
        return(m_successful);
    }

    public void setIsSuccessful(boolean newValue)
    {
        m_successful = newValue;
    }

    /**
     * Progress Status Message
     */
    @XmlElement(name = "StatusMessage")
    public String getStatusMessage()
    {
        return(m_statusMessage);
    }

    public void setStatusMessage(String newValue)
    {
        m_statusMessage = newValue;
    }

    /**
     * The completion percentage of the Graph push
     */
    @XmlElement(name = "Percent")
    public int getPercent()
    {
        return(m_percent);
    }

    public void setPercent(int newValue)
    {
        m_percent = newValue;
    }

    /**
     * The requestID of the Graph push
     */
    @XmlElement(name = "RequestId")
    public int getRequestId()
    {
        return(m_requestId);
    }

    public void setRequestId(int newValue)
    {
        m_requestId = newValue;
    }

    // abstract interface

    @Override
    protected String getMessageType()
    {
        return(GraphPushStatus.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Every field is overwritten from the message, so values set before import are never kept.
        m_successful = importObj.getBool("IsSuccessful");
        m_statusMessage = importObj.getString("StatusMessage");
        m_percent = importObj.getInt("Percent");
        m_requestId = importObj.getInt("RequestId");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // These keys mirror the ones read in convertFromNetMessage. Renaming one side alone drops
        // that value on import.
        exportObj.putBool("IsSuccessful", m_successful);
        exportObj.putString("StatusMessage", m_statusMessage);
        exportObj.putInt("Percent", m_percent);
        exportObj.putInt("RequestId", m_requestId);
    }

    @Override
    public GraphPushStatus clone()
    {
        // The copy has no NetSession attached. Only the four values carry over.
        GraphPushStatus obj = new GraphPushStatus();

        obj.setIsSuccessful(getIsSuccessful());
        // The status string is shared rather than copied, which is harmless because Java strings
        // are immutable.
        obj.setStatusMessage(getStatusMessage());
        obj.setPercent(getPercent());
        obj.setRequestId(getRequestId());

        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("MessageType", getMessageType());
        sb.append("IsSuccessful", m_successful);
        sb.append("StatusMessage", m_statusMessage);
        sb.append("Percent", m_percent);
        sb.append("RequestId", m_requestId);
        return(sb.toString());
    }
}
