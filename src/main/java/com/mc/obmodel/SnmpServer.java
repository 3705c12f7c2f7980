/*
 * Holds one record with an integer ID, an address string, a name and a port, plus a reference to a
 * Project, and keeps a modified flag per field that decides what toNetObject exports. The project
 * reference is held either as a resolved Project from DataAccess or, while that project is not
 * loaded, parked in a per-DataAccess map keyed by project ID. When the project loads,
 * getAndClearUnloadedProjectRefs binds the parked objects to it. Copying from another instance or
 * from a NetObject goes through the setters, so truncation, flag and reference rules apply there
 * too.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class SnmpServer extends DataCollection
{

	public SnmpServer(DataAccess dataAccess, boolean newClientObject)
	{
		// Objects of this type use an integer key, matching the int ID handled below.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public SnmpServer(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public SnmpServer(SnmpServer primaryObject)
	{
		// Used by cloneDataObject to build a copy tied to the same primary object.
		super(primaryObject);
	}

	/*-------------------------------------
	 *                                     
	 *      Local Variables                      
	 *                                     
	 *-------------------------------------*/

	protected String m_uiDisplay = null;

	/**
	 * Zero means no permanent ID yet; getID then falls back to the temporary ID.
	 */
	private int m_id = 0;

	/**
	 * Each modified flag decides whether toNetObject writes its field, so only changed fields go
	 * out in a delta.
	 */
	private boolean m_idModified;

	private String m_ipAddr = null;

	private boolean m_ipAddrModified;

	private String m_name = null;

	private boolean m_nameModified;

	private int m_port = 0;

	private boolean m_portModified;

	private int m_projectId = 0;

	private boolean m_projectIdModified;

	/**
	 * Resolved project; null while the project is not loaded, in which case m_projectId alone
	 * holds the reference.
	 */
	private Project m_project = null;

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change to an object that is neither new nor already modified goes on to
		// the base class.
		if (!isModifiedObject() && !isNewObject())
		{
			// Non-primary copies never mark themselves modified through the base class.
			if (isPrimaryObject())
			{
				super.markModified(joinTransaction);

				if (!isReceivedObject())
				{
				}
			}
		}
	}

	//-------------------------------------
	// Modified Flag Control
	//-------------------------------------

	@Override
	protected void markAllModifiedFlags()
	{
		// Forces a full export: toNetObject will then write every field.
		m_idModified = true;
		m_ipAddrModified = true;
		m_nameModified = true;
		m_portModified = true;
		m_projectIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_ipAddrModified = false;
		m_nameModified = false;
		m_portModified = false;
		m_projectIdModified = false;
	}

	//-------------------------------------
	// ID Control
	//-------------------------------------

	/**
	 * 
	 * @return ID string of object
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException on non-numeric text and
		// NullPointerException-free parsing is not given for null.
		setID(Integer.valueOf(newID));
	}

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

	//-------------------------------------
	// Properties - Column Attributes
	//-------------------------------------

	public int getID()
	{
		// Example: before a permanent ID is assigned, m_id is 0, so a temporary ID such as -5 is
		// returned instead.
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}

	public void setID(int newValue)
	{
		// The object is untracked under its old ID before the change and re-tracked at the end, so
		// the tracking registry keys it by the new ID.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// The modified flag is left unchanged only when a positive ID is set while m_id is not
		// positive and the temporary ID is negative.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Once a positive ID exists the latch is counted down.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public String getIpAddr()
	{
		return m_ipAddr;
	}

	public void setIpAddr(String newValue)
	{
		// Values longer than 128 characters are cut, e.g. a 130-character string keeps its first
		// 128; null passes through.
		if (newValue != null && newValue.length() > 128)
		{
			newValue = newValue.substring(0, 128);
		}
		// The new flag comes from the old value, the new value and the current flag.
		m_ipAddrModified = checkModified(m_ipAddr, newValue, m_ipAddrModified);
		m_ipAddr = newValue;
	}

	@Override
	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		// Same rule as the address but capped at 64 characters.
		if (newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0, 64);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public int getPort()
	{
		return m_port;
	}

	public void setPort(int newValue)
	{
		m_portModified = checkModified(m_port, newValue, m_portModified);
		m_port = newValue;
	}

	//-------------------------------------
	// Properties - FKReference Attributes
	//-------------------------------------

	public int getProjectID()
	{
		// The live project's ID wins over the stored number, so a project whose ID changed is
		// still reported correctly.
		if (m_project != null)
			return m_project.getID();
		return m_projectId;
	}

	public void setProjectID(int newValue)
	{
		// findObject gives null when the project is not loaded; the reference is then parked
		// below.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		if (newValue <= 0 || m_projectId >= 0 || newObj != m_project)
		{
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}
		// The old project drops this object from its references before the new one is attached.
		if (m_project != null && m_project != newObj)
		{
			m_project.removeRefSnmpServer(this);
		}
		// The parked entry for the old ID is only removed when the ID actually changes.
		if (newValue != m_projectId)
		{
			removeUnloadedProjectRef(m_projectId);
		}
		if (newObj != null)
		{
			newObj.addRefSnmpServer(this);
			removeUnloadedProjectRef(newValue);
		}
		else
		{
			// With no loaded project, this object is parked under the new ID until that project
			// loads.
			addUnloadedProjectRef(newValue);
		}
		m_project = newObj;
		m_projectId = newValue;
	}

	public Project getProject()
	{
		if (m_project != null)
		{
			return m_project;
		}
		return null;
	}

	public void setProject(Project newValue)
	{
		int newID;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			// A null project is stored as ID 0.
			newID = 0;
		}
		if (newID <= 0 || m_projectId >= 0 || newValue != m_project)
		{
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		if (m_project != null && m_project != newValue)
		{
			m_project.removeRefSnmpServer(this);
		}
		if (m_projectId != newID)
		{
			removeUnloadedProjectRef(m_projectId);
		}
		m_projectId = newID;
		if (newValue != null)
		{
			newValue.addRefSnmpServer(this);
			removeUnloadedProjectRef(newID);
		}
		else
		{
			// For a null project this only clears m_project, since ID 0 is never parked.
			addUnloadedProjectRef(newID);
		}
		m_project = newValue;
	}

	/**
	 * Clears the resolved project first, then parks only primary objects under a non-zero ID; the
	 * map is created lazily and all access locks on the class, which is shared across DataAccess
	 * instances.
	 */
	void addUnloadedProjectRef(int refProjectID)
	{
		m_project = null;
		if (refProjectID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized (SnmpServer.class)
		{
			if (m_dataAccess.s_SnmpServerUnloadedProjectRefs == null)
			{
				m_dataAccess.s_SnmpServerUnloadedProjectRefs = new HashMap<Integer, Set<SnmpServer>>();
			}
			if (!m_dataAccess.s_SnmpServerUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_SnmpServerUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<SnmpServer>());
			}
			m_dataAccess.s_SnmpServerUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	private void removeUnloadedProjectRef(int refProjectID)
	{
		if (refProjectID == 0)
			return;
		// Quick null check outside the lock, repeated inside it because another thread may have
		// emptied the map in between.
		if (m_dataAccess.s_SnmpServerUnloadedProjectRefs == null)
			return;
		synchronized (SnmpServer.class)
		{
			if (m_dataAccess.s_SnmpServerUnloadedProjectRefs == null)
			{
				return;
			}
			if (!m_dataAccess.s_SnmpServerUnloadedProjectRefs.containsKey(refProjectID))
			{
				return;
			}
			m_dataAccess.s_SnmpServerUnloadedProjectRefs.get(refProjectID).remove(this);
			// Empty sets and then an empty map are dropped, so the next park recreates them.
			if (m_dataAccess.s_SnmpServerUnloadedProjectRefs.get(refProjectID).isEmpty())
			{
				m_dataAccess.s_SnmpServerUnloadedProjectRefs.remove(Integer.valueOf(refProjectID));
			}
			if (m_dataAccess.s_SnmpServerUnloadedProjectRefs.isEmpty())
			{
				m_dataAccess.s_SnmpServerUnloadedProjectRefs = null;
			}
		}
	}

	/**
	 * Removes the set parked under the loaded project's ID and points each object's m_project at
	 * that project directly; returns a new empty set when nothing was parked.
	 */
	static Collection<SnmpServer> getAndClearUnloadedProjectRefs(Project loadedProject)
	{
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized (SnmpServer.class)
		{
			if (dataAccess.s_SnmpServerUnloadedProjectRefs == null)
				return new LinkedHashSet<SnmpServer>();
			if (!dataAccess.s_SnmpServerUnloadedProjectRefs.containsKey(loadedProjectID))
				return new LinkedHashSet<SnmpServer>();
			Set<SnmpServer> refSnmpServers = dataAccess.s_SnmpServerUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_SnmpServerUnloadedProjectRefs.isEmpty())
			{
				dataAccess.s_SnmpServerUnloadedProjectRefs = null;
			}
			for (SnmpServer currSnmpServer : refSnmpServers)
			{
				// Only the field is set here; addRefSnmpServer is not called in this method.
				currSnmpServer.m_project = loadedProject;
			}
			return refSnmpServers;
		}
	}

	/*-------------------------------------
	 *                                     
	 *      Object Display Overrides                      
	 *                                     
	 *-------------------------------------*/

	/**
	 * Standalone object setter for a single display attribute without loading a
	 * transient object.
	 * 
	 * @param uiDisplay
	 */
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
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return m_name;
	}

	/*-------------------------------------
	 *                                     
	 *      Object Reference Control                      
	 *                                     
	 *-------------------------------------*/

	/**
	 * This method is to be called once when an object is newly loaded from the
	 * persistent datastore (server included). It assists with the maintenance of
	 * reference counts.
	 */
	@Override
	public void trackReferences()
	{
		// Copies skip reference tracking; only the primary object registers with a project or the
		// parked map.
		if (!isPrimaryObject())
			return;
		if (m_project == null)
		{
			// The project is looked up by stored ID if not already resolved; if still missing, the
			// object is parked.
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}
		if (m_project != null)
		{
			m_project.addRefSnmpServer(this);
		}
		else
		{
			addUnloadedProjectRef(m_projectId);
		}
	}

	/**
	 * Releases the references this object holds to related objects. It assists
	 * with the maintenance of reference counts.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Detaches from the resolved project and removes any parked entry, so the object is left
		// in neither place.
		if (!isPrimaryObject())
			return;
		if (m_project != null)
		{
			m_project.removeRefSnmpServer(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
	}

	/*-------------------------------------
	 *                                     
	 *      Object Cascade Delete                      
	 *                                     
	 *-------------------------------------*/

	/**
	 * SnmpServer has no dependent objects to cascade-delete.
	 */
	@Override
	protected void deleteCascade()
	{
	}

	/*-------------------------------------
	 *                                     
	 *      Equal and Hash Methods                      
	 *                                     
	 *-------------------------------------*/

	/**
	 * 
	 * @param uniqueID
	 * @return true if this object has the given ID
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// Matches when the given ID equals this object's permanent or temporary ID, as decided by
		// matchObjectID.
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof SnmpServer))
			return false;
		SnmpServer aObject = (SnmpServer) thatObject;
		// Either the other object's ID or its temporary ID may match, so one object still equals
		// itself before and after its permanent ID is assigned.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// A constant hash stays the same while IDs change, which keeps it consistent with the
		// equals above.
		return 0;
	}

	/*-------------------------------------
	 *                                     
	 *      Object Cloning                      
	 *                                     
	 *-------------------------------------*/

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// Replaces a temporary ID with the permanent one, for this object when the type and
		// temporary ID match, and for the project reference when a Project's temporary ID matches.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class))
		{
			if (m_projectId == objectTempID)
			{
				setProjectID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change clone gets the same ID update, then its references are untracked.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone shares the primary object and takes a full copy including IDs.
		SnmpServer cloneObj = new SnmpServer((SnmpServer) m_primaryObject);
		cloneObj.fromSnmpServer(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromSnmpServer((SnmpServer) importObj, true);
	}

	public void fromSnmpServer(SnmpServer importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// A positive ID is copied through setID so tracking updates; the temporary ID is
			// copied directly.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setIpAddr(importObj.getIpAddr());
		m_ipAddrModified = importObj.m_ipAddrModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setPort(importObj.getPort());
		m_portModified = importObj.m_portModified;
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;

		// Copying from anything other than the primary marks every field modified, so the whole
		// state is exported.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/*-------------------------------------
	 *                                     
	 *      JSON-Object Cloning/Persistence                      
	 *                                     
	 *-------------------------------------*/

	/**
	 * Copies data object content from a NetObject. Used to clone the complete data
	 * object that was received from the network.
	 *
	 * @param importObj
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Flagged new during the first import only; both flags are reset at the end.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		// Keys missing from the NetObject are skipped, so a partial delta updates only the fields
		// it carries.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("IpAddr"))
		{
			setIpAddr(importObj.getString("IpAddr"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("Port"))
		{
			setPort(importObj.getInt("Port"));
		}
		if (importObj.contains("ProjectID"))
		{
			setProjectID(importObj.getInt("ProjectID"));
		}
		// The project reference is resolved or parked once all fields are set.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Copies data object content to a NetObject. This is to be used to send
	 * persistent or delta change representations of this object.
	 *
	 * @param exportObj
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_idModified)
		{
			// The temporary ID goes with the ID so the receiver can map one to the other.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_ipAddrModified)
		{
			exportObj.putString("IpAddr", m_ipAddr);
		}
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		if (m_portModified)
		{
			exportObj.putInt("Port", m_port);
		}
		if (m_projectIdModified)
		{
			exportObj.putInt("ProjectID", m_projectId);
		}
	}

	/*-------------------------------------
	 *                                     
	 *      Object Factories                      
	 *                                     
	 *-------------------------------------*/

	@Override
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		// Only SnmpServer is produced, as a non-new child of this collection; any other type gives
		// null.
		if (SnmpServer.class.equals(objectType))
		{
			SnmpServer newObject = new SnmpServer(m_dataAccess, this, false);
			return (T) newObject;
		}
		return null;
	}

	/*-------------------------------------
	 *                                     
	 *      Manage SnmpServer Objects                      
	 *                                     
	 *-------------------------------------*/

	public SnmpServer[] allSnmpServer()
	{
		// Copies the tracked objects into a typed array, or returns an empty array when none are
		// tracked.
		DataObject[] objects = getTrackingObjects(SnmpServer.class);
		if (objects != null)
		{
			SnmpServer[] managedObjects = new SnmpServer[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (SnmpServer) objects[iObj];
			}
			return managedObjects;
		}
		return new SnmpServer[0];
	}

	/**
	 * This method creates a new SnmpServer object.
	 * 
	 * @return the new SnmpServer object
	 */
	public SnmpServer newSnmpServer()
	{
		// Unlike objectFactory, this creates the object as a new client object.
		SnmpServer newObject = new SnmpServer(m_dataAccess, this, true);
		return newObject;
	}
}
