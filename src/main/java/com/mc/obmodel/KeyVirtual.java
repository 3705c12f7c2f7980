/*
 * Models a record whose key is a string ID, holds that ID, and keeps reverse links to the objects
 * of nine other types that refer to it. Until an ID is set, getID reports the object's temp ID,
 * and setID untracks, trims, flags and retracks the object around each change. Each of the nine
 * reverse caches is created on first add, reset to null when it empties, and read as a copied
 * array under the object's lock. trackReferences fills the caches from each referring class's
 * pending list, and untrackReferences empties them, handing this ID back to each referrer when
 * unloading. deleteCascade deletes every referrer, and the net and copy methods carry only the ID
 * and its modified flag.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class KeyVirtual extends DataObject 
{

	/**
	 * Both constructors for new objects pass STRING as the key type, which matches the String ID
	 * that getID and setID work with.
	 */
	public KeyVirtual(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public KeyVirtual(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	/**
	 * Builds a companion instance of an existing primary object; cloneDataObject uses this to make
	 * copies that keep their link to the primary.
	 */
	public KeyVirtual(KeyVirtual primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Only a primary object that is neither new nor already modified reaches the base class, so
	 * every call after the first has no effect until the modified state is cleared.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject())
			{

			}
		}
	}

	/**
	 * Text that toString prefers over the ID when it has been set through setUIDisplay.
	 */
	protected String m_uiDisplay = null;


	/**
	 * Null until an ID is assigned; while it is null, getID falls back to the temp ID.
	 */
	private String m_id = null;
	/**
	 * Set when the ID changed in a way that toNetObject must send; toNetObject writes the ID only
	 * while this is true.
	 */
	private boolean m_idModified;
	/**
	 * The ID is this class's only field with a modified flag, so marking all flags and clearing
	 * them both touch just m_idModified.
	 */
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
	/**
	 * getID never returns null because it falls back to the temp ID, so String.valueOf here simply
	 * passes that string through.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		setID(newID);
	}

	/**
	 * The fallback is the temp ID as text; for example, a temp ID of 7 gives "7" until setID
	 * stores a real value.
	 */
	public String getID()
	{
		if (m_id == null)
		{
			return String.valueOf(getObjectTempID());
		}
		return m_id;
	}

	public void setID(String newValue)
	{
		// While m_id is null, getID still reports the temp ID. Untracking here, before the
		// assignment (also when an assigned ID changes), lets trackObject below run under the
		// new ID.
		if (m_id == null || !m_id.equals(newValue))
		{
			unTrackObject();
		}
		// IDs longer than 20 characters are cut to their first 20; a 25-character ID
		// "ABCDEFGHIJKLMNOPQRSTUVWXY" is stored as "ABCDEFGHIJKLMNOPQRST", and that trimmed value
		// is what equals and toNetObject see.
		if (newValue != null && newValue.length() > 20)
		{
			newValue = newValue.substring(0, 20);
		}
		// The modified flag is updated for a null value, for a non-negative temp ID, or when an ID
		// was already set; the one case it skips is the first non-null ID given to an object whose
		// temp ID is negative.
		if ((newValue == null) || (m_objectTempID >= 0) || (m_id != null))
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is counted down for every non-null assignment, so a thread waiting on it is
		// released by the first real ID.
		if (m_id != null)
		{
			m_objectIDLatch.countDown();
		}
		// trackObject runs even when the value did not change; in that case no untrack happened
		// first.
		trackObject();
	}




	/**
	 * Reverse cache of primary DeviceType objects that refer to this key through their fast1 link;
	 * null whenever it has no entries.
	 */
	private Collection<DeviceType> m_reverseFast1DeviceTypeCache = null;
	/**
	 * Copies the cache into a new set while holding the lock, so the returned array is a snapshot
	 * in insertion order that stays valid while other threads change the cache; it is empty when
	 * the cache is null.
	 */
	public DeviceType[] getFast1DeviceTypes()
	{
		Set<DeviceType> returnObjects = new LinkedHashSet<DeviceType>();

		// The unlocked null check only skips locking for an empty cache; the check inside the lock
		// decides, because a concurrent remove can null the field in between.
		if (m_reverseFast1DeviceTypeCache != null)
		{
			synchronized (this)
			{
				if (m_reverseFast1DeviceTypeCache != null)
				{
					returnObjects.addAll(m_reverseFast1DeviceTypeCache);
				}
			}
		}

		return returnObjects.toArray(new DeviceType[0]);
	}

	/**
	 * Null and non-primary referrers are ignored, so only primary objects are ever stored; adding
	 * the same object twice keeps one entry because the cache is a set.
	 */
	public void addRefFast1DeviceType(DeviceType addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		// Lazily creates the set on the first add.
		if (m_reverseFast1DeviceTypeCache == null)
		{
			synchronized (this)
			{
				if (m_reverseFast1DeviceTypeCache == null)
				{
					m_reverseFast1DeviceTypeCache = new LinkedHashSet<DeviceType>();
				}
			}
		}

		// The field is checked again under the lock because removeRefFast1DeviceType can set it
		// back to null after the block above; without this check the add could fail on a null
		// field.
		synchronized (this)
		{
			if (m_reverseFast1DeviceTypeCache == null)
			{
				m_reverseFast1DeviceTypeCache = new LinkedHashSet<DeviceType>();
			}
			m_reverseFast1DeviceTypeCache.add(addObj);
		}
	}

	/**
	 * Package-private counterpart to the add method.
	 */
	void removeRefFast1DeviceType(DeviceType removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseFast1DeviceTypeCache != null)
		{
			synchronized (this)
			{
				if (m_reverseFast1DeviceTypeCache != null)
				{
					m_reverseFast1DeviceTypeCache.remove(removeObj);
					// An empty cache is dropped back to null, so the getter and untrackReferences
					// treat it as having no references.
					if (m_reverseFast1DeviceTypeCache.isEmpty())
					{
						m_reverseFast1DeviceTypeCache = null;
					}
				}
			}
		}
	}

	/**
	 * Second DeviceType reverse cache, for the fast2 link; its getter, add and remove follow the
	 * same locking, primary-only and null-when-empty rules as the fast1 cache.
	 */
	private Collection<DeviceType> m_reverseFast2DeviceTypeCache = null;
	public DeviceType[] getFast2DeviceTypes()
	{
		Set<DeviceType> returnObjects = new LinkedHashSet<DeviceType>();

		if (m_reverseFast2DeviceTypeCache != null)
		{
			synchronized (this)
			{
				if (m_reverseFast2DeviceTypeCache != null)
				{
					returnObjects.addAll(m_reverseFast2DeviceTypeCache);
				}
			}
		}

		return returnObjects.toArray(new DeviceType[0]);
	}

	public void addRefFast2DeviceType(DeviceType addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseFast2DeviceTypeCache == null)
		{
			synchronized (this)
			{
				if (m_reverseFast2DeviceTypeCache == null)
				{
					m_reverseFast2DeviceTypeCache = new LinkedHashSet<DeviceType>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseFast2DeviceTypeCache == null)
			{
				m_reverseFast2DeviceTypeCache = new LinkedHashSet<DeviceType>();
			}
			m_reverseFast2DeviceTypeCache.add(addObj);
		}
	}

	void removeRefFast2DeviceType(DeviceType removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseFast2DeviceTypeCache != null)
		{
			synchronized (this)
			{
				if (m_reverseFast2DeviceTypeCache != null)
				{
					m_reverseFast2DeviceTypeCache.remove(removeObj);
					if (m_reverseFast2DeviceTypeCache.isEmpty())
					{
						m_reverseFast2DeviceTypeCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of GraphCommonLink referrers; same locking and lifecycle rules as the
	 * DeviceType caches.
	 */
	private Collection<GraphCommonLink> m_reverseGraphCommonLinkCache = null;
	public GraphCommonLink[] getGraphCommonLinks()
	{
		Set<GraphCommonLink> returnObjects = new LinkedHashSet<GraphCommonLink>();

		if (m_reverseGraphCommonLinkCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphCommonLinkCache != null)
				{
					returnObjects.addAll(m_reverseGraphCommonLinkCache);
				}
			}
		}

		return returnObjects.toArray(new GraphCommonLink[0]);
	}

	public void addRefGraphCommonLink(GraphCommonLink addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseGraphCommonLinkCache == null)
		{
			synchronized (this)
			{
				if (m_reverseGraphCommonLinkCache == null)
				{
					m_reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseGraphCommonLinkCache == null)
			{
				m_reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
			}
			m_reverseGraphCommonLinkCache.add(addObj);
		}
	}

	void removeRefGraphCommonLink(GraphCommonLink removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseGraphCommonLinkCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphCommonLinkCache != null)
				{
					m_reverseGraphCommonLinkCache.remove(removeObj);
					if (m_reverseGraphCommonLinkCache.isEmpty())
					{
						m_reverseGraphCommonLinkCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of GraphKey referrers; same locking and lifecycle rules as the caches above.
	 */
	private Collection<GraphKey> m_reverseGraphKeyCache = null;
	public GraphKey[] getGraphKeys()
	{
		Set<GraphKey> returnObjects = new LinkedHashSet<GraphKey>();

		if (m_reverseGraphKeyCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphKeyCache != null)
				{
					returnObjects.addAll(m_reverseGraphKeyCache);
				}
			}
		}

		return returnObjects.toArray(new GraphKey[0]);
	}

	public void addRefGraphKey(GraphKey addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseGraphKeyCache == null)
		{
			synchronized (this)
			{
				if (m_reverseGraphKeyCache == null)
				{
					m_reverseGraphKeyCache = new LinkedHashSet<GraphKey>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseGraphKeyCache == null)
			{
				m_reverseGraphKeyCache = new LinkedHashSet<GraphKey>();
			}
			m_reverseGraphKeyCache.add(addObj);
		}
	}

	void removeRefGraphKey(GraphKey removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseGraphKeyCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphKeyCache != null)
				{
					m_reverseGraphKeyCache.remove(removeObj);
					if (m_reverseGraphKeyCache.isEmpty())
					{
						m_reverseGraphKeyCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of GraphLink referrers; same locking and lifecycle rules as the caches above.
	 */
	private Collection<GraphLink> m_reverseGraphLinkCache = null;
	public GraphLink[] getGraphLinks()
	{
		Set<GraphLink> returnObjects = new LinkedHashSet<GraphLink>();

		if (m_reverseGraphLinkCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphLinkCache != null)
				{
					returnObjects.addAll(m_reverseGraphLinkCache);
				}
			}
		}

		return returnObjects.toArray(new GraphLink[0]);
	}

	public void addRefGraphLink(GraphLink addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseGraphLinkCache == null)
		{
			synchronized (this)
			{
				if (m_reverseGraphLinkCache == null)
				{
					m_reverseGraphLinkCache = new LinkedHashSet<GraphLink>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseGraphLinkCache == null)
			{
				m_reverseGraphLinkCache = new LinkedHashSet<GraphLink>();
			}
			m_reverseGraphLinkCache.add(addObj);
		}
	}

	void removeRefGraphLink(GraphLink removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseGraphLinkCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphLinkCache != null)
				{
					m_reverseGraphLinkCache.remove(removeObj);
					if (m_reverseGraphLinkCache.isEmpty())
					{
						m_reverseGraphLinkCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of GraphVideoKeyPress referrers; same locking and lifecycle rules as the
	 * caches above.
	 */
	private Collection<GraphVideoKeyPress> m_reverseGraphVideoKeyPressCache = null;
	public GraphVideoKeyPress[] getGraphVideoKeyPresss()
	{
		Set<GraphVideoKeyPress> returnObjects = new LinkedHashSet<GraphVideoKeyPress>();

		if (m_reverseGraphVideoKeyPressCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphVideoKeyPressCache != null)
				{
					returnObjects.addAll(m_reverseGraphVideoKeyPressCache);
				}
			}
		}

		return returnObjects.toArray(new GraphVideoKeyPress[0]);
	}

	public void addRefGraphVideoKeyPress(GraphVideoKeyPress addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseGraphVideoKeyPressCache == null)
		{
			synchronized (this)
			{
				if (m_reverseGraphVideoKeyPressCache == null)
				{
					m_reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseGraphVideoKeyPressCache == null)
			{
				m_reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
			}
			m_reverseGraphVideoKeyPressCache.add(addObj);
		}
	}

	void removeRefGraphVideoKeyPress(GraphVideoKeyPress removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseGraphVideoKeyPressCache != null)
		{
			synchronized (this)
			{
				if (m_reverseGraphVideoKeyPressCache != null)
				{
					m_reverseGraphVideoKeyPressCache.remove(removeObj);
					if (m_reverseGraphVideoKeyPressCache.isEmpty())
					{
						m_reverseGraphVideoKeyPressCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of KeyDeviceMap referrers; same locking and lifecycle rules as the caches
	 * above.
	 */
	private Collection<KeyDeviceMap> m_reverseKeyDeviceMapCache = null;
	public KeyDeviceMap[] getKeyDeviceMaps()
	{
		Set<KeyDeviceMap> returnObjects = new LinkedHashSet<KeyDeviceMap>();

		if (m_reverseKeyDeviceMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDeviceMapCache != null)
				{
					returnObjects.addAll(m_reverseKeyDeviceMapCache);
				}
			}
		}

		return returnObjects.toArray(new KeyDeviceMap[0]);
	}

	public void addRefKeyDeviceMap(KeyDeviceMap addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseKeyDeviceMapCache == null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDeviceMapCache == null)
				{
					m_reverseKeyDeviceMapCache = new LinkedHashSet<KeyDeviceMap>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseKeyDeviceMapCache == null)
			{
				m_reverseKeyDeviceMapCache = new LinkedHashSet<KeyDeviceMap>();
			}
			m_reverseKeyDeviceMapCache.add(addObj);
		}
	}

	void removeRefKeyDeviceMap(KeyDeviceMap removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseKeyDeviceMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDeviceMapCache != null)
				{
					m_reverseKeyDeviceMapCache.remove(removeObj);
					if (m_reverseKeyDeviceMapCache.isEmpty())
					{
						m_reverseKeyDeviceMapCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of KeyDevicePattern referrers; same locking and lifecycle rules as the caches
	 * above.
	 */
	private Collection<KeyDevicePattern> m_reverseKeyDevicePatternCache = null;
	public KeyDevicePattern[] getKeyDevicePatterns()
	{
		Set<KeyDevicePattern> returnObjects = new LinkedHashSet<KeyDevicePattern>();

		if (m_reverseKeyDevicePatternCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDevicePatternCache != null)
				{
					returnObjects.addAll(m_reverseKeyDevicePatternCache);
				}
			}
		}

		return returnObjects.toArray(new KeyDevicePattern[0]);
	}

	public void addRefKeyDevicePattern(KeyDevicePattern addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseKeyDevicePatternCache == null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDevicePatternCache == null)
				{
					m_reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseKeyDevicePatternCache == null)
			{
				m_reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
			}
			m_reverseKeyDevicePatternCache.add(addObj);
		}
	}

	void removeRefKeyDevicePattern(KeyDevicePattern removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseKeyDevicePatternCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDevicePatternCache != null)
				{
					m_reverseKeyDevicePatternCache.remove(removeObj);
					if (m_reverseKeyDevicePatternCache.isEmpty())
					{
						m_reverseKeyDevicePatternCache = null;
					}
				}
			}
		}
	}

	/**
	 * Reverse cache of KeyDeviceTypeMap referrers; same locking and lifecycle rules as the caches
	 * above.
	 */
	private Collection<KeyDeviceTypeMap> m_reverseKeyDeviceTypeMapCache = null;
	public KeyDeviceTypeMap[] getKeyDeviceTypeMaps()
	{
		Set<KeyDeviceTypeMap> returnObjects = new LinkedHashSet<KeyDeviceTypeMap>();

		if (m_reverseKeyDeviceTypeMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDeviceTypeMapCache != null)
				{
					returnObjects.addAll(m_reverseKeyDeviceTypeMapCache);
				}
			}
		}

		return returnObjects.toArray(new KeyDeviceTypeMap[0]);
	}

	public void addRefKeyDeviceTypeMap(KeyDeviceTypeMap addObj)
	{
		if (addObj == null)
		{
			return;
		}

		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseKeyDeviceTypeMapCache == null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDeviceTypeMapCache == null)
				{
					m_reverseKeyDeviceTypeMapCache = new LinkedHashSet<KeyDeviceTypeMap>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseKeyDeviceTypeMapCache == null)
			{
				m_reverseKeyDeviceTypeMapCache = new LinkedHashSet<KeyDeviceTypeMap>();
			}
			m_reverseKeyDeviceTypeMapCache.add(addObj);
		}
	}

	void removeRefKeyDeviceTypeMap(KeyDeviceTypeMap removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseKeyDeviceTypeMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKeyDeviceTypeMapCache != null)
				{
					m_reverseKeyDeviceTypeMapCache.remove(removeObj);
					if (m_reverseKeyDeviceTypeMapCache.isEmpty())
					{
						m_reverseKeyDeviceTypeMapCache = null;
					}
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Falls back to m_id, not getID, so before an ID is assigned and with no display text this
	 * returns null rather than the temp ID.
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return m_id;
	}

	/**
	 * Only the primary object holds reverse references, so copies return at once.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}

		// Each referring class returns the references it recorded for this key while the key was
		// not loaded, and clears them; every returned object then goes through the normal add
		// method, which again skips any that are not primary.
		for (DeviceType refFast1DeviceType : DeviceType.getAndClearUnloadedFast1KeyVirtualRefs(this))
		{
			addRefFast1DeviceType(refFast1DeviceType);
		}
		for (DeviceType refFast2DeviceType : DeviceType.getAndClearUnloadedFast2KeyVirtualRefs(this))
		{
			addRefFast2DeviceType(refFast2DeviceType);
		}
		for (GraphCommonLink refGraphCommonLink : GraphCommonLink.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefGraphCommonLink(refGraphCommonLink);
		}
		for (GraphKey refGraphKey : GraphKey.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefGraphKey(refGraphKey);
		}
		for (GraphLink refGraphLink : GraphLink.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefGraphLink(refGraphLink);
		}
		for (GraphVideoKeyPress refGraphVideoKeyPress : GraphVideoKeyPress.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefGraphVideoKeyPress(refGraphVideoKeyPress);
		}
		for (KeyDeviceMap refKeyDeviceMap : KeyDeviceMap.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefKeyDeviceMap(refKeyDeviceMap);
		}
		for (KeyDevicePattern refKeyDevicePattern : KeyDevicePattern.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefKeyDevicePattern(refKeyDevicePattern);
		}
		for (KeyDeviceTypeMap refKeyDeviceTypeMap : KeyDeviceTypeMap.getAndClearUnloadedKeyVirtualRefs(this))
		{
			addRefKeyDeviceTypeMap(refKeyDeviceTypeMap);
		}
	}

	/**
	 * Detaches each cache in turn; when unloadingObject is false the references are simply
	 * dropped, as updateObjectID does for its before-change clone.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}

		// The empty set stands in when the field is null, so the loop below needs no null check.
		Collection<DeviceType> reverseFast1DeviceTypeCache = new LinkedHashSet<DeviceType>();
		// The field is taken and nulled under the lock, and the referrers are told afterwards
		// outside it, so adds arriving meanwhile start a new cache.
		synchronized (this)
		{
			if (m_reverseFast1DeviceTypeCache != null)
			{
				reverseFast1DeviceTypeCache = m_reverseFast1DeviceTypeCache;
				m_reverseFast1DeviceTypeCache = null;
			}
		}
		// When unloading, each referrer records this key's current ID, which is the temp ID if
		// none was assigned, so a later trackReferences on a reloaded key can pick the link up
		// again.
		if (unloadingObject)
		{
			for (DeviceType reverseFast1DeviceType : reverseFast1DeviceTypeCache)
			{
				reverseFast1DeviceType.addUnloadedFast1KeyVirtualRef(getID());
			}
		}

		Collection<DeviceType> reverseFast2DeviceTypeCache = new LinkedHashSet<DeviceType>();
		synchronized (this)
		{
			if (m_reverseFast2DeviceTypeCache != null)
			{
				reverseFast2DeviceTypeCache = m_reverseFast2DeviceTypeCache;
				m_reverseFast2DeviceTypeCache = null;
			}
		}
		if (unloadingObject)
		{
			for (DeviceType reverseFast2DeviceType : reverseFast2DeviceTypeCache)
			{
				reverseFast2DeviceType.addUnloadedFast2KeyVirtualRef(getID());
			}
		}

		Collection<GraphCommonLink> reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
		synchronized (this)
		{
			if (m_reverseGraphCommonLinkCache != null)
			{
				reverseGraphCommonLinkCache = m_reverseGraphCommonLinkCache;
				m_reverseGraphCommonLinkCache = null;
			}
		}
		if (unloadingObject)
		{
			for (GraphCommonLink reverseGraphCommonLink : reverseGraphCommonLinkCache)
			{
				reverseGraphCommonLink.addUnloadedKeyVirtualRef(getID());
			}
		}

		Collection<GraphKey> reverseGraphKeyCache = new LinkedHashSet<GraphKey>();
		synchronized (this)
		{
			if (m_reverseGraphKeyCache != null)
			{
				reverseGraphKeyCache = m_reverseGraphKeyCache;
				m_reverseGraphKeyCache = null;
			}
		}
		if (unloadingObject)
		{
			for (GraphKey reverseGraphKey : reverseGraphKeyCache)
			{
				reverseGraphKey.addUnloadedKeyVirtualRef(getID());
			}
		}

		Collection<GraphLink> reverseGraphLinkCache = new LinkedHashSet<GraphLink>();
		synchronized (this)
		{
			if (m_reverseGraphLinkCache != null)
			{
				reverseGraphLinkCache = m_reverseGraphLinkCache;
				m_reverseGraphLinkCache = null;
			}
		}
		if (unloadingObject)
		{
			for (GraphLink reverseGraphLink : reverseGraphLinkCache)
			{
				reverseGraphLink.addUnloadedKeyVirtualRef(getID());
			}
		}

		Collection<GraphVideoKeyPress> reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
		synchronized (this)
		{
			if (m_reverseGraphVideoKeyPressCache != null)
			{
				reverseGraphVideoKeyPressCache = m_reverseGraphVideoKeyPressCache;
				m_reverseGraphVideoKeyPressCache = null;
			}
		}
		if (unloadingObject)
		{
			for (GraphVideoKeyPress reverseGraphVideoKeyPress : reverseGraphVideoKeyPressCache)
			{
				reverseGraphVideoKeyPress.addUnloadedKeyVirtualRef(getID());
			}
		}

		Collection<KeyDeviceMap> reverseKeyDeviceMapCache = new LinkedHashSet<KeyDeviceMap>();
		synchronized (this)
		{
			if (m_reverseKeyDeviceMapCache != null)
			{
				reverseKeyDeviceMapCache = m_reverseKeyDeviceMapCache;
				m_reverseKeyDeviceMapCache = null;
			}
		}
		if (unloadingObject)
		{
			for (KeyDeviceMap reverseKeyDeviceMap : reverseKeyDeviceMapCache)
			{
				reverseKeyDeviceMap.addUnloadedKeyVirtualRef(getID());
			}
		}

		Collection<KeyDevicePattern> reverseKeyDevicePatternCache = new LinkedHashSet<KeyDevicePattern>();
		synchronized (this)
		{
			if (m_reverseKeyDevicePatternCache != null)
			{
				reverseKeyDevicePatternCache = m_reverseKeyDevicePatternCache;
				m_reverseKeyDevicePatternCache = null;
			}
		}
		if (unloadingObject)
		{
			for (KeyDevicePattern reverseKeyDevicePattern : reverseKeyDevicePatternCache)
			{
				reverseKeyDevicePattern.addUnloadedKeyVirtualRef(getID());
			}
		}

		Collection<KeyDeviceTypeMap> reverseKeyDeviceTypeMapCache = new LinkedHashSet<KeyDeviceTypeMap>();
		synchronized (this)
		{
			if (m_reverseKeyDeviceTypeMapCache != null)
			{
				reverseKeyDeviceTypeMapCache = m_reverseKeyDeviceTypeMapCache;
				m_reverseKeyDeviceTypeMapCache = null;
			}
		}
		if (unloadingObject)
		{
			for (KeyDeviceTypeMap reverseKeyDeviceTypeMap : reverseKeyDeviceTypeMapCache)
			{
				reverseKeyDeviceTypeMap.addUnloadedKeyVirtualRef(getID());
			}
		}
	}

	/**
	 * Deletes every referrer from all nine caches, in the fixed order shown, before this key goes
	 * away.
	 */
	@Override
	protected void deleteCascade()
	{
		// Works on the snapshot array from the getter, so changes to the cache made while
		// referrers are deleted do not affect this loop.
		DeviceType[] m_fast1KeyVirtualDeviceTypeList = getFast1DeviceTypes();
		for (int index = 0; index < m_fast1KeyVirtualDeviceTypeList.length; index++)
		{
			// Referrers already marked deleted are skipped, so a referrer held in two caches, such
			// as a DeviceType in both the fast1 and fast2 caches, is deleted once.
			if (!m_fast1KeyVirtualDeviceTypeList[index].isDeletedObject()) m_fast1KeyVirtualDeviceTypeList[index].delete();
		}

		DeviceType[] m_fast2KeyVirtualDeviceTypeList = getFast2DeviceTypes();
		for (int index = 0; index < m_fast2KeyVirtualDeviceTypeList.length; index++)
		{
			if (!m_fast2KeyVirtualDeviceTypeList[index].isDeletedObject()) m_fast2KeyVirtualDeviceTypeList[index].delete();
		}

		GraphCommonLink[] m_keyVirtualGraphCommonLinkList = getGraphCommonLinks();
		for (int index = 0; index < m_keyVirtualGraphCommonLinkList.length; index++)
		{
			if (!m_keyVirtualGraphCommonLinkList[index].isDeletedObject()) m_keyVirtualGraphCommonLinkList[index].delete();
		}

		GraphKey[] m_keyVirtualGraphKeyList = getGraphKeys();
		for (int index = 0; index < m_keyVirtualGraphKeyList.length; index++)
		{
			if (!m_keyVirtualGraphKeyList[index].isDeletedObject()) m_keyVirtualGraphKeyList[index].delete();
		}

		GraphLink[] m_keyVirtualGraphLinkList = getGraphLinks();
		for (int index = 0; index < m_keyVirtualGraphLinkList.length; index++)
		{
			if (!m_keyVirtualGraphLinkList[index].isDeletedObject()) m_keyVirtualGraphLinkList[index].delete();
		}

		GraphVideoKeyPress[] m_keyVirtualGraphVideoKeyPressList = getGraphVideoKeyPresss();
		for (int index = 0; index < m_keyVirtualGraphVideoKeyPressList.length; index++)
		{
			if (!m_keyVirtualGraphVideoKeyPressList[index].isDeletedObject()) m_keyVirtualGraphVideoKeyPressList[index].delete();
		}

		KeyDeviceMap[] m_keyVirtualKeyDeviceMapList = getKeyDeviceMaps();
		for (int index = 0; index < m_keyVirtualKeyDeviceMapList.length; index++)
		{
			if (!m_keyVirtualKeyDeviceMapList[index].isDeletedObject()) m_keyVirtualKeyDeviceMapList[index].delete();
		}

		KeyDevicePattern[] m_keyVirtualKeyDevicePatternList = getKeyDevicePatterns();
		for (int index = 0; index < m_keyVirtualKeyDevicePatternList.length; index++)
		{
			if (!m_keyVirtualKeyDevicePatternList[index].isDeletedObject()) m_keyVirtualKeyDevicePatternList[index].delete();
		}

		KeyDeviceTypeMap[] m_keyVirtualKeyDeviceTypeMapList = getKeyDeviceTypeMaps();
		for (int index = 0; index < m_keyVirtualKeyDeviceTypeMapList.length; index++)
		{
			if (!m_keyVirtualKeyDeviceTypeMapList[index].isDeletedObject()) m_keyVirtualKeyDeviceTypeMapList[index].delete();
		}

	}

	/**
	 * Compares against the stored ID only, so an object with no assigned ID never matches, even
	 * when the argument equals its temp ID as text.
	 */
	@Override
	public boolean equals(String uniqueID)
	{
		if(uniqueID.equals(m_id))
		{
			return true;
		}
		return false;
	}

	/**
	 * Two instances are equal when their getID values match, which also covers two unassigned
	 * objects with the same temp ID, and a clone compared with its primary.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof KeyVirtual))
		{
			return false;
		}

		KeyVirtual aObject = (KeyVirtual)thatObject;
		if (aObject.getID().equals(this.getID()))
		{
			return true;
		}
		
		return false;
	}

	/**
	 * Every instance returns the same value, so hash-based collections fall back on equals; since
	 * equals follows getID, which setID can change, no hash is derived from the ID.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Takes the new ID when the change is for this object, and forwards the ID change to the
	 * before-change clone, if one exists, then drops that clone's reverse references without
	 * recording them as unloaded. Returns true if this object's ID was updated.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// The change applies only when both the temp ID and the exact runtime class match, so an
		// object of another class with the same temp ID is left alone.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(objectNewID);
			updatedObjectID = true;
		}

		// The field is read into a local once, so the two calls below act on the same clone.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * The clone is built around this object's primary and then takes this object's IDs and
	 * modified flag; cloning the primary itself leaves the clone's flags as copied, while cloning
	 * any other instance marks all flags.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		KeyVirtual cloneObj = new KeyVirtual((KeyVirtual)m_primaryObject);
		cloneObj.fromKeyVirtual(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromKeyVirtual((KeyVirtual)importObj, true);
	}

	/**
	 * Copies identity state only, since the ID is the one data field this class has.
	 */
	public void fromKeyVirtual(KeyVirtual importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			// The temp ID is copied before setID runs, so setID's modified-flag check sees the
			// imported temp ID.
			m_objectTempID = importObj.m_objectTempID;
			// A null imported ID leaves this object's ID untouched rather than clearing it.
			if(importObj.m_id != null)
			{
				setID(importObj.m_id);
			}
			// Overwrites whatever setID computed for the flag, so the copy reports exactly the
			// import's modified state.
			m_idModified = importObj.m_idModified;
		}

		// When the source is not this object's primary, every field is flagged as modified so the
		// differences from the primary are sent.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies a received record: the object counts as new only for its first receipt, and only for
	 * the time it takes to set the ID and track references.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		// A missing "ID" entry leaves the current ID unchanged.
		if (importObj.contains("ID"))
		{
			setID(importObj.getString("ID"));
		}

		// Runs after the ID is applied, so the referring classes look up pending references under
		// the received ID.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes the ID only while its modified flag is set; otherwise nothing is added to the
	 * outgoing object.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_idModified)
		{
			exportObj.putString("ID", m_id);
		}
	}

}
