/*
 * KeyMode is a data object keyed by a string ID, holding that ID, an optional display string and a
 * set of KeyDevicePattern objects that point back to it. setID keeps the ID at most 20 characters,
 * re-registers the object under its new ID and records whether the change must be sent. The
 * reverse-reference set is created lazily and guarded by the object's own lock. trackReferences
 * and untrackReferences move those references in and out of KeyDevicePattern's pending lists when
 * objects load and unload. fromNetObject and toNetObject move the ID to and from the network, and
 * toNetObject sends it only when flagged modified.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class KeyMode extends DataObject {

    /**
     * The key type is STRING in every constructor, matching the String ID held in m_id.
     */
    public KeyMode(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    public KeyMode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    public KeyMode(KeyMode primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // The super call is skipped for objects that are already modified, still new or only a
        // clone of a primary object.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
                return;
        }
    }
    
    /**
     * Text returned by toString in place of the ID once setUIDisplay has been called.
     */
    protected String m_uiDisplay = null;
    
    private String m_id = null;
    
    /**
     * Set when the ID must be sent by toNetObject, and cleared by clearModifiedFlags.
     */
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

    public String getID() {
        // Before an ID is assigned, the temporary object number stands in as a string, so equals
        // and untracking still have a value.
        if (m_id == null)
            return String.valueOf(getObjectTempID());
        else
            return m_id;
    }

    
    public void setID(String newValue) {
        // The object is untracked while it has no ID yet or when its ID changes, then tracked again
        // below under the new ID.
        if (m_id == null || !m_id.equals(newValue))
            unTrackObject();
    
        // A 22-character value such as "ABCDEFGHIJKLMNOPQRSTUV" is cut to its first 20 characters,
        // "ABCDEFGHIJKLMNOPQRST".
        if (newValue != null && newValue.length() > 20)
            newValue = newValue.substring(0,20);

        // The modified flag is left unchanged only when a first non-null ID is given to an object
        // whose temporary ID is negative.
        if (newValue == null || m_objectTempID >= 0 || m_id != null)
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;

        // Releases anything waiting on the latch for this object to receive an ID.
        if (m_id != null)
            m_objectIDLatch.countDown();
        trackObject();
    }


    // Reverse object references for KeyDevicePattern
    private Collection<KeyDevicePattern> m_reverseKeyDevicePatternCache = null;

    /**
     * Returns a snapshot copy, so callers may delete or change patterns while iterating without
     * touching the cache; an empty array comes back when nothing refers here.
     */
    public KeyDevicePattern[] getKeyDevicePatterns() {
        Set<KeyDevicePattern> returnObjects = new LinkedHashSet<KeyDevicePattern>();
        if (m_reverseKeyDevicePatternCache != null) {
            synchronized (this) {
                if (m_reverseKeyDevicePatternCache != null)
                    returnObjects.addAll(m_reverseKeyDevicePatternCache);
            }
        }
        return returnObjects.toArray(new KeyDevicePattern[0]);
    }

    public void addRefKeyDevicePattern(KeyDevicePattern addObj) {
        if (addObj == null)
            return;
    
        // Only primary objects are recorded, so clones never appear as back references.
        if (!addObj.isPrimaryObject())
            return;
    
        if (m_reverseKeyDevicePatternCache == null) {
            synchronized (this) {
                if (m_reverseKeyDevicePatternCache == null)
                    m_reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
            }
        }
    
        // The null check is repeated under the lock because removeRefKeyDevicePattern can reset
        // the set to null between the check above and this block.
        synchronized (this) {
            if (m_reverseKeyDevicePatternCache == null)
                m_reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
            m_reverseKeyDevicePatternCache.add(addObj);
        }
    }

    void removeRefKeyDevicePattern(KeyDevicePattern removeObj) {
        if (removeObj == null)
            return;
    
        if (m_reverseKeyDevicePatternCache != null) {
            synchronized (this) {
                if (m_reverseKeyDevicePatternCache != null) {
                    m_reverseKeyDevicePatternCache.remove(removeObj);
                    // An emptied set is dropped so the next add creates a fresh one.
                    if (m_reverseKeyDevicePatternCache.isEmpty())
                        m_reverseKeyDevicePatternCache = null;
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
        if (m_uiDisplay != null)
            return m_uiDisplay;
        // Falls back to the raw ID, which is null until one is set, not to the temporary ID that
        // getID would give.
        return m_id;
    }

    
    /**
     * Get and add relationship references to other objects and add this
     * object as a back reference from those other objects, so that relationships
     * can be easily navigated in both directions.
     */
    @Override
    public void trackReferences() {
        // Do the following against primary object only
        if (!isPrimaryObject())
            return;
    
        // Collects patterns that recorded this mode's ID while it was unloaded and restores them
        // as back references.
        for (KeyDevicePattern refKeyDevicePattern : KeyDevicePattern.getAndClearUnloadedKeyModeRefs(this))
            addRefKeyDevicePattern(refKeyDevicePattern);
    }

    
    /**
     * Get and remove relationship references to other objects and remove this
     * object as a back reference from those other objects.
     * 
     * @param unloadingObject Actually unloading DataObject (vs. being deleted from data store) or just clearing related references
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        // Do the following against primary object only
        if (!isPrimaryObject())
            return;
    
        // The set is swapped out under the lock so the loop below runs without holding it.
        Collection<KeyDevicePattern> reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
        synchronized (this) {
            if (m_reverseKeyDevicePatternCache != null) {
                reverseKeyDevicePatternCache = m_reverseKeyDevicePatternCache;
                m_reverseKeyDevicePatternCache = null;
            }
        }

        // When only clearing references, the patterns are dropped without being recorded, so a
        // later trackReferences will not restore them.
        if (unloadingObject) {
            for (KeyDevicePattern reverseKeyDevicePattern : reverseKeyDevicePatternCache) {
                reverseKeyDevicePattern.addUnloadedKeyModeRef(this.getID());
            }
        }
    }


    /**
     * This object is being deleted. So cascade the delete to child objects, 
     * which will remove references back to this parent object.
     */
    @Override
    protected void deleteCascade() {
        // Iterates a copy, because deleting a pattern can call removeRefKeyDevicePattern and
        // change the cache.
        KeyDevicePattern[] m_keyModeKeyDevicePatternList = getKeyDevicePatterns();
        for (int index = 0; index < m_keyModeKeyDevicePatternList.length; index++) {
            if (!m_keyModeKeyDevicePatternList[index].isDeletedObject())
                m_keyModeKeyDevicePatternList[index].delete();
        }
    }

    
    @Override
    public boolean equals(String uniqueID) {
        if (uniqueID.equals(m_id))
            return true;
        else
            return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject)
            return true;
        if (!(thatObject instanceof KeyMode))
            return false;
        
        KeyMode aObject = (KeyMode)thatObject;
        
        // Compares through getID, so two objects without assigned IDs are equal when their
        // temporary numbers match.
        if (aObject.getID().equals(getID()))
            return true;
        else
            return false;
    }
    
    @Override
    public int hashCode() {
        // A constant hash stays the same when setID turns a temporary ID into a real one, so the
        // object can still be found in hashed sets such as the reverse-reference caches.
        return 0;
    }


    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        // The class must match exactly, so a temporary number belonging to another object type is
        // not taken as this one's.
        if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
            setID(objectNewID);
            updatedObjectID = true;
        }

        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            // The before-change clone gets the same ID so later comparisons with it still match,
            // and its references are cleared without recording unloaded references.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }


	@Override
    public DataObject cloneDataObject() {
        // The clone is built from the primary object, so it shares that object's identity, and
        // then gets this object's IDs and flags.
        KeyMode cloneObj = new KeyMode((KeyMode)m_primaryObject);
        cloneObj.fromKeyMode(this, true);
        return cloneObj;
    }


    @Override
    public void fromDataObject(DataObject importObj) {
        fromKeyMode((KeyMode)importObj, true);
    }


    public void fromKeyMode(KeyMode importObj, boolean copyIDs) {
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null)
                setID(importObj.m_id);
            // Copied after setID so the imported flag overrides whatever setID computed.
            m_idModified = importObj.m_idModified;
        }

        // Data imported from anything other than the primary object is treated as fully changed.
        if (importObj != m_primaryObject)
            markAllModifiedFlags();
    }


    @Override
    public void fromNetObject(NetObject importObj) {
        // If not yet received from network, then flag as a new instance
        if (!m_hasBeenReceived)
            m_newObject = true;

        if (importObj.contains("ID"))
            setID(importObj.getString("ID"));

        // Track object references again
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_idModified)
            exportObj.putString("ID", m_id);
    }

}
