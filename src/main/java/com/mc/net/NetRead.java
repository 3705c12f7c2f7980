package com.mc.net;

import com.mc.common.Log;
import com.mc.common.NetException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * CLASS: NetRead
 *
 * This class reads from the socket in a separate thread and passes the data on to
 * incoming net messages
 */
public class NetRead extends Thread
{
    /** The READ_BUFFER size */
    private static final int BUF_SIZE = 65536;

    /** The parent session */
    private NetSession m_parentSession;

    /** The input socket */
    private InputStream m_socketIn = null;

    /** The incoming data buffer */
    private byte[] m_buffer = new byte[BUF_SIZE];

    /** Flag to shutdown this read thread */
    private volatile boolean m_shutdown = false;

    /** The number of bytes read after shutdown, left in the buffer for whoever takes the stream */
    private volatile int m_unreadLength = 0;

  	/** Latency accounting fields */
  	long        m_bytesReadInTime     = 0;
  	long	    m_startReadTime		  = 0;
  	long		m_endReadTime		  = 0;
  	boolean     m_enableLatencyCalc   = false;
  	long 		m_lastReadBytes       = 0;
  	long		m_bandWidthLastCalculated = 0;


	/**
	 * The constructor for this class
	 * @param session The parent session
	 */
    public NetRead(NetSession session)
    {
        m_parentSession = session;
        start();
	}

    /**
     * Determines if socket is currently connected
     */
    public boolean getIsConnected()
    {
    	if(m_socketIn != null) return true;
    	return false;
    }

    /**
     * The socket
     * @param socket the socket
     */
    synchronized public void setSocket(Socket socket) throws NetException
    {
    	try
    	{
        	m_socketIn = socket.getInputStream();
    	}
    	catch(Exception ex)
    	{
    		throw new NetException("Error creating input socket stream.", ex);
    	}
	}

    /**
     * Shutdown, wait for the read thread to stop and grab the socket stream, led by any
     * bytes the read thread read after shutdown
     */
    public InputStream takeInputStream()
    {
    	shutdown();
    	if(Thread.currentThread() != this)
    	{
    		try
    		{
    			join(NetSession.READ_TIMEOUT);
    		}
    		catch(InterruptedException ex)
    		{
    			Thread.currentThread().interrupt();
    		}
    	}
    	InputStream socketIn = m_socketIn;
    	if(socketIn == null || m_unreadLength == 0)
    		return socketIn;
    	return new SequenceInputStream(new ByteArrayInputStream(m_buffer, 0, m_unreadLength), socketIn);
    }

    /**
     * Sets the stream
     */
    synchronized public void setInputStream(InputStream socketIn)
    {
    	m_socketIn = socketIn;
    }

    /**
     * The socket
     */
    synchronized public void clearSocket()
    {
    	m_socketIn = null;
	}

	/**
	 * Reads data from the socket and builds the incoming messages from it.
	 */
    public void run()
    {
		while (!m_shutdown)
		{
			if(m_socketIn == null)
			{
				try
				{
					sleep(500);
				}
				catch(InterruptedException ex)
				{
					Log.error(this + "interrupted; exiting...");
					Thread.currentThread().interrupt();
					m_shutdown = true;
				}
				continue;
			}

			try
			{
				NetMessage msg = null;
				int length = 0;
				int offset = 0;

				while(!m_shutdown)
				{
					if(offset >= m_buffer.length)
					{
						throw new IOException("Unable to read header from data stream." + new String(m_buffer));
					}

					int readCount = 0;

					try
					{
						// Ensure socket is there before trying to read
						InputStream socketIn = m_socketIn;

						if(socketIn != null)
						{ 
							readCount = socketIn.read(m_buffer, offset, m_buffer.length - offset);
						}
						else
						{ 
							sleep(2000);
						}

  						m_lastReadBytes = readCount;

  						if(m_enableLatencyCalc)
  						{
						   	m_bytesReadInTime += m_lastReadBytes;
  						}
					}
					catch(SocketTimeoutException ex){ }

					// A negative count means the stream was closed by the peer
					if(readCount < 0)
					{
						m_socketIn = null;
						throw new IOException("Socket read error.  Closed by peer.");
					}

					length = readCount + offset;
					offset = 0;

					// Once shut down, the data is left for whoever takes the stream
					if(m_shutdown)
					{
						m_unreadLength = length;
						break;
					}

					try
					{
						while(length > 0)
						{
                    		// Create a new net message and let it check the stream
                    		if(msg == null)
                    		{
                        		msg = new NetMessage(m_parentSession, true);
                    		}

                    		int readPos = msg.setBinaryData(m_buffer, length);

                        	if(readPos > 0)
	                    	{
                        		// Since the data was consumed, remove from buffer
	                    		for(int iByte = readPos; iByte < length; iByte++)
	                    		{
	                    			m_buffer[iByte - readPos] = m_buffer[iByte];
	                    		}

	                    		length -= readPos;
	                    	}

                        	if(msg.isComplete())
                        	{
                        		msg = null;
                        	}
                        	else if(readPos == 0)
                        	{
                        		// The remaining data in the message wasn't enough to form a message.
                        		offset = length;

                        		// Exit and keep buffering data
                        		// Ensure we have not run into bogus messaging
                        		if(offset > (BUF_SIZE - 512))
                        		{
                        			throw new Exception("Error consuming network data, invalid header.");
                        		}
                        		break;
                        	}
						}
					}
					catch(Exception ex)
					{
						try
						{
                    	    Log.appException("Network Read", ex);
						}
						catch(Exception ex2)
						{
						}
						throw ex;
					}


				} // End inner while
			}
			catch(InterruptedException ex)
			{
				Log.error(this + "interrupted; exiting...");
				Thread.currentThread().interrupt();
				m_shutdown = true;
			}
			catch(Exception ex)
			{
				try
				{
					sleep(500);
				}
				catch(InterruptedException e)
				{
					Log.error(this + "interrupted; exiting...");
					Thread.currentThread().interrupt();
					m_shutdown = true;
				}

				m_parentSession.readError(new NetException(ex));
			}
		} // End outer while
    }

	/**
	 * Shutsdown the read thread
	 */
    public void shutdown()
    {
    	m_shutdown = true;
    }

	/**
	 * Returns the shutdown state
	 * @return The shutdown state
	 */
    public boolean getShutdown()
    {
    	return m_shutdown;
    }

	/**
	 * Sets the pointer to the parent session calling
	 * @param session The parent session
	 */
    public void setParent(NetSession session)
    {
    	m_parentSession = session;
    }

	// start the bandwidth measurement, get start time
    public void startLatencyMsr()
    {
        m_startReadTime = System.currentTimeMillis();
    	m_bytesReadInTime = 0;
   	    m_enableLatencyCalc = true;
    }

    // end the measurement, get end time & calculate the bandwidth in bits per second
    public long endLatencyMsr()
    {
       	m_enableLatencyCalc = false;

    	m_endReadTime = System.currentTimeMillis();

    	long consumedTime = m_endReadTime-m_startReadTime;//milliseconds
        if (consumedTime==0)consumedTime=1;

    	m_bandWidthLastCalculated = (8*1000*m_bytesReadInTime / consumedTime);

        return m_bandWidthLastCalculated;
    }

    // get bandwidth
    public long getBandwidth()
    {
        return m_bandWidthLastCalculated;
    }

}
