/*
 * Represents a data object that links a customer to a KPI analysis plugin by integer IDs, holding
 * each link both as an ID and as a resolved object that may be null. The setters recompute
 * per-field modified flags, which decide what toNetObject sends. They also move this object
 * between the referenced objects' ref lists and per-DataAccess maps of references to objects not
 * yet loaded, keyed by ID. getAndClear...Refs takes a loaded Customer or KpiAnalysisPlugin, hands
 * back the waiting plugins and fills their resolved field. fromNetObject reads IDs and then calls
 * trackReferences, and updateObjectID swaps temp IDs for server IDs.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiCustomerPlugin extends DataObject
{
	/**
	 * Calls the base marking only for a primary object that already exists and is not yet marked
	 * modified, so new objects and copies are left alone here.
	 */
	@Override
	protected void markModified	(
		DataTransaction				joinTransaction)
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

	/**
	 * Text returned by toString; while null, toString gives "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	public KpiCustomerPlugin(DataAccess dataAccess, boolean newClientObject)
	{
		// The INT key type matches the int ID kept in m_id.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public KpiCustomerPlugin(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Creates a copy tied to the given primary object; cloneDataObject uses this and then copies
	 * the fields in.
	 */
	public KpiCustomerPlugin(KpiCustomerPlugin primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * The ID is kept even while the Customer is unloaded, in which case m_customer stays null; the
	 * flag makes toNetObject export the field.
	 */
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;
	/**
	 * Zero means no server ID yet, and getID then falls back to the temp ID.
	 */
	private int m_id = 0;
	private boolean m_idModified;

	private int m_kpiAnalysisPluginId = 0;
	private boolean m_kpiAnalysisPluginIdModified;
	private KpiAnalysisPlugin m_kpiAnalysisPlugin = null;

	/**
	 * Sets every flag so that toNetObject writes all three fields.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_customerIdModified = true;
		m_idModified = true;
		m_kpiAnalysisPluginIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_customerIdModified = false;
		m_idModified = false;
		m_kpiAnalysisPluginIdModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString	(
		String				newID)
	{
		// Integer.valueOf throws NumberFormatException for non-numeric text.
		setID(Integer.valueOf(newID));
	}

	public int getCustomerID()
	{
		// Uses the live Customer's current ID when resolved, otherwise the stored ID.
		if (m_customer != null)
			return m_customer.getID();

		return m_customerId;
	}

	public void setCustomerID	(
		int				newValue)
	{
		// A null result is handled further down by queuing this object under the new ID.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		// The flag is left as is only when the new ID is positive, the current ID is negative and
		// the resolved object is unchanged, e.g. old -3, new 57, same Customer.
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);

		// Detaches from the old customer's ref list before attaching anywhere else.
		if (m_customer != null && m_customer != newObj)
			m_customer.removeRefKpiCustomerPlugin(this);

		// Drops any pending entry under the old ID so this object is not resolved to a stale
		// customer.
		if (newValue != m_customerId)
			removeUnloadedCustomerRef(m_customerId);

		// If resolved, registers with the customer and clears any pending entry for the new ID;
		// otherwise queues it, and addUnloadedCustomerRef ignores ID 0.
		if (newObj != null)
		{
			newObj.addRefKpiCustomerPlugin(this);
			removeUnloadedCustomerRef(newValue);
		}
		else
			addUnloadedCustomerRef(newValue);

		m_customer = newObj;
		m_customerId = newValue;
	}

	/**
	 * Does no lookup, so this returns null while the customer is unloaded even if an ID is set.
	 */
	public Customer getCustomer()
	{
		if (m_customer != null)
			return m_customer;

		return null;
	}

	public void setCustomer	(
		Customer				newValue)
	{
		// A null customer maps to ID 0, which clears the link without queuing anything.
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;

		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);

		if (m_customer != null && m_customer != newValue)
			m_customer.removeRefKpiCustomerPlugin(this);

		if (m_customerId != newID)
			removeUnloadedCustomerRef(m_customerId);

		m_customerId = newID;

		if (newValue != null)
		{
			newValue.addRefKpiCustomerPlugin(this);
			removeUnloadedCustomerRef(newID);
		}
		else
			addUnloadedCustomerRef(newID);

		m_customer = newValue;
	}

	// KpiCustomerPlugins that reference a customer that hasn't been loaded yet
	// key = customerID, value = KpiCustomerPlugins, synchronized on KpiCustomerPlugin.class

	void addUnloadedCustomerRef(int refCustomerID)
	{
		// Clears the resolved field first, so the object ends up unresolved even when the ID is 0
		// or it is a copy and nothing gets queued.
		m_customer = null;
		if (refCustomerID == 0)
			return;

		if (!isPrimaryObject())
			return;

		// The map lives on DataAccess, is shared by all instances and is created lazily, so every
		// access locks on the class.
		synchronized(KpiCustomerPlugin.class)
		{
			if (m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs == null)
				m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs = new HashMap<>();

			if (!m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.containsKey(refCustomerID))
				m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<KpiCustomerPlugin>());

			// LinkedHashSet keeps insertion order and ignores a repeated add of the same object.
			m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	private void removeUnloadedCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0)
			return;

		// Quick exit outside the lock; the null check is repeated inside because another thread
		// may null the map in between.
		if (m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs == null)
			return;

		synchronized(KpiCustomerPlugin.class)
		{
			if (m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs != null)
			{
				if (m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.containsKey(refCustomerID))
				{
					m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.get(refCustomerID).remove(this);
					// Empty sets and an empty map are removed, so a null map means nothing is
					// pending.
					if (m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.get(refCustomerID).isEmpty())
						m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.remove(refCustomerID);

					if (m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.isEmpty())
						m_dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Removes the whole pending set for the loaded customer's ID, or returns a new empty set when
	 * none exists.
	 */
	static Collection<KpiCustomerPlugin> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized(KpiCustomerPlugin.class)
		{
			if (dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs == null || !dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.containsKey(loadedCustomerID))
				return new LinkedHashSet<>();
			Set<KpiCustomerPlugin> refKpiCustomerPlugins = dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs.isEmpty())
				dataAccess.s_KpiCustomerPluginUnloadedCustomerRefs = null;

			// set other references now that customer has been loaded
			for (KpiCustomerPlugin currKpiCustomerPlugin : refKpiCustomerPlugins)
			{
				// Writes the field directly, bypassing setCustomer, so the modified flags and ref
				// lists are not touched.
				currKpiCustomerPlugin.m_customer = loadedCustomer;
			}

			return refKpiCustomerPlugins;
		}
	}

	@Override
	public int getObjectID()
	{
		return getID();
	}

	@Override
	public void setObjectID(
		int			id)
	{
		setID(id);
	}

	// returns the server ID of the object, or the temp ID if object hasn't been accepted by server yet

	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();

		return m_id;
	}

	public void setID(
		int				newValue)
	{
		// An unchanged positive ID skips the untrack, but trackObject still runs after the change.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		// Not recomputed when a positive server ID replaces a temp ID, e.g. m_id 0, temp -5, new
		// 42, so receiving a server ID does not by itself mark the field changed.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);

		m_id = newValue;

		// The ID latch is counted down only for positive IDs.
		if (m_id > 0)
			m_objectIDLatch.countDown();

		trackObject();
	}

	/**
	 * Same resolution rule as getCustomerID, applied to the KPI analysis plugin link.
	 */
	public int getKpiAnalysisPluginID()
	{
		if (m_kpiAnalysisPlugin != null)
			return m_kpiAnalysisPlugin.getID();

		return m_kpiAnalysisPluginId;
	}

	/**
	 * Same sequence as setCustomerID: flag, detach from the old plugin, drop the old pending
	 * entry, then register or queue under the new ID.
	 */
	public void setKpiAnalysisPluginID	(
		int				newValue)
	{
		KpiAnalysisPlugin newObj = m_dataAccess.findObject(KpiAnalysisPlugin.class, newValue);

		if (newValue <= 0 || m_kpiAnalysisPluginId >= 0 || newObj != m_kpiAnalysisPlugin)
			m_kpiAnalysisPluginIdModified = checkModified(m_kpiAnalysisPluginId, newValue, m_kpiAnalysisPluginIdModified);

		if (m_kpiAnalysisPlugin != null && m_kpiAnalysisPlugin != newObj)
			m_kpiAnalysisPlugin.removeRefKpiCustomerPlugin(this);

		if (newValue != m_kpiAnalysisPluginId)
			removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);

		if (newObj != null)
		{
			newObj.addRefKpiCustomerPlugin(this);
			removeUnloadedKpiAnalysisPluginRef(newValue);
		}
		else
			addUnloadedKpiAnalysisPluginRef(newValue);

		m_kpiAnalysisPlugin = newObj;
		m_kpiAnalysisPluginId = newValue;
	}

	public KpiAnalysisPlugin getKpiAnalysisPlugin()
	{
		if (m_kpiAnalysisPlugin != null)
			return m_kpiAnalysisPlugin;

		return null;
	}

	/**
	 * Same as setCustomer; a null plugin becomes ID 0 and nothing is queued.
	 */
	public void setKpiAnalysisPlugin	(
		KpiAnalysisPlugin				newValue)
	{
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;

		if (newID <= 0 || m_kpiAnalysisPluginId >= 0 || newValue != m_kpiAnalysisPlugin)
			m_kpiAnalysisPluginIdModified = checkModified(m_kpiAnalysisPluginId, newID, m_kpiAnalysisPluginIdModified);

		if (m_kpiAnalysisPlugin != null && m_kpiAnalysisPlugin != newValue)
			m_kpiAnalysisPlugin.removeRefKpiCustomerPlugin(this);

		if (m_kpiAnalysisPluginId != newID)
			removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);

		m_kpiAnalysisPluginId = newID;

		if (newValue != null)
		{
			newValue.addRefKpiCustomerPlugin(this);
			removeUnloadedKpiAnalysisPluginRef(newID);
		}
		else
			addUnloadedKpiAnalysisPluginRef(newID);

		m_kpiAnalysisPlugin = newValue;
	}

	// KpiCustomerPlugins that reference a kpiAnalysisPlugin that hasn't been loaded yet
	// key = kpiAnalysisPluginID, value = KpiCustomerPlugins, synchronized on KpiCustomerPlugin.class

	void addUnloadedKpiAnalysisPluginRef(int refKpiAnalysisPluginID)
	{

		// Clears the resolved plugin first, as addUnloadedCustomerRef does for the customer.
		m_kpiAnalysisPlugin = null;
		if (refKpiAnalysisPluginID == 0)
			return;

		if (!isPrimaryObject())
			return;

		synchronized(KpiCustomerPlugin.class)
		{
			if (m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs == null)
				m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs = new HashMap<>();

			if (!m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.containsKey(refKpiAnalysisPluginID))
				m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.put(refKpiAnalysisPluginID, new LinkedHashSet<KpiCustomerPlugin>());

			m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.get(refKpiAnalysisPluginID).add(this);
		}
	}

	/**
	 * Mirrors removeUnloadedCustomerRef, with the same double null check and pruning of empty sets
	 * and an empty map.
	 */
	private void removeUnloadedKpiAnalysisPluginRef(int refKpiAnalysisPluginID)
	{
		if (refKpiAnalysisPluginID == 0)
			return;

		if (m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs == null)
			return;

		synchronized(KpiCustomerPlugin.class)
		{
			if (m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs != null)
			{
				if (m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.containsKey(refKpiAnalysisPluginID))
				{
					m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.get(refKpiAnalysisPluginID).remove(this);
					if (m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.get(refKpiAnalysisPluginID).isEmpty())
						m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.remove(refKpiAnalysisPluginID);

					if (m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.isEmpty())
						m_dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs = null;
				}
			}
		}
	}

	/**
	 * Takes the pending set for the loaded plugin's ID and points each waiting object's field at
	 * that plugin.
	 */
	static Collection<KpiCustomerPlugin> getAndClearUnloadedKpiAnalysisPluginRefs(KpiAnalysisPlugin loadedKpiAnalysisPlugin)
	{
		int loadedKpiAnalysisPluginID = loadedKpiAnalysisPlugin.getID();
		DataAccess dataAccess = loadedKpiAnalysisPlugin.getDataAccess();

		synchronized(KpiCustomerPlugin.class)
		{
			if (dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs == null || !dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.containsKey(loadedKpiAnalysisPluginID))
				return new LinkedHashSet<>();
			Set<KpiCustomerPlugin> refKpiCustomerPlugins = dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.remove(loadedKpiAnalysisPluginID);
			if (dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs.isEmpty())
				dataAccess.s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs = null;

			// set other references now that kpiAnalysisPlugin has been loaded
			for (KpiCustomerPlugin currKpiCustomerPlugin : refKpiCustomerPlugins)
			{
				currKpiCustomerPlugin.m_kpiAnalysisPlugin = loadedKpiAnalysisPlugin;
			}

			return refKpiCustomerPlugins;
		}
	}

	@Override
	public void setUIDisplay(
		String				uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
			return m_uiDisplay;

		return "<unnamed>";
	}

	/**
	 * For a primary object, resolves each link through findObject if needed, then registers with
	 * the found object or queues the ID as unloaded.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;

		if (m_customer == null)
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);

		if (m_customer != null)
			m_customer.addRefKpiCustomerPlugin(this);
		else
			addUnloadedCustomerRef(m_customerId);
		if (m_kpiAnalysisPlugin == null)
			m_kpiAnalysisPlugin = m_dataAccess.findObject(KpiAnalysisPlugin.class, m_kpiAnalysisPluginId);

		if (m_kpiAnalysisPlugin != null)
			m_kpiAnalysisPlugin.addRefKpiCustomerPlugin(this);
		else
			addUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
	}

	/**
	 * Removes this object from both referenced objects' ref lists and from both pending maps, and
	 * leaves both links unresolved.
	 */
	@Override
	public void untrackReferences(
		boolean				unloadingObject)
	{
		if (!isPrimaryObject())
			return;

		if (m_customer != null)
		{
			m_customer.removeRefKpiCustomerPlugin(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
		if (m_kpiAnalysisPlugin != null)
		{
			m_kpiAnalysisPlugin.removeRefKpiCustomerPlugin(this);
			m_kpiAnalysisPlugin = null;
		}
		removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
	}

	@Override
	protected void deleteCascade()
	{
	}

	@Override
	public boolean equals(
		int				uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}

	@Override
	public boolean equals	(
		Object		thatObject)
	{
		if (this == thatObject) return true;

		if (!(thatObject instanceof KpiCustomerPlugin))
			return false;

		KpiCustomerPlugin aObject = (KpiCustomerPlugin)thatObject;
		// Passes when matchObjectID accepts either the other object's ID or its temp ID, so a copy
		// that holds only a temp ID can still match.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;

		return true;
	}

	@Override
	public int hashCode	()
	{
		// A constant hash stays consistent with equals even as IDs move from temp to server
		// values; every instance falls in one hash bucket.
		return 0;
	}

	@Override
	public boolean updateObjectID(
		Class<? extends DataObject>		objectType,
		int								objectTempID,
		String							objectNewID)
	{
		boolean updatedObjectID = false;

		// check for the customer reference to the updated object
		if (objectType.equals(Customer.class) && m_customerId == objectTempID)
		{
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// check for the main ID of the updated object
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// check for the kpiAnalysisPlugin reference to the updated object
		if (objectType.equals(KpiAnalysisPlugin.class) && m_kpiAnalysisPluginId == objectTempID)
		{
			setKpiAnalysisPluginID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The before-change clone gets the same replacement and then has its references untracked.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject	()
	{
		// The clone is built around the primary object and then takes every field, including the
		// IDs, from this object.
		KpiCustomerPlugin cloneObj = new KpiCustomerPlugin((KpiCustomerPlugin)m_primaryObject);
		cloneObj.fromKpiCustomerPlugin(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(
		DataObject					importObj)
	{
		fromKpiCustomerPlugin((KpiCustomerPlugin)importObj, true);
	}

	public void fromKpiCustomerPlugin(
		KpiCustomerPlugin			importObj,
		boolean						copyIDs)
	{
		// The flag computed inside setCustomerID is then overwritten by the source's flag.
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		if (copyIDs)
		{
			// The temp ID is copied before setID so that setID's flag check sees the source's temp
			// ID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setKpiAnalysisPluginID(importObj.getKpiAnalysisPluginID());
		m_kpiAnalysisPluginIdModified = importObj.m_kpiAnalysisPluginIdModified;

		// When copying from anything but the primary object, all flags are set so the next export
		// carries every field.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject	(
		NetObject			importObj)
	{
		// new object until a saved version received from the server

		if (!m_hasBeenReceived)
			m_newObject = true;
		// A zero or negative ID in the incoming data is ignored, keeping any temp ID already in
		// use.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("CustomerID"))
			setCustomerID(importObj.getInt("CustomerID"));
		if (importObj.contains("KpiAnalysisPluginID"))
			setKpiAnalysisPluginID(importObj.getInt("KpiAnalysisPluginID"));
		// References are tracked only after both link IDs are set, so they resolve or queue
		// against the final values.
		trackReferences();

		// m_newObject is cleared after the import, so only the first receipt treats the object as
		// new during these setters.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject	(
		NetObject			exportObj)
	{
		// Only flagged fields are written; ID always goes with TempID so the receiver can match
		// the temp object.
		if (m_customerIdModified)
			exportObj.putInt("CustomerID", m_customerId);
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_kpiAnalysisPluginIdModified)
			exportObj.putInt("KpiAnalysisPluginID", m_kpiAnalysisPluginId);
	}
}
