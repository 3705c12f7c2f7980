/*
 * Holds one peripheral record in a client-side object model: scalar fields with per-field modified
 * flags, two outgoing links (to a PeripheralMode and a Device), and reverse sets of four child
 * kinds that point back at it. Each link is kept both as an id and, once that object is loaded, as
 * a live reference. While the target is not loaded, the peripheral waits in a map on its
 * DataAccess keyed by the missing id, and the getAndClear methods resolve those waiters when the
 * target appears. Data arrives through fromNetObject or fromPeripheral, links are wired by
 * trackReferences and torn down by untrackReferences, and toNetObject sends only the fields whose
 * flags are set. updateObjectID rewrites temporary ids, held here or in linked fields, once
 * permanent ones are known.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object for one peripheral, keyed by an int id, which also acts as a collection that creates
 * and lists its child objects.
 */
public class Peripheral extends DataCollection {

	/**
	 * Creates a top-level peripheral; newClientObject is passed to the superclass along with the
	 * INT key type.
	 */
	public Peripheral(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Creates a peripheral owned by parentCollection; objectFactory and the new* methods use this
	 * form.
	 */
	public Peripheral(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Creates a secondary copy tied to primaryObject; cloneDataObject uses this and then fills the
	 * fields from the source.
	 */
	public Peripheral(Peripheral primaryObject) {
		super(primaryObject);
	}
	/**
	 * Marks the object modified only once, and only for a primary object that is not new; a repeat
	 * call or a call on a new object or a copy returns before the superclass is reached.
	 */
	protected void markModified(DataTransaction joinTransaction) {
		if(isModifiedObject()) return;
		if(isNewObject()) return;
		if(!isPrimaryObject()) return;
		super.markModified(joinTransaction);
		if(isReceivedObject()) return;
	}
	/**
	 * Optional display text that toString prefers over the name; setUIDisplay sets it.
	 */
	protected String m_uiDisplay = null;
	/**
	 * Each data field is paired with a Modified flag; toNetObject sends a field only when its flag
	 * is true.
	 */
	private String m_communicationType = null;
	private boolean m_communicationTypeModified;
	private int m_cypressAddress = 0;
	private boolean m_cypressAddressModified;
	private int m_defaultInterruptState = 0;
	private boolean m_defaultInterruptStateModified;
	private int m_defaultPeripheralModeId = 0;
	private boolean m_defaultPeripheralModeIdModified;
	/**
	 * Live reference behind m_defaultPeripheralModeId; it stays null while that mode is not
	 * loaded, and the id is then the only record of the link.
	 */
	private PeripheralMode m_defaultPeripheralMode = null;
	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	/**
	 * Live reference behind m_deviceId; null while the device is not loaded.
	 */
	private Device m_device = null;
	private int m_id = 0;
	private boolean m_idModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_phoneAddress = 0;
	private boolean m_phoneAddressModified;
	private String m_type = null;
	private boolean m_typeModified;
	/**
	 * Sets every flag so toNetObject writes the whole record; fromPeripheral calls this when
	 * copying from an object other than this copy's primary.
	 */
	protected void markAllModifiedFlags() {
		m_communicationTypeModified = true;
		m_cypressAddressModified = true;
		m_defaultInterruptStateModified = true;
		m_defaultPeripheralModeIdModified = true;
		m_deviceIdModified = true;
		m_idModified = true;
		m_nameModified = true;
		m_phoneAddressModified = true;
		m_typeModified = true;
	}
	/**
	 * Clears every flag, so a later toNetObject writes nothing until a setter or fromPeripheral
	 * sets a flag again.
	 */
	protected void clearModifiedFlags() {
		m_communicationTypeModified = false;
		m_cypressAddressModified = false;
		m_defaultInterruptStateModified = false;
		m_defaultPeripheralModeIdModified = false;
		m_deviceIdModified = false;
		m_idModified = false;
		m_nameModified = false;
		m_phoneAddressModified = false;
		m_typeModified = false;
	}
	public String getIDString() {
		return String.valueOf(getID());
	}
	/**
	 * Integer.valueOf throws NumberFormatException on a non-numeric string, so callers must pass
	 * digits only, for example "42".
	 */
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}
	public String getCommunicationType() {
		return m_communicationType;
	}
	/**
	 * Values longer than 3 characters are cut to their first 3, so "ABCDE" is stored as "ABC";
	 * null passes through unchanged. The flag is recomputed by checkModified from the stored
	 * value, the truncated value and the current flag.
	 */
	public void setCommunicationType(String newValue) {
		if(newValue != null) {
			if(newValue.length() > 3) {
				newValue = newValue.substring(0, (3));
			}
		}
		m_communicationTypeModified = checkModified(m_communicationType, newValue, m_communicationTypeModified);
		m_communicationType = newValue;
	}
	public int getCypressAddress() {
		return m_cypressAddress;
	}
	public void setCypressAddress(int newValue) {
		m_cypressAddressModified = checkModified(m_cypressAddress, newValue, m_cypressAddressModified);
		m_cypressAddress = newValue;
	}
	public int getDefaultInterruptState() {
		return m_defaultInterruptState;
	}
	public void setDefaultInterruptState(int newValue) {
		m_defaultInterruptStateModified = checkModified(m_defaultInterruptState, newValue, m_defaultInterruptStateModified);
		m_defaultInterruptState = newValue;
	}
	/**
	 * Prefers the live mode's own id, which can differ from the stored id once a temporary id on
	 * that mode has been replaced.
	 */
	public int getDefaultPeripheralModeID() {
		if(m_defaultPeripheralMode != null) {
			return m_defaultPeripheralMode.getID();
		}
		return m_defaultPeripheralModeId;
	}
	/**
	 * Looks up the mode first so both the modified check and the ref bookkeeping can compare it
	 * with the current reference. The stored id is assigned last, so the steps before it compare
	 * against the old id.
	 */
	public void setDefaultPeripheralModeID(int newValue) {
		PeripheralMode newObj = m_dataAccess.findObject(PeripheralMode.class, newValue);
		// The empty branch leaves the flag alone when a temporary (negative) id is replaced by a
		// positive id for the same object; for example, a stored id of -3 and a call with 42 that
		// finds the current mode object does not mark the field modified.
		if(newValue > 0 && m_defaultPeripheralModeId < 0 && newObj == m_defaultPeripheralMode) {
		} else {
			m_defaultPeripheralModeIdModified = checkModified(m_defaultPeripheralModeId, newValue, m_defaultPeripheralModeIdModified);
		}
		// Detaches this peripheral from the old mode's reverse set only when the mode object
		// actually changes.
		if(m_defaultPeripheralMode != null && m_defaultPeripheralMode != newObj) {
			m_defaultPeripheralMode.removeRefDefaultPeripheral(this);
		}
		// Drops any pending entry filed under the old id so this peripheral is not resolved later
		// to a mode it no longer points at.
		if(newValue != m_defaultPeripheralModeId) {
			removeUnloadedDefaultPeripheralModeRef(m_defaultPeripheralModeId);
		}
		// A found mode takes this peripheral into its reverse set. Otherwise the peripheral waits
		// under the new id until getAndClearUnloadedDefaultPeripheralModeRefs is called for that
		// mode.
		if(newObj != null) {
			newObj.addRefDefaultPeripheral(this);
			removeUnloadedDefaultPeripheralModeRef(newValue);
		} else {
			addUnloadedDefaultPeripheralModeRef(newValue);
		}
		m_defaultPeripheralMode = newObj;
		m_defaultPeripheralModeId = newValue;
	}
	public PeripheralMode getDefaultPeripheralMode() {
		if(m_defaultPeripheralMode != null) {
			return m_defaultPeripheralMode;
		}
		return null;
	}
	/**
	 * Same steps as setDefaultPeripheralModeID, but starting from an object; null maps to id 0,
	 * which addUnloadedDefaultPeripheralModeRef ignores, so clearing the link leaves nothing
	 * pending.
	 */
	public void setDefaultPeripheralMode(PeripheralMode newValue) {
		int newID = 0;
		if(newValue != null) {
			newID = newValue.getID();
		}
		if(newID > 0 && m_defaultPeripheralModeId < 0 && newValue == m_defaultPeripheralMode) {
		} else {
			m_defaultPeripheralModeIdModified = checkModified(m_defaultPeripheralModeId, newID, m_defaultPeripheralModeIdModified);
		}
		if(m_defaultPeripheralMode != null && m_defaultPeripheralMode != newValue) {
			m_defaultPeripheralMode.removeRefDefaultPeripheral(this);
		}
		if(m_defaultPeripheralModeId != newID) {
			removeUnloadedDefaultPeripheralModeRef(m_defaultPeripheralModeId);
		}
		// The id is stored before the pending registration, and the reference is assigned last,
		// which overrides the null set by addUnloadedDefaultPeripheralModeRef when newValue is not
		// null.
		m_defaultPeripheralModeId = newID;
		if(newValue != null) {
			newValue.addRefDefaultPeripheral(this);
			removeUnloadedDefaultPeripheralModeRef(newID);
		} else {
			addUnloadedDefaultPeripheralModeRef(newID);
		}
		m_defaultPeripheralMode = newValue;
	}
	/**
	 * Clears the live reference and files this peripheral under the mode id in the DataAccess-wide
	 * pending map. Id 0 means no link and is skipped, and copies are never filed, so only primary
	 * objects are resolved later.
	 */
	void addUnloadedDefaultPeripheralModeRef(int refPeripheralModeID) {
		m_defaultPeripheralMode = null;
		if(refPeripheralModeID == 0) return;
		if(!isPrimaryObject()) return;
		// The lock is on the Peripheral class, so it serializes these pending maps across every
		// DataAccess instance. The map and its per-id set are created lazily.
		synchronized(Peripheral.class) {
			if(m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs == null) {
				m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs = new HashMap<>();
			}
			if(!m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.containsKey(refPeripheralModeID)) {
				m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.put(refPeripheralModeID, new LinkedHashSet<Peripheral>());
			}
			m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.get(refPeripheralModeID).add(this);
		}
	}
	/**
	 * The null test before the lock is a fast exit. It is repeated inside the lock because another
	 * thread may have emptied and dropped the map in between.
	 */
	private void removeUnloadedDefaultPeripheralModeRef(int refPeripheralModeID) {
		if(refPeripheralModeID == 0) return;
		if(m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs == null) return;
		synchronized(Peripheral.class) {
			if(m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs == null) return;
			if(!m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.containsKey(refPeripheralModeID)) return;
			m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.get(refPeripheralModeID).remove(this);
			// Empty sets and an empty map are removed, so a null map always means nothing is
			// pending.
			if(m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.get(refPeripheralModeID).isEmpty()) {
				m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.remove(refPeripheralModeID);
			}
			if(m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.isEmpty()) {
				m_dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs = null;
			}
		}
	}
	/**
	 * Called with a mode that has just been loaded: removes the set of peripherals waiting on its
	 * id, points each one's reference at the mode, and returns them. When nothing waits, a new
	 * empty set is returned rather than null, so callers can loop over the result directly.
	 */
	static Collection<Peripheral> getAndClearUnloadedDefaultPeripheralModeRefs(PeripheralMode loadedPeripheralMode) {
		int loadedPeripheralModeID = loadedPeripheralMode.getID();
		DataAccess dataAccess = loadedPeripheralMode.getDataAccess();
		synchronized(Peripheral.class) {
			if(dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs == null) return new LinkedHashSet<Peripheral>();
			if(!dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.containsKey(loadedPeripheralModeID)) return new LinkedHashSet<Peripheral>();
			Set<Peripheral> refPeripherals = dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.remove(loadedPeripheralModeID);
			if(dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs.isEmpty()) {
				dataAccess.s_PeripheralUnloadedDefaultPeripheralModeRefs = null;
			}
			for(Peripheral currPeripheral : refPeripherals) {
				currPeripheral.m_defaultPeripheralMode = loadedPeripheralMode;
			}
			return refPeripherals;
		}
	}
	/**
	 * Returns the loaded device's current id when there is one, else the stored id.
	 */
	public int getDeviceID() {
		if(m_device != null) {
			return m_device.getID();
		}
		return m_deviceId;
	}
	/**
	 * Mirrors setDefaultPeripheralModeID for the device link: look up, update the flag unless a
	 * temporary id is being replaced, detach from the old device, drop the pending entry under the
	 * old id, then attach or wait.
	 */
	public void setDeviceID(int newValue) {
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// Leaves the flag unchanged when a negative stored id gives way to a positive id that
		// resolves to the same device object.
		if(newValue > 0 && m_deviceId < 0 && newObj == m_device) {
		} else {
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}
		if(m_device != null && m_device != newObj) {
			m_device.removeRefPeripheral(this);
		}
		if(newValue != m_deviceId) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		if(newObj != null) {
			newObj.addRefPeripheral(this);
			removeUnloadedDeviceRef(newValue);
		} else {
			addUnloadedDeviceRef(newValue);
		}
		m_device = newObj;
		m_deviceId = newValue;
	}
	public Device getDevice() {
		if(m_device != null) {
			return m_device;
		}
		return null;
	}
	/**
	 * Object form of setDeviceID; a null device stores id 0 and files nothing as pending.
	 */
	public void setDevice(Device newValue) {
		int newID = 0;
		if(newValue != null) {
			newID = newValue.getID();
		}
		if(newID > 0 && m_deviceId < 0 && newValue == m_device) {
		} else {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}
		if(m_device != null && m_device != newValue) {
			m_device.removeRefPeripheral(this);
		}
		if(m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		m_deviceId = newID;
		if(newValue != null) {
			newValue.addRefPeripheral(this);
			removeUnloadedDeviceRef(newID);
		} else {
			addUnloadedDeviceRef(newID);
		}
		m_device = newValue;
	}
	/**
	 * Parks this peripheral under the device id until that device is loaded; id 0 and non-primary
	 * objects are skipped after the reference is cleared.
	 */
	void addUnloadedDeviceRef(int refDeviceID) {
		m_device = null;
		if(refDeviceID == 0) return;
		if(!isPrimaryObject()) return;
		synchronized(Peripheral.class) {
			if(m_dataAccess.s_PeripheralUnloadedDeviceRefs == null) {
				m_dataAccess.s_PeripheralUnloadedDeviceRefs = new HashMap<>();
			}
			if(!m_dataAccess.s_PeripheralUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_PeripheralUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<Peripheral>());
			}
			m_dataAccess.s_PeripheralUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}
	/**
	 * Removes this peripheral from the pending set for the id and prunes empty sets and the empty
	 * map under the class lock.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID) {
		if(refDeviceID == 0) return;
		if(m_dataAccess.s_PeripheralUnloadedDeviceRefs == null) return;
		synchronized(Peripheral.class) {
			if(m_dataAccess.s_PeripheralUnloadedDeviceRefs == null) return;
			if(!m_dataAccess.s_PeripheralUnloadedDeviceRefs.containsKey(refDeviceID)) return;
			m_dataAccess.s_PeripheralUnloadedDeviceRefs.get(refDeviceID).remove(this);
			if(m_dataAccess.s_PeripheralUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
				m_dataAccess.s_PeripheralUnloadedDeviceRefs.remove(refDeviceID);
			}
			if(m_dataAccess.s_PeripheralUnloadedDeviceRefs.isEmpty()) {
				m_dataAccess.s_PeripheralUnloadedDeviceRefs = null;
			}
		}
	}
	/**
	 * Resolves every peripheral that was waiting on loadedDevice's id by setting its device
	 * reference, and hands them back so the caller can record the reverse links.
	 */
	static Collection<Peripheral> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized(Peripheral.class) {
			if(dataAccess.s_PeripheralUnloadedDeviceRefs == null) return new LinkedHashSet<Peripheral>();
			if(!dataAccess.s_PeripheralUnloadedDeviceRefs.containsKey(loadedDeviceID)) return new LinkedHashSet<Peripheral>();
			Set<Peripheral> refPeripherals = dataAccess.s_PeripheralUnloadedDeviceRefs.remove(loadedDeviceID);
			if(dataAccess.s_PeripheralUnloadedDeviceRefs.isEmpty()) {
				dataAccess.s_PeripheralUnloadedDeviceRefs = null;
			}
			for(Peripheral currPeripheral : refPeripherals) {
				currPeripheral.m_device = loadedDevice;
			}
			return refPeripherals;
		}
	}
	public int getObjectID() {
		return getID();
	}
	public void setObjectID(int id) {
		setID(id);
	}
	/**
	 * Until a real id is assigned (m_id is 0) the object is identified by its temporary id.
	 */
	public int getID() {
		if(m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}
	/**
	 * Removes the object from tracking when its id is unset or changing, and tracks it again after
	 * the change, so the tracking key follows the new id.
	 */
	public void setID(int newValue) {
		if(m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// A positive id replacing an unset id on an object that has a negative temporary id leaves
		// the flag unchanged, because this is the server-assigned id arriving rather than a user
		// edit.
		if(newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Releases the latch once a positive id is held; zero or negative values leave it closed.
		if(m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	public String getName() {
		return m_name;
	}
	/**
	 * Names longer than 128 characters are truncated to 128 before the flag is computed.
	 */
	public void setName(String newValue) {
		if(newValue != null) {
			if(newValue.length() > 128) {
				newValue = newValue.substring(0, (128));
			}
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}
	public int getPhoneAddress() {
		return m_phoneAddress;
	}
	public void setPhoneAddress(int newValue) {
		m_phoneAddressModified = checkModified(m_phoneAddress, newValue, m_phoneAddressModified);
		m_phoneAddress = newValue;
	}
	public String getType() {
		return m_type;
	}
	/**
	 * Truncates to 16 characters; null is stored as null.
	 */
	public void setType(String newValue) {
		if(newValue != null) {
			if(newValue.length() > 16) {
				newValue = newValue.substring(0, (16));
			}
		}
		m_typeModified = checkModified(m_type, newValue, m_typeModified);
		m_type = newValue;
	}
	/**
	 * Reverse set of action maps that point at this peripheral; null when empty, and guarded by
	 * this object's monitor.
	 */
	private Collection<PeripheralActionMap> m_reversePeripheralActionMapCache = null;
	/**
	 * Returns a copy taken after loadCollection, so callers may change the caches while iterating
	 * it; an empty array comes back when the set is null.
	 */
	public PeripheralActionMap[] getPeripheralActionMaps() {
		Set<PeripheralActionMap> returnObjects = new LinkedHashSet<PeripheralActionMap>();
		loadCollection();
		if(m_reversePeripheralActionMapCache != null) {
			synchronized(this) {
				if(m_reversePeripheralActionMapCache != null) {
					returnObjects.addAll(m_reversePeripheralActionMapCache);
				}
			}
		}
		return returnObjects.toArray(new PeripheralActionMap[]{});
	}
	/**
	 * Accepts only primary objects, so copies never enter the set. The second synchronized block
	 * re-creates the set because a concurrent remove may null it after the first check.
	 */
	public void addRefPeripheralActionMap(PeripheralActionMap addObj) {
		if(addObj == null) return;
		if(!addObj.isPrimaryObject()) return;
		if(m_reversePeripheralActionMapCache == null) {
			synchronized(this) {
				if(m_reversePeripheralActionMapCache == null) {
					m_reversePeripheralActionMapCache = new LinkedHashSet<PeripheralActionMap>();
				}
			}
		}
		synchronized(this) {
			if(m_reversePeripheralActionMapCache == null) {
				m_reversePeripheralActionMapCache = new LinkedHashSet<PeripheralActionMap>();
			}
			m_reversePeripheralActionMapCache.add(addObj);
		}
	}
	/**
	 * Removing the last entry drops the set to null, so getters and untrackReferences see an empty
	 * relation as null.
	 */
	void removeRefPeripheralActionMap(PeripheralActionMap removeObj) {
		if(removeObj == null) return;
		if(m_reversePeripheralActionMapCache != null) {
			synchronized(this) {
				if(m_reversePeripheralActionMapCache != null) {
					m_reversePeripheralActionMapCache.remove(removeObj);
					if(m_reversePeripheralActionMapCache.isEmpty()) {
						m_reversePeripheralActionMapCache = null;
					}
				}
			}
		}
	}
	/**
	 * Reverse set of captures that point at this peripheral; it follows the same null-when-empty
	 * rule as the action map set.
	 */
	private Collection<PeripheralCapture> m_reversePeripheralCaptureCache = null;
	public PeripheralCapture[] getPeripheralCaptures() {
		Set<PeripheralCapture> returnObjects = new LinkedHashSet<PeripheralCapture>();
		loadCollection();
		if(m_reversePeripheralCaptureCache != null) {
			synchronized(this) {
				if(m_reversePeripheralCaptureCache != null) {
					returnObjects.addAll(m_reversePeripheralCaptureCache);
				}
			}
		}
		return returnObjects.toArray(new PeripheralCapture[]{});
	}
	/**
	 * Adds a primary capture under this object's lock, creating the set if a concurrent removal
	 * dropped it.
	 */
	public void addRefPeripheralCapture(PeripheralCapture addObj) {
		if(addObj == null) return;
		if(!addObj.isPrimaryObject()) return;
		if(m_reversePeripheralCaptureCache == null) {
			synchronized(this) {
				if(m_reversePeripheralCaptureCache == null) {
					m_reversePeripheralCaptureCache = new LinkedHashSet<PeripheralCapture>();
				}
			}
		}
		synchronized(this) {
			if(m_reversePeripheralCaptureCache == null) {
				m_reversePeripheralCaptureCache = new LinkedHashSet<PeripheralCapture>();
			}
			m_reversePeripheralCaptureCache.add(addObj);
		}
	}
	/**
	 * Removes the capture and nulls the set once it is empty.
	 */
	void removeRefPeripheralCapture(PeripheralCapture removeObj) {
		if(removeObj == null) return;
		if(m_reversePeripheralCaptureCache != null) {
			synchronized(this) {
				if(m_reversePeripheralCaptureCache != null) {
					m_reversePeripheralCaptureCache.remove(removeObj);
					if(m_reversePeripheralCaptureCache.isEmpty()) {
						m_reversePeripheralCaptureCache = null;
					}
				}
			}
		}
	}
	/**
	 * Reverse set of handler function maps, null when empty.
	 */
	private Collection<PeripheralHandlerFunctionMap> m_reversePeripheralHandlerFunctionMapCache = null;
	public PeripheralHandlerFunctionMap[] getPeripheralHandlerFunctionMaps() {
		Set<PeripheralHandlerFunctionMap> returnObjects = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		loadCollection();
		if(m_reversePeripheralHandlerFunctionMapCache != null) {
			synchronized(this) {
				if(m_reversePeripheralHandlerFunctionMapCache != null) {
					returnObjects.addAll(m_reversePeripheralHandlerFunctionMapCache);
				}
			}
		}
		return returnObjects.toArray(new PeripheralHandlerFunctionMap[]{});
	}
	/**
	 * Adds only primary handler function maps; null arguments are ignored.
	 */
	public void addRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap addObj) {
		if(addObj == null) return;
		if(!addObj.isPrimaryObject()) return;
		if(m_reversePeripheralHandlerFunctionMapCache == null) {
			synchronized(this) {
				if(m_reversePeripheralHandlerFunctionMapCache == null) {
					m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
				}
			}
		}
		synchronized(this) {
			if(m_reversePeripheralHandlerFunctionMapCache == null) {
				m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
			}
			m_reversePeripheralHandlerFunctionMapCache.add(addObj);
		}
	}
	void removeRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap removeObj) {
		if(removeObj == null) return;
		if(m_reversePeripheralHandlerFunctionMapCache != null) {
			synchronized(this) {
				if(m_reversePeripheralHandlerFunctionMapCache != null) {
					m_reversePeripheralHandlerFunctionMapCache.remove(removeObj);
					if(m_reversePeripheralHandlerFunctionMapCache.isEmpty()) {
						m_reversePeripheralHandlerFunctionMapCache = null;
					}
				}
			}
		}
	}
	/**
	 * Reverse set of modes whose own peripheral link targets this object; this is distinct from
	 * m_defaultPeripheralMode.
	 */
	private Collection<PeripheralMode> m_reversePeripheralModeCache = null;
	public PeripheralMode[] getPeripheralModes() {
		Set<PeripheralMode> returnObjects = new LinkedHashSet<PeripheralMode>();
		loadCollection();
		if(m_reversePeripheralModeCache != null) {
			synchronized(this) {
				if(m_reversePeripheralModeCache != null) {
					returnObjects.addAll(m_reversePeripheralModeCache);
				}
			}
		}
		return returnObjects.toArray(new PeripheralMode[]{});
	}
	/**
	 * Adds a primary mode to the reverse set under this object's lock.
	 */
	public void addRefPeripheralMode(PeripheralMode addObj) {
		if(addObj == null) return;
		if(!addObj.isPrimaryObject()) return;
		if(m_reversePeripheralModeCache == null) {
			synchronized(this) {
				if(m_reversePeripheralModeCache == null) {
					m_reversePeripheralModeCache = new LinkedHashSet<PeripheralMode>();
				}
			}
		}
		synchronized(this) {
			if(m_reversePeripheralModeCache == null) {
				m_reversePeripheralModeCache = new LinkedHashSet<PeripheralMode>();
			}
			m_reversePeripheralModeCache.add(addObj);
		}
	}
	void removeRefPeripheralMode(PeripheralMode removeObj) {
		if(removeObj == null) return;
		if(m_reversePeripheralModeCache != null) {
			synchronized(this) {
				if(m_reversePeripheralModeCache != null) {
					m_reversePeripheralModeCache.remove(removeObj);
					if(m_reversePeripheralModeCache.isEmpty()) {
						m_reversePeripheralModeCache = null;
					}
				}
			}
		}
	}
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	public void fromString(String name) {
		setName(name);
	}
	/**
	 * Display text wins when set; otherwise the name is returned, which may be null.
	 */
	public String toString() {
		if(m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}
	/**
	 * Wires this peripheral into the graph once it is loaded. First it collects children of all
	 * four kinds that were waiting on its id and records them in the reverse sets; then it
	 * resolves its own mode and device links by lookup, or files them as pending. Copies return at
	 * once.
	 */
	public void trackReferences() {
		if(!isPrimaryObject()) return;
		for(PeripheralActionMap refPeripheralActionMap : PeripheralActionMap.getAndClearUnloadedPeripheralRefs(this)) {
			addRefPeripheralActionMap(refPeripheralActionMap);
		}
		for(PeripheralCapture refPeripheralCapture : PeripheralCapture.getAndClearUnloadedPeripheralRefs(this)) {
			addRefPeripheralCapture(refPeripheralCapture);
		}
		for(PeripheralHandlerFunctionMap refPeripheralHandlerFunctionMap : PeripheralHandlerFunctionMap.getAndClearUnloadedPeripheralRefs(this)) {
			addRefPeripheralHandlerFunctionMap(refPeripheralHandlerFunctionMap);
		}
		for(PeripheralMode refPeripheralMode : PeripheralMode.getAndClearUnloadedPeripheralRefs(this)) {
			addRefPeripheralMode(refPeripheralMode);
		}
		// The lookup only runs when the reference is missing; with id 0 the result is handed to
		// addUnloadedDefaultPeripheralModeRef, which files nothing for id 0.
		if(m_defaultPeripheralMode == null) {
			m_defaultPeripheralMode = m_dataAccess.findObject(PeripheralMode.class, m_defaultPeripheralModeId);
		}
		if(m_defaultPeripheralMode != null) {
			m_defaultPeripheralMode.addRefDefaultPeripheral(this);
		} else {
			addUnloadedDefaultPeripheralModeRef(m_defaultPeripheralModeId);
		}
		if(m_device == null) {
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if(m_device != null) {
			m_device.addRefPeripheral(this);
		} else {
			addUnloadedDeviceRef(m_deviceId);
		}
	}
	/**
	 * Undoes trackReferences. Each reverse set is detached under the lock and then processed
	 * outside it. When unloadingObject is true, each former child is filed as waiting on this id,
	 * so a later load of this peripheral can reconnect them through trackReferences.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if(!isPrimaryObject()) return;
		Collection<PeripheralActionMap> reversePeripheralActionMapCache = new LinkedHashSet<PeripheralActionMap>();
		synchronized(this) {
			if(m_reversePeripheralActionMapCache != null) {
				reversePeripheralActionMapCache = m_reversePeripheralActionMapCache;
				m_reversePeripheralActionMapCache = null;
			}
		}
		if(unloadingObject) {
			for(PeripheralActionMap reversePeripheralActionMap : reversePeripheralActionMapCache) {
				reversePeripheralActionMap.addUnloadedPeripheralRef(getID());
			}
		}
		Collection<PeripheralCapture> reversePeripheralCaptureCache = new LinkedHashSet<PeripheralCapture>();
		synchronized(this) {
			if(m_reversePeripheralCaptureCache != null) {
				reversePeripheralCaptureCache = m_reversePeripheralCaptureCache;
				m_reversePeripheralCaptureCache = null;
			}
		}
		if(unloadingObject) {
			for(PeripheralCapture reversePeripheralCapture : reversePeripheralCaptureCache) {
				reversePeripheralCapture.addUnloadedPeripheralRef(getID());
			}
		}
		Collection<PeripheralHandlerFunctionMap> reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		synchronized(this) {
			if(m_reversePeripheralHandlerFunctionMapCache != null) {
				reversePeripheralHandlerFunctionMapCache = m_reversePeripheralHandlerFunctionMapCache;
				m_reversePeripheralHandlerFunctionMapCache = null;
			}
		}
		if(unloadingObject) {
			for(PeripheralHandlerFunctionMap reversePeripheralHandlerFunctionMap : reversePeripheralHandlerFunctionMapCache) {
				reversePeripheralHandlerFunctionMap.addUnloadedPeripheralRef(getID());
			}
		}
		Collection<PeripheralMode> reversePeripheralModeCache = new LinkedHashSet<PeripheralMode>();
		synchronized(this) {
			if(m_reversePeripheralModeCache != null) {
				reversePeripheralModeCache = m_reversePeripheralModeCache;
				m_reversePeripheralModeCache = null;
			}
		}
		if(unloadingObject) {
			for(PeripheralMode reversePeripheralMode : reversePeripheralModeCache) {
				reversePeripheralMode.addUnloadedPeripheralRef(getID());
			}
		}
		// Leaves the mode's and the device's reverse sets and deletes any pending entries under
		// the stored ids, so nothing refers to this peripheral afterwards.
		if(m_defaultPeripheralMode != null) {
			m_defaultPeripheralMode.removeRefDefaultPeripheral(this);
			m_defaultPeripheralMode = null;
		}
		removeUnloadedDefaultPeripheralModeRef(m_defaultPeripheralModeId);
		if(m_device != null) {
			m_device.removeRefPeripheral(this);
			m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);
	}
	/**
	 * Deletes every child in the four reverse relations. Each loop works on an array copy, so
	 * deletions may change the caches without disturbing the loop, and children already deleted
	 * are skipped.
	 */
	protected void deleteCascade() {
		PeripheralActionMap[] m_peripheralPeripheralActionMapList = getPeripheralActionMaps();
		for(int index=0; index < m_peripheralPeripheralActionMapList.length; index++) {
			if(m_peripheralPeripheralActionMapList[index].isDeletedObject()) continue;
			m_peripheralPeripheralActionMapList[index].delete();
		}
		PeripheralCapture[] m_peripheralPeripheralCaptureList = getPeripheralCaptures();
		for(int index=0; index < m_peripheralPeripheralCaptureList.length; index++) {
			if(m_peripheralPeripheralCaptureList[index].isDeletedObject()) continue;
			m_peripheralPeripheralCaptureList[index].delete();
		}
		PeripheralHandlerFunctionMap[] m_peripheralPeripheralHandlerFunctionMapList = getPeripheralHandlerFunctionMaps();
		for(int index=0; index < m_peripheralPeripheralHandlerFunctionMapList.length; index++) {
			if(m_peripheralPeripheralHandlerFunctionMapList[index].isDeletedObject()) continue;
			m_peripheralPeripheralHandlerFunctionMapList[index].delete();
		}
		PeripheralMode[] m_peripheralPeripheralModeList = getPeripheralModes();
		for(int index=0; index < m_peripheralPeripheralModeList.length; index++) {
			if(m_peripheralPeripheralModeList[index].isDeletedObject()) continue;
			m_peripheralPeripheralModeList[index].delete();
		}
	}
	/**
	 * Compares the given id through matchObjectID, which can match on a real or a temporary id.
	 */
	public boolean equals(int uniqueID) {
		if(matchObjectID(uniqueID)) return true;
		return false;
	}
	/**
	 * Two peripherals are equal when this object matches either the other's id or its temporary
	 * id, so an object still equals itself before and after its permanent id arrives.
	 */
	public boolean equals(Object thatObject) {
		if(this == thatObject) return true;
		if(!(thatObject instanceof Peripheral)) return false;
		Peripheral aObject = (Peripheral)thatObject;
		if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}
	/**
	 * One constant for every instance keeps hashing consistent with equals even though the ids
	 * equals relies on can change after the object is placed in a set.
	 */
	public int hashCode() {
		return 0;
	}
	/**
	 * Called when the object of objectType with temporary id objectTempID gets permanent id
	 * objectNewID. Link ids and this object's own id that still hold the temporary value are
	 * rewritten through their setters, which also move pending and reverse refs. The same update
	 * is applied to the before-change copy, which is then detached with untrackReferences(false)
	 * so no pending refs are filed for it. Integer.valueOf throws on a non-numeric objectNewID.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if(objectType.equals(PeripheralMode.class) && m_defaultPeripheralModeId == objectTempID) {
			setDefaultPeripheralModeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(Device.class) && m_deviceId == objectTempID) {
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The class test stops a temporary id of another type from matching this object's own
		// temporary id.
		if(m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	/**
	 * Builds a secondary copy bound to this object's primary and copies every field, including ids
	 * and modified flags.
	 */
	public DataObject cloneDataObject() {
		Peripheral cloneObj = new Peripheral((Peripheral)m_primaryObject);
		cloneObj.fromPeripheral(this, true);
		return cloneObj;
	}
	public void fromDataObject(DataObject importObj) {
		fromPeripheral((Peripheral)importObj, true);
	}
	/**
	 * Copies field by field through the setters, so truncation and link bookkeeping apply. Each
	 * copied flag then overwrites the one the setter computed, so the copy reports the same
	 * changes as the source.
	 */
	public void fromPeripheral(Peripheral importObj, boolean copyIDs) {
		setCommunicationType(importObj.getCommunicationType());
		m_communicationTypeModified = importObj.m_communicationTypeModified;
		setCypressAddress(importObj.getCypressAddress());
		m_cypressAddressModified = importObj.m_cypressAddressModified;
		setDefaultInterruptState(importObj.getDefaultInterruptState());
		m_defaultInterruptStateModified = importObj.m_defaultInterruptStateModified;
		setDefaultPeripheralModeID(importObj.getDefaultPeripheralModeID());
		m_defaultPeripheralModeIdModified = importObj.m_defaultPeripheralModeIdModified;
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		// The temporary id is copied before setID so the temporary-id test in setID sees it; a
		// source id of zero or less is not applied, which leaves this object on its temporary id.
		if(copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setPhoneAddress(importObj.getPhoneAddress());
		m_phoneAddressModified = importObj.m_phoneAddressModified;
		setType(importObj.getType());
		m_typeModified = importObj.m_typeModified;
		// When the source is anything other than this copy's primary, every flag is set, so the
		// full record is sent.
		if(importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	/**
	 * Applies a received record. m_newObject is raised during the first import and cleared at the
	 * end. Only keys present in importObj are applied, so absent fields keep their values, and
	 * trackReferences then connects the links using the values just set.
	 */
	public void fromNetObject(NetObject importObj) {
		if(!m_hasBeenReceived) {
			m_newObject = true;
		}
		// Only a positive incoming ID is applied; zero or a negative value leaves the current id
		// as it is.
		if(importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if(importObj.contains("CommunicationType")) {
			setCommunicationType(importObj.getString("CommunicationType"));
		}
		if(importObj.contains("CypressAddress")) {
			setCypressAddress(importObj.getInt("CypressAddress"));
		}
		if(importObj.contains("DefaultInterruptState")) {
			setDefaultInterruptState(importObj.getInt("DefaultInterruptState"));
		}
		if(importObj.contains("DefaultPeripheralModeID")) {
			setDefaultPeripheralModeID(importObj.getInt("DefaultPeripheralModeID"));
		}
		if(importObj.contains("DeviceID")) {
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if(importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if(importObj.contains("PhoneAddress")) {
			setPhoneAddress(importObj.getInt("PhoneAddress"));
		}
		if(importObj.contains("Type")) {
			setType(importObj.getString("Type"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	/**
	 * Writes only flagged fields. The id is sent together with the temporary id so a receiver can
	 * pair the two.
	 */
	public void toNetObject(NetObject exportObj) {
		if(m_communicationTypeModified) {
			exportObj.putString("CommunicationType", m_communicationType);
		}
		if(m_cypressAddressModified) {
			exportObj.putInt("CypressAddress", m_cypressAddress);
		}
		if(m_defaultInterruptStateModified) {
			exportObj.putInt("DefaultInterruptState", m_defaultInterruptState);
		}
		if(m_defaultPeripheralModeIdModified) {
			exportObj.putInt("DefaultPeripheralModeID", m_defaultPeripheralModeId);
		}
		if(m_deviceIdModified) {
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if(m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		if(m_phoneAddressModified) {
			exportObj.putInt("PhoneAddress", m_phoneAddress);
		}
		if(m_typeModified) {
			exportObj.putString("Type", m_type);
		}
	}
	/**
	 * Creates a child of the requested type owned by this object with newClientObject false; any
	 * other type yields null. The unchecked cast is correct because each branch matches objectType
	 * exactly.
	 */
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		if(Peripheral.class.equals(objectType)) {
			Peripheral newObject = new Peripheral(m_dataAccess, this, false);
			return (T)newObject;
		}
		if(PeripheralActionMap.class.equals(objectType)) {
			PeripheralActionMap newObject = new PeripheralActionMap(m_dataAccess, this, false);
			return (T)newObject;
		}
		if(PeripheralActionMapParameter.class.equals(objectType)) {
			PeripheralActionMapParameter newObject = new PeripheralActionMapParameter(m_dataAccess, this, false);
			return (T)newObject;
		}
		if(PeripheralHandlerFunctionMap.class.equals(objectType)) {
			PeripheralHandlerFunctionMap newObject = new PeripheralHandlerFunctionMap(m_dataAccess, this, false);
			return (T)newObject;
		}
		if(PeripheralMode.class.equals(objectType)) {
			PeripheralMode newObject = new PeripheralMode(m_dataAccess, this, false);
			return (T)newObject;
		}
		if(PeripheralResponse.class.equals(objectType)) {
			PeripheralResponse newObject = new PeripheralResponse(m_dataAccess, this, false);
			return (T)newObject;
		}
		if(PeripheralCapture.class.equals(objectType)) {
			PeripheralCapture newObject = new PeripheralCapture(m_dataAccess, this, false);
			return (T)newObject;
		}
		return null;
	}
	/**
	 * Copies the tracked peripherals into a typed array; an empty array is returned when nothing
	 * is tracked.
	 */
	public Peripheral[] allPeripheral() {
		DataObject[] objects = getTrackingObjects(Peripheral.class);
		if(objects != null) {
			Peripheral[] managedObjects = new Peripheral[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (Peripheral)objects[iObj];
			}
			return managedObjects;
		}
		return new Peripheral[]{};
	}
	/**
	 * Creates a new client-side peripheral owned by this collection.
	 */
	public Peripheral newPeripheral() {
		Peripheral newObject = new Peripheral(m_dataAccess, this, true);
		return newObject;
	}
	public PeripheralActionMap[] allPeripheralActionMap() {
		DataObject[] objects = getTrackingObjects(PeripheralActionMap.class);
		if(objects != null) {
			PeripheralActionMap[] managedObjects = new PeripheralActionMap[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (PeripheralActionMap)objects[iObj];
			}
			return managedObjects;
		}
		return new PeripheralActionMap[]{};
	}
	/**
	 * Creates a new action map owned by this collection and links it to this peripheral through
	 * setPeripheral.
	 */
	public PeripheralActionMap newPeripheralActionMap() {
		PeripheralActionMap newObject = new PeripheralActionMap(m_dataAccess, this, true);
		newObject.setPeripheral(this);
		return newObject;
	}
	public PeripheralActionMapParameter[] allPeripheralActionMapParameter() {
		DataObject[] objects = getTrackingObjects(PeripheralActionMapParameter.class);
		if(objects != null) {
			PeripheralActionMapParameter[] managedObjects = new PeripheralActionMapParameter[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (PeripheralActionMapParameter)objects[iObj];
			}
			return managedObjects;
		}
		return new PeripheralActionMapParameter[]{};
	}
	/**
	 * Creates a new parameter owned by this collection; unlike the action map, no peripheral link
	 * is set here.
	 */
	public PeripheralActionMapParameter newPeripheralActionMapParameter() {
		PeripheralActionMapParameter newObject = new PeripheralActionMapParameter(m_dataAccess, this, true);
		return newObject;
	}
	public PeripheralHandlerFunctionMap[] allPeripheralHandlerFunctionMap() {
		DataObject[] objects = getTrackingObjects(PeripheralHandlerFunctionMap.class);
		if(objects != null) {
			PeripheralHandlerFunctionMap[] managedObjects = new PeripheralHandlerFunctionMap[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (PeripheralHandlerFunctionMap)objects[iObj];
			}
			return managedObjects;
		}
		return new PeripheralHandlerFunctionMap[]{};
	}
	/**
	 * Creates a new handler function map and points it at this peripheral.
	 */
	public PeripheralHandlerFunctionMap newPeripheralHandlerFunctionMap() {
		PeripheralHandlerFunctionMap newObject = new PeripheralHandlerFunctionMap(m_dataAccess, this, true);
		newObject.setPeripheral(this);
		return newObject;
	}
	public PeripheralMode[] allPeripheralMode() {
		DataObject[] objects = getTrackingObjects(PeripheralMode.class);
		if(objects != null) {
			PeripheralMode[] managedObjects = new PeripheralMode[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (PeripheralMode)objects[iObj];
			}
			return managedObjects;
		}
		return new PeripheralMode[]{};
	}
	/**
	 * Creates a new mode whose peripheral link is set to this object.
	 */
	public PeripheralMode newPeripheralMode() {
		PeripheralMode newObject = new PeripheralMode(m_dataAccess, this, true);
		newObject.setPeripheral(this);
		return newObject;
	}
	public PeripheralResponse[] allPeripheralResponse() {
		DataObject[] objects = getTrackingObjects(PeripheralResponse.class);
		if(objects != null) {
			PeripheralResponse[] managedObjects = new PeripheralResponse[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (PeripheralResponse)objects[iObj];
			}
			return managedObjects;
		}
		return new PeripheralResponse[]{};
	}
	/**
	 * Creates a new response owned by this collection without setting a peripheral link.
	 */
	public PeripheralResponse newPeripheralResponse() {
		PeripheralResponse newObject = new PeripheralResponse(m_dataAccess, this, true);
		return newObject;
	}
	public PeripheralCapture[] allPeripheralCapture() {
		DataObject[] objects = getTrackingObjects(PeripheralCapture.class);
		if(objects != null) {
			PeripheralCapture[] managedObjects = new PeripheralCapture[objects.length];
			for(int iObj=0; iObj<objects.length;iObj++) {
				managedObjects[iObj] = (PeripheralCapture)objects[iObj];
			}
			return managedObjects;
		}
		return new PeripheralCapture[]{};
	}
	/**
	 * Creates a new capture and links it back to this peripheral.
	 */
	public PeripheralCapture newPeripheralCapture() {
		PeripheralCapture newObject = new PeripheralCapture(m_dataAccess, this, true);
		newObject.setPeripheral(this);
		return newObject;
	}
}
