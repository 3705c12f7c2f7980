/*
 * Stores a link between a Customer and a DeviceAssociation, with the date it was added, as a
 * DataObject that tracks a modified flag per field so toNetObject sends only changed fields. Both
 * parent setters keep references in both directions. They drop this object from the old parent's
 * reference list and add it to the new parent's. When the parent isn't in memory, they file this
 * object under the parent's ID in a map held on the shared DataAccess. When that parent loads, the
 * matching getAndClear method hands back the waiting objects and links them. Both maps are guarded
 * by a lock on this class, and updateObjectID swaps temporary IDs for real ones, including in the
 * before-changed clone.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerCustomPackageInstanceDeviceType extends DataObject
{
	public CustomerCustomPackageInstanceDeviceType( DataAccess dataAccess, boolean newClientObject )
	{
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}
	
	public CustomerCustomPackageInstanceDeviceType( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}
	
	public CustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType primaryObject )
	{
		super( primaryObject );
	}

	@Override
	protected void markModified( DataTransaction joinTransaction )
	{
		if( isModifiedObject() == false && isNewObject() == false && isPrimaryObject() == true )
		{
			super.markModified( joinTransaction );

			if( isReceivedObject() == false )
			{
			}
		}
	}

	/**
	 * Text returned by toString; until setUIDisplay is called, toString returns "<unnamed>".
	 */
	protected String m_uiDisplay = null;
	/**
	 * Raw Customer ID, kept even when the Customer isn't loaded; 0 means no customer, and 0 is
	 * never filed in the unloaded map.
	 */
	private int m_customerId = 0;
		private boolean m_customerIdModified = false;
		/**
		 * Loaded Customer, or null; when set, getCustomerID reads the ID from it rather than from
		 * m_customerId, so a renumbered Customer is reported by its new ID.
		 */
		private Customer m_customer = null;
	/**
	 * Defaults to the time the object is built, so a new link has a date even if setDateAdded is
	 * never called.
	 */
	private Date m_dateAdded = new Date( System.currentTimeMillis() );  //When the instance of CustomPackage was added to the device
		private boolean m_dateAddedModified = false;
	private int m_deviceAssociationId = 0;
		private boolean m_deviceAssociationIdModified = false;
		private DeviceAssociation m_deviceAssociation = null;
	private int m_id = 0;
		private boolean m_idModified = false;
	
	/**
	 * Sets every flag so the next toNetObject writes every field, including TempID and ID.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_customerIdModified = true;
		m_dateAddedModified = true;
		m_deviceAssociationIdModified = true;
		m_idModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		m_customerIdModified = false;
		m_dateAddedModified = false;
		m_deviceAssociationIdModified = false;
		m_idModified = false;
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

	/**
	 * Prefers the linked object's current ID over the stored number, which can still hold a
	 * temporary ID the Customer has since replaced.
	 */
	public int getCustomerID()
	{
		if( m_customer != null )
		{
			return m_customer.getID();
		}
		else
		{
			return m_customerId;
		}
	}
	
	/**
	 * The lookup runs for negative temporary IDs as well as real ones, so a link can form before
	 * the Customer has a real ID.
	 */
	public void setCustomerID( int newValue )
	{
		Customer newObj = m_dataAccess.findObject( Customer.class, newValue );  //this is whether negative or positive
		// Skips the modified check when a temporary ID becomes a real one for the same object:
		// with m_customerId of -5, and the same Customer now found under 12, the flag keeps its
		// value and the switch alone isn't sent as a change.
		if( newValue > 0 && m_customerId < 0 && newObj == m_customer )
		{
			//Intentionally blank
		}
		else
		{
			m_customerIdModified = checkModified( m_customerId, newValue, m_customerIdModified );
		}
		
		// Detaches from the old Customer before attaching to the new one, so the old Customer no
		// longer lists this object; the same object is left attached.
		if( m_customer != null && m_customer != newObj )
		{
			m_customer.removeRefCustomerCustomPackageInstanceDeviceType( this );
		}
		
		// Removes any pending entry under the old ID, so loading that Customer later won't relink
		// this object.
		if( newValue != m_customerId )
		{
			removeUnloadedCustomerRef( m_customerId );
		}

		// A found Customer is linked at once and any pending entry under the new ID is dropped;
		// otherwise this object waits in the unloaded map until that ID loads.
		if( newObj != null )
		{
			newObj.addRefCustomerCustomPackageInstanceDeviceType( this );
			
			removeUnloadedCustomerRef( newValue );
		}
		else
		{
			addUnloadedCustomerRef( newValue );
		}
		
		m_customer = newObj;
		m_customerId = newValue;
	}
	
	public Customer getCustomer()
	{
		if( m_customer != null )
		{
			return m_customer;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Same steps as setCustomerID, with the ID taken from the object; null gives ID 0, which
	 * clears the link and files nothing.
	 */
	public void setCustomer( Customer newValue )
	{
		int newID = 0;
		if( newValue != null )
		{
			newID = newValue.getID();
		}
		
		if( newID > 0 && m_customerId < 0 && newValue == m_customer )
		{
			//Intentionally blank
		}
		else
		{
			m_customerIdModified = checkModified( m_customerId, newID, m_customerIdModified );
		}
		
		if( m_customer != null && m_customer != newValue )
		{
			m_customer.removeRefCustomerCustomPackageInstanceDeviceType( this );
		}

		if( m_customerId != newID )
		{
			removeUnloadedCustomerRef( m_customerId );
		}
		
		m_customerId = newID;
		
		if( newValue != null )
		{
			newValue.addRefCustomerCustomPackageInstanceDeviceType( this );
			
			removeUnloadedCustomerRef( newID );
		}
		else
		{
			addUnloadedCustomerRef( newID );
		}
		
		m_customer = newValue;
	}
	
	/**Called when linking a Customer using it's ID field.  The object is not in memory so we are adding it to the list of Customers
	that need to be linked if/when they are loaded*/
	void addUnloadedCustomerRef( int refCustomerID )
	{
		// Clears the loaded link first, since an unloaded parent means any held Customer is stale.
		m_customer = null;
		if( refCustomerID== 0 )
		{
			return;
		}

		// Only the primary copy is filed, so clones never get linked when the Customer loads.
		if( isPrimaryObject() == false )
		{
			return;
		}

		// The map lives on the DataAccess but is locked on this class, so every DataAccess's map
		// shares one lock.
		synchronized( CustomerCustomPackageInstanceDeviceType.class )
		{
			if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs == null )
			{
				m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerCustomPackageInstanceDeviceType>>();
			}
			
			if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.containsKey( refCustomerID ) == false )
			{
				m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.put( refCustomerID, new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>() );
			}
			
			// A LinkedHashSet keeps each object once per ID, in the order it was filed.
			m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.get( refCustomerID ).add( this );
		}
	}
	
	private void removeUnloadedCustomerRef( int refCustomerID )
	{
		if( refCustomerID == 0 )
		{
			return;
		}
		
		// A quick unlocked null check skips locking when nothing is pending; the check repeats
		// under the lock because another thread may clear the map in between.
		if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs == null )
		{
			return;
		}
		
		synchronized( CustomerCustomPackageInstanceDeviceType.class )
		{
			if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs != null )
			{
				if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.containsKey( refCustomerID ) == true )
				{
					m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.get( refCustomerID ).remove( this );
					
					// Empty sets and an empty map are removed, so null means nothing is pending,
					// which the add and getAndClear methods rely on.
					if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.get( refCustomerID ).isEmpty() == true )
					{
						m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.remove( refCustomerID );
					}

					if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.isEmpty() == true )
					{
						m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs = null;
					}
				}
			}
		}
	}
	
	/**Called when a Customer is loaded in order to find any CustomerCustomPackageInstanceDeviceTypes that are referring to the Customer
	 *@param loadedCustomer
	 *@return Collection<CustomerCustomPackageInstanceDeviceType>
	 */
	static Collection<CustomerCustomPackageInstanceDeviceType> getAndClearUnloadedCustomerRefs( Customer loadedCustomer )
	{
		// The whole set for this ID is taken out of the map, so a second call for the same
		// Customer returns an empty set.
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized( CustomerCustomPackageInstanceDeviceType.class )
		{
			if( dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs == null )
			{
				return new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
			}

			if( dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.containsKey( loadedCustomerID ) == false )
			{
				return new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
			}

			Set<CustomerCustomPackageInstanceDeviceType> refCustomerCustomPackageInstanceDeviceTypes = dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.remove( loadedCustomerID );
			
			if( dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs.isEmpty() == true )
			{
				dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs = null;
			}
			
			for( CustomerCustomPackageInstanceDeviceType currCustomerCustomPackageInstanceDeviceType : refCustomerCustomPackageInstanceDeviceTypes )
			{
				// Sets the field directly rather than calling the setter, so no modified flag
				// changes and no pending entries are touched.
				currCustomerCustomPackageInstanceDeviceType.m_customer = loadedCustomer;
			}

			return refCustomerCustomPackageInstanceDeviceTypes;
		}
	}
	
	/**
	 * Returns a copy, so changing the returned date doesn't change the stored one.
	 */
	public Date getDateAdded()
	{
		if( m_dateAdded != null )
		{
			return (Date)m_dateAdded.clone();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Stamps the current time through the setter, so the modified flag follows the usual check.
	 */
	public void setDateAdded()
	{
		setDateAdded( new Date( ( new java.util.Date() ).getTime() ) );
	}

	public String getDateAddedString()
	{
		if( m_dateAdded == null )
		{
			return null;
		}
		return m_dateAdded.toString();
	}
	
	/**
	 * The stored Date is the caller's instance, not a copy.
	 */
	public void setDateAdded( Date newValue )
	{
		m_dateAddedModified = checkModified( m_dateAdded, newValue, m_dateAddedModified );
		m_dateAdded = newValue;
	}
	
	/**
	 * Same rule as getCustomerID: the loaded object's ID wins over the stored number.
	 */
	public int getDeviceAssociationID()
	{
		if( m_deviceAssociation != null )
		{
			return m_deviceAssociation.getID();
		}
		else
		{
			return m_deviceAssociationId;
		}
	}
	
	/**
	 * Same steps as setCustomerID, applied to the DeviceAssociation link and its unloaded map.
	 */
	public void setDeviceAssociationID( int newValue )
	{
		DeviceAssociation newObj = m_dataAccess.findObject( DeviceAssociation.class, newValue );  //this is whether negative or positive
		if( newValue > 0 && m_deviceAssociationId < 0 && newObj == m_deviceAssociation )
		{
			//Intentionally blank
		}
		else
		{
			m_deviceAssociationIdModified = checkModified( m_deviceAssociationId, newValue, m_deviceAssociationIdModified );
		}
		
		if( m_deviceAssociation != null && m_deviceAssociation != newObj )
		{
			m_deviceAssociation.removeRefCustomerCustomPackageInstanceDeviceType( this );
		}
		
		if( newValue != m_deviceAssociationId )
		{
			removeUnloadedDeviceAssociationRef( m_deviceAssociationId );
		}

		if( newObj != null )
		{
			newObj.addRefCustomerCustomPackageInstanceDeviceType( this );
			
			removeUnloadedDeviceAssociationRef( newValue );
		}
		else
		{
			addUnloadedDeviceAssociationRef( newValue );
		}
		
		m_deviceAssociation = newObj;
		m_deviceAssociationId = newValue;
	}
	
	public DeviceAssociation getDeviceAssociation()
	{
		if( m_deviceAssociation != null )
		{
			return m_deviceAssociation;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Same steps as setCustomer; a null DeviceAssociation gives ID 0 and clears the link.
	 */
	public void setDeviceAssociation( DeviceAssociation newValue )
	{
		int newID = 0;
		if( newValue != null )
		{
			newID = newValue.getID();
		}
		
		if( newID > 0 && m_deviceAssociationId < 0 && newValue == m_deviceAssociation )
		{
			//Intentionally blank
		}
		else
		{
			m_deviceAssociationIdModified = checkModified( m_deviceAssociationId, newID, m_deviceAssociationIdModified );
		}
		
		if( m_deviceAssociation != null && m_deviceAssociation != newValue )
		{
			m_deviceAssociation.removeRefCustomerCustomPackageInstanceDeviceType( this );
		}
	
		if( m_deviceAssociationId != newID )
		{
			removeUnloadedDeviceAssociationRef( m_deviceAssociationId );
		}
		
		m_deviceAssociationId = newID;
		
		if( newValue != null )
		{
			newValue.addRefCustomerCustomPackageInstanceDeviceType( this );
			
			removeUnloadedDeviceAssociationRef( newID );
		}
		else
		{
			addUnloadedDeviceAssociationRef( newID );
		}
		
		m_deviceAssociation = newValue;
	}
	
	/**Called when linking a DeviceAssociation using it's ID field.  The object is not in memory so we are adding it to the list of DeviceAssociations
	that need to be linked if/when they are loaded*/
	void addUnloadedDeviceAssociationRef( int refDeviceAssociationID )
	{
		// As with customers: clear the held link, then file only a nonzero ID, and only from the
		// primary copy.
		m_deviceAssociation = null;
		if( refDeviceAssociationID == 0 )
		{
			return;
		}

		if( isPrimaryObject() == false )
		{
			return;
		}

		synchronized( CustomerCustomPackageInstanceDeviceType.class )
		{
			if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs == null )
			{
				m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs = new HashMap<Integer, Set<CustomerCustomPackageInstanceDeviceType>>();
			}
			
			if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.containsKey( refDeviceAssociationID ) == false )
			{
				m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.put( refDeviceAssociationID, new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>() );
			}
			
			m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.get( refDeviceAssociationID ).add( this );
		}
	}
	
	/**
	 * Mirrors removeUnloadedCustomerRef for the DeviceAssociation map.
	 */
	private void removeUnloadedDeviceAssociationRef( int refDeviceAssociationID )
	{
		if( refDeviceAssociationID == 0 )
		{
			return;
		}
		
		if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs == null )
		{
			return;
		}
		
		synchronized( CustomerCustomPackageInstanceDeviceType.class )
		{
			if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs != null )
			{
				if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.containsKey( refDeviceAssociationID ) == true )
				{
					m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.get( refDeviceAssociationID ).remove( this );
					
					if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.get( refDeviceAssociationID ).isEmpty() == true )
					{
						m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.remove( refDeviceAssociationID );
					}

					if( m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.isEmpty() == true )
					{
						m_dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs = null;
					}
				}
			}
		}
	}
	
	/**Called when a DeviceAssociation is loaded in order to find any CustomerCustomPackageInstanceDeviceTypes that are referring to the DeviceAssociation
	 *@param loadedDeviceAssociation
	 *@return Collection<CustomerCustomPackageInstanceDeviceType>
	 */
	static Collection<CustomerCustomPackageInstanceDeviceType> getAndClearUnloadedDeviceAssociationRefs( DeviceAssociation loadedDeviceAssociation )
	{
		// Takes out every object waiting on this DeviceAssociation's ID and links each one
		// directly without touching modified flags.
		int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
		DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
		synchronized( CustomerCustomPackageInstanceDeviceType.class )
		{
			if( dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs == null )
			{
				return new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
			}

			if( dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.containsKey( loadedDeviceAssociationID ) == false )
			{
				return new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
			}

			Set<CustomerCustomPackageInstanceDeviceType> refCustomerCustomPackageInstanceDeviceTypes = dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.remove( loadedDeviceAssociationID );
			
			if( dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs.isEmpty() == true )
			{
				dataAccess.s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs = null;
			}
			
			for( CustomerCustomPackageInstanceDeviceType currCustomerCustomPackageInstanceDeviceType : refCustomerCustomPackageInstanceDeviceTypes )
			{
				currCustomerCustomPackageInstanceDeviceType.m_deviceAssociation = loadedDeviceAssociation;
			}

			return refCustomerCustomPackageInstanceDeviceTypes;
		}
	}
	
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

	/**
	 * An m_id of 0 means no real ID has been given yet, so the temporary object ID stands in.
	 */
	public int getID()
	{
		if( m_id == 0 )  //can never be a valid id, then it is a temp id
		{
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}
	
	public void setID( int newValue )
	{
		// Untracks before changing the ID and tracks again at the end, so lookups by ID see the
		// new value and not the old one.
		if( m_id <= 0 || m_id != newValue )  //currently an untracked temp id that is becoming "real", or a changed id
		{
			unTrackObject();
		}
		// Swapping a negative temporary ID for a first real one isn't a change: with temp ID -3,
		// m_id 0 and newValue 40, the flag is left alone.
		if( newValue > 0 && m_objectTempID < 0 && m_id <= 0 )  //This is an OK method of updating a temp ID to an actual ID - does not count as modified
		{
			//Intentionally blank
		}
		else
		{
			m_idModified = checkModified( m_id, newValue, m_idModified );
		}
		m_id = newValue;
		
		// Only a positive ID counts down the ID latch, so anything waiting on it goes on only
		// after a real ID arrives.
		if( m_id > 0 )
		{
			m_objectIDLatch.countDown();
		}
		
		trackObject();
	}
	
	@Override
	public void setUIDisplay( String uiDisplay )
	{
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString()
	{
		if( m_uiDisplay != null )
		{
			return m_uiDisplay;
		}
		else
		{
			return "<unnamed>";
		}
	}
	
	@Override
	public void trackReferences()
	{
		if( isPrimaryObject() == false )
		{
			return;
		}

		if( m_customer == null )
		{
			m_customer = m_dataAccess.findObject( Customer.class, m_customerId );
		}
		if( m_customer != null )
		{
			m_customer.addRefCustomerCustomPackageInstanceDeviceType( this );
		}
		else
		{
			addUnloadedCustomerRef( m_customerId );
		}
	
		if( m_deviceAssociation == null )
		{
			m_deviceAssociation = m_dataAccess.findObject( DeviceAssociation.class, m_deviceAssociationId );
		}
		if( m_deviceAssociation != null )
		{
			m_deviceAssociation.addRefCustomerCustomPackageInstanceDeviceType( this );
		}
		else
		{
			addUnloadedDeviceAssociationRef( m_deviceAssociationId );
		}
	}
	
	@Override
	public void untrackReferences( boolean unloadingObject )
	{
		if( isPrimaryObject() == false )
		{
			return;
		}

		if( m_customer != null )
		{
			m_customer.removeRefCustomerCustomPackageInstanceDeviceType( this );
			m_customer = null;
		}

		removeUnloadedCustomerRef( m_customerId );
		
		if( m_deviceAssociation != null )
		{
			m_deviceAssociation.removeRefCustomerCustomPackageInstanceDeviceType( this );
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
		if( matchObjectID( uniqueID ) == true )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public boolean equals( Object thatObject )
	{
		if( this == thatObject )
		{
			return true;
		}

		if( ( thatObject instanceof CustomerCustomPackageInstanceDeviceType ) == false )
		{ 
			return false;
		}
	    
		CustomerCustomPackageInstanceDeviceType aObject = (CustomerCustomPackageInstanceDeviceType)thatObject;
		if( matchObjectID( aObject.getID() ) == true || matchObjectID( aObject.getObjectTempID() ) == true )
		{
			return true;
		}

		return false;
	}
  
	@Override
	public int hashCode()
	{
		// A constant hash stays the same when an object's ID moves from temporary to real, so it
		// never breaks the ID-based equals.
		return 0;
	}

	@Override
	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
	{
		boolean updatedObjectID = false;
		
		// Type and ID must both match, because temporary IDs of different types can be equal
		// numbers.
		if( objectType.equals( Customer.class ) && m_customerId == objectTempID )
		{
			setCustomerID( Integer.valueOf( objectNewID ) );

			updatedObjectID = true;
		}

		if( objectType.equals( DeviceAssociation.class ) && m_deviceAssociationId == objectTempID )
		{
			setDeviceAssociationID( Integer.valueOf( objectNewID ) );

			updatedObjectID = true;
		}

		// Only the object whose own temporary ID matches takes the new ID.
		if( m_objectTempID == objectTempID && objectType.equals( getClass() ) == true )
		{
			setID( Integer.valueOf( objectNewID ) );
			
			updatedObjectID = true;
		}
		
		//Keep the before-changed clone's IDs in sync
		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null )
		{
			// The clone gets the same renumbering, then is asked to drop the references its
			// setters may have made.
			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			
			beforeChangedClone.untrackReferences( false );
		}
		
		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject()
	{
		// Built with the primary object, so the clone points at the same primary as this object.
		CustomerCustomPackageInstanceDeviceType cloneObj = new CustomerCustomPackageInstanceDeviceType( (CustomerCustomPackageInstanceDeviceType)m_primaryObject );

		cloneObj.fromCustomerCustomPackageInstanceDeviceType( this, true );

		return cloneObj;
	}
	
	@Override
	public void fromDataObject( DataObject importObj )
	{
		fromCustomerCustomPackageInstanceDeviceType( (CustomerCustomPackageInstanceDeviceType)importObj, true );
	}
	
	/**Copies the fields and their modified flags from the passed in object*/
	public void fromCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType importObj, boolean copyIDs )
	{
		{
			setCustomerID( importObj.getCustomerID() );
			m_customerIdModified = importObj.m_customerIdModified;
		}

		{
			if( importObj.getDateAdded() != null )
			{
				setDateAdded( (Date)importObj.getDateAdded().clone() );
			}
			else
			{
				setDateAdded( null );
			}
			m_dateAddedModified = importObj.m_dateAddedModified;
		}
		
		{
			setDeviceAssociationID( importObj.getDeviceAssociationID() );
			m_deviceAssociationIdModified = importObj.m_deviceAssociationIdModified;
		}
		
		if( copyIDs == true )
		{
			// The temporary ID is always copied, but the real ID only when the source has one; the
			// source's temporary ID, which getID returns while its real ID is 0, is never stored
			// as m_id.
			m_objectTempID = importObj.m_objectTempID;
			
			if( importObj.getID() > 0 )  //only set it if the import object has an actual, valid ID
			{
				setID( importObj.getID() );
			}
			m_idModified = importObj.m_idModified;
		}
		
		// Importing from anything other than the primary marks every field modified, so a later
		// save sends the whole object.
		if( importObj != m_primaryObject )
		{
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject( NetObject importObj )
	{
		// Only the first receive marks the object new, which changes how setters and setID treat
		// flags; both flags are reset at the end.
		if( m_hasBeenReceived == false )  //The first time this object is received, we need to set the new object flag so things update correctly
		{
			m_newObject = true;
		}
		
		// An ID that is 0 or missing leaves the current ID unchanged.
		if( importObj.getInt( "ID" ) > 0 )
		{
			setID( importObj.getInt( "ID" ) );
		}
		if( importObj.contains( "CustomerID" ) )
		{
			setCustomerID( importObj.getInt( "CustomerID" ) );
		}
        // Fields missing from the message keep their values; a DateAdded of 0 means a null date,
        // matching what toNetObject writes.
        if( importObj.contains( "DateAdded" ) )
        {
        	if( importObj.getLong( "DateAdded" ) != 0 )
        	{
        		setDateAdded( new Date( importObj.getLong( "DateAdded" ) ) );
			}
        	else
        	{
        		setDateAdded( null );
        	}
        }
		if( importObj.contains( "DeviceAssociationID" ) )
		{
			setDeviceAssociationID( importObj.getInt( "DeviceAssociationID" ) );
		}
		
		// Relinks parents after all IDs are set, so the lookups use the received values.
		trackReferences();

		
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject( NetObject exportObj )
	{
		// Only fields whose flag is set are written; IDs are written as stored, so a parent not
		// yet numbered goes out under its temporary ID.
		if( m_customerIdModified )
		{
	  		exportObj.putInt( "CustomerID", m_customerId );
		}
		if( m_dateAddedModified )
		{
			if( m_dateAdded != null )
			{
	  			exportObj.putLong( "DateAdded", m_dateAdded.getTime() );
			}
			else
			{
				exportObj.putLong( "DateAdded", 0L );
			}
		}
		if( m_deviceAssociationIdModified )
		{
	  		exportObj.putInt( "DeviceAssociationID", m_deviceAssociationId );
		}
		
		// TempID is sent with ID so the receiver can match its temporary object to the real ID.
		if( m_idModified )
		{
	  		exportObj.putInt( "TempID", m_objectTempID );
	  		exportObj.putInt( "ID", m_id );
		}
	}
}
