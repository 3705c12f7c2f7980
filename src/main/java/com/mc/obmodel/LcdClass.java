package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object keyed by a string ID of at most 20 characters, which keeps the set of primary Lcd
 * objects that refer to it.
 */
public class LcdClass extends DataObject {
	

	
	
	public LcdClass(DataAccess dataAccess, boolean newClientObject) {
		 
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);

	}
	
	public LcdClass(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
		
	}

	public LcdClass(LcdClass primaryObject) {
		
		super(primaryObject);
		
	}

	
	
	
	
	
	
	
	
	
	
	
	
	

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
	
	
	private String m_id = null;
	private boolean m_idModified;
	@Override
	protected void markAllModifiedFlags() {
		m_idModified = true;
	}
	@Override
	protected void clearModifiedFlags() {
		m_idModified = false;
	}
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	@Override
	public void setIDString(String newID) {
		setID(newID);
	}
	
	



/*=================== ID =====================*/
	
	
	/**
	* LcdClass.ID getter
	*/
	public String getID()
	{
		// Before an ID is assigned, the temp ID is returned as text, so this never returns null;
		// equals relies on that.
		if(m_id == null)
			return String.valueOf( getObjectTempID() );
		
		return m_id;
	}
	
	/**
	* LcdClass.ID setter
	*/
	public void setID(String newValue)
	{
		// If changing the primary ID of the object, unTrack this object within the DataAccess cache first
		if(m_id == null || !m_id.equals(newValue) )
			unTrackObject();
			
		// IDs longer than 20 characters keep only their first 20, and the modified check below
		// compares the cut value.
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






	
	
	/**
	* LcdClass.Lcds 1:N Reverse Collection
	**/
	private Collection<Lcd> m_reverseLcdCache = null;
	
	/**
	* LcdClass.Lcds 1:N Reverse Collection Getter
	**/
	public Lcd[] getLcds() {

		Set<Lcd> returnObjects = new LinkedHashSet<Lcd>();
		
		// The unlocked check skips the lock when there are no references. It is repeated inside
		// because removeRefLcd may set the field to null meanwhile.
		if(m_reverseLcdCache != null)
		{
			synchronized(this)
			{
				if(m_reverseLcdCache != null)
					returnObjects.addAll(m_reverseLcdCache);
			}
		}
			
		// Returns a copy: an empty array when nothing refers here, and later changes to the set
		// are not seen by the caller.
		return returnObjects.toArray(new Lcd[0]);
	}
	

	/**
	* LcdClass.Lcds 1:N Reverse Collection Add
	**/
	public void addRefLcd(Lcd addObj)
	{
		if( addObj == null )
			return;
		
		// Only primary objects are collected; clones are ignored.
		if( ! addObj.isPrimaryObject())
			return;
		
		if(m_reverseLcdCache == null)
		{
			synchronized(this)
			{
				if(m_reverseLcdCache == null)
					m_reverseLcdCache = new LinkedHashSet<Lcd>();
			}
		}
			
		synchronized(this)
		{
			if(m_reverseLcdCache == null)
				m_reverseLcdCache = new LinkedHashSet<Lcd>();
			m_reverseLcdCache.add(addObj);
		}
	}
	
	
	
	/**
	* LcdClass.Lcds 1:N Reverse Collection Remove
	**/
	void removeRefLcd(Lcd removeObj)
	{
		if( removeObj == null )
			return;
		
		if(m_reverseLcdCache != null)
		{
			synchronized(this)
			{
				if(m_reverseLcdCache != null) {
					m_reverseLcdCache.remove(removeObj);
					// An emptied set goes back to null, so null always means no references.
					if(m_reverseLcdCache.isEmpty())
						m_reverseLcdCache = null;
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
		if(m_uiDisplay != null)
			return m_uiDisplay;
		
		return m_id;

	}


	
	
	
	@Override
	public void trackReferences() {
		
		if( !isPrimaryObject() )
			return;

		
		// LcdClass.Lcds 1:N Collection
		for (Lcd refLcd : Lcd.getAndClearUnloadedLcdClassRefs(this))
			this.addRefLcd(refLcd);
		

	}


	@Override
	public void untrackReferences(boolean unloadingObject) {

		if( !isPrimaryObject() )
			return;
		
		
		
		
		
		// Taking the set under the lock detaches it, so this object keeps no references
		// afterwards. The empty default makes the loop below a no-op when there were none.
		Collection<Lcd> reverseLcdCache = new LinkedHashSet<Lcd>();
		
		synchronized(this)
		{
			if(m_reverseLcdCache != null) {
				reverseLcdCache = m_reverseLcdCache;
				m_reverseLcdCache = null;
			}
		}
		
        // Only on unload does each Lcd keep this ID; trackReferences later gathers those Lcds back
        // through getAndClearUnloadedLcdClassRefs.
        if (unloadingObject)
		{
			// LcdClass.ID 1:N Collection first used by Lcd.LcdClassRef
			for (Lcd reverseLcd : reverseLcdCache )
            {
                reverseLcd.addUnloadedLcdClassRef( getID() );
            }
		}
			
		
		
	
	}

	
	
	
	@Override
	protected void deleteCascade() {
	
		
		
	}
	
	

	@Override
	public boolean equals(String uniqueID) {
		
		if(uniqueID.equals(m_id))
			return true;
		
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject) {
		
		if(this == thatObject)
			return true;
		
		if( !(thatObject instanceof LcdClass) )
			return false;
		
		LcdClass aObject = (LcdClass)thatObject;
		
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
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}
	
	


	@Override
	public DataObject cloneDataObject()
	{
		LcdClass cloneObj = new LcdClass((LcdClass)m_primaryObject);
		cloneObj.fromLcdClass(this, true);
		return cloneObj;

	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromLcdClass((LcdClass)importObj, true);
	}
	
	public void fromLcdClass(LcdClass importObj, boolean copyIDs)
	{
		if( copyIDs == true )
		{
			// The temp ID is copied before setID so that its modified check sees the source's temp
			// ID. The flag is then replaced by the source's own.
			m_objectTempID = importObj.m_objectTempID;
		

        	if(importObj.m_id != null)
        		this.setID(importObj.m_id);

			m_idModified = importObj.m_idModified;
		}
		
		
		// Copying from anything but the primary marks every field modified, so toNetObject sends
		// all of them.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
		
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		
		// Objects not yet received count as new while fields are set and references are tracked.
		if(!m_hasBeenReceived) m_newObject = true;
		
		// A missing key leaves the field unchanged, so partial updates keep earlier values.
		if( importObj.contains("ID") ) this.setID( importObj.getString("ID") );
		
		this.trackReferences(); 
		
		// Clear new object flag after calling track references
		m_newObject = false;
        m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
	
		// Only modified fields are written, which matches the contains checks in fromNetObject.
		if( m_idModified ) exportObj.putString("ID", m_id);
		
	}

}
