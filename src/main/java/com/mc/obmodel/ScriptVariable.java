/*
 * Holds one script variable record (name, description, four type flags and links to a data table,
 * a script element and a script) and keeps it in sync with the network layer. Each setter records
 * its field's change in a matching modified flag, and toNetObject sends only the flagged fields.
 * Each reference is held both as an integer ID and as a cached object. When the referenced object
 * is not loaded yet, the variable is parked in a per-DataAccess map keyed by that ID. The static
 * getAndClear methods then link every waiting variable once the target loads. Temp IDs are swapped
 * for real ones through updateObjectID, which reroutes both the stored IDs and the reference
 * registrations.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Identified by an integer key (Type.INT); setters and the network import share the same path, so
 * flags and reference registrations stay consistent whichever way a value arrives.
 */
public class ScriptVariable extends DataObject
{
	public ScriptVariable(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ScriptVariable(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a non-primary copy tied to primaryObject; non-primary copies never enter the
	 * unloaded-reference maps and never register references.
	 */
	public ScriptVariable(ScriptVariable primaryObject)
	{
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject())
		{
			if (isPrimaryObject())
			{
				super.markModified(joinTransaction);
				if (!isReceivedObject())
				{
				}
			}
		}
	}

	/**
	 * When set, toString returns this instead of the name.
	 */
	protected String m_uiDisplay = null;
	private int m_dataTableId = 0;
	/**
	 * Each *Modified flag marks its field for export in toNetObject; markAllModifiedFlags sets all
	 * ten and clearModifiedFlags resets all ten, so a new field needs a line in both and in
	 * toNetObject.
	 */
	private boolean m_dataTableIdModified;
	/**
	 * Cached referenced object; null either when the ID is 0 or when the table is not loaded yet,
	 * in which case getAndClearUnloadedDataTableRefs fills it in later.
	 */
	private DataTable m_dataTable = null;
	private String m_description = null;
	private boolean m_descriptionModified;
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
	private String m_name = null;
	private boolean m_nameModified;
	private int m_scriptElementId = 0;
	private boolean m_scriptElementIdModified;
	private ScriptElement m_scriptElement = null;
	private int m_scriptId = 0;
	private boolean m_scriptIdModified;
	private Script m_script = null;

	@Override
	protected void markAllModifiedFlags()
	{
		m_dataTableIdModified = true;
		m_descriptionModified = true;
		m_idModified = true;
		m_isBooleanModified = true;
		m_isColorModified = true;
		m_isNumericModified = true;
		m_isTextModified = true;
		m_nameModified = true;
		m_scriptElementIdModified = true;
		m_scriptIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		 m_dataTableIdModified = false;
		 m_descriptionModified = false;
		 m_idModified = false;
		 m_isBooleanModified = false;
		 m_isColorModified = false;
		 m_isNumericModified = false;
		 m_isTextModified = false;
		 m_nameModified = false;
		 m_scriptElementIdModified = false;
		 m_scriptIdModified = false;
	}

	@Override
	public String getIDString()
	{
		// Uses getID, so an object without a real ID reports its temp ID.
		return(String.valueOf(getID()));
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the linked object's ID, so after that object's temp ID becomes real, this reports
	 * the new value even while m_dataTableId still holds the old one.
	 */
	public int getDataTableID()
	{
		if (m_dataTable != null)
			return(m_dataTable.getID());

		return(m_dataTableId);
	}

	public void setDataTableID(int newValue)
	{
		// The object is looked up before any state changes, so both the flag check and the
		// relinking below compare against the target for this ID.
		DataTable newObj = m_dataAccess.findObject(DataTable.class, newValue);
		// The flag is left alone only when the new ID is positive, the old ID is negative and the
		// same object is found, for example temp -5 becoming 42 for the same table, so a
		// temp-to-real swap does not count as an edit.
		if (newValue <= 0 || m_dataTableId >= 0 || newObj != m_dataTable)
			m_dataTableIdModified = checkModified(m_dataTableId, newValue, m_dataTableIdModified);
		// Detaches from the previous table before registering with the new one, so the old table
		// never keeps a stale back reference.
		if (m_dataTable != null && m_dataTable != newObj)
			m_dataTable.removeRefScriptVariable(this);

		// Drops any pending entry under the old ID so a later load of that table will not relink
		// this variable.
		if (newValue != m_dataTableId)
			removeUnloadedDataTableRef(m_dataTableId);
		if (newObj != null)
		{
			newObj.addRefScriptVariable(this);
			removeUnloadedDataTableRef(newValue);
		}
		else
			addUnloadedDataTableRef(newValue);

		m_dataTable = newObj;
		m_dataTableId = newValue;
	}

	public DataTable getDataTable()
	{
		if (m_dataTable != null)
			return(m_dataTable);

		return(null);
	}

	/**
	 * Object-based counterpart of setDataTableID: a null table means ID 0, and the same flag rule
	 * and unregister/register order apply.
	 */
	public void setDataTable(DataTable newValue)
	{
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;

		if (newID <= 0 || m_dataTableId >= 0 || newValue != m_dataTable)
			m_dataTableIdModified = checkModified(m_dataTableId, newID, m_dataTableIdModified);
		if (m_dataTable != null && m_dataTable != newValue)
			m_dataTable.removeRefScriptVariable(this);

		if (m_dataTableId != newID)
			removeUnloadedDataTableRef(m_dataTableId);

		m_dataTableId = newID;
		if (newValue != null)
		{
			newValue.addRefScriptVariable(this);
			removeUnloadedDataTableRef(newID);
		}
		else
			addUnloadedDataTableRef(newID);

		// Assigned after addUnloadedDataTableRef, which nulls the cache, so a non-null newValue is
		// not lost.
		m_dataTable = newValue;
	}

	/**
	 * Nulls the cached table even when the map is skipped, keeping the cache consistent with "not
	 * loaded".
	 */
	void addUnloadedDataTableRef(int refDataTableID)
	{
		m_dataTable = null;
		if (refDataTableID == 0) //skip using the map if the ref is 0
			return;
		else if (!isPrimaryObject()) //never use the map to cache references for non-primary objects
			return;

		// The lock is the class object, shared by every DataAccess instance, while the map itself
		// lives on this variable's DataAccess; the map and each per-ID set are created lazily.
		synchronized (ScriptVariable.class)
		{
			if (m_dataAccess.s_ScriptVariableUnloadedDataTableRefs == null)
				m_dataAccess.s_ScriptVariableUnloadedDataTableRefs = new HashMap<>();
			if (!m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.containsKey(refDataTableID))
				m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.put(refDataTableID, new LinkedHashSet<ScriptVariable>());
			m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.get(refDataTableID).add(this);
		}
	}

	/**
	 * Removes this variable from the pending set for the ID, deleting the set when empty and the
	 * whole map when nothing remains, so an absent map means no pending refs.
	 */
	private void removeUnloadedDataTableRef(int refDataTableID)
	{
		if (refDataTableID == 0) //skip using the map if the ref is 0
			return;
		// Unlocked early exit for the common case; the lock block repeats the null check because
		// another thread may clear the map in between.
		if (m_dataAccess.s_ScriptVariableUnloadedDataTableRefs == null)
			return;

		synchronized (ScriptVariable.class)
		{
			if (m_dataAccess.s_ScriptVariableUnloadedDataTableRefs != null &&
			    m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.containsKey(refDataTableID))
			{
				m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.get(refDataTableID).remove(this);
				if (m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.get(refDataTableID).isEmpty())
					m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.remove(refDataTableID);
				if (m_dataAccess.s_ScriptVariableUnloadedDataTableRefs.isEmpty())
					m_dataAccess.s_ScriptVariableUnloadedDataTableRefs = null;
			}
		}
	}

	/**
	 * Called with a table that has just loaded; it takes out the whole pending set for its ID,
	 * links each waiting variable directly and returns them, so the set can be handed back only
	 * once.
	 */
	static Collection<ScriptVariable> getAndClearUnloadedDataTableRefs(DataTable loadedDataTable)
	{
		int loadedDataTableID = loadedDataTable.getID();
		DataAccess dataAccess = loadedDataTable.getDataAccess();

		synchronized (ScriptVariable.class)
		{
			if (dataAccess.s_ScriptVariableUnloadedDataTableRefs == null ||
			    !dataAccess.s_ScriptVariableUnloadedDataTableRefs.containsKey(loadedDataTableID))
			{
				// No variables are waiting, so the caller receives an empty, fresh set rather than
				// null.
				return(new LinkedHashSet<ScriptVariable>());
			}

			Set<ScriptVariable> refScriptVariables = dataAccess.s_ScriptVariableUnloadedDataTableRefs.remove(loadedDataTableID);
			if (dataAccess.s_ScriptVariableUnloadedDataTableRefs.isEmpty())
				dataAccess.s_ScriptVariableUnloadedDataTableRefs = null;

			// Sets the field directly, bypassing setDataTable, so no modified flag changes and no
			// unloaded-map bookkeeping runs.
			for (ScriptVariable currScriptVariable : refScriptVariables)
				currScriptVariable.m_dataTable = loadedDataTable;

			return(refScriptVariables);
		}

	}

	public String getDescription()
	{
		return(m_description);
	}

	public void setDescription(String newValue)
	{
		// Truncates to 128 characters, so a 200-character text keeps its first 128 and
		// checkModified compares the truncated value.
		if (newValue != null && newValue.length() > 128)//cut to length limit
			newValue = newValue.substring(0, 128);
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	@Override
	public int getObjectID() 
	{
		return(getID());
	}
	
	@Override
	public void setObjectID(int id) 
	{
		setID(id);
	}
	
	/**
	 * A stored ID of 0 means no real ID yet; the temp ID is returned instead, so callers always
	 * get a usable identifier.
	 */
	public int getID()
	{
		if (m_id == 0)
			return(getObjectTempID());
		
		return(m_id);
	}

	public void setID(int newValue)
	{
		// Stops tracking under the old identity whenever the ID is unset or actually changes;
		// trackObject at the end re-registers under the new one.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
	
		// The flag is left unchanged only when a positive ID arrives for an object with a negative
		// temp ID and no real ID yet, for example temp -3 receiving 17, so a server-assigned ID is
		// not sent back as an edit.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// Any positive ID signals m_objectIDLatch, since a real ID now exists.
		if (m_id > 0)
			m_objectIDLatch.countDown();
	
		trackObject();
	}
	
	public boolean getIsBoolean()
	{
		return(m_isBoolean);
	}

	public void setIsBoolean(boolean newValue)
	{
		m_isBooleanModified = checkModified(m_isBoolean, newValue, m_isBooleanModified);
		m_isBoolean = newValue;
	}

	public boolean getIsColor()
	{
		return(m_isColor);
	}

	public void setIsColor(boolean newValue)
	{
		m_isColorModified = checkModified(m_isColor, newValue, m_isColorModified);
		m_isColor = newValue;
	}

	public boolean getIsNumeric()
	{
		return(m_isNumeric);
	}

	public void setIsNumeric(boolean newValue)
	{
		m_isNumericModified = checkModified(m_isNumeric, newValue, m_isNumericModified);
		m_isNumeric = newValue;
	}

	public boolean getIsText()
	{
		return(m_isText);
	}

	public void setIsText(boolean newValue)
	{
		m_isTextModified = checkModified(m_isText, newValue, m_isTextModified);
		m_isText = newValue;
	}

	public String getName()
	{
		return(m_name);
	}

	public void setName(String newValue)
	{
		// Names are capped at 40 characters before the change check, for example a 50-character
		// name keeps its first 40.
		if (newValue != null && newValue.length() > 40)//cut to length limit
			newValue = newValue.substring(0, 40);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Same scheme as the data table reference: the linked element's ID wins over the stored one.
	 */
	public int getScriptElementID()
	{
		if (m_scriptElement != null)
			return(m_scriptElement.getID());

		return(m_scriptElementId);
	}

	/**
	 * Mirrors setDataTableID for the script element reference: same flag rule, detach from the old
	 * element, drop the old pending entry, then register with the new element or park under the
	 * new ID.
	 */
	public void setScriptElementID(int newValue)
	{
		ScriptElement newObj = m_dataAccess.findObject(ScriptElement.class, newValue);
		if (newValue <= 0 || m_scriptElementId >= 0 || newObj != m_scriptElement)
			m_scriptElementIdModified = checkModified(m_scriptElementId, newValue, m_scriptElementIdModified);
		if (m_scriptElement != null && m_scriptElement != newObj)
			m_scriptElement.removeRefScriptVariable(this);

		if (newValue != m_scriptElementId)
			removeUnloadedScriptElementRef(m_scriptElementId);
		if (newObj != null)
		{
			newObj.addRefScriptVariable(this);
			removeUnloadedScriptElementRef(newValue);
		}
		else
			addUnloadedScriptElementRef(newValue);

		m_scriptElement = newObj;
		m_scriptElementId = newValue;
	}

	public ScriptElement getScriptElement()
	{
		if (m_scriptElement != null)
			return(m_scriptElement);

		return(null);
	}

	/**
	 * Object form of setScriptElementID; a null element stores ID 0 and only clears the cache.
	 */
	public void setScriptElement(ScriptElement newValue)
	{
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;

		if (newID <= 0 || m_scriptElementId >= 0 || newValue != m_scriptElement)
			m_scriptElementIdModified = checkModified(m_scriptElementId, newID, m_scriptElementIdModified);
		if (m_scriptElement != null && m_scriptElement != newValue)
			m_scriptElement.removeRefScriptVariable(this);

		if (m_scriptElementId != newID)
			removeUnloadedScriptElementRef(m_scriptElementId);

		m_scriptElementId = newID;
		if (newValue != null)
		{
			newValue.addRefScriptVariable(this);
			removeUnloadedScriptElementRef(newID);
		}
		else
			addUnloadedScriptElementRef(newID);

		m_scriptElement = newValue;
	}

	/**
	 * Clears the cached element, then parks a primary object under a non-zero ID in the shared
	 * pending map.
	 */
	void addUnloadedScriptElementRef(int refScriptElementID)
	{
		m_scriptElement = null;
		if (refScriptElementID == 0) //skip using the map if the ref is 0
			return;
		else if (!isPrimaryObject()) //never use the map to cache references for non-primary objects
			return;

		synchronized (ScriptVariable.class)
		{
			if (m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs == null)
				m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs = new HashMap<>();
			if (!m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.containsKey(refScriptElementID))
				m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.put(refScriptElementID, new LinkedHashSet<ScriptVariable>());
			m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.get(refScriptElementID).add(this);
		}
	}

	/**
	 * Removes this variable's pending entry and prunes empty sets and an empty map so the map is
	 * null when nothing is pending.
	 */
	private void removeUnloadedScriptElementRef(int refScriptElementID)
	{
		if (refScriptElementID == 0) //skip using the map if the ref is 0
			return;
		if (m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs == null)
			return;

		synchronized (ScriptVariable.class)
		{
			if (m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs != null &&
			    m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.containsKey(refScriptElementID))
			{
				m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.get(refScriptElementID).remove(this);
				if (m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.get(refScriptElementID).isEmpty())
					m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.remove(refScriptElementID);
				if (m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs.isEmpty())
					m_dataAccess.s_ScriptVariableUnloadedScriptElementRefs = null;
			}
		}
	}

	/**
	 * Hands over and links every variable waiting for the just-loaded element; the set is removed
	 * from the map, so a second call for the same ID returns an empty set.
	 */
	static Collection<ScriptVariable> getAndClearUnloadedScriptElementRefs(ScriptElement loadedScriptElement)
	{
		int loadedScriptElementID = loadedScriptElement.getID();
		DataAccess dataAccess = loadedScriptElement.getDataAccess();

		synchronized (ScriptVariable.class)
		{
			if (dataAccess.s_ScriptVariableUnloadedScriptElementRefs == null ||
			    !dataAccess.s_ScriptVariableUnloadedScriptElementRefs.containsKey(loadedScriptElementID))
			{
				return(new LinkedHashSet<ScriptVariable>());
			}

			Set<ScriptVariable> refScriptVariables = dataAccess.s_ScriptVariableUnloadedScriptElementRefs.remove(loadedScriptElementID);
			if (dataAccess.s_ScriptVariableUnloadedScriptElementRefs.isEmpty())
				dataAccess.s_ScriptVariableUnloadedScriptElementRefs = null;

			for (ScriptVariable currScriptVariable : refScriptVariables)
				currScriptVariable.m_scriptElement = loadedScriptElement;

			return(refScriptVariables);
		}

	}

	public int getScriptID()
	{
		if (m_script != null)
			return(m_script.getID());

		return(m_scriptId);
	}

	/**
	 * Mirrors setDataTableID for the script reference, including the rule that a temp-to-real swap
	 * for the same script keeps the flag unchanged.
	 */
	public void setScriptID(int newValue)
	{
		Script newObj = m_dataAccess.findObject(Script.class, newValue);
		if (newValue <= 0 || m_scriptId >= 0 || newObj != m_script)
			m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
		if (m_script != null && m_script != newObj)
			m_script.removeRefScriptVariable(this);

		if (newValue != m_scriptId)
			removeUnloadedScriptRef(m_scriptId);
		if (newObj != null)
		{
			newObj.addRefScriptVariable(this);
			removeUnloadedScriptRef(newValue);
		}
		else
			addUnloadedScriptRef(newValue);

		m_script = newObj;
		m_scriptId = newValue;
	}

	public Script getScript()
	{
		if (m_script != null)
			return(m_script);

		return(null);
	}

	/**
	 * Object form of setScriptID; a null script stores ID 0 and only clears the cache.
	 */
	public void setScript(Script newValue)
	{
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;

		if (newID <= 0 || m_scriptId >= 0 || newValue != m_script)
			m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
		if (m_script != null && m_script != newValue)
			m_script.removeRefScriptVariable(this);

		if (m_scriptId != newID)
			removeUnloadedScriptRef(m_scriptId);

		m_scriptId = newID;
		if (newValue != null)
		{
			newValue.addRefScriptVariable(this);
			removeUnloadedScriptRef(newID);
		}
		else
			addUnloadedScriptRef(newID);

		m_script = newValue;
	}

	/**
	 * Clears the cached script and, for a primary object with a non-zero ID, records it as waiting
	 * for that script.
	 */
	void addUnloadedScriptRef(int refScriptID)
	{
		m_script = null;
		if (refScriptID == 0) //skip using the map if the ref is 0
			return;
		else if (!isPrimaryObject()) //never use the map to cache references for non-primary objects
			return;

		synchronized (ScriptVariable.class)
		{
			if (m_dataAccess.s_ScriptVariableUnloadedScriptRefs == null)
				m_dataAccess.s_ScriptVariableUnloadedScriptRefs = new HashMap<>();
			if (!m_dataAccess.s_ScriptVariableUnloadedScriptRefs.containsKey(refScriptID))
				m_dataAccess.s_ScriptVariableUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<ScriptVariable>());
			m_dataAccess.s_ScriptVariableUnloadedScriptRefs.get(refScriptID).add(this);
		}
	}

	/**
	 * Deletes this variable's pending entry for the script ID, pruning empty sets and the map
	 * itself.
	 */
	private void removeUnloadedScriptRef(int refScriptID)
	{
		if (refScriptID == 0) //skip using the map if the ref is 0
			return;
		if (m_dataAccess.s_ScriptVariableUnloadedScriptRefs == null)
			return;

		synchronized (ScriptVariable.class)
		{
			if (m_dataAccess.s_ScriptVariableUnloadedScriptRefs != null &&
			    m_dataAccess.s_ScriptVariableUnloadedScriptRefs.containsKey(refScriptID))
			{
				m_dataAccess.s_ScriptVariableUnloadedScriptRefs.get(refScriptID).remove(this);
				if (m_dataAccess.s_ScriptVariableUnloadedScriptRefs.get(refScriptID).isEmpty())
					m_dataAccess.s_ScriptVariableUnloadedScriptRefs.remove(refScriptID);
				if (m_dataAccess.s_ScriptVariableUnloadedScriptRefs.isEmpty())
					m_dataAccess.s_ScriptVariableUnloadedScriptRefs = null;
			}
		}
	}

	/**
	 * Links and returns every variable waiting for the loaded script, assigning the field directly
	 * so no modified flag is touched.
	 */
	static Collection<ScriptVariable> getAndClearUnloadedScriptRefs(Script loadedScript)
	{
		int loadedScriptID = loadedScript.getID();
		DataAccess dataAccess = loadedScript.getDataAccess();

		synchronized (ScriptVariable.class)
		{
			if (dataAccess.s_ScriptVariableUnloadedScriptRefs == null ||
			    !dataAccess.s_ScriptVariableUnloadedScriptRefs.containsKey(loadedScriptID))
			{
				return(new LinkedHashSet<ScriptVariable>());
			}

			Set<ScriptVariable> refScriptVariables = dataAccess.s_ScriptVariableUnloadedScriptRefs.remove(loadedScriptID);
			if (dataAccess.s_ScriptVariableUnloadedScriptRefs.isEmpty())
				dataAccess.s_ScriptVariableUnloadedScriptRefs = null;

			for (ScriptVariable currScriptVariable : refScriptVariables)
				currScriptVariable.m_script = loadedScript;

			return(refScriptVariables);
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
		// Text input is taken as the name, so the same 40-character cap applies.
		setName(name);
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
			return(m_uiDisplay);
		else
			return(m_name);
	}

	@Override
	public void trackReferences()
	{
		// Copies made from a primary object keep their references private and never appear in the
		// referenced objects' lists or the pending maps.
		if (!isPrimaryObject()) //references are only tracked for primary objects
			return;
		
		// Resolves a still-unlinked reference by ID; if nothing is loaded for it, the variable is
		// parked so the later load links it.
		if (m_dataTable == null)
			m_dataTable = m_dataAccess.findObject(DataTable.class, m_dataTableId);
		if (m_dataTable != null)
			m_dataTable.addRefScriptVariable(this);
		else
			addUnloadedDataTableRef(m_dataTableId);
		if (m_scriptElement == null)
			m_scriptElement = m_dataAccess.findObject(ScriptElement.class, m_scriptElementId);
		if (m_scriptElement != null)
			m_scriptElement.addRefScriptVariable(this);
		else
			addUnloadedScriptElementRef(m_scriptElementId);
		if (m_script == null)
			m_script = m_dataAccess.findObject(Script.class, m_scriptId);
		if (m_script != null)
			m_script.addRefScriptVariable(this);
		else
			addUnloadedScriptRef(m_scriptId);
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) //references are only tracked for primary objects
			return;
		
		// For each reference, unregisters from the linked object and also drops any pending entry,
		// since either state may hold for a given ID.
		if (m_dataTable != null)
		{
			m_dataTable.removeRefScriptVariable(this);
			m_dataTable = null;
		}
		removeUnloadedDataTableRef(m_dataTableId);
		if (m_scriptElement != null)
		{
			m_scriptElement.removeRefScriptVariable(this);
			m_scriptElement = null;
		}
		removeUnloadedScriptElementRef(m_scriptElementId);
		if (m_script != null)
		{
			m_script.removeRefScriptVariable(this);
			m_script = null;
		}
		removeUnloadedScriptRef(m_scriptId);
	}

	@Override
	protected void deleteCascade()
	{
		
	}
	
	@Override
	public boolean equals(int uniqueID)
	{
		// Match is decided by matchObjectID, so a raw integer can be compared with either form of
		// this object's ID.
		if (matchObjectID(uniqueID))
			return(true);

		return(false);
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return(true);

		if (!(thatObject instanceof ScriptVariable))
			return(false);

		ScriptVariable aObject = (ScriptVariable) thatObject;
		// Two variables are equal when this object matches either the other's current ID or its
		// temp ID, so a copy created before the real ID arrived still equals the primary.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return(false);

		return(true);
	}

	//The hashCode() method MUST be implemented because equals(Object) was overriden
	//However, because a ScriptVariable object's equality will change during its lifetime, it doesn't
	//    make any sense to define it meaningfully.
	@Override
	public int hashCode()
	{
		// Every instance hashes to the same value, so the LinkedHashSets in the pending maps find
		// members through equals alone.
		return(0);
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// Each stored ID equal to the old temp ID is rewritten through its setter, which also
		// relinks the reference and clears stale pending entries; several references may match in
		// one call.
		if (objectType.equals(DataTable.class) && m_dataTableId == objectTempID)
		{
			setDataTableID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(ScriptElement.class) && m_scriptElementId == objectTempID)
		{
			setScriptElementID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Script.class) && m_scriptId == objectTempID)
		{
			setScriptID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Read once into a local so the update and untrack act on the same clone even if the field
		// changes meanwhile.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The snapshot gets the same ID rewrite, and then its references are untracked so the
			// rewrite does not leave it registered with referenced objects.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return(updatedObjectID);
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The copy is bound to the primary object, not to this instance, so cloning a copy still
		// yields a copy of the primary.
		ScriptVariable cloneObj = new ScriptVariable((ScriptVariable)m_primaryObject);
		cloneObj.fromScriptVariable(this, true);
		return(cloneObj);
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromScriptVariable((ScriptVariable)importObj, true);
	}

	/**
	 * Each value goes through its setter so truncation and reference registration happen, and then
	 * the source's flag overwrites the one the setter computed, so the copy carries the source's
	 * pending changes.
	 */
	public void fromScriptVariable(ScriptVariable importObj, boolean copyIDs)
	{
		setDataTableID(importObj.getDataTableID());
		m_dataTableIdModified = importObj.m_dataTableIdModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		if (copyIDs)
		{
			// The temp ID is copied as is, but setID runs only for a positive real ID, so a source
			// without a real ID leaves this ID untouched.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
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
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setScriptElementID(importObj.getScriptElementID());
		m_scriptElementIdModified = importObj.m_scriptElementIdModified;
		setScriptID(importObj.getScriptID());
		m_scriptIdModified = importObj.m_scriptIdModified;
		// Copying from anything other than the primary marks every field modified, so the whole
		// record is exported on the next send.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// m_newObject is raised only during the first receipt and cleared at the end, so code run
		// by the setters sees the object as new just that once.
		if (!m_hasBeenReceived)
			m_newObject = true;

		// A missing or non-positive ID leaves the current identity alone, so a message without an
		// ID cannot erase a real ID.
		if (importObj.getInt("ID") > 0) 
		{
			setID(importObj.getInt("ID"));
		}
		// Only keys present in the message are applied; absent fields keep their current values
		// and flags.
		if (importObj.contains("DataTableID"))
			setDataTableID(importObj.getInt("DataTableID"));
		if (importObj.contains("Description"))
			setDescription(importObj.getString("Description"));
		if (importObj.contains("IsBoolean"))
			setIsBoolean(importObj.getBool("IsBoolean"));
		if (importObj.contains("IsColor"))
			setIsColor(importObj.getBool("IsColor"));
		if (importObj.contains("IsNumeric"))
			setIsNumeric(importObj.getBool("IsNumeric"));
		if (importObj.contains("IsText"))
			setIsText(importObj.getBool("IsText"));
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));
		if (importObj.contains("ScriptElementID"))
			setScriptElementID(importObj.getInt("ScriptElementID"));
		if (importObj.contains("ScriptID"))
			setScriptID(importObj.getInt("ScriptID"));
		
		// Run after all IDs are set so each reference resolves by its final ID.
		trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;				
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_dataTableIdModified)
			exportObj.putInt("DataTableID", m_dataTableId);
		if (m_descriptionModified)
			exportObj.putString("Description", m_description);
		// ID and TempID are sent together so the receiver can pair the temp ID with the real one.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isBooleanModified)
			exportObj.putBool("IsBoolean", m_isBoolean);
		if (m_isColorModified)
			exportObj.putBool("IsColor", m_isColor);
		if (m_isNumericModified)
			exportObj.putBool("IsNumeric", m_isNumeric);
		if (m_isTextModified)
			exportObj.putBool("IsText", m_isText);
		if (m_nameModified)
			exportObj.putString("Name", m_name);
		if (m_scriptElementIdModified)
			exportObj.putInt("ScriptElementID", m_scriptElementId);
		if (m_scriptIdModified)
			exportObj.putInt("ScriptID", m_scriptId);
	}

}
