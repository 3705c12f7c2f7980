/*
 * Models one application record whose fields each pair a value with a modified flag, so
 * toNetObject sends only the fields changed since the flags were last cleared, while fromNetObject
 * and fromApplication load values through the same setters. Links to a certification program and
 * to two Muser objects (creator and updater) are kept both as an int ID and as an object. When the
 * linked object is not loaded, this Application is parked in a per-DataAccess map keyed by that
 * ID; the loaded object later drains the map through the getAndClear methods. Reverse caches hold
 * the AppFile and CertificationApplicationBinary objects that point here; deleteCascade reads
 * them. trackReferences and untrackReferences connect and disconnect all these links, and the
 * class also acts as a factory for Application, AppFile and AppFileBlock objects in its
 * collection.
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
 * Keys are ints (every constructor passes the INT key type); an ID of 0 means no permanent ID has
 * been assigned yet.
 */
public class Application extends DataCollection {
	public Application(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * objectFactory uses this constructor with newClientObject false, and newApplication uses it
	 * with true; both pass this object as the parent collection.
	 */
	public Application(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Builds a copy tied to the given primary object; cloneDataObject uses it and then fills in
	 * the fields.
	 */
	public Application(Application primaryObject) {
		super(primaryObject);
	}
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject() == true) {
			return;
		}
		else if (isNewObject() == true) {
			return;
		}
		else if (isPrimaryObject() == false) {
			return;
		}
		super.markModified(joinTransaction);
		if (isReceivedObject() == true) {
			return;
		}
	}

	/**
	 * When non-null, toString returns this text instead of the name.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each reference keeps its ID even when the object field is null, so the link can be resolved
	 * later through findObject or the unloaded-reference maps.
	 */
	private int m_certificationProgramId = 0;
	private boolean m_certificationProgramIdModified = false;
	private CertificationProgram m_certificationProgram = null;
	/**
	 * Both timestamps start at construction time, but their modified flags stay false until a
	 * setter runs, so these defaults are not sent by toNetObject on their own.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified = false;
	private int m_createdByMuserId = 0;
	private boolean m_createdByMuserIdModified = false;
	private Muser m_createdByMuser = null;
	private int m_id = 0;
	private boolean m_idModified = false;
	private boolean m_isCrApp = false;
	private boolean m_isCrAppModified = false;
	private boolean m_isEnabled = false;
	private boolean m_isEnabledModified = false;
	private boolean m_isLocked = false;
	private boolean m_isLockedModified = false;
	private boolean m_isSigned = false;
	private boolean m_isSignedModified = false;
	private String m_name = null;
	private boolean m_nameModified = false;
	private String m_type = null;
	private boolean m_typeModified = false;
	private Date m_updatedAt = new Date(System.currentTimeMillis());
	private boolean m_updatedAtModified = false;
	private int m_updatedByMuserId = 0;
	private boolean m_updatedByMuserIdModified = false;
	private Muser m_updatedByMuser = null;
	private String m_version = null;
	private boolean m_versionModified = false;

	@Override
	protected void markAllModifiedFlags() {
		m_certificationProgramIdModified = true;
		m_createdAtModified = true;
		m_createdByMuserIdModified = true;
		m_idModified = true;
		m_isCrAppModified = true;
		m_isEnabledModified = true;
		m_isLockedModified = true;
		m_isSignedModified = true;
		m_nameModified = true;
		m_typeModified = true;
		m_updatedAtModified = true;
		m_updatedByMuserIdModified = true;
		m_versionModified = true;
	}
	@Override
	protected void clearModifiedFlags() {
		m_certificationProgramIdModified = false;
		m_createdAtModified = false;
		m_createdByMuserIdModified = false;
		m_idModified = false;
		m_isCrAppModified = false;
		m_isEnabledModified = false;
		m_isLockedModified = false;
		m_isSignedModified = false;
		m_nameModified = false;
		m_typeModified = false;
		m_updatedAtModified = false;
		m_updatedByMuserIdModified = false;
		m_versionModified = false;
	}
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, so a bad
		// string leaves the ID unchanged.
		setID(Integer.valueOf(newID));
	}
	/**
	 * The linked object's ID wins over the stored one, so once the program holds its permanent ID
	 * this getter reports it even before m_certificationProgramId is updated.
	 */
	public int getCertificationProgramID() {
		if (m_certificationProgram != null) {
			return m_certificationProgram.getID();
		}
		return m_certificationProgramId;
	}
	public void setCertificationProgramID(int newValue) {
		// Resolves the ID to an already loaded program, if any, before any state changes so the
		// old and new link can be compared.
		CertificationProgram newObj = m_dataAccess.findObject(CertificationProgram.class, newValue);
		// The flag is left untouched when only a temporary ID is replaced by a permanent one for
		// the same object; e.g. old -3, new 42, newObj identical to the linked program skips
		// checkModified, while old 5, new 42 recomputes it.
		if ((newValue > 0 && m_certificationProgramId < 0 && newObj == m_certificationProgram) == false) {
			m_certificationProgramIdModified = checkModified(m_certificationProgramId, newValue, m_certificationProgramIdModified);
		}
		// The old program drops this from its reverse list only when a different object, or none,
		// replaces it.
		if (m_certificationProgram != null && m_certificationProgram != newObj) {
			m_certificationProgram.removeRefApplication(this);
		}
		// Runs before the fields are assigned, so the call still sees the old ID and removes any
		// pending entry under it.
		if (newValue != m_certificationProgramId) {
			removeUnloadedCertificationProgramRef(m_certificationProgramId);
		}
		// A loaded program takes the reverse link and any pending entry under the new ID is
		// dropped; otherwise this object is parked under the new ID until that program loads.
		if (newObj != null) {
			newObj.addRefApplication(this);
			removeUnloadedCertificationProgramRef(newValue);
		}
		else {
			addUnloadedCertificationProgramRef(newValue);
		}
		m_certificationProgram = newObj;
		m_certificationProgramId = newValue;
	}
	public CertificationProgram getCertificationProgram() {
		if (m_certificationProgram != null) {
			return m_certificationProgram;
		}
		return null;
	}
	public void setCertificationProgram(CertificationProgram newValue) {
		// A null program maps to ID 0, and addUnloadedCertificationProgramRef returns early for 0,
		// so passing null clears the link without parking anything.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if ((newID > 0 && m_certificationProgramId < 0 && newValue == m_certificationProgram) == false) {
			m_certificationProgramIdModified = checkModified(m_certificationProgramId, newID, m_certificationProgramIdModified);
		}
		if (m_certificationProgram != null && m_certificationProgram != newValue) {
			m_certificationProgram.removeRefApplication(this);
		}
		if (m_certificationProgramId != newID) {
			removeUnloadedCertificationProgramRef(m_certificationProgramId);
		}
		m_certificationProgramId = newID;
		if (newValue != null) {
			newValue.addRefApplication(this);
			removeUnloadedCertificationProgramRef(newID);
		}
		else {
			addUnloadedCertificationProgramRef(newID);
		}
		m_certificationProgram = newValue;
	}
	/**
	 * Clears the object field first, so callers that then assign the object must do so afterwards,
	 * as both setters do. Nothing is parked for ID 0 or for non-primary copies.
	 */
	void addUnloadedCertificationProgramRef(int refCertificationProgramID) {
		m_certificationProgram = null;
		if (refCertificationProgramID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		// The lock is the Application class, so additions and removals on every DataAccess
		// instance's map serialize on one monitor.
		synchronized(Application.class) {
			if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs == null) {
				m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs = new HashMap<Integer, Set<Application>>();
			}
			if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.containsKey(refCertificationProgramID) == false) {
				m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.put(refCertificationProgramID, new LinkedHashSet<Application>());
			}
			m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.get(refCertificationProgramID).add(this);
		}
	}
	/**
	 * The unsynchronized null check is a fast exit; the map is checked again inside the lock
	 * because another thread may have set it to null in between.
	 */
	private void removeUnloadedCertificationProgramRef(int refCertificationProgramID) {
		if (refCertificationProgramID == 0) {
			return;
		}
		if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs == null) {
			return;
		}
		synchronized(Application.class) {
			if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs != null) {
				if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.containsKey(refCertificationProgramID) == true) {
					m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.get(refCertificationProgramID).remove(this);
					// An emptied set is removed and an emptied map becomes null, so a null map
					// means no Application waits on any program; getAndClear relies on that.
					if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.get(refCertificationProgramID).isEmpty() == true) {
						m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.remove(refCertificationProgramID);
					}
					if (m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs.isEmpty() == true) {
						m_dataAccess.s_ApplicationUnloadedCertificationProgramRefs = null;
					}
				}
			}
		}
	}
	/**
	 * Removes the whole set of Applications waiting on the given program's ID and points each
	 * one's object field at that program, returning the set so the caller can register the reverse
	 * links. With nothing pending it returns a new empty set, never null. Only the object field is
	 * set here; the stored IDs stay as they were.
	 */
	static Collection<Application> getAndClearUnloadedCertificationProgramRefs(CertificationProgram loadedCertificationProgram) {
		int loadedCertificationProgramID = loadedCertificationProgram.getID();
		DataAccess dataAccess = loadedCertificationProgram.getDataAccess();
		synchronized(Application.class) {
			if (dataAccess.s_ApplicationUnloadedCertificationProgramRefs == null) {
				return new LinkedHashSet<Application>();
			}
			if (dataAccess.s_ApplicationUnloadedCertificationProgramRefs.containsKey(loadedCertificationProgramID) == false) {
				return new LinkedHashSet<Application>();
			}
			Set<Application> refApplications = dataAccess.s_ApplicationUnloadedCertificationProgramRefs.remove(loadedCertificationProgramID);
			if (dataAccess.s_ApplicationUnloadedCertificationProgramRefs.isEmpty() == true) {
				dataAccess.s_ApplicationUnloadedCertificationProgramRefs = null;
			}
			for (Application currApplication : refApplications) {
				currApplication.m_certificationProgram = loadedCertificationProgram;
			}
			return refApplications;
		}
	}
	/**
	 * Returns a clone, so changing the returned date does not change this object;
	 * setCreatedAt(Date), by contrast, stores the instance it is given.
	 */
	public Date getCreatedAt() {
		if (m_createdAt != null) {
			return (Date)m_createdAt.clone();
		}
		return null;
	}
	/**
	 * Stamps the current time as a java.sql.Date built from the millisecond clock.
	 */
	public void setCreatedAt() {
		setCreatedAt(new java.sql.Date((new java.util.Date()).getTime()));
	}
	/**
	 * java.sql.Date.toString formats the value as yyyy-mm-dd, so any time of day is not shown.
	 */
	public String getCreatedAtString() {
		if (m_createdAt == null) {
			return null;
		}
		return m_createdAt.toString();
	}
	public void setCreatedAt(Date newValue) {
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}
	public int getCreatedByMuserID() {
		if (m_createdByMuser != null) {
			return m_createdByMuser.getID();
		}
		return m_createdByMuserId;
	}
	/**
	 * Same steps as setCertificationProgramID, applied to the creator Muser and its created-by
	 * reverse list.
	 */
	public void setCreatedByMuserID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if ((newValue > 0 && m_createdByMuserId < 0 && newObj == m_createdByMuser) == false) {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newValue, m_createdByMuserIdModified);
		}
		if (m_createdByMuser != null && m_createdByMuser != newObj) {
			m_createdByMuser.removeRefCreatedByApplication(this);
		}
		if (newValue != m_createdByMuserId) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		if (newObj != null) {
			newObj.addRefCreatedByApplication(this);
			removeUnloadedCreatedByMuserRef(newValue);
		}
		else {
			addUnloadedCreatedByMuserRef(newValue);
		}
		m_createdByMuser = newObj;
		m_createdByMuserId = newValue;
	}
	public Muser getCreatedByMuser() {
		if (m_createdByMuser != null) {
			return m_createdByMuser;
		}
		return null;
	}
	/**
	 * Same as setCertificationProgram: null maps to ID 0 and clears the creator link without
	 * parking.
	 */
	public void setCreatedByMuser(Muser newValue) {
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if ((newID > 0 && m_createdByMuserId < 0 && newValue == m_createdByMuser) == false) {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newID, m_createdByMuserIdModified);
		}
		if (m_createdByMuser != null && m_createdByMuser != newValue) {
			m_createdByMuser.removeRefCreatedByApplication(this);
		}
		if (m_createdByMuserId != newID) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		m_createdByMuserId = newID;
		if (newValue != null) {
			newValue.addRefCreatedByApplication(this);
			removeUnloadedCreatedByMuserRef(newID);
		}
		else {
			addUnloadedCreatedByMuserRef(newID);
		}
		m_createdByMuser = newValue;
	}
	/**
	 * Parks this object in the created-by map; a separate map from the updated-by one, so one
	 * Muser can be pending in both roles at once.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {
		m_createdByMuser = null;
		if (refMuserID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		synchronized(Application.class) {
			if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs == null) {
				m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<Application>>();
			}
			if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.containsKey(refMuserID) == false) {
				m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<Application>());
			}
			m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}
	/**
	 * Removes this object from the creator's pending set and nulls emptied sets and the emptied
	 * map, as for the certification program.
	 */
	private void removeUnloadedCreatedByMuserRef(int refMuserID) {
		if (refMuserID == 0) {
			return;
		}
		if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs == null) {
			return;
		}
		synchronized(Application.class) {
			if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs != null) {
				if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.containsKey(refMuserID) == true) {
					m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
					if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty() == true) {
						m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.remove(refMuserID);
					}
					if (m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.isEmpty() == true) {
						m_dataAccess.s_ApplicationUnloadedCreatedByMuserRefs = null;
					}
				}
			}
		}
	}
	/**
	 * Called with a loaded Muser, it returns the Applications waiting on that Muser as creator and
	 * sets their creator object; updater entries are drained separately.
	 */
	static Collection<Application> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(Application.class) {
			if (dataAccess.s_ApplicationUnloadedCreatedByMuserRefs == null) {
				return new LinkedHashSet<Application>();
			}
			if (dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.containsKey(loadedMuserID) == false) {
				return new LinkedHashSet<Application>();
			}
			Set<Application> refApplications = dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_ApplicationUnloadedCreatedByMuserRefs.isEmpty() == true) {
				dataAccess.s_ApplicationUnloadedCreatedByMuserRefs = null;
			}
			for (Application currApplication : refApplications) {
				currApplication.m_createdByMuser = loadedMuser;
			}
			return refApplications;
		}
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
	 * While m_id is 0 the temporary object ID stands in, so equals, getIDString and the pending
	 * maps see that value until a permanent ID is set.
	 */
	public int getID() {
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}
	public void setID(int newValue) {
		// While the ID is still 0 or negative, the object is untracked first and tracked again at
		// the end, so tracking follows the new ID. Once a positive ID exists, later calls skip the
		// untrack step unless the ID changes.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The first positive ID given to an object that still has a negative temporary ID and no
		// real ID does not recompute the flag; e.g. temp -5, m_id 0, new 17 leaves m_idModified as
		// it was.
		if ((newValue > 0 && m_objectTempID < 0 && m_id <= 0) == false) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			// m_objectIDLatch is counted down only for positive IDs; as a CountDownLatch it
			// releases threads waiting on it once its count reaches zero.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	public boolean getIsCrApp() {
		return m_isCrApp;
	}
	public void setIsCrApp(boolean newValue) {
		// Each boolean setter recomputes its flag from old value, new value and prior flag before
		// storing the value.
		m_isCrAppModified = checkModified(m_isCrApp, newValue, m_isCrAppModified);
		m_isCrApp = newValue;
	}
	public boolean getIsEnabled() {
		return m_isEnabled;
	}
	public void setIsEnabled(boolean newValue) {
		m_isEnabledModified = checkModified(m_isEnabled, newValue, m_isEnabledModified);
		m_isEnabled = newValue;
	}
	public boolean getIsLocked() {
		return m_isLocked;
	}
	public void setIsLocked(boolean newValue) {
		m_isLockedModified = checkModified(m_isLocked, newValue, m_isLockedModified);
		m_isLocked = newValue;
	}
	public boolean getIsSigned() {
		return m_isSigned;
	}
	public void setIsSigned(boolean newValue) {
		m_isSignedModified = checkModified(m_isSigned, newValue, m_isSignedModified);
		m_isSigned = newValue;
	}
	@Override
	public String getName() {
		return m_name;
	}
	public void setName(String newValue) {
		// Truncates to 50 characters before comparing, so a 60-character name is stored as its
		// first 50 and setting the same 60 characters again compares against the truncated value.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}
	public String getType() {
		return m_type;
	}
	public void setType(String newValue) {
		// Type uses the same 50-character cut as the name.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_typeModified = checkModified(m_type, newValue, m_typeModified);
		m_type = newValue;
	}
	/**
	 * Returns a clone like getCreatedAt; setUpdatedAt(Date) stores the given instance.
	 */
	public Date getUpdatedAt() {
		if (m_updatedAt != null) {
			return (Date)m_updatedAt.clone();
		}
		return null;
	}
	public void setUpdatedAt() {
		setUpdatedAt(new java.sql.Date((new java.util.Date()).getTime()));
	}
	public String getUpdatedAtString() {
		if (m_updatedAt == null) {
			return null;
		}
		return m_updatedAt.toString();
	}
	public void setUpdatedAt(Date newValue) {
		m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
		m_updatedAt = newValue;
	}
	public int getUpdatedByMuserID() {
		if (m_updatedByMuser != null) {
			return m_updatedByMuser.getID();
		}
		return m_updatedByMuserId;
	}
	public void setUpdatedByMuserID(int newValue) {
		// Same steps as setCreatedByMuserID, using the updated-by reverse list and pending map.
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if ((newValue > 0 && m_updatedByMuserId < 0 && newObj == m_updatedByMuser) == false) {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newValue, m_updatedByMuserIdModified);
		}
		if (m_updatedByMuser != null && m_updatedByMuser != newObj) {
			m_updatedByMuser.removeRefUpdatedByApplication(this);
		}
		if (newValue != m_updatedByMuserId) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		if (newObj != null) {
			newObj.addRefUpdatedByApplication(this);
			removeUnloadedUpdatedByMuserRef(newValue);
		}
		else {
			addUnloadedUpdatedByMuserRef(newValue);
		}
		m_updatedByMuser = newObj;
		m_updatedByMuserId = newValue;
	}
	public Muser getUpdatedByMuser() {
		if (m_updatedByMuser != null) {
			return m_updatedByMuser;
		}
		return null;
	}
	/**
	 * null maps to ID 0, which clears the updater link without parking.
	 */
	public void setUpdatedByMuser(Muser newValue) {
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if ((newID > 0 && m_updatedByMuserId < 0 && newValue == m_updatedByMuser) == false) {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newID, m_updatedByMuserIdModified);
		}
		if (m_updatedByMuser != null && m_updatedByMuser != newValue) {
			m_updatedByMuser.removeRefUpdatedByApplication(this);
		}
		if (m_updatedByMuserId != newID) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		m_updatedByMuserId = newID;
		if (newValue != null) {
			newValue.addRefUpdatedByApplication(this);
			removeUnloadedUpdatedByMuserRef(newID);
		}
		else {
			addUnloadedUpdatedByMuserRef(newID);
		}
		m_updatedByMuser = newValue;
	}
	/**
	 * Parks this object in the updated-by map under the Muser ID; ID 0 and non-primary copies are
	 * skipped after the object field is cleared.
	 */
	void addUnloadedUpdatedByMuserRef(int refMuserID) {
		m_updatedByMuser = null;
		if (refMuserID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		synchronized(Application.class) {
			if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs == null) {
				m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs = new HashMap<Integer, Set<Application>>();
			}
			if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.containsKey(refMuserID) == false) {
				m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.put(refMuserID, new LinkedHashSet<Application>());
			}
			m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.get(refMuserID).add(this);
		}
	}
	/**
	 * Mirrors the other remove methods: emptied sets are removed and an emptied map becomes null.
	 */
	private void removeUnloadedUpdatedByMuserRef(int refMuserID) {
		if (refMuserID == 0) {
			return;
		}
		if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs == null) {
			return;
		}
		synchronized(Application.class) {
			if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs != null) {
				if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.containsKey(refMuserID) == true) {
					m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.get(refMuserID).remove(this);
					if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.get(refMuserID).isEmpty() == true) {
						m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.remove(refMuserID);
					}
					if (m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.isEmpty() == true) {
						m_dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs = null;
					}
				}
			}
		}
	}
	/**
	 * Returns the Applications waiting on this Muser as updater, after pointing their updater
	 * object at it.
	 */
	static Collection<Application> getAndClearUnloadedUpdatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(Application.class) {
			if (dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs == null) {
				return new LinkedHashSet<Application>();
			}
			if (dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.containsKey(loadedMuserID) == false) {
				return new LinkedHashSet<Application>();
			}
			Set<Application> refApplications = dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs.isEmpty() == true) {
				dataAccess.s_ApplicationUnloadedUpdatedByMuserRefs = null;
			}
			for (Application currApplication : refApplications) {
				currApplication.m_updatedByMuser = loadedMuser;
			}
			return refApplications;
		}
	}
	public String getVersion() {
		return m_version;
	}
	public void setVersion(String newValue) {
		// Version is cut to 128 characters, unlike the 50 used for name and type.
		if (newValue != null && newValue.length() > 128) {
			newValue = newValue.substring(0, 128);
		}
		m_versionModified = checkModified(m_version, newValue, m_versionModified);
		m_version = newValue;
	}
	/**
	 * Created on first add and set back to null when emptied, so null simply means no AppFile
	 * currently points here.
	 */
	private Collection<AppFile> m_reverseAppFileCache = null;
	public AppFile[] getAppFiles() {
		// loadCollection runs first, then the cache is copied under the lock into a new set, so
		// the array returned is a snapshot that later adds or removes do not affect; with no cache
		// it is empty.
		Collection<AppFile> returnObjects = new LinkedHashSet<AppFile>();
		loadCollection();
		if (m_reverseAppFileCache != null) {
			synchronized(this) {
				if (m_reverseAppFileCache != null) {
					returnObjects.addAll(m_reverseAppFileCache);
				}
			}
		}
		return returnObjects.toArray(new AppFile[0]);
	}
	/**
	 * Add AppFile to collection for reference lookup.  Only primary objects
	 * are tracked.
	 */
	public void addRefAppFile(AppFile addObj) {
		if (addObj == null) {
			return;
		}
		if (addObj.isPrimaryObject() == false) {
			return;
		}
		// The second synchronized block checks for null again because removeRefAppFile can null
		// the cache between the two blocks.
		if (m_reverseAppFileCache == null) {
			synchronized(this) {
				if (m_reverseAppFileCache == null) {
					m_reverseAppFileCache = new LinkedHashSet<AppFile>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseAppFileCache == null) {
				m_reverseAppFileCache = new LinkedHashSet<AppFile>();
			}
			m_reverseAppFileCache.add(addObj);
		}
	}
	/**
	 * Remove AppFile from collection for reference lookup.
	 */
	void removeRefAppFile(AppFile removeObj) {
		if (removeObj == null) {
			return;
		}
		// Removing an object not in the cache changes nothing; emptying the cache resets it to
		// null.
		if (m_reverseAppFileCache != null) {
			synchronized(this) {
				if (m_reverseAppFileCache != null) {
					m_reverseAppFileCache.remove(removeObj);
					if (m_reverseAppFileCache.isEmpty() == true) {
						m_reverseAppFileCache = null;
					}
				}
			}
		}
	}
	/**
	 * Same lazy, null-when-empty rules as the AppFile cache.
	 */
	private Collection<CertificationApplicationBinary> m_reverseCertificationApplicationBinaryCache = null;
	public CertificationApplicationBinary[] getCertificationApplicationBinarys() {
		// Returns a snapshot array taken under the lock after loadCollection, empty when no binary
		// points here.
		Collection<CertificationApplicationBinary> returnObjects = new LinkedHashSet<CertificationApplicationBinary>();
		loadCollection();
		if (m_reverseCertificationApplicationBinaryCache != null) {
			synchronized(this) {
				if (m_reverseCertificationApplicationBinaryCache != null) {
					returnObjects.addAll(m_reverseCertificationApplicationBinaryCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationApplicationBinary[0]);
	}
	/**
	 * Add CertificationApplicationBinary to collection for reference lookup.
	 * Only primary objects are tracked.
	 */
	public void addRefCertificationApplicationBinary(CertificationApplicationBinary addObj) {
		if (addObj == null) {
			return;
		}
		if (addObj.isPrimaryObject() == false) {
			return;
		}
		// As for AppFile, the add is re-checked inside the lock in case the cache was nulled after
		// the first block.
		if (m_reverseCertificationApplicationBinaryCache == null) {
			synchronized(this) {
				if (m_reverseCertificationApplicationBinaryCache == null) {
					m_reverseCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseCertificationApplicationBinaryCache == null) {
				m_reverseCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
			}
			m_reverseCertificationApplicationBinaryCache.add(addObj);
		}
	}
	/**
	 * Remove CertificationApplicationBinary from collection for reference lookup.
	 */
	void removeRefCertificationApplicationBinary(CertificationApplicationBinary removeObj) {
		if (removeObj == null) {
			return;
		}
		// An emptied cache becomes null again.
		if (m_reverseCertificationApplicationBinaryCache != null) {
			synchronized(this) {
				if (m_reverseCertificationApplicationBinaryCache != null) {
					m_reverseCertificationApplicationBinaryCache.remove(removeObj);
					if (m_reverseCertificationApplicationBinaryCache.isEmpty() == true) {
						m_reverseCertificationApplicationBinaryCache = null;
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
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return m_name;
	}
	@Override
	public void trackReferences() {
		if (isPrimaryObject() == false) {
			return;
		}
		for (AppFile refAppFile : AppFile.getAndClearUnloadedApplicationRefs(this)) {
			addRefAppFile(refAppFile);
		}
		for (CertificationApplicationBinary refCertificationApplicationBinary : CertificationApplicationBinary.getAndClearUnloadedApplicationRefs(this)) {
			addRefCertificationApplicationBinary(refCertificationApplicationBinary);
		}
		if (m_certificationProgram == null) {
			m_certificationProgram = m_dataAccess.findObject(CertificationProgram.class, m_certificationProgramId);
		}
		if (m_certificationProgram != null) {
			m_certificationProgram.addRefApplication(this);
		}
		else {
			addUnloadedCertificationProgramRef(m_certificationProgramId);
		}
		if (m_createdByMuser == null) {
			m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserId);
		}
		if (m_createdByMuser != null) {
			m_createdByMuser.addRefCreatedByApplication(this);
		}
		else {
			addUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		if (m_updatedByMuser == null) {
			m_updatedByMuser = m_dataAccess.findObject(Muser.class, m_updatedByMuserId);
		}
		if (m_updatedByMuser != null) {
			m_updatedByMuser.addRefUpdatedByApplication(this);
		}
		else {
			addUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
	}
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (isPrimaryObject() == false) {
			return;
		}
		Collection<AppFile> reverseAppFileCache = new LinkedHashSet<AppFile>();
		synchronized(this) {
			if (m_reverseAppFileCache != null) {
				reverseAppFileCache = m_reverseAppFileCache;
				m_reverseAppFileCache = null;
			}
		}
		if (unloadingObject == true) {
			for (AppFile reverseAppFile : reverseAppFileCache) {
				reverseAppFile.addUnloadedApplicationRef(getID());
			}
		}
		Collection<CertificationApplicationBinary> reverseCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
		synchronized(this) {
			if (m_reverseCertificationApplicationBinaryCache != null) {
				reverseCertificationApplicationBinaryCache = m_reverseCertificationApplicationBinaryCache;
				m_reverseCertificationApplicationBinaryCache = null;
			}
		}
		if (unloadingObject == true) {
			for (CertificationApplicationBinary reverseCertificationApplicationBinary : reverseCertificationApplicationBinaryCache) {
				reverseCertificationApplicationBinary.addUnloadedApplicationRef(getID());
			}
		}
		// The object fields are cleared but the IDs are kept, so a later trackReferences can
		// reconnect the same targets; pending entries are removed as well.
		if (m_certificationProgram != null) {
			m_certificationProgram.removeRefApplication(this);
			m_certificationProgram = null;
		}
		removeUnloadedCertificationProgramRef(m_certificationProgramId);
		if (m_createdByMuser != null) {
			m_createdByMuser.removeRefCreatedByApplication(this);
			m_createdByMuser = null;
		}
		removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		if (m_updatedByMuser != null) {
			m_updatedByMuser.removeRefUpdatedByApplication(this);
			m_updatedByMuser = null;
		}
		removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
	}
	@Override
	protected void deleteCascade() {
		int index;
		AppFile[] m_applicationAppFileList = getAppFiles();
		for (index = 0; index < m_applicationAppFileList.length; index++) {
			if (m_applicationAppFileList[index].isDeletedObject() == false) {
				m_applicationAppFileList[index].delete();
			}
		}
		CertificationApplicationBinary[] m_applicationCertificationApplicationBinaryList = getCertificationApplicationBinarys();
		for (index = 0; index < m_applicationCertificationApplicationBinaryList.length; index++) {
			if (m_applicationCertificationApplicationBinaryList[index].isDeletedObject() == false) {
				m_applicationCertificationApplicationBinaryList[index].delete();
			}
		}
	}
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID) == true) {
			return true;
		}
		return false;
	}
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (thatObject instanceof Application == false) {
			return false;
		}
		Application aObject = (Application)thatObject;
		if (matchObjectID(aObject.getID()) == true || matchObjectID(aObject.getObjectTempID()) == true) {
			return true;
		}
		return false;
	}
	@Override
	public int hashCode() {
		return 0;
	}
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(CertificationProgram.class) == true && m_certificationProgramId == objectTempID) {
			setCertificationProgramID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Muser.class) == true && m_createdByMuserId == objectTempID) {
			setCreatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(getClass()) == true) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Muser.class) == true && m_updatedByMuserId == objectTempID) {
			setUpdatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	@Override
	public DataObject cloneDataObject() {
		Application cloneObj = new Application((Application)m_primaryObject);
		cloneObj.fromApplication(this, true);
		return cloneObj;
	}
	@Override
	public void fromDataObject(DataObject importObj) {
		fromApplication((Application)importObj, true);
	}
	/**
	 * Each value goes through its setter so links, pending maps and truncation are handled, and
	 * then the source's flag overwrites the flag the setter computed. IDs are copied only when
	 * copyIDs is true, and only a positive source ID is applied; the temporary ID is copied
	 * directly.
	 */
	public void fromApplication(Application importObj, boolean copyIDs) {
		setCertificationProgramID(importObj.getCertificationProgramID());
		m_certificationProgramIdModified = importObj.m_certificationProgramIdModified;
		if (importObj.getCreatedAt() != null) {
			setCreatedAt((Date)importObj.getCreatedAt().clone());
		}
		else {
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;
		setCreatedByMuserID(importObj.getCreatedByMuserID());
		m_createdByMuserIdModified = importObj.m_createdByMuserIdModified;
		if (copyIDs == true) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsCrApp(importObj.getIsCrApp());
		m_isCrAppModified = importObj.m_isCrAppModified;
		setIsEnabled(importObj.getIsEnabled());
		m_isEnabledModified = importObj.m_isEnabledModified;
		setIsLocked(importObj.getIsLocked());
		m_isLockedModified = importObj.m_isLockedModified;
		setIsSigned(importObj.getIsSigned());
		m_isSignedModified = importObj.m_isSignedModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setType(importObj.getType());
		m_typeModified = importObj.m_typeModified;
		if (importObj.getUpdatedAt() != null) {
			setUpdatedAt((Date)importObj.getUpdatedAt().clone());
		}
		else {
			setUpdatedAt(null);
		}
		m_updatedAtModified = importObj.m_updatedAtModified;
		setUpdatedByMuserID(importObj.getUpdatedByMuserID());
		m_updatedByMuserIdModified = importObj.m_updatedByMuserIdModified;
		setVersion(importObj.getVersion());
		m_versionModified = importObj.m_versionModified;
		// Importing from anything but the primary object marks every field modified, which
		// overrides the flags copied above.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	@Override
	public void fromNetObject(NetObject importObj) {
		// m_newObject is true for the whole of a first import and reset to false at the end; later
		// imports leave it as it was until that reset.
		if (m_hasBeenReceived == false) {
			m_newObject = true;
		}
		// Only a positive ID replaces the current one.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("CertificationProgramID")) {
			setCertificationProgramID(importObj.getInt("CertificationProgramID"));
		}
		if (importObj.contains("CreatedAt")) {
			// A timestamp of 0 stands for null, the same encoding toNetObject writes.
			if (importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			}
			else {
				setCreatedAt(null);
			}
		}
		if (importObj.contains("CreatedByMuserID")) {
			setCreatedByMuserID(importObj.getInt("CreatedByMuserID"));
		}
		if (importObj.contains("IsCrApp")) {
			setIsCrApp(importObj.getBool("IsCrApp"));
		}
		if (importObj.contains("IsEnabled")) {
			setIsEnabled(importObj.getBool("IsEnabled"));
		}
		if (importObj.contains("IsLocked")) {
			setIsLocked(importObj.getBool("IsLocked"));
		}
		if (importObj.contains("IsSigned")) {
			setIsSigned(importObj.getBool("IsSigned"));
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("Type")) {
			setType(importObj.getString("Type"));
		}
		if (importObj.contains("UpdatedAt")) {
			if (importObj.getLong("UpdatedAt") != 0) {
				setUpdatedAt(new Date(importObj.getLong("UpdatedAt")));
			}
			else {
				setUpdatedAt(null);
			}
		}
		if (importObj.contains("UpdatedByMuserID")) {
			setUpdatedByMuserID(importObj.getInt("UpdatedByMuserID"));
		}
		if (importObj.contains("Version")) {
			setVersion(importObj.getString("Version"));
		}
		// Links are resolved only after every field is set, so lookups use the final IDs.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	@Override
	public void toNetObject(NetObject exportObj) {
		// Only modified fields are written; the raw stored IDs are sent, not the getters' values.
		if (m_certificationProgramIdModified == true) {
			exportObj.putInt("CertificationProgramID", m_certificationProgramId);
		}
		if (m_createdAtModified == true) {
			if (m_createdAt != null) {
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			}
			else {
				exportObj.putLong("CreatedAt", 0);
			}
		}
		if (m_createdByMuserIdModified == true) {
			exportObj.putInt("CreatedByMuserID", m_createdByMuserId);
		}
		if (m_idModified == true) {
			// TempID goes out together with ID, which lets the receiving side pair the temporary
			// ID with the permanent one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isCrAppModified == true) {
			exportObj.putBool("IsCrApp", m_isCrApp);
		}
		if (m_isEnabledModified == true) {
			exportObj.putBool("IsEnabled", m_isEnabled);
		}
		if (m_isLockedModified == true) {
			exportObj.putBool("IsLocked", m_isLocked);
		}
		if (m_isSignedModified == true) {
			exportObj.putBool("IsSigned", m_isSigned);
		}
		if (m_nameModified == true) {
			exportObj.putString("Name", m_name);
		}
		if (m_typeModified == true) {
			exportObj.putString("Type", m_type);
		}
		if (m_updatedAtModified == true) {
			if (m_updatedAt != null) {
				exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
			}
			else {
				exportObj.putLong("UpdatedAt", 0);
			}
		}
		if (m_updatedByMuserIdModified == true) {
			exportObj.putInt("UpdatedByMuserID", m_updatedByMuserId);
		}
		if (m_versionModified == true) {
			exportObj.putString("Version", m_version);
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		if (Application.class.equals(objectType))   {
			Application newObject = new Application(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (AppFile.class.equals(objectType))   {
			AppFile newObject = new AppFile(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (AppFileBlock.class.equals(objectType))   {
			AppFileBlock newObject = new AppFileBlock(m_dataAccess, this, false);
			return (T)newObject;
		}
		return null;
	}
	public Application[] allApplication() {
		// getTrackingObjects may return null, in which case an empty array is returned instead.
		DataObject[] objects = getTrackingObjects(Application.class);
		if (objects != null) {
			Application[] managedObjects = new Application[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (Application)objects[iObj];
			}
			return managedObjects;
		}
		else {
			return new Application[0];
		}
	}
	public Application newApplication() {
		// Created as a client object with this collection as parent, with no fields or links set.
		Application newObject = new Application(m_dataAccess, this, true);
		return newObject;
	}
	public AppFile[] allAppFile() {
		DataObject[] objects = getTrackingObjects(AppFile.class);
		if (objects != null) {
			AppFile[] managedObjects = new AppFile[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (AppFile)objects[iObj];
			}
			return managedObjects;
		}
		else {
			return new AppFile[0];
		}
	}
	public AppFile newAppFile() {
		AppFile newObject = new AppFile(m_dataAccess, this, true);
		// Unlike newApplication and newAppFileBlock, the new AppFile is also linked to this
		// Application.
		newObject.setApplication(this);
		return newObject;
	}
	public AppFileBlock[] allAppFileBlock() {
		DataObject[] objects = getTrackingObjects(AppFileBlock.class);
		if (objects != null) {
			AppFileBlock[] managedObjects = new AppFileBlock[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (AppFileBlock)objects[iObj];
			}
			return managedObjects;
		}
		else {
			return new AppFileBlock[0];
		}
	}
	public AppFileBlock newAppFileBlock() {
		// The block gets no link to this Application; the caller must set any references.
		AppFileBlock newObject = new AppFileBlock(m_dataAccess, this, true);
		return newObject;
	}
}
