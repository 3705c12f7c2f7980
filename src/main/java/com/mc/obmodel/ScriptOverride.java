/*
 * Represents one script override record as a data object with an integer key, an optional link to
 * a Script by ID, and a script text. Each attribute has a modified flag, and toNetObject writes
 * only the flagged attributes. The Script link is kept in two forms: m_scriptId always holds the
 * number, and m_script holds the resolved object when the data access can find it. While the
 * Script is not loaded, the override waits in a per-DataAccess map keyed by script ID, and
 * getAndClearUnloadedScriptRefs hands those waiters over once that Script is loaded. In the other
 * direction, Scripts that point at this override are collected in m_reverseScriptCache, which
 * deleteCascade uses to delete them along with it.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

//!Task id="ScriptOverride"
public class ScriptOverride
    extends DataObject
//!End task id="ScriptOverride"
{

    //!Task id="ScriptOverrideConstructor1"
    public ScriptOverride(DataAccess dataAccess, boolean newClientObject)
    //!End task id="ScriptOverrideConstructor1"
    {
        // Both public constructors declare an INT key type to the base class, matching the int
        // m_id kept here.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    //!Task id="ScriptOverrideConstructor2"
    public ScriptOverride(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    //!End task id="ScriptOverrideConstructor2"
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    //!Task id="ScriptOverrideConstructor3"
    public ScriptOverride(ScriptOverride primaryObject)
    //!End task id="ScriptOverrideConstructor3"
    {
        // Used by cloneDataObject, which passes the primary object and then copies field values
        // with fromScriptOverride.
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {

        // Only a primary object that is neither new nor already modified gets marked.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            // The base class does the marking inside the joined transaction.
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
        return;
    }
    /**
     * Read by toString and set through setUIDisplay, with no relation to the stored attributes.
     */
    protected String m_uiDisplay = null;

    //!Task id="ScriptOverrideAttributes"
    private int m_id = 0;
    /**
     * Each attribute has a paired modified flag that decides whether toNetObject exports it.
     */
    private boolean m_idModified;
    /**
     * Raw foreign key, kept even when no Script object is resolved; 0 means no script.
     */
    private int m_scriptId = 0;
    private boolean m_scriptIdModified;
    /**
     * Resolved Script for m_scriptId, or null while that Script is not found in the data access.
     */
    private Script m_script = null;
    private String m_scriptText = null;
    private boolean m_scriptTextModified;

    //!End task id="ScriptOverrideAttributes"
    @Override
    protected void markAllModifiedFlags()
    {
        // Forces a full export: every attribute is written by the next toNetObject.
        m_idModified = true;
        m_scriptIdModified = true;
        m_scriptTextModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_scriptIdModified = false;
        m_scriptTextModified = false;
    }
    //!Task id="ScriptOverrideOID"

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for text that is not an integer.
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

    //!End task id="ScriptOverrideOID"
    //!Task id="ScriptOverrideAttributeMethods"
    //!Task id="ScriptOverrideAIDMethods"
    public int getID()
    {
        // Zero means no permanent ID has been assigned yet, so the temporary ID stands in as the
        // key.
        if (m_id == 0)
        {
            return getObjectTempID();
        }

        return m_id;
    }

    public void setID(int newValue)
    {
        // Untrack this object since it's key attribute(s) are changing.
        if (m_id <= 0 || m_id != newValue)
        {
            // Untracking happens before m_id changes, so any lookup keyed on the old value is
            // dropped before trackObject re-registers the object under the new one.
            unTrackObject();
        }

        // The flag is left untouched only when a positive ID arrives while the temp ID is negative
        // and m_id is not yet positive, i.e. a first permanent ID for a locally created object;
        // every other case goes through checkModified.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;

        if (m_id > 0)
        {
            // The latch is counted down each time a positive ID is stored.
            m_objectIDLatch.countDown();
        }

        // Re-track this object since key attribute(s) have changed.
        trackObject();
    }
    //!End task id="ScriptOverrideAIDMethods"

    //!Task id="ScriptOverrideAFIDMethods"
    //!Task id="ScriptOverrideScriptIDMethods"
    public int getScriptID()
    {
        // The loaded Script's own ID takes precedence over the stored number.
        if (m_script != null)
        {
            return m_script.getID();
        }
        else
        {
            return m_scriptId;
        }
    }

    public void setScriptID(int newValue)
    {
        // A null result means the Script is not loaded; the ID is then parked in the unloaded map
        // further down.
        Script newObj = m_dataAccess.findObject(Script.class, newValue);

        // Same modified-flag rule as setID, applied to the script key.
        if (newValue <= 0 || m_scriptId >= 0 || newObj != m_script)
        {
            m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
        }

        // Detach from the old Script's reverse collection before linking the new one.
        if (m_script != null && m_script != newObj)
        {
            m_script.removeRefScriptOverride(this);
        }

        // The pending entry for the old ID is dropped only when the ID actually changes.
        if (newValue != m_scriptId)
        {
            removeUnloadedScriptRef(m_scriptId);
        }

        if (newObj != null)
        {
            newObj.addRefScriptOverride(this);
            removeUnloadedScriptRef(newValue);
        }
        else
        {
            // For newValue 0, addUnloadedScriptRef only clears m_script and records nothing.
            addUnloadedScriptRef(newValue);
        }
        m_script = newObj;
        m_scriptId = newValue;
    }

    //!End task id="ScriptOverrideScriptIDMethods"

    //!Task id="ScriptOverrideScriptMethods"
    public Script getScript()
    {
        // Returns only the resolved object, so this can be null while getScriptID is nonzero.
        if (m_script != null)
        {
            return m_script;
        }
        else
        {
            return null;
        }

    }

    public void setScript(Script newValue)
    {
        // A null Script is stored as script ID 0.
        int newID = 0;

        if (newValue != null)
        {
            newID = newValue.getID();
        }

        if (newID <= 0 || m_scriptId >= 0 || newValue != m_script)
        {
            m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
        }

        if (m_script != null && m_script != newValue)
        {
            m_script.removeRefScriptOverride(this);
        }

        if (m_scriptId != newID)
        {
            removeUnloadedScriptRef(m_scriptId);
        }
        // Assigned before the branches below so the ID and the object agree when the method
        // returns.
        m_scriptId = newID;

        if (newValue != null)
        {
            newValue.addRefScriptOverride(this);
            removeUnloadedScriptRef(newID);
        }
        else
        {
            addUnloadedScriptRef(newID);
        }
        m_script = newValue;
    }

    //!End task id="ScriptOverrideScriptMethods"
    void addUnloadedScriptRef(int refScriptID)
    {
        // m_script is cleared on every call, even when nothing is recorded for ID 0 or for a
        // non-primary object.
        m_script = null;
        if (refScriptID == 0)
        {
            return;
        }
        // If this object is not the primary object in the data model then just return.
        if (!isPrimaryObject())
        {
            return;
        }

        // The map lives on the DataAccess but is guarded by the class monitor, so all data access
        // instances share this one lock. Example: overrides A and B both referencing unloaded
        // script 7 give {7: {A, B}}.
        synchronized (ScriptOverride.class)
        {

            if (m_dataAccess.s_ScriptOverrideUnloadedScriptRefs == null)
            {
                m_dataAccess.s_ScriptOverrideUnloadedScriptRefs = new HashMap<Integer, Set<ScriptOverride>>();
            }
            if (!m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.containsKey(refScriptID))
            {
                m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<ScriptOverride>());
            }
            m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.get(refScriptID).add(this);
        }
    }

    private void removeUnloadedScriptRef(int refScriptID)
    {
        if (refScriptID == 0)
        {
            return;
        }

        // Unlocked fast exit; the check is repeated inside the lock because another thread may set
        // the map to null in between.
        if (m_dataAccess.s_ScriptOverrideUnloadedScriptRefs == null)
        {
            return;
        }

        synchronized (ScriptOverride.class)
        {
            if (m_dataAccess.s_ScriptOverrideUnloadedScriptRefs == null)
            {
                return;
            }
            if (m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.containsKey(refScriptID))
            {
                m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.get(refScriptID).remove(this);
                if (m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.get(refScriptID).isEmpty())
                {
                    // Empty sets and an empty map are removed, so a null map means no override is
                    // waiting on any script.
                    m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.remove(refScriptID);
                }
                if (m_dataAccess.s_ScriptOverrideUnloadedScriptRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptOverrideUnloadedScriptRefs = null;
                }
            }
        }
    }

    /**
     * Removes and returns every override waiting on the loaded Script's ID, pointing each one's
     * m_script at it. When none are waiting, a new empty set is returned, so callers can iterate
     * without a null check.
     */
    static Collection<ScriptOverride> getAndClearUnloadedScriptRefs(Script loadedScript)
    {
        int loadedScriptID = loadedScript.getID();
        DataAccess dataAccess = loadedScript.getDataAccess();

        synchronized (ScriptOverride.class)
        {
            if (dataAccess.s_ScriptOverrideUnloadedScriptRefs == null || !dataAccess.s_ScriptOverrideUnloadedScriptRefs.containsKey(loadedScriptID))
            {
                return new LinkedHashSet<ScriptOverride>();
            }

            Set<ScriptOverride> refScriptOverrides = dataAccess.s_ScriptOverrideUnloadedScriptRefs.remove(loadedScriptID);
            if (dataAccess.s_ScriptOverrideUnloadedScriptRefs.isEmpty())
            {
                dataAccess.s_ScriptOverrideUnloadedScriptRefs = null;
            }

            for (ScriptOverride currScriptOverride : refScriptOverrides)
            {
                // Only the forward field is set here; the Script's reverse collection is not
                // touched by this method.
                currScriptOverride.m_script = loadedScript;
            }

            return refScriptOverrides;
        }
    }

    //!Task id="ScriptOverrideScriptTextMethods"
    public String getScriptText()
    {
        return m_scriptText;
    }

    public void setScriptText(String newValue)
    {
        // Unlike the key setters, the text has no temp-ID special case for its modified flag.
        m_scriptTextModified = checkModified(m_scriptText, newValue, m_scriptTextModified);
        m_scriptText = newValue;
    }

    //!End task id="ScriptOverrideScriptTextMethods"

    //!Task id="ScriptOverrideRefMethods"
    //!Task id="ScriptOverrideRefScriptsMethods"
    private Collection<Script> m_reverseScriptCache = null;

    /**
     * Copies the cache into a new set under the lock, so the returned array is a snapshot that
     * later cache changes do not affect; empty when nothing is cached.
     */
    public Script[] getScripts()
    {
        Set<Script> returnObjects = new LinkedHashSet<>();
        // Return the reverse reference object collection.
        if (m_reverseScriptCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptCache != null)
                {
                    returnObjects.addAll(m_reverseScriptCache);
                }
            }
        }

        return returnObjects.toArray(new Script[returnObjects.size()]);
    }

    public void addRefScript(Script addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // If object trying to be added is not a primary object in the data model, then just return.
        if (!addObj.isPrimaryObject())
        {
            // Only primary Scripts are recorded, so clones never appear in the reverse collection.
            return;
        }

        // Create the collection if it is null.
        if (m_reverseScriptCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptCache == null)
                {
                    m_reverseScriptCache = new LinkedHashSet<Script>();
                }
            }
        }

        // Add the object to the collection.
        synchronized (this)
        {
            // Checked again because removeRefScript can set the cache back to null between the
            // creating block above and this one.
            if (m_reverseScriptCache == null)
            {
                m_reverseScriptCache = new LinkedHashSet<Script>();
            }
            m_reverseScriptCache.add(addObj);

        }

    }

    void removeRefScript(Script removeObj)
    {
        // Check for a null object.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScriptCache != null)
        {
            synchronized (this)
            {

                if (m_reverseScriptCache != null)
                {
                    // Remove the object from the collection.
                    m_reverseScriptCache.remove(removeObj);

                    // Set to null if the collection is empty.
                    if (m_reverseScriptCache.isEmpty())
                    {
                        // Returning to null keeps the rule that a null cache means no referencing
                        // Scripts.
                        m_reverseScriptCache = null;
                    }
                }
            }
        }
    }

    //!End task id="ScriptOverrideRefScriptsMethods"

    //!End task id="ScriptOverrideRefMethods"
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        // Fallback label when no display text has been set.
        return "<unnamed>";
    }

    @Override
    public void trackReferences()
    {
        // If this object is not the primary object in the data model then just return.    
        if (!isPrimaryObject())
        {
            return;
        }

        // Scripts that recorded a pending reference to this override while it was unloaded are
        // moved into the reverse collection.
        for (Script refScript : Script.getAndClearUnloadedScriptOverrideRefs(this))
        {
            addRefScript(refScript);
        }

        // Resolve the forward link if needed; when the Script is still missing, the override is
        // parked under m_scriptId, which records nothing for ID 0.
        if (m_script == null)
        {
            m_script = m_dataAccess.findObject(Script.class, m_scriptId);
        }
        if (m_script != null)
        {
            m_script.addRefScriptOverride(this);
        }
        else
        {
            addUnloadedScriptRef(m_scriptId);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // If this object is not the primary object in the data model then just return.    
        if (!isPrimaryObject())
        {
            return;
        }

        // The cache is swapped out under the lock, and the Script calls below run on the detached
        // copy outside it.
        Collection<Script> reverseScriptCache = new LinkedHashSet<>();
        synchronized (this)
        {
            if (m_reverseScriptCache != null)
            {
                reverseScriptCache = m_reverseScriptCache;
                m_reverseScriptCache = null;
            }
        }

        // When unloading, each referencing Script receives this override's ID through
        // addUnloadedScriptOverrideRef; otherwise the reverse links are simply dropped.
        if (unloadingObject)
        {
            for (Script reverseScript : reverseScriptCache)
            {
                reverseScript.addUnloadedScriptOverrideRef(getID());
            }
        }

        if (m_script != null)
        {
            m_script.removeRefScriptOverride(this);
            m_script = null;
        }

        // Clears any pending entry as well, covering the case where the Script was never resolved.
        removeUnloadedScriptRef(m_scriptId);
    }

    @Override
    protected void deleteCascade()
    {
        // Works on the getScripts snapshot, so deletions that change the reverse collection do not
        // disturb the loop.
        Script[] m_scriptOverrideScriptList = getScripts();
        for (int index = 0; index < m_scriptOverrideScriptList.length; index++)
        {
            if (!m_scriptOverrideScriptList[index].isDeletedObject())
            {
                m_scriptOverrideScriptList[index].delete();
            }
        }
    }

    @Override
    public boolean equals(int uniqueID)
    {
        // Check if the unique keys match.
        if (matchObjectID(uniqueID))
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
        if (!(thatObject instanceof ScriptOverride))
        {
            return false;
        }

        ScriptOverride aObject = (ScriptOverride) thatObject;
        // Check if the unique keys match.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant value stays consistent with equals even as an object's key moves from temp ID
        // to permanent ID; hashed collections then rely on equals for every lookup.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // Replaces this object's temp ID with the assigned one. Example: m_objectTempID -3 with
        // objectNewID "42" gives setID(42), and the method returns true.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if (objectType.equals(Script.class))
        {
            // A script key that still holds the Script's temp ID is rewritten, and setScriptID
            // re-resolves the Script under the new number.
            if (m_scriptId == objectTempID)
            {
                setScriptID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }

        }

        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            // The before-change snapshot gets the same remap, then untrackReferences(false) is
            // called on it.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {

        // The clone is built on the primary object and then takes this object's values, IDs
        // included.
        ScriptOverride cloneObj = new ScriptOverride((ScriptOverride) m_primaryObject);
        cloneObj.fromScriptOverride(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromScriptOverride((ScriptOverride) importObj, true);
    }

    //!Start task id="ScriptOverrideFromDataObject"
    public void fromScriptOverride(ScriptOverride importObj, boolean copyIDs)
    {
        if (copyIDs)
        {
            // The temp ID is copied before setID, so setID's modified-flag rule sees the imported
            // temp ID.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                this.setID(importObj.getID());
            }

            // Flags are copied after the setters, because the setters recompute them.
            m_idModified = importObj.m_idModified;
        }

        this.setScriptID(importObj.getScriptID());
        m_scriptIdModified = importObj.m_scriptIdModified;

        this.setScriptText(importObj.getScriptText());
        m_scriptTextModified = importObj.m_scriptTextModified;

        // Importing from any object other than the primary marks every attribute, so the whole
        // object is exported.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }
    //!End task id="ScriptOverrideFromDataObject"

    //!Start task id="ScriptOverrideFromNetObject"
    @Override
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived)
        {
            // m_newObject is true only during the first import and is reset at the end.
            m_newObject = true;
        }

        if (importObj.getInt("ID") > 0)
        {
            this.setID(importObj.getInt("ID"));
        }

        // Fields absent from the message are left unchanged, so a partial update keeps the current
        // values.
        if (importObj.contains("ScriptID"))
        {
            this.setScriptID(importObj.getInt("ScriptID"));
        }

        if (importObj.contains("ScriptText"))
        {
            this.setScriptText(importObj.getString("ScriptText"));
        }

        // Links are resolved only after all fields are applied, so they use the imported script
        // ID.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    //!End task id="ScriptOverrideFromNetObject"
    //!Start task id="ScriptOverrideToNetObject"
    @Override
    public void toNetObject(NetObject exportObj)
    {
        if (m_idModified)
        {
            // The temp ID travels with the ID so the receiver can pair the two.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_scriptIdModified)
        {
            exportObj.putInt("ScriptID", m_scriptId);
        }

        if (m_scriptTextModified)
        {
            exportObj.putString("ScriptText", m_scriptText);
        }
    }
    //!End task id="ScriptOverrideToNetObject"
}
