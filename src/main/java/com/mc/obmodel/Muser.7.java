package com.mc.obmodel;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Each outgoing link is held twice, as an ID field and as an optional loaded object. Each kind of
 * object that points back at this user has its own reverse cache. untrackReferences tears down
 * both sides.
 */
public class Muser extends DataCollection {

	/**
	 * untrackReferences never resets these ID fields. After it runs they still hold the last link
	 * values, while the matching object fields are null.
	 */
	private int m_createdByMuserWid = 0;
	private Muser m_createdByMuser;
	private int m_customerId = 0;
	private Customer m_customer;
	private int m_lastCustomerBillingCodeWid = 0;
	private CustomerBillingCode m_lastCustomerBillingCode;
	private int m_localeId = 0;
	private Locale m_locale;
	/**
	 * Unlike the other IDs this one is a String with no initializer. It stays null until set, and
	 * in that case it is passed as null to removeUnloadedSecurityRoleRef.
	 */
	private String m_securityRoleId;
	private SecurityRole m_securityRole;
	private int m_timeZoneId = 0;
	private TimeZone m_timeZone;

	/**
	 * Reverse caches start as null, and untrackReferences treats null the same as empty. Every
	 * cache field needs its own take-and-notify block in untrackReferences, or the method leaves
	 * it populated.
	 */
	private Collection<AppFile> m_reverseCreatedByAppFileCache = null;

	private Collection<AppFile> m_reverseUpdatedByAppFileCache = null;

	private Collection<Application> m_reverseCreatedByApplicationCache = null;

	private Collection<Application> m_reverseUpdatedByApplicationCache = null;

	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;

	private Collection<CertificationProgram> m_reverseCreatedByCertificationProgramCache = null;

	private Collection<CertificationProgram> m_reverseUpdatedByCertificationProgramCache = null;

	/**
	 * Customer has three caches, one per role. A customer that names this user in two roles sits
	 * in both caches and is notified once per role.
	 */
	private Collection<Customer> m_reverseCreatedByCustomerCache = null;

	private Collection<Customer> m_reversePrimaryContactCustomerCache = null;

	private Collection<Customer> m_reverseSecondaryContactCustomerCache = null;

	private Collection<CustomerBillingCode> m_reverseCreatedByCustomerBillingCodeCache = null;

	private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache = null;

	private Collection<DeviceGroupKnownIssue> m_reverseLastMofifiedByDeviceGroupKnownIssueCache = null;

	private Collection<DeviceKnownIssue> m_reverseLastMofifiedByDeviceKnownIssueCache = null;

	private Collection<FileEntry> m_reverseCheckedOutFileEntryCache = null;

	private Collection<FileEntry> m_reverseLatestFileEntryCache = null;

	private Collection<FileVersion> m_reverseModifiedByFileVersionCache = null;

	private Collection<Monitor> m_reverseCreatedByMonitorCache = null;

	private Collection<Monitor> m_reverseLastModifiedByMonitorCache = null;

	private Collection<Muser> m_reverseCreatedByMuserCache = null;

	private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;

	private Collection<MuserProjectSubscription> m_reverseMuserProjectSubscriptionCache = null;

	private Collection<MuserUsage> m_reverseMuserUsageCache = null;

	private Collection<MuserUserGroup> m_reverseMuserUserGroupCache = null;

	private Collection<PackageRequest> m_reversePackageRequestCache = null;

	private Collection<PeripheralCapture> m_reverseCapturedByPeripheralCaptureCache = null;

	/**
	 * Project has six caches, one per role, handled the same way as the Customer ones: one
	 * notification per role the project holds.
	 */
	private Collection<Project> m_reverseCreatedByProjectCache = null;

	private Collection<Project> m_reverseDevLeadProjectCache = null;

	private Collection<Project> m_reverseOwningProjectCache = null;

	private Collection<Project> m_reverseProjectManagerProjectCache = null;

	private Collection<Project> m_reverseQaLeadProjectCache = null;

	private Collection<Project> m_reverseReleaseLeadProjectCache = null;

	private Collection<ResourceLibrary> m_reverseCreatedByResourceLibraryCache = null;

	private Collection<Schedule> m_reverseCreatedByScheduleCache = null;

	private Collection<Script> m_reverseModifiedByScriptCache = null;

	private Collection<ScriptHistory> m_reverseActorScriptHistoryCache = null;

	private Collection<Scriptset> m_reverseCheckedOutScriptsetCache = null;

	private Collection<Scriptset> m_reverseCreatedByScriptsetCache = null;

	private Collection<SimGroup> m_reverseCreatedBySimGroupCache = null;

	private Collection<SingleSignOn> m_reverseSingleSignOnCache = null;

	private Collection<TestEnvironment> m_reverseCreatedByTestEnvironmentCache = null;

	private Collection<TestResultProof> m_reverseCreatedByTestResultProofCache = null;

	private Collection<TestResultProof> m_reverseUpdatedByTestResultProofCache = null;

	private Collection<TestResultStep> m_reverseCreatedByTestResultStepCache = null;

	private Collection<TestResultStep> m_reverseUpdatedByTestResultStepCache = null;

	private Collection<UserGroup> m_reverseCreatedByUserGroupCache = null;

	private Collection<UserGroup> m_reverseIndividualUserGroupCache = null;

	private Collection<UserGroupSimGroup> m_reverseCreatedByUserGroupSimGroupCache = null;

	private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;

	/**
	 * Detaches this user from the objects that refer to it (recording an unloaded
	 * reference in each when the user is being unloaded) and clears its own
	 * outgoing references.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		// A non-primary object returns at once. None of its reverse caches are cleared, and the
		// outgoing object fields below stay set.
		if (!isPrimaryObject()) {
			return;
		}
		// This starts as an empty set so the loop below does nothing when the cache was never
		// filled. The set is only read and never stored back.
		Collection<AppFile> reverseCreatedByAppFileSet = new LinkedHashSet<AppFile>();
		// Only the take-and-null step runs under this object's monitor. The referrers are called
		// after the lock is released, so their methods never run while this user's monitor is
		// held. Moving the loop inside the block would nest any locking they do inside this lock.
		synchronized (this) {
			if (m_reverseCreatedByAppFileCache != null) {
				reverseCreatedByAppFileSet = m_reverseCreatedByAppFileCache;
				// The field is nulled before the snapshot is walked. A second call that arrives
				// afterwards finds null and walks an empty set, so each snapshot is walked by one
				// caller only.
				m_reverseCreatedByAppFileCache = null;
			}
		}
		// When not unloading, the snapshot is simply dropped. The cache is still emptied, but the
		// referrers get no record of this user's ID.
		if (unloadingObject) {
			for (AppFile reverseCreatedByAppFile : reverseCreatedByAppFileSet) {
				// Each referrer receives only this user's ID from getID(). No reference to this
				// object is passed to it.
				reverseCreatedByAppFile.addUnloadedCreatedByMuserRef(getID());
			}
		}
		// Each cache is taken under its own short lock, not all of them under one. Between blocks
		// another thread can see some caches already null and others still set.
		Collection<AppFile> reverseUpdatedByAppFileSet = new LinkedHashSet<AppFile>();
		synchronized (this) {
			if (m_reverseUpdatedByAppFileCache != null) {
				reverseUpdatedByAppFileSet = m_reverseUpdatedByAppFileCache;
				m_reverseUpdatedByAppFileCache = null;
			}
		}
		if (unloadingObject) {
			for (AppFile reverseUpdatedByAppFile : reverseUpdatedByAppFileSet) {
				reverseUpdatedByAppFile.addUnloadedUpdatedByMuserRef(getID());
			}
		}
		Collection<Application> reverseCreatedByApplicationSet = new LinkedHashSet<Application>();
		synchronized (this) {
			if (m_reverseCreatedByApplicationCache != null) {
				reverseCreatedByApplicationSet = m_reverseCreatedByApplicationCache;
				m_reverseCreatedByApplicationCache = null;
			}
		}
		if (unloadingObject) {
			for (Application reverseCreatedByApplication : reverseCreatedByApplicationSet) {
				reverseCreatedByApplication.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<Application> reverseUpdatedByApplicationSet = new LinkedHashSet<Application>();
		synchronized (this) {
			if (m_reverseUpdatedByApplicationCache != null) {
				reverseUpdatedByApplicationSet = m_reverseUpdatedByApplicationCache;
				m_reverseUpdatedByApplicationCache = null;
			}
		}
		if (unloadingObject) {
			for (Application reverseUpdatedByApplication : reverseUpdatedByApplicationSet) {
				reverseUpdatedByApplication.addUnloadedUpdatedByMuserRef(getID());
			}
		}
		Collection<CertificationApplicationBinaryExecutionHistory> reverseCertificationApplicationBinaryExecutionHistorySet = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
		synchronized (this) {
			if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
				reverseCertificationApplicationBinaryExecutionHistorySet = m_reverseCertificationApplicationBinaryExecutionHistoryCache;
				m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
			}
		}
		if (unloadingObject) {
			// This history type and several others below use addUnloadedMuserRef with no role
			// prefix. Each of those types links to this user in a single role only.
			for (CertificationApplicationBinaryExecutionHistory reverseCertificationApplicationBinaryExecutionHistory : reverseCertificationApplicationBinaryExecutionHistorySet) {
				reverseCertificationApplicationBinaryExecutionHistory.addUnloadedMuserRef(getID());
			}
		}
		Collection<CertificationProgram> reverseCreatedByCertificationProgramSet = new LinkedHashSet<CertificationProgram>();
		synchronized (this) {
			if (m_reverseCreatedByCertificationProgramCache != null) {
				reverseCreatedByCertificationProgramSet = m_reverseCreatedByCertificationProgramCache;
				m_reverseCreatedByCertificationProgramCache = null;
			}
		}
		if (unloadingObject) {
			for (CertificationProgram reverseCreatedByCertificationProgram : reverseCreatedByCertificationProgramSet) {
				reverseCreatedByCertificationProgram.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<CertificationProgram> reverseUpdatedByCertificationProgramSet = new LinkedHashSet<CertificationProgram>();
		synchronized (this) {
			if (m_reverseUpdatedByCertificationProgramCache != null) {
				reverseUpdatedByCertificationProgramSet = m_reverseUpdatedByCertificationProgramCache;
				m_reverseUpdatedByCertificationProgramCache = null;
			}
		}
		if (unloadingObject) {
			for (CertificationProgram reverseUpdatedByCertificationProgram : reverseUpdatedByCertificationProgramSet) {
				reverseUpdatedByCertificationProgram.addUnloadedUpdatedByMuserRef(getID());
			}
		}
		Collection<Customer> reverseCreatedByCustomerSet = new LinkedHashSet<Customer>();
		synchronized (this) {
			if (m_reverseCreatedByCustomerCache != null) {
				reverseCreatedByCustomerSet = m_reverseCreatedByCustomerCache;
				m_reverseCreatedByCustomerCache = null;
			}
		}
		if (unloadingObject) {
			for (Customer reverseCreatedByCustomer : reverseCreatedByCustomerSet) {
				reverseCreatedByCustomer.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<Customer> reversePrimaryContactCustomerSet = new LinkedHashSet<Customer>();
		synchronized (this) {
			if (m_reversePrimaryContactCustomerCache != null) {
				reversePrimaryContactCustomerSet = m_reversePrimaryContactCustomerCache;
				m_reversePrimaryContactCustomerCache = null;
			}
		}
		if (unloadingObject) {
			for (Customer reversePrimaryContactCustomer : reversePrimaryContactCustomerSet) {
				reversePrimaryContactCustomer.addUnloadedPrimaryContactMuserRef(getID());
			}
		}
		Collection<Customer> reverseSecondaryContactCustomerSet = new LinkedHashSet<Customer>();
		synchronized (this) {
			if (m_reverseSecondaryContactCustomerCache != null) {
				reverseSecondaryContactCustomerSet = m_reverseSecondaryContactCustomerCache;
				m_reverseSecondaryContactCustomerCache = null;
			}
		}
		if (unloadingObject) {
			for (Customer reverseSecondaryContactCustomer : reverseSecondaryContactCustomerSet) {
				reverseSecondaryContactCustomer.addUnloadedSecondaryContactMuserRef(getID());
			}
		}
		Collection<CustomerBillingCode> reverseCreatedByCustomerBillingCodeSet = new LinkedHashSet<CustomerBillingCode>();
		synchronized (this) {
			if (m_reverseCreatedByCustomerBillingCodeCache != null) {
				reverseCreatedByCustomerBillingCodeSet = m_reverseCreatedByCustomerBillingCodeCache;
				m_reverseCreatedByCustomerBillingCodeCache = null;
			}
		}
		if (unloadingObject) {
			for (CustomerBillingCode reverseCreatedByCustomerBillingCode : reverseCreatedByCustomerBillingCodeSet) {
				reverseCreatedByCustomerBillingCode.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<CustomerScriptrunner> reverseCustomerScriptrunnerSet = new LinkedHashSet<CustomerScriptrunner>();
		synchronized (this) {
			if (m_reverseCustomerScriptrunnerCache != null) {
				reverseCustomerScriptrunnerSet = m_reverseCustomerScriptrunnerCache;
				m_reverseCustomerScriptrunnerCache = null;
			}
		}
		if (unloadingObject) {
			for (CustomerScriptrunner reverseCustomerScriptrunner : reverseCustomerScriptrunnerSet) {
				reverseCustomerScriptrunner.addUnloadedMuserRef(getID());
			}
		}
		Collection<DeviceGroupKnownIssue> reverseLastMofifiedByDeviceGroupKnownIssueSet = new LinkedHashSet<DeviceGroupKnownIssue>();
		synchronized (this) {
			if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache != null) {
				reverseLastMofifiedByDeviceGroupKnownIssueSet = m_reverseLastMofifiedByDeviceGroupKnownIssueCache;
				m_reverseLastMofifiedByDeviceGroupKnownIssueCache = null;
			}
		}
		if (unloadingObject) {
			for (DeviceGroupKnownIssue reverseLastMofifiedByDeviceGroupKnownIssue : reverseLastMofifiedByDeviceGroupKnownIssueSet) {
				reverseLastMofifiedByDeviceGroupKnownIssue.addUnloadedLastMofifiedByMuserRef(getID());
			}
		}
		Collection<DeviceKnownIssue> reverseLastMofifiedByDeviceKnownIssueSet = new LinkedHashSet<DeviceKnownIssue>();
		synchronized (this) {
			if (m_reverseLastMofifiedByDeviceKnownIssueCache != null) {
				reverseLastMofifiedByDeviceKnownIssueSet = m_reverseLastMofifiedByDeviceKnownIssueCache;
				m_reverseLastMofifiedByDeviceKnownIssueCache = null;
			}
		}
		if (unloadingObject) {
			for (DeviceKnownIssue reverseLastMofifiedByDeviceKnownIssue : reverseLastMofifiedByDeviceKnownIssueSet) {
				reverseLastMofifiedByDeviceKnownIssue.addUnloadedLastMofifiedByMuserRef(getID());
			}
		}
		Collection<FileEntry> reverseCheckedOutFileEntrySet = new LinkedHashSet<FileEntry>();
		synchronized (this) {
			if (m_reverseCheckedOutFileEntryCache != null) {
				reverseCheckedOutFileEntrySet = m_reverseCheckedOutFileEntryCache;
				m_reverseCheckedOutFileEntryCache = null;
			}
		}
		if (unloadingObject) {
			for (FileEntry reverseCheckedOutFileEntry : reverseCheckedOutFileEntrySet) {
				reverseCheckedOutFileEntry.addUnloadedCheckedOutMuserRef(getID());
			}
		}
		Collection<FileEntry> reverseLatestFileEntrySet = new LinkedHashSet<FileEntry>();
		synchronized (this) {
			if (m_reverseLatestFileEntryCache != null) {
				reverseLatestFileEntrySet = m_reverseLatestFileEntryCache;
				m_reverseLatestFileEntryCache = null;
			}
		}
		if (unloadingObject) {
			for (FileEntry reverseLatestFileEntry : reverseLatestFileEntrySet) {
				reverseLatestFileEntry.addUnloadedLatestMuserRef(getID());
			}
		}
		Collection<FileVersion> reverseModifiedByFileVersionSet = new LinkedHashSet<FileVersion>();
		synchronized (this) {
			if (m_reverseModifiedByFileVersionCache != null) {
				reverseModifiedByFileVersionSet = m_reverseModifiedByFileVersionCache;
				m_reverseModifiedByFileVersionCache = null;
			}
		}
		if (unloadingObject) {
			for (FileVersion reverseModifiedByFileVersion : reverseModifiedByFileVersionSet) {
				reverseModifiedByFileVersion.addUnloadedModifiedByMuserRef(getID());
			}
		}
		Collection<Monitor> reverseCreatedByMonitorSet = new LinkedHashSet<Monitor>();
		synchronized (this) {
			if (m_reverseCreatedByMonitorCache != null) {
				reverseCreatedByMonitorSet = m_reverseCreatedByMonitorCache;
				m_reverseCreatedByMonitorCache = null;
			}
		}
		if (unloadingObject) {
			for (Monitor reverseCreatedByMonitor : reverseCreatedByMonitorSet) {
				reverseCreatedByMonitor.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<Monitor> reverseLastModifiedByMonitorSet = new LinkedHashSet<Monitor>();
		synchronized (this) {
			if (m_reverseLastModifiedByMonitorCache != null) {
				reverseLastModifiedByMonitorSet = m_reverseLastModifiedByMonitorCache;
				m_reverseLastModifiedByMonitorCache = null;
			}
		}
		if (unloadingObject) {
			for (Monitor reverseLastModifiedByMonitor : reverseLastModifiedByMonitorSet) {
				reverseLastModifiedByMonitor.addUnloadedLastModifiedByMuserRef(getID());
			}
		}
		// Users created by this user are also Muser objects. They receive the same createdBy
		// record that this user clears from its own side further down, through
		// removeUnloadedCreatedByMuserRef.
		Collection<Muser> reverseCreatedByMuserSet = new LinkedHashSet<Muser>();
		synchronized (this) {
			if (m_reverseCreatedByMuserCache != null) {
				reverseCreatedByMuserSet = m_reverseCreatedByMuserCache;
				m_reverseCreatedByMuserCache = null;
			}
		}
		if (unloadingObject) {
			for (Muser reverseCreatedByMuser : reverseCreatedByMuserSet) {
				reverseCreatedByMuser.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<MuserCustomerLicense> reverseMuserCustomerLicenseSet = new LinkedHashSet<MuserCustomerLicense>();
		synchronized (this) {
			if (m_reverseMuserCustomerLicenseCache != null) {
				reverseMuserCustomerLicenseSet = m_reverseMuserCustomerLicenseCache;
				m_reverseMuserCustomerLicenseCache = null;
			}
		}
		if (unloadingObject) {
			for (MuserCustomerLicense reverseMuserCustomerLicense : reverseMuserCustomerLicenseSet) {
				reverseMuserCustomerLicense.addUnloadedMuserRef(getID());
			}
		}
		Collection<MuserProjectSubscription> reverseMuserProjectSubscriptionSet = new LinkedHashSet<MuserProjectSubscription>();
		synchronized (this) {
			if (m_reverseMuserProjectSubscriptionCache != null) {
				reverseMuserProjectSubscriptionSet = m_reverseMuserProjectSubscriptionCache;
				m_reverseMuserProjectSubscriptionCache = null;
			}
		}
		if (unloadingObject) {
			for (MuserProjectSubscription reverseMuserProjectSubscription : reverseMuserProjectSubscriptionSet) {
				reverseMuserProjectSubscription.addUnloadedMuserRef(getID());
			}
		}
		Collection<MuserUsage> reverseMuserUsageSet = new LinkedHashSet<MuserUsage>();
		synchronized (this) {
			if (m_reverseMuserUsageCache != null) {
				reverseMuserUsageSet = m_reverseMuserUsageCache;
				m_reverseMuserUsageCache = null;
			}
		}
		if (unloadingObject) {
			for (MuserUsage reverseMuserUsage : reverseMuserUsageSet) {
				reverseMuserUsage.addUnloadedMuserRef(getID());
			}
		}
		Collection<MuserUserGroup> reverseMuserUserGroupSet = new LinkedHashSet<MuserUserGroup>();
		synchronized (this) {
			if (m_reverseMuserUserGroupCache != null) {
				reverseMuserUserGroupSet = m_reverseMuserUserGroupCache;
				m_reverseMuserUserGroupCache = null;
			}
		}
		if (unloadingObject) {
			for (MuserUserGroup reverseMuserUserGroup : reverseMuserUserGroupSet) {
				reverseMuserUserGroup.addUnloadedMuserRef(getID());
			}
		}
		Collection<PackageRequest> reversePackageRequestSet = new LinkedHashSet<PackageRequest>();
		synchronized (this) {
			if (m_reversePackageRequestCache != null) {
				reversePackageRequestSet = m_reversePackageRequestCache;
				m_reversePackageRequestCache = null;
			}
		}
		if (unloadingObject) {
			for (PackageRequest reversePackageRequest : reversePackageRequestSet) {
				reversePackageRequest.addUnloadedMuserRef(getID());
			}
		}
		Collection<PeripheralCapture> reverseCapturedByPeripheralCaptureSet = new LinkedHashSet<PeripheralCapture>();
		synchronized (this) {
			if (m_reverseCapturedByPeripheralCaptureCache != null) {
				reverseCapturedByPeripheralCaptureSet = m_reverseCapturedByPeripheralCaptureCache;
				m_reverseCapturedByPeripheralCaptureCache = null;
			}
		}
		if (unloadingObject) {
			for (PeripheralCapture reverseCapturedByPeripheralCapture : reverseCapturedByPeripheralCaptureSet) {
				reverseCapturedByPeripheralCapture.addUnloadedCapturedByMuserRef(getID());
			}
		}
		Collection<Project> reverseCreatedByProjectSet = new LinkedHashSet<Project>();
		synchronized (this) {
			if (m_reverseCreatedByProjectCache != null) {
				reverseCreatedByProjectSet = m_reverseCreatedByProjectCache;
				m_reverseCreatedByProjectCache = null;
			}
		}
		if (unloadingObject) {
			for (Project reverseCreatedByProject : reverseCreatedByProjectSet) {
				reverseCreatedByProject.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<Project> reverseDevLeadProjectSet = new LinkedHashSet<Project>();
		synchronized (this) {
			if (m_reverseDevLeadProjectCache != null) {
				reverseDevLeadProjectSet = m_reverseDevLeadProjectCache;
				m_reverseDevLeadProjectCache = null;
			}
		}
		if (unloadingObject) {
			for (Project reverseDevLeadProject : reverseDevLeadProjectSet) {
				reverseDevLeadProject.addUnloadedDevLeadMuserRef(getID());
			}
		}
		Collection<Project> reverseOwningProjectSet = new LinkedHashSet<Project>();
		synchronized (this) {
			if (m_reverseOwningProjectCache != null) {
				reverseOwningProjectSet = m_reverseOwningProjectCache;
				m_reverseOwningProjectCache = null;
			}
		}
		if (unloadingObject) {
			for (Project reverseOwningProject : reverseOwningProjectSet) {
				reverseOwningProject.addUnloadedOwningMuserRef(getID());
			}
		}
		Collection<Project> reverseProjectManagerProjectSet = new LinkedHashSet<Project>();
		synchronized (this) {
			if (m_reverseProjectManagerProjectCache != null) {
				reverseProjectManagerProjectSet = m_reverseProjectManagerProjectCache;
				m_reverseProjectManagerProjectCache = null;
			}
		}
		if (unloadingObject) {
			for (Project reverseProjectManagerProject : reverseProjectManagerProjectSet) {
				reverseProjectManagerProject.addUnloadedProjectManagerMuserRef(getID());
			}
		}
		Collection<Project> reverseQaLeadProjectSet = new LinkedHashSet<Project>();
		synchronized (this) {
			if (m_reverseQaLeadProjectCache != null) {
				reverseQaLeadProjectSet = m_reverseQaLeadProjectCache;
				m_reverseQaLeadProjectCache = null;
			}
		}
		if (unloadingObject) {
			for (Project reverseQaLeadProject : reverseQaLeadProjectSet) {
				reverseQaLeadProject.addUnloadedQaLeadMuserRef(getID());
			}
		}
		Collection<Project> reverseReleaseLeadProjectSet = new LinkedHashSet<Project>();
		synchronized (this) {
			if (m_reverseReleaseLeadProjectCache != null) {
				reverseReleaseLeadProjectSet = m_reverseReleaseLeadProjectCache;
				m_reverseReleaseLeadProjectCache = null;
			}
		}
		if (unloadingObject) {
			for (Project reverseReleaseLeadProject : reverseReleaseLeadProjectSet) {
				reverseReleaseLeadProject.addUnloadedReleaseLeadMuserRef(getID());
			}
		}
		Collection<ResourceLibrary> reverseCreatedByResourceLibrarySet = new LinkedHashSet<ResourceLibrary>();
		synchronized (this) {
			if (m_reverseCreatedByResourceLibraryCache != null) {
				reverseCreatedByResourceLibrarySet = m_reverseCreatedByResourceLibraryCache;
				m_reverseCreatedByResourceLibraryCache = null;
			}
		}
		if (unloadingObject) {
			for (ResourceLibrary reverseCreatedByResourceLibrary : reverseCreatedByResourceLibrarySet) {
				reverseCreatedByResourceLibrary.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<Schedule> reverseCreatedByScheduleSet = new LinkedHashSet<Schedule>();
		synchronized (this) {
			if (m_reverseCreatedByScheduleCache != null) {
				reverseCreatedByScheduleSet = m_reverseCreatedByScheduleCache;
				m_reverseCreatedByScheduleCache = null;
			}
		}
		if (unloadingObject) {
			for (Schedule reverseCreatedBySchedule : reverseCreatedByScheduleSet) {
				reverseCreatedBySchedule.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<Script> reverseModifiedByScriptSet = new LinkedHashSet<Script>();
		synchronized (this) {
			if (m_reverseModifiedByScriptCache != null) {
				reverseModifiedByScriptSet = m_reverseModifiedByScriptCache;
				m_reverseModifiedByScriptCache = null;
			}
		}
		if (unloadingObject) {
			for (Script reverseModifiedByScript : reverseModifiedByScriptSet) {
				reverseModifiedByScript.addUnloadedModifiedByMuserRef(getID());
			}
		}
		Collection<ScriptHistory> reverseActorScriptHistorySet = new LinkedHashSet<ScriptHistory>();
		synchronized (this) {
			if (m_reverseActorScriptHistoryCache != null) {
				reverseActorScriptHistorySet = m_reverseActorScriptHistoryCache;
				m_reverseActorScriptHistoryCache = null;
			}
		}
		if (unloadingObject) {
			for (ScriptHistory reverseActorScriptHistory : reverseActorScriptHistorySet) {
				reverseActorScriptHistory.addUnloadedActorMuserRef(getID());
			}
		}
		Collection<Scriptset> reverseCheckedOutScriptsetSet = new LinkedHashSet<Scriptset>();
		synchronized (this) {
			if (m_reverseCheckedOutScriptsetCache != null) {
				reverseCheckedOutScriptsetSet = m_reverseCheckedOutScriptsetCache;
				m_reverseCheckedOutScriptsetCache = null;
			}
		}
		if (unloadingObject) {
			for (Scriptset reverseCheckedOutScriptset : reverseCheckedOutScriptsetSet) {
				reverseCheckedOutScriptset.addUnloadedCheckedOutMuserRef(getID());
			}
		}
		Collection<Scriptset> reverseCreatedByScriptsetSet = new LinkedHashSet<Scriptset>();
		synchronized (this) {
			if (m_reverseCreatedByScriptsetCache != null) {
				reverseCreatedByScriptsetSet = m_reverseCreatedByScriptsetCache;
				m_reverseCreatedByScriptsetCache = null;
			}
		}
		if (unloadingObject) {
			for (Scriptset reverseCreatedByScriptset : reverseCreatedByScriptsetSet) {
				reverseCreatedByScriptset.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<SimGroup> reverseCreatedBySimGroupSet = new LinkedHashSet<SimGroup>();
		synchronized (this) {
			if (m_reverseCreatedBySimGroupCache != null) {
				reverseCreatedBySimGroupSet = m_reverseCreatedBySimGroupCache;
				m_reverseCreatedBySimGroupCache = null;
			}
		}
		if (unloadingObject) {
			for (SimGroup reverseCreatedBySimGroup : reverseCreatedBySimGroupSet) {
				reverseCreatedBySimGroup.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<SingleSignOn> reverseSingleSignOnSet = new LinkedHashSet<SingleSignOn>();
		synchronized (this) {
			if (m_reverseSingleSignOnCache != null) {
				reverseSingleSignOnSet = m_reverseSingleSignOnCache;
				m_reverseSingleSignOnCache = null;
			}
		}
		if (unloadingObject) {
			for (SingleSignOn reverseSingleSignOn : reverseSingleSignOnSet) {
				reverseSingleSignOn.addUnloadedMuserRef(getID());
			}
		}
		Collection<TestEnvironment> reverseCreatedByTestEnvironmentSet = new LinkedHashSet<TestEnvironment>();
		synchronized (this) {
			if (m_reverseCreatedByTestEnvironmentCache != null) {
				reverseCreatedByTestEnvironmentSet = m_reverseCreatedByTestEnvironmentCache;
				m_reverseCreatedByTestEnvironmentCache = null;
			}
		}
		if (unloadingObject) {
			for (TestEnvironment reverseCreatedByTestEnvironment : reverseCreatedByTestEnvironmentSet) {
				reverseCreatedByTestEnvironment.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<TestResultProof> reverseCreatedByTestResultProofSet = new LinkedHashSet<TestResultProof>();
		synchronized (this) {
			if (m_reverseCreatedByTestResultProofCache != null) {
				reverseCreatedByTestResultProofSet = m_reverseCreatedByTestResultProofCache;
				m_reverseCreatedByTestResultProofCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultProof reverseCreatedByTestResultProof : reverseCreatedByTestResultProofSet) {
				reverseCreatedByTestResultProof.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<TestResultProof> reverseUpdatedByTestResultProofSet = new LinkedHashSet<TestResultProof>();
		synchronized (this) {
			if (m_reverseUpdatedByTestResultProofCache != null) {
				reverseUpdatedByTestResultProofSet = m_reverseUpdatedByTestResultProofCache;
				m_reverseUpdatedByTestResultProofCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultProof reverseUpdatedByTestResultProof : reverseUpdatedByTestResultProofSet) {
				reverseUpdatedByTestResultProof.addUnloadedUpdatedByMuserRef(getID());
			}
		}
		Collection<TestResultStep> reverseCreatedByTestResultStepSet = new LinkedHashSet<TestResultStep>();
		synchronized (this) {
			if (m_reverseCreatedByTestResultStepCache != null) {
				reverseCreatedByTestResultStepSet = m_reverseCreatedByTestResultStepCache;
				m_reverseCreatedByTestResultStepCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultStep reverseCreatedByTestResultStep : reverseCreatedByTestResultStepSet) {
				reverseCreatedByTestResultStep.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<TestResultStep> reverseUpdatedByTestResultStepSet = new LinkedHashSet<TestResultStep>();
		synchronized (this) {
			if (m_reverseUpdatedByTestResultStepCache != null) {
				reverseUpdatedByTestResultStepSet = m_reverseUpdatedByTestResultStepCache;
				m_reverseUpdatedByTestResultStepCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultStep reverseUpdatedByTestResultStep : reverseUpdatedByTestResultStepSet) {
				reverseUpdatedByTestResultStep.addUnloadedUpdatedByMuserRef(getID());
			}
		}
		Collection<UserGroup> reverseCreatedByUserGroupSet = new LinkedHashSet<UserGroup>();
		synchronized (this) {
			if (m_reverseCreatedByUserGroupCache != null) {
				reverseCreatedByUserGroupSet = m_reverseCreatedByUserGroupCache;
				m_reverseCreatedByUserGroupCache = null;
			}
		}
		if (unloadingObject) {
			for (UserGroup reverseCreatedByUserGroup : reverseCreatedByUserGroupSet) {
				reverseCreatedByUserGroup.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<UserGroup> reverseIndividualUserGroupSet = new LinkedHashSet<UserGroup>();
		synchronized (this) {
			if (m_reverseIndividualUserGroupCache != null) {
				reverseIndividualUserGroupSet = m_reverseIndividualUserGroupCache;
				m_reverseIndividualUserGroupCache = null;
			}
		}
		if (unloadingObject) {
			for (UserGroup reverseIndividualUserGroup : reverseIndividualUserGroupSet) {
				reverseIndividualUserGroup.addUnloadedIndividualMuserRef(getID());
			}
		}
		Collection<UserGroupSimGroup> reverseCreatedByUserGroupSimGroupSet = new LinkedHashSet<UserGroupSimGroup>();
		synchronized (this) {
			if (m_reverseCreatedByUserGroupSimGroupCache != null) {
				reverseCreatedByUserGroupSimGroupSet = m_reverseCreatedByUserGroupSimGroupCache;
				m_reverseCreatedByUserGroupSimGroupCache = null;
			}
		}
		if (unloadingObject) {
			for (UserGroupSimGroup reverseCreatedByUserGroupSimGroup : reverseCreatedByUserGroupSimGroupSet) {
				reverseCreatedByUserGroupSimGroup.addUnloadedCreatedByMuserRef(getID());
			}
		}
		Collection<VdlAuthenticationCode> reverseVdlAuthenticationCodeSet = new LinkedHashSet<VdlAuthenticationCode>();
		synchronized (this) {
			if (m_reverseVdlAuthenticationCodeCache != null) {
				reverseVdlAuthenticationCodeSet = m_reverseVdlAuthenticationCodeCache;
				m_reverseVdlAuthenticationCodeCache = null;
			}
		}
		if (unloadingObject) {
			for (VdlAuthenticationCode reverseVdlAuthenticationCode : reverseVdlAuthenticationCodeSet) {
				reverseVdlAuthenticationCode.addUnloadedMuserRef(getID());
			}
		}
		// The outgoing side runs whether or not unloadingObject is set. Each loaded target is
		// asked to drop this user from its reverse cache, and only then is the field cleared.
		if (m_createdByMuser != null) {
			m_createdByMuser.removeRefCreatedByMuser(this);
			m_createdByMuser = null;
		}
		// This runs even when m_createdByMuser was null. Any unloaded reference recorded for the
		// creator ID is removed as well, whether or not the creator object was loaded. If the ID
		// was never assigned, the call receives 0.
		removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		if (m_customer != null) {
			m_customer.removeRefMuser(this);
			m_customer = null;
		}
		// As with the creator, this runs regardless of whether m_customer was loaded. It receives
		// m_customerId as it stands, 0 if never assigned.
		removeUnloadedCustomerRef(m_customerId);
		if (m_lastCustomerBillingCode != null) {
			// The billing code side uses removeRefLastMuser, which matches the last-billing-code
			// link, not removeRefMuser as the other targets do.
			m_lastCustomerBillingCode.removeRefLastMuser(this);
			m_lastCustomerBillingCode = null;
		}
		removeUnloadedLastCustomerBillingCodeRef(m_lastCustomerBillingCodeWid);
		if (m_locale != null) {
			m_locale.removeRefMuser(this);
			m_locale = null;
		}
		removeUnloadedLocaleRef(m_localeId);
		if (m_securityRole != null) {
			m_securityRole.removeRefMuser(this);
			m_securityRole = null;
		}
		// m_securityRoleId is a String and may be null here, unlike the int IDs, which default to
		// 0.
		removeUnloadedSecurityRoleRef(m_securityRoleId);
		if (m_timeZone != null) {
			m_timeZone.removeRefMuser(this);
			m_timeZone = null;
		}
		// Nothing after this point clears the ID fields, so a later load of the same user still
		// sees the old link IDs.
		removeUnloadedTimeZoneRef(m_timeZoneId);
	}
}
