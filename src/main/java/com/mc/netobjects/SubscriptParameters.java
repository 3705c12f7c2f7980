/*
 * Holds one string, "Parameter", for a nested "SubscriptParameters" object of a NetMessage. An
 * instance becomes bound to a nested object either when built with a parent message or through
 * fromNetObject; toNetObject writes the parameter into that object and clears the binding, and
 * when no object is bound it grows a new one from the message passed in.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SubscriptParameters")
public class SubscriptParameters
{
    NetObject m_netObject = null;
    /**
     * Defaults to null; fromNetObject replaces it with whatever the imported object holds under
     * "Parameter".
     */
    String m_Parameter = null;

    public SubscriptParameters()
    {
    }

    public SubscriptParameters(NetMessage parentMessage)
    {
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("SubscriptParameters");
        }
    }

    public NetObject getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name = "Parameter")
    public String getParameter()
    {
        return m_Parameter;
    }

    public void setParameter(String newValue)
    {
        m_Parameter = newValue;
    }

    public void fromSubscriptParameters(SubscriptParameters srcObject)
    {
        m_Parameter = srcObject.m_Parameter;
    }

    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_Parameter = importObj.getString("Parameter");
    }

    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;

        // After one export the binding is gone, so exporting again adds a second nested object to
        // parentMessage.
        if (m_netObject != null)
        {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("SubscriptParameters");
        }

        exportObj.putString("Parameter", m_Parameter);
    }

    public SubscriptParameters clone()
    {
        SubscriptParameters clone = new SubscriptParameters();

        clone.setParameter(getParameter());

        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("Parameter", m_Parameter).toString();
    }

}
