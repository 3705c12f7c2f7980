package com.mc.net;

import com.mc.common.Log;
import com.mc.common.NetException;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class sends messages to the remote server.  It
 * simply takes a message and sends it to the server.
 * No acknowledgment will be received or logged.
 */
public class NetWrite
		extends MessageQueue
{

	/**
	 * The parent connection object that this write thread is associated with.
	 */
	private NetSession m_parentSession;

	/**
	 * Socket writer
	 */
	private OutputStream m_socketOut;

	/**
	 * Bytes sent per message type, shared by every NetWrite. All access is synchronized on the
	 * table itself.
	 */
	private static Hashtable s_networkStats = new Hashtable();

	/**
	 * 30 * 60 * 1000 = 1,800,000 ms between statistics dumps.
	 */
	private static final long NET_STAT_LOG_INTERVAL_MILLIS = 30 * 60 * 1000L;

	private static long s_lastNetStatLog = System.currentTimeMillis();

	/**
	 * CONSTRUCTOR Create a new NetWrite from a net connection.
	 */
	public NetWrite( NetSession parentSession )
	{
		super( parentSession );
		try
		{
			m_parentSession = parentSession;
			// Any failure to start the queue thread is swallowed, and the instance is still
			// returned.
			start();
		}
		catch ( Exception ex )
		{
		} // catch

	} // NetWrite

	/**
	 * getIsConnected * *
	 */
	public boolean getIsConnected()
	{
		// Connected only means an output stream is held. The socket itself is not checked.
		if ( m_socketOut != null )
		{
			return true;
		}
		else
		{
			return false;
		} // if
	} // getIsConnected

	/**
	 * Handle the initial socket connection.
	 */
	public synchronized void setSocket( Socket socket ) throws Exception
	{
		try
		{
			m_socketOut = socket.getOutputStream();
		}
		catch ( Exception ex )
		{
			throw new NetException( "Error creating output socket stream.", ex );
		}
	} // setSocket

	/**
	 * takeOutputStream
	 */
	public OutputStream takeOutputStream()
	{
		// The queue thread is stopped and joined first, so nothing writes to the stream after it
		// is handed over.
		shutdown();
		try
		{
			join();
		}
		catch ( Exception ex )
		{
		}
		return m_socketOut;

	} // takeOutputStream

	/**
	 * Set the output stream to share between the read and write objects.
	 */
	public synchronized void setOutputStream( OutputStream socketOut )
	{
		m_socketOut = socketOut;
	} // setOutputStream

	/**
	 * Clear out the socket for retry or suspect send on socket (loss)
	 * connection.
	 */
	public void clearSocket()
	{
		// The stream is dropped before pausing, so writes already running see null and skip the
		// send.
		m_socketOut = null;
		pauseQueue();
	} // clearSocket

	/**
	 * Write a buffer out to the connection.
	 */
	public void queuedMessageEvent( NetMessage newMessage, boolean requeueOnFailure )
	{
		byte[] messageBuffer = newMessage.buildOutputBuffer( false );
		// Local copy, so a concurrent clearSocket() cannot null the stream in the middle of this
		// write.
		OutputStream socketOut = m_socketOut;
		int byteCount = 0;
		String newMessageType = "";

		try
		{
			if ( messageBuffer != null && socketOut != null )
			{
				byteCount = messageBuffer.length;
				synchronized ( socketOut )
				{ // multiple sources can call for the framework to write,
					socketOut.write( messageBuffer, 0, messageBuffer.length ); // so let's only run one at a time.
					socketOut.flush(); // flush if we write
				} // synchronized(socketOut)

                // Checked after the write, so a ping timeout is treated like a write failure: the
                // socket is cleared, the error is reported and the message is requeued.
                if(m_parentSession instanceof NetClient &&
                    isPingExceededTimeout())
                {
                	Log.info("Timeout - No Network Response After 10 Minutes.");
                    throw new Exception("Timeout");
                } // if(m_parentSession instanceof NetClient &&
                    
				newMessageType = newMessage.getMessageType();

				// Cleanup processor memory
				newMessage = null;
				messageBuffer = null;
			} // if(messageBuffer != null && socketOut != null)
		}
		catch ( Exception ex )
		{
			Log.info( this.getClass(), "Exception MessageType:" + newMessage.getMessageType() + ", " + ex.getMessage() );
			clearSocket();
			m_parentSession.writeError( new NetException( ex ) );
		} // catch

		// newMessage is nulled only after a successful send. It stays set when the send failed or
		// was skipped for lack of a buffer or stream, so those messages are requeued unless they
		// are of the two excluded types. The 2000 ms sleep slows repeated requeues.
		if ( newMessage != null
				&& requeueOnFailure
				&& ! ( newMessage.getMessageType().equals( "GlobalDeviceUpdate" ) )
				&& ! ( newMessage.getMessageType().equals( "InitDataResponse" ) ) )
		{
			Log.info( "Requeing " + newMessage.getMessageType() );
			requeueMessage( new NetMessage( newMessage.getParent(), messageBuffer ) );
			try
			{
				Thread.sleep( 2000 );
			}
			catch ( InterruptedException ex )
			{
				Thread.currentThread().interrupt();
			}
		} // if(newMessage != null && requeueOnFailure)

		// Network usage statistics per message type
		try
		{
			if ( Log.checkDebugLevel() >= 3 )
			{
				boolean timeToLog = false;
				synchronized ( s_networkStats )
				{
					// Bytes are added only while the interval has not elapsed. Once it has, the
					// totals are dumped during minutes 0-5 or 30-35 of the hour.
					if ( System.currentTimeMillis() - s_lastNetStatLog > NET_STAT_LOG_INTERVAL_MILLIS )
					{
						long currTime = System.currentTimeMillis();
						Date wallTime = new Date( currTime );
						int currMinutes = wallTime.getMinutes();
						if ( ( currMinutes >= 0 && currMinutes <= 5 )
								|| ( currMinutes >= 30 && currMinutes <= 35 ) )
							// Log network stats only shortly after the hour
							// and the half-hour
						{
							s_lastNetStatLog = currTime;
							Enumeration list = s_networkStats.keys();
							while ( list.hasMoreElements() )
							{
								String messageType = ( String ) list.nextElement();
								Long bytesSent = ( Long ) s_networkStats.get( messageType );
								// Integer division into megabytes, e.g. 3,000,000 bytes logs as 2.
								Log.debug3( "NetworkUsage", messageType + ": " + String.valueOf( bytesSent.longValue() / ( 1024 * 1024 ) ) + " Mb" );
								s_networkStats.put( messageType, new Long( 0 ) );
							}
						}
					}
					else
					{
						if ( newMessageType != null )
						{
							Long bytesSent = ( Long ) s_networkStats.get( newMessageType );
							long previouslySentBytes = 0;
							if ( bytesSent != null )
							{
								previouslySentBytes = bytesSent.longValue();
							}
							// byteCount stays 0 when the message was not sent.
							s_networkStats.put( newMessageType, new Long( previouslySentBytes + byteCount ) );
						}
					}
				}
			}
		}
		catch ( Exception e )
		{
		}

	} // queuedMessageEvent

	/**
	 * Sets the parent session.
	 */
	public void setParent( NetSession parent )
	{
		super.setParent( parent );
		m_parentSession = parent;
	} // setParent

} // class net.NetWrite
