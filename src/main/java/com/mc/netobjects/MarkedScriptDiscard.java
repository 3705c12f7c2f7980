/*
 * Carries one integer marker as a message, under the key and XML element Marker, with the same
 * shape as MarkedScriptAvailable; only MESSAGE_TYPE tells the two apart. factory builds an
 * instance from an incoming message through the shared proxy factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MarkedScriptDiscard")
public class MarkedScriptDiscard extends NetMessageProxy<MarkedScriptDiscard>
{
    public static final String MESSAGE_TYPE = "MarkedScriptDiscard";

    /**
     * The marker defaults to 0 until it is set or read from a message.
     */
    int m_marker = 0;

    public MarkedScriptDiscard() {}

    public MarkedScriptDiscard(NetSession session)
    {
        super(session);
    }

    public static MarkedScriptDiscard factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptDiscard.class);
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

    /**
     * Reads the same single key that convertToNetMessage writes, so a message exported by one
     * instance holds what another needs to import.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_marker = importObj.getInt("Marker");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("Marker", m_marker);
    }

    public MarkedScriptDiscard clone()
    {
        MarkedScriptDiscard clone = new MarkedScriptDiscard();
        clone.setMarker(getMarker());

        return clone;
    }

    /**
     * Prints the type and then the marker; for example, a marker of 7 appears as Marker=7.
     */
    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("Marker", m_marker)).toString();
    }
}
