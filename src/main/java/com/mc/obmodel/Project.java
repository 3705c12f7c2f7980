package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Entity with int-keyed attributes. Each attribute has a paired "Modified" flag, and each
 * reference to a Muser, Customer or UserGroup keeps both the raw ID and the loaded object.
 */
public class Project extends DataCollection
{
    /**
     *  Constructor for adding data objects to a data access class
     */
    public Project(DataAccess da, boolean newClientObject)
    {
        super(da, newClientObject, AbstractDataObjectKey.Type.INT);
    }


    /**
     *  Constructor for adding data objects to a collection
     */
    public Project(DataAccess da, DataCollection parent, boolean newClientObject)
    {
        super(da, parent, newClientObject, AbstractDataObjectKey.Type.INT);
    }


    /**
     *  Constructor taking the primary object
     */
    public Project(Project primaryObject)
    {
        super(primaryObject);
    }


    /**
     *  This method is called when making this object dirty
     */
    protected void markModified(DataTransaction transaction)
    {
        // Only the first change of a loaded primary object is recorded. New objects, objects that
        // are already modified and non-primary copies return here without touching the
        // transaction.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject()) return;

        super.markModified(transaction);

        // The last-modified value is only touched for objects that were not received.
        if (!isReceivedObject()) setLastModified(false);
    }
    
    /**
     * Any attribute added to this class must be added to both this method and clearModifiedFlags,
     * or it will be skipped when all flags are set or reset.
     */
    protected String m_uiDisplay = null;

    /**
     *  Mark all modified flags to true
     */
    protected void markAllModifiedFlags()
    {
        m_aliasModified = true;
        m_createdAtModified = true;
        m_createdByMuserWidModified = true;
        m_customerIdModified = true;
        m_descriptionModified = true;
        m_devLeadMuserWidModified = true;
        m_guidModified = true;
        m_idModified = true;
        m_is50CompatibleModified = true;
        m_isCertificationProgramModified = true;
        m_isCleanupModified = true;
        m_isDeletedModified = true;
        m_isInitializedModified = true;
        m_isManagedExternallyModified = true;
        m_isSharedModified = true;
        m_lastModifiedModified = true;
        m_nameModified = true;
        m_owningMuserIdModified = true;
        m_owningUserGroupIdModified = true;
        m_projectManagerMuserWidModified = true;
        m_qaLeadMuserWidModified = true;
        m_releaseLeadMuserWidModified = true;
        m_shareCodeModified = true;
        m_isMigratedModified = true;
    }

    /**
     *  Clear all modified flags
     */
    protected void clearModifiedFlags()
    {
        m_aliasModified = false;
        m_createdAtModified = false;
        m_createdByMuserWidModified = false;
        m_customerIdModified = false;
        m_descriptionModified = false;
        m_devLeadMuserWidModified = false;
        m_guidModified = false;
        m_idModified = false;
        m_is50CompatibleModified = false;
        m_isCertificationProgramModified = false;
        m_isCleanupModified = false;
        m_isDeletedModified = false;
        m_isInitializedModified = false;
        m_isManagedExternallyModified = false;
        m_isSharedModified = false;
        m_lastModifiedModified = false;
        m_nameModified = false;
        m_owningMuserIdModified = false;
        m_owningUserGroupIdModified = false;
        m_projectManagerMuserWidModified = false;
        m_qaLeadMuserWidModified = false;
        m_releaseLeadMuserWidModified = false;
        m_shareCodeModified = false;
        m_isMigratedModified = false;
    }

    /**
     *  Get the ID value as a string
     */
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     *  Set the ID value from a string
     */
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string, and the
        // ID is left unchanged.
        setID(Integer.valueOf(newID));
    }

    private String m_alias = null;
    private boolean m_aliasModified;

    /**
     *  Get the value of attribute Alias
     */
    public String getAlias()
    {
        return m_alias;
    }

    /**
     *  Set the value of attribute Alias
     */
    public void setAlias(String newValue)
    {
        // Values longer than 50 characters are cut to their first 50 without an error. For
        // example, a 60-character alias keeps characters 0 to 49.
        if (newValue != null && newValue.length() > 50) newValue = newValue.substring(0, 50);
        m_aliasModified = checkModified(m_alias, newValue, m_aliasModified);
        m_alias = newValue;
    }

    /**
     * Defaults to the time the object is constructed.
     */
    private Date m_createdAt = new Date(System.currentTimeMillis());
    private boolean m_createdAtModified;

    /**
     *  Get the value of attribute CreatedAt
     */
    public Date getCreatedAt()
    {
        // Returns a copy, so callers changing the returned Date do not change this object.
        if (m_createdAt != null) return (Date)m_createdAt.clone();
        return null;
    }

    /**
     *  Set the attribute CreatedAt to the current time
     */
    public void setCreatedAt()
    {
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    /**
     *  Get the human-readable value of attribute CreatedAt
     */
    public String getCreatedAtString()
    {
        return m_createdAt.toString();
    }

    /**
     *  Set the value of attribute CreatedAt
     */
    public void setCreatedAt(Date newValue)
    {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }


    private int m_createdByMuserWid = 0;
    private boolean m_createdByMuserWidModified;
    private Muser m_createdByMuser = null;

    /**
     *  Get the value of attribute CreatedByMuserWid
     */
    public int getCreatedByMuserWID()
    {
        // A loaded Muser's current ID takes precedence over the stored ID.
        if (m_createdByMuser != null) return m_createdByMuser.getID();
        return m_createdByMuserWid;
    }

    /**
     *  Set the value of attribute CreatedByMuserWid
     */
    public void setCreatedByMuserWID(int newValue)
    {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // Going from a negative stored ID to a positive one is not counted as a modification while
        // the same Muser object stays referenced.
        if (newValue > 0 && m_createdByMuserWid < 0 && newObj == m_createdByMuser) ;
        else m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
        // The back-reference is dropped from the old Muser before one is added to the new one, so
        // a Muser never lists this project for a role it no longer holds.
        if (m_createdByMuser != null && m_createdByMuser != newObj) m_createdByMuser.removeRefCreatedByProject(this);
        // The pending unloaded entry for the old ID is only removed when the ID actually changes.
        if (newValue != m_createdByMuserWid) removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // If the Muser is already loaded, it takes the back-reference directly. Otherwise this
        // project waits in the unloaded map until getAndClearUnloadedCreatedByMuserRefs links it.
        if (newObj != null)
        {
            newObj.addRefCreatedByProject(this);
            removeUnloadedCreatedByMuserRef(newValue);
        }
        else addUnloadedCreatedByMuserRef(newValue);
        m_createdByMuser = newObj;
        m_createdByMuserWid = newValue;
    }

    /**
     *  Get the Muser object for attribute CreatedByMuserWid
     */
    public Muser getCreatedByMuser()
    {
        if (m_createdByMuser != null) return m_createdByMuser;
        return null;
    }

    /**
     *  Set the Muser object for attribute CreatedByMuserWid
     */
    public void setCreatedByMuser(Muser newValue)
    {
        // A null Muser is stored as ID 0, which the unloaded-reference helpers treat as "no
        // reference".
        int newID;
        if (newValue != null) newID = newValue.getID();
        else                  newID = 0;
        if (newID > 0 && m_createdByMuserWid < 0 && newValue == m_createdByMuser) ;
        else m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
        if (m_createdByMuser != null && m_createdByMuser != newValue) m_createdByMuser.removeRefCreatedByProject(this);
        if (m_createdByMuserWid != newID) removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // Unlike setCreatedByMuserWID, the stored ID is updated before the unloaded-map
        // bookkeeping runs. addUnloadedCreatedByMuserRef only reads its argument, so this order
        // does not change the result.
        m_createdByMuserWid = newID;
        if (newValue != null)
        {
            newValue.addRefCreatedByProject(this);
            removeUnloadedCreatedByMuserRef(newID);
        }
        else addUnloadedCreatedByMuserRef(newID);
        m_createdByMuser = newValue;
    }

    /**
     *  Adds the reference to the collection of unloaded objects by primary ID
     */
    void addUnloadedCreatedByMuserRef(int refMuserID)
    {
        // Clearing the cached object here means a pending unloaded entry is never combined with a
        // stale loaded Muser.
        m_createdByMuser = null;
        // ID 0 means no reference and is never tracked.
        if (refMuserID == 0) return;
        // Only primary objects are recorded, so copies never receive the Muser when it loads.
        if (!isPrimaryObject()) return;
        // The map lives on the DataAccess, so all Project instances lock on the class while
        // creating, filling or clearing it. The map is created lazily. A LinkedHashSet keeps
        // registration order and ignores duplicates.
        synchronized (Project.class)
        {
            if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs == null) m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<Project>>();
            if (!m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.containsKey(refMuserID)) m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
            m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     *  Removes the reference from collection of unloaded objects by ID
     */
    private void removeUnloadedCreatedByMuserRef(int refMuserID)
    {
        if (refMuserID == 0) return;
        // This check outside the lock is only a fast path. The map is checked again inside the
        // lock because another thread may have set it to null.
        if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs == null) return;
        synchronized (Project.class)
        {
            if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs != null && m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                // Empty sets are removed, and an empty map goes back to null, so null always means
                // nothing is pending.
                if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.remove(refMuserID);
                if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.isEmpty()) m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs = null;
            }
        }
    }

    /**
     *  Gets and clears the Project objects that reference this Muser, but are currently unloaded
     */
    static Collection<Project> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
    {
        int loadedMuserID = loadedMuser.getID();
        DataAccess da = loadedMuser.getDataAccess();
        synchronized (Project.class)
        {
            // Returns an empty set rather than null when nothing is pending.
            if (da.s_ProjectUnloadedCreatedByMuserRefs == null || !da.s_ProjectUnloadedCreatedByMuserRefs.containsKey(loadedMuserID))  return new LinkedHashSet<Project>();
            Set<Project> refProjects = da.s_ProjectUnloadedCreatedByMuserRefs.remove(loadedMuserID);
            if (da.s_ProjectUnloadedCreatedByMuserRefs.isEmpty()) da.s_ProjectUnloadedCreatedByMuserRefs = null;
            // The field is assigned directly instead of through the setter, so no modified flag or
            // transaction change results from linking a loaded Muser.
            for (Project currProject : refProjects) currProject.m_createdByMuser = loadedMuser;
            return refProjects;
        }
    }

    private int m_customerId = 0;
    private boolean m_customerIdModified;
    private Customer m_customer = null;

    /**
     *  Get the value of attribute CustomerId
     */
    public int getCustomerID()
    {
        // A loaded Customer's current ID takes precedence over the stored ID.
        if (m_customer != null) return m_customer.getID();
        return m_customerId;
    }

    /**
     *  Set the value of attribute CustomerId
     */
    public void setCustomerID(int newValue)
    {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // Same rules as setCreatedByMuserWID: a switch from a negative to a positive ID on the
        // same object is not a modification. The back-reference is detached from the old Customer
        // before the new one is linked, or queued as unloaded.
        if (newValue > 0 && m_customerId < 0 && newObj == m_customer) ;
        else m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        if (m_customer != null && m_customer != newObj) m_customer.removeRefProject(this);
        if (newValue != m_customerId) removeUnloadedCustomerRef(m_customerId);
        if (newObj != null)
        {
            newObj.addRefProject(this);
            removeUnloadedCustomerRef(newValue);
        }
        else addUnloadedCustomerRef(newValue);
        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     *  Get the Customer object for attribute CustomerId
     */
    public Customer getCustomer()
    {
        if (m_customer != null) return m_customer;
        return null;
    }

    /**
     *  Set the Customer object for attribute CustomerId
     */
    public void setCustomer(Customer newValue)
    {
        int newID;
        // A null Customer is stored as ID 0, which is never tracked as unloaded.
        if (newValue != null) newID = newValue.getID();
        else                  newID = 0;
        if (newID > 0 && m_customerId < 0 && newValue == m_customer) ;
        else m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        if (m_customer != null && m_customer != newValue) m_customer.removeRefProject(this);
        if (m_customerId != newID) removeUnloadedCustomerRef(m_customerId);
        m_customerId = newID;
        if (newValue != null)
        {
            newValue.addRefProject(this);
            removeUnloadedCustomerRef(newID);
        }
        else addUnloadedCustomerRef(newID);
        m_customer = newValue;
    }

    /**
     *  Adds the reference to the collection of unloaded objects by primary ID
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {
        // Same rules as addUnloadedCreatedByMuserRef: ID 0 and non-primary objects are not
        // tracked, and the shared map is only changed under the class lock.
        m_customer = null;
        if (refCustomerID == 0) return;
        if (!isPrimaryObject()) return;
        synchronized (Project.class)
        {
            if (m_dataAccess.s_ProjectUnloadedCustomerRefs == null) m_dataAccess.s_ProjectUnloadedCustomerRefs = new HashMap<Integer, Set<Project>>();
            if (!m_dataAccess.s_ProjectUnloadedCustomerRefs.containsKey(refCustomerID)) m_dataAccess.s_ProjectUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<Project>());
            m_dataAccess.s_ProjectUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     *  Removes the reference from collection of unloaded objects by ID
     */
    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if (refCustomerID == 0) return;
        // This unlocked check is a fast path. The check is repeated under the lock, and empty sets
        // and maps are cleared so null means nothing is pending.
        if (m_dataAccess.s_ProjectUnloadedCustomerRefs == null) return;
        synchronized (Project.class)
        {
            if (m_dataAccess.s_ProjectUnloadedCustomerRefs != null && m_dataAccess.s_ProjectUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                m_dataAccess.s_ProjectUnloadedCustomerRefs.get(refCustomerID).remove(this);
                if (m_dataAccess.s_ProjectUnloadedCustomerRefs.get(refCustomerID).isEmpty()) m_dataAccess.s_ProjectUnloadedCustomerRefs.remove(refCustomerID);
                if (m_dataAccess.s_ProjectUnloadedCustomerRefs.isEmpty()) m_dataAccess.s_ProjectUnloadedCustomerRefs = null;
            }
        }
    }

    /**
     *  Gets and clears the Project objects that reference this Customer, but are currently unloaded
     */
    static Collection<Project> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
    {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess da = loadedCustomer.getDataAccess();
        synchronized (Project.class)
        {
            // Returns an empty set when nothing is pending. Found projects get the Customer
            // assigned directly, without marking them modified.
            if (da.s_ProjectUnloadedCustomerRefs == null || !da.s_ProjectUnloadedCustomerRefs.containsKey(loadedCustomerID))  return new LinkedHashSet<Project>();
            Set<Project> refProjects = da.s_ProjectUnloadedCustomerRefs.remove(loadedCustomerID);
            if (da.s_ProjectUnloadedCustomerRefs.isEmpty()) da.s_ProjectUnloadedCustomerRefs = null;
            for (Project currProject : refProjects) currProject.m_customer = loadedCustomer;
            return refProjects;
        }
    }

    private String m_description = null;
    private boolean m_descriptionModified;

    /**
     *  Get the value of attribute Description
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     *  Set the value of attribute Description
     */
    public void setDescription(String newValue)
    {
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }


    private int m_devLeadMuserWid = 0;
    private boolean m_devLeadMuserWidModified;
    private Muser m_devLeadMuser = null;

    /**
     *  Get the value of attribute DevLeadMuserWid
     */
    public int getDevLeadMuserWID()
    {
        // A loaded Muser's current ID takes precedence over the stored ID.
        if (m_devLeadMuser != null) return m_devLeadMuser.getID();
        return m_devLeadMuserWid;
    }

    /**
     *  Set the value of attribute DevLeadMuserWid
     */
    public void setDevLeadMuserWID(int newValue)
    {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // Same ordering and rules as setCreatedByMuserWID, applied to the dev lead reference.
        if (newValue > 0 && m_devLeadMuserWid < 0 && newObj == m_devLeadMuser) ;
        else m_devLeadMuserWidModified = checkModified(m_devLeadMuserWid, newValue, m_devLeadMuserWidModified);
        if (m_devLeadMuser != null && m_devLeadMuser != newObj) m_devLeadMuser.removeRefDevLeadProject(this);
        if (newValue != m_devLeadMuserWid) removeUnloadedDevLeadMuserRef(m_devLeadMuserWid);
        if (newObj != null)
        {
            newObj.addRefDevLeadProject(this);
            removeUnloadedDevLeadMuserRef(newValue);
        }
        else addUnloadedDevLeadMuserRef(newValue);
        m_devLeadMuser = newObj;
        m_devLeadMuserWid = newValue;
    }

    /**
     *  Get the Muser object for attribute DevLeadMuserWid
     */
    public Muser getDevLeadMuser()
    {
        if (m_devLeadMuser != null) return m_devLeadMuser;
        return null;
    }

    /**
     *  Set the Muser object for attribute DevLeadMuserWid
     */
    public void setDevLeadMuser(Muser newValue)
    {
        int newID;
        // A null Muser is stored as ID 0, which is never tracked as unloaded.
        if (newValue != null) newID = newValue.getID();
        else                  newID = 0;
        if (newID > 0 && m_devLeadMuserWid < 0 && newValue == m_devLeadMuser) ;
        else m_devLeadMuserWidModified = checkModified(m_devLeadMuserWid, newID, m_devLeadMuserWidModified);
        if (m_devLeadMuser != null && m_devLeadMuser != newValue) m_devLeadMuser.removeRefDevLeadProject(this);
        if (m_devLeadMuserWid != newID) removeUnloadedDevLeadMuserRef(m_devLeadMuserWid);
        m_devLeadMuserWid = newID;
        if (newValue != null)
        {
            newValue.addRefDevLeadProject(this);
            removeUnloadedDevLeadMuserRef(newID);
        }
        else addUnloadedDevLeadMuserRef(newID);
        m_devLeadMuser = newValue;
    }

    /**
     *  Adds the reference to the collection of unloaded objects by primary ID
     */
    void addUnloadedDevLeadMuserRef(int refMuserID)
    {
        // Same rules as addUnloadedCreatedByMuserRef: the cached object is cleared, and ID 0 and
        // non-primary objects are skipped.
        m_devLeadMuser = null;
        if (refMuserID == 0) return;
        if (!isPrimaryObject()) return;
        synchronized (Project.class)
        {
            if (m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs == null) m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs = new HashMap<Integer, Set<Project>>();
            if (!m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.containsKey(refMuserID)) m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
            m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     *  Removes the reference from collection of unloaded objects by ID
     */
    private void removeUnloadedDevLeadMuserRef(int refMuserID)
    {
        if (refMuserID == 0) return;
        // This unlocked check is a fast path and is repeated under the lock.
        if (m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs == null) return;
        synchronized (Project.class)
        {
            if (m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs != null && m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.get(refMuserID).remove(this);
                if (m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.get(refMuserID).isEmpty()) m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.remove(refMuserID);
                if (m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs.isEmpty()) m_dataAccess.s_ProjectUnloadedDevLeadMuserRefs = null;
            }
        }
    }

    /**
     *  Gets and clears the Project objects that reference this Muser, but are currently unloaded
     */
    static Collection<Project> getAndClearUnloadedDevLeadMuserRefs(Muser loadedMuser)
    {
        int loadedMuserID = loadedMuser.getID();
        DataAccess da = loadedMuser.getDataAccess();
        synchronized (Project.class)
        {
            // Returns an empty set when nothing is pending. Matching projects are linked without
            // being marked modified.
            if (da.s_ProjectUnloadedDevLeadMuserRefs == null || !da.s_ProjectUnloadedDevLeadMuserRefs.containsKey(loadedMuserID))  return new LinkedHashSet<Project>();
            Set<Project> refProjects = da.s_ProjectUnloadedDevLeadMuserRefs.remove(loadedMuserID);
            if (da.s_ProjectUnloadedDevLeadMuserRefs.isEmpty()) da.s_ProjectUnloadedDevLeadMuserRefs = null;
            for (Project currProject : refProjects) currProject.m_devLeadMuser = loadedMuser;
            return refProjects;
        }
    }

    private String m_guid = null;
    private boolean m_guidModified;
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_is50Compatible = false;
    private boolean m_is50CompatibleModified;
    private boolean m_isCertificationProgram = false;
    private boolean m_isCertificationProgramModified;
    private boolean m_isCleanup = false;
    private boolean m_isCleanupModified;
    private boolean m_isDeleted = false;
    private boolean m_isDeletedModified;
    private boolean m_isInitialized = false;
    private boolean m_isInitializedModified;
    private boolean m_isManagedExternally = false;
    private boolean m_isManagedExternallyModified;
    private boolean m_isShared = false;
    private boolean m_isSharedModified;
    /**
     * Like createdAt, this defaults to the construction time.
     */
    private Date m_lastModified = new Date(System.currentTimeMillis());
    private boolean m_lastModifiedModified;
    private String m_name = null;
    private boolean m_nameModified;
    private int m_owningMuserId = 0;
    private boolean m_owningMuserIdModified;
    private Muser m_owningMuser = null;
    private int m_owningUserGroupId = 0;
    private boolean m_owningUserGroupIdModified;
    private UserGroup m_owningUserGroup = null;
    private int m_projectManagerMuserWid = 0;
    private boolean m_projectManagerMuserWidModified;
    private Muser m_projectManagerMuser = null;
    private int m_qaLeadMuserWid = 0;
    private boolean m_qaLeadMuserWidModified;
    private Muser m_qaLeadMuser = null;
    private int m_releaseLeadMuserWid = 0;
    private boolean m_releaseLeadMuserWidModified;
    private Muser m_releaseLeadMuser = null;
    private String m_shareCode = null;
    private boolean m_shareCodeModified;
    private boolean m_isMigrated = false;
    private boolean m_isMigratedModified;

    /**
     *  Get the value of attribute Guid
     */
    public String getGuid()
    {
        return m_guid;
    }
}
