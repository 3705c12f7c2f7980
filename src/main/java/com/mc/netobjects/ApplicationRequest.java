/*
 * Carries a numeric ID and an ordered list of ServerToken entries as a message of type
 * "ApplicationRequest". Tokens are added one at a time by growServerToken, which builds each with
 * the message held by the base class, or replaced all at once by setServerToken.
 * convertFromNetMessage reads "ID" and grows one token per "ServerToken" object of the incoming
 * message. convertToNetMessage writes the ID and has each token write itself, while clone and
 * toString read the same fields.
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
*  <p>ID: Numeric identifier</p>
*  <p>ServerToken: The server tokens</p>
*/
@XmlRootElement(name = "ApplicationRequest")
public class ApplicationRequest extends NetMessageProxy<ApplicationRequest>
{
    /**
     * Returned by getMessageType and handed to NetMessageProxy.factory with this class.
     */
    public static final String MESSAGE_TYPE = "ApplicationRequest";

    /**
     * Backs getID and setID and stays 0 until a value is set or imported.
     */
    int m_id = 0;
    /**
     * Each single call on this synchronized wrapper is locked, but the for-each loops over it are
     * not covered by that lock; setServerToken replaces the whole list object.
     */
    List<ServerToken> m_serverToken = Collections.synchronizedList(new LinkedList<>());


    public ApplicationRequest()
    {
    }

    public ApplicationRequest(NetSession session)
    {
        super(session);
    }

    /**
    * Factory-Method to create ApplicationRequest from an NetMessage.
    * @param incomingMessage The incoming message
    * @return The new ApplicationRequest
    */
    public static ApplicationRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ApplicationRequest.class);
    }

    /**
    * <p>ID: Numeric identifier</p>
    * @return the ID
    */
    @XmlElement(name = "ID")
    public int getID()
    {
        return m_id;
    }

    /**
    * Sets the ID
    * @param newValue The new ID
    */
    public void setID(int newValue)
    {
        m_id = newValue;
    }

    /**
    * <p>Create a new ServerToken</p>
    * <p>ServerToken: The server tokens</p>
    * @return the new ServerToken
    */
    public ServerToken growServerToken()
    {
        // Constructed with m_netMessage from NetMessageProxy, appended at the end, and returned so
        // the caller can fill it in place.
        ServerToken newObj = new ServerToken(m_netMessage);
        m_serverToken.add(newObj);
        return newObj;
    }

    /**
    * <p>ServerToken: The server tokens</p>
    * @return the ServerToken
    */
    @XmlElementWrapper(name = "ServerTokens")
    @XmlElement(name = "ServerToken")
    public ServerToken[] getServerToken()
    {
        // Returns a new array snapshot; no tokens gives a zero-length array.
        return m_serverToken.toArray(new ServerToken[0]);
    }

    /**
    * Set all ServerToken objects.
    * @param netObjs The new objects
    */
    public void setServerToken(ServerToken[] netObjs)
    {
        // Copies the elements into a new list, so later edits to the array are not seen; a null
        // array makes Arrays.asList throw NullPointerException.
        m_serverToken = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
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
        // Overwrites the ID with the integer under "ID".
        m_id = importObj.getInt("ID");

        // Tokens are appended after any already held, so a second import into the same instance
        // adds to the list instead of replacing it.
        NetObject[] netServerToken = importObj.getObjects("ServerToken");
        for (int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++)
        {
            ServerToken newObj = growServerToken();
            newObj.fromNetObject(netServerToken[iServerToken]);
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ID", m_id);

        // Tokens write themselves in insertion order, each receiving m_netMessage.
        for (ServerToken obj : m_serverToken)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public ApplicationRequest clone()
    {
        // The copy gets no session from the no-argument constructor; each token is copied by its
        // own clone, so the copies share no token objects.
        ApplicationRequest clone = new ApplicationRequest();

        clone.setID(getID());

        for (ServerToken obj : m_serverToken)
        {
            clone.m_serverToken.add(obj.clone());
        }

        return clone;
    }

    @Override
    public String toString()
    {
        // Tokens are printed from an array snapshot of the list.
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ID", m_id)
            .append("ServerToken", getServerToken())
            .toString();
    }
}
