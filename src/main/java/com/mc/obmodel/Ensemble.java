package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class Ensemble extends DataObject {

	public Ensemble(DataAccess dataAccess,
			boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Ensemble(DataAccess dataAccess,
			DataCollection parentCollection,
			boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Ensemble(Ensemble primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {

		// Skip if we've already been marked Modified or Deleted, or if we're New.
		if (isModifiedObject() || isNewObject())
			return;

		// Only a Primary Object can be marked as Modified.
		if (!isPrimaryObject())
			return;

		// Mark this Object as Modified.
		super.markModified(joinTransaction);

		// Cannot modify anything we've received from the Server.
		if (isReceivedObject())
			return;
	}

	// UI Display string.
	protected String m_uiDisplay = null;
	
	// Member Variables
	private String m_country = null;
	private boolean m_countryModified;

	/**
	 * New instances default to the current time, not null.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;

	private String m_ensembleType = null;
	private boolean m_ensembleTypeModified;

	private String m_hostname = null;
	private boolean m_hostnameModified;

	private int m_id = 0;
	private boolean m_idModified;

	private boolean m_isSslPort = false;
	private boolean m_isSslPortModified;

	private String m_location = null;
	private boolean m_locationModified;

	private String m_locationId = null;
	private boolean m_locationIdModified;

	private String m_name = null;
	private boolean m_nameModified;

	private int m_port = 0;
	private boolean m_portModified;

	private int m_webPort = 0;
	private boolean m_webPortModified;

	// Mark all the Modified flags.
	@Override
	protected void markAllModifiedFlags() {
		m_countryModified = true;
		m_createdAtModified = true;
		m_ensembleTypeModified = true;
		m_hostnameModified = true;
		m_idModified = true;
		m_isSslPortModified = true;
		m_locationModified = true;
		m_locationIdModified = true;
		m_nameModified = true;
		m_portModified = true;
		m_webPortModified = true;
	}

	// Clear all the Modified flags.
	@Override
	protected void clearModifiedFlags() {
		m_countryModified = false;
		m_createdAtModified = false;
		m_ensembleTypeModified = false;
		m_hostnameModified = false;
		m_idModified = false;
		m_isSslPortModified = false;
		m_locationModified = false;
		m_locationIdModified = false;
		m_nameModified = false;
		m_portModified = false;
		m_webPortModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Throws NumberFormatException for a string that is not an integer.
		setID(Integer.valueOf(newID).intValue());
	}

	public String getCountry() {
		return m_country;
	}	

	public void setCountry(String newValue) {
		if (newValue != null) {
			// Longer values are cut, not rejected. For example, a 60-character country keeps its
			// first 50 characters.
			if (newValue.length() > 50)
				newValue = newValue.substring(0, 50);
		}
		m_countryModified = checkModified(m_country, newValue, m_countryModified);
		m_country = newValue;
	}	

	public Date getCreatedAt() {
		// Returns a copy so callers cannot change the stored date.
		if (m_createdAt != null)
			return (Date) m_createdAt.clone();
		return null;
	}	

	public void setCreatedAt() {
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	public String getCreatedAtString() {
		if (m_createdAt == null)
			return null;
		return m_createdAt.toString();
	}	

	public void setCreatedAt(Date newValue) {
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}	

	public String getEnsembleType() {
		return m_ensembleType;
	}	

	public void setEnsembleType(String newValue) {
		if (newValue != null) {
			// Only the first character is kept, for example "AB" becomes "A".
			if (newValue.length() > 1)
				newValue = newValue.substring(0, 1);
		}
		m_ensembleTypeModified = checkModified(m_ensembleType, newValue, m_ensembleTypeModified);
		m_ensembleType = newValue;
	}	

	public String getHostname() {
		return m_hostname;
	}	

	public void setHostname(String newValue) {
		if (newValue != null) {
			if (newValue.length() > 64)
				newValue = newValue.substring(0, 64);
		}
		m_hostnameModified = checkModified(m_hostname, newValue, m_hostnameModified);
		m_hostname = newValue;
	}	

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * A zero ID means none is assigned yet, so the temp ID stands in. Callers can get a negative
	 * value here.
	 */
	public int getID() {
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}	

	/**
	 * Untracks before the change and tracks after it, so DataAccess always files the object under
	 * its current ID. A positive ID releases anyone waiting on m_objectIDLatch.
	 */
	public void setID(int newValue) {

		// Unregister with DataAccess as 'no-ID' object.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		// The first positive ID assigned to an object with a negative temp ID is not marked as modified.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;

		// Notify that this object has been sync'd to Database and now has an ID assigned.
		if (m_id > 0)
			m_objectIDLatch.countDown();

		// Register with Data Access as having an ID.
		trackObject();
	}	

	public boolean getIsSslPort() {
		return m_isSslPort;
	}	

	public void setIsSslPort(boolean newValue) {
		m_isSslPortModified = checkModified(m_isSslPort, newValue, m_isSslPortModified);
		m_isSslPort = newValue;
	}	

	public String getLocation() {
		return m_location;
	}	

	public void setLocation(String newValue) {
		if (newValue != null) {
			if (newValue.length() > 40)
				newValue = newValue.substring(0, 40);
		}
		m_locationModified = checkModified(m_location, newValue, m_locationModified);
		m_location = newValue;
	}	

	public String getLocationID() {
		return m_locationId;
	}	

	public void setLocationID(String newValue) {
		if (newValue != null) {
			if (newValue.length() > 50)
				newValue = newValue.substring(0, 50);
		}
		m_locationIdModified = checkModified(m_locationId, newValue, m_locationIdModified);
		m_locationId = newValue;
	}	

	public String getName() {
		return m_name;
	}	

	public void setName(String newValue) {
		if (newValue != null) {
			// A 25-character name keeps its first 20 characters.
			if (newValue.length() > 20)
				newValue = newValue.substring(0, 20);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}	

	public int getPort() {
		return m_port;
	}	

	public void setPort(int newValue) {
		m_portModified = checkModified(m_port, newValue, m_portModified);
		m_port = newValue;
	}	

	public int getWebPort() {
		return m_webPort;
	}	

	public void setWebPort(int newValue) {
		m_webPortModified = checkModified(m_webPort, newValue, m_webPortModified);
		m_webPort = newValue;
	}	


	// Device Reverse Reference Cache.
	private Collection<Device> m_reverseDeviceCache = null;

	/**
	 * Returns a copy in insertion order, so callers may iterate while the cache changes. Returns
	 * an empty array when no cache exists.
	 */
	public Device[] getDevices() {
		Set<Device> returnObjects = new LinkedHashSet<Device>();

		if (m_reverseDeviceCache != null) {
			synchronized (this) {
				if (m_reverseDeviceCache != null) {
					returnObjects.addAll(m_reverseDeviceCache);
				}
			}
		}

		return returnObjects.toArray(new Device[0]);
	}

	/**
	 * Null and non-primary objects are ignored. The set is created lazily with a double check and
	 * drops duplicates.
	 */
	public void addRefDevice(Device addObj) {
		if (addObj == null)
			return;

		if (!addObj.isPrimaryObject())
			return;

		if (m_reverseDeviceCache == null) {
			synchronized (this) {
				if (m_reverseDeviceCache == null) {
					m_reverseDeviceCache = new LinkedHashSet<Device>();
				}
			}
		}

		synchronized (this) {
			if (m_reverseDeviceCache == null) {
				m_reverseDeviceCache = new LinkedHashSet<Device>();
			}
			m_reverseDeviceCache.add(addObj);
		}
	}

	void removeRefDevice(Device removeObj) {
		if (removeObj == null)
			return;

		if (m_reverseDeviceCache != null) {
			synchronized (this) {
				if (m_reverseDeviceCache != null) {
					m_reverseDeviceCache.remove(removeObj);

					// Cleanup empty Reference Caches.
					if (m_reverseDeviceCache.isEmpty()) {
						m_reverseDeviceCache = null;
					}
				}
			}
		}
	}


	// ExpressDeviceBox Reverse Reference Cache.
	private Collection<ExpressDeviceBox> m_reverseExpressDeviceBoxCache = null;

	public ExpressDeviceBox[] getExpressDeviceBoxs() {
		Set<ExpressDeviceBox> returnObjects = new LinkedHashSet<ExpressDeviceBox>();

		if (m_reverseExpressDeviceBoxCache != null) {
			synchronized (this) {
				if (m_reverseExpressDeviceBoxCache != null) {
					returnObjects.addAll(m_reverseExpressDeviceBoxCache);
				}
			}
		}

		return returnObjects.toArray(new ExpressDeviceBox[0]);
	}

	public void addRefExpressDeviceBox(ExpressDeviceBox addObj) {
		if (addObj == null)
			return;

		if (!addObj.isPrimaryObject())
			return;

		if (m_reverseExpressDeviceBoxCache == null) {
			synchronized (this) {
				if (m_reverseExpressDeviceBoxCache == null) {
					m_reverseExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
				}
			}
		}

		synchronized (this) {
			if (m_reverseExpressDeviceBoxCache == null) {
				m_reverseExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
			}
			m_reverseExpressDeviceBoxCache.add(addObj);
		}
	}

	void removeRefExpressDeviceBox(ExpressDeviceBox removeObj) {
		if (removeObj == null)
			return;

		if (m_reverseExpressDeviceBoxCache != null) {
			synchronized (this) {
				if (m_reverseExpressDeviceBoxCache != null) {
					m_reverseExpressDeviceBoxCache.remove(removeObj);

					// Cleanup empty Reference Caches.
					if (m_reverseExpressDeviceBoxCache.isEmpty()) {
						m_reverseExpressDeviceBoxCache = null;
					}
				}
			}
		}
	}


	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		// The UI display string takes precedence. When neither it nor the name is set, the result
		// is null.
		if (m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}

	@Override
	public void trackReferences() {
		// Cannot track references for a non-Primary Object.
		if (!isPrimaryObject())
			return;

		// Reverse lookup references for Device.
		for (Device refDevice : Device.getAndClearUnloadedEnsembleRefs(this)) {
			addRefDevice(refDevice);
		}

		// Reverse lookup references for ExpressDeviceBox.
		for (ExpressDeviceBox refExpressDeviceBox : ExpressDeviceBox.getAndClearUnloadedEnsembleRefs(this)) {
			addRefExpressDeviceBox(refExpressDeviceBox);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Cannot untrack references for a non-Primary Object.
		if (!isPrimaryObject())
			return;

		// Remove from Device Reference Cache, and register Unloaded Reference.
		Collection<Device> reverseDeviceCache = new LinkedHashSet<Device>();
		synchronized (this) {
			if (m_reverseDeviceCache != null) {
				reverseDeviceCache = m_reverseDeviceCache;
				m_reverseDeviceCache = null;
			}
		}

		// Don't register references when we're deleting this object.
		if (unloadingObject)
			for (Device reverseDevice : reverseDeviceCache) {
				reverseDevice.addUnloadedEnsembleRef(getID());
			}

		// Remove from ExpressDeviceBox Reference Cache, and register Unloaded Reference.
		Collection<ExpressDeviceBox> reverseExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
		synchronized (this) {
			if (m_reverseExpressDeviceBoxCache != null) {
				reverseExpressDeviceBoxCache = m_reverseExpressDeviceBoxCache;
				m_reverseExpressDeviceBoxCache = null;
			}
		}

		// Don't register references when we're deleting this object.
		if (unloadingObject)
			for (ExpressDeviceBox reverseExpressDeviceBox : reverseExpressDeviceBoxCache) {
				reverseExpressDeviceBox.addUnloadedEnsembleRef(getID());
			}
	}

	@Override
	protected void deleteCascade() {

		// Device
		Device[] m_ensembleDeviceList = getDevices();
		for (int index = 0; index < m_ensembleDeviceList.length; index++) {
			if (!m_ensembleDeviceList[index].isDeletedObject())
				m_ensembleDeviceList[index].delete();
		}
	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) 
			return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		// Return true if the objects are identical.
		if (this == thatObject) {
			return true;
		}

		// Return false if the compared object isn't of this type.
		if (!(thatObject instanceof Ensemble )) {
			return false;
		}    

		// Cast to this Object type.
		Ensemble aObject = (Ensemble)thatObject;

		// Compare unique database ID.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) {
			return true;
		}

		// All other attributes are ignored for this Object Type (uniqueness based solely on ID).

		return false;
	}


	/**
	 * equals matches on either the database ID or the temp ID, and that result changes once an ID
	 * is assigned. A hash built from either ID would strand the object in hashed collections, so
	 * every instance shares one bucket.
	 */
	@Override
	public int hashCode() {
		// Constant hash code; equality is based solely on IDs.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		// Is this object the one being matched.
		if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass())))  {

			setID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}

		// Update any Before-Change Clone Objects.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The clone gets the new ID but must not stay registered in reverse reference caches.
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {

		// The clone is bound to the same primary object and copies all values including IDs.
		Ensemble cloneObj = new Ensemble((Ensemble)m_primaryObject);

		// Copy all data from the current objects values to the new cloned object.
		cloneObj.fromEnsemble(this, true);

		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromEnsemble((Ensemble) importObj, true);
	}

	/**
	 * Each setter truncates as usual. Its computed modified flag is then overwritten with the
	 * source's flag, so the copy reports exactly the same pending changes.
	 */
	public void fromEnsemble(Ensemble importObj, boolean copyIDs) {

		// Local Copy
		setCountry(importObj.getCountry());
		m_countryModified = importObj.m_countryModified;

		if (importObj.getCreatedAt() != null)
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		else
			setCreatedAt(null);
		m_createdAtModified = importObj.m_createdAtModified;

		// Local Copy
		setEnsembleType(importObj.getEnsembleType());
		m_ensembleTypeModified = importObj.m_ensembleTypeModified;

		// Local Copy
		setHostname(importObj.getHostname());
		m_hostnameModified = importObj.m_hostnameModified;

		// Optionally Copy IDs for Two-Way Object Cloning.
		if (copyIDs) {
			// Local Copy
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		// Local Copy
		setIsSslPort(importObj.getIsSslPort());
		m_isSslPortModified = importObj.m_isSslPortModified;

		// Local Copy
		setLocation(importObj.getLocation());
		m_locationModified = importObj.m_locationModified;

		// Local Copy
		setLocationID(importObj.getLocationID());
		m_locationIdModified = importObj.m_locationIdModified;

		// Local Copy
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		// Local Copy
		setPort(importObj.getPort());
		m_portModified = importObj.m_portModified;

		// Local Copy
		setWebPort(importObj.getWebPort());
		m_webPortModified = importObj.m_webPortModified;


		// If this is not the Primary Object, mark all fields as modified, so that
		// we may track Modified and Deleted objects, which can vary from Primary objects
		// in any one of the object member variables.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();

	}

	@Override
	public void fromNetObject(NetObject importObj) {

		// Mark this as a Newly Received object (optional handling).
		if (!m_hasBeenReceived)
			m_newObject = true;

		// Local Copy.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		// Local Copy.
		if (importObj.contains("Country"))
			setCountry(importObj.getString("Country"));

		// Local Copy.
		if (importObj.contains("CreatedAt")) {
			// Zero means no date. This matches toNetObject, which writes 0 for a null date.
			if (importObj.getLong("CreatedAt") != 0L)
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			else
				setCreatedAt(null);
		}

		// Local Copy.
		if (importObj.contains("EnsembleType"))
			setEnsembleType(importObj.getString("EnsembleType"));

		// Local Copy.
		if (importObj.contains("Hostname"))
			setHostname(importObj.getString("Hostname"));

		// Local Copy.
		if (importObj.contains("IsSslPort"))
			setIsSslPort(importObj.getBool("IsSslPort"));

		// Local Copy.
		if (importObj.contains("Location"))
			setLocation(importObj.getString("Location"));

		// Local Copy.
		if (importObj.contains("LocationID"))
			setLocationID(importObj.getString("LocationID"));

		// Local Copy.
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));

		// Local Copy.
		if (importObj.contains("Port"))
			setPort(importObj.getInt("Port"));

		// Local Copy.
		if (importObj.contains("WebPort"))
			setWebPort(importObj.getInt("WebPort"));


		// Register this on the Reverse Reference List (in the case that it was loaded).
		trackReferences();

		// Clear flag indicating this Object has been changed since being Imported.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Only modified fields are written. TempID goes with ID so the receiver can match a locally
	 * created object to its new ID.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_countryModified)
			exportObj.putString("Country", m_country);
		if (m_createdAtModified)
			if (m_createdAt != null)
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			else
				exportObj.putLong("CreatedAt", 0L);
		if (m_ensembleTypeModified)
			exportObj.putString("EnsembleType", m_ensembleType);
		if (m_hostnameModified)
			exportObj.putString("Hostname", m_hostname);
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}				
		if (m_isSslPortModified)
			exportObj.putBool("IsSslPort", m_isSslPort);
		if (m_locationModified)
			exportObj.putString("Location", m_location);
		if (m_locationIdModified)
			exportObj.putString("LocationID", m_locationId);
		if (m_nameModified)
			exportObj.putString("Name", m_name);
		if (m_portModified)
			exportObj.putInt("Port", m_port);
		if (m_webPortModified)
			exportObj.putInt("WebPort", m_webPort);
	}


}
