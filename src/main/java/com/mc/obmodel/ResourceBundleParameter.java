package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object for one parameter of a resource bundle. Each property keeps its own modified flag so
 * that toNetObject sends only changed fields, and the owning bundle is held both as an ID and,
 * once that bundle is loaded in the same DataAccess, as an object reference.
 */
public class ResourceBundleParameter extends DataObject
{
    // Constructors -----------------------------------------------------------

    public ResourceBundleParameter(DataAccess dataAccess, boolean createID)
    {
        super(dataAccess, createID, AbstractDataObjectKey.Type.INT);
    }

    public ResourceBundleParameter(
        DataAccess dataAccess,
        DataCollection parentCollection,
        boolean createID)
    {
        super(dataAccess, parentCollection, createID, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Copy constructor used by cloneDataObject, which passes the primary object.
     */
    public ResourceBundleParameter(ResourceBundleParameter primaryObject)
    {
        super(primaryObject);
    }

    // Tracking functions -----------------------------------------------------

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only the first change of an existing primary object is passed to the base class; new
        // objects, clones and objects already marked modified skip it.
        if (!isModifiedObject())
        {
            if (!isNewObject())
            {
                if (isPrimaryObject())
                {
                    super.markModified(joinTransaction);

                    if (!isReceivedObject())
                    {
                    }
                }
            }
        }
    }

    // Member objects ---------------------------------------------------------

    protected String m_uiDisplay = null;

    // Member variables (properties) ------------------------------------------

    // DefaultValue (String):
    private String m_defaultValue = null;
    private boolean m_defaultValueModified;

    // Description (String):
    private String m_description = null;
    private boolean m_descriptionModified;

    // ID (Integer):
    private int m_id = 0;
    private boolean m_idModified;

    // IsBoolean (Boolean):
    private boolean m_isBoolean = false;
    private boolean m_isBooleanModified;

    // IsColor (Boolean):
    private boolean m_isColor = false;
    private boolean m_isColorModified;

    // IsNumeric (Boolean):
    private boolean m_isNumeric = false;
    private boolean m_isNumericModified;

    // IsText (Boolean):
    private boolean m_isText = false;
    private boolean m_isTextModified;

    // Name (String):
    private String m_name = null;
    private boolean m_nameModified;

    // ParamOrder (Integer):
    private int m_paramOrder = 0;
    private boolean m_paramOrderModified;

    // ResourceBundleID (Integer):
    private int m_resourceBundleId = 0;
    private boolean m_resourceBundleIdModified;
    /**
     * Cached referenced bundle; null while the bundle isn't loaded in this DataAccess, in which
     * case m_resourceBundleId alone holds the link.
     */
    private ResourceBundle m_resourceBundle = null;

    // Modified flag utility functions ----------------------------------------

    @Override
    protected void markAllModifiedFlags()
    {
        m_defaultValueModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_isBooleanModified = true;
        m_isColorModified = true;
        m_isNumericModified = true;
        m_isTextModified = true;
        m_nameModified = true;
        m_paramOrderModified = true;
        m_resourceBundleIdModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_defaultValueModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_isBooleanModified = false;
        m_isColorModified = false;
        m_isNumericModified = false;
        m_isTextModified = false;
        m_nameModified = false;
        m_paramOrderModified = false;
        m_resourceBundleIdModified = false;
    }

    // Property getter/setter functions ---------------------------------------

    // ID property

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for non-numeric text; the result is unboxed
        // into setID.
        setID(Integer.valueOf(newID));
    }

    // DefaultValue property

    public String getDefaultValue()
    {
        return m_defaultValue;
    }

    public void setDefaultValue(String newValue)
    {
        if (newValue != null)
        {
            // Values longer than 64 characters keep their first 64. checkModified compares the
            // truncated value, so a 70-character string whose first 64 characters equal the
            // current value does not flag a change.
            if (newValue.length() > 64)
            {
                // Truncate value to field length:
                newValue = newValue.substring(0, 64);
            }
        }

        // Set modified flag:
        m_defaultValueModified = checkModified(m_defaultValue,
                newValue, m_defaultValueModified);

        m_defaultValue = newValue;
    }

    // Description property

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String newValue)
    {
        if (newValue != null)
        {
            // Longer values keep their first 128 characters, and the modified check uses the
            // truncated text.
            if (newValue.length() > 128)
            {
                // Truncate value to field length:
                newValue = newValue.substring(0, 128);
            }
        }

        // Set modified flag:
        m_descriptionModified = checkModified(m_description,
                newValue, m_descriptionModified);

        m_description = newValue;
    }

    // ObjectID property

    @Override
    public int getObjectID()
    {
        return getID();
    }

    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    // ID property

    public int getID()
    {
        // If ID is zero, use temporary ID:
        if (m_id == 0)
        {
            // Zero means no real ID has been assigned yet, so the temporary ID is returned in its
            // place.
            return getObjectTempID();
        }

        return m_id;
    }

    /**
     * Changing the ID moves the object within the tracked list: it is untracked while the old ID
     * is temporary (zero or negative) and tracked again afterwards under the new value. Replacing
     * a temporary ID (m_objectTempID negative, m_id not yet positive) with a positive one counts
     * as loading, so the ID modified flag is left as it was; every other change goes through
     * checkModified.
     */
    public void setID(int newValue)
    {
        // If this was a temporary ID, remove object from tracked list:
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }

        // Set modified flag:
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
        {
            // For loading ID, don't set modified flag:
        }
        else
        {
            // For live set, set modified flag:
            m_idModified =
                checkModified(m_id, newValue, m_idModified);
        }

        // Assign before the latch and trackObject below, since both act on the new ID.
        m_id = newValue;

        // If now being set to a positive value, mark latch:
        if (m_id > 0)
        {
            // Releases anything waiting on the latch for a real ID; zero and negative IDs never
            // count it down.
            m_objectIDLatch.countDown();
        }

        // If this is now an ID, return to tracking list to track changes to new ID:
        trackObject();
    }

    // IsBoolean property

    public boolean getIsBoolean()
    {
        return m_isBoolean;
    }

    public void setIsBoolean(boolean newValue)
    {
        // Set modified flag:
        m_isBooleanModified = checkModified(m_isBoolean,
                newValue, m_isBooleanModified);

        m_isBoolean = newValue;
    }

    // IsColor property

    public boolean getIsColor()
    {
        return m_isColor;
    }

    public void setIsColor(boolean newValue)
    {
        // Set modified flag:
        m_isColorModified = checkModified(m_isColor,
                newValue, m_isColorModified);

        m_isColor = newValue;
    }

    // IsNumeric property

    public boolean getIsNumeric()
    {
        return m_isNumeric;
    }

    public void setIsNumeric(boolean newValue)
    {
        // Set modified flag:
        m_isNumericModified = checkModified(m_isNumeric,
                newValue, m_isNumericModified);

        m_isNumeric = newValue;
    }

    // IsText property

    public boolean getIsText()
    {
        return m_isText;
    }

    public void setIsText(boolean newValue)
    {
        // Set modified flag:
        m_isTextModified = checkModified(m_isText,
                newValue, m_isTextModified);

        m_isText = newValue;
    }

    // Name property

    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {
        if (newValue != null)
        {
            // Longer names keep their first 40 characters, and the modified check uses the
            // truncated text.
            if (newValue.length() > 40)
            {
                // Truncate value to field length:
                newValue = newValue.substring(0, 40);
            }
        }

        // Set modified flag:
        m_nameModified = checkModified(m_name,
                newValue, m_nameModified);

        m_name = newValue;
    }

    // ParamOrder property

    public int getParamOrder()
    {
        return m_paramOrder;
    }

    public void setParamOrder(int newValue)
    {
        // Set modified flag:
        m_paramOrderModified = checkModified(m_paramOrder,
                newValue, m_paramOrderModified);

        m_paramOrder = newValue;
    }

    // ResourceBundleID property

    public int getResourceBundleID()
    {
        // The linked bundle's current ID takes precedence over the stored copy.
        if (m_resourceBundle != null)
        {
            // If a reference exists, return the reference's ID property:
            return m_resourceBundle.getID();
        }
        else
        {
            return m_resourceBundleId;
        }
    }

    /**
     * The bundle is looked up in this DataAccess; when it isn't loaded, this object is parked in
     * the unloaded-references map under newValue so the link can be completed once that bundle
     * loads. Moving from a temporary (negative) ID to a positive one that resolves to the same
     * referenced object is treated as loading and leaves the modified flag unchanged.
     */
    public void setResourceBundleID(int newValue)
    {
        // Get object:
        ResourceBundle newObj =
            m_dataAccess.findObject(ResourceBundle.class,
                newValue);

        // Set foreign ID modified flag:
        if (newValue > 0 && m_resourceBundleId < 0 && newObj == m_resourceBundle)
        {
            // For loading IDs, don't set modified flag:
        }
        else
        {
            // For live set, set modified flag:
            m_resourceBundleIdModified =
                checkModified(m_resourceBundleId, newValue,
                    m_resourceBundleIdModified);
        }

        // If foreign object was previously set, remove from referenced object:
        if (m_resourceBundle != null && m_resourceBundle != newObj)
        {
            // Detach from the old bundle's reference collection before attaching to the new one,
            // or the old bundle would keep listing this object.
            m_resourceBundle.removeRefResourceBundleParameter(this);
        }

        // If ID was previously set...
        if (newValue != m_resourceBundleId)
        {
            // Remove this object from the unloaded references set:
            removeUnloadedResourceBundleRef(m_resourceBundleId);
        }

        // If the object is non-null...
        if (newObj != null)
        {
            // Add reference to new referenced object:
            newObj.addRefResourceBundleParameter(this);

            // If this ID wasn't in unloaded references, an earlier object was removed from
            // referenced collection, but ID is the same:
            removeUnloadedResourceBundleRef(newValue);
        }
        else
        {
            // This call also nulls m_resourceBundle, and for ID zero or a non-primary object it
            // records nothing.
            addUnloadedResourceBundleRef(newValue);
        }

        // Assign foreign object and ID fields:
        m_resourceBundle = newObj;
        // Both fields are assigned last; m_resourceBundle is set to newObj here even after
        // addUnloadedResourceBundleRef cleared it.
        m_resourceBundleId = newValue;
    }

    public ResourceBundle getResourceBundle()
    {
        if (m_resourceBundle != null)
        {
            return m_resourceBundle;
        }
        else
        {
            return null;
        }
    }

    /**
     * Same bookkeeping as setResourceBundleID, but driven by an object; passing null clears the
     * link and stores ID 0.
     */
    public void setResourceBundle(ResourceBundle newValue)
    {
        int newID = 0;

        // If the new reference is non-null, get its ID:
        if (newValue != null)
        {
            newID = newValue.getID();
        }

        // Set foreign ID modified flag:
        if (newID > 0 && m_resourceBundleId < 0 &&
            newValue == m_resourceBundle)
        {
            // For loading IDs, don't set modified flag:
        }
        else
        {
            // For live set, set modified flag:
            m_resourceBundleIdModified =
                checkModified(m_resourceBundleId, newID,
                    m_resourceBundleIdModified);
        }

        // If foreign object was previously set, remove from referenced object:
        if (m_resourceBundle != null && m_resourceBundle != newValue)
        {
            m_resourceBundle.removeRefResourceBundleParameter(this);
        }

        // If ID was previously set, remove this object from the unloaded references set:
        if (m_resourceBundleId != newID)
        {
            removeUnloadedResourceBundleRef(m_resourceBundleId);
        }

        // Assign ID field:
        m_resourceBundleId = newID;

        // If the object is non-null...
        if (newValue != null)
        {
            // Add reference to new referenced object:
            newValue.addRefResourceBundleParameter(this);

            // If this ID wasn't in unloaded references, an earlier object was removed from
            // referenced collection, but ID is the same:
            removeUnloadedResourceBundleRef(newID);
        }
        else
        {
            // With a null bundle newID is 0, so this only clears m_resourceBundle and parks
            // nothing.
            addUnloadedResourceBundleRef(newID);
        }

        // Assign foreign object:
        m_resourceBundle = newValue;
    }

    // Unloaded reference tracking ----------------------------------------------

    void addUnloadedResourceBundleRef(int refResourceBundleID)
    {
        // If ResourceBundleID is zero, we can't set a reference.
        // Null out resource bundle field, because if this object was disconnected from
        // its former resource bundle, we don't want to re-attach when it is later
        // added back in:
        m_resourceBundle = null;

        if (refResourceBundleID == 0)
        {
            return;
        }

        // Only primary objects are parked; clones never enter the shared map.
        if (!isPrimaryObject())
            return;

        // The map lives on the DataAccess instance, but the lock is the class object, so access is
        // serialized across all DataAccess instances. The map is created lazily because removal
        // nulls it once empty. Each ID maps to an insertion-ordered set, so adding the same object
        // twice leaves a single entry.
        synchronized (ResourceBundleParameter.class)
        {
            // Look for ResourceBundleParameter list with the given resource bundle ID:
            if (m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs == null)
            {
                m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs =
                    new HashMap<Integer, Set<ResourceBundleParameter>>();
            }
            if (!m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.containsKey(
                    refResourceBundleID))
            {
                // Create ResourceBundleParameter list for this resource bundle ID:
                m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.put(refResourceBundleID,
                        new LinkedHashSet<ResourceBundleParameter>());
            }
            // Add this object to the ResourceBundleParameter list:
            m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.get(
                refResourceBundleID).add(this);
        }
    }

    /**
     * Removes this object from the set for one bundle ID, dropping the set once it is empty and
     * the whole map once it holds no sets. ID zero is never stored, so it returns at once.
     */
    private void removeUnloadedResourceBundleRef(int refResourceBundleID)
    {
        if (refResourceBundleID == 0)
        {
            return;
        }

        // Unlocked pre-check that skips locking when nothing is parked; the check is repeated
        // inside the lock because another thread may null the map in between.
        if (m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs == null)
        {
            return;
        }

        synchronized (ResourceBundleParameter.class)
        {
            // Look for ResourceBundleParameter list with the given resource bundle ID:
            if (m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs != null)
            {
                if (m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.containsKey(
                        refResourceBundleID))
                {
                    // Remove current object from the unloaded references list:
                    m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.get(
                        refResourceBundleID).remove(this);

                    // If the unloaded references list is now empty, remove the list from the maps:
                    if (m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.get(
                            refResourceBundleID).isEmpty())
                    {
                        m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.remove(
                            refResourceBundleID);
                    }
                    // If the map is now empty, null it out:
                    if (m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.isEmpty())
                    {
                        m_dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Called with a bundle that has just been loaded: takes out every parameter parked under its
     * ID, points each one's m_resourceBundle at it and returns them. The field is set directly, so
     * no modified flags change and the bundle's reference collection is not touched here. With
     * nothing parked, a new empty set is returned, never null.
     */
    static Collection<ResourceBundleParameter> getAndClearUnloadedResourceBundleRefs(
        ResourceBundle loadedResourceBundle)
    {
        int loadedResourceBundleID = loadedResourceBundle.getID();
        DataAccess dataAccess = loadedResourceBundle.getDataAccess();

        synchronized (ResourceBundleParameter.class)
        {
            // Look for ResourceBundleParameter list with the same resource bundle ID:
            if (dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs == null)
            {
                return new LinkedHashSet<ResourceBundleParameter>();
            }
            if (!dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.containsKey(loadedResourceBundleID))
            {
                return new LinkedHashSet<ResourceBundleParameter>();
            }

            // Remove the list from the ResourceBundleParameter list map:
            Set<ResourceBundleParameter> refResourceBundleParameters =
                dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.remove(
                    loadedResourceBundleID);

            // If the map is now empty, null it out:
            if (dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs.isEmpty())
            {
                dataAccess.s_ResourceBundleParameterUnloadedResourceBundleRefs = null;
            }

            for (ResourceBundleParameter currResourceBundleParameter : refResourceBundleParameters)
            {
                // Assign resource bundle field in reference ResourceBundleParameter:
                currResourceBundleParameter.m_resourceBundle = loadedResourceBundle;
            }

            // Return the unloaded references list:
            return refResourceBundleParameters;
        }
    }

    // Tracking method overrides ----------------------------------------------

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public void fromString(String name)
    {
        setName(name);
    }

    @Override
    public String toString()
    {
        // The UI display text overrides the name; either may be null.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        return m_name;
    }

    // Dynamic tracking methods -----------------------------------------------

    @Override
    public void trackReferences()
    {
        // We only track primary objects:
        if (!isPrimaryObject()) return;

        // Resolve the ID now, because the bundle may have been loaded since the ID was set.
        if (m_resourceBundle == null)
        {
            // We are only tracking objects belonging to same connection:
            m_resourceBundle =
                m_dataAccess.findObject(ResourceBundle.class, m_resourceBundleId);
        }

        // If reference found, add to reference collection:
        if (m_resourceBundle != null)
        {
            m_resourceBundle.addRefResourceBundleParameter(this);
        }
        else
        {
            // Otherwise, add to unloaded references:
            addUnloadedResourceBundleRef(m_resourceBundleId);
        }
    }

    /**
     * Undoes trackReferences: leaves the bundle's reference collection, drops the cached reference
     * and removes any parked entry. m_resourceBundleId is kept, so a later trackReferences can
     * restore the link.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // We only track primary objects:
        if (!isPrimaryObject()) return;

        if (m_resourceBundle != null)
        {
            m_resourceBundle.removeRefResourceBundleParameter(this);

            m_resourceBundle = null;
        }
        // Remove ResourceBundleParameter from unloaded references:
        removeUnloadedResourceBundleRef(m_resourceBundleId);
    }

    // Deletion methods -------------------------------------------------------

    @Override
    protected void deleteCascade()
    {
        // No cascading deletes
    }

    // Object comparison methods ----------------------------------------------

    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID)) return true;

        return false;
    }

    /**
     * Two parameters are equal when matchObjectID accepts either the other's ID or its temporary
     * ID, so an object still compares equal to a copy holding the other form of its identity.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject) return true;

        if (!(thatObject instanceof ResourceBundleParameter)) return false;

        ResourceBundleParameter aObject =
            (ResourceBundleParameter)thatObject;

        if (matchObjectID(aObject.getID())) return true;

        if (matchObjectID(aObject.getObjectTempID())) return true;

        return false;
    }

    /**
     * Constant because equals matches on the real or the temporary ID, and an object's ID changes
     * when a temporary one is replaced; a per-ID hash would strand objects in hashed collections.
     * All instances share one bucket, so hashed lookups fall back to scanning with equals.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Applied when a temporary ID is replaced by a permanent one; objectNewID must parse as an int
     * or Integer.valueOf throws NumberFormatException. Both this object's own ID and its bundle
     * foreign key are checked, because the renumbered object may be the bundle. Returns true if
     * either was updated.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType,
        int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        if (m_objectTempID == objectTempID &&
            objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(ResourceBundle.class))
        {
            if (m_resourceBundleId == objectTempID)
            {
                setResourceBundleID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // Read the field once so the null check and the calls use the same clone; the clone gets
        // the same renumbering so it keeps matching this object.
        DataObject beforeChangedClone = m_beforeChangedClone;

        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // DataObject import methods --------------------------------------------

    @Override
    public DataObject cloneDataObject()
    {
        // Create clone object:
        ResourceBundleParameter cloneObj = new ResourceBundleParameter(
                (ResourceBundleParameter)m_primaryObject);

        // Copy properties from this object to clone object:
        cloneObj.fromResourceBundleParameter(this, true);

        return cloneObj;
    }

    /**
     * The cast throws ClassCastException for any other DataObject type.
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        // Copy properties and modified flag from import object that belong to
        // live object:
        fromResourceBundleParameter((ResourceBundleParameter)importObj, true);
    }

    /**
     * Copies each property through its setter, so truncation and reference bookkeeping run, then
     * overwrites that property's modified flag with the import's, so the result carries the
     * import's change state rather than the setters'. IDs are copied only with copyIDs, and the
     * real ID only when positive, which leaves an existing ID in place when the import has none.
     * Importing from anything other than the primary object then marks every field modified.
     */
    public void fromResourceBundleParameter(ResourceBundleParameter importObj,
        boolean copyIDs)
    {
        // Copy ordinary properties and modified flag from import object that belong to
        // live object:

        // DefaultValue property
        setDefaultValue(importObj.getDefaultValue());

        m_defaultValueModified = importObj.m_defaultValueModified;

        // Description property
        setDescription(importObj.getDescription());

        m_descriptionModified = importObj.m_descriptionModified;

        // ID property

        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;

            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }

            m_idModified = importObj.m_idModified;
        }

        // IsBoolean property
        setIsBoolean(importObj.getIsBoolean());

        m_isBooleanModified = importObj.m_isBooleanModified;

        // IsColor property
        setIsColor(importObj.getIsColor());

        m_isColorModified = importObj.m_isColorModified;

        // IsNumeric property
        setIsNumeric(importObj.getIsNumeric());

        m_isNumericModified = importObj.m_isNumericModified;

        // IsText property
        setIsText(importObj.getIsText());

        m_isTextModified = importObj.m_isTextModified;

        // Name property
        setName(importObj.getName());

        m_nameModified = importObj.m_nameModified;

        // ParamOrder property
        setParamOrder(importObj.getParamOrder());

        m_paramOrderModified = importObj.m_paramOrderModified;

        // ResourceBundle property
        setResourceBundleID(importObj.getResourceBundleID());

        m_resourceBundleIdModified = importObj.m_resourceBundleIdModified;

        // If imported object is a clone, mark all as modified:
        // (We shouldn't send a cloned object unless modified):
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    // Network methods --------------------------------------------------------

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Until the first receipt the object counts as new while its fields are applied; the flag
        // is reset below.
        if (!m_hasBeenReceived) m_newObject = true;

        // ID property
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        // DefaultValue property
        if (importObj.contains("DefaultValue"))
            setDefaultValue(importObj.getString("DefaultValue"));

        // Description property
        if (importObj.contains("Description"))
            setDescription(importObj.getString("Description"));

        // IsBoolean property
        if (importObj.contains("IsBoolean"))
            setIsBoolean(importObj.getBool("IsBoolean"));

        // IsColor property
        if (importObj.contains("IsColor"))
            setIsColor(importObj.getBool("IsColor"));

        // IsNumeric property
        if (importObj.contains("IsNumeric"))
            setIsNumeric(importObj.getBool("IsNumeric"));

        // IsText property
        if (importObj.contains("IsText"))
            setIsText(importObj.getBool("IsText"));

        // Name property
        if (importObj.contains("Name"))
            setName(importObj.getString("Name"));

        // ParamOrder property
        if (importObj.contains("ParamOrder"))
            setParamOrder(importObj.getInt("ParamOrder"));

        // ResourceBundleID property
        if (importObj.contains("ResourceBundleID"))
            setResourceBundleID(importObj.getInt("ResourceBundleID"));

        // Runs after ResourceBundleID is applied, so the link is resolved from the received ID.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only properties whose modified flag is set, so an unmodified object adds no fields.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // DefaultValue property
        if (m_defaultValueModified)
            exportObj.putString("DefaultValue", m_defaultValue);

        // Description property
        if (m_descriptionModified)
            exportObj.putString("Description", m_description);

        // ID property
        if (m_idModified)
        {
            // The temporary ID travels with the ID, which may still be zero for an object that has
            // only a temporary one.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        // IsBoolean property
        if (m_isBooleanModified)
            exportObj.putBool("IsBoolean", m_isBoolean);

        // IsColor property
        if (m_isColorModified)
            exportObj.putBool("IsColor", m_isColor);

        // IsNumeric property
        if (m_isNumericModified)
            exportObj.putBool("IsNumeric", m_isNumeric);

        // IsText property
        if (m_isTextModified)
            exportObj.putBool("IsText", m_isText);

        // Name property
        if (m_nameModified)
            exportObj.putString("Name", m_name);

        // ParamOrder property
        if (m_paramOrderModified)
            exportObj.putInt("ParamOrder", m_paramOrder);

        // ResourceBundleID property
        if (m_resourceBundleIdModified)
            exportObj.putInt("ResourceBundleID", m_resourceBundleId);
    }
}
