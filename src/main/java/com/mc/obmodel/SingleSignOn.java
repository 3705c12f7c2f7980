package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class SingleSignOn extends DataObject
{
	public SingleSignOn(DataAccess p_dataAccess, boolean p_newObject)
	{
		super(p_dataAccess, p_newObject, AbstractDataObjectKey.Type.STRING);
	}

	public SingleSignOn(DataAccess p_dataAccess, DataCollection p_parentCollection, boolean p_newObject)
	{
		super(p_dataAccess, p_parentCollection, p_newObject, AbstractDataObjectKey.Type.STRING);
	}

	// Copy constructor
	public SingleSignOn(SingleSignOn p_singleSignOn)
	{
		super(p_singleSignOn);
	}

	@Override
	protected void markModified(DataTransaction p_joinTransaction)
	{
		// Only a primary object that is neither new nor already modified is passed on to the
		// superclass.
		if (isModifiedObject())
		{
			// Already a modified object
		}
		else
		{
			if (isNewObject())
			{
				// New objects are not marked modified
			}
			else
			{
				if (isPrimaryObject())
				{
					super.markModified(p_joinTransaction);
					if (!isReceivedObject())
					{
					}
				}
				else
				{
					// Ignore any calls to mark modified if not a primary object
				}
			}
		}
	}

	protected String m_uiDisplay = null;

	// Fields
	private Date m_createdAt = new Date(System.currentTimeMillis());
	// Field change flags
	private boolean m_createdAtModified;

	@Override
	protected void markAllModifiedFlags()
	{
		m_createdAtModified = true;
		m_muserIdModified = true;
		m_idModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_createdAtModified = false;
		m_muserIdModified = false;
		m_idModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String p_iDString)
	{
		setID(p_iDString);
	}

	// Accessors

	public Date getCreatedAt()
	{
		if (m_createdAt != null)
		{
			// A clone is returned so callers cannot change the stored date.
			return (Date)m_createdAt.clone();
		}
		else
		{
			return null;
		}
	}

	public void setCreatedAt()
	{
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	public String getCreatedAtString()
	{
		if (m_createdAt == null)
		{
			return null;
		}
		return(m_createdAt.toString());
	}

	public void setCreatedAt(Date p_createdAt)
	{
		m_createdAtModified = checkModified(m_createdAt, p_createdAt, m_createdAtModified);
		m_createdAt = p_createdAt;
	}

	// Foreign key to muser.id
	private int m_muserId = 0;
	private boolean m_muserIdModified;
	private Muser m_muser = null;

	public int getMuserID()
	{
		if (m_muser != null)
		{
			return(m_muser.getID());
		}
		else
		{
			return(m_muserId);
		}
	}

	public void setMuserID(int p_muserID)
	{
		Muser v_muser = m_dataAccess.findObject(Muser.class, p_muserID);
		// The lookup happens before any state changes, so the old and new Muser can be compared by
		// identity.
		if (   (p_muserID > 0) && (m_muserId < 0) && (v_muser == m_muser))
		{
			// Just setting actual ID after insert, don't set modified flag
		}
		else
		{
			m_muserIdModified = checkModified(m_muserId, p_muserID, m_muserIdModified);
		}

		if (m_muser != null && m_muser != v_muser)
		{
			m_muser.removeRefSingleSignOn(this);
		}

		// Remove unloaded Muser reference if changed
		if (p_muserID != m_muserId)
		{
			removeUnloadedMuserRef(m_muserId);
		}

		if (v_muser != null)
		{
			v_muser.addRefSingleSignOn(this);
			removeUnloadedMuserRef(p_muserID);
		}
		else
		{
			// Muser not found - will assume to find it in future
			addUnloadedMuserRef(p_muserID);
		}

		// m_muser is assigned after addUnloadedMuserRef, which sets it to null.
		m_muser = v_muser;
		m_muserId = p_muserID;
	}

	public Muser getMuser()
	{
		if (m_muser != null)
		{
			return(m_muser);
		}
		else
		{
			return(null);
		}
	}

	public void setMuser(Muser p_muser)
	{
		int v_muserID;
		if (p_muser != null)
		{
			v_muserID = p_muser.getID();
		}
		else
		{
			v_muserID = 0;
		}

		// This mirrors setMuserID: replacing a temp ID with the real one for the same Muser object
		// is not a user change.
		if (   (v_muserID > 0) && (m_muserId < 0) && (p_muser == m_muser))
		{
			// Just setting actual ID after insert, don't set modified flag
		}
		else
		{
			m_muserIdModified = checkModified(m_muserId, v_muserID, m_muserIdModified);
		}

		if (m_muser != null && m_muser != p_muser)
		{
			m_muser.removeRefSingleSignOn(this);
		}

		// Remove unloaded Muser reference if changed
		if (m_muserId != v_muserID)
		{
			removeUnloadedMuserRef(m_muserId);
		}

		// m_muserId is set before the reference bookkeeping, and m_muser is set last, because
		// addUnloadedMuserRef clears m_muser.
		m_muserId = v_muserID;

		if (p_muser != null)
		{
			p_muser.addRefSingleSignOn(this);
			removeUnloadedMuserRef(v_muserID);
		}
		else
		{
			// Muser not set - will assume to find it in future
			addUnloadedMuserRef(v_muserID);
		}

		m_muser = p_muser;
	}

	// For case where object reference may need to be established later
	void addUnloadedMuserRef(int p_muserID)
	{
		m_muser = null;

		// An ID of 0 means no Muser, so there is nothing to wait for.
		if (p_muserID == 0)
		{
			return;
		}

		// Only primary objects are registered; clones and copies must not receive the reference
		// later.
		if (!isPrimaryObject())
		{
			return;
		}

		synchronized (SingleSignOn.class)
		{
			if (m_dataAccess.s_SingleSignOnUnloadedMuserRefs == null)
			{
				m_dataAccess.s_SingleSignOnUnloadedMuserRefs = new HashMap<Integer, Set<SingleSignOn>>();
			}

			// Add to dataaccess UnloadedRefSingleSignOns
			if (!m_dataAccess.s_SingleSignOnUnloadedMuserRefs.containsKey(p_muserID))
			{
				m_dataAccess.s_SingleSignOnUnloadedMuserRefs.put(p_muserID, new LinkedHashSet<SingleSignOn>());
			}
			m_dataAccess.s_SingleSignOnUnloadedMuserRefs.get(p_muserID).add(this);
		}
	}

	// For case where Muser reference changed
	private void removeUnloadedMuserRef(int p_muserID)
	{
		if (p_muserID == 0)
		{
			return;
		}

		// This unlocked null check is only a shortcut; the map is checked again inside the lock.
		if (m_dataAccess.s_SingleSignOnUnloadedMuserRefs == null)
		{
			return;
		}

		synchronized (SingleSignOn.class)
		{
			// Remove from dataaccess UnloadedRefSingleSignOns
			if (m_dataAccess.s_SingleSignOnUnloadedMuserRefs != null && 
					m_dataAccess.s_SingleSignOnUnloadedMuserRefs.containsKey(p_muserID))
			{
				m_dataAccess.s_SingleSignOnUnloadedMuserRefs.get(p_muserID).remove(this);
				if (m_dataAccess.s_SingleSignOnUnloadedMuserRefs.get(p_muserID).isEmpty())
				{
					m_dataAccess.s_SingleSignOnUnloadedMuserRefs.remove(p_muserID);
				}
				// The map is dropped when it empties, and addUnloadedMuserRef creates it again on
				// demand.
				if (m_dataAccess.s_SingleSignOnUnloadedMuserRefs.isEmpty())
				{
					m_dataAccess.s_SingleSignOnUnloadedMuserRefs = null;
				}
			}
		}
	}

	// For case where a new object is found
	// Also clears UnloadedRefs
	static Collection<SingleSignOn> getAndClearUnloadedMuserRefs(Muser p_muser)
	{
		int v_muserID = p_muser.getID();
		DataAccess v_dataAccess = p_muser.getDataAccess();
		Set<SingleSignOn> v_refSingleSignOns;

		synchronized (SingleSignOn.class)
		{
			if (v_dataAccess.s_SingleSignOnUnloadedMuserRefs == null ||
					!v_dataAccess.s_SingleSignOnUnloadedMuserRefs.containsKey(v_muserID))
			{
				// An empty set is returned instead of null, so callers can always iterate the
				// result.
				return(new LinkedHashSet<SingleSignOn>());
			}

			// Remove from dataaccess UnloadedRefSingleSignOns
			v_refSingleSignOns = v_dataAccess.s_SingleSignOnUnloadedMuserRefs.remove(v_muserID);
			if (v_dataAccess.s_SingleSignOnUnloadedMuserRefs.isEmpty())
			{
				v_dataAccess.s_SingleSignOnUnloadedMuserRefs = null;
			}

			// Set reference now found (won't get updated onto collection yet)
			for (SingleSignOn currSingleSignOn : v_refSingleSignOns)
			{
				// Only the field is set here; the Muser's own reference set is not updated.
				currSingleSignOn.m_muser = p_muser;
			}
		}
		return(v_refSingleSignOns);
	}

	// Primary key
	private String m_id = null;
	private boolean m_idModified;
	public String getID()
	{
		if (m_id == null)
		{
			// Use the temp ID instead
			return(String.valueOf(getObjectTempID()));
		}
		else
		{
			return(m_id);
		}
	}
	public void setID(String p_id)
	{
		// Tracking is keyed on getID(), which falls back to the temp ID while m_id is null, so the
		// object is untracked before the key changes and re-tracked at the end.
		if (m_id == null || !m_id.equals(p_id))
		{
			// So tracking will be updated, as the ID will change
			unTrackObject();
		}

		// IDs longer than 64 characters are cut to the first 64, so two longer IDs that share
		// those 64 characters end up equal.
		if (p_id != null && p_id.length() > 64)
		{
			p_id = p_id.substring(0, 64);
		}
		// A negative temp ID with no real ID yet means the database has just assigned the key,
		// which is not a user change.
		if (   (p_id != null) && (m_objectTempID < 0) && (m_id == null))
		{
			// Just setting actual ID after insert, don't set modified flag
		}
		else
		{
			m_idModified = checkModified(m_id, p_id, m_idModified);
		}
		m_id = p_id;
		// Anything waiting on the latch is released only once a real ID is present.
		if (m_id != null)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	@Override
	public void setUIDisplay(String p_uiDisplay)
	{
		m_uiDisplay = p_uiDisplay;
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return(m_uiDisplay);
		}
		return(m_id);
	}

	@Override public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}
		// If the Muser is not loaded yet, this object waits in the unloaded-reference map until
		// getAndClearUnloadedMuserRefs resolves it.
		if (m_muser == null)
		{
			m_muser = m_dataAccess.findObject(Muser.class, m_muserId);
		}
		if (m_muser != null)
		{
			m_muser.addRefSingleSignOn(this);
		}
		else
		{
			// Muser not found - will assume to find it in future
			addUnloadedMuserRef(m_muserId);
		}
	}

	@Override public void untrackReferences(boolean p_unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}
		if (m_muser != null)
		{
			m_muser.removeRefSingleSignOn(this);
			m_muser = null;
		}
		removeUnloadedMuserRef(m_muserId);
	}

	// ON DELETE CASCADE
	@Override
	protected void deleteCascade()
	{
	}

	@Override public boolean equals(String p_uniqueID)
	{
		// Make sure strings identify same object
		if(p_uniqueID.equals(m_id))
		{
			return(true);
		}
		else
		{
			return(false);
		}
	}

	@Override
	public boolean equals(Object p_this)
	{
		// Make sure strings identify same object
		if(this == p_this)
        {
			return(true);
        }
		if (!(p_this instanceof SingleSignOn))
        {
			return(false);
        }
		SingleSignOn v_singleSignOn = (SingleSignOn)p_this;
		// The comparison uses getID(), so objects without a real ID are compared by temp ID.
		if(v_singleSignOn.getID().equals(getID()))
		{
			return(true);
		}
		else
		{
			return(false);
		}
	}

	@Override
	public int hashCode()
	{
		// Constant, as the ID may change while the object is tracked
		return(0);
	}

	// This method can be used when a temp ID is given to the object but later
	// the actual assigned ID needs to be set.
	@Override
	public boolean updateObjectID(Class<? extends DataObject> p_objectType, int p_objectTempID, String p_objectNewID)
	{
		boolean v_updatedObjectID = false;

		// Update (Foreign Key) references to object ID
		if (p_objectType.equals(Muser.class) && m_muserId == p_objectTempID)
		{
			// p_objectNewID must parse as an int, because Muser keys are ints.
			setMuserID(Integer.valueOf(p_objectNewID));
			v_updatedObjectID = true;
		}

		// Update own ID
		if (m_objectTempID == p_objectTempID && p_objectType.equals(getClass()))
		{
			setID(p_objectNewID);
			v_updatedObjectID = true;
		}

		// Also update any old temp references, so that comparison by before and after objects works
		DataObject v_beforeChangedClone = m_beforeChangedClone;
		if (v_beforeChangedClone != null)
		{
			v_beforeChangedClone.updateObjectID(p_objectType, p_objectTempID, p_objectNewID);
			v_beforeChangedClone.untrackReferences(false);
		}

		return(v_updatedObjectID);
	}

	@Override
	public DataObject cloneDataObject()
	{
		SingleSignOn v_cloneObj = new SingleSignOn((SingleSignOn)m_primaryObject);
		v_cloneObj.fromSingleSignOn(this, true);
		return(v_cloneObj);
	}

	@Override
	public void fromDataObject(DataObject p_dataObject)
	{
		fromSingleSignOn((SingleSignOn)p_dataObject, true);
	}

	public void fromSingleSignOn(SingleSignOn p_singleSignOn, boolean p_cloneIDs)
	{
		// Copy data values
		if (p_singleSignOn.getCreatedAt() != null)
		{
			setCreatedAt((Date)p_singleSignOn.getCreatedAt().clone());
		}
		else
		{
			setCreatedAt(null);
		}
		// Flags are copied after the setters, because the setters recompute them.
		m_createdAtModified = p_singleSignOn.m_createdAtModified;

		setMuserID(p_singleSignOn.getMuserID());
		m_muserIdModified = p_singleSignOn.m_muserIdModified;
		if (p_cloneIDs)
		{
			m_objectTempID = p_singleSignOn.m_objectTempID;
			if (p_singleSignOn.m_id != null)
			{
				setID(p_singleSignOn.getID());
			}
			m_idModified = p_singleSignOn.m_idModified;
		}


		// Copy Collection object does not need to call markAllModifiedFlags
		if (p_singleSignOn != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject p_netObject)
	{
		// New object from network
		if (m_hasBeenReceived)
		{
		}
		else
		{
			// While a first-time object is being applied, it counts as new, so markModified
			// ignores the setter calls.
			m_newObject = true;
		}

		if (p_netObject.contains("CreatedAt"))
		{
			// A CreatedAt value of 0 stands for null, matching toNetObject.
			if (p_netObject.getLong("CreatedAt") != 0)
			{
				setCreatedAt(new Date(p_netObject.getLong("CreatedAt")));
			}
			else
			{
				setCreatedAt(null);
			}
		}
		if (p_netObject.contains("MuserID"))
		{
				setMuserID(p_netObject.getInt("MuserID"));
		}
		if (p_netObject.contains("ID"))
		{
			setID(p_netObject.getString("ID"));
		}
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject p_netObject)
	{
		// Only modified fields are written; a null date is sent as 0.
		if (m_createdAtModified)
		{
			if (m_createdAt != null)
			{
				p_netObject.putLong("CreatedAt", m_createdAt.getTime());
			}
			else
			{
				p_netObject.putLong("CreatedAt", 0);
			}
		}

		if (m_muserIdModified)
		{
			p_netObject.putInt("MuserID", m_muserId);
		}

		if (m_idModified)
		{
			p_netObject.putString("ID", m_id);
		}
	}
}
