package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Used to terminate a user session by force
 */

@XmlRootElement(name = "HarmonyTerminateUserSessionRequest")
public class HarmonyTerminateUserSessionRequest extends NetMessageProxy<HarmonyTerminateUserSessionRequest>
{
    /**
     * The factory matches incoming messages against this type name, so it must stay equal to the
     * name the sender uses.
     */
    public static final String MESSAGE_TYPE = "HarmonyTerminateUserSessionRequest";

    /**
     * A UserID of 0 and null admin fields are sent if the setters are not called. Nothing in this
     * class rejects those values.
     */
    int m_userID = 0;
    String m_adminName = null;
    String m_adminMessage = null;

    public HarmonyTerminateUserSessionRequest()
    {
    }

    public HarmonyTerminateUserSessionRequest(NetSession ns)
    {
        super(ns);
    }

    /**
     * Create a new NetMessageProxy using the msg as source. Return a new NetMessageProxy
     * without removing the message from the NetSession queue.
     * @param msg the NetMessage to create the NetMessageProxy from
     * @return the HarmonyTerminateUserSessionRequest that was created or null if it couldn't be made
     */
    public static HarmonyTerminateUserSessionRequest factory(NetMessage msg)
    {
        return NetMessageProxy.factory(msg, HarmonyTerminateUserSessionRequest.MESSAGE_TYPE, HarmonyTerminateUserSessionRequest.class);
    }

    /**
     * The ID of the user
     */
    @XmlElement(name = "UserID")
    public int getUserID()
    {
        return(m_userID);
    }

    public void setUserID(int newValue)
    {
        m_userID = newValue;
    }

    /**
     * The name of the admin
     */
    @XmlElement(name = "AdminName")
    public String getAdminName()
    {
        return(m_adminName);
    }

    public void setAdminName(String newValue)
    {
        m_adminName = newValue;
    }

    /**
     * The message from the admin
     */
    @XmlElement(name = "AdminMessage")
    public String getAdminMessage()
    {
        return(m_adminMessage);
    }

    public void setAdminMessage(String newValue)
    {
        m_adminMessage = newValue;
    }

    // abstract interface

    @Override
    protected String getMessageType()
    {
        return(HarmonyTerminateUserSessionRequest.MESSAGE_TYPE);
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_userID = importObj.getInt("UserID");
        m_adminName = importObj.getString("AdminName");
        m_adminMessage = importObj.getString("AdminMessage");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // These keys mirror the ones read in convertFromNetMessage. Renaming one side alone loses
        // that value on import.
        exportObj.putInt("UserID", m_userID);
        exportObj.putString("AdminName", m_adminName);
        exportObj.putString("AdminMessage", m_adminMessage);
    }

    @Override
    public HarmonyTerminateUserSessionRequest clone()
    {
        // The copy shares the admin strings with the source, which is harmless since they are
        // immutable. It has no NetSession.
        HarmonyTerminateUserSessionRequest obj = new HarmonyTerminateUserSessionRequest();

        obj.setUserID(getUserID());
        obj.setAdminName(getAdminName());
        obj.setAdminMessage(getAdminMessage());
        
        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("MessageType", getMessageType());
        sb.append("UserID", m_userID);
        sb.append("AdminName", m_adminName);
        sb.append("AdminMessage", m_adminMessage);
        return(sb.toString());
    }
}
