/*
 * Pairs a marker with a flag saying whether a script is available, and moves both to and from a
 * NetMessage under Marker and ScriptAvailable and to XML under the same element names. The marker
 * uses the same key, Marker, as MarkedScriptAvailable and MarkedScriptDiscard. factory builds an
 * instance through the shared proxy factory with this class's type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MarkedScriptAvailableResponse")
public class MarkedScriptAvailableResponse extends NetMessageProxy<MarkedScriptAvailableResponse>
{
    public static final String MESSAGE_TYPE = "MarkedScriptAvailableResponse";

    int m_marker = 0;
    /**
     * The field name differs from the wire name: it travels as ScriptAvailable and is reached
     * through getScriptAvailable and setScriptAvailable.
     */
    boolean m_scriptAvail = false;

    public MarkedScriptAvailableResponse() {}

    public MarkedScriptAvailableResponse(NetSession session)
    {
        super(session);
    }

    public static MarkedScriptAvailableResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptAvailableResponse.class);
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

    @XmlElement(name="ScriptAvailable")
    public boolean getScriptAvailable()
    {
        return m_scriptAvail;
    }

    public void setScriptAvailable(boolean newValue)
    {
        m_scriptAvail = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Reads both keys that convertToNetMessage writes, replacing the defaults of 0 and false with
     * whatever the message returns.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_marker = importObj.getInt("Marker");
        m_scriptAvail = importObj.getBool("ScriptAvailable");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("Marker", m_marker);
        exportObj.putBool("ScriptAvailable", m_scriptAvail);
    }

    /**
     * Copies both primitive fields into a new instance built with the no-argument constructor, so
     * the copy shares no state with the source.
     */
    public MarkedScriptAvailableResponse clone()
    {
        MarkedScriptAvailableResponse clone = new MarkedScriptAvailableResponse();
        clone.setMarker(getMarker());
        clone.setScriptAvailable(getScriptAvailable());

        return clone;
    }

    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("Marker", m_marker).append("ScriptAvailable", m_scriptAvail)).toString();
    }
}
