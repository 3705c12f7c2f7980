package com.mc.common.vqm;

import com.mc.common.Calltable;
import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.common.event.callback.IVideoResultStatusEvent;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.VMonitorStoreComplete;
import com.mc.netobjects.VMonitorStorePartial;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.VideoResult;

import java.util.HashMap;

/**
 *	Video SLA client.
 */
public class VideoSlaClient implements INetMessageEvent
{

// Static members /////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**	Video SLA clients by device. */
	private static HashMap<DeviceIF, VideoSlaClient>	s_videoSlaClients	= new HashMap<DeviceIF, VideoSlaClient>();

// Public methods /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Init methods
		/**
		 *	Get Video SLA client.
		 *	@param deviceIF device
		 *	@return Video SLA client
		 */
		public static synchronized VideoSlaClient getVideoSlaClient(DeviceIF deviceIF)
		{
			// Synchronized on the class, so two callers asking for the same device always get one
			// shared client. A second client would register a second listener and handle each
			// message twice.
			VideoSlaClient videoSlaClient = s_videoSlaClients.get(deviceIF);
			if (videoSlaClient == null) {
				videoSlaClient = new VideoSlaClient(deviceIF);
				s_videoSlaClients.put(deviceIF, videoSlaClient);
			}
			return videoSlaClient;
		}
		
		/**
		 *	Create a Video SLA client.
		 *	@param deviceIF device interface
		 */
		private VideoSlaClient(DeviceIF deviceIF)
		{
			// The client listens to the device from construction on. Clients are kept in the
			// static map and are never removed.
			m_dataAccess = deviceIF.getDataAccess();
			deviceIF.addMessageListener(this);
		}
		
	// Connect methods
	
		/** On receipt of a network message. */
		public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage)
		{
			// Check if this is a Video Store Partial frame
			VMonitorStorePartial videoStorePartial = VMonitorStorePartial.factory(newMessage);
			// Both checks run on every message with no else, and a message matched by neither
			// factory is ignored.
			if (videoStorePartial != null) {
				// Update the video result
				VideoResult videoResult = m_dataAccess.findObject(VideoResult.class, videoStorePartial.getVideoResultID());
				// Assumes the ID names an existing VideoResult. The percentage is set outside any
				// transaction.
				videoResult.setPercentComplete(videoStorePartial.getPercentComplete());
				
				// Inform all listeners
				for (int i=0;i<m_videoResultCallbacks.size();i++) {
					// Empty slots in the callback table come back as null and are skipped.
					IVideoResultStatusEvent callback = (IVideoResultStatusEvent)m_videoResultCallbacks.getCallback(i);
					if (callback != null)
						callback.eventVideoStorePartial(videoStorePartial.getVideoResultID(), videoStorePartial.getPercentComplete());
				}
			}
			
			// Check if this is a Video Store Complete frame
			VMonitorStoreComplete videoStoreComplete = VMonitorStoreComplete.factory(newMessage);
			if (videoStoreComplete != null) {
				// Look up the video result
				VideoResult videoResult = m_dataAccess.findObject(VideoResult.class, videoStoreComplete.getVideoResultID());
	
				// Save the video result
				try {
					m_dataAccess.beginTransaction("Save Video Result");
					// Only a successful store forces 100 percent. On failure the last partial
					// percentage is kept.
					if (videoStoreComplete.getSuccess())
						videoResult.setPercentComplete(100);
					videoResult.setIsSuccess(videoStoreComplete.getSuccess());
					videoResult.setFailureMessage(videoStoreComplete.getFailureMessage());
					videoResult.setVideoDescription("Mobile Complete video");
					videoResult.setIsDataSaved(videoStoreComplete.getSuccess());
					m_dataAccess.commit();
				} catch (Exception e) {
					// Any exception discards every field set above. Listeners below are still told
					// the device outcome.
					m_dataAccess.rollback();
					Log.error("Save Video result, Error: "+e);
					e.printStackTrace();
				}
				
				// Inform all listeners
				for (int i=0;i<m_videoResultCallbacks.size();i++) {
					// Listeners get the success flag from the message, not whether the save
					// committed.
					IVideoResultStatusEvent callback = (IVideoResultStatusEvent)m_videoResultCallbacks.getCallback(i);
					if (callback != null)
						callback.eventVideoStoreComplete(videoStoreComplete.getVideoResultID(), videoStoreComplete.getSuccess(), videoStoreComplete.getFailureMessage());
				}
			}
		}
	
	// Client methods
	
		/**
		 *	Add a video result status callback.
		 */
		public void addListener(IVideoResultStatusEvent callback)
		{
			m_videoResultCallbacks.addListener(callback);
		}
		
		/**
		 *	Remove a video result status callback.
		 */
		public void removeListener(IVideoResultStatusEvent callback)
		{
			m_videoResultCallbacks.removeListener(callback);
		}

// Private members ////////////////////////////////////////////////////////////////////////////////////////////////////////
		/** Data access. */
		private DataAccess						m_dataAccess;
		
		/** Video result callbacks. */
		private Calltable						m_videoResultCallbacks	= new Calltable();
}
