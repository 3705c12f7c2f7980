/*
 * Holds a record keyed by an int ID with one field of raw audio bytes, and keeps a reverse set of
 * the AudioHeader objects that point at it. setID keeps tracking, the modified flag and the ID
 * latch in step, and toNetObject writes only fields whose flag is set. Headers join the set
 * through addRefAudioHeader and leave through removeRefAudioHeader. When the object is unloaded,
 * each header is given this object's ID, and trackReferences later takes those headers back from
 * AudioHeader. Deleting the object also deletes each header still in the set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayAudioData extends DataObject {

    public PlayAudioData(DataAccess dataAccess,
                        boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    public PlayAudioData(DataAccess dataAccess, DataCollection parentCollection,
            boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    public PlayAudioData(PlayAudioData primaryObject) {
        super(primaryObject);
    }
    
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
    /**
     * The getter returns and the setter stores this exact array without copying, so callers share
     * it.
     */
    private byte[] m_audioBytes = null;
    private boolean m_audioBytesModified;
    private int m_id = 0;
    private boolean m_idModified;
    
    protected void markAllModifiedFlags() {
        m_audioBytesModified = true;
        m_idModified = true;
    }
    
    protected void clearModifiedFlags() {
        m_audioBytesModified = false;
        m_idModified = false;
    }
    
    public String getIDString() {
        return String.valueOf(getID());
    }
    
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }

    public byte[] getAudioBytes() {
        return m_audioBytes;
    }

    /**
     * The flag is recomputed from the old and new arrays before the new array replaces the old
     * one.
     */
    public void setAudioBytes(byte[] newValue) {
        m_audioBytesModified = checkModified(m_audioBytes, newValue, m_audioBytesModified);
        m_audioBytes = newValue;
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

    public int getID() {
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue) {
        // Untracks before the change so trackObject re-registers the object under its new ID.
        // Setting the same positive ID again skips this.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // The flag stays untouched only when a positive value replaces a non-positive m_id on an
        // object with a negative temp ID. For example, m_id 0, temp ID -3 and new value 42 leave
        // the flag as it was.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0) {
        	m_objectIDLatch.countDown();
        }
        trackObject();
    }

    
    /**
     * Null whenever no header is recorded. Every write to this field happens inside
     * synchronized(this), while the unsynchronized reads only serve as quick null checks.
     */
    private Collection<AudioHeader> m_reverseAudioHeaderCache =
            null;
    
    /**
     * Copies the set under the lock into a fresh LinkedHashSet, keeping insertion order, and
     * returns that snapshot. With no set it returns an empty array.
     */
    public AudioHeader[] getAudioHeaders() {
        Set<AudioHeader> returnObjects =
                new LinkedHashSet<AudioHeader>();
        if (m_reverseAudioHeaderCache != null) {
            synchronized (this) {
                if (m_reverseAudioHeaderCache != null) {
                    returnObjects.addAll(m_reverseAudioHeaderCache);
                }
            }
        }
        return returnObjects.toArray(new AudioHeader[0]);
    }

    public void addRefAudioHeader(AudioHeader addObj) {
        if (addObj == null) {
            return;
        }
        // Only primary headers are recorded, and null is ignored.
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseAudioHeaderCache == null) {
            synchronized (this) {
                if (m_reverseAudioHeaderCache == null) {
                    m_reverseAudioHeaderCache =
                            new LinkedHashSet<AudioHeader>();
                }
            }
        }
        // The null check is repeated under the lock because untrackReferences or
        // removeRefAudioHeader may have cleared the field after the first check.
        synchronized (this) {
            if (m_reverseAudioHeaderCache == null) {
                m_reverseAudioHeaderCache =
                        new LinkedHashSet<AudioHeader>();
            }
            m_reverseAudioHeaderCache.add(addObj);
        }
    }

    void removeRefAudioHeader(AudioHeader removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseAudioHeaderCache != null) {
            synchronized (this) {
                if (m_reverseAudioHeaderCache != null) {
                    m_reverseAudioHeaderCache.remove(removeObj);
                    // An emptied set goes back to null, so readers skip the lock.
                    if (m_reverseAudioHeaderCache.isEmpty()) {
                        m_reverseAudioHeaderCache = null;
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
        else {
            return "<unnamed>";
        }
    }

    public void trackReferences() {

        //only primary objects track references
        if (!isPrimaryObject()) return;

        // Pulls the headers that AudioHeader held for this object, clearing them there, and
        // records them again here.
        for (AudioHeader refAudioHeader : AudioHeader.getAndClearUnloadedPlayAudioDataRefs(this)) {
            addRefAudioHeader(refAudioHeader);
        }

    }
    
    public void untrackReferences(boolean unloadingObject) {

        //only primary objects track references
        if (!isPrimaryObject()) return;

            // The set is taken and the field cleared in one locked step, so later adds start a new
            // set. With no set, the empty default makes the loop below do nothing.
            Collection<AudioHeader> reverseAudioHeaderCache =
                    new LinkedHashSet<AudioHeader>();
            synchronized (this) {
                if (m_reverseAudioHeaderCache != null) {
                    reverseAudioHeaderCache =
                            m_reverseAudioHeaderCache;
                    m_reverseAudioHeaderCache = null;
                }
            }
            // Only when unloading does each header store this object's ID, so trackReferences can
            // retrieve it later.
            if (unloadingObject) {
                for (AudioHeader reverseAudioHeader : reverseAudioHeaderCache) {
                    reverseAudioHeader.addUnloadedPlayAudioDataRef(getID());
                }
            }

    }
    
    protected void deleteCascade() {
    
        // Iterates a snapshot array, so headers leaving the set during delete do not disturb the
        // loop. Headers already deleted are skipped.
        AudioHeader[] m_playAudioDataAudioHeaderList = getAudioHeaders();
        for (int index = 0; index < m_playAudioDataAudioHeaderList.length; index++) {
            if (!m_playAudioDataAudioHeaderList[index].isDeletedObject()) {
                m_playAudioDataAudioHeaderList[index].delete();
            }
        }
        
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
        
        if (!(thatObject instanceof PlayAudioData))
            return false;
        
        PlayAudioData aObject = (PlayAudioData)thatObject;
        
        if (matchObjectID(aObject.getID()) || 
            matchObjectID(aObject.getObjectTempID()))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A constant hash keeps equal objects hashing alike whether equality matched on a temporary ID
     * or a real one.
     */
    public int hashCode() {
        return 0;
    }
    
    /**
     * Applies the new ID only when the temporary ID and the exact class both match. The
     * before-changed clone gets the same update and then drops its header set without recording
     * anything as unloaded.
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
        PlayAudioData cloneObj = new PlayAudioData((PlayAudioData)m_primaryObject);
        cloneObj.fromPlayAudioData(this, true);
        return cloneObj;
    }
    
    public void fromDataObject(DataObject importObj) {
        fromPlayAudioData((PlayAudioData)importObj, true);
    }
    
    /**
     * The bytes go through setAudioBytes, after which the source's flag replaces the computed one.
     * The temporary ID is copied directly and a real ID only when positive. Imports not from the
     * primary object mark every field modified.
     */
    public void fromPlayAudioData(PlayAudioData importObj, boolean copyIDs) {
        setAudioBytes(importObj.getAudioBytes());
        m_audioBytesModified = importObj.m_audioBytesModified;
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
     * New-object status holds only on the first receipt and is cleared at the end. A non-positive
     * ID is ignored, and a missing AudioBytes key keeps the current bytes. trackReferences runs
     * after the ID is set.
     */
    public void fromNetObject(NetObject importObj) {
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("AudioBytes")) {
            setAudioBytes(importObj.getBytes("AudioBytes"));
        }
        
        trackReferences();
        
        m_newObject = false;
        m_hasBeenReceived = true;
    }
    
    /**
     * Only flagged fields are written, and the temporary ID always accompanies the ID.
     */
    public void toNetObject(NetObject exportObj) {
        if (m_audioBytesModified) {
            exportObj.putBytes("AudioBytes", m_audioBytes);
        }
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
    }

}
