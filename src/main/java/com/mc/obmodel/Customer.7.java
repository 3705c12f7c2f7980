package com.mc.obmodel;
import java.util.Collection;
import java.util.Set;

/**
 * Holds the reverse references from other objects to this customer, one set per relationship. Each
 * set is created on first add, set back to null when its last element is removed, and read or
 * changed only while holding this object's monitor.
 */
public class Customer extends DataCollection {

    /**
     * Null until the first primary Muser is added, and null again after the last one is removed.
     */
    private Collection<Muser> m_reverseMuserCache = null;

    public Muser[] getMusers() {
        // The result is a fresh copy, so callers may change the returned array without touching
        // the cache. Order follows first insertion.
        Set<Muser> returnObjects = new java.util.LinkedHashSet<>();
        // Runs before the cache is read, so the copy is taken after whatever loading it does.
        loadCollection();
        if (m_reverseMuserCache != null) {
            synchronized (this) {
                // Checked again under the lock because removeRefMuser can set the field to null
                // between the unlocked check and taking the monitor; without it addAll could fail
                // on null.
                if (m_reverseMuserCache != null) {
                    returnObjects.addAll(m_reverseMuserCache);
                }
            }
        }
        // An empty array, never null, comes back when no reference is held.
        return returnObjects.toArray(new Muser[0]);

    }

    public void addRefMuser(Muser addObj) {
        if (addObj == null) {
            return;
        }
        // Only primary objects are recorded; any other object is dropped without error.
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMuserCache == null) {
            synchronized (this) {
                // Rechecked under the lock so two first callers cannot each create a set and lose
                // one set's entries.
                if (m_reverseMuserCache == null) {
                    m_reverseMuserCache = new java.util.LinkedHashSet<Muser>();
                }
            }
        }
        synchronized (this) {
            // Adding an object already in the set leaves it unchanged, so repeated adds are
            // harmless.
            m_reverseMuserCache.add(addObj);
        }
    }

    /**
     * Package-private, so only classes in this package can unlink a reference. Removing an object
     * that is not held does nothing.
     */
    void removeRefMuser(Muser removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMuserCache != null) {
            synchronized (this) {
                if (m_reverseMuserCache != null) {
                    m_reverseMuserCache.remove(removeObj);
                    // An emptied set is released so that null again means no references, the state
                    // getMusers returns as an empty array.
                    if (m_reverseMuserCache.isEmpty()) {
                        m_reverseMuserCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: muserCustomerLicense */
    private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;

    /**
     * Same pattern as getMusers: loads first, then copies the set under the lock into a new array,
     * which is empty when the cache is null.
     */
    public MuserCustomerLicense[] getMuserCustomerLicenses() {
        Set<MuserCustomerLicense> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized (this) {
                // Rechecked because removeRefMuserCustomerLicense may null the field before the
                // lock is taken.
                if (m_reverseMuserCustomerLicenseCache != null) {
                    returnObjects.addAll(m_reverseMuserCustomerLicenseCache);
                }
            }
        }
        return returnObjects.toArray(new MuserCustomerLicense[0]);

    }

    /**
     * Ignores null and non-primary objects, and creates the set lazily under the lock.
     */
    public void addRefMuserCustomerLicense(MuserCustomerLicense addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMuserCustomerLicenseCache == null) {
            synchronized (this) {
                if (m_reverseMuserCustomerLicenseCache == null) {
                    m_reverseMuserCustomerLicenseCache = new java.util.LinkedHashSet<MuserCustomerLicense>();
                }
            }
        }
        synchronized (this) {
            m_reverseMuserCustomerLicenseCache.add(addObj);
        }
    }

    void removeRefMuserCustomerLicense(MuserCustomerLicense removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized (this) {
                if (m_reverseMuserCustomerLicenseCache != null) {
                    m_reverseMuserCustomerLicenseCache.remove(removeObj);
                    // Releases the set once its last element is gone.
                    if (m_reverseMuserCustomerLicenseCache.isEmpty()) {
                        m_reverseMuserCustomerLicenseCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: packageRequest */
    private Collection<PackageRequest> m_reversePackageRequestCache = null;

    /**
     * Returns a copied array in insertion order, empty when no request is held.
     */
    public PackageRequest[] getPackageRequests() {
        Set<PackageRequest> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reversePackageRequestCache != null) {
            synchronized (this) {
                // Rechecked because removeRefPackageRequest may null the field first.
                if (m_reversePackageRequestCache != null) {
                    returnObjects.addAll(m_reversePackageRequestCache);
                }
            }
        }
        return returnObjects.toArray(new PackageRequest[0]);

    }

    /**
     * Ignores null and non-primary requests; duplicates leave the set unchanged.
     */
    public void addRefPackageRequest(PackageRequest addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reversePackageRequestCache == null) {
            synchronized (this) {
                if (m_reversePackageRequestCache == null) {
                    m_reversePackageRequestCache = new java.util.LinkedHashSet<PackageRequest>();
                }
            }
        }
        synchronized (this) {
            m_reversePackageRequestCache.add(addObj);
        }
    }

    void removeRefPackageRequest(PackageRequest removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reversePackageRequestCache != null) {
            synchronized (this) {
                if (m_reversePackageRequestCache != null) {
                    m_reversePackageRequestCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reversePackageRequestCache.isEmpty()) {
                        m_reversePackageRequestCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: project */
    private Collection<Project> m_reverseProjectCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public Project[] getProjects() {
        Set<Project> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseProjectCache != null) {
            synchronized (this) {
                // Rechecked because removeRefProject may null the field first.
                if (m_reverseProjectCache != null) {
                    returnObjects.addAll(m_reverseProjectCache);
                }
            }
        }
        return returnObjects.toArray(new Project[0]);

    }

    /**
     * Ignores null and non-primary projects.
     */
    public void addRefProject(Project addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseProjectCache == null) {
            synchronized (this) {
                if (m_reverseProjectCache == null) {
                    m_reverseProjectCache = new java.util.LinkedHashSet<Project>();
                }
            }
        }
        synchronized (this) {
            m_reverseProjectCache.add(addObj);
        }
    }

    void removeRefProject(Project removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseProjectCache != null) {
            synchronized (this) {
                if (m_reverseProjectCache != null) {
                    m_reverseProjectCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseProjectCache.isEmpty()) {
                        m_reverseProjectCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: projectSubscriptionPermission */
    private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public ProjectSubscriptionPermission[] getProjectSubscriptionPermissions() {
        Set<ProjectSubscriptionPermission> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseProjectSubscriptionPermissionCache != null) {
            synchronized (this) {
                // Rechecked because removeRefProjectSubscriptionPermission may null the field
                // first.
                if (m_reverseProjectSubscriptionPermissionCache != null) {
                    returnObjects.addAll(m_reverseProjectSubscriptionPermissionCache);
                }
            }
        }
        return returnObjects.toArray(new ProjectSubscriptionPermission[0]);

    }

    /**
     * Ignores null and non-primary permissions.
     */
    public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseProjectSubscriptionPermissionCache == null) {
            synchronized (this) {
                if (m_reverseProjectSubscriptionPermissionCache == null) {
                    m_reverseProjectSubscriptionPermissionCache = new java.util.LinkedHashSet<ProjectSubscriptionPermission>();
                }
            }
        }
        synchronized (this) {
            m_reverseProjectSubscriptionPermissionCache.add(addObj);
        }
    }

    void removeRefProjectSubscriptionPermission(ProjectSubscriptionPermission removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseProjectSubscriptionPermissionCache != null) {
            synchronized (this) {
                if (m_reverseProjectSubscriptionPermissionCache != null) {
                    m_reverseProjectSubscriptionPermissionCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseProjectSubscriptionPermissionCache.isEmpty()) {
                        m_reverseProjectSubscriptionPermissionCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: vdlPartnerPromotionType */
    private Collection<PromotionType> m_reverseVdlPartnerPromotionTypeCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public PromotionType[] getVdlPartnerPromotionTypes() {
        Set<PromotionType> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseVdlPartnerPromotionTypeCache != null) {
            synchronized (this) {
                // Rechecked because removeRefVdlPartnerPromotionType may null the field first.
                if (m_reverseVdlPartnerPromotionTypeCache != null) {
                    returnObjects.addAll(m_reverseVdlPartnerPromotionTypeCache);
                }
            }
        }
        return returnObjects.toArray(new PromotionType[0]);

    }

    /**
     * Ignores null and non-primary promotion types.
     */
    public void addRefVdlPartnerPromotionType(PromotionType addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseVdlPartnerPromotionTypeCache == null) {
            synchronized (this) {
                if (m_reverseVdlPartnerPromotionTypeCache == null) {
                    m_reverseVdlPartnerPromotionTypeCache = new java.util.LinkedHashSet<PromotionType>();
                }
            }
        }
        synchronized (this) {
            m_reverseVdlPartnerPromotionTypeCache.add(addObj);
        }
    }

    void removeRefVdlPartnerPromotionType(PromotionType removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseVdlPartnerPromotionTypeCache != null) {
            synchronized (this) {
                if (m_reverseVdlPartnerPromotionTypeCache != null) {
                    m_reverseVdlPartnerPromotionTypeCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseVdlPartnerPromotionTypeCache.isEmpty()) {
                        m_reverseVdlPartnerPromotionTypeCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: resourceLibrary */
    private Collection<ResourceLibrary> m_reverseResourceLibraryCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public ResourceLibrary[] getResourceLibrarys() {
        Set<ResourceLibrary> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseResourceLibraryCache != null) {
            synchronized (this) {
                // Rechecked because removeRefResourceLibrary may null the field first.
                if (m_reverseResourceLibraryCache != null) {
                    returnObjects.addAll(m_reverseResourceLibraryCache);
                }
            }
        }
        return returnObjects.toArray(new ResourceLibrary[0]);

    }

    /**
     * Ignores null and non-primary libraries.
     */
    public void addRefResourceLibrary(ResourceLibrary addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseResourceLibraryCache == null) {
            synchronized (this) {
                if (m_reverseResourceLibraryCache == null) {
                    m_reverseResourceLibraryCache = new java.util.LinkedHashSet<ResourceLibrary>();
                }
            }
        }
        synchronized (this) {
            m_reverseResourceLibraryCache.add(addObj);
        }
    }

    void removeRefResourceLibrary(ResourceLibrary removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseResourceLibraryCache != null) {
            synchronized (this) {
                if (m_reverseResourceLibraryCache != null) {
                    m_reverseResourceLibraryCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseResourceLibraryCache.isEmpty()) {
                        m_reverseResourceLibraryCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: scheduleResult */
    private Collection<ScheduleResult> m_reverseScheduleResultCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public ScheduleResult[] getScheduleResults() {
        Set<ScheduleResult> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseScheduleResultCache != null) {
            synchronized (this) {
                // Rechecked because removeRefScheduleResult may null the field first.
                if (m_reverseScheduleResultCache != null) {
                    returnObjects.addAll(m_reverseScheduleResultCache);
                }
            }
        }
        return returnObjects.toArray(new ScheduleResult[0]);

    }

    /**
     * Ignores null and non-primary results.
     */
    public void addRefScheduleResult(ScheduleResult addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseScheduleResultCache == null) {
            synchronized (this) {
                if (m_reverseScheduleResultCache == null) {
                    m_reverseScheduleResultCache = new java.util.LinkedHashSet<ScheduleResult>();
                }
            }
        }
        synchronized (this) {
            m_reverseScheduleResultCache.add(addObj);
        }
    }

    void removeRefScheduleResult(ScheduleResult removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseScheduleResultCache != null) {
            synchronized (this) {
                if (m_reverseScheduleResultCache != null) {
                    m_reverseScheduleResultCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseScheduleResultCache.isEmpty()) {
                        m_reverseScheduleResultCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: simGroup */
    private Collection<SimGroup> m_reverseSimGroupCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public SimGroup[] getSimGroups() {
        Set<SimGroup> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseSimGroupCache != null) {
            synchronized (this) {
                // Rechecked because removeRefSimGroup may null the field first.
                if (m_reverseSimGroupCache != null) {
                    returnObjects.addAll(m_reverseSimGroupCache);
                }
            }
        }
        return returnObjects.toArray(new SimGroup[0]);

    }

    /**
     * Ignores null and non-primary groups.
     */
    public void addRefSimGroup(SimGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseSimGroupCache == null) {
            synchronized (this) {
                if (m_reverseSimGroupCache == null) {
                    m_reverseSimGroupCache = new java.util.LinkedHashSet<SimGroup>();
                }
            }
        }
        synchronized (this) {
            m_reverseSimGroupCache.add(addObj);
        }
    }

    void removeRefSimGroup(SimGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseSimGroupCache != null) {
                    m_reverseSimGroupCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseSimGroupCache.isEmpty()) {
                        m_reverseSimGroupCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: simSwitch */
    private Collection<SimSwitch> m_reverseSimSwitchCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public SimSwitch[] getSimSwitchs() {
        Set<SimSwitch> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseSimSwitchCache != null) {
            synchronized (this) {
                // Rechecked because removeRefSimSwitch may null the field first.
                if (m_reverseSimSwitchCache != null) {
                    returnObjects.addAll(m_reverseSimSwitchCache);
                }
            }
        }
        return returnObjects.toArray(new SimSwitch[0]);

    }

    /**
     * Ignores null and non-primary switches.
     */
    public void addRefSimSwitch(SimSwitch addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseSimSwitchCache == null) {
            synchronized (this) {
                if (m_reverseSimSwitchCache == null) {
                    m_reverseSimSwitchCache = new java.util.LinkedHashSet<SimSwitch>();
                }
            }
        }
        synchronized (this) {
            m_reverseSimSwitchCache.add(addObj);
        }
    }

    void removeRefSimSwitch(SimSwitch removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseSimSwitchCache != null) {
            synchronized (this) {
                if (m_reverseSimSwitchCache != null) {
                    m_reverseSimSwitchCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseSimSwitchCache.isEmpty()) {
                        m_reverseSimSwitchCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: testResult */
    private Collection<TestResult> m_reverseTestResultCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public TestResult[] getTestResults() {
        Set<TestResult> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseTestResultCache != null) {
            synchronized (this) {
                // Rechecked because removeRefTestResult may null the field first.
                if (m_reverseTestResultCache != null) {
                    returnObjects.addAll(m_reverseTestResultCache);
                }
            }
        }
        return returnObjects.toArray(new TestResult[0]);

    }

    /**
     * Ignores null and non-primary results.
     */
    public void addRefTestResult(TestResult addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseTestResultCache == null) {
            synchronized (this) {
                if (m_reverseTestResultCache == null) {
                    m_reverseTestResultCache = new java.util.LinkedHashSet<TestResult>();
                }
            }
        }
        synchronized (this) {
            m_reverseTestResultCache.add(addObj);
        }
    }

    void removeRefTestResult(TestResult removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseTestResultCache != null) {
            synchronized (this) {
                if (m_reverseTestResultCache != null) {
                    m_reverseTestResultCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseTestResultCache.isEmpty()) {
                        m_reverseTestResultCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: testSchedule */
    private Collection<TestSchedule> m_reverseTestScheduleCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public TestSchedule[] getTestSchedules() {
        Set<TestSchedule> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseTestScheduleCache != null) {
            synchronized (this) {
                // Rechecked because removeRefTestSchedule may null the field first.
                if (m_reverseTestScheduleCache != null) {
                    returnObjects.addAll(m_reverseTestScheduleCache);
                }
            }
        }
        return returnObjects.toArray(new TestSchedule[0]);

    }

    /**
     * Ignores null and non-primary schedules.
     */
    public void addRefTestSchedule(TestSchedule addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseTestScheduleCache == null) {
            synchronized (this) {
                if (m_reverseTestScheduleCache == null) {
                    m_reverseTestScheduleCache = new java.util.LinkedHashSet<TestSchedule>();
                }
            }
        }
        synchronized (this) {
            m_reverseTestScheduleCache.add(addObj);
        }
    }

    void removeRefTestSchedule(TestSchedule removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseTestScheduleCache != null) {
            synchronized (this) {
                if (m_reverseTestScheduleCache != null) {
                    m_reverseTestScheduleCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseTestScheduleCache.isEmpty()) {
                        m_reverseTestScheduleCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: createdByTestcycle */
    private Collection<Testcycle> m_reverseCreatedByTestcycleCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public Testcycle[] getCreatedByTestcycles() {
        Set<Testcycle> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseCreatedByTestcycleCache != null) {
            synchronized (this) {
                // Rechecked because removeRefCreatedByTestcycle may null the field first.
                if (m_reverseCreatedByTestcycleCache != null) {
                    returnObjects.addAll(m_reverseCreatedByTestcycleCache);
                }
            }
        }
        return returnObjects.toArray(new Testcycle[0]);

    }

    /**
     * Ignores null and non-primary test cycles.
     */
    public void addRefCreatedByTestcycle(Testcycle addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCreatedByTestcycleCache == null) {
            synchronized (this) {
                if (m_reverseCreatedByTestcycleCache == null) {
                    m_reverseCreatedByTestcycleCache = new java.util.LinkedHashSet<Testcycle>();
                }
            }
        }
        synchronized (this) {
            m_reverseCreatedByTestcycleCache.add(addObj);
        }
    }

    void removeRefCreatedByTestcycle(Testcycle removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCreatedByTestcycleCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByTestcycleCache != null) {
                    m_reverseCreatedByTestcycleCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseCreatedByTestcycleCache.isEmpty()) {
                        m_reverseCreatedByTestcycleCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: userGroup */
    private Collection<UserGroup> m_reverseUserGroupCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public UserGroup[] getUserGroups() {
        Set<UserGroup> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseUserGroupCache != null) {
            synchronized (this) {
                // Rechecked because removeRefUserGroup may null the field first.
                if (m_reverseUserGroupCache != null) {
                    returnObjects.addAll(m_reverseUserGroupCache);
                }
            }
        }
        return returnObjects.toArray(new UserGroup[0]);

    }

    /**
     * Ignores null and non-primary user groups.
     */
    public void addRefUserGroup(UserGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseUserGroupCache == null) {
            synchronized (this) {
                if (m_reverseUserGroupCache == null) {
                    m_reverseUserGroupCache = new java.util.LinkedHashSet<UserGroup>();
                }
            }
        }
        synchronized (this) {
            m_reverseUserGroupCache.add(addObj);
        }
    }

    void removeRefUserGroup(UserGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseUserGroupCache != null) {
            synchronized (this) {
                if (m_reverseUserGroupCache != null) {
                    m_reverseUserGroupCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseUserGroupCache.isEmpty()) {
                        m_reverseUserGroupCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: vdlAuthenticationCode */
    private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;

    /**
     * Returns a copied array in insertion order, empty when the cache is null.
     */
    public VdlAuthenticationCode[] getVdlAuthenticationCodes() {
        Set<VdlAuthenticationCode> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseVdlAuthenticationCodeCache != null) {
            synchronized (this) {
                if (m_reverseVdlAuthenticationCodeCache != null) {
                    returnObjects.addAll(m_reverseVdlAuthenticationCodeCache);
                }
            }
        }
        return returnObjects.toArray(new VdlAuthenticationCode[0]);

    }

}
