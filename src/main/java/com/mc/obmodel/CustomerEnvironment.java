/*
 * Models a customer environment record: a name, a config name, a numeric ID and a link to its
 * owning Customer. Each setter records a per-field modified flag, and toNetObject sends only
 * flagged fields. fromNetObject and fromDataObject fill the object from outside. The Customer link
 * can point at a customer that is not loaded yet; such environments wait in a map on the
 * DataAccess keyed by customer ID until getAndClearUnloadedCustomerRefs resolves them. The reverse
 * side keeps caches of the CustomerEndpoint and GraphPushDate objects pointing here, which
 * trackReferences, untrackReferences and deleteCascade use.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerEnvironment extends DataObject
{
    /**
     * Display text set from outside; toString prefers it over the name when it is non-null.
     */
    protected String m_uiDisplay;
    
    private String m_configName;
    /**
     * Each Modified flag marks a field that toNetObject must send.
     */
    private boolean m_configNameModified;
    
    private int m_customerId;
    private boolean m_customerIdModified;
    /**
     * Loaded Customer for m_customerId, or null while that customer is not loaded or the ID is 0.
     */
    private Customer m_customer;
    
    private int m_id;
    private boolean m_idModified;
    
    private String m_name;
    private boolean m_nameModified;
    
    
    public CustomerEnvironment(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
        
        m_uiDisplay = null;
        
        m_configName = null;
        
        m_customerId = 0;
        m_customer = null;
        
        m_id = 0;
        
        m_name = null;
        
    }

    public CustomerEnvironment(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
        
        m_uiDisplay = null;
        
        m_configName = null;
        
        m_customerId = 0;
        m_customer = null;
        
        m_id = 0;
        
        m_name = null;
        
    }

    /**
     * Builds a secondary copy tied to the given primary object; every field starts empty, and
     * cloneDataObject fills them straight after through fromCustomerEnvironment.
     */
    public CustomerEnvironment(CustomerEnvironment primaryObject)
    {
        super(primaryObject);
        
        m_uiDisplay = null;
        
        m_configName = null;
        
        m_customerId = 0;
        m_customer = null;
        
        m_id = 0;
        
        m_name = null;
        
    }

    /**
     * Sets all the Modified flags to true.
     */
    protected void markAllModifiedFlags()
    {
        m_configNameModified = true;
        m_customerIdModified = true;
        m_idModified = true;
        m_nameModified = true;
    }
    
    /**
     * Clears all the Modified flags.
     */
    protected void clearModifiedFlags()
    {
        m_configNameModified = false;
        m_customerIdModified = false;
        m_idModified = false;
        m_nameModified = false;
    }


    /**
     * Returns a String holding the ID for the object.
     */
    public String getIDString()
    {
        // getID falls back to the temporary ID, so an object with no server ID yields its temp ID
        // as text.
        return String.valueOf(getID());
    }
    /**
     * Sets the ID for the object to be the given integer.
     */
    public void setIDString(String newID)
    {
        // A non-numeric string makes Integer.valueOf throw NumberFormatException before any state
        // changes.
        setID(Integer.valueOf(newID));
    }
    
    /**
     * getter for ConfigName
     * @return The variable value, could be null.
     */
    public String getConfigName()
    {
        return m_configName;
    }
    /**
     * setter for ConfigName
     * @param newValue The new value to use for ConfigName. Null is OK.
     */
    public void setConfigName(String newValue)
    {
        //ensure size is not exceeded
        if (newValue != null && newValue.length() > 256)
        {
            // Values over 256 characters are cut to the first 256 (a 300-character name keeps 256)
            // before the change check, so the flag reflects the stored value.
            newValue = newValue.substring(0, 256);
        }
        
        m_configNameModified = checkModified(m_configName, newValue, m_configNameModified);
        m_configName = newValue;
    }
    
    /**
     * getter for CustomerID
     * @return The variable value.
     */
    public int getCustomerID()
    {
        // A linked customer's own ID is preferred, so the result follows that customer even if its
        // ID changed after m_customerId was stored.
        if (m_customer != null)
        {
            return m_customer.getID();
        }
        return m_customerId;
    }
    /**
     * setter for CustomerID
     * @param newValue The new value to use for CustomerID.
     */
    public void setCustomerID(int newValue)
    {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue); 
        // The flag is left alone only when a negative old ID is replaced by a positive one for the
        // same linked object, e.g. temp ID -3 becoming server ID 42 for one customer; that swap is
        // an ID assignment, not a user edit.
        if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
        {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        // The old customer must drop this environment from its reverse list before the link moves,
        // or it would keep listing an environment that no longer points at it.
        if (m_customer != null && m_customer != newObj)
        {
            m_customer.removeRefCustomerEnvironment(this);
        }
        // Any pending wait on the old ID is dropped so this object is not linked to that customer
        // when it loads later.
        if (newValue != m_customerId)
        {
            removeUnloadedCustomerRef(m_customerId);
        }

        if (newObj != null)
        {
            newObj.addRefCustomerEnvironment(this);
            removeUnloadedCustomerRef(newValue);
        }
        else 
        {
            // With no loaded customer for the new ID, this object waits for it;
            // addUnloadedCustomerRef also nulls m_customer and ignores ID 0.
            addUnloadedCustomerRef(newValue);
        }

        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * getter for Customer
     * @return The referenced Customer, could be null.
     */
    public Customer getCustomer()
    {
        // Both branches give m_customer; no lookup by m_customerId happens here, so an unresolved
        // ID returns null.
        if (m_customer != null)
        {
            return m_customer;
        }
        return null;
    }
    /**
     * setter for Customer
     * @param newValue The new reference to use for CustomerID.
     */
    public void setCustomer(Customer newValue)
    {
        // A null customer maps to ID 0, which the unloaded-reference methods skip, so clearing the
        // link leaves no pending entry.
        int newID;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        
        // Same rule as setCustomerID: a positive ID for the same object replacing a negative one
        // does not touch the modified flag.
        if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
        {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newValue)
        {
            m_customer.removeRefCustomerEnvironment(this);
        }
        if (m_customerId != newID)
        {
            removeUnloadedCustomerRef(m_customerId);
        }
            
        
            
        // The ID is stored before the add, so the new customer's reverse list sees this object
        // with its new customer ID.
        m_customerId = newID;
        if (newValue != null)
        {
            newValue.addRefCustomerEnvironment(this);
            removeUnloadedCustomerRef(newID);
        }
        else
        {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }
    /**
     * Registers this environment as waiting for customer refCustomerID to load; only primary
     * objects register, and ID 0 means no customer.
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {        
        m_customer = null;
        if (refCustomerID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        // The map lives on the shared DataAccess and is guarded by the class lock, the same lock
        // getAndClearUnloadedCustomerRefs uses, so registration and resolution cannot interleave.
        synchronized (CustomerEnvironment.class)
        {
            // The map is created on first use and set back to null when it empties, so null means
            // nothing is waiting.
            if (m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs == null)
            {
                m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerEnvironment>>();
            }
            if (!m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerEnvironment>());
            }
            m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.get(refCustomerID).add(this);
        }            
    }
    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if (refCustomerID == 0)
        {
            return;
        }
        // Quick unlocked exit when nothing waits; the check is repeated inside the lock because
        // another thread may null the map in between.
        if (m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs == null)
        {
            return;
        }
        synchronized (CustomerEnvironment.class)
        {
            if (m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs != null && m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.get(refCustomerID).remove(this);
                if (m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                {
                    // Empty sets and an empty map are removed so no stale keys build up for
                    // customers nobody waits on.
                    m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.remove(Integer.valueOf(refCustomerID));
                }
                if (m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.isEmpty())
                {
                    m_dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs = null;
                }
            }
        }     
    }
    
    /**
     * Called with a customer that has just loaded: removes every environment waiting on its ID,
     * points each at that customer and returns them, in registration order, so the caller can add
     * them to its reverse list.
     */
    static Collection<CustomerEnvironment> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
    {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized (CustomerEnvironment.class)
        {
            if (dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs == null || !dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.containsKey(loadedCustomerID))
            {
                // A fresh empty set is returned when none wait, so callers can loop without a null
                // check.
                return new LinkedHashSet<CustomerEnvironment>();
            }
            Set<CustomerEnvironment> refCustomerEnvironments = dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.remove(Integer.valueOf(loadedCustomerID));
            if (dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs.isEmpty())
            {
                dataAccess.s_CustomerEnvironmentUnloadedCustomerRefs = null;
            }
            for (CustomerEnvironment currCustomerEnvironment : refCustomerEnvironments)
            {
                currCustomerEnvironment.m_customer = loadedCustomer;
            }
            
            return refCustomerEnvironments;
        }        
    }
    

    /**
     * Returns the objects unique ID as an integer.
     */
    public int getObjectID()
    {
        return getID();
    }
    /**
     * Sets the objects unique ID from an integer.
     */
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
	 * getter for ID
	 * @return The variable value.
	 */
	public int getID()
    {
        // ID 0 means no server ID yet, so the temporary ID stands in until setID gives a real one.
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }
	/**
	 * setter for ID
	 * @param newValue The new value to use for ID.
	 */
	public void setID(int newValue)
	{
	    // The object is untracked under its old ID before the change and tracked again at the end,
	    // so lookups by ID stay consistent.
	    if (m_id <= 0 || m_id != newValue)
	    {
	        unTrackObject();
	    }
        // The flag is skipped only when a first positive server ID replaces a negative temp ID on
        // an object without a real ID, e.g. temp -5 getting ID 17; that assignment is not counted
        // as an edit.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0)
        {
            // Releases the latch once a real positive ID exists, so code waiting for the server ID
            // can go on.
            m_objectIDLatch.countDown();
        }
        trackObject();
	}
	/**
	 * getter for Name
	 * @return The variable value, could be null.
	 */
	public String getName()
    {
        return m_name;
    }
	/**
	 * setter for Name
	 * @param newValue The new value to use for Name. Null is OK.
	 */
	public void setName(String newValue)
	{
	    //ensure size is not exceeded
	    if (newValue != null && newValue.length() > 64)
        {
            // Names over 64 characters keep only the first 64.
            newValue = newValue.substring(0, 64);
        }
	    
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
	}

	// Reverse references
    private Collection<CustomerEndpoint> m_reverseCustomerEndpointCache = null;

    public CustomerEndpoint[] getCustomerEndpoints()
    {
        // Returns a snapshot array; callers can change the cache while iterating the result, and
        // an empty array comes back when the cache is null.
        Set<CustomerEndpoint> returnObjects = new LinkedHashSet<CustomerEndpoint>();
        if (m_reverseCustomerEndpointCache != null)
        {
            synchronized (this)
            {
                if (m_reverseCustomerEndpointCache != null)
                {
                    returnObjects.addAll(m_reverseCustomerEndpointCache);
                }
            }
        }
        
        return returnObjects.toArray(new CustomerEndpoint[0]);
    }
    public void addRefCustomerEndpoint(CustomerEndpoint addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // Only primary objects are cached, so secondary copies never show up as references.
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        
        if (m_reverseCustomerEndpointCache == null)
        {
            synchronized (this)
            {
                if (m_reverseCustomerEndpointCache == null)
                {
                    m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
                }
            }
        }
        // The cache is checked again inside the lock because removeRefCustomerEndpoint may have
        // nulled it after the first block released the lock.
        synchronized (this)
        {
            if (m_reverseCustomerEndpointCache == null)
            {
                m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
            }
            m_reverseCustomerEndpointCache.add(addObj);
        }
    }
    void removeRefCustomerEndpoint(CustomerEndpoint removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        
        if (m_reverseCustomerEndpointCache != null)
        {
            synchronized (this)
            {
                if (m_reverseCustomerEndpointCache != null)
                {
                    m_reverseCustomerEndpointCache.remove(removeObj);
                    // An emptied cache goes back to null, which the getters treat as no
                    // references.
                    if (m_reverseCustomerEndpointCache.isEmpty())
                    {
                        m_reverseCustomerEndpointCache = null;
                    }
                }
            }
        }
    }
    /**
     * Same design as the endpoint cache: a lazily built set of primary GraphPushDate objects that
     * refer to this environment.
     */
    private Collection<GraphPushDate> m_reverseGraphPushDateCache = null;

    public GraphPushDate[] getGraphPushDates()
    {
        Set<GraphPushDate> returnObjects = new LinkedHashSet<GraphPushDate>();
        if (m_reverseGraphPushDateCache != null)
        {
            synchronized (this)
            {
                if (m_reverseGraphPushDateCache != null)
                {
                    returnObjects.addAll(m_reverseGraphPushDateCache);
                }
            }
        }
        
        return returnObjects.toArray(new GraphPushDate[0]);
    }
    public void addRefGraphPushDate(GraphPushDate addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        
        if (m_reverseGraphPushDateCache == null)
        {
            synchronized (this)
            {
                if (m_reverseGraphPushDateCache == null)
                {
                    m_reverseGraphPushDateCache = new LinkedHashSet<GraphPushDate>();
                }
            }
        }
        // Repeats the null check inside the lock because a concurrent remove can reset the cache
        // between the two blocks.
        synchronized (this)
        {
            if (m_reverseGraphPushDateCache == null)
            {
                m_reverseGraphPushDateCache = new LinkedHashSet<GraphPushDate>();
            }
            m_reverseGraphPushDateCache.add(addObj);
        }
    }
    void removeRefGraphPushDate(GraphPushDate removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        
        if (m_reverseGraphPushDateCache != null)
        {
            synchronized (this)
            {
                if (m_reverseGraphPushDateCache != null)
                {
                    m_reverseGraphPushDateCache.remove(removeObj);
                    if (m_reverseGraphPushDateCache.isEmpty())
                    {
                        m_reverseGraphPushDateCache = null;
                    }
                }
            }
        }
    }

    /**
     * Set the display name for the object. Usually used for Select Boxes.
     * @param uiDisplay The display name.
     */
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }
    /**
     * Sets the name of this object from the given string.
     */
    public void fromString(String name)
    {
        setName(name);
    }
    /**
     * Returns a String representation of this object. Usually used for Select Boxes.
     */
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        // With no display text the name is returned, which may be null.
        return m_name;
    }
    
    /**
     * Adds this object to any other DataObjects it references.
     */
    public void trackReferences()
    {
        // Only the primary object takes part in the reference graph; secondary copies return at
        // once.
        if (!isPrimaryObject())
        {
            return;
        }
        // Endpoints and push dates loaded before this environment waited on its ID; collecting
        // them now completes their reverse links.
        for (CustomerEndpoint refCustomerEndpoint : CustomerEndpoint.getAndClearUnloadedCustomerEnvironmentRefs(this))
        {
            addRefCustomerEndpoint(refCustomerEndpoint);
        }
        for (GraphPushDate refGraphPushDate : GraphPushDate.getAndClearUnloadedCustomerEnvironmentRefs(this))
        {
            addRefGraphPushDate(refGraphPushDate);
        }
        
        if (m_customer == null)
        {
            // The customer is resolved by ID if not linked yet; if it still is not loaded, this
            // object waits for it under m_customerId.
            m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        }
        if (m_customer != null)
        {
            m_customer.addRefCustomerEnvironment(this);
        }
        else
        {
            addUnloadedCustomerRef(m_customerId);
        }
    }
    /**
     * Removes this object from any other DataObjects it references.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        // Unlinks this object from the reference graph; with unloadingObject true its dependents
        // are put back in the waiting state so they relink if it loads again.
        if (!isPrimaryObject())
        {
            return;
        }
        Collection<CustomerEndpoint> reverseCustomerEndpointCache = new LinkedHashSet<>();
        // The cache is detached under the lock, and the dependents are then processed outside it.
        synchronized (this)
        {
            if (m_reverseCustomerEndpointCache != null)
            {
                reverseCustomerEndpointCache = m_reverseCustomerEndpointCache;
                m_reverseCustomerEndpointCache = null;
            }
        }
        if (unloadingObject)
        {
            for (CustomerEndpoint reverseCustomerEndpoint : reverseCustomerEndpointCache)
            {
                // Each endpoint now waits for this environment's ID, just as if it had been loaded
                // before this environment.
                reverseCustomerEndpoint.addUnloadedCustomerEnvironmentRef(getID());
            }
        }
        Collection<GraphPushDate> reverseGraphPushDateCache = new LinkedHashSet<>();
        synchronized (this)
        {
            if (m_reverseGraphPushDateCache != null)
            {
                reverseGraphPushDateCache = m_reverseGraphPushDateCache;
                m_reverseGraphPushDateCache = null;
            }
        }
        if (unloadingObject)
        {
            for (GraphPushDate reverseGraphPushDate : reverseGraphPushDateCache)
            {
                reverseGraphPushDate.addUnloadedCustomerEnvironmentRef(getID());
            }
        }
        
        if (m_customer != null)
        {
            m_customer.removeRefCustomerEnvironment(this);
            m_customer = null;
        }
        // Clears any pending wait on the customer ID as well, so an unlinked object is never
        // resolved later.
        removeUnloadedCustomerRef(m_customerId);
    }
    
    
    
    protected void deleteCascade()
    {
        // Works on array snapshots, so changes to the reverse caches during each delete do not
        // disturb the loop; objects already deleted are skipped.
        CustomerEndpoint[] m_customerEnvironmentCustomerEndpointList = getCustomerEndpoints();
        int index;
        for (index = 0; index < m_customerEnvironmentCustomerEndpointList.length; ++index)
        {
            if (!m_customerEnvironmentCustomerEndpointList[index].isDeletedObject())
            {
                m_customerEnvironmentCustomerEndpointList[index].delete();
            }
        }
        GraphPushDate[] m_customerEnvironmentGraphPushDateList = getGraphPushDates();
        for (index = 0; index < m_customerEnvironmentGraphPushDateList.length; ++index)
        {
            if (!m_customerEnvironmentGraphPushDateList[index].isDeletedObject())
            {
                m_customerEnvironmentGraphPushDateList[index].delete();
            }
        }
    }
    
    
    
    /**
     * Returns true if the uniqueID matches this object.
     */
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }
    /**
     * Returns true if the uniqueID of that Object matches this object.
     */
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        }
        if ((thatObject instanceof CustomerEnvironment) == false)
        {
            return false;
        }
        
        CustomerEnvironment aObject = (CustomerEnvironment) thatObject;
        // The other object's temp ID is also tried, so an object still known by its temp ID equals
        // the same record after it gets a server ID.
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
        {
            return true;
        }
        
        return false;
    }
    
    public int hashCode()
    {
        // A constant hash keeps equal objects, which may match by either real or temp ID, in the
        // same hash bucket.
        return 0;
    }
    
    /**
     * Replaces a temp ID with the server-given ID wherever it occurs here: the customer foreign
     * key and this object's own ID. It returns true if either was changed.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(Customer.class) && m_customerId == objectTempID)
        {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The before-change clone is updated too so it matches, and then untracked with false so
        // it takes no part in the reference graph and re-registers no dependents.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        
        return updatedObjectID;
    }
    
    public DataObject cloneDataObject()
    {
        // The clone is built on the primary object and takes every field, IDs included.
        CustomerEnvironment cloneObj = new CustomerEnvironment((CustomerEnvironment) m_primaryObject);
        cloneObj.fromCustomerEnvironment(this, true);
        
        return cloneObj;
    }
    public void fromDataObject(DataObject importObj)
    {
        fromCustomerEnvironment((CustomerEnvironment) importObj, true);
    }
    public void fromCustomerEnvironment(CustomerEnvironment importObj, boolean copyIDs)
    {
        setConfigName(importObj.getConfigName());
        // Each setter runs first and may set its flag; the source's flag then overwrites it, so
        // the copy reports the same changes as the source.
        m_configNameModified = importObj.m_configNameModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        if (copyIDs)
        {
            // The temp ID is always copied, but a real ID only when the source's getID is
            // positive, so a copy never overwrites a real ID with 0.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        
        // A copy from any object other than the primary is treated as fully changed, so every
        // field is sent.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }
    public void fromNetObject(NetObject importObj)
    {
        // On first receipt the object counts as new while the fields are set; it is cleared after
        // tracking.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        
        // Only a positive ID is applied; a missing or zero ID leaves the current ID and temp ID as
        // they are.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        // Absent fields keep their current values, so a partial message updates only what it
        // carries.
        if (importObj.contains("ConfigName"))
        {
            setConfigName(importObj.getString("ConfigName"));
        }
        if (importObj.contains("CustomerID"))
        {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if (importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }
        
        // References are linked after all fields are set, so the customer is looked up by the
        // received CustomerID.
        trackReferences();
        
        m_newObject = false;
        m_hasBeenReceived = true;
    }
    public void toNetObject(NetObject exportObj)
    {
        if (m_configNameModified)
        {
            exportObj.putString("ConfigName", m_configName);
        }
        if (m_customerIdModified)
        {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if (m_idModified)
        {
            // TempID is sent next to ID so the receiver can match this object to a record it knew
            // only by temp ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_nameModified)
        {
            exportObj.putString("Name", m_name);
        }
    }
    
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only the first change to a primary object that is neither new nor already modified
        // reaches the base class.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject())
        {
            return;
        }
        super.markModified(joinTransaction);
        if (isReceivedObject())
        {
            return;
        }
    }
}
