/*
 * Holds a collection keyed by an int ID whose only field is that ID, and is the parent for
 * WidgetType and EndpointType children. The ID reads as the temporary ID until setID stores a real
 * one; setID keeps tracking, the modified flag and the ID latch in step. Data comes in through
 * fromNetObject or fromPhonescoutData. It goes out through toNetObject, which writes the ID only
 * when its flag is set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

public class PhonescoutData extends DataCollection {

    public PhonescoutData(DataAccess dataAccess,
                        boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    public PhonescoutData(DataAccess dataAccess, DataCollection parentCollection,
            boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    public PhonescoutData(PhonescoutData primaryObject) {
        super(primaryObject);
    }
    
    /**
     * Passes the change to the base class only for a primary object that is neither already
     * modified nor new.
     */
    protected void markModified(DataTransaction joinTransaction) {
        if ((!isModifiedObject()) && (!isNewObject())) {
            if (isPrimaryObject()) {
                super.markModified(joinTransaction);
                
                if (isReceivedObject())
                {
                    return;
                }
            }
        }
    }    
    
    protected String m_uiDisplay = null;
    private int m_id = 0;
    /**
     * Read by toNetObject to decide whether ID and TempID are written, so it must be set whenever
     * the ID has to be sent.
     */
    private boolean m_idModified;
    
    protected void markAllModifiedFlags() {
        m_idModified = true;
    }
    
    protected void clearModifiedFlags() {
        m_idModified = false;
    }
    
    public String getIDString() {
        return String.valueOf(getID());
    }
    
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }
    
    @Override
    public int getObjectID()
    {
        return getID();
    }
    
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * While m_id is 0 the temporary ID is returned, so an object with temp ID -5 and no real ID
     * reports -5.
     */
    public int getID() {
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue) {
        // The object is untracked before the change so that trackObject below registers it under
        // the new ID. Setting the same positive ID again skips the untrack.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // The flag is left alone in one case only: a positive value replaces a non-positive m_id
        // on an object whose temp ID is negative. For example, m_id 0, temp ID -3 and new value 42
        // do not record that first assignment as a change.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0) {
        	m_objectIDLatch.countDown();
        }
        trackObject();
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
        else {
            return "<unnamed>";
        }
    }

    public void trackReferences() {

        //only primary objects track references
        if (!isPrimaryObject()) return;
    }
    
    public void untrackReferences(boolean unloadingObject) {

        //only primary objects track references
        if (!isPrimaryObject()) return;
    }
    
    protected void deleteCascade() {
    }
    
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID))
            return true;
        else
            return false;
    }
    
    /**
     * Equal when this object matches either the other object's ID or its temporary ID.
     */
    public boolean equals(Object thatObject) {
        if (this == thatObject)
            return true;
        
        if (!(thatObject instanceof PhonescoutData))
            return false;
        
        PhonescoutData aObject = (PhonescoutData)thatObject;
        
        if (matchObjectID(aObject.getID()) || 
            matchObjectID(aObject.getObjectTempID()))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A constant hash keeps equal objects hashing alike even though equality can match on a
     * temporary ID or on a real one, at the cost of all instances sharing one bucket.
     */
    public int hashCode() {
        return 0;
    }
    
    /**
     * The new ID is applied only when both the temporary ID and the exact class match. The
     * before-changed clone receives the same update and then drops its references without
     * recording them as unloaded.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if ((m_objectTempID == objectTempID) &&
            objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
                
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }
    
    public DataObject cloneDataObject() {
        PhonescoutData cloneObj = new PhonescoutData((PhonescoutData)m_primaryObject);
        cloneObj.fromPhonescoutData(this, true);
        return cloneObj;
    }
    
    public void fromDataObject(DataObject importObj) {
        fromPhonescoutData((PhonescoutData)importObj, true);
    }
    
    /**
     * The temporary ID is copied directly and a real ID only when positive. The source's ID flag
     * then replaces whatever setID computed. An import from anything but the primary object marks
     * every field modified.
     */
    public void fromPhonescoutData(PhonescoutData importObj, boolean copyIDs) {
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }
    
    /**
     * The new-object status is raised only on the first receipt and cleared at the end, so it
     * holds during the ID update and reference tracking. A non-positive ID in the message is
     * ignored.
     */
    public void fromNetObject(NetObject importObj) {
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        
        trackReferences();
        
        m_newObject = false;
        m_hasBeenReceived = true;
    }
    
    public void toNetObject(NetObject exportObj) {
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        if (WidgetType.class.equals(objectType)) {
            WidgetType newObject = new WidgetType(m_dataAccess, this, false);
            return (T)newObject;
        }
        
        if (EndpointType.class.equals(objectType)) {
            EndpointType newObject = new EndpointType(m_dataAccess, this, false);
            return (T)newObject;
        }
                        
        return null;
    }
        
    public WidgetType[] allWidgetType()
    {
        // Copies the tracked children into a typed array. A null result becomes an empty array, so
        // callers never receive null.
        DataObject[] objects = getTrackingObjects(WidgetType.class);
        if (objects != null)
        {
            WidgetType[] managedObjects = new WidgetType[objects.length];
            for (int iObj=0; iObj<objects.length; iObj++)
            {
                managedObjects[iObj] = (WidgetType)objects[iObj];
            }
            return managedObjects;
        }
        else
        {
            return new WidgetType[0];
        }
    }
        
    public WidgetType newWidgetType()
    {
        // Passes true as newClientObject, unlike objectFactory, which passes false.
        WidgetType newObject = new WidgetType(m_dataAccess, this, true);
        return newObject;
    }
        
    public EndpointType[] allEndpointType()
    {
        DataObject[] objects = getTrackingObjects(EndpointType.class);
        if (objects != null)
        {
            EndpointType[] managedObjects = new EndpointType[objects.length];
            for (int iObj=0; iObj<objects.length; iObj++)
            {
                managedObjects[iObj] = (EndpointType)objects[iObj];
            }
            return managedObjects;
        }
        else
        {
            return new EndpointType[0];
        }
    }
        
    public EndpointType newEndpointType()
    {
        EndpointType newObject = new EndpointType(m_dataAccess, this, true);
        return newObject;
    }
}
