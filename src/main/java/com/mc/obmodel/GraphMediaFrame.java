package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A GraphMediaFrame is a single frame of a graphic media animation. It holds the path and checksum of the
 * frame's image file, its order within the animation and the time to sleep after it is shown.
 *<br>
 * <b>Overview</b>
 *<br>
 * A frame references the GraphMediaAnimation and the GraphMedia it belongs to, and is referenced by any number of
 * GraphMediaBehavior and GraphMediaSound objects. Those referencing objects are deleted along with the frame.
 *<br>
 * <b>Expert Level Usage</b>
 *<br>
 * Only changed attributes are marked modified and exported to a net object, so setting an attribute to the value it
 * already holds does not cause that attribute to be sent again.
 */
public class GraphMediaFrame
    extends com.mc.obmodel.DataObject
{
    /**
     * Constructor assigned to a data access copy of the model.
     *@param dataAccess the data access this object is associated with
     *@param newClientObject true when the object is a new object that only the client knows about, false otherwise
     */
    public GraphMediaFrame( DataAccess dataAccess, boolean newClientObject )
    {
        // The INT key type matches the int IDs used throughout this class.
        super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
    }

    /**
     * Constructor assigned to a parent data collection.
     *@param dataAccess the data access this object is associated with
     *@param parentCollection the collection this object is assigned to
     *@param newClientObject true when the object is a new object that only the client knows about, false otherwise
     */
    public GraphMediaFrame( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
    {
        super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
    }

    /**
     * Constructor for a copy of a primary object.
     *@param primaryObject the primary data access object this object was cloned from
     */
    public GraphMediaFrame( GraphMediaFrame primaryObject ) 
    {
        super( primaryObject );
    }

    /**
     * Override for the parent markModified method so that only unmodified, already existing
     * primary objects are marked as modified.
     *@param joinTransaction transaction used to lock the object
     */
    protected void markModified( DataTransaction joinTransaction )
    {
        // New objects and objects already marked are skipped. A non-primary copy returns without
        // reaching super, so only an unmodified, existing primary object joins the transaction.
        if ( !isModifiedObject() && !isNewObject() )
        {
            // join the transaction only for primary objects
            if ( isPrimaryObject() )
                super.markModified( joinTransaction );
            else return;
            
            if ( !isReceivedObject() ) ;
        }
    }
	/**
	 * The display string of this object as it is shown within a user interface component.
	 */
    protected String m_uiDisplay                                                 = null;
    private String m_checksum                                                    = null;
    private boolean m_checksumModified                                           = false;
    private String m_filePath                                                    = null;
    private boolean m_filePathModified                                           = false;
    private int m_frameOrder                                                     =    0;
    private boolean m_frameOrderModified                                         = false;
    /**
     * 0 means no animation, and a negative value is treated as a temporary ID by the setters.
     */
    private int m_graphMediaAnimationId                                          =    0;
    private boolean m_graphMediaAnimationIdModified                              = false;
    /**
     * When non-null, this object's ID is returned in preference to m_graphMediaAnimationId.
     */
    private GraphMediaAnimation m_graphMediaAnimation                            = null;
    private int m_graphMediaId                                                   =    0;
    private boolean m_graphMediaIdModified                                       = false;
    private GraphMedia m_graphMedia                                              = null;
    private int m_id                                                             =    0;
    private boolean m_idModified                                                 = false;
    private int m_sleepTime                                                      =    0;
    private boolean m_sleepTimeModified                                          = false;

    /**
     * Helper method to mark all modified flags during a copy of the object.
     */
    protected void markAllModifiedFlags()
    {
        // Used when a copy comes from something other than the primary object, so every attribute
        // is sent on the next export.
        m_checksumModified                                           = true;
        m_filePathModified                                           = true;
        m_frameOrderModified                                         = true;
        m_graphMediaAnimationIdModified                              = true;
        m_graphMediaIdModified                                       = true;
        m_idModified                                                 = true;
        m_sleepTimeModified                                          = true;
    }

    /**
     * Helper method to clear all modified flags.
     */
    protected void clearModifiedFlags()
    {
        // Clears only the attribute flags; the values, IDs and references are left unchanged.
        m_checksumModified                                           = false;
        m_filePathModified                                           = false;
        m_frameOrderModified                                         = false;
        m_graphMediaAnimationIdModified                              = false;
        m_graphMediaIdModified                                       = false;
        m_idModified                                                 = false;
        m_sleepTimeModified                                          = false;
    }

    /**
    * Retrieves the ID of this object as a string.
    *@return the object's ID as a String
    */
    public String getIDString()
        {
            return String.valueOf( getID() );
        }

    /**
    * Sets the ID of this object from its string representation.
    * Blows up with a NumberFormatException if the string passed does not contain a valid int.
    * @param newID the string representation of the new ID
    */
    public void setIDString( String newID )
        {
            setID( Integer.valueOf( newID ) );
        }

    /**
     * Retrieves the value of the checksum attribute.
     * @return the checksum attribute for this specific object
     */
    public String getChecksum()
        {
            return m_checksum;
        }

    /**
    * Sets the database store level attribute value for a specific object.
    * @param newValue the checksum attribute for this specific object
    */
    public void setChecksum( String newValue )
        {
            // truncate strings to 20 chars if they exceed the max length for the field in the database
            if ( newValue != null
                   && newValue.length() > 20 )
                newValue = newValue.substring( 0, 20 );

            // Truncation happens before the comparison. A 25-character value whose first 20
            // characters equal the stored checksum is stored as those 20 characters, exactly as
            // already held.
            m_checksumModified = checkModified( m_checksum, newValue, m_checksumModified );
            m_checksum = newValue;
        }

    /**
     * Retrieves the database store level value for the file path attribute.
     * @return the relative path to the image file in this specific object
     */
    public String getFilePath()
        {
            return m_filePath;
        }

    /**
    * Sets the database store level attribute value for a specific object. This value can be set to null.
    *@param newValue the relative path to the image file in this specific object
    */
    public void setFilePath( String newValue )
        {
            // truncate strings to 256 chars if they exceed the max length for the field in the database
            if ( newValue != null
                   && newValue.length() > 256 )
                newValue = newValue.substring( 0, 256 );

            // As with the checksum, the comparison uses the value cut to 256 characters, and null
            // is accepted and stored as is.
            m_filePathModified = checkModified( m_filePath, newValue, m_filePathModified );
            m_filePath = newValue;
        }

    /**
     * Retrieves the value of the frame order attribute, the position of this frame within its animation.
     * @return the numeric frame order attribute for this specific object
     */
    public int getFrameOrder()
        {
            return m_frameOrder;
        }

    /**
    * Sets the database store level attribute value for a specific object.
    * @param newValue the numeric frame order attribute for this specific object
    */
    public void setFrameOrder( int newValue )
        {
            m_frameOrderModified = checkModified( m_frameOrder, newValue, m_frameOrderModified );
            m_frameOrder = newValue;
        }

	/**
     * Retrieves the unique internal ID of this object's associated GraphMediaAnimation object. That object has
     * a list of these objects.
     *@return the unique internal model ID for the graphic media animation this object is within
     */
    public int getGraphMediaAnimationID()
        {
            // A loaded animation's own ID wins over the stored one. After the animation moves from
            // a temporary to a real ID, this returns the real ID even if m_graphMediaAnimationId
            // still holds the old one.
            if ( m_graphMediaAnimation != null )
                return m_graphMediaAnimation.getID();
            return m_graphMediaAnimationId;
        }

    /**
     * Sets the parent graphic animation of this object to the GraphMediaAnimation object that has this unique ID.
     *@param newValue the unique internal model ID for the graphic media animation this object is within
     */
    public void setGraphMediaAnimationID( int newValue )
        {
            // attempt to locate the object to see if this reference is actually changing to it's current reference value
            GraphMediaAnimation newObj = m_dataAccess.findObject( GraphMediaAnimation.class, newValue );
            // check for a modification unless a temporary reference still points at the same object
            if ( newValue <= 0
                     || m_graphMediaAnimationId >= 0
                     || newObj != m_graphMediaAnimation )
                m_graphMediaAnimationIdModified = checkModified( m_graphMediaAnimationId, newValue, m_graphMediaAnimationIdModified );

            // if the previously associated object is not null and matches the updating value than don't disassociate that object
            if ( m_graphMediaAnimation != null
                    && m_graphMediaAnimation != newObj )
                m_graphMediaAnimation.removeRefGraphMediaFrame( this );
            // if the reference value is changing be sure the previous value is removed as an unloaded reference
            if ( newValue != m_graphMediaAnimationId )
                removeUnloadedGraphMediaAnimationRef( m_graphMediaAnimationId );

            // associate the new object whether null or not
            if ( newObj != null )
            {
                newObj.addRefGraphMediaFrame( this );
                // the new reference is to an already loaded object so an unloaded reference is no longer needed
                removeUnloadedGraphMediaAnimationRef( newValue );
            }
            else
            {
                // the referenced object is not loaded so add the reference as an unloaded reference
                addUnloadedGraphMediaAnimationRef( newValue );
            }

            // Both fields are written only after the old ID has cleared its unloaded entry. The
            // modification check above is skipped only for a positive new ID, a negative
            // (temporary) stored ID and the same loaded object, so replacing a temporary ID with
            // the real ID of that object leaves the flag as it was.
            m_graphMediaAnimation = newObj;
            m_graphMediaAnimationId = newValue;

        }

    /**
    * Retrieves the loaded GraphMediaAnimation object this object references.
    *@return the graphic media animation this object is within, or null if it is not loaded
    */
    public GraphMediaAnimation getGraphMediaAnimation()
        {
            // use connected reference before attempting to return the unconnected reference
            if ( m_graphMediaAnimation != null )
                return m_graphMediaAnimation;

            // Returns null when the animation is not loaded, even if an ID is stored; use
            // getGraphMediaAnimationID for the reference itself.
            return null; // default object return type is null
        }

    /**
     * Sets the parent graphic animation of this object to this GraphMediaAnimation object. May also be set by setting
     * the associated model object unique ID for that object instead of setting it via this method.
     *@param newValue the graphic media animation this object is within
     */
    public void setGraphMediaAnimation( GraphMediaAnimation newValue )
        {
            // A null animation is stored as ID 0, which the unloaded-reference helpers treat as
            // "no reference". The modification check is skipped on the same rule as in
            // setGraphMediaAnimationID: a positive ID for the same loaded object that replaces a
            // negative stored ID.
            int newID;
            if ( newValue != null )
                newID = newValue.getID();
            else newID = 0;

            // check for a modification unless a temporary reference still points at the same object
            if ( newID <= 0
                     || m_graphMediaAnimationId >= 0
                     || newValue != m_graphMediaAnimation )
                m_graphMediaAnimationIdModified = checkModified( m_graphMediaAnimationId, newID, m_graphMediaAnimationIdModified );

            // if the previously associated object is not null and matches the updating value than don't disassociate that object
            if ( m_graphMediaAnimation != null
                    && m_graphMediaAnimation != newValue )
                m_graphMediaAnimation.removeRefGraphMediaFrame( this );

            // if the reference value is changing be sure the previous value is removed as an unloaded reference
            if ( m_graphMediaAnimationId != newID )
                removeUnloadedGraphMediaAnimationRef( m_graphMediaAnimationId );

            // The old ID has already been used to remove its unloaded entry, so it can be
            // overwritten here. addUnloadedGraphMediaAnimationRef below ignores the 0 stored for a
            // null argument.
            m_graphMediaAnimationId = newID;

            // associate the new object whether null or not
            if ( newValue != null )
            {
                newValue.addRefGraphMediaFrame( this );
                // the new reference is to an already loaded object so an unloaded reference is no longer needed
                removeUnloadedGraphMediaAnimationRef( newID );
            }
            else
            {
                // no object is referenced so add the reference as an unloaded reference
                addUnloadedGraphMediaAnimationRef( newID );
            }

            m_graphMediaAnimation = newValue;
        }

    /**
     * Adds an unloaded reference to the unique model ID of the associated cached GraphMediaAnimation object. Any time this
     * value is set and the associated object is not available this is called to store this uncached reference.
     *@param refGraphMediaAnimationID the graphic media animation this object is within
     */
    void addUnloadedGraphMediaAnimationRef( int refGraphMediaAnimationID )
        {
            // flush the previous object reference
            m_graphMediaAnimation = null;

            // ID 0 means no animation is referenced, so nothing is recorded. The loaded reference
            // is flushed either way, which is why callers assign m_graphMediaAnimation only after
            // calling this.
            if ( refGraphMediaAnimationID == 0 )
                return;

            // Only primary objects are registered, so clones never appear in the shared map and
            // are never reconnected when the animation loads.
            if ( !isPrimaryObject() )
                return;

            // The lock is the class object, not the DataAccess, so all DataAccess instances
            // serialize on it. The map is nulled when it empties and must be recreated here on the
            // next add.
            synchronized( GraphMediaFrame.class )
            {
                // The map is created lazily and set back to null when it empties; a null map means
                // no frame is waiting on any animation.
                if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs == null )
                    m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs = new HashMap<Integer, Set<GraphMediaFrame>>();

                // make sure a new reference set is available
                if ( !m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.containsKey( refGraphMediaAnimationID ) )
                    m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.put( refGraphMediaAnimationID, new LinkedHashSet<GraphMediaFrame>() );

                // add this object to the unloaded reference set if it needs to be loaded later
                m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.get( refGraphMediaAnimationID ).add( this );
            }
        }

    /**
     * Remove an unloaded reference to the unique model ID of the associated cached GraphMediaAnimation object. Once the
     * reference has a valid object trackable in the client this unloaded reference can now be
     * resolved.
     *@param refGraphMediaAnimationID the graphic media animation this object is within
     */
    private void removeUnloadedGraphMediaAnimationRef( int refGraphMediaAnimationID )
        {
            if ( refGraphMediaAnimationID == 0 )
                return;

            // This unlocked null check is only a shortcut. The map is checked again under the lock
            // because another thread may null or replace it in between.
            if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs == null )
                return;

            synchronized( GraphMediaFrame.class )
            {
                // Empty sets are removed and an empty map is nulled, so a key that is present
                // always maps to a non-empty set.
                if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs != null )
                {
                    // only when a reference set exists for this ID
                    if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.containsKey( refGraphMediaAnimationID ) )
                    {
                        // remove this object from the unloaded reference set
                        m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.get( refGraphMediaAnimationID ).remove( this );
                        // cleanup empty sets
                        if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.get( refGraphMediaAnimationID ).isEmpty() )
                            m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.remove( refGraphMediaAnimationID );
                        // also clean up empty maps
                        if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.isEmpty() )
                            m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs = null;
                    }
                }
            }
        }

    /**
     * Gets the collection of all unloaded references for the specific associated cached GraphMediaAnimation object.
     * Once the reference has a valid object trackable in the client this unloaded reference can now be
     * resolved.
     *@param loadedGraphMediaAnimation the loaded graphic media animation to check for unloaded references for
     *@return the collection of unloaded referencing objects
     */
    static Collection<GraphMediaFrame> getAndClearUnloadedGraphMediaAnimationRefs( GraphMediaAnimation loadedGraphMediaAnimation )
        {
            // The animation's current ID is the key, so frames registered under a temporary ID are
            // found only while the animation still reports that ID.
            int loadedGraphMediaAnimationID = loadedGraphMediaAnimation.getID();
            DataAccess dataAccess = loadedGraphMediaAnimation.getDataAccess();

            // The set is removed from the map, not copied, so each waiting frame is handed over
            // exactly once. With no entry, a fresh empty set is returned, never null.
            synchronized( GraphMediaFrame.class )
            {
                // make sure there is actually a reference set for this peer attribute
                if ( dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs == null ||
                     !dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.containsKey( loadedGraphMediaAnimationID ) )
                    return new LinkedHashSet<GraphMediaFrame>(); // no one holds references so return an empty set

                // return the set of references and remove this temporary key entry from the list
                Set<GraphMediaFrame> refGraphMediaFrames = dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.remove( loadedGraphMediaAnimationID );
                // clean up an empty map
                if ( dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs.isEmpty() )
                    dataAccess.s_GraphMediaFrameUnloadedGraphMediaAnimationRefs = null;

                // for those references not connected to the model object that was returned properly connect those here
                for ( GraphMediaFrame currGraphMediaFrame : refGraphMediaFrames )
                    currGraphMediaFrame.m_graphMediaAnimation = loadedGraphMediaAnimation;

                // The field is assigned directly rather than through a setter, so the stored
                // animation ID and its modified flag are left unchanged.
                return refGraphMediaFrames;
            }
        }

	/**
     * Retrieves the unique internal ID of this object's associated GraphMedia object.
     *@return the unique internal model ID for the graphic media this object is within
     */
    public int getGraphMediaID()
        {
            // As with the animation, the loaded GraphMedia's current ID takes precedence over
            // m_graphMediaId.
            if ( m_graphMedia != null )
                return m_graphMedia.getID();
            return m_graphMediaId;
        }

    /**
     * Sets the parent graphic of this object to the GraphMedia object that has this unique ID.
     *@param newValue the graphic media this object is within
     */
    public void setGraphMediaID( int newValue )
        {
            // attempt to locate the object to see if this reference is actually changing to it's current reference value
            GraphMedia newObj = m_dataAccess.findObject( GraphMedia.class, newValue );
            // check for a modification unless a temporary reference still points at the same object
            if ( newValue <= 0
                     || m_graphMediaId >= 0
                     || newObj != m_graphMedia )
                m_graphMediaIdModified = checkModified( m_graphMediaId, newValue, m_graphMediaIdModified );

            // if the previously associated object is not null and matches the updating value than don't disassociate that object
            if ( m_graphMedia != null
                    && m_graphMedia != newObj )
                m_graphMedia.removeRefGraphMediaFrame( this );
            // if the reference value is changing be sure the previous value is removed as an unloaded reference
            if ( newValue != m_graphMediaId )
                removeUnloadedGraphMediaRef( m_graphMediaId );

            // associate the new object whether null or not
            if ( newObj != null )
            {
                newObj.addRefGraphMediaFrame( this );
                // the new reference is to an already loaded object so an unloaded reference is no longer needed
                removeUnloadedGraphMediaRef( newValue );
            }
            else
            {
                // the referenced object is not loaded so add the reference as an unloaded reference
                addUnloadedGraphMediaRef( newValue );
            }

            // Written after the old ID's unloaded entry has been removed. The modification check
            // above is skipped only when a positive ID for the same loaded object replaces a
            // negative stored ID.
            m_graphMedia = newObj;
            m_graphMediaId = newValue;

        }

    /**
    * Retrieves the loaded GraphMedia object this object references.
    *@return the graphic media this object is within, or null if it is not loaded
    */
    public GraphMedia getGraphMedia()
        {
            // use connected reference before attempting to return the unconnected reference
            if ( m_graphMedia != null )
                return m_graphMedia;

            return null; // default object return type is null
        }

    /**
     * Sets the parent graphic of this object to this GraphMedia object. May also be set by setting
     * the associated model object unique ID for that object instead of setting it via this method.
     *@param newValue the graphic media this object is within
     */
    public void setGraphMedia( GraphMedia newValue )
        {
            // A null GraphMedia is stored as ID 0, which records no unloaded reference.
            int newID;
            if ( newValue != null )
                newID = newValue.getID();
            else newID = 0;

            // check for a modification unless a temporary reference still points at the same object
            if ( newID <= 0
                     || m_graphMediaId >= 0
                     || newValue != m_graphMedia )
                m_graphMediaIdModified = checkModified( m_graphMediaId, newID, m_graphMediaIdModified );

            // if the previously associated object is not null and matches the updating value than don't disassociate that object
            if ( m_graphMedia != null
                    && m_graphMedia != newValue )
                m_graphMedia.removeRefGraphMediaFrame( this );

            // if the reference value is changing be sure the previous value is removed as an unloaded reference
            if ( m_graphMediaId != newID )
                removeUnloadedGraphMediaRef( m_graphMediaId );

            // The old ID must already be cleared from the unloaded map before it is overwritten
            // here.
            m_graphMediaId = newID;

            // associate the new object whether null or not
            if ( newValue != null )
            {
                newValue.addRefGraphMediaFrame( this );
                // the new reference is to an already loaded object so an unloaded reference is no longer needed
                removeUnloadedGraphMediaRef( newID );
            }
            else
            {
                // no object is referenced so add the reference as an unloaded reference
                addUnloadedGraphMediaRef( newID );
            }

            m_graphMedia = newValue;
        }

    /**
     * Adds an unloaded reference to the unique model ID of the associated cached GraphMedia object. Any time this
     * value is set and the associated object is not available this is called to store this uncached reference.
     *@param refGraphMediaID the graphic media this object is within
     */
    void addUnloadedGraphMediaRef( int refGraphMediaID )
        {
            // flush the previous object reference
            m_graphMedia = null;

            // Same rules as for the animation: ID 0 records nothing, only primary objects are
            // registered, and the loaded reference is always flushed first.
            if ( refGraphMediaID == 0 )
                return;

            if ( !isPrimaryObject() )
                return;

            synchronized( GraphMediaFrame.class )
            {
                if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs == null )
                    m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs = new HashMap<Integer, Set<GraphMediaFrame>>();

                // make sure a new reference set is available
                if ( !m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.containsKey( refGraphMediaID ) )
                    m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.put( refGraphMediaID, new LinkedHashSet<GraphMediaFrame>() );

                // add this object to the unloaded reference set if it needs to be loaded later
                m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.get( refGraphMediaID ).add( this );
            }
        }

    /**
     * Remove an unloaded reference to the unique model ID of the associated cached GraphMedia object. Once the
     * reference has a valid object trackable in the client this unloaded reference can now be
     * resolved.
     *@param refGraphMediaID the graphic media this object is within
     */
    private void removeUnloadedGraphMediaRef( int refGraphMediaID )
        {
            if ( refGraphMediaID == 0 )
                return;

            // This unlocked null check is only a shortcut; the map is checked again under the lock
            // below.
            if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs == null )
                return;

            synchronized( GraphMediaFrame.class )
            {
                if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs != null )
                {
                    // only when a reference set exists for this ID
                    if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.containsKey( refGraphMediaID ) )
                    {
                        // remove this object from the unloaded reference set
                        m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.get( refGraphMediaID ).remove( this );
                        // cleanup empty sets
                        if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.get( refGraphMediaID ).isEmpty() )
                            m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.remove( refGraphMediaID );
                        // also clean up empty maps
                        if ( m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.isEmpty() )
                            m_dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs = null;
                    }
                }
            }
        }

    /**
     * Gets the collection of all unloaded references for the specific associated cached GraphMedia object.
     * Once the reference has a valid object trackable in the client this unloaded reference can now be
     * resolved.
     *@param loadedGraphMedia the loaded graphic media to check for unloaded references for
     *@return the collection of unloaded referencing objects
     */
    static Collection<GraphMediaFrame> getAndClearUnloadedGraphMediaRefs( GraphMedia loadedGraphMedia )
        {
            // Frames are matched by the GraphMedia's current ID; the matching set is removed under
            // the class lock and returned, or an empty set is returned if there is none.
            int loadedGraphMediaID = loadedGraphMedia.getID();
            DataAccess dataAccess = loadedGraphMedia.getDataAccess();

            synchronized( GraphMediaFrame.class )
            {
                // make sure there is actually a reference set for this peer attribute
                if ( dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs == null ||
                     !dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.containsKey( loadedGraphMediaID ) )
                    return new LinkedHashSet<GraphMediaFrame>(); // no one holds references so return an empty set

                // return the set of references and remove this temporary key entry from the list
                Set<GraphMediaFrame> refGraphMediaFrames = dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.remove( loadedGraphMediaID );
                // clean up an empty map
                if ( dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs.isEmpty() )
                    dataAccess.s_GraphMediaFrameUnloadedGraphMediaRefs = null;

                // for those references not connected to the model object that was returned properly connect those here
                for ( GraphMediaFrame currGraphMediaFrame : refGraphMediaFrames )
                    currGraphMediaFrame.m_graphMedia = loadedGraphMedia;

                // The waiting frames get their loaded GraphMedia without going through
                // setGraphMedia, so their IDs and modified flags are not touched.
                return refGraphMediaFrames;
            }
        }

	/**
     * Retrieves the unique integer key for this object in the application.
     *@return the unique internal model ID for this object
     */
    public int getObjectID()
        {
            return getID();
        }

    /**
     * Sets the database store level identifier value this object is referenced by on the server.
     *@param id the unique internal model ID for this object
     */
    public void setObjectID( int id )
        {
            setID( id );
        }

	/**
     * Retrieves the database store level identifier value this object is referenced by in persistent storage.
     *@return the unique internal model ID for this object
     */
    public int getID()
        {
            // An m_id of 0 means no real ID yet, so the temporary ID is returned instead. Callers
            // therefore see a single ID that changes once the real one is assigned.
            if ( m_id == 0 )
                return getObjectTempID();
            return m_id;
        }

    /**
     * Sets the database store level identifier value this object is referenced by in persistent storage.
     *@param newValue the unique internal model ID for this object
     */
    public void setID( int newValue )
        {
            // un-track while the object's unique ID is not yet a real one
            if ( m_id <= 0 || m_id != newValue )
                unTrackObject();

            // check for a modification unless a real ID replaces a temporary ID for the first time
            if ( newValue <= 0
                     || m_objectTempID >= 0
                     || m_id > 0 )
                m_idModified = checkModified( m_id, newValue, m_idModified );

            // The first positive ID given while m_id is still 0 or less and the temporary ID is
            // negative is not counted as a change. For example, temporary ID -3 followed by
            // setID(42) leaves m_idModified untouched. The object is untracked above and always
            // re-tracked below, and the latch is released only once the ID is positive.
            m_id = newValue;
            // release anyone waiting for the ID once a real one has been set
            if ( m_id > 0 )
                m_objectIDLatch.countDown();

            // immediately re-track the object
            trackObject();
        }


    /**
     * Gets the value of the length of time to wait after this frame of an animation is drawn.
     *@return the sleepTime attribute of this object
     */
    public int getSleepTime()
        {
            return m_sleepTime;
        }

    /**
     * Sets the database store level attribute value for a specific object.
     *
     * @param newValue the sleepTime attribute for this object
     */
    public void setSleepTime( int newValue )
        {
            m_sleepTimeModified = checkModified( m_sleepTime, newValue, m_sleepTimeModified );
            m_sleepTime = newValue;
        }

	/**
     * The loaded behaviors that reference this particular animation frame.
     */
    private Collection<GraphMediaBehavior> m_reverseGraphMediaBehaviorCache                  = null; // cached peer references (cache null when unloaded)

    /**
    * Retrieve the behaviors referencing this object from the cache.
    *@return the DataObject array this method references
    */
    public GraphMediaBehavior[] getGraphMediaBehaviors()
        {
            // Returns a copy, so callers can iterate while the live cache changes; with no cache
            // an empty array is returned.
            Set<GraphMediaBehavior> returnObjects = new LinkedHashSet<GraphMediaBehavior>();

            if ( m_reverseGraphMediaBehaviorCache != null )
                synchronized( this ) { if ( m_reverseGraphMediaBehaviorCache != null )
                        returnObjects.addAll( m_reverseGraphMediaBehaviorCache ); }

            return returnObjects.toArray( new GraphMediaBehavior[0] );
        }

    /**
     * Method used to add GraphMediaBehavior objects to the collection of references this GraphMediaFrame holds.
     *@param addObj the object being referenced
     */
    public void addRefGraphMediaBehavior( GraphMediaBehavior addObj )
        {
            // Null and non-primary behaviors are ignored, so the cache only ever holds primary
            // objects.
            if ( addObj == null )
                return;

            // make sure this is a primary object that is being added to the list of references
            if ( !addObj.isPrimaryObject() )
                return;

            // The null test is repeated inside the lock so that two threads cannot each create a
            // set and lose one of them.
            if ( m_reverseGraphMediaBehaviorCache == null )
                synchronized( this ) { if ( m_reverseGraphMediaBehaviorCache == null )
                        m_reverseGraphMediaBehaviorCache = new LinkedHashSet<GraphMediaBehavior>(); }

            synchronized( this )
            {
                if ( m_reverseGraphMediaBehaviorCache == null )
                        m_reverseGraphMediaBehaviorCache = new LinkedHashSet<GraphMediaBehavior>();
                m_reverseGraphMediaBehaviorCache.add( addObj );
            }
        }

    /**
     * Method used to remove GraphMediaBehavior objects from the collection of references this GraphMediaFrame holds.
     *@param removeObj the object being referenced
     */
    void removeRefGraphMediaBehavior( GraphMediaBehavior removeObj )
        {
            if ( removeObj == null )
                return;

            if ( m_reverseGraphMediaBehaviorCache != null )
                synchronized( this ) { if ( m_reverseGraphMediaBehaviorCache != null )
                    {
                        m_reverseGraphMediaBehaviorCache.remove( removeObj );
                        // An emptied cache is set back to null, and the add method recreates it on
                        // demand.
                        if ( m_reverseGraphMediaBehaviorCache.isEmpty() )
                            m_reverseGraphMediaBehaviorCache = null;
                    } }
        }
    /**
     * The loaded sounds that reference this particular animation frame.
     */
    private Collection<GraphMediaSound> m_reverseGraphMediaSoundCache                  = null; // cached peer references (cache null when unloaded)

    /**
    * Retrieve the sounds referencing this object from the cache.
    *@return the DataObject array this method references
    */
    public GraphMediaSound[] getGraphMediaSounds()
        {
            // Returns a snapshot array, empty when no sound references this frame.
            Set<GraphMediaSound> returnObjects = new LinkedHashSet<GraphMediaSound>();

            if ( m_reverseGraphMediaSoundCache != null )
                synchronized( this ) { if ( m_reverseGraphMediaSoundCache != null )
                        returnObjects.addAll( m_reverseGraphMediaSoundCache ); }

            return returnObjects.toArray( new GraphMediaSound[0] );
        }

    /**
     * Method used to add GraphMediaSound objects to the collection of references this GraphMediaFrame holds.
     *@param addObj the object being referenced
     */
    public void addRefGraphMediaSound( GraphMediaSound addObj )
        {
            // Null and non-primary sounds are ignored, matching the rule for behaviors.
            if ( addObj == null )
                return;

            // make sure this is a primary object that is being added to the list of references
            if ( !addObj.isPrimaryObject() )
                return;

            if ( m_reverseGraphMediaSoundCache == null )
                synchronized( this ) { if ( m_reverseGraphMediaSoundCache == null )
                        m_reverseGraphMediaSoundCache = new LinkedHashSet<GraphMediaSound>(); }

            synchronized( this )
            {
                if ( m_reverseGraphMediaSoundCache == null )
                        m_reverseGraphMediaSoundCache = new LinkedHashSet<GraphMediaSound>();
                m_reverseGraphMediaSoundCache.add( addObj );
            }
        }

    /**
     * Method used to remove GraphMediaSound objects from the collection of references this GraphMediaFrame holds.
     *@param removeObj the object being referenced
     */
    void removeRefGraphMediaSound( GraphMediaSound removeObj )
        {
            if ( removeObj == null )
                return;

            if ( m_reverseGraphMediaSoundCache != null )
                synchronized( this ) { if ( m_reverseGraphMediaSoundCache != null )
                    {
                        m_reverseGraphMediaSoundCache.remove( removeObj );
                        // An emptied cache returns to null, the same state as never loaded.
                        if ( m_reverseGraphMediaSoundCache.isEmpty() )
                            m_reverseGraphMediaSoundCache = null;
                    } }
        }
    /**
     * Sets the uiDisplay attribute for this object.
     *@param uiDisplay the value of uiDisplay to set
     */
    public void setUIDisplay( String uiDisplay )
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * The toString is used for the purposes of always returning something as a string for the most
     * recognizable and minimalistic names for when this object must be returned as a string.
     *@return the uiDisplay attribute of this object
     */
    public String toString()
    {
        // "<unnamed>" is returned until a display string is set, so this never returns null.
        if ( m_uiDisplay != null )
            return m_uiDisplay;
        return "<unnamed>";
    }

    /**
     * Once this object has been loaded this needs to be called to initialize all reverse
     * references from this object to all objects this object references.
     */
    public void trackReferences()
    {
        // all tracking of references to other objects is only done for the primary objects
        if ( !isPrimaryObject() )
            return;

        // add this object to the currently loaded cached list of references if not yet created as an object model object reference
        for ( GraphMediaBehavior refGraphMediaBehavior : GraphMediaBehavior.getAndClearUnloadedGraphMediaFrameRefs( this ) )
            addRefGraphMediaBehavior( refGraphMediaBehavior );

        // add this object to the currently loaded cached list of references if not yet created as an object model object reference
        for ( GraphMediaSound refGraphMediaSound : GraphMediaSound.getAndClearUnloadedGraphMediaFrameRefs( this ) )
            addRefGraphMediaSound( refGraphMediaSound );

        // make sure the graphic media animation is loaded if it is needed by this object
        // before attempting to track this object as a reference of it
        if ( m_graphMediaAnimation == null )
            m_graphMediaAnimation = m_dataAccess.findObject( GraphMediaAnimation.class, m_graphMediaAnimationId );
        // if the graphic media animation is now loaded than add all reverse bindings to the graphic media animation
        if ( m_graphMediaAnimation != null )
            m_graphMediaAnimation.addRefGraphMediaFrame( this );
        else addUnloadedGraphMediaAnimationRef( m_graphMediaAnimationId );

        // make sure the graphic media is loaded if it is needed by this object
        // before attempting to track this object as a reference of it
        if ( m_graphMedia == null )
            m_graphMedia = m_dataAccess.findObject( GraphMedia.class, m_graphMediaId );
        // if the graphic media is now loaded than add all reverse bindings to the graphic media
        if ( m_graphMedia != null )
            m_graphMedia.addRefGraphMediaFrame( this );
        else addUnloadedGraphMediaRef( m_graphMediaId );

    }

    /**
     * Resets all foreign key references for this object. If unloadingObject is true than all peer
     * objects referencing this object store the reference in their unloaded reference lists.
     *@param unloadingObject true if this is to be removed from the cache rather than deleted or flagged dirty
     */
    public void untrackReferences( boolean unloadingObject )
        {
            // all tracking of references to other objects is only done for the primary objects
            if ( !isPrimaryObject() )
                return;

            // remove current object as unique parent of GraphMediaBehavior objects
            Collection<GraphMediaBehavior> reverseGraphMediaBehaviorCache = new LinkedHashSet<GraphMediaBehavior>();
            // The cache is swapped out under the lock and then processed outside it, so addRef and
            // removeRef calls made meanwhile work on a new cache rather than the set being
            // iterated.
            synchronized( this )
            {
                if ( m_reverseGraphMediaBehaviorCache != null )
                {
                    reverseGraphMediaBehaviorCache = m_reverseGraphMediaBehaviorCache;
                    m_reverseGraphMediaBehaviorCache = null;
                }
            }
            // add loaded reference objects to the unloaded reference set for all referenced objects if unloading is happening
            if ( unloadingObject )
            {
                // getID() may still be the temporary ID here, and each behavior then waits under
                // that value. When the frame is only deleted or dirtied, the behaviors keep no
                // record of it.
                for ( GraphMediaBehavior reverseGraphMediaBehavior : reverseGraphMediaBehaviorCache )
                    reverseGraphMediaBehavior.addUnloadedGraphMediaFrameRef( getID() );
            }

            // remove current object as unique parent of GraphMediaSound objects
            Collection<GraphMediaSound> reverseGraphMediaSoundCache = new LinkedHashSet<GraphMediaSound>();
            synchronized( this )
            {
                if ( m_reverseGraphMediaSoundCache != null )
                {
                    reverseGraphMediaSoundCache = m_reverseGraphMediaSoundCache;
                    m_reverseGraphMediaSoundCache = null;
                }
            }
            // add loaded reference objects to the unloaded reference set for all referenced objects if unloading is happening
            if ( unloadingObject )
            {
                for ( GraphMediaSound reverseGraphMediaSound : reverseGraphMediaSoundCache )
                    reverseGraphMediaSound.addUnloadedGraphMediaFrameRef( getID() );
            }

            // The stored parent IDs are kept after untracking; only the loaded links and the
            // unloaded-map entries are dropped.
            if ( m_graphMediaAnimation != null )
            {
                m_graphMediaAnimation.removeRefGraphMediaFrame( this );
                m_graphMediaAnimation = null;
            }

            // after object is no longer associated to peer remove the temporary object ID entry from the unloaded reference list
            removeUnloadedGraphMediaAnimationRef( m_graphMediaAnimationId );

            if ( m_graphMedia != null )
            {
                m_graphMedia.removeRefGraphMediaFrame( this );
                m_graphMedia = null;
            }

            // after object is no longer associated to peer remove the temporary object ID entry from the unloaded reference list
            removeUnloadedGraphMediaRef( m_graphMediaId );

        }

    /**
     * Helper method to delete all referencing behavior and sound objects not yet deleted when this object is deleted.
     */
    protected void deleteCascade()
    {
        // run through all referencing behaviors
        GraphMediaBehavior[] m_graphMediaFrameGraphMediaBehaviorList =
            getGraphMediaBehaviors();
        int index;
        // The loop runs over the copied array rather than the live cache, so the cache may change
        // while behaviors are deleted. Objects already deleted are skipped, so a repeated cascade
        // does not delete them twice.
        for ( index =0; index < m_graphMediaFrameGraphMediaBehaviorList.length; index++ )
            if ( !m_graphMediaFrameGraphMediaBehaviorList[index].isDeletedObject() )
                m_graphMediaFrameGraphMediaBehaviorList[index].delete();

        // run through all referencing sounds
        GraphMediaSound[] m_graphMediaFrameGraphMediaSoundList =
            getGraphMediaSounds();
        // Sounds are handled after behaviors using the same snapshot approach and the same skip
        // for objects already deleted.
        for ( index =0; index < m_graphMediaFrameGraphMediaSoundList.length; index++ )
            if ( !m_graphMediaFrameGraphMediaSoundList[index].isDeletedObject() )
                m_graphMediaFrameGraphMediaSoundList[index].delete();
    }

    /**
     * Returns true if this object points at the uniqueID object used to check for equality. This method
     * allows you to compare two references for the same underlying object. The unique ID can be the
     * object's unique internal ID or it's database store unique ID.
     *
     *@param uniqueID the ID value to identify this object with
     *
     *@return true if this object references is another object
     */
    public boolean equals( int uniqueID )
    {
        // if this or the test object match the test object's ID then return true
        if ( matchObjectID( uniqueID ) )
            return true;

        return false;
    }

    /**
     * Returns true if thatObject matches this object. This method
     * allows you to compare two references for the same underlying object and
     * the test for this when trying to find an object in a collection of object
     * references.
     *
     *@param thatObject the model object references to check this one with
     *
     *@return true if this object references is another object
     */
    public boolean equals( Object thatObject )
    {
        if ( this == thatObject )
            return true;

        if ( !(thatObject instanceof GraphMediaFrame) )
            return false;

        GraphMediaFrame aObject = (GraphMediaFrame) thatObject;

        // A match on either the other object's ID or its temporary ID counts as equal, so a copy
        // made before the real ID arrived still equals the object that now holds it.
        if ( matchObjectID( aObject.getID() ) )
        {
            return true;
        }
        else if ( matchObjectID( aObject.getObjectTempID() ) )
        {
            return true;
        }
        else return false;
    }

    /**
     * Returns a fixed hash code, since the object's ID may change from a temporary ID to a real one.
     *@return 0 fixed value hash code since objects should not be stored in a hash
     */
    public int hashCode()
    {
        // The hash must not change when getID() switches from the temporary ID to a real one, and
        // equals accepts a match on either ID. So no ID-based value fits, and every instance
        // returns the same hash.
        return 0;
    }

    /**
     * This method is triggered when an updated database store object ID is returned from an upsert.
     * Any reference or ID of this object matching the temporary ID is replaced with the new ID.
     *
     *@param objectType the class type of object changing this object's ID
     *@param objectTempID the temporary object ID that was the key for this object
     *@param objectNewID the new object ID that is now this object's ID
     *
     *@return true if the ID was changed by the search and replace of objectTempID and objectNewID
     */
    public boolean updateObjectID( java.lang.Class<? extends DataObject> objectType, int objectTempID, String objectNewID )
    {
        boolean updatedObjectID = false;

        // update references of other objects to this object if they also match the old temp object ID
        if ( objectType.equals( GraphMediaAnimation.class ) &&
              m_graphMediaAnimationId == objectTempID )
        {
            // Integer.valueOf throws NumberFormatException for a non-numeric new ID. The setter
            // moves the unloaded entry from the temporary key to the new one.
            setGraphMediaAnimationID( Integer.valueOf( objectNewID ) );
            updatedObjectID = true;
        }

        // update references of other objects to this object if they also match the old temp object ID
        if ( objectType.equals( GraphMedia.class ) &&
              m_graphMediaId == objectTempID )
        {
            // The same replacement applies to the GraphMedia reference when the GraphMedia class
            // gets its new ID.
            setGraphMediaID( Integer.valueOf( objectNewID ) );
            updatedObjectID = true;
        }

        // this class must be updated to the new object's unique ID as its own ID
        if ( m_objectTempID == objectTempID &&
             objectType.equals( this.getClass() ) )
        {
            // The object's own ID changes only when the exact class matches and the temporary ID
            // is this object's. Because setID sees a negative temporary ID and m_id still 0 or
            // less, the replacement is not marked as modified.
            setID( Integer.valueOf( objectNewID ) );
            updatedObjectID = true;
        }

        // ensure this object's before changed clone instance is also updated with the new object ID
        DataObject beforeChangedClone = m_beforeChangedClone;
        if ( beforeChangedClone != null )
        {
            // The before-changed clone gets the same replacement, so comparisons against it use
            // the new ID too.
            beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );

            // make sure to keep the clone un-tracked
            beforeChangedClone.untrackReferences( false );
        }

        // True if any of the three replacements ran, even when they ran only on the parent
        // references.
        return updatedObjectID;
    }

    /**
     * Creates a copy of this object that shares this object's primary object.
     *
     *@return the GraphMediaFrame instance that is a valid copy of this object
     */
    public DataObject cloneDataObject()
    {
        // The clone shares this object's primary object rather than pointing at this instance.
        GraphMediaFrame cloneObj = new GraphMediaFrame( (GraphMediaFrame) m_primaryObject );
        // Unless this is the primary object, the copy ends with every modified flag set.
        cloneObj.fromGraphMediaFrame( this, true );
        return cloneObj;
    }

    /**
     * Copies all attributes from the incoming values to this object.
     *
     *@param importObj the object to copy from
     */
    public void fromDataObject( DataObject importObj )
    {
        // The argument must be a GraphMediaFrame; any other DataObject makes the cast throw
        // ClassCastException.
        fromGraphMediaFrame( (GraphMediaFrame) importObj, true );
    }

    /**
     * Copies all attributes from the incoming values to this object.
     *
     *@param importObj the object to copy from
     *@param copyIDs true if all values including ID attributes are to be included in the copy, false otherwise
     */
    public void fromGraphMediaFrame( GraphMediaFrame importObj, boolean copyIDs )
    {
        // Each setter is followed by copying the source's flag, so the result mirrors the source's
        // flags rather than whatever the setter detected.
        setChecksum( importObj.getChecksum() );
        m_checksumModified = importObj.m_checksumModified;

        setFilePath( importObj.getFilePath() );
        m_filePathModified = importObj.m_filePathModified;

        setFrameOrder( importObj.getFrameOrder() );
        m_frameOrderModified = importObj.m_frameOrderModified;

        // The source's getter gives the loaded animation's current ID, so a reference stored under
        // a temporary ID is copied as the real ID once one exists.
        setGraphMediaAnimationID( importObj.getGraphMediaAnimationID() );
        m_graphMediaAnimationIdModified = importObj.m_graphMediaAnimationIdModified;

        setGraphMediaID( importObj.getGraphMediaID() );
        m_graphMediaIdModified = importObj.m_graphMediaIdModified;

        if ( copyIDs )
        {
            // The temporary ID is copied directly, bypassing setID and its tracking.
            m_objectTempID = importObj.m_objectTempID;

            // only assign the ID if the copied object holds a real one
            if ( importObj.getID() > 0 )
                setID( importObj.getID() );            m_idModified = importObj.m_idModified;

        }

        // The final block below overrides all copied flags when the source is not this object's
        // primary.
        setSleepTime( importObj.getSleepTime() );
        m_sleepTimeModified = importObj.m_sleepTimeModified;

        // if the object being copied is not the primary object
        // instance for this object then mark all attributes
        // as modified by default
        if ( importObj != m_primaryObject )
            markAllModifiedFlags();
    }

    /**
     * Copies all attributes from the incoming values to this object.
     *
     *@param importObj the object to copy from
     */
    public void fromNetObject( NetObject importObj )
    {
        // treat the object as new until it has been received once
        if ( !m_hasBeenReceived )
            m_newObject = true;

        // set the ID whenever the net object holds a real one
        if ( importObj.getInt( "ID" ) > 0 )
            setID( importObj.getInt( "ID" ) );


        // Only keys present in the net object are applied, so a partial update keeps all other
        // attributes.
        if ( importObj.contains( "Checksum" ) )
            setChecksum( importObj.getString( "Checksum" ) );

        if ( importObj.contains( "FilePath" ) )
            setFilePath( importObj.getString( "FilePath" ) );

        if ( importObj.contains( "FrameOrder" ) )
            setFrameOrder( importObj.getInt( "FrameOrder" ) );

        if ( importObj.contains( "GraphMediaAnimationID" ) )
            setGraphMediaAnimationID( importObj.getInt( "GraphMediaAnimationID" ) );

        if ( importObj.contains( "GraphMediaID" ) )
            setGraphMediaID( importObj.getInt( "GraphMediaID" ) );

        if ( importObj.contains( "SleepTime" ) )
            setSleepTime( importObj.getInt( "SleepTime" ) );

        // track all references from this object immediately
        trackReferences();
        // References are tracked before the object stops counting as new, and all attributes are
        // set before that tracking.
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Populates a net object with the modified attributes of this object.
     *
     *@param exportObj the net object instance to populate
     */
    public void toNetObject( NetObject exportObj )
    {
        // Only attributes whose flag is set are written; an untouched attribute is left out of the
        // net object entirely.
        if ( m_checksumModified )
            exportObj.putString( "Checksum", m_checksum );

        if ( m_filePathModified )
            exportObj.putString( "FilePath", m_filePath );

        if ( m_frameOrderModified )
            exportObj.putInt( "FrameOrder", m_frameOrder );

        if ( m_graphMediaAnimationIdModified )
            exportObj.putInt( "GraphMediaAnimationID", m_graphMediaAnimationId );

        if ( m_graphMediaIdModified )
            exportObj.putInt( "GraphMediaID", m_graphMediaId );

        if ( m_idModified )
        {
            // TempID and ID are always sent together. m_id is sent rather than getID(), so ID is 0
            // until a real ID has been set.
            exportObj.putInt( "TempID", m_objectTempID );
            exportObj.putInt( "ID", m_id );

        }

        if ( m_sleepTimeModified )
            exportObj.putInt( "SleepTime", m_sleepTime );

    }

}
