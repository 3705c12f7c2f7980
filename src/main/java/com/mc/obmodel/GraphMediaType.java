package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMediaType extends DataObject {

    // =======================================
    // == Constructor Methods
    // =======================================

    // -- Primary constructor
    public GraphMediaType(DataAccess aDataAccess, boolean newClientObject) {
        super(aDataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    // -- Alternative constructor
    public GraphMediaType(DataAccess aDataAccess, DataCollection myParentCollection, boolean newClientObject) {
        super(aDataAccess, myParentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    // -- Alternative constructor to create secondary objects
    public GraphMediaType(GraphMediaType aPrimaryObject) {
        super(aPrimaryObject);
    }

    // -- markModified() and modification processing
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only the first modification of a stored primary object is passed on.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {

            super.markModified(joinTransaction);

            if (!isReceivedObject()) {
            }

        }
    }


    // =======================================
    // == Instance Member Variables and access methods
    // =======================================

    // -- Display properties
    protected String m_uiDisplay = null;


    // -- ID - member variables
    private String m_id = null;
    private boolean m_idModified;

    // -- ID - mark/clear modified methods
    @Override
    protected void markAllModifiedFlags() {
        m_idModified = true;
    }
    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
    }

    // -- ID - Hash key String access
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }
    @Override
    public void setIDString( String newID ) {
        setID( newID );
    }

    // -- ID - Accessor methods
    public String getID() {
        if (m_id == null) {
            // Falls back to the temp ID, so getID never returns null.
            return String.valueOf(getObjectTempID());
        }
        return m_id;
    }

    public void setID( String newValue ) {
        // When the ID is first set or changes, the object is untracked under its old key (the temp
        // ID while m_id is null, see getID) and tracked again at the end under the new value.
        if (m_id == null || !m_id.equals(newValue)) {
            unTrackObject();
        }
        // The change is recorded only when clearing the ID, when a temp ID is 0 or more, or when a
        // real ID already exists; assigning the first ID under a negative temp ID leaves the
        // modified flag as it was.
        if (newValue == null || m_objectTempID >= 0 || m_id != null) {
            m_idModified = checkModified( m_id, newValue, m_idModified );
        }
        m_id = newValue;
        if (m_id != null) {
            // Released on every non-null assignment, so anything waiting on the ID latch can
            // proceed once a real ID exists.
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    // =======================================
    // == Reverse pointer access methods to collections in pointing classes
    // =======================================

    private Collection<GraphMedia> m_reverseGraphMediaCache = null;

    /**
     * Returns a copy in insertion order, or an empty array when nothing refers to this type.
     */
    public GraphMedia[] getGraphMedias() {
        Set<GraphMedia> returnObjects = new LinkedHashSet<GraphMedia>();

        if (m_reverseGraphMediaCache != null) {
            synchronized (this) {
                // Checked again under the lock because removal or untracking can null the cache
                // concurrently.
                if (m_reverseGraphMediaCache != null) {
                    returnObjects.addAll( m_reverseGraphMediaCache );
                }
            }
        }

        return returnObjects.toArray( new GraphMedia[0] );
    }

    // Only primary GraphMedia objects are recorded as references
    public void addRefGraphMedia(GraphMedia addObj) {
        if ( addObj == null ) {
            return;
        }

        if ( !addObj.isPrimaryObject() ) {
            return;
        }

        if (m_reverseGraphMediaCache == null) {
            synchronized (this) {
                if (m_reverseGraphMediaCache == null) {
                    m_reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseGraphMediaCache == null) {
                m_reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
            }
            m_reverseGraphMediaCache.add( addObj );
        }
    }

    // Removes a reference; the cache is dropped once it becomes empty
    void removeRefGraphMedia(GraphMedia removeObj) {
        if ( removeObj == null ) {
            return;
        }

        if (m_reverseGraphMediaCache != null) {
            synchronized (this) {
                if (m_reverseGraphMediaCache != null) {
                    m_reverseGraphMediaCache.remove( removeObj );
                    if ( m_reverseGraphMediaCache.isEmpty() ) {
                        // An empty cache is dropped; addRefGraphMedia creates a new one on demand.
                        m_reverseGraphMediaCache = null;
                    }
                }
            }
        }
    }

    // =======================================
    // == Utility and support methods
    // =======================================

    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        // Uses m_id rather than getID, so with no display text and no real ID this returns null.
        return m_id;
    }

    // =======================================
    // == Management Methods, Overrides of DataObject methods
    // =======================================

    // -- trackReferences() - called for when an object is received into memory space
    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) {
            return;
        }

        // == track any new objects pointing to this object
        for (GraphMedia myGraphMedia : GraphMedia.getAndClearUnloadedGraphMediaTypeRefs( this )) {
            addRefGraphMedia( myGraphMedia );
        }
    }

    // -- untrackReferences() -- called when object is removed from memory space
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return;
        }

        // == remove all references for deleted or unloaded
        Collection<GraphMedia> reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
        // The cache is detached under the lock and walked outside it, so GraphMedia calls are made
        // without holding this object's monitor.
        synchronized (this) {
            if (this.m_reverseGraphMediaCache != null) {
                reverseGraphMediaCache = this.m_reverseGraphMediaCache;
                this.m_reverseGraphMediaCache = null;
            }
        }

        if (unloadingObject) {
            // Only on unload do referrers record this ID, so trackReferences can relink them when
            // the type is loaded again; on delete the links are simply dropped.
            for (GraphMedia outRef : reverseGraphMediaCache) {
                outRef.addUnloadedGraphMediaTypeRef( getID() );
            }
        }
    }

    // -- deleteCascade() - deletes the objects that reference us
    @Override
    protected void deleteCascade() {

        // -- Find and delete any objects that have us as a parent
        GraphMedia[] m_graphMediaTypeGraphMediaList = getGraphMedias();
        for (int index = 0; index < m_graphMediaTypeGraphMediaList.length; index++) {
            if (!m_graphMediaTypeGraphMediaList[index].isDeletedObject()) {
                m_graphMediaTypeGraphMediaList[index].delete();
            }
        }
    }

    @Override
    public boolean equals(String uniqueID) {
        if (uniqueID.equals( m_id )) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (!(thatObject instanceof GraphMediaType)) {
            return false;
        }
        GraphMediaType aObject = (GraphMediaType) thatObject;
        // Compares getID values, so an object without a real ID is compared by its temp ID as
        // text.
        if (aObject.getID().equals( getID() )) {
            return true;
        }
        return false;
    }

    // -- hashCode() - constant, since the ID may change
    @Override
    public int hashCode() {
        // Constant because the ID can change from temp to real while the object sits in a hash
        // collection; all instances share one bucket.
        return 0;
    }

    // =======================================
    // == IMPORT and EXPORT methods
    // =======================================


    // -- NETWORK - For updating IDs when server side translates to production IDs
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        if (m_objectTempID == objectTempID && objectType.equals( getClass() )) {
            setID( objectNewID );
            updatedObjectID = true;
        }

        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // The clone's links are removed without recording unloaded references.
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }


    // -- cloneDataObject() - DataObject version
    @Override
    public DataObject cloneDataObject() {
        GraphMediaType cloneObj = new GraphMediaType((GraphMediaType) m_primaryObject);
        cloneObj.fromGraphMediaType(this, true);
        return cloneObj;
    }

    // -- fromDataObject() - DataObject version
    @Override
    public void fromDataObject(DataObject importObj) {
        fromGraphMediaType(( GraphMediaType )importObj, true);
    }

    // -- fromGraphMediaType() - copies all attributes
    public void fromGraphMediaType(GraphMediaType importObj, boolean copyIDs) {
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null) {
                setID( importObj.m_id );
            }
            // Copied after setID so the source's flag overrides whatever setID recorded.
            m_idModified = importObj.m_idModified;
        }

        // Copying from anything but our primary marks every field modified, so toNetObject sends
        // it.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    // -- NETWORK OBJECT TRANSFER HERE
    // NETWORK - imports our attributes from a network object
    @Override
    public void fromNetObject(NetObject importObj) {
        // A first receipt is processed as a new object; the flag is cleared once the import ends.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        // Network transfer of primitive types
        if (importObj.contains( "ID" )) {
            // Set before trackReferences so pending references are matched against the received
            // ID.
            setID( importObj.getString( "ID" ) );
        }

        // Network transfer of objects
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    // NETWORK - transfers our attributes to a protocol object for sending to the
    //    network source
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_idModified) {
            // only sent if it has been modified
            exportObj.putString( "ID", m_id );
        }
    }

}
