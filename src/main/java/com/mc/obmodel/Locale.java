/*
 * Locale data object holding four persisted fields (ID, default flag, supported flag, locale
 * text), each paired with a modified flag so that toNetObject sends only changed values. Reverse
 * caches of the Customer and Muser objects that point at this locale are filled by the addRef
 * methods and by trackReferences, emptied by untrackReferences, and walked by deleteCascade.
 * Network data enters through fromNetObject, and copies between a primary object and its clones go
 * through fromLocale. setID untracks the object when its key is unset or changes, then always
 * calls trackObject again.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("serial")
public class Locale extends DataCollection

{
	
	public Locale(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess,newClientObject,AbstractDataObjectKey.Type.INT);
	}

	public Locale(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject,AbstractDataObjectKey.Type.INT);
	}
	
	public Locale(Locale primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Forwards to the base marking only for a primary object that is neither new nor already
	 * marked modified; clones and new objects skip it.
	 */
	protected void markModified(DataTransaction joinTransaction)
	{
		if(!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if(!isReceivedObject())
			{
			}
		}
	}

	protected String m_uiDisplay=null;
	/**
	 * An m_id of 0 means no server ID has been assigned yet, and getID then answers with the
	 * temporary ID instead.
	 */
	private int m_id=0; private boolean m_idModified;
	private boolean m_isDefault=false; private boolean m_isDefaultModified;
	private boolean m_isSupported=false; private boolean m_isSupportedModified;
	private String m_locale=null; private boolean m_localeModified;

	/**
	 * Forces every field to be written by the next toNetObject call.
	 */
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_isDefaultModified = true;
		m_isSupportedModified = true;
		m_localeModified = true;
	}
	
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_isDefaultModified = false;
		m_isSupportedModified = false;
		m_localeModified = false;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException when the text is not a whole number.
		setID(Integer.valueOf(newID));
	}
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
		if(m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}
	/**
	 * The modified check is skipped only when a positive ID arrives for an object that has a
	 * negative temp ID and no positive ID yet. For example, with m_id 0, temp ID -2 and newValue
	 * 15, all three conditions fail and m_idModified keeps its old value. A positive ID counts
	 * down m_objectIDLatch, and trackObject re-registers the object under its new key.
	 */
	public void setID(int newValue) 
	{
		if(m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id,newValue,m_idModified);
		}
		m_id = newValue;
		if(m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public boolean getIsDefault()
	{
		return m_isDefault;
	}
	public void setIsDefault(boolean newValue) 
	{
		m_isDefaultModified = checkModified(m_isDefault,newValue,m_isDefaultModified);
		m_isDefault = newValue;
	}

	public boolean getIsSupported()
	{
		return m_isSupported;
	}
	public void setIsSupported(boolean newValue) 
	{
		m_isSupportedModified = checkModified(m_isSupported,newValue,m_isSupportedModified);
		m_isSupported = newValue;
	}

	public String getLocale()
	{
		return m_locale;
	}
	public void setLocale(String newValue) 
	{
		// Truncating before checkModified means a 25-character value is stored as its first 20
		// characters, and only that truncated text is compared against the old value.
		if(newValue != null  && newValue.length() > 20)
		{
			newValue = newValue.substring(0, 20);
		}
		m_localeModified = checkModified(m_locale,newValue,m_localeModified);
		m_locale = newValue;
	}

	private Collection<Customer> m_reverseCustomerCache=null;
	
	/**
	 * loadCollection runs first so the reverse cache can be filled before it is read. The copy is
	 * taken under the lock, so callers get a snapshot, or an empty array when no cache exists.
	 */
	public Customer[] getCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<Customer>();

		loadCollection();

		if(m_reverseCustomerCache != null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerCache != null)
				{
					returnObjects.addAll(m_reverseCustomerCache);
				}
			}
		}

		return returnObjects.toArray(new Customer[0]);
	}
	
	/**
	 * Null and non-primary customers are ignored, so clones never enter the cache. The second null
	 * check inside the final lock recreates the set if removeRefCustomer nulled it after the first
	 * block.
	 */
	public void addRefCustomer(Customer addObj)
	{
		if(addObj == null)
		{
			return;
		}
		if(!addObj.isPrimaryObject())
		{
			return;
		}
		if(m_reverseCustomerCache == null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerCache == null)
				{
					m_reverseCustomerCache = new LinkedHashSet<Customer>();
				}
			}
		}
		synchronized(this)
		{
			if(m_reverseCustomerCache == null)
			{
				m_reverseCustomerCache = new LinkedHashSet<Customer>();
			}
			m_reverseCustomerCache.add(addObj);
		}
	}
	
	/**
	 * The cache is dropped to null once it is empty, so getCustomers returns an empty array and
	 * the next add builds a fresh set.
	 */
	void removeRefCustomer(Customer removeObj)
	{
		if(removeObj == null)
		{
			return;
		}
		if(m_reverseCustomerCache != null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerCache != null)
				{
					m_reverseCustomerCache.remove(removeObj);
					if(m_reverseCustomerCache.isEmpty())
					{
						m_reverseCustomerCache = null;
					}
				}
			}
		}
	}

	private Collection<Muser> m_reverseMuserCache=null;
	
	public Muser[] getMusers()
	{
		Set<Muser> returnObjects = new LinkedHashSet<Muser>();

		loadCollection();

		if(m_reverseMuserCache != null)
		{
			synchronized(this)
			{
				if(m_reverseMuserCache != null)
				{
					returnObjects.addAll(m_reverseMuserCache);
				}
			}
		}

		return returnObjects.toArray(new Muser[0]);
	}
	
	/**
	 * Same lazy, lock-guarded cache handling as addRefCustomer, applied to Muser references.
	 */
	public void addRefMuser(Muser addObj)
	{
		if(addObj == null)
		{
			return;
		}
		if(!addObj.isPrimaryObject())
		{
			return;
		}
		if(m_reverseMuserCache == null)
		{
			synchronized(this)
			{
				if(m_reverseMuserCache == null)
				{
					m_reverseMuserCache = new LinkedHashSet<Muser>();
				}
			}
		}
		synchronized(this)
		{
			if(m_reverseMuserCache == null)
			{
				m_reverseMuserCache = new LinkedHashSet<Muser>();
			}
			m_reverseMuserCache.add(addObj);
		}
	}
	
	/**
	 * Same as removeRefCustomer: the Muser cache becomes null when its last entry is removed.
	 */
	void removeRefMuser(Muser removeObj)
	{
		if(removeObj == null)
		{
			return;
		}
		if(m_reverseMuserCache != null)
		{
			synchronized(this)
			{
				if(m_reverseMuserCache != null)
				{
					m_reverseMuserCache.remove(removeObj);
					if(m_reverseMuserCache.isEmpty())
					{
						m_reverseMuserCache = null;
					}
				}
			}
		}
	}

	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	/**
	 * Falls back to a fixed placeholder text until setUIDisplay supplies a label.
	 */
	public String toString()
	{
		if(m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return "<unnamed>";
	}
	
	/**
	 * Pulls the customers and users that recorded this locale's ID while it was unloaded, and
	 * links them back into the reverse caches.
	 */
	public void trackReferences()
	{
		if(!isPrimaryObject())
		{
			return;
		}
		for(Customer refCustomer: Customer.getAndClearUnloadedLocaleRefs(this))
		{
			addRefCustomer(refCustomer);
		}
		for(Muser refMuser: Muser.getAndClearUnloadedLocaleRefs(this))
		{
			addRefMuser(refMuser);
		}
	}
	
	/**
	 * Each cache is detached under the lock and then walked outside it. When unloading, every
	 * referrer is given this locale's ID so that a later trackReferences can relink it.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if(!isPrimaryObject())
		{
			return;
		}
		Collection<Customer> reverseCustomerCache = new LinkedHashSet<Customer>();
		synchronized(this)
		{
			if(m_reverseCustomerCache != null)
			{
				reverseCustomerCache = m_reverseCustomerCache;
				m_reverseCustomerCache = null;
			}
		}
		if(unloadingObject)
		{
			for(Customer reverseCustomer: reverseCustomerCache)
			{
				reverseCustomer.addUnloadedLocaleRef(getID());
			}
		}
		Collection<Muser> reverseMuserCache = new LinkedHashSet<Muser>();
		synchronized(this)
		{
			if(m_reverseMuserCache != null)
			{
				reverseMuserCache = m_reverseMuserCache;
				m_reverseMuserCache = null;
			}
		}
		if(unloadingObject)
		{
			for(Muser reverseMuser: reverseMuserCache)
			{
				reverseMuser.addUnloadedLocaleRef(getID());
			}
		}
	}
	

	/**
	 * Works on snapshot arrays from getCustomers and getMusers, so the loops do not depend on the
	 * caches changing while deletes run. Entries already marked deleted are skipped.
	 */
	protected void deleteCascade()
	{
		int index;
		Customer[] m_localeCustomerList = getCustomers();
		for(index = 0; index < m_localeCustomerList.length; index++)
		{
			if(!m_localeCustomerList[index].isDeletedObject())
			{
				m_localeCustomerList[index].delete();
			}
		}
		Muser[] m_localeMuserList = getMusers();
		for(index = 0; index < m_localeMuserList.length; index++)
		{
			if(!m_localeMuserList[index].isDeletedObject())
			{
				m_localeMuserList[index].delete();
			}
		}
	}
	
	/**
	 * Compares a bare integer against this object's ID through matchObjectID.
	 */
	public boolean equals(int uniqueID)
	{
		if(matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}

	/**
	 * Two locales are equal when the other one's ID or temp ID matches this object. This lets a
	 * clone that still carries only a temp ID equal its primary once the primary has a server ID.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if(this == thatObject)
		{
			return true;
		}
		if(!(thatObject instanceof Locale))
		{
			return false;
		}
		Locale aObject = (Locale) thatObject;
		if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// A constant hash keeps hashCode consistent with the ID-based equals even when the ID
		// changes from temp to server value. The cost is that all locales land in one hash bucket.
		return 0;
	}

	/**
	 * The ID is replaced only when the temp ID matches and the type is exactly this class. The
	 * before-change clone gets the same update, and its references are untracked with false, so
	 * referrers are not told to remember it.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if(m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	public DataObject cloneDataObject()
	{
		// The clone is built around the primary object and then copies every field, including IDs.
		Locale cloneObj = new Locale((Locale)m_primaryObject);
		cloneObj.fromLocale(this,true);
		return cloneObj;
	}
	
	public void fromDataObject(DataObject importObj)
	{
		fromLocale((Locale)importObj,true);
	}
	
	/**
	 * The setters run first, and then the source's modified flags overwrite the computed ones.
	 * When the source is not the primary object, every flag is forced on so that all fields are
	 * exported.
	 */
	public void fromLocale(Locale importObj, boolean copyIDs)
	{
		if(copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsDefault(importObj.getIsDefault());
		m_isDefaultModified = importObj.m_isDefaultModified;
		setIsSupported(importObj.getIsSupported());
		m_isSupportedModified = importObj.m_isSupportedModified;
		setLocale(importObj.getLocale());
		m_localeModified = importObj.m_localeModified;
		if(importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * On the first receive the object counts as new during the import. The ID is taken only when
	 * positive, and each other field only when present, so absent fields keep their current
	 * values.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if(!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		if(importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if(importObj.contains("IsDefault"))
		{
			setIsDefault(importObj.getBool("IsDefault"));
		}
		if(importObj.contains("IsSupported"))
		{
			setIsSupported(importObj.getBool("IsSupported"));
		}
		if(importObj.contains("Locale"))
		{
			setLocale(importObj.getString("Locale"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	public void toNetObject(NetObject exportObj)
	{
		if(m_idModified)
		{
			// TempID travels with ID so the receiver can map the temporary key to the assigned
			// one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_isDefaultModified)
		{
			exportObj.putBool("IsDefault", m_isDefault);
		}
		if(m_isSupportedModified)
		{
			exportObj.putBool("IsSupported", m_isSupported);
		}
		if(m_localeModified)
		{
			exportObj.putString("Locale", m_locale);
		}
	}

	/**
	 * Any type other than Locale yields null.
	 */
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		if(Locale.class.equals(objectType))
		{
			Locale newObject = new Locale(m_dataAccess,this,false);
			return (T)newObject;
		}
		return null;
	}

	/**
	 * Copies the tracked objects into a typed array, or returns an empty array when tracking
	 * yields null.
	 */
	public Locale[] allLocale()
	{
		
		DataObject[] objects = getTrackingObjects(Locale.class);
		if(objects != null)
		{
			Locale[] managedObjects = new Locale[objects.length];
			for(int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Locale)objects[iObj];
			}
			return managedObjects;
		}
		return new Locale[]{};
	}
	
	public Locale newLocale()
	{
		// Passing true creates the object as a new client object under this collection.
		Locale newObject = new Locale(m_dataAccess,this,true);
		return newObject;
	}
	
}
