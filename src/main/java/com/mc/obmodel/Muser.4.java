package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Muser keeps one reverse-reference cache per relation, holding the objects that point back at
 * this user. Each cache is null until the first accepted add and is set back to null when it
 * empties. Readers therefore treat null and empty alike. The contents of every cache are read and
 * changed only while holding the lock on this instance.
 */
public class Muser extends DataCollection
{
	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache=null;
	/**
	 * Records that addObj refers to this user. Adding the same object again keeps a single entry
	 * because the cache is a set, and order is that of first addition.
	 */
	public void addRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory addObj)
	{
		// A null argument is ignored, not rejected.
		if (addObj==null) return;
		// Only primary objects are recorded. Any other object is dropped silently and never
		// appears in a reverse lookup.
		if (addObj.isPrimaryObject()==false) return;
		// The unlocked null test skips the lock once the set exists. The second test under the
		// lock stops two concurrent first adds from each creating a set, which would lose one of
		// the entries.
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache==null) {
			synchronized(this) {
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache==null)
					m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<>();
			}
		}
		// The add is locked because LinkedHashSet is not thread-safe and readers copy it under the
		// same lock.
		synchronized(this) {
			m_reverseCertificationApplicationBinaryExecutionHistoryCache.add(addObj);
		}
	}
	/**
	 * Package-private, so only classes in com.mc.obmodel drop reverse references. Removing an
	 * object that was never added, or removing from a null cache, does nothing.
	 */
	void removeRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache!=null)
		{
			synchronized(this) {
				// Tested again under the lock because another remove may have set the field to
				// null after the outer test. Without it, the remove below could throw
				// NullPointerException.
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache!=null)
				{
					m_reverseCertificationApplicationBinaryExecutionHistoryCache.remove(removeObj);
					// The emptied set is dropped so an unused relation holds no collection. The
					// next add builds a fresh one.
					if (m_reverseCertificationApplicationBinaryExecutionHistoryCache.isEmpty())
						m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
				}
			}
		}
	}

	private Collection<CertificationProgram> m_reverseCreatedByCertificationProgramCache=null;
	/**
	 * Returns a snapshot of the CertificationProgram objects recorded as created-by references, in
	 * first-added order and without duplicates.
	 */
	public CertificationProgram[] getCreatedByCertificationPrograms()
	{
		Set<CertificationProgram> returnObjects = new LinkedHashSet<>();
		// Called before the cache is read, so anything it adds to the cache is part of this
		// result.
		loadCollection();
		if(m_reverseCreatedByCertificationProgramCache!=null) {
			synchronized(this) {
				// Copied into a new set under the lock. The caller's array does not change with
				// later adds or removes, and a concurrent remove cannot null the field mid-copy.
				if(m_reverseCreatedByCertificationProgramCache!=null)
					returnObjects.addAll(m_reverseCreatedByCertificationProgramCache);
			}
		}
		// Never returns null. With no cache, the result is a zero-length array.
		return returnObjects.toArray(new CertificationProgram[0]);
	}
	/**
	 * Same rules as addRefCertificationApplicationBinaryExecutionHistory: null and non-primary
	 * objects are skipped, and duplicates are kept once.
	 */
	public void addRefCreatedByCertificationProgram(CertificationProgram addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCreatedByCertificationProgramCache==null) {
			synchronized(this) {
				if (m_reverseCreatedByCertificationProgramCache==null)
					m_reverseCreatedByCertificationProgramCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseCreatedByCertificationProgramCache.add(addObj);
		}
	}
	/**
	 * Same rules as the other removeRef methods: the cache returns to null when its last entry
	 * goes.
	 */
	void removeRefCreatedByCertificationProgram(CertificationProgram removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCreatedByCertificationProgramCache!=null)
		{
			synchronized(this) {
				if (m_reverseCreatedByCertificationProgramCache!=null)
				{
					m_reverseCreatedByCertificationProgramCache.remove(removeObj);
					if (m_reverseCreatedByCertificationProgramCache.isEmpty())
						m_reverseCreatedByCertificationProgramCache = null;
				}
			}
		}
	}

	private Collection<CertificationProgram> m_reverseUpdatedByCertificationProgramCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms, for the updated-by relation.
	 */
	public CertificationProgram[] getUpdatedByCertificationPrograms()
	{
		Set<CertificationProgram> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseUpdatedByCertificationProgramCache!=null) {
			synchronized(this) {
				if(m_reverseUpdatedByCertificationProgramCache!=null)
					returnObjects.addAll(m_reverseUpdatedByCertificationProgramCache);
			}
		}
		return returnObjects.toArray(new CertificationProgram[0]);
	}
	/**
	 * Kept apart from the created-by cache. The same CertificationProgram may appear in both.
	 */
	public void addRefUpdatedByCertificationProgram(CertificationProgram addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseUpdatedByCertificationProgramCache==null) {
			synchronized(this) {
				if (m_reverseUpdatedByCertificationProgramCache==null)
					m_reverseUpdatedByCertificationProgramCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseUpdatedByCertificationProgramCache.add(addObj);
		}
	}
	void removeRefUpdatedByCertificationProgram(CertificationProgram removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseUpdatedByCertificationProgramCache!=null)
		{
			synchronized(this) {
				if (m_reverseUpdatedByCertificationProgramCache!=null)
				{
					m_reverseUpdatedByCertificationProgramCache.remove(removeObj);
					if (m_reverseUpdatedByCertificationProgramCache.isEmpty())
						m_reverseUpdatedByCertificationProgramCache = null;
				}
			}
		}
	}

	private Collection<Customer> m_reverseCreatedByCustomerCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms, for Customer created-by
	 * references.
	 */
	public Customer[] getCreatedByCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCreatedByCustomerCache!=null) {
			synchronized(this) {
				if(m_reverseCreatedByCustomerCache!=null)
					returnObjects.addAll(m_reverseCreatedByCustomerCache);
			}
		}
		return returnObjects.toArray(new Customer[0]);
	}
	public void addRefCreatedByCustomer(Customer addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCreatedByCustomerCache==null) {
			synchronized(this) {
				if (m_reverseCreatedByCustomerCache==null)
					m_reverseCreatedByCustomerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseCreatedByCustomerCache.add(addObj);
		}
	}
	void removeRefCreatedByCustomer(Customer removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCreatedByCustomerCache!=null)
		{
			synchronized(this) {
				if (m_reverseCreatedByCustomerCache!=null)
				{
					m_reverseCreatedByCustomerCache.remove(removeObj);
					if (m_reverseCreatedByCustomerCache.isEmpty())
						m_reverseCreatedByCustomerCache = null;
				}
			}
		}
	}

	private Collection<Customer> m_reversePrimaryContactCustomerCache=null;
	/**
	 * Primary and secondary contact caches are separate sets. A Customer listed in one is not
	 * looked up in the other.
	 */
	public Customer[] getPrimaryContactCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reversePrimaryContactCustomerCache!=null) {
			synchronized(this) {
				if(m_reversePrimaryContactCustomerCache!=null)
					returnObjects.addAll(m_reversePrimaryContactCustomerCache);
			}
		}
		return returnObjects.toArray(new Customer[0]);
	}
	public void addRefPrimaryContactCustomer(Customer addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reversePrimaryContactCustomerCache==null) {
			synchronized(this) {
				if (m_reversePrimaryContactCustomerCache==null)
					m_reversePrimaryContactCustomerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reversePrimaryContactCustomerCache.add(addObj);
		}
	}
	void removeRefPrimaryContactCustomer(Customer removeObj)
	{
		if (removeObj==null) return;
		if (m_reversePrimaryContactCustomerCache!=null)
		{
			synchronized(this) {
				if (m_reversePrimaryContactCustomerCache!=null)
				{
					m_reversePrimaryContactCustomerCache.remove(removeObj);
					if (m_reversePrimaryContactCustomerCache.isEmpty())
						m_reversePrimaryContactCustomerCache = null;
				}
			}
		}
	}

	private Collection<Customer> m_reverseSecondaryContactCustomerCache=null;
	/**
	 * Same snapshot rules as getPrimaryContactCustomers, for the secondary-contact relation.
	 */
	public Customer[] getSecondaryContactCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseSecondaryContactCustomerCache!=null) {
			synchronized(this) {
				if(m_reverseSecondaryContactCustomerCache!=null)
					returnObjects.addAll(m_reverseSecondaryContactCustomerCache);
			}
		}
		return returnObjects.toArray(new Customer[0]);
	}
	public void addRefSecondaryContactCustomer(Customer addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseSecondaryContactCustomerCache==null) {
			synchronized(this) {
				if (m_reverseSecondaryContactCustomerCache==null)
					m_reverseSecondaryContactCustomerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseSecondaryContactCustomerCache.add(addObj);
		}
	}
	void removeRefSecondaryContactCustomer(Customer removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseSecondaryContactCustomerCache!=null)
		{
			synchronized(this) {
				if (m_reverseSecondaryContactCustomerCache!=null)
				{
					m_reverseSecondaryContactCustomerCache.remove(removeObj);
					if (m_reverseSecondaryContactCustomerCache.isEmpty())
						m_reverseSecondaryContactCustomerCache = null;
				}
			}
		}
	}

	private Collection<CustomerBillingCode> m_reverseCreatedByCustomerBillingCodeCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms, for CustomerBillingCode.
	 */
	public CustomerBillingCode[] getCreatedByCustomerBillingCodes()
	{
		Set<CustomerBillingCode> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCreatedByCustomerBillingCodeCache!=null) {
			synchronized(this) {
				if(m_reverseCreatedByCustomerBillingCodeCache!=null)
					returnObjects.addAll(m_reverseCreatedByCustomerBillingCodeCache);
			}
		}
		return returnObjects.toArray(new CustomerBillingCode[0]);
	}
	public void addRefCreatedByCustomerBillingCode(CustomerBillingCode addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCreatedByCustomerBillingCodeCache==null) {
			synchronized(this) {
				if (m_reverseCreatedByCustomerBillingCodeCache==null)
					m_reverseCreatedByCustomerBillingCodeCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseCreatedByCustomerBillingCodeCache.add(addObj);
		}
	}
	void removeRefCreatedByCustomerBillingCode(CustomerBillingCode removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCreatedByCustomerBillingCodeCache!=null)
		{
			synchronized(this) {
				if (m_reverseCreatedByCustomerBillingCodeCache!=null)
				{
					m_reverseCreatedByCustomerBillingCodeCache.remove(removeObj);
					if (m_reverseCreatedByCustomerBillingCodeCache.isEmpty())
						m_reverseCreatedByCustomerBillingCodeCache = null;
				}
			}
		}
	}

	private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms, for CustomerScriptrunner.
	 */
	public CustomerScriptrunner[] getCustomerScriptrunners()
	{
		Set<CustomerScriptrunner> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCustomerScriptrunnerCache!=null) {
			synchronized(this) {
				if(m_reverseCustomerScriptrunnerCache!=null)
					returnObjects.addAll(m_reverseCustomerScriptrunnerCache);
			}
		}
		return returnObjects.toArray(new CustomerScriptrunner[0]);
	}
	public void addRefCustomerScriptrunner(CustomerScriptrunner addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCustomerScriptrunnerCache==null) {
			synchronized(this) {
				if (m_reverseCustomerScriptrunnerCache==null)
					m_reverseCustomerScriptrunnerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseCustomerScriptrunnerCache.add(addObj);
		}
	}
	void removeRefCustomerScriptrunner(CustomerScriptrunner removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCustomerScriptrunnerCache!=null)
		{
			synchronized(this) {
				if (m_reverseCustomerScriptrunnerCache!=null)
				{
					m_reverseCustomerScriptrunnerCache.remove(removeObj);
					if (m_reverseCustomerScriptrunnerCache.isEmpty())
						m_reverseCustomerScriptrunnerCache = null;
				}
			}
		}
	}

	private Collection<DeviceGroupKnownIssue> m_reverseLastMofifiedByDeviceGroupKnownIssueCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms. The relation name is used as it
	 * stands elsewhere in the model.
	 */
	public DeviceGroupKnownIssue[] getLastMofifiedByDeviceGroupKnownIssues()
	{
		Set<DeviceGroupKnownIssue> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null) {
			synchronized(this) {
				if(m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null)
					returnObjects.addAll(m_reverseLastMofifiedByDeviceGroupKnownIssueCache);
			}
		}
		return returnObjects.toArray(new DeviceGroupKnownIssue[0]);
	}
	public void addRefLastMofifiedByDeviceGroupKnownIssue(DeviceGroupKnownIssue addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache==null) {
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache==null)
					m_reverseLastMofifiedByDeviceGroupKnownIssueCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseLastMofifiedByDeviceGroupKnownIssueCache.add(addObj);
		}
	}
	void removeRefLastMofifiedByDeviceGroupKnownIssue(DeviceGroupKnownIssue removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null)
		{
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null)
				{
					m_reverseLastMofifiedByDeviceGroupKnownIssueCache.remove(removeObj);
					if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache.isEmpty())
						m_reverseLastMofifiedByDeviceGroupKnownIssueCache = null;
				}
			}
		}
	}

	private Collection<DeviceKnownIssue> m_reverseLastMofifiedByDeviceKnownIssueCache=null;
	/**
	 * Same snapshot rules as getLastMofifiedByDeviceGroupKnownIssues, for DeviceKnownIssue.
	 */
	public DeviceKnownIssue[] getLastMofifiedByDeviceKnownIssues()
	{
		Set<DeviceKnownIssue> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseLastMofifiedByDeviceKnownIssueCache!=null) {
			synchronized(this) {
				if(m_reverseLastMofifiedByDeviceKnownIssueCache!=null)
					returnObjects.addAll(m_reverseLastMofifiedByDeviceKnownIssueCache);
			}
		}
		return returnObjects.toArray(new DeviceKnownIssue[0]);
	}
	public void addRefLastMofifiedByDeviceKnownIssue(DeviceKnownIssue addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseLastMofifiedByDeviceKnownIssueCache==null) {
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceKnownIssueCache==null)
					m_reverseLastMofifiedByDeviceKnownIssueCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseLastMofifiedByDeviceKnownIssueCache.add(addObj);
		}
	}
	void removeRefLastMofifiedByDeviceKnownIssue(DeviceKnownIssue removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseLastMofifiedByDeviceKnownIssueCache!=null)
		{
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceKnownIssueCache!=null)
				{
					m_reverseLastMofifiedByDeviceKnownIssueCache.remove(removeObj);
					if (m_reverseLastMofifiedByDeviceKnownIssueCache.isEmpty())
						m_reverseLastMofifiedByDeviceKnownIssueCache = null;
				}
			}
		}
	}

	private Collection<FileEntry> m_reverseCheckedOutFileEntryCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms, for FileEntry objects checked out
	 * by this user.
	 */
	public FileEntry[] getCheckedOutFileEntrys()
	{
		Set<FileEntry> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCheckedOutFileEntryCache!=null) {
			synchronized(this) {
				if(m_reverseCheckedOutFileEntryCache!=null)
					returnObjects.addAll(m_reverseCheckedOutFileEntryCache);
			}
		}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefCheckedOutFileEntry(FileEntry addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCheckedOutFileEntryCache==null) {
			synchronized(this) {
				if (m_reverseCheckedOutFileEntryCache==null)
					m_reverseCheckedOutFileEntryCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseCheckedOutFileEntryCache.add(addObj);
		}
	}
	void removeRefCheckedOutFileEntry(FileEntry removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCheckedOutFileEntryCache!=null)
		{
			synchronized(this) {
				if (m_reverseCheckedOutFileEntryCache!=null)
				{
					m_reverseCheckedOutFileEntryCache.remove(removeObj);
					if (m_reverseCheckedOutFileEntryCache.isEmpty())
						m_reverseCheckedOutFileEntryCache = null;
				}
			}
		}
	}

	/**
	 * Separate from the checked-out cache, so one FileEntry may be listed under both relations.
	 */
	private Collection<FileEntry> m_reverseLatestFileEntryCache=null;
	public FileEntry[] getLatestFileEntrys()
	{
		Set<FileEntry> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseLatestFileEntryCache!=null) {
			synchronized(this) {
				if(m_reverseLatestFileEntryCache!=null)
					returnObjects.addAll(m_reverseLatestFileEntryCache);
			}
		}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefLatestFileEntry(FileEntry addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseLatestFileEntryCache==null) {
			synchronized(this) {
				if (m_reverseLatestFileEntryCache==null)
					m_reverseLatestFileEntryCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseLatestFileEntryCache.add(addObj);
		}
	}
	void removeRefLatestFileEntry(FileEntry removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseLatestFileEntryCache!=null)
		{
			synchronized(this) {
				if (m_reverseLatestFileEntryCache!=null)
				{
					m_reverseLatestFileEntryCache.remove(removeObj);
					if (m_reverseLatestFileEntryCache.isEmpty())
						m_reverseLatestFileEntryCache = null;
				}
			}
		}
	}

	private Collection<FileVersion> m_reverseModifiedByFileVersionCache=null;
	/**
	 * Same snapshot rules as getCreatedByCertificationPrograms, for FileVersion.
	 */
	public FileVersion[] getModifiedByFileVersions()
	{
		Set<FileVersion> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseModifiedByFileVersionCache!=null) {
			synchronized(this) {
				if(m_reverseModifiedByFileVersionCache!=null)
					returnObjects.addAll(m_reverseModifiedByFileVersionCache);
			}
		}
		return returnObjects.toArray(new FileVersion[0]);
	}
	/**
	 * Same rules as the other addRef methods: null and non-primary objects are skipped, and
	 * duplicates are kept once.
	 */
	public void addRefModifiedByFileVersion(FileVersion addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseModifiedByFileVersionCache==null) {
			synchronized(this) {
				if (m_reverseModifiedByFileVersionCache==null)
					m_reverseModifiedByFileVersionCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			m_reverseModifiedByFileVersionCache.add(addObj);
		}
	}
}
