/*
 * Represents one execution-history record as a data object whose scalar fields each carry a
 * modified flag. Its references to five other objects are each held both as an int ID and as a
 * cached object. The reference setters keep both sides in step. They detach this record from the
 * old object and attach it to the new one. When DataAccess cannot find the ID, they record this
 * record in a per-DataAccess map of unresolved IDs, which the getAndClear methods drain once the
 * target loads. The modified flags decide what toNetObject exports, and fromNetObject applies
 * incoming fields through the same setters before calling trackReferences.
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
 * Every read and write of the unresolved-reference maps locks the class object, so all DataAccess
 * instances share one lock even though each map lives on its own DataAccess.
 */
public class CertificationApplicationBinaryExecutionHistory extends DataCollection
{
	/**
	 * This constructor and the next both pass AbstractDataObjectKey.Type.INT, which matches the
	 * int getID and the integer parsing in setIDString.
	 */
	public CertificationApplicationBinaryExecutionHistory(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Variant bound to a parent collection; objectFactory and the new... methods below create
	 * objects this way with this record as the parent.
	 */
	public CertificationApplicationBinaryExecutionHistory(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a copy tied to primaryObject; cloneDataObject uses it and then fills the fields. The
	 * registration methods check isPrimaryObject, so such copies never enter the unresolved maps
	 * or trackReferences.
	 */
	public CertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Forwards to super.markModified only for a primary object that is neither new nor already
	 * marked modified, so repeated changes reach the superclass once per clean state.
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
	 * Display text set through setUIDisplay; while it is null, toString falls back to a fixed
	 * placeholder.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Stored referenced ID, and the value toNetObject exports. getCertificationApplicationBinaryID
	 * returns it only while m_certificationApplicationBinary is null.
	 */
	private int m_certificationApplicationBinaryId = 0;
	private boolean m_certificationApplicationBinaryIdModified;
	/**
	 * Cached referenced object; null when the ID is 0 or DataAccess did not find it.
	 * getAndClearUnloadedCertificationApplicationBinaryRefs fills it in once the object is
	 * available.
	 */
	private CertificationApplicationBinary m_certificationApplicationBinary = null;

	private int m_certificationProgramStageId = 0;
	private boolean m_certificationProgramStageIdModified;
	private CertificationProgramStage m_certificationProgramStage = null;

	/**
	 * This ID and the status ID below are plain ints with a modified flag only: no cached object,
	 * lookup or unresolved tracking, and updateObjectID does not rewrite them.
	 */
	private int m_certificationProgramStageResultId = 0;
	private boolean m_certificationProgramStageResultIdModified;

	private int m_certificationProgramStageStatusId = 0;
	private boolean m_certificationProgramStageStatusIdModified;

	/**
	 * Defaults to the construction time, as m_startTime does, so a record never touched by
	 * setEndTime still exports a real time once its flag is set.
	 */
	private Date m_endTime = new Date(System.currentTimeMillis());
	private boolean m_endTimeModified;

	/**
	 * Zero means no permanent ID yet; getID then returns the temp ID from getObjectTempID instead.
	 */
	private int m_id = 0;
	private boolean m_idModified;

	private boolean m_isCancelled = false;
	private boolean m_isCancelledModified;

	private boolean m_isCompleted = false;
	private boolean m_isCompletedModified;

	private int m_muserId = 0;
	private boolean m_muserIdModified;
	private Muser m_muser = null;

	private int m_stageOwnerCustomerId = 0;
	private boolean m_stageOwnerCustomerIdModified;
	private Customer m_stageOwnerCustomer = null;

	private Date m_startTime = new Date(System.currentTimeMillis());
	private boolean m_startTimeModified;

	private String m_status = null;
	private boolean m_statusModified;

	private int m_testcycleId = 0;
	private boolean m_testcycleIdModified;
	private Testcycle m_testcycle = null;


	/**
	 * Sets all thirteen flags, so the next toNetObject writes every field, including TempID and
	 * ID.
	 */
	@Override
	protected void markAllModifiedFlags() 
	{
		m_certificationApplicationBinaryIdModified = true;
		m_certificationProgramStageIdModified = true;
		m_certificationProgramStageResultIdModified = true;
		m_certificationProgramStageStatusIdModified = true;
		m_endTimeModified = true;
		m_idModified = true;
		m_isCancelledModified = true;
		m_isCompletedModified = true;
		m_muserIdModified = true;
		m_stageOwnerCustomerIdModified = true;
		m_startTimeModified = true;
		m_statusModified = true;
		m_testcycleIdModified = true;
	}


	/**
	 * Clears all thirteen flags; toNetObject then writes nothing until some flag is set again.
	 */
	@Override
	protected void clearModifiedFlags() 
	{
		m_certificationApplicationBinaryIdModified = false;
		m_certificationProgramStageIdModified = false;
		m_certificationProgramStageResultIdModified = false;
		m_certificationProgramStageStatusIdModified = false;
		m_endTimeModified = false;
		m_idModified = false;
		m_isCancelledModified = false;
		m_isCompletedModified = false;
		m_muserIdModified = false;
		m_stageOwnerCustomerIdModified = false;
		m_startTimeModified = false;
		m_statusModified = false;
		m_testcycleIdModified = false;
	}

	/**
	 * Goes through getID, so a record without a permanent ID yields its temp ID as text.
	 */
	@Override
	public String getIDString() 
	{
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text before setID runs,
	 * so bad input changes nothing.
	 */
	@Override
	public void setIDString(String newID) 
	{
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the cached object's current ID over the stored int. Once the referenced object
	 * receives a new ID, this getter reflects it even before the stored field is rewritten.
	 */
	public int getCertificationApplicationBinaryID()
	{
		if (m_certificationApplicationBinary != null)
			return m_certificationApplicationBinary.getID();

		return m_certificationApplicationBinaryId;
	}

	/**
	 * Looks the object up first so that both the modified check and the bookkeeping can compare it
	 * with the cached one. The steps then run in a fixed order: detach from the old object, drop
	 * the old ID from the unresolved map, then attach to the found object or register the new ID
	 * as unresolved. Both fields are stored only at the end, because the removal step reads the
	 * old ID from the field.
	 */
	public void setCertificationApplicationBinaryID(int newValue)
	{
		CertificationApplicationBinary newObj = m_dataAccess.findObject(CertificationApplicationBinary.class, newValue);

		// The flag is recomputed unless all three hold: the new ID is positive, the stored ID is
		// negative, and the lookup returns the object already cached. Example: stored -7 with
		// cached object X, new value 42 and findObject returning X leaves the flag as it was,
		// while stored 0 in the same call recomputes it.
		if (newValue <= 0 || m_certificationApplicationBinaryId >= 0 || newObj != m_certificationApplicationBinary)
			m_certificationApplicationBinaryIdModified = checkModified(m_certificationApplicationBinaryId, newValue, m_certificationApplicationBinaryIdModified);

		// Only a change of object detaches; setting the same object again keeps its
		// back-reference.
		if (m_certificationApplicationBinary != null && m_certificationApplicationBinary != newObj)
			m_certificationApplicationBinary.removeRefCertificationApplicationBinaryExecutionHistory(this);

		// When the ID changes, the old ID leaves the unresolved map; for an old ID of 0 the remove
		// method returns at once.
		if (newValue != m_certificationApplicationBinaryId)
			removeUnloadedCertificationApplicationBinaryRef(m_certificationApplicationBinaryId);

		// A found object takes the back-reference, and any unresolved entry for the new ID is
		// cleared. Otherwise the new ID is registered so getAndClear can attach this record later;
		// addUnloaded ignores ID 0 and non-primary copies.
		if (newObj != null)
		{
			newObj.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedCertificationApplicationBinaryRef(newValue);
		}
		else
			addUnloadedCertificationApplicationBinaryRef(newValue);

		m_certificationApplicationBinary = newObj;
		m_certificationApplicationBinaryId = newValue;
	}
	/**
	 * Returns only the cached object and does no lookup. Null can therefore mean ID 0 or an object
	 * not yet loaded, while getCertificationApplicationBinaryID still reports the stored ID.
	 */
	public CertificationApplicationBinary getCertificationApplicationBinary()
	{
		if (m_certificationApplicationBinary != null)
			return m_certificationApplicationBinary;

		return null;
	}

	/**
	 * Object-based counterpart of setCertificationApplicationBinaryID. A null argument becomes ID
	 * 0, which clears the reference; since addUnloaded returns early for 0, nothing is registered.
	 * This setter stores the ID before attaching and stores the cached object last.
	 */
	public void setCertificationApplicationBinary(CertificationApplicationBinary newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		// Same guard as the ID setter, using the argument's own ID. Example: stored -3 and an
		// argument that is already cached and reports ID 15 leave the flag untouched.
		if (newID <= 0 || m_certificationApplicationBinaryId >= 0 || newValue != m_certificationApplicationBinary)
			m_certificationApplicationBinaryIdModified = checkModified(m_certificationApplicationBinaryId, newID, m_certificationApplicationBinaryIdModified);

		if (m_certificationApplicationBinary != null && m_certificationApplicationBinary != newValue)
			m_certificationApplicationBinary.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (m_certificationApplicationBinaryId != newID)
			removeUnloadedCertificationApplicationBinaryRef(m_certificationApplicationBinaryId);

		m_certificationApplicationBinaryId = newID;

		if (newValue != null)
		{
			newValue.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedCertificationApplicationBinaryRef(newID);
		}
		else
			addUnloadedCertificationApplicationBinaryRef(newID);

		m_certificationApplicationBinary = newValue;
	}

	/**
	 * Package-private; it always clears the cached object first, even when it then returns early
	 * for ID 0 or for a non-primary copy.
	 */
	void addUnloadedCertificationApplicationBinaryRef(int refCertificationApplicationBinaryID)
	{
		m_certificationApplicationBinary = null;
		if (refCertificationApplicationBinaryID == 0)
			return;

		if (! this.isPrimaryObject())
			return;

		// The map and each per-ID set are created lazily under the class lock. LinkedHashSet keeps
		// records in registration order and ignores a second add of the same record.
		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs == null)
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs = new HashMap<Integer, Set<CertificationApplicationBinaryExecutionHistory>>();
	
			if (! m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.containsKey(refCertificationApplicationBinaryID))
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.put(refCertificationApplicationBinaryID, new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>());
	
			m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.get(refCertificationApplicationBinaryID).add(this);
		}
	}

	/**
	 * Removes this record from the set for the given ID and prunes as it goes. An emptied set
	 * leaves the map, and an emptied map is set back to null, which every null check here treats
	 * as "nothing unresolved".
	 */
	private void removeUnloadedCertificationApplicationBinaryRef(int refCertificationApplicationBinaryID)
	{
		if (refCertificationApplicationBinaryID == 0)
			return;

		// This unlocked null check skips the lock when nothing is registered. The check is
		// repeated inside the lock because another thread may set the map to null in between.
		if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs == null)
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs != null)
			{
				if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.containsKey(refCertificationApplicationBinaryID))
				{
					m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.get(refCertificationApplicationBinaryID).remove(this);

					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.get(refCertificationApplicationBinaryID).isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.remove(refCertificationApplicationBinaryID);
					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs = null;
				}
			}
		}
	}

	/**
	 * Drains the unresolved entries for a newly available binary. It removes the set registered
	 * under the binary's ID, points each record's cached field at the binary and returns that set.
	 * With no map or no entry it returns a new empty set, never null. It does not call addRef on
	 * the loaded object; that is left to whatever receives the returned records.
	 */
	static Collection<CertificationApplicationBinaryExecutionHistory> getAndClearUnloadedCertificationApplicationBinaryRefs(CertificationApplicationBinary loadedCertificationApplicationBinary)
	{
		// The ID and DataAccess both come from the loaded object, so only that DataAccess's map is
		// touched.
		int loadedCertificationApplicationBinaryID = loadedCertificationApplicationBinary.getID();
		DataAccess dataAccess = loadedCertificationApplicationBinary.getDataAccess();

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs == null)
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			if (! dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.containsKey(loadedCertificationApplicationBinaryID))
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			Set<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.remove(loadedCertificationApplicationBinaryID);
	
			// An emptied map goes back to null, matching the pruning in
			// removeUnloadedCertificationApplicationBinaryRef.
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs.isEmpty())
				dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs = null;
	
			for (CertificationApplicationBinaryExecutionHistory currCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys)
				currCertificationApplicationBinaryExecutionHistory.m_certificationApplicationBinary = loadedCertificationApplicationBinary;

			return refCertificationApplicationBinaryExecutionHistorys;
		}
	}

	/**
	 * As with the binary, the cached stage's ID takes precedence over the stored int.
	 */
	public int getCertificationProgramStageID()
	{
		if (m_certificationProgramStage != null)
			return m_certificationProgramStage.getID();

		return m_certificationProgramStageId;
	}

	/**
	 * Same sequence as setCertificationApplicationBinaryID, using the stage map and the stage's
	 * addRef and removeRef methods. The stored ID is written last so that removing the old
	 * unresolved entry still sees it.
	 */
	public void setCertificationProgramStageID(int newValue)
	{
		CertificationProgramStage newObj = m_dataAccess.findObject(CertificationProgramStage.class, newValue);

		// The flag is left as it is only when a positive new ID replaces a negative stored one and
		// the lookup yields the stage already cached.
		if (newValue <= 0 || m_certificationProgramStageId >= 0 || newObj != m_certificationProgramStage)
			m_certificationProgramStageIdModified = checkModified(m_certificationProgramStageId, newValue, m_certificationProgramStageIdModified);

		if (m_certificationProgramStage != null && m_certificationProgramStage != newObj)
			m_certificationProgramStage.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (newValue != m_certificationProgramStageId)
			removeUnloadedCertificationProgramStageRef(m_certificationProgramStageId);

		if (newObj != null)
		{
			newObj.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedCertificationProgramStageRef(newValue);
		}
		else
			addUnloadedCertificationProgramStageRef(newValue);

		m_certificationProgramStage = newObj;
		m_certificationProgramStageId = newValue;
	}
	public CertificationProgramStage getCertificationProgramStage()
	{
		if (m_certificationProgramStage != null)
			return m_certificationProgramStage;

		return null;
	}

	/**
	 * Null clears the stage to ID 0, and nothing is registered as unresolved.
	 */
	public void setCertificationProgramStage(CertificationProgramStage newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		if (newID <= 0 || m_certificationProgramStageId >= 0 || newValue != m_certificationProgramStage)
			m_certificationProgramStageIdModified = checkModified(m_certificationProgramStageId, newID, m_certificationProgramStageIdModified);

		if (m_certificationProgramStage != null && m_certificationProgramStage != newValue)
			m_certificationProgramStage.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (m_certificationProgramStageId != newID)
			removeUnloadedCertificationProgramStageRef(m_certificationProgramStageId);

		m_certificationProgramStageId = newID;

		if (newValue != null)
		{
			newValue.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedCertificationProgramStageRef(newID);
		}
		else
			addUnloadedCertificationProgramStageRef(newID);

		m_certificationProgramStage = newValue;
	}

	/**
	 * Stage counterpart of addUnloadedCertificationApplicationBinaryRef, keyed by stage ID in its
	 * own map on DataAccess.
	 */
	void addUnloadedCertificationProgramStageRef(int refCertificationProgramStageID)
	{
		m_certificationProgramStage = null;
		if (refCertificationProgramStageID == 0)
			return;

		if (! this.isPrimaryObject())
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs == null)
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs = new HashMap<Integer, Set<CertificationApplicationBinaryExecutionHistory>>();
	
			if (! m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.containsKey(refCertificationProgramStageID))
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.put(refCertificationProgramStageID, new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>());
	
			m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.get(refCertificationProgramStageID).add(this);
		}
	}

	/**
	 * Removes and prunes the same way the binary version does; the stage map is null whenever no
	 * record is waiting for any stage.
	 */
	private void removeUnloadedCertificationProgramStageRef(int refCertificationProgramStageID)
	{
		if (refCertificationProgramStageID == 0)
			return;

		if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs == null)
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs != null)
			{
				if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.containsKey(refCertificationProgramStageID))
				{
					m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.get(refCertificationProgramStageID).remove(this);

					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.get(refCertificationProgramStageID).isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.remove(refCertificationProgramStageID);
					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs = null;
				}
			}
		}
	}

	/**
	 * Returns the records that were waiting for this stage, already pointing at it, or a fresh
	 * empty set.
	 */
	static Collection<CertificationApplicationBinaryExecutionHistory> getAndClearUnloadedCertificationProgramStageRefs(CertificationProgramStage loadedCertificationProgramStage)
	{
		int loadedCertificationProgramStageID = loadedCertificationProgramStage.getID();
		DataAccess dataAccess = loadedCertificationProgramStage.getDataAccess();

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs == null)
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			if (! dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.containsKey(loadedCertificationProgramStageID))
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			Set<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.remove(loadedCertificationProgramStageID);
	
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs.isEmpty())
				dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs = null;
	
			for (CertificationApplicationBinaryExecutionHistory currCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys)
				currCertificationApplicationBinaryExecutionHistory.m_certificationProgramStage = loadedCertificationProgramStage;

			return refCertificationApplicationBinaryExecutionHistorys;
		}
	}

	/**
	 * Plain value with a modified flag; setting it triggers no lookup and no back-reference.
	 */
	public int getCertificationProgramStageResultID()
	{
		return m_certificationProgramStageResultId;
	}

	public void setCertificationProgramStageResultID(int newValue)
	{
		m_certificationProgramStageResultIdModified = checkModified(m_certificationProgramStageResultId, newValue, m_certificationProgramStageResultIdModified);
		m_certificationProgramStageResultId = newValue;
	}

	public int getCertificationProgramStageStatusID()
	{
		return m_certificationProgramStageStatusId;
	}

	public void setCertificationProgramStageStatusID(int newValue)
	{
		m_certificationProgramStageStatusIdModified = checkModified(m_certificationProgramStageStatusId, newValue, m_certificationProgramStageStatusIdModified);
		m_certificationProgramStageStatusId = newValue;
	}

	/**
	 * Returns a copy, so changing the returned Date does not alter this record; setEndTime, by
	 * contrast, stores the given Date itself.
	 */
	public Date getEndTime() 
	{
		if (m_endTime != null)
			return (Date)m_endTime.clone();

		return null;
	}

	/**
	 * Stamps the current time through the setter, so the modified flag is handled as for any other
	 * value.
	 */
	public void setEndTime() 
	{
		setEndTime(new Date(new java.util.Date().getTime()));
	}

	/**
	 * java.sql.Date.toString formats as yyyy-mm-dd, so the text carries no time of day even though
	 * the stored millisecond value does.
	 */
	public String getEndTimeString()
	{
		if (m_endTime == null)
			return null;
		return m_endTime.toString();
	}

	/**
	 * Null is allowed; toNetObject exports it as 0, and fromNetObject turns 0 back into null.
	 */
	public void setEndTime(Date newValue) 
	{
		m_endTimeModified = checkModified(m_endTime, newValue, m_endTimeModified);
		m_endTime = newValue;
	}

	/**
	 * Object ID and ID are the same value here; this method and setObjectID just delegate to getID
	 * and setID.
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
	 * Returns the permanent ID once one is set; while it is 0, the temp ID from getObjectTempID is
	 * returned instead.
	 */
	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();

		return m_id;
	}

	/**
	 * Untracks before the change and tracks after it, so the object is registered again under the
	 * new ID. The untrack step is skipped only when a positive ID is set to the same value.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// The flag is recomputed unless the new ID is positive, the temp ID is negative and no
		// positive ID is stored yet. Example: temp -4, m_id 0 and new value 120 leave m_idModified
		// unchanged, whereas m_id 0 with new value 0 recomputes it.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);

		m_id = newValue;


		// The latch counts down only for a positive ID, so storing 0 or a negative value never
		// releases it.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public boolean getIsCancelled()
	{
		return m_isCancelled;
	}

	/**
	 * The flag comes from checkModified given the old value, the new value and the current flag;
	 * setIsCompleted follows the same pattern.
	 */
	public void setIsCancelled(boolean newValue)
	{
		m_isCancelledModified = checkModified(m_isCancelled, newValue, m_isCancelledModified);
		m_isCancelled = newValue;
	}

	public boolean getIsCompleted()
	{
		return m_isCompleted;
	}

	public void setIsCompleted(boolean newValue)
	{
		m_isCompletedModified = checkModified(m_isCompleted, newValue, m_isCompletedModified);
		m_isCompleted = newValue;
	}

	/**
	 * The cached user's ID takes precedence over the stored int, as for the other references.
	 */
	public int getMuserID()
	{
		if (m_muser != null)
			return m_muser.getID();

		return m_muserId;
	}

	/**
	 * Same steps as the other ID setters, using the Muser back-reference methods and the Muser
	 * unresolved map.
	 */
	public void setMuserID(int newValue)
	{
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		if (newValue <= 0 || m_muserId >= 0 || newObj != m_muser)
			m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);

		if (m_muser != null && m_muser != newObj)
			m_muser.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (newValue != m_muserId)
			removeUnloadedMuserRef(m_muserId);

		if (newObj != null)
		{
			newObj.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedMuserRef(newValue);
		}
		else
			addUnloadedMuserRef(newValue);

		m_muser = newObj;
		m_muserId = newValue;
	}
	public Muser getMuser()
	{
		if (m_muser != null)
			return m_muser;

		return null;
	}

	/**
	 * A null user becomes ID 0 and leaves the cached user null.
	 */
	public void setMuser(Muser newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		if (newID <= 0 || m_muserId >= 0 || newValue != m_muser)
			m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);

		if (m_muser != null && m_muser != newValue)
			m_muser.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (m_muserId != newID)
			removeUnloadedMuserRef(m_muserId);

		m_muserId = newID;

		if (newValue != null)
		{
			newValue.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedMuserRef(newID);
		}
		else
			addUnloadedMuserRef(newID);

		m_muser = newValue;
	}

	/**
	 * Clears the cached user, then registers this record under the user ID unless the ID is 0 or
	 * this is a non-primary copy.
	 */
	void addUnloadedMuserRef(int refMuserID)
	{
		m_muser = null;
		if (refMuserID == 0)
			return;

		if (! this.isPrimaryObject())
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs == null)
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs = new HashMap<Integer, Set<CertificationApplicationBinaryExecutionHistory>>();
	
			if (! m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.containsKey(refMuserID))
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>());
	
			m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Prunes an emptied set and sets the Muser map back to null once nothing is left.
	 */
	private void removeUnloadedMuserRef(int refMuserID)
	{
		if (refMuserID == 0)
			return;

		if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs == null)
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs != null)
			{
				if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.containsKey(refMuserID))
				{
					m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.get(refMuserID).remove(this);

					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.get(refMuserID).isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.remove(refMuserID);
					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Hands back the records waiting for this user, with their cached user already set.
	 */
	static Collection<CertificationApplicationBinaryExecutionHistory> getAndClearUnloadedMuserRefs(Muser loadedMuser)
	{
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs == null)
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			if (! dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.containsKey(loadedMuserID))
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			Set<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.remove(loadedMuserID);
	
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs.isEmpty())
				dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs = null;
	
			for (CertificationApplicationBinaryExecutionHistory currCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys)
				currCertificationApplicationBinaryExecutionHistory.m_muser = loadedMuser;

			return refCertificationApplicationBinaryExecutionHistorys;
		}
	}

	/**
	 * This reference is a Customer, but the back-reference methods it uses are the
	 * StageOwner-named ones on Customer, and its unresolved map is the StageOwnerCustomer one.
	 */
	public int getStageOwnerCustomerID()
	{
		if (m_stageOwnerCustomer != null)
			return m_stageOwnerCustomer.getID();

		return m_stageOwnerCustomerId;
	}

	/**
	 * Same order as the other ID setters: detach, drop the old unresolved ID, attach or register,
	 * then store.
	 */
	public void setStageOwnerCustomerID(int newValue)
	{
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		if (newValue <= 0 || m_stageOwnerCustomerId >= 0 || newObj != m_stageOwnerCustomer)
			m_stageOwnerCustomerIdModified = checkModified(m_stageOwnerCustomerId, newValue, m_stageOwnerCustomerIdModified);

		if (m_stageOwnerCustomer != null && m_stageOwnerCustomer != newObj)
			m_stageOwnerCustomer.removeRefStageOwnerCertificationApplicationBinaryExecutionHistory(this);

		if (newValue != m_stageOwnerCustomerId)
			removeUnloadedStageOwnerCustomerRef(m_stageOwnerCustomerId);

		if (newObj != null)
		{
			newObj.addRefStageOwnerCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedStageOwnerCustomerRef(newValue);
		}
		else
			addUnloadedStageOwnerCustomerRef(newValue);

		m_stageOwnerCustomer = newObj;
		m_stageOwnerCustomerId = newValue;
	}
	public Customer getStageOwnerCustomer()
	{
		if (m_stageOwnerCustomer != null)
			return m_stageOwnerCustomer;

		return null;
	}

	/**
	 * Null clears the owner to ID 0 without registering anything.
	 */
	public void setStageOwnerCustomer(Customer newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		if (newID <= 0 || m_stageOwnerCustomerId >= 0 || newValue != m_stageOwnerCustomer)
			m_stageOwnerCustomerIdModified = checkModified(m_stageOwnerCustomerId, newID, m_stageOwnerCustomerIdModified);

		if (m_stageOwnerCustomer != null && m_stageOwnerCustomer != newValue)
			m_stageOwnerCustomer.removeRefStageOwnerCertificationApplicationBinaryExecutionHistory(this);

		if (m_stageOwnerCustomerId != newID)
			removeUnloadedStageOwnerCustomerRef(m_stageOwnerCustomerId);

		m_stageOwnerCustomerId = newID;

		if (newValue != null)
		{
			newValue.addRefStageOwnerCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedStageOwnerCustomerRef(newID);
		}
		else
			addUnloadedStageOwnerCustomerRef(newID);

		m_stageOwnerCustomer = newValue;
	}

	/**
	 * Registers this record under the customer ID in the StageOwnerCustomer map; ID 0 and
	 * non-primary copies are skipped after the cached owner is cleared.
	 */
	void addUnloadedStageOwnerCustomerRef(int refCustomerID)
	{
		m_stageOwnerCustomer = null;
		if (refCustomerID == 0)
			return;

		if (! this.isPrimaryObject())
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs == null)
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs = new HashMap<Integer, Set<CertificationApplicationBinaryExecutionHistory>>();
	
			if (! m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.containsKey(refCustomerID))
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.put(refCustomerID, new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>());
	
			m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.get(refCustomerID).add(this);
		}
	}

	private void removeUnloadedStageOwnerCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0)
			return;

		if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs == null)
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs != null)
			{
				if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.containsKey(refCustomerID))
				{
					m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.get(refCustomerID).remove(this);

					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.get(refCustomerID).isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.remove(refCustomerID);
					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Sets m_stageOwnerCustomer on each waiting record and returns those records.
	 */
	static Collection<CertificationApplicationBinaryExecutionHistory> getAndClearUnloadedStageOwnerCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs == null)
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			if (! dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.containsKey(loadedCustomerID))
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			Set<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.remove(loadedCustomerID);
	
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs.isEmpty())
				dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs = null;
	
			for (CertificationApplicationBinaryExecutionHistory currCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys)
				currCertificationApplicationBinaryExecutionHistory.m_stageOwnerCustomer = loadedCustomer;

			return refCertificationApplicationBinaryExecutionHistorys;
		}
	}

	/**
	 * Returns a copy, as getEndTime does.
	 */
	public Date getStartTime() 
	{
		if (m_startTime != null)
			return (Date)m_startTime.clone();

		return null;
	}

	/**
	 * Records the current time as the start time through the setter.
	 */
	public void setStartTime() 
	{
		setStartTime(new Date(new java.util.Date().getTime()));
	}

	public String getStartTimeString()
	{
		if (m_startTime == null)
			return null;
		return m_startTime.toString();
	}

	public void setStartTime(Date newValue) 
	{
		m_startTimeModified = checkModified(m_startTime, newValue, m_startTimeModified);
		m_startTime = newValue;
	}

	public String getStatus()
	{
		return m_status;
	}

	/**
	 * Text longer than 100 characters is cut to its first 100 before the modified check. For
	 * example, a 120-character input is stored and compared as its first 100 characters. Null
	 * passes through unchanged.
	 */
	public void setStatus(String newValue)
	{
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);

		m_statusModified = checkModified(m_status, newValue, m_statusModified);
		m_status = newValue;
	}

	/**
	 * The cached test cycle's ID takes precedence over the stored int.
	 */
	public int getTestcycleID()
	{
		if (m_testcycle != null)
			return m_testcycle.getID();

		return m_testcycleId;
	}

	/**
	 * Test cycle version of the ID setter, using the Testcycle unresolved map.
	 */
	public void setTestcycleID(int newValue)
	{
		Testcycle newObj = m_dataAccess.findObject(Testcycle.class, newValue);

		if (newValue <= 0 || m_testcycleId >= 0 || newObj != m_testcycle)
			m_testcycleIdModified = checkModified(m_testcycleId, newValue, m_testcycleIdModified);

		if (m_testcycle != null && m_testcycle != newObj)
			m_testcycle.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (newValue != m_testcycleId)
			removeUnloadedTestcycleRef(m_testcycleId);

		if (newObj != null)
		{
			newObj.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedTestcycleRef(newValue);
		}
		else
			addUnloadedTestcycleRef(newValue);

		m_testcycle = newObj;
		m_testcycleId = newValue;
	}
	public Testcycle getTestcycle()
	{
		if (m_testcycle != null)
			return m_testcycle;

		return null;
	}

	/**
	 * Null clears the test cycle to ID 0 without registering anything.
	 */
	public void setTestcycle(Testcycle newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		if (newID <= 0 || m_testcycleId >= 0 || newValue != m_testcycle)
			m_testcycleIdModified = checkModified(m_testcycleId, newID, m_testcycleIdModified);

		if (m_testcycle != null && m_testcycle != newValue)
			m_testcycle.removeRefCertificationApplicationBinaryExecutionHistory(this);

		if (m_testcycleId != newID)
			removeUnloadedTestcycleRef(m_testcycleId);

		m_testcycleId = newID;

		if (newValue != null)
		{
			newValue.addRefCertificationApplicationBinaryExecutionHistory(this);
			removeUnloadedTestcycleRef(newID);
		}
		else
			addUnloadedTestcycleRef(newID);

		m_testcycle = newValue;
	}

	/**
	 * Clears the cached test cycle, then registers this record under the ID unless the ID is 0 or
	 * this is a non-primary copy.
	 */
	void addUnloadedTestcycleRef(int refTestcycleID)
	{
		m_testcycle = null;
		if (refTestcycleID == 0)
			return;

		if (! this.isPrimaryObject())
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs == null)
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs = new HashMap<Integer, Set<CertificationApplicationBinaryExecutionHistory>>();
	
			if (! m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.containsKey(refTestcycleID))
				m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.put(refTestcycleID, new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>());
	
			m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.get(refTestcycleID).add(this);
		}
	}

	/**
	 * Prunes an emptied set and sets the Testcycle map back to null once nothing is left.
	 */
	private void removeUnloadedTestcycleRef(int refTestcycleID)
	{
		if (refTestcycleID == 0)
			return;

		if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs == null)
			return;

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs != null)
			{
				if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.containsKey(refTestcycleID))
				{
					m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.get(refTestcycleID).remove(this);

					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.get(refTestcycleID).isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.remove(refTestcycleID);
					if (m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.isEmpty())
						m_dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs = null;
				}
			}
		}
	}

	/**
	 * Sets m_testcycle on each waiting record and returns those records, or a new empty set.
	 */
	static Collection<CertificationApplicationBinaryExecutionHistory> getAndClearUnloadedTestcycleRefs(Testcycle loadedTestcycle)
	{
		int loadedTestcycleID = loadedTestcycle.getID();
		DataAccess dataAccess = loadedTestcycle.getDataAccess();

		synchronized (CertificationApplicationBinaryExecutionHistory.class)
		{
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs == null)
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			if (! dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.containsKey(loadedTestcycleID))
				return new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
	
			Set<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.remove(loadedTestcycleID);
	
			if (dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs.isEmpty())
				dataAccess.s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs = null;
	
			for (CertificationApplicationBinaryExecutionHistory currCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys)
				currCertificationApplicationBinaryExecutionHistory.m_testcycle = loadedTestcycle;

			return refCertificationApplicationBinaryExecutionHistorys;
		}
	}



	/**
	 * Stores the text that toString returns; passing null brings back the placeholder.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Returns the UI display text when set, otherwise a fixed placeholder; no field values appear
	 * in it.
	 */
	@Override
	public String toString() {
		if (m_uiDisplay != null)
			return m_uiDisplay;

		return "<unnamed>";
	}

	/**
	 * Re-establishes all five references for a primary object. Each missing cached object is
	 * looked up by its stored ID and then either given the back-reference or, if still not found,
	 * recorded as unresolved. The five blocks touch separate fields and maps, so their order does
	 * not affect the result.
	 */
	@Override
	public void trackReferences()
	{
		if (! this.isPrimaryObject())
			return;

		// A stored ID of 0 also goes through findObject; if that finds nothing, addUnloaded
		// returns early for 0.
		if (m_certificationApplicationBinary == null)
			m_certificationApplicationBinary = m_dataAccess.findObject(CertificationApplicationBinary.class, m_certificationApplicationBinaryId);
		if (m_certificationApplicationBinary != null)
			m_certificationApplicationBinary.addRefCertificationApplicationBinaryExecutionHistory(this);
		else
			addUnloadedCertificationApplicationBinaryRef(m_certificationApplicationBinaryId);

		if (m_certificationProgramStage == null)
			m_certificationProgramStage = m_dataAccess.findObject(CertificationProgramStage.class, m_certificationProgramStageId);
		if (m_certificationProgramStage != null)
			m_certificationProgramStage.addRefCertificationApplicationBinaryExecutionHistory(this);
		else
			addUnloadedCertificationProgramStageRef(m_certificationProgramStageId);

		if (m_muser == null)
			m_muser = m_dataAccess.findObject(Muser.class, m_muserId);
		if (m_muser != null)
			m_muser.addRefCertificationApplicationBinaryExecutionHistory(this);
		else
			addUnloadedMuserRef(m_muserId);

		if (m_stageOwnerCustomer == null)
			m_stageOwnerCustomer = m_dataAccess.findObject(Customer.class, m_stageOwnerCustomerId);
		if (m_stageOwnerCustomer != null)
			m_stageOwnerCustomer.addRefStageOwnerCertificationApplicationBinaryExecutionHistory(this);
		else
			addUnloadedStageOwnerCustomerRef(m_stageOwnerCustomerId);

		if (m_testcycle == null)
			m_testcycle = m_dataAccess.findObject(Testcycle.class, m_testcycleId);
		if (m_testcycle != null)
			m_testcycle.addRefCertificationApplicationBinaryExecutionHistory(this);
		else
			addUnloadedTestcycleRef(m_testcycleId);
	}

	/**
	 * Undoes trackReferences for a primary object. Each cached object loses its back-reference and
	 * is cleared, and each stored ID leaves its unresolved map whether or not an object was
	 * cached. The stored IDs are kept, so trackReferences can rebuild the links.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (! this.isPrimaryObject())
			return;

		if (m_certificationApplicationBinary != null)
		{
			m_certificationApplicationBinary.removeRefCertificationApplicationBinaryExecutionHistory(this);
			m_certificationApplicationBinary = null;
		}
		removeUnloadedCertificationApplicationBinaryRef(m_certificationApplicationBinaryId);

		if (m_certificationProgramStage != null)
		{
			m_certificationProgramStage.removeRefCertificationApplicationBinaryExecutionHistory(this);
			m_certificationProgramStage = null;
		}
		removeUnloadedCertificationProgramStageRef(m_certificationProgramStageId);

		if (m_muser != null)
		{
			m_muser.removeRefCertificationApplicationBinaryExecutionHistory(this);
			m_muser = null;
		}
		removeUnloadedMuserRef(m_muserId);

		if (m_stageOwnerCustomer != null)
		{
			m_stageOwnerCustomer.removeRefStageOwnerCertificationApplicationBinaryExecutionHistory(this);
			m_stageOwnerCustomer = null;
		}
		removeUnloadedStageOwnerCustomerRef(m_stageOwnerCustomerId);

		if (m_testcycle != null)
		{
			m_testcycle.removeRefCertificationApplicationBinaryExecutionHistory(this);
			m_testcycle = null;
		}
		removeUnloadedTestcycleRef(m_testcycleId);

	}

	/**
	 * Deleting this record cascades to nothing.
	 */
	@Override
	protected void deleteCascade() {
	}

	/**
	 * True exactly when matchObjectID accepts uniqueID.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;

		return false;
	}

	/**
	 * Another instance is equal when matchObjectID accepts either its current ID or its temp ID. A
	 * record seen before and after receiving a permanent ID can therefore still compare equal.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (! (thatObject instanceof CertificationApplicationBinaryExecutionHistory))
		{
			return false;
		}
		CertificationApplicationBinaryExecutionHistory aObject = (CertificationApplicationBinaryExecutionHistory)thatObject;

		if (! matchObjectID(aObject.getID()) && ! matchObjectID(aObject.getObjectTempID()))
			return false;

		return true;
	}

	/**
	 * Every instance hashes to 0, so the hash never depends on the IDs that equals compares. Those
	 * IDs can change from temp to permanent while the object sits in a hash collection.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * For the given type, rewrites each stored reference whose ID equals objectTempID, and this
	 * record's own ID, to the parsed new ID. Each rewrite goes through its setter, so tracking and
	 * flags follow. Returns true when at least one rewrite happened. A non-numeric objectNewID
	 * makes Integer.valueOf throw, and any earlier rewrites stay in place.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) 
	{
		boolean updatedObjectID = false;

		// Example: stored binary ID -9, objectType CertificationApplicationBinary, objectTempID -9
		// and objectNewID "512" lead to setCertificationApplicationBinaryID(512).
		if (objectType.equals(CertificationApplicationBinary.class) && m_certificationApplicationBinaryId == objectTempID)
		{
			setCertificationApplicationBinaryID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(CertificationProgramStage.class) && m_certificationProgramStageId == objectTempID)
		{
			setCertificationProgramStageID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The own ID is rewritten only when objectType is exactly this class, as compared with
		// getClass.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;

		}
		if (objectType.equals(Muser.class) && m_muserId == objectTempID)
		{
			setMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Customer.class) && m_stageOwnerCustomerId == objectTempID)
		{
			setStageOwnerCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Testcycle.class) && m_testcycleId == objectTempID)
		{
			setTestcycleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The before-change copy receives the same rewrite, its return value is ignored, and its
		// references are then untracked.
		DataObject beforeChangedClone = this.m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
		
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * Builds a copy attached to the primary object, then copies every field and flag from this
	 * record, IDs included.
	 */
	@Override
	public DataObject cloneDataObject() 
	{
		CertificationApplicationBinaryExecutionHistory cloneObj = new CertificationApplicationBinaryExecutionHistory((CertificationApplicationBinaryExecutionHistory)m_primaryObject);
		cloneObj.fromCertificationApplicationBinaryExecutionHistory(this, true);
		return cloneObj;
	}

	/**
	 * Casts without a check, so importing any other DataObject type throws ClassCastException.
	 */
	@Override
	public void fromDataObject(DataObject importObj) 
	{
		fromCertificationApplicationBinaryExecutionHistory((CertificationApplicationBinaryExecutionHistory)importObj, true);
	}

	/**
	 * Copies each field through its setter, so references are linked again and the unresolved maps
	 * are updated. It then overwrites that field's modified flag with the source's flag. When the
	 * source is not the primary object, all flags are set at the end, overriding the copied ones.
	 */
	public void fromCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory importObj, boolean copyIDs)
	{
		setCertificationApplicationBinaryID(importObj.getCertificationApplicationBinaryID());
		m_certificationApplicationBinaryIdModified = importObj.m_certificationApplicationBinaryIdModified;

		setCertificationProgramStageID(importObj.getCertificationProgramStageID());
		m_certificationProgramStageIdModified = importObj.m_certificationProgramStageIdModified;

		setCertificationProgramStageResultID(importObj.getCertificationProgramStageResultID());
		m_certificationProgramStageResultIdModified = importObj.m_certificationProgramStageResultIdModified;

		setCertificationProgramStageStatusID(importObj.getCertificationProgramStageStatusID());
		m_certificationProgramStageStatusIdModified = importObj.m_certificationProgramStageStatusIdModified;

		// The getter already returns a copy and it is copied once more, so this record never
		// shares a Date with the source.
		if (importObj.getEndTime() != null)
			setEndTime((Date)importObj.getEndTime().clone());
		else
			setEndTime(null);
		m_endTimeModified = importObj.m_endTimeModified;






		// With copyIDs, the temp ID is copied as it is. The permanent ID is set only when the
		// source's getID is positive; otherwise this record keeps its own m_id.
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;

			if (importObj.getID() > 0)
			{
				this.setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}


		setIsCancelled(importObj.getIsCancelled());
		m_isCancelledModified = importObj.m_isCancelledModified;

		setIsCompleted(importObj.getIsCompleted());
		m_isCompletedModified = importObj.m_isCompletedModified;

		setMuserID(importObj.getMuserID());
		m_muserIdModified = importObj.m_muserIdModified;

		setStageOwnerCustomerID(importObj.getStageOwnerCustomerID());
		m_stageOwnerCustomerIdModified = importObj.m_stageOwnerCustomerIdModified;

		if (importObj.getStartTime() != null)
			setStartTime((Date)importObj.getStartTime().clone());
		else
			setStartTime(null);
		m_startTimeModified = importObj.m_startTimeModified;

		setStatus(importObj.getStatus());
		m_statusModified = importObj.m_statusModified;

		setTestcycleID(importObj.getTestcycleID());
		m_testcycleIdModified = importObj.m_testcycleIdModified;

		// Compares by identity with m_primaryObject.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();

	}

	/**
	 * Applies a received message. Only keys present in it are written, so absent fields keep their
	 * values, and every value goes through its setter. m_newObject is true during the apply only
	 * on the first receive and is always false on return. m_hasBeenReceived records that a receive
	 * has completed.
	 */
	@Override
	public void fromNetObject(NetObject importObj) 
	{
		if (! m_hasBeenReceived)
			m_newObject = true;

		// ID is read without a contains check, and only a positive value is applied.
		if (importObj.getInt("ID") > 0)
		{
			this.setID(importObj.getInt("ID"));
		}		if (importObj.contains("CertificationApplicationBinaryID"))
			setCertificationApplicationBinaryID(importObj.getInt("CertificationApplicationBinaryID"));

		if (importObj.contains("CertificationProgramStageID"))
			setCertificationProgramStageID(importObj.getInt("CertificationProgramStageID"));

		if (importObj.contains("CertificationProgramStageResultID"))
			setCertificationProgramStageResultID(importObj.getInt("CertificationProgramStageResultID"));

		if (importObj.contains("CertificationProgramStageStatusID"))
			setCertificationProgramStageStatusID(importObj.getInt("CertificationProgramStageStatusID"));

		// A value of 0 decodes to a null end time, mirroring toNetObject.
		if (importObj.contains("EndTime"))
		{
			if (importObj.getLong("EndTime") != 0)
				setEndTime(new Date(importObj.getLong("EndTime")));
			else
				setEndTime(null);
		}






		if (importObj.contains("IsCancelled"))
			setIsCancelled(importObj.getBool("IsCancelled"));

		if (importObj.contains("IsCompleted"))
			setIsCompleted(importObj.getBool("IsCompleted"));

		if (importObj.contains("MuserID"))
			setMuserID(importObj.getInt("MuserID"));

		if (importObj.contains("StageOwnerCustomerID"))
			setStageOwnerCustomerID(importObj.getInt("StageOwnerCustomerID"));

		if (importObj.contains("StartTime"))
		{
			if (importObj.getLong("StartTime") != 0)
				setStartTime(new Date(importObj.getLong("StartTime")));
			else
				setStartTime(null);
		}

		if (importObj.contains("Status"))
			setStatus(importObj.getString("Status"));

		if (importObj.contains("TestcycleID"))
			setTestcycleID(importObj.getInt("TestcycleID"));

		// Runs after all fields are set, so the lookups use the final stored IDs.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Sends only fields whose modified flag is set, under the same keys fromNetObject reads, so a
	 * cleared flag state exports nothing. Reference fields are exported as the stored int IDs, not
	 * as the cached objects' current IDs.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_certificationApplicationBinaryIdModified) exportObj.putInt("CertificationApplicationBinaryID", m_certificationApplicationBinaryId);
		if (m_certificationProgramStageIdModified) exportObj.putInt("CertificationProgramStageID", m_certificationProgramStageId);
		if (m_certificationProgramStageResultIdModified) exportObj.putInt("CertificationProgramStageResultID", m_certificationProgramStageResultId);
		if (m_certificationProgramStageStatusIdModified) exportObj.putInt("CertificationProgramStageStatusID", m_certificationProgramStageStatusId);

		if (m_endTimeModified) 
		{
			// A null end time is sent as 0.
			if (m_endTime != null)
				exportObj.putLong("EndTime", m_endTime.getTime());
			else
				exportObj.putLong("EndTime", 0);
		}

		// A changed ID sends the temp ID together with m_id, and m_id may still be 0.
		if (m_idModified)
		{	
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isCancelledModified) exportObj.putBool("IsCancelled", m_isCancelled);
		if (m_isCompletedModified) exportObj.putBool("IsCompleted", m_isCompleted);
		if (m_muserIdModified) exportObj.putInt("MuserID", m_muserId);
		if (m_stageOwnerCustomerIdModified) exportObj.putInt("StageOwnerCustomerID", m_stageOwnerCustomerId);

		if (m_startTimeModified) 
		{
			if (m_startTime != null)
				exportObj.putLong("StartTime", m_startTime.getTime());
			else
				exportObj.putLong("StartTime", 0);
		}

		// Status is sent as stored, null included.
		if (m_statusModified) exportObj.putString("Status", m_status);


		if (m_testcycleIdModified) exportObj.putInt("TestcycleID", m_testcycleId);
	}

	/**
	 * Creates a non-client object of the requested type, with this record as its parent
	 * collection, for five supported types; any other type yields null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType) 
	{
		if (CertificationApplicationBinaryExecutionHistory.class.equals(objectType))
		{
			CertificationApplicationBinaryExecutionHistory newObject = new CertificationApplicationBinaryExecutionHistory(m_dataAccess, this, false);
			return (T)newObject;
		}

		if (CertificationApplicationBinary.class.equals(objectType)) 
		{
			CertificationApplicationBinary newObject = new CertificationApplicationBinary(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (CertificationProgramStage.class.equals(objectType)) 
		{
			CertificationProgramStage newObject = new CertificationProgramStage(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (CertificationApplication.class.equals(objectType)) 
		{
			CertificationApplication newObject = new CertificationApplication(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (CertificationProgram.class.equals(objectType)) 
		{
			CertificationProgram newObject = new CertificationProgram(m_dataAccess, this, false);
			return (T)newObject;
		}
		return null;
	}

	/**
	 * Casts the objects this collection tracks for the type into a typed array. A null result
	 * becomes an empty array, so this method never returns null.
	 */
	public CertificationApplicationBinaryExecutionHistory[] allCertificationApplicationBinaryExecutionHistory() 
	{
		DataObject[] objects = this.getTrackingObjects(CertificationApplicationBinaryExecutionHistory.class);
		if (objects != null)
		{
			CertificationApplicationBinaryExecutionHistory[] managedObjects = new CertificationApplicationBinaryExecutionHistory[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (CertificationApplicationBinaryExecutionHistory)objects[iObj];
			}
			return managedObjects;
		}
		return new CertificationApplicationBinaryExecutionHistory[0];
	}

	/**
	 * Creates a new client-side record with this object as parent, passing newClientObject true,
	 * unlike objectFactory.
	 */
	public CertificationApplicationBinaryExecutionHistory newCertificationApplicationBinaryExecutionHistory() 
	{
		CertificationApplicationBinaryExecutionHistory newObject = new CertificationApplicationBinaryExecutionHistory(this.m_dataAccess, this, true);
		return newObject;
	}
	/**
	 * Same cast-into-array step as above, for tracked binaries; null becomes an empty array.
	 */
	public CertificationApplicationBinary[] allCertificationApplicationBinary() 
	{
		DataObject[] objects = this.getTrackingObjects(CertificationApplicationBinary.class);
		if (objects != null)
		{
			CertificationApplicationBinary[] managedObjects = new CertificationApplicationBinary[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (CertificationApplicationBinary)objects[iObj];
			}
			return managedObjects;
		}
		return new CertificationApplicationBinary[0];
	}

	/**
	 * New client-side binary whose parent collection is this record.
	 */
	public CertificationApplicationBinary newCertificationApplicationBinary() 
	{
		CertificationApplicationBinary newObject = new CertificationApplicationBinary(this.m_dataAccess, this, true);
		return newObject;
	}
	/**
	 * Tracked stages as a typed array, empty when none are tracked.
	 */
	public CertificationProgramStage[] allCertificationProgramStage() 
	{
		DataObject[] objects = this.getTrackingObjects(CertificationProgramStage.class);
		if (objects != null)
		{
			CertificationProgramStage[] managedObjects = new CertificationProgramStage[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (CertificationProgramStage)objects[iObj];
			}
			return managedObjects;
		}
		return new CertificationProgramStage[0];
	}

	public CertificationProgramStage newCertificationProgramStage() 
	{
		CertificationProgramStage newObject = new CertificationProgramStage(this.m_dataAccess, this, true);
		return newObject;
	}
	/**
	 * Tracked applications as a typed array, empty when getTrackingObjects returns null.
	 */
	public CertificationApplication[] allCertificationApplication() 
	{
		DataObject[] objects = this.getTrackingObjects(CertificationApplication.class);
		if (objects != null)
		{
			CertificationApplication[] managedObjects = new CertificationApplication[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (CertificationApplication)objects[iObj];
			}
			return managedObjects;
		}
		return new CertificationApplication[0];
	}

	public CertificationApplication newCertificationApplication() 
	{
		CertificationApplication newObject = new CertificationApplication(this.m_dataAccess, this, true);
		return newObject;
	}
	/**
	 * Tracked programs as a typed array, empty when getTrackingObjects returns null.
	 */
	public CertificationProgram[] allCertificationProgram() 
	{
		DataObject[] objects = this.getTrackingObjects(CertificationProgram.class);
		if (objects != null)
		{
			CertificationProgram[] managedObjects = new CertificationProgram[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (CertificationProgram)objects[iObj];
			}
			return managedObjects;
		}
		return new CertificationProgram[0];
	}

	public CertificationProgram newCertificationProgram() 
	{
		CertificationProgram newObject = new CertificationProgram(this.m_dataAccess, this, true);
		return newObject;
	}
}
