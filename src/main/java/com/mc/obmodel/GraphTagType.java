/*
 * Holds a data object keyed by an int ID, with 0 meaning no real ID, plus a type name, and keeps
 * reverse sets of the GraphCommonLink, GraphLink and GraphTag objects that refer to it. setID
 * untracks and retracks the object around each key change, and getID returns the temporary ID
 * until a real one is set. trackReferences and untrackReferences move referrers between the three
 * live caches and the unloaded-reference stores kept through each referring type, and
 * deleteCascade deletes only the GraphTag referrers. Each field carries a modified flag, and
 * toNetObject sends only the flagged fields, adding the temporary ID whenever the ID is sent.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphTagType extends DataObject {

    public GraphTagType(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public GraphTagType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public GraphTagType(GraphTagType primaryObject) {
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

    protected String m_uiDisplay = null;

    /**
     * Each field is paired with a flag that toNetObject checks; an m_id of 0 means no real ID has
     * been set.
     */
    private int     m_id         = 0;           private boolean m_idModified;
    private String  m_typeName    = null;        private boolean m_typeNameModified;

    @Override
    protected void markAllModifiedFlags() {
        m_idModified         = true;
        m_typeNameModified    = true;

    }

    @Override
    protected void clearModifiedFlags() {
        m_idModified         = false;
        m_typeNameModified    = false;

    }

    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer, so
        // the ID is left unchanged in that case.
        setID(Integer.valueOf(newID));
    }

    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    public int getID() {
        // With no real ID this returns the temporary ID, so getID of an unsaved object with temp
        // ID -5 is -5.
        if (m_id == 0) {
            return  getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue) {
        // Any old ID of zero or below forces an untrack, as does any change, so the object is
        // never left tracked under an outdated key.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // A positive ID that replaces an unset one on an object with a negative temporary ID
        // leaves the flag alone; for example, temp ID -5, m_id 0, setID(42) skips this step and
        // just stores 42.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id,newValue,m_idModified);
        }
        m_id     = newValue;
        // Only a positive ID releases the latch, so IDs of zero or below keep waiters blocked.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public String getTypeName() {
        return m_typeName;
    }

    public void setTypeName(String newValue) {
        // The old value, the new value and the current flag all go through checkModified, and the
        // name is stored afterwards.
        m_typeNameModified = checkModified(m_typeName,newValue,m_typeNameModified);
        m_typeName = newValue;
    }

    /**
     * Each of the three reverse caches stays null while empty and is read and written only under
     * the lock on this object.
     */
    private Collection<GraphCommonLink> m_reverseGraphCommonLinkCache = null;

    /**
     * Returns a copy, so callers can iterate while the cache changes.
     */
    public GraphCommonLink[] getGraphCommonLinks() {
        Set<GraphCommonLink> returnObjects = new LinkedHashSet<GraphCommonLink>();
        if (m_reverseGraphCommonLinkCache != null) {
            synchronized(this) {
                if (m_reverseGraphCommonLinkCache != null) {
                    returnObjects.addAll(m_reverseGraphCommonLinkCache);
                }
            }
        }
        return returnObjects.toArray(new GraphCommonLink[0]);
    }

    public void addRefGraphCommonLink(GraphCommonLink addObj) {

        if (addObj == null) {
            return;
        }

        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseGraphCommonLinkCache == null) {
            synchronized(this) {
                if (m_reverseGraphCommonLinkCache == null) {
                    m_reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
                }
            }
        }

        // The set is created again inside the lock because the remove method can reset it to null
        // after the unlocked check.
        synchronized(this) {
            if (m_reverseGraphCommonLinkCache == null) {
                m_reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
            }
            m_reverseGraphCommonLinkCache.add(addObj);
        }

    }

    /* package */ void removeRefGraphCommonLink(GraphCommonLink removeObj) {

        if (removeObj == null) {
            return;
        }

        if (m_reverseGraphCommonLinkCache != null) {
            synchronized(this) {
                if (m_reverseGraphCommonLinkCache != null) {
                    m_reverseGraphCommonLinkCache.remove(removeObj);
                    // Dropping an empty set to null keeps an object with no referrers free of
                    // collections.
                    if (m_reverseGraphCommonLinkCache.isEmpty()) {
                        m_reverseGraphCommonLinkCache = null;
                    }
                }
            }
        }

    }

    private Collection<GraphLink> m_reverseGraphLinkCache = null;

    /**
     * GraphLink referrers follow the same copy, add and remove rules as the GraphCommonLink cache
     * above.
     */
    public GraphLink[] getGraphLinks() {
        Set<GraphLink> returnObjects = new LinkedHashSet<GraphLink>();
        if (m_reverseGraphLinkCache != null) {
            synchronized(this) {
                if (m_reverseGraphLinkCache != null) {
                    returnObjects.addAll(m_reverseGraphLinkCache);
                }
            }
        }
        return returnObjects.toArray(new GraphLink[0]);
    }

    public void addRefGraphLink(GraphLink addObj) {

        if (addObj == null) {
            return;
        }

        // Clones are never recorded; only primary GraphLink objects are.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseGraphLinkCache == null) {
            synchronized(this) {
                if (m_reverseGraphLinkCache == null) {
                    m_reverseGraphLinkCache = new LinkedHashSet<GraphLink>();
                }
            }
        }

        synchronized(this) {
            if (m_reverseGraphLinkCache == null) {
                m_reverseGraphLinkCache = new LinkedHashSet<GraphLink>();
            }
            m_reverseGraphLinkCache.add(addObj);
        }

    }

    /* package */ void removeRefGraphLink(GraphLink removeObj) {

        if (removeObj == null) {
            return;
        }

        if (m_reverseGraphLinkCache != null) {
            synchronized(this) {
                if (m_reverseGraphLinkCache != null) {
                    m_reverseGraphLinkCache.remove(removeObj);
                    if (m_reverseGraphLinkCache.isEmpty()) {
                        m_reverseGraphLinkCache = null;
                    }
                }
            }
        }

    }

    private Collection<GraphTag> m_reverseGraphTagCache = null;

    /**
     * GraphTag referrers use the same pattern, and they are the only ones deleteCascade deletes.
     */
    public GraphTag[] getGraphTags() {
        Set<GraphTag> returnObjects = new LinkedHashSet<GraphTag>();
        if (m_reverseGraphTagCache != null) {
            synchronized(this) {
                if (m_reverseGraphTagCache != null) {
                    returnObjects.addAll(m_reverseGraphTagCache);
                }
            }
        }
        return returnObjects.toArray(new GraphTag[0]);
    }

    public void addRefGraphTag(GraphTag addObj) {

        if (addObj == null) {
            return;
        }

        // Only primary GraphTag objects are recorded as referrers.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseGraphTagCache == null) {
            synchronized(this) {
                if (m_reverseGraphTagCache == null) {
                    m_reverseGraphTagCache = new LinkedHashSet<GraphTag>();
                }
            }
        }

        synchronized(this) {
            if (m_reverseGraphTagCache == null) {
                m_reverseGraphTagCache = new LinkedHashSet<GraphTag>();
            }
            m_reverseGraphTagCache.add(addObj);
        }

    }

    /* package */ void removeRefGraphTag(GraphTag removeObj) {

        if (removeObj == null) {
            return;
        }

        if (m_reverseGraphTagCache != null) {
            synchronized(this) {
                if (m_reverseGraphTagCache != null) {
                    m_reverseGraphTagCache.remove(removeObj);
                    // An emptied set goes back to null, so getGraphTags returns an empty array.
                    if (m_reverseGraphTagCache.isEmpty()) {
                        m_reverseGraphTagCache = null;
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
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        // Without display text a fixed placeholder is shown, never the ID.
        return "<unnamed>";
    }

    @Override
    public void trackReferences() {

        if (!isPrimaryObject()) {
            return;
        }

        // Add tracking for collections with this key.
        // Watch for collections that don't load immediately.

        for (GraphCommonLink refGraphCommonLink : GraphCommonLink.getAndClearUnloadedGraphTagTypeRefs(this)) {
            addRefGraphCommonLink(refGraphCommonLink);
        }

        for (GraphLink refGraphLink : GraphLink.getAndClearUnloadedGraphTagTypeRefs(this)) {
            addRefGraphLink(refGraphLink);
        }

        for (GraphTag refGraphTag : GraphTag.getAndClearUnloadedGraphTagTypeRefs(this)) {
            addRefGraphTag(refGraphTag);
        }

    }

    @Override
    public void untrackReferences(boolean unloadingObject) {

        if (!isPrimaryObject()) {
            return;
        }

        // Each cache is detached under the lock and walked outside it; the three caches are
        // handled the same way, one after another.
        Collection<GraphCommonLink> reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
        synchronized(this) {
            if (m_reverseGraphCommonLinkCache != null) {
                reverseGraphCommonLinkCache = m_reverseGraphCommonLinkCache;
                m_reverseGraphCommonLinkCache = null;
            }
        }

        // On a real unload every referrer records this object's ID, which is either the real ID or
        // the temporary ID, so it can be reconnected by trackReferences later.
        if (unloadingObject) {
            for (GraphCommonLink reverseGraphCommonLink : reverseGraphCommonLinkCache) {
                reverseGraphCommonLink.addUnloadedGraphTagTypeRef(getID());
            }
        }

        Collection<GraphLink> reverseGraphLinkCache = new LinkedHashSet<GraphLink>();
        synchronized(this) {
            if (m_reverseGraphLinkCache != null) {
                reverseGraphLinkCache = m_reverseGraphLinkCache;
                m_reverseGraphLinkCache = null;
            }
        }

        // Without an unload the detached GraphLink set is dropped and nothing is recorded.
        if (unloadingObject) {
            for (GraphLink reverseGraphLink : reverseGraphLinkCache) {
                reverseGraphLink.addUnloadedGraphTagTypeRef(getID());
            }
        }

        Collection<GraphTag> reverseGraphTagCache = new LinkedHashSet<GraphTag>();
        synchronized(this) {
            if (m_reverseGraphTagCache != null) {
                reverseGraphTagCache = m_reverseGraphTagCache;
                m_reverseGraphTagCache = null;
            }
        }

        // The GraphTag referrers are the last set to be detached.
        if (unloadingObject) {
            for (GraphTag reverseGraphTag : reverseGraphTagCache) {
                reverseGraphTag.addUnloadedGraphTagTypeRef(getID());
            }
        }

    }

    @Override
    protected void deleteCascade() {

        // Works on a copied array, skips tags already deleted and deletes the rest;
        // GraphCommonLink and GraphLink referrers are left as they are.
        GraphTag[] m_graphTagTypeGraphTagList = getGraphTags();
        for (int index=0; index<m_graphTagTypeGraphTagList.length; index++) {

            if (m_graphTagTypeGraphTagList[index].isDeletedObject()) {
            } else {
                m_graphTagTypeGraphTagList[index].delete();
            }

        }

    }

    @Override
    public boolean equals(int uniqueID) {

        // The comparison is done entirely by matchObjectID.
        if (matchObjectID(uniqueID)) {
            return true;
        }

        return false;

    }

    @Override
    public boolean equals(Object thatObject) {

        if (this == thatObject) {
            return true;
        }

        if (!(thatObject instanceof GraphTagType)) {
            return false;
        }

        GraphTagType aObject = (GraphTagType)thatObject;

        // The other object matches when matchObjectID accepts either its current ID or its
        // temporary ID, so an object can still match after its temporary ID has been replaced.
        if ( !(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()) ) ) {
            return false;
        }

        return true;

    }

    @Override
    public int hashCode() {

        // A constant hash stays consistent with equals, whose result depends on IDs that can
        // change.
        return 0;

    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

        boolean updatedObjectID = false;

        // Both the temporary ID and the exact class must match; the new ID text is parsed with
        // Integer.valueOf, which throws NumberFormatException when it is not numeric.
        if (m_objectTempID == objectTempID) {
            if (objectType.equals(this.getClass())) {
                setID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // The before-change copy is given the same ID and untracked with false, so none of its
        // referrers is recorded as unloaded.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;

    }

    @Override
    public DataObject cloneDataObject() {

        // The clone shares this object's primary object and then receives every field, including
        // the IDs.
        GraphTagType cloneObj = new GraphTagType((GraphTagType)m_primaryObject);

        cloneObj.fromGraphTagType(this,true);

        return cloneObj;

    }

    @Override
    public void fromDataObject(DataObject importObj) {

        fromGraphTagType((GraphTagType)importObj,true);

    }

    public void fromGraphTagType(GraphTagType importObj, boolean copyIDs) {

        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            // getID falls back to the temporary ID, so a source with m_id 0 and temp ID 7 passes
            // this check and 7 is set as the ID here.
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified   = importObj.m_idModified;
        }

        // setTypeName updates the flag through checkModified, and the next step overwrites it with
        // the source flag so the source's state is kept exactly.
        setTypeName(importObj.getTypeName());

        m_typeNameModified    = importObj.m_typeNameModified;

        // Copying from anything other than the primary object flags every field modified.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }

    }

    @Override
    public void fromNetObject(NetObject importObj) {

        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        // IDs of zero or below are ignored, so an existing ID is never cleared from the network.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }

        if (importObj.contains("TypeName")) {
            setTypeName(importObj.getString("TypeName"));
        }

        // References are rebuilt after the ID and name are applied, because the unloaded-reference
        // lookup uses this object.
        trackReferences();

        m_newObject      = false;
        m_hasBeenReceived = true;

    }

    @Override
    public void toNetObject(NetObject exportObj) {

        if (m_idModified) {
            // The temporary ID is sent together with the ID, so the receiver can match a new
            // object to the ID it assigns.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_typeNameModified) {
            exportObj.putString("TypeName", m_typeName);
        }

    }

}
