/*
 * Holds one customer error category record: an integer ID, a name, a description, a link to a
 * parent category and a link to a customer. Every link is kept both as an ID and as a loaded
 * object, and each target keeps a reverse set of the objects that point at it. When a target ID is
 * not loaded yet, the referrer waits in a map on DataAccess keyed by that ID, and trackReferences
 * moves it into the target's reverse set once the target loads. Per-field modified flags decide
 * which fields toNetObject sends. The setters, trackReferences and untrackReferences keep the
 * forward links, the reverse sets and the waiting maps in step.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerErrorCategory 
	extends DataObject
{
	/**
	 * Constructor for new client objects.
	 */
	public CustomerErrorCategory(
		DataAccess 			dataAccess,
		boolean 			newClientObject)
	{
		// The key type INT makes the base class treat this object's identity as an integer ID.
		super(
			dataAccess,
			newClientObject,
			AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Constructor for objects belonging to a parent collection.
	 */
	public CustomerErrorCategory(
		DataAccess 			dataAccess,
		DataCollection 		parentCollection,
		boolean 			newClientObject)
	{
		super(
			dataAccess,
			parentCollection,
			newClientObject,
			AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Constructor for a copy that refers to the given primary object.
	 */
	public CustomerErrorCategory(
		CustomerErrorCategory 		primaryObject)
	{
		// Builds a copy bound to the given primary; only primary objects register in the reverse
		// sets and waiting maps, so copies never change the shared link state.
		super(
			primaryObject);
	}

	/**
	 * Marks only unmodified, existing primary objects as modified in the transaction.
	 */
	@Override
	protected void markModified(
		DataTransaction 	joinTransaction)
	{
		// Only the first change to an existing primary object reaches super.markModified; later
		// changes, new objects and copies return here at once.
		if(	isModifiedObject() ||
			isNewObject() ||
			isPrimaryObject() == false)
		{
			return;
		}
		
		super.markModified(
			joinTransaction);
		
		if(isReceivedObject())
		{
			return;
		}

	}
	
	/**
	 * A display text set from outside; when it is non-null, toString returns it in place of the
	 * name.
	 */
	protected String 		m_uiDisplay 						= null;
	private int				m_customerErrorCategoryId 			= 0;
	private	boolean			m_customerErrorCategoryIdModified;
	/**
	 * The loaded parent category; when null, m_customerErrorCategoryId alone carries the link, and
	 * an ID of 0 means there is no link.
	 */
	private CustomerErrorCategory			m_customerErrorCategory 			= null;
	private int				m_customerId 						= 0;
	private	boolean			m_customerIdModified;
	private Customer			m_customer 							= null;
	private String			m_description 						= null;
	private	boolean			m_descriptionModified;
	private	int				m_id 								= 0;
	private	boolean			m_idModified;
	private String			m_name 								= null;
	private	boolean			m_nameModified;
	
	/**
	 * Sets every field flag, so the next toNetObject writes all fields.
	 */
	@Override
	protected void markAllModifiedFlags() 
	{
		m_customerErrorCategoryIdModified = true;
		m_customerIdModified = true;
		m_descriptionModified = true;
		m_idModified = true;
		m_nameModified = true;
	}

	@Override
	protected void clearModifiedFlags() 
	{
		m_customerErrorCategoryIdModified = false;
		m_customerIdModified = false;
		m_descriptionModified = false;
		m_idModified = false;
		m_nameModified = false;
	}

	@Override
	public String getIDString() 
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) 
	{
		// Integer.valueOf throws NumberFormatException when the text is not a whole number.
		setID(Integer.valueOf(newID));
	}

	public int getCustomerErrorCategoryID()
	{
		// The linked object's own ID wins over the stored ID, so a parent that has moved from a
		// temporary to a real ID reports the new value.
		if(m_customerErrorCategory != null)
		{
			return m_customerErrorCategory.getID();
		}
		else
		{
			return m_customerErrorCategoryId;
		}
	}
	
	public void setCustomerErrorCategoryID(
		int 				newValue)
	{
		CustomerErrorCategory newObj = m_dataAccess.findObject(CustomerErrorCategory.class, newValue);
		// The flag is recomputed in every case except one: a positive new ID, a negative stored ID
		// and the same object. For example, if the stored ID is -3 and findObject(42) returns the
		// parent already held, the flag stays as it was, because only the temporary ID is being
		// swapped for the real one.
		if(	newValue <= 0 || m_customerErrorCategoryId >= 0 ||
			newObj != m_customerErrorCategory)
		{
			m_customerErrorCategoryIdModified = checkModified(m_customerErrorCategoryId, newValue, m_customerErrorCategoryIdModified);
		}

		// Remove reverse references from prior customerErrorCategory object.
		if(m_customerErrorCategory != null && m_customerErrorCategory != newObj)
		{
			m_customerErrorCategory.removeRefCustomerErrorCategory(this);
		}
		// Takes this object out of the waiting entry for the old ID; the ID 0 is ignored there.
		if(newValue != m_customerErrorCategoryId)
		{
			removeUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
		}

		// Add reverse references to new customerErrorCategory object.
		if(newObj != null)
		{
			newObj.addRefCustomerErrorCategory(this);
			removeUnloadedCustomerErrorCategoryRef(newValue);
		}
		else
		{
			// The target is not loaded, so this object waits under the new ID until
			// trackReferences on that target picks it up.
			addUnloadedCustomerErrorCategoryRef(newValue);
		}
		
		// The object and the ID are assigned last, because the remove calls above still read the
		// old values.
		m_customerErrorCategory = newObj;
		m_customerErrorCategoryId = newValue;
	}
	
	public CustomerErrorCategory getCustomerErrorCategory()
	{
		if(m_customerErrorCategory != null)
		{
			return m_customerErrorCategory;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Works like setCustomerErrorCategoryID but takes the object; null sets the ID to 0, and
	 * addUnloaded then ignores that ID.
	 */
	public void setCustomerErrorCategory(
		CustomerErrorCategory 				newValue)
	{
		int newID = 0;
		if(newValue != null)
		{
			newID = newValue.getID();
		}
		
		// A positive ID, a negative stored ID and the same object leave the flag untouched, as in
		// setCustomerErrorCategoryID.
		if(	newID <= 0 || m_customerErrorCategoryId >= 0 ||
			newValue != m_customerErrorCategory)
		{
			m_customerErrorCategoryIdModified = checkModified(m_customerErrorCategoryId, newID, m_customerErrorCategoryIdModified);
		}

		// Remove reverse references from prior customerErrorCategory object.
		if(m_customerErrorCategory != null && m_customerErrorCategory != newValue)
		{
			m_customerErrorCategory.removeRefCustomerErrorCategory(this);
		}
		if(m_customerErrorCategoryId != newID)
		{
			removeUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
		}
		
		// The ID is stored before the reverse link is added, so the add/remove calls below already
		// work with the new ID.
		m_customerErrorCategoryId = newID;
		
		// Add reverse references to new customerErrorCategory object.
		if(newValue != null)
		{
			newValue.addRefCustomerErrorCategory(this);
			removeUnloadedCustomerErrorCategoryRef(newID);
		}
		else
		{
			addUnloadedCustomerErrorCategoryRef(newID);
		}
		
		m_customerErrorCategory = newValue;
	}

	/**
	 * Clears the loaded object first, so the link is held only by the ID until the target loads; a
	 * zero ID or a non-primary copy is never put in the map.
	 */
	void addUnloadedCustomerErrorCategoryRef(
		int 				refCustomerErrorCategoryID)
	{
		m_customerErrorCategory = null;

		if(refCustomerErrorCategoryID == 0)
		{
			return;
		}
		if(isPrimaryObject() == false)
		{
			return;
		}
		// The waiting map lives on the shared DataAccess and is read and changed from several
		// objects, so all access goes through the class-wide lock.
		synchronized(CustomerErrorCategory.class)
		{
			if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs == null)
			{
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs = new HashMap<Integer, Set<CustomerErrorCategory>>();
			}
			if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.containsKey(refCustomerErrorCategoryID) == false)
			{
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.put(refCustomerErrorCategoryID, new LinkedHashSet<CustomerErrorCategory>());
			}
			m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.get(refCustomerErrorCategoryID).add(this);
		}
	}

	/**
	 * Undoes addUnloadedCustomerErrorCategoryRef; it drops empty ID entries and sets the whole map
	 * to null once it is empty, so later calls can return early.
	 */
	private void removeUnloadedCustomerErrorCategoryRef(
		int 				refCustomerErrorCategoryID)
	{
		if(refCustomerErrorCategoryID == 0)
		{
			return;
		}
		// A quick check without the lock; the map is checked again inside the lock because another
		// thread may have set it to null.
		if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs == null)
		{
			return;
		}
		synchronized(CustomerErrorCategory.class)
		{
			if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs != null &&
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.containsKey(refCustomerErrorCategoryID) == true)
			{
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.get(refCustomerErrorCategoryID).remove(this);
				if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.get(refCustomerErrorCategoryID).isEmpty())
				{
					m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.remove(refCustomerErrorCategoryID);
				}
				if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.isEmpty())
				{
					m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs = null;
				}
			}
		}
	}
	
	/**
	 * Called when a category loads: it takes out all objects waiting on that category's ID, points
	 * their link field at the loaded object, and returns them so the caller can add them to its
	 * reverse set. If nothing waits, it returns an empty set.
	 */
	static Collection<CustomerErrorCategory> getAndClearUnloadedCustomerErrorCategoryRefs(
		CustomerErrorCategory 		loadedCustomerErrorCategory)
	{
		int loadedCustomerErrorCategoryID = loadedCustomerErrorCategory.getID();
		DataAccess dataAccess = loadedCustomerErrorCategory.getDataAccess();
		synchronized(CustomerErrorCategory.class)
		{
			if(dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs == null ||
				dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.containsKey(loadedCustomerErrorCategoryID) == false)
			{
				return new LinkedHashSet<CustomerErrorCategory>();
			}
			else
			{
				Set<CustomerErrorCategory> refCustomerErrorCategorys = dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.remove(loadedCustomerErrorCategoryID);
				if(dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs.isEmpty())
				{
					dataAccess.s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs = null;
				}
				for(CustomerErrorCategory currCustomerErrorCategory : refCustomerErrorCategorys)
				{
					// Sets the field directly and not through the setter, so the ID and the
					// modified flag stay as they are.
					currCustomerErrorCategory.m_customerErrorCategory = loadedCustomerErrorCategory;
				}
				return refCustomerErrorCategorys;
			}
		}
	}

	/**
	 * As with the parent category, the loaded customer's current ID wins over the stored one.
	 */
	public int getCustomerID()
	{
		if(m_customer != null)
		{
			return m_customer.getID();
		}
		else
		{
			return m_customerId;
		}
	}
	
	/**
	 * Same steps as setCustomerErrorCategoryID, but it uses the customer waiting map and the
	 * customer's reverse set.
	 */
	public void setCustomerID(
		int 				newValue)
	{
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// A positive new ID, a negative stored ID and the same customer object skip the flag
		// update, so swapping a temporary ID for a real one is not reported as a change.
		if(	newValue <= 0 || m_customerId >= 0 ||
			newObj != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		// Remove reverse references from prior customer object.
		if(m_customer != null && m_customer != newObj)
		{
			m_customer.removeRefCustomerErrorCategory(this);
		}
		if(newValue != m_customerId)
		{
			removeUnloadedCustomerRef(m_customerId);
		}

		// Add reverse references to new customer object.
		if(newObj != null)
		{
			newObj.addRefCustomerErrorCategory(this);
			removeUnloadedCustomerRef(newValue);
		}
		else
		{
			addUnloadedCustomerRef(newValue);
		}
		
		m_customer = newObj;
		// Both values are set last, because removeUnloadedCustomerRef above must still see the old
		// ID.
		m_customerId = newValue;
	}
	
	public Customer getCustomer()
	{
		if(m_customer != null)
		{
			return m_customer;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Passing null stores customer ID 0, and addUnloadedCustomerRef then ignores it.
	 */
	public void setCustomer(
		Customer 				newValue)
	{
		int newID = 0;
		if(newValue != null)
		{
			newID = newValue.getID();
		}
		
		if(	newID <= 0 || m_customerId >= 0 ||
			newValue != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}

		// Remove reverse references from prior customer object.
		if(m_customer != null && m_customer != newValue)
		{
			m_customer.removeRefCustomerErrorCategory(this);
		}
		if(m_customerId != newID)
		{
			removeUnloadedCustomerRef(m_customerId);
		}
		
		m_customerId = newID;
		
		// Add reverse references to new customer object.
		if(newValue != null)
		{
			newValue.addRefCustomerErrorCategory(this);
			removeUnloadedCustomerRef(newID);
		}
		else
		{
			addUnloadedCustomerRef(newID);
		}
		
		m_customer = newValue;
	}

	/**
	 * Puts this object in the waiting entry for a customer that is not loaded; a zero ID or a
	 * non-primary copy is not added.
	 */
	void addUnloadedCustomerRef(
		int 				refCustomerID)
	{
		m_customer = null;

		if(refCustomerID == 0)
		{
			return;
		}
		if(isPrimaryObject() == false)
		{
			return;
		}
		synchronized(CustomerErrorCategory.class)
		{
			if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs == null)
			{
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerErrorCategory>>();
			}
			if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.containsKey(refCustomerID) == false)
			{
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerErrorCategory>());
			}
			m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Removes this object from the customer waiting entry; empty entries and an empty map are
	 * dropped so the null check can return early.
	 */
	private void removeUnloadedCustomerRef(
		int 				refCustomerID)
	{
		if(refCustomerID == 0)
		{
			return;
		}
		if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs == null)
		{
			return;
		}
		synchronized(CustomerErrorCategory.class)
		{
			if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs != null &&
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.containsKey(refCustomerID) == true)
			{
				m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.get(refCustomerID).remove(this);
				if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.get(refCustomerID).isEmpty())
				{
					m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.remove(refCustomerID);
				}
				if(m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.isEmpty())
				{
					m_dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs = null;
				}
			}
		}
	}
	
	/**
	 * Called when a customer loads. It hands over every category waiting on that customer's ID,
	 * sets their m_customer to it, and removes the entry, so each waiter is returned only once.
	 */
	static Collection<CustomerErrorCategory> getAndClearUnloadedCustomerRefs(
		Customer 		loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized(CustomerErrorCategory.class)
		{
			if(dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs == null ||
				dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.containsKey(loadedCustomerID) == false)
			{
				return new LinkedHashSet<CustomerErrorCategory>();
			}
			else
			{
				Set<CustomerErrorCategory> refCustomerErrorCategorys = dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.remove(loadedCustomerID);
				if(dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs.isEmpty())
				{
					dataAccess.s_CustomerErrorCategoryUnloadedCustomerRefs = null;
				}
				for(CustomerErrorCategory currCustomerErrorCategory : refCustomerErrorCategorys)
				{
					currCustomerErrorCategory.m_customer = loadedCustomer;
				}
				return refCustomerErrorCategorys;
			}
		}
	}

	public String getDescription()
	{
		return m_description;
	}
	
	public void setDescription(
		String 				newValue)
	{
		// Text longer than 128 characters is cut to its first 128 before the change check, so the
		// stored value and the flag agree with what is kept.
		if(newValue != null && newValue.length() > 128)
		{
			newValue = newValue.substring(0,128);
		}
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	@Override
	public int getObjectID()
	{
		return getID();
	}
	
	@Override
	public void setObjectID(
		int 				id)
	{
		setID(id);
	}
	
	/**
	 * While no real ID is set (0), the temporary ID stands in, so new objects still have an
	 * identity for equals and lookups.
	 */
	public int getID()
	{
		if(m_id == 0)
		{
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}
	
	public void setID(
		int 				newValue)
	{
		// The object is untracked under its old ID before the change and tracked again afterwards,
		// so a lookup by ID finds it under the new value.
		if(m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// A positive new ID given to an object with a negative temporary ID and no real ID yet
		// does not recompute the flag; for example, temporary ID -5 with setID(17) leaves
		// m_idModified as it was.
		if( newValue <= 0 || m_objectTempID >= 0 ||
			m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Counting down the latch when the ID becomes positive releases anything waiting for the
		// real ID to be assigned.
		if(m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	
	public String getName()
	{
		return m_name;
	}
	
	public void setName(
		String 				newValue)
	{
		// Names longer than 64 characters are cut to their first 64 before the change check.
		if(newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0,64);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * The child categories whose parent link points at this object; it is created on first add and
	 * set to null again when it becomes empty.
	 */
	private Collection<CustomerErrorCategory> m_reverseCustomerErrorCategoryCache = null;

	/**
	 * Returns a copy taken under the lock, so callers can loop over it while other threads add or
	 * remove links.
	 */
	public CustomerErrorCategory[] getCustomerErrorCategorys()
	{
		Set<CustomerErrorCategory> returnObjects = new LinkedHashSet<CustomerErrorCategory>();
		if(m_reverseCustomerErrorCategoryCache != null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerErrorCategoryCache != null)
				{
					returnObjects.addAll(m_reverseCustomerErrorCategoryCache);
				}
			}
		}
		return returnObjects.toArray(new CustomerErrorCategory[0]);
	}
	
	/**
	 * Non-primary copies are ignored, so only primary objects show up as children. The set is
	 * created under the lock and checked again at the add, because another thread may set it to
	 * null when it empties.
	 */
	public void addRefCustomerErrorCategory(
		CustomerErrorCategory		addObj)
	{
		if(addObj == null)
		{
			return;
		}
		if(addObj.isPrimaryObject() == false)
		{
			return;
		}
		if(m_reverseCustomerErrorCategoryCache == null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerErrorCategoryCache == null)
				{
					m_reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
				}
			}
		}
		synchronized(this)
		{
			if(m_reverseCustomerErrorCategoryCache == null)
			{
				m_reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
			}
			m_reverseCustomerErrorCategoryCache.add(addObj);
		}
	}

	/**
	 * Drops the set when its last member is removed, so an empty set and null mean the same thing
	 * to the readers.
	 */
	void removeRefCustomerErrorCategory(
		CustomerErrorCategory 		removeObj)
	{
		if(removeObj == null)
		{
			return;
		}
		if(m_reverseCustomerErrorCategoryCache != null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerErrorCategoryCache != null)
				{
					m_reverseCustomerErrorCategoryCache.remove(removeObj);
					if(m_reverseCustomerErrorCategoryCache.isEmpty())
					{
						m_reverseCustomerErrorCategoryCache = null;
					}
				}
			}
		}
	}


	/**
	 * The error types whose category link points at this object; it is handled the same way as the
	 * child category set.
	 */
	private Collection<CustomerErrorType> m_reverseCustomerErrorTypeCache = null;

	/**
	 * Returns a copy of the set taken under the lock, or an empty array when the set is null.
	 */
	public CustomerErrorType[] getCustomerErrorTypes()
	{
		Set<CustomerErrorType> returnObjects = new LinkedHashSet<CustomerErrorType>();
		if(m_reverseCustomerErrorTypeCache != null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerErrorTypeCache != null)
				{
					returnObjects.addAll(m_reverseCustomerErrorTypeCache);
				}
			}
		}
		return returnObjects.toArray(new CustomerErrorType[0]);
	}
	
	/**
	 * Ignores null and non-primary copies; the set is created lazily and the add is done under
	 * this object's lock.
	 */
	public void addRefCustomerErrorType(
		CustomerErrorType		addObj)
	{
		if(addObj == null)
		{
			return;
		}
		if(addObj.isPrimaryObject() == false)
		{
			return;
		}
		if(m_reverseCustomerErrorTypeCache == null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerErrorTypeCache == null)
				{
					m_reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
				}
			}
		}
		synchronized(this)
		{
			if(m_reverseCustomerErrorTypeCache == null)
			{
				m_reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
			}
			m_reverseCustomerErrorTypeCache.add(addObj);
		}
	}

	/**
	 * Removes one referrer and sets the set to null once it is empty.
	 */
	void removeRefCustomerErrorType(
		CustomerErrorType 		removeObj)
	{
		if(removeObj == null)
		{
			return;
		}
		if(m_reverseCustomerErrorTypeCache != null)
		{
			synchronized(this)
			{
				if(m_reverseCustomerErrorTypeCache != null)
				{
					m_reverseCustomerErrorTypeCache.remove(removeObj);
					if(m_reverseCustomerErrorTypeCache.isEmpty())
					{
						m_reverseCustomerErrorTypeCache = null;
					}
				}
			}
		}
	}


	
	@Override
	public void setUIDisplay(
		String 		uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(
		String 		name)
	{
		// Text input is taken as the name, with the same 64-character cut.
		setName(name);
	}

	@Override
	public String toString()
	{		
		if(m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		else
		{
			return m_name;
		}

	}

	@Override
	public void trackReferences()
	{
		// Only primary objects take part in link tracking; copies return at once.
		if(isPrimaryObject() == false)
		{
			return;
		}
		
		// First it collects the child categories and error types that were waiting for this
		// object's ID and records them as referrers.
		for(CustomerErrorCategory refCustomerErrorCategory : getAndClearUnloadedCustomerErrorCategoryRefs(this))
		{
			addRefCustomerErrorCategory(refCustomerErrorCategory);
		}
		for(CustomerErrorType refCustomerErrorType : CustomerErrorType.getAndClearUnloadedCustomerErrorCategoryRefs(this))
		{
			addRefCustomerErrorType(refCustomerErrorType);
		}
				
		// Then it resolves its own links: when the linked object is not held, findObject tries the
		// stored ID. If nothing is found, this object waits in the map under that ID.
		if(m_customerErrorCategory == null)
		{
			m_customerErrorCategory = m_dataAccess.findObject(CustomerErrorCategory.class, m_customerErrorCategoryId);
		}
		if(m_customerErrorCategory != null)
		{
			m_customerErrorCategory.addRefCustomerErrorCategory(this);
		}
		else
		{
			addUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
		}
		
		if(m_customer == null)
		{
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if(m_customer != null)
		{
			m_customer.addRefCustomerErrorCategory(this);
		}
		else
		{
			addUnloadedCustomerRef(m_customerId);
		}
		
	}
	
	/**
	 * Reverses trackReferences. If unloadingObject is true, each referrer goes into the waiting
	 * maps under this object's ID, so it reconnects when the object is loaded again.
	 */
	@Override
	public void untrackReferences(
		boolean		unloadingObject)
	{
		if(isPrimaryObject() == false)
		{
			return;
		}

		// The set is taken and cleared under the lock, and the referrers are then handled outside
		// it, with the lock no longer held.
		Collection<CustomerErrorCategory> reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
		synchronized(this)
		{
			if(m_reverseCustomerErrorCategoryCache != null)
			{
				reverseCustomerErrorCategoryCache = m_reverseCustomerErrorCategoryCache;
				m_reverseCustomerErrorCategoryCache = null;
			}
		}
		if(unloadingObject == true)
		{
			for(CustomerErrorCategory reverseCustomerErrorCategory : reverseCustomerErrorCategoryCache)
			{
				reverseCustomerErrorCategory.addUnloadedCustomerErrorCategoryRef(getID());
			}
		}
		Collection<CustomerErrorType> reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
		synchronized(this)
		{
			if(m_reverseCustomerErrorTypeCache != null)
			{
				reverseCustomerErrorTypeCache = m_reverseCustomerErrorTypeCache;
				m_reverseCustomerErrorTypeCache = null;
			}
		}
		if(unloadingObject == true)
		{
			for(CustomerErrorType reverseCustomerErrorType : reverseCustomerErrorTypeCache)
			{
				reverseCustomerErrorType.addUnloadedCustomerErrorCategoryRef(getID());
			}
		}
		
		// It then leaves the reverse sets of its own targets and any waiting entries, clearing the
		// loaded links but keeping the stored IDs.
		if(m_customerErrorCategory != null)
		{
			m_customerErrorCategory.removeRefCustomerErrorCategory(this);
			m_customerErrorCategory = null;
		}
		removeUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
		if(m_customer != null)
		{
			m_customer.removeRefCustomerErrorCategory(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
		
	}

	@Override
	protected void deleteCascade()
	{
		
		// The child categories and error types are deleted first, skipping those already deleted.
		// The loops run over copied arrays, so changes to the live sets during deletion do not
		// disturb the iteration.
		CustomerErrorCategory[] m_customerErrorCategoryCustomerErrorCategoryList = getCustomerErrorCategorys();
		int index;
		for(index = 0; index < m_customerErrorCategoryCustomerErrorCategoryList.length; index++)
		{
			if(m_customerErrorCategoryCustomerErrorCategoryList[index].isDeletedObject() == false)
			{
				m_customerErrorCategoryCustomerErrorCategoryList[index].delete();
			}
		}
		CustomerErrorType[] m_customerErrorCategoryCustomerErrorTypeList = getCustomerErrorTypes();
		for(index = 0; index < m_customerErrorCategoryCustomerErrorTypeList.length; index++)
		{
			if(m_customerErrorCategoryCustomerErrorTypeList[index].isDeletedObject() == false)
			{
				m_customerErrorCategoryCustomerErrorTypeList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(
		int				uniqueID)
	{
		if(matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}
	
	@Override
	public boolean equals(
		Object 		thatObject)
	{
		if(this == thatObject)
		{
			return true;
		}
		if((thatObject instanceof CustomerErrorCategory) == false)
		{
			return false;
		}

		CustomerErrorCategory otherObject = (CustomerErrorCategory)thatObject;

		// Two categories are equal when the other's real ID or its temporary ID matches this one,
		// so a copy made before and after a real ID was assigned still counts as equal.
		if(matchObjectID(otherObject.getID()) == false &&
			matchObjectID(otherObject.getObjectTempID()) == false)
		{
			return false;
		}

		return true;
	}
	
	@Override
	public int hashCode()
	{
		// Return a constant value here.
		return 0;
	}

	/**
	 * Run when a temporary ID becomes a real one. Any link or own ID that held objectTempID is
	 * rewritten through its setter, and true is returned if anything changed. Integer.valueOf
	 * throws for non-numeric text.
	 */
	@Override
	public boolean updateObjectID(
		Class<? extends DataObject> 		objectType,
		int 								objectTempID,
		String 								objectNewID)
	{
		boolean updatedObjectID = false;

		if( objectType.equals(CustomerErrorCategory.class) &&
			m_customerErrorCategoryId == objectTempID)
		{
			setCustomerErrorCategoryID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if( objectType.equals(Customer.class) &&
			m_customerId == objectTempID)
		{
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if( m_objectTempID == objectTempID &&
			objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The saved before-change copy gets the same ID rewrite, and then its links are dropped
		// without registering waiters, so it does not stay in any reverse set.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}

 	@Override
	public DataObject cloneDataObject()
	{
		// The copy is bound to this object's primary, and then all fields, IDs and flags are
		// copied from this object.
		CustomerErrorCategory cloneObj = new CustomerErrorCategory((CustomerErrorCategory)m_primaryObject);
		
		cloneObj.fromCustomerErrorCategory(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(
		DataObject		importObj)
	{
		fromCustomerErrorCategory((CustomerErrorCategory)importObj, true);
	}
	
	/**
	 * Each value is copied through its setter so the links and waiting maps are updated, and then
	 * the source's flag replaces the one the setter computed. IDs are copied only when copyIDs is
	 * true, and a real ID only when it is positive.
	 */
	public void fromCustomerErrorCategory(
		CustomerErrorCategory		importObj,
		boolean							copyIDs)
	{
		setCustomerErrorCategoryID(importObj.getCustomerErrorCategoryID());
		m_customerErrorCategoryIdModified = importObj.m_customerErrorCategoryIdModified;
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		if(copyIDs == true)
		{
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		// A copy taken from anything other than this object's own primary has every field marked
		// modified, so the next export sends the full record.
		if(importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(
		NetObject		importObj)
	{
		// On first receipt the object is treated as new while its fields load, and afterwards it
		// is marked as received and not new.
		if(m_hasBeenReceived == false)
		{
			m_newObject = true;
		}


		// A missing or non-positive ID leaves the current ID untouched. Other fields are set only
		// when present, so a partial message updates only what it carries.
		if(importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		
		if(importObj.contains("CustomerErrorCategoryID"))
		{
			setCustomerErrorCategoryID(importObj.getInt("CustomerErrorCategoryID"));
		}
		if(importObj.contains("CustomerID"))
		{
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if(importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}
		if(importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}

		// Links are resolved after all IDs are set, so trackReferences can find both the targets
		// and the referrers.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(
		NetObject exportObj)
	{
		// Only fields whose flag is set are written, so an unchanged field is not sent.
		if(m_customerErrorCategoryIdModified == true)
		{
			exportObj.putInt("CustomerErrorCategoryID", m_customerErrorCategoryId);
		}
		if(m_customerIdModified == true)
		{
			exportObj.putInt("CustomerID", m_customerId);
		}
		if(m_descriptionModified == true)
		{
			exportObj.putString("Description", m_description);
		}
		// An ID change sends the temporary ID next to the real one, so the receiver can match the
		// object it created under the temporary ID.
		if(m_idModified == true)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_nameModified == true)
		{
			exportObj.putString("Name", m_name);
		}
	}
}
