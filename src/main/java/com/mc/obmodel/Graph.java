/*
 * Graph is a data object that stores a graph's attributes, a modified flag for each attribute, and
 * links to the Device, GraphConfig, GraphType, parent Graph, root GraphNode and Widget it points
 * at. It also keeps reverse sets of the objects that point at it. Each outgoing reference is held
 * twice, as a raw ID and as a cached object. When DataAccess cannot find the target, the graph
 * files itself in a per-DataAccess map of unloaded references keyed by that ID, and a static
 * getAndClear method later hands the waiting graphs their loaded target. fromNetObject applies
 * received fields through the setters and then calls trackReferences, which links both directions;
 * untrackReferences undoes those links, and toNetObject writes only flagged fields. The waiting
 * maps are changed under the Graph class lock, and each reverse set under the graph's own lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Graph objects are DataCollections, so besides their own fields they own child objects, which
 * objectFactory and the new methods create with this graph as the parent collection.
 */
public class Graph extends DataCollection {

	/**
	 * Creates a graph with an int key and no parent collection; newClientObject is handed
	 * unchanged to DataCollection.
	 */
	public Graph(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Same as above, but attaches the graph to a parent collection; objectFactory builds this
	 * graph's own children through the matching constructors of other types, passing this graph as
	 * the parent.
	 */
	public Graph(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a secondary copy tied to a primary graph; cloneDataObject uses it and then copies
	 * every field with fromGraph.
	 */
	public Graph(Graph primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Nothing is marked when the graph is already modified, is still new, or is not the
		// primary object. Only a loaded primary graph that is not yet modified reaches
		// super.markModified, so joinTransaction is ignored in every other case.
		if (isModifiedObject()) {
			return;
		}
		if (isNewObject()) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		super.markModified(joinTransaction);
		if (isReceivedObject()) {
			return;
		}
	}

	/**
	 * When set through setUIDisplay, toString returns this text instead of the name.
	 */
	protected String m_uiDisplay = null;

	// Object Attributes

	private String m_description = null;
	/**
	 * Every attribute has a companion Modified flag. Setters update it through checkModified, and
	 * toNetObject sends only the attributes whose flag is true.
	 */
	private boolean m_descriptionModified;

	/**
	 * Reference attributes keep both the raw ID and a cached object. The object is null while the
	 * target is not loaded or when the ID is 0, and the ID getters prefer the cached object's
	 * current ID.
	 */
	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;

	private int m_graphConfigWid = 0;
	private boolean m_graphConfigWidModified;
	private GraphConfig m_graphConfig = null;

	private String m_graphTypeId = null;
	private boolean m_graphTypeIdModified;
	private GraphType m_graphType = null;

	private String m_guid = null;
	private boolean m_guidModified;

	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * Starts at the time the object is constructed, so a graph that is never given a date still
	 * holds a non-null value.
	 */
	private Date m_lastModifiedOn = new Date(System.currentTimeMillis());
	private boolean m_lastModifiedOnModified;

	private int m_layoutX = 0;
	private boolean m_layoutXModified;

	private int m_layoutY = 0;
	private boolean m_layoutYModified;

	private String m_name = null;
	private boolean m_nameModified;

	private int m_parentGraphId = 0;
	private boolean m_parentGraphIdModified;
	private Graph m_parentGraph = null;

	private int m_rootGraphNodeWid = 0;
	private boolean m_rootGraphNodeWidModified;
	private GraphNode m_rootGraphNode = null;

	private int m_widgetWid = 0;
	private boolean m_widgetWidModified;
	private Widget m_widget = null;

	/**
	 * Sets every flag, so the next toNetObject writes all attributes; fromGraph calls this when
	 * copying from an object other than the primary.
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_descriptionModified = true;
		m_deviceIdModified = true;
		m_graphConfigWidModified = true;
		m_graphTypeIdModified = true;
		m_guidModified = true;
		m_idModified = true;
		m_lastModifiedOnModified = true;
		m_layoutXModified = true;
		m_layoutYModified = true;
		m_nameModified = true;
		m_parentGraphIdModified = true;
		m_rootGraphNodeWidModified = true;
		m_widgetWidModified = true;
	}

	/**
	 * Resets every flag; after this, toNetObject writes nothing until a setter records a change.
	 */
	@Override
	protected void clearModifiedFlags() {
		m_descriptionModified = false;
		m_deviceIdModified = false;
		m_graphConfigWidModified = false;
		m_graphTypeIdModified = false;
		m_guidModified = false;
		m_idModified = false;
		m_lastModifiedOnModified = false;
		m_layoutXModified = false;
		m_layoutYModified = false;
		m_nameModified = false;
		m_parentGraphIdModified = false;
		m_rootGraphNodeWidModified = false;
		m_widgetWidModified = false;
	}

	/**
	 * Goes through getID, so a graph without a real ID reports its temporary ID here.
	 */
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for a non-numeric string, and the setID rules
	 * apply to the parsed value.
	 */
	@Override
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String newValue) {
		// Set maximum length on description
		if ((newValue != null) && (newValue.length() > 1024)) {
			// Longer descriptions are cut, not rejected: a 1500-character string keeps its first
			// 1024 characters, and null passes through unchanged.
			newValue = newValue.substring(0, 1024);
		}
		// The flag is computed before the field is overwritten, because checkModified is given the
		// old value next to the new one.
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	/**
	 * Returns the cached device's ID when one is held, so a device whose ID changed after linking
	 * is reported by its current ID. Otherwise it returns the stored raw ID, where 0 means no
	 * device.
	 */
	public int getDeviceID() {
		if (m_device != null) {
			return m_device.getID();
		}
		return m_deviceId;
	}

	/**
	 * Sets the device by ID and resolves it through DataAccess.findObject. A found device gets
	 * this graph in its reverse set; a missing one leaves the ID waiting in the unloaded-device
	 * map until getAndClearUnloadedDeviceRefs links it.
	 */
	public void setDeviceID(int newValue) {
		// Lookup the actual device object
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// Mark the object modified as needed
		if ((newValue <= 0) || (m_deviceId >= 0) || (newObj != m_device)) {
			// checkModified is skipped only when the new ID is positive, the current ID is
			// negative, and the found device is the object already cached. For example, current -4
			// and new 17 resolving to the cached device keeps the flag as it was.
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}
		// Remove self from the original object's tracking set
		if (m_device != null) {
			if (m_device != newObj) {
				// Only a different previous device loses this graph; reassigning the same device
				// object leaves its reverse set untouched.
				m_device.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (newValue != m_deviceId) {
			// The old ID's waiting entry is dropped only when the ID changes; for an unchanged ID,
			// the branch below re-adds or removes that same entry.
			removeUnloadedDeviceRef(m_deviceId);
		}
		if (newObj != null) {
			// A loaded target gets the reverse link, and any waiting entry for its ID is removed,
			// so the graph is not both linked and waiting for the same device.
			newObj.addRefGraph(this);
			removeUnloadedDeviceRef(newValue);
		} else {
			addUnloadedDeviceRef(newValue);
		}
		// Both fields end in step: either a found device with its ID, or a null object with the
		// raw ID left waiting for load.
		m_device = newObj;
		m_deviceId = newValue;
	}

	/**
	 * Does not look the device up, so it returns null while the device is unloaded, even though
	 * getDeviceID still reports the stored ID.
	 */
	public Device getDevice() {
		if (m_device != null) {
			return m_device;
		}
		return null;
	}

	/**
	 * Object form of setDeviceID: the ID comes from the device itself, or 0 for null, and the same
	 * flag, reverse-set and unloaded-map steps follow.
	 */
	public void setDevice(Device newValue) {
		// Get and check the object reference
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// Mark the object modified as needed
		if ((newID <= 0) || (m_deviceId >= 0) || (newValue != m_device)) {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}
		// Remove self from the original object's tracking set
		if (m_device != null) {
			if (m_device != newValue) {
				m_device.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		// The ID is stored before the tracking calls, and m_device is assigned last, after
		// addUnloadedDeviceRef has cleared it in the null case.
		m_deviceId = newID;
		if (newValue != null) {
			newValue.addRefGraph(this);
			removeUnloadedDeviceRef(newID);
		} else {
			// For a null device the ID is 0, so addUnloadedDeviceRef only clears m_device and
			// records nothing.
			addUnloadedDeviceRef(newID);
		}
		m_device = newValue;
	}

	/**
	 * Package-visible. Besides the setters, trackReferences calls it when the device is not found.
	 * It always clears m_device first, then records this graph under refDeviceID in the map shared
	 * by the whole DataAccess.
	 */
	void addUnloadedDeviceRef(int refDeviceID) {
		// Make sure an object is referenced
		m_device = null;
		// ID 0 means no device, so nothing is recorded and the reference stays empty.
		if (refDeviceID == 0) {
			return;
		}
		// This is a reference for an unloaded object
		if (!isPrimaryObject()) {
			// Only primary graphs are recorded, so secondary copies never receive a device from
			// getAndClearUnloadedDeviceRefs.
			return;
		}
		// Track object referenced
		synchronized (Graph.class) {
			// The map is created lazily and set back to null once it empties, so null means no
			// graph in this DataAccess is waiting for any device.
			if (m_dataAccess.s_GraphUnloadedDeviceRefs == null) {
				m_dataAccess.s_GraphUnloadedDeviceRefs = new HashMap<Integer,Set<Graph>>();
			}
			// Create set for referenced object if it does not exist
			if (!m_dataAccess.s_GraphUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_GraphUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<Graph>());
			}
			// A LinkedHashSet keeps each graph once per device ID in insertion order, so adding
			// the same graph twice has no effect.
			m_dataAccess.s_GraphUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/**
	 * Removes this graph from the set waiting for refDeviceID, dropping the set when it empties
	 * and the whole map when no set is left.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID) {
		// Make sure an object is referenced
		if (refDeviceID == 0) {
			return;
		}
		// Check the unloaded object reference collection exists
		if (m_dataAccess.s_GraphUnloadedDeviceRefs == null) {
			// This check runs without the lock and is repeated inside it, because other methods
			// set the map to null under the lock.
			return;
		}
		// Remove the object reference
		synchronized (Graph.class) {
			// The first branch is empty and covers a null map; the containsKey guard makes an
			// unknown ID a no-op.
			if (m_dataAccess.s_GraphUnloadedDeviceRefs == null) {
			} else if (m_dataAccess.s_GraphUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_GraphUnloadedDeviceRefs.get(refDeviceID).remove(this);
				if (m_dataAccess.s_GraphUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
					m_dataAccess.s_GraphUnloadedDeviceRefs.remove(refDeviceID);
				}
				if (m_dataAccess.s_GraphUnloadedDeviceRefs.isEmpty()) {
					// Nulling the emptied map keeps the rule that a null map has no waiting
					// graphs.
					m_dataAccess.s_GraphUnloadedDeviceRefs = null;
				}
			}
		}
	}

	/**
	 * Takes every graph waiting for loadedDevice's ID in that device's DataAccess, points each
	 * graph's m_device at the device, and returns the set. The device's own reverse set is not
	 * touched here. An ID with no waiters yields a new empty set, so the result can be iterated
	 * without a null check.
	 */
	static Collection<Graph> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		// Find and remove referenced object tracking
		synchronized(Graph.class) {
			if (dataAccess.s_GraphUnloadedDeviceRefs == null) {
			} else if (dataAccess.s_GraphUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
				// Because remove both reads and deletes the entry, each waiting set is handed out
				// once; a second call for the same ID returns an empty set.
				Set<Graph> refGraphs = dataAccess.s_GraphUnloadedDeviceRefs.remove(loadedDeviceID);
				if (dataAccess.s_GraphUnloadedDeviceRefs.isEmpty()) {
					dataAccess.s_GraphUnloadedDeviceRefs = null;
				}
				// Set the reference as loaded
				for (Graph currGraph : refGraphs) {
					// Only the cached object is set. m_deviceId already holds this ID and the
					// modified flag is left alone, so linking after load does not count as a
					// change.
					currGraph.m_device = loadedDevice;
				}
				return refGraphs;
			}
		}
		// Both the null-map and unknown-ID paths reach this line.
		return new LinkedHashSet<Graph>();
	}

	/**
	 * Same ID preference as getDeviceID, here for the graph configuration reference.
	 */
	public int getGraphConfigWID() {
		if (m_graphConfig != null) {
			return m_graphConfig.getID();
		}
		return m_graphConfigWid;
	}

	/**
	 * Mirrors setDeviceID: looks up the GraphConfig, updates the flag under the same condition,
	 * moves this graph between the old and new config's reverse sets, and keeps the
	 * unloaded-config map in step.
	 */
	public void setGraphConfigWID(int newValue) {
		// Lookup the actual graphconfig object
		GraphConfig newObj = m_dataAccess.findObject(GraphConfig.class, newValue);
		// Mark the object modified as needed
		if ((newValue <= 0) || (m_graphConfigWid >= 0) || (newObj != m_graphConfig)) {
			m_graphConfigWidModified = checkModified(m_graphConfigWid, newValue, m_graphConfigWidModified);
		}
		// Remove self from the original object's tracking set
		if (m_graphConfig != null) {
			if (m_graphConfig != newObj) {
				m_graphConfig.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (newValue != m_graphConfigWid) {
			removeUnloadedGraphConfigRef(m_graphConfigWid);
		}
		if (newObj != null) {
			newObj.addRefGraph(this);
			removeUnloadedGraphConfigRef(newValue);
		} else {
			addUnloadedGraphConfigRef(newValue);
		}
		m_graphConfig = newObj;
		m_graphConfigWid = newValue;
	}

	public GraphConfig getGraphConfig() {
		if (m_graphConfig != null) {
			return m_graphConfig;
		}
		return null;
	}

	/**
	 * Object form. A null config gives ID 0, which clears the reference and records nothing as
	 * waiting.
	 */
	public void setGraphConfig(GraphConfig newValue) {
		// Get and check the object reference
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// Mark the object modified as needed
		if ((newID <= 0) || (m_graphConfigWid >= 0) || (newValue != m_graphConfig)) {
			m_graphConfigWidModified = checkModified(m_graphConfigWid, newID, m_graphConfigWidModified);
		}
		// Remove self from the original object's tracking set
		if (m_graphConfig != null) {
			if (m_graphConfig != newValue) {
				m_graphConfig.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (m_graphConfigWid != newID) {
			removeUnloadedGraphConfigRef(m_graphConfigWid);
		}
		// As in setDevice, the ID is stored first and the cached object last, after
		// addUnloadedGraphConfigRef may have nulled it.
		m_graphConfigWid = newID;
		if (newValue != null) {
			newValue.addRefGraph(this);
			removeUnloadedGraphConfigRef(newID);
		} else {
			addUnloadedGraphConfigRef(newID);
		}
		m_graphConfig = newValue;
	}

	/**
	 * Clears m_graphConfig. For a non-zero ID on a primary graph, it files this graph under that
	 * config ID in s_GraphUnloadedGraphConfigRefs, under the Graph class lock.
	 */
	void addUnloadedGraphConfigRef(int refGraphConfigID) {
		// Make sure an object is referenced
		m_graphConfig = null;
		if (refGraphConfigID == 0) {
			return;
		}
		// This is a reference for an unloaded object
		if (!isPrimaryObject()) {
			return;
		}
		// Track object referenced
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedGraphConfigRefs == null) {
				m_dataAccess.s_GraphUnloadedGraphConfigRefs = new HashMap<Integer,Set<Graph>>();
			}
			// Create set for referenced object if it does not exist
			if (!m_dataAccess.s_GraphUnloadedGraphConfigRefs.containsKey(refGraphConfigID)) {
				m_dataAccess.s_GraphUnloadedGraphConfigRefs.put(refGraphConfigID, new LinkedHashSet<Graph>());
			}
			m_dataAccess.s_GraphUnloadedGraphConfigRefs.get(refGraphConfigID).add(this);
		}
	}

	/**
	 * Undoes addUnloadedGraphConfigRef for one ID, pruning the empty set and the empty map so that
	 * a null map still means nothing is waiting.
	 */
	private void removeUnloadedGraphConfigRef(int refGraphConfigID) {
		// Make sure an object is referenced
		if (refGraphConfigID == 0) {
			return;
		}
		// Check the unloaded object reference collection exists
		if (m_dataAccess.s_GraphUnloadedGraphConfigRefs == null) {
			return;
		}
		// Remove the object reference
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedGraphConfigRefs == null) {
			} else if (m_dataAccess.s_GraphUnloadedGraphConfigRefs.containsKey(refGraphConfigID)) {
				m_dataAccess.s_GraphUnloadedGraphConfigRefs.get(refGraphConfigID).remove(this);
				if (m_dataAccess.s_GraphUnloadedGraphConfigRefs.get(refGraphConfigID).isEmpty()) {
					m_dataAccess.s_GraphUnloadedGraphConfigRefs.remove(refGraphConfigID);
				}
				if (m_dataAccess.s_GraphUnloadedGraphConfigRefs.isEmpty()) {
					m_dataAccess.s_GraphUnloadedGraphConfigRefs = null;
				}
			}
		}
	}

	/**
	 * Hands the graphs waiting for this config ID their loaded GraphConfig and removes them from
	 * the map; without waiters it returns a new empty set.
	 */
	static Collection<Graph> getAndClearUnloadedGraphConfigRefs(GraphConfig loadedGraphConfig) {
		int loadedGraphConfigID = loadedGraphConfig.getID();
		DataAccess dataAccess = loadedGraphConfig.getDataAccess();
		// Find and remove referenced object tracking
		synchronized(Graph.class) {
			if (dataAccess.s_GraphUnloadedGraphConfigRefs == null) {
			} else if (dataAccess.s_GraphUnloadedGraphConfigRefs.containsKey(loadedGraphConfigID)) {
				Set<Graph> refGraphs = dataAccess.s_GraphUnloadedGraphConfigRefs.remove(loadedGraphConfigID);
				if (dataAccess.s_GraphUnloadedGraphConfigRefs.isEmpty()) {
					dataAccess.s_GraphUnloadedGraphConfigRefs = null;
				}
				// Set the reference as loaded
				for (Graph currGraph : refGraphs) {
					currGraph.m_graphConfig = loadedGraphConfig;
				}
				return refGraphs;
			}
		}
		return new LinkedHashSet<Graph>();
	}

	/**
	 * GraphType IDs are strings, and null plays the role that 0 plays for the int references.
	 */
	public String getGraphTypeID() {
		if (m_graphType != null) {
			return m_graphType.getID();
		}
		return m_graphTypeId;
	}

	/**
	 * String-keyed version of setDeviceID. The flow is the same, with null instead of 0 as the
	 * empty ID.
	 */
	public void setGraphTypeID(String newValue) {
		// Lookup the actual graphtype object
		GraphType newObj = m_dataAccess.findObject(GraphType.class, newValue);
		// Mark the object modified as needed
		if ((newValue == null) || (newValue.length() <= 0) || ((m_graphTypeId != null) && (m_graphTypeId.length() != 0)) || (newObj == null) || (newObj != m_graphType)) {
			// The flag is left alone only when the new ID is non-empty, the current ID is null or
			// empty, and findObject returned the non-null type already cached. Every other case
			// goes through checkModified.
			m_graphTypeIdModified = checkModified(m_graphTypeId, newValue, m_graphTypeIdModified);
		}
		// Remove self from the original object's tracking set
		if (m_graphType != null) {
			if (m_graphType != newObj) {
				m_graphType.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (newValue != m_graphTypeId) {
			removeUnloadedGraphTypeRef(m_graphTypeId);
		}
		if (newObj != null) {
			newObj.addRefGraph(this);
			removeUnloadedGraphTypeRef(newValue);
		} else {
			addUnloadedGraphTypeRef(newValue);
		}
		m_graphType = newObj;
		m_graphTypeId = newValue;
	}

	public GraphType getGraphType() {
		if (m_graphType != null) {
			return m_graphType;
		}
		return null;
	}

	/**
	 * Object form. A null type gives a null ID, which addUnloadedGraphTypeRef treats as no
	 * reference.
	 */
	public void setGraphType(GraphType newValue) {
		// Get and check the object reference
		String newID = null;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// Mark the object modified as needed
		if ((newID == null) || (newID.length() <= 0) || ((m_graphTypeId != null) && (m_graphTypeId.length() != 0)) || (newValue != m_graphType)) {
			m_graphTypeIdModified = checkModified(m_graphTypeId, newID, m_graphTypeIdModified);
		}
		// Remove self from the original object's tracking set
		if (m_graphType != null) {
			if (m_graphType != newValue) {
				m_graphType.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (m_graphTypeId != newID) {
			removeUnloadedGraphTypeRef(m_graphTypeId);
		}
		m_graphTypeId = newID;
		if (newValue != null) {
			newValue.addRefGraph(this);
			removeUnloadedGraphTypeRef(newID);
		} else {
			addUnloadedGraphTypeRef(newID);
		}
		m_graphType = newValue;
	}

	/**
	 * Clears the cached type. For a non-null ID on a primary graph, it records this graph under
	 * that string key; only null counts as no reference here.
	 */
	void addUnloadedGraphTypeRef(String refGraphTypeID) {
		// Make sure an object is referenced
		m_graphType = null;
		if (refGraphTypeID == null) {
			return;
		}
		// This is a reference for an unloaded object
		if (!isPrimaryObject()) {
			return;
		}
		// Track object referenced
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedGraphTypeRefs == null) {
				m_dataAccess.s_GraphUnloadedGraphTypeRefs = new HashMap<String,Set<Graph>>();
			}
			// Create set for referenced object if it does not exist
			if (!m_dataAccess.s_GraphUnloadedGraphTypeRefs.containsKey(refGraphTypeID)) {
				m_dataAccess.s_GraphUnloadedGraphTypeRefs.put(refGraphTypeID, new LinkedHashSet<Graph>());
			}
			m_dataAccess.s_GraphUnloadedGraphTypeRefs.get(refGraphTypeID).add(this);
		}
	}

	/**
	 * Removes this graph from the waiting set for a string type ID; a null ID or a null map
	 * returns at once.
	 */
	private void removeUnloadedGraphTypeRef(String refGraphTypeID) {
		// Make sure an object is referenced
		if (refGraphTypeID == null) {
			return;
		}
		// Check the unloaded object reference collection exists
		if (m_dataAccess.s_GraphUnloadedGraphTypeRefs == null) {
			return;
		}
		// Remove the object reference
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedGraphTypeRefs == null) {
			} else if (m_dataAccess.s_GraphUnloadedGraphTypeRefs.containsKey(refGraphTypeID)) {
				m_dataAccess.s_GraphUnloadedGraphTypeRefs.get(refGraphTypeID).remove(this);
				if (m_dataAccess.s_GraphUnloadedGraphTypeRefs.get(refGraphTypeID).isEmpty()) {
					m_dataAccess.s_GraphUnloadedGraphTypeRefs.remove(refGraphTypeID);
				}
				if (m_dataAccess.s_GraphUnloadedGraphTypeRefs.isEmpty()) {
					m_dataAccess.s_GraphUnloadedGraphTypeRefs = null;
				}
			}
		}
	}

	/**
	 * Waiting graphs are found by the type's string ID as a HashMap key, so any equal string finds
	 * the same entry. Each graph is given the loaded GraphType, and the set is returned.
	 */
	static Collection<Graph> getAndClearUnloadedGraphTypeRefs(GraphType loadedGraphType) {
		String loadedGraphTypeID = loadedGraphType.getID();
		DataAccess dataAccess = loadedGraphType.getDataAccess();
		// Find and remove referenced object tracking
		synchronized(Graph.class) {
			if (dataAccess.s_GraphUnloadedGraphTypeRefs == null) {
			} else if (dataAccess.s_GraphUnloadedGraphTypeRefs.containsKey(loadedGraphTypeID)) {
				Set<Graph> refGraphs = dataAccess.s_GraphUnloadedGraphTypeRefs.remove(loadedGraphTypeID);
				if (dataAccess.s_GraphUnloadedGraphTypeRefs.isEmpty()) {
					dataAccess.s_GraphUnloadedGraphTypeRefs = null;
				}
				// Set the reference as loaded
				for (Graph currGraph : refGraphs) {
					currGraph.m_graphType = loadedGraphType;
				}
				return refGraphs;
			}
		}
		return new LinkedHashSet<Graph>();
	}

	public String getGuid() {
		return m_guid;
	}

	public void setGuid(String newValue) {
		// Set maximum length on guid
		if ((newValue != null) && (newValue.length() > 80)) {
			// Guids over 80 characters keep only their first 80. The cut happens before
			// checkModified, so the flag is judged on the truncated value.
			newValue = newValue.substring(0, 80);
		}
		m_guidModified = checkModified(m_guid, newValue, m_guidModified);
		m_guid = newValue;
	}

	/**
	 * getObjectID and setObjectID are the generic int-ID hooks and route straight through getID
	 * and setID.
	 */
	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * An ID of 0 means none is assigned yet, so the temporary ID from getObjectTempID is returned
	 * instead.
	 */
	public int getID() {
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * Assigns the ID and re-registers the graph: untrackObject runs first when the ID is unset or
	 * different, then trackObject runs every time with the new value.
	 */
	public void setID(int newValue) {
		if (m_id <= 0 || m_id != newValue) {
			// When the same positive ID is set again, untracking is skipped, but trackObject below
			// still runs.
			unTrackObject();
		}
		if ((newValue <= 0) || (m_objectTempID >= 0) ||  (m_id > 0)) {
			// The flag is left alone only when a positive ID replaces an unset ID on an object
			// whose temp ID is negative. For example, temp -2, m_id 0 and new 55 keeps the flag.
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			// Only a positive ID counts the latch down; setting 0 or a negative value leaves it as
			// it is.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	/**
	 * Returns a copy because java.sql.Date is mutable, so changing the result changes neither the
	 * graph nor its flag.
	 */
	public Date getLastModifiedOn() {
		if (m_lastModifiedOn != null) {
			return (Date)m_lastModifiedOn.clone();
		}
		return null;
	}

	/**
	 * Stamps the current time; java.sql.Date keeps the full millisecond value, even though its
	 * toString shows only the date.
	 */
	public void setLastModifiedOn() {
		setLastModifiedOn(new Date(new java.util.Date().getTime()));
	}

	/**
	 * java.sql.Date.toString formats the value as yyyy-mm-dd, so the time of day is not part of
	 * this string.
	 */
	public String getLastModifiedOnString() {
		if (m_lastModifiedOn == null) {
			return null;
		}
		return m_lastModifiedOn.toString();
	}

	/**
	 * Stores the given Date object itself rather than a copy, so later changes to the caller's
	 * Date reach this field without updating the flag.
	 */
	public void setLastModifiedOn(Date newValue) {
		m_lastModifiedOnModified = checkModified(m_lastModifiedOn, newValue, m_lastModifiedOnModified);
		m_lastModifiedOn = newValue;
	}

	public int getLayoutX() {
		return m_layoutX;
	}

	/**
	 * Layout coordinates accept any int, including negatives; only the modified flag is updated
	 * alongside.
	 */
	public void setLayoutX(int newValue) {
		m_layoutXModified = checkModified(m_layoutX, newValue, m_layoutXModified);
		m_layoutX = newValue;
	}

	public int getLayoutY() {
		return m_layoutY;
	}

	public void setLayoutY(int newValue) {
		m_layoutYModified = checkModified(m_layoutY, newValue, m_layoutYModified);
		m_layoutY = newValue;
	}

	@Override
	public String getName() {
		return m_name;
	}

	/**
	 * Names are stored without any length limit, unlike description and guid.
	 */
	public void setName(String newValue) {
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Returns the parent's current ID when the parent object is cached, otherwise the raw ID, with
	 * 0 meaning no parent.
	 */
	public int getParentGraphID() {
		if (m_parentGraph != null) {
			return m_parentGraph.getID();
		}
		return m_parentGraphId;
	}

	/**
	 * Same flow as setDeviceID for the parent graph. The reverse link goes into the parent's
	 * m_reverseParentGraphCache through addRefParentGraph, so that set holds the parent's
	 * children.
	 */
	public void setParentGraphID(int newValue) {
		// Lookup the actual graph object
		Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
		// Mark the object modified as needed
		if ((newValue <= 0) || (m_parentGraphId >= 0) || (newObj != m_parentGraph)) {
			m_parentGraphIdModified = checkModified(m_parentGraphId, newValue, m_parentGraphIdModified);
		}
		// Remove self from the original object's tracking set
		if (m_parentGraph != null) {
			if (m_parentGraph != newObj) {
				m_parentGraph.removeRefParentGraph(this);
			}
		}
		// Track unloaded object reference
		if (newValue != m_parentGraphId) {
			removeUnloadedParentGraphRef(m_parentGraphId);
		}
		if (newObj != null) {
			newObj.addRefParentGraph(this);
			removeUnloadedParentGraphRef(newValue);
		} else {
			addUnloadedParentGraphRef(newValue);
		}
		m_parentGraph = newObj;
		m_parentGraphId = newValue;
	}

	public Graph getParentGraph() {
		if (m_parentGraph != null) {
			return m_parentGraph;
		}
		return null;
	}

	/**
	 * Object form. Null clears the parent and leaves nothing waiting, since its ID is 0.
	 */
	public void setParentGraph(Graph newValue) {
		// Get and check the object reference
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// Mark the object modified as needed
		if ((newID <= 0) || (m_parentGraphId >= 0) || (newValue != m_parentGraph)) {
			m_parentGraphIdModified = checkModified(m_parentGraphId, newID, m_parentGraphIdModified);
		}
		// Remove self from the original object's tracking set
		if (m_parentGraph != null) {
			if (m_parentGraph != newValue) {
				m_parentGraph.removeRefParentGraph(this);
			}
		}
		// Track unloaded object reference
		if (m_parentGraphId != newID) {
			removeUnloadedParentGraphRef(m_parentGraphId);
		}
		m_parentGraphId = newID;
		if (newValue != null) {
			newValue.addRefParentGraph(this);
			removeUnloadedParentGraphRef(newID);
		} else {
			addUnloadedParentGraphRef(newID);
		}
		m_parentGraph = newValue;
	}

	/**
	 * Records this graph as waiting for a parent graph with refGraphID;
	 * getAndClearUnloadedParentGraphRefs hands it the parent once that graph runs trackReferences.
	 */
	void addUnloadedParentGraphRef(int refGraphID) {
		// Make sure an object is referenced
		m_parentGraph = null;
		if (refGraphID == 0) {
			return;
		}
		// This is a reference for an unloaded object
		if (!isPrimaryObject()) {
			return;
		}
		// Track object referenced
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedParentGraphRefs == null) {
				m_dataAccess.s_GraphUnloadedParentGraphRefs = new HashMap<Integer,Set<Graph>>();
			}
			// Create set for referenced object if it does not exist
			if (!m_dataAccess.s_GraphUnloadedParentGraphRefs.containsKey(refGraphID)) {
				m_dataAccess.s_GraphUnloadedParentGraphRefs.put(refGraphID, new LinkedHashSet<Graph>());
			}
			m_dataAccess.s_GraphUnloadedParentGraphRefs.get(refGraphID).add(this);
		}
	}

	/**
	 * Same pruning as removeUnloadedDeviceRef, applied to the map of graphs waiting for a parent.
	 */
	private void removeUnloadedParentGraphRef(int refGraphID) {
		// Make sure an object is referenced
		if (refGraphID == 0) {
			return;
		}
		// Check the unloaded object reference collection exists
		if (m_dataAccess.s_GraphUnloadedParentGraphRefs == null) {
			return;
		}
		// Remove the object reference
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedParentGraphRefs == null) {
			} else if (m_dataAccess.s_GraphUnloadedParentGraphRefs.containsKey(refGraphID)) {
				m_dataAccess.s_GraphUnloadedParentGraphRefs.get(refGraphID).remove(this);
				if (m_dataAccess.s_GraphUnloadedParentGraphRefs.get(refGraphID).isEmpty()) {
					m_dataAccess.s_GraphUnloadedParentGraphRefs.remove(refGraphID);
				}
				if (m_dataAccess.s_GraphUnloadedParentGraphRefs.isEmpty()) {
					m_dataAccess.s_GraphUnloadedParentGraphRefs = null;
				}
			}
		}
	}

	/**
	 * Called from trackReferences of the newly loaded graph itself, which then adds each returned
	 * child to its own reverse set.
	 */
	static Collection<Graph> getAndClearUnloadedParentGraphRefs(Graph loadedGraph) {
		int loadedGraphID = loadedGraph.getID();
		DataAccess dataAccess = loadedGraph.getDataAccess();
		// Find and remove referenced object tracking
		synchronized(Graph.class) {
			if (dataAccess.s_GraphUnloadedParentGraphRefs == null) {
			} else if (dataAccess.s_GraphUnloadedParentGraphRefs.containsKey(loadedGraphID)) {
				Set<Graph> refGraphs = dataAccess.s_GraphUnloadedParentGraphRefs.remove(loadedGraphID);
				if (dataAccess.s_GraphUnloadedParentGraphRefs.isEmpty()) {
					dataAccess.s_GraphUnloadedParentGraphRefs = null;
				}
				// Set the reference as loaded
				for (Graph currGraph : refGraphs) {
					currGraph.m_parentGraph = loadedGraph;
				}
				return refGraphs;
			}
		}
		return new LinkedHashSet<Graph>();
	}

	/**
	 * Same ID preference as the other references, here for the root node.
	 */
	public int getRootGraphNodeWID() {
		if (m_rootGraphNode != null) {
			return m_rootGraphNode.getID();
		}
		return m_rootGraphNodeWid;
	}

	/**
	 * Same flow as setDeviceID for the root node; the reverse link uses addRefRootGraph and
	 * removeRefRootGraph on the GraphNode.
	 */
	public void setRootGraphNodeWID(int newValue) {
		// Lookup the actual graphnode object
		GraphNode newObj = m_dataAccess.findObject(GraphNode.class, newValue);
		// Mark the object modified as needed
		if ((newValue <= 0) || (m_rootGraphNodeWid >= 0) || (newObj != m_rootGraphNode)) {
			m_rootGraphNodeWidModified = checkModified(m_rootGraphNodeWid, newValue, m_rootGraphNodeWidModified);
		}
		// Remove self from the original object's tracking set
		if (m_rootGraphNode != null) {
			if (m_rootGraphNode != newObj) {
				m_rootGraphNode.removeRefRootGraph(this);
			}
		}
		// Track unloaded object reference
		if (newValue != m_rootGraphNodeWid) {
			removeUnloadedRootGraphNodeRef(m_rootGraphNodeWid);
		}
		if (newObj != null) {
			newObj.addRefRootGraph(this);
			removeUnloadedRootGraphNodeRef(newValue);
		} else {
			addUnloadedRootGraphNodeRef(newValue);
		}
		m_rootGraphNode = newObj;
		m_rootGraphNodeWid = newValue;
	}

	public GraphNode getRootGraphNode() {
		if (m_rootGraphNode != null) {
			return m_rootGraphNode;
		}
		return null;
	}

	/**
	 * Object form. A null node gives ID 0, which clears the cached node without recording a
	 * waiting entry.
	 */
	public void setRootGraphNode(GraphNode newValue) {
		// Get and check the object reference
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// Mark the object modified as needed
		if ((newID <= 0) || (m_rootGraphNodeWid >= 0) || (newValue != m_rootGraphNode)) {
			m_rootGraphNodeWidModified = checkModified(m_rootGraphNodeWid, newID, m_rootGraphNodeWidModified);
		}
		// Remove self from the original object's tracking set
		if (m_rootGraphNode != null) {
			if (m_rootGraphNode != newValue) {
				m_rootGraphNode.removeRefRootGraph(this);
			}
		}
		// Track unloaded object reference
		if (m_rootGraphNodeWid != newID) {
			removeUnloadedRootGraphNodeRef(m_rootGraphNodeWid);
		}
		m_rootGraphNodeWid = newID;
		if (newValue != null) {
			newValue.addRefRootGraph(this);
			removeUnloadedRootGraphNodeRef(newID);
		} else {
			addUnloadedRootGraphNodeRef(newID);
		}
		m_rootGraphNode = newValue;
	}

	/**
	 * Clears m_rootGraphNode and files this primary graph as waiting for the node ID, unless the
	 * ID is 0.
	 */
	void addUnloadedRootGraphNodeRef(int refGraphNodeID) {
		// Make sure an object is referenced
		m_rootGraphNode = null;
		if (refGraphNodeID == 0) {
			return;
		}
		// This is a reference for an unloaded object
		if (!isPrimaryObject()) {
			return;
		}
		// Track object referenced
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedRootGraphNodeRefs == null) {
				m_dataAccess.s_GraphUnloadedRootGraphNodeRefs = new HashMap<Integer,Set<Graph>>();
			}
			// Create set for referenced object if it does not exist
			if (!m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.containsKey(refGraphNodeID)) {
				m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.put(refGraphNodeID, new LinkedHashSet<Graph>());
			}
			m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.get(refGraphNodeID).add(this);
		}
	}

	/**
	 * Removes one waiting entry for a root node ID and nulls the map once nothing is left.
	 */
	private void removeUnloadedRootGraphNodeRef(int refGraphNodeID) {
		// Make sure an object is referenced
		if (refGraphNodeID == 0) {
			return;
		}
		// Check the unloaded object reference collection exists
		if (m_dataAccess.s_GraphUnloadedRootGraphNodeRefs == null) {
			return;
		}
		// Remove the object reference
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedRootGraphNodeRefs == null) {
			} else if (m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.containsKey(refGraphNodeID)) {
				m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.get(refGraphNodeID).remove(this);
				if (m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.get(refGraphNodeID).isEmpty()) {
					m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.remove(refGraphNodeID);
				}
				if (m_dataAccess.s_GraphUnloadedRootGraphNodeRefs.isEmpty()) {
					m_dataAccess.s_GraphUnloadedRootGraphNodeRefs = null;
				}
			}
		}
	}

	/**
	 * Gives each graph waiting for this node ID the loaded node as its root and returns those
	 * graphs, or a new empty set.
	 */
	static Collection<Graph> getAndClearUnloadedRootGraphNodeRefs(GraphNode loadedGraphNode) {
		int loadedGraphNodeID = loadedGraphNode.getID();
		DataAccess dataAccess = loadedGraphNode.getDataAccess();
		// Find and remove referenced object tracking
		synchronized(Graph.class) {
			if (dataAccess.s_GraphUnloadedRootGraphNodeRefs == null) {
			} else if (dataAccess.s_GraphUnloadedRootGraphNodeRefs.containsKey(loadedGraphNodeID)) {
				Set<Graph> refGraphs = dataAccess.s_GraphUnloadedRootGraphNodeRefs.remove(loadedGraphNodeID);
				if (dataAccess.s_GraphUnloadedRootGraphNodeRefs.isEmpty()) {
					dataAccess.s_GraphUnloadedRootGraphNodeRefs = null;
				}
				// Set the reference as loaded
				for (Graph currGraph : refGraphs) {
					currGraph.m_rootGraphNode = loadedGraphNode;
				}
				return refGraphs;
			}
		}
		return new LinkedHashSet<Graph>();
	}

	/**
	 * Same ID preference as the other references, here for the widget.
	 */
	public int getWidgetWID() {
		if (m_widget != null) {
			return m_widget.getID();
		}
		return m_widgetWid;
	}

	/**
	 * Same flow as setDeviceID for the widget, using the widget's addRefGraph and removeRefGraph.
	 */
	public void setWidgetWID(int newValue) {
		// Lookup the actual widget object
		Widget newObj = m_dataAccess.findObject(Widget.class, newValue);
		// Mark the object modified as needed
		if ((newValue <= 0) || (m_widgetWid >= 0) || (newObj != m_widget)) {
			m_widgetWidModified = checkModified(m_widgetWid, newValue, m_widgetWidModified);
		}
		// Remove self from the original object's tracking set
		if (m_widget != null) {
			if (m_widget != newObj) {
				m_widget.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (newValue != m_widgetWid) {
			removeUnloadedWidgetRef(m_widgetWid);
		}
		if (newObj != null) {
			newObj.addRefGraph(this);
			removeUnloadedWidgetRef(newValue);
		} else {
			addUnloadedWidgetRef(newValue);
		}
		m_widget = newObj;
		m_widgetWid = newValue;
	}

	public Widget getWidget() {
		if (m_widget != null) {
			return m_widget;
		}
		return null;
	}

	/**
	 * Object form. Null gives ID 0, so the reference is cleared and nothing waits.
	 */
	public void setWidget(Widget newValue) {
		// Get and check the object reference
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// Mark the object modified as needed
		if ((newID <= 0) || (m_widgetWid >= 0) || (newValue != m_widget)) {
			m_widgetWidModified = checkModified(m_widgetWid, newID, m_widgetWidModified);
		}
		// Remove self from the original object's tracking set
		if (m_widget != null) {
			if (m_widget != newValue) {
				m_widget.removeRefGraph(this);
			}
		}
		// Track unloaded object reference
		if (m_widgetWid != newID) {
			removeUnloadedWidgetRef(m_widgetWid);
		}
		m_widgetWid = newID;
		if (newValue != null) {
			newValue.addRefGraph(this);
			removeUnloadedWidgetRef(newID);
		} else {
			addUnloadedWidgetRef(newID);
		}
		m_widget = newValue;
	}

	/**
	 * Clears m_widget and files this primary graph under a non-zero widget ID in
	 * s_GraphUnloadedWidgetRefs.
	 */
	void addUnloadedWidgetRef(int refWidgetID) {
		// Make sure an object is referenced
		m_widget = null;
		if (refWidgetID == 0) {
			return;
		}
		// This is a reference for an unloaded object
		if (!isPrimaryObject()) {
			return;
		}
		// Track object referenced
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedWidgetRefs == null) {
				m_dataAccess.s_GraphUnloadedWidgetRefs = new HashMap<Integer,Set<Graph>>();
			}
			// Create set for referenced object if it does not exist
			if (!m_dataAccess.s_GraphUnloadedWidgetRefs.containsKey(refWidgetID)) {
				m_dataAccess.s_GraphUnloadedWidgetRefs.put(refWidgetID, new LinkedHashSet<Graph>());
			}
			m_dataAccess.s_GraphUnloadedWidgetRefs.get(refWidgetID).add(this);
		}
	}

	/**
	 * Removes this graph from the set waiting for a widget ID, pruning empty sets and the empty
	 * map.
	 */
	private void removeUnloadedWidgetRef(int refWidgetID) {
		// Make sure an object is referenced
		if (refWidgetID == 0) {
			return;
		}
		// Check the unloaded object reference collection exists
		if (m_dataAccess.s_GraphUnloadedWidgetRefs == null) {
			return;
		}
		// Remove the object reference
		synchronized (Graph.class) {
			if (m_dataAccess.s_GraphUnloadedWidgetRefs == null) {
			} else if (m_dataAccess.s_GraphUnloadedWidgetRefs.containsKey(refWidgetID)) {
				m_dataAccess.s_GraphUnloadedWidgetRefs.get(refWidgetID).remove(this);
				if (m_dataAccess.s_GraphUnloadedWidgetRefs.get(refWidgetID).isEmpty()) {
					m_dataAccess.s_GraphUnloadedWidgetRefs.remove(refWidgetID);
				}
				if (m_dataAccess.s_GraphUnloadedWidgetRefs.isEmpty()) {
					m_dataAccess.s_GraphUnloadedWidgetRefs = null;
				}
			}
		}
	}

	/**
	 * Hands the loaded widget to every graph waiting for its ID and returns them, or a new empty
	 * set.
	 */
	static Collection<Graph> getAndClearUnloadedWidgetRefs(Widget loadedWidget) {
		int loadedWidgetID = loadedWidget.getID();
		DataAccess dataAccess = loadedWidget.getDataAccess();
		// Find and remove referenced object tracking
		synchronized(Graph.class) {
			if (dataAccess.s_GraphUnloadedWidgetRefs == null) {
			} else if (dataAccess.s_GraphUnloadedWidgetRefs.containsKey(loadedWidgetID)) {
				Set<Graph> refGraphs = dataAccess.s_GraphUnloadedWidgetRefs.remove(loadedWidgetID);
				if (dataAccess.s_GraphUnloadedWidgetRefs.isEmpty()) {
					dataAccess.s_GraphUnloadedWidgetRefs = null;
				}
				// Set the reference as loaded
				for (Graph currGraph : refGraphs) {
					currGraph.m_widget = loadedWidget;
				}
				return refGraphs;
			}
		}
		return new LinkedHashSet<Graph>();
	}

	// Collection Tracking

	private Collection<CustomerGraph> m_reverseCustomerGraphCache = null;

	/**
	 * Returns a snapshot array of the customer graphs that reference this graph. loadCollection
	 * runs first, and an absent cache yields an empty array.
	 */
	public CustomerGraph[] getCustomerGraphs() {
		Set<CustomerGraph> returnObjects = new LinkedHashSet<CustomerGraph>();
		loadCollection();
		Collection<CustomerGraph> objectRefs = m_reverseCustomerGraphCache;
		if (objectRefs != null) {
			// The unlocked read only lets the method skip the lock when there is nothing to copy.
			// The field is read again inside the lock because removeRefCustomerGraph or
			// untrackReferences may null it meanwhile.
			synchronized (this) {
				objectRefs = m_reverseCustomerGraphCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		// Copying into a new set and then an array lets callers iterate or delete without touching
		// the live cache.
		return returnObjects.toArray(new CustomerGraph[0]);
	}

	/**
	 * Adds a customer graph that references this graph.
	 */
	public void addRefCustomerGraph(CustomerGraph addObj) {
		if (addObj == null) {
			return;
		}
		// Null and non-primary objects are ignored, so secondary copies never appear in the set.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		// The set is created lazily.
		if (m_reverseCustomerGraphCache == null) {
			synchronized (this) {
				if (m_reverseCustomerGraphCache == null) {
					m_reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
				}
			}
		}
		synchronized (this) {
			// This second check inside the main lock covers removeRefCustomerGraph nulling the
			// field between the two synchronized blocks.
			if (m_reverseCustomerGraphCache == null) {
				m_reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
			}
			m_reverseCustomerGraphCache.add(addObj);
		}
	}

	/**
	 * Removes one referrer and nulls the set once it is empty, so a null cache means no referrers.
	 */
	void removeRefCustomerGraph(CustomerGraph removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseCustomerGraphCache != null) {
			synchronized (this) {
				if (m_reverseCustomerGraphCache != null) {
					m_reverseCustomerGraphCache.remove(removeObj);
					if (m_reverseCustomerGraphCache.isEmpty()) {
						m_reverseCustomerGraphCache = null;
					}
				}
			}
		}
	}

	/**
	 * Holds the graphs whose parent-graph reference points at this graph, which are its children.
	 * Their setParentGraph, setParentGraphID and trackReferences calls fill it.
	 */
	private Collection<Graph> m_reverseParentGraphCache = null;

	/**
	 * Returns the graphs that name this graph as their parent, as a snapshot array taken after
	 * loadCollection.
	 */
	public Graph[] getParentGraphs() {
		Set<Graph> returnObjects = new LinkedHashSet<Graph>();
		loadCollection();
		Collection<Graph> objectRefs = m_reverseParentGraphCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseParentGraphCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new Graph[0]);
	}

	/**
	 * Called by a child graph when it links to this graph as its parent; the null, primary and
	 * lazy-set rules are the same as for customer graphs.
	 */
	public void addRefParentGraph(Graph addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseParentGraphCache == null) {
			synchronized (this) {
				if (m_reverseParentGraphCache == null) {
					m_reverseParentGraphCache = new LinkedHashSet<Graph>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseParentGraphCache == null) {
				m_reverseParentGraphCache = new LinkedHashSet<Graph>();
			}
			m_reverseParentGraphCache.add(addObj);
		}
	}

	/**
	 * Removes a child that changed or dropped its parent, nulling the set when no children remain.
	 */
	void removeRefParentGraph(Graph removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseParentGraphCache != null) {
			synchronized (this) {
				if (m_reverseParentGraphCache != null) {
					m_reverseParentGraphCache.remove(removeObj);
					if (m_reverseParentGraphCache.isEmpty()) {
						m_reverseParentGraphCache = null;
					}
				}
			}
		}
	}

	/**
	 * Alerts that reference this graph, kept with the same pattern: snapshot reads after
	 * loadCollection, primary-only adds, and a null set when empty.
	 */
	private Collection<GraphAlert> m_reverseGraphAlertCache = null;

	public GraphAlert[] getGraphAlerts() {
		Set<GraphAlert> returnObjects = new LinkedHashSet<GraphAlert>();
		loadCollection();
		Collection<GraphAlert> objectRefs = m_reverseGraphAlertCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphAlertCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphAlert[0]);
	}

	/**
	 * Only primary alerts are added; the lock is taken twice so that a concurrent removal that
	 * nulls the set is handled.
	 */
	public void addRefGraphAlert(GraphAlert addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphAlertCache == null) {
			synchronized (this) {
				if (m_reverseGraphAlertCache == null) {
					m_reverseGraphAlertCache = new LinkedHashSet<GraphAlert>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphAlertCache == null) {
				m_reverseGraphAlertCache = new LinkedHashSet<GraphAlert>();
			}
			m_reverseGraphAlertCache.add(addObj);
		}
	}

	void removeRefGraphAlert(GraphAlert removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphAlertCache != null) {
			synchronized (this) {
				if (m_reverseGraphAlertCache != null) {
					m_reverseGraphAlertCache.remove(removeObj);
					if (m_reverseGraphAlertCache.isEmpty()) {
						m_reverseGraphAlertCache = null;
					}
				}
			}
		}
	}

	/**
	 * Autoscout configurations that reference this graph, managed like the other reverse sets.
	 */
	private Collection<GraphAutoscoutConfig> m_reverseGraphAutoscoutConfigCache = null;

	public GraphAutoscoutConfig[] getGraphAutoscoutConfigs() {
		Set<GraphAutoscoutConfig> returnObjects = new LinkedHashSet<GraphAutoscoutConfig>();
		loadCollection();
		Collection<GraphAutoscoutConfig> objectRefs = m_reverseGraphAutoscoutConfigCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphAutoscoutConfigCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphAutoscoutConfig[0]);
	}

	public void addRefGraphAutoscoutConfig(GraphAutoscoutConfig addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphAutoscoutConfigCache == null) {
			synchronized (this) {
				if (m_reverseGraphAutoscoutConfigCache == null) {
					m_reverseGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphAutoscoutConfigCache == null) {
				m_reverseGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
			}
			m_reverseGraphAutoscoutConfigCache.add(addObj);
		}
	}

	void removeRefGraphAutoscoutConfig(GraphAutoscoutConfig removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphAutoscoutConfigCache != null) {
			synchronized (this) {
				if (m_reverseGraphAutoscoutConfigCache != null) {
					m_reverseGraphAutoscoutConfigCache.remove(removeObj);
					if (m_reverseGraphAutoscoutConfigCache.isEmpty()) {
						m_reverseGraphAutoscoutConfigCache = null;
					}
				}
			}
		}
	}

	/**
	 * Common links that reference this graph; deleteCascade deletes every entry that is not
	 * already deleted.
	 */
	private Collection<GraphCommonLink> m_reverseGraphCommonLinkCache = null;

	public GraphCommonLink[] getGraphCommonLinks() {
		Set<GraphCommonLink> returnObjects = new LinkedHashSet<GraphCommonLink>();
		loadCollection();
		Collection<GraphCommonLink> objectRefs = m_reverseGraphCommonLinkCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphCommonLinkCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphCommonLink[0]);
	}

	public void addRefGraphCommonLink(GraphCommonLink addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphCommonLinkCache == null) {
			synchronized (this) {
				if (m_reverseGraphCommonLinkCache == null) {
					m_reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphCommonLinkCache == null) {
				m_reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
			}
			m_reverseGraphCommonLinkCache.add(addObj);
		}
	}

	void removeRefGraphCommonLink(GraphCommonLink removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphCommonLinkCache != null) {
			synchronized (this) {
				if (m_reverseGraphCommonLinkCache != null) {
					m_reverseGraphCommonLinkCache.remove(removeObj);
					if (m_reverseGraphCommonLinkCache.isEmpty()) {
						m_reverseGraphCommonLinkCache = null;
					}
				}
			}
		}
	}

	/**
	 * Configuration values that reference this graph; an empty set is stored as null.
	 */
	private Collection<GraphConfigValue> m_reverseGraphConfigValueCache = null;

	public GraphConfigValue[] getGraphConfigValues() {
		Set<GraphConfigValue> returnObjects = new LinkedHashSet<GraphConfigValue>();
		loadCollection();
		Collection<GraphConfigValue> objectRefs = m_reverseGraphConfigValueCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphConfigValueCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphConfigValue[0]);
	}

	public void addRefGraphConfigValue(GraphConfigValue addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphConfigValueCache == null) {
			synchronized (this) {
				if (m_reverseGraphConfigValueCache == null) {
					m_reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphConfigValueCache == null) {
				m_reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
			}
			m_reverseGraphConfigValueCache.add(addObj);
		}
	}

	void removeRefGraphConfigValue(GraphConfigValue removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphConfigValueCache != null) {
			synchronized (this) {
				if (m_reverseGraphConfigValueCache != null) {
					m_reverseGraphConfigValueCache.remove(removeObj);
					if (m_reverseGraphConfigValueCache.isEmpty()) {
						m_reverseGraphConfigValueCache = null;
					}
				}
			}
		}
	}

	/**
	 * Sound media entries that reference this graph, read as snapshots after loadCollection.
	 */
	private Collection<GraphMediaSound> m_reverseGraphMediaSoundCache = null;

	public GraphMediaSound[] getGraphMediaSounds() {
		Set<GraphMediaSound> returnObjects = new LinkedHashSet<GraphMediaSound>();
		loadCollection();
		Collection<GraphMediaSound> objectRefs = m_reverseGraphMediaSoundCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphMediaSoundCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphMediaSound[0]);
	}

	public void addRefGraphMediaSound(GraphMediaSound addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphMediaSoundCache == null) {
			synchronized (this) {
				if (m_reverseGraphMediaSoundCache == null) {
					m_reverseGraphMediaSoundCache = new LinkedHashSet<GraphMediaSound>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphMediaSoundCache == null) {
				m_reverseGraphMediaSoundCache = new LinkedHashSet<GraphMediaSound>();
			}
			m_reverseGraphMediaSoundCache.add(addObj);
		}
	}

	void removeRefGraphMediaSound(GraphMediaSound removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphMediaSoundCache != null) {
			synchronized (this) {
				if (m_reverseGraphMediaSoundCache != null) {
					m_reverseGraphMediaSoundCache.remove(removeObj);
					if (m_reverseGraphMediaSoundCache.isEmpty()) {
						m_reverseGraphMediaSoundCache = null;
					}
				}
			}
		}
	}

	/**
	 * Video media entries that reference this graph, read as snapshots after loadCollection.
	 */
	private Collection<GraphMediaVideo> m_reverseGraphMediaVideoCache = null;

	public GraphMediaVideo[] getGraphMediaVideos() {
		Set<GraphMediaVideo> returnObjects = new LinkedHashSet<GraphMediaVideo>();
		loadCollection();
		Collection<GraphMediaVideo> objectRefs = m_reverseGraphMediaVideoCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphMediaVideoCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphMediaVideo[0]);
	}

	public void addRefGraphMediaVideo(GraphMediaVideo addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphMediaVideoCache == null) {
			synchronized (this) {
				if (m_reverseGraphMediaVideoCache == null) {
					m_reverseGraphMediaVideoCache = new LinkedHashSet<GraphMediaVideo>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphMediaVideoCache == null) {
				m_reverseGraphMediaVideoCache = new LinkedHashSet<GraphMediaVideo>();
			}
			m_reverseGraphMediaVideoCache.add(addObj);
		}
	}

	void removeRefGraphMediaVideo(GraphMediaVideo removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphMediaVideoCache != null) {
			synchronized (this) {
				if (m_reverseGraphMediaVideoCache != null) {
					m_reverseGraphMediaVideoCache.remove(removeObj);
					if (m_reverseGraphMediaVideoCache.isEmpty()) {
						m_reverseGraphMediaVideoCache = null;
					}
				}
			}
		}
	}

	/**
	 * Graph nodes that reference this graph, separate from the single root node held in
	 * m_rootGraphNode.
	 */
	private Collection<GraphNode> m_reverseGraphNodeCache = null;

	public GraphNode[] getGraphNodes() {
		Set<GraphNode> returnObjects = new LinkedHashSet<GraphNode>();
		loadCollection();
		Collection<GraphNode> objectRefs = m_reverseGraphNodeCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphNodeCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphNode[0]);
	}

	/**
	 * Only primary nodes are added; repeated adds of the same node leave one entry, since the
	 * cache is a set.
	 */
	public void addRefGraphNode(GraphNode addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphNodeCache == null) {
			synchronized (this) {
				if (m_reverseGraphNodeCache == null) {
					m_reverseGraphNodeCache = new LinkedHashSet<GraphNode>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphNodeCache == null) {
				m_reverseGraphNodeCache = new LinkedHashSet<GraphNode>();
			}
			m_reverseGraphNodeCache.add(addObj);
		}
	}

	void removeRefGraphNode(GraphNode removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphNodeCache != null) {
			synchronized (this) {
				if (m_reverseGraphNodeCache != null) {
					m_reverseGraphNodeCache.remove(removeObj);
					if (m_reverseGraphNodeCache.isEmpty()) {
						m_reverseGraphNodeCache = null;
					}
				}
			}
		}
	}

	/**
	 * Push dates that reference this graph, managed like the other reverse sets.
	 */
	private Collection<GraphPushDate> m_reverseGraphPushDateCache = null;

	public GraphPushDate[] getGraphPushDates() {
		Set<GraphPushDate> returnObjects = new LinkedHashSet<GraphPushDate>();
		loadCollection();
		Collection<GraphPushDate> objectRefs = m_reverseGraphPushDateCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphPushDateCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphPushDate[0]);
	}

	public void addRefGraphPushDate(GraphPushDate addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphPushDateCache == null) {
			synchronized (this) {
				if (m_reverseGraphPushDateCache == null) {
					m_reverseGraphPushDateCache = new LinkedHashSet<GraphPushDate>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphPushDateCache == null) {
				m_reverseGraphPushDateCache = new LinkedHashSet<GraphPushDate>();
			}
			m_reverseGraphPushDateCache.add(addObj);
		}
	}

	void removeRefGraphPushDate(GraphPushDate removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphPushDateCache != null) {
			synchronized (this) {
				if (m_reverseGraphPushDateCache != null) {
					m_reverseGraphPushDateCache.remove(removeObj);
					if (m_reverseGraphPushDateCache.isEmpty()) {
						m_reverseGraphPushDateCache = null;
					}
				}
			}
		}
	}

	/**
	 * Screen-ignore entries that reference this graph, managed like the other reverse sets.
	 */
	private Collection<GraphScreenIgnore> m_reverseGraphScreenIgnoreCache = null;

	public GraphScreenIgnore[] getGraphScreenIgnores() {
		Set<GraphScreenIgnore> returnObjects = new LinkedHashSet<GraphScreenIgnore>();
		loadCollection();
		Collection<GraphScreenIgnore> objectRefs = m_reverseGraphScreenIgnoreCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseGraphScreenIgnoreCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new GraphScreenIgnore[0]);
	}

	public void addRefGraphScreenIgnore(GraphScreenIgnore addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphScreenIgnoreCache == null) {
			synchronized (this) {
				if (m_reverseGraphScreenIgnoreCache == null) {
					m_reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphScreenIgnoreCache == null) {
				m_reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
			}
			m_reverseGraphScreenIgnoreCache.add(addObj);
		}
	}

	void removeRefGraphScreenIgnore(GraphScreenIgnore removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphScreenIgnoreCache != null) {
			synchronized (this) {
				if (m_reverseGraphScreenIgnoreCache != null) {
					m_reverseGraphScreenIgnoreCache.remove(removeObj);
					if (m_reverseGraphScreenIgnoreCache.isEmpty()) {
						m_reverseGraphScreenIgnoreCache = null;
					}
				}
			}
		}
	}

	/**
	 * Tutorial steps that reference this graph; untrackReferences returns them to waiting when the
	 * graph unloads.
	 */
	private Collection<TutorialStep> m_reverseTutorialStepCache = null;

	public TutorialStep[] getTutorialSteps() {
		Set<TutorialStep> returnObjects = new LinkedHashSet<TutorialStep>();
		loadCollection();
		Collection<TutorialStep> objectRefs = m_reverseTutorialStepCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseTutorialStepCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new TutorialStep[0]);
	}

	public void addRefTutorialStep(TutorialStep addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTutorialStepCache == null) {
			synchronized (this) {
				if (m_reverseTutorialStepCache == null) {
					m_reverseTutorialStepCache = new LinkedHashSet<TutorialStep>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseTutorialStepCache == null) {
				m_reverseTutorialStepCache = new LinkedHashSet<TutorialStep>();
			}
			m_reverseTutorialStepCache.add(addObj);
		}
	}

	void removeRefTutorialStep(TutorialStep removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTutorialStepCache != null) {
			synchronized (this) {
				if (m_reverseTutorialStepCache != null) {
					m_reverseTutorialStepCache.remove(removeObj);
					if (m_reverseTutorialStepCache.isEmpty()) {
						m_reverseTutorialStepCache = null;
					}
				}
			}
		}
	}

	/**
	 * Tutorial step nodes that reference this graph, following the same snapshot, add and remove
	 * rules.
	 */
	private Collection<TutorialStepGraphNode> m_reverseTutorialStepGraphNodeCache = null;

	public TutorialStepGraphNode[] getTutorialStepGraphNodes() {
		Set<TutorialStepGraphNode> returnObjects = new LinkedHashSet<TutorialStepGraphNode>();
		loadCollection();
		Collection<TutorialStepGraphNode> objectRefs = m_reverseTutorialStepGraphNodeCache;
		if (objectRefs != null) {
			synchronized (this) {
				objectRefs = m_reverseTutorialStepGraphNodeCache;
				if (objectRefs != null) {
	 				returnObjects.addAll(objectRefs);
				}
			}
		}
		return returnObjects.toArray(new TutorialStepGraphNode[0]);
	}

	public void addRefTutorialStepGraphNode(TutorialStepGraphNode addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTutorialStepGraphNodeCache == null) {
			synchronized (this) {
				if (m_reverseTutorialStepGraphNodeCache == null) {
					m_reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseTutorialStepGraphNodeCache == null) {
				m_reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
			}
			m_reverseTutorialStepGraphNodeCache.add(addObj);
		}
	}

	void removeRefTutorialStepGraphNode(TutorialStepGraphNode removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTutorialStepGraphNodeCache != null) {
			synchronized (this) {
				if (m_reverseTutorialStepGraphNodeCache != null) {
					m_reverseTutorialStepGraphNodeCache.remove(removeObj);
					if (m_reverseTutorialStepGraphNodeCache.isEmpty()) {
						m_reverseTutorialStepGraphNodeCache = null;
					}
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Parses display text by treating it as the name, which also marks the name modified through
	 * setName.
	 */
	@Override
	public void fromString(String name) {
		setName(name);
	}

	/**
	 * Returns the display text when set, otherwise the name, which may be null.
	 */
	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return m_name;
	}

	/**
	 * Links this loaded graph in both directions. It first collects every object of each referring
	 * type that was waiting for this graph's ID and adds it to the matching reverse set. It then
	 * resolves its own outgoing references, registering with each target or filing an unloaded
	 * reference.
	 */
	@Override
	public void trackReferences() {
		// Secondary copies take no part in tracking, so clones never enter reverse sets or waiting
		// maps.
		if (!isPrimaryObject()) {
			return;
		}
		// The waiting sets come from static methods on each referring type; every object found
		// there is added with the matching addRef method, which still skips non-primary objects.
		Collection<CustomerGraph> currCustomerGraphSet = CustomerGraph.getAndClearUnloadedGraphRefs(this);
		for (CustomerGraph refCustomerGraph : currCustomerGraphSet) {
			addRefCustomerGraph(refCustomerGraph);
		}
		// Children that named this graph as their parent before it was loaded are now registered
		// as its children.
		Collection<Graph> currParentGraphSet = getAndClearUnloadedParentGraphRefs(this);
		for (Graph refParentGraph : currParentGraphSet) {
			addRefParentGraph(refParentGraph);
		}
		Collection<GraphAlert> currGraphAlertSet = GraphAlert.getAndClearUnloadedGraphRefs(this);
		for (GraphAlert refGraphAlert : currGraphAlertSet) {
			addRefGraphAlert(refGraphAlert);
		}
		Collection<GraphAutoscoutConfig> currGraphAutoscoutConfigSet = GraphAutoscoutConfig.getAndClearUnloadedGraphRefs(this);
		for (GraphAutoscoutConfig refGraphAutoscoutConfig : currGraphAutoscoutConfigSet) {
			addRefGraphAutoscoutConfig(refGraphAutoscoutConfig);
		}
		Collection<GraphCommonLink> currGraphCommonLinkSet = GraphCommonLink.getAndClearUnloadedGraphRefs(this);
		for (GraphCommonLink refGraphCommonLink : currGraphCommonLinkSet) {
			addRefGraphCommonLink(refGraphCommonLink);
		}
		Collection<GraphConfigValue> currGraphConfigValueSet = GraphConfigValue.getAndClearUnloadedGraphRefs(this);
		for (GraphConfigValue refGraphConfigValue : currGraphConfigValueSet) {
			addRefGraphConfigValue(refGraphConfigValue);
		}
		Collection<GraphMediaSound> currGraphMediaSoundSet = GraphMediaSound.getAndClearUnloadedGraphRefs(this);
		for (GraphMediaSound refGraphMediaSound : currGraphMediaSoundSet) {
			addRefGraphMediaSound(refGraphMediaSound);
		}
		Collection<GraphMediaVideo> currGraphMediaVideoSet = GraphMediaVideo.getAndClearUnloadedGraphRefs(this);
		for (GraphMediaVideo refGraphMediaVideo : currGraphMediaVideoSet) {
			addRefGraphMediaVideo(refGraphMediaVideo);
		}
		Collection<GraphNode> currGraphNodeSet = GraphNode.getAndClearUnloadedGraphRefs(this);
		for (GraphNode refGraphNode : currGraphNodeSet) {
			addRefGraphNode(refGraphNode);
		}
		Collection<GraphPushDate> currGraphPushDateSet = GraphPushDate.getAndClearUnloadedGraphRefs(this);
		for (GraphPushDate refGraphPushDate : currGraphPushDateSet) {
			addRefGraphPushDate(refGraphPushDate);
		}
		Collection<GraphScreenIgnore> currGraphScreenIgnoreSet = GraphScreenIgnore.getAndClearUnloadedGraphRefs(this);
		for (GraphScreenIgnore refGraphScreenIgnore : currGraphScreenIgnoreSet) {
			addRefGraphScreenIgnore(refGraphScreenIgnore);
		}
		Collection<TutorialStep> currTutorialStepSet = TutorialStep.getAndClearUnloadedGraphRefs(this);
		for (TutorialStep refTutorialStep : currTutorialStepSet) {
			addRefTutorialStep(refTutorialStep);
		}
		Collection<TutorialStepGraphNode> currTutorialStepGraphNodeSet = TutorialStepGraphNode.getAndClearUnloadedGraphRefs(this);
		for (TutorialStepGraphNode refTutorialStepGraphNode : currTutorialStepGraphNodeSet) {
			addRefTutorialStepGraphNode(refTutorialStepGraphNode);
		}
		// Track Device
		if (m_device == null) {
			// A device that is already cached is kept; otherwise it is looked up by the stored raw
			// ID.
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if (m_device != null) {
			m_device.addRefGraph(this);
		} else {
			// When the device is not found, the graph waits in the unloaded-device map; for ID 0,
			// m_device is only cleared.
			addUnloadedDeviceRef(m_deviceId);
		}
		// Track GraphConfig
		if (m_graphConfig == null) {
			// The config is resolved the same way as the device, from the cached object or else
			// from m_graphConfigWid.
			m_graphConfig = m_dataAccess.findObject(GraphConfig.class, m_graphConfigWid);
		}
		if (m_graphConfig != null) {
			m_graphConfig.addRefGraph(this);
		} else {
			addUnloadedGraphConfigRef(m_graphConfigWid);
		}
		// Track GraphType
		if (m_graphType == null) {
			// Looked up by the string ID; a missing type leaves the graph waiting under that ID,
			// or not at all when it is null.
			m_graphType = m_dataAccess.findObject(GraphType.class, m_graphTypeId);
		}
		if (m_graphType != null) {
			m_graphType.addRefGraph(this);
		} else {
			addUnloadedGraphTypeRef(m_graphTypeId);
		}
		// Track parent Graph
		if (m_parentGraph == null) {
			m_parentGraph = m_dataAccess.findObject(Graph.class, m_parentGraphId);
		}
		if (m_parentGraph != null) {
			// The parent receives this graph in its child set.
			m_parentGraph.addRefParentGraph(this);
		} else {
			addUnloadedParentGraphRef(m_parentGraphId);
		}
		// Track root GraphNode
		if (m_rootGraphNode == null) {
			m_rootGraphNode = m_dataAccess.findObject(GraphNode.class, m_rootGraphNodeWid);
		}
		if (m_rootGraphNode != null) {
			// The root node's reverse link is kept on the node, through addRefRootGraph.
			m_rootGraphNode.addRefRootGraph(this);
		} else {
			addUnloadedRootGraphNodeRef(m_rootGraphNodeWid);
		}
		// Track Widget
		if (m_widget == null) {
			m_widget = m_dataAccess.findObject(Widget.class, m_widgetWid);
		}
		if (m_widget != null) {
			m_widget.addRefGraph(this);
		} else {
			// A missing widget leaves the graph waiting for that widget ID.
			addUnloadedWidgetRef(m_widgetWid);
		}
	}

	/**
	 * Reverses trackReferences. Every reverse set is detached and nulled, and when unloadingObject
	 * is true each former referrer is told to wait for this graph's ID again, so that
	 * trackReferences on a reloaded graph relinks them. The graph then leaves each target's
	 * reverse set and any waiting map.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		Collection<CustomerGraph> reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
		// The set is swapped out under the lock and iterated outside it, so the referrers' calls
		// do not run while this graph's monitor is held.
		synchronized (this) {
			if (m_reverseCustomerGraphCache != null) {
				reverseCustomerGraphCache = m_reverseCustomerGraphCache;
				m_reverseCustomerGraphCache = null;
			}
		}
		// With unloadingObject false, as in the clone cleanup in updateObjectID, referrers simply
		// lose the link and are not put back into waiting maps.
		if (unloadingObject) {
			for (CustomerGraph reverseCustomerGraph : reverseCustomerGraphCache) {
				reverseCustomerGraph.addUnloadedGraphRef(getID());
			}
		}
		Collection<Graph> reverseParentGraphCache = new LinkedHashSet<Graph>();
		synchronized (this) {
			if (m_reverseParentGraphCache != null) {
				reverseParentGraphCache = m_reverseParentGraphCache;
				m_reverseParentGraphCache = null;
			}
		}
		if (unloadingObject) {
			for (Graph reverseParentGraph : reverseParentGraphCache) {
				// Children go back to waiting for this graph as their parent, through their own
				// addUnloadedParentGraphRef.
				reverseParentGraph.addUnloadedParentGraphRef(getID());
			}
		}
		Collection<GraphAlert> reverseGraphAlertCache = new LinkedHashSet<GraphAlert>();
		synchronized (this) {
			if (m_reverseGraphAlertCache != null) {
				reverseGraphAlertCache = m_reverseGraphAlertCache;
				m_reverseGraphAlertCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphAlert reverseGraphAlert : reverseGraphAlertCache) {
				reverseGraphAlert.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphAutoscoutConfig> reverseGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
		synchronized (this) {
			if (m_reverseGraphAutoscoutConfigCache != null) {
				reverseGraphAutoscoutConfigCache = m_reverseGraphAutoscoutConfigCache;
				m_reverseGraphAutoscoutConfigCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphAutoscoutConfig reverseGraphAutoscoutConfig : reverseGraphAutoscoutConfigCache) {
				reverseGraphAutoscoutConfig.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphCommonLink> reverseGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
		synchronized (this) {
			if (m_reverseGraphCommonLinkCache != null) {
				reverseGraphCommonLinkCache = m_reverseGraphCommonLinkCache;
				m_reverseGraphCommonLinkCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphCommonLink reverseGraphCommonLink : reverseGraphCommonLinkCache) {
				reverseGraphCommonLink.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphConfigValue> reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
		synchronized (this) {
			if (m_reverseGraphConfigValueCache != null) {
				reverseGraphConfigValueCache = m_reverseGraphConfigValueCache;
				m_reverseGraphConfigValueCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphConfigValue reverseGraphConfigValue : reverseGraphConfigValueCache) {
				reverseGraphConfigValue.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphMediaSound> reverseGraphMediaSoundCache = new LinkedHashSet<GraphMediaSound>();
		synchronized (this) {
			if (m_reverseGraphMediaSoundCache != null) {
				reverseGraphMediaSoundCache = m_reverseGraphMediaSoundCache;
				m_reverseGraphMediaSoundCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphMediaSound reverseGraphMediaSound : reverseGraphMediaSoundCache) {
				reverseGraphMediaSound.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphMediaVideo> reverseGraphMediaVideoCache = new LinkedHashSet<GraphMediaVideo>();
		synchronized (this) {
			if (m_reverseGraphMediaVideoCache != null) {
				reverseGraphMediaVideoCache = m_reverseGraphMediaVideoCache;
				m_reverseGraphMediaVideoCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphMediaVideo reverseGraphMediaVideo : reverseGraphMediaVideoCache) {
				reverseGraphMediaVideo.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphNode> reverseGraphNodeCache = new LinkedHashSet<GraphNode>();
		synchronized (this) {
			if (m_reverseGraphNodeCache != null) {
				reverseGraphNodeCache = m_reverseGraphNodeCache;
				m_reverseGraphNodeCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphNode reverseGraphNode : reverseGraphNodeCache) {
				reverseGraphNode.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphPushDate> reverseGraphPushDateCache = new LinkedHashSet<GraphPushDate>();
		synchronized (this) {
			if (m_reverseGraphPushDateCache != null) {
				reverseGraphPushDateCache = m_reverseGraphPushDateCache;
				m_reverseGraphPushDateCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphPushDate reverseGraphPushDate : reverseGraphPushDateCache) {
				reverseGraphPushDate.addUnloadedGraphRef(getID());
			}
		}
		Collection<GraphScreenIgnore> reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
		synchronized (this) {
			if (m_reverseGraphScreenIgnoreCache != null) {
				reverseGraphScreenIgnoreCache = m_reverseGraphScreenIgnoreCache;
				m_reverseGraphScreenIgnoreCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphScreenIgnore reverseGraphScreenIgnore : reverseGraphScreenIgnoreCache) {
				reverseGraphScreenIgnore.addUnloadedGraphRef(getID());
			}
		}
		Collection<TutorialStep> reverseTutorialStepCache = new LinkedHashSet<TutorialStep>();
		synchronized (this) {
			if (m_reverseTutorialStepCache != null) {
				reverseTutorialStepCache = m_reverseTutorialStepCache;
				m_reverseTutorialStepCache = null;
			}
		}
		if (unloadingObject) {
			for (TutorialStep reverseTutorialStep : reverseTutorialStepCache) {
				reverseTutorialStep.addUnloadedGraphRef(getID());
			}
		}
		Collection<TutorialStepGraphNode> reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
		synchronized (this) {
			if (m_reverseTutorialStepGraphNodeCache != null) {
				reverseTutorialStepGraphNodeCache = m_reverseTutorialStepGraphNodeCache;
				m_reverseTutorialStepGraphNodeCache = null;
			}
		}
		if (unloadingObject) {
			for (TutorialStepGraphNode reverseTutorialStepGraphNode : reverseTutorialStepGraphNodeCache) {
				reverseTutorialStepGraphNode.addUnloadedGraphRef(getID());
			}
		}
		// Untrack Device
		if (m_device != null) {
			// The raw IDs such as m_deviceId are kept, so trackReferences can find or wait for the
			// same targets again.
			m_device.removeRefGraph(this);
			m_device = null;
		}
		// Also drops any waiting entry for the device ID, so an untracked graph is not linked when
		// that device loads.
		removeUnloadedDeviceRef(m_deviceId);
		// Untrack GraphConfig
		if (m_graphConfig != null) {
			m_graphConfig.removeRefGraph(this);
			m_graphConfig = null;
		}
		removeUnloadedGraphConfigRef(m_graphConfigWid);
		// Untrack GraphType
		if (m_graphType != null) {
			m_graphType.removeRefGraph(this);
			m_graphType = null;
		}
		// The GraphType entry is removed by its string key; a null ID returns at once.
		removeUnloadedGraphTypeRef(m_graphTypeId);
		// Untrack parent Graph
		if (m_parentGraph != null) {
			m_parentGraph.removeRefParentGraph(this);
			m_parentGraph = null;
		}
		// Removes this graph from the waiting map for its parent, so a parent that loads later
		// does not adopt it.
		removeUnloadedParentGraphRef(m_parentGraphId);
		// Untrack root GraphNode
		if (m_rootGraphNode != null) {
			m_rootGraphNode.removeRefRootGraph(this);
			m_rootGraphNode = null;
		}
		removeUnloadedRootGraphNodeRef(m_rootGraphNodeWid);
		// Untrack Widget
		if (m_widget != null) {
			m_widget.removeRefGraph(this);
			m_widget = null;
		}
		removeUnloadedWidgetRef(m_widgetWid);
	}

	@Override
	protected void deleteCascade() {
		// Deletes every dependent found in the reverse sets that is not already deleted, child
		// graphs included. The getters return snapshot arrays, so a delete that changes those sets
		// during the loop does not disturb the iteration.
		for (CustomerGraph m_graphCustomerGraphList : getCustomerGraphs()) {
			if (!m_graphCustomerGraphList.isDeletedObject()) {
				m_graphCustomerGraphList.delete();
			}
		}
		// Child graphs, meaning those that name this graph as parent, are deleted as well.
		for (Graph m_parentGraphGraphList : getParentGraphs()) {
			if (!m_parentGraphGraphList.isDeletedObject()) {
				m_parentGraphGraphList.delete();
			}
		}
		for (GraphAlert m_graphGraphAlertList : getGraphAlerts()) {
			if (!m_graphGraphAlertList.isDeletedObject()) {
				m_graphGraphAlertList.delete();
			}
		}
		for (GraphAutoscoutConfig m_graphGraphAutoscoutConfigList : getGraphAutoscoutConfigs()) {
			if (!m_graphGraphAutoscoutConfigList.isDeletedObject()) {
				m_graphGraphAutoscoutConfigList.delete();
			}
		}
		for (GraphCommonLink m_graphGraphCommonLinkList : getGraphCommonLinks()) {
			if (!m_graphGraphCommonLinkList.isDeletedObject()) {
				m_graphGraphCommonLinkList.delete();
			}
		}
		for (GraphConfigValue m_graphGraphConfigValueList : getGraphConfigValues()) {
			if (!m_graphGraphConfigValueList.isDeletedObject()) {
				m_graphGraphConfigValueList.delete();
			}
		}
		for (GraphNode m_graphGraphNodeList : getGraphNodes()) {
			if (!m_graphGraphNodeList.isDeletedObject()) {
				m_graphGraphNodeList.delete();
			}
		}
		for (GraphPushDate m_graphGraphPushDateList : getGraphPushDates()) {
			if (!m_graphGraphPushDateList.isDeletedObject()) {
				m_graphGraphPushDateList.delete();
			}
		}
		for (GraphScreenIgnore m_graphGraphScreenIgnoreList : getGraphScreenIgnores()) {
			if (!m_graphGraphScreenIgnoreList.isDeletedObject()) {
				m_graphGraphScreenIgnoreList.delete();
			}
		}
		for (TutorialStep m_graphTutorialStepList : getTutorialSteps()) {
			if (!m_graphTutorialStepList.isDeletedObject()) {
				m_graphTutorialStepList.delete();
			}
		}
		for (TutorialStepGraphNode m_graphTutorialStepGraphNodeList : getTutorialStepGraphNodes()) {
			if (!m_graphTutorialStepGraphNodeList.isDeletedObject()) {
				m_graphTutorialStepGraphNodeList.delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID) {
		// Matches a bare int through matchObjectID; the matching rules are inherited.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		// Identity comes first; otherwise another Graph is equal when matchObjectID accepts either
		// its ID or its temporary ID.
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof Graph)) {
			return false;
		}
		Graph aObject = (Graph) thatObject;
		if (matchObjectID(aObject.getID()) || (matchObjectID(aObject.getObjectTempID()))) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equal graphs in the same bucket even though the IDs that equals
		// compares can change through setID; every Graph shares this one value.
		return 0;

	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		// Replaces objectTempID with objectNewID wherever this graph holds it for the given type,
		// in each int reference and in its own ID, and returns true if any field changed. For
		// example, Device, -3 and "42" with m_deviceId -3 runs setDeviceID(42), which moves the
		// tracking to device 42.
		boolean updatedObjectID = false;
		// Integer.valueOf throws NumberFormatException for a non-numeric objectNewID. The
		// string-keyed GraphType reference is not handled here.
		if (objectType.equals(Device.class) && (m_deviceId == objectTempID)) {
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(GraphConfig.class) && (m_graphConfigWid == objectTempID)) {
			setGraphConfigWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The own ID is matched by temporary ID and by exact class equality with objectType.
		if ((m_objectTempID) == objectTempID && (objectType.equals(getClass()))) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Parent links use the same Graph class check as the own-ID step, but compare
		// m_parentGraphId.
		if (objectType.equals(Graph.class) && (m_parentGraphId == objectTempID)) {
			setParentGraphID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(GraphNode.class) && (m_rootGraphNodeWid == objectTempID)) {
			setRootGraphNodeWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Widget.class) && (m_widgetWid == objectTempID)) {
			setWidgetWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Update object in previous version
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The clone that holds the state before changes gets the same replacement, so it keeps the
		// new IDs too.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// untrackReferences(false) then removes any tracking that the clone's setters set up;
			// it does nothing if the clone is not primary.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// Create the clone object
		Graph cloneObj = new Graph((Graph)m_primaryObject);
		cloneObj.fromGraph(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		// The cast is unchecked, so a non-Graph argument throws ClassCastException.
		fromGraph((Graph)importObj, true);
	}

	/**
	 * Copies each attribute through its setter, so length limits and reference tracking apply,
	 * then overwrites the setter's flag with the source's flag.
	 */
	public void fromGraph(Graph importObj, boolean copyIDs) {
		setDescription(importObj.getDescription());
		// This assignment must follow the setter, because the setter may already have changed the
		// flag.
		m_descriptionModified = importObj.m_descriptionModified;
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		setGraphConfigWID(importObj.getGraphConfigWID());
		m_graphConfigWidModified = importObj.m_graphConfigWidModified;
		setGraphTypeID(importObj.getGraphTypeID());
		m_graphTypeIdModified = importObj.m_graphTypeIdModified;
		setGuid(importObj.getGuid());
		m_guidModified = importObj.m_guidModified;
		if (copyIDs) {
			// With copyIDs, the temporary ID is copied directly and the real ID only when it is
			// positive, so a source without a real ID leaves this object's ID as it was.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		if (importObj.getLastModifiedOn() != null) {
			// The date is cloned on top of the copy getLastModifiedOn already made, so the two
			// graphs never share a Date.
			setLastModifiedOn((Date)importObj.getLastModifiedOn().clone());
		} else {
			setLastModifiedOn(null);
		}
		m_lastModifiedOnModified = importObj.m_lastModifiedOnModified;
		setLayoutX(importObj.getLayoutX());
		m_layoutXModified = importObj.m_layoutXModified;
		setLayoutY(importObj.getLayoutY());
		m_layoutYModified = importObj.m_layoutYModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setParentGraphID(importObj.getParentGraphID());
		m_parentGraphIdModified = importObj.m_parentGraphIdModified;
		setRootGraphNodeWID(importObj.getRootGraphNodeWID());
		m_rootGraphNodeWidModified = importObj.m_rootGraphNodeWidModified;
		setWidgetWID(importObj.getWidgetWID());
		m_widgetWidModified = importObj.m_widgetWidModified;
		// Set all modified fields
		if (importObj != m_primaryObject) {
			// Importing from any object other than this graph's primary marks every field
			// modified, so the next toNetObject sends the full state; copying from the primary
			// keeps the copied flags.
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies a received NetObject. Only the fields present are set, through the normal setters,
	 * and then references are tracked and the graph is marked as received.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			// On the first receipt, m_newObject is true while the fields are applied and is
			// cleared at the end of this method.
			m_newObject = true;
		}
		// The ID is applied only when it is positive, so a zero or negative value never replaces
		// the current ID.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("DeviceID")) {
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("GraphConfigWID")) {
			setGraphConfigWID(importObj.getInt("GraphConfigWID"));
		}
		if (importObj.contains("GraphTypeID")) {
			setGraphTypeID(importObj.getString("GraphTypeID"));
		}
		if (importObj.contains("Guid")) {
			setGuid(importObj.getString("Guid"));
		}
		if (importObj.contains("LastModifiedOn")) {
			// A 0 timestamp stands for no date and clears the field, matching how toNetObject
			// writes a null date.
			if (importObj.getLong("LastModifiedOn") != 0) {
				setLastModifiedOn(new Date(importObj.getLong("LastModifiedOn")));
			} else {
				setLastModifiedOn(null);
			}
		}
		if (importObj.contains("LayoutX")) {
			setLayoutX(importObj.getInt("LayoutX"));
		}
		if (importObj.contains("LayoutY")) {
			setLayoutY(importObj.getInt("LayoutY"));
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("ParentGraphID")) {
			setParentGraphID(importObj.getInt("ParentGraphID"));
		}
		if (importObj.contains("RootGraphNodeWID")) {
			setRootGraphNodeWID(importObj.getInt("RootGraphNodeWID"));
		}
		if (importObj.contains("WidgetWID")) {
			setWidgetWID(importObj.getInt("WidgetWID"));
		}
		// Update object reference tracking
		trackReferences();
		// Clear new flag
		m_newObject = false;
		// Because m_hasBeenReceived is now set, later receipts of this graph do not set
		// m_newObject to true again.
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		// Put object attributes
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}
		if (m_deviceIdModified) {
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if (m_graphConfigWidModified) {
			exportObj.putInt("GraphConfigWID", m_graphConfigWid);
		}
		if (m_graphTypeIdModified) {
			exportObj.putString("GraphTypeID", m_graphTypeId);
		}
		if (m_guidModified) {
			exportObj.putString("Guid", m_guid);
		}
		if (m_idModified) {
			// When the ID is modified, the temporary ID is sent alongside it under TempID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_lastModifiedOnModified) {
			if (m_lastModifiedOn != null) {
				exportObj.putLong("LastModifiedOn", m_lastModifiedOn.getTime());
			} else {
				// A null date is encoded as 0, which fromNetObject turns back into null.
				exportObj.putLong("LastModifiedOn", 0l);
			}
		}
		if (m_layoutXModified) {
			exportObj.putInt("LayoutX", m_layoutX);
		}
		if (m_layoutYModified) {
			exportObj.putInt("LayoutY", m_layoutY);
		}
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		if (m_parentGraphIdModified) {
			exportObj.putInt("ParentGraphID", m_parentGraphId);
		}
		if (m_rootGraphNodeWidModified) {
			exportObj.putInt("RootGraphNodeWID", m_rootGraphNodeWid);
		}
		if (m_widgetWidModified) {
			exportObj.putInt("WidgetWID", m_widgetWid);
		}
	}

	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Creates child objects of the listed types with this graph as the parent collection and
		// newClientObject false; any other type returns null.
		if (GraphAlert.class.equals(objectType)) {
			GraphAlert newObject = new GraphAlert(m_dataAccess, this, false);
			return objectType.cast(newObject);
		}
		if (GraphCommonLink.class.equals(objectType)) {
			GraphCommonLink newObject = new GraphCommonLink(m_dataAccess, this, false);
			return objectType.cast(newObject);
		}
		// GraphConfig and GraphNode are collections themselves and are built the same way.
		if (GraphConfig.class.equals(objectType)) {
			GraphConfig newCollection = new GraphConfig(m_dataAccess, this, false);
			return objectType.cast(newCollection);
		}
		if (GraphNode.class.equals(objectType)) {
			GraphNode newCollection = new GraphNode(m_dataAccess, this, false);
			return objectType.cast(newCollection);
		}
		if (TutorialStepGraphNode.class.equals(objectType)) {
			TutorialStepGraphNode newObject = new TutorialStepGraphNode(m_dataAccess, this, false);
			return objectType.cast(newObject);
		}
		if (TutorialStep.class.equals(objectType)) {
			TutorialStep newObject = new TutorialStep(m_dataAccess, this, false);
			return objectType.cast(newObject);
		}
		if (GraphPushDate.class.equals(objectType)) {
			GraphPushDate newObject = new GraphPushDate(m_dataAccess, this, false);
			return objectType.cast(newObject);
		}
		return null;
	}

	// Collection type nested collection access methods

	public GraphAlert[] allGraphAlert() {
		// Returns the tracked GraphAlert children of this collection as a typed array; a null
		// result from getTrackingObjects becomes an empty array.
		DataObject[] objects = getTrackingObjects(GraphAlert.class);
		if (objects != null) {
			GraphAlert[] managedObjects =  new GraphAlert[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphAlert)objects[iObj];
			}
			return managedObjects;
		}
		return new GraphAlert[0];
	}

	public GraphAlert newGraphAlert() {
		// Creates an alert with newClientObject true under this collection and links it back with
		// setGraph.
		GraphAlert newObject = new GraphAlert(m_dataAccess, this, true);
		newObject.setGraph(this);
		return newObject;
	}

	public GraphCommonLink[] allGraphCommonLink() {
		// Same typed copy as allGraphAlert, for common links.
		DataObject[] objects = getTrackingObjects(GraphCommonLink.class);
		if (objects != null) {
			GraphCommonLink[] managedObjects =  new GraphCommonLink[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphCommonLink)objects[iObj];
			}
			return managedObjects;
		}
		return new GraphCommonLink[0];
	}

	public GraphCommonLink newGraphCommonLink() {
		// Creates a common link with newClientObject true and points it at this graph.
		GraphCommonLink newObject = new GraphCommonLink(m_dataAccess, this, true);
		newObject.setGraph(this);
		return newObject;
	}

	public GraphConfig[] allGraphConfig() {
		// Same typed copy, for configs held by this collection.
		DataObject[] objects = getTrackingObjects(GraphConfig.class);
		if (objects != null) {
			GraphConfig[] managedObjects =  new GraphConfig[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphConfig)objects[iObj];
			}
			return managedObjects;
		}
		return new GraphConfig[0];
	}

	public GraphConfig newGraphConfig() {
		// Unlike the other creation methods here, the new config is not linked back with a setter
		// call.
		GraphConfig newObject = new GraphConfig(m_dataAccess, this, true);
		return newObject;
	}

	public GraphNode[] allGraphNode() {
		// Same typed copy, for graph nodes held by this collection.
		DataObject[] objects = getTrackingObjects(GraphNode.class);
		if (objects != null) {
			GraphNode[] managedObjects =  new GraphNode[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphNode)objects[iObj];
			}
			return managedObjects;
		}
		return new GraphNode[0];
	}

	public GraphNode newGraphNode() {
		// Creates a node with newClientObject true and sets its graph to this one.
		GraphNode newObject = new GraphNode(m_dataAccess, this, true);
		newObject.setGraph(this);
		return newObject;
	}

	public TutorialStepGraphNode[] allTutorialStepGraphNode() {
		// Same typed copy, for tutorial step nodes.
		DataObject[] objects = getTrackingObjects(TutorialStepGraphNode.class);
		if (objects != null) {
			TutorialStepGraphNode[] managedObjects =  new TutorialStepGraphNode[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TutorialStepGraphNode)objects[iObj];
			}
			return managedObjects;
		}
		return new TutorialStepGraphNode[0];
	}

	public TutorialStepGraphNode newTutorialStepGraphNode() {
		// Creates a tutorial step node with newClientObject true and points it at this graph.
		TutorialStepGraphNode newObject = new TutorialStepGraphNode(m_dataAccess, this, true);
		newObject.setGraph(this);
		return newObject;
	}

	public TutorialStep[] allTutorialStep() {
		// Same typed copy, for tutorial steps.
		DataObject[] objects = getTrackingObjects(TutorialStep.class);
		if (objects != null) {
			TutorialStep[] managedObjects =  new TutorialStep[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TutorialStep)objects[iObj];
			}
			return managedObjects;
		}
		return new TutorialStep[0];
	}

	public TutorialStep newTutorialStep() {
		// Creates a tutorial step with newClientObject true and points it at this graph.
		TutorialStep newObject = new TutorialStep(m_dataAccess, this, true);
		newObject.setGraph(this);
		return newObject;
	}

	public GraphPushDate[] allGraphPushDate() {
		// Same typed copy, for push dates; a null from getTrackingObjects gives an empty array.
		DataObject[] objects = getTrackingObjects(GraphPushDate.class);
		if (objects != null) {
			GraphPushDate[] managedObjects =  new GraphPushDate[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphPushDate)objects[iObj];
			}
			return managedObjects;
		}
		return new GraphPushDate[0];
	}

	public GraphPushDate newGraphPushDate() {
		// Creates a push date with newClientObject true and links it back to this graph with
		// setGraph.
		GraphPushDate newObject = new GraphPushDate(m_dataAccess, this, true);
		newObject.setGraph(this);
		return newObject;
	}

}
