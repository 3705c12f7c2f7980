package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object for one device type, keyed by an int ID. Each field has a matching ...Modified flag,
 * and toNetObject sends a field only while its flag is set. Four one-to-one references (carrier,
 * device family and two KeyVirtual slots) are each held twice: as an ID and as the resolved
 * object. When the target is not loaded yet, this object is parked in a pending map on its
 * DataAccess, keyed by the target ID. Loading that target later hands the object back through the
 * matching getAndClearUnloaded...Refs method. The reverse caches further down hold the objects
 * that point at this device type.
 */
public class DeviceType extends DataCollection
{
   public DeviceType(DataAccess dataAccess, boolean newClientObject)
   {
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public DeviceType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   /**
    * Builds a snapshot tied to the given primary object. cloneDataObject uses this constructor.
    */
   public DeviceType(DeviceType primaryObject)
   {
      super(primaryObject);
   }

   /**
    * Only an existing primary object that is not yet marked passes the change on to
    * DataCollection. New objects and snapshot copies never do.
    */
   @Override
   protected void markModified(DataTransaction joinTransaction)
   {
      if (!isModifiedObject())
      {
         if (!isNewObject() && isPrimaryObject())
         {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
         }
      }
   }

   // Handle cached UI display
   protected String m_uiDisplay = null;

   // Private fields
   private String m_carrierId = null;
   private boolean m_carrierIdModified;
   /**
    * m_carrier is null whenever the carrier is not loaded. m_carrierId still holds the reference
    * in that case.
    */
   private Carrier m_carrier = null;
   private int m_deviceFamilyId = 0;
   private boolean m_deviceFamilyIdModified;
   private DeviceFamily m_deviceFamily = null;
   private String m_fast1KeyVirtualId = null;
   private boolean m_fast1KeyVirtualIdModified;
   private KeyVirtual m_fast1KeyVirtual = null;
   private String m_fast2KeyVirtualId = null;
   private boolean m_fast2KeyVirtualIdModified;
   private KeyVirtual m_fast2KeyVirtual = null;
   /**
    * 0 means no server ID yet. getID then falls back to the temporary ID.
    */
   private int m_id = 0;
   private boolean m_idModified;
   private int m_imageHeight = 0;
   private boolean m_imageHeightModified;
   private int m_imageHeightClosed = 0;
   private boolean m_imageHeightClosedModified;
   private int m_imageWidth = 0;
   private boolean m_imageWidthModified;
   private int m_imageWidthClosed = 0;
   private boolean m_imageWidthClosedModified;
   private boolean m_isClosedImage = false;
   private boolean m_isClosedImageModified;
   private boolean m_isResizeable = false;
   private boolean m_isResizeableModified;
   private boolean m_isRestrictedDisplay = false;
   private boolean m_isRestrictedDisplayModified;
   private boolean m_isTouchClick = false;
   private boolean m_isTouchClickModified;
   private int m_keyRepeatDelayTime = 0;
   private boolean m_keyRepeatDelayTimeModified;
   private String m_manufacturer = null;
   private boolean m_manufacturerModified;
   private String m_model = null;
   private boolean m_modelModified;
   private String m_name = null;
   private boolean m_nameModified;
   private int m_screenHeight = 0;
   private boolean m_screenHeightModified;
   private int m_screenHeightClosed = 0;
   private boolean m_screenHeightClosedModified;
   private int m_screenHeightMillis = 0;
   private boolean m_screenHeightMillisModified;
   private int m_screenHeightSimul = 0;
   private boolean m_screenHeightSimulModified;
   private int m_screenWidth = 0;
   private boolean m_screenWidthModified;
   private int m_screenWidthClosed = 0;
   private boolean m_screenWidthClosedModified;
   private int m_screenWidthMillis = 0;
   private boolean m_screenWidthMillisModified;
   private int m_screenWidthSimul = 0;
   private boolean m_screenWidthSimulModified;
   private int m_screenX = 0;
   private boolean m_screenXModified;
   private int m_screenXClosed = 0;
   private boolean m_screenXClosedModified;
   private int m_screenXSimul = 0;
   private boolean m_screenXSimulModified;
   private int m_screenY = 0;
   private boolean m_screenYModified;
   private int m_screenYClosed = 0;
   private boolean m_screenYClosedModified;
   private int m_screenYSimul = 0;
   private boolean m_screenYSimulModified;
   private int m_touchX1 = 0;
   private boolean m_touchX1Modified;
   private int m_touchX1Closed = 0;
   private boolean m_touchX1ClosedModified;
   private int m_touchX2 = 0;
   private boolean m_touchX2Modified;
   private int m_touchX2Closed = 0;
   private boolean m_touchX2ClosedModified;
   private int m_touchY1 = 0;
   private boolean m_touchY1Modified;
   private int m_touchY1Closed = 0;
   private boolean m_touchY1ClosedModified;
   private int m_touchY2 = 0;
   private boolean m_touchY2Modified;
   private int m_touchY2Closed = 0;
   private boolean m_touchY2ClosedModified;
   private String m_versionInfo = null;
   private boolean m_versionInfoModified;

   /**
    * After this, the next toNetObject sends every field. Any new field needs its flag set here,
    * cleared in clearModifiedFlags, and handled in fromDeviceType, fromNetObject and toNetObject.
    */
   @Override
   protected void markAllModifiedFlags()
   {
      m_carrierIdModified = true;
      m_deviceFamilyIdModified = true;
      m_fast1KeyVirtualIdModified = true;
      m_fast2KeyVirtualIdModified = true;
      m_idModified = true;
      m_imageHeightModified = true;
      m_imageHeightClosedModified = true;
      m_imageWidthModified = true;
      m_imageWidthClosedModified = true;
      m_isClosedImageModified = true;
      m_isResizeableModified = true;
      m_isRestrictedDisplayModified = true;
      m_isTouchClickModified = true;
      m_keyRepeatDelayTimeModified = true;
      m_manufacturerModified = true;
      m_modelModified = true;
      m_nameModified = true;
      m_screenHeightModified = true;
      m_screenHeightClosedModified = true;
      m_screenHeightMillisModified = true;
      m_screenHeightSimulModified = true;
      m_screenWidthModified = true;
      m_screenWidthClosedModified = true;
      m_screenWidthMillisModified = true;
      m_screenWidthSimulModified = true;
      m_screenXModified = true;
      m_screenXClosedModified = true;
      m_screenXSimulModified = true;
      m_screenYModified = true;
      m_screenYClosedModified = true;
      m_screenYSimulModified = true;
      m_touchX1Modified = true;
      m_touchX1ClosedModified = true;
      m_touchX2Modified = true;
      m_touchX2ClosedModified = true;
      m_touchY1Modified = true;
      m_touchY1ClosedModified = true;
      m_touchY2Modified = true;
      m_touchY2ClosedModified = true;
      m_versionInfoModified = true;
   }

   /**
    * After this, toNetObject writes nothing until a setter flags a change again.
    */
   @Override
   protected void clearModifiedFlags()
   {
      m_carrierIdModified = false;
      m_deviceFamilyIdModified = false;
      m_fast1KeyVirtualIdModified = false;
      m_fast2KeyVirtualIdModified = false;
      m_idModified = false;
      m_imageHeightModified = false;
      m_imageHeightClosedModified = false;
      m_imageWidthModified = false;
      m_imageWidthClosedModified = false;
      m_isClosedImageModified = false;
      m_isResizeableModified = false;
      m_isRestrictedDisplayModified = false;
      m_isTouchClickModified = false;
      m_keyRepeatDelayTimeModified = false;
      m_manufacturerModified = false;
      m_modelModified = false;
      m_nameModified = false;
      m_screenHeightModified = false;
      m_screenHeightClosedModified = false;
      m_screenHeightMillisModified = false;
      m_screenHeightSimulModified = false;
      m_screenWidthModified = false;
      m_screenWidthClosedModified = false;
      m_screenWidthMillisModified = false;
      m_screenWidthSimulModified = false;
      m_screenXModified = false;
      m_screenXClosedModified = false;
      m_screenXSimulModified = false;
      m_screenYModified = false;
      m_screenYClosedModified = false;
      m_screenYSimulModified = false;
      m_touchX1Modified = false;
      m_touchX1ClosedModified = false;
      m_touchX2Modified = false;
      m_touchX2ClosedModified = false;
      m_touchY1Modified = false;
      m_touchY1ClosedModified = false;
      m_touchY2Modified = false;
      m_touchY2ClosedModified = false;
      m_versionInfoModified = false;
   }

   @Override
   public String getIDString()
   {
      return String.valueOf(getID());
   }

   /**
    * Integer.valueOf throws NumberFormatException for null or non-numeric text, before setID runs.
    */
   @Override
   public void setIDString(String newID)
   {
      setID(Integer.valueOf(newID));
   }

/* BEGIN_OPTIONAL_CARRIER */
   /**
    * Get Carrier ID for One-to-One relationship between DeviceType and Carrier
    *
    */
   public String getCarrierID()
   {
      // A resolved object wins over the stored ID, so the ID reported is the one the loaded
      // carrier currently carries.
      if (m_carrier != null)
      {
         return m_carrier.getID();
      }
      return m_carrierId;
   }

   /**
    * Set Carrier ID for One-to-One relationship between DeviceType and Carrier
    *
    */
   public void setCarrierID(String newValue)
   {
      // The target is looked up before anything changes, so the comparisons below use the object
      // the new ID resolves to. checkModified is skipped only in one case: the new ID is
      // non-empty, the stored ID is null or empty, and the lookup returns the object already held.
      Carrier newObj = m_dataAccess.findObject(Carrier.class, newValue);

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newValue == null) || (newValue.length() <= 0) ||
          ((m_carrierId != null) && (m_carrierId.length() != 0)) ||
          (newObj == null) || (newObj != m_carrier))
      {
         // checkModified receives the current flag and returns the updated one, so a flag that is
         // already set stays set.
         m_carrierIdModified = checkModified(m_carrierId, newValue, m_carrierIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_carrier != null) && (m_carrier != newObj))
      {
         // The old carrier is unlinked first, so it does not keep listing this device type in its
         // reverse cache after the switch.
         m_carrier.removeRefDeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (newValue != m_carrierId)
      {
         removeUnloadedCarrierRef(m_carrierId);
      }

      // Add new reference
      if (newObj != null)
      {
         // Links this object into the loaded carrier's reverse cache. It also drops any pending
         // entry under the new ID, so a later load of that carrier does not re-assign it.
         newObj.addRefDeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedCarrierRef(newValue);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedCarrierRef(newValue);
      }

      // Assign attribute references and primitive value
      m_carrier = newObj;
      // This assignment must come after addUnloadedCarrierRef, which always clears m_carrier. With
      // the order swapped, a carrier found by the lookup would be wiped again.
      m_carrierId = newValue;
   }

   /**
    * Get Carrier for One-to-One relationship between DeviceType and Carrier
    */
   public Carrier getCarrier()
   {
      // Returns null whenever the carrier is not resolved, even if getCarrierID reports an ID.
      if (m_carrier != null)
      {
         return m_carrier;
      }
      return null;
   }

   /**
    * Set Carrier for One-to-One relationship between DeviceType and Carrier.
    */
   public void setCarrier(Carrier newValue)
   {
      // A null carrier gives a null ID. That clears the relation, and the pending map is left
      // alone because addUnloadedCarrierRef returns early on null.
      String newID;
      if (newValue != null)
      {
         newID = newValue.getID();
      }
      else
      {
         newID = null;
      }

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newID == null) || (newID.length() <= 0) ||
          ((m_carrierId != null) && (m_carrierId.length() != 0)) ||
          (newValue != m_carrier))
      {
         m_carrierIdModified = checkModified(m_carrierId, newID, m_carrierIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_carrier != null) && (m_carrier != newValue))
      {
         m_carrier.removeRefDeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (m_carrierId != newID)
      {
         removeUnloadedCarrierRef(m_carrierId);
      }

      // Assign attribute references and primitive value
      m_carrierId = newID;

      // Add new reference
      if (newValue != null)
      {
         newValue.addRefDeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedCarrierRef(newID);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedCarrierRef(newID);
      }
      // m_carrier is set last because addUnloadedCarrierRef, called just above for a null carrier,
      // clears it. m_carrierId was already assigned earlier, so the pending entry is filed under
      // the new ID.
      m_carrier = newValue;
   }

   /**
    * Clears the resolved carrier on every call, even when the ID is null or the object is not
    * primary. Only primary objects are parked, so a snapshot copy is never picked up when that
    * carrier loads. The map lives on the DataAccess, is created lazily and maps carrier ID to
    * waiting device types. A LinkedHashSet keeps the order of arrival and ignores a second add of
    * the same object. The lock is the class object, so every DataAccess shares it.
    */
   void addUnloadedCarrierRef(String refCarrierID)
   {
      m_carrier = null;
      if (refCarrierID == null)
      {
         return;
      }
      // Don't add temporary references to objects
      if (!isPrimaryObject())
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedCarrierRefs == null)
         {
            m_dataAccess.s_DeviceTypeUnloadedCarrierRefs = new HashMap<String, Set<DeviceType>>();
         }
         if (!m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.containsKey(refCarrierID))
         {
            m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.put(refCarrierID, new LinkedHashSet<DeviceType>());
         }
         m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.get(refCarrierID).add(this);
      }
   }

   /**
    * A null ID, or no pending map at all, is a no-op. The first null check is made without the
    * lock. It is repeated inside because another thread may have set the map to null in between.
    * Empty sets are removed and an empty map is set back to null, so the unlocked check skips the
    * lock whenever nothing is pending.
    */
   private void removeUnloadedCarrierRef(String refCarrierID)
   {
      if (refCarrierID == null)
      {
         return;
      }
      if (m_dataAccess.s_DeviceTypeUnloadedCarrierRefs == null)
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedCarrierRefs != null)
         {
            if (m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.containsKey(refCarrierID))
            {
               m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.get(refCarrierID).remove(this);
               if (m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.get(refCarrierID).isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.remove(refCarrierID);
               }
               if (m_dataAccess.s_DeviceTypeUnloadedCarrierRefs.isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedCarrierRefs = null;
               }
            }
         }
      }
   }

   /**
    * Called with a carrier that has just been loaded. The whole entry for its ID is removed, and
    * each waiting device type gets m_carrier assigned directly. This bypasses setCarrier, so no
    * modified flag is raised. The resolved objects are returned to the caller. When nothing is
    * waiting the result is an empty set, never null.
    */
   static Collection<DeviceType> getAndClearUnloadedCarrierRefs(Carrier loadedCarrier)
   {
      String loadedCarrierID = loadedCarrier.getID();
      DataAccess dataAccess = loadedCarrier.getDataAccess();

      synchronized (DeviceType.class)
      {
         if ((dataAccess.s_DeviceTypeUnloadedCarrierRefs == null) ||
             (!dataAccess.s_DeviceTypeUnloadedCarrierRefs.containsKey(loadedCarrierID)))
         {
            // An empty LinkedHashSet rather than null, so callers can loop over the result without
            // a check.
            return new LinkedHashSet<DeviceType>();
         }
         // The set is taken out of the map before the loop runs, so a later call for the same
         // carrier finds nothing.
         Set<DeviceType> refDeviceTypes = dataAccess.s_DeviceTypeUnloadedCarrierRefs.remove(loadedCarrierID);
         if (dataAccess.s_DeviceTypeUnloadedCarrierRefs.isEmpty())
         {
            dataAccess.s_DeviceTypeUnloadedCarrierRefs = null;
         }

         // Assign the carrier object to all pending references
         for (DeviceType currDeviceType : refDeviceTypes)
         {
            currDeviceType.m_carrier = loadedCarrier;
         }

         return refDeviceTypes;
      }
   }

/* END_OPTIONAL_CARRIER */

   /**
    * Get DeviceFamily ID for One-to-One relationship between DeviceType and DeviceFamily
    *
    */
   public int getDeviceFamilyID()
   {
      // A resolved object wins over the stored int, so the ID reported is the one the loaded
      // family currently carries.
      if (m_deviceFamily != null)
      {
         return m_deviceFamily.getID();
      }
      return m_deviceFamilyId;
   }

   /**
    * Set DeviceFamily ID for One-to-One relationship between DeviceType and DeviceFamily
    *
    */
   public void setDeviceFamilyID(int newValue)
   {
      // Family IDs are ints, and 0 stands for no family: setDeviceFamily stores 0 for a null
      // object, and the pending-map helpers ignore 0.
      DeviceFamily newObj = m_dataAccess.findObject(DeviceFamily.class, newValue);

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newValue <= 0) ||
          (m_deviceFamilyId >= 0) ||
          (newObj != m_deviceFamily))
      {
         m_deviceFamilyIdModified = checkModified(m_deviceFamilyId, newValue, m_deviceFamilyIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_deviceFamily != null) && (m_deviceFamily != newObj))
      {
         m_deviceFamily.removeRefDeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (newValue != m_deviceFamilyId)
      {
         // Any pending entry under the old family ID is dropped before the new one is handled.
         removeUnloadedDeviceFamilyRef(m_deviceFamilyId);
      }

      // Add new reference
      if (newObj != null)
      {
         // Registers this device type in the family's reverse cache. Any pending entry under the
         // new ID is cleared, so a later load of that family does not assign it a second time.
         newObj.addRefDeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedDeviceFamilyRef(newValue);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedDeviceFamilyRef(newValue);
      }

      // Assign attribute references and primitive value
      m_deviceFamily = newObj;
      // m_deviceFamily was set on the line above, after addUnloadedDeviceFamilyRef had cleared it.
      // Keep that order.
      m_deviceFamilyId = newValue;
   }

   /**
    * Get DeviceFamily for One-to-One relationship between DeviceType and DeviceFamily
    */
   public DeviceFamily getDeviceFamily()
   {
      if (m_deviceFamily != null)
      {
         return m_deviceFamily;
      }
      return null;
   }

   /**
    * Set DeviceFamily for One-to-One relationship between DeviceType and DeviceFamily.
    */
   public void setDeviceFamily(DeviceFamily newValue)
   {
      // A null family becomes 0. That clears the relation without adding a pending entry.
      int newID;
      if (newValue != null)
      {
         newID = newValue.getID();
      }
      else
      {
         newID = 0;
      }

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newID <= 0) ||
          (m_deviceFamilyId >= 0) ||
          (newValue != m_deviceFamily))
      {
         m_deviceFamilyIdModified = checkModified(m_deviceFamilyId, newID, m_deviceFamilyIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_deviceFamily != null) && (m_deviceFamily != newValue))
      {
         m_deviceFamily.removeRefDeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (m_deviceFamilyId != newID)
      {
         removeUnloadedDeviceFamilyRef(m_deviceFamilyId);
      }

      // Assign attribute references and primitive value
      m_deviceFamilyId = newID;

      // Add new reference
      if (newValue != null)
      {
         newValue.addRefDeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedDeviceFamilyRef(newID);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedDeviceFamilyRef(newID);
      }
      // Set last for the same reason as in setCarrier: addUnloadedDeviceFamilyRef clears
      // m_deviceFamily.
      m_deviceFamily = newValue;
   }

   /**
    * 0 is never parked, because it stands for no family. The int key is boxed to Integer for the
    * map. The same class lock as the carrier map guards it.
    */
   void addUnloadedDeviceFamilyRef(int refDeviceFamilyID)
   {
      m_deviceFamily = null;
      if (refDeviceFamilyID == 0)
      {
         return;
      }
      // Don't add temporary references to objects
      if (!isPrimaryObject())
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs == null)
         {
            m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs = new HashMap<Integer, Set<DeviceType>>();
         }
         if (!m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.containsKey(refDeviceFamilyID))
         {
            m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.put(refDeviceFamilyID, new LinkedHashSet<DeviceType>());
         }
         m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.get(refDeviceFamilyID).add(this);
      }
   }

   /**
    * 0 is a no-op. The unlocked null check is repeated under the lock, and empty sets and an empty
    * map are removed so the quick check stays cheap.
    */
   private void removeUnloadedDeviceFamilyRef(int refDeviceFamilyID)
   {
      if (refDeviceFamilyID == 0)
      {
         return;
      }
      if (m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs == null)
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs != null)
         {
            if (m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.containsKey(refDeviceFamilyID))
            {
               m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.get(refDeviceFamilyID).remove(this);
               if (m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.get(refDeviceFamilyID).isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.remove(refDeviceFamilyID);
               }
               if (m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs = null;
               }
            }
         }
      }
   }

   /**
    * Resolves every device type waiting for this just-loaded family. It sets m_deviceFamily
    * directly, with no modified flag, and returns them. The result is empty, never null, when none
    * are waiting.
    */
   static Collection<DeviceType> getAndClearUnloadedDeviceFamilyRefs(DeviceFamily loadedDeviceFamily)
   {
      int loadedDeviceFamilyID = loadedDeviceFamily.getID();
      DataAccess dataAccess = loadedDeviceFamily.getDataAccess();

      synchronized (DeviceType.class)
      {
         if ((dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs == null) ||
             (!dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.containsKey(loadedDeviceFamilyID)))
         {
            return new LinkedHashSet<DeviceType>();
         }
         Set<DeviceType> refDeviceTypes = dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.remove(loadedDeviceFamilyID);
         if (dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs.isEmpty())
         {
            dataAccess.s_DeviceTypeUnloadedDeviceFamilyRefs = null;
         }

         // Assign the deviceFamily object to all pending references
         for (DeviceType currDeviceType : refDeviceTypes)
         {
            currDeviceType.m_deviceFamily = loadedDeviceFamily;
         }

         return refDeviceTypes;
      }
   }

   /**
    * Get KeyVirtual ID for One-to-One relationship between DeviceType and KeyVirtual
    *
    */
   public String getFast1KeyVirtualID()
   {
      // A resolved object wins over the stored ID, so the ID reported is the one the loaded
      // KeyVirtual currently carries.
      if (m_fast1KeyVirtual != null)
      {
         return m_fast1KeyVirtual.getID();
      }
      return m_fast1KeyVirtualId;
   }

   /**
    * Set KeyVirtual ID for One-to-One relationship between DeviceType and KeyVirtual
    *
    */
   public void setFast1KeyVirtualID(String newValue)
   {
      // Slot 1 has its own pending map and its own reverse methods on KeyVirtual
      // (addRefFast1DeviceType/removeRefFast1DeviceType). The same KeyVirtual can fill both slots
      // and is tracked separately for each.
      KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newValue == null) || (newValue.length() <= 0) ||
          ((m_fast1KeyVirtualId != null) && (m_fast1KeyVirtualId.length() != 0)) ||
          (newObj == null) || (newObj != m_fast1KeyVirtual))
      {
         m_fast1KeyVirtualIdModified = checkModified(m_fast1KeyVirtualId, newValue, m_fast1KeyVirtualIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_fast1KeyVirtual != null) && (m_fast1KeyVirtual != newObj))
      {
         m_fast1KeyVirtual.removeRefFast1DeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (newValue != m_fast1KeyVirtualId)
      {
         removeUnloadedFast1KeyVirtualRef(m_fast1KeyVirtualId);
      }

      // Add new reference
      if (newObj != null)
      {
         // Links this object into the KeyVirtual's slot-1 reverse cache and clears any pending
         // entry under the new ID.
         newObj.addRefFast1DeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedFast1KeyVirtualRef(newValue);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedFast1KeyVirtualRef(newValue);
      }

      // Assign attribute references and primitive value
      m_fast1KeyVirtual = newObj;
      // Same ordering rule as setCarrierID: the object field is assigned only after
      // addUnloadedFast1KeyVirtualRef has run.
      m_fast1KeyVirtualId = newValue;
   }

   /**
    * Get KeyVirtual for One-to-One relationship between DeviceType and KeyVirtual
    */
   public KeyVirtual getFast1KeyVirtual()
   {
      if (m_fast1KeyVirtual != null)
      {
         return m_fast1KeyVirtual;
      }
      return null;
   }

   /**
    * Set KeyVirtual for One-to-One relationship between DeviceType and KeyVirtual.
    */
   public void setFast1KeyVirtual(KeyVirtual newValue)
   {
      // A null KeyVirtual gives a null ID. The slot is cleared, and nothing is parked.
      String newID;
      if (newValue != null)
      {
         newID = newValue.getID();
      }
      else
      {
         newID = null;
      }

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newID == null) || (newID.length() <= 0) ||
          ((m_fast1KeyVirtualId != null) && (m_fast1KeyVirtualId.length() != 0)) ||
          (newValue != m_fast1KeyVirtual))
      {
         m_fast1KeyVirtualIdModified = checkModified(m_fast1KeyVirtualId, newID, m_fast1KeyVirtualIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_fast1KeyVirtual != null) && (m_fast1KeyVirtual != newValue))
      {
         m_fast1KeyVirtual.removeRefFast1DeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (m_fast1KeyVirtualId != newID)
      {
         removeUnloadedFast1KeyVirtualRef(m_fast1KeyVirtualId);
      }

      // Assign attribute references and primitive value
      m_fast1KeyVirtualId = newID;

      // Add new reference
      if (newValue != null)
      {
         newValue.addRefFast1DeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedFast1KeyVirtualRef(newID);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedFast1KeyVirtualRef(newID);
      }
      // Assigned after the add/remove step because addUnloadedFast1KeyVirtualRef clears
      // m_fast1KeyVirtual.
      m_fast1KeyVirtual = newValue;
   }

   /**
    * Clears the slot-1 object on every call. Only primary objects with a non-null ID are parked,
    * under the shared class lock.
    */
   void addUnloadedFast1KeyVirtualRef(String refKeyVirtualID)
   {
      m_fast1KeyVirtual = null;
      if (refKeyVirtualID == null)
      {
         return;
      }
      // Don't add temporary references to objects
      if (!isPrimaryObject())
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs == null)
         {
            m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs = new HashMap<String, Set<DeviceType>>();
         }
         if (!m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.containsKey(refKeyVirtualID))
         {
            m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<DeviceType>());
         }
         m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.get(refKeyVirtualID).add(this);
      }
   }

   /**
    * A null ID, or no map at all, is a no-op. Empty sets and an empty map are removed after the
    * object is taken out.
    */
   private void removeUnloadedFast1KeyVirtualRef(String refKeyVirtualID)
   {
      if (refKeyVirtualID == null)
      {
         return;
      }
      if (m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs == null)
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs != null)
         {
            if (m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.containsKey(refKeyVirtualID))
            {
               m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.get(refKeyVirtualID).remove(this);
               if (m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.get(refKeyVirtualID).isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.remove(refKeyVirtualID);
               }
               if (m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs = null;
               }
            }
         }
      }
   }

   /**
    * Resolves only slot-1 references. Slot-2 references to the same KeyVirtual wait in their own
    * map and are resolved by getAndClearUnloadedFast2KeyVirtualRefs.
    */
   static Collection<DeviceType> getAndClearUnloadedFast1KeyVirtualRefs(KeyVirtual loadedKeyVirtual)
   {
      String loadedKeyVirtualID = loadedKeyVirtual.getID();
      DataAccess dataAccess = loadedKeyVirtual.getDataAccess();

      synchronized (DeviceType.class)
      {
         if ((dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs == null) ||
             (!dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.containsKey(loadedKeyVirtualID)))
         {
            return new LinkedHashSet<DeviceType>();
         }
         Set<DeviceType> refDeviceTypes = dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.remove(loadedKeyVirtualID);
         if (dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs.isEmpty())
         {
            dataAccess.s_DeviceTypeUnloadedFast1KeyVirtualRefs = null;
         }

         // Assign the keyVirtual object to all pending references
         for (DeviceType currDeviceType : refDeviceTypes)
         {
            currDeviceType.m_fast1KeyVirtual = loadedKeyVirtual;
         }

         return refDeviceTypes;
      }
   }

   /**
    * Get KeyVirtual ID for One-to-One relationship between DeviceType and KeyVirtual
    *
    */
   public String getFast2KeyVirtualID()
   {
      // A resolved object wins over the stored ID, so the ID reported is the one the loaded
      // KeyVirtual currently carries.
      if (m_fast2KeyVirtual != null)
      {
         return m_fast2KeyVirtual.getID();
      }
      return m_fast2KeyVirtualId;
   }

   /**
    * Set KeyVirtual ID for One-to-One relationship between DeviceType and KeyVirtual
    *
    */
   public void setFast2KeyVirtualID(String newValue)
   {
      // Slot 2 mirrors slot 1, but uses the Fast2 map and the Fast2 reverse methods on KeyVirtual.
      KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newValue == null) || (newValue.length() <= 0) ||
          ((m_fast2KeyVirtualId != null) && (m_fast2KeyVirtualId.length() != 0)) ||
          (newObj == null) || (newObj != m_fast2KeyVirtual))
      {
         m_fast2KeyVirtualIdModified = checkModified(m_fast2KeyVirtualId, newValue, m_fast2KeyVirtualIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_fast2KeyVirtual != null) && (m_fast2KeyVirtual != newObj))
      {
         m_fast2KeyVirtual.removeRefFast2DeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (newValue != m_fast2KeyVirtualId)
      {
         removeUnloadedFast2KeyVirtualRef(m_fast2KeyVirtualId);
      }

      // Add new reference
      if (newObj != null)
      {
         newObj.addRefFast2DeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedFast2KeyVirtualRef(newValue);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedFast2KeyVirtualRef(newValue);
      }

      // Assign attribute references and primitive value
      m_fast2KeyVirtual = newObj;
      // Same ordering rule as setCarrierID: the object field is assigned only after
      // addUnloadedFast2KeyVirtualRef has run.
      m_fast2KeyVirtualId = newValue;
   }

   /**
    * Get KeyVirtual for One-to-One relationship between DeviceType and KeyVirtual
    */
   public KeyVirtual getFast2KeyVirtual()
   {
      if (m_fast2KeyVirtual != null)
      {
         return m_fast2KeyVirtual;
      }
      return null;
   }

   /**
    * Set KeyVirtual for One-to-One relationship between DeviceType and KeyVirtual.
    */
   public void setFast2KeyVirtual(KeyVirtual newValue)
   {
      // A null KeyVirtual gives a null ID. The slot is cleared, and nothing is parked.
      String newID;
      if (newValue != null)
      {
         newID = newValue.getID();
      }
      else
      {
         newID = null;
      }

      // Check if value changed
      // Checking for null is necessary in the case where both are zero, but the current object has not be loaded
      if ((newID == null) || (newID.length() <= 0) ||
          ((m_fast2KeyVirtualId != null) && (m_fast2KeyVirtualId.length() != 0)) ||
          (newValue != m_fast2KeyVirtual))
      {
         m_fast2KeyVirtualIdModified = checkModified(m_fast2KeyVirtualId, newID, m_fast2KeyVirtualIdModified);
      }

      // Remove the current reference since setting new object
      if ((m_fast2KeyVirtual != null) && (m_fast2KeyVirtual != newValue))
      {
         m_fast2KeyVirtual.removeRefFast2DeviceType(this);
      }
      // If the id is being replaced, remove the old intermediate reference
      if (m_fast2KeyVirtualId != newID)
      {
         removeUnloadedFast2KeyVirtualRef(m_fast2KeyVirtualId);
      }

      // Assign attribute references and primitive value
      m_fast2KeyVirtualId = newID;

      // Add new reference
      if (newValue != null)
      {
         newValue.addRefFast2DeviceType(this);
         // If there is a new id to flush, remove the old intermediate reference
         removeUnloadedFast2KeyVirtualRef(newID);
      }
      else
      {
         // Add the intermediate reference if it was not found
         addUnloadedFast2KeyVirtualRef(newID);
      }
      // Assigned after the add/remove step because addUnloadedFast2KeyVirtualRef clears
      // m_fast2KeyVirtual.
      m_fast2KeyVirtual = newValue;
   }

   /**
    * Clears the slot-2 object on every call. Only primary objects with a non-null ID are parked.
    */
   void addUnloadedFast2KeyVirtualRef(String refKeyVirtualID)
   {
      m_fast2KeyVirtual = null;
      if (refKeyVirtualID == null)
      {
         return;
      }
      // Don't add temporary references to objects
      if (!isPrimaryObject())
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs == null)
         {
            m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs = new HashMap<String, Set<DeviceType>>();
         }
         if (!m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.containsKey(refKeyVirtualID))
         {
            m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<DeviceType>());
         }
         m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.get(refKeyVirtualID).add(this);
      }
   }

   /**
    * A null ID, or no map at all, is a no-op. Empty sets and an empty map are removed after the
    * object is taken out.
    */
   private void removeUnloadedFast2KeyVirtualRef(String refKeyVirtualID)
   {
      if (refKeyVirtualID == null)
      {
         return;
      }
      if (m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs == null)
      {
         return;
      }
      synchronized (DeviceType.class)
      {
         if (m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs != null)
         {
            if (m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.containsKey(refKeyVirtualID))
            {
               m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.get(refKeyVirtualID).remove(this);
               if (m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.get(refKeyVirtualID).isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.remove(refKeyVirtualID);
               }
               if (m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.isEmpty())
               {
                  m_dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs = null;
               }
            }
         }
      }
   }

   /**
    * Resolves only slot-2 references for the loaded KeyVirtual. It sets the field directly, with
    * no modified flag, and returns an empty set when none are waiting.
    */
   static Collection<DeviceType> getAndClearUnloadedFast2KeyVirtualRefs(KeyVirtual loadedKeyVirtual)
   {
      String loadedKeyVirtualID = loadedKeyVirtual.getID();
      DataAccess dataAccess = loadedKeyVirtual.getDataAccess();

      synchronized (DeviceType.class)
      {
         if ((dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs == null) ||
             (!dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.containsKey(loadedKeyVirtualID)))
         {
            return new LinkedHashSet<DeviceType>();
         }
         Set<DeviceType> refDeviceTypes = dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.remove(loadedKeyVirtualID);
         if (dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs.isEmpty())
         {
            dataAccess.s_DeviceTypeUnloadedFast2KeyVirtualRefs = null;
         }

         // Assign the keyVirtual object to all pending references
         for (DeviceType currDeviceType : refDeviceTypes)
         {
            currDeviceType.m_fast2KeyVirtual = loadedKeyVirtual;
         }

         return refDeviceTypes;
      }
   }

   // Methods for primary key id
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

   /**
    * m_id stays 0 until a real ID is set. Until then callers, including getIDString, equals and
    * the pending-reference code, see the temporary ID.
    */
   public int getID()
   {
      if (m_id == 0)
      {
         return getObjectTempID();
      }
      return m_id;
   }

   /**
    * Sets the primary key and keeps the object's tracking entry in step with it. unTrackObject
    * runs only while m_id is zero or negative or changes, but trackObject runs on every call.
    * The modified check is skipped in one case only: the new value is positive, the temporary ID is negative
    * and no positive ID is held yet. So the first real ID given to an object with a negative
    * temporary ID is not flagged as a change by this call.
    */
   public void setID(int newValue)
   {
      if (m_id <= 0 || m_id != newValue)
      {
         unTrackObject();
      }

      if ((newValue <= 0) ||
          (m_objectTempID >= 0) ||
          (m_id > 0))
      {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      // m_objectIDLatch is signalled only once a positive ID is held. A zero or negative value
      // never signals it.
      if (m_id > 0)
      {
         m_objectIDLatch.countDown();
      }
      trackObject();
   }

  /**
    * Get ImageHeight primitive property
    *
    */
   public int getImageHeight()
   {
      return m_imageHeight;
   }

  /**
    * Set ImageHeight primitive property
    *
    * @param newValue the new value
    */
   public void setImageHeight(int newValue)
   {
      // Check if value changed
      m_imageHeightModified = checkModified(m_imageHeight, newValue, m_imageHeightModified);

      m_imageHeight = newValue;
   }

  /**
    * Get ImageHeightClosed primitive property
    *
    */
   public int getImageHeightClosed()
   {
      return m_imageHeightClosed;
   }

  /**
    * Set ImageHeightClosed primitive property
    *
    * @param newValue the new value
    */
   public void setImageHeightClosed(int newValue)
   {
      // Check if value changed
      m_imageHeightClosedModified = checkModified(m_imageHeightClosed, newValue, m_imageHeightClosedModified);

      m_imageHeightClosed = newValue;
   }

  /**
    * Get ImageWidth primitive property
    *
    */
   public int getImageWidth()
   {
      return m_imageWidth;
   }

  /**
    * Set ImageWidth primitive property
    *
    * @param newValue the new value
    */
   public void setImageWidth(int newValue)
   {
      // Check if value changed
      m_imageWidthModified = checkModified(m_imageWidth, newValue, m_imageWidthModified);

      m_imageWidth = newValue;
   }

  /**
    * Get ImageWidthClosed primitive property
    *
    */
   public int getImageWidthClosed()
   {
      return m_imageWidthClosed;
   }

  /**
    * Set ImageWidthClosed primitive property
    *
    * @param newValue the new value
    */
   public void setImageWidthClosed(int newValue)
   {
      // Check if value changed
      m_imageWidthClosedModified = checkModified(m_imageWidthClosed, newValue, m_imageWidthClosedModified);

      m_imageWidthClosed = newValue;
   }

  /**
    * Get IsClosedImage primitive property
    *
    */
   public boolean getIsClosedImage()
   {
      return m_isClosedImage;
   }

  /**
    * Set IsClosedImage primitive property
    *
    * @param newValue the new value
    */
   public void setIsClosedImage(boolean newValue)
   {
      // Check if value changed
      m_isClosedImageModified = checkModified(m_isClosedImage, newValue, m_isClosedImageModified);

      m_isClosedImage = newValue;
   }

  /**
    * Get IsResizeable primitive property
    *
    */
   public boolean getIsResizeable()
   {
      return m_isResizeable;
   }

  /**
    * Set IsResizeable primitive property
    *
    * @param newValue the new value
    */
   public void setIsResizeable(boolean newValue)
   {
      // Check if value changed
      m_isResizeableModified = checkModified(m_isResizeable, newValue, m_isResizeableModified);

      m_isResizeable = newValue;
   }

  /**
    * Get IsRestrictedDisplay primitive property
    *
    */
   public boolean getIsRestrictedDisplay()
   {
      return m_isRestrictedDisplay;
   }

  /**
    * Set IsRestrictedDisplay primitive property
    *
    * @param newValue the new value
    */
   public void setIsRestrictedDisplay(boolean newValue)
   {
      // Check if value changed
      m_isRestrictedDisplayModified = checkModified(m_isRestrictedDisplay, newValue, m_isRestrictedDisplayModified);

      m_isRestrictedDisplay = newValue;
   }

  /**
    * Get IsTouchClick primitive property
    *
    */
   public boolean getIsTouchClick()
   {
      return m_isTouchClick;
   }

  /**
    * Set IsTouchClick primitive property
    *
    * @param newValue the new value
    */
   public void setIsTouchClick(boolean newValue)
   {
      // Check if value changed
      m_isTouchClickModified = checkModified(m_isTouchClick, newValue, m_isTouchClickModified);

      m_isTouchClick = newValue;
   }

  /**
    * Get KeyRepeatDelayTime primitive property
    *
    */
   public int getKeyRepeatDelayTime()
   {
      return m_keyRepeatDelayTime;
   }

  /**
    * Set KeyRepeatDelayTime primitive property
    *
    * @param newValue the new value
    */
   public void setKeyRepeatDelayTime(int newValue)
   {
      // Check if value changed
      m_keyRepeatDelayTimeModified = checkModified(m_keyRepeatDelayTime, newValue, m_keyRepeatDelayTimeModified);

      m_keyRepeatDelayTime = newValue;
   }

  /**
    * Get Manufacturer property
    *
    */
   public String getManufacturer()
   {
      return m_manufacturer;
   }

  /**
    * Set Manufacturer property
    *
    * @param newValue the new value
    */
   public void setManufacturer(String newValue)
   {
      // Truncate the string if length is too large
      if (newValue != null && newValue.length() > 50)
      {
         newValue = newValue.substring(0, 50);
      }

      // Check if value changed
      m_manufacturerModified = checkModified(m_manufacturer, newValue, m_manufacturerModified);

      m_manufacturer = newValue;
   }

  /**
    * Get Model property
    *
    */
   public String getModel()
   {
      return m_model;
   }

  /**
    * Set Model property
    *
    * @param newValue the new value
    */
   public void setModel(String newValue)
   {
      // Truncate the string if length is too large
      if (newValue != null && newValue.length() > 128)
      {
         newValue = newValue.substring(0, 128);
      }

      // Check if value changed
      m_modelModified = checkModified(m_model, newValue, m_modelModified);

      m_model = newValue;
   }

  /**
    * Get Name property
    *
    */
   @Override
   public String getName()
   {
      return m_name;
   }

  /**
    * Set Name property
    *
    * @param newValue the new value
    */
   public void setName(String newValue)
   {
      // Truncate the string if length is too large
      if (newValue != null && newValue.length() > 40)
      {
         newValue = newValue.substring(0, 40);
      }

      // Check if value changed
      m_nameModified = checkModified(m_name, newValue, m_nameModified);

      m_name = newValue;
   }

  /**
    * Get ScreenHeight primitive property
    *
    */
   public int getScreenHeight()
   {
      return m_screenHeight;
   }

  /**
    * Set ScreenHeight primitive property
    *
    * @param newValue the new value
    */
   public void setScreenHeight(int newValue)
   {
      // Check if value changed
      m_screenHeightModified = checkModified(m_screenHeight, newValue, m_screenHeightModified);

      m_screenHeight = newValue;
   }

  /**
    * Get ScreenHeightClosed primitive property
    *
    */
   public int getScreenHeightClosed()
   {
      return m_screenHeightClosed;
   }

  /**
    * Set ScreenHeightClosed primitive property
    *
    * @param newValue the new value
    */
   public void setScreenHeightClosed(int newValue)
   {
      // Check if value changed
      m_screenHeightClosedModified = checkModified(m_screenHeightClosed, newValue, m_screenHeightClosedModified);

      m_screenHeightClosed = newValue;
   }

  /**
    * Get ScreenHeightMillis primitive property
    *
    */
   public int getScreenHeightMillis()
   {
      return m_screenHeightMillis;
   }

  /**
    * Set ScreenHeightMillis primitive property
    *
    * @param newValue the new value
    */
   public void setScreenHeightMillis(int newValue)
   {
      // Check if value changed
      m_screenHeightMillisModified = checkModified(m_screenHeightMillis, newValue, m_screenHeightMillisModified);

      m_screenHeightMillis = newValue;
   }

  /**
    * Get ScreenHeightSimul primitive property
    *
    */
   public int getScreenHeightSimul()
   {
      return m_screenHeightSimul;
   }

  /**
    * Set ScreenHeightSimul primitive property
    *
    * @param newValue the new value
    */
   public void setScreenHeightSimul(int newValue)
   {
      // Check if value changed
      m_screenHeightSimulModified = checkModified(m_screenHeightSimul, newValue, m_screenHeightSimulModified);

      m_screenHeightSimul = newValue;
   }

  /**
    * Get ScreenWidth primitive property
    *
    */
   public int getScreenWidth()
   {
      return m_screenWidth;
   }

  /**
    * Set ScreenWidth primitive property
    *
    * @param newValue the new value
    */
   public void setScreenWidth(int newValue)
   {
      // Check if value changed
      m_screenWidthModified = checkModified(m_screenWidth, newValue, m_screenWidthModified);

      m_screenWidth = newValue;
   }

  /**
    * Get ScreenWidthClosed primitive property
    *
    */
   public int getScreenWidthClosed()
   {
      return m_screenWidthClosed;
   }

  /**
    * Set ScreenWidthClosed primitive property
    *
    * @param newValue the new value
    */
   public void setScreenWidthClosed(int newValue)
   {
      // Check if value changed
      m_screenWidthClosedModified = checkModified(m_screenWidthClosed, newValue, m_screenWidthClosedModified);

      m_screenWidthClosed = newValue;
   }

  /**
    * Get ScreenWidthMillis primitive property
    *
    */
   public int getScreenWidthMillis()
   {
      return m_screenWidthMillis;
   }

  /**
    * Set ScreenWidthMillis primitive property
    *
    * @param newValue the new value
    */
   public void setScreenWidthMillis(int newValue)
   {
      // Check if value changed
      m_screenWidthMillisModified = checkModified(m_screenWidthMillis, newValue, m_screenWidthMillisModified);

      m_screenWidthMillis = newValue;
   }

  /**
    * Get ScreenWidthSimul primitive property
    *
    */
   public int getScreenWidthSimul()
   {
      return m_screenWidthSimul;
   }

  /**
    * Set ScreenWidthSimul primitive property
    *
    * @param newValue the new value
    */
   public void setScreenWidthSimul(int newValue)
   {
      // Check if value changed
      m_screenWidthSimulModified = checkModified(m_screenWidthSimul, newValue, m_screenWidthSimulModified);

      m_screenWidthSimul = newValue;
   }

  /**
    * Get ScreenX primitive property
    *
    */
   public int getScreenX()
   {
      return m_screenX;
   }

  /**
    * Set ScreenX primitive property
    *
    * @param newValue the new value
    */
   public void setScreenX(int newValue)
   {
      // Check if value changed
      m_screenXModified = checkModified(m_screenX, newValue, m_screenXModified);

      m_screenX = newValue;
   }

  /**
    * Get ScreenXClosed primitive property
    *
    */
   public int getScreenXClosed()
   {
      return m_screenXClosed;
   }

  /**
    * Set ScreenXClosed primitive property
    *
    * @param newValue the new value
    */
   public void setScreenXClosed(int newValue)
   {
      // Check if value changed
      m_screenXClosedModified = checkModified(m_screenXClosed, newValue, m_screenXClosedModified);

      m_screenXClosed = newValue;
   }

  /**
    * Get ScreenXSimul primitive property
    *
    */
   public int getScreenXSimul()
   {
      return m_screenXSimul;
   }

  /**
    * Set ScreenXSimul primitive property
    *
    * @param newValue the new value
    */
   public void setScreenXSimul(int newValue)
   {
      // Check if value changed
      m_screenXSimulModified = checkModified(m_screenXSimul, newValue, m_screenXSimulModified);

      m_screenXSimul = newValue;
   }

  /**
    * Get ScreenY primitive property
    *
    */
   public int getScreenY()
   {
      return m_screenY;
   }

  /**
    * Set ScreenY primitive property
    *
    * @param newValue the new value
    */
   public void setScreenY(int newValue)
   {
      // Check if value changed
      m_screenYModified = checkModified(m_screenY, newValue, m_screenYModified);

      m_screenY = newValue;
   }

  /**
    * Get ScreenYClosed primitive property
    *
    */
   public int getScreenYClosed()
   {
      return m_screenYClosed;
   }

  /**
    * Set ScreenYClosed primitive property
    *
    * @param newValue the new value
    */
   public void setScreenYClosed(int newValue)
   {
      // Check if value changed
      m_screenYClosedModified = checkModified(m_screenYClosed, newValue, m_screenYClosedModified);

      m_screenYClosed = newValue;
   }

  /**
    * Get ScreenYSimul primitive property
    *
    */
   public int getScreenYSimul()
   {
      return m_screenYSimul;
   }

  /**
    * Set ScreenYSimul primitive property
    *
    * @param newValue the new value
    */
   public void setScreenYSimul(int newValue)
   {
      // Check if value changed
      m_screenYSimulModified = checkModified(m_screenYSimul, newValue, m_screenYSimulModified);

      m_screenYSimul = newValue;
   }

  /**
    * Get TouchX1 primitive property
    *
    */
   public int getTouchX1()
   {
      return m_touchX1;
   }

  /**
    * Set TouchX1 primitive property
    *
    * @param newValue the new value
    */
   public void setTouchX1(int newValue)
   {
      // Check if value changed
      m_touchX1Modified = checkModified(m_touchX1, newValue, m_touchX1Modified);

      m_touchX1 = newValue;
   }

  /**
    * Get TouchX1Closed primitive property
    *
    */
   public int getTouchX1Closed()
   {
      return m_touchX1Closed;
   }

  /**
    * Set TouchX1Closed primitive property
    *
    * @param newValue the new value
    */
   public void setTouchX1Closed(int newValue)
   {
      // Check if value changed
      m_touchX1ClosedModified = checkModified(m_touchX1Closed, newValue, m_touchX1ClosedModified);

      m_touchX1Closed = newValue;
   }

  /**
    * Get TouchX2 primitive property
    *
    */
   public int getTouchX2()
   {
      return m_touchX2;
   }

  /**
    * Set TouchX2 primitive property
    *
    * @param newValue the new value
    */
   public void setTouchX2(int newValue)
   {
      // Check if value changed
      m_touchX2Modified = checkModified(m_touchX2, newValue, m_touchX2Modified);

      m_touchX2 = newValue;
   }

  /**
    * Get TouchX2Closed primitive property
    *
    */
   public int getTouchX2Closed()
   {
      return m_touchX2Closed;
   }

  /**
    * Set TouchX2Closed primitive property
    *
    * @param newValue the new value
    */
   public void setTouchX2Closed(int newValue)
   {
      // Check if value changed
      m_touchX2ClosedModified = checkModified(m_touchX2Closed, newValue, m_touchX2ClosedModified);

      m_touchX2Closed = newValue;
   }

  /**
    * Get TouchY1 primitive property
    *
    */
   public int getTouchY1()
   {
      return m_touchY1;
   }

  /**
    * Set TouchY1 primitive property
    *
    * @param newValue the new value
    */
   public void setTouchY1(int newValue)
   {
      // Check if value changed
      m_touchY1Modified = checkModified(m_touchY1, newValue, m_touchY1Modified);

      m_touchY1 = newValue;
   }

  /**
    * Get TouchY1Closed primitive property
    *
    */
   public int getTouchY1Closed()
   {
      return m_touchY1Closed;
   }

  /**
    * Set TouchY1Closed primitive property
    *
    * @param newValue the new value
    */
   public void setTouchY1Closed(int newValue)
   {
      // Check if value changed
      m_touchY1ClosedModified = checkModified(m_touchY1Closed, newValue, m_touchY1ClosedModified);

      m_touchY1Closed = newValue;
   }

  /**
    * Get TouchY2 primitive property
    *
    */
   public int getTouchY2()
   {
      return m_touchY2;
   }

  /**
    * Set TouchY2 primitive property
    *
    * @param newValue the new value
    */
   public void setTouchY2(int newValue)
   {
      // Check if value changed
      m_touchY2Modified = checkModified(m_touchY2, newValue, m_touchY2Modified);

      m_touchY2 = newValue;
   }

  /**
    * Get TouchY2Closed primitive property
    *
    */
   public int getTouchY2Closed()
   {
      return m_touchY2Closed;
   }

  /**
    * Set TouchY2Closed primitive property
    *
    * @param newValue the new value
    */
   public void setTouchY2Closed(int newValue)
   {
      // Check if value changed
      m_touchY2ClosedModified = checkModified(m_touchY2Closed, newValue, m_touchY2ClosedModified);

      m_touchY2Closed = newValue;
   }

  /**
    * Get VersionInfo property
    *
    */
   public String getVersionInfo()
   {
      return m_versionInfo;
   }

  /**
    * Set VersionInfo property
    *
    * @param newValue the new value
    */
   public void setVersionInfo(String newValue)
   {
      // Truncate the string if length is too large
      if (newValue != null && newValue.length() > 20)
      {
         newValue = newValue.substring(0, 20);
      }

      // Check if value changed
      m_versionInfoModified = checkModified(m_versionInfo, newValue, m_versionInfoModified);

      m_versionInfo = newValue;
   }

/* BEGIN_REVERSE_ATTRIBUTE Device DeviceTypeID */
   private Collection<Device> m_reverseDeviceCache = null;

   /**
    * loadCollection runs first, so delay-loaded children are present. The result is a copy taken
    * under this object's lock. Callers may iterate it while the cache changes, and get an empty
    * array when nothing refers here.
    */
   public Device[] getDevices()
   {
      Set<Device> returnObjects = new LinkedHashSet<Device>();
      loadCollection();
      if (m_reverseDeviceCache != null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceCache != null)
            {
               returnObjects.addAll(m_reverseDeviceCache);
            }
         }
      }
      return returnObjects.toArray(new Device[0]);
   }

   /**
    * Only primary objects are cached, so snapshot copies never show up in getDevices. The set is
    * created lazily with a second check under the lock. Adding the same device twice leaves one
    * entry.
    */
   public void addRefDevice(Device addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseDeviceCache == null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceCache == null)
            {
               m_reverseDeviceCache = new LinkedHashSet<Device>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseDeviceCache == null)
         {
            m_reverseDeviceCache = new LinkedHashSet<Device>();
         }
         m_reverseDeviceCache.add(addObj);
      }
   }

   /**
    * An emptied cache is set back to null. The getters' unlocked null check then skips the lock,
    * and untrackReferences hands off nothing.
    */
   void removeRefDevice(Device removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseDeviceCache != null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceCache != null)
            {
               m_reverseDeviceCache.remove(removeObj);
               if (m_reverseDeviceCache.isEmpty())
               {
                  m_reverseDeviceCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE Device DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE DeviceTypeFont DeviceTypeID */
   private Collection<DeviceTypeFont> m_reverseDeviceTypeFontCache = null;

   /**
    * Loads the collection first, then returns a copy of the cache taken under the lock. The result
    * is an empty array when the cache is null.
    */
   public DeviceTypeFont[] getDeviceTypeFonts()
   {
      Set<DeviceTypeFont> returnObjects = new LinkedHashSet<DeviceTypeFont>();
      loadCollection();
      if (m_reverseDeviceTypeFontCache != null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceTypeFontCache != null)
            {
               returnObjects.addAll(m_reverseDeviceTypeFontCache);
            }
         }
      }
      return returnObjects.toArray(new DeviceTypeFont[0]);
   }

   /**
    * Only primary objects are cached, with lazy creation and no duplicates.
    */
   public void addRefDeviceTypeFont(DeviceTypeFont addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseDeviceTypeFontCache == null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceTypeFontCache == null)
            {
               m_reverseDeviceTypeFontCache = new LinkedHashSet<DeviceTypeFont>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseDeviceTypeFontCache == null)
         {
            m_reverseDeviceTypeFontCache = new LinkedHashSet<DeviceTypeFont>();
         }
         m_reverseDeviceTypeFontCache.add(addObj);
      }
   }

   void removeRefDeviceTypeFont(DeviceTypeFont removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseDeviceTypeFontCache != null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceTypeFontCache != null)
            {
               m_reverseDeviceTypeFontCache.remove(removeObj);
               if (m_reverseDeviceTypeFontCache.isEmpty())
               {
                  m_reverseDeviceTypeFontCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE DeviceTypeFont DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE DeviceTypeImage DeviceTypeID */
   private Collection<DeviceTypeImage> m_reverseDeviceTypeImageCache = null;

   /**
    * Loads the collection first, then returns a copy of the cache taken under the lock. The result
    * is an empty array when the cache is null.
    */
   public DeviceTypeImage[] getDeviceTypeImages()
   {
      Set<DeviceTypeImage> returnObjects = new LinkedHashSet<DeviceTypeImage>();
      loadCollection();
      if (m_reverseDeviceTypeImageCache != null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceTypeImageCache != null)
            {
               returnObjects.addAll(m_reverseDeviceTypeImageCache);
            }
         }
      }
      return returnObjects.toArray(new DeviceTypeImage[0]);
   }

   /**
    * Only primary objects are cached, with lazy creation and no duplicates.
    */
   public void addRefDeviceTypeImage(DeviceTypeImage addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseDeviceTypeImageCache == null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceTypeImageCache == null)
            {
               m_reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseDeviceTypeImageCache == null)
         {
            m_reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
         }
         m_reverseDeviceTypeImageCache.add(addObj);
      }
   }

   void removeRefDeviceTypeImage(DeviceTypeImage removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseDeviceTypeImageCache != null)
      {
         synchronized (this)
         {
            if (m_reverseDeviceTypeImageCache != null)
            {
               m_reverseDeviceTypeImageCache.remove(removeObj);
               if (m_reverseDeviceTypeImageCache.isEmpty())
               {
                  m_reverseDeviceTypeImageCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE DeviceTypeImage DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE KeyDevicePattern DeviceTypeID */
   private Collection<KeyDevicePattern> m_reverseKeyDevicePatternCache = null;

   /**
    * Loads the collection first, then copies the cache under the lock. The result is an empty
    * array when nothing is cached.
    */
   public KeyDevicePattern[] getKeyDevicePatterns()
   {
      Set<KeyDevicePattern> returnObjects = new LinkedHashSet<KeyDevicePattern>();
      loadCollection();
      if (m_reverseKeyDevicePatternCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKeyDevicePatternCache != null)
            {
               returnObjects.addAll(m_reverseKeyDevicePatternCache);
            }
         }
      }
      return returnObjects.toArray(new KeyDevicePattern[0]);
   }

   public void addRefKeyDevicePattern(KeyDevicePattern addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseKeyDevicePatternCache == null)
      {
         synchronized (this)
         {
            if (m_reverseKeyDevicePatternCache == null)
            {
               m_reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseKeyDevicePatternCache == null)
         {
            m_reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
         }
         m_reverseKeyDevicePatternCache.add(addObj);
      }
   }

   void removeRefKeyDevicePattern(KeyDevicePattern removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseKeyDevicePatternCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKeyDevicePatternCache != null)
            {
               m_reverseKeyDevicePatternCache.remove(removeObj);
               if (m_reverseKeyDevicePatternCache.isEmpty())
               {
                  m_reverseKeyDevicePatternCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE KeyDevicePattern DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE KeyDeviceTypeMap DeviceTypeID */
   private Collection<KeyDeviceTypeMap> m_reverseKeyDeviceTypeMapCache = null;

   /**
    * Loads the collection first, then copies the cache under the lock. The result is an empty
    * array when nothing is cached.
    */
   public KeyDeviceTypeMap[] getKeyDeviceTypeMaps()
   {
      Set<KeyDeviceTypeMap> returnObjects = new LinkedHashSet<KeyDeviceTypeMap>();
      loadCollection();
      if (m_reverseKeyDeviceTypeMapCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKeyDeviceTypeMapCache != null)
            {
               returnObjects.addAll(m_reverseKeyDeviceTypeMapCache);
            }
         }
      }
      return returnObjects.toArray(new KeyDeviceTypeMap[0]);
   }

   public void addRefKeyDeviceTypeMap(KeyDeviceTypeMap addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseKeyDeviceTypeMapCache == null)
      {
         synchronized (this)
         {
            if (m_reverseKeyDeviceTypeMapCache == null)
            {
               m_reverseKeyDeviceTypeMapCache = new LinkedHashSet<KeyDeviceTypeMap>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseKeyDeviceTypeMapCache == null)
         {
            m_reverseKeyDeviceTypeMapCache = new LinkedHashSet<KeyDeviceTypeMap>();
         }
         m_reverseKeyDeviceTypeMapCache.add(addObj);
      }
   }

   void removeRefKeyDeviceTypeMap(KeyDeviceTypeMap removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseKeyDeviceTypeMapCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKeyDeviceTypeMapCache != null)
            {
               m_reverseKeyDeviceTypeMapCache.remove(removeObj);
               if (m_reverseKeyDeviceTypeMapCache.isEmpty())
               {
                  m_reverseKeyDeviceTypeMapCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE KeyDeviceTypeMap DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE KpiGroupParameterOverride DeviceTypeID */
   private Collection<KpiGroupParameterOverride> m_reverseKpiGroupParameterOverrideCache = null;

   /**
    * Loads the collection first, then copies the cache under the lock. The result is an empty
    * array when nothing is cached.
    */
   public KpiGroupParameterOverride[] getKpiGroupParameterOverrides()
   {
      Set<KpiGroupParameterOverride> returnObjects = new LinkedHashSet<KpiGroupParameterOverride>();
      loadCollection();
      if (m_reverseKpiGroupParameterOverrideCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKpiGroupParameterOverrideCache != null)
            {
               returnObjects.addAll(m_reverseKpiGroupParameterOverrideCache);
            }
         }
      }
      return returnObjects.toArray(new KpiGroupParameterOverride[0]);
   }

   public void addRefKpiGroupParameterOverride(KpiGroupParameterOverride addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseKpiGroupParameterOverrideCache == null)
      {
         synchronized (this)
         {
            if (m_reverseKpiGroupParameterOverrideCache == null)
            {
               m_reverseKpiGroupParameterOverrideCache = new LinkedHashSet<KpiGroupParameterOverride>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseKpiGroupParameterOverrideCache == null)
         {
            m_reverseKpiGroupParameterOverrideCache = new LinkedHashSet<KpiGroupParameterOverride>();
         }
         m_reverseKpiGroupParameterOverrideCache.add(addObj);
      }
   }

   void removeRefKpiGroupParameterOverride(KpiGroupParameterOverride removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseKpiGroupParameterOverrideCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKpiGroupParameterOverrideCache != null)
            {
               m_reverseKpiGroupParameterOverrideCache.remove(removeObj);
               if (m_reverseKpiGroupParameterOverrideCache.isEmpty())
               {
                  m_reverseKpiGroupParameterOverrideCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE KpiGroupParameterOverride DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE KpiGroupRegion DeviceTypeID */
   private Collection<KpiGroupRegion> m_reverseKpiGroupRegionCache = null;

   /**
    * Loads the collection first, then copies the cache under the lock. The result is an empty
    * array when nothing is cached.
    */
   public KpiGroupRegion[] getKpiGroupRegions()
   {
      Set<KpiGroupRegion> returnObjects = new LinkedHashSet<KpiGroupRegion>();
      loadCollection();
      if (m_reverseKpiGroupRegionCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKpiGroupRegionCache != null)
            {
               returnObjects.addAll(m_reverseKpiGroupRegionCache);
            }
         }
      }
      return returnObjects.toArray(new KpiGroupRegion[0]);
   }

   public void addRefKpiGroupRegion(KpiGroupRegion addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseKpiGroupRegionCache == null)
      {
         synchronized (this)
         {
            if (m_reverseKpiGroupRegionCache == null)
            {
               m_reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseKpiGroupRegionCache == null)
         {
            m_reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
         }
         m_reverseKpiGroupRegionCache.add(addObj);
      }
   }

   void removeRefKpiGroupRegion(KpiGroupRegion removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseKpiGroupRegionCache != null)
      {
         synchronized (this)
         {
            if (m_reverseKpiGroupRegionCache != null)
            {
               m_reverseKpiGroupRegionCache.remove(removeObj);
               if (m_reverseKpiGroupRegionCache.isEmpty())
               {
                  m_reverseKpiGroupRegionCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE KpiGroupRegion DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE ResourceInstanceDeviceType DeviceTypeID */
   private Collection<ResourceInstanceDeviceType> m_reverseResourceInstanceDeviceTypeCache = null;

   /**
    * Loads the collection first, then copies the cache under the lock. The result is an empty
    * array when nothing is cached.
    */
   public ResourceInstanceDeviceType[] getResourceInstanceDeviceTypes()
   {
      Set<ResourceInstanceDeviceType> returnObjects = new LinkedHashSet<ResourceInstanceDeviceType>();
      loadCollection();
      if (m_reverseResourceInstanceDeviceTypeCache != null)
      {
         synchronized (this)
         {
            if (m_reverseResourceInstanceDeviceTypeCache != null)
            {
               returnObjects.addAll(m_reverseResourceInstanceDeviceTypeCache);
            }
         }
      }
      return returnObjects.toArray(new ResourceInstanceDeviceType[0]);
   }

   public void addRefResourceInstanceDeviceType(ResourceInstanceDeviceType addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseResourceInstanceDeviceTypeCache == null)
      {
         synchronized (this)
         {
            if (m_reverseResourceInstanceDeviceTypeCache == null)
            {
               m_reverseResourceInstanceDeviceTypeCache = new LinkedHashSet<ResourceInstanceDeviceType>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseResourceInstanceDeviceTypeCache == null)
         {
            m_reverseResourceInstanceDeviceTypeCache = new LinkedHashSet<ResourceInstanceDeviceType>();
         }
         m_reverseResourceInstanceDeviceTypeCache.add(addObj);
      }
   }

   void removeRefResourceInstanceDeviceType(ResourceInstanceDeviceType removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseResourceInstanceDeviceTypeCache != null)
      {
         synchronized (this)
         {
            if (m_reverseResourceInstanceDeviceTypeCache != null)
            {
               m_reverseResourceInstanceDeviceTypeCache.remove(removeObj);
               if (m_reverseResourceInstanceDeviceTypeCache.isEmpty())
               {
                  m_reverseResourceInstanceDeviceTypeCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE ResourceInstanceDeviceType DeviceTypeID */


/* BEGIN_REVERSE_ATTRIBUTE ScriptDevice DeviceTypeID */
   private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;

   /**
    * Loads the collection first, then copies the cache under the lock. The result is an empty
    * array when nothing is cached.
    */
   public ScriptDevice[] getScriptDevices()
   {
      Set<ScriptDevice> returnObjects = new LinkedHashSet<ScriptDevice>();
      loadCollection();
      if (m_reverseScriptDeviceCache != null)
      {
         synchronized (this)
         {
            if (m_reverseScriptDeviceCache != null)
            {
               returnObjects.addAll(m_reverseScriptDeviceCache);
            }
         }
      }
      return returnObjects.toArray(new ScriptDevice[0]);
   }

   public void addRefScriptDevice(ScriptDevice addObj)
   {
      if (addObj == null)
      {
         return;
      }
      if (!addObj.isPrimaryObject())
      {
         return;
      }
      if (m_reverseScriptDeviceCache == null)
      {
         synchronized (this)
         {
            if (m_reverseScriptDeviceCache == null)
            {
               m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
            }
         }
      }
      synchronized (this)
      {
         if (m_reverseScriptDeviceCache == null)
         {
            m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
         }
         m_reverseScriptDeviceCache.add(addObj);
      }
   }

   void removeRefScriptDevice(ScriptDevice removeObj)
   {
      if (removeObj == null)
      {
         return;
      }
      if (m_reverseScriptDeviceCache != null)
      {
         synchronized (this)
         {
            if (m_reverseScriptDeviceCache != null)
            {
               m_reverseScriptDeviceCache.remove(removeObj);
               if (m_reverseScriptDeviceCache.isEmpty())
               {
                  m_reverseScriptDeviceCache = null;
               }
            }
         }
      }
   }
/* END_REVERSE_ATTRIBUTE ScriptDevice DeviceTypeID */

   // Method for handling cached UI display
   @Override
   public void setUIDisplay(String uiDisplay)
   {
      m_uiDisplay = uiDisplay;
   }

   @Override
   public void fromString(String name)
   {
      setName(name);
   }

   /**
    * A cached display string set through setUIDisplay wins. Otherwise the name is returned, which
    * may be null.
    */
   @Override
   public String toString()
   {
      if (m_uiDisplay != null)
      {
         return m_uiDisplay;
      }
      return m_name;
   }

   // Delay load collection methods
   @Override
   public void trackReferences()
   {
      // Only the primary object takes part in cross-references. First, every child that was
      // waiting for this device type to load is pulled in. Then each forward reference is resolved
      // by its stored ID. A target that is found gets this object in its reverse cache. A target
      // that is missing gets a pending entry instead.
      if (!isPrimaryObject())
      {
         return;
      }

      // Add unloaded reverse references to this object
      for (Device refDevice : Device.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefDevice(refDevice);
      }
      for (DeviceTypeFont refDeviceTypeFont : DeviceTypeFont.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefDeviceTypeFont(refDeviceTypeFont);
      }
      for (DeviceTypeImage refDeviceTypeImage : DeviceTypeImage.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefDeviceTypeImage(refDeviceTypeImage);
      }
      for (KeyDevicePattern refKeyDevicePattern : KeyDevicePattern.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefKeyDevicePattern(refKeyDevicePattern);
      }
      for (KeyDeviceTypeMap refKeyDeviceTypeMap : KeyDeviceTypeMap.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefKeyDeviceTypeMap(refKeyDeviceTypeMap);
      }
      for (KpiGroupParameterOverride refKpiGroupParameterOverride : KpiGroupParameterOverride.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefKpiGroupParameterOverride(refKpiGroupParameterOverride);
      }
      for (KpiGroupRegion refKpiGroupRegion : KpiGroupRegion.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefKpiGroupRegion(refKpiGroupRegion);
      }
      for (ResourceInstanceDeviceType refResourceInstanceDeviceType : ResourceInstanceDeviceType.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefResourceInstanceDeviceType(refResourceInstanceDeviceType);
      }
      for (ScriptDevice refScriptDevice : ScriptDevice.getAndClearUnloadedDeviceTypeRefs(this))
      {
         addRefScriptDevice(refScriptDevice);
      }

// BEGIN_OPTIONAL_CARRIER
      // Add unloaded forward references to this object for One-to-One relationships
      if (m_carrier == null)
      {
         m_carrier = m_dataAccess.findObject(Carrier.class, m_carrierId);
      }
      if (m_carrier != null)
      {
         m_carrier.addRefDeviceType(this);
      }
      else
      {
         addUnloadedCarrierRef(m_carrierId);
      }
// END_OPTIONAL_CARRIER
      if (m_deviceFamily == null)
      {
         m_deviceFamily = m_dataAccess.findObject(DeviceFamily.class, m_deviceFamilyId);
      }
      if (m_deviceFamily != null)
      {
         m_deviceFamily.addRefDeviceType(this);
      }
      else
      {
         addUnloadedDeviceFamilyRef(m_deviceFamilyId);
      }
      // Looks up the slot-1 KeyVirtual only when it is not already resolved. Slot 2 follows with
      // its own map.
      if (m_fast1KeyVirtual == null)
      {
         m_fast1KeyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_fast1KeyVirtualId);
      }
      if (m_fast1KeyVirtual != null)
      {
         m_fast1KeyVirtual.addRefFast1DeviceType(this);
      }
      else
      {
         addUnloadedFast1KeyVirtualRef(m_fast1KeyVirtualId);
      }
      if (m_fast2KeyVirtual == null)
      {
         m_fast2KeyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_fast2KeyVirtualId);
      }
      if (m_fast2KeyVirtual != null)
      {
         m_fast2KeyVirtual.addRefFast2DeviceType(this);
      }
      else
      {
         addUnloadedFast2KeyVirtualRef(m_fast2KeyVirtualId);
      }

   }

   // Delay load collection methods
   @Override
   public void untrackReferences(boolean unloadingObject)
   {
      // Each reverse cache is detached under the lock, and the children are handled after the lock
      // is released. When unloadingObject is true, each child records a pending reference to this
      // object's ID, so a later reload can link them again. When it is false, the children are
      // only dropped. getID is used, so an unsaved object leaves its temporary ID.
      if (!isPrimaryObject())
      {
         return;
      }

      // Remove reverse objects from managed caches and create unloaded references in any related objects
      Collection<Device> reverseDeviceCache = new LinkedHashSet<Device>();
      synchronized (this)
      {
         if (m_reverseDeviceCache != null)
         {
            reverseDeviceCache = m_reverseDeviceCache;
            m_reverseDeviceCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (Device reverseDevice : reverseDeviceCache)
         {
            reverseDevice.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<DeviceTypeFont> reverseDeviceTypeFontCache = new LinkedHashSet<DeviceTypeFont>();
      synchronized (this)
      {
         if (m_reverseDeviceTypeFontCache != null)
         {
            reverseDeviceTypeFontCache = m_reverseDeviceTypeFontCache;
            m_reverseDeviceTypeFontCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (DeviceTypeFont reverseDeviceTypeFont : reverseDeviceTypeFontCache)
         {
            reverseDeviceTypeFont.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<DeviceTypeImage> reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
      synchronized (this)
      {
         if (m_reverseDeviceTypeImageCache != null)
         {
            reverseDeviceTypeImageCache = m_reverseDeviceTypeImageCache;
            m_reverseDeviceTypeImageCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (DeviceTypeImage reverseDeviceTypeImage : reverseDeviceTypeImageCache)
         {
            reverseDeviceTypeImage.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<KeyDevicePattern> reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
      synchronized (this)
      {
         if (m_reverseKeyDevicePatternCache != null)
         {
            reverseKeyDevicePatternCache = m_reverseKeyDevicePatternCache;
            m_reverseKeyDevicePatternCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (KeyDevicePattern reverseKeyDevicePattern : reverseKeyDevicePatternCache)
         {
            reverseKeyDevicePattern.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<KeyDeviceTypeMap> reverseKeyDeviceTypeMapCache = new LinkedHashSet<KeyDeviceTypeMap>();
      synchronized (this)
      {
         if (m_reverseKeyDeviceTypeMapCache != null)
         {
            reverseKeyDeviceTypeMapCache = m_reverseKeyDeviceTypeMapCache;
            m_reverseKeyDeviceTypeMapCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (KeyDeviceTypeMap reverseKeyDeviceTypeMap : reverseKeyDeviceTypeMapCache)
         {
            reverseKeyDeviceTypeMap.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<KpiGroupParameterOverride> reverseKpiGroupParameterOverrideCache = new LinkedHashSet<KpiGroupParameterOverride>();
      synchronized (this)
      {
         if (m_reverseKpiGroupParameterOverrideCache != null)
         {
            reverseKpiGroupParameterOverrideCache = m_reverseKpiGroupParameterOverrideCache;
            m_reverseKpiGroupParameterOverrideCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (KpiGroupParameterOverride reverseKpiGroupParameterOverride : reverseKpiGroupParameterOverrideCache)
         {
            reverseKpiGroupParameterOverride.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<KpiGroupRegion> reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
      synchronized (this)
      {
         if (m_reverseKpiGroupRegionCache != null)
         {
            reverseKpiGroupRegionCache = m_reverseKpiGroupRegionCache;
            m_reverseKpiGroupRegionCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (KpiGroupRegion reverseKpiGroupRegion : reverseKpiGroupRegionCache)
         {
            reverseKpiGroupRegion.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<ResourceInstanceDeviceType> reverseResourceInstanceDeviceTypeCache = new LinkedHashSet<ResourceInstanceDeviceType>();
      synchronized (this)
      {
         if (m_reverseResourceInstanceDeviceTypeCache != null)
         {
            reverseResourceInstanceDeviceTypeCache = m_reverseResourceInstanceDeviceTypeCache;
            m_reverseResourceInstanceDeviceTypeCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (ResourceInstanceDeviceType reverseResourceInstanceDeviceType : reverseResourceInstanceDeviceTypeCache)
         {
            reverseResourceInstanceDeviceType.addUnloadedDeviceTypeRef(getID());
         }
      }
      Collection<ScriptDevice> reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
      synchronized (this)
      {
         if (m_reverseScriptDeviceCache != null)
         {
            reverseScriptDeviceCache = m_reverseScriptDeviceCache;
            m_reverseScriptDeviceCache = null;
         }
      }
      // Create unloaded reverse objects references to this object
      if (unloadingObject)
      {
         for (ScriptDevice reverseScriptDevice : reverseScriptDeviceCache)
         {
            reverseScriptDevice.addUnloadedDeviceTypeRef(getID());
         }
      }
      // Forward references to this object
// BEGIN_OPTIONAL_CARRIER
      if (m_carrier != null)
      {
         m_carrier.removeRefDeviceType(this);
         m_carrier = null;
      }
      removeUnloadedCarrierRef(m_carrierId);
// END_OPTIONAL_CARRIER
      if (m_deviceFamily != null)
      {
         m_deviceFamily.removeRefDeviceType(this);
         m_deviceFamily = null;
      }
      removeUnloadedDeviceFamilyRef(m_deviceFamilyId);
      if (m_fast1KeyVirtual != null)
      {
         m_fast1KeyVirtual.removeRefFast1DeviceType(this);
         m_fast1KeyVirtual = null;
      }
      removeUnloadedFast1KeyVirtualRef(m_fast1KeyVirtualId);
      if (m_fast2KeyVirtual != null)
      {
         m_fast2KeyVirtual.removeRefFast2DeviceType(this);
         m_fast2KeyVirtual = null;
      }
      removeUnloadedFast2KeyVirtualRef(m_fast2KeyVirtualId);

   }

/* BEGIN_OPTIONAL_CASCADE_DELETE */
   @Override
   protected void deleteCascade()
   {
      // Delete all managed collection objects, since lifespan is directly related with parent
      int index;
      // Each getter returns an array copy, so children that change the caches while being deleted
      // do not disturb the loop. Children already deleted, for example when reached by another
      // path, are skipped.
      Device[] m_deviceTypeDeviceList = getDevices();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeDeviceList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeDeviceList[index].isDeletedObject())
         {
            m_deviceTypeDeviceList[index].delete();
         }
      }
      DeviceTypeFont[] m_deviceTypeDeviceTypeFontList = getDeviceTypeFonts();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeDeviceTypeFontList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeDeviceTypeFontList[index].isDeletedObject())
         {
            m_deviceTypeDeviceTypeFontList[index].delete();
         }
      }
      DeviceTypeImage[] m_deviceTypeDeviceTypeImageList = getDeviceTypeImages();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeDeviceTypeImageList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeDeviceTypeImageList[index].isDeletedObject())
         {
            m_deviceTypeDeviceTypeImageList[index].delete();
         }
      }
      KeyDevicePattern[] m_deviceTypeKeyDevicePatternList = getKeyDevicePatterns();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeKeyDevicePatternList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeKeyDevicePatternList[index].isDeletedObject())
         {
            m_deviceTypeKeyDevicePatternList[index].delete();
         }
      }
      KeyDeviceTypeMap[] m_deviceTypeKeyDeviceTypeMapList = getKeyDeviceTypeMaps();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeKeyDeviceTypeMapList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeKeyDeviceTypeMapList[index].isDeletedObject())
         {
            m_deviceTypeKeyDeviceTypeMapList[index].delete();
         }
      }
      KpiGroupParameterOverride[] m_deviceTypeKpiGroupParameterOverrideList = getKpiGroupParameterOverrides();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeKpiGroupParameterOverrideList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeKpiGroupParameterOverrideList[index].isDeletedObject())
         {
            m_deviceTypeKpiGroupParameterOverrideList[index].delete();
         }
      }
      KpiGroupRegion[] m_deviceTypeKpiGroupRegionList = getKpiGroupRegions();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeKpiGroupRegionList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeKpiGroupRegionList[index].isDeletedObject())
         {
            m_deviceTypeKpiGroupRegionList[index].delete();
         }
      }
      ResourceInstanceDeviceType[] m_deviceTypeResourceInstanceDeviceTypeList = getResourceInstanceDeviceTypes();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeResourceInstanceDeviceTypeList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeResourceInstanceDeviceTypeList[index].isDeletedObject())
         {
            m_deviceTypeResourceInstanceDeviceTypeList[index].delete();
         }
      }
      ScriptDevice[] m_deviceTypeScriptDeviceList = getScriptDevices();
      // Delete all required objects
      for (index = 0; index < m_deviceTypeScriptDeviceList.length; index++)
      {
         // Delete the object if it hasn't been deleted already from a previous call
         if (!m_deviceTypeScriptDeviceList[index].isDeletedObject())
         {
            m_deviceTypeScriptDeviceList[index].delete();
         }
      }
   }
/* END_OPTIONAL_CASCADE_DELETE */


// BEGIN_OPTIONAL_EQUALS_OBJECTS
   @Override
   public boolean equals(int uniqueID)
   {
      if (matchObjectID(uniqueID))
      {
         return true;
      }
      return false;
   }

   /**
    * Two instances are equal when this object's ID matches either the other's real ID or its
    * temporary ID. An object seen before it was saved therefore still equals its saved form.
    */
   @Override
   public boolean equals(Object thatObject)
   {
      if (this == thatObject)
      {
         return true;
      }
      if (!(thatObject instanceof DeviceType))
      {
         return false;
      }
      DeviceType aObject = (DeviceType) thatObject;
      if ( !(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) )
      {
         return false;
      }
      return true;
   }

   /**
    * The hash is the same for every instance because equals matches on either the real ID or the
    * temporary ID, and an object moves from one to the other when it is saved. A hash built from
    * either ID would change while the object sits in a hash set, and objects that are equal could
    * then hash differently. The price is that all DeviceType instances share one bucket.
    */
   @Override
   public int hashCode()
   {
      return 0;
   }
// END_OPTIONAL_EQUALS_OBJECTS

   @Override
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
      // When a DeviceFamily is saved and its temporary ID replaced, a stored family ID equal to
      // that temporary ID is switched to the new one. Integer.valueOf throws on non-numeric text.
      boolean updatedObjectID = false;

      // Update any temporary 1-2-M references that this object may have
// BEGIN_OPTIONAL_DEVICEFAMILY
      // Update if this is an empty reference waiting to be loaded
      if (objectType.equals(DeviceFamily.class) && (m_deviceFamilyId == objectTempID))
      {
         setDeviceFamilyID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
// END_OPTIONAL_DEVICEFAMILY

      // Update this object's own id if it still carries the temporary id
      if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass()))
      {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // Don't track the clone object for changes
      DataObject beforeChangedClone = m_beforeChangedClone;
      // The snapshot gets the same ID rewrite, so comparisons against it still line up. Passing
      // false tells untrackReferences not to leave pending references to the snapshot in any
      // child.
      if (beforeChangedClone != null)
      {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }

      return updatedObjectID;
   }

   // Method for creating deep clones of objects
   @Override
   public DataObject cloneDataObject()
   {
      // The clone is built against the primary object, then every field, ID and modified flag is
      // copied from this object.
      DeviceType cloneObj = new DeviceType((DeviceType)m_primaryObject);
      cloneObj.fromDeviceType(this, true);
      return cloneObj;
   }

   // Methods for copying objects and populating objects from other objects
   @Override
   public void fromDataObject(DataObject importObj)
   {
      fromDeviceType((DeviceType)importObj, true);
   }

   /**
    * Each setter runs so the relations and truncation are applied. The modified flag is then
    * overwritten with the source's, so the copy reports exactly the source's pending changes.
    */
   public void fromDeviceType(DeviceType importObj, boolean copyIDs)
   {
// BEGIN_OPTIONAL_CARRIER
      setCarrierID(importObj.getCarrierID());
      m_carrierIdModified = importObj.m_carrierIdModified;
// END_OPTIONAL_CARRIER
      setDeviceFamilyID(importObj.getDeviceFamilyID());
      m_deviceFamilyIdModified = importObj.m_deviceFamilyIdModified;
      setFast1KeyVirtualID(importObj.getFast1KeyVirtualID());
      m_fast1KeyVirtualIdModified = importObj.m_fast1KeyVirtualIdModified;
      setFast2KeyVirtualID(importObj.getFast2KeyVirtualID());
      m_fast2KeyVirtualIdModified = importObj.m_fast2KeyVirtualIdModified;
      // The temporary ID is always copied. The primary key is set only when the source has a
      // positive ID, so an unsaved source does not reset the ID through setID.
      if (copyIDs)
      {
         m_objectTempID = importObj.m_objectTempID;

         // Only populate the primary key when the import object has already been saved
         if (importObj.getID() > 0)
         {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }

      // Copy all related primitives
      setImageHeight(importObj.getImageHeight());
      m_imageHeightModified = importObj.m_imageHeightModified;
      setImageHeightClosed(importObj.getImageHeightClosed());
      m_imageHeightClosedModified = importObj.m_imageHeightClosedModified;
      setImageWidth(importObj.getImageWidth());
      m_imageWidthModified = importObj.m_imageWidthModified;
      setImageWidthClosed(importObj.getImageWidthClosed());
      m_imageWidthClosedModified = importObj.m_imageWidthClosedModified;
      setIsClosedImage(importObj.getIsClosedImage());
      m_isClosedImageModified = importObj.m_isClosedImageModified;
      setIsResizeable(importObj.getIsResizeable());
      m_isResizeableModified = importObj.m_isResizeableModified;
      setIsRestrictedDisplay(importObj.getIsRestrictedDisplay());
      m_isRestrictedDisplayModified = importObj.m_isRestrictedDisplayModified;
      setIsTouchClick(importObj.getIsTouchClick());
      m_isTouchClickModified = importObj.m_isTouchClickModified;
      setKeyRepeatDelayTime(importObj.getKeyRepeatDelayTime());
      m_keyRepeatDelayTimeModified = importObj.m_keyRepeatDelayTimeModified;
      setManufacturer(importObj.getManufacturer());
      m_manufacturerModified = importObj.m_manufacturerModified;
      setModel(importObj.getModel());
      m_modelModified = importObj.m_modelModified;
      setName(importObj.getName());
      m_nameModified = importObj.m_nameModified;
      setScreenHeight(importObj.getScreenHeight());
      m_screenHeightModified = importObj.m_screenHeightModified;
      setScreenHeightClosed(importObj.getScreenHeightClosed());
      m_screenHeightClosedModified = importObj.m_screenHeightClosedModified;
      setScreenHeightMillis(importObj.getScreenHeightMillis());
      m_screenHeightMillisModified = importObj.m_screenHeightMillisModified;
      setScreenHeightSimul(importObj.getScreenHeightSimul());
      m_screenHeightSimulModified = importObj.m_screenHeightSimulModified;
      setScreenWidth(importObj.getScreenWidth());
      m_screenWidthModified = importObj.m_screenWidthModified;
      setScreenWidthClosed(importObj.getScreenWidthClosed());
      m_screenWidthClosedModified = importObj.m_screenWidthClosedModified;
      setScreenWidthMillis(importObj.getScreenWidthMillis());
      m_screenWidthMillisModified = importObj.m_screenWidthMillisModified;
      setScreenWidthSimul(importObj.getScreenWidthSimul());
      m_screenWidthSimulModified = importObj.m_screenWidthSimulModified;
      setScreenX(importObj.getScreenX());
      m_screenXModified = importObj.m_screenXModified;
      setScreenXClosed(importObj.getScreenXClosed());
      m_screenXClosedModified = importObj.m_screenXClosedModified;
      setScreenXSimul(importObj.getScreenXSimul());
      m_screenXSimulModified = importObj.m_screenXSimulModified;
      setScreenY(importObj.getScreenY());
      m_screenYModified = importObj.m_screenYModified;
      setScreenYClosed(importObj.getScreenYClosed());
      m_screenYClosedModified = importObj.m_screenYClosedModified;
      setScreenYSimul(importObj.getScreenYSimul());
      m_screenYSimulModified = importObj.m_screenYSimulModified;
      setTouchX1(importObj.getTouchX1());
      m_touchX1Modified = importObj.m_touchX1Modified;
      setTouchX1Closed(importObj.getTouchX1Closed());
      m_touchX1ClosedModified = importObj.m_touchX1ClosedModified;
      setTouchX2(importObj.getTouchX2());
      m_touchX2Modified = importObj.m_touchX2Modified;
      setTouchX2Closed(importObj.getTouchX2Closed());
      m_touchX2ClosedModified = importObj.m_touchX2ClosedModified;
      setTouchY1(importObj.getTouchY1());
      m_touchY1Modified = importObj.m_touchY1Modified;
      setTouchY1Closed(importObj.getTouchY1Closed());
      m_touchY1ClosedModified = importObj.m_touchY1ClosedModified;
      setTouchY2(importObj.getTouchY2());
      m_touchY2Modified = importObj.m_touchY2Modified;
      setTouchY2Closed(importObj.getTouchY2Closed());
      m_touchY2ClosedModified = importObj.m_touchY2ClosedModified;
      setVersionInfo(importObj.getVersionInfo());
      m_versionInfoModified = importObj.m_versionInfoModified;

      // Update all modified values when copying from a snapshot
      if (importObj != m_primaryObject)
      {
         markAllModifiedFlags();
      }
   }

   // Methods for sending data across the network
   @Override
   public void fromNetObject(NetObject importObj)
   {
      // m_newObject is true only during the first import and is cleared at the end, whatever it
      // was before. From then on m_hasBeenReceived marks the object as received.
      if (!m_hasBeenReceived)
      {
         m_newObject = true;
      }

      // Update the primary key if this object came from the server
      if (importObj.getInt("ID") > 0)
      {
         setID(importObj.getInt("ID"));
      }

      // Fields absent from the message are left untouched, so a partial update changes only what
      // it carries.
      if (importObj.contains("CarrierID"))
      {
         setCarrierID(importObj.getString("CarrierID"));
      }
      if (importObj.contains("DeviceFamilyID"))
      {
         setDeviceFamilyID(importObj.getInt("DeviceFamilyID"));
      }
      if (importObj.contains("Fast1KeyVirtualID"))
      {
         setFast1KeyVirtualID(importObj.getString("Fast1KeyVirtualID"));
      }
      if (importObj.contains("Fast2KeyVirtualID"))
      {
         setFast2KeyVirtualID(importObj.getString("Fast2KeyVirtualID"));
      }
      if (importObj.contains("ImageHeight"))
      {
         setImageHeight(importObj.getInt("ImageHeight"));
      }
      if (importObj.contains("ImageHeightClosed"))
      {
         setImageHeightClosed(importObj.getInt("ImageHeightClosed"));
      }
      if (importObj.contains("ImageWidth"))
      {
         setImageWidth(importObj.getInt("ImageWidth"));
      }
      if (importObj.contains("ImageWidthClosed"))
      {
         setImageWidthClosed(importObj.getInt("ImageWidthClosed"));
      }
      if (importObj.contains("IsClosedImage"))
      {
         setIsClosedImage(importObj.getBool("IsClosedImage"));
      }
      if (importObj.contains("IsResizeable"))
      {
         setIsResizeable(importObj.getBool("IsResizeable"));
      }
      if (importObj.contains("IsRestrictedDisplay"))
      {
         setIsRestrictedDisplay(importObj.getBool("IsRestrictedDisplay"));
      }
      if (importObj.contains("IsTouchClick"))
      {
         setIsTouchClick(importObj.getBool("IsTouchClick"));
      }
      if (importObj.contains("KeyRepeatDelayTime"))
      {
         setKeyRepeatDelayTime(importObj.getInt("KeyRepeatDelayTime"));
      }
      if (importObj.contains("Manufacturer"))
      {
         setManufacturer(importObj.getString("Manufacturer"));
      }
      if (importObj.contains("Model"))
      {
         setModel(importObj.getString("Model"));
      }
      if (importObj.contains("Name"))
      {
         setName(importObj.getString("Name"));
      }
      if (importObj.contains("ScreenHeight"))
      {
         setScreenHeight(importObj.getInt("ScreenHeight"));
      }
      if (importObj.contains("ScreenHeightClosed"))
      {
         setScreenHeightClosed(importObj.getInt("ScreenHeightClosed"));
      }
      if (importObj.contains("ScreenHeightMillis"))
      {
         setScreenHeightMillis(importObj.getInt("ScreenHeightMillis"));
      }
      if (importObj.contains("ScreenHeightSimul"))
      {
         setScreenHeightSimul(importObj.getInt("ScreenHeightSimul"));
      }
      if (importObj.contains("ScreenWidth"))
      {
         setScreenWidth(importObj.getInt("ScreenWidth"));
      }
      if (importObj.contains("ScreenWidthClosed"))
      {
         setScreenWidthClosed(importObj.getInt("ScreenWidthClosed"));
      }
      if (importObj.contains("ScreenWidthMillis"))
      {
         setScreenWidthMillis(importObj.getInt("ScreenWidthMillis"));
      }
      if (importObj.contains("ScreenWidthSimul"))
      {
         setScreenWidthSimul(importObj.getInt("ScreenWidthSimul"));
      }
      if (importObj.contains("ScreenX"))
      {
         setScreenX(importObj.getInt("ScreenX"));
      }
      if (importObj.contains("ScreenXClosed"))
      {
         setScreenXClosed(importObj.getInt("ScreenXClosed"));
      }
      if (importObj.contains("ScreenXSimul"))
      {
         setScreenXSimul(importObj.getInt("ScreenXSimul"));
      }
      if (importObj.contains("ScreenY"))
      {
         setScreenY(importObj.getInt("ScreenY"));
      }
      if (importObj.contains("ScreenYClosed"))
      {
         setScreenYClosed(importObj.getInt("ScreenYClosed"));
      }
      if (importObj.contains("ScreenYSimul"))
      {
         setScreenYSimul(importObj.getInt("ScreenYSimul"));
      }
      if (importObj.contains("TouchX1"))
      {
         setTouchX1(importObj.getInt("TouchX1"));
      }
      if (importObj.contains("TouchX1Closed"))
      {
         setTouchX1Closed(importObj.getInt("TouchX1Closed"));
      }
      if (importObj.contains("TouchX2"))
      {
         setTouchX2(importObj.getInt("TouchX2"));
      }
      if (importObj.contains("TouchX2Closed"))
      {
         setTouchX2Closed(importObj.getInt("TouchX2Closed"));
      }
      if (importObj.contains("TouchY1"))
      {
         setTouchY1(importObj.getInt("TouchY1"));
      }
      if (importObj.contains("TouchY1Closed"))
      {
         setTouchY1Closed(importObj.getInt("TouchY1Closed"));
      }
      if (importObj.contains("TouchY2"))
      {
         setTouchY2(importObj.getInt("TouchY2"));
      }
      if (importObj.contains("TouchY2Closed"))
      {
         setTouchY2Closed(importObj.getInt("TouchY2Closed"));
      }
      if (importObj.contains("VersionInfo"))
      {
         setVersionInfo(importObj.getString("VersionInfo"));
      }
      // References are resolved only after every ID field has been applied, so lookups and pending
      // entries use the final values.
      trackReferences();

      this.m_newObject = false;
      this.m_hasBeenReceived = true;
   }

   /**
    * Only flagged fields are written. The ID is always sent together with TempID, so the receiver
    * can pair the temporary ID with the real one. A device family ID of 0 is sent as 0, meaning no
    * family.
    */
   @Override
   public void toNetObject(NetObject exportObj)
   {
      if (m_carrierIdModified)
      {
         exportObj.putString("CarrierID", m_carrierId);
      }
      if (m_deviceFamilyIdModified)
      {
         exportObj.putInt("DeviceFamilyID", m_deviceFamilyId);
      }
      if (m_fast1KeyVirtualIdModified)
      {
         exportObj.putString("Fast1KeyVirtualID", m_fast1KeyVirtualId);
      }
      if (m_fast2KeyVirtualIdModified)
      {
         exportObj.putString("Fast2KeyVirtualID", m_fast2KeyVirtualId);
      }
      if (m_idModified)
      {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }
      if (m_imageHeightModified)
      {
         exportObj.putInt("ImageHeight", m_imageHeight);
      }
      if (m_imageHeightClosedModified)
      {
         exportObj.putInt("ImageHeightClosed", m_imageHeightClosed);
      }
      if (m_imageWidthModified)
      {
         exportObj.putInt("ImageWidth", m_imageWidth);
      }
      if (m_imageWidthClosedModified)
      {
         exportObj.putInt("ImageWidthClosed", m_imageWidthClosed);
      }
      if (m_isClosedImageModified)
      {
         exportObj.putBool("IsClosedImage", m_isClosedImage);
      }
      if (m_isResizeableModified)
      {
         exportObj.putBool("IsResizeable", m_isResizeable);
      }
      if (m_isRestrictedDisplayModified)
      {
         exportObj.putBool("IsRestrictedDisplay", m_isRestrictedDisplay);
      }
      if (m_isTouchClickModified)
      {
         exportObj.putBool("IsTouchClick", m_isTouchClick);
      }
      if (m_keyRepeatDelayTimeModified)
      {
         exportObj.putInt("KeyRepeatDelayTime", m_keyRepeatDelayTime);
      }
      if (m_manufacturerModified)
      {
         exportObj.putString("Manufacturer", m_manufacturer);
      }
      if (m_modelModified)
      {
         exportObj.putString("Model", m_model);
      }
      if (m_nameModified)
      {
         exportObj.putString("Name", m_name);
      }
      if (m_screenHeightModified)
      {
         exportObj.putInt("ScreenHeight", m_screenHeight);
      }
      if (m_screenHeightClosedModified)
      {
         exportObj.putInt("ScreenHeightClosed", m_screenHeightClosed);
      }
      if (m_screenHeightMillisModified)
      {
         exportObj.putInt("ScreenHeightMillis", m_screenHeightMillis);
      }
      if (m_screenHeightSimulModified)
      {
         exportObj.putInt("ScreenHeightSimul", m_screenHeightSimul);
      }
      if (m_screenWidthModified)
      {
         exportObj.putInt("ScreenWidth", m_screenWidth);
      }
      if (m_screenWidthClosedModified)
      {
         exportObj.putInt("ScreenWidthClosed", m_screenWidthClosed);
      }
      if (m_screenWidthMillisModified)
      {
         exportObj.putInt("ScreenWidthMillis", m_screenWidthMillis);
      }
      if (m_screenWidthSimulModified)
      {
         exportObj.putInt("ScreenWidthSimul", m_screenWidthSimul);
      }
      if (m_screenXModified)
      {
         exportObj.putInt("ScreenX", m_screenX);
      }
      if (m_screenXClosedModified)
      {
         exportObj.putInt("ScreenXClosed", m_screenXClosed);
      }
      if (m_screenXSimulModified)
      {
         exportObj.putInt("ScreenXSimul", m_screenXSimul);
      }
      if (m_screenYModified)
      {
         exportObj.putInt("ScreenY", m_screenY);
      }
      if (m_screenYClosedModified)
      {
         exportObj.putInt("ScreenYClosed", m_screenYClosed);
      }
      if (m_screenYSimulModified)
      {
         exportObj.putInt("ScreenYSimul", m_screenYSimul);
      }
      if (m_touchX1Modified)
      {
         exportObj.putInt("TouchX1", m_touchX1);
      }
      if (m_touchX1ClosedModified)
      {
         exportObj.putInt("TouchX1Closed", m_touchX1Closed);
      }
      if (m_touchX2Modified)
      {
         exportObj.putInt("TouchX2", m_touchX2);
      }
      if (m_touchX2ClosedModified)
      {
         exportObj.putInt("TouchX2Closed", m_touchX2Closed);
      }
      if (m_touchY1Modified)
      {
         exportObj.putInt("TouchY1", m_touchY1);
      }
      if (m_touchY1ClosedModified)
      {
         exportObj.putInt("TouchY1Closed", m_touchY1Closed);
      }
      if (m_touchY2Modified)
      {
         exportObj.putInt("TouchY2", m_touchY2);
      }
      if (m_touchY2ClosedModified)
      {
         exportObj.putInt("TouchY2Closed", m_touchY2Closed);
      }
      if (m_versionInfoModified)
      {
         exportObj.putString("VersionInfo", m_versionInfo);
      }
   }

   // Object factory
   @SuppressWarnings("unchecked")
   @Override
   public <T extends DataObject> T objectFactory(Class<T> objectType)
   {
      // Builds a child of the requested type with this object as parent and newClientObject false.
      // Any other type returns null.
      if (DeviceTypeImage.class.equals(objectType))
      {
         DeviceTypeImage newObject = new DeviceTypeImage(m_dataAccess, this, false);
         return (T)newObject;
      }
      if (DeviceTypeFont.class.equals(objectType))
      {
         DeviceTypeFont newObject = new DeviceTypeFont(m_dataAccess, this, false);
         return (T)newObject;
      }
      if (KeyDeviceTypeMap.class.equals(objectType))
      {
         KeyDeviceTypeMap newObject = new KeyDeviceTypeMap(m_dataAccess, this, false);
         return (T)newObject;
      }
      if (KeyDevicePattern.class.equals(objectType))
      {
         KeyDevicePattern newObject = new KeyDevicePattern(m_dataAccess, this, false);
         return (T)newObject;
      }
      if (ImageHeader.class.equals(objectType))
      {
         ImageHeader newCollection = new ImageHeader(m_dataAccess, this, false);
         return(T)newCollection;
      }
      return null;
   }

   // Methods for managed child objects

  // Collection methods
   public DeviceTypeImage[] allDeviceTypeImage()
   {
      // Copies the tracked objects into a typed array. The result is an empty array, never null,
      // when nothing is tracked.
      DataObject[] objects = getTrackingObjects(DeviceTypeImage.class);
      if (objects != null)
      {
         DeviceTypeImage[] managedObjects = new DeviceTypeImage[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++)
         {
            managedObjects[iObj] = (DeviceTypeImage)objects[iObj];
         }
         return managedObjects;
      }
      return new DeviceTypeImage[0];
   }

   public DeviceTypeImage newDeviceTypeImage()
   {
      // Created as a new client object under this parent, then pointed back at this device type
      // through setDeviceType.
      DeviceTypeImage newObject = new DeviceTypeImage(m_dataAccess, this, true);
      newObject.setDeviceType(this);
      return newObject;
   }

   // Collection methods
   public DeviceTypeFont[] allDeviceTypeFont()
   {
      DataObject[] objects = getTrackingObjects(DeviceTypeFont.class);
      if (objects != null)
      {
         DeviceTypeFont[] managedObjects = new DeviceTypeFont[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++)
         {
            managedObjects[iObj] = (DeviceTypeFont)objects[iObj];
         }
         return managedObjects;
      }
      return new DeviceTypeFont[0];
   }

   public DeviceTypeFont newDeviceTypeFont()
   {
      // Created as a new client object under this parent, then pointed back at this device type
      // through setDeviceType.
      DeviceTypeFont newObject = new DeviceTypeFont(m_dataAccess, this, true);
      newObject.setDeviceType(this);
      return newObject;
   }

   // Collection methods
   public KeyDeviceTypeMap[] allKeyDeviceTypeMap()
   {
      DataObject[] objects = getTrackingObjects(KeyDeviceTypeMap.class);
      if (objects != null)
      {
         KeyDeviceTypeMap[] managedObjects = new KeyDeviceTypeMap[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++)
         {
            managedObjects[iObj] = (KeyDeviceTypeMap)objects[iObj];
         }
         return managedObjects;
      }
      return new KeyDeviceTypeMap[0];
   }

   public KeyDeviceTypeMap newKeyDeviceTypeMap()
   {
      // Created as a new client object under this parent, then pointed back at this device type
      // through setDeviceType.
      KeyDeviceTypeMap newObject = new KeyDeviceTypeMap(m_dataAccess, this, true);
      newObject.setDeviceType(this);
      return newObject;
   }

   // Collection methods
   public KeyDevicePattern[] allKeyDevicePattern()
   {
      DataObject[] objects = getTrackingObjects(KeyDevicePattern.class);
      if (objects != null)
      {
         KeyDevicePattern[] managedObjects = new KeyDevicePattern[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++)
         {
            managedObjects[iObj] = (KeyDevicePattern)objects[iObj];
         }
         return managedObjects;
      }
      return new KeyDevicePattern[0];
   }

   public KeyDevicePattern newKeyDevicePattern()
   {
      // Created as a new client object under this parent, then pointed back at this device type
      // through setDeviceType.
      KeyDevicePattern newObject = new KeyDevicePattern(m_dataAccess, this, true);
      newObject.setDeviceType(this);
      return newObject;
   }

   // Collection methods
   public ImageHeader[] allImageHeader()
   {
      // Returns the tracked headers as a typed array, or an empty array when nothing is tracked.
      DataObject[] objects = getTrackingObjects(ImageHeader.class);
      if (objects != null)
      {
         ImageHeader[] managedObjects = new ImageHeader[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++)
         {
            managedObjects[iObj] = (ImageHeader)objects[iObj];
         }
         return managedObjects;
      }
      return new ImageHeader[0];
   }

   public ImageHeader newImageHeader()
   {
      ImageHeader newObject = new ImageHeader(m_dataAccess, this, true);
      return newObject;
   }
}
