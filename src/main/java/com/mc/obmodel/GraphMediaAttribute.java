/*
 * Holds one attribute record: a string value, a link to a GraphMediaAttributeType by string ID and
 * a link to a GraphMedia by int ID, each with a modified flag. The reference setters keep the
 * links two-way. When DataAccess finds the parent, this object registers with it; otherwise it
 * waits in a per-DataAccess map keyed by the parent ID, and the getAndClear methods drain that map
 * once the parent loads. toNetObject writes only flagged fields, and fromNetObject applies
 * incoming fields and then calls trackReferences. m_id of zero means no permanent ID yet, so the
 * temp ID stands in until updateObjectID or setID supplies one.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMediaAttribute extends DataObject
{
	public GraphMediaAttribute(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public GraphMediaAttribute(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public GraphMediaAttribute(GraphMediaAttribute primaryObject)
	{
		super(primaryObject);
	}
	
	/**
	 * Marks only a primary object that is neither new nor already modified, so clones and repeated
	 * calls never reach the superclass.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject()){
			if (isPrimaryObject()){
				super.markModified(joinTransaction);
				if (!isReceivedObject()) {
				}
			}
		}
	}

	/**
	 * Text returned by toString and set through setUIDisplay; while it is null, toString falls
	 * back to "<unnamed>".
	 */
	protected String m_uiDisplay = null;
	
	/**
	 * Cached type ID, kept even when the type object is not loaded; getGraphMediaAttributeTypeID
	 * prefers the loaded object's ID.
	 */
	private String m_graphMediaAttributeTypeId = null;
	private boolean m_graphMediaAttributeTypeIdModified;
	public static final String GRAPHMEDIAATTRIBUTETYPEID = "GraphMediaAttributeTypeID";
	
	/**
	 * Loaded parent type, or null when DataAccess could not find it, in which case this object
	 * sits in the unloaded-type map under m_graphMediaAttributeTypeId.
	 */
	private GraphMediaAttributeType m_graphMediaAttributeType = null;
	
	private String m_graphMediaAttributeValue = null;
	private boolean m_graphMediaAttributeValueModified;
	public static final String GRAPHMEDIAATTRIBUTEVALUE = "GraphMediaAttributeValue";
	
	/**
	 * Zero means no media; the add and remove helpers for unloaded media ignore zero.
	 */
	private int m_graphMediaId = 0;
	private boolean m_graphMediaIdModified;
	public static final String GRAPHMEDIAID = "GraphMediaID";
	
	private GraphMedia m_graphMedia = null;
	
	/**
	 * Zero means no permanent ID yet, so getID falls back to the temp ID.
	 */
	private int m_id = 0;
	private boolean m_idModified;
	public static final String ID = "ID";
	
	
	/**
	 * Makes toNetObject write all four fields; fromGraphMediaAttribute calls this when it copies
	 * from an object other than this one's primary.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_graphMediaAttributeTypeIdModified = true;
		m_graphMediaAttributeValueModified = true;
		m_graphMediaIdModified = true;
		m_idModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		m_graphMediaAttributeTypeIdModified = false;
		m_graphMediaAttributeValueModified = false;
		m_graphMediaIdModified = false;
		m_idModified = false;
	}
	
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	
	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text before setID is
	 * reached.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	/**
	 * The loaded object's ID is returned first, so the result follows the linked parent rather
	 * than the cached string.
	 */
	public String getGraphMediaAttributeTypeID()
	{
		if (m_graphMediaAttributeType != null)
		{
			return m_graphMediaAttributeType.getID();
		}
		return m_graphMediaAttributeTypeId;
	}
	
	public void setGraphMediaAttributeTypeID(String newValue)
	{
		// The lookup runs before any state changes; a null result sends the code down the
		// unloaded-reference path further below.
		GraphMediaAttributeType newObj = m_dataAccess.findObject(GraphMediaAttributeType.class, newValue);
		// When a non-empty ID is set on an object that had none, resolving to the already-linked
		// object leaves the flag untouched; in every other case checkModified gets the old value,
		// the new value and the current flag and yields the new flag.
		if ((newValue != null) && (newValue.length() > 0) && ((m_graphMediaAttributeTypeId == null) || (m_graphMediaAttributeTypeId.length() == 0))){
			if (newObj != null && newObj == m_graphMediaAttributeType){
				// No change
			}
			else {
				m_graphMediaAttributeTypeIdModified = checkModified(m_graphMediaAttributeTypeId, newValue, m_graphMediaAttributeTypeIdModified);
			}
		}
		else {
			m_graphMediaAttributeTypeIdModified = checkModified(m_graphMediaAttributeTypeId, newValue, m_graphMediaAttributeTypeIdModified);
		}
		// Unlinks the previous parent only when it is a different object, so setting the same
		// parent again keeps its reference list intact.
		if (m_graphMediaAttributeType != null) {
			// Add/delete references to parent object
			if (m_graphMediaAttributeType != newObj) {
				m_graphMediaAttributeType.removeRefGraphMediaAttribute(this);
			}
		}
		// Add/delete references to unloaded parent object
		if (newValue != m_graphMediaAttributeTypeId) {
			removeUnloadedGraphMediaAttributeTypeRef(m_graphMediaAttributeTypeId);
		}
		// A found parent gets this object registered and any leftover waiting entry for the new ID
		// cleared; otherwise this object waits under the new ID.
		if (newObj != null) {
			newObj.addRefGraphMediaAttribute(this);
			removeUnloadedGraphMediaAttributeTypeRef(newValue);
		}
		else {
			addUnloadedGraphMediaAttributeTypeRef(newValue);
		}
		// Assigned last because addUnloadedGraphMediaAttributeTypeRef sets
		// m_graphMediaAttributeType to null as a side effect.
		m_graphMediaAttributeType = newObj;
		m_graphMediaAttributeTypeId = newValue;
	}
	
	/**
	 * Returns only an already-linked object and performs no lookup, so it is null while the type
	 * is unloaded even if an ID is cached.
	 */
	public GraphMediaAttributeType getGraphMediaAttributeType()
	{
		if (m_graphMediaAttributeType != null)
		{
			return m_graphMediaAttributeType;
		}
		
		return null;
	}
	
	/**
	 * Mirrors setGraphMediaAttributeTypeID but takes the ID from the object; a null object yields
	 * a null ID, which addUnloadedGraphMediaAttributeTypeRef ignores.
	 */
	public void setGraphMediaAttributeType(GraphMediaAttributeType newValue)
	{
		String newID;
		if (newValue != null){
			newID = newValue.getID();
		}
		else {
			newID = null;
		}
		if ((newID != null) && (newID.length() > 0) && ((m_graphMediaAttributeTypeId == null) || (m_graphMediaAttributeTypeId.length() == 0))){
			if (newValue == m_graphMediaAttributeType){
				// No change
			}
			else {
				m_graphMediaAttributeTypeIdModified = checkModified(m_graphMediaAttributeTypeId, newID, m_graphMediaAttributeTypeIdModified);
			}
		}
		else {
			m_graphMediaAttributeTypeIdModified = checkModified(m_graphMediaAttributeTypeId, newID, m_graphMediaAttributeTypeIdModified);
		}
		if (m_graphMediaAttributeType != null) {
			// Add/delete references to parent object
			if (m_graphMediaAttributeType != newValue) {
				m_graphMediaAttributeType.removeRefGraphMediaAttribute(this);
			}
		}
		// Add/delete references to unloaded parent object
		if (m_graphMediaAttributeTypeId != newID) {
			removeUnloadedGraphMediaAttributeTypeRef(m_graphMediaAttributeTypeId);
		}
		// The ID is stored before the add and remove calls, while the object is stored after them
		// because addUnloadedGraphMediaAttributeTypeRef nulls it.
		m_graphMediaAttributeTypeId = newID;
		if (newValue != null) {
			newValue.addRefGraphMediaAttribute(this);
			removeUnloadedGraphMediaAttributeTypeRef(newID);
		}
		else {
			addUnloadedGraphMediaAttributeTypeRef(newID);
		}
		m_graphMediaAttributeType = newValue;
	}
	
	/**
	 * Always clears the link first. A null ID or a non-primary object is not recorded. The map is
	 * created lazily and guarded by the class lock because it lives on the shared DataAccess. The
	 * LinkedHashSet keeps insertion order, and adding an object it already holds changes nothing.
	 */
	void addUnloadedGraphMediaAttributeTypeRef(String refGraphMediaAttributeTypeID)
	{
		m_graphMediaAttributeType = null;
		if (refGraphMediaAttributeTypeID == null){
			return;
		}
		if (!isPrimaryObject()){
			return;
		}
		synchronized (GraphMediaAttribute.class) {
			if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs == null) {
				m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs = new HashMap<String, Set<GraphMediaAttribute>>();
			}
			if (!m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.containsKey(refGraphMediaAttributeTypeID)) {
				m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.put(refGraphMediaAttributeTypeID, new LinkedHashSet<GraphMediaAttribute>());
			}
			m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.get(refGraphMediaAttributeTypeID).add(this);
		}
	}
		
	/**
	 * The unlocked null check is only a quick exit; the map is checked again under the lock. Empty
	 * sets are pruned, and an empty map is reset to null, which makes
	 * addUnloadedGraphMediaAttributeTypeRef create a new map next time.
	 */
	private void removeUnloadedGraphMediaAttributeTypeRef(String refGraphMediaAttributeTypeID)
	{
		if (refGraphMediaAttributeTypeID == null) {
			return;
		}
		if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs == null) {
			return;
		}
		synchronized (GraphMediaAttribute.class) {
			if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs != null) {
				if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.containsKey(refGraphMediaAttributeTypeID)) {
					m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.get(refGraphMediaAttributeTypeID).remove(this);
					if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.get(refGraphMediaAttributeTypeID).isEmpty()) {
						m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.remove(refGraphMediaAttributeTypeID);
					}
					if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.isEmpty()) {
						m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs = null;
					}
				}
			}
		}
	}
		
	/**
	 * Called with a type that has just loaded. For example, attributes A and B that were given
	 * type ID "x" before x loaded sit in the map as {"x": [A, B]}. This method removes that entry,
	 * points both at x, returns [A, B] and sets the map to null once it is empty. When nothing is
	 * waiting, it returns a new empty set.
	 */
	static Collection<GraphMediaAttribute> getAndClearUnloadedGraphMediaAttributeTypeRefs(GraphMediaAttributeType loadedGraphMediaAttributeType)
	{
		String loadedGraphMediaAttributeTypeID = loadedGraphMediaAttributeType.getID();
		DataAccess dataAccess = loadedGraphMediaAttributeType.getDataAccess();
		synchronized (GraphMediaAttribute.class) {
			if (dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs == null) {
				return new LinkedHashSet<GraphMediaAttribute>();
			}
			if (!dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.containsKey(loadedGraphMediaAttributeTypeID)) {
				return new LinkedHashSet<GraphMediaAttribute>();
			}
			Set<GraphMediaAttribute> refGraphMediaAttributes = dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.remove(loadedGraphMediaAttributeTypeID);
			if (dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs.isEmpty()) {
				dataAccess.s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs = null;
			}
			for (GraphMediaAttribute currGraphMediaAttribute : refGraphMediaAttributes) {
				currGraphMediaAttribute.m_graphMediaAttributeType = loadedGraphMediaAttributeType;
			}
			return refGraphMediaAttributes;
		}
	}
	
	public String getGraphMediaAttributeValue()
	{
		return m_graphMediaAttributeValue;
	}
	
	/**
	 * checkModified compares the old and new strings and keeps a flag that is already set.
	 */
	public void setGraphMediaAttributeValue(String newValue)
	{
		m_graphMediaAttributeValueModified = checkModified(m_graphMediaAttributeValue, newValue, m_graphMediaAttributeValueModified);		
		m_graphMediaAttributeValue = newValue;
	}

	/**
	 * Prefers the loaded media's ID over the cached int.
	 */
	public int getGraphMediaID()
	{
		if (m_graphMedia != null)
		{
			return m_graphMedia.getID();
		}
		return m_graphMediaId;
	}
	
	/**
	 * Follows the same steps as setGraphMediaAttributeTypeID with int IDs. The no-change shortcut
	 * applies only when the new ID is positive and the current ID is negative. Here newValue !=
	 * m_graphMediaId compares int values.
	 */
	public void setGraphMediaID(int newValue)
	{
		GraphMedia newObj = m_dataAccess.findObject(GraphMedia.class, newValue);
		if ((newValue > 0) && (m_graphMediaId < 0)){
			if (newObj == m_graphMedia){
				// No change
			}
			else {
				m_graphMediaIdModified = checkModified(m_graphMediaId, newValue, m_graphMediaIdModified);
			}
		}
		else {
			m_graphMediaIdModified = checkModified(m_graphMediaId, newValue, m_graphMediaIdModified);
		}
		if (m_graphMedia != null) {
			// Add/delete references to parent object
			if (m_graphMedia != newObj) {
				m_graphMedia.removeRefGraphMediaAttribute(this);
			}
		}
		// Add/delete references to unloaded parent object
		if (newValue != m_graphMediaId) {
			removeUnloadedGraphMediaRef(m_graphMediaId);
		}
		if (newObj != null) {
			newObj.addRefGraphMediaAttribute(this);
			removeUnloadedGraphMediaRef(newValue);
		}
		else {
			addUnloadedGraphMediaRef(newValue);
		}
		m_graphMedia = newObj;
		m_graphMediaId = newValue;
	}
	
	public GraphMedia getGraphMedia()
	{
		if (m_graphMedia != null)
		{
			return m_graphMedia;
		}
		
		return null;
	}
	
	/**
	 * A null media gives ID 0, which addUnloadedGraphMediaRef ignores, so clearing the media
	 * leaves nothing waiting.
	 */
	public void setGraphMedia(GraphMedia newValue)
	{
		int newID;
		if (newValue != null){
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		if ((newID > 0) && (m_graphMediaId < 0)){
			if (newValue == m_graphMedia){
				// No change
			}
			else {
				m_graphMediaIdModified = checkModified(m_graphMediaId, newID, m_graphMediaIdModified);
			}
		}
		else {
			m_graphMediaIdModified = checkModified(m_graphMediaId, newID, m_graphMediaIdModified);
		}
		if (m_graphMedia != null) {
			// Add/delete references to parent object
			if (m_graphMedia != newValue) {
				m_graphMedia.removeRefGraphMediaAttribute(this);
			}
		}
		// Add/delete references to unloaded parent object
		if (m_graphMediaId != newID) {
			removeUnloadedGraphMediaRef(m_graphMediaId);
		}
		m_graphMediaId = newID;
		if (newValue != null) {
			newValue.addRefGraphMediaAttribute(this);
			removeUnloadedGraphMediaRef(newID);
		}
		else {
			addUnloadedGraphMediaRef(newID);
		}
		m_graphMedia = newValue;
	}
	
	/**
	 * Same as addUnloadedGraphMediaAttributeTypeRef but keyed by Integer, with 0 meaning no
	 * reference.
	 */
	void addUnloadedGraphMediaRef(int refGraphMediaID)
	{
		m_graphMedia = null;
		if (refGraphMediaID == 0){
			return;
		}
		if (!isPrimaryObject()){
			return;
		}
		synchronized (GraphMediaAttribute.class) {
			if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs == null) {
				m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs = new HashMap<Integer, Set<GraphMediaAttribute>>();
			}
			if (!m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.containsKey(refGraphMediaID)) {
				m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.put(refGraphMediaID, new LinkedHashSet<GraphMediaAttribute>());
			}
			m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.get(refGraphMediaID).add(this);
		}
	}
		
	/**
	 * Removes this object from the waiting set for one media ID, then prunes the empty set and the
	 * empty map under the class lock.
	 */
	private void removeUnloadedGraphMediaRef(int refGraphMediaID)
	{
		if (refGraphMediaID == 0) {
			return;
		}
		if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs == null) {
			return;
		}
		synchronized (GraphMediaAttribute.class) {
			if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs != null) {
				if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.containsKey(refGraphMediaID)) {
					m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.get(refGraphMediaID).remove(this);
					if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.get(refGraphMediaID).isEmpty()) {
						m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.remove(refGraphMediaID);
					}
					if (m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.isEmpty()) {
						m_dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs = null;
					}
				}
			}
		}
	}
		
	/**
	 * Drains the set waiting on the loaded media's ID, sets each member's m_graphMedia and returns
	 * the set; it returns a new empty set when no one is waiting.
	 */
	static Collection<GraphMediaAttribute> getAndClearUnloadedGraphMediaRefs(GraphMedia loadedGraphMedia)
	{
		int loadedGraphMediaID = loadedGraphMedia.getID();
		DataAccess dataAccess = loadedGraphMedia.getDataAccess();
		synchronized (GraphMediaAttribute.class) {
			if (dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs == null) {
				return new LinkedHashSet<GraphMediaAttribute>();
			}
			if (!dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.containsKey(loadedGraphMediaID)) {
				return new LinkedHashSet<GraphMediaAttribute>();
			}
			Set<GraphMediaAttribute> refGraphMediaAttributes = dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.remove(loadedGraphMediaID);
			if (dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs.isEmpty()) {
				dataAccess.s_GraphMediaAttributeUnloadedGraphMediaRefs = null;
			}
			for (GraphMediaAttribute currGraphMediaAttribute : refGraphMediaAttributes) {
				currGraphMediaAttribute.m_graphMedia = loadedGraphMedia;
			}
			return refGraphMediaAttributes;
		}
	}
	
	public int getObjectID()
	{
		return getID();
	}
		
		public void setObjectID(int id)
		{
			setID(id);
		}

	/**
	 * When there is no permanent ID, the temp ID from getObjectTempID is returned, so an unsaved
	 * object still has a usable ID.
	 */
	public int getID(){
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}
	
	/**
	 * Untracks before the change and tracks again afterwards, so tracking sees the new ID. The
	 * flag is updated only when the new ID is not positive, the temp ID is non-negative, or a
	 * permanent ID already exists. For example, with m_id 0 and temp ID -5, setID(42) leaves the
	 * flag untouched. A positive ID counts down m_objectIDLatch, which releases waiters once it
	 * reaches zero.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}				
		trackObject();
	}
	
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		
		return "<unnamed>";
	}
	
	/**
	 * Only the primary object tracks references. Missing parents are resolved by cached ID through
	 * findObject, and each parent is either linked or this object is queued under its ID.
	 * fromNetObject calls this after the fields are applied.
	 */
	public void trackReferences()	{
		if (!isPrimaryObject()){
			return;
		}
		if (m_graphMediaAttributeType == null)	{
			m_graphMediaAttributeType = m_dataAccess.findObject(GraphMediaAttributeType.class, m_graphMediaAttributeTypeId);
		}
		if (m_graphMediaAttributeType != null)	{
			m_graphMediaAttributeType.addRefGraphMediaAttribute(this);
		}
		else {
			addUnloadedGraphMediaAttributeTypeRef(m_graphMediaAttributeTypeId);
		}
		if (m_graphMedia == null)	{
			m_graphMedia = m_dataAccess.findObject(GraphMedia.class, m_graphMediaId);
		}
		if (m_graphMedia != null)	{
			m_graphMedia.addRefGraphMediaAttribute(this);
		}
		else {
			addUnloadedGraphMediaRef(m_graphMediaId);
		}
	}
	
	/**
	 * Undoes trackReferences: unlinks any loaded parents and removes any waiting entries for the
	 * cached IDs; the IDs themselves are kept.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()){
			return;
		}
		if (m_graphMediaAttributeType != null)	{
			m_graphMediaAttributeType.removeRefGraphMediaAttribute(this);
			m_graphMediaAttributeType = null;
		}
		removeUnloadedGraphMediaAttributeTypeRef(m_graphMediaAttributeTypeId);
		if (m_graphMedia != null)	{
			m_graphMedia.removeRefGraphMediaAttribute(this);
			m_graphMedia = null;
		}
		removeUnloadedGraphMediaRef(m_graphMediaId);
	}
	
	
	protected void deleteCascade() {
	}

	/**
	 * Delegates to matchObjectID, so the answer depends on how the superclass compares permanent
	 * and temp IDs.
	 */
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Equal when the other object is a GraphMediaAttribute whose permanent ID or temp ID matches
	 * this object through matchObjectID.
	 */
	public boolean equals(Object thatObject)
	{		
		if (this == thatObject) {return true;}
		if (!(thatObject instanceof GraphMediaAttribute)) {return false;}
		GraphMediaAttribute aObject = (GraphMediaAttribute)thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		return true;
	}
	
	/**
	 * A constant hash stays consistent with equals, which can match objects on different ID kinds,
	 * at the cost of every instance sharing one hash bucket.
	 */
	public int hashCode()
	{
		return 0;
	}
	
	/**
	 * Replaces a temp ID with its permanent one. For example, if m_graphMediaId is 7 and
	 * GraphMedia temp ID 7 becomes "120", setGraphMediaID(120) relinks the media. When this
	 * object's own temp ID matches and objectType is this class, setID takes the new value.
	 * Non-numeric objectNewID throws NumberFormatException.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)	{
		boolean updatedObjectID = false;
		if ((objectType.equals(GraphMedia.class)) && (this.m_graphMediaId == objectTempID)){
			setGraphMediaID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (m_objectTempID == objectTempID){
			if ((objectType.equals(getClass()))){
				setID(Integer.valueOf(objectNewID));	
				updatedObjectID = true;
			}
		}
		// Reads the field once so the null check and both calls use the same clone; the clone is
		// then untracked so it is not left in any parent or waiting map.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)	{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	/**
	 * The clone is built against this object's primary, then takes field values, flags and IDs
	 * from this object.
	 */
	public DataObject cloneDataObject() {
		GraphMediaAttribute cloneObj = new GraphMediaAttribute((GraphMediaAttribute)m_primaryObject);
		cloneObj.fromGraphMediaAttribute(this, true);
		return cloneObj;
	}
	
	public void fromDataObject(DataObject importObj) {
		fromGraphMediaAttribute((GraphMediaAttribute)importObj, true);
	}
	
	/**
	 * Copies through the setters so parent links and waiting maps are updated, then overwrites
	 * each flag with the source's flag. IDs are copied only when copyIDs is set, and setID runs
	 * only for a positive source ID. Importing from anything other than the primary marks every
	 * field modified.
	 */
	public void fromGraphMediaAttribute(GraphMediaAttribute importObj, boolean copyIDs) {
		this.setGraphMediaAttributeTypeID(importObj.getGraphMediaAttributeTypeID());
		this.m_graphMediaAttributeTypeIdModified = importObj.m_graphMediaAttributeTypeIdModified;
		this.setGraphMediaAttributeValue(importObj.getGraphMediaAttributeValue());
		this.m_graphMediaAttributeValueModified = importObj.m_graphMediaAttributeValueModified;
		this.setGraphMediaID(importObj.getGraphMediaID());
		this.m_graphMediaIdModified = importObj.m_graphMediaIdModified;
		if (copyIDs) {
			this.m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				this.setID(importObj.getID());
			}
			this.m_idModified = importObj.m_idModified;
		}
		if (importObj != this.m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	/**
	 * m_newObject is true only while a first receipt is being applied and is cleared at the end.
	 * Fields missing from importObj keep their values, and ID is applied only when positive.
	 * trackReferences then links or queues parents for the final IDs.
	 */
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		if (importObj.getInt(ID) > 0) {
			this.setID(importObj.getInt(ID));
		}
		if (importObj.contains(GRAPHMEDIAATTRIBUTETYPEID)) {
			this.setGraphMediaAttributeTypeID(importObj.getString(GRAPHMEDIAATTRIBUTETYPEID));
		}
		if (importObj.contains(GRAPHMEDIAATTRIBUTEVALUE)) {
			this.setGraphMediaAttributeValue(importObj.getString(GRAPHMEDIAATTRIBUTEVALUE));
		}
		if (importObj.contains(GRAPHMEDIAID)) {
			this.setGraphMediaID(importObj.getInt(GRAPHMEDIAID));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	/**
	 * Writes only flagged fields from the cached fields, not the getters. When the ID is flagged,
	 * both the temp ID under "TempID" and m_id are written.
	 */
	public void toNetObject(NetObject exportObj) {
		if (m_graphMediaAttributeTypeIdModified) {
			exportObj.putString(GRAPHMEDIAATTRIBUTETYPEID, this.m_graphMediaAttributeTypeId);
		}
		if (m_graphMediaAttributeValueModified) {
			exportObj.putString(GRAPHMEDIAATTRIBUTEVALUE, this.m_graphMediaAttributeValue);
		}
		if (m_graphMediaIdModified) {
			exportObj.putInt(GRAPHMEDIAID, this.m_graphMediaId);
		}
		if (m_idModified) {
			exportObj.putInt("TempID", this.m_objectTempID);
			exportObj.putInt(ID, this.m_id);
		}
	}
}
