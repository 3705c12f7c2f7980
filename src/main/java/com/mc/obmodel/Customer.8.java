package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A customer record that tracks links in both directions. Single links to other objects are held
 * as an id plus a lazily resolved object. Objects pointing back at this customer are kept in
 * per-type reverse caches.
 */
public class Customer extends DataCollection {

	/**
	 * This display text overrides the name in toString when it is set.
	 */
	protected String m_uiDisplay = null;
    private int m_accountTypeId = 0;
	private AccountType m_accountType = null;
	private int m_addressSid = 0;
	private Address m_address = null;
	private int m_createdByMuserWid = 0;
	private Muser m_createdByMuser = null;
	private int m_localeId = 0;
	private Locale m_locale = null;
	private String m_name = null;
	private int m_primaryContactMuserWid = 0;
	private Muser m_primaryContactMuser = null;
	private int m_productId = 0;
	private Product m_product = null;
	private int m_secondaryContactMuserWid = 0;
	private Muser m_secondaryContactMuser = null;
	private int m_timeZoneId = 0;
	private TimeZone m_timeZone = null;

	/**
	 * Reverse caches hold the objects that point at this customer. A LinkedHashSet drops duplicate
	 * adds and keeps insertion order. Null means empty.
	 */
	private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;
	/**
	 * Adds a back-reference from an object that refers to this customer. A null argument is
	 * ignored, and adding the same object twice has no extra effect.
	 */
	public void addRefVdlAuthenticationCode(VdlAuthenticationCode addObj) {
		if (addObj == null) return;
        // Non-primary objects are silently ignored, so only primary objects ever appear in the
        // reverse caches.
        if (!addObj.isPrimaryObject()) return;
		// The field is lazily created with a double check. The unlocked test skips locking once
		// the set exists. The test inside the lock stops two threads from each creating a set,
		// which would lose one thread's entries.
		if (m_reverseVdlAuthenticationCodeCache == null) {
            synchronized(this) {
                if (m_reverseVdlAuthenticationCodeCache == null) {
					m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<>();
                }
            }
        }
        // The add runs under the same lock as the remove methods, so the set is never changed by
        // two threads at once. The lock from the creation step above has already been released by
        // this point, so the field is read again here.
        synchronized(this) {
		    m_reverseVdlAuthenticationCodeCache.add(addObj);
        }
	}
	/**
	 * Package-private, so only classes in this package can unlink a reference. Removing an object
	 * that is not cached, or removing when no cache exists, does nothing.
	 */
	void removeRefVdlAuthenticationCode(VdlAuthenticationCode removeObj) {
		if (removeObj == null) return;
		if (m_reverseVdlAuthenticationCodeCache != null) {
            synchronized(this) {
                if (m_reverseVdlAuthenticationCodeCache != null) {
                    m_reverseVdlAuthenticationCodeCache.remove(removeObj);
                    // An emptied set is dropped and the field goes back to null. Every reader
                    // treats null as "no references", so callers cannot tell an emptied cache from
                    // one that was never created.
                    if (m_reverseVdlAuthenticationCodeCache.isEmpty()) m_reverseVdlAuthenticationCodeCache = null;
                }
            }
        }
	}
	private Collection<VideoResult> m_reverseVideoResultCache = null;
	/**
	 * The getters share one pattern: load, then copy the cache under the object lock.
	 */
	public VideoResult[] getVideoResults() {
		Set<VideoResult> returnObjects = new LinkedHashSet<>();
		// Loading happens before the cache is read, so a first call sees references filled in by
		// loading rather than an empty cache.
		loadCollection();
		// The unlocked null test is only a fast path. A concurrent remove can null the field, so
		// it is tested again inside the lock before copying.
		if (m_reverseVideoResultCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultCache != null) returnObjects.addAll(m_reverseVideoResultCache);
            }
        }
		// Returns a copy taken under the lock. Later adds or removes do not change the returned
		// array. The result is never null, and it is empty when nothing is cached. Order follows
		// insertion order.
		return returnObjects.toArray(new VideoResult[0]);
	}
	/**
	 * Follows the same rules as the authentication code add: null and non-primary objects are
	 * skipped, and the set is created lazily.
	 */
	public void addRefVideoResult(VideoResult addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseVideoResultCache == null) {
            synchronized(this) {
                if (m_reverseVideoResultCache == null) {
					m_reverseVideoResultCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    m_reverseVideoResultCache.add(addObj);
        }
	}
	void removeRefVideoResult(VideoResult removeObj) {
		if (removeObj == null) return;
		if (m_reverseVideoResultCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultCache != null) {
                    m_reverseVideoResultCache.remove(removeObj);
                    if (m_reverseVideoResultCache.isEmpty()) m_reverseVideoResultCache = null;
                }
            }
        }
	}
	private Collection<VideoResultKpi> m_reverseVideoResultKpiCache = null;
	public VideoResultKpi[] getVideoResultKpis() {
		Set<VideoResultKpi> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseVideoResultKpiCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultKpiCache != null) returnObjects.addAll(m_reverseVideoResultKpiCache);
            }
        }
		return returnObjects.toArray(new VideoResultKpi[0]);
	}
	/**
	 * Follows the same rules as the other add methods.
	 */
	public void addRefVideoResultKpi(VideoResultKpi addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseVideoResultKpiCache == null) {
            synchronized(this) {
                if (m_reverseVideoResultKpiCache == null) {
					m_reverseVideoResultKpiCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    m_reverseVideoResultKpiCache.add(addObj);
        }
	}
	void removeRefVideoResultKpi(VideoResultKpi removeObj) {
		if (removeObj == null) return;
		if (m_reverseVideoResultKpiCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultKpiCache != null) {
                    m_reverseVideoResultKpiCache.remove(removeObj);
                    if (m_reverseVideoResultKpiCache.isEmpty()) m_reverseVideoResultKpiCache = null;
                }
            }
        }
	}
	private Collection<Widget> m_reverseWidgetCache = null;
	public Widget[] getWidgets() {
		Set<Widget> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseWidgetCache != null) {
            synchronized(this) {
                if (m_reverseWidgetCache != null) returnObjects.addAll(m_reverseWidgetCache);
            }
        }
		return returnObjects.toArray(new Widget[0]);
	}
	/**
	 * Follows the same rules as the other add methods.
	 */
	public void addRefWidget(Widget addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseWidgetCache == null) {
            synchronized(this) {
                if (m_reverseWidgetCache == null) {
					m_reverseWidgetCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    m_reverseWidgetCache.add(addObj);
        }
	}
	void removeRefWidget(Widget removeObj) {
		if (removeObj == null) return;
		if (m_reverseWidgetCache != null) {
            synchronized(this) {
                if (m_reverseWidgetCache != null) {
                    m_reverseWidgetCache.remove(removeObj);
                    if (m_reverseWidgetCache.isEmpty()) m_reverseWidgetCache = null;
                }
            }
        }
	}
	private Collection<DapErrorCode> m_reverseDapErrorCodeCache = null;
	public DapErrorCode[] getDapErrorCodes() {
		Set<DapErrorCode> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseDapErrorCodeCache != null) {
            synchronized(this) {
                if (m_reverseDapErrorCodeCache != null) returnObjects.addAll(m_reverseDapErrorCodeCache);
            }
        }
		return returnObjects.toArray(new DapErrorCode[0]);
	}
	/**
	 * Follows the same rules as the other add methods.
	 */
	public void addRefDapErrorCode(DapErrorCode addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseDapErrorCodeCache == null) {
            synchronized(this) {
                if (m_reverseDapErrorCodeCache == null) {
					m_reverseDapErrorCodeCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    m_reverseDapErrorCodeCache.add(addObj);
        }
	}
	void removeRefDapErrorCode(DapErrorCode removeObj) {
		if (removeObj == null) return;
		if (m_reverseDapErrorCodeCache != null) {
            synchronized(this) {
                if (m_reverseDapErrorCodeCache != null) {
                    m_reverseDapErrorCodeCache.remove(removeObj);
                    if (m_reverseDapErrorCodeCache.isEmpty()) m_reverseDapErrorCodeCache = null;
                }
            }
        }
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Parsing from text sets only the name. No other field is changed.
	 */
	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		// The display text wins over the name. When both are null, this returns null.
		if (m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}

	/**
	 * Links this customer with its related objects in both directions.
	 */
	@Override
	public void trackReferences() {
        // Only primary objects take part in reference tracking. For any other copy, this whole
        // method does nothing, and pending references stay uncollected.
        if (!isPrimaryObject()) return;
		// First drain the references other objects recorded against this customer before it was
		// loaded. The getAndClear calls empty those pending lists, so running this method again
		// does not link the same objects twice. Re-adding is also harmless because each cache is a
		// set.
		for (Capture refCapture : Capture.getAndClearUnloadedCustomerRefs(this)) {
			addRefCapture(refCapture);
		}
		for (CertificationApplication refCertificationApplication : CertificationApplication.getAndClearUnloadedCustomerRefs(this)) {
			addRefCertificationApplication(refCertificationApplication);
		}
		for (CertificationApplicationBinaryExecutionHistory refStageOwnerCertificationApplicationBinaryExecutionHistory : CertificationApplicationBinaryExecutionHistory.getAndClearUnloadedStageOwnerCustomerRefs(this)) {
			addRefStageOwnerCertificationApplicationBinaryExecutionHistory(refStageOwnerCertificationApplicationBinaryExecutionHistory);
		}
		for (CertificationProgram refCreatedByCertificationProgram : CertificationProgram.getAndClearUnloadedCreatedByCustomerRefs(this)) {
			addRefCreatedByCertificationProgram(refCreatedByCertificationProgram);
		}
		for (CertificationProgramStage refOwnerCertificationProgramStage : CertificationProgramStage.getAndClearUnloadedOwnerCustomerRefs(this)) {
			addRefOwnerCertificationProgramStage(refOwnerCertificationProgramStage);
		}
		for (CustomerBillingCode refCustomerBillingCode : CustomerBillingCode.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerBillingCode(refCustomerBillingCode);
		}
		for (CustomerCustomPackageInstanceDeviceType refCustomerCustomPackageInstanceDeviceType : CustomerCustomPackageInstanceDeviceType.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerCustomPackageInstanceDeviceType(refCustomerCustomPackageInstanceDeviceType);
		}
		for (CustomerEndpoint refCustomerEndpoint : CustomerEndpoint.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerEndpoint(refCustomerEndpoint);
		}
		for (CustomerEnvironment refCustomerEnvironment : CustomerEnvironment.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerEnvironment(refCustomerEnvironment);
		}
		for (CustomerErrorCategory refCustomerErrorCategory : CustomerErrorCategory.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerErrorCategory(refCustomerErrorCategory);
		}
		for (CustomerErrorType refCustomerErrorType : CustomerErrorType.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerErrorType(refCustomerErrorType);
		}
		for (CustomerFeature refCustomerFeature : CustomerFeature.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerFeature(refCustomerFeature);
		}
		for (CustomerGraph refCustomerGraph : CustomerGraph.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerGraph(refCustomerGraph);
		}
		for (CustomerLicense refCustomerLicense : CustomerLicense.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerLicense(refCustomerLicense);
		}
		for (CustomerPackageInstance refCustomerPackageInstance : CustomerPackageInstance.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerPackageInstance(refCustomerPackageInstance);
		}
		for (CustomerPackageInstanceDevice refCustomerPackageInstanceDevice : CustomerPackageInstanceDevice.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerPackageInstanceDevice(refCustomerPackageInstanceDevice);
		}
		for (CustomerPreferences refCustomerPreferences : CustomerPreferences.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerPreferences(refCustomerPreferences);
		}
		for (CustomerScriptCommand refCustomerScriptCommand : CustomerScriptCommand.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerScriptCommand(refCustomerScriptCommand);
		}
		for (CustomerScriptrunner refCustomerScriptrunner : CustomerScriptrunner.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerScriptrunner(refCustomerScriptrunner);
		}
		for (CustomerSim refCustomerSim : CustomerSim.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerSim(refCustomerSim);
		}
		for (CustomerTrial refCustomerTrial : CustomerTrial.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerTrial(refCustomerTrial);
		}
		for (CustomerUsage refCustomerUsage : CustomerUsage.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerUsage(refCustomerUsage);
		}
		for (ExpressDeviceBox refOwningExpressDeviceBox : ExpressDeviceBox.getAndClearUnloadedOwningCustomerRefs(this)) {
			addRefOwningExpressDeviceBox(refOwningExpressDeviceBox);
		}
		for (ExpressDeviceTray refOwningExpressDeviceTray : ExpressDeviceTray.getAndClearUnloadedOwningCustomerRefs(this)) {
			addRefOwningExpressDeviceTray(refOwningExpressDeviceTray);
		}
		for (GraphTag refGraphTag : GraphTag.getAndClearUnloadedCustomerRefs(this)) {
			addRefGraphTag(refGraphTag);
		}
		for (KpiCustomerPlugin refKpiCustomerPlugin : KpiCustomerPlugin.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiCustomerPlugin(refKpiCustomerPlugin);
		}
		for (KpiGroup refKpiGroup : KpiGroup.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiGroup(refKpiGroup);
		}
		for (KpiUiView refKpiUiView : KpiUiView.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiUiView(refKpiUiView);
		}
		for (KpiUiViewResultSla refKpiUiViewResultSla : KpiUiViewResultSla.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiUiViewResultSla(refKpiUiViewResultSla);
		}
		for (MonitorResult refMonitorResult : MonitorResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResult(refMonitorResult);
		}
		for (MonitorResultIncident refMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultIncident(refMonitorResultIncident);
		}
		for (MonitorResultIndicator refMonitorResultIndicator : MonitorResultIndicator.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultIndicator(refMonitorResultIndicator);
		}
		for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultSla(refMonitorResultSla);
		}
		for (MonitorResultStep refMonitorResultStep : MonitorResultStep.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultStep(refMonitorResultStep);
		}
		for (Muser refMuser : Muser.getAndClearUnloadedCustomerRefs(this)) {
			addRefMuser(refMuser);
		}
		for (MuserCustomerLicense refMuserCustomerLicense : MuserCustomerLicense.getAndClearUnloadedCustomerRefs(this)) {
			addRefMuserCustomerLicense(refMuserCustomerLicense);
		}
		for (PackageRequest refPackageRequest : PackageRequest.getAndClearUnloadedCustomerRefs(this)) {
			addRefPackageRequest(refPackageRequest);
		}
		for (Project refProject : Project.getAndClearUnloadedCustomerRefs(this)) {
			addRefProject(refProject);
		}
		for (ProjectSubscriptionPermission refProjectSubscriptionPermission : ProjectSubscriptionPermission.getAndClearUnloadedCustomerRefs(this)) {
			addRefProjectSubscriptionPermission(refProjectSubscriptionPermission);
		}
		for (PromotionType refVdlPartnerPromotionType : PromotionType.getAndClearUnloadedVdlPartnerCustomerRefs(this)) {
			addRefVdlPartnerPromotionType(refVdlPartnerPromotionType);
		}
		for (ResourceLibrary refResourceLibrary : ResourceLibrary.getAndClearUnloadedCustomerRefs(this)) {
			addRefResourceLibrary(refResourceLibrary);
		}
		for (ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefScheduleResult(refScheduleResult);
		}
		for (SimGroup refSimGroup : SimGroup.getAndClearUnloadedCustomerRefs(this)) {
			addRefSimGroup(refSimGroup);
		}
		for (SimSwitch refSimSwitch : SimSwitch.getAndClearUnloadedCustomerRefs(this)) {
			addRefSimSwitch(refSimSwitch);
		}
		for (TestResult refTestResult : TestResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefTestResult(refTestResult);
		}
		for (TestSchedule refTestSchedule : TestSchedule.getAndClearUnloadedCustomerRefs(this)) {
			addRefTestSchedule(refTestSchedule);
		}
		for (Testcycle refCreatedByTestcycle : Testcycle.getAndClearUnloadedCreatedByCustomerRefs(this)) {
			addRefCreatedByTestcycle(refCreatedByTestcycle);
		}
		for (UserGroup refUserGroup : UserGroup.getAndClearUnloadedCustomerRefs(this)) {
			addRefUserGroup(refUserGroup);
		}
		for (VdlAuthenticationCode refVdlAuthenticationCode : VdlAuthenticationCode.getAndClearUnloadedCustomerRefs(this)) {
			addRefVdlAuthenticationCode(refVdlAuthenticationCode);
		}
		for (VideoResult refVideoResult : VideoResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefVideoResult(refVideoResult);
		}
		for (VideoResultKpi refVideoResultKpi : VideoResultKpi.getAndClearUnloadedCustomerRefs(this)) {
			addRefVideoResultKpi(refVideoResultKpi);
		}
		for (Widget refWidget : Widget.getAndClearUnloadedCustomerRefs(this)) {
			addRefWidget(refWidget);
		}
		for (DapErrorCode refDapErrorCode : DapErrorCode.getAndClearUnloadedCustomerRefs(this)) {
			addRefDapErrorCode(refDapErrorCode);
		}
		// Each outgoing link is resolved the same way. Look the object up by its stored id only if
		// it is not already set. When it is found, register this customer as a back-reference on
		// it.
		if (m_accountType == null) m_accountType = m_dataAccess.findObject(AccountType.class, m_accountTypeId);
		if (m_accountType != null) {
			m_accountType.addRefCustomer(this);
		} else {
			// When the target is not loaded yet, the id is recorded as pending so the link can be
			// completed once the target appears. The stored id is not cleared here.
			addUnloadedAccountTypeRef(m_accountTypeId);
		}
		if (m_address == null) m_address = m_dataAccess.findObject(Address.class, m_addressSid);
		if (m_address != null) {
			m_address.addRefCustomer(this);
		} else {
			addUnloadedAddressRef(m_addressSid);
		}
		// Three Muser links use different back-reference methods on Muser. A user who is both
		// creator and a contact of the same customer is therefore recorded under each role
		// separately.
		if (m_createdByMuser == null) m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
		if (m_createdByMuser != null) {
			m_createdByMuser.addRefCreatedByCustomer(this);
		} else {
			addUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}
		if (m_locale == null) m_locale = m_dataAccess.findObject(Locale.class, m_localeId);
		if (m_locale != null) {
			m_locale.addRefCustomer(this);
		} else {
			addUnloadedLocaleRef(m_localeId);
		}
		if (m_primaryContactMuser == null) m_primaryContactMuser = m_dataAccess.findObject(Muser.class, m_primaryContactMuserWid);
		if (m_primaryContactMuser != null) {
			m_primaryContactMuser.addRefPrimaryContactCustomer(this);
		} else {
			addUnloadedPrimaryContactMuserRef(m_primaryContactMuserWid);
		}
		if (m_product == null) m_product = m_dataAccess.findObject(Product.class, m_productId);
		if (m_product != null) {
			m_product.addRefCustomer(this);
		} else {
			addUnloadedProductRef(m_productId);
		}
		if (m_secondaryContactMuser == null) m_secondaryContactMuser = m_dataAccess.findObject(Muser.class, m_secondaryContactMuserWid);
		if (m_secondaryContactMuser != null) {
			m_secondaryContactMuser.addRefSecondaryContactCustomer(this);
		} else {
			addUnloadedSecondaryContactMuserRef(m_secondaryContactMuserWid);
		}
		if (m_timeZone == null) m_timeZone = m_dataAccess.findObject(TimeZone.class, m_timeZoneId);
		if (m_timeZone != null) {
			m_timeZone.addRefCustomer(this);
		} else {
			addUnloadedTimeZoneRef(m_timeZoneId);
		}
	}

}
