/*
 * Holds one folder record with an integer key, a name, a project reference and a reference to
 * another folder, each paired with a modified flag that decides which fields toNetObject writes.
 * References are resolved through the data access lookup; when the target is not loaded, the
 * folder parks itself in a map on the DataAccess keyed by the target ID. When that target later
 * runs trackReferences, it drains the map through getAndClearUnloaded...Refs and adds the waiting
 * objects to its own reverse caches. The reverse caches list the scriptsets and folders pointing
 * here; deleteCascade uses them, and untrackReferences hands them back to the waiting maps when
 * the folder unloads. fromNetObject sets fields and then calls trackReferences, while
 * cloneDataObject and fromTestsuiteFolder copy state between a primary object and its copies.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TestsuiteFolder extends DataObject
{

	public TestsuiteFolder
	(	DataAccess       dataAccess
	,	boolean          newClientObject
	)
	{	super
		(	dataAccess
		,	newClientObject
		,	AbstractDataObjectKey.Type.INT
		);
	}


	public TestsuiteFolder
	(	DataAccess       dataAccess
	,	DataCollection   parentCollection
	,	boolean          newClientObject
	)
	{	super
		(	dataAccess
		,	parentCollection
		,	newClientObject
		,	AbstractDataObjectKey.Type.INT
		);
	}


	public TestsuiteFolder
	(	TestsuiteFolder  primaryObject
	)
	{	super
		(	primaryObject
		);
	}


	@Override
	protected void  markModified
	(	DataTransaction  joinTransaction
	)
	{
		// Passes the mark on only for a primary object that is neither already modified nor new,
		// so copies and unsaved objects never reach the base handling.
		if (!isModifiedObject() && !isNewObject())
		{	if (isPrimaryObject())
			{	super.markModified(joinTransaction);
				if (!isReceivedObject())
				{
				}
			}
		}
	}


	/**
	 * When set, toString returns this text instead of the name.
	 */
	protected String   m_uiDisplay = null;


	/**
	 * Zero means no permanent key yet; getID then falls back to the temporary ID.
	 */
	private int     m_id      = 0;
	private boolean m_idModified;

	private String  m_name = null;
	private boolean m_nameModified;

	/**
	 * The resolved Project, when present, wins over the stored ID in getProjectID.
	 */
	private int     m_projectId = 0;
	private boolean m_projectIdModified;
	private Project m_project   = null;

	/**
	 * Same pairing as the project fields: a raw ID plus the resolved folder, which is null while
	 * the target is unloaded.
	 */
	private int	    m_testsuiteFolderId = 0;
	private boolean m_testsuiteFolderIdModified;
	private TestsuiteFolder m_testsuiteFolder   = null;


	@Override
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_nameModified = true;
		m_projectIdModified = true;
		m_testsuiteFolderIdModified = true;
	}


	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_nameModified = false;
		m_projectIdModified = false;
		m_testsuiteFolderIdModified = false;
	}


	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}


	@Override
	public void setIDString
	(	String   newID
	)
	{
		setID(Integer.valueOf(newID));
	}


	@Override
	public int getObjectID()
	{
		return getID();
	}


	@Override
	public void setObjectID
	(	int      id
	)
	{
		setID(id);
	}


	public int getID()
	{
		if (m_id == 0)
		{	return getObjectTempID();
		}

		return m_id;
	}


	public void setID
	(	int      newValue
	)
	{

		// Untracks whenever the current ID is unset or differs from the new one; trackObject at
		// the end registers the object again after the change.
		if (m_id <= 0 || m_id != newValue)
		{	unTrackObject();
		}
		
		// The flag is left untouched only when a positive ID arrives, the temp ID is negative and
		// no real ID exists yet. Example: m_id 0, temp ID -5, newValue 42 makes all three tests
		// false, so m_idModified keeps its value.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{	m_idModified = checkModified
			(	m_id
			,	newValue
			,	m_idModified
			);
		}

		m_id = newValue;
		// Counts down the ID latch only for a positive ID, so a zero or negative assignment never
		// releases it.
		if (m_id > 0)
		{	m_objectIDLatch.countDown();
		}

		trackObject();

	}


	public String getName()
	{
		return m_name;
	}


	public void setName
	(	String   newValue
	)
	{
		// Truncates before the comparison, so the modified check and the stored value both use the
		// cut form; a 45-character name keeps its first 40 characters.
		if (newValue != null && newValue.length() > 40)
		{	newValue = newValue.substring(0,40);
		}
		m_nameModified = checkModified
		(	m_name
		,	newValue
		,	m_nameModified
		);

		m_name = newValue;

	}

	public int getProjectID()
	{
		if (m_project != null)
		{	return m_project.getID();
		}

		return m_projectId;
	}


	public void setProjectID
	(	int      newValue
	)
	{
		// Null when no project with this ID is loaded, which sends the folder into the waiting map
		// below instead of a reverse cache.
		Project newObj = m_dataAccess.findObject(Project.class,newValue);

		// Same modified-flag rule as setID, applied to the project reference.
		if (newValue <= 0 || m_projectId >= 0 || newObj != m_project)
		{	m_projectIdModified = checkModified
			(	m_projectId
			,	newValue
			,	m_projectIdModified
			);
		}

		// Leaves the old project's reverse cache only when the target object actually changes.
		if (m_project != null && m_project != newObj)
		{	m_project.removeRefTestsuiteFolder(this);
		}

		// Drops any waiting entry filed under the old ID, so the folder is not reconnected to a
		// project it no longer names.
		if (newValue != m_projectId)
		{	removeUnloadedProjectRef(m_projectId);
		}

		// Either joins the loaded project's reverse cache and clears any waiting entry under the
		// new ID, or waits under the new ID; a zero ID is never filed.
		if (newObj != null)
		{	newObj.addRefTestsuiteFolder(this);
			removeUnloadedProjectRef(newValue);
		}
		else
		{	addUnloadedProjectRef(newValue);
		}

		// Assigned last because addUnloadedProjectRef clears m_project.
		m_project   = newObj;
		m_projectId = newValue;

	}

	public Project getProject()
	{
		if (m_project != null)
		{	return m_project;
		}

		return null;
	}


	public void setProject
	(	Project  newValue
	)
	{
		// A null project maps to ID 0, which clears the reference and files no waiting entry.
		int newID;
		if (newValue != null)
		{	newID = newValue.getID();
		}
		else
		{	newID = 0;
		}

		if (newID <= 0 || m_projectId >= 0 || newValue != m_project)
		{	m_projectIdModified = checkModified
			(	m_projectId
			,	newID
			,	m_projectIdModified
			);
		}

		if (m_project != null && m_project != newValue)
		{	m_project.removeRefTestsuiteFolder(this);
		}

		if (m_projectId != newID)
		{	removeUnloadedProjectRef(m_projectId);
		}

		m_projectId = newID;
		if (newValue != null)
		{	newValue.addRefTestsuiteFolder(this);
			removeUnloadedProjectRef(newID);
		}
		else
		{	addUnloadedProjectRef(newID);
		}

		m_project   = newValue;

	}

	/**
	 * Clears the resolved project and files this folder under the project ID; zero IDs and
	 * non-primary copies are not filed.
	 */
	void addUnloadedProjectRef
	(	int      refProjectID
	)
	{
		m_project = null;
		if (refProjectID == 0)
		{	return;
		}

		if (!isPrimaryObject())
		{	return;
		}

		// The class-wide lock guards these maps on every DataAccess instance, not only on this
		// folder's own.
		synchronized (TestsuiteFolder.class)
		{
			if (m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs == null)
			{	m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs = new HashMap<Integer, Set<TestsuiteFolder>>();
			}

			// A LinkedHashSet per ID keeps insertion order and stores the same folder once however
			// often it is added.
			if (!m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.containsKey(refProjectID))
			{	m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.put
				(	refProjectID
				,	new LinkedHashSet<TestsuiteFolder>()
				);
			}

			m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	private void removeUnloadedProjectRef
	(	int      refProjectID
	)
	{
		if (refProjectID == 0)
		{	return;
		}

		// An unlocked early exit for the common empty case; the check is repeated inside the lock
		// before the map is used.
		if (m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs == null)
		{	return;
		}

		synchronized (TestsuiteFolder.class)
		{
			if (m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs != null)
			{	if (m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.containsKey(refProjectID))
				{	m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.get(refProjectID).remove(this);

					// Empty sets and then the empty map are removed, so a null map always means
					// nothing is waiting.
					if (m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.get(refProjectID).isEmpty())
					{	m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.remove(refProjectID);
					}

					if (m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs.isEmpty())
					{	m_dataAccess.s_TestsuiteFolderUnloadedProjectRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Given a newly loaded project, removes and returns every folder waiting on its ID, an empty
	 * set when none are, and points each of them at that project.
	 */
	static Collection<TestsuiteFolder> getAndClearUnloadedProjectRefs
	(	Project  loadedProject
	)
	{
		int          loadedProjectID = loadedProject.getID();
		DataAccess   dataAccess      = loadedProject.getDataAccess();

		synchronized (TestsuiteFolder.class)
		{
			if
			(	dataAccess.s_TestsuiteFolderUnloadedProjectRefs == null
				||	!dataAccess.s_TestsuiteFolderUnloadedProjectRefs.containsKey
					(	loadedProjectID
					)
			)
			{	return new LinkedHashSet<TestsuiteFolder>();
			}

			Set<TestsuiteFolder> refTestsuiteFolders = dataAccess.s_TestsuiteFolderUnloadedProjectRefs.remove
			(	loadedProjectID
			);

			if (dataAccess.s_TestsuiteFolderUnloadedProjectRefs.isEmpty())
			{	dataAccess.s_TestsuiteFolderUnloadedProjectRefs = null;
			}

			// Sets the field directly rather than calling setProject, so the waiting folders keep
			// their IDs and modified flags.
			for (TestsuiteFolder currTestsuiteFolder: refTestsuiteFolders)
			{	currTestsuiteFolder.m_project = loadedProject;
			}

			return refTestsuiteFolders;
		}
	}

	public int getTestsuiteFolderID()
	{
		if (m_testsuiteFolder != null)
		{	return m_testsuiteFolder.getID();
		}

		return m_testsuiteFolderId;
	}


	/**
	 * Mirrors setProjectID for the reference to another folder, using the folder waiting map and
	 * reverse caches.
	 */
	public void setTestsuiteFolderID
	(	int      newValue
	)
	{
		TestsuiteFolder newObj = m_dataAccess.findObject(TestsuiteFolder.class,newValue);

		if (newValue <= 0 || m_testsuiteFolderId >= 0 || newObj != m_testsuiteFolder)
		{	m_testsuiteFolderIdModified = checkModified
			(	m_testsuiteFolderId
			,	newValue
			,	m_testsuiteFolderIdModified
			);
		}

		if (m_testsuiteFolder != null && m_testsuiteFolder != newObj)
		{	m_testsuiteFolder.removeRefTestsuiteFolder(this);
		}

		if (newValue != m_testsuiteFolderId)
		{	removeUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
		}

		if (newObj != null)
		{	newObj.addRefTestsuiteFolder(this);
			removeUnloadedTestsuiteFolderRef(newValue);
		}
		else
		{	addUnloadedTestsuiteFolderRef(newValue);
		}

		m_testsuiteFolder   = newObj;
		m_testsuiteFolderId = newValue;

	}

	public TestsuiteFolder getTestsuiteFolder()
	{
		if (m_testsuiteFolder != null)
		{	return m_testsuiteFolder;
		}

		return null;
	}


	/**
	 * Mirrors setProject; a null argument yields ID 0 and an empty reference.
	 */
	public void setTestsuiteFolder
	(	TestsuiteFolder  newValue
	)
	{
		int newID;
		if (newValue != null)
		{	newID = newValue.getID();
		}
		else
		{	newID = 0;
		}

		if (newID <= 0 || m_testsuiteFolderId >= 0 || newValue != m_testsuiteFolder)
		{	m_testsuiteFolderIdModified = checkModified
			(	m_testsuiteFolderId
			,	newID
			,	m_testsuiteFolderIdModified
			);
		}

		if (m_testsuiteFolder != null && m_testsuiteFolder != newValue)
		{	m_testsuiteFolder.removeRefTestsuiteFolder(this);
		}

		if (m_testsuiteFolderId != newID)
		{	removeUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
		}

		m_testsuiteFolderId = newID;
		if (newValue != null)
		{	newValue.addRefTestsuiteFolder(this);
			removeUnloadedTestsuiteFolderRef(newID);
		}
		else
		{	addUnloadedTestsuiteFolderRef(newID);
		}

		m_testsuiteFolder   = newValue;

	}

	/**
	 * Mirrors addUnloadedProjectRef for the folder reference and its own waiting map on
	 * DataAccess.
	 */
	void addUnloadedTestsuiteFolderRef
	(	int      refTestsuiteFolderID
	)
	{
		m_testsuiteFolder = null;
		if (refTestsuiteFolderID == 0)
		{	return;
		}

		if (!isPrimaryObject())
		{	return;
		}

		synchronized (TestsuiteFolder.class)
		{
			if (m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs == null)
			{	m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs = new HashMap<Integer, Set<TestsuiteFolder>>();
			}

			if (!m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.containsKey(refTestsuiteFolderID))
			{	m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.put
				(	refTestsuiteFolderID
				,	new LinkedHashSet<TestsuiteFolder>()
				);
			}

			m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.get(refTestsuiteFolderID).add(this);
		}
	}

	private void removeUnloadedTestsuiteFolderRef
	(	int      refTestsuiteFolderID
	)
	{
		if (refTestsuiteFolderID == 0)
		{	return;
		}

		if (m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs == null)
		{	return;
		}

		synchronized (TestsuiteFolder.class)
		{
			if (m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs != null)
			{	if (m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.containsKey(refTestsuiteFolderID))
				{	m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.get(refTestsuiteFolderID).remove(this);

					if (m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.get(refTestsuiteFolderID).isEmpty())
					{	m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.remove(refTestsuiteFolderID);
					}

					if (m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.isEmpty())
					{	m_dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Mirrors getAndClearUnloadedProjectRefs, pointing each waiting folder at the loaded folder.
	 */
	static Collection<TestsuiteFolder> getAndClearUnloadedTestsuiteFolderRefs
	(	TestsuiteFolder  loadedTestsuiteFolder
	)
	{
		int          loadedTestsuiteFolderID = loadedTestsuiteFolder.getID();
		DataAccess   dataAccess              = loadedTestsuiteFolder.getDataAccess();

		synchronized (TestsuiteFolder.class)
		{
			if
			(	dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs == null
				||	!dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.containsKey
					(	loadedTestsuiteFolderID
					)
			)
			{	return new LinkedHashSet<TestsuiteFolder>();
			}

			Set<TestsuiteFolder> refTestsuiteFolders = dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.remove
			(	loadedTestsuiteFolderID
			);

			if (dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs.isEmpty())
			{	dataAccess.s_TestsuiteFolderUnloadedTestsuiteFolderRefs = null;
			}

			for (TestsuiteFolder currTestsuiteFolder: refTestsuiteFolders)
			{	currTestsuiteFolder.m_testsuiteFolder = loadedTestsuiteFolder;
			}

			return refTestsuiteFolders;
		}
	}


	/**
	 * Scriptsets that reference this folder; null whenever empty.
	 */
	private Collection<Scriptset> m_reverseScriptsetCache = null;

	/**
	 * Returns a copied array, so callers such as deleteCascade can loop over it while the cache
	 * changes.
	 */
	public Scriptset[] getScriptsets()
	{
		Set<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();

		if (m_reverseScriptsetCache != null)
		{	synchronized (this)
			{	if (m_reverseScriptsetCache != null)
				{	returnObjects.addAll(m_reverseScriptsetCache);
				}
			}
		}

		return returnObjects.toArray(new Scriptset[0]);
	}


	public void addRefScriptset
	(	Scriptset  addObj
	)
	{
		if (addObj == null)			return;
		// Only primary objects are recorded; copies passed in are ignored.
		if (!addObj.isPrimaryObject())	return;

		// Creates the cache lazily; the locked block below checks again, so an add never meets a
		// null cache.
		if (m_reverseScriptsetCache == null)
		{	synchronized (this)
			{	if (m_reverseScriptsetCache == null)
				{	m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
				}
			}
		}
		synchronized (this)
		{	if (m_reverseScriptsetCache == null)
			{	m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
			}
			m_reverseScriptsetCache.add(addObj);
		}
	}


	void removeRefScriptset
	(	Scriptset removeObj
	)
	{
		if (removeObj == null) return;

		if (m_reverseScriptsetCache != null)
		{	synchronized (this)
			{	if (m_reverseScriptsetCache != null)
				{	m_reverseScriptsetCache.remove(removeObj);
					// Reset to null when empty so the getters and untrackReferences treat it as
					// absent.
					if (m_reverseScriptsetCache.isEmpty())
					{	m_reverseScriptsetCache = null;
					}
				}
			}
		}
	}


	/**
	 * Folders whose folder reference points here; same lifecycle as the scriptset cache.
	 */
	private Collection<TestsuiteFolder> m_reverseTestsuiteFolderCache = null;

	public TestsuiteFolder[] getTestsuiteFolders()
	{
		Set<TestsuiteFolder> returnObjects = new LinkedHashSet<TestsuiteFolder>();

		if (m_reverseTestsuiteFolderCache != null)
		{	synchronized (this)
			{	if (m_reverseTestsuiteFolderCache != null)
				{	returnObjects.addAll(m_reverseTestsuiteFolderCache);
				}
			}
		}

		return returnObjects.toArray(new TestsuiteFolder[0]);
	}


	public void addRefTestsuiteFolder
	(	TestsuiteFolder  addObj
	)
	{
		if (addObj == null)			return;
		if (!addObj.isPrimaryObject())	return;

		if (m_reverseTestsuiteFolderCache == null)
		{	synchronized (this)
			{	if (m_reverseTestsuiteFolderCache == null)
				{	m_reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder>();
				}
			}
		}
		synchronized (this)
		{	if (m_reverseTestsuiteFolderCache == null)
			{	m_reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder>();
			}
			m_reverseTestsuiteFolderCache.add(addObj);
		}
	}


	void removeRefTestsuiteFolder
	(	TestsuiteFolder removeObj
	)
	{
		if (removeObj == null) return;

		if (m_reverseTestsuiteFolderCache != null)
		{	synchronized (this)
			{	if (m_reverseTestsuiteFolderCache != null)
				{	m_reverseTestsuiteFolderCache.remove(removeObj);
					if (m_reverseTestsuiteFolderCache.isEmpty())
					{	m_reverseTestsuiteFolderCache = null;
					}
				}
			}
		}
	}

	@Override
	public void setUIDisplay
	(	String   uiDisplay
	)
	{
		m_uiDisplay = uiDisplay;
	}


	@Override
	public void fromString
	(	String   name
	)
	{
		setName(name);
	}


	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{	return m_uiDisplay;
		}
		return m_name;
	}

	/**
	 * Drains first the scriptsets and folders that were waiting on this folder's ID into the
	 * reverse caches, then resolves this folder's own project and folder references, parking under
	 * the ID when a target is still unloaded.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{	return;
		}


		for (Scriptset refScriptset : Scriptset.getAndClearUnloadedTestsuiteFolderRefs(this))
		{	addRefScriptset(refScriptset);
		}
		for (TestsuiteFolder refTestsuiteFolder : getAndClearUnloadedTestsuiteFolderRefs(this))
		{	addRefTestsuiteFolder(refTestsuiteFolder);
		}

		// A null result from findObject, such as for ID 0, leads to addUnloadedProjectRef, which
		// files nothing for 0.
		if (m_project == null)
		{	m_project = m_dataAccess.findObject(Project.class,m_projectId);
		}
		if (m_project != null)
		{	m_project.addRefTestsuiteFolder(this);
		}
		else
		{	addUnloadedProjectRef(m_projectId);
		}

		if (m_testsuiteFolder == null)
		{	m_testsuiteFolder = m_dataAccess.findObject(TestsuiteFolder.class,m_testsuiteFolderId);
		}
		if (m_testsuiteFolder != null)
		{	m_testsuiteFolder.addRefTestsuiteFolder(this);
		}
		else
		{	addUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
		}
	}

	/**
	 * Detaches this folder from every link it holds; non-primary copies skip all of it.
	 */
	@Override
	public void untrackReferences
	(	boolean  unloadingObject
	)
	{
		if (!isPrimaryObject())
		{	return;
		}

		// Each cache is swapped out under the lock and walked outside it.
		Collection<Scriptset> reverseScriptsetCache = new LinkedHashSet<Scriptset>();
		synchronized (this)
		{	if (m_reverseScriptsetCache != null)
			{	reverseScriptsetCache = m_reverseScriptsetCache;
				m_reverseScriptsetCache = null;
			}
		}
		// When unloading, every referrer is filed under this folder's ID, which also clears its
		// pointer, so a later trackReferences on a reloaded folder with that ID reconnects it.
		// Otherwise referrers simply lose the reverse link.
		if (unloadingObject)
		{	for (Scriptset reverseScriptset: reverseScriptsetCache)
			{	reverseScriptset.addUnloadedTestsuiteFolderRef(getID());
			}
		}
		Collection<TestsuiteFolder> reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder>();
		synchronized (this)
		{	if (m_reverseTestsuiteFolderCache != null)
			{	reverseTestsuiteFolderCache = m_reverseTestsuiteFolderCache;
				m_reverseTestsuiteFolderCache = null;
			}
		}
		if (unloadingObject)
		{	for (TestsuiteFolder reverseTestsuiteFolder: reverseTestsuiteFolderCache)
			{	reverseTestsuiteFolder.addUnloadedTestsuiteFolderRef(getID());
			}
		}
		// Leaves the targets' reverse caches and any waiting entries, keeping the raw IDs for a
		// later trackReferences.
		if (m_project != null)
		{	m_project.removeRefTestsuiteFolder(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
		if (m_testsuiteFolder != null)
		{	m_testsuiteFolder.removeRefTestsuiteFolder(this);
			m_testsuiteFolder = null;
		}
		removeUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
	}

	/**
	 * Deletes the scriptsets, then the folders, that reference this folder, skipping any already
	 * deleted; the arrays are copies, so changes to the caches during delete do not affect the
	 * loops.
	 */
	@Override
	protected void deleteCascade()
	{
		int									index;
		Scriptset							testsuiteFolderScriptsetElement;
		Scriptset[]							testsuiteFolderScriptsetList     = getScriptsets();
		for (index=0;index < testsuiteFolderScriptsetList.length;index++)
		{	testsuiteFolderScriptsetElement = testsuiteFolderScriptsetList[index];
			if (!testsuiteFolderScriptsetElement.isDeletedObject())
			{	testsuiteFolderScriptsetList[index].delete();
			}
		}

		TestsuiteFolder						testsuiteFolderTestsuiteFolderElement;
		TestsuiteFolder[]					testsuiteFolderTestsuiteFolderList = getTestsuiteFolders();
		for (index = 0 ; index < testsuiteFolderTestsuiteFolderList.length ; index++)
		{	testsuiteFolderTestsuiteFolderElement = testsuiteFolderTestsuiteFolderList[index];
			if (!testsuiteFolderTestsuiteFolderElement.isDeletedObject())
			{	testsuiteFolderTestsuiteFolderList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{	return true;
		}
		return false;
	}


	@Override
	public boolean equals
	(	Object   thatObject
	)
	{
		if (this == thatObject)
		{	return true;
		}

		if (!(thatObject instanceof TestsuiteFolder))
		{	return false;
		}

		TestsuiteFolder aObject = (TestsuiteFolder)thatObject;

		// Matches when either the other object's ID or its temp ID matches this one; an object
		// without a real ID reports its temp ID from getID, so both checks then use the same
		// value.
		if (!matchObjectID(aObject.getID())
		&&	!matchObjectID(aObject.getObjectTempID())
		)
		{	return false;
		}

		return true;
	}


	@Override
	public int hashCode()
	{
		// A constant stays consistent with equals, which can match through either a real or a temp
		// ID that changes over the object's life.
		return 0;
	}


	/**
	 * Replaces a temporary ID with a new one wherever this folder holds it. Example: objectType
	 * Project, m_projectId 7 and objectTempID 7 with "120" call setProjectID(120); a non-numeric
	 * string makes Integer.valueOf throw.
	 */
	@Override
	public boolean updateObjectID
	(	Class<? extends DataObject> objectType
	,	int                         objectTempID
	,	String                      objectNewID
	)
	{
		boolean              updatedObjectID = false;

		// The class must match exactly, so a temp ID equal to a project's does not rename this
		// folder.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{	setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Project.class) && m_projectId == objectTempID)
		{	setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(TestsuiteFolder.class) && m_testsuiteFolderId == objectTempID)
		{	setTestsuiteFolderID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		DataObject  beforeChangedClone;

		// Applies the same rewrite to the before-change copy, then untracks it without filing it
		// as unloaded.
		beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{	beforeChangedClone.updateObjectID(objectType,objectTempID,objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}


	@Override
	public DataObject cloneDataObject()
	{

		// The copy is tied to this folder's primary object and then takes every field, IDs
		// included.
		TestsuiteFolder cloneObj = new TestsuiteFolder
		(	(TestsuiteFolder)m_primaryObject
		);
		cloneObj.fromTestsuiteFolder(this,true);

		return cloneObj;
	}
	@Override
	public void fromDataObject
	(	DataObject   importObj
	)
	{
		fromTestsuiteFolder
		(	(TestsuiteFolder)importObj
		,	true
		);
	}

	/**
	 * Copies fields through the setters, so references and waiting maps are updated, then
	 * overwrites each modified flag with the source's.
	 */
	public void fromTestsuiteFolder
	(	TestsuiteFolder  importObj
	,	boolean          copyIDs
	)
	{
		if (copyIDs)
		{	m_objectTempID = importObj.m_objectTempID;
			// Only a positive ID is copied; otherwise the copied temp ID already drives getID.
			if (importObj.getID() > 0)
			{	setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setName                 (importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setProjectID            (importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setTestsuiteFolderID    (importObj.getTestsuiteFolderID());
		m_testsuiteFolderIdModified = importObj.m_testsuiteFolderIdModified;
		// Data taken from anything but the primary object marks every field modified.
		if (importObj != m_primaryObject)
		{	markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject
	(	NetObject          importObj
	)
	{
		// m_newObject is true only during the first receive and is cleared at the end, so the
		// setters below run while it holds.
		if (!m_hasBeenReceived)
		{	m_newObject = true;
		}

		// Fields the message does not contain are left as they are; the ID is taken only when
		// positive.
		if (importObj.getInt("ID") > 0)
		{	setID(importObj.getInt("ID"));
		}
		if (importObj.contains("Name"))
		{	setName(importObj.getString("Name"));
		}
		if (importObj.contains("ProjectID"))
		{	setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("TestsuiteFolderID"))
		{	setTestsuiteFolderID(importObj.getInt("TestsuiteFolderID"));
		}

		// Runs after all fields are set, so references resolve with the received IDs.
		trackReferences();

		m_newObject      = false;
		m_hasBeenReceived = true;

	}

	@Override
	public void toNetObject
	(	NetObject             exportObj
	)
	{
		// An ID change writes both TempID and the raw m_id, which is 0 for an object without a
		// real key.
		if (m_idModified)
		{	exportObj.putInt("TempID",m_objectTempID);
			exportObj.putInt("ID",m_id);
		}
		if (m_nameModified)
		{	exportObj.putString("Name",m_name);
		}
		// Writes the stored IDs, not getProjectID or getTestsuiteFolderID, so a resolved object
		// does not change what is sent.
		if (m_projectIdModified)
		{	exportObj.putInt("ProjectID",m_projectId);
		}
		if (m_testsuiteFolderIdModified)
		{	exportObj.putInt("TestsuiteFolderID",m_testsuiteFolderId);
		}
	}

}
