/*
 * Holds one certification program stage as a client-side data object: scalar fields each paired
 * with a modified flag, plus three foreign keys (certification program, owner customer, project).
 * Each foreign key is kept both as an int ID and, when the target is loaded in m_dataAccess, as a
 * direct object reference. When a target is not loaded, the stage registers itself in a pending
 * map on the DataAccess, keyed by the target ID. Loading that target later calls the matching
 * static getAndClear method, which hands the waiting stages back and links them. The stage also
 * keeps reverse sets of the application binaries and execution histories that point at it, and
 * toNetObject sends only the fields whose flag is set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Uses the INT key type, so the ID is an int and getIDString and setIDString convert it through
 * decimal text.
 */
public class CertificationProgramStage extends DataObject
{
	/**
	 * Creates a standalone stage, passing newClientObject to DataObject together with the INT key
	 * type.
	 */
	public CertificationProgramStage(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Same as the two-argument form, but also hands the owning DataCollection to DataObject.
	 */
	public CertificationProgramStage(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Used by cloneDataObject with the primary object, before the field values are copied in by
	 * fromCertificationProgramStage.
	 */
	public CertificationProgramStage(CertificationProgramStage primaryObject)
	{
		super(primaryObject);
	}
	
	/**
	 * Calls the base markModified only when a primary object that is neither new nor already
	 * modified changes. Repeated edits and edits on new or non-primary objects skip the base step.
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
	
	

	/**
	 * Text set by setUIDisplay and returned by toString; while it is null, toString falls back to
	 * <unnamed>.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each persisted field pairs with a modified flag that decides whether toNetObject writes it.
	 * Each int foreign key is 0 when unset, and its object field caches the loaded target for that
	 * ID or is null while the target is not loaded.
	 */
	private int m_certificationProgramId = 0;
	private boolean m_certificationProgramIdModified;
	private CertificationProgram m_certificationProgram = null;
	private int m_defaultOrder = 0;
	private boolean m_defaultOrderModified;
	private boolean m_doNotify = false;
	private boolean m_doNotifyModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isAutomatedStage = false;
	private boolean m_isAutomatedStageModified;
	private String m_isEmail = null;
	private boolean m_isEmailModified;
	private boolean m_isReviewStage = false;
	private boolean m_isReviewStageModified;
	private String m_isSms = null;
	private boolean m_isSmsModified;
	private int m_ownerCustomerId = 0;
	private boolean m_ownerCustomerIdModified;
	private Customer m_ownerCustomer = null;
	private String m_ownerType = null;
	private boolean m_ownerTypeModified;
	private int m_projectId = 0;
	private boolean m_projectIdModified;
	private Project m_project = null;
	private int m_sequenceNumber = 0;
	private boolean m_sequenceNumberModified;
	private String m_stageName = null;
	private boolean m_stageNameModified;
	private String m_stageType = null;
	private boolean m_stageTypeModified;

	/**
	 * Sets all fourteen flags, so the next toNetObject writes every field, TempID included.
	 * fromCertificationProgramStage calls this when it copies from an object other than the
	 * primary.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_certificationProgramIdModified = true;
		m_defaultOrderModified = true;
		m_doNotifyModified = true;
		m_idModified = true;
		m_isAutomatedStageModified = true;
		m_isEmailModified = true;
		m_isReviewStageModified = true;
		m_isSmsModified = true;
		m_ownerCustomerIdModified = true;
		m_ownerTypeModified = true;
		m_projectIdModified = true;
		m_sequenceNumberModified = true;
		m_stageNameModified = true;
		m_stageTypeModified = true;
	}
	
	/**
	 * Resets every flag, so toNetObject writes nothing until a setter or markAllModifiedFlags sets
	 * a flag again.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_certificationProgramIdModified = false;
		m_defaultOrderModified = false;
		m_doNotifyModified = false;
		m_idModified = false;
		m_isAutomatedStageModified = false;
		m_isEmailModified = false;
		m_isReviewStageModified = false;
		m_isSmsModified = false;
		m_ownerCustomerIdModified = false;
		m_ownerTypeModified = false;
		m_projectIdModified = false;
		m_sequenceNumberModified = false;
		m_stageNameModified = false;
		m_stageTypeModified = false;
	}

	/**
	 * Goes through getID, so an object without a real ID yields its temp ID as text.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	
	/**
	 * Parses newID as a decimal int and routes it through setID, so tracking and the ID flag
	 * update as for any other ID change. Non-numeric text throws NumberFormatException from
	 * Integer.valueOf.
	 */
	@Override
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID).intValue());
	}
		
	/**
	 * Prefers the linked program's current ID over the stored int, so it reports the program's new
	 * ID even if m_certificationProgramId still holds an older value.
	 */
	public int getCertificationProgramID()
	{
		if (m_certificationProgram != null)
		{
			return m_certificationProgram.getID();
		}
		
		return m_certificationProgramId;
	}
	
	/**
	 * Looks the program up by ID, unlinks the stage from the old program and from any pending
	 * entry under the old ID, then either links to the found program or registers as pending under
	 * the new ID. Example: if program 7 is not loaded, setCertificationProgramID(7) leaves
	 * getCertificationProgram null and files this stage under key 7 until
	 * getAndClearUnloadedCertificationProgramRefs runs for that program.
	 */
	public void setCertificationProgramID(int newValue)
	{
		CertificationProgram newObj = m_dataAccess.findObject(CertificationProgram.class, newValue);
		
		// The flag is recomputed in every case except one: a positive new ID replacing a negative
		// stored ID while resolving to the same object. In that case the flag is left as it was.
		if ((newValue <= 0 || m_certificationProgramId >= 0 || newObj != m_certificationProgram))
		{
			m_certificationProgramIdModified = checkModified(m_certificationProgramId, newValue, m_certificationProgramIdModified);
		}
		// Unlinks only when the target object really changes, so setting the same ID again keeps
		// the reverse link.
		if (m_certificationProgram != null && m_certificationProgram != newObj)
		{
			m_certificationProgram.removeRefCertificationProgramStage(this);
		}
		// Clears the pending entry under the old ID before any new registration;
		// removeUnloadedCertificationProgramRef ignores 0.
		if ((newValue != m_certificationProgramId))
		{
			removeUnloadedCertificationProgramRef(m_certificationProgramId);
		}

		// A found program gets the reverse link, and any stale pending entry for the new ID is
		// removed. Otherwise the stage waits in the pending map, which is skipped for ID 0 and for
		// non-primary objects.
		if (newObj != null)
		{
			newObj.addRefCertificationProgramStage(this);
			removeUnloadedCertificationProgramRef(newValue);
		}
		else
		{
			addUnloadedCertificationProgramRef(newValue);
		}
		// addUnloadedCertificationProgramRef nulls m_certificationProgram itself; this assignment
		// sets the final value on both branches.
		m_certificationProgram = newObj;

		m_certificationProgramId = newValue;
	}
	/**
	 * Returns only the cached program and never looks it up. It stays null until a setter,
	 * trackReferences or getAndClearUnloadedCertificationProgramRefs links it.
	 */
	public CertificationProgram getCertificationProgram()
	{
		if (m_certificationProgram != null)
		{
			return m_certificationProgram;
		}
		
		return null;
	}
	
	/**
	 * Object form of setCertificationProgramID. It takes the ID from newValue.getID(), or 0 for
	 * null, and runs the same unlink, pending and relink steps without a lookup. Passing null
	 * stores ID 0, which the pending map ignores, so the stage ends up with no program and no
	 * pending entry.
	 */
	public void setCertificationProgram(CertificationProgram newValue)
	{

		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID <= 0 || m_certificationProgramId >= 0 || newValue != m_certificationProgram)
		{
			m_certificationProgramIdModified = checkModified(m_certificationProgramId, newID, m_certificationProgramIdModified);
		}
		if (m_certificationProgram != null && m_certificationProgram != newValue)
		{
			m_certificationProgram.removeRefCertificationProgramStage(this);
		}
		if (m_certificationProgramId != newID)
		{
			removeUnloadedCertificationProgramRef(m_certificationProgramId);
		}
		m_certificationProgramId = newID;
		if (newValue != null)
		{
			newValue.addRefCertificationProgramStage(this);
			removeUnloadedCertificationProgramRef(newID);
		}
		else
		{
			addUnloadedCertificationProgramRef(newID);
		}
		m_certificationProgram = newValue;

	}
	
	/**
	 * Files this stage in a map shared through m_dataAccess, keyed by program ID, with an
	 * insertion-ordered set of waiting stages per key. It always clears the cached program first.
	 * ID 0 and non-primary copies are never filed, so clones do not appear in the map.
	 */
	void addUnloadedCertificationProgramRef(int refCertificationProgramID)
	{
		m_certificationProgram = null;
		if (refCertificationProgramID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		// The class lock guards this map for every stage instance. The map is created lazily here
		// and set back to null by the remove paths once it is empty, so each access re-checks it
		// inside the lock.
		synchronized (CertificationProgramStage.class)
		{
			if (m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs == null)
			{
				m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs = new HashMap<Integer, Set<CertificationProgramStage>>();
			}
			if (!m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.containsKey(refCertificationProgramID))
			{
				m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.put(refCertificationProgramID, new LinkedHashSet<CertificationProgramStage>());
			}
			m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.get(refCertificationProgramID).add(this);
		}
	}
	
	/**
	 * Removes this stage from the pending set for one program ID, then prunes: an emptied set
	 * loses its key, and an emptied map becomes null. ID 0 or an absent map returns at once.
	 */
	private void removeUnloadedCertificationProgramRef(int refCertificationProgramID)
	{
		if (refCertificationProgramID == 0)
		{
			return;
		}
		// The unlocked null check is only a fast exit; it is repeated inside the lock because
		// another thread may null the map in between.
		if (m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs == null)
		{
			return;
		}
		synchronized (CertificationProgramStage.class)
		{
			if (m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs != null && m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.containsKey(refCertificationProgramID))
			{
				m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.get(refCertificationProgramID).remove(this);
				if (m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.get(refCertificationProgramID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.remove(refCertificationProgramID);
				}
				if (m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs = null;
				}
			}
		}
	}
	
	/**
	 * Called with a program that has just loaded. Under the class lock it removes that program's
	 * pending set, nulls the map if it is now empty, and points each waiting stage's
	 * m_certificationProgram at the program. It returns the removed set, or a new empty set when
	 * nothing waited, so callers can always iterate the result. It adds no reverse link itself.
	 */
	static Collection<CertificationProgramStage> getAndClearUnloadedCertificationProgramRefs(CertificationProgram loadedCertificationProgram)
	{
		int loadedCertificationProgramID = loadedCertificationProgram.getID();
		DataAccess dataAccess = loadedCertificationProgram.getDataAccess();
		synchronized (CertificationProgramStage.class)
		{
			if (dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs == null || !dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.containsKey(loadedCertificationProgramID))
			{
				return new LinkedHashSet<CertificationProgramStage>();
			}
			Set<CertificationProgramStage> refCertificationProgramStages = dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.remove(loadedCertificationProgramID);
			if (dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramStageUnloadedCertificationProgramRefs = null;
			}
			for (CertificationProgramStage currCertificationProgramStage : refCertificationProgramStages)
			{
				currCertificationProgramStage.m_certificationProgram = loadedCertificationProgram;
			}
			return refCertificationProgramStages;
		}
	}
		
	public int getDefaultOrder()
	{
		return m_defaultOrder;
	}
	
	/**
	 * As in each plain setter, the flag is computed from the old and new values before the field
	 * is overwritten, because checkModified needs the old value.
	 */
	public void setDefaultOrder(int newValue)
	{
		m_defaultOrderModified = checkModified(m_defaultOrder, newValue, m_defaultOrderModified);
		m_defaultOrder = newValue;
	}
		
	public boolean getDoNotify()
	{
		return m_doNotify;
	}
	
	public void setDoNotify(boolean newValue)
	{
		m_doNotifyModified = checkModified(m_doNotify, newValue, m_doNotifyModified);
		m_doNotify = newValue;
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
	 * While m_id is 0, the temp ID from getObjectTempID serves as the identifier, so an unsaved
	 * object still has one.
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
	 * Keeps DataAccess tracking in step with the ID: untrack under the current ID, update the
	 * field and flag, then track again. Example: a stage with m_id 0 that receives 42 is
	 * untracked, stores 42, counts down m_objectIDLatch and is tracked again.
	 */
	public void setID(int newValue)
	{
		
		// Untracking happens for any change, and also when m_id is 0 or below even if the value is
		// the same.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		
		// The flag is left alone only when a positive ID replaces an m_id of 0 or below on an
		// object whose m_objectTempID is negative.
		if ((newValue <= 0 || m_objectTempID >= 0 || m_id > 0))
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		
		// Only a positive ID counts down m_objectIDLatch; setting 0 or a negative value does not.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();

	}
		
	public boolean getIsAutomatedStage()
	{
		return m_isAutomatedStage;
	}
	
	public void setIsAutomatedStage(boolean newValue)
	{
		m_isAutomatedStageModified = checkModified(m_isAutomatedStage, newValue, m_isAutomatedStageModified);
		m_isAutomatedStage = newValue;
	}
		
	public String getIsEmail()
	{
		return m_isEmail;
	}
	
	/**
	 * Keeps at most the first character, so "Yes" is stored and compared as "Y"; null is stored
	 * unchanged.
	 */
	public void setIsEmail(String newValue)
	{
		if (newValue != null && newValue.length() > 1)
		{
			newValue = newValue.substring(0, 1);
		}
		m_isEmailModified = checkModified(m_isEmail, newValue, m_isEmailModified);
		m_isEmail = newValue;
	}
		
	public boolean getIsReviewStage()
	{
		return m_isReviewStage;
	}
	
	public void setIsReviewStage(boolean newValue)
	{
		m_isReviewStageModified = checkModified(m_isReviewStage, newValue, m_isReviewStageModified);
		m_isReviewStage = newValue;
	}
		
	public String getIsSms()
	{
		return m_isSms;
	}
	
	/**
	 * Same one-character truncation as setIsEmail, applied before the change check.
	 */
	public void setIsSms(String newValue)
	{
		if (newValue != null && newValue.length() > 1)
		{
			newValue = newValue.substring(0, 1);
		}
		m_isSmsModified = checkModified(m_isSms, newValue, m_isSmsModified);
		m_isSms = newValue;
	}
		
	/**
	 * Like getCertificationProgramID, prefers the linked customer's current ID over the stored
	 * int.
	 */
	public int getOwnerCustomerID()
	{
		if (m_ownerCustomer != null)
		{
			return m_ownerCustomer.getID();
		}
		
		return m_ownerCustomerId;
	}
	
	/**
	 * Customer counterpart of setCertificationProgramID, using the owner reverse link on Customer
	 * and the owner-customer pending map. An unloaded customer leaves getOwnerCustomer null until
	 * getAndClearUnloadedOwnerCustomerRefs runs for it.
	 */
	public void setOwnerCustomerID(int newValue)
	{
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		
		// Skips the flag update only for a positive ID replacing a negative one that resolves to
		// the same customer.
		if ((newValue <= 0 || m_ownerCustomerId >= 0 || newObj != m_ownerCustomer))
		{
			m_ownerCustomerIdModified = checkModified(m_ownerCustomerId, newValue, m_ownerCustomerIdModified);
		}
		if (m_ownerCustomer != null && m_ownerCustomer != newObj)
		{
			m_ownerCustomer.removeRefOwnerCertificationProgramStage(this);
		}
		if ((newValue != m_ownerCustomerId))
		{
			removeUnloadedOwnerCustomerRef(m_ownerCustomerId);
		}

		if (newObj != null)
		{
			newObj.addRefOwnerCertificationProgramStage(this);
			removeUnloadedOwnerCustomerRef(newValue);
		}
		else
		{
			addUnloadedOwnerCustomerRef(newValue);
		}
		m_ownerCustomer = newObj;

		m_ownerCustomerId = newValue;
	}
	/**
	 * Returns only the cached customer and never looks it up.
	 */
	public Customer getOwnerCustomer()
	{
		if (m_ownerCustomer != null)
		{
			return m_ownerCustomer;
		}
		
		return null;
	}
	
	/**
	 * Object form. A null customer stores ID 0, which unlinks the stage without creating a pending
	 * entry.
	 */
	public void setOwnerCustomer(Customer newValue)
	{

		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID <= 0 || m_ownerCustomerId >= 0 || newValue != m_ownerCustomer)
		{
			m_ownerCustomerIdModified = checkModified(m_ownerCustomerId, newID, m_ownerCustomerIdModified);
		}
		if (m_ownerCustomer != null && m_ownerCustomer != newValue)
		{
			m_ownerCustomer.removeRefOwnerCertificationProgramStage(this);
		}
		if (m_ownerCustomerId != newID)
		{
			removeUnloadedOwnerCustomerRef(m_ownerCustomerId);
		}
		m_ownerCustomerId = newID;
		if (newValue != null)
		{
			newValue.addRefOwnerCertificationProgramStage(this);
			removeUnloadedOwnerCustomerRef(newID);
		}
		else
		{
			addUnloadedOwnerCustomerRef(newID);
		}
		m_ownerCustomer = newValue;

	}
	
	/**
	 * Files this stage as waiting for customer refCustomerID in the owner-customer map on
	 * m_dataAccess. It clears the cached customer first and skips ID 0 and non-primary copies.
	 */
	void addUnloadedOwnerCustomerRef(int refCustomerID)
	{
		m_ownerCustomer = null;
		if (refCustomerID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		synchronized (CertificationProgramStage.class)
		{
			if (m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs == null)
			{
				m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs = new HashMap<Integer, Set<CertificationProgramStage>>();
			}
			if (!m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.put(refCustomerID, new LinkedHashSet<CertificationProgramStage>());
			}
			m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.get(refCustomerID).add(this);
		}
	}
	
	/**
	 * Removes this stage from one customer's pending set, dropping the key when the set empties
	 * and the map when the map empties.
	 */
	private void removeUnloadedOwnerCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0)
		{
			return;
		}
		if (m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs == null)
		{
			return;
		}
		synchronized (CertificationProgramStage.class)
		{
			if (m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs != null && m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.get(refCustomerID).remove(this);
				if (m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.get(refCustomerID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs = null;
				}
			}
		}
	}
	
	/**
	 * Takes the waiting stages for a loaded customer under the class lock, links each stage's
	 * m_ownerCustomer to it, and returns them, or an empty set if none waited.
	 */
	static Collection<CertificationProgramStage> getAndClearUnloadedOwnerCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (CertificationProgramStage.class)
		{
			if (dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs == null || !dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.containsKey(loadedCustomerID))
			{
				return new LinkedHashSet<CertificationProgramStage>();
			}
			Set<CertificationProgramStage> refCertificationProgramStages = dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramStageUnloadedOwnerCustomerRefs = null;
			}
			for (CertificationProgramStage currCertificationProgramStage : refCertificationProgramStages)
			{
				currCertificationProgramStage.m_ownerCustomer = loadedCustomer;
			}
			return refCertificationProgramStages;
		}
	}
		
	public String getOwnerType()
	{
		return m_ownerType;
	}
	
	/**
	 * Truncates to 50 characters before the change check, so a 60-character value is stored and
	 * compared as its first 50.
	 */
	public void setOwnerType(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
		{
			newValue = newValue.substring(0, 50);
		}
		m_ownerTypeModified = checkModified(m_ownerType, newValue, m_ownerTypeModified);
		m_ownerType = newValue;
	}
		
	/**
	 * Like the other ID getters, reports the linked project's current ID when a project is cached.
	 */
	public int getProjectID()
	{
		if (m_project != null)
		{
			return m_project.getID();
		}
		
		return m_projectId;
	}
	
	/**
	 * Project counterpart of setCertificationProgramID: look up, unlink old, clear the old pending
	 * entry, then link to the found project or file the stage as pending under newValue.
	 */
	public void setProjectID(int newValue)
	{
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		
		if ((newValue <= 0 || m_projectId >= 0 || newObj != m_project))
		{
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}
		if (m_project != null && m_project != newObj)
		{
			m_project.removeRefCertificationProgramStage(this);
		}
		if ((newValue != m_projectId))
		{
			removeUnloadedProjectRef(m_projectId);
		}

		if (newObj != null)
		{
			newObj.addRefCertificationProgramStage(this);
			removeUnloadedProjectRef(newValue);
		}
		else
		{
			addUnloadedProjectRef(newValue);
		}
		m_project = newObj;

		m_projectId = newValue;
	}
	/**
	 * Cached project only; null while the project is not loaded.
	 */
	public Project getProject()
	{
		if (m_project != null)
		{
			return m_project;
		}
		
		return null;
	}
	
	/**
	 * Object form. Null stores ID 0 and leaves neither a link nor a pending entry.
	 */
	public void setProject(Project newValue)
	{

		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID <= 0 || m_projectId >= 0 || newValue != m_project)
		{
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		if (m_project != null && m_project != newValue)
		{
			m_project.removeRefCertificationProgramStage(this);
		}
		if (m_projectId != newID)
		{
			removeUnloadedProjectRef(m_projectId);
		}
		m_projectId = newID;
		if (newValue != null)
		{
			newValue.addRefCertificationProgramStage(this);
			removeUnloadedProjectRef(newID);
		}
		else
		{
			addUnloadedProjectRef(newID);
		}
		m_project = newValue;

	}
	
	/**
	 * Files this stage under refProjectID in the project pending map, after clearing m_project. ID
	 * 0 and non-primary copies are skipped.
	 */
	void addUnloadedProjectRef(int refProjectID)
	{
		m_project = null;
		if (refProjectID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		synchronized (CertificationProgramStage.class)
		{
			if (m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs == null)
			{
				m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs = new HashMap<Integer, Set<CertificationProgramStage>>();
			}
			if (!m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<CertificationProgramStage>());
			}
			m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}
	
	/**
	 * Removes this stage's pending entry for one project ID and prunes empty sets and an empty
	 * map.
	 */
	private void removeUnloadedProjectRef(int refProjectID)
	{
		if (refProjectID == 0)
		{
			return;
		}
		if (m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs == null)
		{
			return;
		}
		synchronized (CertificationProgramStage.class)
		{
			if (m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs != null && m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.get(refProjectID).remove(this);
				if (m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.get(refProjectID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.remove(refProjectID);
				}
				if (m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramStageUnloadedProjectRefs = null;
				}
			}
		}
	}
	
	/**
	 * Links every stage waiting for loadedProject to it, removes them from the map, and returns
	 * them, or an empty set.
	 */
	static Collection<CertificationProgramStage> getAndClearUnloadedProjectRefs(Project loadedProject)
	{
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized (CertificationProgramStage.class)
		{
			if (dataAccess.s_CertificationProgramStageUnloadedProjectRefs == null || !dataAccess.s_CertificationProgramStageUnloadedProjectRefs.containsKey(loadedProjectID))
			{
				return new LinkedHashSet<CertificationProgramStage>();
			}
			Set<CertificationProgramStage> refCertificationProgramStages = dataAccess.s_CertificationProgramStageUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_CertificationProgramStageUnloadedProjectRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramStageUnloadedProjectRefs = null;
			}
			for (CertificationProgramStage currCertificationProgramStage : refCertificationProgramStages)
			{
				currCertificationProgramStage.m_project = loadedProject;
			}
			return refCertificationProgramStages;
		}
	}
		
	public int getSequenceNumber()
	{
		return m_sequenceNumber;
	}
	
	public void setSequenceNumber(int newValue)
	{
		m_sequenceNumberModified = checkModified(m_sequenceNumber, newValue, m_sequenceNumberModified);
		m_sequenceNumber = newValue;
	}
		
	public String getStageName()
	{
		return m_stageName;
	}
	
	public void setStageName(String newValue)
	{
		if (newValue != null && newValue.length() > Integer.MAX_VALUE)
		{
			newValue = newValue.substring(0, Integer.MAX_VALUE);
		}
		m_stageNameModified = checkModified(m_stageName, newValue, m_stageNameModified);
		m_stageName = newValue;
	}
		
	public String getStageType()
	{
		return m_stageType;
	}
	
	/**
	 * Truncates to 20 characters, as setOwnerType does with 50.
	 */
	public void setStageType(String newValue)
	{
		if (newValue != null && newValue.length() > 20)
		{
			newValue = newValue.substring(0, 20);
		}
		m_stageTypeModified = checkModified(m_stageType, newValue, m_stageTypeModified);
		m_stageType = newValue;
	}
		
	

	/**
	 * Reverse set of the application binaries whose current stage is this one. It is null when
	 * empty, created on the first add, and nulled again when the last entry is removed.
	 */
	private Collection<CertificationApplicationBinary> m_reverseCurrentCertificationApplicationBinaryCache = null;
	/**
	 * Copies the set into a new array under the object's lock, so callers such as deleteCascade
	 * can iterate while the live set changes. An absent set yields an empty array.
	 */
	public CertificationApplicationBinary[] getCurrentCertificationApplicationBinarys()
	{
		Set<CertificationApplicationBinary> returnObjects = new LinkedHashSet<CertificationApplicationBinary>();
		if (m_reverseCurrentCertificationApplicationBinaryCache == null)
		{
		}
		else
		{
			synchronized (this)
			{
				if (m_reverseCurrentCertificationApplicationBinaryCache == null)
				{
				}
				else
				{
					returnObjects.addAll(m_reverseCurrentCertificationApplicationBinaryCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationApplicationBinary[0]);
	}
	
	/**
	 * Skips null and non-primary objects, so only primary instances are listed. The second
	 * synchronized block re-checks for null in case a removal emptied and nulled the set between
	 * the two blocks.
	 */
	public void addRefCurrentCertificationApplicationBinary(CertificationApplicationBinary addObj)
	{
		if (addObj == null)
		{
			return;
		}
		if (!addObj.isPrimaryObject())
		{
			return;
		}
		if (m_reverseCurrentCertificationApplicationBinaryCache == null)
		{
			synchronized (this)
			{
				if (m_reverseCurrentCertificationApplicationBinaryCache == null)
				{
					m_reverseCurrentCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
				}
			}
		}
		synchronized (this)
		{
			if (m_reverseCurrentCertificationApplicationBinaryCache == null)
			{
				m_reverseCurrentCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
			}
			m_reverseCurrentCertificationApplicationBinaryCache.add(addObj);
		}
	}

	/**
	 * Sets the field back to null once the set empties, keeping the null-when-empty rule the
	 * getter and add paths rely on.
	 */
	void removeRefCurrentCertificationApplicationBinary(CertificationApplicationBinary removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reverseCurrentCertificationApplicationBinaryCache != null)
		{
			synchronized (this)
			{
				if (m_reverseCurrentCertificationApplicationBinaryCache != null)
				{
					m_reverseCurrentCertificationApplicationBinaryCache.remove(removeObj);
					if (m_reverseCurrentCertificationApplicationBinaryCache.isEmpty())
					{
						m_reverseCurrentCertificationApplicationBinaryCache = null;
					}
				}
			}
		}
	}
	/**
	 * Reverse set of execution histories that reference this stage, following the same lazy create
	 * and null-when-empty rule as the binary set.
	 */
	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
	/**
	 * Returns a snapshot array copied under the lock; no set gives an empty array.
	 */
	public CertificationApplicationBinaryExecutionHistory[] getCertificationApplicationBinaryExecutionHistorys()
	{
		Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
		{
		}
		else
		{
			synchronized (this)
			{
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
				{
				}
				else
				{
					returnObjects.addAll(m_reverseCertificationApplicationBinaryExecutionHistoryCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationApplicationBinaryExecutionHistory[0]);
	}
	
	/**
	 * Adds only non-null primary objects, creating the set on demand and re-checking it inside the
	 * final lock.
	 */
	public void addRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory addObj)
	{
		if (addObj == null)
		{
			return;
		}
		if (!addObj.isPrimaryObject())
		{
			return;
		}
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
		{
			synchronized (this)
			{
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
				{
					m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
				}
			}
		}
		synchronized (this)
		{
			if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
			{
				m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
			}
			m_reverseCertificationApplicationBinaryExecutionHistoryCache.add(addObj);
		}
	}

	/**
	 * Removes one history and nulls the set when it becomes empty.
	 */
	void removeRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null)
		{
			synchronized (this)
			{
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null)
				{
					m_reverseCertificationApplicationBinaryExecutionHistoryCache.remove(removeObj);
					if (m_reverseCertificationApplicationBinaryExecutionHistoryCache.isEmpty())
					{
						m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
					}
				}
			}
		}
	}

	
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	/**
	 * Shows the text from setUIDisplay, or <unnamed> if none was set.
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
	 * Links a primary stage into the object graph; fromNetObject calls it after reading fields. It
	 * first adopts binaries and histories that were waiting for this stage's ID. Then, for each
	 * foreign key, it resolves the target through m_dataAccess if nothing is cached, and either
	 * adds the reverse link or files the stage as pending under the stored ID.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}
		// The static getAndClear call removes the waiting binaries from their pending list; adding
		// each one builds the reverse set that getCurrentCertificationApplicationBinarys and
		// deleteCascade read.
		for (CertificationApplicationBinary refCurrentCertificationApplicationBinary : CertificationApplicationBinary.getAndClearUnloadedCurrentCertificationProgramStageRefs(this))
		{
			addRefCurrentCertificationApplicationBinary(refCurrentCertificationApplicationBinary);
		}
		for (CertificationApplicationBinaryExecutionHistory refCertificationApplicationBinaryExecutionHistory : CertificationApplicationBinaryExecutionHistory.getAndClearUnloadedCertificationProgramStageRefs(this))
		{
			addRefCertificationApplicationBinaryExecutionHistory(refCertificationApplicationBinaryExecutionHistory);
		}
		// Looks the program up only when none is cached. If nothing is found,
		// addUnloadedCertificationProgramRef files the stage under m_certificationProgramId, which
		// does nothing for 0.
		if (m_certificationProgram == null)
		{
			m_certificationProgram = m_dataAccess.findObject(CertificationProgram.class, m_certificationProgramId);
		}
		if (m_certificationProgram != null)
		{
			m_certificationProgram.addRefCertificationProgramStage(this);
		}
		else
		{
			addUnloadedCertificationProgramRef(m_certificationProgramId);
		}
		if (m_ownerCustomer == null)
		{
			m_ownerCustomer = m_dataAccess.findObject(Customer.class, m_ownerCustomerId);
		}
		if (m_ownerCustomer != null)
		{
			m_ownerCustomer.addRefOwnerCertificationProgramStage(this);
		}
		else
		{
			addUnloadedOwnerCustomerRef(m_ownerCustomerId);
		}
		if (m_project == null)
		{
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}
		if (m_project != null)
		{
			m_project.addRefCertificationProgramStage(this);
		}
		else
		{
			addUnloadedProjectRef(m_projectId);
		}
	}
	
	/**
	 * Remove object from all references incl. parents / children.
	 * @param unloadingObject if true, add this to its reference lookups
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}
		// Each reverse set is detached under the lock and then processed outside it, so the loop
		// sees a fixed set. When unloading, each binary is filed as pending on this stage's ID, so
		// a later trackReferences can hand it back.
		Collection<CertificationApplicationBinary> reverseCurrentCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
        synchronized (this)
        {
			if (m_reverseCurrentCertificationApplicationBinaryCache != null)
			{
				reverseCurrentCertificationApplicationBinaryCache = m_reverseCurrentCertificationApplicationBinaryCache;
				m_reverseCurrentCertificationApplicationBinaryCache = null;
			}
        }
        if (unloadingObject)
        {
	        for (CertificationApplicationBinary reverseCurrentCertificationApplicationBinary : reverseCurrentCertificationApplicationBinaryCache)
	        {
	        	reverseCurrentCertificationApplicationBinary.addUnloadedCurrentCertificationProgramStageRef(getID());
	        }
        }
		// Same detach step for execution histories; they are filed as pending only when
		// unloadingObject is true.
		Collection<CertificationApplicationBinaryExecutionHistory> reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
        synchronized (this)
        {
			if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null)
			{
				reverseCertificationApplicationBinaryExecutionHistoryCache = m_reverseCertificationApplicationBinaryExecutionHistoryCache;
				m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
			}
        }
        if (unloadingObject)
        {
	        for (CertificationApplicationBinaryExecutionHistory reverseCertificationApplicationBinaryExecutionHistory : reverseCertificationApplicationBinaryExecutionHistoryCache)
	        {
	        	reverseCertificationApplicationBinaryExecutionHistory.addUnloadedCertificationProgramStageRef(getID());
	        }
        }
		// Drops the forward links: the reverse link on each loaded target is removed and the cache
		// nulled. Any pending entry under the stored ID is also removed, since the stage may be in
		// either state.
		if (m_certificationProgram != null)
		{
			m_certificationProgram.removeRefCertificationProgramStage(this);
			m_certificationProgram = null;
		}
		removeUnloadedCertificationProgramRef(m_certificationProgramId);
		if (m_ownerCustomer != null)
		{
			m_ownerCustomer.removeRefOwnerCertificationProgramStage(this);
			m_ownerCustomer = null;
		}
		removeUnloadedOwnerCustomerRef(m_ownerCustomerId);
		if (m_project != null)
		{
			m_project.removeRefCertificationProgramStage(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
	}	
	
	/**
	 * Deletes every not-yet-deleted binary and execution history that references this stage.
	 * Iterating snapshot arrays keeps each loop independent of changes to the live sets during
	 * delete.
	 */
	@Override
	protected void deleteCascade()
	{
		CertificationApplicationBinary[] m_currentCertificationProgramStageCertificationApplicationBinaryList = getCurrentCertificationApplicationBinarys();
		for (int index=0; index < m_currentCertificationProgramStageCertificationApplicationBinaryList.length; index++)
		{
			if (!m_currentCertificationProgramStageCertificationApplicationBinaryList[index].isDeletedObject())
			{
				m_currentCertificationProgramStageCertificationApplicationBinaryList[index].delete();
			}
		}
		CertificationApplicationBinaryExecutionHistory[] m_certificationProgramStageCertificationApplicationBinaryExecutionHistoryList = getCertificationApplicationBinaryExecutionHistorys();
		for (int index=0; index < m_certificationProgramStageCertificationApplicationBinaryExecutionHistoryList.length; index++)
		{
			if (!m_certificationProgramStageCertificationApplicationBinaryExecutionHistoryList[index].isDeletedObject())
			{
				m_certificationProgramStageCertificationApplicationBinaryExecutionHistoryList[index].delete();
			}
		}
	}
	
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
	 * Same instance, or another stage whose real ID or temp ID is accepted by this stage's
	 * matchObjectID. The comparison can therefore succeed through either identifier of the other
	 * object.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof CertificationProgramStage))
		{
			return false;
		}
		CertificationProgramStage aObject = (CertificationProgramStage)thatObject;
		if ((matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A constant hash stays consistent with an equals that can match on either of two IDs, one of
	 * which changes over the object's life. Every stage therefore lands in the same hash bucket.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}
	
	/**
	 * Applies a temp-to-real ID change announced for objectType. Any foreign key of that type
	 * equal to objectTempID, or this stage's own temp ID, is set again through its setter, which
	 * relinks and updates the flags. Example: for Project with m_projectId equal to objectTempID
	 * and objectNewID "15", setProjectID(15) runs and true is returned.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		if (objectType.equals(CertificationProgram.class) && m_certificationProgramId == objectTempID)
		{
			setCertificationProgramID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}
		if (objectType.equals(Customer.class) && m_ownerCustomerId == objectTempID)
		{
			setOwnerCustomerID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class) && m_projectId == objectTempID)
		{
			setProjectID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}
		// The field is read into a local once, so the null check and both calls use the same
		// clone. After the ID update the clone is untracked without unloading, so it holds no
		// links.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	/**
	 * Builds a copy attached to the primary object and copies every field, IDs included. Unless
	 * this object is the copy's m_primaryObject, fromCertificationProgramStage also marks every
	 * flag on the copy.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		CertificationProgramStage cloneObj = new CertificationProgramStage((CertificationProgramStage)m_primaryObject);
		cloneObj.fromCertificationProgramStage(this, true);
		return cloneObj;
	}
	
	/**
	 * Casts importObj to this type, so any other DataObject type throws ClassCastException; IDs
	 * are always copied.
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromCertificationProgramStage((CertificationProgramStage)importObj, true);
	}
	
	/**
	 * Copies each field through its setter, so truncation and reference linking apply. It then
	 * overwrites each flag with the source's flag, replacing whatever the setter computed. IDs are
	 * copied only when copyIDs is true, and only a positive source ID goes through setID.
	 */
	public void fromCertificationProgramStage(CertificationProgramStage importObj, boolean copyIDs)
	{

		setCertificationProgramID(importObj.getCertificationProgramID());
		m_certificationProgramIdModified = importObj.m_certificationProgramIdModified;
		setDefaultOrder(importObj.getDefaultOrder());
		m_defaultOrderModified = importObj.m_defaultOrderModified;
		setDoNotify(importObj.getDoNotify());
		m_doNotifyModified = importObj.m_doNotifyModified;
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsAutomatedStage(importObj.getIsAutomatedStage());
		m_isAutomatedStageModified = importObj.m_isAutomatedStageModified;
		setIsEmail(importObj.getIsEmail());
		m_isEmailModified = importObj.m_isEmailModified;
		setIsReviewStage(importObj.getIsReviewStage());
		m_isReviewStageModified = importObj.m_isReviewStageModified;
		setIsSms(importObj.getIsSms());
		m_isSmsModified = importObj.m_isSmsModified;
		setOwnerCustomerID(importObj.getOwnerCustomerID());
		m_ownerCustomerIdModified = importObj.m_ownerCustomerIdModified;
		setOwnerType(importObj.getOwnerType());
		m_ownerTypeModified = importObj.m_ownerTypeModified;
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setSequenceNumber(importObj.getSequenceNumber());
		m_sequenceNumberModified = importObj.m_sequenceNumberModified;
		setStageName(importObj.getStageName());
		m_stageNameModified = importObj.m_stageNameModified;
		setStageType(importObj.getStageType());
		m_stageTypeModified = importObj.m_stageTypeModified;
		// A copy from any object other than the primary marks every flag, so the next toNetObject
		// sends the full record.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	
	/**
	 * Reads a received record. The ID is taken only if positive, and every other field only if its
	 * key is present, so absent keys keep their current values. m_newObject is true only during
	 * the first receive; trackReferences then links the references, and the object ends flagged as
	 * received and not new.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		// A non-positive ID leaves the current ID, including a temp ID, in place.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("CertificationProgramID")) 
		{
			setCertificationProgramID(importObj.getInt("CertificationProgramID"));
		}
		if (importObj.contains("DefaultOrder")) 
		{
			setDefaultOrder(importObj.getInt("DefaultOrder"));
		}
		if (importObj.contains("DoNotify")) 
		{
			setDoNotify(importObj.getBool("DoNotify"));
		}
		if (importObj.contains("IsAutomatedStage")) 
		{
			setIsAutomatedStage(importObj.getBool("IsAutomatedStage"));
		}
		if (importObj.contains("IsEmail")) 
		{
			setIsEmail(importObj.getString("IsEmail"));
		}
		if (importObj.contains("IsReviewStage")) 
		{
			setIsReviewStage(importObj.getBool("IsReviewStage"));
		}
		if (importObj.contains("IsSms")) 
		{
			setIsSms(importObj.getString("IsSms"));
		}
		if (importObj.contains("OwnerCustomerID")) 
		{
			setOwnerCustomerID(importObj.getInt("OwnerCustomerID"));
		}
		if (importObj.contains("OwnerType")) 
		{
			setOwnerType(importObj.getString("OwnerType"));
		}
		if (importObj.contains("ProjectID")) 
		{
			setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("SequenceNumber")) 
		{
			setSequenceNumber(importObj.getInt("SequenceNumber"));
		}
		if (importObj.contains("StageName")) 
		{
			setStageName(importObj.getString("StageName"));
		}
		if (importObj.contains("StageType")) 
		{
			setStageType(importObj.getString("StageType"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	/**
	 * Writes only the fields whose flag is set, under the same key names fromNetObject reads. The
	 * flags are not cleared here.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_certificationProgramIdModified)
		{
			exportObj.putInt("CertificationProgramID", m_certificationProgramId);
		}
		if (m_defaultOrderModified)
		{
			exportObj.putInt("DefaultOrder", m_defaultOrder);
		}
		if (m_doNotifyModified)
		{
			exportObj.putBool("DoNotify", m_doNotify);
		}
		// An ID change sends m_objectTempID under TempID alongside the ID, so both identifiers
		// travel together.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isAutomatedStageModified)
		{
			exportObj.putBool("IsAutomatedStage", m_isAutomatedStage);
		}
		if (m_isEmailModified)
		{
			exportObj.putString("IsEmail", m_isEmail);
		}
		if (m_isReviewStageModified)
		{
			exportObj.putBool("IsReviewStage", m_isReviewStage);
		}
		if (m_isSmsModified)
		{
			exportObj.putString("IsSms", m_isSms);
		}
		if (m_ownerCustomerIdModified)
		{
			exportObj.putInt("OwnerCustomerID", m_ownerCustomerId);
		}
		if (m_ownerTypeModified)
		{
			exportObj.putString("OwnerType", m_ownerType);
		}
		if (m_projectIdModified)
		{
			exportObj.putInt("ProjectID", m_projectId);
		}
		if (m_sequenceNumberModified)
		{
			exportObj.putInt("SequenceNumber", m_sequenceNumber);
		}
		if (m_stageNameModified)
		{
			exportObj.putString("StageName", m_stageName);
		}
		if (m_stageTypeModified)
		{
			exportObj.putString("StageType", m_stageType);
		}
	}
	
}
