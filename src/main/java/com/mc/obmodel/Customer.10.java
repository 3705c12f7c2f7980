package com.mc.obmodel;

public class Customer extends com.mc.obmodel.DataCollection {
	
	/**
	 * Reference IDs of related rows. Each may hold a temp ID until updateObjectID replaces it with
	 * the permanent one.
	 */
	private int m_accountTypeId = 0;
	private int m_addressSid = 0;
	private int m_createdByMuserWid = 0;
	private int m_localeId = 0;
	private int m_primaryContactMuserWid = 0;
	private int m_productId = 0;
	private int m_secondaryContactMuserWid = 0;
	private int m_timeZoneId = 0;

	/**
	 * Deletes every child collection owned by this customer, then the address. Each getter must
	 * return an array, not null, because .length is read directly; an empty array simply skips
	 * that loop.
	 */
	@Override
	protected void deleteCascade() {
		// One counter is reused by every loop below; each loop resets it to 0.
		int index;
		
		Capture[] m_customerCaptureList = getCaptures();
		for( index = 0; index < m_customerCaptureList.length; index++ ) {
			// Children already marked deleted are skipped, so a child reached through an earlier
			// cascade is not deleted twice.
			if( !m_customerCaptureList[index].isDeletedObject() ) {
				m_customerCaptureList[index].delete();
			}
		}

		CertificationApplication[] m_customerCertificationApplicationList = getCertificationApplications();
		for( index = 0; index < m_customerCertificationApplicationList.length; index++ ) {
			if( !m_customerCertificationApplicationList[index].isDeletedObject() ) {
				m_customerCertificationApplicationList[index].delete();
			}
		}

		CertificationApplicationBinaryExecutionHistory[] m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList = getStageOwnerCertificationApplicationBinaryExecutionHistorys();
		for( index = 0; index < m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList.length; index++ ) {
			if( !m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList[index].isDeletedObject() ) {
				m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList[index].delete();
			}
		}

		CertificationProgram[] m_createdByCustomerCertificationProgramList = getCreatedByCertificationPrograms();
		for( index = 0; index < m_createdByCustomerCertificationProgramList.length; index++ ) {
			if( !m_createdByCustomerCertificationProgramList[index].isDeletedObject() ) {
				m_createdByCustomerCertificationProgramList[index].delete();
			}
		}

		CertificationProgramStage[] m_ownerCustomerCertificationProgramStageList = getOwnerCertificationProgramStages();
		for( index = 0; index < m_ownerCustomerCertificationProgramStageList.length; index++ ) {
			if( !m_ownerCustomerCertificationProgramStageList[index].isDeletedObject() ) {
				m_ownerCustomerCertificationProgramStageList[index].delete();
			}
		}

		CustomerCustomPackageInstanceDeviceType[] m_customerCustomerCustomPackageInstanceDeviceTypeList = getCustomerCustomPackageInstanceDeviceTypes();
		for( index = 0; index < m_customerCustomerCustomPackageInstanceDeviceTypeList.length; index++ ) {
			if( !m_customerCustomerCustomPackageInstanceDeviceTypeList[index].isDeletedObject() ) {
				m_customerCustomerCustomPackageInstanceDeviceTypeList[index].delete();
			}
		}

		CustomerEndpoint[] m_customerCustomerEndpointList = getCustomerEndpoints();
		for( index = 0; index < m_customerCustomerEndpointList.length; index++ ) {
			if( !m_customerCustomerEndpointList[index].isDeletedObject() ) {
				m_customerCustomerEndpointList[index].delete();
			}
		}

		CustomerEnvironment[] m_customerCustomerEnvironmentList = getCustomerEnvironments();
		for( index = 0; index < m_customerCustomerEnvironmentList.length; index++ ) {
			if( !m_customerCustomerEnvironmentList[index].isDeletedObject() ) {
				m_customerCustomerEnvironmentList[index].delete();
			}
		}

		CustomerErrorCategory[] m_customerCustomerErrorCategoryList = getCustomerErrorCategorys();
		for( index = 0; index < m_customerCustomerErrorCategoryList.length; index++ ) {
			if( !m_customerCustomerErrorCategoryList[index].isDeletedObject() ) {
				m_customerCustomerErrorCategoryList[index].delete();
			}
		}

		CustomerErrorType[] m_customerCustomerErrorTypeList = getCustomerErrorTypes();
		for( index = 0; index < m_customerCustomerErrorTypeList.length; index++ ) {
			if( !m_customerCustomerErrorTypeList[index].isDeletedObject() ) {
				m_customerCustomerErrorTypeList[index].delete();
			}
		}

		CustomerFeature[] m_customerCustomerFeatureList = getCustomerFeatures();
		for( index = 0; index < m_customerCustomerFeatureList.length; index++ ) {
			if( !m_customerCustomerFeatureList[index].isDeletedObject() ) {
				m_customerCustomerFeatureList[index].delete();
			}
		}

		CustomerGraph[] m_customerCustomerGraphList = getCustomerGraphs();
		for( index = 0; index < m_customerCustomerGraphList.length; index++ ) {
			if( !m_customerCustomerGraphList[index].isDeletedObject() ) {
				m_customerCustomerGraphList[index].delete();
			}
		}

		CustomerLicense[] m_customerCustomerLicenseList = getCustomerLicenses();
		for( index = 0; index < m_customerCustomerLicenseList.length; index++ ) {
			if( !m_customerCustomerLicenseList[index].isDeletedObject() ) {
				m_customerCustomerLicenseList[index].delete();
			}
		}

		CustomerPackageInstance[] m_customerCustomerPackageInstanceList = getCustomerPackageInstances();
		for( index = 0; index < m_customerCustomerPackageInstanceList.length; index++ ) {
			if( !m_customerCustomerPackageInstanceList[index].isDeletedObject() ) {
				m_customerCustomerPackageInstanceList[index].delete();
			}
		}

		CustomerPackageInstanceDevice[] m_customerCustomerPackageInstanceDeviceList = getCustomerPackageInstanceDevices();
		for( index = 0; index < m_customerCustomerPackageInstanceDeviceList.length; index++ ) {
			if( !m_customerCustomerPackageInstanceDeviceList[index].isDeletedObject() ) {
				m_customerCustomerPackageInstanceDeviceList[index].delete();
			}
		}

		CustomerPreferences[] m_customerCustomerPreferencesList = getCustomerPreferencess();
		for( index = 0; index < m_customerCustomerPreferencesList.length; index++ ) {
			if( !m_customerCustomerPreferencesList[index].isDeletedObject() ) {
				m_customerCustomerPreferencesList[index].delete();
			}
		}

		CustomerScriptCommand[] m_customerCustomerScriptCommandList = getCustomerScriptCommands();
		for( index = 0; index < m_customerCustomerScriptCommandList.length; index++ ) {
			if( !m_customerCustomerScriptCommandList[index].isDeletedObject() ) {
				m_customerCustomerScriptCommandList[index].delete();
			}
		}

		CustomerScriptrunner[] m_customerCustomerScriptrunnerList = getCustomerScriptrunners();
		for( index = 0; index < m_customerCustomerScriptrunnerList.length; index++ ) {
			if( !m_customerCustomerScriptrunnerList[index].isDeletedObject() ) {
				m_customerCustomerScriptrunnerList[index].delete();
			}
		}

		CustomerSim[] m_customerCustomerSimList = getCustomerSims();
		for( index = 0; index < m_customerCustomerSimList.length; index++ ) {
			if( !m_customerCustomerSimList[index].isDeletedObject() ) {
				m_customerCustomerSimList[index].delete();
			}
		}

		CustomerTrial[] m_customerCustomerTrialList = getCustomerTrials();
		for( index = 0; index < m_customerCustomerTrialList.length; index++ ) {
			if( !m_customerCustomerTrialList[index].isDeletedObject() ) {
				m_customerCustomerTrialList[index].delete();
			}
		}

		CustomerUsage[] m_customerCustomerUsageList = getCustomerUsages();
		for( index = 0; index < m_customerCustomerUsageList.length; index++ ) {
			if( !m_customerCustomerUsageList[index].isDeletedObject() ) {
				m_customerCustomerUsageList[index].delete();
			}
		}

		ExpressDeviceBox[] m_owningCustomerExpressDeviceBoxList = getOwningExpressDeviceBoxs();
		for( index = 0; index < m_owningCustomerExpressDeviceBoxList.length; index++ ) {
			if( !m_owningCustomerExpressDeviceBoxList[index].isDeletedObject() ) {
				m_owningCustomerExpressDeviceBoxList[index].delete();
			}
		}

		ExpressDeviceTray[] m_owningCustomerExpressDeviceTrayList = getOwningExpressDeviceTrays();
		for( index = 0; index < m_owningCustomerExpressDeviceTrayList.length; index++ ) {
			if( !m_owningCustomerExpressDeviceTrayList[index].isDeletedObject() ) {
				m_owningCustomerExpressDeviceTrayList[index].delete();
			}
		}

		GraphTag[] m_customerGraphTagList = getGraphTags();
		for( index = 0; index < m_customerGraphTagList.length; index++ ) {
			if( !m_customerGraphTagList[index].isDeletedObject() ) {
				m_customerGraphTagList[index].delete();
			}
		}

		KpiCustomerPlugin[] m_customerKpiCustomerPluginList = getKpiCustomerPlugins();
		for( index = 0; index < m_customerKpiCustomerPluginList.length; index++ ) {
			if( !m_customerKpiCustomerPluginList[index].isDeletedObject() ) {
				m_customerKpiCustomerPluginList[index].delete();
			}
		}

		KpiGroup[] m_customerKpiGroupList = getKpiGroups();
		for( index = 0; index < m_customerKpiGroupList.length; index++ ) {
			if( !m_customerKpiGroupList[index].isDeletedObject() ) {
				m_customerKpiGroupList[index].delete();
			}
		}

		KpiUiView[] m_customerKpiUiViewList = getKpiUiViews();
		for( index = 0; index < m_customerKpiUiViewList.length; index++ ) {
			if( !m_customerKpiUiViewList[index].isDeletedObject() ) {
				m_customerKpiUiViewList[index].delete();
			}
		}

		KpiUiViewResultSla[] m_customerKpiUiViewResultSlaList = getKpiUiViewResultSlas();
		for( index = 0; index < m_customerKpiUiViewResultSlaList.length; index++ ) {
			if( !m_customerKpiUiViewResultSlaList[index].isDeletedObject() ) {
				m_customerKpiUiViewResultSlaList[index].delete();
			}
		}

		Muser[] m_customerMuserList = getMusers();
		for( index = 0; index < m_customerMuserList.length; index++ ) {
			if( !m_customerMuserList[index].isDeletedObject() ) {
				m_customerMuserList[index].delete();
			}
		}

		MuserCustomerLicense[] m_customerMuserCustomerLicenseList = getMuserCustomerLicenses();
		for( index = 0; index < m_customerMuserCustomerLicenseList.length; index++ ) {
			if( !m_customerMuserCustomerLicenseList[index].isDeletedObject() ) {
				m_customerMuserCustomerLicenseList[index].delete();
			}
		}

		PackageRequest[] m_customerPackageRequestList = getPackageRequests();
		for( index = 0; index < m_customerPackageRequestList.length; index++ ) {
			if( !m_customerPackageRequestList[index].isDeletedObject() ) {
				m_customerPackageRequestList[index].delete();
			}
		}

		Project[] m_customerProjectList = getProjects();
		for( index = 0; index < m_customerProjectList.length; index++ ) {
			if( !m_customerProjectList[index].isDeletedObject() ) {
				m_customerProjectList[index].delete();
			}
		}

		ProjectSubscriptionPermission[] m_customerProjectSubscriptionPermissionList = getProjectSubscriptionPermissions();
		for( index = 0; index < m_customerProjectSubscriptionPermissionList.length; index++ ) {
			if( !m_customerProjectSubscriptionPermissionList[index].isDeletedObject() ) {
				m_customerProjectSubscriptionPermissionList[index].delete();
			}
		}

		ResourceLibrary[] m_customerResourceLibraryList = getResourceLibrarys();
		for( index = 0; index < m_customerResourceLibraryList.length; index++ ) {
			if( !m_customerResourceLibraryList[index].isDeletedObject() ) {
				m_customerResourceLibraryList[index].delete();
			}
		}

		ScheduleResult[] m_customerScheduleResultList = getScheduleResults();
		for( index = 0; index < m_customerScheduleResultList.length; index++ ) {
			if( !m_customerScheduleResultList[index].isDeletedObject() ) {
				m_customerScheduleResultList[index].delete();
			}
		}

		SimGroup[] m_customerSimGroupList = getSimGroups();
		for( index = 0; index < m_customerSimGroupList.length; index++ ) {
			if( !m_customerSimGroupList[index].isDeletedObject() ) {
				m_customerSimGroupList[index].delete();
			}
		}

		SimSwitch[] m_customerSimSwitchList = getSimSwitchs();
		for( index = 0; index < m_customerSimSwitchList.length; index++ ) {
			if( !m_customerSimSwitchList[index].isDeletedObject() ) {
				m_customerSimSwitchList[index].delete();
			}
		}

		TestResult[] m_customerTestResultList = getTestResults();
		for( index = 0; index < m_customerTestResultList.length; index++ ) {
			if( !m_customerTestResultList[index].isDeletedObject() ) {
				m_customerTestResultList[index].delete();
			}
		}

		TestSchedule[] m_customerTestScheduleList = getTestSchedules();
		for( index = 0; index < m_customerTestScheduleList.length; index++ ) {
			if( !m_customerTestScheduleList[index].isDeletedObject() ) {
				m_customerTestScheduleList[index].delete();
			}
		}

		Testcycle[] m_createdByCustomerTestcycleList = getCreatedByTestcycles();
		for( index = 0; index < m_createdByCustomerTestcycleList.length; index++ ) {
			if( !m_createdByCustomerTestcycleList[index].isDeletedObject() ) {
				m_createdByCustomerTestcycleList[index].delete();
			}
		}

		UserGroup[] m_customerUserGroupList = getUserGroups();
		for( index = 0; index < m_customerUserGroupList.length; index++ ) {
			if( !m_customerUserGroupList[index].isDeletedObject() ) {
				m_customerUserGroupList[index].delete();
			}
		}

		VdlAuthenticationCode[] m_customerVdlAuthenticationCodeList = getVdlAuthenticationCodes();
		for( index = 0; index < m_customerVdlAuthenticationCodeList.length; index++ ) {
			if( !m_customerVdlAuthenticationCodeList[index].isDeletedObject() ) {
				m_customerVdlAuthenticationCodeList[index].delete();
			}
		}

		VideoResult[] m_customerVideoResultList = getVideoResults();
		for( index = 0; index < m_customerVideoResultList.length; index++ ) {
			if( !m_customerVideoResultList[index].isDeletedObject() ) {
				m_customerVideoResultList[index].delete();
			}
		}

		VideoResultKpi[] m_customerVideoResultKpiList = getVideoResultKpis();
		for( index = 0; index < m_customerVideoResultKpiList.length; index++ ) {
			if( !m_customerVideoResultKpiList[index].isDeletedObject() ) {
				m_customerVideoResultKpiList[index].delete();
			}
		}

		Widget[] m_customerWidgetList = getWidgets();
		for( index = 0; index < m_customerWidgetList.length; index++ ) {
			if( !m_customerWidgetList[index].isDeletedObject() ) {
				m_customerWidgetList[index].delete();
			}
		}

		DapErrorCode[] m_customerDapErrorCodeList = getDapErrorCodes();
		for( index = 0; index < m_customerDapErrorCodeList.length; index++ ) {
			if( !m_customerDapErrorCodeList[index].isDeletedObject() ) {
				m_customerDapErrorCodeList[index].delete();
			}
		}

		// The address is optional: a null reference is skipped rather than deleted.
		Address m_addressRef = getAddress();
		if( m_addressRef != null && !m_addressRef.isDeletedObject() ) {
			m_addressRef.delete();
		}
	}

	/**
	 * Propagates the flag to only four relations: users, projects, test results and the address.
	 * This is far fewer than deleteCascade removes. The flag is set whatever its current value, so
	 * passing false also clears it on these children.
	 */
	protected void isDeleteCascade( boolean deleteFlag ) {
		Muser[] m_customerMuserList = getMusers();
		int index;
		for( index = 0; index < m_customerMuserList.length; index++ ) {
			m_customerMuserList[index].setIsDeleted( deleteFlag );
		}

		Project[] m_customerProjectList = getProjects();
		for( index = 0; index < m_customerProjectList.length; index++ ) {
			m_customerProjectList[index].setIsDeleted( deleteFlag );
		}

		TestResult[] m_customerTestResultList = getTestResults();
		for( index = 0; index < m_customerTestResultList.length; index++ ) {
			m_customerTestResultList[index].setIsDeleted( deleteFlag );
		}

		Address m_addressRef = getAddress();
		// Same optional-address rule as in deleteCascade.
		if( m_addressRef != null ) {
			m_addressRef.setIsDeleted( deleteFlag );
		}
	}

	@Override
	public boolean equals( int uniqueID ) {
		if( matchObjectID( uniqueID ) ) {
			return true;
		}
		return false;
	}

	/**
	 * Only another Customer can be equal; subclasses pass the instanceof test as well.
	 */
	@Override
	public boolean equals( Object thatObject ) {
		if( this == thatObject ) {
			return true;
		}

		if( !(thatObject instanceof Customer) ) {
			return false;
		}

		Customer aObject = (Customer)thatObject;

		// Two Customers are equal when this object's ID matches either the other's saved ID or its
		// temp ID. An unsaved copy and its saved counterpart therefore still compare equal.
		if( !matchObjectID( aObject.getID() ) ) {
			if( !matchObjectID( aObject.getObjectTempID() ) ) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Always 0, so equal objects hash alike even after updateObjectID swaps a temp ID for a
	 * permanent one. An ID-based hash would move an object to another bucket mid-life. Every
	 * Customer shares one bucket, so hash lookups scan linearly.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	/**
	 * Every reference field is checked with no early return. One temp ID can fill several fields
	 * at once, e.g. a Muser that is creator, primary and secondary contact gets all three
	 * rewritten. Returns true if any field or this object's own ID changed.
	 */
	@Override
	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID ) {
		boolean updatedObjectID = false;
		
		if( objectType.equals( AccountType.class ) && m_accountTypeId == objectTempID ) {
			// Integer.valueOf throws NumberFormatException when objectNewID is not a decimal int,
			// and that aborts the remaining updates.
			setAccountTypeID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Address.class ) && m_addressSid == objectTempID ) {
			setAddressSID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Muser.class ) && m_createdByMuserWid == objectTempID ) {
			setCreatedByMuserWID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		// The own-ID check needs the exact runtime class, so a Muser or Address temp ID that
		// happens to equal this object's temp ID never renames it.
		if( m_objectTempID == objectTempID && objectType.equals( this.getClass() ) ) {
			setID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Locale.class ) && m_localeId == objectTempID ) {
			setLocaleID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Muser.class ) && m_primaryContactMuserWid == objectTempID ) {
			setPrimaryContactMuserWID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Product.class ) && m_productId == objectTempID ) {
			setProductID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Muser.class ) && m_secondaryContactMuserWid == objectTempID ) {
			setSecondaryContactMuserWID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( TimeZone.class ) && m_timeZoneId == objectTempID ) {
			setTimeZoneID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		// The pre-change snapshot gets the same ID rewrite, so comparing it against the current
		// state does not report the temp-to-permanent swap as a user edit.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null ) {
			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			beforeChangedClone.untrackReferences( false );
		}

		return updatedObjectID;
	}

	/**
	 * The copy is built around this object's primary object and then filled from this one. The
	 * cast throws ClassCastException if that primary object is not a Customer.
	 */
	@Override
	public DataObject cloneDataObject() {
		Customer cloneObj = new Customer((Customer)m_primaryObject);
		cloneObj.fromCustomer( this, true );
		return cloneObj;
	}
	
	@Override
	public void fromDataObject( DataObject importObj ) {
		fromCustomer( (Customer)importObj, true );
	}
}
