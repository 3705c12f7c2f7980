/*
 * Holds one dependency record: two version numbers and three integer links, to a ScriptElement, a
 * Script and a TestEnvironmentVar, each kept both as an ID and as a resolved object. The link
 * setters look the target up through DataAccess.findObject. A found target gets this record
 * through addRefScriptDepend. A missing one leaves the record parked in a per-DataAccess map keyed
 * by the missing ID, until the matching getAndClear method hands the parked records to the target
 * once it loads. Per-field modified flags decide which fields toNetObject writes, and
 * fromNetObject applies only the fields present before calling trackReferences. The three pending
 * maps are shared per DataAccess and guarded by the ScriptDepend class lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Record keyed by an INT object ID, with a temporary ID standing in until a positive permanent ID
 * is set.
 */
public class ScriptDepend extends DataObject {

	/*
	 * Constructor methods
	 ********************************************************************************
	 */

	public ScriptDepend(DataAccess dataAccess, boolean newClientObject) {
		// Passes the INT key type so the base class treats this record's key as an integer.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ScriptDepend(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a copy tied to the given primary object; cloneDataObject uses it to make
	 * before-change copies.
	 */
	public ScriptDepend(ScriptDepend primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Acts at most once per change cycle: it is skipped for records already modified, for new
		// records, and for copies that are not the primary object.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}

	/*
	 * Property get/set methods
	 ********************************************************************************
	 */

	/** Used for displaying object in user interface */
	protected String m_uiDisplay = null;

	/**
	 * Zero means no permanent ID yet; getID then returns the temporary ID instead.
	 */
	private int m_id = 0;

	/**
	 * Each ...Modified flag marks its field for export by toNetObject; clearModifiedFlags resets
	 * them all.
	 */
	private boolean m_idModified;

	private int m_macroVersion = 0;

	private boolean m_macroVersionModified;

	private int m_macroVersionMinor = 0;

	private boolean m_macroVersionMinorModified;

	private int m_scriptElementId = 0;

	private boolean m_scriptElementIdModified;

	/**
	 * Resolved target of m_scriptElementId; null while that target is not loaded, in which case
	 * the record sits in the pending ScriptElement map.
	 */
	private ScriptElement m_scriptElement = null;

	private int m_scriptId = 0;

	private boolean m_scriptIdModified;

	private Script m_script = null;

	private int m_testEnvironmentVarId = 0;

	private boolean m_testEnvironmentVarIdModified;

	private TestEnvironmentVar m_testEnvironmentVar = null;

	@Override
	protected void markAllModifiedFlags() {
		// Flags every field, so the next toNetObject call writes the whole record, TempID
		// included.
		m_idModified = true;
		m_macroVersionModified = true;
		m_macroVersionMinorModified = true;
		m_scriptElementIdModified = true;
		m_scriptIdModified = true;
		m_testEnvironmentVarIdModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_idModified = false;
		m_macroVersionModified = false;
		m_macroVersionMinorModified = false;
		m_scriptElementIdModified = false;
		m_scriptIdModified = false;
		m_testEnvironmentVarIdModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Parses the string as an integer; a non-numeric string throws NumberFormatException
		// before any state changes.
		setID(Integer.valueOf(newID));
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// Example: a client-created record with m_id 0 and temporary ID -5 reports -5 here until
		// setID gives it a positive ID.
		if (m_id == 0)
			return getObjectTempID();

		return m_id;
	}

	public void setID(int newValue) {
		// Untracks under the old ID before the change, then trackObject re-registers under the new
		// one, so lookups by ID follow the change.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		// The flag is left alone only when a positive ID replaces a non-positive m_id on a record
		// whose temporary ID is negative, so giving a client-created record its first permanent ID
		// does not mark the ID as changed.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);

		m_id = newValue;
		// Counts down the base-class latch once a positive ID is known, releasing anything waiting
		// for this record's permanent ID.
		if (m_id > 0)
			m_objectIDLatch.countDown();

		trackObject();
	}

	public int getMacroVersion() {
		return m_macroVersion;
	}

	public void setMacroVersion(int newValue) {
		// checkModified takes the old value, the new value and the previous flag, and returns the
		// flag to keep.
		m_macroVersionModified = checkModified(m_macroVersion, newValue, m_macroVersionModified);
		m_macroVersion = newValue;
	}

	public int getMacroVersionMinor() {
		return m_macroVersionMinor;
	}

	public void setMacroVersionMinor(int newValue) {
		m_macroVersionMinorModified = checkModified(m_macroVersionMinor, newValue, m_macroVersionMinorModified);
		m_macroVersionMinor = newValue;
	}

	/* Accessor for ScriptElement property ID */
	public int getScriptElementID() {
		// Prefers the loaded target's current ID, so the result follows that target even if
		// m_scriptElementId still holds an older value such as a temporary ID.
		if (m_scriptElement != null)
			return m_scriptElement.getID();

		return m_scriptElementId;
	}

	/* Accessor for ScriptElement property ID */
	public void setScriptElementID(int newValue) {
		// Resolves the new ID first so the steps below can compare it with the current link and
		// register with the right place.
		ScriptElement newObj = m_dataAccess.findObject(ScriptElement.class, newValue);
		// Updates the flag unless a positive new ID resolves to the same object on a record whose
		// stored ID is negative.
		if (newValue <= 0 || m_scriptElementId >= 0 || newObj != m_scriptElement)
			m_scriptElementIdModified = checkModified(m_scriptElementId, newValue, m_scriptElementIdModified);

		// Detaches this record from the previous target only when the target actually changes, so
		// resetting the same ID keeps the registration.
		if (m_scriptElement != null && m_scriptElement != newObj)
			m_scriptElement.removeRefScriptDepend(this);

		// Drops any pending entry under the old ID so the record is never parked under two
		// ScriptElement IDs.
		if (newValue != m_scriptElementId)
			removeUnloadedScriptElementRef(m_scriptElementId);

		// Registers with a loaded target, or parks under the new ID. An ID of 0 parks nothing,
		// because addUnloadedScriptElementRef returns early for 0.
		if (newObj != null) {
			newObj.addRefScriptDepend(this);
			removeUnloadedScriptElementRef(newValue);
		}
		else
			addUnloadedScriptElementRef(newValue);

		m_scriptElement = newObj;
		m_scriptElementId = newValue;
	}

	/* Accessor for ScriptElement property object */
	public ScriptElement getScriptElement() {
		if (m_scriptElement != null)
			return m_scriptElement;

		return null;
	}

	/* Accessor for ScriptElement property object */
	public void setScriptElement(ScriptElement newValue) {
		// A null argument clears the link and stores ID 0.
		int newID = newValue != null ? newValue.getID() : 0;

		if (newID <= 0 || m_scriptElementId >= 0 || newValue != m_scriptElement)
			m_scriptElementIdModified = checkModified(m_scriptElementId, newID, m_scriptElementIdModified);

		if (m_scriptElement != null && m_scriptElement != newValue)
			m_scriptElement.removeRefScriptDepend(this);

		if (m_scriptElementId != newID)
			removeUnloadedScriptElementRef(m_scriptElementId);

		// The ID is stored before the target is registered, unlike setScriptElementID, which
		// stores it last.
		m_scriptElementId = newID;

		if (newValue != null) {
			newValue.addRefScriptDepend(this);
			removeUnloadedScriptElementRef(newID);
		}
		else
			addUnloadedScriptElementRef(newID);

		m_scriptElement = newValue;
	}

	/**
	 * Clears the resolved object, then parks this record under the given ID. Zero means no link.
	 * Non-primary copies are never parked, so only primary records are handed over when the target
	 * loads.
	 */
	void addUnloadedScriptElementRef(int refScriptElementID) {
		m_scriptElement = null;
		if (refScriptElementID == 0)
			return;

		if (!isPrimaryObject())
			return;

		// The map is created lazily on the DataAccess; each ID's LinkedHashSet keeps arrival order
		// and holds the record only once however often it is added.
		synchronized (ScriptDepend.class) {

			if (m_dataAccess.s_ScriptDependUnloadedScriptElementRefs == null)
				m_dataAccess.s_ScriptDependUnloadedScriptElementRefs = new HashMap<Integer, Set<ScriptDepend>>();

			if (!m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.containsKey(refScriptElementID))
				m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.put(refScriptElementID, new LinkedHashSet<ScriptDepend>());

			m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.get(refScriptElementID).add(this);
		}
	}

	private void removeUnloadedScriptElementRef(int refScriptElementID) {
		if (refScriptElementID == 0)
			return;

		// A quick unlocked check avoids taking the class lock when nothing is pending; it is
		// repeated inside the lock because another thread may have cleared the map meanwhile.
		if (m_dataAccess.s_ScriptDependUnloadedScriptElementRefs == null)
			return;

		synchronized (ScriptDepend.class) {
			if (m_dataAccess.s_ScriptDependUnloadedScriptElementRefs == null)
				return;

			if (m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.containsKey(refScriptElementID)) {
				m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.get(refScriptElementID).remove(this);

				// Removes empty sets, and nulls the map once it holds no IDs, so a null map always
				// means no pending ScriptElement links.
				if (m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.get(refScriptElementID).isEmpty())
					m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.remove(Integer.valueOf(refScriptElementID));

				if (m_dataAccess.s_ScriptDependUnloadedScriptElementRefs.isEmpty())
					m_dataAccess.s_ScriptDependUnloadedScriptElementRefs = null;
			}
		}
	}

	/**
	 * Takes all records parked under the loaded element's current ID and points each one's
	 * m_scriptElement at it. It does not call addRefScriptDepend. The set is returned to the
	 * caller, or a fresh empty set if nothing was parked under that ID.
	 */
	static Collection<ScriptDepend> getAndClearUnloadedScriptElementRefs(ScriptElement loadedScriptElement) {
		int loadedScriptElementID = loadedScriptElement.getID();
		DataAccess dataAccess = loadedScriptElement.getDataAccess();

		synchronized (ScriptDepend.class) {
			if (dataAccess.s_ScriptDependUnloadedScriptElementRefs == null)
				return new LinkedHashSet<ScriptDepend>();

			if (!dataAccess.s_ScriptDependUnloadedScriptElementRefs.containsKey(loadedScriptElementID))
				return new LinkedHashSet<ScriptDepend>();

			// Removing the set under the lock means each parked record is handed over once; a
			// second call for the same ID gets an empty set.
			Collection<ScriptDepend> refScriptDepends = dataAccess.s_ScriptDependUnloadedScriptElementRefs.remove(Integer.valueOf(loadedScriptElementID));
			if (dataAccess.s_ScriptDependUnloadedScriptElementRefs.isEmpty())
				dataAccess.s_ScriptDependUnloadedScriptElementRefs = null;

			for (ScriptDepend currScriptDepend : refScriptDepends) {
				currScriptDepend.m_scriptElement = loadedScriptElement;
			}

			return refScriptDepends;
		}
	}

	/* Accessor for Script property ID */
	public int getScriptID() {
		// As for ScriptElement, the loaded Script's current ID wins over the stored m_scriptId.
		if (m_script != null)
			return m_script.getID();

		return m_scriptId;
	}

	/* Accessor for Script property ID */
	public void setScriptID(int newValue) {
		// Same steps as setScriptElementID: resolve, update the flag, detach from the old Script,
		// drop the old pending entry, then register with the new Script or park under the new ID.
		Script newObj = m_dataAccess.findObject(Script.class, newValue);
		if (newValue <= 0 || m_scriptId >= 0 || newObj != m_script)
			m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);

		if (m_script != null && m_script != newObj)
			m_script.removeRefScriptDepend(this);

		if (newValue != m_scriptId)
			removeUnloadedScriptRef(m_scriptId);

		if (newObj != null) {
			newObj.addRefScriptDepend(this);
			removeUnloadedScriptRef(newValue);
		}
		else
			addUnloadedScriptRef(newValue);

		m_script = newObj;
		m_scriptId = newValue;
	}

	/* Accessor for Script property object */
	public Script getScript() {
		if (m_script != null)
			return m_script;

		return null;
	}

	/* Accessor for Script property object */
	public void setScript(Script newValue) {
		// A null Script clears the link with ID 0; the ID is stored before registration, as in
		// setScriptElement.
		int newID = newValue != null ? newValue.getID() : 0;

		if (newID <= 0 || m_scriptId >= 0 || newValue != m_script)
			m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);

		if (m_script != null && m_script != newValue)
			m_script.removeRefScriptDepend(this);

		if (m_scriptId != newID)
			removeUnloadedScriptRef(m_scriptId);

		m_scriptId = newID;

		if (newValue != null) {
			newValue.addRefScriptDepend(this);
			removeUnloadedScriptRef(newID);
		}
		else
			addUnloadedScriptRef(newID);

		m_script = newValue;
	}

	/**
	 * Parks this primary record in the Script map under a non-zero ID after clearing m_script, as
	 * addUnloadedScriptElementRef does for elements.
	 */
	void addUnloadedScriptRef(int refScriptID) {
		m_script = null;
		if (refScriptID == 0)
			return;

		if (!isPrimaryObject())
			return;

		synchronized (ScriptDepend.class) {

			if (m_dataAccess.s_ScriptDependUnloadedScriptRefs == null)
				m_dataAccess.s_ScriptDependUnloadedScriptRefs = new HashMap<Integer, Set<ScriptDepend>>();

			if (!m_dataAccess.s_ScriptDependUnloadedScriptRefs.containsKey(refScriptID))
				m_dataAccess.s_ScriptDependUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<ScriptDepend>());

			m_dataAccess.s_ScriptDependUnloadedScriptRefs.get(refScriptID).add(this);
		}
	}

	/**
	 * Same locking and cleanup as removeUnloadedScriptElementRef, keeping a null Script map
	 * meaning nothing is pending.
	 */
	private void removeUnloadedScriptRef(int refScriptID) {
		if (refScriptID == 0)
			return;

		if (m_dataAccess.s_ScriptDependUnloadedScriptRefs == null)
			return;

		synchronized (ScriptDepend.class) {
			if (m_dataAccess.s_ScriptDependUnloadedScriptRefs == null)
				return;

			if (m_dataAccess.s_ScriptDependUnloadedScriptRefs.containsKey(refScriptID)) {
				m_dataAccess.s_ScriptDependUnloadedScriptRefs.get(refScriptID).remove(this);

				if (m_dataAccess.s_ScriptDependUnloadedScriptRefs.get(refScriptID).isEmpty())
					m_dataAccess.s_ScriptDependUnloadedScriptRefs.remove(Integer.valueOf(refScriptID));

				if (m_dataAccess.s_ScriptDependUnloadedScriptRefs.isEmpty())
					m_dataAccess.s_ScriptDependUnloadedScriptRefs = null;
			}
		}
	}

	/**
	 * Hands the records parked under the loaded Script's ID to that Script, each one's m_script
	 * now pointing at it, and removes the entry so it is handed over once.
	 */
	static Collection<ScriptDepend> getAndClearUnloadedScriptRefs(Script loadedScript) {
		int loadedScriptID = loadedScript.getID();
		DataAccess dataAccess = loadedScript.getDataAccess();

		synchronized (ScriptDepend.class) {
			if (dataAccess.s_ScriptDependUnloadedScriptRefs == null)
				return new LinkedHashSet<ScriptDepend>();

			if (!dataAccess.s_ScriptDependUnloadedScriptRefs.containsKey(loadedScriptID))
				return new LinkedHashSet<ScriptDepend>();

			Collection<ScriptDepend> refScriptDepends = dataAccess.s_ScriptDependUnloadedScriptRefs.remove(Integer.valueOf(loadedScriptID));
			if (dataAccess.s_ScriptDependUnloadedScriptRefs.isEmpty())
				dataAccess.s_ScriptDependUnloadedScriptRefs = null;

			for (ScriptDepend currScriptDepend : refScriptDepends) {
				currScriptDepend.m_script = loadedScript;
			}

			return refScriptDepends;
		}
	}

	/* Accessor for TestEnvironmentVar property ID */
	public int getTestEnvironmentVarID() {
		// Returns the loaded variable's current ID when present, else the stored ID.
		if (m_testEnvironmentVar != null)
			return m_testEnvironmentVar.getID();

		return m_testEnvironmentVarId;
	}

	/* Accessor for TestEnvironmentVar property ID */
	public void setTestEnvironmentVarID(int newValue) {
		// Same order as the other ID setters: detach from the old variable and drop the old
		// pending entry before registering with, or parking under, the new ID.
		TestEnvironmentVar newObj = m_dataAccess.findObject(TestEnvironmentVar.class, newValue);
		if (newValue <= 0 || m_testEnvironmentVarId >= 0 || newObj != m_testEnvironmentVar)
			m_testEnvironmentVarIdModified = checkModified(m_testEnvironmentVarId, newValue, m_testEnvironmentVarIdModified);

		if (m_testEnvironmentVar != null && m_testEnvironmentVar != newObj)
			m_testEnvironmentVar.removeRefScriptDepend(this);

		if (newValue != m_testEnvironmentVarId)
			removeUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);

		if (newObj != null) {
			newObj.addRefScriptDepend(this);
			removeUnloadedTestEnvironmentVarRef(newValue);
		}
		else
			addUnloadedTestEnvironmentVarRef(newValue);

		m_testEnvironmentVar = newObj;
		m_testEnvironmentVarId = newValue;
	}

	/* Accessor for TestEnvironmentVar property object */
	public TestEnvironmentVar getTestEnvironmentVar() {
		if (m_testEnvironmentVar != null)
			return m_testEnvironmentVar;

		return null;
	}

	/* Accessor for TestEnvironmentVar property object */
	public void setTestEnvironmentVar(TestEnvironmentVar newValue) {
		// A null variable stores ID 0 and parks nothing.
		int newID = newValue != null ? newValue.getID() : 0;

		if (newID <= 0 || m_testEnvironmentVarId >= 0 || newValue != m_testEnvironmentVar)
			m_testEnvironmentVarIdModified = checkModified(m_testEnvironmentVarId, newID, m_testEnvironmentVarIdModified);

		if (m_testEnvironmentVar != null && m_testEnvironmentVar != newValue)
			m_testEnvironmentVar.removeRefScriptDepend(this);

		if (m_testEnvironmentVarId != newID)
			removeUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);

		m_testEnvironmentVarId = newID;

		if (newValue != null) {
			newValue.addRefScriptDepend(this);
			removeUnloadedTestEnvironmentVarRef(newID);
		}
		else
			addUnloadedTestEnvironmentVarRef(newID);

		m_testEnvironmentVar = newValue;
	}

	/**
	 * Parks this primary record under a non-zero TestEnvironmentVar ID in the shared map after
	 * clearing the resolved object.
	 */
	void addUnloadedTestEnvironmentVarRef(int refTestEnvironmentVarID) {
		m_testEnvironmentVar = null;
		if (refTestEnvironmentVarID == 0)
			return;

		if (!isPrimaryObject())
			return;

		synchronized (ScriptDepend.class) {

			if (m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs == null)
				m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs = new HashMap<Integer, Set<ScriptDepend>>();

			if (!m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.containsKey(refTestEnvironmentVarID))
				m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.put(refTestEnvironmentVarID, new LinkedHashSet<ScriptDepend>());

			m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.get(refTestEnvironmentVarID).add(this);
		}
	}

	/**
	 * Removes this record from the variable's pending set, pruning empty sets and nulling the map
	 * once empty.
	 */
	private void removeUnloadedTestEnvironmentVarRef(int refTestEnvironmentVarID) {
		if (refTestEnvironmentVarID == 0)
			return;

		if (m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs == null)
			return;

		synchronized (ScriptDepend.class) {
			if (m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs == null)
				return;

			if (m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.containsKey(refTestEnvironmentVarID)) {
				m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.get(refTestEnvironmentVarID).remove(this);

				if (m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.get(refTestEnvironmentVarID).isEmpty())
					m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.remove(Integer.valueOf(refTestEnvironmentVarID));

				if (m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.isEmpty())
					m_dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs = null;
			}
		}
	}

	/**
	 * Binds every record parked under the loaded variable's ID to it and returns them, or a fresh
	 * empty set when none were waiting.
	 */
	static Collection<ScriptDepend> getAndClearUnloadedTestEnvironmentVarRefs(TestEnvironmentVar loadedTestEnvironmentVar) {
		int loadedTestEnvironmentVarID = loadedTestEnvironmentVar.getID();
		DataAccess dataAccess = loadedTestEnvironmentVar.getDataAccess();

		synchronized (ScriptDepend.class) {
			if (dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs == null)
				return new LinkedHashSet<ScriptDepend>();

			if (!dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.containsKey(loadedTestEnvironmentVarID))
				return new LinkedHashSet<ScriptDepend>();

			Collection<ScriptDepend> refScriptDepends = dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.remove(Integer.valueOf(loadedTestEnvironmentVarID));
			if (dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs.isEmpty())
				dataAccess.s_ScriptDependUnloadedTestEnvironmentVarRefs = null;

			for (ScriptDepend currScriptDepend : refScriptDepends) {
				currScriptDepend.m_testEnvironmentVar = loadedTestEnvironmentVar;
			}

			return refScriptDepends;
		}
	}

	/*
	 * Record access methods
	 ********************************************************************************
	 */

	@Override
	public void setUIDisplay(String uiDisplay) {
		// The stored text is what toString returns.
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		// Falls back to a fixed placeholder when no display text was set.
		if (m_uiDisplay != null)
			return m_uiDisplay;

		return "<unnamed>";
	}

	/*
	 * Object methods
	 ********************************************************************************
	 */

	@Override
	public void trackReferences() {
		// Only the primary record registers, so clones never appear in a target's reference set or
		// in the pending maps.
		if (!isPrimaryObject())
			return;

		// Add to referenced ScriptElement record
		if (m_scriptElement == null)
			m_scriptElement = m_dataAccess.findObject(ScriptElement.class, m_scriptElementId);

		if (m_scriptElement != null)
			m_scriptElement.addRefScriptDepend(this);
		else
			addUnloadedScriptElementRef(m_scriptElementId);

		// Add to referenced Script record
		if (m_script == null)
			m_script = m_dataAccess.findObject(Script.class, m_scriptId);

		if (m_script != null)
			m_script.addRefScriptDepend(this);
		else
			addUnloadedScriptRef(m_scriptId);

		// Add to referenced TestEnvironmentVar record
		if (m_testEnvironmentVar == null)
			m_testEnvironmentVar = m_dataAccess.findObject(TestEnvironmentVar.class, m_testEnvironmentVarId);

		if (m_testEnvironmentVar != null)
			m_testEnvironmentVar.addRefScriptDepend(this);
		else
			addUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Mirrors trackReferences: only the primary record detaches.
		if (!isPrimaryObject())
			return;

		// Remove from ScriptElement ref
		if (m_scriptElement != null) {
			m_scriptElement.removeRefScriptDepend(this);
			m_scriptElement = null;
		}
		
		// Runs even when the link was resolved, so a record that was parked is removed from the
		// pending map as well.
		removeUnloadedScriptElementRef(m_scriptElementId);

		// Remove from Script ref
		if (m_script != null) {
			m_script.removeRefScriptDepend(this);
			m_script = null;
		}
		
		removeUnloadedScriptRef(m_scriptId);

		// Remove from TestEnvironmentVar ref
		if (m_testEnvironmentVar != null) {
			m_testEnvironmentVar.removeRefScriptDepend(this);
			m_testEnvironmentVar = null;
		}
		
		removeUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);
	}

	@Override
	protected void deleteCascade() {
		// ScriptDepend has no local child hashsets to delete
	}

	@Override
	public boolean equals(int uniqueID) {
		// Matches against this record's ID through the base class's matchObjectID.
		if (matchObjectID(uniqueID))
			return true;

		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject)
			return true;

		if (!(thatObject instanceof ScriptDepend))
			return false;

		ScriptDepend aObject = (ScriptDepend) thatObject;

		// Equal when the other record's ID or temporary ID matches this one, so a record known by
		// its temporary ID still equals itself after it gets a permanent ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps hashCode consistent with an equals based on IDs that can change,
		// at the cost of every instance hashing to the same bucket.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		// Renames this record's own temporary ID only when the type is ScriptDepend; the checks
		// below rewrite any link holding that temporary ID through the setters, so target
		// registration follows the new ID.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(ScriptElement.class) && m_scriptElementId == objectTempID) {
			setScriptElementID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Script.class) && m_scriptId == objectTempID) {
			setScriptID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(TestEnvironmentVar.class) && m_testEnvironmentVarId == objectTempID) {
			setTestEnvironmentVarID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Applies the same renaming to the before-change copy, then calls untrackReferences on
		// that copy.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// The copy is bound to the primary object and takes all values, IDs included, from this
		// instance.
		ScriptDepend cloneObj = new ScriptDepend((ScriptDepend) m_primaryObject);
		cloneObj.fromScriptDepend(this, true);

		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		// Casts the argument, so passing any other DataObject type throws ClassCastException.
		fromScriptDepend((ScriptDepend) importObj, true);
	}

	public void fromScriptDepend(ScriptDepend importObj, boolean copyIDs) {
		// With copyIDs, the temporary ID is always copied, but the permanent ID only when
		// positive, so a record without one keeps relying on the temporary ID.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		// Each value goes through its setter to keep link registration right, and the source's
		// flag then overwrites the one the setter computed.
		setMacroVersion(importObj.getMacroVersion());
		m_macroVersionModified = importObj.m_macroVersionModified;

		setMacroVersionMinor(importObj.getMacroVersionMinor());
		m_macroVersionMinorModified = importObj.m_macroVersionMinorModified;

		setScriptElementID(importObj.getScriptElementID());
		m_scriptElementIdModified = importObj.m_scriptElementIdModified;

		setScriptID(importObj.getScriptID());
		m_scriptIdModified = importObj.m_scriptIdModified;

		setTestEnvironmentVarID(importObj.getTestEnvironmentVarID());
		m_testEnvironmentVarIdModified = importObj.m_testEnvironmentVarIdModified;

		// Copying from anything other than the primary marks every field modified, so the next
		// export writes the full record.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// Treat as a new object until it has been received once
		if (!m_hasBeenReceived)
			m_newObject = true;

		// A missing or non-positive ID leaves the current ID untouched.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		// Only fields present in the message are applied, so partial updates leave other fields as
		// they were.
		if (importObj.contains("MacroVersion"))
			setMacroVersion(importObj.getInt("MacroVersion"));

		if (importObj.contains("MacroVersionMinor"))
			setMacroVersionMinor(importObj.getInt("MacroVersionMinor"));

		if (importObj.contains("ScriptElementID"))
			setScriptElementID(importObj.getInt("ScriptElementID"));

		if (importObj.contains("ScriptID"))
			setScriptID(importObj.getInt("ScriptID"));

		if (importObj.contains("TestEnvironmentVarID"))
			setTestEnvironmentVarID(importObj.getInt("TestEnvironmentVarID"));

		// Runs after all links are set so each one is resolved or parked with its final ID.
		trackReferences();

		// After the first receipt the record is no longer new, so later messages leave m_newObject
		// alone.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		// TempID travels with ID so the receiver can match the record it knew under the temporary
		// ID.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		// Only flagged fields are written; the flags are not cleared here, so repeated calls write
		// the same fields again.
		if (m_macroVersionModified)
			exportObj.putInt("MacroVersion", m_macroVersion);

		if (m_macroVersionMinorModified)
			exportObj.putInt("MacroVersionMinor", m_macroVersionMinor);

		if (m_scriptElementIdModified)
			exportObj.putInt("ScriptElementID", m_scriptElementId);

		if (m_scriptIdModified)
			exportObj.putInt("ScriptID", m_scriptId);

		if (m_testEnvironmentVarIdModified)
			exportObj.putInt("TestEnvironmentVarID", m_testEnvironmentVarId);
	}
}
