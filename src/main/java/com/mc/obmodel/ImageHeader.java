/*
 * Holds an image header record (ID, linked ImageData ID, format and version) with a modified flag
 * per field, and keeps its links to other model objects in step as those objects load and unload.
 * Setters record changes through checkModified, toNetObject sends only the flagged fields, and
 * fromNetObject applies the received fields and then calls trackReferences. The forward link to
 * ImageData is resolved through DataAccess.findObject. When that target is not loaded, the header
 * waits in a map on DataAccess, keyed by ImageData ID and guarded by the ImageHeader class lock,
 * until getAndClearUnloadedImageDataRefs hands it the loaded object. Eleven reverse caches hold
 * the objects that point back at this header; trackReferences fills them, untrackReferences
 * empties them, and deleteCascade deletes seven of those referrer kinds.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A DataCollection whose key type is STRING, so its business key is the string m_id. It also acts
 * as a factory and container for ImageData and nested ImageHeader objects through objectFactory
 * and the all/new methods near the end.
 */
public class ImageHeader extends DataCollection
{

	// Methods
    public ImageHeader(DataAccess dataAccess, boolean newClientObject)
	{
		// The boolean is passed straight to the superclass. newImageHeader passes true and
		// objectFactory passes false, so it separates objects created on the client from objects
		// built for received data.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

    /**
     * Same as the constructor above, but the new object is placed under parentCollection.
     * objectFactory, newImageData and newImageHeader use this form with the current header as the
     * parent.
     */
    public ImageHeader(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

    /**
     * Builds a secondary copy tied to primaryObject. cloneDataObject uses it and then copies the
     * field values in with fromImageHeader.
     */
    public ImageHeader(ImageHeader primaryObject)
	{
		super(primaryObject);
	}

    /**
     * Delegates to the superclass only on the first change to a primary object that is neither new
     * nor already modified. A second call, a new object or a non-primary copy leaves the state
     * unchanged.
     */
    protected void markModified(DataTransaction joinTransaction)
	{
		// The three checks are evaluated on every call, so repeated setter calls within one
		// transaction reach super.markModified at most once while the object stays modified.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject())
			{
			}
		}
	}

	// Method Constants
	protected static final String ID = "ID";
    /**
     * Key names used to read and write fields in a NetObject. fromNetObject only touches a field
     * when its key is present, and toNetObject only writes a key when that field's modified flag
     * is set.
     */
    protected static final String IMAGEDATAID = "ImageDataID";
    protected static final String IMAGEFORMAT = "ImageFormat";
    protected static final String VERSION = "Version";
    
	// Display UId
	protected String m_uiDisplay = null;

	// Methods
    protected void markAllModifiedFlags()
	{
		// Marks every field dirty, so the next toNetObject writes all four keys. fromImageHeader
		// uses this when importing from an object that is not this object's primary.
		m_idModified = true;
		m_imageDataIdModified = true;
		m_imageFormatModified = true;
		m_versionModified = true;
	}

    protected void clearModifiedFlags()
	{
		// Resets all four flags together. After this call toNetObject writes nothing until a
		// setter records a new change.
		m_idModified = false;
		m_imageDataIdModified = false;
		m_imageFormatModified = false;
		m_versionModified = false;
	}

	// Attributes
	private String m_id = null;	// Image identifier
	/**
	 * Like the other flags, this is maintained through checkModified, which receives the old
	 * value, the new value and the current flag and returns the new flag.
	 */
	private boolean m_idModified;	// Image identifier modified flag
    /**
     * Stored ImageData key. It may be a temporary negative ID until updateObjectID swaps in the
     * assigned one, and 0 means no ImageData is linked.
     */
    private int m_imageDataId = 0;	// ImageData
	private boolean m_imageDataIdModified;	// ImageData modified flag
    /**
     * The resolved ImageData object, or null while the target is not loaded. In that case the
     * header is parked in the DataAccess map under m_imageDataId instead.
     */
    private ImageData m_imageData = null;	// ImageData
	private String m_imageFormat = null;	// Source data format (GIF, PNG, etc)
	private boolean m_imageFormatModified;	// Source data format (GIF, PNG, etc) modified flag
	/**
	 * Plain int field with no range checks; any value, including negatives, is stored and flagged
	 * as given.
	 */
	private int m_version = 0;	// Image version
	private boolean m_versionModified;	// Image version modified flag

	// Methods
    public String getIDString()
	{
		// getID already returns a String, so String.valueOf only passes the value through. For an
		// object without a server ID this returns the temporary ID text, for example "-7".
		return String.valueOf(getID());
	}

    public void setIDString(String newID)
	{
		setID(newID);
	}

    /**
     * Falls back to the temporary object ID as text while no real ID has been set. With m_id null
     * and a temp ID of -3, this returns "-3", and equals(Object) compares on that value.
     */
    public String getID()
	{
        if (m_id == null) return String.valueOf(getObjectTempID());
		return m_id;
	}

    public void setID(String newValue)
	{
		// The object is untracked whenever the ID is null or changes, and trackObject at the end
		// re-registers it under the new value. Without this pair, lookups by ID would keep
		// pointing at the old key.
		if (m_id == null || !m_id.equals(newValue)) unTrackObject();
        // The flag is recomputed except when a first real ID replaces a negative temporary ID. For
        // example, with m_id null, temp ID -5 and newValue "IMG1", the condition is false, the
        // flag keeps its value, and the ID assigned by the server is not sent back as a client
        // change.
        if (newValue == null || m_objectTempID >= 0 || m_id != null) m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// Counts down the object ID latch once a non-null ID is present, so code waiting on that
		// latch can go on once the object has its ID.
		if (m_id != null) m_objectIDLatch.countDown();
		trackObject();
	}

    public int getImageDataID()
	{
		// Prefers the linked object's own ID, so the value stays current if that object's ID
		// changes while the link holds. Otherwise the stored key is returned.
		if (m_imageData != null) return m_imageData.getID();
		return m_imageDataId;
	}

    public void setImageDataID(int newValue)
	{
		// Looks up the target before any state changes. A null result means the ImageData is not
		// loaded, and the link is then parked as pending further down.
		ImageData newObj = m_dataAccess.findObject(ImageData.class, newValue);
		// This case is the swap of a negative temporary ID for the real positive ID of the same
		// object, as updateObjectID does. The modified flag is left alone because the link itself
		// has not changed. Any other change goes through checkModified.
		if (newValue > 0 && m_imageDataId < 0 && newObj == m_imageData)
		{
		}
		else
		{
			m_imageDataIdModified = checkModified(m_imageDataId, newValue, m_imageDataIdModified);
		}
		// Detaches from the previous ImageData before relinking, so the old target's reverse list
		// no longer holds this header.
		if (m_imageData != null && m_imageData != newObj) m_imageData.removeRefImageHeader(this);
		// Must run while m_imageDataId still holds the old key; it drops any pending entry parked
		// under that key before the field is overwritten further down.
		if (newValue != m_imageDataId) removeUnloadedImageDataRef(m_imageDataId);
		// Either registers with the loaded target and clears any pending entry for the new key, or
		// parks this header under the new key until that ImageData loads.
		if (newObj != null)
		{
			newObj.addRefImageHeader(this);
			removeUnloadedImageDataRef(newValue);
		}
		else
		{
			addUnloadedImageDataRef(newValue);
		}
		m_imageData = newObj;
		m_imageDataId = newValue;
	}

    public ImageData getImageData()
	{
		// Returns null when the target is not loaded, even if m_imageDataId is non-zero; use
		// getImageDataID for the key.
		if (m_imageData != null) return m_imageData;
		return null;
	}

    /**
     * Object-based variant of setImageDataID. A null argument maps to ID 0, which unlinks the
     * header and, through addUnloadedImageDataRef's zero check, parks nothing.
     */
    public void setImageData(ImageData newValue)
	{
		int newID = 0;
		if (newValue != null) newID = newValue.getID();
		// Same temporary-to-real swap case as in setImageDataID: the same object that now reports
		// a positive ID while the stored key is still negative keeps its modified flag.
		if (newID > 0 && m_imageDataId < 0 && newValue == m_imageData)
		{
		}
		else
		{
			m_imageDataIdModified = checkModified(m_imageDataId, newID, m_imageDataIdModified);
		}
		if (m_imageData != null && m_imageData != newValue) m_imageData.removeRefImageHeader(this);
		if (m_imageDataId != newID) removeUnloadedImageDataRef(m_imageDataId);
		m_imageDataId = newID;
		if (newValue != null)
		{
			newValue.addRefImageHeader(this);
			removeUnloadedImageDataRef(newID);
		}
		else
		{
			// Reached only when newValue is null, so newID is 0 here. The call then just clears
			// m_imageData and returns.
			addUnloadedImageDataRef(newID);
		}
		m_imageData = newValue;
	}

	/**
	 * Parks this header as waiting for the ImageData with the given ID. It always clears
	 * m_imageData first, then skips key 0 and non-primary copies, so only primary objects are ever
	 * recorded in the map.
	 */
	void addUnloadedImageDataRef(int refImageDataID)
	{
		m_imageData = null;
		if (refImageDataID == 0) return;
		if (!isPrimaryObject()) return;
		// Locks on the class object rather than on this or on DataAccess, so every thread and
		// every DataAccess instance share one lock for these pending maps.
		synchronized(ImageHeader.class)
		{
			// The map and each per-ID set are created lazily. LinkedHashSet keeps insertion order
			// and ignores a second add of the same header.
			if (m_dataAccess.s_ImageHeaderUnloadedImageDataRefs == null) m_dataAccess.s_ImageHeaderUnloadedImageDataRefs = new HashMap<Integer, Set<ImageHeader>>();
			if (!m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.containsKey(refImageDataID)) m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.put(refImageDataID, new LinkedHashSet<ImageHeader>());
            m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.get(refImageDataID).add(this);
		}
	}
	/**
	 * Removes this header from the pending set for the given ID, then prunes an emptied set and an
	 * emptied map back to null. The null check before locking is only a shortcut and is repeated
	 * inside the lock.
	 */
	private void removeUnloadedImageDataRef(int refImageDataID)
	{
		if (refImageDataID == 0) return;
		if (m_dataAccess.s_ImageHeaderUnloadedImageDataRefs == null) return;
		synchronized(ImageHeader.class)
		{
			if (m_dataAccess.s_ImageHeaderUnloadedImageDataRefs != null)
			{
				if (m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.containsKey(refImageDataID))
				{
                    m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.get(refImageDataID).remove(this);
                    // Pruning keeps the map free of empty sets; a null map means nothing is
                    // pending for this DataAccess.
                    if (m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.get(refImageDataID).isEmpty()) m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.remove(refImageDataID);
					if (m_dataAccess.s_ImageHeaderUnloadedImageDataRefs.isEmpty()) m_dataAccess.s_ImageHeaderUnloadedImageDataRefs = null;
				}
			}
		}
	}
	/**
	 * Static hook for an ImageData that has just become available. It removes and returns the
	 * headers waiting under its ID and sets each header's m_imageData to it. When nothing is
	 * waiting, it returns a new empty set instead of null.
	 */
	static Collection<ImageHeader> getAndClearUnloadedImageDataRefs(ImageData loadedImageData)
	{
	    int loadedImageDataID = loadedImageData.getID();
	    DataAccess dataAccess = loadedImageData.getDataAccess();
		synchronized(ImageHeader.class)
		{
			if (dataAccess.s_ImageHeaderUnloadedImageDataRefs == null) return new LinkedHashSet<ImageHeader>();
			if (!dataAccess.s_ImageHeaderUnloadedImageDataRefs.containsKey(loadedImageDataID)) return new LinkedHashSet<ImageHeader>();
			// The entry is removed rather than read, so a second call for the same ImageData
			// returns an empty set.
			Set<ImageHeader> refImageHeaders = dataAccess.s_ImageHeaderUnloadedImageDataRefs.remove(loadedImageDataID);
			if (dataAccess.s_ImageHeaderUnloadedImageDataRefs.isEmpty()) dataAccess.s_ImageHeaderUnloadedImageDataRefs = null;
			for (ImageHeader currImageHeader : refImageHeaders)
			{
				// Only the object field is set here. m_imageDataId already matches, because
				// headers are parked under that key.
				currImageHeader.m_imageData = loadedImageData;
			}
			return refImageHeaders;
		}
	}

    public String getImageFormat()
	{
		return m_imageFormat;
	}

    public void setImageFormat(String newValue)
	{
		// Values longer than six characters are cut to their first six before the change check.
		// For example, "JPEG2000" is stored as "JPEG20", and null is stored as null.
		if (newValue != null && newValue.length() > 6) newValue = newValue.substring(0,6);
		m_imageFormatModified = checkModified(m_imageFormat, newValue, m_imageFormatModified);
		m_imageFormat = newValue;
	}

    public int getVersion()
	{
		return m_version;
	}

    public void setVersion(int newValue)
	{
		// No validation; the flag comes from checkModified with the old and new value.
		m_versionModified = checkModified(m_version, newValue, m_versionModified);
		m_version = newValue;
	}

	// Association Methods
	// Methods for field "Font"
	// Formula for a collection of Device
    public Device[] getFontDevices()
	{

		// Collects into a fresh LinkedHashSet so the caller gets a copy in insertion order. Later
		// changes to the cache do not affect the returned array, and the array is empty when no
		// Device is linked.
		Set<Device> returnObjects = new LinkedHashSet<Device>();
		// loadCollection runs before the cache is read, so the reverse links reflect loaded data.
		loadCollection();
        // The unsynchronized null test only skips the lock when the cache is clearly absent. The
        // recheck under the lock covers a concurrent remove that sets the field to null.
        if (m_reverseFontDeviceCache != null) 
		{
            synchronized (this)
            {
    			if (m_reverseFontDeviceCache != null)
    			{
    			    returnObjects.addAll(m_reverseFontDeviceCache);
    			}
            }
		}
		return returnObjects.toArray(new Device[0]);
	}

    /**
     * Records a Device that points at this header through its Font field. Null and non-primary
     * Devices are ignored, so copies never appear in the cache.
     */
    public void addRefFontDevice(Device addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseFontDeviceCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseFontDeviceCache == null) m_reverseFontDeviceCache = new LinkedHashSet<Device>();
            }
        }
        synchronized (this)
        {
            if (m_reverseFontDeviceCache == null) m_reverseFontDeviceCache = new LinkedHashSet<Device>();
            m_reverseFontDeviceCache.add(addObj);
        }
	}

	/**
	 * Drops a Device from the cache. When the last entry goes, the field returns to null, which
	 * the getter and untrackReferences treat as empty.
	 */
	void removeRefFontDevice(Device removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseFontDeviceCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseFontDeviceCache != null)
                {
                    m_reverseFontDeviceCache.remove(removeObj);
                    if (m_reverseFontDeviceCache.isEmpty()) m_reverseFontDeviceCache = null;
                }
            }
        }
	}

    /**
     * Null means no referrers. All reads and writes of its contents happen while holding this
     * object's monitor.
     */
    private Collection<Device> m_reverseFontDeviceCache = null;

	// Methods for field "UFont"
	// Formula for a collection of Device
    public Device[] getUfontDevices()
	{

		Set<Device> returnObjects = new LinkedHashSet<Device>();
		loadCollection();
        if (m_reverseUfontDeviceCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseUfontDeviceCache != null)
                {
                    returnObjects.addAll(m_reverseUfontDeviceCache);
                }
            }
		}
		return returnObjects.toArray(new Device[0]);
	}

    /**
     * Ignores null and non-primary Devices, creates the cache on demand, and rechecks for null
     * under the lock, because a concurrent removal can reset the field.
     */
    public void addRefUfontDevice(Device addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseUfontDeviceCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseUfontDeviceCache == null) m_reverseUfontDeviceCache = new LinkedHashSet<Device>();
            }
        }
        synchronized (this)
        {
            if (m_reverseUfontDeviceCache == null) m_reverseUfontDeviceCache = new LinkedHashSet<Device>();
            m_reverseUfontDeviceCache.add(addObj);
        }
	}

	/**
	 * Removes the Device and resets the field to null once the set is empty.
	 */
	void removeRefUfontDevice(Device removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseUfontDeviceCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseUfontDeviceCache != null)
                {
                    m_reverseUfontDeviceCache.remove(removeObj);
                    if (m_reverseUfontDeviceCache.isEmpty()) m_reverseUfontDeviceCache = null;
                }
            }
        }
	}

    private Collection<Device> m_reverseUfontDeviceCache = null;

	// Methods for field "ImageHeaderDeviceTypeFont"
	// Formula for a collection of DeviceTypeFont
    public DeviceTypeFont[] getDeviceTypeFonts()
	{

		Set<DeviceTypeFont> returnObjects = new LinkedHashSet<DeviceTypeFont>();
		loadCollection();
        if (m_reverseDeviceTypeFontCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseDeviceTypeFontCache != null)
                {
                    returnObjects.addAll(m_reverseDeviceTypeFontCache);
                }
            }
		}
		return returnObjects.toArray(new DeviceTypeFont[0]);
	}

    /**
     * Adds a primary DeviceTypeFont; null and non-primary arguments return early.
     */
    public void addRefDeviceTypeFont(DeviceTypeFont addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseDeviceTypeFontCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseDeviceTypeFontCache == null) m_reverseDeviceTypeFontCache = new LinkedHashSet<DeviceTypeFont>();
            }
        }
        synchronized (this)
        {
            if (m_reverseDeviceTypeFontCache == null) m_reverseDeviceTypeFontCache = new LinkedHashSet<DeviceTypeFont>();
            m_reverseDeviceTypeFontCache.add(addObj);
        }
	}

	/**
	 * When the cache becomes empty it is reset to null rather than kept as an empty set.
	 */
	void removeRefDeviceTypeFont(DeviceTypeFont removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseDeviceTypeFontCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseDeviceTypeFontCache != null)
                {
                    m_reverseDeviceTypeFontCache.remove(removeObj);
                    if (m_reverseDeviceTypeFontCache.isEmpty()) m_reverseDeviceTypeFontCache = null;
                }
            }
        }
	}

    private Collection<DeviceTypeFont> m_reverseDeviceTypeFontCache = null;

	// Methods for field "ImageHeaderDeviceTypeImage"
	// Formula for a collection of DeviceTypeImage
    public DeviceTypeImage[] getDeviceTypeImages()
	{

		Set<DeviceTypeImage> returnObjects = new LinkedHashSet<DeviceTypeImage>();
        // Like the other reverse getters, this one loads the collection first.
        loadCollection();
        if (m_reverseDeviceTypeImageCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseDeviceTypeImageCache != null)
                {
                    returnObjects.addAll(m_reverseDeviceTypeImageCache);
                }
            }
		}
		return returnObjects.toArray(new DeviceTypeImage[0]);
	}

    /**
     * Same double-checked creation and locked add as the other addRef methods; only primary
     * objects are recorded.
     */
    public void addRefDeviceTypeImage(DeviceTypeImage addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseDeviceTypeImageCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseDeviceTypeImageCache == null) m_reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
            }
        }
        synchronized (this)
        {
            if (m_reverseDeviceTypeImageCache == null) m_reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
            m_reverseDeviceTypeImageCache.add(addObj);
        }
	}

	/**
	 * Removing an object that is not present leaves the set unchanged, and the null reset only
	 * follows when the set ends up empty.
	 */
	void removeRefDeviceTypeImage(DeviceTypeImage removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseDeviceTypeImageCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseDeviceTypeImageCache != null)
                {
                    m_reverseDeviceTypeImageCache.remove(removeObj);
                    if (m_reverseDeviceTypeImageCache.isEmpty()) m_reverseDeviceTypeImageCache = null;
                }
            }
        }
	}

    private Collection<DeviceTypeImage> m_reverseDeviceTypeImageCache = null;

	// Methods for field "ImageHeaderFontMappings"
	// Formula for a collection of FontMappings
    public FontMappings[] getFontMappingss()
	{

		Set<FontMappings> returnObjects = new LinkedHashSet<FontMappings>();
        loadCollection();
		if (m_reverseFontMappingsCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseFontMappingsCache != null)
                {
                    returnObjects.addAll(m_reverseFontMappingsCache);
                }
            }
		}
		return returnObjects.toArray(new FontMappings[0]);
	}

    /**
     * Duplicate adds are absorbed by the LinkedHashSet, so calling this twice for one FontMappings
     * keeps a single entry.
     */
    public void addRefFontMappings(FontMappings addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseFontMappingsCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseFontMappingsCache == null) m_reverseFontMappingsCache = new LinkedHashSet<FontMappings>();
            }
        }
        synchronized (this)
        {
            if (m_reverseFontMappingsCache == null) m_reverseFontMappingsCache = new LinkedHashSet<FontMappings>();
            m_reverseFontMappingsCache.add(addObj);
        }
	}

	/**
	 * Null-safe on both the argument and the cache field.
	 */
	void removeRefFontMappings(FontMappings removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseFontMappingsCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseFontMappingsCache != null)
                {
                    m_reverseFontMappingsCache.remove(removeObj);
                    if (m_reverseFontMappingsCache.isEmpty()) m_reverseFontMappingsCache = null;
                }
            }
        }
	}

    private Collection<FontMappings> m_reverseFontMappingsCache = null;

	// Methods for field "ImageHeaderGraphAutoscoutCondition"
	// Formula for a collection of GraphAutoscoutCondition
    public GraphAutoscoutCondition[] getGraphAutoscoutConditions()
	{

		Set<GraphAutoscoutCondition> returnObjects = new LinkedHashSet<GraphAutoscoutCondition>();
		loadCollection();
        if (m_reverseGraphAutoscoutConditionCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseGraphAutoscoutConditionCache != null)
                {
                    returnObjects.addAll(m_reverseGraphAutoscoutConditionCache);
                }
            }
		}
		return returnObjects.toArray(new GraphAutoscoutCondition[0]);
	}

    /**
     * Skips null and non-primary conditions; otherwise it creates the cache if needed and adds
     * under the lock.
     */
    public void addRefGraphAutoscoutCondition(GraphAutoscoutCondition addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseGraphAutoscoutConditionCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseGraphAutoscoutConditionCache == null) m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<GraphAutoscoutCondition>();
            }
        }
        synchronized (this)
        {
            if (m_reverseGraphAutoscoutConditionCache == null) m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<GraphAutoscoutCondition>();
            m_reverseGraphAutoscoutConditionCache.add(addObj);
        }
	}

	/**
	 * Resets the field to null once the last condition is removed.
	 */
	void removeRefGraphAutoscoutCondition(GraphAutoscoutCondition removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseGraphAutoscoutConditionCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseGraphAutoscoutConditionCache != null)
                {
                    m_reverseGraphAutoscoutConditionCache.remove(removeObj);
                    if (m_reverseGraphAutoscoutConditionCache.isEmpty()) m_reverseGraphAutoscoutConditionCache = null;
                }
            }
        }
	}

    private Collection<GraphAutoscoutCondition> m_reverseGraphAutoscoutConditionCache = null;

	// Methods for field "ImageHeaderGraphScreenIgnore"
	// Formula for a collection of GraphScreenIgnore
    public GraphScreenIgnore[] getGraphScreenIgnores()
	{

		Set<GraphScreenIgnore> returnObjects = new LinkedHashSet<GraphScreenIgnore>();
		loadCollection();
        if (m_reverseGraphScreenIgnoreCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseGraphScreenIgnoreCache != null)
                {
                    returnObjects.addAll(m_reverseGraphScreenIgnoreCache);
                }
            }
		}
		return returnObjects.toArray(new GraphScreenIgnore[0]);
	}

    /**
     * Records a primary GraphScreenIgnore that refers to this header.
     */
    public void addRefGraphScreenIgnore(GraphScreenIgnore addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseGraphScreenIgnoreCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseGraphScreenIgnoreCache == null) m_reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
            }
        }
        synchronized (this)
        {
            if (m_reverseGraphScreenIgnoreCache == null) m_reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
            m_reverseGraphScreenIgnoreCache.add(addObj);
        }
	}

	/**
	 * Removal under the lock, followed by the empty-to-null reset.
	 */
	void removeRefGraphScreenIgnore(GraphScreenIgnore removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseGraphScreenIgnoreCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseGraphScreenIgnoreCache != null)
                {
                    m_reverseGraphScreenIgnoreCache.remove(removeObj);
                    if (m_reverseGraphScreenIgnoreCache.isEmpty()) m_reverseGraphScreenIgnoreCache = null;
                }
            }
        }
	}

    private Collection<GraphScreenIgnore> m_reverseGraphScreenIgnoreCache = null;

	// Methods for field "ImageHeaderKpiGroupRegion"
	// Formula for a collection of KpiGroupRegion
    public KpiGroupRegion[] getKpiGroupRegions()
	{

		Set<KpiGroupRegion> returnObjects = new LinkedHashSet<KpiGroupRegion>();
		loadCollection();
        if (m_reverseKpiGroupRegionCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseKpiGroupRegionCache != null)
                {
                    returnObjects.addAll(m_reverseKpiGroupRegionCache);
                }
            }
		}
		return returnObjects.toArray(new KpiGroupRegion[0]);
	}

    /**
     * Only primary KpiGroupRegion objects are added.
     */
    public void addRefKpiGroupRegion(KpiGroupRegion addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseKpiGroupRegionCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseKpiGroupRegionCache == null) m_reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
            }
        }
        synchronized (this)
        {
            if (m_reverseKpiGroupRegionCache == null) m_reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
            m_reverseKpiGroupRegionCache.add(addObj);
        }
	}

	/**
	 * Null arguments and an absent cache return without locking.
	 */
	void removeRefKpiGroupRegion(KpiGroupRegion removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseKpiGroupRegionCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseKpiGroupRegionCache != null)
                {
                    m_reverseKpiGroupRegionCache.remove(removeObj);
                    if (m_reverseKpiGroupRegionCache.isEmpty()) m_reverseKpiGroupRegionCache = null;
                }
            }
        }
	}

    private Collection<KpiGroupRegion> m_reverseKpiGroupRegionCache = null;

	// Methods for field "ImageHeaderResourceInstance"
	// Formula for a collection of ResourceInstance
    public ResourceInstance[] getResourceInstances()
	{

		Set<ResourceInstance> returnObjects = new LinkedHashSet<ResourceInstance>();
		loadCollection();
        if (m_reverseResourceInstanceCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseResourceInstanceCache != null)
                {
                    returnObjects.addAll(m_reverseResourceInstanceCache);
                }
            }
		}
		return returnObjects.toArray(new ResourceInstance[0]);
	}

    /**
     * Same guarded, locked add as the other relations.
     */
    public void addRefResourceInstance(ResourceInstance addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseResourceInstanceCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseResourceInstanceCache == null) m_reverseResourceInstanceCache = new LinkedHashSet<ResourceInstance>();
            }
        }
        synchronized (this)
        {
            if (m_reverseResourceInstanceCache == null) m_reverseResourceInstanceCache = new LinkedHashSet<ResourceInstance>();
            m_reverseResourceInstanceCache.add(addObj);
        }
	}

	/**
	 * Removes a ResourceInstance and clears the field when none remain.
	 */
	void removeRefResourceInstance(ResourceInstance removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseResourceInstanceCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseResourceInstanceCache != null)
                {
                    m_reverseResourceInstanceCache.remove(removeObj);
                    if (m_reverseResourceInstanceCache.isEmpty()) m_reverseResourceInstanceCache = null;
                }
            }
        }
	}

    private Collection<ResourceInstance> m_reverseResourceInstanceCache = null;

	// Methods for field "ImageHeaderScriptBranch"
	// Formula for a collection of ScriptBranch
    public ScriptBranch[] getScriptBranchs()
	{

		Set<ScriptBranch> returnObjects = new LinkedHashSet<ScriptBranch>();
		loadCollection();
        if (m_reverseScriptBranchCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseScriptBranchCache != null)
                {
                    returnObjects.addAll(m_reverseScriptBranchCache);
                }
            }
		}
		return returnObjects.toArray(new ScriptBranch[0]);
	}

    /**
     * Adds a primary ScriptBranch to the cache, creating the set on demand.
     */
    public void addRefScriptBranch(ScriptBranch addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseScriptBranchCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseScriptBranchCache == null) m_reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
            }
        }
        synchronized (this)
        {
            if (m_reverseScriptBranchCache == null) m_reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
            m_reverseScriptBranchCache.add(addObj);
        }
	}

	/**
	 * Resets the cache to null when it becomes empty.
	 */
	void removeRefScriptBranch(ScriptBranch removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseScriptBranchCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseScriptBranchCache != null)
                {
                    m_reverseScriptBranchCache.remove(removeObj);
                    if (m_reverseScriptBranchCache.isEmpty()) m_reverseScriptBranchCache = null;
                }
            }
        }
	}

    private Collection<ScriptBranch> m_reverseScriptBranchCache = null;

	// Methods for field "ImageHeaderScriptElement"
	// Formula for a collection of ScriptElement
    public ScriptElement[] getScriptElements()
	{

		Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();
		loadCollection();
        if (m_reverseScriptElementCache != null) 
		{
            synchronized (this)
            {
                if (m_reverseScriptElementCache != null)
                {
                    returnObjects.addAll(m_reverseScriptElementCache);
                }
            }
		}
		return returnObjects.toArray(new ScriptElement[0]);
	}

    /**
     * Adds a primary ScriptElement; null and non-primary arguments are ignored.
     */
    public void addRefScriptElement(ScriptElement addObj)
	{
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
        if (m_reverseScriptElementCache == null) 
        {
            synchronized (this)
            {
                if (m_reverseScriptElementCache == null) m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
            }
        }
        synchronized (this)
        {
            if (m_reverseScriptElementCache == null) m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
            m_reverseScriptElementCache.add(addObj);
        }
	}

	/**
	 * Removes a ScriptElement and drops the empty set.
	 */
	void removeRefScriptElement(ScriptElement removeObj)
	{
		if (removeObj == null) return;
        if (m_reverseScriptElementCache != null) 
        {
            synchronized (this)
            {
                if (m_reverseScriptElementCache != null)
                {
                    m_reverseScriptElementCache.remove(removeObj);
                    if (m_reverseScriptElementCache.isEmpty()) m_reverseScriptElementCache = null;
                }
            }
        }
	}

    private Collection<ScriptElement> m_reverseScriptElementCache = null;

    /**
     * Overrides the toString text. Passing null returns toString to m_id, which, unlike getID, can
     * itself be null.
     */
    public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	// Display :: String()
	public String toString()
	{
		// Use display label if it is set.
		if (m_uiDisplay != null) return m_uiDisplay;

		// Default view
		return m_id;
	}

	// Active Methods
    public void trackReferences()
	{

		// Only the primary instance builds reverse links, so copies made with the primaryObject
		// constructor never register with referrers or ImageData.
		if (!isPrimaryObject()) return;

		// For each relation, the objects returned by that class's static getAndClear call are
		// added to the matching reverse cache. The add methods skip null and non-primary entries.
		for (Device refFontDevice : Device.getAndClearUnloadedFontImageHeaderRefs(this))
		{
			addRefFontDevice(refFontDevice);
		}

		for (Device refUfontDevice : Device.getAndClearUnloadedUfontImageHeaderRefs(this))
		{
			addRefUfontDevice(refUfontDevice);
		}

		for (DeviceTypeFont refDeviceTypeFont : DeviceTypeFont.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefDeviceTypeFont(refDeviceTypeFont);
		}

		for (DeviceTypeImage refDeviceTypeImage : DeviceTypeImage.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefDeviceTypeImage(refDeviceTypeImage);
		}

		for (FontMappings refFontMappings : FontMappings.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefFontMappings(refFontMappings);
		}

		for (GraphAutoscoutCondition refGraphAutoscoutCondition : GraphAutoscoutCondition.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefGraphAutoscoutCondition(refGraphAutoscoutCondition);
		}

		for (GraphScreenIgnore refGraphScreenIgnore : GraphScreenIgnore.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefGraphScreenIgnore(refGraphScreenIgnore);
		}

		for (KpiGroupRegion refKpiGroupRegion : KpiGroupRegion.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefKpiGroupRegion(refKpiGroupRegion);
		}

		for (ResourceInstance refResourceInstance : ResourceInstance.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefResourceInstance(refResourceInstance);
		}

		for (ScriptBranch refScriptBranch : ScriptBranch.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefScriptBranch(refScriptBranch);
		}

		for (ScriptElement refScriptElement : ScriptElement.getAndClearUnloadedImageHeaderRefs(this))
		{
			addRefScriptElement(refScriptElement);
		}
		// Resolves the forward ImageData link when the object is not already known. If it is
		// found, this header registers in its reverse list; otherwise it is parked under
		// m_imageDataId, and an ID of 0 parks nothing.
		if (m_imageData == null) m_imageData = m_dataAccess.findObject(ImageData.class, m_imageDataId);
		if (m_imageData != null)
		{
			m_imageData.addRefImageHeader(this);
		}
		else
		{
			addUnloadedImageDataRef(m_imageDataId);
		}
	}

    /**
     * Primary-only. Each reverse cache is detached under the lock and its field set to null. Only
     * when unloadingObject is true does each former referrer receive this header's ID through its
     * addUnloaded...Ref call. The ImageData link and any pending entry are always removed.
     */
    public void untrackReferences(boolean unloadingObject)
	{

		if (!isPrimaryObject()) return;

		// The default empty set makes the loop below a no-op when the cache was already null.
		Collection<Device> reverseFontDeviceCache = new LinkedHashSet<Device>();
		synchronized(this)
		{
            if (m_reverseFontDeviceCache != null) 
			{
                // The set is taken over and the field nulled inside the lock. The loop then runs
                // outside the lock on a set no other method can reach through this object.
                reverseFontDeviceCache = m_reverseFontDeviceCache;
                m_reverseFontDeviceCache = null;
            }
		}
		if (unloadingObject)
		{
			for (Device reverseFontDevice : reverseFontDeviceCache)
			{
				// getID returns the temporary ID text when no real ID has been assigned yet, so
				// that is the value passed on in that case.
				reverseFontDevice.addUnloadedFontImageHeaderRef(getID());
			}
		}

		Collection<Device> reverseUfontDeviceCache = new LinkedHashSet<Device>();
		synchronized(this)
		{
            if (m_reverseUfontDeviceCache != null) 
			{
                reverseUfontDeviceCache = m_reverseUfontDeviceCache;
                m_reverseUfontDeviceCache = null;
            }
		}
		if (unloadingObject)
		{
			for (Device reverseUfontDevice : reverseUfontDeviceCache)
			{
				reverseUfontDevice.addUnloadedUfontImageHeaderRef(getID());
			}
		}

		Collection<DeviceTypeFont> reverseDeviceTypeFontCache = new LinkedHashSet<DeviceTypeFont>();
		synchronized(this)
		{
            if (m_reverseDeviceTypeFontCache != null) 
			{
                reverseDeviceTypeFontCache = m_reverseDeviceTypeFontCache;
                m_reverseDeviceTypeFontCache = null;
            }
		}
		if (unloadingObject)
		{
			for (DeviceTypeFont reverseDeviceTypeFont : reverseDeviceTypeFontCache)
			{
				reverseDeviceTypeFont.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<DeviceTypeImage> reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
		synchronized(this)
		{
            if (m_reverseDeviceTypeImageCache != null) 
			{
                reverseDeviceTypeImageCache = m_reverseDeviceTypeImageCache;
                m_reverseDeviceTypeImageCache = null;
            }
		}
		if (unloadingObject)
		{
			for (DeviceTypeImage reverseDeviceTypeImage : reverseDeviceTypeImageCache)
			{
				reverseDeviceTypeImage.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<FontMappings> reverseFontMappingsCache = new LinkedHashSet<FontMappings>();
		synchronized(this)
		{
            if (m_reverseFontMappingsCache != null) 
			{
                reverseFontMappingsCache = m_reverseFontMappingsCache;
                m_reverseFontMappingsCache = null;
            }
		}
		if (unloadingObject)
		{
			for (FontMappings reverseFontMappings : reverseFontMappingsCache)
			{
				reverseFontMappings.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<GraphAutoscoutCondition> reverseGraphAutoscoutConditionCache = new LinkedHashSet<GraphAutoscoutCondition>();
		synchronized(this)
		{
            if (m_reverseGraphAutoscoutConditionCache != null) 
			{
                reverseGraphAutoscoutConditionCache = m_reverseGraphAutoscoutConditionCache;
                m_reverseGraphAutoscoutConditionCache = null;
            }
		}
		if (unloadingObject)
		{
			for (GraphAutoscoutCondition reverseGraphAutoscoutCondition : reverseGraphAutoscoutConditionCache)
			{
				reverseGraphAutoscoutCondition.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<GraphScreenIgnore> reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
		synchronized(this)
		{
            if (m_reverseGraphScreenIgnoreCache != null) 
			{
                reverseGraphScreenIgnoreCache = m_reverseGraphScreenIgnoreCache;
                m_reverseGraphScreenIgnoreCache = null;
            }
		}
		if (unloadingObject)
		{
			for (GraphScreenIgnore reverseGraphScreenIgnore : reverseGraphScreenIgnoreCache)
			{
				reverseGraphScreenIgnore.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<KpiGroupRegion> reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
		synchronized(this)
		{
            if (m_reverseKpiGroupRegionCache != null) 
			{
                reverseKpiGroupRegionCache = m_reverseKpiGroupRegionCache;
                m_reverseKpiGroupRegionCache = null;
            }
		}
		if (unloadingObject)
		{
			for (KpiGroupRegion reverseKpiGroupRegion : reverseKpiGroupRegionCache)
			{
				reverseKpiGroupRegion.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<ResourceInstance> reverseResourceInstanceCache = new LinkedHashSet<ResourceInstance>();
		synchronized(this)
		{
            if (m_reverseResourceInstanceCache != null) 
			{
                reverseResourceInstanceCache = m_reverseResourceInstanceCache;
                m_reverseResourceInstanceCache = null;
            }
		}
		if (unloadingObject)
		{
			for (ResourceInstance reverseResourceInstance : reverseResourceInstanceCache)
			{
				reverseResourceInstance.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<ScriptBranch> reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
		synchronized(this)
		{
            if (m_reverseScriptBranchCache != null) 
			{
                reverseScriptBranchCache = m_reverseScriptBranchCache;
                m_reverseScriptBranchCache = null;
            }
		}
		if (unloadingObject)
		{
			for (ScriptBranch reverseScriptBranch : reverseScriptBranchCache)
			{
				reverseScriptBranch.addUnloadedImageHeaderRef(getID());
			}
		}

		Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
		synchronized(this)
		{
            if (m_reverseScriptElementCache != null) 
			{
                reverseScriptElementCache = m_reverseScriptElementCache;
                m_reverseScriptElementCache = null;
            }
		}
		if (unloadingObject)
		{
			for (ScriptElement reverseScriptElement : reverseScriptElementCache)
			{
				reverseScriptElement.addUnloadedImageHeaderRef(getID());
			}
		}
		// Detaches from the loaded ImageData and clears the field; the next line then drops any
		// pending entry for the stored key. m_imageDataId itself is kept, so a later
		// trackReferences can relink it.
		if (m_imageData != null)
		{
			m_imageData.removeRefImageHeader(this);
			m_imageData = null;
		}
		removeUnloadedImageDataRef(m_imageDataId);
	}

    /**
     * Deletes every not-yet-deleted DeviceTypeFont, DeviceTypeImage, FontMappings,
     * GraphAutoscoutCondition, GraphScreenIgnore, KpiGroupRegion and ResourceInstance that refers
     * to this header. Device, ScriptBranch and ScriptElement referrers are not deleted here.
     */
    protected void deleteCascade()
	{

		// DeviceTypeFont
		DeviceTypeFont[] m_imageHeaderDeviceTypeFontList = getDeviceTypeFonts();
		// Iterates an array copied from the cache, so cache changes made while delete runs do not
		// disturb the loop.
		for (int index = 0; index < m_imageHeaderDeviceTypeFontList.length; index++)
		{
			// The isDeletedObject check keeps an object reached through more than one path from
			// being deleted twice.
			if (!m_imageHeaderDeviceTypeFontList[index].isDeletedObject()) m_imageHeaderDeviceTypeFontList[index].delete();
		}

		// DeviceTypeImage
		DeviceTypeImage[] m_imageHeaderDeviceTypeImageList = getDeviceTypeImages();
		for (int index = 0; index < m_imageHeaderDeviceTypeImageList.length; index++)
		{
			if (!m_imageHeaderDeviceTypeImageList[index].isDeletedObject()) m_imageHeaderDeviceTypeImageList[index].delete();
		}

		// FontMappings
		FontMappings[] m_imageHeaderFontMappingsList = getFontMappingss();
		for (int index = 0; index < m_imageHeaderFontMappingsList.length; index++)
		{
			if (!m_imageHeaderFontMappingsList[index].isDeletedObject()) m_imageHeaderFontMappingsList[index].delete();
		}

		// GraphAutoscoutCondition
		GraphAutoscoutCondition[] m_imageHeaderGraphAutoscoutConditionList = getGraphAutoscoutConditions();
		for (int index = 0; index < m_imageHeaderGraphAutoscoutConditionList.length; index++)
		{
			if (!m_imageHeaderGraphAutoscoutConditionList[index].isDeletedObject()) m_imageHeaderGraphAutoscoutConditionList[index].delete();
		}

		// GraphScreenIgnore
		GraphScreenIgnore[] m_imageHeaderGraphScreenIgnoreList = getGraphScreenIgnores();
		for (int index = 0; index < m_imageHeaderGraphScreenIgnoreList.length; index++)
		{
			if (!m_imageHeaderGraphScreenIgnoreList[index].isDeletedObject()) m_imageHeaderGraphScreenIgnoreList[index].delete();
		}

		// KpiGroupRegion
		KpiGroupRegion[] m_imageHeaderKpiGroupRegionList = getKpiGroupRegions();
		for (int index = 0; index < m_imageHeaderKpiGroupRegionList.length; index++)
		{
			if (!m_imageHeaderKpiGroupRegionList[index].isDeletedObject()) m_imageHeaderKpiGroupRegionList[index].delete();
		}

		// ResourceInstance
		ResourceInstance[] m_imageHeaderResourceInstanceList = getResourceInstances();
		for (int index = 0; index < m_imageHeaderResourceInstanceList.length; index++)
		{
			if (!m_imageHeaderResourceInstanceList[index].isDeletedObject()) m_imageHeaderResourceInstanceList[index].delete();
		}
	}

	// Business Key equals operator
    public boolean equals(String uniqueID)
	{
		// uniqueID must not be null. The comparison uses m_id rather than getID, so a header
		// without a real ID equals no string, not even its temporary ID text.
		if (uniqueID.equals(m_id)) return true;
		return false;
	}

	// Primary Key equals operator
    public boolean equals(Object thatObject)
	{
		if (this == thatObject) 
	{
			return true;
		}
		if (!(thatObject instanceof ImageHeader)) 
	{
			return false;
		}
		ImageHeader aObject = (ImageHeader) thatObject;
		// Compares getID values, so two headers without real IDs are equal when their temporary
		// IDs match. The value can change after setID or updateObjectID.
		if (aObject.getID().equals(this.getID())) return true;
		return false;
	}

	public int hashCode() {
		// Every instance returns 0, so equal objects always share a hash code whatever their
		// current ID; hash-based sets then tell ImageHeaders apart only through equals.
		return 0;
	}

	// Persist Methods
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		// Applies one temporary-to-real ID replacement announced for objectType. It can repoint
		// the ImageData key, this object's own ID, or both, and returns whether either matched.
		boolean updatedObjectID = false;
		// objectNewID must parse as an int here; setImageDataID then takes the same-object swap
		// path, which keeps the modified flag, when the real object is already linked.
		if (objectType.equals(ImageData.class) && m_imageDataId == objectTempID)
		{
			setImageDataID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}
		// For example, with objectTempID -4 and this header's temp ID also -4, setID("IMG9") runs.
		// The first real ID does not set the modified flag because of the temporary-ID rule in
		// setID.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(objectNewID);
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change clone gets the same replacement so it matches the new IDs.
			// untrackReferences(false) then clears any links it holds without reporting unload
			// refs to referrers.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	public DataObject cloneDataObject()
	{
		// The clone is tied to this object's primary and takes every field, IDs included, through
		// fromImageHeader with copyIDs true.
		ImageHeader cloneObj = new ImageHeader((ImageHeader)m_primaryObject);
		cloneObj.fromImageHeader(this, true);
		return cloneObj;
	}

    public void fromDataObject(DataObject importObj)
	{
		// The cast requires importObj to be an ImageHeader; IDs are always copied on this path.
		fromImageHeader((ImageHeader)importObj, true);
	}

    /**
     * Copies the fields through their setters, so truncation and link upkeep apply. Each source
     * modified flag then overwrites the flag the setter computed, so the copy reports the same
     * dirty fields as the source.
     */
    public void fromImageHeader(ImageHeader importObj, boolean copyIDs)
	{

		if (copyIDs)
		{
			// The temporary ID is copied before setID, because setID's modified rule reads
			// m_objectTempID. A null source ID is not copied, so an existing ID here is kept.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.m_id != null) setID(importObj.m_id);
			m_idModified = importObj.m_idModified;
		}
		// getImageDataID on the source returns its linked object's ID when it has one, so the copy
		// resolves to the same target.
		setImageDataID(importObj.getImageDataID());
		m_imageDataIdModified = importObj.m_imageDataIdModified;
		setImageFormat(importObj.getImageFormat());
		m_imageFormatModified = importObj.m_imageFormatModified;
		setVersion(importObj.getVersion());
		m_versionModified = importObj.m_versionModified;

        // When the source is not this object's primary, every field is flagged dirty, overriding
        // the flags copied above.
        if (importObj != m_primaryObject) {
    		// For Referencing Objects mark all modified Fields as dirty
    		markAllModifiedFlags();
        }

	}

    public void fromNetObject(NetObject importObj)
	{
		// An object that has never been received is treated as new while its fields and links are
		// applied.
		if (!m_hasBeenReceived) m_newObject = true;
		// Only keys present in importObj are applied, so a partial update leaves the other fields
		// as they were. Each setter still updates its modified flag.
		if (importObj.contains(ID)) setID(importObj.getString(ID));
		if (importObj.contains(IMAGEDATAID)) setImageDataID(importObj.getInt(IMAGEDATAID));
		if (importObj.contains(IMAGEFORMAT)) setImageFormat(importObj.getString(IMAGEFORMAT));
		if (importObj.contains(VERSION)) setVersion(importObj.getInt(VERSION));

		// Tracking
		trackReferences();
        // Set m_newObject to false after calling trackReferences
		m_newObject = false;
		// Marks the object as received, so later updates through this method no longer set
		// m_newObject.
		m_hasBeenReceived = true;
	}

    public void toNetObject(NetObject exportObj)
	{
		// Writes only the flagged fields. With only the version changed, the exported object holds
		// just the Version key, and m_id is written as is, null included, rather than the getID
		// fallback.
		if (m_idModified) exportObj.putString(ID, m_id);
		if (m_imageDataIdModified) exportObj.putInt(IMAGEDATAID, m_imageDataId);
		if (m_imageFormatModified) exportObj.putString(IMAGEFORMAT, m_imageFormat);
		if (m_versionModified) exportObj.putInt(VERSION, m_version);
	}

	// Component Methods
    public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		// Creates a child object with this header as parent and newClientObject false. Types other
		// than ImageData and ImageHeader return null. The cast to T is unchecked and relies on the
		// class test above.
		if (ImageData.class.equals(objectType))
		{
			ImageData newObject;
			newObject = new ImageData(m_dataAccess, this, false);
            return (T) newObject;
		}
		if (ImageHeader.class.equals(objectType))
		{
			ImageHeader newCollection;
			newCollection = new ImageHeader(m_dataAccess, this, false);
            return (T) newCollection;
		}
		return null;
	}

    public ImageData[] allImageData()
	{
		// getTrackingObjects may return null, in which case an empty array is returned; otherwise
		// each element is cast into a new typed array.
		DataObject[] objects = getTrackingObjects(ImageData.class);
		if (objects != null)
		{
            ImageData[] managedObjects = new ImageData[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
                managedObjects[iObj] = (ImageData)objects[iObj];
			}
			return managedObjects;
		}
        return new ImageData[0];
	}

    public ImageData newImageData()
	{
        // Creates a client-side ImageData with this header as its parent.
        ImageData newObject = new ImageData(m_dataAccess, this, true);
		return newObject;
	}

    public ImageHeader[] allImageHeader()
	{
		// Same copy into a typed array as allImageData, for nested ImageHeader objects tracked
		// under this collection.
		DataObject[] objects = getTrackingObjects(ImageHeader.class);
		if (objects != null)
		{
            ImageHeader[] managedObjects = new ImageHeader[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
                managedObjects[iObj] = (ImageHeader)objects[iObj];
			}
			return managedObjects;
		}
        return new ImageHeader[0];
	}

    public ImageHeader newImageHeader()
	{
        // Creates a client-side ImageHeader whose parent collection is this header.
        ImageHeader newObject = new ImageHeader(m_dataAccess, this, true);
		return newObject;
	}

}
