/*
 * Message proxy carrying a single found-link flag. The flag is converted to and from a NetMessage
 * under the key "FoundLink" and exposed to JAXB under the same name. It starts false, so a
 * response built without conversion reports no link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SelectLinkResponse")
public class SelectLinkResponse extends NetMessageProxy<SelectLinkResponse> {
    public final static String MESSAGE_TYPE = "SelectLinkResponse";
    boolean m_foundLink = false;
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public SelectLinkResponse ()
    {
    }
    public SelectLinkResponse (NetSession session)
    {
        super(session);
    }
    static public SelectLinkResponse factory (NetMessage incomingMessage)
    {
        // Builds an instance from an incoming message through NetMessageProxy.factory, keyed by
        // this class's MESSAGE_TYPE.
        return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SelectLinkResponse.class));
    }
    @XmlElement(name="FoundLink")
    public boolean getFoundLink ()
    {
        return (m_foundLink);
    }
    public void setFoundLink (boolean newValue)
    {
        m_foundLink = newValue;
    }
    @Override
    protected String getMessageType ()
    {
        // Also used by toString, so the printed form names the message type.
        return MESSAGE_TYPE;
    }
    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        m_foundLink = importObj.getBool("FoundLink");
    }
    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putBool("FoundLink", m_foundLink);
    }
    @Override
    public SelectLinkResponse clone ()
    {
        // The clone is made with no session and copies only the flag.
        SelectLinkResponse clone = new SelectLinkResponse();
        
        clone.setFoundLink(getFoundLink());
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("FoundLink", m_foundLink)
            .toString());
    }
}
