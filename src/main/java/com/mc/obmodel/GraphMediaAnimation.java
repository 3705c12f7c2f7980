package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMediaAnimation extends DataObject
{
	public GraphMediaAnimation(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphMediaAnimation(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphMediaAnimation(GraphMediaAnimation primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Only the first change to an existing primary object is passed to the superclass. New
	 * objects, clones and already-modified objects are ignored.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if ((isModifiedObject() == false) && (isNewObject() == false))
		{
			if (isPrimaryObject() == true)
			{
				super.markModified(joinTransaction);
				if (isReceivedObject() == false)
				{
				}
			}
		}
	}

	protected String m_uiDisplay = null;
	private int m_graphMediaId = 0;
	private boolean m_graphMediaIdModified;
	private GraphMedia m_graphMedia = null;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_loopCount = 0;
	private boolean m_loopCountModified;
	private int m_nextGraphMediaAnimationId = 0;
	private boolean m_nextGraphMediaAnimationIdModified;
	private GraphMediaAnimation m_nextGraphMediaAnimation = null;

	@Override
	protected void markAllModifiedFlags()
	{
		m_graphMediaIdModified = true;
		m_idModified = true;
		m_loopCountModified = true;
		m_nextGraphMediaAnimationIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_graphMediaIdModified = false;
		m_idModified = false;
		m_loopCountModified = false;
		m_nextGraphMediaAnimationIdModified = false;
	}

	@Override
	public String getIDString()
	{
		return (String.valueOf(getID()));
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for a null or non-numeric string.
		setID(Integer.valueOf(newID));
	}

	public int getGraphMediaID()
	{
		if (m_graphMedia != null)
			return (m_graphMedia.getID());

		//All foreign keys are lazy loaded
		return (m_graphMediaId);
	}

	public void setGraphMediaID(int newValue)
	{
		GraphMedia newObj = null;

		newObj = m_dataAccess.findObject(GraphMedia.class, newValue);

		//Check for modified only if the temp value remains the same
		if ((newValue <= 0) ||
				(m_graphMediaId >= 0) ||
				(newObj != m_graphMedia))
		{
			m_graphMediaIdModified = checkModified(m_graphMediaId, newValue, m_graphMediaIdModified);
		}

		//If the previous object is being unlinked remove this reference from it
		if ((m_graphMedia != null) &&
				(m_graphMedia != newObj))
			(m_graphMedia).removeRefGraphMediaAnimation(this);

		//If the old temp ID matches an existing object then remove the "dependent on temp id" reference
		if (newValue != m_graphMediaId)
			removeUnloadedGraphMediaRef(m_graphMediaId);

		//If the new object has been assigned then link it in
		if (newObj != null)
		{
			newObj.addRefGraphMediaAnimation(this);

			//If there was a "dependent on temp id" reference to the new object remove it
			removeUnloadedGraphMediaRef(newValue);
		}
		else
		{
			addUnloadedGraphMediaRef(newValue);
		}

		//Assign the fields
		m_graphMedia = newObj;
		m_graphMediaId = newValue;
	}

	public GraphMedia getGraphMedia()
	{
		if (m_graphMedia != null)
			return (m_graphMedia);

		//All foreign keys are lazy loaded
		return (null);
	}

	public void setGraphMedia(GraphMedia newValue)
	{
		int newID = 0;
		
		if (newValue != null)
			newID = newValue.getID();

		//Check for modified only if the temp value remains the same
		if ((newID <= 0) ||
				(m_graphMediaId >= 0) ||
				(newValue != m_graphMedia))
		{
			m_graphMediaIdModified = checkModified(m_graphMediaId, newID, m_graphMediaIdModified);
		}

		//If the previous object is being unlinked remove this reference from it
		if ((m_graphMedia != null) &&
				(m_graphMedia != newValue))
			(m_graphMedia).removeRefGraphMediaAnimation(this);

		//If the old temp ID matches an existing object then remove the "dependent on temp id" reference
		if (m_graphMediaId != newID)
			removeUnloadedGraphMediaRef(m_graphMediaId);

		m_graphMediaId = newID;

		//If the new object has been assigned then link it in
		if (newValue != null)
		{
			newValue.addRefGraphMediaAnimation(this);

			//If there was a "dependent on temp id" reference to the new object remove it
			removeUnloadedGraphMediaRef(newID);
		}
		else
		{
			addUnloadedGraphMediaRef(newID);
		}

		//Assign the fields
		m_graphMedia = newValue;
	}

	//Registers this object as waiting for the referenced GraphMedia to be loaded
	void addUnloadedGraphMediaRef(int refGraphMediaID)
	{
		//NULL field
		m_graphMedia = null;

		//NULL field is okay
		if (refGraphMediaID == 0)
			return;

		//Delayed loading so only do work when the main object
		if (isPrimaryObject() == false)
			return;

		// The lock is the class object, so every DataAccess shares it even though each keeps its
		// own map. The map is created lazily and set back to null once empty.
		synchronized (GraphMediaAnimation.class)
		{
			if (m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs == null)
				m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs = new HashMap<>();

			if (m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.containsKey(refGraphMediaID) == false)
				m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.put(refGraphMediaID, new LinkedHashSet<>());

			//Add the reference
			m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.get(refGraphMediaID).add(this);
		}
	}

	//Called when this object has the value "refGraphMediaID" and it is being reset to a new value (which could be 0)
	private void removeUnloadedGraphMediaRef(int refGraphMediaID)
	{
		//NULL field is okay
		if (refGraphMediaID == 0)
			return;

		//If there is no hashmap then all code is skipped
		if (m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs == null)
			return;

		// The map is checked again inside the lock because another thread may have set it to null
		// after the unlocked check above.
		synchronized (GraphMediaAnimation.class)
		{
			//Remove any dependent temp object matching id that was dependent on this temp object
			if ((m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs != null) &&
					(m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.containsKey(refGraphMediaID) == true))
			{
				(m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.get(refGraphMediaID)).remove(this);

				if ((m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.get(refGraphMediaID)).isEmpty() == true)
					m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.remove(refGraphMediaID);

				//IF all references have been cleared then clear out the hashmap
				if (m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.isEmpty() == true)
					m_dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs = null;
			}
		}
	}

	//Get all objects that have m_ID equal to loadedID then clear out the reference
	static Collection<GraphMediaAnimation> getAndClearUnloadedGraphMediaRefs(GraphMedia loadedGraphMedia)
	{
		// This writes the field directly, bypassing the setter. Modified flags and the
		// unloaded-ref map stay untouched, and the caller must add the reverse references itself,
		// as trackReferences does. If nothing is waiting, it returns an empty set rather than
		// null.
		int loadedGraphMediaID = loadedGraphMedia.getID();

		//Pull dataAccess from parameter
		DataAccess dataAccess = loadedGraphMedia.getDataAccess();

		synchronized (GraphMediaAnimation.class)
		{
			//If there are no references then exit
			if ((dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs == null) ||
					(dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.containsKey(loadedGraphMediaID) == false))
				return (new LinkedHashSet<GraphMediaAnimation>());

			//Get the references and clear them from the hashmap
			Set<GraphMediaAnimation> refGraphMediaAnimations = dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.remove(loadedGraphMediaID);

			//IF all references have been cleared then clear out the hashmap
			if (dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs.isEmpty() == true)
				dataAccess.s_GraphMediaAnimationUnloadedGraphMediaRefs = null;

			//Set the fields to the loaded objects
			for (GraphMediaAnimation currGraphMediaAnimation : refGraphMediaAnimations)
				currGraphMediaAnimation.m_graphMedia = loadedGraphMedia;

			//Return the list of references
			return (refGraphMediaAnimations);
		}
	}

	@Override
	public int getObjectID()
	{
		return (getID());
	}

	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * Until a real ID is set, the temp ID stands in for it.
	 */
	public int getID()
	{
		if (m_id == 0)
			return (getObjectTempID());

		return (m_id);
	}

	public void setID(int newValue)
	{
		//If the m_id field has not been assigned yet then untrack the object
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		//Check for modified only if the temp value remains the same
		if ((newValue <= 0) ||
				(m_objectTempID >= 0) ||
				(m_id > 0))
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		//If the new value reassigns the id field. Ex. Auto generated key
		m_id = newValue;

		// Threads waiting on the latch are released only once a positive ID exists, never for a
		// temp or zero value.
		if (m_id > 0)
			m_objectIDLatch.countDown();

		//Start tracking again
		trackObject();
	}

	public int getLoopCount()
	{
		return (m_loopCount);
	}

	public void setLoopCount(int newValue)
	{
		m_loopCountModified = checkModified(m_loopCount, newValue, m_loopCountModified);
		m_loopCount = newValue;
	}

	public int getNextGraphMediaAnimationID()
	{
		if (m_nextGraphMediaAnimation != null)
			return (m_nextGraphMediaAnimation.getID());

		//All foreign keys are lazy loaded
		return (m_nextGraphMediaAnimationId);
	}

	public void setNextGraphMediaAnimationID(int newValue)
	{
		GraphMediaAnimation newObj = null;

		newObj = m_dataAccess.findObject(GraphMediaAnimation.class, newValue);

		//Check for modified only if the temp value remains the same
		if ((newValue <= 0) ||
				(m_nextGraphMediaAnimationId >= 0) ||
				(newObj != m_nextGraphMediaAnimation))
		{
			m_nextGraphMediaAnimationIdModified = checkModified(m_nextGraphMediaAnimationId, newValue, m_nextGraphMediaAnimationIdModified);
		}

		//If the previous object is being unlinked remove this reference from it
		if ((m_nextGraphMediaAnimation != null) &&
				(m_nextGraphMediaAnimation != newObj))
			(m_nextGraphMediaAnimation).removeRefNextGraphMediaAnimation(this);

		//If the old temp ID matches an existing object then remove the "dependent on temp id" reference
		if (newValue != m_nextGraphMediaAnimationId)
			removeUnloadedNextGraphMediaAnimationRef(m_nextGraphMediaAnimationId);

		//If the new object has been assigned then link it in
		if (newObj != null)
		{
			newObj.addRefNextGraphMediaAnimation(this);

			//If there was a "dependent on temp id" reference to the new object remove it
			removeUnloadedNextGraphMediaAnimationRef(newValue);
		}
		else
		{
			addUnloadedNextGraphMediaAnimationRef(newValue);
		}

		//Assign the fields
		m_nextGraphMediaAnimation = newObj;
		m_nextGraphMediaAnimationId = newValue;
	}

	public GraphMediaAnimation getNextGraphMediaAnimation()
	{
		if (m_nextGraphMediaAnimation != null)
			return (m_nextGraphMediaAnimation);

		//All foreign keys are lazy loaded
		return (null);
	}

	public void setNextGraphMediaAnimation(GraphMediaAnimation newValue)
	{
		int newID = 0;
		
		if (newValue != null)
			newID = newValue.getID();

		//Check for modified only if the temp value remains the same
		if ((newID <= 0) ||
				(m_nextGraphMediaAnimationId >= 0) ||
				(newValue != m_nextGraphMediaAnimation))
		{
			m_nextGraphMediaAnimationIdModified = checkModified(m_nextGraphMediaAnimationId, newID, m_nextGraphMediaAnimationIdModified);
		}

		//If the previous object is being unlinked remove this reference from it
		if ((m_nextGraphMediaAnimation != null) &&
				(m_nextGraphMediaAnimation != newValue))
			(m_nextGraphMediaAnimation).removeRefNextGraphMediaAnimation(this);

		//If the old temp ID matches an existing object then remove the "dependent on temp id" reference
		if (m_nextGraphMediaAnimationId != newID)
			removeUnloadedNextGraphMediaAnimationRef(m_nextGraphMediaAnimationId);

		m_nextGraphMediaAnimationId = newID;

		//If the new object has been assigned then link it in
		if (newValue != null)
		{
			newValue.addRefNextGraphMediaAnimation(this);

			//If there was a "dependent on temp id" reference to the new object remove it
			removeUnloadedNextGraphMediaAnimationRef(newID);
		}
		else
		{
			addUnloadedNextGraphMediaAnimationRef(newID);
		}

		//Assign the fields
		m_nextGraphMediaAnimation = newValue;
	}

	//Registers this object as waiting for the referenced next GraphMediaAnimation to be loaded
	void addUnloadedNextGraphMediaAnimationRef(int refGraphMediaAnimationID)
	{
		//NULL field
		m_nextGraphMediaAnimation = null;

		//NULL field is okay
		if (refGraphMediaAnimationID == 0)
			return;

		//Delayed loading so only do work when the main object
		if (isPrimaryObject() == false)
			return;

		synchronized (GraphMediaAnimation.class)
		{
			if (m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs == null)
				m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs = new HashMap<>();

			if (m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.containsKey(refGraphMediaAnimationID) == false)
				m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.put(refGraphMediaAnimationID, new LinkedHashSet<>());

			//Add the reference
			m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.get(refGraphMediaAnimationID).add(this);
		}
	}

	//Called when this object has the value "refGraphMediaAnimationID" and it is being reset to a new value (which could be 0)
	private void removeUnloadedNextGraphMediaAnimationRef(int refGraphMediaAnimationID)
	{
		//NULL field is okay
		if (refGraphMediaAnimationID == 0)
			return;

		//If there is no hashmap then all code is skipped
		if (m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs == null)
			return;

		synchronized (GraphMediaAnimation.class)
		{
			//Remove any dependent temp object matching id that was dependent on this temp object
			if ((m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs != null) &&
					(m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.containsKey(refGraphMediaAnimationID) == true))
			{
				(m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.get(refGraphMediaAnimationID)).remove(this);

				if ((m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.get(refGraphMediaAnimationID)).isEmpty() == true)
					m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.remove(refGraphMediaAnimationID);

				//IF all references have been cleared then clear out the hashmap
				if (m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.isEmpty() == true)
					m_dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs = null;
			}
		}
	}

	//Get all objects that have m_ID equal to loadedID then clear out the reference
	static Collection<GraphMediaAnimation> getAndClearUnloadedNextGraphMediaAnimationRefs(GraphMediaAnimation loadedGraphMediaAnimation)
	{
		// The same direct field write applies here, for objects whose next-animation link was
		// waiting on this ID.
		int loadedGraphMediaAnimationID = loadedGraphMediaAnimation.getID();

		//Pull dataAccess from parameter
		DataAccess dataAccess = loadedGraphMediaAnimation.getDataAccess();

		synchronized (GraphMediaAnimation.class)
		{
			//If there are no references then exit
			if ((dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs == null) ||
					(dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.containsKey(loadedGraphMediaAnimationID) == false))
				return (new LinkedHashSet<GraphMediaAnimation>());

			//Get the references and clear them from the hashmap
			Set<GraphMediaAnimation> refGraphMediaAnimations = dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.remove(loadedGraphMediaAnimationID);

			//IF all references have been cleared then clear out the hashmap
			if (dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs.isEmpty() == true)
				dataAccess.s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs = null;

			//Set the fields to the loaded objects
			for (GraphMediaAnimation currGraphMediaAnimation : refGraphMediaAnimations)
				currGraphMediaAnimation.m_nextGraphMediaAnimation = loadedGraphMediaAnimation;

			//Return the list of references
			return (refGraphMediaAnimations);
		}
	}

	/**
	 * Holds the animations whose next-animation link points at this object, that is, the reverse
	 * of m_nextGraphMediaAnimation.
	 */
	private Collection<GraphMediaAnimation> m_reverseNextGraphMediaAnimationCache = null;

	/**
	 * Returns a copy, so callers may iterate or delete while the cache changes. With no cache it
	 * returns an empty array.
	 */
	public GraphMediaAnimation[] getNextGraphMediaAnimations()
	{
		Set<GraphMediaAnimation> returnObjects = new LinkedHashSet<>();

		//Return in collection
		if (m_reverseNextGraphMediaAnimationCache != null)
		{
			synchronized (this)
			{
				if (m_reverseNextGraphMediaAnimationCache != null)
				{
					returnObjects.addAll(m_reverseNextGraphMediaAnimationCache);
				}
			}
		}

		return (returnObjects.toArray(new GraphMediaAnimation[0]));
	}

	public void addRefNextGraphMediaAnimation(GraphMediaAnimation addObj)
	{
		if (addObj == null)return;

		//Only primary objects are kept in the reverse cache
		if (addObj.isPrimaryObject() == false)
			return;

		// The cache is created under double-checked locking. It is set back to null when its last
		// entry is removed.
		if (m_reverseNextGraphMediaAnimationCache == null)
		{
			//Caches are created lazily
			synchronized (this)
			{
				if (m_reverseNextGraphMediaAnimationCache == null)
				{
					m_reverseNextGraphMediaAnimationCache = new LinkedHashSet<>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseNextGraphMediaAnimationCache == null)
			{
				m_reverseNextGraphMediaAnimationCache = new LinkedHashSet<>();
			}
			m_reverseNextGraphMediaAnimationCache.add(addObj);
		}
	}

	void removeRefNextGraphMediaAnimation(GraphMediaAnimation removeObj)
	{
		if (removeObj == null)return;

		if (m_reverseNextGraphMediaAnimationCache != null)
		{
			//Remove the object from the one-to-many cache
			synchronized (this)
			{
				if (m_reverseNextGraphMediaAnimationCache != null)
				{
					m_reverseNextGraphMediaAnimationCache.remove(removeObj);

					//If that was the last object in the cache release the collection
					if (m_reverseNextGraphMediaAnimationCache.isEmpty() == true)
						m_reverseNextGraphMediaAnimationCache = null;
				}
			}
		}
	}

	private Collection<GraphMediaFrame> m_reverseGraphMediaFrameCache = null;

	public GraphMediaFrame[] getGraphMediaFrames()
	{
		Set<GraphMediaFrame> returnObjects = new LinkedHashSet<>();

		//Return in collection
		if (m_reverseGraphMediaFrameCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphMediaFrameCache != null)
				{
					returnObjects.addAll(m_reverseGraphMediaFrameCache);
				}
			}
		}

		return (returnObjects.toArray(new GraphMediaFrame[0]));
	}

	public void addRefGraphMediaFrame(GraphMediaFrame addObj)
	{
		if (addObj == null)return;

		//Only primary objects are kept in the reverse cache
		if (addObj.isPrimaryObject() == false)
			return;

		if (m_reverseGraphMediaFrameCache == null)
		{
			//Caches are created lazily
			synchronized (this)
			{
				if (m_reverseGraphMediaFrameCache == null)
				{
					m_reverseGraphMediaFrameCache = new LinkedHashSet<>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseGraphMediaFrameCache == null)
			{
				m_reverseGraphMediaFrameCache = new LinkedHashSet<>();
			}
			m_reverseGraphMediaFrameCache.add(addObj);
		}
	}

	void removeRefGraphMediaFrame(GraphMediaFrame removeObj)
	{
		if (removeObj == null)return;

		if (m_reverseGraphMediaFrameCache != null)
		{
			//Remove the object from the one-to-many cache
			synchronized (this)
			{
				if (m_reverseGraphMediaFrameCache != null)
				{
					m_reverseGraphMediaFrameCache.remove(removeObj);

					//If that was the last object in the cache release the collection
					if (m_reverseGraphMediaFrameCache.isEmpty() == true)
						m_reverseGraphMediaFrameCache = null;
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		// Without a display string this falls back to a fixed placeholder.
		if (m_uiDisplay != null)
			return (m_uiDisplay);

		return ("<unnamed>");
	}

	/**
	 * First it adopts the objects that were waiting for this ID. Then it resolves its own two
	 * foreign keys: it links each one that is loaded, and otherwise registers as waiting.
	 * Non-primary copies do nothing.
	 */
	@Override
	public void trackReferences()
	{
		if (isPrimaryObject() == false)return;

		//Get all objects waiting on this ID and add them to the collection
		for (GraphMediaAnimation refNextGraphMediaAnimation : getAndClearUnloadedNextGraphMediaAnimationRefs(this))
			addRefNextGraphMediaAnimation(refNextGraphMediaAnimation);

		//Get all objects waiting on this ID and add them to the collection
		for (GraphMediaFrame refGraphMediaFrame : GraphMediaFrame.getAndClearUnloadedGraphMediaAnimationRefs(this))
			addRefGraphMediaFrame(refGraphMediaFrame);

		//Try and load and assign the corresponding field for every parent
		if (m_graphMedia == null)
			m_graphMedia = m_dataAccess.findObject(GraphMedia.class, m_graphMediaId);

		//Add the reference based on what was found in the cache
		if (m_graphMedia != null)
			(m_graphMedia).addRefGraphMediaAnimation(this);
		//Otherwise wait for the referenced object to be loaded
		else
			addUnloadedGraphMediaRef(m_graphMediaId);

		//Try and load and assign the corresponding field for every parent
		if (m_nextGraphMediaAnimation == null)
			m_nextGraphMediaAnimation = m_dataAccess.findObject(GraphMediaAnimation.class, m_nextGraphMediaAnimationId);

		//Add the reference based on what was found in the cache
		if (m_nextGraphMediaAnimation != null)
			(m_nextGraphMediaAnimation).addRefNextGraphMediaAnimation(this);
		//Otherwise wait for the referenced object to be loaded
		else
			addUnloadedNextGraphMediaAnimationRef(m_nextGraphMediaAnimationId);
	}

	/**
	 * The reverse caches are detached under the lock and walked outside it. When unloading, each
	 * referrer registers again as waiting on this ID, so it relinks when this object is loaded
	 * again. Otherwise the referrers are simply dropped. The object's own forward links are always
	 * removed.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (isPrimaryObject() == false)return;

		//If the cache exists then take it over and clear the field
		Collection<GraphMediaAnimation> reverseNextGraphMediaAnimationCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseNextGraphMediaAnimationCache != null)
			{
				reverseNextGraphMediaAnimationCache = m_reverseNextGraphMediaAnimationCache;
				m_reverseNextGraphMediaAnimationCache = null;
			}
		}

		//When unloading, the referencing objects still exist and wait for this object to be loaded again
		if (unloadingObject == true)
		{
			for (GraphMediaAnimation reverseNextGraphMediaAnimation : reverseNextGraphMediaAnimationCache)
			{
				reverseNextGraphMediaAnimation.addUnloadedNextGraphMediaAnimationRef(getID());
			}
		}

		//If the cache exists then take it over and clear the field
		Collection<GraphMediaFrame> reverseGraphMediaFrameCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseGraphMediaFrameCache != null)
			{
				reverseGraphMediaFrameCache = m_reverseGraphMediaFrameCache;
				m_reverseGraphMediaFrameCache = null;
			}
		}

		//When unloading, the referencing objects still exist and wait for this object to be loaded again
		if (unloadingObject == true)
		{
			for (GraphMediaFrame reverseGraphMediaFrame : reverseGraphMediaFrameCache)
			{
				reverseGraphMediaFrame.addUnloadedGraphMediaAnimationRef(getID());
			}
		}

		if (m_graphMedia != null)
		{
			(m_graphMedia).removeRefGraphMediaAnimation(this);
			m_graphMedia = null;
		}
		//If the value of the id was ever set then this could be pointing at a foreign object. Remove the ref if it was set.
		removeUnloadedGraphMediaRef(m_graphMediaId);

		if (m_nextGraphMediaAnimation != null)
		{
			(m_nextGraphMediaAnimation).removeRefNextGraphMediaAnimation(this);
			m_nextGraphMediaAnimation = null;
		}
		//If the value of the id was ever set then this could be pointing at a foreign object. Remove the ref if it was set.
		removeUnloadedNextGraphMediaAnimationRef(m_nextGraphMediaAnimationId);
	}

	/**
	 * The animations whose next link is this object are deleted, and so are the frames that
	 * reference it. The arrays are snapshots, so deletes that change the caches do not disturb the
	 * loops. Objects already deleted are skipped.
	 */
	@Override
	protected void deleteCascade()
	{
		GraphMediaAnimation[] m_nextGraphMediaAnimationGraphMediaAnimationList = getNextGraphMediaAnimations();
		for (int index = 0; index < m_nextGraphMediaAnimationGraphMediaAnimationList.length; index++)
		{
			if (m_nextGraphMediaAnimationGraphMediaAnimationList[index].isDeletedObject() == false)
				m_nextGraphMediaAnimationGraphMediaAnimationList[index].delete();
		}

		GraphMediaFrame[] m_graphMediaAnimationGraphMediaFrameList = getGraphMediaFrames();
		for (int index = 0; index < m_graphMediaAnimationGraphMediaFrameList.length; index++)
		{
			if (m_graphMediaAnimationGraphMediaFrameList[index].isDeletedObject() == false)
				m_graphMediaAnimationGraphMediaFrameList[index].delete();
		}
	}

	//Compares against the object ID directly
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID) == true)
			return (true);

		return (false);
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)return true;

		if ((thatObject instanceof GraphMediaAnimation) == false)
			return (false);

		GraphMediaAnimation aObject = (GraphMediaAnimation)thatObject;

		//Equal when either the ID or the temp ID of the other object matches this object
		if ((matchObjectID(aObject.getID()) == false) &&
				(matchObjectID(aObject.getObjectTempID()) == false))
			return (false);

		return (true);
	}

	@Override
	public int hashCode()
	{
		//Constant hash code so objects equal by ID or temp ID share a bucket
		return (0);
	}

	/**
	 * A single temp ID may match several cases at once. For GraphMediaAnimation it can be both
	 * this object's own ID and its next link. Integer.valueOf throws NumberFormatException if
	 * objectNewID is not numeric.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if ((objectType.equals(GraphMedia.class)) && (m_graphMediaId == objectTempID))
		{
			setGraphMediaID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// getClass() is used so the match is on the exact runtime type.
		if ((m_objectTempID == objectTempID) &&
				(objectType.equals(getClass())))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if ((objectType.equals(GraphMediaAnimation.class)) && (m_nextGraphMediaAnimationId == objectTempID))
		{
			setNextGraphMediaAnimationID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		//Apply the same ID update to the before-changed clone
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-changed clone gets the same ID update, then has its references untracked so
		// its setters leave no links behind.
		if (beforeChangedClone != null)
		{
			//Try and update any foreign key references on the updated object that matches field
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

			//Find any objects referenced by foreign key in this object and remove this object reference to them
			beforeChangedClone.untrackReferences(false);
		}

		return (updatedObjectID);
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built against the same primary object, then takes every value, including
		// IDs and modified flags.
		GraphMediaAnimation cloneObj = new GraphMediaAnimation((GraphMediaAnimation)m_primaryObject);
		cloneObj.fromGraphMediaAnimation(this, true);
		return (cloneObj);
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromGraphMediaAnimation((GraphMediaAnimation) importObj, true);
	}

	public void fromGraphMediaAnimation(GraphMediaAnimation importObj, boolean copyIDs)
	{
		setGraphMediaID(importObj.getGraphMediaID());
		// Each modified flag is copied after its setter runs, so the source's flag replaces
		// whatever checkModified computed.
		m_graphMediaIdModified = importObj.m_graphMediaIdModified;

		//If copyIDs then copy the tempObjectID
		if (copyIDs == true)
		{
			// The temp ID is copied before setID because setID's modified check reads
			// m_objectTempID.
			m_objectTempID = importObj.m_objectTempID;

			//Only assign a real ID through setID so the latch and tracking are updated
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		setLoopCount(importObj.getLoopCount());
		m_loopCountModified = importObj.m_loopCountModified;

		setNextGraphMediaAnimationID(importObj.getNextGraphMediaAnimationID());
		m_nextGraphMediaAnimationIdModified = importObj.m_nextGraphMediaAnimationIdModified;

		//Mark all the fields as modified if the source is not the primary object
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// During the first receive the object counts as new until trackReferences has run. The
		// flag is then cleared and the object marked received.
		if (m_hasBeenReceived == false)
			m_newObject = true;

		// Only a positive ID is applied. Keys absent from the message leave their fields
		// unchanged.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		//All foreign keys parse with a "ReferenceID" convention. Ex. CustomerID
		if (importObj.contains("GraphMediaID") == true)
			setGraphMediaID(importObj.getInt("GraphMediaID"));

		if (importObj.contains("LoopCount") == true)
			setLoopCount(importObj.getInt("LoopCount"));

		//All foreign keys parse with a "ReferenceID" convention. Ex. CustomerID
		if (importObj.contains("NextGraphMediaAnimationID") == true)
			setNextGraphMediaAnimationID(importObj.getInt("NextGraphMediaAnimationID"));

		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Only modified fields are written, so an unmodified object produces an empty message.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		//All foreign keys are export with a "ReferenceID" convention. Ex. CustomerID=100
		if (m_graphMediaIdModified == true)
			exportObj.putInt("GraphMediaID", m_graphMediaId);

		//Export the temp ObjectID so the result of a save can have this TempID associated with a new ID
		if (m_idModified == true)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_loopCountModified == true)
			exportObj.putInt("LoopCount", m_loopCount);

		//All foreign keys are export with a "ReferenceID" convention. Ex. CustomerID=100
		if (m_nextGraphMediaAnimationIdModified == true)
			exportObj.putInt("NextGraphMediaAnimationID", m_nextGraphMediaAnimationId);
	}
}
