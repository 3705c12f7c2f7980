/*
 * Holds one SIM card record: its plain fields, its links to a carrier and a SIM switch, and
 * reverse caches of the objects of six other types that point at it. Each field has a modified
 * flag. Setters update the flag through checkModified, toNetObject exports only flagged fields,
 * and fromNetObject applies whichever fields are present. A carrier or switch that is not yet
 * loaded leaves the card parked in a per-DataAccess map keyed by the target's ID, and the target
 * collects those cards through getAndClearUnloaded…Refs once it loads. trackReferences and
 * untrackReferences link and unlink all of these in both directions, with the shared maps locked
 * on SimCard.class and the reverse caches locked on the instance.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Carrier links are keyed by String IDs and SIM switch links by int IDs. Zero stands for "no ID"
 * on the int-keyed fields, and null does so on the String ones.
 */
public class SimCard extends DataObject {
    /**
     * Builds a card whose key type is INT, to match the int ID kept in m_id.
     */
    public SimCard(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess,newClientObject, AbstractDataObjectKey.Type.INT);
    }
         /**
          * Forwards to the base class only for a primary object that is neither new nor already
          * marked modified. New objects and secondary copies never reach the base implementation
          * through this method.
          */
         protected void markModified(DataTransaction joinTransaction) {
            if(!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
                super.markModified(joinTransaction);

                if(!isReceivedObject()) {
                    
                }
            }
         }
      

    /**
     * Same as the first constructor, but also passes the parent collection through to the base
     * class.
     */
    public SimCard(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    /**
     * Builds a secondary copy tied to the given primary object. cloneDataObject uses it and then
     * copies the field values with fromSimCard.
     */
    public SimCard(SimCard primaryObject) {
        super(primaryObject);
    }
    /**
     * When this is set it takes priority over m_name in toString.
     */
    protected String m_uiDisplay = null;
    /**
     * Each value field below is paired with a …Modified flag. toNetObject writes a field out only
     * while its flag is set.
     */
    private boolean m_canBeTaken = false;
    private boolean m_canBeTakenModified;
    private String m_carrierId = null;
    private boolean m_carrierIdModified;
    /**
     * This is the resolved carrier. It is null while the carrier is not loaded, and m_carrierId
     * alone then carries the reference.
     */
    private Carrier m_carrier = null;
    private int m_customerOwner = 0;
    private boolean m_customerOwnerModified;
    /**
     * Zero means no permanent ID has been assigned yet. getID then falls back to the temporary
     * object ID.
     */
    private int m_id = 0;
    private boolean m_idModified;
    private String m_imei = null;
    private boolean m_imeiModified;
    private String m_name = null;
    private boolean m_nameModified;
    private String m_phoneNum = null;
    private boolean m_phoneNumModified;
    private int m_simSwitchId = 0;
    private boolean m_simSwitchIdModified;
    /**
     * This is the resolved SIM switch. It is null while the switch is not loaded, and
     * m_simSwitchId then carries the reference.
     */
    private SimSwitch m_simSwitch = null;
    private int m_simSwitchPosition = 0;
    private boolean m_simSwitchPositionModified;

    /**
     * Sets every flag, so the next toNetObject exports the whole state. fromSimCard calls this
     * when it copies from an object other than the primary.
     */
    protected void markAllModifiedFlags() {
        m_canBeTakenModified = true;
        m_carrierIdModified = true;
        m_customerOwnerModified = true;
        m_idModified = true;
        m_imeiModified = true;
        m_nameModified = true;
        m_phoneNumModified = true;
        m_simSwitchIdModified = true;
        m_simSwitchPositionModified = true;
    }

    /**
     * Resets every flag, so a following toNetObject writes no field values.
     */
    protected void clearModifiedFlags() {
        m_canBeTakenModified = false;
        m_carrierIdModified = false;
        m_customerOwnerModified = false;
        m_idModified = false;
        m_imeiModified = false;
        m_nameModified = false;
        m_phoneNumModified = false;
        m_simSwitchIdModified = false;
        m_simSwitchPositionModified = false;
    }

    /**
     * Reports the temporary ID while no permanent ID is set, because it goes through getID.
     */
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException on null or non-numeric text, before setID runs.
     */
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }

    public boolean getCanBeTaken() {
        return m_canBeTaken;
    }

    public void setCanBeTaken(boolean newValue) {
        // checkModified is called before the assignment so that it still sees the old value.
        m_canBeTakenModified = checkModified(m_canBeTaken, newValue, m_canBeTakenModified);
        m_canBeTaken = newValue;
    }

    /**
     * Prefers the loaded carrier's own ID over the stored string. Once the carrier is linked, its
     * current ID is the one reported.
     */
    public String getCarrierID() {
        if(m_carrier != null) {
            return m_carrier.getID();
        }
        else {
            return m_carrierId;
        }
    }

    /**
     * Resolves the ID to a loaded Carrier, or null if none is loaded. The flag is left alone only
     * when the new ID is non-empty, the stored ID is null or empty, and the lookup returns the
     * carrier already linked. For example, with m_carrierId null and m_carrier already the carrier
     * with ID "A", a call to setCarrierID("A") only fills in the ID without changing the flag.
     */
    public void setCarrierID(String newValue) {
        Carrier newObj = m_dataAccess.findObject(Carrier.class, newValue);
        if(newValue == null || newValue.length() <= 0 || (m_carrierId != null && m_carrierId.length() != 0) || newObj == null || newObj != m_carrier) {
            m_carrierIdModified = checkModified(m_carrierId, newValue, m_carrierIdModified);
        }
        // Takes this card out of the old carrier's reverse cache before the link moves to a
        // different carrier.
        if(m_carrier != null && m_carrier != newObj) {
            m_carrier.removeRefSimCard(this);
        }
        // Drops any pending entry that was parked under the old ID, so the card is no longer
        // handed to that carrier when it loads.
        if(newValue != m_carrierId) {
            removeUnloadedCarrierRef(m_carrierId);
        }
        // A loaded carrier gets this card in its reverse cache, and any entry parked under the new
        // ID is cleared. Otherwise the card waits under the new ID until that carrier loads.
        if(newObj != null) {
            newObj.addRefSimCard(this);
            removeUnloadedCarrierRef(newValue);
        }
        else {
            addUnloadedCarrierRef(newValue);
        }
        // addUnloadedCarrierRef has already nulled m_carrier, so the link must be assigned after
        // the registration step.
        m_carrier = newObj;
        m_carrierId = newValue;
    }

    /**
     * Returns null while the carrier is not loaded, even when m_carrierId holds an ID.
     */
    public Carrier getCarrier() {
        if(m_carrier != null) {
            return m_carrier;
        }
        else {
            return null;
        }
    }

    /**
     * Mirrors setCarrierID but starts from the object. Passing null gives a null ID, which clears
     * the link, and addUnloadedCarrierRef then parks nothing.
     */
    public void setCarrier(Carrier newValue) {
        String newID = null;
        if(newValue != null) {
            newID = newValue.getID();
        }
        // The flag is skipped only when the stored ID is blank and the given carrier is already
        // the linked one, so filling in the ID alone is not counted as a change.
        if(newID == null || newID.length() <= 0 || (m_carrierId != null && m_carrierId.length() != 0) || newValue != m_carrier) {
            m_carrierIdModified = checkModified(m_carrierId, newID, m_carrierIdModified);
        }
        if(m_carrier != null && m_carrier != newValue) {
            m_carrier.removeRefSimCard(this);
        }
        if(m_carrierId != newID) {
            removeUnloadedCarrierRef(m_carrierId);
        }
        m_carrierId = newID;
        if(newValue != null) {
            newValue.addRefSimCard(this);
            removeUnloadedCarrierRef(newID);
        }
        else {
            addUnloadedCarrierRef(newID);
        }
        m_carrier = newValue;
    }

    /**
     * Nulls m_carrier even when it returns early, so a parked card never keeps a stale carrier
     * link. Only primary objects with a non-null ID are parked. The map and its sets are created
     * lazily under the SimCard.class lock, and a LinkedHashSet ignores a card that is already
     * listed.
     */
    void addUnloadedCarrierRef(String refCarrierID) {
        m_carrier = null;
        if(refCarrierID == null) {
            return;
        }
        if(isPrimaryObject() == false) {
            return;
        }
        synchronized(SimCard.class) {
            if(null == m_dataAccess.s_SimCardUnloadedCarrierRefs) {
                m_dataAccess.s_SimCardUnloadedCarrierRefs = new HashMap<String, Set<SimCard>>();
            }
            if(false == m_dataAccess.s_SimCardUnloadedCarrierRefs.containsKey(refCarrierID)) {
                m_dataAccess.s_SimCardUnloadedCarrierRefs.put(refCarrierID, new LinkedHashSet<SimCard>());
            }
            m_dataAccess.s_SimCardUnloadedCarrierRefs.get(refCarrierID).add(this);
        }
    }

    /**
     * The unlocked null check is a fast exit and is repeated under the lock, because another
     * thread may null the map in between. Empty sets are removed and an empty map is set back to
     * null, so a null map keeps meaning that nothing is pending.
     */
    private void removeUnloadedCarrierRef(String refCarrierID) {
        if(refCarrierID == null) {
            return;
        }
        if(m_dataAccess.s_SimCardUnloadedCarrierRefs == null) {
            return;
        }
        synchronized(SimCard.class) {
            if(m_dataAccess.s_SimCardUnloadedCarrierRefs != null) {
                if(m_dataAccess.s_SimCardUnloadedCarrierRefs.containsKey(refCarrierID)) {
                    m_dataAccess.s_SimCardUnloadedCarrierRefs.get(refCarrierID).remove(this);
                    if(m_dataAccess.s_SimCardUnloadedCarrierRefs.get(refCarrierID).isEmpty()) {
                        m_dataAccess.s_SimCardUnloadedCarrierRefs.remove(refCarrierID);
                    }
                    if(m_dataAccess.s_SimCardUnloadedCarrierRefs.isEmpty()) {
                        m_dataAccess.s_SimCardUnloadedCarrierRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Called with a carrier that has just loaded. It removes the whole set parked under that
     * carrier's ID, points each waiting card's m_carrier at it, and returns the set. When nothing
     * is pending it returns a new empty set, never null. For example, if cards X and Y both set
     * CarrierID "A" before A loaded, the map is {"A": [X, Y]}; loading A returns [X, Y] and the
     * map becomes null.
     */
    static Collection<SimCard> getAndClearUnloadedCarrierRefs(Carrier loadedCarrier) {
        String loadedCarrierID = loadedCarrier.getID();
        DataAccess dataAccess = loadedCarrier.getDataAccess();
        synchronized(SimCard.class) {
            if(dataAccess.s_SimCardUnloadedCarrierRefs == null) {
                return new LinkedHashSet<SimCard>();
            }
            if(false == dataAccess.s_SimCardUnloadedCarrierRefs.containsKey(loadedCarrierID)) {
                return new LinkedHashSet<SimCard>();
            }

            // remove returns the set and deletes its key in one step. The empty-map check after it
            // keeps the null-means-none rule.
            Set<SimCard> refSimCards = dataAccess.s_SimCardUnloadedCarrierRefs.remove(loadedCarrierID);
            if(dataAccess.s_SimCardUnloadedCarrierRefs.isEmpty()) {
                dataAccess.s_SimCardUnloadedCarrierRefs = null;
            }
            // Only the forward link is set here. These cards stay out of the carrier's reverse
            // cache until the caller registers them.
            for(SimCard currSimCard: refSimCards) {
                currSimCard.m_carrier = loadedCarrier;
            }
            return refSimCards;
        }
    }

    public int getCustomerOwner() {
        return m_customerOwner;
    }

    /**
     * Like the other plain setters, it stores the value unconditionally and lets checkModified
     * decide the flag.
     */
    public void setCustomerOwner(int newValue) {
        m_customerOwnerModified = checkModified(m_customerOwner, newValue, m_customerOwnerModified);
        m_customerOwner = newValue;
    }

    /**
     * Aliases getID, so it can also return the temporary ID.
     */
    public int getObjectID() {
        return getID();
    }

    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * Zero means "not assigned", so the temporary object ID stands in until setID receives a
     * non-zero value.
     */
    public int getID() {
        if(m_id == 0) {
            return getObjectTempID();
        }
        else {
            return m_id;
        }
    }

    /**
     * The object is untracked before the id changes and tracked again afterwards, so it is
     * registered under its new id. The unTrack step runs only while m_id is not yet positive or
     * changes.
     */
    public void setID(int newValue) {        if(m_id <= 0 || m_id != newValue) {
            // The unTrack call applies whenever the stored ID is non-positive, even if it equals
            // the new value.
            unTrackObject();
        }
        // The ID flag is left untouched only when a non-positive ID is replaced by a positive one
        // on an object whose temporary ID is negative. For example, with m_id 0 and m_objectTempID
        // -3, calling setID(42) changes the ID but not the flag.
        if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // The latch is counted down only once a positive ID is stored. Zero or negative IDs leave
        // it as it is.
        if(m_id > 0) {
            m_objectIDLatch.countDown();
        }
        // Re-registers the object under the value now returned by getID.
        trackObject();
    }

    public String getImei() {
        return m_imei;
    }

    /**
     * Cuts the value to its first 50 characters before checkModified, so the flag compares what is
     * actually stored. A 60-character IMEI keeps characters 0 to 49. Null passes through
     * unchanged.
     */
    public void setImei(String newValue) {
        if(newValue != null && newValue.length() > 50) {
            newValue = newValue.substring(0, 50);
        }
        m_imeiModified = checkModified(m_imei, newValue, m_imeiModified);
        m_imei = newValue;
    }

    public String getName() {
        return m_name;
    }

    /**
     * Uses the same 50-character cut as setImei. fromString and toString both depend on this
     * field.
     */
    public void setName(String newValue) {
        if(newValue != null && newValue.length() > 50) {
            newValue = newValue.substring(0, 50);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public String getPhoneNum() {
        return m_phoneNum;
    }

    /**
     * Uses the same 50-character cut as setImei, applied before the change check.
     */
    public void setPhoneNum(String newValue) {
        if(newValue != null && newValue.length() > 50) {
            newValue = newValue.substring(0, 50);
        }
        m_phoneNumModified = checkModified(m_phoneNum, newValue, m_phoneNumModified);
        m_phoneNum = newValue;
    }

    /**
     * Prefers the loaded switch's current ID over the stored int.
     */
    public int getSimSwitchID() {
        if(m_simSwitch != null) {
            return m_simSwitch.getID();
        }
        else {
            return m_simSwitchId;
        }
    }

    /**
     * The flag is skipped only when the new ID is positive, the stored ID is negative, and the new
     * ID resolves to the switch already linked. For example, with m_simSwitchId -5, a call to
     * setSimSwitchID(17) that finds the linked switch swaps the ID without flagging it.
     * updateObjectID relies on this behaviour.
     */
    public void setSimSwitchID(int newValue) {
        SimSwitch newObj = m_dataAccess.findObject(SimSwitch.class, newValue);
        if(newValue <= 0 || m_simSwitchId >= 0 || newObj != m_simSwitch) {
            m_simSwitchIdModified = checkModified(m_simSwitchId, newValue, m_simSwitchIdModified);
        }
        if(m_simSwitch != null && m_simSwitch != newObj) {
            m_simSwitch.removeRefSimCard(this);
        }
        // Clears the entry parked under the old ID. A stored 0 is ignored by
        // removeUnloadedSimSwitchRef.
        if(newValue != m_simSwitchId) {
            removeUnloadedSimSwitchRef(m_simSwitchId);
        }
        // A loaded switch gets this card in its reverse cache. Otherwise the card is parked under
        // the new ID, unless that ID is 0, which is never parked.
        if(newObj != null) {
            newObj.addRefSimCard(this);
            removeUnloadedSimSwitchRef(newValue);
        }
        else {
            addUnloadedSimSwitchRef(newValue);
        }
        m_simSwitch = newObj;
        m_simSwitchId = newValue;
    }

    public SimSwitch getSimSwitch() {
        if(m_simSwitch != null) {
            return m_simSwitch;
        }
        else {
            return null;
        }
    }

    /**
     * Passing null gives ID 0, which clears the link and parks nothing.
     */
    public void setSimSwitch(SimSwitch newValue) {
        int newID = 0;
        if(newValue != null) {
            newID = newValue.getID();
        }
        // Same flag rule as setSimSwitchID, with the ID taken from the given object.
        if(newID <= 0 || m_simSwitchId >= 0 || newValue != m_simSwitch) {
            m_simSwitchIdModified = checkModified(m_simSwitchId, newID, m_simSwitchIdModified);
        }
        if(m_simSwitch != null && m_simSwitch != newValue) {
            m_simSwitch.removeRefSimCard(this);
        }
        if(m_simSwitchId != newID) {
            removeUnloadedSimSwitchRef(m_simSwitchId);
        }
        m_simSwitchId = newID;
        if(newValue != null) {
            newValue.addRefSimCard(this);
            removeUnloadedSimSwitchRef(newID);
        }
        else {
            addUnloadedSimSwitchRef(newID);
        }
        m_simSwitch = newValue;
    }

    /**
     * This is the int-keyed counterpart of addUnloadedCarrierRef. ID 0 and non-primary objects are
     * not parked, but m_simSwitch is nulled either way.
     */
    void addUnloadedSimSwitchRef(int refSimSwitchID) {
        m_simSwitch = null;
        if(refSimSwitchID == 0) {
            return;
        }
        if(isPrimaryObject() == false) {
            return;
        }
        synchronized(SimCard.class) {
            if(null == m_dataAccess.s_SimCardUnloadedSimSwitchRefs) {
                m_dataAccess.s_SimCardUnloadedSimSwitchRefs = new HashMap<Integer, Set<SimCard>>();
            }
            if(false == m_dataAccess.s_SimCardUnloadedSimSwitchRefs.containsKey(refSimSwitchID)) {
                m_dataAccess.s_SimCardUnloadedSimSwitchRefs.put(refSimSwitchID, new LinkedHashSet<SimCard>());
            }
            m_dataAccess.s_SimCardUnloadedSimSwitchRefs.get(refSimSwitchID).add(this);
        }
    }

    /**
     * The double null check and the removal of empty sets and an empty map follow
     * removeUnloadedCarrierRef. Here 0 stands in for a null ID.
     */
    private void removeUnloadedSimSwitchRef(int refSimSwitchID) {
        if(refSimSwitchID == 0) {
            return;
        }
        if(m_dataAccess.s_SimCardUnloadedSimSwitchRefs == null) {
            return;
        }
        synchronized(SimCard.class) {
            if(m_dataAccess.s_SimCardUnloadedSimSwitchRefs != null) {
                if(m_dataAccess.s_SimCardUnloadedSimSwitchRefs.containsKey(refSimSwitchID)) {
                    m_dataAccess.s_SimCardUnloadedSimSwitchRefs.get(refSimSwitchID).remove(this);
                    if(m_dataAccess.s_SimCardUnloadedSimSwitchRefs.get(refSimSwitchID).isEmpty()) {
                        m_dataAccess.s_SimCardUnloadedSimSwitchRefs.remove(refSimSwitchID);
                    }
                    if(m_dataAccess.s_SimCardUnloadedSimSwitchRefs.isEmpty()) {
                        m_dataAccess.s_SimCardUnloadedSimSwitchRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Hands every card waiting on this switch's ID to the caller and points their m_simSwitch at
     * the loaded switch. It returns an empty set rather than null when nothing is pending.
     */
    static Collection<SimCard> getAndClearUnloadedSimSwitchRefs(SimSwitch loadedSimSwitch) {
        int loadedSimSwitchID = loadedSimSwitch.getID();
        DataAccess dataAccess = loadedSimSwitch.getDataAccess();
        synchronized(SimCard.class) {
            if(dataAccess.s_SimCardUnloadedSimSwitchRefs == null) {
                return new LinkedHashSet<SimCard>();
            }
            if(false == dataAccess.s_SimCardUnloadedSimSwitchRefs.containsKey(loadedSimSwitchID)) {
                return new LinkedHashSet<SimCard>();
            }

            Set<SimCard> refSimCards = dataAccess.s_SimCardUnloadedSimSwitchRefs.remove(loadedSimSwitchID);
            if(dataAccess.s_SimCardUnloadedSimSwitchRefs.isEmpty()) {
                dataAccess.s_SimCardUnloadedSimSwitchRefs = null;
            }
            for(SimCard currSimCard: refSimCards) {
                currSimCard.m_simSwitch = loadedSimSwitch;
            }
            return refSimCards;
        }
    }

    public int getSimSwitchPosition() {
        return m_simSwitchPosition;
    }

    /**
     * The value is stored and flagged like the other plain fields. Nothing here ties it to the
     * linked switch.
     */
    public void setSimSwitchPosition(int newValue) {
        m_simSwitchPositionModified = checkModified(m_simSwitchPosition, newValue, m_simSwitchPositionModified);
        m_simSwitchPosition = newValue;
    }
    /**
     * Stays null while no CustomerSim refers to this card. addRefCustomerSim creates it on demand
     * and removeRefCustomerSim sets it back to null when it empties.
     */
    private Collection<CustomerSim> m_reverseCustomerSimCache = null;

    /**
     * The unlocked null check skips the lock when nothing is cached. The copy into a new set and
     * array gives callers a snapshot that later cache changes do not affect.
     */
    public CustomerSim[] getCustomerSims() {
        Set<CustomerSim> returnObjects = new LinkedHashSet<CustomerSim>();
        if(m_reverseCustomerSimCache != null) {
            synchronized(this) {
                if(m_reverseCustomerSimCache != null) {
                    returnObjects.addAll(m_reverseCustomerSimCache);
                }
            }
        }
        return returnObjects.toArray(new CustomerSim[0]);
    }

    /**
     * Null and non-primary objects are ignored, so copies never enter the cache. The second locked
     * null check is needed because removeRefCustomerSim may null the cache between the two
     * synchronized blocks.
     */
    public void addRefCustomerSim(CustomerSim addObj) {
        if(addObj == null) {
            return;
        }
        if(addObj.isPrimaryObject() == false) {
            return;
        }
        if(m_reverseCustomerSimCache == null) {
            synchronized(this) {
                if(m_reverseCustomerSimCache == null) {
                    m_reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
                }
            }
        }
        synchronized(this) {
            if(m_reverseCustomerSimCache == null) {
                m_reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
            }
            m_reverseCustomerSimCache.add(addObj);
        }
    }

    /**
     * Sets the cache back to null when it empties, so getCustomerSims can skip its lock.
     */
    void removeRefCustomerSim(CustomerSim removeObj) {
        if(removeObj == null) {
            return;
        }
        if(m_reverseCustomerSimCache != null) {
            synchronized(this) {
                if(m_reverseCustomerSimCache != null) {
                    m_reverseCustomerSimCache.remove(removeObj);
                    if(m_reverseCustomerSimCache.isEmpty()) {
                        m_reverseCustomerSimCache = null;
                    }
                }
            }
        }
    }
    /**
     * Uses the same lazy, lock-on-this pattern as the CustomerSim cache, for Device objects that
     * point at this card.
     */
    private Collection<Device> m_reverseDeviceCache = null;

    public Device[] getDevices() {
        Set<Device> returnObjects = new LinkedHashSet<Device>();
        if(m_reverseDeviceCache != null) {
            synchronized(this) {
                if(m_reverseDeviceCache != null) {
                    returnObjects.addAll(m_reverseDeviceCache);
                }
            }
        }
        return returnObjects.toArray(new Device[0]);
    }

    /**
     * Only primary Device objects are kept, and the cache is re-checked under the lock before
     * adding.
     */
    public void addRefDevice(Device addObj) {
        if(addObj == null) {
            return;
        }
        if(addObj.isPrimaryObject() == false) {
            return;
        }
        if(m_reverseDeviceCache == null) {
            synchronized(this) {
                if(m_reverseDeviceCache == null) {
                    m_reverseDeviceCache = new LinkedHashSet<Device>();
                }
            }
        }
        synchronized(this) {
            if(m_reverseDeviceCache == null) {
                m_reverseDeviceCache = new LinkedHashSet<Device>();
            }
            m_reverseDeviceCache.add(addObj);
        }
    }

    void removeRefDevice(Device removeObj) {
        if(removeObj == null) {
            return;
        }
        if(m_reverseDeviceCache != null) {
            synchronized(this) {
                if(m_reverseDeviceCache != null) {
                    m_reverseDeviceCache.remove(removeObj);
                    if(m_reverseDeviceCache.isEmpty()) {
                        m_reverseDeviceCache = null;
                    }
                }
            }
        }
    }
    /**
     * Holds the MonitorDevice objects that point at this card. It is null when empty.
     */
    private Collection<MonitorDevice> m_reverseMonitorDeviceCache = null;

    public MonitorDevice[] getMonitorDevices() {
        Set<MonitorDevice> returnObjects = new LinkedHashSet<MonitorDevice>();
        if(m_reverseMonitorDeviceCache != null) {
            synchronized(this) {
                if(m_reverseMonitorDeviceCache != null) {
                    returnObjects.addAll(m_reverseMonitorDeviceCache);
                }
            }
        }
        return returnObjects.toArray(new MonitorDevice[0]);
    }

    public void addRefMonitorDevice(MonitorDevice addObj) {
        if(addObj == null) {
            return;
        }
        if(addObj.isPrimaryObject() == false) {
            return;
        }
        if(m_reverseMonitorDeviceCache == null) {
            synchronized(this) {
                if(m_reverseMonitorDeviceCache == null) {
                    m_reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
                }
            }
        }
        synchronized(this) {
            if(m_reverseMonitorDeviceCache == null) {
                m_reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
            }
            m_reverseMonitorDeviceCache.add(addObj);
        }
    }

    void removeRefMonitorDevice(MonitorDevice removeObj) {
        if(removeObj == null) {
            return;
        }
        if(m_reverseMonitorDeviceCache != null) {
            synchronized(this) {
                if(m_reverseMonitorDeviceCache != null) {
                    m_reverseMonitorDeviceCache.remove(removeObj);
                    if(m_reverseMonitorDeviceCache.isEmpty()) {
                        m_reverseMonitorDeviceCache = null;
                    }
                }
            }
        }
    }
    /**
     * Holds the ScheduleCustomerDevice objects that point at this card. It is null when empty.
     */
    private Collection<ScheduleCustomerDevice> m_reverseScheduleCustomerDeviceCache = null;

    public ScheduleCustomerDevice[] getScheduleCustomerDevices() {
        Set<ScheduleCustomerDevice> returnObjects = new LinkedHashSet<ScheduleCustomerDevice>();
        if(m_reverseScheduleCustomerDeviceCache != null) {
            synchronized(this) {
                if(m_reverseScheduleCustomerDeviceCache != null) {
                    returnObjects.addAll(m_reverseScheduleCustomerDeviceCache);
                }
            }
        }
        return returnObjects.toArray(new ScheduleCustomerDevice[0]);
    }

    public void addRefScheduleCustomerDevice(ScheduleCustomerDevice addObj) {
        if(addObj == null) {
            return;
        }
        if(addObj.isPrimaryObject() == false) {
            return;
        }
        if(m_reverseScheduleCustomerDeviceCache == null) {
            synchronized(this) {
                if(m_reverseScheduleCustomerDeviceCache == null) {
                    m_reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
                }
            }
        }
        synchronized(this) {
            if(m_reverseScheduleCustomerDeviceCache == null) {
                m_reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
            }
            m_reverseScheduleCustomerDeviceCache.add(addObj);
        }
    }

    void removeRefScheduleCustomerDevice(ScheduleCustomerDevice removeObj) {
        if(removeObj == null) {
            return;
        }
        if(m_reverseScheduleCustomerDeviceCache != null) {
            synchronized(this) {
                if(m_reverseScheduleCustomerDeviceCache != null) {
                    m_reverseScheduleCustomerDeviceCache.remove(removeObj);
                    if(m_reverseScheduleCustomerDeviceCache.isEmpty()) {
                        m_reverseScheduleCustomerDeviceCache = null;
                    }
                }
            }
        }
    }
    /**
     * Holds the ScriptDevice objects that point at this card. It is null when empty.
     */
    private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;

    public ScriptDevice[] getScriptDevices() {
        Set<ScriptDevice> returnObjects = new LinkedHashSet<ScriptDevice>();
        if(m_reverseScriptDeviceCache != null) {
            synchronized(this) {
                if(m_reverseScriptDeviceCache != null) {
                    returnObjects.addAll(m_reverseScriptDeviceCache);
                }
            }
        }
        return returnObjects.toArray(new ScriptDevice[0]);
    }

    public void addRefScriptDevice(ScriptDevice addObj) {
        if(addObj == null) {
            return;
        }
        if(addObj.isPrimaryObject() == false) {
            return;
        }
        if(m_reverseScriptDeviceCache == null) {
            synchronized(this) {
                if(m_reverseScriptDeviceCache == null) {
                    m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
                }
            }
        }
        synchronized(this) {
            if(m_reverseScriptDeviceCache == null) {
                m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
            }
            m_reverseScriptDeviceCache.add(addObj);
        }
    }

    void removeRefScriptDevice(ScriptDevice removeObj) {
        if(removeObj == null) {
            return;
        }
        if(m_reverseScriptDeviceCache != null) {
            synchronized(this) {
                if(m_reverseScriptDeviceCache != null) {
                    m_reverseScriptDeviceCache.remove(removeObj);
                    if(m_reverseScriptDeviceCache.isEmpty()) {
                        m_reverseScriptDeviceCache = null;
                    }
                }
            }
        }
    }
    /**
     * Holds the SimCardPackageInstance objects that point at this card. It is null when empty.
     */
    private Collection<SimCardPackageInstance> m_reverseSimCardPackageInstanceCache = null;

    public SimCardPackageInstance[] getSimCardPackageInstances() {
        Set<SimCardPackageInstance> returnObjects = new LinkedHashSet<SimCardPackageInstance>();
        if(m_reverseSimCardPackageInstanceCache != null) {
            synchronized(this) {
                if(m_reverseSimCardPackageInstanceCache != null) {
                    returnObjects.addAll(m_reverseSimCardPackageInstanceCache);
                }
            }
        }
        return returnObjects.toArray(new SimCardPackageInstance[0]);
    }

    public void addRefSimCardPackageInstance(SimCardPackageInstance addObj) {
        if(addObj == null) {
            return;
        }
        if(addObj.isPrimaryObject() == false) {
            return;
        }
        if(m_reverseSimCardPackageInstanceCache == null) {
            synchronized(this) {
                if(m_reverseSimCardPackageInstanceCache == null) {
                    m_reverseSimCardPackageInstanceCache = new LinkedHashSet<SimCardPackageInstance>();
                }
            }
        }
        synchronized(this) {
            if(m_reverseSimCardPackageInstanceCache == null) {
                m_reverseSimCardPackageInstanceCache = new LinkedHashSet<SimCardPackageInstance>();
            }
            m_reverseSimCardPackageInstanceCache.add(addObj);
        }
    }

    void removeRefSimCardPackageInstance(SimCardPackageInstance removeObj) {
        if(removeObj == null) {
            return;
        }
        if(m_reverseSimCardPackageInstanceCache != null) {
            synchronized(this) {
                if(m_reverseSimCardPackageInstanceCache != null) {
                    m_reverseSimCardPackageInstanceCache.remove(removeObj);
                    if(m_reverseSimCardPackageInstanceCache.isEmpty()) {
                        m_reverseSimCardPackageInstanceCache = null;
                    }
                }
            }
        }
    }

    /**
     * A non-null value replaces the name in toString. Setting null brings the name back.
     */
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Sets only the name, so the text is subject to the 50-character cut.
     */
    public void fromString(String name) {
        setName(name);
    }

    /**
     * Returns null when neither a display text nor a name is set.
     */
    public String toString() {
        if(m_uiDisplay != null) {
            return m_uiDisplay;
        } else {
            return m_name;
        }
    }

    /**
     * Only primary objects take part. The first step collects the objects of the six referring
     * types that were parked waiting for this card and adds them to its reverse caches. The second
     * step resolves the outgoing carrier and switch links, either registering this card with them
     * or parking it until they load.
     */
    public void trackReferences() {
        if(isPrimaryObject() == false) {
            return;
        }
        for(CustomerSim refCustomerSim: CustomerSim.getAndClearUnloadedSimCardRefs(this)) {
            addRefCustomerSim(refCustomerSim);
        }
        for(Device refDevice: Device.getAndClearUnloadedSimCardRefs(this)) {
            addRefDevice(refDevice);
        }
        for(MonitorDevice refMonitorDevice: MonitorDevice.getAndClearUnloadedSimCardRefs(this)) {
            addRefMonitorDevice(refMonitorDevice);
        }
        for(ScheduleCustomerDevice refScheduleCustomerDevice: ScheduleCustomerDevice.getAndClearUnloadedSimCardRefs(this)) {
            addRefScheduleCustomerDevice(refScheduleCustomerDevice);
        }
        for(ScriptDevice refScriptDevice: ScriptDevice.getAndClearUnloadedSimCardRefs(this)) {
            addRefScriptDevice(refScriptDevice);
        }
        for(SimCardPackageInstance refSimCardPackageInstance: SimCardPackageInstance.getAndClearUnloadedSimCardRefs(this)) {
            addRefSimCardPackageInstance(refSimCardPackageInstance);
        }
        // The ID lookup happens only when no carrier is linked yet, so an existing link is kept.
        if(m_carrier == null) {
            m_carrier = m_dataAccess.findObject(Carrier.class, m_carrierId);
        }
        if(m_carrier != null) {
            m_carrier.addRefSimCard(this);
        }
        else {
            // With no carrier found, the card waits under m_carrierId. A null ID parks nothing.
            addUnloadedCarrierRef(m_carrierId);
        }
        if(m_simSwitch == null) {
            m_simSwitch = m_dataAccess.findObject(SimSwitch.class, m_simSwitchId);
        }
        if(m_simSwitch != null) {
            m_simSwitch.addRefSimCard(this);
        }
        else {
            // With no switch found, the card waits under m_simSwitchId. ID 0 parks nothing.
            addUnloadedSimSwitchRef(m_simSwitchId);
        }
    }

    /**
     * Only primary objects take part. Each reverse cache is detached under the lock and then
     * walked outside it. When unloadingObject is true, each referrer is parked under this card's
     * ID so it can relink through trackReferences once the card loads again. When it is false, the
     * referrers are simply dropped. The outgoing links are then removed from the carrier, the
     * switch and the pending maps.
     */
    public void untrackReferences(boolean unloadingObject) {
        if(isPrimaryObject() == false) {
            return;
        }
        // Starts from an empty set, so the loop below does nothing when no cache exists.
        Collection<CustomerSim> reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
        synchronized(this) {
            if(m_reverseCustomerSimCache != null) {
                reverseCustomerSimCache = m_reverseCustomerSimCache;
                m_reverseCustomerSimCache = null;
            }
        }
        // getID may return the temporary ID here, and that value becomes the key under which the
        // referrer waits.
        if(unloadingObject) {
            for(CustomerSim reverseCustomerSim: reverseCustomerSimCache) {
                reverseCustomerSim.addUnloadedSimCardRef(getID());
            }
        }
        Collection<Device> reverseDeviceCache = new LinkedHashSet<Device>();
        synchronized(this) {
            if(m_reverseDeviceCache != null) {
                reverseDeviceCache = m_reverseDeviceCache;
                m_reverseDeviceCache = null;
            }
        }
        if(unloadingObject) {
            for(Device reverseDevice: reverseDeviceCache) {
                reverseDevice.addUnloadedSimCardRef(getID());
            }
        }
        Collection<MonitorDevice> reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
        synchronized(this) {
            if(m_reverseMonitorDeviceCache != null) {
                reverseMonitorDeviceCache = m_reverseMonitorDeviceCache;
                m_reverseMonitorDeviceCache = null;
            }
        }
        if(unloadingObject) {
            for(MonitorDevice reverseMonitorDevice: reverseMonitorDeviceCache) {
                reverseMonitorDevice.addUnloadedSimCardRef(getID());
            }
        }
        Collection<ScheduleCustomerDevice> reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
        synchronized(this) {
            if(m_reverseScheduleCustomerDeviceCache != null) {
                reverseScheduleCustomerDeviceCache = m_reverseScheduleCustomerDeviceCache;
                m_reverseScheduleCustomerDeviceCache = null;
            }
        }
        if(unloadingObject) {
            for(ScheduleCustomerDevice reverseScheduleCustomerDevice: reverseScheduleCustomerDeviceCache) {
                reverseScheduleCustomerDevice.addUnloadedSimCardRef(getID());
            }
        }
        Collection<ScriptDevice> reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
        synchronized(this) {
            if(m_reverseScriptDeviceCache != null) {
                reverseScriptDeviceCache = m_reverseScriptDeviceCache;
                m_reverseScriptDeviceCache = null;
            }
        }
        if(unloadingObject) {
            for(ScriptDevice reverseScriptDevice: reverseScriptDeviceCache) {
                reverseScriptDevice.addUnloadedSimCardRef(getID());
            }
        }
        Collection<SimCardPackageInstance> reverseSimCardPackageInstanceCache = new LinkedHashSet<SimCardPackageInstance>();
        synchronized(this) {
            if(m_reverseSimCardPackageInstanceCache != null) {
                reverseSimCardPackageInstanceCache = m_reverseSimCardPackageInstanceCache;
                m_reverseSimCardPackageInstanceCache = null;
            }
        }
        if(unloadingObject) {
            for(SimCardPackageInstance reverseSimCardPackageInstance: reverseSimCardPackageInstanceCache) {
                reverseSimCardPackageInstance.addUnloadedSimCardRef(getID());
            }
        }
        // Removes this card from the carrier's reverse cache and clears the link.
        if(m_carrier != null) {
            m_carrier.removeRefSimCard(this);
            m_carrier = null;
        }
        // Also drops any entry parked under the carrier ID, so a later load of that carrier does
        // not relink this card.
        removeUnloadedCarrierRef(m_carrierId);
        if(m_simSwitch != null) {
            m_simSwitch.removeRefSimCard(this);
            m_simSwitch = null;
        }
        // Drops any entry parked under the switch ID, for the same reason as the carrier.
        removeUnloadedSimSwitchRef(m_simSwitchId);
    }

    /**
     * Deletes every referring object of the six types that is not already deleted. Each loop walks
     * a snapshot array, so changes to the caches during a delete do not disturb the iteration. The
     * isDeletedObject check avoids a second delete of an object that was already reached another
     * way.
     */
    protected void deleteCascade() {
        {
            CustomerSim[] m_simCardCustomerSimList = getCustomerSims();
            for(int i = 0; i < m_simCardCustomerSimList.length; ++i) {
                if(m_simCardCustomerSimList[i].isDeletedObject() == false) {
                    m_simCardCustomerSimList[i].delete();
                }
            }
        }
        {
            Device[] m_simCardDeviceList = getDevices();
            for(int i = 0; i < m_simCardDeviceList.length; ++i) {
                if(m_simCardDeviceList[i].isDeletedObject() == false) {
                    m_simCardDeviceList[i].delete();
                }
            }
        }
        {
            MonitorDevice[] m_simCardMonitorDeviceList = getMonitorDevices();
            for(int i = 0; i < m_simCardMonitorDeviceList.length; ++i) {
                if(m_simCardMonitorDeviceList[i].isDeletedObject() == false) {
                    m_simCardMonitorDeviceList[i].delete();
                }
            }
        }
        {
            ScheduleCustomerDevice[] m_simCardScheduleCustomerDeviceList = getScheduleCustomerDevices();
            for(int i = 0; i < m_simCardScheduleCustomerDeviceList.length; ++i) {
                if(m_simCardScheduleCustomerDeviceList[i].isDeletedObject() == false) {
                    m_simCardScheduleCustomerDeviceList[i].delete();
                }
            }
        }
        {
            ScriptDevice[] m_simCardScriptDeviceList = getScriptDevices();
            for(int i = 0; i < m_simCardScriptDeviceList.length; ++i) {
                if(m_simCardScriptDeviceList[i].isDeletedObject() == false) {
                    m_simCardScriptDeviceList[i].delete();
                }
            }
        }
        {
            SimCardPackageInstance[] m_simCardSimCardPackageInstanceList = getSimCardPackageInstances();
            for(int i = 0; i < m_simCardSimCardPackageInstanceList.length; ++i) {
                if(m_simCardSimCardPackageInstanceList[i].isDeletedObject() == false) {
                    m_simCardSimCardPackageInstanceList[i].delete();
                }
            }
        }
    }

    /**
     * Matching is delegated entirely to matchObjectID.
     */
    public boolean equals(int uniqueID) {
        if(matchObjectID(uniqueID)) {
            return true;
        }
        return false;
    }

    /**
     * Two cards are equal when matchObjectID accepts either the other card's current ID or its
     * temporary ID. This lets a card match before and after it gets its permanent ID.
     */
    public boolean equals(Object thatObject) {
        if(this == thatObject) {
            return true;
        }
        if(!(thatObject instanceof SimCard)) {
            return false;
        }
        SimCard aObject = (SimCard) thatObject;
        if(matchObjectID(aObject.getID())) {
            return true;
        }
        else if(matchObjectID(aObject.getObjectTempID())) {
            return true;
        }
        return false;
    }

    /**
     * The constant keeps objects that equals matches through either ID on the same hash code. As a
     * result, every SimCard shares one hash bucket.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Two independent checks are made. If the type is this class and the temporary ID is this
     * card's own, the card takes the new ID. If the type is SimSwitch and the stored switch ID
     * equals the temporary ID, the link moves to the new ID. The result is true if either check
     * applied.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if(m_objectTempID == objectTempID) {
            if(objectType.equals(getClass())) {
                setID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if(objectType.equals(SimSwitch.class)) {
            if(m_simSwitchId == objectTempID) {
                setSimSwitchID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // The before-change clone receives the same update and then has its references untracked
        // without parking them.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if(beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * The copy is bound to the same primary object and receives every field with copyIDs set to
     * true.
     */
    public DataObject cloneDataObject() {
        SimCard cloneObj = new SimCard((SimCard)m_primaryObject);
        cloneObj.fromSimCard(this, true);
        return cloneObj;
    }

    /**
     * The cast throws ClassCastException for any object that is not a SimCard.
     */
    public void fromDataObject(DataObject importObj) {
        fromSimCard((SimCard)importObj, true);
    }

    /**
     * Each setter is followed by a copy of the source's flag, so the copy's flags match the source
     * instead of whatever the setter's comparison produced.
     */
    public void fromSimCard(SimCard importObj, boolean copyIDs) {
        setCanBeTaken(importObj.getCanBeTaken());
        m_canBeTakenModified = importObj.m_canBeTakenModified;
        setCarrierID(importObj.getCarrierID());
        m_carrierIdModified = importObj.m_carrierIdModified;
        setCustomerOwner(importObj.getCustomerOwner());
        m_customerOwnerModified = importObj.m_customerOwnerModified;
        // The temporary ID is always copied when IDs are copied. The permanent ID is copied only
        // if it is positive, so a source without one does not push 0 through setID.
        if(copyIDs == true)
        {
            m_objectTempID = importObj.m_objectTempID;
            if(importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setImei(importObj.getImei());
        m_imeiModified = importObj.m_imeiModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        setPhoneNum(importObj.getPhoneNum());
        m_phoneNumModified = importObj.m_phoneNumModified;
        setSimSwitchID(importObj.getSimSwitchID());
        m_simSwitchIdModified = importObj.m_simSwitchIdModified;
        setSimSwitchPosition(importObj.getSimSwitchPosition());
        m_simSwitchPositionModified = importObj.m_simSwitchPositionModified;
        // Copying from anything other than the primary forces every flag on, which overrides the
        // copied flags.
        if(importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /**
     * On the first receipt, m_newObject is held true while the fields are applied and cleared at
     * the end. Only keys present in the message are applied, and the ID only when it is positive.
     */
    public void fromNetObject(NetObject importObj) {
        if(m_hasBeenReceived == false) {
            m_newObject = true;
        }
        if(importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if(importObj.contains("CanBeTaken"))
        {
            setCanBeTaken(importObj.getBool("CanBeTaken"));
        }
        if(importObj.contains("CarrierID"))
        {
            setCarrierID(importObj.getString("CarrierID"));
        }
        if(importObj.contains("CustomerOwner"))
        {
            setCustomerOwner(importObj.getInt("CustomerOwner"));
        }
        if(importObj.contains("Imei"))
        {
            setImei(importObj.getString("Imei"));
        }
        if(importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }
        if(importObj.contains("PhoneNum"))
        {
            setPhoneNum(importObj.getString("PhoneNum"));
        }
        if(importObj.contains("SimSwitchID"))
        {
            setSimSwitchID(importObj.getInt("SimSwitchID"));
        }
        if(importObj.contains("SimSwitchPosition"))
        {
            setSimSwitchPosition(importObj.getInt("SimSwitchPosition"));
        }
        // This runs after all fields are applied, so the carrier and switch IDs are in place
        // before they are resolved.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only flagged fields and leaves the flags as they are. The ID flag sends both TempID
     * and ID together.
     */
    public void toNetObject(NetObject exportObj) {
        if(m_canBeTakenModified == true) {
            exportObj.putBool("CanBeTaken", m_canBeTaken);
        }
        if(m_carrierIdModified == true) {
            exportObj.putString("CarrierID", m_carrierId);
        }
        if(m_customerOwnerModified == true) {
            exportObj.putInt("CustomerOwner", m_customerOwner);
        }
        if(m_idModified == true) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if(m_imeiModified == true) {
            exportObj.putString("Imei", m_imei);
        }
        if(m_nameModified == true) {
            exportObj.putString("Name", m_name);
        }
        if(m_phoneNumModified == true) {
            exportObj.putString("PhoneNum", m_phoneNum);
        }
        if(m_simSwitchIdModified == true) {
            exportObj.putInt("SimSwitchID", m_simSwitchId);
        }
        if(m_simSwitchPositionModified == true) {
            exportObj.putInt("SimSwitchPosition", m_simSwitchPosition);
        }
    }
}
