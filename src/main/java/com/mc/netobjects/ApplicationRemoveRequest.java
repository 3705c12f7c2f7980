/*
 * Carries an ordered list of ApplicationIdentifier entries, and no other data, as a message of
 * type "ApplicationRemoveRequest". Entries are added one at a time by growApplicationIdentifier,
 * which builds each with the message held by the base class, or replaced all at once by
 * setApplicationIdentifier. convertFromNetMessage grows one entry per "ApplicationIdentifier"
 * object of the incoming message. convertToNetMessage has each entry write itself, while clone and
 * toString read the same list in insertion order.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
*  <p>Parameter description</p>
*  <p>ApplicationIdentifier: the ApplicationIdentifier for the remove event</p>
*/
@XmlRootElement(name = "ApplicationRemoveRequest")
public class ApplicationRemoveRequest extends NetMessageProxy<ApplicationRemoveRequest>
{
    /**
     * Returned by getMessageType and handed to NetMessageProxy.factory with this class, so both
     * use one type string.
     */
    public static final String MESSAGE_TYPE = "ApplicationRemoveRequest";

    /**
     * Each single call on this synchronized wrapper is locked, but the for-each loops below are
     * not covered by that lock; the setter swaps in a new list instead of clearing this one.
     */
    List<ApplicationIdentifier> m_apps = Collections.synchronizedList(new LinkedList<>());


    public ApplicationRemoveRequest()
    {
    }

    public ApplicationRemoveRequest(NetSession session)
    {
        super(session);
    }

    /**
    * Factory-Method to create ApplicationRemoveRequest from an NetMessage.
    * @param incomingMessage The incoming message
    * @return The new ApplicationRemoveRequest
    */
    public static ApplicationRemoveRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ApplicationRemoveRequest.class);
    }

    /**
    * <p>Create a new ApplicationIdentifier</p>
    * <p>ApplicationIdentifier: the ApplicationIdentifier for the remove event</p>
    * @return the new ApplicationIdentifier
    */
    public ApplicationIdentifier growApplicationIdentifier()
    {
        // Built with m_netMessage from NetMessageProxy, appended at the end of the list, and
        // returned for the caller to fill.
        ApplicationIdentifier newObj = new ApplicationIdentifier(m_netMessage);
        m_apps.add(newObj);
        return newObj;
    }

    /**
    * <p>ApplicationIdentifier: the ApplicationIdentifier for the remove event</p>
    * @return the ApplicationIdentifier
    */
    @XmlElementWrapper(name = "ApplicationIdentifiers")
    @XmlElement(name = "ApplicationIdentifier")
    public ApplicationIdentifier[] getApplicationIdentifier()
    {
        // Gives a new array each call; an empty list yields a zero-length array.
        return m_apps.toArray(new ApplicationIdentifier[0]);
    }

    /**
    * Set all ApplicationIdentifier objects.
    * @param netObjs The new objects
    */
    public void setApplicationIdentifier(ApplicationIdentifier[] netObjs)
    {
        // A null array makes Arrays.asList throw NullPointerException; otherwise the elements are
        // copied, so the array and the list stay independent.
        m_apps = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
    }

    /**
    * {@inheritDoc}
    */
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Appends one grown entry per imported object without clearing the list first, so
        // importing twice into the same instance adds to the list.
        NetObject[] netApplicationIdentifier = importObj.getObjects("ApplicationIdentifier");
        for (int iApplicationIdentifier = 0; iApplicationIdentifier < netApplicationIdentifier.length; iApplicationIdentifier++)
        {
            ApplicationIdentifier newObj = growApplicationIdentifier();
            newObj.fromNetObject(netApplicationIdentifier[iApplicationIdentifier]);
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // With an empty list nothing is written; otherwise entries write in insertion order into
        // m_netMessage.
        for (ApplicationIdentifier obj : m_apps)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public ApplicationRemoveRequest clone()
    {
        // The copy gets no session from the no-argument constructor, and each entry is copied by
        // its own clone.
        ApplicationRemoveRequest clone = new ApplicationRemoveRequest();

        for (ApplicationIdentifier obj : m_apps)
        {
            clone.m_apps.add(obj.clone());
        }

        return clone;
    }

    @Override
    public String toString()
    {
        // Entries are printed from an array snapshot.
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ApplicationIdentifier", getApplicationIdentifier())
            .toString();
    }
}
