package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

/**
*	Holds a list of the different types of errors that occur within a shop process. 
*
*	@param id 
*		the unique identifier for the ErrorType that stored within AOPS 
*	@param code 
*		the error code which is a 4 digit identifier; first digit represents severity, 
*		next to 3 digits are unique identifier 
*	@param description 
*		the description text associated with the error (handled as a Resource) 
*	@param name 
*		name of ErrorType
*	@param severity 
*		the severity represents the severity level
*	
*	@see 
*		Code
*		ErrorContext
*		Process
*/

public class ErrorType extends DataObject
{
	/*
	 *	Constructor
	 */
	public ErrorType(DataAccess dataAccess, boolean newClientObject )
	{
		// IDs are plain ints, so the object key is built as an INT key.
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}


	public ErrorType( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}


	public ErrorType( ErrorType primaryObject )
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

	/// code attribute
	private int m_code = 0;
	/// code attribute - modification indicator
	private boolean m_codeModified;
	/// description attribute
	private String m_description = null;
	/// description attribute - modification indicator
	private boolean m_descriptionModified;
	/// id attribute
	private int m_id = 0;
	/// id attribute - modification indicator
	private boolean m_idModified;
	/// name attribute
	private String m_name = null;
	/// name attribute - modification indicator
	private boolean m_nameModified;
	/// severity attribute
	private int m_severity = 0;
	/// severity attribute - modification indicator
	private boolean m_severityModified;

	/***
	 * Mark all modified flags as modified. Only usable from
	 * subclasses or classes in the same package as the subclass.
	 */

	protected void markAllModifiedFlags()
	{
		m_codeModified = true; m_descriptionModified = true; m_idModified = true; m_nameModified = true; m_severityModified = true;
	}

	/***
	 * Clear all modified flags. Only usable from subclasses or classes in the
	 * same package as the subclass, and only on the primary object.
	 */

	@Override
	protected void clearModifiedFlags()
	{
		m_codeModified = false; m_descriptionModified = false; m_idModified = false; m_nameModified = false; m_severityModified = false;
	}

	/***
	 * Overridden to manage transforming between internal Integer format and String format
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf( getID() );
	}

	/***
	 * Overridden to manage transforming between internal Integer format and String format
	 */
	@Override
	public void setIDString( String newID )
	{
		// The string must parse as an int; a null or non-numeric value makes Integer.valueOf throw
		// NumberFormatException before setID runs.
		setID( Integer.valueOf(newID) );
	}

	/**
	*	The error code is a 4 digit identifier;Range is 1000 to 9999; first digit
	*	represents severity of which; next 3 digits describe the [unique]
	*	identifier for an error within the severity level. Leading zeros not required. Leave 0
	*	to indicate no code
	* 
	*
	*/
	public int getCode() { return ( m_code ); }


	public void setCode( int newValue )
	{
		m_codeModified = checkModified( m_code, newValue, m_codeModified );
		m_code = newValue;
	}

	/**
	*	Description is a language resource ID Mandatory
	* 
	*
	*/
	public String getDescription() { return ( m_description ); }


	public void setDescription( String newValue )
	{
		// Truncated before the change check, so only the first 128 characters are compared and
		// stored. A 200-character text keeps characters 0 to 127.
		if ( newValue != null && newValue.length() > 128 ) { newValue = newValue.substring(0, 128); }
		m_descriptionModified = checkModified( m_description, newValue, m_descriptionModified );
		m_description = newValue;
	}

	/***
	 * The object ID is the integer ID of this object
	 */
	@Override
	public int getObjectID() { return ( getID() ); }


	@Override
	public void setObjectID( int id ) { setID( id ); }

	/**
	*	The unique identifier for the ErrorType that stored within AOPS Mandatory
	* 
	*
	*/
	public int getID() { if ( m_id == 0 ) { return ( getObjectTempID() ); } return ( m_id ); }


	/**
	 * While no positive ID is set, getID falls back to the temp ID, so setID(0) leaves the object
	 * reachable under its temp ID.
	 */
	public void setID( int newValue )
	{
		// Update entry in cache only when the first ID is assigned or the ID changes
		if (m_id <= 0 || m_id != newValue) { unTrackObject(); }

		// Mark modified only when setting the actual ID and it has changed,
		// unless it has just been assigned from its temp id
		if ( (newValue > 0) && (m_objectTempID < 0) && (m_id <= 0) ) {  } else { m_idModified = checkModified( m_id, newValue, m_idModified ); }
		// The cache entry was removed above while the key could still change; trackObject below
		// re-adds it under the new ID. When a positive ID replaces a negative temp ID, the ID is
		// not marked modified, since the change is not sent back.
		m_id = newValue;

		// Release latched threads waiting for ID assignment
		if ( m_id > 0 ) { m_objectIDLatch.countDown(); }

		// Re-enter entry in cache
		trackObject();
	}

	/**
	*	ErrorType name
	* 
	*
	*/
	public String getName() { return ( m_name ); }


	public void setName( String newValue )
	{
		// Names longer than 64 characters are cut to the first 64 before the change check.
		if ( newValue != null && newValue.length() > 64 ) { newValue = newValue.substring(0, 64); }
		m_nameModified = checkModified( m_name, newValue, m_nameModified );
		m_name = newValue;
	}

	/**
	*	Severity of the expedition error type
	* 
	*
	*/
	public int getSeverity() { return ( m_severity ); }


	public void setSeverity( int newValue )
	{
		m_severityModified = checkModified( m_severity, newValue, m_severityModified );
		m_severity = newValue;
	}

	/*
	 *	internal methods
	 */

	public void setUIDisplay( String uiDisplay ) { m_uiDisplay = uiDisplay; }
	public void fromString( String name )
	{
		setName( name );
	}

	/**
	 * A display string set by setUIDisplay takes precedence; otherwise the name is returned, which
	 * may be null.
	 */
	public String toString() { if (m_uiDisplay != null) { return(m_uiDisplay); } return(m_name); }


	public void trackReferences()
	{
		// Only the primary object tracks references; this type holds no associations, so the guard
		// is all there is.
		if ( !isPrimaryObject() ) { return; }
	}


	public void untrackReferences( boolean unloadingObject )
	{
		if ( !isPrimaryObject() ) { return; }
	}


	/**
	 * No dependent objects hang off this type, so deleting it cascades to nothing.
	 */
	protected void deleteCascade() {
	}


	public boolean equals( int uniqueID )
	{
		if ( matchObjectID( uniqueID ) )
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

		if ( !(thatObject instanceof ErrorType) )
		{
			return( false );
		}

		// ID or temporary ID must match

		ErrorType aObject = (ErrorType) thatObject;
		// Either ID may match. A copy made before the real ID arrived still equals the object
		// after it has one.
		if ( matchObjectID( aObject.getID() ) || matchObjectID( aObject.getObjectTempID() ) )
		{
			return( true );
		}

		return( false );
	}


	public int hashCode()
	{
		// A constant hash stays consistent with equals while the ID changes from temp to real.
		// Hashed collections then compare every entry.
		return( 0 );
	}


	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
	{
		boolean updatedObjectID = false;

		// Check for specific object reference - its temporary ID will change to its new ID
		if ( m_objectTempID == objectTempID )
		{
			// The exact class must match (getClass, not instanceof), so a subclass with the same
			// temp ID is not renumbered.
			if ( objectType.equals( getClass() ) )
			{
				setID( Integer.valueOf(objectNewID) );
				updatedObjectID = true;
			}
		}

		// Always check if cloned object exists
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The snapshot clone gets the same ID update, then drops its references so it holds no
		// tracking entries.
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
		// The clone is tied to the same primary object, then takes all values, IDs included.
		ErrorType cloneObj = new ErrorType( (ErrorType)m_primaryObject );
		cloneObj.fromErrorType( this, true );
		return( cloneObj );
	}


	public void fromDataObject( DataObject importObj )
	{
		fromErrorType( (ErrorType)importObj, true );
	}


	public void fromErrorType( ErrorType importObj, boolean copyIDs )
	{
		setCode( importObj.getCode() );
		// The setter computes its own flag, but a copy must carry the source's flag exactly, so it
		// is overwritten.
		m_codeModified = importObj.m_codeModified;

		setDescription( importObj.getDescription() );
		m_descriptionModified = importObj.m_descriptionModified;

		if ( copyIDs )
		{
			// The temp ID is copied before setID so that setID sees the source's temp ID when
			// deciding whether to mark the ID modified.
			m_objectTempID = importObj.m_objectTempID;
			// getID returns the temp ID when no real ID is set, so only a positive, real ID is
			// copied.
			if ( importObj.getID() > 0 )
			{
				setID( importObj.getID() );
			}
			m_idModified = importObj.m_idModified;
		}

		setName( importObj.getName() );
		m_nameModified = importObj.m_nameModified;

		setSeverity( importObj.getSeverity() );
		m_severityModified = importObj.m_severityModified;

		// If this is not the primary object, then mark all attributes as modified
		if ( importObj != m_primaryObject )
		{
			// Copying from anything but the primary marks every attribute, so the next export
			// sends all fields.
			markAllModifiedFlags();
		}
	}


	public void fromNetObject( NetObject importObj )
	{
		// On the first attempt to import an object set it as a NEW object
		if ( !m_hasBeenReceived ) { m_newObject = true; }

		// Only a positive ID is applied, and every other field is applied only when present, so a
		// partial message leaves the remaining attributes as they were.
		if ( importObj.getInt( "ID" ) > 0 ) { setID( importObj.getInt( "ID" ) ); }
		if ( importObj.contains( "Code" ) ) { setCode( importObj.getInt( "Code" ) ); }
		if ( importObj.contains( "Description" ) ) { setDescription( importObj.getString( "Description" ) ); }
		if ( importObj.contains( "Name" ) ) { setName( importObj.getString( "Name" ) ); }
		if ( importObj.contains( "Severity" ) ) { setSeverity( importObj.getInt( "Severity" ) ); }

		trackReferences();


		// The object counts as new only while the first import runs.
		m_newObject = false;
		m_hasBeenReceived = true;
	}


	public void toNetObject( NetObject exportObj )
	{
		if ( m_codeModified ) { exportObj.putInt( "Code", m_code ); }
		if ( m_descriptionModified ) { exportObj.putString( "Description", m_description ); }
		// The temp ID is sent with the real ID so the receiver can link the two.
		if ( m_idModified ) { exportObj.putInt( "TempID", m_objectTempID ); exportObj.putInt( "ID", m_id ); }
		if ( m_nameModified ) { exportObj.putString( "Name", m_name ); }
		if ( m_severityModified ) { exportObj.putInt( "Severity", m_severity ); }
	}
}
