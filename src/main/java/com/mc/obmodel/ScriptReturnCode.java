/*
 * Holds one script return code record (description, ID, success flag and name), with a modified
 * flag per field so that toNetObject writes only changed fields. Setters cut strings to fixed
 * lengths and update each flag through checkModified. The object also keeps reverse sets of the
 * Result and ScheduleResult objects that point at it. trackReferences and the addRef methods fill
 * these sets, untrackReferences empties them, and deleteCascade deletes the objects in them.
 * Incoming data passes through fromNetObject, and copies are made through cloneDataObject and
 * fromScriptReturnCode.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptReturnCode extends DataObject
{

	public ScriptReturnCode(DataAccess pParentDataAccess, boolean newClientObject)
	{
		super(pParentDataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public ScriptReturnCode(DataAccess pParentDataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(pParentDataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public ScriptReturnCode(ScriptReturnCode primaryObject)
	{
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only a primary object that is neither new nor already modified reaches the base marking,
		// so repeated edits mark it once.
		if (isModifiedObject() || isNewObject())
			return;
		if (!isPrimaryObject())
			return;

		super.markModified(joinTransaction);

		if (!isReceivedObject())
		{
			;
		}
	}

	/**
	 * When set, toString returns this value in place of the name.
	 */
	protected String m_uiDisplay = null;

	private String m_description = null;
	private boolean m_descriptionModified;

	private String m_id = null;
	private boolean m_idModified;

	private boolean m_isSuccess = false;
	private boolean m_isSuccessModified;

	private String m_name = null;
	private boolean m_nameModified;

	@Override
	protected void markAllModifiedFlags()
	{
		m_descriptionModified = true;
		m_idModified = true;
		m_isSuccessModified = true;
		m_nameModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_descriptionModified = false;
		m_idModified = false;
		m_isSuccessModified = false;
		m_nameModified = false;
	}

	@Override
	public String getIDString()
	{
		// getID never returns null because it falls back to the temporary ID.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		setID(newID);
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setDescription(String newValue)
	{
		if (newValue != null)
		{
			// A longer description keeps its first 64 characters, and null is stored as is.
			if (newValue.length() > 64)
			{
				newValue = newValue.substring(0, 64);
			}
		}
		// Old value, new value and current flag go to checkModified, and its result becomes the
		// new flag.
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	public String getID()
	{
		// With no real ID the temporary ID is shown instead, so a temp ID of -5 gives "-5".
		if (m_id == null)
		{
			return String.valueOf(getObjectTempID());
		}
		return m_id;
	}

	public void setID(String newValue)
	{
		// Untracking happens while the ID is still unset or when it changes, and trackObject runs
		// again after the assignment, so tracking follows the new ID.
		if (m_id == null || !m_id.equals(newValue))
		{
			unTrackObject();
		}

		if (newValue != null)
		{
			// A 15-character ID keeps its first 12 characters.
			if (newValue.length() > 12)
			{
				newValue = newValue.substring(0, 12);
			}
		}

		// The first real ID given to an object with a negative temp ID and no ID leaves the
		// modified flag untouched, for example tempID -3, m_id null, setID("A1"); every other case
		// goes through checkModified.
		if ((newValue != null) && (m_objectTempID < 0) && (m_id == null))
		{
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id != null)
		{
			// m_objectIDLatch is signalled whenever a non-null ID is stored.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public boolean getIsSuccess()
	{
		return m_isSuccess;
	}

	public void setIsSuccess(boolean newValue)
	{
		m_isSuccessModified = checkModified(m_isSuccess, newValue, m_isSuccessModified);
		m_isSuccess = newValue;
	}

	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		if (newValue != null)
		{
			if (newValue.length() > 25)
			{
				newValue = newValue.substring(0, 25);
			}
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	private Collection<Result> m_reverseResultCache = null;

	public Result[] getResults()
	{
		Set<Result> returnObjects = new LinkedHashSet<Result>();
		// Copies under the lock into a new set, so callers get a snapshot array in insertion
		// order, or an empty array when no set exists.
		if (m_reverseResultCache != null)
		{
			synchronized (this)
			{
				if (m_reverseResultCache != null)
				{
					returnObjects.addAll(m_reverseResultCache);
				}
			}
		}
		return returnObjects.toArray(new Result[0]);
	}

	public void addRefResult(Result addObj)
	{
		if (addObj == null)
			return;
		// Only primary Result objects are recorded, and the set ignores duplicates.
		if (!addObj.isPrimaryObject())
			return;
		if (m_reverseResultCache == null)
		{
			synchronized (this)
			{
				if (m_reverseResultCache == null)
				{
					m_reverseResultCache = new LinkedHashSet<Result>();
				}
			}
		}
		// The set is checked again under the lock because removeRefResult may have set it to null
		// after the first block.
		synchronized (this)
		{
			if (m_reverseResultCache == null)
			{
				m_reverseResultCache = new LinkedHashSet<Result>();
			}
			m_reverseResultCache.add(addObj);
		}
	}

	void removeRefResult(Result removeObj)
	{
		if (removeObj == null)
			return;
		if (m_reverseResultCache == null)
			return;
		synchronized (this)
		{
			if (m_reverseResultCache == null)
				return;
			m_reverseResultCache.remove(removeObj);
			// An emptied set is dropped, so the set is null whenever nothing refers to this
			// object.
			if (m_reverseResultCache.isEmpty())
			{
				m_reverseResultCache = null;
			}
		}
	}

	private Collection<ScheduleResult> m_reverseScheduleResultCache = null;

	/**
	 * Mirrors getResults, addRefResult and removeRefResult for ScheduleResult referrers, with the
	 * same locking and null rules.
	 */
	public ScheduleResult[] getScheduleResults()
	{
		Set<ScheduleResult> returnObjects = new LinkedHashSet<ScheduleResult>();
		if (m_reverseScheduleResultCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScheduleResultCache != null)
				{
					returnObjects.addAll(m_reverseScheduleResultCache);
				}
			}
		}
		return returnObjects.toArray(new ScheduleResult[0]);
	}

	public void addRefScheduleResult(ScheduleResult addObj)
	{
		if (addObj == null)
			return;
		if (!addObj.isPrimaryObject())
			return;
		if (m_reverseScheduleResultCache == null)
		{
			synchronized (this)
			{
				if (m_reverseScheduleResultCache == null)
				{
					m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
				}
			}
		}
		synchronized (this)
		{
			if (m_reverseScheduleResultCache == null)
			{
				m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
			}
			m_reverseScheduleResultCache.add(addObj);
		}
	}

	void removeRefScheduleResult(ScheduleResult removeObj)
	{
		if (removeObj == null)
			return;
		if (m_reverseScheduleResultCache == null)
			return;
		synchronized (this)
		{
			if (m_reverseScheduleResultCache == null)
				return;
			m_reverseScheduleResultCache.remove(removeObj);
			if (m_reverseScheduleResultCache.isEmpty())
			{
				m_reverseScheduleResultCache = null;
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name)
	{
		// Text input sets the name, so it is cut to 25 characters.
		setName(name);
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return m_name;
	}

	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;

		// Adds the referrers that getAndClearUnloadedScriptReturnCodeRefs returns for this object
		// to the reverse sets. Non-primary copies skip this.
		for (Result refResult : Result.getAndClearUnloadedScriptReturnCodeRefs(this))
		{
			addRefResult(refResult);
		}
		for (ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedScriptReturnCodeRefs(this))
		{
			addRefScheduleResult(refScheduleResult);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
			return;

		// The set is swapped out under the lock and used outside it, leaving the field null.
		Collection<Result> reverseResultCache = new LinkedHashSet<Result>();
		synchronized (this)
		{
			if (m_reverseResultCache != null)
			{
				reverseResultCache = m_reverseResultCache;
				m_reverseResultCache = null;
			}
		}
		// Only when unloading does each referrer receive this object's ID through
		// addUnloadedScriptReturnCodeRef; otherwise the references are simply dropped.
		if (unloadingObject)
		{
			for (Result reverseResult : reverseResultCache)
			{
				reverseResult.addUnloadedScriptReturnCodeRef(getID());
			}
		}

		Collection<ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
		synchronized (this)
		{
			if (m_reverseScheduleResultCache != null)
			{
				reverseScheduleResultCache = m_reverseScheduleResultCache;
				m_reverseScheduleResultCache = null;
			}
		}
		if (unloadingObject)
		{
			for (ScheduleResult reverseScheduleResult : reverseScheduleResultCache)
			{
				reverseScheduleResult.addUnloadedScriptReturnCodeRef(getID());
			}
		}
	}

	@Override
	protected void deleteCascade()
	{
		int index;
		// The loops work on snapshot arrays, so changes to the reverse sets during delete do not
		// affect them, and already-deleted objects are skipped.
		Result[] m_scriptReturnCodeResultList = getResults();
		for (index = 0; index < m_scriptReturnCodeResultList.length; index++)
		{
			if (!m_scriptReturnCodeResultList[index].isDeletedObject())
			{
				m_scriptReturnCodeResultList[index].delete();
			}
		}
		ScheduleResult[] m_scriptReturnCodeScheduleResultList = getScheduleResults();
		for (index = 0; index < m_scriptReturnCodeScheduleResultList.length; index++)
		{
			if (!m_scriptReturnCodeScheduleResultList[index].isDeletedObject())
			{
				m_scriptReturnCodeScheduleResultList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(String uniqueID)
	{
		// Compares with the stored ID only, not the temp fallback, so an object without a real ID
		// matches no string; uniqueID must be non-null.
		if (uniqueID.equals(m_id))
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof ScriptReturnCode))
			return false;
		ScriptReturnCode aObject = (ScriptReturnCode) thatObject;
		// Uses getID, so two objects that share a temp ID and have no real ID are equal.
		if (aObject.getID().equals(this.getID()))
		{
			return true;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Every instance gives the same value, which stays consistent with equals even when setID
		// changes the ID.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// Applies only when both the temp ID and the exact class match.
		if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
		{
			setID(objectNewID);
			updatedObjectID = true;
		}
		// The before-change clone gets the same ID update and then drops its references without
		// unloading, so only the primary keeps reverse sets.
		if (m_beforeChangedClone != null)
		{
			DataObject beforeChangedClone = m_beforeChangedClone;
			if (beforeChangedClone != null)
			{
				beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
				beforeChangedClone.untrackReferences(false);
			}
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built against the primary object, then takes this object's fields and IDs.
		ScriptReturnCode cloneObj = new ScriptReturnCode((ScriptReturnCode) m_primaryObject);
		cloneObj.fromScriptReturnCode(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromScriptReturnCode((ScriptReturnCode) importObj, true);
	}

	public void fromScriptReturnCode(ScriptReturnCode importObj, boolean copyIDs)
	{
		// Values pass through the setters, so truncation and checkModified apply, and then the
		// source's flag overwrites each result.
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		if (copyIDs)
		{
			// The temp ID is copied before setID, so the ID rule in setID sees the source's temp
			// ID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.m_id != null)
			{
				setID(importObj.m_id);
			}
			m_idModified = importObj.m_idModified;
		}
		setIsSuccess(importObj.getIsSuccess());
		m_isSuccessModified = importObj.m_isSuccessModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		// A source other than this object's primary marks every field modified, so all of them are
		// exported.
		if (importObj != m_primaryObject)
		{
			this.markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// An object that has never been received counts as new while the fields are applied, and
		// the flag is cleared again at the end.
		if (!m_hasBeenReceived)
			m_newObject = true;
		if (importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("ID"))
		{
			setID(importObj.getString("ID"));
		}
		if (importObj.contains("IsSuccess"))
		{
			setIsSuccess(importObj.getBool("IsSuccess"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		// References are tracked only after the ID is set, because the lookup is keyed by this
		// object.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only modified fields are written, so an unchanged object exports nothing.
		if (m_descriptionModified)
		{
			exportObj.putString("Description", m_description);
		}
		if (m_idModified)
		{
			exportObj.putString("ID", m_id);
		}
		if (m_isSuccessModified)
		{
			exportObj.putBool("IsSuccess", m_isSuccess);
		}
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
	}
}
