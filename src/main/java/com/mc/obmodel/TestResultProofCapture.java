/*
 * Holds one link record that ties a capture, keyed by a string ID, to a test result proof, keyed
 * by an int ID, with a capture order, as a data object keyed by an int. Each reference is kept as
 * an ID and also as the object itself when the data access has that object loaded. While a target
 * is not loaded, the primary record waits in a per-DataAccess map from target ID to waiting
 * records. The getAndClear methods hand those records to the target once it loads. Per-field
 * modified flags decide which fields toNetObject writes, and fromNetObject applies received fields
 * before it resolves references.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data collection keyed by an int, whose only child type made by objectFactory and newCapture is
 * Capture.
 */
public class TestResultProofCapture extends DataCollection
{
    public TestResultProofCapture(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public TestResultProofCapture(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Copy constructor given the primary object; cloneDataObject uses it so a clone stays tied to
     * the same primary.
     */
    public TestResultProofCapture(TestResultProofCapture primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Passes the mark on only once, for an object that is neither already modified nor new, and
     * only when this is the primary object; clones never pass it on.
     */
    @Override protected void markModified(DataTransaction joinTransaction)
    {
        if (!isModifiedObject() && !isNewObject())
        {
            if (isPrimaryObject())
            {
                super.markModified(joinTransaction);
                if (!isReceivedObject())
                {
                }
            }
        }
    }

    /**
     * Text returned by toString; while null, toString gives "<unnamed>".
     */
    protected String m_uiDisplay = null;
    /**
     * Capture ID kept even while m_capture is loaded; getCaptureID prefers the loaded object's own
     * ID.
     */
    private String  m_captureId = null;
    private boolean m_captureIdModified;
    /**
     * Null while the capture is not loaded; the record then waits in the unloaded-capture map
     * under m_captureId.
     */
    private Capture m_capture = null;
    private int     m_captureOrder = 0;
    private boolean m_captureOrderModified;
    /**
     * Zero means no permanent ID yet, and getID then falls back to the temporary ID.
     */
    private int     m_id = 0;
    private boolean m_idModified;
    private int     m_testResultProofId = 0;
    private boolean m_testResultProofIdModified;
    private TestResultProof m_testResultProof = null;

    /**
     * Setting every flag makes toNetObject write every field.
     */
    @Override protected void markAllModifiedFlags()
    {
        m_captureIdModified = true;
        m_captureOrderModified = true;
        m_idModified = true;
        m_testResultProofIdModified = true;
    }

    @Override protected void clearModifiedFlags()
    {
        m_captureIdModified = false;
        m_captureOrderModified = false;
        m_idModified = false;
        m_testResultProofIdModified = false;
    }

    @Override public String getIDString()
    {
        // May give the temporary ID, since getID falls back to it while m_id is 0.
        return (String.valueOf(getID()));
    }

    @Override public void setIDString(String newID)
    {
        // Parses with Integer.valueOf, so a null or non-numeric string throws
        // NumberFormatException before the ID changes.
        setID(Integer.valueOf(newID));
    }

    public String getCaptureID()
    {
        // The loaded object's ID wins over the stored string.
        if (m_capture != null)
        {
            return (m_capture.getID());
        }
        else
        {
            return (m_captureId);
        }
    }

    public void setCaptureID(String newValue)
    {
        // A null result means the capture is not loaded, and the record then waits under newValue
        // below.
        Capture newObj = m_dataAccess.findObject(Capture.class, newValue);

        // The flag check is skipped only when a non-empty ID replaces a null or empty one and the
        // lookup gives the loaded object already held.
        if ((newValue == null) || (newValue.length() <= 0) || ((m_captureId != null) && (m_captureId.length() != 0)) || (newObj == null) || (newObj != m_capture))
        {
            m_captureIdModified = checkModified(m_captureId, newValue, m_captureIdModified);
        }

        // The back-reference is dropped only when the target changes, so setting the same loaded
        // capture again keeps it linked.
        if ((m_capture != null) && (m_capture != newObj))
        {
            m_capture.removeRefTestResultProofCapture(this);
        }

        // Strings are compared by reference here, so an equal but distinct string still removes
        // the old waiting entry; the steps below add it again when needed.
        if (newValue != m_captureId)
        {
            removeUnloadedCaptureRef(m_captureId);
        }

        // A loaded target gets a back-reference and the record leaves the waiting list for that
        // ID; otherwise it waits under the new ID.
        if (newObj != null)
        {
            newObj.addRefTestResultProofCapture(this);
            removeUnloadedCaptureRef(newValue);
        }
        else
        {
            addUnloadedCaptureRef(newValue);
        }
        // Assigned last because addUnloadedCaptureRef clears m_capture.
        m_capture = newObj;
        m_captureId = newValue;
    }

    /**
     * Returns null whenever the capture is not loaded, even if getCaptureID gives an ID.
     */
    public Capture getCapture()
    {
        if (m_capture != null)
        {
            return (m_capture);
        }
        else
        {
            return (null);
        }
    }

    public void setCapture(Capture newValue)
    {
        String newID = null;

        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // No lookup is done here; the flag check is skipped only when a non-empty ID replaces a
        // null or empty one and the same object is passed again.
        if ((newID == null) || (newID.length() <= 0) || ((m_captureId != null) && (m_captureId.length() != 0)) || (newValue != m_capture))
        {
            m_captureIdModified = checkModified(m_captureId, newID, m_captureIdModified);
        }

        if ((m_capture != null) && (m_capture != newValue))
        {
            m_capture.removeRefTestResultProofCapture(this);
        }

        if (m_captureId != newID)
        {
            removeUnloadedCaptureRef(m_captureId);
        }

        // The ID is stored before linking, so removeUnloadedCaptureRef below works on the new ID.
        m_captureId = newID;

        if (newValue != null)
        {
            newValue.addRefTestResultProofCapture(this);
            removeUnloadedCaptureRef(newID);
        }
        else
        {
            // When newValue is null, newID is null too, so this only clears m_capture and returns.
            addUnloadedCaptureRef(newID);
        }
        m_capture = newValue;
    }

    /**
     * Clears m_capture first, even when it returns early. Only primary objects wait, so clones
     * never enter the map. The class lock is shared by every DataAccess. The set keeps
     * registration order and uses equals, which matches IDs, so two records with the same ID count
     * as one.
     */
    void addUnloadedCaptureRef(String refCaptureID)
    {
        m_capture = null;
        if (refCaptureID == null)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }

        synchronized (TestResultProofCapture.class)
        {
            if (m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs == null)
            {
                m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs = new HashMap<>();
            }
    
            if (!m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.containsKey(refCaptureID))
            {
                m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.put(refCaptureID, new LinkedHashSet<TestResultProofCapture>());
            }
    
            m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.get(refCaptureID).add(this);
        }
    }

    /**
     * Removes this record from the waiting set for the ID, drops the key once its set is empty and
     * nulls the map once no key is left, so the map exists only while something waits.
     */
    private void removeUnloadedCaptureRef(String refCaptureID)
    {
        if (refCaptureID == null)
        {
            return;
        }

        // Unlocked fast path for the usual case with no map; the check is repeated under the lock
        // before the map is used.
        if (m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs == null)
        {
            return;
        }

        synchronized (TestResultProofCapture.class)
        {
            if (m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs != null)
            {
                if (m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.containsKey(refCaptureID))
                {
                    m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.get(refCaptureID).remove(this);
                    if (m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.get(refCaptureID).isEmpty())
                    {
                        m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.remove(refCaptureID);
                    }
                    if (m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.isEmpty())
                    {
                        m_dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Called with a capture that has just loaded. It removes the whole waiting set for that
     * capture's ID, points each record's m_capture at the capture and returns the set. It adds no
     * back-reference itself. Example: records A and B wait under "C1"; loading C1 returns {A, B},
     * both now hold the capture, and the map becomes null if "C1" was its only key. With nothing
     * waiting it returns a new empty set.
     */
    static Collection<TestResultProofCapture> getAndClearUnloadedCaptureRefs(Capture loadedCapture)
    {
        String loadedCaptureID = loadedCapture.getID();
        DataAccess dataAccess = loadedCapture.getDataAccess();

        synchronized (TestResultProofCapture.class)
        {
            if ((dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs == null) || (!dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.containsKey(loadedCaptureID)))
            {
                return (new LinkedHashSet<TestResultProofCapture>());
            }

            Set<TestResultProofCapture> refTestResultProofCaptures = dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.remove(loadedCaptureID);
            if (dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs.isEmpty())
            {
                dataAccess.s_TestResultProofCaptureUnloadedCaptureRefs = null;
            }
            for (TestResultProofCapture currTestResultProofCapture : refTestResultProofCaptures)
            {
                currTestResultProofCapture.m_capture = loadedCapture;
            }

            return (refTestResultProofCaptures);
        }
    }

    public int getCaptureOrder()
    {
        return (m_captureOrder);
    }

    public void setCaptureOrder(int newValue)
    {
        // The flag becomes the result of checkModified on the old value, the new value and the
        // current flag.
        m_captureOrderModified = checkModified(m_captureOrder, newValue, m_captureOrderModified);
        m_captureOrder = newValue;
    }

    @Override public int getObjectID()
    {
        return (getID());
    }

    @Override public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * Example: before a permanent ID is set, m_id is 0 and the temporary ID is returned.
     */
    public int getID()
    {
        if (m_id == 0)
        {
            return (getObjectTempID());
        }
        else
        {
            return (m_id);
        }
    }

    public void setID(int newValue)
    {
        // Untracks unless the ID is already positive and unchanged; trackObject always runs
        // afterward, so the object is tracked under the value just set.
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }
        // The flag check is skipped only when a positive ID is set while the temporary ID is
        // negative and m_id is not yet positive.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Counts down the ID latch each time a positive ID is set.
        if (m_id > 0)
        {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public int getTestResultProofID()
    {
        if (m_testResultProof != null)
        {
            return (m_testResultProof.getID());
        }
        else
        {
            return (m_testResultProofId);
        }
    }

    public void setTestResultProofID(int newValue)
    {
        // A null result means the proof is not loaded, and the record then waits under newValue
        // below.
        TestResultProof newObj = m_dataAccess.findObject(TestResultProof.class, newValue);

        // The flag check is skipped only when a positive ID replaces a negative stored ID and the
        // lookup gives the object already held.
        if ((newValue <= 0) || (m_testResultProofId >= 0) || (newObj != m_testResultProof))
        {
            m_testResultProofIdModified = checkModified(m_testResultProofId, newValue, m_testResultProofIdModified);
        }

        if ((m_testResultProof != null) && (m_testResultProof != newObj))
        {
            m_testResultProof.removeRefTestResultProofCapture(this);
        }

        if (newValue != m_testResultProofId)
        {
            removeUnloadedTestResultProofRef(m_testResultProofId);
        }

        if (newObj != null)
        {
            newObj.addRefTestResultProofCapture(this);
            removeUnloadedTestResultProofRef(newValue);
        }
        else
        {
            addUnloadedTestResultProofRef(newValue);
        }
        m_testResultProof = newObj;
        m_testResultProofId = newValue;
    }

    public TestResultProof getTestResultProof()
    {
        if (m_testResultProof != null)
        {
            return (m_testResultProof);
        }
        else
        {
            return (null);
        }
    }

    /**
     * Mirrors setCapture for the proof; a null proof gives ID 0, which clears the link and
     * registers no wait.
     */
    public void setTestResultProof(TestResultProof newValue)
    {
        int newID = 0;

        if (newValue != null)
        {
            newID = newValue.getID();
        }
        if ((newID <= 0) || (m_testResultProofId >= 0) || (newValue != m_testResultProof))
        {
            m_testResultProofIdModified = checkModified(m_testResultProofId, newID, m_testResultProofIdModified);
        }

        if ((m_testResultProof != null) && (m_testResultProof != newValue))
        {
            m_testResultProof.removeRefTestResultProofCapture(this);
        }

        if (m_testResultProofId != newID)
        {
            removeUnloadedTestResultProofRef(m_testResultProofId);
        }

        m_testResultProofId = newID;

        if (newValue != null)
        {
            newValue.addRefTestResultProofCapture(this);
            removeUnloadedTestResultProofRef(newID);
        }
        else
        {
            addUnloadedTestResultProofRef(newID);
        }
        m_testResultProof = newValue;
    }

    void addUnloadedTestResultProofRef(int refTestResultProofID)
    {
        m_testResultProof = null;
        // Zero is the int form of "no reference", playing the part that null plays for the capture
        // ID.
        if (refTestResultProofID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }

        synchronized (TestResultProofCapture.class)
        {
            if (m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs == null)
            {
                m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs = new HashMap<>();
            }

            if (!m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.containsKey(refTestResultProofID))
            {
                m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.put(refTestResultProofID, new LinkedHashSet<TestResultProofCapture>());
            }

            m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.get(refTestResultProofID).add(this);
        }
    }

    private void removeUnloadedTestResultProofRef(int refTestResultProofID)
    {
        if (refTestResultProofID == 0)
        {
            return;
        }

        if (m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs == null)
        {
            return;
        }

        synchronized (TestResultProofCapture.class)
        {
            if (m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs != null)
            {
                if (m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.containsKey(refTestResultProofID))
                {
                    m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.get(refTestResultProofID).remove(this);
                    if (m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.get(refTestResultProofID).isEmpty())
                    {
                        m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.remove(refTestResultProofID);
                    }
                    if (m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.isEmpty())
                    {
                        m_dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Same hand-over as getAndClearUnloadedCaptureRefs, keyed by the int proof ID; it sets only
     * m_testResultProof on each waiting record.
     */
    static Collection<TestResultProofCapture> getAndClearUnloadedTestResultProofRefs(TestResultProof loadedTestResultProof)
    {
        int loadedTestResultProofID = loadedTestResultProof.getID();
        DataAccess dataAccess = loadedTestResultProof.getDataAccess();

        synchronized (TestResultProofCapture.class)
        {
            if ((dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs == null) || (!dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.containsKey(loadedTestResultProofID)))
            {
                return (new LinkedHashSet<TestResultProofCapture>());
            }

            Set<TestResultProofCapture> refTestResultProofCaptures = dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.remove(loadedTestResultProofID);
            if (dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs.isEmpty())
            {
                dataAccess.s_TestResultProofCaptureUnloadedTestResultProofRefs = null;
            }
            for (TestResultProofCapture currTestResultProofCapture : refTestResultProofCaptures)
            {
                currTestResultProofCapture.m_testResultProof = loadedTestResultProof;
            }

            return (refTestResultProofCaptures);
        }
    }

    @Override public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override public String toString()
    {
        if (m_uiDisplay != null)
        {
            return (m_uiDisplay);
        }
        else
        {
            return ("<unnamed>");
        }
    }

    /**
     * Only the primary links. Each missing target is looked up by its stored ID; when found it
     * gets a back-reference, otherwise the record waits under that ID.
     */
    @Override public void trackReferences()
    {
        if (!isPrimaryObject())
        {
            return;
        }
        if (m_capture == null)
        {
            m_capture = m_dataAccess.findObject(Capture.class, m_captureId);
        }
        if (m_capture != null)
        {
            m_capture.addRefTestResultProofCapture(this);
        }
        else
        {
            addUnloadedCaptureRef(m_captureId);
        }
        if (m_testResultProof == null)
        {
            m_testResultProof = m_dataAccess.findObject(TestResultProof.class, m_testResultProofId);
        }
        if (m_testResultProof != null)
        {
            m_testResultProof.addRefTestResultProofCapture(this);
        }
        else
        {
            addUnloadedTestResultProofRef(m_testResultProofId);
        }
    }

    /**
     * Undoes trackReferences for the primary: it unlinks both loaded targets, nulls them and
     * removes any waiting entries under the stored IDs.
     */
    @Override public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }

        if (m_capture != null)
        {
            m_capture.removeRefTestResultProofCapture(this);
            m_capture = null;
        }
        removeUnloadedCaptureRef(m_captureId);
        if (m_testResultProof != null)
        {
            m_testResultProof.removeRefTestResultProofCapture(this);
            m_testResultProof = null;
        }
        removeUnloadedTestResultProofRef(m_testResultProofId);
    }

    @Override protected void deleteCascade()
    {
    }

    @Override public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }

    @Override public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return (true);
        }
        if (!(thatObject instanceof TestResultProofCapture))
        {
            return (false);
        }

        TestResultProofCapture aObject = (TestResultProofCapture)thatObject;
        // Matching either the other record's ID or its temporary ID keeps a record equal to its
        // copy before and after a permanent ID arrives.
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
        {
            return (true);
        }
        return (false);
    }

    @Override public int hashCode()
    {
        // A constant hash stays consistent with equals, which can match by a real or a temporary
        // ID, so the hash never changes when an ID is replaced.
        return (0);
    }

    /**
     * Replaces a temporary ID with a parsed new one, for this record's own ID or for its proof
     * reference, and reports whether either changed. Example: type TestResultProof, objectTempID
     * 7, m_testResultProofId 7 and objectNewID "120" call setTestResultProofID(120) and return
     * true.
     */
    @Override public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        if ((m_objectTempID == objectTempID) && (objectType.equals(getClass())))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if ((objectType.equals(TestResultProof.class)) && (m_testResultProofId == objectTempID))
        {
            setTestResultProofID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Read into a local once; the before-change clone gets the same ID update and then has
        // untrackReferences(false) called on it.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return (updatedObjectID);
    }

    @Override public DataObject cloneDataObject()
    {
        // The clone is built against the primary, then copies every field including IDs.
        TestResultProofCapture cloneObj = new TestResultProofCapture((TestResultProofCapture)m_primaryObject);
        cloneObj.fromTestResultProofCapture(this, true);
        return (cloneObj);
    }

    @Override public void fromDataObject(DataObject importObj)
    {
        fromTestResultProofCapture((TestResultProofCapture)importObj, true);
    }

    /**
     * Each setter may change a flag, so the source's flag is copied straight after it. A source
     * other than the primary ends with every flag set, so all fields are sent.
     */
    public void fromTestResultProofCapture(TestResultProofCapture importObj, boolean copyIDs)
    {
        setCaptureID(importObj.getCaptureID());
        m_captureIdModified = importObj.m_captureIdModified;
        setCaptureOrder(importObj.getCaptureOrder());
        m_captureOrderModified = importObj.m_captureOrderModified;
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            // Only a positive ID is copied; for an unsaved source only the temporary ID carries
            // over.
            if ((importObj.getID() > 0))
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setTestResultProofID(importObj.getTestResultProofID());
        m_testResultProofIdModified = importObj.m_testResultProofIdModified;

        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    @Override public void fromNetObject(NetObject importObj)
    {
        // On first receipt the object is treated as new while fields are applied; m_newObject is
        // cleared at the end either way.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // A missing or zero ID keeps the current one.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }

        if (importObj.contains("CaptureID"))
        {
            setCaptureID(importObj.getString("CaptureID"));
        }
        if (importObj.contains("CaptureOrder"))
        {
            setCaptureOrder(importObj.getInt("CaptureOrder"));
        }
        if (importObj.contains("TestResultProofID"))
        {
            setTestResultProofID(importObj.getInt("TestResultProofID"));
        }
        // Runs after all IDs are applied, so links resolve against the final values.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Only flagged fields are written; an ID change sends the temporary ID together with the new
     * one.
     */
    @Override public void toNetObject(NetObject exportObj)
    {
        if (m_captureIdModified)
        {
            exportObj.putString("CaptureID", m_captureId);
        }
        if (m_captureOrderModified)
        {
            exportObj.putInt("CaptureOrder", m_captureOrder);
        }
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_testResultProofIdModified)
        {
            exportObj.putInt("TestResultProofID", m_testResultProofId);
        }
    }

    /**
     * Capture is the only type made here, as a child of this record that is not a new client
     * object; any other type gives null.
     */
    @SuppressWarnings("unchecked")
    @Override public <T extends DataObject> T objectFactory(Class<T> objectType)
    {
        if (Capture.class.equals(objectType))
        {
            Capture newCollection = new Capture(m_dataAccess, this, false);
            return ((T)newCollection);
        }

        return (null);
    }

    /**
     * Copies the tracked objects into a typed array and gives an empty array, never null, when
     * none are tracked.
     */
    public Capture[] allCapture()
    {
        DataObject[] objects = getTrackingObjects(Capture.class);

        if (objects != null)
        {
            Capture[] managedObjects = new Capture[objects.length];
    
            for (int iObj = 0; iObj < objects.length; iObj++)
            {
                managedObjects[iObj] = (Capture)objects[iObj];
            }
    
            return (managedObjects);
        }
        else
        {
            return (new Capture[0]);
        }
    }

    /**
     * Creates a capture as a new client object whose parent collection is this record.
     */
    public Capture newCapture()
    {
        Capture newObject = new Capture(m_dataAccess, this, true);
        return (newObject);
    }
}
