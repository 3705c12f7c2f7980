package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PeripheralCapture extends DataObject {

    @Override
    protected void markModified(DataTransaction joinTransaction){
        // New objects and non-primary copies are never recorded as modified.
        if (isModifiedObject())				{ return; }	// only mark modified objects once
        if (isNewObject() == true)			{ return; }	// a new object is not modified
        if (isPrimaryObject() == false)		{ return; }	// only mark primary objects
        super.markModified(joinTransaction);
        if (isReceivedObject())				{ return; }	// if this was received from the server, don't mark changes
    }

    protected String m_uiDisplay = null;

    public PeripheralCapture(DataAccess dataAccess, boolean newClientObject){
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public PeripheralCapture(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject){
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public PeripheralCapture(PeripheralCapture primaryObject){
        super(primaryObject);
    }

    // Fields

    private byte[] m_captureData = null;
    private boolean m_captureDataModified;
    /**
     * Defaults to creation time; a received 0 sets it to null.
     */
    private Date m_capturedAt = new Date(System.currentTimeMillis());
    private boolean m_capturedAtModified;
    private int m_capturedByMuserWid = 0;
    private boolean m_capturedByMuserWidModified;
    private Muser m_capturedByMuser = null;
    private int m_id = 0;
    private boolean m_idModified;
    private String m_name = null;
    private boolean m_nameModified;
    private int m_peripheralId = 0;
    private boolean m_peripheralIdModified;
    private Peripheral m_peripheral = null;

    @Override
    protected void markAllModifiedFlags(){
        m_captureDataModified = true;
        m_capturedAtModified = true;
        m_capturedByMuserWidModified = true;
        m_idModified = true;
        m_nameModified = true;
        m_peripheralIdModified = true;
    }

    @Override
    protected void clearModifiedFlags(){
        m_captureDataModified = false;
        m_capturedAtModified = false;
        m_capturedByMuserWidModified = false;
        m_idModified = false;
        m_nameModified = false;
        m_peripheralIdModified = false;
    }

    // Methods

    @Override
    public String getIDString(){
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID){
        // Non-numeric input throws NumberFormatException.
        setID(Integer.valueOf(newID));
    }

    public byte[] getCaptureData(){
        return m_captureData;
    }

    public void setCaptureData(byte[] newValue){
        m_captureDataModified = checkModified(m_captureData, newValue, m_captureDataModified);
        m_captureData = newValue;
    }

    public Date getCapturedAt(){
        if (m_capturedAt != null) {
            // java.sql.Date is mutable, so callers get a copy; the setter keeps the instance it is
            // given.
            return (Date) m_capturedAt.clone();
        } else {
            return null;
        }
    }

    public void setCapturedAt(){
        setCapturedAt(new Date(new java.util.Date().getTime()));
    }

    public String getCapturedAtString(){
        if (m_capturedAt == null) {
            return null;
        }
        return m_capturedAt.toString();
    }

    public void setCapturedAt(Date newValue){
        m_capturedAtModified = checkModified(m_capturedAt, newValue, m_capturedAtModified);
        m_capturedAt = newValue;
    }

    public int getCapturedByMuserWID(){
        // A loaded Muser's ID is preferred, since it already reflects any temp-to-real
        // replacement.
        if (m_capturedByMuser != null){
            return m_capturedByMuser.getID();
        }else{
            return m_capturedByMuserWid;
        }
    }

    public void setCapturedByMuserWID(int newValue){


        // The looked-up object decides below whether this is only a temp-to-real ID swap for the
        // same loaded Muser. For example, -3 becoming 17 for one object leaves the modified flag
        // untouched.
        Muser newObj =  m_dataAccess.findObject(Muser.class, newValue);

        // If the ID is based on a GUID (greater than 0) and the ID hasn't changed and it is a new Muser object or an existing Muser object,
        // We should treat this as Modified only if before it was was not set or the ID was set based on a TempID(negative value).

        if (newValue <= 0 || m_capturedByMuserWid >= 0 || newObj != m_capturedByMuser) {
            m_capturedByMuserWidModified = checkModified(m_capturedByMuserWid, newValue, m_capturedByMuserWidModified);
        }

        // remove now bad reference on the old parent object
        if (m_capturedByMuser != null && m_capturedByMuser != newObj)		{ m_capturedByMuser.removeRefCapturedByPeripheralCapture(this); }

        // The entry waiting under the old ID is dropped only when the ID really changes; the new
        // ID is registered or cleared below.
        if (newValue != m_capturedByMuserWid)			{ removeUnloadedCapturedByMuserRef(m_capturedByMuserWid); }

        if (newObj != null) {
            newObj.addRefCapturedByPeripheralCapture(this);
            removeUnloadedCapturedByMuserRef(newValue);
        }else{
            addUnloadedCapturedByMuserRef(newValue);
        }

        // Must follow addUnloadedCapturedByMuserRef, which clears m_capturedByMuser; assigning
        // earlier would be wiped out whenever the Muser is not loaded.
        m_capturedByMuser = newObj;
        m_capturedByMuserWid = newValue;

    };

    public Muser getCapturedByMuser(){
    if (m_capturedByMuser != null) {
        return m_capturedByMuser;
    } else {
        return null;
    }
    }

    public void setCapturedByMuser(Muser newValue){


        int newID = newValue == null ? 0 : newValue.getID();

        // If the ID is based on a GUID (greater than 0) and the ID hasn't changed and it is a new Muser object or an existing Muser object,
        // We should treat this as Modified only if before it was was not set or the ID was set based on a TempID(negative value).

        if (newID <= 0 || m_capturedByMuserWid >= 0 || newValue != m_capturedByMuser) {
            m_capturedByMuserWidModified = checkModified(m_capturedByMuserWid, newID, m_capturedByMuserWidModified);
        }

        // remove now bad reference on the old parent object
        if (m_capturedByMuser != null && m_capturedByMuser != newValue)		{ m_capturedByMuser.removeRefCapturedByPeripheralCapture(this); }

        if (m_capturedByMuserWid != newID)		{ removeUnloadedCapturedByMuserRef(m_capturedByMuserWid); }

        m_capturedByMuserWid = newID;

        if (newValue != null) {
            newValue.addRefCapturedByPeripheralCapture(this);
            removeUnloadedCapturedByMuserRef(newID);
        }else{
            addUnloadedCapturedByMuserRef(newID);
        }


        // Must stay after addUnloadedCapturedByMuserRef, which nulls m_capturedByMuser.
        m_capturedByMuser = newValue;

    };

    /**
     * Records this capture as waiting for a Muser that is not loaded, keyed by its ID, so
     * getAndClearUnloadedCapturedByMuserRefs can link it once that Muser loads. ID 0 means no
     * reference, and non-primary copies are never registered. The map hangs off the DataAccess but
     * is guarded by the class lock, which all DataAccess instances share.
     */
    void addUnloadedCapturedByMuserRef(int refMuserID){
        m_capturedByMuser = null;
        if (refMuserID == 0)					{ return; }
        if (isPrimaryObject() == false)			{ return; }
        synchronized (PeripheralCapture.class) {
            if (m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs == null) { m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs = new HashMap<Integer, Set<PeripheralCapture>>(); }
            if (!m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.containsKey(refMuserID)) { m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.put(refMuserID, new LinkedHashSet<PeripheralCapture>()); }
            m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.get(refMuserID).add(this);
        }
    }

    private void removeUnloadedCapturedByMuserRef(int refMuserID){
        if (refMuserID == 0)								{ return; }
        if (m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs == null)			{ return; }	// quick check to avoid a sync lock if not possibly there
        synchronized (PeripheralCapture.class) {
            // Checked again under the lock, because another thread may have emptied and nulled the
            // map after the unlocked check.
            if (m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs != null && m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.get(refMuserID).remove(this);
                // Empty sets and an empty map are discarded so the unlocked null check can skip
                // the lock again.
                if (m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.get(refMuserID).isEmpty()) { m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.remove(refMuserID); }
                if (m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.isEmpty()) 	 				{ m_dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs = null; }
            }
        }
    }

    /**
     * Called when a Muser loads. It removes every capture waiting on that Muser's ID, points each
     * at the loaded object and returns them, or returns a new empty set when none wait. The links
     * are set under the lock so no register or remove call interleaves.
     */
    static Collection<PeripheralCapture> getAndClearUnloadedCapturedByMuserRefs(Muser loadedMuser){
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        Set<PeripheralCapture> refPeripheralCaptures;
        synchronized (PeripheralCapture.class) {
            if (dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs == null)							{ return new LinkedHashSet<PeripheralCapture>(); }
            if (!dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.containsKey(loadedMuserID))		{ return new LinkedHashSet<PeripheralCapture>(); }	// nothing to do
            refPeripheralCaptures = dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.remove(loadedMuserID);
            if (dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs.isEmpty())				{ dataAccess.s_PeripheralCaptureUnloadedCapturedByMuserRefs = null; }
            for (PeripheralCapture currPeripheralCapture : refPeripheralCaptures) {
                currPeripheralCapture.m_capturedByMuser = loadedMuser;
            }
        }
        return refPeripheralCaptures;
    }

    @Override
    public int getObjectID(){
        return getID();
    }

    @Override
    public void setObjectID(int id){
        setID(id);
    }

    public int getID(){
        // Until a real ID arrives, the temp ID is returned.
        if (m_id == 0)  { return getObjectTempID(); }
        return m_id;
    }

    public void setID(int newValue){
        // While no real ID is set the object is tracked under its temp ID, so that entry is
        // dropped before the ID changes and trackObject re-adds it under the new ID.
        if (m_id <= 0 || m_id != newValue)    { unTrackObject(); }

        // If the ID is based on a GUID (greater than 0) move from m_ObjectTempID to m_Id or if the ID hasn't changed,
        // We should treat this as Modified only if before it was was not set or the ID was set based on a TempID(negative value).
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            // Reached unless a real ID (> 0) replaces a temp ID on an object that has no real ID
            // yet. For example, temp -5 with m_id 0 becoming 42 leaves m_idModified as it was,
            // since that is an ID assignment rather than an edit.
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;
        // Only a positive ID releases waiters on m_objectIDLatch; zero and temp IDs never count it
        // down.
        if (m_id > 0)       { m_objectIDLatch.countDown(); }
        trackObject();
    }

    public String getName(){
        return m_name;
    }

    public void setName(String newValue){
        // Longer values are cut, e.g. 300 characters keep the first 256.
        if (newValue != null){
            if(newValue.length() > 256){
                newValue = newValue.substring(0,256);
            }
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public int getPeripheralID(){
        if (m_peripheral != null){
            return m_peripheral.getID();
        }else{
            return m_peripheralId;
        }
    }

    public void setPeripheralID(int newValue){
        Peripheral newObj =  m_dataAccess.findObject(Peripheral.class, newValue);

        // If the ID is based on a GUID (greater than 0) and the ID hasn't changed and it is a new Peripheral object or an existing Peripheral object,
        // We should treat this as Modified only if before it was was not set or the ID was set based on a TempID(negative value).

        if (newValue <= 0 || m_peripheralId >= 0 || newObj != m_peripheral) {
            m_peripheralIdModified = checkModified(m_peripheralId, newValue, m_peripheralIdModified);
        }

        // remove now bad reference on the old parent object
        if (m_peripheral != null && m_peripheral != newObj)		{ m_peripheral.removeRefPeripheralCapture(this); }

        if (newValue != m_peripheralId)			{ removeUnloadedPeripheralRef(m_peripheralId); }

        if (newObj != null) {
            newObj.addRefPeripheralCapture(this);
            removeUnloadedPeripheralRef(newValue);
        }else{
            addUnloadedPeripheralRef(newValue);
        }

        // Must follow addUnloadedPeripheralRef, which clears m_peripheral.
        m_peripheral = newObj;
        m_peripheralId = newValue;

    };

    public Peripheral getPeripheral(){
        if (m_peripheral != null) {
            return m_peripheral;
        } else {
            return null;
        }
    }

    public void setPeripheral(Peripheral newValue){


        int newID = newValue == null ? 0 : newValue.getID();

        // If the ID is based on a GUID (greater than 0) and the ID hasn't changed and it is a new Peripheral object or an existing Peripheral object,
        // We should treat this as Modified only if before it was was not set or the ID was set based on a TempID(negative value).

        if (newID <= 0 || m_peripheralId >= 0 || newValue != m_peripheral) {
            m_peripheralIdModified = checkModified(m_peripheralId, newID, m_peripheralIdModified);
        }

        // remove now bad reference on the old parent object
        if (m_peripheral != null && m_peripheral != newValue)		{ m_peripheral.removeRefPeripheralCapture(this); }

        if (m_peripheralId != newID)		{ removeUnloadedPeripheralRef(m_peripheralId); }

        m_peripheralId = newID;

        if (newValue != null) {
            newValue.addRefPeripheralCapture(this);
            removeUnloadedPeripheralRef(newID);
        }else{
            addUnloadedPeripheralRef(newID);
        }


        // Must stay after addUnloadedPeripheralRef, which nulls m_peripheral.
        m_peripheral = newValue;

    };

    /**
     * Same waiting scheme as addUnloadedCapturedByMuserRef, for Peripheral; it nulls m_peripheral,
     * so setters assign that field afterwards.
     */
    void addUnloadedPeripheralRef(int refPeripheralID){
        m_peripheral = null;
        if (refPeripheralID == 0)					{ return; }
        if (isPrimaryObject() == false)			{ return; }
        synchronized (PeripheralCapture.class) {
            if (m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs == null) { m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs = new HashMap<Integer, Set<PeripheralCapture>>(); }
            if (!m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.containsKey(refPeripheralID)) { m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.put(refPeripheralID, new LinkedHashSet<PeripheralCapture>()); }
            m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.get(refPeripheralID).add(this);
        }
    }

    private void removeUnloadedPeripheralRef(int refPeripheralID){
        if (refPeripheralID == 0)								{ return; }
        if (m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs == null)			{ return; }	// quick check to avoid a sync lock if not possibly there
        synchronized (PeripheralCapture.class) {
            if (m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs != null && m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.containsKey(refPeripheralID)) {
                m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.get(refPeripheralID).remove(this);
                if (m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.get(refPeripheralID).isEmpty()) { m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.remove(refPeripheralID); }
                if (m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.isEmpty()) 	 				{ m_dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs = null; }
            }
        }
    }

    /**
     * Same hand-over as getAndClearUnloadedCapturedByMuserRefs, for a Peripheral that has just
     * loaded.
     */
    static Collection<PeripheralCapture> getAndClearUnloadedPeripheralRefs(Peripheral loadedPeripheral){
        int loadedPeripheralID = loadedPeripheral.getID();
        DataAccess dataAccess = loadedPeripheral.getDataAccess();
        Set<PeripheralCapture> refPeripheralCaptures;
        synchronized (PeripheralCapture.class) {
            if (dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs == null)							{ return new LinkedHashSet<PeripheralCapture>(); }
            if (!dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.containsKey(loadedPeripheralID))		{ return new LinkedHashSet<PeripheralCapture>(); }	// nothing to do
            refPeripheralCaptures = dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.remove(loadedPeripheralID);
            if (dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs.isEmpty())				{ dataAccess.s_PeripheralCaptureUnloadedPeripheralRefs = null; }
            for (PeripheralCapture currPeripheralCapture : refPeripheralCaptures) {
                currPeripheralCapture.m_peripheral = loadedPeripheral;
            }
        }
        return refPeripheralCaptures;
    }

    @Override
    public void setUIDisplay(String uiDisplay) {
        this.m_uiDisplay = uiDisplay;
    }

    @Override
    public void fromString(String name) {
        setName(name);
    }

    @Override
    public String toString(){
        if (m_uiDisplay != null) { return m_uiDisplay; }
        return m_name;
    }

    @Override
    public void trackReferences(){
        if (isPrimaryObject() == false)	{ return; }

        if (m_capturedByMuser == null)			{ m_capturedByMuser = m_dataAccess.<Muser>findObject(Muser.class, m_capturedByMuserWid); }
        // A parent that is not loaded is registered as waiting instead of linked.
        if (m_capturedByMuser != null)		    { m_capturedByMuser.addRefCapturedByPeripheralCapture(this); } else { addUnloadedCapturedByMuserRef(m_capturedByMuserWid); }
        if (m_peripheral == null)			{ m_peripheral = m_dataAccess.<Peripheral>findObject(Peripheral.class, m_peripheralId); }
        if (m_peripheral != null)		    { m_peripheral.addRefPeripheralCapture(this); } else { addUnloadedPeripheralRef(m_peripheralId); }

    }

    @Override
    public void untrackReferences(boolean unloadingObject){
        if (isPrimaryObject() == false)	{ return; }

        // Both the live link and any waiting entry are removed.
        if (m_capturedByMuser != null)	{ m_capturedByMuser.removeRefCapturedByPeripheralCapture(this); m_capturedByMuser = null; }
        removeUnloadedCapturedByMuserRef(m_capturedByMuserWid);
        if (m_peripheral != null)	{ m_peripheral.removeRefPeripheralCapture(this); m_peripheral = null; }
        removeUnloadedPeripheralRef(m_peripheralId);

    }

    @Override
    protected void deleteCascade(){

    }

    // Client-side Object ID Methods

    @Override
    public boolean equals(int uniqueID){
        if (matchObjectID(uniqueID)) { return true; }
        return false;
    }

    @Override
    public boolean equals(Object thatObject){
        if ( this == thatObject ) { return true; }

        if ((thatObject instanceof PeripheralCapture) == false) { return false; }
        PeripheralCapture aObject = (PeripheralCapture)thatObject;

        // Equal when the other object's current ID or its temp ID matches, so a copy still
        // carrying a temp ID equals the object that has since received its real ID.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Equality rests on matchObjectID with either the real or the temp ID, and the temp ID is
        // later replaced. A hash taken from an ID could therefore change while the object sits in
        // a set. A constant keeps equal objects findable, at the cost of scanning one bucket.
        return 0; // keep it simple and put everything that is equal in the same bucket
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID){
        boolean updatedObjectID = false;
        // Set CapturedByMuserWID to the new accessed ID if it is the tempID
        if (objectType.equals(Muser.class) && m_capturedByMuserWid == objectTempID) {
            this.setCapturedByMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // Set ID to the new accessed ID if it is the tempID
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            this.setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // Set PeripheralID to the new accessed ID if it is the tempID
        if (objectType.equals(Peripheral.class) && m_peripheralId == objectTempID) {
            this.setPeripheralID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The same ID change is applied to the before-change snapshot. Its references are then
        // untracked, since its setters may have registered it with parent objects.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // Copy Methods within same JVM

    /**
     * Makes a clone of the Object.
     */
    @Override
    public DataObject cloneDataObject(){
        PeripheralCapture cloneObj = new PeripheralCapture((PeripheralCapture)m_primaryObject);
        cloneObj.fromPeripheralCapture(this, true);
        return cloneObj;
    }

    /**
     * Copies in the source object's values, including its IDs.
     */
    @Override
    public void fromDataObject(DataObject importObj){
        this.fromPeripheralCapture((PeripheralCapture)importObj, true);
    }

    /**
     * Copies in the source object's values and modification flags; the IDs are copied only if copyIDs is set.
     * All modification flags are set if the source object is not this object's primary object.
     */
    public void fromPeripheralCapture(PeripheralCapture importObj, boolean copyIDs){
        this.setCaptureData(importObj.getCaptureData());
        // The setter computes its own flag, and the source's flag then overwrites it; the same
        // holds for each field below.
        this.m_captureDataModified = importObj.m_captureDataModified;
        if (importObj.getCapturedAt() != null) {
            this.setCapturedAt((Date) importObj.getCapturedAt().clone());
        } else {
            this.setCapturedAt(null);
        }
        this.m_capturedAtModified = importObj.m_capturedAtModified;
        this.setCapturedByMuserWID(importObj.getCapturedByMuserWID());
        this.m_capturedByMuserWidModified = importObj.m_capturedByMuserWidModified;
        // The temp ID is copied before setID so that setID's modified check sees the source's temp
        // ID; only a positive real ID is copied.
        if (copyIDs) {this.m_objectTempID = importObj.m_objectTempID;}
        if (copyIDs && importObj.getID() > 0){ this.setID(importObj.getID());}
        if (copyIDs) {this.m_idModified = importObj.m_idModified;}
        this.setName(importObj.getName());
        this.m_nameModified = importObj.m_nameModified;
        this.setPeripheralID(importObj.getPeripheralID());
        this.m_peripheralIdModified = importObj.m_peripheralIdModified;

        // A copy from anything other than the primary object flags every field, so all values go
        // out in toNetObject.
        if (importObj != m_primaryObject){ markAllModifiedFlags(); }

    }

    // Network Transmission Methods

    /**
     * Sets the object values from the fields present in a NetObject.
     */
    @Override
    public void fromNetObject(NetObject importObj){
        // A first receipt is handled as a new object, so markModified ignores the setter calls
        // made while loading.
        if (m_hasBeenReceived == false)   { m_newObject = true; }

        if (importObj.getInt("ID") > 0)                                             { this.setID(importObj.getInt("ID")); }
        if (importObj.contains("CaptureData"))                                      { setCaptureData(importObj.getBytes("CaptureData")); }
        if (importObj.contains("CapturedAt")){
        	// 0 stands for no capture time, matching what toNetObject writes for null.
        	if (importObj.getLong("CapturedAt") != 0){
            	setCapturedAt(new Date(importObj.getLong("CapturedAt")));
            } else {
            	setCapturedAt(null);
            }
        }
        if (importObj.contains("CapturedByMuserWID"))                               { setCapturedByMuserWID(importObj.getInt("CapturedByMuserWID")); }
        if (importObj.contains("Name"))                                             { setName(importObj.getString("Name")); }
        if (importObj.contains("PeripheralID"))                                     { setPeripheralID(importObj.getInt("PeripheralID")); }

        // Runs after all IDs are set, so parents resolve under their final IDs.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Fills a NetObject with the modified object values.
     */
    @Override
    public void toNetObject(NetObject exportObj){

        // Only flagged fields are written; fromNetObject leaves absent fields unchanged.
        if (m_captureDataModified)              { exportObj.putBytes("CaptureData", m_captureData); }
        if (m_capturedAtModified) {
        	if (m_capturedAt != null){
        		exportObj.putLong("CapturedAt", m_capturedAt.getTime()); 
        	}else{
        		exportObj.putLong("CapturedAt", 0);
        	}
        }
        if (m_capturedByMuserWidModified)       { exportObj.putInt("CapturedByMuserWID", m_capturedByMuserWid); }

        // The temp ID is always sent together with the ID.
        if (m_idModified)                       { exportObj.putInt("TempID", m_objectTempID); exportObj.putInt("ID", m_id); }
        if (m_nameModified)                     { exportObj.putString("Name", m_name); }
        if (m_peripheralIdModified)             { exportObj.putInt("PeripheralID", m_peripheralId); }
    }

}
