package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object with an int key that refers to a Customer, Device, KpiUiView and VideoResult by ID.
 * A loaded target keeps this object in its reference list. A target that is not loaded yet has
 * this object waiting in a per-DataAccess map keyed by the target's ID, until getAndClear...
 * resolves it.
 */
public class KpiUiViewResultSla extends DataObject
{

	public KpiUiViewResultSla(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public KpiUiViewResultSla(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public KpiUiViewResultSla(KpiUiViewResultSla primaryObject)
	{
		super(primaryObject);
	}
	/**
	 * Marks only the first change of an existing primary object; new objects, clones and
	 * already-modified objects are skipped.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject())
			{

			}
		}
	}
	// UI display method, variable and setter
	protected String m_uiDisplay = null;


	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;

	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;

	private int m_id = 0;
	private boolean m_idModified;

	private int m_kpiUiViewId = 0;
	private boolean m_kpiUiViewIdModified;
	private KpiUiView m_kpiUiView = null;

	private String m_monitorSlaDescription = null;
	private boolean m_monitorSlaDescriptionModified;

	/**
	 * Defaults to the construction time, so a new object has a SentAt before any setter runs.
	 */
	private Date m_sentAt = new Date(System.currentTimeMillis());
	private boolean m_sentAtModified;

	private int m_videoResultSid = 0;
	private boolean m_videoResultSidModified;
	private VideoResult m_videoResult = null;

	@Override
	protected void markAllModifiedFlags()
	{
		m_customerIdModified = true;
		m_deviceIdModified = true;
		m_idModified = true;
		m_kpiUiViewIdModified = true;
		m_monitorSlaDescriptionModified = true;
		m_sentAtModified = true;
		m_videoResultSidModified = true;
	}
	@Override
	protected void clearModifiedFlags()
	{
		m_customerIdModified = false;
		m_deviceIdModified = false;
		m_idModified = false;
		m_kpiUiViewIdModified = false;
		m_monitorSlaDescriptionModified = false;
		m_sentAtModified = false;
		m_videoResultSidModified = false;
	}

	// Getters and setters
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for a non-numeric string.
	 */
	@Override
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the loaded Customer's ID, so the value follows that object when its temp ID is
	 * replaced.
	 */
	public int getCustomerID()
	{
		if (m_customer != null) { return m_customer.getID(); }
		return m_customerId;
	}

	/**
	 * Order matters here. The old loaded target and the old unloaded entry are detached first,
	 * while m_customerId still holds the old ID. After that the new target is attached, and the
	 * fields are assigned last. Assigning the ID earlier would make removeUnloadedCustomerRef miss
	 * the old entry.
	 */
	public void setCustomerID(int newValue)
	{
		final Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		if ((m_customer != null) && (m_customer != newObj))
		{
			// Remove this object from the previous Customer's reference list
			m_customer.removeRefKpiUiViewResultSla(this);
		}
		if (newValue != m_customerId)
		{
			// Remove this object from unloaded Customer reference
			removeUnloadedCustomerRef(m_customerId);
		}

		if (newObj != null)
		{
			newObj.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedCustomerRef(newValue);
		}
		else
		{
			// Add this object to the new unloaded Customer's unloaded reference list
			addUnloadedCustomerRef(newValue);
		}

		// addUnloadedCustomerRef clears m_customer, so this assignment must come after it.
		m_customer = newObj;
		m_customerId = newValue;
	}

	// Return the loaded object, if any
	public Customer getCustomer()
	{
		if (m_customer != null) { return m_customer; }

		return null;
	}

	// Set the object, keep the ID in sync
	public void setCustomer(Customer newValue)
	{
		int newID = 0;
		if (newValue != null) { newID = newValue.getID(); }

		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}

		if ((m_customer != null) && (m_customer != newValue))
		{
			// Remove this object from the previous Customer's reference list
			m_customer.removeRefKpiUiViewResultSla(this);
		}
		if (m_customerId != newID)
		{
			// Remove this object from the previous Customer's unloaded reference list
			removeUnloadedCustomerRef(m_customerId);
		}

		m_customerId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedCustomerRef(newID);
		}
		else
		{
			// Add this object to the new unloaded Customer's unloaded reference list
			addUnloadedCustomerRef(newID);
		}

		m_customer = newValue;
	}

	// Helper method to add ourselves to unloaded references list
	void addUnloadedCustomerRef(int refCustomerID)
	{
		m_customer = null;

		if (refCustomerID == 0) { return; }
		if (!isPrimaryObject()) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs == null)
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<>());
			}

			m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	// Helper method to remove ourselves from unloaded references list
	private void removeUnloadedCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0) { return; }
		if (m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs == null) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			// Synchronized double check
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs == null) { return; }

			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.get(refCustomerID).remove(this);
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.get(refCustomerID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Takes the whole waiting set for the loaded Customer's ID and points each waiting object's
	 * m_customer at it. It does not add them to the Customer's reference list; the returned set is
	 * for the caller to do that. A fresh empty set is returned when nothing is waiting, so the
	 * result is never null.
	 */
	static Collection<KpiUiViewResultSla> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
	{
		final int loadedCustomerID = loadedCustomer.getID();
		final DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized (KpiUiViewResultSla.class)
		{
			if (dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs == null) { return new LinkedHashSet<KpiUiViewResultSla>(); }
			if (!dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.containsKey(loadedCustomerID)) { return new LinkedHashSet<KpiUiViewResultSla>(); }

			final Set<KpiUiViewResultSla> refKpiUiViewResultSlas = dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.remove(loadedCustomerID);

			if (dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewResultSlaUnloadedCustomerRefs = null;
			}

			for (KpiUiViewResultSla currKpiUiViewResultSla : refKpiUiViewResultSlas)
			{
				// Resolve the reference to the now loaded Customer
				currKpiUiViewResultSla.m_customer = loadedCustomer;

			}

			return refKpiUiViewResultSlas;
		}
	}

	public int getDeviceID()
	{
		if (m_device != null) { return m_device.getID(); }
		return m_deviceId;
	}

	public void setDeviceID(int newValue)
	{
		final Device newObj = m_dataAccess.findObject(Device.class, newValue);
		if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device)
		{
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}

		if ((m_device != null) && (m_device != newObj))
		{
			// Remove this object from the previous Device's reference list
			m_device.removeRefKpiUiViewResultSla(this);
		}
		if (newValue != m_deviceId)
		{
			// Remove this object from unloaded Device reference
			removeUnloadedDeviceRef(m_deviceId);
		}

		if (newObj != null)
		{
			newObj.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedDeviceRef(newValue);
		}
		else
		{
			// Add this object to the new unloaded Device's unloaded reference list
			addUnloadedDeviceRef(newValue);
		}

		m_device = newObj;
		m_deviceId = newValue;
	}

	// Return the loaded object, if any
	public Device getDevice()
	{
		if (m_device != null) { return m_device; }

		return null;
	}

	// Set the object, keep the ID in sync
	public void setDevice(Device newValue)
	{
		int newID = 0;
		if (newValue != null) { newID = newValue.getID(); }

		if (newID <= 0 || m_deviceId >= 0 || newValue != m_device)
		{
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}

		if ((m_device != null) && (m_device != newValue))
		{
			// Remove this object from the previous Device's reference list
			m_device.removeRefKpiUiViewResultSla(this);
		}
		if (m_deviceId != newID)
		{
			// Remove this object from the previous Device's unloaded reference list
			removeUnloadedDeviceRef(m_deviceId);
		}

		m_deviceId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedDeviceRef(newID);
		}
		else
		{
			// Add this object to the new unloaded Device's unloaded reference list
			addUnloadedDeviceRef(newID);
		}

		m_device = newValue;
	}

	// Helper method to add ourselves to unloaded references list
	void addUnloadedDeviceRef(int refDeviceID)
	{
		m_device = null;

		if (refDeviceID == 0) { return; }
		if (!isPrimaryObject()) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs == null)
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<>());
			}

			m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	// Helper method to remove ourselves from unloaded references list
	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		if (refDeviceID == 0) { return; }
		if (m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs == null) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			// Synchronized double check
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs == null) { return; }

			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.get(refDeviceID).remove(this);
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.get(refDeviceID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.remove(refDeviceID);
				}
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs = null;
				}
			}
		}
	}

	static Collection<KpiUiViewResultSla> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		final int loadedDeviceID = loadedDevice.getID();
		final DataAccess dataAccess = loadedDevice.getDataAccess();

		synchronized (KpiUiViewResultSla.class)
		{
			if (dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs == null) { return new LinkedHashSet<KpiUiViewResultSla>(); }
			if (!dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.containsKey(loadedDeviceID)) { return new LinkedHashSet<KpiUiViewResultSla>(); }

			final Set<KpiUiViewResultSla> refKpiUiViewResultSlas = dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.remove(loadedDeviceID);

			if (dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewResultSlaUnloadedDeviceRefs = null;
			}

			for (KpiUiViewResultSla currKpiUiViewResultSla : refKpiUiViewResultSlas)
			{
				// Resolve the reference to the now loaded Device
				currKpiUiViewResultSla.m_device = loadedDevice;

			}

			return refKpiUiViewResultSlas;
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

	/**
	 * Until the server ID is set (m_id is 0), the temp ID stands in, so lookups and equality work
	 * before the first save.
	 */
	public int getID()
	{
		if (m_id == 0) { return getObjectTempID(); }
		return m_id;
	}

	/**
	 * Tracking is keyed by ID, so an object without a server ID is untracked before the change and
	 * re-tracked after it.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// A server-assigned ID replacing a temp ID leaves the modified flag as it is.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
		{
			// This object's ID was assigned by the server, so set the modify flag
			// only if the ID is actually different
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		// Releases anyone waiting on the latch once a positive server ID is known. Setting 0 or a
		// negative value does not release it.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public int getKpiUiViewID()
	{
		if (m_kpiUiView != null) { return m_kpiUiView.getID(); }
		return m_kpiUiViewId;
	}

	public void setKpiUiViewID(int newValue)
	{
		final KpiUiView newObj = m_dataAccess.findObject(KpiUiView.class, newValue);
		if (newValue <= 0 || m_kpiUiViewId >= 0 || newObj != m_kpiUiView)
		{
			m_kpiUiViewIdModified = checkModified(m_kpiUiViewId, newValue, m_kpiUiViewIdModified);
		}

		if ((m_kpiUiView != null) && (m_kpiUiView != newObj))
		{
			// Remove this object from the previous KpiUiView's reference list
			m_kpiUiView.removeRefKpiUiViewResultSla(this);
		}
		if (newValue != m_kpiUiViewId)
		{
			// Remove this object from unloaded KpiUiView reference
			removeUnloadedKpiUiViewRef(m_kpiUiViewId);
		}

		if (newObj != null)
		{
			newObj.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedKpiUiViewRef(newValue);
		}
		else
		{
			// Add this object to the new unloaded KpiUiView's unloaded reference list
			addUnloadedKpiUiViewRef(newValue);
		}

		m_kpiUiView = newObj;
		m_kpiUiViewId = newValue;
	}

	// Return the loaded object, if any
	public KpiUiView getKpiUiView()
	{
		if (m_kpiUiView != null) { return m_kpiUiView; }

		return null;
	}

	// Set the object, keep the ID in sync
	public void setKpiUiView(KpiUiView newValue)
	{
		int newID = 0;
		if (newValue != null) { newID = newValue.getID(); }

		if (newID <= 0 || m_kpiUiViewId >= 0 || newValue != m_kpiUiView)
		{
			m_kpiUiViewIdModified = checkModified(m_kpiUiViewId, newID, m_kpiUiViewIdModified);
		}

		if ((m_kpiUiView != null) && (m_kpiUiView != newValue))
		{
			// Remove this object from the previous KpiUiView's reference list
			m_kpiUiView.removeRefKpiUiViewResultSla(this);
		}
		if (m_kpiUiViewId != newID)
		{
			// Remove this object from the previous KpiUiView's unloaded reference list
			removeUnloadedKpiUiViewRef(m_kpiUiViewId);
		}

		m_kpiUiViewId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedKpiUiViewRef(newID);
		}
		else
		{
			// Add this object to the new unloaded KpiUiView's unloaded reference list
			addUnloadedKpiUiViewRef(newID);
		}

		m_kpiUiView = newValue;
	}

	// Helper method to add ourselves to unloaded references list
	void addUnloadedKpiUiViewRef(int refKpiUiViewID)
	{
		m_kpiUiView = null;

		if (refKpiUiViewID == 0) { return; }
		if (!isPrimaryObject()) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs == null)
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.containsKey(refKpiUiViewID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.put(refKpiUiViewID, new LinkedHashSet<>());
			}

			m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.get(refKpiUiViewID).add(this);
		}
	}

	// Helper method to remove ourselves from unloaded references list
	private void removeUnloadedKpiUiViewRef(int refKpiUiViewID)
	{
		if (refKpiUiViewID == 0) { return; }
		if (m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs == null) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			// Synchronized double check
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs == null) { return; }

			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.containsKey(refKpiUiViewID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.get(refKpiUiViewID).remove(this);
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.get(refKpiUiViewID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.remove(refKpiUiViewID);
				}
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs = null;
				}
			}
		}
	}

	static Collection<KpiUiViewResultSla> getAndClearUnloadedKpiUiViewRefs(KpiUiView loadedKpiUiView)
	{
		final int loadedKpiUiViewID = loadedKpiUiView.getID();
		final DataAccess dataAccess = loadedKpiUiView.getDataAccess();

		synchronized (KpiUiViewResultSla.class)
		{
			if (dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs == null) { return new LinkedHashSet<KpiUiViewResultSla>(); }
			if (!dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.containsKey(loadedKpiUiViewID)) { return new LinkedHashSet<KpiUiViewResultSla>(); }

			final Set<KpiUiViewResultSla> refKpiUiViewResultSlas = dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.remove(loadedKpiUiViewID);

			if (dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewResultSlaUnloadedKpiUiViewRefs = null;
			}

			for (KpiUiViewResultSla currKpiUiViewResultSla : refKpiUiViewResultSlas)
			{
				// Resolve the reference to the now loaded KpiUiView
				currKpiUiViewResultSla.m_kpiUiView = loadedKpiUiView;

			}

			return refKpiUiViewResultSlas;
		}
	}

	public String getMonitorSlaDescription()
	{
		return m_monitorSlaDescription;
	}

	/**
	 * Truncated to 50 characters before the comparison, so the modified check sees the stored
	 * value; a 60-character text keeps its first 50.
	 */
	public void setMonitorSlaDescription(String newValue)
	{
		if ((newValue != null) && (newValue.length() > 50))
		{
			newValue = newValue.substring(0, 50);
		}

		m_monitorSlaDescriptionModified = checkModified(m_monitorSlaDescription, newValue, m_monitorSlaDescriptionModified);
		m_monitorSlaDescription = newValue;
	}

	/**
	 * Returns a copy so callers cannot change the stored date. The setter stores the given
	 * instance as is.
	 */
	public Date getSentAt()
	{
		if (m_sentAt != null) { return (Date) m_sentAt.clone(); }

		return null;
	}

	public void setSentAt()
	{
		setSentAt(new Date((new java.util.Date()).getTime()));
	}

	public String getSentAtString()
	{
		if (m_sentAt == null) { return null; }
		return m_sentAt.toString();
	}

	public void setSentAt(Date newValue)
	{
		m_sentAtModified = checkModified(m_sentAt, newValue, m_sentAtModified);
		m_sentAt = newValue;
	}

	public int getVideoResultSID()
	{
		if (m_videoResult != null) { return m_videoResult.getID(); }
		return m_videoResultSid;
	}

	public void setVideoResultSID(int newValue)
	{
		final VideoResult newObj = m_dataAccess.findObject(VideoResult.class, newValue);
		if (newValue <= 0 || m_videoResultSid >= 0 || newObj != m_videoResult)
		{
			m_videoResultSidModified = checkModified(m_videoResultSid, newValue, m_videoResultSidModified);
		}

		if ((m_videoResult != null) && (m_videoResult != newObj))
		{
			// Remove this object from the previous VideoResult's reference list
			m_videoResult.removeRefKpiUiViewResultSla(this);
		}
		if (newValue != m_videoResultSid)
		{
			// Remove this object from unloaded VideoResult reference
			removeUnloadedVideoResultRef(m_videoResultSid);
		}

		if (newObj != null)
		{
			newObj.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedVideoResultRef(newValue);
		}
		else
		{
			// Add this object to the new unloaded VideoResult's unloaded reference list
			addUnloadedVideoResultRef(newValue);
		}

		m_videoResult = newObj;
		m_videoResultSid = newValue;
	}

	// Return the loaded object, if any
	public VideoResult getVideoResult()
	{
		if (m_videoResult != null) { return m_videoResult; }

		return null;
	}

	// Set the object, keep the ID in sync
	public void setVideoResult(VideoResult newValue)
	{
		int newID = 0;
		if (newValue != null) { newID = newValue.getID(); }

		if (newID <= 0 || m_videoResultSid >= 0 || newValue != m_videoResult)
		{
			m_videoResultSidModified = checkModified(m_videoResultSid, newID, m_videoResultSidModified);
		}

		if ((m_videoResult != null) && (m_videoResult != newValue))
		{
			// Remove this object from the previous VideoResult's reference list
			m_videoResult.removeRefKpiUiViewResultSla(this);
		}
		if (m_videoResultSid != newID)
		{
			// Remove this object from the previous VideoResult's unloaded reference list
			removeUnloadedVideoResultRef(m_videoResultSid);
		}

		m_videoResultSid = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewResultSla(this);
			// Only remove unloaded object reference if the object is actually loaded,
			// otherwise keep it unloaded!
			removeUnloadedVideoResultRef(newID);
		}
		else
		{
			// Add this object to the new unloaded VideoResult's unloaded reference list
			addUnloadedVideoResultRef(newID);
		}

		m_videoResult = newValue;
	}

	// Helper method to add ourselves to unloaded references list
	void addUnloadedVideoResultRef(int refVideoResultID)
	{
		m_videoResult = null;

		if (refVideoResultID == 0) { return; }
		if (!isPrimaryObject()) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs == null)
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.containsKey(refVideoResultID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.put(refVideoResultID, new LinkedHashSet<>());
			}

			m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.get(refVideoResultID).add(this);
		}
	}

	// Helper method to remove ourselves from unloaded references list
	private void removeUnloadedVideoResultRef(int refVideoResultID)
	{
		if (refVideoResultID == 0) { return; }
		if (m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs == null) { return; }

		synchronized (KpiUiViewResultSla.class)
		{
			// Synchronized double check
			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs == null) { return; }

			if (m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.containsKey(refVideoResultID))
			{
				m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.get(refVideoResultID).remove(this);
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.get(refVideoResultID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.remove(refVideoResultID);
				}
				if (m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs = null;
				}
			}
		}
	}

	static Collection<KpiUiViewResultSla> getAndClearUnloadedVideoResultRefs(VideoResult loadedVideoResult)
	{
		final int loadedVideoResultID = loadedVideoResult.getID();
		final DataAccess dataAccess = loadedVideoResult.getDataAccess();

		synchronized (KpiUiViewResultSla.class)
		{
			if (dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs == null) { return new LinkedHashSet<KpiUiViewResultSla>(); }
			if (!dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.containsKey(loadedVideoResultID)) { return new LinkedHashSet<KpiUiViewResultSla>(); }

			final Set<KpiUiViewResultSla> refKpiUiViewResultSlas = dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.remove(loadedVideoResultID);

			if (dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewResultSlaUnloadedVideoResultRefs = null;
			}

			for (KpiUiViewResultSla currKpiUiViewResultSla : refKpiUiViewResultSlas)
			{
				// Resolve the reference to the now loaded VideoResult
				currKpiUiViewResultSla.m_videoResult = loadedVideoResult;

			}

			return refKpiUiViewResultSlas;
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	/**
	 * Falls back to a fixed label when no display text was set.
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null) { return m_uiDisplay; }

		return "<unnamed>";
	}

	/**
	 * Only the primary object registers. findObject only looks the target up and never creates it.
	 * A target that is missing is registered in the unloaded map instead, and ID 0 registers
	 * nothing.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject()) { return; }

		if (m_customer == null)
		{
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
			// NOT creating object if it's not here
		}
		if (m_customer != null)
		{
			m_customer.addRefKpiUiViewResultSla(this);
		}
		else
		{
			addUnloadedCustomerRef(m_customerId);
		}
		if (m_device == null)
		{
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
			// NOT creating object if it's not here
		}
		if (m_device != null)
		{
			m_device.addRefKpiUiViewResultSla(this);
		}
		else
		{
			addUnloadedDeviceRef(m_deviceId);
		}
		if (m_kpiUiView == null)
		{
			m_kpiUiView = m_dataAccess.findObject(KpiUiView.class, m_kpiUiViewId);
			// NOT creating object if it's not here
		}
		if (m_kpiUiView != null)
		{
			m_kpiUiView.addRefKpiUiViewResultSla(this);
		}
		else
		{
			addUnloadedKpiUiViewRef(m_kpiUiViewId);
		}
		if (m_videoResult == null)
		{
			m_videoResult = m_dataAccess.findObject(VideoResult.class, m_videoResultSid);
			// NOT creating object if it's not here
		}
		if (m_videoResult != null)
		{
			m_videoResult.addRefKpiUiViewResultSla(this);
		}
		else
		{
			addUnloadedVideoResultRef(m_videoResultSid);
		}
	}

	/**
	 * Removes this object from both the loaded target's list and the unloaded map for each
	 * reference. The stored IDs are kept, so trackReferences can restore the links later.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) { return; }

		if (m_customer != null)
		{
			m_customer.removeRefKpiUiViewResultSla(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
		if (m_device != null)
		{
			m_device.removeRefKpiUiViewResultSla(this);
			m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);
		if (m_kpiUiView != null)
		{
			m_kpiUiView.removeRefKpiUiViewResultSla(this);
			m_kpiUiView = null;
		}
		removeUnloadedKpiUiViewRef(m_kpiUiViewId);
		if (m_videoResult != null)
		{
			m_videoResult.removeRefKpiUiViewResultSla(this);
			m_videoResult = null;
		}
		removeUnloadedVideoResultRef(m_videoResultSid);
	}

	/**
	 * Deletes only a VideoResult that is loaded and not already deleted. If it is not loaded,
	 * nothing is deleted here.
	 */
	@Override
	protected void deleteCascade()
	{
		{
			final VideoResult m_videoResultRef = getVideoResult();
			if ((m_videoResultRef != null) && !m_videoResultRef.isDeletedObject())
			{
				m_videoResultRef.delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID)
	{

		if (matchObjectID(uniqueID)) { return true; }

		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) { return true; }
		if (!(thatObject instanceof KpiUiViewResultSla)) { return false; }
		final KpiUiViewResultSla aObject = (KpiUiViewResultSla) thatObject;
		// Equal when this object's ID or temp ID matches either the other object's server ID or
		// its temp ID. A copy still holding only the temp ID therefore equals the same object
		// after it received its server ID.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
		{
			return true;
		}
		return false;
	}

	/**
	 * A constant hash keeps equals and hashCode consistent. Equality can match either the server
	 * ID or the temp ID, and the ID changes when the server assigns it, so any ID-based hash would
	 * move the object between buckets.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Runs after the server replaces a temp ID with a real one. Each reference, and this object's
	 * own ID, is matched separately, so several can change in one call. The before-change clone
	 * gets the same update and is then untracked so it does not stay in any reference list.
	 * Integer.valueOf throws NumberFormatException on a non-numeric objectNewID.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (objectType.equals(Customer.class) && m_customerId == objectTempID)
		{
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Device.class) && m_deviceId == objectTempID)
		{
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(KpiUiView.class) && m_kpiUiViewId == objectTempID)
		{
			setKpiUiViewID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(VideoResult.class) && m_videoResultSid == objectTempID)
		{
			setVideoResultSID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		final DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * The clone is built around this object's primary and copies this object's values, IDs
	 * included.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		final KpiUiViewResultSla cloneObj = new KpiUiViewResultSla((KpiUiViewResultSla) m_primaryObject);
		cloneObj.fromKpiUiViewResultSla(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromKpiUiViewResultSla((KpiUiViewResultSla) importObj, true);
	}

	/**
	 * Copies each field through its setter so references and unloaded lists are updated. It then
	 * overwrites the modified flag with the source's flag, because the setter would have judged
	 * "modified" against this object's old value. The temp ID is copied directly, and setID runs
	 * only when the source already holds a server ID.
	 */
	public void fromKpiUiViewResultSla(KpiUiViewResultSla importObj, boolean copyIDs)
	{
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;

		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;

		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		setKpiUiViewID(importObj.getKpiUiViewID());
		m_kpiUiViewIdModified = importObj.m_kpiUiViewIdModified;

		setMonitorSlaDescription(importObj.getMonitorSlaDescription());
		m_monitorSlaDescriptionModified = importObj.m_monitorSlaDescriptionModified;

		if (importObj.getSentAt() != null)
		{
			setSentAt((Date) importObj.getSentAt().clone());
		}
		else
		{
			setSentAt(null);
		}
		m_sentAtModified = importObj.m_sentAtModified;

		setVideoResultSID(importObj.getVideoResultSID());
		m_videoResultSidModified = importObj.m_videoResultSidModified;

		// Importing from any object other than this object's primary marks every field modified,
		// so the next toNetObject sends the full state.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * On first receipt the object counts as new for the duration of the import, and markModified
	 * skips new objects. Only fields present in the message are applied, so a partial message
	 * leaves the other fields unchanged. ID is applied only when positive.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("CustomerID"))
		{
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("DeviceID"))
		{
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("KpiUiViewID"))
		{
			setKpiUiViewID(importObj.getInt("KpiUiViewID"));
		}
		if (importObj.contains("MonitorSlaDescription"))
		{
			setMonitorSlaDescription(importObj.getString("MonitorSlaDescription"));
		}
		if (importObj.contains("SentAt"))
		{
			// SentAt 0 on the wire means no timestamp; toNetObject writes null the same way.
			if (importObj.getLong("SentAt") != 0L)
			{
				setSentAt(new Date(importObj.getLong("SentAt")));
			}
			else
			{
				setSentAt(null);
			}
		}
		if (importObj.contains("VideoResultSID"))
		{
			setVideoResultSID(importObj.getInt("VideoResultSID"));
		}

		// Runs after every ID is applied, so references resolve against the final values.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only fields whose modified flag is set. TempID goes with ID so the receiver can match
	 * the temp ID to the server ID.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_customerIdModified)
		{
			exportObj.putInt("CustomerID", m_customerId);
		}

		if (m_deviceIdModified)
		{
			exportObj.putInt("DeviceID", m_deviceId);
		}

		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_kpiUiViewIdModified)
		{
			exportObj.putInt("KpiUiViewID", m_kpiUiViewId);
		}

		if (m_monitorSlaDescriptionModified)
		{
			exportObj.putString("MonitorSlaDescription", m_monitorSlaDescription);
		}

		if (m_sentAtModified)
		{
			if (m_sentAt != null)
			{
				exportObj.putLong("SentAt", m_sentAt.getTime());
			}
			else
			{
				exportObj.putLong("SentAt", 0L);
			}
		}

		if (m_videoResultSidModified)
		{
			exportObj.putInt("VideoResultSID", m_videoResultSid);
		}

	}

}
