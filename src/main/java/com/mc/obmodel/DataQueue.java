/*
 * Dispatches network messages from a MessageQueue thread to registered INetMessageEvent listeners.
 * The constructor registers the DataNetwork as a listener of this queue and this queue as a
 * listener of the network, then starts the queue. Each dequeued message goes to every listener in
 * queuedMessageEvent. flushMessages enqueues a marker message with a latch and blocks until
 * dispatch reaches the marker and releases it.
 */
package com.mc.obmodel;

import com.mc.common.Calltable;
import com.mc.common.Log;
import com.mc.net.MessageQueue;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;

import java.util.concurrent.CountDownLatch;

/**
 * 
 * DataQueue is a queue. Messages are queued in this object and dispatched by a single thread.
 * 
 */
public class DataQueue extends MessageQueue {	

	protected Calltable m_netMessageCallbacks = new Calltable();

	protected DataNetwork m_dataNetwork;

	/**
	 * 
	 * DataQueue Constructor.
	 * 
	 */
	public DataQueue(DataNetwork dataNetwork) {
		super(dataNetwork.getDisplayName());
		m_dataNetwork = dataNetwork;
		this.addMessageListener(dataNetwork);
		dataNetwork.addMessageListener(this);		
		// The queue starts only after both listener links are set up, so no message is dispatched
		// before the network is listening.
		start();
	}
	
	/**
	 * 
	 * Add a listener for net message callbacks.
	 * 
	 */
	public void addMessageListener(INetMessageEvent messageCallback) {
		m_netMessageCallbacks.addListener(messageCallback);
	}	
	/**
	 * 
	 * Remove a listener for net message callbacks.
	 * 
	 */
	public void removeMessageListener(INetMessageEvent messageCallback) {
		m_netMessageCallbacks.removeListener(messageCallback);
	}	
	@Override
	public void queuedMessageEvent(NetMessage newMessage, boolean requeue)
	{
        INetMessageEvent iNetMessageEvent;

        // Each listener call has its own try, so an exception is logged and the remaining
        // listeners and the flush latch release still run.
        for (int iEvent = 0; iEvent < m_netMessageCallbacks.size(); iEvent++) {
            iNetMessageEvent = (INetMessageEvent)m_netMessageCallbacks.getCallback(iEvent);
            try
            {
                if (iNetMessageEvent != null) {
                    iNetMessageEvent.netMessageCompleteEvent(m_dataNetwork, newMessage);
                }
            }
            catch (Exception ex)
            {
            	Log.error("DataQueue, Error: " + ex);
                ex.printStackTrace();
            }
        }
        
		// Flush markers reach the listeners like any other message before their latch is released.
		if (newMessage instanceof DataQueue.FlushMessage)
		{
			((DataQueue.FlushMessage)newMessage).m_latch.countDown();
		}
	}
	public void flushMessages() throws InterruptedException
	{
		CountDownLatch waitMessageLatch = new CountDownLatch(1);
		enqueueMessage(new DataQueue.FlushMessage(waitMessageLatch, m_dataNetwork));
		// Waits with no timeout, so the caller stays blocked until the marker has been dispatched.
		waitMessageLatch.await();
	}
	/**
	 * 
	 * A latch for flushing all queued messages out of the system.
	 * 
	 */
	private static class FlushMessage extends NetMessage
	{
		private final CountDownLatch m_latch;
		FlushMessage(CountDownLatch latch, NetSession parentSession)
		{
			super(parentSession);
			m_latch = latch;
		}
	}
}
