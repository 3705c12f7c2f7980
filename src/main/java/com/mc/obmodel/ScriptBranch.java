/*
 * Holds one script branch: an int-keyed data object with a position, name, type, XML text and
 * three foreign keys (an image header by string SID, a script element and a script by int ID).
 * Each setter updates a per-field modified flag through checkModified, toNetObject writes only the
 * flagged fields, and fromNetObject applies the fields present in a received object and then calls
 * trackReferences. A foreign key whose target is found through m_dataAccess.findObject is linked
 * both ways with addRefScriptBranch. When the target is not found, the branch waits in a
 * per-DataAccess map keyed by the missing ID. The static getAndClear methods hand those waiting
 * branches to the target once it is loaded. Changes to the waiting maps happen under the
 * ScriptBranch class lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptBranch extends DataObject 
{
	
	// constructor
	public ScriptBranch(DataAccess parentAccess, boolean newClientObject)
	{
		// The INT key type matches the int m_id used as this object's primary key.
		super(parentAccess, newClientObject, AbstractDataObjectKey.Type.INT); 
	}

	public ScriptBranch(DataAccess parentAccess, DataCollection parent, boolean newClientObject)
	{
		super(parentAccess, parent, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ScriptBranch(ScriptBranch primaryObject)
	{
		// Builds a secondary copy tied to the given primary; cloneDataObject uses this constructor
		// before copying values in.
		super(primaryObject);
	}
	
    protected void markModified(DataTransaction joinTransaction)
    {
    	// Only an object that is neither already modified nor new is marked, and only when it is
    	// the primary object, so clones never reach super.markModified.
    	if(!isModifiedObject() && !isNewObject())
    	{
    		if(isPrimaryObject())
    		{
    			super.markModified(joinTransaction);
    			if(!isReceivedObject())
    			{
    			}
    		}
    	}
    }
    
    // ui display string
    protected String m_uiDisplay = null;

	// properties

	private int m_branchPosition = 0;
	/**
	 * Each property has a matching modified flag, and toNetObject reads these flags to decide
	 * which values to send.
	 */
	private boolean m_branchPositionModified;

	// primary key
	private int m_id = 0;
	private boolean m_idModified;

	// foreign key
	private String m_imageHeaderSid = null;
	private boolean m_imageHeaderSidModified;
	/**
	 * Cached target of the image header SID; while it is set, getImageHeaderSID returns the
	 * target's ID instead of m_imageHeaderSid.
	 */
	private ImageHeader m_imageHeader = null;
	
	// optional, can be null
	private String m_name = null;
	private boolean m_nameModified;

	// foreign key
	private int m_scriptElementId = 0;
	private boolean m_scriptElementIdModified;
	private ScriptElement m_scriptElement = null;
	
	// foreign key
	private int m_scriptId = 0;
	private boolean m_scriptIdModified;
	private Script m_script = null;
	
	// optional, can be null
	private String m_type = null;
	private boolean m_typeModified;
	
	// optional, can be null
	private String m_xmlData = null;
	private boolean m_xmlDataModified;
	

	// abstract methods
	
	// abstract methods - ModifiedFlags
	protected void markAllModifiedFlags()
    {
		// Called when copying from an object other than the primary, so that every field is
		// written on the next export.
		m_branchPositionModified = true;
		m_idModified = true;
		m_imageHeaderSidModified = true;
		m_nameModified = true;
		m_scriptElementIdModified = true;
		m_scriptIdModified = true;
		m_typeModified = true;
		m_xmlDataModified = true;
    }
    
	// abstract methods - ModifiedFlags
    protected void clearModifiedFlags()
    {
		// With all flags false, toNetObject writes no properties at all.
		m_branchPositionModified = false;
		m_idModified = false;
		m_imageHeaderSidModified = false;
		m_nameModified = false;
		m_scriptElementIdModified = false;
		m_scriptIdModified = false;
		m_typeModified = false;
		m_xmlDataModified = false;
    }

	// abstract methods - ObjectID
	public String getIDString()
	{
		// Goes through getID, so an object without a server ID reports its temporary ID here.
		return String.valueOf(getID());
	}
	
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for text that is not a decimal int.
		setID(Integer.valueOf(newID));
	}

	// BranchPosition property
	public int getBranchPosition()
    {
		return m_branchPosition;
	}

	public void setBranchPosition(int newValue)
	{
		// The new flag comes from checkModified, given the old value, the new value and the
		// current flag; the value itself is stored afterwards.
		m_branchPositionModified = checkModified(m_branchPosition, newValue, m_branchPositionModified);
		m_branchPosition = newValue;
	}

	// ID property
	public int getObjectID()
	{
		return getID();
	}
    
	public void setObjectID(int id)
	{
		setID(id);
	}
    
	public int getID()
	{
		// A zero m_id means no real ID has been assigned yet, so the temporary ID stands in for
		// it.
		if(m_id == 0) 
		{
			return getObjectTempID();
		}
		return m_id;
	}

	public void setID(int newValue)
	{
		// The object is untracked under its old identity before the ID changes, and trackObject at
		// the end registers it again under the new one.
		if(m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// With a temp ID of -3 and m_id still 0, setID(57) fails all three tests and leaves
		// m_idModified unchanged; a non-positive new value or an existing real ID always updates
		// the flag.
		if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if(m_id > 0)
		{
			// Only a positive ID counts the latch down; setting 0 or a negative value never
			// releases it.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	// ImageHeaderSID property
	// foreign key reference by external ID
	public String getImageHeaderSID()
	{
		// Prefers the linked object's current ID over the stored SID.
		if(m_imageHeader != null) 
		{
			return m_imageHeader.getID();
		}
		return m_imageHeaderSid;
	}

	public void setImageHeaderSID(String newValue)
	{
		// The target is looked up before any state changes, so the tests below compare it with the
		// current link.
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class, newValue);
		// The flag is left alone in one case only: a non-empty new SID replacing an empty or null
		// one whose lookup finds the object that is already linked.
		if(newValue == null || newValue.length() <= 0 || m_imageHeaderSid != null && m_imageHeaderSid.length() != 0 || newObj == null || newObj != m_imageHeader)
		{
			m_imageHeaderSidModified = checkModified(m_imageHeaderSid, newValue, m_imageHeaderSidModified);
		}
		// Detaches this branch from the previous header only when the target actually changes.
		if(m_imageHeader != null && m_imageHeader != newObj)
		{
			m_imageHeader.removeRefScriptBranch(this);
		}
		// When the SID reference changes, the branch leaves any waiting list kept under the old
		// SID.
		if(newValue != m_imageHeaderSid) 
		{
			removeUnloadedImageHeaderRef(m_imageHeaderSid);
		}
		// A found header registers this branch directly; otherwise the branch waits under the new
		// SID until that header is loaded.
		if(newObj != null)
		{
			newObj.addRefScriptBranch(this);
			removeUnloadedImageHeaderRef(newValue);
		} else {
			addUnloadedImageHeaderRef(newValue);
		}
		// The cache is assigned after addUnloadedImageHeaderRef, which clears it, so the final
		// value is newObj.
		m_imageHeader = newObj;
		m_imageHeaderSid = newValue;
	}

	public ImageHeader getImageHeader()
	{
		// Returns only the cached object and does no lookup, so an unresolved SID yields null.
		if(m_imageHeader != null) 
		{
			return m_imageHeader;
		}
		return null;
	}
	
	public void setImageHeader(ImageHeader newValue)
	{
		// Follows setImageHeaderSID step for step, but takes the SID from the given object; a null
		// object gives a null SID.
		String newID; 
		if(newValue != null) 
		{
			newID = newValue.getID();
		} else {
			newID = null;
		}
		if(newID == null || newID.length() <= 0 || m_imageHeaderSid != null && m_imageHeaderSid.length() != 0 || newValue != m_imageHeader)
		{
			m_imageHeaderSidModified = checkModified(m_imageHeaderSid, newID, m_imageHeaderSidModified);
		}
		if(m_imageHeader != null && m_imageHeader != newValue)
		{
			m_imageHeader.removeRefScriptBranch(this);
		}
		if(m_imageHeaderSid != newID) 
		{
			removeUnloadedImageHeaderRef(m_imageHeaderSid);
		}
		// The SID is stored before registering, so the object and the SID agree when
		// addRefScriptBranch runs.
		m_imageHeaderSid = newID;
		if(newValue != null)
		{
			newValue.addRefScriptBranch(this);
			removeUnloadedImageHeaderRef(newID);
		} else {
			addUnloadedImageHeaderRef(newID);
		}
		m_imageHeader = newValue;
	}
	
    void addUnloadedImageHeaderRef(String refImageHeaderID)
    {
    	// The cached object is cleared even when the method returns early below.
    	m_imageHeader = null;
    	// A null SID is never parked, and secondary copies never join the shared waiting map.
    	if(refImageHeaderID == null)
    		return;

    	if(!isPrimaryObject())
    	{
    		return;
    	}
    	synchronized (ScriptBranch.class)
    	{
			if(m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs == null)
			{
	    		// The map is created lazily, because removal sets it back to null once nothing is
	    		// waiting.
	    		m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs = new HashMap<String, Set<ScriptBranch>>();
	    	}
			if(!m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.containsKey(refImageHeaderID)) 
			{
				m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<ScriptBranch>());
			}
			// The set is a LinkedHashSet, so adding the same branch twice keeps a single entry in
			// first-added order.
			m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.get(refImageHeaderID).add(this); 
    	}
    }

    private void removeUnloadedImageHeaderRef(String refImageHeaderID)
    {
    	if(refImageHeaderID == null)
    		return;
    	
    	// Quick exit without locking; the test is repeated inside the lock because another thread
    	// can null the map in between.
    	if(m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs == null)
    	{
    		return;
    	}
    	synchronized (ScriptBranch.class)
    	{
			if(m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs != null)
			{
				if(m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.containsKey(refImageHeaderID)) 
				{
					m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);
					// Empty sets and an empty map are dropped, so a null map means no branch waits
					// on any image header.
					if(m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty())
					{
						m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.remove(refImageHeaderID);
					}
					if(m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.isEmpty()) 
					{
						m_dataAccess.s_ScriptBranchUnloadedImageHeaderRefs = null;
					}
				}
			}
    	}
    }
    
    /**
     * A loaded ImageHeader may match ScriptBranch's 
     *     unloaded class refs.
     * If so, return the found ScriptBranchs.
     * If none are found, return a dummy empty set.
     * This algorithm may remove the found ScriptBranchs from the unloaded refs lookup map.
     * @param loadedImageHeader
     * @return Collection<ScriptBranch>
     */
    static Collection<ScriptBranch> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader)
    {
    	// The map is taken from the loaded header's own DataAccess, so branches waiting in another
    	// DataAccess are not matched.
    	String loadedImageHeaderID = loadedImageHeader.getID();
    	DataAccess dataAccess = loadedImageHeader.getDataAccess(); 
    	synchronized (ScriptBranch.class)
    	{
			// The empty set is a fresh object, so callers can iterate over the result without a
			// null check.
			if(dataAccess.s_ScriptBranchUnloadedImageHeaderRefs == null || 
				  !dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID)) 
			{
				return new LinkedHashSet<ScriptBranch>(); 
			}
			// The whole set is removed at once: if branches A and B wait on header "X", loading
			// "X" returns {A, B}, removes key "X", and the map becomes null if nothing else is
			// waiting.
			Set<ScriptBranch> refScriptBranchs = dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.remove(loadedImageHeaderID);
			if(dataAccess.s_ScriptBranchUnloadedImageHeaderRefs.isEmpty()) 
			{
				dataAccess.s_ScriptBranchUnloadedImageHeaderRefs = null;
			}
			for (ScriptBranch currScriptBranch : refScriptBranchs) 
			{
				// Only the cached field is set here; calling addRefScriptBranch for these branches
				// is left to the caller.
				currScriptBranch.m_imageHeader = loadedImageHeader;
			}
			return refScriptBranchs;
    	}
    }

	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		// Names longer than 32 chars are cut: a 40-char name keeps its first 32.
		if(newValue != null && newValue.length() > 32)
			newValue = newValue.substring(0, 32);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	// ScriptElementID property
	// foreign key reference by internal ID
	public int getScriptElementID()
	{
		if(m_scriptElement != null) 
		{
			return m_scriptElement.getID();
		}
		return m_scriptElementId;
	}

	public void setScriptElementID(int newValue)
	{
		ScriptElement newObj = m_dataAccess.findObject(ScriptElement.class, newValue);
		// The flag is kept only when a negative ID is replaced by a positive one that resolves to
		// the already-linked element, as when updateObjectID swaps a temp ID of -5 for a server ID
		// of 12.
		if(newValue <= 0 || m_scriptElementId >= 0 || newObj != m_scriptElement)
		{
			m_scriptElementIdModified = checkModified(m_scriptElementId, newValue, m_scriptElementIdModified);
		}
		if(m_scriptElement != null && m_scriptElement != newObj)
		{
			m_scriptElement.removeRefScriptBranch(this);
		}
		// Leaves the waiting list of the old ID only when the ID value changes.
		if(newValue != m_scriptElementId) 
		{
			removeUnloadedScriptElementRef(m_scriptElementId);
		}
		// A found element registers this branch; otherwise the branch waits under the new ID.
		if(newObj != null)
		{
			newObj.addRefScriptBranch(this);
			removeUnloadedScriptElementRef(newValue);
		} else {
			addUnloadedScriptElementRef(newValue);
		}
		m_scriptElement = newObj;
		m_scriptElementId = newValue;
	}

	public ScriptElement getScriptElement()
	{
		if(m_scriptElement != null) 
		{
			return m_scriptElement;
		}
		return null;
	}
	
	public void setScriptElement(ScriptElement newValue)
	{
		int newID; 
		if(newValue != null) 
		{
			// A null element maps to ID 0, which addUnloadedScriptElementRef treats as no
			// reference and never parks.
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if(newID <= 0 || m_scriptElementId >= 0 || newValue != m_scriptElement)
		{
			m_scriptElementIdModified = checkModified(m_scriptElementId, newID, m_scriptElementIdModified);
		}
		if(m_scriptElement != null && m_scriptElement != newValue)
		{
			m_scriptElement.removeRefScriptBranch(this);
		}
		if(m_scriptElementId != newID) 
		{
			removeUnloadedScriptElementRef(m_scriptElementId);
		}
		// The ID is stored before registering, so the element and the ID agree when
		// addRefScriptBranch runs.
		m_scriptElementId = newID;
		if(newValue != null)
		{
			newValue.addRefScriptBranch(this);
			removeUnloadedScriptElementRef(newID);
		} else {
			addUnloadedScriptElementRef(newID);
		}
		m_scriptElement = newValue;
	}
	
    void addUnloadedScriptElementRef(int refScriptElementID)
    {
    	// The cached element is cleared before the early returns for ID 0 and for secondary
    	// copies; negative temp IDs can still be parked.
    	m_scriptElement = null;
    	if(refScriptElementID == 0)
    		return;
    
    	if(!isPrimaryObject())
    	{
    		return;
    	}
    	synchronized (ScriptBranch.class)
    	{
			if(m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs == null)
			{
	    		m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs = new HashMap<Integer, Set<ScriptBranch>>();
	    	}
			if(!m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.containsKey(refScriptElementID)) 
			{
				m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.put(refScriptElementID, new LinkedHashSet<ScriptBranch>());
			}
			m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.get(refScriptElementID).add(this); 
    	}
    }

    private void removeUnloadedScriptElementRef(int refScriptElementID)
    {
    	if(refScriptElementID == 0) 	{
    		return;
    	}
    	
    	// Quick exit without locking; the null test is repeated inside the lock.
    	if(m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs == null)
    	{
    		return;
    	}
    	synchronized (ScriptBranch.class)
    	{
			if(m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs != null)
			{
				if(m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.containsKey(refScriptElementID)) 
				{
					m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.get(refScriptElementID).remove(this);
					// Empty sets and an empty map are dropped, so a null map means no branch is
					// waiting for a script element.
					if(m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.get(refScriptElementID).isEmpty())
					{
						m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.remove(refScriptElementID);
					}
					if(m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs.isEmpty()) 
					{
						m_dataAccess.s_ScriptBranchUnloadedScriptElementRefs = null;
					}
				}
			}
    	}
    }

    /**
     * A loaded ScriptElement may match ScriptBranch's 
     *     unloaded class refs.
     * If so, return the found ScriptBranchs.
     * If none are found, return a dummy empty set.
     * This algorithm may remove the found ScriptBranchs from the unloaded refs lookup map.
     * @param loadedScriptElement
     * @return Collection<ScriptBranch>
     */
    static Collection<ScriptBranch> getAndClearUnloadedScriptElementRefs(ScriptElement loadedScriptElement)
    {
    	int loadedScriptElementID = loadedScriptElement.getID();
    	DataAccess dataAccess = loadedScriptElement.getDataAccess(); 
    	synchronized (ScriptBranch.class)
    	{
			if(dataAccess.s_ScriptBranchUnloadedScriptElementRefs == null || 
				  !dataAccess.s_ScriptBranchUnloadedScriptElementRefs.containsKey(loadedScriptElementID)) 
			{
				return new LinkedHashSet<ScriptBranch>(); 
			}
			// Removing the key hands every waiting branch to the caller exactly once; a second
			// call for the same element returns an empty set.
			Set<ScriptBranch> refScriptBranchs = dataAccess.s_ScriptBranchUnloadedScriptElementRefs.remove(loadedScriptElementID);
			if(dataAccess.s_ScriptBranchUnloadedScriptElementRefs.isEmpty()) 
			{
				dataAccess.s_ScriptBranchUnloadedScriptElementRefs = null;
			}
			for (ScriptBranch currScriptBranch : refScriptBranchs) 
			{
				// Points each waiting branch's cache at the loaded element, so getScriptElementID
				// then reports that element's ID.
				currScriptBranch.m_scriptElement = loadedScriptElement;
			}
			return refScriptBranchs;
    	}
    }
	// ScriptID property
	// foreign key reference by internal ID
	public int getScriptID()
	{
		if(m_script != null) 
		{
			return m_script.getID();
		}
		return m_scriptId;
	}

	public void setScriptID(int newValue)
	{
		Script newObj = m_dataAccess.findObject(Script.class, newValue);
		// Same rule as for script elements: the flag is kept only when a negative ID is replaced
		// by a positive one that resolves to the already-linked script.
		if(newValue <= 0 || m_scriptId >= 0 || newObj != m_script)
		{
			m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
		}
		if(m_script != null && m_script != newObj)
		{
			m_script.removeRefScriptBranch(this);
		}
		if(newValue != m_scriptId) 
		{
			removeUnloadedScriptRef(m_scriptId);
		}
		// A found script registers this branch; otherwise the branch waits under the new ID.
		if(newObj != null)
		{
			newObj.addRefScriptBranch(this);
			removeUnloadedScriptRef(newValue);
		} else {
			addUnloadedScriptRef(newValue);
		}
		m_script = newObj;
		m_scriptId = newValue;
	}

	public Script getScript()
	{
		if(m_script != null) 
		{
			return m_script;
		}
		return null;
	}
	
	public void setScript(Script newValue)
	{
		int newID; 
		if(newValue != null) 
		{
			// A null script maps to ID 0, which clears the cache and parks nothing.
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if(newID <= 0 || m_scriptId >= 0 || newValue != m_script)
		{
			m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
		}
		if(m_script != null && m_script != newValue)
		{
			m_script.removeRefScriptBranch(this);
		}
		if(m_scriptId != newID) 
		{
			removeUnloadedScriptRef(m_scriptId);
		}
		m_scriptId = newID;
		if(newValue != null)
		{
			newValue.addRefScriptBranch(this);
			removeUnloadedScriptRef(newID);
		} else {
			addUnloadedScriptRef(newID);
		}
		m_script = newValue;
	}
	
    void addUnloadedScriptRef(int refScriptID)
    {
    	// The cached script is cleared first; ID 0 and secondary copies return without touching
    	// the shared map.
    	m_script = null;
    	if(refScriptID == 0)
    		return;
    
    	if(!isPrimaryObject())
    	{
    		return;
    	}
    	synchronized (ScriptBranch.class)
    	{
			if(m_dataAccess.s_ScriptBranchUnloadedScriptRefs == null)
			{
	    		m_dataAccess.s_ScriptBranchUnloadedScriptRefs = new HashMap<Integer, Set<ScriptBranch>>();
	    	}
			if(!m_dataAccess.s_ScriptBranchUnloadedScriptRefs.containsKey(refScriptID)) 
			{
				m_dataAccess.s_ScriptBranchUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<ScriptBranch>());
			}
			m_dataAccess.s_ScriptBranchUnloadedScriptRefs.get(refScriptID).add(this); 
    	}
    }

    private void removeUnloadedScriptRef(int refScriptID)
    {
    	if(refScriptID == 0) 	{
    		return;
    	}
    	
    	// Quick exit without locking; the null test is repeated inside the lock.
    	if(m_dataAccess.s_ScriptBranchUnloadedScriptRefs == null)
    	{
    		return;
    	}
    	synchronized (ScriptBranch.class)
    	{
			if(m_dataAccess.s_ScriptBranchUnloadedScriptRefs != null)
			{
				if(m_dataAccess.s_ScriptBranchUnloadedScriptRefs.containsKey(refScriptID)) 
				{
					m_dataAccess.s_ScriptBranchUnloadedScriptRefs.get(refScriptID).remove(this);
					// Empty sets and an empty map are dropped, keeping a null map as the sign that
					// nothing is waiting.
					if(m_dataAccess.s_ScriptBranchUnloadedScriptRefs.get(refScriptID).isEmpty())
					{
						m_dataAccess.s_ScriptBranchUnloadedScriptRefs.remove(refScriptID);
					}
					if(m_dataAccess.s_ScriptBranchUnloadedScriptRefs.isEmpty()) 
					{
						m_dataAccess.s_ScriptBranchUnloadedScriptRefs = null;
					}
				}
			}
    	}
    }

    /**
     * A loaded Script may match ScriptBranch's 
     *     unloaded class refs.
     * If so, return the found ScriptBranchs.
     * If none are found, return a dummy empty set.
     * This algorithm may remove the found ScriptBranchs from the unloaded refs lookup map.
     * @param loadedScript
     * @return Collection<ScriptBranch>
     */
    static Collection<ScriptBranch> getAndClearUnloadedScriptRefs(Script loadedScript)
    {
    	int loadedScriptID = loadedScript.getID();
    	DataAccess dataAccess = loadedScript.getDataAccess(); 
    	synchronized (ScriptBranch.class)
    	{
			if(dataAccess.s_ScriptBranchUnloadedScriptRefs == null || 
				  !dataAccess.s_ScriptBranchUnloadedScriptRefs.containsKey(loadedScriptID)) 
			{
				return new LinkedHashSet<ScriptBranch>(); 
			}
			// The loaded script's DataAccess supplies the map, and its ID is read before locking.
			Set<ScriptBranch> refScriptBranchs = dataAccess.s_ScriptBranchUnloadedScriptRefs.remove(loadedScriptID);
			if(dataAccess.s_ScriptBranchUnloadedScriptRefs.isEmpty()) 
			{
				dataAccess.s_ScriptBranchUnloadedScriptRefs = null;
			}
			for (ScriptBranch currScriptBranch : refScriptBranchs) 
			{
				// Sets each waiting branch's cached script, so getScript no longer returns null
				// for them.
				currScriptBranch.m_script = loadedScript;
			}
			return refScriptBranchs;
    	}
    }
	// Type property
	public String getType()
	{
		return m_type;
	}

	public void setType(String newValue)
	{
		// Types longer than 32 chars are cut to 32, like names.
		if(newValue != null && newValue.length() > 32)
			newValue = newValue.substring(0, 32);
		m_typeModified = checkModified(m_type, newValue, m_typeModified);
		m_type = newValue;
	}

	// XmlData property
	public String getXmlData()
	{
		return m_xmlData;
	}

	public void setXmlData(String newValue)
	{
		// Unlike name and type, XML data is stored at any length.
		m_xmlDataModified = checkModified(m_xmlData, newValue, m_xmlDataModified);
		m_xmlData = newValue;
	}

	// UIDisplay property
	public void setUIDisplay(String uiDisplay)
	{
		// Overrides the text returned by toString; it is not a tracked property and is never
		// exported.
		m_uiDisplay = uiDisplay;
	}
	public void fromString(String name)
	{
		// Goes through setName, so the 32-char limit and modified flag apply.
		setName(name);
	}

	public String toString()
	{
		// Falls back to the name, which can be null.
		if(m_uiDisplay != null)
		{
		 	return m_uiDisplay;
	 	}
	 	return m_name;
	}

	// abstract methods - foreign key references
	public void trackReferences()
	{
		// Only the primary object links to targets; secondary copies return at once.
		if(!isPrimaryObject())
		{
			return;
		}
		
		// An already-cached target is kept; otherwise a lookup by the stored key is tried.
		if(m_imageHeader == null)
		{
			m_imageHeader = m_dataAccess.findObject(ImageHeader.class, m_imageHeaderSid);
		}
		if(m_imageHeader != null)
		{
			m_imageHeader.addRefScriptBranch(this);
		} else {
			// An unresolved key puts the branch on a waiting list; a null SID or an ID of 0 is
			// skipped.
			addUnloadedImageHeaderRef(m_imageHeaderSid);
		}
		if(m_scriptElement == null)
		{
			m_scriptElement = m_dataAccess.findObject(ScriptElement.class, m_scriptElementId);
		}
		if(m_scriptElement != null)
		{
			m_scriptElement.addRefScriptBranch(this);
		} else {
			addUnloadedScriptElementRef(m_scriptElementId);
		}
		if(m_script == null)
		{
			m_script = m_dataAccess.findObject(Script.class, m_scriptId);
		}
		if(m_script != null)
		{
			m_script.addRefScriptBranch(this);
		} else {
			addUnloadedScriptRef(m_scriptId);
		}
	}
	public void untrackReferences(boolean unloadingObject)
	{
		// Secondary copies never joined the links or waiting lists, so there is nothing to undo
		// for them.
		if(!isPrimaryObject())
		{
			return;
		}
		
		if(m_imageHeader != null)
		{
			m_imageHeader.removeRefScriptBranch(this);
			m_imageHeader = null;
		}
		// Waiting-list removal runs even when a target was linked, since a branch can sit under a
		// key it has not resolved yet.
		removeUnloadedImageHeaderRef(m_imageHeaderSid);
		if(m_scriptElement != null)
		{
			m_scriptElement.removeRefScriptBranch(this);
			m_scriptElement = null;
		}
		removeUnloadedScriptElementRef(m_scriptElementId);
		if(m_script != null)
		{
			m_script.removeRefScriptBranch(this);
			m_script = null;
		}
		removeUnloadedScriptRef(m_scriptId);
	}
	 
	protected void deleteCascade()
	{
		// Only the cached header counts here, so a header that was never resolved is not deleted;
		// the script and script element are not touched.
		ImageHeader m_imageHeaderRef = getImageHeader();
		if(m_imageHeaderRef != null && !m_imageHeaderRef.isDeletedObject())
		{
			m_imageHeaderRef.delete();
		}
	}

	public boolean equals(int uniqueID)
	{
		// The match test is delegated to matchObjectID.
		if(matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}
	public boolean equals(Object thatObject)
	{
		if(this == thatObject) 
		{
			return true;
		}
		if(!(thatObject instanceof ScriptBranch))
		{
			return false;
		}
		ScriptBranch aObject = (ScriptBranch)thatObject;
		// Two branches are equal when the other's ID, or failing that its temp ID, matches this
		// object.
		if(!matchObjectID(aObject.getID()))
		{
			if(!matchObjectID(aObject.getObjectTempID()))
			{
				return false;
			}
		}
		return true;
	}
	
    public int hashCode()
    {
    	// A constant hash keeps every ScriptBranch in a single bucket, which stays consistent with
    	// an equals that can match an object under either its temp or its real ID.
    	return 0;
    }
    
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		// Replaces a temp ID with the server-issued ID for this object and for its int foreign
		// keys; the image header SID is a string and is not checked.
		boolean updatedObjectID = false;
		// check this object first ...
		if(m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// check class refs second ...
		if(objectType.equals(ScriptElement.class))
		{
			// Example: with objectType Script.class, objectTempID -4 and objectNewID "88", a
			// branch with m_scriptId -4 gets setScriptID(88) and returns true.
			if(m_scriptElementId == objectTempID)
			{
				setScriptElementID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if(objectType.equals(Script.class))
		{
			if(m_scriptId == objectTempID)
			{
				setScriptID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// check before changes clone third ...
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			// The before-change copy gets the same renaming, and is then untracked so it does not
			// stay registered with the targets its setters linked.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	public DataObject cloneDataObject()
	{
		// The copy is built over the primary object, and all values and IDs are then copied from
		// this object.
		ScriptBranch cloneObj = new ScriptBranch((ScriptBranch)m_primaryObject);
		cloneObj.fromScriptBranch(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		fromScriptBranch((ScriptBranch)importObj, true);
	}
	
	public void fromScriptBranch(ScriptBranch importObj, boolean copyIDs)
	{
		setBranchPosition(importObj.getBranchPosition()); 
		// Each source flag is copied after its setter, because the setter recomputes the flag from
		// the old value.
		m_branchPositionModified = importObj.m_branchPositionModified;
		if(copyIDs)
		{
			// The temp ID is copied directly, and setID runs only for a positive ID, so a copy of
			// a temp-only object keeps m_id at 0.
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		setImageHeaderSID(importObj.getImageHeaderSID()); 
		m_imageHeaderSidModified = importObj.m_imageHeaderSidModified;
		setName(importObj.getName()); 
		m_nameModified = importObj.m_nameModified;
		setScriptElementID(importObj.getScriptElementID()); 
		m_scriptElementIdModified = importObj.m_scriptElementIdModified;
		setScriptID(importObj.getScriptID()); 
		m_scriptIdModified = importObj.m_scriptIdModified;
		setType(importObj.getType()); 
		m_typeModified = importObj.m_typeModified;
		setXmlData(importObj.getXmlData()); 
		m_xmlDataModified = importObj.m_xmlDataModified;
		// copying to a clone object, 
		// mark all values as modified to ensure overwrite
		if(importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	public void fromNetObject(NetObject importObj)
	{
		// Only the first receipt marks the object as new while the setters below run; later
		// receipts leave the flag as it was.
		if(!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		// An ID of 0 or less in the message leaves the current ID unchanged.
		if(importObj.getInt("ID") > 0) 
		{
			setID(importObj.getInt("ID"));
		}
		// Only keys present in the message are applied, so absent fields keep their current
		// values.
		if(importObj.contains("BranchPosition"))
		{
			setBranchPosition(importObj.getInt("BranchPosition"));
		}
		if(importObj.contains("ImageHeaderSID"))
		{
			setImageHeaderSID(importObj.getString("ImageHeaderSID"));
		}
		if(importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if(importObj.contains("ScriptElementID"))
		{
			setScriptElementID(importObj.getInt("ScriptElementID"));
		}
		if(importObj.contains("ScriptID"))
		{
			setScriptID(importObj.getInt("ScriptID"));
		}
		if(importObj.contains("Type"))
		{
			setType(importObj.getString("Type"));
		}
		if(importObj.contains("XmlData"))
		{
			setXmlData(importObj.getString("XmlData"));
		}
		// Links run once all foreign keys are set, followed by resetting the new flag and
		// recording the receipt.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
    
	public void toNetObject(NetObject exportObj)
	{
		// Only flagged fields are written, and the flags are not cleared here.
		if(m_branchPositionModified)
		{
			exportObj.putInt("BranchPosition", m_branchPosition);
		}
		if(m_idModified)
		{
			// The temp ID is sent with the real ID, so the receiver can map one to the other.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_imageHeaderSidModified)
		{
			exportObj.putString("ImageHeaderSID", m_imageHeaderSid);
		}	
		if(m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		if(m_scriptElementIdModified)
		{
			exportObj.putInt("ScriptElementID", m_scriptElementId);
		}	
		if(m_scriptIdModified)
		{
			exportObj.putInt("ScriptID", m_scriptId);
		}	
		if(m_typeModified)
		{
			exportObj.putString("Type", m_type);
		}
		if(m_xmlDataModified)
		{
			exportObj.putString("XmlData", m_xmlData);
		}	
	}
	

}
