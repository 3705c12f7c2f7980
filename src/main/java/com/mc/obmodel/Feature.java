package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
*	A Feature represents a single piece of functionality of a CustomerConfiguration. The Construct holder in the Server and the Beverage holder in the GUI should be aware of combinations of Features and their values. For example, many ConstructInstances require a combination of features with special values, such as maximum number of Buoys. Also RecipeVaults require certain values or even special configuration to support Features. In some cases, the optional features can be functionality that allows practical alternatives in the kitchen or bar.
* 
*
*	@param description A long description describing the Feature.
*	@param name A user friendly name for the Feature.
*	
*	@see CustomerFeature
*	@see CustomerConfiguration
*/

@SuppressWarnings( "unused" )
public class Feature extends DataObject
{
	/*
	 *	Constructor
	 */
	public Feature(DataAccess dataAccess, boolean newClientObject )
	{
		// IDs are strings, so the object key is a STRING key.
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING );
	}


	public Feature( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING );
	}


	public Feature( Feature primaryObject )
	{
		super( primaryObject );
	}


	/***
	 * Default marking of modified object
	 */
	protected void markModified( DataTransaction joinTransaction )
	{
		// No previous modifications marked
		if (!isModifiedObject())
		{
			// Not a new or deleted object, so can be marked modified
			if ( !isNewObject() )
			{
				// Is primary or collected object
				if ( isPrimaryObject() )
				{
					// Always mark modified

					super.markModified( joinTransaction );

					// If just received from the service, don't mark any collections
					// containing this object as stale, the other clients know about the change
					if ( isReceivedObject() )
					{
						return;
					}
				}
			}
		}
	}

	/*
	 *	Class and object UI display string
	 */
	protected String m_uiDisplay = null;

	/*
	 *	Attributes
	 */

	/// description attribute
	private String m_description = null;
	/// description attribute - modification indicator
	private boolean m_descriptionModified;
	/// id attribute
	private String m_id = null;
	/// id attribute - modification indicator
	private boolean m_idModified;
	/// name attribute
	private String m_name = null;
	/// name attribute - modification indicator
	private boolean m_nameModified;

	/***
	 * Mark all modified flags as modified. Only usable from
	 * subclasses or classes in the same package as the subclass.
	 */

	protected void markAllModifiedFlags()
	{
		m_descriptionModified = true; m_idModified = true; m_nameModified = true;
	}

	/***
	 * Clear all modified flags. Only usable from subclasses or classes in the
	 * same package as the subclass, and only on the primary object.
	 */

	@Override
	protected void clearModifiedFlags()
	{
		m_descriptionModified = false; m_idModified = false; m_nameModified = false;
	}

	/***
	 * Overridden to return the String ID
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf( getID() );
	}

	/***
	 * Overridden to set the String ID
	 */
	@Override
	public void setIDString( String newID )
	{
		// No parsing is needed; setID still enforces the 20-character limit.
		setID( newID );
	}

	/**
	*	A long description describing the Feature.
	* 
	*
	*/
	public String getDescription() { return ( m_description ); }


	public void setDescription( String newValue )
	{
		// Descriptions longer than 64 characters are cut to the first 64 before the change check.
		if ( newValue != null && newValue.length() > 64 ) { newValue = newValue.substring(0, 64); }
		m_descriptionModified = checkModified( m_description, newValue, m_descriptionModified );
		m_description = newValue;
	}

	/**
	*	The id of this Feature is a string now. This will allow to store configuration features from falcon, which will be controlled by their master features list.
	* 
	*
	*/
	public String getID() { if ( m_id == null ) { return ( String.valueOf(getObjectTempID()) ); } return ( m_id ); }


	/**
	 * The cache entry is removed on the first ID assignment, because the key changes from the temp
	 * ID string to the real ID, and whenever the ID changes. IDs are cut to 20 characters; a
	 * 25-character ID keeps its first 20. The first non-null ID given to an object with a negative
	 * temp ID is not marked modified. Any non-null ID releases the threads waiting on the ID latch,
	 * and trackObject re-adds the entry under the new key.
	 */
	public void setID( String newValue )
	{
		// Update entry in cache when the first ID is assigned or the ID changes
		if (m_id == null || !m_id.equals(newValue)) { unTrackObject(); }

		// Enforce maximum length
		if ( newValue != null && newValue.length() > 20 ) { newValue = newValue.substring(0, 20); }

		// Mark modified only when setting the actual ID and it has changed,
		// unless it has just been assigned from its temp id
		if ( (newValue != null) && (m_objectTempID < 0) && (m_id == null) ) {  } else { m_idModified = checkModified( m_id, newValue, m_idModified ); }
		m_id = newValue;

		// Release latched threads waiting for ID assignment
		if ( m_id != null ) { m_objectIDLatch.countDown(); }

		// Re-enter entry in cache
		trackObject();
	}

	/**
	*	Has a user friendly name.
	* 
	*
	*/
	public String getName() { return ( m_name ); }


	public void setName( String newValue )
	{
		// Names longer than 32 characters are cut to the first 32.
		if ( newValue != null && newValue.length() > 32 ) { newValue = newValue.substring(0, 32); }
		m_nameModified = checkModified( m_name, newValue, m_nameModified );
		m_name = newValue;
	}

	/*
	 *	Relationship collections - place holders only
	 */


	/* customer_feature on feature */
	private Collection<CustomerFeature> m_reverseCustomerFeatureCache = null;
	// (read only) reverse association
	public CustomerFeature[] getCustomerFeatures()
	{
		// Callers get an ordered copy, so they can iterate without holding this object's lock.
		Set<CustomerFeature> returnObjects = new LinkedHashSet<CustomerFeature>();
		if ( m_reverseCustomerFeatureCache != null )
		{
			// Double-checked: the field may be set to null between the outer test and taking the
			// lock.
			synchronized( this )
			{
				if ( m_reverseCustomerFeatureCache != null )
				{
					// No need to load this object's reverse references from the DB, they are tracked by the CustomerFeature model object itself
					returnObjects.addAll( m_reverseCustomerFeatureCache );
				}
			}
		}
		return( returnObjects.toArray( new CustomerFeature[0] ) );
	}

	// Maintenance function for the reverse collection holder
	public void addRefCustomerFeature( CustomerFeature addObj )
	{
		if ( addObj == null ) { return; }
		// Only primary objects are recorded, so clones never appear among the references.
		if ( !addObj.isPrimaryObject() ) { return; }

		if ( m_reverseCustomerFeatureCache == null )
		{
			synchronized( this )
			{
				if ( m_reverseCustomerFeatureCache == null )
				{
					m_reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
				}
			}
		}
		synchronized( this )
		{
			if ( m_reverseCustomerFeatureCache == null )
			{
				m_reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
			}
			m_reverseCustomerFeatureCache.add( addObj );
		}
	}


	void removeRefCustomerFeature( CustomerFeature removeObj )
	{
		if ( removeObj == null ) { return; }

		if ( m_reverseCustomerFeatureCache != null )
		{
			synchronized( this )
			{
				if ( m_reverseCustomerFeatureCache != null )
				{
					m_reverseCustomerFeatureCache.remove( removeObj );
					// An empty set is dropped to null; the next add creates it again.
					if ( m_reverseCustomerFeatureCache.isEmpty() )
					{
						m_reverseCustomerFeatureCache = null;
					}
				}
			}
		}
	}

	/*
	 *	internal methods
	 */

	public void setUIDisplay( String uiDisplay ) { m_uiDisplay = uiDisplay; }
	public void fromString( String name )
	{
		setName( name );
	}

	public String toString() { if (m_uiDisplay != null) { return(m_uiDisplay); } return(m_name); }


	public void trackReferences()
	{
		if ( !isPrimaryObject() ) { return; }

			// reverse associations
			for (CustomerFeature refCustomerFeature : CustomerFeature.getAndClearUnloadedFeatureRefs( this ))
			{
				// Picks up CustomerFeature references that were recorded while this Feature was
				// unloaded.
				addRefCustomerFeature( refCustomerFeature );
			}
	}


	public void untrackReferences( boolean unloadingObject )
	{
		if ( !isPrimaryObject() ) { return; }

		// Clone and clear tracking references

			Collection<CustomerFeature> reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
			// The set is swapped out under the lock and walked afterwards, so the callbacks run
			// without holding it.
			synchronized( this )
			{
				if ( m_reverseCustomerFeatureCache != null )
				{
					reverseCustomerFeatureCache = m_reverseCustomerFeatureCache;
					m_reverseCustomerFeatureCache = null;
				}
			}
		if ( unloadingObject )
		{

			// Reverse associations
			for (CustomerFeature reverseCustomerFeature : reverseCustomerFeatureCache)
			{
				// Each CustomerFeature keeps this ID so that trackReferences can restore the link
				// when this Feature is loaded again.
				reverseCustomerFeature.addUnloadedFeatureRef( getID() );
			}
		}
	}


	protected void deleteCascade() {

		// customer_feature on feature
    	CustomerFeature[] m_featureCustomerFeatureList = getCustomerFeatures();
    	// Walks a snapshot copy, because deleting a CustomerFeature may change the live reference
    	// set.
    	for ( int index = 0; index < m_featureCustomerFeatureList.length; index++ )
    	{
    		// Cascade is already deleting this one
    		if ( !m_featureCustomerFeatureList[index].isDeletedObject() )
    		{
    			m_featureCustomerFeatureList[index].delete();
    		}
    	}
    }


	public boolean equals( String uniqueID )
	{
		// Compares the real ID only, so an object without one never matches. uniqueID must not be
		// null.
		if ( uniqueID.equals( m_id ) )
		{
			return ( true );
		}

		return ( false );
	}


	public boolean equals( Object thatObject )
	{
		// Object compared to itself
		if ( this == thatObject )
		{
			return( true );
		}

		if ( !(thatObject instanceof Feature) )
		{
			return( false );
		}

		// Differentiate by local or remote ID only
		Feature aObject = (Feature) thatObject;
		// getID falls back to the temp ID as a string, so two unsaved objects match when their
		// temp IDs are equal.
		if ( aObject.getID().equals( getID() ) )
		{
			return( true );
		}

		return( false );
	}


	public int hashCode()
	{
		return( 0 );
	}


	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
	{
		boolean updatedObjectID = false;

		if ( m_objectTempID == objectTempID && objectType.equals( getClass() ) )
		{
			setID( objectNewID );
			updatedObjectID = true;
		}

		// Always check if cloned object exists
		DataObject beforeChangedClone = m_beforeChangedClone;
		if ( beforeChangedClone != null )
		{
			// If the object's ID was updated then the untrack operation is effectively a no-op

			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			beforeChangedClone.untrackReferences( false );
		}

		return( updatedObjectID );
	}


	public DataObject cloneDataObject()
	{
		Feature cloneObj = new Feature( (Feature)m_primaryObject );
		cloneObj.fromFeature( this, true );
		return( cloneObj );
	}


	public void fromDataObject( DataObject importObj )
	{
		fromFeature( (Feature)importObj, true );
	}


	public void fromFeature( Feature importObj, boolean copyIDs )
	{
		setDescription( importObj.getDescription() );
		m_descriptionModified = importObj.m_descriptionModified;

		if ( copyIDs )
		{
			// The temp ID is copied before setID so the modification check sees the source's temp
			// ID.
			m_objectTempID = importObj.m_objectTempID;
			if ( importObj.m_id != null )
			{
				setID( importObj.m_id );
			}
			m_idModified = importObj.m_idModified;
		}

		setName( importObj.getName() );
		m_nameModified = importObj.m_nameModified;

		// If this is not the primary object, then mark all attributes as modified
		if ( importObj != m_primaryObject )
		{
			// Copying from anything but the primary marks every attribute for export.
			markAllModifiedFlags();
		}
	}


	public void fromNetObject( NetObject importObj )
	{
		// On the first attempt to import an object set it as a NEW object
		if ( !m_hasBeenReceived ) { m_newObject = true; }

		if ( importObj.contains( "Description" ) ) { setDescription( importObj.getString( "Description" ) ); }
		// The string ID is applied only when the message carries one.
		if ( importObj.contains( "ID" ) ) { setID( importObj.getString( "ID" ) ); }
		if ( importObj.contains( "Name" ) ) { setName( importObj.getString( "Name" ) ); }

		trackReferences();


		m_newObject = false;
		m_hasBeenReceived = true;
	}


	public void toNetObject( NetObject exportObj )
	{
		if ( m_descriptionModified ) { exportObj.putString( "Description", m_description ); }
		if ( m_idModified ) { exportObj.putString( "ID", m_id ); }
		if ( m_nameModified ) { exportObj.putString( "Name", m_name ); }
	}
}
