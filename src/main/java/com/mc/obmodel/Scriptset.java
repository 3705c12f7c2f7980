package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Scriptset
       extends DataObject
{
    /**
     * Create a Scriptset DataObject
     *
     * @param dataAccess        the dataAccess for this DataObject
     * @param newClientObject   true to flag the DataObject as a new client object
     */
    public Scriptset(DataAccess dataAccess, boolean newClientObject)
    {
        // Scriptset keys are integers, which is why every ID here is an int.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Create a Scriptset DataObject
     *
     * @param dataAccess        the dataAccess for this DataObject
     * @param newClientObject   true to flag the DataObject as a new client object
     */
    public Scriptset(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Create a Scriptset DataObject
     *
     * @param primaryObject the primary Scriptset DataObject linking this
     *                      client DataObject
     */
    public Scriptset(Scriptset primaryObject)
    {
        // Creates a copy that refers to the given primary; such a copy is never tracked or queued.
        super(primaryObject);
    }

    /**
     * Mark this Scriptset DataObject as modified, unless it is already
     * modified, new, or not a primary object.
     *
     * @param joinTransaction the transaction to join
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only the first change to a primary, non-new object marks it modified and joins the
        // transaction. Later calls, new objects and copies return at once.
        if (isModifiedObject() ||
            isNewObject() ||
            !isPrimaryObject())
        {
            return;
        }

        super.markModified(joinTransaction);

        if (!isReceivedObject())
        {
        }
    }

    /** The UI display string for this object. */
    protected String m_uiDisplay = null;

    /**
     * Script behaviour.
     */
    private String m_behaviour = null;

    /** The modified flag for the Behaviour field. */
    private boolean m_behaviourModified;

    /**
     * WID of checked out MUSER.
     */
    private int m_checkedOutMuserWid = 0;

    /** The modified flag for the CheckedOutMuserWID field. */
    private boolean m_checkedOutMuserWidModified;

    /**
     * Link to checked out MUSER WID.
     */
    private Muser m_checkedOutMuser = null;

    /**
     * WID of checked out script if exists.
     */
    private int m_checkedOutScriptWid = 0;

    /** The modified flag for the CheckedOutScriptWID field. */
    private boolean m_checkedOutScriptWidModified;

    /**
     * Link to checked out script WID.
     */
    private Script m_checkedOutScript = null;

    /**
     * Creation date and time of scriptset.
     */
    private Date m_createdAt = new Date(new java.util.Date().getTime());

    /** The modified flag for the CreatedAt field. */
    private boolean m_createdAtModified;

    /**
     * WID of MUSER that created this scriptset.
     */
    private int m_createdByMuserWid = 0;

    /** The modified flag for the CreatedByMuserWID field. */
    private boolean m_createdByMuserWidModified;

    /**
     * Link to creator MUSER WID.
     */
    private Muser m_createdByMuser = null;

    /**
     * Description.
     */
    private String m_description = null;

    /** The modified flag for the Description field. */
    private boolean m_descriptionModified;

    /**
     * Database referenced unique ID, or database assigned unique ID.
     */
    private int m_id = 0;

    /** The modified flag for the ID field. */
    private boolean m_idModified;

    /**
     * True if a script from the scriptset is checked out.
     */
    private boolean m_isCheckedOut = false;

    /** The modified flag for the IsCheckedOut field. */
    private boolean m_isCheckedOutModified;

    /**
     * Scriptset is deleted.
     */
    private boolean m_isDeleted = false;

    /** The modified flag for the IsDeleted field. */
    private boolean m_isDeletedModified;

    /**
     * Scriptset is for Recordplayback script.
     */
    private boolean m_isRecordplaybackScript = false;

    /** The modified flag for the IsRecordplaybackScript field. */
    private boolean m_isRecordplaybackScriptModified;

    /**
     * Script is shortcut.
     */
    private boolean m_isShortcut = false;

    /** The modified flag for the IsShortcut field. */
    private boolean m_isShortcutModified;

    /**
     * Scriptset is a testsuite.
     */
    private boolean m_isTestsuite = false;

    /** The modified flag for the IsTestsuite field. */
    private boolean m_isTestsuiteModified;

    /**
     * WID of latest version of script.
     */
    private int m_latestScriptWid = 0;

    /** The modified flag for the LatestScriptWID field. */
    private boolean m_latestScriptWidModified;

    /**
     * Link to latest script WID.
     */
    private Script m_latestScript = null;

    /**
     * Latest version of this script.
     */
    private int m_latestVersion = 0;

    /** The modified flag for the LatestVersion field. */
    private boolean m_latestVersionModified;

    /**
     * Scriptset name.
     */
    private String m_name = null;

    /** The modified flag for the Name field. */
    private boolean m_nameModified;

    /**
     * ID of project.
     */
    private int m_projectId = 0;

    /** The modified flag for the ProjectID field. */
    private boolean m_projectIdModified;

    /**
     * Link to project ID.
     */
    private Project m_project = null;

    /**
     * User purpose for the scriptset.
     */
    private String m_purpose = null;

    /** The modified flag for the Purpose field. */
    private boolean m_purposeModified;

    /**
     * ID of the resource instance.
     */
    private int m_resourceInstanceId = 0;

    /** The modified flag for the ResourceInstanceID field. */
    private boolean m_resourceInstanceIdModified;

    /**
     * Link to resource instance.
     */
    private ResourceInstance m_resourceInstance = null;

    /**
     * ID of script folder.
     */
    private int m_scriptFolderId = 0;

    /** The modified flag for the ScriptFolderID field. */
    private boolean m_scriptFolderIdModified;

    /**
     * Link to script folder ID.
     */
    private ScriptFolder m_scriptFolder = null;

    /**
     * ID of script monitor.
     */
    private int m_scriptMonitorId = 0;

    /** The modified flag for the ScriptMonitorID field. */
    private boolean m_scriptMonitorIdModified;

    /**
     * Link to script monitor ID.
     */
    private ScriptMonitor m_scriptMonitor = null;

    /**
     * WID of the test environment.
     */
    private int m_testEnvironmentWid = 0;

    /** The modified flag for the TestEnvironmentWID field. */
    private boolean m_testEnvironmentWidModified;

    /**
     * Link to test environment WID.
     */
    private TestEnvironment m_testEnvironment = null;

    /**
     * ID of testsuite folder.
     */
    private int m_testsuiteFolderId = 0;

    /** The modified flag for the TestsuiteFolderID field. */
    private boolean m_testsuiteFolderIdModified;

    /**
     * Link to testsuite folder ID.
     */
    private TestsuiteFolder m_testsuiteFolder = null;

    /**
     * Mark all fields as having been modified.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        // Any new field needs its flag set here, cleared in clearModifiedFlags, copied in
        // fromScriptset and tested in toNetObject.
        m_behaviourModified = true;
        m_checkedOutMuserWidModified = true;
        m_checkedOutScriptWidModified = true;
        m_createdAtModified = true;
        m_createdByMuserWidModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_isCheckedOutModified = true;
        m_isDeletedModified = true;
        m_isRecordplaybackScriptModified = true;
        m_isShortcutModified = true;
        m_isTestsuiteModified = true;
        m_latestScriptWidModified = true;
        m_latestVersionModified = true;
        m_nameModified = true;
        m_projectIdModified = true;
        m_purposeModified = true;
        m_resourceInstanceIdModified = true;
        m_scriptFolderIdModified = true;
        m_scriptMonitorIdModified = true;
        m_testEnvironmentWidModified = true;
        m_testsuiteFolderIdModified = true;
    }

    /**
     * Mark all fields as having not been modified.
     */
    @Override
    protected void clearModifiedFlags()
    {
        // Clears every field flag; the list must match markAllModifiedFlags.
        m_behaviourModified = false;
        m_checkedOutMuserWidModified = false;
        m_checkedOutScriptWidModified = false;
        m_createdAtModified = false;
        m_createdByMuserWidModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_isCheckedOutModified = false;
        m_isDeletedModified = false;
        m_isRecordplaybackScriptModified = false;
        m_isShortcutModified = false;
        m_isTestsuiteModified = false;
        m_latestScriptWidModified = false;
        m_latestVersionModified = false;
        m_nameModified = false;
        m_projectIdModified = false;
        m_purposeModified = false;
        m_resourceInstanceIdModified = false;
        m_scriptFolderIdModified = false;
        m_scriptMonitorIdModified = false;
        m_testEnvironmentWidModified = false;
        m_testsuiteFolderIdModified = false;
    }

    /**
     * Return the Scriptset ID as a string.
     *
     * @return the ID as a string
     */
    @Override
    public String getIDString()
    {
        // Gives the temporary ID when no database ID has been assigned.
        return String.valueOf(getID());
    }

    /**
     * Set the Scriptset ID with a string value.
     *
     * @param newID to set as a string
     */
    @Override
    public void setIDString(String newID)
    {
        // The string must be a decimal int; null or anything else throws NumberFormatException
        // before the ID changes.
        setID(Integer.valueOf(newID));
    }

    /**
     * Get the Behaviour.
     *
     * @return the Behaviour
     */
    public String getBehaviour()
    {
        return m_behaviour;
    }

    /**
     * Set the Behaviour.
     *
     * @param newValue the Behaviour to set
     */
    public void setBehaviour(String newValue)
    {
        // Values over 1000 characters are cut before the change test, so the modified flag
        // reflects what is stored. Example: a 1200-character value keeps its first 1000
        // characters.
        if (newValue != null && newValue.length() > 1000)
        {
            newValue = newValue.substring(0, 1000);
        }

        m_behaviourModified = checkModified(m_behaviour, newValue, m_behaviourModified);
        m_behaviour = newValue;
    }

    /**
     * Get the WID of checked out MUSER WID.
     *
     * @return the m_checkedOutMuserWid
     */
    public int getCheckedOutMuserWID()
    {
        // The linked object's ID wins over the stored WID, because the linked object may have
        // received its database ID after a temporary ID was stored here.
        if (m_checkedOutMuser != null)
        {
            return m_checkedOutMuser.getID();
        }

        return m_checkedOutMuserWid;
    }

    /**
     * Set the WID of checked out MUSER WID.
     *
     * @param newValue the WID of checked out MUSER WID to set
     */
    public void setCheckedOutMuserWID(int newValue)
    {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // The modified flag is left alone when the stored WID is a negative temporary ID and the
        // new positive WID resolves to the same linked Muser, or to no cached Muser at all. In
        // that case the reference has only been renumbered, not changed. Example: the stored WID
        // is -5, the linked Muser now has ID 17, and setCheckedOutMuserWID(17) keeps the flag as
        // it was.
        if (newValue > 0 && m_checkedOutMuserWid < 0 && newObj == m_checkedOutMuser)
        {
        }
        else
        {
            m_checkedOutMuserWidModified = checkModified(m_checkedOutMuserWid,
                    newValue, m_checkedOutMuserWidModified);
        }

        // Order matters here. First the scriptset is detached from the previous Muser's reverse
        // cache. Then the pending entry under the old WID is dropped. Only then is it registered
        // with the new Muser, or queued as pending when the new WID is not cached, so it does not
        // stay listed under the old WID.
        if (m_checkedOutMuser != null && m_checkedOutMuser != newObj)
        {
            m_checkedOutMuser.removeRefCheckedOutScriptset(this);
        }
        if (newValue != m_checkedOutMuserWid)
        {
            removeUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
        }
        // A cached Muser gets this scriptset in its reverse cache, and any pending entry for the
        // new WID is cleared. An uncached WID is queued so that loading that Muser later links it.
        if (newObj != null)
        {
            newObj.addRefCheckedOutScriptset(this);
            removeUnloadedCheckedOutMuserRef(newValue);
        }
        else
        {
            addUnloadedCheckedOutMuserRef(newValue);
        }

        // Both the link and the WID are assigned last. addUnloadedCheckedOutMuserRef has just
        // nulled the link, so this assignment is what restores it when newObj is not null.
        m_checkedOutMuser = newObj;
        m_checkedOutMuserWid = newValue;
    }

    /**
     * Get the checked out MUSER WID link.
     *
     * @return the checked out MUSER WID link
     */
    public Muser getCheckedOutMuser()
    {
        // Returns null whenever the Muser is not cached, even if the stored WID is nonzero. Use
        // getCheckedOutMuserWID for the reference itself.
        if (m_checkedOutMuser != null)
        {
            return m_checkedOutMuser;
        }

        return null;
    }

    /**
     * Set the checked out MUSER WID link.
     *
     * @param newValue the checked out MUSER WID link to set
     */
    public void setCheckedOutMuser(Muser newValue)
    {
        // A null Muser is stored as WID 0, which means no reference and is never queued as
        // pending.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setCheckedOutMuserWID: a negative stored WID replaced by the
        // positive ID of the same linked object does not mark the field modified.
        if (newID > 0 && m_checkedOutMuserWid < 0 && newValue == m_checkedOutMuser)
        {
        }
        else
        {
            m_checkedOutMuserWidModified = checkModified(m_checkedOutMuserWid,
                    newID, m_checkedOutMuserWidModified);
        }

        if (m_checkedOutMuser != null && m_checkedOutMuser != newValue)
        {
            m_checkedOutMuser.removeRefCheckedOutScriptset(this);
        }
        if (m_checkedOutMuserWid != newID)
        {
            removeUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
        }

        // The WID is assigned before the pending queue is updated, whereas the ID-based setter
        // assigns it after. Both end with the link and WID describing the same Muser.
        m_checkedOutMuserWid = newID;
        if (newValue != null)
        {
            newValue.addRefCheckedOutScriptset(this);
            removeUnloadedCheckedOutMuserRef(newID);
        }
        else
        {
            addUnloadedCheckedOutMuserRef(newID);
        }

        m_checkedOutMuser = newValue;
    }

    /**
     * Add the m_checkedOutMuserWID as being not internally cached.
     *
     * @param refMuserID foreign key WID linking of an MUSER WID
     */
    void addUnloadedCheckedOutMuserRef(int refMuserID)
    {
        // The link is cleared even when nothing gets queued. getCheckedOutMuser then returns null,
        // and getCheckedOutMuserWID falls back to the stored WID until the Muser is loaded.
        m_checkedOutMuser = null;

        // WID 0 means no Muser, so there is nothing to wait for.
        if (refMuserID == 0)
        {
            return;
        }

        // Only primary objects are queued; copies are never linked by
        // getAndClearUnloadedCheckedOutMuserRefs.
        if (!isPrimaryObject())
        {
            return;
        }

        // The lock is Scriptset.class, shared by every DataAccess and by all of the Scriptset
        // pending-reference maps. The map itself belongs to the DataAccess, is created lazily and
        // maps a referenced WID to the scriptsets waiting for it.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.put(refMuserID,
                        new LinkedHashSet<Scriptset>());
            }
            // A LinkedHashSet keeps the order in which scriptsets were queued and ignores a second
            // add of the same scriptset.
            m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Remove the CheckedOutMuserWID as being not internally cached.
     *
     * @param refMuserID foreign key WID linking of an MUSER WID
     */
    private void removeUnloadedCheckedOutMuserRef(int refMuserID)
    {
        // WID 0 is never queued, so there is nothing to remove.
        if (refMuserID == 0)
        {
            return;
        }

        // This unlocked null test is only a short-cut. The map is tested again under the lock
        // because another thread may have set it to null in between.
        if (m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.get(refMuserID).remove(this);
                // An empty set is discarded, and then an empty map, so an idle DataAccess holds no
                // map at all. The next queued reference recreates it.
                if (m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.get(refMuserID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.remove(Integer.valueOf(refMuserID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedMuser the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedCheckedOutMuserRefs(Muser loadedMuser)
    {
        // Called with a newly loaded Muser. Takes every scriptset queued on that Muser's ID,
        // points each one's link at it, and returns them. The queue for that ID is emptied in the
        // process, so a second call for the same Muser returns an empty set.
        Collection<Scriptset> refScriptsets;
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized (Scriptset.class)
        {
            // Returns a new empty set rather than null when nothing waits for this ID, so callers
            // can iterate without a check.
            if (dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs == null ||
                !dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.containsKey(loadedMuserID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            // The entry is removed, not just read, so each waiting scriptset is handed over
            // exactly once.
            refScriptsets = dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.remove(loadedMuserID);

            if (dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedCheckedOutMuserRefs = null;
            }
            // Links are set while still holding the lock, so no scriptset can be re-queued or
            // removed half-way through the hand-over.
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_checkedOutMuser = loadedMuser;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the WID of checked out script if exists.
     *
     * @return the m_checkedOutScriptWid
     */
    public int getCheckedOutScriptWID()
    {
        // The linked Script's ID wins over the stored WID, since the Script may have received its
        // database ID after a temporary ID was stored.
        if (m_checkedOutScript != null)
        {
            return m_checkedOutScript.getID();
        }

        return m_checkedOutScriptWid;
    }

    /**
     * Set the WID of checked out script if exists.
     *
     * @param newValue the WID of checked out script if exists to set
     */
    public void setCheckedOutScriptWID(int newValue)
    {
        // A lookup result of null means the Script is not cached, and the WID is then queued as
        // pending below.
        Script newObj = m_dataAccess.findObject(Script.class, newValue);
        // Renumbering a negative temporary WID to the positive ID of the same linked Script does
        // not mark the field modified.
        if (newValue > 0 && m_checkedOutScriptWid < 0 && newObj == m_checkedOutScript)
        {
        }
        else
        {
            m_checkedOutScriptWidModified = checkModified(m_checkedOutScriptWid,
                    newValue, m_checkedOutScriptWidModified);
        }

        // Detach from the old Script, drop the old pending entry, then link or queue the new one,
        // in that order.
        if (m_checkedOutScript != null && m_checkedOutScript != newObj)
        {
            m_checkedOutScript.removeRefCheckedOutScriptset(this);
        }
        if (newValue != m_checkedOutScriptWid)
        {
            removeUnloadedCheckedOutScriptRef(m_checkedOutScriptWid);
        }
        if (newObj != null)
        {
            newObj.addRefCheckedOutScriptset(this);
            removeUnloadedCheckedOutScriptRef(newValue);
        }
        else
        {
            addUnloadedCheckedOutScriptRef(newValue);
        }

        m_checkedOutScript = newObj;
        m_checkedOutScriptWid = newValue;
    }

    /**
     * Get the checked out script WID link.
     *
     * @return the checked out script WID link
     */
    public Script getCheckedOutScript()
    {
        // Null when the Script is not cached, whatever the stored WID is.
        if (m_checkedOutScript != null)
        {
            return m_checkedOutScript;
        }

        return null;
    }

    /**
     * Set the checked out script WID link.
     *
     * @param newValue the checked out script WID link to set
     */
    public void setCheckedOutScript(Script newValue)
    {
        // A null Script is stored as WID 0, meaning no checked-out script.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setCheckedOutScriptWID.
        if (newID > 0 && m_checkedOutScriptWid < 0 && newValue == m_checkedOutScript)
        {
        }
        else
        {
            m_checkedOutScriptWidModified = checkModified(m_checkedOutScriptWid,
                    newID, m_checkedOutScriptWidModified);
        }

        if (m_checkedOutScript != null && m_checkedOutScript != newValue)
        {
            m_checkedOutScript.removeRefCheckedOutScriptset(this);
        }
        if (m_checkedOutScriptWid != newID)
        {
            removeUnloadedCheckedOutScriptRef(m_checkedOutScriptWid);
        }

        // Assigned before the pending queue is updated. addUnloadedCheckedOutScriptRef nulls the
        // link, and the final assignment restores it.
        m_checkedOutScriptWid = newID;
        if (newValue != null)
        {
            newValue.addRefCheckedOutScriptset(this);
            removeUnloadedCheckedOutScriptRef(newID);
        }
        else
        {
            addUnloadedCheckedOutScriptRef(newID);
        }

        m_checkedOutScript = newValue;
    }

    /**
     * Add the m_checkedOutScriptWID as being not internally cached.
     *
     * @param refScriptID foreign key WID linking of an script WID
     */
    void addUnloadedCheckedOutScriptRef(int refScriptID)
    {
        // Cleared even for WID 0 or a non-primary copy, so the getter falls back to the stored
        // WID.
        m_checkedOutScript = null;

        if (refScriptID == 0)
        {
            return;
        }

        // Copies are never queued.
        if (!isPrimaryObject())
        {
            return;
        }

        // Same lock as every other Scriptset pending map, keyed by the referenced Script WID.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.containsKey(refScriptID))
            {
                m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.put(refScriptID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.get(refScriptID).add(this);
        }
    }

    /**
     * Remove the CheckedOutScriptWID as being not internally cached.
     *
     * @param refScriptID foreign key WID linking of an script WID
     */
    private void removeUnloadedCheckedOutScriptRef(int refScriptID)
    {
        // WID 0 is never queued.
        if (refScriptID == 0)
        {
            return;
        }

        // Unlocked short-cut; the condition is repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.containsKey(refScriptID))
            {
                m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.get(refScriptID).remove(this);
                // Empty set, then empty map, are discarded; the next add recreates them.
                if (m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.get(refScriptID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.remove(Integer.valueOf(refScriptID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedScript the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedCheckedOutScriptRefs(Script loadedScript)
    {
        // Hands every scriptset waiting on the loaded Script's ID over to it and empties that
        // queue; returns an empty set, never null, when none wait.
        Collection<Scriptset> refScriptsets;
        int loadedScriptID = loadedScript.getID();
        DataAccess dataAccess = loadedScript.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs == null ||
                !dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.containsKey(loadedScriptID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.remove(loadedScriptID);

            if (dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedCheckedOutScriptRefs = null;
            }
            // Links are assigned under the lock so the hand-over is not interleaved with queueing.
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_checkedOutScript = loadedScript;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the Creation date and time of scriptset.
     *
     * @return the m_createdAt
     */
    public Date getCreatedAt()
    {
        if (m_createdAt != null)
        {
            // Returns a copy because java.sql.Date is mutable, so a caller cannot change the
            // stored creation date.
            return (Date)m_createdAt.clone();
        }

        return null;
    }

    /**
     * Set the Creation date and time of scriptset to the current time.
     */
    public void setCreatedAt()
    {
        // Uses the current time in milliseconds, the same value a new object gets by default.
        setCreatedAt(new Date((new java.util.Date()).getTime()));
    }

    /**
     * Get the Creation date and time of scriptset as a string value.
     *
     * @return the Creation date and time of scriptset
     */
    public String getCreatedAtString()
    {
        if (m_createdAt == null)
        {
            return null;
        }
        return m_createdAt.toString();
    }

    /**
     * Set the Creation date and time of scriptset.
     *
     * @param newValue the Creation date and time of scriptset to set
     */
    public void setCreatedAt(Date newValue)
    {
        // Stores the given Date reference as passed; null is allowed and is sent as 0.
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    /**
     * Get the WID of MUSER that created this scriptset.
     *
     * @return the m_createdByMuserWid
     */
    public int getCreatedByMuserWID()
    {
        // The linked Muser's ID wins, covering a stored temporary WID whose Muser has since been
        // saved.
        if (m_createdByMuser != null)
        {
            return m_createdByMuser.getID();
        }

        return m_createdByMuserWid;
    }

    /**
     * Set the WID of MUSER that created this scriptset.
     *
     * @param newValue the WID of MUSER that created this scriptset to set
     */
    public void setCreatedByMuserWID(int newValue)
    {
        // Creator and checked-out Muser use separate reverse caches (addRefCreatedByScriptset vs
        // addRefCheckedOutScriptset) and separate pending maps, so one Muser can be both without
        // the two links interfering.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // Renumbering a negative temporary WID to the positive ID of the same linked Muser does
        // not mark the field modified.
        if (newValue > 0 && m_createdByMuserWid < 0 && newObj == m_createdByMuser)
        {
        }
        else
        {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid,
                    newValue, m_createdByMuserWidModified);
        }

        // Detach, drop the old pending entry, then link or queue, in the same order as the other
        // references.
        if (m_createdByMuser != null && m_createdByMuser != newObj)
        {
            m_createdByMuser.removeRefCreatedByScriptset(this);
        }
        if (newValue != m_createdByMuserWid)
        {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        if (newObj != null)
        {
            newObj.addRefCreatedByScriptset(this);
            removeUnloadedCreatedByMuserRef(newValue);
        }
        else
        {
            addUnloadedCreatedByMuserRef(newValue);
        }

        m_createdByMuser = newObj;
        m_createdByMuserWid = newValue;
    }

    /**
     * Get the creator MUSER WID link.
     *
     * @return the creator MUSER WID link
     */
    public Muser getCreatedByMuser()
    {
        if (m_createdByMuser != null)
        {
            return m_createdByMuser;
        }

        return null;
    }

    /**
     * Set the creator MUSER WID link.
     *
     * @param newValue the creator MUSER WID link to set
     */
    public void setCreatedByMuser(Muser newValue)
    {
        // A null creator is stored as WID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setCreatedByMuserWID.
        if (newID > 0 && m_createdByMuserWid < 0 && newValue == m_createdByMuser)
        {
        }
        else
        {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid,
                    newID, m_createdByMuserWidModified);
        }

        if (m_createdByMuser != null && m_createdByMuser != newValue)
        {
            m_createdByMuser.removeRefCreatedByScriptset(this);
        }
        if (m_createdByMuserWid != newID)
        {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }

        // The WID is assigned first; the link is restored at the end after the queue update nulls
        // it.
        m_createdByMuserWid = newID;
        if (newValue != null)
        {
            newValue.addRefCreatedByScriptset(this);
            removeUnloadedCreatedByMuserRef(newID);
        }
        else
        {
            addUnloadedCreatedByMuserRef(newID);
        }

        m_createdByMuser = newValue;
    }

    /**
     * Add the m_createdByMuserWID as being not internally cached.
     *
     * @param refMuserID foreign key WID linking of an MUSER WID
     */
    void addUnloadedCreatedByMuserRef(int refMuserID)
    {
        // Cleared even when nothing is queued, so getCreatedByMuser returns null until the Muser
        // loads.
        m_createdByMuser = null;

        if (refMuserID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Shares the Scriptset.class lock with the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.put(refMuserID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Remove the CreatedByMuserWID as being not internally cached.
     *
     * @param refMuserID foreign key WID linking of an MUSER WID
     */
    private void removeUnloadedCreatedByMuserRef(int refMuserID)
    {
        // WID 0 is never queued.
        if (refMuserID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.remove(Integer.valueOf(refMuserID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedMuser the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
    {
        // Hands the scriptsets waiting on the loaded Muser's ID over to it as creator and clears
        // that queue; returns an empty set, never null.
        Collection<Scriptset> refScriptsets;
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs == null ||
                !dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.containsKey(loadedMuserID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.remove(loadedMuserID);

            if (dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedCreatedByMuserRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_createdByMuser = loadedMuser;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the Description.
     *
     * @return the Description
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * Set the Description.
     *
     * @param newValue the Description to set
     */
    public void setDescription(String newValue)
    {
        // Descriptions are cut to 500 characters before the change test; null is stored as null.
        if (newValue != null && newValue.length() > 500)
        {
            newValue = newValue.substring(0, 500);
        }

        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    /**
     * Gets the Scriptset ID.
     *
     * @return the Scriptset ID
     */
    @Override
    public int getObjectID()
    {
        // Goes through getID, so the temporary ID is returned while no database ID exists.
        return getID();
    }

    /**
     * Sets the Scriptset ID.
     *
     * @param id the Scriptset ID to set
     */
    @Override
    public void setObjectID(int id)
    {
        // Goes through setID, so tracking, the latch and the renumbering rule all apply.
        setID(id);
    }

    /**
     * Get the Database referenced unique ID, or database assigned unique ID.
     *
     * @return the m_id
     */
    public int getID()
    {
        // Zero means no database ID has been assigned yet, so the temporary ID is returned
        // instead. Callers therefore see one number for the object both before and after it is
        // saved.
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Set the Database referenced unique ID, or database assigned unique ID.
     *
     * @param newValue the Database referenced unique ID, or database assigned unique ID to set
     */
    public void setID(int newValue)
    {
        // An object without a positive database ID is untracked before the change and tracked
        // again at the end under the new m_id. An object that already has this positive ID is
        // tracked again without first being untracked.
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }

        // Replacing a negative temporary ID with the first positive database ID is not recorded as
        // a field change. The modified flag is only recomputed when the object already had an ID
        // or has no negative temporary ID. Example: temporary ID -3 with m_id 0, then setID(42),
        // leaves m_idModified as it was.
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
        {
        }
        else
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;

        // Only a positive ID counts the latch down, so anything waiting on m_objectIDLatch
        // proceeds once a database ID is known, never for zero or a negative value.
        if (m_id > 0)
        {
            m_objectIDLatch.countDown();
        }

        trackObject();
    }

    /**
     * Get the True if a script from the scriptset is checked out.
     *
     * @return the m_isCheckedOut
     */
    public boolean getIsCheckedOut()
    {
        return m_isCheckedOut;
    }

    /**
     * Set the True if a script from the scriptset is checked out.
     *
     * @param newValue the True if a script from the scriptset is checked out to set
     */
    public void setIsCheckedOut(boolean newValue)
    {
        m_isCheckedOutModified = checkModified(m_isCheckedOut, newValue, m_isCheckedOutModified);
        m_isCheckedOut = newValue;
    }

    /**
     * Get the Scriptset is deleted.
     *
     * @return the m_isDeleted
     */
    @Override
    public boolean getIsDeleted()
    {
        return m_isDeleted;
    }

    /**
     * Set the Scriptset is deleted.
     *
     * @param newValue the Scriptset is deleted to set
     */
    public void setIsDeleted(boolean newValue)
    {
        m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
        m_isDeleted = newValue;

        // The deleted flag is passed on to the cached scripts only while the field's modified flag
        // is set after this update.
        if (m_isDeletedModified)
        {
            isDeleteCascade(newValue);
        }
    }

    /**
     * Get the Scriptset is for Recordplayback script.
     *
     * @return the m_isRecordplaybackScript
     */
    public boolean getIsRecordplaybackScript()
    {
        return m_isRecordplaybackScript;
    }

    /**
     * Set the Scriptset is for Recordplayback script.
     *
     * @param newValue the Scriptset is for Recordplayback script to set
     */
    public void setIsRecordplaybackScript(boolean newValue)
    {
        m_isRecordplaybackScriptModified = checkModified(m_isRecordplaybackScript, newValue, m_isRecordplaybackScriptModified);
        m_isRecordplaybackScript = newValue;
    }

    /**
     * Get the Script is shortcut.
     *
     * @return the m_isShortcut
     */
    public boolean getIsShortcut()
    {
        return m_isShortcut;
    }

    /**
     * Set the Script is shortcut.
     *
     * @param newValue the Script is shortcut to set
     */
    public void setIsShortcut(boolean newValue)
    {
        m_isShortcutModified = checkModified(m_isShortcut, newValue, m_isShortcutModified);
        m_isShortcut = newValue;
    }

    /**
     * Get the Scriptset is a testsuite.
     *
     * @return the m_isTestsuite
     */
    public boolean getIsTestsuite()
    {
        return m_isTestsuite;
    }

    /**
     * Set the Scriptset is a testsuite.
     *
     * @param newValue the Scriptset is a testsuite to set
     */
    public void setIsTestsuite(boolean newValue)
    {
        m_isTestsuiteModified = checkModified(m_isTestsuite, newValue, m_isTestsuiteModified);
        m_isTestsuite = newValue;
    }

    /**
     * Get the WID of latest version of script.
     *
     * @return the m_latestScriptWid
     */
    public int getLatestScriptWID()
    {
        // The linked Script's ID wins over the stored WID.
        if (m_latestScript != null)
        {
            return m_latestScript.getID();
        }

        return m_latestScriptWid;
    }

    /**
     * Set the WID of latest version of script.
     *
     * @param newValue the WID of latest version of script to set
     */
    public void setLatestScriptWID(int newValue)
    {
        // The latest-script link uses its own reverse cache on Script (addRefLatestScriptset),
        // separate from the checked-out link, so one Script may be both.
        Script newObj = m_dataAccess.findObject(Script.class, newValue);
        // Renumbering a negative temporary WID to the positive ID of the same Script does not mark
        // the field modified.
        if (newValue > 0 && m_latestScriptWid < 0 && newObj == m_latestScript)
        {
        }
        else
        {
            m_latestScriptWidModified = checkModified(m_latestScriptWid,
                    newValue, m_latestScriptWidModified);
        }

        // Detach, drop the old pending entry, then link or queue.
        if (m_latestScript != null && m_latestScript != newObj)
        {
            m_latestScript.removeRefLatestScriptset(this);
        }
        if (newValue != m_latestScriptWid)
        {
            removeUnloadedLatestScriptRef(m_latestScriptWid);
        }
        if (newObj != null)
        {
            newObj.addRefLatestScriptset(this);
            removeUnloadedLatestScriptRef(newValue);
        }
        else
        {
            addUnloadedLatestScriptRef(newValue);
        }

        m_latestScript = newObj;
        m_latestScriptWid = newValue;
    }

    /**
     * Get the latest script WID link.
     *
     * @return the latest script WID link
     */
    public Script getLatestScript()
    {
        if (m_latestScript != null)
        {
            return m_latestScript;
        }

        return null;
    }

    /**
     * Set the latest script WID link.
     *
     * @param newValue the latest script WID link to set
     */
    public void setLatestScript(Script newValue)
    {
        // A null Script is stored as WID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setLatestScriptWID.
        if (newID > 0 && m_latestScriptWid < 0 && newValue == m_latestScript)
        {
        }
        else
        {
            m_latestScriptWidModified = checkModified(m_latestScriptWid,
                    newID, m_latestScriptWidModified);
        }

        if (m_latestScript != null && m_latestScript != newValue)
        {
            m_latestScript.removeRefLatestScriptset(this);
        }
        if (m_latestScriptWid != newID)
        {
            removeUnloadedLatestScriptRef(m_latestScriptWid);
        }

        m_latestScriptWid = newID;
        if (newValue != null)
        {
            newValue.addRefLatestScriptset(this);
            removeUnloadedLatestScriptRef(newID);
        }
        else
        {
            addUnloadedLatestScriptRef(newID);
        }

        m_latestScript = newValue;
    }

    /**
     * Add the m_latestScriptWID as being not internally cached.
     *
     * @param refScriptID foreign key WID linking of an script WID
     */
    void addUnloadedLatestScriptRef(int refScriptID)
    {
        // Cleared first so the getter falls back to the stored WID while the Script is not cached.
        m_latestScript = null;

        if (refScriptID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock; the map is keyed by the referenced Script WID.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.containsKey(refScriptID))
            {
                m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.put(refScriptID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.get(refScriptID).add(this);
        }
    }

    /**
     * Remove the LatestScriptWID as being not internally cached.
     *
     * @param refScriptID foreign key WID linking of an script WID
     */
    private void removeUnloadedLatestScriptRef(int refScriptID)
    {
        // WID 0 is never queued.
        if (refScriptID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.containsKey(refScriptID))
            {
                m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.get(refScriptID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.get(refScriptID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.remove(Integer.valueOf(refScriptID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedLatestScriptRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedScript the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedLatestScriptRefs(Script loadedScript)
    {
        // Hands the scriptsets waiting on the loaded Script's ID over as their latest script and
        // clears that queue.
        Collection<Scriptset> refScriptsets;
        int loadedScriptID = loadedScript.getID();
        DataAccess dataAccess = loadedScript.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedLatestScriptRefs == null ||
                !dataAccess.s_ScriptsetUnloadedLatestScriptRefs.containsKey(loadedScriptID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedLatestScriptRefs.remove(loadedScriptID);

            if (dataAccess.s_ScriptsetUnloadedLatestScriptRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedLatestScriptRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_latestScript = loadedScript;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the Latest version of this script.
     *
     * @return the m_latestVersion
     */
    public int getLatestVersion()
    {
        return m_latestVersion;
    }

    /**
     * Set the Latest version of this script.
     *
     * @param newValue the Latest version of this script to set
     */
    public void setLatestVersion(int newValue)
    {
        m_latestVersionModified = checkModified(m_latestVersion, newValue, m_latestVersionModified);
        m_latestVersion = newValue;
    }

    /**
     * Get the Scriptset name.
     *
     * @return the m_name
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Set the Scriptset name.
     *
     * @param newValue the Scriptset name to set
     */
    public void setName(String newValue)
    {
        // Names are cut to 40 characters before the change test. Example: a 45-character name
        // keeps its first 40, and toString and fromString see the cut name.
        if (newValue != null && newValue.length() > 40)
        {
            newValue = newValue.substring(0, 40);
        }

        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    /**
     * Get the ID of project.
     *
     * @return the m_projectId
     */
    public int getProjectID()
    {
        // The linked Project's ID wins over the stored ID.
        if (m_project != null)
        {
            return m_project.getID();
        }

        return m_projectId;
    }

    /**
     * Set the ID of project.
     *
     * @param newValue the ID of project to set
     */
    public void setProjectID(int newValue)
    {
        // A lookup result of null queues the ID as pending below.
        Project newObj = m_dataAccess.findObject(Project.class, newValue);
        // Renumbering a negative temporary ID to the positive ID of the same Project does not mark
        // the field modified.
        if (newValue > 0 && m_projectId < 0 && newObj == m_project)
        {
        }
        else
        {
            m_projectIdModified = checkModified(m_projectId, newValue,
                    m_projectIdModified);
        }

        // Detach from the old Project, drop the old pending entry, then link or queue.
        if (m_project != null && m_project != newObj)
        {
            m_project.removeRefScriptset(this);
        }
        if (newValue != m_projectId)
        {
            removeUnloadedProjectRef(m_projectId);
        }
        if (newObj != null)
        {
            newObj.addRefScriptset(this);
            removeUnloadedProjectRef(newValue);
        }
        else
        {
            addUnloadedProjectRef(newValue);
        }

        m_project = newObj;
        m_projectId = newValue;
    }

    /**
     * Get the Link to project ID.
     *
     * @return the Link to project ID
     */
    public Project getProject()
    {
        if (m_project != null)
        {
            return m_project;
        }

        return null;
    }

    /**
     * Set the Link to project ID.
     *
     * @param newValue the Link to project ID to set
     */
    public void setProject(Project newValue)
    {
        // A null Project is stored as ID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setProjectID.
        if (newID > 0 && m_projectId < 0 && newValue == m_project)
        {
        }
        else
        {
            m_projectIdModified = checkModified(m_projectId, newID,
                    m_projectIdModified);
        }

        if (m_project != null && m_project != newValue)
        {
            m_project.removeRefScriptset(this);
        }
        if (m_projectId != newID)
        {
            removeUnloadedProjectRef(m_projectId);
        }

        // Assigned before the queue update; the link is restored at the end.
        m_projectId = newID;
        if (newValue != null)
        {
            newValue.addRefScriptset(this);
            removeUnloadedProjectRef(newID);
        }
        else
        {
            addUnloadedProjectRef(newID);
        }

        m_project = newValue;
    }

    /**
     * Add the Link to project WID as being not internally cached.
     *
     * @param refProjectID foreign key WID linking of an project WID
     */
    void addUnloadedProjectRef(int refProjectID)
    {
        // Cleared first so getProject returns null until the Project is loaded.
        m_project = null;

        if (refProjectID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock as the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedProjectRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedProjectRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_ScriptsetUnloadedProjectRefs.put(refProjectID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedProjectRefs.get(refProjectID).add(this);
        }
    }

    /**
     * Remove the Link to project WID as being not internally cached.
     *
     * @param refProjectID foreign key WID linking of an project WID
     */
    private void removeUnloadedProjectRef(int refProjectID)
    {
        // ID 0 is never queued.
        if (refProjectID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedProjectRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedProjectRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_ScriptsetUnloadedProjectRefs.get(refProjectID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedProjectRefs.get(refProjectID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedProjectRefs.remove(Integer.valueOf(refProjectID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedProjectRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedProjectRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedProject the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedProjectRefs(Project loadedProject)
    {
        // Hands the scriptsets waiting on the loaded Project's ID over to it and clears that
        // queue.
        Collection<Scriptset> refScriptsets;
        int loadedProjectID = loadedProject.getID();
        DataAccess dataAccess = loadedProject.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedProjectRefs == null ||
                !dataAccess.s_ScriptsetUnloadedProjectRefs.containsKey(loadedProjectID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedProjectRefs.remove(loadedProjectID);

            if (dataAccess.s_ScriptsetUnloadedProjectRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedProjectRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_project = loadedProject;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the User purpose for the scriptset.
     *
     * @return the m_purpose
     */
    public String getPurpose()
    {
        return m_purpose;
    }

    /**
     * Set the User purpose for the scriptset.
     *
     * @param newValue the User purpose for the scriptset to set
     */
    public void setPurpose(String newValue)
    {
        // Purposes are cut to 1000 characters before the change test.
        if (newValue != null && newValue.length() > 1000)
        {
            newValue = newValue.substring(0, 1000);
        }

        m_purposeModified = checkModified(m_purpose, newValue, m_purposeModified);
        m_purpose = newValue;
    }

    /**
     * Get the ID of the resource instance.
     *
     * @return the m_resourceInstanceId
     */
    public int getResourceInstanceID()
    {
        // The linked ResourceInstance's ID wins over the stored ID.
        if (m_resourceInstance != null)
        {
            return m_resourceInstance.getID();
        }

        return m_resourceInstanceId;
    }

    /**
     * Set the ID of the resource instance.
     *
     * @param newValue the ID of the resource instance to set
     */
    public void setResourceInstanceID(int newValue)
    {
        ResourceInstance newObj = m_dataAccess.findObject(ResourceInstance.class, newValue);
        // Renumbering a negative temporary ID to the positive ID of the same ResourceInstance does
        // not mark the field modified.
        if (newValue > 0 && m_resourceInstanceId < 0 && newObj == m_resourceInstance)
        {
        }
        else
        {
            m_resourceInstanceIdModified = checkModified(m_resourceInstanceId,
                    newValue, m_resourceInstanceIdModified);
        }

        // Detach, drop the old pending entry, then link or queue.
        if (m_resourceInstance != null && m_resourceInstance != newObj)
        {
            m_resourceInstance.removeRefScriptset(this);
        }
        if (newValue != m_resourceInstanceId)
        {
            removeUnloadedResourceInstanceRef(m_resourceInstanceId);
        }
        if (newObj != null)
        {
            newObj.addRefScriptset(this);
            removeUnloadedResourceInstanceRef(newValue);
        }
        else
        {
            addUnloadedResourceInstanceRef(newValue);
        }

        m_resourceInstance = newObj;
        m_resourceInstanceId = newValue;
    }

    /**
     * Get the Link to resource instance.
     *
     * @return the Link to resource instance
     */
    public ResourceInstance getResourceInstance()
    {
        if (m_resourceInstance != null)
        {
            return m_resourceInstance;
        }

        return null;
    }

    /**
     * Set the Link to resource instance.
     *
     * @param newValue the Link to resource instance to set
     */
    public void setResourceInstance(ResourceInstance newValue)
    {
        // A null ResourceInstance is stored as ID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setResourceInstanceID.
        if (newID > 0 && m_resourceInstanceId < 0 && newValue == m_resourceInstance)
        {
        }
        else
        {
            m_resourceInstanceIdModified = checkModified(m_resourceInstanceId,
                    newID, m_resourceInstanceIdModified);
        }

        if (m_resourceInstance != null && m_resourceInstance != newValue)
        {
            m_resourceInstance.removeRefScriptset(this);
        }
        if (m_resourceInstanceId != newID)
        {
            removeUnloadedResourceInstanceRef(m_resourceInstanceId);
        }

        m_resourceInstanceId = newID;
        if (newValue != null)
        {
            newValue.addRefScriptset(this);
            removeUnloadedResourceInstanceRef(newID);
        }
        else
        {
            addUnloadedResourceInstanceRef(newID);
        }

        m_resourceInstance = newValue;
    }

    /**
     * Add the Link to resource instance WID as being not internally cached.
     *
     * @param refResourceInstanceID foreign key WID linking of an resource
     *                              instance WID
     */
    void addUnloadedResourceInstanceRef(int refResourceInstanceID)
    {
        // Cleared first; the getter falls back to the stored ID.
        m_resourceInstance = null;

        if (refResourceInstanceID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock as the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.containsKey(refResourceInstanceID))
            {
                m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.put(refResourceInstanceID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.get(refResourceInstanceID)
                    .add(this);
        }
    }

    /**
     * Remove the Link to resource instance WID as being not internally cached.
     *
     * @param refResourceInstanceID foreign key WID linking of an resource
     *                              instance WID
     */
    private void removeUnloadedResourceInstanceRef(int refResourceInstanceID)
    {
        // ID 0 is never queued.
        if (refResourceInstanceID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.containsKey(refResourceInstanceID))
            {
                m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.get(refResourceInstanceID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.get(refResourceInstanceID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.remove(Integer.valueOf(refResourceInstanceID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedResourceInstanceRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedResourceInstance the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedResourceInstanceRefs(ResourceInstance loadedResourceInstance)
    {
        // Hands the waiting scriptsets over to the loaded ResourceInstance and clears that queue.
        Collection<Scriptset> refScriptsets;
        int loadedResourceInstanceID = loadedResourceInstance.getID();
        DataAccess dataAccess = loadedResourceInstance.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedResourceInstanceRefs == null ||
                !dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.containsKey(loadedResourceInstanceID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.remove(loadedResourceInstanceID);

            if (dataAccess.s_ScriptsetUnloadedResourceInstanceRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedResourceInstanceRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_resourceInstance = loadedResourceInstance;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the ID of script folder.
     *
     * @return the m_scriptFolderId
     */
    public int getScriptFolderID()
    {
        // The linked ScriptFolder's ID wins over the stored ID.
        if (m_scriptFolder != null)
        {
            return m_scriptFolder.getID();
        }

        return m_scriptFolderId;
    }

    /**
     * Set the ID of script folder.
     *
     * @param newValue the ID of script folder to set
     */
    public void setScriptFolderID(int newValue)
    {
        ScriptFolder newObj = m_dataAccess.findObject(ScriptFolder.class, newValue);
        // Renumbering a negative temporary ID to the positive ID of the same ScriptFolder does not
        // mark the field modified.
        if (newValue > 0 && m_scriptFolderId < 0 && newObj == m_scriptFolder)
        {
        }
        else
        {
            m_scriptFolderIdModified = checkModified(m_scriptFolderId,
                    newValue, m_scriptFolderIdModified);
        }

        // Detach, drop the old pending entry, then link or queue.
        if (m_scriptFolder != null && m_scriptFolder != newObj)
        {
            m_scriptFolder.removeRefScriptset(this);
        }
        if (newValue != m_scriptFolderId)
        {
            removeUnloadedScriptFolderRef(m_scriptFolderId);
        }
        if (newObj != null)
        {
            newObj.addRefScriptset(this);
            removeUnloadedScriptFolderRef(newValue);
        }
        else
        {
            addUnloadedScriptFolderRef(newValue);
        }

        m_scriptFolder = newObj;
        m_scriptFolderId = newValue;
    }

    /**
     * Get the Link to script folder ID.
     *
     * @return the Link to script folder ID
     */
    public ScriptFolder getScriptFolder()
    {
        if (m_scriptFolder != null)
        {
            return m_scriptFolder;
        }

        return null;
    }

    /**
     * Set the Link to script folder ID.
     *
     * @param newValue the Link to script folder ID to set
     */
    public void setScriptFolder(ScriptFolder newValue)
    {
        // A null ScriptFolder is stored as ID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setScriptFolderID.
        if (newID > 0 && m_scriptFolderId < 0 && newValue == m_scriptFolder)
        {
        }
        else
        {
            m_scriptFolderIdModified = checkModified(m_scriptFolderId, newID,
                    m_scriptFolderIdModified);
        }

        if (m_scriptFolder != null && m_scriptFolder != newValue)
        {
            m_scriptFolder.removeRefScriptset(this);
        }
        if (m_scriptFolderId != newID)
        {
            removeUnloadedScriptFolderRef(m_scriptFolderId);
        }

        m_scriptFolderId = newID;
        if (newValue != null)
        {
            newValue.addRefScriptset(this);
            removeUnloadedScriptFolderRef(newID);
        }
        else
        {
            addUnloadedScriptFolderRef(newID);
        }

        m_scriptFolder = newValue;
    }

    /**
     * Add the Link to script folder WID as being not internally cached.
     *
     * @param refScriptFolderID foreign key WID linking of an script folder WID
     */
    void addUnloadedScriptFolderRef(int refScriptFolderID)
    {
        // Cleared first; the getter falls back to the stored ID.
        m_scriptFolder = null;

        if (refScriptFolderID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock as the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.containsKey(refScriptFolderID))
            {
                m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.put(refScriptFolderID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.get(refScriptFolderID).add(this);
        }
    }

    /**
     * Remove the Link to script folder WID as being not internally cached.
     *
     * @param refScriptFolderID foreign key WID linking of an script folder WID
     */
    private void removeUnloadedScriptFolderRef(int refScriptFolderID)
    {
        // ID 0 is never queued.
        if (refScriptFolderID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.containsKey(refScriptFolderID))
            {
                m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.get(refScriptFolderID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.get(refScriptFolderID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.remove(Integer.valueOf(refScriptFolderID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedScriptFolderRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedScriptFolder the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedScriptFolderRefs(ScriptFolder loadedScriptFolder)
    {
        // Hands the waiting scriptsets over to the loaded ScriptFolder and clears that queue.
        Collection<Scriptset> refScriptsets;
        int loadedScriptFolderID = loadedScriptFolder.getID();
        DataAccess dataAccess = loadedScriptFolder.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedScriptFolderRefs == null ||
                !dataAccess.s_ScriptsetUnloadedScriptFolderRefs.containsKey(loadedScriptFolderID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedScriptFolderRefs.remove(loadedScriptFolderID);

            if (dataAccess.s_ScriptsetUnloadedScriptFolderRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedScriptFolderRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_scriptFolder = loadedScriptFolder;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the ID of script monitor.
     *
     * @return the m_scriptMonitorId
     */
    public int getScriptMonitorID()
    {
        // The linked ScriptMonitor's ID wins over the stored ID.
        if (m_scriptMonitor != null)
        {
            return m_scriptMonitor.getID();
        }

        return m_scriptMonitorId;
    }

    /**
     * Set the ID of script monitor.
     *
     * @param newValue the ID of script monitor to set
     */
    public void setScriptMonitorID(int newValue)
    {
        ScriptMonitor newObj = m_dataAccess.findObject(ScriptMonitor.class, newValue);
        // Renumbering a negative temporary ID to the positive ID of the same ScriptMonitor does
        // not mark the field modified.
        if (newValue > 0 && m_scriptMonitorId < 0 && newObj == m_scriptMonitor)
        {
        }
        else
        {
            m_scriptMonitorIdModified = checkModified(m_scriptMonitorId,
                    newValue, m_scriptMonitorIdModified);
        }

        // Detach, drop the old pending entry, then link or queue.
        if (m_scriptMonitor != null && m_scriptMonitor != newObj)
        {
            m_scriptMonitor.removeRefScriptset(this);
        }
        if (newValue != m_scriptMonitorId)
        {
            removeUnloadedScriptMonitorRef(m_scriptMonitorId);
        }
        if (newObj != null)
        {
            newObj.addRefScriptset(this);
            removeUnloadedScriptMonitorRef(newValue);
        }
        else
        {
            addUnloadedScriptMonitorRef(newValue);
        }

        m_scriptMonitor = newObj;
        m_scriptMonitorId = newValue;
    }

    /**
     * Get the Link to script monitor ID.
     *
     * @return the Link to script monitor ID
     */
    public ScriptMonitor getScriptMonitor()
    {
        if (m_scriptMonitor != null)
        {
            return m_scriptMonitor;
        }

        return null;
    }

    /**
     * Set the Link to script monitor ID.
     *
     * @param newValue the Link to script monitor ID to set
     */
    public void setScriptMonitor(ScriptMonitor newValue)
    {
        // A null ScriptMonitor is stored as ID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setScriptMonitorID.
        if (newID > 0 && m_scriptMonitorId < 0 && newValue == m_scriptMonitor)
        {
        }
        else
        {
            m_scriptMonitorIdModified = checkModified(m_scriptMonitorId, newID,
                    m_scriptMonitorIdModified);
        }

        if (m_scriptMonitor != null && m_scriptMonitor != newValue)
        {
            m_scriptMonitor.removeRefScriptset(this);
        }
        if (m_scriptMonitorId != newID)
        {
            removeUnloadedScriptMonitorRef(m_scriptMonitorId);
        }

        m_scriptMonitorId = newID;
        if (newValue != null)
        {
            newValue.addRefScriptset(this);
            removeUnloadedScriptMonitorRef(newID);
        }
        else
        {
            addUnloadedScriptMonitorRef(newID);
        }

        m_scriptMonitor = newValue;
    }

    /**
     * Add the Link to script monitor WID as being not internally cached.
     *
     * @param refScriptMonitorID foreign key WID linking of an script monitor WID
     */
    void addUnloadedScriptMonitorRef(int refScriptMonitorID)
    {
        // Cleared first; the getter falls back to the stored ID.
        m_scriptMonitor = null;

        if (refScriptMonitorID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock as the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.containsKey(refScriptMonitorID))
            {
                m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.put(refScriptMonitorID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.get(refScriptMonitorID).add(this);
        }
    }

    /**
     * Remove the Link to script monitor WID as being not internally cached.
     *
     * @param refScriptMonitorID foreign key WID linking of an script monitor WID
     */
    private void removeUnloadedScriptMonitorRef(int refScriptMonitorID)
    {
        // ID 0 is never queued.
        if (refScriptMonitorID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.containsKey(refScriptMonitorID))
            {
                m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.get(refScriptMonitorID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.get(refScriptMonitorID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.remove(Integer.valueOf(refScriptMonitorID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedScriptMonitorRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedScriptMonitor the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedScriptMonitorRefs(ScriptMonitor loadedScriptMonitor)
    {
        // Hands the waiting scriptsets over to the loaded ScriptMonitor and clears that queue.
        Collection<Scriptset> refScriptsets;
        int loadedScriptMonitorID = loadedScriptMonitor.getID();
        DataAccess dataAccess = loadedScriptMonitor.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedScriptMonitorRefs == null ||
                !dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.containsKey(loadedScriptMonitorID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.remove(loadedScriptMonitorID);

            if (dataAccess.s_ScriptsetUnloadedScriptMonitorRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedScriptMonitorRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_scriptMonitor = loadedScriptMonitor;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the WID of the test environment.
     *
     * @return the m_testEnvironmentWid
     */
    public int getTestEnvironmentWID()
    {
        // The linked TestEnvironment's ID wins over the stored WID.
        if (m_testEnvironment != null)
        {
            return m_testEnvironment.getID();
        }

        return m_testEnvironmentWid;
    }

    /**
     * Set the WID of the test environment.
     *
     * @param newValue the WID of the test environment to set
     */
    public void setTestEnvironmentWID(int newValue)
    {
        TestEnvironment newObj = m_dataAccess.findObject(TestEnvironment.class, newValue);
        // Renumbering a negative temporary WID to the positive ID of the same TestEnvironment does
        // not mark the field modified.
        if (newValue > 0 && m_testEnvironmentWid < 0 && newObj == m_testEnvironment)
        {
        }
        else
        {
            m_testEnvironmentWidModified = checkModified(m_testEnvironmentWid,
                    newValue, m_testEnvironmentWidModified);
        }

        // Detach, drop the old pending entry, then link or queue.
        if (m_testEnvironment != null && m_testEnvironment != newObj)
        {
            m_testEnvironment.removeRefScriptset(this);
        }
        if (newValue != m_testEnvironmentWid)
        {
            removeUnloadedTestEnvironmentRef(m_testEnvironmentWid);
        }
        if (newObj != null)
        {
            newObj.addRefScriptset(this);
            removeUnloadedTestEnvironmentRef(newValue);
        }
        else
        {
            addUnloadedTestEnvironmentRef(newValue);
        }

        m_testEnvironment = newObj;
        m_testEnvironmentWid = newValue;
    }

    /**
     * Get the test environment WID link.
     *
     * @return the test environment WID link
     */
    public TestEnvironment getTestEnvironment()
    {
        if (m_testEnvironment != null)
        {
            return m_testEnvironment;
        }

        return null;
    }

    /**
     * Set the test environment WID link.
     *
     * @param newValue the test environment WID link to set
     */
    public void setTestEnvironment(TestEnvironment newValue)
    {
        // A null TestEnvironment is stored as WID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setTestEnvironmentWID.
        if (newID > 0 && m_testEnvironmentWid < 0 && newValue == m_testEnvironment)
        {
        }
        else
        {
            m_testEnvironmentWidModified = checkModified(m_testEnvironmentWid,
                    newID, m_testEnvironmentWidModified);
        }

        if (m_testEnvironment != null && m_testEnvironment != newValue)
        {
            m_testEnvironment.removeRefScriptset(this);
        }
        if (m_testEnvironmentWid != newID)
        {
            removeUnloadedTestEnvironmentRef(m_testEnvironmentWid);
        }

        m_testEnvironmentWid = newID;
        if (newValue != null)
        {
            newValue.addRefScriptset(this);
            removeUnloadedTestEnvironmentRef(newID);
        }
        else
        {
            addUnloadedTestEnvironmentRef(newID);
        }

        m_testEnvironment = newValue;
    }

    /**
     * Add the Link to test environment WID as being not internally cached.
     *
     * @param refTestEnvironmentID foreign key WID linking of an test
     *                             environment WID
     */
    void addUnloadedTestEnvironmentRef(int refTestEnvironmentID)
    {
        // Cleared first; the getter falls back to the stored WID.
        m_testEnvironment = null;

        if (refTestEnvironmentID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock as the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.containsKey(refTestEnvironmentID))
            {
                m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.put(refTestEnvironmentID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.get(refTestEnvironmentID)
                    .add(this);
        }
    }

    /**
     * Remove the Link to test environment WID as being not internally cached.
     *
     * @param refTestEnvironmentID foreign key WID linking of an test environment
     *                             WID
     */
    private void removeUnloadedTestEnvironmentRef(int refTestEnvironmentID)
    {
        // WID 0 is never queued.
        if (refTestEnvironmentID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.containsKey(refTestEnvironmentID))
            {
                m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.remove(Integer.valueOf(refTestEnvironmentID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedTestEnvironment the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedTestEnvironmentRefs(TestEnvironment loadedTestEnvironment)
    {
        // Hands the waiting scriptsets over to the loaded TestEnvironment and clears that queue.
        Collection<Scriptset> refScriptsets;
        int loadedTestEnvironmentID = loadedTestEnvironment.getID();
        DataAccess dataAccess = loadedTestEnvironment.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs == null ||
                !dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.containsKey(loadedTestEnvironmentID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.remove(loadedTestEnvironmentID);

            if (dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedTestEnvironmentRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_testEnvironment = loadedTestEnvironment;
            }
        }

        return refScriptsets;
    }

    /**
     * Get the ID of testsuite folder.
     *
     * @return the m_testsuiteFolderId
     */
    public int getTestsuiteFolderID()
    {
        // The linked TestsuiteFolder's ID wins over the stored ID.
        if (m_testsuiteFolder != null)
        {
            return m_testsuiteFolder.getID();
        }

        return m_testsuiteFolderId;
    }

    /**
     * Set the ID of testsuite folder.
     *
     * @param newValue the ID of testsuite folder to set
     */
    public void setTestsuiteFolderID(int newValue)
    {
        TestsuiteFolder newObj = m_dataAccess.findObject(TestsuiteFolder.class, newValue);
        // Renumbering a negative temporary ID to the positive ID of the same TestsuiteFolder does
        // not mark the field modified.
        if (newValue > 0 && m_testsuiteFolderId < 0 && newObj == m_testsuiteFolder)
        {
        }
        else
        {
            m_testsuiteFolderIdModified = checkModified(m_testsuiteFolderId,
                    newValue, m_testsuiteFolderIdModified);
        }

        // Detach, drop the old pending entry, then link or queue.
        if (m_testsuiteFolder != null && m_testsuiteFolder != newObj)
        {
            m_testsuiteFolder.removeRefScriptset(this);
        }
        if (newValue != m_testsuiteFolderId)
        {
            removeUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
        }
        if (newObj != null)
        {
            newObj.addRefScriptset(this);
            removeUnloadedTestsuiteFolderRef(newValue);
        }
        else
        {
            addUnloadedTestsuiteFolderRef(newValue);
        }

        m_testsuiteFolder = newObj;
        m_testsuiteFolderId = newValue;
    }

    /**
     * Get the Link to testsuite folder ID.
     *
     * @return the Link to testsuite folder ID
     */
    public TestsuiteFolder getTestsuiteFolder()
    {
        if (m_testsuiteFolder != null)
        {
            return m_testsuiteFolder;
        }

        return null;
    }

    /**
     * Set the Link to testsuite folder ID.
     *
     * @param newValue the Link to testsuite folder ID to set
     */
    public void setTestsuiteFolder(TestsuiteFolder newValue)
    {
        // A null TestsuiteFolder is stored as ID 0.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same renumbering rule as setTestsuiteFolderID.
        if (newID > 0 && m_testsuiteFolderId < 0 && newValue == m_testsuiteFolder)
        {
        }
        else
        {
            m_testsuiteFolderIdModified = checkModified(m_testsuiteFolderId, newID,
                    m_testsuiteFolderIdModified);
        }

        if (m_testsuiteFolder != null && m_testsuiteFolder != newValue)
        {
            m_testsuiteFolder.removeRefScriptset(this);
        }
        if (m_testsuiteFolderId != newID)
        {
            removeUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
        }

        m_testsuiteFolderId = newID;
        if (newValue != null)
        {
            newValue.addRefScriptset(this);
            removeUnloadedTestsuiteFolderRef(newID);
        }
        else
        {
            addUnloadedTestsuiteFolderRef(newID);
        }

        m_testsuiteFolder = newValue;
    }

    /**
     * Add the Link to testsuite folder WID as being not internally cached.
     *
     * @param refTestsuiteFolderID foreign key WID linking of an testsuite folder WID
     */
    void addUnloadedTestsuiteFolderRef(int refTestsuiteFolderID)
    {
        // Cleared first; the getter falls back to the stored ID.
        m_testsuiteFolder = null;

        if (refTestsuiteFolderID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        // Same shared lock as the other pending maps.
        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs == null)
            {
                m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs =
                        new HashMap<Integer, Set<Scriptset>>();
            }

            if (!m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.containsKey(refTestsuiteFolderID))
            {
                m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.put(refTestsuiteFolderID,
                        new LinkedHashSet<Scriptset>());
            }
            m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.get(refTestsuiteFolderID).add(this);
        }
    }

    /**
     * Remove the Link to testsuite folder WID as being not internally cached.
     *
     * @param refTestsuiteFolderID foreign key WID linking of an test suite
     *                             folder WID
     */
    private void removeUnloadedTestsuiteFolderRef(int refTestsuiteFolderID)
    {
        // ID 0 is never queued.
        if (refTestsuiteFolderID == 0)
        {
            return;
        }

        // Unlocked short-cut, repeated under the lock.
        if (m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs == null)
        {
            return;
        }

        synchronized (Scriptset.class)
        {
            if (m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs != null &&
                m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.containsKey(refTestsuiteFolderID))
            {
                m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.get(refTestsuiteFolderID).remove(this);
                if (m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.get(refTestsuiteFolderID).isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.remove(Integer.valueOf(refTestsuiteFolderID));
                }
                if (m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs = null;
                }
            }
        }
    }

    /**
     * Take and return the DataObject cache of objects that reference the given
     * newly cached DataObject.
     *
     * @param loadedTestsuiteFolder the newly loaded DataObject
     *
     * @return the DataObject cache of objects that reference the given newly
     *         cached DataObject
     */
    static Collection<Scriptset> getAndClearUnloadedTestsuiteFolderRefs(TestsuiteFolder loadedTestsuiteFolder)
    {
        // Hands the waiting scriptsets over to the loaded TestsuiteFolder and clears that queue.
        Collection<Scriptset> refScriptsets;
        int loadedTestsuiteFolderID = loadedTestsuiteFolder.getID();
        DataAccess dataAccess = loadedTestsuiteFolder.getDataAccess();

        synchronized (Scriptset.class)
        {
            if (dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs == null ||
                !dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.containsKey(loadedTestsuiteFolderID))
            {
                return new LinkedHashSet<Scriptset>();
            }

            refScriptsets = dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.remove(loadedTestsuiteFolderID);

            if (dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs.isEmpty())
            {
                dataAccess.s_ScriptsetUnloadedTestsuiteFolderRefs = null;
            }
            for (Scriptset currScriptset : refScriptsets)
            {
                currScriptset.m_testsuiteFolder = loadedTestsuiteFolder;
            }
        }

        return refScriptsets;
    }

    /**
     * A reverse cache for the Monitor table.
     */
    private Collection<Monitor> m_reverseMonitorCache = null;

    /**
     * Get the Monitor objects belonging to the Scriptset.
     *
     * @return the Monitor cached objects
     */
    public Monitor[] getMonitors()
    {
        // Returns a copied array, empty rather than null when nothing is cached, so callers may
        // iterate while the cache changes.
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        if (m_reverseMonitorCache != null)
        {
            synchronized (this)
            {
                if (m_reverseMonitorCache != null)
                {
                    returnObjects.addAll(m_reverseMonitorCache);
                }
            }
        }

        return returnObjects.toArray(new Monitor[0]);
    }

    /**
     * Add the Monitor cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefMonitor(Monitor addObj)
    {
        // Null and non-primary children are ignored, so a copy never appears in the reverse cache.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        // The cache is created lazily and checked again under the lock. The add itself also runs
        // under the lock, since LinkedHashSet is not thread-safe.
        if (m_reverseMonitorCache == null)
        {
            synchronized (this)
            {
                if (m_reverseMonitorCache == null)
                {
                    m_reverseMonitorCache = new LinkedHashSet<Monitor>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseMonitorCache == null)
            {
                m_reverseMonitorCache = new LinkedHashSet<Monitor>();
            }
            m_reverseMonitorCache.add(addObj);
        }
    }

    /**
     * Remove the Monitor cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefMonitor(Monitor removeObj)
    {
        // Removing an absent or null object does nothing.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseMonitorCache != null)
        {
            synchronized (this)
            {
                if (m_reverseMonitorCache != null)
                {
                    m_reverseMonitorCache.remove(removeObj);
                    // An emptied cache is released and recreated on the next add.
                    if (m_reverseMonitorCache.isEmpty())
                    {
                        m_reverseMonitorCache = null;
                    }
                }
            }
        }
    }

    /**
     * A reverse cache for the Schedule Scriptset table.
     */
    private Collection<ScheduleScriptset> m_reverseScheduleScriptsetCache = null;

    /**
     * Get the Schedule Scriptset objects belonging to the Scriptset.
     *
     * @return the Schedule Scriptset cached objects
     */
    public ScheduleScriptset[] getScheduleScriptsets()
    {
        // Returns a copied array, empty when nothing is cached.
        Set<ScheduleScriptset> returnObjects = new LinkedHashSet<ScheduleScriptset>();
        if (m_reverseScheduleScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScheduleScriptsetCache != null)
                {
                    returnObjects.addAll(m_reverseScheduleScriptsetCache);
                }
            }
        }

        return returnObjects.toArray(new ScheduleScriptset[0]);
    }

    /**
     * Add the Schedule Scriptset cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefScheduleScriptset(ScheduleScriptset addObj)
    {
        // Null and non-primary children are ignored.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseScheduleScriptsetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScheduleScriptsetCache == null)
                {
                    m_reverseScheduleScriptsetCache = new LinkedHashSet<ScheduleScriptset>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseScheduleScriptsetCache == null)
            {
                m_reverseScheduleScriptsetCache = new LinkedHashSet<ScheduleScriptset>();
            }
            m_reverseScheduleScriptsetCache.add(addObj);
        }
    }

    /**
     * Remove the Schedule Scriptset cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefScheduleScriptset(ScheduleScriptset removeObj)
    {
        // An emptied cache is released after the removal.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScheduleScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScheduleScriptsetCache != null)
                {
                    m_reverseScheduleScriptsetCache.remove(removeObj);
                    if (m_reverseScheduleScriptsetCache.isEmpty())
                    {
                        m_reverseScheduleScriptsetCache = null;
                    }
                }
            }
        }
    }

    /**
     * A reverse cache for the Script table.
     */
    private Collection<Script> m_reverseScriptCache = null;

    /**
     * Get the Script objects belonging to the Scriptset.
     *
     * @return the Script cached objects
     */
    public Script[] getScripts()
    {
        // Returns a copied array, empty when nothing is cached; deleteCascade and isDeleteCascade
        // iterate this copy.
        Set<Script> returnObjects = new LinkedHashSet<Script>();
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

        return returnObjects.toArray(new Script[0]);
    }

    /**
     * Add the Script cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefScript(Script addObj)
    {
        // Null and non-primary scripts are ignored.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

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
        synchronized (this)
        {
            if (m_reverseScriptCache == null)
            {
                m_reverseScriptCache = new LinkedHashSet<Script>();
            }
            m_reverseScriptCache.add(addObj);
        }
    }

    /**
     * Remove the Script cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefScript(Script removeObj)
    {
        // An emptied cache is released after the removal.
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
                    m_reverseScriptCache.remove(removeObj);
                    if (m_reverseScriptCache.isEmpty())
                    {
                        m_reverseScriptCache = null;
                    }
                }
            }
        }
    }

    /**
     * A reverse cache for the Script History table.
     */
    private Collection<ScriptHistory> m_reverseScriptHistoryCache = null;

    /**
     * Get the Script History objects belonging to the Scriptset.
     *
     * @return the Script History cached objects
     */
    public ScriptHistory[] getScriptHistorys()
    {
        // Returns a copied array, empty when nothing is cached.
        Set<ScriptHistory> returnObjects = new LinkedHashSet<ScriptHistory>();
        if (m_reverseScriptHistoryCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptHistoryCache != null)
                {
                    returnObjects.addAll(m_reverseScriptHistoryCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptHistory[0]);
    }

    /**
     * Add the Script History cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefScriptHistory(ScriptHistory addObj)
    {
        // Null and non-primary children are ignored.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseScriptHistoryCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptHistoryCache == null)
                {
                    m_reverseScriptHistoryCache = new LinkedHashSet<ScriptHistory>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseScriptHistoryCache == null)
            {
                m_reverseScriptHistoryCache = new LinkedHashSet<ScriptHistory>();
            }
            m_reverseScriptHistoryCache.add(addObj);
        }
    }

    /**
     * Remove the Script History cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefScriptHistory(ScriptHistory removeObj)
    {
        // An emptied cache is released after the removal.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScriptHistoryCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptHistoryCache != null)
                {
                    m_reverseScriptHistoryCache.remove(removeObj);
                    if (m_reverseScriptHistoryCache.isEmpty())
                    {
                        m_reverseScriptHistoryCache = null;
                    }
                }
            }
        }
    }

    /**
     * A reverse cache for the Scriptset Approval table.
     */
    private Collection<ScriptsetApproval> m_reverseScriptsetApprovalCache = null;

    /**
     * Get the Scriptset Approval objects belonging to the Scriptset.
     *
     * @return the Scriptset Approval cached objects
     */
    public ScriptsetApproval[] getScriptsetApprovals()
    {
        // Returns a copied array, empty when nothing is cached.
        Set<ScriptsetApproval> returnObjects = new LinkedHashSet<ScriptsetApproval>();
        if (m_reverseScriptsetApprovalCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetApprovalCache != null)
                {
                    returnObjects.addAll(m_reverseScriptsetApprovalCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptsetApproval[0]);
    }

    /**
     * Add the Scriptset Approval cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefScriptsetApproval(ScriptsetApproval addObj)
    {
        // Null and non-primary children are ignored.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseScriptsetApprovalCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetApprovalCache == null)
                {
                    m_reverseScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseScriptsetApprovalCache == null)
            {
                m_reverseScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
            }
            m_reverseScriptsetApprovalCache.add(addObj);
        }
    }

    /**
     * Remove the Scriptset Approval cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefScriptsetApproval(ScriptsetApproval removeObj)
    {
        // An emptied cache is released after the removal.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScriptsetApprovalCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetApprovalCache != null)
                {
                    m_reverseScriptsetApprovalCache.remove(removeObj);
                    if (m_reverseScriptsetApprovalCache.isEmpty())
                    {
                        m_reverseScriptsetApprovalCache = null;
                    }
                }
            }
        }
    }

    /**
     * A reverse cache for the Script Testsuite Script table.
     */
    private Collection<TestsuiteScript> m_reverseScriptTestsuiteScriptCache = null;

    /**
     * Get the Script Testsuite Script objects belonging to the Scriptset.
     *
     * @return the Script Testsuite Script cached objects
     */
    public TestsuiteScript[] getScriptTestsuiteScripts()
    {
        // Holds the TestsuiteScript objects that reach this scriptset through their script-side
        // reference; returns a copied array.
        Set<TestsuiteScript> returnObjects = new LinkedHashSet<TestsuiteScript>();
        if (m_reverseScriptTestsuiteScriptCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptTestsuiteScriptCache != null)
                {
                    returnObjects.addAll(m_reverseScriptTestsuiteScriptCache);
                }
            }
        }

        return returnObjects.toArray(new TestsuiteScript[0]);
    }

    /**
     * Add the Script Testsuite Script cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefScriptTestsuiteScript(TestsuiteScript addObj)
    {
        // Null and non-primary children are ignored.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseScriptTestsuiteScriptCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptTestsuiteScriptCache == null)
                {
                    m_reverseScriptTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseScriptTestsuiteScriptCache == null)
            {
                m_reverseScriptTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
            }
            m_reverseScriptTestsuiteScriptCache.add(addObj);
        }
    }

    /**
     * Remove the Script Testsuite Script cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefScriptTestsuiteScript(TestsuiteScript removeObj)
    {
        // An emptied cache is released after the removal.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScriptTestsuiteScriptCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptTestsuiteScriptCache != null)
                {
                    m_reverseScriptTestsuiteScriptCache.remove(removeObj);
                    if (m_reverseScriptTestsuiteScriptCache.isEmpty())
                    {
                        m_reverseScriptTestsuiteScriptCache = null;
                    }
                }
            }
        }
    }

    /**
     * A reverse cache for the Testsuite Testsuite Script table.
     */
    private Collection<TestsuiteScript> m_reverseTestsuiteTestsuiteScriptCache = null;

    /**
     * Get the Testsuite Testsuite Script objects belonging to the Scriptset.
     *
     * @return the Testsuite Testsuite Script cached objects
     */
    public TestsuiteScript[] getTestsuiteTestsuiteScripts()
    {
        // Holds the TestsuiteScript objects that reach this scriptset through their testsuite-side
        // reference; returns a copied array.
        Set<TestsuiteScript> returnObjects = new LinkedHashSet<TestsuiteScript>();
        if (m_reverseTestsuiteTestsuiteScriptCache != null)
        {
            synchronized (this)
            {
                if (m_reverseTestsuiteTestsuiteScriptCache != null)
                {
                    returnObjects.addAll(m_reverseTestsuiteTestsuiteScriptCache);
                }
            }
        }

        return returnObjects.toArray(new TestsuiteScript[0]);
    }

    /**
     * Add the Testsuite Testsuite Script cache object to the Scriptset cache.
     *
     * @param addObj the object to add
     */
    public void addRefTestsuiteTestsuiteScript(TestsuiteScript addObj)
    {
        // Null and non-primary children are ignored.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseTestsuiteTestsuiteScriptCache == null)
        {
            synchronized (this)
            {
                if (m_reverseTestsuiteTestsuiteScriptCache == null)
                {
                    m_reverseTestsuiteTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseTestsuiteTestsuiteScriptCache == null)
            {
                m_reverseTestsuiteTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
            }
            m_reverseTestsuiteTestsuiteScriptCache.add(addObj);
        }
    }

    /**
     * Remove the Testsuite Testsuite Script cache object from the Scriptset cache.
     *
     * @param removeObj the object to remove
     */
    void removeRefTestsuiteTestsuiteScript(TestsuiteScript removeObj)
    {
        // An emptied cache is released after the removal.
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseTestsuiteTestsuiteScriptCache != null)
        {
            synchronized (this)
            {
                if (m_reverseTestsuiteTestsuiteScriptCache != null)
                {
                    m_reverseTestsuiteTestsuiteScriptCache.remove(removeObj);
                    if (m_reverseTestsuiteTestsuiteScriptCache.isEmpty())
                    {
                        m_reverseTestsuiteTestsuiteScriptCache = null;
                    }
                }
            }
        }
    }

    /**
     * Set the UI display string, which is also a user selectable display field.
     *
     * @param uiDisplay the UI display string to set
     */
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        this.m_uiDisplay = uiDisplay;
    }

    /**
     * Set the Scriptset name linked to the given string.
     *
     * @param name the string being linked from selection to the
     *             Scriptset name
     */
    @Override
    public void fromString(String name)
    {
        // Goes through setName, so a selected string longer than 40 characters is cut.
        this.setName(name);
    }

    /**
     * Return the UI display string, or the field that a user should be
     * selecting.
     *
     * @return the UI display requested by a user
     */
    @Override
    public String toString()
    {
        // A UI display string, when set, takes precedence over the name; with neither set this
        // returns null.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        return m_name;
    }

    /**
     * Track an DataObject internally.
     */
    @Override
    public void trackReferences()
    {
        // Copies never take part in reference tracking; only the primary object appears in reverse
        // caches and pending queues.
        if (!isPrimaryObject())
        {
            return;
        }

        // First, child objects that were queued while waiting for this scriptset's ID are
        // collected and put into this object's reverse caches. Each getAndClear call empties its
        // queue, so a child is handed over only once.
        for (Monitor refMonitor : Monitor.getAndClearUnloadedScriptsetRefs(this))
        {
            addRefMonitor(refMonitor);
        }

        for (ScheduleScriptset refScheduleScriptset :
            ScheduleScriptset.getAndClearUnloadedScriptsetRefs(this))
        {
            addRefScheduleScriptset(refScheduleScriptset);
        }

        for (Script refScript : Script.getAndClearUnloadedScriptsetRefs(this))
        {
            addRefScript(refScript);
        }

        for (ScriptHistory refScriptHistory : ScriptHistory.getAndClearUnloadedScriptsetRefs(this))
        {
            addRefScriptHistory(refScriptHistory);
        }

        for (ScriptsetApproval refScriptsetApproval :
            ScriptsetApproval.getAndClearUnloadedScriptsetRefs(this))
        {
            addRefScriptsetApproval(refScriptsetApproval);
        }

        // TestsuiteScript refers to a Scriptset through two separate references, each with its own
        // pending queue and its own reverse cache here. Mixing the two would put a child in the
        // wrong list.
        for (TestsuiteScript refScriptTestsuiteScript :
            TestsuiteScript.getAndClearUnloadedScriptScriptsetRefs(this))
        {
            addRefScriptTestsuiteScript(refScriptTestsuiteScript);
        }

        for (TestsuiteScript refTestsuiteTestsuiteScript :
            TestsuiteScript.getAndClearUnloadedTestsuiteScriptsetRefs(this))
        {
            addRefTestsuiteTestsuiteScript(refTestsuiteTestsuiteScript);
        }

        // Then each outgoing reference is resolved. An existing link is kept, otherwise the stored
        // ID is looked up in the DataAccess. A found parent gets this scriptset in its reverse
        // cache; an unfound ID is queued so loading the parent later links it, and ID 0 is queued
        // nowhere.
        if (m_checkedOutMuser == null)
        {
            m_checkedOutMuser = m_dataAccess.findObject(Muser.class,
                    m_checkedOutMuserWid);
        }

        if (m_checkedOutMuser != null)
        {
            m_checkedOutMuser.addRefCheckedOutScriptset(this);
        }
        else
        {
            addUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
        }

        if (m_checkedOutScript == null)
        {
            m_checkedOutScript = m_dataAccess.findObject(Script.class,
                    m_checkedOutScriptWid);
        }

        if (m_checkedOutScript != null)
        {
            m_checkedOutScript.addRefCheckedOutScriptset(this);
        }
        else
        {
            addUnloadedCheckedOutScriptRef(m_checkedOutScriptWid);
        }

        if (m_createdByMuser == null)
        {
            m_createdByMuser = m_dataAccess.findObject(Muser.class,
                    m_createdByMuserWid);
        }

        if (m_createdByMuser != null)
        {
            m_createdByMuser.addRefCreatedByScriptset(this);
        }
        else
        {
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }

        if (m_latestScript == null)
        {
            m_latestScript = m_dataAccess.findObject(Script.class,
                    m_latestScriptWid);
        }

        if (m_latestScript != null)
        {
            m_latestScript.addRefLatestScriptset(this);
        }
        else
        {
            addUnloadedLatestScriptRef(m_latestScriptWid);
        }

        if (m_project == null)
        {
            m_project = m_dataAccess.findObject(Project.class, m_projectId);
        }

        if (m_project != null)
        {
            m_project.addRefScriptset(this);
        }
        else
        {
            addUnloadedProjectRef(m_projectId);
        }

        if (m_resourceInstance == null)
        {
            m_resourceInstance = m_dataAccess.findObject(ResourceInstance.class,
                    m_resourceInstanceId);
        }

        if (m_resourceInstance != null)
        {
            m_resourceInstance.addRefScriptset(this);
        }
        else
        {
            addUnloadedResourceInstanceRef(m_resourceInstanceId);
        }

        if (m_scriptFolder == null)
        {
            m_scriptFolder = m_dataAccess.findObject(ScriptFolder.class,
                    m_scriptFolderId);
        }

        if (m_scriptFolder != null)
        {
            m_scriptFolder.addRefScriptset(this);
        }
        else
        {
            addUnloadedScriptFolderRef(m_scriptFolderId);
        }

        if (m_scriptMonitor == null)
        {
            m_scriptMonitor = m_dataAccess.findObject(ScriptMonitor.class,
                    m_scriptMonitorId);
        }

        if (m_scriptMonitor != null)
        {
            m_scriptMonitor.addRefScriptset(this);
        }
        else
        {
            addUnloadedScriptMonitorRef(m_scriptMonitorId);
        }

        if (m_testEnvironment == null)
        {
            m_testEnvironment = m_dataAccess.findObject(TestEnvironment.class,
                    m_testEnvironmentWid);
        }

        if (m_testEnvironment != null)
        {
            m_testEnvironment.addRefScriptset(this);
        }
        else
        {
            addUnloadedTestEnvironmentRef(m_testEnvironmentWid);
        }

        if (m_testsuiteFolder == null)
        {
            m_testsuiteFolder = m_dataAccess.findObject(TestsuiteFolder.class,
                    m_testsuiteFolderId);
        }

        if (m_testsuiteFolder != null)
        {
            m_testsuiteFolder.addRefScriptset(this);
        }
        else
        {
            addUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
        }
    }

    /**
     * Track the removal of a DataObjects reference links.
     *
     * @param unloadingObject true if this DataObject is being unloaded from the
     *                        cache as opposed to being permanently deleted
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Copies hold no tracked references, so there is nothing to undo.
        if (!isPrimaryObject())
        {
            return;
        }


        // Each reverse cache is swapped out under this object's lock and processed after the lock
        // is released, so the calls into child objects run without holding this monitor.
        Collection<Monitor> reverseMonitorCache =
                new LinkedHashSet<Monitor>();
        synchronized (this)
        {
            if (m_reverseMonitorCache != null)
            {
                reverseMonitorCache = m_reverseMonitorCache;
                m_reverseMonitorCache = null;
            }
        }
        // When unloading, each child is queued again on this scriptset's ID, so that reloading the
        // scriptset relinks them. On a permanent delete the children are simply dropped.
        if (unloadingObject)
        {
            for (Monitor reverseMonitor : reverseMonitorCache)
            {
                reverseMonitor.addUnloadedScriptsetRef(getID());
            }
        }

        Collection<ScheduleScriptset> reverseScheduleScriptsetCache =
                new LinkedHashSet<ScheduleScriptset>();
        synchronized (this)
        {
            if (m_reverseScheduleScriptsetCache != null)
            {
                reverseScheduleScriptsetCache = m_reverseScheduleScriptsetCache;
                m_reverseScheduleScriptsetCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScheduleScriptset reverseScheduleScriptset : reverseScheduleScriptsetCache)
            {
                reverseScheduleScriptset.addUnloadedScriptsetRef(getID());
            }
        }

        Collection<Script> reverseScriptCache =
                new LinkedHashSet<Script>();
        synchronized (this)
        {
            if (m_reverseScriptCache != null)
            {
                reverseScriptCache = m_reverseScriptCache;
                m_reverseScriptCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Script reverseScript : reverseScriptCache)
            {
                reverseScript.addUnloadedScriptsetRef(getID());
            }
        }

        Collection<ScriptHistory> reverseScriptHistoryCache =
                new LinkedHashSet<ScriptHistory>();
        synchronized (this)
        {
            if (m_reverseScriptHistoryCache != null)
            {
                reverseScriptHistoryCache = m_reverseScriptHistoryCache;
                m_reverseScriptHistoryCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptHistory reverseScriptHistory : reverseScriptHistoryCache)
            {
                reverseScriptHistory.addUnloadedScriptsetRef(getID());
            }
        }

        Collection<ScriptsetApproval> reverseScriptsetApprovalCache =
                new LinkedHashSet<ScriptsetApproval>();
        synchronized (this)
        {
            if (m_reverseScriptsetApprovalCache != null)
            {
                reverseScriptsetApprovalCache = m_reverseScriptsetApprovalCache;
                m_reverseScriptsetApprovalCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptsetApproval reverseScriptsetApproval : reverseScriptsetApprovalCache)
            {
                reverseScriptsetApproval.addUnloadedScriptsetRef(getID());
            }
        }

        Collection<TestsuiteScript> reverseScriptTestsuiteScriptCache =
                new LinkedHashSet<TestsuiteScript>();
        synchronized (this)
        {
            if (m_reverseScriptTestsuiteScriptCache != null)
            {
                reverseScriptTestsuiteScriptCache = m_reverseScriptTestsuiteScriptCache;
                m_reverseScriptTestsuiteScriptCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestsuiteScript reverseScriptTestsuiteScript : reverseScriptTestsuiteScriptCache)
            {
                // Children held through the script-side reference are re-queued on that
                // reference's own queue, not the testsuite-side one.
                reverseScriptTestsuiteScript.addUnloadedScriptScriptsetRef(getID());
            }
        }

        Collection<TestsuiteScript> reverseTestsuiteTestsuiteScriptCache =
                new LinkedHashSet<TestsuiteScript>();
        synchronized (this)
        {
            if (m_reverseTestsuiteTestsuiteScriptCache != null)
            {
                reverseTestsuiteTestsuiteScriptCache = m_reverseTestsuiteTestsuiteScriptCache;
                m_reverseTestsuiteTestsuiteScriptCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestsuiteScript reverseTestsuiteTestsuiteScript : reverseTestsuiteTestsuiteScriptCache)
            {
                reverseTestsuiteTestsuiteScript.addUnloadedTestsuiteScriptsetRef(getID());
            }
        }

        // Outgoing references are undone the same way for unload and delete. The scriptset is
        // removed from each parent's reverse cache and from any pending queue for the stored ID,
        // and the link is cleared while the stored ID is kept.
        if (m_checkedOutMuser != null)
        {
            m_checkedOutMuser.removeRefCheckedOutScriptset(this);
            m_checkedOutMuser = null;
        }
        removeUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);

        if (m_checkedOutScript != null)
        {
            m_checkedOutScript.removeRefCheckedOutScriptset(this);
            m_checkedOutScript = null;
        }
        removeUnloadedCheckedOutScriptRef(m_checkedOutScriptWid);

        if (m_createdByMuser != null)
        {
            m_createdByMuser.removeRefCreatedByScriptset(this);
            m_createdByMuser = null;
        }
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

        if (m_latestScript != null)
        {
            m_latestScript.removeRefLatestScriptset(this);
            m_latestScript = null;
        }
        removeUnloadedLatestScriptRef(m_latestScriptWid);

        if (m_project != null)
        {
            m_project.removeRefScriptset(this);
            m_project = null;
        }
        removeUnloadedProjectRef(m_projectId);

        if (m_resourceInstance != null)
        {
            m_resourceInstance.removeRefScriptset(this);
            m_resourceInstance = null;
        }
        removeUnloadedResourceInstanceRef(m_resourceInstanceId);

        if (m_scriptFolder != null)
        {
            m_scriptFolder.removeRefScriptset(this);
            m_scriptFolder = null;
        }
        removeUnloadedScriptFolderRef(m_scriptFolderId);

        if (m_scriptMonitor != null)
        {
            m_scriptMonitor.removeRefScriptset(this);
            m_scriptMonitor = null;
        }
        removeUnloadedScriptMonitorRef(m_scriptMonitorId);

        if (m_testEnvironment != null)
        {
            m_testEnvironment.removeRefScriptset(this);
            m_testEnvironment = null;
        }
        removeUnloadedTestEnvironmentRef(m_testEnvironmentWid);

        if (m_testsuiteFolder != null)
        {
            m_testsuiteFolder.removeRefScriptset(this);
            m_testsuiteFolder = null;
        }
        removeUnloadedTestsuiteFolderRef(m_testsuiteFolderId);
    }

    /**
     * Delete the Scriptset DataObject's references to other DataObjects
     * (delete cascade) which the Scriptset DataObject owns.
     */
    @Override
    protected void deleteCascade()
    {
        // Works on copies of the reverse caches, so a child that leaves this object's cache during
        // delete() does not disturb the loop. Children already deleted are skipped, so none is
        // deleted twice.
        Monitor [] m_scriptsetMonitorList = getMonitors();
        for (int index=0; index < m_scriptsetMonitorList.length; index++)
        {
            if (!m_scriptsetMonitorList[index].isDeletedObject())
            {
                m_scriptsetMonitorList[index].delete();
            }
        }

        ScheduleScriptset [] m_scriptsetScheduleScriptsetList = getScheduleScriptsets();
        for (int index=0; index < m_scriptsetScheduleScriptsetList.length; index++)
        {
            if (!m_scriptsetScheduleScriptsetList[index].isDeletedObject())
            {
                m_scriptsetScheduleScriptsetList[index].delete();
            }
        }

        Script [] m_scriptsetScriptList = getScripts();
        for (int index=0; index < m_scriptsetScriptList.length; index++)
        {
            if (!m_scriptsetScriptList[index].isDeletedObject())
            {
                m_scriptsetScriptList[index].delete();
            }
        }

        ScriptHistory [] m_scriptsetScriptHistoryList = getScriptHistorys();
        for (int index=0; index < m_scriptsetScriptHistoryList.length; index++)
        {
            if (!m_scriptsetScriptHistoryList[index].isDeletedObject())
            {
                m_scriptsetScriptHistoryList[index].delete();
            }
        }

        ScriptsetApproval [] m_scriptsetScriptsetApprovalList = getScriptsetApprovals();
        for (int index=0; index < m_scriptsetScriptsetApprovalList.length; index++)
        {
            if (!m_scriptsetScriptsetApprovalList[index].isDeletedObject())
            {
                m_scriptsetScriptsetApprovalList[index].delete();
            }
        }

        TestsuiteScript [] m_scriptScriptsetTestsuiteScriptList = getScriptTestsuiteScripts();
        for (int index=0; index < m_scriptScriptsetTestsuiteScriptList.length; index++)
        {
            if (!m_scriptScriptsetTestsuiteScriptList[index].isDeletedObject())
            {
                m_scriptScriptsetTestsuiteScriptList[index].delete();
            }
        }

        TestsuiteScript [] m_testsuiteScriptsetTestsuiteScriptList = getTestsuiteTestsuiteScripts();
        for (int index=0; index < m_testsuiteScriptsetTestsuiteScriptList.length; index++)
        {
            if (!m_testsuiteScriptsetTestsuiteScriptList[index].isDeletedObject())
            {
                m_testsuiteScriptsetTestsuiteScriptList[index].delete();
            }
        }
    }

    /**
     * Set the deleted flag of the Script DataObjects belonging to this
     * Scriptset DataObject.
     *
     * @param deleteFlag the deleted flag to set
     */
    protected void isDeleteCascade(boolean deleteFlag)
    {
        // Only Script children follow the deleted flag, and they are flagged rather than deleted.
        // Other child types are unaffected.
        Script [] m_scriptsetScriptList = getScripts();
        for (int index=0; index < m_scriptsetScriptList.length; index++)
        {
            m_scriptsetScriptList[index].setIsDeleted(deleteFlag);
        }
    }

    /**
     * Test the equality of this Scriptset DataObject on the given unique ID.
     *
     * @param uniqueID the unique ID of an Scriptset DataObject
     *
     * @return true if both DataObject's match
     */
    @Override
    public boolean equals(int uniqueID)
    {
        // Delegates to matchObjectID, so the number given may match either this object's database
        // ID or its temporary ID.
        if (matchObjectID(uniqueID))
        {
            return true;
        }

        return false;
    }

    /**
     * Test the equality of this Scriptset DataObject on the given DataObject.
     *
     * @param thatObject the object to compare against
     *
     * @return true if both DataObject's match
     */
    @Override
    public boolean equals(Object thatObject)
    {
        // Identity short-cut; otherwise only another Scriptset can be equal, never a different
        // DataObject type holding the same number.
        if (this == thatObject)
        {
            return true;
        }
        if (!(thatObject instanceof Scriptset))
        {
            return false;
        }

        Scriptset aObject = (Scriptset)thatObject;
        // Equal when the other object's ID or its temporary ID matches this object. A copy that
        // still carries only the temporary ID therefore stays equal to the primary after the
        // primary has received its database ID.
        if (!matchObjectID(aObject.getID()) &&
            !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }

        return true;
    }

    /**
     * Hash code of the Scriptset DataObject class.
     *
     * @return a constant number for every Scriptset DataObject
     */
    @Override
    public int hashCode()
    {
        // Every Scriptset hashes to 0 because equals matches on either the database ID or the
        // temporary ID, and an object's ID changes from temporary to database ID while it may
        // already sit in a hash-based collection. A hash built from either ID would leave the
        // object in the wrong bucket after setID. The constant keeps equal objects in the same
        // bucket, at the cost of all Scriptsets sharing one bucket.
        return 0;
    }

    /**
     * Update the Scriptset DataObject's references to other DataObjects by a
     * temporary ID for a specifically typed DataObject variable entry equaling a
     * temporary ID.
     *
     * @param objectType the object type of the temporary ID
     * @param objectTempID the temporary ID to update on
     * @param objectNewID the new ID value to link to the temporary ID
     *
     * @return true if a WID variable was set
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType,
                                  int objectTempID, String objectNewID)
    {
        // Every reference holding the given temporary ID of the given type is switched to the new
        // ID through its setter, so the link, pending queues and modified flag change together.
        // The type test matters because temporary IDs of different types may share a value. Both
        // Muser references can match the same temporary ID and are then both updated. objectNewID
        // must parse as an int; otherwise Integer.valueOf throws NumberFormatException, and
        // references already switched stay switched.
        boolean updatedObjectID = false;
        if (objectType.equals(Muser.class) &&
            m_checkedOutMuserWid == objectTempID)
        {
            setCheckedOutMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Script.class) &&
            m_checkedOutScriptWid == objectTempID)
        {
            setCheckedOutScriptWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Muser.class) &&
            m_createdByMuserWid == objectTempID)
        {
            setCreatedByMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // This object's own ID is replaced only when the type is exactly this class, not a
        // subclass or another type with the same temporary ID.
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Script.class) &&
            m_latestScriptWid == objectTempID)
        {
            setLatestScriptWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Project.class) &&
            m_projectId == objectTempID)
        {
            setProjectID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(ResourceInstance.class) &&
            m_resourceInstanceId == objectTempID)
        {
            setResourceInstanceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(ScriptFolder.class) &&
            m_scriptFolderId == objectTempID)
        {
            setScriptFolderID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(ScriptMonitor.class) &&
            m_scriptMonitorId == objectTempID)
        {
            setScriptMonitorID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(TestEnvironment.class) &&
            m_testEnvironmentWid == objectTempID)
        {
            setTestEnvironmentWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(TestsuiteFolder.class) &&
            m_testsuiteFolderId == objectTempID)
        {
            setTestsuiteFolderID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The field is read once into a local, so the null test and both calls act on the same
        // object. The before-change copy is renumbered too, and its references are then untracked
        // with false, so its children are not re-queued.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        // True if any reference or the object's own ID was switched; the before-change copy's
        // result is not included.
        return updatedObjectID;
    }

    /**
     * Create a new DataObject and copy its data into a new Scriptset DataObject as
     * a primary object being referenced.
     *
     * @return the Scriptset DataObject instance
     */
    @Override
    public DataObject cloneDataObject()
    {
        // The copy is bound to the same primary object and receives all fields, IDs and modified
        // flags of this one.
        Scriptset cloneObj = new Scriptset((Scriptset)m_primaryObject);
        cloneObj.fromScriptset(this, true);
        return cloneObj;
    }

    /**
     * Copy data fields from the given DataObject into this Scriptset DataObject.
     *
     * @param importObj the data objects to import
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        // The given object must be a Scriptset; any other DataObject throws ClassCastException
        // here.
        fromScriptset((Scriptset)importObj, true);
    }

    /**
     * Copy data fields from the given Scriptset DataObject into this Scriptset
     * DataObject.
     *
     * @param importObj the data objects to import
     * @param copyIDs   true if the IDs should be copied
     */
    public void fromScriptset(Scriptset importObj, boolean copyIDs)
    {
        // Each field goes through its setter so length limits and reference links apply. The
        // modified flag is then copied from the source, overriding what the setter worked out.
        setBehaviour(importObj.getBehaviour());
        m_behaviourModified = importObj.m_behaviourModified;

        // The source's WID getter prefers its linked object's ID, so a source that has already
        // been renumbered passes on the database ID rather than the temporary one.
        setCheckedOutMuserWID(importObj.getCheckedOutMuserWID());
        m_checkedOutMuserWidModified = importObj.m_checkedOutMuserWidModified;

        setCheckedOutScriptWID(importObj.getCheckedOutScriptWID());
        m_checkedOutScriptWidModified = importObj.m_checkedOutScriptWidModified;

        // The date is copied, so the two objects never share one mutable Date.
        if (importObj.getCreatedAt() != null)
        {
            setCreatedAt((Date)importObj.getCreatedAt().clone());
        }
        else
        {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;

        setCreatedByMuserWID(importObj.getCreatedByMuserWID());
        m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;

        setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;

        // IDs are copied only on request. A source without a positive database ID passes on only
        // its temporary ID, and setID is not called with zero.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }

        setIsCheckedOut(importObj.getIsCheckedOut());
        m_isCheckedOutModified = importObj.m_isCheckedOutModified;

        setIsDeleted(importObj.getIsDeleted());
        m_isDeletedModified = importObj.m_isDeletedModified;

        setIsRecordplaybackScript(importObj.getIsRecordplaybackScript());
        m_isRecordplaybackScriptModified = importObj.m_isRecordplaybackScriptModified;

        setIsShortcut(importObj.getIsShortcut());
        m_isShortcutModified = importObj.m_isShortcutModified;

        setIsTestsuite(importObj.getIsTestsuite());
        m_isTestsuiteModified = importObj.m_isTestsuiteModified;

        setLatestScriptWID(importObj.getLatestScriptWID());
        m_latestScriptWidModified = importObj.m_latestScriptWidModified;

        setLatestVersion(importObj.getLatestVersion());
        m_latestVersionModified = importObj.m_latestVersionModified;

        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;

        setProjectID(importObj.getProjectID());
        m_projectIdModified = importObj.m_projectIdModified;

        setPurpose(importObj.getPurpose());
        m_purposeModified = importObj.m_purposeModified;

        setResourceInstanceID(importObj.getResourceInstanceID());
        m_resourceInstanceIdModified = importObj.m_resourceInstanceIdModified;

        setScriptFolderID(importObj.getScriptFolderID());
        m_scriptFolderIdModified = importObj.m_scriptFolderIdModified;

        setScriptMonitorID(importObj.getScriptMonitorID());
        m_scriptMonitorIdModified = importObj.m_scriptMonitorIdModified;

        setTestEnvironmentWID(importObj.getTestEnvironmentWID());
        m_testEnvironmentWidModified = importObj.m_testEnvironmentWidModified;

        setTestsuiteFolderID(importObj.getTestsuiteFolderID());
        m_testsuiteFolderIdModified = importObj.m_testsuiteFolderIdModified;

        // Copying from anything other than this object's primary marks every field modified, so
        // every field is sent by toNetObject.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * Copy data fields from the given NetObject into this Scriptset DataObject.
     *
     * @param importObj the NetObject to import
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        // An object not received before is flagged new while the fields are applied. The flag is
        // cleared at the end, when the object is marked as received.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // Only a positive ID is applied; zero or a negative value in the message leaves the
        // current ID and temporary ID in place.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }

        // Fields missing from the message keep their current values, so a partial message updates
        // only what it carries.
        if (importObj.contains("Behaviour"))
        {
            setBehaviour(importObj.getString("Behaviour"));
        }

        if (importObj.contains("CheckedOutMuserWID"))
        {
            setCheckedOutMuserWID(importObj.getInt("CheckedOutMuserWID"));
        }

        if (importObj.contains("CheckedOutScriptWID"))
        {
            setCheckedOutScriptWID(importObj.getInt("CheckedOutScriptWID"));
        }

        if (importObj.contains("CreatedAt"))
        {
            // A CreatedAt of 0 means no date and becomes null, matching toNetObject, which sends 0
            // for a null date.
            if (importObj.getLong("CreatedAt") != 0)
            {
                setCreatedAt(new java.sql.Date(importObj.getLong("CreatedAt")));
            }
            else
            {
                setCreatedAt(null);
            }
        }

        if (importObj.contains("CreatedByMuserWID"))
        {
            setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
        }

        if (importObj.contains("Description"))
        {
            setDescription(importObj.getString("Description"));
        }


        if (importObj.contains("IsCheckedOut"))
        {
            setIsCheckedOut(importObj.getBool("IsCheckedOut"));
        }

        // Written directly rather than through setIsDeleted, so a received deleted flag is stored
        // without being cascaded to the cached scripts.
        if (importObj.contains("IsDeleted"))
        {
            boolean isDeleted = importObj.getBool("IsDeleted");
            m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
            m_isDeleted = isDeleted;
        }

        if (importObj.contains("IsRecordplaybackScript"))
        {
            setIsRecordplaybackScript(importObj.getBool("IsRecordplaybackScript"));
        }

        if (importObj.contains("IsShortcut"))
        {
            setIsShortcut(importObj.getBool("IsShortcut"));
        }

        if (importObj.contains("IsTestsuite"))
        {
            setIsTestsuite(importObj.getBool("IsTestsuite"));
        }

        if (importObj.contains("LatestScriptWID"))
        {
            setLatestScriptWID(importObj.getInt("LatestScriptWID"));
        }

        if (importObj.contains("LatestVersion"))
        {
            setLatestVersion(importObj.getInt("LatestVersion"));
        }

        if (importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }

        if (importObj.contains("ProjectID"))
        {
            setProjectID(importObj.getInt("ProjectID"));
        }

        if (importObj.contains("Purpose"))
        {
            setPurpose(importObj.getString("Purpose"));
        }

        if (importObj.contains("ResourceInstanceID"))
        {
            setResourceInstanceID(importObj.getInt("ResourceInstanceID"));
        }

        if (importObj.contains("ScriptFolderID"))
        {
            setScriptFolderID(importObj.getInt("ScriptFolderID"));
        }

        if (importObj.contains("ScriptMonitorID"))
        {
            setScriptMonitorID(importObj.getInt("ScriptMonitorID"));
        }

        if (importObj.contains("TestEnvironmentWID"))
        {
            setTestEnvironmentWID(importObj.getInt("TestEnvironmentWID"));
        }

        if (importObj.contains("TestsuiteFolderID"))
        {
            setTestsuiteFolderID(importObj.getInt("TestsuiteFolderID"));
        }

        // References are resolved only after every ID field has been applied, so each link is
        // looked up once with its final value.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Copy data fields from this Scriptset DataObject into the given NetObject.
     *
     * @param exportObj the NetObject to export
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Only fields whose modified flag is set are written, so the message carries just the
        // changed fields. A field added to the class needs a flag here as well as in both flag
        // methods and in fromScriptset.
        if (m_behaviourModified)
        {
            exportObj.putString("Behaviour", m_behaviour);
        }

        if (m_checkedOutMuserWidModified)
        {
            exportObj.putInt("CheckedOutMuserWID", m_checkedOutMuserWid);
        }

        if (m_checkedOutScriptWidModified)
        {
            exportObj.putInt("CheckedOutScriptWID", m_checkedOutScriptWid);
        }

        if (m_createdAtModified)
        {
            if (m_createdAt != null)
            {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            }
            else
            {
                // A null creation date is sent as 0, which fromNetObject turns back into null.
                exportObj.putLong("CreatedAt", 0);
            }
        }

        if (m_createdByMuserWidModified)
        {
            exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
        }

        if (m_descriptionModified)
        {
            exportObj.putString("Description", m_description);
        }

        if (m_idModified)
        {
            // TempID is sent alongside ID so the receiver can match the temporary ID it knew to
            // the database ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_isCheckedOutModified)
        {
            exportObj.putBool("IsCheckedOut", m_isCheckedOut);
        }

        if (m_isDeletedModified)
        {
            exportObj.putBool("IsDeleted", m_isDeleted);
        }

        if (m_isRecordplaybackScriptModified)
        {
            exportObj.putBool("IsRecordplaybackScript", m_isRecordplaybackScript);
        }

        if (m_isShortcutModified)
        {
            exportObj.putBool("IsShortcut", m_isShortcut);
        }

        if (m_isTestsuiteModified)
        {
            exportObj.putBool("IsTestsuite", m_isTestsuite);
        }

        if (m_latestScriptWidModified)
        {
            exportObj.putInt("LatestScriptWID", m_latestScriptWid);
        }

        if (m_latestVersionModified)
        {
            exportObj.putInt("LatestVersion", m_latestVersion);
        }

        if (m_nameModified)
        {
            exportObj.putString("Name", m_name);
        }

        if (m_projectIdModified)
        {
            exportObj.putInt("ProjectID", m_projectId);
        }

        if (m_purposeModified)
        {
            exportObj.putString("Purpose", m_purpose);
        }

        if (m_resourceInstanceIdModified)
        {
            exportObj.putInt("ResourceInstanceID", m_resourceInstanceId);
        }

        if (m_scriptFolderIdModified)
        {
            exportObj.putInt("ScriptFolderID", m_scriptFolderId);
        }

        if (m_scriptMonitorIdModified)
        {
            exportObj.putInt("ScriptMonitorID", m_scriptMonitorId);
        }

        if (m_testEnvironmentWidModified)
        {
            exportObj.putInt("TestEnvironmentWID", m_testEnvironmentWid);
        }

        if (m_testsuiteFolderIdModified)
        {
            exportObj.putInt("TestsuiteFolderID", m_testsuiteFolderId);
        }
    }
}
