package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Each outgoing reference is held twice: as an integer key and as a resolved object that is null
 * when not set. Each type that points back at this customer has its own reverse cache, which
 * starts null.
 */
public class Customer extends DataCollection
{
	/**
	 * Only the object half of each key/object pair is cleared by untrackReferences. The key keeps
	 * its value, so after untracking it still names the target.
	 */
	private int m_accountTypeId = 0;
	private AccountType m_accountType = null;
	private int m_addressSid = 0;
	private Address m_address = null;
	/**
	 * A Muser can fill the created-by, primary-contact and secondary-contact roles. Each role has
	 * its own key, object field and removeRef method, so the same Muser in two roles receives two
	 * separate calls.
	 */
	private int m_createdByMuserWid = 0;
	private Muser m_createdByMuser = null;
	private int m_localeId = 0;
	private Locale m_locale = null;
	/**
	 * The primary and secondary contact keys may name the same Muser. Nothing here forces them to
	 * differ.
	 */
	private int m_primaryContactMuserWid = 0;
	private Muser m_primaryContactMuser = null;
	private int m_productId = 0;
	private Product m_product = null;
	private int m_secondaryContactMuserWid = 0;
	private Muser m_secondaryContactMuser = null;
	private int m_timeZoneId = 0;
	private TimeZone m_timeZone = null;

	/**
	 * A null reverse cache means nothing is cached. untrackReferences treats null and empty the
	 * same and sets every cache back to null.
	 */
	private Collection<Capture> m_reverseCaptureCache = null;

	private Collection<CertificationApplication> m_reverseCertificationApplicationCache = null;

	/**
	 * The role prefix in this field name (StageOwner) decides the callback used when unloading.
	 * Its members get addUnloadedStageOwnerCustomerRef, not addUnloadedCustomerRef.
	 */
	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;

	private Collection<CertificationProgram> m_reverseCreatedByCertificationProgramCache = null;

	private Collection<CertificationProgramStage> m_reverseOwnerCertificationProgramStageCache = null;

	private Collection<CustomerBillingCode> m_reverseCustomerBillingCodeCache = null;

	private Collection<CustomerCustomPackageInstanceDeviceType> m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;

	private Collection<CustomerEndpoint> m_reverseCustomerEndpointCache = null;

	private Collection<CustomerEnvironment> m_reverseCustomerEnvironmentCache = null;

	private Collection<CustomerErrorCategory> m_reverseCustomerErrorCategoryCache = null;

	private Collection<CustomerErrorType> m_reverseCustomerErrorTypeCache = null;

	private Collection<CustomerFeature> m_reverseCustomerFeatureCache = null;

	private Collection<CustomerGraph> m_reverseCustomerGraphCache = null;

	private Collection<CustomerLicense> m_reverseCustomerLicenseCache = null;

	private Collection<CustomerPackageInstance> m_reverseCustomerPackageInstanceCache = null;

	private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;

	private Collection<CustomerPreferences> m_reverseCustomerPreferencesCache = null;

	private Collection<CustomerScriptCommand> m_reverseCustomerScriptCommandCache = null;

	private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache = null;

	private Collection<CustomerSim> m_reverseCustomerSimCache = null;

	private Collection<CustomerTrial> m_reverseCustomerTrialCache = null;

	private Collection<CustomerUsage> m_reverseCustomerUsageCache = null;

	private Collection<ExpressDeviceBox> m_reverseOwningExpressDeviceBoxCache = null;

	private Collection<ExpressDeviceTray> m_reverseOwningExpressDeviceTrayCache = null;

	private Collection<GraphTag> m_reverseGraphTagCache = null;

	private Collection<KpiCustomerPlugin> m_reverseKpiCustomerPluginCache = null;

	private Collection<KpiGroup> m_reverseKpiGroupCache = null;

	private Collection<KpiUiView> m_reverseKpiUiViewCache = null;

	private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;

	private Collection<MonitorResult> m_reverseMonitorResultCache = null;

	private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;

	private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;

	private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;

	private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;

	private Collection<Muser> m_reverseMuserCache = null;

	private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;

	private Collection<PackageRequest> m_reversePackageRequestCache = null;

	private Collection<Project> m_reverseProjectCache = null;

	private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;

	private Collection<PromotionType> m_reverseVdlPartnerPromotionTypeCache = null;

	private Collection<ResourceLibrary> m_reverseResourceLibraryCache = null;

	private Collection<ScheduleResult> m_reverseScheduleResultCache = null;

	private Collection<SimGroup> m_reverseSimGroupCache = null;

	private Collection<SimSwitch> m_reverseSimSwitchCache = null;

	private Collection<TestResult> m_reverseTestResultCache = null;

	private Collection<TestSchedule> m_reverseTestScheduleCache = null;

	private Collection<Testcycle> m_reverseCreatedByTestcycleCache = null;

	private Collection<UserGroup> m_reverseUserGroupCache = null;

	private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;

	/**
	 * This detaches this customer in both directions. First, every reverse cache is emptied and
	 * its members are optionally notified with this customer's ID. Then every resolved outgoing
	 * object is told to drop this customer, and the key-based call is made for each outgoing
	 * reference. Key fields such as m_accountTypeId are never changed here.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Returning here leaves every reverse cache and every resolved outgoing object in place.
		if (!isPrimaryObject())			// a secondary object makes no uncache calls
			return;
		
		// This starts as an empty set so the loop below needs no null check. If nothing was
		// cached, the loop does nothing and the set is discarded.
		Collection<Capture> reverseCaptureCache = new LinkedHashSet<Capture>();
		synchronized(this)
		{
			if (m_reverseCaptureCache != null)
			{
				// Taking the cache and nulling the field in one locked step hands each cache to
				// exactly one caller. A second concurrent call finds null and walks its empty
				// default set, so the same cache is never walked twice.
				reverseCaptureCache = m_reverseCaptureCache;
				m_reverseCaptureCache = null;
			}
		}
		// The notifications run after the synchronized block has been left, so this object's
		// monitor is not held while calling into other objects. When unloadingObject is false the
		// cache is still dropped, but the referencing objects are not told.
		if(unloadingObject)
		{
			for (Capture reverseCapture : reverseCaptureCache)
			{
				// getID() is read again for every element, and each member receives this
				// customer's ID.
				reverseCapture.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CertificationApplication> reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
		synchronized(this)
		{
			if (m_reverseCertificationApplicationCache != null)
			{
				reverseCertificationApplicationCache = m_reverseCertificationApplicationCache;
				m_reverseCertificationApplicationCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationApplication reverseCertificationApplication : reverseCertificationApplicationCache)
			{
				reverseCertificationApplication.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CertificationApplicationBinaryExecutionHistory> reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
		synchronized(this)
		{
			if (m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null)
			{
				reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache;
				m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationApplicationBinaryExecutionHistory reverseStageOwnerCertificationApplicationBinaryExecutionHistory : reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache)
			{
				// This uses the StageOwner variant to match the cache it was taken from. The plain
				// CustomerRef call would target a different relationship.
				reverseStageOwnerCertificationApplicationBinaryExecutionHistory.addUnloadedStageOwnerCustomerRef(getID());
			}
		}

		
		Collection<CertificationProgram> reverseCreatedByCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
		synchronized(this)
		{
			if (m_reverseCreatedByCertificationProgramCache != null)
			{
				reverseCreatedByCertificationProgramCache = m_reverseCreatedByCertificationProgramCache;
				m_reverseCreatedByCertificationProgramCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationProgram reverseCreatedByCertificationProgram : reverseCreatedByCertificationProgramCache)
			{
				// These are the programs reached through the CreatedBy role, so the CreatedBy
				// variant is required here.
				reverseCreatedByCertificationProgram.addUnloadedCreatedByCustomerRef(getID());
			}
		}

		
		Collection<CertificationProgramStage> reverseOwnerCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
		synchronized(this)
		{
			if (m_reverseOwnerCertificationProgramStageCache != null)
			{
				reverseOwnerCertificationProgramStageCache = m_reverseOwnerCertificationProgramStageCache;
				m_reverseOwnerCertificationProgramStageCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationProgramStage reverseOwnerCertificationProgramStage : reverseOwnerCertificationProgramStageCache)
			{
				// This cache holds stages reached through the Owner role, so it takes the Owner
				// variant.
				reverseOwnerCertificationProgramStage.addUnloadedOwnerCustomerRef(getID());
			}
		}

		
		Collection<CustomerBillingCode> reverseCustomerBillingCodeCache = new LinkedHashSet<CustomerBillingCode>();
		synchronized(this)
		{
			if (m_reverseCustomerBillingCodeCache != null)
			{
				reverseCustomerBillingCodeCache = m_reverseCustomerBillingCodeCache;
				m_reverseCustomerBillingCodeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerBillingCode reverseCustomerBillingCode : reverseCustomerBillingCodeCache)
			{
				reverseCustomerBillingCode.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerCustomPackageInstanceDeviceType> reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
		synchronized(this)
		{
			if (m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null)
			{
				reverseCustomerCustomPackageInstanceDeviceTypeCache = m_reverseCustomerCustomPackageInstanceDeviceTypeCache;
				m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerCustomPackageInstanceDeviceType reverseCustomerCustomPackageInstanceDeviceType : reverseCustomerCustomPackageInstanceDeviceTypeCache)
			{
				reverseCustomerCustomPackageInstanceDeviceType.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerEndpoint> reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
		synchronized(this)
		{
			if (m_reverseCustomerEndpointCache != null)
			{
				reverseCustomerEndpointCache = m_reverseCustomerEndpointCache;
				m_reverseCustomerEndpointCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerEndpoint reverseCustomerEndpoint : reverseCustomerEndpointCache)
			{
				reverseCustomerEndpoint.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerEnvironment> reverseCustomerEnvironmentCache = new LinkedHashSet<CustomerEnvironment>();
		synchronized(this)
		{
			if (m_reverseCustomerEnvironmentCache != null)
			{
				reverseCustomerEnvironmentCache = m_reverseCustomerEnvironmentCache;
				m_reverseCustomerEnvironmentCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerEnvironment reverseCustomerEnvironment : reverseCustomerEnvironmentCache)
			{
				reverseCustomerEnvironment.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerErrorCategory> reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
		synchronized(this)
		{
			if (m_reverseCustomerErrorCategoryCache != null)
			{
				reverseCustomerErrorCategoryCache = m_reverseCustomerErrorCategoryCache;
				m_reverseCustomerErrorCategoryCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerErrorCategory reverseCustomerErrorCategory : reverseCustomerErrorCategoryCache)
			{
				reverseCustomerErrorCategory.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerErrorType> reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
		synchronized(this)
		{
			if (m_reverseCustomerErrorTypeCache != null)
			{
				reverseCustomerErrorTypeCache = m_reverseCustomerErrorTypeCache;
				m_reverseCustomerErrorTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerErrorType reverseCustomerErrorType : reverseCustomerErrorTypeCache)
			{
				reverseCustomerErrorType.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerFeature> reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
		synchronized(this)
		{
			if (m_reverseCustomerFeatureCache != null)
			{
				reverseCustomerFeatureCache = m_reverseCustomerFeatureCache;
				m_reverseCustomerFeatureCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerFeature reverseCustomerFeature : reverseCustomerFeatureCache)
			{
				reverseCustomerFeature.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerGraph> reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
		synchronized(this)
		{
			if (m_reverseCustomerGraphCache != null)
			{
				reverseCustomerGraphCache = m_reverseCustomerGraphCache;
				m_reverseCustomerGraphCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerGraph reverseCustomerGraph : reverseCustomerGraphCache)
			{
				reverseCustomerGraph.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerLicense> reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		synchronized(this)
		{
			if (m_reverseCustomerLicenseCache != null)
			{
				reverseCustomerLicenseCache = m_reverseCustomerLicenseCache;
				m_reverseCustomerLicenseCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerLicense reverseCustomerLicense : reverseCustomerLicenseCache)
			{
				reverseCustomerLicense.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerPackageInstance> reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
		synchronized(this)
		{
			if (m_reverseCustomerPackageInstanceCache != null)
			{
				reverseCustomerPackageInstanceCache = m_reverseCustomerPackageInstanceCache;
				m_reverseCustomerPackageInstanceCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerPackageInstance reverseCustomerPackageInstance : reverseCustomerPackageInstanceCache)
			{
				reverseCustomerPackageInstance.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerPackageInstanceDevice> reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
		synchronized(this)
		{
			if (m_reverseCustomerPackageInstanceDeviceCache != null)
			{
				reverseCustomerPackageInstanceDeviceCache = m_reverseCustomerPackageInstanceDeviceCache;
				m_reverseCustomerPackageInstanceDeviceCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerPackageInstanceDevice reverseCustomerPackageInstanceDevice : reverseCustomerPackageInstanceDeviceCache)
			{
				reverseCustomerPackageInstanceDevice.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerPreferences> reverseCustomerPreferencesCache = new LinkedHashSet<CustomerPreferences>();
		synchronized(this)
		{
			if (m_reverseCustomerPreferencesCache != null)
			{
				reverseCustomerPreferencesCache = m_reverseCustomerPreferencesCache;
				m_reverseCustomerPreferencesCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerPreferences reverseCustomerPreferences : reverseCustomerPreferencesCache)
			{
				reverseCustomerPreferences.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerScriptCommand> reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
		synchronized(this)
		{
			if (m_reverseCustomerScriptCommandCache != null)
			{
				reverseCustomerScriptCommandCache = m_reverseCustomerScriptCommandCache;
				m_reverseCustomerScriptCommandCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerScriptCommand reverseCustomerScriptCommand : reverseCustomerScriptCommandCache)
			{
				reverseCustomerScriptCommand.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerScriptrunner> reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
		synchronized(this)
		{
			if (m_reverseCustomerScriptrunnerCache != null)
			{
				reverseCustomerScriptrunnerCache = m_reverseCustomerScriptrunnerCache;
				m_reverseCustomerScriptrunnerCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerScriptrunner reverseCustomerScriptrunner : reverseCustomerScriptrunnerCache)
			{
				reverseCustomerScriptrunner.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerSim> reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
		synchronized(this)
		{
			if (m_reverseCustomerSimCache != null)
			{
				reverseCustomerSimCache = m_reverseCustomerSimCache;
				m_reverseCustomerSimCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerSim reverseCustomerSim : reverseCustomerSimCache)
			{
				reverseCustomerSim.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerTrial> reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>();
		synchronized(this)
		{
			if (m_reverseCustomerTrialCache != null)
			{
				reverseCustomerTrialCache = m_reverseCustomerTrialCache;
				m_reverseCustomerTrialCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerTrial reverseCustomerTrial : reverseCustomerTrialCache)
			{
				reverseCustomerTrial.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerUsage> reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
		synchronized(this)
		{
			if (m_reverseCustomerUsageCache != null)
			{
				reverseCustomerUsageCache = m_reverseCustomerUsageCache;
				m_reverseCustomerUsageCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerUsage reverseCustomerUsage : reverseCustomerUsageCache)
			{
				reverseCustomerUsage.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<ExpressDeviceBox> reverseOwningExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
		synchronized(this)
		{
			if (m_reverseOwningExpressDeviceBoxCache != null)
			{
				reverseOwningExpressDeviceBoxCache = m_reverseOwningExpressDeviceBoxCache;
				m_reverseOwningExpressDeviceBoxCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ExpressDeviceBox reverseOwningExpressDeviceBox : reverseOwningExpressDeviceBoxCache)
			{
				// Boxes hold this customer in the Owning role, so they get the Owning variant of
				// the callback.
				reverseOwningExpressDeviceBox.addUnloadedOwningCustomerRef(getID());
			}
		}

		
		Collection<ExpressDeviceTray> reverseOwningExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>();
		synchronized(this)
		{
			if (m_reverseOwningExpressDeviceTrayCache != null)
			{
				reverseOwningExpressDeviceTrayCache = m_reverseOwningExpressDeviceTrayCache;
				m_reverseOwningExpressDeviceTrayCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ExpressDeviceTray reverseOwningExpressDeviceTray : reverseOwningExpressDeviceTrayCache)
			{
				// This uses the same Owning variant as the box cache above, for trays.
				reverseOwningExpressDeviceTray.addUnloadedOwningCustomerRef(getID());
			}
		}

		
		Collection<GraphTag> reverseGraphTagCache = new LinkedHashSet<GraphTag>();
		synchronized(this)
		{
			if (m_reverseGraphTagCache != null)
			{
				reverseGraphTagCache = m_reverseGraphTagCache;
				m_reverseGraphTagCache = null;
			}
		}
		if(unloadingObject)
		{
			for (GraphTag reverseGraphTag : reverseGraphTagCache)
			{
				reverseGraphTag.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiCustomerPlugin> reverseKpiCustomerPluginCache = new LinkedHashSet<KpiCustomerPlugin>();
		synchronized(this)
		{
			if (m_reverseKpiCustomerPluginCache != null)
			{
				reverseKpiCustomerPluginCache = m_reverseKpiCustomerPluginCache;
				m_reverseKpiCustomerPluginCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiCustomerPlugin reverseKpiCustomerPlugin : reverseKpiCustomerPluginCache)
			{
				reverseKpiCustomerPlugin.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiGroup> reverseKpiGroupCache = new LinkedHashSet<KpiGroup>();
		synchronized(this)
		{
			if (m_reverseKpiGroupCache != null)
			{
				reverseKpiGroupCache = m_reverseKpiGroupCache;
				m_reverseKpiGroupCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiGroup reverseKpiGroup : reverseKpiGroupCache)
			{
				reverseKpiGroup.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiUiView> reverseKpiUiViewCache = new LinkedHashSet<KpiUiView>();
		synchronized(this)
		{
			if (m_reverseKpiUiViewCache != null)
			{
				reverseKpiUiViewCache = m_reverseKpiUiViewCache;
				m_reverseKpiUiViewCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiUiView reverseKpiUiView : reverseKpiUiViewCache)
			{
				reverseKpiUiView.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiUiViewResultSla> reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
		synchronized(this)
		{
			if (m_reverseKpiUiViewResultSlaCache != null)
			{
				reverseKpiUiViewResultSlaCache = m_reverseKpiUiViewResultSlaCache;
				m_reverseKpiUiViewResultSlaCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiUiViewResultSla reverseKpiUiViewResultSla : reverseKpiUiViewResultSlaCache)
			{
				reverseKpiUiViewResultSla.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResult> reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
		synchronized(this)
		{
			if (m_reverseMonitorResultCache != null)
			{
				reverseMonitorResultCache = m_reverseMonitorResultCache;
				m_reverseMonitorResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResult reverseMonitorResult : reverseMonitorResultCache)
			{
				reverseMonitorResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultIncident> reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
		synchronized(this)
		{
			if (m_reverseMonitorResultIncidentCache != null)
			{
				reverseMonitorResultIncidentCache = m_reverseMonitorResultIncidentCache;
				m_reverseMonitorResultIncidentCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultIncident reverseMonitorResultIncident : reverseMonitorResultIncidentCache)
			{
				reverseMonitorResultIncident.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultIndicator> reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
		synchronized(this)
		{
			if (m_reverseMonitorResultIndicatorCache != null)
			{
				reverseMonitorResultIndicatorCache = m_reverseMonitorResultIndicatorCache;
				m_reverseMonitorResultIndicatorCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultIndicator reverseMonitorResultIndicator : reverseMonitorResultIndicatorCache)
			{
				reverseMonitorResultIndicator.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
		synchronized(this)
		{
			if (m_reverseMonitorResultSlaCache != null)
			{
				reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
				m_reverseMonitorResultSlaCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultSla reverseMonitorResultSla : reverseMonitorResultSlaCache)
			{
				reverseMonitorResultSla.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultStep> reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
		synchronized(this)
		{
			if (m_reverseMonitorResultStepCache != null)
			{
				reverseMonitorResultStepCache = m_reverseMonitorResultStepCache;
				m_reverseMonitorResultStepCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultStep reverseMonitorResultStep : reverseMonitorResultStepCache)
			{
				reverseMonitorResultStep.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Muser> reverseMuserCache = new LinkedHashSet<Muser>();
		synchronized(this)
		{
			if (m_reverseMuserCache != null)
			{
				reverseMuserCache = m_reverseMuserCache;
				m_reverseMuserCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Muser reverseMuser : reverseMuserCache)
			{
				reverseMuser.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MuserCustomerLicense> reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
		synchronized(this)
		{
			if (m_reverseMuserCustomerLicenseCache != null)
			{
				reverseMuserCustomerLicenseCache = m_reverseMuserCustomerLicenseCache;
				m_reverseMuserCustomerLicenseCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MuserCustomerLicense reverseMuserCustomerLicense : reverseMuserCustomerLicenseCache)
			{
				reverseMuserCustomerLicense.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<PackageRequest> reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
		synchronized(this)
		{
			if (m_reversePackageRequestCache != null)
			{
				reversePackageRequestCache = m_reversePackageRequestCache;
				m_reversePackageRequestCache = null;
			}
		}
		if(unloadingObject)
		{
			for (PackageRequest reversePackageRequest : reversePackageRequestCache)
			{
				reversePackageRequest.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Project> reverseProjectCache = new LinkedHashSet<Project>();
		synchronized(this)
		{
			if (m_reverseProjectCache != null)
			{
				reverseProjectCache = m_reverseProjectCache;
				m_reverseProjectCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Project reverseProject : reverseProjectCache)
			{
				reverseProject.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<ProjectSubscriptionPermission> reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
		synchronized(this)
		{
			if (m_reverseProjectSubscriptionPermissionCache != null)
			{
				reverseProjectSubscriptionPermissionCache = m_reverseProjectSubscriptionPermissionCache;
				m_reverseProjectSubscriptionPermissionCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ProjectSubscriptionPermission reverseProjectSubscriptionPermission : reverseProjectSubscriptionPermissionCache)
			{
				reverseProjectSubscriptionPermission.addUnloadedCustomerRef(getID());
			}
		}

		
		// The element type is PromotionType, but the role is VdlPartner. The cache name and the
		// callback below both carry that role.
		Collection<PromotionType> reverseVdlPartnerPromotionTypeCache = new LinkedHashSet<PromotionType>();
		synchronized(this)
		{
			if (m_reverseVdlPartnerPromotionTypeCache != null)
			{
				reverseVdlPartnerPromotionTypeCache = m_reverseVdlPartnerPromotionTypeCache;
				m_reverseVdlPartnerPromotionTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (PromotionType reverseVdlPartnerPromotionType : reverseVdlPartnerPromotionTypeCache)
			{
				// The VdlPartner variant matches the role this cache was filled for.
				reverseVdlPartnerPromotionType.addUnloadedVdlPartnerCustomerRef(getID());
			}
		}

		
		Collection<ResourceLibrary> reverseResourceLibraryCache = new LinkedHashSet<ResourceLibrary>();
		synchronized(this)
		{
			if (m_reverseResourceLibraryCache != null)
			{
				reverseResourceLibraryCache = m_reverseResourceLibraryCache;
				m_reverseResourceLibraryCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ResourceLibrary reverseResourceLibrary : reverseResourceLibraryCache)
			{
				reverseResourceLibrary.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
		synchronized(this)
		{
			if (m_reverseScheduleResultCache != null)
			{
				reverseScheduleResultCache = m_reverseScheduleResultCache;
				m_reverseScheduleResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ScheduleResult reverseScheduleResult : reverseScheduleResultCache)
			{
				reverseScheduleResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<SimGroup> reverseSimGroupCache = new LinkedHashSet<SimGroup>();
		synchronized(this)
		{
			if (m_reverseSimGroupCache != null)
			{
				reverseSimGroupCache = m_reverseSimGroupCache;
				m_reverseSimGroupCache = null;
			}
		}
		if(unloadingObject)
		{
			for (SimGroup reverseSimGroup : reverseSimGroupCache)
			{
				reverseSimGroup.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<SimSwitch> reverseSimSwitchCache = new LinkedHashSet<SimSwitch>();
		synchronized(this)
		{
			if (m_reverseSimSwitchCache != null)
			{
				reverseSimSwitchCache = m_reverseSimSwitchCache;
				m_reverseSimSwitchCache = null;
			}
		}
		if(unloadingObject)
		{
			for (SimSwitch reverseSimSwitch : reverseSimSwitchCache)
			{
				reverseSimSwitch.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult>();
		synchronized(this)
		{
			if (m_reverseTestResultCache != null)
			{
				reverseTestResultCache = m_reverseTestResultCache;
				m_reverseTestResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (TestResult reverseTestResult : reverseTestResultCache)
			{
				reverseTestResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<TestSchedule> reverseTestScheduleCache = new LinkedHashSet<TestSchedule>();
		synchronized(this)
		{
			if (m_reverseTestScheduleCache != null)
			{
				reverseTestScheduleCache = m_reverseTestScheduleCache;
				m_reverseTestScheduleCache = null;
			}
		}
		if(unloadingObject)
		{
			for (TestSchedule reverseTestSchedule : reverseTestScheduleCache)
			{
				reverseTestSchedule.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Testcycle> reverseCreatedByTestcycleCache = new LinkedHashSet<Testcycle>();
		synchronized(this)
		{
			if (m_reverseCreatedByTestcycleCache != null)
			{
				reverseCreatedByTestcycleCache = m_reverseCreatedByTestcycleCache;
				m_reverseCreatedByTestcycleCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Testcycle reverseCreatedByTestcycle : reverseCreatedByTestcycleCache)
			{
				// Testcycle refers to this customer through CreatedBy, so it takes the CreatedBy
				// variant, like CertificationProgram.
				reverseCreatedByTestcycle.addUnloadedCreatedByCustomerRef(getID());
			}
		}

		
		Collection<UserGroup> reverseUserGroupCache = new LinkedHashSet<UserGroup>();
		synchronized(this)
		{
			if (m_reverseUserGroupCache != null)
			{
				reverseUserGroupCache = m_reverseUserGroupCache;
				m_reverseUserGroupCache = null;
			}
		}
		if(unloadingObject)
		{
			for (UserGroup reverseUserGroup : reverseUserGroupCache)
			{
				reverseUserGroup.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<VdlAuthenticationCode> reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
		synchronized(this)
		{
			if (m_reverseVdlAuthenticationCodeCache != null)
			{
				reverseVdlAuthenticationCodeCache = m_reverseVdlAuthenticationCodeCache;
				m_reverseVdlAuthenticationCodeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (VdlAuthenticationCode reverseVdlAuthenticationCode : reverseVdlAuthenticationCodeCache)
			{
				reverseVdlAuthenticationCode.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<VideoResult> reverseVideoResultCache = new LinkedHashSet<VideoResult>();
		synchronized(this)
		{
			if (m_reverseVideoResultCache != null)
			{
				reverseVideoResultCache = m_reverseVideoResultCache;
				m_reverseVideoResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (VideoResult reverseVideoResult : reverseVideoResultCache)
			{
				reverseVideoResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<VideoResultKpi> reverseVideoResultKpiCache = new LinkedHashSet<VideoResultKpi>();
		synchronized(this)
		{
			if (m_reverseVideoResultKpiCache != null)
			{
				reverseVideoResultKpiCache = m_reverseVideoResultKpiCache;
				m_reverseVideoResultKpiCache = null;
			}
		}
		if(unloadingObject)
		{
			for (VideoResultKpi reverseVideoResultKpi : reverseVideoResultKpiCache)
			{
				reverseVideoResultKpi.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Widget> reverseWidgetCache = new LinkedHashSet<Widget>();
		synchronized(this)
		{
			if (m_reverseWidgetCache != null)
			{
				reverseWidgetCache = m_reverseWidgetCache;
				m_reverseWidgetCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Widget reverseWidget : reverseWidgetCache)
			{
				reverseWidget.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<DapErrorCode> reverseDapErrorCodeCache = new LinkedHashSet<DapErrorCode>();
		synchronized(this)
		{
			if (m_reverseDapErrorCodeCache != null)
			{
				reverseDapErrorCodeCache = m_reverseDapErrorCodeCache;
				m_reverseDapErrorCodeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (DapErrorCode reverseDapErrorCode : reverseDapErrorCodeCache)
			{
				reverseDapErrorCode.addUnloadedCustomerRef(getID());
			}
		}

		

		// The outgoing references are detached without taking this object's lock, unlike the
		// reverse caches above. Each target is handed this object so it can drop it from its own
		// set of referrers, and only then is the field cleared.
		if(m_accountType != null)
		{
			// The target is told before the field is cleared. Clearing first would leave nothing
			// to call removeRefCustomer on.
			m_accountType.removeRefCustomer(this);
			m_accountType = null;
		}
		// This runs whether or not m_accountType was resolved, using the key that is left
		// untouched. If the key was never set, it is called with the default 0.
		removeUnloadedAccountTypeRef(m_accountTypeId);

		if(m_address != null)
		{
			m_address.removeRefCustomer(this);
			m_address = null;
		}
		removeUnloadedAddressRef(m_addressSid);

		// The created-by role has its own removeRef method on Muser, separate from the contact
		// roles below.
		if(m_createdByMuser != null)
		{
			m_createdByMuser.removeRefCreatedByCustomer(this);
			m_createdByMuser = null;
		}
		// This uses the created-by key, not either contact key, even when all three hold the same
		// value.
		removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

		if(m_locale != null)
		{
			m_locale.removeRefCustomer(this);
			m_locale = null;
		}
		removeUnloadedLocaleRef(m_localeId);

		// This is the primary-contact role. It is detached through removeRefPrimaryContactCustomer
		// even if the same Muser is also the creator or the secondary contact.
		if(m_primaryContactMuser != null)
		{
			m_primaryContactMuser.removeRefPrimaryContactCustomer(this);
			m_primaryContactMuser = null;
		}
		removeUnloadedPrimaryContactMuserRef(m_primaryContactMuserWid);

		if(m_product != null)
		{
			m_product.removeRefCustomer(this);
			m_product = null;
		}
		removeUnloadedProductRef(m_productId);

		// This is the secondary-contact role, detached separately from the primary contact. A
		// Muser holding both roles gets both calls.
		if(m_secondaryContactMuser != null)
		{
			m_secondaryContactMuser.removeRefSecondaryContactCustomer(this);
			m_secondaryContactMuser = null;
		}
		// Like every key-based call in this section, this runs even when m_secondaryContactMuser
		// was already null.
		removeUnloadedSecondaryContactMuserRef(m_secondaryContactMuserWid);

		if(m_timeZone != null)
		{
			m_timeZone.removeRefCustomer(this);
			m_timeZone = null;
		}
		// This is the last key-based call. When the method returns, every resolved outgoing field
		// is null, but all eight keys still hold their values.
		removeUnloadedTimeZoneRef(m_timeZoneId);

	}

	
}
