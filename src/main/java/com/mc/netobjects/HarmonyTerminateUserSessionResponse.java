package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Response to a HarmonyTerminateUserSessionRequest on whether the operation was successful
 */

@XmlRootElement(name = "HarmonyTerminateUserSessionResponse")
public class HarmonyTerminateUserSessionResponse extends NetMessageProxy<HarmonyTerminateUserSessionResponse>
{
    /**
     * The factory matches incoming messages against this type name, so it must stay equal to the
     * name the sender uses.
     */
    public static final String MESSAGE_TYPE = "HarmonyTerminateUserSessionResponse";

    /**
     * Defaults to false. A response sent without calling setIsSessionTerminated therefore reports
     * the session as not terminated.
     */
    boolean m_isSessionTerminated = false;

    public HarmonyTerminateUserSessionResponse()
    {
    }

    public HarmonyTerminateUserSessionResponse(NetSession ns)
    {
        super(ns);
    }

    /**
     * Create a new NetMessageProxy using the msg as source. Return a new NetMessageProxy
     * without removing the message from the NetSession queue.
     * @param msg the NetMessage to create the NetMessageProxy from
     * @return the HarmonyTerminateUserSessionResponse that was created or null if it couldn't be made
     */
    public static HarmonyTerminateUserSessionResponse factory(NetMessage msg)
    {
        return NetMessageProxy.factory(msg, HarmonyTerminateUserSessionResponse.MESSAGE_TYPE, HarmonyTerminateUserSessionResponse.class);
    }

    /**
     * Whether the operation was successful
     */
    @XmlElement(name = "IsSessionTerminated")
    public boolean getIsSessionTerminated()
    {
        return(m_isSessionTerminated);
    }

    public void setIsSessionTerminated(boolean newValue)
    {
        m_isSessionTerminated = newValue;
    }

    // abstract interface

    @Override
    protected String getMessageType()
    {
        return(HarmonyTerminateUserSessionResponse.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // This single flag is the whole payload. Its key must match the one written in
        // convertToNetMessage.
        m_isSessionTerminated = importObj.getBool("IsSessionTerminated");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("IsSessionTerminated", m_isSessionTerminated);
    }

    @Override
    public HarmonyTerminateUserSessionResponse clone()
    {
        // The copy has no NetSession. Only the flag carries over.
        HarmonyTerminateUserSessionResponse obj = new HarmonyTerminateUserSessionResponse();

        obj.setIsSessionTerminated(getIsSessionTerminated());
        
        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("MessageType", getMessageType());
        sb.append("IsSessionTerminated", m_isSessionTerminated);
        return(sb.toString());
    }
}
