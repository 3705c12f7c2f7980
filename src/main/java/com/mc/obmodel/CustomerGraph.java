package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object for the <em>binary many-to-many join</em> between Customer and Graph.
 */
public class CustomerGraph extends DataCollection
{
// constructors

   /**
    * Constructs a new empty instance of CustomerGraph in the database represented by the data access object.
    *
    * @param dataAccess the data access object
    * @param newClientObject true if this is to be a new client object, i.e. not from a server
    */
   public CustomerGraph(DataAccess dataAccess, boolean newClientObject)
   {
      // IDs are int, matching the INT key type.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   /**
    * As above, but with a parent collection.
    *
    * @param dataAccess the data access object
    * @param parentCollection the parent collection
    * @param newClientObject true if this is to be a new client object, i.e. not from a server
    */
   public CustomerGraph(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   /**
    * Constructs a <em>client clone object</em> of CustomerGraph from a <em>client primary object</em>. This constructor
    * takes a CustomerGraph that is primary data on the client, and links a new CustomerGraph to it.
    *
    * @param primaryObject the primary object of which the created object is a clone
    */
   public CustomerGraph(CustomerGraph primaryObject)
   {
      super(primaryObject);
   }

// methods

   /**
    * Mark this CustomerGraph as modified upon certain conditions. This override checks that we only mark CustomerGraph objects
    * if (1) the object is not already a modified object, (2) the object is not a new object, and (3) the object is a
    * primary data object. If all of these conditions are true, then the superclass implementation is called.
    *
    * @param joinTransaction the transaction to join
    */
   protected void markModified(DataTransaction joinTransaction)
   {
      if (isModifiedObject() || isNewObject() || !isPrimaryObject())
         return;
      super.markModified(joinTransaction);
      if (!isReceivedObject())
         ;
   }

// data members

   /**
    * The UI display string property, for Customer Graph
    */
   protected String m_uiDisplay = null;
   /**
    * The customerID column property
    */
   private int m_customerId = 0;
   
   /**
    * The modified flag for customerID
    */
   private boolean m_customerIdModified;
   /**
    * The reference to the Customer for customerID
    */
   private Customer m_customer = null;
   /**
    * The graphID column property
    */
   private int m_graphId = 0;
   
   /**
    * The modified flag for graphID
    */
   private boolean m_graphIdModified;
   /**
    * The reference to the Graph for graphID
    */
   private Graph m_graph = null;
   /**
    * The unique ID property
    */
   private int m_id = 0;
   /**
    * The modified flag for unique ID
    */
   private boolean m_idModified;

// mark modified flags

   /**
    * Mark all modifiable fields of this CustomerGraph as <em>modified</em>.
    */
   protected void markAllModifiedFlags()
   {
   
      // toNetObject exports only flagged fields, so setting every flag sends the whole object.
      m_customerIdModified = true;
      m_graphIdModified = true;
      m_idModified = true;
   
   }

   /**
    * Clear the <em>modified</em> flags of all modifiable fields of this CustomerGraph.
    */
   protected void clearModifiedFlags()
   {
   
      m_customerIdModified = false;
      m_graphIdModified = false;
      m_idModified = false;
   
   }

// property access methods

   /**
    * Return the string representation of the unique ID of this CustomerGraph. This is equivalent to calling
    * <em>getID</em> and converting to a string.
    *
    * @return the string representation of the object ID
    */
   public String getIDString()
   {
   
      // Before an ID is assigned, this gives the temp ID as a string.
      return String.valueOf(getID());
   
   }

   /**
    * Set the unique ID of this CustomerGraph from its string representation.
    *
    * @param newID the string representation of the new unique ID
    */
   public void setIDString(String newID)
   {
   
      // Integer.valueOf throws NumberFormatException for null or non-numeric input.
      setID(Integer.valueOf(newID));
   
   }

   /**
    * Return the unique ID of this CustomerGraph, or the temp ID if no unique ID is assigned.
    *
    * @return the unique ID of this CustomerGraph.
    */
   public int getID()
   {
   
      // Zero means no ID has been assigned, so the temp ID stands in; a negative m_id is returned
      // as is.
      if (m_id == 0) {
         return getObjectTempID();
      }
   
      return m_id;
   
   }

   /**
    * Set the unique ID of this CustomerGraph instance. If the new unique ID is different, mark the ID as modified.
    */
   public void setID(int newValue)
   {
   
      // While no positive ID is set, the object is untracked before the change and tracked again
      // at the end, once m_id holds the new value.
      if (m_id <= 0 || m_id != newValue) {
         unTrackObject();
      }
      // The modified check is skipped in one case only: a positive new ID given to an object whose
      // temp ID is negative and which has no positive ID yet. Then the change does not by itself
      // set m_idModified.
      if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      // unblock anything waiting for this primary ID value
      if (m_id > 0) {
         // Only a positive ID releases waiters; zero or negative values leave them blocked.
         m_objectIDLatch.countDown();
      }
      trackObject();
   
   }

   /**
    * Set the CustomerGraph UI display string.
    *
    * @param uiDisplay the new UI display string
    */
   public void setUIDisplay(String uiDisplay)
   {
   
      m_uiDisplay = uiDisplay;
   
   }

   /**
    * Return the CustomerGraph UI display string. If there is not one set, then <unnamed> is returned as a default value.
    *
    * @return the UI display string
    */
   @Override
   public String toString()
   {
   
      return (m_uiDisplay != null ? m_uiDisplay : "<unnamed>");
   
   }

   /**
    * Return the customerID for this CustomerGraph. If this CustomerGraph has a Customer object reference, return
    * that object's unique ID.
    *
    * @return the customerID
    */
   public int getCustomerID()
   {
   
      // The live reference's ID wins over m_customerId, so a Customer whose ID changes from temp
      // to real is reported with its current ID.
      if (m_customer != null) {
         return m_customer.getID();
      }
   
      return m_customerId;
   
   }

   /**
    * Set the customerID for this CustomerGraph. If the data object reference has been set before this method is called, then
    * that reference is removed.
    *
    * @param newValue the new value for customer ID
    */
   public void setCustomerID(int newValue)
   {
   
      // The lookup runs before any state changes; null means the Customer is not loaded, and the
      // ID goes to the unloaded list instead.
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
   
      // don't overwrite with an equivalent value if the current reference object is valid
      if (newValue <= 0 || m_customerId >= 0  || newObj != m_customer) {
         // The flag is left alone only when newValue is positive, m_customerId is negative and the
         // lookup returns the object already referenced.
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      }
   
      if (m_customer != null && m_customer != newObj) {
         // new reference is null or different, so remove this from the current parent object's back reference
         m_customer.removeRefCustomerGraph(this);
      }
   
      // create new reference connections
      if (newValue != m_customerId) {
         // old reference ID is unloaded, so remove this from the old unloaded ref list
         removeUnloadedCustomerRef(m_customerId);
      }
      // When the target is loaded, any pending unloaded entry for the same ID is dropped, so the
      // object is never registered both ways.
      if (newObj != null) {
         // add new reference for tracking
         newObj.addRefCustomerGraph(this);
         removeUnloadedCustomerRef(newValue);
      }
      else {
         // addUnloadedCustomerRef always clears m_customer, so the reference must be assigned
         // after this branch, never before it.
         addUnloadedCustomerRef(newValue);
      }
   
      // finally set the new values as the current values
      m_customer = newObj;
      m_customerId = newValue;
   
   }

   /**
    * Return the reference to the associated Customer object for customerID. If the Customer object is not
    * referenced by this property, null is returned.
    *
    * @return the associated reference, or null if not set
    */
   public Customer getCustomer()
   {
   
      // This never looks up m_customerId, so it returns null while the Customer is unloaded even
      // if the ID is set.
      if (m_customer != null) {
         return m_customer;
      }
   
      return null;
   
   }

   /**
    * Set the Customer reference object for this CustomerGraph. Note that this sets both the reference object
    * property, <em>and</em> also the column value (<em>customer ID</em>).
    *
    * @param newValue the new value for customer reference
    */
   public void setCustomer(Customer newValue)
   {
   
      // A null reference maps to ID 0, which the unloaded-ref helpers ignore. An unsaved Customer
      // gives its temp ID here.
      int newID = (newValue != null) ? newValue.getID() : 0;
   
      if (newID <= 0 || m_customerId >= 0  || newValue != m_customer) {
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      }
   
      if (m_customer != null && m_customer != newValue) {
         // new reference is null or different, so remove this from the current parent object's back reference
         m_customer.removeRefCustomerGraph(this);
      }
   
      // create new reference connections
      if (m_customerId != newID) {
         // old reference ID is unloaded, so remove this from the old unloaded ref list
         removeUnloadedCustomerRef(m_customerId);
      }
      m_customerId = newID;
      if (newValue != null) {
         // add new reference for tracking
         newValue.addRefCustomerGraph(this);
         removeUnloadedCustomerRef(newID);
      }
      else {
         // Here newID is 0, so addUnloadedCustomerRef only clears m_customer and registers
         // nothing.
         addUnloadedCustomerRef(newID);
      }
   
      m_customer = newValue;
   
   }

   /**
    * Add an <em>unloaded back reference</em> for the specified reference Customer unique ID for CustomerGraph.
    * Unloaded back references maintain a reference to the refCustomerID, so that when referenced Customer is loaded, the
    * reference can be immediately set.
    *
    * @param refCustomerID the reference object ID to make a back reference to
    */
   void addUnloadedCustomerRef(int refCustomerID)
   {
   
      // The reference is cleared even when the ID is 0 or this is not a primary object.
      m_customer = null;
   
      if (refCustomerID == 0) {
         return;
      }
      // Only primary objects enter the shared map; clones never receive a reference when the
      // target loads.
      if (!isPrimaryObject()) {
         return;
      }
   
      // Every access to the unloaded-ref maps holds the CustomerGraph class lock. The map is
      // created lazily and set to null once empty, so each use must check for null under the lock.
      synchronized (CustomerGraph.class) {
         if (m_dataAccess.s_CustomerGraphUnloadedCustomerRefs == null) {
            m_dataAccess.s_CustomerGraphUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerGraph>>();
         }
         if (!m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.containsKey(refCustomerID)) {
            // map the new reference ID to a new empty set of back references
            m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerGraph>());
         }
         // The set ignores an object that is already present, so registering the same ID twice
         // leaves one entry. Because equals matches by ID and hashCode is constant, objects with
         // matching IDs count as one entry.
         m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.get(refCustomerID).add(this);
      }
   
   }

   /**
    * Remove the <em>unloaded back reference</em> for the specified referenced Customer unique ID for CustomerGraph.
    * This is used whenever the reference ID is redirected, since it is unloaded and that list needs to be updated.
    *
    * @param refCustomerID the reference object ID to remove the back reference for
    */
   private void removeUnloadedCustomerRef(int refCustomerID)
   {
   
      if (refCustomerID == 0) {
         return;
      }
      // This unlocked null check is only a shortcut. The map can be nulled by another thread, so
      // the check is repeated under the lock.
      if (m_dataAccess.s_CustomerGraphUnloadedCustomerRefs == null) {
         return;
      }
      synchronized (CustomerGraph.class) {
         if (m_dataAccess.s_CustomerGraphUnloadedCustomerRefs != null 
                && m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.containsKey(refCustomerID)) {
            m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.get(refCustomerID).remove(this);
            // remove referenced ID mappings when no back reference
            if (m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
               m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.remove(refCustomerID);
            }
            // remove the entire map when empty (release the memory)
            if (m_dataAccess.s_CustomerGraphUnloadedCustomerRefs.isEmpty()) {
               m_dataAccess.s_CustomerGraphUnloadedCustomerRefs = null;
            }
         }
      }
   
   }

   /**
    * Get and clear Customer unloaded references for CustomerGraph.
    *
    * @param loadedCustomer Customer loaded object
    */
   static Collection<CustomerGraph> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
   {
      int loadedCustomerID = loadedCustomer.getID();
      DataAccess dataAccess = loadedCustomer.getDataAccess();
      synchronized (CustomerGraph.class) {
         if (dataAccess.s_CustomerGraphUnloadedCustomerRefs == null 
                || !dataAccess.s_CustomerGraphUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
            // An empty set rather than null lets callers iterate without a check.
            return new LinkedHashSet<CustomerGraph>();
         }
         // Removing the entry hands over the whole set, so each waiting object is resolved once.
         Set<CustomerGraph> refCustomerGraphs = dataAccess.s_CustomerGraphUnloadedCustomerRefs.remove(loadedCustomerID);
         
         // remove the entire map when empty (release the memory)
         if (dataAccess.s_CustomerGraphUnloadedCustomerRefs.isEmpty()) {
            dataAccess.s_CustomerGraphUnloadedCustomerRefs = null;
         }
         // point the back-referencing objects at the loaded object
         for (CustomerGraph currCustomerGraph : refCustomerGraphs) {
            // This sets the field directly rather than through setCustomer, so no modified flag
            // changes and no back reference is added on the Customer here.
            currCustomerGraph.m_customer = loadedCustomer;
         }
         return refCustomerGraphs;
      }
   
   }

   /**
    * Return the graphID for this CustomerGraph. If this CustomerGraph has a Graph object reference, return that
    * object's unique ID.
    *
    * @return the graphID
    */
   public int getGraphID()
   {
   
      // The live reference's ID wins over m_graphId, so a Graph whose ID changes from temp to real
      // is reported with its current ID.
      if (m_graph != null) {
         return m_graph.getID();
      }
   
      return m_graphId;
   
   }

   /**
    * Set the graphID for this CustomerGraph. If the data object reference has been set before this method is called, then
    * that reference is removed.
    *
    * @param newValue the new value for graph ID
    */
   public void setGraphID(int newValue)
   {
   
      // The lookup runs before any state changes; null means the Graph is not loaded, and the ID
      // goes to the unloaded list instead.
      Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
   
      // don't overwrite with an equivalent value if the current reference object is valid
      if (newValue <= 0 || m_graphId >= 0  || newObj != m_graph) {
         // The flag is left alone only when newValue is positive, m_graphId is negative and the
         // lookup returns the object already referenced.
         m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
      }
   
      if (m_graph != null && m_graph != newObj) {
         // new reference is null or different, so remove this from the current parent object's back reference
         m_graph.removeRefCustomerGraph(this);
      }
   
      // create new reference connections
      if (newValue != m_graphId) {
         // old reference ID is unloaded, so remove this from the old unloaded ref list
         removeUnloadedGraphRef(m_graphId);
      }
      // When the target is loaded, any pending unloaded entry for the same ID is dropped, so the
      // object is never registered both ways.
      if (newObj != null) {
         // add new reference for tracking
         newObj.addRefCustomerGraph(this);
         removeUnloadedGraphRef(newValue);
      }
      else {
         addUnloadedGraphRef(newValue);
      }
   
      // finally set the new values as the current values
      m_graph = newObj;
      m_graphId = newValue;
   
   }

   /**
    * Return the reference to the associated Graph object for graphID. If the Graph object is not
    * referenced by this property, null is returned.
    *
    * @return the associated reference, or null if not set
    */
   public Graph getGraph()
   {
   
      // This never looks up m_graphId, so it returns null while the Graph is unloaded even if the
      // ID is set.
      if (m_graph != null) {
         return m_graph;
      }
   
      return null;
   
   }

   /**
    * Set the Graph reference object for this CustomerGraph. Note that this sets both the reference object
    * property, <em>and</em> also the column value (<em>graph ID</em>).
    *
    * @param newValue the new value for graph reference
    */
   public void setGraph(Graph newValue)
   {
   
      // A null reference maps to ID 0, which the unloaded-ref helpers ignore. An unsaved Graph
      // gives its temp ID here.
      int newID = (newValue != null) ? newValue.getID() : 0;
   
      if (newID <= 0 || m_graphId >= 0  || newValue != m_graph) {
         m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
      }
   
      if (m_graph != null && m_graph != newValue) {
         // new reference is null or different, so remove this from the current parent object's back reference
         m_graph.removeRefCustomerGraph(this);
      }
   
      // create new reference connections
      if (m_graphId != newID) {
         // old reference ID is unloaded, so remove this from the old unloaded ref list
         removeUnloadedGraphRef(m_graphId);
      }
      m_graphId = newID;
      if (newValue != null) {
         // add new reference for tracking
         newValue.addRefCustomerGraph(this);
         removeUnloadedGraphRef(newID);
      }
      else {
         // Here newID is 0, so addUnloadedGraphRef only clears m_graph and registers nothing.
         addUnloadedGraphRef(newID);
      }
   
      m_graph = newValue;
   
   }

   /**
    * Add an <em>unloaded back reference</em> for the specified reference Graph unique ID for CustomerGraph.
    * Unloaded back references maintain a reference to the refGraphID, so that when referenced Graph is loaded, the
    * reference can be immediately set.
    *
    * @param refGraphID the reference object ID to make a back reference to
    */
   void addUnloadedGraphRef(int refGraphID)
   {
   
      m_graph = null;
   
      if (refGraphID == 0) {
         return;
      }
      // Only primary objects enter the shared map; clones never receive a reference when the
      // target loads.
      if (!isPrimaryObject()) {
         return;
      }
   
      synchronized (CustomerGraph.class) {
         if (m_dataAccess.s_CustomerGraphUnloadedGraphRefs == null) {
            m_dataAccess.s_CustomerGraphUnloadedGraphRefs = new HashMap<Integer, Set<CustomerGraph>>();
         }
         if (!m_dataAccess.s_CustomerGraphUnloadedGraphRefs.containsKey(refGraphID)) {
            // map the new reference ID to a new empty set of back references
            m_dataAccess.s_CustomerGraphUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<CustomerGraph>());
         }
         m_dataAccess.s_CustomerGraphUnloadedGraphRefs.get(refGraphID).add(this);
      }
   
   }

   /**
    * Remove the <em>unloaded back reference</em> for the specified referenced Graph unique ID for CustomerGraph.
    * This is used whenever the reference ID is redirected, since it is unloaded and that list needs to be updated.
    *
    * @param refGraphID the reference object ID to remove the back reference for
    */
   private void removeUnloadedGraphRef(int refGraphID)
   {
   
      if (refGraphID == 0) {
         return;
      }
      // This unlocked null check is only a shortcut. The map can be nulled by another thread, so
      // the check is repeated under the lock.
      if (m_dataAccess.s_CustomerGraphUnloadedGraphRefs == null) {
         return;
      }
      synchronized (CustomerGraph.class) {
         if (m_dataAccess.s_CustomerGraphUnloadedGraphRefs != null 
                && m_dataAccess.s_CustomerGraphUnloadedGraphRefs.containsKey(refGraphID)) {
            m_dataAccess.s_CustomerGraphUnloadedGraphRefs.get(refGraphID).remove(this);
            // remove referenced ID mappings when no back reference
            if (m_dataAccess.s_CustomerGraphUnloadedGraphRefs.get(refGraphID).isEmpty()) {
               m_dataAccess.s_CustomerGraphUnloadedGraphRefs.remove(refGraphID);
            }
            // remove the entire map when empty (release the memory)
            if (m_dataAccess.s_CustomerGraphUnloadedGraphRefs.isEmpty()) {
               m_dataAccess.s_CustomerGraphUnloadedGraphRefs = null;
            }
         }
      }
   
   }

   /**
    * Get and clear Graph unloaded references for CustomerGraph.
    *
    * @param loadedGraph Graph loaded object
    */
   static Collection<CustomerGraph> getAndClearUnloadedGraphRefs(Graph loadedGraph)
   {
      int loadedGraphID = loadedGraph.getID();
      DataAccess dataAccess = loadedGraph.getDataAccess();
      synchronized (CustomerGraph.class) {
         if (dataAccess.s_CustomerGraphUnloadedGraphRefs == null 
                || !dataAccess.s_CustomerGraphUnloadedGraphRefs.containsKey(loadedGraphID)) {
            // An empty set rather than null lets callers iterate without a check.
            return new LinkedHashSet<CustomerGraph>();
         }
         Set<CustomerGraph> refCustomerGraphs = dataAccess.s_CustomerGraphUnloadedGraphRefs.remove(loadedGraphID);
         
         // remove the entire map when empty (release the memory)
         if (dataAccess.s_CustomerGraphUnloadedGraphRefs.isEmpty()) {
            dataAccess.s_CustomerGraphUnloadedGraphRefs = null;
         }
         // point the back-referencing objects at the loaded object
         for (CustomerGraph currCustomerGraph : refCustomerGraphs) {
            // This sets the field directly rather than through setGraph, so no modified flag
            // changes and no back reference is added on the Graph here.
            currCustomerGraph.m_graph = loadedGraph;
         }
         return refCustomerGraphs;
      }
   
   }

   /**
    * Return the unique ID for this CustomerGraph.
    *
    * @return the unique ID of this CustomerGraph
    */
   public int getObjectID()
   {
      return getID();
   }

   /**
    * Set the unique ID of this CustomerGraph instance.
    *
    * @param id the unique ID value assigned to this object
    */
   public void setObjectID(int id)
   {
      setID(id);
   }

// context option methods

   /**
    * Track references of this CustomerGraph object, resolving the Customer and Graph references or registering
    * unloaded back references for them. Only primary objects track references.
    */
   public void trackReferences()
   {
   
      if (!isPrimaryObject()) {
         return;
      }

      if (m_customer == null) {
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      }
      if (m_customer != null) {
         m_customer.addRefCustomerGraph(this);
      }
      else {
         // With m_customerId at 0, this only clears m_customer.
         addUnloadedCustomerRef(m_customerId);
      }

      if (m_graph == null) {
         m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
      }
      if (m_graph != null) {
         m_graph.addRefCustomerGraph(this);
      }
      else {
         // With m_graphId at 0, this only clears m_graph.
         addUnloadedGraphRef(m_graphId);
      }
   
   }

   /**
    * Untrack references of this CustomerGraph object, removing the back references and unloaded back references
    * for Customer and Graph. Only primary objects track references.
    *
    * @param unloadingObject when true this object is unloading
    */
   public void untrackReferences(boolean unloadingObject)
   {
   
      if (!isPrimaryObject()) {
         return;
      }
   
      if (m_customer != null) {
         m_customer.removeRefCustomerGraph(this);
         m_customer = null;
      }
      // The unloaded entry is removed whether or not a live reference existed; ID 0 is ignored.
      removeUnloadedCustomerRef(m_customerId);
      if (m_graph != null) {
         m_graph.removeRefCustomerGraph(this);
         m_graph = null;
      }
      removeUnloadedGraphRef(m_graphId);
   
   }

   /**
    * Complete object delete for CustomerGraph. CustomerGraph has nothing to cascade.
    */
   protected void deleteCascade()
   {
   
   }

// object compare

   /**
    * Return if the given unique ID equals the current ID of this CustomerGraph.
    *
    * @param uniqueID a unique ID to compare with the current ID (or temp ID) of this DataObject
    * @return true if the given unique ID matches the current ID or temp ID
    */
   public boolean equals(int uniqueID)
   {
   
      // return if this object's ID (temporary or real) matches the given ID
      return matchObjectID(uniqueID);
   
   }

   /**
    * Return if the given object equals this CustomerGraph. The object matches if it is a CustomerGraph whose ID or
    * temp ID matches this object's ID.
    *
    * @param thatObject the object to compare with this object
    * @return true if the given object matches this
    */
   public boolean equals(Object thatObject)
   {
   
      // use the default identity equals if they're the same
      if (this == thatObject) {
         return true;
      }
      
      // objects can only match if they are CustomerGraph objects
      if (!(thatObject instanceof CustomerGraph)) {
         return false;
      }
      CustomerGraph aObject = (CustomerGraph)thatObject;
      
      // return if this object's ID matches the given compare object
      if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
         return false;
      }
   
      return true;
   
   }

   /**
    * Returns the hash code value for this CustomerGraph.
    *
    * @return the hash value
    */
   public int hashCode()
   {
   
      // IDs may change from temp to real, so a constant hash keeps equal objects consistent
      return 0;
   
   }

// temp unique ID methods

   /**
    * Given the old temp ID of the specified type, update the objectID of this CustomerGraph and its references. This
    * method is used to correctly set objectIDs after objects are flushed to the database and updated with true
    * objectIDs.
    *
    * @param objectType the type of object that is updating its ID
    * @param objectTempID the old temporary ID that is being updated
    * @param objectNewID the new objectID that is being set (as a string)
    * @return true if the object references were updated
    */
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
   
      boolean updatedObjectID = false;
   
      // try each of the references and see if they match the objectType/objectTempID pair. Update if matches.
      if (objectType.equals(Customer.class) && m_customerId == objectTempID) {
         setCustomerID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      if (objectType.equals(Graph.class) && m_graphId == objectTempID) {
         setGraphID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
   
      // see if the objectID of this object was updated
      if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
   
      // also update the before-changed clone, if any
      DataObject beforeChangedClone = m_beforeChangedClone;
      if (beforeChangedClone != null) {
         // The clone's IDs are rewritten too, and its references are then untracked.
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }
      
      return updatedObjectID;
   
   }

// field copy methods

   /**
    * Clone this CustomerGraph. This returns an exact copy of the fields of this CustomerGraph instance. This object instance
    * is <em>not</em> a primary object, so it is not tracked by the DataAccess layer.
    *
    * @return the cloned CustomerGraph
    */
   public DataObject cloneDataObject()
   {
   
      // The clone is linked to this object's primary, not to this object. Copying with IDs gives
      // it the same ID and temp ID.
      CustomerGraph cloneObj = new CustomerGraph((CustomerGraph)m_primaryObject);
      cloneObj.fromCustomerGraph(this, true);
      return cloneObj;
   
   }

   /**
    * Copy the given CustomerGraph into this object, including its unique IDs. The given object must be a
    * CustomerGraph.
    *
    * @param importObj the CustomerGraph to copy into this CustomerGraph
    */
   public void fromDataObject(DataObject importObj)
   {
   
      fromCustomerGraph((CustomerGraph)importObj, true);
   
   }

   /**
    * Copy the given CustomerGraph into this CustomerGraph. This method calls local property set methods to
    * copy values from the given object into this CustomerGraph. This method does <em>not</em> clone object
    * references; the ID set methods for Customer and Graph are called.
    *
    * @param importObj the CustomerGraph to copy into this CustomerGraph
    * @param copyIDs copy the importObj unique IDs and modified flags to this CustomerGraph
    */
   public void fromCustomerGraph(CustomerGraph importObj, boolean copyIDs)
   {
   
      // copy properties via set methods where necessary, or direct copy if no other side effects

      setCustomerID(importObj.getCustomerID());
      // the following is needed so that replacing a reference with an equivalent value does not incorrectly mark modified
      m_customerIdModified = importObj.m_customerIdModified;
      setGraphID(importObj.getGraphID());
      // the following is needed so that replacing a reference with an equivalent value does not incorrectly mark modified
      m_graphIdModified = importObj.m_graphIdModified;
   
      // copy unique IDs and modified flags if specified
      if (copyIDs) {
         // The temp ID is copied before setID runs because setID's modified check reads
         // m_objectTempID, so the order changes which flag value setID computes.
         m_objectTempID = importObj.m_objectTempID; // temp ID must be copied
         if (importObj.getID() > 0) {
            setID(importObj.getID()); // ID to copy if set
         }
         // This overwrites whatever flag setID just computed, so the copied object keeps the
         // source's ID modified state.
         m_idModified = importObj.m_idModified;
      }
   
      // if this is a non-primary clone, then all modifiable fields need to be marked modified
      if (importObj != m_primaryObject) {
         markAllModifiedFlags();
      }
   
   }

   /**
    * Copy the given net object into this CustomerGraph. This method calls local property set methods to
    * copy values from the given object into this CustomerGraph.
    *  <ul>
    *  <li> If the given net object has an ID greater than zero, call the setID method.
    *  <li> If the given net object contains a CustomerID property, call the setCustomerID method.
    *  <li> If the given net object contains a GraphID property, call the setGraphID method.
    *  </ul>
    *
    * @param importObj the NetObject to copy into this CustomerGraph
    */
   public void fromNetObject(NetObject importObj)
   {
   
      // The hasBeenReceived flag marks this object as one that has been received from the server.
      if (!m_hasBeenReceived) {
         // An object not yet received from the server counts as new while its fields are imported.
         m_newObject = true;
      }
   
      // copy the ID if set; this will mark the ID as modified via the ID set
      if (importObj.getInt("ID") > 0) {
         // Only a positive ID is applied; zero leaves the current ID and temp ID in place.
         setID(importObj.getInt("ID"));
      }
   
      // put all of the remaining simple properties
      if (importObj.contains("CustomerID")) setCustomerID(importObj.getInt("CustomerID"));
      if (importObj.contains("GraphID")) setGraphID(importObj.getInt("GraphID"));
   
      // track the references for customer and graph
      trackReferences();
   
      // clear newObject and hasBeenReceived now that the object has been received
      m_newObject = false;
      // Later imports skip marking the object new, because m_hasBeenReceived stays true.
      m_hasBeenReceived = true;
   
   }

   /**
    * Copy this CustomerGraph to the given net object. Only modified properties are copied.
    *  <ul>
    *  <li> If the CustomerID of this CustomerGraph has been modified, then set the net object CustomerID property.
    *  <li> If the GraphID of this CustomerGraph has been modified, then set the net object GraphID property.
    *  <li> If the ID of this CustomerGraph has been modified, then set the net object TempID and ID properties.
    *  </ul>
    *
    * @param exportObj the NetObject to copy this CustomerGraph into
    */
   public void toNetObject(NetObject exportObj)
   {
   
      // put all of the simple properties
      if (m_customerIdModified) exportObj.putInt("CustomerID", m_customerId);
      if (m_graphIdModified) exportObj.putInt("GraphID", m_graphId);
   
      // copy ID information if modified
      if (m_idModified) {
         // TempID travels with ID so the receiver can pair the temporary ID with the real one.
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }
   
   }

// object factory

   /**
    * Return a new dynamic instance of the given class, tied to this CustomerGraph. If the given objectType is not
    * associated, then null is returned.
    *
    * @param objectType the class of objects to instantiate
    * @return a new DataObject of the given class
    */
   public <T extends DataObject> T objectFactory(Class<T> objectType)
   {
   
      // Only an exact class match creates an object; subclasses and unrelated types get null.
      if (CustomerGraph.class.equals(objectType)) {
         @SuppressWarnings("unchecked")
         T newObject = (T)new CustomerGraph(m_dataAccess, this, false);
         return newObject;
      }
   
      if (Graph.class.equals(objectType)) {
         @SuppressWarnings("unchecked")
         T newCollection = (T)new Graph(m_dataAccess, this, false);
         return newCollection;
      }
   
      return null;
   
   }

   /**
    * Return an array of all of the CustomerGraph objects tracked by this CustomerGraph object. If there are no
    * CustomerGraph objects, then an empty array is returned, rather than null.
    *
    * @return the array of all of the CustomerGraph objects managed by this CustomerGraph object
    */
   public CustomerGraph[] allCustomerGraph()
   {
   
      // A null result becomes an empty array. The cast assumes every tracked object of that class
      // is a CustomerGraph.
      DataObject[] objects = getTrackingObjects(CustomerGraph.class);
      if (objects != null) {
         CustomerGraph[] managedObjects = new CustomerGraph[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (CustomerGraph)objects[iObj];
         }
         return managedObjects;
      }
   
      return new CustomerGraph[0];
   
   }

   /**
    * Create and return a new CustomerGraph object tied to this CustomerGraph.
    *
    * @return a new CustomerGraph object
    */
   public CustomerGraph newCustomerGraph()
   {
   
      // true marks the object as a new client object.
      CustomerGraph newObject = new CustomerGraph(m_dataAccess, this, true);
      return newObject;
   
   }

   /**
    * Return an array of all of the Graph objects tracked by this CustomerGraph object. If there are no
    * Graph objects, then an empty array is returned, rather than null.
    *
    * @return the array of all of the Graph objects managed by this CustomerGraph object
    */
   public Graph[] allGraph()
   {
   
      // A null result becomes an empty array. The cast assumes every tracked object of that class
      // is a Graph.
      DataObject[] objects = getTrackingObjects(Graph.class);
      if (objects != null) {
         Graph[] managedObjects = new Graph[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (Graph)objects[iObj];
         }
         return managedObjects;
      }
   
      return new Graph[0];
   
   }

   /**
    * Create and return a new Graph object tied to this CustomerGraph.
    *
    * @return a new Graph object
    */
   public Graph newGraph()
   {
   
      Graph newObject = new Graph(m_dataAccess, this, true);
      return newObject;
   
   }

}
