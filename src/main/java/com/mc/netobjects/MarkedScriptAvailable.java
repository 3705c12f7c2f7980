/*
 * Carries a single integer marker as a message, converted to and from a NetMessage under the key
 * Marker and to XML under an element of the same name; clone and toString cover that one field.
 * factory builds an instance from an incoming message through the shared proxy factory with this
 * class's type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MarkedScriptAvailable")
public class MarkedScriptAvailable extends NetMessageProxy<MarkedScriptAvailable>
{
    public static final String MESSAGE_TYPE = "MarkedScriptAvailable";

    /**
     * The marker starts at 0, so an instance that setMarker or convertFromNetMessage has not
     * filled sends marker 0.
     */
    int m_marker = 0;

    public MarkedScriptAvailable() {}

    public MarkedScriptAvailable(NetSession session)
    {
        super(session);
    }

    public static MarkedScriptAvailable factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptAvailable.class);
    }

    @XmlElement(name="Marker")
    public int getMarker()
    {
        return m_marker;
    }

    public void setMarker(int newValue)
    {
        m_marker = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        m_marker = importObj.getInt("Marker");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("Marker", m_marker);
    }

    /**
     * Copies the marker into a new instance made by the no-argument constructor; no session is
     * passed to the copy.
     */
    public MarkedScriptAvailable clone()
    {
        MarkedScriptAvailable clone = new MarkedScriptAvailable();
        clone.setMarker(getMarker());

        return clone;
    }

    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("Marker", m_marker)).toString();
    }
}
