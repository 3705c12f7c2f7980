/*
 * Represents a data table in the object model: an integer ID plus continue-on-failure, CSV data,
 * record-criteria and selected-record fields, each paired with a modified flag. Setters update the
 * flags through checkModified, toNetObject exports only flagged fields, and fromNetObject imports
 * only the keys present. The table also keeps three reverse-reference sets of the Scripts,
 * ScriptElements and ScriptVariables pointing at it. trackReferences fills these sets from pending
 * references. untrackReferences empties them and, when unloading, hands this table's ID back to
 * each referrer. An ID of zero means no real ID yet, so the temp ID stands in until updateObjectID
 * or setID supplies one.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class DataTable extends DataObject
{
	/*
	 * Constructor
	 */
	public DataTable( DataAccess dataAccess, boolean newClientObject )
	{
		// The INT key type matches the int ID that getIDString and setIDString convert.
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public DataTable( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public DataTable( DataTable primaryObject )
	{
		// Copy constructor taking the primary object; cloneDataObject uses it to build a secondary
		// copy tied to that primary.
		super( primaryObject );
	}

	protected void markModified( com.mc.obmodel.DataTransaction joinTransaction )
	{
		// Returns early if the object is already modified or new, or is not the primary object, so
		// only a primary object joins the transaction, and only once.
		if( isModifiedObject() || isNewObject() )
			return;
		if( !isPrimaryObject() )
			return;

		super.markModified( joinTransaction );

		if( isReceivedObject() )
			return;

	}

	/**
	 * Text returned by toString; while it is null, toString gives "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	/**
	 * ContinueOnFailure Field
	 */
	private int m_continueOnFailure = 0;
	/**
	 * Each field has a companion flag like this one, and toNetObject exports the field only while
	 * its flag is set.
	 */
	private boolean m_continueOnFailureModified;

	/**
	 * CsvData Field
	 */
	private String m_csvData = null;
	private boolean m_csvDataModified;

	/**
	 * ID Field
	 */
	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * RecordCriteria Field
	 */
	private int m_recordCriteria = 0;
	private boolean m_recordCriteriaModified;

	/**
	 * SelectedRecord Field
	 */
	private int m_selectedRecord = 0;
	private boolean m_selectedRecordModified;

	/*
	 * mark all fields as modified
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		// Setting every flag makes the next toNetObject export all five fields; fromDataTable
		// calls this when copying from an object other than the primary.
		m_continueOnFailureModified = true;
		m_csvDataModified = true;
		m_idModified = true;
		m_recordCriteriaModified = true;
		m_selectedRecordModified = true;
	}

	/**
	 * clear all modified flags set
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_continueOnFailureModified = false;
		m_csvDataModified = false;
		m_idModified = false;
		m_recordCriteriaModified = false;
		m_selectedRecordModified = false;
	}

	/*
	 * override to handle different object id types
	 */
	@Override
	public String getIDString()
	{
		// Goes through getID, so while m_id is 0 the temp ID is returned as the string.
		return( String.valueOf( getID() ) );
	}

	@Override
	public void setIDString( String newID )
	{
		// Integer.valueOf throws NumberFormatException for a null or non-numeric string, before
		// setID runs.
		setID( Integer.valueOf( newID ) );
	}

	/**
	 * Access method for the continueOnFailure property.
	 * 
	 * @return The current value of the continueOnFailure property *
	 */
	public int getContinueOnFailure()
	{
		return m_continueOnFailure;
	}

	/**
	 * Sets the value of the continueOnFailure property.
	 * 
	 * @param newValue
	 *          The new value for the continueOnFailure property.
	 */
	public void setContinueOnFailure( int newValue )
	{
		// checkModified gets the old value, the new value and the current flag, and its result
		// replaces the flag before the field is overwritten, so the comparison still sees the old
		// value.
		m_continueOnFailureModified = checkModified( m_continueOnFailure, newValue, m_continueOnFailureModified );
		m_continueOnFailure = newValue;
	}

	/**
	 * Access method for the csvData property.
	 * 
	 * @return The current value of the csvData property *
	 */
	public String getCsvData()
	{
		return m_csvData;
	}

	/**
	 * Sets the value of the csvData property.
	 * 
	 * @param newValue
	 *          The new value for the csvData property.
	 */
	public void setCsvData( String newValue )
	{
		m_csvDataModified = checkModified( m_csvData, newValue, m_csvDataModified );
		m_csvData = newValue;
	}

	public int getObjectID()
	{
		return getID();
	}

	public void setObjectID( int id )
	{
		setID( id );
	}

	public int getID()
	{
		// Zero means no real ID has been assigned, so the temp ID is returned instead; equals and
		// toNetObject rely on this split.
		if( m_id == 0 )
			return getObjectTempID();
		return m_id;
	}

	public void setID( int newValue )
	{
		// Untracks under the old ID when the current ID is not positive or is changing, and
		// trackObject re-registers after the assignment, so tracking uses the new ID.
		if( m_id <= 0 || m_id != newValue )
			unTrackObject();
		// The flag is only reconsidered for a non-positive new value, a temp ID of zero or more,
		// or an existing positive ID. Example: m_id 0, temp ID -3, new value 42 meets none of
		// these, so the flag stays as it was.
		if( newValue <= 0 || m_objectTempID >= 0 || m_id > 0 )
			m_idModified = checkModified( m_id, newValue, m_idModified );
		m_id = newValue;

		// Once a positive ID is stored, the latch is counted down, releasing code that waits for
		// the real ID.
		if( m_id > 0 )
			m_objectIDLatch.countDown();
		trackObject();

	}

	/**
	 * Access method for the recordCriteria property.
	 * 
	 * @return The current value of the recordCriteria property *
	 */
	public int getRecordCriteria()
	{
		return m_recordCriteria;
	}

	/**
	 * Sets the value of the recordCriteria property.
	 * 
	 * @param newValue
	 *          The new value for the recordCriteria property.
	 */
	public void setRecordCriteria( int newValue )
	{
		m_recordCriteriaModified = checkModified( m_recordCriteria, newValue, m_recordCriteriaModified );
		m_recordCriteria = newValue;
	}

	/**
	 * Access method for the selectedRecord property.
	 * 
	 * @return The current value of the selectedRecord property *
	 */
	public int getSelectedRecord()
	{
		return m_selectedRecord;
	}

	/**
	 * Sets the value of the selectedRecord property.
	 * 
	 * @param newValue
	 *          The new value for the selectedRecord property.
	 */
	public void setSelectedRecord( int newValue )
	{
		m_selectedRecordModified = checkModified( m_selectedRecord, newValue, m_selectedRecordModified );
		m_selectedRecord = newValue;
	}

	/**
	 * reverse reference cache
	 */
	private Collection<Script> m_reverseScriptCache = null;

	/**
	 * scripts referencing this object, from the reverse reference cache
	 */
	public Script[] getScripts()
	{
		// Copies the cache under the lock into a fresh ordered set, so callers get a snapshot
		// array in insertion order, or an empty array when no cache exists.
		Set<Script> returnObjects = new LinkedHashSet<Script>();
		if( m_reverseScriptCache != null )
		{
			// The unlocked null check skips locking when there is no cache; the check inside the
			// lock covers a concurrent removal that nulls it.
			synchronized( this )
			{
				if( m_reverseScriptCache != null )
					returnObjects.addAll( m_reverseScriptCache );
			}
		}

		return( returnObjects.toArray( new Script[0] ) );
	}

	public void addRefScript( Script addObj )
	{
		// Null and non-primary scripts are ignored, so only primary objects are recorded.
		if( addObj == null )
			return;
		if( !addObj.isPrimaryObject() )
			return;

		if( m_reverseScriptCache == null )
		{
			synchronized( this )
			{
				if( m_reverseScriptCache == null )
					m_reverseScriptCache = new LinkedHashSet<Script>();
			}
		}
		// The add runs under the lock, and the set ignores a script already present.
		synchronized( this )
		{
			if( m_reverseScriptCache == null )
				m_reverseScriptCache = new LinkedHashSet<Script>();
			m_reverseScriptCache.add( addObj );
		}
	}

	void removeRefScript( Script removeObj )
	{
		if( removeObj == null )
			return;
		if( m_reverseScriptCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptCache != null )
				{
					m_reverseScriptCache.remove( removeObj );
					// An emptied cache is set back to null, so null always means no references,
					// and the getter returns an empty array.
					if( m_reverseScriptCache.isEmpty() )
						m_reverseScriptCache = null;
				}
			}
		}
	}

	/**
	 * reverse reference cache
	 */
	private Collection<ScriptElement> m_reverseScriptElementCache = null;

	/**
	 * script elements referencing this object, from the reverse reference cache
	 */
	public ScriptElement[] getScriptElements()
	{
		// Same snapshot pattern as getScripts, for script elements.
		Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();
		if( m_reverseScriptElementCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptElementCache != null )
					returnObjects.addAll( m_reverseScriptElementCache );
			}
		}

		return( returnObjects.toArray( new ScriptElement[0] ) );
	}

	/**
	 * Same rules as addRefScript: null and non-primary elements are skipped, and duplicates
	 * collapse in the set.
	 */
	public void addRefScriptElement( ScriptElement addObj )
	{
		if( addObj == null )
			return;
		if( !addObj.isPrimaryObject() )
			return;

		if( m_reverseScriptElementCache == null )
		{
			synchronized( this )
			{
				if( m_reverseScriptElementCache == null )
					m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
			}
		}
		synchronized( this )
		{
			if( m_reverseScriptElementCache == null )
				m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
			m_reverseScriptElementCache.add( addObj );
		}
	}

	/**
	 * Same as removeRefScript: the cache returns to null once its last element is removed.
	 */
	void removeRefScriptElement( ScriptElement removeObj )
	{
		if( removeObj == null )
			return;
		if( m_reverseScriptElementCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptElementCache != null )
				{
					m_reverseScriptElementCache.remove( removeObj );
					if( m_reverseScriptElementCache.isEmpty() )
						m_reverseScriptElementCache = null;
				}
			}
		}
	}

	/**
	 * reverse reference cache
	 */
	private Collection<ScriptVariable> m_reverseScriptVariableCache = null;

	/**
	 * script variables referencing this object, from the reverse reference cache
	 */
	public ScriptVariable[] getScriptVariables()
	{
		// Same snapshot pattern as getScripts, for script variables.
		Set<ScriptVariable> returnObjects = new LinkedHashSet<ScriptVariable>();
		if( m_reverseScriptVariableCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptVariableCache != null )
					returnObjects.addAll( m_reverseScriptVariableCache );
			}
		}

		return( returnObjects.toArray( new ScriptVariable[0] ) );
	}

	/**
	 * Same rules as addRefScript, for script variables.
	 */
	public void addRefScriptVariable( ScriptVariable addObj )
	{
		if( addObj == null )
			return;
		if( !addObj.isPrimaryObject() )
			return;

		if( m_reverseScriptVariableCache == null )
		{
			synchronized( this )
			{
				if( m_reverseScriptVariableCache == null )
					m_reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
			}
		}
		synchronized( this )
		{
			if( m_reverseScriptVariableCache == null )
				m_reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
			m_reverseScriptVariableCache.add( addObj );
		}
	}

	/**
	 * Same as removeRefScript, for script variables.
	 */
	void removeRefScriptVariable( ScriptVariable removeObj )
	{
		if( removeObj == null )
			return;
		if( m_reverseScriptVariableCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptVariableCache != null )
				{
					m_reverseScriptVariableCache.remove( removeObj );
					if( m_reverseScriptVariableCache.isEmpty() )
						m_reverseScriptVariableCache = null;
				}
			}
		}
	}

	/*
	 * override to give object a display name
	 */
	@Override
	public void setUIDisplay( String uiDisplay )
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		if( m_uiDisplay != null )
			return( m_uiDisplay );
		return( "<unnamed>" );
	}

	/*
	 * resolve pending object references after import
	 */
	public void trackReferences()
	{
		// Only the primary object holds reverse references; copies skip this.
		if( !isPrimaryObject() )
			return;

		// Each referencing class hands over, and clears, the references it recorded for this table
		// while the table was not loaded; they are then added to the matching cache.
		for( Script refScript : Script.getAndClearUnloadedDataTableRefs( this ) )
		{
			addRefScript( refScript );
		}

		for( ScriptElement refScriptElement : ScriptElement.getAndClearUnloadedDataTableRefs( this ) )
		{
			addRefScriptElement( refScriptElement );
		}

		for( ScriptVariable refScriptVariable : ScriptVariable.getAndClearUnloadedDataTableRefs( this ) )
		{
			addRefScriptVariable( refScriptVariable );
		}
	}

	/*
	 * clean up references when this object is deleted or unloaded
	 */
	public void untrackReferences( boolean unloadingObject )
	{
		if( !isPrimaryObject() )
			return;

		// Each cache is swapped out under the lock and iterated outside it; the empty default set
		// makes the loop a no-op when there was no cache.
		Collection<Script> reverseScriptCache = new LinkedHashSet<Script>();
		synchronized( this )
		{
			if( m_reverseScriptCache != null )
			{
				reverseScriptCache = m_reverseScriptCache;
				m_reverseScriptCache = null;
			}
		}
		// Only when unloading does each referrer record this table's ID as an unloaded reference,
		// which trackReferences can later restore; on deletion the references are simply dropped.
		if( unloadingObject )
			for( Script reverseScript : reverseScriptCache )
			{
				reverseScript.addUnloadedDataTableRef( getID() );
			}

		Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
		synchronized( this )
		{
			if( m_reverseScriptElementCache != null )
			{
				reverseScriptElementCache = m_reverseScriptElementCache;
				m_reverseScriptElementCache = null;
			}
		}
		if( unloadingObject )
			for( ScriptElement reverseScriptElement : reverseScriptElementCache )
			{
				reverseScriptElement.addUnloadedDataTableRef( getID() );
			}

		Collection<ScriptVariable> reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
		synchronized( this )
		{
			if( m_reverseScriptVariableCache != null )
			{
				reverseScriptVariableCache = m_reverseScriptVariableCache;
				m_reverseScriptVariableCache = null;
			}
		}
		if( unloadingObject )
			for( ScriptVariable reverseScriptVariable : reverseScriptVariableCache )
			{
				reverseScriptVariable.addUnloadedDataTableRef( getID() );
			}
	}

	/**
	 * deleteCascade will delete Objects existing only for this Object
	 * 
	 */
	@Override
	protected void deleteCascade()
	{
		// Deletes each referencing script variable not already deleted, leaving scripts and script
		// elements alone. It loops over a snapshot array, so changes to the cache during the
		// deletes do not affect the loop.
		ScriptVariable m_dataTableScriptVariableList[] = getScriptVariables();
		for( int index = 0; index < m_dataTableScriptVariableList.length; index++ )
			if( !m_dataTableScriptVariableList[index].isDeletedObject() )
				m_dataTableScriptVariableList[index].delete();
	}

	@Override
	public boolean equals( int uniqueID )
	{
		if( matchObjectID( uniqueID ) )
			return( true );
		return( false );
	}

	@Override
	public boolean equals( Object thatObject )
	{
		if( this == thatObject )
			return true;
		if( ! (thatObject instanceof DataTable) )
			return false;
		DataTable aObject = (DataTable)thatObject;
		// Two tables are equal when matchObjectID accepts either the other's ID or its temp ID.
		if( matchObjectID( aObject.getID() ) || matchObjectID( aObject.getObjectTempID() ) )
			return true;
		return false;
	}

	@Override
	public int hashCode()
	{
		// A constant hash keeps equal objects in the same bucket even when an ID changes, for
		// example when a temp ID is replaced.
		return 0;
	}

	/**
	 * updateObjectID sets this Object's ID when its temp ID and type match
	 * @param objectType
	 * @param objectTempID
	 * @param objectNewID
	 * 
	 */
	@Override
	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
	{
		boolean updatedObjectID = false;

		// Requires the exact class via getClass, so an instance of a subclass type does not match;
		// the new ID string is parsed by Integer.valueOf.
		if( m_objectTempID == objectTempID && objectType.equals( this.getClass() ) )
		{
			setID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		// The clone is read once into a local. It gets the same ID update, then
		// untrackReferences(false) drops its reverse caches without recording unloaded references.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null )
		{
			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			beforeChangedClone.untrackReferences( false );
		}

		return( updatedObjectID );
	}

	/**
	 * cloneDataObject will clone this DataObject and create a new DataObject
	 * 
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built on the primary object, then copies this object's fields, IDs and
		// flags.
		DataTable cloneObj = new DataTable( (DataTable)m_primaryObject );
		cloneObj.fromDataTable( this, true );
		return( cloneObj );
	}

	/**
	 * fromDataObject will clone a DataObject into this DataObject
	 * 
	 */
	@Override
	public void fromDataObject( DataObject importObj )
	{
		fromDataTable( (DataTable)importObj, true );
	}

	/**
	 * Each field goes through its setter, and then the source's flag overwrites the result of
	 * checkModified, so the flags mirror the source.
	 */
	public void fromDataTable( DataTable importObj, boolean copyIDs )
	{
		setContinueOnFailure( importObj.getContinueOnFailure() );
		m_continueOnFailureModified = importObj.m_continueOnFailureModified;

		setCsvData( importObj.getCsvData() );
		m_csvDataModified = importObj.m_csvDataModified;

		if( copyIDs )
		{
			// The temp ID is copied directly, but the ID only when the source's is positive,
			// because getID returns the temp ID while m_id is 0.
			m_objectTempID = importObj.m_objectTempID;
			if( importObj.getID() > 0 )
				setID( importObj.getID() );
			m_idModified = importObj.m_idModified;
		}

		setRecordCriteria( importObj.getRecordCriteria() );
		m_recordCriteriaModified = importObj.m_recordCriteriaModified;

		setSelectedRecord( importObj.getSelectedRecord() );
		m_selectedRecordModified = importObj.m_selectedRecordModified;

		// A copy taken from anything but the primary object marks every field modified.
		if( importObj != m_primaryObject )
			markAllModifiedFlags();
	}

	/*
	 * import a net object
	 */
	@Override
	public void fromNetObject( NetObject importObj )
	{
		// During the first receipt the object counts as new; the end of the method clears that and
		// sets m_hasBeenReceived, so later imports leave m_newObject false.
		if( !m_hasBeenReceived )
			m_newObject = true;

		// Only a positive ID is applied, and the other fields only when their key is present, so
		// missing keys keep their current values.
		if( importObj.getInt( "ID" ) > 0 )
			setID( importObj.getInt( "ID" ) );

		if( importObj.contains( "ContinueOnFailure" ) )
			setContinueOnFailure( importObj.getInt( "ContinueOnFailure" ) );

		if( importObj.contains( "CsvData" ) )
			setCsvData( importObj.getString( "CsvData" ) );

		if( importObj.contains( "RecordCriteria" ) )
			setRecordCriteria( importObj.getInt( "RecordCriteria" ) );

		if( importObj.contains( "SelectedRecord" ) )
			setSelectedRecord( importObj.getInt( "SelectedRecord" ) );

		// Pending references are resolved only after the ID is set, because the referrers look
		// this table up by it.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/*
	 * export a net object
	 */
	@Override
	public void toNetObject( NetObject exportObj )
	{
		// Only fields whose flag is set are written. A modified ID sends TempID alongside ID.
		if( m_continueOnFailureModified )
			exportObj.putInt( "ContinueOnFailure", m_continueOnFailure );

		if( m_csvDataModified )
			exportObj.putString( "CsvData", m_csvData );

		if( m_idModified )
		{
			exportObj.putInt( "TempID", m_objectTempID );
			exportObj.putInt( "ID", m_id );
		}

		if( m_recordCriteriaModified )
			exportObj.putInt( "RecordCriteria", m_recordCriteria );

		if( m_selectedRecordModified )
			exportObj.putInt( "SelectedRecord", m_selectedRecord );
	}
}
