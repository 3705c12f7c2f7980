package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds one user row plus reverse-reference caches. Each cache collects the primary objects that
 * point back at this user. Every cache is null until its first add and goes back to null once it
 * is emptied.
 */
public class Muser extends DataCollection {
    /**
     * Shown by toString. It stays null until setUIDisplay is called.
     */
    protected String m_uiDisplay = null;
    /**
     * Each outgoing reference is kept twice: once as the key read from storage and once as the
     * resolved object. The object stays null until trackReferences finds it. A key of 0 is passed
     * to findObject like any other key.
     */
    private int m_createdByMuserWid = 0;
    private Muser m_createdByMuser = null;
    private int m_customerId = 0;
    private Customer m_customer = null;
    private int m_lastCustomerBillingCodeWid = 0;
    private CustomerBillingCode m_lastCustomerBillingCode = null;
    private int m_localeId = 0;
    private Locale m_locale = null;
    /**
     * Unlike the other keys, this one is a String, so the role lookup passes a String key.
     */
    private String m_securityRoleId = null;
    private SecurityRole m_securityRole = null;
    private int m_timeZoneId = 0;
    private TimeZone m_timeZone = null;
    /**
     * Created lazily. It is read and written under the lock on this, though each accessor makes
     * its first null test outside the lock.
     */
    private Collection<TestResultStep> m_reverseUpdatedByTestResultStepCache = null;
    /**
     * Returns a snapshot, so callers can keep or iterate the array while other threads add or
     * remove references. Returns an empty array, never null, when no step is linked.
     */
    public TestResultStep[] getUpdatedByTestResultSteps() {
        Set<TestResultStep> returnObjects = new LinkedHashSet<TestResultStep>();
        // Loads the collection before the cache is read, so references registered during loading
        // are included.
        loadCollection();
        // The unlocked test only skips taking the lock when nothing is cached. The test is
        // repeated under the lock because a concurrent remove can reset the field to null in
        // between.
        if (m_reverseUpdatedByTestResultStepCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByTestResultStepCache != null) {
                    returnObjects.addAll(m_reverseUpdatedByTestResultStepCache);
                }
            }
        }
        // The set drops duplicates and keeps insertion order, so the array lists each step once,
        // in the order it was added.
        return returnObjects.toArray(new TestResultStep[0]);
    }
    /**
     * Registers a step that points back at this user. Null and non-primary objects are ignored, so
     * only primary objects ever enter the cache.
     */
    public void addRefUpdatedByTestResultStep(TestResultStep addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        // Creates the set on first use. It is rechecked under the lock so two threads racing here
        // create only one set.
        if (m_reverseUpdatedByTestResultStepCache == null) {
            synchronized (this) {
                if (m_reverseUpdatedByTestResultStepCache == null) {
                    m_reverseUpdatedByTestResultStepCache = new LinkedHashSet<TestResultStep>();
                }
            }
        }
        synchronized (this) {
            // Adding an object that is already present leaves the set unchanged.
            m_reverseUpdatedByTestResultStepCache.add(addObj);
        }
    }
    /**
     * Package-private counterpart of addRef. Removing an object that is not present does nothing.
     */
    void removeRefUpdatedByTestResultStep(TestResultStep removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseUpdatedByTestResultStepCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByTestResultStepCache != null) {
                    m_reverseUpdatedByTestResultStepCache.remove(removeObj);
                    // Drops the empty set so the field reads null again, and the next add creates
                    // a fresh set. An empty set and null therefore look the same to the getter.
                    if (m_reverseUpdatedByTestResultStepCache.isEmpty()) {
                        m_reverseUpdatedByTestResultStepCache = null;
                    }
                }
            }
        }
    }
    private Collection<UserGroup> m_reverseCreatedByUserGroupCache = null;
    /**
     * Follows the same snapshot rules as getUpdatedByTestResultSteps: it loads first, never
     * returns null, has no duplicates, and keeps insertion order.
     */
    public UserGroup[] getCreatedByUserGroups() {
        Set<UserGroup> returnObjects = new LinkedHashSet<UserGroup>();
        loadCollection();
        if (m_reverseCreatedByUserGroupCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByUserGroupCache != null) {
                    returnObjects.addAll(m_reverseCreatedByUserGroupCache);
                }
            }
        }
        return returnObjects.toArray(new UserGroup[0]);
    }
    /**
     * Skips null and non-primary groups, like addRefUpdatedByTestResultStep.
     */
    public void addRefCreatedByUserGroup(UserGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCreatedByUserGroupCache == null) {
            synchronized (this) {
                if (m_reverseCreatedByUserGroupCache == null) {
                    m_reverseCreatedByUserGroupCache = new LinkedHashSet<UserGroup>();
                }
            }
        }
        synchronized (this) {
            m_reverseCreatedByUserGroupCache.add(addObj);
        }
    }
    /**
     * Resets the cache field to null once the last group is removed.
     */
    void removeRefCreatedByUserGroup(UserGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCreatedByUserGroupCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByUserGroupCache != null) {
                    m_reverseCreatedByUserGroupCache.remove(removeObj);
                    if (m_reverseCreatedByUserGroupCache.isEmpty()) {
                        m_reverseCreatedByUserGroupCache = null;
                    }
                }
            }
        }
    }
    /**
     * Kept apart from the created-by cache, so one UserGroup can be held in both.
     */
    private Collection<UserGroup> m_reverseIndividualUserGroupCache = null;
    /**
     * Returns a fresh, possibly empty array built after loadCollection.
     */
    public UserGroup[] getIndividualUserGroups() {
        Set<UserGroup> returnObjects = new LinkedHashSet<UserGroup>();
        loadCollection();
        if (m_reverseIndividualUserGroupCache != null) {
            synchronized (this) {
                if (m_reverseIndividualUserGroupCache != null) {
                    returnObjects.addAll(m_reverseIndividualUserGroupCache);
                }
            }
        }
        return returnObjects.toArray(new UserGroup[0]);
    }
    /**
     * Skips null and non-primary groups before the set is created.
     */
    public void addRefIndividualUserGroup(UserGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseIndividualUserGroupCache == null) {
            synchronized (this) {
                if (m_reverseIndividualUserGroupCache == null) {
                    m_reverseIndividualUserGroupCache = new LinkedHashSet<UserGroup>();
                }
            }
        }
        synchronized (this) {
            m_reverseIndividualUserGroupCache.add(addObj);
        }
    }
    /**
     * Ignores groups that are not present and clears the field once the set is empty.
     */
    void removeRefIndividualUserGroup(UserGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseIndividualUserGroupCache != null) {
            synchronized (this) {
                if (m_reverseIndividualUserGroupCache != null) {
                    m_reverseIndividualUserGroupCache.remove(removeObj);
                    if (m_reverseIndividualUserGroupCache.isEmpty()) {
                        m_reverseIndividualUserGroupCache = null;
                    }
                }
            }
        }
    }
    private Collection<UserGroupSimGroup> m_reverseCreatedByUserGroupSimGroupCache = null;
    /**
     * Returns a fresh, possibly empty array built after loadCollection.
     */
    public UserGroupSimGroup[] getCreatedByUserGroupSimGroups() {
        Set<UserGroupSimGroup> returnObjects = new LinkedHashSet<UserGroupSimGroup>();
        loadCollection();
        if (m_reverseCreatedByUserGroupSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByUserGroupSimGroupCache != null) {
                    returnObjects.addAll(m_reverseCreatedByUserGroupSimGroupCache);
                }
            }
        }
        return returnObjects.toArray(new UserGroupSimGroup[0]);
    }
    /**
     * Skips null and non-primary objects before the set is created.
     */
    public void addRefCreatedByUserGroupSimGroup(UserGroupSimGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCreatedByUserGroupSimGroupCache == null) {
            synchronized (this) {
                if (m_reverseCreatedByUserGroupSimGroupCache == null) {
                    m_reverseCreatedByUserGroupSimGroupCache = new LinkedHashSet<UserGroupSimGroup>();
                }
            }
        }
        synchronized (this) {
            m_reverseCreatedByUserGroupSimGroupCache.add(addObj);
        }
    }
    /**
     * Clears the field once the last object is removed.
     */
    void removeRefCreatedByUserGroupSimGroup(UserGroupSimGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCreatedByUserGroupSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByUserGroupSimGroupCache != null) {
                    m_reverseCreatedByUserGroupSimGroupCache.remove(removeObj);
                    if (m_reverseCreatedByUserGroupSimGroupCache.isEmpty()) {
                        m_reverseCreatedByUserGroupSimGroupCache = null;
                    }
                }
            }
        }
    }
    private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;
    /**
     * Returns a fresh, possibly empty array built after loadCollection.
     */
    public VdlAuthenticationCode[] getVdlAuthenticationCodes() {
        Set<VdlAuthenticationCode> returnObjects = new LinkedHashSet<VdlAuthenticationCode>();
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
    /**
     * Skips null and non-primary codes before the set is created.
     */
    public void addRefVdlAuthenticationCode(VdlAuthenticationCode addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseVdlAuthenticationCodeCache == null) {
            synchronized (this) {
                if (m_reverseVdlAuthenticationCodeCache == null) {
                    m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
                }
            }
        }
        synchronized (this) {
            m_reverseVdlAuthenticationCodeCache.add(addObj);
        }
    }
    /**
     * Clears the field once the last code is removed.
     */
    void removeRefVdlAuthenticationCode(VdlAuthenticationCode removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseVdlAuthenticationCodeCache != null) {
            synchronized (this) {
                if (m_reverseVdlAuthenticationCodeCache != null) {
                    m_reverseVdlAuthenticationCodeCache.remove(removeObj);
                    if (m_reverseVdlAuthenticationCodeCache.isEmpty()) {
                        m_reverseVdlAuthenticationCodeCache = null;
                    }
                }
            }
        }
    }
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }
    @Override
    public String toString() {
        // Falls back to a fixed placeholder, so toString never returns null.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }
    // Links pending reverse references from already loaded objects, then registers this object with its own referenced objects.
    @Override
    public void trackReferences() {
        // Non-primary objects neither collect pending references nor register themselves, which
        // matches the addRef methods that reject them.
        if (!isPrimaryObject()) {
            return;
        }
        // Each getAndClear call hands over the references that other objects recorded while this
        // user was not yet loaded, and it empties that pending list. Running this again therefore
        // adds nothing twice.
        for (AppFile refCreatedByAppFile: AppFile.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByAppFile(refCreatedByAppFile);
        }
        for (AppFile refUpdatedByAppFile: AppFile.getAndClearUnloadedUpdatedByMuserRefs(this)) {
            addRefUpdatedByAppFile(refUpdatedByAppFile);
        }
        for (Application refCreatedByApplication: Application.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByApplication(refCreatedByApplication);
        }
        for (Application refUpdatedByApplication: Application.getAndClearUnloadedUpdatedByMuserRefs(this)) {
            addRefUpdatedByApplication(refUpdatedByApplication);
        }
        for (CertificationApplicationBinaryExecutionHistory refCertificationApplicationBinaryExecutionHistory: CertificationApplicationBinaryExecutionHistory.getAndClearUnloadedMuserRefs(this)) {
            addRefCertificationApplicationBinaryExecutionHistory(refCertificationApplicationBinaryExecutionHistory);
        }
        for (CertificationProgram refCreatedByCertificationProgram: CertificationProgram.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByCertificationProgram(refCreatedByCertificationProgram);
        }
        for (CertificationProgram refUpdatedByCertificationProgram: CertificationProgram.getAndClearUnloadedUpdatedByMuserRefs(this)) {
            addRefUpdatedByCertificationProgram(refUpdatedByCertificationProgram);
        }
        for (Customer refCreatedByCustomer: Customer.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByCustomer(refCreatedByCustomer);
        }
        for (Customer refPrimaryContactCustomer: Customer.getAndClearUnloadedPrimaryContactMuserRefs(this)) {
            addRefPrimaryContactCustomer(refPrimaryContactCustomer);
        }
        for (Customer refSecondaryContactCustomer: Customer.getAndClearUnloadedSecondaryContactMuserRefs(this)) {
            addRefSecondaryContactCustomer(refSecondaryContactCustomer);
        }
        for (CustomerBillingCode refCreatedByCustomerBillingCode: CustomerBillingCode.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByCustomerBillingCode(refCreatedByCustomerBillingCode);
        }
        for (CustomerScriptrunner refCustomerScriptrunner: CustomerScriptrunner.getAndClearUnloadedMuserRefs(this)) {
            addRefCustomerScriptrunner(refCustomerScriptrunner);
        }
        for (DeviceGroupKnownIssue refLastMofifiedByDeviceGroupKnownIssue: DeviceGroupKnownIssue.getAndClearUnloadedLastMofifiedByMuserRefs(this)) {
            addRefLastMofifiedByDeviceGroupKnownIssue(refLastMofifiedByDeviceGroupKnownIssue);
        }
        for (DeviceKnownIssue refLastMofifiedByDeviceKnownIssue: DeviceKnownIssue.getAndClearUnloadedLastMofifiedByMuserRefs(this)) {
            addRefLastMofifiedByDeviceKnownIssue(refLastMofifiedByDeviceKnownIssue);
        }
        for (FileEntry refCheckedOutFileEntry: FileEntry.getAndClearUnloadedCheckedOutMuserRefs(this)) {
            addRefCheckedOutFileEntry(refCheckedOutFileEntry);
        }
        for (FileEntry refLatestFileEntry: FileEntry.getAndClearUnloadedLatestMuserRefs(this)) {
            addRefLatestFileEntry(refLatestFileEntry);
        }
        for (FileVersion refModifiedByFileVersion: FileVersion.getAndClearUnloadedModifiedByMuserRefs(this)) {
            addRefModifiedByFileVersion(refModifiedByFileVersion);
        }
        for (Monitor refCreatedByMonitor: Monitor.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByMonitor(refCreatedByMonitor);
        }
        for (Monitor refLastModifiedByMonitor: Monitor.getAndClearUnloadedLastModifiedByMuserRefs(this)) {
            addRefLastModifiedByMonitor(refLastModifiedByMonitor);
        }
        // A user can be created by another user, so users tracked earlier that name this one as
        // creator are linked here.
        for (Muser refCreatedByMuser: Muser.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByMuser(refCreatedByMuser);
        }
        for (MuserCustomerLicense refMuserCustomerLicense: MuserCustomerLicense.getAndClearUnloadedMuserRefs(this)) {
            addRefMuserCustomerLicense(refMuserCustomerLicense);
        }
        for (MuserProjectSubscription refMuserProjectSubscription: MuserProjectSubscription.getAndClearUnloadedMuserRefs(this)) {
            addRefMuserProjectSubscription(refMuserProjectSubscription);
        }
        for (MuserUsage refMuserUsage: MuserUsage.getAndClearUnloadedMuserRefs(this)) {
            addRefMuserUsage(refMuserUsage);
        }
        for (MuserUserGroup refMuserUserGroup: MuserUserGroup.getAndClearUnloadedMuserRefs(this)) {
            addRefMuserUserGroup(refMuserUserGroup);
        }
        for (PackageRequest refPackageRequest: PackageRequest.getAndClearUnloadedMuserRefs(this)) {
            addRefPackageRequest(refPackageRequest);
        }
        for (PeripheralCapture refCapturedByPeripheralCapture: PeripheralCapture.getAndClearUnloadedCapturedByMuserRefs(this)) {
            addRefCapturedByPeripheralCapture(refCapturedByPeripheralCapture);
        }
        for (Project refCreatedByProject: Project.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByProject(refCreatedByProject);
        }
        for (Project refDevLeadProject: Project.getAndClearUnloadedDevLeadMuserRefs(this)) {
            addRefDevLeadProject(refDevLeadProject);
        }
        for (Project refOwningProject: Project.getAndClearUnloadedOwningMuserRefs(this)) {
            addRefOwningProject(refOwningProject);
        }
        for (Project refProjectManagerProject: Project.getAndClearUnloadedProjectManagerMuserRefs(this)) {
            addRefProjectManagerProject(refProjectManagerProject);
        }
        for (Project refQaLeadProject: Project.getAndClearUnloadedQaLeadMuserRefs(this)) {
            addRefQaLeadProject(refQaLeadProject);
        }
        for (Project refReleaseLeadProject: Project.getAndClearUnloadedReleaseLeadMuserRefs(this)) {
            addRefReleaseLeadProject(refReleaseLeadProject);
        }
        for (ResourceLibrary refCreatedByResourceLibrary: ResourceLibrary.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByResourceLibrary(refCreatedByResourceLibrary);
        }
        for (Schedule refCreatedBySchedule: Schedule.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedBySchedule(refCreatedBySchedule);
        }
        for (Script refModifiedByScript: Script.getAndClearUnloadedModifiedByMuserRefs(this)) {
            addRefModifiedByScript(refModifiedByScript);
        }
        for (ScriptHistory refActorScriptHistory: ScriptHistory.getAndClearUnloadedActorMuserRefs(this)) {
            addRefActorScriptHistory(refActorScriptHistory);
        }
        for (Scriptset refCheckedOutScriptset: Scriptset.getAndClearUnloadedCheckedOutMuserRefs(this)) {
            addRefCheckedOutScriptset(refCheckedOutScriptset);
        }
        for (Scriptset refCreatedByScriptset: Scriptset.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByScriptset(refCreatedByScriptset);
        }
        for (SimGroup refCreatedBySimGroup: SimGroup.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedBySimGroup(refCreatedBySimGroup);
        }
        for (SingleSignOn refSingleSignOn: SingleSignOn.getAndClearUnloadedMuserRefs(this)) {
            addRefSingleSignOn(refSingleSignOn);
        }
        for (TestEnvironment refCreatedByTestEnvironment: TestEnvironment.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByTestEnvironment(refCreatedByTestEnvironment);
        }
        for (TestResultProof refCreatedByTestResultProof: TestResultProof.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByTestResultProof(refCreatedByTestResultProof);
        }
        for (TestResultProof refUpdatedByTestResultProof: TestResultProof.getAndClearUnloadedUpdatedByMuserRefs(this)) {
            addRefUpdatedByTestResultProof(refUpdatedByTestResultProof);
        }
        for (TestResultStep refCreatedByTestResultStep: TestResultStep.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByTestResultStep(refCreatedByTestResultStep);
        }
        for (TestResultStep refUpdatedByTestResultStep: TestResultStep.getAndClearUnloadedUpdatedByMuserRefs(this)) {
            addRefUpdatedByTestResultStep(refUpdatedByTestResultStep);
        }
        for (UserGroup refCreatedByUserGroup: UserGroup.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByUserGroup(refCreatedByUserGroup);
        }
        for (UserGroup refIndividualUserGroup: UserGroup.getAndClearUnloadedIndividualMuserRefs(this)) {
            addRefIndividualUserGroup(refIndividualUserGroup);
        }
        for (UserGroupSimGroup refCreatedByUserGroupSimGroup: UserGroupSimGroup.getAndClearUnloadedCreatedByMuserRefs(this)) {
            addRefCreatedByUserGroupSimGroup(refCreatedByUserGroupSimGroup);
        }
        for (VdlAuthenticationCode refVdlAuthenticationCode: VdlAuthenticationCode.getAndClearUnloadedMuserRefs(this)) {
            addRefVdlAuthenticationCode(refVdlAuthenticationCode);
        }
        // Looks the creator up by key only when it is not already set, so an object assigned
        // before tracking is kept.
        if (m_createdByMuser == null) {
            m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
        }
        // If the creator was found, this user joins the creator's reverse cache. If not, the key
        // is recorded as pending, so the creator can collect this user when it is tracked, the
        // same way the loops above collect pending references here.
        if (m_createdByMuser != null) {
            m_createdByMuser.addRefCreatedByMuser(this);
        } else {
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        // Uses the same resolve-then-register step as the creator. The key stays pending whenever
        // the lookup returns null.
        if (m_customer == null) {
            m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        }
        if (m_customer != null) {
            m_customer.addRefMuser(this);
        } else {
            addUnloadedCustomerRef(m_customerId);
        }
        if (m_lastCustomerBillingCode == null) {
            m_lastCustomerBillingCode = m_dataAccess.findObject(CustomerBillingCode.class, m_lastCustomerBillingCodeWid);
        }
        if (m_lastCustomerBillingCode != null) {
            m_lastCustomerBillingCode.addRefLastMuser(this);
        } else {
            addUnloadedLastCustomerBillingCodeRef(m_lastCustomerBillingCodeWid);
        }
        if (m_locale == null) {
            m_locale = m_dataAccess.findObject(Locale.class, m_localeId);
        }
        if (m_locale != null) {
            m_locale.addRefMuser(this);
        } else {
            addUnloadedLocaleRef(m_localeId);
        }
        if (m_securityRole == null) {
            // The role key is a String, unlike the numeric keys above.
            m_securityRole = m_dataAccess.findObject(SecurityRole.class, m_securityRoleId);
        }
        if (m_securityRole != null) {
            m_securityRole.addRefMuser(this);
        } else {
            addUnloadedSecurityRoleRef(m_securityRoleId);
        }
        if (m_timeZone == null) {
            m_timeZone = m_dataAccess.findObject(TimeZone.class, m_timeZoneId);
        }
        if (m_timeZone != null) {
            m_timeZone.addRefMuser(this);
        } else {
            addUnloadedTimeZoneRef(m_timeZoneId);
        }
    }
}
