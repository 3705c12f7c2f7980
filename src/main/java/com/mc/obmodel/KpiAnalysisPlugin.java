package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object class that represents a KPI Analysis Plugin database row.
 */
public class KpiAnalysisPlugin
   extends DataCollection
{

   /**
    * Create a new object, optionally marking it as new.
    *
    * @param dataAccess The data access manager associated with this data object.
    * @param newObject  True if the object should be marked as a new object.
    */
   public KpiAnalysisPlugin( DataAccess dataAccess, boolean newObject )
   {
		// The primary key is a single int column, matching the plain numeric ID strings used here.
		super( dataAccess, newObject, AbstractDataObjectKey.Type.INT );
   }

   /**
    * Create a new object using information from another object, optionally marking it as new.
    *
    * @param dataAccess     The data access manager associated with this data object.
    * @param collection     This is a collection object if this object is a child of another collection.
    * @param newObject      True if the object should be marked as a new object.
    */
   public KpiAnalysisPlugin( DataAccess dataAccess, DataCollection collection, boolean newObject )
   {
		super( dataAccess, collection, newObject, AbstractDataObjectKey.Type.INT );
   }

   /**
    * Internal constructor used to create a clone of the object, called by cloneDataObject().
    *
    * @param sourceObject The source object to use values from.
    */
   public KpiAnalysisPlugin( KpiAnalysisPlugin sourceObject )
   {
		super( sourceObject );
   }

   /**
    * Internal method used to mark this object as modified in a data transaction.
    *
    * @param cacheTransaction The current data transaction.
    */
   @Override
   protected void markModified( DataTransaction cacheTransaction )
   {
        // This runs only once per object, and only for a primary object that is already stored.
        // New objects and non-primary copies never reach the transaction here.
        if( !isModifiedObject() && !isNewObject() && isPrimaryObject() )
        {
            super.markModified( cacheTransaction );
            if( !isReceivedObject() )
            {
            }
        }
   }

   /**
    * Temporary object description used to display on screen prior to saving.
    */
   protected String m_uiDisplay = null;

   /* Column Member Variables */
   private int m_id = 0;
   private boolean m_idModified = false;
   private boolean m_isAudio = false;
   private boolean m_isAudioModified = false;
   private boolean m_isVideo = false;
   private boolean m_isVideoModified = false;
   private String m_name = null;
   private boolean m_nameModified = false;

   /**
    * Internal method used to mark all the modified flags.
    */
   @Override
   protected void markAllModifiedFlags()
   {
		m_idModified = true;
		m_isAudioModified = true;
		m_isVideoModified = true;
		m_nameModified = true;
   }

   /**
    * Internal method used to clear all the modified flags.
    */
   @Override
   protected void clearModifiedFlags()
   {
		m_idModified = false;
		m_isAudioModified = false;
		m_isVideoModified = false;
		m_nameModified = false;
   }

   /**
    * Return the object's ID as as String depending on the singular/composite columns used for the primary key.
    *
    * @return The object ID String in the format:{ID}
    */
   @Override
   public String getIDString()
   {
		// Before a save this gives the temp ID as text, because getID() falls back to it.
		return String.valueOf( getID() );
   }

   /**
    * Populate all the primary key columns for this object from a String.
    *
    * @param newID The new object ID in a field delimited String format.
    */
   @Override
   public void setIDString( String newID )
   {
		// Integer.valueOf throws NumberFormatException for a null or non-numeric string.
		setID( Integer.valueOf( newID ));
   }

   /**
    * Return the object's ID as an integer.
    *
    * @return The object ID.
    */
   @Override
   public int getObjectID()
   {
		return getID();
   }

   /**
    * Set the object's ID as an integer.
    *
    * @param newID The object ID.
    */
   @Override
   public void setObjectID( int newID )
   {
		setID( newID );
   }

   /**
    * Get the column value for ID.
    * The "KpiAnalysisPlugin ID".
    *
    * @return The value of ID.
    */
   public int getID()
   {
        if( m_id == 0 )
        {
            // Zero means no database ID has been assigned yet, so the temp ID stands in. Callers
            // therefore see the same number before and after a save.
            return getObjectTempID();
        }

		return m_id;
   }

   /**
    * Set the column value for ID.
    * The "KpiAnalysisPlugin ID".
    *
    * @param newID The value of ID.
    */
   public void setID( int newID )
   {
        // A non-positive m_id means the object is tracked under its temp ID. It is untracked
        // before the change so that trackObject() below registers it again under the new value.
        if( m_id <= 0 || m_id != newID )
        {
            // Removing object from object tracking, updating reference map.
            unTrackObject();
        }

        // The change is compared and flagged only for a non-positive ID, an existing positive ID,
        // or a non-negative temp ID. The usual save case, where a negative temp ID is replaced by
        // the first database ID, leaves m_idModified as it was.
        if(( newID <= 0 ) || ( m_objectTempID >= 0 ) || ( m_id > 0 ))
        {
            m_idModified = checkModified( m_id, newID, m_idModified );
        }

		m_id = newID;

        if( m_id > 0 )
        {
            // Any positive ID releases threads waiting on the object ID latch, including a repeat
            // assignment. Zero and negative values never count it down.
            m_objectIDLatch.countDown();
        }

        // Adding object to object tracking, updating reference map.
        trackObject();
   }

   /**
    * Get the column value for IsAudio.
    * Flag used to indicate if the KPI analyser is used for audio channels.
    *
    * @return The value of IsAudio.
    */
   public boolean getIsAudio()
   {
		return m_isAudio;
   }

   /**
    * Set the column value for IsAudio.
    * Flag used to indicate if the KPI analyser is used for audio channels.
    *
    * @param newIsAudio The value of IsAudio.
    */
   public void setIsAudio( boolean newIsAudio )
   {
		m_isAudioModified = checkModified( m_isAudio, newIsAudio, m_isAudioModified );
		m_isAudio = newIsAudio;
   }
   /**
    * Get the column value for IsVideo.
    * Flag used to indicate if the KPI analyser is used for video channels.
    *
    * @return The value of IsVideo.
    */
   public boolean getIsVideo()
   {
		return m_isVideo;
   }

   /**
    * Set the column value for IsVideo.
    * Flag used to indicate if the KPI analyser is used for video channels.
    *
    * @param newIsVideo The value of IsVideo.
    */
   public void setIsVideo( boolean newIsVideo )
   {
		m_isVideoModified = checkModified( m_isVideo, newIsVideo, m_isVideoModified );
		m_isVideo = newIsVideo;
   }
   /**
    * Get the column value for Name.
    * This is the display name for the KPI analyser.
    *
    * @return The value of Name.
    */
   @Override
   public String getName()
   {
		return m_name;
   }

   /**
    * Set the column value for Name.
    * This is the display name for the KPI analyser.
    *
    * @param newName The value of Name.
    */
   public void setName( String newName )
   {
        if(( newName != null ) && ( newName.length() > 25 ))
        {
                // Names are cut to 25 characters, so a 30-character name keeps its first 25. Null
                // passes through unchanged.
                newName = newName.substring( 0, 25 );
        }

		m_nameModified = checkModified( m_name, newName, m_nameModified );
		m_name = newName;
   }

   /* Re-Reference Collections */
   private Collection<KpiCustomerPlugin> m_reverseKpiCustomerPluginCache = null;

   /**
    * Return array collection of KpiCustomerPlugin objects referenced by this object.
    *
    * @return Referenced KpiCustomerPlugin objects.
    */
   public KpiCustomerPlugin[] getKpiCustomerPlugins()
   {
		Set<KpiCustomerPlugin> returnObjects = new LinkedHashSet<>();

		// loadCollection() runs before the cache is read, so the result includes anything that
		// loading adds.
		loadCollection();
   	
		// Add any referenced objects
		if( m_reverseKpiCustomerPluginCache != null )
		{
			synchronized( this )
			{
				if( m_reverseKpiCustomerPluginCache != null )
				{
					returnObjects.addAll( m_reverseKpiCustomerPluginCache );
				}
			}
		}

		// The result is a copy in insertion order, and it is empty when there are no referrers.
		// Changing the array does not change the cache.
		return returnObjects.toArray( new KpiCustomerPlugin[0] );
   }

   /**
    * Add reference KpiCustomerPlugin object to list.
    *
	* @param addObj Referenced KpiCustomerPlugin object to add.
    */
   public void addRefKpiCustomerPlugin( KpiCustomerPlugin addObj )
   {
        if( addObj == null )
        {
                return;
        }

        // Only primary objects are recorded as referrers, which keeps clones out of the reverse
        // set.
        if( !addObj.isPrimaryObject() )
        {
                return;
        }

		// The set is created lazily with a check inside the lock, so two concurrent first adds
		// create only one set.
		if( m_reverseKpiCustomerPluginCache == null )
		{
			synchronized( this )
			{
				if( m_reverseKpiCustomerPluginCache == null )
				{
					m_reverseKpiCustomerPluginCache = new LinkedHashSet<>();
				}
			}
		}

		// A set drops duplicates, so adding the same referrer twice has no effect.
		synchronized( this )
		{
			if( m_reverseKpiCustomerPluginCache == null )
			{
				m_reverseKpiCustomerPluginCache = new LinkedHashSet<>();
			}
			m_reverseKpiCustomerPluginCache.add( addObj );
		}
   }

   /**
    * Remove reference KpiCustomerPlugin object from list.
    *
     * @param removeObj Referenced KpiCustomerPlugin object to remove.
    */
   void removeRefKpiCustomerPlugin( KpiCustomerPlugin removeObj )
   {
        if( removeObj == null )
        {
                return;
        }

		if( m_reverseKpiCustomerPluginCache != null )
		{
			synchronized( this )
			{
				if( m_reverseKpiCustomerPluginCache != null )
				{
					m_reverseKpiCustomerPluginCache.remove( removeObj );
					// An empty set is dropped back to null, matching the state of an object that
					// never had referrers.
					if( m_reverseKpiCustomerPluginCache.isEmpty() )
					{
						m_reverseKpiCustomerPluginCache = null;
					}
				}
			}
		}
   }
   private Collection<KpiGroupAnalysis> m_reverseKpiGroupAnalysisCache = null;

   /**
    * Return array collection of KpiGroupAnalysis objects referenced by this object.
    *
    * @return Referenced KpiGroupAnalysis objects.
    */
   public KpiGroupAnalysis[] getKpiGroupAnalysiss()
   {
		Set<KpiGroupAnalysis> returnObjects = new LinkedHashSet<>();

		loadCollection();
   	
		// Add any referenced objects
		if( m_reverseKpiGroupAnalysisCache != null )
		{
			synchronized( this )
			{
				if( m_reverseKpiGroupAnalysisCache != null )
				{
					returnObjects.addAll( m_reverseKpiGroupAnalysisCache );
				}
			}
		}

		return returnObjects.toArray( new KpiGroupAnalysis[0] );
   }

   /**
    * Add reference KpiGroupAnalysis object to list.
    *
	* @param addObj Referenced KpiGroupAnalysis object to add.
    */
   public void addRefKpiGroupAnalysis( KpiGroupAnalysis addObj )
   {
        if( addObj == null )
        {
                return;
        }

        if( !addObj.isPrimaryObject() )
        {
                return;
        }

		if( m_reverseKpiGroupAnalysisCache == null )
		{
			synchronized( this )
			{
				if( m_reverseKpiGroupAnalysisCache == null )
				{
					m_reverseKpiGroupAnalysisCache = new LinkedHashSet<>();
				}
			}
		}

		synchronized( this )
		{
			if( m_reverseKpiGroupAnalysisCache == null )
			{
				m_reverseKpiGroupAnalysisCache = new LinkedHashSet<>();
			}
			m_reverseKpiGroupAnalysisCache.add( addObj );
		}
   }

   /**
    * Remove reference KpiGroupAnalysis object from list.
    *
     * @param removeObj Referenced KpiGroupAnalysis object to remove.
    */
   void removeRefKpiGroupAnalysis( KpiGroupAnalysis removeObj )
   {
        if( removeObj == null )
        {
                return;
        }

		if( m_reverseKpiGroupAnalysisCache != null )
		{
			synchronized( this )
			{
				if( m_reverseKpiGroupAnalysisCache != null )
				{
					m_reverseKpiGroupAnalysisCache.remove( removeObj );
					if( m_reverseKpiGroupAnalysisCache.isEmpty() )
					{
						m_reverseKpiGroupAnalysisCache = null;
					}
				}
			}
		}
   }
   private Collection<KpiParameter> m_reverseKpiParameterCache = null;

   /**
    * Return array collection of KpiParameter objects referenced by this object.
    *
    * @return Referenced KpiParameter objects.
    */
   public KpiParameter[] getKpiParameters()
   {
		Set<KpiParameter> returnObjects = new LinkedHashSet<>();

		loadCollection();
   	
		// Add any referenced objects
		if( m_reverseKpiParameterCache != null )
		{
			synchronized( this )
			{
				if( m_reverseKpiParameterCache != null )
				{
					returnObjects.addAll( m_reverseKpiParameterCache );
				}
			}
		}

		return returnObjects.toArray( new KpiParameter[0] );
   }

   /**
    * Add reference KpiParameter object to list.
    *
	* @param addObj Referenced KpiParameter object to add.
    */
   public void addRefKpiParameter( KpiParameter addObj )
   {
        if( addObj == null )
        {
                return;
        }

        if( !addObj.isPrimaryObject() )
        {
                return;
        }

		if( m_reverseKpiParameterCache == null )
		{
			synchronized( this )
			{
				if( m_reverseKpiParameterCache == null )
				{
					m_reverseKpiParameterCache = new LinkedHashSet<>();
				}
			}
		}

		synchronized( this )
		{
			if( m_reverseKpiParameterCache == null )
			{
				m_reverseKpiParameterCache = new LinkedHashSet<>();
			}
			m_reverseKpiParameterCache.add( addObj );
		}
   }

   /**
    * Remove reference KpiParameter object from list.
    *
     * @param removeObj Referenced KpiParameter object to remove.
    */
   void removeRefKpiParameter( KpiParameter removeObj )
   {
        if( removeObj == null )
        {
                return;
        }

		if( m_reverseKpiParameterCache != null )
		{
			synchronized( this )
			{
				if( m_reverseKpiParameterCache != null )
				{
					m_reverseKpiParameterCache.remove( removeObj );
					if( m_reverseKpiParameterCache.isEmpty() )
					{
						m_reverseKpiParameterCache = null;
					}
				}
			}
		}
   }

   /**
    * Set temporary object display description used to display on screen prior to saving.
    *
    * @param objectUIDisplay Object display description.
    */
   @Override
   public void setUIDisplay( String objectUIDisplay )
   {
        m_uiDisplay = objectUIDisplay;
   }

    /**
     * This method is used to populate the object and/or its sub objects from a String.
     *
     * @param stringObj String format definition for object data.
     */
    @Override
    public void fromString( String stringObj )
    {
        // The text is taken as the name, so the 25-character limit applies.
        setName( stringObj );
    }

   /**
    * Return the object description used to display.
    *
    * @return Object display description.
    */
   @Override
   public String toString()
   {
        // The unsaved display text takes priority over the name. The result is null when neither
        // is set.
        if( m_uiDisplay != null )
        {
                return( m_uiDisplay );
        }

		return( m_name );
   }

   /**
    * Track re-direct references from foreign objects.
    */
   @Override
   public void trackReferences()
   {
        // Reverse references are kept only on the primary object. Clones and other copies never
        // gain or lose links here.
        if( !isPrimaryObject() )
        {
                return;
        }

		// This pulls back referrers parked while the object was unloaded. The get-and-clear call
		// means each parked referrer is restored once.
		for( KpiCustomerPlugin refKpiCustomerPlugin : KpiCustomerPlugin.getAndClearUnloadedKpiAnalysisPluginRefs( this ))
		{
			addRefKpiCustomerPlugin( refKpiCustomerPlugin );
		}
		for( KpiGroupAnalysis refKpiGroupAnalysis : KpiGroupAnalysis.getAndClearUnloadedKpiAnalysisPluginRefs( this ))
		{
			addRefKpiGroupAnalysis( refKpiGroupAnalysis );
		}
		for( KpiParameter refKpiParameter : KpiParameter.getAndClearUnloadedKpiAnalysisPluginRefs( this ))
		{
			addRefKpiParameter( refKpiParameter );
		}
   }

   /**
    * Un-track re-direct references from foreign objects.
    *
    * @param unloadingObject Flag to indicate if object is being unloaded from object tracker.
    */
   @Override
   public void untrackReferences( boolean unloadingObject )
   {
        if( !isPrimaryObject() )
        {
                return;
        }

		// The empty default keeps the loop below valid when no cache exists.
		Collection<KpiCustomerPlugin> reverseKpiCustomerPluginCache = new LinkedHashSet<>();
		synchronized( this )
		{
			if( m_reverseKpiCustomerPluginCache != null )
			{
				// The whole set is detached under the lock and then processed outside it. Later
				// adds after this point start a fresh set instead of altering the one being
				// walked.
				reverseKpiCustomerPluginCache = m_reverseKpiCustomerPluginCache;
				m_reverseKpiCustomerPluginCache = null;
			}
		}

		if( unloadingObject )
		{
			for( KpiCustomerPlugin reverseKpiCustomerPlugin : reverseKpiCustomerPluginCache )
			{
				// On unload, each referrer records this ID. When the object is loaded again,
				// trackReferences() can collect those referrers through
				// getAndClearUnloadedKpiAnalysisPluginRefs() and restore the links.
				reverseKpiCustomerPlugin.addUnloadedKpiAnalysisPluginRef( getID() );
			}
		}
		Collection<KpiGroupAnalysis> reverseKpiGroupAnalysisCache = new LinkedHashSet<>();
		synchronized( this )
		{
			if( m_reverseKpiGroupAnalysisCache != null )
			{
				reverseKpiGroupAnalysisCache = m_reverseKpiGroupAnalysisCache;
				m_reverseKpiGroupAnalysisCache = null;
			}
		}

		if( unloadingObject )
		{
			for( KpiGroupAnalysis reverseKpiGroupAnalysis : reverseKpiGroupAnalysisCache )
			{
				reverseKpiGroupAnalysis.addUnloadedKpiAnalysisPluginRef( getID() );
			}
		}
		Collection<KpiParameter> reverseKpiParameterCache = new LinkedHashSet<>();
		synchronized( this )
		{
			if( m_reverseKpiParameterCache != null )
			{
				reverseKpiParameterCache = m_reverseKpiParameterCache;
				m_reverseKpiParameterCache = null;
			}
		}

		if( unloadingObject )
		{
			for( KpiParameter reverseKpiParameter : reverseKpiParameterCache )
			{
				reverseKpiParameter.addUnloadedKpiAnalysisPluginRef( getID() );
			}
		}
   }

   /**
    * Delete all child objects owned by this object.
    */
   @Override
   protected void deleteCascade()
   {
        // Each loop walks a copied array, so changes that delete() makes to the reverse caches do
        // not disturb the iteration. Children already deleted are skipped.
        KpiCustomerPlugin[] m_kpiAnalysisPluginKpiCustomerPluginList = getKpiCustomerPlugins();
        for( int index = 0; index < m_kpiAnalysisPluginKpiCustomerPluginList.length; index++ )
        {
                if( !m_kpiAnalysisPluginKpiCustomerPluginList[index].isDeletedObject() )
                {
                        m_kpiAnalysisPluginKpiCustomerPluginList[index].delete();
                }
        }
        KpiGroupAnalysis[] m_kpiAnalysisPluginKpiGroupAnalysisList = getKpiGroupAnalysiss();
        for( int index = 0; index < m_kpiAnalysisPluginKpiGroupAnalysisList.length; index++ )
        {
                if( !m_kpiAnalysisPluginKpiGroupAnalysisList[index].isDeletedObject() )
                {
                        m_kpiAnalysisPluginKpiGroupAnalysisList[index].delete();
                }
        }
        KpiParameter[] m_kpiAnalysisPluginKpiParameterList = getKpiParameters();
        for( int index = 0; index < m_kpiAnalysisPluginKpiParameterList.length; index++ )
        {
                if( !m_kpiAnalysisPluginKpiParameterList[index].isDeletedObject() )
                {
                        m_kpiAnalysisPluginKpiParameterList[index].delete();
                }
        }
   }

	/**
	 * Match the unique object ID's to that of another object.
	 *
	 * @param uniqueID The object unique ID to match to.
	 */
    @Override
    public boolean equals( int uniqueID )
    {
        if( matchObjectID( uniqueID ))
        {
            return( true );
        }

        return( false );
    }

   /**
    * Override the comparison method based on object reference or matching object IDs (if not a new object).
    *
    * Caution: comparison based on un-saved objects will prevent objects from correctly mapping once they are saved.
    *
	 * @param thatObject
	 * @return boolean
    */
   @Override
   public boolean equals( Object thatObject )
   {
		// Same object reference
		if( this == thatObject )
		{
			return true;
		}

		// Not instance of class
		if( !( thatObject instanceof KpiAnalysisPlugin ))
		{
			return false;
		}

		// Match IDs
		KpiAnalysisPlugin aObject = (KpiAnalysisPlugin)thatObject;
		// Two objects are equal if this object's ID matches either the other's current ID or its
		// temp ID. A saved copy therefore still equals an unsaved copy that only carries the temp
		// ID.
		if( !matchObjectID( aObject.getID() ) && !matchObjectID( aObject.getObjectTempID() ))
		{
			return false;
		}

		return true;
   }

   /**
    * Override the hashcode of this object.
    *
    * Note that this hashcode is intentionally 0 to ensure that two objects can be found in a collection.
    *
	 * @return int
    */
   @Override
   public int hashCode()
   {
        // Every instance shares one hash value, so hash sets and maps put them all in one bucket
        // and fall back to equals(). The price is a linear scan, but membership still holds when
        // an object's ID changes from temp to database ID.
        return( 0 );
   }

   /**
    * Internal method used to review objects with temporary ID's and update them to use the object's new database instance ID.
    *
    * @param objectType The data object class used to match the objectTempID.
    * @param objectTempID The object temporary ID used to match the objectType.
    * @param objectNewID This new primary database ID that should be used.
    *
    * @return True if an object is changed.
    */
   @Override
   public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
   {
        boolean updatedObjectID = false;

        // Replace object ID
        if(( m_objectTempID == objectTempID ) && objectType.equals( getClass() ))
        {
            // Only an object whose temp ID and exact class both match takes the new database ID.
            // setID() then re-tracks it under that ID.
            setID( Integer.valueOf( objectNewID ));
            updatedObjectID = true;
        }

        // Manage before changed clone object
        DataObject beforeChangedClone = m_beforeChangedClone;
        if( beforeChangedClone != null )
        {
            // The before-change clone is given the same ID so that it stays comparable with this
            // object.
            beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
            // The clone's reverse links are dropped without unloading, so no referrers are parked
            // under this ID.
            beforeChangedClone.untrackReferences( false );
        }

        return( updatedObjectID );
   }

   /**
    * Return a clone of the data object.
    *
    * @return The cloned object.
    */
   @Override
   public DataObject cloneDataObject()
   {
        // The clone is built from the primary object, and then this object's values and IDs are
        // copied over it.
        KpiAnalysisPlugin cloneObj = new KpiAnalysisPlugin( (KpiAnalysisPlugin)m_primaryObject );
        cloneObj.fromKpiAnalysisPlugin( this, true );

        return( cloneObj );
   }

   /**
    * From DataObject to this data object.
    *
    * @param importObj The object to import.
    */
   @Override
   public void fromDataObject( DataObject importObj )
   {
        fromKpiAnalysisPlugin( (KpiAnalysisPlugin)importObj, true );
   }

   /**
    * From KpiAnalysisPlugin to this data object.
    *
    * @param importObj The object to import.
    * @param copyIDs if True, includes the object ID's
    */
   public void fromKpiAnalysisPlugin( KpiAnalysisPlugin importObj, boolean copyIDs )
   {
        if( copyIDs )
        {
			m_objectTempID = importObj.m_objectTempID;
			// A zero or negative source ID is not copied, so the copy keeps using the temp ID
			// copied just above.
			if( importObj.getID() > 0 )
			{
				setID( importObj.getID() );
			}
			// The setters may have changed the flag, so it is overwritten with the source's flag.
			// Each column does the same below.
			m_idModified = importObj.m_idModified;
        }

		setIsAudio( importObj.getIsAudio() );
		m_isAudioModified = importObj.m_isAudioModified;
		setIsVideo( importObj.getIsVideo() );
		m_isVideoModified = importObj.m_isVideoModified;
		setName( importObj.getName() );
		m_nameModified = importObj.m_nameModified;

		// Check if modified flags should be set
		if( importObj != m_primaryObject )
		{
			// When the import source is not the primary object, every column is flagged as
			// modified, so the next export sends all of them.
			markAllModifiedFlags();
		}
   }

   /**
    * From NetObject to this data object.
    *
    * @param importObj The object to import.
    */
   @Override
   public void fromNetObject( NetObject importObj )
   {
        if( !m_hasBeenReceived )
        {
                // For the first receive, the object counts as new until the import finishes. Later
                // receives keep m_newObject as it was.
                m_newObject = true;
        }

        // Convert attributes to object and exclude from objectModified flag
        if( importObj.getInt( "ID" ) > 0 )
        {
			// A zero or missing ID does not overwrite the current or temp ID.
			setID( importObj.getInt( "ID" ) );
        }
        // Columns missing from the message keep their current values.
        if( importObj.contains( "IsAudio" ))
        {
			setIsAudio( importObj.getBool( "IsAudio" ));
        }
        if( importObj.contains( "IsVideo" ))
        {
			setIsVideo( importObj.getBool( "IsVideo" ));
        }
        if( importObj.contains( "Name" ))
        {
			setName( importObj.getString( "Name" ));
        }
	   // Observe references for data integrity
	   trackReferences();
	   // The new-object state ends and the object is marked received only after the references are
	   // tracked.
	   m_newObject = false;
	   m_hasBeenReceived = true;
   }

   /**
    * To NetObject from this data object.
    *
    * @param exportObj The object to export.
    */
   @Override
   public void toNetObject( NetObject exportObj )
   {
        if( m_idModified )
        {
                // The temp ID is sent with the ID so the receiver can match an unsaved object to
                // its new database ID.
                exportObj.putInt( "TempID", m_objectTempID );
                exportObj.putInt( "ID", m_id );
        }

        // Only modified columns are written, so unchanged values are left out of the message.
        if( m_isAudioModified )
        {
                exportObj.putBool( "IsAudio", m_isAudio );
        }
        if( m_isVideoModified )
        {
                exportObj.putBool( "IsVideo", m_isVideo );
        }
        if( m_nameModified )
        {
                exportObj.putString( "Name", m_name );
        }
   }

   /**
    * Return a new instance of the class requested based on the same data envelope.
    * This method also automatically maps dependant objects sharing the same data envelope.
    *
    * @param objectType The class of the object to return.
    * @param <T> The class of the object to return; that extends DataObject.
    * 
    * @return The object of the type requested.
    */
   @SuppressWarnings("unchecked")
   @Override
   public <T extends DataObject> T objectFactory( Class<T> objectType )
   {
        // Children built here share this object's data access and are not marked as new.
        if( KpiParameter.class.equals( objectType ))
        {
                KpiParameter newObject = new KpiParameter( m_dataAccess, this, false );
                return( (T)newObject );
        }
        if( KpiParameterConfig.class.equals( objectType ))
        {
                KpiParameterConfig newObject = new KpiParameterConfig( m_dataAccess, this, false );
                return( (T)newObject );
        }
        if( KpiParameterConfigMulti.class.equals( objectType ))
        {
                KpiParameterConfigMulti newObject = new KpiParameterConfigMulti( m_dataAccess, this, false );
                return( (T)newObject );
        }

        // Any other type gives null, so callers must check the result.
        return( null );
   }

    /**
     * Help management for KpiParameter objects with a dependency on KpiAnalysisPlugin.
     *
     * @return Array of all objects.
     */
    public KpiParameter[] allKpiParameter()
    {
        // A null from the tracker becomes an empty array, so callers never receive null.
        DataObject[] objects = getTrackingObjects( KpiParameter.class );
        if( objects != null )
        {
            KpiParameter[] managedObjects = new KpiParameter[objects.length];
            for( int iObj=0; iObj < objects.length; iObj++ )
            {
                managedObjects[iObj] = (KpiParameter)objects[iObj];
            }
            return( managedObjects );
        }

        return( new KpiParameter[0] );
    }

    /**
     * Help management for KpiParameter objects with a dependency on KpiAnalysisPlugin.
     *
     * @return New object instance.
     */
    public KpiParameter newKpiParameter()
    {
        // Only KpiParameter is linked to this object as its parent. The config objects below are
        // created without that call.
        KpiParameter newObject = new KpiParameter( m_dataAccess, this, true );

        // Parent Object
        newObject.setKpiAnalysisPlugin( this );

        return( newObject );
    }

    /**
     * Help management for KpiParameterConfig objects with a dependency on KpiAnalysisPlugin.
     *
     * @return Array of all objects.
     */
    public KpiParameterConfig[] allKpiParameterConfig()
    {
        DataObject[] objects = getTrackingObjects( KpiParameterConfig.class );
        if( objects != null )
        {
            KpiParameterConfig[] managedObjects = new KpiParameterConfig[objects.length];
            for( int iObj=0; iObj < objects.length; iObj++ )
            {
                managedObjects[iObj] = (KpiParameterConfig)objects[iObj];
            }
            return( managedObjects );
        }

        return( new KpiParameterConfig[0] );
    }

    /**
     * Help management for KpiParameterConfig objects with a dependency on KpiAnalysisPlugin.
     *
     * @return New object instance.
     */
    public KpiParameterConfig newKpiParameterConfig()
    {
        KpiParameterConfig newObject = new KpiParameterConfig( m_dataAccess, this, true );

        return( newObject );
    }

    /**
     * Help management for KpiParameterConfigMulti objects with a dependency on KpiAnalysisPlugin.
     *
     * @return Array of all objects.
     */
    public KpiParameterConfigMulti[] allKpiParameterConfigMulti()
    {
        DataObject[] objects = getTrackingObjects( KpiParameterConfigMulti.class );
        if( objects != null )
        {
            KpiParameterConfigMulti[] managedObjects = new KpiParameterConfigMulti[objects.length];
            for( int iObj=0; iObj < objects.length; iObj++ )
            {
                managedObjects[iObj] = (KpiParameterConfigMulti)objects[iObj];
            }
            return( managedObjects );
        }

        return( new KpiParameterConfigMulti[0] );
    }

    /**
     * Help management for KpiParameterConfigMulti objects with a dependency on KpiAnalysisPlugin.
     *
     * @return New object instance.
     */
    public KpiParameterConfigMulti newKpiParameterConfigMulti()
    {
        KpiParameterConfigMulti newObject = new KpiParameterConfigMulti( m_dataAccess, this, true );

        return( newObject );
    }
}
