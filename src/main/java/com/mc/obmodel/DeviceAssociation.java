/*
 * Holds one record made of a carrier reference, a device name, a manufacturer, a model, a
 * modification date and three counters. Each field has a modified flag, and toNetObject reads
 * those flags to decide which values it sends. The carrier link is kept as an ID and also, while
 * that carrier is loaded in the same DataAccess, as an object; when the carrier is not loaded, the
 * record waits in a DataAccess-wide map keyed by carrier ID until getAndClearUnloadedCarrierRefs
 * hands it over. Seven reverse caches list the objects that point at this record: trackReferences
 * fills them and resolves the carrier, and untrackReferences empties them. fromNetObject,
 * fromDeviceAssociation and cloneDataObject all pass values through the setters, so truncation,
 * flags and reference bookkeeping apply to them too.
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
 * trackReferences, untrackReferences and addUnloadedCarrierRef return early for an object that is
 * not primary, and each addRef method ignores referrers that are not primary.
 */
public class DeviceAssociation extends DataCollection
{

	// Constructor for received NetObject instances
	public DeviceAssociation( DataAccess dataAccess, boolean newClientObject )
	{
		// Uses the INT key type, which matches getIDString and setIDString turning the ID into and
		// out of a decimal string.
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	// Constructor for sub-objects of a collection
	public DeviceAssociation( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		// Passes the parent collection up to the superclass; objectFactory and
		// newDeviceAssociationAlias build aliases through the matching form on
		// DeviceAssociationAlias, with this object as the parent.
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	// Constructor for the primary object of a collection
	public DeviceAssociation( DeviceAssociation primaryObject )
	{
		// cloneDataObject builds its copies through this form, passing the primary object, and
		// then fills the fields with fromDeviceAssociation.
		super( primaryObject );
	}

	/**
	 * Registers the object with the superclass only once, and only when it is primary, not yet
	 * modified and not new; new objects and secondary copies skip the superclass call entirely.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// If this object is not a secondary collection member, and it is being modified, register it
		if ( !isModifiedObject() && !isNewObject() && isPrimaryObject() ) {
			super.markModified(joinTransaction);
			
			if ( !isReceivedObject() ) {
			}
		}
	}

	// Reference name and display name
	protected String m_uiDisplay = null;

	// Reference Objects Cache
	private String m_carrierId = null;
	/**
	 * Each flag below is set by its setter through checkModified and is read by toNetObject to
	 * decide which keys go into the outgoing object.
	 */
	private boolean m_carrierIdModified;
	/**
	 * m_carrier is set only while the carrier object is loaded in m_dataAccess; m_carrierId is
	 * kept in either case, and it is the value toNetObject sends.
	 */
	private Carrier m_carrier = null;
	private String m_deviceName = null;
	private boolean m_deviceNameModified;
	private int m_id = 0;
	private boolean m_idModified;
	private String m_manufacturer = null;
	private boolean m_manufacturerModified;
	private String m_model = null;
	private boolean m_modelModified;
	/**
	 * Starts as the creation time, so a new object has a date before setModifiedAt is ever called.
	 */
	private Date m_modifiedAt = new Date( System.currentTimeMillis() );
	private boolean m_modifiedAtModified;
	private int m_totalCustomNumber = 0;
	private boolean m_totalCustomNumberModified;
	private int m_totalDeviceNumber = 0;
	private boolean m_totalDeviceNumberModified;
	private int m_totalSidNumber = 0;
	private boolean m_totalSidNumberModified;

	// Methods to mark/clear all MemberModified flags
	@Override protected void markAllModifiedFlags()
	{
		// A new field needs its flag added here, in clearModifiedFlags, in toNetObject and in
		// fromDeviceAssociation, or it will not be sent or copied.
		m_carrierIdModified = true;
		m_deviceNameModified = true;
		m_idModified = true;
		m_manufacturerModified = true;
		m_modelModified = true;
		m_modifiedAtModified = true;
		m_totalCustomNumberModified = true;
		m_totalDeviceNumberModified = true;
		m_totalSidNumberModified = true;
	}

	@Override protected void clearModifiedFlags()
	{
		// Resets every flag so that the next toNetObject sends only later changes; the stored
		// values are left untouched.
		m_carrierIdModified = false;
		m_deviceNameModified = false;
		m_idModified = false;
		m_manufacturerModified = false;
		m_modelModified = false;
		m_modifiedAtModified = false;
		m_totalCustomNumberModified = false;
		m_totalDeviceNumberModified = false;
		m_totalSidNumberModified = false;
	}

	// Key methods for identifying object's identity
	@Override public String getIDString() {
		// When no database ID is set yet this gives the temp ID in decimal, because getID falls
		// back to it.
		return String.valueOf( getID() );
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, so setID is never
	 * reached in that case.
	 */
	@Override public void setIDString( String newID ) { setID( Integer.valueOf( newID )); }

	// Simple Member Get & Set Methods
	public String getCarrierID() {
		// If we know the referenced object instance, we might as well return the up-to-date ID from it
		if ( m_carrier != null ) {
			return m_carrier.getID();
		} else {
			return m_carrierId;
		}
	}
	public void setCarrierID( String newValue ) {
		// The lookup runs before anything changes, so its result drives both the flag decision and
		// the reference bookkeeping below.
		Carrier newObj = m_dataAccess.findObject(Carrier.class, newValue);
		if (
			newValue == null  // Intentionally set to null
			|| newValue.length() <= 0  // Not yet initialized
			|| (
				m_carrierId != null
				&& m_carrierId.length() != 0  // Already initialized
			)
			|| newObj == null  // Referenced object not loaded
			|| newObj != m_carrier  // Referenced object changes
		) {
			// The flag is skipped only when a first non-empty ID goes into an empty field and the
			// lookup finds the loaded object already cached. If the carrier is not loaded (lookup
			// null), the new ID is still checked as a change.
			m_carrierIdModified = checkModified( m_carrierId, newValue, m_carrierIdModified );
		}
		// Takes this object out of the old carrier's reverse set whenever the carrier object
		// changes, including a change to null.
		if ( m_carrier != null && m_carrier != newObj ) {
			m_carrier.removeRefDeviceAssociation( this );
		}
		// Old ID Reference has changed, remove this from the UnloadedReferences
		if ( newValue != m_carrierId ) {
			// The test compares String references, so it runs whenever a different String instance
			// arrives; removing an ID that was never registered does nothing.
			removeUnloadedCarrierRef( m_carrierId );  // We can safely run this methods for old ID regardless of where it's called from
		}
		// Example: m_carrierId is "C1" and C1 is loaded, then setCarrierID("C2") is called while
		// C2 is not loaded. C1 drops this object, any "C1" registry entry is removed, this object
		// is filed under "C2", and m_carrier ends as null.
		if ( newObj != null ) {
			// If carrier in memory is found, bypass lookup all together by setting reference directly
			newObj.addRefDeviceAssociation( this );  // Track the member object
			removeUnloadedCarrierRef( newValue );  // Member is loaded, remove it from UnloadedReferences
		} else {
			// If find fails for a new or modified object, we need to run it during tracking
			addUnloadedCarrierRef( newValue );  // Member is not loaded, add it to UnloadedReferences
		}
		// Both fields are written last, after the old values have been used for the cleanup above.
		m_carrier = newObj;
		m_carrierId = newValue;
	}
	/**
	 * Gives only the loaded object; a carrier known only by its ID gives null here, so callers
	 * needing the ID use getCarrierID.
	 */
	public Carrier getCarrier() {
		if ( m_carrier != null ) {
			return m_carrier;
		} else {
			return null;
		}
	}
	public void setCarrier( Carrier newValue ) {
		String newID;
		if ( newValue != null ) {
			// The ID is taken from the carrier object itself, so passing null clears the ID as
			// well.
			newID = newValue.getID();
		} else {
			newID = null;
		}
		// No lookup happens here. The flag is skipped only when a non-empty ID goes into an empty
		// field and the same carrier object is already cached.
		if (
			newID == null  // Intentionally set to null
			|| newID.length() <= 0  // Not yet initialized
			|| (
				m_carrierId != null
				&& m_carrierId.length() != 0  // Already initialized
			)
			|| newValue != m_carrier  // Referenced object changes
		) {
			m_carrierIdModified = checkModified( m_carrierId, newID, m_carrierIdModified );
		}
		if ( m_carrier != null && m_carrier != newValue ) {
			m_carrier.removeRefDeviceAssociation( this );
		}
		// Old ID Reference has changed, remove this from the UnloadedReferences
		if ( m_carrierId != newID ) {
			removeUnloadedCarrierRef( m_carrierId );  // We can safely run this methods for old ID regardless of where it's called from
		}
		// Assign new source values
		m_carrierId = newID;
		// Now set the new object instance and events
		if ( newValue != null ) {
			// If carrier in memory is found, bypass lookup all together by setting reference directly
			newValue.addRefDeviceAssociation( this );
			removeUnloadedCarrierRef( newID );  // Member is loaded, remove it from UnloadedReferences
		} else {
			// If find fails for a new or modified object, we need to run it during tracking
			addUnloadedCarrierRef( newID );  // Member is not loaded, add it to UnloadedReferences
		}
		// Assigned after the registry calls because addUnloadedCarrierRef clears m_carrier; in
		// that branch newValue is null anyway.
		m_carrier = newValue;
	}
	
	
	
	// Unloaded References Collections
	void addUnloadedCarrierRef( String refCarrierID ) {
		// Clears the cached carrier object even when the method then returns early for a null ID
		// or an object that is not primary.
		m_carrier = null;
		if ( refCarrierID == null ) {
			return;
		}
		if ( !isPrimaryObject() ) {
			return;
		}
		// The lock is the class object, so every DeviceAssociation in every DataAccess shares it;
		// removeUnloadedCarrierRef and getAndClearUnloadedCarrierRefs take the same lock.
		synchronized( DeviceAssociation.class ) {
			if ( m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs == null ) {
				// The map is created lazily and set back to null when its last entry goes, so null
				// means no record is waiting on any carrier.
				m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs = new HashMap<String, Set<DeviceAssociation>>();
			}
			if ( !m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.containsKey( refCarrierID ) ) {
				m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.put(
					refCarrierID,
					new LinkedHashSet<DeviceAssociation>()
				);
			}
			// A LinkedHashSet keeps waiting records in arrival order and ignores a second add of
			// the same object.
			m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.get( refCarrierID ).add( this );
		}
	}

	private void removeUnloadedCarrierRef( String refCarrierID ) {
		if (refCarrierID == null) {
			return;
		}
		// Returns early without locking when nothing is registered; the null test is repeated
		// inside the lock because another thread may clear the map in between.
		if (m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs == null) {
			return;
		}
		synchronized( DeviceAssociation.class ) {
			if (
				m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs != null
				&& m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.containsKey( refCarrierID )
			) {
				m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.get( refCarrierID ).remove( this );
				// Example: "C1" maps to a set holding only this object. After the removal the set
				// is empty, so the "C1" key goes, and if no other key remains the whole map
				// becomes null.
				if ( m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.get( refCarrierID ).isEmpty()) {
					m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.remove( refCarrierID );
				}
				if ( m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs.isEmpty()) {
					m_dataAccess.s_DeviceAssociationUnloadedCarrierRefs = null;
				}
			}
		}
	}

	/**
	 * Given a loaded carrier, removes and returns every record waiting on that carrier's ID and
	 * points each record's m_carrier at it; when nothing is waiting it returns a new empty set.
	 * The carrier's own DataAccess decides which map is read.
	 */
	static Collection<DeviceAssociation> getAndClearUnloadedCarrierRefs( Carrier loadedCarrier ) {
		String loadedCarrierID = loadedCarrier.getID();
		DataAccess dataAccess = loadedCarrier.getDataAccess();
		synchronized( DeviceAssociation.class ) {
			if (
				dataAccess.s_DeviceAssociationUnloadedCarrierRefs == null
				|| !dataAccess.s_DeviceAssociationUnloadedCarrierRefs.containsKey( loadedCarrierID )
			) {
				return new LinkedHashSet<DeviceAssociation>();
			}
			Set<DeviceAssociation> refDeviceAssociations = dataAccess.s_DeviceAssociationUnloadedCarrierRefs.remove( loadedCarrierID );
			if ( dataAccess.s_DeviceAssociationUnloadedCarrierRefs.isEmpty()) {
				dataAccess.s_DeviceAssociationUnloadedCarrierRefs = null;
			}
			for ( DeviceAssociation currDeviceAssociation: refDeviceAssociations ) {
				// The field is written directly rather than through setCarrier, so no modified
				// flag or registry update runs here.
				currDeviceAssociation.m_carrier = loadedCarrier;
			}
			return refDeviceAssociations;
		}
	}
	
	
	
	public String getDeviceName() {
		return m_deviceName;
	}
	public void setDeviceName( String newValue ) {
		// Values over 40 characters are cut to their first 40 before the change check, so the
		// check sees the truncated value; null passes through unchanged.
		if ( newValue != null && newValue.length() > 40 ) {
			newValue = newValue.substring( 0, 40 );
		}
		m_deviceNameModified = checkModified(m_deviceName, newValue, m_deviceNameModified);
		m_deviceName = newValue;
	}
	
	/**
	 * getObjectID and setObjectID are plain aliases of getID and setID.
	 */
	@Override public int getObjectID() { return getID(); }
	@Override public void setObjectID( int id ) { setID( id ); }

	public int getID() {
		// Example: before any database ID arrives, m_id is 0 and the result is getObjectTempID();
		// after setID(42) the result is 42.
		if ( m_id == 0 ) {
			// Return negative TempID if there's no DB ID (yet)
			return getObjectTempID();
		}
		return m_id;
	}
	public void setID( int newValue ) {
		// Untracks unless an ID that is already positive is set to the same value; trackObject
		// below re-registers in every case, so tracking sees the new ID.
		if ( m_id <= 0 || m_id != newValue ) {
			unTrackObject();   // Un-track the object if it is currently tracked
		}
		// The flag is skipped exactly when a first positive database ID replaces a zero or
		// negative one on an object with a negative temp ID. Example: with m_id 0 and temp ID -5,
		// setID(42) leaves m_idModified as it was, while a later setID(43) goes through
		// checkModified.
		if ( newValue > 0 && m_objectTempID < 0 && m_id <= 0 ) {
			// set the modified flag only if its not part of new object ID assignment
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if ( m_id > 0 ) {
			// Only a positive ID counts the latch down; setting 0 or a negative value leaves it as
			// it is.
			m_objectIDLatch.countDown();   // Counting down the objectID Latch
		}
		trackObject();    // Re-Track the object if it has been un-tracked above
	}
	
	public String getManufacturer() {
		return m_manufacturer;
	}
	public void setManufacturer( String newValue ) {
		// Uses the same truncate-then-check pattern as setDeviceName, with a limit of 50
		// characters.
		if ( newValue != null && newValue.length() > 50 ) {
			newValue = newValue.substring( 0, 50 );
		}
		m_manufacturerModified = checkModified(m_manufacturer, newValue, m_manufacturerModified);
		m_manufacturer = newValue;
	}
	
	public String getModel() {
		return m_model;
	}
	public void setModel( String newValue ) {
		// The limit here is 128 characters, so a 130-character model is stored as its first 128.
		if ( newValue != null && newValue.length() > 128 ) {
			newValue = newValue.substring( 0, 128 );
		}
		m_modelModified = checkModified(m_model, newValue, m_modelModified);
		m_model = newValue;
	}
	
	public Date getModifiedAt() {
		if ( m_modifiedAt != null ) {
			// Returns a copy, so a caller that changes the Date neither alters the stored value
			// nor goes around the modified flag.
			return (Date) m_modifiedAt.clone();
		} else {
			return null;
		}
	}
	public void setModifiedAt() {
		// Stamps the current time as a java.sql.Date through the one-argument setter, so the flag
		// logic still applies.
		setModifiedAt( new Date( new java.util.Date().getTime() ));
	}
	public String getModifiedAtString() {
		// java.sql.Date.toString gives only the date part, in yyyy-mm-dd form.
		return m_modifiedAt != null ? m_modifiedAt.toString() : null;
	}
	public void setModifiedAt( Date newValue ) {
		// Stores the given reference as it is; null is allowed, and toNetObject sends it as 0.
		m_modifiedAtModified = checkModified(m_modifiedAt, newValue, m_modifiedAtModified);
		m_modifiedAt = newValue;
	}
	
	public int getTotalCustomNumber() {
		return m_totalCustomNumber;
	}
	public void setTotalCustomNumber( int newValue ) {
		// The three counters have no range check, so any int, including a negative one, is stored.
		m_totalCustomNumberModified = checkModified(m_totalCustomNumber, newValue, m_totalCustomNumberModified);
		m_totalCustomNumber = newValue;
	}
	
	public int getTotalDeviceNumber() {
		return m_totalDeviceNumber;
	}
	public void setTotalDeviceNumber( int newValue ) {
		m_totalDeviceNumberModified = checkModified(m_totalDeviceNumber, newValue, m_totalDeviceNumberModified);
		m_totalDeviceNumber = newValue;
	}
	
	public int getTotalSidNumber() {
		return m_totalSidNumber;
	}
	public void setTotalSidNumber( int newValue ) {
		m_totalSidNumberModified = checkModified(m_totalSidNumber, newValue, m_totalSidNumberModified);
		m_totalSidNumber = newValue;
	}
	

	/**
	 * Reverse cache of objects that refer to this record. Null stands for empty, and the field is
	 * changed only under this object's monitor. The same read, add and remove pattern repeats for
	 * the six caches below.
	 */
	private Collection<CustomerCustomPackageInstanceDeviceType> m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
	/**
	 * Loads the collection first, then copies the cache under the lock into a new set and returns
	 * it as an array, so callers walk a snapshot that later adds and removes cannot change.
	 */
	public CustomerCustomPackageInstanceDeviceType[] getCustomerCustomPackageInstanceDeviceTypes() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<CustomerCustomPackageInstanceDeviceType> returnObjects = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
		loadCollection();  // Ensure the collection has been loaded
		// The unlocked null test avoids the lock when nothing is cached; it is repeated inside
		// because removeRef can set the field to null in between.
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null ) {
			synchronized( this ) {
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null ) {
					returnObjects.addAll(m_reverseCustomerCustomPackageInstanceDeviceTypeCache);
				}
			}
		}
		return returnObjects.toArray( new CustomerCustomPackageInstanceDeviceType[0] );
	}
	/**
	 * Ignores null and non-primary objects, so only primary referrers are ever held.
	 */
	public void addRefCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		// The first block creates the set under the lock. The second block tests for null again
		// because a removeRef on another thread can set the field back to null between the two
		// blocks.
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null ) {
			synchronized( this ) {
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null ) {
					m_reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null ) {
				m_reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
			}
			m_reverseCustomerCustomPackageInstanceDeviceTypeCache.add( addObj );
		}
	}
	/**
	 * When the last object leaves, the cache becomes null again, which the getter treats as empty
	 * and addRef recreates on demand.
	 */
	void removeRefCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null ) {
			synchronized( this ) {
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null ) {
					m_reverseCustomerCustomPackageInstanceDeviceTypeCache.remove( removeObj );
					if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache.isEmpty() ) {
						m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
					}
				}
			}
		}
	}

	/**
	 * Same pattern as the cache above, for Device referrers.
	 */
	private Collection<Device> m_reverseDeviceCache = null;
	public Device[] getDevices() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<Device> returnObjects = new LinkedHashSet<Device>();
		loadCollection();  // Ensure the collection has been loaded
		if ( m_reverseDeviceCache != null ) {
			synchronized( this ) {
				if ( m_reverseDeviceCache != null ) {
					returnObjects.addAll(m_reverseDeviceCache);
				}
			}
		}
		return returnObjects.toArray( new Device[0] );
	}
	public void addRefDevice( Device addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		if ( m_reverseDeviceCache == null ) {
			synchronized( this ) {
				if ( m_reverseDeviceCache == null ) {
					m_reverseDeviceCache = new LinkedHashSet<Device>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseDeviceCache == null ) {
				m_reverseDeviceCache = new LinkedHashSet<Device>();
			}
			m_reverseDeviceCache.add( addObj );
		}
	}
	void removeRefDevice( Device removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseDeviceCache != null ) {
			synchronized( this ) {
				if ( m_reverseDeviceCache != null ) {
					m_reverseDeviceCache.remove( removeObj );
					if ( m_reverseDeviceCache.isEmpty() ) {
						m_reverseDeviceCache = null;
					}
				}
			}
		}
	}

	/**
	 * Holds alias referrers; deleteCascade deletes every alias listed here.
	 */
	private Collection<DeviceAssociationAlias> m_reverseDeviceAssociationAliasCache = null;
	public DeviceAssociationAlias[] getDeviceAssociationAliass() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<DeviceAssociationAlias> returnObjects = new LinkedHashSet<DeviceAssociationAlias>();
		loadCollection();  // Ensure the collection has been loaded
		if ( m_reverseDeviceAssociationAliasCache != null ) {
			synchronized( this ) {
				if ( m_reverseDeviceAssociationAliasCache != null ) {
					returnObjects.addAll(m_reverseDeviceAssociationAliasCache);
				}
			}
		}
		return returnObjects.toArray( new DeviceAssociationAlias[0] );
	}
	public void addRefDeviceAssociationAlias( DeviceAssociationAlias addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		if ( m_reverseDeviceAssociationAliasCache == null ) {
			synchronized( this ) {
				if ( m_reverseDeviceAssociationAliasCache == null ) {
					m_reverseDeviceAssociationAliasCache = new LinkedHashSet<DeviceAssociationAlias>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseDeviceAssociationAliasCache == null ) {
				m_reverseDeviceAssociationAliasCache = new LinkedHashSet<DeviceAssociationAlias>();
			}
			m_reverseDeviceAssociationAliasCache.add( addObj );
		}
	}
	void removeRefDeviceAssociationAlias( DeviceAssociationAlias removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseDeviceAssociationAliasCache != null ) {
			synchronized( this ) {
				if ( m_reverseDeviceAssociationAliasCache != null ) {
					m_reverseDeviceAssociationAliasCache.remove( removeObj );
					if ( m_reverseDeviceAssociationAliasCache.isEmpty() ) {
						m_reverseDeviceAssociationAliasCache = null;
					}
				}
			}
		}
	}

	/**
	 * The two ScriptsetApproval caches are filled from separate registries in trackReferences and
	 * are reported back through separate methods in untrackReferences, so one approval object can
	 * sit in either cache or in both.
	 */
	private Collection<ScriptsetApproval> m_reverseFirstScriptsetApprovalCache = null;
	public ScriptsetApproval[] getFirstScriptsetApprovals() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<ScriptsetApproval> returnObjects = new LinkedHashSet<ScriptsetApproval>();
		loadCollection();  // Ensure the collection has been loaded
		if ( m_reverseFirstScriptsetApprovalCache != null ) {
			synchronized( this ) {
				if ( m_reverseFirstScriptsetApprovalCache != null ) {
					returnObjects.addAll(m_reverseFirstScriptsetApprovalCache);
				}
			}
		}
		return returnObjects.toArray( new ScriptsetApproval[0] );
	}
	public void addRefFirstScriptsetApproval( ScriptsetApproval addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		if ( m_reverseFirstScriptsetApprovalCache == null ) {
			synchronized( this ) {
				if ( m_reverseFirstScriptsetApprovalCache == null ) {
					m_reverseFirstScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseFirstScriptsetApprovalCache == null ) {
				m_reverseFirstScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
			}
			m_reverseFirstScriptsetApprovalCache.add( addObj );
		}
	}
	void removeRefFirstScriptsetApproval( ScriptsetApproval removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseFirstScriptsetApprovalCache != null ) {
			synchronized( this ) {
				if ( m_reverseFirstScriptsetApprovalCache != null ) {
					m_reverseFirstScriptsetApprovalCache.remove( removeObj );
					if ( m_reverseFirstScriptsetApprovalCache.isEmpty() ) {
						m_reverseFirstScriptsetApprovalCache = null;
					}
				}
			}
		}
	}

	private Collection<ScriptsetApproval> m_reverseSecondScriptsetApprovalCache = null;
	public ScriptsetApproval[] getSecondScriptsetApprovals() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<ScriptsetApproval> returnObjects = new LinkedHashSet<ScriptsetApproval>();
		loadCollection();  // Ensure the collection has been loaded
		if ( m_reverseSecondScriptsetApprovalCache != null ) {
			synchronized( this ) {
				if ( m_reverseSecondScriptsetApprovalCache != null ) {
					returnObjects.addAll(m_reverseSecondScriptsetApprovalCache);
				}
			}
		}
		return returnObjects.toArray( new ScriptsetApproval[0] );
	}
	public void addRefSecondScriptsetApproval( ScriptsetApproval addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		if ( m_reverseSecondScriptsetApprovalCache == null ) {
			synchronized( this ) {
				if ( m_reverseSecondScriptsetApprovalCache == null ) {
					m_reverseSecondScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseSecondScriptsetApprovalCache == null ) {
				m_reverseSecondScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
			}
			m_reverseSecondScriptsetApprovalCache.add( addObj );
		}
	}
	void removeRefSecondScriptsetApproval( ScriptsetApproval removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseSecondScriptsetApprovalCache != null ) {
			synchronized( this ) {
				if ( m_reverseSecondScriptsetApprovalCache != null ) {
					m_reverseSecondScriptsetApprovalCache.remove( removeObj );
					if ( m_reverseSecondScriptsetApprovalCache.isEmpty() ) {
						m_reverseSecondScriptsetApprovalCache = null;
					}
				}
			}
		}
	}

	/**
	 * Unlike the alias and approval caches, the members of this cache and of the next one are not
	 * deleted by deleteCascade.
	 */
	private Collection<TestSchedulePrimaryDevice> m_reverseTestSchedulePrimaryDeviceCache = null;
	public TestSchedulePrimaryDevice[] getTestSchedulePrimaryDevices() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<TestSchedulePrimaryDevice> returnObjects = new LinkedHashSet<TestSchedulePrimaryDevice>();
		loadCollection();  // Ensure the collection has been loaded
		if ( m_reverseTestSchedulePrimaryDeviceCache != null ) {
			synchronized( this ) {
				if ( m_reverseTestSchedulePrimaryDeviceCache != null ) {
					returnObjects.addAll(m_reverseTestSchedulePrimaryDeviceCache);
				}
			}
		}
		return returnObjects.toArray( new TestSchedulePrimaryDevice[0] );
	}
	public void addRefTestSchedulePrimaryDevice( TestSchedulePrimaryDevice addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		if ( m_reverseTestSchedulePrimaryDeviceCache == null ) {
			synchronized( this ) {
				if ( m_reverseTestSchedulePrimaryDeviceCache == null ) {
					m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseTestSchedulePrimaryDeviceCache == null ) {
				m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
			}
			m_reverseTestSchedulePrimaryDeviceCache.add( addObj );
		}
	}
	void removeRefTestSchedulePrimaryDevice( TestSchedulePrimaryDevice removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseTestSchedulePrimaryDeviceCache != null ) {
			synchronized( this ) {
				if ( m_reverseTestSchedulePrimaryDeviceCache != null ) {
					m_reverseTestSchedulePrimaryDeviceCache.remove( removeObj );
					if ( m_reverseTestSchedulePrimaryDeviceCache.isEmpty() ) {
						m_reverseTestSchedulePrimaryDeviceCache = null;
					}
				}
			}
		}
	}

	private Collection<TestScheduleSecondaryDevice> m_reverseTestScheduleSecondaryDeviceCache = null;
	public TestScheduleSecondaryDevice[] getTestScheduleSecondaryDevices() {
		// Return DataObjects instead of ArrayList for server-side iteration thread safety
		Set<TestScheduleSecondaryDevice> returnObjects = new LinkedHashSet<TestScheduleSecondaryDevice>();
		loadCollection();  // Ensure the collection has been loaded
		if ( m_reverseTestScheduleSecondaryDeviceCache != null ) {
			synchronized( this ) {
				if ( m_reverseTestScheduleSecondaryDeviceCache != null ) {
					returnObjects.addAll(m_reverseTestScheduleSecondaryDeviceCache);
				}
			}
		}
		return returnObjects.toArray( new TestScheduleSecondaryDevice[0] );
	}
	public void addRefTestScheduleSecondaryDevice( TestScheduleSecondaryDevice addObj ) {
		if ( addObj == null ) {
			return;
		}
		if ( !addObj.isPrimaryObject() ) {
			return;
		}
		if ( m_reverseTestScheduleSecondaryDeviceCache == null ) {
			synchronized( this ) {
				if ( m_reverseTestScheduleSecondaryDeviceCache == null ) {
					m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
				}
			}
		}
		synchronized( this ) {
			if ( m_reverseTestScheduleSecondaryDeviceCache == null ) {
				m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
			}
			m_reverseTestScheduleSecondaryDeviceCache.add( addObj );
		}
	}
	void removeRefTestScheduleSecondaryDevice( TestScheduleSecondaryDevice removeObj ) {
		if ( removeObj == null ) {
			return;
		}
		if ( m_reverseTestScheduleSecondaryDeviceCache != null ) {
			synchronized( this ) {
				if ( m_reverseTestScheduleSecondaryDeviceCache != null ) {
					m_reverseTestScheduleSecondaryDeviceCache.remove( removeObj );
					if ( m_reverseTestScheduleSecondaryDeviceCache.isEmpty() ) {
						m_reverseTestScheduleSecondaryDeviceCache = null;
					}
				}
			}
		}
	}

	@Override public void setUIDisplay( String uiDisplay )
	{
		m_uiDisplay = uiDisplay;
	}
	@Override public String toString()
	{
		// Falls back to a fixed placeholder when setUIDisplay was never called or was given null.
		if( m_uiDisplay != null )
			return m_uiDisplay;
		
		return "<unnamed>";
	}

	// Tracking method references
	@Override
	public void trackReferences()
	{
		// This should do nothing if it's not a primary data object
		if ( !isPrimaryObject() ) {
			// Secondary copies keep no reverse links or registry entries.
			return;
		}
		
		// Track Reverse objects
		for ( CustomerCustomPackageInstanceDeviceType refCustomerCustomPackageInstanceDeviceType: CustomerCustomPackageInstanceDeviceType.getAndClearUnloadedDeviceAssociationRefs( this ) ) {
			addRefCustomerCustomPackageInstanceDeviceType( refCustomerCustomPackageInstanceDeviceType );
		}
		for ( Device refDevice: Device.getAndClearUnloadedDeviceAssociationRefs( this ) ) {
			addRefDevice( refDevice );
		}
		for ( DeviceAssociationAlias refDeviceAssociationAlias: DeviceAssociationAlias.getAndClearUnloadedDeviceAssociationRefs( this ) ) {
			addRefDeviceAssociationAlias( refDeviceAssociationAlias );
		}
		for ( ScriptsetApproval refFirstScriptsetApproval: ScriptsetApproval.getAndClearUnloadedFirstDeviceAssociationRefs( this ) ) {
			addRefFirstScriptsetApproval( refFirstScriptsetApproval );
		}
		for ( ScriptsetApproval refSecondScriptsetApproval: ScriptsetApproval.getAndClearUnloadedSecondDeviceAssociationRefs( this ) ) {
			addRefSecondScriptsetApproval( refSecondScriptsetApproval );
		}
		for ( TestSchedulePrimaryDevice refTestSchedulePrimaryDevice: TestSchedulePrimaryDevice.getAndClearUnloadedDeviceAssociationRefs( this ) ) {
			addRefTestSchedulePrimaryDevice( refTestSchedulePrimaryDevice );
		}
		for ( TestScheduleSecondaryDevice refTestScheduleSecondaryDevice: TestScheduleSecondaryDevice.getAndClearUnloadedDeviceAssociationRefs( this ) ) {
			addRefTestScheduleSecondaryDevice( refTestScheduleSecondaryDevice );
		}

		// Find object references
		if ( m_carrier == null ) {
			m_carrier = m_dataAccess.findObject( Carrier.class, m_carrierId );
		}
		if ( m_carrier != null ) {
			m_carrier.addRefDeviceAssociation( this );  // Track the member object
		} else {
			addUnloadedCarrierRef( m_carrierId );  // Member is not loaded, add it to UnloadedReferences
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if ( !isPrimaryObject() )
		{
			return;
		}
		
		// Each cache is detached under the lock and replaced by null, then walked outside the
		// lock, so calls into referrers run without holding this object's monitor. When
		// unloadingObject is false the referrers are simply dropped.
		Collection<CustomerCustomPackageInstanceDeviceType> reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
		synchronized( this )
		{
			if( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
			{
				reverseCustomerCustomPackageInstanceDeviceTypeCache = m_reverseCustomerCustomPackageInstanceDeviceTypeCache;
				m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for( CustomerCustomPackageInstanceDeviceType reverseCustomerCustomPackageInstanceDeviceType: reverseCustomerCustomPackageInstanceDeviceTypeCache )
			{
				// Passes this record's current ID to each referrer's addUnloaded method; that ID
				// is the temp ID when no database ID is set. trackReferences later drains the
				// matching registry for this type.
				reverseCustomerCustomPackageInstanceDeviceType.addUnloadedDeviceAssociationRef( getID() );
			}
		}
		
		Collection<Device> reverseDeviceCache = new LinkedHashSet<Device>();
		synchronized( this )
		{
			if( m_reverseDeviceCache != null )
			{
				reverseDeviceCache = m_reverseDeviceCache;
				m_reverseDeviceCache = null;
			}
		}
		if(unloadingObject)
		{
			for( Device reverseDevice: reverseDeviceCache )
			{
				reverseDevice.addUnloadedDeviceAssociationRef( getID() );
			}
		}
		
		Collection<DeviceAssociationAlias> reverseDeviceAssociationAliasCache = new LinkedHashSet<DeviceAssociationAlias>();
		synchronized( this )
		{
			if( m_reverseDeviceAssociationAliasCache != null )
			{
				reverseDeviceAssociationAliasCache = m_reverseDeviceAssociationAliasCache;
				m_reverseDeviceAssociationAliasCache = null;
			}
		}
		if(unloadingObject)
		{
			for( DeviceAssociationAlias reverseDeviceAssociationAlias: reverseDeviceAssociationAliasCache )
			{
				reverseDeviceAssociationAlias.addUnloadedDeviceAssociationRef( getID() );
			}
		}
		
		Collection<ScriptsetApproval> reverseFirstScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
		synchronized( this )
		{
			if( m_reverseFirstScriptsetApprovalCache != null )
			{
				reverseFirstScriptsetApprovalCache = m_reverseFirstScriptsetApprovalCache;
				m_reverseFirstScriptsetApprovalCache = null;
			}
		}
		if(unloadingObject)
		{
			for( ScriptsetApproval reverseFirstScriptsetApproval: reverseFirstScriptsetApprovalCache )
			{
				// First and second approval links report back through separate methods, matching
				// the separate drains in trackReferences.
				reverseFirstScriptsetApproval.addUnloadedFirstDeviceAssociationRef( getID() );
			}
		}
		
		Collection<ScriptsetApproval> reverseSecondScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
		synchronized( this )
		{
			if( m_reverseSecondScriptsetApprovalCache != null )
			{
				reverseSecondScriptsetApprovalCache = m_reverseSecondScriptsetApprovalCache;
				m_reverseSecondScriptsetApprovalCache = null;
			}
		}
		if(unloadingObject)
		{
			for( ScriptsetApproval reverseSecondScriptsetApproval: reverseSecondScriptsetApprovalCache )
			{
				reverseSecondScriptsetApproval.addUnloadedSecondDeviceAssociationRef( getID() );
			}
		}
		
		Collection<TestSchedulePrimaryDevice> reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
		synchronized( this )
		{
			if( m_reverseTestSchedulePrimaryDeviceCache != null )
			{
				reverseTestSchedulePrimaryDeviceCache = m_reverseTestSchedulePrimaryDeviceCache;
				m_reverseTestSchedulePrimaryDeviceCache = null;
			}
		}
		if(unloadingObject)
		{
			for( TestSchedulePrimaryDevice reverseTestSchedulePrimaryDevice: reverseTestSchedulePrimaryDeviceCache )
			{
				reverseTestSchedulePrimaryDevice.addUnloadedDeviceAssociationRef( getID() );
			}
		}
		
		Collection<TestScheduleSecondaryDevice> reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
		synchronized( this )
		{
			if( m_reverseTestScheduleSecondaryDeviceCache != null )
			{
				reverseTestScheduleSecondaryDeviceCache = m_reverseTestScheduleSecondaryDeviceCache;
				m_reverseTestScheduleSecondaryDeviceCache = null;
			}
		}
		if(unloadingObject)
		{
			for( TestScheduleSecondaryDevice reverseTestScheduleSecondaryDevice: reverseTestScheduleSecondaryDeviceCache )
			{
				reverseTestScheduleSecondaryDevice.addUnloadedDeviceAssociationRef( getID() );
			}
		}
		
		// Remove the carrier reference
		if(m_carrier != null)
		{
			// The carrier link is cut both ways: out of the carrier's reverse set here, and out of
			// the unloaded registry below, so neither still holds this object.
			m_carrier.removeRefDeviceAssociation( this );
			m_carrier = null;
		}
		// Runs whether or not a carrier object was cached; a null ID returns at once.
		removeUnloadedCarrierRef( m_carrierId );
	}

	// Mark any dependent objects for deletion
	@Override
	protected void deleteCascade()
	{
		// Cascade for internal collections
		int index;
		// Works on array snapshots, so the loops do not depend on the live caches while delete()
		// runs, and members already deleted are skipped. Only the package-instance device types,
		// the aliases and both approval lists are cascaded; devices and test-schedule entries are
		// not.
		CustomerCustomPackageInstanceDeviceType[] m_deviceAssociationCustomerCustomPackageInstanceDeviceTypeList = getCustomerCustomPackageInstanceDeviceTypes();
		for( index = 0; index < m_deviceAssociationCustomerCustomPackageInstanceDeviceTypeList.length; index++ ) {
			if ( !m_deviceAssociationCustomerCustomPackageInstanceDeviceTypeList[index].isDeletedObject() ) {
				m_deviceAssociationCustomerCustomPackageInstanceDeviceTypeList[index].delete();
			}
		}
		DeviceAssociationAlias[] m_deviceAssociationDeviceAssociationAliasList = getDeviceAssociationAliass();
		for( index = 0; index < m_deviceAssociationDeviceAssociationAliasList.length; index++ ) {
			if ( !m_deviceAssociationDeviceAssociationAliasList[index].isDeletedObject() ) {
				m_deviceAssociationDeviceAssociationAliasList[index].delete();
			}
		}
		ScriptsetApproval[] m_firstDeviceAssociationScriptsetApprovalList = getFirstScriptsetApprovals();
		for( index = 0; index < m_firstDeviceAssociationScriptsetApprovalList.length; index++ ) {
			if ( !m_firstDeviceAssociationScriptsetApprovalList[index].isDeletedObject() ) {
				m_firstDeviceAssociationScriptsetApprovalList[index].delete();
			}
		}
		ScriptsetApproval[] m_secondDeviceAssociationScriptsetApprovalList = getSecondScriptsetApprovals();
		for( index = 0; index < m_secondDeviceAssociationScriptsetApprovalList.length; index++ ) {
			if ( !m_secondDeviceAssociationScriptsetApprovalList[index].isDeletedObject() ) {
				m_secondDeviceAssociationScriptsetApprovalList[index].delete();
			}
		}
	}

	@Override public boolean equals(int uniqueID) 
	{
		// Compares an int with this object's identity through matchObjectID, the same check
		// equals(Object) uses.
		if( matchObjectID( uniqueID ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override public boolean equals(Object thatObject)
	{
		if ( this == thatObject ) {
			return true;
		}
		// instanceof also rejects null.
		if ( !(thatObject instanceof DeviceAssociation) ) {
			return false;
		}
		// The objects are equal when matchObjectID accepts either the other object's getID() or
		// its temp ID; no other field is compared.
		DeviceAssociation aObject = (DeviceAssociation) thatObject;
		// As long as the IDs match, they will be the same
		if (
		   !this.matchObjectID( aObject.getID() )
		   && !this.matchObjectID(aObject.getObjectTempID())
		) {
			return false;
		}
		return true;
	}

	@Override public int hashCode() {
		// A constant hash stays consistent with equals even though the IDs that equals compares
		// change when setID runs; every instance falls into the same hash bucket.
		return 0;
	}
	
	@Override public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Only an object whose temp ID matches and whose runtime class is exactly
		// DeviceAssociation takes the new ID; objectNewID must be a decimal int, or
		// Integer.valueOf throws.
		if ( m_objectTempID == objectTempID && objectType.equals(this.getClass()) ) {
			setID( Integer.valueOf( objectNewID ));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-change clone receives the same ID update and is then untracked with
		// unloadingObject false, so its referrers are not filed as unloaded.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		// True only when this object itself was updated; the clone's result is ignored.
		return updatedObjectID;
	}
	
	@Override public DataObject cloneDataObject() {
		// The copy is built around the primary object and then receives every field, including the
		// temp ID and any positive database ID.
		DeviceAssociation cloneObj = new DeviceAssociation( (DeviceAssociation) m_primaryObject );
		cloneObj.fromDeviceAssociation( this, true );
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		// The cast throws ClassCastException for any other DataObject type; IDs are always copied
		// on this path.
		fromDeviceAssociation( (DeviceAssociation) importObj, true );
	}

	public void fromDeviceAssociation( DeviceAssociation importObj, boolean copyIDs ) {
		// Setters are called rather than setting member values directly
		setCarrierID( importObj.getCarrierID() );
		// Each setter runs its truncation and carrier bookkeeping first, and its flag is then
		// overwritten with the source's flag, so the copy reports the same changes as the source.
		m_carrierIdModified = importObj.m_carrierIdModified;
		setDeviceName( importObj.getDeviceName() );
		m_deviceNameModified = importObj.m_deviceNameModified;
		if ( copyIDs ) {
			m_objectTempID = importObj.m_objectTempID;  // Set all copied Temp IDs so from objects can be used to update the tree and other maps
			// When the source has no database ID, setID is not called, so this object's own m_id
			// stays as it was while its temp ID is replaced.
			if ( importObj.getID() > 0 ) {
				setID( importObj.getID() );
			}
		 	m_idModified = importObj.m_idModified;
		}
		setManufacturer( importObj.getManufacturer() );
		m_manufacturerModified = importObj.m_manufacturerModified;
		setModel( importObj.getModel() );
		m_modelModified = importObj.m_modelModified;
		if ( importObj.getModifiedAt() != null ) {
			setModifiedAt((Date) importObj.getModifiedAt().clone());   // Need to clone, otherwise it'll be the same object reference
		} else {
			setModifiedAt( null );
		}
		m_modifiedAtModified = importObj.m_modifiedAtModified;
		setTotalCustomNumber( importObj.getTotalCustomNumber() );
		m_totalCustomNumberModified = importObj.m_totalCustomNumberModified;
		setTotalDeviceNumber( importObj.getTotalDeviceNumber() );
		m_totalDeviceNumberModified = importObj.m_totalDeviceNumberModified;
		setTotalSidNumber( importObj.getTotalSidNumber() );
		m_totalSidNumberModified = importObj.m_totalSidNumberModified;

		// Mark all flags modified unless importing from the primary object
		if ( importObj != m_primaryObject ) {
			// A copy from any object other than the primary marks every flag, so the next
			// toNetObject sends the full record.
			markAllModifiedFlags();
		}
	}

	@Override public void fromNetObject( NetObject importObj ) {
		// Set new object flag
		if ( !m_hasBeenReceived ) {
			// m_newObject is true only while a first receipt is being processed; it is reset at
			// the end of this method.
			m_newObject = true;
		}
		
		// Get REF IDs from source object
		if ( importObj.getInt( "ID" ) > 0 ) {
			// A value of 0 or less leaves the ID as it is, so a message without a database ID
			// keeps the local temp ID.
			setID( importObj.getInt( "ID" ));
		}
		if ( importObj.contains( "CarrierID" )) {
			// Keys are applied only when present, so a partial message changes only the fields it
			// carries. CarrierID is set before trackReferences runs, so the carrier can be
			// resolved there.
			setCarrierID( importObj.getString( "CarrierID" ));
		}

		// Update member values from Net Object
		if ( importObj.contains( "DeviceName" )) {
			setDeviceName( importObj.getString( "DeviceName" ));
		}
		if ( importObj.contains( "Manufacturer" )) {
			setManufacturer( importObj.getString( "Manufacturer" ));
		}
		if ( importObj.contains( "Model" )) {
			setModel( importObj.getString( "Model" ));
		}
		if ( importObj.contains( "ModifiedAt" )) {
			// A zero value stands for no date
			if ( importObj.getLong( "ModifiedAt" ) != 0 ) {
				setModifiedAt( new Date( importObj.getLong( "ModifiedAt" )));
			} else {
				setModifiedAt( null );
			}
		}
		if ( importObj.contains( "TotalCustomNumber" )) {
			setTotalCustomNumber( importObj.getInt( "TotalCustomNumber" ));
		}
		if ( importObj.contains( "TotalDeviceNumber" )) {
			setTotalDeviceNumber( importObj.getInt( "TotalDeviceNumber" ));
		}
		if ( importObj.contains( "TotalSidNumber" )) {
			setTotalSidNumber( importObj.getInt( "TotalSidNumber" ));
		}
		
		// Add events for references
		trackReferences();
		
		// Un-set the new object flag
		m_newObject = false;
		
		// Mark this object as received
		m_hasBeenReceived = true;
	}

	@Override public void toNetObject( NetObject exportObj ) {
		// Store modified values using Net Object property keys
		if ( m_carrierIdModified ) {
			// Only flagged fields are written, so the receiver gets just the changed keys; the
			// flags are not cleared here.
			exportObj.putString( "CarrierID", m_carrierId );
		}
		if ( m_deviceNameModified ) {
			exportObj.putString( "DeviceName", m_deviceName );
		}
		if ( m_idModified ) {
			// A changed ID is sent together with the temp ID in one message, while fromNetObject
			// on the receiving side reads only ID.
			exportObj.putInt( "TempID", m_objectTempID );
			exportObj.putInt( "ID", m_id );
		}
		if ( m_manufacturerModified ) {
			exportObj.putString( "Manufacturer", m_manufacturer );
		}
		if ( m_modelModified ) {
			exportObj.putString( "Model", m_model );
		}
		if ( m_modifiedAtModified ) {
			if ( m_modifiedAt != null ) {
				exportObj.putLong( "ModifiedAt", m_modifiedAt.getTime() );
			} else {
				// A null date goes out as 0, which fromNetObject turns back into null.
				exportObj.putLong( "ModifiedAt", 0 );
			}
		}
		if ( m_totalCustomNumberModified ) {
			exportObj.putInt( "TotalCustomNumber", m_totalCustomNumber );
		}
		if ( m_totalDeviceNumberModified ) {
			exportObj.putInt( "TotalDeviceNumber", m_totalDeviceNumber );
		}
		if ( m_totalSidNumberModified ) {
			exportObj.putInt( "TotalSidNumber", m_totalSidNumber );
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Produces only DeviceAssociationAlias, with this object as parent and newClientObject
		// false; any other type gives null.
		if(DeviceAssociationAlias.class.equals(objectType)) {
			DeviceAssociationAlias newObject = new DeviceAssociationAlias(m_dataAccess,this,false );
			return (T) newObject;
		}
		return null;
	}

	public DeviceAssociationAlias[] allDeviceAssociationAlias() {
		// Gives an empty array rather than null when nothing is tracked; each element is cast, so
		// a tracked object of another type would throw ClassCastException.
		DataObject[] objects = getTrackingObjects(DeviceAssociationAlias.class);
		if ( objects != null ) {
			DeviceAssociationAlias[] managedObjects = new DeviceAssociationAlias[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (DeviceAssociationAlias) objects[iObj];
			}
			return managedObjects;
		}
		return new DeviceAssociationAlias[0];
	}

	public DeviceAssociationAlias newDeviceAssociationAlias() {
		// Created as a new client object with this record as parent, then linked back through
		// setDeviceAssociation so the alias refers to this record.
		DeviceAssociationAlias newObject = new DeviceAssociationAlias(m_dataAccess,this,true);
		// Link the new alias to this association
		newObject.setDeviceAssociation( this );
		return newObject;
	}


}
