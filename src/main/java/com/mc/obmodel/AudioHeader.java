package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Audio header data object that refers to a play audio data object.
 */
@SuppressWarnings("hiding")
public class AudioHeader extends DataCollection
{
	/**
	 * Constructs a primary object.
	 * 
	 * @param dataAccess - the server data access to track the object in
	 * @param newClientObject - true if the object is newly created on the client
	 */
	public AudioHeader(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}


	/**
	 * Constructs a collection object which is imported into a parent object.
	 * 
	 * @param dataAccess - the server data access to track the object in
	 * @param parentCollection - the parent collection object
	 * @param newClientObject - true if the object is newly created on the client
	 */
	public AudioHeader(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}


	/**
	 * Clone constructor. Creates a clone of the primary object for later transactions. This is a tracking constructor.
	 * 
	 * @param primaryObject - the primary object the clone belongs to
	 */
	public AudioHeader(AudioHeader primaryObject)
	{
		super(primaryObject);
	}


	/**
	 * Marks only the primary object from a transaction as modified.
	 * 
	 * @param joinTransaction - the join transaction to enlist in
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only an unmodified, existing primary object enlists, so repeated changes enlist it once
		// and clones or new objects never do.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject())
			{
			}
		}
	}


	/**
	 * Optional, display value for the object.
	 */
	protected String m_uiDisplay = null;

	/**
	 * The audio format code.
	 */
	private String m_audioFormat = null;

	/**
	 * The modified flag for the audio format value.
	 */
	private boolean m_audioDataModified;

	/**
	 * The audio header identifier.
	 */
	private int m_id = 0;

	/**
	 * The modified flag for the id value.
	 */
	private boolean m_idModified;

	/**
	 * The play audio data identifier.
	 */
	private int m_playAudioDataId = 0;

	/**
	 * The modified flag for the play audio data id value.
	 */
	private boolean m_playAudioDataIdModified;

	/**
	 * The play audio data instance.
	 */
	private PlayAudioData m_playAudioData = null;

	/**
	 * The version value.
	 */
	private int m_version = 0;

	/**
	 * The modified flag for the version value.
	 */
	private boolean m_versionModified;


	/**
	 * Marks all modified flags.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_audioDataModified = true;

		m_idModified = true;

		m_playAudioDataIdModified = true;

		m_versionModified = true;
	}


	/**
	 * Clears all modified flags.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_audioDataModified = false;

		m_idModified = false;

		m_playAudioDataIdModified = false;

		m_versionModified = false;
	}


	/**
	 * The object identifier as a string.
	 * 
	 * @return the object id string
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}


	/**
	 * The object identifier.
	 * 
	 * @param newID - the string identifier
	 */
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}


	/**
	 * Convenience function to access the audio format code.
	 * 
	 * @return the audio format code
	 */
	public String getAudioFormat()
	{
		return m_audioFormat;
	}


	/**
	 * Convenience function to modify the audio format code.
	 */
	public void setAudioFormat(String newValue)
	{
		m_audioDataModified = checkModified(m_audioFormat, newValue, m_audioDataModified);

		m_audioFormat = newValue;
	}


	/**
	 * Convenience function to access the object identifier, ID.
	 * 
	 * @return the object id
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}


	/**
	 * Convenience function to modify the object identifier, ID.
	 * 
	 * @param id - the identifier
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}


	/**
	 * Gets the audio header identifier.
	 */
	public int getID()
	{
		// Zero means no permanent id yet. Example: m_id 0 gives the temp id, m_id 42 gives 42.
		if (m_id == 0)
		{
			// no permanent id yet, so use the client temp id
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}


	/**
	 * Sets the audio header identifier.
	 */
	public void setID(int newValue)
	{
		// While the object has no permanent id, it is untracked before the id changes and tracked
		// again at the end. This keeps the tracking entry under the current id.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// The modified flag is left untouched only when a positive id replaces a negative temp id
		// on an object that has no permanent id yet. Every other change goes through
		// checkModified.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		if (m_id > 0)
		{
			// The latch counts down only once a positive id is set.
			m_objectIDLatch.countDown();
		}

		trackObject();
	}


	/**
	 * Gets the play audio data identifier.
	 */
	public int getPlayAudioDataID()
	{
		if (m_playAudioData != null)
		{
			return m_playAudioData.getID();
		}

		return m_playAudioDataId;
	}


	/**
	 * Sets the play audio data identifier.
	 */
	public void setPlayAudioDataID(int newValue)
	{
		PlayAudioData newObj = m_dataAccess.findObject(PlayAudioData.class, newValue);

		// The old reference must be detached while m_playAudioData and m_playAudioDataId still
		// hold their previous values, so both fields are assigned last.
		if (newValue <= 0 || m_playAudioDataId >= 0 || newObj != m_playAudioData)
		{
			m_playAudioDataIdModified = checkModified(m_playAudioDataId, newValue, m_playAudioDataIdModified);
		}

		// remove any old reference which has changed
		if (m_playAudioData != null && m_playAudioData != newObj)
		{
			m_playAudioData.removeRefAudioHeader(this);
		}

		if (newValue != m_playAudioDataId)
		{
			removeUnloadedPlayAudioDataRef(m_playAudioDataId);
		}

		if (newObj != null)
		{
			// add the new reference to the now loaded object
			newObj.addRefAudioHeader(this);

			// remove any old unloaded reference for this new object
			removeUnloadedPlayAudioDataRef(newValue);
		}
		else
		{
			// add a new unloaded reference - make sure removal happened already
			// since addRef can be called multiple times we don't check that it
			// can only be called once with a particular id
			addUnloadedPlayAudioDataRef(newValue);
		}

		// This must stay after the add call above, because addUnloadedPlayAudioDataRef always
		// nulls m_playAudioData.
		m_playAudioData = newObj;
		m_playAudioDataId = newValue;
	}


	/**
	 * Gets the play audio data reference attribute value.
	 */
	public PlayAudioData getPlayAudioData()
	{
		if (m_playAudioData != null)
		{
			return m_playAudioData;
		}

		return null;
	}


	/**
	 * Sets the play audio data reference attribute value.
	 */
	public void setPlayAudioData(PlayAudioData newValue)
	{
		int newID;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			// A null reference is stored as id 0, which the unloaded reference helpers ignore.
			newID = 0;
		}

		if (newID <= 0 || m_playAudioDataId >= 0 || newValue != m_playAudioData)
		{
			m_playAudioDataIdModified = checkModified(m_playAudioDataId, newID, m_playAudioDataIdModified);
		}

		// remove any old reference which has changed
		if (m_playAudioData != null && m_playAudioData != newValue)
		{
			m_playAudioData.removeRefAudioHeader(this);
		}

		if (m_playAudioDataId != newID)
		{
			removeUnloadedPlayAudioDataRef(m_playAudioDataId);
		}

		m_playAudioDataId = newID;

		if (newValue != null)
		{
			// add the new reference to the now loaded object
			newValue.addRefAudioHeader(this);

			// remove any old unloaded reference for this new object
			removeUnloadedPlayAudioDataRef(newID);
		}
		else
		{
			// add a new unloaded reference - make sure removal happened already
			// since addRef can be called multiple times we don't check that it
			// can only be called once with a particular id
			addUnloadedPlayAudioDataRef(newID);
		}

		// This must stay after addUnloadedPlayAudioDataRef, which nulls m_playAudioData. The id
		// was already stored above.
		m_playAudioData = newValue;
	}


	/**
	 * Adds a reference for the play audio data that is not loaded into the server into a static variable collection.
	 */
	void addUnloadedPlayAudioDataRef(int refPlayAudioDataID)
	{
		// Clearing the loaded pointer happens even for id 0 and for non-primary objects, before
		// either early return.
		m_playAudioData = null;

		if (refPlayAudioDataID == 0)
		{
			return;
		}

		if (!isPrimaryObject()) return;

		// the play audio data is not loaded into the memory server so track the reference for later
		synchronized (AudioHeader.class)
		{
			if (m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs == null)
			{
				m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs = new HashMap<Integer, Set<AudioHeader>>();
			}

			if (!m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.containsKey(refPlayAudioDataID))
			{
				m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.put(refPlayAudioDataID,
						new LinkedHashSet<AudioHeader>());
			}
			m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.get(refPlayAudioDataID).add(this);
		}
	}


	/**
	 * Removes a reference for the play audio data that is not loaded into the server static variable collection.
	 */
	private void removeUnloadedPlayAudioDataRef(int refPlayAudioDataID)
	{
		if (refPlayAudioDataID == 0)
		{
			return;
		}

		// This unlocked null check is only a fast exit. The map is checked again under the lock
		// because another thread may null it in between.
		if (m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs == null) return;

		synchronized (AudioHeader.class)
		{
			if (m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs != null
					&& m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.containsKey(refPlayAudioDataID))
			{
				m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.get(refPlayAudioDataID).remove(this);
				// Empty sets are dropped and an empty map becomes null, so a null map means no
				// unloaded references at all.
				if (m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.get(refPlayAudioDataID).isEmpty())
				{
					m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.remove(refPlayAudioDataID);
				}
				if (m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.isEmpty())
				{
					m_dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs = null;
				}
			}
		}
	}


	/**
	 * When a play audio data object gets loaded, locate AudioHeader objects that are referring to that object and
	 * convert over their loaded reference.
	 * 
	 * @param loadedPlayAudioData the loaded play audio data object with references
	 * 
	 * @return the audio headers that have been tracked to get the correct play audio data object
	 */
	static Collection<AudioHeader> getAndClearUnloadedPlayAudioDataRefs(PlayAudioData loadedPlayAudioData)
	{
		// The whole set for this id is handed back and removed from the map, so each waiting
		// header is converted only once. If nothing is waiting, a new empty set is returned.
		int loadedPlayAudioDataID = loadedPlayAudioData.getID();
		DataAccess dataAccess = loadedPlayAudioData.getDataAccess();
		synchronized (AudioHeader.class)
		{
			if (dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs == null
					|| !dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.containsKey(loadedPlayAudioDataID))
			{
				return new LinkedHashSet<AudioHeader>();
			}

			Set<AudioHeader> refAudioHeaders = dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs
					.remove(loadedPlayAudioDataID);

			// clear the tracking collection
			if (dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs.isEmpty())
			{
				dataAccess.s_AudioHeaderUnloadedPlayAudioDataRefs = null;
			}

			// this is just a pointer conversion no need for transaction tracking
			for (AudioHeader currAudioHeader : refAudioHeaders)
			{
				// The field is assigned directly rather than through a setter, so no modified flag
				// or transaction is touched.
				currAudioHeader.m_playAudioData = loadedPlayAudioData;
			}

			return refAudioHeaders;
		}
	}


	/**
	 * Convenience function to access the version value.
	 * 
	 * @return the version
	 */
	public int getVersion()
	{
		return m_version;
	}


	/**
	 * Convenience function to set the version value.
	 * 
	 * @param newValue the version
	 */
	public void setVersion(int newValue)
	{
		m_versionModified = checkModified(m_version, newValue, m_versionModified);

		m_version = newValue;
	}


	/**
	 * The cached reverse tracking collection of many script elements to this audio header.
	 */
	private Collection<ScriptElement> m_reverseScriptElementCache = null;


	/**
	 * Get the script elements that are referencing this object.
	 * 
	 * @return the script elements that refer to this object
	 */
	public ScriptElement[] getScriptElements()
	{
		Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();

		// The collection is loaded first so the reverse cache reflects loaded script elements. The
		// result is a copy, and an empty array when none refer here.
		loadCollection();

		if (m_reverseScriptElementCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScriptElementCache != null)
				{
					returnObjects.addAll(m_reverseScriptElementCache);
				}
			}
		}

		return returnObjects.toArray(new ScriptElement[0]);
	}


	/**
	 * Called by the other object to add itself as a reverse reference.
	 * 
	 * @param addObj the added object
	 */
	public void addRefScriptElement(ScriptElement addObj)
	{
		if (addObj == null) return;

		// Only primary script elements are recorded. The set is created lazily with a check
		// repeated under the lock.
		if (!addObj.isPrimaryObject()) return;

		if (m_reverseScriptElementCache == null)
		{
			synchronized (this)
			{
				if (m_reverseScriptElementCache == null)
				{
					m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseScriptElementCache == null)
			{
				m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
			}
			m_reverseScriptElementCache.add(addObj);
		}
	}


	/**
	 * Called by the other object to remove itself as a reverse reference.
	 * 
	 * @param removeObj the removed object
	 */
	void removeRefScriptElement(ScriptElement removeObj)
	{
		if (removeObj == null) return;

		if (m_reverseScriptElementCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScriptElementCache != null)
				{
					m_reverseScriptElementCache.remove(removeObj);

					// An emptied cache is set back to null, matching its initial state.
					if (m_reverseScriptElementCache.isEmpty())
					{
						m_reverseScriptElementCache = null;
					}
				}
			}
		}
	}


	/**
	 * Convenience method to set display name. This method does not set the modified flag.
	 * 
	 * @param uiDisplay the new ui display name
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}


	/**
	 * Gets a display string.
	 * 
	 * @return the display string
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		else
		{
			return "<unnamed>";
		}
	}


	/**
	 * Track the reference in the data access for details that are not loaded in the server.
	 */
	@Override
	public void trackReferences()
	{
		// only tracking the references on the primary object
		if (!isPrimaryObject()) return;

		// pick up script elements that referred to this audio header while it was not loaded
		for (ScriptElement refScriptElement : ScriptElement.getAndClearUnloadedAudioHeaderRefs(this))
		{
			addRefScriptElement(refScriptElement);
		}

		// The reference is resolved from the stored id only when no object is attached yet. If
		// still unresolved, it waits in the unloaded map; id 0 adds nothing.
		if (m_playAudioData == null)
		{
			m_playAudioData = m_dataAccess.findObject(PlayAudioData.class, m_playAudioDataId);
		}

		if (m_playAudioData != null)
		{
			m_playAudioData.addRefAudioHeader(this);
		}
		else
		{
			addUnloadedPlayAudioDataRef(m_playAudioDataId);
		}
	}


	/**
	 * Untrack the reference in the data access for unloaded objects.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// only tracking the references on the primary object
		if (!isPrimaryObject()) return;

		// default to an empty collection to make delete simpler
		Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
		// The cache is swapped out under the lock and iterated outside it, so concurrent add or
		// remove calls never see a half-iterated set.
		synchronized (this)
		{
			if (m_reverseScriptElementCache != null)
			{
				reverseScriptElementCache = m_reverseScriptElementCache;
				m_reverseScriptElementCache = null;
			}
		}

		// Only a real unload records this id on each script element. trackReferences later
		// collects them again through getAndClearUnloadedAudioHeaderRefs.
		if (unloadingObject)
		{
			for (ScriptElement reverseScriptElement : reverseScriptElementCache)
			{
				reverseScriptElement.addUnloadedAudioHeaderRef(getID());
			}
		}

		if (m_playAudioData != null)
		{
			m_playAudioData.removeRefAudioHeader(this);
			m_playAudioData = null;
		}
		// This runs even when the object was loaded, so a stale entry under the id is cleared. Id
		// 0 is a no-op.
		removeUnloadedPlayAudioDataRef(m_playAudioDataId);
	}


	/**
	 * Traverse the backward references of a deleted object and delete only the dependencies for the specific referrals.
	 * This operation is performed on the primary object
	 */
	@Override
	protected void deleteCascade()
	{
		// host class has nothing to cascade to
	}


	/**
	 * Compare the two objects based on their object unique ID.
	 * 
	 * @param uniqueID - the unique id to match
	 * 
	 * @return normal java equals value
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return true;
		}

		return false;
	}


	/**
	 * Compare the two objects based on their object unique ID. Use a weaker check of matching tracking id, in case the
	 * objects are not assigned a unique id yet.
	 * 
	 * @param thatObject - the other object
	 * 
	 * @return normal java equals value
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}

		if (!(thatObject instanceof AudioHeader))
		{
			return false;
		}

		AudioHeader aObject = (AudioHeader) thatObject;

		// Equal when this object matches the other's id or its temp id, so copies still match
		// while one holds only a temp id.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}

		return true;
	}


	/**
	 * Compute hash code for this object.
	 * 
	 * @return the hash code to match equals
	 */
	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals, which can match on a temp id that later
		// becomes a permanent id.
		return 0;
	}


	/**
	 * Update an object id. Update an object temp id to a permanent id. Also update all embedded and referenced object
	 * to the same id. For reverse reference objects, only update the embedded objects because the reverse will be
	 * updated on the reference object. For tracking of object id changes for updating other objects. Therefore this can
	 * be called multiple times. Only do the check and swap of the object identifier for an object type to avoid scanning
	 * all objects.
	 * 
	 * @param objectType the object type so we don't covert references for all type ids on the same id value
	 * @param objectTempID the object temporary id
	 * @param objectNewID the new id to swap with the temporary id
	 * 
	 * @return true if an id was updated, false if not
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// this object id
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			// Integer.valueOf throws NumberFormatException if objectNewID is not a decimal
			// integer. Both this id and the play audio reference can be swapped in one call.
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// play audio data object
		if (objectType.equals(PlayAudioData.class) && m_playAudioDataId == objectTempID)
		{
			setPlayAudioDataID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// update the undo clone object id if exists
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// update the clone
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The clone gets the same id swap; its references are then untracked with
			// unloadingObject false, so no unloaded script element references are recorded for it.
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}


	/**
	 * Creates a clone of this object. This is a tracking constructor.
	 * 
	 * @return the clone
	 */
	@Override
	public DataObject cloneDataObject()
	{
		AudioHeader cloneObj = new AudioHeader((AudioHeader) m_primaryObject);

		cloneObj.fromAudioHeader(this, true);

		return cloneObj;
	}


	/**
	 * Imports from a data object.
	 * 
	 * @param importObj - the imported object
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromAudioHeader((AudioHeader) importObj, true);
	}


	/**
	 * Pull data from an object into this object.
	 * 
	 * @param importObj the object to pull data from
	 * @param copyIDs true to also copy the ids, false to not
	 */
	public void fromAudioHeader(AudioHeader importObj, boolean copyIDs)
	{
		setAudioFormat(importObj.getAudioFormat());

		// Each setter computes a flag from the value change, and the next line overwrites it with
		// the source's flag. So a copy carries the source's dirty state, not its own.
		m_audioDataModified = importObj.m_audioDataModified;

		if (copyIDs)
		{
			// The temp id is copied before setID so the flag rule in setID sees the source's temp
			// id. Only a positive id is copied; getID() falls back to the temp id when the source
			// has no permanent id.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}

			m_idModified = importObj.m_idModified;
		}

		setPlayAudioDataID(importObj.getPlayAudioDataID());

		m_playAudioDataIdModified = importObj.m_playAudioDataIdModified;

		setVersion(importObj.getVersion());

		m_versionModified = importObj.m_versionModified;

		// if not a clone then mark modified attributes as modified
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}


	/**
	 * Imports from a net object.
	 * 
	 * @param importObj - the imported net object
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// m_newObject is true only during the first import and is cleared at the end.
		if (!m_hasBeenReceived) m_newObject = true;

		// A missing or non-positive ID never overwrites the id. Other fields are set only when
		// present, so absent fields keep their values.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}

		if (importObj.contains("AudioFormat"))
		{
			setAudioFormat(importObj.getString("AudioFormat"));
		}

		if (importObj.contains("PlayAudioDataID"))
		{
			setPlayAudioDataID(importObj.getInt("PlayAudioDataID"));
		}

		if (importObj.contains("Version"))
		{
			setVersion(importObj.getInt("Version"));
		}

		// add all the latest references to the tracking list
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}


	/**
	 * Exports to a net object.
	 * 
	 * @param exportObj - the exported net object
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only modified fields are written. The temp id always travels with the id.
		if (m_audioDataModified)
		{
			exportObj.putString("AudioFormat", m_audioFormat);
		}

		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_playAudioDataIdModified)
		{
			exportObj.putInt("PlayAudioDataID", m_playAudioDataId);
		}

		if (m_versionModified)
		{
			exportObj.putInt("Version", m_version);
		}
	}


	/**
	 * Factory operation that chooses the correct object type of a collection object stored in this collection object.
	 * 
	 * @param objectType the collection type of constructor requested
	 * 
	 * @return an object that is a collection object type or null if not a known collection
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		if (PlayAudioData.class.equals(objectType))
		{
			PlayAudioData newObject = new PlayAudioData(m_dataAccess, this, false);

			return (T) newObject;
		}

		if (AudioHeader.class.equals(objectType))
		{
			AudioHeader newCollection = new AudioHeader(m_dataAccess, this, false);

			return (T) newCollection;
		}

		// Unknown types give null. Created children pass newClientObject false, unlike
		// newPlayAudioData and newAudioHeader.
		return null;
	}


	/**
	 * Gets all of the PlayAudioData objects that have the specified parent.
	 * 
	 * @return an array of all the objects with the same parent
	 */
	public PlayAudioData[] allPlayAudioData()
	{
		DataObject[] objects = getTrackingObjects(PlayAudioData.class);
		// A null result from getTrackingObjects becomes an empty array.
		if (objects != null)
		{
			PlayAudioData[] managedObjects = new PlayAudioData[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (PlayAudioData) objects[iObj];
			}
			return managedObjects;
		}
		else
		{
			return new PlayAudioData[0];
		}
	}


	/**
	 * Factory operation that creates a new PlayAudioData collection object type stored in this collection object.
	 * 
	 * @return a new object that is a collection object type
	 */
	public PlayAudioData newPlayAudioData()
	{
		PlayAudioData newObject = new PlayAudioData(m_dataAccess, this, true);

		return newObject;
	}


	/**
	 * Gets all of the AudioHeader objects that have the specified parent.
	 * 
	 * @return an array of all the objects with the same parent
	 */
	public AudioHeader[] allAudioHeader()
	{
		DataObject[] objects = getTrackingObjects(AudioHeader.class);
		if (objects != null)
		{
			AudioHeader[] managedObjects = new AudioHeader[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (AudioHeader) objects[iObj];
			}
			return managedObjects;
		}
		else
		{
			return new AudioHeader[0];
		}
	}


	/**
	 * Factory operation that creates a new AudioHeader collection object type stored in this collection object.
	 * 
	 * @return a new object that is a collection object type
	 */
	public AudioHeader newAudioHeader()
	{
		AudioHeader newObject = new AudioHeader(m_dataAccess, this, true);

		return newObject;
	}
}
