package com.mc.obmodel;

import com.mc.common.Calltable;
import com.mc.common.Log;
import com.mc.common.cache.CacheFile;
import com.mc.common.cache.CacheManager;
import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.callback.INetStatusEvent;
import com.mc.obmodel.callback.IDataAdded;

import java.lang.reflect.Array;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The DataCollection class is a special type of DataObject that tracks the objects used in a data structure.
 * 
 * This is used to track and persist a collection of 'virtual' objects.
 * 
 * This is an abstract class in that it should be subclassed for every collection type.
 */
public abstract class DataCollection extends DataObject
{
	/**
	 * This is static, so every collection instance shares this single load lock.
	 */
	private static Object s_loadSync = new Object();
	
	/** The one and only active transaction. */
	protected DataTransaction m_activeXact = null;
	
	/** The date the collection was last modified */
	protected Date m_collectionModified = new Date(System.currentTimeMillis());
	
	/** The last version we got from the server (for caching) */
	protected int m_lastServerVersion = 0;
	
	/**
	 * Basic constructor.
	 * @param dataAccess
	 */
	public DataCollection(DataAccess dataAccess, boolean newObject, AbstractDataObjectKey.Type type)
	{
		super(dataAccess, newObject, type);
		
		// Use the newObject parameter to init loaded.
		m_isLoaded = newObject;
		
		if (m_isLoaded)
		{
			// A new collection is loaded at once and tracks itself. An unloaded one only sets
			// itself as parent until loadCollection() tracks it.
			trackObject(this);
		}
		else
		{
			m_parentCollection = this;
		}
		
		// This abstract method runs before subclass field initializers, so overrides must not rely
		// on subclass fields.
		setUIDisplay(this.getClass() + "(" + getIDString() + ") " + ((m_isLoaded) ? "loaded" : "empty"));
	}
	
	/**
	 * Basic constructor.
	 * @param dataAccess
	 */
	public DataCollection(DataAccess dataAccess, DataCollection parentCollection, boolean newObject, AbstractDataObjectKey.Type type)
	{
		super(dataAccess, parentCollection, newObject, type);
		
		// Use the newObject parameter to init loaded.
		m_isLoaded = newObject;
		
		setUIDisplay(this.getClass() + "(" + getIDString() + ") " + ((m_isLoaded) ? "loaded" : "empty"));
	}
	
	/**
	 * Creates from another collection of the same type.
	 * @param primaryObject
	 */
	public DataCollection(DataCollection primaryObject)
	{
		super(primaryObject);
		
		m_isLoaded = primaryObject.m_isLoaded;
		
		setUIDisplay(this.getClass() + "(" + getIDString() + ") " + ((m_isLoaded) ? "loaded" : "empty"));
	}
	
	/**
	 * Overrideable method for the collection to define a name value.
	 * @return
	 */
	public String getName()
	{
		return "";
	}
	
	/**
	 * Gets the value indicating if the collection is loaded.
	 * @return
	 */
	public boolean getIsLoaded()
	{
		return m_isLoaded;
	}
	public void setIsLoaded(boolean isLoaded)
	{
		m_isLoaded = isLoaded;
	}
	public void markLoaded()
	{
		m_isLoaded = true;
		// Marking loaded also revives a collection that forceCollectionRemoval() marked deleted.
		m_deletedObject = false;
	}

	/**
	 * Updates the cache modified time.
	 */
	public void setCollectionModified()
	{
		m_collectionModified = new Date(System.currentTimeMillis());
	}
	
	/**
	 * Gets the last modified transaction time for the collection.
	 * @return
	 */
	public Date getCollectionModified()
	{
		return m_collectionModified;
	}
	
	/**
	 * Sets the server's version. We store it for cache purposes.
	 */
	public void setLastServerVersion(int dataVersion)
	{
		m_lastServerVersion = dataVersion;
	}
	
	/**
	 * Gets the server's version. We store it for cache purposes.
	 * @return
	 */
	public int getLastServerVersion()
	{
		return m_lastServerVersion;
	}
	
	/**
	 * Gets the shared sync object used for loading.
	 * @return
	 */
	public Object getLoadSync()
	{
		return s_loadSync;
	}
	
	/**
	 * Loads the collection if it hasn't already been loaded
	 * @return Returns true if the collection is loaded
	 */
	public boolean loadCollection()
	{
		return loadCollection(null, null, false, false, false, 0);
	}
	
	/**
	 * Loads the collection if it hasn't already been loaded, only checking for its existence.
	 * @return Returns true if the collection is loaded
	 */
	public boolean loadCollectionIfExists()
	{
		return loadCollection(null, null, true, false, false, 0);
	}
	
	/**
	 * Loads the collection if it hasn't already been loaded, even if it was marked deleted.
	 * @return
	 */
	public boolean forceCollectionLoad()
	{
		return loadCollection(null, null, false, true, false, 0);
	}
	
	/**
	 * Loads the collection if it hasn't already been loaded
	 * @param displayMsg This is a message associated with the network call
	 * @param callback If a network call is necessary this is the callback that gets
	 *                 fired when it is complete.
	 * @param checkForExistence If true only does a check for existence on the collection.
	 * @param forceLoadDeletedObject Loads the collection even if it is marked deleted.
	 * 
	 * @return Returns true if the collection is loaded
	 */
	public boolean loadCollection(String displayMsg, INetStatusEvent callback, boolean checkForExistence, boolean forceLoadDeletedObject,
			                      boolean loadHistoricalVersions, long versionTimestamp)
	{
		boolean isLoaded = m_isLoaded;
		// Already-loaded collections are left alone. Deleted ones load only when
		// forceLoadDeletedObject is set.
		if (!m_isLoaded && (!m_deletedObject || forceLoadDeletedObject))
		{
			if (!(m_dataAccess.isTrackingAnObject(this)))
				trackObject();
			
			m_isLoaded = m_dataAccess.loadCollection(getClass(), getIDString(), displayMsg, callback, checkForExistence, loadHistoricalVersions, versionTimestamp);
			// Registration happens even when the load returns false. The deleted flag is cleared
			// only on success.
			m_dataAccess.registerDataCollection(this);
			
			//set the fact it is not deleted
			if(m_isLoaded == true)
				m_deletedObject = false; 
		}
		
		setUIDisplay(this.getClass() + "(" + getIDString() + ") " + ((m_isLoaded) ? "loaded" : "empty"));

		return m_isLoaded;
	}
	
	/**
	 * Returns the active transaction.
	 * @return
	 */
	private synchronized DataTransaction getActiveXact()
	{
		DataTransaction newTran;
		
		if (m_activeXact == null)
		{
			newTran = new DataTransaction(this);
			m_activeXact = newTran;
			m_dataAccess.addActiveXact(m_activeXact);
		}
		else
		{
			newTran = m_activeXact;
		}
		
		return newTran;
	}
	
	public void clearXact()
	{
		m_activeXact = null;
	}
	
	/**
	 * Fires all added callbacks for an object.
	 * @param addedObject
	 * @param alwaysFire
	 * @param callbackQueue
	 */
	public boolean  fireAddedCallbacks(final DataObject addedObject, boolean alwaysFire, Queue<Runnable> callbackQueue)
	{
		boolean didFire = false;
		
		if (addedObject.isNewObject() || alwaysFire)
		{
			// The new flag is cleared first so a later call without alwaysFire does not queue the
			// same object again.
			addedObject.clearNewObject();
			
			if (m_dataAddedCallbacks != null)
			{
				//queue each registered callback
				for (int iCallback = 0; iCallback < m_dataAddedCallbacks.size(); ++iCallback)
				{
					final IDataAdded callback = m_dataAddedCallbacks.getCallback(iCallback);
					
					if (callback != null)
					{
						// Callbacks are only queued. The caller decides when the queue runs. It
						// returns true only if at least one non-null callback was queued.
						callbackQueue.add(new Runnable()
						{
							@Override
							public void run()
							{
								callback.eventObjectAdded(addedObject);
							}
						});
						
						didFire = true;
					}
				}
			}
		}
		
		return didFire;
	}
	
	/**
	 * Registers that a server addentum was added
	 * @param addedObject
	 */
	public synchronized void registerServerAdded(DataObject addedObject)
	{
		getActiveXact().registerServerAdded(addedObject);
	}
	
	/**
	 * Registers that a server addendum was deleted
	 * @param deletedObject
	 */
	public synchronized void registerServerDeleted(DataObject deletedObject)
	{
		getActiveXact().registerServerDeleted(deletedObject);
	}
	
	/**
	 * Registers that an object was added to the client.
	 * @param addedObject
	 */
	public synchronized void registerAdded(DataObject addedObject)
	{
		getActiveXact().registerAdded(addedObject);
		
		setCollectionModified();
	}
	
	/**
	 * Registers that an object was changed.
	 * @param beforeObject
	 * @param afterObject
	 */
	public synchronized void registerChanged(DataObject beforeObject, DataObject afterObject)
	{
		// Changes whose result is already deleted are not recorded and do not update the modified
		// time.
		if (!afterObject.isDeletedObject())
		{
			getActiveXact().registerChanged(beforeObject, afterObject);
			
			setCollectionModified();
		}
	}
	
	/**
	 * Registers that an object was deleted.
	 * @param deletedObject
	 */
	public synchronized void registerDeleted(DataObject deletedObject)
	{
		getActiveXact().registerDeleted(deletedObject);
		
		setCollectionModified();
	}
	
	/**
	 * Method to create subobjects for the collection.
	 * @param type
	 * @return
	 */
	abstract public <T extends DataObject> T objectFactory(Class<T> type);
	
	public boolean supportsVersions()
	{
		return false;
	}
	
	/////////////////////
	// Push notifications
	/////////////////////
	
	/** Indicates the collection is initialized */
	protected boolean m_isLoaded = false;
	
	/** Event handlers for a particular type */
	protected Map<Class<? extends DataObject>, HashSet<IDataAdded>> m_objectAddedListeners = new HashMap<Class<? extends DataObject>, HashSet<IDataAdded>>(0);
	
	/** List of objects that should get notified when the object is added to the structure. */
	private Calltable<IDataAdded> m_dataAddedCallbacks = null;
	
	///////////////
	// Object Trackings
	///////////////
	
	/**
	 * Tracked objects of the collection, by type. They are tracked using their unique key instead of their
	 * memory address.
	 */
	private ConcurrentHashMap<Class<? extends DataObject>, ConcurrentHashMap<DataObjectKey, DataObject>> m_trackedObjects = new ConcurrentHashMap<Class<? extends DataObject>, ConcurrentHashMap<DataObjectKey,DataObject>>(0);
	private final ThreadLocal<DataObjectKey> m_searchKeyInt = new ThreadLocal<DataObjectKey>() {
        @Override protected DataObjectKey initialValue() {
            return new DataObjectKey(null, AbstractDataObjectKey.Type.INT);
        }
    };
    private final ThreadLocal<DataObjectKey> m_searchKeyString = new ThreadLocal<DataObjectKey>() {
        @Override protected DataObjectKey initialValue() {
            return new DataObjectKey(null, AbstractDataObjectKey.Type.STRING);
        }
    };
    
	
	/**
	 * Method to track an object within the collection.
	 * @param newObject
	 */
	public <T extends DataObject> T trackObject(T newObject)
	{
		if (newObject == null)
			return null;
	
		// putIfAbsent followed by get makes concurrent callers share one inner map per class
		// instead of each installing its own.
		m_trackedObjects.putIfAbsent(newObject.getClass(), new ConcurrentHashMap<DataObjectKey, DataObject>(0));
		ConcurrentHashMap<DataObjectKey, DataObject> objectMap = m_trackedObjects.get(newObject.getClass());
		
		DataObject oldObject = objectMap.get(newObject.getDataObjectKey());
		//true only if no object was stored under this key before
		boolean added = objectMap.put(newObject.getDataObjectKey(), newObject) == null;
		//if not added - warn about unexpected replacement
		if(!added && oldObject != newObject)
			Log.error("Trying to track existing object:"+newObject);
		
		DataCollection oldParent = newObject.getParentCollection();
		
		//let it set a new parent if it needs
		if (oldParent != this)
		{
			if (oldParent != null)
				oldParent.unTrackObject(newObject);
			
			newObject.m_parentCollection = this;
			
			added = true;
		}
		
		//set so the added xact gets recorded..
		if (added)
		{
			//if the object is new AND the object wasn't just received, register it as added.
			if (newObject.isNewObject() && !newObject.isReceivedObject())
			{
				registerAdded(newObject);
			}
			else if (newObject.getObjectTempID() == 0 && newObject != this)
			{
				//else if the object has no temp ID (it was received) and is not a parent object register it as added.
				registerServerAdded(newObject);
			}
		}
		
		//notify via per object type listeners
		if((added) && (m_objectAddedListeners.get(newObject.getClass()) != null))
		{
			for (IDataAdded listener : m_objectAddedListeners.get(newObject.getClass()))
			{
				// One failing listener is logged and does not stop the remaining listeners.
				try
				{
					listener.eventObjectAdded(newObject);
				}
				catch (Exception e)
				{
					Log.error(e);
				}
			}
		}
		
		return newObject;
	}
	
	/**
	 * This method removes an object from tracking
	 * @param oldObject
	 * @return
	 */
	public <T extends DataObject> T unTrackObject(T oldObject)
	{
		T object = null;
		
		if (oldObject == null)
			return object;
		
		Map<DataObjectKey, DataObject> objectMap = m_trackedObjects.get(oldObject.getClass());
		
		// Returns the removed instance, or null if the class or key was not tracked.
		if (objectMap != null)  
			object = (T) objectMap.remove(oldObject.getDataObjectKey());
		
		return object;
	}
	
	/**
	 * Determines if an object is being tracking
	 * @param object
	 * @return
	 */
	public boolean isTrackingAnObject(DataObject object)
	{
		Map<DataObjectKey, DataObject> map = m_trackedObjects.get(object.getClass());
		
		return ((map != null) && map.containsKey(object.getDataObjectKey()));
	}
	
	/**
	 * Method to find a tracked object in the collection using the unique id
	 * @param objectType
	 * @param uniqueID
	 * @return
	 */
	public <T extends DataObject> T findObject(Class<T> objectType, long uniqueID)
	{
		// An ID of 0 never matches, so it returns null without a lookup.
		if ((objectType == null) || (uniqueID == 0))
			return null;
		
		DataObjectKey searchKey;
		Map<DataObjectKey, DataObject> trackedObjectsMap;
		
		//Reuse this key for every object that is searched
		searchKey = m_searchKeyInt.get();
		
		trackedObjectsMap = m_trackedObjects.get(objectType);
		
		searchKey.setIntKey(uniqueID);
		
		if ((trackedObjectsMap != null) && trackedObjectsMap.containsKey(searchKey))
			return (T)trackedObjectsMap.get(searchKey);
		else
			return null;
	}
	
	/**
	 * Method to loop and wait for the tracking object till a timeout
	 * @param objectType
	 * @param uniqueID
	 * @param secondsToWait
	 * @return
	 */
	public <T extends DataObject> T findObjectWait(Class<T> objectType, int uniqueID, int secondsToWait)
	{
		T returnObject = null;
		int retryCount = 0;
		
		returnObject = findObject(objectType, uniqueID);
		
		// Polls every 250 ms, so secondsToWait of 5 allows up to 20 retries after the first
		// lookup. A value of 0 or less does only the first lookup.
		while ((returnObject == null) && (retryCount++ < (secondsToWait * 4)))
		{
			try
			{
				Thread.sleep(250);
				returnObject = findObject(objectType, uniqueID);
			}
			catch (InterruptedException e)
			{
				//fall through to return
				Thread.currentThread().interrupt();
				break;
			}
		}
	
		return returnObject;
	}
	
	/**
	 * Method to find a tracked object in the collection using the unique id
	 * @param objectType
	 * @param uniqueID
	 * @return
	 */
	public <T extends DataObject> T findObject(Class<T> objectType, String uniqueID)
	{
		T obj = null;
		
		if ((objectType == null) || (uniqueID == null))
			return obj;
		
		DataObjectKey searchKey;
		Map<DataObjectKey, DataObject> trackedObjectsMap;
		
		//Reuse this key for every object that is searched.
		searchKey = m_searchKeyString.get();
		
		
		trackedObjectsMap = m_trackedObjects.get(objectType);
		
		searchKey.setStringKey(uniqueID);
		
		if (trackedObjectsMap != null)
			obj = (T)trackedObjectsMap.get(searchKey);

		// If the string key misses, numeric strings are retried as int keys, so "42" can find an
		// object tracked under 42.
		if(obj == null)
		{
			try
			{
				long id = Long.valueOf(uniqueID);
				obj = findObject(objectType, id);
			}
			catch (NumberFormatException nfEx) 
			{ 
			}
		}
		
		return obj;
	}
	

	/**
	 * Gets the internal object map for looping
	 * @param objectType
	 * @return
 	 */
	public <T extends DataObject> T[] getTrackingObjects(Class<T> objectType)
	{
		if (objectType == null)
		{
			return null;
		}
		
		// Maps are keyed by exact runtime class, so subclasses of objectType are not included. It
		// returns an empty array when nothing is tracked and null only for a null type.
		Map<DataObjectKey, DataObject> trackedObjectsMap = m_trackedObjects.get(objectType);

		T[] retVal = (T[]) Array.newInstance(objectType, 0);
		
		if (trackedObjectsMap != null)
		{
			return trackedObjectsMap.values().toArray(retVal);
		}
		else
		{
		    return retVal;
		}
	}

	/**
	 * Gets all the tracking objects for this collection
	 * @return
 	 */
	public List<DataObject> getAllTrackingObjects()
	{
		// The returned list is a new copy, so changing it does not affect tracking.
		List<DataObject> allData = new ArrayList<DataObject>(1000);

		for (Map<DataObjectKey, DataObject> trackedObjectsMap : m_trackedObjects.values())
		{
			//add the objects to the return list
			allData.addAll(trackedObjectsMap.values());
		}
		
		return allData;
	}
	
	/**
	 * UTILITY: checks to see if an array of data objects contains the passed object varaibale
	 * 
	 * @param objects
	 * @param findObj
	 * @return
	 */
	public static boolean contains(DataObject[] objects, DataObject findObj)
	{
		if (objects != null)
		{
			for (int iObj = objects.length; --iObj >= 0;)
			{
				// Compares by identity, not equals().
				if (objects[iObj] == findObj)
				{
					return true;
				}
			}
		}
		
		return false;
	}
	

	/**
	 * Add the listener for the objects who add
	 * @param objectType
	 * @param callback
	 */
	public void addListener(Class<? extends DataObject> objectType, IDataAdded callback)
	{
		if(m_objectAddedListeners.get(objectType) == null)
			m_objectAddedListeners.put(objectType, new HashSet<IDataAdded>());
		
		m_objectAddedListeners.get(objectType).add(callback);
	}
	
	
	/**
	 * Removes the listener for the objects who add
	 * @param objectType
	 * @param callback
	 */
	public void removeListener(Class<? extends DataObject> objectType, IDataAdded callback)
	{
		if(m_objectAddedListeners.get(objectType) != null)
			m_objectAddedListeners.get(objectType).remove(callback);
	}
	
	
	
	/**
	 * Add the listener for the objects who add
	 * @param dataAddedCallback
	 */
	public void addListener(IDataAdded dataAddedCallback)
	{
		if (m_dataAddedCallbacks == null)
		{
			m_dataAddedCallbacks = new Calltable<IDataAdded>();
		}
		
		m_dataAddedCallbacks.addListener(dataAddedCallback);
	}
	
	/**
	 * Removes the added listener.
	 * @param dataAddedCallback
	 */
	public void removeListener(IDataAdded dataAddedCallback)
	{
		if (m_dataAddedCallbacks != null)
		{
			m_dataAddedCallbacks.removeListener(dataAddedCallback);
		}
	}
	
	/**
	 * Gets the timestamp for the collection during last load.
	 * @return
	 */
	public long getCollectionTimestamp()
	{
		return 0;
	}
	
	/**
	 * Forces the collection to be removed from memory.
	 */
	public void forceCollectionRemoval()
	{
		Queue<Runnable> callbackQueue = new LinkedList<Runnable>();
		
		if (CacheManager.isDBOCacheEnabled())
		{
			// The key must match the one the collection was cached under, or nothing is removed.
			// Subclasses that override getCollectionTimestamp() change the key, which is 0 by
			// default.
			String key = CacheFile.buildGenericIndex(this.getClass().getSimpleName(), this.getIDString(), this.getCollectionTimestamp(), "dbo2");
			CacheFile cacheFile = CacheManager.searchCacheIndex(key);
			
			if (cacheFile != null)
			{
				CacheManager.remove(cacheFile, false);
			}
		}

		
		// Each inner map is copied before walking it because untracking and nested removal can
		// change the live map. Delete callbacks are only queued here and run after every object is
		// detached.
		for (Map<DataObjectKey, DataObject> objectMap : m_trackedObjects.values())
		{
			//Iterate over a temp copy of the map while marking the objects as deleted
			Map<DataObjectKey, DataObject> tempObjectMap = new HashMap<DataObjectKey, DataObject>(objectMap);
			
			for (DataObject dataObject : tempObjectMap.values())
			{
				//mark the object as deleted and detach it from its parent
				dataObject.m_deletedObject = true;
				
				if(dataObject != this)
					dataObject.m_parentCollection = null;
				
				//untrack the object's references and the object itself
				dataObject.untrackReferences(true);
				m_dataAccess.unTrackObject(dataObject);
				
				// The collection tracks itself, so the `this` check keeps it from recursing into
				// its own removal. Nested collections are emptied depth-first.
				if(dataObject instanceof DataCollection && dataObject != this)
				{
					((DataCollection)dataObject).forceCollectionRemoval();
				}
				
				//add the callbacks to the queue for a later call
				dataObject.fireDeleteCallbacks(callbackQueue);
			}
			
			objectMap.clear();
		}
			
		// After this, plain loadCollection() skips the collection until it is force-loaded or
		// markLoaded() clears the deleted flag.
		m_deletedObject = true;

		fireDeleteCallbacks(callbackQueue);
	
		//fire the callbacks on the deleted data
		for(Runnable runnable : callbackQueue)
		{
			try {
				runnable.run();
			} catch(Exception ex)
			{
				Log.error(ex);
			}
		}
		
		// The transaction is dropped and the loaded flag cleared only after all callbacks have
		// run, so callbacks still see the collection as loaded.
		m_activeXact = null;
		m_isLoaded = false;
	}
	
	/**
	 * Method to cascade the serverDelete option to all subobjects
	 */
	@Override
	public void serverDelete()
	{
		super.serverDelete();
		
		for (Map<DataObjectKey, DataObject> objectMap : m_trackedObjects.values())
		{
			//Iterate over a temp copy of the map
			Map<DataObjectKey, DataObject> tempObjectMap = new HashMap<DataObjectKey, DataObject>(objectMap);
			
			for (DataObject dataObject : tempObjectMap.values())
			{
				// The collection tracks itself, so it is skipped to avoid calling serverDelete on
				// itself again.
				if (dataObject != this)
				{
					dataObject.serverDelete();
				}
			}
		}
	}
	
	/**
	 * For our 'special' collections, provide an override to the display string for the
	 * collection ui override.
	 * @param uiDisplay
	 */
	abstract public void setUIDisplay(String uiDisplay);
}
