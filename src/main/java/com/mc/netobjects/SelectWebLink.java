/*
 * Message proxy carrying one link name, moved to and from a NetMessage under "LinkName" and
 * exposed to JAXB through getLinkName.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SelectWebLink")
public class SelectWebLink extends NetMessageProxy<SelectWebLink> {

    public static final String MESSAGE_TYPE = "SelectWebLink";

    /**
     * Starts as an empty string rather than null, unlike the string fields of the other classes
     * here; an import replaces it with whatever getString returns.
     */
    String m_linkName = "";

    /** Default constructor to provide XML and incremental XML reading and
     * writing support. */
    public SelectWebLink() {}

    public SelectWebLink(NetSession session) {
        super(session);
    }

    static public SelectWebLink factory(NetMessage incomingMessage) {
        // Builds an instance from an incoming message through NetMessageProxy.factory, keyed by
        // this class's MESSAGE_TYPE.
        return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SelectWebLink.class));
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_linkName = importObj.getString("LinkName");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("LinkName", m_linkName);
    }

    @Override
    public SelectWebLink clone() {
        // Built with no session; only the link name is copied.
        SelectWebLink clone = new SelectWebLink();

        clone.setLinkName(getLinkName());

        return (clone);
    }

    @Override
    public String toString() {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("LinkName",
                m_linkName).toString());
    }

    @XmlElement(name = "LinkName")
    public String getLinkName() {
        return (m_linkName);
    }

    public void setLinkName(String newValue) {
        m_linkName = newValue;
    }

    @Override
    protected String getMessageType() {
        // Overrides the base class hook and also feeds the MessageType entry in toString.
        return MESSAGE_TYPE;
    }
}
