package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request to push a Graph to the End Devices that are compliant with it
 */

@XmlRootElement(name = "GraphPushRequest")
public class GraphPushRequest extends NetMessageProxy<GraphPushRequest>
{
    /**
     * The factory matches incoming messages against this type name, so it must stay equal to the
     * name the sender uses.
     */
    public static final String MESSAGE_TYPE = "GraphPushRequest";

    /**
     * Both IDs default to 0. A request built with the no-arg constructor sends 0 for each unless
     * the setters are called.
     */
    int m_graphId = 0;
    int m_customerEnvironmentID = 0;

    public GraphPushRequest()
    {
    }

    public GraphPushRequest(NetSession ns)
    {
        super(ns);
    }

    /**
     * Create a new NetMessageProxy using the msg as source. Return a new NetMessageProxy
     * without removing the message from the NetSession queue.
     * @param msg the NetMessage to create the NetMessageProxy from
     * @return the GraphPushRequest that was created or null if it couldn't be made
     */
    public static GraphPushRequest factory(NetMessage msg)
    {
        return NetMessageProxy.factory(msg, GraphPushRequest.MESSAGE_TYPE, GraphPushRequest.class);
    }

    /**
     * The ID of the Graph to push to a device.
     */
    @XmlElement(name = "GraphID")
    public int getGraphID()
    {
        return(m_graphId);
    }

    public void setGraphID(int newValue)
    {
        m_graphId = newValue;
    }

    /**
     * The ID of the customer environment.
     */
    @XmlElement(name = "CustomerEnvironmentID")
    public int getCustomerEnvironmentID()
    {
        return(m_customerEnvironmentID);
    }

    public void setCustomerEnvironmentID(int newValue)
    {
        m_customerEnvironmentID = newValue;
    }

    // abstract interface

    @Override
    protected String getMessageType()
    {
        return(GraphPushRequest.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // These keys must match the ones written in convertToNetMessage. A key renamed on one side
        // only loses that value on import.
        m_graphId = importObj.getInt("GraphID");
        m_customerEnvironmentID = importObj.getInt("CustomerEnvironmentID");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("GraphID", m_graphId);
        exportObj.putInt("CustomerEnvironmentID", m_customerEnvironmentID);
    }

    @Override
    public GraphPushRequest clone()
    {
        // The copy is built with the no-arg constructor, so it has no NetSession. Only the two IDs
        // carry over.
        GraphPushRequest obj = new GraphPushRequest();

        obj.setGraphID(getGraphID());
        obj.setCustomerEnvironmentID(getCustomerEnvironmentID());
        
        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("MessageType", getMessageType());
        sb.append("GraphID", m_graphId);
        sb.append("CustomerEnvironmentID", m_customerEnvironmentID);
        return(sb.toString());
    }
}
