package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("all")
public class WidgetType extends DataObject
{
    ///////////////////////////////////////////////////////////////////////////
    // constructors
    ///////////////////////////////////////////////////////////////////////////

    // create a new client object
    public WidgetType(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    // create a new object belonging to a parent collection
    public WidgetType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    // create a new cloned object from primary object
    public WidgetType(WidgetType primaryObject)
    {
        super(primaryObject);
    }

    ///////////////////////////////////////////////////////////////////////////
    // markModified when transaction is opened
    ///////////////////////////////////////////////////////////////////////////
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only the first change to a persisted primary object reaches super; clones, new objects
        // and already-modified objects return here.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject())
            return;

        super.markModified(joinTransaction);

        // if this object has been received, do not add any records preventing removal of this object
        if (isReceivedObject())
            return;
    }

    ///////////////////////////////////////////////////////////////////////////
    // changed flags
    ///////////////////////////////////////////////////////////////////////////

    // variable to store a display string
    protected String m_uiDisplay = null;
    private String m_id = null;
    private boolean m_idModified;
    private String m_implementation = null;
    private boolean m_implementationModified;
    private String m_name = null;
    private boolean m_nameModified;

    /**
     * Must list every field flag, so a new field needs a line here and in clearModifiedFlags.
     */
    protected void markAllModifiedFlags()
    {
        m_idModified = true;
        m_implementationModified = true;
        m_nameModified = true;
    }

    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_implementationModified = false;
        m_nameModified = false;
    }


    ///////////////////////////////////////////////////////////////////////////
    // getters/setters

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }
    @Override
    public void setIDString(String newID)
    {
        setID(newID);
    }

    public String getID()
    {
        // Never returns null, so getIDString never yields the text "null".
        if (m_id == null)
            return String.valueOf(getObjectTempID());
        return m_id;
    }
    public void setID(String newValue)
    {
        // Untrack under the old identity and re-track under the new one at the end, so the object
        // is never tracked under a stale key.
        if (m_id == null || !m_id.equals(newValue))
        {
            unTrackObject();
        }

        // truncate if needed
        if (newValue != null)
        {
            // Holds IDs to 16 characters, e.g. a 20-character value keeps its first 16.
            if (newValue.length() > 16)
                newValue = newValue.substring(0, 16);
        }

        // change ID on modifiable objects only
        if (newValue == null || m_objectTempID >= 0 || m_id != null)
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;

        // Waiters on the latch are released only once a real ID is set, never by a null.
        if (m_id != null) // if provisional ID, this will be set to null
            m_objectIDLatch.countDown();

        trackObject();
    }

    public String getImplementation()
    {
        return m_implementation;
    }
    public void setImplementation(String newValue)
    {
        // truncate if needed
        if (newValue != null)
        {
            if (newValue.length() > 128)
                newValue = newValue.substring(0, 128);
        }

        m_implementationModified = checkModified(m_implementation, newValue, m_implementationModified);
        m_implementation = newValue;
    }

    public String getName()
    {
        return m_name;
    }
    public void setName(String newValue)
    {
        // truncate if needed
        if (newValue != null)
        {
            if (newValue.length() > 128)
                newValue = newValue.substring(0, 128);
        }

        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    private Collection<Widget> m_reverseWidgetCache = null;
    public Widget[] getWidgets()
    {
        Set<Widget> returnObjects = new LinkedHashSet();
        if (m_reverseWidgetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseWidgetCache != null)
                    returnObjects.addAll(m_reverseWidgetCache);
            }
        }
        // Returns a copy, empty when no widgets refer here, so callers may iterate while the cache
        // changes.
        return returnObjects.toArray(new Widget[0]);
    }
    public void addRefWidget(Widget addObj)
    {
        if (addObj == null)
            return;
        // Only primary widgets are cached; clones are ignored.
        if (!addObj.isPrimaryObject())
            return;

        // lazy initialize
        if (m_reverseWidgetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseWidgetCache == null)
                    m_reverseWidgetCache = new LinkedHashSet();
            }
        }

        synchronized (this)
        {
            if (m_reverseWidgetCache == null)
                m_reverseWidgetCache = new LinkedHashSet();
            m_reverseWidgetCache.add(addObj);
        }
    }
    void removeRefWidget(Widget removeObj)
    {
        if (removeObj == null)
            return;

        if (m_reverseWidgetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseWidgetCache != null)
                {
                    m_reverseWidgetCache.remove(removeObj);
                    // An emptied cache is dropped, so getWidgets and untrackReferences take the
                    // cheap null path.
                    if (m_reverseWidgetCache.isEmpty())
                        m_reverseWidgetCache = null;
                }
            }
        }
    }

    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }
    public void fromString(String name)
    {
        setName(name);
    }

    public String toString()
    {
        // Returns null when neither a display string nor a name is set.
        if (m_uiDisplay != null)
            return (m_uiDisplay);
        return m_name;
    }

    ///////////////////////////////////////////////////////////////////////////
    // insure the foreign keys are maintained
    ///////////////////////////////////////////////////////////////////////////

    // for reference tables that are small, and don't change often,
    // save lookups by caching the references locally.
    public void trackReferences()
    {
        // do not create constraints on non persistent object
        if (!isPrimaryObject())
            return;

        // tell references that the parent is being tracked
        // pull the objects that referenced this object when it was untracked from cache

        // Widget.WidgetType_fk
        for(Widget refWidget : Widget.getAndClearUnloadedWidgetTypeRefs(this))
            addRefWidget(refWidget);

    }

    public void untrackReferences(boolean unloadingObject)
    {
        // do not create constraints on non persistent object
        if (!isPrimaryObject())
            return;

        // The cache is detached under the lock and walked outside it, so the per-widget calls run
        // without holding this monitor.
        Collection<Widget> reverseWidgetCache = new LinkedHashSet();
        synchronized (this)
        {
            if (m_reverseWidgetCache != null)
            {
                reverseWidgetCache = m_reverseWidgetCache;
                m_reverseWidgetCache = null;
            }
        }

        // Each widget keeps this type's ID, so trackReferences can re-link it through
        // getAndClearUnloadedWidgetTypeRefs on the next load.
        if (unloadingObject)
        {
            // update the reverse relationship
            // use the reverse references list to record the relationship to the parent object
            // Widget.WidgetType_fk
            for (Widget reverseWidget : reverseWidgetCache)
                reverseWidget.addUnloadedWidgetTypeRef(getID());
        }
    }

    protected void deleteCascade()
    {
        // Widget.WidgetType_fk
        Widget[] m_widgetTypeWidgetList = getWidgets();
        // Loops over a snapshot, so the cache may change during delete() without disturbing the
        // loop; widgets already deleted are skipped.
        for (int i = 0; i < m_widgetTypeWidgetList.length; i++)
        {
            if (!m_widgetTypeWidgetList[i].isDeletedObject())
                m_widgetTypeWidgetList[i].delete();
        }

    }


    ///////////////////////////////////////////////////////////////////////////
    // implement object identity
    ///////////////////////////////////////////////////////////////////////////
    public boolean equals(String id)
    {
        // id must be non-null. Only the assigned ID is compared, so an object still on a temporary
        // ID never matches.
        if (id.equals(m_id))
            return (true);
        return (false);
    }
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
            return true;
        if (!(thatObject instanceof WidgetType))
            return false;

        WidgetType aObject = (WidgetType)thatObject;
        // getID never returns null (it falls back to the temporary ID), so two unassigned objects
        // are equal only when their temporary IDs match.
        if (aObject.getID().equals(getID()))
            return(true);
        return(false);
    }

    public int hashCode()
    {
        // Every instance hashes alike, which stays consistent with equals even while the ID moves
        // from the temporary value to the assigned one; the cost is that hash lookups fall back to
        // scanning one bucket.
        return(0); // special case we should never place these objects in HashCollection
    }

    ///////////////////////////////////////////////////////////////////////////
    // UpdateProxy support methods
    ///////////////////////////////////////////////////////////////////////////
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(objectNewID);
            updatedObjectID = true;
        }

        ///////////////////////////////////////////////////////////////////////
        // We do not grab a monitor on this object when we update parent objects
        // on the oldest before changed object, we do not know that it is part
        // of a collection and is reachable. so save the parent before checking to see if it is null
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            // if the beforeChangedClone an object in the clientDataTransaction changedClone data is saved
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

            // update the reverse reference caches and remove this clone from the reverse caches
            beforeChangedClone.untrackReferences(false);
        }


        return(updatedObjectID);
    }

    public DataObject cloneDataObject()
    {
        // The clone is built on the primary object, then takes field values and IDs from this
        // object.
        WidgetType cloneObj = new WidgetType((WidgetType)m_primaryObject);
        cloneObj.fromWidgetType(this, true);
        return (cloneObj);
    }

    public void fromDataObject(DataObject importObj)
    {
        fromWidgetType((WidgetType)importObj, true);
    }
    public void fromWidgetType(WidgetType importObj, boolean copyIDs)
    {
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null)
                setID(importObj.m_id);
            // Flags are copied after the setters because the setters recompute them through
            // checkModified.
            m_idModified = importObj.m_idModified;
        }

        setImplementation(importObj.getImplementation());
        m_implementationModified = importObj.m_implementationModified;

        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;



        if (importObj != m_primaryObject) // update fields if received object
        {
            // cloned objects must be marked modified at the field level in order to be found
            markAllModifiedFlags();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // NetObject support methods
    ///////////////////////////////////////////////////////////////////////////
    public void fromNetObject(NetObject importObj)
    {
        // The object counts as new only while its first message is loaded.
        if (!m_hasBeenReceived) m_newObject = true;

        // Only fields present in the message are set; absent fields keep their current values.
        if (importObj.contains("ID"))
            setID(importObj.getString("ID"));

        if (importObj.contains("Implementation"))
            setImplementation(importObj.getString("Implementation"));

        if (importObj.contains("Name"))
            setName(importObj.getString("Name"));



        // load references to objects
        trackReferences();

        // always do this last
        m_newObject = false;
        // Later messages for this object are not treated as new.
        m_hasBeenReceived = true;
    }

    public void toNetObject(NetObject exportObj)
    {
        // load only modified fields
        if (m_idModified)
            exportObj.putString("ID", m_id);

        if (m_implementationModified)
            exportObj.putString("Implementation", m_implementation);

        if (m_nameModified)
            exportObj.putString("Name", m_name);

    }
}
