/*
 * Holds one project record together with its links to users, a customer, a user group and the many
 * record types that point back at it, and keeps both sides of every link in step. Each setter
 * stores a value and recomputes that field's Modified flag; toNetObject exports only flagged
 * fields, while fromNetObject and fromProject fill the object through the same setters. A forward
 * link keeps an int ID next to an object field, and when the target is not loaded the project
 * waits in a per-DataAccess map, guarded by the Project.class lock, until a getAndClear method
 * hands it the loaded object. trackReferences must run once the fields are filled,
 * untrackReferences tears the links down again, and updateObjectID swaps temporary IDs for real
 * ones in every matching field.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;
import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Entity with int-keyed attributes. Each attribute has a paired "Modified" flag, and each
 * reference to a Muser, Customer or UserGroup keeps both the raw ID and the loaded object.
 *
 * Model object with two kinds of links. Forward links point to objects this project names, each
 * stored as an int key plus an object field that may be null. Reverse caches hold objects that
 * point at this project.
 *
 * A project record that keeps, for every field, a flag saying whether that field has changed.
 * References to users, a customer and a user group are stored as int IDs, and these may still be
 * temporary IDs until updateObjectID swaps them for the real ones.
 *
 * Row object for a project that also acts as the collection owning its child objects. Each field
 * has a companion Modified flag, and only flagged fields are exported by toNetObject, so a setter
 * that skips its flag leaves that change out of the export.
 */
public class Project extends DataCollection
{
    /**
     *  Constructor for adding data objects to a data access class
     */
    public Project(DataAccess da, boolean newClientObject)
    {
        // Passes INT as the key type so the base class keys this object by an integer, which
        // matches getIDString and setIDString converting the ID through int.
        super(da, newClientObject, AbstractDataObjectKey.Type.INT);
    }


    /**
     *  Constructor for adding data objects to a collection
     */
    public Project(DataAccess da, DataCollection parent, boolean newClientObject)
    {
        // Same as the two-argument form, but hands a parent collection to the base class;
        // objectFactory uses this form with false, and the new... methods at the end use it with
        // true and this project as the parent.
        super(da, parent, newClientObject, AbstractDataObjectKey.Type.INT);
    }


    /**
     *  Constructor taking the primary object
     */
    public Project(Project primaryObject)
    {
        // cloneDataObject uses this form to start a copy tied to the given primary object, and
        // then fills the copy with fromProject.
        super(primaryObject);
    }


    /**
     *  This method is called when making this object dirty
     */
    protected void markModified(DataTransaction transaction)
    {
        // Returns at once when the object is already dirty, is still new, or is not the primary
        // instance, so repeated edits mark it only once and copies never enter a transaction
        // through this path.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject()) return;

        // The base class does the dirty marking for the transaction; the timestamp below is
        // applied only after that succeeds.
        super.markModified(transaction);

        // Objects built from received data keep their received LastModified value; local edits
        // stamp the current time, and passing false keeps the stamp itself from raising
        // m_lastModifiedModified.
        if (!isReceivedObject()) setLastModified(false);
    }
    
    /**
     * Optional display text that toString prefers over the name; setUIDisplay is the only method
     * in this class that writes it, and null means the name is shown instead.
     */
    protected String m_uiDisplay = null;

    /**
     *  Mark all modified flags to true
     */
    protected void markAllModifiedFlags()
    {
        // Raises every field flag so the next toNetObject writes the whole record; fromProject
        // calls this when it copies from anything other than the primary object. There are 24
        // flags, and a new field needs a line here, in clearModifiedFlags, fromProject,
        // fromNetObject and toNetObject, or it will silently drop out of some paths.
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
        // Inverse of markAllModifiedFlags over the same 24 flags; after this call toNetObject
        // writes nothing until a setter records a change again.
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
        // Formats getID, so a project with no real ID yet returns its temporary ID; a temporary ID
        // of -5 would come back as "-5", a real ID of 120 as "120".
        return String.valueOf(getID());
    }

    /**
     *  Set the ID value from a string
     */
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text, so a bad
        // string fails before setID changes anything; "120" becomes setID(120).
        setID(Integer.valueOf(newID));
    }

    private String m_alias = null;
    /**
     * Each m_...Modified flag pairs with the field above it: setters recompute it, toNetObject
     * reads it to decide whether the value is exported, and fromProject copies it verbatim from
     * the source object.
     */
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
        // Truncation happens before the comparison, so a 60-character alias is stored as its first
        // 50 characters and a second call with the same 60 characters compares equal and adds no
        // change.
        if (newValue != null && newValue.length() > 50) newValue = newValue.substring(0, 50);
        // The previous flag is passed back in, so a change recorded earlier is combined with this
        // comparison instead of being replaced by it.
        m_aliasModified = checkModified(m_alias, newValue, m_aliasModified);
        m_alias = newValue;
    }

    /**
     * Defaults to the moment the object is constructed, so a new project has a creation time
     * before any setter runs; fromNetObject can later replace it or set it to null.
     */
    private Date m_createdAt = new Date(System.currentTimeMillis());
    private boolean m_createdAtModified;

    /**
     *  Get the value of attribute CreatedAt
     */
    public Date getCreatedAt()
    {
        // Returns a copy, so a caller that changes the returned date cannot alter the stored one;
        // a null field returns null.
        if (m_createdAt != null) return (Date)m_createdAt.clone();
        return null;
    }

    /**
     *  Set the attribute CreatedAt to the current time
     */
    public void setCreatedAt()
    {
        // Builds a java.sql.Date from the current epoch milliseconds and routes it through the
        // one-argument setter, so the flag is handled the same way as for any other date.
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    /**
     *  Get the human-readable value of attribute CreatedAt
     */
    public String getCreatedAtString()
    {
        if (m_createdAt == null) return null;
        // java.sql.Date.toString prints only the year-month-day part, so the time of day held in
        // the millisecond value does not appear in this text.
        return m_createdAt.toString();
    }

    /**
     *  Set the value of attribute CreatedAt
     */
    public void setCreatedAt(Date newValue)
    {
        // Stores the given reference itself rather than a copy, and a null clears the date;
        // toNetObject later exports null as 0.
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }


    /**
     * Raw ID of the creating user, 0 meaning none; this int is what toNetObject exports and what
     * updateObjectID compares against a temporary ID.
     */
    private int m_createdByMuserWid = 0;
    private boolean m_createdByMuserWidModified;
    /**
     * Loaded user for m_createdByMuserWid, or null while that user is not loaded; while null and
     * the ID is non-zero, a primary project waits in the CreatedByMuser unloaded map under that
     * ID.
     */
    private Muser m_createdByMuser = null;

    /**
     *  Get the value of attribute CreatedByMuserWid
     */
    public int getCreatedByMuserWID()
    {
        // Prefers the loaded user's current ID over the stored int, so the result follows that
        // user if its ID changes after the link was made.
        if (m_createdByMuser != null) return m_createdByMuser.getID();
        return m_createdByMuserWid;
    }

    /**
     *  Set the value of attribute CreatedByMuserWid
     */
    public void setCreatedByMuserWID(int newValue)
    {
        // Looks the user up before anything changes so every later step can compare the old linked
        // user with the new one; null means the user is not loaded in this DataAccess.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // The empty branch keeps the flag unchanged in one case only: the stored ID is negative,
        // the new ID is positive and the lookup finds the same linked user, which is a temporary
        // ID being replaced by the real one rather than an edit. Any other call, for example 0 to
        // 42, recomputes the flag.
        if (newValue > 0 && m_createdByMuserWid < 0 && newObj == m_createdByMuser) ;
        else m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
        // The old user loses this project from its reverse set only when the user actually
        // changes, so setting the same loaded user again does not remove and re-add it.
        if (m_createdByMuser != null && m_createdByMuser != newObj) m_createdByMuser.removeRefCreatedByProject(this);
        // Clears any waiting entry under the old ID before the new ID is handled, so the project
        // never waits under two user IDs at once.
        if (newValue != m_createdByMuserWid) removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // A loaded user records this project and any stale waiting entry under the new ID is
        // dropped; an unloaded one leaves the project waiting under the new ID for
        // getAndClearUnloadedCreatedByMuserRefs. Passing 0 leaves nothing waiting.
        if (newObj != null)
        {
            newObj.addRefCreatedByProject(this);
            removeUnloadedCreatedByMuserRef(newValue);
        }
        else addUnloadedCreatedByMuserRef(newValue);
        // Both fields are written last; in the unloaded branch addUnloadedCreatedByMuserRef has
        // already cleared the object field, and newObj is null there as well.
        m_createdByMuser = newObj;
        m_createdByMuserWid = newValue;
    }

    /**
     *  Get the Muser object for attribute CreatedByMuserWid
     */
    public Muser getCreatedByMuser()
    {
        // Returns only the cached user and never looks the ID up, so a user loaded after this
        // project stays hidden here until getAndClearUnloadedCreatedByMuserRefs or trackReferences
        // fills the field.
        if (m_createdByMuser != null) return m_createdByMuser;
        return null;
    }

    /**
     *  Set the Muser object for attribute CreatedByMuserWid
     */
    public void setCreatedByMuser(Muser newValue)
    {
        int newID;
        // A null user becomes ID 0, which clears the link; both unloaded-map helpers ignore 0.
        if (newValue != null) newID = newValue.getID();
        else                  newID = 0;
        // Same temporary-to-real exception as setCreatedByMuserWID, tested against the passed user
        // instead of a lookup result.
        if (newID > 0 && m_createdByMuserWid < 0 && newValue == m_createdByMuser) ;
        else m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
        if (m_createdByMuser != null && m_createdByMuser != newValue) m_createdByMuser.removeRefCreatedByProject(this);
        if (m_createdByMuserWid != newID) removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // The ID is written before the register calls here, unlike the int setter; the helpers
        // below receive the ID as a parameter, so this order does not change what they record.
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
        // Clears the object field first, so the getters fall back to the int ID whenever this
        // runs, including when trackReferences finds no loaded user.
        m_createdByMuser = null;
        // ID 0 means no user, so there is nothing to wait for.
        if (refMuserID == 0) return;
        // Only the primary instance waits in the map, so copies are never handed the loaded user
        // and never linger in the shared map.
        if (!isPrimaryObject()) return;
        // The map hangs off the DataAccess and is shared by every Project using it, so every read
        // and write of it here takes the Project.class lock.
        synchronized (Project.class)
        {
            // Maps each awaited user ID to the projects waiting for it; created on first need and
            // nulled again when it empties. A LinkedHashSet keeps insertion order and ignores
            // adding the same project twice.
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
        // Returns for ID 0, and the unlocked null check lets the common empty case leave without
        // taking the lock.
        if (refMuserID == 0) return;
        if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs == null) return;
        synchronized (Project.class)
        {
            // Tests again under the lock, because another thread may have emptied and nulled the
            // map after the unlocked check.
            if (m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs != null && m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_ProjectUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                // Empty sets and an empty map are removed so the unlocked null test stays a fast
                // exit; removing the last project under ID 42 drops key 42 and then, if nothing
                // else waits, the whole map.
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
        // Receives a user that has just become available; its ID and DataAccess are read before
        // locking since they belong to the user, not to the shared map.
        int loadedMuserID = loadedMuser.getID();
        DataAccess da = loadedMuser.getDataAccess();
        synchronized (Project.class)
        {
            // Returns a fresh empty set instead of null, so callers can loop over the result
            // without a check.
            if (da.s_ProjectUnloadedCreatedByMuserRefs == null || !da.s_ProjectUnloadedCreatedByMuserRefs.containsKey(loadedMuserID))  return new LinkedHashSet<Project>();
            // Removing the key while holding the lock hands the waiting set to exactly one caller;
            // a second call for the same user ID gets an empty set.
            Set<Project> refProjects = da.s_ProjectUnloadedCreatedByMuserRefs.remove(loadedMuserID);
            if (da.s_ProjectUnloadedCreatedByMuserRefs.isEmpty()) da.s_ProjectUnloadedCreatedByMuserRefs = null;
            // Writes each waiting project's field directly, bypassing the setter, so no Modified
            // flag changes; the caller receives the same set to record the projects on its own
            // side.
            for (Project currProject : refProjects) currProject.m_createdByMuser = loadedMuser;
            return refProjects;
        }
    }

    /**
     * Customer ID, 0 meaning none; a primary project whose customer is not loaded waits in
     * s_ProjectUnloadedCustomerRefs under this value.
     */
    private int m_customerId = 0;
    private boolean m_customerIdModified;
    private Customer m_customer = null;

    /**
     *  Get the value of attribute CustomerId
     */
    public int getCustomerID()
    {
        // Reports the linked customer's current ID in preference to the stored int, as the user
        // getters do.
        if (m_customer != null) return m_customer.getID();
        return m_customerId;
    }

    /**
     *  Set the value of attribute CustomerId
     */
    public void setCustomerID(int newValue)
    {
        // Follows the same steps as setCreatedByMuserWID with Customer's addRefProject and
        // removeRefProject. With stored ID 0 and customer 9 not loaded, setCustomerID(9) leaves
        // m_customer null and a primary project waits under key 9.
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // The flag is left alone only for the temporary-to-real swap of the same linked customer.
        if (newValue > 0 && m_customerId < 0 && newObj == m_customer) ;
        else m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        // Unlinks from the previous customer only when the customer object actually changes.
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
        // Never resolves the ID by itself; a customer loaded later appears here only after
        // getAndClearUnloadedCustomerRefs or trackReferences.
        if (m_customer != null) return m_customer;
        return null;
    }

    /**
     *  Set the Customer object for attribute CustomerId
     */
    public void setCustomer(Customer newValue)
    {
        int newID;
        // A null customer means ID 0; a customer whose ID is still temporary is stored under that
        // value until updateObjectID replaces it with the real one.
        if (newValue != null) newID = newValue.getID();
        else                  newID = 0;
        if (newID > 0 && m_customerId < 0 && newValue == m_customer) ;
        else m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        if (m_customer != null && m_customer != newValue) m_customer.removeRefProject(this);
        // Leaves the waiting set for the old customer ID before m_customerId takes the new value.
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
        // Same rules as the user maps: object field cleared first, ID 0 and non-primary copies
        // ignored, map guarded by the Project.class lock.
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
        // Mirrors removeUnloadedCreatedByMuserRef for the customer map, including the unlocked
        // fast exit and the recheck under the lock.
        if (refCustomerID == 0) return;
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
        // Attaches the newly available customer to every project waiting for its ID and returns
        // them, removing the key so the same projects are not attached twice.
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess da = loadedCustomer.getDataAccess();
        synchronized (Project.class)
        {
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
        // No length limit applies here, unlike alias, guid, name and share code; null is stored as
        // given.
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }


    /**
     * Dev lead user link with its own flag, object and waiting map, kept apart from the other user
     * roles, so one user can fill several roles and each role is linked and unlinked separately.
     */
    private int m_devLeadMuserWid = 0;
    private boolean m_devLeadMuserWidModified;
    private Muser m_devLeadMuser = null;

    /**
     *  Get the value of attribute DevLeadMuserWid
     */
    public int getDevLeadMuserWID()
    {
        if (m_devLeadMuser != null) return m_devLeadMuser.getID();
        return m_devLeadMuserWid;
    }

    /**
     *  Set the value of attribute DevLeadMuserWid
     */
    public void setDevLeadMuserWID(int newValue)
    {
        // Same flow as setCreatedByMuserWID, using Muser's DevLead reverse set; for example,
        // swapping dev lead from user 4 to loaded user 5 removes this project from user 4's set
        // and adds it to user 5's.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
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
        // Returns the cached dev lead only; a null here with a non-zero getDevLeadMuserWID means
        // the user is not yet loaded.
        if (m_devLeadMuser != null) return m_devLeadMuser;
        return null;
    }

    /**
     *  Set the Muser object for attribute DevLeadMuserWid
     */
    public void setDevLeadMuser(Muser newValue)
    {
        int newID;
        if (newValue != null) newID = newValue.getID();
        else                  newID = 0;
        // Temporary-to-real swaps of the same linked dev lead do not count as edits; every other
        // change recomputes the flag.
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
        // Parks a primary project under the dev lead ID until that user loads; ID 0 and copies are
        // ignored and the object field is always cleared first.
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
        // Removes this project from the dev lead waiting set for one ID, dropping empty sets and
        // an empty map so the fast null exit stays valid.
        if (refMuserID == 0) return;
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
        // Hands the newly available user to every project waiting on it as dev lead, without
        // touching Modified flags, and removes the entry so the hand-over happens once.
        int loadedMuserID = loadedMuser.getID();
        DataAccess da = loadedMuser.getDataAccess();
        synchronized (Project.class)
        {
            if (da.s_ProjectUnloadedDevLeadMuserRefs == null || !da.s_ProjectUnloadedDevLeadMuserRefs.containsKey(loadedMuserID))  return new LinkedHashSet<Project>();
            Set<Project> refProjects = da.s_ProjectUnloadedDevLeadMuserRefs.remove(loadedMuserID);
            if (da.s_ProjectUnloadedDevLeadMuserRefs.isEmpty()) da.s_ProjectUnloadedDevLeadMuserRefs = null;
            for (Project currProject : refProjects) currProject.m_devLeadMuser = loadedMuser;
            return refProjects;
        }
    }

    private String m_guid = null;
    private boolean m_guidModified;
    /**
     * Real ID, 0 until assigned; while it is 0, getID reports the temporary ID instead.
     */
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
     * Like m_createdAt, starts at construction time; markModified restamps it on local edits
     * without raising its flag.
     */
    private Date m_lastModified = new Date(System.currentTimeMillis());
    private boolean m_lastModifiedModified;
    private String m_name = null;
    private boolean m_nameModified;
    /**
     * The owning user, owning group, project manager, QA lead and release lead links each use the
     * same ID, flag and object triple as the creator link.
     */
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

	/**
	 * Cut to 64 characters before comparing, so a 70-character value keeps its first 64.
	 */
	public void setGuid(String newValue) {
		if ((newValue != null) && (newValue.length() > 64)) {
			newValue = newValue.substring(0, 64);
		}
		m_guidModified = checkModified(m_guid, newValue, m_guidModified);
		m_guid = newValue;
	}

	/**
	 * Routes the base class's ID accessors to getID and setID, so base code sees the temporary ID
	 * while no real one exists.
	 */
	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// 0 marks the absence of a real ID, so callers get the temporary ID in the meantime.
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	public void setID(int newValue) {
		// Removes the object from tracking before its key changes, and also whenever the current
		// ID is not positive, so trackObject below re-registers it under the new value.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// The flag is recomputed unless a positive ID arrives while the temporary ID is negative
		// and no real ID is set; with temporary ID -5, m_id 0 and setID(120), the flag stays as it
		// was, so the assignment is not treated as a local edit.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is counted down only for a positive ID; setting 0 or a negative value leaves
		// it untouched.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		// Re-registers the object under whatever ID is now in force, whether or not it changed.
		trackObject();
	}

	public boolean getIs50Compatible() {
		return m_is50Compatible;
	}

	public void setIs50Compatible(boolean newValue) {
		// Plain flag with no cascade; compare setIsDeleted, which may touch child objects.
		m_is50CompatibleModified = checkModified(m_is50Compatible, newValue, m_is50CompatibleModified);
		m_is50Compatible = newValue;
	}

	public boolean getIsCertificationProgram() {
		return m_isCertificationProgram;
	}

	public void setIsCertificationProgram(boolean newValue) {
		m_isCertificationProgramModified = checkModified(m_isCertificationProgram, newValue,
				m_isCertificationProgramModified);
		m_isCertificationProgram = newValue;
	}

	public boolean getIsCleanup() {
		return m_isCleanup;
	}

	public void setIsCleanup(boolean newValue) {
		m_isCleanupModified = checkModified(m_isCleanup, newValue, m_isCleanupModified);
		m_isCleanup = newValue;
	}

	@Override
	public boolean getIsDeleted() {
		return m_isDeleted;
	}

	/**
	 * Stores the deleted flag and, when the flag is raised after the update, pushes the value to
	 * four child types through isDeleteCascade.
	 */
	public void setIsDeleted(boolean newValue) {
		m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
		m_isDeleted = newValue;
		// Tests the cumulative flag rather than this call's comparison, so while an earlier change
		// is pending a repeat call with the same value cascades again; fromNetObject sets the
		// field directly to avoid this cascade.
		if (m_isDeletedModified)
			isDeleteCascade(newValue);
	}

	public boolean getIsInitialized() {
		return m_isInitialized;
	}

	public void setIsInitialized(boolean newValue) {
		m_isInitializedModified = checkModified(m_isInitialized, newValue, m_isInitializedModified);
		m_isInitialized = newValue;
	}

	public boolean getIsManagedExternally() {
		return m_isManagedExternally;
	}

	public void setIsManagedExternally(boolean newValue) {
		m_isManagedExternallyModified = checkModified(m_isManagedExternally, newValue, m_isManagedExternallyModified);
		m_isManagedExternally = newValue;
	}

	public boolean getIsShared() {
		return m_isShared;
	}

	public void setIsShared(boolean newValue) {
		m_isSharedModified = checkModified(m_isShared, newValue, m_isSharedModified);
		m_isShared = newValue;
	}

	public Date getLastModified() {
		// Returns a copy, as getCreatedAt does, so the stored date cannot be changed through the
		// result.
		if (m_lastModified != null) {
			return (Date) m_lastModified.clone();
		}
		return null;
	}

	/**
	 * Stamps the current time; markModified passes false so the stamp alone is not exported as a
	 * change, while true behaves like an ordinary edit.
	 */
	protected void setLastModified(boolean checkModified) {
		setLastModified(new Date(new java.util.Date().getTime()), checkModified);
	}

	public String getLastModifiedString() {
		// Same year-month-day rendering as getCreatedAtString, null when no date is held.
		if (m_lastModified == null)
			return null;
		return m_lastModified.toString();
	}

	/**
	 * The single-date form always updates the flag; fromProject and fromNetObject go through it.
	 */
	protected void setLastModified(Date newValue) {
		setLastModified(newValue, true);
	}

	protected void setLastModified(Date newValue, boolean checkModified) {
		// With checkModified false the date changes without touching m_lastModifiedModified, so
		// toNetObject still exports it only if an earlier change raised the flag.
		if (checkModified) {
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		}
		m_lastModified = newValue;
	}

	@Override
	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		// Cut to 200 characters; fromString also goes through this, so names set from text are
		// limited the same way.
		if ((newValue != null) && (newValue.length() > 200)) {
			newValue = newValue.substring(0, 200);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Returns the linked owner's current ID when present, otherwise the stored int, which may be
	 * 0, a temporary or a real ID.
	 */
	public int getOwningMuserID() {
		if (m_owningMuser != null)
			return m_owningMuser.getID();
		return m_owningMuserId;
	}

	/**
	 * Same steps as setCreatedByMuserWID with Muser's Owning reverse set; the flag test is written
	 * in the negated form but gives the same result: only a positive ID replacing a negative
	 * stored ID for the same linked user leaves the flag alone.
	 */
	public void setOwningMuserID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if ((newValue <= 0) || (m_owningMuserId >= 0) || (newObj != m_owningMuser)) {
			m_owningMuserIdModified = checkModified(m_owningMuserId, newValue, m_owningMuserIdModified);
		}
		if ((m_owningMuser != null) && (m_owningMuser != newObj))
			m_owningMuser.removeRefOwningProject(this);
		// Leaves the old ID's waiting set before the new ID is handled, so the project waits under
		// at most one owner ID.
		if (newValue != m_owningMuserId)
			removeUnloadedOwningMuserRef(m_owningMuserId);
		if (newObj != null) {
			newObj.addRefOwningProject(this);
			removeUnloadedOwningMuserRef(newValue);
		} else {
			addUnloadedOwningMuserRef(newValue);
		}
		// Fields are written last, after the reverse sets and waiting maps are consistent with the
		// new value.
		m_owningMuser = newObj;
		m_owningMuserId = newValue;
	}

	public Muser getOwningMuser() {
		// Cached owner only; no lookup by ID happens here.
		if (m_owningMuser != null)
			return m_owningMuser;
		return null;
	}

	public void setOwningMuser(Muser newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		// Same negated flag test as setOwningMuserID, with the passed user in place of a lookup.
		if ((newID <= 0) || (m_owningMuserId >= 0) || (newValue != m_owningMuser)) {
			m_owningMuserIdModified = checkModified(m_owningMuserId, newID, m_owningMuserIdModified);
		}
		if ((m_owningMuser != null) && (m_owningMuser != newValue))
			m_owningMuser.removeRefOwningProject(this);
		if (m_owningMuserId != newID)
			removeUnloadedOwningMuserRef(m_owningMuserId);
		// The ID is stored before registering; the helpers receive the ID as a parameter, so the
		// order does not change what they record.
		m_owningMuserId = newID;
		if (newValue != null) {
			newValue.addRefOwningProject(this);
			removeUnloadedOwningMuserRef(newID);
		} else {
			addUnloadedOwningMuserRef(newID);
		}
		m_owningMuser = newValue;
	}
	
	void addUnloadedOwningMuserRef(int refMuserID) {
		// Parks a primary project under the owner ID until that user loads; clears the object
		// field first, and ID 0 or a copy parks nothing.
		m_owningMuser = null;
		if (refMuserID == 0)
			return;
		if (isPrimaryObject() == false)
			return;
		synchronized (Project.class) {
			if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs == null)
				m_dataAccess.s_ProjectUnloadedOwningMuserRefs = new HashMap<Integer, Set<Project>>();
			if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.containsKey(refMuserID) == false)
				m_dataAccess.s_ProjectUnloadedOwningMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
			m_dataAccess.s_ProjectUnloadedOwningMuserRefs.get(refMuserID).add(this);
		}
	}

	private void removeUnloadedOwningMuserRef(int refMuserID) {
		if (refMuserID == 0)
			return;
		// Skips locking when no project waits on any owner.
		if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs == null)
			return;
		synchronized (Project.class) {
			if ((m_dataAccess.s_ProjectUnloadedOwningMuserRefs != null)
					&& (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.containsKey(refMuserID))) {
				m_dataAccess.s_ProjectUnloadedOwningMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningMuserRefs.remove(Integer.valueOf(refMuserID));
				if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningMuserRefs = null;
			}
		}
	}
	
	static Collection<Project> getAndClearUnloadedOwningMuserRefs(Muser loadedMuser) {
		// Attaches the newly available owner to each project waiting on its ID and returns them;
		// an unknown ID returns an empty set, never null.
		Project currProject;
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (Project.class) {
			if ((dataAccess.s_ProjectUnloadedOwningMuserRefs == null)
					|| (dataAccess.s_ProjectUnloadedOwningMuserRefs.containsKey(loadedMuserID) == false)) {
				return new LinkedHashSet<Project>();
			} else {
				// Taking the set out of the map under the lock means only this caller sees these
				// projects; a later call for the same ID finds nothing.
				Set<Project> refProjects = dataAccess.s_ProjectUnloadedOwningMuserRefs.remove(Integer.valueOf(loadedMuserID));
				if (dataAccess.s_ProjectUnloadedOwningMuserRefs.isEmpty())
					dataAccess.s_ProjectUnloadedOwningMuserRefs = null;
				Iterator<Project> itCurrProject = refProjects.iterator();
				while (itCurrProject.hasNext()) {
					currProject = itCurrProject.next();
					// Writes the field directly, so no Modified flag changes and no reverse-set
					// call happens here; the caller registers the returned projects itself.
					currProject.m_owningMuser = loadedMuser;
				}
				return refProjects;
			}
		}
	}

	/**
	 * Owning group link, resolved with UserGroup.class; when loaded its current ID is reported in
	 * place of the stored int.
	 */
	public int getOwningUserGroupID() {
		if (m_owningUserGroup != null)
			return m_owningUserGroup.getID();
		return m_owningUserGroupId;
	}

	/**
	 * Same steps as setOwningMuserID, against UserGroup's Owning reverse set; with group 12 not
	 * loaded, setOwningUserGroupID(12) leaves m_owningUserGroup null and a primary project waits
	 * under key 12.
	 */
	public void setOwningUserGroupID(int newValue) {
		UserGroup newObj = m_dataAccess.findObject(UserGroup.class, newValue);
		if ((newValue <= 0) || (m_owningUserGroupId >= 0) || (newObj != m_owningUserGroup)) {
			m_owningUserGroupIdModified = checkModified(m_owningUserGroupId, newValue, m_owningUserGroupIdModified);
		}
		// Unlinks from the previous group only when the group object actually changes.
		if ((m_owningUserGroup != null) && (m_owningUserGroup != newObj))
			m_owningUserGroup.removeRefOwningProject(this);
		if (newValue != m_owningUserGroupId)
			removeUnloadedOwningUserGroupRef(m_owningUserGroupId);
		if (newObj != null) {
			newObj.addRefOwningProject(this);
			removeUnloadedOwningUserGroupRef(newValue);
		} else {
			addUnloadedOwningUserGroupRef(newValue);
		}
		m_owningUserGroup = newObj;
		m_owningUserGroupId = newValue;
	}

	public UserGroup getOwningUserGroup() {
		// Returns the cached group only, never resolving the ID here.
		if (m_owningUserGroup != null)
			return m_owningUserGroup;
		return null;
	}

	public void setOwningUserGroup(UserGroup newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		// A positive ID replacing a negative stored ID for the same group leaves the flag alone;
		// every other change recomputes it.
		if ((newID <= 0) || (m_owningUserGroupId >= 0) || (newValue != m_owningUserGroup)) {
			m_owningUserGroupIdModified = checkModified(m_owningUserGroupId, newID, m_owningUserGroupIdModified);
		}
		if ((m_owningUserGroup != null) && (m_owningUserGroup != newValue))
			m_owningUserGroup.removeRefOwningProject(this);
		if (m_owningUserGroupId != newID)
			removeUnloadedOwningUserGroupRef(m_owningUserGroupId);
		// The ID is stored before the register calls, which take it as a parameter.
		m_owningUserGroupId = newID;
		if (newValue != null) {
			newValue.addRefOwningProject(this);
			removeUnloadedOwningUserGroupRef(newID);
		} else {
			addUnloadedOwningUserGroupRef(newID);
		}
		m_owningUserGroup = newValue;
	}
	
	void addUnloadedOwningUserGroupRef(int refUserGroupID) {
		// Parks a primary project under the group ID until the group loads; ID 0 and copies are
		// ignored.
		m_owningUserGroup = null;
		if (refUserGroupID == 0)
			return;
		if (isPrimaryObject() == false)
			return;
		synchronized (Project.class) {
			if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs == null)
				m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs = new HashMap<Integer, Set<Project>>();
			if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.containsKey(refUserGroupID) == false)
				m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.put(refUserGroupID, new LinkedHashSet<Project>());
			m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.get(refUserGroupID).add(this);
		}
	}

	/**
	 * Removes the waiting entry for one group ID, dropping empty sets and an empty map under the
	 * lock.
	 */
	private void removeUnloadedOwningUserGroupRef(int refUserGroupID) {
		if (refUserGroupID == 0)
			return;
		if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs == null)
			return;
		synchronized (Project.class) {
			if ((m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs != null)
					&& (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.containsKey(refUserGroupID))) {
				m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.get(refUserGroupID).remove(this);
				if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.get(refUserGroupID).isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.remove(Integer.valueOf(refUserGroupID));
				if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs = null;
			}
		}
	}
	
	/**
	 * Attaches the newly available group to each waiting project and returns them, emptying that
	 * key so the hand-over happens once.
	 */
	static Collection<Project> getAndClearUnloadedOwningUserGroupRefs(UserGroup loadedUserGroup) {
		Project currProject;
		int loadedUserGroupID = loadedUserGroup.getID();
		DataAccess dataAccess = loadedUserGroup.getDataAccess();
		synchronized (Project.class) {
			if ((dataAccess.s_ProjectUnloadedOwningUserGroupRefs == null)
					|| (dataAccess.s_ProjectUnloadedOwningUserGroupRefs.containsKey(loadedUserGroupID) == false)) {
				return new LinkedHashSet<Project>();
			} else {
				Set<Project> refProjects = dataAccess.s_ProjectUnloadedOwningUserGroupRefs.remove(Integer.valueOf(loadedUserGroupID));
				if (dataAccess.s_ProjectUnloadedOwningUserGroupRefs.isEmpty())
					dataAccess.s_ProjectUnloadedOwningUserGroupRefs = null;
				Iterator<Project> itCurrProject = refProjects.iterator();
				while (itCurrProject.hasNext()) {
					currProject = itCurrProject.next();
					// Direct field write; no flag or reverse-set call happens here.
					currProject.m_owningUserGroup = loadedUserGroup;
				}
				return refProjects;
			}
		}
	}

	/**
	 * Project manager link; like the other roles, it reports the linked user's current ID when
	 * present.
	 */
	public int getProjectManagerMuserWID() {
		if (m_projectManagerMuser != null)
			return m_projectManagerMuser.getID();
		return m_projectManagerMuserWid;
	}

	/**
	 * Same steps as setCreatedByMuserWID with Muser's ProjectManager reverse set and the negated
	 * flag test used by the owning links.
	 */
	public void setProjectManagerMuserWID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if ((newValue <= 0) || (m_projectManagerMuserWid >= 0) || (newObj != m_projectManagerMuser)) {
			m_projectManagerMuserWidModified = checkModified(m_projectManagerMuserWid, newValue,
					m_projectManagerMuserWidModified);
		}
		// Unlinks from the previous manager only when the manager object actually changes.
		if ((m_projectManagerMuser != null) && (m_projectManagerMuser != newObj))
			m_projectManagerMuser.removeRefProjectManagerProject(this);
		// Leaves the old ID's waiting set first, so the project waits under at most one manager
		// ID.
		if (newValue != m_projectManagerMuserWid)
			removeUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);
		if (newObj != null) {
			newObj.addRefProjectManagerProject(this);
			removeUnloadedProjectManagerMuserRef(newValue);
		} else {
			addUnloadedProjectManagerMuserRef(newValue);
		}
		m_projectManagerMuser = newObj;
		m_projectManagerMuserWid = newValue;
	}

	public Muser getProjectManagerMuser() {
		// Returns the cached manager only.
		if (m_projectManagerMuser != null)
			return m_projectManagerMuser;
		return null;
	}

	public void setProjectManagerMuser(Muser newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		// Temporary-to-real swaps of the same linked manager are not treated as edits.
		if ((newID <= 0) || (m_projectManagerMuserWid >= 0) || (newValue != m_projectManagerMuser)) {
			m_projectManagerMuserWidModified = checkModified(m_projectManagerMuserWid, newID,
					m_projectManagerMuserWidModified);
		}
		if ((m_projectManagerMuser != null) && (m_projectManagerMuser != newValue))
			m_projectManagerMuser.removeRefProjectManagerProject(this);
		if (m_projectManagerMuserWid != newID)
			removeUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);
		m_projectManagerMuserWid = newID;
		if (newValue != null) {
			newValue.addRefProjectManagerProject(this);
			removeUnloadedProjectManagerMuserRef(newID);
		} else {
			addUnloadedProjectManagerMuserRef(newID);
		}
		m_projectManagerMuser = newValue;
	}
	
	void addUnloadedProjectManagerMuserRef(int refMuserID) {
		// Parks a primary project under the manager ID until that user loads; ID 0 and copies are
		// ignored.
		m_projectManagerMuser = null;
		if (refMuserID == 0)
			return;
		if (isPrimaryObject() == false)
			return;
		synchronized (Project.class) {
			if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs == null)
				m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs = new HashMap<Integer, Set<Project>>();
			if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.containsKey(refMuserID) == false)
				m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
			m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Removes this project from the manager waiting set for one ID, nulling empty sets and an
	 * empty map.
	 */
	private void removeUnloadedProjectManagerMuserRef(int refMuserID) {
		if (refMuserID == 0)
			return;
		if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs == null)
			return;
		synchronized (Project.class) {
			if ((m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs != null)
					&& (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.containsKey(refMuserID))) {
				m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.remove(Integer.valueOf(refMuserID));
				if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.isEmpty())
					m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs = null;
			}
		}
	}
	
	/**
	 * Hands the newly available user to every project waiting on it as project manager and clears
	 * that key.
	 */
	static Collection<Project> getAndClearUnloadedProjectManagerMuserRefs(Muser loadedMuser) {
		Project currProject;
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (Project.class) {
			if ((dataAccess.s_ProjectUnloadedProjectManagerMuserRefs == null)
					|| (dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.containsKey(loadedMuserID) == false)) {
				return new LinkedHashSet<Project>();
			} else {
				Set<Project> refProjects = dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.remove(Integer.valueOf(loadedMuserID));
				if (dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.isEmpty())
					dataAccess.s_ProjectUnloadedProjectManagerMuserRefs = null;
				Iterator<Project> itCurrProject = refProjects.iterator();
				while (itCurrProject.hasNext()) {
					currProject = itCurrProject.next();
					// Direct field write, leaving flags and the user's reverse set to the caller.
					currProject.m_projectManagerMuser = loadedMuser;
				}
				return refProjects;
			}
		}
	}

	/**
	 * QA lead link, answered from the linked user when one is loaded.
	 */
	public int getQaLeadMuserWID() {
		if (m_qaLeadMuser != null)
			return m_qaLeadMuser.getID();
		return m_qaLeadMuserWid;
	}

    //------------------------------------------------------------
    //     Object property definitions for property QaLeadMuser
    //------------------------------------------------------------

    public void setQaLeadMuserWID(int newValue) {
        // Same sequence as setCreatedByMuserWID with Muser's QaLead reverse set; the empty block
        // marks the temporary-to-real case that keeps the flag unchanged.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        if (newValue > 0 && m_qaLeadMuserWid < 0 
                && newObj == m_qaLeadMuser) {
        } else {
           m_qaLeadMuserWidModified = checkModified(m_qaLeadMuserWid, newValue, m_qaLeadMuserWidModified); 
        }
        // Unlinks from the previous QA lead only when the user object actually changes.
        if (m_qaLeadMuser != null && m_qaLeadMuser != newObj) {
           m_qaLeadMuser.removeRefQaLeadProject(this); 
        }
        if (newValue != m_qaLeadMuserWid) {
           removeUnloadedQaLeadMuserRef(m_qaLeadMuserWid); 
        }
        // A loaded user records this project and any stale waiting entry goes; otherwise the
        // project waits under the new ID, and 0 waits nowhere.
        if (newObj != null) {
           newObj.addRefQaLeadProject(this);
           removeUnloadedQaLeadMuserRef(newValue);
        }
        else
        {
           addUnloadedQaLeadMuserRef(newValue); 
        }
        m_qaLeadMuser = newObj;
        m_qaLeadMuserWid = newValue;
    }
    public Muser getQaLeadMuser() {
        // Returns the cached QA lead only.
        if (m_qaLeadMuser != null) {
            return m_qaLeadMuser;
        }
        return null;
    }
    public void setQaLeadMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID(); 
        }
        else {
            newID = 0;
        }
        // Same temporary-to-real exception, checked against the passed user.
        if (newID > 0 && m_qaLeadMuserWid < 0 
                && newValue == m_qaLeadMuser) {
        } else {
           m_qaLeadMuserWidModified = checkModified(m_qaLeadMuserWid, newID, m_qaLeadMuserWidModified); 
        }
        if (m_qaLeadMuser != null && m_qaLeadMuser != newValue) {
           m_qaLeadMuser.removeRefQaLeadProject(this); 
        }
        if (m_qaLeadMuserWid != newID) {
           removeUnloadedQaLeadMuserRef(m_qaLeadMuserWid); 
        }
        // The ID is stored before the register calls, which take it as a parameter.
        m_qaLeadMuserWid = newID;
        if (newValue != null) {
           newValue.addRefQaLeadProject(this);
           removeUnloadedQaLeadMuserRef(newID);
        }
        else
        {
           addUnloadedQaLeadMuserRef(newID); 
        }
        m_qaLeadMuser = newValue;
    }
    void addUnloadedQaLeadMuserRef(int refMuserID) {
        // Parks a primary project under the QA lead ID; the object field is cleared even when the
        // ID is 0.
        m_qaLeadMuser = null;
        if (refMuserID == 0) { return; }
        if (!isPrimaryObject()) { return ; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs == null) {
            m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs = new HashMap<Integer, Set<Project>>();
        }
        if (!m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.containsKey(refMuserID)) {
            m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
        }
        m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.get(refMuserID).add(this);
        }
    }
    private void removeUnloadedQaLeadMuserRef(int refMuserID)
    {
        // Returns without locking for ID 0 or when nothing waits, then re-checks under the lock
        // before removing.
        if (refMuserID == 0) { return; }
        if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs == null) { return; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs != null
                && m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.containsKey(refMuserID))
        {
           m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.get(refMuserID).remove(this);
           if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.get(refMuserID).isEmpty()) {
               m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.remove(refMuserID);  
           }
           if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.isEmpty()) {
               m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs = null; 
           }
        }
        }
    }


    /**
     * Hands the newly available user to each project waiting on it as QA lead and removes that key
     * from the map.
     */
    static Collection<Project> getAndClearUnloadedQaLeadMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        Set<Project> refProjects;
        synchronized(Project.class) {
        if (dataAccess.s_ProjectUnloadedQaLeadMuserRefs == null
                || !dataAccess.s_ProjectUnloadedQaLeadMuserRefs.containsKey(loadedMuserID))
        {
            return new LinkedHashSet<Project>();
        }
        refProjects = dataAccess.s_ProjectUnloadedQaLeadMuserRefs.remove(loadedMuserID);
        if (dataAccess.s_ProjectUnloadedQaLeadMuserRefs.isEmpty())
        {
            dataAccess.s_ProjectUnloadedQaLeadMuserRefs = null;
        }
        for (Project currProject : refProjects) {
            currProject.m_qaLeadMuser = loadedMuser;
        }
        }
        // Returns after releasing the lock; the set has already left the map, so no other caller
        // can reach it.
        return refProjects;
    }

    //------------------------------------------------------------
    //     Object property definitions for property ReleaseLeadMuser
    //------------------------------------------------------------

    public int getReleaseLeadMuserWID()
    {
        // Release lead link, reported from the linked user when one is loaded.
        if (m_releaseLeadMuser != null) {
            return m_releaseLeadMuser.getID();
        }
        return m_releaseLeadMuserWid; 
    }

    /**
     * Same sequence as setCreatedByMuserWID with Muser's ReleaseLead reverse set.
     */
    public void setReleaseLeadMuserWID(int newValue) {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        if (newValue > 0 && m_releaseLeadMuserWid < 0 
                && newObj == m_releaseLeadMuser) {
        } else {
           m_releaseLeadMuserWidModified = checkModified(m_releaseLeadMuserWid, newValue, m_releaseLeadMuserWidModified); 
        }
        // Unlinks from the previous release lead only on an actual change of user object.
        if (m_releaseLeadMuser != null && m_releaseLeadMuser != newObj) {
           m_releaseLeadMuser.removeRefReleaseLeadProject(this); 
        }
        if (newValue != m_releaseLeadMuserWid) {
           removeUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid); 
        }
        if (newObj != null) {
           newObj.addRefReleaseLeadProject(this);
           removeUnloadedReleaseLeadMuserRef(newValue);
        }
        else
        {
           addUnloadedReleaseLeadMuserRef(newValue); 
        }
        m_releaseLeadMuser = newObj;
        m_releaseLeadMuserWid = newValue;
    }
    public Muser getReleaseLeadMuser() {
        // Returns the cached release lead only.
        if (m_releaseLeadMuser != null) {
            return m_releaseLeadMuser;
        }
        return null;
    }
    public void setReleaseLeadMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID(); 
        }
        else {
            newID = 0;
        }
        // A positive ID replacing a negative stored ID for the same linked user keeps the flag
        // unchanged.
        if (newID > 0 && m_releaseLeadMuserWid < 0 
                && newValue == m_releaseLeadMuser) {
        } else {
           m_releaseLeadMuserWidModified = checkModified(m_releaseLeadMuserWid, newID, m_releaseLeadMuserWidModified); 
        }
        if (m_releaseLeadMuser != null && m_releaseLeadMuser != newValue) {
           m_releaseLeadMuser.removeRefReleaseLeadProject(this); 
        }
        if (m_releaseLeadMuserWid != newID) {
           removeUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid); 
        }
        // The ID is stored before the register calls, which take it as a parameter.
        m_releaseLeadMuserWid = newID;
        if (newValue != null) {
           newValue.addRefReleaseLeadProject(this);
           removeUnloadedReleaseLeadMuserRef(newID);
        }
        else
        {
           addUnloadedReleaseLeadMuserRef(newID); 
        }
        m_releaseLeadMuser = newValue;
    }
    void addUnloadedReleaseLeadMuserRef(int refMuserID) {
        // Parks a primary project under the release lead ID until that user loads.
        m_releaseLeadMuser = null;
        if (refMuserID == 0) { return; }
        if (!isPrimaryObject()) { return ; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs == null) {
            m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs = new HashMap<Integer, Set<Project>>();
        }
        if (!m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.containsKey(refMuserID)) {
            m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
        }
        m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.get(refMuserID).add(this);
        }
    }
    /**
     * Removes the waiting entry for one release lead ID, nulling empty sets and an empty map.
     */
    private void removeUnloadedReleaseLeadMuserRef(int refMuserID)
    {
        if (refMuserID == 0) { return; }
        if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs == null) { return; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs != null
                && m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.containsKey(refMuserID))
        {
           m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.get(refMuserID).remove(this);
           if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.get(refMuserID).isEmpty()) {
               m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.remove(refMuserID);  
           }
           if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.isEmpty()) {
               m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs = null; 
           }
        }
        }
    }


    /**
     * Attaches the newly available user to each project waiting on it as release lead and clears
     * the key.
     */
    static Collection<Project> getAndClearUnloadedReleaseLeadMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        Set<Project> refProjects;
        synchronized(Project.class) {
        if (dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs == null
                || !dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.containsKey(loadedMuserID))
        {
            return new LinkedHashSet<Project>();
        }
        refProjects = dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.remove(loadedMuserID);
        if (dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.isEmpty())
        {
            dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs = null;
        }
        for (Project currProject : refProjects) {
            currProject.m_releaseLeadMuser = loadedMuser;
        }
        }
        return refProjects;
    }

    //------------------------------------------------------------
    //     Property definitions for property ShareCode
    //------------------------------------------------------------

    public String getShareCode() {
        return m_shareCode;
    }
    public void setShareCode(String newValue) {
        // Cut to 10 characters, so "ABCDEFGHIJKL" is stored as "ABCDEFGHIJ".
        if (newValue != null && newValue.length() > 10) {
            newValue = newValue.substring(0,10);
        }
        m_shareCodeModified = checkModified(m_shareCode, newValue, m_shareCodeModified);
        m_shareCode = newValue;
    }

    //------------------------------------------------------------
    //     Property definitions for property IsMigrated
    //------------------------------------------------------------

    public boolean getIsMigrated() {
        return m_isMigrated;
    }
    public void setIsMigrated(boolean newValue) {
        // Plain flag, exported as IsMigrated when changed.
        m_isMigratedModified = checkModified(m_isMigrated, newValue, m_isMigratedModified);
        m_isMigrated = newValue;
    }

    //------------------------------------------------------------
    //        Collection property for CertificationProgram
    //------------------------------------------------------------

    private Collection<CertificationProgram> m_reverseCertificationProgramCache = null;
    /**
     * Calls loadCollection first and then copies the cache under this object's lock, so the caller
     * gets a snapshot array that later addRef or removeRef calls do not alter; no cache yields a
     * zero-length array.
     */
    public CertificationProgram[] getCertificationPrograms() {
        Set<CertificationProgram> returnObjects = new LinkedHashSet<CertificationProgram>();
        loadCollection();
        if (m_reverseCertificationProgramCache != null) {
          synchronized(this) {
            if (m_reverseCertificationProgramCache != null) {
                returnObjects.addAll(m_reverseCertificationProgramCache);
            }
          }
        }
        return  returnObjects.toArray(new CertificationProgram[0]);
    }
    /**
     * Ignores null and non-primary objects. The cache is created lazily, and the second null test
     * inside the lock covers a removeRef that emptied and nulled the cache between the two
     * synchronized blocks.
     */
    public void addRefCertificationProgram(CertificationProgram addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCertificationProgramCache == null) {
            synchronized(this) {
            if (m_reverseCertificationProgramCache == null) {
                m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
            }
            }
        }
        synchronized (this) {
           if (m_reverseCertificationProgramCache == null) {
               m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
           }
           // Set semantics make repeated adds of the same program harmless.
           m_reverseCertificationProgramCache.add(addObj);
        }
    }
    /**
     * An emptied cache goes back to null, which the getter treats as empty, so memory is released
     * when the last referrer leaves.
     */
    void removeRefCertificationProgram(CertificationProgram removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCertificationProgramCache != null) {
          synchronized (this) {
           if (m_reverseCertificationProgramCache != null) {
                m_reverseCertificationProgramCache.remove(removeObj);
                if (m_reverseCertificationProgramCache.isEmpty()) {
                    m_reverseCertificationProgramCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //        Collection property for CertificationProgramStage
    //------------------------------------------------------------

    private Collection<CertificationProgramStage> m_reverseCertificationProgramStageCache = null;
    /**
     * Stages pointing at this project; deleteCascade reads this same snapshot and deletes each
     * stage not already deleted.
     */
    public CertificationProgramStage[] getCertificationProgramStages() {
        Set<CertificationProgramStage> returnObjects = new LinkedHashSet<CertificationProgramStage>();
        loadCollection();
        if (m_reverseCertificationProgramStageCache != null) {
          synchronized(this) {
            if (m_reverseCertificationProgramStageCache != null) {
                returnObjects.addAll(m_reverseCertificationProgramStageCache);
            }
          }
        }
        return  returnObjects.toArray(new CertificationProgramStage[0]);
    }
    /**
     * Same lazy creation and primary-only rule as addRefCertificationProgram.
     */
    public void addRefCertificationProgramStage(CertificationProgramStage addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCertificationProgramStageCache == null) {
            synchronized(this) {
            if (m_reverseCertificationProgramStageCache == null) {
                m_reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
            }
            }
        }
        synchronized (this) {
           if (m_reverseCertificationProgramStageCache == null) {
               m_reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
           }
           m_reverseCertificationProgramStageCache.add(addObj);
        }
    }
    /**
     * Nulls the cache once the last stage leaves.
     */
    void removeRefCertificationProgramStage(CertificationProgramStage removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCertificationProgramStageCache != null) {
          synchronized (this) {
           if (m_reverseCertificationProgramStageCache != null) {
                m_reverseCertificationProgramStageCache.remove(removeObj);
                if (m_reverseCertificationProgramStageCache.isEmpty()) {
                    m_reverseCertificationProgramStageCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //          Collection property for FileEntry
    //------------------------------------------------------------

    private Collection<FileEntry> m_reverseFileEntryCache = null;
    /**
     * File entries pointing at this project; newFileEntry creates children with this project as
     * parent, and deleteCascade deletes the ones listed here.
     */
    public FileEntry[] getFileEntrys() {
        Set<FileEntry> returnObjects = new LinkedHashSet<FileEntry>();
        loadCollection();
        if (m_reverseFileEntryCache != null) {
          synchronized(this) {
            if (m_reverseFileEntryCache != null) {
                returnObjects.addAll(m_reverseFileEntryCache);
            }
          }
        }
        return  returnObjects.toArray(new FileEntry[0]);
    }
    /**
     * Only primary file entries are cached, so a copy of a file entry never appears in this list.
     */
    public void addRefFileEntry(FileEntry addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseFileEntryCache == null) {
            synchronized(this) {
            if (m_reverseFileEntryCache == null) {
                m_reverseFileEntryCache = new LinkedHashSet<FileEntry>();
            }
            }
        }
        synchronized (this) {
           if (m_reverseFileEntryCache == null) {
               m_reverseFileEntryCache = new LinkedHashSet<FileEntry>();
           }
           m_reverseFileEntryCache.add(addObj);
        }
    }
    /**
     * Removing an entry not present leaves the cache unchanged.
     */
    void removeRefFileEntry(FileEntry removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseFileEntryCache != null) {
          synchronized (this) {
           if (m_reverseFileEntryCache != null) {
                m_reverseFileEntryCache.remove(removeObj);
                if (m_reverseFileEntryCache.isEmpty()) {
                    m_reverseFileEntryCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //          Collection property for Monitor
    //------------------------------------------------------------

    private Collection<Monitor> m_reverseMonitorCache = null;
    /**
     * Monitors pointing at this project; deleteCascade deletes each one not already deleted.
     */
    public Monitor[] getMonitors() {
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        loadCollection();
        if (m_reverseMonitorCache != null) {
          synchronized(this) {
            if (m_reverseMonitorCache != null) {
                returnObjects.addAll(m_reverseMonitorCache);
            }
          }
        }
        return  returnObjects.toArray(new Monitor[0]);
    }
    /**
     * Lazy creation with a second null test under the lock, as in the other addRef methods.
     */
    public void addRefMonitor(Monitor addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMonitorCache == null) {
            synchronized(this) {
            if (m_reverseMonitorCache == null) {
                m_reverseMonitorCache = new LinkedHashSet<Monitor>();
            }
            }
        }
        synchronized (this) {
           if (m_reverseMonitorCache == null) {
               m_reverseMonitorCache = new LinkedHashSet<Monitor>();
           }
           m_reverseMonitorCache.add(addObj);
        }
    }
    /**
     * Nulls the cache when the last monitor leaves.
     */
    void removeRefMonitor(Monitor removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMonitorCache != null) {
          synchronized (this) {
           if (m_reverseMonitorCache != null) {
                m_reverseMonitorCache.remove(removeObj);
                if (m_reverseMonitorCache.isEmpty()) {
                    m_reverseMonitorCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //       Collection property for MonitorResult
    //------------------------------------------------------------

    private Collection<MonitorResult> m_reverseMonitorResultCache = null;
    /**
     * Monitor results pointing at this project; unlike most reverse lists here, deleteCascade does
     * not visit them, so deleting the project leaves them as they are.
     */
    public MonitorResult[] getMonitorResults() {
        Set<MonitorResult> returnObjects = new LinkedHashSet<MonitorResult>();
        loadCollection();
        if (m_reverseMonitorResultCache != null) {
          synchronized(this) {
            if (m_reverseMonitorResultCache != null) {
                returnObjects.addAll(m_reverseMonitorResultCache);
            }
          }
        }
        return  returnObjects.toArray(new MonitorResult[0]);
    }
    /**
     * Primary-only, lazily created cache of monitor results.
     */
    public void addRefMonitorResult(MonitorResult addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMonitorResultCache == null) {
            synchronized(this) {
            if (m_reverseMonitorResultCache == null) {
                m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
            }
            }
        }
        synchronized (this) {
           if (m_reverseMonitorResultCache == null) {
               m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
           }
           m_reverseMonitorResultCache.add(addObj);
        }
    }
    /**
     * Nulls the cache once empty.
     */
    void removeRefMonitorResult(MonitorResult removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMonitorResultCache != null) {
          synchronized (this) {
           if (m_reverseMonitorResultCache != null) {
                m_reverseMonitorResultCache.remove(removeObj);
                if (m_reverseMonitorResultCache.isEmpty()) {
                    m_reverseMonitorResultCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //     Collection property for MonitorResultIncident
    //------------------------------------------------------------

    private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;
    /**
     * Incidents pointing at this project; like monitor results, deleteCascade does not visit them.
     */
    public MonitorResultIncident[] getMonitorResultIncidents() {
        Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();
        loadCollection();
        if (m_reverseMonitorResultIncidentCache != null) {
          synchronized(this) {
            if (m_reverseMonitorResultIncidentCache != null) {
                returnObjects.addAll(m_reverseMonitorResultIncidentCache);
            }
          }
        }
        return  returnObjects.toArray(new MonitorResultIncident[0]);
    }
    /**
     * Ignores null and non-primary incidents.
     */
    public void addRefMonitorResultIncident(MonitorResultIncident addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMonitorResultIncidentCache == null) {
            synchronized(this) {
            if (m_reverseMonitorResultIncidentCache == null) {
                m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
            }
            }
        }
        synchronized (this) {
           if (m_reverseMonitorResultIncidentCache == null) {
               m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
           }
           m_reverseMonitorResultIncidentCache.add(addObj);
        }
    }
    /**
     * Nulls the cache once the last incident leaves.
     */
    void removeRefMonitorResultIncident(MonitorResultIncident removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMonitorResultIncidentCache != null) {
          synchronized (this) {
           if (m_reverseMonitorResultIncidentCache != null) {
                m_reverseMonitorResultIncidentCache.remove(removeObj);
                if (m_reverseMonitorResultIncidentCache.isEmpty()) {
                    m_reverseMonitorResultIncidentCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //      Collection property for MonitorResultIndicator
    //------------------------------------------------------------

    private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;

// Cache fields and the get, add and remove accessors for the reverse references to indicator, SLA,
// subscription, device, publish, permission, test case, schedule and script objects.
	private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;
	/**
	 * Each cache declared here holds objects of one type that point at this project; null stands
	 * for empty, and untrackReferences swaps each one out under the lock.
	 */
	private Collection<MuserProjectSubscription> m_reverseMuserProjectSubscriptionCache = null;
	private Collection<ProjectDevice> m_reverseProjectDeviceCache = null;
	private Collection<ProjectPublish> m_reverseProjectPublishCache = null;
	private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;
	private Collection<ProjectTestcaseDescription> m_reverseProjectTestcaseDescriptionCache = null;
	private Collection<ProjectTestcaseDeviceImplementation> m_reverseProjectTestcaseDeviceImplementationCache = null;
	private Collection<Schedule> m_reverseScheduleCache = null;
	private Collection<ScheduleResult> m_reverseScheduleResultCache = null;
	private Collection<ScriptFolder> m_reverseScriptFolderCache = null;
	private Collection<ScriptMonitor> m_reverseScriptMonitorCache = null;
	private Collection<Scriptset> m_reverseScriptsetCache = null;
	private Collection<SnmpServer> m_reverseSnmpServerCache = null; // reverse reference cache
	/**
	 * Indicators pointing at this project, returned as a snapshot; deleteCascade does not visit
	 * this type.
	 */
	public MonitorResultIndicator[] getMonitorResultIndicators() {
		Set<MonitorResultIndicator> returnObjects = new LinkedHashSet<MonitorResultIndicator>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseMonitorResultIndicatorCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultIndicatorCache != null) {
					returnObjects.addAll(m_reverseMonitorResultIndicatorCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultIndicator[0]);
	}
	/**
	 * Lazy, primary-only cache of indicators; adding the same indicator twice keeps one entry.
	 */
	public void addRefMonitorResultIndicator(MonitorResultIndicator addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseMonitorResultIndicatorCache == null) {
			synchronized(this) {
				if (m_reverseMonitorResultIndicatorCache == null) {
					m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseMonitorResultIndicatorCache == null) {
				m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
			}
			m_reverseMonitorResultIndicatorCache.add(addObj);
		}
	}
	/**
	 * Nulls the cache once empty.
	 */
	void removeRefMonitorResultIndicator(MonitorResultIndicator removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseMonitorResultIndicatorCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultIndicatorCache != null) {
					m_reverseMonitorResultIndicatorCache.remove(removeObj);
					if (m_reverseMonitorResultIndicatorCache.isEmpty()) {
						m_reverseMonitorResultIndicatorCache = null;
					}
				}
			}
		}
	}
	/**
	 * SLA records pointing at this project; the fourth monitor-result type that deleteCascade
	 * leaves alone.
	 */
	public MonitorResultSla[] getMonitorResultSlas() {
		Set<MonitorResultSla> returnObjects = new LinkedHashSet<MonitorResultSla>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseMonitorResultSlaCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultSlaCache != null) {
					returnObjects.addAll(m_reverseMonitorResultSlaCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultSla[0]);
	}
	/**
	 * Ignores null and non-primary SLA records.
	 */
	public void addRefMonitorResultSla(MonitorResultSla addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseMonitorResultSlaCache == null) {
			synchronized(this) {
				if (m_reverseMonitorResultSlaCache == null) {
					m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseMonitorResultSlaCache == null) {
				m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
			}
			m_reverseMonitorResultSlaCache.add(addObj);
		}
	}
	/**
	 * Nulls the cache once the last SLA record leaves.
	 */
	void removeRefMonitorResultSla(MonitorResultSla removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseMonitorResultSlaCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultSlaCache != null) {
					m_reverseMonitorResultSlaCache.remove(removeObj);
					if (m_reverseMonitorResultSlaCache.isEmpty()) {
						m_reverseMonitorResultSlaCache = null;
					}
				}
			}
		}
	}
	/**
	 * Subscriptions pointing at this project; deleteCascade deletes those not already deleted.
	 */
	public MuserProjectSubscription[] getMuserProjectSubscriptions() {
		Set<MuserProjectSubscription> returnObjects = new LinkedHashSet<MuserProjectSubscription>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseMuserProjectSubscriptionCache != null) {
			synchronized(this) {
				if (m_reverseMuserProjectSubscriptionCache != null) {
					returnObjects.addAll(m_reverseMuserProjectSubscriptionCache);
				}
			}
		}
		return returnObjects.toArray(new MuserProjectSubscription[0]);
	}
	/**
	 * Same lazy creation and primary-only rule as the other addRef methods.
	 */
	public void addRefMuserProjectSubscription(MuserProjectSubscription addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseMuserProjectSubscriptionCache == null) {
			synchronized(this) {
				if (m_reverseMuserProjectSubscriptionCache == null) {
					m_reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseMuserProjectSubscriptionCache == null) {
				m_reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription>();
			}
			m_reverseMuserProjectSubscriptionCache.add(addObj);
		}
	}
	void removeRefMuserProjectSubscription(MuserProjectSubscription removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseMuserProjectSubscriptionCache != null) {
			synchronized(this) {
				if (m_reverseMuserProjectSubscriptionCache != null) {
					m_reverseMuserProjectSubscriptionCache.remove(removeObj);
					if (m_reverseMuserProjectSubscriptionCache.isEmpty()) {
						m_reverseMuserProjectSubscriptionCache = null;
					}
				}
			}
		}
	}
	/**
	 * Devices pointing at this project; objectFactory builds this type with the project as parent,
	 * and deleteCascade deletes them.
	 */
	public ProjectDevice[] getProjectDevices() {
		Set<ProjectDevice> returnObjects = new LinkedHashSet<ProjectDevice>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectDeviceCache != null) {
			synchronized(this) {
				if (m_reverseProjectDeviceCache != null) {
					returnObjects.addAll(m_reverseProjectDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectDevice[0]);
	}
	/**
	 * Ignores null and non-primary devices.
	 */
	public void addRefProjectDevice(ProjectDevice addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectDeviceCache == null) {
			synchronized(this) {
				if (m_reverseProjectDeviceCache == null) {
					m_reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseProjectDeviceCache == null) {
				m_reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice>();
			}
			m_reverseProjectDeviceCache.add(addObj);
		}
	}
	void removeRefProjectDevice(ProjectDevice removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectDeviceCache != null) {
			synchronized(this) {
				if (m_reverseProjectDeviceCache != null) {
					m_reverseProjectDeviceCache.remove(removeObj);
					if (m_reverseProjectDeviceCache.isEmpty()) {
						m_reverseProjectDeviceCache = null;
					}
				}
			}
		}
	}
	/**
	 * Publish records pointing at this project; newProjectPublish sets the project on each record
	 * it creates.
	 */
	public ProjectPublish[] getProjectPublishs() {
		Set<ProjectPublish> returnObjects = new LinkedHashSet<ProjectPublish>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectPublishCache != null) {
			synchronized(this) {
				if (m_reverseProjectPublishCache != null) {
					returnObjects.addAll(m_reverseProjectPublishCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectPublish[0]);
	}
	/**
	 * Lazy, primary-only cache of publish records.
	 */
	public void addRefProjectPublish(ProjectPublish addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectPublishCache == null) {
			synchronized(this) {
				if (m_reverseProjectPublishCache == null) {
					m_reverseProjectPublishCache = new LinkedHashSet<ProjectPublish>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseProjectPublishCache == null) {
				m_reverseProjectPublishCache = new LinkedHashSet<ProjectPublish>();
			}
			m_reverseProjectPublishCache.add(addObj);
		}
	}
	void removeRefProjectPublish(ProjectPublish removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectPublishCache != null) {
			synchronized(this) {
				if (m_reverseProjectPublishCache != null) {
					m_reverseProjectPublishCache.remove(removeObj);
					if (m_reverseProjectPublishCache.isEmpty()) {
						m_reverseProjectPublishCache = null;
					}
				}
			}
		}
	}
	/**
	 * Subscription permissions pointing at this project, deleted by deleteCascade.
	 */
	public ProjectSubscriptionPermission[] getProjectSubscriptionPermissions() {
		Set<ProjectSubscriptionPermission> returnObjects = new LinkedHashSet<ProjectSubscriptionPermission>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectSubscriptionPermissionCache != null) {
			synchronized(this) {
				if (m_reverseProjectSubscriptionPermissionCache != null) {
					returnObjects.addAll(m_reverseProjectSubscriptionPermissionCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectSubscriptionPermission[0]);
	}
	/**
	 * Ignores null and non-primary permissions.
	 */
	public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectSubscriptionPermissionCache == null) {
			synchronized(this) {
				if (m_reverseProjectSubscriptionPermissionCache == null) {
					m_reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseProjectSubscriptionPermissionCache == null) {
				m_reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
			}
			m_reverseProjectSubscriptionPermissionCache.add(addObj);
		}
	}
	void removeRefProjectSubscriptionPermission(ProjectSubscriptionPermission removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectSubscriptionPermissionCache != null) {
			synchronized(this) {
				if (m_reverseProjectSubscriptionPermissionCache != null) {
					m_reverseProjectSubscriptionPermissionCache.remove(removeObj);
					if (m_reverseProjectSubscriptionPermissionCache.isEmpty()) {
						m_reverseProjectSubscriptionPermissionCache = null;
					}
				}
			}
		}
	}
	/**
	 * Testcase descriptions pointing at this project, deleted by deleteCascade.
	 */
	public ProjectTestcaseDescription[] getProjectTestcaseDescriptions() {
		Set<ProjectTestcaseDescription> returnObjects = new LinkedHashSet<ProjectTestcaseDescription>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectTestcaseDescriptionCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDescriptionCache != null) {
					returnObjects.addAll(m_reverseProjectTestcaseDescriptionCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectTestcaseDescription[0]);
	}
	/**
	 * Same lazy, primary-only cache handling as the other addRef methods.
	 */
	public void addRefProjectTestcaseDescription(ProjectTestcaseDescription addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectTestcaseDescriptionCache == null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDescriptionCache == null) {
					m_reverseProjectTestcaseDescriptionCache = new LinkedHashSet<ProjectTestcaseDescription>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseProjectTestcaseDescriptionCache == null) {
				m_reverseProjectTestcaseDescriptionCache = new LinkedHashSet<ProjectTestcaseDescription>();
			}
			m_reverseProjectTestcaseDescriptionCache.add(addObj);
		}
	}
	void removeRefProjectTestcaseDescription(ProjectTestcaseDescription removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectTestcaseDescriptionCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDescriptionCache != null) {
					m_reverseProjectTestcaseDescriptionCache.remove(removeObj);
					if (m_reverseProjectTestcaseDescriptionCache.isEmpty()) {
						m_reverseProjectTestcaseDescriptionCache = null;
					}
				}
			}
		}
	}
	/**
	 * Device implementations pointing at this project, deleted by deleteCascade.
	 */
	public ProjectTestcaseDeviceImplementation[] getProjectTestcaseDeviceImplementations() {
		Set<ProjectTestcaseDeviceImplementation> returnObjects = new LinkedHashSet<ProjectTestcaseDeviceImplementation>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectTestcaseDeviceImplementationCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDeviceImplementationCache != null) {
					returnObjects.addAll(m_reverseProjectTestcaseDeviceImplementationCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectTestcaseDeviceImplementation[0]);
	}
	public void addRefProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectTestcaseDeviceImplementationCache == null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDeviceImplementationCache == null) {
					m_reverseProjectTestcaseDeviceImplementationCache = new LinkedHashSet<ProjectTestcaseDeviceImplementation>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseProjectTestcaseDeviceImplementationCache == null) {
				m_reverseProjectTestcaseDeviceImplementationCache = new LinkedHashSet<ProjectTestcaseDeviceImplementation>();
			}
			m_reverseProjectTestcaseDeviceImplementationCache.add(addObj);
		}
	}
	void removeRefProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectTestcaseDeviceImplementationCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDeviceImplementationCache != null) {
					m_reverseProjectTestcaseDeviceImplementationCache.remove(removeObj);
					if (m_reverseProjectTestcaseDeviceImplementationCache.isEmpty()) {
						m_reverseProjectTestcaseDeviceImplementationCache = null;
					}
				}
			}
		}
	}
	/**
	 * Schedules pointing at this project; newSchedule sets the project on each schedule it
	 * creates.
	 */
	public Schedule[] getSchedules() {
		Set<Schedule> returnObjects = new LinkedHashSet<Schedule>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScheduleCache != null) {
			synchronized(this) {
				if (m_reverseScheduleCache != null) {
					returnObjects.addAll(m_reverseScheduleCache);
				}
			}
		}
		return returnObjects.toArray(new Schedule[0]);
	}
	/**
	 * Ignores null and non-primary schedules.
	 */
	public void addRefSchedule(Schedule addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScheduleCache == null) {
			synchronized(this) {
				if (m_reverseScheduleCache == null) {
					m_reverseScheduleCache = new LinkedHashSet<Schedule>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseScheduleCache == null) {
				m_reverseScheduleCache = new LinkedHashSet<Schedule>();
			}
			m_reverseScheduleCache.add(addObj);
		}
	}
	void removeRefSchedule(Schedule removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScheduleCache != null) {
			synchronized(this) {
				if (m_reverseScheduleCache != null) {
					m_reverseScheduleCache.remove(removeObj);
					if (m_reverseScheduleCache.isEmpty()) {
						m_reverseScheduleCache = null;
					}
				}
			}
		}
	}
	/**
	 * Schedule results pointing at this project; newScheduleResult sets the project on each result
	 * it creates.
	 */
	public ScheduleResult[] getScheduleResults() {
		Set<ScheduleResult> returnObjects = new LinkedHashSet<ScheduleResult>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScheduleResultCache != null) {
			synchronized(this) {
				if (m_reverseScheduleResultCache != null) {
					returnObjects.addAll(m_reverseScheduleResultCache);
				}
			}
		}
		return returnObjects.toArray(new ScheduleResult[0]);
	}
	public void addRefScheduleResult(ScheduleResult addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScheduleResultCache == null) {
			synchronized(this) {
				if (m_reverseScheduleResultCache == null) {
					m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseScheduleResultCache == null) {
				m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
			}
			m_reverseScheduleResultCache.add(addObj);
		}
	}
	void removeRefScheduleResult(ScheduleResult removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScheduleResultCache != null) {
			synchronized(this) {
				if (m_reverseScheduleResultCache != null) {
					m_reverseScheduleResultCache.remove(removeObj);
					if (m_reverseScheduleResultCache.isEmpty()) {
						m_reverseScheduleResultCache = null;
					}
				}
			}
		}
	}
	/**
	 * Script folders pointing at this project, deleted by deleteCascade.
	 */
	public ScriptFolder[] getScriptFolders() {
		Set<ScriptFolder> returnObjects = new LinkedHashSet<ScriptFolder>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScriptFolderCache != null) {
			synchronized(this) {
				if (m_reverseScriptFolderCache != null) {
					returnObjects.addAll(m_reverseScriptFolderCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptFolder[0]);
	}
	public void addRefScriptFolder(ScriptFolder addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScriptFolderCache == null) {
			synchronized(this) {
				if (m_reverseScriptFolderCache == null) {
					m_reverseScriptFolderCache = new LinkedHashSet<ScriptFolder>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseScriptFolderCache == null) {
				m_reverseScriptFolderCache = new LinkedHashSet<ScriptFolder>();
			}
			m_reverseScriptFolderCache.add(addObj);
		}
	}
	void removeRefScriptFolder(ScriptFolder removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScriptFolderCache != null) {
			synchronized(this) {
				if (m_reverseScriptFolderCache != null) {
					m_reverseScriptFolderCache.remove(removeObj);
					if (m_reverseScriptFolderCache.isEmpty()) {
						m_reverseScriptFolderCache = null;
					}
				}
			}
		}
	}
	/**
	 * Script monitors pointing at this project; besides deleteCascade, isDeleteCascade copies the
	 * project's IsDeleted value onto each of them.
	 */
	public ScriptMonitor[] getScriptMonitors() {
		Set<ScriptMonitor> returnObjects = new LinkedHashSet<ScriptMonitor>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScriptMonitorCache != null) {
			synchronized(this) {
				if (m_reverseScriptMonitorCache != null) {
					returnObjects.addAll(m_reverseScriptMonitorCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptMonitor[0]);
	}
	/**
	 * Only primary script monitors are cached, so isDeleteCascade touches primary instances only.
	 */
	public void addRefScriptMonitor(ScriptMonitor addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScriptMonitorCache == null) {
			synchronized(this) {
				if (m_reverseScriptMonitorCache == null) {
					m_reverseScriptMonitorCache = new LinkedHashSet<ScriptMonitor>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseScriptMonitorCache == null) {
				m_reverseScriptMonitorCache = new LinkedHashSet<ScriptMonitor>();
			}
			m_reverseScriptMonitorCache.add(addObj);
		}
	}
	void removeRefScriptMonitor(ScriptMonitor removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScriptMonitorCache != null) {
			synchronized(this) {
				if (m_reverseScriptMonitorCache != null) {
					m_reverseScriptMonitorCache.remove(removeObj);
					if (m_reverseScriptMonitorCache.isEmpty()) {
						m_reverseScriptMonitorCache = null;
					}
				}
			}
		}
	}
	/**
	 * Scriptsets pointing at this project; isDeleteCascade also pushes the IsDeleted value onto
	 * these.
	 */
	public Scriptset[] getScriptsets() {
		Set<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScriptsetCache != null) {
			synchronized(this) {
				if (m_reverseScriptsetCache != null) {
					returnObjects.addAll(m_reverseScriptsetCache);
				}
			}
		}
		return returnObjects.toArray(new Scriptset[0]);
	}
	/**
	 * Lazy, primary-only cache of scriptsets.
	 */
	public void addRefScriptset(Scriptset addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScriptsetCache == null) {
			synchronized(this) {
				if (m_reverseScriptsetCache == null) {
					m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			if (m_reverseScriptsetCache == null) {
				m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
			}
			m_reverseScriptsetCache.add(addObj);
		}
	}
	void removeRefScriptset(Scriptset removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScriptsetCache != null) {
			synchronized(this) {
				if (m_reverseScriptsetCache != null) {
					m_reverseScriptsetCache.remove(removeObj);
					if (m_reverseScriptsetCache.isEmpty()) {
						m_reverseScriptsetCache = null;
					}
				}
			}
		}
	}

// This part of the Project class holds the reverse-reference caches and accessors for
// several related types, the display and string conversions, and the reference tracking
// that links loaded objects.
// Members used here but declared elsewhere in the class:
//   void addUnloadedCreatedByMuserRef(int refMuserID)
//   void addUnloadedCustomerRef(int refCustomerID)
//   void addUnloadedDevLeadMuserRef(int refMuserID)
//   public void setName(String newValue)
//   void addUnloadedOwningMuserRef(int refMuserID)
//   void addUnloadedOwningUserGroupRef(int refUserGroupID)
//   void addUnloadedProjectManagerMuserRef(int refMuserID)
//   void addUnloadedQaLeadMuserRef(int refMuserID)
//   void addUnloadedReleaseLeadMuserRef(int refMuserID)
//   public void addRefCertificationProgram(CertificationProgram addObj)
//   public void addRefCertificationProgramStage(CertificationProgramStage addObj)
//   public void addRefFileEntry(FileEntry addObj)
//   public void addRefMonitor(Monitor addObj)
//   public void addRefMonitorResult(MonitorResult addObj)
//   public void addRefMonitorResultIncident(MonitorResultIncident addObj)
//   public void addRefMonitorResultIndicator(MonitorResultIndicator addObj)
//   public void addRefMonitorResultSla(MonitorResultSla addObj)
//   public void addRefMuserProjectSubscription(MuserProjectSubscription addObj)
//   public void addRefProjectDevice(ProjectDevice addObj)
//   public void addRefProjectPublish(ProjectPublish addObj)
//   public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj)
//   public void addRefProjectTestcaseDescription(ProjectTestcaseDescription addObj)
//   public void addRefProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation addObj)
//   public void addRefSchedule(Schedule addObj)
//   public void addRefScheduleResult(ScheduleResult addObj)
//   public void addRefScriptFolder(ScriptFolder addObj)
//   public void addRefScriptMonitor(ScriptMonitor addObj)
//   public void addRefScriptset(Scriptset addObj)

   /**
    * Get the SnmpServer objects that reference this Project.
    */
   public SnmpServer[] getSnmpServers()
   {
      // SNMP servers pointing at this project, returned as a snapshot after loadCollection.
      Set<SnmpServer> returnObjects = new LinkedHashSet<SnmpServer> ();
      loadCollection();
      if (m_reverseSnmpServerCache != null)
      {
         synchronized (this)
         {
            if (m_reverseSnmpServerCache != null)
               returnObjects.addAll(m_reverseSnmpServerCache);
         }
      }
      return returnObjects.toArray(new SnmpServer[0]);
   }

   /**
    * Record a SnmpServer that references this Project.
    */
   public void addRefSnmpServer(SnmpServer addObj)
   {
      // Null servers are ignored; the primary-only rule follows.
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseSnmpServerCache == null)
      {
         synchronized (this)
         {
            if (m_reverseSnmpServerCache == null)
               m_reverseSnmpServerCache = new LinkedHashSet<SnmpServer> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseSnmpServerCache == null)
            m_reverseSnmpServerCache = new LinkedHashSet<SnmpServer> ();
         m_reverseSnmpServerCache.add(addObj);
      }
   }
   /**
    * Nulls the cache once the last server leaves.
    */
   void removeRefSnmpServer(SnmpServer removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseSnmpServerCache != null)
      {
         synchronized (this)
         {
            if (m_reverseSnmpServerCache != null)
            {
               m_reverseSnmpServerCache.remove(removeObj);
               if (m_reverseSnmpServerCache.isEmpty())
                  m_reverseSnmpServerCache = null;
            }
         }
      }
   }
   /**
    * Test environments pointing at this project; isDeleteCascade pushes the IsDeleted value onto
    * them.
    */
   private Collection<TestEnvironment> m_reverseTestEnvironmentCache = null; // reverse reference cache

   /**
    * Get the TestEnvironment objects that reference this Project.
    */
   public TestEnvironment[] getTestEnvironments()
   {
      // Snapshot of test environments after loadCollection.
      Set<TestEnvironment> returnObjects = new LinkedHashSet<TestEnvironment> ();
      loadCollection();
      if (m_reverseTestEnvironmentCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentCache != null)
               returnObjects.addAll(m_reverseTestEnvironmentCache);
         }
      }
      return returnObjects.toArray(new TestEnvironment[0]);
   }

   /**
    * Record a TestEnvironment that references this Project.
    */
   public void addRefTestEnvironment(TestEnvironment addObj)
   {
      // Lazy cache creation follows the null and primary checks.
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestEnvironmentCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentCache == null)
               m_reverseTestEnvironmentCache = new LinkedHashSet<TestEnvironment> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestEnvironmentCache == null)
            m_reverseTestEnvironmentCache = new LinkedHashSet<TestEnvironment> ();
         m_reverseTestEnvironmentCache.add(addObj);
      }
   }
   void removeRefTestEnvironment(TestEnvironment removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestEnvironmentCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentCache != null)
            {
               m_reverseTestEnvironmentCache.remove(removeObj);
               if (m_reverseTestEnvironmentCache.isEmpty())
                  m_reverseTestEnvironmentCache = null;
            }
         }
      }
   }
   /**
    * Test environment variables pointing at this project, deleted by deleteCascade.
    */
   private Collection<TestEnvironmentVar> m_reverseTestEnvironmentVarCache = null; // reverse reference cache

   /**
    * Get the TestEnvironmentVar objects that reference this Project.
    */
   public TestEnvironmentVar[] getTestEnvironmentVars()
   {
      // Snapshot of variables after loadCollection.
      Set<TestEnvironmentVar> returnObjects = new LinkedHashSet<TestEnvironmentVar> ();
      loadCollection();
      if (m_reverseTestEnvironmentVarCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentVarCache != null)
               returnObjects.addAll(m_reverseTestEnvironmentVarCache);
         }
      }
      return returnObjects.toArray(new TestEnvironmentVar[0]);
   }

   /**
    * Record a TestEnvironmentVar that references this Project.
    */
   public void addRefTestEnvironmentVar(TestEnvironmentVar addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestEnvironmentVarCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentVarCache == null)
               m_reverseTestEnvironmentVarCache = new LinkedHashSet<TestEnvironmentVar> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestEnvironmentVarCache == null)
            m_reverseTestEnvironmentVarCache = new LinkedHashSet<TestEnvironmentVar> ();
         m_reverseTestEnvironmentVarCache.add(addObj);
      }
   }
   void removeRefTestEnvironmentVar(TestEnvironmentVar removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestEnvironmentVarCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentVarCache != null)
            {
               m_reverseTestEnvironmentVarCache.remove(removeObj);
               if (m_reverseTestEnvironmentVarCache.isEmpty())
                  m_reverseTestEnvironmentVarCache = null;
            }
         }
      }
   }
   /**
    * Test results pointing at this project; the last of the four types isDeleteCascade updates.
    */
   private Collection<TestResult> m_reverseTestResultCache = null; // reverse reference cache

   /**
    * Get the TestResult objects that reference this Project.
    */
   public TestResult[] getTestResults()
   {
      // Snapshot of test results after loadCollection.
      Set<TestResult> returnObjects = new LinkedHashSet<TestResult> ();
      loadCollection();
      if (m_reverseTestResultCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestResultCache != null)
               returnObjects.addAll(m_reverseTestResultCache);
         }
      }
      return returnObjects.toArray(new TestResult[0]);
   }

   /**
    * Record a TestResult that references this Project.
    */
   public void addRefTestResult(TestResult addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestResultCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestResultCache == null)
               m_reverseTestResultCache = new LinkedHashSet<TestResult> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestResultCache == null)
            m_reverseTestResultCache = new LinkedHashSet<TestResult> ();
         m_reverseTestResultCache.add(addObj);
      }
   }
   void removeRefTestResult(TestResult removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestResultCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestResultCache != null)
            {
               m_reverseTestResultCache.remove(removeObj);
               if (m_reverseTestResultCache.isEmpty())
                  m_reverseTestResultCache = null;
            }
         }
      }
   }
   /**
    * Test schedules pointing at this project, deleted by deleteCascade.
    */
   private Collection<TestSchedule> m_reverseTestScheduleCache = null; // reverse reference cache

   /**
    * Get the TestSchedule objects that reference this Project.
    */
   public TestSchedule[] getTestSchedules()
   {
      Set<TestSchedule> returnObjects = new LinkedHashSet<TestSchedule> ();
      loadCollection();
      if (m_reverseTestScheduleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestScheduleCache != null)
               returnObjects.addAll(m_reverseTestScheduleCache);
         }
      }
      return returnObjects.toArray(new TestSchedule[0]);
   }

   /**
    * Record a TestSchedule that references this Project.
    */
   public void addRefTestSchedule(TestSchedule addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestScheduleCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestScheduleCache == null)
               m_reverseTestScheduleCache = new LinkedHashSet<TestSchedule> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestScheduleCache == null)
            m_reverseTestScheduleCache = new LinkedHashSet<TestSchedule> ();
         m_reverseTestScheduleCache.add(addObj);
      }
   }
   void removeRefTestSchedule(TestSchedule removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestScheduleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestScheduleCache != null)
            {
               m_reverseTestScheduleCache.remove(removeObj);
               if (m_reverseTestScheduleCache.isEmpty())
                  m_reverseTestScheduleCache = null;
            }
         }
      }
   }
   /**
    * Test cycles pointing at this project, deleted by deleteCascade.
    */
   private Collection<Testcycle> m_reverseTestcycleCache = null; // reverse reference cache

   /**
    * Get the Testcycle objects that reference this Project.
    */
   public Testcycle[] getTestcycles()
   {
      Set<Testcycle> returnObjects = new LinkedHashSet<Testcycle> ();
      loadCollection();
      if (m_reverseTestcycleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestcycleCache != null)
               returnObjects.addAll(m_reverseTestcycleCache);
         }
      }
      return returnObjects.toArray(new Testcycle[0]);
   }

   /**
    * Record a Testcycle that references this Project.
    */
   public void addRefTestcycle(Testcycle addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestcycleCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestcycleCache == null)
               m_reverseTestcycleCache = new LinkedHashSet<Testcycle> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestcycleCache == null)
            m_reverseTestcycleCache = new LinkedHashSet<Testcycle> ();
         m_reverseTestcycleCache.add(addObj);
      }
   }
   void removeRefTestcycle(Testcycle removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestcycleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestcycleCache != null)
            {
               m_reverseTestcycleCache.remove(removeObj);
               if (m_reverseTestcycleCache.isEmpty())
                  m_reverseTestcycleCache = null;
            }
         }
      }
   }
   /**
    * Test suite folders pointing at this project; newTestsuiteFolder sets the project on each
    * folder it creates.
    */
   private Collection<TestsuiteFolder> m_reverseTestsuiteFolderCache = null; // reverse reference cache

   /**
    * Get the TestsuiteFolder objects that reference this Project.
    */
   public TestsuiteFolder[] getTestsuiteFolders()
   {
      Set<TestsuiteFolder> returnObjects = new LinkedHashSet<TestsuiteFolder> ();
      loadCollection();
      if (m_reverseTestsuiteFolderCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteFolderCache != null)
               returnObjects.addAll(m_reverseTestsuiteFolderCache);
         }
      }
      return returnObjects.toArray(new TestsuiteFolder[0]);
   }

   /**
    * Record a TestsuiteFolder that references this Project.
    */
   public void addRefTestsuiteFolder(TestsuiteFolder addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestsuiteFolderCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteFolderCache == null)
               m_reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestsuiteFolderCache == null)
            m_reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder> ();
         m_reverseTestsuiteFolderCache.add(addObj);
      }
   }
   void removeRefTestsuiteFolder(TestsuiteFolder removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestsuiteFolderCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteFolderCache != null)
            {
               m_reverseTestsuiteFolderCache.remove(removeObj);
               if (m_reverseTestsuiteFolderCache.isEmpty())
                  m_reverseTestsuiteFolderCache = null;
            }
         }
      }
   }
   /**
    * Test suite scripts pointing at this project, the last type deleteCascade visits.
    */
   private Collection<TestsuiteScript> m_reverseTestsuiteScriptCache = null; // reverse reference cache

   /**
    * Get the TestsuiteScript objects that reference this Project.
    */
   public TestsuiteScript[] getTestsuiteScripts()
   {
      Set<TestsuiteScript> returnObjects = new LinkedHashSet<TestsuiteScript> ();
      loadCollection();
      if (m_reverseTestsuiteScriptCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteScriptCache != null)
               returnObjects.addAll(m_reverseTestsuiteScriptCache);
         }
      }
      return returnObjects.toArray(new TestsuiteScript[0]);
   }

   /**
    * Record a TestsuiteScript that references this Project.
    */
   public void addRefTestsuiteScript(TestsuiteScript addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestsuiteScriptCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteScriptCache == null)
               m_reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript> ();
         }
      }
      
      synchronized (this)
      {
         if (m_reverseTestsuiteScriptCache == null)
            m_reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript> ();
         m_reverseTestsuiteScriptCache.add(addObj);
      }
   }
   void removeRefTestsuiteScript(TestsuiteScript removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestsuiteScriptCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteScriptCache != null)
            {
               m_reverseTestsuiteScriptCache.remove(removeObj);
               if (m_reverseTestsuiteScriptCache.isEmpty())
                  m_reverseTestsuiteScriptCache = null;
            }
         }
      }
   }

   /**
    * Set the UI display string of the object.
    *
    * @param uiDisplay - the UI display string.
    */
   @Override
   public void setUIDisplay(String uiDisplay)
   {
      // Null restores the default, so toString falls back to the name.
      m_uiDisplay = uiDisplay;
   }
   
   /**
    * Set object fields values from a String.
    *
    */
   @Override
   public void fromString(String name)
   {
       // Goes through setName, so text longer than 200 characters is cut and the name flag is
       // recomputed.
       setName(name);
   }
   
   @Override
   public String toString()
   {
      // Display text wins; without it the name is returned, which may itself be null.
      if (m_uiDisplay != null)
         return m_uiDisplay;
      return m_name;
   }

   /**
    * Walk though all of the primitive references in an object and track those references.
    */
   @Override
   public void trackReferences()
   {
      // Handle the case where nothing is actually being loaded.
      if (! isPrimaryObject())
         return;
      
      // Add the back references from objects where our id is referenced.
      for (CertificationProgram refCertificationProgram : CertificationProgram.getAndClearUnloadedProjectRefs(this))
         addRefCertificationProgram(refCertificationProgram);
      // Each getAndClearUnloadedProjectRefs call returns the objects of one type that were waiting
      // for this project's ID, and the matching addRef call files them in the reverse cache, so
      // referrers loaded before the project are linked now.
      for (CertificationProgramStage refCertificationProgramStage : CertificationProgramStage.getAndClearUnloadedProjectRefs(this))
         addRefCertificationProgramStage(refCertificationProgramStage);
      for (FileEntry refFileEntry : FileEntry.getAndClearUnloadedProjectRefs(this))
         addRefFileEntry(refFileEntry);
      for (Monitor refMonitor : Monitor.getAndClearUnloadedProjectRefs(this))
         addRefMonitor(refMonitor);
      for (MonitorResult refMonitorResult : MonitorResult.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResult(refMonitorResult);
      for (MonitorResultIncident refMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResultIncident(refMonitorResultIncident);
      for (MonitorResultIndicator refMonitorResultIndicator : MonitorResultIndicator.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResultIndicator(refMonitorResultIndicator);
      for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResultSla(refMonitorResultSla);
      for (MuserProjectSubscription refMuserProjectSubscription : MuserProjectSubscription.getAndClearUnloadedProjectRefs(this))
         addRefMuserProjectSubscription(refMuserProjectSubscription);
      for (ProjectDevice refProjectDevice : ProjectDevice.getAndClearUnloadedProjectRefs(this))
         addRefProjectDevice(refProjectDevice);
      for (ProjectPublish refProjectPublish : ProjectPublish.getAndClearUnloadedProjectRefs(this))
         addRefProjectPublish(refProjectPublish);
      for (ProjectSubscriptionPermission refProjectSubscriptionPermission : ProjectSubscriptionPermission.getAndClearUnloadedProjectRefs(this))
         addRefProjectSubscriptionPermission(refProjectSubscriptionPermission);
      for (ProjectTestcaseDescription refProjectTestcaseDescription : ProjectTestcaseDescription.getAndClearUnloadedProjectRefs(this))
         addRefProjectTestcaseDescription(refProjectTestcaseDescription);
      for (ProjectTestcaseDeviceImplementation refProjectTestcaseDeviceImplementation : ProjectTestcaseDeviceImplementation.getAndClearUnloadedProjectRefs(this))
         addRefProjectTestcaseDeviceImplementation(refProjectTestcaseDeviceImplementation);
      for (Schedule refSchedule : Schedule.getAndClearUnloadedProjectRefs(this))
         addRefSchedule(refSchedule);
      for (ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedProjectRefs(this))
         addRefScheduleResult(refScheduleResult);
      for (ScriptFolder refScriptFolder : ScriptFolder.getAndClearUnloadedProjectRefs(this))
         addRefScriptFolder(refScriptFolder);
      for (ScriptMonitor refScriptMonitor : ScriptMonitor.getAndClearUnloadedProjectRefs(this))
         addRefScriptMonitor(refScriptMonitor);
      for (Scriptset refScriptset : Scriptset.getAndClearUnloadedProjectRefs(this))
         addRefScriptset(refScriptset);
      // The list of types here must match the reverse caches and the loops in untrackReferences; a
      // type left out keeps its waiting entries and never shows up in its getter.
      for (SnmpServer refSnmpServer : SnmpServer.getAndClearUnloadedProjectRefs(this))
         addRefSnmpServer(refSnmpServer);
      for (TestEnvironment refTestEnvironment : TestEnvironment.getAndClearUnloadedProjectRefs(this))
         addRefTestEnvironment(refTestEnvironment);
      for (TestEnvironmentVar refTestEnvironmentVar : TestEnvironmentVar.getAndClearUnloadedProjectRefs(this))
         addRefTestEnvironmentVar(refTestEnvironmentVar);
      for (TestResult refTestResult : TestResult.getAndClearUnloadedProjectRefs(this))
         addRefTestResult(refTestResult);
      for (TestSchedule refTestSchedule : TestSchedule.getAndClearUnloadedProjectRefs(this))
         addRefTestSchedule(refTestSchedule);
      for (Testcycle refTestcycle : Testcycle.getAndClearUnloadedProjectRefs(this))
         addRefTestcycle(refTestcycle);
      for (TestsuiteFolder refTestsuiteFolder : TestsuiteFolder.getAndClearUnloadedProjectRefs(this))
         addRefTestsuiteFolder(refTestsuiteFolder);
      for (TestsuiteScript refTestsuiteScript : TestsuiteScript.getAndClearUnloadedProjectRefs(this))
         addRefTestsuiteScript(refTestsuiteScript);

      // Add the reference objects for references from this object.
      if (m_createdByMuser == null)
         m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
      // After the lookup, a found user records this project in its reverse set; otherwise the
      // project waits under m_createdByMuserWid, and an ID of 0 leaves nothing waiting.
      if (m_createdByMuser != null)
         m_createdByMuser.addRefCreatedByProject(this);
      else
         addUnloadedCreatedByMuserRef(m_createdByMuserWid);
      
      if (m_customer == null)
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      // The lookup above ran only when the field was empty, so a customer supplied earlier by
      // setCustomer or getAndClearUnloadedCustomerRefs is kept as it is.
      if (m_customer != null)
         m_customer.addRefProject(this);
      else
         addUnloadedCustomerRef(m_customerId);
      
      if (m_devLeadMuser == null)
         m_devLeadMuser = m_dataAccess.findObject(Muser.class, m_devLeadMuserWid);
      if (m_devLeadMuser != null)
         m_devLeadMuser.addRefDevLeadProject(this);
      else
         addUnloadedDevLeadMuserRef(m_devLeadMuserWid);
      
      if (m_owningMuser == null)
         m_owningMuser = m_dataAccess.findObject(Muser.class, m_owningMuserId);
      // Same pattern for each remaining role: register with the loaded object or wait in that
      // role's map.
      if (m_owningMuser != null)
         m_owningMuser.addRefOwningProject(this);
      else
         addUnloadedOwningMuserRef(m_owningMuserId);
      
      if (m_owningUserGroup == null)
         m_owningUserGroup = m_dataAccess.findObject(UserGroup.class, m_owningUserGroupId);
      if (m_owningUserGroup != null)
         m_owningUserGroup.addRefOwningProject(this);
      else
         addUnloadedOwningUserGroupRef(m_owningUserGroupId);
      
      if (m_projectManagerMuser == null)
         m_projectManagerMuser = m_dataAccess.findObject(Muser.class, m_projectManagerMuserWid);
      if (m_projectManagerMuser != null)
         m_projectManagerMuser.addRefProjectManagerProject(this);
      else
         addUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);
      
      if (m_qaLeadMuser == null)
         m_qaLeadMuser = m_dataAccess.findObject(Muser.class, m_qaLeadMuserWid);
      if (m_qaLeadMuser != null)
         m_qaLeadMuser.addRefQaLeadProject(this);
      else
         addUnloadedQaLeadMuserRef(m_qaLeadMuserWid);
      
      if (m_releaseLeadMuser == null)
         m_releaseLeadMuser = m_dataAccess.findObject(Muser.class, m_releaseLeadMuserWid);
      if (m_releaseLeadMuser != null)
         m_releaseLeadMuser.addRefReleaseLeadProject(this);
      else
         addUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid);
   }

    /**
     * Runs only for primary objects, mirroring trackReferences; unloadingObject decides whether
     * referrers are told to wait for this project's ID.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject ())
            return;

        // Swaps the live cache for a local variable under the lock and nulls the field, so the
        // loop below works on a set no other thread can reach and the getter reports nothing from
        // here on.
        Collection<CertificationProgram> reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram> ();
        synchronized (this)
        {
            if (m_reverseCertificationProgramCache != null)
            {
                reverseCertificationProgramCache = m_reverseCertificationProgramCache;
                m_reverseCertificationProgramCache = null;
            }
        }
        // When unloading, each referrer records this project's ID as unloaded so it can be
        // relinked when the project is tracked again; without the flag the links are simply
        // dropped.
        if (unloadingObject) {
            for (CertificationProgram
                 reverseCertificationProgram : reverseCertificationProgramCache) {
                // getID is read for each item, so a project with no real ID passes its temporary
                // ID.
                reverseCertificationProgram.addUnloadedProjectRef(getID());
            }
        }

        Collection<CertificationProgramStage> reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage> ();
        synchronized (this)
        {
            if (m_reverseCertificationProgramStageCache != null)
            {
                reverseCertificationProgramStageCache = m_reverseCertificationProgramStageCache;
                m_reverseCertificationProgramStageCache = null;
            }
        }
        if (unloadingObject) {
            for (CertificationProgramStage
                 reverseCertificationProgramStage : reverseCertificationProgramStageCache) {
                reverseCertificationProgramStage.addUnloadedProjectRef(getID());
            }
        }

        Collection<FileEntry> reverseFileEntryCache = new LinkedHashSet<FileEntry> ();
        synchronized (this)
        {
            if (m_reverseFileEntryCache != null)
            {
                reverseFileEntryCache = m_reverseFileEntryCache;
                m_reverseFileEntryCache = null;
            }
        }
        if (unloadingObject) {
            for (FileEntry
                 reverseFileEntry : reverseFileEntryCache) {
                reverseFileEntry.addUnloadedProjectRef(getID());
            }
        }

        Collection<Monitor> reverseMonitorCache = new LinkedHashSet<Monitor> ();
        synchronized (this)
        {
            if (m_reverseMonitorCache != null)
            {
                reverseMonitorCache = m_reverseMonitorCache;
                m_reverseMonitorCache = null;
            }
        }
        if (unloadingObject) {
            for (Monitor
                 reverseMonitor : reverseMonitorCache) {
                reverseMonitor.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResult> reverseMonitorResultCache = new LinkedHashSet<MonitorResult> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultCache != null)
            {
                reverseMonitorResultCache = m_reverseMonitorResultCache;
                m_reverseMonitorResultCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResult
                 reverseMonitorResult : reverseMonitorResultCache) {
                reverseMonitorResult.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResultIncident> reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultIncidentCache != null)
            {
                reverseMonitorResultIncidentCache = m_reverseMonitorResultIncidentCache;
                m_reverseMonitorResultIncidentCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResultIncident
                 reverseMonitorResultIncident : reverseMonitorResultIncidentCache) {
                reverseMonitorResultIncident.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResultIndicator> reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultIndicatorCache != null)
            {
                reverseMonitorResultIndicatorCache = m_reverseMonitorResultIndicatorCache;
                m_reverseMonitorResultIndicatorCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResultIndicator
                 reverseMonitorResultIndicator : reverseMonitorResultIndicatorCache) {
                reverseMonitorResultIndicator.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultSlaCache != null)
            {
                reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
                m_reverseMonitorResultSlaCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResultSla
                 reverseMonitorResultSla : reverseMonitorResultSlaCache) {
                reverseMonitorResultSla.addUnloadedProjectRef(getID());
            }
        }

        Collection<MuserProjectSubscription> reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription> ();
        synchronized (this)
        {
            if (m_reverseMuserProjectSubscriptionCache != null)
            {
                reverseMuserProjectSubscriptionCache = m_reverseMuserProjectSubscriptionCache;
                m_reverseMuserProjectSubscriptionCache = null;
            }
        }
        if (unloadingObject) {
            for (MuserProjectSubscription
                 reverseMuserProjectSubscription : reverseMuserProjectSubscriptionCache) {
                reverseMuserProjectSubscription.addUnloadedProjectRef(getID());
            }
        }

        // The same swap-and-notify block repeats for every reverse type; a new reverse cache needs
        // a block here too, or it survives untracking.
        Collection<ProjectDevice> reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice> ();
        synchronized (this)
        {
            if (m_reverseProjectDeviceCache != null)
            {
                reverseProjectDeviceCache = m_reverseProjectDeviceCache;
                m_reverseProjectDeviceCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectDevice
                 reverseProjectDevice : reverseProjectDeviceCache) {
                reverseProjectDevice.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectPublish> reverseProjectPublishCache = new LinkedHashSet<ProjectPublish> ();
        synchronized (this)
        {
            if (m_reverseProjectPublishCache != null)
            {
                reverseProjectPublishCache = m_reverseProjectPublishCache;
                m_reverseProjectPublishCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectPublish
                 reverseProjectPublish : reverseProjectPublishCache) {
                reverseProjectPublish.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectSubscriptionPermission> reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission> ();
        synchronized (this)
        {
            if (m_reverseProjectSubscriptionPermissionCache != null)
            {
                reverseProjectSubscriptionPermissionCache = m_reverseProjectSubscriptionPermissionCache;
                m_reverseProjectSubscriptionPermissionCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectSubscriptionPermission
                 reverseProjectSubscriptionPermission : reverseProjectSubscriptionPermissionCache) {
                reverseProjectSubscriptionPermission.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectTestcaseDescription> reverseProjectTestcaseDescriptionCache = new LinkedHashSet<ProjectTestcaseDescription> ();
        synchronized (this)
        {
            if (m_reverseProjectTestcaseDescriptionCache != null)
            {
                reverseProjectTestcaseDescriptionCache = m_reverseProjectTestcaseDescriptionCache;
                m_reverseProjectTestcaseDescriptionCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectTestcaseDescription
                 reverseProjectTestcaseDescription : reverseProjectTestcaseDescriptionCache) {
                reverseProjectTestcaseDescription.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectTestcaseDeviceImplementation> reverseProjectTestcaseDeviceImplementationCache = new LinkedHashSet<ProjectTestcaseDeviceImplementation> ();
        synchronized (this)
        {
            if (m_reverseProjectTestcaseDeviceImplementationCache != null)
            {
                reverseProjectTestcaseDeviceImplementationCache = m_reverseProjectTestcaseDeviceImplementationCache;
                m_reverseProjectTestcaseDeviceImplementationCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectTestcaseDeviceImplementation
                 reverseProjectTestcaseDeviceImplementation : reverseProjectTestcaseDeviceImplementationCache) {
                reverseProjectTestcaseDeviceImplementation.addUnloadedProjectRef(getID());
            }
        }

        Collection<Schedule> reverseScheduleCache = new LinkedHashSet<Schedule> ();
        synchronized (this)
        {
            if (m_reverseScheduleCache != null)
            {
                reverseScheduleCache = m_reverseScheduleCache;
                m_reverseScheduleCache = null;
            }
        }
        if (unloadingObject) {
            for (Schedule
                 reverseSchedule : reverseScheduleCache) {
                reverseSchedule.addUnloadedProjectRef(getID());
            }
        }

        Collection<ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<ScheduleResult> ();
        synchronized (this)
        {
            if (m_reverseScheduleResultCache != null)
            {
                reverseScheduleResultCache = m_reverseScheduleResultCache;
                m_reverseScheduleResultCache = null;
            }
        }
        if (unloadingObject) {
            for (ScheduleResult
                 reverseScheduleResult : reverseScheduleResultCache) {
                reverseScheduleResult.addUnloadedProjectRef(getID());
            }
        }

        Collection<ScriptFolder> reverseScriptFolderCache = new LinkedHashSet<ScriptFolder> ();
        synchronized (this)
        {
            if (m_reverseScriptFolderCache != null)
            {
                reverseScriptFolderCache = m_reverseScriptFolderCache;
                m_reverseScriptFolderCache = null;
            }
        }
        if (unloadingObject) {
            for (ScriptFolder
                 reverseScriptFolder : reverseScriptFolderCache) {
                reverseScriptFolder.addUnloadedProjectRef(getID());
            }
        }

        Collection<ScriptMonitor> reverseScriptMonitorCache = new LinkedHashSet<ScriptMonitor> ();
        synchronized (this)
        {
            if (m_reverseScriptMonitorCache != null)
            {
                reverseScriptMonitorCache = m_reverseScriptMonitorCache;
                m_reverseScriptMonitorCache = null;
            }
        }
        if (unloadingObject) {
            for (ScriptMonitor
                 reverseScriptMonitor : reverseScriptMonitorCache) {
                reverseScriptMonitor.addUnloadedProjectRef(getID());
            }
        }

        Collection<Scriptset> reverseScriptsetCache = new LinkedHashSet<Scriptset> ();
        synchronized (this)
        {
            if (m_reverseScriptsetCache != null)
            {
                reverseScriptsetCache = m_reverseScriptsetCache;
                m_reverseScriptsetCache = null;
            }
        }
        if (unloadingObject) {
            for (Scriptset
                 reverseScriptset : reverseScriptsetCache) {
                reverseScriptset.addUnloadedProjectRef(getID());
            }
        }

        Collection<SnmpServer> reverseSnmpServerCache = new LinkedHashSet<SnmpServer> ();
        synchronized (this)
        {
            if (m_reverseSnmpServerCache != null)
            {
                reverseSnmpServerCache = m_reverseSnmpServerCache;
                m_reverseSnmpServerCache = null;
            }
        }
        if (unloadingObject) {
            for (SnmpServer
                 reverseSnmpServer : reverseSnmpServerCache) {
                reverseSnmpServer.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestEnvironment> reverseTestEnvironmentCache = new LinkedHashSet<TestEnvironment> ();
        synchronized (this)
        {
            if (m_reverseTestEnvironmentCache != null)
            {
                reverseTestEnvironmentCache = m_reverseTestEnvironmentCache;
                m_reverseTestEnvironmentCache = null;
            }
        }
        if (unloadingObject) {
            for (TestEnvironment
                 reverseTestEnvironment : reverseTestEnvironmentCache) {
                reverseTestEnvironment.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestEnvironmentVar> reverseTestEnvironmentVarCache = new LinkedHashSet<TestEnvironmentVar> ();
        synchronized (this)
        {
            if (m_reverseTestEnvironmentVarCache != null)
            {
                reverseTestEnvironmentVarCache = m_reverseTestEnvironmentVarCache;
                m_reverseTestEnvironmentVarCache = null;
            }
        }
        if (unloadingObject) {
            for (TestEnvironmentVar
                 reverseTestEnvironmentVar : reverseTestEnvironmentVarCache) {
                reverseTestEnvironmentVar.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult> ();
        synchronized (this)
        {
            if (m_reverseTestResultCache != null)
            {
                reverseTestResultCache = m_reverseTestResultCache;
                m_reverseTestResultCache = null;
            }
        }
        if (unloadingObject) {
            for (TestResult
                 reverseTestResult : reverseTestResultCache) {
                reverseTestResult.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestSchedule> reverseTestScheduleCache = new LinkedHashSet<TestSchedule> ();
        synchronized (this)
        {
            if (m_reverseTestScheduleCache != null)
            {
                reverseTestScheduleCache = m_reverseTestScheduleCache;
                m_reverseTestScheduleCache = null;
            }
        }
        if (unloadingObject) {
            for (TestSchedule
                 reverseTestSchedule : reverseTestScheduleCache) {
                reverseTestSchedule.addUnloadedProjectRef(getID());
            }
        }

        Collection<Testcycle> reverseTestcycleCache = new LinkedHashSet<Testcycle> ();
        synchronized (this)
        {
            if (m_reverseTestcycleCache != null)
            {
                reverseTestcycleCache = m_reverseTestcycleCache;
                m_reverseTestcycleCache = null;
            }
        }
        if (unloadingObject) {
            for (Testcycle
                 reverseTestcycle : reverseTestcycleCache) {
                reverseTestcycle.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestsuiteFolder> reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder> ();
        synchronized (this)
        {
            if (m_reverseTestsuiteFolderCache != null)
            {
                reverseTestsuiteFolderCache = m_reverseTestsuiteFolderCache;
                m_reverseTestsuiteFolderCache = null;
            }
        }
        if (unloadingObject) {
            for (TestsuiteFolder
                 reverseTestsuiteFolder : reverseTestsuiteFolderCache) {
                reverseTestsuiteFolder.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestsuiteScript> reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript> ();
        synchronized (this)
        {
            if (m_reverseTestsuiteScriptCache != null)
            {
                reverseTestsuiteScriptCache = m_reverseTestsuiteScriptCache;
                m_reverseTestsuiteScriptCache = null;
            }
        }
        if (unloadingObject) {
            for (TestsuiteScript
                 reverseTestsuiteScript : reverseTestsuiteScriptCache) {
                reverseTestsuiteScript.addUnloadedProjectRef(getID());
            }
        }

        // Forward links are cut on both sides: the referenced object drops this project from its
        // reverse set, the field is cleared and any waiting entry for the ID is removed; the int
        // IDs stay, so a later trackReferences can rebuild the links.
        if (m_createdByMuser != null)
        {
            m_createdByMuser.removeRefCreatedByProject(this);
            m_createdByMuser = null;
        }
        // Runs even when no object was linked, so a project waiting for an unloaded creator also
        // leaves the map.
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

        if (m_customer != null)
        {
            m_customer.removeRefProject(this);
            m_customer = null;
        }
        // Same teardown for the customer link; removeUnloadedCustomerRef ignores ID 0.
        removeUnloadedCustomerRef(m_customerId);

        if (m_devLeadMuser != null)
        {
            m_devLeadMuser.removeRefDevLeadProject(this);
            m_devLeadMuser = null;
        }
        removeUnloadedDevLeadMuserRef(m_devLeadMuserWid);

        if (m_owningMuser != null)
        {
            m_owningMuser.removeRefOwningProject(this);
            m_owningMuser = null;
        }
        removeUnloadedOwningMuserRef(m_owningMuserId);

        if (m_owningUserGroup != null)
        {
            m_owningUserGroup.removeRefOwningProject(this);
            m_owningUserGroup = null;
        }
        removeUnloadedOwningUserGroupRef(m_owningUserGroupId);

        if (m_projectManagerMuser != null)
        {
            m_projectManagerMuser.removeRefProjectManagerProject(this);
            m_projectManagerMuser = null;
        }
        removeUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);

        if (m_qaLeadMuser != null)
        {
            m_qaLeadMuser.removeRefQaLeadProject(this);
            m_qaLeadMuser = null;
        }
        removeUnloadedQaLeadMuserRef(m_qaLeadMuserWid);

        if (m_releaseLeadMuser != null)
        {
            m_releaseLeadMuser.removeRefReleaseLeadProject(this);
            m_releaseLeadMuser = null;
        }
        // Last of the eight forward links; any new forward link needs a matching block here.
        removeUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid);

    }

	/**
	 * Calls delete on every referencing object of 23 types that is not already deleted; each
	 * getter runs loadCollection first, so children are loaded before the loops, while the four
	 * monitor-result types are left untouched.
	 */
	@Override
	protected void deleteCascade()
	{
		// Load certificationProgram children and set deleted flag if
		// they refer to this object
		CertificationProgram[] m_projectCertificationProgramList = getCertificationPrograms();
		// Loops over a snapshot array, so a delete that changes the reverse cache does not disturb
		// the iteration.
		for (int i = 0; i < m_projectCertificationProgramList.length; i++)
		{
			// Skipping objects already deleted avoids a second delete of the same child.
			if (m_projectCertificationProgramList[i].isDeletedObject() == false)
			{
				m_projectCertificationProgramList[i].delete();
			}
		}
			
		// Load certificationProgramStage children and set deleted flag if
		// they refer to this object
		CertificationProgramStage[] m_projectCertificationProgramStageList = getCertificationProgramStages();
		for (int i = 0; i < m_projectCertificationProgramStageList.length; i++)
		{
			if (m_projectCertificationProgramStageList[i].isDeletedObject() == false)
			{
				m_projectCertificationProgramStageList[i].delete();
			}
		}
			
		// Load fileEntry children and set deleted flag if
		// they refer to this object
		FileEntry[] m_projectFileEntryList = getFileEntrys();
		for (int i = 0; i < m_projectFileEntryList.length; i++)
		{
			if (m_projectFileEntryList[i].isDeletedObject() == false)
			{
				m_projectFileEntryList[i].delete();
			}
		}
			
		// Load monitor children and set deleted flag if
		// they refer to this object
		Monitor[] m_projectMonitorList = getMonitors();
		for (int i = 0; i < m_projectMonitorList.length; i++)
		{
			if (m_projectMonitorList[i].isDeletedObject() == false)
			{
				m_projectMonitorList[i].delete();
			}
		}
			
		// Load muserProjectSubscription children and set deleted flag if
		// they refer to this object
		MuserProjectSubscription[] m_projectMuserProjectSubscriptionList = getMuserProjectSubscriptions();
		for (int i = 0; i < m_projectMuserProjectSubscriptionList.length; i++)
		{
			if (m_projectMuserProjectSubscriptionList[i].isDeletedObject() == false)
			{
				m_projectMuserProjectSubscriptionList[i].delete();
			}
		}
			
		// Load projectDevice children and set deleted flag if
		// they refer to this object
		ProjectDevice[] m_projectProjectDeviceList = getProjectDevices();
		for (int i = 0; i < m_projectProjectDeviceList.length; i++)
		{
			if (m_projectProjectDeviceList[i].isDeletedObject() == false)
			{
				m_projectProjectDeviceList[i].delete();
			}
		}
			
		// Load projectPublish children and set deleted flag if
		// they refer to this object
		ProjectPublish[] m_projectProjectPublishList = getProjectPublishs();
		for (int i = 0; i < m_projectProjectPublishList.length; i++)
		{
			if (m_projectProjectPublishList[i].isDeletedObject() == false)
			{
				m_projectProjectPublishList[i].delete();
			}
		}
			
		// Load projectSubscriptionPermission children and set deleted flag if
		// they refer to this object
		ProjectSubscriptionPermission[] m_projectProjectSubscriptionPermissionList = getProjectSubscriptionPermissions();
		for (int i = 0; i < m_projectProjectSubscriptionPermissionList.length; i++)
		{
			if (m_projectProjectSubscriptionPermissionList[i].isDeletedObject() == false)
			{
				m_projectProjectSubscriptionPermissionList[i].delete();
			}
		}
			
		// Load projectTestcaseDescription children and set deleted flag if
		// they refer to this object
		ProjectTestcaseDescription[] m_projectProjectTestcaseDescriptionList = getProjectTestcaseDescriptions();
		for (int i = 0; i < m_projectProjectTestcaseDescriptionList.length; i++)
		{
			if (m_projectProjectTestcaseDescriptionList[i].isDeletedObject() == false)
			{
				m_projectProjectTestcaseDescriptionList[i].delete();
			}
		}
			
		// Load projectTestcaseDeviceImplementation children and set deleted flag if
		// they refer to this object
		ProjectTestcaseDeviceImplementation[] m_projectProjectTestcaseDeviceImplementationList = getProjectTestcaseDeviceImplementations();
		for (int i = 0; i < m_projectProjectTestcaseDeviceImplementationList.length; i++)
		{
			if (m_projectProjectTestcaseDeviceImplementationList[i].isDeletedObject() == false)
			{
				m_projectProjectTestcaseDeviceImplementationList[i].delete();
			}
		}
			
		// Load schedule children and set deleted flag if
		// they refer to this object
		Schedule[] m_projectScheduleList = getSchedules();
		// The type order here fixes the order in which children are deleted; schedules come before
		// schedule results.
		for (int i = 0; i < m_projectScheduleList.length; i++)
		{
			if (m_projectScheduleList[i].isDeletedObject() == false)
			{
				m_projectScheduleList[i].delete();
			}
		}
			
		// Load scheduleResult children and set deleted flag if
		// they refer to this object
		ScheduleResult[] m_projectScheduleResultList = getScheduleResults();
		for (int i = 0; i < m_projectScheduleResultList.length; i++)
		{
			if (m_projectScheduleResultList[i].isDeletedObject() == false)
			{
				m_projectScheduleResultList[i].delete();
			}
		}
			
		// Load scriptFolder children and set deleted flag if
		// they refer to this object
		ScriptFolder[] m_projectScriptFolderList = getScriptFolders();
		for (int i = 0; i < m_projectScriptFolderList.length; i++)
		{
			if (m_projectScriptFolderList[i].isDeletedObject() == false)
			{
				m_projectScriptFolderList[i].delete();
			}
		}
			
		// Load scriptMonitor children and set deleted flag if
		// they refer to this object
		ScriptMonitor[] m_projectScriptMonitorList = getScriptMonitors();
		for (int i = 0; i < m_projectScriptMonitorList.length; i++)
		{
			if (m_projectScriptMonitorList[i].isDeletedObject() == false)
			{
				m_projectScriptMonitorList[i].delete();
			}
		}
			
		// Load scriptset children and set deleted flag if
		// they refer to this object
		Scriptset[] m_projectScriptsetList = getScriptsets();
		for (int i = 0; i < m_projectScriptsetList.length; i++)
		{
			if (m_projectScriptsetList[i].isDeletedObject() == false)
			{
				m_projectScriptsetList[i].delete();
			}
		}
			
		// Load snmpServer children and set deleted flag if
		// they refer to this object
		SnmpServer[] m_projectSnmpServerList = getSnmpServers();
		for (int i = 0; i < m_projectSnmpServerList.length; i++)
		{
			if (m_projectSnmpServerList[i].isDeletedObject() == false)
			{
				m_projectSnmpServerList[i].delete();
			}
		}
			
		// Load testEnvironment children and set deleted flag if
		// they refer to this object
		TestEnvironment[] m_projectTestEnvironmentList = getTestEnvironments();
		for (int i = 0; i < m_projectTestEnvironmentList.length; i++)
		{
			if (m_projectTestEnvironmentList[i].isDeletedObject() == false)
			{
				m_projectTestEnvironmentList[i].delete();
			}
		}
			
		// Load testEnvironmentVar children and set deleted flag if
		// they refer to this object
		TestEnvironmentVar[] m_projectTestEnvironmentVarList = getTestEnvironmentVars();
		for (int i = 0; i < m_projectTestEnvironmentVarList.length; i++)
		{
			if (m_projectTestEnvironmentVarList[i].isDeletedObject() == false)
			{
				m_projectTestEnvironmentVarList[i].delete();
			}
		}
			
		// Load testResult children and set deleted flag if
		// they refer to this object
		TestResult[] m_projectTestResultList = getTestResults();
		for (int i = 0; i < m_projectTestResultList.length; i++)
		{
			if (m_projectTestResultList[i].isDeletedObject() == false)
			{
				m_projectTestResultList[i].delete();
			}
		}
			
		// Load testSchedule children and set deleted flag if
		// they refer to this object
		TestSchedule[] m_projectTestScheduleList = getTestSchedules();
		for (int i = 0; i < m_projectTestScheduleList.length; i++)
		{
			if (m_projectTestScheduleList[i].isDeletedObject() == false)
			{
				m_projectTestScheduleList[i].delete();
			}
		}
			
		// Load testcycle children and set deleted flag if
		// they refer to this object
		Testcycle[] m_projectTestcycleList = getTestcycles();
		for (int i = 0; i < m_projectTestcycleList.length; i++)
		{
			if (m_projectTestcycleList[i].isDeletedObject() == false)
			{
				m_projectTestcycleList[i].delete();
			}
		}
			
		// Load testsuiteFolder children and set deleted flag if
		// they refer to this object
		TestsuiteFolder[] m_projectTestsuiteFolderList = getTestsuiteFolders();
		for (int i = 0; i < m_projectTestsuiteFolderList.length; i++)
		{
			if (m_projectTestsuiteFolderList[i].isDeletedObject() == false)
			{
				m_projectTestsuiteFolderList[i].delete();
			}
		}
			
		// Load testsuiteScript children and set deleted flag if
		// they refer to this object
		TestsuiteScript[] m_projectTestsuiteScriptList = getTestsuiteScripts();
		for (int i = 0; i < m_projectTestsuiteScriptList.length; i++)
		{
			if (m_projectTestsuiteScriptList[i].isDeletedObject() == false)
			{
				m_projectTestsuiteScriptList[i].delete();
			}
		}
	}

	/**
	 * Copies the deleted value, true or false, onto script monitors, scriptsets, test environments
	 * and test results through their own setIsDeleted, so clearing the flag on the project also
	 * clears it on these children.
	 */
	protected void isDeleteCascade(boolean deleteFlag)
	{
		// Load scriptMonitor children and set delete flag if
		// they refer to this object
		ScriptMonitor[] m_projectScriptMonitorList = getScriptMonitors();
		for (int i = 0; i < m_projectScriptMonitorList.length; i++)
		{
			// Each child's setIsDeleted may cascade further within its own type.
			m_projectScriptMonitorList[i].setIsDeleted(deleteFlag);
		}
			
		// Load scriptset children and set delete flag if
		// they refer to this object
		Scriptset[] m_projectScriptsetList = getScriptsets();
		for (int i = 0; i < m_projectScriptsetList.length; i++)
		{
			m_projectScriptsetList[i].setIsDeleted(deleteFlag);
		}
			
		// Load testEnvironment children and set delete flag if
		// they refer to this object
		TestEnvironment[] m_projectTestEnvironmentList = getTestEnvironments();
		for (int i = 0; i < m_projectTestEnvironmentList.length; i++)
		{
			m_projectTestEnvironmentList[i].setIsDeleted(deleteFlag);
		}
			
		// Load testResult children and set delete flag if
		// they refer to this object
		TestResult[] m_projectTestResultList = getTestResults();
		for (int i = 0; i < m_projectTestResultList.length; i++)
		{
			m_projectTestResultList[i].setIsDeleted(deleteFlag);
		}
			
	}
	
	/**
	 * Compares the given number with this object's IDs through matchObjectID.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return(true);
		}
		else
		{
			return(false);			
		}
	}

	/**
	 * Equality is by identity, then by ID: two Project instances are equal when matchObjectID
	 * accepts either the other's ID or its temporary ID.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		// Trivial case
		if (this == thatObject)
		{
			return(true);
		}
		if (!(thatObject instanceof Project))
		{
			return(false);
		}

		// Cast to get access to the true object properties
		Project aObject = (Project)thatObject;
		// Checking both values lets an object known by its temporary ID match one that already has
		// its real ID.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
		{
			return(true);
		}
		else
		{
			return(false);			
		}
	}

	/**
	 * A constant keeps hashing consistent with equals, which can match by either the real or the
	 * temporary ID; every Project therefore lands in the same hash bucket.
	 */
	@Override
	public int hashCode()
	{
		return(0);
	}
	
	/**
	 * Replaces temporary IDs with the real one wherever they appear: in any forward link of the
	 * given type and, when the type is Project, in this object's own ID. Example: a new user with
	 * temporary ID -7 set as both dev lead and QA lead, given "311", makes both setters run with
	 * 311 and returns true.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Muser is tested separately for each of the five user roles, since one user can hold
		// several roles at once.
		if (objectType.equals(Muser.class))
		{
			if ((m_createdByMuserWid == objectTempID))
			{
				// Integer.valueOf throws NumberFormatException if the new ID is not numeric; links
				// updated before that point keep their new values.
				setCreatedByMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Customer.class))
		{
			if ((m_customerId == objectTempID))
			{
				setCustomerID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_devLeadMuserWid == objectTempID))
			{
				setDevLeadMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// The object's own ID changes only if its temporary ID matches and the type is exactly
		// this class.
		if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_owningMuserId == objectTempID))
			{
				setOwningMuserID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(UserGroup.class))
		{
			if ((m_owningUserGroupId == objectTempID))
			{
				setOwningUserGroupID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_projectManagerMuserWid == objectTempID))
			{
				setProjectManagerMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_qaLeadMuserWid == objectTempID))
			{
				setQaLeadMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_releaseLeadMuserWid == objectTempID))
			{
				setReleaseLeadMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}


		// Update IDs in change clone if we have one
		DataObject beforeChangedClone = m_beforeChangedClone;
		// A before-change copy, if present, gets the same ID update so later comparisons between
		// it and this object use matching IDs.
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Untracks the copy without unloading, so it drops any links the setters above created
			// for it.
			beforeChangedClone.untrackReferences(false);
		}
		
		return(updatedObjectID);
	}
	
	/**
	 * Starts from the copy constructor and fills every field, including IDs and flags, through
	 * fromProject.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		Project cloneObj = new Project((Project)m_primaryObject);

		cloneObj.fromProject(this, true);
			
		return(cloneObj);
	}

	/**
	 * Casts to Project, so passing any other DataObject type throws ClassCastException.
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromProject((Project)importObj, true);
	}
	
	/**
	 * Copies each field through its setter, so links and waiting maps are set up in this object's
	 * DataAccess, then overwrites the recomputed flag with the source's flag.
	 */
	public void fromProject(Project importObj, boolean copyIDs)
	{
		// Copy local fields

		setAlias(importObj.getAlias());
		// Overwriting after the setter makes the copy carry the source's change state rather than
		// one computed against this object's earlier values.
		m_aliasModified = importObj.m_aliasModified;
		
		// The date is cloned again here on top of the getter's copy; a null date passes null to
		// the setter.
		if (importObj.getCreatedAt() != null)
		{
			setCreatedAt((Date)importObj.getCreatedAt().clone());
		}
		else
		{
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;
		
		// Copies the ID through getCreatedByMuserWID, which prefers the source's linked user ID,
		// and setCreatedByMuserWID looks it up again here.
		setCreatedByMuserWID(importObj.getCreatedByMuserWID());
		m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
		
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		
		setDevLeadMuserWID(importObj.getDevLeadMuserWID());
		m_devLeadMuserWidModified = importObj.m_devLeadMuserWidModified;
		
		setGuid(importObj.getGuid());
		m_guidModified = importObj.m_guidModified;
		
		if (copyIDs == true)
		{
			// The temporary ID is copied before setID, so setID's flag test sees the source's
			// temporary ID; a source without a real ID leaves m_id as it was.
			m_objectTempID = importObj.m_objectTempID;

			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}

			m_idModified = importObj.m_idModified;
		}
		
		setIs50Compatible(importObj.getIs50Compatible());
		m_is50CompatibleModified = importObj.m_is50CompatibleModified;
		
		setIsCertificationProgram(importObj.getIsCertificationProgram());
		m_isCertificationProgramModified = importObj.m_isCertificationProgramModified;
		
		setIsCleanup(importObj.getIsCleanup());
		m_isCleanupModified = importObj.m_isCleanupModified;
		
		// Uses the cascading setter, so copying a changed deleted state also reaches the four
		// child types of isDeleteCascade.
		setIsDeleted(importObj.getIsDeleted());
		m_isDeletedModified = importObj.m_isDeletedModified;
		
		setIsInitialized(importObj.getIsInitialized());
		m_isInitializedModified = importObj.m_isInitializedModified;
		
		setIsManagedExternally(importObj.getIsManagedExternally());
		m_isManagedExternallyModified = importObj.m_isManagedExternallyModified;
		
		setIsShared(importObj.getIsShared());
		m_isSharedModified = importObj.m_isSharedModified;
		
		if (importObj.getLastModified() != null)
		{
			setLastModified((Date)importObj.getLastModified().clone());
		}
		else
		{
			setLastModified(null);
		}
		m_lastModifiedModified = importObj.m_lastModifiedModified;
		
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		
		setOwningMuserID(importObj.getOwningMuserID());
		m_owningMuserIdModified = importObj.m_owningMuserIdModified;
		
		setOwningUserGroupID(importObj.getOwningUserGroupID());
		m_owningUserGroupIdModified = importObj.m_owningUserGroupIdModified;
		
		setProjectManagerMuserWID(importObj.getProjectManagerMuserWID());
		m_projectManagerMuserWidModified = importObj.m_projectManagerMuserWidModified;
		
		setQaLeadMuserWID(importObj.getQaLeadMuserWID());
		m_qaLeadMuserWidModified = importObj.m_qaLeadMuserWidModified;
		
		setReleaseLeadMuserWID(importObj.getReleaseLeadMuserWID());
		m_releaseLeadMuserWidModified = importObj.m_releaseLeadMuserWidModified;
		
		setShareCode(importObj.getShareCode());
		m_shareCodeModified = importObj.m_shareCodeModified;
		
		setIsMigrated(importObj.getIsMigrated());
		m_isMigratedModified = importObj.m_isMigratedModified;
		
		// Copying from any object other than the primary raises every flag, so the next export
		// sends the full record; copying from the primary keeps the flags copied above.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies only the fields present in the message, through the setters, then links references
	 * and marks the object as received.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// On first receipt the object counts as new during the import.
		if (m_hasBeenReceived == false)
		{
			m_newObject = true;
		}
		
		// ID 0 or below in the message leaves the current ID alone, so a temporary ID is not
		// overwritten by an absent real one.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("Alias"))
		{
			setAlias(importObj.getString("Alias"));
		}
		if (importObj.contains("CreatedAt") == true)
		{
			// 0 is read as no date, matching toNetObject, which writes 0 for a null date.
			if (importObj.getLong("CreatedAt") != 0)
			{
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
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
		if (importObj.contains("CustomerID"))
		{
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("DevLeadMuserWID"))
		{
			setDevLeadMuserWID(importObj.getInt("DevLeadMuserWID"));
		}
		if (importObj.contains("Guid"))
		{
			setGuid(importObj.getString("Guid"));
		}
		if (importObj.contains("Is50Compatible"))
		{
			setIs50Compatible(importObj.getBool("Is50Compatible"));
		}
		if (importObj.contains("IsCertificationProgram"))
		{
			setIsCertificationProgram(importObj.getBool("IsCertificationProgram"));
		}
		if (importObj.contains("IsCleanup"))
		{
			setIsCleanup(importObj.getBool("IsCleanup"));
		}
		if (importObj.contains("IsDeleted"))
		{
			// Sets the field and flag directly instead of calling setIsDeleted, so received data
			// does not cascade onto child objects.
			boolean isDeleted = importObj.getBool("IsDeleted");
			m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
			m_isDeleted = isDeleted;
		}
		if (importObj.contains("IsInitialized"))
		{
			setIsInitialized(importObj.getBool("IsInitialized"));
		}
		if (importObj.contains("IsManagedExternally"))
		{
			setIsManagedExternally(importObj.getBool("IsManagedExternally"));
		}
		if (importObj.contains("IsShared"))
		{
			setIsShared(importObj.getBool("IsShared"));
		}
		if (importObj.contains("LastModified") == true)
		{
			if (importObj.getLong("LastModified") != 0)
			{
				setLastModified(new Date(importObj.getLong("LastModified")));
			}
			else
			{
				setLastModified(null);
			}
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("OwningMuserID"))
		{
			setOwningMuserID(importObj.getInt("OwningMuserID"));
		}
		if (importObj.contains("OwningUserGroupID"))
		{
			setOwningUserGroupID(importObj.getInt("OwningUserGroupID"));
		}
		if (importObj.contains("ProjectManagerMuserWID"))
		{
			setProjectManagerMuserWID(importObj.getInt("ProjectManagerMuserWID"));
		}
		if (importObj.contains("QaLeadMuserWID"))
		{
			setQaLeadMuserWID(importObj.getInt("QaLeadMuserWID"));
		}
		if (importObj.contains("ReleaseLeadMuserWID"))
		{
			setReleaseLeadMuserWID(importObj.getInt("ReleaseLeadMuserWID"));
		}
		if (importObj.contains("ShareCode"))
		{
			setShareCode(importObj.getString("ShareCode"));
		}
		if (importObj.contains("IsMigrated"))
		{
			setIsMigrated(importObj.getBool("IsMigrated"));
		}
		
		// Links references only after every field is set, so lookups use the received IDs.
		trackReferences();
		
		// The object stops being new and is marked received, which markModified then uses to keep
		// received LastModified values.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Creates children of 29 types with this project as parent and newClientObject false; any
	 * other type gets null, so a caller must handle an unknown type.
	 */
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		if (Project.class.equals(objectType))
		{
			// A Project created here gets this project as its parent collection.
			Project newObject = new Project(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectPublish.class.equals(objectType))
		{
			ProjectPublish newCollection = new ProjectPublish(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (FileEntry.class.equals(objectType))
		{
			FileEntry newCollection = new FileEntry(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (Scriptset.class.equals(objectType))
		{
			Scriptset newObject = new Scriptset(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScriptFolder.class.equals(objectType))
		{
			ScriptFolder newObject = new ScriptFolder(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestsuiteFolder.class.equals(objectType))
		{
			TestsuiteFolder newObject = new TestsuiteFolder(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScriptTimer.class.equals(objectType))
		{
			ScriptTimer newObject = new ScriptTimer(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (Script.class.equals(objectType))
		{
			Script newCollection = new Script(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (ScriptMonitor.class.equals(objectType))
		{
			ScriptMonitor newObject = new ScriptMonitor(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestEnvironment.class.equals(objectType))
		{
			TestEnvironment newObject = new TestEnvironment(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestEnvironmentVar.class.equals(objectType))
		{
			TestEnvironmentVar newObject = new TestEnvironmentVar(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestEnvironmentVarValue.class.equals(objectType))
		{
			TestEnvironmentVarValue newObject = new TestEnvironmentVarValue(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (Monitor.class.equals(objectType))
		{
			Monitor newObject = new Monitor(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (MonitorDevice.class.equals(objectType))
		{
			MonitorDevice newObject = new MonitorDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (SnmpServer.class.equals(objectType))
		{
			SnmpServer newCollection = new SnmpServer(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (Schedule.class.equals(objectType))
		{
			Schedule newObject = new Schedule(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScheduleResult.class.equals(objectType))
		{
			ScheduleResult newCollection = new ScheduleResult(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (ScheduleScriptset.class.equals(objectType))
		{
			ScheduleScriptset newObject = new ScheduleScriptset(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScheduleCustomerDevice.class.equals(objectType))
		{
			ScheduleCustomerDevice newObject = new ScheduleCustomerDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestsuiteScript.class.equals(objectType))
		{
			TestsuiteScript newCollection = new TestsuiteScript(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (ProjectDevice.class.equals(objectType))
		{
			ProjectDevice newObject = new ProjectDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectTestcaseDescription.class.equals(objectType))
		{
			ProjectTestcaseDescription newObject = new ProjectTestcaseDescription(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectTestcaseDeviceImplementation.class.equals(objectType))
		{
			ProjectTestcaseDeviceImplementation newObject = new ProjectTestcaseDeviceImplementation(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (Testcycle.class.equals(objectType))
		{
			Testcycle newCollection = new Testcycle(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (TestSchedule.class.equals(objectType))
		{
			TestSchedule newObject = new TestSchedule(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestSchedulePrimaryDevice.class.equals(objectType))
		{
			TestSchedulePrimaryDevice newObject = new TestSchedulePrimaryDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestScheduleSecondaryDevice.class.equals(objectType))
		{
			TestScheduleSecondaryDevice newObject = new TestScheduleSecondaryDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScriptsetApproval.class.equals(objectType))
		{
			ScriptsetApproval newObject = new ScriptsetApproval(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectSubscriptionPermission.class.equals(objectType))
		{
			ProjectSubscriptionPermission newObject = new ProjectSubscriptionPermission(m_dataAccess, this, false);
			return (T)newObject;
		}
		// Unlisted types fall through to null.
		return null;
	}
	
	/**
	 * Writes only the fields whose flag is set; a field changed without its flag is not sent.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_aliasModified)
		{
			exportObj.putString("Alias", m_alias);
		}
		
		if (m_createdAtModified)
		{
			// Dates are sent as epoch milliseconds, with null written as 0.
			if (m_createdAt != null)
			{
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			}
			else
			{
				exportObj.putLong("CreatedAt", 0);
			}
		}
		
		if (m_createdByMuserWidModified)
		{
			// Sends the raw stored ID rather than the linked user's ID, so the value may still be
			// temporary until updateObjectID replaces it.
			exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
		}
		
		if (m_customerIdModified)
		{
			exportObj.putInt("CustomerID", m_customerId);
		}
		
		if (m_descriptionModified)
		{
			exportObj.putString("Description", m_description);
		}
		
		if (m_devLeadMuserWidModified)
		{
			exportObj.putInt("DevLeadMuserWID", m_devLeadMuserWid);
		}
		
		if (m_guidModified)
		{
			exportObj.putString("Guid", m_guid);
		}
		
		// ID changes send the temporary ID alongside the real one, so the receiver can tie the two
		// together.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		
		if (m_is50CompatibleModified)
		{
			exportObj.putBool("Is50Compatible", m_is50Compatible);
		}
		
		if (m_isCertificationProgramModified)
		{
			exportObj.putBool("IsCertificationProgram", m_isCertificationProgram);
		}
		
		if (m_isCleanupModified)
		{
			exportObj.putBool("IsCleanup", m_isCleanup);
		}
		
		if (m_isDeletedModified)
		{
			exportObj.putBool("IsDeleted", m_isDeleted);
		}
		
		if (m_isInitializedModified)
		{
			exportObj.putBool("IsInitialized", m_isInitialized);
		}
		
		if (m_isManagedExternallyModified)
		{
			exportObj.putBool("IsManagedExternally", m_isManagedExternally);
		}
		
		if (m_isSharedModified)
		{
			exportObj.putBool("IsShared", m_isShared);
		}
		
		if (m_lastModifiedModified)
		{
			if (m_lastModified != null)
			{
				exportObj.putLong("LastModified", m_lastModified.getTime());
			}
			else
			{
				exportObj.putLong("LastModified", 0);
			}
		}
		
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		
		if (m_owningMuserIdModified)
		{
			exportObj.putInt("OwningMuserID", m_owningMuserId);
		}
		
		if (m_owningUserGroupIdModified)
		{
			exportObj.putInt("OwningUserGroupID", m_owningUserGroupId);
		}
		
		if (m_projectManagerMuserWidModified)
		{
			exportObj.putInt("ProjectManagerMuserWID", m_projectManagerMuserWid);
		}
		
		if (m_qaLeadMuserWidModified)
		{
			exportObj.putInt("QaLeadMuserWID", m_qaLeadMuserWid);
		}
		
		if (m_releaseLeadMuserWidModified)
		{
			exportObj.putInt("ReleaseLeadMuserWID", m_releaseLeadMuserWid);
		}
		
		if (m_shareCodeModified)
		{
			exportObj.putString("ShareCode", m_shareCode);
		}
		
		if (m_isMigratedModified)
		{
			exportObj.putBool("IsMigrated", m_isMigrated);
		}
	}

	/**
	 * Copies the tracked Project objects into a typed array; when getTrackingObjects returns null
	 * the result is an empty array, never null.
	 */
	public Project[] allProject()
	{
		DataObject[] objects = getTrackingObjects(Project.class);
		
		if (objects != null)
		{
			Project[] managedObjects = new Project[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				// Each element is cast; the array keeps the order getTrackingObjects returned.
				managedObjects[iObj] = (Project)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Project[0];
		}
	}
	
	/**
	 * Creates a client-side Project with this project as its parent collection and sets no fields.
	 */
	public Project newProject()
	{
		Project newObject = new Project(m_dataAccess, this, true);
		return newObject;
	}

	/**
	 * Typed copy of the tracked publish records; null from getTrackingObjects becomes an empty
	 * array.
	 */
	public ProjectPublish[] allProjectPublish()
	{
		DataObject[] objects = getTrackingObjects(ProjectPublish.class);
		
		if (objects != null)
		{
			ProjectPublish[] managedObjects = new ProjectPublish[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ProjectPublish)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ProjectPublish[0];
		}
	}
	
	/**
	 * Creates a client-side publish record and links it to this project through setProject.
	 */
	public ProjectPublish newProjectPublish()
	{
		ProjectPublish newObject = new ProjectPublish(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	/**
	 * Typed copy of the tracked file entries, empty when nothing is tracked.
	 */
	public FileEntry[] allFileEntry()
	{
		DataObject[] objects = getTrackingObjects(FileEntry.class);
		
		if (objects != null)
		{
			FileEntry[] managedObjects = new FileEntry[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (FileEntry)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new FileEntry[0];
		}
	}
	
	/**
	 * Creates a client-side file entry and links it to this project.
	 */
	public FileEntry newFileEntry()
	{
		FileEntry newObject = new FileEntry(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public Scriptset[] allScriptset()
	{
		DataObject[] objects = getTrackingObjects(Scriptset.class);
		
		if (objects != null)
		{
			Scriptset[] managedObjects = new Scriptset[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Scriptset)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Scriptset[0];
		}
	}
	
	/**
	 * Creates a client-side scriptset and sets this project on it.
	 */
	public Scriptset newScriptset()
	{
		Scriptset newObject = new Scriptset(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public ScriptFolder[] allScriptFolder()
	{
		DataObject[] objects = getTrackingObjects(ScriptFolder.class);
		
		if (objects != null)
		{
			ScriptFolder[] managedObjects = new ScriptFolder[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScriptFolder)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScriptFolder[0];
		}
	}
	
	/**
	 * Creates a client-side script folder and sets this project on it.
	 */
	public ScriptFolder newScriptFolder()
	{
		ScriptFolder newObject = new ScriptFolder(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestsuiteFolder[] allTestsuiteFolder()
	{
		DataObject[] objects = getTrackingObjects(TestsuiteFolder.class);
		
		if (objects != null)
		{
			TestsuiteFolder[] managedObjects = new TestsuiteFolder[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestsuiteFolder)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestsuiteFolder[0];
		}
	}
	
	/**
	 * Creates a client-side test suite folder and sets this project on it.
	 */
	public TestsuiteFolder newTestsuiteFolder()
	{
		TestsuiteFolder newObject = new TestsuiteFolder(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public ScriptTimer[] allScriptTimer()
	{
		DataObject[] objects = getTrackingObjects(ScriptTimer.class);
		
		if (objects != null)
		{
			ScriptTimer[] managedObjects = new ScriptTimer[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScriptTimer)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScriptTimer[0];
		}
	}
	
	/**
	 * Creates the timer with this project as parent but sets no project link on it.
	 */
	public ScriptTimer newScriptTimer()
	{
		ScriptTimer newObject = new ScriptTimer(m_dataAccess, this, true);
		return newObject;
	}

	public Script[] allScript()
	{
		DataObject[] objects = getTrackingObjects(Script.class);
		
		if (objects != null)
		{
			Script[] managedObjects = new Script[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Script)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Script[0];
		}
	}
	
	/**
	 * Creates the script with this project as parent but sets no project link on it.
	 */
	public Script newScript()
	{
		Script newObject = new Script(m_dataAccess, this, true);
		return newObject;
	}

	public ScriptMonitor[] allScriptMonitor()
	{
		DataObject[] objects = getTrackingObjects(ScriptMonitor.class);
		
		if (objects != null)
		{
			ScriptMonitor[] managedObjects = new ScriptMonitor[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScriptMonitor)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScriptMonitor[0];
		}
	}
	
	/**
	 * Creates a client-side script monitor and sets this project on it.
	 */
	public ScriptMonitor newScriptMonitor()
	{
		ScriptMonitor newObject = new ScriptMonitor(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestEnvironment[] allTestEnvironment()
	{
		DataObject[] objects = getTrackingObjects(TestEnvironment.class);
		
		if (objects != null)
		{
			TestEnvironment[] managedObjects = new TestEnvironment[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestEnvironment)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestEnvironment[0];
		}
	}
	
	/**
	 * Creates a client-side test environment and sets this project on it.
	 */
	public TestEnvironment newTestEnvironment()
	{
		TestEnvironment newObject = new TestEnvironment(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestEnvironmentVar[] allTestEnvironmentVar()
	{
		DataObject[] objects = getTrackingObjects(TestEnvironmentVar.class);
		
		if (objects != null)
		{
			TestEnvironmentVar[] managedObjects = new TestEnvironmentVar[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestEnvironmentVar)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestEnvironmentVar[0];
		}
	}
	
	/**
	 * Creates a client-side environment variable and sets this project on it.
	 */
	public TestEnvironmentVar newTestEnvironmentVar()
	{
		TestEnvironmentVar newObject = new TestEnvironmentVar(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestEnvironmentVarValue[] allTestEnvironmentVarValue()
	{
		DataObject[] objects = getTrackingObjects(TestEnvironmentVarValue.class);
		
		if (objects != null)
		{
			TestEnvironmentVarValue[] managedObjects = new TestEnvironmentVarValue[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestEnvironmentVarValue)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestEnvironmentVarValue[0];
		}
	}
	
	/**
	 * Creates the variable value with this project as parent but sets no project link on it.
	 */
	public TestEnvironmentVarValue newTestEnvironmentVarValue()
	{
		TestEnvironmentVarValue newObject = new TestEnvironmentVarValue(m_dataAccess, this, true);
		return newObject;
	}

	public Monitor[] allMonitor()
	{
		DataObject[] objects = getTrackingObjects(Monitor.class);
		
		if (objects != null)
		{
			Monitor[] managedObjects = new Monitor[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Monitor)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Monitor[0];
		}
	}
	
	/**
	 * Creates a client-side monitor and sets this project on it.
	 */
	public Monitor newMonitor()
	{
		Monitor newObject = new Monitor(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public MonitorDevice[] allMonitorDevice()
	{
		DataObject[] objects = getTrackingObjects(MonitorDevice.class);
		
		if (objects != null)
		{
			MonitorDevice[] managedObjects = new MonitorDevice[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (MonitorDevice)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new MonitorDevice[0];
		}
	}
	
	/**
	 * Creates the monitor device with this project as parent but sets no project link on it.
	 */
	public MonitorDevice newMonitorDevice()
	{
		MonitorDevice newObject = new MonitorDevice(m_dataAccess, this, true);
		return newObject;
	}

	public SnmpServer[] allSnmpServer()
	{
		DataObject[] objects = getTrackingObjects(SnmpServer.class);
		
		if (objects != null)
		{
			SnmpServer[] managedObjects = new SnmpServer[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (SnmpServer)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new SnmpServer[0];
		}
	}
	
	/**
	 * Creates a client-side SNMP server and sets this project on it.
	 */
	public SnmpServer newSnmpServer()
	{
		SnmpServer newObject = new SnmpServer(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public Schedule[] allSchedule()
	{
		DataObject[] objects = getTrackingObjects(Schedule.class);
		
		if (objects != null)
		{
			Schedule[] managedObjects = new Schedule[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Schedule)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Schedule[0];
		}
	}
	
	/**
	 * Creates a client-side schedule and sets this project on it.
	 */
	public Schedule newSchedule()
	{
		Schedule newObject = new Schedule(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	/**
	 * Typed copy of the tracked schedule results, empty when nothing is tracked.
	 */
	public ScheduleResult[] allScheduleResult()
	{
		DataObject[] objects = getTrackingObjects(ScheduleResult.class);
		
		if (objects != null)
		{
			ScheduleResult[] managedObjects = new ScheduleResult[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScheduleResult)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScheduleResult[0];
		}
	}
	
	/**
	 * Creates a client-side schedule result and sets this project on it.
	 */
	public ScheduleResult newScheduleResult()
	{
		ScheduleResult newObject = new ScheduleResult(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}
}
