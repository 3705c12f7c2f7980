/*
 * Holds one link record's fields: a fail flag, a slot number, a return-code string, a try count
 * and four foreign keys. Each field has a modified flag, which toNetObject reads to export only
 * changed values. fromNetObject and fromTestsuiteScriptLink fill the fields through the setters.
 * Each foreign key keeps both a numeric ID and the referenced object when findObject can supply
 * it; otherwise the link waits in a per-DataAccess map keyed by that ID until a getAndClear method
 * hands it the loaded object. All four such maps are guarded by locking on the TestsuiteScriptLink
 * class object, and only the primary object registers references.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
* <TT>TestsuiteScriptLink</TT> links a testsuite script to a target testsuite script.
*/
public class TestsuiteScriptLink extends DataObject
{
	/**
	 * Text returned by toString; it has no modified flag, so toNetObject never exports it.
	 */
	protected String m_uiDisplay = null;
	/**
	 * Zero means no permanent ID has been set, and getID then reports the temporary ID instead.
	 */
	private int m_id = 0;
	/**
	 * Each flag named like this one is set through checkModified in its setter, cleared by
	 * clearModifiedFlags and set by markAllModifiedFlags; toNetObject exports only the fields
	 * whose flag is true.
	 */
	private boolean m_idModified;
	private boolean m_isFail = false;
	private boolean m_isFailModified;
	private int m_resourceBundleSlotnum = 0;
	private boolean m_resourceBundleSlotnumModified;
	/**
	 * Raw key of the resource bundle; getResourceBundleWID returns it only while m_resourceBundle
	 * is null.
	 */
	private int m_resourceBundleWid = 0;
	private boolean m_resourceBundleWidModified;
	/**
	 * Resolved bundle, or null while the bundle is not loaded, in which case this link waits in
	 * the unloaded-reference map under m_resourceBundleWid.
	 */
	private ResourceBundle m_resourceBundle = null;
	/**
	 * Kept at most 25 characters long by setScriptReturnCode.
	 */
	private String m_scriptReturnCode = null;
	private boolean m_scriptReturnCodeModified;
	private int m_scriptScriptReturnCodeId = 0;
	private boolean m_scriptScriptReturnCodeIdModified;
	/**
	 * Resolved object for m_scriptScriptReturnCodeId, null while unresolved, following the same
	 * rule as m_resourceBundle.
	 */
	private ScriptScriptReturnCode m_scriptScriptReturnCode = null;
	private int m_targetTestsuiteScriptWid = 0;
	private boolean m_targetTestsuiteScriptWidModified;
	/**
	 * The target script; it is registered through the TestsuiteScript's target-link methods,
	 * separately from m_testsuiteScript, so one script can hold this link in both roles.
	 */
	private TestsuiteScript m_targetTestsuiteScript = null;
	private int m_testsuiteScriptId = 0;
	private boolean m_testsuiteScriptIdModified;
	private TestsuiteScript m_testsuiteScript = null;
	private int m_timesToTry = 0;
	private boolean m_timesToTryModified;

	/**
	* Creates an empty TestsuiteScriptLink object.
	*/
	public TestsuiteScriptLink(DataAccess dataAccess, boolean newClientObject)
	{
		// Objects of this type are keyed by int IDs.
		super(dataAccess,newClientObject,AbstractDataObjectKey.Type.INT);
	}

	/**
	* Creates an empty TestsuiteScriptLink object belonging to a parent collection.
	*/
	public TestsuiteScriptLink(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess,parentCollection,newClientObject,AbstractDataObjectKey.Type.INT);
	}

	/**
	* Creates an object bound to the given primary object.
	*/
	public TestsuiteScriptLink(TestsuiteScriptLink primaryObject)
	{
		// Builds a copy bound to an existing primary object, as cloneDataObject does; the
		// reference-tracking methods return early on such copies because they are not primary.
		super(primaryObject);
	}

	/**
	 * Used when importing from an object that is not the primary, so that every field counts as
	 * changed and is exported by toNetObject.
	 */
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_isFailModified = true;
		m_resourceBundleSlotnumModified = true;
		m_resourceBundleWidModified = true;
		m_scriptReturnCodeModified = true;
		m_scriptScriptReturnCodeIdModified = true;
		m_targetTestsuiteScriptWidModified = true;
		m_testsuiteScriptIdModified = true;
		m_timesToTryModified = true;
	}

	/**
	 * Resets all nine flags at once; the fields themselves keep their values.
	 */
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_isFailModified = false;
		m_resourceBundleSlotnumModified = false;
		m_resourceBundleWidModified = false;
		m_scriptReturnCodeModified = false;
		m_scriptScriptReturnCodeIdModified = false;
		m_targetTestsuiteScriptWidModified = false;
		m_testsuiteScriptIdModified = false;
		m_timesToTryModified = false;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, and the result is
	 * unboxed into setID.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	public int getObjectID()
	{
		return getID();
	}

	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * While m_id is 0 the object is identified by its temporary ID; any non-zero m_id, including a
	 * negative one, is returned as is.
	 */
	public int getID()
	{
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	/**
	 * The modified check is skipped only when the new value is positive, the temporary ID is
	 * negative and m_id is not positive: for example, with m_id 0 and temp ID -5, setID(42) leaves
	 * m_idModified unchanged. Any other case goes through checkModified.
	 */
	public void setID(int newValue)
	{
		// Untracking happens while m_id still holds the old value, and trackObject runs after the
		// assignment, so the untrack step sees the old ID and the track step sees the new one.
		if (m_id <= 0 || m_id != newValue) unTrackObject();
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) m_idModified = checkModified(m_id,newValue,m_idModified);
		m_id = newValue;
		// The latch is counted down only once a positive ID is stored, so a zero or negative ID
		// never releases it.
		if (m_id > 0) m_objectIDLatch.countDown();
		trackObject();
	}

	public boolean getIsFail()
	{
		return m_isFail;
	}

	public void setIsFail(boolean newValue)
	{
		// checkModified is called before the assignment so that it compares the old value with the
		// new one; the same order holds in every setter below.
		m_isFailModified = checkModified(m_isFail,newValue,m_isFailModified);
		m_isFail = newValue;
	}

	public int getResourceBundleSlotnum()
	{
		return m_resourceBundleSlotnum;
	}

	public void setResourceBundleSlotnum(int newValue)
	{
		m_resourceBundleSlotnumModified = checkModified(m_resourceBundleSlotnum,newValue,m_resourceBundleSlotnumModified);
		m_resourceBundleSlotnum = newValue;
	}

	/**
	 * If the bundle is loaded, its current ID is reported, so an ID later assigned to the bundle
	 * shows here even before m_resourceBundleWid is rewritten.
	 */
	public int getResourceBundleWID()
	{
		if (m_resourceBundle != null) return m_resourceBundle.getID();
		return m_resourceBundleWid;
	}

	/**
	 * Resolves the new key through findObject, detaches from the old bundle, moves the pending
	 * entry from the old key to the new one, and attaches to the found bundle, or waits in the
	 * unloaded map when findObject returns null.
	 */
	public void setResourceBundleWID(int newValue)
	{
		ResourceBundle newObj = m_dataAccess.findObject(ResourceBundle.class,newValue);

		// The modified check is skipped only when the new key is positive, the stored key is
		// negative and findObject returns the bundle already held. In that case the change only
		// swaps a temporary key for a permanent one on the same object.
		if (newValue <= 0 || m_resourceBundleWid >= 0 || newObj != m_resourceBundle) m_resourceBundleWidModified = checkModified(m_resourceBundleWid,newValue,m_resourceBundleWidModified);

		// The old bundle drops this link only when a different object, or none, replaces it.
		if (m_resourceBundle != null && m_resourceBundle != newObj) m_resourceBundle.removeRefTestsuiteScriptLink(this);
		// The pending entry under the old key is removed only when the key changes; an unchanged
		// key keeps its entry, and the branch below then removes or re-adds it.
		if (newValue != m_resourceBundleWid) removeUnloadedResourceBundleRef(m_resourceBundleWid);

		if (newObj != null)
		{
			newObj.addRefTestsuiteScriptLink(this);
			removeUnloadedResourceBundleRef(newValue);
		}
		else
		{
			// A key of 0 stops inside addUnloadedResourceBundleRef after m_resourceBundle is
			// cleared, so clearing the reference leaves nothing pending.
			addUnloadedResourceBundleRef(newValue);
		}

		m_resourceBundle = newObj;
		m_resourceBundleWid = newValue;
	}

	/**
	 * Returns only the resolved object; a bundle that is not loaded yields null even when
	 * m_resourceBundleWid is non-zero.
	 */
	public ResourceBundle getResourceBundle()
	{
		if (m_resourceBundle != null) return m_resourceBundle;
		return null;
 	}

	/**
	 * Object-based form of setResourceBundleWID; a null argument becomes key 0. The steps run in
	 * the same order, except that the key is stored before this link is attached to the bundle.
	 */
	public void setResourceBundle(ResourceBundle newValue)
	{
		int newID;

		if (newValue != null) newID = newValue.getID();
		else newID = 0;

		if (newID <= 0 || m_resourceBundleWid >= 0 || newValue != m_resourceBundle) m_resourceBundleWidModified = checkModified(m_resourceBundleWid,newID,m_resourceBundleWidModified);

		if (m_resourceBundle != null && m_resourceBundle != newValue) m_resourceBundle.removeRefTestsuiteScriptLink(this);
		if (m_resourceBundleWid != newID) removeUnloadedResourceBundleRef(m_resourceBundleWid);

		// Stored before the branch below; addUnloadedResourceBundleRef takes the key as a
		// parameter, so this order does not change what it registers.
		m_resourceBundleWid = newID;

		if (newValue != null)
		{
			newValue.addRefTestsuiteScriptLink(this);
			removeUnloadedResourceBundleRef(newID);
		}
		else
		{
			addUnloadedResourceBundleRef(newID);
		}

		m_resourceBundle = newValue;
	}

	/**
	 * Clears the cached bundle before any early return, so callers that pass 0 or call this on a
	 * non-primary copy still end with no resolved object.
	 */
	void addUnloadedResourceBundleRef(int refResourceBundleID)
	{
		m_resourceBundle = null;

		if (refResourceBundleID == 0) return;
		// Non-primary copies never enter the shared map, so only one object per record waits for a
		// given bundle.
		if (! isPrimaryObject()) return;

		// The lock is the class object, so every DataAccess instance shares it, and all of these
		// maps are changed only while it is held.
		synchronized (TestsuiteScriptLink.class)
		{
			// The map is created lazily and set back to null once it is empty, so null means
			// nothing is waiting for any bundle.
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs == null) m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs = new HashMap<Integer,Set<TestsuiteScriptLink>>();

			// A LinkedHashSet per key keeps waiting links in insertion order and stores each link
			// once, even if it is added again.
			if (! m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.containsKey(refResourceBundleID)) m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.put(refResourceBundleID,new LinkedHashSet<TestsuiteScriptLink>());

			m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.get(refResourceBundleID).add(this);
		}
	}

	/**
	 * The unlocked null test is a quick exit; the test is repeated inside the lock because another
	 * thread may empty the map in between.
	 */
	private void removeUnloadedResourceBundleRef(int refResourceBundleID)
	{
		if (refResourceBundleID == 0) return;
		if (m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs == null) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs != null && m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.containsKey(refResourceBundleID))
			{
				m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.get(refResourceBundleID).remove(this);

				// Empty sets and an empty map are dropped so that the lazy-creation rule in
				// addUnloadedResourceBundleRef still holds.
				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.get(refResourceBundleID).isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.remove(Integer.valueOf(refResourceBundleID));
				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs = null;
			}
		}
	}

	/**
	 * Takes, under the lock, the whole set of links waiting for this bundle's ID, points each
	 * one's m_resourceBundle at the bundle and returns that set. If nothing waits, a new empty set
	 * is returned. Only the field is set here; this method does not call
	 * addRefTestsuiteScriptLink.
	 */
	static Collection<TestsuiteScriptLink> getAndClearUnloadedResourceBundleRefs(ResourceBundle loadedResourceBundle)
	{
		int loadedResourceBundleID = loadedResourceBundle.getID();
		DataAccess dataAccess = loadedResourceBundle.getDataAccess();

		synchronized (TestsuiteScriptLink.class)
		{
			if (dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs == null || ! dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.containsKey(loadedResourceBundleID))
			{
				return new LinkedHashSet<TestsuiteScriptLink>();
			}

			// remove both returns the set and deletes the key, so a second call for the same
			// bundle returns an empty set.
			Set<TestsuiteScriptLink> refTestsuiteScriptLinks = dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.remove(Integer.valueOf(loadedResourceBundleID));
			if (dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs.isEmpty()) dataAccess.s_TestsuiteScriptLinkUnloadedResourceBundleRefs = null;

			for (TestsuiteScriptLink currTestsuiteScriptLink : refTestsuiteScriptLinks)
			{
				currTestsuiteScriptLink.m_resourceBundle = loadedResourceBundle;
			}

			return refTestsuiteScriptLinks;
		}
	}

	public String getScriptReturnCode()
	{
		return m_scriptReturnCode;
	}

	public void setScriptReturnCode(String newValue)
	{
		// For example, a 30-character code keeps its first 25 characters; null and shorter values
		// are stored unchanged.
		if (newValue != null && newValue.length() > 25) newValue = newValue.substring(0,25);

		m_scriptReturnCodeModified = checkModified(m_scriptReturnCode,newValue,m_scriptReturnCodeModified);
		m_scriptReturnCode = newValue;
	}

	/**
	 * Reports the loaded object's ID when one is resolved, falling back to the stored key.
	 */
	public int getScriptScriptReturnCodeID()
	{
		if (m_scriptScriptReturnCode != null) return m_scriptScriptReturnCode.getID();
		return m_scriptScriptReturnCodeId;
	}

	/**
	 * Same steps as setResourceBundleWID, applied to the script return-code reference and its own
	 * unloaded map.
	 */
	public void setScriptScriptReturnCodeID(int newValue)
	{
		ScriptScriptReturnCode newObj = m_dataAccess.findObject(ScriptScriptReturnCode.class,newValue);

		if (newValue <= 0 || m_scriptScriptReturnCodeId >= 0 || newObj != m_scriptScriptReturnCode) m_scriptScriptReturnCodeIdModified = checkModified(m_scriptScriptReturnCodeId,newValue,m_scriptScriptReturnCodeIdModified);

		if (m_scriptScriptReturnCode != null && m_scriptScriptReturnCode != newObj) m_scriptScriptReturnCode.removeRefTestsuiteScriptLink(this);
		if (newValue != m_scriptScriptReturnCodeId) removeUnloadedScriptScriptReturnCodeRef(m_scriptScriptReturnCodeId);

		if (newObj != null)
		{
			newObj.addRefTestsuiteScriptLink(this);
			removeUnloadedScriptScriptReturnCodeRef(newValue);
		}
		else
		{
			addUnloadedScriptScriptReturnCodeRef(newValue);
		}

		m_scriptScriptReturnCode = newObj;
		m_scriptScriptReturnCodeId = newValue;
	}

	public ScriptScriptReturnCode getScriptScriptReturnCode()
	{
		if (m_scriptScriptReturnCode != null) return m_scriptScriptReturnCode;
		return null;
 	}

	/**
	 * Object-based form; a null argument stores key 0, which leaves nothing pending.
	 */
	public void setScriptScriptReturnCode(ScriptScriptReturnCode newValue)
	{
		int newID;

		if (newValue != null) newID = newValue.getID();
		else newID = 0;

		if (newID <= 0 || m_scriptScriptReturnCodeId >= 0 || newValue != m_scriptScriptReturnCode) m_scriptScriptReturnCodeIdModified = checkModified(m_scriptScriptReturnCodeId,newID,m_scriptScriptReturnCodeIdModified);

		if (m_scriptScriptReturnCode != null && m_scriptScriptReturnCode != newValue) m_scriptScriptReturnCode.removeRefTestsuiteScriptLink(this);
		if (m_scriptScriptReturnCodeId != newID) removeUnloadedScriptScriptReturnCodeRef(m_scriptScriptReturnCodeId);

		m_scriptScriptReturnCodeId = newID;

		if (newValue != null)
		{
			newValue.addRefTestsuiteScriptLink(this);
			removeUnloadedScriptScriptReturnCodeRef(newID);
		}
		else
		{
			addUnloadedScriptScriptReturnCodeRef(newID);
		}

		m_scriptScriptReturnCode = newValue;
	}

	/**
	 * Same rules as addUnloadedResourceBundleRef: the cached object is cleared first, and key 0 or
	 * a non-primary copy registers nothing.
	 */
	void addUnloadedScriptScriptReturnCodeRef(int refScriptScriptReturnCodeID)
	{
		m_scriptScriptReturnCode = null;

		if (refScriptScriptReturnCodeID == 0) return;
		if (! isPrimaryObject()) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs == null) m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs = new HashMap<Integer,Set<TestsuiteScriptLink>>();

			if (! m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.containsKey(refScriptScriptReturnCodeID)) m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.put(refScriptScriptReturnCodeID,new LinkedHashSet<TestsuiteScriptLink>());

			m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.get(refScriptScriptReturnCodeID).add(this);
		}
	}

	/**
	 * Same double-checked removal as removeUnloadedResourceBundleRef, applied to the return-code
	 * map.
	 */
	private void removeUnloadedScriptScriptReturnCodeRef(int refScriptScriptReturnCodeID)
	{
		if (refScriptScriptReturnCodeID == 0) return;
		if (m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs == null) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs != null && m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.containsKey(refScriptScriptReturnCodeID))
			{
				m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.get(refScriptScriptReturnCodeID).remove(this);

				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.get(refScriptScriptReturnCodeID).isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.remove(Integer.valueOf(refScriptScriptReturnCodeID));
				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs = null;
			}
		}
	}

	/**
	 * Hands every link waiting for this return code's ID its loaded object and removes that ID's
	 * entry from the map.
	 */
	static Collection<TestsuiteScriptLink> getAndClearUnloadedScriptScriptReturnCodeRefs(ScriptScriptReturnCode loadedScriptScriptReturnCode)
	{
		int loadedScriptScriptReturnCodeID = loadedScriptScriptReturnCode.getID();
		DataAccess dataAccess = loadedScriptScriptReturnCode.getDataAccess();

		synchronized (TestsuiteScriptLink.class)
		{
			if (dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs == null || ! dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.containsKey(loadedScriptScriptReturnCodeID))
			{
				return new LinkedHashSet<TestsuiteScriptLink>();
			}

			Set<TestsuiteScriptLink> refTestsuiteScriptLinks = dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.remove(Integer.valueOf(loadedScriptScriptReturnCodeID));
			if (dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs.isEmpty()) dataAccess.s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs = null;

			for (TestsuiteScriptLink currTestsuiteScriptLink : refTestsuiteScriptLinks)
			{
				currTestsuiteScriptLink.m_scriptScriptReturnCode = loadedScriptScriptReturnCode;
			}

			return refTestsuiteScriptLinks;
		}
	}

	/**
	 * Reports the target script's current ID when it is loaded, otherwise the stored key.
	 */
	public int getTargetTestsuiteScriptWID()
	{
		if (m_targetTestsuiteScript != null) return m_targetTestsuiteScript.getID();
		return m_targetTestsuiteScriptWid;
	}

	/**
	 * Same steps as the other key setters, but it uses the script's target-link methods and the
	 * target unloaded map, so it never touches the source-script registration.
	 */
	public void setTargetTestsuiteScriptWID(int newValue)
	{
		TestsuiteScript newObj = m_dataAccess.findObject(TestsuiteScript.class,newValue);

		if (newValue <= 0 || m_targetTestsuiteScriptWid >= 0 || newObj != m_targetTestsuiteScript) m_targetTestsuiteScriptWidModified = checkModified(m_targetTestsuiteScriptWid,newValue,m_targetTestsuiteScriptWidModified);

		if (m_targetTestsuiteScript != null && m_targetTestsuiteScript != newObj) m_targetTestsuiteScript.removeRefTargetTestsuiteScriptLink(this);
		if (newValue != m_targetTestsuiteScriptWid) removeUnloadedTargetTestsuiteScriptRef(m_targetTestsuiteScriptWid);

		if (newObj != null)
		{
			newObj.addRefTargetTestsuiteScriptLink(this);
			removeUnloadedTargetTestsuiteScriptRef(newValue);
		}
		else
		{
			addUnloadedTargetTestsuiteScriptRef(newValue);
		}

		m_targetTestsuiteScript = newObj;
		m_targetTestsuiteScriptWid = newValue;
	}

	public TestsuiteScript getTargetTestsuiteScript()
	{
		if (m_targetTestsuiteScript != null) return m_targetTestsuiteScript;
		return null;
 	}

	/**
	 * Object-based form for the target script; null stores key 0.
	 */
	public void setTargetTestsuiteScript(TestsuiteScript newValue)
	{
		int newID;

		if (newValue != null) newID = newValue.getID();
		else newID = 0;

		if (newID <= 0 || m_targetTestsuiteScriptWid >= 0 || newValue != m_targetTestsuiteScript) m_targetTestsuiteScriptWidModified = checkModified(m_targetTestsuiteScriptWid,newID,m_targetTestsuiteScriptWidModified);

		if (m_targetTestsuiteScript != null && m_targetTestsuiteScript != newValue) m_targetTestsuiteScript.removeRefTargetTestsuiteScriptLink(this);
		if (m_targetTestsuiteScriptWid != newID) removeUnloadedTargetTestsuiteScriptRef(m_targetTestsuiteScriptWid);

		m_targetTestsuiteScriptWid = newID;

		if (newValue != null)
		{
			newValue.addRefTargetTestsuiteScriptLink(this);
			removeUnloadedTargetTestsuiteScriptRef(newID);
		}
		else
		{
			addUnloadedTargetTestsuiteScriptRef(newID);
		}

		m_targetTestsuiteScript = newValue;
	}

	/**
	 * Registers under the target map only; the source-script map is separate even though both hold
	 * TestsuiteScript IDs.
	 */
	void addUnloadedTargetTestsuiteScriptRef(int refTestsuiteScriptID)
	{
		m_targetTestsuiteScript = null;

		if (refTestsuiteScriptID == 0) return;
		if (! isPrimaryObject()) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs == null) m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs = new HashMap<Integer,Set<TestsuiteScriptLink>>();

			if (! m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.containsKey(refTestsuiteScriptID)) m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.put(refTestsuiteScriptID,new LinkedHashSet<TestsuiteScriptLink>());

			m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.get(refTestsuiteScriptID).add(this);
		}
	}

	/**
	 * Double-checked removal from the target map, dropping empty sets and the empty map.
	 */
	private void removeUnloadedTargetTestsuiteScriptRef(int refTestsuiteScriptID)
	{
		if (refTestsuiteScriptID == 0) return;
		if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs == null) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs != null && m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.containsKey(refTestsuiteScriptID))
			{
				m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.get(refTestsuiteScriptID).remove(this);

				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.get(refTestsuiteScriptID).isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.remove(Integer.valueOf(refTestsuiteScriptID));
				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs = null;
			}
		}
	}

	/**
	 * Resolves only the links waiting for this script as their target; links waiting for it as
	 * their source script are released by getAndClearUnloadedTestsuiteScriptRefs.
	 */
	static Collection<TestsuiteScriptLink> getAndClearUnloadedTargetTestsuiteScriptRefs(TestsuiteScript loadedTestsuiteScript)
	{
		int loadedTestsuiteScriptID = loadedTestsuiteScript.getID();
		DataAccess dataAccess = loadedTestsuiteScript.getDataAccess();

		synchronized (TestsuiteScriptLink.class)
		{
			if (dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs == null || ! dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.containsKey(loadedTestsuiteScriptID))
			{
				return new LinkedHashSet<TestsuiteScriptLink>();
			}

			Set<TestsuiteScriptLink> refTestsuiteScriptLinks = dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.remove(Integer.valueOf(loadedTestsuiteScriptID));
			if (dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs.isEmpty()) dataAccess.s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs = null;

			for (TestsuiteScriptLink currTestsuiteScriptLink : refTestsuiteScriptLinks)
			{
				currTestsuiteScriptLink.m_targetTestsuiteScript = loadedTestsuiteScript;
			}

			return refTestsuiteScriptLinks;
		}
	}

	/**
	 * Reports the source script's current ID when it is loaded, otherwise the stored key.
	 */
	public int getTestsuiteScriptID()
	{
		if (m_testsuiteScript != null) return m_testsuiteScript.getID();
		return m_testsuiteScriptId;
	}

	/**
	 * Same steps as setTargetTestsuiteScriptWID, but through the script's ordinary link methods
	 * and the source-script unloaded map.
	 */
	public void setTestsuiteScriptID(int newValue)
	{
		TestsuiteScript newObj = m_dataAccess.findObject(TestsuiteScript.class,newValue);

		if (newValue <= 0 || m_testsuiteScriptId >= 0 || newObj != m_testsuiteScript) m_testsuiteScriptIdModified = checkModified(m_testsuiteScriptId,newValue,m_testsuiteScriptIdModified);

		if (m_testsuiteScript != null && m_testsuiteScript != newObj) m_testsuiteScript.removeRefTestsuiteScriptLink(this);
		if (newValue != m_testsuiteScriptId) removeUnloadedTestsuiteScriptRef(m_testsuiteScriptId);

		if (newObj != null)
		{
			newObj.addRefTestsuiteScriptLink(this);
			removeUnloadedTestsuiteScriptRef(newValue);
		}
		else
		{
			addUnloadedTestsuiteScriptRef(newValue);
		}

		m_testsuiteScript = newObj;
		m_testsuiteScriptId = newValue;
	}

	public TestsuiteScript getTestsuiteScript()
	{
		if (m_testsuiteScript != null) return m_testsuiteScript;
		return null;
 	}

	/**
	 * Object-based form for the source script; null stores key 0.
	 */
	public void setTestsuiteScript(TestsuiteScript newValue)
	{
		int newID;

		if (newValue != null) newID = newValue.getID();
		else newID = 0;

		if (newID <= 0 || m_testsuiteScriptId >= 0 || newValue != m_testsuiteScript) m_testsuiteScriptIdModified = checkModified(m_testsuiteScriptId,newID,m_testsuiteScriptIdModified);

		if (m_testsuiteScript != null && m_testsuiteScript != newValue) m_testsuiteScript.removeRefTestsuiteScriptLink(this);
		if (m_testsuiteScriptId != newID) removeUnloadedTestsuiteScriptRef(m_testsuiteScriptId);

		m_testsuiteScriptId = newID;

		if (newValue != null)
		{
			newValue.addRefTestsuiteScriptLink(this);
			removeUnloadedTestsuiteScriptRef(newID);
		}
		else
		{
			addUnloadedTestsuiteScriptRef(newID);
		}

		m_testsuiteScript = newValue;
	}

	/**
	 * Same rules as the other addUnloaded methods, using the source-script map.
	 */
	void addUnloadedTestsuiteScriptRef(int refTestsuiteScriptID)
	{
		m_testsuiteScript = null;

		if (refTestsuiteScriptID == 0) return;
		if (! isPrimaryObject()) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs == null) m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs = new HashMap<Integer,Set<TestsuiteScriptLink>>();

			if (! m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.containsKey(refTestsuiteScriptID)) m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.put(refTestsuiteScriptID,new LinkedHashSet<TestsuiteScriptLink>());

			m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.get(refTestsuiteScriptID).add(this);
		}
	}

	/**
	 * Double-checked removal from the source-script map.
	 */
	private void removeUnloadedTestsuiteScriptRef(int refTestsuiteScriptID)
	{
		if (refTestsuiteScriptID == 0) return;
		if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs == null) return;

		synchronized (TestsuiteScriptLink.class)
		{
			if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs != null && m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.containsKey(refTestsuiteScriptID))
			{
				m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.get(refTestsuiteScriptID).remove(this);

				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.get(refTestsuiteScriptID).isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.remove(Integer.valueOf(refTestsuiteScriptID));
				if (m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs = null;
			}
		}
	}

	/**
	 * Releases only the links that wait for this script as their source script, setting
	 * m_testsuiteScript on each.
	 */
	static Collection<TestsuiteScriptLink> getAndClearUnloadedTestsuiteScriptRefs(TestsuiteScript loadedTestsuiteScript)
	{
		int loadedTestsuiteScriptID = loadedTestsuiteScript.getID();
		DataAccess dataAccess = loadedTestsuiteScript.getDataAccess();

		synchronized (TestsuiteScriptLink.class)
		{
			if (dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs == null || ! dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.containsKey(loadedTestsuiteScriptID))
			{
				return new LinkedHashSet<TestsuiteScriptLink>();
			}

			Set<TestsuiteScriptLink> refTestsuiteScriptLinks = dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.remove(Integer.valueOf(loadedTestsuiteScriptID));
			if (dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs.isEmpty()) dataAccess.s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs = null;

			for (TestsuiteScriptLink currTestsuiteScriptLink : refTestsuiteScriptLinks)
			{
				currTestsuiteScriptLink.m_testsuiteScript = loadedTestsuiteScript;
			}

			return refTestsuiteScriptLinks;
		}
	}

	public int getTimesToTry()
	{
		return m_timesToTry;
	}

	public void setTimesToTry(int newValue)
	{
		m_timesToTryModified = checkModified(m_timesToTry,newValue,m_timesToTryModified);
		m_timesToTry = newValue;
	}

	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	public String toString()
	{
		// Falls back to "<unnamed>" until setUIDisplay has been given non-null text.
		if (m_uiDisplay != null) return m_uiDisplay;
		return("<unnamed>");
	}

	/**
	 * For each of the four references in turn, it resolves the object through findObject if none
	 * is cached. It then registers this link with that object, or adds the link to the matching
	 * unloaded map when the lookup still returns null. fromNetObject calls it after all fields are
	 * set.
	 */
	public void trackReferences()
	{
		if (! isPrimaryObject()) return;

		// Only a missing object is looked up; an object already cached is kept even if the stored
		// key differs.
		if (m_resourceBundle == null) m_resourceBundle = m_dataAccess.findObject(ResourceBundle.class,m_resourceBundleWid);
		if (m_resourceBundle != null)
		{
			m_resourceBundle.addRefTestsuiteScriptLink(this);
		}
		else
		{
			addUnloadedResourceBundleRef(m_resourceBundleWid);
		}

		if (m_scriptScriptReturnCode == null) m_scriptScriptReturnCode = m_dataAccess.findObject(ScriptScriptReturnCode.class,m_scriptScriptReturnCodeId);
		if (m_scriptScriptReturnCode != null)
		{
			m_scriptScriptReturnCode.addRefTestsuiteScriptLink(this);
		}
		else
		{
			addUnloadedScriptScriptReturnCodeRef(m_scriptScriptReturnCodeId);
		}

		if (m_targetTestsuiteScript == null) m_targetTestsuiteScript = m_dataAccess.findObject(TestsuiteScript.class,m_targetTestsuiteScriptWid);
		if (m_targetTestsuiteScript != null)
		{
			m_targetTestsuiteScript.addRefTargetTestsuiteScriptLink(this);
		}
		else
		{
			addUnloadedTargetTestsuiteScriptRef(m_targetTestsuiteScriptWid);
		}

		if (m_testsuiteScript == null) m_testsuiteScript = m_dataAccess.findObject(TestsuiteScript.class,m_testsuiteScriptId);
		if (m_testsuiteScript != null)
		{
			m_testsuiteScript.addRefTestsuiteScriptLink(this);
		}
		else
		{
			addUnloadedTestsuiteScriptRef(m_testsuiteScriptId);
		}
	}

	/**
	 * Reverses trackReferences: each resolved object drops this link and is cleared, and any
	 * pending entry under the stored key is removed, whether or not an object was held.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if (! isPrimaryObject()) return;

		if (m_resourceBundle != null)
		{
			m_resourceBundle.removeRefTestsuiteScriptLink(this);
			m_resourceBundle = null;
		}
		removeUnloadedResourceBundleRef(m_resourceBundleWid);

		if (m_scriptScriptReturnCode != null)
		{
			m_scriptScriptReturnCode.removeRefTestsuiteScriptLink(this);
			m_scriptScriptReturnCode = null;
		}
		removeUnloadedScriptScriptReturnCodeRef(m_scriptScriptReturnCodeId);

		if (m_targetTestsuiteScript != null)
		{
			m_targetTestsuiteScript.removeRefTargetTestsuiteScriptLink(this);
			m_targetTestsuiteScript = null;
		}
		removeUnloadedTargetTestsuiteScriptRef(m_targetTestsuiteScriptWid);

		if (m_testsuiteScript != null)
		{
			m_testsuiteScript.removeRefTestsuiteScriptLink(this);
			m_testsuiteScript = null;
		}
		removeUnloadedTestsuiteScriptRef(m_testsuiteScriptId);
	}

	protected void deleteCascade()
	{
	}

	/**
	 * Matches the given ID through matchObjectID.
	 */
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) return true;
		return false;
	}

	/**
	 * Two links are equal when this object's ID matches either the other's ID or its temporary ID,
	 * so a link that has received a permanent ID still equals a copy known only by its temporary
	 * ID.
	 */
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) return true;
		if (! (thatObject instanceof TestsuiteScriptLink)) return false;
		TestsuiteScriptLink aObject = (TestsuiteScriptLink)thatObject;
		if ( ! (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) return false;
		return true;
	}

	/**
	 * A constant hash keeps hashing consistent with equals, whose result can change when a
	 * temporary ID is replaced; in exchange, every instance falls into the same hash bucket.
	 */
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Replaces the temporary ID objectTempID with objectNewID wherever it appears: in this
	 * object's own ID and in each foreign key of the matching type. For example, with type
	 * TestsuiteScript, temp ID -4 and both script keys at -4, the new ID "31" rewrites both keys
	 * and the method returns true.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			// Integer.valueOf throws NumberFormatException when objectNewID is not numeric, here
			// and in each branch below.
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(ResourceBundle.class) && m_resourceBundleWid == objectTempID)
		{
			setResourceBundleWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(ScriptScriptReturnCode.class) && m_scriptScriptReturnCodeId == objectTempID)
		{
			setScriptScriptReturnCodeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The target and source script checks are independent, so one call can rewrite both keys
		// when they hold the same temporary ID.
		if (objectType.equals(TestsuiteScript.class) && m_targetTestsuiteScriptWid == objectTempID)
		{
			setTargetTestsuiteScriptWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(TestsuiteScript.class) && m_testsuiteScriptId == objectTempID)
		{
			setTestsuiteScriptID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The before-changed clone gets the same rewrite, and then its references are untracked so
		// the clone does not stay registered with the referenced objects or the unloaded maps.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType,objectTempID,objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	protected void markModified(DataTransaction joinTransaction)
	{
		// Only an unmodified, non-new primary object is passed on to the base marking, so repeated
		// edits mark it once.
		if (! isModifiedObject() && ! isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);

			if (!isReceivedObject()) {
			}
		}
	}

	/**
	 * The copy is bound to the same primary as this object. If this object is itself the primary,
	 * the import inside fromTestsuiteScriptLink keeps the copied flags; otherwise it marks every
	 * flag.
	 */
	public DataObject cloneDataObject()
	{
		TestsuiteScriptLink cloneObj = new TestsuiteScriptLink((TestsuiteScriptLink)m_primaryObject);
		cloneObj.fromTestsuiteScriptLink(this,true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		fromTestsuiteScriptLink((TestsuiteScriptLink)importObj,true);
	}

	/**
	 * Each field goes through its setter, which keeps reference tracking correct, and then its
	 * flag is overwritten with the source's flag. As a result the flags mirror the source rather
	 * than showing what changed on this object.
	 */
	public void fromTestsuiteScriptLink(TestsuiteScriptLink importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			// The temporary ID is copied directly, while the permanent ID passes through setID
			// only when it is positive, so a source without one leaves this object's ID untouched.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		setIsFail(importObj.getIsFail());
		m_isFailModified = importObj.m_isFailModified;

		setResourceBundleSlotnum(importObj.getResourceBundleSlotnum());
		m_resourceBundleSlotnumModified = importObj.m_resourceBundleSlotnumModified;

		setResourceBundleWID(importObj.getResourceBundleWID());
		m_resourceBundleWidModified = importObj.m_resourceBundleWidModified;

		setScriptReturnCode(importObj.getScriptReturnCode());
		m_scriptReturnCodeModified = importObj.m_scriptReturnCodeModified;

		setScriptScriptReturnCodeID(importObj.getScriptScriptReturnCodeID());
		m_scriptScriptReturnCodeIdModified = importObj.m_scriptScriptReturnCodeIdModified;

		setTargetTestsuiteScriptWID(importObj.getTargetTestsuiteScriptWID());
		m_targetTestsuiteScriptWidModified = importObj.m_targetTestsuiteScriptWidModified;

		setTestsuiteScriptID(importObj.getTestsuiteScriptID());
		m_testsuiteScriptIdModified = importObj.m_testsuiteScriptIdModified;

		setTimesToTry(importObj.getTimesToTry());
		m_timesToTryModified = importObj.m_timesToTryModified;

		// Importing from any object other than this object's primary marks every field as changed,
		// overriding the copied flags.
		if (importObj != m_primaryObject) markAllModifiedFlags();
	}

	/**
	 * Only keys present in the NetObject are applied, and absent ones leave their fields as they
	 * were. The ID is applied only when it is positive. On the first receive m_newObject stays
	 * true while the setters run.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if (! m_hasBeenReceived) m_newObject = true;

		if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));

		if (importObj.contains("IsFail")) setIsFail(importObj.getBool("IsFail"));

		if (importObj.contains("ResourceBundleSlotnum")) setResourceBundleSlotnum(importObj.getInt("ResourceBundleSlotnum"));

		if (importObj.contains("ResourceBundleWID")) setResourceBundleWID(importObj.getInt("ResourceBundleWID"));

		if (importObj.contains("ScriptReturnCode")) setScriptReturnCode(importObj.getString("ScriptReturnCode"));

		if (importObj.contains("ScriptScriptReturnCodeID")) setScriptScriptReturnCodeID(importObj.getInt("ScriptScriptReturnCodeID"));

		if (importObj.contains("TargetTestsuiteScriptWID")) setTargetTestsuiteScriptWID(importObj.getInt("TargetTestsuiteScriptWID"));

		if (importObj.contains("TestsuiteScriptID")) setTestsuiteScriptID(importObj.getInt("TestsuiteScriptID"));

		if (importObj.contains("TimesToTry")) setTimesToTry(importObj.getInt("TimesToTry"));

		// References are tracked after all keys are set, so each lookup uses the final values.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only the fields whose modified flag is set; the flags are not cleared here. When the
	 * ID is flagged, the temporary ID is sent alongside it.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if (m_idModified)
		{
			exportObj.putInt("TempID",m_objectTempID);
			exportObj.putInt("ID",m_id);
		}

		if (m_isFailModified) exportObj.putBool("IsFail",m_isFail);

		if (m_resourceBundleSlotnumModified) exportObj.putInt("ResourceBundleSlotnum",m_resourceBundleSlotnum);

		if (m_resourceBundleWidModified) exportObj.putInt("ResourceBundleWID",m_resourceBundleWid);

		if (m_scriptReturnCodeModified) exportObj.putString("ScriptReturnCode",m_scriptReturnCode);

		if (m_scriptScriptReturnCodeIdModified) exportObj.putInt("ScriptScriptReturnCodeID",m_scriptScriptReturnCodeId);

		if (m_targetTestsuiteScriptWidModified) exportObj.putInt("TargetTestsuiteScriptWID",m_targetTestsuiteScriptWid);

		if (m_testsuiteScriptIdModified) exportObj.putInt("TestsuiteScriptID",m_testsuiteScriptId);

		if (m_timesToTryModified) exportObj.putInt("TimesToTry",m_timesToTry);
	}
}
