/*
 * Holds one record with a string key of at most 16 characters and a name of at most 128, plus an
 * in-memory set of the primary Widget objects that reference it. fromNetObject applies the
 * received fields and re-links waiting Widget referrers, and toNetObject sends back only fields
 * whose modified flag is set. The reverse cache, guarded by the object's monitor, feeds
 * deleteCascade, which deletes the referring widgets. It is handed back to them by
 * untrackReferences when the object is unloaded. Clones copy fields through fromWidgetClass, and
 * updateObjectID swaps a temporary ID for the assigned one.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class WidgetClass extends DataObject
{
    /**
     * Text shown by toString in place of the name when non-null.
     */
    protected String m_uiDisplay = null;

    public WidgetClass(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    public WidgetClass(DataAccess dataAccess,DataCollection parentCollection,boolean newClientObject)
    {
        super(dataAccess,parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    public WidgetClass(WidgetClass primaryObject)
    {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Passes the change up only for a loaded primary object that is not yet marked modified.
        if (!isModifiedObject() &&
            !isNewObject() &&
            isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    /**
     * Stays null until an ID is assigned; meanwhile getID returns the temporary ID, for example
     * "12" for temporary ID 12.
     */
    private String m_id = null;
    /**
     * The flags select the fields toNetObject writes.
     */
    private boolean m_idModified;
    private String m_name = null;
    private boolean m_nameModified;

    @Override
    protected void markAllModifiedFlags()
    {
        m_idModified = true;
        m_nameModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_nameModified = false;
    }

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
        if (m_id == null)
        {
            return String.valueOf(getObjectTempID());
        }
        return m_id;
    }

    public void setID(String newValue)
    {
        // The object is untracked under its temporary or old key and tracked again at the end,
        // moving it to the new ID.
        if (m_id == null || !m_id.equals(newValue))
        {
            super.unTrackObject();
        }
        // Example: a 20-character value is stored as its first 16 characters; the untrack check
        // above compared the uncut value, which can never equal a stored ID of at most 16
        // characters.
        if (newValue != null && newValue.length() > 16)
        {
            newValue = newValue.substring(0,16);
        }
        // A first non-null ID on an object with a negative temporary ID leaves the flag as it was;
        // all other calls recompute it.
        if (newValue == null || m_objectTempID >= 0 || m_id != null)
        {
            m_idModified = checkModified(m_id,newValue,m_idModified);
        }
        m_id = newValue;
        if (m_id != null)
        {
            super.m_objectIDLatch.countDown();
        }
        super.trackObject();
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {
        // Names longer than 128 characters keep their first 128.
        if (newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0,128);
        }
        m_nameModified = checkModified(m_name,newValue,m_nameModified);
        m_name = newValue;
    }

    /**
     * Primary Widget referrers in insertion order; null while there are none, and accessed only
     * under this object's monitor.
     */
    private Collection<Widget> m_reverseWidgetCache = null;
    public Widget[] getWidgets()
    {
        // Copies the set under the lock and returns an array snapshot, which is empty when there
        // is no cache.
        Set<Widget> returnObjects = new LinkedHashSet<Widget>();
        if (m_reverseWidgetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseWidgetCache != null)
                {
                    returnObjects.addAll(m_reverseWidgetCache);
                }
            }
        }
        return returnObjects.toArray(new Widget[0]);
    }
    public void addRefWidget(Widget addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        if (m_reverseWidgetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseWidgetCache == null)
                {
                    m_reverseWidgetCache = new LinkedHashSet<Widget>();
                }
            }
        }

        // Rechecked under this lock since removeRefWidget may have reset the cache to null after
        // the block above.
        synchronized (this)
        {
            if (m_reverseWidgetCache == null)
            {
                m_reverseWidgetCache = new LinkedHashSet<Widget>();
            }
            m_reverseWidgetCache.add(addObj);
        }
    }
    void removeRefWidget(Widget removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        if (m_reverseWidgetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseWidgetCache != null)
                {
                    m_reverseWidgetCache.remove(removeObj);
                    // An emptied cache becomes null again.
                    if (m_reverseWidgetCache.isEmpty())
                    {
                        m_reverseWidgetCache = null;
                    }
                }
            }
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public void fromString(String name)
    {
        setName(name);
    }

    @Override
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return m_name;
    }

    @Override
    public void trackReferences()
    {
        if (!isPrimaryObject())
        {
            return;
        }
        // Links each Widget returned by getAndClearUnloadedWidgetClassRefs for this object, the
        // counterpart of addUnloadedWidgetClassRef in untrackReferences.
        for (Widget refWidget : Widget.getAndClearUnloadedWidgetClassRefs(this))
        {
            addRefWidget(refWidget);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }
        // Takes and clears the cache under the lock, then calls referrers outside it; only an
        // unloading call gives them this ID.
        Collection<Widget> reverseWidgetCache = new LinkedHashSet<Widget>();
        synchronized (this)
        {
            if (m_reverseWidgetCache != null)
            {
                reverseWidgetCache = m_reverseWidgetCache;
                m_reverseWidgetCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Widget reverseWidget : reverseWidgetCache)
            {
                reverseWidget.addUnloadedWidgetClassRef(getID());
            }
        }
    }

    @Override
    protected void deleteCascade()
    {
        {
            // Iterates a snapshot, deleting each referring widget that is not yet deleted.
            Widget[] m_widgetClassWidgetList = getWidgets();
            for (int index = 0; index < m_widgetClassWidgetList.length; index++)
            {
                if (!m_widgetClassWidgetList[index].isDeletedObject())
                {
                    m_widgetClassWidgetList[index].delete();
                }
            }
        }
    }

    @Override
    public boolean equals(String uniqueID)
    {
        // Matches only a stored ID, never the temporary fallback.
        if (uniqueID.equals(m_id))
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
          return true;
        }
        if (!(thatObject instanceof WidgetClass))
        {
            return false;
        }
        WidgetClass aObject = (WidgetClass)thatObject;
        // Both IDs come from getID, so objects without IDs compare by temporary ID.
        if (aObject.getID().equals(this.getID()))
        {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // An equal hash for every instance keeps hashed collections valid when setID changes the
        // compared ID.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        // An exact class match is required, and a matching object takes the new ID through setID.
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(objectNewID);
            updatedObjectID = true;
        }
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            // The before-changed clone is updated too and drops its links without notifying
            // widgets; the result reflects only this object.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        WidgetClass cloneObj = new WidgetClass((WidgetClass)m_primaryObject);
        cloneObj.fromWidgetClass(this,true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromWidgetClass((WidgetClass)importObj,true);
    }

    public void fromWidgetClass(WidgetClass importObj, boolean copyIDs)
    {
        if (copyIDs)
        {
            // Copies the temporary ID and ID flag as they are, replacing what setID computed; a
            // null source ID is not copied.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null)
            {
                setID(importObj.m_id);
            }
            m_idModified = importObj.m_idModified;
        }
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        // Data from a non-primary source marks both fields modified, so the next export sends
        // them.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // The object counts as new during its first import only.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // Absent keys leave fields unchanged; present ones go through the truncating setters.
        if (importObj.contains("ID"))
        {
            setID(importObj.getString("ID"));
        }
        if (importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }

        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Only flagged fields are written, null values included.
        if (m_idModified)
        {
            exportObj.putString("ID",m_id);
        }
        if (m_nameModified)
        {
            exportObj.putString("Name",m_name);
        }
    }
}
