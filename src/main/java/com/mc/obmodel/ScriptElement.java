/*
 * Client-side data object for one script element: it holds the element's scalar columns, each
 * paired with a modified flag, plus eight references to other objects and three reverse sets of
 * the branches, depends and variables that point at it. Each reference is kept twice, as a stored
 * ID and as a cached object. While the target is not loaded, a primary element parks itself in a
 * registry on its DataAccess keyed by that ID, and the static getAndClear methods, given the
 * loaded target, empty that bucket and fill the caches. Setters recompute the modified flags,
 * toNetObject sends only flagged columns, and fromNetObject applies incoming columns and then
 * calls trackReferences to finish the linking. Reverse sets are guarded by the instance lock and
 * the pending registries by the ScriptElement class lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptElement extends DataObject {

	/**
	 * All three constructors give DataObject the INT key type, matching the int ID that getID
	 * returns, setIDString parses and updateObjectID compares.
	 */
	public ScriptElement(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Same as the first constructor, with a parent collection passed on to DataObject as well.
	 */
	public ScriptElement(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Used by cloneDataObject, which passes the primary object here and then fills every column
	 * through fromScriptElement.
	 */
	public ScriptElement(ScriptElement primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// The mark goes to DataObject only for a primary object that is neither new nor already
		// marked, so repeated edits in one cycle and edits on copies do not reach
		// super.markModified.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}

	/**
	 * Optional display text set by setUIDisplay; when it is non-null, toString returns it instead
	 * of the name.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each persisted column has a value field and a matching Modified flag, and reference columns
	 * also have a cached object; toNetObject sends the stored value field, while the public ID
	 * getters prefer the cached object's ID.
	 */
	private int m_audioHeaderSid = 0;
	private boolean m_audioHeaderSidModified;
	/**
	 * Cached target for m_audioHeaderSid; it is null while that header is not loaded, and then a
	 * primary element with a non-zero ID sits in the pending registry under that ID.
	 */
	private AudioHeader m_audioHeader = null;
	private int m_dataTableSid = 0;
	private boolean m_dataTableSidModified;
	private DataTable m_dataTable = null;
	private String m_description = null;
	private boolean m_descriptionModified;
	private int m_id = 0;
	private boolean m_idModified;
	/**
	 * String key, unlike the int keys around it; null means no image header and is never
	 * registered as pending.
	 */
	private String m_imageHeaderSid = null;
	private boolean m_imageHeaderSidModified;
	private ImageHeader m_imageHeader = null;
	private boolean m_isActive = false;
	private boolean m_isActiveModified;
	private boolean m_isExpanded = false;
	private boolean m_isExpandedModified;
	private boolean m_isMacroCall = false;
	private boolean m_isMacroCallModified;
	private boolean m_isStartNode = false;
	private boolean m_isStartNodeModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_resourceBundleWid = 0;
	private boolean m_resourceBundleWidModified;
	private ResourceBundle m_resourceBundle = null;
	/**
	 * Also a string key; the same null rule as the image header applies.
	 */
	private String m_scriptCommandId = null;
	private boolean m_scriptCommandIdModified;
	private ScriptCommand m_scriptCommand = null;
	private int m_scriptElementOverrideId = 0;
	private boolean m_scriptElementOverrideIdModified;
	private ScriptElementOverride m_scriptElementOverride = null;
	private int m_scriptElementThumbnailsSid = 0;
	private boolean m_scriptElementThumbnailsSidModified;
	private ScriptElementThumbnails m_scriptElementThumbnails = null;
	/**
	 * Plain int column with no linked object, unlike the SID and ID columns.
	 */
	private int m_scriptElementTimestamp = 0;
	private boolean m_scriptElementTimestampModified;
	private int m_scriptId = 0;
	private boolean m_scriptIdModified;
	private Script m_script = null;
	private int m_slotNum = 0;
	private boolean m_slotNumModified;
	private int m_startPhoneNum = 0;
	private boolean m_startPhoneNumModified;
	private int m_xPos = 0;
	private boolean m_xPosModified;
	/**
	 * Unlike name and description, no length cap is applied by its setter.
	 */
	private String m_xmlData = null;
	private boolean m_xmlDataModified;
	private int m_yPos = 0;
	private boolean m_yPosModified;

	@Override
	protected void markAllModifiedFlags() {
		m_audioHeaderSidModified = true;
		m_dataTableSidModified = true;
		m_descriptionModified = true;
		m_idModified = true;
		m_imageHeaderSidModified = true;
		m_isActiveModified = true;
		m_isExpandedModified = true;
		m_isMacroCallModified = true;
		m_isStartNodeModified = true;
		m_nameModified = true;
		m_resourceBundleWidModified = true;
		m_scriptCommandIdModified = true;
		m_scriptElementOverrideIdModified = true;
		m_scriptElementThumbnailsSidModified = true;
		m_scriptElementTimestampModified = true;
		m_scriptIdModified = true;
		m_slotNumModified = true;
		m_startPhoneNumModified = true;
		m_xPosModified = true;
		m_xmlDataModified = true;
		m_yPosModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_audioHeaderSidModified = false;
		m_dataTableSidModified = false;
		m_descriptionModified = false;
		m_idModified = false;
		m_imageHeaderSidModified = false;
		m_isActiveModified = false;
		m_isExpandedModified = false;
		m_isMacroCallModified = false;
		m_isStartNodeModified = false;
		m_nameModified = false;
		m_resourceBundleWidModified = false;
		m_scriptCommandIdModified = false;
		m_scriptElementOverrideIdModified = false;
		m_scriptElementThumbnailsSidModified = false;
		m_scriptElementTimestampModified = false;
		m_scriptIdModified = false;
		m_slotNumModified = false;
		m_startPhoneNumModified = false;
		m_xPosModified = false;
		m_xmlDataModified = false;
		m_yPosModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the linked header's current ID over the stored one, so a permanent ID the header has
	 * received shows here even while m_audioHeaderSid still holds the old value that
	 * updateObjectID later rewrites.
	 */
	public int getAudioHeaderSID() {
		if (m_audioHeader != null) return m_audioHeader.getID();
		return m_audioHeaderSid;
	}

	/**
	 * Points this element at the header with the given ID and keeps the flag, both headers'
	 * reverse sets and the pending registry in step. Example: stored 5 linked to loaded header A,
	 * set to 7 which is not loaded: A drops this element, any pending entry under 5 is removed,
	 * this element is registered pending under 7, and the fields end as cache null and stored ID
	 * 7.
	 */
	public void setAudioHeaderSID(int newValue) {
		// findObject only resolves against what this DataAccess has loaded; a null result is
		// treated as "not loaded yet" below.
		AudioHeader newObj = m_dataAccess.findObject(AudioHeader.class, newValue);
		// The flag is left as is only when the new ID is positive, the old stored ID is negative
		// and the lookup returns the header already cached, e.g. stored -4 replaced by 12 for that
		// same header; any other change goes through checkModified.
		if (newValue <= 0 || m_audioHeaderSid >= 0 || newObj != m_audioHeader) {
			m_audioHeaderSidModified = checkModified(m_audioHeaderSid, newValue, m_audioHeaderSidModified);
		}
		// Unlink from the previous header only when the target really changes, so setting the same
		// ID again keeps the reverse link.
		if (m_audioHeader != null && m_audioHeader != newObj) {
			m_audioHeader.removeRefScriptElement(this);
		}
		// A pending entry left under the old ID would later point this element's cache at a header
		// it no longer references when that header's bucket is drained.
		if (newValue != m_audioHeaderSid) {
			removeUnloadedAudioHeaderRef(m_audioHeaderSid);
		}
		// Either link to the loaded header and drop any pending entry under the new ID, or
		// register as pending; addUnloadedAudioHeaderRef also clears the cache and ignores ID 0.
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedAudioHeaderRef(newValue);
		} else {
			addUnloadedAudioHeaderRef(newValue);
		}
		// Both fields are written last; the cache ends null whenever the header was not found.
		m_audioHeader = newObj;
		m_audioHeaderSid = newValue;
	}

	/**
	 * Returns only the cached object without any lookup, so it stays null until the header is
	 * loaded and linked even when a non-zero ID is stored.
	 */
	public AudioHeader getAudioHeader() {
		if (m_audioHeader != null) return m_audioHeader;
		return null;
	}

	/**
	 * Object form of setAudioHeaderSID: the ID comes from the header itself and null means 0. The
	 * stored ID is written before linking, and passing null ends in addUnloadedAudioHeaderRef(0),
	 * which only clears the cache.
	 */
	public void setAudioHeader(AudioHeader newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else newID = 0;
		if (newID <= 0 || m_audioHeaderSid >= 0 || newValue != m_audioHeader) {
			m_audioHeaderSidModified = checkModified(m_audioHeaderSid, newID, m_audioHeaderSidModified);
		}
		if (m_audioHeader != null && m_audioHeader != newValue) {
			m_audioHeader.removeRefScriptElement(this);
		}
		if (m_audioHeaderSid != newID) {
			removeUnloadedAudioHeaderRef(m_audioHeaderSid);
		}
		m_audioHeaderSid = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedAudioHeaderRef(newID);
		} else {
			addUnloadedAudioHeaderRef(newID);
		}
		m_audioHeader = newValue;
	}

	/**
	 * Records that this element waits for the header with the given ID. The cache is cleared in
	 * every case, ID 0 means no reference, and non-primary copies are never registered. The map
	 * hangs off the DataAccess, so each data-access instance has its own registry, yet the lock is
	 * the class object, shared by all of them.
	 */
	void addUnloadedAudioHeaderRef(int refAudioHeaderID) {
		m_audioHeader = null;
		if (refAudioHeaderID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs = new HashMap<Integer, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.containsKey(refAudioHeaderID)) {
				// Buckets are LinkedHashSets, so registering twice keeps one entry and drained
				// elements come back in registration order; with hashCode fixed at 0, duplicates
				// are found through equals.
				m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.put(refAudioHeaderID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.get(refAudioHeaderID).add(this);
		}
	}

	/**
	 * Removes this element from the bucket for the given ID. The unlocked null test is only a
	 * quick exit, and the test is repeated under the lock because another thread may have set the
	 * map to null in between.
	 */
	private void removeUnloadedAudioHeaderRef(int refAudioHeaderID) {
		if (refAudioHeaderID == 0) return;
		if (m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.containsKey(refAudioHeaderID)) return;
			m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.get(refAudioHeaderID).remove(this);
			// Empty buckets are dropped and an empty map is set back to null, so null keeps
			// meaning "nothing pending" and the add method recreates the map on demand.
			if (m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.get(refAudioHeaderID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.remove(refAudioHeaderID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedAudioHeaderRefs = null;
			}
		}
	}

	/**
	 * Given a header, takes the whole bucket for its ID out of its DataAccess registry, points
	 * each waiting element's cache at it and returns those elements. When nothing waits it returns
	 * a new empty set, never null, so callers can iterate directly; trackReferences uses the same
	 * exchange from the other side with ScriptBranch, ScriptDepend and ScriptVariable.
	 */
	static Collection<ScriptElement> getAndClearUnloadedAudioHeaderRefs(AudioHeader loadedAudioHeader) {
		int loadedAudioHeaderID = loadedAudioHeader.getID();
		DataAccess dataAccess = loadedAudioHeader.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedAudioHeaderRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.containsKey(loadedAudioHeaderID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.remove(loadedAudioHeaderID);
			if (dataAccess.s_ScriptElementUnloadedAudioHeaderRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedAudioHeaderRefs = null;
			}
			// The cache is set directly rather than through setAudioHeader, so no modified flag
			// changes and the header's reverse set is not touched here.
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_audioHeader = loadedAudioHeader;
			}
			return refScriptElements;
		}
	}

	/**
	 * Same preference for the linked object's ID as getAudioHeaderSID.
	 */
	public int getDataTableSID() {
		if (m_dataTable != null) return m_dataTable.getID();
		return m_dataTableSid;
	}

	/**
	 * Same protocol as setAudioHeaderSID, for the data table: flag check, unlink the old table,
	 * move the pending entry, then link or register as pending.
	 */
	public void setDataTableSID(int newValue) {
		DataTable newObj = m_dataAccess.findObject(DataTable.class, newValue);
		if (newValue <= 0 || m_dataTableSid >= 0 || newObj != m_dataTable) {
			m_dataTableSidModified = checkModified(m_dataTableSid, newValue, m_dataTableSidModified);
		}
		if (m_dataTable != null && m_dataTable != newObj) {
			m_dataTable.removeRefScriptElement(this);
		}
		if (newValue != m_dataTableSid) {
			removeUnloadedDataTableRef(m_dataTableSid);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedDataTableRef(newValue);
		} else {
			addUnloadedDataTableRef(newValue);
		}
		m_dataTable = newObj;
		m_dataTableSid = newValue;
	}

	public DataTable getDataTable() {
		if (m_dataTable != null) return m_dataTable;
		return null;
	}

	/**
	 * Object form; null stores 0 and leaves no pending entry.
	 */
	public void setDataTable(DataTable newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else newID = 0;
		if (newID <= 0 || m_dataTableSid >= 0 || newValue != m_dataTable) {
			m_dataTableSidModified = checkModified(m_dataTableSid, newID, m_dataTableSidModified);
		}
		if (m_dataTable != null && m_dataTable != newValue) {
			m_dataTable.removeRefScriptElement(this);
		}
		if (m_dataTableSid != newID) {
			removeUnloadedDataTableRef(m_dataTableSid);
		}
		m_dataTableSid = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedDataTableRef(newID);
		} else {
			addUnloadedDataTableRef(newID);
		}
		m_dataTable = newValue;
	}

	/**
	 * Data-table registry with the same shape, the same class lock and the same zero and
	 * non-primary rules as the audio-header one.
	 */
	void addUnloadedDataTableRef(int refDataTableID) {
		m_dataTable = null;
		if (refDataTableID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedDataTableRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedDataTableRefs = new HashMap<Integer, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedDataTableRefs.containsKey(refDataTableID)) {
				m_dataAccess.s_ScriptElementUnloadedDataTableRefs.put(refDataTableID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedDataTableRefs.get(refDataTableID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup as removeUnloadedAudioHeaderRef.
	 */
	private void removeUnloadedDataTableRef(int refDataTableID) {
		if (refDataTableID == 0) return;
		if (m_dataAccess.s_ScriptElementUnloadedDataTableRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedDataTableRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedDataTableRefs.containsKey(refDataTableID)) return;
			m_dataAccess.s_ScriptElementUnloadedDataTableRefs.get(refDataTableID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedDataTableRefs.get(refDataTableID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedDataTableRefs.remove(refDataTableID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedDataTableRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedDataTableRefs = null;
			}
		}
	}

	/**
	 * Drains the data-table bucket for the given table and caches it in each waiting element; an
	 * empty set when none wait.
	 */
	static Collection<ScriptElement> getAndClearUnloadedDataTableRefs(DataTable loadedDataTable) {
		int loadedDataTableID = loadedDataTable.getID();
		DataAccess dataAccess = loadedDataTable.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedDataTableRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedDataTableRefs.containsKey(loadedDataTableID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedDataTableRefs.remove(loadedDataTableID);
			if (dataAccess.s_ScriptElementUnloadedDataTableRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedDataTableRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_dataTable = loadedDataTable;
			}
			return refScriptElements;
		}
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String newValue) {
		// Text over 128 characters is cut to its first 128 before the flag check, e.g. a
		// 200-character description is stored and sent as 128; null passes through.
		if (newValue != null && newValue.length() > 128) newValue = newValue.substring(0, 128);
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// While m_id is 0 no real ID exists and the temporary ID is returned instead, so equals,
		// getIDString and the pending entries made in untrackReferences all see that value.
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	/**
	 * Re-keys the object: unTrackObject runs before the change and trackObject after, so any
	 * DataAccess tracking keyed on the ID is redone. Untracking is skipped only when a positive ID
	 * is set again to the same value.
	 */
	public void setID(int newValue) {
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The flag is left as is only when the new ID is positive, the temp ID is negative and no
		// real ID has been stored yet, i.e. the first real ID for an object created with a
		// negative temp ID.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is counted down each time a positive ID is stored, never for 0 or negatives.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public String getImageHeaderSID() {
		// String-keyed counterpart of getAudioHeaderSID, preferring the linked header's ID.
		if (m_imageHeader != null) return m_imageHeader.getID();
		return m_imageHeaderSid;
	}

	/**
	 * String-keyed variant of setAudioHeaderSID: null or empty means no image header. The flag is
	 * left alone only when the new key is non-empty, the old key is null or empty and the lookup
	 * returns the header already cached.
	 */
	public void setImageHeaderSID(String newValue) {
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class, newValue);
		if (newValue == null || newValue.length() <= 0 || m_imageHeaderSid != null && m_imageHeaderSid.length() != 0 || newObj == null || newObj != m_imageHeader) {
			m_imageHeaderSidModified = checkModified(m_imageHeaderSid, newValue, m_imageHeaderSidModified);
		}
		if (m_imageHeader != null && m_imageHeader != newObj) {
			m_imageHeader.removeRefScriptElement(this);
		}
		if (newValue != m_imageHeaderSid) {
			removeUnloadedImageHeaderRef(m_imageHeaderSid);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedImageHeaderRef(newValue);
		} else {
			addUnloadedImageHeaderRef(newValue);
		}
		m_imageHeader = newObj;
		m_imageHeaderSid = newValue;
	}

	public ImageHeader getImageHeader() {
		if (m_imageHeader != null) return m_imageHeader;
		return null;
	}

	/**
	 * Object form; null stores a null key, which addUnloadedImageHeaderRef skips after clearing
	 * the cache.
	 */
	public void setImageHeader(ImageHeader newValue) {
		String newID;
		if (newValue != null) newID = newValue.getID();
		else newID = null;
		if (newID == null || newID.length() <= 0 || m_imageHeaderSid != null && m_imageHeaderSid.length() != 0 || newValue != m_imageHeader) {
			m_imageHeaderSidModified = checkModified(m_imageHeaderSid, newID, m_imageHeaderSidModified);
		}
		if (m_imageHeader != null && m_imageHeader != newValue) {
			m_imageHeader.removeRefScriptElement(this);
		}
		if (m_imageHeaderSid != newID) {
			removeUnloadedImageHeaderRef(m_imageHeaderSid);
		}
		m_imageHeaderSid = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedImageHeaderRef(newID);
		} else {
			addUnloadedImageHeaderRef(newID);
		}
		m_imageHeader = newValue;
	}

	/**
	 * For string keys only null is skipped, so an empty key is still registered as pending.
	 */
	void addUnloadedImageHeaderRef(String refImageHeaderID) {
		m_imageHeader = null;
		if (refImageHeaderID == null) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs = new HashMap<String, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.containsKey(refImageHeaderID)) {
				m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup as the int-keyed registries, with null as the "no key"
	 * value.
	 */
	private void removeUnloadedImageHeaderRef(String refImageHeaderID) {
		if (refImageHeaderID == null) return;
		if (m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.containsKey(refImageHeaderID)) return;
			m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.remove(refImageHeaderID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedImageHeaderRefs = null;
			}
		}
	}

	/**
	 * Drains the image-header bucket keyed by the header's string ID and caches it in each waiting
	 * element.
	 */
	static Collection<ScriptElement> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader) {
		String loadedImageHeaderID = loadedImageHeader.getID();
		DataAccess dataAccess = loadedImageHeader.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedImageHeaderRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedImageHeaderRefs.remove(loadedImageHeaderID);
			if (dataAccess.s_ScriptElementUnloadedImageHeaderRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedImageHeaderRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_imageHeader = loadedImageHeader;
			}
			return refScriptElements;
		}
	}

	public boolean getIsActive() {
		return m_isActive;
	}

	/**
	 * The boolean, timestamp, slot, phone and position columns only recompute their flag through
	 * checkModified and store the value; they have no links or registries.
	 */
	public void setIsActive(boolean newValue) {
		m_isActiveModified = checkModified(m_isActive, newValue, m_isActiveModified);
		m_isActive = newValue;
	}

	public boolean getIsExpanded() {
		return m_isExpanded;
	}

	public void setIsExpanded(boolean newValue) {
		m_isExpandedModified = checkModified(m_isExpanded, newValue, m_isExpandedModified);
		m_isExpanded = newValue;
	}

	public boolean getIsMacroCall() {
		return m_isMacroCall;
	}

	public void setIsMacroCall(boolean newValue) {
		m_isMacroCallModified = checkModified(m_isMacroCall, newValue, m_isMacroCallModified);
		m_isMacroCall = newValue;
	}

	public boolean getIsStartNode() {
		return m_isStartNode;
	}

	public void setIsStartNode(boolean newValue) {
		m_isStartNodeModified = checkModified(m_isStartNode, newValue, m_isStartNodeModified);
		m_isStartNode = newValue;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		// Names over 40 characters keep their first 40 before the flag check; null is stored
		// unchanged.
		if (newValue != null && newValue.length() > 40) newValue = newValue.substring(0, 40);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public int getResourceBundleWID() {
		// Same preference for the linked bundle's ID as the other reference getters.
		if (m_resourceBundle != null) return m_resourceBundle.getID();
		return m_resourceBundleWid;
	}

	/**
	 * Same protocol as setAudioHeaderSID, for the resource bundle.
	 */
	public void setResourceBundleWID(int newValue) {
		ResourceBundle newObj = m_dataAccess.findObject(ResourceBundle.class, newValue);
		if (newValue <= 0 || m_resourceBundleWid >= 0 || newObj != m_resourceBundle) {
			m_resourceBundleWidModified = checkModified(m_resourceBundleWid, newValue, m_resourceBundleWidModified);
		}
		if (m_resourceBundle != null && m_resourceBundle != newObj) {
			m_resourceBundle.removeRefScriptElement(this);
		}
		if (newValue != m_resourceBundleWid) {
			removeUnloadedResourceBundleRef(m_resourceBundleWid);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedResourceBundleRef(newValue);
		} else {
			addUnloadedResourceBundleRef(newValue);
		}
		m_resourceBundle = newObj;
		m_resourceBundleWid = newValue;
	}

	public ResourceBundle getResourceBundle() {
		if (m_resourceBundle != null) return m_resourceBundle;
		return null;
	}

	/**
	 * Object form; null stores 0 and clears the link.
	 */
	public void setResourceBundle(ResourceBundle newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else newID = 0;
		if (newID <= 0 || m_resourceBundleWid >= 0 || newValue != m_resourceBundle) {
			m_resourceBundleWidModified = checkModified(m_resourceBundleWid, newID, m_resourceBundleWidModified);
		}
		if (m_resourceBundle != null && m_resourceBundle != newValue) {
			m_resourceBundle.removeRefScriptElement(this);
		}
		if (m_resourceBundleWid != newID) {
			removeUnloadedResourceBundleRef(m_resourceBundleWid);
		}
		m_resourceBundleWid = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedResourceBundleRef(newID);
		} else {
			addUnloadedResourceBundleRef(newID);
		}
		m_resourceBundle = newValue;
	}

	/**
	 * Resource-bundle registry, same shape, lock and skip rules as the others.
	 */
	void addUnloadedResourceBundleRef(int refResourceBundleID) {
		m_resourceBundle = null;
		if (refResourceBundleID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs = new HashMap<Integer, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.containsKey(refResourceBundleID)) {
				m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.put(refResourceBundleID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.get(refResourceBundleID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup as removeUnloadedAudioHeaderRef.
	 */
	private void removeUnloadedResourceBundleRef(int refResourceBundleID) {
		if (refResourceBundleID == 0) return;
		if (m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.containsKey(refResourceBundleID)) return;
			m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.get(refResourceBundleID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.get(refResourceBundleID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.remove(refResourceBundleID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedResourceBundleRefs = null;
			}
		}
	}

	/**
	 * Drains the resource-bundle bucket for the given bundle and caches it in each waiting
	 * element.
	 */
	static Collection<ScriptElement> getAndClearUnloadedResourceBundleRefs(ResourceBundle loadedResourceBundle) {
		int loadedResourceBundleID = loadedResourceBundle.getID();
		DataAccess dataAccess = loadedResourceBundle.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedResourceBundleRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedResourceBundleRefs.containsKey(loadedResourceBundleID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedResourceBundleRefs.remove(loadedResourceBundleID);
			if (dataAccess.s_ScriptElementUnloadedResourceBundleRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedResourceBundleRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_resourceBundle = loadedResourceBundle;
			}
			return refScriptElements;
		}
	}

	public String getScriptCommandID() {
		// String-keyed; prefers the linked command's ID.
		if (m_scriptCommand != null) return m_scriptCommand.getID();
		return m_scriptCommandId;
	}

	/**
	 * String-keyed like setImageHeaderSID: the flag is left alone only for a non-empty new key
	 * replacing a null or empty one that resolves to the command already cached.
	 */
	public void setScriptCommandID(String newValue) {
		ScriptCommand newObj = m_dataAccess.findObject(ScriptCommand.class, newValue);
		if (newValue == null || newValue.length() <= 0 || m_scriptCommandId != null && m_scriptCommandId.length() != 0 || newObj == null || newObj != m_scriptCommand) {
			m_scriptCommandIdModified = checkModified(m_scriptCommandId, newValue, m_scriptCommandIdModified);
		}
		if (m_scriptCommand != null && m_scriptCommand != newObj) {
			m_scriptCommand.removeRefScriptElement(this);
		}
		if (newValue != m_scriptCommandId) {
			removeUnloadedScriptCommandRef(m_scriptCommandId);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedScriptCommandRef(newValue);
		} else {
			addUnloadedScriptCommandRef(newValue);
		}
		m_scriptCommand = newObj;
		m_scriptCommandId = newValue;
	}

	public ScriptCommand getScriptCommand() {
		if (m_scriptCommand != null) return m_scriptCommand;
		return null;
	}

	/**
	 * Object form; null stores a null key and leaves nothing pending.
	 */
	public void setScriptCommand(ScriptCommand newValue) {
		String newID;
		if (newValue != null) newID = newValue.getID();
		else newID = null;
		if (newID == null || newID.length() <= 0 || m_scriptCommandId != null && m_scriptCommandId.length() != 0 || newValue != m_scriptCommand) {
			m_scriptCommandIdModified = checkModified(m_scriptCommandId, newID, m_scriptCommandIdModified);
		}
		if (m_scriptCommand != null && m_scriptCommand != newValue) {
			m_scriptCommand.removeRefScriptElement(this);
		}
		if (m_scriptCommandId != newID) {
			removeUnloadedScriptCommandRef(m_scriptCommandId);
		}
		m_scriptCommandId = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedScriptCommandRef(newID);
		} else {
			addUnloadedScriptCommandRef(newID);
		}
		m_scriptCommand = newValue;
	}

	/**
	 * As with image headers, only a null key is skipped; an empty one is registered.
	 */
	void addUnloadedScriptCommandRef(String refScriptCommandID) {
		m_scriptCommand = null;
		if (refScriptCommandID == null) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs = new HashMap<String, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.containsKey(refScriptCommandID)) {
				m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.put(refScriptCommandID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.get(refScriptCommandID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup, with null as the "no key" value.
	 */
	private void removeUnloadedScriptCommandRef(String refScriptCommandID) {
		if (refScriptCommandID == null) return;
		if (m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.containsKey(refScriptCommandID)) return;
			m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.get(refScriptCommandID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.get(refScriptCommandID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.remove(refScriptCommandID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptCommandRefs = null;
			}
		}
	}

	/**
	 * Drains the script-command bucket keyed by the command's string ID.
	 */
	static Collection<ScriptElement> getAndClearUnloadedScriptCommandRefs(ScriptCommand loadedScriptCommand) {
		String loadedScriptCommandID = loadedScriptCommand.getID();
		DataAccess dataAccess = loadedScriptCommand.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedScriptCommandRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedScriptCommandRefs.containsKey(loadedScriptCommandID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedScriptCommandRefs.remove(loadedScriptCommandID);
			if (dataAccess.s_ScriptElementUnloadedScriptCommandRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedScriptCommandRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_scriptCommand = loadedScriptCommand;
			}
			return refScriptElements;
		}
	}

	public int getScriptElementOverrideID() {
		// Same preference for the linked override's ID.
		if (m_scriptElementOverride != null) return m_scriptElementOverride.getID();
		return m_scriptElementOverrideId;
	}

	/**
	 * Same protocol as setAudioHeaderSID, for the override.
	 */
	public void setScriptElementOverrideID(int newValue) {
		ScriptElementOverride newObj = m_dataAccess.findObject(ScriptElementOverride.class, newValue);
		if (newValue <= 0 || m_scriptElementOverrideId >= 0 || newObj != m_scriptElementOverride) {
			m_scriptElementOverrideIdModified = checkModified(m_scriptElementOverrideId, newValue, m_scriptElementOverrideIdModified);
		}
		if (m_scriptElementOverride != null && m_scriptElementOverride != newObj) {
			m_scriptElementOverride.removeRefScriptElement(this);
		}
		if (newValue != m_scriptElementOverrideId) {
			removeUnloadedScriptElementOverrideRef(m_scriptElementOverrideId);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedScriptElementOverrideRef(newValue);
		} else {
			addUnloadedScriptElementOverrideRef(newValue);
		}
		m_scriptElementOverride = newObj;
		m_scriptElementOverrideId = newValue;
	}

	public ScriptElementOverride getScriptElementOverride() {
		if (m_scriptElementOverride != null) return m_scriptElementOverride;
		return null;
	}

	/**
	 * Object form; null stores 0 and clears the link.
	 */
	public void setScriptElementOverride(ScriptElementOverride newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else newID = 0;
		if (newID <= 0 || m_scriptElementOverrideId >= 0 || newValue != m_scriptElementOverride) {
			m_scriptElementOverrideIdModified = checkModified(m_scriptElementOverrideId, newID, m_scriptElementOverrideIdModified);
		}
		if (m_scriptElementOverride != null && m_scriptElementOverride != newValue) {
			m_scriptElementOverride.removeRefScriptElement(this);
		}
		if (m_scriptElementOverrideId != newID) {
			removeUnloadedScriptElementOverrideRef(m_scriptElementOverrideId);
		}
		m_scriptElementOverrideId = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedScriptElementOverrideRef(newID);
		} else {
			addUnloadedScriptElementOverrideRef(newID);
		}
		m_scriptElementOverride = newValue;
	}

	/**
	 * Override registry, same shape, lock and skip rules.
	 */
	void addUnloadedScriptElementOverrideRef(int refScriptElementOverrideID) {
		m_scriptElementOverride = null;
		if (refScriptElementOverrideID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs = new HashMap<Integer, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.containsKey(refScriptElementOverrideID)) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.put(refScriptElementOverrideID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.get(refScriptElementOverrideID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup as removeUnloadedAudioHeaderRef.
	 */
	private void removeUnloadedScriptElementOverrideRef(int refScriptElementOverrideID) {
		if (refScriptElementOverrideID == 0) return;
		if (m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.containsKey(refScriptElementOverrideID)) return;
			m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.get(refScriptElementOverrideID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.get(refScriptElementOverrideID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.remove(refScriptElementOverrideID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs = null;
			}
		}
	}

	/**
	 * Drains the override bucket for the given override and caches it in each waiting element.
	 */
	static Collection<ScriptElement> getAndClearUnloadedScriptElementOverrideRefs(ScriptElementOverride loadedScriptElementOverride) {
		int loadedScriptElementOverrideID = loadedScriptElementOverride.getID();
		DataAccess dataAccess = loadedScriptElementOverride.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.containsKey(loadedScriptElementOverrideID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.remove(loadedScriptElementOverrideID);
			if (dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedScriptElementOverrideRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_scriptElementOverride = loadedScriptElementOverride;
			}
			return refScriptElements;
		}
	}

	public int getScriptElementThumbnailsSID() {
		// Same preference for the linked thumbnails object's ID.
		if (m_scriptElementThumbnails != null) return m_scriptElementThumbnails.getID();
		return m_scriptElementThumbnailsSid;
	}

	/**
	 * Same protocol as setAudioHeaderSID, for the thumbnails.
	 */
	public void setScriptElementThumbnailsSID(int newValue) {
		ScriptElementThumbnails newObj = m_dataAccess.findObject(ScriptElementThumbnails.class, newValue);
		if (newValue <= 0 || m_scriptElementThumbnailsSid >= 0 || newObj != m_scriptElementThumbnails) {
			m_scriptElementThumbnailsSidModified = checkModified(m_scriptElementThumbnailsSid, newValue, m_scriptElementThumbnailsSidModified);
		}
		if (m_scriptElementThumbnails != null && m_scriptElementThumbnails != newObj) {
			m_scriptElementThumbnails.removeRefScriptElement(this);
		}
		if (newValue != m_scriptElementThumbnailsSid) {
			removeUnloadedScriptElementThumbnailsRef(m_scriptElementThumbnailsSid);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedScriptElementThumbnailsRef(newValue);
		} else {
			addUnloadedScriptElementThumbnailsRef(newValue);
		}
		m_scriptElementThumbnails = newObj;
		m_scriptElementThumbnailsSid = newValue;
	}

	public ScriptElementThumbnails getScriptElementThumbnails() {
		if (m_scriptElementThumbnails != null) return m_scriptElementThumbnails;
		return null;
	}

	/**
	 * Object form; null stores 0 and clears the link.
	 */
	public void setScriptElementThumbnails(ScriptElementThumbnails newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else newID = 0;
		if (newID <= 0 || m_scriptElementThumbnailsSid >= 0 || newValue != m_scriptElementThumbnails) {
			m_scriptElementThumbnailsSidModified = checkModified(m_scriptElementThumbnailsSid, newID, m_scriptElementThumbnailsSidModified);
		}
		if (m_scriptElementThumbnails != null && m_scriptElementThumbnails != newValue) {
			m_scriptElementThumbnails.removeRefScriptElement(this);
		}
		if (m_scriptElementThumbnailsSid != newID) {
			removeUnloadedScriptElementThumbnailsRef(m_scriptElementThumbnailsSid);
		}
		m_scriptElementThumbnailsSid = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedScriptElementThumbnailsRef(newID);
		} else {
			addUnloadedScriptElementThumbnailsRef(newID);
		}
		m_scriptElementThumbnails = newValue;
	}

	/**
	 * Thumbnails registry, same shape, lock and skip rules.
	 */
	void addUnloadedScriptElementThumbnailsRef(int refScriptElementThumbnailsID) {
		m_scriptElementThumbnails = null;
		if (refScriptElementThumbnailsID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs = new HashMap<Integer, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.containsKey(refScriptElementThumbnailsID)) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.put(refScriptElementThumbnailsID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.get(refScriptElementThumbnailsID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup as removeUnloadedAudioHeaderRef.
	 */
	private void removeUnloadedScriptElementThumbnailsRef(int refScriptElementThumbnailsID) {
		if (refScriptElementThumbnailsID == 0) return;
		if (m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.containsKey(refScriptElementThumbnailsID)) return;
			m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.get(refScriptElementThumbnailsID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.get(refScriptElementThumbnailsID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.remove(refScriptElementThumbnailsID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs = null;
			}
		}
	}

	/**
	 * Drains the thumbnails bucket for the given object and caches it in each waiting element.
	 */
	static Collection<ScriptElement> getAndClearUnloadedScriptElementThumbnailsRefs(ScriptElementThumbnails loadedScriptElementThumbnails) {
		int loadedScriptElementThumbnailsID = loadedScriptElementThumbnails.getID();
		DataAccess dataAccess = loadedScriptElementThumbnails.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.containsKey(loadedScriptElementThumbnailsID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.remove(loadedScriptElementThumbnailsID);
			if (dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedScriptElementThumbnailsRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_scriptElementThumbnails = loadedScriptElementThumbnails;
			}
			return refScriptElements;
		}
	}

	public int getScriptElementTimestamp() {
		return m_scriptElementTimestamp;
	}

	public void setScriptElementTimestamp(int newValue) {
		m_scriptElementTimestampModified = checkModified(m_scriptElementTimestamp, newValue, m_scriptElementTimestampModified);
		m_scriptElementTimestamp = newValue;
	}

	public int getScriptID() {
		// Same preference for the linked script's ID.
		if (m_script != null) return m_script.getID();
		return m_scriptId;
	}

	/**
	 * Same protocol as setAudioHeaderSID; updateObjectID also goes through here when a Script's
	 * temp ID is replaced.
	 */
	public void setScriptID(int newValue) {
		Script newObj = m_dataAccess.findObject(Script.class, newValue);
		if (newValue <= 0 || m_scriptId >= 0 || newObj != m_script) {
			m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
		}
		if (m_script != null && m_script != newObj) {
			m_script.removeRefScriptElement(this);
		}
		if (newValue != m_scriptId) {
			removeUnloadedScriptRef(m_scriptId);
		}
		if (newObj != null) {
			newObj.addRefScriptElement(this);
			removeUnloadedScriptRef(newValue);
		} else {
			addUnloadedScriptRef(newValue);
		}
		m_script = newObj;
		m_scriptId = newValue;
	}

	public Script getScript() {
		if (m_script != null) return m_script;
		return null;
	}

	/**
	 * Object form; null stores 0 and clears the link.
	 */
	public void setScript(Script newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else newID = 0;
		if (newID <= 0 || m_scriptId >= 0 || newValue != m_script) {
			m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
		}
		if (m_script != null && m_script != newValue) {
			m_script.removeRefScriptElement(this);
		}
		if (m_scriptId != newID) {
			removeUnloadedScriptRef(m_scriptId);
		}
		m_scriptId = newID;
		if (newValue != null) {
			newValue.addRefScriptElement(this);
			removeUnloadedScriptRef(newID);
		} else {
			addUnloadedScriptRef(newID);
		}
		m_script = newValue;
	}

	/**
	 * Script registry, same shape, lock and skip rules.
	 */
	void addUnloadedScriptRef(int refScriptID) {
		m_script = null;
		if (refScriptID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptRefs == null) {
				m_dataAccess.s_ScriptElementUnloadedScriptRefs = new HashMap<Integer, Set<ScriptElement>>();
			}
			if (!m_dataAccess.s_ScriptElementUnloadedScriptRefs.containsKey(refScriptID)) {
				m_dataAccess.s_ScriptElementUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<ScriptElement>());
			}
			m_dataAccess.s_ScriptElementUnloadedScriptRefs.get(refScriptID).add(this);
		}
	}

	/**
	 * Same lock re-check and empty cleanup as removeUnloadedAudioHeaderRef.
	 */
	private void removeUnloadedScriptRef(int refScriptID) {
		if (refScriptID == 0) return;
		if (m_dataAccess.s_ScriptElementUnloadedScriptRefs == null) return;
		synchronized (ScriptElement.class) {
			if (m_dataAccess.s_ScriptElementUnloadedScriptRefs == null) return;
			if (!m_dataAccess.s_ScriptElementUnloadedScriptRefs.containsKey(refScriptID)) return;
			m_dataAccess.s_ScriptElementUnloadedScriptRefs.get(refScriptID).remove(this);
			if (m_dataAccess.s_ScriptElementUnloadedScriptRefs.get(refScriptID).isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptRefs.remove(refScriptID);
			}
			if (m_dataAccess.s_ScriptElementUnloadedScriptRefs.isEmpty()) {
				m_dataAccess.s_ScriptElementUnloadedScriptRefs = null;
			}
		}
	}

	/**
	 * Drains the script bucket for the given script and caches it in each waiting element.
	 */
	static Collection<ScriptElement> getAndClearUnloadedScriptRefs(Script loadedScript) {
		int loadedScriptID = loadedScript.getID();
		DataAccess dataAccess = loadedScript.getDataAccess();
		synchronized (ScriptElement.class) {
			if (dataAccess.s_ScriptElementUnloadedScriptRefs == null) return new LinkedHashSet<ScriptElement>();
			if (!dataAccess.s_ScriptElementUnloadedScriptRefs.containsKey(loadedScriptID)) return new LinkedHashSet<ScriptElement>();
			Set<ScriptElement> refScriptElements = dataAccess.s_ScriptElementUnloadedScriptRefs.remove(loadedScriptID);
			if (dataAccess.s_ScriptElementUnloadedScriptRefs.isEmpty()) {
				dataAccess.s_ScriptElementUnloadedScriptRefs = null;
			}
			for (ScriptElement currScriptElement : refScriptElements) {
				currScriptElement.m_script = loadedScript;
			}
			return refScriptElements;
		}
	}

	public int getSlotNum() {
		return m_slotNum;
	}

	public void setSlotNum(int newValue) {
		m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
		m_slotNum = newValue;
	}

	public int getStartPhoneNum() {
		return m_startPhoneNum;
	}

	public void setStartPhoneNum(int newValue) {
		m_startPhoneNumModified = checkModified(m_startPhoneNum, newValue, m_startPhoneNumModified);
		m_startPhoneNum = newValue;
	}

	public int getXPos() {
		return m_xPos;
	}

	public void setXPos(int newValue) {
		m_xPosModified = checkModified(m_xPos, newValue, m_xPosModified);
		m_xPos = newValue;
	}

	public String getXmlData() {
		return m_xmlData;
	}

	public void setXmlData(String newValue) {
		// Stored and sent as given, with no truncation; null is allowed.
		m_xmlDataModified = checkModified(m_xmlData, newValue, m_xmlDataModified);
		m_xmlData = newValue;
	}

	public int getYPos() {
		return m_yPos;
	}

	public void setYPos(int newValue) {
		m_yPosModified = checkModified(m_yPos, newValue, m_yPosModified);
		m_yPos = newValue;
	}

	/**
	 * ScriptBranch objects that reference this element, filled by addRefScriptBranch and by
	 * trackReferences; null rather than empty when there are none, and guarded by this object's
	 * lock.
	 */
	private Collection<ScriptBranch> m_reverseScriptBranchCache = null;

	/**
	 * Returns a copy, so a caller such as deleteCascade can iterate while the cache itself
	 * changes; an empty array when there are none.
	 */
	public ScriptBranch[] getScriptBranchs() {
		Set<ScriptBranch> returnObjects = new LinkedHashSet<ScriptBranch>();
		if (m_reverseScriptBranchCache != null) {
			synchronized (this) {
				if (m_reverseScriptBranchCache != null) {
					returnObjects.addAll(m_reverseScriptBranchCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptBranch[0]);
	}

	/**
	 * Only primary branches are kept. The second locked block checks for null again because
	 * removeRefScriptBranch can set the field back to null between the two locked sections.
	 */
	public void addRefScriptBranch(ScriptBranch addObj) {
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
		if (m_reverseScriptBranchCache == null) {
			synchronized (this) {
				if (m_reverseScriptBranchCache == null) {
					m_reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseScriptBranchCache == null) {
				m_reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
			}
			m_reverseScriptBranchCache.add(addObj);
		}
	}

	/**
	 * Setting the field to null once empty keeps the null-means-none rule that the getter and
	 * untrackReferences rely on.
	 */
	void removeRefScriptBranch(ScriptBranch removeObj) {
		if (removeObj == null) return;
		if (m_reverseScriptBranchCache != null) {
			synchronized (this) {
				if (m_reverseScriptBranchCache != null) {
					m_reverseScriptBranchCache.remove(removeObj);
					if (m_reverseScriptBranchCache.isEmpty()) {
						m_reverseScriptBranchCache = null;
					}
				}
			}
		}
	}

	/**
	 * ScriptDepend objects that reference this element; same null-when-empty rule and lock as the
	 * branch cache.
	 */
	private Collection<ScriptDepend> m_reverseScriptDependCache = null;

	/**
	 * Snapshot copy, as getScriptBranchs.
	 */
	public ScriptDepend[] getScriptDepends() {
		Set<ScriptDepend> returnObjects = new LinkedHashSet<ScriptDepend>();
		if (m_reverseScriptDependCache != null) {
			synchronized (this) {
				if (m_reverseScriptDependCache != null) {
					returnObjects.addAll(m_reverseScriptDependCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptDepend[0]);
	}

	/**
	 * Same two-step locked creation and primary-only rule as addRefScriptBranch.
	 */
	public void addRefScriptDepend(ScriptDepend addObj) {
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
		if (m_reverseScriptDependCache == null) {
			synchronized (this) {
				if (m_reverseScriptDependCache == null) {
					m_reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseScriptDependCache == null) {
				m_reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
			}
			m_reverseScriptDependCache.add(addObj);
		}
	}

	/**
	 * Empties back to null, as removeRefScriptBranch.
	 */
	void removeRefScriptDepend(ScriptDepend removeObj) {
		if (removeObj == null) return;
		if (m_reverseScriptDependCache != null) {
			synchronized (this) {
				if (m_reverseScriptDependCache != null) {
					m_reverseScriptDependCache.remove(removeObj);
					if (m_reverseScriptDependCache.isEmpty()) {
						m_reverseScriptDependCache = null;
					}
				}
			}
		}
	}

	/**
	 * ScriptVariable objects that reference this element; same rules as the other two reverse
	 * caches.
	 */
	private Collection<ScriptVariable> m_reverseScriptVariableCache = null;

	/**
	 * Snapshot copy, as getScriptBranchs.
	 */
	public ScriptVariable[] getScriptVariables() {
		Set<ScriptVariable> returnObjects = new LinkedHashSet<ScriptVariable>();
		if (m_reverseScriptVariableCache != null) {
			synchronized (this) {
				if (m_reverseScriptVariableCache != null) {
					returnObjects.addAll(m_reverseScriptVariableCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptVariable[0]);
	}

	/**
	 * Same two-step locked creation and primary-only rule as addRefScriptBranch.
	 */
	public void addRefScriptVariable(ScriptVariable addObj) {
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;
		if (m_reverseScriptVariableCache == null) {
			synchronized (this) {
				if (m_reverseScriptVariableCache == null) {
					m_reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseScriptVariableCache == null) {
				m_reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
			}
			m_reverseScriptVariableCache.add(addObj);
		}
	}

	/**
	 * Empties back to null, as removeRefScriptBranch.
	 */
	void removeRefScriptVariable(ScriptVariable removeObj) {
		if (removeObj == null) return;
		if (m_reverseScriptVariableCache != null) {
			synchronized (this) {
				if (m_reverseScriptVariableCache != null) {
					m_reverseScriptVariableCache.remove(removeObj);
					if (m_reverseScriptVariableCache.isEmpty()) {
						m_reverseScriptVariableCache = null;
					}
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return m_name;
	}

	/**
	 * Links a primary element into the reference web. First it takes the branches, depends and
	 * variables registered as waiting for this element's ID into its reverse sets; then, for each
	 * of the eight forward references, it resolves the stored ID if the cache is empty and either
	 * registers with the target or parks itself as pending. The reverse and pending sets ignore
	 * duplicates, so repeated calls add no second entries there.
	 */
	@Override
	public void trackReferences() {
		if (!isPrimaryObject()) return;
		for (ScriptBranch refScriptBranch : ScriptBranch.getAndClearUnloadedScriptElementRefs(this)) {
			addRefScriptBranch(refScriptBranch);
		}
		for (ScriptDepend refScriptDepend : ScriptDepend.getAndClearUnloadedScriptElementRefs(this)) {
			addRefScriptDepend(refScriptDepend);
		}
		for (ScriptVariable refScriptVariable : ScriptVariable.getAndClearUnloadedScriptElementRefs(this)) {
			addRefScriptVariable(refScriptVariable);
		}
		// A cache already filled, for example by a getAndClear method, is kept; only an empty one
		// triggers a lookup by the stored ID.
		if (m_audioHeader == null) {
			m_audioHeader = m_dataAccess.findObject(AudioHeader.class, m_audioHeaderSid);
		}
		if (m_audioHeader != null) {
			m_audioHeader.addRefScriptElement(this);
		} else {
			addUnloadedAudioHeaderRef(m_audioHeaderSid);
		}
		if (m_dataTable == null) {
			m_dataTable = m_dataAccess.findObject(DataTable.class, m_dataTableSid);
		}
		if (m_dataTable != null) {
			m_dataTable.addRefScriptElement(this);
		} else {
			addUnloadedDataTableRef(m_dataTableSid);
		}
		// For the two string keys a null ID leads to no lookup result and no pending entry.
		if (m_imageHeader == null) {
			m_imageHeader = m_dataAccess.findObject(ImageHeader.class, m_imageHeaderSid);
		}
		if (m_imageHeader != null) {
			m_imageHeader.addRefScriptElement(this);
		} else {
			addUnloadedImageHeaderRef(m_imageHeaderSid);
		}
		if (m_resourceBundle == null) {
			m_resourceBundle = m_dataAccess.findObject(ResourceBundle.class, m_resourceBundleWid);
		}
		if (m_resourceBundle != null) {
			m_resourceBundle.addRefScriptElement(this);
		} else {
			addUnloadedResourceBundleRef(m_resourceBundleWid);
		}
		if (m_scriptCommand == null) {
			m_scriptCommand = m_dataAccess.findObject(ScriptCommand.class, m_scriptCommandId);
		}
		if (m_scriptCommand != null) {
			m_scriptCommand.addRefScriptElement(this);
		} else {
			addUnloadedScriptCommandRef(m_scriptCommandId);
		}
		if (m_scriptElementOverride == null) {
			m_scriptElementOverride = m_dataAccess.findObject(ScriptElementOverride.class, m_scriptElementOverrideId);
		}
		if (m_scriptElementOverride != null) {
			m_scriptElementOverride.addRefScriptElement(this);
		} else {
			addUnloadedScriptElementOverrideRef(m_scriptElementOverrideId);
		}
		if (m_scriptElementThumbnails == null) {
			m_scriptElementThumbnails = m_dataAccess.findObject(ScriptElementThumbnails.class, m_scriptElementThumbnailsSid);
		}
		if (m_scriptElementThumbnails != null) {
			m_scriptElementThumbnails.addRefScriptElement(this);
		} else {
			addUnloadedScriptElementThumbnailsRef(m_scriptElementThumbnailsSid);
		}
		if (m_script == null) {
			m_script = m_dataAccess.findObject(Script.class, m_scriptId);
		}
		if (m_script != null) {
			m_script.addRefScriptElement(this);
		} else {
			addUnloadedScriptRef(m_scriptId);
		}
	}

	/**
	 * Reverse of trackReferences for a primary element. Each reverse set is detached, and when
	 * unloadingObject is true every referrer is told to wait for this element's ID again, so a
	 * later trackReferences can take it back. Then each forward link is removed from its target
	 * and any pending entry under the stored ID is dropped; the stored IDs themselves are kept for
	 * a later relink.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) return;
		Collection<ScriptBranch> reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
		// The field is swapped to a local under the lock and the referrers are called after the
		// lock is released.
		synchronized (this) {
			if (m_reverseScriptBranchCache != null) {
				reverseScriptBranchCache = m_reverseScriptBranchCache;
				m_reverseScriptBranchCache = null;
			}
		}
		// With false the referrers simply lose the link, as when updateObjectID detaches the
		// before-changed clone.
		if (unloadingObject) {
			for (ScriptBranch reverseScriptBranch : reverseScriptBranchCache) {
				// getID gives the temporary ID while no real one exists, so referrers wait under
				// that value.
				reverseScriptBranch.addUnloadedScriptElementRef(getID());
			}
		}
		Collection<ScriptDepend> reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
		synchronized (this) {
			if (m_reverseScriptDependCache != null) {
				reverseScriptDependCache = m_reverseScriptDependCache;
				m_reverseScriptDependCache = null;
			}
		}
		if (unloadingObject) {
			for (ScriptDepend reverseScriptDepend : reverseScriptDependCache) {
				reverseScriptDepend.addUnloadedScriptElementRef(getID());
			}
		}
		Collection<ScriptVariable> reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
		synchronized (this) {
			if (m_reverseScriptVariableCache != null) {
				reverseScriptVariableCache = m_reverseScriptVariableCache;
				m_reverseScriptVariableCache = null;
			}
		}
		if (unloadingObject) {
			for (ScriptVariable reverseScriptVariable : reverseScriptVariableCache) {
				reverseScriptVariable.addUnloadedScriptElementRef(getID());
			}
		}
		// Each forward link is undone in two steps: unlink from a loaded target, then clear any
		// pending entry, because a reference is in one of the two places depending on load state.
		if (m_audioHeader != null) {
			m_audioHeader.removeRefScriptElement(this);
			m_audioHeader = null;
		}
		removeUnloadedAudioHeaderRef(m_audioHeaderSid);
		if (m_dataTable != null) {
			m_dataTable.removeRefScriptElement(this);
			m_dataTable = null;
		}
		removeUnloadedDataTableRef(m_dataTableSid);
		if (m_imageHeader != null) {
			m_imageHeader.removeRefScriptElement(this);
			m_imageHeader = null;
		}
		removeUnloadedImageHeaderRef(m_imageHeaderSid);
		if (m_resourceBundle != null) {
			m_resourceBundle.removeRefScriptElement(this);
			m_resourceBundle = null;
		}
		removeUnloadedResourceBundleRef(m_resourceBundleWid);
		if (m_scriptCommand != null) {
			m_scriptCommand.removeRefScriptElement(this);
			m_scriptCommand = null;
		}
		removeUnloadedScriptCommandRef(m_scriptCommandId);
		if (m_scriptElementOverride != null) {
			m_scriptElementOverride.removeRefScriptElement(this);
			m_scriptElementOverride = null;
		}
		removeUnloadedScriptElementOverrideRef(m_scriptElementOverrideId);
		if (m_scriptElementThumbnails != null) {
			m_scriptElementThumbnails.removeRefScriptElement(this);
			m_scriptElementThumbnails = null;
		}
		removeUnloadedScriptElementThumbnailsRef(m_scriptElementThumbnailsSid);
		if (m_script != null) {
			m_script.removeRefScriptElement(this);
			m_script = null;
		}
		removeUnloadedScriptRef(m_scriptId);
	}

	/**
	 * Deletes everything that references this element (branches, depends and variables) and four
	 * of its forward targets: audio header, data table, image header and thumbnails. The resource
	 * bundle, script command, override and script are left in place, and objects already marked
	 * deleted are skipped.
	 */
	@Override
	protected void deleteCascade() {
		// The snapshot arrays from the getters are iterated, so deletes that change the reverse
		// caches do not disturb the loop.
		ScriptBranch m_scriptElementScriptBranchList[] = getScriptBranchs();
		int index;
		for (index = 0;index < m_scriptElementScriptBranchList.length; index++) {
			if (m_scriptElementScriptBranchList[index].isDeletedObject()) continue;
			m_scriptElementScriptBranchList[index].delete();
		}
		ScriptDepend m_scriptElementScriptDependList[] = getScriptDepends();
		for (index = 0;index < m_scriptElementScriptDependList.length; index++) {
			if (m_scriptElementScriptDependList[index].isDeletedObject()) continue;
			m_scriptElementScriptDependList[index].delete();
		}
		ScriptVariable m_scriptElementScriptVariableList[] = getScriptVariables();
		for (index = 0;index < m_scriptElementScriptVariableList.length; index++) {
			if (m_scriptElementScriptVariableList[index].isDeletedObject()) continue;
			m_scriptElementScriptVariableList[index].delete();
		}
		// Forward targets are read through the getters, so only loaded and linked ones are
		// deleted; one known only by its stored ID is not.
		AudioHeader m_audioHeaderRef = getAudioHeader();
		if (m_audioHeaderRef != null && !m_audioHeaderRef.isDeletedObject()) {
			m_audioHeaderRef.delete();
		}
		DataTable m_dataTableRef = getDataTable();
		if (m_dataTableRef != null && !m_dataTableRef.isDeletedObject()) {
			m_dataTableRef.delete();
		}
		ImageHeader m_imageHeaderRef = getImageHeader();
		if (m_imageHeaderRef != null && !m_imageHeaderRef.isDeletedObject()) {
			m_imageHeaderRef.delete();
		}
		ScriptElementThumbnails m_scriptElementThumbnailsRef = getScriptElementThumbnails();
		if (m_scriptElementThumbnailsRef != null && !m_scriptElementThumbnailsRef.isDeletedObject()) {
			m_scriptElementThumbnailsRef.delete();
		}
	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) return true;
		if (!(thatObject instanceof ScriptElement)) return false;
		ScriptElement aObject = (ScriptElement) thatObject;
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) return true;
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Given a type, an old temp ID and new ID text, re-points each int-keyed reference of that
	 * type that holds the temp ID through its setter, which also moves reverse-set and registry
	 * entries, and replaces this element's own ID when type and temp ID are its own. The
	 * string-keyed image header and script command are not checked. Returns whether anything
	 * changed.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Example: type DataTable, temp ID -7, new text "31" and stored data-table key -7:
		// setDataTableSID(31) runs and the result is true. Non-numeric text makes Integer.valueOf
		// throw NumberFormatException.
		if (objectType.equals(AudioHeader.class) && m_audioHeaderSid == objectTempID) {
			setAudioHeaderSID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(DataTable.class) && m_dataTableSid == objectTempID) {
			setDataTableSID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Compares with this.getClass(), so a subclass instance matches only its own runtime
		// class.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(ResourceBundle.class) && m_resourceBundleWid == objectTempID) {
			setResourceBundleWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(ScriptElementOverride.class) && m_scriptElementOverrideId == objectTempID) {
			setScriptElementOverrideID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(ScriptElementThumbnails.class) && m_scriptElementThumbnailsSid == objectTempID) {
			setScriptElementThumbnailsSID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Script.class) && m_scriptId == objectTempID) {
			setScriptID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The before-changed clone gets the same rewrite, and untrackReferences(false) then
		// detaches it from whatever links its setter calls created.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// The copy is given this element's primary object and filled with copyIDs true, so it
		// carries the same real and temp IDs. Its flags mirror this element's when this is that
		// primary and are all set otherwise.
		ScriptElement cloneObj = new ScriptElement((ScriptElement) m_primaryObject);
		cloneObj.fromScriptElement(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		// Casts without a check, so a DataObject of another type throws ClassCastException; IDs
		// are always copied.
		fromScriptElement((ScriptElement) importObj, true);
	}

	/**
	 * Copies every column through its setter, so links, reverse sets and pending registries update
	 * as for a normal edit, and then overwrites the flag each setter computed with the source's
	 * own flag.
	 */
	public void fromScriptElement(ScriptElement importObj, boolean copyIDs) {
		setAudioHeaderSID(importObj.getAudioHeaderSID());
		m_audioHeaderSidModified = importObj.m_audioHeaderSidModified;
		setDataTableSID(importObj.getDataTableSID());
		m_dataTableSidModified = importObj.m_dataTableSidModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		// With copyIDs the temp ID is copied raw and setID runs only for a positive getID; a
		// source with no real ID and a non-positive temp ID leaves m_id unchanged.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setImageHeaderSID(importObj.getImageHeaderSID());
		m_imageHeaderSidModified = importObj.m_imageHeaderSidModified;
		setIsActive(importObj.getIsActive());
		m_isActiveModified = importObj.m_isActiveModified;
		setIsExpanded(importObj.getIsExpanded());
		m_isExpandedModified = importObj.m_isExpandedModified;
		setIsMacroCall(importObj.getIsMacroCall());
		m_isMacroCallModified = importObj.m_isMacroCallModified;
		setIsStartNode(importObj.getIsStartNode());
		m_isStartNodeModified = importObj.m_isStartNodeModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setResourceBundleWID(importObj.getResourceBundleWID());
		m_resourceBundleWidModified = importObj.m_resourceBundleWidModified;
		setScriptCommandID(importObj.getScriptCommandID());
		m_scriptCommandIdModified = importObj.m_scriptCommandIdModified;
		setScriptElementOverrideID(importObj.getScriptElementOverrideID());
		m_scriptElementOverrideIdModified = importObj.m_scriptElementOverrideIdModified;
		setScriptElementThumbnailsSID(importObj.getScriptElementThumbnailsSID());
		m_scriptElementThumbnailsSidModified = importObj.m_scriptElementThumbnailsSidModified;
		setScriptElementTimestamp(importObj.getScriptElementTimestamp());
		m_scriptElementTimestampModified = importObj.m_scriptElementTimestampModified;
		setScriptID(importObj.getScriptID());
		m_scriptIdModified = importObj.m_scriptIdModified;
		setSlotNum(importObj.getSlotNum());
		m_slotNumModified = importObj.m_slotNumModified;
		setStartPhoneNum(importObj.getStartPhoneNum());
		m_startPhoneNumModified = importObj.m_startPhoneNumModified;
		setXPos(importObj.getXPos());
		m_xPosModified = importObj.m_xPosModified;
		setXmlData(importObj.getXmlData());
		m_xmlDataModified = importObj.m_xmlDataModified;
		setYPos(importObj.getYPos());
		m_yPosModified = importObj.m_yPosModified;
		// Copying from anything other than this object's primary marks every column modified, so
		// the next toNetObject sends the whole row.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies a received record: the ID first when positive, then only the columns whose keys are
	 * present, so a partial record leaves the other columns as they were. Setters run as for an
	 * edit, and trackReferences then pulls in referrers waiting for this element's ID and
	 * registers any unresolved forward references.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// On the first receipt the object counts as new while the columns are applied; m_newObject
		// is cleared at the end either way.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		// The ID goes in before anything else so setID's re-tracking and the trackReferences call
		// at the end work with the received key.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("AudioHeaderSID")) setAudioHeaderSID(importObj.getInt("AudioHeaderSID"));
		if (importObj.contains("DataTableSID")) setDataTableSID(importObj.getInt("DataTableSID"));
		if (importObj.contains("Description")) setDescription(importObj.getString("Description"));
		if (importObj.contains("ImageHeaderSID")) setImageHeaderSID(importObj.getString("ImageHeaderSID"));
		if (importObj.contains("IsActive")) setIsActive(importObj.getBool("IsActive"));
		if (importObj.contains("IsExpanded")) setIsExpanded(importObj.getBool("IsExpanded"));
		if (importObj.contains("IsMacroCall")) setIsMacroCall(importObj.getBool("IsMacroCall"));
		if (importObj.contains("IsStartNode")) setIsStartNode(importObj.getBool("IsStartNode"));
		if (importObj.contains("Name")) setName(importObj.getString("Name"));
		if (importObj.contains("ResourceBundleWID")) setResourceBundleWID(importObj.getInt("ResourceBundleWID"));
		if (importObj.contains("ScriptCommandID")) setScriptCommandID(importObj.getString("ScriptCommandID"));
		if (importObj.contains("ScriptElementOverrideID")) setScriptElementOverrideID(importObj.getInt("ScriptElementOverrideID"));
		if (importObj.contains("ScriptElementThumbnailsSID")) setScriptElementThumbnailsSID(importObj.getInt("ScriptElementThumbnailsSID"));
		if (importObj.contains("ScriptElementTimestamp")) setScriptElementTimestamp(importObj.getInt("ScriptElementTimestamp"));
		if (importObj.contains("ScriptID")) setScriptID(importObj.getInt("ScriptID"));
		if (importObj.contains("SlotNum")) setSlotNum(importObj.getInt("SlotNum"));
		if (importObj.contains("StartPhoneNum")) setStartPhoneNum(importObj.getInt("StartPhoneNum"));
		if (importObj.contains("XPos")) setXPos(importObj.getInt("XPos"));
		if (importObj.contains("XmlData")) setXmlData(importObj.getString("XmlData"));
		if (importObj.contains("YPos")) setYPos(importObj.getInt("YPos"));
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only flagged columns, under the same key names fromNetObject reads. Reference columns
	 * send the stored ID field rather than the getter's value, and no flag is cleared here.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_audioHeaderSidModified) exportObj.putInt("AudioHeaderSID", m_audioHeaderSid);
		if (m_dataTableSidModified) exportObj.putInt("DataTableSID", m_dataTableSid);
		if (m_descriptionModified) exportObj.putString("Description", m_description);
		// A flagged ID sends both the temp ID and the real ID, the latter being 0 while none is
		// stored.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_imageHeaderSidModified) exportObj.putString("ImageHeaderSID", m_imageHeaderSid);
		if (m_isActiveModified) exportObj.putBool("IsActive", m_isActive);
		if (m_isExpandedModified) exportObj.putBool("IsExpanded", m_isExpanded);
		if (m_isMacroCallModified) exportObj.putBool("IsMacroCall", m_isMacroCall);
		if (m_isStartNodeModified) exportObj.putBool("IsStartNode", m_isStartNode);
		if (m_nameModified) exportObj.putString("Name", m_name);
		if (m_resourceBundleWidModified) exportObj.putInt("ResourceBundleWID", m_resourceBundleWid);
		if (m_scriptCommandIdModified) exportObj.putString("ScriptCommandID", m_scriptCommandId);
		if (m_scriptElementOverrideIdModified) exportObj.putInt("ScriptElementOverrideID", m_scriptElementOverrideId);
		if (m_scriptElementThumbnailsSidModified) exportObj.putInt("ScriptElementThumbnailsSID", m_scriptElementThumbnailsSid);
		if (m_scriptElementTimestampModified) exportObj.putInt("ScriptElementTimestamp", m_scriptElementTimestamp);
		if (m_scriptIdModified) exportObj.putInt("ScriptID", m_scriptId);
		if (m_slotNumModified) exportObj.putInt("SlotNum", m_slotNum);
		if (m_startPhoneNumModified) exportObj.putInt("StartPhoneNum", m_startPhoneNum);
		if (m_xPosModified) exportObj.putInt("XPos", m_xPos);
		if (m_xmlDataModified) exportObj.putString("XmlData", m_xmlData);
		if (m_yPosModified) exportObj.putInt("YPos", m_yPos);
	}

}
