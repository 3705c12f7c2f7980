package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A folder with two outgoing references, to a Project and to a parent ScriptFolder, plus reverse
 * caches of the folders and Scriptsets that point at it. A reference to an object that is not
 * loaded yet is parked by ID in a map on the DataAccess, and the target claims it when it loads.
 */
@SuppressWarnings({"PMD.GodClass", "PMD.ExcessiveClassLength"})
public class ScriptFolder extends DataObject
{
	
	protected String	m_uiDisplay	= null;
	
	/**
	 * The class constructor. Associates with data access and creates an object
	 * with a temp ID.
	 * @param dataAccess The data access that owns this object.
	 * @param newClientObject Is the object to be created a client new object (EG
	 * from the Client instead of from the database)?
	 */
	public ScriptFolder(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * The class constructor. Associates with parent collection and data
	 * access, and creates an object with a temp ID.
	 * @param dataAccess The data access that owns this object.
	 * @param parentCollection The parent collection that owns this object.
	 * @param newClientObject Is the object to be created a client new object (EG
	 * from the Client instead of from the database)?
	 */
	public ScriptFolder(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Copy constructor. Used to create a clone of the given primary object.
	 * @param primaryObject The primary object of the clone.
	 */
	public ScriptFolder(ScriptFolder primaryObject)
	{
		super(primaryObject);
	}
	
	/**
	 * Mark this object as modified, if it is an unmodified, non-new primary
	 * object.
	 * @param joinTransaction The transaction to join as a participant (if the
	 * object isn't already in a transaction).
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		/* No need to mark modified twice. */
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			// New objects and non-primary copies are never marked here.
			super.markModified(joinTransaction);
			
			/* The unloaded relations are not marked modified. */
			if (!isReceivedObject())
			{
			}
		}
	}
	
	/** The object's ID. */
	private int m_id = 0;
	
	/** Was the ID modified? */
	private boolean	m_idModified;
	
	/** The IsMonitorScript. */
	private boolean	m_isMonitorScript	= false;
	
	/** Was the IsMonitorScript modified? */
	private boolean	m_isMonitorScriptModified;
	
	/** The IsRecordplaybackScriptFolder. */
	private boolean	m_isRecordplaybackScriptFolder	= false;
	
	/** Was the IsRecordplaybackScriptFolder modified? */
	private boolean	m_isRecordplaybackScriptFolderModified;
	
	/** The name. */
	private String m_name = null;
	
	/** Was the name modified? */
	private boolean	m_nameModified;
	
	/** The ProjectID. */
	private int m_projectId = 0;
	
	/** Was the ProjectID modified? */
	private boolean	m_projectIdModified;
	
	/** The Project object. */
	private Project	m_project	= null;
	
	/** The ScriptFolderID. */
	private int m_scriptFolderId = 0;
	
	/** Was the ScriptFolderID modified? */
	private boolean	m_scriptFolderIdModified;
	
	/** The ScriptFolder object. */
	private ScriptFolder m_scriptFolder = null;
	
	/**
	 * Mark all fields "modified".
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_isMonitorScriptModified = true;
		m_isRecordplaybackScriptFolderModified = true;
		m_nameModified = true;
		m_projectIdModified = true;
		m_scriptFolderIdModified = true;
	}

	/**
	 * Clear all modified flags.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_isMonitorScriptModified = false;
		m_isRecordplaybackScriptFolderModified = false;
		m_nameModified = false;
		m_projectIdModified = false;
		m_scriptFolderIdModified = false;
	}
	
	/**
	 * Get the modified ID as a string.
	 * @return The object's ID.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Set the modified ID from a string.
	 * @param newID The object's new ID.
	 */
	@Override
	public void setIDString(String newID)
	{
		// Throws NumberFormatException for a non-numeric string, including null.
		setID(Integer.valueOf(newID));
	}
	
	/**
	 * Get the ID as an integer.
	 * @return The object's ID.
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * Set the modified ID from an integer.
	 * @param id The object's new ID.
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}
	
	/**
	 * Get the ID.
	 * @return The ID.
	 */
	public int getID()
	{
		// Zero means there is no permanent ID yet, so callers see the temp ID instead. The value
		// of getID() therefore changes once setID gives a positive ID.
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}
	
	/**
	 * Set the ID.
	 * @param newValue The new ID.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			/* Dropping the temp or old ID, so stop tracking under it. */
			unTrackObject();
		}
		
		// The flag is recomputed unless this is the first positive ID given to an object whose
		// temp ID is negative. That handoff from temp ID to permanent ID is not an edit, so it is
		// not sent.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		
		m_id = newValue;
		
		/* Resume any threads waiting for a permanent ID. */
		if (m_id > 0)
		{
			// Only a positive ID releases the latch. Assigning 0 or a negative value leaves any
			// waiters blocked.
			m_objectIDLatch.countDown();
		}
		// Runs after m_id is assigned, so the object is registered under its new ID.
		trackObject();
	}
	
	/**
	 * Get the IsMonitorScript.
	 * @return The IsMonitorScript.
	 */
	public boolean getIsMonitorScript()
	{
		return m_isMonitorScript;
	}
	
	/**
	 * Set the IsMonitorScript.
	 * @param newValue The new IsMonitorScript.
	 */
	public void setIsMonitorScript(boolean newValue)
	{
		m_isMonitorScriptModified = checkModified(m_isMonitorScript, newValue, m_isMonitorScriptModified);
		m_isMonitorScript = newValue;
	}
	
	/**
	 * Get the IsRecordplaybackScriptFolder.
	 * @return The IsRecordplaybackScriptFolder.
	 */
	public boolean getIsRecordplaybackScriptFolder()
	{
		return m_isRecordplaybackScriptFolder;
	}
	
	/**
	 * Set the IsRecordplaybackScriptFolder.
	 * @param newValue The new IsRecordplaybackScriptFolder.
	 */
	public void setIsRecordplaybackScriptFolder(boolean newValue)
	{
		m_isRecordplaybackScriptFolderModified = checkModified(m_isRecordplaybackScriptFolder, newValue, m_isRecordplaybackScriptFolderModified);
		m_isRecordplaybackScriptFolder = newValue;
	}
	
	/**
	 * Get the name.
	 * @return The name.
	 */
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * Set the name. Values longer than 40 characters are truncated.
	 * @param newValue The new name.
	 */
	public void setName(String newValue)
	{
		// Names are cut to 40 characters, so a 45-character name keeps its first 40. Null passes
		// through unchanged.
		if (newValue != null && newValue.length() > 40)
		{
			newValue = newValue.substring(0, 40);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}
	
	/**
	 * Get the ProjectID.
	 * @return The ProjectID.
	 */
	public int getProjectID()
	{
		/* If the related object is in the cache, then return ID from it. */
		if (m_project != null)
		{
			return m_project.getID();
		}
		return m_projectId;
	}
	
	/**
	 * Set the ProjectID.
	 * @param newValue The new ProjectID.
	 */
	public void setProjectID(int newValue)
	{
		/* Try to load the new object. */
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		// Only a switch from a negative ID to a positive one that resolves to the same loaded
		// Project skips the check. That swap is not recorded as an edit.
		if (newValue <= 0 || m_projectId >= 0 || newObj != m_project)
		{
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}
		
		/* Remove the reference from the old object. */
		if (m_project != null && m_project != newObj)
		{
			// The old Project is detached before the new one is attached, so its reverse cache
			// stops listing this folder. Nothing is done when the target stays the same object.
			m_project.removeRefScriptFolder(this);
		}
		
		/* Remove the old unloaded reference if the ID changed. */
		if (newValue != m_projectId)
		{
			// When the ID is unchanged, the waiting entry is kept because it still names the right
			// target.
			removeUnloadedProjectRef(m_projectId);
		}
		
		/* Add the reference to the new object if it exists. */
		if (newObj != null)
		{
			newObj.addRefScriptFolder(this);
			// A loaded Project holds the reverse link itself. Any waiting entry under the new ID
			// is dropped so this folder is not tracked twice.
			removeUnloadedProjectRef(newValue);
		}
		else
		{
			/* Add the new unloaded reference. */
			addUnloadedProjectRef(newValue);
		}
		
		m_project = newObj;
		m_projectId = newValue;
	}
	
	/**
	 * Get the Project.
	 * @return The Project.
	 */
	public Project getProject()
	{
		if (m_project != null)
		{
			return m_project;
		}
		return null;
	}
	
	/**
	 * Set the Project.
	 * @param newValue The new Project.
	 */
	@SuppressWarnings("PMD.CompareObjectsWithEquals")
	public void setProject(Project newValue)
	{
		int newID;
		if (newValue != null)
		{
			// An unsaved Project gives its temp ID here. The stored value T is replaced by 42 when
			// updateObjectID(Project.class, T, "42") runs later.
			newID = newValue.getID();
		}
		else
		{
			// A null Project clears the reference to ID 0, which the waiting maps never record.
			newID = 0;
		}
		if (newID <= 0 || m_projectId >= 0 || newValue != m_project)
		{
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		
		/* Remove the reference from the old object. */
		if (m_project != null && m_project != newValue)
		{
			m_project.removeRefScriptFolder(this);
		}
		
		/* Remove the old unloaded reference if the ID changed. */
		if (m_projectId != newID)
		{
			removeUnloadedProjectRef(m_projectId);
		}
		
		m_projectId = newID;
		
		/* Add the reference to the object if it exists. */
		if (newValue != null)
		{
			newValue.addRefScriptFolder(this);
			removeUnloadedProjectRef(newID);
		}
		else
		{
			/* Add the new unloaded reference. */
			addUnloadedProjectRef(newID);
		}
		
		m_project = newValue;
	}
	
	void addUnloadedProjectRef(int refProjectID)
	{
		// Any loaded reference is dropped first, even when the method returns early for ID 0 or
		// for a non-primary object.
		m_project = null;
		
		if (refProjectID == 0)
		{
			return;
		}
		
		/* Only tracking unloaded references for primary objects. */
		if (!isPrimaryObject())
		{
			return;
		}
		
		// A single lock on the class guards these maps in every DataAccess instance.
		synchronized (ScriptFolder.class)
		{
			// The map is created lazily and set back to null when its last entry goes, so every
			// reader must handle null.
			if (m_dataAccess.s_ScriptFolderUnloadedProjectRefs == null)
			{
				m_dataAccess.s_ScriptFolderUnloadedProjectRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_ScriptFolderUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_ScriptFolderUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<>());
			}
			// Keyed by the missing Project's ID. The set holds each folder once, in insertion
			// order.
			m_dataAccess.s_ScriptFolderUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}
	
	private void removeUnloadedProjectRef(int refProjectID)
	{
		if (refProjectID == 0)
		{
			return;
		}
		
		// Unlocked fast path for the empty case. The check is repeated under the lock because
		// another thread can clear the map in between.
		if (m_dataAccess.s_ScriptFolderUnloadedProjectRefs == null)
		{
			return;
		}
		
		synchronized (ScriptFolder.class)
		{
			if (m_dataAccess.s_ScriptFolderUnloadedProjectRefs == null)
			{
				return;
			}
			if (m_dataAccess.s_ScriptFolderUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_ScriptFolderUnloadedProjectRefs.get(refProjectID).remove(this);
				// Empty sets, and then an empty map, are removed, so the map only holds IDs that
				// still have folders waiting.
				if (m_dataAccess.s_ScriptFolderUnloadedProjectRefs.get(refProjectID).isEmpty())
				{
					m_dataAccess.s_ScriptFolderUnloadedProjectRefs.remove(refProjectID);
				}
				if (m_dataAccess.s_ScriptFolderUnloadedProjectRefs.isEmpty())
				{
					m_dataAccess.s_ScriptFolderUnloadedProjectRefs = null;
				}
			}
		}
	}
	
	// Called once a Project is loaded. Hands back every primary folder that was waiting on its ID
	// and points each one at the loaded object. The entry is removed, so a second call for the
	// same ID returns an empty set, never null.
	static Collection<ScriptFolder> getAndClearUnloadedProjectRefs(Project loadedProject)
	{
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		
		synchronized (ScriptFolder.class)
		{
			if (dataAccess.s_ScriptFolderUnloadedProjectRefs == null
					|| !dataAccess.s_ScriptFolderUnloadedProjectRefs.containsKey(loadedProjectID))
			{
				return new LinkedHashSet<>();
			}
			
			Set<ScriptFolder> refScriptFolders = dataAccess.s_ScriptFolderUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_ScriptFolderUnloadedProjectRefs.isEmpty())
			{
				dataAccess.s_ScriptFolderUnloadedProjectRefs = null;
			}
			
			for (ScriptFolder currScriptFolder : refScriptFolders)
			{
				// Only the field is set here. Modified flags are untouched, and the folders are
				// not added to the Project's reverse cache.
				currScriptFolder.m_project = loadedProject;
			}
			
			return refScriptFolders;
		}
	}
	
	/**
	 * Get the ScriptFolderID.
	 * @return The ScriptFolderID.
	 */
	public int getScriptFolderID()
	{
		/* If the related object is in the cache, then return ID from it. */
		if (m_scriptFolder != null)
		{
			return m_scriptFolder.getID();
		}
		return m_scriptFolderId;
	}
	
	/**
	 * Set the ScriptFolderID.
	 * @param newValue The new ScriptFolderID.
	 */
	public void setScriptFolderID(int newValue)
	{
		/* Try to load the new object. */
		ScriptFolder newObj = m_dataAccess.findObject(ScriptFolder.class, newValue);
		if (newValue <= 0 || m_scriptFolderId >= 0 || newObj != m_scriptFolder)
		{
			m_scriptFolderIdModified = checkModified(m_scriptFolderId, newValue, m_scriptFolderIdModified);
		}
		
		/* Remove the reference from the old object. */
		if (m_scriptFolder != null && m_scriptFolder != newObj)
		{
			m_scriptFolder.removeRefScriptFolder(this);
		}
		
		/* Remove the old unloaded reference if the ID changed. */
		if (newValue != m_scriptFolderId)
		{
			removeUnloadedScriptFolderRef(m_scriptFolderId);
		}
		
		/* Add the reference to the new object if it exists. */
		if (newObj != null)
		{
			newObj.addRefScriptFolder(this);
			removeUnloadedScriptFolderRef(newValue);
		}
		else
		{
			/* Add the new unloaded reference. */
			addUnloadedScriptFolderRef(newValue);
		}
		
		m_scriptFolder = newObj;
		m_scriptFolderId = newValue;
	}
	
	/**
	 * Get the ScriptFolder.
	 * @return The ScriptFolder.
	 */
	public ScriptFolder getScriptFolder()
	{
		if (m_scriptFolder != null)
		{
			return m_scriptFolder;
		}
		return null;
	}
	
	/**
	 * Set the ScriptFolder.
	 * @param newValue The new ScriptFolder.
	 */
	@SuppressWarnings("PMD.CompareObjectsWithEquals")
	public void setScriptFolder(ScriptFolder newValue)
	{
		int newID;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}
		if (newID <= 0 || m_scriptFolderId >= 0 || newValue != m_scriptFolder)
		{
			m_scriptFolderIdModified = checkModified(m_scriptFolderId, newID, m_scriptFolderIdModified);
		}
		
		/* Remove the reference from the old object. */
		if (m_scriptFolder != null && m_scriptFolder != newValue)
		{
			m_scriptFolder.removeRefScriptFolder(this);
		}
		
		/* Remove the old unloaded reference if the ID changed. */
		if (m_scriptFolderId != newID)
		{
			removeUnloadedScriptFolderRef(m_scriptFolderId);
		}
		
		m_scriptFolderId = newID;
		
		/* Add the reference to the object if it exists. */
		if (newValue != null)
		{
			newValue.addRefScriptFolder(this);
			removeUnloadedScriptFolderRef(newID);
		}
		else
		{
			/* Add the new unloaded reference. */
			addUnloadedScriptFolderRef(newID);
		}
		
		m_scriptFolder = newValue;
	}
	
	void addUnloadedScriptFolderRef(int refScriptFolderID)
	{
		m_scriptFolder = null;
		
		if (refScriptFolderID == 0)
		{
			return;
		}
		
		/* Only tracking unloaded references for primary objects. */
		if (!isPrimaryObject())
		{
			return;
		}
		
		synchronized (ScriptFolder.class)
		{
			if (m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs == null)
			{
				m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.containsKey(refScriptFolderID))
			{
				m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.put(refScriptFolderID, new LinkedHashSet<>());
			}
			m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.get(refScriptFolderID).add(this);
		}
	}
	
	private void removeUnloadedScriptFolderRef(int refScriptFolderID)
	{
		if (refScriptFolderID == 0)
		{
			return;
		}
		
		if (m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs == null)
		{
			return;
		}
		
		synchronized (ScriptFolder.class)
		{
			if (m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs == null)
			{
				return;
			}
			if (m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.containsKey(refScriptFolderID))
			{
				m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.get(refScriptFolderID).remove(this);
				if (m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.get(refScriptFolderID).isEmpty())
				{
					m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.remove(refScriptFolderID);
				}
				if (m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.isEmpty())
				{
					m_dataAccess.s_ScriptFolderUnloadedScriptFolderRefs = null;
				}
			}
		}
	}
	
	static Collection<ScriptFolder> getAndClearUnloadedScriptFolderRefs(ScriptFolder loadedScriptFolder)
	{
		int loadedScriptFolderID = loadedScriptFolder.getID();
		DataAccess dataAccess = loadedScriptFolder.getDataAccess();
		
		synchronized (ScriptFolder.class)
		{
			if (dataAccess.s_ScriptFolderUnloadedScriptFolderRefs == null
					|| !dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.containsKey(loadedScriptFolderID))
			{
				return new LinkedHashSet<>();
			}
			
			Set<ScriptFolder> refScriptFolders = dataAccess.s_ScriptFolderUnloadedScriptFolderRefs
					.remove(loadedScriptFolderID);
			if (dataAccess.s_ScriptFolderUnloadedScriptFolderRefs.isEmpty())
			{
				dataAccess.s_ScriptFolderUnloadedScriptFolderRefs = null;
			}
			
			for (ScriptFolder currScriptFolder : refScriptFolders)
			{
				currScriptFolder.m_scriptFolder = loadedScriptFolder;
			}
			
			return refScriptFolders;
		}
	}
	
	/**
	 * The ScriptFolder object references. Contains all objects where this
	 * is the parent (this is the "parent" relation).
	 */
	private Collection<ScriptFolder> m_reverseScriptFolderCache = null;
	
	/**
	 * Get the ScriptFolder objects (references). This can be called when this
	 * is the parent (this is the "parent" relation). This is a light
	 * weight method which returns previously cached references - it may
	 * return an empty list even if there are references.
	 * @return The ScriptFolder objects.
	 */
	public ScriptFolder[] getScriptFolders()
	{
		// Returns a copy taken under the lock, so callers can iterate, or delete children, while
		// the cache changes.
		Set<ScriptFolder> returnObjects = new LinkedHashSet<>();
		
		if (m_reverseScriptFolderCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScriptFolderCache != null)
				{
					returnObjects.addAll(m_reverseScriptFolderCache);
				}
			}
		}
		
		return returnObjects.toArray(new ScriptFolder[0]);
	}
	
	/**
	 * Add the passed object to this as a reference.
	 * @param addObj The ScriptFolder to be added.
	 */
	public void addRefScriptFolder(ScriptFolder addObj)
	{
		if (addObj == null)
		{
			return;
		}
		
		/* Only tracking references for primary objects. */
		if (!addObj.isPrimaryObject())
		{
			return;
		}
		
		/* Create the cache on first use. */
		if (m_reverseScriptFolderCache == null)
		{
			// Double-checked so that only one cache is created when threads race.
			synchronized (this)
			{
				if (m_reverseScriptFolderCache == null)
				{
					m_reverseScriptFolderCache = new LinkedHashSet<>();
				}
			}
		}
		
		synchronized (this)
		{
			if (m_reverseScriptFolderCache == null)
			{
				m_reverseScriptFolderCache = new LinkedHashSet<>();
			}
			m_reverseScriptFolderCache.add(addObj);
		}
	}
	
	void removeRefScriptFolder(ScriptFolder removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		
		/* No reverse references if there is no cache. */
		if (m_reverseScriptFolderCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScriptFolderCache != null)
				{
					m_reverseScriptFolderCache.remove(removeObj);
					if (m_reverseScriptFolderCache.isEmpty())
					{
						// An emptied cache goes back to null, matching the lazy creation in
						// addRefScriptFolder.
						m_reverseScriptFolderCache = null;
					}
				}
			}
		}
	}
	
	/**
	 * The Scriptset object references. Contains all objects where this
	 * is the parent (this is the "parent" relation).
	 */
	private Collection<Scriptset> m_reverseScriptsetCache = null;
	
	/**
	 * Get the Scriptset objects (references). This can be called when this
	 * is the parent (this is the "parent" relation). This is a light
	 * weight method which returns previously cached references - it may
	 * return an empty list even if there are references.
	 * @return The Scriptset objects.
	 */
	public Scriptset[] getScriptsets()
	{
		Set<Scriptset> returnObjects = new LinkedHashSet<>();
		
		if (m_reverseScriptsetCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScriptsetCache != null)
				{
					returnObjects.addAll(m_reverseScriptsetCache);
				}
			}
		}
		
		return returnObjects.toArray(new Scriptset[0]);
	}
	
	/**
	 * Add the passed object to this as a reference.
	 * @param addObj The Scriptset to be added.
	 */
	public void addRefScriptset(Scriptset addObj)
	{
		if (addObj == null)
		{
			return;
		}
		
		/* Only tracking references for primary objects. */
		if (!addObj.isPrimaryObject())
		{
			return;
		}
		
		/* Create the cache on first use. */
		if (m_reverseScriptsetCache == null)
		{
			synchronized (this)
			{
				if (m_reverseScriptsetCache == null)
				{
					m_reverseScriptsetCache = new LinkedHashSet<>();
				}
			}
		}
		
		synchronized (this)
		{
			if (m_reverseScriptsetCache == null)
			{
				m_reverseScriptsetCache = new LinkedHashSet<>();
			}
			m_reverseScriptsetCache.add(addObj);
		}
	}
	
	void removeRefScriptset(Scriptset removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		
		/* No reverse references if there is no cache. */
		if (m_reverseScriptsetCache != null)
		{
			synchronized (this)
			{
				if (m_reverseScriptsetCache != null)
				{
					m_reverseScriptsetCache.remove(removeObj);
					if (m_reverseScriptsetCache.isEmpty())
					{
						m_reverseScriptsetCache = null;
					}
				}
			}
		}
	}
	
	/**
	 * Set the ui compare display string to the value given.
	 * @param uiDisplay String to insert for displaying value in comparison
	 * lists.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	/**
	 * Set the object from a string.
	 */
	@Override
	public void fromString(String name)
	{
		setName(name);
	}
	
	/**
	 * Get the object as a string.
	 */
	@Override
	public String toString()
	{
		// A display string set through setUIDisplay takes precedence over the name. With neither
		// set, this returns null.
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return m_name;
	}
	
	/**
	 * Add all references as tracked in the parent DataAccess. Also
	 * clears unloaded references (ie those with no loaded primary object)
	 * which have been created.
	 */
	@Override
	public void trackReferences()
	{
		/* Only tracking references for primary objects. */
		if (!isPrimaryObject())
		{
			return;
		}
		
		/* Get all of the ScriptFolder objects that point to us. */
		for (ScriptFolder refScriptFolder : getAndClearUnloadedScriptFolderRefs(this))
		{
			// Folders waiting for this folder's ID are claimed first. This folder then resolves
			// its own outgoing references below.
			addRefScriptFolder(refScriptFolder);
		}
		
		/* Get all of the Scriptset objects that point to us. */
		for (Scriptset refScriptset : Scriptset.getAndClearUnloadedScriptFolderRefs(this))
		{
			addRefScriptset(refScriptset);
		}
		
		/* Get the referenced Project. */
		if (m_project == null)
		{
			// Looked up only when no loaded object is held. If the Project is still not loaded,
			// the ID goes into the waiting map so the Project can claim this folder when it loads.
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}
		if (m_project != null)
		{
			m_project.addRefScriptFolder(this);
		}
		else
		{
			/* Add the new unloaded reference. */
			addUnloadedProjectRef(m_projectId);
		}
		
		/* Get the referenced ScriptFolder. */
		if (m_scriptFolder == null)
		{
			m_scriptFolder = m_dataAccess.findObject(ScriptFolder.class, m_scriptFolderId);
		}
		if (m_scriptFolder != null)
		{
			m_scriptFolder.addRefScriptFolder(this);
		}
		else
		{
			/* Add the new unloaded reference. */
			addUnloadedScriptFolderRef(m_scriptFolderId);
		}
	}
	
	/**
	 * Clear all cached references.
	 * @param unloadingObject Whether the referring objects should keep an
	 * unloaded reference to this object.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		/* Only tracking references for primary objects. */
		if (!isPrimaryObject())
		{
			return;
		}
		
		/* Break reverse (on the other end) ScriptFolder references. */
		Collection<ScriptFolder> reverseScriptFolderCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseScriptFolderCache != null)
			{
				reverseScriptFolderCache = m_reverseScriptFolderCache;
				m_reverseScriptFolderCache = null;
			}
		}
		
		/* Iterate over the detached cache, because the live one can change during the loop. */
		if (unloadingObject)
		{
			for (ScriptFolder reverseScriptFolder : reverseScriptFolderCache)
			{
				// Each referrer keeps this folder's ID as a waiting entry, so trackReferences
				// reconnects it when the folder is loaded again. With unloadingObject false,
				// referrers keep whatever reference they already hold.
				reverseScriptFolder.addUnloadedScriptFolderRef(getID());
			}
		}
		
		/* Break reverse (on the other end) Scriptset references. */
		Collection<Scriptset> reverseScriptsetCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseScriptsetCache != null)
			{
				reverseScriptsetCache = m_reverseScriptsetCache;
				m_reverseScriptsetCache = null;
			}
		}
		
		/* Iterate over the detached cache, because the live one can change during the loop. */
		if (unloadingObject)
		{
			for (Scriptset reverseScriptset : reverseScriptsetCache)
			{
				reverseScriptset.addUnloadedScriptFolderRef(getID());
			}
		}
		
		/* Break reference from Project. */
		if (m_project != null)
		{
			m_project.removeRefScriptFolder(this);
			m_project = null;
		}
		
		// Runs even when no Project was loaded, to clear a waiting entry under m_projectId.
		removeUnloadedProjectRef(m_projectId);
		
		/* Break reference from ScriptFolder. */
		if (m_scriptFolder != null)
		{
			m_scriptFolder.removeRefScriptFolder(this);
			m_scriptFolder = null;
		}
		
		removeUnloadedScriptFolderRef(m_scriptFolderId);
	}
	
	/**
	 * Delete (cascade) all cached ScriptFolder and Scriptset objects that
	 * refer to this object (the parent is this object). Called when this
	 * object is deleted.
	 */
	@Override
	protected void deleteCascade()
	{
		
		/* If there are any ScriptFolder objects, then delete them. */
		ScriptFolder[] m_scriptFolderScriptFolderList = getScriptFolders();
		// Walks a snapshot, because each delete can remove the child from this folder's cache.
		for (int index = 0; index < m_scriptFolderScriptFolderList.length; index++)
		{
			// Already deleted children are skipped, so no child is deleted twice.
			if (!m_scriptFolderScriptFolderList[index].isDeletedObject())
			{
				m_scriptFolderScriptFolderList[index].delete();
			}
		}
		
		/* If there are any Scriptset objects, then delete them. */
		Scriptset[] m_scriptFolderScriptsetList = getScriptsets();
		for (int index = 0; index < m_scriptFolderScriptsetList.length; index++)
		{
			if (!m_scriptFolderScriptsetList[index].isDeletedObject())
			{
				m_scriptFolderScriptsetList[index].delete();
			}
		}
	}
	
	/**
	 * Returns true if the object ID matches the given ID, otherwise false.
	 * Used to compare using a unique identifier value.
	 * @param uniqueID The ID to compare to.
	 * @return True if the object identifier matches, else false.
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
	 * Returns true if the other object is a ScriptFolder whose ID or temp ID
	 * matches this object.
	 * @param thatObject The object to compare to.
	 * @return True if the object identity matches, else false.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof ScriptFolder))
		{
			return false;
		}
		// Matches on either the other object's permanent ID or its temp ID, so an object stays
		// equal to copies taken before and after it received a permanent ID.
		ScriptFolder aObject = (ScriptFolder) thatObject;
		
		/* Are the IDs are equal? */
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Get the object's hash code.  Return a constant to force the use of equals().
	 * @return Constant hash code.
	 */
	@Override
	public int hashCode()
	{
		// IDs change from temp to permanent while objects sit in hash sets, so a hash based on the
		// ID would move. A constant keeps equal objects in one bucket, at the cost of linear
		// lookups.
		return 0;
	}		
	
	/**
	 * Update all references to the object (e.g foreign key values). When a
	 * temp ID becomes a permanent value then all references must be updated.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		/* Do the self update. */
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			// The self update needs the exact class, so a subclass instance never takes an ID
			// meant for ScriptFolder.
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		/* Do the reference updates. */
		if (objectType.equals(Project.class) && m_projectId == objectTempID)
		{
			setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(ScriptFolder.class) && m_scriptFolderId == objectTempID)
		{
			// A folder can point at another ScriptFolder, so one call can update both its own ID
			// and its parent ID.
			setScriptFolderID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		/* Update the before changed clone. */
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The clone is updated as well so it stays in step with the permanent IDs. Its
			// reference registrations are released afterwards.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

			/* Release any references from the clone. */
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}
	
	/**
	 * Clone the object and return the new copy.
	 * @return A clone of the object.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is bound to this object's primary and copies this object's values and IDs.
		ScriptFolder cloneObj = new ScriptFolder((ScriptFolder) m_primaryObject);
		cloneObj.fromScriptFolder(this, true);
		return cloneObj;
	}
	
	/**
	 * Import from another DataObject, including its IDs.
	 * @param importObj The DataObject to import from.
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromScriptFolder((ScriptFolder) importObj, true);
	}
	
	/**
	 * Import from another ScriptFolder. If the imported object is not the
	 * primary object of this, then all modified flags are marked.
	 * @param importObj The ScriptFolder to import from.
	 * @param copyIDs Copy the objectIDs (EG to create a clone).
	 */
	@SuppressWarnings("PMD.CompareObjectsWithEquals")
	public void fromScriptFolder(ScriptFolder importObj, boolean copyIDs)
	{
		/* Copy the objectIDs if requested, otherwise keep the IDs we have. */
		if (copyIDs)
		{
			// The temp ID is copied before setID, because setID reads m_objectTempID when it
			// decides the modified flag.
			m_objectTempID = importObj.m_objectTempID;
			// Only a permanent ID is copied. A source with just a temp ID leaves m_id as it was.
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		/* Do a manual copy. */
		
		setIsMonitorScript(importObj.getIsMonitorScript());
		
		// Setters recompute modified flags by comparing values, so each flag is overwritten with
		// the source's flag right after the setter runs.
		m_isMonitorScriptModified = importObj.m_isMonitorScriptModified;
		setIsRecordplaybackScriptFolder(importObj.getIsRecordplaybackScriptFolder());
		
		m_isRecordplaybackScriptFolderModified = importObj.m_isRecordplaybackScriptFolderModified;
		setName(importObj.getName());
		
		m_nameModified = importObj.m_nameModified;
		
		setProjectID(importObj.getProjectID());
		/* Restore the modified flag. */
		m_projectIdModified = importObj.m_projectIdModified;
		
		setScriptFolderID(importObj.getScriptFolderID());
		/* Restore the modified flag. */
		m_scriptFolderIdModified = importObj.m_scriptFolderIdModified;
		
		/* Mark everything modified if it's not the primary object (EG called */
		/* from cloneDataObject()).						*/
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	
	/**
	 * Import from a NetObject.
	 * @param importObj The NetObject to import from.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		/* The attributes for this object are new (haven't been received */
		/* yet).				*/
		if (!m_hasBeenReceived)
		{
			// The first receipt marks the object new while values are applied. Later receipts
			// leave m_newObject as it was.
			m_newObject = true;
		}

		/* Do the value copies. */
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		
		// Only fields that are present are applied, so a partial NetObject leaves the other values
		// unchanged.
		if (importObj.contains("IsMonitorScript"))
		{
			setIsMonitorScript(importObj.getBool("IsMonitorScript"));
		}
		if (importObj.contains("IsRecordplaybackScriptFolder"))
		{
			setIsRecordplaybackScriptFolder(importObj.getBool("IsRecordplaybackScriptFolder"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("ProjectID"))
		{
			setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("ScriptFolderID"))
		{
			setScriptFolderID(importObj.getInt("ScriptFolderID"));
		}
		
		/* Resync (add/remove) references... */
		trackReferences();
		
		/* We're finished configuring this object. */
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	/**
	 * Export the modified fields to a NetObject.
	 * @param exportObj The NetObject to export to.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_idModified)
		{
			// TempID is sent with ID so the receiver can match an object it knows only by its temp
			// ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isMonitorScriptModified)
		{
			exportObj.putBool("IsMonitorScript", m_isMonitorScript);
		}
		if (m_isRecordplaybackScriptFolderModified)
		{
			exportObj.putBool("IsRecordplaybackScriptFolder", m_isRecordplaybackScriptFolder);
		}
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		if (m_projectIdModified)
		{
			exportObj.putInt("ProjectID", m_projectId);
		}
		if (m_scriptFolderIdModified)
		{
			exportObj.putInt("ScriptFolderID", m_scriptFolderId);
		}
	}	
}
