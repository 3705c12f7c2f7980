package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object for one subscription row that links a Muser to a Project by integer key. Each
 * foreign key is kept both as a raw ID and as a loaded object reference. When the target is not
 * loaded yet, this object is parked in a per-DataAccess map of unloaded references until the
 * target arrives. Each field has a modified flag, and toNetObject exports only the flagged fields.
 */
public class MuserProjectSubscription extends DataObject
{

	/**
	 * 
	 * @param dataAccess - DataAccess ascoiated with corresponding DataSouce
	 * @param newClientObject - Flag passed to the base class when the object is created
	 * 
	 * <pre>
	 * Returns a new MuserProjectSubscription for the specified DataAccess
	 * </pre>
	 */
	public MuserProjectSubscription(DataAccess dataAccess, boolean newClientObject)
	{
		// The key type is INT, matching the integer ID field.
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	/**
	 * 
	 * @param dataAccess - DataAccess ascoiated with corresponding DataSouce
	 * @param parentCollection - Parent collection the object is loaded into
	 * @param newClientObject - Flag passed to the base class when the object is created
	 * 
	 * <pre>
	 * Returns a new MuserProjectSubscription for the specified DataAccess
	 * </pre>
	 */
	public MuserProjectSubscription(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		// This is the same as above, and also records the collection the object is loaded into.
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	/**
	 * 
	 * @param primaryObject - Primary object, when not null used to create alternate (additional) DataObject instances for secondary CachedLists
	 * 
	 * <pre>
	 * Create alternate (additional) DataObject instance, to be used
	 * </pre>
	 */
	public MuserProjectSubscription(MuserProjectSubscription primaryObject)
	{
		// This builds a secondary instance tied to primaryObject. Reference tracking and
		// unloaded-map entries are done only by primary instances.
		super( primaryObject );
	}
	
	/**
	 * <pre>
	 * If object is not a new or modified object, and is a primary object it will call 
	 * the base class to mark it as modified.
	 * </pre>
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Marking happens once, only on the primary instance, and only for an object that is
		// neither already modified nor new.
		if( !isModifiedObject() && !isNewObject() && isPrimaryObject() )
		{
			super.markModified( joinTransaction );
			
			if( !isReceivedObject() )
			{
			}
		}
	}


	// Table fields
	
	protected String m_uiDisplay = null;

	// Defining values for [ID] field, this field uniquely identifies the object
	private int m_id = 0;
	private boolean m_idModified;
	
	// Defining values for [MuserID] field, relates a muser to a project
	private int m_muserId = 0;
	/**
	 * The raw ID is kept even when m_muser is set. getMuserID prefers the loaded object's current
	 * ID.
	 */
	private boolean m_muserIdModified;
	// In memory reference to the Muser this MuserProjectSubscription represents
	private Muser m_muser = null;
	// Defining values for [ProjectID] field, indicates the project the muser is subscribed to
	private int m_projectId = 0;
	private boolean m_projectIdModified;
	// In memory reference to the Project this MuserProjectSubscription represents
	private Project m_project = null;
	// Defining values for [Timestamp] field
	private long m_timestamp = 0;
	private boolean m_timestampModified;


	/**
	 * <pre>
	 * Sets all modified flags
	 * </pre>
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		// fromMuserProjectSubscription uses this so that an import from a non-primary source
		// exports every field.
		m_idModified = true;
		m_muserIdModified = true;
		m_projectIdModified = true;
		m_timestampModified = true;
		
	}


	/**
	 * <pre>
	 * Clears all modified flags
	 * </pre>
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_muserIdModified = false;
		m_projectIdModified = false;
		m_timestampModified = false;
		
	}


	/**
	 * @return string representation of value of the ID field
	 * <pre>
	 * Returns string representation of value of the ID field
	 * </pre>
	 */
	@Override
	public String getIDString()
	{
		// The string may hold the temp ID when no real ID is set.
		return String.valueOf(getID());
	}


	/**
	 * @param newID - string representation of the new ID value
	 * <pre>
	 * Sets the ID field from its string representation
	 * </pre>
	 */
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text. The result is
		// unboxed to int.
		setID( Integer.valueOf(newID) );
	}

	
	/**
	 * @return value of the ObjectID field
	 * <pre>
	 * Returns value of the ObjectID field
	 * </pre>
	 */
	@Override
	public int getObjectID()
	{
		// This may return the temp ID while m_id is still 0.
		return getID();
	}


	/**
	 * @param id - the new ID value
	 * <pre>
	 * Sets value of the ID field
	 * </pre>
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}


	/**
	 * @return value of the ID field
	 * <pre>
	 * Returns value of the ID field
	 * </pre>
	 */
	public int getID()
	{
	    // Zero means no real ID yet. The temp ID is returned instead, so callers always get a
	    // usable key.
	    if( m_id == 0 )
	        return getObjectTempID();
		
		return m_id;
	}


	/**
	 * @param int newValue - the value to be set
	 * @return Nothing
	 * <pre>
	 * Sets the value for the ID field
	 * </pre>
	 */
	 public void setID(int newValue)
	{
	    // Objects without a real ID are untracked before the new ID is assigned
	    if( m_id <= 0 || m_id != newValue )
	    	unTrackObject();
	    
	    // Was the value passed for a field mapped to an identity/uniqueid DB field?
	    if( newValue > 0 && m_objectTempID < 0 && m_id <= 0 )
	    {
	    	// Cannot update ID field, is identity/uniqueid DB field, will automatically set when object created on server side
	    	// of the data source connection, for now we will leave this field as it currently is
	    }
	    else
	    {
	    	// The flag is left alone when a positive ID arrives for an object with a negative temp
	    	// ID and no real ID. In that case toNetObject does not send the server-assigned
	    	// identity back as a client change.
	    	m_idModified = checkModified( m_id, newValue, m_idModified );
	    }
	    
	    // Assign readonly ID field value from newValue passed in
	    m_id = newValue;
	    
	    // Once we have the ID for this object, we can count 
	    // it down on the ID count down latch for this object
	    if( m_id > 0 )
	    {
	    	// The latch is released only for a positive ID, so zero or temp values never release
	    	// waiters. unTrackObject runs before m_id changes and trackObject runs after, so
	    	// tracking is keyed by the final ID.
	    	m_objectIDLatch.countDown();
	    }
	    
	    // New object ID, so add back to tracking
	    trackObject();
		
	}

	 
	/**
	 * @return value of the MuserID field
	 * <pre>
	 * Returns value of the MuserID field, pulled from the related Muser object
	 * </pre>
	 */
	public int getMuserID()
	{
		// If the object that backs-up this reference exists we will use it to get the related object
	    if( m_muser != null )
	    	return m_muser.getID();
	    
	    // There is no instantiated related object (yet?) so return id stored until one is created
	    return m_muserId;
		
	}


	/**
	 * @param int newValue - new value to use for FK of related object
	 * @return Nothing
	 * <pre>
	 * Sets the value for the MuserID field, sets the value for the related field on the Muser with a matching ID
	 * </pre>
	 */
	public void setMuserID(int newValue)
	{
	    // Retrieve the corresponding object based on the muser ID value passed to this function
		Muser newObj = m_dataAccess.findObject( Muser.class, newValue );
	    
	    // Check for modification...
	    // Only care if object currently does not exist, we are trying to set to a non-zero value, and the value
	    // is not changing -- we dont care about one or more of those, just all three at the same time
	    if( newValue <= 0 || m_muserId >= 0 || newObj != m_muser )
	    	m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);

	    // Remove from the current muser object, if set
	    if( m_muser != null && m_muser != newObj )
	    	m_muser.removeRefMuserProjectSubscription( this );

	    // If the muser IDs are different, remove from unloaded list
	    if( newValue != m_muserId )
	    	removeUnloadedMuserRef( m_muserId );

	    // If the muser is loaded, set to new muser
	    if( newObj != null )
	    {
	    	// Add this MuserProjectSubscription to the new muser object's reference collection
	    	newObj.addRefMuserProjectSubscription( this );
	    	
	    	// Remove from unloaded references 
	    	// once the referenced object is loaded
	    	removeUnloadedMuserRef( newValue );
	    }
	    else
	    {
	    	// Referenced object is not loaded yet
	    	// so add to the unloaded reference collection
	    	addUnloadedMuserRef( newValue );
	    }

	    // Set the new muser object and the muser ID associated with this object's value
	   	m_muser = newObj;
	    // The ID is stored last because the steps above compare against the old m_muserId to
	    // remove its unloaded entry. The modification check is skipped only when all three hold:
	    // the new value is positive, the old ID is negative, and the Muser object is unchanged.
	    // For example, going from -5 to 12 on the same Muser is not flagged.
	    m_muserId = newValue;
	    
	}

	 
	/**
	 * @return Muser
	 * <pre>
	 * Returns the referenced related object for the MuserID field value
	 * </pre>
	 */
	public Muser getMuser()
	{
	    // If there is an object reference set access it 
	    if( m_muser != null )
	            return m_muser; 
	    
	    // Default, no related object is set
	    return null;
		
	}


	/**
	 *
	 * @param Muser newValue - value to be set
	 * @return Nothing
	 * <pre>
	 * Sets the value for the Muser (MuserID) field, sets the value for the related field on the Muser with a matching ID
	 * </pre>
	 */
	public void setMuser(Muser newValue)
	{
		// Get the object ID from the new field reference passed in
		int newID;
		// A null Muser maps to ID 0, and 0 is never stored in the unloaded map, so clearing the
		// reference leaves no unloaded entry behind. Unlike setMuserID, this method stores
		// m_muserId before registering with the new object.
		if( newValue != null )
	    	newID = newValue.getID();
	    else
	    	newID = 0;	    
	    
	    // Check for modification...
	    // Only care if object currently does not exist, we are trying to set to a non-zero value, and the value
	    // is not changing -- we dont care about one or more of those, just all three at the same time
	    if( newID <= 0 || m_muserId >= 0 || newValue != m_muser )
	    	m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);

	    // Remove from the current related object, if set
	    if( m_muser != null && m_muser != newValue )
	    	m_muser.removeRefMuserProjectSubscription( this );

	    // If the related object IDs are different, remove from unloaded list
	    if( m_muserId != newID )
	    	removeUnloadedMuserRef( m_muserId );

	    // Set the related object ID back to this object
	    m_muserId = newID;
	        	
	    // If the muser is loaded, set to new muser
	    if( newValue != null )
	    {
	    	// Add this MuserProjectSubscription to the new related object's reference collection
	    	newValue.addRefMuserProjectSubscription( this );

	    	// Remove from unloaded references 
	    	// once the referenced object is loaded
	    	removeUnloadedMuserRef( newID );
	    }
	    else
	    {
	    	// Referenced object is not loaded yet
	    	// so add to the unloaded reference collection
	    	addUnloadedMuserRef( newID );
	    }
	        	
	    // Store the related muser reference
	    m_muser = newValue;
	    
	}


    /**
	 *
	 * @param refMuserID
	 * <pre>
	 * Adds this MuserProjectSubscription under the provided muser object ID to the map of unloaded 
	 * references, which is used to tie back a MuserProjectSubscription object to the related 
	 * Muser once the referenced object has been loaded.
	 * </pre>
	 */
	void addUnloadedMuserRef(int refMuserID)
	{
	    // Related object is not loaded for this item
	    m_muser = null;
	    
	    // Never store a relationship for an object ID that is 0 (not set)
	    if( refMuserID == 0 )
	        return;

	    // Only the primary object stores the unloaded reference
	    if( !isPrimaryObject() )
	        return;

	    // All instances lock on the class object, so the maps of every DataAccess share one lock.
	    // Map creation, insertion and the reset to null all happen under it.
	    synchronized(MuserProjectSubscription.class)
	    {
	        // If the unloaded muser ref map has not been created, do so now
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs == null )	        
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs = new HashMap<Integer, Set<MuserProjectSubscription>>();
	        
	        // If there is no collection set for the provided refMuserID as a key, 
	        // then no MuserProjectSubscription objects for the refMuserID key exist yet
	        if( !m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.containsKey(refMuserID) )
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.put( refMuserID, new LinkedHashSet<MuserProjectSubscription>() );
	        
	        // Add this MuserProjectSubscription object to the collection for the provided refMuserID
	        m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.get(refMuserID).add( this );
	    }
	    
	}


    /**
	 *
	 * @param refMuserID
	 * <pre>
	 * Removes this MuserProjectSubscription from the map of unloaded references
	 * kept under the provided muser object ID.
	 * </pre>
	 */
	private void removeUnloadedMuserRef(int refMuserID)
	{
	    // Never remove a relationship for an object ID that is 0 (not set)
	    if( refMuserID == 0 )
	        return;
	    
	    // This is an unlocked early exit. The null check repeats inside the lock because another
	    // thread may drop the map in between.
	    if( m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs == null )
	    	return;
	        
	    synchronized(MuserProjectSubscription.class)
	    {
	        // If the unloaded muser references map was not created, 
	        // then there is no work to do...
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs == null )
	        	return;
	    	
	        // If there is no reference to this MuserProjectSubscription linked to 
	        // the muser object ID in question, we are all set, all done!
	        if( !m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.containsKey(refMuserID) )
	        	return;
	        
	        // Remove the reference to this MuserProjectSubscription from the linked muser
	        m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.get(refMuserID).remove(this);
	        
	        // Do not keep around empty lists
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.get(refMuserID).isEmpty() )
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.remove(refMuserID);
	        
	        // Do not keep around empty collections
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.isEmpty() )
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs = null;
	        
	    }
	    
	}

	/**
	 *
	 * @param loadedMuser
	 * <pre>
	 * Gets and clears the collection of MuserProjectSubscription objects related to the 
	 * provided Muser object from the map of unloaded Muser related objects.
	 * </pre>
	 */
	static Collection<MuserProjectSubscription> getAndClearUnloadedMuserRefs(Muser loadedMuser)
	{
		// Get the Muser object ID for the provided loaded Muser
		int loadedMuserID = loadedMuser.getID();
		
		// Retrieve the data access instance for the provided loaded muser
		DataAccess dataAccess = loadedMuser.getDataAccess();
	        
	    // When nothing is registered, a new empty set is returned rather than null, so callers can
	    // always iterate the result.
	    synchronized( MuserProjectSubscription.class )
	    {
	    	// If the unloaded references map was not created, 
	        // then there is no work to do...
	        if( dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs == null )
	        	return new LinkedHashSet<MuserProjectSubscription>();
	    	
	        // If there is no reference to this MuserProjectSubscription linked to 
	        // the muser object ID in question, we are all set, all done!
	        if( !dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.containsKey(loadedMuserID) )
	        	return new LinkedHashSet<MuserProjectSubscription>();

	        // Get and remove the collection of MuserProjectSubscription objects cached in the map 
	        // related to the provided Muser (which object IDs match the one assigned to the Muser)
	        Set<MuserProjectSubscription> refMuserProjectSubscriptions = dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.remove(loadedMuserID);
	        
	        // Do not keep around empty collections
	        if( dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs.isEmpty() )
		        dataAccess.s_MuserProjectSubscriptionUnloadedMuserRefs = null;
	        
	        // For each MuserProjectSubscription linked to the loaded Muser, 
	        // tie back this reference to the loaded object
	        for( MuserProjectSubscription currMuserProjectSubscription : refMuserProjectSubscriptions )
	        	currMuserProjectSubscription.m_muser = loadedMuser;
	        
	        // The returned set has been removed from the map, so the caller owns it. Only m_muser
	        // is set on each entry; nothing here adds the entries to the Muser's reference
	        // collection.
	        return refMuserProjectSubscriptions;
	    }
	}

	 
	/**
	 * @return value of the ProjectID field
	 * <pre>
	 * Returns value of the ProjectID field, pulled from the related Project object
	 * </pre>
	 */
	public int getProjectID()
	{
		// If the object that backs-up this reference exists we will use it to get the related object
	    if( m_project != null )
	    	return m_project.getID();
	    
	    // There is no instantiated related object (yet?) so return id stored until one is created
	    return m_projectId;
		
	}


	/**
	 * @param int newValue - new value to use for FK of related object
	 * @return Nothing
	 * <pre>
	 * Sets the value for the ProjectID field, sets the value for the related field on the Project with a matching ID
	 * </pre>
	 */
	public void setProjectID(int newValue)
	{
	    // Retrieve the corresponding object based on the project ID value passed to this function
		Project newObj = m_dataAccess.findObject( Project.class, newValue );
	    
	    // Check for modification...
	    // Only care if object currently does not exist, we are trying to set to a non-zero value, and the value
	    // is not changing -- we dont care about one or more of those, just all three at the same time
	    if( newValue <= 0 || m_projectId >= 0 || newObj != m_project )
	    	m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);

	    // Remove from the current project object, if set
	    if( m_project != null && m_project != newObj )
	    	m_project.removeRefMuserProjectSubscription( this );

	    // If the project IDs are different, remove from unloaded list
	    if( newValue != m_projectId )
	    	removeUnloadedProjectRef( m_projectId );

	    // If the project is loaded, set to new project
	    if( newObj != null )
	    {
	    	// Add this MuserProjectSubscription to the new project object's reference collection
	    	newObj.addRefMuserProjectSubscription( this );
	    	
	    	// Remove from unloaded references 
	    	// once the referenced object is loaded
	    	removeUnloadedProjectRef( newValue );
	    }
	    else
	    {
	    	// Referenced object is not loaded yet
	    	// so add to the unloaded reference collection
	    	addUnloadedProjectRef( newValue );
	    }

	    // Set the new project object and the project ID associated with this object's value
	   	m_project = newObj;
	    // The ID is stored last because the steps above compare against the old m_projectId to
	    // remove its unloaded entry. The modification check is skipped only when the new value is
	    // positive, the old ID is negative, and the Project object is unchanged.
	    m_projectId = newValue;
	    
	}

	 
	/**
	 * @return Project
	 * <pre>
	 * Returns the referenced related object for the ProjectID field value
	 * </pre>
	 */
	public Project getProject()
	{
	    // If there is an object reference set access it 
	    if( m_project != null )
	            return m_project; 
	    
	    // Default, no related object is set
	    return null;
		
	}


	/**
	 *
	 * @param Project newValue - value to be set
	 * @return Nothing
	 * <pre>
	 * Sets the value for the Project (ProjectID) field, sets the value for the related field on the Project with a matching ID
	 * </pre>
	 */
	public void setProject(Project newValue)
	{
		// Get the object ID from the new field reference passed in
		int newID;
		// A null Project maps to ID 0, and 0 is never stored in the unloaded map. The modification
		// check follows the same three-part rule as setProjectID.
		if( newValue != null )
	    	newID = newValue.getID();
	    else
	    	newID = 0;	    
	    
	    // Check for modification...
	    // Only care if object currently does not exist, we are trying to set to a non-zero value, and the value
	    // is not changing -- we dont care about one or more of those, just all three at the same time
	    if( newID <= 0 || m_projectId >= 0 || newValue != m_project )
	    	m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);

	    // Remove from the current related object, if set
	    if( m_project != null && m_project != newValue )
	    	m_project.removeRefMuserProjectSubscription( this );

	    // If the related object IDs are different, remove from unloaded list
	    if( m_projectId != newID )
	    	removeUnloadedProjectRef( m_projectId );

	    // Set the related object ID back to this object
	    m_projectId = newID;
	        	
	    // If the project is loaded, set to new project
	    if( newValue != null )
	    {
	    	// Add this MuserProjectSubscription to the new related object's reference collection
	    	newValue.addRefMuserProjectSubscription( this );

	    	// Remove from unloaded references 
	    	// once the referenced object is loaded
	    	removeUnloadedProjectRef( newID );
	    }
	    else
	    {
	    	// Referenced object is not loaded yet
	    	// so add to the unloaded reference collection
	    	addUnloadedProjectRef( newID );
	    }
	        	
	    // Store the related project reference
	    m_project = newValue;
	    
	}


    /**
	 *
	 * @param refProjectID
	 * <pre>
	 * Adds this MuserProjectSubscription under the provided project object ID to the map of unloaded 
	 * references, which is used to tie back a MuserProjectSubscription object to the related 
	 * Project once the referenced object has been loaded.
	 * </pre>
	 */
	void addUnloadedProjectRef(int refProjectID)
	{
	    // Related object is not loaded for this item
	    m_project = null;
	    
	    // Never store a relationship for an object ID that is 0 (not set)
	    if( refProjectID == 0 )
	        return;

	    // Only the primary object stores the unloaded reference
	    if( !isPrimaryObject() )
	        return;

	    // This uses the same class-wide lock as the Muser map, so both unloaded maps are
	    // serialized together.
	    synchronized(MuserProjectSubscription.class)
	    {
	        // If the unloaded project ref map has not been created, do so now
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs == null )	        
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs = new HashMap<Integer, Set<MuserProjectSubscription>>();
	        
	        // If there is no collection set for the provided refProjectID as a key, 
	        // then no MuserProjectSubscription objects for the refProjectID key exist yet
	        if( !m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.containsKey(refProjectID) )
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.put( refProjectID, new LinkedHashSet<MuserProjectSubscription>() );
	        
	        // Add this MuserProjectSubscription object to the collection for the provided refProjectID
	        m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.get(refProjectID).add( this );
	    }
	    
	}


    /**
	 *
	 * @param refProjectID
	 * <pre>
	 * Removes this MuserProjectSubscription from the map of unloaded references
	 * kept under the provided project object ID.
	 * </pre>
	 */
	private void removeUnloadedProjectRef(int refProjectID)
	{
	    // Never remove a relationship for an object ID that is 0 (not set)
	    if( refProjectID == 0 )
	        return;
	    
	    // This is an unlocked early exit. The check repeats inside the lock because another thread
	    // may drop the map in between.
	    if( m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs == null )
	    	return;
	        
	    synchronized(MuserProjectSubscription.class)
	    {
	        // If the unloaded project references map was not created, 
	        // then there is no work to do...
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs == null )
	        	return;
	    	
	        // If there is no reference to this MuserProjectSubscription linked to 
	        // the project object ID in question, we are all set, all done!
	        if( !m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.containsKey(refProjectID) )
	        	return;
	        
	        // Remove the reference to this MuserProjectSubscription from the linked project
	        m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.get(refProjectID).remove(this);
	        
	        // Do not keep around empty lists
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.get(refProjectID).isEmpty() )
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.remove(refProjectID);
	        
	        // Do not keep around empty collections
	        if( m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.isEmpty() )
	        	m_dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs = null;
	        
	    }
	    
	}

	/**
	 *
	 * @param loadedProject
	 * <pre>
	 * Gets and clears the collection of MuserProjectSubscription objects related to the 
	 * provided Project object from the map of unloaded Project related objects.
	 * </pre>
	 */
	static Collection<MuserProjectSubscription> getAndClearUnloadedProjectRefs(Project loadedProject)
	{
		// Get the Project object ID for the provided loaded Project
		int loadedProjectID = loadedProject.getID();
		
		// Retrieve the data access instance for the provided loaded project
		DataAccess dataAccess = loadedProject.getDataAccess();
	        
	    // An empty set is returned rather than null. A non-empty result has been removed from the
	    // map and belongs to the caller.
	    synchronized( MuserProjectSubscription.class )
	    {
	    	// If the unloaded references map was not created, 
	        // then there is no work to do...
	        if( dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs == null )
	        	return new LinkedHashSet<MuserProjectSubscription>();
	    	
	        // If there is no reference to this MuserProjectSubscription linked to 
	        // the project object ID in question, we are all set, all done!
	        if( !dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.containsKey(loadedProjectID) )
	        	return new LinkedHashSet<MuserProjectSubscription>();

	        // Get and remove the collection of MuserProjectSubscription objects cached in the map 
	        // related to the provided Project (which object IDs match the one assigned to the Project)
	        Set<MuserProjectSubscription> refMuserProjectSubscriptions = dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.remove(loadedProjectID);
	        
	        // Do not keep around empty collections
	        if( dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs.isEmpty() )
		        dataAccess.s_MuserProjectSubscriptionUnloadedProjectRefs = null;
	        
	        // For each MuserProjectSubscription linked to the loaded Project, 
	        // tie back this reference to the loaded object
	        for( MuserProjectSubscription currMuserProjectSubscription : refMuserProjectSubscriptions )
	        	currMuserProjectSubscription.m_project = loadedProject;
	        
	        // Only m_project is set on each entry. Registration with the Project's reference
	        // collection is not done here.
	        return refMuserProjectSubscriptions;
	    }
	}

	 
	/**
	 * @return value of the Timestamp field
	 * <pre>
	 * Returns value of the Timestamp field
	 * </pre>
	 */
	public long getTimestamp()
	{
	    return m_timestamp;
	    
	}


	/**
	 * @param newValue - the value to be set
	 * @return Nothing
	 * <pre>
	 * Sets the value for the Timestamp field
	 * </pre>
	 */
	public void setTimestamp(long newValue)
	{
	    // Only an actual change per checkModified sets the flag. An existing true flag is passed
	    // in and may be kept.
	    m_timestampModified = checkModified(m_timestamp, newValue, m_timestampModified);
	    m_timestamp = newValue;
		
	}

	
    /**
	 * @return Nothing
	 * <pre>
	 * Sets the display fields value
	 * </pre>
	 */
	@Override
	public void setUIDisplay( String uiDisplay )
	{
		m_uiDisplay = uiDisplay;
	}

	
	/**
	 * @return Object display string
	 * <pre>
	 * Returns display string for this object
	 * </pre>
	 */
	@Override
	public String toString()
	{
		// With no display string set, every instance shows the same placeholder.
		if( m_uiDisplay != null )
			return m_uiDisplay;
		
		// No display string is stored, so use default for this object
		return "<unnamed>";
	}


	/**
	 * @return Nothing
	 * <pre>
	 * Tracks object related references
	 * </pre>
	 */
	@Override
	public void trackReferences()
	{
		// Tracking of references is done only for the primary object
		if( isPrimaryObject() )
        {
		    // Look up the muser if it is not referenced yet
		    if( m_muser == null )
		    	m_muser = m_dataAccess.findObject( Muser.class, m_muserId );

		    // Actual muser reference exists as loaded object
		    if( m_muser != null )		    	
		    	m_muser.addRefMuserProjectSubscription( this );
		    else
		    	// Muser reference unloaded still,
		        //  notify the unloaded reference cache
		    	addUnloadedMuserRef( m_muserId );
		    
		    // Look up the project if it is not referenced yet
		    if( m_project == null )
		    	m_project = m_dataAccess.findObject( Project.class, m_projectId );

		    // Actual project reference exists as loaded object
		    if( m_project != null )		    	
		    	m_project.addRefMuserProjectSubscription( this );
		    else
		    	// Project reference unloaded still,
		        //  notify the unloaded reference cache
		    	addUnloadedProjectRef( m_projectId );
		    
		}
        
	}


	/**
	 * @return Nothing
	 * <pre>
	 * Untracks object related references
	 * </pre>
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Untracking of references is done only for the primary object
		if( isPrimaryObject() )
        {
		    // Remove ref relationship for muser
		    if( m_muser != null )
		    {
		    	// The object is removed from the Muser's collection before the reference is
		    	// cleared. The unloaded-map removal below covers a Muser that was never loaded.
		    	m_muser.removeRefMuserProjectSubscription( this );
		    	m_muser = null;
		    }
		    
		    // Remove unloaded muser ref using stored muser ID, this handles removal
		    // if the muser was not yet loaded
		    removeUnloadedMuserRef( m_muserId );
		    
		    // Remove ref relationship for project
		    if( m_project != null )
		    {
		    	// The object is removed from the Project's collection before the reference is
		    	// cleared. The unloaded-map removal below covers a Project that was never loaded.
		    	m_project.removeRefMuserProjectSubscription( this );
		    	m_project = null;
		    }
		    
		    // Remove unloaded project ref using stored project ID, this handles removal
		    // if the project was not yet loaded
		    removeUnloadedProjectRef( m_projectId );
		    
		}
        
	}


	/**
	 * <pre>
	 * Deletes children references
	 * </pre>
	 */
	@Override
	protected void deleteCascade()
	{
	}


	/**
	 * @param uniqueID
	 * @return boolean - true if match occurs, false otherwise
	 * <pre>
	 * Equals method used for unique ID lookups
	 * </pre>
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if( matchObjectID(uniqueID) )
			return true;
			
		return false;
	}


	/**
	 * @param thatObject
	 * @return boolean - true if match occurs, false otherwise
	 * <pre>
	 * Equals method used for unique lookups
	 * </pre>
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		// FAST: Is this actually this object?
		if( this == thatObject )
			return true;
		
		// Only another MuserProjectSubscription can be equal
		if( !(thatObject instanceof MuserProjectSubscription) )
			return false;

		// Two objects are equal when the other's ID or its temp ID matches this one. getID falls
		// back to the temp ID when no real ID is set, so an unsaved object and its saved
		// counterpart can still compare equal.
		MuserProjectSubscription aObject = (MuserProjectSubscription)thatObject;

		// Do the object IDs match, if not we are done, none are equal
		if( !matchObjectID(aObject.getID())
		&&	!matchObjectID(aObject.getObjectTempID()) )
			return false;
			
		// Both have same ID value
		return true;
	}


	/**
	 * @return int - the hash code for this object
	 * <pre>
	 * Get the hash code for the object
	 * </pre>
	 */
	@Override
	public int hashCode()
	{
		// The hash is constant because equals matches on the ID or the temp ID, and both change
		// once the object is inserted. A hash built from them would strand the object in the wrong
		// bucket of any hash-based collection it already sits in.
		return 0;
	}


	/**
	 * @param objectType
	 * @param objectTempID
	 * @param objectNewID
	 * @return Updated object ID state
	 * <pre>
	 * Inspects object for field references to newly inserted objects
	 * </pre>
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		// This object's own ID is replaced only when the temp ID matches and the class matches
		// exactly. getClass equality means a subclass type passed in does not match.
		if( (m_objectTempID == objectTempID)
		&&	 objectType.equals(this.getClass()) )
		{
			// Integer.valueOf throws NumberFormatException if objectNewID is not numeric.
			setID(Integer.valueOf(objectNewID));

			updatedObjectID = true;
		}
		
		// The raw m_muserId is compared, not getMuserID(), so only a key still holding the temp
		// value is remapped.
		if( objectType.equals(Muser.class))
		{
			// Does refrence to muser being updated exist in this object?
			if( m_muserId == objectTempID )
			{
				// Okay, reset the reference to use the new object
				setMuserID( Integer.valueOf(objectNewID) );
	
				updatedObjectID = true;
			}
		}
		
		if( objectType.equals(Project.class))
		{
			// Does refrence to project being updated exist in this object?
			if( m_projectId == objectTempID )
			{
				// Okay, reset the reference to use the new object
				setProjectID( Integer.valueOf(objectNewID) );
	
				updatedObjectID = true;
			}
		}
		
		// The field is read once into a local. The before-change copy gets the same ID remapping
		// so it stays consistent with this object. Its references are then untracked, because the
		// setters it just ran may have registered it with the related objects or the unloaded
		// maps.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null )
		{
		    beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
		    beforeChangedClone.untrackReferences(false);
		}
		
	    // This is true if this object's own ID or either foreign key was remapped. The result from
	    // the clone's update is not included.
	    return updatedObjectID;
	}


	/**
	 * <pre>
	 * Creates a clone of this object using the primary object constructor
	 * and copies all fields into it
	 * </pre>
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built through the alternate constructor around this object's primary, then
		// all fields and IDs are copied in.
		MuserProjectSubscription cloneObj = new MuserProjectSubscription((MuserProjectSubscription)m_primaryObject);
		cloneObj.fromMuserProjectSubscription(this, true);
		return cloneObj;
	}
	
	


	/**
	 * <pre>
	 * Copies fields from another DataObject to this one
	 * </pre>
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		// Any import that is not a MuserProjectSubscription throws ClassCastException.
		fromMuserProjectSubscription((MuserProjectSubscription)importObj, true);
	}


	/**
	 * @param importObj
	 * @param copyIDs
	 * <pre>
	 * Copies fields from another MuserProjectSubscription to this one
	 * </pre>
	 */
	public void fromMuserProjectSubscription(MuserProjectSubscription importObj, boolean copyIDs)
	{
		if( copyIDs )
		{
			// The temp ID is copied as is. getID falls back to the temp ID, so the > 0 test keeps
			// a zero or negative value out of m_id.
			m_objectTempID = importObj.m_objectTempID;

			// Do not overwrite ID if it's not set
		    if( importObj.getID() > 0 )
	    		setID(importObj.getID());
			
			// The flag is copied after setID, because setID recomputes it.
			m_idModified = importObj.m_idModified;
		}

		setMuserID(importObj.getMuserID());
		// setMuserID recomputes the flag, so the source's flag is restored right after it. The
		// same holds for the two fields below.
		m_muserIdModified = importObj.m_muserIdModified;
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setTimestamp(importObj.getTimestamp());
		m_timestampModified = importObj.m_timestampModified;
		
		// Importing from anything other than this object's primary flags every field, so all
		// fields are exported.
		if( importObj != m_primaryObject )
			markAllModifiedFlags();
		
	}


	/**
	 * @return Nothing
	 * <pre>
	 * Copies the values in fields in 
	 * the NetObject into this DataObject
	 * </pre>
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// If we haven't been received in the past, this will be a new one, so flag it
	    if( !m_hasBeenReceived )
			m_newObject = true;
	    
		
		// The ID is applied only when positive, so a zero leaves the current ID and temp ID in
		// place.
		if( importObj.getInt("ID") > 0 )
			setID((importObj.getInt("ID")));		
        
        // Each field is applied only when present, so a partial NetObject leaves the other fields
        // unchanged.
        if (importObj.contains("MuserID"))
			setMuserID(importObj.getInt("MuserID"));
		
        
        if (importObj.contains("ProjectID"))
			setProjectID(importObj.getInt("ProjectID"));
		
        
        if (importObj.contains("Timestamp"))
			setTimestamp(importObj.getLong("Timestamp"));
		
		// Hook up related objects, or register them as unloaded references
		trackReferences();

		// Clear the new object flag
	    m_newObject = false;
	    
	    // This object has now been received
	    m_hasBeenReceived = true;
	    
	}


    /**
	 * @return Nothing
	 * <pre>
	 * Copies the values in fields in 
	 * this DataObject into the NetObject
	 * </pre>
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only fields whose modified flag is set are written.
		if (m_idModified)
		{
			// TempID and ID are always sent together, using the raw m_id. An unsaved object
			// therefore sends ID 0 along with its temp ID.
			exportObj.putInt( "TempID", m_objectTempID );

			exportObj.putInt( "ID", m_id );
		}
        
		// Foreign keys are exported from the raw stored IDs, not from the related objects' current
		// IDs.
		if (m_muserIdModified)
			exportObj.putInt("MuserID", m_muserId);
        
		
		if (m_projectIdModified)
			exportObj.putInt("ProjectID", m_projectId);
        
		
		if (m_timestampModified)
			exportObj.putLong("Timestamp", m_timestamp);
        

	}

}
