package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptElementOverride
	extends DataObject
{

	public ScriptElementOverride( DataAccess dataAccess,
								boolean newClientObject )
	{
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public ScriptElementOverride(	DataAccess dataAccess,
									DataCollection parentCollection,
									boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public ScriptElementOverride( ScriptElementOverride primaryObject )
	{
		super( primaryObject );
	}

	protected String m_uiDisplay = null;
	
	@Override
	protected void markModified( DataTransaction joinTransaction )
	{
		//lets make sure this isModified and add to transaction processing.
		if( !isModifiedObject() &&
			!isNewObject() &&
			isPrimaryObject() )
		{
			super.markModified( joinTransaction );
		
			if( !isReceivedObject() )
			{
			}
		}
	}
	
	@Override
	protected void markAllModifiedFlags()
	{
		// Every field flag must be listed here and in clearModifiedFlags(); a missing flag means
		// that field is never sent or never reset.
		m_idModified = true;
		m_overrideEpilogModified = true;
		m_overrideHeaderModified = true;
		m_overridePrologModified = true;
		m_scriptIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_overrideEpilogModified = false;
		m_overrideHeaderModified = false;
		m_overridePrologModified = false;
		m_scriptIdModified = false;
	}

	/**
	 * Returns the appropriate string to save in an IDString field.
	 * Generally not used, since there is a more appropriate int type.
	 * @return ID of object in string format.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Sets the appropriate string to save in an IDString field.
	 * Generally not used, since there is a more appropriate int type.
	 * @param newID ID of object in string format.
	 */
	@Override
	public void setIDString( String newID )
	{
		// Integer.valueOf throws NumberFormatException on null or non-numeric input.
		setID( Integer.valueOf( newID ).intValue() );
	}

	/**
	 * Returns the appropriate int to save in an ID field.
	 * @return ID of object in int format.
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * Sets the appropriate int to save in an ID field.
	 * @param id ID of object in int format.
	 */
	@Override
	public void setObjectID( int id )
	{
		setID( id );
	}

	
    private int m_id = 0;
	private boolean m_idModified;
	/**
	* Gets ID: Has a unique value.
	* Sequentially generated number.
	* @return Attribute ID of type Integer
	*/
	public int getID()
	{
		// Before a real ID is assigned, the temp ID stands in, so callers always get a non-zero
		// value once a temp ID exists.
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}

    /**
	* Sets ID: Has a unique value.
	* Sequentially generated number.
	* @param newValue ID of type Integer
	*/
	public void setID( int newValue )
	{
		// Tracking is keyed on the ID, so the object is untracked under its old ID here and
		// tracked again under the new one at the end.
		if( m_id <= 0 || m_id != newValue )
		{
			unTrackObject();
		}

		// A positive ID arriving for an object with a negative temp ID and no real ID is the
		// assigned ID for an existing object, so the modified flag stays unchanged.
		if( ( newValue > 0 ) &&
			( m_objectTempID < 0 ) &&
			( m_id <= 0 ) )
		{
			//this is a setID() on an existing object - we do not need to
			//set the m_idModified flag.
		}
		else
		{
			m_idModified = checkModified( m_id, newValue, m_idModified );
		}

		m_id = newValue;
		// Only a real (positive) ID releases threads waiting on the object ID latch.
		if( m_id > 0 )
		{
			m_objectIDLatch.countDown();
		}

		trackObject();
	}
	//END: ID Field

	private String m_overrideEpilog = null;
	private boolean m_overrideEpilogModified;
	
    /**
	* Gets Override Epilog: Is a stored override value of the script epilog.
	* @return Attribute OverrideEpilog of type String
	*/
	public String getOverrideEpilog()
	{
		return m_overrideEpilog;
	}

    /**
	* Sets Override Epilog: Is a stored override value of the script epilog.
	* @param newValue Override Epilog of type String
	*/
	public void setOverrideEpilog( String newValue )
	{
		m_overrideEpilogModified =
			checkModified( m_overrideEpilog, newValue, m_overrideEpilogModified );

		m_overrideEpilog = newValue;
	}
	//END: OverrideEpilog Field


	private String m_overrideHeader = null;
	private boolean m_overrideHeaderModified;
	
    /**
	* Gets Override Header: Is a stored override value of the script header.
	* @return Attribute OverrideHeader of type String
	*/
	public String getOverrideHeader()
	{
		return m_overrideHeader;
	}

    /**
	* Sets Override Header: Is a stored override value of the script header.
	* @param newValue Override Header of type String
	*/
	public void setOverrideHeader( String newValue )
	{
		m_overrideHeaderModified =
			checkModified( m_overrideHeader, newValue, m_overrideHeaderModified );

		m_overrideHeader = newValue;
	}
	//END: OverrideHeader Field


	private String m_overrideProlog = null;
	private boolean m_overridePrologModified;
	
    
    /**
    * Gets Override Prolog: Is a stored override value of the script prolog.
    * @return Attribute OverrideProlog of type String
    */
    public String getOverrideProlog()
	{
		return m_overrideProlog;
	}


    /**
    * Sets Override Prolog: Is a stored override value of the script prolog.
    * @param newValue Override Prolog of type String
    */
	public void setOverrideProlog( String newValue )
    {
		m_overridePrologModified =
			checkModified( m_overrideProlog, newValue, m_overridePrologModified );

		m_overrideProlog = newValue;
	}
	//END: OverrideProlog Field


	private int m_scriptId = 0;
	private boolean m_scriptIdModified;
	private Script m_script = null;

	/**
	 * Gets Script ID: Has a unique value.
	 * Sequentially generated number.
	 * @return Attribute Script ID of type Integer
	 */
	public int getScriptID()
	{
		if( m_script != null )
		{
			return m_script.getID();
		}

		return m_scriptId;
	}

	/**
	 * Sets Script ID: Has a unique value.
	 * Sequentially generated number.
	 * @param newValue Script ID of type Integer
	 */
	public void setScriptID( int newValue )
	{
		Script newObj = m_dataAccess.findObject(
			Script.class, newValue );

		if( ( newValue > 0 ) &&
			( m_scriptId < 0 ) &&
			( newObj == m_script ) )
		{
			//this is a setID() on an existing object - we do not need to
			//set the m_scriptIdModified flag.
		}
		else
		{
			m_scriptIdModified = checkModified(
				m_scriptId, newValue, m_scriptIdModified );
		}

		// Order matters: detach from the old Script's reverse cache, drop any pending entry for
		// the old ID, then link to the new Script or park the ID until that Script is loaded.
		if( ( m_script != null ) &&
			( m_script != newObj ) )
		{
			m_script.removeRefScriptElementOverride( this );
		}

		if( newValue != m_scriptId )
		{
			removeUnloadedScriptRef( m_scriptId );
		}

		if( newObj != null )
		{
			//reverse caching
			newObj.addRefScriptElementOverride( this );
			removeUnloadedScriptRef( newValue );
		}
		else
		{
			addUnloadedScriptRef( newValue );
		}

		// Assigned after the branch because addUnloadedScriptRef() clears m_script.
		m_script = newObj;
		m_scriptId = newValue;
	}



	/**
	 * Gets Script.
	 * @return Script object referenced by the attribute Script ID.
	 */
	public Script getScript()
	{
		Script returnObj;

		if( m_script != null )
		{
			returnObj = m_script;
		}
		else
		{
			returnObj = null;
		}

		return returnObj;
	}

	/**
	 * Sets Script.
	 * @param newValue Script referenced by the attribute Script ID.
	 */
	public void setScript(Script newValue)
	{
		int newID;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}

		if( ( newID > 0 ) &&
			( m_scriptId < 0 ) &&
			( newValue == m_script ) )
		{
			//this is a setID() on an existing object - we do not need to
			//set the m_scriptIdModified flag.
		}
		else
		{
			m_scriptIdModified = checkModified(
				m_scriptId, newID, m_scriptIdModified );
		}

		if( ( m_script != null ) &&
			( m_script != newValue ) )
		{
			m_script.removeRefScriptElementOverride( this );
		}

		if( m_scriptId != newID )
		{
			removeUnloadedScriptRef( m_scriptId );
		}
		m_scriptId = newID;

		if( newValue != null )
		{
			//reverse caching
			newValue.addRefScriptElementOverride( this );
			removeUnloadedScriptRef( newID );
		}
		else
		{
			addUnloadedScriptRef( newID );
		}

		// Must stay last: addUnloadedScriptRef() clears m_script, which would otherwise undo this
		// assignment.
		m_script = newValue;
	}
	//END: Script Field

	//BEGIN: Unloaded Script References
	void addUnloadedScriptRef( int refScriptID )
	{
		m_script = null;

		// ID 0 means no Script is referenced, so nothing is parked.
		if( refScriptID == 0 )
		{
			return;
		}

		// Only primary objects take part in reference tracking; clones are ignored.
		if( !isPrimaryObject() )
		{
			return;
		}

		// The map lives on the DataAccess and is shared by every instance, so all access locks on
		// the class.
		synchronized( ScriptElementOverride.class )
		{
			if( m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs == null )
			{
				m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs =
					new HashMap<>();
			}

			if( !m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.containsKey(
					refScriptID ) )
			{
				m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.put(
					refScriptID, new LinkedHashSet<ScriptElementOverride>() );
			}

			m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs
				.get( refScriptID ).add( this );
		}
	}

	private void removeUnloadedScriptRef( int refScriptID )
	{
		if( refScriptID == 0 )
		{
			return;
		}

		// Unlocked fast path only; the check is repeated under the lock.
		if( m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs == null )
		{
			return;
		}

		synchronized( ScriptElementOverride.class )
		{
			if( ( m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs != null ) && 
				m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.containsKey( refScriptID ) )
			{
				m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs
					.get( refScriptID ).remove( this );

				// Empty sets and an empty map are removed, so a null map always means no pending
				// references.
				if( m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs
						.get( refScriptID ).isEmpty() )
				{
					m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs
						.remove( refScriptID );
				}

				if( m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.isEmpty() )
				{
					m_dataAccess.s_ScriptElementOverrideUnloadedScriptRefs = null;
				}
			}
		}
	}

	static Collection<ScriptElementOverride> getAndClearUnloadedScriptRefs(
		Script loadedScript )
	{
		int loadedScriptID = loadedScript.getID();

		DataAccess dataAccess = loadedScript.getDataAccess();
		Set<ScriptElementOverride> refScriptElementOverrides;
		ScriptElementOverride currScriptElementOverride;

		synchronized( ScriptElementOverride.class )
		{
			if( ( dataAccess.s_ScriptElementOverrideUnloadedScriptRefs == null ) ||
				!dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.containsKey(
					loadedScriptID ) )
			{
				// Never returns null; callers can iterate the result directly.
				return new LinkedHashSet<>();
			}

			refScriptElementOverrides =
				dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.remove(
					loadedScriptID );

			if( dataAccess.s_ScriptElementOverrideUnloadedScriptRefs.isEmpty() )
			{
				dataAccess.s_ScriptElementOverrideUnloadedScriptRefs = null;
			}

			for( Iterator<ScriptElementOverride> refScriptElementOverridesIter = refScriptElementOverrides.iterator();
				 refScriptElementOverridesIter.hasNext(); )
			{
				currScriptElementOverride = refScriptElementOverridesIter.next();
				// Set directly, not through setScript(), so no modified flag is raised and no
				// further map updates happen while the lock is held.
				currScriptElementOverride.m_script = loadedScript;
			}

			return refScriptElementOverrides;
		}
	}
	//END: Unloaded Script References

	//BEGIN: def.ScriptElementOverride.ScriptElementList

	/**
	 * Cache of the ScriptElement objects that reference this
	 * ScriptElementOverride.
	 */
	private Collection<ScriptElement> m_reverseScriptElementCache = null;

	
	/**
	 * Returns a primitive array of the ScriptElementOverride.ScriptElementList
	 * DataObjects.
	 *
	 * @return Primitive array of ScriptElementOverride.ScriptElementList DataObjects.
	 */
	public ScriptElement[] getScriptElements()
	{
		Set<ScriptElement> returnObjects = new LinkedHashSet<>();

		if( m_reverseScriptElementCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptElementCache != null )
				{
					// A copy is returned so callers can iterate while the cache changes; the
					// result is an empty array, never null, when nothing is cached.
					returnObjects.addAll( m_reverseScriptElementCache );
				}
			}
		}

		// ok, spit it out
		return returnObjects.toArray( new ScriptElement[ 0 ] );
	}

	

	public void addRefScriptElement( ScriptElement addObj )
	{
		if( addObj == null )
		{
			return;
		}

		if( !addObj.isPrimaryObject() )
		{
			return;
		}

		// Created lazily under double-checked locking; removeRefScriptElement() nulls it again
		// once it is empty.
		if( m_reverseScriptElementCache == null )
		{
			synchronized( this )
			{
				if( m_reverseScriptElementCache == null )
				{
					m_reverseScriptElementCache =
						new LinkedHashSet<>();
				}
			}
		}

		// ok, cache it
		synchronized( this )
		{
			if( m_reverseScriptElementCache == null )
			{
				m_reverseScriptElementCache =
					new LinkedHashSet<>();
			}
			m_reverseScriptElementCache.add( addObj );
		}
	}

	void removeRefScriptElement( ScriptElement removeObj )
	{
		if( removeObj == null )
		{
			return;
		}

		if( m_reverseScriptElementCache != null )
		{
			synchronized( this )
			{
				if( m_reverseScriptElementCache != null )
				{
					m_reverseScriptElementCache.remove( removeObj );

					if( m_reverseScriptElementCache.isEmpty() )
					{
						m_reverseScriptElementCache = null;
					}
				}
			}
		}
	}

	//END: def.ScriptElementOverride.ScriptElementList
	
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay=uiDisplay;
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		// Shown when no display text has been set.
		return "<unnamed>";
	}

	/**
	 * Called immediately after this DataObject is committed to the
	 * transaction queue and *before* the transaction queue is processed.
	 * Can be overridden to create/maintain any cached references.
	 */
	@Override
	public void trackReferences()
	{
		if( !isPrimaryObject() )
		{
			return;
		}

		//BEGIN: def.ScriptElement.*ScriptElementOverrideList*
		for( ScriptElement refScriptElement :
				 ScriptElement.getAndClearUnloadedScriptElementOverrideRefs( this ) )
		{
			addRefScriptElement( refScriptElement );
		}
		//END: def.ScriptElement.*ScriptElementOverrideList*

		//BEGIN: def.Script.>*ScriptElementOverride*
		if( m_script == null )
		{
			m_script = m_dataAccess
				.findObject( Script.class, m_scriptId );
		}
		
		if (m_script != null)
		{
			//reverse caching
			m_script.addRefScriptElementOverride( this );
		}
		else
		{
			addUnloadedScriptRef( m_scriptId );
		}
		//END: def.Script.>*ScriptElementOverride*
	}

	/**
	 * Called immediately after this DataObject is committed to the
	 * transaction queue and *before* the transaction queue is processed.
	 * Can be overridden to release/clear any cached references.
	 * @param unloadingObject indicates if the object is being untracked as
	 *                        a result of being unloaded due to a drill in.
	 *                        If set to true, the calling DataObject is
	 *                        expected to add themselves to the 
	 *                        exception store via a addUnloaded<DOM>Ref
	 *                        call.
	 */
	@Override
	public void untrackReferences( boolean unloadingObject )
	{
		if(!isPrimaryObject())
		{
			return;
		}
		Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<>();
		synchronized( this )
		{
			if( m_reverseScriptElementCache != null )
			{
				// The cache is taken and cleared under the lock, and the ScriptElements are then
				// handled outside it.
				reverseScriptElementCache = m_reverseScriptElementCache;
				m_reverseScriptElementCache = null;
			}
		}

		if( unloadingObject )
		{
			// When unloading, each referencing ScriptElement parks this ID so the link is rebuilt
			// once this object is loaded again.
			for( ScriptElement reverseScriptElement : reverseScriptElementCache )
			{
				reverseScriptElement.addUnloadedScriptElementOverrideRef(
					getID() );
			}
		}

		if( m_script != null )
		{
			m_script.removeRefScriptElementOverride( this );
			m_script = null;
		}
		removeUnloadedScriptRef( m_scriptId );
	}

	@Override
	protected void deleteCascade()
	{
		// Works on a snapshot, since deleting a ScriptElement may change the reverse cache;
		// elements already deleted are skipped.
		ScriptElement[] m_scriptElementOverrideScriptElementList =
			getScriptElements();
		for( int index = 0; index < m_scriptElementOverrideScriptElementList.length; index++ )
		{
			if( !m_scriptElementOverrideScriptElementList[ index ].isDeletedObject() )
			{
				m_scriptElementOverrideScriptElementList[ index ].delete();
			}
		}		
	}
	
	/*
	 * Allows matching the designated primative unique data
	 * (i.e. ID)
	 * to the object.
	 *
	 * @param uniqueID unique id to match
	 */
	@Override
	public boolean equals( int uniqueID )
	{
		if( matchObjectID( uniqueID ) )
		{
			return true;
		}
		

		return false;
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
		if( this == thatObject )
		{
			return true;
		}

		if( ( thatObject instanceof ScriptElementOverride) == false )
		{
			return false;
		}

		ScriptElementOverride aObject = (ScriptElementOverride) thatObject;
		
		// Either the real ID or the temp ID of the other object may match, so an object stays
		// equal across its temp-to-real ID change.
		if( !matchObjectID(aObject.getID() ) &&
				!matchObjectID(aObject.getObjectTempID() ) )
		{
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// Constant because equals() also matches on the temp ID, and the ID changes when a temp ID
		// is replaced; a hash built from either ID would move the object to another bucket while
		// it sits in a hash set.
		return 0;
	}
	
	@Override
	public boolean updateObjectID(
		Class<? extends DataObject> objectType,
		int objectTempID,
		String objectNewID )
	{
		boolean updatedObjectID = false;

		// One call can update both this object's own ID and its Script reference when the temp IDs
		// match.
		if( ( m_objectTempID == objectTempID ) &&
			objectType.equals( getClass() ) )
		{
			// Integer.valueOf throws NumberFormatException on a non-numeric string.
			setID( Integer.valueOf( objectNewID ).intValue() );
			updatedObjectID = true;
		}

		if( objectType.equals( Script.class ) &&
			( m_scriptId == objectTempID ) )
		{
			setScriptID( Integer.valueOf( objectNewID ).intValue() );
			updatedObjectID = true;
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null )
		{
			// The before-change clone gets the same ID update and is then untracked, so it holds
			// no reverse references.
			beforeChangedClone.updateObjectID(
				objectType, objectTempID, objectNewID );
			beforeChangedClone.untrackReferences( false );
		}

		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject()
	{
		ScriptElementOverride cloneObj =
			new ScriptElementOverride( ( ScriptElementOverride )m_primaryObject );
		cloneObj.fromScriptElementOverride( this, true );

		return cloneObj;
	}
	
	@Override
	public void fromDataObject( DataObject importObj )
	{
		fromScriptElementOverride( (ScriptElementOverride)importObj, true );
	}

	public void fromScriptElementOverride( ScriptElementOverride importObj, boolean copyIDs)
	{

		if( copyIDs )
		{
			m_objectTempID = importObj.m_objectTempID;
			// A non-positive value here is the temp-ID fallback from getID() or unset, so only a
			// real ID is copied.
			if( importObj.getID() > 0 )
			{
				setID( importObj.getID() );
			}
			m_idModified = importObj.m_idModified;
		}

		setOverrideEpilog(importObj.getOverrideEpilog());
		// The setter may set the flag from the value difference; the source flag overwrites it.
		m_overrideEpilogModified = importObj.m_overrideEpilogModified;
		setOverrideHeader(importObj.getOverrideHeader());
		m_overrideHeaderModified = importObj.m_overrideHeaderModified;
		setOverrideProlog(importObj.getOverrideProlog());
		m_overridePrologModified = importObj.m_overridePrologModified;
		setScriptID( importObj.getScriptID() );
		m_scriptIdModified = importObj.m_scriptIdModified;
		
		// Data from anything other than this object's primary is treated as entirely changed, so
		// every field is sent.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}

	}

	/**
	 * Initializes this ScriptElementOverride DataObject from the incoming NetObject.
	 * Attributes present in the NetObject are applied.
	 * @param importObj NetObject with data.
	 */
	@Override
	public void fromNetObject( NetObject importObj )
	{
		// Marked new while the first received data is applied; the flag is cleared again after
		// tracking.
		if( !m_hasBeenReceived )
		{
			m_newObject = true;
		}

		// Zero or a negative ID in the message leaves the current ID unchanged.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}

		// Absent attributes keep their current values.
		if( importObj.contains( "OverrideEpilog" ) )
		{
			setOverrideEpilog(importObj.getString("OverrideEpilog"));
		}

		if( importObj.contains( "OverrideHeader" ) )
		{
			setOverrideHeader(importObj.getString("OverrideHeader"));
		}

		if( importObj.contains( "OverrideProlog" ) )
		{
			setOverrideProlog(importObj.getString("OverrideProlog"));
		}

		if( importObj.contains( "ScriptID" ) )
		{
			setScriptID(importObj.getInt("ScriptID"));
		}

		// Runs after all fields are set so the links use the final ScriptID.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Sets attributes in exportObj with this ScriptElementOverride attributes if
	 * the attribute has been modified.
	 * Does not include child DataObjects.
	 *
	 * @param exportObj outgoing NetObject
	 */
	@Override
	public void toNetObject( NetObject exportObj )
	{
		if( m_idModified )
		{
			// TempID is sent with the ID so the receiver can map the temp ID to the real one.
			exportObj.putInt("TempID", this.m_objectTempID);
			exportObj.putInt("ID", this.m_id);
		}

		if( m_overrideEpilogModified )
		{
			exportObj.putString("OverrideEpilog", this.m_overrideEpilog);
		}

		if( m_overrideHeaderModified )
		{
			exportObj.putString("OverrideHeader", this.m_overrideHeader);
		}

		if( m_overridePrologModified )
		{
			exportObj.putString("OverrideProlog", this.m_overrideProlog);
		}

		if( m_scriptIdModified )
		{
			exportObj.putInt("ScriptID", this.m_scriptId);
		}
	}
}
