/*
 * Carries a graph guid and a new description as a GraphDescriptionUpdateRequest message. Both
 * strings move to and from a NetMessage under the keys GraphGuid and Description and appear as XML
 * elements of the same names. The static factory passes incoming messages to
 * NetMessageProxy.factory with this type string and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GraphDescriptionUpdateRequest")
public class GraphDescriptionUpdateRequest extends NetMessageProxy<GraphDescriptionUpdateRequest>
{
    public static final String MESSAGE_TYPE = "GraphDescriptionUpdateRequest";

    public GraphDescriptionUpdateRequest()
    {
    }

    public GraphDescriptionUpdateRequest(NetSession session)
    {
        super(session);
    }

    public static GraphDescriptionUpdateRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GraphDescriptionUpdateRequest.class);
    }

    /**
     * Both strings start null; convertToNetMessage passes them to putString as they are.
     */
    String m_graphGuid = null;

    @XmlElement(name = "GraphGuid")
    public String getGraphGuid()
    {
        return m_graphGuid;
    }

    public void setGraphGuid(String newValue)
    {
        m_graphGuid = newValue;
    }

    String m_description = null;

    @XmlElement(name = "Description")
    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String newValue)
    {
        m_description = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        m_graphGuid = importObj.getString("GraphGuid");
        // Keys match convertToNetMessage and the XmlElement names; renaming one side alone would
        // drop that value in a round trip.
        m_description = importObj.getString("Description");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("GraphGuid", m_graphGuid);
        exportObj.putString("Description", m_description);
    }

    public GraphDescriptionUpdateRequest clone()
    {
        // The copy has no session; the String references are shared, and strings are immutable.
        GraphDescriptionUpdateRequest c = new GraphDescriptionUpdateRequest();
        c.setGraphGuid(getGraphGuid());
        c.setDescription(getDescription());
        return c;
    }

    public String toString()
    {
        // Both values print in full, with the type tag first.
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("GraphGuid", m_graphGuid)
                                        .append("Description", m_description)
                                        .toString();
    }
}
