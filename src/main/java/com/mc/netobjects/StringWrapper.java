/*
 * Wraps one string as a nested "StringWrapper" object of a NetMessage, stored under the key
 * "Value", the same name used for its XML element. The constructor taking a parent message, or
 * fromNetObject, binds the instance to a nested object; toNetObject fills that object and unbinds
 * it, or grows a new one when nothing is bound.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "StringWrapper")
public class StringWrapper
{
    NetObject m_netObject = null;
    /**
     * Starts as null, unlike Str, and is exported as whatever it holds at that moment.
     */
    String m_value = null;

    public StringWrapper()
    {
    }

    public StringWrapper(NetMessage parentMessage)
    {
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("StringWrapper");
        }
    }

    public NetObject getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name = "Value")
    public String getValue()
    {
        return m_value;
    }

    public void setValue(String newValue)
    {
        m_value = newValue;
    }

    /**
     * Copies only the value; this instance keeps its own bound NetObject.
     */
    public void fromStringWrapper(StringWrapper srcObject)
    {
        m_value = srcObject.m_value;
    }

    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_value = importObj.getString("Value");
    }

    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;

        if (m_netObject != null)
        {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("StringWrapper");
        }

        exportObj.putString("Value", m_value);
    }

    public StringWrapper clone()
    {
        StringWrapper clone = new StringWrapper();

        clone.setValue(getValue());

        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("Value", m_value).toString();
    }

}
