package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data class that represents a <code>ProjectTestcaseDeviceImplementation</code>
 */
public class ProjectTestcaseDeviceImplementation extends DataObject
{

    /**
     * Create a new uninitialized <code>ProjectTestcaseDeviceImplementation</code> object
     */
    public ProjectTestcaseDeviceImplementation(DataAccess dataAccess, boolean newClientObject)
    {
        // Objects of this type use an integer key.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Create a new uninitialized <code>ProjectTestcaseDeviceImplementation</code> object
     * belonging to a parent collection
     */
    public ProjectTestcaseDeviceImplementation(DataAccess dataAccess, DataCollection parentCollection,
            boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Create a new uninitialized <code>ProjectTestcaseDeviceImplementation</code> object
     * suitable as a temporary copy of a primary object for modification
     */
    public ProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation primaryObject)
    {
        super(primaryObject);
    }


    /**
     * Mark this object user modified
     */
    protected void markModified(DataTransaction joinTransaction)
    {
        // Already modified, new and non-primary objects skip this, so super.markModified runs only
        // for primary objects that are not yet marked.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject())
        {
            return;
        }
        super.markModified(joinTransaction);
        
        // *****************************
        // If this table has parent tables, 
        // add objects for parent tables?
        // *****************************
        if(isReceivedObject())
        {
            return;
        }
    }

    
    //*************************************************
    // Instance variables
    //*************************************************
    /**
     * String used as a short description of this object to users
     */
    protected String m_uiDisplay = null;
    
    /**
     * Both timestamps start at construction time, so a new object has non-null dates until one is
     * set to null.
     */
    private Date m_automatedAt = new Date(System.currentTimeMillis());
    private boolean m_automatedAtModified;
    private String m_automatedBy = null;
    private boolean m_automatedByModified;
    private String m_globalId = null;
    private boolean m_globalIdModified;
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_isAutomated = false;
    private boolean m_isAutomatedModified;
    private boolean m_isManualDefined = false;
    private boolean m_isManualDefinedModified;
    private int m_majorOsVersion = 0;
    private boolean m_majorOsVersionModified;
    private Date m_manualDefinedAt = new Date(System.currentTimeMillis());
    private boolean m_manualDefinedAtModified;
    private String m_manualDefinedBy = null;
    private boolean m_manualDefinedByModified;
    private int m_minorOsVersion = 0;
    private boolean m_minorOsVersionModified;
    private int m_projectId = 0;
    private boolean m_projectIdModified;
    private Project m_project = null;
    private boolean m_shouldAutomate = false;
    private boolean m_shouldAutomateModified;
    private boolean m_shouldDefineManual = false;
    private boolean m_shouldDefineManualModified;
    private String m_testcaseGuid = null;
    private boolean m_testcaseGuidModified;
    
    //*************************************************
    // Field modified flag methods
    //*************************************************
    protected void markAllModifiedFlags()
    {
        m_automatedAtModified = true;
        m_automatedByModified = true;
        m_globalIdModified = true;
        m_idModified = true;
        m_isAutomatedModified = true;
        m_isManualDefinedModified = true;
        m_majorOsVersionModified = true;
        m_manualDefinedAtModified = true;
        m_manualDefinedByModified = true;
        m_minorOsVersionModified = true;
        m_projectIdModified = true;
        m_shouldAutomateModified = true;
        m_shouldDefineManualModified = true;
        m_testcaseGuidModified = true;
    }
    
    protected void clearModifiedFlags()
    {
        m_automatedAtModified = false;
        m_automatedByModified = false;
        m_globalIdModified = false;
        m_idModified = false;
        m_isAutomatedModified = false;
        m_isManualDefinedModified = false;
        m_majorOsVersionModified = false;
        m_manualDefinedAtModified = false;
        m_manualDefinedByModified = false;
        m_minorOsVersionModified = false;
        m_projectIdModified = false;
        m_shouldAutomateModified = false;
        m_shouldDefineManualModified = false;
        m_testcaseGuidModified = false;
    }
    

    
    //*************************************************
    // Standard Getter and Setter methods
    //*************************************************
    public String getIDString() 
    {
        return String.valueOf(getID());
    }
        
    public void setIDString(String newID) 
    {
        // A string that is not a decimal integer throws NumberFormatException.
        setID(Integer.valueOf(newID));
    }
        
    /** 
     * Get the value for the <code>AutomatedAt</code> field.
     * 
     * @return The Date value.
     */
    public Date getAutomatedAt()
    {
        // Date is mutable, so a copy is returned and callers cannot change the stored value. The
        // setter stores the passed reference as given.
        if(m_automatedAt != null)
        {
            return (Date)m_automatedAt.clone();
        }
        return null;
    }
    
    /** 
     * Set to the current time the value for the <code>AutomatedAt</code> field.
     */
    public void setAutomatedAt()
    {
        setAutomatedAt(new Date(new java.util.Date().getTime()));
    }
    
    /** 
     * Get the formatted timestamp for the <code>AutomatedAt</code> field.
     * 
     * @return The String value.
     */
    public String getAutomatedAtString()
    {
        if(m_automatedAt == null)
        {
            return null;
        }
        return m_automatedAt.toString();
    }
    
    /** 
     * Set the value for the <code>AutomatedAt</code> field.
     * 
     * @param newValue The Date value.
     */
    public void setAutomatedAt(Date newValue)
    {
        m_automatedAtModified = checkModified(m_automatedAt, newValue, m_automatedAtModified);
        m_automatedAt = newValue;
    }
    
    /** 
     * Get the value for the <code>AutomatedBy</code> field.
     * 
     * @return The String value.
     */
    public String getAutomatedBy()
    {
        return m_automatedBy;
    }
    
    /** 
     * Set the value for the <code>AutomatedBy</code> field.
     * 
     * @param newValue The String value.
     */
    public void setAutomatedBy(String newValue)
    {
        // Values are cut to 128 characters before the modified check, so the comparison uses what
        // is stored. For example, a 200-character name keeps its first 128 characters.
        if(newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0, 128);
        }
        m_automatedByModified = checkModified(m_automatedBy, newValue, m_automatedByModified);
        m_automatedBy = newValue;
    }
    
    /** 
     * Get the value for the <code>Global ID</code> field.
     * 
     * @return The String value.
     */
    public String getGlobalID()
    {
        return m_globalId;
    }
    
    /** 
     * Set the value for the <code>Global ID</code> field.
     * 
     * @param newValue The String value.
     */
    public void setGlobalID(String newValue)
    {
        if(newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0, 128);
        }
        m_globalIdModified = checkModified(m_globalId, newValue, m_globalIdModified);
        m_globalId = newValue;
    }
    
    /** 
     * Get the value for the <code>Object ID</code> field.
     * 
     * @return The observable persistent ID for this DataObject
     */
    public int getObjectID()
    {
        return getID();
    }
    
    /** 
     * Set the value for the <code>Object ID</code> field.
     * 
     * @param id The observable persistent ID for this DataObject
     */
    public void setObjectID(int id)
    {
        setID(id);
    }
    
    /** 
     * Get the value for the <code>ID</code> field.
     * 
     * @return The int value.
     */
    public int getID()
    {
        // While no permanent ID has been assigned (m_id is 0), the temporary ID stands in as this
        // object's ID.
        if(m_id == 0)
        {
            return getObjectTempID();
        }
        else
        {
            return m_id;
        }
    }
    
    /** 
     * Set the value for the <code>ID</code> field.
     * 
     * @param newValue The int value.
     */
    public void setID(int newValue)
    {
        // An object without a positive ID is untracked before the change and tracked again
        // afterwards, so it is registered under the new ID.
        if(m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }
        // The modification is not recorded only when a positive ID arrives for an object that has
        // no positive ID yet and a negative temporary ID. For example, m_id 0, temp ID -5 and new
        // ID 42 leave m_idModified as it was, so assigning the permanent ID does not by itself
        // mark the field for export.
        if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // The latch is counted down only once a positive (permanent) ID is held; zero or negative
        // IDs never release it.
        if(m_id > 0)
        {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }
    
    /** 
     * Get the value for the <code>IsAutomated</code> field.
     * 
     * @return The boolean value.
     */
    public boolean getIsAutomated()
    {
        return m_isAutomated;
    }
    
    /** 
     * Set the value for the <code>IsAutomated</code> field.
     * 
     * @param newValue The boolean value.
     */
    public void setIsAutomated(boolean newValue)
    {
        m_isAutomatedModified = checkModified(m_isAutomated, newValue, m_isAutomatedModified);
        m_isAutomated = newValue;
    }
    
    /** 
     * Get the value for the <code>IsManualDefined</code> field.
     * 
     * @return The boolean value.
     */
    public boolean getIsManualDefined()
    {
        return m_isManualDefined;
    }
    
    /** 
     * Set the value for the <code>IsManualDefined</code> field.
     * 
     * @param newValue The boolean value.
     */
    public void setIsManualDefined(boolean newValue)
    {
        m_isManualDefinedModified = checkModified(m_isManualDefined, newValue, m_isManualDefinedModified);
        m_isManualDefined = newValue;
    }
    
    /** 
     * Get the value for the <code>MajorOsVersion</code> field.
     * 
     * @return The int value.
     */
    public int getMajorOsVersion()
    {
        return m_majorOsVersion;
    }
    
    /** 
     * Set the value for the <code>MajorOsVersion</code> field.
     * 
     * @param newValue The int value.
     */
    public void setMajorOsVersion(int newValue)
    {
        m_majorOsVersionModified = checkModified(m_majorOsVersion, newValue, m_majorOsVersionModified);
        m_majorOsVersion = newValue;
    }
    
    /** 
     * Get the value for the <code>ManualDefinedAt</code> field.
     * 
     * @return The Date value.
     */
    public Date getManualDefinedAt()
    {
        if(m_manualDefinedAt != null)
        {
            return (Date)m_manualDefinedAt.clone();
        }
        return null;
    }
    
    /** 
     * Set to the current time the value for the <code>ManualDefinedAt</code> field.
     */
    public void setManualDefinedAt()
    {
        setManualDefinedAt(new Date(new java.util.Date().getTime()));
    }
    
    /** 
     * Get the formatted timestamp for the <code>ManualDefinedAt</code> field.
     * 
     * @return The String value.
     */
    public String getManualDefinedAtString()
    {
        if(m_manualDefinedAt == null)
        {
            return null;
        }
        return m_manualDefinedAt.toString();
    }
    
    /** 
     * Set the value for the <code>ManualDefinedAt</code> field.
     * 
     * @param newValue The Date value.
     */
    public void setManualDefinedAt(Date newValue)
    {
        m_manualDefinedAtModified = checkModified(m_manualDefinedAt, newValue, m_manualDefinedAtModified);
        m_manualDefinedAt = newValue;
    }
    
    /** 
     * Get the value for the <code>ManualDefinedBy</code> field.
     * 
     * @return The String value.
     */
    public String getManualDefinedBy()
    {
        return m_manualDefinedBy;
    }
    
    /** 
     * Set the value for the <code>ManualDefinedBy</code> field.
     * 
     * @param newValue The String value.
     */
    public void setManualDefinedBy(String newValue)
    {
        if(newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0, 128);
        }
        m_manualDefinedByModified = checkModified(m_manualDefinedBy, newValue, m_manualDefinedByModified);
        m_manualDefinedBy = newValue;
    }
    
    /** 
     * Get the value for the <code>MinorOsVersion</code> field.
     * 
     * @return The int value.
     */
    public int getMinorOsVersion()
    {
        return m_minorOsVersion;
    }
    
    /** 
     * Set the value for the <code>MinorOsVersion</code> field.
     * 
     * @param newValue The int value.
     */
    public void setMinorOsVersion(int newValue)
    {
        m_minorOsVersionModified = checkModified(m_minorOsVersion, newValue, m_minorOsVersionModified);
        m_minorOsVersion = newValue;
    }
    
    /** 
     * Get the value for the <code>Project ID</code> field.
     * 
     * @return The int value.
     */
    public int getProjectID()
    {
        // When the Project is loaded, its own getID() is returned rather than the stored
        // m_projectId.
        if(m_project != null)
        {
            return m_project.getID();
        }
        else
        {
            return m_projectId;
        }
    }
    
    /** 
     * Set the value for the <code>Project ID</code> field.
     * 
     * @param newValue The int value.
     */
    public void setProjectID(int newValue)
    {
        // This follows the same rule as setID. A positive ID replacing a negative one, for the
        // same loaded Project, is not recorded as a modification.
        Project newObj = m_dataAccess.findObject(Project.class, newValue);
        if(newValue <= 0 || m_projectId >= 0 || newObj != m_project)
        {
            m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
        }
        // The old Project drops its back reference before the new one takes it, so this object is
        // never counted under both.
        if(m_project != null && m_project != newObj) 
        {
            m_project.removeRefProjectTestcaseDeviceImplementation(this);
        }
        if(newValue != m_projectId)
        {
            removeUnloadedProjectRef(m_projectId);
        }
        // If the Project is loaded, this object is attached to it and any pending entry is
        // cleared. Otherwise it is queued as pending under the new ID. m_project is assigned last
        // because addUnloadedProjectRef resets it to null.
        if(newObj != null)
        {
            newObj.addRefProjectTestcaseDeviceImplementation(this);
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
     * Get the value for the <code>Project</code> field.
     * 
     * @return The Project value.
     */
    public Project getProject()
    {
        if(m_project != null)
        {
            return m_project;
        }
        else
        {
            return null;
        }
    }
    
    /** 
     * Set the value for the <code>Project</code> table reference.
     * Use <code>null</code> to clear the table reference.
     * 
     * @param newValue The Project value.
     */
    public void setProject(Project newValue)
    {
        int newID;
        if(newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {        
            newID = 0;
        }
        // A null Project clears the reference to ID 0, which addUnloadedProjectRef ignores, so no
        // pending entry is created.
        if(newID <= 0 || m_projectId >= 0 || newValue != m_project)
        {
            m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
        }
        if(m_project != null && m_project != newValue)
        {
            m_project.removeRefProjectTestcaseDeviceImplementation(this);
        }
        if(m_projectId != newID)
        {
            removeUnloadedProjectRef(m_projectId);
        }
        m_projectId = newID;
        if(newValue != null)
        {
            newValue.addRefProjectTestcaseDeviceImplementation(this);
            removeUnloadedProjectRef(newID);
        }
        else
        {
            addUnloadedProjectRef(newID);
        }
        m_project = newValue;
    }
    
    /**
     * Records that this object refers to a Project that is not loaded yet, so
     * getAndClearUnloadedProjectRefs can link it later. ID 0 means no reference, and only primary
     * objects are recorded. m_project is cleared even in those cases.
     */
    void addUnloadedProjectRef(int refProjectID) 
    {
        m_project = null;
        if(refProjectID == 0)
        {
            return;
        }
        if(!isPrimaryObject())
        {
            return;
        }
        // The map lives on the DataAccess, but access is serialized with one lock on this class
        // across all DataAccess instances. The LinkedHashSet keeps insertion order and ignores a
        // second add of the same object.
        synchronized(ProjectTestcaseDeviceImplementation.class)
        {
            if(m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs == null)
            {
                m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs = new HashMap<Integer, Set<ProjectTestcaseDeviceImplementation>>();
            }
            if(!m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<ProjectTestcaseDeviceImplementation>());
            }
            m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.get(refProjectID).add(this);    
        }
    }
    
    private void removeUnloadedProjectRef(int refProjectID)
    {
        if(refProjectID == 0)
        {
            return;
        }
        // The first null check is made without the lock as a fast exit. It is repeated under the
        // lock because another thread may set the map to null in between.
        if(m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs == null)
        {
            return;
        }
        synchronized(ProjectTestcaseDeviceImplementation.class)
        {
            if(m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs != null)
            {
                if(m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.containsKey(refProjectID))
                {
                    m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.get(refProjectID).remove(this);
                    // Empty sets and an empty map are removed so the map only ever holds Project
                    // IDs that something is still waiting for.
                    if(m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.get(refProjectID).isEmpty())
                    {
                        m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.remove(refProjectID);
                    }
                    if(m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.isEmpty())
                    {
                        m_dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs = null;
                    }
                }
            }
        }
    }

    /**
     * When a Project is loaded, this takes every object waiting for that Project ID out of the
     * pending map and points them at it. m_project is assigned directly, so no modified flag is
     * set and addRefProjectTestcaseDeviceImplementation is not called here. If nothing is waiting,
     * an empty set is returned, never null.
     */
    static Collection<ProjectTestcaseDeviceImplementation> getAndClearUnloadedProjectRefs(Project loadedProject) 
    {
        int loadedProjectID = loadedProject.getID();
        DataAccess dataAccess = loadedProject.getDataAccess();
        synchronized(ProjectTestcaseDeviceImplementation.class)
        {
            if(dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs == null || 
            		!dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.containsKey(loadedProjectID))
            {
                return new LinkedHashSet<ProjectTestcaseDeviceImplementation>();    
            }
            Set<ProjectTestcaseDeviceImplementation> refProjectTestcaseDeviceImplementations = dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.remove(loadedProjectID);
            // An empty map is dropped to null so later callers can skip the lock on the null
            // check.
            if(dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs.isEmpty())
            {
                dataAccess.s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs = null;
            }
            for(ProjectTestcaseDeviceImplementation currProjectTestcaseDeviceImplementation : refProjectTestcaseDeviceImplementations)
            {
                currProjectTestcaseDeviceImplementation.m_project = loadedProject;
            }
            return refProjectTestcaseDeviceImplementations;
        }
    }
        
    /** 
     * Get the value for the <code>ShouldAutomate</code> field.
     * 
     * @return The boolean value.
     */
    public boolean getShouldAutomate()
    {
        return m_shouldAutomate;
    }
    
    /** 
     * Set the value for the <code>ShouldAutomate</code> field.
     * 
     * @param newValue The boolean value.
     */
    public void setShouldAutomate(boolean newValue)
    {
        m_shouldAutomateModified = checkModified(m_shouldAutomate, newValue, m_shouldAutomateModified);
        m_shouldAutomate = newValue;
    }
    
    /** 
     * Get the value for the <code>ShouldDefineManual</code> field.
     * 
     * @return The boolean value.
     */
    public boolean getShouldDefineManual()
    {
        return m_shouldDefineManual;
    }
    
    /** 
     * Set the value for the <code>ShouldDefineManual</code> field.
     * 
     * @param newValue The boolean value.
     */
    public void setShouldDefineManual(boolean newValue)
    {
        m_shouldDefineManualModified = checkModified(m_shouldDefineManual, newValue, m_shouldDefineManualModified);
        m_shouldDefineManual = newValue;
    }
    
    /** 
     * Get the value for the <code>Testcase GUID</code> field.
     * 
     * @return The String value.
     */
    public String getTestcaseGuid()
    {
        return m_testcaseGuid;
    }
    
    /** 
     * Set the value for the <code>Testcase GUID</code> field.
     * 
     * @param newValue The String value.
     */
    public void setTestcaseGuid(String newValue)
    {
        // The Testcase GUID is limited to 64 characters, and it is truncated before the modified
        // check.
        if(newValue != null && newValue.length() > 64)
        {
            newValue = newValue.substring(0, 64);
        }
        m_testcaseGuidModified = checkModified(m_testcaseGuid, newValue, m_testcaseGuidModified);
        m_testcaseGuid = newValue;
    }
    
    /**
     * Set the value that will be returned by the <code>toString()</code> method.
     * This String value should be short and contain identifying information that
     * the user can recognize easily.
     * 
     * @param uiDisplay The String value to be shown to the user.
     */
    public void setUIDisplay(String uiDisplay) 
    {
    	m_uiDisplay = uiDisplay;
    }
    
    public String toString() 
    {
    	// Returns the text from setUIDisplay, or "<unnamed>" when none was set.
    	if(m_uiDisplay != null) 
    	{
    		return m_uiDisplay;
    	}
        else
        {
        	return "<unnamed>";
        }
    }
        
    
    
    //*************************************************
    // Object Relationship methods
    //*************************************************
    /** 
     * Add/increment any referenced objects when this object is added to the <code>DataAccess</code>
     */
    public void trackReferences()
    {
        // Only primary objects register references. An unloaded Project is resolved from the
        // DataAccess here, and if it is still not found, the object is queued as pending under
        // m_projectId.
        if(!isPrimaryObject())
        {
            return;
        }

        // Project table ref
        if(m_project == null)
        {
            m_project = m_dataAccess.findObject(Project.class, m_projectId);
        }
        if(m_project != null)
        {
            m_project.addRefProjectTestcaseDeviceImplementation(this);
        }
        else 
        {
            addUnloadedProjectRef(m_projectId);
        }
        
    }
    
    /** 
     * Remove/decrement any referenced objects when this object is removed from the <code>DataAccess</code>
     */
    public void untrackReferences(boolean unloadingObject)
    {
        // The pending entry is removed whether or not the Project was loaded.
        if(!isPrimaryObject())
        {
            return;
        }
        
        // Project table ref
        if(m_project != null)
        {
            m_project.removeRefProjectTestcaseDeviceImplementation(this);
            m_project = null;
        }
        removeUnloadedProjectRef(m_projectId);
    }
    
    /** 
     * This object has no dependent objects to delete
     */
    protected void deleteCascade()
    {
        
    }

    
    //*************************************************
    // Object comparison methods
    //*************************************************
    /** 
     * Compare this <code>ProjectTestcaseDeviceImplementation</code> object's ID
     * to a unique object ID
     */
    public boolean equals(int uniqueID)
    {
        // Object ID
        if(matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }
    
    /** 
     * Compare a <code>ProjectTestcaseDeviceImplementation</code> object for equality 
     * to another <code>ProjectTestcaseDeviceImplementation</code> object
     */
    public boolean equals(Object thatObject)
    {
        if (this == thatObject) 
        {
            return true;
        }
        if(!(thatObject instanceof ProjectTestcaseDeviceImplementation))
        {
            return false;
        }
        ProjectTestcaseDeviceImplementation aObject = (ProjectTestcaseDeviceImplementation) thatObject;        
        // This object equals another one when either that object's current ID or its temporary ID
        // matches, so a copy made under a temporary ID still equals the object after it receives
        // its permanent ID.
        if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }
        return true;
    }

    /**
     * Equality matches on either the permanent ID or the temporary ID, and the ID changes once the
     * object is first written. A constant hash keeps such equal objects in the same bucket before
     * and after that change.
     */
    public int hashCode()
    {
        return 0;
    }

    /** 
     * Update any referenced object IDs in this object.  Used to update the new object ID 
     * after an object has been written the first time.
     * 
     * @return boolean - True if any object ID was updated in this object, otherwise false
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        // Called after an object has been written for the first time, with its temporary ID and
        // the new permanent ID. It rewrites this object's own ID and also its Project ID when that
        // still holds the temporary ID of a Project.
        boolean updatedObjectID = false;

        if(m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if(objectType.equals(Project.class) && 
        		m_projectId == objectTempID)
        {
            setProjectID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        
        // The field is read once into a local so the check and the calls below use the same
        // snapshot. The before-changed snapshot gets the same ID rewrite, then untrackReferences
        // is called on it.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if(beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

    	return updatedObjectID;
    }


    //*************************************************
    // Import methods
    //*************************************************
    
    /** 
     * Create a copy of this object sharing the same primary object.
     */
    public DataObject cloneDataObject()
    {
        // The clone is bound to the same primary object as this one, and all fields and IDs,
        // including modified flags, are copied from this object.
        ProjectTestcaseDeviceImplementation cloneObj = new ProjectTestcaseDeviceImplementation((ProjectTestcaseDeviceImplementation)m_primaryObject);
        cloneObj.fromProjectTestcaseDeviceImplementation(this, true);

        return cloneObj;
    }
    
    /** 
     * Copy all fields from the input <code>DataObject</code> to this object
     * of the same type.
     */
    public void fromDataObject(DataObject importObj)
    {
        fromProjectTestcaseDeviceImplementation((ProjectTestcaseDeviceImplementation)importObj, true);
    }
    
    /** 
     * Copy all fields from the input <code>ProjectTestcaseDeviceImplementation</code> to this object.
     * <code>copyIDs</code> of <code>true</code> will copy the <code>ProjectTestcaseDeviceImplementation</code>'s primary key IDs
     */
    public void fromProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation importObj, boolean copyIDs)
    {        
        if(importObj.getAutomatedAt() != null)
        {
            setAutomatedAt((Date)importObj.getAutomatedAt().clone());
        }
        else
        {
            setAutomatedAt(null);
        }
        // Each setter is followed by copying the source's modified flag, so this object's flags
        // mirror the source instead of reflecting the comparison the setter made.
        m_automatedAtModified = importObj.m_automatedAtModified;
        setAutomatedBy(importObj.getAutomatedBy());
        m_automatedByModified = importObj.m_automatedByModified;
        setGlobalID(importObj.getGlobalID());
        m_globalIdModified = importObj.m_globalIdModified;

        // Key
        if(copyIDs)
        {
            // The temporary ID is copied before setID, because setID's modified check reads
            // m_objectTempID. Non-positive IDs are not copied, so the object's own ID stays as it
            // was.
            m_objectTempID = importObj.m_objectTempID;
            if(importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIsAutomated(importObj.getIsAutomated());
        m_isAutomatedModified = importObj.m_isAutomatedModified;
        setIsManualDefined(importObj.getIsManualDefined());
        m_isManualDefinedModified = importObj.m_isManualDefinedModified;
        setMajorOsVersion(importObj.getMajorOsVersion());
        m_majorOsVersionModified = importObj.m_majorOsVersionModified;
        if(importObj.getManualDefinedAt() != null)
        {
            setManualDefinedAt((Date)importObj.getManualDefinedAt().clone());
        }
        else
        {
            setManualDefinedAt(null);
        }
        m_manualDefinedAtModified = importObj.m_manualDefinedAtModified;
        setManualDefinedBy(importObj.getManualDefinedBy());
        m_manualDefinedByModified = importObj.m_manualDefinedByModified;
        setMinorOsVersion(importObj.getMinorOsVersion());
        m_minorOsVersionModified = importObj.m_minorOsVersionModified;
        setProjectID(importObj.getProjectID());
        m_projectIdModified = importObj.m_projectIdModified;
        setShouldAutomate(importObj.getShouldAutomate());
        m_shouldAutomateModified = importObj.m_shouldAutomateModified;
        setShouldDefineManual(importObj.getShouldDefineManual());
        m_shouldDefineManualModified = importObj.m_shouldDefineManualModified;
        setTestcaseGuid(importObj.getTestcaseGuid());
        m_testcaseGuidModified = importObj.m_testcaseGuidModified;

        // A copy taken from any object other than the primary gets every flag set, so all fields
        // are exported.
        if(importObj != m_primaryObject)
        {
            // Mark all fields modified because they aren't modified
            // in the destination object
            markAllModifiedFlags();
        }
    }

    /** 
     * Copy all fields from the input <code>NetObject</code> to this object
     */
    public void fromNetObject(NetObject importObj)
    {
        // m_newObject is true only while the first received NetObject is applied and is reset at
        // the end. Fields absent from the NetObject keep their current values.
        if(!m_hasBeenReceived)
        {
            // The first receipt is treated as a new object
            m_newObject = true;
        }
        if(importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if(importObj.contains("AutomatedAt"))
        {
            // A timestamp of 0 is read as null, matching toNetObject, which writes 0 for a null
            // Date.
            if(importObj.getLong("AutomatedAt") != 0)
            {
                setAutomatedAt(new Date(importObj.getLong("AutomatedAt")));
            }
            else
            {
                setAutomatedAt(null);
            }
        }
        if(importObj.contains("AutomatedBy"))
        {
            setAutomatedBy(importObj.getString("AutomatedBy"));
        }
        if(importObj.contains("GlobalID"))
        {
            setGlobalID(importObj.getString("GlobalID"));
        }
        if(importObj.contains("IsAutomated"))
        {
            setIsAutomated(importObj.getBool("IsAutomated"));
        }
        if(importObj.contains("IsManualDefined"))
        {
            setIsManualDefined(importObj.getBool("IsManualDefined"));
        }
        if(importObj.contains("MajorOsVersion"))
        {
            setMajorOsVersion(importObj.getInt("MajorOsVersion"));
        }
        if(importObj.contains("ManualDefinedAt"))
        {
            if(importObj.getLong("ManualDefinedAt") != 0)
            {
                setManualDefinedAt(new Date(importObj.getLong("ManualDefinedAt")));
            }
            else
            {
                setManualDefinedAt(null);
            }
        }
        if(importObj.contains("ManualDefinedBy"))
        {
            setManualDefinedBy(importObj.getString("ManualDefinedBy"));
        }
        if(importObj.contains("MinorOsVersion"))
        {
            setMinorOsVersion(importObj.getInt("MinorOsVersion"));
        }
        if(importObj.contains("ProjectID"))
        {
            setProjectID(importObj.getInt("ProjectID"));
        }
        if(importObj.contains("ShouldAutomate"))
        {
            setShouldAutomate(importObj.getBool("ShouldAutomate"));
        }
        if(importObj.contains("ShouldDefineManual"))
        {
            setShouldDefineManual(importObj.getBool("ShouldDefineManual"));
        }
        if(importObj.contains("TestcaseGuid"))
        {
            setTestcaseGuid(importObj.getString("TestcaseGuid"));
        }
    
        // References are tracked only after all fields are applied, so the final ProjectID is
        // used.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }
        
    //*************************************************
    // Export methods
    //*************************************************
    
    /** 
     * Copy all modified fields from this object to the output <code>NetObject</code>
     */
    public void toNetObject(NetObject exportObj)
    {
        // Only fields whose modified flag is set are written. A null Date is sent as 0.
        if(m_automatedAtModified)
        {
            if(m_automatedAt != null)
            {
                exportObj.putLong("AutomatedAt", m_automatedAt.getTime());
            }
            else
            {
                exportObj.putLong("AutomatedAt", 0);
            }
        }
        if(m_automatedByModified)
        {
            exportObj.putString("AutomatedBy", m_automatedBy);
        }
        if(m_globalIdModified)
        {
            exportObj.putString("GlobalID", m_globalId);
        }
        if(m_idModified)
        {
            // The temporary ID is sent together with the ID so the receiver can match an object
            // that was created under a temporary ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if(m_isAutomatedModified)
        {
            exportObj.putBool("IsAutomated", m_isAutomated);
        }
        if(m_isManualDefinedModified)
        {
            exportObj.putBool("IsManualDefined", m_isManualDefined);
        }
        if(m_majorOsVersionModified)
        {
            exportObj.putInt("MajorOsVersion", m_majorOsVersion);
        }
        if(m_manualDefinedAtModified)
        {
            if(m_manualDefinedAt != null)
            {
                exportObj.putLong("ManualDefinedAt", m_manualDefinedAt.getTime());
            }
            else
            {
                exportObj.putLong("ManualDefinedAt", 0);
            }
        }
        if(m_manualDefinedByModified)
        {
            exportObj.putString("ManualDefinedBy", m_manualDefinedBy);
        }
        if(m_minorOsVersionModified)
        {
            exportObj.putInt("MinorOsVersion", m_minorOsVersion);
        }
        if(m_projectIdModified)
        {
            exportObj.putInt("ProjectID", m_projectId);
        }
        if(m_shouldAutomateModified)
        {
            exportObj.putBool("ShouldAutomate", m_shouldAutomate);
        }
        if(m_shouldDefineManualModified)
        {
            exportObj.putBool("ShouldDefineManual", m_shouldDefineManual);
        }
        if(m_testcaseGuidModified)
        {
            exportObj.putString("TestcaseGuid", m_testcaseGuid);
        }
    }
    
}
