package com.mc.obmodel;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reverse-reference caches for this user: one collection per kind of object that points at it and
 * per role it points through. Each cache is null until its first add and goes back to null when
 * its last element is removed, so null is the only "no references" state. Every change to a cache
 * is made while holding this object's lock.
 */
public class Muser extends DataCollection {

    /**
     * Null means no file version is recorded against this user.
     */
    private Collection<FileVersion> m_reverseModifiedByFileVersionCache = null;

    /**
     * Null is ignored, as is an object that was never added. If the removal empties the set, the
     * field is reset to null rather than left holding an empty set.
     */
    void removeRefModifiedByFileVersion(FileVersion removeObj) {
        if (removeObj == null) return;
        if (m_reverseModifiedByFileVersionCache != null) {
            // The unlocked null check only avoids taking the lock. The field is read again under
            // the lock because another remover may have set it to null in between.
            synchronized(this) {
                if (m_reverseModifiedByFileVersionCache != null) {
                    m_reverseModifiedByFileVersionCache.remove(removeObj);
                    // Dropping the empty set keeps null as the single empty state; a later add
                    // creates a fresh set.
                    if (m_reverseModifiedByFileVersionCache.isEmpty()) {
                        m_reverseModifiedByFileVersionCache = null;
                    }
                }
            }
        }
    }

    /**
     * Monitors whose created-by reference points at this user.
     */
    private Collection<Monitor> m_reverseCreatedByMonitorCache = null;

    /**
     * Returns a new array on each call, so callers can change it without touching the cache. With
     * no references the result is an empty array, never null. Monitors come back in the order they
     * were first added.
     */
    public Monitor[] getCreatedByMonitors() {
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        // Runs before the cache is read, so the copy reflects whatever loadCollection has put in
        // place.
        loadCollection();
        if (m_reverseCreatedByMonitorCache != null) {
            synchronized(this) {
                // The copy is made under the lock, so it cannot run at the same time as an add or
                // remove holding the same lock.
                if (m_reverseCreatedByMonitorCache != null) returnObjects.addAll(m_reverseCreatedByMonitorCache);
            }
        }
        // The zero-length argument only fixes the element type; toArray allocates an array sized
        // to the set, so three monitors give a length-3 array.
        return returnObjects.toArray(new Monitor[0]);
    }

    /**
     * Null and non-primary monitors are skipped without error, so only objects whose
     * isPrimaryObject() is true are recorded. Adding the same monitor twice keeps one entry,
     * because the backing set compares with equals and hashCode.
     */
    public void addRefCreatedByMonitor(Monitor addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        // The set is created on first use. The second check under the lock stops two first-time
        // callers from each creating a set, where one would replace the other's.
        if (m_reverseCreatedByMonitorCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByMonitorCache == null) {
                    // A LinkedHashSet drops duplicates and keeps insertion order, and the getter's
                    // copy preserves that order.
                    m_reverseCreatedByMonitorCache = new LinkedHashSet<Monitor>();
                }
            }
        }
        // Creation and insertion are separate locked sections; the insert takes the lock again so
        // it does not overlap a remove on the same set.
        synchronized(this) {
            m_reverseCreatedByMonitorCache.add(addObj);
        }
    }

    /**
     * Same rules as the file-version remover: null is ignored and the set is dropped once empty.
     */
    void removeRefCreatedByMonitor(Monitor removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMonitorCache != null) {
                    m_reverseCreatedByMonitorCache.remove(removeObj);
                    if (m_reverseCreatedByMonitorCache.isEmpty()) {
                        m_reverseCreatedByMonitorCache = null;
                    }
                }
            }
        }
    }

    /**
     * Kept apart from the created-by set, so one monitor can be in both, and removing it from one
     * leaves the other unchanged.
     */
    private Collection<Monitor> m_reverseLastModifiedByMonitorCache = null;

    /**
     * Same contract as getCreatedByMonitors: a new array, empty when there are none, in insertion
     * order.
     */
    public Monitor[] getLastModifiedByMonitors() {
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        loadCollection();
        if (m_reverseLastModifiedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseLastModifiedByMonitorCache != null) returnObjects.addAll(m_reverseLastModifiedByMonitorCache);
            }
        }
        return returnObjects.toArray(new Monitor[0]);
    }

    /**
     * Skips null and non-primary monitors; a duplicate add collapses into the existing entry.
     */
    public void addRefLastModifiedByMonitor(Monitor addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseLastModifiedByMonitorCache == null) {
            synchronized(this) {
                if (m_reverseLastModifiedByMonitorCache == null) {
                    m_reverseLastModifiedByMonitorCache = new LinkedHashSet<Monitor>();
                }
            }
        }
        synchronized(this) {
            m_reverseLastModifiedByMonitorCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefLastModifiedByMonitor(Monitor removeObj) {
        if (removeObj == null) return;
        if (m_reverseLastModifiedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseLastModifiedByMonitorCache != null) {
                    m_reverseLastModifiedByMonitorCache.remove(removeObj);
                    if (m_reverseLastModifiedByMonitorCache.isEmpty()) {
                        m_reverseLastModifiedByMonitorCache = null;
                    }
                }
            }
        }
    }

    /**
     * Users whose created-by reference points at this user.
     */
    private Collection<Muser> m_reverseCreatedByMuserCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public Muser[] getCreatedByMusers() {
        Set<Muser> returnObjects = new LinkedHashSet<Muser>();
        loadCollection();
        if (m_reverseCreatedByMuserCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMuserCache != null) returnObjects.addAll(m_reverseCreatedByMuserCache);
            }
        }
        return returnObjects.toArray(new Muser[0]);
    }

    /**
     * Only non-null primary users are recorded, each at most once.
     */
    public void addRefCreatedByMuser(Muser addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByMuserCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByMuserCache == null) {
                    m_reverseCreatedByMuserCache = new LinkedHashSet<Muser>();
                }
            }
        }
        synchronized(this) {
            m_reverseCreatedByMuserCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefCreatedByMuser(Muser removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByMuserCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMuserCache != null) {
                    m_reverseCreatedByMuserCache.remove(removeObj);
                    if (m_reverseCreatedByMuserCache.isEmpty()) {
                        m_reverseCreatedByMuserCache = null;
                    }
                }
            }
        }
    }

    private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public MuserCustomerLicense[] getMuserCustomerLicenses() {
        Set<MuserCustomerLicense> returnObjects = new LinkedHashSet<MuserCustomerLicense>();
        loadCollection();
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized(this) {
                if (m_reverseMuserCustomerLicenseCache != null) returnObjects.addAll(m_reverseMuserCustomerLicenseCache);
            }
        }
        return returnObjects.toArray(new MuserCustomerLicense[0]);
    }

    /**
     * Only non-null primary licenses are recorded, each at most once.
     */
    public void addRefMuserCustomerLicense(MuserCustomerLicense addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserCustomerLicenseCache == null) {
            synchronized(this) {
                if (m_reverseMuserCustomerLicenseCache == null) {
                    m_reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
                }
            }
        }
        synchronized(this) {
            m_reverseMuserCustomerLicenseCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefMuserCustomerLicense(MuserCustomerLicense removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized(this) {
                if (m_reverseMuserCustomerLicenseCache != null) {
                    m_reverseMuserCustomerLicenseCache.remove(removeObj);
                    if (m_reverseMuserCustomerLicenseCache.isEmpty()) {
                        m_reverseMuserCustomerLicenseCache = null;
                    }
                }
            }
        }
    }

    private Collection<MuserProjectSubscription> m_reverseMuserProjectSubscriptionCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public MuserProjectSubscription[] getMuserProjectSubscriptions() {
        Set<MuserProjectSubscription> returnObjects = new LinkedHashSet<MuserProjectSubscription>();
        loadCollection();
        if (m_reverseMuserProjectSubscriptionCache != null) {
            synchronized(this) {
                if (m_reverseMuserProjectSubscriptionCache != null) returnObjects.addAll(m_reverseMuserProjectSubscriptionCache);
            }
        }
        return returnObjects.toArray(new MuserProjectSubscription[0]);
    }

    /**
     * Only non-null primary subscriptions are recorded, each at most once.
     */
    public void addRefMuserProjectSubscription(MuserProjectSubscription addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserProjectSubscriptionCache == null) {
            synchronized(this) {
                if (m_reverseMuserProjectSubscriptionCache == null) {
                    m_reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription>();
                }
            }
        }
        synchronized(this) {
            m_reverseMuserProjectSubscriptionCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefMuserProjectSubscription(MuserProjectSubscription removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserProjectSubscriptionCache != null) {
            synchronized(this) {
                if (m_reverseMuserProjectSubscriptionCache != null) {
                    m_reverseMuserProjectSubscriptionCache.remove(removeObj);
                    if (m_reverseMuserProjectSubscriptionCache.isEmpty()) {
                        m_reverseMuserProjectSubscriptionCache = null;
                    }
                }
            }
        }
    }

    private Collection<MuserUsage> m_reverseMuserUsageCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public MuserUsage[] getMuserUsages() {
        Set<MuserUsage> returnObjects = new LinkedHashSet<MuserUsage>();
        loadCollection();
        if (m_reverseMuserUsageCache != null) {
            synchronized(this) {
                if (m_reverseMuserUsageCache != null) returnObjects.addAll(m_reverseMuserUsageCache);
            }
        }
        return returnObjects.toArray(new MuserUsage[0]);
    }

    /**
     * Only non-null primary usages are recorded, each at most once.
     */
    public void addRefMuserUsage(MuserUsage addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserUsageCache == null) {
            synchronized(this) {
                if (m_reverseMuserUsageCache == null) {
                    m_reverseMuserUsageCache = new LinkedHashSet<MuserUsage>();
                }
            }
        }
        synchronized(this) {
            m_reverseMuserUsageCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefMuserUsage(MuserUsage removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserUsageCache != null) {
            synchronized(this) {
                if (m_reverseMuserUsageCache != null) {
                    m_reverseMuserUsageCache.remove(removeObj);
                    if (m_reverseMuserUsageCache.isEmpty()) {
                        m_reverseMuserUsageCache = null;
                    }
                }
            }
        }
    }

    private Collection<MuserUserGroup> m_reverseMuserUserGroupCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public MuserUserGroup[] getMuserUserGroups() {
        Set<MuserUserGroup> returnObjects = new LinkedHashSet<MuserUserGroup>();
        loadCollection();
        if (m_reverseMuserUserGroupCache != null) {
            synchronized(this) {
                if (m_reverseMuserUserGroupCache != null) returnObjects.addAll(m_reverseMuserUserGroupCache);
            }
        }
        return returnObjects.toArray(new MuserUserGroup[0]);
    }

    /**
     * Only non-null primary user-group links are recorded, each at most once.
     */
    public void addRefMuserUserGroup(MuserUserGroup addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserUserGroupCache == null) {
            synchronized(this) {
                if (m_reverseMuserUserGroupCache == null) {
                    m_reverseMuserUserGroupCache = new LinkedHashSet<MuserUserGroup>();
                }
            }
        }
        synchronized(this) {
            m_reverseMuserUserGroupCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefMuserUserGroup(MuserUserGroup removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserUserGroupCache != null) {
            synchronized(this) {
                if (m_reverseMuserUserGroupCache != null) {
                    m_reverseMuserUserGroupCache.remove(removeObj);
                    if (m_reverseMuserUserGroupCache.isEmpty()) {
                        m_reverseMuserUserGroupCache = null;
                    }
                }
            }
        }
    }

    private Collection<PackageRequest> m_reversePackageRequestCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public PackageRequest[] getPackageRequests() {
        Set<PackageRequest> returnObjects = new LinkedHashSet<PackageRequest>();
        loadCollection();
        if (m_reversePackageRequestCache != null) {
            synchronized(this) {
                if (m_reversePackageRequestCache != null) returnObjects.addAll(m_reversePackageRequestCache);
            }
        }
        return returnObjects.toArray(new PackageRequest[0]);
    }

    /**
     * Only non-null primary package requests are recorded, each at most once.
     */
    public void addRefPackageRequest(PackageRequest addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reversePackageRequestCache == null) {
            synchronized(this) {
                if (m_reversePackageRequestCache == null) {
                    m_reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
                }
            }
        }
        synchronized(this) {
            m_reversePackageRequestCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefPackageRequest(PackageRequest removeObj) {
        if (removeObj == null) return;
        if (m_reversePackageRequestCache != null) {
            synchronized(this) {
                if (m_reversePackageRequestCache != null) {
                    m_reversePackageRequestCache.remove(removeObj);
                    if (m_reversePackageRequestCache.isEmpty()) {
                        m_reversePackageRequestCache = null;
                    }
                }
            }
        }
    }

    private Collection<PeripheralCapture> m_reverseCapturedByPeripheralCaptureCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public PeripheralCapture[] getCapturedByPeripheralCaptures() {
        Set<PeripheralCapture> returnObjects = new LinkedHashSet<PeripheralCapture>();
        loadCollection();
        if (m_reverseCapturedByPeripheralCaptureCache != null) {
            synchronized(this) {
                if (m_reverseCapturedByPeripheralCaptureCache != null) returnObjects.addAll(m_reverseCapturedByPeripheralCaptureCache);
            }
        }
        return returnObjects.toArray(new PeripheralCapture[0]);
    }

    /**
     * Only non-null primary captures are recorded, each at most once.
     */
    public void addRefCapturedByPeripheralCapture(PeripheralCapture addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCapturedByPeripheralCaptureCache == null) {
            synchronized(this) {
                if (m_reverseCapturedByPeripheralCaptureCache == null) {
                    m_reverseCapturedByPeripheralCaptureCache = new LinkedHashSet<PeripheralCapture>();
                }
            }
        }
        synchronized(this) {
            m_reverseCapturedByPeripheralCaptureCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefCapturedByPeripheralCapture(PeripheralCapture removeObj) {
        if (removeObj == null) return;
        if (m_reverseCapturedByPeripheralCaptureCache != null) {
            synchronized(this) {
                if (m_reverseCapturedByPeripheralCaptureCache != null) {
                    m_reverseCapturedByPeripheralCaptureCache.remove(removeObj);
                    if (m_reverseCapturedByPeripheralCaptureCache.isEmpty()) {
                        m_reverseCapturedByPeripheralCaptureCache = null;
                    }
                }
            }
        }
    }

    /**
     * The Project caches (created by, dev lead, owning, project manager, QA lead) are independent.
     * A project holding this user in several roles has to be added to and removed from each set on
     * its own.
     */
    private Collection<Project> m_reverseCreatedByProjectCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public Project[] getCreatedByProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseCreatedByProjectCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByProjectCache != null) returnObjects.addAll(m_reverseCreatedByProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    /**
     * Only non-null primary projects are recorded, each at most once.
     */
    public void addRefCreatedByProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByProjectCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByProjectCache == null) {
                    m_reverseCreatedByProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            m_reverseCreatedByProjectCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefCreatedByProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByProjectCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByProjectCache != null) {
                    m_reverseCreatedByProjectCache.remove(removeObj);
                    if (m_reverseCreatedByProjectCache.isEmpty()) {
                        m_reverseCreatedByProjectCache = null;
                    }
                }
            }
        }
    }

    private Collection<Project> m_reverseDevLeadProjectCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public Project[] getDevLeadProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseDevLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseDevLeadProjectCache != null) returnObjects.addAll(m_reverseDevLeadProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    /**
     * Only non-null primary projects are recorded, each at most once.
     */
    public void addRefDevLeadProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseDevLeadProjectCache == null) {
            synchronized(this) {
                if (m_reverseDevLeadProjectCache == null) {
                    m_reverseDevLeadProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            m_reverseDevLeadProjectCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefDevLeadProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseDevLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseDevLeadProjectCache != null) {
                    m_reverseDevLeadProjectCache.remove(removeObj);
                    if (m_reverseDevLeadProjectCache.isEmpty()) {
                        m_reverseDevLeadProjectCache = null;
                    }
                }
            }
        }
    }

    private Collection<Project> m_reverseOwningProjectCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public Project[] getOwningProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseOwningProjectCache != null) {
            synchronized(this) {
                if (m_reverseOwningProjectCache != null) returnObjects.addAll(m_reverseOwningProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    /**
     * Only non-null primary projects are recorded, each at most once.
     */
    public void addRefOwningProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseOwningProjectCache == null) {
            synchronized(this) {
                if (m_reverseOwningProjectCache == null) {
                    m_reverseOwningProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            m_reverseOwningProjectCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefOwningProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseOwningProjectCache != null) {
            synchronized(this) {
                if (m_reverseOwningProjectCache != null) {
                    m_reverseOwningProjectCache.remove(removeObj);
                    if (m_reverseOwningProjectCache.isEmpty()) {
                        m_reverseOwningProjectCache = null;
                    }
                }
            }
        }
    }

    private Collection<Project> m_reverseProjectManagerProjectCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public Project[] getProjectManagerProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseProjectManagerProjectCache != null) {
            synchronized(this) {
                if (m_reverseProjectManagerProjectCache != null) returnObjects.addAll(m_reverseProjectManagerProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    /**
     * Only non-null primary projects are recorded, each at most once.
     */
    public void addRefProjectManagerProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseProjectManagerProjectCache == null) {
            synchronized(this) {
                if (m_reverseProjectManagerProjectCache == null) {
                    m_reverseProjectManagerProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            m_reverseProjectManagerProjectCache.add(addObj);
        }
    }

    /**
     * Null is ignored; the set is reset to null once empty.
     */
    void removeRefProjectManagerProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseProjectManagerProjectCache != null) {
            synchronized(this) {
                if (m_reverseProjectManagerProjectCache != null) {
                    m_reverseProjectManagerProjectCache.remove(removeObj);
                    if (m_reverseProjectManagerProjectCache.isEmpty()) {
                        m_reverseProjectManagerProjectCache = null;
                    }
                }
            }
        }
    }

    private Collection<Project> m_reverseQaLeadProjectCache = null;

    /**
     * A new array in insertion order, empty rather than null when there are none.
     */
    public Project[] getQaLeadProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseQaLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseQaLeadProjectCache != null) returnObjects.addAll(m_reverseQaLeadProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    /**
     * Only non-null primary projects are recorded, each at most once.
     */
    public void addRefQaLeadProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseQaLeadProjectCache == null) {
            synchronized(this) {
                if (m_reverseQaLeadProjectCache == null) {
                    m_reverseQaLeadProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            m_reverseQaLeadProjectCache.add(addObj);
        }
    }



}
