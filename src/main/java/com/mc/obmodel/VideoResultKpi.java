package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A KPI result row with three references: Customer, KpiParameter and VideoResult. Each is held as
 * an int ID plus a cached object. When the referenced object is not loaded, a primary instance is
 * parked in a per-DataAccess map under that ID until the object loads. Only fields whose modified
 * flag is set are exported in toNetObject.
 */
public class VideoResultKpi extends DataObject
{

   /**
    * Creates an empty VideoResultKpi for a newly loaded object.
    *
    * @param dataAccess        the DataAccess instance that manages the new object
    * @param newClientObject   true if the new object is intended to be sent to the server
    */
   public VideoResultKpi(DataAccess dataAccess, boolean newClientObject)
   {
      // The key type is INT, matching the int ID fields of this class.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   
   /**
    * Creates an empty VideoResultKpi for a newly loaded object.
    *
    * @param dataAccess        the DataAccess instance that manages the new object
    * @param parentCollection  the parent collection
    * @param newClientObject   true if the new object is intended to be sent to the server
    */
   public VideoResultKpi(DataAccess dataAccess, DataCollection parentCollection,
         boolean newClientObject)
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   
   /**
    * Creates a VideoResultKpi that is a mutable clone of the specified object.
    *
    * @param primaryObject  the VideoResultKpi instance that this instance is a mutable clone of
    */
   public VideoResultKpi(VideoResultKpi primaryObject)
   {
      super(primaryObject);
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#markModified(com.mc.obmodel.DataTransaction)
    */
   @Override
   protected void markModified(DataTransaction joinTransaction)
   {
      // Do not mark modified if already marked as modified or if a new object.
      if ((!isModifiedObject()) && (!isNewObject()) && (isPrimaryObject()))
      {
         // Forwarded only for a primary object that is neither new nor already modified, so
         // repeated calls after the first do nothing.
         super.markModified(joinTransaction);
         
         if (!isReceivedObject())
         {
         }
      }
   }
   
   /**
    * String used for displaying the object in the user interface.
    */
   protected String m_uiDisplay = null;

   /**
    * Local unique identifier of the "Customer" object referenced by the "Customer" field.
    */
   private int m_customerId = 0;

   /**
    * Modified flag for Customer.ID.
    */
   private boolean m_customerIdModified;

   /**
    * Cached Java reference to the "Customer" object referenced by the "Customer" field.
    */
   private Customer m_customer = null;

   /**
    * Unique local identifier for the VideoResultKpi object.
    */
   private int m_id = 0;

   /**
    * Modified flag for VideoResultKpi.ID.
    */
   private boolean m_idModified;

   /**
    * False indicates a customer's test result; true indicates a reference data test result.
    */
   private boolean m_isReferenceData = false;

   /**
    * Modified flag for VideoResultKpi.IsReferenceData.
    */
   private boolean m_isReferenceDataModified;

   /**
    * A flag indicating that the KPI parameter minimum or maximum value was violated by the result.
    */
   private boolean m_isViolated = false;

   /**
    * Modified flag for VideoResultKpi.IsViolated.
    */
   private boolean m_isViolatedModified;

   /**
    * Binary data that fully describes the kpi parameter as it is at the time of analysis - such as min and max values and the units.
    */
   private byte[] m_kpiData = null;

   /**
    * Modified flag for VideoResultKpi.KpiData.
    */
   private boolean m_kpiDataModified;

   /**
    * Copy of the name of the group of kpis which this parameter belongs, e.g. Video, Audio, etc.
    */
   private String m_kpiGroupName = null;

   /**
    * Modified flag for VideoResultKpi.KpiGroupName.
    */
   private boolean m_kpiGroupNameModified;

   /**
    * Local unique identifier of the "KpiParameter" object referenced by the "KpiParameter" field.
    */
   private int m_kpiParameterId = 0;

   /**
    * Modified flag for KpiParameter.ID.
    */
   private boolean m_kpiParameterIdModified;

   /**
    * Cached Java reference to the "KpiParameter" object referenced by the "KpiParameter" field.
    */
   private KpiParameter m_kpiParameter = null;

   /**
    * Copy of the name of the parameter, i.e. "Video Delay" to avoid having to go to the KPIParameter (refactoring, text string or resource)
    */
   private String m_kpiParameterName = null;

   /**
    * Modified flag for VideoResultKpi.KpiParameterName.
    */
   private boolean m_kpiParameterNameModified;

   /**
    * Star rating for this kpi - 0, 1 - violated (red), 2, 3, 4, or 5
    */
   private int m_kpiRange = 0;

   /**
    * Modified flag for VideoResultKpi.KpiRange.
    */
   private boolean m_kpiRangeModified;

   /**
    * Type of measurement for the Kpi "Objective", "Subjective", "Technical", "Functional"
    */
   private String m_kpiType = null;

   /**
    * Modified flag for VideoResultKpi.KpiType.
    */
   private boolean m_kpiTypeModified;

   /**
    * Copy of the units of the parameter, i.e. "frames" "s" "kbps"
    */
   private String m_kpiUnits = null;

   /**
    * Modified flag for VideoResultKpi.KpiUnits.
    */
   private boolean m_kpiUnitsModified;

   /**
    * Local unique identifier of the "VideoResult" object referenced by the "VideoResultSID" field.
    */
   private int m_videoResultSid = 0;

   /**
    * Modified flag for VideoResult.ID.
    */
   private boolean m_videoResultSidModified;

   /**
    * Cached Java reference to the "VideoResult" object referenced by the "VideoResultSID" field.
    */
   private VideoResult m_videoResult = null;

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#markAllModifiedFlags()
    */
   @Override
   protected void markAllModifiedFlags()
   {
      // Must name every flag that toNetObject checks. A flag missing here is not exported after
      // markAllModifiedFlags, for example when fromVideoResultKpi copies from a non-primary
      // source.
      m_customerIdModified = true;
      m_idModified = true;
      m_isReferenceDataModified = true;
      m_isViolatedModified = true;
      m_kpiDataModified = true;
      m_kpiGroupNameModified = true;
      m_kpiParameterIdModified = true;
      m_kpiParameterNameModified = true;
      m_kpiRangeModified = true;
      m_kpiTypeModified = true;
      m_kpiUnitsModified = true;
      m_videoResultSidModified = true;
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#clearModifiedFlags()
    */
   @Override
   protected void clearModifiedFlags()
   {
      // Must mirror markAllModifiedFlags, or a field left flagged is exported again.
      m_customerIdModified = false;
      m_idModified = false;
      m_isReferenceDataModified = false;
      m_isViolatedModified = false;
      m_kpiDataModified = false;
      m_kpiGroupNameModified = false;
      m_kpiParameterIdModified = false;
      m_kpiParameterNameModified = false;
      m_kpiRangeModified = false;
      m_kpiTypeModified = false;
      m_kpiUnitsModified = false;
      m_videoResultSidModified = false;
   }

   /**
    * Returns a string with the object's unique ID value.
    *
    * @return  a String with the object's unique ID value
    */
   @Override
   public String getIDString()
   {
      // Goes through getID, so without a permanent ID this is the temporary ID as text.
      return String.valueOf(getID());
   }

   /**
    * Sets the object's unique ID value from a string.
    *
    * @param newID  a String with the object's unique ID value.
    */
   @Override
   public void setIDString(String newID)
   {
      // Integer.valueOf throws NumberFormatException for null or non-numeric text, and then the ID
      // is not changed.
      setID(Integer.valueOf(newID));
   }

   /**
    * Gets the value of the "CustomerID" field.
    * <p>
    * Local unique identifier of the "Customer" object referenced by this object.
    *
    * @return  int with the "CustomerID" field value
    */
   public int getCustomerID()
   {
      // If the reference to the referenced Customer is set then it implies a primary key value.
      if (m_customer != null)
      {
         // The loaded object's ID wins. After the Customer receives its permanent ID, this already
         // returns it while m_customerId may still hold the temporary value.
         return m_customer.getID();
      }
      else
      {
         return m_customerId;
      }
   }

   /**
    * Sets the value of the "CustomerID" field.
    * <p>
    * Local unique identifier of the "Customer" object referenced by this object.
    *
    * @param newValue  int with the "CustomerID" field value
    */
   public void setCustomerID(int newValue)
   {
      // The lookup runs before any field changes, so the tests below still see the old m_customer
      // and m_customerId. For the skip rule: with m_customerId -3 and the same Customer now
      // reported as 17, all three conditions are false. The flag keeps its previous value, so a
      // temporary-to-permanent exchange alone does not put CustomerID into toNetObject.
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
      
      // The modified check is skipped only when a local (negative) ID is replaced by a positive
      // one while the referenced Customer object stays the same.
      if (((newValue <= 0) || (m_customerId >= 0) || (newObj != m_customer)))
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);

      // If the current Customer reference points to a different object then untrack the current.
      if ((m_customer != null) && (m_customer != newObj))
         m_customer.removeRefVideoResultKpi(this);

      // If the CustomerID is being changed then remove any unloaded association to the current Customer.
      if (newValue != m_customerId)
         removeUnloadedCustomerRef(m_customerId);

      // If a new Customer has been found then associate this object with it or else make an
      // unloaded reference to it.
      if (newObj != null)
      {
         newObj.addRefVideoResultKpi(this);
         removeUnloadedCustomerRef(newValue);
      }
      else
         addUnloadedCustomerRef(newValue);

      // Both fields are assigned only at the end. The unloaded-ref removal above depends on
      // m_customerId still holding the old ID. addUnloadedCustomerRef also clears m_customer, so
      // this assignment must come after it.
      m_customer = newObj;
      m_customerId = newValue;
   }

   /**
    * Gets the value of the "Customer_Id" field.
    * <p>
    * Local unique identifier of the "Customer" object referenced by this object.
    *
    * @return  Customer with the "Customer_Id" field value
    */
   public Customer getCustomer()
   {
      // Returns only the cached object and never loads one. The result is null whenever the
      // Customer is not loaded, even with a nonzero CustomerID.
      Customer obj = null;
      if (m_customer != null)
      {
         obj = m_customer; // Referenced object is available.
      }
      return obj;
   }

   /**
    * Sets the value of the "Customer_Id" field.
    * <p>
    * Local unique identifier of the "Customer" object referenced by this object.
    *
    * @param newValue  Customer value containing the "Customer_Id" field value
    */
   public void setCustomer(Customer newValue)
   {
      // A null Customer maps to ID 0, which counts as no reference. An ID of 0 is never put in the
      // unloaded map.
      int newID = 0;
      if (newValue != null)
         newID = newValue.getID();
      
      // The modified check is skipped only when a local (negative) ID is replaced by a positive
      // one while the referenced Customer object stays the same.
      if (((newID <= 0) || (m_customerId >= 0) || (newValue != m_customer)))
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);

      // If the current Customer reference points to a different object then untrack the current.
      if ((m_customer != null) && (m_customer != newValue))
         m_customer.removeRefVideoResultKpi(this);

      // If the CustomerID is being changed then remove any unloaded association to the current Customer.
      if (m_customerId != newID)
         removeUnloadedCustomerRef(m_customerId);

      // Here the ID is stored before registering, which is possible because the old-ID removal has
      // already run. m_customer is still assigned last, since addUnloadedCustomerRef resets it to
      // null.
      m_customerId = newID;
      if (newValue != null)
      {
         newValue.addRefVideoResultKpi(this);
         removeUnloadedCustomerRef(newID);
      }
      else
         addUnloadedCustomerRef(newID);

      m_customer = newValue;
   }

   /**
    * When not tracking or after untracking a Customer object then this method adds an unloaded
    * association between this VideoResultKpi object and a Customer with the specified ID. This
    * enables the object to be used without a Customer object until/unless the Customer is loaded
    * later.
    *
    * @param refCustomerID  the ID of the Customer object currently not found locally
    */
   void addUnloadedCustomerRef(int refCustomerID)
   {
      // The cached reference is dropped even on the early returns for ID 0 or a non-primary
      // object, so m_customer is always null afterwards.
      m_customer = null;

      if (refCustomerID == 0)
         return;

      // Only primary objects are parked. A non-primary instance keeps just the ID and is not
      // picked up by getAndClearUnloadedCustomerRefs.
      if (!isPrimaryObject())
         return;

      // The map belongs to the DataAccess instance, but the lock is the class monitor, shared by
      // every DataAccess. Set membership uses equals, which matches on ID or temporary ID. So
      // adding the same object again, or another instance with a matching ID, leaves the set
      // unchanged; insertion order is kept.
      synchronized (VideoResultKpi.class)
      {
         // If need be add the first entry to the unloaded collection.
         if (m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs == null)
            m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs = new HashMap<>();

         if (!m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.containsKey(refCustomerID))
         {
            m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.put(refCustomerID,
                  new LinkedHashSet<>());
         }

         // Add this object to the map entry of unloaded associates to the Customer itself.
         m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.get(refCustomerID).add(this);
      }
   }

   /**
    * Clears away an unloaded association to a Customer with the specified ID. This is done when
    * loading a Customer or switching the associated Customer in this object.
    *
    * @param refCustomerID  the ID of the Customer object
    */
   private void removeUnloadedCustomerRef(int refCustomerID)
   {
      // A no-reference ID or empty map results in nothing to do.
      if (refCustomerID == 0)
         return;

      // This unlocked null test is only a shortcut. The map is tested again inside the lock
      // because another thread may set it to null between the two checks.
      if (m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs == null)
         return;

      synchronized (VideoResultKpi.class)
      {
         if (m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs != null)
         {
            if (m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.containsKey(refCustomerID))
            {
               // Clear this object from the map entry of unloaded associates.
               m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.get(refCustomerID).remove(this);
               // Empty per-ID sets and an empty map are removed, so null consistently means no
               // pending references, as getAndClearUnloadedCustomerRefs expects.
               if (m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                  m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.remove(refCustomerID);

               // If the top-level map is empty then clear the member variable.
               if (m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs.isEmpty())
                  m_dataAccess.s_VideoResultKpiUnloadedCustomerRefs = null;
            }
         }
      }
   }

   /**
    * Returns a collection with all the VideoResultKpi objects that are unloaded associates of the
    * specified Customer object. This is retrieved based on the Customer's ID value.
    *
    * @param loadedCustomer  the Customer with the ID value of interest
    * @return                a LinkedHashSet with all the unloaded associates to the Customer itself
    */
   static Collection<VideoResultKpi> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
   {
      // The ID is read outside the lock and must equal the ID the references were parked under.
      // For a Customer that has since taken a permanent ID, that is the new value.
      int loadedCustomerID = loadedCustomer.getID();
      DataAccess dataAccess = loadedCustomer.getDataAccess();

      synchronized (VideoResultKpi.class)
      {
         if ((dataAccess.s_VideoResultKpiUnloadedCustomerRefs == null) ||
               (!dataAccess.s_VideoResultKpiUnloadedCustomerRefs.containsKey(loadedCustomerID)))
         {
            // Never returns null. With nothing pending, a new empty set comes back.
            return new LinkedHashSet<VideoResultKpi>();
         }

         // The stored set itself is detached and handed to the caller, so later parking under this
         // ID starts a new set. Only each object's cached m_customer is set here; m_customerId is
         // left as it was.
         Set<VideoResultKpi> refVideoResultKpis = dataAccess.s_VideoResultKpiUnloadedCustomerRefs.get(loadedCustomerID);
         dataAccess.s_VideoResultKpiUnloadedCustomerRefs.remove(loadedCustomerID);
         if (dataAccess.s_VideoResultKpiUnloadedCustomerRefs.isEmpty())
            dataAccess.s_VideoResultKpiUnloadedCustomerRefs = null;

         for (VideoResultKpi currVideoResultKpi : refVideoResultKpis)
            currVideoResultKpi.m_customer = loadedCustomer;
         return refVideoResultKpis;
      }
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#getObjectID()
    */
   @Override
   public int getObjectID()
   {
      return getID();
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#setObjectID(int)
    */
   @Override
   public void setObjectID(int id)
   {
      setID(id);
   }

   /**
    * Gets the object's unique ID for elements of type <code>VideoResultKpi</code>.
    * <p>
    * The unique ID associated with the object. System-assigned and unique to all <code>VideoResultKpi</code> records in the system. This field is the primary key for the <code>VideoResultKpi</code> table in the database, and is internally generated and assigned. The field is not required and there is no default value defined.<br>
    *
    * @return  the unique ID for <code>VideoResultKpi</code> elements
    */
   public int getID()
   {
      // If the object as not yet received a permanent ID then return the temporary.
      if (m_id == 0)
         return getObjectTempID();
      else
         return m_id;
   }

   /**
    * Sets the value of the object's unique ID for elements of type <code>VideoResultKpi</code>.
    * <p>
    * The unique ID associated with the object. System-assigned and unique to all <code>VideoResultKpi</code> records in the system. This field is the primary key for the <code>VideoResultKpi</code> table in the database, and is internally generated and assigned. The field is not required and there is no default value defined.<br>
    *
    * @param newValue  int containing the new value for the unique ID of <code>VideoResultKpi</code> elements
    */
   public void setID(int newValue)
   {
      // While no permanent ID exists, the object is untracked before the ID changes, and
      // trackObject runs again at the end. Once m_id is positive, untracking is skipped unless it
      // changes, but trackObject still runs. For the skip rule: temporary ID -5, m_id 0 and new value 42 leave
      // m_idModified unchanged.
      if (m_id <= 0 || m_id != newValue)
      {
         unTrackObject();
      }

      // The modified check is skipped only when an object with a negative temporary ID and no
      // permanent ID yet receives a positive ID.
      if (((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)))
         m_idModified = checkModified(m_id, newValue, m_idModified);
      m_id = newValue;

      // Release the latch that any threads querying for the ID are waiting on.
      if (m_id > 0)
         m_objectIDLatch.countDown();

      trackObject();
   }

   /**
    * Gets the field <code>IsReferenceData</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * False indicates a customer's test result; true indicates a reference data test result.<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>boolean</code>
    */
   public boolean getIsReferenceData()
   {
      return m_isReferenceData;
   }

   /**
    * Sets the value of the field <code>IsReferenceData</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * False indicates a customer's test result; true indicates a reference data test result.<br>
    *
    * @param newValue  boolean containing the new value for the field <code>IsReferenceData</code> of <code>VideoResultKpi</code> elements
    */
   public void setIsReferenceData(boolean newValue)
   {
      m_isReferenceDataModified = checkModified(m_isReferenceData, newValue, m_isReferenceDataModified);
      m_isReferenceData = newValue;
   }

   /**
    * Gets the field <code>IsViolated</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * A flag indicating that the KPI parameter minimum or maximum value was violated by the result.<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>boolean</code>
    */
   public boolean getIsViolated()
   {
      return m_isViolated;
   }

   /**
    * Sets the value of the field <code>IsViolated</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * A flag indicating that the KPI parameter minimum or maximum value was violated by the result.<br>
    *
    * @param newValue  boolean containing the new value for the field <code>IsViolated</code> of <code>VideoResultKpi</code> elements
    */
   public void setIsViolated(boolean newValue)
   {
      m_isViolatedModified = checkModified(m_isViolated, newValue, m_isViolatedModified);
      m_isViolated = newValue;
   }

   /**
    * Gets the field <code>KpiData</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Binary data that fully describes the kpi parameter as it is at the time of analysis - such as min and max values and the units.<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>byte[]</code>
    */
   public byte[] getKpiData()
   {
      return m_kpiData;
   }

   /**
    * Sets the value of the field <code>KpiData</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Binary data that fully describes the kpi parameter as it is at the time of analysis - such as min and max values and the units.<br>
    *
    * @param newValue  byte[] containing the new value for the field <code>KpiData</code> of <code>VideoResultKpi</code> elements
    */
   public void setKpiData(byte[] newValue)
   {
      m_kpiDataModified = checkModified(m_kpiData, newValue, m_kpiDataModified);
      m_kpiData = newValue;
   }

   /**
    * Gets the field <code>KpiGroupName</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Copy of the name of the group of kpis which this parameter belongs, e.g. Video, Audio, etc.<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>String</code>
    */
   public String getKpiGroupName()
   {
      return m_kpiGroupName;
   }

   /**
    * Sets the value of the field <code>KpiGroupName</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Copy of the name of the group of kpis which this parameter belongs, e.g. Video, Audio, etc.<br>
    *
    * @param newValue  String containing the new value for the field <code>KpiGroupName</code> of <code>VideoResultKpi</code> elements
    */
   public void setKpiGroupName(String newValue)
   {
      // Values over 25 characters keep only their first 25 before the modified check. For example,
      // a 30-character name stores characters 0 to 24. Text that differs only past that point does
      // not count as a change, and null passes through unchanged.
      if ((newValue != null) && (newValue.length() > 25))
         newValue = newValue.substring(0, 25);
      m_kpiGroupNameModified = checkModified(m_kpiGroupName, newValue, m_kpiGroupNameModified);
      m_kpiGroupName = newValue;
   }

   /**
    * Gets the value of the "KpiParameterID" field.
    * <p>
    * Local unique identifier of the "KpiParameter" object referenced by this object.
    *
    * @return  int with the "KpiParameterID" field value
    */
   public int getKpiParameterID()
   {
      // If the reference to the referenced KpiParameter is set then it implies a primary key value.
      if (m_kpiParameter != null)
      {
         return m_kpiParameter.getID();
      }
      else
      {
         return m_kpiParameterId;
      }
   }

   /**
    * Sets the value of the "KpiParameterID" field.
    * <p>
    * Local unique identifier of the "KpiParameter" object referenced by this object.
    *
    * @param newValue  int with the "KpiParameterID" field value
    */
   public void setKpiParameterID(int newValue)
   {
      // Same order and skip rule as setCustomerID. The lookup comes first, the old ID is released
      // while m_kpiParameterId still holds it, and both fields are assigned last.
      KpiParameter newObj = m_dataAccess.findObject(KpiParameter.class, newValue);
      
      // The modified check is skipped only when a local (negative) ID is replaced by a positive
      // one while the referenced KpiParameter object stays the same.
      if (((newValue <= 0) || (m_kpiParameterId >= 0) || (newObj != m_kpiParameter)))
         m_kpiParameterIdModified = checkModified(m_kpiParameterId, newValue, m_kpiParameterIdModified);

      // If the current KpiParameter reference points to a different object then untrack the current.
      if ((m_kpiParameter != null) && (m_kpiParameter != newObj))
         m_kpiParameter.removeRefVideoResultKpi(this);

      // If the KpiParameterID is being changed then remove any unloaded association to the current KpiParameter.
      if (newValue != m_kpiParameterId)
         removeUnloadedKpiParameterRef(m_kpiParameterId);

      // If a new KpiParameter has been found then associate this object with it or else make an
      // unloaded reference to it.
      if (newObj != null)
      {
         newObj.addRefVideoResultKpi(this);
         removeUnloadedKpiParameterRef(newValue);
      }
      else
         addUnloadedKpiParameterRef(newValue);

      m_kpiParameter = newObj;
      m_kpiParameterId = newValue;
   }

   /**
    * Gets the value of the "KpiParameter_Id" field.
    * <p>
    * Local unique identifier of the "KpiParameter" object referenced by this object.
    *
    * @return  KpiParameter with the "KpiParameter_Id" field value
    */
   public KpiParameter getKpiParameter()
   {
      KpiParameter obj = null;
      if (m_kpiParameter != null)
      {
         obj = m_kpiParameter; // Referenced object is available.
      }
      return obj;
   }

   /**
    * Sets the value of the "KpiParameter_Id" field.
    * <p>
    * Local unique identifier of the "KpiParameter" object referenced by this object.
    *
    * @param newValue  KpiParameter value containing the "KpiParameter_Id" field value
    */
   public void setKpiParameter(KpiParameter newValue)
   {
      int newID = 0;
      if (newValue != null)
         newID = newValue.getID();
      
      // The modified check is skipped only when a local (negative) ID is replaced by a positive
      // one while the referenced KpiParameter object stays the same.
      if (((newID <= 0) || (m_kpiParameterId >= 0) || (newValue != m_kpiParameter)))
         m_kpiParameterIdModified = checkModified(m_kpiParameterId, newID, m_kpiParameterIdModified);

      // If the current KpiParameter reference points to a different object then untrack the current.
      if ((m_kpiParameter != null) && (m_kpiParameter != newValue))
         m_kpiParameter.removeRefVideoResultKpi(this);

      // If the KpiParameterID is being changed then remove any unloaded association to the current KpiParameter.
      if (m_kpiParameterId != newID)
         removeUnloadedKpiParameterRef(m_kpiParameterId);

      // The ID is stored before registering. m_kpiParameter is assigned last because
      // addUnloadedKpiParameterRef resets it to null.
      m_kpiParameterId = newID;
      if (newValue != null)
      {
         newValue.addRefVideoResultKpi(this);
         removeUnloadedKpiParameterRef(newID);
      }
      else
         addUnloadedKpiParameterRef(newID);

      m_kpiParameter = newValue;
   }

   /**
    * When not tracking or after untracking a KpiParameter object then this method adds an unloaded
    * association between this VideoResultKpi object and a KpiParameter with the specified ID. This
    * enables the object to be used without a KpiParameter object until/unless the KpiParameter is loaded
    * later.
    *
    * @param refKpiParameterID  the ID of the KpiParameter object currently not found locally
    */
   void addUnloadedKpiParameterRef(int refKpiParameterID)
   {
      // Cleared even on the early returns for ID 0 or a non-primary object.
      m_kpiParameter = null;

      if (refKpiParameterID == 0)
         return;

      if (!isPrimaryObject())
         return;

      synchronized (VideoResultKpi.class)
      {
         // If need be add the first entry to the unloaded collection.
         if (m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs == null)
            m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs = new HashMap<>();

         if (!m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.containsKey(refKpiParameterID))
         {
            m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.put(refKpiParameterID,
                  new LinkedHashSet<>());
         }

         // Add this object to the map entry of unloaded associates to the KpiParameter itself.
         m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.get(refKpiParameterID).add(this);
      }
   }

   /**
    * Clears away an unloaded association to a KpiParameter with the specified ID. This is done when
    * loading a KpiParameter or switching the associated KpiParameter in this object.
    *
    * @param refKpiParameterID  the ID of the KpiParameter object
    */
   private void removeUnloadedKpiParameterRef(int refKpiParameterID)
   {
      // A no-reference ID or empty map results in nothing to do.
      if (refKpiParameterID == 0)
         return;

      // Shortcut only; the map is tested again under the lock.
      if (m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs == null)
         return;

      synchronized (VideoResultKpi.class)
      {
         if (m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs != null)
         {
            if (m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.containsKey(refKpiParameterID))
            {
               // Clear this object from the map entry of unloaded associates.
               m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.get(refKpiParameterID).remove(this);
               if (m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.get(refKpiParameterID).isEmpty())
                  m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.remove(refKpiParameterID);

               // If the top-level map is empty then clear the member variable.
               if (m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.isEmpty())
                  m_dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs = null;
            }
         }
      }
   }

   /**
    * Returns a collection with all the VideoResultKpi objects that are unloaded associates of the
    * specified KpiParameter object. This is retrieved based on the KpiParameter's ID value.
    *
    * @param loadedKpiParameter  the KpiParameter with the ID value of interest
    * @return                a LinkedHashSet with all the unloaded associates to the KpiParameter itself
    */
   static Collection<VideoResultKpi> getAndClearUnloadedKpiParameterRefs(KpiParameter loadedKpiParameter)
   {
      int loadedKpiParameterID = loadedKpiParameter.getID();
      DataAccess dataAccess = loadedKpiParameter.getDataAccess();

      synchronized (VideoResultKpi.class)
      {
         if ((dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs == null) ||
               (!dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.containsKey(loadedKpiParameterID)))
         {
            return new LinkedHashSet<VideoResultKpi>();
         }

         // The set is detached and returned as is. Only the cached m_kpiParameter of each parked
         // object is set.
         Set<VideoResultKpi> refVideoResultKpis = dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.get(loadedKpiParameterID);
         dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.remove(loadedKpiParameterID);
         if (dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs.isEmpty())
            dataAccess.s_VideoResultKpiUnloadedKpiParameterRefs = null;

         for (VideoResultKpi currVideoResultKpi : refVideoResultKpis)
            currVideoResultKpi.m_kpiParameter = loadedKpiParameter;
         return refVideoResultKpis;
      }
   }

   /**
    * Gets the field <code>KpiParameterName</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Copy of the name of the parameter, i.e. "Video Delay" to avoid having to go to the KPIParameter (refactoring, text string or resource)<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>String</code>
    */
   public String getKpiParameterName()
   {
      return m_kpiParameterName;
   }

   /**
    * Sets the value of the field <code>KpiParameterName</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Copy of the name of the parameter, i.e. "Video Delay" to avoid having to go to the KPIParameter (refactoring, text string or resource)<br>
    *
    * @param newValue  String containing the new value for the field <code>KpiParameterName</code> of <code>VideoResultKpi</code> elements
    */
   public void setKpiParameterName(String newValue)
   {
      // Same 25-character cut as KpiGroupName, applied before the modified check; null passes
      // through.
      if ((newValue != null) && (newValue.length() > 25))
         newValue = newValue.substring(0, 25);
      m_kpiParameterNameModified = checkModified(m_kpiParameterName, newValue, m_kpiParameterNameModified);
      m_kpiParameterName = newValue;
   }

   /**
    * Gets the field <code>KpiRange</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Star rating for this kpi - 0, 1 - violated (red), 2, 3, 4, or 5<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>int</code>
    */
   public int getKpiRange()
   {
      return m_kpiRange;
   }

   /**
    * Sets the value of the field <code>KpiRange</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Star rating for this kpi - 0, 1 - violated (red), 2, 3, 4, or 5<br>
    *
    * @param newValue  int containing the new value for the field <code>KpiRange</code> of <code>VideoResultKpi</code> elements
    */
   public void setKpiRange(int newValue)
   {
      m_kpiRangeModified = checkModified(m_kpiRange, newValue, m_kpiRangeModified);
      m_kpiRange = newValue;
   }

   /**
    * Gets the field <code>KpiType</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Type of measurement for the Kpi "Objective", "Subjective", "Technical", "Functional"<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>String</code>
    */
   public String getKpiType()
   {
      return m_kpiType;
   }

   /**
    * Sets the value of the field <code>KpiType</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Type of measurement for the Kpi "Objective", "Subjective", "Technical", "Functional"<br>
    *
    * @param newValue  String containing the new value for the field <code>KpiType</code> of <code>VideoResultKpi</code> elements
    */
   public void setKpiType(String newValue)
   {
      // Values over 20 characters keep their first 20 before the modified check; null passes
      // through.
      if ((newValue != null) && (newValue.length() > 20))
         newValue = newValue.substring(0, 20);
      m_kpiTypeModified = checkModified(m_kpiType, newValue, m_kpiTypeModified);
      m_kpiType = newValue;
   }

   /**
    * Gets the field <code>KpiUnits</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Copy of the units of the parameter, i.e. "frames" "s" "kbps"<br>
    *
    * @return  the field for <code>VideoResultKpi</code> type <code>String</code>
    */
   public String getKpiUnits()
   {
      return m_kpiUnits;
   }

   /**
    * Sets the value of the field <code>KpiUnits</code> for elements of type <code>VideoResultKpi</code>.
    * <p>
    * Copy of the units of the parameter, i.e. "frames" "s" "kbps"<br>
    *
    * @param newValue  String containing the new value for the field <code>KpiUnits</code> of <code>VideoResultKpi</code> elements
    */
   public void setKpiUnits(String newValue)
   {
      // Values over 20 characters keep their first 20 before the modified check; null passes
      // through.
      if ((newValue != null) && (newValue.length() > 20))
         newValue = newValue.substring(0, 20);
      m_kpiUnitsModified = checkModified(m_kpiUnits, newValue, m_kpiUnitsModified);
      m_kpiUnits = newValue;
   }

   /**
    * Gets the value of the "VideoResultSID" field.
    * <p>
    * Local unique identifier of the "VideoResult" object referenced by this object.
    *
    * @return  int with the "VideoResultSID" field value
    */
   public int getVideoResultSID()
   {
      // If the reference to the referenced VideoResult is set then it implies a primary key value.
      if (m_videoResult != null)
      {
         return m_videoResult.getID();
      }
      else
      {
         return m_videoResultSid;
      }
   }

   /**
    * Sets the value of the "VideoResultSID" field.
    * <p>
    * Local unique identifier of the "VideoResult" object referenced by this object.
    *
    * @param newValue  int with the "VideoResultSID" field value
    */
   public void setVideoResultSID(int newValue)
   {
      // Same order and skip rule as setCustomerID. The lookup comes first, the old ID is released
      // while m_videoResultSid still holds it, and both fields are assigned last.
      VideoResult newObj = m_dataAccess.findObject(VideoResult.class, newValue);
      
      // The modified check is skipped only when a local (negative) ID is replaced by a positive
      // one while the referenced VideoResult object stays the same.
      if (((newValue <= 0) || (m_videoResultSid >= 0) || (newObj != m_videoResult)))
         m_videoResultSidModified = checkModified(m_videoResultSid, newValue, m_videoResultSidModified);

      // If the current VideoResult reference points to a different object then untrack the current.
      if ((m_videoResult != null) && (m_videoResult != newObj))
         m_videoResult.removeRefVideoResultKpi(this);

      // If the VideoResultSID is being changed then remove any unloaded association to the current VideoResult.
      if (newValue != m_videoResultSid)
         removeUnloadedVideoResultRef(m_videoResultSid);

      // If a new VideoResult has been found then associate this object with it or else make an
      // unloaded reference to it.
      if (newObj != null)
      {
         newObj.addRefVideoResultKpi(this);
         removeUnloadedVideoResultRef(newValue);
      }
      else
         addUnloadedVideoResultRef(newValue);

      m_videoResult = newObj;
      m_videoResultSid = newValue;
   }

   /**
    * Gets the value of the "VideoResult_SID" field.
    * <p>
    * Local unique identifier of the "VideoResult" object referenced by this object.
    *
    * @return  VideoResult with the "VideoResult_SID" field value
    */
   public VideoResult getVideoResult()
   {
      VideoResult obj = null;
      if (m_videoResult != null)
      {
         obj = m_videoResult; // Referenced object is available.
      }
      return obj;
   }

   /**
    * Sets the value of the "VideoResult_SID" field.
    * <p>
    * Local unique identifier of the "VideoResult" object referenced by this object.
    *
    * @param newValue  VideoResult value containing the "VideoResult_SID" field value
    */
   public void setVideoResult(VideoResult newValue)
   {
      int newID = 0;
      if (newValue != null)
         newID = newValue.getID();
      
      // The modified check is skipped only when a local (negative) ID is replaced by a positive
      // one while the referenced VideoResult object stays the same.
      if (((newID <= 0) || (m_videoResultSid >= 0) || (newValue != m_videoResult)))
         m_videoResultSidModified = checkModified(m_videoResultSid, newID, m_videoResultSidModified);

      // If the current VideoResult reference points to a different object then untrack the current.
      if ((m_videoResult != null) && (m_videoResult != newValue))
         m_videoResult.removeRefVideoResultKpi(this);

      // If the VideoResultSID is being changed then remove any unloaded association to the current VideoResult.
      if (m_videoResultSid != newID)
         removeUnloadedVideoResultRef(m_videoResultSid);

      // The ID is stored before registering. m_videoResult is assigned last because
      // addUnloadedVideoResultRef resets it to null.
      m_videoResultSid = newID;
      if (newValue != null)
      {
         newValue.addRefVideoResultKpi(this);
         removeUnloadedVideoResultRef(newID);
      }
      else
         addUnloadedVideoResultRef(newID);

      m_videoResult = newValue;
   }

   /**
    * When not tracking or after untracking a VideoResult object then this method adds an unloaded
    * association between this VideoResultKpi object and a VideoResult with the specified ID. This
    * enables the object to be used without a VideoResult object until/unless the VideoResult is loaded
    * later.
    *
    * @param refVideoResultID  the ID of the VideoResult object currently not found locally
    */
   void addUnloadedVideoResultRef(int refVideoResultID)
   {
      // Cleared even on the early returns for ID 0 or a non-primary object.
      m_videoResult = null;

      if (refVideoResultID == 0)
         return;

      if (!isPrimaryObject())
         return;

      synchronized (VideoResultKpi.class)
      {
         // If need be add the first entry to the unloaded collection.
         if (m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs == null)
            m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs = new HashMap<>();

         if (!m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.containsKey(refVideoResultID))
         {
            m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.put(refVideoResultID,
                  new LinkedHashSet<>());
         }

         // Add this object to the map entry of unloaded associates to the VideoResult itself.
         m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.get(refVideoResultID).add(this);
      }
   }

   /**
    * Clears away an unloaded association to a VideoResult with the specified ID. This is done when
    * loading a VideoResult or switching the associated VideoResult in this object.
    *
    * @param refVideoResultID  the ID of the VideoResult object
    */
   private void removeUnloadedVideoResultRef(int refVideoResultID)
   {
      // A no-reference ID or empty map results in nothing to do.
      if (refVideoResultID == 0)
         return;

      // Shortcut only; the map is tested again under the lock.
      if (m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs == null)
         return;

      synchronized (VideoResultKpi.class)
      {
         if (m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs != null)
         {
            if (m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.containsKey(refVideoResultID))
            {
               // Clear this object from the map entry of unloaded associates.
               m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.get(refVideoResultID).remove(this);
               if (m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.get(refVideoResultID).isEmpty())
                  m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.remove(refVideoResultID);

               // If the top-level map is empty then clear the member variable.
               if (m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.isEmpty())
                  m_dataAccess.s_VideoResultKpiUnloadedVideoResultRefs = null;
            }
         }
      }
   }

   /**
    * Returns a collection with all the VideoResultKpi objects that are unloaded associates of the
    * specified VideoResult object. This is retrieved based on the VideoResult's ID value.
    *
    * @param loadedVideoResult  the VideoResult with the ID value of interest
    * @return                a LinkedHashSet with all the unloaded associates to the VideoResult itself
    */
   static Collection<VideoResultKpi> getAndClearUnloadedVideoResultRefs(VideoResult loadedVideoResult)
   {
      int loadedVideoResultID = loadedVideoResult.getID();
      DataAccess dataAccess = loadedVideoResult.getDataAccess();

      synchronized (VideoResultKpi.class)
      {
         if ((dataAccess.s_VideoResultKpiUnloadedVideoResultRefs == null) ||
               (!dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.containsKey(loadedVideoResultID)))
         {
            return new LinkedHashSet<VideoResultKpi>();
         }

         // The set is detached and returned as is. Only the cached m_videoResult of each parked
         // object is set.
         Set<VideoResultKpi> refVideoResultKpis = dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.get(loadedVideoResultID);
         dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.remove(loadedVideoResultID);
         if (dataAccess.s_VideoResultKpiUnloadedVideoResultRefs.isEmpty())
            dataAccess.s_VideoResultKpiUnloadedVideoResultRefs = null;

         for (VideoResultKpi currVideoResultKpi : refVideoResultKpis)
            currVideoResultKpi.m_videoResult = loadedVideoResult;
         return refVideoResultKpis;
      }
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#setUIDisplay(java.lang.String)
    */
   @Override
   public void setUIDisplay(String uiDisplay)
   {
      m_uiDisplay = uiDisplay;
   }

   /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // If there was a display string set up already then return it.
      if (m_uiDisplay != null)
         return m_uiDisplay;

      // Default is the following:
      return "<unnamed>";
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#trackReferences()
    */
   @Override
   public void trackReferences()
   {
      // Non-primary objects register nothing. Cached references are reused, and only missing ones
      // are looked up by ID. An ID with no loaded object is parked through the add-unloaded
      // methods, which ignore 0.
      if (!isPrimaryObject())
         return;

      // Point the local Customer object to the one in the collectiion with that ID value. If it is
      // not found then add this object as an unloaded association to that ID value.
      if (m_customer == null)
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);

      if (m_customer != null)
         m_customer.addRefVideoResultKpi(this);
      else
         addUnloadedCustomerRef(m_customerId);

      // Point the local KpiParameter object to the one in the collectiion with that ID value. If it is
      // not found then add this object as an unloaded association to that ID value.
      if (m_kpiParameter == null)
         m_kpiParameter = m_dataAccess.findObject(KpiParameter.class, m_kpiParameterId);

      if (m_kpiParameter != null)
         m_kpiParameter.addRefVideoResultKpi(this);
      else
         addUnloadedKpiParameterRef(m_kpiParameterId);

      // Point the local VideoResult object to the one in the collectiion with that ID value. If it is
      // not found then add this object as an unloaded association to that ID value.
      if (m_videoResult == null)
         m_videoResult = m_dataAccess.findObject(VideoResult.class, m_videoResultSid);

      if (m_videoResult != null)
         m_videoResult.addRefVideoResultKpi(this);
      else
         addUnloadedVideoResultRef(m_videoResultSid);
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#untrackReferences(boolean)
    */
   @Override
   public void untrackReferences(boolean unloadingObject)
   {
      // Each cached reference is released and nulled, and the unloaded removal runs as well. The
      // object may sit in a map under the ID from before the referenced object was loaded. The IDs
      // themselves are kept, so trackReferences can resolve them again.
      if (!isPrimaryObject())
         return;

      // Unpoint the local Customer object from the one in the collectiion with that ID value or
      // else remove this object as being an unloaded association.
      if (m_customer != null)
      {
         m_customer.removeRefVideoResultKpi(this);
         m_customer = null;
      }

      removeUnloadedCustomerRef(m_customerId);

      // Unpoint the local KpiParameter object from the one in the collectiion with that ID value or
      // else remove this object as being an unloaded association.
      if (m_kpiParameter != null)
      {
         m_kpiParameter.removeRefVideoResultKpi(this);
         m_kpiParameter = null;
      }

      removeUnloadedKpiParameterRef(m_kpiParameterId);

      // Unpoint the local VideoResult object from the one in the collectiion with that ID value or
      // else remove this object as being an unloaded association.
      if (m_videoResult != null)
      {
         m_videoResult.removeRefVideoResultKpi(this);
         m_videoResult = null;
      }

      removeUnloadedVideoResultRef(m_videoResultSid);
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#deleteCascade()
    */
   @Override
   protected void deleteCascade()
   {
      // Delete the referenced VideoResult unless it is already deleted.
      VideoResult m_videoResultRef = getVideoResult();
      // Deleting this row also deletes its VideoResult, but only a cached one. Nothing cascades
      // when the VideoResult is not loaded. The isDeletedObject test keeps an already deleted
      // VideoResult from being deleted again.
      if ((m_videoResultRef != null) && (!m_videoResultRef.isDeletedObject()))
      {
         m_videoResultRef.delete();
      }
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#equals(int)
    */
   @Override
   public boolean equals(int uniqueID)
   {
      // If either the ID or the temporary ID match then consider the objects to be equal.
      if (matchObjectID(uniqueID))
         return true;
      else
         return false;
   }
   
   /* (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object thatObject)
   {
      // Optimize trivial case.
      if (this == thatObject)
         return true;

      // Compare based on the object types and the dependencies they have.
      if (!(thatObject instanceof VideoResultKpi))
         return false;
      // Equal when the other object's permanent or temporary ID matches this one. So one record
      // compares equal across the temporary-to-permanent ID exchange.
      VideoResultKpi aObject = (VideoResultKpi)thatObject;

      // If either the ID or the temporary ID match then consider the objects to be equal.
      if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
         return true;
      else
         return false;
   }

   /* (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      // All instances share the same constant hash value.
      return 0;
   }

   /**
    * Replaces the current <code>objectTempID</code> value with a permanent <code>objectID</code>
    * value received from the server. This method is only called to update the new object and any
    * other objects with references to it.
    *
    * @param objectType  type of the object that has been given the new ID
    * @param objectTempID  the original temporary ID of the object
    * @param objectNewID  the new permanent ID of the object
    * @return  true if this object was modified as a result of the new ID value
    */
   @Override
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
      // Matching uses the stored ID fields, not the getters, so a reference already resolved to a
      // loaded object still matches on its temporary ID. The updates go through the setters, so
      // tracking and the unloaded maps follow the new ID, and the setters' skip rule leaves the
      // modified flags as they were. Several branches can fire in one call; the result is true if
      // any did.
      boolean updatedObjectID = false;

      // If the ID of an associated Customer.ID has changed then update the reference.
      if (objectType.equals(Customer.class) && (m_customerId == objectTempID))
      {
         // Integer.valueOf throws NumberFormatException for a non-numeric objectNewID. Any branch
         // above has already been applied by then.
         setCustomerID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // If the temporary ID matches then update this object's ID value.
      if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
      {
         // The object's own ID changes only when objectType is exactly this runtime class.
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // If the ID of an associated KpiParameter.ID has changed then update the reference.
      if (objectType.equals(KpiParameter.class) && (m_kpiParameterId == objectTempID))
      {
         setKpiParameterID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // If the ID of an associated VideoResult.ID has changed then update the reference.
      if (objectType.equals(VideoResult.class) && (m_videoResultSid == objectTempID))
      {
         setVideoResultSID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // If the before-changed clone was updated then make sure to untrack it.
      DataObject beforeChangedClone = m_beforeChangedClone;
      if (beforeChangedClone != null)
      {
         // The before-changed clone gets the same ID exchange so it stays comparable with this
         // object, and it is untracked afterwards.
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }

      return updatedObjectID;
   }

   /**
    * Returns a mutable clone of this object.
    *
    * @return  a DataObject that is typed to the object and is a mutable clone of this object
    */
   @Override
   public DataObject cloneDataObject()
   {
      // The clone is built from the primary, not from this object, so a clone of a clone still
      // points at the original primary. Values and both IDs are then copied from this object.
      VideoResultKpi cloneObj = new VideoResultKpi((VideoResultKpi)m_primaryObject);
      cloneObj.fromVideoResultKpi(this, true);
      return cloneObj;
   }

   /* (non-Javadoc)
    * @see com.mc.obmodel.DataObject#fromDataObject(com.mc.obmodel.DataObject)
    */
   @Override
   public void fromDataObject(DataObject importObj)
   {
      // The cast throws ClassCastException when importObj is not a VideoResultKpi.
      fromVideoResultKpi((VideoResultKpi)importObj, true);
   }
   
   /**
    * Loads this VideoResultKpi with values from another VideoResultKpi.
    * <p>
    * Note that this method also copies the modification flags from the source object, and marks
    * all fields as modified when the source is not the primary object of this instance.
    *
    * @param importObj  the source VideoResultKpi instance to import the values from
    * @param copyIDs    true if the temporary and permanent IDs are to be copied
    */
   public void fromVideoResultKpi(VideoResultKpi importObj, boolean copyIDs)
   {
      // Each setter recomputes a flag against this object's old value. The source's flag then
      // overwrites it, so the copy carries the source's modification state. The getters are used,
      // so a loaded reference contributes its current ID.
      setCustomerID(importObj.getCustomerID());
      m_customerIdModified = importObj.m_customerIdModified;
      if (copyIDs)
      {
         // The temporary ID is copied directly. The permanent ID is set only when positive. getID
         // falls back to the temporary ID, so a source without a permanent ID fails the test when
         // its temporary ID is not positive, and m_id stays as it is.
         m_objectTempID = importObj.m_objectTempID;
         if (importObj.getID() > 0)
         {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }
      setIsReferenceData(importObj.getIsReferenceData());
      m_isReferenceDataModified = importObj.m_isReferenceDataModified;
      setIsViolated(importObj.getIsViolated());
      m_isViolatedModified = importObj.m_isViolatedModified;
      setKpiData(importObj.getKpiData());
      m_kpiDataModified = importObj.m_kpiDataModified;
      setKpiGroupName(importObj.getKpiGroupName());
      m_kpiGroupNameModified = importObj.m_kpiGroupNameModified;
      setKpiParameterID(importObj.getKpiParameterID());
      m_kpiParameterIdModified = importObj.m_kpiParameterIdModified;
      setKpiParameterName(importObj.getKpiParameterName());
      m_kpiParameterNameModified = importObj.m_kpiParameterNameModified;
      setKpiRange(importObj.getKpiRange());
      m_kpiRangeModified = importObj.m_kpiRangeModified;
      setKpiType(importObj.getKpiType());
      m_kpiTypeModified = importObj.m_kpiTypeModified;
      setKpiUnits(importObj.getKpiUnits());
      m_kpiUnitsModified = importObj.m_kpiUnitsModified;
      setVideoResultSID(importObj.getVideoResultSID());
      m_videoResultSidModified = importObj.m_videoResultSidModified;
      // When the source is not this object's primary, every flag is forced on, so toNetObject
      // exports the full state.
      if (importObj != m_primaryObject)
         markAllModifiedFlags();
   }

   /* (non-Javadoc)
    * @see com.mc.net.NetObjectComparable#fromNetObject(com.mc.net.NetObject)
    */
   @Override
   public void fromNetObject(NetObject importObj)
   {
      // An object that has not been received before is treated as new while loading.
      if (!m_hasBeenReceived)
         m_newObject = true;

      // Primary key attributes.
      if (importObj.getInt("ID") > 0)
         setID(importObj.getInt("ID"));

      // Reference attributes.
      if (importObj.contains("CustomerID"))
         setCustomerID(importObj.getInt("CustomerID"));

      // Regular attributes.
      if (importObj.contains("IsReferenceData"))
         setIsReferenceData(importObj.getBool("IsReferenceData"));
      // Each attribute is applied only when present, so a partial NetObject leaves the other
      // fields unchanged. An ID of zero or below was ignored above.
      if (importObj.contains("IsViolated"))
         setIsViolated(importObj.getBool("IsViolated"));
      if (importObj.contains("KpiData"))
         setKpiData(importObj.getBytes("KpiData"));
      if (importObj.contains("KpiGroupName"))
         setKpiGroupName(importObj.getString("KpiGroupName"));
      if (importObj.contains("KpiParameterID"))
         setKpiParameterID(importObj.getInt("KpiParameterID"));
      if (importObj.contains("KpiParameterName"))
         setKpiParameterName(importObj.getString("KpiParameterName"));
      if (importObj.contains("KpiRange"))
         setKpiRange(importObj.getInt("KpiRange"));
      if (importObj.contains("KpiType"))
         setKpiType(importObj.getString("KpiType"));
      if (importObj.contains("KpiUnits"))
         setKpiUnits(importObj.getString("KpiUnits"));
      if (importObj.contains("VideoResultSID"))
         setVideoResultSID(importObj.getInt("VideoResultSID"));

      // After receiving the object it must be tracked in the DataAccess object.
      trackReferences();

      // m_newObject was raised for the load only when the object had not been received before, and
      // it is cleared here. m_hasBeenReceived keeps it from being raised on later loads.
      m_newObject = false;
      m_hasBeenReceived = true;
   }

   /* (non-Javadoc)
    * @see com.mc.net.NetObjectComparable#toNetObject(com.mc.net.NetObject)
    */
   @Override
   public void toNetObject(NetObject exportObj)
   {
      // Primary key attributes.
      if (m_customerIdModified)
         exportObj.putInt("CustomerID", m_customerId);
      // TempID is always sent together with ID. An object without a permanent ID sends ID 0.
      if (m_idModified)
      {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }

      // Regular attributes.
      if (m_isReferenceDataModified)
         exportObj.putBool("IsReferenceData", m_isReferenceData);
      if (m_isViolatedModified)
         exportObj.putBool("IsViolated", m_isViolated);
      if (m_kpiDataModified)
         exportObj.putBytes("KpiData", m_kpiData);
      if (m_kpiGroupNameModified)
         exportObj.putString("KpiGroupName", m_kpiGroupName);
      if (m_kpiParameterIdModified)
         exportObj.putInt("KpiParameterID", m_kpiParameterId);
      if (m_kpiParameterNameModified)
         exportObj.putString("KpiParameterName", m_kpiParameterName);
      if (m_kpiRangeModified)
         exportObj.putInt("KpiRange", m_kpiRange);
      if (m_kpiTypeModified)
         exportObj.putString("KpiType", m_kpiType);
      if (m_kpiUnitsModified)
         exportObj.putString("KpiUnits", m_kpiUnits);
      if (m_videoResultSidModified)
         exportObj.putInt("VideoResultSID", m_videoResultSid);
   }
}
