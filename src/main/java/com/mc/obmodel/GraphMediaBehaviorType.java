/*
 * Represents a data object keyed by a string ID that keeps a reverse set of the GraphMediaBehavior
 * objects pointing at it, and carries that ID to and from network objects. Until a real ID
 * arrives, getID falls back to the temporary ID, and a modified flag decides whether toNetObject
 * writes the ID. addRefGraphMediaBehavior fills the reverse set and removeRefGraphMediaBehavior
 * shrinks it, both under the object's lock. untrackReferences takes the whole set, and when
 * unloading it hands this ID back to each behavior; trackReferences later reclaims those
 * behaviors. deleteCascade deletes every live behavior in the set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMediaBehaviorType extends DataObject
{
    @Override
    protected void markModified( DataTransaction joinTransaction )
    {
        // Marks the object only once, and only for a primary object that is neither already
        // modified nor new.
        if ( !isModifiedObject() && !isNewObject() && isPrimaryObject() )
        {
            super.markModified( joinTransaction );    // Modified object must be running as primary
        
            if ( isReceivedObject() == false ) 
            {
            }
        }
    }

    /**
     * When set, toString returns this in place of the ID.
     */
    protected String m_uiDisplay = null;
    
    private String m_id = null;
    /**
     * Decides whether toNetObject writes the ID. markAllModifiedFlags sets it and
     * clearModifiedFlags clears it.
     */
    private boolean m_idModified;

    @Override
    protected void markAllModifiedFlags()
    {
        m_idModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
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
        setID( newID );
    }
    
    /**
     * Before a real ID is set, this returns the temporary ID as text. A temp ID of -3 gives "-3".
     */
    public String getID()
    {
        if ( m_id == null )
        {
            return String.valueOf( getObjectTempID() );
        }
        return m_id;
    }
    
    public void setID( String newValue )
    {
        // Untracks under the old value when the ID changes, and tracks again under the new value
        // below.
        if ( m_id == null || !m_id.equals( newValue ) )
        {            // Tracking object before setting real value
            unTrackObject();
        }
        
        if ( newValue != null && m_objectTempID < 0 && m_id == null )
        {                // First real ID on an object without a temp ID is not tracked as a modification
        }
        else
        {
            m_idModified = checkModified( m_id, newValue, m_idModified );
        }
        
        m_id = newValue;
        
        if ( m_id != null )
        {        // Tracking object after setting real ID value
            // Releases anything waiting on the latch once a real ID exists. Setting null leaves it
            // held.
            m_objectIDLatch.countDown();
        }   
        trackObject();
    }

    /**
     * Null when there are no references. It is created on the first add and reset to null when it
     * becomes empty.
     */
    private Collection< GraphMediaBehavior > m_reverseGraphMediaBehaviorCache = null;
    
    /**
     * Returns a copy taken under the lock, so callers can iterate it without holding the lock.
     * Returns an empty array when nothing is cached.
     */
    public GraphMediaBehavior [] getGraphMediaBehaviors()
    {
        Set< GraphMediaBehavior > returnObjects = new LinkedHashSet<>();
        
        if ( m_reverseGraphMediaBehaviorCache != null )
        {            
            synchronized( this )
            {
                // Checks again inside the lock because removeRefGraphMediaBehavior or
                // untrackReferences may have set the field to null since the unlocked check.
                if ( m_reverseGraphMediaBehaviorCache != null )
                {
                    returnObjects.addAll( m_reverseGraphMediaBehaviorCache );
                }
            }
        }
        
        return returnObjects.toArray( new GraphMediaBehavior [ 0 ] );
    }
    
    public void addRefGraphMediaBehavior( GraphMediaBehavior addObj )
    {
        if ( addObj == null )
        {            
            return;
        }
    
        // Behaviors that are not primary, such as clones, are never registered.
        if ( addObj.isPrimaryObject() == false )
        {
            return;
        }
    
        if ( m_reverseGraphMediaBehaviorCache == null )
        {
            synchronized( this )
            {
                if ( m_reverseGraphMediaBehaviorCache == null )
                {
                    m_reverseGraphMediaBehaviorCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized( this )
        {
            // Checks again because another thread may have emptied and nulled the set between the
            // two synchronized blocks.
            if ( m_reverseGraphMediaBehaviorCache == null )
            {
                m_reverseGraphMediaBehaviorCache = new LinkedHashSet<>();
            }
            m_reverseGraphMediaBehaviorCache.add( addObj );
        }
    }

    void removeRefGraphMediaBehavior( GraphMediaBehavior removeObj )
    {
        if ( removeObj == null )
        {            
            return;
        }
    
        if ( m_reverseGraphMediaBehaviorCache != null )
        {    
            synchronized( this )
            {
                if ( m_reverseGraphMediaBehaviorCache != null )
                {
                    m_reverseGraphMediaBehaviorCache.remove( removeObj );
                
                    // Dropping the empty set restores the null state that the other methods treat
                    // as having no references.
                    if ( m_reverseGraphMediaBehaviorCache.isEmpty() )
                    {
                        m_reverseGraphMediaBehaviorCache = null;
                    }
                }
            }
        }
    }

    public GraphMediaBehaviorType( DataAccess dataAccess, boolean newClientObject )
    {
        super( dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING );
    }

    public GraphMediaBehaviorType( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
    {
        super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING );
    }

    public GraphMediaBehaviorType( GraphMediaBehaviorType primaryObject )
    {
        super( primaryObject );
    }

    @Override
    public void setUIDisplay( String uiDisplay )
    {
        m_uiDisplay = uiDisplay;
    }
    
    @Override
    public String toString()
    {
        if ( m_uiDisplay != null )
        {
            return m_uiDisplay;
        }
        return m_id;
    }

    @Override
    public void trackReferences()
    {
        // Only primary objects keep reverse references.
        if ( isPrimaryObject() == false )
        {
            return;
        }
        
        // Load cached previously unloaded objects that belong to this object
        for ( GraphMediaBehavior refGraphMediaBehavior : GraphMediaBehavior.getAndClearUnloadedGraphMediaBehaviorTypeRefs( this ) )
        {
            // Behaviors that recorded this object's ID while it was unloaded are collected here
            // and re-added to the cache.
            addRefGraphMediaBehavior( refGraphMediaBehavior );
        }

    }

    @Override
    public void untrackReferences( boolean unloadingObject )
    {
        if ( isPrimaryObject() == false )
        {
            return;
        }

        // Starts as an empty set so the loop below works even when nothing was cached.
        Collection< GraphMediaBehavior > reverseGraphMediaBehaviorCache = new LinkedHashSet<>();

        synchronized( this )
        {
            if ( m_reverseGraphMediaBehaviorCache != null )
            {            
                // The set is detached under the lock and walked outside it. Later adds then start
                // a fresh set.
                reverseGraphMediaBehaviorCache = m_reverseGraphMediaBehaviorCache;
                m_reverseGraphMediaBehaviorCache = null;
            }
        }
                
        // On unload, each former referrer stores this ID, which is what
        // getAndClearUnloadedGraphMediaBehaviorTypeRefs hands back in trackReferences.
        if ( unloadingObject == true )
        {        
            for ( GraphMediaBehavior reverseGraphMediaBehavior : reverseGraphMediaBehaviorCache )
            {
                reverseGraphMediaBehavior.addUnloadedGraphMediaBehaviorTypeRef( getID() );
            }
        }
    }

    @Override
    protected void deleteCascade()
    {
        // Iterates a snapshot, so changes to the cache during delete() cannot affect the loop.
        GraphMediaBehavior [] m_graphMediaBehaviorTypeGraphMediaBehaviorList = getGraphMediaBehaviors();
        for ( int index = 0; index < m_graphMediaBehaviorTypeGraphMediaBehaviorList.length; index++ )
        {
            // Behaviors that are already deleted are skipped, so each one is deleted once.
            if ( m_graphMediaBehaviorTypeGraphMediaBehaviorList[ index ].isDeletedObject() == false )
            {
                m_graphMediaBehaviorTypeGraphMediaBehaviorList[ index ].delete();
            }
        }
    }

    @Override
    public boolean equals( String uniqueID )
    {
        // Compares with m_id directly, so an object that only has a temporary ID never matches.
        if ( uniqueID.equals( m_id ) )
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals( Object thatObject )
    {
        if ( this == thatObject ) 
        {
            return true;
        }
        if ( !(thatObject instanceof GraphMediaBehaviorType ) )
        {
            return false;
        }
        GraphMediaBehaviorType aObject = (GraphMediaBehaviorType) thatObject;

        // Uses getID, so two objects that have no real ID compare equal when their temporary IDs
        // match.
        if ( aObject.getID().equals( getID() ) )
        {
            return true;
        }

        return false;
    }
    
    @Override
    public int hashCode()
    {
        // A constant value stays consistent with equals even when the ID changes from temporary to
        // real.
        return 0;
    }

    @Override
    public boolean updateObjectID( Class< ? extends DataObject > objectType, int objectTempID, String objectNewID )
    {
        boolean updatedObjectID = false;
        
        // Applies only when both the temporary ID and the exact class match.
        if ( m_objectTempID == objectTempID && objectType.equals( getClass() ) )
        {
            setID( objectNewID );
            updatedObjectID = true;
        }
        
        DataObject beforeChangedClone = m_beforeChangedClone;
        if ( beforeChangedClone != null )
        {
            // The before-change snapshot gets the same new ID, so it stays aligned with this
            // object.
            beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
            beforeChangedClone.untrackReferences( false );        // Turn off resolution of reverse references after updating ID
        }
        
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        // The clone is tied to the same primary object and then copies this object's state, IDs
        // included.
        GraphMediaBehaviorType cloneObj = new GraphMediaBehaviorType( (GraphMediaBehaviorType) m_primaryObject );
        cloneObj.fromGraphMediaBehaviorType( this, true );

        return cloneObj;
    }
    
    @Override 
    public void fromDataObject( DataObject importObj )
    {
        fromGraphMediaBehaviorType( (GraphMediaBehaviorType) importObj, true );
    }

    public void fromGraphMediaBehaviorType( GraphMediaBehaviorType importObj, boolean copyIDs )
    {
        if ( copyIDs == true )
        {
            m_objectTempID = importObj.m_objectTempID;
            if ( importObj.m_id != null )
            {
                setID( importObj.m_id );
            }
            m_idModified = importObj.m_idModified;
        }
        
        // Importing from anything other than the primary marks every field as modified, so the
        // next export sends them.
        if ( importObj != m_primaryObject )
        {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject( NetObject importObj )
    {
        // Treats the object as new only while its first network import runs. The flag is cleared
        // at the end.
        if ( m_hasBeenReceived == false )
        {
            m_newObject = true;
        }
        
        if ( importObj.contains( "ID" ) == true )
        {
            setID( importObj.getString( "ID" ) );
        }

        
        // Runs after the ID is set, so references recorded under this ID can be found.
        trackReferences();
        
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject( NetObject exportObj )
    {
        // Writes the ID only when it is flagged as modified.
        if ( m_idModified == true )
        {
            exportObj.putString( "ID", m_id );
        }

    }    
};
