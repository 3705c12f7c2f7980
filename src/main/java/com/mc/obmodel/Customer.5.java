package com.mc.obmodel;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds reverse-reference caches for several related object types, with accessors
 * that return copies of each cache, and add and remove methods that maintain each
 * cache under locking.
 */
public class Customer extends DataCollection {

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerEndpoint CustomerEndpoint} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerEndpoints
     * @see #addRefCustomerEndpoint(CustomerEndpoint)
     * @see #removeRefCustomerEndpoint(CustomerEndpoint)
     */
    private Collection<CustomerEndpoint> m_reverseCustomerEndpointCache = null;

    /**
     * Provides access to the current contents of the CustomerEndpoint cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerEndpoint objects currently known to be in this Customer
     */
    public CustomerEndpoint[] getCustomerEndpoints() {
        // A LinkedHashSet keeps the cache's insertion order in the returned array and holds each
        // element once.
        Set<CustomerEndpoint> returnObjects = new LinkedHashSet<CustomerEndpoint>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerEndpointCache != null) {
            // The copy is taken under the same monitor that add and remove use, so the set cannot
            // change while addAll iterates it. A LinkedHashSet iterator is fail-fast and would
            // throw ConcurrentModificationException if it were changed during iteration.
            synchronized(this) {
                // Checked again under the lock because a remove on another thread may have dropped
                // the set to null after the first check.
                if (m_reverseCustomerEndpointCache != null) {
                    returnObjects.addAll(m_reverseCustomerEndpointCache);
                }
            }
        }

        // An empty or never-created cache yields a zero-length array, not null. The empty array
        // argument only supplies the element type, and the set allocates an array of its own size.
        return returnObjects.toArray(new CustomerEndpoint[]{});
    }

    /**
     * Adds the specified CustomerEndpoint object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerEndpoint object to be added
     */
    public void addRefCustomerEndpoint(CustomerEndpoint addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are dropped without any signal to the caller, so
            // getCustomerEndpoints will not list them even though this call returned normally.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerEndpointCache == null) {
            // The set is created lazily under the lock. The inner check stops two threads that
            // both saw null from each installing a new set, which would lose one thread's element.
            synchronized(this) {
                if (m_reverseCustomerEndpointCache == null) {
                    // The insertion order of this set is the order getCustomerEndpoints returns.
                    m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Adding an element that is already present leaves the set and that element's position
            // unchanged. Membership is decided by the element's equals and hashCode.
            m_reverseCustomerEndpointCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerEndpoint object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerEndpoint object to be removed
     */
    void removeRefCustomerEndpoint(CustomerEndpoint removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerEndpointCache != null) {
            // Every cache on this Customer shares this one monitor, so this removal also waits for
            // any add, remove or snapshot on the other caches.
            synchronized(this) {
                // Rechecked because another remove may have dropped the set to null while this
                // thread waited for the lock.
                if (m_reverseCustomerEndpointCache != null) {
                    // Matching uses equals, so an equal but distinct instance removes the stored
                    // one, and an absent element is ignored. Once the set is dropped, the field is
                    // back in its initial null state and the next add creates a fresh set.
                    m_reverseCustomerEndpointCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerEndpointCache.isEmpty())
                        m_reverseCustomerEndpointCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerEnvironment CustomerEnvironment} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerEnvironments
     * @see #addRefCustomerEnvironment(CustomerEnvironment)
     * @see #removeRefCustomerEnvironment(CustomerEnvironment)
     */
    private Collection<CustomerEnvironment> m_reverseCustomerEnvironmentCache = null;

    /**
     * Provides access to the current contents of the CustomerEnvironment cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerEnvironment objects currently known to be in this Customer
     */
    public CustomerEnvironment[] getCustomerEnvironments() {
        Set<CustomerEnvironment> returnObjects = new LinkedHashSet<CustomerEnvironment>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerEnvironmentCache != null) {
            // The snapshot is held under the shared monitor so that no add or remove can change
            // the set while addAll iterates it.
            synchronized(this) {
                // The field may have been set to null by a remove between the outer check and
                // acquiring the lock.
                if (m_reverseCustomerEnvironmentCache != null) {
                    returnObjects.addAll(m_reverseCustomerEnvironmentCache);
                }
            }
        }

        // Yields a zero-length array, not null, when no CustomerEnvironment has been added or the
        // last one was removed.
        return returnObjects.toArray(new CustomerEnvironment[]{});
    }

    /**
     * Adds the specified CustomerEnvironment object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerEnvironment object to be added
     */
    public void addRefCustomerEnvironment(CustomerEnvironment addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are silently ignored and never appear in
            // getCustomerEnvironments.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerEnvironmentCache == null) {
            // The inner null check stops two first adds from each creating a set and losing one
            // element.
            synchronized(this) {
                if (m_reverseCustomerEnvironmentCache == null) {
                    m_reverseCustomerEnvironmentCache = new LinkedHashSet<CustomerEnvironment>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A duplicate add keeps the existing entry and its original position.
            m_reverseCustomerEnvironmentCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerEnvironment object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerEnvironment object to be removed
     */
    void removeRefCustomerEnvironment(CustomerEnvironment removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerEnvironmentCache != null) {
            synchronized(this) {
                if (m_reverseCustomerEnvironmentCache != null) {
                    // Removal matches by equals and hashCode. An emptied set is replaced by null,
                    // which the getter treats the same as an empty set.
                    m_reverseCustomerEnvironmentCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerEnvironmentCache.isEmpty())
                        m_reverseCustomerEnvironmentCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerErrorCategory CustomerErrorCategory} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerErrorCategorys
     * @see #addRefCustomerErrorCategory(CustomerErrorCategory)
     * @see #removeRefCustomerErrorCategory(CustomerErrorCategory)
     */
    private Collection<CustomerErrorCategory> m_reverseCustomerErrorCategoryCache = null;

    /**
     * Provides access to the current contents of the CustomerErrorCategory cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerErrorCategory objects currently known to be in this Customer
     */
    public CustomerErrorCategory[] getCustomerErrorCategorys() {
        Set<CustomerErrorCategory> returnObjects = new LinkedHashSet<CustomerErrorCategory>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorCategoryCache != null) {
            // Iterating under the shared lock prevents a concurrent add or remove from changing
            // the set mid-copy.
            synchronized(this) {
                // Rechecked because a concurrent remove may have nulled the field after the
                // unlocked check.
                if (m_reverseCustomerErrorCategoryCache != null) {
                    returnObjects.addAll(m_reverseCustomerErrorCategoryCache);
                }
            }
        }

        // The array order follows the order in which CustomerErrorCategory objects were first
        // added. It is empty, never null, when there are none.
        return returnObjects.toArray(new CustomerErrorCategory[]{});
    }

    /**
     * Adds the specified CustomerErrorCategory object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerErrorCategory object to be added
     */
    public void addRefCustomerErrorCategory(CustomerErrorCategory addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Returns quietly for a non-persistent object, so the caller cannot tell that nothing
            // was stored.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerErrorCategoryCache == null) {
            synchronized(this) {
                // The second check inside the lock keeps the first set that was created, so a
                // racing add cannot replace it.
                if (m_reverseCustomerErrorCategoryCache == null) {
                    m_reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A set ignores a repeated add of an equal element.
            m_reverseCustomerErrorCategoryCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerErrorCategory object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerErrorCategory object to be removed
     */
    void removeRefCustomerErrorCategory(CustomerErrorCategory removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorCategoryCache != null) {
            synchronized(this) {
                if (m_reverseCustomerErrorCategoryCache != null) {
                    // An element that is not present changes nothing. When the last element goes,
                    // the field returns to null.
                    m_reverseCustomerErrorCategoryCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerErrorCategoryCache.isEmpty())
                        m_reverseCustomerErrorCategoryCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerErrorType CustomerErrorType} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerErrorTypes
     * @see #addRefCustomerErrorType(CustomerErrorType)
     * @see #removeRefCustomerErrorType(CustomerErrorType)
     */
    private Collection<CustomerErrorType> m_reverseCustomerErrorTypeCache = null;

    /**
     * Provides access to the current contents of the CustomerErrorType cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerErrorType objects currently known to be in this Customer
     */
    public CustomerErrorType[] getCustomerErrorTypes() {
        Set<CustomerErrorType> returnObjects = new LinkedHashSet<CustomerErrorType>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorTypeCache != null) {
            // The same monitor guards all caches on this Customer. Holding it here keeps add and
            // remove out while the copy is made.
            synchronized(this) {
                // A remove on another thread may have dropped the set since the unlocked check.
                if (m_reverseCustomerErrorTypeCache != null) {
                    returnObjects.addAll(m_reverseCustomerErrorTypeCache);
                }
            }
        }

        // The result is empty, never null, when the cache is null or empty.
        return returnObjects.toArray(new CustomerErrorType[]{});
    }

    /**
     * Adds the specified CustomerErrorType object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerErrorType object to be added
     */
    public void addRefCustomerErrorType(CustomerErrorType addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are not recorded and do not show up in getCustomerErrorTypes.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerErrorTypeCache == null) {
            synchronized(this) {
                // Rechecked under the lock so that only one set is ever installed when two adds
                // race on a null field.
                if (m_reverseCustomerErrorTypeCache == null) {
                    m_reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Re-adding an equal element does not move it or create a second entry.
            m_reverseCustomerErrorTypeCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerErrorType object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerErrorType object to be removed
     */
    void removeRefCustomerErrorType(CustomerErrorType removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorTypeCache != null) {
            synchronized(this) {
                if (m_reverseCustomerErrorTypeCache != null) {
                    // Removal uses equals. Dropping the empty set afterwards restores the initial
                    // null state.
                    m_reverseCustomerErrorTypeCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerErrorTypeCache.isEmpty())
                        m_reverseCustomerErrorTypeCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerFeature CustomerFeature} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerFeatures
     * @see #addRefCustomerFeature(CustomerFeature)
     * @see #removeRefCustomerFeature(CustomerFeature)
     */
    private Collection<CustomerFeature> m_reverseCustomerFeatureCache = null;

    /**
     * Provides access to the current contents of the CustomerFeature cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerFeature objects currently known to be in this Customer
     */
    public CustomerFeature[] getCustomerFeatures() {
        Set<CustomerFeature> returnObjects = new LinkedHashSet<CustomerFeature>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerFeatureCache != null) {
            // Copying inside the lock keeps concurrent add and remove calls from changing the set
            // during iteration.
            synchronized(this) {
                // The field may have become null while this thread waited for the lock.
                if (m_reverseCustomerFeatureCache != null) {
                    returnObjects.addAll(m_reverseCustomerFeatureCache);
                }
            }
        }

        // Returns a zero-length array rather than null when there are no CustomerFeature entries.
        return returnObjects.toArray(new CustomerFeature[]{});
    }

    /**
     * Adds the specified CustomerFeature object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerFeature object to be added
     */
    public void addRefCustomerFeature(CustomerFeature addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are ignored without error.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerFeatureCache == null) {
            synchronized(this) {
                // The inner check ensures a racing add does not overwrite a set that another
                // thread has just created.
                if (m_reverseCustomerFeatureCache == null) {
                    m_reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Duplicates collapse into the existing entry, which keeps its first position.
            m_reverseCustomerFeatureCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerFeature object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerFeature object to be removed
     */
    void removeRefCustomerFeature(CustomerFeature removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerFeatureCache != null) {
            synchronized(this) {
                if (m_reverseCustomerFeatureCache != null) {
                    // Removing the last element leads to the field being reset to null below, and
                    // the next add starts a new set.
                    m_reverseCustomerFeatureCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerFeatureCache.isEmpty())
                        m_reverseCustomerFeatureCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerGraph CustomerGraph} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerGraphs
     * @see #addRefCustomerGraph(CustomerGraph)
     * @see #removeRefCustomerGraph(CustomerGraph)
     */
    private Collection<CustomerGraph> m_reverseCustomerGraphCache = null;

    /**
     * Provides access to the current contents of the CustomerGraph cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerGraph objects currently known to be in this Customer
     */
    public CustomerGraph[] getCustomerGraphs() {
        Set<CustomerGraph> returnObjects = new LinkedHashSet<CustomerGraph>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerGraphCache != null) {
            // Held under the shared monitor so the set cannot be changed by add or remove during
            // addAll.
            synchronized(this) {
                // A concurrent remove may have nulled the field between the two checks.
                if (m_reverseCustomerGraphCache != null) {
                    returnObjects.addAll(m_reverseCustomerGraphCache);
                }
            }
        }

        // Array order is the order of first insertion. A missing or empty cache gives a
        // zero-length array.
        return returnObjects.toArray(new CustomerGraph[]{});
    }

    /**
     * Adds the specified CustomerGraph object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerGraph object to be added
     */
    public void addRefCustomerGraph(CustomerGraph addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // A non-persistent CustomerGraph is silently skipped.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerGraphCache == null) {
            synchronized(this) {
                // Two threads seeing null at once create only one set because of this second
                // check.
                if (m_reverseCustomerGraphCache == null) {
                    m_reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Adding an equal element twice keeps a single entry.
            m_reverseCustomerGraphCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerGraph object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerGraph object to be removed
     */
    void removeRefCustomerGraph(CustomerGraph removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerGraphCache != null) {
            synchronized(this) {
                if (m_reverseCustomerGraphCache != null) {
                    // An absent element changes nothing. An emptied set is dropped to null.
                    m_reverseCustomerGraphCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerGraphCache.isEmpty())
                        m_reverseCustomerGraphCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerLicense CustomerLicense} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerLicenses
     * @see #addRefCustomerLicense(CustomerLicense)
     * @see #removeRefCustomerLicense(CustomerLicense)
     */
    private Collection<CustomerLicense> m_reverseCustomerLicenseCache = null;

    /**
     * Provides access to the current contents of the CustomerLicense cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerLicense objects currently known to be in this Customer
     */
    public CustomerLicense[] getCustomerLicenses() {
        Set<CustomerLicense> returnObjects = new LinkedHashSet<CustomerLicense>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerLicenseCache != null) {
            // The copy is made while holding the lock that add and remove use, so iteration sees a
            // stable set.
            synchronized(this) {
                // Rechecked because a remove may have set the field to null since the outer check.
                if (m_reverseCustomerLicenseCache != null) {
                    returnObjects.addAll(m_reverseCustomerLicenseCache);
                }
            }
        }

        // The result is empty, never null, when no CustomerLicense is cached.
        return returnObjects.toArray(new CustomerLicense[]{});
    }

    /**
     * Adds the specified CustomerLicense object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerLicense object to be added
     */
    public void addRefCustomerLicense(CustomerLicense addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are not stored, and the caller gets no indication of that.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerLicenseCache == null) {
            synchronized(this) {
                // Only the first thread through the lock creates the set, and later ones reuse it.
                if (m_reverseCustomerLicenseCache == null) {
                    m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A second add of an equal element leaves the set unchanged.
            m_reverseCustomerLicenseCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerLicense object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerLicense object to be removed
     */
    void removeRefCustomerLicense(CustomerLicense removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerLicenseCache != null) {
            synchronized(this) {
                if (m_reverseCustomerLicenseCache != null) {
                    // Removal matches by equals. After the last removal the field becomes null
                    // again.
                    m_reverseCustomerLicenseCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerLicenseCache.isEmpty())
                        m_reverseCustomerLicenseCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerPackageInstance CustomerPackageInstance} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerPackageInstances
     * @see #addRefCustomerPackageInstance(CustomerPackageInstance)
     * @see #removeRefCustomerPackageInstance(CustomerPackageInstance)
     */
    private Collection<CustomerPackageInstance> m_reverseCustomerPackageInstanceCache = null;

    /**
     * Provides access to the current contents of the CustomerPackageInstance cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerPackageInstance objects currently known to be in this Customer
     */
    public CustomerPackageInstance[] getCustomerPackageInstances() {
        Set<CustomerPackageInstance> returnObjects = new LinkedHashSet<CustomerPackageInstance>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceCache != null) {
            // Iterating under the shared monitor keeps concurrent modification out of the copy.
            synchronized(this) {
                // The field may have been nulled by a remove on another thread.
                if (m_reverseCustomerPackageInstanceCache != null) {
                    returnObjects.addAll(m_reverseCustomerPackageInstanceCache);
                }
            }
        }

        // An empty array, not null, comes back when there are no CustomerPackageInstance entries.
        return returnObjects.toArray(new CustomerPackageInstance[]{});
    }

    /**
     * Adds the specified CustomerPackageInstance object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerPackageInstance object to be added
     */
    public void addRefCustomerPackageInstance(CustomerPackageInstance addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are ignored and never listed by the getter.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerPackageInstanceCache == null) {
            synchronized(this) {
                // The second null check keeps a single set when first adds race.
                if (m_reverseCustomerPackageInstanceCache == null) {
                    m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Duplicates are absorbed by the set and keep their original position.
            m_reverseCustomerPackageInstanceCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerPackageInstance object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerPackageInstance object to be removed
     */
    void removeRefCustomerPackageInstance(CustomerPackageInstance removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceCache != null) {
            synchronized(this) {
                if (m_reverseCustomerPackageInstanceCache != null) {
                    // An absent element is ignored. An emptied set is dropped back to null.
                    m_reverseCustomerPackageInstanceCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerPackageInstanceCache.isEmpty())
                        m_reverseCustomerPackageInstanceCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerPackageInstanceDevice CustomerPackageInstanceDevice} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerPackageInstanceDevices
     * @see #addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice)
     * @see #removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice)
     */
    private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;

    /**
     * Provides access to the current contents of the CustomerPackageInstanceDevice cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerPackageInstanceDevice objects currently known to be in this Customer
     */
    public CustomerPackageInstanceDevice[] getCustomerPackageInstanceDevices() {
        Set<CustomerPackageInstanceDevice> returnObjects = new LinkedHashSet<CustomerPackageInstanceDevice>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceDeviceCache != null) {
            // The lock excludes add and remove on every cache of this Customer while the copy is
            // made.
            synchronized(this) {
                // A concurrent remove may have nulled the field since the unlocked check.
                if (m_reverseCustomerPackageInstanceDeviceCache != null) {
                    returnObjects.addAll(m_reverseCustomerPackageInstanceDeviceCache);
                }
            }
        }

        // Returns a zero-length array when the cache is null or empty.
        return returnObjects.toArray(new CustomerPackageInstanceDevice[]{});
    }

    /**
     * Adds the specified CustomerPackageInstanceDevice object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerPackageInstanceDevice object to be added
     */
    public void addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // A non-persistent CustomerPackageInstanceDevice is silently skipped.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerPackageInstanceDeviceCache == null) {
            synchronized(this) {
                // Rechecked under the lock so that a racing add does not replace a freshly created
                // set.
                if (m_reverseCustomerPackageInstanceDeviceCache == null) {
                    m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Adding an equal element again has no effect.
            m_reverseCustomerPackageInstanceDeviceCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerPackageInstanceDevice object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerPackageInstanceDevice object to be removed
     */
    void removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceDeviceCache != null) {
            synchronized(this) {
                if (m_reverseCustomerPackageInstanceDeviceCache != null) {
                    // Matching uses equals and hashCode. The last removal resets the field to
                    // null.
                    m_reverseCustomerPackageInstanceDeviceCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerPackageInstanceDeviceCache.isEmpty())
                        m_reverseCustomerPackageInstanceDeviceCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerPreferences CustomerPreferences} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerPreferencess
     * @see #addRefCustomerPreferences(CustomerPreferences)
     * @see #removeRefCustomerPreferences(CustomerPreferences)
     */
    private Collection<CustomerPreferences> m_reverseCustomerPreferencesCache = null;

    /**
     * Provides access to the current contents of the CustomerPreferences cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerPreferences objects currently known to be in this Customer
     */
    public CustomerPreferences[] getCustomerPreferencess() {
        Set<CustomerPreferences> returnObjects = new LinkedHashSet<CustomerPreferences>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerPreferencesCache != null) {
            // Copying under the shared monitor prevents changes to the set during iteration.
            synchronized(this) {
                // The field may have become null while this thread waited.
                if (m_reverseCustomerPreferencesCache != null) {
                    returnObjects.addAll(m_reverseCustomerPreferencesCache);
                }
            }
        }

        // Never null. The array is empty when no CustomerPreferences is cached.
        return returnObjects.toArray(new CustomerPreferences[]{});
    }

    /**
     * Adds the specified CustomerPreferences object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerPreferences object to be added
     */
    public void addRefCustomerPreferences(CustomerPreferences addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are dropped without notice.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerPreferencesCache == null) {
            synchronized(this) {
                // Only one set is installed even if two first adds overlap.
                if (m_reverseCustomerPreferencesCache == null) {
                    m_reverseCustomerPreferencesCache = new LinkedHashSet<CustomerPreferences>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // An equal element already present is kept and is not duplicated.
            m_reverseCustomerPreferencesCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerPreferences object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerPreferences object to be removed
     */
    void removeRefCustomerPreferences(CustomerPreferences removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerPreferencesCache != null) {
            synchronized(this) {
                if (m_reverseCustomerPreferencesCache != null) {
                    // Removing an absent element changes nothing. An emptied set is released to
                    // null.
                    m_reverseCustomerPreferencesCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerPreferencesCache.isEmpty())
                        m_reverseCustomerPreferencesCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerScriptCommand CustomerScriptCommand} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerScriptCommands
     * @see #addRefCustomerScriptCommand(CustomerScriptCommand)
     * @see #removeRefCustomerScriptCommand(CustomerScriptCommand)
     */
    private Collection<CustomerScriptCommand> m_reverseCustomerScriptCommandCache = null;

    /**
     * Provides access to the current contents of the CustomerScriptCommand cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerScriptCommand objects currently known to be in this Customer
     */
    public CustomerScriptCommand[] getCustomerScriptCommands() {
        Set<CustomerScriptCommand> returnObjects = new LinkedHashSet<CustomerScriptCommand>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptCommandCache != null) {
            // Held under the same lock as add and remove so the set is stable while copied.
            synchronized(this) {
                // A remove may have nulled the field after the outer check.
                if (m_reverseCustomerScriptCommandCache != null) {
                    returnObjects.addAll(m_reverseCustomerScriptCommandCache);
                }
            }
        }

        // A zero-length array comes back when there are no CustomerScriptCommand entries.
        return returnObjects.toArray(new CustomerScriptCommand[]{});
    }

    /**
     * Adds the specified CustomerScriptCommand object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerScriptCommand object to be added
     */
    public void addRefCustomerScriptCommand(CustomerScriptCommand addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are not added and no error is raised.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerScriptCommandCache == null) {
            synchronized(this) {
                // The inner check prevents a second thread from overwriting the set the first one
                // created.
                if (m_reverseCustomerScriptCommandCache == null) {
                    m_reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A repeated add of an equal element leaves the set as it was.
            m_reverseCustomerScriptCommandCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerScriptCommand object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerScriptCommand object to be removed
     */
    void removeRefCustomerScriptCommand(CustomerScriptCommand removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptCommandCache != null) {
            synchronized(this) {
                if (m_reverseCustomerScriptCommandCache != null) {
                    // Matching uses equals. When the set empties, the field is returned to null.
                    m_reverseCustomerScriptCommandCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerScriptCommandCache.isEmpty())
                        m_reverseCustomerScriptCommandCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerScriptrunner CustomerScriptrunner} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerScriptrunners
     * @see #addRefCustomerScriptrunner(CustomerScriptrunner)
     * @see #removeRefCustomerScriptrunner(CustomerScriptrunner)
     */
    private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache = null;

    /**
     * Provides access to the current contents of the CustomerScriptrunner cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerScriptrunner objects currently known to be in this Customer
     */
    public CustomerScriptrunner[] getCustomerScriptrunners() {
        Set<CustomerScriptrunner> returnObjects = new LinkedHashSet<CustomerScriptrunner>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptrunnerCache != null) {
            // The copy runs under the shared monitor so add and remove cannot interleave with
            // iteration.
            synchronized(this) {
                // Rechecked because the field may have been set to null by a concurrent remove.
                if (m_reverseCustomerScriptrunnerCache != null) {
                    returnObjects.addAll(m_reverseCustomerScriptrunnerCache);
                }
            }
        }

        // The result is empty, not null, when no CustomerScriptrunner is cached.
        return returnObjects.toArray(new CustomerScriptrunner[]{});
    }

    /**
     * Adds the specified CustomerScriptrunner object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerScriptrunner object to be added
     */
    public void addRefCustomerScriptrunner(CustomerScriptrunner addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // A non-persistent object is ignored silently.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerScriptrunnerCache == null) {
            synchronized(this) {
                // Ensures a single set when two threads perform the first add together.
                if (m_reverseCustomerScriptrunnerCache == null) {
                    m_reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Duplicates do not create a second entry or change the order.
            m_reverseCustomerScriptrunnerCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerScriptrunner object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerScriptrunner object to be removed
     */
    void removeRefCustomerScriptrunner(CustomerScriptrunner removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptrunnerCache != null) {
            synchronized(this) {
                if (m_reverseCustomerScriptrunnerCache != null) {
                    // An absent element is ignored. The last removal drops the set to null.
                    m_reverseCustomerScriptrunnerCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerScriptrunnerCache.isEmpty())
                        m_reverseCustomerScriptrunnerCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerSim CustomerSim} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerSims
     * @see #addRefCustomerSim(CustomerSim)
     * @see #removeRefCustomerSim(CustomerSim)
     */
    private Collection<CustomerSim> m_reverseCustomerSimCache = null;

    /**
     * Provides access to the current contents of the CustomerSim cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerSim objects currently known to be in this Customer
     */
    public CustomerSim[] getCustomerSims() {
        Set<CustomerSim> returnObjects = new LinkedHashSet<CustomerSim>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerSimCache != null) {
            // Holding the lock keeps concurrent add and remove calls from changing the set during
            // addAll.
            synchronized(this) {
                // A remove on another thread may have nulled the field in the meantime.
                if (m_reverseCustomerSimCache != null) {
                    returnObjects.addAll(m_reverseCustomerSimCache);
                }
            }
        }

        // A zero-length array comes back when there are no CustomerSim entries.
        return returnObjects.toArray(new CustomerSim[]{});
    }

    /**
     * Adds the specified CustomerSim object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerSim object to be added
     */
    public void addRefCustomerSim(CustomerSim addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are skipped without any signal.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerSimCache == null) {
            synchronized(this) {
                // The second check under the lock keeps the first set that was created.
                if (m_reverseCustomerSimCache == null) {
                    m_reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // An equal element added again is kept once, at its original position.
            m_reverseCustomerSimCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerSim object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerSim object to be removed
     */
    void removeRefCustomerSim(CustomerSim removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerSimCache != null) {
            synchronized(this) {
                if (m_reverseCustomerSimCache != null) {
                    // Matching uses equals. An emptied set is dropped back to null.
                    m_reverseCustomerSimCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerSimCache.isEmpty())
                        m_reverseCustomerSimCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerTrial CustomerTrial} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerTrials
     */
    private Collection<CustomerTrial> m_reverseCustomerTrialCache = null;

    /**
     * Provides access to the current contents of the CustomerTrial cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerTrial objects currently known to be in this Customer
     */
    public CustomerTrial[] getCustomerTrials() {
        // A LinkedHashSet keeps the cache's insertion order in the result and holds each element
        // once.
        Set<CustomerTrial> returnObjects = new LinkedHashSet<CustomerTrial>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerTrialCache != null) {
            // The copy is taken under the monitor shared by every cache on this Customer, so the
            // set is stable during iteration.
            synchronized(this) {
                // Rechecked in case the field was set to null after the unlocked check.
                if (m_reverseCustomerTrialCache != null) {
                    returnObjects.addAll(m_reverseCustomerTrialCache);
                }
            }
        }

        // While the field is null, this returns a zero-length array, not null.
        return returnObjects.toArray(new CustomerTrial[]{});
    }

}
