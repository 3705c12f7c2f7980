/*
 * Runs one network session: a socket, a reader and a writer thread, an outbound message queue, and
 * callers that can send a message and block until the reply with the same correlation ID arrives.
 * Setup is startReadWrite, then either initSocket or attachToConnection; initSocket pauses the
 * write queue, so startWriteQueue must follow before queued messages go out. Inbound messages
 * enter through fireMessageCompleteEvent, which answers pings, acknowledges sync requests, informs
 * listeners and load-status callbacks, then hands the message to blocked senders. That handoff
 * uses the shared fields m_latestMessage, m_waitingForMessage and m_processedMessage under the
 * session monitor, with wait and notifyAll.
 */
package com.mc.net;

import com.mc.common.Calltable;
import com.mc.common.DataConvert;
import com.mc.common.LatencyMeasure;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.Stringtable;
import com.mc.net.callback.INetErrorEvent;
import com.mc.net.callback.INetMessageEvent;
import com.mc.net.callback.INetStatusEvent;
import com.mc.net.http.HTTPHeader;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class NetSession extends DataConvert
{
    /**
     * Milliseconds; set as the socket read timeout in initSocket.
     */
    static final int READ_TIMEOUT = 3000;
    private static final int LINGER_TIMEOUT = 10000;
    /**
     * Acknowledgement type sent back for each inbound sync request. waitForID never returns it as
     * a reply; it only marks the outbound message as delivered.
     */
    private static final String SYNC_RECEIPT = "!SyncReceipt!";
    public static final String PING_MESSAGE = "!Ping!";
    public static final String PING_RESPONSE = "!PingResponse!";
    public static final String PING_REQUEST = "!PingRequest!";
    
    /**
     * Shared by all sessions; supplies the 16 random bytes behind each session key.
     */
    static Random s_sessionBaseID = new SecureRandom();
    protected String m_sessionKey = null;
    protected String m_displayName = null;
    protected String m_originalIP = "";
    protected Stringtable m_sessionData = new Stringtable();
    protected Calltable<INetErrorEvent> m_netErrorCallbacks = new Calltable<INetErrorEvent>();
	protected Calltable<INetMessageEvent> m_netMessageCallbacks = new Calltable<INetMessageEvent>();
	protected Hashtable<Integer, INetStatusEvent> m_netLoadStatusCallback = new Hashtable<Integer, INetStatusEvent>();
	protected Hashtable<Integer, String> m_netLoadStatusDisplayMsg = new Hashtable<Integer, String>();
	/**
	 * Number of threads currently blocked in waitForID or sendProxyMessage.
	 * fireMessageCompleteEvent publishes an inbound message only while this is above zero.
	 */
	protected int m_waitingForMessage = 0;
	/**
	 * The single inbound message offered to all waiting threads. It stays set until one thread
	 * claims it or until every waiter has seen it.
	 */
	protected NetMessage m_latestMessage = null;
	/**
	 * How many waiters have already looked at m_latestMessage. fireMessageCompleteEvent resets it
	 * to zero for each new message.
	 */
	protected int m_processedMessage = 0;
	protected NetRead m_netRead = null;
	protected NetWrite m_netWrite = null;
	protected Socket m_netSocket = null;
	/**
	 * Reset to 0 when attachToConnection takes over another session's streams.
	 */
	protected Long m_releaseTime = 0L;
	/**
	 * Time of the last progress callback. It throttles notifyNetStatus to one call per 250 ms
	 * across all correlation IDs.
	 */
	protected long m_lastNotifyTime = 0;
	private boolean m_sessionCleanedUp = false;
	
	
	protected boolean m_boolLatencyMsrEnabled = false;
	
	protected boolean m_firstInitDataResponse = true;
	protected boolean m_shouldResetStartTime = true;
	
	/**
	 * Records an inbound sync request that is waiting for our reply. Its start time is moved back
	 * by the message's own getAge, so a message 40 ms old at capture reports getAge() of 40 right
	 * away.
	 */
	private static class NetMessageInfo
	{
	    final String messageType;
	    final int correlationID;
	    final long time;

	    NetMessageInfo(NetMessage netMessage)
	    {
	        this.messageType = netMessage.getMessageType();
	        this.correlationID = netMessage.getCorrelationID();
	        this.time = System.currentTimeMillis() - netMessage.getAge();
	    }
	    
	    public long getAge()
	    {
	        return System.currentTimeMillis() - time;
	    }
	    
	    public String getMessageType()
	    {
	        return messageType;
	    }
	    
	    public int getCorrelationID()
	    {
	        return correlationID;
	    }
	}
	
    /**
     * Inbound sync requests keyed by correlation ID. Entries are added on receipt and removed when
     * the reply passes through logSend. A concurrent map is used because logSend runs on sending
     * threads without the session monitor.
     */
    protected final Map<Integer, NetMessageInfo> m_syncMessagesToAnswer = new ConcurrentHashMap<>();
    /**
     * 30 minutes, i.e. 1,800,000 ms; requests unanswered for longer are dropped by
     * putMessageInHistory.
     */
    protected final long RESPOND_TIMEOUT = TimeUnit.MINUTES.toMillis(30);
    protected long m_messageCleanupTime = System.currentTimeMillis();

	
	/**
	 * Builds the session key by base64-encoding 16 secure random bytes. The class name is appended
	 * to the display name, e.g. "Main - NetClient".
	 */
	public NetSession( String displayName )
	{
		byte[] sessID = new byte[16];
		s_sessionBaseID.nextBytes(sessID);
		m_sessionKey = HTTPHeader.encodeToBase64(sessID);
		m_displayName = displayName + " - " + getClass().getSimpleName();
	}

	
	/**
	 * Takes over a live session. The key, data table, listener tables, reader, writer and socket
	 * are shared by reference rather than copied. Reader and writer are reparented to the new
	 * object, so oldSession must already have both. Wait counters and load-status tables start
	 * fresh.
	 */
	public NetSession( NetSession oldSession )
	{
		m_sessionKey = oldSession.m_sessionKey;
		m_sessionData = oldSession.m_sessionData;
		m_netErrorCallbacks = oldSession.m_netErrorCallbacks;
		m_netMessageCallbacks = oldSession.m_netMessageCallbacks;
		m_netRead = oldSession.m_netRead;
		m_netWrite = oldSession.m_netWrite;
		m_netSocket = oldSession.m_netSocket;
		m_originalIP = oldSession.m_originalIP;
		m_displayName = oldSession.m_displayName;
		m_netRead.setParent(this);
		m_netWrite.setParent(this);
	}

	
	/**
	 * Creates the reader and writer only if absent, so repeated calls are harmless. Each is named
	 * after the current display name.
	 */
	public synchronized void startReadWrite()
	{
		if ( m_netRead == null )
		{
			m_netRead = new NetRead( this );
			m_netRead.setName("NetRead " + m_displayName);
		}
		if ( m_netWrite == null )
		{
			m_netWrite = new NetWrite( this );
			m_netWrite.setName("NetWrite " + m_displayName);
		}
	}

	
	/**
	 * Configures and attaches a new socket. startReadWrite runs first so the reader and writer
	 * exist. On Windows only, Nagle is disabled and traffic class 0x10 (low delay) is requested.
	 * If any step throws, the connection is closed and the exception rethrown.
	 */
	public synchronized void initSocket( Socket newSocket ) throws Exception
	{
	    startReadWrite();

		// Initialize socket.
		m_netSocket = newSocket;
		try
		{
			newSocket.setSoTimeout(READ_TIMEOUT);
			String osName = System.getProperty( "os.name" );
			if ( osName.startsWith("Win") )
			{
				newSocket.setTcpNoDelay(true);
				newSocket.setTrafficClass(0x10);
			} 
			newSocket.setSoLinger(true, LINGER_TIMEOUT);
			m_netRead.setSocket(newSocket);
			// Callers must call startWriteQueue once the session is ready, or queued messages stay
			// held.
			m_netWrite.pauseQueue();  // Delay the actual sending of queued messages until the queue is started
			m_netWrite.setSocket(newSocket);
			// Save the remote address in case the socket goes away
			getRemoteIPAddress();
		} 
		catch(Exception ex)
		{
			closeConnection();
			throw ex;
		}
	}



	/**
	 * Used by attachToConnection to pull the live input stream away from an older session.
	 */
	public synchronized InputStream takeReadStream()
	{
		return m_netRead.takeInputStream();
	}

	
	public synchronized OutputStream takeWriteStream()
	{
		return m_netWrite.takeOutputStream();
	}
	
	
	/**
	 * Requires the reader and writer to exist. Reparenting routes their callbacks to this session.
	 */
	public synchronized void initSocketStreams( InputStream readStream, OutputStream writeStream )
	{
		// Initialize streams.
		m_netRead.setInputStream( readStream );
		m_netWrite.setOutputStream( writeStream );
		m_netRead.setParent(this);
		m_netWrite.setParent(this);
	}


	public void startWriteQueue()
	{
		if ( m_netWrite != null )
			m_netWrite.startQueue();
	}
	
	
	/**
	 * Moves an existing connection into this session. Nothing changes unless both streams were
	 * obtained. The socket reference is copied alongside the streams so getIsConnected and
	 * closeConnection act on it.
	 */
	public synchronized void attachToConnection( NetSession oldSession )
	{
		// Take over inputs and outputs from the last connection.
		InputStream readStream = oldSession.takeReadStream();
		OutputStream writeStream = oldSession.takeWriteStream();
		if( (readStream != null) && (writeStream != null) )
		{
			m_releaseTime = 0L;
			m_netSocket = oldSession.m_netSocket;
			initSocketStreams( readStream, writeStream );
		}
	}


	/**
	 * Connected means the reader, writer and socket all exist and at least one of the reader or
	 * writer still reports a connection.
	 */
	public synchronized boolean getIsConnected()
	{
		NetRead netRead = m_netRead;
		NetWrite netWrite = m_netWrite;
		if( (netRead == null) || (netWrite == null) )
			return(false);
		if ( (m_netSocket == null) 
				|| (!netRead.getIsConnected() && !netWrite.getIsConnected()) )
			return(false);
		return(true);
	}


	public long getReleaseTime()
	{
	    synchronized( m_releaseTime )
		{
			return(m_releaseTime);
		}
	}


	public void setReleaseTime( long releaseTime )
	{
	    synchronized( m_releaseTime )
		{
			m_releaseTime = releaseTime;
		}
	}


	/**
	 * A message is silently dropped when there is no writer. Logging runs before the memory wait,
	 * so a reply is removed from m_syncMessagesToAnswer even if the enqueue then blocks.
	 */
	public void sendMessage( NetMessage newMessage )
	{
		NetWrite netWrite = m_netWrite;
		if ( netWrite != null )
		{
		    logSend(newMessage);                

			// Don't send more messages until there's some available memory.
			m_netWrite.waitAvailableMemory();

			// Add message to the output queue.
			m_netWrite.enqueueMessage( newMessage );
		}
	}


    /**
     * Sorts outbound traffic three ways. A correlated reply settles and removes the pending
     * inbound request. A sync receipt only looks the request up, because the real reply is still
     * due. Uncorrelated messages are traced. Sync requests from sendMessageSync bypass sendMessage
     * and never reach this method.
     */
    private void logSend(NetMessage newMessage)
    {
        if (newMessage.getCorrelationID() != 0)
        {
            if (!newMessage.getMessageType().equals(NetSession.SYNC_RECEIPT))
            {
                NetMessageInfo request = m_syncMessagesToAnswer.remove(newMessage.getCorrelationID());
                if (request == null)
                {
                    Log.error(NetSession.class, "NetSession", "Sending sync respond " + newMessage.getMessageType() + " with correlation ID " + newMessage.getCorrelationID() + " at " + System.currentTimeMillis() + " to unknow request.");
                }
                else
                {
                    Log.info(NetSession.class, "Sending sync respond " + newMessage.getMessageType() + " with correlation ID " + newMessage.getCorrelationID() + " in " + request.getAge() + " ms, for " + request.getMessageType());
                }
            }
            else
            {
                NetMessageInfo request = m_syncMessagesToAnswer.get(newMessage.getCorrelationID());
                if (request == null)
                {
                    Log.error(NetSession.class, "NetSession", "Sending sync receipt " + newMessage.getMessageType() + " with correlation ID " + newMessage.getCorrelationID() + " at " + System.currentTimeMillis() + " to unknow request.");
                }
                else
                {
                    Log.debug3(NetSession.class, "NetSession", "Sending sync receipt " + newMessage.getMessageType() + " with correlation ID " + newMessage.getCorrelationID() + " in " + request.getAge() + " ms, for " + request.getMessageType());
                }
            }
        }
        else
        {
            Log.trace(NetSession.class, "NetSession", "Sending message: " + newMessage.getMessageType() + " current queue size=" + m_netWrite.getQueueSize() + ", unanswered sync. request size:" + m_syncMessagesToAnswer.size());
        }
    }


	/**
	 * Returns the queued byte size, not a message count; 0 when there is no writer.
	 */
	public int getOutboundQueueSize()
	{
		if ( m_netWrite != null )
			return( m_netWrite.getQueueBinarySize() );
		return(0);
	}


	/**
	 * Refreshes the cached address while a socket exists. Once closeConnection clears the socket,
	 * the last known address is returned with a " (not connected)" suffix.
	 */
	public synchronized String getRemoteIPAddress()
	{
		if ( m_netSocket != null )
		{
			m_originalIP = m_netSocket.getInetAddress().getHostAddress();
			return( m_originalIP );
		}
		return( m_originalIP + " (not connected)" );		// Mark that the session is no longer connected.
	}


	public NetRead getNetRead()
	{
		return(m_netRead);
	}


	public NetWrite getNetWrite()
	{
		return(m_netWrite);
	}

    
    public boolean isEncodedXMLMessage()
    {
	    return(true);
    }

	
	/**
	 * Same as the four-argument form with no progress callback or display text.
	 */
	public synchronized NetMessage sendMessageSync( NetMessage newMessage, int timeout )
	{
		return( sendMessageSync( newMessage, timeout, null, null ) );
	}


	/**
	 * Fire-and-forget send with progress tracking. The callback is registered under a fresh
	 * correlation ID, so notifyNetStatus can report progress and fireMessageCompleteEvent can send
	 * the end event when the reply arrives. Nothing waits for that reply.
	 */
	public void sendDownloadSyncMessage( NetMessage newMessage, String displayMsg, INetStatusEvent callback )
	{
		int correlateID = newMessage.generateCorrelationID();

		if ( callback != null )
		{
			synchronized( this )
			{
				m_netLoadStatusCallback.put( correlateID, callback );
				m_netLoadStatusDisplayMsg.put( correlateID, displayMsg );
			}
		}
		
		if ( callback != null )
		{
			try
			{
				callback.netStatusStartEvent( displayMsg );
			}
			catch(Exception ex)
			{
			}
		}

		// Send the message
		sendMessage( newMessage );
	}
	
	
	public synchronized void clearLoadStatusCallbacks()
	{
		m_netLoadStatusCallback.clear();
		m_netLoadStatusDisplayMsg.clear();
	}


	/**
	 * Sends and blocks until the reply, timeout, cancel, disconnect or shutdown. It returns null
	 * when no reply is claimed, or at once when there is no writer. The message goes straight onto
	 * the writer queue, skipping sendMessage's memory wait and logSend. Exceptions thrown by the
	 * callback are ignored at every stage.
	 */
	public NetMessage sendMessageSync( NetMessage newMessage, int timeout, String displayMsg, INetStatusEvent callback )
	{
		long startTime = System.currentTimeMillis();
		NetWrite netWrite = m_netWrite;
		if ( netWrite == null )
			return( null );

		if ( callback != null )
		{
			try
			{
				callback.netStatusStartEvent( displayMsg );
			}
			catch(Exception ex)
			{
			}
		}
		
		NetMessage response;

		// Syncronize on all message sends to avoid multi-thread problems
		synchronized( this )
		{
			int correlateID = newMessage.generateCorrelationID();
			if ( callback != null )
			{
				m_netLoadStatusCallback.put( correlateID, callback );
				m_netLoadStatusDisplayMsg.put( correlateID, displayMsg );
				try
				{
					callback.netStatusCorrelateEvent( correlateID );
				}
				catch(Exception ex)
				{
				}
			}

			// Send the message
			m_waitingForMessage++;
			newMessage.setWaitingReply(true);
			Log.debug3("NetSession","Waiting for correlation ID " + correlateID + " from message "+ newMessage.getMessageType() + " at " + (System.currentTimeMillis() - startTime) + " ms." + " current queue size=" + m_netWrite.getQueueSize());		
			m_netWrite.enqueueMessage( newMessage );
 		
	
			// Wait for the response to this message
			response = waitForID( newMessage, correlateID, timeout, callback );
			m_syncMessagesToAnswer.remove(newMessage.getCorrelationID());
			Log.debug3("NetSession", "Received response " + (response == null? "null": response.getMessageType()) + " for correlation ID " + correlateID + " at " + (System.currentTimeMillis() - startTime) + " ms.");
			newMessage.setWaitingReply(false);
			if ( callback != null )
			{
				m_netLoadStatusCallback.remove( correlateID );
				m_netLoadStatusDisplayMsg.remove( correlateID );
				try
				{
					callback.netStatusEndEvent( displayMsg, response );
				}
				catch(Exception ex)
				{
				}
			}
		}
		
		return( response );
	}


	public synchronized void sendMessageImmediate( NetMessage newMessage )
	{
		m_netWrite.sendMessageImmediate( newMessage );
	}


	/**
	 * Timeout is in seconds. The correlation ID is generated only so the peer treats the message
	 * as a sync request. Unlike sendMessageSync, no reply flag is set on the message.
	 */
	public synchronized NetMessage sendMessageImmediateSync( NetMessage newMessage, int timeout )
	{
		if ( m_netWrite == null )
			return( null );

		// Send the message
		m_waitingForMessage++;
		int correlateID = newMessage.generateCorrelationID();			// Needed to indicate sync
		m_netWrite.sendMessageImmediate( newMessage );
 	
		// Wait for the response to this message
		return( waitForID( newMessage, correlateID, timeout, null ) );
	}
	
	
	/**
	 * Polls m_latestMessage every 500 ms until one with correlateID arrives; 0 accepts any
	 * non-receipt message. timeout is in seconds and restarts while the outbound message is still
	 * queued, so timeout 30 with 20 s queued allows about 50 s. The 600 s cap counts from entry
	 * and never restarts. Returns null if nothing is claimed.
	 */
	public synchronized NetMessage waitForID( NetMessage outboundMessage, int correlateID, int timeout, INetStatusEvent callback )
	{
		boolean interrupted = false;
		NetMessage returnMessage = null;
		// Upper bound in seconds on the total wait, even when the timer is restarted
		int maxWaitTime = 600;     
		NetMessage lastProcessed = null;
		try
		{
    		long startTime = System.currentTimeMillis();
    		long initStartTime = startTime;
    		long currTime = startTime;
    		while( !isShutdown() &&
    				(currTime - startTime)/1000 < (long) timeout &&
    				(currTime - initStartTime)/1000 < (long)maxWaitTime)
    		{
    			if ((outboundMessage != null) && (outboundMessage.getWaitingToBeSent()))
    			{
    				startTime = System.currentTimeMillis();
    			}
    			// lastProcessed ensures this thread counts each published message only once, even
    			// across several wakeups.
    			if ( (m_latestMessage != null) && (m_latestMessage != lastProcessed) )
    			{
    				// Ignore synch send replies
    				if ( m_latestMessage.getMessageType().equals(SYNC_RECEIPT) )
    				{
    					// Once the peer acknowledges, the outbound reference is dropped, so its
    					// queue state no longer restarts the timer.
    					if ( (outboundMessage != null) && ((correlateID == 0) || (m_latestMessage.getCorrelationID() == correlateID)) )
    					{
    						outboundMessage.setWaitingReply(false);
    						outboundMessage = null;
    					}
    				}
    				else
    				{
    					if ( (correlateID == 0) || (m_latestMessage.getCorrelationID() == correlateID) )
    					{
    						returnMessage = m_latestMessage;
    						Log.debug3("NetSession","Waiting for correlation ID " + correlateID + "; found response "+ m_latestMessage.getMessageType());
    						m_latestMessage = null;
    						return returnMessage;
    					}
    				}	
    				Log.debug3("NetSession","Waiting for correlation ID " + correlateID + "; processing message "+ m_latestMessage.getMessageType());
					// When every waiter has seen the message and none claimed it, it is cleared so
					// fireMessageCompleteEvent can publish the next one. With 3 waiters, the third
					// to look clears it.
					m_processedMessage++;
					if (m_processedMessage == m_waitingForMessage)
					{
						m_latestMessage = null;
					}
    				Log.debug3("NetSession", "Processed " + (m_processedMessage) + " out of " + m_waitingForMessage + " waiting threads");
    				lastProcessed = m_latestMessage;
    			}
    			try
    			{
    				wait( 500 );
    				// A wakeup on a dead connection ends the wait, except on the thread named
    				// "Reconnect". Non-client sessions, and clients with no reconnect or a planned
    				// disconnect, throw an IllegalStateException that breaks the loop. A client
    				// that is reconnecting restarts the timer when m_shouldResetStartTime is set.
    				if ( !getIsConnected() && !(Thread.currentThread().getName().equals("Reconnect")) )
    				{
    					if (!(this instanceof NetClient))
    					{
    						throw new IllegalStateException("Tryning to send message on disconnect session:" + this);
    					}
    					NetClient netCls = (NetClient)this;
    					if (netCls.m_netReconnect == null  || netCls.m_netReconnect.isPlannedDisconnect())
    					{
    						throw new IllegalStateException("Tryning to send message on planned disconnect session:" + this);
    					}
    					else if (m_shouldResetStartTime)
    					{
    						startTime = System.currentTimeMillis();
    					}
    				}
    				
    				// If a load status callback is specified then allow
    				// this operation to be cancelled.
    				if ( (callback != null) && !callback.netStatusCancelCheck() )
    				{
    					break;
    				}
    			}
    			catch (InterruptedException ex) 
    			{
    				// The interrupt flag is restored after the finally block rather than lost.
    				interrupted = true;
    				break;
    			}
    			catch( IllegalStateException ex)
    			{
    				Log.error(ex);
    				break;
    			}
    			catch (Exception ex) 
    			{
    				Log.error(ex);
    			}
    			
    			currTime = System.currentTimeMillis();
    		}
		}
		catch (Exception e)
		{
			Log.error(e);
		}
		finally
		{
			// Withdraws this waiter and, if needed, releases the pending message. If this thread
			// already counted it, compare against the waiters including itself. Example: 2
			// waiters, m_processedMessage 1, and the unseen waiter times out. m_waitingForMessage
			// drops to 1, which matches, so the message is cleared.
			m_waitingForMessage--;
			if (m_latestMessage != null)
			{
				boolean processedMessage = m_latestMessage == lastProcessed;
				int numWaiting = processedMessage ? m_waitingForMessage + 1 : m_waitingForMessage;
				if (m_processedMessage == numWaiting)
				{
					m_latestMessage = null;
				}
			}
		}
		
		if (interrupted)
			Thread.currentThread().interrupt();
		

		return returnMessage;
	}


	/**
	 * Forwards download progress to the callback registered for correlationID. Calls less than 250
	 * ms after the previous forwarded one are dropped for every ID.
	 */
	public void notifyNetStatus( int correlationID, int expectedSize, int receivedCount )
	{
		INetStatusEvent callback = null;
		String strMessage = null;
		synchronized( this )
		{
			callback = m_netLoadStatusCallback.get( correlationID );
			strMessage = m_netLoadStatusDisplayMsg.get( correlationID );
		}
		if ( callback != null )
		{
			long currTime = System.currentTimeMillis();
			if ( currTime > m_lastNotifyTime + 250 )
			{
				m_lastNotifyTime = currTime;
				try
				{
					callback.netStatusEvent( strMessage, receivedCount, expectedSize );
				}
				catch( Exception ex )
				{
				}
			}
		}
	}

	
	public String getSessionID()
	{
		return( m_sessionKey );
	}


	@Override
    public void put( String dataKey, String dataValue )
	{
		m_sessionData.put(dataKey,dataValue);
	}


	@Override
    public String get( String dataKey )
	{
		return( m_sessionData.get(dataKey) );
	}


	@Override
    public String getIgnoreCase( String dataKey )
	{
		// Uses the same lookup as get.
		return( m_sessionData.get(dataKey) );
	}


	public void addErrorListener( INetErrorEvent event )
	{
		m_netErrorCallbacks.addListener( event );
	}


	public void removeErrorListener( INetErrorEvent event )
	{
		m_netErrorCallbacks.removeListener( event );
	}


    public void addMessageListener( INetMessageEvent event )
    {
        m_netMessageCallbacks.addListener( event );
    }


    public void removeMessageListener( INetMessageEvent event )
    {
        m_netMessageCallbacks.removeListener( event );
    }

    
    /**
     * Returns the answer of the last non-null listener, so false then true yields true. With no
     * listeners the result is true. An exception from a listener propagates and skips the
     * remaining ones.
     */
    public boolean fireErrorEvent( String eventType, String message )
    {
    	boolean retry = true;
    	
    	// Guard the listener list while the error events are fired.
    	synchronized( m_netErrorCallbacks )
    	{

    		for(int iEvent = 0; iEvent < m_netErrorCallbacks.size(); iEvent++)
    		{
            	INetErrorEvent callback = m_netErrorCallbacks.getCallback(iEvent);
            	if ( callback != null )
            	{
            		// The answer of the last listener decides whether to retry.
            		if ( callback.netErrorEvent(this,eventType,message) )
            		{
            			retry = true;
            		}
            		else
            		{
            			retry = false;
            		}
            	}
            }
        }
        
        return( retry );
    }

    
    /**
     * Entry point for each fully received inbound message. With latency measurement on, the first
     * InitDataResponse starts measuring and InitDataComplete stops it, logs the bandwidth and
     * disables measurement. A null type or ping ends processing at once. Ping requests are
     * answered with the same correlation ID. Ping responses notify the writer and then continue as
     * normal messages.
     */
    public void fireMessageCompleteEvent( NetMessage netMessage ) 
    {
    	String messageType = netMessage.getMessageType();

    	// Check if latency needs to be measured for this session
		if ( m_boolLatencyMsrEnabled )
		{
			if ( messageType != null && m_firstInitDataResponse && messageType.equals("InitDataResponse") ) 
			{
				m_netRead.startLatencyMsr();
				m_firstInitDataResponse = false;
				Log.debug3("Started Latency Calculation",messageType);
			} 

			if ( messageType != null && messageType.equals("InitDataComplete") ) 
			{
				m_netRead.endLatencyMsr();
				LatencyMeasure.logAccessBandwidth(m_netRead.getBandwidth());
				m_boolLatencyMsrEnabled = false;
				Log.debug3("Stopped Latency Calculation",messageType);
			} 

		}
		
		if ( messageType == null || messageType.equals(PING_MESSAGE) )
			return;
		if ( messageType != null && messageType.equals(PING_REQUEST) )
		{
			NetMessage receiptMessage = new NetMessage( this );
			receiptMessage.setMessageType( PING_RESPONSE );
			receiptMessage.setCorrelationID( netMessage.getCorrelationID() );
			sendMessage( receiptMessage );
			return;
		}
		if ( messageType != null && messageType.equals(PING_RESPONSE) )
		{
			if ( m_netWrite != null )
				m_netWrite.gotPingResponse();
		}
		
        // If receiving a synchronous message then store the messageID until we send a reply.
        if ( !messageType.equals(SYNC_RECEIPT) )
        {
            // IDs at or above CORRELATE_ID_START mark the peer's sync requests. The request is
            // recorded for logSend, and a receipt is queued before listeners run.
            if (netMessage.getCorrelationID() >= NetMessage.CORRELATE_ID_START)
            {
                Log.debug2("NetSession", "Got sync request " + messageType + " with correlation ID " + netMessage.getCorrelationID() + " at " + System.currentTimeMillis());
                putMessageInHistory(netMessage);
                
                NetMessage receiptMessage = new NetMessage( this );
                receiptMessage.setMessageType( "!SyncReceipt!" );
                receiptMessage.setCorrelationID( netMessage.getCorrelationID() );
                sendMessage( receiptMessage );                
            }
            
        	// Fire all message complete callbacks to let listeners know that they can process this message.
        	int callSize = m_netMessageCallbacks.size();
    		for(int iEvent = 0; iEvent < callSize; iEvent++)
    		{
            	INetMessageEvent callback = m_netMessageCallbacks.getCallback(iEvent);
            	try
            	{
    				if ( callback != null )
    					callback.netMessageCompleteEvent( this, netMessage );
            	}
            	catch( Exception ex )
            	{
            		Log.error(ex);
            	}
            }
    		
    		// If this is a response to a correlated event then send a NetStatus end to signal 100%
    		int correlateID = netMessage.getCorrelationID();
    		// The end event fires once per registration, because the callback is removed before it
    		// is called.
    		if ( correlateID > 0 )
    		{
    			synchronized( this )
    			{
        			INetStatusEvent callback = m_netLoadStatusCallback.get( correlateID );
        			String strMessage = m_netLoadStatusDisplayMsg.get( correlateID );
        			if ( callback != null )
        			{
        				m_netLoadStatusCallback.remove( correlateID );
        				m_netLoadStatusDisplayMsg.remove( correlateID );
        				try
        				{
        					callback.netStatusEndEvent( strMessage, netMessage );
        				}
        				catch( Exception ex )
        				{
        				}
        			}
    			}
    		}
        }

        // Receipts skip the listener block but still reach this handoff, so waitForID sees them.
        synchronized( this )
        {
			// If any thread is waiting for a response then wake it up
			if ( m_waitingForMessage > 0 ) 
			{
				boolean interrupted = false;
				// Spins in 50 ms waits, releasing the monitor, until waiters have cleared the
				// previous message. Waiters are counted again afterwards because some may have
				// left during the spin.
				while ( m_latestMessage != null ) // waiting for the threads to process the current message before on the incoming thread
				{
					try 
					{
						wait( 50 );
					} 
					catch (InterruptedException ex) 
					{
						interrupted = true;
					}
				}
				
				if (interrupted)
					Thread.currentThread().interrupt();
				
				if ( m_waitingForMessage > 0 ) 
				{
					m_latestMessage = netMessage;
					m_processedMessage = 0;
				}
				
				notifyAll();
			}
			else if ((netMessage.getCorrelationID() > 0) && (netMessage.getHTTPHeader() != null) && (netMessage.getHTTPHeader().getResponseLine() != null))
			{
				Log.debug1("NetSession", "Got out of band correlation ID: " + netMessage.getMessageType() + " (" + netMessage.getCorrelationID() + ")" );
			}
        }
	}


	/**
	 * The error event fires only while the writer is still connected. The connection is then
	 * closed, so repeated failures do not raise it again. The retry answer is ignored.
	 */
	public synchronized void readError( NetException ex )
	{
		if ( (m_netWrite != null) && (m_netWrite.getIsConnected()) )
		{
			fireErrorEvent("Lost connection to client.","");
		}
		closeConnection();
	}


	public synchronized void writeError( NetException ex )
	{
		if ( (m_netWrite != null) && (m_netWrite.getIsConnected()) )
		{
			fireErrorEvent("Lost connection to client.","");
		}
		closeConnection();
	}


	/**
	 * Reader and writer drop the socket before it is closed. Any exception is logged and
	 * swallowed. If close() throws, m_netSocket keeps its value.
	 */
	public synchronized void closeConnection()
	{
		Log.info(getClass(), "Closing connection:" + this);
		try
		{
			if ( m_netRead != null )
				m_netRead.clearSocket();
			
			if ( m_netWrite != null )
				m_netWrite.clearSocket();
			
			if ( m_netSocket != null )
			{
				m_netSocket.close();
				m_netSocket = null;
			}
		}
		catch(Exception ex)
		{
			Log.info(getClass(), "Ignore exception  (" + ex.getMessage() + ") on closeConnection:" + this);
		}
	}


	/**
	 * cleanupSession runs even when stopping the reader or writer throws, since those exceptions
	 * are ignored.
	 */
	public synchronized void shutdown()
	{
		closeConnection();
		
		try
		{
			if ( m_netRead != null )
				m_netRead.shutdown();
			if ( m_netWrite != null )
				m_netWrite.shutdown();
		}
		catch( Exception ex )
		{
		}
		finally
		{
		    Log.info(getClass(), "Session released after shutdown:" + this);
		    cleanupSession();
		}
	}
	
	
	/**
	 * True once either the reader or the writer reports shutdown. waitForID checks it on every
	 * pass.
	 */
	private boolean isShutdown()
	{
		NetRead netRead = m_netRead;
		NetWrite netWrite = m_netWrite;
		boolean isShutdown =  (netRead != null && netRead.getShutdown()) || (netWrite != null && netWrite.getShutdown());
		if (isShutdown)
			Log.trace(getClass(), "NetSession", "NetSession is schuting down: Read" + netRead + " Write" + netWrite + " session:" + this );
		return(isShutdown);
	}
	
		
	/**
	 * Joins the reader and then the writer against one shared deadline. With a 5000 ms timeout, a
	 * reader that takes 3000 ms leaves the writer 2000 ms. The references are captured under the
	 * lock, but the joins happen outside it.
	 */
	public void shutdownJoin( long timeout )
	{
		NetRead netRead = null;
		NetWrite netWrite = null;
		synchronized( this )
		{
			shutdown();
			netRead = m_netRead;
			netWrite = m_netWrite;
		}
		long endTime = System.currentTimeMillis() + timeout;
		long timeLeft = endTime - System.currentTimeMillis();
		if ( (timeLeft > 0) && (netRead != null) )
			try{ netRead.join( timeLeft ); } catch( Exception ex ) {}
		timeLeft = endTime - System.currentTimeMillis();
		if ( timeLeft > 0 )
			try{ if(netWrite != null) netWrite.join( timeLeft ); } catch( Exception ex ) {}		
	}
	
	
	public String getDisplayName()
	{
		if ( m_displayName == null )
			return(getSessionID());
		return(m_displayName);
	}
	
	
    /**
     * Sends immediately, then waits up to timeOut seconds for any published message, ignoring
     * correlation IDs. The counter is raised while the monitor is still held, so no message can be
     * published before it counts.
     */
    protected synchronized NetMessage sendProxyMessage( NetMessage newMsg, int timeOut )
    {
    	// Send the proxy message
    	sendMessageImmediate(newMsg);
		m_waitingForMessage++;
    	
    	// Wait for a response
		NetMessage returnMsg = null;
		long startTime = System.currentTimeMillis();
		long currTime = startTime;
		boolean interrupted = false;
		while( (currTime - startTime)/1000 < (long) timeOut )
		{
			if ( m_latestMessage != null )
			{
				returnMsg = m_latestMessage;
				m_latestMessage = null;
				break;
			}
			try
			{
				wait( 500 );
			}
			catch (InterruptedException ex) 
			{
				interrupted = true;
			}
			currTime = System.currentTimeMillis();
		}
		
		if (interrupted)
			Thread.currentThread().interrupt();
		
		m_waitingForMessage--;
		
        return( returnMsg );
    }
    
    
    protected boolean needPingResponse()
    {
    	return( true );
    }


	public long getNetReadBandWidth()
	{
		return(m_netRead.getBandwidth());
	}

	public void enableLatency(boolean flag)
	{
		m_boolLatencyMsrEnabled = flag;
	}
	
	/**
	 * Controls whether waitForID restarts its timeout while a client session is reconnecting.
	 */
	public void shouldResetStartTime(boolean shouldResetStartTime)
	{
		m_shouldResetStartTime = shouldResetStartTime;
	}

	/**
	 * Replaces the whole display name, dropping the class suffix added by the constructor, and
	 * renames both threads.
	 */
	public synchronized void setName(String name)
	{
		m_displayName = name;
		if (m_netRead != null)
		{
			m_netRead.setName("NetRead " + m_displayName);
		}
		if (m_netWrite != null)
		{
			m_netWrite.setName("NetWrite " + m_displayName);
		}
	}


    /**
     * Records an inbound sync request, then sweeps entries older than RESPOND_TIMEOUT whenever the
     * last sweep time plus RESPOND_TIMEOUT is still ahead of now, resetting that time. Removed
     * entries are logged with their age in whole minutes; 1,950,000 ms shows as 32 min.
     */
    private void putMessageInHistory(NetMessage netMessage)
    {
        m_syncMessagesToAnswer.put(netMessage.getCorrelationID(), new NetMessageInfo(netMessage));

        if (m_messageCleanupTime + RESPOND_TIMEOUT > System.currentTimeMillis())
        {
            m_messageCleanupTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            for (Iterator<NetMessageInfo> iter = m_syncMessagesToAnswer.values().iterator(); iter.hasNext();)
            {
                NetMessageInfo m = iter.next();
                if (m != null && m.getAge() > RESPOND_TIMEOUT)
                {
                    iter.remove();
                    sb.append(m.getMessageType()).append(" (").append(m.getCorrelationID()).append(")").append(" - ").append((m.getAge() / 1000 / 60)).append(" min, ");
                }
            }
            if (sb.length() > 0)
                Log.error("Messages was not reponded in the  RESPOND_TIMEOUT: " + sb);
        }
    }

    
    /**
     * Only sets the flag that getSessionCleanedUp reports; no resources are released here.
     */
    public void cleanupSession()
	{
    	m_sessionCleanedUp = true;
	}		
	

	public boolean getSessionCleanedUp()
	{
		return m_sessionCleanedUp;
	}


	/**
	 * Takes the session monitor through getRemoteIPAddress and refreshes the cached address as a
	 * side effect.
	 */
	@Override
    public String toString()
	{
		return("(" + getClass().getSimpleName() + ") :[" + m_displayName + "]  on "+ getRemoteIPAddress());
	}

}
