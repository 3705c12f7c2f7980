/*
 * Holds one record that links a device type, a device view and an image header by their IDs. Each
 * link is kept both as a raw ID and, once found, as the resolved object. The setters and
 * trackReferences attach this record to each loaded target through its addRef/removeRef calls.
 * When a target isn't loaded yet, the record is parked in a pending map on the DataAccess, keyed
 * by the target ID, and the static getAndClear methods later hand the parked records to the target
 * once it loads. Per-field modified flags decide what toNetObject exports, and fromNetObject and
 * fromDeviceTypeImage fill the record from a network object or from another instance.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceTypeImage extends DataObject {

	/**
	 * Both constructors declare an int key type to the base class; the second also ties the record
	 * to a parent collection.
	 */
	public DeviceTypeImage(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

public DeviceTypeImage(DataAccess dataAccess, 
		DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, 
				AbstractDataObjectKey.Type.INT);
	}

/**
 * Builds a copy bound to the given primary object; cloneDataObject uses it before copying the
 * fields in.
 */
public DeviceTypeImage(DeviceTypeImage primaryObject) {
super(primaryObject);
}

/**
 * Skips the base marking when the record is already flagged as modified or new, and for any copy
 * that isn't the primary object, so only the primary reaches the base implementation with the
 * transaction.
 */
@Override
protected void markModified(DataTransaction joinTransaction) {
	if (isModifiedObject() || isNewObject())
		return;
	if (!isPrimaryObject())
		return;

	super.markModified(joinTransaction);
	if (isReceivedObject())
		return;

}

/**
 * Display text returned by toString; it is set only through setUIDisplay.
 */
protected String m_uiDisplay = null;

/**
 * Raw device type ID, kept even while m_deviceType is null so the link can be resolved later; zero
 * means no device type.
 */
private int m_deviceTypeId = 0;

/**
 * Each ...Modified flag tells toNetObject whether to export its field.
 */
private boolean m_deviceTypeIdModified;

/**
 * Resolved device type; it stays null until it is found through the data access or handed over by
 * getAndClearUnloadedDeviceTypeRefs.
 */
private DeviceType m_deviceType = null;

private String m_deviceViewId = null;

private boolean m_deviceViewIdModified;

private DeviceView m_deviceView = null;

/**
 * Permanent ID; zero means none yet, and getID then reports the temporary ID.
 */
private int m_id = 0;

private boolean m_idModified;

private String m_imageHeaderId = null;

private boolean m_imageHeaderIdModified;

private ImageHeader m_imageHeader = null;

/**
 * Flags every exportable field, so the next toNetObject writes the full record.
 */
protected void markAllModifiedFlags() {
m_deviceTypeIdModified = true;
m_deviceViewIdModified = true;
m_idModified = true;
m_imageHeaderIdModified = true;
}

/**
 * Clears all four flags, so toNetObject would write none of the fields.
 */
protected void clearModifiedFlags() {
m_deviceTypeIdModified = false;
m_deviceViewIdModified = false;
m_idModified = false;
m_imageHeaderIdModified = false;
}

public String getIDString() {
return String.valueOf(getID());
}

/**
 * Throws NumberFormatException when the text isn't a decimal int, before any state changes.
 */
public void setIDString(String newID) {
setID(Integer.valueOf(newID));
}

/**
 * Prefers the loaded object's own ID over the stored number.
 */
public int getDeviceTypeID() {
if (m_deviceType != null)
return m_deviceType.getID();

return m_deviceTypeId;
}

/**
 * Looks the target up first, then detaches from the old object and drops any pending entry under
 * the old ID. It then either attaches to the found object or parks this record under the new ID.
 * Example: with no DeviceType 12 loaded, setDeviceTypeID(12) leaves m_deviceType null and files
 * this record under 12.
 */
public void setDeviceTypeID(int newValue) {
DeviceType newObj = 
m_dataAccess.findObject(DeviceType.class, newValue);
// checkModified receives the old value, the new value and the current flag, and its result becomes
// the new flag.
if (newValue <= 0 || m_deviceTypeId >= 0
|| newObj != m_deviceType)
m_deviceTypeIdModified =
checkModified(m_deviceTypeId, newValue, 
m_deviceTypeIdModified);

if (m_deviceType != null && m_deviceType != newObj)
m_deviceType.removeRefDeviceTypeImage(this);

if (newValue != m_deviceTypeId)
removeUnloadedDeviceTypeRef(m_deviceTypeId);

if (newObj != null) {
newObj.addRefDeviceTypeImage(this);
removeUnloadedDeviceTypeRef(newValue);
} else
addUnloadedDeviceTypeRef(newValue);

// Assigned after addUnloadedDeviceTypeRef, which nulls the field, so the found object survives.
m_deviceType = newObj;
m_deviceTypeId = newValue;
}

public DeviceType getDeviceType() {
if (m_deviceType != null)
return m_deviceType;

return null;
}

/**
 * Follows the same steps as setDeviceTypeID but starts from the object. A null object maps to ID
 * 0, which addUnloadedDeviceTypeRef ignores, so clearing the link parks nothing.
 */
public void setDeviceType(DeviceType newValue) {
//Check if we are changing value
int newID;
if (newValue != null)
newID = newValue.getID();
else
newID = 0;

if (newID <= 0 || m_deviceTypeId >= 0
|| newValue != m_deviceType)
m_deviceTypeIdModified =
checkModified(m_deviceTypeId, newID, 
m_deviceTypeIdModified);

if (m_deviceType != null && m_deviceType != newValue)
m_deviceType.removeRefDeviceTypeImage(this);

if (m_deviceTypeId != newID)
removeUnloadedDeviceTypeRef(m_deviceTypeId);

m_deviceTypeId = newID;

if (newValue != null) {
newValue.addRefDeviceTypeImage(this);
removeUnloadedDeviceTypeRef(newID);
} else
addUnloadedDeviceTypeRef(newID);

// Must stay last, because the addUnloadedDeviceTypeRef call above sets m_deviceType to null.
m_deviceType = newValue;
}

// Registers this object as waiting for the referenced device type to be loaded
void addUnloadedDeviceTypeRef(int refDeviceTypeID) {
// Clears the resolved object first, even when one of the early returns below is taken.
m_deviceType = null;

// ID 0 means no link, and copies that aren't the primary object never register, so only primaries
// appear in the pending map.
if (refDeviceTypeID == 0)
return;

if (!isPrimaryObject())
return;

// The map lives on the DataAccess instance and is created on first use. The class lock serialises
// every access to it made in this class.
synchronized(DeviceTypeImage.class) {
if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs == null)
m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs =
new HashMap<>();

if (!m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID))
m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.put(refDeviceTypeID,
new LinkedHashSet<DeviceTypeImage>());

m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.get(
refDeviceTypeID).add(this);
}
}

/**
 * Checks for a null map outside the lock to skip locking when nothing is pending. It checks again
 * inside because another thread may have nulled the map meanwhile. Empty sets and an empty map are
 * removed, so the map returns to null once nothing waits.
 */
private void removeUnloadedDeviceTypeRef(int refDeviceTypeID) {
if (refDeviceTypeID == 0)
return;

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs == null)
return;

synchronized(DeviceTypeImage.class) {
if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs == null)
return;

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.containsKey(
refDeviceTypeID)) {
m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.get(
refDeviceTypeID).remove(this);

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.get(
refDeviceTypeID).isEmpty())
m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.remove(
Integer.valueOf(refDeviceTypeID));

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.isEmpty())
m_dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs = null;
}
}
}

// Hands the waiting objects over to the newly loaded device type
static Collection<DeviceTypeImage> getAndClearUnloadedDeviceTypeRefs(
DeviceType loadedDeviceType) {
// Removes the whole set for the loaded object's ID and points each record straight at the object
// without calling the setters, so no modified flags change, then returns the set. With nothing
// pending it returns a new empty set. Example: records A and B parked under 12 are both returned
// when DeviceType 12 is passed in, and the map becomes null if 12 was its only key.
int loadedDeviceTypeID = loadedDeviceType.getID();
DataAccess dataAccess = loadedDeviceType.getDataAccess();

synchronized(DeviceTypeImage.class) {
if (dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs == null
|| !dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.containsKey(
loadedDeviceTypeID))
return new LinkedHashSet<DeviceTypeImage>();

Set<DeviceTypeImage> refDeviceTypeImages =
dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.remove(
Integer.valueOf(loadedDeviceTypeID));

if (dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs.isEmpty())
dataAccess.s_DeviceTypeImageUnloadedDeviceTypeRefs = null;

for (DeviceTypeImage currDeviceTypeImage : refDeviceTypeImages)
currDeviceTypeImage.m_deviceType = loadedDeviceType;

return refDeviceTypeImages;
}
}

public String getDeviceViewID() {
if (m_deviceView != null)
return m_deviceView.getID();
return m_deviceViewId;
}

/**
 * Works like setDeviceTypeID with a string key. A null ID parks nothing, while an empty string is
 * parked as a key of its own.
 */
public void setDeviceViewID(String newValue) {
DeviceView newObj = 
m_dataAccess.findObject(DeviceView.class, newValue);
if (newValue == null || newValue.length() <= 0
|| m_deviceViewId != null && m_deviceViewId.length() != 0
|| newObj == null || newObj != m_deviceView)
m_deviceViewIdModified =
checkModified(m_deviceViewId, newValue, 
m_deviceViewIdModified);

if (m_deviceView != null && m_deviceView != newObj)
m_deviceView.removeRefDeviceTypeImage(this);

if (newValue != m_deviceViewId)
removeUnloadedDeviceViewRef(m_deviceViewId);

if (newObj != null) {
newObj.addRefDeviceTypeImage(this);
removeUnloadedDeviceViewRef(newValue);
} else
addUnloadedDeviceViewRef(newValue);

// Assigned after addUnloadedDeviceViewRef, which nulls this field.
m_deviceView = newObj;
m_deviceViewId = newValue;
}

public DeviceView getDeviceView() {
if (m_deviceView != null)
return m_deviceView;

return null;
}

/**
 * Same ordering as setDeviceType: a null view gives a null ID, which clears the link without
 * parking.
 */
public void setDeviceView(DeviceView newValue) {
//Check if we are changing value
String newID;
if (newValue != null)
newID = newValue.getID();
else
newID = null;

if (newID == null || newID.length() <= 0
|| m_deviceViewId != null && m_deviceViewId.length() != 0
|| newValue != m_deviceView)
m_deviceViewIdModified =
checkModified(m_deviceViewId, newID, 
m_deviceViewIdModified);

if (m_deviceView != null && m_deviceView != newValue)
m_deviceView.removeRefDeviceTypeImage(this);

if (m_deviceViewId != newID)
removeUnloadedDeviceViewRef(m_deviceViewId);

m_deviceViewId = newID;

if (newValue != null) {
newValue.addRefDeviceTypeImage(this);
removeUnloadedDeviceViewRef(newID);
} else
addUnloadedDeviceViewRef(newID);

m_deviceView = newValue;
}

/**
 * Mirror of addUnloadedDeviceTypeRef for view IDs; only null, not an empty string, counts as no
 * link.
 */
void addUnloadedDeviceViewRef(String refDeviceViewID) {
m_deviceView = null;

if (refDeviceViewID == null)
return;

if (!isPrimaryObject())
return;

synchronized(DeviceTypeImage.class) {
if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs == null)
m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs =
new HashMap<>();

if (!m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.containsKey(refDeviceViewID))
m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.put(refDeviceViewID,
new LinkedHashSet<DeviceTypeImage>());

m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.get(
refDeviceViewID).add(this);
}
}

/**
 * Same double-checked removal as removeUnloadedDeviceTypeRef, keyed by view ID.
 */
private void removeUnloadedDeviceViewRef(String refDeviceViewID) {
if (refDeviceViewID == null)
return;

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs == null)
return;

synchronized(DeviceTypeImage.class) {
if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs == null)
return;

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.containsKey(
refDeviceViewID)) {
m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.get(
refDeviceViewID).remove(this);

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.get(
refDeviceViewID).isEmpty())
m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.remove(
refDeviceViewID);

if (m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.isEmpty())
m_dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs = null;
}
}
}

static Collection<DeviceTypeImage> getAndClearUnloadedDeviceViewRefs(
DeviceView loadedDeviceView) {
// Hands parked records to a loaded view the same way the device type version does; map keys are
// matched by string equality.
String loadedDeviceViewID = loadedDeviceView.getID();
DataAccess dataAccess = loadedDeviceView.getDataAccess();

synchronized(DeviceTypeImage.class) {
if (dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs == null
|| !dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.containsKey(
loadedDeviceViewID))
return new LinkedHashSet<DeviceTypeImage>();

Set<DeviceTypeImage> refDeviceTypeImages =
dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.remove(
loadedDeviceViewID);

if (dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs.isEmpty())
dataAccess.s_DeviceTypeImageUnloadedDeviceViewRefs = null;

for (DeviceTypeImage currDeviceTypeImage : refDeviceTypeImages)
currDeviceTypeImage.m_deviceView = loadedDeviceView;

return refDeviceTypeImages;
}
}

public int getObjectID() {
return getID();
}

public void setObjectID(int id) {
setID(id);
}

/**
 * Example: before a permanent ID is set, m_id is 0 and getID returns the temporary ID, which
 * equals then compares.
 */
public int getID() {
if (m_id == 0)
return getObjectTempID();

return m_id;
}

/**
 * Tracking is dropped before the ID changes and redone afterwards. Only a positive ID counts down
 * the ID latch.
 */
public void setID(int newValue) {
if (m_id <= 0 || m_id != newValue)
unTrackObject();

if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
m_idModified =
checkModified(m_id, newValue, m_idModified);

m_id = newValue;

if (m_id > 0)
m_objectIDLatch.countDown();

trackObject();
}

public String getImageHeaderID() {
if (m_imageHeader != null)
return m_imageHeader.getID();
return m_imageHeaderId;
}

/**
 * Same steps as setDeviceViewID, applied to the image header link.
 */
public void setImageHeaderID(String newValue) {
ImageHeader newObj = 
m_dataAccess.findObject(ImageHeader.class, newValue);
if (newValue == null || newValue.length() <= 0
|| m_imageHeaderId != null && m_imageHeaderId.length() != 0
|| newObj == null || newObj != m_imageHeader)
m_imageHeaderIdModified =
checkModified(m_imageHeaderId, newValue, 
m_imageHeaderIdModified);

if (m_imageHeader != null && m_imageHeader != newObj)
m_imageHeader.removeRefDeviceTypeImage(this);

if (newValue != m_imageHeaderId)
removeUnloadedImageHeaderRef(m_imageHeaderId);

if (newObj != null) {
newObj.addRefDeviceTypeImage(this);
removeUnloadedImageHeaderRef(newValue);
} else
addUnloadedImageHeaderRef(newValue);

m_imageHeader = newObj;
m_imageHeaderId = newValue;
}

public ImageHeader getImageHeader() {
if (m_imageHeader != null)
return m_imageHeader;

return null;
}

/**
 * Same ordering as setDeviceView; the object is stored last because addUnloadedImageHeaderRef
 * nulls it.
 */
public void setImageHeader(ImageHeader newValue) {
//Check if we are changing value
String newID;
if (newValue != null)
newID = newValue.getID();
else
newID = null;

if (newID == null || newID.length() <= 0
|| m_imageHeaderId != null && m_imageHeaderId.length() != 0
|| newValue != m_imageHeader)
m_imageHeaderIdModified =
checkModified(m_imageHeaderId, newID, 
m_imageHeaderIdModified);

if (m_imageHeader != null && m_imageHeader != newValue)
m_imageHeader.removeRefDeviceTypeImage(this);

if (m_imageHeaderId != newID)
removeUnloadedImageHeaderRef(m_imageHeaderId);

m_imageHeaderId = newID;

if (newValue != null) {
newValue.addRefDeviceTypeImage(this);
removeUnloadedImageHeaderRef(newID);
} else
addUnloadedImageHeaderRef(newID);

m_imageHeader = newValue;
}

/**
 * Parks this primary record under an image header ID that isn't loaded yet; null means no link.
 */
void addUnloadedImageHeaderRef(String refImageHeaderID) {
m_imageHeader = null;

if (refImageHeaderID == null)
return;

if (!isPrimaryObject())
return;

synchronized(DeviceTypeImage.class) {
if (m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs == null)
m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs =
new HashMap<>();

if (!m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.put(refImageHeaderID,
new LinkedHashSet<DeviceTypeImage>());

m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.get(
refImageHeaderID).add(this);
}
}

/**
 * Same double-checked removal as the device type version, keyed by image header ID.
 */
private void removeUnloadedImageHeaderRef(String refImageHeaderID) {
if (refImageHeaderID == null)
return;

if (m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs == null)
return;

synchronized(DeviceTypeImage.class) {
if (m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs == null)
return;

if (m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.containsKey(
refImageHeaderID)) {
m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.get(
refImageHeaderID).remove(this);

if (m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.get(
refImageHeaderID).isEmpty())
m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.remove(
refImageHeaderID);

if (m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.isEmpty())
m_dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs = null;
}
}
}

static Collection<DeviceTypeImage> getAndClearUnloadedImageHeaderRefs(
ImageHeader loadedImageHeader) {
// Hands the records parked under this image header's ID to it and removes their entry.
String loadedImageHeaderID = loadedImageHeader.getID();
DataAccess dataAccess = loadedImageHeader.getDataAccess();

synchronized(DeviceTypeImage.class) {
if (dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs == null
|| !dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.containsKey(
loadedImageHeaderID))
return new LinkedHashSet<DeviceTypeImage>();

Set<DeviceTypeImage> refDeviceTypeImages =
dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.remove(
loadedImageHeaderID);

if (dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs.isEmpty())
dataAccess.s_DeviceTypeImageUnloadedImageHeaderRefs = null;

for (DeviceTypeImage currDeviceTypeImage : refDeviceTypeImages)
currDeviceTypeImage.m_imageHeader = loadedImageHeader;

return refDeviceTypeImages;
}
}

public void setUIDisplay(String uiDisplay) {
m_uiDisplay = uiDisplay;
}

/**
 * Falls back to "<unnamed>" until setUIDisplay supplies text.
 */
public String toString() {
if (m_uiDisplay != null)
return m_uiDisplay;
else
return "<unnamed>";
}

/**
 * Resolves each link not already cached through the data access, then attaches to the found object
 * or parks the raw ID; zero or null IDs park nothing. Copies that aren't the primary object are
 * skipped entirely, and fromNetObject calls this after applying the received IDs.
 */
public void trackReferences() {
if (!isPrimaryObject())
return;

if (m_deviceType == null)
m_deviceType =
m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
if (m_deviceType != null)
m_deviceType.addRefDeviceTypeImage(this);
else
addUnloadedDeviceTypeRef(m_deviceTypeId);

if (m_deviceView == null)
m_deviceView =
m_dataAccess.findObject(DeviceView.class, m_deviceViewId);
if (m_deviceView != null)
m_deviceView.addRefDeviceTypeImage(this);
else
addUnloadedDeviceViewRef(m_deviceViewId);

if (m_imageHeader == null)
m_imageHeader =
m_dataAccess.findObject(ImageHeader.class, m_imageHeaderId);
if (m_imageHeader != null)
m_imageHeader.addRefDeviceTypeImage(this);
else
addUnloadedImageHeaderRef(m_imageHeaderId);

}

/**
 * Reverses trackReferences: it detaches from each resolved object, nulls the cache and drops any
 * pending entry under the stored IDs.
 */
public void untrackReferences(boolean unloadingObject) {
if (!isPrimaryObject())
return;

if (m_deviceType != null) {
m_deviceType.removeRefDeviceTypeImage(this);
m_deviceType = null;
}
removeUnloadedDeviceTypeRef(m_deviceTypeId);

if (m_deviceView != null) {
m_deviceView.removeRefDeviceTypeImage(this);
m_deviceView = null;
}
removeUnloadedDeviceViewRef(m_deviceViewId);

if (m_imageHeader != null) {
m_imageHeader.removeRefDeviceTypeImage(this);
m_imageHeader = null;
}
removeUnloadedImageHeaderRef(m_imageHeaderId);

}

protected void deleteCascade() {
}

/**
 * True when matchObjectID accepts the given number.
 */
public boolean equals(int uniqueID) {
if (matchObjectID(uniqueID))
return true;
else
return false;
}

/**
 * Equal when matchObjectID accepts either the other record's current ID or its temporary ID.
 */
public boolean equals(Object thatObject) {
if (this == thatObject)
return true;
if (!(thatObject instanceof DeviceTypeImage))
return false;

DeviceTypeImage aObject = (DeviceTypeImage) thatObject;
if (!matchObjectID(aObject.getID())
&& !matchObjectID(aObject.getObjectTempID()))
return false;

return true;
}

/**
 * A constant hash stays consistent with equals, whose result can follow either ID as a record
 * moves from a temporary to a permanent ID.
 */
public int hashCode() {
return 0;
}

/**
 * Swaps a temporary ID for its new one. It rewrites the device type link if that link held the
 * temporary ID, and rewrites this record's own ID if the temporary ID and the class both match.
 * The view and image header links use string IDs and are left alone. Example: m_deviceTypeId 7,
 * objectTempID 7 and objectNewID "42" lead to setDeviceTypeID(42) and a true result.
 */
public boolean updateObjectID(Class<? extends DataObject> objectType,
int objectTempID, String objectNewID) {
boolean updatedObjectID = false;

if (objectType.equals(DeviceType.class)) {
if (m_deviceTypeId == objectTempID) {
setDeviceTypeID(Integer.valueOf(objectNewID));
updatedObjectID = true;
}
}

if (m_objectTempID == objectTempID
&& objectType.equals(this.getClass())) {
setID(Integer.valueOf(objectNewID));
updatedObjectID = true;
}

// The before-change copy gets the same rewrite, then its references are dropped so it isn't left
// attached to the targets.
DataObject beforeChangedClone = m_beforeChangedClone;
if (beforeChangedClone != null) {
beforeChangedClone.updateObjectID(objectType, objectTempID, 
objectNewID);
beforeChangedClone.untrackReferences(false);
}

return updatedObjectID;
}

/**
 * Builds the copy against the same primary object, then copies every field, including the IDs,
 * from this record.
 */
public DataObject cloneDataObject() {
DeviceTypeImage cloneObj = 
new DeviceTypeImage((DeviceTypeImage) m_primaryObject);
cloneObj.fromDeviceTypeImage(this, true);

return cloneObj;
}

public void fromDataObject(DataObject importObj) {
fromDeviceTypeImage((DeviceTypeImage) importObj, true);
}

/**
 * Each flag is copied right after its setter, overwriting whatever flag the setter computed. With
 * copyIDs the temporary ID is copied and only a positive ID is applied, so a source without a
 * permanent ID leaves this ID unchanged. Importing from anything other than the primary object
 * then flags every field for export.
 */
public void fromDeviceTypeImage(DeviceTypeImage importObj,
boolean copyIDs) {
setDeviceTypeID(importObj.getDeviceTypeID());
m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;
setDeviceViewID(importObj.getDeviceViewID());
m_deviceViewIdModified = importObj.m_deviceViewIdModified;
if (copyIDs) {
m_objectTempID = importObj.m_objectTempID;
if (importObj.getID() > 0)
setID(importObj.getID());

m_idModified = importObj.m_idModified;
}
setImageHeaderID(importObj.getImageHeaderID());
m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;

if (importObj != m_primaryObject)
markAllModifiedFlags();
}

/**
 * Treats the record as new during the import unless it was received before. References are tracked
 * only after all IDs are set, and the new flag is cleared at the end.
 */
public void fromNetObject(NetObject importObj) {
if (!m_hasBeenReceived)
m_newObject = true;

// The ID is applied only when positive, and each link only when its key is present. Example: an
// object with ID 0 and only DeviceTypeID 12 changes just the device type link.
if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
if (importObj.contains("DeviceTypeID"))
setDeviceTypeID(importObj.getInt("DeviceTypeID"));
if (importObj.contains("DeviceViewID"))
setDeviceViewID(importObj.getString("DeviceViewID"));
if (importObj.contains("ImageHeaderID"))
setImageHeaderID(importObj.getString("ImageHeaderID"));

trackReferences();

m_newObject = false;
m_hasBeenReceived = true;
}

/**
 * Writes only the flagged fields, and writes the temporary ID alongside ID whenever the ID is
 * flagged. The flags are not cleared here.
 */
public void toNetObject(NetObject exportObj) {
if (m_deviceTypeIdModified)
exportObj.putInt("DeviceTypeID", m_deviceTypeId);
if (m_deviceViewIdModified)
exportObj.putString("DeviceViewID", m_deviceViewId);
if (m_idModified) {
exportObj.putInt("TempID", m_objectTempID);
exportObj.putInt("ID", m_id);
}
if (m_imageHeaderIdModified)
exportObj.putString("ImageHeaderID", m_imageHeaderId);
}

}
