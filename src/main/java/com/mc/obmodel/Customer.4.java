package com.mc.obmodel;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Field setters record per-field modified flags through checkModified. TimeZone and secondary
 * contact references can be held by id until the target object loads.
 */
public class Customer extends DataCollection
{
	private Muser m_secondaryContactMuser = null;
	private String m_statusId = null;
	private boolean m_statusIdModified;
	private int m_timeSlicesSid = 0;
	private boolean m_timeSlicesSidModified;
	private int m_timeZoneId = 0;
	private boolean m_timeZoneIdModified;
	private TimeZone m_timeZone = null;
	private String m_title = null;
	private boolean m_titleModified;
	private long m_uploadedAppStorageLimit = 0;
	private boolean m_uploadedAppStorageLimitModified;
	private String m_url = null;
	private boolean m_urlModified;
	private String m_workPhone = null;
	private boolean m_workPhoneModified;
	private String m_workPhoneExt = null;
	private boolean m_workPhoneExtModified;

	// Links the customers that were waiting for this muser to the now loaded object
	static Collection<Customer> getAndClearUnloadedSecondaryContactMuserRefs( Muser loadedMuser )
	{
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (Customer.class)
		{
			if (( dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs == null ) || ( !dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.containsKey( loadedMuserID ) ))
			{
				return new LinkedHashSet<Customer>();
			}
			Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.remove( loadedMuserID );
			if ( dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.isEmpty() )
			{
				dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs = null;
			}
			for (Customer currCustomer : refCustomers)
			{
				currCustomer.m_secondaryContactMuser = loadedMuser;
			}
			return refCustomers;
		}
	}

	public String getStatusID( )
	{
		return m_statusId;
	}

	public void setStatusID( String newValue )
	{
		m_statusIdModified = checkModified( m_statusId, newValue, m_statusIdModified );
		m_statusId = newValue;
	}

	public int getTimeSlicesSID( )
	{
		return m_timeSlicesSid;
	}

	public void setTimeSlicesSID( int newValue )
	{
		m_timeSlicesSidModified = checkModified( m_timeSlicesSid, newValue, m_timeSlicesSidModified );
		m_timeSlicesSid = newValue;
	}

	/**
	 * A linked object's id takes precedence over the stored m_timeZoneId. The stored id is only
	 * used while the TimeZone is not loaded.
	 */
	public int getTimeZoneID( )
	{
		if ( m_timeZone != null )
		{
			return m_timeZone.getID();
		}
		return m_timeZoneId;
	}

	public void setTimeZoneID( int newValue )
	{
		TimeZone newObj = m_dataAccess.findObject(TimeZone.class, newValue);
		// A negative stored id that a positive id replaces, where both resolve to the TimeZone
		// object already held, leaves the modified flag as it was. Any other change goes through
		// checkModified.
		if (( newValue > 0 ) && ( m_timeZoneId < 0 ) && ( newObj == m_timeZone ))
		{
			// no-op
		}
		else
		{
			m_timeZoneIdModified = checkModified( m_timeZoneId, newValue, m_timeZoneIdModified );
		}
		// Unlink this customer from the old TimeZone's reverse cache before linking the new one.
		// Otherwise the old object would still list it.
		if (( m_timeZone != null ) && ( m_timeZone != newObj ))
		{
			m_timeZone.removeRefCustomer( this );
		}
		// The old id may be waiting in the unloaded registry. Drop that entry so a later load of
		// the old TimeZone does not relink this customer.
		if ( newValue != m_timeZoneId )
		{
			removeUnloadedTimeZoneRef( m_timeZoneId );
		}
		// When the id resolves to a loaded object, link both ways and clear any wait for it.
		// Otherwise register this customer under the id, so loading that TimeZone later fills in
		// m_timeZone.
		if ( newObj != null )
		{
			newObj.addRefCustomer( this );
			removeUnloadedTimeZoneRef( newValue );
		}
		else
		{
			addUnloadedTimeZoneRef( newValue );
		}
		m_timeZone = newObj;
		m_timeZoneId = newValue;
	}

	/**
	 * Returns null while the id is only registered as unloaded or is 0.
	 */
	public TimeZone getTimeZone( )
	{
		if ( m_timeZone != null )
		{
			return m_timeZone;
		}
		return null;
	}

	public void setTimeZone( TimeZone newValue )
	{
		// A null TimeZone means id 0, which addUnloadedTimeZoneRef ignores. Clearing the zone
		// therefore registers nothing.
		int newID = 0;
		if ( newValue != null )
		{
			newID = newValue.getID();
		}
		// Same negative-to-positive exception as setTimeZoneID, compared by object identity.
		if (( newID > 0 ) && ( m_timeZoneId < 0 ) && ( newValue == m_timeZone ))
		{
			// no-op
		}
		else
		{
			m_timeZoneIdModified = checkModified( m_timeZoneId, newID, m_timeZoneIdModified );
		}
		if (( m_timeZone != null ) && ( m_timeZone != newValue ))
		{
			m_timeZone.removeRefCustomer( this );
		}
		if ( m_timeZoneId != newID )
		{
			removeUnloadedTimeZoneRef( m_timeZoneId );
		}
		// The id is stored before the branches below. addUnloadedTimeZoneRef reads only its
		// argument, so this order does not change what gets registered.
		m_timeZoneId = newID;
		if ( newValue != null )
		{
			newValue.addRefCustomer( this );
			removeUnloadedTimeZoneRef( newID );
		}
		else
		{
			addUnloadedTimeZoneRef( newID );
		}
		m_timeZone = newValue;
	}

	/**
	 * Registers this customer as waiting for a TimeZone id that has no loaded object. m_timeZone
	 * is cleared first, so getTimeZoneID falls back to the stored id. Id 0 and customers that are
	 * not primary objects are never registered.
	 */
	void addUnloadedTimeZoneRef( int refTimeZoneID )
	{
		m_timeZone = null;
		if ( refTimeZoneID == 0 )
		{
			return;
		}
		if ( !isPrimaryObject() )
		{
			return;
		}
		// The lock is on Customer.class, shared by every DataAccess. The map lives on m_dataAccess
		// and is created lazily here.
		synchronized (Customer.class)
		{
			if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs == null )
			{
				m_dataAccess.s_CustomerUnloadedTimeZoneRefs = new HashMap<Integer, Set<Customer>>();
			}
			if ( !m_dataAccess.s_CustomerUnloadedTimeZoneRefs.containsKey( refTimeZoneID ) )
			{
				m_dataAccess.s_CustomerUnloadedTimeZoneRefs.put( refTimeZoneID, new LinkedHashSet<Customer>() );
			}
			m_dataAccess.s_CustomerUnloadedTimeZoneRefs.get( refTimeZoneID ).add( this );
		}
	}

	/**
	 * The null check before locking is only a fast path. The map is checked again under the lock,
	 * because another thread may have nulled it in between.
	 */
	private void removeUnloadedTimeZoneRef( int refTimeZoneID )
	{
		if ( refTimeZoneID == 0 )
		{
			return;
		}
		if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs == null )
		{
			return;
		}
		synchronized (Customer.class)
		{
			if ( ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs != null ) && ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs.containsKey( refTimeZoneID ) ) )
			{
				m_dataAccess.s_CustomerUnloadedTimeZoneRefs.get( refTimeZoneID ).remove( this );
				// Empty sets are removed and an empty map is set back to null. So a null map
				// always means no customer is waiting on any TimeZone.
				if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs.get( refTimeZoneID ).isEmpty() )
				{
					m_dataAccess.s_CustomerUnloadedTimeZoneRefs.remove( refTimeZoneID );
				}
				if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs.isEmpty() )
				{
					m_dataAccess.s_CustomerUnloadedTimeZoneRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a TimeZone that has just loaded. Every customer registered under its id gets
	 * m_timeZone pointed at it. The whole entry is removed, so each waiting customer is linked
	 * only once. If nothing was waiting, a new empty set comes back, never null.
	 */
	static Collection<Customer> getAndClearUnloadedTimeZoneRefs( TimeZone loadedTimeZone )
	{
		int loadedTimeZoneID = loadedTimeZone.getID();
		DataAccess dataAccess = loadedTimeZone.getDataAccess();
		synchronized (Customer.class)
		{
			if (( dataAccess.s_CustomerUnloadedTimeZoneRefs == null ) || ( !dataAccess.s_CustomerUnloadedTimeZoneRefs.containsKey( loadedTimeZoneID ) ))
			{
				return new LinkedHashSet<Customer>();
			}
			Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedTimeZoneRefs.remove( loadedTimeZoneID );
			if ( dataAccess.s_CustomerUnloadedTimeZoneRefs.isEmpty() )
			{
				dataAccess.s_CustomerUnloadedTimeZoneRefs = null;
			}
			for (Customer currCustomer : refCustomers)
			{
				currCustomer.m_timeZone = loadedTimeZone;
			}
			return refCustomers;
		}
	}

	public String getTitle( )
	{
		return m_title;
	}

	public void setTitle( String newValue )
	{
		// The length cut happens before checkModified, so the comparison uses the stored
		// 50-character form. For example, a 60-character title is kept as its first 50 characters.
		if ( ( newValue != null ) && ( newValue.length() > 50 ) )
		{
			newValue = newValue.substring( 0, 50 );
		}
		m_titleModified = checkModified( m_title, newValue, m_titleModified );
		m_title = newValue;
	}

	public long getUploadedAppStorageLimit( )
	{
		return m_uploadedAppStorageLimit;
	}

	public void setUploadedAppStorageLimit( long newValue )
	{
		m_uploadedAppStorageLimitModified = checkModified( m_uploadedAppStorageLimit, newValue, m_uploadedAppStorageLimitModified );
		m_uploadedAppStorageLimit = newValue;
	}

	public String getUrl( )
	{
		return m_url;
	}

	public void setUrl( String newValue )
	{
		// Cut to 150 characters before the modified check, matching the stored form.
		if ( ( newValue != null ) && ( newValue.length() > 150 ) )
		{
			newValue = newValue.substring( 0, 150 );
		}
		m_urlModified = checkModified( m_url, newValue, m_urlModified );
		m_url = newValue;
	}

	public String getWorkPhone( )
	{
		return m_workPhone;
	}

	public void setWorkPhone( String newValue )
	{
		// Cut to 50 characters before the modified check.
		if ( ( newValue != null ) && ( newValue.length() > 50 ) )
		{
			newValue = newValue.substring( 0, 50 );
		}
		m_workPhoneModified = checkModified( m_workPhone, newValue, m_workPhoneModified );
		m_workPhone = newValue;
	}

	public String getWorkPhoneExt( )
	{
		return m_workPhoneExt;
	}

	public void setWorkPhoneExt( String newValue )
	{
		// Cut to 50 characters before the modified check.
		if ( ( newValue != null ) && ( newValue.length() > 50 ) )
		{
			newValue = newValue.substring( 0, 50 );
		}
		m_workPhoneExtModified = checkModified( m_workPhoneExt, newValue, m_workPhoneExtModified );
		m_workPhoneExt = newValue;
	}

	// Reverse dependencies (caches):

	private Collection<Capture> m_reverseCaptureCache = null;

	/**
	 * Calls loadCollection() first, then copies the cache under the lock into a new set. The
	 * caller gets a snapshot array, which is empty when nothing refers here. Later adds and
	 * removes do not change an array already returned.
	 */
	public Capture[] getCaptures( )
	{
		Set<Capture> returnObjects = new LinkedHashSet<Capture>();
		loadCollection();
		if ( m_reverseCaptureCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCaptureCache != null )
				{
					returnObjects.addAll( m_reverseCaptureCache );
				}
			}
		}
		return returnObjects.toArray( new Capture[0] );
	}

	/**
	 * Null and non-primary objects are ignored, so only primary objects appear in the cache. The
	 * cache is created with a double-checked null test. The add itself takes the lock again
	 * because a concurrent remove may null the cache once it is empty.
	 */
	public void addRefCapture( Capture addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCaptureCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCaptureCache == null )
				{
					m_reverseCaptureCache = new LinkedHashSet<Capture>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseCaptureCache.add( addObj );
		}
	}

	/**
	 * Removing the last entry sets the cache back to null. An absent object or a null cache makes
	 * this a no-op.
	 */
	void removeRefCapture( Capture removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCaptureCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCaptureCache != null )
				{
					m_reverseCaptureCache.remove( removeObj );
					if ( m_reverseCaptureCache.isEmpty() )
					{
						m_reverseCaptureCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationApplication> m_reverseCertificationApplicationCache = null;

	/**
	 * Same snapshot pattern as getCaptures.
	 */
	public CertificationApplication[] getCertificationApplications( )
	{
		Set<CertificationApplication> returnObjects = new LinkedHashSet<CertificationApplication>();
		loadCollection();
		if ( m_reverseCertificationApplicationCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCertificationApplicationCache != null )
				{
					returnObjects.addAll( m_reverseCertificationApplicationCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationApplication[0] );
	}

	/**
	 * Same rules as addRefCapture: null and non-primary objects are skipped.
	 */
	public void addRefCertificationApplication( CertificationApplication addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCertificationApplicationCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCertificationApplicationCache == null )
				{
					m_reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseCertificationApplicationCache.add( addObj );
		}
	}

	/**
	 * The cache is set to null when its last entry goes.
	 */
	void removeRefCertificationApplication( CertificationApplication removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCertificationApplicationCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCertificationApplicationCache != null )
				{
					m_reverseCertificationApplicationCache.remove( removeObj );
					if ( m_reverseCertificationApplicationCache.isEmpty() )
					{
						m_reverseCertificationApplicationCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;

	/**
	 * Snapshot after loadCollection(). The result is empty, never null, when no history refers
	 * here.
	 */
	public CertificationApplicationBinaryExecutionHistory[] getStageOwnerCertificationApplicationBinaryExecutionHistorys( )
	{
		Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
		loadCollection();
		if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
				{
					returnObjects.addAll( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationApplicationBinaryExecutionHistory[0] );
	}

	/**
	 * Only primary objects are recorded. The cache is created lazily under the lock.
	 */
	public void addRefStageOwnerCertificationApplicationBinaryExecutionHistory( CertificationApplicationBinaryExecutionHistory addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache == null )
				{
					m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache.add( addObj );
		}
	}

	void removeRefStageOwnerCertificationApplicationBinaryExecutionHistory( CertificationApplicationBinaryExecutionHistory removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
				{
					m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache.remove( removeObj );
					if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache.isEmpty() )
					{
						m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationProgram> m_reverseCreatedByCertificationProgramCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CertificationProgram[] getCreatedByCertificationPrograms( )
	{
		Set<CertificationProgram> returnObjects = new LinkedHashSet<CertificationProgram>();
		loadCollection();
		if ( m_reverseCreatedByCertificationProgramCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCreatedByCertificationProgramCache != null )
				{
					returnObjects.addAll( m_reverseCreatedByCertificationProgramCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationProgram[0] );
	}

	public void addRefCreatedByCertificationProgram( CertificationProgram addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCreatedByCertificationProgramCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCreatedByCertificationProgramCache == null )
				{
					m_reverseCreatedByCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseCreatedByCertificationProgramCache.add( addObj );
		}
	}

	void removeRefCreatedByCertificationProgram( CertificationProgram removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCreatedByCertificationProgramCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCreatedByCertificationProgramCache != null )
				{
					m_reverseCreatedByCertificationProgramCache.remove( removeObj );
					if ( m_reverseCreatedByCertificationProgramCache.isEmpty() )
					{
						m_reverseCreatedByCertificationProgramCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationProgramStage> m_reverseOwnerCertificationProgramStageCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CertificationProgramStage[] getOwnerCertificationProgramStages( )
	{
		Set<CertificationProgramStage> returnObjects = new LinkedHashSet<CertificationProgramStage>();
		loadCollection();
		if ( m_reverseOwnerCertificationProgramStageCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseOwnerCertificationProgramStageCache != null )
				{
					returnObjects.addAll( m_reverseOwnerCertificationProgramStageCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationProgramStage[0] );
	}

	public void addRefOwnerCertificationProgramStage( CertificationProgramStage addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseOwnerCertificationProgramStageCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseOwnerCertificationProgramStageCache == null )
				{
					m_reverseOwnerCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseOwnerCertificationProgramStageCache.add( addObj );
		}
	}

	void removeRefOwnerCertificationProgramStage( CertificationProgramStage removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseOwnerCertificationProgramStageCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseOwnerCertificationProgramStageCache != null )
				{
					m_reverseOwnerCertificationProgramStageCache.remove( removeObj );
					if ( m_reverseOwnerCertificationProgramStageCache.isEmpty() )
					{
						m_reverseOwnerCertificationProgramStageCache = null;
					}
				}
			}
		}
	}

	private Collection<CustomerBillingCode> m_reverseCustomerBillingCodeCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CustomerBillingCode[] getCustomerBillingCodes( )
	{
		Set<CustomerBillingCode> returnObjects = new LinkedHashSet<CustomerBillingCode>();
		loadCollection();
		if ( m_reverseCustomerBillingCodeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerBillingCodeCache != null )
				{
					returnObjects.addAll( m_reverseCustomerBillingCodeCache );
				}
			}
		}
		return returnObjects.toArray( new CustomerBillingCode[0] );
	}

	public void addRefCustomerBillingCode( CustomerBillingCode addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCustomerBillingCodeCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerBillingCodeCache == null )
				{
					m_reverseCustomerBillingCodeCache = new LinkedHashSet<CustomerBillingCode>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseCustomerBillingCodeCache.add( addObj );
		}
	}

	void removeRefCustomerBillingCode( CustomerBillingCode removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCustomerBillingCodeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerBillingCodeCache != null )
				{
					m_reverseCustomerBillingCodeCache.remove( removeObj );
					if ( m_reverseCustomerBillingCodeCache.isEmpty() )
					{
						m_reverseCustomerBillingCodeCache = null;
					}
				}
			}
		}
	}

	private Collection<CustomerCustomPackageInstanceDeviceType> m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CustomerCustomPackageInstanceDeviceType[] getCustomerCustomPackageInstanceDeviceTypes( )
	{
		Set<CustomerCustomPackageInstanceDeviceType> returnObjects = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
		loadCollection();
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
				{
					returnObjects.addAll( m_reverseCustomerCustomPackageInstanceDeviceTypeCache );
				}
			}
		}
		return returnObjects.toArray( new CustomerCustomPackageInstanceDeviceType[0] );
	}

	public void addRefCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null )
				{
					m_reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
				}
			}
		}
		synchronized ( this )
		{
			m_reverseCustomerCustomPackageInstanceDeviceTypeCache.add( addObj );
		}
	}

	void removeRefCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
				{
					m_reverseCustomerCustomPackageInstanceDeviceTypeCache.remove( removeObj );
					if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache.isEmpty() )
					{
						m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
					}
				}
			}
		}
	}

	private Collection<CustomerEndpoint> m_reverseCustomerEndpointCache = null;

}
