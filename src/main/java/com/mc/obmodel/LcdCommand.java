/*
 * Holds one command record keyed by a string ID, with a parameter byte count and two qualifier
 * names, each paired with a modified flag. Setters recompute a field's flag through checkModified
 * before storing the value. toNetObject writes only flagged fields, and fromNetObject reads the
 * fields that are present through the same setters, then calls trackReferences. The object also
 * keeps a reverse set of the LcdCommandMap objects that refer to it. When it unloads, it hands its
 * ID back to those maps, and trackReferences pulls the pending links back in on reload.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class LcdCommand extends DataObject {
	

	
	
	public LcdCommand(DataAccess dataAccess, boolean newClientObject) {
		 
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);

	}
	
	public LcdCommand(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
		
	}

	public LcdCommand(LcdCommand primaryObject) {
		
		super(primaryObject);
		
	}

	
	
	
	
	
	
	
	
	
	
	
	
	

	/**
	 * Only a primary object that is neither already modified nor new reaches super.markModified;
	 * clones and new objects return early.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		
		// a new object must already be marked modified (dirty)
		if (isModifiedObject() || isNewObject()) return;
		
		// only primary objects can be marked modified
		if (!isPrimaryObject()) return;
		
		super.markModified(joinTransaction);
		
		if (isReceivedObject()) return;
	
	}

	
	
	protected String m_uiDisplay = null;
	
	
	
	/**
	 * Each field has a flag that decides whether toNetObject exports the value; the flag is never
	 * derived from the value alone.
	 */
	private int m_cmdParamBytes = 0;
	private boolean m_cmdParamBytesModified;
	
	private String m_id = null;
	private boolean m_idModified;
	
	private String m_qualifierOneName = null;
	private boolean m_qualifierOneNameModified;
	
	private String m_qualifierTwoName = null;
	private boolean m_qualifierTwoNameModified;
	/**
	 * Setting every flag makes the next toNetObject send all four fields; clearModifiedFlags makes
	 * it send none.
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_cmdParamBytesModified = true;
		m_idModified = true;
		m_qualifierOneNameModified = true;
		m_qualifierTwoNameModified = true;
	}
	@Override
	protected void clearModifiedFlags() {
		m_cmdParamBytesModified = false;
		m_idModified = false;
		m_qualifierOneNameModified = false;
		m_qualifierTwoNameModified = false;
	}
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	@Override
	public void setIDString(String newID) {
		setID(newID);
	}
	
	


/*=================== CmdParamBytes =====================*/

	/**
	* LcdCommand.CmdParamBytes getter
	*/
	public int getCmdParamBytes()
	{
		return m_cmdParamBytes;
	}
	
	/**
	* LcdCommand.CmdParamBytes setter
	*/
	public void setCmdParamBytes(int newValue)
	{
		// The flag is computed before the assignment because checkModified needs the old value to
		// compare against.
		m_cmdParamBytesModified = checkModified( m_cmdParamBytes, newValue, m_cmdParamBytesModified);
		m_cmdParamBytes=newValue;
	}





	
/*=================== ID =====================*/
	
	
	/**
	* LcdCommand.ID getter
	*/
	public String getID()
	{
		// Before a real ID is stored, the temporary ID stands in as text, so a temp ID of 7 yields
		// "7".
		if(m_id == null)
			return String.valueOf( getObjectTempID() );
		
		return m_id;
	}
	
	/**
	* LcdCommand.ID setter
	*/
	public void setID(String newValue)
	{
		// If changing the primary ID of the object, unTrack this object within the DataAccess cache first
		if(m_id == null || !m_id.equals(newValue) )
			unTrackObject();
			
		// IDs are cut to 20 characters, so a 25-character value keeps its first 20. The modified
		// flag is only recomputed when the new value is null, the temp ID is zero or more, or an
		// ID already exists, so a first ID given to an object with a negative temp ID is not
		// counted as a change.
		if( newValue != null && newValue.length() > 20 )
			newValue = newValue.substring(0,20);
			
		// Do not track temp object ID change as modified
		if( newValue == null || m_objectTempID >= 0 || m_id != null)
			m_idModified = checkModified( m_id, newValue, m_idModified);
        m_id=newValue;
        // If this is a new valid primary key, unblock key change waiters.
        if(m_id != null)
            m_objectIDLatch.countDown();
            
        // Updated object ID is put into the DataAccess cache as a new ID
		trackObject();
	}






	
/*=================== QualifierOneName =====================*/

	/**
	* LcdCommand.QualifierOneName getter
	*/
	public String getQualifierOneName()
	{
		return m_qualifierOneName;
	}
	
	/**
	* LcdCommand.QualifierOneName setter
	*/
	public void setQualifierOneName(String newValue)
	{
		// The same 20-character limit applies here, and null is stored unchanged.
		if( newValue != null && newValue.length() > 20 )
			newValue = newValue.substring(0,20);
			
		m_qualifierOneNameModified = checkModified( m_qualifierOneName, newValue, m_qualifierOneNameModified);
		m_qualifierOneName=newValue;
	}





	
/*=================== QualifierTwoName =====================*/

	/**
	* LcdCommand.QualifierTwoName getter
	*/
	public String getQualifierTwoName()
	{
		return m_qualifierTwoName;
	}
	
	/**
	* LcdCommand.QualifierTwoName setter
	*/
	public void setQualifierTwoName(String newValue)
	{
		if( newValue != null && newValue.length() > 20 )
			newValue = newValue.substring(0,20);
			
		m_qualifierTwoNameModified = checkModified( m_qualifierTwoName, newValue, m_qualifierTwoNameModified);
		m_qualifierTwoName=newValue;
	}






	
	
	/**
	* LcdCommand.LcdCommandMaps 1:N Reverse Collection
	**/
	private Collection<LcdCommandMap> m_reverseLcdCommandMapCache = null;
	
	/**
	* LcdCommand.LcdCommandMaps 1:N Reverse Collection Getter
	**/
	public LcdCommandMap[] getLcdCommandMaps() {

		// Copying into a fresh set gives callers a snapshot that later add or remove calls cannot
		// alter; with no references the array is empty.
		Set<LcdCommandMap> returnObjects = new LinkedHashSet<LcdCommandMap>();
		
		// The unlocked null check skips locking when nothing is cached. The check repeats under
		// the lock because remove or untrack can null the field in between.
		if(m_reverseLcdCommandMapCache != null)
		{
			synchronized(this)
			{
				if(m_reverseLcdCommandMapCache != null)
					returnObjects.addAll(m_reverseLcdCommandMapCache);
			}
		}
			
		return returnObjects.toArray(new LcdCommandMap[0]);
	}
	

	/**
	* LcdCommand.LcdCommandMaps 1:N Reverse Collection Add
	**/
	public void addRefLcdCommandMap(LcdCommandMap addObj)
	{
		if( addObj == null )
			return;
		
		// Non-primary copies are ignored, so the set only ever holds primary maps.
		if( ! addObj.isPrimaryObject())
			return;
		
		if(m_reverseLcdCommandMapCache == null)
		{
			synchronized(this)
			{
				if(m_reverseLcdCommandMapCache == null)
					m_reverseLcdCommandMapCache = new LinkedHashSet<LcdCommandMap>();
			}
		}
			
		// The set is re-created here because a removal may have nulled it between the two
		// synchronized blocks.
		synchronized(this)
		{
			if(m_reverseLcdCommandMapCache == null)
				m_reverseLcdCommandMapCache = new LinkedHashSet<LcdCommandMap>();
			// A map added twice is kept once, because the collection is a set.
			m_reverseLcdCommandMapCache.add(addObj);
		}
	}
	
	
	
	/**
	* LcdCommand.LcdCommandMaps 1:N Reverse Collection Remove
	**/
	void removeRefLcdCommandMap(LcdCommandMap removeObj)
	{
		if( removeObj == null )
			return;
		
		if(m_reverseLcdCommandMapCache != null)
		{
			synchronized(this)
			{
				if(m_reverseLcdCommandMapCache != null) {
					m_reverseLcdCommandMapCache.remove(removeObj);
					// An emptied set is dropped to null, so "no references" looks the same as a
					// set that was never filled.
					if(m_reverseLcdCommandMapCache.isEmpty())
						m_reverseLcdCommandMapCache = null;
				}
			}
		}
	}
	
	
	
	
	
	@Override
	public void setUIDisplay(String uiDisplay) {
	
		m_uiDisplay = uiDisplay;
	}






	
	@Override
	public String toString() {
		// Display text wins; otherwise m_id is returned, which is null until an ID is set.
		if(m_uiDisplay != null)
			return m_uiDisplay;
		
		return m_id;

	}


	
	
	
	@Override
	public void trackReferences() {
		
		if( !isPrimaryObject() )
			return;

		
		// LcdCommand.LcdCommandMaps 1:N Collection
		for (LcdCommandMap refLcdCommandMap : LcdCommandMap.getAndClearUnloadedLcdCommandRefs(this))
			this.addRefLcdCommandMap(refLcdCommandMap);
		

	}


	@Override
	public void untrackReferences(boolean unloadingObject) {

		if( !isPrimaryObject() )
			return;
		
		
		
		
		
		// The whole set is detached and the field nulled under the lock, so the loop below runs
		// outside the lock on a set no other method can reach.
		Collection<LcdCommandMap> reverseLcdCommandMapCache = new LinkedHashSet<LcdCommandMap>();
		
		synchronized(this)
		{
			if(m_reverseLcdCommandMapCache != null) {
				reverseLcdCommandMapCache = m_reverseLcdCommandMapCache;
				m_reverseLcdCommandMapCache = null;
			}
		}
		
        // Only on unload does each map record this ID, so trackReferences can restore the link
        // later; with false, as updateObjectID passes for its clone, the links are simply dropped.
        if (unloadingObject)
		{
			// LcdCommand.ID 1:N Collection first used by LcdCommandMap.LcdCommandRef
			for (LcdCommandMap reverseLcdCommandMap : reverseLcdCommandMapCache )
            {
                reverseLcdCommandMap.addUnloadedLcdCommandRef( getID() );
            }
		}
			
		
		
	
	}

	
	
	
	@Override
	protected void deleteCascade() {
	
		
		
	}
	
	

	@Override
	public boolean equals(String uniqueID) {
		
		// Compares against the stored ID only, never the temp ID, and uniqueID must not be null.
		if(uniqueID.equals(m_id))
			return true;
		
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject) {
		
		if(this == thatObject)
			return true;
		
		if( !(thatObject instanceof LcdCommand) )
			return false;
		
		LcdCommand aObject = (LcdCommand)thatObject;
		
		// Uses getID, so two objects without real IDs are equal when their temp IDs match as text.
		if(aObject.getID().equals(getID()))
          return true;
		
	
		return false;
	}
	
	@Override
	public int hashCode() {
		// constant, since equality is by ID and the ID can change
		return 0;
	}


	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,
								int objectTempID,
								String objectNewID)
	{
		boolean updatedObjectID = false;
		
		// Both the temp ID and the exact runtime class must match; a subclass instance does not
		// match.
		if( m_objectTempID == objectTempID && objectType.equals( getClass() ) )
		{
			setID( objectNewID );
			updatedObjectID = true;
		}
		
		// Update before-change object recursively (one level) in case it holds object's original ID
		final DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			// The clone's reverse links are dropped without recording unloaded references.
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}
	
	


	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built on this object's primary, then receives every field, IDs included.
		LcdCommand cloneObj = new LcdCommand((LcdCommand)m_primaryObject);
		cloneObj.fromLcdCommand(this, true);
		return cloneObj;

	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromLcdCommand((LcdCommand)importObj, true);
	}
	
	public void fromLcdCommand(LcdCommand importObj, boolean copyIDs)
	{
			// Each value goes through its setter, and the source's flag then overwrites the
			// computed one, so the copy keeps the source's change state.
			this.setCmdParamBytes( importObj.getCmdParamBytes() );
		m_cmdParamBytesModified = importObj.m_cmdParamBytesModified;
		if( copyIDs == true )
		{
			m_objectTempID = importObj.m_objectTempID;
		

        	if(importObj.m_id != null)
        		this.setID(importObj.m_id);

			m_idModified = importObj.m_idModified;
		}
		
		this.setQualifierOneName( importObj.getQualifierOneName() );
		m_qualifierOneNameModified = importObj.m_qualifierOneNameModified;
		this.setQualifierTwoName( importObj.getQualifierTwoName() );
		m_qualifierTwoNameModified = importObj.m_qualifierTwoNameModified;
		
		
		// Importing from anything other than the primary marks every field modified, so all of
		// them are exported.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
		
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		
		// The first import runs with the new-object flag set, which is cleared once references are
		// tracked.
		if(!m_hasBeenReceived) m_newObject = true;
		
		// Only keys present in the message are applied; absent fields keep their current values.
		if( importObj.contains("CmdParamBytes") ) this.setCmdParamBytes( importObj.getInt("CmdParamBytes") );
		if( importObj.contains("ID") ) this.setID( importObj.getString("ID") );
		if( importObj.contains("QualifierOneName") ) this.setQualifierOneName( importObj.getString("QualifierOneName") );
		if( importObj.contains("QualifierTwoName") ) this.setQualifierTwoName( importObj.getString("QualifierTwoName") );
		
		this.trackReferences(); 
		
		// Clear new object flag after calling track references
		m_newObject = false;
        m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
	
		// Unflagged fields are left out of the message, so a receiver sees only changed values.
		if( m_cmdParamBytesModified ) exportObj.putInt("CmdParamBytes", m_cmdParamBytes);
		if( m_idModified ) exportObj.putString("ID", m_id);
		if( m_qualifierOneNameModified ) exportObj.putString("QualifierOneName", m_qualifierOneName);
		if( m_qualifierTwoNameModified ) exportObj.putString("QualifierTwoName", m_qualifierTwoName);
		
	}

}
