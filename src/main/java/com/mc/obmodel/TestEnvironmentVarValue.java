package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** 
 * TestEnvironmentVarValue data object
 */
public class TestEnvironmentVarValue extends DataObject {
	
	
	
	/**
	 * Constructor for new object, not cloned
	 */
	public TestEnvironmentVarValue(DataAccess dataAccess, boolean newClientObject) {
		// The key type is INT, matching the int m_id.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructor for new object under parent node, not cloned
	 */
	public TestEnvironmentVarValue(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructor for clone of primary DataAccess object, use factory method cloneDataObject on primary object
	 */
	public TestEnvironmentVarValue(TestEnvironmentVarValue primaryObject) {
		// Clones are created through cloneDataObject on the primary object.
		super(primaryObject);
	}

	/**
	 * Only a primary object that already exists and is not yet modified is marked. New, already
	 * modified and snapshot objects pass through unchanged.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		
		// only unmodified, already existing primary objects are marked
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {

			// let super set the modified flag
			super.markModified(joinTransaction);
						
			if (!isReceivedObject()) {
				
			}
		}
	}

	// model object field definitions
	protected String m_uiDisplay = null;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isBoolean = false;
	private boolean m_isBooleanModified;
	private boolean m_isColor = false;
	private boolean m_isColorModified;
	private boolean m_isNumeric = false;
	private boolean m_isNumericModified;
	private boolean m_isText = false;
	private boolean m_isTextModified;
	private int m_testEnvironmentId = 0;
	private boolean m_testEnvironmentIdModified;
	private TestEnvironment m_testEnvironment = null;
	private int m_testEnvironmentVarId = 0;
	private boolean m_testEnvironmentVarIdModified;
	private TestEnvironmentVar m_testEnvironmentVar = null;
	private String m_varValue = null;
	private boolean m_varValueModified;
	
	@Override
	protected void markAllModifiedFlags() {
		// Each field with a modified flag must be set here, cleared in clearModifiedFlags and
		// exported in toNetObject.
		m_idModified = true;
		m_isBooleanModified = true;
		m_isColorModified = true;
		m_isNumericModified = true;
		m_isTextModified = true;
		m_testEnvironmentIdModified = true;
		m_testEnvironmentVarIdModified = true;
		m_varValueModified = true;
	}
	
	@Override
	protected void clearModifiedFlags() {
		// This must clear the same flags that markAllModifiedFlags sets.
		m_idModified = false;
		m_isBooleanModified = false;
		m_isColorModified = false;
		m_isNumericModified = false;
		m_isTextModified = false;
		m_testEnvironmentIdModified = false;
		m_testEnvironmentVarIdModified = false;
		m_varValueModified = false;
	}
	
	
	/**
	 * Get object ID as string
	 */
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	
	/**
	 * Set object ID as string
	 */
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException on null or non-numeric text.
		setID(Integer.valueOf(newID));
	}
	
	/**
	 * Get int based object ID for object collection from super class unique index
	 */
	@Override
	public int getObjectID() {
		return getID();
	}
		
	/**
	 * Set int based object ID for object collection to super class unique index
	 */
	@Override
	public void setObjectID(int id) {
		setID(id);
	}
	
	/**
	 * Getter method for ID field (temp ID if not assigned yet)
	 */
	public int getID() {
		// An m_id of 0 means no server ID has been assigned yet, so the temp ID is returned.
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}


	/**
	 * Setter method for ID field
	 */
	public void setID(int newValue) {
		// While this object has no positive ID it is tracked under its temp ID. It has to be
		// untracked before m_id changes, because trackObject below registers it again under the
		// new value.
		if (m_id <= 0 || m_id != newValue) {

			// object setting its own object ID, remove from tracking under the old ID
			unTrackObject();
		}
		// don't set modified flag when receiving a new object ID for an object with a temp ID
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {		
			// receiving object, don't set modified flag
			
		} else {
			// set or update modified flag
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Only a positive ID releases the latch. Setting 0 or a negative value leaves waiting
		// transactions blocked.
		if (m_id > 0) {
			// new server object ID set, causes any transactions waiting on objectIDLatch to continue processing
			m_objectIDLatch.countDown();
		}
		
		// track object under its current ID
		trackObject();
	}
	
	
	/**
	 * Getter method for IsBoolean field
	 */
	public boolean getIsBoolean() {
		return m_isBoolean;
	}


	/**
	 * Setter method for IsBoolean field
	 */
	public void setIsBoolean(boolean newValue) {
		
		// boolean scalar field, set or update modified flag
		m_isBooleanModified = checkModified(m_isBoolean, newValue, m_isBooleanModified);
		m_isBoolean = newValue;
	}
	
	
	/**
	 * Getter method for IsColor field
	 */
	public boolean getIsColor() {
		return m_isColor;
	}


	/**
	 * Setter method for IsColor field
	 */
	public void setIsColor(boolean newValue) {
		
		// boolean scalar field, set or update modified flag
		m_isColorModified = checkModified(m_isColor, newValue, m_isColorModified);
		m_isColor = newValue;
	}
	
	
	/**
	 * Getter method for IsNumeric field
	 */
	public boolean getIsNumeric() {
		return m_isNumeric;
	}


	/**
	 * Setter method for IsNumeric field
	 */
	public void setIsNumeric(boolean newValue) {
		
		// boolean scalar field, set or update modified flag
		m_isNumericModified = checkModified(m_isNumeric, newValue, m_isNumericModified);
		m_isNumeric = newValue;
	}
	
	
	/**
	 * Getter method for IsText field
	 */
	public boolean getIsText() {
		return m_isText;
	}


	/**
	 * Setter method for IsText field
	 */
	public void setIsText(boolean newValue) {
		
		// boolean scalar field, set or update modified flag
		m_isTextModified = checkModified(m_isText, newValue, m_isTextModified);
		m_isText = newValue;
	}


	/**
	 * Getter method for TestEnvironmentID link
	 */
	public int getTestEnvironmentID() {
		if (m_testEnvironment != null) {
			return m_testEnvironment.getID();
		}
		return m_testEnvironmentId;
	}

	/**
	 * Setter method for TestEnvironmentID link
	 */
	public void setTestEnvironmentID(int newValue) {
		
		TestEnvironment newObj = m_dataAccess.findObject(TestEnvironment.class, newValue);
		// A positive ID arriving while the stored ID is negative, with findObject returning the
		// same loaded parent, is the parent getting its server ID (for example -3 becoming 42). It
		// is not an edit, so the modified flag is left as it was.
		if (newValue > 0 && m_testEnvironmentId < 0 && newObj == m_testEnvironment) {		
			// receiving object, don't set modified flag
			
		} else {
			// set or update modified flag
			m_testEnvironmentIdModified = checkModified(m_testEnvironmentId, newValue, m_testEnvironmentIdModified);
		}		
		// The old parent is unlinked only when it is a different object. This keeps a same-parent
		// call from removing and re-adding the child.
		if (m_testEnvironment != null && m_testEnvironment != newObj) {
		
			// loaded reference link is changing, unlink object from old reference
			m_testEnvironment.removeRefTestEnvironmentVarValue(this);
		} 
		// The unloaded link under the old ID is dropped before a link under the new ID may be
		// added.
		if (newValue != m_testEnvironmentId) {
		
			// ID link is changing, remove any unloaded link to old ID
			removeUnloadedTestEnvironmentRef(m_testEnvironmentId);
		}
		// When findObject gives null and the ID is 0, addUnloadedTestEnvironmentRef only clears
		// the parent field and registers nothing.
		if (newObj != null) {
		
			// parent object is loaded, link to it
			newObj.addRefTestEnvironmentVarValue(this);

			// remove any unloaded link to same ID because parent object is loaded
			removeUnloadedTestEnvironmentRef(newValue);
		} else {
		
			// parent object not loaded, add unloaded link
			addUnloadedTestEnvironmentRef(newValue);
		}
		// The fields are assigned last because every step above compares against the old values.
		m_testEnvironment = newObj;
		m_testEnvironmentId = newValue;
	}	

	/**
	 * Getter method for TestEnvironment field
	 */
	public TestEnvironment getTestEnvironment() {
		if (m_testEnvironment != null) {
			return m_testEnvironment;
		}
		return null;
	}

	/**
	 * Setter method for TestEnvironment field
	 */
	public void setTestEnvironment(TestEnvironment newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID > 0 && m_testEnvironmentId < 0 && newValue == m_testEnvironment) {		
			// receiving object, don't set modified flag
			
		} else {
			// set or update modified flag
			m_testEnvironmentIdModified = checkModified(m_testEnvironmentId, newID, m_testEnvironmentIdModified);
		}	
		if (m_testEnvironment != null && m_testEnvironment != newValue) {
		
			// loaded reference link is changing, unlink object from old reference
			m_testEnvironment.removeRefTestEnvironmentVarValue(this);
		} 
		if (m_testEnvironmentId != newID) {
		
			// ID link is changing, remove any unloaded link to old ID
			removeUnloadedTestEnvironmentRef(m_testEnvironmentId);
		}
		// Unlike setTestEnvironmentID, the ID is stored before the link step.
		// addUnloadedTestEnvironmentRef clears m_testEnvironment, and the assignment below sets it
		// again.
		m_testEnvironmentId = newID;
		if (newValue != null) {
		
			// parent object passed is loaded, link to it
			newValue.addRefTestEnvironmentVarValue(this);

			// remove any unloaded link to same ID because parent object is loaded
			removeUnloadedTestEnvironmentRef(newID);
		} else {
		
			// no parent passed, clear link
			addUnloadedTestEnvironmentRef(newID);
		}
		m_testEnvironment = newValue;
	}	

	/**
	 * Marks object as having no TestEnvironment parent linked yet and stores the ID of the parent it links to when parent is loaded
	 */
	void addUnloadedTestEnvironmentRef(int refTestEnvironmentID) {

		// initialize parent variable
		m_testEnvironment = null;

		// no parent ID passed, nothing to register
		if (refTestEnvironmentID == 0) {
			return;
		}

		// don't link to parent for cloned objects in before changed snapshot
		if (!isPrimaryObject()) {
			return;
		}

		// The lock is class-wide and shared by add, remove and getAndClear. Calls on different
		// DataAccess instances still serialize.
		synchronized (TestEnvironmentVarValue.class) {

			// initialize unloaded links map if not done yet
			if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs == null) {
				// The map is created lazily and set back to null when emptied, so null means no
				// pending links.
				m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs = new HashMap<Integer, Set<TestEnvironmentVarValue>>();			
			}

			// initialize set of unloaded links for parent ID if not done yet
			if (!m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.containsKey(refTestEnvironmentID)) {
				m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.put(refTestEnvironmentID, new LinkedHashSet<TestEnvironmentVarValue>());
			}

			// add to set of unloaded links to parent ID
			m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).add(this);
		}
	}

	/**
	 * Removes the mark in this object as having no parent linked yet and not storing the ID of the parent it links to when parent is loaded
	 */
	private void removeUnloadedTestEnvironmentRef(int refTestEnvironmentID) {
		
		// ignore passed invalid ID
		if (refTestEnvironmentID == 0) {
			return;
		}

		// no unloaded linked parent IDs exist
		if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs == null) {
			// This unlocked null check is only a shortcut. The map is checked again under the lock
			// because another thread can null it in between.
			return;
		}

		synchronized (TestEnvironmentVarValue.class) {

			// unloaded links exist and set of unloaded links to parent ID exist
			if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs != null && m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.containsKey(refTestEnvironmentID)) {

				// remove from set of unloaded links to parent ID
				m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).remove(this);

				// set of unloaded links to parent ID has been emptied, remove map entry
				if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).isEmpty()) {
					// An emptied set is removed so that containsKey in getAndClear means at least
					// one child is waiting.
					m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.remove(refTestEnvironmentID);
				}
				// all sets of unloaded links have been emptied, clear unloaded links variable
				if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.isEmpty()) {
					m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs = null;
				}
			}
		}
	}

	/**
	 * Retrieves and clears from DataAccess any cached list of TestEnvironmentVarValue with ID of passed TestEnvironment parent that are set to null
	 */
	static Collection<TestEnvironmentVarValue> getAndClearUnloadedTestEnvironmentRefs(TestEnvironment loadedTestEnvironment) {
		
		// get ID and DataAccess
		int loadedTestEnvironmentID = loadedTestEnvironment.getID();
		DataAccess dataAccess = loadedTestEnvironment.getDataAccess();

		synchronized (TestEnvironmentVarValue.class) {

			// no unloaded linked parent IDs exist or there are no unloaded links to this ID
			if (dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs == null || !dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.containsKey(loadedTestEnvironmentID)) {
				// A fresh empty set is returned, never null, so callers can iterate without a
				// check.
				return new LinkedHashSet<TestEnvironmentVarValue>();
			}

			// remove set of unloaded links for parent ID
			Set<TestEnvironmentVarValue> refTestEnvironmentVarValues = dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.remove(loadedTestEnvironmentID);

			// clear unloaded links map if no sets remain
			if (dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs.isEmpty()) {
				// The map is reset to null when the last set is removed, matching the rule kept by
				// remove.
				dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs = null;
			}

			// re-link parent for each unloaded child object with that parent ID
			for (TestEnvironmentVarValue currTestEnvironmentVarValue : refTestEnvironmentVarValues) {
				// Only the parent field is set here. Nothing in this method adds the children to
				// the parent's child collection.
				currTestEnvironmentVarValue.m_testEnvironment = loadedTestEnvironment;
			}
			return refTestEnvironmentVarValues;
		}
	}

	/**
	 * Getter method for TestEnvironmentVarID link
	 */
	public int getTestEnvironmentVarID() {
		if (m_testEnvironmentVar != null) {
			return m_testEnvironmentVar.getID();
		}
		return m_testEnvironmentVarId;
	}

	/**
	 * Setter method for TestEnvironmentVarID link
	 */
	public void setTestEnvironmentVarID(int newValue) {
		
		TestEnvironmentVar newObj = m_dataAccess.findObject(TestEnvironmentVar.class, newValue);
		// This is the same receiving rule as for TestEnvironmentID: a positive ID replacing a
		// negative one on the same loaded parent keeps the flag.
		if (newValue > 0 && m_testEnvironmentVarId < 0 && newObj == m_testEnvironmentVar) {		
			// receiving object, don't set modified flag
			
		} else {
			// set or update modified flag
			m_testEnvironmentVarIdModified = checkModified(m_testEnvironmentVarId, newValue, m_testEnvironmentVarIdModified);
		}		
		// The old parent is unlinked only when it is a different object.
		if (m_testEnvironmentVar != null && m_testEnvironmentVar != newObj) {
		
			// loaded reference link is changing, unlink object from old reference
			m_testEnvironmentVar.removeRefTestEnvironmentVarValue(this);
		} 
		if (newValue != m_testEnvironmentVarId) {
		
			// ID link is changing, remove any unloaded link to old ID
			removeUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);
		}
		if (newObj != null) {
		
			// parent object is loaded, link to it
			newObj.addRefTestEnvironmentVarValue(this);

			// remove any unloaded link to same ID because parent object is loaded
			removeUnloadedTestEnvironmentVarRef(newValue);
		} else {
		
			// parent object not loaded, add unloaded link
			addUnloadedTestEnvironmentVarRef(newValue);
		}
		// These are assigned last because the steps above compare against the old values.
		m_testEnvironmentVar = newObj;
		m_testEnvironmentVarId = newValue;
	}	

	/**
	 * Getter method for TestEnvironmentVar field
	 */
	public TestEnvironmentVar getTestEnvironmentVar() {
		if (m_testEnvironmentVar != null) {
			return m_testEnvironmentVar;
		}
		return null;
	}

	/**
	 * Setter method for TestEnvironmentVar field
	 */
	public void setTestEnvironmentVar(TestEnvironmentVar newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID > 0 && m_testEnvironmentVarId < 0 && newValue == m_testEnvironmentVar) {		
			// receiving object, don't set modified flag
			
		} else {
			// set or update modified flag
			m_testEnvironmentVarIdModified = checkModified(m_testEnvironmentVarId, newID, m_testEnvironmentVarIdModified);
		}	
		if (m_testEnvironmentVar != null && m_testEnvironmentVar != newValue) {
		
			// loaded reference link is changing, unlink object from old reference
			m_testEnvironmentVar.removeRefTestEnvironmentVarValue(this);
		} 
		if (m_testEnvironmentVarId != newID) {
		
			// ID link is changing, remove any unloaded link to old ID
			removeUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);
		}
		// The ID is stored before the link step. addUnloadedTestEnvironmentVarRef clears
		// m_testEnvironmentVar, and the assignment below sets it again.
		m_testEnvironmentVarId = newID;
		if (newValue != null) {
		
			// parent object passed is loaded, link to it
			newValue.addRefTestEnvironmentVarValue(this);

			// remove any unloaded link to same ID because parent object is loaded
			removeUnloadedTestEnvironmentVarRef(newID);
		} else {
		
			// no parent passed, clear link
			addUnloadedTestEnvironmentVarRef(newID);
		}
		m_testEnvironmentVar = newValue;
	}	

	/**
	 * Marks object as having no TestEnvironmentVar parent linked yet and stores the ID of the parent it links to when parent is loaded
	 */
	void addUnloadedTestEnvironmentVarRef(int refTestEnvironmentVarID) {

		// initialize parent variable
		m_testEnvironmentVar = null;

		// no parent ID passed, nothing to register
		if (refTestEnvironmentVarID == 0) {
			return;
		}

		// don't link to parent for cloned objects in before changed snapshot
		if (!isPrimaryObject()) {
			return;
		}

		// This uses the same class-wide lock as the TestEnvironment link map.
		synchronized (TestEnvironmentVarValue.class) {

			// initialize unloaded links map if not done yet
			if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs == null) {
				m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs = new HashMap<Integer, Set<TestEnvironmentVarValue>>();			
			}

			// initialize set of unloaded links for parent ID if not done yet
			if (!m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.containsKey(refTestEnvironmentVarID)) {
				m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.put(refTestEnvironmentVarID, new LinkedHashSet<TestEnvironmentVarValue>());
			}

			// add to set of unloaded links to parent ID
			m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.get(refTestEnvironmentVarID).add(this);
		}
	}

	/**
	 * Removes the mark in this object as having no parent linked yet and not storing the ID of the parent it links to when parent is loaded
	 */
	private void removeUnloadedTestEnvironmentVarRef(int refTestEnvironmentVarID) {
		
		// ignore passed invalid ID
		if (refTestEnvironmentVarID == 0) {
			return;
		}

		// no unloaded linked parent IDs exist
		if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs == null) {
			// This unlocked null check is a shortcut. The map is rechecked under the lock below.
			return;
		}

		synchronized (TestEnvironmentVarValue.class) {

			// unloaded links exist and set of unloaded links to parent ID exist
			if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs != null && m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.containsKey(refTestEnvironmentVarID)) {

				// remove from set of unloaded links to parent ID
				m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.get(refTestEnvironmentVarID).remove(this);

				// set of unloaded links to parent ID has been emptied, remove map entry
				if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.get(refTestEnvironmentVarID).isEmpty()) {
					m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.remove(refTestEnvironmentVarID);
				}
				// all sets of unloaded links have been emptied, clear unloaded links variable
				if (m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.isEmpty()) {
					m_dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs = null;
				}
			}
		}
	}

	/**
	 * Retrieves and clears from DataAccess any cached list of TestEnvironmentVarValue with ID of passed TestEnvironmentVar parent that are set to null
	 */
	static Collection<TestEnvironmentVarValue> getAndClearUnloadedTestEnvironmentVarRefs(TestEnvironmentVar loadedTestEnvironmentVar) {
		
		// get ID and DataAccess
		int loadedTestEnvironmentVarID = loadedTestEnvironmentVar.getID();
		DataAccess dataAccess = loadedTestEnvironmentVar.getDataAccess();

		synchronized (TestEnvironmentVarValue.class) {

			// no unloaded linked parent IDs exist or there are no unloaded links to this ID
			if (dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs == null || !dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.containsKey(loadedTestEnvironmentVarID)) {
				// A fresh empty set is returned, never null.
				return new LinkedHashSet<TestEnvironmentVarValue>();
			}

			// remove set of unloaded links for parent ID
			Set<TestEnvironmentVarValue> refTestEnvironmentVarValues = dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.remove(loadedTestEnvironmentVarID);

			// clear unloaded links map if no sets remain
			if (dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs.isEmpty()) {
				dataAccess.s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs = null;
			}

			// re-link parent for each unloaded child object with that parent ID
			for (TestEnvironmentVarValue currTestEnvironmentVarValue : refTestEnvironmentVarValues) {
				// Only the parent field is set here. Nothing in this method adds the children to
				// the parent's child collection.
				currTestEnvironmentVarValue.m_testEnvironmentVar = loadedTestEnvironmentVar;
			}
			return refTestEnvironmentVarValues;
		}
	}

	/**
	 * Getter method for VarValue field
	 */
	public String getVarValue() {
		return m_varValue;
	}


	/**
	 * Setter method for VarValue field
	 */
	public void setVarValue(String newValue) {
		// Values are cut to 128 chars before the modified check, so a 200-char value is stored and
		// compared as its first 128 chars.
		if (newValue != null && newValue.length() > 128) {
			// trim newValue to specified length
			newValue = newValue.substring(0, 128);	
		}
		
		// String field, set or update modified flag
		m_varValueModified = checkModified(m_varValue, newValue, m_varValueModified);
		m_varValue = newValue;
	}
	/**
	 * Set UI display string
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	
	
	/**
	 * Return display text
	 */
	@Override
	public String toString() {
		
		// The display text comes only from setUIDisplay, not from field values.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return "<unnamed>";
	}
	
	
	/**
	 * Adds this object to child collections on parent objects
	 */
	@Override
	public void trackReferences() {
		
		// don't link to parent for cloned objects in before changed snapshot
		if (!isPrimaryObject()) {
			// Snapshot clones never link to parents, so only primary objects appear in parent
			// collections or unloaded link maps.
			return;
		}
		
		// init and add this object in TestEnvironment's child collection if loaded, or register link to parent for when parent is loaded
		if (m_testEnvironment == null) {
		
			// parent object not retrieved yet, set it
			m_testEnvironment = m_dataAccess.findObject(TestEnvironment.class, m_testEnvironmentId);
		}
		// The parent is looked up again from the stored ID when it is not linked. A child whose
		// parent is not loaded is registered as an unloaded link.
		if (m_testEnvironment != null) {
		
			// parent object exists, add this object to child collection
			m_testEnvironment.addRefTestEnvironmentVarValue(this);
		} else {
			// parent object is not loaded, register unloaded link
			addUnloadedTestEnvironmentRef(m_testEnvironmentId);
		}
		// init and add this object in TestEnvironmentVar's child collection if loaded, or register link to parent for when parent is loaded
		if (m_testEnvironmentVar == null) {
		
			// parent object not retrieved yet, set it
			m_testEnvironmentVar = m_dataAccess.findObject(TestEnvironmentVar.class, m_testEnvironmentVarId);
		}
		if (m_testEnvironmentVar != null) {
		
			// parent object exists, add this object to child collection
			m_testEnvironmentVar.addRefTestEnvironmentVarValue(this);
		} else {
			// parent object is not loaded, register unloaded link
			addUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);
		}
	}
	

	/**
	 * Removes this class from parent objects
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		
		// don't link to parent for cloned objects in before changed snapshot
		if (!isPrimaryObject()) {
			// Snapshot clones were never linked, so there is nothing to remove.
			return;
		}

		if (m_testEnvironment != null) {
		
			// parent not unloaded, remove this object in parent's child collection
			m_testEnvironment.removeRefTestEnvironmentVarValue(this);
			m_testEnvironment = null;
		} 
		// remove any unloaded link to this ID from the DataAccess unloadedRefs set
		removeUnloadedTestEnvironmentRef(m_testEnvironmentId);

		if (m_testEnvironmentVar != null) {
		
			// parent not unloaded, remove this object in parent's child collection
			m_testEnvironmentVar.removeRefTestEnvironmentVarValue(this);
			m_testEnvironmentVar = null;
		} 
		// remove any unloaded link to this ID from the DataAccess unloadedRefs set
		removeUnloadedTestEnvironmentVarRef(m_testEnvironmentVarId);
	}


	@Override
	protected void deleteCascade() {
		

	}
	

	/**
	 * Compares object ID with passed unique ID
	 */
	@Override
    public boolean equals( int uniqueID ) {

    	// check unique ID for native type objects
    	if (matchObjectID(uniqueID)) {
    		return true;
    	}
		return false;
    }
	
	
	/**
	 * Overridden equals() method compares objects and returns true if they are the same
	 */
	@Override
	public boolean equals(Object thatObject) {

		// check for reference comparison
		if (this == thatObject) {
			return true;
		}

		// type check and cast
		if (!(thatObject instanceof TestEnvironmentVarValue)) {
			return false;
		}
		TestEnvironmentVarValue aObject = (TestEnvironmentVarValue)thatObject;

		// compare database and temp ID
		if (!this.matchObjectID(aObject.getID()) && !this.matchObjectID(aObject.getObjectTempID())) {
			return false;
		}

		// else they're equal
		return true;
	}
	

	/**
	 * equals always defined with hashCode
	 */
	@Override
	public int hashCode() {
		// The hash is a constant because the ID that equals compares can change from temp to
		// server ID. A constant keeps hash and equals consistent, and every instance falls into
		// the same hash bucket.
		return 0;
	}
	
	

	/**
	 * Replace changed object ID of type in this object and linked objects, and returns true if any ID was updated
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		
		// check current object
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			
			// match updated assigned ID to object
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// check for newly assigned object ID on linked parent objects
		if (objectType.equals(TestEnvironment.class) && m_testEnvironmentId == objectTempID) {
			// The new ID takes the receiving branch of setTestEnvironmentID when the loaded parent
			// is unchanged, so the flag is not raised.
			setTestEnvironmentID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(TestEnvironmentVar.class) && m_testEnvironmentVarId == objectTempID) {
			// The new ID takes the receiving branch of setTestEnvironmentVarID when the loaded
			// parent is unchanged.
			setTestEnvironmentVarID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// check before changed cloned object if it exists
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The snapshot clone gets the same ID replacement so that it stays in step with the
		// primary object.
		if (beforeChangedClone != null) {

			// recurse into before changed clone object
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}	
	

	/** 
	 * Create clone of object linked to the same primary object
	 */
	@Override
	public DataObject cloneDataObject() {

		// create new object instance with primary object and copy this object's data into it
		TestEnvironmentVarValue cloneObj = new TestEnvironmentVarValue((TestEnvironmentVarValue)m_primaryObject);
		cloneObj.fromTestEnvironmentVarValue(this, true);
		return cloneObj;
	}


	/**
	 * Called by other data manager model objects to copy data from one object to another
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		// The cast throws ClassCastException for any other DataObject type.
		fromTestEnvironmentVarValue((TestEnvironmentVarValue)importObj, true);
	}

	
	/**
     * Copy data and modified flags from another object
     */
	public void fromTestEnvironmentVarValue(TestEnvironmentVarValue importObj, boolean copyIDs) {
	
		// use setters for data fields
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// A source without a positive ID does not overwrite this object's ID; only its temp ID
			// is taken.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			// Flags are copied after each setter because the setters recompute them through
			// checkModified.
			m_idModified = importObj.m_idModified;
		}
		setIsBoolean(importObj.getIsBoolean());
		m_isBooleanModified = importObj.m_isBooleanModified;
	
		setIsColor(importObj.getIsColor());
		m_isColorModified = importObj.m_isColorModified;
	
		setIsNumeric(importObj.getIsNumeric());
		m_isNumericModified = importObj.m_isNumericModified;
	
		setIsText(importObj.getIsText());
		m_isTextModified = importObj.m_isTextModified;
	
		setTestEnvironmentID(importObj.getTestEnvironmentID());
		m_testEnvironmentIdModified = importObj.m_testEnvironmentIdModified;
	
		setTestEnvironmentVarID(importObj.getTestEnvironmentVarID());
		m_testEnvironmentVarIdModified = importObj.m_testEnvironmentVarIdModified;
	
		setVarValue(importObj.getVarValue());
		m_varValueModified = importObj.m_varValueModified;
		
		// mark all fields modified unless copying from the primary object
		if (importObj != m_primaryObject) {				
			markAllModifiedFlags();
		}
	}


	/**
     * Copy received NetObject values to DataObject members
     */
	@Override	
    public void fromNetObject(NetObject importObj) {
		
		// identify objects that have never been received
		if (!m_hasBeenReceived) {
			
			// this received-from-network object is treated as a new object while loading
			m_newObject = true;
		}
		// use setters for data fields
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("IsBoolean")) {
			setIsBoolean(importObj.getBool("IsBoolean"));
		}
		if (importObj.contains("IsColor")) {
			setIsColor(importObj.getBool("IsColor"));
		}
		if (importObj.contains("IsNumeric")) {
			setIsNumeric(importObj.getBool("IsNumeric"));
		}
		if (importObj.contains("IsText")) {
			setIsText(importObj.getBool("IsText"));
		}
		if (importObj.contains("TestEnvironmentID")) {
			setTestEnvironmentID(importObj.getInt("TestEnvironmentID"));
		}
		if (importObj.contains("TestEnvironmentVarID")) {
			setTestEnvironmentVarID(importObj.getInt("TestEnvironmentVarID"));
		}
		if (importObj.contains("VarValue")) {
			setVarValue(importObj.getString("VarValue"));
		}
		// link to parent objects
		trackReferences();
		
		// this received-from-network object is now treated as an initialized DataObject 
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	
	/**
     * Add any fields marked modified to the NetObject
     */
	@Override	
    public void toNetObject(NetObject exportObj) {

		// export temp ID together with ID if ID was modified
		if (m_idModified) {
			// TempID is sent with ID so the receiver can match the assigned ID to the object it
			// knew by temp ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		// export any scalar fields with modified flag set
		if (m_isBooleanModified) {
			exportObj.putBool("IsBoolean", m_isBoolean);
		}
		if (m_isColorModified) {
			exportObj.putBool("IsColor", m_isColor);
		}
		if (m_isNumericModified) {
			exportObj.putBool("IsNumeric", m_isNumeric);
		}
		if (m_isTextModified) {
			exportObj.putBool("IsText", m_isText);
		}
		if (m_testEnvironmentIdModified) {
		
			// export parent ID of link
			exportObj.putInt("TestEnvironmentID", m_testEnvironmentId);
		}
		if (m_testEnvironmentVarIdModified) {
		
			// export parent ID of link
			exportObj.putInt("TestEnvironmentVarID", m_testEnvironmentVarId);
		}
		// export any scalar fields with modified flag set
		if (m_varValueModified) {
			exportObj.putString("VarValue", m_varValue);
		}
	}

}
