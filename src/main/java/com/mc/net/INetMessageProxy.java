package com.mc.net;

import com.mc.net.callback.INetStatusEvent;

/**
 * A message wrapper that converts to and from a NetMessage and sends itself over a NetSession,
 * either fire-and-forget or blocking. The blocking variants return null on timeout, so callers
 * must check the result.
 */
public interface INetMessageProxy {

	/**
	 * The underlying network message this wrapper reads from and writes to.
	 */
	public NetMessage getMessage();
	
	/**
	 * Sends the message with the default priority.
	 */
	public void send(NetSession session);
	
	/**
	 * Sends the message with the given send priority.
	 */
	public void send(NetSession session, int sendPriority);
	
	/**
	 * Sends the message and blocks until a response is received, using the default timeout.
	 */
	public NetMessage sendSync(NetSession session);
	
	/**
	 * Blocks until a response is received.  The timeout determines how long to 
	 * wait for the response before returning null.  If a timeout is not specified
	 * a default value will be applied.
	 * 
	 * @param timeout_ms
	 * 		The number of milliseconds to wait for the response. 
	 * 
	 * @return
	 * 		Will return null if the response did not come before the timeout. 
	 */ 
	public NetMessage sendSync(NetSession session, int timeout_ms);
	
	/**
	 * Blocks until a response is received.  The timeout determines how long to 
	 * wait for the response before returning null.  If a timeout is not specified
	 * a default value will be applied.
	 * 
	 * @param timeout_ms
	 * 		The number of milliseconds to wait for the response. 
	 * @param logMessage
	 * 		The message name used for logging.
	 * @param statusCallbackMessage
	 * 		The interface that receives status messages.
	 * @return
	 * 		Will return null if the response did not come before the timeout. 
	 */ 
	public NetMessage sendSync(NetSession session, int timeout_ms, String logMessage, INetStatusEvent statusCallbackMessage);

	
	/**
	 * Pushes message to the front of the queue so that it may be sent ahead of normal priority messages.
	 */
	public void sendImmediate(NetSession session);
	
	/**
	 * Pushes message to the front of the queue with the given send priority.
	 */
	public void sendImmediate(NetSession session, int sendPriority);
	
	/**
	 * Places message at the front of the queue to send and waits for a response, using the default timeout.
	 */
	public NetMessage sendImmediateSync(NetSession session);	
	
	/**
	 * Places message at the front of the queue to send, waits for a response.
	 * The timeout determines how long to wait for the response before returning null.
	 * If a timeout is not specified a default value will be applied. 
	 * 
	 * @param timeout_ms
	 * 		The number of milliseconds to wait for the response.
	 * 
	 * @return
	 * 		Will return null if there was a network timeout or other error. 
	 */ 
	public NetMessage sendImmediateSync(NetSession session, int timeout_ms);
	
	/**
	 * Initializes payload to contain needed data to go on the network.
	 */
	public void flushNetMessage();
	
	/**
	 * Initializes the message subclass with data from a net message
	 */
	public void fromNetMessage(NetMessage aMsg);
	
	/**
	 * Places the current state of the message subclass in the net message
	 */
	public void toNetMessage(NetMessage aMsg);
}
