/*
 * Holds one approval record: two flags, a purpose text, a version, its own ID, and four integer
 * foreign keys. Each key is mirrored by a resolved object reference when DataAccess can find the
 * target. Setters update a per-field modified flag through checkModified, and toNetObject exports
 * only flagged fields; fromNetObject and fromScriptsetApproval fill fields through those same
 * setters. When a key's target is not found, the approval is parked in a per-DataAccess map keyed
 * by the target ID. The static getAndClear methods later hand back every approval waiting on a
 * loaded target and wire its reference. All access to those maps is guarded by the lock on
 * ScriptsetApproval.class.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys use the INT key type passed to every superclass constructor below. Registration in the
 * unloaded-reference maps, trackReferences and untrackReferences all return early unless this is a
 * primary object.
 */
public class ScriptsetApproval extends DataObject {

    /**
     * Creates a primary object with no parent collection; newClientObject is passed through
     * unchanged to the superclass.
     */
    public ScriptsetApproval( DataAccess dataAccess, boolean newClientObject ) {
        super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
    }

    /**
     * Same as the first constructor, but also hands the owning collection to the superclass.
     */
    public ScriptsetApproval( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject ) {
        super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
    }

    /**
     * Builds a copy bound to the given primary object; cloneDataObject uses this before copying
     * the field values across.
     */
    public ScriptsetApproval( ScriptsetApproval primaryObject ) {
        super( primaryObject );
    }

    /**
     * Calls the superclass only when this is a primary object that is neither new nor already
     * modified, so only its first change since the last reset reaches super.markModified.
     */
    protected void markModified( DataTransaction joinTransaction ) {
        if ( isModifiedObject() || isNewObject() || !isPrimaryObject() ) {
            return;
        }
        super.markModified( joinTransaction );
        if ( isReceivedObject() ) {
            return;
        }
    }

    /**
     * Display text returned by toString; while it is null, toString falls back to a fixed
     * placeholder.
     */
    protected String m_uiDisplay = null;

    /**
     * Raises every field's flag so the next toNetObject writes all nine fields.
     * fromScriptsetApproval uses this when it copies from an object other than this one's primary.
     */
    protected void markAllModifiedFlags() {
        m_firstDeviceAssociationIdModified = true;
        m_idModified = true;
        m_isApprovedModified = true;
        m_isSingleDeviceModified = true;
        m_purposeModified = true;
        m_scriptIdModified = true;
        m_scriptsetIdModified = true;
        m_secondDeviceAssociationIdModified = true;
        m_versionModified = true;
    }

    /**
     * Lowers every flag; until a setter raises one again, toNetObject writes nothing.
     */
    protected void clearModifiedFlags() {
        m_firstDeviceAssociationIdModified = false;
        m_idModified = false;
        m_isApprovedModified = false;
        m_isSingleDeviceModified = false;
        m_purposeModified = false;
        m_scriptIdModified = false;
        m_scriptsetIdModified = false;
        m_secondDeviceAssociationIdModified = false;
        m_versionModified = false;
    }

    /**
     * Goes through getID, so an object without a real ID yields its temp ID as text.
     */
    public String getIDString() {
        return ( String.valueOf( getID() ) );
    }

    /**
     * Integer.valueOf throws NumberFormatException on non-numeric text; for example, "42" ends up
     * as setID(42).
     */
    public void setIDString( String newID ) {
        setID( Integer.valueOf( newID ).intValue() );
    }

    /**
     * Raw foreign key; 0 means no reference. It is kept even while the target object is not
     * loaded.
     */
    private int m_firstDeviceAssociationId = 0;

    private boolean m_firstDeviceAssociationIdModified;

    /**
     * Resolved target. It is null when the key is 0, when the target was not found, or until a
     * getAndClear call fills it in.
     */
    private DeviceAssociation m_firstDeviceAssociation = null;

    /**
     * Prefers the resolved object's current ID, so it follows any later change to that object's
     * ID; otherwise it falls back to the stored key.
     */
    public int getFirstDeviceAssociationID() {
        if ( m_firstDeviceAssociation != null ) {
            return ( m_firstDeviceAssociation.getID() );
        }
        return ( m_firstDeviceAssociationId );
    }

    /**
     * The flag check is skipped only when newValue is positive, the stored key is negative and the
     * lookup yields the same object already held. For example, a stored -5 replaced by 7 that
     * resolves to the current object leaves the flag untouched.
     */
    public void setFirstDeviceAssociationID( int newValue ) {
        DeviceAssociation newObj = m_dataAccess.findObject( DeviceAssociation.class, newValue );
        if ( ( newValue <= 0 ) || ( m_firstDeviceAssociationId >= 0 ) || ( newObj != m_firstDeviceAssociation ) ) {
            m_firstDeviceAssociationIdModified =
                    checkModified( m_firstDeviceAssociationId, newValue, m_firstDeviceAssociationIdModified );
        }

        // Detaches this approval from the old target's back-reference set, but only when the
        // target actually changes.
        if ( m_firstDeviceAssociation != null && m_firstDeviceAssociation != newObj ) {
            m_firstDeviceAssociation.removeRefFirstScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( newValue != m_firstDeviceAssociationId ) {
            removeUnloadedFirstDeviceAssociationRef( m_firstDeviceAssociationId );
        }

        // Actually add this reference:
        if ( newObj != null ) {
            newObj.addRefFirstScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedFirstDeviceAssociationRef( newValue );
        } else {
            // The target is not loaded, so this approval is parked under newValue.
            // addUnloadedFirstDeviceAssociationRef ignores 0 and always nulls the resolved
            // reference.
            addUnloadedFirstDeviceAssociationRef( newValue );
        }

        // Both fields are written last because the steps above need the old key and the old object
        // to unregister correctly.
        m_firstDeviceAssociation = newObj;
        m_firstDeviceAssociationId = newValue;
    }

    /**
     * Never performs a lookup; only the setters, trackReferences or a getAndClear call populate
     * the resolved object.
     */
    public DeviceAssociation getFirstDeviceAssociation() {
        if ( m_firstDeviceAssociation != null ) {
            return ( m_firstDeviceAssociation );
        }
        return ( null );
    }

    /**
     * The object form of the ID setter; null maps to ID 0. Unlike the ID setter, it stores the key
     * before registering. For example, null with a previous key of 9 checks the flag for 9 to 0,
     * detaches the old target, drops the parked entry for 9, then addUnloaded(0) only clears the
     * reference.
     */
    public void setFirstDeviceAssociation( DeviceAssociation newValue ) {
        int newID = ( newValue != null ? newValue.getID() : 0 );
        if ( ( newID <= 0 ) || ( m_firstDeviceAssociationId >= 0 ) || ( newValue != m_firstDeviceAssociation ) ) {
            m_firstDeviceAssociationIdModified =
                    checkModified( m_firstDeviceAssociationId, newID, m_firstDeviceAssociationIdModified );
        }

        if ( m_firstDeviceAssociation != null && m_firstDeviceAssociation != newValue ) {
            m_firstDeviceAssociation.removeRefFirstScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( m_firstDeviceAssociationId != newID ) {
            removeUnloadedFirstDeviceAssociationRef( m_firstDeviceAssociationId );
        }

        m_firstDeviceAssociationId = newID;

        // Actually add this reference:
        if ( newValue != null ) {
            newValue.addRefFirstScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedFirstDeviceAssociationRef( newID );
        } else {
            addUnloadedFirstDeviceAssociationRef( newID );
        }

        m_firstDeviceAssociation = newValue;
    }

    /**
     * Always clears the resolved reference first, even when it returns early for ID 0 or for a
     * non-primary object. The map and the per-ID LinkedHashSet are created lazily. Set membership
     * uses equals, so approvals that match by ID or temp ID count as one entry.
     */
    void addUnloadedFirstDeviceAssociationRef( int refDeviceAssociationID ) {
        m_firstDeviceAssociation = null;
        if ( refDeviceAssociationID == 0 ) {
            return;
        }
        if ( !isPrimaryObject() ) {
            return;
        }

        // A single class-level lock guards these maps for every DataAccess instance, because the
        // maps live on DataAccess while the code that touches them is here.
        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs == null ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs =
                        new HashMap<Integer, Set<ScriptsetApproval>>();
            }
            if ( !m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs
                    .containsKey( refDeviceAssociationID ) ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs.put( refDeviceAssociationID,
                        new LinkedHashSet<ScriptsetApproval>() );
            }
            m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs.get( refDeviceAssociationID )
                    .add( this );
        }
    }

    /**
     * The unlocked null test is only a shortcut; the check is repeated inside the lock because
     * another thread may null the map in between. Empty per-ID sets are removed, and an empty map
     * is reset to null so the next add recreates it.
     */
    private void removeUnloadedFirstDeviceAssociationRef( int refDeviceAssociationID ) {
        if ( refDeviceAssociationID == 0 ) {
            return;
        }
        if ( m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs == null ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs != null ) {
                if ( m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs
                        .containsKey( refDeviceAssociationID ) ) {
                    m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs.get( refDeviceAssociationID )
                            .remove( this );
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs
                            .get( refDeviceAssociationID ).isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs
                                .remove( Integer.valueOf( refDeviceAssociationID ) );
                    }
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs.isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Removes the whole entry for the loaded object's ID and sets each parked approval's resolved
     * reference to that object, all under the lock. It never returns null: when nothing is waiting
     * it returns a new empty set. The set it returns is no longer held by the map.
     */
    static Collection<ScriptsetApproval> getAndClearUnloadedFirstDeviceAssociationRefs(
            DeviceAssociation loadedDeviceAssociation ) {
        int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
        DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
        Set<ScriptsetApproval> refScriptsetApprovals = null;
        synchronized ( ScriptsetApproval.class ) {
            if ( dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs == null ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }
            if ( !dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs
                    .containsKey( loadedDeviceAssociationID ) ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }

            refScriptsetApprovals = dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs
                    .remove( Integer.valueOf( loadedDeviceAssociationID ) );
            // Resets an emptied map to null, matching the lazy creation in
            // addUnloadedFirstDeviceAssociationRef.
            if ( dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs.isEmpty() ) {
                dataAccess.s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs = null;
            }

            for ( ScriptsetApproval currScriptsetApproval : refScriptsetApprovals ) {
                currScriptsetApproval.m_firstDeviceAssociation = loadedDeviceAssociation;
            }
        }

        return ( refScriptsetApprovals );
    }

    /**
     * Real ID; 0 means none has been assigned yet, and getID then falls back to the temp ID.
     */
    private int m_id = 0;

    private boolean m_idModified;

    public int getObjectID() {
        return ( getID() );
    }

    public void setObjectID( int id ) {
        setID( id );
    }

    public int getID() {
        if ( m_id == 0 ) {
            return ( getObjectTempID() );
        }
        return ( m_id );
    }

    /**
     * Untracks under the old ID when the current ID is unset or differs, then always tracks again
     * after storing. The flag check is skipped only when newValue is positive, the temp ID is
     * negative and m_id is still unset, which is the case of a first real ID replacing a negative
     * temp ID. Any positive ID counts down m_objectIDLatch.
     */
    public void setID( int newValue ) {
        if ( m_id <= 0 || m_id != newValue ) {
            unTrackObject();
        }
        if ( ( newValue <= 0 ) || ( m_objectTempID >= 0 ) || ( m_id > 0 ) ) {
            m_idModified = checkModified( m_id, newValue, m_idModified );
        }

        m_id = newValue;

        if ( m_id > 0 ) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    private boolean m_isApproved = false;

    private boolean m_isApprovedModified;

    public boolean getIsApproved() {
        return ( m_isApproved );
    }

    /**
     * checkModified needs the old value, so it runs before the field is overwritten; the same
     * order holds in every setter.
     */
    public void setIsApproved( boolean newValue ) {
        m_isApprovedModified = checkModified( m_isApproved, newValue, m_isApprovedModified );

        m_isApproved = newValue;
    }

    private boolean m_isSingleDevice = false;

    private boolean m_isSingleDeviceModified;

    public boolean getIsSingleDevice() {
        return ( m_isSingleDevice );
    }

    public void setIsSingleDevice( boolean newValue ) {
        m_isSingleDeviceModified = checkModified( m_isSingleDevice, newValue, m_isSingleDeviceModified );

        m_isSingleDevice = newValue;
    }

    private String m_purpose = null;

    private boolean m_purposeModified;

    public String getPurpose() {
        return ( m_purpose );
    }

    /**
     * Text longer than 1000 characters is cut before comparison and storage; for example, a
     * 1200-character purpose is stored as its first 1000 characters. Null is stored as is.
     */
    public void setPurpose( String newValue ) {
        if ( newValue != null && ( newValue.length() > 1000 ) ) {
            newValue = newValue.substring( 0, 1000 );
        }
        m_purposeModified = checkModified( m_purpose, newValue, m_purposeModified );

        m_purpose = newValue;
    }

    /**
     * Raw script key; it follows the same rules as the first device association key above.
     */
    private int m_scriptId = 0;

    private boolean m_scriptIdModified;

    private Script m_script = null;

    public int getScriptID() {
        if ( m_script != null ) {
            return ( m_script.getID() );
        }
        return ( m_scriptId );
    }

    /**
     * Follows the same steps as setFirstDeviceAssociationID, this time against Script and its
     * approval back-references and the unloaded-script map.
     */
    public void setScriptID( int newValue ) {
        Script newObj = m_dataAccess.findObject( Script.class, newValue );
        if ( ( newValue <= 0 ) || ( m_scriptId >= 0 ) || ( newObj != m_script ) ) {
            m_scriptIdModified = checkModified( m_scriptId, newValue, m_scriptIdModified );
        }

        if ( m_script != null && m_script != newObj ) {
            m_script.removeRefScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( newValue != m_scriptId ) {
            removeUnloadedScriptRef( m_scriptId );
        }

        // Actually add this reference:
        if ( newObj != null ) {
            newObj.addRefScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedScriptRef( newValue );
        } else {
            addUnloadedScriptRef( newValue );
        }

        m_script = newObj;
        m_scriptId = newValue;
    }

    public Script getScript() {
        if ( m_script != null ) {
            return ( m_script );
        }
        return ( null );
    }

    /**
     * Object form of setScriptID; null maps to key 0, and the key is stored before the new
     * reference is registered.
     */
    public void setScript( Script newValue ) {
        int newID = ( newValue != null ? newValue.getID() : 0 );
        if ( ( newID <= 0 ) || ( m_scriptId >= 0 ) || ( newValue != m_script ) ) {
            m_scriptIdModified = checkModified( m_scriptId, newID, m_scriptIdModified );
        }

        if ( m_script != null && m_script != newValue ) {
            m_script.removeRefScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( m_scriptId != newID ) {
            removeUnloadedScriptRef( m_scriptId );
        }

        m_scriptId = newID;

        // Actually add this reference:
        if ( newValue != null ) {
            newValue.addRefScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedScriptRef( newID );
        } else {
            addUnloadedScriptRef( newID );
        }

        m_script = newValue;
    }

    /**
     * Parks this approval under a script ID that is not loaded; it behaves like
     * addUnloadedFirstDeviceAssociationRef but uses the script map.
     */
    void addUnloadedScriptRef( int refScriptID ) {
        m_script = null;
        if ( refScriptID == 0 ) {
            return;
        }
        if ( !isPrimaryObject() ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs == null ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs = new HashMap<Integer, Set<ScriptsetApproval>>();
            }
            if ( !m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.containsKey( refScriptID ) ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.put( refScriptID,
                        new LinkedHashSet<ScriptsetApproval>() );
            }
            m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.get( refScriptID ).add( this );
        }
    }

    /**
     * Withdraws this approval from the unloaded-script map, pruning an empty set and resetting an
     * empty map to null.
     */
    private void removeUnloadedScriptRef( int refScriptID ) {
        if ( refScriptID == 0 ) {
            return;
        }
        if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs == null ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs != null ) {
                if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.containsKey( refScriptID ) ) {
                    m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.get( refScriptID ).remove( this );
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.get( refScriptID ).isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.remove( Integer.valueOf( refScriptID ) );
                    }
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedScriptRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Claims and wires every approval waiting on the given script. It returns an empty set, never
     * null, when none is waiting.
     */
    static Collection<ScriptsetApproval> getAndClearUnloadedScriptRefs( Script loadedScript ) {
        int loadedScriptID = loadedScript.getID();
        DataAccess dataAccess = loadedScript.getDataAccess();
        Set<ScriptsetApproval> refScriptsetApprovals = null;
        synchronized ( ScriptsetApproval.class ) {
            if ( dataAccess.s_ScriptsetApprovalUnloadedScriptRefs == null ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }
            if ( !dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.containsKey( loadedScriptID ) ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }

            refScriptsetApprovals =
                    dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.remove( Integer.valueOf( loadedScriptID ) );
            if ( dataAccess.s_ScriptsetApprovalUnloadedScriptRefs.isEmpty() ) {
                dataAccess.s_ScriptsetApprovalUnloadedScriptRefs = null;
            }

            for ( ScriptsetApproval currScriptsetApproval : refScriptsetApprovals ) {
                currScriptsetApproval.m_script = loadedScript;
            }
        }

        return ( refScriptsetApprovals );
    }

    /**
     * Raw scriptset key; it follows the same rules as the other keys.
     */
    private int m_scriptsetId = 0;

    private boolean m_scriptsetIdModified;

    private Scriptset m_scriptset = null;

    public int getScriptsetID() {
        if ( m_scriptset != null ) {
            return ( m_scriptset.getID() );
        }
        return ( m_scriptsetId );
    }

    /**
     * Follows the same steps as setScriptID, against Scriptset and the unloaded-scriptset map.
     */
    public void setScriptsetID( int newValue ) {
        Scriptset newObj = m_dataAccess.findObject( Scriptset.class, newValue );
        if ( ( newValue <= 0 ) || ( m_scriptsetId >= 0 ) || ( newObj != m_scriptset ) ) {
            m_scriptsetIdModified = checkModified( m_scriptsetId, newValue, m_scriptsetIdModified );
        }

        if ( m_scriptset != null && m_scriptset != newObj ) {
            m_scriptset.removeRefScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( newValue != m_scriptsetId ) {
            removeUnloadedScriptsetRef( m_scriptsetId );
        }

        // Actually add this reference:
        if ( newObj != null ) {
            newObj.addRefScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedScriptsetRef( newValue );
        } else {
            addUnloadedScriptsetRef( newValue );
        }

        m_scriptset = newObj;
        m_scriptsetId = newValue;
    }

    public Scriptset getScriptset() {
        if ( m_scriptset != null ) {
            return ( m_scriptset );
        }
        return ( null );
    }

    /**
     * Object form of setScriptsetID; null maps to key 0.
     */
    public void setScriptset( Scriptset newValue ) {
        int newID = ( newValue != null ? newValue.getID() : 0 );
        if ( ( newID <= 0 ) || ( m_scriptsetId >= 0 ) || ( newValue != m_scriptset ) ) {
            m_scriptsetIdModified = checkModified( m_scriptsetId, newID, m_scriptsetIdModified );
        }

        if ( m_scriptset != null && m_scriptset != newValue ) {
            m_scriptset.removeRefScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( m_scriptsetId != newID ) {
            removeUnloadedScriptsetRef( m_scriptsetId );
        }

        m_scriptsetId = newID;

        // Actually add this reference:
        if ( newValue != null ) {
            newValue.addRefScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedScriptsetRef( newID );
        } else {
            addUnloadedScriptsetRef( newID );
        }

        m_scriptset = newValue;
    }

    /**
     * Parks this approval under an unloaded scriptset ID; ID 0 and non-primary objects only clear
     * the resolved reference.
     */
    void addUnloadedScriptsetRef( int refScriptsetID ) {
        m_scriptset = null;
        if ( refScriptsetID == 0 ) {
            return;
        }
        if ( !isPrimaryObject() ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs == null ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs =
                        new HashMap<Integer, Set<ScriptsetApproval>>();
            }
            if ( !m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.containsKey( refScriptsetID ) ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.put( refScriptsetID,
                        new LinkedHashSet<ScriptsetApproval>() );
            }
            m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.get( refScriptsetID ).add( this );
        }
    }

    /**
     * Withdraws this approval from the unloaded-scriptset map with the same pruning as the other
     * remove methods.
     */
    private void removeUnloadedScriptsetRef( int refScriptsetID ) {
        if ( refScriptsetID == 0 ) {
            return;
        }
        if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs == null ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs != null ) {
                if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.containsKey( refScriptsetID ) ) {
                    m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.get( refScriptsetID ).remove( this );
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.get( refScriptsetID ).isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.remove( Integer.valueOf( refScriptsetID ) );
                    }
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Claims and wires every approval waiting on the given scriptset, under the class lock.
     */
    static Collection<ScriptsetApproval> getAndClearUnloadedScriptsetRefs( Scriptset loadedScriptset ) {
        int loadedScriptsetID = loadedScriptset.getID();
        DataAccess dataAccess = loadedScriptset.getDataAccess();
        Set<ScriptsetApproval> refScriptsetApprovals = null;
        synchronized ( ScriptsetApproval.class ) {
            if ( dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs == null ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }
            if ( !dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.containsKey( loadedScriptsetID ) ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }

            refScriptsetApprovals =
                    dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.remove( Integer.valueOf( loadedScriptsetID ) );
            if ( dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs.isEmpty() ) {
                dataAccess.s_ScriptsetApprovalUnloadedScriptsetRefs = null;
            }

            for ( ScriptsetApproval currScriptsetApproval : refScriptsetApprovals ) {
                currScriptsetApproval.m_scriptset = loadedScriptset;
            }
        }

        return ( refScriptsetApprovals );
    }

    /**
     * Second key to DeviceAssociation. It has its own map and its own Second back-reference
     * methods, so one association can serve as first for some approvals and second for others
     * independently.
     */
    private int m_secondDeviceAssociationId = 0;

    private boolean m_secondDeviceAssociationIdModified;

    private DeviceAssociation m_secondDeviceAssociation = null;

    public int getSecondDeviceAssociationID() {
        if ( m_secondDeviceAssociation != null ) {
            return ( m_secondDeviceAssociation.getID() );
        }
        return ( m_secondDeviceAssociationId );
    }

    /**
     * Follows the same steps as setFirstDeviceAssociationID but touches only the
     * second-association state, even when both keys hold the same ID.
     */
    public void setSecondDeviceAssociationID( int newValue ) {
        DeviceAssociation newObj = m_dataAccess.findObject( DeviceAssociation.class, newValue );
        if ( ( newValue <= 0 ) || ( m_secondDeviceAssociationId >= 0 ) || ( newObj != m_secondDeviceAssociation ) ) {
            m_secondDeviceAssociationIdModified = checkModified( m_secondDeviceAssociationId, newValue,
                    m_secondDeviceAssociationIdModified );
        }

        if ( m_secondDeviceAssociation != null && m_secondDeviceAssociation != newObj ) {
            m_secondDeviceAssociation.removeRefSecondScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( newValue != m_secondDeviceAssociationId ) {
            removeUnloadedSecondDeviceAssociationRef( m_secondDeviceAssociationId );
        }

        // Actually add this reference:
        if ( newObj != null ) {
            newObj.addRefSecondScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedSecondDeviceAssociationRef( newValue );
        } else {
            addUnloadedSecondDeviceAssociationRef( newValue );
        }

        m_secondDeviceAssociation = newObj;
        m_secondDeviceAssociationId = newValue;
    }

    public DeviceAssociation getSecondDeviceAssociation() {
        if ( m_secondDeviceAssociation != null ) {
            return ( m_secondDeviceAssociation );
        }
        return ( null );
    }

    /**
     * Object form of setSecondDeviceAssociationID; null maps to key 0.
     */
    public void setSecondDeviceAssociation( DeviceAssociation newValue ) {
        int newID = ( newValue != null ? newValue.getID() : 0 );
        if ( ( newID <= 0 ) || ( m_secondDeviceAssociationId >= 0 ) || ( newValue != m_secondDeviceAssociation ) ) {
            m_secondDeviceAssociationIdModified =
                    checkModified( m_secondDeviceAssociationId, newID, m_secondDeviceAssociationIdModified );
        }

        if ( m_secondDeviceAssociation != null && m_secondDeviceAssociation != newValue ) {
            m_secondDeviceAssociation.removeRefSecondScriptsetApproval( this );
        }

        // Check previous reference if it is unloaded, otherwise it was removed above:
        if ( m_secondDeviceAssociationId != newID ) {
            removeUnloadedSecondDeviceAssociationRef( m_secondDeviceAssociationId );
        }

        m_secondDeviceAssociationId = newID;

        // Actually add this reference:
        if ( newValue != null ) {
            newValue.addRefSecondScriptsetApproval( this );
            // Check unloaded references (in case it was previously, for instance received as unloaded):
            removeUnloadedSecondDeviceAssociationRef( newID );
        } else {
            addUnloadedSecondDeviceAssociationRef( newID );
        }

        m_secondDeviceAssociation = newValue;
    }

    /**
     * Parks this approval under an unloaded association ID in the second-association map only.
     */
    void addUnloadedSecondDeviceAssociationRef( int refDeviceAssociationID ) {
        m_secondDeviceAssociation = null;
        if ( refDeviceAssociationID == 0 ) {
            return;
        }
        if ( !isPrimaryObject() ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs == null ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs =
                        new HashMap<Integer, Set<ScriptsetApproval>>();
            }
            if ( !m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs
                    .containsKey( refDeviceAssociationID ) ) {
                m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs.put( refDeviceAssociationID,
                        new LinkedHashSet<ScriptsetApproval>() );
            }
            m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs.get( refDeviceAssociationID )
                    .add( this );
        }
    }

    /**
     * Withdraws this approval from the second-association map, leaving any first-association entry
     * in place.
     */
    private void removeUnloadedSecondDeviceAssociationRef( int refDeviceAssociationID ) {
        if ( refDeviceAssociationID == 0 ) {
            return;
        }
        if ( m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs == null ) {
            return;
        }

        synchronized ( ScriptsetApproval.class ) {
            if ( m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs != null ) {
                if ( m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs
                        .containsKey( refDeviceAssociationID ) ) {
                    m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs.get( refDeviceAssociationID )
                            .remove( this );
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs.get( refDeviceAssociationID )
                            .isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs
                                .remove( Integer.valueOf( refDeviceAssociationID ) );
                    }
                    if ( m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs.isEmpty() ) {
                        m_dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Claims approvals waiting on the association as their second reference; the first-reference
     * waiters are claimed separately by getAndClearUnloadedFirstDeviceAssociationRefs.
     */
    static Collection<ScriptsetApproval> getAndClearUnloadedSecondDeviceAssociationRefs(
            DeviceAssociation loadedDeviceAssociation ) {
        int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
        DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
        Set<ScriptsetApproval> refScriptsetApprovals = null;
        synchronized ( ScriptsetApproval.class ) {
            if ( dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs == null ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }
            if ( !dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs
                    .containsKey( loadedDeviceAssociationID ) ) {
                return ( new LinkedHashSet<ScriptsetApproval>() );
            }

            refScriptsetApprovals = dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs
                    .remove( Integer.valueOf( loadedDeviceAssociationID ) );
            if ( dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs.isEmpty() ) {
                dataAccess.s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs = null;
            }

            for ( ScriptsetApproval currScriptsetApproval : refScriptsetApprovals ) {
                currScriptsetApproval.m_secondDeviceAssociation = loadedDeviceAssociation;
            }
        }

        return ( refScriptsetApprovals );
    }

    /**
     * Stored and exported like any other field; the shown code applies no checks to it.
     */
    private int m_version = 0;

    private boolean m_versionModified;

    public int getVersion() {
        return ( m_version );
    }

    public void setVersion( int newValue ) {
        m_versionModified = checkModified( m_version, newValue, m_versionModified );

        m_version = newValue;
    }

    /**
     * Sets no modified flag, so the display text is never exported.
     */
    public void setUIDisplay( String uiDisplay ) {
        m_uiDisplay = uiDisplay;
    }

    public String toString() {
        if ( m_uiDisplay != null ) {
            return ( m_uiDisplay );
        }
        return ( "<unnamed>" );
    }

    /**
     * For each of the four keys, it resolves the target through findObject if not already held,
     * then registers this approval on the target or parks it in the unloaded map, where key 0 only
     * clears the reference. fromNetObject calls this after all fields are set.
     */
    public void trackReferences() {
        if ( !isPrimaryObject() ) {
            return;
        }
        if ( m_firstDeviceAssociation == null ) {
            m_firstDeviceAssociation =
                    m_dataAccess.findObject( DeviceAssociation.class, m_firstDeviceAssociationId );
        }
        if ( m_firstDeviceAssociation != null ) {
            m_firstDeviceAssociation.addRefFirstScriptsetApproval( this );
        } else {
            addUnloadedFirstDeviceAssociationRef( m_firstDeviceAssociationId );
        }
        if ( m_script == null ) {
            m_script = m_dataAccess.findObject( Script.class, m_scriptId );
        }
        if ( m_script != null ) {
            m_script.addRefScriptsetApproval( this );
        } else {
            addUnloadedScriptRef( m_scriptId );
        }
        if ( m_scriptset == null ) {
            m_scriptset = m_dataAccess.findObject( Scriptset.class, m_scriptsetId );
        }
        if ( m_scriptset != null ) {
            m_scriptset.addRefScriptsetApproval( this );
        } else {
            addUnloadedScriptsetRef( m_scriptsetId );
        }
        if ( m_secondDeviceAssociation == null ) {
            m_secondDeviceAssociation =
                    m_dataAccess.findObject( DeviceAssociation.class, m_secondDeviceAssociationId );
        }
        if ( m_secondDeviceAssociation != null ) {
            m_secondDeviceAssociation.addRefSecondScriptsetApproval( this );
        } else {
            addUnloadedSecondDeviceAssociationRef( m_secondDeviceAssociationId );
        }
    }

    /**
     * Reverses trackReferences: it detaches from every resolved target, drops those references and
     * removes every parked entry. The raw keys stay, so a later trackReferences can rebuild the
     * links.
     */
    public void untrackReferences( boolean unloadingObject ) {
        if ( !isPrimaryObject() ) {
            return;
        }
        if ( m_firstDeviceAssociation != null ) {
            m_firstDeviceAssociation.removeRefFirstScriptsetApproval( this );
            m_firstDeviceAssociation = null;
        }
        removeUnloadedFirstDeviceAssociationRef( m_firstDeviceAssociationId );
        if ( m_script != null ) {
            m_script.removeRefScriptsetApproval( this );
            m_script = null;
        }
        removeUnloadedScriptRef( m_scriptId );
        if ( m_scriptset != null ) {
            m_scriptset.removeRefScriptsetApproval( this );
            m_scriptset = null;
        }
        removeUnloadedScriptsetRef( m_scriptsetId );
        if ( m_secondDeviceAssociation != null ) {
            m_secondDeviceAssociation.removeRefSecondScriptsetApproval( this );
            m_secondDeviceAssociation = null;
        }
        removeUnloadedSecondDeviceAssociationRef( m_secondDeviceAssociationId );
    }

    /**
     * No dependent objects are deleted along with an approval.
     */
    protected void deleteCascade() {
    }

    /**
     * Compares only through matchObjectID, with no type check.
     */
    public boolean equals( int uniqueID ) {
        if ( matchObjectID( uniqueID ) ) {
            return ( true );
        }
        return ( false );
    }

    /**
     * Equal when the same instance, or when the other approval's real ID or temp ID matches this
     * one through matchObjectID. This lets a copy that carries only a temp ID equal one that
     * already has its real ID.
     */
    public boolean equals( Object thatObject ) {
        if ( this == thatObject ) {
            return ( true );
        }

        if ( !( thatObject instanceof ScriptsetApproval ) ) {
            return ( false );
        }
        ScriptsetApproval aObject = (ScriptsetApproval)thatObject;
        if ( !this.matchObjectID( aObject.getID() ) && !this.matchObjectID( aObject.getObjectTempID() ) ) {
            return ( false );
        }
        return ( true );
    }

    /**
     * A constant keeps hashCode consistent with an equals that can match on either of two IDs,
     * which change over an object's life. Every instance therefore hashes into the same bucket,
     * including in the LinkedHashSets above.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Replaces a temp ID wherever it appears: in each foreign key of the matching type and in this
     * object's own ID when the type is this class. Both association keys are tested independently,
     * so one call can update both. For example, DeviceAssociation with temp -4 and new "17" turns
     * a first key of -4 into 17 and returns true.
     */
    public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID ) {
        boolean updatedObjectID = false;

        if ( objectType.equals( DeviceAssociation.class ) && ( m_firstDeviceAssociationId == objectTempID ) ) {
            setFirstDeviceAssociationID( Integer.valueOf( objectNewID ).intValue() );
            updatedObjectID = true;
        }
        if ( ( m_objectTempID == objectTempID ) && objectType.equals( this.getClass() ) ) {
            setID( Integer.valueOf( objectNewID ).intValue() );
            updatedObjectID = true;
        }
        if ( objectType.equals( Script.class ) && ( m_scriptId == objectTempID ) ) {
            setScriptID( Integer.valueOf( objectNewID ).intValue() );
            updatedObjectID = true;
        }
        if ( objectType.equals( Scriptset.class ) && ( m_scriptsetId == objectTempID ) ) {
            setScriptsetID( Integer.valueOf( objectNewID ).intValue() );
            updatedObjectID = true;
        }
        if ( objectType.equals( DeviceAssociation.class ) && ( m_secondDeviceAssociationId == objectTempID ) ) {
            setSecondDeviceAssociationID( Integer.valueOf( objectNewID ).intValue() );
            updatedObjectID = true;
        }

        // Applies the same replacement to the before-change clone so its keys match, then calls
        // untrackReferences on that clone.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if ( beforeChangedClone != null ) {
            beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
            beforeChangedClone.untrackReferences( false );
        }

        return ( updatedObjectID );
    }

    /**
     * The clone is bound to this object's primary and receives every field, ID and flag from this
     * object.
     */
    public DataObject cloneDataObject() {
        ScriptsetApproval cloneObj = new ScriptsetApproval( (ScriptsetApproval)m_primaryObject );
        cloneObj.fromScriptsetApproval( this, true );
        return ( cloneObj );
    }

    /**
     * The cast throws ClassCastException for any other DataObject type. IDs are always copied.
     */
    public void fromDataObject( DataObject importObj ) {
        fromScriptsetApproval( (ScriptsetApproval)importObj, true );
    }

    /**
     * Each field goes through its setter, so references are resolved and registered, and the
     * source's flag then overwrites the one the setter computed. Without copyIDs, the temp ID, the
     * real ID and the ID flag keep this object's values; with it, the real ID is copied only when
     * the source's getID is positive.
     */
    public void fromScriptsetApproval( ScriptsetApproval importObj, boolean copyIDs ) {
        setFirstDeviceAssociationID( importObj.getFirstDeviceAssociationID() );
        m_firstDeviceAssociationIdModified = importObj.m_firstDeviceAssociationIdModified;
        if ( copyIDs ) {
            m_objectTempID = importObj.m_objectTempID;
            if ( importObj.getID() > 0 ) {
                setID( importObj.getID() );
            }
            m_idModified = importObj.m_idModified;
        }
        setIsApproved( importObj.getIsApproved() );
        m_isApprovedModified = importObj.m_isApprovedModified;
        setIsSingleDevice( importObj.getIsSingleDevice() );
        m_isSingleDeviceModified = importObj.m_isSingleDeviceModified;
        setPurpose( importObj.getPurpose() );
        m_purposeModified = importObj.m_purposeModified;
        setScriptID( importObj.getScriptID() );
        m_scriptIdModified = importObj.m_scriptIdModified;
        setScriptsetID( importObj.getScriptsetID() );
        m_scriptsetIdModified = importObj.m_scriptsetIdModified;
        setSecondDeviceAssociationID( importObj.getSecondDeviceAssociationID() );
        m_secondDeviceAssociationIdModified = importObj.m_secondDeviceAssociationIdModified;
        setVersion( importObj.getVersion() );
        m_versionModified = importObj.m_versionModified;

        // An import from anything other than this object's primary raises every flag, so the next
        // export sends the full record.
        if ( importObj != m_primaryObject ) {
            markAllModifiedFlags();
        }
    }

    /**
     * The object counts as new only while its first receipt is processed and is reset to not-new
     * at the end. A field absent from the NetObject keeps its current value. The ID is applied
     * only when positive, and trackReferences runs once all keys are in place.
     */
    public void fromNetObject( NetObject importObj ) {
        if ( !m_hasBeenReceived ) {
            m_newObject = true;
        }

        if ( importObj.getInt( "ID" ) > 0 ) {
            setID( importObj.getInt( "ID" ) );
        }

        if ( importObj.contains( "FirstDeviceAssociationID" ) ) {
            setFirstDeviceAssociationID( importObj.getInt( "FirstDeviceAssociationID" ) );
        }
        if ( importObj.contains( "IsApproved" ) ) {
            setIsApproved( importObj.getBool( "IsApproved" ) );
        }
        if ( importObj.contains( "IsSingleDevice" ) ) {
            setIsSingleDevice( importObj.getBool( "IsSingleDevice" ) );
        }
        if ( importObj.contains( "Purpose" ) ) {
            setPurpose( importObj.getString( "Purpose" ) );
        }
        if ( importObj.contains( "ScriptID" ) ) {
            setScriptID( importObj.getInt( "ScriptID" ) );
        }
        if ( importObj.contains( "ScriptsetID" ) ) {
            setScriptsetID( importObj.getInt( "ScriptsetID" ) );
        }
        if ( importObj.contains( "SecondDeviceAssociationID" ) ) {
            setSecondDeviceAssociationID( importObj.getInt( "SecondDeviceAssociationID" ) );
        }
        if ( importObj.contains( "Version" ) ) {
            setVersion( importObj.getInt( "Version" ) );
        }
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only flagged fields and does not clear the flags. Keys are exported from the raw
     * stored values, not from the resolved objects. A flagged ID writes both the temp ID and the
     * real ID.
     */
    public void toNetObject( NetObject exportObj ) {
        if ( m_firstDeviceAssociationIdModified ) {
            exportObj.putInt( "FirstDeviceAssociationID", m_firstDeviceAssociationId );
        }
        if ( m_idModified ) {
            exportObj.putInt( "TempID", m_objectTempID );
            exportObj.putInt( "ID", m_id );
        }
        if ( m_isApprovedModified ) {
            exportObj.putBool( "IsApproved", m_isApproved );
        }
        if ( m_isSingleDeviceModified ) {
            exportObj.putBool( "IsSingleDevice", m_isSingleDevice );
        }
        if ( m_purposeModified ) {
            exportObj.putString( "Purpose", m_purpose );
        }
        if ( m_scriptIdModified ) {
            exportObj.putInt( "ScriptID", m_scriptId );
        }
        if ( m_scriptsetIdModified ) {
            exportObj.putInt( "ScriptsetID", m_scriptsetId );
        }
        if ( m_secondDeviceAssociationIdModified ) {
            exportObj.putInt( "SecondDeviceAssociationID", m_secondDeviceAssociationId );
        }
        if ( m_versionModified ) {
            exportObj.putInt( "Version", m_version );
        }
    }
}
