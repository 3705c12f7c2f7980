/*
 * Keeps one record's fields, each paired with a modified flag, and moves those fields to and from
 * NetObject messages and other instances of the class. Setters cut strings to fixed lengths and
 * set a field's flag only through checkModified. toNetObject writes only flagged fields, while
 * fromNetObject applies whichever keys are present and then calls trackReferences. Two lazily
 * created, lock-guarded sets hold the CustomerScriptCommand and ScriptElement objects that point
 * at this one. Those sets drive cascading deletes and are handed back to the referrers when the
 * object is unloaded. The string key starts as a temporary numeric ID until setID or
 * updateObjectID stores a real one.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptCommand extends DataObject { 		
	
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only the first change to an existing, not-yet-modified primary object reaches the
		// superclass; new objects, copies and objects that are already modified are skipped.
		if ((!isModifiedObject()) && (!isNewObject())) {
			if (isPrimaryObject()) {
				super.markModified(joinTransaction);
				
				if (isReceivedObject()) {
					// do not log received objects
				}
				else {
				}
			}
		}
	}
	
	/**
	 * Display text set through setUIDisplay; when it is non-null it takes precedence over the name
	 * in toString.
	 */
	protected String m_uiDisplay = null; 	
	/**
	 * Each value below has a matching Modified flag, and toNetObject sends a field only when its
	 * flag is set.
	 */
	private String m_altIconName = null;
	private boolean m_altIconNameModified;
	private String m_description = null;
	private boolean m_descriptionModified;
	private String m_groupName = null;
	private boolean m_groupNameModified;
	private int m_groupOrder = 0;
	private boolean m_groupOrderModified;
	private String m_helpText = null;
	private boolean m_helpTextModified;
	private String m_iconName = null;
	private boolean m_iconNameModified;
	private String m_id = null;
	private boolean m_idModified;
	private boolean m_isDeployed = false;
	private boolean m_isDeployedModified;
	private boolean m_isMacro = false;
	private boolean m_isMacroModified;
	private boolean m_isMonitorSpecific = false;
	private boolean m_isMonitorSpecificModified;
	private boolean m_isNestable = false;
	private boolean m_isNestableModified;
	private boolean m_isScriptSpecific = false;
	private boolean m_isScriptSpecificModified;
	private String m_name = null;
	private boolean m_nameModified;
	
	/**
	 * Flags every field so that the next toNetObject writes the full record rather than only the
	 * changes.
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_altIconNameModified = true;
		m_descriptionModified = true;
		m_groupNameModified = true;
		m_groupOrderModified = true;
		m_helpTextModified = true;
		m_iconNameModified = true;
		m_idModified = true;
		m_isDeployedModified = true;
		m_isMacroModified = true;
		m_isMonitorSpecificModified = true;
		m_isNestableModified = true;
		m_isScriptSpecificModified = true;
		m_nameModified = true;
	}
	
	/**
	 * Resets every field flag, so toNetObject writes nothing until a setter records a real change.
	 */
	@Override
	protected void clearModifiedFlags() {
		m_altIconNameModified = false;
		m_descriptionModified = false;
		m_groupNameModified = false;
		m_groupOrderModified = false;
		m_helpTextModified = false;
		m_iconNameModified = false;
		m_idModified = false;
		m_isDeployedModified = false;
		m_isMacroModified = false;
		m_isMonitorSpecificModified = false;
		m_isNestableModified = false;
		m_isScriptSpecificModified = false;
		m_nameModified = false;
	} 	
	
	@Override
	public String getIDString() {
		// getID never returns null because it falls back to the temporary ID.
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID) {
		setID(newID);
	}
	
	public String getAltIconName() {
		return m_altIconName;
	}
	
	public void setAltIconName(String newValue) {
		// Values longer than 40 characters are cut; a 45-character value keeps its first 40, and
		// null passes through unchanged.
		if ((newValue != null) 
		&& (newValue.length() > 40)) {
			newValue = newValue.substring(0, 40);
		}
		
		// checkModified receives the old value, the new value and the current flag, so it has what
		// it needs to keep a flag that is already set.
		m_altIconNameModified = checkModified(m_altIconName, newValue, m_altIconNameModified);
		m_altIconName = newValue;
	}
	public String getDescription() {
		return m_description;
	}
	
	public void setDescription(String newValue) {
		if ((newValue != null) 
		&& (newValue.length() > 80)) {
			newValue = newValue.substring(0, 80);
		}
		
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}
	public String getGroupName() {
		return m_groupName;
	}
	
	public void setGroupName(String newValue) {
		if ((newValue != null) 
		&& (newValue.length() > 20)) {
			newValue = newValue.substring(0, 20);
		}
		
		m_groupNameModified = checkModified(m_groupName, newValue, m_groupNameModified);
		m_groupName = newValue;
	}
	public int getGroupOrder() {
		return m_groupOrder;
	}
	
	public void setGroupOrder(int newValue) {
		// No length rule applies to ints; only the flag and the value are updated.
		m_groupOrderModified = checkModified(m_groupOrder, newValue, m_groupOrderModified);
		m_groupOrder = newValue;
	}
	public String getHelpText() {
		return m_helpText;
	}
	
	public void setHelpText(String newValue) {
		// Help text is the only string field with no length limit.
		m_helpTextModified = checkModified(m_helpText, newValue, m_helpTextModified);
		m_helpText = newValue;
	}
	public String getIconName() {
		return m_iconName;
	}
	
	public void setIconName(String newValue) {
		if ((newValue != null) 
		&& (newValue.length() > 40)) {
			newValue = newValue.substring(0, 40);
		}
		
		m_iconNameModified = checkModified(m_iconName, newValue, m_iconNameModified);
		m_iconName = newValue;
	}
	public String getID() {
		// Before a real ID is assigned, the temporary ID stands in as text, so a temp ID of -3
		// reads as "-3".
		if (m_id == null) {
			return String.valueOf(getObjectTempID());
		}
		return m_id;
	}
	
	/**
	 * Order matters here: an object with no ID yet is tracked under its temp ID, so it is
	 * untracked before the change (as is one whose ID changes) and tracked again under the new ID
	 * at the end.
	 */
	public void setID(String newValue) {
		// Untracking happens before the change, while the old ID (or the temp ID) is still in
		// effect.
		if (m_id == null || !m_id.equals(newValue)) {
			unTrackObject();
		}
		if ((newValue != null) 
		&& (newValue.length() > 20)) {
			newValue = newValue.substring(0, 20);
		}
		
		// When the value is non-null, the temp ID is negative and no ID was stored before, the
		// flag is left as it is; a first ID assigned that way is not marked as changed.
		if ((newValue == null) 
		|| (m_objectTempID >= 0) 
		|| (m_id != null)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// m_objectIDLatch is counted down each time a non-null ID is stored.
		if (m_id != null) {
			m_objectIDLatch.countDown();
		}
		// The object is re-tracked under its new ID, or under the temp ID again if the value is
		// null.
		trackObject();
	}
	public boolean getIsDeployed() {
		return m_isDeployed;
	}
	
	public void setIsDeployed(boolean newValue) {
		m_isDeployedModified = checkModified(m_isDeployed, newValue, m_isDeployedModified);
		m_isDeployed = newValue;
	}
	public boolean getIsMacro() {
		return m_isMacro;
	}
	
	public void setIsMacro(boolean newValue) {
		m_isMacroModified = checkModified(m_isMacro, newValue, m_isMacroModified);
		m_isMacro = newValue;
	}
	public boolean getIsMonitorSpecific() {
		return m_isMonitorSpecific;
	}
	
	public void setIsMonitorSpecific(boolean newValue) {
		m_isMonitorSpecificModified = checkModified(m_isMonitorSpecific, newValue, m_isMonitorSpecificModified);
		m_isMonitorSpecific = newValue;
	}
	public boolean getIsNestable() {
		return m_isNestable;
	}
	
	public void setIsNestable(boolean newValue) {
		m_isNestableModified = checkModified(m_isNestable, newValue, m_isNestableModified);
		m_isNestable = newValue;
	}
	public boolean getIsScriptSpecific() {
		return m_isScriptSpecific;
	}
	
	public void setIsScriptSpecific(boolean newValue) {
		m_isScriptSpecificModified = checkModified(m_isScriptSpecific, newValue, m_isScriptSpecificModified);
		m_isScriptSpecific = newValue;
	}
	public String getName() {
		return m_name;
	}
	
	public void setName(String newValue) {
		if ((newValue != null) 
		&& (newValue.length() > 40)) {
			newValue = newValue.substring(0, 40);
		}
		
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	} 	
	
	/**
	 * Reverse set of CustomerScriptCommand objects pointing here. It stays null until the first
	 * add and returns to null when emptied, and it is guarded by this object's lock.
	 */
	private Collection<CustomerScriptCommand> m_reverseCustomerScriptCommandCache = null;
	
	public CustomerScriptCommand[] getCustomerScriptCommands() {
		// The result is a copy taken under the lock, so callers can iterate or delete without
		// touching the live set; with no cache the result is an empty array.
		Set<CustomerScriptCommand> returnObjects = new LinkedHashSet<CustomerScriptCommand>();
		
		if (m_reverseCustomerScriptCommandCache != null) {
			synchronized (this) {
				if (m_reverseCustomerScriptCommandCache != null) {
					returnObjects.addAll(m_reverseCustomerScriptCommandCache);
				}
			}
		}
		
		return returnObjects.toArray(new CustomerScriptCommand[0]);
	}
	
	public void addRefCustomerScriptCommand(CustomerScriptCommand addObj) {
		if (addObj == null) return;
		
		// do not track non-primary objects!
		if (!addObj.isPrimaryObject()) return;
		
		// The set is created lazily with a double check so that a reader never sees a half-built
		// collection.
		if (m_reverseCustomerScriptCommandCache == null) {
			synchronized (this) {
				if (m_reverseCustomerScriptCommandCache == null) {
					m_reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
				}
			}
		}
		
		// The null check is repeated inside the lock because a concurrent remove may have dropped
		// the emptied set after it was created above.
		synchronized (this) {
			if (m_reverseCustomerScriptCommandCache == null) {
				m_reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
			}
			m_reverseCustomerScriptCommandCache.add(addObj);
		}
	}
	
	/**
	 * Package-private, so only classes in this package can drop a reverse reference.
	 */
	void removeRefCustomerScriptCommand(CustomerScriptCommand removeObj) {
		if (removeObj == null) return;
		
		if (m_reverseCustomerScriptCommandCache != null) {
			synchronized (this) {
				if (m_reverseCustomerScriptCommandCache != null) {
					m_reverseCustomerScriptCommandCache.remove(removeObj);
					
					// An empty set is released back to null, which readers treat the same as
					// having no references.
					if (m_reverseCustomerScriptCommandCache.isEmpty()) {
						m_reverseCustomerScriptCommandCache = null;
					}
				}
			}
		}
	}
	
	/**
	 * Reverse set of ScriptElement objects pointing here, with the same lazy creation, locking and
	 * null-when-empty rules as the CustomerScriptCommand set.
	 */
	private Collection<ScriptElement> m_reverseScriptElementCache = null;
	
	public ScriptElement[] getScriptElements() {
		// Returns a snapshot array, which is empty when nothing is tracked.
		Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();
		
		if (m_reverseScriptElementCache != null) {
			synchronized (this) {
				if (m_reverseScriptElementCache != null) {
					returnObjects.addAll(m_reverseScriptElementCache);
				}
			}
		}
		
		return returnObjects.toArray(new ScriptElement[0]);
	}
	
	public void addRefScriptElement(ScriptElement addObj) {
		if (addObj == null) return;
		
		// do not track non-primary objects!
		if (!addObj.isPrimaryObject()) return;
		
		// Same double-checked lazy creation as for the CustomerScriptCommand set.
		if (m_reverseScriptElementCache == null) {
			synchronized (this) {
				if (m_reverseScriptElementCache == null) {
					m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
				}
			}
		}
		
		// The null check is repeated here in case a remove emptied and dropped the set between
		// creation and this add.
		synchronized (this) {
			if (m_reverseScriptElementCache == null) {
				m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
			}
			m_reverseScriptElementCache.add(addObj);
		}
	}
	
	/**
	 * Dropping the last element sets the field back to null.
	 */
	void removeRefScriptElement(ScriptElement removeObj) {
		if (removeObj == null) return;
		
		if (m_reverseScriptElementCache != null) {
			synchronized (this) {
				if (m_reverseScriptElementCache != null) {
					m_reverseScriptElementCache.remove(removeObj);
					
					if (m_reverseScriptElementCache.isEmpty()) {
						m_reverseScriptElementCache = null;
					}
				}
			}
		}
	}
	
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public void fromString(String name) {
		// Text parsed back into an object is treated as its name, using the same 40-character
		// truncation as setName.
		setName(name);
	}

	
	@Override
	public String toString() {
		// For example, with no UI display set, a command named "Run" prints as "Run".
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		
		return m_name;
	} 	
	
	/**
	 * The key type is STRING, matching the text IDs that getID returns.
	 */
	public ScriptCommand(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}
	
	public ScriptCommand(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}
	
	/**
	 * Builds a non-primary copy around a primary object; cloneDataObject uses it and then copies
	 * the fields over.
	 */
	public ScriptCommand(ScriptCommand primaryObject) {
		super(primaryObject);
	}

	@Override
	public void trackReferences() {
		// Only primary objects keep reverse references, which matches the primary-only check in
		// the add methods.
		if (!isPrimaryObject()) return;
		
		// Takes back every referrer that recorded this object's ID while it was unloaded; the
		// getAndClear call empties that record so each referrer is added once.
		for (CustomerScriptCommand refCustomerScriptCommand: CustomerScriptCommand.getAndClearUnloadedScriptCommandRefs(this)) {
			addRefCustomerScriptCommand(refCustomerScriptCommand);
		}
		
		for (ScriptElement refScriptElement: ScriptElement.getAndClearUnloadedScriptCommandRefs(this)) {
			addRefScriptElement(refScriptElement);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) return;
		
		// The set is swapped out under the lock and then walked outside it, so referrer callbacks
		// run without holding this object's lock.
		Collection<CustomerScriptCommand> reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
		
		synchronized (this) {
			if (m_reverseCustomerScriptCommandCache != null) {
				reverseCustomerScriptCommandCache = m_reverseCustomerScriptCommandCache;
				m_reverseCustomerScriptCommandCache = null;
			}
		}
		// When unloading, each referrer keeps this ID so that trackReferences can restore the link
		// when the object is loaded again; otherwise the references are simply dropped.
		if (unloadingObject) {
			for (CustomerScriptCommand reverseCustomerScriptCommand: reverseCustomerScriptCommandCache) {
				reverseCustomerScriptCommand.addUnloadedScriptCommandRef(getID());
			}
		}
		
		Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
		
		synchronized (this) {
			if (m_reverseScriptElementCache != null) {
				reverseScriptElementCache = m_reverseScriptElementCache;
				m_reverseScriptElementCache = null;
			}
		}
		if (unloadingObject) {
			for (ScriptElement reverseScriptElement: reverseScriptElementCache) {
				reverseScriptElement.addUnloadedScriptCommandRef(getID());
			}
		}
	}
	
	@Override
	protected void deleteCascade() {
		
		// The loop walks a copied array, so changes to the reverse set made during each delete do
		// not disturb it; objects already marked deleted are skipped.
		CustomerScriptCommand[] m_scriptCommandCustomerScriptCommandList = getCustomerScriptCommands();
		for (int index = 0 ; index < m_scriptCommandCustomerScriptCommandList.length; index++) {
			if (!m_scriptCommandCustomerScriptCommandList[index].isDeletedObject()) {
				m_scriptCommandCustomerScriptCommandList[index].delete();
			}
		}
		
		// ScriptElements are deleted after CustomerScriptCommands, with the same snapshot-and-skip
		// pattern.
		ScriptElement[] m_scriptCommandScriptElementList = getScriptElements();
		for (int index = 0 ; index < m_scriptCommandScriptElementList.length; index++) {
			if (!m_scriptCommandScriptElementList[index].isDeletedObject()) {
				m_scriptCommandScriptElementList[index].delete();
			}
		}
	}
	
	@Override
	public boolean equals(String uniqueID) {
		// Compares against the stored m_id rather than getID, so an object that has only a temp ID
		// never matches a string.
		if (uniqueID.equals(m_id)) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		
		if (!(thatObject instanceof ScriptCommand)) {
			return false;
		}
		
		ScriptCommand aObject = (ScriptCommand) thatObject;
		// Two instances are equal when their getID text matches, so a copy and its primary with
		// the same ID compare equal, as do two objects sharing a temp ID string.
		if (aObject.getID().equals(this.getID())) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		// Every instance hashes to 0, so hash lookups fall through to equals. This keeps an object
		// findable in a set after setID changes its ID.
		return 0;
	}

	/**
	 * This object takes the new ID when the update is for it. The before-change clone gets the ID
	 * update, then its reverse references are dropped without recording unloaded refs (false).
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		
		// A match needs both the same temp ID and the exact class; a subclass instance is not
		// matched.
		if ((m_objectTempID == objectTempID) 
		&& objectType.equals(getClass())) {
			setID(objectNewID);
			updatedObjectID = true;
		}
		
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}
	

	@Override
	public DataObject cloneDataObject() {
		// The clone is attached to this object's primary object, and the copy includes its IDs.
		ScriptCommand cloneObj = new ScriptCommand((ScriptCommand)m_primaryObject);
		cloneObj.fromScriptCommand(this, true);
		return cloneObj;
	}


	@Override
	public void fromDataObject(DataObject importObj) {
		fromScriptCommand((ScriptCommand)importObj, true);
	}
	
	public void fromScriptCommand(ScriptCommand importObj, boolean copyIDs) {
		setAltIconName(importObj.getAltIconName());
		// Each setter runs first to apply truncation and update the value, then the flag is
		// overwritten with the source's flag so that pending changes carry over exactly.
		m_altIconNameModified = importObj.m_altIconNameModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		setGroupName(importObj.getGroupName());
		m_groupNameModified = importObj.m_groupNameModified;
		setGroupOrder(importObj.getGroupOrder());
		m_groupOrderModified = importObj.m_groupOrderModified;
		setHelpText(importObj.getHelpText());
		m_helpTextModified = importObj.m_helpTextModified;
		setIconName(importObj.getIconName());
		m_iconNameModified = importObj.m_iconNameModified;
		
		if (copyIDs) {
			// The temp ID is copied before setID so that the tracking inside setID uses the
			// source's temp identity.
			m_objectTempID = importObj.m_objectTempID;
			
			// A null source ID is not copied, so the target keeps its own ID in that case.
			if (importObj.m_id != null) {
				setID(importObj.m_id);
			}
			m_idModified = importObj.m_idModified;
		}
		
		
		setIsDeployed(importObj.getIsDeployed());
		m_isDeployedModified = importObj.m_isDeployedModified;
		setIsMacro(importObj.getIsMacro());
		m_isMacroModified = importObj.m_isMacroModified;
		setIsMonitorSpecific(importObj.getIsMonitorSpecific());
		m_isMonitorSpecificModified = importObj.m_isMonitorSpecificModified;
		setIsNestable(importObj.getIsNestable());
		m_isNestableModified = importObj.m_isNestableModified;
		setIsScriptSpecific(importObj.getIsScriptSpecific());
		m_isScriptSpecificModified = importObj.m_isScriptSpecificModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		// Copying from anything other than the primary object flags every field, so the whole
		// record is sent next time.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj) {
		// The new-object marker is held only during the first receipt and is cleared at the end,
		// along with recording that the object has been received.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		// Keys that are absent leave their fields untouched, so a partial message updates only the
		// fields it carries.
		if (importObj.contains("AltIconName")) {
			setAltIconName(importObj.getString("AltIconName"));
		}
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("GroupName")) {
			setGroupName(importObj.getString("GroupName"));
		}
		if (importObj.contains("GroupOrder")) {
			setGroupOrder(importObj.getInt("GroupOrder"));
		}
		if (importObj.contains("HelpText")) {
			setHelpText(importObj.getString("HelpText"));
		}
		if (importObj.contains("IconName")) {
			setIconName(importObj.getString("IconName"));
		}
		if (importObj.contains("ID")) {
			// The ID goes through setID, so the object is retracked under the received ID.
			setID(importObj.getString("ID"));
		}
		
		if (importObj.contains("IsDeployed")) {
			setIsDeployed(importObj.getBool("IsDeployed"));
		}
		if (importObj.contains("IsMacro")) {
			setIsMacro(importObj.getBool("IsMacro"));
		}
		if (importObj.contains("IsMonitorSpecific")) {
			setIsMonitorSpecific(importObj.getBool("IsMonitorSpecific"));
		}
		if (importObj.contains("IsNestable")) {
			setIsNestable(importObj.getBool("IsNestable"));
		}
		if (importObj.contains("IsScriptSpecific")) {
			setIsScriptSpecific(importObj.getBool("IsScriptSpecific"));
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		
		// Links referrers that arrived while this object was unloaded; this has to run after the
		// ID is set, because the lookup is keyed on this object.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_altIconNameModified) {
			exportObj.putString("AltIconName", m_altIconName);
		}
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}
		if (m_groupNameModified) {
			exportObj.putString("GroupName", m_groupName);
		}
		if (m_groupOrderModified) {
			exportObj.putInt("GroupOrder", m_groupOrder);
		}
		if (m_helpTextModified) {
			exportObj.putString("HelpText", m_helpText);
		}
		if (m_iconNameModified) {
			exportObj.putString("IconName", m_iconName);
		}
		
		if (m_idModified) {
			// The raw m_id is sent, not getID, so a temp ID is never written out.
			exportObj.putString("ID", m_id);
		}
		
		if (m_isDeployedModified) {
			exportObj.putBool("IsDeployed", m_isDeployed);
		}
		if (m_isMacroModified) {
			exportObj.putBool("IsMacro", m_isMacro);
		}
		if (m_isMonitorSpecificModified) {
			exportObj.putBool("IsMonitorSpecific", m_isMonitorSpecific);
		}
		if (m_isNestableModified) {
			exportObj.putBool("IsNestable", m_isNestable);
		}
		if (m_isScriptSpecificModified) {
			exportObj.putBool("IsScriptSpecific", m_isScriptSpecific);
		}
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
	}
}
