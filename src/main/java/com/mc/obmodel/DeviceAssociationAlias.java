package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Persistent object keyed by an int ID. Each reference to a Carrier or DeviceAssociation is held
 * both as an ID and as a resolved object, and each field has a modified flag that decides whether
 * toNetObject exports it.
 */
public class DeviceAssociationAlias extends DataObject
{
// Constructors
	public DeviceAssociationAlias( DataAccess dataAccess, boolean newClientObject )
	{
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public DeviceAssociationAlias( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public DeviceAssociationAlias( DeviceAssociationAlias primaryObject )
	{
		super( primaryObject );
	}

// Overloadable methods
	@Override
	protected void markModified( DataTransaction joinTransaction )
	{
		// If the object has been modified or is a new object, or is not a primary object, then just
		// return.
		if( isModifiedObject() || isNewObject() || !isPrimaryObject() )
			return;

		// Only the first change to an existing, unmodified primary object reaches the base class.
		// Later changes, new objects and clones return early.
		super.markModified( joinTransaction );

		// If this object has just been received from a transaction, then don't mark any modified
		// flags.
		if( isReceivedObject() )
			return;
	}

// Member variables
	protected String m_uiDisplay = null;

	private String m_carrierId = null;
	private boolean m_carrierIdModified;
	private Carrier m_carrier = null;

	private int m_deviceAssociationId = 0;
	private boolean m_deviceAssociationIdModified;
	private DeviceAssociation m_deviceAssociation = null;

	/**
	 * Unique id
	 */
	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * When a lost device is deleted, the associations pointing to it are "merged" to point
	 to this replacement device, thus we store this fact here
	 */
	private boolean m_isMerged = false;
	private boolean m_isMergedModified;

	/**
	 * Manufacturer of a device
	 */
	private String m_manufacturer = null;
	private boolean m_manufacturerModified;

	/**
	 * When associations are merged we mark the secondary association so that pending relays
	 * will know where assets should actually now be recorded
	 * 
	 * when a relay is being processed, if secondary, then the assets in it are immediately
	 * re-homed and association removed
	 */
	private int m_migratedFromAssociationId = 0;
	private boolean m_migratedFromAssociationIdModified;

	/**
	 * Model for a device
	 */
	private String m_model = null;
	private boolean m_modelModified;

// Override for the abstract method
	@Override
	protected void markAllModifiedFlags()
	{
		m_carrierIdModified = true;
		m_deviceAssociationIdModified = true;
		m_idModified = true;
		m_isMergedModified = true;
		m_manufacturerModified = true;
		m_migratedFromAssociationIdModified = true;
		m_modelModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_carrierIdModified = false;
		m_deviceAssociationIdModified = false;
		m_idModified = false;
		m_isMergedModified = false;
		m_manufacturerModified = false;
		m_migratedFromAssociationIdModified = false;
		m_modelModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf( getID() );
	}

	@Override
	public void setIDString( String newID )
	{
		setID( Integer.valueOf( newID ) );
	}

// Non-Unique Relationships

	// Carrier.deviceAssociationAliass/DeviceAssociationAlias.carrier (Carrier,0-*/1)
	/*
	 * Since the Carrier side of this relationship is not the primary
	 * object then we will treat it as a non-primary object.
	 */
	public String getCarrierID()
	{
		if( m_carrier != null )
			return m_carrier.getID();

		return m_carrierId;
	}

	public void setCarrierID( String newValue )
	{
		Carrier newObj = m_dataAccess.findObject( Carrier.class, newValue );

		// The flag is left unchanged only when a non-empty ID is assigned over an empty one and
		// the resolved carrier stays the same. Every other case, including clearing the ID, goes
		// through checkModified.
		if( (newValue == null || newValue.length() <= 0)
			|| ! (m_carrierId == null || m_carrierId.length() == 0)
			|| newObj == null || newObj != m_carrier )
			m_carrierIdModified = checkModified( m_carrierId, newValue, m_carrierIdModified );

		// Detach from the old carrier before attaching to the new one, so the old carrier never
		// keeps a back-reference to this alias.
		if( m_carrier != null && m_carrier != newObj )
			m_carrier.removeRefDeviceAssociationAlias( this );

		if( newValue != m_carrierId )
			removeUnloadedCarrierRef( m_carrierId );

		// When the carrier is already loaded, this alias registers with it and any pending entry
		// under the new ID is dropped. Otherwise the ID is queued, so that
		// getAndClearUnloadedCarrierRefs can link this alias once the carrier loads.
		if( newObj != null )
		{
			newObj.addRefDeviceAssociationAlias( this );
			removeUnloadedCarrierRef( newValue );
		}
		else
			addUnloadedCarrierRef( newValue );

		m_carrier = newObj;
		m_carrierId = newValue;
	}

	public Carrier getCarrier()
	{
		if( m_carrier != null )
			return m_carrier;

		return null;
	}

	public void setCarrier( Carrier newValue )
	{
		String newID;
		if( newValue != null )
			newID = newValue.getID();
		else
			newID = null;

		if( (newID == null || newID.length() <= 0)
			|| ! (m_carrierId == null || m_carrierId.length() == 0)
			|| newValue != m_carrier )
			m_carrierIdModified = checkModified( m_carrierId, newID, m_carrierIdModified );

		if( m_carrier != null && m_carrier != newValue )
			m_carrier.removeRefDeviceAssociationAlias( this );

		if( m_carrierId != newID )
			removeUnloadedCarrierRef( m_carrierId );

		m_carrierId = newID;

		if( newValue != null )
		{
			newValue.addRefDeviceAssociationAlias( this );
			removeUnloadedCarrierRef( newID );
		}
		else
			addUnloadedCarrierRef( newID );

		m_carrier = newValue;
	}

	// Unloaded tracking
	/*
	 * Tracking variables for when the DeviceAssociationAlias object is loaded before the one to which
	 * it references.
	 * These variables will be checked to see if a reference just loaded matches an
	 * object already created and apply a reference as needed.
	 */

	void addUnloadedCarrierRef( String refCarrierID )
	{
		// m_carrier is cleared even on the early returns. A null ID therefore leaves the reference
		// unresolved. Clones that are not primary objects are never queued, so only primary
		// objects get linked later.
		m_carrier = null;

		if( refCarrierID == null )
			return;

		if( ! isPrimaryObject() )
			return;

		// The pending map lives on the shared DataAccess and is created lazily and discarded when
		// empty. Every read or write of it holds the class lock.
		synchronized( DeviceAssociationAlias.class )
		{
			if( m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs == null )
				m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs = new HashMap< String, Set<DeviceAssociationAlias> >();

			if( ! m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.containsKey( refCarrierID ) )
				m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.put( refCarrierID, new LinkedHashSet<DeviceAssociationAlias>() );

			m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.get( refCarrierID ).add( this );
		}
	}

	private void removeUnloadedCarrierRef( String refCarrierID )
	{
		if( refCarrierID == null )
			return;

		// Unlocked fast path for the common case of nothing pending. The null check is repeated
		// inside the lock because another thread may have discarded the map in between.
		if( m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs == null )
			return;

		synchronized( DeviceAssociationAlias.class )
		{
			if( m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs != null
				&& m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.containsKey(refCarrierID) )
			{
				m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.get( refCarrierID ).remove( this );

				// Empty sets, and then the empty map, are removed. A null map always means no
				// alias is waiting for any carrier.
				if( m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.get( refCarrierID ).isEmpty() )
					m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.remove( refCarrierID );

				if( m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.isEmpty() )
					m_dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs = null;
			}
		}
	}

	/**
	 * Called when a Carrier loads. Removes and returns every alias waiting for its ID and sets
	 * each alias's m_carrier directly, without touching modified flags. Returns a new empty set
	 * when none are waiting.
	 */
	static Collection<DeviceAssociationAlias> getAndClearUnloadedCarrierRefs( Carrier loadedCarrier )
	{
		final String loadedCarrierID = loadedCarrier.getID();
		final DataAccess dataAccess = loadedCarrier.getDataAccess();

		synchronized( DeviceAssociationAlias.class )
		{
			if( dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs == null
				|| ! dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.containsKey(loadedCarrierID) )
				return new LinkedHashSet<DeviceAssociationAlias>();

			final Set<DeviceAssociationAlias> refDeviceAssociationAliass = dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.remove( loadedCarrierID );
			if( dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs.isEmpty() )
				dataAccess.s_DeviceAssociationAliasUnloadedCarrierRefs = null;

			// Apply this reference to each of the DeviceAssociationAliass with the matching ID.
			for( DeviceAssociationAlias currDeviceAssociationAlias : refDeviceAssociationAliass )
				currDeviceAssociationAlias.m_carrier = loadedCarrier;

			return refDeviceAssociationAliass;
		}
	}

	// DeviceAssociation.deviceAssociationAliass/DeviceAssociationAlias.deviceAssociation (DeviceAssociation,0-*/1)
	/*
	 * Since the DeviceAssociation side of this relationship is not the primary
	 * object then we will treat it as a non-primary object.
	 */
	public int getDeviceAssociationID()
	{
		if( m_deviceAssociation != null )
			return m_deviceAssociation.getID();

		return m_deviceAssociationId;
	}

	public void setDeviceAssociationID( int newValue )
	{
		DeviceAssociation newObj = m_dataAccess.findObject( DeviceAssociation.class, newValue );

		// Same rule as for the carrier ID. The flag is skipped only when a positive ID replaces a
		// negative current ID and the resolved object stays the same.
		if( newValue <= 0
			|| m_deviceAssociationId >= 0
			|| newObj != m_deviceAssociation )
			m_deviceAssociationIdModified = checkModified( m_deviceAssociationId, newValue, m_deviceAssociationIdModified );

		if( m_deviceAssociation != null && m_deviceAssociation != newObj )
			m_deviceAssociation.removeRefDeviceAssociationAlias( this );

		if( newValue != m_deviceAssociationId )
			removeUnloadedDeviceAssociationRef( m_deviceAssociationId );

		if( newObj != null )
		{
			newObj.addRefDeviceAssociationAlias( this );
			removeUnloadedDeviceAssociationRef( newValue );
		}
		else
			addUnloadedDeviceAssociationRef( newValue );

		m_deviceAssociation = newObj;
		m_deviceAssociationId = newValue;
	}

	public DeviceAssociation getDeviceAssociation()
	{
		if( m_deviceAssociation != null )
			return m_deviceAssociation;

		return null;
	}

	public void setDeviceAssociation( DeviceAssociation newValue )
	{
		int newID;
		if( newValue != null )
			newID = newValue.getID();
		else
			newID = 0;

		if( newID <= 0
			|| m_deviceAssociationId >= 0
			|| newValue != m_deviceAssociation )
			m_deviceAssociationIdModified = checkModified( m_deviceAssociationId, newID, m_deviceAssociationIdModified );

		if( m_deviceAssociation != null && m_deviceAssociation != newValue )
			m_deviceAssociation.removeRefDeviceAssociationAlias( this );

		if( m_deviceAssociationId != newID )
			removeUnloadedDeviceAssociationRef( m_deviceAssociationId );

		m_deviceAssociationId = newID;

		if( newValue != null )
		{
			newValue.addRefDeviceAssociationAlias( this );
			removeUnloadedDeviceAssociationRef( newID );
		}
		else
			addUnloadedDeviceAssociationRef( newID );

		m_deviceAssociation = newValue;
	}

	// Unloaded tracking
	/*
	 * Tracking variables for when the DeviceAssociationAlias object is loaded before the one to which
	 * it references.
	 * These variables will be checked to see if a reference just loaded matches an
	 * object already created and apply a reference as needed.
	 */

	void addUnloadedDeviceAssociationRef( int refDeviceAssociationID )
	{
		m_deviceAssociation = null;

		// An ID of 0 means no DeviceAssociation is referenced, so nothing is queued.
		if( refDeviceAssociationID == 0 )
			return;

		if( ! isPrimaryObject() )
			return;

		synchronized( DeviceAssociationAlias.class )
		{
			if( m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs == null )
				m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs = new HashMap< Integer, Set<DeviceAssociationAlias> >();

			if( ! m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.containsKey( refDeviceAssociationID ) )
				m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.put( refDeviceAssociationID, new LinkedHashSet<DeviceAssociationAlias>() );

			m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.get( refDeviceAssociationID ).add( this );
		}
	}

	private void removeUnloadedDeviceAssociationRef( int refDeviceAssociationID )
	{
		if( refDeviceAssociationID == 0 )
			return;

		if( m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs == null )
			return;

		synchronized( DeviceAssociationAlias.class )
		{
			if( m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs != null
				&& m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID) )
			{
				m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.get( refDeviceAssociationID ).remove( this );

				if( m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.get( refDeviceAssociationID ).isEmpty() )
					m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.remove( refDeviceAssociationID );

				if( m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.isEmpty() )
					m_dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs = null;
			}
		}
	}

	/**
	 * Counterpart of getAndClearUnloadedCarrierRefs for a DeviceAssociation that has just loaded.
	 */
	static Collection<DeviceAssociationAlias> getAndClearUnloadedDeviceAssociationRefs( DeviceAssociation loadedDeviceAssociation )
	{
		final int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
		final DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();

		synchronized( DeviceAssociationAlias.class )
		{
			if( dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs == null
				|| ! dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.containsKey(loadedDeviceAssociationID) )
				return new LinkedHashSet<DeviceAssociationAlias>();

			final Set<DeviceAssociationAlias> refDeviceAssociationAliass = dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.remove( loadedDeviceAssociationID );
			if( dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs.isEmpty() )
				dataAccess.s_DeviceAssociationAliasUnloadedDeviceAssociationRefs = null;

			// Apply this reference to each of the DeviceAssociationAliass with the matching ID.
			for( DeviceAssociationAlias currDeviceAssociationAlias : refDeviceAssociationAliass )
				currDeviceAssociationAlias.m_deviceAssociation = loadedDeviceAssociation;

			return refDeviceAssociationAliass;
		}
	}

// Abstract methods
	@Override
	public int getObjectID()
	{
		return getID();
	}

	@Override
	public void setObjectID( int id )
	{
		setID( id );
	}

// Simple Attributes
	// ID
	public int getID()
	{
		// Until a permanent ID is assigned, the object reports its temp ID.
		if( m_id == 0 )
			return getObjectTempID();

		return m_id;
	}
	public void setID( int newValue )
	{
		// While the ID is not positive, the object is untracked first, so that trackObject below
		// registers it under the new value.
		if( m_id <= 0 || m_id != newValue )
			unTrackObject();

		// The flag is skipped only when a positive ID is set on an object with a negative temp ID
		// and no positive ID yet.
		if( newValue <= 0
			|| m_objectTempID >= 0
			|| m_id > 0 )
			m_idModified = checkModified( m_id, newValue, m_idModified );

		m_id = newValue;

		// The latch is released only once a positive ID is known. Setting 0 or a negative value
		// leaves waiters blocked.
		if( m_id > 0 )
			m_objectIDLatch.countDown();

		trackObject();
	}

	// Is Merged
	/**
	 * When a lost device is deleted, the associations pointing to it are "merged" to point
	 to this replacement device, thus we store this fact here
	 */
	public boolean getIsMerged()
	{
		return m_isMerged;
	}
	public void setIsMerged( boolean newValue )
	{
		m_isMergedModified = checkModified( m_isMerged, newValue, m_isMergedModified );

		m_isMerged = newValue;
	}

	// Manufacturer
	/**
	 * Manufacturer of a device
	 */
	public String getManufacturer()
	{
		return m_manufacturer;
	}
	public void setManufacturer( String newValue )
	{
		if( newValue != null )
		{
			// Stored values are capped at 50 characters. For example, a 60-character name keeps
			// its first 50.
			if( newValue.length() > 50 )
				newValue = newValue.substring( 0, 50 );
		}

		m_manufacturerModified = checkModified( m_manufacturer, newValue, m_manufacturerModified );

		m_manufacturer = newValue;
	}

	// Migrated From Association ID
	/**
	 * When associations are merged we mark the secondary association so that pending relays
	 * will know where assets should actually now be recorded
	 * 
	 * when a relay is being processed, if secondary, then the assets in it are immediately
	 * re-homed and association removed
	 */
	public int getMigratedFromAssociationID()
	{
		return m_migratedFromAssociationId;
	}
	public void setMigratedFromAssociationID( int newValue )
	{
		m_migratedFromAssociationIdModified = checkModified( m_migratedFromAssociationId, newValue, m_migratedFromAssociationIdModified );

		m_migratedFromAssociationId = newValue;
	}

	// Model
	/**
	 * Model for a device
	 */
	public String getModel()
	{
		return m_model;
	}
	public void setModel( String newValue )
	{
		if( newValue != null )
		{
			// Capped at 128 characters.
			if( newValue.length() > 128 )
				newValue = newValue.substring( 0, 128 );
		}

		m_modelModified = checkModified( m_model, newValue, m_modelModified );

		m_model = newValue;
	}

// UIDisplay
	@Override
	public void setUIDisplay( String uiDisplay )
	{
		m_uiDisplay = uiDisplay;
	}

// Methods
	@Override
	public String toString()
	{
		if( m_uiDisplay != null )
			return m_uiDisplay;
		else
			return "<unnamed>";
	}

	@Override
	public void trackReferences()
	{
		if( ! isPrimaryObject() )
			return;

		// Setup the Carrier relationship as long as the ID is set
		if( m_carrier == null )
			m_carrier = m_dataAccess.findObject( Carrier.class, m_carrierId );

		if( m_carrier != null )
			m_carrier.addRefDeviceAssociationAlias( this );
		else
			addUnloadedCarrierRef( m_carrierId );

		// Setup the DeviceAssociation relationship as long as the ID is set
		if( m_deviceAssociation == null )
			m_deviceAssociation = m_dataAccess.findObject( DeviceAssociation.class, m_deviceAssociationId );

		if( m_deviceAssociation != null )
			m_deviceAssociation.addRefDeviceAssociationAlias( this );
		else
			addUnloadedDeviceAssociationRef( m_deviceAssociationId );
	}

	@Override
	public void untrackReferences( boolean unloadingObject )
	{
		if( ! isPrimaryObject() )
			return;

		// Remove the reference from Carrier
		if( m_carrier != null )
		{
			m_carrier.removeRefDeviceAssociationAlias( this );
			m_carrier = null;
		}
		// Pending entries are removed even when the reference had been resolved, so no stale entry
		// under this ID outlives the object.
		removeUnloadedCarrierRef( m_carrierId );

		// Remove the reference from DeviceAssociation
		if( m_deviceAssociation != null )
		{
			m_deviceAssociation.removeRefDeviceAssociationAlias( this );
			m_deviceAssociation = null;
		}
		removeUnloadedDeviceAssociationRef( m_deviceAssociationId );
	}

	@Override
	protected void deleteCascade()
	{
	}

	@Override
	public boolean equals( int uniqueID )
	{
		if( matchObjectID( uniqueID ) )
			return true;

		return false;
	}

	@Override
	public boolean equals( Object thatObject )
	{
		if( this == thatObject )
			return true;

		if( ! (thatObject instanceof DeviceAssociationAlias) )
			return false;

		DeviceAssociationAlias aObject = (DeviceAssociationAlias)thatObject;

		// Check all the unique fields
		if( matchObjectID( aObject.getID() )
			|| matchObjectID( aObject.getObjectTempID() ) )
			return true;

		return false;
	}

	// Objects match on either their real or temp ID, so no field-based hash is consistent with equals.
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Called when a temp ID is replaced by a permanent one. The foreign key is rewritten if it
	 * held that temp ID, and this object's own ID is rewritten when the type matches.
	 */
	@Override
	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
	{
		boolean updatedObjectID = false;

		// Carrier.deviceAssociationAliass/DeviceAssociationAlias.carrier (Carrier,0-*/1)
		// Nothing to do for a non-primary one-to-many set.

		// DeviceAssociation.deviceAssociationAliass/DeviceAssociationAlias.deviceAssociation (DeviceAssociation,0-*/1)
		if( objectType.equals( DeviceAssociation.class ) )
		{
			if( m_deviceAssociationId == objectTempID )
			{
				setDeviceAssociationID( Integer.valueOf( objectNewID ) );

				updatedObjectID = true;
			}
		}

		if( m_objectTempID == objectTempID
			&& objectType.equals( getClass() ) )
		{
			setID( Integer.valueOf( objectNewID ) );

			updatedObjectID = true;
		}

		// The before-change clone gets the same ID rewrite. Its references are then untracked, so
		// the rewrite does not leave it registered with related objects.
		final DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null )
		{
			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			beforeChangedClone.untrackReferences( false );
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built from the primary object and receives a full copy of this object,
		// including IDs.
		final DeviceAssociationAlias cloneObj = new DeviceAssociationAlias( (DeviceAssociationAlias)m_primaryObject );
		cloneObj.fromDeviceAssociationAlias( this, true );

		return cloneObj;
	}

	@Override
	public void fromDataObject( DataObject importObj )
	{
		fromDeviceAssociationAlias( (DeviceAssociationAlias)importObj, true );
	}

	public void fromDeviceAssociationAlias( DeviceAssociationAlias importObj, boolean copyIDs )
	{
		// Each setter computes its own modified flag. The source's flag is copied right after, so
		// the result mirrors the source.
		setCarrierID( importObj.getCarrierID() );
		m_carrierIdModified = importObj.m_carrierIdModified;

		setDeviceAssociationID( importObj.getDeviceAssociationID() );
		m_deviceAssociationIdModified = importObj.m_deviceAssociationIdModified;

		if( copyIDs )
		{
			// Only a positive source ID is copied, so a source that has only a temp ID does not
			// overwrite this object's ID. The temp ID is always copied.
			m_objectTempID = importObj.m_objectTempID;

			if( importObj.getID() > 0 )
				setID( importObj.getID() );
			m_idModified = importObj.m_idModified;
		}

		setIsMerged( importObj.getIsMerged() );
		m_isMergedModified = importObj.m_isMergedModified;

		setManufacturer( importObj.getManufacturer() );
		m_manufacturerModified = importObj.m_manufacturerModified;

		setMigratedFromAssociationID( importObj.getMigratedFromAssociationID() );
		m_migratedFromAssociationIdModified = importObj.m_migratedFromAssociationIdModified;

		setModel( importObj.getModel() );
		m_modelModified = importObj.m_modelModified;


		// Copying from anything other than the primary marks every field modified, so the whole
		// object is exported.
		if( importObj != m_primaryObject )
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject( NetObject importObj )
	{
		// An object that has never been received counts as new while its fields are imported.
		if( ! m_hasBeenReceived )
			m_newObject = true;

		if( importObj.getInt( "ID" ) > 0 )
			setID( importObj.getInt( "ID" ) );

		if( importObj.contains( "CarrierID" ) )
			setCarrierID( importObj.getString( "CarrierID" ) );

		if( importObj.contains( "DeviceAssociationID" ) )
			setDeviceAssociationID( importObj.getInt( "DeviceAssociationID" ) );

		if( importObj.contains( "IsMerged" ) )
			setIsMerged( importObj.getBool( "IsMerged" ) );

		if( importObj.contains( "Manufacturer" ) )
			setManufacturer( importObj.getString( "Manufacturer" ) );

		if( importObj.contains( "MigratedFromAssociationID" ) )
			setMigratedFromAssociationID( importObj.getInt( "MigratedFromAssociationID" ) );

		if( importObj.contains( "Model" ) )
			setModel( importObj.getString( "Model" ) );

		// Runs after all IDs are set, so both references resolve against the final values.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject( NetObject exportObj )
	{
		// Only modified fields are written, which keeps the message to the changes.
		if( m_carrierIdModified )
			exportObj.putString( "CarrierID", m_carrierId );

		if( m_deviceAssociationIdModified )
			exportObj.putInt( "DeviceAssociationID", m_deviceAssociationId );

		if( m_idModified )
		{
			// TempID is sent together with ID so the receiver can match the temp ID to the
			// permanent one.
			exportObj.putInt( "TempID", m_objectTempID );
			exportObj.putInt( "ID", m_id );
		}

		if( m_isMergedModified )
			exportObj.putBool( "IsMerged", m_isMerged );

		if( m_manufacturerModified )
			exportObj.putString( "Manufacturer", m_manufacturer );

		if( m_migratedFromAssociationIdModified )
			exportObj.putInt( "MigratedFromAssociationID", m_migratedFromAssociationId );

		if( m_modelModified )
			exportObj.putString( "Model", m_model );

	}
}
