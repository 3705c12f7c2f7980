package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class AppFileBlock extends DataObject {
	
	public AppFileBlock(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public AppFileBlock(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public AppFileBlock(AppFileBlock primaryObject) {
		super(primaryObject);
	}
	
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
		
		super.markModified(joinTransaction);
		if (isReceivedObject())
			return;
	}
	
	// Members for object attributes
	protected String m_uiDisplay = null;
	
	private int m_appFileId = 0;
	private boolean m_appFileIdModified;
	private AppFile m_appFile = null;
	
	private byte[] m_binaryData = null;
	private boolean m_binaryDataModified;
	
	private int m_blockOrder = 0;
	private boolean m_blockOrderModified;
	
	private int m_id = 0;
	private boolean m_idModified;
	
	@Override
	protected void markAllModifiedFlags() {
		m_appFileIdModified = true;
		m_binaryDataModified = true;
		m_blockOrderModified = true;
		m_idModified = true;
	}
	
	@Override
	protected void clearModifiedFlags() {
		m_appFileIdModified = false;
		m_binaryDataModified = false;
		m_blockOrderModified = false;
		m_idModified = false;
	}
	
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for a non-numeric string.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Gets the ID value from the foreign object on the opposite end of this reference, or the
	 * stored "AppFileID" value if that object is not loaded.
	 */
	public int getAppFileID() {
		if (m_appFile != null)
			return m_appFile.getID();
		return m_appFileId;
	}
	
	/**
	 * Sets the "AppFileID" REF attribute to newValue and attempts to find the foreign object that
	 * resides on the opposite end of this reference via DataAccess.findObject().
	 */
	public void setAppFileID(int newValue) {
		AppFile newObj = m_dataAccess.findObject(AppFile.class, newValue);
		// The flag is left alone when a positive ID resolves a negative, temporary AppFileID to
		// the same AppFile object.
		if (newValue <= 0 || m_appFileId >= 0 || newObj != m_appFile)
			m_appFileIdModified = checkModified(m_appFileId, newValue, m_appFileIdModified);
		
		if (m_appFile != null && m_appFile != newObj)
			m_appFile.removeRefAppFileBlock(this);
		// The old ID's queued entry is removed before the new one is recorded, so a block is never
		// queued under two AppFile IDs.
		if (newValue != m_appFileId)
			removeUnloadedAppFileRef(m_appFileId);
		if (newObj != null) {
			newObj.addRefAppFileBlock(this);
			removeUnloadedAppFileRef(newValue);
		} else
			addUnloadedAppFileRef(newValue);
		m_appFile = newObj;
		m_appFileId = newValue;
	}
	
	/**
	 * Gets the foreign object on the opposite end of this reference.  NULL is returned if the
	 * foreign object is NULL or it is NOT loaded into the DataAccess cache.
	 */
	public AppFile getAppFile() {
		if (m_appFile != null)
			return m_appFile;
		return null;
	}
	
	/**
	 * Sets the "AppFileID" REF attribute based on the ID value from newValue, or 0 if newValue is NULL.
	 */
	public void setAppFile(AppFile newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		
		if (newID <= 0 || m_appFileId >= 0 || newValue != m_appFile)
			m_appFileIdModified = checkModified(m_appFileId, newID, m_appFileIdModified);
		
		if (m_appFile != null && m_appFile != newValue)
			m_appFile.removeRefAppFileBlock(this);
		if (m_appFileId != newID)
			removeUnloadedAppFileRef(m_appFileId);
		// Unlike setAppFileID, the ID is stored before addUnloadedAppFileRef is called.
		m_appFileId = newID;
		if (newValue != null) {
			newValue.addRefAppFileBlock(this);
			removeUnloadedAppFileRef(newID);
		} else
			addUnloadedAppFileRef(newID);
		m_appFile = newValue;
	}
	
	/**
	 * Keeps a running list of unloaded AppFile references that MIGHT point to this object, which is
	 * cleared via a call to getAndClearUnloadedAppFileRefs().  Note that if the passed refAppFileID
	 * is 0 or this is not the primary object then nothing is recorded.
	 */
	void addUnloadedAppFileRef(int refAppFileID) {
		// The loaded AppFile is dropped even when the ID is 0 or this is not the primary object,
		// so nothing stays pointed at a stale AppFile.
		m_appFile = null;
		
		if (refAppFileID == 0)
			return;
		if (!isPrimaryObject())
			return;
		
		// The unloaded-reference map, keyed by AppFile ID, lives on the DataAccess but is guarded
		// by a lock on AppFileBlock.class, so every DataAccess instance shares one lock.
		synchronized (AppFileBlock.class) {
			if (m_dataAccess.s_AppFileBlockUnloadedAppFileRefs == null)
				m_dataAccess.s_AppFileBlockUnloadedAppFileRefs = new HashMap<Integer, Set<AppFileBlock>>();
			if (!m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.containsKey(refAppFileID))
				m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.put(refAppFileID, new LinkedHashSet<AppFileBlock>());
			
			m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.get(refAppFileID).add(this);
		}
	}
	
	/**
	 * Removes a queued unloaded AppFile reference that MIGHT point to this object (as noted in the javadoc
	 * of addUnloadedAppFileRef() the passed ID may not be a reference at all).
	 */
	private void removeUnloadedAppFileRef(int refAppFileID) {
		if (refAppFileID == 0)
			return;
		if (m_dataAccess.s_AppFileBlockUnloadedAppFileRefs == null)
			return;
		
		synchronized (AppFileBlock.class) {
			// The map is checked again under the lock because another thread may have set it to
			// null after the unlocked check above.
			if (m_dataAccess.s_AppFileBlockUnloadedAppFileRefs != null && m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.containsKey(refAppFileID)) {
				m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.get(refAppFileID).remove(this);
				if (m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.get(refAppFileID).isEmpty())
					m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.remove(refAppFileID);
				// An empty map is replaced by null, so the null check at the top of this method
				// can skip the lock.
				if (m_dataAccess.s_AppFileBlockUnloadedAppFileRefs.isEmpty())
					m_dataAccess.s_AppFileBlockUnloadedAppFileRefs = null;
			}
		}
	}
	
	/**
	 * Gets and clears the list of unloaded references that were originally queued up by calls to addUnloadedAppFileRef(),
	 * pointing each of the returned objects at loadedAppFile.
	 */
	static Collection<AppFileBlock> getAndClearUnloadedAppFileRefs(AppFile loadedAppFile) {
		int loadedAppFileID = loadedAppFile.getID();
		DataAccess dataAccess = loadedAppFile.getDataAccess();
		
		synchronized (AppFileBlock.class) {
			if (dataAccess.s_AppFileBlockUnloadedAppFileRefs != null && dataAccess.s_AppFileBlockUnloadedAppFileRefs.containsKey(loadedAppFileID)) {
				Set<AppFileBlock> refAppFileBlocks = dataAccess.s_AppFileBlockUnloadedAppFileRefs.remove(loadedAppFileID);
				if (dataAccess.s_AppFileBlockUnloadedAppFileRefs.isEmpty())
					dataAccess.s_AppFileBlockUnloadedAppFileRefs = null;
				
				// Each queued block is pointed straight at the loaded AppFile. Its stored ID
				// already equals loadedAppFileID, so no setter is called.
				for (AppFileBlock currAppFileBlock : refAppFileBlocks)
					currAppFileBlock.m_appFile = loadedAppFile;
				return refAppFileBlocks;
			}
			// A fresh empty set is returned when nothing is queued, so callers never get null.
			return new LinkedHashSet<AppFileBlock>();
		}
	}
	
	/**
	 * Gets the "BinaryData" BLOB attribute.
	 */
	public byte[] getBinaryData() {
		return m_binaryData;
	}
	
	/**
	 * Sets the "BinaryData" BLOB attribute value.
	 */
	public void setBinaryData(byte[] newValue) {
		m_binaryDataModified = checkModified(m_binaryData, newValue, m_binaryDataModified);
		m_binaryData = newValue;
	}

	/**
	 * Gets the "BlockOrder" INT attribute.
	 */
	public int getBlockOrder() {
		return m_blockOrder;
	}
	
	/**
	 * Sets the "BlockOrder" INT attribute value.
	 */
	public void setBlockOrder(int newValue) {
		m_blockOrderModified = checkModified(m_blockOrder, newValue, m_blockOrderModified);
		m_blockOrder = newValue;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#getObjectID()
	 */
	@Override
	public int getObjectID() {
		return getID();
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#setObjectID(int)
	 */
	@Override
	public void setObjectID(int id) {
		setID(id);
	}
	
	/**
	 * Returns the ID, or the temporary object ID if no ID has been assigned yet.
	 */
	public int getID() {
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	
	/**
	 * Sets the unique identity attribute, AppFileBlock.ID, for this class.
	 */
	public void setID(int newValue) {
		// The object is untracked under its old ID and tracked again under the new one. Without
		// this, lookups would keep the temp ID.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// The flag is left alone only when a positive ID replaces a negative temp ID on an object
		// without a real ID yet. Receiving a server ID is therefore not counted as a local change.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		
		m_id = newValue;
		// The latch is released only once a real, positive ID is known.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}
	
	/**
	 * Sets the string that toString() returns for display in the user interface.
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#toString()
	 */
	@Override
	public String toString() {
		if (m_uiDisplay != null)
			return m_uiDisplay;
		return "<unnamed>";
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#trackReferences()
	 */
	@Override
	public void trackReferences() {
		if (!isPrimaryObject())
			return;
		
		// The AppFile is looked up lazily. If it is not loaded, this block is queued until
		// getAndClearUnloadedAppFileRefs() is called.
		if (m_appFile == null)
			m_appFile = m_dataAccess.findObject(AppFile.class, m_appFileId);
		if (m_appFile != null)
			m_appFile.addRefAppFileBlock(this);
		else
			addUnloadedAppFileRef(m_appFileId);
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#untrackReferences(boolean)
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject())
			return;
		
		if (m_appFile != null) {
			m_appFile.removeRefAppFileBlock(this);
			m_appFile = null;
		}
		// The queued entry for the stored ID is removed even when the AppFile was loaded.
		removeUnloadedAppFileRef(m_appFileId);
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#deleteCascade()
	 */
	@Override
	protected void deleteCascade() {
		
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#equals(int)
	 */
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof AppFileBlock))
			return false;
		
		AppFileBlock aObject = (AppFileBlock) thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}
	
	/*
	 * Constant, since equals() matches on either the ID or the temporary ID, which can change.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#updateObjectID(java.lang.Class, int, java.lang.String)
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(AppFile.class)) {
			if (m_appFileId == objectTempID) {
				setAppFileID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// The class check stops a temp ID of another type, for example an AppFile's temp ID, from
		// changing this block's own ID.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The before-change clone gets the same ID replacement, so it stays in step with this
		// object.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#cloneDataObject()
	 */
	@Override
	public DataObject cloneDataObject() {
		AppFileBlock cloneObj = new AppFileBlock((AppFileBlock) m_primaryObject);
		cloneObj.fromAppFileBlock(this, true);
		return cloneObj;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#fromDataObject(com.mc.obmodel.DataObject)
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		fromAppFileBlock((AppFileBlock) importObj, true);
	}
	
	/**
	 * Typed counterpart to fromDataObject() for this object type.
	 */
	public void fromAppFileBlock(AppFileBlock importObj, boolean copyIDs) {
		setAppFileID(importObj.getAppFileID());
		// The setters above recompute each flag, so the source's flags are copied back to make
		// this object mirror it.
		m_appFileIdModified = importObj.m_appFileIdModified;
		
		setBinaryData(importObj.getBinaryData());
		m_binaryDataModified = importObj.m_binaryDataModified;
		
		setBlockOrder(importObj.getBlockOrder());
		m_blockOrderModified = importObj.m_blockOrderModified;
		
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// getID() returns the temp ID when no real ID exists, so only a positive value is
			// copied as the ID.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		
		// Copying from anything other than the primary object marks every field, so all fields are
		// exported.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#fromNetObject(com.mc.net.NetObject)
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// The object counts as new only during its first receive, and the flag is cleared at the
		// end.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		// The ID is applied first, so references tracked at the end of this method use the real
		// ID.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("AppFileID")) {
			setAppFileID(importObj.getInt("AppFileID"));
		}
		if (importObj.contains("BinaryData")) {
			setBinaryData(importObj.getBytes("BinaryData"));
		}
		if (importObj.contains("BlockOrder")) {
			setBlockOrder(importObj.getInt("BlockOrder"));
		}
		// References are tracked only after every received field has been applied.
		trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.obmodel.DataObject#toNetObject(com.mc.net.NetObject)
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		
		if (m_appFileIdModified)
			exportObj.putInt("AppFileID", m_appFileId);
		
		if (m_binaryDataModified)
			exportObj.putBytes("BinaryData", m_binaryData);
		
		if (m_blockOrderModified)
			exportObj.putInt("BlockOrder", m_blockOrder);
		
		// The temp ID goes out with the real ID so the receiver can map one to the other.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	}
}
