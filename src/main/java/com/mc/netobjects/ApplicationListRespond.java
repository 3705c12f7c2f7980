/*
 * Carries a success flag and an ordered list of ApplicationIdentifier entries as a message of type
 * "ApplicationListRespond". Entries enter the list one at a time through
 * growApplicationIdentifier, which builds each one with the message held by the base class, or all
 * at once through setApplicationIdentifier. convertFromNetMessage reads the flag and grows one
 * entry per "ApplicationIdentifier" object of the incoming message. convertToNetMessage writes the
 * flag and lets each entry write itself. getApplicationIdentifier, clone and toString all read the
 * list in insertion order.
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
*  <p>Success: success / failure</p>
*  <p>ApplicationIdentifier: ApplicationIdentifier for this event</p>
*/
@XmlRootElement(name = "ApplicationListRespond")
public class ApplicationListRespond extends NetMessageProxy<ApplicationListRespond>
{
    public static final String MESSAGE_TYPE = "ApplicationListRespond";

    boolean m_success = false;
    /**
     * The wrapper synchronizes each single call such as add or toArray; the for-each loops in
     * convertToNetMessage and clone are not covered by that lock. setApplicationIdentifier
     * replaces the list object rather than clearing it.
     */
    List<ApplicationIdentifier> m_apps = Collections.synchronizedList(new LinkedList<>());


    public ApplicationListRespond()
    {
    }

    public ApplicationListRespond(NetSession session)
    {
        super(session);
    }

    /**
    * Factory-Method to create ApplicationListRespond from an NetMessage.
    * @param incomingMessage The incoming message
    * @return The new ApplicationListRespond
    */
    public static ApplicationListRespond factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ApplicationListRespond.class);
    }

    /**
    * <p>Success: success / failure</p>
    * @return the Success
    */
    @XmlElement(name = "Success")
    public boolean getSuccess()
    {
        return m_success;
    }

    /**
    * Sets the Success
    * @param newValue The new Success
    */
    public void setSuccess(boolean newValue)
    {
        m_success = newValue;
    }

    /**
    * <p>Create a new ApplicationIdentifier</p>
    * <p>ApplicationIdentifier: ApplicationIdentifier for this event</p>
    * @return the new ApplicationIdentifier
    */
    public ApplicationIdentifier growApplicationIdentifier()
    {
        // The entry is constructed with m_netMessage, the message inherited from NetMessageProxy.
        // It is appended at the end of the list and returned so the caller can fill it; the list
        // keeps the same reference.
        ApplicationIdentifier newObj = new ApplicationIdentifier(m_netMessage);
        m_apps.add(newObj);
        return newObj;
    }

    /**
    * <p>ApplicationIdentifier: ApplicationIdentifier for this event</p>
    * @return the ApplicationIdentifier
    */
    @XmlElementWrapper(name = "ApplicationIdentifiers")
    @XmlElement(name = "ApplicationIdentifier")
    public ApplicationIdentifier[] getApplicationIdentifier()
    {
        // Returns a new array snapshot: an empty list gives a zero-length array, and changes to
        // the array do not reach the list.
        return m_apps.toArray(new ApplicationIdentifier[0]);
    }

    /**
    * Set all ApplicationIdentifier objects.
    * @param netObjs The new objects
    */
    public void setApplicationIdentifier(ApplicationIdentifier[] netObjs)
    {
        // Copies the array into a new synchronized list, so later changes to the array are not
        // seen; a null array makes Arrays.asList throw NullPointerException.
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
        m_success = importObj.getBool("Success");

        // One entry is grown and filled for each object under "ApplicationIdentifier". New entries
        // follow any already in the list, so a second import into the same instance adds to the
        // list rather than replacing it.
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
        exportObj.putBool("Success", m_success);

        // Each entry writes itself in list order through toNetObject, and each receives
        // m_netMessage.
        for (ApplicationIdentifier obj : m_apps)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public ApplicationListRespond clone()
    {
        // Built with the no-argument constructor, so no session is passed to the copy. Each entry
        // is copied by its own clone, so the two lists share no entries.
        ApplicationListRespond clone = new ApplicationListRespond();

        clone.setSuccess(getSuccess());

        for (ApplicationIdentifier obj : m_apps)
        {
            clone.m_apps.add(obj.clone());
        }

        return clone;
    }

    @Override
    public String toString()
    {
        // The entries are printed from an array snapshot of the list.
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("Success", m_success)
            .append("ApplicationIdentifier", getApplicationIdentifier())
            .toString();
    }
}
