package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object with an int key that refers to a DeviceAssociation, a Device and a
 * TestSchedulePrimaryDevice. Each reference is kept as a stored ID plus the object once it is
 * loaded. References whose object is not loaded yet are recorded per DataAccess, keyed by the
 * referenced ID, until getAndClear binds them.
 */
public class TestScheduleSecondaryDevice extends DataObject
{	
	// Constructors
	/**
	 * Constructs a new object.
	 */
	public TestScheduleSecondaryDevice(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructs a new object inside the given parent collection.
	 */
	public TestScheduleSecondaryDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{			
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructs a new object with the specified primary object.
	 */
	public TestScheduleSecondaryDevice(TestScheduleSecondaryDevice primaryObject)
	{
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the primary object propagates a modification, and only once: an object already
		// modified or still new is skipped.
		if ((!isModifiedObject() && !isNewObject()) && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {}
		}			
	}


/**
 * toString returns this, or "<unnamed>" when it has not been set.
 */
protected String m_uiDisplay = null;

	
	@Override
	protected void markAllModifiedFlags()
	{
		m_deviceAssociationWidModified = true;
		m_deviceWidModified = true;
		m_idModified = true;
		m_slotNameModified = true;
		m_testSchedulePrimaryDeviceIdModified = true;
		
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_deviceAssociationWidModified = false;
		m_deviceWidModified = false;
		m_idModified = false;
		m_slotNameModified = false;
		m_testSchedulePrimaryDeviceIdModified = false;
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	// MemberVar Section

	private int m_deviceAssociationWid = 0;
	private boolean m_deviceAssociationWidModified;
	private DeviceAssociation m_deviceAssociation = null;


	/**
	 * Gets the value.
	 */
	public int getDeviceAssociationWID()
	{
		// The loaded object's ID takes precedence, so the value follows that object once its
		// temporary ID is replaced.
		if(m_deviceAssociation != null) {
			return m_deviceAssociation.getID();
		}
		
		return m_deviceAssociationWid;
	}

	/**
	 * Sets the value.
	 */
	public void setDeviceAssociationWID(int newValue)
	{
		// Look up the referenced object by ID.
		DeviceAssociation newObj = m_dataAccess.findObject(DeviceAssociation.class, newValue);
		
		// Temporary IDs are negative and permanent ones positive. Suppose the stored ID is -3 and
		// the lookup for 120 finds the object already held. The -3 to 120 swap then leaves the
		// modified flag as it was.
		if(newValue > 0 && m_deviceAssociationWid < 0 && newObj == m_deviceAssociation) {		
			// A temporary ID replaced by the real ID of the same object is not a modification.
		} else {
			m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newValue, m_deviceAssociationWidModified);
		}		
		
		// When the same object is set again, its backreference stays in place and is added again
		// below.
		if(m_deviceAssociation != null && m_deviceAssociation != newObj) {
			// Remove backreference only if we're replacing it with a different object.
			m_deviceAssociation.removeRefTestScheduleSecondaryDevice(this);
		}
				
		// Remove the previous object from the unloaded refs collection (if set)
		if(newValue != m_deviceAssociationWid) {
			removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);	
		}
		
		if(newObj != null) {
			newObj.addRefTestScheduleSecondaryDevice(this);
			
			// Remove the new object from the unloaded refs collection (if set)
			removeUnloadedDeviceAssociationRef(newValue);
		} else {
			// Also clears the loaded reference. With ID 0 nothing is recorded, so a cleared
			// reference is not tracked at all.
			addUnloadedDeviceAssociationRef(newValue);
		}
		
		// set the new value
		m_deviceAssociation = newObj;
		m_deviceAssociationWid = newValue;
	}


	/**
	 * Gets the object.
	 */
	public DeviceAssociation getDeviceAssociation()
	{
		if(m_deviceAssociation != null) {
			return m_deviceAssociation;
		}
		// Not loaded yet.
		return null;
	}


	/**
	 * Sets the object.
	 */	
	public void setDeviceAssociation(DeviceAssociation newValue)
	{
		// A null parent gives ID 0, which is never recorded in the unloaded map.
		int newID = 0;
		
		if(newValue != null) {
			newID = newValue.getID();			
		}
		
		if(newID > 0 && m_deviceAssociationWid < 0 && newValue == m_deviceAssociation) {		
			// A temporary ID replaced by the real ID of the same object is not a modification.
		} else {
			m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newID, m_deviceAssociationWidModified);
		}		
		
		if(m_deviceAssociation != null && m_deviceAssociation != newValue) {
			// Remove backreference only if we're replacing it with a different object.
			m_deviceAssociation.removeRefTestScheduleSecondaryDevice(this);
		}
		
		   if(m_deviceAssociationWid != newID) {	    
		      removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
		   }
		
			// The stored ID must already be updated here, because the unloaded-map call below uses
			// the new ID.
			m_deviceAssociationWid = newID;
			
			// Register the backreference, or remember the ID as unloaded.
			if(newValue != null) {
			    newValue.addRefTestScheduleSecondaryDevice(this);
			    removeUnloadedDeviceAssociationRef(newID);
			} else {
				addUnloadedDeviceAssociationRef(newID);
			}		
		
		// set the new value
		m_deviceAssociation = newValue;
	}
    

 
	/**
	 * Clears the loaded reference before anything else, so even for ID 0 or a non-primary object
	 * the getter falls back to the stored ID. Only non-zero IDs on primary objects go into the
	 * shared map. All three unloaded-ref maps, across every DataAccess, share the one lock on
	 * TestScheduleSecondaryDevice.class.
	 */
	void addUnloadedDeviceAssociationRef(int refDeviceAssociationID)
    {
        // Clear the module variable
        m_deviceAssociation = null;   
            
        if (refDeviceAssociationID == 0) return;
        
        // Only primary objects are tracked.
        if(!isPrimaryObject()) return;
        
	    DataAccess dataAccess = m_dataAccess;
	    
	    synchronized (TestScheduleSecondaryDevice.class)
	    {
	        if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs == null) {
	        	dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs = new HashMap<Integer, Set<TestScheduleSecondaryDevice>>();
	        }
	        
	        // Create the set for this ID if needed
	        if(!dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID)) {
				dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.put(refDeviceAssociationID, new LinkedHashSet<TestScheduleSecondaryDevice>());		        
	        }
	        
	        // The set uses equals and hashCode below, so two instances with the same ID count as
	        // one entry. Adding a second one with a matching ID leaves the set unchanged.
	        dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).add(this);
	    }       
    }

	private void removeUnloadedDeviceAssociationRef(int refDeviceAssociationID)
    {
        if(refDeviceAssociationID == 0) {
        	return;
        }
        
        DataAccess dataAccess = m_dataAccess;
            
        // If the unloaded refs collection doesn't exist then there was nothing to remove.
        if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs == null) return;
        
        synchronized (TestScheduleSecondaryDevice.class)
        {
            if( (dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs != null) && (dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID)) ) {    
            
            	dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).remove(this);
		        
			    // Remove the child's entry if there are no more references.
			    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).isEmpty()) {
			           dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.remove(refDeviceAssociationID);
			    }
			    
			    // Remove the collection if there are no more entries.
			    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.isEmpty()) {
			        // The map is set to null when it empties, so the unlocked null check above can
			        // skip the lock entirely.
			        dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs = null;
			    }
            }
        }        
    }
    
	/**
	 * Called with a parent that has just become available. It removes that parent's whole entry
	 * and points every waiting child straight at it, all under the lock. The children's stored IDs
	 * are not changed. It never returns null: with nothing waiting, a new empty set comes back.
	 */
	static Collection<TestScheduleSecondaryDevice> getAndClearUnloadedDeviceAssociationRefs(DeviceAssociation loadedDeviceAssociation)
    {
        int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
        DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
        
        // Collection used to store all children with the matching parent object ID.
        Set<TestScheduleSecondaryDevice> refTestScheduleSecondaryDevices;
        
        synchronized (TestScheduleSecondaryDevice.class)
        {
	        if( (dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs == null) || (!dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.containsKey(loadedDeviceAssociationID)) ) {
	        	return new LinkedHashSet<TestScheduleSecondaryDevice>();						
	        }	       
			
			refTestScheduleSecondaryDevices = dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.remove(loadedDeviceAssociationID);
			
		    // Remove the collection if there are no more entries.
		    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs.isEmpty()) {
		        dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs = null;
		    }
		
	        // Update all TestScheduleSecondaryDevice objects to point to the parent instead of using the record wids and the lookup map.
	        for (TestScheduleSecondaryDevice currTestScheduleSecondaryDevice : refTestScheduleSecondaryDevices) {
				currTestScheduleSecondaryDevice.m_deviceAssociation = loadedDeviceAssociation;
	        }	           
	        
	        return refTestScheduleSecondaryDevices;        
        }
    }
    


	private int m_deviceWid = 0;
	private boolean m_deviceWidModified;
	private Device m_device = null;

	/**
	 * Gets the value.
	 */
	public int getDeviceWID()
	{
		if(m_device != null) {
			return m_device.getID();
		}
		
		return m_deviceWid;
	}

	/**
	 * Sets the value.
	 */
	public void setDeviceWID(int newValue)
	{
		// Look up the referenced object by ID.
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		
		if(newValue > 0 && m_deviceWid < 0 && newObj == m_device) {		
			// A temporary ID replaced by the real ID of the same object is not a modification.
		} else {
			m_deviceWidModified = checkModified(m_deviceWid, newValue, m_deviceWidModified);
		}		
		
		if(m_device != null && m_device != newObj) {
			// Remove backreference only if we're replacing it with a different object.
			m_device.removeRefTestScheduleSecondaryDevice(this);
		}
				
		// Remove the previous object from the unloaded refs collection (if set)
		if(newValue != m_deviceWid) {
			removeUnloadedDeviceRef(m_deviceWid);	
		}
		
		if(newObj != null) {
			newObj.addRefTestScheduleSecondaryDevice(this);
			
			// Remove the new object from the unloaded refs collection (if set)
			removeUnloadedDeviceRef(newValue);
		} else {
			addUnloadedDeviceRef(newValue);
		}
		
		// set the new value
		m_device = newObj;
		m_deviceWid = newValue;
	}


	/**
	 * Gets the object.
	 */
	public Device getDevice()
	{
		if(m_device != null) {
			return m_device;
		}
		// Not loaded yet.
		return null;
	}


	/**
	 * Sets the object.
	 */	
	public void setDevice(Device newValue)
	{
		int newID = 0;
		
		if(newValue != null) {
			newID = newValue.getID();			
		}
		
		if(newID > 0 && m_deviceWid < 0 && newValue == m_device) {		
			// A temporary ID replaced by the real ID of the same object is not a modification.
		} else {
			m_deviceWidModified = checkModified(m_deviceWid, newID, m_deviceWidModified);
		}		
		
		if(m_device != null && m_device != newValue) {
			// Remove backreference only if we're replacing it with a different object.
			m_device.removeRefTestScheduleSecondaryDevice(this);
		}
		
		   if(m_deviceWid != newID) {	    
		      removeUnloadedDeviceRef(m_deviceWid);
		   }
		
			m_deviceWid = newID;
			
			// Register the backreference, or remember the ID as unloaded.
			if(newValue != null) {
			    newValue.addRefTestScheduleSecondaryDevice(this);
			    removeUnloadedDeviceRef(newID);
			} else {
				addUnloadedDeviceRef(newID);
			}		
		
		// set the new value
		m_device = newValue;
	}
    

 
	void addUnloadedDeviceRef(int refDeviceID)
    {
        // Clear the module variable
        m_device = null;   
            
        if (refDeviceID == 0) return;
        
        // Only primary objects are tracked.
        if(!isPrimaryObject()) return;
        
	    DataAccess dataAccess = m_dataAccess;
	    
	    synchronized (TestScheduleSecondaryDevice.class)
	    {
	        if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs == null) {
	        	dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<TestScheduleSecondaryDevice>>();
	        }
	        
	        // Create the set for this ID if needed
	        if(!dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
				dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<TestScheduleSecondaryDevice>());		        
	        }
	        
	        dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
	    }       
    }

	private void removeUnloadedDeviceRef(int refDeviceID)
    {
        if(refDeviceID == 0) {
        	return;
        }
        
        DataAccess dataAccess = m_dataAccess;
            
        // If the unloaded refs collection doesn't exist then there was nothing to remove.
        if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs == null) return;
        
        synchronized (TestScheduleSecondaryDevice.class)
        {
            if( (dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs != null) && (dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) ) {    
            
            	dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
		        
			    // Remove the child's entry if there are no more references.
			    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
			           dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.remove(refDeviceID);
			    }
			    
			    // Remove the collection if there are no more entries.
			    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.isEmpty()) {
			        dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs = null;
			    }
            }
        }        
    }
    
	static Collection<TestScheduleSecondaryDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
    {
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        
        // Collection used to store all children with the matching parent object ID.
        Set<TestScheduleSecondaryDevice> refTestScheduleSecondaryDevices;
        
        synchronized (TestScheduleSecondaryDevice.class)
        {
	        if( (dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs == null) || (!dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)) ) {
	        	return new LinkedHashSet<TestScheduleSecondaryDevice>();						
	        }	       
			
			refTestScheduleSecondaryDevices = dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
			
		    // Remove the collection if there are no more entries.
		    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs.isEmpty()) {
		        dataAccess.s_TestScheduleSecondaryDeviceUnloadedDeviceRefs = null;
		    }
		
	        // Update all TestScheduleSecondaryDevice objects to point to the parent instead of using the record wids and the lookup map.
	        for (TestScheduleSecondaryDevice currTestScheduleSecondaryDevice : refTestScheduleSecondaryDevices) {
				currTestScheduleSecondaryDevice.m_device = loadedDevice;
	        }	           
	        
	        return refTestScheduleSecondaryDevices;        
        }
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

	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * Gets the value.
	 */
	public int getID()
	{
		// 0 means no permanent ID has been assigned yet, so the temporary ID stands in.
		if(m_id == 0) {
			return getObjectTempID();
		}
		
		return m_id;
	}
	
	/**
	 * Sets the value.
	 */
	public void setID(int newValue)
	{
		// An object whose ID is not yet permanent is untracked before the change. trackObject at
		// the end always runs, so the object is tracked under whatever ID it now holds.
		if(m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// Assigning a permanent ID to an object that had only a temporary one, for example -5
		// becoming 42, is not a modification. Every other change goes through checkModified.
		if(newValue > 0 && m_objectTempID < 0 && m_id <= 0) {		
			// Assigning the real ID to an object with a temporary ID is not a modification.
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}		

		// set the new value
		m_id = newValue;
		
		// Signal that a permanent ID has been assigned.
		   if(m_id > 0) {
		      // Runs on every positive assignment, not only the first one.
		      m_objectIDLatch.countDown();
		   }
		
			trackObject();		

	}

	private String m_slotName = null;
	private boolean m_slotNameModified;

	/**
	 * Gets the value.
	 */
	public String getSlotName()
	{
		return m_slotName;
	}

	/**
	 * Sets the value.
	 */
	public void setSlotName(String newValue)
	{
		// Truncation happens before the comparison. A 300-character value whose first 256
		// characters equal the stored name is therefore not a modification.
		if(newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		
		m_slotNameModified = checkModified(m_slotName, newValue, m_slotNameModified);

		// set the new value
		m_slotName = newValue;
	}

	private int m_testSchedulePrimaryDeviceId = 0;
	private boolean m_testSchedulePrimaryDeviceIdModified;
	private TestSchedulePrimaryDevice m_testSchedulePrimaryDevice = null;

	/**
	 * Gets the value.
	 */
	public int getTestSchedulePrimaryDeviceID()
	{
		if(m_testSchedulePrimaryDevice != null) {
			return m_testSchedulePrimaryDevice.getID();
		}
		
		return m_testSchedulePrimaryDeviceId;
	}

	/**
	 * Sets the value.
	 */
	public void setTestSchedulePrimaryDeviceID(int newValue)
	{
		// Look up the referenced object by ID.
		TestSchedulePrimaryDevice newObj = m_dataAccess.findObject(TestSchedulePrimaryDevice.class, newValue);
		
		if(newValue > 0 && m_testSchedulePrimaryDeviceId < 0 && newObj == m_testSchedulePrimaryDevice) {		
			// A temporary ID replaced by the real ID of the same object is not a modification.
		} else {
			m_testSchedulePrimaryDeviceIdModified = checkModified(m_testSchedulePrimaryDeviceId, newValue, m_testSchedulePrimaryDeviceIdModified);
		}		
		
		if(m_testSchedulePrimaryDevice != null && m_testSchedulePrimaryDevice != newObj) {
			// Remove backreference only if we're replacing it with a different object.
			m_testSchedulePrimaryDevice.removeRefTestScheduleSecondaryDevice(this);
		}
				
		// Remove the previous object from the unloaded refs collection (if set)
		if(newValue != m_testSchedulePrimaryDeviceId) {
			removeUnloadedTestSchedulePrimaryDeviceRef(m_testSchedulePrimaryDeviceId);	
		}
		
		if(newObj != null) {
			newObj.addRefTestScheduleSecondaryDevice(this);
			
			// Remove the new object from the unloaded refs collection (if set)
			removeUnloadedTestSchedulePrimaryDeviceRef(newValue);
		} else {
			addUnloadedTestSchedulePrimaryDeviceRef(newValue);
		}
		
		// set the new value
		m_testSchedulePrimaryDevice = newObj;
		m_testSchedulePrimaryDeviceId = newValue;
	}


	/**
	 * Gets the object.
	 */
	public TestSchedulePrimaryDevice getTestSchedulePrimaryDevice()
	{
		if(m_testSchedulePrimaryDevice != null) {
			return m_testSchedulePrimaryDevice;
		}
		// Not loaded yet.
		return null;
	}


	/**
	 * Sets the object.
	 */	
	public void setTestSchedulePrimaryDevice(TestSchedulePrimaryDevice newValue)
	{
		int newID = 0;
		
		if(newValue != null) {
			newID = newValue.getID();			
		}
		
		if(newID > 0 && m_testSchedulePrimaryDeviceId < 0 && newValue == m_testSchedulePrimaryDevice) {		
			// A temporary ID replaced by the real ID of the same object is not a modification.
		} else {
			m_testSchedulePrimaryDeviceIdModified = checkModified(m_testSchedulePrimaryDeviceId, newID, m_testSchedulePrimaryDeviceIdModified);
		}		
		
		if(m_testSchedulePrimaryDevice != null && m_testSchedulePrimaryDevice != newValue) {
			// Remove backreference only if we're replacing it with a different object.
			m_testSchedulePrimaryDevice.removeRefTestScheduleSecondaryDevice(this);
		}
		
		   if(m_testSchedulePrimaryDeviceId != newID) {	    
		      removeUnloadedTestSchedulePrimaryDeviceRef(m_testSchedulePrimaryDeviceId);
		   }
		
			m_testSchedulePrimaryDeviceId = newID;
			
			// Register the backreference, or remember the ID as unloaded.
			if(newValue != null) {
			    newValue.addRefTestScheduleSecondaryDevice(this);
			    removeUnloadedTestSchedulePrimaryDeviceRef(newID);
			} else {
				addUnloadedTestSchedulePrimaryDeviceRef(newID);
			}		
		
		// set the new value
		m_testSchedulePrimaryDevice = newValue;
	}
    

 
	void addUnloadedTestSchedulePrimaryDeviceRef(int refTestSchedulePrimaryDeviceID)
    {
        // Clear the module variable
        m_testSchedulePrimaryDevice = null;   
            
        if (refTestSchedulePrimaryDeviceID == 0) return;
        
        // Only primary objects are tracked.
        if(!isPrimaryObject()) return;
        
	    DataAccess dataAccess = m_dataAccess;
	    
	    synchronized (TestScheduleSecondaryDevice.class)
	    {
	        if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs == null) {
	        	dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs = new HashMap<Integer, Set<TestScheduleSecondaryDevice>>();
	        }
	        
	        // Create the set for this ID if needed
	        if(!dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.containsKey(refTestSchedulePrimaryDeviceID)) {
				dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.put(refTestSchedulePrimaryDeviceID, new LinkedHashSet<TestScheduleSecondaryDevice>());		        
	        }
	        
	        dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.get(refTestSchedulePrimaryDeviceID).add(this);
	    }       
    }

	private void removeUnloadedTestSchedulePrimaryDeviceRef(int refTestSchedulePrimaryDeviceID)
    {
        if(refTestSchedulePrimaryDeviceID == 0) {
        	return;
        }
        
        DataAccess dataAccess = m_dataAccess;
            
        // If the unloaded refs collection doesn't exist then there was nothing to remove.
        if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs == null) return;
        
        synchronized (TestScheduleSecondaryDevice.class)
        {
            if( (dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs != null) && (dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.containsKey(refTestSchedulePrimaryDeviceID)) ) {    
            
            	dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.get(refTestSchedulePrimaryDeviceID).remove(this);
		        
			    // Remove the child's entry if there are no more references.
			    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.get(refTestSchedulePrimaryDeviceID).isEmpty()) {
			           dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.remove(refTestSchedulePrimaryDeviceID);
			    }
			    
			    // Remove the collection if there are no more entries.
			    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.isEmpty()) {
			        dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs = null;
			    }
            }
        }        
    }
    
	static Collection<TestScheduleSecondaryDevice> getAndClearUnloadedTestSchedulePrimaryDeviceRefs(TestSchedulePrimaryDevice loadedTestSchedulePrimaryDevice)
    {
        int loadedTestSchedulePrimaryDeviceID = loadedTestSchedulePrimaryDevice.getID();
        DataAccess dataAccess = loadedTestSchedulePrimaryDevice.getDataAccess();
        
        // Collection used to store all children with the matching parent object ID.
        Set<TestScheduleSecondaryDevice> refTestScheduleSecondaryDevices;
        
        synchronized (TestScheduleSecondaryDevice.class)
        {
	        if( (dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs == null) || (!dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.containsKey(loadedTestSchedulePrimaryDeviceID)) ) {
	        	return new LinkedHashSet<TestScheduleSecondaryDevice>();						
	        }	       
			
			refTestScheduleSecondaryDevices = dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.remove(loadedTestSchedulePrimaryDeviceID);
			
		    // Remove the collection if there are no more entries.
		    if(dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs.isEmpty()) {
		        dataAccess.s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs = null;
		    }
		
	        // Update all TestScheduleSecondaryDevice objects to point to the parent instead of using the record wids and the lookup map.
	        for (TestScheduleSecondaryDevice currTestScheduleSecondaryDevice : refTestScheduleSecondaryDevices) {
				currTestScheduleSecondaryDevice.m_testSchedulePrimaryDevice = loadedTestSchedulePrimaryDevice;
	        }	           
	        
	        return refTestScheduleSecondaryDevices;        
        }
    }
    

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}
    

	// ***************************************************************
	// Reference Section

	@Override
	public void trackReferences() 
	{
		// Copies that are not the primary never register backreferences or unloaded entries. For
		// each reference, the loaded object is looked up by stored ID if needed. If it is still
		// missing, the ID is recorded as unloaded; an ID of 0 records nothing.
		if(!isPrimaryObject()) return;
		
		// Track the parent class association
		   if(m_deviceAssociation == null) {
		      m_deviceAssociation = m_dataAccess.findObject(DeviceAssociation.class, m_deviceAssociationWid);
		   }
		   if(m_deviceAssociation != null) {
		      m_deviceAssociation.addRefTestScheduleSecondaryDevice(this);
		   } else {
		      addUnloadedDeviceAssociationRef(m_deviceAssociationWid);
		   }

			   			
		// Track the parent class association
		if(m_device == null) {
		m_device = m_dataAccess.findObject(Device.class, m_deviceWid);
		}
		if(m_device != null) {
		m_device.addRefTestScheduleSecondaryDevice(this);
		} else {
		    addUnloadedDeviceRef(m_deviceWid);
		}
		
					
		// Track the parent class association
		   if(m_testSchedulePrimaryDevice == null) {
		      m_testSchedulePrimaryDevice = m_dataAccess.findObject(TestSchedulePrimaryDevice.class, m_testSchedulePrimaryDeviceId);
		   }
		   if(m_testSchedulePrimaryDevice != null) {
		      m_testSchedulePrimaryDevice.addRefTestScheduleSecondaryDevice(this);
		   } else {
		      addUnloadedTestSchedulePrimaryDeviceRef(m_testSchedulePrimaryDeviceId);
		   }

		
	}

	
	@Override
	public void untrackReferences(boolean unloadingObject) 
	{
		// Mirrors trackReferences. It drops each backreference and removes the stored ID from the
		// unloaded map, but leaves the stored IDs untouched.
		if(!isPrimaryObject()) return;
		
		// Untrack the parent class association
		   if(m_deviceAssociation != null) {
		      m_deviceAssociation.removeRefTestScheduleSecondaryDevice(this);
		      m_deviceAssociation = null;
		   }	
		
		removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
	
		
		// Untrack the parent class association
		if(m_device != null) {
		m_device.removeRefTestScheduleSecondaryDevice(this);
		m_device = null;
		}
		
		removeUnloadedDeviceRef(m_deviceWid);
	
		
		// Untrack the parent class association
		   if(m_testSchedulePrimaryDevice != null) {
		      m_testSchedulePrimaryDevice.removeRefTestScheduleSecondaryDevice(this);
		      m_testSchedulePrimaryDevice = null;
		   }	
		
		removeUnloadedTestSchedulePrimaryDeviceRef(m_testSchedulePrimaryDeviceId);
	
		
	}

   
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void deleteCascade()
	{						
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// Check if the ID of this object is still temporary or if we're only searching for the object by ID.
		if(matchObjectID(uniqueID)) {
			return true;
		}			
		return false;
	}

	@Override		
	public boolean equals(Object thatObject)
	{
		// Check reference. Same object?
		if (this == thatObject) {
			return true;
		}

		// Check type
		if (!(thatObject instanceof TestScheduleSecondaryDevice)) {
			return false;
		}
		
		// Cast and normal equality
		TestScheduleSecondaryDevice aObject = (TestScheduleSecondaryDevice) thatObject;

		// Check if the ID of this object is still temporary or if we're only searching for the object by ID.
		if(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) {
			return true;		
		}			
		return false;
	}

	/**
	 * Every instance falls into the same hash bucket. Sets of these objects therefore find members
	 * by calling equals on each one in turn.
	 */
	@Override
	public int hashCode()
	{
		// Constant, since equality matches either the temporary or the permanent ID.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		// Each reference that still holds objectTempID for the given type is moved to the new ID
		// through its setter. The setter also moves the entry in the unloaded-ref map. objectNewID
		// must parse as an int, or Integer.valueOf throws NumberFormatException.
		boolean updatedObjectID = false;
		// Update the foreign key variables if they match the temp ID
		
		// Update the ref variable
		if(objectType.equals(DeviceAssociation.class) && m_deviceAssociationWid == objectTempID) {
			setDeviceAssociationWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		
		// Update the ref variable
		if(objectType.equals(Device.class) && m_deviceWid == objectTempID) {
			setDeviceWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The type must match exactly, so a temporary ID belonging to another class is never taken
		// for this object's own.
		if(m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			// Replace this object's temporary ID
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		
		// Update the ref variable
		   if(objectType.equals(TestSchedulePrimaryDevice.class) && m_testSchedulePrimaryDeviceId == objectTempID) {
		      setTestSchedulePrimaryDeviceID(Integer.valueOf(objectNewID));
		      updatedObjectID = true;
		   }

		
		
		// The before-change copy gets the same ID rewrite. It is then untracked, so it leaves no
		// backreferences or unloaded-map entries behind.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}		
				  		    
		return updatedObjectID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The copy shares this object's primary, and it copies the IDs as well.
		TestScheduleSecondaryDevice cloneObj = new TestScheduleSecondaryDevice((TestScheduleSecondaryDevice)m_primaryObject);
		cloneObj.fromTestScheduleSecondaryDevice(this, true);
		return cloneObj;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromTestScheduleSecondaryDevice((TestScheduleSecondaryDevice)importObj, true);
	}

	public void fromTestScheduleSecondaryDevice(TestScheduleSecondaryDevice importObj, boolean copyIDs)
	{
        // Each setter recomputes its own modified flag. The source's flag then overwrites it, so
        // the copy keeps the source's state.
        setDeviceAssociationWID(importObj.getDeviceAssociationWID());
		m_deviceAssociationWidModified = importObj.m_deviceAssociationWidModified;
		
        setDeviceWID(importObj.getDeviceWID());
		m_deviceWidModified = importObj.m_deviceWidModified;
		
		if(copyIDs){		
			// The temporary ID is copied as it is. The permanent ID is only set when the source
			// has one: getID gives the temporary ID otherwise, and that ID is not positive.
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
        setSlotName(importObj.getSlotName());
		m_slotNameModified = importObj.m_slotNameModified;
		
        setTestSchedulePrimaryDeviceID(importObj.getTestSchedulePrimaryDeviceID());
		m_testSchedulePrimaryDeviceIdModified = importObj.m_testSchedulePrimaryDeviceIdModified;
		
		
		// When copying from an object other than the primary, mark all properties as modified.
		if(importObj != m_primaryObject) {
			markAllModifiedFlags();
		}		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// An object not received before counts as new during the import. markModified above does
		// nothing for new objects, so applying incoming values does not mark it modified.
		if(!m_hasBeenReceived) {
			m_newObject = true;
		}

		// If the event added a wid then track the temporary object by its new record wid.
		if(importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		
        if(importObj.contains("DeviceAssociationWID")) {
            setDeviceAssociationWID(importObj.getInt("DeviceAssociationWID"));
        }
		
        if(importObj.contains("DeviceWID")) {
            setDeviceWID(importObj.getInt("DeviceWID"));
        }
		
        if(importObj.contains("SlotName")) {
            setSlotName(importObj.getString("SlotName"));
        }
		
        if(importObj.contains("TestSchedulePrimaryDeviceID")) {
            setTestSchedulePrimaryDeviceID(importObj.getInt("TestSchedulePrimaryDeviceID"));
        }
		
		// Re-establish references to the related objects.
		trackReferences();
		// Cleared only after tracking, so the whole import runs with the object treated as new.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
        // Only fields flagged as modified are written, so an object with no flags set exports
        // nothing.
        if(m_deviceAssociationWidModified) {
            exportObj.putInt("DeviceAssociationWID", m_deviceAssociationWid);
        }
		
        if(m_deviceWidModified) {
            exportObj.putInt("DeviceWID", m_deviceWid);
        }
		
		if(m_idModified) {
			// The temporary ID is sent with the permanent one, so the receiver can link the two.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		
        if(m_slotNameModified) {
            exportObj.putString("SlotName", m_slotName);
        }
		
        if(m_testSchedulePrimaryDeviceIdModified) {
            exportObj.putInt("TestSchedulePrimaryDeviceID", m_testSchedulePrimaryDeviceId);
        }
	}

}
