/*
 * Base class for typed message objects that move their data into and out of a NetMessage.
 * Subclasses supply the type string and the two conversions. fromNetMessage fills the fields from
 * an incoming message and keeps that message. toNetMessage stamps the type on an outgoing message
 * and writes the fields into it. The send methods create a message when none is held, fill it and
 * hand it to the session, either queued or immediate. The one-way sends then drop the message,
 * while the sync variants wait for the reply and return it, or null on timeout, and keep the
 * message. factory turns a received message into a proxy.
 */
package com.mc.net;

import com.mc.common.Log;
import com.mc.net.callback.INetStatusEvent;

/**
 * NetMessageProxy -
 *
 * This abstract proxy class converts between net messages and typed proxy objects.
 * The proxy essentially is used as a conduit between the
 * message and the system.  You should derive from this proxy class for specific messages as needed.
 *
 *
 */
public abstract class NetMessageProxy<T> implements INetMessageProxy
{
	/** Constant for the default timeout */
	private static final int DEFAULT_TIMEOUT = 180;

	/** The net message associated with this proxy */
	protected NetMessage m_netMessage = null;

	/**
	 * Method to convert from the given NetMessage to a proxy object
	 * @param netMessage The NetMessage
	 * @param messageType The expected message type
	 * @param clazz The proxy class to instantiate
	 * @return The proxy converted to the correct proxy object type
	 */
	protected static <T> T factory(NetMessage netMessage, String messageType, Class<T> clazz)
	{

		// A null message or a type mismatch yields null, so the caller never gets a proxy filled
		// from the wrong kind of message.
		if(netMessage != null &&
           messageType.equals(netMessage.getMessageType()))
		{
			try
			{
				// clazz needs an accessible no-argument constructor and must implement
				// INetMessageProxy, since the new instance is cast to it; instantiation failures
				// are swallowed and fall through to the null return.
				T messageProxy = clazz.newInstance();
				((INetMessageProxy)messageProxy).fromNetMessage(netMessage);

				NetSession session = netMessage.getParent();
				Log.trace(clazz, "Message received", messageProxy + " by the session (" + session + ")");
				return messageProxy;
			}
			catch(InstantiationException ex)
			{

			}
			catch(IllegalAccessException ex)
			{

			}
		}

		return null;
	}

	/**
	 * Constructor
	 */
    public NetMessageProxy()
    {

    }

    /**
     * The constructor for the class
     * @param parent The parent session
     */
    public NetMessageProxy(NetSession parent)
    {
    	// Builds the outgoing message up front for the given session; the no-argument constructor
    	// leaves it null, and the send methods then create one when sending.
    	m_netMessage = new NetMessage(parent);
    }

    /**
     * Returns the current net message.
     * @return The current message object
     */
    public NetMessage getMessage()
    {
    	return m_netMessage;
    }

    /**
     * sending the message using the given session for transport
     * @param session The session used for message transport
     */
    public void send(NetSession session)
    {
    	// A correlation ID of 0 means none is set.
    	send(session, 0);
    }

    /**
     * sending the message using the given session for transport
     * @param session The session used for message transport
     * @param correlationID The correlation id to set, or 0 for none
     */
    public void send(NetSession session, int correlationID)
    {
    	// A null session makes the send a silent no-op and leaves any current message in place.
    	if(session == null) return;

    	if(m_netMessage == null)
    	{
    		m_netMessage = new NetMessage(session);
    	}

    	Log.trace(this.getClass(), "Message", this + " by the session (" + session + ")");

    	// toNetMessage sets the type from getMessageType first and then lets the subclass write
    	// its fields into the same message.
    	toNetMessage(m_netMessage);

    	// Only a nonzero ID is applied, so passing 0 leaves whatever correlation ID the message
    	// already holds.
    	if (correlationID != 0)
    	    m_netMessage.setCorrelationID(correlationID);

    	session.sendMessage(m_netMessage);

    	// Clearing the message after handing it to the session means the next send builds a fresh
    	// NetMessage rather than reusing the one already sent.
    	m_netMessage = null;
    }

    /**
     * sending the message and waiting for synchronous reponse using the given session for transport
     * @param session The session used for message transport
     * @return NetMessage
     */
    public NetMessage sendSync(NetSession session)
    {
    	// The default timeout of 180 is passed to the session unchanged, with no display message
    	// and no status callback.
    	return sendSync(session, DEFAULT_TIMEOUT, null, null);
    }

    /**
     * sending the message and waiting for synchronous reponse using the given session for transport
     * @param session The session used for message transport
     * @return NetMessage
     * @param timeout The timeout
     */
    public NetMessage sendSync(NetSession session, int timeout)
    {
    	return sendSync(session, timeout, null, null);
    }

    /**
     * sending the message and waiting for synchronous reponse using the given session for transport
     * @param session The session used for message transport
     * @return NetMessage
     * @param timeout The timeout
     */
    public NetMessage sendSync(NetSession session, int timeout, String displayMsg, INetStatusEvent callback)
    {
    	long start = System.currentTimeMillis();

    	if(m_netMessage == null)
    	{
    		m_netMessage = new NetMessage(session);
    	}

    	Log.trace(this.getClass(), "Message", this + " by the session (" + session + ")");

    	toNetMessage(m_netMessage);

    	// Blocks until the session returns a reply or gives up; unlike send, the message is not
    	// cleared afterwards, so a repeat call reuses and rewrites the same NetMessage.
    	NetMessage response = session.sendMessageSync(m_netMessage, timeout, displayMsg, callback);

    	if(response == null)
    	{
    		// Elapsed time is whole seconds by integer division, so 2,900 ms is logged as 2.
    		Log.error(this.getClass(), "sendSync", String.format("%s reponse timeout by the session (%s) in %d sec. (timeout=%d)",
    				this.toString(), session, ((System.currentTimeMillis()-start)/1000), timeout));
    	}
    	else
    	{
    		Log.debug3(this.getClass(), "sendSync", String.format("%s reponse =[%s] by the session (%s) in %d sec.",
    				this.toString(), response.getMessageType(), session, ((System.currentTimeMillis()-start)/1000)));
    	}

    	return response;
    }

    /**
     * Deletes the current net message
     */
    public void flushNetMessage()
    {
    	m_netMessage = null;
    }


	/**
	 * Utilities used for converting data from the NetMessage to derived proxy class object fields
	 * @param importObj The incoming data information containing the information
	 */
	public void fromNetMessage(NetMessage importObj)
	{
		// The message is cleared during conversion and attached only after convertFromNetMessage
		// returns, so if the subclass throws, the proxy holds no message rather than a half-read
		// one.
		m_netMessage = null;
		this.convertFromNetMessage(importObj);
		m_netMessage = importObj;
	}


	/**
	 * Utilities used for converting data from the derivded proxy class to the tag based datanode class
	 * @param exportObj The export object
	 */
	public void toNetMessage(NetMessage exportObj)
	{
		// The proxy adopts the export message as its own, so later sends write into this same
		// object.
		m_netMessage = exportObj;
		m_netMessage.setMessageType(getMessageType());
		this.convertToNetMessage(exportObj);
	}


	/**
     * sending the message using the given session for transport
     * @param session The session used for message transport
     */
    public void sendImmediate(NetSession session)
    {
    	sendImmediate(session, 0);
    }
    /**
     * Follows the same steps as send, but passes the message to sendMessageImmediate and logs
     * every message at info level.
     */
    public void sendImmediate(NetSession session, int correlationID)
    {
    	if(m_netMessage == null)
    	{
    		m_netMessage = new NetMessage(session);
    	}

    	Log.info("Session (" + session + ") - sendImmediate message:" + this);


    	toNetMessage(m_netMessage);

    	if (correlationID != 0)
    	    m_netMessage.setCorrelationID(correlationID);

    	session.sendMessageImmediate(m_netMessage);

    	m_netMessage = null;
    }

    /**
     * sending the message and waiting for synchronous reponse using the given session for transport
     * @param session The session used for message transport
     * @return NetMessage
     */
    public NetMessage sendImmediateSync(NetSession session)
    {
    	// Uses the same default timeout of 180 as sendSync.
    	return sendImmediateSync(session, DEFAULT_TIMEOUT);
    }

    /**
     * sending the message and waiting for synchronous reponse using the given session for transport
     * @param session The session used for message transport
     * @return NetMessage
     */
    public NetMessage sendImmediateSync(NetSession session, int timeout)
    {
    	long start = System.currentTimeMillis();

    	if(m_netMessage == null)
    	{
    		m_netMessage = new NetMessage(session);
    	}

    	Log.trace(this.getClass(), "Message", this + " by the session (" + session + ") ");

    	toNetMessage(m_netMessage);

    	// Waits for the reply through the immediate path; as with sendSync, the message stays
    	// attached afterwards.
    	NetMessage response = session.sendMessageImmediateSync(m_netMessage, timeout);

    	if(response == null)
    	{
    		Log.error(this.getClass(), "sendImmediateSync", String.format("%s reponse timeout by the session (%s) in %d sec. (timeout=%d)",
    				this.toString(), session, ((System.currentTimeMillis()-start)/1000), timeout));
    	}
    	else
    	{
    		Log.debug3(this.getClass(), "sendImmediateSync", String.format("%s reponse =[%s] by the session (%s) in %d sec.",
    				this.toString(), response.getMessageType(), session, ((System.currentTimeMillis()-start)/1000)));
    	}

    	return response;
    }

	/**
	 * Returns the message type associated with this proxy
	 */
    protected abstract String getMessageType();

	/**
	 * Utilities used for converting data from the NetMessage to derived proxy class object fields
	 * @param importObj The incoming data information containing the information
	 */
	protected abstract void convertFromNetMessage(NetMessage importObj);


	/**
	 * Utilities used for converting data from the derivded proxy class to the tag based datanode class
	 * @param exportObj The export object
	 */
	protected abstract void convertToNetMessage(NetMessage exportObj);


	/**
	 * Method to clone this proxy and duplicate it
	 * @return The cloned proxy
	 */
    public abstract T clone();
}
