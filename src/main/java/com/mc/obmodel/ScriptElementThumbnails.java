/*
 * Holds a thumbnail image's bytes, height and width under an int ID. Each field has its own
 * modified flag, so toNetObject exports only changed values. Every setter passes the old value,
 * the new value and the current flag to checkModified and stores the result. A set of primary
 * ScriptElement objects that refer to this object is kept under synchronized(this).
 * trackReferences fills that set from entries queued in ScriptElement, and untrackReferences
 * empties it and, when unloading, gives this object's ID back to each referrer.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptElementThumbnails extends com.mc.obmodel.DataObject {

	public ScriptElementThumbnails(DataAccess accessAccessor, boolean isClientObject) {
		super(accessAccessor, isClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ScriptElementThumbnails(DataAccess accessAccessor, DataCollection collectionAccessor, boolean isClientObject) {
		super(accessAccessor, collectionAccessor, isClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ScriptElementThumbnails(ScriptElementThumbnails primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {

		// Only a primary object that is neither already modified nor new reaches the superclass
		// call; clones and new objects return early.
		if (isModifiedObject()) { return; }
		if (isNewObject()) { return; }
		if (!isPrimaryObject()) { return; }

		super.markModified(joinTransaction);

		if (isReceivedObject()) { return; }

	}

	protected String m_uiDisplay = null;

	/**
	 * Each value is paired with a flag that its setter maintains and toNetObject reads to decide
	 * whether to export it.
	 */
	private int        m_id = 0;          private boolean m_idModified;
	private byte[]     m_imageData = null; private boolean m_imageDataModified;
	private int        m_imageHeight = 0; private boolean m_imageHeightModified;
	private int        m_imageWidth = 0;  private boolean m_imageWidthModified;

	@Override
	protected void markAllModifiedFlags() {
		m_idModified = true;
		m_imageDataModified = true;
		m_imageHeightModified = true;
		m_imageWidthModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_idModified = false;
		m_imageDataModified = false;
		m_imageHeightModified = false;
		m_imageWidthModified = false;
	}

	@Override
	public String getIDString() { return String.valueOf(getID()); }

	@Override
	public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

	@Override
	public int getObjectID() { return getID(); }

	@Override
	public void setObjectID(int id) { setID(id); }

	public int getID() {
		// A zero ID means no real ID has been assigned yet, so the temp ID is returned and an
		// unsaved object still has an identity for getObjectID and equals.
		if (m_id == 0) { return getObjectTempID(); }
		return m_id;
	}

	/**
	 * Sets the ID of this object.
	 *
	 * @param newValue The new value.
	 */
	public void setID(int newValue) {

		// The object is untracked before the ID changes and tracked again at the end. For example,
		// m_id 5 and newValue 5 skips the untrack, but trackObject still runs.
		if (m_id <= 0 || m_id != newValue) { unTrackObject(); }

		// For example, with m_objectTempID -3, m_id 0 and newValue 42, a temp ID is being swapped
		// for a real one, so the ID flag is left unchanged.
		if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0)) {
			// its a temp ID being replaced by a real one, dont
			// set changed status
		} else { m_idModified = checkModified(m_id, newValue, m_idModified); }

		m_id = newValue;

		// The latch is counted down once a real, positive ID is present.
		if (m_id > 0) { m_objectIDLatch.countDown(); }

		trackObject();

	}

	/**
	 * The thumbnail image data.
	 */
	public byte[] getImageData() { return m_imageData; }

	/**
	 * The thumbnail image data.
	 *
	 * @param newValue The new value.
	 */
	public void setImageData(byte[] newValue) {

		// The flag is computed before the field is overwritten, because checkModified needs the
		// old value to compare against.
		m_imageDataModified = checkModified(m_imageData, newValue, m_imageDataModified);

		m_imageData = newValue;

	}

	public int getImageHeight() { return m_imageHeight; }

	/**
	 * @param newValue The new value.
	 */
	public void setImageHeight(int newValue) {

		m_imageHeightModified = checkModified(m_imageHeight, newValue, m_imageHeightModified);

		m_imageHeight = newValue;

	}

	public int getImageWidth() { return m_imageWidth; }

	/**
	 * @param newValue The new value.
	 */
	public void setImageWidth(int newValue) {

		m_imageWidthModified = checkModified(m_imageWidth, newValue, m_imageWidthModified);

		m_imageWidth = newValue;

	}

	private Collection<ScriptElement> m_reverseScriptElementCache = null;

	/**
	 * The cache is copied into a new set under the lock, so the caller gets a snapshot array. If
	 * there are no references, the array is empty.
	 */
	public ScriptElement[] getScriptElements() {

		Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();

		if (m_reverseScriptElementCache != null) { synchronized (this) { if (m_reverseScriptElementCache != null) { returnObjects.addAll(m_reverseScriptElementCache); } } }

		return returnObjects.toArray(new ScriptElement[0]);

	}

	public void addRefScriptElement(ScriptElement addObj) {

		// A null or non-primary ScriptElement is ignored, so clones never enter the reverse set.
		if (addObj == null) { return; }
		if (!(addObj).isPrimaryObject()) { return; }

		if (m_reverseScriptElementCache == null) {
			synchronized (this) {
				if (m_reverseScriptElementCache == null) {
					m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
				}
			}
		}

		// The null check is repeated inside the lock because removeRefScriptElement may have reset
		// the set to null after the creation block above.
		synchronized (this) {
			if (m_reverseScriptElementCache == null) {
				m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
			}
			m_reverseScriptElementCache.add(addObj);
		}

	}

	void removeRefScriptElement(ScriptElement removeObj) {

		if (removeObj == null) { return; }

		if (m_reverseScriptElementCache != null) {
			synchronized (this) {
				if (m_reverseScriptElementCache != null) {
					m_reverseScriptElementCache.remove(removeObj);
					// An empty set is dropped, so null is the only "no references" state.
					if (m_reverseScriptElementCache.isEmpty()) { m_reverseScriptElementCache = null; }
				}
			}
		}

	}

	@Override public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	@Override public String toString() {
		if (m_uiDisplay != null) { return m_uiDisplay; }
		return "<unnamed>";
	}

	@Override public void trackReferences() {
		if (!isPrimaryObject()) { return; }

		// Collects the ScriptElements that ScriptElement has queued against this object, clearing
		// that queue, and records each one as a reference.
		for (ScriptElement refScriptElement : ScriptElement.getAndClearUnloadedScriptElementThumbnailsRefs(this)) {
			addRefScriptElement(refScriptElement);
		}
	}

	@Override public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) { return; }

		// The cache is detached under the lock and then walked outside it. When the cache is null,
		// an empty set is walked instead.
		Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();

		synchronized (this) {
			if (m_reverseScriptElementCache != null) {
				reverseScriptElementCache = m_reverseScriptElementCache;
				m_reverseScriptElementCache = null;
			}
		}

		if (unloadingObject) {
			// Each ScriptElement that referred to this object records this object's ID through
			// addUnloadedScriptElementThumbnailsRef.
			for (ScriptElement reverseScriptElement : reverseScriptElementCache) {
				reverseScriptElement.addUnloadedScriptElementThumbnailsRef(getID());
			}
		}
	}

	@Override protected void deleteCascade() {

	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) { return true; }
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) { return true; }

		if (!(thatObject instanceof ScriptElementThumbnails)) { return false; }

		ScriptElementThumbnails aObject = (ScriptElementThumbnails) thatObject;

		// Both the other object's ID and its temp ID are tried, so a copy holding only the temp ID
		// still equals the object after it receives its real ID.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) { return true; }

		return false;
	}

	@Override
	public int hashCode() { return 0; }

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

		boolean updatedObjectID = false;

		// The ID changes only when both the temp ID and the exact class match. A non-numeric
		// objectNewID makes Integer.valueOf throw NumberFormatException.
		if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-change clone gets the same ID update so it stays in step, and its references
		// are then dropped without unloading.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;

	}

	@Override
	public com.mc.obmodel.DataObject cloneDataObject() {
		// The clone is built on this object's primary object, then takes this object's values,
		// including its IDs.
		ScriptElementThumbnails cloneObj = new ScriptElementThumbnails((ScriptElementThumbnails)m_primaryObject);
		cloneObj.fromScriptElementThumbnails(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(com.mc.obmodel.DataObject importObj) { fromScriptElementThumbnails((ScriptElementThumbnails)importObj, true); }

	public void fromScriptElementThumbnails(ScriptElementThumbnails importObj, boolean copyIDs) {

		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// The ID is copied only when it is positive, so a source without a real ID does not
			// overwrite this one. Each flag is copied after its setter because the setter computes
			// its own flag.
			if (importObj.getID() > 0) { setID(importObj.getID()); }
			m_idModified = importObj.m_idModified;
		}

		setImageData(importObj.getImageData());
		m_imageDataModified = importObj.m_imageDataModified;

		setImageHeight(importObj.getImageHeight());
		m_imageHeightModified = importObj.m_imageHeightModified;

		setImageWidth(importObj.getImageWidth());
		m_imageWidthModified = importObj.m_imageWidthModified;

		// A source other than the primary object marks every field as modified, so a full export
		// follows.
		if (importObj != m_primaryObject) { markAllModifiedFlags(); }

	}

	@Override
	public void fromNetObject(NetObject importObj) {

		// m_newObject is true only while the first received object is loading, and it is cleared
		// at the end either way.
		if (!m_hasBeenReceived) { m_newObject = true; }

		// Fields absent from the net object keep their current values, and an ID is applied only
		// when it is positive.
		if (importObj.getInt("ID") > 0) { setID(importObj.getInt("ID")); }
		if (importObj.contains("ImageData")) { setImageData(importObj.getBytes("ImageData")); }
		if (importObj.contains("ImageHeight")) { setImageHeight(importObj.getInt("ImageHeight")); }
		if (importObj.contains("ImageWidth")) { setImageWidth(importObj.getInt("ImageWidth")); }

		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;

	}

	@Override
	public void toNetObject(NetObject exportObj) {

		// TempID and ID are exported together whenever the ID flag is set.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_imageDataModified) { exportObj.putBytes("ImageData", m_imageData); }
		if (m_imageHeightModified) { exportObj.putInt("ImageHeight", m_imageHeight); }
		if (m_imageWidthModified) { exportObj.putInt("ImageWidth", m_imageWidth); }

	}

}
