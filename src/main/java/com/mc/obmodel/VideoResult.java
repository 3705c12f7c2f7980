/*
 * Defines the VideoResult data object, which holds one video result: its customer and device
 * links, block ranges, durations, start time, flags and a failure message. Each attribute has its
 * own modified flag, set through checkModified in its setter, and toNetObject sends only the
 * flagged fields while fromNetObject applies only the fields that are present. Forward links to
 * Customer and Device are stored as IDs. When the target is not yet loaded, this object waits in a
 * per-DataAccess pending map until the target's getAndClear call relinks it. Reverse links from
 * KpiUiViewResultSla, MonitorResultSla and VideoResultKpi are kept in lazily created sets guarded
 * by this object's lock. trackReferences and untrackReferences connect and disconnect all of these
 * links when the object is received or unloaded.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <p>Data Collection which holds video result information.</p>
 * <p>Related Customer and Device objects are referenced by ID and 
 * resolved through DataAccess once loaded.</p>
 * <p>Objects can be exchanged with the network through 
 * fromNetObject() and toNetObject().</p>
 */
public class VideoResult

	extends DataCollection
{
	/**
	 * <p>Used for subclasses of this class or Instantiate objects of 
	 * this class from client side application through DataAccess.</p>
	 */
	public VideoResult(
			DataAccess	dataAccess,
			boolean		newClientObject)
	{
		// Client-side constructor with no parent collection; the key type is fixed to INT, which
		// matches the int IDs used throughout this class.
		super(
				dataAccess, 
				newClientObject, 
				AbstractDataObjectKey.Type.INT);
	}

	/**
	 * <p>Instantiate objects of this class from the server.</p>
	 * 
	 * @param dataAccess
	 * @param parentCollection
	 * @param newClientObject
	 */
	public VideoResult(
			DataAccess 		dataAccess, 
			DataCollection	parentCollection, 
			boolean			newClientObject)
	{
		// Server-side constructor that records the parent collection; objectFactory and the
		// newVideoResult helpers use it, passing this collection as the parent.
		super(
				dataAccess, 
				parentCollection, 
				newClientObject, 
				AbstractDataObjectKey.Type.INT);
	}

	/**
	 * <p>Clone object constructor.  Creates a clone of an existing 
	 * primary instance.</p>
	 * 
	 * @param primaryObject
	 */
	public VideoResult(VideoResult primaryObject)
	{
		// Builds a secondary copy bound to primaryObject. cloneDataObject then fills its fields,
		// so the copy fails the isPrimaryObject checks that gate reference tracking.
		super(primaryObject);
	}
	
	/**
	 * Only the first change to a loaded primary object reaches the base markModified. Objects that
	 * are already modified, new objects (including those being filled in by fromNetObject) and
	 * non-primary clones return early, so a transaction is joined at most once per object.
	 */
	@Override
	protected void markModified(
			DataTransaction	joinTransaction)
	{
		/** 
		 * Prevent multiple or modifications to new objects.
		 */
		if (isModifiedObject() || isNewObject()
			|| !isPrimaryObject())
		{
			return;
		}
		
		super.markModified(joinTransaction);
		
		if (isReceivedObject())
			return;
	}
	
	/**
	 * UI Display string
	 */
	protected String						m_uiDisplay						= null;
	
	/**
	 * Attribute Fields
	 */
	private int									m_customerId					= 0;
	/**
	 * Every attribute below is paired with a Modified flag. Setters update the flag through
	 * checkModified, and toNetObject exports a field only while its flag is set.
	 */
	private boolean								m_customerIdModified;
	/**
	 * Resolved Customer for m_customerId. It is null while that customer is not loaded, and in
	 * that state the object is listed in the DataAccess pending map under m_customerId.
	 */
	private Customer							m_customer						= null;
	
	private int									m_deviceId						= 0;
	private boolean								m_deviceIdModified;
	private Device								m_device						= null;
	
	private String								m_failureMessage				= null;
	private boolean								m_failureMessageModified;
	
	private int									m_framesPerSecond				= 0;
	private boolean								m_framesPerSecondModified;
	
	private int									m_id							= 0;
	private boolean								m_idModified;
	
	private boolean								m_isAudioIncluded				= false;
	private boolean								m_isAudioIncludedModified;
	
	private boolean								m_isDataSaved					= false;
	private boolean								m_isDataSavedModified;
	
	private boolean								m_isReferenceIncluded			= false;
	private boolean								m_isReferenceIncludedModified;
	
	private boolean								m_isSuccess						= false;
	private boolean								m_isSuccessModified;
	
	private int									m_percentComplete				= 0;
	private boolean								m_percentCompleteModified;
	
	private int									m_referenceBlockFirst			= 0;
	private boolean								m_referenceBlockFirstModified;
	
	private int									m_referenceBlockLast			= 0;
	private boolean								m_referenceBlockLastModified;
	
	private int									m_videoBlockFirst				= 0;
	private boolean								m_videoBlockFirstModified;
	
	private int									m_videoBlockLast				= 0;
	private boolean								m_videoBlockLastModified;
	
	private String								m_videoDescription				= null;
	private boolean								m_videoDescriptionModified;
	
	private int									m_videoDurationSeconds			= 0;
	private boolean								m_videoDurationSecondsModified;
	
	private int									m_videoLeadDurationSeconds		= 0;
	private boolean								m_videoLeadDurationSecondsModified;
	
	/**
	 * A new object starts with the time it was constructed, not null. Only setVideoStartTime(null)
	 * or a received zero value clears it.
	 */
	private Date								m_videoStartTime				= new Date(System.currentTimeMillis());
	private boolean								m_videoStartTimeModified;
	
	private int									m_videoTrailDurationSeconds		= 0;
	private boolean								m_videoTrailDurationSecondsModified;

	/**
	 * Flags every attribute, so the next toNetObject sends the full record. fromVideoResult uses
	 * this when it imports from an object other than its primary.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_customerIdModified = true;
		m_deviceIdModified = true;
		m_failureMessageModified = true;
		m_framesPerSecondModified = true;
		m_idModified = true;
		m_isAudioIncludedModified = true;
		m_isDataSavedModified = true;
		m_isReferenceIncludedModified = true;
		m_isSuccessModified = true;
		m_percentCompleteModified = true;
		m_referenceBlockFirstModified = true;
		m_referenceBlockLastModified = true;
		m_videoBlockFirstModified = true;
		m_videoBlockLastModified = true;
		m_videoDescriptionModified = true;
		m_videoDurationSecondsModified = true;
		m_videoLeadDurationSecondsModified = true;
		m_videoStartTimeModified = true;
		m_videoTrailDurationSecondsModified = true;
	}
	/**
	 * Resets every flag, so the next toNetObject writes nothing until a setter changes a value
	 * again.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_customerIdModified = false;
		m_deviceIdModified = false;
		m_failureMessageModified = false;
		m_framesPerSecondModified = false;
		m_idModified = false;
		m_isAudioIncludedModified = false;
		m_isDataSavedModified = false;
		m_isReferenceIncludedModified = false;
		m_isSuccessModified = false;
		m_percentCompleteModified = false;
		m_referenceBlockFirstModified = false;
		m_referenceBlockLastModified = false;
		m_videoBlockFirstModified = false;
		m_videoBlockLastModified = false;
		m_videoDescriptionModified = false;
		m_videoDurationSecondsModified = false;
		m_videoLeadDurationSecondsModified = false;
		m_videoStartTimeModified = false;
		m_videoTrailDurationSecondsModified = false;
	}
	/**
	 * Goes through getID, so an object without a server ID yields its temporary ID as text.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	/**
	 * Integer.valueOf throws NumberFormatException for non-numeric text, so the caller must pass a
	 * decimal integer string.
	 */
	@Override
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}
	/**
	 * Prefers the resolved customer's own ID, so if that customer's ID has changed the new value
	 * is returned even before m_customerId is updated.
	 */
	public int getCustomerID()
	{
		if (m_customer != null)
		{
			return m_customer.getID();
		}
		
		return m_customerId;
	}
	public void setCustomerID(int newValue)
	{
		// For cached objects do not overwrite reference until object has been 
		// saved to server, cached objects cached by network temp ID.
		Customer newObj = m_dataAccess.findObject(
				Customer.class,
				newValue);
		
		// The modified check is skipped only when a positive ID replaces a negative current ID and
		// resolves to the same loaded customer. For example, with m_customerId -5 linked to
		// customer C, setCustomerID(42) finding C again is not counted as an edit. Any other
		// change is recomputed through checkModified.
		if (newValue <= 0
				|| m_customerId >= 0
				|| newObj != m_customer)
		{
			m_customerIdModified = checkModified(
					m_customerId,
					newValue,					
					m_customerIdModified);
		}
		
		// Removes this object from the old customer's reverse set before the link moves elsewhere,
		// so that customer no longer lists it.
		if (m_customer != null
				&& m_customer != newObj)
		{
			m_customer.removeRefVideoResult(this);
		}
	
		// When the ID changes, this object leaves the pending list of the old ID. A value of 0 is
		// ignored by removeUnloadedCustomerRef.
		if (newValue != m_customerId)
			removeUnloadedCustomerRef(m_customerId);
		
		// A loaded customer takes this object as a reverse reference, and any leftover pending
		// entry for the new ID is dropped. Otherwise the object waits in the pending map until
		// that customer loads.
		if (newObj != null)
		{
			newObj.addRefVideoResult(this);
			removeUnloadedCustomerRef(newValue);
		}
		else
		{
			addUnloadedCustomerRef(newValue);
		}
		
		// Assigned after addUnloadedCustomerRef because that call clears m_customer. In the
		// unloaded branch newObj is null anyway.
		m_customer = newObj; 		
		
		m_customerId = newValue;
	}
	/**
	 * Returns the associated object for this object's attribute 
	 * if it has been resolved.
	 *
	 * @return matching object or NULL
	 */
	public Customer getCustomer()
	{
		if (m_customer != null)
		{
			return m_customer;
		}

		return null;
	}
	/**
	 * Update the reference to the associated object for attribute.
	 * However, for cached objects do not overwrite reference until object 
	 * has been saved to server, cached objects are 
	 * cached by network temporary ID.
	 *
	 * @param newValue
	 */
	public void setCustomer(Customer newValue)
	{
		int newID = 0;;
		if (newValue != null)
			newID = newValue.getID();

		// Same skip rule as setCustomerID, but the new ID is read from the passed customer, and a
		// null customer counts as ID 0.
		if (newID <= 0
				|| m_customerId >= 0
				|| newValue != m_customer)
		{
			m_customerIdModified = checkModified(
					m_customerId,
					newID,					
					m_customerIdModified);
		}
	
		if (m_customer != null
				&& m_customer != newValue)
		{
			m_customer.removeRefVideoResult(this);
		}
		
		// Clears any pending entry under the old ID before m_customerId is overwritten on the next
		// line, because after that the old key is lost.
		if (m_customerId != newID)
			removeUnloadedCustomerRef(m_customerId);
		
		m_customerId = newID;
		if (newValue != null)
		{
			newValue.addRefVideoResult(this);
			removeUnloadedCustomerRef(newID);
		}
		else
		{
			addUnloadedCustomerRef(newID);
		}
		// Set last so the null-clearing inside addUnloadedCustomerRef cannot undo a non-null
		// assignment.
		m_customer = newValue;
	}
	/**
	 * Registers this object as waiting for customer refCustomerID in the DataAccess-wide map of
	 * customer ID to a LinkedHashSet of waiting results. The map and its sets are created on first
	 * use.
	 */
	void addUnloadedCustomerRef(
			int	refCustomerID)
	{
		// The forward link is cleared even when the method returns early below, so after any call
		// getCustomer returns null until the link is resolved.
		m_customer = null;
		
		if (refCustomerID == 0)
			return;
		
		// Only primary objects are recorded, so clones never appear in pending lists and are never
		// relinked by getAndClearUnloadedCustomerRefs.
		if (!isPrimaryObject())
			return;
		
		// The map lives on DataAccess, but every access to it in this class locks
		// VideoResult.class, so all DataAccess instances share one lock.
		synchronized (VideoResult.class)
		{
			if (m_dataAccess.s_VideoResultUnloadedCustomerRefs == null)
			{
				m_dataAccess.s_VideoResultUnloadedCustomerRefs = new HashMap<>();
			}
		
			if (!m_dataAccess.s_VideoResultUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_VideoResultUnloadedCustomerRefs.put(
						refCustomerID,
						new LinkedHashSet<VideoResult>());
			}
			
			m_dataAccess.s_VideoResultUnloadedCustomerRefs.get(refCustomerID).add(
					this);
		}
	}
	/**
	 * Removes this object from the pending set for refCustomerID. Empty sets are deleted, and the
	 * whole map is set back to null once empty, which keeps null the marker for no pending
	 * references.
	 */
	private void removeUnloadedCustomerRef(
			int	refCustomerID)
	{
		if (refCustomerID == 0)
			return;
		
		// Unlocked fast path when nothing is pending. The check is repeated inside the lock
		// because another thread may null the map in between.
		if (m_dataAccess.s_VideoResultUnloadedCustomerRefs == null)
			return;
		
		synchronized (VideoResult.class)
		{
			if (m_dataAccess.s_VideoResultUnloadedCustomerRefs != null
					&& m_dataAccess.s_VideoResultUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_VideoResultUnloadedCustomerRefs.get(refCustomerID).remove(this);
				
				if (m_dataAccess.s_VideoResultUnloadedCustomerRefs.get(refCustomerID).isEmpty())
					m_dataAccess.s_VideoResultUnloadedCustomerRefs.remove(refCustomerID);
				
				if (m_dataAccess.s_VideoResultUnloadedCustomerRefs.isEmpty())
					m_dataAccess.s_VideoResultUnloadedCustomerRefs = null;
			}
		}
	}	
	/**
	 * Called with a customer that has just loaded. It removes every VideoResult waiting on that
	 * customer's ID, points each one's m_customer at it and returns them so the caller can record
	 * the reverse links.
	 */
	static Collection<VideoResult> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		
		synchronized (VideoResult.class)
		{
			if (dataAccess.s_VideoResultUnloadedCustomerRefs == null
					|| !dataAccess.s_VideoResultUnloadedCustomerRefs.containsKey(loadedCustomerID))
			{
				// Returns a new empty set when nothing is waiting, so callers can always iterate
				// the result without a null check.
				return new LinkedHashSet<>();
			}
			
			Set<VideoResult> refVideoResults = dataAccess.s_VideoResultUnloadedCustomerRefs.remove(
					loadedCustomerID);

			if (dataAccess.s_VideoResultUnloadedCustomerRefs.isEmpty())
				dataAccess.s_VideoResultUnloadedCustomerRefs = null;
			
			// Only the forward field is set here. Adding these results to the customer's reverse
			// set is left to the caller, which receives the returned collection.
			for (VideoResult currVideoResult : refVideoResults)
				currVideoResult.m_customer = loadedCustomer;
			
			return refVideoResults;
		}
	}
	
	/**
	 * The Device methods below mirror the Customer ones, using m_device, removeUnloadedDeviceRef
	 * and the DataAccess device pending map.
	 */
	public int getDeviceID()
	{
		if (m_device != null)
		{
			return m_device.getID();
		}
		
		return m_deviceId;
	}
	public void setDeviceID(int newValue)
	{
		// For cached objects do not overwrite reference until object has been 
		// saved to server, cached objects cached by network temp ID.
		Device newObj = m_dataAccess.findObject(
				Device.class,
				newValue);
		
		// Skips the modified check only when a positive ID replaces a negative current device ID
		// that resolves to the same loaded device, as in setCustomerID.
		if (newValue <= 0
				|| m_deviceId >= 0
				|| newObj != m_device)
		{
			m_deviceIdModified = checkModified(
					m_deviceId,
					newValue,					
					m_deviceIdModified);
		}
		
		if (m_device != null
				&& m_device != newObj)
		{
			m_device.removeRefVideoResult(this);
		}
	
		if (newValue != m_deviceId)
			removeUnloadedDeviceRef(m_deviceId);
		
		if (newObj != null)
		{
			newObj.addRefVideoResult(this);
			removeUnloadedDeviceRef(newValue);
		}
		else
		{
			addUnloadedDeviceRef(newValue);
		}
		
		m_device = newObj; 		
		
		m_deviceId = newValue;
	}
	/**
	 * Returns the associated object for this object's attribute 
	 * if it has been resolved.
	 *
	 * @return matching object or NULL
	 */
	public Device getDevice()
	{
		if (m_device != null)
		{
			return m_device;
		}

		return null;
	}
	/**
	 * Update the reference to the associated object for attribute.
	 * However, for cached objects do not overwrite reference until object 
	 * has been saved to server, cached objects are 
	 * cached by network temporary ID.
	 *
	 * @param newValue
	 */
	public void setDevice(Device newValue)
	{
		// Null means ID 0. Because 0 is ignored by the pending-map helpers, clearing the device
		// leaves no pending entry behind.
		int newID = 0;;
		if (newValue != null)
			newID = newValue.getID();

		if (newID <= 0
				|| m_deviceId >= 0
				|| newValue != m_device)
		{
			m_deviceIdModified = checkModified(
					m_deviceId,
					newID,					
					m_deviceIdModified);
		}
	
		if (m_device != null
				&& m_device != newValue)
		{
			m_device.removeRefVideoResult(this);
		}
		
		if (m_deviceId != newID)
			removeUnloadedDeviceRef(m_deviceId);
		
		m_deviceId = newID;
		if (newValue != null)
		{
			newValue.addRefVideoResult(this);
			removeUnloadedDeviceRef(newID);
		}
		else
		{
			addUnloadedDeviceRef(newID);
		}
		m_device = newValue;
	}
	/**
	 * Same as addUnloadedCustomerRef, but for the device pending map. It clears m_device first and
	 * records only primary objects with a non-zero ID.
	 */
	void addUnloadedDeviceRef(
			int	refDeviceID)
	{
		m_device = null;
		
		if (refDeviceID == 0)
			return;
		
		if (!isPrimaryObject())
			return;
		
		synchronized (VideoResult.class)
		{
			if (m_dataAccess.s_VideoResultUnloadedDeviceRefs == null)
			{
				m_dataAccess.s_VideoResultUnloadedDeviceRefs = new HashMap<>();
			}
		
			if (!m_dataAccess.s_VideoResultUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_VideoResultUnloadedDeviceRefs.put(
						refDeviceID,
						new LinkedHashSet<VideoResult>());
			}
			
			m_dataAccess.s_VideoResultUnloadedDeviceRefs.get(refDeviceID).add(
					this);
		}
	}
	/**
	 * Drops this object from the device pending set for refDeviceID and nulls out sets and the map
	 * once they become empty.
	 */
	private void removeUnloadedDeviceRef(
			int	refDeviceID)
	{
		if (refDeviceID == 0)
			return;
		
		if (m_dataAccess.s_VideoResultUnloadedDeviceRefs == null)
			return;
		
		synchronized (VideoResult.class)
		{
			if (m_dataAccess.s_VideoResultUnloadedDeviceRefs != null
					&& m_dataAccess.s_VideoResultUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_VideoResultUnloadedDeviceRefs.get(refDeviceID).remove(this);
				
				if (m_dataAccess.s_VideoResultUnloadedDeviceRefs.get(refDeviceID).isEmpty())
					m_dataAccess.s_VideoResultUnloadedDeviceRefs.remove(refDeviceID);
				
				if (m_dataAccess.s_VideoResultUnloadedDeviceRefs.isEmpty())
					m_dataAccess.s_VideoResultUnloadedDeviceRefs = null;
			}
		}
	}	
	/**
	 * Relinks every result waiting on the loaded device's ID and returns them. It returns an empty
	 * set when none are waiting.
	 */
	static Collection<VideoResult> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		
		synchronized (VideoResult.class)
		{
			if (dataAccess.s_VideoResultUnloadedDeviceRefs == null
					|| !dataAccess.s_VideoResultUnloadedDeviceRefs.containsKey(loadedDeviceID))
			{
				return new LinkedHashSet<>();
			}
			
			Set<VideoResult> refVideoResults = dataAccess.s_VideoResultUnloadedDeviceRefs.remove(
					loadedDeviceID);

			if (dataAccess.s_VideoResultUnloadedDeviceRefs.isEmpty())
				dataAccess.s_VideoResultUnloadedDeviceRefs = null;
			
			for (VideoResult currVideoResult : refVideoResults)
				currVideoResult.m_device = loadedDevice;
			
			return refVideoResults;
		}
	}
	
	public String getFailureMessage()
	{
		return m_failureMessage;
	}
	public void setFailureMessage(String newValue)
	{
		// Caps the text at 50 characters. A 60-character message keeps characters 0 to 49, and
		// that truncated value is what gets compared and stored.
		if (newValue != null && newValue.length() > 50)
		{
			newValue = newValue.substring(0, 50);
		}
	
		m_failureMessageModified = checkModified(
				m_failureMessage,
				newValue,					
				m_failureMessageModified);
		m_failureMessage = newValue;
	}
	public int getFramesPerSecond()
	{
		return m_framesPerSecond;
	}
	public void setFramesPerSecond(int newValue)
	{
		m_framesPerSecondModified = checkModified(
				m_framesPerSecond,
				newValue,					
				m_framesPerSecondModified);
		m_framesPerSecond = newValue;	
	}
	
	@Override
	public int getObjectID()
	{
		return getID();
	}
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}	
	/**
	 * Falls back to the temporary ID while no server ID has been set (m_id of 0), so a new object
	 * still has a usable identity.
	 */
	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();
		
		return m_id;
	}
	public void setID(int newValue)
	{
		// Removes the object from tracking under its current identity before the ID changes. It
		// always does this while the current ID is not positive.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		
		// For cached objects do not overwrite ID until object has been 
		// saved to server, cached objects cached by network temp ID.
		if (newValue <= 0
				|| m_objectTempID >= 0
				|| m_id > 0)
		{
			// Reached unless a positive ID is being set on an object that has no server ID yet and
			// has a negative temporary ID. That assignment is not counted as an edit.
			m_idModified = checkModified(
					m_id,
					newValue,					
					m_idModified);
		}
		
		m_id = newValue;
		
		// Counts down the ID latch once a real positive ID exists, so any code waiting on
		// m_objectIDLatch can proceed.
		if (m_id > 0)
			m_objectIDLatch.countDown();

		// Registers the object again under its new identity. This is needed because the untrack
		// step above may have removed it.
		trackObject();
	}
	public boolean getIsAudioIncluded()
	{
		return m_isAudioIncluded;
	}
	public void setIsAudioIncluded(boolean newValue)
	{
		m_isAudioIncludedModified = checkModified(
				m_isAudioIncluded,
				newValue,					
				m_isAudioIncludedModified);
		m_isAudioIncluded = newValue;	
	}
	public boolean getIsDataSaved()
	{
		return m_isDataSaved;
	}
	public void setIsDataSaved(boolean newValue)
	{
		m_isDataSavedModified = checkModified(
				m_isDataSaved,
				newValue,					
				m_isDataSavedModified);
		m_isDataSaved = newValue;	
	}
	public boolean getIsReferenceIncluded()
	{
		return m_isReferenceIncluded;
	}
	public void setIsReferenceIncluded(boolean newValue)
	{
		m_isReferenceIncludedModified = checkModified(
				m_isReferenceIncluded,
				newValue,					
				m_isReferenceIncludedModified);
		m_isReferenceIncluded = newValue;	
	}
	public boolean getIsSuccess()
	{
		return m_isSuccess;
	}
	public void setIsSuccess(boolean newValue)
	{
		m_isSuccessModified = checkModified(
				m_isSuccess,
				newValue,					
				m_isSuccessModified);
		m_isSuccess = newValue;	
	}
	public int getPercentComplete()
	{
		return m_percentComplete;
	}
	public void setPercentComplete(int newValue)
	{
		m_percentCompleteModified = checkModified(
				m_percentComplete,
				newValue,					
				m_percentCompleteModified);
		m_percentComplete = newValue;	
	}
	public int getReferenceBlockFirst()
	{
		return m_referenceBlockFirst;
	}
	public void setReferenceBlockFirst(int newValue)
	{
		m_referenceBlockFirstModified = checkModified(
				m_referenceBlockFirst,
				newValue,					
				m_referenceBlockFirstModified);
		m_referenceBlockFirst = newValue;	
	}
	public int getReferenceBlockLast()
	{
		return m_referenceBlockLast;
	}
	public void setReferenceBlockLast(int newValue)
	{
		m_referenceBlockLastModified = checkModified(
				m_referenceBlockLast,
				newValue,					
				m_referenceBlockLastModified);
		m_referenceBlockLast = newValue;	
	}
	public int getVideoBlockFirst()
	{
		return m_videoBlockFirst;
	}
	public void setVideoBlockFirst(int newValue)
	{
		m_videoBlockFirstModified = checkModified(
				m_videoBlockFirst,
				newValue,					
				m_videoBlockFirstModified);
		m_videoBlockFirst = newValue;	
	}
	public int getVideoBlockLast()
	{
		return m_videoBlockLast;
	}
	public void setVideoBlockLast(int newValue)
	{
		m_videoBlockLastModified = checkModified(
				m_videoBlockLast,
				newValue,					
				m_videoBlockLastModified);
		m_videoBlockLast = newValue;	
	}
	public String getVideoDescription()
	{
		return m_videoDescription;
	}
	public void setVideoDescription(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
		{
			// Same 50-character cap as setFailureMessage.
			newValue = newValue.substring(0, 50);
		}
	
		m_videoDescriptionModified = checkModified(
				m_videoDescription,
				newValue,					
				m_videoDescriptionModified);
		m_videoDescription = newValue;
	}
	public int getVideoDurationSeconds()
	{
		return m_videoDurationSeconds;
	}
	public void setVideoDurationSeconds(int newValue)
	{
		m_videoDurationSecondsModified = checkModified(
				m_videoDurationSeconds,
				newValue,					
				m_videoDurationSecondsModified);
		m_videoDurationSeconds = newValue;	
	}
	public int getVideoLeadDurationSeconds()
	{
		return m_videoLeadDurationSeconds;
	}
	public void setVideoLeadDurationSeconds(int newValue)
	{
		m_videoLeadDurationSecondsModified = checkModified(
				m_videoLeadDurationSeconds,
				newValue,					
				m_videoLeadDurationSecondsModified);
		m_videoLeadDurationSeconds = newValue;	
	}
	/**
	 * Returns a clone so that callers changing the returned Date do not change the stored start
	 * time.
	 */
	public Date getVideoStartTime()
	{
		if (m_videoStartTime != null)
			return (Date) m_videoStartTime.clone();
		
		return null;
	}
	/**
	 * Stamps the current wall-clock time as a java.sql.Date built from epoch milliseconds.
	 */
	public void setVideoStartTime()
	{
		setVideoStartTime(new Date(new java.util.Date().getTime()));
	}
	public String getVideoStartTimeString()
	{
		if (m_videoStartTime == null)
			return null;
		
		return m_videoStartTime.toString();
	}
	/**
	 * Stores the given reference as is. Null is accepted and is exported as 0 by toNetObject.
	 */
	public void setVideoStartTime(Date newValue)
	{
		m_videoStartTimeModified = checkModified(
				m_videoStartTime,
				newValue,					
				m_videoStartTimeModified);
		m_videoStartTime = newValue;
	}

	public int getVideoTrailDurationSeconds()
	{
		return m_videoTrailDurationSeconds;
	}
	public void setVideoTrailDurationSeconds(int newValue)
	{
		m_videoTrailDurationSecondsModified = checkModified(
				m_videoTrailDurationSeconds,
				newValue,					
				m_videoTrailDurationSecondsModified);
		m_videoTrailDurationSeconds = newValue;	
	}
	
	/**
	 * Cached reverse references; getKpiUiViewResultSlas() loads the 
	 * collection first and returns an empty array if there are none.
	 */
	private Collection<KpiUiViewResultSla> 	m_reverseKpiUiViewResultSlaCache = null;
	/**
	 * Calls loadCollection before reading the cache, then copies its contents under the lock. The
	 * caller gets a snapshot array, which is empty when the cache is null.
	 */
	public KpiUiViewResultSla[] getKpiUiViewResultSlas()
	{
		Set<KpiUiViewResultSla> returnObjects = new LinkedHashSet<>();
		
		loadCollection();
		
		if (m_reverseKpiUiViewResultSlaCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKpiUiViewResultSlaCache != null)
					returnObjects.addAll(m_reverseKpiUiViewResultSlaCache);
			}
		}
		
		return returnObjects.toArray(new KpiUiViewResultSla[0]);
	}
	
	/**
	 * Ignores null and non-primary referrers, so only primary objects are ever listed in the
	 * reverse set.
	 */
	public void addRefKpiUiViewResultSla(KpiUiViewResultSla addObj)
	{
		if (addObj == null)
			return;

		if (!addObj.isPrimaryObject())
			return;
		
		// Unlocked check, then a locked check, so the set is created only once. The synchronized
		// block below checks again because removeRef may have reset the set to null in the
		// meantime.
		if (m_reverseKpiUiViewResultSlaCache == null)
		{
			synchronized (this)
			{
				if (m_reverseKpiUiViewResultSlaCache == null)
				{
					// Collection used to store object references, guarded 
					// by this object's lock.
					m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<>();
				}
			}
		}
		
		/***
		 * Add or remove references requires a lock for multi-thread safety.
		 */
		synchronized (this)
		{
			if (m_reverseKpiUiViewResultSlaCache == null)
			{
				// Collection used to store object references, guarded 
				// by this object's lock.
				m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<>();
			}
			m_reverseKpiUiViewResultSlaCache.add(addObj);
		}
	}
	
	/**
	 * Removes one referrer and resets the set to null once empty. The getter treats null the same
	 * as an empty set.
	 */
	void removeRefKpiUiViewResultSla(KpiUiViewResultSla removeObj)
	{
		if (removeObj == null)
			return;
		
		if (m_reverseKpiUiViewResultSlaCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKpiUiViewResultSlaCache != null)
				{
					m_reverseKpiUiViewResultSlaCache.remove(removeObj);
					
					if (m_reverseKpiUiViewResultSlaCache.isEmpty())
						m_reverseKpiUiViewResultSlaCache = null;
				}
			}
		}
	}
	/**
	 * Cached reverse references; getMonitorResultSlas() loads the 
	 * collection first and returns an empty array if there are none.
	 */
	private Collection<MonitorResultSla> 	m_reverseMonitorResultSlaCache = null;
	/**
	 * Same load-then-snapshot pattern as getKpiUiViewResultSlas, but for MonitorResultSla
	 * referrers.
	 */
	public MonitorResultSla[] getMonitorResultSlas()
	{
		Set<MonitorResultSla> returnObjects = new LinkedHashSet<>();
		
		loadCollection();
		
		if (m_reverseMonitorResultSlaCache != null)
		{
			synchronized (this)
			{
				if (m_reverseMonitorResultSlaCache != null)
					returnObjects.addAll(m_reverseMonitorResultSlaCache);
			}
		}
		
		return returnObjects.toArray(new MonitorResultSla[0]);
	}
	
	/**
	 * Adds a primary MonitorResultSla to the lazily created reverse set, using the same locking as
	 * addRefKpiUiViewResultSla.
	 */
	public void addRefMonitorResultSla(MonitorResultSla addObj)
	{
		if (addObj == null)
			return;

		if (!addObj.isPrimaryObject())
			return;
		
		if (m_reverseMonitorResultSlaCache == null)
		{
			synchronized (this)
			{
				if (m_reverseMonitorResultSlaCache == null)
				{
					// Collection used to store object references, guarded 
					// by this object's lock.
					m_reverseMonitorResultSlaCache = new LinkedHashSet<>();
				}
			}
		}
		
		/***
		 * Add or remove references requires a lock for multi-thread safety.
		 */
		synchronized (this)
		{
			if (m_reverseMonitorResultSlaCache == null)
			{
				// Collection used to store object references, guarded 
				// by this object's lock.
				m_reverseMonitorResultSlaCache = new LinkedHashSet<>();
			}
			m_reverseMonitorResultSlaCache.add(addObj);
		}
	}
	
	void removeRefMonitorResultSla(MonitorResultSla removeObj)
	{
		if (removeObj == null)
			return;
		
		if (m_reverseMonitorResultSlaCache != null)
		{
			synchronized (this)
			{
				if (m_reverseMonitorResultSlaCache != null)
				{
					m_reverseMonitorResultSlaCache.remove(removeObj);
					
					if (m_reverseMonitorResultSlaCache.isEmpty())
						m_reverseMonitorResultSlaCache = null;
				}
			}
		}
	}
	/**
	 * Cached reverse references; getVideoResultKpis() loads the 
	 * collection first and returns an empty array if there are none.
	 */
	private Collection<VideoResultKpi> 	m_reverseVideoResultKpiCache = null;
	/**
	 * Same load-then-snapshot pattern, but for VideoResultKpi referrers.
	 */
	public VideoResultKpi[] getVideoResultKpis()
	{
		Set<VideoResultKpi> returnObjects = new LinkedHashSet<>();
		
		loadCollection();
		
		if (m_reverseVideoResultKpiCache != null)
		{
			synchronized (this)
			{
				if (m_reverseVideoResultKpiCache != null)
					returnObjects.addAll(m_reverseVideoResultKpiCache);
			}
		}
		
		return returnObjects.toArray(new VideoResultKpi[0]);
	}
	
	/**
	 * Adds a primary VideoResultKpi to the lazily created reverse set, using the same locking as
	 * addRefKpiUiViewResultSla.
	 */
	public void addRefVideoResultKpi(VideoResultKpi addObj)
	{
		if (addObj == null)
			return;

		if (!addObj.isPrimaryObject())
			return;
		
		if (m_reverseVideoResultKpiCache == null)
		{
			synchronized (this)
			{
				if (m_reverseVideoResultKpiCache == null)
				{
					// Collection used to store object references, guarded 
					// by this object's lock.
					m_reverseVideoResultKpiCache = new LinkedHashSet<>();
				}
			}
		}
		
		/***
		 * Add or remove references requires a lock for multi-thread safety.
		 */
		synchronized (this)
		{
			if (m_reverseVideoResultKpiCache == null)
			{
				// Collection used to store object references, guarded 
				// by this object's lock.
				m_reverseVideoResultKpiCache = new LinkedHashSet<>();
			}
			m_reverseVideoResultKpiCache.add(addObj);
		}
	}
	
	void removeRefVideoResultKpi(VideoResultKpi removeObj)
	{
		if (removeObj == null)
			return;
		
		if (m_reverseVideoResultKpiCache != null)
		{
			synchronized (this)
			{
				if (m_reverseVideoResultKpiCache != null)
				{
					m_reverseVideoResultKpiCache.remove(removeObj);
					
					if (m_reverseVideoResultKpiCache.isEmpty())
						m_reverseVideoResultKpiCache = null;
				}
			}
		}
	}
	
	/**
	 * UI Display string
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	/**
	 * UI Display string
	 */
	@Override
	public String toString()
	{
		// Falls back to a fixed placeholder when setUIDisplay has not supplied text or was given
		// null.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		
		return "<unnamed>";
	}
	
	/**
	 * Walk references of new object and add any unloaded 
	 * reverse and forward references
	 */
	@Override
	public void trackReferences()
	{
		// Clones keep no links, so only the primary object joins tracking.
		if (!isPrimaryObject())
			return;
		
		// Collects objects that referred to this result's ID before it loaded, which are kept in
		// the other classes' pending lists, and adds them to the matching reverse sets.
		for (KpiUiViewResultSla refKpiUiViewResultSla : KpiUiViewResultSla.getAndClearUnloadedVideoResultRefs(this))
		{
			addRefKpiUiViewResultSla(refKpiUiViewResultSla);
		}
		for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedVideoResultRefs(this))
		{
			addRefMonitorResultSla(refMonitorResultSla);
		}
		for (VideoResultKpi refVideoResultKpi : VideoResultKpi.getAndClearUnloadedVideoResultRefs(this))
		{
			addRefVideoResultKpi(refVideoResultKpi);
		}
		
		// Resolves the forward customer link by ID if it is not already set. If the customer is
		// still not found, this object is placed in the pending map so it is linked when the
		// customer loads.
		if (m_customer == null)
		{
			m_customer = m_dataAccess.findObject(
					Customer.class,
					m_customerId);
		}
		
		if (m_customer != null)
		{
			m_customer.addRefVideoResult(this);
		}
		else
		{
			addUnloadedCustomerRef(m_customerId);
		}
		
		// Same resolution for the device link.
		if (m_device == null)
		{
			m_device = m_dataAccess.findObject(
					Device.class,
					m_deviceId);
		}
		
		if (m_device != null)
		{
			m_device.addRefVideoResult(this);
		}
		else
		{
			addUnloadedDeviceRef(m_deviceId);
		}
	}
	
	/**
	 * When an object is unloaded from the network client or server 
	 * clear out reverse references on unloaded object.  Also clear or 
	 * update tracking references.
	 * 
	 * @param unloadingObject If TRUE then also update unloaded ref 
	 * lists with the current collection else (FALSE) if deleting the 
	 * collection remove it from updating unloaded refs
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Each reverse set is detached under the lock and then iterated outside it. The referrers'
		// addUnloadedVideoResultRef calls therefore run against a set that no other thread can
		// change.
		if (!isPrimaryObject())
			return;
		
		/**
		 * Detach reverse reference collections before iterating, as altering 
		 * a collection while iterating throws exception.
		 */
		Collection<KpiUiViewResultSla> reverseKpiUiViewResultSlaCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseKpiUiViewResultSlaCache != null)
			{
				reverseKpiUiViewResultSlaCache = m_reverseKpiUiViewResultSlaCache;
			
				m_reverseKpiUiViewResultSlaCache = null;
			}
		}
		
		// When unloading, each referrer records this result's ID as pending so the link can be
		// restored by trackReferences on reload. When deleting, the referrers are simply dropped.
		if (unloadingObject)
		{
			for (KpiUiViewResultSla reverseKpiUiViewResultSla : reverseKpiUiViewResultSlaCache)
			{
				reverseKpiUiViewResultSla.addUnloadedVideoResultRef(getID());
			}
		}
		/**
		 * Detach reverse reference collections before iterating, as altering 
		 * a collection while iterating throws exception.
		 */
		Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseMonitorResultSlaCache != null)
			{
				reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
			
				m_reverseMonitorResultSlaCache = null;
			}
		}
		
		if (unloadingObject)
		{
			for (MonitorResultSla reverseMonitorResultSla : reverseMonitorResultSlaCache)
			{
				reverseMonitorResultSla.addUnloadedVideoResultRef(getID());
			}
		}
		/**
		 * Detach reverse reference collections before iterating, as altering 
		 * a collection while iterating throws exception.
		 */
		Collection<VideoResultKpi> reverseVideoResultKpiCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseVideoResultKpiCache != null)
			{
				reverseVideoResultKpiCache = m_reverseVideoResultKpiCache;
			
				m_reverseVideoResultKpiCache = null;
			}
		}
		
		if (unloadingObject)
		{
			for (VideoResultKpi reverseVideoResultKpi : reverseVideoResultKpiCache)
			{
				reverseVideoResultKpi.addUnloadedVideoResultRef(getID());
			}
		}
		
		// Removes this result from the customer's reverse set and clears the forward link. The
		// pending entry under m_customerId is removed as well, so no stale entry remains.
		if (m_customer != null)
		{
			m_customer.removeRefVideoResult(this);
			m_customer = null;
		}
		
		removeUnloadedCustomerRef(m_customerId);
		
		// Same teardown for the device link and its pending entry.
		if (m_device != null)
		{
			m_device.removeRefVideoResult(this);
			m_device = null;
		}
		
		removeUnloadedDeviceRef(m_deviceId);
	}
	
	/**
	 * No dependent objects are deleted together with this one.
	 */
	@Override
	protected void deleteCascade()
	{	
	}

	@Override
	public boolean equals(int uniqueID)
	{
		// Delegates to matchObjectID, which decides whether the given integer identifies this
		// object.
		if (matchObjectID(uniqueID))
			return true;
		
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
        if ( this == thatObject ) {
        	return true;
        }
        
        if ( !(thatObject instanceof VideoResult) ) {
        	return false;
        }
        
        VideoResult aObject = (VideoResult)thatObject;
        
        // Two results are equal when this object matches either the other's current ID or its
        // temporary ID. This lets a copy still holding the temporary ID equal the object that
        // already has its server ID.
        if  (!matchObjectID(aObject.getID())
        		&& !matchObjectID(aObject.getObjectTempID()))
        {
        	return false;
        }

        return true;
	}
	
	@Override
	public int hashCode()
	{
		// The ID used by equals can change from temporary to server-assigned, so an ID-based hash
		// could change while the object sits in a hashed collection. A constant hash keeps equal
		// objects in the same bucket.
		return 0;
	}
	
	@Override
	public boolean updateObjectID(
			Class<? extends DataObject> 	objectType, 
			int								objectTempID, 
			String							objectNewID)
	{
		boolean updatedObjectID = false;
		// Rewrites a foreign key that still holds the temporary ID of a newly saved Customer or
		// Device. For example, with m_deviceId -3 and a Device changing from -3 to "17",
		// setDeviceID(17) is called.
		if (objectType.equals(Customer.class) && m_customerId == objectTempID)
		{
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Device.class) && m_deviceId == objectTempID)
		{
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// Takes the new server ID when the saved object is this one, meaning the same class and
		// the same temporary ID.
		if (m_objectTempID == objectTempID
			&& objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The before-changed clone gets the same ID update. It is then untracked without being
		// listed as pending, so it holds no links to other objects.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(
					objectType, 
					objectTempID, 
					objectNewID);

			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is bound to this object's primary. Its fields, IDs included, are copied from
		// this instance and not from the primary.
		VideoResult cloneObj = new VideoResult((VideoResult) m_primaryObject);
		
		cloneObj.fromVideoResult(this, true);
		
		return cloneObj;
	}
	
	@Override
	public void fromDataObject(DataObject importObj) 
	{
		fromVideoResult((VideoResult) importObj, true);
	}
	
	public void fromVideoResult(
			VideoResult importObj, 
			boolean copyIDs) 
	{
		setCustomerID(importObj.getCustomerID());
		// Each setter recomputes the flag by comparing against this object's old value. The flag
		// is then overwritten with the source's flag, so the copy shares the source's
		// pending-export state.
		m_customerIdModified = importObj.m_customerIdModified;
			
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
			
		setFailureMessage(importObj.getFailureMessage());
		m_failureMessageModified = importObj.m_failureMessageModified;
			
		setFramesPerSecond(importObj.getFramesPerSecond());
		m_framesPerSecondModified = importObj.m_framesPerSecondModified;
			
		// IDs are copied only when asked. The temporary ID is copied directly, but the server ID
		// only when it is positive, so an object without a server ID keeps its own m_id.
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
		
			if (importObj.getID() > 0)
				setID(importObj.getID());
		
			m_idModified = importObj.m_idModified;
		}
		
		setIsAudioIncluded(importObj.getIsAudioIncluded());
		m_isAudioIncludedModified = importObj.m_isAudioIncludedModified;
			
		setIsDataSaved(importObj.getIsDataSaved());
		m_isDataSavedModified = importObj.m_isDataSavedModified;
			
		setIsReferenceIncluded(importObj.getIsReferenceIncluded());
		m_isReferenceIncludedModified = importObj.m_isReferenceIncludedModified;
			
		setIsSuccess(importObj.getIsSuccess());
		m_isSuccessModified = importObj.m_isSuccessModified;
			
		setPercentComplete(importObj.getPercentComplete());
		m_percentCompleteModified = importObj.m_percentCompleteModified;
			
		setReferenceBlockFirst(importObj.getReferenceBlockFirst());
		m_referenceBlockFirstModified = importObj.m_referenceBlockFirstModified;
			
		setReferenceBlockLast(importObj.getReferenceBlockLast());
		m_referenceBlockLastModified = importObj.m_referenceBlockLastModified;
			
		setVideoBlockFirst(importObj.getVideoBlockFirst());
		m_videoBlockFirstModified = importObj.m_videoBlockFirstModified;
			
		setVideoBlockLast(importObj.getVideoBlockLast());
		m_videoBlockLastModified = importObj.m_videoBlockLastModified;
			
		setVideoDescription(importObj.getVideoDescription());
		m_videoDescriptionModified = importObj.m_videoDescriptionModified;
			
		setVideoDurationSeconds(importObj.getVideoDurationSeconds());
		m_videoDurationSecondsModified = importObj.m_videoDurationSecondsModified;
			
		setVideoLeadDurationSeconds(importObj.getVideoLeadDurationSeconds());
		m_videoLeadDurationSecondsModified = importObj.m_videoLeadDurationSecondsModified;
		
		// The stored Date is cloned so the two objects never share one mutable Date.
		if (importObj.getVideoStartTime() != null)
			setVideoStartTime((Date) importObj.getVideoStartTime().clone());
		else
			setVideoStartTime(null);
		m_videoStartTimeModified = importObj.m_videoStartTimeModified;
			
		setVideoTrailDurationSeconds(importObj.getVideoTrailDurationSeconds());
		m_videoTrailDurationSecondsModified = importObj.m_videoTrailDurationSecondsModified;
			
		// When the source is not this object's primary, every flag is set, so the whole record is
		// treated as changed and is exported in full.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// An object seen for the first time is treated as new while its fields are filled, which
		// makes markModified return early during the load.
		if (!m_hasBeenReceived)
			m_newObject = true;
		
		// Only a positive ID is applied, so a message without an ID, or with ID 0, leaves the
		// current identity untouched.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		
		// Each field is applied only if the message contains it, so a partial update leaves the
		// missing attributes unchanged.
		if (importObj.contains("CustomerID"))
		{
			setCustomerID(importObj
				.getInt("CustomerID"));
		}
		if (importObj.contains("DeviceID"))
		{
			setDeviceID(importObj
				.getInt("DeviceID"));
		}
		if (importObj.contains("FailureMessage"))
		{
			setFailureMessage(importObj
				.getString("FailureMessage"));
		}
		if (importObj.contains("FramesPerSecond"))
		{
			setFramesPerSecond(importObj
				.getInt("FramesPerSecond"));
		}
		if (importObj.contains("IsAudioIncluded"))
		{
			setIsAudioIncluded(importObj
				.getBool("IsAudioIncluded"));
		}
		if (importObj.contains("IsDataSaved"))
		{
			setIsDataSaved(importObj
				.getBool("IsDataSaved"));
		}
		if (importObj.contains("IsReferenceIncluded"))
		{
			setIsReferenceIncluded(importObj
				.getBool("IsReferenceIncluded"));
		}
		if (importObj.contains("IsSuccess"))
		{
			setIsSuccess(importObj
				.getBool("IsSuccess"));
		}
		if (importObj.contains("PercentComplete"))
		{
			setPercentComplete(importObj
				.getInt("PercentComplete"));
		}
		if (importObj.contains("ReferenceBlockFirst"))
		{
			setReferenceBlockFirst(importObj
				.getInt("ReferenceBlockFirst"));
		}
		if (importObj.contains("ReferenceBlockLast"))
		{
			setReferenceBlockLast(importObj
				.getInt("ReferenceBlockLast"));
		}
		if (importObj.contains("VideoBlockFirst"))
		{
			setVideoBlockFirst(importObj
				.getInt("VideoBlockFirst"));
		}
		if (importObj.contains("VideoBlockLast"))
		{
			setVideoBlockLast(importObj
				.getInt("VideoBlockLast"));
		}
		if (importObj.contains("VideoDescription"))
		{
			setVideoDescription(importObj
				.getString("VideoDescription"));
		}
		if (importObj.contains("VideoDurationSeconds"))
		{
			setVideoDurationSeconds(importObj
				.getInt("VideoDurationSeconds"));
		}
		if (importObj.contains("VideoLeadDurationSeconds"))
		{
			setVideoLeadDurationSeconds(importObj
				.getInt("VideoLeadDurationSeconds"));
		}
		if (importObj.contains("VideoStartTime"))
		{			
			// A zero timestamp stands for no start time, which matches the 0L written by
			// toNetObject for null.
			if (importObj.getLong("VideoStartTime") != 0)
				setVideoStartTime(new Date(importObj.getLong("VideoStartTime")));
			else
				setVideoStartTime(null);
		}
		if (importObj.contains("VideoTrailDurationSeconds"))
		{
			setVideoTrailDurationSeconds(importObj
				.getInt("VideoTrailDurationSeconds"));
		}
		
		/**
		 * Upon receipt add the new object to the tracking framework 
		 * now that all defining fields are populated.
		 */
		trackReferences();

		//Clear new object and has been received flags.
		m_newObject = false;
		// Marks the object as received, so later messages update it as an existing object instead
		// of marking it new again.
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only flagged fields are written, so an object with all flags cleared produces an empty
		// export.
		if (m_customerIdModified)
			exportObj.putInt(	"CustomerID", m_customerId);
		
		if (m_deviceIdModified)
			exportObj.putInt(	"DeviceID", m_deviceId);
		
		if (m_failureMessageModified)
			exportObj.putString("FailureMessage", m_failureMessage);
		
		if (m_framesPerSecondModified)
			exportObj.putInt(	"FramesPerSecond", m_framesPerSecond);
		
		// A changed ID sends both the temporary and the server ID, which lets the receiver map one
		// to the other.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		
		if (m_isAudioIncludedModified)
			exportObj.putBool(	"IsAudioIncluded", m_isAudioIncluded);
		
		if (m_isDataSavedModified)
			exportObj.putBool(	"IsDataSaved", m_isDataSaved);
		
		if (m_isReferenceIncludedModified)
			exportObj.putBool(	"IsReferenceIncluded", m_isReferenceIncluded);
		
		if (m_isSuccessModified)
			exportObj.putBool(	"IsSuccess", m_isSuccess);
		
		if (m_percentCompleteModified)
			exportObj.putInt(	"PercentComplete", m_percentComplete);
		
		if (m_referenceBlockFirstModified)
			exportObj.putInt(	"ReferenceBlockFirst", m_referenceBlockFirst);
		
		if (m_referenceBlockLastModified)
			exportObj.putInt(	"ReferenceBlockLast", m_referenceBlockLast);
		
		if (m_videoBlockFirstModified)
			exportObj.putInt(	"VideoBlockFirst", m_videoBlockFirst);
		
		if (m_videoBlockLastModified)
			exportObj.putInt(	"VideoBlockLast", m_videoBlockLast);
		
		if (m_videoDescriptionModified)
			exportObj.putString("VideoDescription", m_videoDescription);
		
		if (m_videoDurationSecondsModified)
			exportObj.putInt(	"VideoDurationSeconds", m_videoDurationSeconds);
		
		if (m_videoLeadDurationSecondsModified)
			exportObj.putInt(	"VideoLeadDurationSeconds", m_videoLeadDurationSeconds);
		
		// The start time is sent as epoch milliseconds, or 0 for null, matching how fromNetObject
		// decodes it.
		if (m_videoStartTimeModified)
			if (m_videoStartTime != null)
				exportObj.putLong("VideoStartTime", m_videoStartTime.getTime());
			else
				exportObj.putLong("VideoStartTime", 0L);

		if (m_videoTrailDurationSecondsModified)
			exportObj.putInt(	"VideoTrailDurationSeconds", m_videoTrailDurationSeconds);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends DataObject>T objectFactory(Class<T> objectType)
	{
		// Creates received child objects (newClientObject false) with this collection as parent.
		// Only VideoResult and VideoResultKpi are supported, and any other type yields null.
		if (VideoResult.class.equals(objectType))
		{
			VideoResult newObject = new VideoResult(
					m_dataAccess,
					this, 
					false);
			
			return (T) newObject;
		}
		if (VideoResultKpi.class.equals(objectType))
		{
			VideoResultKpi newObject = new VideoResultKpi(
					m_dataAccess,
					this, 
					false);
			
			return (T) newObject;
		}

		return null;
	}
	
	public VideoResult[] allVideoResult()
	{
		// Copies the tracked objects into a typed array. A null from getTrackingObjects gives an
		// empty array, so callers never receive null.
		DataObject[] objects = getTrackingObjects(VideoResult.class);
		if (objects != null)
		{
			VideoResult[] managedObjects = new VideoResult[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (VideoResult) objects[iObj];
			}
			
			return managedObjects;
		}
		
		return new VideoResult[0];
	}

	public VideoResult newVideoResult()
	{
		// Creates a client-side child object (newClientObject true) under this collection. No
		// fields are set.
		VideoResult newObject = new VideoResult(
				m_dataAccess,
				this, 
				true);
		
		return newObject;
	}
	public VideoResultKpi[] allVideoResultKpi()
	{
		// Same typed copy of the tracked objects as allVideoResult, but for VideoResultKpi. It
		// also returns an empty array when none are tracked.
		DataObject[] objects = getTrackingObjects(VideoResultKpi.class);
		if (objects != null)
		{
			VideoResultKpi[] managedObjects = new VideoResultKpi[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (VideoResultKpi) objects[iObj];
			}
			
			return managedObjects;
		}
		
		return new VideoResultKpi[0];
	}

	public VideoResultKpi newVideoResultKpi()
	{
		VideoResultKpi newObject = new VideoResultKpi(
				m_dataAccess,
				this, 
				true);
		
		// Links the new KPI back to this result right away, so it is tied to its parent before the
		// caller fills in any other fields.
		newObject.setVideoResult(this);
		
		return newObject;
	}
}
