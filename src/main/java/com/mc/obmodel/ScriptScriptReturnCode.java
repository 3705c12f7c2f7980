package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/*
 * Script Script Return Code
 * Description of a return code from execution of a script.
 */
public class ScriptScriptReturnCode extends DataObject
{
	/*
	 * Creation constructor for new objects.
	 */
	public ScriptScriptReturnCode(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/*
	 * Creation constructor for new objects under a parent container.
	 */
	public ScriptScriptReturnCode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/*
	 * Copy constructor for assigning primary object reference.
	 */
	public ScriptScriptReturnCode(ScriptScriptReturnCode primaryObject)
	{
		super(primaryObject);
	}

	/*
	 * Marks this object as modified within the join transaction.
	 */
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change to an unmodified, already stored primary object is passed on to
		// the transaction.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);

			if(!isReceivedObject())
			{}
		}
	}

	/*
	 * Attribute member variables.
	 */
	protected String m_uiDisplay = null;
	private String m_description = null;
	private boolean m_descriptionModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isSuccess = false;
	private boolean m_isSuccessModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_scriptId = 0;
	private boolean m_scriptIdModified;
	private Script m_script = null;
	private String m_shortName = null;
	private boolean m_shortNameModified;

	/*
	 * Internal method used to mark all modification flags on the object.
	 */
	protected void markAllModifiedFlags()
	{
		m_descriptionModified = true;
		m_idModified = true;
		m_isSuccessModified = true;
		m_nameModified = true;
		m_scriptIdModified = true;
		m_shortNameModified = true;
	}

	/*
	 * Internal method used to clear all modification flags on the object.
	 */
	protected void clearModifiedFlags()
	{
		m_descriptionModified = false;
		m_idModified = false;
		m_isSuccessModified = false;
		m_nameModified = false;
		m_scriptIdModified = false;
		m_shortNameModified = false;
	}

	/*
	 * get the object unique identifier in String format for UI.
	 */
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/*
	 * set the object unique identifier in String format for UI.
	 */
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Get the optional description of the return code.
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Set the Description of the return code, truncated to 64 characters.
	 */
	public void setDescription(String newValue)
	{
		// Null passes through unchanged. For example, a 70-character value keeps its first 64
		// characters.
		if (newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0, 64);
		}
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	/*
	 * implements get object unique identifier.
	 */
	public int getObjectID()
	{
		return getID();
	}

	/*
	 * implements set object unique identifier.
	 */
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * Returns the unique object identifier for the object as it is stored in the database. returns the temporary object ID if database ID is 0. 
	 */
	public int getID()
	{
		// Unsaved objects report their temporary ID. For example, m_id 0 with temp ID -3 returns
		// -3.
		if(m_id == 0)
		{
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}

	/**
	 * Sets the unique object identifier that is stored in database and re-registers the object under the new identifier.
	 */
	public void setID(int newValue)
	{
		// The object is untracked while it still has no database ID and re-tracked at the end, so
		// it is registered under the new ID.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// When the first positive database ID replaces a negative temporary ID, the ID-modified
		// flag is left as it was; any other change goes through checkModified.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
		{
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is only counted down once a real database ID exists; zero or negative values
		// leave it alone.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	/**
	 * Get whether this return code denotes a successful script execution.
	 */
	public boolean getIsSuccess()
	{
		return m_isSuccess;
	}

	/**
	 * Set whether this return code denotes a successful script execution.
	 */
	public void setIsSuccess(boolean newValue)
	{
		m_isSuccessModified = checkModified(m_isSuccess, newValue, m_isSuccessModified);
		m_isSuccess = newValue;
	}

	/**
	 * Get the Name of the return code.
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Set the Name of the return code, truncated to 25 characters.
	 */
	public void setName(String newValue)
	{
		// Null passes through; longer names are cut to their first 25 characters.
		if (newValue != null && newValue.length() > 25)
		{
			newValue = newValue.substring(0, 25);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Get the unique identifier of the Script reference, direct reference to one instance of the Script.
	 */
	public int getScriptID()
	{
		// A loaded Script's own ID wins over the stored value, so this follows the Script once it
		// receives its database ID.
		if (m_script != null)
		{
			return m_script.getID();
		}
		else
		{
			return m_scriptId;
		}
	}

	/**
	 * Set the unique identifier of the Script reference, one direct reference to an instance of the Script.
	 */
	public void setScriptID(int newValue)
	{
		Script newObj = m_dataAccess.findObject(Script.class, newValue);
		// Same rule as in setID: if a positive ID replaces a negative one and the resolved Script
		// is unchanged, the flag is not touched.
		if (newValue > 0 && m_scriptId < 0 && newObj == m_script)
		{
		}
		else
		{
			m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
		}
		// Order matters: first drop the back-reference from the old Script and the pending entry
		// for the old ID, then register with the new Script if it is loaded, or as pending under
		// the new ID if not.
		if (m_script != null && m_script != newObj)
		{
			m_script.removeRefScriptScriptReturnCode(this);
		}
		if(newValue != m_scriptId)
		{
			removeUnloadedScriptRef(m_scriptId);
		}
		if (newObj != null)
		{
			newObj.addRefScriptScriptReturnCode(this);
			removeUnloadedScriptRef(newValue);
		}
		else
		{
			addUnloadedScriptRef(newValue);
		}
		m_script = newObj;
		m_scriptId = newValue;
	}

	/**
	 * Get one direct reference to an instance of the Script.
	 */
	public Script getScript()
	{
		if (m_script != null)
		{
			return m_script;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Set one direct reference to an instance of the Script.
	 */
	public void setScript(Script newValue)
	{
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID > 0 && m_scriptId < 0 && newValue == m_script)
		{
		}
		else
		{
			m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
		}
		if (m_script != null && m_script != newValue)
		{
			m_script.removeRefScriptScriptReturnCode(this);
		}
		if(m_scriptId != newID)
		{
			removeUnloadedScriptRef(m_scriptId);
		}
		m_scriptId = newID;
		if (newValue != null)
		{
			newValue.addRefScriptScriptReturnCode(this);
			removeUnloadedScriptRef(newID);
		}
		else
		{
			addUnloadedScriptRef(newID);
		}
		m_script = newValue;
	}

	/*
	 * add script ID to unloaded map.
	 */
	void addUnloadedScriptRef(int refScriptID)
	{
		// The reference is cleared even when the ID is 0 or the object is not primary, so a stale
		// Script is never kept alongside a pending ID.
		m_script = null;

		if(refScriptID == 0)
		{
			return;
		}
		
		// Only primary objects wait for a Script to load; clones never enter the shared map.
		if(isPrimaryObject() == false)
		{
			return;
		}

		// The pending map lives on the DataAccess and is guarded by the class lock, so every
		// instance sharing a DataAccess must use this same lock.
		synchronized(ScriptScriptReturnCode.class)
		{
			if(m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs == null)
			{
				m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs = new HashMap<Integer, Set<ScriptScriptReturnCode>>();
			}
			if(m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.containsKey(refScriptID) == false)
			{
				m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.put(refScriptID,  new LinkedHashSet<ScriptScriptReturnCode>());
			}

			m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.get(refScriptID).add(this);
		}
	}

	/*
	 * remove script ID from unloaded map.
	 */
	private void removeUnloadedScriptRef(int refScriptID)
	{
		if(refScriptID == 0)
		{
			return;
		}
		
		// This unlocked null check is only a shortcut; the state is checked again under the lock.
		if(m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs == null)
		{
			return;
		}

		synchronized(ScriptScriptReturnCode.class)
		{
			if(m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs != null && m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.containsKey(refScriptID) == true)
			{
				m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.get(refScriptID).remove(this);
				// Empty sets and an empty map are pruned, so a null map means nothing is pending.
				if(m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.get(refScriptID).isEmpty() == true)
				{
					m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.remove(refScriptID);				
				}
				if(m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.isEmpty() == true)
				{
					m_dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs = null;
				}
			}
		}
	}

	/*
	 * get and clear the unloaded script refs.
	 */
	static Collection<ScriptScriptReturnCode> getAndClearUnloadedScriptRefs(Script loadedScript)
	{
		int loadedScriptID = loadedScript.getID();
		DataAccess dataAccess = loadedScript.getDataAccess();
		
		synchronized(ScriptScriptReturnCode.class)
		{
			if(dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs == null || dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.containsKey(loadedScriptID) == false)
			{
				// Returns an empty set, never null, when nothing waits for this Script.
				return new LinkedHashSet<ScriptScriptReturnCode>();
			}
			
			// The entry is removed before binding, so each waiting return code is handed over once
			// only.
			Set<ScriptScriptReturnCode> refScriptScriptReturnCodes = dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.remove(loadedScriptID);
			
			if(dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs.isEmpty() == true)
			{
				dataAccess.s_ScriptScriptReturnCodeUnloadedScriptRefs = null;
			}
			
			for(ScriptScriptReturnCode currScriptScriptReturnCode : refScriptScriptReturnCodes)
			{
				// The field is set directly instead of through setScript, so no modified flags
				// change while a reference is resolved on load.
				currScriptScriptReturnCode.m_script = loadedScript;
			}
			
			return refScriptScriptReturnCodes;
		}
	}	
	
	/**
	 * Get the Short Name of the return code.
	 */
	public String getShortName()
	{
		return m_shortName;
	}

	/**
	 * Set the Short Name of the return code, truncated to 12 characters.
	 */
	public void setShortName(String newValue)
	{
		// Null passes through; longer values are cut to their first 12 characters.
		if (newValue != null && newValue.length() > 12)
		{
			newValue = newValue.substring(0, 12);
		}
		m_shortNameModified = checkModified(m_shortName, newValue, m_shortNameModified);
		m_shortName = newValue;
	}

	/*
	 * Reverse references from Testsuite Script Links to this return code.
	*/
	private Collection<TestsuiteScriptLink> m_reverseTestsuiteScriptLinkCache = null;

	/**
	 * Helper method retrieves all the Testsuite Script Links that refer to this return code.
	 * Modifications to returned object array are not persisted.
	 */
	public TestsuiteScriptLink[] getTestsuiteScriptLinks()
	{
		// Returns a snapshot taken under the lock; the array is empty, not null, when no links
		// exist.
		Set<TestsuiteScriptLink> returnObjects = new LinkedHashSet<TestsuiteScriptLink>();
		if (m_reverseTestsuiteScriptLinkCache != null)
		{
			synchronized (this)
			{
				if (m_reverseTestsuiteScriptLinkCache != null)
				{
					returnObjects.addAll(m_reverseTestsuiteScriptLinkCache);
				}
			}
		}
		return returnObjects.toArray(new TestsuiteScriptLink[0]);
	}

	/*
	 * Add a reverse reference from Testsuite Script Links to this return code.
	 */
	public void addRefTestsuiteScriptLink(TestsuiteScriptLink addObj)
	{
		if (addObj == null)
		{
			return;
		}
		
		// Only primary links are recorded, so clones do not appear as referrers.
		if(addObj.isPrimaryObject() == false)
		{
			return;
		}

		if (m_reverseTestsuiteScriptLinkCache == null)
		{
			synchronized (this)
			{
				if (m_reverseTestsuiteScriptLinkCache == null)
				{
					m_reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
				}
			}
		}
		synchronized (this)
		{
			if (m_reverseTestsuiteScriptLinkCache == null)
			{
				m_reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
			}
			m_reverseTestsuiteScriptLinkCache.add(addObj);
		}
	}

	/*
	 * Remove a reverse reference from Testsuite Script Links to this return code.
	 */
	void removeRefTestsuiteScriptLink(TestsuiteScriptLink removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reverseTestsuiteScriptLinkCache != null)
		{
			synchronized (this)
			{
				if (m_reverseTestsuiteScriptLinkCache != null)
				{
					m_reverseTestsuiteScriptLinkCache.remove(removeObj);
					if (m_reverseTestsuiteScriptLinkCache.isEmpty())
					{
						m_reverseTestsuiteScriptLinkCache = null;
					}
				}
			}
		}
	}

	/*
	 * implements set UI string helper method.
	 */
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/*
	 * implements set String helper method.
	 */
	public void fromString(String name)
	{
		setName(name);
	}

	/*
	 * implements get String helper method.
	 */
	public String toString()
	{
		// An explicit UI display string wins; otherwise the name is used, which may be null.
		if(m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return m_name;
	}

	/*
	 * Implements tracking of references to and from this object
	 * like Foreign Key Referential Integrity.
	 */
	public void trackReferences()
	{
		if(isPrimaryObject() == false)
		{
			return;
		}

		// Links that were waiting for this return code's ID to load are claimed first, then the
		// Script reference is resolved or left pending.
		for (TestsuiteScriptLink refTestsuiteScriptLink : TestsuiteScriptLink.getAndClearUnloadedScriptScriptReturnCodeRefs(this))
		{
			addRefTestsuiteScriptLink(refTestsuiteScriptLink);
		}
		if(m_script == null)
		{
			m_script = m_dataAccess.findObject(Script.class, m_scriptId);
		}
		if (m_script != null)
		{
			m_script.addRefScriptScriptReturnCode(this);
		}
		else
		{
			addUnloadedScriptRef(m_scriptId);
		}
	}

	/*
	 * Implements tracking of references to and from this object
	 * like Foreign Key Referential Integrity.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if(isPrimaryObject() == false)
		{
			return;
		}

		Collection<TestsuiteScriptLink> reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
		synchronized(this)
		{
			if(m_reverseTestsuiteScriptLinkCache != null)
			{
				// The cache is detached under the lock and then handled outside it.
				reverseTestsuiteScriptLinkCache = m_reverseTestsuiteScriptLinkCache;
				m_reverseTestsuiteScriptLinkCache = null;
			}
		}
		if(unloadingObject == true)
		{
			// On unload, each link records this ID as pending so it can rebind when this return
			// code is loaded again.
			for (TestsuiteScriptLink reverseTestsuiteScriptLink : reverseTestsuiteScriptLinkCache)
			{
				reverseTestsuiteScriptLink.addUnloadedScriptScriptReturnCodeRef(getID());
			}
		}
		if (m_script != null)
		{
			m_script.removeRefScriptScriptReturnCode(this);
			m_script = null;
		}
		removeUnloadedScriptRef(m_scriptId);
	}

	/*
	 * Deletes all Testsuite Script Links that refer to this return code and are not yet deleted.
	 */
	protected void deleteCascade()
	{
		// The loop runs over a snapshot, so deletions that remove links from the cache cannot
		// disturb it. Links already deleted are skipped.
		TestsuiteScriptLink[] m_scriptScriptReturnCodeTestsuiteScriptLinkList = getTestsuiteScriptLinks();
		for (int index = 0; index < m_scriptScriptReturnCodeTestsuiteScriptLinkList.length; index++)
		{
			if (!m_scriptScriptReturnCodeTestsuiteScriptLinkList[index].isDeletedObject())
			{
				m_scriptScriptReturnCodeTestsuiteScriptLinkList[index].delete();
			}
		}
	}

	/**
	 * Method compares the unique identifier of the object with the one that is passed in the parameters. the return value is a simple boolean.
	 */
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}

	/**
	 * Method compares the current object with the one that is passed in the parameters by matching the 
	 * unique identifier. the return value is a simple boolean.
	 */
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof ScriptScriptReturnCode))
		{
			return false;
		}

		ScriptScriptReturnCode aObject = (ScriptScriptReturnCode) thatObject;
		// Matching on either the other object's current ID or its temporary ID lets a copy made
		// before the database ID arrived still equal the updated object.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns a constant hash code for all objects of this type.
	 */
	public int hashCode()
	{
		// Equality goes by IDs that change when a temporary ID is replaced by a database ID, so
		// the hash must not depend on them. A constant keeps hashed sets and maps consistent, at
		// the cost of putting every instance in one bucket.
		return 0;
	}

	/*
	 * update object ID. Implements Referential Integrity for 'on update cascade'
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Script.class) && m_scriptId == objectTempID)
		{
			setScriptID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The before-change clone gets the same ID mapping so it stays comparable with the
		// primary.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/*
	 * Creates a copy of this object bound to the same primary object.
	 */
	public DataObject cloneDataObject()
	{
		ScriptScriptReturnCode cloneObj = new ScriptScriptReturnCode((ScriptScriptReturnCode)m_primaryObject);
		cloneObj.fromScriptScriptReturnCode(this, true);
		return cloneObj;
	}

	/*
	 * Copies the values of the given object into this object.
	 */
	public void fromDataObject(DataObject importObj)
	{
		fromScriptScriptReturnCode((ScriptScriptReturnCode)importObj, true);
	}

	/*
	* fromScriptScriptReturnCode method copies the content of an object to the current object
	*/
	public void fromScriptScriptReturnCode(ScriptScriptReturnCode importObj, boolean copyIDs)
	{
		setDescription(importObj.getDescription());
		// Setters compute their own flags, so each flag is then overwritten with the source's
		// flag.
		m_descriptionModified = importObj.m_descriptionModified;
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive database ID goes through setID; a temporary ID is copied directly
			// above.
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsSuccess(importObj.getIsSuccess());
		m_isSuccessModified = importObj.m_isSuccessModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setScriptID(importObj.getScriptID());
		m_scriptIdModified = importObj.m_scriptIdModified;
		setShortName(importObj.getShortName());
		m_shortNameModified = importObj.m_shortNameModified;
		// When copying from anything other than the primary, every field is flagged so the full
		// state is exported.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}		
	}

	/*
	 * method to retrieve an object from the network communication data transfer object.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if (m_hasBeenReceived == false)
		{
			// An object received for the first time counts as new while it is filled; markModified
			// does nothing for new objects.
			m_newObject = true;
		}
		// Only fields present in the message are applied, and a missing or non-positive ID leaves
		// the current one.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("IsSuccess"))
		{
			setIsSuccess(importObj.getBool("IsSuccess"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("ScriptID"))
		{
			setScriptID(importObj.getInt("ScriptID"));
		}
		if (importObj.contains("ShortName"))
		{
			setShortName(importObj.getString("ShortName"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/*
	 * method to set an object in the network communication data transfer object.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if (m_descriptionModified)
		{
			exportObj.putString("Description", m_description);
		}
		if (m_idModified)
		{
			// The temporary ID is sent with the ID so the other side can map one to the other.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isSuccessModified)
		{
			exportObj.putBool("IsSuccess", m_isSuccess);
		}
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		if (m_scriptIdModified)
		{
			exportObj.putInt("ScriptID", m_scriptId);
		}
		if (m_shortNameModified)
		{
			exportObj.putString("ShortName", m_shortName);
		}
	}

}
