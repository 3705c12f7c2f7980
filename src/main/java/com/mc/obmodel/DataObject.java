/*
 * Keeps the lifecycle state of a model object (new, modified, deleted, received, committed) and
 * reports each change to its DataAccess and to a parent DataCollection or a joined
 * DataTransaction. A primary object refers to itself and registers with both; a copy made from
 * another object points at its source and never registers itself. Setters in subclasses use
 * checkModified, which calls markModified on the first real change to snapshot the prior state and
 * register it. fireChangeCallbacks and fireDeleteCallbacks later queue listener calls for the
 * caller to run. waitAvailable blocks on m_objectIDLatch while the temporary ID is negative.
 */
package com.mc.obmodel;

import com.mc.common.Calltable;
import com.mc.common.Log;
import com.mc.common.model.AbstractDataObjectKey;
import com.mc.common.model.IDataObject;
import com.mc.net.NetObject;
import com.mc.obmodel.callback.IDataInterest;
import com.mc.obmodel.comparator.DataObjectAlphaComparator;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class DataObject implements IDataObject
{
	public static final DataObjectAlphaComparator s_ALPHA_COMPARATOR = new DataObjectAlphaComparator();

	//Reference to the DataAccess for this model.
	protected DataAccess m_dataAccess;


	//Data Interest Callback Table.
	private Calltable m_dataInterestCallbacks = null;

	//Tracking for server to client sync.
	protected DataCollection m_parentCollection;

	/**
	 * Holds a count of one; realizeObject and unDelete put in a fresh latch whenever the object
	 * goes back to having no permanent ID, so waitAvailable waits again.
	 */
	protected CountDownLatch m_objectIDLatch = new CountDownLatch(1);


	//Runtime modification tracking.
	protected int m_objectTempID = 0;
	/**
	 * Set for new client objects and undeleted ones, and cleared by createFromNet,
	 * completeCommitted and delete; while it is set, serverDelete leaves the object's state and
	 * tracking alone.
	 */
	protected boolean m_newButNotCommitted = false;
	protected boolean m_newObject = false;
	protected boolean m_modifiedObject = false;
	protected boolean m_deletedObject = false;
	/**
	 * Stops fireDeleteCallbacks from queueing a deletion more than once; delete, serverDelete and
	 * unDelete reset it.
	 */
	protected boolean m_firedNotify = false;
	protected boolean m_receivedObject = false;
	protected boolean m_hasBeenReceived = false;

	/**
	 * Snapshot taken by markModified before the first change and handed to registerChanged;
	 * completeChange drops it.
	 */
	protected DataObject m_beforeChangedClone;
	/**
	 * Equal to this for a primary object; a copy points at the object it was made from, so
	 * isPrimaryObject is false for it.
	 */
	protected DataObject m_primaryObject;
	/**
	 * The source's own primary at the time of the copy, which may differ from m_primaryObject when
	 * a copy is made from a copy.
	 */
	protected DataObject m_preCopyPrimary = null;

	protected DataObjectKey m_dataObjectKey;

	/**
	 * 
	 * DataObject constructor.
	 * 
	 */
	public DataObject(DataAccess dataAccess, boolean newClientObject, AbstractDataObjectKey.Type keyType)
	{
		m_dataObjectKey = new DataObjectKey(this, keyType);
		m_dataAccess = dataAccess;
		m_primaryObject = this;

		// The temporary ID comes first, so the object carries it when tracked;
		// markAllModifiedFlags then treats every field as changed for the first send.
		if (newClientObject)
		{
			m_objectTempID = m_dataAccess.trackTempObject(this);
			m_newObject = true;
			m_newButNotCommitted = true;
			m_hasBeenReceived = true;
			m_dataAccess.trackObject(this);
			markAllModifiedFlags();
		}
	}
	/**
	 * 
	 * DataObject constructor.
	 * 
	 */
	public DataObject(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject, AbstractDataObjectKey.Type keyType)
	{
		this(dataAccess, newClientObject, keyType);

		// A new object is tracked by the collection, which records itself as its parent. A
		// received object only records the collection.
		if (newClientObject) 
		{
			parentCollection.trackObject(this);
		}
		else 
		{
			m_parentCollection = parentCollection;
		}
	}
	/**
	 * 
	 * DataObject constructor.
	 * 
	 */
	public DataObject(DataObject primaryObject)
	{
		// A copy shares the source's DataAccess and parent collection but is neither tracked nor
		// primary, so trackObject, unTrackObject and markModified do nothing on it.
		this.m_dataObjectKey = new DataObjectKey(this, primaryObject.m_dataObjectKey.getType());
		this.m_preCopyPrimary = primaryObject.m_primaryObject;
		this.m_primaryObject = primaryObject;
		this.m_dataAccess = primaryObject.m_dataAccess;
		this.m_parentCollection = primaryObject.getParentCollection();
		this.m_hasBeenReceived = true;
	}
	@Override
	public int compareTo(IDataObject anObject)
	{
		// Ordering follows the keys only; the argument must be a DataObject or the cast throws
		// ClassCastException.
		return (this.m_dataObjectKey.compareTo(((DataObject)anObject).getDataObjectKey()));
	}
	/**
	 * 
	 * realizeObject turns this object into a new, tracked primary object of the given collection.
	 * 
	 */
	public void realizeObject(DataCollection parentCollection)
	{
		m_dataAccess = parentCollection.getDataAccess();
		// Making this the primary first lets unTrackObject and trackObject below act; the ID is
		// reset and a new latch made so waitAvailable waits for a fresh ID.
		m_primaryObject = this;
		m_objectTempID = m_dataAccess.trackTempObject(this);
		setObjectID(0);

		m_objectIDLatch = new CountDownLatch(1);
		m_newObject = true;

		// Untracking must happen before m_parentCollection is replaced, so the object leaves the
		// old collection and is then tracked by the new one.
		unTrackObject();

		m_parentCollection = parentCollection;

		trackObject();
	}
	/**
	 * 
	 * WaitAvailable
	 *
	 */
	@Override
	public void waitAvailable(int timeout) throws InterruptedException
	{
		boolean received = true;

		long time = System.currentTimeMillis();
		// Only a negative temporary ID waits; any other value returns at once. The timeout is in
		// seconds, e.g. 5 waits up to five seconds before the latch gives up and the exception
		// below is thrown.
		if (getObjectTempID() < 0) 
		{
			received = m_objectIDLatch.await(timeout, TimeUnit.SECONDS);
			Log.trace(getClass(), "DataAccess", "Waited for commit of " + this + ": " + (System.currentTimeMillis() - time) + " msec.");
		}

		if (!received)
		{
			throw new IllegalStateException("ID not received for " + getClass().getSimpleName() + " " + m_objectTempID);
		}
	}
	abstract public boolean updateObjectID(Class<? extends DataObject> objectType, int objectID, String tempIDString);
	abstract public void trackReferences();
	abstract public void untrackReferences(boolean cascade);
	abstract protected void markAllModifiedFlags();
	abstract protected void clearModifiedFlags();
	public DataObject getPrimaryObject()
	{
		return (m_primaryObject);
	}
	public DataObject getPreCopyPrimary()
	{
		return (m_preCopyPrimary);
	}
	
	@Override
	public DataAccess getDataAccess()
	{
		return m_dataAccess;
	}
	@Override
	public DataObjectKey getDataObjectKey()
	{
		return m_dataObjectKey;
	}
	/**
	 * 
	 * getParentCollection
	 *
	 */
	public DataCollection getParentCollection()
	{
		return (m_parentCollection);
	}
	@Override
	public int getObjectID()
	{
		return (0);
	}
	/**
	 * Does nothing here and getObjectID returns 0, so until a subclass overrides them an object
	 * only has its temporary ID.
	 */
	public void setObjectID(int objectID)
	{
	}
	@Override
	public int getObjectTempID()
	{
		return (m_objectTempID);
	}
	/**
	 * 
	 * MatchObjectId
	 *
	 */
	public boolean matchObjectID(long objectID)
	{
		boolean match = false;

		// Zero never matches, so an argument of 0 is not paired with an object whose ID is still
		// unset (0).
		if (objectID != 0)
		{
			if ((objectID == getObjectID()) || (objectID == getObjectTempID()))
			{
				match = true;
			}
		}
		return match;
	}
	/**
	 * 
	 * isNewObject
	 *
	 */
	public boolean isNewObject()
	{
		return (m_newObject);
	}
	/**
	 * 
	 * isPrimaryObject
	 *
	 */
	public boolean isPrimaryObject()
	{
		return (m_primaryObject == this);
	}

	/**
	 * 
	 * setNewObject
	 *
	 */
	public void setNewObject()
	{
		m_newObject = true;
	}
	/**
	 * 
	 * clearNewObject
	 *
	 */
	public void clearNewObject()
	{
		m_newObject = false;
	}
	/**
	 * 
	 * isModifiedObject
	 *
	 */
	public boolean isModifiedObject()
	{
		return (m_modifiedObject);
	}
	/**
	 * 
	 * isDeletedObject
	 *
	 */
	@Override
	public boolean isDeletedObject()
	{
		return (m_deletedObject);
	}
	/**
	 * 
	 * isReceivedObject
	 *
	 */
	public boolean isReceivedObject()
	{
		return (m_receivedObject);
	}
	/**
	 * 
	 * markReceived
	 *
	 */
	public void markReceived()
	{
		m_receivedObject = true;
	}
	/**
	 * 
	 * markUnreceived
	 *
	 */
	public void markUnreceived()
	{
		m_receivedObject = false;
	}
	/**
	 * 
	 * hasBeenReceived
	 *
	 */
	public boolean hasBeenReceived()
	{
		return (m_hasBeenReceived);
	}
	/**
	 * 
	 * Delete
	 *   Flags itself for deletion, registers the deletion with the
	 *   parent collection or the joined transaction and stops tracking itself.
	 *
	 */
	@Override
	public void delete()
	{
		delete(null);
	}
	public void delete(DataTransaction joinTransaction)
	{
		// Flags are reset before the cascade and before references are released; without a
		// transaction the collection records the deletion, with one the transaction records it and
		// the collection is only marked changed.
		m_newObject = false;
		m_newButNotCommitted = false;
		m_deletedObject = true;
		m_modifiedObject = false;
		clearModifiedFlags();
		deleteCascade();
		m_firedNotify = false;
		untrackReferences(true);

		DataCollection parentCollection = getParentCollection();
		if (joinTransaction == null)
		{
			if (parentCollection != null)
			{
				parentCollection.registerDeleted(this);
			}
		}
		else
		{
			joinTransaction.registerDeleted(this);

			if (parentCollection != null)
			{
				parentCollection.setCollectionModified();
			}
		}
		unTrackObject();
	}
	protected void unTrackObject()
	{
		// Only the primary is registered, so a copy never removes the primary's entries.
		if (this.isPrimaryObject())
		{
			m_dataAccess.unTrackObject(this);
			DataCollection parentCollection = getParentCollection();
			if (parentCollection != null)
			{
				parentCollection.unTrackObject(this);
			}
		}
	}
	protected void trackObject()
	{
		if (this.isPrimaryObject())
		{
			m_dataAccess.trackObject(this);
			DataCollection parentCollection = getParentCollection();
			if (parentCollection != null)
			{
				parentCollection.trackObject(this);
			}
		}
	}
	/**
	 * 
	 * deleteCascade
	 *
	 */
	protected void deleteCascade()
	{
	}
	/**
	 * 
	 * serverDelete
	 *
	 */
	public void serverDelete()
	{
		// A client object that is new but not yet committed keeps its state and tracking;
		// m_hasBeenReceived is cleared in every case.
		if (!m_newButNotCommitted)
		{
			m_newObject = false;
			m_deletedObject = true;
			m_modifiedObject = false;
			clearModifiedFlags();
			m_firedNotify = false;
			untrackReferences(true);

			DataCollection parentCollection = getParentCollection();
			if (parentCollection != null)
			{
				parentCollection.registerServerDeleted(this);
				parentCollection.unTrackObject(this);
			}
			m_dataAccess.unTrackObject(this);
		}
		m_hasBeenReceived = false;
	}
	/**
	 * 
	 * unDelete
	 * was deleted, but is now being restored.
	 *
	 */
	public void unDelete(DataTransaction joinTransaction)
	{
		if (m_deletedObject)
		{
			// A temporary ID is assigned if none exists; a permanent ID is remapped to that
			// temporary ID's string, cleared, and given a new latch so waitAvailable waits for the
			// next one.
			if (m_objectTempID == 0)
			{
				m_objectTempID = m_dataAccess.trackTempObject(this);
			}
			if (getObjectID() != 0) 
			{
				m_dataAccess.updateObjectID(getClass(), getObjectID(), Integer.toString(m_objectTempID));
				setObjectID(0);
				m_objectIDLatch = new CountDownLatch(1);
			}
			// The object is handled as newly added: all fields count as changed, and
			// m_modifiedObject stays false because markModified skips new objects.
			markAllModifiedFlags();
			m_newObject = true;
			m_newButNotCommitted = true;
			m_modifiedObject = false;
			m_deletedObject = false;
			m_firedNotify = false;
			trackReferences();

			DataCollection parentCollection = getParentCollection();

			if (joinTransaction == null)
			{
				if (parentCollection != null) parentCollection.registerAdded(this);
			}
			else
			{
				if (parentCollection != null) parentCollection.setCollectionModified();
				joinTransaction.registerAdded(this);
			}
			trackObject();
		}
	}

	/**
	 * 
	 * addListener
	 *
	 */
	public void addListener(IDataInterest callback)
	{
		// The callback table is created only when the first listener is added.
		if (m_dataInterestCallbacks == null) 
		{
			m_dataInterestCallbacks = new Calltable();
		}
		m_dataInterestCallbacks.addListener(callback);
	}
	/**
	 * 
	 * removeListener
	 *
	 */
	public void removeListener(IDataInterest callback)
	{
		if (m_dataInterestCallbacks != null) 
		{
			m_dataInterestCallbacks.removeListener(callback);
		}
	}
	/**
	 * 
	 * fireChangeCallbacks.
	 * 
	 */
	public boolean fireChangeCallbacks(final DataObject oldObject, Queue<Runnable> callbackQueue)
	{
		boolean didFire = false;

		// The flag is cleared even when there are no listeners. Callbacks are not run here but
		// queued for the caller, each receiving the old state and this object; true means at least
		// one was queued.
		if (m_modifiedObject)
		{
			m_modifiedObject = false;

			if (m_dataInterestCallbacks != null)
			{
				for (int iCallback = 0; iCallback < m_dataInterestCallbacks.size(); iCallback++)
				{
					final IDataInterest callback = (IDataInterest) m_dataInterestCallbacks.getCallback(iCallback);

					if (callback != null) 
					{
						callbackQueue.add(new Runnable()
						{
							@Override
							public void run()
							{
								callback.eventObjectDataChange(oldObject, DataObject.this);
							}
						});
						didFire = true;
					}
				}
			}
		}
		return (didFire);
	}
	/**
	 * 
	 * fireDeleteCallbacks.
	 * 
	 */
	public boolean fireDeleteCallbacks(Queue<Runnable> callbackQueue)
	{
		boolean didFire = false;

		// Queues deletion callbacks only once per deletion, through m_firedNotify.
		if (m_deletedObject && !m_firedNotify)
		{
			m_firedNotify = true;

			if (m_dataInterestCallbacks != null) 
			{
				for (int iCallback = 0; iCallback < m_dataInterestCallbacks.size(); iCallback++)
				{
					final IDataInterest callback = (IDataInterest) m_dataInterestCallbacks.getCallback(iCallback);

					if (callback != null) 
					{
						callbackQueue.add(new Runnable()
						{
							@Override
							public void run()
							{
								callback.eventObjectDeleted(DataObject.this);
							}
						});
						didFire = true;
					}
				}
			}
		}
		return didFire;
	}
	/**
	 * 
	 * createFromNet
	 *
	 */
	public void createFromNet(NetObject netObject)
	{
		// While m_newObject is true, any markModified call made during fromNetObject returns
		// without effect, so loading from the network is not recorded as a local change.
		m_newObject = true;

		this.fromNetObject(netObject);

		m_newObject = false;
		m_newButNotCommitted = false;
	}
	abstract public DataObject cloneDataObject();
	@Override
	abstract public void fromNetObject(NetObject netObject);
	@Override
	abstract public void toNetObject(NetObject netObject);
	abstract public void fromDataObject(DataObject sourceObject);
	@Override
	public void markModified()
	{
		markModified(null);
	}
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change of a primary, non-new object takes effect, so the clone holds the
		// state before that first change. A missing transaction lock is logged, not thrown, and
		// the change still goes ahead.
		if (!isModifiedObject() && !isNewObject())
		{
			if (isPrimaryObject())
			{
				if (!m_dataAccess.hasTransactionLock())
				{
					String message = getClass().getSimpleName() + " " + getObjectID() + " modified outside of an active transaction.";
					Log.error(new IllegalStateException(message));
				}
				m_modifiedObject = true;
				m_beforeChangedClone = cloneDataObject();

				m_beforeChangedClone.untrackReferences(false);

				DataCollection parentCollection = getParentCollection();

				if (joinTransaction == null)
				{
					if (parentCollection != null)
					{
						parentCollection.registerChanged(m_beforeChangedClone, this);
					}
				}
				else
				{
					joinTransaction.registerChanged(m_beforeChangedClone, this);
					if (parentCollection != null) parentCollection.setCollectionModified();
				}
			}
		}
	}
	/**
	 * 
	 * completeChange
	 *
	 */
	public DataObject completeChange()
	{
		// Resets the change flags and returns a clone of the current state with its references
		// released.
		m_newObject = false;
		m_modifiedObject = false;
		this.m_beforeChangedClone = null;

		DataObject clone = cloneDataObject();
		clone.untrackReferences(false);
		return (clone);
	}
	/**
	 * 
	 * completeCommitted
	 *
	 */
	public void completeCommitted()
	{
		m_newButNotCommitted = false;
	}
	/**
	 * 
	 * Helper Methods
	 *
	 */
	abstract public void setIDString(String objectIDString);
	@Override
	abstract public String getIDString();
	public boolean getIsDeleted()
	{
		return false;
	}
	@Override
	public boolean checkModified(int value1, int value2, boolean modifiedFlag)
	{
		// Equal values give back the incoming flag unchanged, so a setter can pass its flag
		// through several fields; e.g. (3, 3, false) returns false, while (3, 4, false) calls
		// markModified and returns true.
		if (value1 == value2)
		{
			return (modifiedFlag);
		}
		else
		{
			markModified();
			return (true);
		}
	}
	@Override
	public boolean checkModified(double value1, double value2, boolean modifiedFlag)
	{
		// Uses ==, so NaN against NaN counts as a change, while 0.0 and -0.0 count as equal.
		if (value1 == value2)
		{
			return (modifiedFlag);
		}
		else
		{
			markModified();
			return (true);
		}
	}
	@Override
	public boolean checkModified(boolean value1, boolean value2, boolean modifiedFlag)
	{
		if (value1 == value2)
		{
			return (modifiedFlag);
		}
		else
		{
			markModified();
			return (true);
		}
	}
	@Override
	public boolean checkModified(String value1, String value2, boolean modifiedFlag)
	{
		// The reference check covers two nulls; a single null, e.g. ("a", null) or (null, "a"),
		// counts as a change.
		if (value1 == value2) 
		{
			return (modifiedFlag);
		}
		else if ((value1 != null) && (value1.equals(value2)))
		{
			return (modifiedFlag);
		}
		else 
		{
			markModified();
			return (true);
		}
	}
	@Override
	public boolean checkModified(Date value1, Date value2, boolean modifiedFlag)
	{
		if (value1 == value2) 
		{
			return (modifiedFlag);
		}
		else if ((value1 != null) && (value1.equals(value2)))
		{
			return (modifiedFlag);
		}
		else 
		{
			markModified();
			return (true);
		}
	}
	@Override
	public boolean checkModified(Timestamp value1, Timestamp value2, boolean modifiedFlag)
	{
		if (value1 == value2) 
		{
			return (modifiedFlag);
		}
		else if ((value1 != null) && (value1.equals(value2)))
		{
			return (modifiedFlag);
		}
		else 
		{
			markModified();
			return (true);
		}
	}
	@Override
	public boolean checkModified(byte[] value1, byte[] value2, boolean modifiedFlag)
	{
		// Compares by content: the loop stops at the first differing byte, and only a full pass
		// leaves iByte equal to the length. For [1,2] against [1,3] it stops at index 1, so the
		// arrays count as changed; a null on one side or different lengths also reach
		// markModified.
		if (value1 == value2)
		{
			return (modifiedFlag);
		}
		else if ((value1 != null) && (value2 != null))
		{
			int iByte;
			if (value1.length == value2.length)
			{
				for (iByte = 0; iByte < value1.length; iByte++)
				{
					if (value1[iByte] != value2[iByte])
					{
						break;
					}
				}
				if (iByte == value1.length)
				{
					return (modifiedFlag);
				}
			}
		}
		markModified();
		return (true);
	}
	@Override
	public boolean equals(int uniqueID)
	{
		// The base class reports no match for any ID; subclasses supply the comparison.
		return (false);
	}
	@Override
	public boolean equals(final String uniqueID)
	{
		return (false);
	}
	public void fromString(String objectIDString)
	{
	}
	@Override
	public String toString()
	{
		return ("unknown");
	}
	/**
	 * 
	 * sort
	 * 
	 */
	public static void sort(DataObject[] dataObject)
	{
		// Sorts the array in place with the shared alphabetical comparator.
		Arrays.sort(dataObject, s_ALPHA_COMPARATOR);
	}
}
