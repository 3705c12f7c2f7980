/*
 * Holds a data object keyed by a string ID and keeps a reverse set of the GraphVideoKeyPress
 * objects that refer to it. setID untracks and retracks the object whenever its key changes, and
 * getID falls back to the temporary ID until a real one is set. trackReferences and
 * untrackReferences move referrers between the live reverse cache and the per-object
 * unloaded-reference records kept through GraphVideoKeyPress, so the links are restored when the
 * object loads again. fromNetObject reads the ID field, and toNetObject writes it only when its
 * modified flag is set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphReferenceType extends DataObject {

    public GraphReferenceType(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    public GraphReferenceType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    public GraphReferenceType(GraphReferenceType primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (isModifiedObject() || isNewObject()) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }

        super.markModified(joinTransaction);

        if (isReceivedObject()) {
            return;
        }

    }

    /**
     * Text shown by toString in place of the ID; it stays null until setUIDisplay is called.
     */
    protected String m_uiDisplay = null;

    /**
     * m_id stays null until a real key is set, and m_idModified decides whether toNetObject sends
     * it.
     */
    private String  m_id         = null;        private boolean m_idModified;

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
        // getID never returns null, so this yields the temporary ID as text until a real ID
        // arrives.
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        setID(newID);
    }

    /**
     * Without a real ID the temporary ID is returned as text, so a temporary ID of -3 gives "-3".
     */
    public String getID() {
        if (m_id == null) {
            return String.valueOf(getObjectTempID());
        }
        return m_id;
    }

    public void setID(String newValue) {

        // The object is untracked before its key changes and retracked at the end, so it is never
        // registered under a stale key; a null old ID always counts as a change.
        if (m_id == null || !m_id.equals(newValue)) {
            unTrackObject();
        }

        // The modified flag is left alone when a real ID first replaces a negative temporary ID,
        // so an ID assigned after a save is not sent back; for example, temp ID -3, m_id null,
        // setID("abc") skips this step.
        if (newValue == null || m_objectTempID >= 0 || m_id != null) {
            m_idModified = checkModified(m_id,newValue,m_idModified);
        }
        m_id     = newValue;

        // The latch is released only by a non-null ID, so anything waiting on it is held until a
        // real key exists.
        if (m_id != null) {
            m_objectIDLatch.countDown();
        }

        trackObject();

    }

    /**
     * Stays null while no referrer is registered; every read and write of it happens under the
     * lock on this object.
     */
    private Collection<GraphVideoKeyPress> m_reverseGraphVideoKeyPressCache = null;

    public GraphVideoKeyPress[] getGraphVideoKeyPresss() {
        // The result is a copy, so callers can iterate it while referrers are added or removed.
        Set<GraphVideoKeyPress> returnObjects = new LinkedHashSet<GraphVideoKeyPress>();
        if (m_reverseGraphVideoKeyPressCache != null) {
            synchronized(this) {
                if (m_reverseGraphVideoKeyPressCache != null) {
                    returnObjects.addAll(m_reverseGraphVideoKeyPressCache);
                }
            }
        }
        return returnObjects.toArray(new GraphVideoKeyPress[0]);
    }

    public void addRefGraphVideoKeyPress(GraphVideoKeyPress addObj) {

        if (addObj == null) {
            return;
        }

        // Only primary objects are recorded, so clones never show up among the referrers.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseGraphVideoKeyPressCache == null) {
            synchronized(this) {
                if (m_reverseGraphVideoKeyPressCache == null) {
                    m_reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
                }
            }
        }

        // The set is created again inside the lock because removeRefGraphVideoKeyPress can reset
        // it to null after the check above.
        synchronized(this) {
            if (m_reverseGraphVideoKeyPressCache == null) {
                m_reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
            }
            m_reverseGraphVideoKeyPressCache.add(addObj);
        }

    }

    /* package */ void removeRefGraphVideoKeyPress(GraphVideoKeyPress removeObj) {

        if (removeObj == null) {
            return;
        }

        if (m_reverseGraphVideoKeyPressCache != null) {
            synchronized(this) {
                if (m_reverseGraphVideoKeyPressCache != null) {
                    m_reverseGraphVideoKeyPressCache.remove(removeObj);
                    // An empty set is dropped back to null so an object with no referrers holds no
                    // collection.
                    if (m_reverseGraphVideoKeyPressCache.isEmpty()) {
                        m_reverseGraphVideoKeyPressCache = null;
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
    public String toString() {
        // Falls back to the raw ID, which can be null before a key is set.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return m_id;
    }

    @Override
    public void trackReferences() {

        if (!isPrimaryObject()) {
            return;
        }

        // Add tracking for collections with this key.
        // Watch for collections that don't load immediately.

        for (GraphVideoKeyPress refGraphVideoKeyPress : GraphVideoKeyPress.getAndClearUnloadedGraphReferenceTypeRefs(this)) {
            addRefGraphVideoKeyPress(refGraphVideoKeyPress);
        }

    }

    @Override
    public void untrackReferences(boolean unloadingObject) {

        if (!isPrimaryObject()) {
            return;
        }

        // The cache is detached under the lock and walked outside it, so the calls to referrers
        // run without holding this object's lock.
        Collection<GraphVideoKeyPress> reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
        synchronized(this) {
            if (m_reverseGraphVideoKeyPressCache != null) {
                reverseGraphVideoKeyPressCache = m_reverseGraphVideoKeyPressCache;
                m_reverseGraphVideoKeyPressCache = null;
            }
        }

        // Only a real unload records this ID with each referrer, so trackReferences can reconnect
        // them after a reload; otherwise the links are simply dropped.
        if (unloadingObject) {
            for (GraphVideoKeyPress reverseGraphVideoKeyPress : reverseGraphVideoKeyPressCache) {
                reverseGraphVideoKeyPress.addUnloadedGraphReferenceTypeRef(getID());
            }
        }

    }

    @Override
    protected void deleteCascade() {

        // Iterates a copied array, so deletes that remove referrers from the cache do not disturb
        // the loop, and referrers already deleted are skipped.
        GraphVideoKeyPress[] m_graphReferenceTypeGraphVideoKeyPressList = getGraphVideoKeyPresss();
        for (int index=0; index<m_graphReferenceTypeGraphVideoKeyPressList.length; index++) {

            if (m_graphReferenceTypeGraphVideoKeyPressList[index].isDeletedObject()) {
            } else {
                m_graphReferenceTypeGraphVideoKeyPressList[index].delete();
            }

        }

    }

    @Override
    public boolean equals(String uniqueID) {

        // Compares against the stored ID only, not the temporary-ID fallback, so an object with no
        // real ID matches no string.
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

        if (!(thatObject instanceof GraphReferenceType)) {
            return false;
        }

        GraphReferenceType aObject = (GraphReferenceType)thatObject;

        // Uses getID on both sides, so two objects without real IDs match when their temporary IDs
        // are equal.
        if (aObject.getID().equals(getID())) {
            return true;
        }

        return false;

    }

    @Override
    public int hashCode() {

        // A constant hash stays consistent with equals even though the ID it compares can change
        // after the object is put in a hash collection.
        return 0;

    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

        boolean updatedObjectID = false;

        // Both the temporary ID and the exact class must match before the new ID is applied.
        if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
            setID(objectNewID);
            updatedObjectID = true;
        }

        // The saved before-change copy gets the same ID and is untracked with false, so none of
        // its referrers is recorded as unloaded.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;

    }

    @Override
    public DataObject cloneDataObject() {

        // The clone is bound to the same primary object as this one, then receives every field,
        // including the IDs.
        GraphReferenceType cloneObj = new GraphReferenceType((GraphReferenceType)m_primaryObject);

        cloneObj.fromGraphReferenceType(this,true);

        return cloneObj;

    }

    @Override
    public void fromDataObject(DataObject importObj) {

        fromGraphReferenceType((GraphReferenceType)importObj,true);

    }

    public void fromGraphReferenceType(GraphReferenceType importObj, boolean copyIDs) {

        // The ID is copied only when the source has one, so a null source ID never clears the ID
        // held here.
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null) {
                setID(importObj.m_id);
            }
            m_idModified   = importObj.m_idModified;
        }

        // When the source is not this object's primary object, every field is flagged modified so
        // all of them will be sent.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }

    }

    @Override
    public void fromNetObject(NetObject importObj) {

        // The object counts as new only while its first network copy is applied; later imports run
        // with the new flag cleared.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        if (importObj.contains("ID")) {
            setID(importObj.getString("ID"));
        }

        // References are rebuilt after the ID is set, since the unloaded-reference lookup depends
        // on this object's key.
        trackReferences();

        m_newObject      = false;
        m_hasBeenReceived = true;

    }

    @Override
    public void toNetObject(NetObject exportObj) {

        if (m_idModified) {
            exportObj.putString("ID", m_id);
        }

    }

}
