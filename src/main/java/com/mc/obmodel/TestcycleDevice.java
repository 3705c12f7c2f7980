package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Row object with an int key that links one Device and one Testcycle by ID. When a linked object
 * is not loaded yet, this object waits in a per-DataAccess map keyed by that ID, and the linked
 * object collects it through getAndClearUnloadedDeviceRefs or getAndClearUnloadedTestcycleRefs
 * once it loads.
 */
public class TestcycleDevice extends DataObject
{
	public TestcycleDevice( DataAccess dataAccess, boolean newClientObject )
	{
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
		return;
	}
	public TestcycleDevice( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
		return;
	}
	public TestcycleDevice( TestcycleDevice primaryObject )
	{
		super( primaryObject );
		return;
	}
	/**
	 * Tells this data object that one of the reference have been modified and marks the modified flag of this data
	 * object, unless it is already modified, new or a clone.
	 *
	 * @param joinTransaction the transaction to join
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Modified, new and clone objects need no further marking, so only an unmodified primary
		// object reaches the super call.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
			return;
		}
		super.markModified(joinTransaction);
		if (isReceivedObject()) {
			return;
		}
		return;
	}
	protected String m_uiDisplay = null;
	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_testcycleId = 0;
	private boolean m_testcycleIdModified;
	private Testcycle m_testcycle = null;
	/**
	 * Marks all modify flags of the receiver
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_deviceIdModified = true;
		m_idModified = true;
		m_testcycleIdModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_deviceIdModified = false;
		m_idModified = false;
		m_testcycleIdModified = false;
	}
	/**
	 * Gets the unique ID of the receiver as a String value.
	 * 
	 * @return the unique ID as a String value
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf( getID() );
	}
	/**
	 * Sets the unique ID of the receiver to an String value.
	 * 
	 * @param newID
	 *            the new unique ID value to set
	 */
	@Override
	public void setIDString( String newID )
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID( Integer.valueOf( newID ) );
	}
	/**
	 * Gets the value of the DeviceID property.
	 *
	 * @return the value of the DeviceID property
	 */
	public int getDeviceID()
	{
		// A resolved Device takes precedence over the stored ID, so a Device that got its real ID
		// after linking is reported with that ID.
		if( m_device != null )
		{
			return m_device.getID();
		}

		return m_deviceId;
	}
	/**
	 * Sets the value of the DeviceID property.
	 *
	 * @param newValue the new value of the DeviceID property
	 */
	public void setDeviceID( int newValue )
	{
		// The lookup comes first because whether the Device is loaded decides between a direct
		// back-reference and a wait in the unloaded map.
		Device newObj = m_dataAccess.findObject( Device.class, newValue );
		// A temp ID replaced by the same object's real ID, e.g. -3 becoming 42 for the same
		// Device, is not a user change and leaves the modified flag as it was.
		if( ((newValue > 0) && (m_deviceId < 0)) && (newObj == m_device) ) {
			/* just changing temp ID to real ID of related object*/
		} else {
			m_deviceIdModified = checkModified( m_deviceId, newValue, m_deviceIdModified );
		}

		// The old Device drops this object before the new one adds it; relinking to the same
		// Device keeps its reference.
		if( (m_device != null) && (m_device != newObj) )
		{
			m_device.removeRefTestcycleDevice( this );
		}
		// The wait under the old ID is removed only when the ID really changes.
		if (newValue != m_deviceId) {
			removeUnloadedDeviceRef(m_deviceId);
		}

		if( newObj != null )
		{
			newObj.addRefTestcycleDevice( this );
			removeUnloadedDeviceRef(newValue);
		}
		else
		{
			// Not loaded, so this object waits under the new ID; the helper also sets m_device to
			// null, which matches newObj.
			addUnloadedDeviceRef(newValue);
		}

		// Assigned last because the helpers above read and clear these fields.
		m_device = newObj;
		m_deviceId = newValue;

	}
	/**
	 * Gets the value of the Device property.
	 *
	 * @return the value of the Device property
	 */
	public Device getDevice()
	{
		if( m_device != null )
		{
			return( m_device );
		}

		return null;
	}
	/**
	 * Sets the value of the Device property.
	 *
	 * @param newValue the new value of the Device property
	 */
	public void setDevice( Device newValue )
	{
		// A null Device becomes ID 0, which addUnloadedDeviceRef ignores apart from clearing
		// m_device.
		int newID = 0;
		if( newValue != null )
		{
			newID = newValue.getID();
		}

		if( ((newID > 0) && (m_deviceId < 0)) && (newValue == m_device) ) {
			/* just changing temp ID to real ID of related object*/
		} else {
			m_deviceIdModified = checkModified( m_deviceId, newID, m_deviceIdModified );
		}

		if( (m_device != null) && (m_device != newValue) )
		{
			m_device.removeRefTestcycleDevice( this );
		}
		if (m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}

		m_deviceId = newID;
		if( newValue != null )
		{
			newValue.addRefTestcycleDevice( this );
			removeUnloadedDeviceRef(newID);
		}
		else
		{

			addUnloadedDeviceRef(newID);
		}

		// Must follow the helper calls, since addUnloadedDeviceRef clears m_device.
		m_device = newValue;

	}
	/**
	 * Adds an unloaded device reference
	 */
	void addUnloadedDeviceRef(int refDeviceID)
	{
		/* Clear the any cached reference */
		m_device = null;

		/*  Don't do anything if 0 */
		if (refDeviceID == 0)
		{
			// ID 0 means no Device, so nothing waits.
			return;
		}

		/*  Don't lookup references on new clones */
		if (!isPrimaryObject())
		{
			// Clones never wait, so only primary objects are wired to a Device when it loads.
			return;
		}

		/*  If there is an additional unloaded reference, put it in the unloaded device reference cache */
		synchronized (TestcycleDevice.class)
		{

			// The map lives on DataAccess and is created lazily; the class-wide lock guards it for
			// every DataAccess instance.
			if (m_dataAccess.s_TestcycleDeviceUnloadedDeviceRefs == null)
			{
				m_dataAccess
						.s_TestcycleDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<TestcycleDevice>>();
			}

			if (!m_dataAccess.s_TestcycleDeviceUnloadedDeviceRefs
					.containsKey(refDeviceID))
			{
				m_dataAccess
						.s_TestcycleDeviceUnloadedDeviceRefs
						.put(refDeviceID,
								new LinkedHashSet<TestcycleDevice>());
			}

			// One set per ID, so adding the same object twice keeps a single entry.
			m_dataAccess
					.s_TestcycleDeviceUnloadedDeviceRefs
					.get(refDeviceID).add(this);
		}

		return;
	}
	/**
	 * Removes an unloaded device reference
	 */
	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		/*  Don't do anything if 0 */
		if (refDeviceID == 0)
		{
			return;
		}

		// Unlocked fast exit; the check is repeated under the lock because another thread may have
		// cleared the map in between.
		if (m_dataAccess.s_TestcycleDeviceUnloadedDeviceRefs == null)
		{
			return;
		}

		/*  Remove this object from the unloaded device reference cache and drop empty entries */
		synchronized (TestcycleDevice.class)
		{

			if ((m_dataAccess.s_TestcycleDeviceUnloadedDeviceRefs != null)
					&& m_dataAccess.s_TestcycleDeviceUnloadedDeviceRefs
							.containsKey(refDeviceID))
			{
				m_dataAccess
						.s_TestcycleDeviceUnloadedDeviceRefs
						.get(refDeviceID).remove(this);

				// Empty sets and an empty map are dropped, so null means nothing is waiting and
				// later calls can exit early.
				if (m_dataAccess
						.s_TestcycleDeviceUnloadedDeviceRefs
						.get(refDeviceID).isEmpty())
				{
					m_dataAccess
							.s_TestcycleDeviceUnloadedDeviceRefs
							.remove(refDeviceID);
				}

				if (m_dataAccess.s_TestcycleDeviceUnloadedDeviceRefs
						.isEmpty())
				{
					m_dataAccess
							.s_TestcycleDeviceUnloadedDeviceRefs = null;
				}
			}
		}

		return;
	}
	/**
	 * Gets and removes any unloaded Device references
	 */
	static Collection<TestcycleDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		// The waiting set is taken out of the map under the lock, so each waiting object is handed
		// to one loaded Device only.
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();

		/*  Take the waiting references for the loaded device out of the unloaded device reference cache */
		synchronized (TestcycleDevice.class)
		{

			// Nothing waiting returns a fresh empty set, never null, so callers can loop without a
			// check.
			if ((dataAccess.s_TestcycleDeviceUnloadedDeviceRefs == null)
					|| !dataAccess.s_TestcycleDeviceUnloadedDeviceRefs
							.containsKey(loadedDeviceID))
			{
				/* Return empty set */
				return new LinkedHashSet<TestcycleDevice>();
			}
			else
			{
				/* Clear unloaded reference and return it */

				Set<TestcycleDevice> refTestcycleDevices = dataAccess.s_TestcycleDeviceUnloadedDeviceRefs
						.remove(loadedDeviceID);

				if (dataAccess.s_TestcycleDeviceUnloadedDeviceRefs.isEmpty())
				{
					dataAccess
							.s_TestcycleDeviceUnloadedDeviceRefs = null;
				}

				// Points each waiter at the loaded Device directly; this method does not add the
				// Device's back-references.
				for (TestcycleDevice currTestcycleDevice : refTestcycleDevices)
				{
					currTestcycleDevice.m_device = loadedDevice;
				}

				return refTestcycleDevices;
			}
		}

	}
	/**
	 * Gets the unique ID of the receiver.
	 * 
	 * @return the unique ID
	 */
	@Override
	public int getObjectID()
	{
		return( this.getID() );
	}
	/**
	 * Sets the unique ID of the receiver.
	 * 
	 * @param id
	 *            the new unique ID value to set
	 */
	@Override
	public void setObjectID( int id)
	{
		setID( id );
		return;

	}
	/**
	 * Gets the value of the id property.
	 *
	 * @return the value of the id property
	 */
	public int getID()
	{
		// Before a real ID is assigned m_id is 0 and the temp ID is returned instead, e.g. -5.
		if(m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}
	/**
	 * Sets the value of the id property.
	 *
	 * @param newValue the new value of the id property
	 */
	public void setID( int newValue )
	{
		// While the ID is not yet real, the object is untracked before the change and tracked
		// again after it, so tracking follows the new ID.
		if(m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}

		// Replacing a temp ID with the first real one, e.g. temp -5 to 17, does not mark the ID
		// modified.
		if( (newValue > 0) && (m_objectTempID < 0) && (m_id <= 0) ) {
			/* just changing temp ID to real ID */
		} else {
			m_idModified = checkModified( m_id, newValue, m_idModified );
		}

		m_id = newValue;

		// The latch counts down only once a real, positive ID is set.
		if(m_id > 0){
			m_objectIDLatch.countDown();
		}

		trackObject();


	}
	/**
	 * Gets the value of the TestcycleID property.
	 *
	 * @return the value of the TestcycleID property
	 */
	public int getTestcycleID()
	{
		if( m_testcycle != null )
		{
			return m_testcycle.getID();
		}

		return m_testcycleId;
	}
	/**
	 * Sets the value of the TestcycleID property.
	 *
	 * @param newValue the new value of the TestcycleID property
	 */
	public void setTestcycleID( int newValue )
	{
		Testcycle newObj = m_dataAccess.findObject( Testcycle.class, newValue );
		if( ((newValue > 0) && (m_testcycleId < 0)) && (newObj == m_testcycle) ) {
			/* just changing temp ID to real ID of related object*/
		} else {
			m_testcycleIdModified = checkModified( m_testcycleId, newValue, m_testcycleIdModified );
		}

		if( (m_testcycle != null) && (m_testcycle != newObj) )
		{
			m_testcycle.removeRefTestcycleDevice( this );
		}
		if (newValue != m_testcycleId) {
			removeUnloadedTestcycleRef(m_testcycleId);
		}

		if( newObj != null )
		{
			newObj.addRefTestcycleDevice( this );
			removeUnloadedTestcycleRef(newValue);
		}
		else
		{
			addUnloadedTestcycleRef(newValue);
		}

		m_testcycle = newObj;
		m_testcycleId = newValue;

	}
	/**
	 * Gets the value of the Testcycle property.
	 *
	 * @return the value of the Testcycle property
	 */
	public Testcycle getTestcycle()
	{
		if( m_testcycle != null )
		{
			return( m_testcycle );
		}

		return null;
	}
	/**
	 * Sets the value of the Testcycle property.
	 *
	 * @param newValue the new value of the Testcycle property
	 */
	public void setTestcycle( Testcycle newValue )
	{
		int newID = 0;
		if( newValue != null )
		{
			newID = newValue.getID();
		}

		if( ((newID > 0) && (m_testcycleId < 0)) && (newValue == m_testcycle) ) {
			/* just changing temp ID to real ID of related object*/
		} else {
			m_testcycleIdModified = checkModified( m_testcycleId, newID, m_testcycleIdModified );
		}

		if( (m_testcycle != null) && (m_testcycle != newValue) )
		{
			m_testcycle.removeRefTestcycleDevice( this );
		}
		if (m_testcycleId != newID) {
			removeUnloadedTestcycleRef(m_testcycleId);
		}

		m_testcycleId = newID;
		if( newValue != null )
		{
			newValue.addRefTestcycleDevice( this );
			removeUnloadedTestcycleRef(newID);
		}
		else
		{

			addUnloadedTestcycleRef(newID);
		}

		m_testcycle = newValue;

	}
	/**
	 * Adds an unloaded testcycle reference
	 */
	void addUnloadedTestcycleRef(int refTestcycleID)
	{
		/* Clear the any cached reference */
		m_testcycle = null;

		/*  Don't do anything if 0 */
		if (refTestcycleID == 0)
		{
			return;
		}

		/*  Don't lookup references on new clones */
		if (!isPrimaryObject())
		{
			return;
		}

		/*  If there is an additional unloaded reference, put it in the unloaded testcycle reference cache */
		synchronized (TestcycleDevice.class)
		{

			if (m_dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs == null)
			{
				m_dataAccess
						.s_TestcycleDeviceUnloadedTestcycleRefs = new HashMap<Integer, Set<TestcycleDevice>>();
			}

			if (!m_dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs
					.containsKey(refTestcycleID))
			{
				m_dataAccess
						.s_TestcycleDeviceUnloadedTestcycleRefs
						.put(refTestcycleID,
								new LinkedHashSet<TestcycleDevice>());
			}

			m_dataAccess
					.s_TestcycleDeviceUnloadedTestcycleRefs
					.get(refTestcycleID).add(this);
		}

		return;
	}
	/**
	 * Removes an unloaded testcycle reference
	 */
	private void removeUnloadedTestcycleRef(int refTestcycleID)
	{
		/*  Don't do anything if 0 */
		if (refTestcycleID == 0)
		{
			return;
		}

		if (m_dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs == null)
		{
			return;
		}

		/*  Remove this object from the unloaded testcycle reference cache and drop empty entries */
		synchronized (TestcycleDevice.class)
		{

			if ((m_dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs != null)
					&& m_dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs
							.containsKey(refTestcycleID))
			{
				m_dataAccess
						.s_TestcycleDeviceUnloadedTestcycleRefs
						.get(refTestcycleID).remove(this);

				if (m_dataAccess
						.s_TestcycleDeviceUnloadedTestcycleRefs
						.get(refTestcycleID).isEmpty())
				{
					m_dataAccess
							.s_TestcycleDeviceUnloadedTestcycleRefs
							.remove(refTestcycleID);
				}

				if (m_dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs
						.isEmpty())
				{
					m_dataAccess
							.s_TestcycleDeviceUnloadedTestcycleRefs = null;
				}
			}
		}

		return;
	}
	/**
	 * Gets and removes any unloaded Testcycle references
	 */
	static Collection<TestcycleDevice> getAndClearUnloadedTestcycleRefs(Testcycle loadedTestcycle)
	{
		int loadedTestcycleID = loadedTestcycle.getID();
		DataAccess dataAccess = loadedTestcycle.getDataAccess();

		/*  Take the waiting references for the loaded testcycle out of the unloaded testcycle reference cache */
		synchronized (TestcycleDevice.class)
		{

			if ((dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs == null)
					|| !dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs
							.containsKey(loadedTestcycleID))
			{
				/* Return empty set */
				return new LinkedHashSet<TestcycleDevice>();
			}
			else
			{
				/* Clear unloaded reference and return it */

				Set<TestcycleDevice> refTestcycleDevices = dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs
						.remove(loadedTestcycleID);

				if (dataAccess.s_TestcycleDeviceUnloadedTestcycleRefs.isEmpty())
				{
					dataAccess
							.s_TestcycleDeviceUnloadedTestcycleRefs = null;
				}

				for (TestcycleDevice currTestcycleDevice : refTestcycleDevices)
				{
					currTestcycleDevice.m_testcycle = loadedTestcycle;
				}

				return refTestcycleDevices;
			}
		}

	}
	/**
	 * Children that point at this object; null while empty, and guarded by this object's lock.
	 */
	private Collection<TestcycleDeviceProofcenterStatus> m_reverseTestcycleDeviceProofcenterStatusCache = null;
	/**
	 * Gets the TestcycleDeviceTestcycleDeviceProofcenterStatus collection of this object.
	 */
	public TestcycleDeviceProofcenterStatus[] getTestcycleDeviceProofcenterStatuss()
	{
		// A copy is taken under the lock, so the cache may change while callers go through the
		// result; the unlocked null check is only a fast path and is repeated inside.
		Set<TestcycleDeviceProofcenterStatus> returnObjects = new LinkedHashSet<TestcycleDeviceProofcenterStatus>();
		if (m_reverseTestcycleDeviceProofcenterStatusCache != null)
		{
			synchronized (this)
			{
				if (m_reverseTestcycleDeviceProofcenterStatusCache != null)
				{
					returnObjects.addAll(m_reverseTestcycleDeviceProofcenterStatusCache);
				}
			}
		}

		return returnObjects.toArray(new TestcycleDeviceProofcenterStatus[0]);
	}
	/**
	 * Adds a TestcycleDeviceProofcenterStatus to the TestcycleDeviceTestcycleDeviceProofcenterStatus collection of this object.
	 *
	 * @param addObj the object to add
	 */
	public void addRefTestcycleDeviceProofcenterStatus(TestcycleDeviceProofcenterStatus addObj)
	{
		if(addObj == null)
		{
			return;
		}

		/* Don't track references on clone object */
		if(!addObj.isPrimaryObject())
		{
			return;
		}


		/* Need to synchronize cache creation
		 * and then object addition separately
		 * so that the unsynchronized check for
		 * null works correctly
		 */
		if (m_reverseTestcycleDeviceProofcenterStatusCache == null)
		{
			synchronized (this)
			{
				if (m_reverseTestcycleDeviceProofcenterStatusCache == null)
				{
					m_reverseTestcycleDeviceProofcenterStatusCache = new LinkedHashSet<TestcycleDeviceProofcenterStatus>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseTestcycleDeviceProofcenterStatusCache == null)
			{
				m_reverseTestcycleDeviceProofcenterStatusCache = new LinkedHashSet<TestcycleDeviceProofcenterStatus>();
			}
			m_reverseTestcycleDeviceProofcenterStatusCache.add(addObj);
		}

		return;

	}

	void removeRefTestcycleDeviceProofcenterStatus(TestcycleDeviceProofcenterStatus removeObj)
	{
		if(removeObj == null)
		{
			return;
		}


		if (m_reverseTestcycleDeviceProofcenterStatusCache != null)
		{
			synchronized (this)
			{
				if (m_reverseTestcycleDeviceProofcenterStatusCache != null)
				{
					m_reverseTestcycleDeviceProofcenterStatusCache.remove(removeObj);

					// An empty cache goes back to null, so the getter exits early and the next add
					// creates it again.
					if (m_reverseTestcycleDeviceProofcenterStatusCache.isEmpty())
					{
						m_reverseTestcycleDeviceProofcenterStatusCache = null;
					}
				}
			}
		}


		return;

	}
	private Collection<TestcycleDeviceTestcase> m_reverseTestcycleDeviceTestcaseCache = null;
	/**
	 * Gets the TestcycleDeviceTestcycleDeviceTestcase collection of this object.
	 */
	public TestcycleDeviceTestcase[] getTestcycleDeviceTestcases()
	{
		Set<TestcycleDeviceTestcase> returnObjects = new LinkedHashSet<TestcycleDeviceTestcase>();
		if (m_reverseTestcycleDeviceTestcaseCache != null)
		{
			synchronized (this)
			{
				if (m_reverseTestcycleDeviceTestcaseCache != null)
				{
					returnObjects.addAll(m_reverseTestcycleDeviceTestcaseCache);
				}
			}
		}

		return returnObjects.toArray(new TestcycleDeviceTestcase[0]);
	}
	/**
	 * Adds a TestcycleDeviceTestcase to the TestcycleDeviceTestcycleDeviceTestcase collection of this object.
	 *
	 * @param addObj the object to add
	 */
	public void addRefTestcycleDeviceTestcase(TestcycleDeviceTestcase addObj)
	{
		if(addObj == null)
		{
			return;
		}

		/* Don't track references on clone object */
		if(!addObj.isPrimaryObject())
		{
			return;
		}


		/* Need to synchronize cache creation
		 * and then object addition separately
		 * so that the unsynchronized check for
		 * null works correctly
		 */
		if (m_reverseTestcycleDeviceTestcaseCache == null)
		{
			synchronized (this)
			{
				if (m_reverseTestcycleDeviceTestcaseCache == null)
				{
					m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseTestcycleDeviceTestcaseCache == null)
			{
				m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
			}
			m_reverseTestcycleDeviceTestcaseCache.add(addObj);
		}

		return;

	}

	void removeRefTestcycleDeviceTestcase(TestcycleDeviceTestcase removeObj)
	{
		if(removeObj == null)
		{
			return;
		}


		if (m_reverseTestcycleDeviceTestcaseCache != null)
		{
			synchronized (this)
			{
				if (m_reverseTestcycleDeviceTestcaseCache != null)
				{
					m_reverseTestcycleDeviceTestcaseCache.remove(removeObj);

					if (m_reverseTestcycleDeviceTestcaseCache.isEmpty())
					{
						m_reverseTestcycleDeviceTestcaseCache = null;
					}
				}
			}
		}


		return;

	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}

		return "<unnamed>";
	}
	/**
	 * Tracks all references contained in this object.
	 *
	 */
	@Override
	public void trackReferences()
	{
		/* Don't do anything on clone object */
		if (!isPrimaryObject())
		{
			return;
		}

		// Children loaded before this object waited under its ID; they are claimed first and
		// entered in the reverse caches.
		Collection<TestcycleDeviceProofcenterStatus> refTestcycleDeviceProofcenterStatuss = TestcycleDeviceProofcenterStatus.
						getAndClearUnloadedTestcycleDeviceRefs(this);
		for (TestcycleDeviceProofcenterStatus refTestcycleDeviceProofcenterStatus : refTestcycleDeviceProofcenterStatuss)
		{
			addRefTestcycleDeviceProofcenterStatus(refTestcycleDeviceProofcenterStatus);
		}

		Collection<TestcycleDeviceTestcase> refTestcycleDeviceTestcases = TestcycleDeviceTestcase.
						getAndClearUnloadedTestcycleDeviceRefs(this);
		for (TestcycleDeviceTestcase refTestcycleDeviceTestcase : refTestcycleDeviceTestcases)
		{
			addRefTestcycleDeviceTestcase(refTestcycleDeviceTestcase);
		}

		// Then this object's own links: a Device that loaded in the meantime is resolved,
		// otherwise this object waits under the stored ID.
		if (m_device == null)
		{
			m_device =	m_dataAccess.findObject(Device.class, m_deviceId);
		}

		if( m_device != null )
		{
			m_device.addRefTestcycleDevice( this );
		}
		else
		{
			addUnloadedDeviceRef(m_deviceId);
		}

		if (m_testcycle == null)
		{
			m_testcycle =	m_dataAccess.findObject(Testcycle.class, m_testcycleId);
		}

		if( m_testcycle != null )
		{
			m_testcycle.addRefTestcycleDevice( this );
		}
		else
		{
			addUnloadedTestcycleRef(m_testcycleId);
		}

	}
	/**
	 * Untracks all references contained in this object.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{

		/* Don't do anything on clone object */
		if (!isPrimaryObject())
		{
			return;
		}

		// Each cache is swapped out under the lock and handled outside it; an empty set stands in
		// when there was none.
		Collection<TestcycleDeviceProofcenterStatus> reverseTestcycleDeviceProofcenterStatusCache = new LinkedHashSet<TestcycleDeviceProofcenterStatus>();
		synchronized (this)
		{
			if (m_reverseTestcycleDeviceProofcenterStatusCache != null)
			{
				reverseTestcycleDeviceProofcenterStatusCache = m_reverseTestcycleDeviceProofcenterStatusCache;
				m_reverseTestcycleDeviceProofcenterStatusCache = null;
			}
		}

		// When unloading, each child waits under this object's ID so it can reconnect when this
		// object loads again.
		if (unloadingObject)
		{
			for (TestcycleDeviceProofcenterStatus reverseTestcycleDeviceProofcenterStatus : reverseTestcycleDeviceProofcenterStatusCache)
			{
				reverseTestcycleDeviceProofcenterStatus.addUnloadedTestcycleDeviceRef(getID());
			}
		}

		Collection<TestcycleDeviceTestcase> reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
		synchronized (this)
		{
			if (m_reverseTestcycleDeviceTestcaseCache != null)
			{
				reverseTestcycleDeviceTestcaseCache = m_reverseTestcycleDeviceTestcaseCache;
				m_reverseTestcycleDeviceTestcaseCache = null;
			}
		}

		if (unloadingObject)
		{
			for (TestcycleDeviceTestcase reverseTestcycleDeviceTestcase : reverseTestcycleDeviceTestcaseCache)
			{
				reverseTestcycleDeviceTestcase.addUnloadedTestcycleDeviceRef(getID());
			}
		}

		// Drops both directions of each parent link and any wait in the unloaded maps.
		if( m_device != null )
		{
			m_device.removeRefTestcycleDevice( this );
			m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);

		if( m_testcycle != null )
		{
			m_testcycle.removeRefTestcycleDevice( this );
			m_testcycle = null;
		}
		removeUnloadedTestcycleRef(m_testcycleId);

	}
	/**
	 * Executes a 'cascade' delete of the object.
	 * 
	 * <p>
	 * Deletes all referencing TestcycleDeviceProofcenterStatus and TestcycleDeviceTestcase objects that are not
	 * already deleted.
	 * 
	 */
	@Override
	protected void deleteCascade()
	{
		// Works on copies, so deleting children can change the caches without disturbing the loop;
		// children already deleted are skipped.
		TestcycleDeviceProofcenterStatus[] m_testcycleDeviceTestcycleDeviceProofcenterStatusList = this.getTestcycleDeviceProofcenterStatuss();
		for( int index = 0; index < m_testcycleDeviceTestcycleDeviceProofcenterStatusList.length; index++ )
		{
			if( !m_testcycleDeviceTestcycleDeviceProofcenterStatusList[index].isDeletedObject() )
			{
				m_testcycleDeviceTestcycleDeviceProofcenterStatusList[index].delete();
			}
		}
		TestcycleDeviceTestcase[] m_testcycleDeviceTestcycleDeviceTestcaseList = this.getTestcycleDeviceTestcases();
		for( int index = 0; index < m_testcycleDeviceTestcycleDeviceTestcaseList.length; index++ )
		{
			if( !m_testcycleDeviceTestcycleDeviceTestcaseList[index].isDeletedObject() )
			{
				m_testcycleDeviceTestcycleDeviceTestcaseList[index].delete();
			}
		}
		return;
	}
	/**
	 * Compares this object to another based on object ID.
	 * 
	 * @param uniqueID
	 *            the unique id of the object to compare to
	 * @return true if the objects are equal, false otherwise
	 * 
	 */
	@Override
	public boolean equals( int uniqueID)
	{
		if( this.matchObjectID( uniqueID ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * Compares this object to another based on object ID.
	 * 
	 * @param thatObject
	 *            the object to compare to
	 * @return true if the objects are the same instance or their object IDs match, false otherwise
	 */
	@Override
	public boolean equals( Object thatObject)
	{
		if( this == thatObject)
		{
			return true;
		}
		else if( !( thatObject instanceof TestcycleDevice ) )
		{
			return false;
		}

		TestcycleDevice aObject = (TestcycleDevice)thatObject;
		// Equal when the other object's real ID or temp ID matches this one, so a copy still
		// holding only the temp ID matches after the real ID arrives.
		if( !this.matchObjectID( aObject.getID() ) && !this.matchObjectID( aObject.getObjectTempID() ) )
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	/**
	 * Gets this object's hash code, which is the same constant for all objects.
	 * 
	 * @return the object's hash code
	 */
	@Override
	public int hashCode()
	{
		// Constant because equality follows an ID that changes from temp to real; an ID-based hash
		// would move while the object sits in a hash set. Every instance falls into the same
		// bucket.
		return 0;
	}
	/**
	 * Updates and fixes reference to the given object ID type to updated real object ID
	 * 
	 * @param objectType Type of object
	 * @param objectTempID temp ID of the object
	 * @param objectNewID Real ID of the object
	 * @return returns true if at least one object reference followed was out of date and needed updated
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Each link and the own ID are checked separately, since the replaced temp ID may belong
		// to any type.
		if( objectType.equals(Device.class) )
		{
			if(this.m_deviceId == objectTempID)
			{
				this.setDeviceID( Integer.valueOf(objectNewID) );
				updatedObjectID = true;
			}
		}
		/* Update this DataObject ID if its the one thats changed */
		if(this.m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			// Applied only when the exact class matches too, because temp IDs of other types may
			// have the same value.
			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if( objectType.equals(Testcycle.class) )
		{
			if(this.m_testcycleId == objectTempID)
			{
				this.setTestcycleID( Integer.valueOf(objectNewID) );
				updatedObjectID = true;
			}
		}

		/* Update ID on the beforeChangedClone too if it exists */
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-change clone gets the same replacement; its result does not count toward the
		// return value.
		if(beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

			/* Untrack references on beforeChangedClone, which will add a reference to this */
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}
	/**
	 * Creates a new clone of this data object.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built against the primary object and then filled from this object; copying
		// from a non-primary source marks all fields modified.
		TestcycleDevice cloneObj = new TestcycleDevice( (TestcycleDevice)m_primaryObject );
		cloneObj.fromTestcycleDevice( this, true );
		return( cloneObj );
	}
	/**
	 * Makes this object identical to another of the same type.
	 *
	 * @param importObj the object to copy from
	 */
	@Override
	public void fromDataObject( DataObject importObj )
	{
		this.fromTestcycleDevice( (TestcycleDevice)importObj, true);
	}
	/**
	 * Makes this object identical to another of the same type.
	 *
	 * @param importObj the object to copy from
	 * @param copyIDs true if IDs should be copied
	 */
	public void fromTestcycleDevice( TestcycleDevice importObj, boolean copyIDs)
	{

		/* Copy simple properties */
		this.setDeviceID( importObj.getDeviceID() );
		// The setter's flag is overwritten with the source's flag, so the copy carries the same
		// pending changes.
		m_deviceIdModified = importObj.m_deviceIdModified;
		if(copyIDs) {
			// The temp ID is copied before setID, so setID sees a temp-to-real change and does not
			// mark the ID modified; an ID of 0 or less is not copied.
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) {
				this.setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		this.setTestcycleID( importObj.getTestcycleID() );
		m_testcycleIdModified = importObj.m_testcycleIdModified;

		/* Mark all fields modified unless copying from the primary object */
		if (importObj != m_primaryObject)
		{
			// Any source other than the primary is a change to be sent, so every field is marked.
			this.markAllModifiedFlags();
		}
		return;
	}
	/**
	 * Makes this object identical to the received net object of the same type.
	 *
	 * @param importObj the net object to copy from
	 */
	@Override
	public void fromNetObject( NetObject importObj )
	{
		/* Treat the object as new until its first receipt has been applied */
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		// An ID of 0 or less is not applied, so a temp ID stays in place.
		if (importObj.getInt("ID") > 0)
		{
			this.setID(importObj.getInt("ID"));
		}

		// Absent fields keep their current value; references are tracked only after both IDs are
		// in place.
		if (importObj.contains("DeviceID"))
		{
			this.setDeviceID( importObj.getInt("DeviceID") );
		}
		if (importObj.contains("TestcycleID"))
		{
			this.setTestcycleID( importObj.getInt("TestcycleID") );
		}

		/* Do post import/received setup for references */
		this.trackReferences();

		/* Set the new object and has been received flags */
		m_newObject = false;
		m_hasBeenReceived = true;

		return;
	}
	/**
	 * Exports the modified fields of this object to a network object.
	 * 
	 * @param exportObj
	 *            the network object to copy to
	 */
	@Override
	public void toNetObject( NetObject exportObj)
	{
		// Only modified fields are exported.
		if(m_deviceIdModified)
		{
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if(m_idModified)
		{
			// The temp ID is sent with the ID so the receiver can match this object's temp ID to
			// its real one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_testcycleIdModified)
		{
			exportObj.putInt("TestcycleID", m_testcycleId);
		}

		return;
	}
}
