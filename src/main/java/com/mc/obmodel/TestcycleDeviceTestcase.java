/*
 * Holds one record that links a testcase path, status, sequence number and completion date to four
 * other records: a device, a test result, a testcycle device and a testcycle, each kept as an ID
 * plus an optional pointer to the loaded object. Every setter updates a per-field modified flag
 * through checkModified, and the reference setters also keep the referenced object's reverse list
 * of these records in step. When a referenced object is not loaded, its ID is parked in a map on
 * the shared DataAccess. When that object later loads, the matching getAndClearUnloaded...Refs
 * method hands back the waiting records and fills in their pointers. fromNetObject applies
 * received fields and then calls trackReferences, while toNetObject sends only flagged fields. All
 * four parking maps are guarded by the TestcycleDeviceTestcase class monitor, and the test-result
 * reverse cache is guarded by the instance monitor.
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
 * Keyed by an integer ID. Test results that point back at this record are held in a reverse cache
 * rather than as a field of this record.
 */
public class TestcycleDeviceTestcase extends DataObject
{

    /**
     * Builds a standalone record with an INT key; newClientObject is passed through to DataObject
     * unchanged.
     */
    public TestcycleDeviceTestcase(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess,newClientObject,AbstractDataObjectKey.Type.INT);
    }
    /**
     * Same as the two-argument form, but also hands the owning DataCollection to the base class.
     */
    public TestcycleDeviceTestcase(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection,newClientObject,AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * Builds a copy tied to the given primary object; cloneDataObject uses this and then copies
     * the field values.
     */
    public TestcycleDeviceTestcase(TestcycleDeviceTestcase primaryObject)
    {
        super(primaryObject); 
    }
    
    /**
     * Only the first change to a primary object that is neither new nor already modified reaches
     * the base markModified, so later changes, copies and objects still being received never call
     * it again.
     */
    @Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if ( ! isModifiedObject() && ! isNewObject() && isPrimaryObject() )
		{
			super.markModified(joinTransaction);
			if ( ! isReceivedObject() )
			{
			}
		}

	}
    
    /**
     * Text returned by toString; null makes toString fall back to "<unnamed>".
     */
    protected String m_uiDisplay = null;

  
    /**
     * Starts at the construction time rather than null, so a fresh record reports a completion
     * date until setDateCompleted or an import replaces it.
     */
    private Date m_dateCompleted = new Date(System.currentTimeMillis());
    private boolean m_dateCompletedModified;
    
    /**
     * Each reference keeps the raw ID beside a pointer that is null while the target is not
     * loaded. The ID is what gets sent and used for lookups, and the pointer is filled by the
     * setters, trackReferences or getAndClearUnloadedDeviceRefs.
     */
    private int m_deviceId = 0;
    private boolean m_deviceIdModified;
    private Device m_device = null;
    
    private int m_id = 0;
    private boolean m_idModified;
    
    private int m_sequenceNumber = 0;
    private boolean m_sequenceNumberModified;
    
    private String m_status = null;
    private boolean m_statusModified;
    
    /**
     * Unlike the other three references, the test result is keyed by a String, so "no reference"
     * is null here instead of 0.
     */
    private String m_testResultId = null;
    private boolean m_testResultIdModified;
    private TestResult m_testResult = null;
    
    private String m_testcasePath = null;
    private boolean m_testcasePathModified;
    
    private int m_testcycleDeviceId = 0;
    private boolean m_testcycleDeviceIdModified;
    private TestcycleDevice m_testcycleDevice = null;
    
    private int m_testcycleId = 0;
    private boolean m_testcycleIdModified;
    private Testcycle m_testcycle = null;

    
    /**
     * Used by fromTestcycleDeviceTestcase when copying from anything other than the primary
     * object, so that toNetObject will send every field.
     */
    protected void markAllModifiedFlags()
    {
        m_dateCompletedModified  = true;
        m_deviceIdModified  = true;
        m_idModified  = true;
        m_sequenceNumberModified  = true;
        m_statusModified  = true;
        m_testResultIdModified  = true;
        m_testcasePathModified  = true;
        m_testcycleDeviceIdModified  = true;
        m_testcycleIdModified  = true;
    }
    
	/**
	 * Resets all nine flags together; after this, toNetObject writes nothing until a setter flags
	 * a field again.
	 */
	@Override
	protected void clearModifiedFlags()
	{
        m_dateCompletedModified  = false;
        m_deviceIdModified  = false;
        m_idModified  = false;
        m_sequenceNumberModified  = false;
        m_statusModified  = false;
        m_testResultIdModified  = false;
        m_testcasePathModified  = false;
        m_testcycleDeviceIdModified  = false;
        m_testcycleIdModified  = false;
	}
   
    /**
     * For a record with no real ID yet, this returns the temporary ID as text, because getID falls
     * back to it.
     */
    public String getIDString() { return String.valueOf(getID()); }
    /**
     * Integer.valueOf throws NumberFormatException on null or non-numeric text, and no ID is set
     * in that case.
     */
    public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

    /**
     * Returns a copy because java.sql.Date is mutable; changing the returned value does not alter
     * this record or its flag.
     */
    public Date getDateCompleted()
    {
        if (m_dateCompleted != null)
        {
            return (Date) m_dateCompleted.clone();
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Stamps the current time through the normal setter, so the date flag is updated the same way
     * as for an explicit value.
     */
    public void setDateCompleted()
    {
        // default to current date and time
        setDateCompleted(new Date(new java.util.Date().getTime()));
    }
    
    /**
     * Uses java.sql.Date.toString, which gives only the yyyy-mm-dd part; the time of day is
     * dropped from this text.
     */
    public String getDateCompletedString() 
    {
    	if (m_dateCompleted == null)
    	{
    		return null;
    	}
    	return m_dateCompleted.toString();
    }
    
    /**
     * The flag is computed before the field is replaced, so checkModified compares the old stored
     * date with the new one.
     */
    public void setDateCompleted(Date newValue)
    {
        m_dateCompletedModified = checkModified(m_dateCompleted, newValue, m_dateCompletedModified);
        m_dateCompleted = newValue;
    }

    /**
     * Prefers the loaded device's own ID, so the value follows the device if its ID changes; falls
     * back to the stored ID when no device is loaded.
     */
    public int getDeviceID()
    {
        if (m_device != null)
        {
            return m_device.getID();
        }
        else
        {
            return m_deviceId;
        }
    }

    /**
     * Resolves the ID through DataAccess first, then moves this record's reverse registration from
     * the old device to the new one, or parks the ID when no object is found. Example: if the
     * stored ID is 0 and device 5 is not loaded, the flag is updated, removeUnloadedDeviceRef(0)
     * returns at once, and addUnloadedDeviceRef(5) files this record under key 5.
     */
    public void setDeviceID(int newValue)
    {
        Device newObj = m_dataAccess.findObject(Device.class,newValue);

        // The flag is left untouched only when a negative temporary ID is replaced by a positive
        // one while the resolved object is unchanged, which is the case updateObjectID produces
        // when a device receives its real ID.
        if ((newValue > 0 && m_deviceId < 0 && newObj == m_device) == false)
        {
            m_deviceIdModified = checkModified(m_deviceId ,newValue, m_deviceIdModified);
        }
        
        // Detaches from the old device only if the target actually changes, so setting the same
        // device again keeps the existing reverse registration.
        if ( m_device != null && m_device != newObj )
        {
            // Changing references for device
            m_device.removeRefTestcycleDeviceTestcase(this);
        }
    
        // Drops any parking entry under the old ID before the new one is handled, so a record is
        // never left waiting under an ID it no longer holds.
        if (newValue != m_deviceId )
        {
            removeUnloadedDeviceRef(m_deviceId);
        }
        
        if ( newObj != null )
        {
            // New device valid
            newObj.addRefTestcycleDeviceTestcase(this);
            // A device found by lookup satisfies the reference, so any parking entry under the new
            // ID is cleared as well.
            removeUnloadedDeviceRef(newValue);
        }
        else
        {
            // New device was unloaded or cleared
            addUnloadedDeviceRef(newValue);
        }
        
        // Both fields are written last because the steps above still need the old ID and old
        // pointer.
        m_device = newObj;
        m_deviceId = newValue;
    }
    
    /**
     * Returns only the loaded object; while the device is not loaded this is null even though
     * getDeviceID still returns a non-zero ID.
     */
    public Device getDevice()
    {
        if (m_device != null)
        {
            return m_device;
        }
        else
        {
            return null;
        }
    }

    /**
     * Object form of setDeviceID: a null device becomes ID 0, which addUnloadedDeviceRef treats as
     * "no reference" and does not park.
     */
    public void setDevice(Device newValue)
    {
        // grab device id
        int newID;
        if ( newValue != null )
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Same flag rule as setDeviceID: the flag stays unchanged when a temporary negative ID is
        // swapped for a positive one while the object stays the same.
        if ((newID > 0 && m_deviceId < 0 && newValue == m_device) == false)
        {
            m_deviceIdModified = checkModified(m_deviceId ,newID, m_deviceIdModified);
        }
        
        if ( m_device != null && m_device != newValue )
        {
            // Changing references for device
            m_device.removeRefTestcycleDeviceTestcase(this);
        }
    
        // Must run before m_deviceId is overwritten, because it removes the parking entry under
        // the old ID.
        if (m_deviceId != newID )
        {
            removeUnloadedDeviceRef(m_deviceId);
        }
        
        // Assigned before the branches below so that both the parking removal and the parking add
        // use the new ID.
        m_deviceId = newID;
        if ( newValue != null )
        {
            // New device valid
            newValue.addRefTestcycleDeviceTestcase(this);
            removeUnloadedDeviceRef(m_deviceId);
        }
        else
        {
            // New device was unloaded or cleared
            addUnloadedDeviceRef(m_deviceId);
        }
        
        m_device = newValue;
    }
    
    /**
     * Parks this record under a device ID that has no loaded object. The pointer is cleared even
     * on the early returns, so ID 0 or a non-primary copy still ends with no device pointer and is
     * never placed in the map.
     */
    void addUnloadedDeviceRef(int refDeviceID)
    {
        m_device = null;
        if (refDeviceID == 0) return;
        if ( ! isPrimaryObject() ) return;
        // The map belongs to the DataAccess instance but is locked on the class, so every
        // DataAccess shares one lock for device parking.
        synchronized (TestcycleDeviceTestcase.class)
        {
            // The map is created lazily and set back to null when it empties, so null and empty
            // mean the same thing to all the methods here.
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs == null )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs = new HashMap<Integer, Set<TestcycleDeviceTestcase>>();
            }
    
            // Each device ID gets its own insertion-ordered set; because it is a set, parking the
            // same record twice keeps one entry.
            if ( ! m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.containsKey(refDeviceID) )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<TestcycleDeviceTestcase>());
            }
    
            // add Device reference to static map
            m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.get(refDeviceID).add(this);
        }
    }
    
    /**
     * Undoes addUnloadedDeviceRef for one ID and prunes as it goes: an emptied per-ID set is
     * removed, and an emptied map becomes null. A missing ID or missing map is a no-op.
     */
    private void removeUnloadedDeviceRef(int refDeviceID)
    {
        if ( refDeviceID == 0 ) return;
        // Unlocked fast path; the null test is repeated inside the lock because another thread may
        // null the map between the two checks.
        if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs == null ) return;
        synchronized ( TestcycleDeviceTestcase.class )
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs != null )
            {
                if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.containsKey(refDeviceID) )
                {
                    // remove Device reference from static map
                    m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.get(refDeviceID).remove(this);
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.get(refDeviceID).isEmpty() )
                    {
                        // removed last object reference for Device
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.remove(refDeviceID);
                    }
                    
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.isEmpty() )
                    {
                        // clear out static map if empty
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs = null;
                    }
                }
            }
        }
    }
    
    /**
     * Called with a device that has just become available: under the lock it takes out the whole
     * set of records parked under that device's ID and points each one at the device. The returned
     * set is the one removed from the map, or a new empty set when nothing was waiting.
     */
    static Collection<TestcycleDeviceTestcase> getAndClearUnloadedDeviceRefs(Device loadedDevice)
    {
        // The ID and DataAccess are read from the loaded device, so only records parked in that
        // same DataAccess are found.
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs == null ||
                 dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.containsKey(loadedDeviceID) == false )
            {
                return new LinkedHashSet<TestcycleDeviceTestcase>();
            }
            else
            {
                Set<TestcycleDeviceTestcase> refTestcycleDeviceTestcases = dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.remove(loadedDeviceID);
                if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs.isEmpty() )
                {
                    // clear out unloaded references for Device from static collection if empty
                    dataAccess.s_TestcycleDeviceTestcaseUnloadedDeviceRefs = null;
                }
                 
                // The pointer is written directly rather than through setDevice, so no modified
                // flag changes and no reverse registration is made on the device here.
                for ( TestcycleDeviceTestcase currTestcycleDeviceTestcase : refTestcycleDeviceTestcases )
                {

                    //  set device
                    currTestcycleDeviceTestcase.m_device = loadedDevice;
                }
                
                return refTestcycleDeviceTestcases;
            }
        }
    }
    
   	/**
   	 * DataObject's generic ID accessors delegate to the typed getID and setID, so a temporary ID
   	 * is returned here too.
   	 */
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
     * Zero marks a record without a real ID; the temporary ID is returned instead, so this value
     * changes once setID stores a real one.
     */
    public int getID() 
    { 
    	if ( m_id == 0 )
    	{
            // This is a new object
    		return getObjectTempID();
    	}
    	else
    	{
    		return m_id; 
    	}
    }
  
    /**
     * Removes tracking, stores the ID, and then tracks again, so the object is re-registered under
     * the value that getID now returns.
     */
    public void setID(int newValue)
    {
        // Only records without a real ID are untracked first; an object that already has a
        // positive ID is not untracked before the change.
        if ( m_id <= 0 )
        {
            // This is a new object, remove tracking prior to getting valid id
            unTrackObject();
        }

        // Going from no real ID to a positive one on an object with a negative temporary ID is
        // treated as server assignment, and the flag is left as it was; any other change goes
        // through checkModified.
        if ( (newValue > 0 && m_objectTempID < 0 && m_id <= 0) == false )
        {
            m_idModified = checkModified(m_id ,newValue, m_idModified);
        }
        
        m_id = newValue;
        
        // m_objectIDLatch is counted down only for a positive ID; zero or negative values never
        // reach it.
        if ( m_id > 0 )
        {
        	m_objectIDLatch.countDown();
        }
        
        // Has object been assigned and ready to be tracked
        trackObject();

    }

    /**
     * Plain value with no reference tracking; the setter only updates the flag and the field.
     */
    public int getSequenceNumber()
    {
        return m_sequenceNumber;
    }
    
    public void setSequenceNumber(int newValue)
    {
        m_sequenceNumberModified = checkModified(m_sequenceNumber, newValue, m_sequenceNumberModified);
    
        m_sequenceNumber = newValue;
    }

    public String getStatus()
    {
        return m_status;
    }
    
    /**
     * A null status is allowed and is sent as a null string by toNetObject when flagged.
     */
    public void setStatus(String newValue)
    {
        m_statusModified = checkModified(m_status, newValue, m_statusModified);
    
        m_status = newValue;
    }

    /**
     * Same preference as getDeviceID: the loaded test result's current ID wins over the stored
     * String.
     */
    public String getTestResultID()
    {
        if (m_testResult != null)
        {
            return m_testResult.getID();
        }
        else
        {
            return m_testResultId;
        }
    }

    /**
     * String-keyed counterpart of setDeviceID: it resolves the object, moves the reverse
     * registration, and parks or unparks by ID. A null ID is never parked.
     */
    public void setTestResultID(String newValue)
    {
        TestResult newObj = m_dataAccess.findObject(TestResult.class,newValue);

        // The flag is skipped only when a non-empty ID replaces a null or empty one while the
        // resolved object is non-null and already the current pointer. Any other change goes
        // through checkModified.
        if ( ((newValue != null && newValue.length() > 0) && (m_testResultId == null || m_testResultId.length() == 0) && newObj != null && newObj == m_testResult) == false )
        {
            m_testResultIdModified = checkModified(m_testResultId ,newValue, m_testResultIdModified);
        }
        
        if ( m_testResult != null && m_testResult != newObj )
        {
            // Changing references for testResult
            m_testResult.removeRefTestcycleDeviceTestcase(this);
        }
    
        // This compares String references with != rather than equals, so an equal ID held in a
        // different String instance also takes this branch.
        if (newValue != m_testResultId )
        {
            removeUnloadedTestResultRef(m_testResultId);
        }
        
        if ( newObj != null )
        {
            // New testResult valid
            newObj.addRefTestcycleDeviceTestcase(this);
            removeUnloadedTestResultRef(newValue);
        }
        else
        {
            // New testResult was unloaded or cleared
            addUnloadedTestResultRef(newValue);
        }
        
        m_testResult = newObj;
        m_testResultId = newValue;
    }
    
    /**
     * Null whenever the test result is not loaded, even if getTestResultID returns a non-null ID.
     */
    public TestResult getTestResult()
    {
        if (m_testResult != null)
        {
            return m_testResult;
        }
        else
        {
            return null;
        }
    }

    /**
     * Object form of setTestResultID; a null object gives a null ID, which is neither parked nor
     * unparked.
     */
    public void setTestResult(TestResult newValue)
    {
        // grab testResult id
        String newID;
        if ( newValue != null )
        {
            newID = newValue.getID();
        }
        else
        {
            newID = null;
        }

        if ( ((newID != null && newID.length() > 0) && (m_testResultId == null || m_testResultId.length() == 0) && newValue == m_testResult) == false )
        {
            m_testResultIdModified = checkModified(m_testResultId ,newID, m_testResultIdModified);
        }
        
        if ( m_testResult != null && m_testResult != newValue )
        {
            // Changing references for testResult
            m_testResult.removeRefTestcycleDeviceTestcase(this);
        }
    
        // Must run before m_testResultId is replaced, because it clears the parking entry under
        // the old ID.
        if (m_testResultId != newID )
        {
            removeUnloadedTestResultRef(m_testResultId);
        }
        
        // Set before the branches so that the parking add or removal below uses the new ID.
        m_testResultId = newID;
        if ( newValue != null )
        {
            // New testResult valid
            newValue.addRefTestcycleDeviceTestcase(this);
            removeUnloadedTestResultRef(m_testResultId);
        }
        else
        {
            // New testResult was unloaded or cleared
            addUnloadedTestResultRef(m_testResultId);
        }
        
        m_testResult = newValue;
    }
    
    /**
     * Parks this record under a String test-result ID. It clears the pointer first and returns
     * early for a null ID or a non-primary copy, so those cases never enter the map.
     */
    void addUnloadedTestResultRef(String refTestResultID)
    {
        m_testResult = null;
        if (refTestResultID == null) return;
        if ( ! isPrimaryObject() ) return;
        // Locks on the class like the integer-keyed maps; the map is created lazily and each key
        // holds an insertion-ordered set.
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs == null )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs = new HashMap<String, Set<TestcycleDeviceTestcase>>();
            }
    
            if ( ! m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.containsKey(refTestResultID) )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.put(refTestResultID, new LinkedHashSet<TestcycleDeviceTestcase>());
            }
    
            // add TestResult reference to static map
            m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.get(refTestResultID).add(this);
        }
    }
    
    /**
     * Removes this record from the set for the given ID, removes the empty set, and nulls the
     * empty map. A null ID or absent map is a no-op.
     */
    private void removeUnloadedTestResultRef(String refTestResultID)
    {
        if ( refTestResultID == null ) return;
        if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs == null ) return;
        synchronized ( TestcycleDeviceTestcase.class )
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs != null )
            {
                if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.containsKey(refTestResultID) )
                {
                    // remove TestResult reference from static map
                    m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.get(refTestResultID).remove(this);
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.get(refTestResultID).isEmpty() )
                    {
                        // removed last object reference for TestResult
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.remove(refTestResultID);
                    }
                    
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.isEmpty() )
                    {
                        // clear out static map if empty
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs = null;
                    }
                }
            }
        }
    }
    
    /**
     * Hands back every record parked under the loaded test result's ID in its DataAccess and
     * points each one at it directly, with no flag change. It returns a new empty set when nothing
     * is waiting.
     */
    static Collection<TestcycleDeviceTestcase> getAndClearUnloadedTestResultRefs(TestResult loadedTestResult)
    {
        String loadedTestResultID = loadedTestResult.getID();
        DataAccess dataAccess = loadedTestResult.getDataAccess();
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs == null ||
                 dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.containsKey(loadedTestResultID) == false )
            {
                return new LinkedHashSet<TestcycleDeviceTestcase>();
            }
            else
            {
                Set<TestcycleDeviceTestcase> refTestcycleDeviceTestcases = dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.remove(loadedTestResultID);
                if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs.isEmpty() )
                {
                    // clear out unloaded references for TestResult from static collection if empty
                    dataAccess.s_TestcycleDeviceTestcaseUnloadedTestResultRefs = null;
                }
                 
                for ( TestcycleDeviceTestcase currTestcycleDeviceTestcase : refTestcycleDeviceTestcases )
                {

                    //  set testResult
                    currTestcycleDeviceTestcase.m_testResult = loadedTestResult;
                }
                
                return refTestcycleDeviceTestcases;
            }
        }
    }
    
    /**
     * Plain value with no reference tracking.
     */
    public String getTestcasePath()
    {
        return m_testcasePath;
    }
    
    public void setTestcasePath(String newValue)
    {
        m_testcasePathModified = checkModified(m_testcasePath, newValue, m_testcasePathModified);
    
        m_testcasePath = newValue;
    }

    /**
     * Reports the loaded testcycle device's ID when available, otherwise the stored integer.
     */
    public int getTestcycleDeviceID()
    {
        if (m_testcycleDevice != null)
        {
            return m_testcycleDevice.getID();
        }
        else
        {
            return m_testcycleDeviceId;
        }
    }

    /**
     * Same sequence as setDeviceID: resolve the ID, move the reverse registration, then park the
     * ID or clear its parking entry, and store the pointer and ID last.
     */
    public void setTestcycleDeviceID(int newValue)
    {
        TestcycleDevice newObj = m_dataAccess.findObject(TestcycleDevice.class,newValue);

        // The flag is skipped only for a negative-to-positive swap with an unchanged object, the
        // path updateObjectID uses when a testcycle device gets its real ID.
        if ((newValue > 0 && m_testcycleDeviceId < 0 && newObj == m_testcycleDevice) == false)
        {
            m_testcycleDeviceIdModified = checkModified(m_testcycleDeviceId ,newValue, m_testcycleDeviceIdModified);
        }
        
        // The old target is detached only when the resolved object differs, so repeated calls with
        // the same ID keep one registration.
        if ( m_testcycleDevice != null && m_testcycleDevice != newObj )
        {
            // Changing references for testcycleDevice
            m_testcycleDevice.removeRefTestcycleDeviceTestcase(this);
        }
    
        if (newValue != m_testcycleDeviceId )
        {
            removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
        }
        
        if ( newObj != null )
        {
            // New testcycleDevice valid
            newObj.addRefTestcycleDeviceTestcase(this);
            removeUnloadedTestcycleDeviceRef(newValue);
        }
        else
        {
            // New testcycleDevice was unloaded or cleared
            addUnloadedTestcycleDeviceRef(newValue);
        }
        
        m_testcycleDevice = newObj;
        m_testcycleDeviceId = newValue;
    }
    
    /**
     * Null when the testcycle device is not loaded, regardless of the stored ID.
     */
    public TestcycleDevice getTestcycleDevice()
    {
        if (m_testcycleDevice != null)
        {
            return m_testcycleDevice;
        }
        else
        {
            return null;
        }
    }

    /**
     * A null argument sets ID 0, which clears the pointer and is not parked.
     */
    public void setTestcycleDevice(TestcycleDevice newValue)
    {
        // grab testcycleDevice id
        int newID;
        if ( newValue != null )
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        if ((newID > 0 && m_testcycleDeviceId < 0 && newValue == m_testcycleDevice) == false)
        {
            m_testcycleDeviceIdModified = checkModified(m_testcycleDeviceId ,newID, m_testcycleDeviceIdModified);
        }
        
        if ( m_testcycleDevice != null && m_testcycleDevice != newValue )
        {
            // Changing references for testcycleDevice
            m_testcycleDevice.removeRefTestcycleDeviceTestcase(this);
        }
    
        // Clears parking for the old ID while m_testcycleDeviceId still holds it.
        if (m_testcycleDeviceId != newID )
        {
            removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
        }
        
        m_testcycleDeviceId = newID;
        if ( newValue != null )
        {
            // New testcycleDevice valid
            newValue.addRefTestcycleDeviceTestcase(this);
            removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
        }
        else
        {
            // New testcycleDevice was unloaded or cleared
            addUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
        }
        
        m_testcycleDevice = newValue;
    }
    
    /**
     * Parks this record under a testcycle device ID. The pointer is always cleared first, and ID 0
     * or a non-primary copy stops there.
     */
    void addUnloadedTestcycleDeviceRef(int refTestcycleDeviceID)
    {
        m_testcycleDevice = null;
        if (refTestcycleDeviceID == 0) return;
        if ( ! isPrimaryObject() ) return;
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs == null )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs = new HashMap<Integer, Set<TestcycleDeviceTestcase>>();
            }
    
            if ( ! m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.containsKey(refTestcycleDeviceID) )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.put(refTestcycleDeviceID, new LinkedHashSet<TestcycleDeviceTestcase>());
            }
    
            // add TestcycleDevice reference to static map
            m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.get(refTestcycleDeviceID).add(this);
        }
    }
    
    /**
     * Pruning removal: this record is taken out of the set for the ID, an empty set is removed
     * from the map, and an empty map becomes null.
     */
    private void removeUnloadedTestcycleDeviceRef(int refTestcycleDeviceID)
    {
        if ( refTestcycleDeviceID == 0 ) return;
        if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs == null ) return;
        synchronized ( TestcycleDeviceTestcase.class )
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs != null )
            {
                if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.containsKey(refTestcycleDeviceID) )
                {
                    // remove TestcycleDevice reference from static map
                    m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.get(refTestcycleDeviceID).remove(this);
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.get(refTestcycleDeviceID).isEmpty() )
                    {
                        // removed last object reference for TestcycleDevice
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.remove(refTestcycleDeviceID);
                    }
                    
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.isEmpty() )
                    {
                        // clear out static map if empty
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs = null;
                    }
                }
            }
        }
    }
    
    /**
     * Releases the records waiting on the loaded testcycle device's ID in its DataAccess, sets
     * their pointers directly, and returns them, or a new empty set when none are waiting.
     */
    static Collection<TestcycleDeviceTestcase> getAndClearUnloadedTestcycleDeviceRefs(TestcycleDevice loadedTestcycleDevice)
    {
        int loadedTestcycleDeviceID = loadedTestcycleDevice.getID();
        DataAccess dataAccess = loadedTestcycleDevice.getDataAccess();
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs == null ||
                 dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.containsKey(loadedTestcycleDeviceID) == false )
            {
                return new LinkedHashSet<TestcycleDeviceTestcase>();
            }
            else
            {
                Set<TestcycleDeviceTestcase> refTestcycleDeviceTestcases = dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.remove(loadedTestcycleDeviceID);
                if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs.isEmpty() )
                {
                    // clear out unloaded references for TestcycleDevice from static collection if empty
                    dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs = null;
                }
                 
                for ( TestcycleDeviceTestcase currTestcycleDeviceTestcase : refTestcycleDeviceTestcases )
                {

                    //  set testcycleDevice
                    currTestcycleDeviceTestcase.m_testcycleDevice = loadedTestcycleDevice;
                }
                
                return refTestcycleDeviceTestcases;
            }
        }
    }
    
    /**
     * Loaded testcycle's ID first, stored integer otherwise.
     */
    public int getTestcycleID()
    {
        if (m_testcycle != null)
        {
            return m_testcycle.getID();
        }
        else
        {
            return m_testcycleId;
        }
    }

    /**
     * Mirrors setDeviceID for the testcycle reference: lookup, reverse-registration move, then
     * park or unpark, with the pointer and ID stored last.
     */
    public void setTestcycleID(int newValue)
    {
        Testcycle newObj = m_dataAccess.findObject(Testcycle.class,newValue);

        // The flag is left alone only when a negative temporary ID becomes positive while the
        // resolved testcycle stays the same object.
        if ((newValue > 0 && m_testcycleId < 0 && newObj == m_testcycle) == false)
        {
            m_testcycleIdModified = checkModified(m_testcycleId ,newValue, m_testcycleIdModified);
        }
        
        if ( m_testcycle != null && m_testcycle != newObj )
        {
            // Changing references for testcycle
            m_testcycle.removeRefTestcycleDeviceTestcase(this);
        }
    
        // Clears any parking under the old testcycle ID before the new one is handled.
        if (newValue != m_testcycleId )
        {
            removeUnloadedTestcycleRef(m_testcycleId);
        }
        
        if ( newObj != null )
        {
            // New testcycle valid
            newObj.addRefTestcycleDeviceTestcase(this);
            removeUnloadedTestcycleRef(newValue);
        }
        else
        {
            // New testcycle was unloaded or cleared
            addUnloadedTestcycleRef(newValue);
        }
        
        m_testcycle = newObj;
        m_testcycleId = newValue;
    }
    
    /**
     * Null while the testcycle is unresolved.
     */
    public Testcycle getTestcycle()
    {
        if (m_testcycle != null)
        {
            return m_testcycle;
        }
        else
        {
            return null;
        }
    }

    /**
     * A null testcycle becomes ID 0, which is not parked.
     */
    public void setTestcycle(Testcycle newValue)
    {
        // grab testcycle id
        int newID;
        if ( newValue != null )
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        if ((newID > 0 && m_testcycleId < 0 && newValue == m_testcycle) == false)
        {
            m_testcycleIdModified = checkModified(m_testcycleId ,newID, m_testcycleIdModified);
        }
        
        if ( m_testcycle != null && m_testcycle != newValue )
        {
            // Changing references for testcycle
            m_testcycle.removeRefTestcycleDeviceTestcase(this);
        }
    
        // Must precede the assignment below so the old ID's parking entry is the one removed.
        if (m_testcycleId != newID )
        {
            removeUnloadedTestcycleRef(m_testcycleId);
        }
        
        m_testcycleId = newID;
        if ( newValue != null )
        {
            // New testcycle valid
            newValue.addRefTestcycleDeviceTestcase(this);
            removeUnloadedTestcycleRef(m_testcycleId);
        }
        else
        {
            // New testcycle was unloaded or cleared
            addUnloadedTestcycleRef(m_testcycleId);
        }
        
        m_testcycle = newValue;
    }
    
    /**
     * Parks this record under a testcycle ID. The pointer is cleared first, and ID 0 or a
     * non-primary copy is not parked.
     */
    void addUnloadedTestcycleRef(int refTestcycleID)
    {
        m_testcycle = null;
        if (refTestcycleID == 0) return;
        if ( ! isPrimaryObject() ) return;
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs == null )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs = new HashMap<Integer, Set<TestcycleDeviceTestcase>>();
            }
    
            if ( ! m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.containsKey(refTestcycleID) )
            {
                m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.put(refTestcycleID, new LinkedHashSet<TestcycleDeviceTestcase>());
            }
    
            // add Testcycle reference to static map
            m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.get(refTestcycleID).add(this);
        }
    }
    
    /**
     * Takes this record out of the parking set for the ID and prunes an empty set and an empty
     * map.
     */
    private void removeUnloadedTestcycleRef(int refTestcycleID)
    {
        if ( refTestcycleID == 0 ) return;
        if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs == null ) return;
        synchronized ( TestcycleDeviceTestcase.class )
        {
            if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs != null )
            {
                if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.containsKey(refTestcycleID) )
                {
                    // remove Testcycle reference from static map
                    m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.get(refTestcycleID).remove(this);
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.get(refTestcycleID).isEmpty() )
                    {
                        // removed last object reference for Testcycle
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.remove(refTestcycleID);
                    }
                    
                    if ( m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.isEmpty() )
                    {
                        // clear out static map if empty
                        m_dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs = null;
                    }
                }
            }
        }
    }
    
    /**
     * Gives back all records parked on the loaded testcycle's ID in its DataAccess, after pointing
     * each at that testcycle directly.
     */
    static Collection<TestcycleDeviceTestcase> getAndClearUnloadedTestcycleRefs(Testcycle loadedTestcycle)
    {
        int loadedTestcycleID = loadedTestcycle.getID();
        DataAccess dataAccess = loadedTestcycle.getDataAccess();
        synchronized (TestcycleDeviceTestcase.class)
        {
            if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs == null ||
                 dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.containsKey(loadedTestcycleID) == false )
            {
                return new LinkedHashSet<TestcycleDeviceTestcase>();
            }
            else
            {
                Set<TestcycleDeviceTestcase> refTestcycleDeviceTestcases = dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.remove(loadedTestcycleID);
                if ( dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs.isEmpty() )
                {
                    // clear out unloaded references for Testcycle from static collection if empty
                    dataAccess.s_TestcycleDeviceTestcaseUnloadedTestcycleRefs = null;
                }
                 
                for ( TestcycleDeviceTestcase currTestcycleDeviceTestcase : refTestcycleDeviceTestcases )
                {

                    //  set testcycle
                    currTestcycleDeviceTestcase.m_testcycle = loadedTestcycle;
                }
                
                return refTestcycleDeviceTestcases;
            }
        }
    }


    /**
     * Reverse links: test results that refer to this record. It is null whenever empty, created on
     * first add and dropped on last remove.
     */
    private Collection<TestResult> m_reverseTestResultCache = null;
    
    /**
     * Copies the cache into a new set under the instance lock and returns it as an array, so
     * callers get a snapshot; with no cache the result is an empty array.
     */
    public TestResult[] getTestResults()
    {
        Set<TestResult> returnObjects = new LinkedHashSet<TestResult>();

        if ( m_reverseTestResultCache != null )
        {
            synchronized ( this )
            {
                if ( m_reverseTestResultCache != null )
                {
                    returnObjects.addAll(m_reverseTestResultCache);
                }
            }
        }

        return returnObjects.toArray(new TestResult[0]);
    }
    
    /**
     * Null and non-primary test results are ignored, so only primary objects appear in the reverse
     * cache.
     */
    public void addRefTestResult(TestResult addObj)
    {
        if ( addObj == null ) return;
        // If object being added is a copied object (not primary), don't track it
        if ( addObj.isPrimaryObject() == false ) return;

        // The unlocked check only avoids taking the lock twice on the common path; the locked
        // block below creates the set again if another thread nulled it in between.
        if ( m_reverseTestResultCache == null )
        {
            synchronized ( this )
            {
                if ( m_reverseTestResultCache == null )
                {
                    m_reverseTestResultCache = new LinkedHashSet<TestResult>();
                }
            }
        }

        synchronized ( this )
        {
            if ( m_reverseTestResultCache == null )
            {
                m_reverseTestResultCache = new LinkedHashSet<TestResult>();
            }
            m_reverseTestResultCache.add(addObj);
        }
    }
    
    /**
     * Removes one reverse link and drops the whole cache to null when it empties, matching the
     * null-means-empty rule used by getTestResults.
     */
    void removeRefTestResult(TestResult removeObj)
    {
        if ( removeObj == null ) return;

        if ( m_reverseTestResultCache != null )
        {
            synchronized ( this )
            {
                if ( m_reverseTestResultCache != null )
                {
                    m_reverseTestResultCache.remove(removeObj);
            
                    if ( m_reverseTestResultCache.isEmpty() )
                    {
                        m_reverseTestResultCache = null;
                    }
                }
            }
        }
    }


    /**
     * Sets the text toString returns; null brings back the "<unnamed>" fallback.
     */
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }
    
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        else
        {
            return "<unnamed>";   
        }
    }

    /**
     * Links this primary record into the object graph. First it collects test results that were
     * waiting on this record's ID into the reverse cache. Then, for each of the four references,
     * it resolves a missing pointer by ID and either registers with the target or parks the ID.
     * Copies return at once and are never linked.
     */
    public void trackReferences()
    {
        if ( ! isPrimaryObject() ) return;
        
        for ( TestResult refTestResult : TestResult.getAndClearUnloadedTestcycleDeviceTestcaseRefs(this) )
        {
            addRefTestResult(refTestResult);
        }
        
        // Look up device by id
        if ( m_device == null )
        {
            // Only looked up when no pointer is held, so a pointer already set by a setter or a
            // getAndClear call is kept. ID 0 ends in addUnloadedDeviceRef, which just leaves the
            // pointer null.
            m_device = m_dataAccess.findObject(Device.class,m_deviceId);
        }

        // Device was found
        if ( m_device != null )
        {
            // Reference device by id
            m_device.addRefTestcycleDeviceTestcase(this);
        }
        else
        {
            // Device was null or not found, set as unloaded
            addUnloadedDeviceRef(m_deviceId);
        }
        // Look up testResult by id
        if ( m_testResult == null )
        {
            // Same lookup-or-park step for the test result, keyed by its String ID; a null ID is
            // not parked.
            m_testResult = m_dataAccess.findObject(TestResult.class,m_testResultId);
        }

        // TestResult was found
        if ( m_testResult != null )
        {
            // Reference testResult by id
            m_testResult.addRefTestcycleDeviceTestcase(this);
        }
        else
        {
            // TestResult was null or not found, set as unloaded
            addUnloadedTestResultRef(m_testResultId);
        }
        // Look up testcycleDevice by id
        if ( m_testcycleDevice == null )
        {
            // Resolves the testcycle device by ID if needed, then registers or parks exactly as
            // for the device.
            m_testcycleDevice = m_dataAccess.findObject(TestcycleDevice.class,m_testcycleDeviceId);
        }

        // TestcycleDevice was found
        if ( m_testcycleDevice != null )
        {
            // Reference testcycleDevice by id
            m_testcycleDevice.addRefTestcycleDeviceTestcase(this);
        }
        else
        {
            // TestcycleDevice was null or not found, set as unloaded
            addUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
        }
        // Look up testcycle by id
        if ( m_testcycle == null )
        {
            // Last of the four forward references; the testcycle is resolved, registered or parked
            // the same way.
            m_testcycle = m_dataAccess.findObject(Testcycle.class,m_testcycleId);
        }

        // Testcycle was found
        if ( m_testcycle != null )
        {
            // Reference testcycle by id
            m_testcycle.addRefTestcycleDeviceTestcase(this);
        }
        else
        {
            // Testcycle was null or not found, set as unloaded
            addUnloadedTestcycleRef(m_testcycleId);
        }
    }
    
    /**
     * Reverses trackReferences for a primary record. The reverse cache is taken out and cleared,
     * and each forward pointer is unregistered and nulled while its stored ID is kept, so a later
     * trackReferences can resolve it again. Parking entries are removed as well.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if ( ! isPrimaryObject() ) return;
        // Starts as an empty set so that the loop below is harmless when there is no cache.
        Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult>();
        // Swaps the cache out under the lock, and the TestResult calls are made after the lock is
        // released.
        synchronized ( this )
        {
            if ( m_reverseTestResultCache != null )
            {
                reverseTestResultCache = m_reverseTestResultCache;
                m_reverseTestResultCache = null;
            }
        }

        // When the record is being unloaded, each test result that pointed here parks this
        // record's ID, so it can be linked again when the record reloads.
        if ( unloadingObject )
        {
            for ( TestResult reverseTestResult : reverseTestResultCache )
            {
                reverseTestResult.addUnloadedTestcycleDeviceTestcaseRef(getID());
            }
        }

        if ( m_device != null )
        {
            // Remove map reference to device
            m_device.removeRefTestcycleDeviceTestcase(this);

            // Clear reference to device
            m_device = null;
        }
        // Called even when no pointer was held, because an unresolved device ID may still be
        // parked in the map.
        removeUnloadedDeviceRef(m_deviceId);
        if ( m_testResult != null )
        {
            // Remove map reference to testResult
            m_testResult.removeRefTestcycleDeviceTestcase(this);

            // Clear reference to testResult
            m_testResult = null;
        }
        removeUnloadedTestResultRef(m_testResultId);
        if ( m_testcycleDevice != null )
        {
            // Remove map reference to testcycleDevice
            m_testcycleDevice.removeRefTestcycleDeviceTestcase(this);

            // Clear reference to testcycleDevice
            m_testcycleDevice = null;
        }
        removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
        if ( m_testcycle != null )
        {
            // Remove map reference to testcycle
            m_testcycle.removeRefTestcycleDeviceTestcase(this);

            // Clear reference to testcycle
            m_testcycle = null;
        }
        removeUnloadedTestcycleRef(m_testcycleId);
    }

    /**
     * Deletes every test result currently linked to this record that is not already deleted. The
     * loop walks a snapshot array, so changes to the reverse cache during deletes do not affect
     * the iteration.
     */
    protected void deleteCascade()
    {
        
        // Delete dependent objects
        
        TestResult[] m_testcycleDeviceTestcaseTestResultList = getTestResults();
        for(int index=0; index < m_testcycleDeviceTestcaseTestResultList.length; index++)
        {
            if ( ! m_testcycleDeviceTestcaseTestResultList[index].isDeletedObject() )
            {
                m_testcycleDeviceTestcaseTestResultList[index].delete();
            }
        }
    }

    /**
     * Compares by object ID through matchObjectID instead of by reference.
     */
    public boolean equals(int uniqueID)
    {
        if ( matchObjectID(uniqueID) ) return true;
        return false;
    }
    
    /**
     * Two records are equal when they are the same instance, or when this record matches the
     * other's current ID or its temporary ID, so a copy still compares equal after a real ID
     * replaces the temporary one.
     */
    public boolean equals(Object thatObject)
    {
        if ( this == thatObject ) return true;
        if (!( thatObject instanceof TestcycleDeviceTestcase ) ) return false;

        TestcycleDeviceTestcase aObject = (TestcycleDeviceTestcase)thatObject;

        if ( matchObjectID(aObject.getID()) == false && matchObjectID(aObject.getObjectTempID()) == false )
        {
            return false;
        }

        return true;
    }
    
    /**
     * A constant is consistent with equals however the IDs change, at the cost of placing every
     * instance in a single bucket of a hash-based collection.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * Replaces a temporary ID with the new real one wherever it appears: this record's own ID and
     * its device, testcycle device and testcycle references. More than one branch can fire in a
     * call. The same update is applied to the before-change clone, whose references are then
     * untracked without unloading. Example: type Device, temp ID -4, new "12", stored device ID -4
     * gives setDeviceID(12) and returns true.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if ( objectType.equals(Device.class) && m_deviceId == objectTempID )
        {
            // Integer.valueOf throws NumberFormatException if the new ID text is not numeric, and
            // the remaining branches are then not reached.
            setDeviceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The type check keeps a matching temporary ID on another class of object from changing
        // this record's own ID.
        if ( m_objectTempID == objectTempID && objectType.equals(getClass()) )
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if ( objectType.equals(TestcycleDevice.class) && m_testcycleDeviceId == objectTempID )
        {
            setTestcycleDeviceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if ( objectType.equals(Testcycle.class) && m_testcycleId == objectTempID )
        {
            setTestcycleID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Read once into a local so the null check and both calls use the same clone.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // untrack orphaned cloned object from dataAccess
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /**
     * The copy is bound to this record's primary object and receives all fields, IDs included,
     * through fromTestcycleDeviceTestcase.
     */
    public DataObject cloneDataObject()
    {
        TestcycleDeviceTestcase cloneObj = new TestcycleDeviceTestcase((TestcycleDeviceTestcase)m_primaryObject);
        cloneObj.fromTestcycleDeviceTestcase(this, true);
        return cloneObj;
    }
    

    /**
     * Casts without checking, so passing any other DataObject type throws ClassCastException.
     */
    public void fromDataObject(DataObject importObj)
    {
        fromTestcycleDeviceTestcase((TestcycleDeviceTestcase)importObj, true);
    }
    
    /**
     * Copies each field through its setter, which also maintains the reference links, and then
     * overwrites the flag with the source's flag, so the setter's own flag result does not stick.
     * IDs are copied only when copyIDs is true, and a real ID only if it is positive.
     */
    public void fromTestcycleDeviceTestcase(TestcycleDeviceTestcase importObj, boolean copyIDs)
    {
        if ( importObj.getDateCompleted() != null)
        {
            // The date is cloned again because getDateCompleted's copy is passed straight to a
            // setter that stores it as given.
            setDateCompleted((Date)importObj.getDateCompleted().clone());
        }
        else
        {
            setDateCompleted(null);
        }
        m_dateCompletedModified = importObj.m_dateCompletedModified;

        setDeviceID(importObj.getDeviceID());
        m_deviceIdModified = importObj.m_deviceIdModified;
        
        if ( copyIDs )
        {
        	// The temporary ID is copied before setID, so setID's temporary-to-real check sees the
        	// source's temporary ID.
        	m_objectTempID = importObj.m_objectTempID;
	        if ( importObj.getID() > 0 ) 
	        {
	        	setID(importObj.getID());
	        }
	        m_idModified = importObj.m_idModified;

        }
        setSequenceNumber(importObj.getSequenceNumber());
        m_sequenceNumberModified = importObj.m_sequenceNumberModified;

        setStatus(importObj.getStatus());
        m_statusModified = importObj.m_statusModified;

        setTestResultID(importObj.getTestResultID());
        m_testResultIdModified = importObj.m_testResultIdModified;

        setTestcasePath(importObj.getTestcasePath());
        m_testcasePathModified = importObj.m_testcasePathModified;

        setTestcycleDeviceID(importObj.getTestcycleDeviceID());
        m_testcycleDeviceIdModified = importObj.m_testcycleDeviceIdModified;

        setTestcycleID(importObj.getTestcycleID());
        m_testcycleIdModified = importObj.m_testcycleIdModified;

        // A source other than this record's primary object makes every field count as modified, so
        // a later toNetObject sends the full record.
        if ( importObj != m_primaryObject )
        {
            markAllModifiedFlags();
        }
    }
    

    /**
     * Applies a received record: only fields present in the NetObject are set, the ID only if
     * positive, and then trackReferences links the references. The record is marked new for the
     * duration of the import and then not new, and it is marked received.
     */
    public void fromNetObject(NetObject importObj)
    {
    	// On the first receipt the object is marked new, which makes this class's markModified
    	// override do nothing while the setters below run.
    	if ( m_hasBeenReceived == false )
    	{
    		m_newObject = true;
    	}

        if ( importObj.getInt("ID") > 0) 
        {
        	setID(importObj.getInt("ID"));
        }

        if ( importObj.contains("DateCompleted") )
        {
            // A timestamp of 0 maps back to null, matching toNetObject, which writes 0 for a null
            // date.
            if (importObj.getLong("DateCompleted") != 0)
            {
                setDateCompleted(new Date(importObj.getLong("DateCompleted")));
            }
            else
            {
                setDateCompleted(null);
            }
        }

        if ( importObj.contains("DeviceID") )
        {
            setDeviceID(importObj.getInt("DeviceID"));
        }

        if ( importObj.contains("SequenceNumber") )
        {
            setSequenceNumber(importObj.getInt("SequenceNumber"));
        }

        if ( importObj.contains("Status") )
        {
            setStatus(importObj.getString("Status"));
        }

        if ( importObj.contains("TestResultID") )
        {
            setTestResultID(importObj.getString("TestResultID"));
        }

        if ( importObj.contains("TestcasePath") )
        {
            setTestcasePath(importObj.getString("TestcasePath"));
        }

        if ( importObj.contains("TestcycleDeviceID") )
        {
            setTestcycleDeviceID(importObj.getInt("TestcycleDeviceID"));
        }

        if ( importObj.contains("TestcycleID") )
        {
            setTestcycleID(importObj.getInt("TestcycleID"));
        }

    	// References are linked only after all IDs have been applied, so each lookup uses the
    	// received values.
    	trackReferences();
    	
    	m_newObject = false;
    	m_hasBeenReceived = true;
    }
    
    /**
     * Writes only flagged fields and leaves the flags set; clearing them is left to
     * clearModifiedFlags.
     */
    public void toNetObject(NetObject exportObj)
    {

        if ( m_dateCompletedModified )
        {
            if (m_dateCompleted != null)
            {
                // The date is sent as epoch milliseconds, and 0 stands for null.
                exportObj.putLong("DateCompleted", m_dateCompleted.getTime());            
            }
            else
            {
                exportObj.putLong("DateCompleted", 0);            
            }
        }

        if ( m_deviceIdModified )
        {
            exportObj.putInt("DeviceID", m_deviceId);
        }

        // An ID change sends the temporary ID together with the real one so the receiver can
        // relate the two.
        if ( m_idModified )
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if ( m_sequenceNumberModified )
        {
            exportObj.putInt("SequenceNumber", m_sequenceNumber);
        }

        if ( m_statusModified )
        {
            exportObj.putString("Status", m_status);
        }

        if ( m_testResultIdModified )
        {
            // Sent as a string and may be null when the test result reference is cleared.
            exportObj.putString("TestResultID", m_testResultId);
        }

        if ( m_testcasePathModified )
        {
            exportObj.putString("TestcasePath", m_testcasePath);
        }

        if ( m_testcycleDeviceIdModified )
        {
            exportObj.putInt("TestcycleDeviceID", m_testcycleDeviceId);
        }

        if ( m_testcycleIdModified )
        {
            exportObj.putInt("TestcycleID", m_testcycleId);
        }

    }

}
