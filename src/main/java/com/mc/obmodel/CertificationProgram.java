/*
 * Holds one certification program record as a change-tracked data object: every stored column has
 * a value field and a modified flag, setters update the flag through checkModified, toNetObject
 * sends only flagged columns, and fromNetObject applies the received ones. Six foreign keys
 * (carrier, creating customer, creating user, updating user, package instance, project) keep both
 * an ID and a resolved object. When the target is not loaded, the program is parked in a
 * per-DataAccess table keyed by that ID, and the target later claims it through the static
 * getAndClear methods. Reverse sets list the applications, certification applications and stages
 * that point here; trackReferences fills them and untrackReferences or deleteCascade empties them.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CertificationProgram extends DataObject
{
	/**
	 * Passes the client-created flag and the INT key type to the base class; the INT type matches
	 * the int m_id this class keeps.
	 */
	public CertificationProgram(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Same as the two-argument form, but also hands the owning collection to the base class.
	 */
	public CertificationProgram(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Builds a companion of an existing program. cloneDataObject uses this with the primary and
	 * then copies values in through fromCertificationProgram.
	 */
	public CertificationProgram(CertificationProgram primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Only an object that is primary, not new and not yet modified reaches the base call. An
	 * object that is already modified, new or non-primary returns early, so the base call runs
	 * once per clean-to-modified change of a stored primary.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
		{
		
			return;
		}

		super.markModified(joinTransaction);

		if (!isReceivedObject())
		{
		}

	}

	/**
	 * When set through setUIDisplay, this replaces the name as the toString result; null falls
	 * back to m_name.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each column below is paired with a ...Modified flag. Setters compute the flag from the old
	 * value, toNetObject writes only flagged columns, and fromCertificationProgram copies the
	 * flags as they are.
	 */
	private double m_basicCharges = 0;
	private boolean m_basicChargesModified;

	/**
	 * The carrier key is a String, so its empty tests use null or length 0 where the int keys use
	 * 0 and negative values. m_carrier caches the resolved Carrier, and getCarrierID prefers that
	 * object's own ID.
	 */
	private String m_carrierId = null;
	private boolean m_carrierIdModified;
	private Carrier m_carrier = null;

	private int m_certificationApplicationCategoryId = 0;
	private boolean m_certificationApplicationCategoryIdModified;

	/**
	 * Starts at construction time. fromNetObject replaces it when a message carries CreatedAt, and
	 * a received 0 sets it to null.
	 */
	private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
	private boolean m_createdAtModified;

	/**
	 * 0 means no creating customer. The field can hold another object's temporary ID until
	 * updateObjectID swaps in the server ID through setCreatedByCustomerID.
	 */
	private int m_createdByCustomerId = 0;
	private boolean m_createdByCustomerIdModified;
	private Customer m_createdByCustomer = null;

	private int m_createdByMuserId = 0;
	private boolean m_createdByMuserIdModified;
	private Muser m_createdByMuser = null;

	private String m_description = null;
	private boolean m_descriptionModified;

	private String m_externalName = null;
	private boolean m_externalNameModified;

	/**
	 * 0 means no server ID yet, and getID then returns the temporary object ID instead. setID
	 * treats any value of 0 or below as not yet set.
	 */
	private int m_id = 0;
	private boolean m_idModified;

	private boolean m_isInternal = false;
	private boolean m_isInternalModified;

	private boolean m_isPublished = false;
	private boolean m_isPublishedModified;

	private boolean m_isTemplate = false;
	private boolean m_isTemplateModified;

	private int m_metadataOrderNum = 0;
	private boolean m_metadataOrderNumModified;

	private String m_name = null;
	private boolean m_nameModified;

	private String m_namingConvention = null;
	private boolean m_namingConventionModified;

	/**
	 * Like the customer key: 0 means none, and a temporary ID here is rewritten by updateObjectID
	 * once the package instance gets its server ID.
	 */
	private int m_packageInstanceId = 0;
	private boolean m_packageInstanceIdModified;
	private PackageInstance m_packageInstance = null;

	private int m_projectId = 0;
	private boolean m_projectIdModified;
	private Project m_project = null;

	private String m_sponsorName = null;
	private boolean m_sponsorNameModified;

	private String m_statusId = null;
	private boolean m_statusIdModified;

	private double m_submissionCharges = 0;
	private boolean m_submissionChargesModified;

	/**
	 * Plain int columns with no linked object or waiting table. updateObjectID does not rewrite
	 * them, unlike the foreign keys.
	 */
	private int m_testCaseId = 0;
	private boolean m_testCaseIdModified;

	private int m_testCaseVersionId = 0;
	private boolean m_testCaseVersionIdModified;

	private java.sql.Date m_updatedAt = new java.sql.Date(System.currentTimeMillis());
	private boolean m_updatedAtModified;

	private int m_updatedByMuserId = 0;
	private boolean m_updatedByMuserIdModified;
	private Muser m_updatedByMuser = null;

	/**
	 * Forces every column into the next toNetObject. fromCertificationProgram calls this when the
	 * source is not this object's primary. A column added to the class needs a line here and in
	 * clearModifiedFlags, or it would be skipped or stay flagged.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_basicChargesModified = true;
		m_carrierIdModified = true;
		m_certificationApplicationCategoryIdModified = true;
		m_createdAtModified = true;
		m_createdByCustomerIdModified = true;
		m_createdByMuserIdModified = true;
		m_descriptionModified = true;
		m_externalNameModified = true;
		m_idModified = true;
		m_isInternalModified = true;
		m_isPublishedModified = true;
		m_isTemplateModified = true;
		m_metadataOrderNumModified = true;
		m_nameModified = true;
		m_namingConventionModified = true;
		m_packageInstanceIdModified = true;
		m_projectIdModified = true;
		m_sponsorNameModified = true;
		m_statusIdModified = true;
		m_submissionChargesModified = true;
		m_testCaseIdModified = true;
		m_testCaseVersionIdModified = true;
		m_updatedAtModified = true;
		m_updatedByMuserIdModified = true;
	}

	/**
	 * Resets all flags, so toNetObject writes nothing until a setter flags a column again. It
	 * overrides a base hook and is not called within this class.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_basicChargesModified = false;
		m_carrierIdModified = false;
		m_certificationApplicationCategoryIdModified = false;
		m_createdAtModified = false;
		m_createdByCustomerIdModified = false;
		m_createdByMuserIdModified = false;
		m_descriptionModified = false;
		m_externalNameModified = false;
		m_idModified = false;
		m_isInternalModified = false;
		m_isPublishedModified = false;
		m_isTemplateModified = false;
		m_metadataOrderNumModified = false;
		m_nameModified = false;
		m_namingConventionModified = false;
		m_packageInstanceIdModified = false;
		m_projectIdModified = false;
		m_sponsorNameModified = false;
		m_statusIdModified = false;
		m_submissionChargesModified = false;
		m_testCaseIdModified = false;
		m_testCaseVersionIdModified = false;
		m_updatedAtModified = false;
		m_updatedByMuserIdModified = false;
	}

	/**
	 * Text form of getID, so an unsaved program reports its temporary ID here.
	 */
	@Override
	public String getIDString()
	{

		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for text that is not a number, and for null.
	 * The boxed result is then unboxed into setID.
	 */
	@Override
	public void setIDString(String newID)
	{

		setID(Integer.valueOf(newID));
	}

	public double getBasicCharges()
	{

		return m_basicCharges;
	}

	/**
	 * The flag is computed from the old value before the field is overwritten. Swapping the two
	 * lines would make checkModified compare the new value with itself.
	 */
	public void setBasicCharges(double newValue)
	{

		m_basicChargesModified = checkModified(m_basicCharges, newValue, m_basicChargesModified);
		m_basicCharges = newValue;
	}

	/**
	 * A loaded Carrier's own ID takes precedence over the stored string.
	 */
	public String getCarrierID()
	{

		if (m_carrier != null)
		{
			return m_carrier.getID();
		}
		return	m_carrierId;
	}

	/**
	 * Resolves the ID to a loaded Carrier and then moves this program's registration. It leaves
	 * the old Carrier's reverse set and the old ID's waiting entry, then joins the new Carrier's
	 * set, or parks under the new ID until that Carrier loads. Both fields are written last,
	 * because the removal step reads m_carrierId as the old value.
	 */
	public void setCarrierID(String newValue)
	{
		Carrier newObj = m_dataAccess.findObject(Carrier.class, newValue);

		// The flag is skipped only when the stored ID is still empty, the new ID is non-empty, and
		// it resolves to the very Carrier object already held. Every other case goes through
		// checkModified.
		if (newValue != null && newValue.length() > 0 && (m_carrierId == null || m_carrierId.length() == 0) && newObj != null && newObj == m_carrier)
		{
			// Don't mark modified
		}
		else
		{
			m_carrierIdModified = checkModified(m_carrierId, newValue, m_carrierIdModified);
		}
		// Helper object properly unloaded?
		if (m_carrier != null && m_carrier != newObj)
		{
			// Keeps the previous Carrier's reverse set in step with m_carrier, so the old Carrier
			// no longer lists this program.
			m_carrier.removeRefCertificationProgram(this);
		}
		if (newValue != m_carrierId)
		{
			// removeUnloadedCarrierRef returns at once for null and does nothing for an ID that
			// has no waiting entry, so this is safe to call for an ID that was never parked.
			removeUnloadedCarrierRef(m_carrierId);
		}
		// Helper object reloaded?
		if (newObj != null)
		{
			// The program is now registered with a loaded Carrier, so any leftover waiting entry
			// under the new ID is dropped on the next line.
			newObj.addRefCertificationProgram(this);
			removeUnloadedCarrierRef(newValue);
		}
		else
		{
			// Besides parking the ID, addUnloadedCarrierRef sets m_carrier to null. For a null ID
			// or a non-primary object it does nothing further.
			addUnloadedCarrierRef(newValue);
		}
		m_carrier = newObj;
		m_carrierId = newValue;
	}

	/**
	 * Returns only the resolved object. While the Carrier for a stored ID has not loaded, this
	 * gives null even though getCarrierID still returns the ID.
	 */
	public Carrier getCarrier()
	{

		if (m_carrier != null)
		{
			return m_carrier;
		}
		return null;
	}

	/**
	 * Object-based twin of setCarrierID, where a null Carrier means a null ID. Unlike
	 * setCarrierID, m_carrierId is assigned before the register step; the removal step above still
	 * sees the old ID because it runs first.
	 */
	public void setCarrier(Carrier newValue)
	{
		String newID = null;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID != null && newID.length() > 0 && (m_carrierId == null || m_carrierId.length() == 0) && newValue == m_carrier)
		{
			// Don't mark modified
		}
		else
		{
			m_carrierIdModified = checkModified(m_carrierId, newID, m_carrierIdModified);
		}
		// Helper object properly unloaded?
		if (m_carrier != null && m_carrier != newValue)
		{
			m_carrier.removeRefCertificationProgram(this);
		}
		if (m_carrierId != newID)
		{
			removeUnloadedCarrierRef(m_carrierId);
		}
		m_carrierId = newID;
		// Helper object reloaded?
		if (newValue != null)
		{
			newValue.addRefCertificationProgram(this); 
			removeUnloadedCarrierRef(newID);
		}
		else
		{
			addUnloadedCarrierRef(newID);
		}
		m_carrier = newValue;
	}

	/**
	 * Parks this program under refCarrierID in its DataAccess's waiting table, creating the table
	 * and the per-ID set on first use. The LinkedHashSet keeps parking order and holds a program
	 * only once, so repeated parking under the same ID is harmless. m_carrier is cleared even when
	 * the method then returns early.
	 */
	void addUnloadedCarrierRef(String refCarrierID)
	{
		m_carrier = null;
		if (refCarrierID == null)
		{
			return;
		}
		// Primary data objects only
		if (!isPrimaryObject())
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			if (m_dataAccess.s_CertificationProgramUnloadedCarrierRefs == null)
			{
				m_dataAccess.s_CertificationProgramUnloadedCarrierRefs = new HashMap<String, Set<CertificationProgram>>();
			}
			if (!m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.containsKey(refCarrierID))
			{
				m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.put(refCarrierID, new LinkedHashSet<CertificationProgram>());
			}
			m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.get(refCarrierID).add(this);
		}
	}

	/**
	 * Undoes addUnloadedCarrierRef. It removes this program from the ID's set, drops the set once
	 * empty, and nulls the whole table once no IDs remain, so a null table means nothing is
	 * waiting. For example, removing the last program under the last ID leaves the field null, and
	 * the next add recreates it.
	 */
	private void removeUnloadedCarrierRef(String refCarrierID)
	{

		if (refCarrierID == null)
		{
			return;
		}
		// State unavailable (for new objects)
		if (m_dataAccess.s_CertificationProgramUnloadedCarrierRefs == null)
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			// Check needed for thread-safety (race condition otherwise)
			if (m_dataAccess.s_CertificationProgramUnloadedCarrierRefs != null && m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.containsKey(refCarrierID))
			{
				m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.get(refCarrierID).remove(this);
				if (m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.get(refCarrierID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.remove(refCarrierID);
				}
				if (m_dataAccess.s_CertificationProgramUnloadedCarrierRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedCarrierRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a Carrier that has just become available. It takes the whole waiting set for
	 * that Carrier's ID out of its DataAccess table, points each waiting program's m_carrier at
	 * it, and returns those programs in parking order. With no table or no entry it returns a new
	 * empty set, never null. m_carrierId is left untouched.
	 */
	static Collection<CertificationProgram> getAndClearUnloadedCarrierRefs(Carrier loadedCarrier)
	{
		String loadedCarrierID = loadedCarrier.getID();

		// Get client-shared unloaded reference table
		DataAccess dataAccess = loadedCarrier.getDataAccess();
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			Set<CertificationProgram> refCertificationPrograms;
			if (dataAccess.s_CertificationProgramUnloadedCarrierRefs == null || !dataAccess.s_CertificationProgramUnloadedCarrierRefs.containsKey(loadedCarrierID))
			{
				return new LinkedHashSet<CertificationProgram>();
			}
			refCertificationPrograms = dataAccess.s_CertificationProgramUnloadedCarrierRefs.remove(loadedCarrierID);
			if (dataAccess.s_CertificationProgramUnloadedCarrierRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramUnloadedCarrierRefs = null;
			}
			// Connect all helper references to newly loaded object
			for (CertificationProgram currCertificationProgram : refCertificationPrograms)
			{
				// A direct field write that bypasses setCarrier, so no modified flag changes and
				// no reverse registration is made here.
				currCertificationProgram.m_carrier = loadedCarrier;
			}
			return refCertificationPrograms;
		}
	}

	public int getCertificationApplicationCategoryID()
	{

		return m_certificationApplicationCategoryId;
	}

	/**
	 * A plain int column with no linked object; only the flag and value are kept.
	 */
	public void setCertificationApplicationCategoryID(int newValue)
	{

		m_certificationApplicationCategoryIdModified = checkModified(m_certificationApplicationCategoryId, newValue, m_certificationApplicationCategoryIdModified);
		m_certificationApplicationCategoryId = newValue;
	}

	/**
	 * Returns a clone, so changing the returned Date alters neither the stored value nor its flag.
	 */
	public java.sql.Date getCreatedAt()
	{

		if (m_createdAt != null)
		{
			return (java.sql.Date)m_createdAt.clone();
		}
		return null;
	}

	/**
	 * Stamps the current time through the checked setter, so the flag follows checkModified like
	 * any other value.
	 */
	public void setCreatedAt()
	{

		setCreatedAt(new java.sql.Date((new java.util.Date()).getTime()));
	}

	/**
	 * java.sql.Date.toString gives the yyyy-mm-dd form, so the time of day is not shown.
	 */
	public String getCreatedAtString()
	{

		if (m_createdAt == null)
		{
			return null;
		}
		return m_createdAt.toString();
	}
	/**
	 * Stores the given reference as is; fromCertificationProgram clones the source date before
	 * calling this.
	 */
	public void setCreatedAt(java.sql.Date newValue)
	{

		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

	/**
	 * A loaded Customer's own ID takes precedence over the stored int.
	 */
	public int getCreatedByCustomerID()
	{
		if (m_createdByCustomer != null)
		{
			return m_createdByCustomer.getID();
		}
		return	m_createdByCustomerId;
	}

	/**
	 * Same registration steps as setCarrierID, with int IDs where 0 stands for no customer. The
	 * table helpers ignore 0, so clearing the key leaves no waiting entry.
	 */
	public void setCreatedByCustomerID(int newValue)
	{
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		// Skips the flag when a positive ID replaces a negative stored one and resolves to the
		// object already held. For example, a stored temporary -2 becoming 15 for the same
		// Customer after the server assigns IDs is not counted as an edit.
		if (newValue > 0 && m_createdByCustomerId < 0 && newObj == m_createdByCustomer)
		{
			// Don't mark modified
		}
		else
		{
			m_createdByCustomerIdModified = checkModified(m_createdByCustomerId, newValue, m_createdByCustomerIdModified);
		}
		// Helper object properly unloaded?
		if (m_createdByCustomer != null && m_createdByCustomer != newObj)
		{
			m_createdByCustomer.removeRefCreatedByCertificationProgram(this);
		}
		// An unchanged ID skips this removal. Parking again under the same ID afterwards adds
		// nothing, because the set holds each program once.
		if (newValue != m_createdByCustomerId)
		{
			removeUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		}
		// Helper object reloaded?
		if (newObj != null)
		{
			newObj.addRefCreatedByCertificationProgram(this);
			removeUnloadedCreatedByCustomerRef(newValue);
		}
		else
		{
			addUnloadedCreatedByCustomerRef(newValue);
		}
		m_createdByCustomer = newObj;
		m_createdByCustomerId = newValue;
	}

	public Customer getCreatedByCustomer()
	{

		if (m_createdByCustomer != null)
		{
			return m_createdByCustomer;
		}
		return null;
	}

	/**
	 * A null customer maps to ID 0. The register branch then parks nothing, because
	 * addUnloadedCreatedByCustomerRef returns for 0 after clearing the object field.
	 */
	public void setCreatedByCustomer(Customer newValue)
	{
		int newID = 0;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID > 0 && m_createdByCustomerId < 0 && newValue == m_createdByCustomer)
		{
			// Don't mark modified
		}
		else
		{
			m_createdByCustomerIdModified = checkModified(m_createdByCustomerId, newID, m_createdByCustomerIdModified);
		}
		// Helper object properly unloaded?
		if (m_createdByCustomer != null && m_createdByCustomer != newValue)
		{
			m_createdByCustomer.removeRefCreatedByCertificationProgram(this);
		}
		if (m_createdByCustomerId != newID)
		{
			removeUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		}
		m_createdByCustomerId = newID;
		// Helper object reloaded?
		if (newValue != null)
		{
			newValue.addRefCreatedByCertificationProgram(this); 
			removeUnloadedCreatedByCustomerRef(newID);
		}
		else
		{
			addUnloadedCreatedByCustomerRef(newID);
		}
		m_createdByCustomer = newValue;
	}

	/**
	 * Int-keyed copy of addUnloadedCarrierRef, with 0 as the no-reference value. Keys autobox to
	 * Integer, so equal IDs share one set.
	 */
	void addUnloadedCreatedByCustomerRef(int refCustomerID)
	{
		m_createdByCustomer = null;
		if (refCustomerID == 0)
		{
			return;
		}
		// Primary data objects only
		if (!isPrimaryObject())
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			if (m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs == null)
			{
				m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs = new HashMap<Integer, Set<CertificationProgram>>();
			}
			if (!m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.put(refCustomerID, new LinkedHashSet<CertificationProgram>());
			}
			m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Same cleanup as removeUnloadedCarrierRef, applied to the customer table, with 0 as the
	 * ignored value.
	 */
	private void removeUnloadedCreatedByCustomerRef(int refCustomerID)
	{

		if (refCustomerID == 0)
		{
			return;
		}
		// State unavailable (for new objects)
		if (m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs == null)
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			// Check needed for thread-safety (race condition otherwise)
			if (m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs != null && m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.get(refCustomerID).remove(this);
				if (m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.get(refCustomerID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Claimed by a newly available Customer. It empties that ID's entry, sets m_createdByCustomer
	 * in each waiting program without touching flags, and returns the programs, or an empty set if
	 * none were waiting.
	 */
	static Collection<CertificationProgram> getAndClearUnloadedCreatedByCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();

		// Get client-shared unloaded reference table
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			Set<CertificationProgram> refCertificationPrograms;
			if (dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs == null || !dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.containsKey(loadedCustomerID))
			{
				return new LinkedHashSet<CertificationProgram>();
			}
			refCertificationPrograms = dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramUnloadedCreatedByCustomerRefs = null;
			}
			// Connect all helper references to newly loaded object
			for (CertificationProgram currCertificationProgram : refCertificationPrograms)
			{
				currCertificationProgram.m_createdByCustomer = loadedCustomer;
			}
			return refCertificationPrograms;
		}
	}

	public int getCreatedByMuserID()
	{
		if (m_createdByMuser != null)
		{
			return m_createdByMuser.getID();
		}
		return	m_createdByMuserId;
	}

	/**
	 * Same steps as setCreatedByCustomerID, but uses the created-by registration methods on Muser,
	 * so this program appears in that user's created-by set.
	 */
	public void setCreatedByMuserID(int newValue)
	{
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		if (newValue > 0 && m_createdByMuserId < 0 && newObj == m_createdByMuser)
		{
			// Don't mark modified
		}
		else
		{
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newValue, m_createdByMuserIdModified);
		}
		// Helper object properly unloaded?
		if (m_createdByMuser != null && m_createdByMuser != newObj)
		{
			m_createdByMuser.removeRefCreatedByCertificationProgram(this);
		}
		if (newValue != m_createdByMuserId)
		{
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		// Helper object reloaded?
		if (newObj != null)
		{
			newObj.addRefCreatedByCertificationProgram(this);
			removeUnloadedCreatedByMuserRef(newValue);
		}
		else
		{
			addUnloadedCreatedByMuserRef(newValue);
		}
		m_createdByMuser = newObj;
		m_createdByMuserId = newValue;
	}

	public Muser getCreatedByMuser()
	{

		if (m_createdByMuser != null)
		{
			return m_createdByMuser;
		}
		return null;
	}

	/**
	 * Object-based form for the creating user. A null user becomes ID 0, which parks nothing.
	 */
	public void setCreatedByMuser(Muser newValue)
	{
		int newID = 0;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID > 0 && m_createdByMuserId < 0 && newValue == m_createdByMuser)
		{
			// Don't mark modified
		}
		else
		{
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newID, m_createdByMuserIdModified);
		}
		// Helper object properly unloaded?
		if (m_createdByMuser != null && m_createdByMuser != newValue)
		{
			m_createdByMuser.removeRefCreatedByCertificationProgram(this);
		}
		if (m_createdByMuserId != newID)
		{
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		m_createdByMuserId = newID;
		// Helper object reloaded?
		if (newValue != null)
		{
			newValue.addRefCreatedByCertificationProgram(this); 
			removeUnloadedCreatedByMuserRef(newID);
		}
		else
		{
			addUnloadedCreatedByMuserRef(newID);
		}
		m_createdByMuser = newValue;
	}

	/**
	 * Kept in its own table, separate from the updated-by table, so the two user roles are parked
	 * and claimed independently even when both hold the same user ID.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID)
	{
		m_createdByMuser = null;
		if (refMuserID == 0)
		{
			return;
		}
		// Primary data objects only
		if (!isPrimaryObject())
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			if (m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs == null)
			{
				m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<CertificationProgram>>();
			}
			if (!m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.containsKey(refMuserID))
			{
				m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<CertificationProgram>());
			}
			m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Cleanup for the created-by user table, following the same empty-set and empty-table rules as
	 * the carrier version.
	 */
	private void removeUnloadedCreatedByMuserRef(int refMuserID)
	{

		if (refMuserID == 0)
		{
			return;
		}
		// State unavailable (for new objects)
		if (m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs == null)
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			// Check needed for thread-safety (race condition otherwise)
			if (m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs != null && m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.containsKey(refMuserID))
			{
				m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.remove(refMuserID);
				}
				if (m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Claims the programs waiting for this user as creator only. Programs waiting for the same
	 * user as updater stay in the other table until getAndClearUnloadedUpdatedByMuserRefs runs.
	 */
	static Collection<CertificationProgram> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
	{
		int loadedMuserID = loadedMuser.getID();

		// Get client-shared unloaded reference table
		DataAccess dataAccess = loadedMuser.getDataAccess();
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			Set<CertificationProgram> refCertificationPrograms;
			if (dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs == null || !dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.containsKey(loadedMuserID))
			{
				return new LinkedHashSet<CertificationProgram>();
			}
			refCertificationPrograms = dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramUnloadedCreatedByMuserRefs = null;
			}
			// Connect all helper references to newly loaded object
			for (CertificationProgram currCertificationProgram : refCertificationPrograms)
			{
				currCertificationProgram.m_createdByMuser = loadedMuser;
			}
			return refCertificationPrograms;
		}
	}

	public String getDescription()
	{

		return m_description;
	}

	/**
	 * Truncates to 255 characters before the change check. For example, a 300-character text is
	 * stored and compared as its first 255; null passes through unchanged.
	 */
	public void setDescription(String newValue)
	{

		if (newValue != null && newValue.length() > 255)
		{
			newValue = newValue.substring(0, 255);
		}

		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	public String getExternalName()
	{

		return m_externalName;
	}

	/**
	 * Limited to 50 characters, cut before the change check, so re-setting an over-long text that
	 * shares its first 50 characters with the stored value compares equal.
	 */
	public void setExternalName(String newValue)
	{

		if (newValue != null && newValue.length() > 50)
		{
			newValue = newValue.substring(0, 50);
		}

		m_externalNameModified = checkModified(m_externalName, newValue, m_externalNameModified);
		m_externalName = newValue;
	}
	/**
	 * Boxes getID and unboxes it again, so the result equals getID, including the temporary ID of
	 * an unsaved program.
	 */
	@Override
	public int getObjectID()
	{

		return ((Integer)getID()).intValue();
	}

	/**
	 * Delegates to setID, so all of setID's tracking and flag rules apply.
	 */
	@Override
	public void setObjectID(int id)
	{

		setID(id);
	}

	/**
	 * Any non-zero m_id is returned as stored; only 0 falls back to the temporary ID.
	 */
	public int getID()
	{
		// New object?
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * untrackObject runs only while no positive ID is held, but trackObject runs on every call, so
	 * the object is registered again under whatever ID results. The first positive ID after a
	 * negative temporary ID is not flagged by this call; for example, temporary -4 receiving 27
	 * leaves m_idModified as it was. Every positive value counts m_objectIDLatch down, not only
	 * the first.
	 */
	public void setID(int newValue)
	{

		// Was ID previously not set, but is now?
		if (m_id <= 0)
		{
			unTrackObject();
		}
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
		{
			// Don't mark modified
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public boolean getIsInternal()
	{

		return m_isInternal;
	}

	/**
	 * Boolean columns default to false, and a flag only changes as checkModified decides from old
	 * and new values.
	 */
	public void setIsInternal(boolean newValue)
	{

		m_isInternalModified = checkModified(m_isInternal, newValue, m_isInternalModified);
		m_isInternal = newValue;
	}

	public boolean getIsPublished()
	{

		return m_isPublished;
	}

	public void setIsPublished(boolean newValue)
	{

		m_isPublishedModified = checkModified(m_isPublished, newValue, m_isPublishedModified);
		m_isPublished = newValue;
	}

	public boolean getIsTemplate()
	{

		return m_isTemplate;
	}

	public void setIsTemplate(boolean newValue)
	{

		m_isTemplateModified = checkModified(m_isTemplate, newValue, m_isTemplateModified);
		m_isTemplate = newValue;
	}

	public int getMetadataOrderNum()
	{

		return m_metadataOrderNum;
	}

	public void setMetadataOrderNum(int newValue)
	{

		m_metadataOrderNumModified = checkModified(m_metadataOrderNum, newValue, m_metadataOrderNumModified);
		m_metadataOrderNum = newValue;
	}

	public String getName()
	{

		return m_name;
	}

	/**
	 * Cut to 50 characters before the change check; fromString also ends up here.
	 */
	public void setName(String newValue)
	{

		if (newValue != null && newValue.length() > 50)
		{
			newValue = newValue.substring(0, 50);
		}

		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public String getNamingConvention()
	{

		return m_namingConvention;
	}

	/**
	 * Same 50-character cut as the name.
	 */
	public void setNamingConvention(String newValue)
	{

		if (newValue != null && newValue.length() > 50)
		{
			newValue = newValue.substring(0, 50);
		}

		m_namingConventionModified = checkModified(m_namingConvention, newValue, m_namingConventionModified);
		m_namingConvention = newValue;
	}

	public int getPackageInstanceID()
	{
		if (m_packageInstance != null)
		{
			return m_packageInstance.getID();
		}
		return	m_packageInstanceId;
	}

	/**
	 * Same registration steps as setCreatedByCustomerID, applied to the package instance key and
	 * its waiting table.
	 */
	public void setPackageInstanceID(int newValue)
	{
		PackageInstance newObj = m_dataAccess.findObject(PackageInstance.class, newValue);

		if (newValue > 0 && m_packageInstanceId < 0 && newObj == m_packageInstance)
		{
			// Don't mark modified
		}
		else
		{
			m_packageInstanceIdModified = checkModified(m_packageInstanceId, newValue, m_packageInstanceIdModified);
		}
		// Helper object properly unloaded?
		if (m_packageInstance != null && m_packageInstance != newObj)
		{
			m_packageInstance.removeRefCertificationProgram(this);
		}
		if (newValue != m_packageInstanceId)
		{
			removeUnloadedPackageInstanceRef(m_packageInstanceId);
		}
		// Helper object reloaded?
		if (newObj != null)
		{
			newObj.addRefCertificationProgram(this);
			removeUnloadedPackageInstanceRef(newValue);
		}
		else
		{
			addUnloadedPackageInstanceRef(newValue);
		}
		m_packageInstance = newObj;
		m_packageInstanceId = newValue;
	}

	/**
	 * Null while the package instance is unloaded, even if getPackageInstanceID returns a stored
	 * ID.
	 */
	public PackageInstance getPackageInstance()
	{

		if (m_packageInstance != null)
		{
			return m_packageInstance;
		}
		return null;
	}

	/**
	 * A null package instance maps to ID 0 and so parks nothing; otherwise it registers with the
	 * given object directly, without going through findObject.
	 */
	public void setPackageInstance(PackageInstance newValue)
	{
		int newID = 0;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID > 0 && m_packageInstanceId < 0 && newValue == m_packageInstance)
		{
			// Don't mark modified
		}
		else
		{
			m_packageInstanceIdModified = checkModified(m_packageInstanceId, newID, m_packageInstanceIdModified);
		}
		// Helper object properly unloaded?
		if (m_packageInstance != null && m_packageInstance != newValue)
		{
			m_packageInstance.removeRefCertificationProgram(this);
		}
		if (m_packageInstanceId != newID)
		{
			removeUnloadedPackageInstanceRef(m_packageInstanceId);
		}
		m_packageInstanceId = newID;
		// Helper object reloaded?
		if (newValue != null)
		{
			newValue.addRefCertificationProgram(this); 
			removeUnloadedPackageInstanceRef(newID);
		}
		else
		{
			addUnloadedPackageInstanceRef(newID);
		}
		m_packageInstance = newValue;
	}

	/**
	 * Package-instance copy of the parking helper: it clears m_packageInstance, ignores 0 and
	 * non-primary objects, and otherwise adds to the per-ID set.
	 */
	void addUnloadedPackageInstanceRef(int refPackageInstanceID)
	{
		m_packageInstance = null;
		if (refPackageInstanceID == 0)
		{
			return;
		}
		// Primary data objects only
		if (!isPrimaryObject())
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			if (m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs == null)
			{
				m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs = new HashMap<Integer, Set<CertificationProgram>>();
			}
			if (!m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID))
			{
				m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<CertificationProgram>());
			}
			m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
		}
	}

	/**
	 * Removes this program from the package-instance waiting set and collapses empty sets and an
	 * empty table back to null.
	 */
	private void removeUnloadedPackageInstanceRef(int refPackageInstanceID)
	{

		if (refPackageInstanceID == 0)
		{
			return;
		}
		// State unavailable (for new objects)
		if (m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs == null)
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			// Check needed for thread-safety (race condition otherwise)
			if (m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs != null && m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID))
			{
				m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
				if (m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
				}
				if (m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs = null;
				}
			}
		}
	}

	/**
	 * Claimed by a package instance that has just loaded. It returns the waiting programs after
	 * pointing their m_packageInstance at it, or a new empty set.
	 */
	static Collection<CertificationProgram> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance)
	{
		int loadedPackageInstanceID = loadedPackageInstance.getID();

		// Get client-shared unloaded reference table
		DataAccess dataAccess = loadedPackageInstance.getDataAccess();
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			Set<CertificationProgram> refCertificationPrograms;
			if (dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs == null || !dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID))
			{
				return new LinkedHashSet<CertificationProgram>();
			}
			refCertificationPrograms = dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
			if (dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramUnloadedPackageInstanceRefs = null;
			}
			// Connect all helper references to newly loaded object
			for (CertificationProgram currCertificationProgram : refCertificationPrograms)
			{
				currCertificationProgram.m_packageInstance = loadedPackageInstance;
			}
			return refCertificationPrograms;
		}
	}

	public int getProjectID()
	{
		if (m_project != null)
		{
			return m_project.getID();
		}
		return	m_projectId;
	}

	/**
	 * Same registration steps as setCreatedByCustomerID, applied to the project key.
	 */
	public void setProjectID(int newValue)
	{
		Project newObj = m_dataAccess.findObject(Project.class, newValue);

		if (newValue > 0 && m_projectId < 0 && newObj == m_project)
		{
			// Don't mark modified
		}
		else
		{
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}
		// Helper object properly unloaded?
		if (m_project != null && m_project != newObj)
		{
			m_project.removeRefCertificationProgram(this);
		}
		if (newValue != m_projectId)
		{
			removeUnloadedProjectRef(m_projectId);
		}
		// Helper object reloaded?
		if (newObj != null)
		{
			newObj.addRefCertificationProgram(this);
			removeUnloadedProjectRef(newValue);
		}
		else
		{
			addUnloadedProjectRef(newValue);
		}
		m_project = newObj;
		m_projectId = newValue;
	}

	public Project getProject()
	{

		if (m_project != null)
		{
			return m_project;
		}
		return null;
	}

	/**
	 * A null project maps to ID 0, which parks nothing; otherwise the project's reverse set gains
	 * this program.
	 */
	public void setProject(Project newValue)
	{
		int newID = 0;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID > 0 && m_projectId < 0 && newValue == m_project)
		{
			// Don't mark modified
		}
		else
		{
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		// Helper object properly unloaded?
		if (m_project != null && m_project != newValue)
		{
			m_project.removeRefCertificationProgram(this);
		}
		if (m_projectId != newID)
		{
			removeUnloadedProjectRef(m_projectId);
		}
		m_projectId = newID;
		// Helper object reloaded?
		if (newValue != null)
		{
			newValue.addRefCertificationProgram(this); 
			removeUnloadedProjectRef(newID);
		}
		else
		{
			addUnloadedProjectRef(newID);
		}
		m_project = newValue;
	}

	/**
	 * Project copy of the parking helper, with 0 as the no-reference value.
	 */
	void addUnloadedProjectRef(int refProjectID)
	{
		m_project = null;
		if (refProjectID == 0)
		{
			return;
		}
		// Primary data objects only
		if (!isPrimaryObject())
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			if (m_dataAccess.s_CertificationProgramUnloadedProjectRefs == null)
			{
				m_dataAccess.s_CertificationProgramUnloadedProjectRefs = new HashMap<Integer, Set<CertificationProgram>>();
			}
			if (!m_dataAccess.s_CertificationProgramUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_CertificationProgramUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<CertificationProgram>());
			}
			m_dataAccess.s_CertificationProgramUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	/**
	 * Cleanup for the project waiting table, following the same null-collapse rules.
	 */
	private void removeUnloadedProjectRef(int refProjectID)
	{

		if (refProjectID == 0)
		{
			return;
		}
		// State unavailable (for new objects)
		if (m_dataAccess.s_CertificationProgramUnloadedProjectRefs == null)
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			// Check needed for thread-safety (race condition otherwise)
			if (m_dataAccess.s_CertificationProgramUnloadedProjectRefs != null && m_dataAccess.s_CertificationProgramUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_CertificationProgramUnloadedProjectRefs.get(refProjectID).remove(this);
				if (m_dataAccess.s_CertificationProgramUnloadedProjectRefs.get(refProjectID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedProjectRefs.remove(refProjectID);
				}
				if (m_dataAccess.s_CertificationProgramUnloadedProjectRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedProjectRefs = null;
				}
			}
		}
	}

	/**
	 * Hands every program waiting on this project ID over to the loaded project and removes the
	 * entry, returning an empty set if none were waiting.
	 */
	static Collection<CertificationProgram> getAndClearUnloadedProjectRefs(Project loadedProject)
	{
		int loadedProjectID = loadedProject.getID();

		// Get client-shared unloaded reference table
		DataAccess dataAccess = loadedProject.getDataAccess();
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			Set<CertificationProgram> refCertificationPrograms;
			if (dataAccess.s_CertificationProgramUnloadedProjectRefs == null || !dataAccess.s_CertificationProgramUnloadedProjectRefs.containsKey(loadedProjectID))
			{
				return new LinkedHashSet<CertificationProgram>();
			}
			refCertificationPrograms = dataAccess.s_CertificationProgramUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_CertificationProgramUnloadedProjectRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramUnloadedProjectRefs = null;
			}
			// Connect all helper references to newly loaded object
			for (CertificationProgram currCertificationProgram : refCertificationPrograms)
			{
				currCertificationProgram.m_project = loadedProject;
			}
			return refCertificationPrograms;
		}
	}

	public String getSponsorName()
	{

		return m_sponsorName;
	}

	/**
	 * Cut to 100 characters before the change check.
	 */
	public void setSponsorName(String newValue)
	{

		if (newValue != null && newValue.length() > 100)
		{
			newValue = newValue.substring(0, 100);
		}

		m_sponsorNameModified = checkModified(m_sponsorName, newValue, m_sponsorNameModified);
		m_sponsorName = newValue;
	}

	public String getStatusID()
	{

		return m_statusId;
	}

	/**
	 * Stored without a length limit, unlike the name and description fields.
	 */
	public void setStatusID(String newValue)
	{

		m_statusIdModified = checkModified(m_statusId, newValue, m_statusIdModified);
		m_statusId = newValue;
	}

	public double getSubmissionCharges()
	{

		return m_submissionCharges;
	}

	/**
	 * Compared through checkModified like basicCharges; no rounding is applied here.
	 */
	public void setSubmissionCharges(double newValue)
	{

		m_submissionChargesModified = checkModified(m_submissionCharges, newValue, m_submissionChargesModified);
		m_submissionCharges = newValue;
	}

	public int getTestCaseID()
	{

		return m_testCaseId;
	}

	public void setTestCaseID(int newValue)
	{

		m_testCaseIdModified = checkModified(m_testCaseId, newValue, m_testCaseIdModified);
		m_testCaseId = newValue;
	}

	public int getTestCaseVersionID()
	{

		return m_testCaseVersionId;
	}

	public void setTestCaseVersionID(int newValue)
	{

		m_testCaseVersionIdModified = checkModified(m_testCaseVersionId, newValue, m_testCaseVersionIdModified);
		m_testCaseVersionId = newValue;
	}

	/**
	 * Same clone-on-read rule as getCreatedAt.
	 */
	public java.sql.Date getUpdatedAt()
	{

		if (m_updatedAt != null)
		{
			return (java.sql.Date)m_updatedAt.clone();
		}
		return null;
	}

	/**
	 * Stamps now through the checked setter, like setCreatedAt().
	 */
	public void setUpdatedAt()
	{

		setUpdatedAt(new java.sql.Date((new java.util.Date()).getTime()));
	}

	public String getUpdatedAtString()
	{

		if (m_updatedAt == null)
		{
			return null;
		}
		return m_updatedAt.toString();
	}
	public void setUpdatedAt(java.sql.Date newValue)
	{

		m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
		m_updatedAt = newValue;
	}

	public int getUpdatedByMuserID()
	{
		if (m_updatedByMuser != null)
		{
			return m_updatedByMuser.getID();
		}
		return	m_updatedByMuserId;
	}

	/**
	 * Uses the updated-by registration methods on Muser, so the same user can list this program in
	 * both its created-by and updated-by sets.
	 */
	public void setUpdatedByMuserID(int newValue)
	{
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		if (newValue > 0 && m_updatedByMuserId < 0 && newObj == m_updatedByMuser)
		{
			// Don't mark modified
		}
		else
		{
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newValue, m_updatedByMuserIdModified);
		}
		// Helper object properly unloaded?
		if (m_updatedByMuser != null && m_updatedByMuser != newObj)
		{
			m_updatedByMuser.removeRefUpdatedByCertificationProgram(this);
		}
		if (newValue != m_updatedByMuserId)
		{
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		// Helper object reloaded?
		if (newObj != null)
		{
			newObj.addRefUpdatedByCertificationProgram(this);
			removeUnloadedUpdatedByMuserRef(newValue);
		}
		else
		{
			addUnloadedUpdatedByMuserRef(newValue);
		}
		m_updatedByMuser = newObj;
		m_updatedByMuserId = newValue;
	}

	public Muser getUpdatedByMuser()
	{

		if (m_updatedByMuser != null)
		{
			return m_updatedByMuser;
		}
		return null;
	}

	/**
	 * A null user becomes ID 0 and parks nothing; a non-null one is registered through
	 * addRefUpdatedByCertificationProgram.
	 */
	public void setUpdatedByMuser(Muser newValue)
	{
		int newID = 0;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		if (newID > 0 && m_updatedByMuserId < 0 && newValue == m_updatedByMuser)
		{
			// Don't mark modified
		}
		else
		{
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newID, m_updatedByMuserIdModified);
		}
		// Helper object properly unloaded?
		if (m_updatedByMuser != null && m_updatedByMuser != newValue)
		{
			m_updatedByMuser.removeRefUpdatedByCertificationProgram(this);
		}
		if (m_updatedByMuserId != newID)
		{
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		m_updatedByMuserId = newID;
		// Helper object reloaded?
		if (newValue != null)
		{
			newValue.addRefUpdatedByCertificationProgram(this); 
			removeUnloadedUpdatedByMuserRef(newID);
		}
		else
		{
			addUnloadedUpdatedByMuserRef(newID);
		}
		m_updatedByMuser = newValue;
	}

	/**
	 * Separate waiting table for the updating user, keyed the same way as the created-by table but
	 * never shared with it.
	 */
	void addUnloadedUpdatedByMuserRef(int refMuserID)
	{
		m_updatedByMuser = null;
		if (refMuserID == 0)
		{
			return;
		}
		// Primary data objects only
		if (!isPrimaryObject())
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			if (m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs == null)
			{
				m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs = new HashMap<Integer, Set<CertificationProgram>>();
			}
			if (!m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.containsKey(refMuserID))
			{
				m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.put(refMuserID, new LinkedHashSet<CertificationProgram>());
			}
			m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Cleanup for the updated-by waiting table; 0 and a missing table are ignored.
	 */
	private void removeUnloadedUpdatedByMuserRef(int refMuserID)
	{

		if (refMuserID == 0)
		{
			return;
		}
		// State unavailable (for new objects)
		if (m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs == null)
		{
			return;
		}
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			// Multi-threaded clients share the same unloaded reference table
			// Check needed for thread-safety (race condition otherwise)
			if (m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs != null && m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.containsKey(refMuserID))
			{
				m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.get(refMuserID).isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.remove(refMuserID);
				}
				if (m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.isEmpty())
				{
					m_dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Claims only programs parked under this user as updater, setting m_updatedByMuser and
	 * emptying that entry.
	 */
	static Collection<CertificationProgram> getAndClearUnloadedUpdatedByMuserRefs(Muser loadedMuser)
	{
		int loadedMuserID = loadedMuser.getID();

		// Get client-shared unloaded reference table
		DataAccess dataAccess = loadedMuser.getDataAccess();
		// Synchronize on the class for multiple data access objects (threads)
		synchronized (CertificationProgram.class)
		{
			Set<CertificationProgram> refCertificationPrograms;
			if (dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs == null || !dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.containsKey(loadedMuserID))
			{
				return new LinkedHashSet<CertificationProgram>();
			}
			refCertificationPrograms = dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs.isEmpty())
			{
				dataAccess.s_CertificationProgramUnloadedUpdatedByMuserRefs = null;
			}
			// Connect all helper references to newly loaded object
			for (CertificationProgram currCertificationProgram : refCertificationPrograms)
			{
				currCertificationProgram.m_updatedByMuser = loadedMuser;
			}
			return refCertificationPrograms;
		}
	}


	/**
	 * Applications known to reference this program. It is null when empty, created lazily by
	 * addRefApplication, and set back to null when its last element is removed.
	 */
	private Collection<Application> m_reverseApplicationCache = null;

	/**
	 * Copies the cache under the lock into a fresh LinkedHashSet and returns an array, so callers
	 * get a snapshot in insertion order that later adds or removes do not change. An empty or null
	 * cache gives a zero-length array.
	 */
	public Application[] getApplications()
	{

		Set<Application> returnObjects = new LinkedHashSet<Application>();
		if (m_reverseApplicationCache != null)
		{
			synchronized(this)
			{
				if (m_reverseApplicationCache != null)
				{
					returnObjects.addAll(m_reverseApplicationCache);
				}
			}
		}
		return returnObjects.toArray(new Application[0]);
	}

	/**
	 * Ignores null and non-primary applications, so copies never enter the set. The set is created
	 * if still missing both before and inside the lock, and the add itself always runs while
	 * holding the lock on this object.
	 */
	public void addRefApplication(Application addObj)
	{
		if (addObj == null)
		{
			return;
		}
		// Primary data objects only
		if (!addObj.isPrimaryObject())
		{
			return;
		}

		// State unavailable?
		if (m_reverseApplicationCache == null)
		{
			synchronized(this)
			{
				if (m_reverseApplicationCache == null)
				{
					m_reverseApplicationCache = new LinkedHashSet<Application>();
				}
			}
		}
		synchronized(this)
		{
			if (m_reverseApplicationCache == null)
			{
				m_reverseApplicationCache = new LinkedHashSet<Application>();
			}
			m_reverseApplicationCache.add(addObj);
		}
	}

	/**
	 * Removing the last element resets the cache to null, which keeps the rule that a null cache
	 * means no referrers.
	 */
	void removeRefApplication(Application removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		// State unavailable?
		if (m_reverseApplicationCache != null)
		{
			synchronized(this)
			{
				if (m_reverseApplicationCache != null)
				{
					m_reverseApplicationCache.remove(removeObj);
					// Sanity check
					if (m_reverseApplicationCache.isEmpty())
					{
						m_reverseApplicationCache = null;
					}
				}
			}
		}
	}
	/**
	 * Certification applications referencing this program; same lazy-create and null-when-empty
	 * rules as the application cache.
	 */
	private Collection<CertificationApplication> m_reverseCertificationApplicationCache = null;

	/**
	 * Snapshot copy taken under the lock, returned as an array in insertion order.
	 */
	public CertificationApplication[] getCertificationApplications()
	{

		Set<CertificationApplication> returnObjects = new LinkedHashSet<CertificationApplication>();
		if (m_reverseCertificationApplicationCache != null)
		{
			synchronized(this)
			{
				if (m_reverseCertificationApplicationCache != null)
				{
					returnObjects.addAll(m_reverseCertificationApplicationCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationApplication[0]);
	}

	/**
	 * Skips null and non-primary entries; creation and the add follow the same locking as
	 * addRefApplication.
	 */
	public void addRefCertificationApplication(CertificationApplication addObj)
	{
		if (addObj == null)
		{
			return;
		}
		// Primary data objects only
		if (!addObj.isPrimaryObject())
		{
			return;
		}

		// State unavailable?
		if (m_reverseCertificationApplicationCache == null)
		{
			synchronized(this)
			{
				if (m_reverseCertificationApplicationCache == null)
				{
					m_reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
				}
			}
		}
		synchronized(this)
		{
			if (m_reverseCertificationApplicationCache == null)
			{
				m_reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
			}
			m_reverseCertificationApplicationCache.add(addObj);
		}
	}

	/**
	 * Drops the entry and returns the cache to null once it is empty.
	 */
	void removeRefCertificationApplication(CertificationApplication removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		// State unavailable?
		if (m_reverseCertificationApplicationCache != null)
		{
			synchronized(this)
			{
				if (m_reverseCertificationApplicationCache != null)
				{
					m_reverseCertificationApplicationCache.remove(removeObj);
					// Sanity check
					if (m_reverseCertificationApplicationCache.isEmpty())
					{
						m_reverseCertificationApplicationCache = null;
					}
				}
			}
		}
	}
	/**
	 * Stages referencing this program, kept with the same rules as the other two reverse caches.
	 */
	private Collection<CertificationProgramStage> m_reverseCertificationProgramStageCache = null;

	/**
	 * Returns a snapshot array of stages; deleteCascade relies on it being a copy.
	 */
	public CertificationProgramStage[] getCertificationProgramStages()
	{

		Set<CertificationProgramStage> returnObjects = new LinkedHashSet<CertificationProgramStage>();
		if (m_reverseCertificationProgramStageCache != null)
		{
			synchronized(this)
			{
				if (m_reverseCertificationProgramStageCache != null)
				{
					returnObjects.addAll(m_reverseCertificationProgramStageCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationProgramStage[0]);
	}

	/**
	 * Only primary stages are added, each at most once because the cache is a set.
	 */
	public void addRefCertificationProgramStage(CertificationProgramStage addObj)
	{
		if (addObj == null)
		{
			return;
		}
		// Primary data objects only
		if (!addObj.isPrimaryObject())
		{
			return;
		}

		// State unavailable?
		if (m_reverseCertificationProgramStageCache == null)
		{
			synchronized(this)
			{
				if (m_reverseCertificationProgramStageCache == null)
				{
					m_reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
				}
			}
		}
		synchronized(this)
		{
			if (m_reverseCertificationProgramStageCache == null)
			{
				m_reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
			}
			m_reverseCertificationProgramStageCache.add(addObj);
		}
	}

	/**
	 * Removing the last stage resets the cache to null.
	 */
	void removeRefCertificationProgramStage(CertificationProgramStage removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		// State unavailable?
		if (m_reverseCertificationProgramStageCache != null)
		{
			synchronized(this)
			{
				if (m_reverseCertificationProgramStageCache != null)
				{
					m_reverseCertificationProgramStageCache.remove(removeObj);
					// Sanity check
					if (m_reverseCertificationProgramStageCache.isEmpty())
					{
						m_reverseCertificationProgramStageCache = null;
					}
				}
			}
		}
	}

	/**
	 * Passing null restores the name-based toString.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Goes through setName, so the text is cut to 50 characters and the name flag is updated.
	 */
	@Override
	public void fromString(String name)
	{
		setName(name);
	}

	/**
	 * Can return null when neither display text nor a name is set.
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return m_name;
	}

	/**
	 * Links a primary program into the object graph. First it claims every Application,
	 * CertificationApplication and stage that parked itself waiting for this program. Then, for
	 * each of the six keys, it resolves the target through findObject if none is held and either
	 * registers with it or parks under the stored ID. Non-primary copies return at once, so they
	 * never enter reverse sets or waiting tables.
	 */
	@Override
	public void trackReferences()
	{

		if (!isPrimaryObject())
		{
			return;
		}

		// Each claimed referrer is added through addRefApplication, so its null and primary checks
		// apply here as well.
		for (Application refApplication : Application.getAndClearUnloadedCertificationProgramRefs(this))
		{
			addRefApplication(refApplication);
		}
		for (CertificationApplication refCertificationApplication : CertificationApplication.getAndClearUnloadedCertificationProgramRefs(this))
		{
			addRefCertificationApplication(refCertificationApplication);
		}
		for (CertificationProgramStage refCertificationProgramStage : CertificationProgramStage.getAndClearUnloadedCertificationProgramRefs(this))
		{
			addRefCertificationProgramStage(refCertificationProgramStage);
		}

		// Resolve helper object's IDs to link them together properly:
		// Load helper object reference
		if (m_carrier == null)
		{
			m_carrier = m_dataAccess.findObject(Carrier.class, m_carrierId);
		}
		// Helper object avaliable?
		if (m_carrier != null)
		{
			m_carrier.addRefCertificationProgram(this); 
		}
		// Save the carrier that is not loaded for proper tracking:
		else
		{
			// With a null carrier ID this only leaves m_carrier null, because the parking helper
			// returns early.
			addUnloadedCarrierRef(m_carrierId);
		}
		// Load helper object reference
		if (m_createdByCustomer == null)
		{
			// An ID of 0 is still looked up here; if nothing is found, the parking call below
			// ignores 0.
			m_createdByCustomer = m_dataAccess.findObject(Customer.class, m_createdByCustomerId);
		}
		// Helper object avaliable?
		if (m_createdByCustomer != null)
		{
			m_createdByCustomer.addRefCreatedByCertificationProgram(this); 
		}
		// Save the createdByCustomer that is not loaded for proper tracking:
		else
		{
			addUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		}
		// Load helper object reference
		if (m_createdByMuser == null)
		{
			m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserId);
		}
		// Helper object avaliable?
		if (m_createdByMuser != null)
		{
			m_createdByMuser.addRefCreatedByCertificationProgram(this); 
		}
		// Save the createdByMuser that is not loaded for proper tracking:
		else
		{
			addUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		// Load helper object reference
		if (m_packageInstance == null)
		{
			m_packageInstance = m_dataAccess.findObject(PackageInstance.class, m_packageInstanceId);
		}
		// Helper object avaliable?
		if (m_packageInstance != null)
		{
			m_packageInstance.addRefCertificationProgram(this); 
		}
		// Save the packageInstance that is not loaded for proper tracking:
		else
		{
			addUnloadedPackageInstanceRef(m_packageInstanceId);
		}
		// Load helper object reference
		if (m_project == null)
		{
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}
		// Helper object avaliable?
		if (m_project != null)
		{
			m_project.addRefCertificationProgram(this); 
		}
		// Save the project that is not loaded for proper tracking:
		else
		{
			addUnloadedProjectRef(m_projectId);
		}
		// Load helper object reference
		if (m_updatedByMuser == null)
		{
			m_updatedByMuser = m_dataAccess.findObject(Muser.class, m_updatedByMuserId);
		}
		// Helper object avaliable?
		if (m_updatedByMuser != null)
		{
			m_updatedByMuser.addRefUpdatedByCertificationProgram(this); 
		}
		// Save the updatedByMuser that is not loaded for proper tracking:
		else
		{
			addUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
	}

	/**
	 * Reverses trackReferences for a primary program. Each reverse cache is swapped out under the
	 * lock, and only when unloadingObject is true each referrer parks a reference to this
	 * program's ID so it can relink if the program loads again. Then each forward target drops
	 * this program from its reverse set, and the waiting entries for the stored IDs are removed.
	 * The ID fields themselves are kept, so a later trackReferences can resolve them again.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
	
		if (!isPrimaryObject())
		{
			return;
		}


		// Taking the set out and nulling the field inside the lock lets the loop below run without
		// holding it.
		Collection<Application> reverseApplicationCache = new LinkedHashSet<Application>();
		synchronized(this)
		{
			if (m_reverseApplicationCache != null)
			{
				reverseApplicationCache = m_reverseApplicationCache;
				m_reverseApplicationCache = null;
			}
		}
		// Object being unloaded?
		if (unloadingObject)
		{
			// Set each forward object reference to unloaded
			for (Application reverseApplication : reverseApplicationCache)
			{
				// getID can still be a temporary ID here for a program the server has not yet
				// numbered.
				reverseApplication.addUnloadedCertificationProgramRef(getID());
			}
		}
		Collection<CertificationApplication> reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
		synchronized(this)
		{
			if (m_reverseCertificationApplicationCache != null)
			{
				reverseCertificationApplicationCache = m_reverseCertificationApplicationCache;
				m_reverseCertificationApplicationCache = null;
			}
		}
		// Object being unloaded?
		if (unloadingObject)
		{
			// Set each forward object reference to unloaded
			for (CertificationApplication reverseCertificationApplication : reverseCertificationApplicationCache)
			{
				reverseCertificationApplication.addUnloadedCertificationProgramRef(getID());
			}
		}
		Collection<CertificationProgramStage> reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
		synchronized(this)
		{
			if (m_reverseCertificationProgramStageCache != null)
			{
				reverseCertificationProgramStageCache = m_reverseCertificationProgramStageCache;
				m_reverseCertificationProgramStageCache = null;
			}
		}
		// Object being unloaded?
		if (unloadingObject)
		{
			// Set each forward object reference to unloaded
			for (CertificationProgramStage reverseCertificationProgramStage : reverseCertificationProgramStageCache)
			{
				reverseCertificationProgramStage.addUnloadedCertificationProgramRef(getID());
			}
		}

		// Resolve helper object's IDs to link them together properly:
		// Carrier helper object untracked?
		if (m_carrier != null)
		{
			m_carrier.removeRefCertificationProgram(this);
			m_carrier = null;
		}
		// Runs whether or not a Carrier was resolved, so a parked entry under the stored ID is
		// cleared too.
		removeUnloadedCarrierRef(m_carrierId);
		// Customer helper object untracked?
		if (m_createdByCustomer != null)
		{
			m_createdByCustomer.removeRefCreatedByCertificationProgram(this);
			m_createdByCustomer = null;
		}
		removeUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		// Muser helper object untracked?
		if (m_createdByMuser != null)
		{
			m_createdByMuser.removeRefCreatedByCertificationProgram(this);
			m_createdByMuser = null;
		}
		removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		// PackageInstance helper object untracked?
		if (m_packageInstance != null)
		{
			m_packageInstance.removeRefCertificationProgram(this);
			m_packageInstance = null;
		}
		removeUnloadedPackageInstanceRef(m_packageInstanceId);
		// Project helper object untracked?
		if (m_project != null)
		{
			m_project.removeRefCertificationProgram(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
		// Muser helper object untracked?
		if (m_updatedByMuser != null)
		{
			m_updatedByMuser.removeRefUpdatedByCertificationProgram(this);
			m_updatedByMuser = null;
		}
		removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
	}

	/**
	 * Deletes every referrer still listed in the three reverse caches, skipping those already
	 * deleted. It loops over snapshot arrays, so if delete removes entries from the caches during
	 * the loop, the iteration is not disturbed.
	 */
	@Override
	protected void deleteCascade()
	{
	



		Application[] m_certificationProgramApplicationList = getApplications();
		for (int index = 0; index < m_certificationProgramApplicationList.length; index++)
		{
			if (!m_certificationProgramApplicationList[index].isDeletedObject())
			{
				m_certificationProgramApplicationList[index].delete();
			}
		}

		CertificationApplication[] m_certificationProgramCertificationApplicationList = getCertificationApplications();
		for (int index = 0; index < m_certificationProgramCertificationApplicationList.length; index++)
		{
			if (!m_certificationProgramCertificationApplicationList[index].isDeletedObject())
			{
				m_certificationProgramCertificationApplicationList[index].delete();
			}
		}

		CertificationProgramStage[] m_certificationProgramCertificationProgramStageList = getCertificationProgramStages();
		for (int index = 0; index < m_certificationProgramCertificationProgramStageList.length; index++)
		{
			if (!m_certificationProgramCertificationProgramStageList[index].isDeletedObject())
			{
				m_certificationProgramCertificationProgramStageList[index].delete();
			}
		}
	}

	/**
	 * True exactly when the base matchObjectID accepts the value; which IDs count is decided
	 * there.
	 */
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
	 * Equal when the other object is the same instance, or is a CertificationProgram whose getID
	 * or getObjectTempID passes matchObjectID.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof CertificationProgram))
		{
			return false;
		}
		CertificationProgram aObject = (CertificationProgram)thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}
		return true;
	}

	/**
	 * A constant keeps hash codes consistent with equals even though the matched ID can change
	 * from temporary to server value. The cost is that all programs share one hash bucket.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Rewrites any int key still holding objectTempID for the given class to the new server ID,
	 * handles this program's own ID the same way, and reports whether anything changed. The two
	 * Muser checks are independent, so one new user ID can update both roles. For example,
	 * m_projectId -5 with (Project.class, -5, "42") calls setProjectID(42). The String carrier key
	 * is never rewritten here.
	 */
	@Override
	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Update primitive reference
		if (objectType.equals(Customer.class) && ( m_createdByCustomerId == objectTempID))
		{
			setCreatedByCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update primitive reference
		if (objectType.equals(Muser.class) && ( m_createdByMuserId == objectTempID))
		{
			setCreatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update own ID
		if (    m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update primitive reference
		if (objectType.equals(PackageInstance.class) && ( m_packageInstanceId == objectTempID))
		{
			setPackageInstanceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update primitive reference
		if (objectType.equals(Project.class) && ( m_projectId == objectTempID))
		{
			setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update primitive reference
		if (objectType.equals(Muser.class) && ( m_updatedByMuserId == objectTempID))
		{
			setUpdatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Pass to each clone
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Do not update references in before-cloned object (will never be used again anyway)
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * The new object is built around this object's primary and filled with copyIDs true, so it
	 * carries this object's temporary ID, server ID and modified flags.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		CertificationProgram cloneObj = new CertificationProgram((CertificationProgram)m_primaryObject);
		cloneObj.fromCertificationProgram(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		// Casts without a check, so a DataObject of another class throws ClassCastException.
		fromCertificationProgram((CertificationProgram)importObj, true);
	}

	/**
	 * Copies every column through its setter, so truncation and reference registration run. It
	 * then overwrites each flag with the source's flag, so the copy reports exactly the source's
	 * pending changes. IDs are copied only with copyIDs, and a source without a positive ID passes
	 * only its temporary ID. When the source is not this object's primary, every flag is forced on
	 * at the end.
	 */
	public void fromCertificationProgram(CertificationProgram importObj, boolean copyIDs)
	{

		setBasicCharges(importObj.getBasicCharges());
			m_basicChargesModified = importObj.m_basicChargesModified;
		setCarrierID(importObj.getCarrierID());
			m_carrierIdModified = importObj.m_carrierIdModified;
		setCertificationApplicationCategoryID(importObj.getCertificationApplicationCategoryID());
			m_certificationApplicationCategoryIdModified = importObj.m_certificationApplicationCategoryIdModified;
		// getCreatedAt already returns a clone, and this clones it again, so the stored Date is
		// never shared with the source.
		if (importObj.getCreatedAt() != null)
		{
			setCreatedAt((java.sql.Date)importObj.getCreatedAt().clone());
		}
		else
		{
			setCreatedAt((java.sql.Date)null);
		}
			m_createdAtModified = importObj.m_createdAtModified;
		setCreatedByCustomerID(importObj.getCreatedByCustomerID());
			m_createdByCustomerIdModified = importObj.m_createdByCustomerIdModified;
		setCreatedByMuserID(importObj.getCreatedByMuserID());
			m_createdByMuserIdModified = importObj.m_createdByMuserIdModified;
		setDescription(importObj.getDescription());
			m_descriptionModified = importObj.m_descriptionModified;
		setExternalName(importObj.getExternalName());
			m_externalNameModified = importObj.m_externalNameModified;
		if (copyIDs)
		{
			// The temporary ID is copied before setID, so setID's no-flag test and its tracking
			// calls see the source's temporary ID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsInternal(importObj.getIsInternal());
			m_isInternalModified = importObj.m_isInternalModified;
		setIsPublished(importObj.getIsPublished());
			m_isPublishedModified = importObj.m_isPublishedModified;
		setIsTemplate(importObj.getIsTemplate());
			m_isTemplateModified = importObj.m_isTemplateModified;
		setMetadataOrderNum(importObj.getMetadataOrderNum());
			m_metadataOrderNumModified = importObj.m_metadataOrderNumModified;
		setName(importObj.getName());
			m_nameModified = importObj.m_nameModified;
		setNamingConvention(importObj.getNamingConvention());
			m_namingConventionModified = importObj.m_namingConventionModified;
		setPackageInstanceID(importObj.getPackageInstanceID());
			m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;
		setProjectID(importObj.getProjectID());
			m_projectIdModified = importObj.m_projectIdModified;
		setSponsorName(importObj.getSponsorName());
			m_sponsorNameModified = importObj.m_sponsorNameModified;
		setStatusID(importObj.getStatusID());
			m_statusIdModified = importObj.m_statusIdModified;
		setSubmissionCharges(importObj.getSubmissionCharges());
			m_submissionChargesModified = importObj.m_submissionChargesModified;
		setTestCaseID(importObj.getTestCaseID());
			m_testCaseIdModified = importObj.m_testCaseIdModified;
		setTestCaseVersionID(importObj.getTestCaseVersionID());
			m_testCaseVersionIdModified = importObj.m_testCaseVersionIdModified;
		if (importObj.getUpdatedAt() != null)
		{
			setUpdatedAt((java.sql.Date)importObj.getUpdatedAt().clone());
		}
		else
		{
			setUpdatedAt((java.sql.Date)null);
		}
			m_updatedAtModified = importObj.m_updatedAtModified;
		setUpdatedByMuserID(importObj.getUpdatedByMuserID());
			m_updatedByMuserIdModified = importObj.m_updatedByMuserIdModified;


		// Mark all fields modified when data comes from temporary object:
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	@Override
	public void fromNetObject(NetObject importObj)
	{

		// For a first receipt, m_newObject is held true while the fields are applied and cleared
		// at the end; m_hasBeenReceived makes later calls plain updates.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		// The ID is applied first and only when the message gives a positive value, so an update
		// without one keeps the current ID.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		// Only keys present in the message are applied, so an update with just Name changes
		// nothing else.
		if (importObj.contains("BasicCharges"))
		{
			setBasicCharges(importObj.getDouble("BasicCharges"));
		}
		if (importObj.contains("CarrierID"))
		{
			setCarrierID(importObj.getString("CarrierID"));
		}
		if (importObj.contains("CertificationApplicationCategoryID"))
		{
			setCertificationApplicationCategoryID(importObj.getInt("CertificationApplicationCategoryID"));
		}
		if (importObj.contains("CreatedAt"))
		{
			// Returned non-default value?
			if (importObj.getLong("CreatedAt") != 0)
			{
				setCreatedAt(new java.sql.Date(importObj.getLong("CreatedAt")));
			}
			// Clear field
			else
			{
				setCreatedAt((java.sql.Date)null);
			}
		}
		if (importObj.contains("CreatedByCustomerID"))
		{
			setCreatedByCustomerID(importObj.getInt("CreatedByCustomerID"));
		}
		if (importObj.contains("CreatedByMuserID"))
		{
			setCreatedByMuserID(importObj.getInt("CreatedByMuserID"));
		}
		if (importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("ExternalName"))
		{
			setExternalName(importObj.getString("ExternalName"));
		}
		if (importObj.contains("IsInternal"))
		{
			setIsInternal(importObj.getBool("IsInternal"));
		}
		if (importObj.contains("IsPublished"))
		{
			setIsPublished(importObj.getBool("IsPublished"));
		}
		if (importObj.contains("IsTemplate"))
		{
			setIsTemplate(importObj.getBool("IsTemplate"));
		}
		if (importObj.contains("MetadataOrderNum"))
		{
			setMetadataOrderNum(importObj.getInt("MetadataOrderNum"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("NamingConvention"))
		{
			setNamingConvention(importObj.getString("NamingConvention"));
		}
		if (importObj.contains("PackageInstanceID"))
		{
			setPackageInstanceID(importObj.getInt("PackageInstanceID"));
		}
		if (importObj.contains("ProjectID"))
		{
			setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("SponsorName"))
		{
			setSponsorName(importObj.getString("SponsorName"));
		}
		if (importObj.contains("StatusID"))
		{
			setStatusID(importObj.getString("StatusID"));
		}
		if (importObj.contains("SubmissionCharges"))
		{
			setSubmissionCharges(importObj.getDouble("SubmissionCharges"));
		}
		if (importObj.contains("TestCaseID"))
		{
			setTestCaseID(importObj.getInt("TestCaseID"));
		}
		if (importObj.contains("TestCaseVersionID"))
		{
			setTestCaseVersionID(importObj.getInt("TestCaseVersionID"));
		}
		if (importObj.contains("UpdatedAt"))
		{
			// Returned non-default value?
			if (importObj.getLong("UpdatedAt") != 0)
			{
				setUpdatedAt(new java.sql.Date(importObj.getLong("UpdatedAt")));
			}
			// Clear field
			else
			{
				setUpdatedAt((java.sql.Date)null);
			}
		}
		if (importObj.contains("UpdatedByMuserID"))
		{
			setUpdatedByMuserID(importObj.getInt("UpdatedByMuserID"));
		}

		// Runs after every key field is set, so links are resolved against the final IDs rather
		// than the intermediate ones.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only flagged columns under their wire names, so an object with no flagged columns
	 * adds nothing. Dates go out as epoch milliseconds, and null is sent as 0. Foreign keys are
	 * sent as their stored IDs, which can be temporary.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{

		if (m_basicChargesModified)
		{
			exportObj.putDouble("BasicCharges", m_basicCharges);
		}
		if (m_carrierIdModified)
		{
			exportObj.putString("CarrierID", m_carrierId);
		}
		if (m_certificationApplicationCategoryIdModified)
		{
			exportObj.putInt("CertificationApplicationCategoryID", m_certificationApplicationCategoryId);
		}
		if (m_createdAtModified)
		{
			// A cleared field is sent as 0
			if (m_createdAt != null)
			{
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			}
			else
			{
				exportObj.putLong("CreatedAt", 0);
			}
		}
		if (m_createdByCustomerIdModified)
		{
			exportObj.putInt("CreatedByCustomerID", m_createdByCustomerId);
		}
		if (m_createdByMuserIdModified)
		{
			exportObj.putInt("CreatedByMuserID", m_createdByMuserId);
		}
		if (m_descriptionModified)
		{
			exportObj.putString("Description", m_description);
		}
		if (m_externalNameModified)
		{
			exportObj.putString("ExternalName", m_externalName);
		}
		if (m_idModified)
		{
			// TempID and ID are always written together. A new program sends its temporary ID
			// alongside an ID of 0.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isInternalModified)
		{
			exportObj.putBool("IsInternal", m_isInternal);
		}
		if (m_isPublishedModified)
		{
			exportObj.putBool("IsPublished", m_isPublished);
		}
		if (m_isTemplateModified)
		{
			exportObj.putBool("IsTemplate", m_isTemplate);
		}
		if (m_metadataOrderNumModified)
		{
			exportObj.putInt("MetadataOrderNum", m_metadataOrderNum);
		}
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		if (m_namingConventionModified)
		{
			exportObj.putString("NamingConvention", m_namingConvention);
		}
		if (m_packageInstanceIdModified)
		{
			exportObj.putInt("PackageInstanceID", m_packageInstanceId);
		}
		if (m_projectIdModified)
		{
			exportObj.putInt("ProjectID", m_projectId);
		}
		if (m_sponsorNameModified)
		{
			exportObj.putString("SponsorName", m_sponsorName);
		}
		if (m_statusIdModified)
		{
			exportObj.putString("StatusID", m_statusId);
		}
		if (m_submissionChargesModified)
		{
			exportObj.putDouble("SubmissionCharges", m_submissionCharges);
		}
		if (m_testCaseIdModified)
		{
			exportObj.putInt("TestCaseID", m_testCaseId);
		}
		if (m_testCaseVersionIdModified)
		{
			exportObj.putInt("TestCaseVersionID", m_testCaseVersionId);
		}
		if (m_updatedAtModified)
		{
			// A cleared field is sent as 0
			if (m_updatedAt != null)
			{
				exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
			}
			else
			{
				exportObj.putLong("UpdatedAt", 0);
			}
		}
		// The updated-by user is sent as the stored int, which updateObjectID may already have
		// rewritten from a temporary to a server ID.
		if (m_updatedByMuserIdModified)
		{
			exportObj.putInt("UpdatedByMuserID", m_updatedByMuserId);
		}
	}
}
