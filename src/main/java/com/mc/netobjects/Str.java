/*
 * Keeps one string value for a nested object named "Str" inside a NetMessage and copies it between
 * the two forms. A Str built with a parent message reserves its nested object at once, and
 * fromNetObject binds to one already received; toNetObject then writes the value into that bound
 * object. An unbound instance grows a new nested object on export.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "Str")
public class Str
{
    NetObject m_netObject = null;
    String m_str = "";

    public Str()
    {
    }

    public Str(NetMessage parentMessage)
    {
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("Str");
        }
    }

    public NetObject getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name = "Str")
    public String getStr()
    {
        return m_str;
    }

    public void setStr(String newValue)
    {
        m_str = newValue;
    }

    /**
     * Copies only the string; this instance keeps its own bound NetObject.
     */
    public void fromStr(Str srcObject)
    {
        m_str = srcObject.m_str;
    }

    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_str = importObj.getString("Str");
    }

    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;

        // The bound object is used once and then cleared, so a second export of the same instance
        // appends another "Str" object instead of overwriting the first.
        if (m_netObject != null)
        {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("Str");
        }

        exportObj.putString("Str", m_str);
    }

    public Str clone()
    {
        Str clone = new Str();

        clone.setStr(getStr());

        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("Str", m_str).toString();
    }

}
