/*
 * Models a known issue recorded against a device, with an int key, two flags, a description, a
 * last-modified date and links to a Device and to a Muser. Each setter keeps a per-field modified
 * flag, which toNetObject uses to send only changed fields, while fromNetObject applies only the
 * keys that are present. Each link is kept from both sides: when the target is loaded, this object
 * registers with it through addRef…; when it is not, the object waits in a per-DataAccess map
 * keyed by the target id until getAndClear… hands it the loaded target. Temporary ids are later
 * swapped for real ones through updateObjectID, which goes through the normal setters so links and
 * waiting entries follow the new id.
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
 * Persistent object whose key type is INT in every constructor.
 */
public class DeviceKnownIssue extends DataObject
{

public DeviceKnownIssue(
	DataAccess argDataAccess,		
	boolean argNewClientObject)		
	{
	super(argDataAccess, argNewClientObject, AbstractDataObjectKey.Type.INT);
	}

public DeviceKnownIssue(
	DataAccess argDataAccess,		
	DataCollection argParentCollection,	
	boolean argNewClientObject)		
	{
	super(argDataAccess, argParentCollection, argNewClientObject, AbstractDataObjectKey.Type.INT);
	}

/**
 * Builds a copy linked to the given primary object; cloneDataObject uses it and then copies field
 * values separately.
 */
public DeviceKnownIssue(DeviceKnownIssue argPrimaryObject) 
	{ 
    super(argPrimaryObject); 
	}

/**
 * Acts only on the first change to an object that is neither already modified nor new, and only
 * when it is the primary object, so copies never reach the base marking.
 */
protected void markModified(DataTransaction argJoinTransaction) 
	{ 
	if (!isModifiedObject() && !isNewObject())
		{ 
		if (isPrimaryObject())
			{ 
			super.markModified(argJoinTransaction);
			if (!isReceivedObject())
				{
				}	
			}	
		} 
	}

/**
 * Text returned by toString; null falls back to a fixed placeholder.
 */
protected String m_uiDisplay = null;

/**
 * Raw Device key, which may still be a temporary id; m_device holds the resolved Device, or null
 * while that device is not loaded.
 */
private int m_deviceId = 0;			
private boolean m_deviceIdModified;
private Device m_device = null;	

private int m_id = 0;				
private boolean m_idModified;

private boolean m_isGhosted = false;		
private boolean m_isGhostedModified;

private boolean m_isIssuePresent = false;		
private boolean m_isIssuePresentModified;

private String m_issueDescription = null;		
private boolean m_issueDescriptionModified;

/**
 * Defaults to the time this object was created.
 */
private Date m_lastModifiedAt = new Date(System.currentTimeMillis());		
private boolean m_lastModifiedAtModified;

/**
 * Raw Muser key, handled like m_deviceId; m_lastMofifiedByMuser is the resolved Muser or null.
 */
private int m_lastMofifiedByMuserWid = 0;			
private boolean m_lastMofifiedByMuserWidModified;
private Muser m_lastMofifiedByMuser = null;	

/**
 * Used when copying from an object other than the primary, so that every field counts as changed
 * and is sent.
 */
protected void markAllModifiedFlags()
	{
	m_deviceIdModified = true;
	m_idModified = true;
	m_isGhostedModified = true;
	m_isIssuePresentModified = true;
	m_issueDescriptionModified = true;
	m_lastModifiedAtModified = true;
	m_lastMofifiedByMuserWidModified = true;
	}

protected void clearModifiedFlags()
	{
	m_deviceIdModified = false;
	m_idModified = false;
	m_isGhostedModified = false;
	m_isIssuePresentModified = false;
	m_issueDescriptionModified = false;
	m_lastModifiedAtModified = false;
	m_lastMofifiedByMuserWidModified = false;
	}


public String getIDString()
	{
	return String.valueOf(getID());
	}

/**
 * Integer.valueOf throws NumberFormatException for non-numeric text.
 */
public void setIDString(String argID)
	{
	setID(Integer.valueOf(argID));
	}


// DeviceID property
public int getDeviceID()
	{
	// Prefers the loaded device's id, so a temporary-to-real id change on the Device shows here
	// before m_deviceId is updated.
	if (m_device != null)
		{
		return m_device.getID();
		}	
	return m_deviceId;
	}

/**
 * Looks the device up by id, moves this object's back-reference from the old device to the new
 * one, and parks it under the id when that device is not loaded.
 */
public void setDeviceID(int argDeviceId)
	{
	Device obj = m_dataAccess.findObject(Device.class, argDeviceId);
	// A positive id replacing a negative one while the lookup returns the reference already held
	// (both null included) is the same device gaining its real id, so the modified flag is left
	// unchanged; e.g. -5 becoming 42 for the same Device.
	if ((argDeviceId > 0) && (m_deviceId < 0) && (obj == m_device))
		{
		}	
	else
		{	
		m_deviceIdModified = checkModified(m_deviceId, argDeviceId, m_deviceIdModified);
		}
	if (m_device != null)
		{	
		// Detaches only when the target really changes, so re-setting the same device keeps its
		// registration.
		if (m_device != obj)
			{
			m_device.removeRefDeviceKnownIssue(this);
			}	
		}
	if (argDeviceId != m_deviceId)
		{
		// Drops any waiting entry under the old id so this object is not handed a device it no
		// longer points to.
		removeUnloadedDeviceRef(m_deviceId);
		}
	if (obj != null)
		{
		obj.addRefDeviceKnownIssue(this);
		removeUnloadedDeviceRef(argDeviceId);
		}
	else
		{
		addUnloadedDeviceRef(argDeviceId);
		}
	// Assigned after registration because addUnloadedDeviceRef clears m_device.
	m_device = obj;
	m_deviceId = argDeviceId;
	}

public Device getDevice()
	{
	// No lookup happens here, so the result is null while the device is unloaded even if
	// m_deviceId is nonzero.
	if (m_device != null)
		{
		return m_device;
		}	
	else
		{
		return null;
		}	
	}

/**
 * Same steps as setDeviceID but starting from the object; null gives id 0, and
 * addUnloadedDeviceRef ignores 0, so nothing is parked.
 */
public void setDevice(Device argObject)
	{
	int id = 0;
	if (argObject != null)
		{
		id = argObject.getID();
		}	
	if ((id > 0) && (m_deviceId < 0) && (argObject == m_device))
		{
		}	
	else
		{	
		m_deviceIdModified = checkModified(m_deviceId, id, m_deviceIdModified);
		}
	if (m_device != null)
		{	
		if (m_device != argObject)
			{
			m_device.removeRefDeviceKnownIssue(this);
			}	
		}
	if (m_deviceId != id)
		{
		removeUnloadedDeviceRef(m_deviceId);
		}
	m_deviceId = id;
	if (argObject != null)
		{
		argObject.addRefDeviceKnownIssue(this);
		removeUnloadedDeviceRef(id);
		}
	else
		{
		addUnloadedDeviceRef(id);
		}
	m_device = argObject;
	}

/**
 * Clears m_device, then records this object as waiting for the device; id 0 means no device, and
 * non-primary copies are never parked, so only the primary gets filled in on load.
 */
void addUnloadedDeviceRef(int argDeviceID)
	{
	m_device = null;
	if (argDeviceID == 0) return;
	if (!isPrimaryObject()) return;
	// The lock is on the class, so it serialises these maps across every DataAccess instance; the
	// map is created lazily and keyed by device id.
	synchronized(DeviceKnownIssue.class)
		{
		if (m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs == null)
			{
			m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs = new HashMap<Integer, Set<DeviceKnownIssue>>();
			}
		if (!m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.containsKey(argDeviceID))
			{
			// LinkedHashSet keeps waiting objects in insertion order and stores each only once.
			m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.put(argDeviceID, new LinkedHashSet<DeviceKnownIssue>());
			}
		m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.get(argDeviceID).add(this);
		}
	}

/**
 * Removes this object from the waiting set for the id, then drops an emptied set and nulls an
 * emptied map so the next add re-creates it.
 */
private void removeUnloadedDeviceRef(int argDeviceID)
	{
	if (argDeviceID == 0) return;
	// Fast exit without locking; the check is repeated inside the lock because another thread may
	// null the map meanwhile.
	if (m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs == null) return;
	synchronized(DeviceKnownIssue.class)
		{
		if (m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs != null)
			{
			if (m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.containsKey(argDeviceID))
				{
				m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.get(argDeviceID).remove(this);
				if (m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.get(argDeviceID).isEmpty())
					{
					m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.remove(argDeviceID);
					}
				if (m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.isEmpty())
					{
					m_dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs = null;
					}
				}
			}
		}
	}

/**
 * Removes and returns the set of issues waiting for this device's id, pointing each one's m_device
 * at it directly without setters, so no modified flag changes; with nothing waiting it returns a
 * new empty set.
 */
static Collection<DeviceKnownIssue> getAndClearUnloadedDeviceRefs(Device argDevice)
	{
	int loadedDeviceID = argDevice.getID();
	DataAccess dataAccess = argDevice.getDataAccess();
	synchronized(DeviceKnownIssue.class)
		{
		if (dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs == null) return new LinkedHashSet<DeviceKnownIssue>();	
		if (dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.containsKey(loadedDeviceID))
			{
			Set<DeviceKnownIssue> refDeviceKnownIssues = dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.remove(loadedDeviceID);
			if (dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs.isEmpty())
				{
				dataAccess.s_DeviceKnownIssueUnloadedDeviceRefs = null;
				}
			for (DeviceKnownIssue currDeviceKnownIssue : refDeviceKnownIssues)
				{
				currDeviceKnownIssue.m_device = argDevice;
				}
			return refDeviceKnownIssues;
			}
		else
			{
			return new LinkedHashSet<DeviceKnownIssue>();
			}
		}
	}

// ID property
public int getObjectID()
	{
	return getID();
	}

public void setObjectID(int argID)
	{
	setID(argID);
	}

public int getID()
	{
	// Until a real id is set, m_id is 0 and the temporary id is returned instead.
	if (m_id == 0) 
		return getObjectTempID();
	else	
		return m_id;
	}

/**
 * Stops tracking under the old id, stores the new one and tracks again, so lookups by id stay
 * correct.
 */
public void setID(int argID)
	{
	// Untracks when the current id is not yet positive or is changing.
	if (m_id <= 0 || m_id != argID)
		{
		unTrackObject();
		}
	// The first real id given to an object with a negative temporary id is not counted as a
	// change.
	if ((argID > 0) && (m_objectTempID < 0) && (m_id <= 0))
		{
		}	
	else
		{	
		m_idModified = checkModified(m_id, argID, m_idModified);
		}
	m_id = argID;
	if (m_id > 0) 
		{
		// Releases m_objectIDLatch once a real, positive id exists.
		m_objectIDLatch.countDown();
		}	
	trackObject();
	}


// IsGhosted property
public boolean getIsGhosted()
	{
	return m_isGhosted;
	}

public void setIsGhosted(boolean argIsGhosted)
	{
	// checkModified recomputes the flag from the old value, the new value and the previous flag.
	m_isGhostedModified = checkModified(m_isGhosted, argIsGhosted, m_isGhostedModified);
	m_isGhosted = argIsGhosted;
	}


// IsIssuePresent property
public boolean getIsIssuePresent()
	{
	return m_isIssuePresent;
	}

public void setIsIssuePresent(boolean argIsIssuePresent)
	{
	m_isIssuePresentModified = checkModified(m_isIssuePresent, argIsIssuePresent, m_isIssuePresentModified);
	m_isIssuePresent = argIsIssuePresent;
	}


// IssueDescription property
public String getIssueDescription()
	{
	return m_issueDescription;
	}

public void setIssueDescription(String argIssueDescription)
	{
	m_issueDescriptionModified = checkModified(m_issueDescription, argIssueDescription, m_issueDescriptionModified);
	m_issueDescription = argIssueDescription;
	}


// LastModifiedAt property
public Date getLastModifiedAt()
	{
	if (m_lastModifiedAt != null)
		{
		// Returns a copy so callers cannot change the stored Date; the setter stores its argument
		// as given.
		return (Date)(m_lastModifiedAt.clone());
		}	
	else
		{
		return null;
		}	
	}

public void setLastModifiedAt()
	{
	setLastModifiedAt(new Date(new java.util.Date().getTime()));
	}

public String getLastModifiedAtString()
	{
	// java.sql.Date prints only the date, as yyyy-mm-dd.
	return (m_lastModifiedAt != null) ? m_lastModifiedAt.toString() : null;
	}

public void setLastModifiedAt(Date argLastModifiedAt)
	{
	m_lastModifiedAtModified = checkModified(m_lastModifiedAt, argLastModifiedAt, m_lastModifiedAtModified);
	m_lastModifiedAt = argLastModifiedAt;
	}


// LastMofifiedByMuserWID property
public int getLastMofifiedByMuserWID()
	{
	// Same rule as getDeviceID: the loaded Muser's id wins over the raw key.
	if (m_lastMofifiedByMuser != null)
		{
		return m_lastMofifiedByMuser.getID();
		}	
	return m_lastMofifiedByMuserWid;
	}

/**
 * Same steps as setDeviceID, applied to the Muser link and its own waiting map.
 */
public void setLastMofifiedByMuserWID(int argLastMofifiedByMuserWid)
	{
	Muser obj = m_dataAccess.findObject(Muser.class, argLastMofifiedByMuserWid);
	if ((argLastMofifiedByMuserWid > 0) && (m_lastMofifiedByMuserWid < 0) && (obj == m_lastMofifiedByMuser))
		{
		}	
	else
		{	
		m_lastMofifiedByMuserWidModified = checkModified(m_lastMofifiedByMuserWid, argLastMofifiedByMuserWid, m_lastMofifiedByMuserWidModified);
		}
	if (m_lastMofifiedByMuser != null)
		{	
		if (m_lastMofifiedByMuser != obj)
			{
			m_lastMofifiedByMuser.removeRefLastMofifiedByDeviceKnownIssue(this);
			}	
		}
	if (argLastMofifiedByMuserWid != m_lastMofifiedByMuserWid)
		{
		removeUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
		}
	if (obj != null)
		{
		obj.addRefLastMofifiedByDeviceKnownIssue(this);
		removeUnloadedLastMofifiedByMuserRef(argLastMofifiedByMuserWid);
		}
	else
		{
		addUnloadedLastMofifiedByMuserRef(argLastMofifiedByMuserWid);
		}
	m_lastMofifiedByMuser = obj;
	m_lastMofifiedByMuserWid = argLastMofifiedByMuserWid;
	}

public Muser getLastMofifiedByMuser()
	{
	if (m_lastMofifiedByMuser != null)
		{
		return m_lastMofifiedByMuser;
		}	
	else
		{
		return null;
		}	
	}

/**
 * Object form of the Muser setter; null stores id 0, which is never parked.
 */
public void setLastMofifiedByMuser(Muser argObject)
	{
	int id = 0;
	if (argObject != null)
		{
		id = argObject.getID();
		}	
	if ((id > 0) && (m_lastMofifiedByMuserWid < 0) && (argObject == m_lastMofifiedByMuser))
		{
		}	
	else
		{	
		m_lastMofifiedByMuserWidModified = checkModified(m_lastMofifiedByMuserWid, id, m_lastMofifiedByMuserWidModified);
		}
	if (m_lastMofifiedByMuser != null)
		{	
		if (m_lastMofifiedByMuser != argObject)
			{
			m_lastMofifiedByMuser.removeRefLastMofifiedByDeviceKnownIssue(this);
			}	
		}
	if (m_lastMofifiedByMuserWid != id)
		{
		removeUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
		}
	m_lastMofifiedByMuserWid = id;
	if (argObject != null)
		{
		argObject.addRefLastMofifiedByDeviceKnownIssue(this);
		removeUnloadedLastMofifiedByMuserRef(id);
		}
	else
		{
		addUnloadedLastMofifiedByMuserRef(id);
		}
	m_lastMofifiedByMuser = argObject;
	}

/**
 * Muser counterpart of addUnloadedDeviceRef, with the same rules for id 0 and non-primary objects.
 */
void addUnloadedLastMofifiedByMuserRef(int argLastMofifiedByMuserWid)
	{
	m_lastMofifiedByMuser = null;
	if (argLastMofifiedByMuserWid == 0) return;
	if (!isPrimaryObject()) return;
	synchronized(DeviceKnownIssue.class)
		{
		if (m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs == null)
			{
			m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs = new HashMap<Integer, Set<DeviceKnownIssue>>();
			}
		if (!m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.containsKey(argLastMofifiedByMuserWid))
			{
			m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.put(argLastMofifiedByMuserWid, new LinkedHashSet<DeviceKnownIssue>());
			}
		m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.get(argLastMofifiedByMuserWid).add(this);
		}
	}

/**
 * Muser counterpart of removeUnloadedDeviceRef.
 */
private void removeUnloadedLastMofifiedByMuserRef(int argLastMofifiedByMuserWid)
	{
	if (argLastMofifiedByMuserWid == 0) return;
	if (m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs == null) return;
	synchronized(DeviceKnownIssue.class)
		{
		if (m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs != null)
			{
			if (m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.containsKey(argLastMofifiedByMuserWid))
				{
				m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.get(argLastMofifiedByMuserWid).remove(this);
				if (m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.get(argLastMofifiedByMuserWid).isEmpty())
					{
					m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.remove(argLastMofifiedByMuserWid);
					}
				if (m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.isEmpty())
					{
					m_dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs = null;
					}
				}
			}
		}
	}

/**
 * Muser counterpart of getAndClearUnloadedDeviceRefs, setting m_lastMofifiedByMuser on each
 * waiting issue.
 */
static Collection<DeviceKnownIssue> getAndClearUnloadedLastMofifiedByMuserRefs(Muser argLastMofifiedByMuser)
	{
	int loadedMuserID = argLastMofifiedByMuser.getID();
	DataAccess dataAccess = argLastMofifiedByMuser.getDataAccess();
	synchronized(DeviceKnownIssue.class)
		{
		if (dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs == null) return new LinkedHashSet<DeviceKnownIssue>();	
		if (dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.containsKey(loadedMuserID))
			{
			Set<DeviceKnownIssue> refDeviceKnownIssues = dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs.isEmpty())
				{
				dataAccess.s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs = null;
				}
			for (DeviceKnownIssue currDeviceKnownIssue : refDeviceKnownIssues)
				{
				currDeviceKnownIssue.m_lastMofifiedByMuser = argLastMofifiedByMuser;
				}
			return refDeviceKnownIssues;
			}
		else
			{
			return new LinkedHashSet<DeviceKnownIssue>();
			}
		}
	}

public void setUIDisplay(String argDisplay)
	{
	m_uiDisplay = argDisplay;
	}

public String toString()
	{
	if (m_uiDisplay != null) 
		return m_uiDisplay;
	else
		return "<unnamed>";
	}

/**
 * Runs only for the primary object; resolves each link still null by looking it up with the stored
 * id, then registers with the target or parks under its id.
 */
public void trackReferences()
	{
	if (!isPrimaryObject()) return;
	if (m_device == null)
		{
		m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
	if (m_device != null)
		{
		m_device.addRefDeviceKnownIssue(this);
		}
	else
		{
		addUnloadedDeviceRef(m_deviceId);
		}
	if (m_lastMofifiedByMuser == null)
		{
		m_lastMofifiedByMuser = m_dataAccess.findObject(Muser.class, m_lastMofifiedByMuserWid);
		}
	if (m_lastMofifiedByMuser != null)
		{
		m_lastMofifiedByMuser.addRefLastMofifiedByDeviceKnownIssue(this);
		}
	else
		{
		addUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
		}
	}

/**
 * Removes both back-references and any waiting entries but keeps the raw ids, so trackReferences
 * can restore the links later.
 */
public void untrackReferences(boolean argDeletingObject)
	{
	if (!isPrimaryObject()) return;
	if (m_device != null)
		{
		m_device.removeRefDeviceKnownIssue(this);
		m_device = null;
		}
	removeUnloadedDeviceRef(m_deviceId);
	if (m_lastMofifiedByMuser != null)
		{
		m_lastMofifiedByMuser.removeRefLastMofifiedByDeviceKnownIssue(this);
		m_lastMofifiedByMuser = null;
		}
	removeUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
	}

protected void deleteCascade()
	{
	}

public boolean equals(int argUniqueID)
	{
	if (matchObjectID(argUniqueID))
		{
		return true;
		}	
	return false;
	}

public boolean equals(Object argThatObject)
	{
	if (this == argThatObject) return true;
	if (! (argThatObject instanceof DeviceKnownIssue)) return false;
	DeviceKnownIssue aObject = (DeviceKnownIssue)argThatObject;
	// Matches on either the other object's id or its temporary id, so an object still equals a
	// copy taken before its temporary id was replaced.
	if ((!matchObjectID(aObject.getID())) && (!matchObjectID(aObject.getObjectTempID())))
		{
		return false;
		}
	return true;
	}

public int hashCode()
	{
	// Every instance hashes to 0, so equal objects share a hash even while their ids change from
	// temporary to real.
	return 0;
	}

/**
 * For the Device key, this object's own key and the Muser key, a value equal to argObjectTempID of
 * the matching type is replaced through the normal setter; it returns true if any replacement
 * happened.
 */
public boolean updateObjectID(Class<?extends DataObject> argObjectType, int argObjectTempID, String argObjectNewID)
	{
	boolean updatedObjectID = false;
	if (argObjectType.equals(Device.class))
		{
		if (m_deviceId == argObjectTempID)
			{
			// Integer.valueOf throws NumberFormatException if the new id is not numeric.
			setDeviceID(Integer.valueOf(argObjectNewID));
			updatedObjectID = true;
			}
		}
	if (m_objectTempID == argObjectTempID)
		{
		if (argObjectType.equals(getClass()))
			{
			setID(Integer.valueOf(argObjectNewID));
			updatedObjectID = true;
			}
		}
	if (argObjectType.equals(Muser.class))
		{
		if (m_lastMofifiedByMuserWid == argObjectTempID)
			{
			setLastMofifiedByMuserWID(Integer.valueOf(argObjectNewID));
			updatedObjectID = true;
			}
		}
	DataObject beforeChangedClone = m_beforeChangedClone;

	// The before-change copy gets the same id replacement, then its references are untracked.
	if (beforeChangedClone != null)
		{
		beforeChangedClone.updateObjectID(argObjectType, argObjectTempID, argObjectNewID);
		beforeChangedClone.untrackReferences(false);
		}
	return updatedObjectID;
	}

public DataObject cloneDataObject()
	{
	// The copy receives field values and ids together with this object's modified flags.
	DeviceKnownIssue cloneObj = new DeviceKnownIssue((DeviceKnownIssue)m_primaryObject);
	cloneObj.fromDeviceKnownIssue(this, true);
	return cloneObj;
	}

public void fromDataObject(DataObject argObject)
	{
	fromDeviceKnownIssue((DeviceKnownIssue)argObject, true);
	}

/**
 * Copies through the setters, so links and waiting maps are updated, then overwrites each flag
 * with the source's, because the setters would otherwise compute flags against this object's old
 * values.
 */
public void fromDeviceKnownIssue(DeviceKnownIssue argObject, boolean argWithID)
	{
	setDeviceID(argObject.getDeviceID());
	m_deviceIdModified = argObject.m_deviceIdModified;
	if (argWithID)
		{
		m_objectTempID = argObject.m_objectTempID;
		// A real id is copied only when positive; otherwise only the temporary id is taken.
		if (argObject.getID() > 0) {setID(argObject.getID());}
		m_idModified = argObject.m_idModified;
		}
	setIsGhosted(argObject.getIsGhosted());
	m_isGhostedModified = argObject.m_isGhostedModified;
	setIsIssuePresent(argObject.getIsIssuePresent());
	m_isIssuePresentModified = argObject.m_isIssuePresentModified;
	setIssueDescription(argObject.getIssueDescription());
	m_issueDescriptionModified = argObject.m_issueDescriptionModified;
	if (argObject.getLastModifiedAt() != null) {setLastModifiedAt((Date)(argObject.getLastModifiedAt().clone()));}
	else
	setLastModifiedAt(null);
	m_lastModifiedAtModified = argObject.m_lastModifiedAtModified;
	setLastMofifiedByMuserWID(argObject.getLastMofifiedByMuserWID());
	m_lastMofifiedByMuserWidModified = argObject.m_lastMofifiedByMuserWidModified;
	// A source that is not this object's primary marks every field, so the full state is sent.
	if (argObject != m_primaryObject)
		{
		markAllModifiedFlags();
		}
	}

/**
 * Applies a received record: m_newObject is true during the first receipt only, absent keys leave
 * fields unchanged, and a non-positive ID is ignored.
 */
public void fromNetObject(NetObject argNetObj)
	{
	if (!m_hasBeenReceived)	{m_newObject = true;}
	if (argNetObj.getInt("ID") > 0) {setID(argNetObj.getInt("ID"));}
	if (argNetObj.contains("DeviceID")) {setDeviceID(argNetObj.getInt("DeviceID"));}
	if (argNetObj.contains("IsGhosted")) {setIsGhosted(argNetObj.getBool("IsGhosted"));}
	if (argNetObj.contains("IsIssuePresent")) {setIsIssuePresent(argNetObj.getBool("IsIssuePresent"));}
	if (argNetObj.contains("IssueDescription")) {setIssueDescription(argNetObj.getString("IssueDescription"));}
	if (argNetObj.contains("LastModifiedAt")) 
		{
		// A LastModifiedAt of 0 stands for null, matching toNetObject.
		if (argNetObj.getLong("LastModifiedAt") != 0)
			{
			setLastModifiedAt(new Date(argNetObj.getLong("LastModifiedAt")));
			}
		else
			{
			setLastModifiedAt(null);
			}
		}
	if (argNetObj.contains("LastMofifiedByMuserWID")) {setLastMofifiedByMuserWID(argNetObj.getInt("LastMofifiedByMuserWID"));}
	// Called after all setters so the links resolve using the final ids.
	trackReferences();	

	m_newObject = false;
	m_hasBeenReceived = true;
	}

/**
 * Writes only flagged fields, using the raw ids; ID is sent with TempID so the receiver can pair
 * the temporary id with the real one, and a null date goes out as 0.
 */
public void toNetObject(NetObject argNetObj)
	{
	if (m_deviceIdModified) {argNetObj.putInt("DeviceID", m_deviceId);}
	if (m_idModified) 
		{
		argNetObj.putInt("TempID", m_objectTempID);
		argNetObj.putInt("ID", m_id);
		}
	if (m_isGhostedModified) {argNetObj.putBool("IsGhosted", m_isGhosted);}
	if (m_isIssuePresentModified) {argNetObj.putBool("IsIssuePresent", m_isIssuePresent);}
	if (m_issueDescriptionModified) {argNetObj.putString("IssueDescription", m_issueDescription);}
	if (m_lastModifiedAtModified) 
		{
		if (m_lastModifiedAt != null)
			{
			argNetObj.putLong("LastModifiedAt", m_lastModifiedAt.getTime());
			}
		else
			{
			argNetObj.putLong("LastModifiedAt", 0);
			}
		}
	if (m_lastMofifiedByMuserWidModified) {argNetObj.putInt("LastMofifiedByMuserWID", m_lastMofifiedByMuserWid);}
	}

} // end class DeviceKnownIssue
