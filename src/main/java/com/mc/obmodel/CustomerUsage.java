/*
 * Holds one customer usage record (usage counters in seconds, daily and monthly allowances,
 * created and last-updated dates) as a data object that keeps a modified flag per field. It keeps
 * its links to a Customer, a CustomerPackageInstance and a PackageInstance in step with those
 * objects' reverse lists. Each link is an ID plus an optional loaded object. When the parent is
 * not in memory, the record waits in a map on the shared DataAccess, keyed by parent ID, until the
 * matching getAndClear method is handed the loaded parent. fromNetObject and toNetObject move
 * fields through a NetObject, and toNetObject sends only modified fields. updateObjectID swaps
 * temporary IDs for saved ones, while trackReferences and untrackReferences attach and detach the
 * record and its MuserUsage children.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A DataCollection with int keys, so objectFactory and the all/new methods below create and list
 * CustomerUsage and MuserUsage objects that have this record as their parent collection.
 */
public class CustomerUsage extends DataCollection
{
    /**
     * Constructor with no parent collection. newClientObject goes to the superclass unchanged.
     */
    public CustomerUsage(DataAccess dataAccess,boolean newClientObject)
    {
        super(dataAccess,newClientObject,AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * newCustomerUsage passes true for newClientObject and objectFactory passes false, each with
     * this record as parentCollection.
     */
    public CustomerUsage(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * Builds a copy tied to the given primary object. cloneDataObject uses it and then fills in
     * the values with fromCustomerUsage.
     */
    public CustomerUsage(CustomerUsage primaryObject)
    {
        super(primaryObject);
    }
    
    /**
     * Marks the record only once. A record that is already modified, or is still new, is left
     * alone, and only a primary object passes the change and the join transaction to the
     * superclass.
     */
    protected void markModified(DataTransaction joinTransaction)
    {
        if ((this.isModifiedObject() == false) && (this.isNewObject() == false))
        {
            if (this.isPrimaryObject() == true)
            {
                super.markModified(joinTransaction);

                if (this.isReceivedObject() == false)
                {
                }
            }
        }
    }
    
    /**
     * Text that toString returns once setUIDisplay has set it.
     */
    protected String m_uiDisplay = null;
    
    /**
     * Defaults to the time of construction, so a record has a date even if none is ever set.
     */
    private Date      m_createdOn = new Date(System.currentTimeMillis());
    /**
     * Each value field has a Modified flag beside it. toNetObject writes a field only when its
     * flag is true, and fromCustomerUsage copies the flags across.
     */
    private boolean   m_createdOnModified;
    private int       m_currentDailyUsageInSeconds = 0;
    private boolean   m_currentDailyUsageInSecondsModified;
    private int       m_currentUsageInSeconds = 0;
    private boolean   m_currentUsageInSecondsModified;
    private int       m_customerId = 0;
    private boolean   m_customerIdModified;
    /**
     * The loaded Customer for m_customerId, or null while that customer is not in memory.
     * getCustomerID prefers this object's ID over the stored one.
     */
    private Customer      m_customer = null;
    private int       m_customerPackageInstanceId = 0;
    private boolean   m_customerPackageInstanceIdModified;
    private CustomerPackageInstance      m_customerPackageInstance = null;
    /**
     * Zero means no saved ID yet. getID then falls back to the temporary object ID.
     */
    private int       m_id = 0;
    private boolean   m_idModified;
    private Date      m_lastUpdated = new Date(System.currentTimeMillis());
    private boolean   m_lastUpdatedModified;
    private int       m_packageInstanceId = 0;
    private boolean   m_packageInstanceIdModified;
    private PackageInstance      m_packageInstance = null;
    private int       m_recurringDailyAllowance = 0;
    private boolean   m_recurringDailyAllowanceModified;
    private int       m_recurringMonthlyAllowance = 0;
    private boolean   m_recurringMonthlyAllowanceModified;

    /**
     * fromCustomerUsage uses this when the source is not this record's primary object, so every
     * field is written on the next toNetObject.
     */
    protected void markAllModifiedFlags()
    {
        m_createdOnModified = true;
        m_currentDailyUsageInSecondsModified = true;
        m_currentUsageInSecondsModified = true;
        m_customerIdModified = true;
        m_customerPackageInstanceIdModified = true;
        m_idModified = true;
        m_lastUpdatedModified = true;
        m_packageInstanceIdModified = true;
        m_recurringDailyAllowanceModified = true;
        m_recurringMonthlyAllowanceModified = true;
    }
    
    /**
     * Resets every flag, so toNetObject writes nothing until a setter records a change again.
     */
    protected void clearModifiedFlags()
    {
        m_createdOnModified = false;
        m_currentDailyUsageInSecondsModified = false;
        m_currentUsageInSecondsModified = false;
        m_customerIdModified = false;
        m_customerPackageInstanceIdModified = false;
        m_idModified = false;
        m_lastUpdatedModified = false;
        m_packageInstanceIdModified = false;
        m_recurringDailyAllowanceModified = false;
        m_recurringMonthlyAllowanceModified = false;
    }

    public String getIDString()
    {
        // Goes through getID, so an unsaved record gives its temporary ID as text.
        return String.valueOf(this.getID());
    }

    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text, and it does
        // so before setID runs, so a bad string changes nothing.
        this.setID(Integer.valueOf(newID).intValue());
    }

    public Date getCreatedOn()
    {
        if (this.m_createdOn != null)
        {
            // Returns a copy, so callers cannot change the stored date in place.
            return (Date) this.m_createdOn.clone();
        }
        
        return null;
    }

    public void setCreatedOn()
    {
        // Stamps the current time through the normal setter, so the modified flag is updated as
        // well.
        this.setCreatedOn(new Date(new java.util.Date().getTime()));
    }
    
    /**
     * Returns null when the date is null. setCreatedOn(null) and a zero CreatedOn from
     * fromNetObject both leave it null.
     */
    public String getCreatedOnString()
    {
        if (this.m_createdOn == null)
        {
            return null;
        }
        return this.m_createdOn.toString();
    }
    
    public void setCreatedOn(Date newValue)
    {
        // checkModified gets the old value, the new value and the current flag. Its result
        // replaces the flag before the new value is stored, which is why the flag is computed
        // first.
        this.m_createdOnModified = this.checkModified(this.m_createdOn, newValue, this.m_createdOnModified);
        this.m_createdOn = newValue;
    }

    public int getCurrentDailyUsageInSeconds()
    {
        return this.m_currentDailyUsageInSeconds;
    }

    public void setCurrentDailyUsageInSeconds(int newValue)
    {
        // Same flag-then-store order as the other plain setters.
        this.m_currentDailyUsageInSecondsModified = this.checkModified(this.m_currentDailyUsageInSeconds, newValue, this.m_currentDailyUsageInSecondsModified);
        this.m_currentDailyUsageInSeconds = newValue;
    }

    public int getCurrentUsageInSeconds()
    {
        return this.m_currentUsageInSeconds;
    }

    public void setCurrentUsageInSeconds(int newValue)
    {
        this.m_currentUsageInSecondsModified = this.checkModified(this.m_currentUsageInSeconds, newValue, this.m_currentUsageInSecondsModified);
        this.m_currentUsageInSeconds = newValue;
    }

    public int getCustomerID()
    {
        // The linked object's ID wins over m_customerId. After the customer is saved and gets its
        // real ID, this returns that ID even before updateObjectID rewrites m_customerId.
        if (this.m_customer != null)
        {
            return this.m_customer.getID();
        }
        
        return this.m_customerId;
    }

    public void setCustomerID(int newValue)
    {
        // Looks up the customer by ID in this DataAccess. A null result means no loaded customer
        // has that ID, and the record is then queued to wait for it below.
        Customer newObj = this.m_dataAccess.findObject(Customer.class, newValue);
        
        // Save case: the field holds a negative temporary ID, and the new positive ID resolves to
        // the same loaded customer. For example, -3 becomes 42 after the customer is saved. This
        // is a renumbering rather than an edit, so the flag is left as it was.
        if ((newValue > 0) && (this.m_customerId < 0)
            && (newObj == this.m_customer) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_customerIdModified = this.checkModified(this.m_customerId, newValue, this.m_customerIdModified);
        }
        
        // Detaches from the old customer's reverse list only when the linked object really
        // changes. Setting the same object again keeps its entry.
        if (this.m_customer != null
            && this.m_customer != newObj)
        {
            // remove from old parent object
            this.m_customer.removeRefCustomerUsage(this);
        }
        
        // Drops any waiting entry under the old ID, so this record is not linked to that customer
        // when it loads later.
        if (newValue != this.m_customerId)
        {
            this.removeUnloadedCustomerRef(this.m_customerId);
        }
        
        // A loaded customer takes the reverse reference directly, and any waiting entry under the
        // new ID is cleared. Otherwise the record is queued under the new ID. For example,
        // setCustomerID(7) with customer 7 not loaded waits in the map until
        // getAndClearUnloadedCustomerRefs receives customer 7.
        if (newObj != null)
        {
            // add to new parent object
            newObj.addRefCustomerUsage(this);
            this.removeUnloadedCustomerRef(newValue);
        }
        else
        {
            this.addUnloadedCustomerRef(newValue);
        }

        // Both fields are stored only after the bookkeeping, because the steps above compare
        // against the old m_customer and m_customerId.
        this.m_customer = newObj;
        this.m_customerId = newValue;
    }

    /**
     * Returns null when the customer is not loaded, even if m_customerId is set. Use getCustomerID
     * for the ID.
     */
    public Customer getCustomer()
    {
        if (this.m_customer != null)
        {
            return this.m_customer;
        }
        
        return null;
    }
    
    public void setCustomer(Customer newValue)
    {
        int newID;
        
        // A null customer clears the link and gives ID 0, and the add helper below never queues ID
        // 0.
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        
        // Same save case as setCustomerID, except that the ID comes from the passed object instead
        // of a lookup.
        if ((newID > 0) && (this.m_customerId < 0)
            && (newValue == this.m_customer) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_customerIdModified = this.checkModified(this.m_customerId, newID, this.m_customerIdModified);
        }

        if (this.m_customer != null
            && this.m_customer != newValue)
        {
            // remove from old parent object
            this.m_customer.removeRefCustomerUsage(this);
        }
        
        if (this.m_customerId != newID)
        {
            this.removeUnloadedCustomerRef(this.m_customerId);
        }
        
        // The new ID is stored before the link steps. A null customer therefore ends with ID 0,
        // and the old ID's waiting entry has already been dropped.
        this.m_customerId = newID;
        
        if (newValue != null)
        {
            // add to new parent object
            newValue.addRefCustomerUsage(this);
            this.removeUnloadedCustomerRef(newID);
        }
        else
        {
            this.addUnloadedCustomerRef(newID);
        }
        
        this.m_customer = newValue;
    }

    /**
     * Registers this record as waiting for customer refCustomerID in the DataAccess map. It always
     * clears m_customer first, even when it returns early for ID 0 or for a non-primary (staging)
     * copy, and such a copy never enters the map.
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {
        this.m_customer = null;
        
        if (refCustomerID == 0)
        {
            return;
        }
        
        // don't add reverse references for staging objects
        if (this.isPrimaryObject() == false)
        {
            return;
        }

        // Locks on the class, so every DataAccess instance shares one lock for this map. The map
        // is created lazily, and each ID gets an insertion-ordered set, so adding the same record
        // twice keeps one entry.
        synchronized (CustomerUsage.class)
        {
            if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs == null)
            {
                this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerUsage>>();
            }

            if (! this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                Set<CustomerUsage> unloadedRefModels = new LinkedHashSet<CustomerUsage>();
                this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.put(refCustomerID, unloadedRefModels);
            }
        
            this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }
    
    /**
     * Reverse of addUnloadedCustomerRef. ID 0 and a missing map are no-ops.
     */
    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if (refCustomerID == 0)
        {
            return;
        }
        
        // A quick check without the lock. The same test is repeated inside the lock, because
        // another thread may null the map in between.
        if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs == null)
        {
            return;
        }
        
        synchronized (CustomerUsage.class)
        {
            if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs != null
                && this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.get(refCustomerID).remove(this);
                
                // Empty sets and an empty map are removed, so a null map means no record waits for
                // any customer.
                if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                {
                    this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.remove(refCustomerID);
                }

                if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs.isEmpty())
                {
                    this.m_dataAccess.s_CustomerUsageUnloadedCustomerRefs = null;
                }
            }
        }
    }

    /**
     * Called with a customer that has just become available. It takes out every record waiting on
     * that customer's ID, points their m_customer at it and returns them in the order they were
     * queued, or returns an empty set when none wait. The map entry is gone afterwards, so a
     * second call for the same ID returns an empty set.
     */
    static Collection<CustomerUsage> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
    {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();

        synchronized (CustomerUsage.class)
        {
            if (dataAccess.s_CustomerUsageUnloadedCustomerRefs == null
                || dataAccess.s_CustomerUsageUnloadedCustomerRefs.containsKey(loadedCustomerID) == false)
            {
                return new LinkedHashSet<CustomerUsage>();
            }
        
            Set<CustomerUsage> refCustomerUsages = dataAccess.s_CustomerUsageUnloadedCustomerRefs.remove(loadedCustomerID);
        
            if (dataAccess.s_CustomerUsageUnloadedCustomerRefs.isEmpty())
            {
                dataAccess.s_CustomerUsageUnloadedCustomerRefs = null;
            }
            
            // Sets the field directly instead of calling setCustomer, so no modified flag, lookup
            // or reverse-list change happens here.
            for (CustomerUsage currCustomerUsage : refCustomerUsages)
            {
                currCustomerUsage.m_customer = loadedCustomer;
            }
            
            return refCustomerUsages;
        }
    }

    /**
     * As with getCustomerID, the linked object's current ID takes precedence over the stored one.
     */
    public int getCustomerPackageInstanceID()
    {
        if (this.m_customerPackageInstance != null)
        {
            return this.m_customerPackageInstance.getID();
        }
        
        return this.m_customerPackageInstanceId;
    }

    /**
     * Same steps as setCustomerID, applied to the customer package instance link and its own
     * waiting map.
     */
    public void setCustomerPackageInstanceID(int newValue)
    {
        CustomerPackageInstance newObj = this.m_dataAccess.findObject(CustomerPackageInstance.class, newValue);
        
        // A negative temporary ID replaced by a positive ID for the same loaded object counts as a
        // save and leaves the flag untouched.
        if ((newValue > 0) && (this.m_customerPackageInstanceId < 0)
            && (newObj == this.m_customerPackageInstance) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_customerPackageInstanceIdModified = this.checkModified(this.m_customerPackageInstanceId, newValue, this.m_customerPackageInstanceIdModified);
        }
        
        if (this.m_customerPackageInstance != null
            && this.m_customerPackageInstance != newObj)
        {
            // remove from old parent object
            this.m_customerPackageInstance.removeRefCustomerUsage(this);
        }
        
        // Clears the waiting entry under the old ID only when the ID really changes. With an
        // unchanged ID, the branch below re-adds or removes it as needed.
        if (newValue != this.m_customerPackageInstanceId)
        {
            this.removeUnloadedCustomerPackageInstanceRef(this.m_customerPackageInstanceId);
        }
        
        // A found object gets the reverse reference. Otherwise the record waits under newValue,
        // unless newValue is 0.
        if (newObj != null)
        {
            // add to new parent object
            newObj.addRefCustomerUsage(this);
            this.removeUnloadedCustomerPackageInstanceRef(newValue);
        }
        else
        {
            this.addUnloadedCustomerPackageInstanceRef(newValue);
        }

        // Stored last, because the comparisons above need the old values.
        this.m_customerPackageInstance = newObj;
        this.m_customerPackageInstanceId = newValue;
    }

    public CustomerPackageInstance getCustomerPackageInstance()
    {
        if (this.m_customerPackageInstance != null)
        {
            return this.m_customerPackageInstance;
        }
        
        return null;
    }
    
    /**
     * Object-based twin of setCustomerPackageInstanceID. A null argument unlinks and sets the ID
     * to 0.
     */
    public void setCustomerPackageInstance(CustomerPackageInstance newValue)
    {
        int newID;
        
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        
        if ((newID > 0) && (this.m_customerPackageInstanceId < 0)
            && (newValue == this.m_customerPackageInstance) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_customerPackageInstanceIdModified = this.checkModified(this.m_customerPackageInstanceId, newID, this.m_customerPackageInstanceIdModified);
        }

        if (this.m_customerPackageInstance != null
            && this.m_customerPackageInstance != newValue)
        {
            // remove from old parent object
            this.m_customerPackageInstance.removeRefCustomerUsage(this);
        }
        
        // The old ID's waiting entry is dropped before the new ID replaces it.
        if (this.m_customerPackageInstanceId != newID)
        {
            this.removeUnloadedCustomerPackageInstanceRef(this.m_customerPackageInstanceId);
        }
        
        this.m_customerPackageInstanceId = newID;
        
        if (newValue != null)
        {
            // add to new parent object
            newValue.addRefCustomerUsage(this);
            this.removeUnloadedCustomerPackageInstanceRef(newID);
        }
        else
        {
            this.addUnloadedCustomerPackageInstanceRef(newID);
        }
        
        this.m_customerPackageInstance = newValue;
    }

    /**
     * Queues this record under the given customer package instance ID. m_customerPackageInstance
     * is cleared even when ID 0 or a staging copy makes it return early.
     */
    void addUnloadedCustomerPackageInstanceRef(int refCustomerPackageInstanceID)
    {
        this.m_customerPackageInstance = null;
        
        if (refCustomerPackageInstanceID == 0)
        {
            return;
        }
        
        // don't add reverse references for staging objects
        if (this.isPrimaryObject() == false)
        {
            return;
        }

        // Same class-wide lock and lazily created map as the customer queue, but kept in a
        // separate DataAccess field.
        synchronized (CustomerUsage.class)
        {
            if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs == null)
            {
                this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs = new HashMap<Integer, Set<CustomerUsage>>();
            }

            if (! this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.containsKey(refCustomerPackageInstanceID))
            {
                Set<CustomerUsage> unloadedRefModels = new LinkedHashSet<CustomerUsage>();
                this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.put(refCustomerPackageInstanceID, unloadedRefModels);
            }
        
            this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.get(refCustomerPackageInstanceID).add(this);
        }
    }
    
    /**
     * No-op for ID 0 or when nothing is queued.
     */
    private void removeUnloadedCustomerPackageInstanceRef(int refCustomerPackageInstanceID)
    {
        if (refCustomerPackageInstanceID == 0)
        {
            return;
        }
        
        // Unlocked pre-check. The state is tested again under the lock before use.
        if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs == null)
        {
            return;
        }
        
        synchronized (CustomerUsage.class)
        {
            if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs != null
                && this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.containsKey(refCustomerPackageInstanceID))
            {
                this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.get(refCustomerPackageInstanceID).remove(this);
                
                // Empty sets and finally the whole map are removed, so null means nothing is
                // waiting.
                if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.get(refCustomerPackageInstanceID).isEmpty())
                {
                    this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.remove(refCustomerPackageInstanceID);
                }

                if (this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.isEmpty())
                {
                    this.m_dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs = null;
                }
            }
        }
    }

    /**
     * Hands back every record waiting for this customer package instance, with its field already
     * pointing at the loaded object. A second call returns an empty set, because the entry is
     * removed here.
     */
    static Collection<CustomerUsage> getAndClearUnloadedCustomerPackageInstanceRefs(CustomerPackageInstance loadedCustomerPackageInstance)
    {
        int loadedCustomerPackageInstanceID = loadedCustomerPackageInstance.getID();
        DataAccess dataAccess = loadedCustomerPackageInstance.getDataAccess();

        synchronized (CustomerUsage.class)
        {
            if (dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs == null
                || dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.containsKey(loadedCustomerPackageInstanceID) == false)
            {
                return new LinkedHashSet<CustomerUsage>();
            }
        
            Set<CustomerUsage> refCustomerUsages = dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.remove(loadedCustomerPackageInstanceID);
        
            if (dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs.isEmpty())
            {
                dataAccess.s_CustomerUsageUnloadedCustomerPackageInstanceRefs = null;
            }
            
            // Direct field write, so no modified flag changes while the records are relinked.
            for (CustomerUsage currCustomerUsage : refCustomerUsages)
            {
                currCustomerUsage.m_customerPackageInstance = loadedCustomerPackageInstance;
            }
            
            return refCustomerUsages;
        }
    }

    /**
     * Same value as getID, so an unsaved record reports its temporary ID.
     */
    public int getObjectID()
    {
        return this.getID();
    }
    
    /**
     * Goes through setID, so tracking, the save case and the latch all apply.
     */
    public void setObjectID(int id)
    {
        this.setID(id);
    }
    
    /**
     * Returns the saved ID when there is one, and otherwise the temporary object ID, so an unsaved
     * record still has a key for lookups and equals.
     */
    public int getID()
    {
        if (this.m_id == 0)
        {
            return this.getObjectTempID();
        }
        
        return this.m_id;
    }

    public void setID(int newValue)
    {
        // Untracks before the change unless the ID is already positive and unchanged. It tracks
        // again at the end, so tracking is redone around any change of ID and around any set while
        // the record is unsaved.
        if (this.m_id <= 0 || this.m_id != newValue)
        {
            this.unTrackObject();
        }
        
        // Save case: a temporary ID exists and no positive ID was held. Receiving the first real
        // ID, for example temporary -5 becoming 120, leaves m_idModified alone.
        if ((newValue > 0) && (this.m_objectTempID < 0)
            && (this.m_id <= 0) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_idModified = this.checkModified(this.m_id, newValue, this.m_idModified);
        }
        
        this.m_id = newValue;
        
        // A zero or negative value does not count down the latch.
        if (this.m_id > 0)
        {
            this.m_objectIDLatch.countDown();
        }
        
        this.trackObject();
    }

    public Date getLastUpdated()
    {
        if (this.m_lastUpdated != null)
        {
            // A copy, for the same reason as getCreatedOn.
            return (Date) this.m_lastUpdated.clone();
        }
        
        return null;
    }

    public void setLastUpdated()
    {
        // Uses the setter, so the modified flag reflects the new stamp.
        this.setLastUpdated(new Date(new java.util.Date().getTime()));
    }
    
    /**
     * Returns null when the date is null. setLastUpdated(null) and a zero LastUpdated from
     * fromNetObject both leave it null.
     */
    public String getLastUpdatedString()
    {
        if (this.m_lastUpdated == null)
        {
            return null;
        }
        return this.m_lastUpdated.toString();
    }
    
    public void setLastUpdated(Date newValue)
    {
        // The flag is computed from the old date before the new one is stored.
        this.m_lastUpdatedModified = this.checkModified(this.m_lastUpdated, newValue, this.m_lastUpdatedModified);
        this.m_lastUpdated = newValue;
    }

    public int getPackageInstanceID()
    {
        // The linked package instance's ID takes precedence over m_packageInstanceId.
        if (this.m_packageInstance != null)
        {
            return this.m_packageInstance.getID();
        }
        
        return this.m_packageInstanceId;
    }

    /**
     * Same steps as setCustomerID, for the package instance link and its own waiting map.
     */
    public void setPackageInstanceID(int newValue)
    {
        PackageInstance newObj = this.m_dataAccess.findObject(PackageInstance.class, newValue);
        
        // Renumbering from a negative temporary ID to the real ID of the same loaded object leaves
        // the flag untouched.
        if ((newValue > 0) && (this.m_packageInstanceId < 0)
            && (newObj == this.m_packageInstance) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_packageInstanceIdModified = this.checkModified(this.m_packageInstanceId, newValue, this.m_packageInstanceIdModified);
        }
        
        if (this.m_packageInstance != null
            && this.m_packageInstance != newObj)
        {
            // remove from old parent object
            this.m_packageInstance.removeRefCustomerUsage(this);
        }
        
        // The old ID's waiting entry is cleared only on a real change of ID.
        if (newValue != this.m_packageInstanceId)
        {
            this.removeUnloadedPackageInstanceRef(this.m_packageInstanceId);
        }
        
        // Links to the loaded object, or queues the record under newValue until the package
        // instance loads.
        if (newObj != null)
        {
            // add to new parent object
            newObj.addRefCustomerUsage(this);
            this.removeUnloadedPackageInstanceRef(newValue);
        }
        else
        {
            this.addUnloadedPackageInstanceRef(newValue);
        }

        // Written last, because the checks above read the old link and ID.
        this.m_packageInstance = newObj;
        this.m_packageInstanceId = newValue;
    }

    public PackageInstance getPackageInstance()
    {
        if (this.m_packageInstance != null)
        {
            return this.m_packageInstance;
        }
        
        return null;
    }
    
    /**
     * Object-based twin of setPackageInstanceID. Null unlinks and gives ID 0.
     */
    public void setPackageInstance(PackageInstance newValue)
    {
        int newID;
        
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        
        if ((newID > 0) && (this.m_packageInstanceId < 0)
            && (newValue == this.m_packageInstance) == true)
        {
            // this is a save operation, ignore modified flag
        }
        else
        {
            this.m_packageInstanceIdModified = this.checkModified(this.m_packageInstanceId, newID, this.m_packageInstanceIdModified);
        }

        if (this.m_packageInstance != null
            && this.m_packageInstance != newValue)
        {
            // remove from old parent object
            this.m_packageInstance.removeRefCustomerUsage(this);
        }
        
        // The waiting entry for the old ID goes before the ID is replaced.
        if (this.m_packageInstanceId != newID)
        {
            this.removeUnloadedPackageInstanceRef(this.m_packageInstanceId);
        }
        
        this.m_packageInstanceId = newID;
        
        if (newValue != null)
        {
            // add to new parent object
            newValue.addRefCustomerUsage(this);
            this.removeUnloadedPackageInstanceRef(newID);
        }
        else
        {
            this.addUnloadedPackageInstanceRef(newID);
        }
        
        this.m_packageInstance = newValue;
    }

    /**
     * Queues this record to wait for package instance refPackageInstanceID. ID 0 and staging
     * copies are not queued, but m_packageInstance is still cleared.
     */
    void addUnloadedPackageInstanceRef(int refPackageInstanceID)
    {
        this.m_packageInstance = null;
        
        if (refPackageInstanceID == 0)
        {
            return;
        }
        
        // don't add reverse references for staging objects
        if (this.isPrimaryObject() == false)
        {
            return;
        }

        // Guarded by the same class-wide lock as the other two maps.
        synchronized (CustomerUsage.class)
        {
            if (this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs == null)
            {
                this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs = new HashMap<Integer, Set<CustomerUsage>>();
            }

            if (! this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID))
            {
                Set<CustomerUsage> unloadedRefModels = new LinkedHashSet<CustomerUsage>();
                this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.put(refPackageInstanceID, unloadedRefModels);
            }
        
            this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
        }
    }
    
    /**
     * No-op for ID 0 or an absent map.
     */
    private void removeUnloadedPackageInstanceRef(int refPackageInstanceID)
    {
        if (refPackageInstanceID == 0)
        {
            return;
        }
        
        // Unlocked check, repeated inside the lock before the map is touched.
        if (this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs == null)
        {
            return;
        }
        
        synchronized (CustomerUsage.class)
        {
            if (this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs != null
                && this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID))
            {
                this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
                
                // Empty sets and an empty map are removed, keeping the null-means-empty rule.
                if (this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty())
                {
                    this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
                }

                if (this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.isEmpty())
                {
                    this.m_dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs = null;
                }
            }
        }
    }

    /**
     * Returns the records waiting for this package instance, now pointed at it, and empties their
     * entry. An empty set means none were waiting.
     */
    static Collection<CustomerUsage> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance)
    {
        int loadedPackageInstanceID = loadedPackageInstance.getID();
        DataAccess dataAccess = loadedPackageInstance.getDataAccess();

        synchronized (CustomerUsage.class)
        {
            if (dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs == null
                || dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID) == false)
            {
                return new LinkedHashSet<CustomerUsage>();
            }
        
            Set<CustomerUsage> refCustomerUsages = dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
        
            if (dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs.isEmpty())
            {
                dataAccess.s_CustomerUsageUnloadedPackageInstanceRefs = null;
            }
            
            // Plain field assignment, with no flag changes or reverse-list calls.
            for (CustomerUsage currCustomerUsage : refCustomerUsages)
            {
                currCustomerUsage.m_packageInstance = loadedPackageInstance;
            }
            
            return refCustomerUsages;
        }
    }

    public int getRecurringDailyAllowance()
    {
        return this.m_recurringDailyAllowance;
    }

    public void setRecurringDailyAllowance(int newValue)
    {
        // Stored as given. No range check is made against the usage fields.
        this.m_recurringDailyAllowanceModified = this.checkModified(this.m_recurringDailyAllowance, newValue, this.m_recurringDailyAllowanceModified);
        this.m_recurringDailyAllowance = newValue;
    }

    public int getRecurringMonthlyAllowance()
    {
        return this.m_recurringMonthlyAllowance;
    }

    public void setRecurringMonthlyAllowance(int newValue)
    {
        // Same flag-then-store pattern as the daily allowance.
        this.m_recurringMonthlyAllowanceModified = this.checkModified(this.m_recurringMonthlyAllowance, newValue, this.m_recurringMonthlyAllowanceModified);
        this.m_recurringMonthlyAllowance = newValue;
    }

    /**
     * Reverse references from MuserUsage records that point at this record. It is null when there
     * are none and is guarded by this object's monitor.
     */
    private Collection<MuserUsage> m_reverseMuserUsageCache = null;

    /**
     * Runs loadCollection first, then copies the set under the lock into a new set. The returned
     * array is a snapshot that later adds or removes do not change, and it is empty when there are
     * no references.
     */
    public MuserUsage[] getMuserUsages()
    {
        Set<MuserUsage> returnObjects = new LinkedHashSet<MuserUsage>();

        this.loadCollection();
        
        if (this.m_reverseMuserUsageCache != null)
        {
            synchronized (this)
            {
                if (this.m_reverseMuserUsageCache != null)
                {
                    returnObjects.addAll(this.m_reverseMuserUsageCache);
                }
            }
        }

        return returnObjects.toArray(new MuserUsage[]{});
    }
    
    /**
     * Ignores null and staging (non-primary) MuserUsage objects. A set ignores a duplicate add.
     */
    public void addRefMuserUsage(MuserUsage addObj)
    {
        if (addObj == null)
        {
            return;
        }
        
        // don't add reverse references for staging objects
        if (addObj.isPrimaryObject() == false)
        {
            return;
        }

        // The set is created under a double check, and again inside the second lock in case
        // removeRefMuserUsage nulled it between the two blocks.
        if (this.m_reverseMuserUsageCache == null)
        {
            synchronized (this)
            {
                if (this.m_reverseMuserUsageCache == null)
                {
                    this.m_reverseMuserUsageCache = new LinkedHashSet<MuserUsage>();
                }
            }
        }
        
        synchronized (this)
        {
            if (this.m_reverseMuserUsageCache == null)
            {
                this.m_reverseMuserUsageCache = new LinkedHashSet<MuserUsage>();
            }
            this.m_reverseMuserUsageCache.add(addObj);
        }
    }
    
    /**
     * Removing the last entry sets the cache back to null, which is the empty state.
     */
    void removeRefMuserUsage(MuserUsage removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (this.m_reverseMuserUsageCache != null)
        {
            synchronized (this)
            {
                if (this.m_reverseMuserUsageCache != null)
                {
                    this.m_reverseMuserUsageCache.remove(removeObj);
                    
                    if (this.m_reverseMuserUsageCache.isEmpty())
                    {
                        this.m_reverseMuserUsageCache = null;
                    }
                }
            }
        }
    }
    
    /**
     * Null restores the default text in toString.
     */
    public void setUIDisplay(String uiDisplay)
    {
        this.m_uiDisplay = uiDisplay;
    }
    
    /**
     * Returns the text set by setUIDisplay, or "<unnamed>" when none was set.
     */
    public String toString()
    {
        if (this.m_uiDisplay != null)
        {
            return this.m_uiDisplay;
        }
        
        return "<unnamed>";
    }
    
    /**
     * Links this record into the object graph, for a primary object only. It first collects the
     * MuserUsage records that waited for this record's ID and adds them to the reverse set. Then,
     * for each of the three parents, it resolves the object by ID if it is not linked, and either
     * adds this record to that parent's reverse list or queues it under the ID. fromNetObject
     * calls this after all fields are imported, so the IDs it resolves are the received ones.
     */
    public void trackReferences()
    {
        if (this.isPrimaryObject() == false)
        {
            return;
        }

        for (MuserUsage refMuserUsage : MuserUsage.getAndClearUnloadedCustomerUsageRefs(this))
        {
            addRefMuserUsage(refMuserUsage);
        }

        // A parent that is already linked is kept. Otherwise the stored ID is looked up in this
        // DataAccess.
        if (this.m_customer == null)
        {
            this.m_customer = this.m_dataAccess.findObject(Customer.class, this.m_customerId);
        }
        
        if (this.m_customer != null)
        {
            this.m_customer.addRefCustomerUsage(this);
        }
        else
        {
            this.addUnloadedCustomerRef(this.m_customerId);
        }
        
        // Same resolve-or-queue step for the customer package instance.
        if (this.m_customerPackageInstance == null)
        {
            this.m_customerPackageInstance = this.m_dataAccess.findObject(CustomerPackageInstance.class, this.m_customerPackageInstanceId);
        }
        
        if (this.m_customerPackageInstance != null)
        {
            this.m_customerPackageInstance.addRefCustomerUsage(this);
        }
        else
        {
            this.addUnloadedCustomerPackageInstanceRef(this.m_customerPackageInstanceId);
        }
        
        // Same resolve-or-queue step for the package instance.
        if (this.m_packageInstance == null)
        {
            this.m_packageInstance = this.m_dataAccess.findObject(PackageInstance.class, this.m_packageInstanceId);
        }
        
        if (this.m_packageInstance != null)
        {
            this.m_packageInstance.addRefCustomerUsage(this);
        }
        else
        {
            this.addUnloadedPackageInstanceRef(this.m_packageInstanceId);
        }
        
    }

    /**
     * Undoes trackReferences for a primary object. It detaches the MuserUsage set, removes this
     * record from each linked parent and clears its waiting entries. The stored parent IDs are
     * kept, so trackReferences can relink the record later.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if (this.isPrimaryObject() == false)
        {
            return;
        }

        Collection<MuserUsage> reverseMuserUsageCache = new LinkedHashSet<MuserUsage>();

        // The set is swapped out under the lock and walked afterwards, so the calls below run
        // without holding this object's monitor.
        synchronized (this)
        {
            if (this.m_reverseMuserUsageCache != null)
            {
                // detach the reverse reference cache
                reverseMuserUsageCache = this.m_reverseMuserUsageCache;
                this.m_reverseMuserUsageCache = null;
            }
        }
        
        // When the record is unloading, each child queues itself as waiting for this ID, so it
        // relinks when a record with this ID is tracked again. With false, the children are simply
        // dropped from the set.
        if (unloadingObject == true)
        {
            for (MuserUsage reverseMuserUsage : reverseMuserUsageCache)
            {
                reverseMuserUsage.addUnloadedCustomerUsageRef(this.getID());
            }
        }
        
        if (this.m_customer != null)
        {
            this.m_customer.removeRefCustomerUsage(this);
            this.m_customer = null;
        }

        // Also clears a waiting entry, which exists when the customer was never loaded.
        this.removeUnloadedCustomerRef(this.m_customerId);
        
        if (this.m_customerPackageInstance != null)
        {
            this.m_customerPackageInstance.removeRefCustomerUsage(this);
            this.m_customerPackageInstance = null;
        }

        this.removeUnloadedCustomerPackageInstanceRef(this.m_customerPackageInstanceId);
        
        if (this.m_packageInstance != null)
        {
            this.m_packageInstance.removeRefCustomerUsage(this);
            this.m_packageInstance = null;
        }

        this.removeUnloadedPackageInstanceRef(this.m_packageInstanceId);
        
    }
    
    /**
     * Deletes every MuserUsage in the reverse set that is not already deleted. The list is a
     * snapshot array, so delete calls that change the set do not disturb the loop.
     */
    protected void deleteCascade()
    {

        MuserUsage[] m_customerUsageMuserUsageList = this.getMuserUsages();

        for (int index = 0; index < m_customerUsageMuserUsageList.length; index++)
        {
            if (m_customerUsageMuserUsageList[index].isDeletedObject() == false)
            {
                m_customerUsageMuserUsageList[index].delete();
            }
        }
    }
    
    /**
     * Delegates the comparison to matchObjectID.
     */
    public boolean equals(int uniqueID)
    {
        if (this.matchObjectID(uniqueID) == true)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A record is equal to another CustomerUsage when matchObjectID accepts either the other's
     * getID value or its temporary ID, so a match on either one is enough.
     */
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
         return true;
        }
        
        if (!(thatObject instanceof CustomerUsage))
        {
            return false;
        }
       
        CustomerUsage aObject = (CustomerUsage) thatObject;
        
        if (this.matchObjectID(aObject.getID()) == true)
        {
            return true;
        }
        
        if (this.matchObjectID(aObject.getObjectTempID()) == true)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A constant value, because equals depends on IDs that change when a temporary ID is replaced,
     * and a hash built from an ID could differ between equal records. As a result, all records
     * share one hash bucket.
     */
    public int hashCode()
    {
        return 0;
    }
    
    /**
     * Called when an object of objectType with temporary ID objectTempID has been saved as
     * objectNewID. Each foreign key holding that temporary ID is moved to the new ID through its
     * setter, and this record's own ID is set when both its type and its temporary ID match.
     * Returns true if any field changed. objectNewID must be numeric, or Integer.valueOf throws.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        
        // Compares the foreign key field itself rather than getCustomerID, so the stored temporary
        // ID is matched even when a linked customer already reports its new ID.
        if (objectType.equals(Customer.class))
        {
            if (this.m_customerId == objectTempID)
            {
                this.setCustomerID(Integer.valueOf(objectNewID).intValue());
                updatedObjectID = true;
            }
        }
        
        if (objectType.equals(CustomerPackageInstance.class))
        {
            if (this.m_customerPackageInstanceId == objectTempID)
            {
                this.setCustomerPackageInstanceID(Integer.valueOf(objectNewID).intValue());
                updatedObjectID = true;
            }
        }
        
        // Compares the exact runtime class, so a subclass instance does not match the
        // CustomerUsage type.
        if ((this.m_objectTempID == objectTempID)
            && (objectType.equals(this.getClass()) == true))
        {
            this.setID(Integer.valueOf(objectNewID).intValue());
            updatedObjectID = true;
        }
        
        if (objectType.equals(PackageInstance.class))
        {
            if (this.m_packageInstanceId == objectTempID)
            {
                this.setPackageInstanceID(Integer.valueOf(objectNewID).intValue());
                updatedObjectID = true;
            }
        }
        
        // The before-change snapshot gets the same renumbering. Then untrackReferences(false) is
        // called on it, the form that does not queue any children.
        DataObject beforeChangedClone = this.m_beforeChangedClone;
        
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }
    
    /**
     * Builds a copy tied to the same primary object and copies every field, including the IDs,
     * through fromCustomerUsage.
     */
    public DataObject cloneDataObject()
    {
        CustomerUsage cloneObj =  new CustomerUsage((CustomerUsage) this.m_primaryObject);
        cloneObj.fromCustomerUsage(this, true);
        return cloneObj;
    }
    
    /**
     * The cast throws ClassCastException for any other DataObject type. IDs are always copied.
     */
    public void fromDataObject(DataObject importObj)
    {
        this.fromCustomerUsage((CustomerUsage) importObj, true);
    }

    /**
     * Copies each field through its setter, which keeps the reverse links and waiting queues
     * correct, and then overwrites the flag with the source's flag so the copy reports the same
     * outstanding changes. With copyIDs false, this record keeps its own ID and temporary ID. If
     * the source is not this record's primary object, every flag ends up true.
     */
    public void fromCustomerUsage(CustomerUsage importObj, boolean copyIDs)
    {
        if (importObj.getCreatedOn() != null)
        {
            this.setCreatedOn((Date) importObj.getCreatedOn().clone());
        }
        else
        {
            // A null source date is copied as null rather than left at this record's current
            // value.
            this.setCreatedOn(null);
        }
        this.m_createdOnModified = importObj.m_createdOnModified;
        this.setCurrentDailyUsageInSeconds(importObj.getCurrentDailyUsageInSeconds());
        this.m_currentDailyUsageInSecondsModified = importObj.m_currentDailyUsageInSecondsModified;
        this.setCurrentUsageInSeconds(importObj.getCurrentUsageInSeconds());
        this.m_currentUsageInSecondsModified = importObj.m_currentUsageInSecondsModified;
        // Uses the getters, so a source linked to a saved parent passes that parent's current ID.
        this.setCustomerID(importObj.getCustomerID());
        this.m_customerIdModified = importObj.m_customerIdModified;
        this.setCustomerPackageInstanceID(importObj.getCustomerPackageInstanceID());
        this.m_customerPackageInstanceIdModified = importObj.m_customerPackageInstanceIdModified;
        if (copyIDs == true)
        {
            this.m_objectTempID = importObj.m_objectTempID;
            // A zero ID is not copied, so setID's untrack and latch steps are skipped for unsaved
            // sources. The temporary ID copied above still identifies the record.
            if (importObj.getID() > 0)
            {
                this.setID(importObj.getID());
            }
            this.m_idModified = importObj.m_idModified;
        }
        if (importObj.getLastUpdated() != null)
        {
            this.setLastUpdated((Date) importObj.getLastUpdated().clone());
        }
        else
        {
            this.setLastUpdated(null);
        }
        this.m_lastUpdatedModified = importObj.m_lastUpdatedModified;
        this.setPackageInstanceID(importObj.getPackageInstanceID());
        this.m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;
        this.setRecurringDailyAllowance(importObj.getRecurringDailyAllowance());
        this.m_recurringDailyAllowanceModified = importObj.m_recurringDailyAllowanceModified;
        this.setRecurringMonthlyAllowance(importObj.getRecurringMonthlyAllowance());
        this.m_recurringMonthlyAllowanceModified = importObj.m_recurringMonthlyAllowanceModified;
        
        // Identity comparison with the primary object decides whether the copied flags stand or
        // are all forced to true.
        if (importObj != this.m_primaryObject)
        {
            this.markAllModifiedFlags();
        }
    }
    
    /**
     * Applies only the keys present in the NetObject, so a partial update leaves the other fields
     * as they are. A zero date stands for null, which matches what toNetObject writes for a null
     * date.
     */
    public void fromNetObject(NetObject importObj)
    {
        // On the first receipt, m_newObject stays true while the values are applied. It is cleared
        // at the end in either case.
        if (this.m_hasBeenReceived == false)
        {
            this.m_newObject = true;
        }

        // Only a positive ID is applied. A zero or negative ID leaves the current one in place.
        if (importObj.getInt("ID") > 0)
        {
            this.setID(importObj.getInt("ID"));
        }
        
        if (importObj.contains("CreatedOn") == true)
        {
            if (importObj.getLong("CreatedOn") != 0)
            {
                this.setCreatedOn(new Date(importObj.getLong("CreatedOn")));
            }
            else
            {
                this.setCreatedOn(null);
            }
        }

        if (importObj.contains("CurrentDailyUsageInSeconds") == true)
        {
            this.setCurrentDailyUsageInSeconds(importObj.getInt("CurrentDailyUsageInSeconds"));
        }

        if (importObj.contains("CurrentUsageInSeconds") == true)
        {
            this.setCurrentUsageInSeconds(importObj.getInt("CurrentUsageInSeconds"));
        }

        // Goes through setCustomerID, so the customer link or waiting entry follows the received
        // ID.
        if (importObj.contains("CustomerID") == true)
        {
            this.setCustomerID(importObj.getInt("CustomerID"));
        }

        if (importObj.contains("CustomerPackageInstanceID") == true)
        {
            this.setCustomerPackageInstanceID(importObj.getInt("CustomerPackageInstanceID"));
        }

        if (importObj.contains("LastUpdated") == true)
        {
            if (importObj.getLong("LastUpdated") != 0)
            {
                this.setLastUpdated(new Date(importObj.getLong("LastUpdated")));
            }
            else
            {
                this.setLastUpdated(null);
            }
        }

        if (importObj.contains("PackageInstanceID") == true)
        {
            this.setPackageInstanceID(importObj.getInt("PackageInstanceID"));
        }

        if (importObj.contains("RecurringDailyAllowance") == true)
        {
            this.setRecurringDailyAllowance(importObj.getInt("RecurringDailyAllowance"));
        }

        if (importObj.contains("RecurringMonthlyAllowance") == true)
        {
            this.setRecurringMonthlyAllowance(importObj.getInt("RecurringMonthlyAllowance"));
        }
        

        // track references after importing values
        this.trackReferences();
        
        // Cleared only after trackReferences, which resolves the parents from the imported IDs.
        // The record then counts as received, so a later import does not set m_newObject again.
        this.m_newObject = false;
        this.m_hasBeenReceived = true;
    }

    /**
     * Writes only fields whose modified flag is set, so the NetObject carries just the changes.
     * Null dates go out as 0, which fromNetObject reads back as null.
     */
    public void toNetObject(NetObject exportObj)
    {
        if (this.m_createdOnModified == true)
        {
            if (this.m_createdOn != null)
            {
                exportObj.putLong("CreatedOn", this.m_createdOn.getTime());
            }
            else
            {
                exportObj.putLong("CreatedOn", 0);
            }
        }

        if (this.m_currentDailyUsageInSecondsModified == true)
        {
            exportObj.putInt("CurrentDailyUsageInSeconds", this.m_currentDailyUsageInSeconds);
        }

        if (this.m_currentUsageInSecondsModified == true)
        {
            exportObj.putInt("CurrentUsageInSeconds", this.m_currentUsageInSeconds);
        }

        if (this.m_customerIdModified == true)
        {
            // Sends the raw stored ID, which may still be a temporary one if updateObjectID has
            // not run yet.
            exportObj.putInt("CustomerID", this.m_customerId);
        }

        if (this.m_customerPackageInstanceIdModified == true)
        {
            exportObj.putInt("CustomerPackageInstanceID", this.m_customerPackageInstanceId);
        }

        // Both values are written whenever the ID flag is set. An unsaved record sends its
        // temporary ID together with an ID of 0.
        if (this.m_idModified == true)
        {
            exportObj.putInt("TempID", this.m_objectTempID);
            exportObj.putInt("ID", this.m_id);
        }

        if (this.m_lastUpdatedModified == true)
        {
            if (this.m_lastUpdated != null)
            {
                exportObj.putLong("LastUpdated", this.m_lastUpdated.getTime());
            }
            else
            {
                exportObj.putLong("LastUpdated", 0);
            }
        }

        if (this.m_packageInstanceIdModified == true)
        {
            exportObj.putInt("PackageInstanceID", this.m_packageInstanceId);
        }

        if (this.m_recurringDailyAllowanceModified == true)
        {
            exportObj.putInt("RecurringDailyAllowance", this.m_recurringDailyAllowance);
        }

        if (this.m_recurringMonthlyAllowanceModified == true)
        {
            exportObj.putInt("RecurringMonthlyAllowance", this.m_recurringMonthlyAllowance);
        }
    }
    
    /**
     * Creates children of this collection with newClientObject false and this record as parent,
     * and gives null for any other type. Each cast matches the class checked just before it.
     */
    @SuppressWarnings("unchecked")
    public <T extends DataObject> T objectFactory(Class<T> objectType)
    {
        
        if (CustomerUsage.class.equals(objectType))
        {
            CustomerUsage newObject = new CustomerUsage(this.m_dataAccess, this, false);
            return (T) newObject;
        }
        
        if (MuserUsage.class.equals(objectType))
        {
            MuserUsage newObject = new MuserUsage(this.m_dataAccess, this, false);
            return (T) newObject;
        }
        
        return null;
    }

    /**
     * Casts the tracked CustomerUsage objects into a typed array, and returns an empty array when
     * getTrackingObjects returns null.
     */
    public CustomerUsage[] allCustomerUsage()
    {
        DataObject[] objects = this.getTrackingObjects(CustomerUsage.class);
        
        if (objects != null)
        {
            CustomerUsage[] managedObjects = new CustomerUsage[objects.length];
            
            for (int iObj = 0; iObj < objects.length; iObj++)
            {
                managedObjects[iObj] = (CustomerUsage) objects[iObj];
            }
            
            return managedObjects;
        }
        
        return new CustomerUsage[]{};
    }
    
    /**
     * Unlike objectFactory, this marks the new object as a new client object.
     */
    public CustomerUsage newCustomerUsage()
    {
        CustomerUsage newObject = new CustomerUsage(this.m_dataAccess, this, true);
        return newObject;
    }
    
    /**
     * Same conversion as allCustomerUsage, for the tracked MuserUsage objects.
     */
    public MuserUsage[] allMuserUsage()
    {
        DataObject[] objects = this.getTrackingObjects(MuserUsage.class);
        
        if (objects != null)
        {
            MuserUsage[] managedObjects = new MuserUsage[objects.length];
            
            for (int iObj = 0; iObj < objects.length; iObj++)
            {
                managedObjects[iObj] = (MuserUsage) objects[iObj];
            }
            
            return managedObjects;
        }
        
        return new MuserUsage[]{};
    }
    
    /**
     * Also links the new MuserUsage back to this record through setCustomerUsage, so it shows up
     * in its parent link right away.
     */
    public MuserUsage newMuserUsage()
    {
        MuserUsage newObject = new MuserUsage(this.m_dataAccess, this, true);
        newObject.setCustomerUsage(this);
        return newObject;
    }

}
