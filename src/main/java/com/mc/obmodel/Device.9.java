package com.mc.obmodel;

public class Device extends DataCollection 
{

	private int m_deviceAssociationWid = 0;
	private int m_deviceTypeId = 0;
	private int m_ensembleId = 0;
	private int m_lcdId = 0;
	private int m_productId = 0;
	private int m_secondLcdId = 0;
	private int m_simCardId = 0;

	/**
	 * Deletes every dependent child list in turn, then the two referenced image headers. A child
	 * is deleted only if it is not already marked deleted, so a row reached through more than one
	 * list, or already deleted elsewhere, gets one delete() call. An empty list skips its loop.
	 */
	protected void deleteCascade()
	{
		int index;

		CustomerPackageInstanceDevice m_deviceCustomerPackageInstanceDeviceList[] = getCustomerPackageInstanceDevices();
		for (index = 0; index < m_deviceCustomerPackageInstanceDeviceList.length; index++)
		{
			if (!m_deviceCustomerPackageInstanceDeviceList[index].isDeletedObject())
				m_deviceCustomerPackageInstanceDeviceList[index].delete();
		}

		DeviceAttributeValueDevice m_deviceDeviceAttributeValueDeviceList[] = getDeviceAttributeValueDevices();
		for (index = 0; index < m_deviceDeviceAttributeValueDeviceList.length; index++)
		{
			if (!m_deviceDeviceAttributeValueDeviceList[index].isDeletedObject())
				m_deviceDeviceAttributeValueDeviceList[index].delete();
		}

		DeviceKnownIssue m_deviceDeviceKnownIssueList[] = getDeviceKnownIssues();
		for (index = 0; index < m_deviceDeviceKnownIssueList.length; index++)
		{
			if (!m_deviceDeviceKnownIssueList[index].isDeletedObject())
				m_deviceDeviceKnownIssueList[index].delete();
		}

		DevicePlatform m_deviceDevicePlatformList[] = getDevicePlatforms();
		for (index = 0; index < m_deviceDevicePlatformList.length; index++)
		{
			if (!m_deviceDevicePlatformList[index].isDeletedObject())
				m_deviceDevicePlatformList[index].delete();
		}

		DeviceSoftwareProperty m_deviceDeviceSoftwarePropertyList[] = getDeviceSoftwarePropertys();
		for (index = 0; index < m_deviceDeviceSoftwarePropertyList.length; index++)
		{
			if (!m_deviceDeviceSoftwarePropertyList[index].isDeletedObject())
				m_deviceDeviceSoftwarePropertyList[index].delete();
		}

		FontMappings m_deviceFontMappingsList[] = getFontMappingss();
		for (index = 0; index < m_deviceFontMappingsList.length; index++)
		{
			if (!m_deviceFontMappingsList[index].isDeletedObject())
				m_deviceFontMappingsList[index].delete();
		}

		Graph m_deviceGraphList[] = getGraphs();
		for (index = 0; index < m_deviceGraphList.length; index++)
		{
			if (!m_deviceGraphList[index].isDeletedObject())
				m_deviceGraphList[index].delete();
		}

		KeyDeviceMap m_deviceKeyDeviceMapList[] = getKeyDeviceMaps();
		for (index = 0; index < m_deviceKeyDeviceMapList.length; index++)
		{
			if (!m_deviceKeyDeviceMapList[index].isDeletedObject())
				m_deviceKeyDeviceMapList[index].delete();
		}

		KpiUiViewDevice m_deviceKpiUiViewDeviceList[] = getKpiUiViewDevices();
		for (index = 0; index < m_deviceKpiUiViewDeviceList.length; index++)
		{
			if (!m_deviceKpiUiViewDeviceList[index].isDeletedObject())
				m_deviceKpiUiViewDeviceList[index].delete();
		}

		KpiUiViewResultSla m_deviceKpiUiViewResultSlaList[] = getKpiUiViewResultSlas();
		for (index = 0; index < m_deviceKpiUiViewResultSlaList.length; index++)
		{
			if (!m_deviceKpiUiViewResultSlaList[index].isDeletedObject())
				m_deviceKpiUiViewResultSlaList[index].delete();
		}

		Monitor m_deviceMonitorList[] = getMonitors();
		for (index = 0; index < m_deviceMonitorList.length; index++)
		{
			if (!m_deviceMonitorList[index].isDeletedObject())
				m_deviceMonitorList[index].delete();
		}

		MonitorDevice m_deviceMonitorDeviceList[] = getMonitorDevices();
		for (index = 0; index < m_deviceMonitorDeviceList.length; index++)
		{
			if (!m_deviceMonitorDeviceList[index].isDeletedObject())
				m_deviceMonitorDeviceList[index].delete();
		}

		PackageInstanceDevice m_devicePackageInstanceDeviceList[] = getPackageInstanceDevices();
		for (index = 0; index < m_devicePackageInstanceDeviceList.length; index++)
		{
			if (!m_devicePackageInstanceDeviceList[index].isDeletedObject())
				m_devicePackageInstanceDeviceList[index].delete();
		}

		Peripheral m_devicePeripheralList[] = getPeripherals();
		for (index = 0; index < m_devicePeripheralList.length; index++)
		{
			if (!m_devicePeripheralList[index].isDeletedObject())
				m_devicePeripheralList[index].delete();
		}

		ProjectDevice m_deviceProjectDeviceList[] = getProjectDevices();
		for (index = 0; index < m_deviceProjectDeviceList.length; index++)
		{
			if (!m_deviceProjectDeviceList[index].isDeletedObject())
				m_deviceProjectDeviceList[index].delete();
		}

		ProjectPublishDeviceCleanup m_deviceProjectPublishDeviceCleanupList[] = getProjectPublishDeviceCleanups();
		for (index = 0; index < m_deviceProjectPublishDeviceCleanupList.length; index++)
		{
			if (!m_deviceProjectPublishDeviceCleanupList[index].isDeletedObject())
				m_deviceProjectPublishDeviceCleanupList[index].delete();
		}

		Result m_deviceResultList[] = getResults();
		for (index = 0; index < m_deviceResultList.length; index++)
		{
			if (!m_deviceResultList[index].isDeletedObject())
				m_deviceResultList[index].delete();
		}

		ScheduleCustomerDevice m_deviceScheduleCustomerDeviceList[] = getScheduleCustomerDevices();
		for (index = 0; index < m_deviceScheduleCustomerDeviceList.length; index++)
		{
			if (!m_deviceScheduleCustomerDeviceList[index].isDeletedObject())
				m_deviceScheduleCustomerDeviceList[index].delete();
		}

		ScriptDevice m_deviceScriptDeviceList[] = getScriptDevices();
		for (index = 0; index < m_deviceScriptDeviceList.length; index++)
		{
			if (!m_deviceScriptDeviceList[index].isDeletedObject())
				m_deviceScriptDeviceList[index].delete();
		}

		TestResultProof m_deviceTestResultProofList[] = getTestResultProofs();
		for (index = 0; index < m_deviceTestResultProofList.length; index++)
		{
			if (!m_deviceTestResultProofList[index].isDeletedObject())
				m_deviceTestResultProofList[index].delete();
		}

		TestResultStep m_primaryDeviceTestResultStepList[] = getPrimaryTestResultSteps();
		for (index = 0; index < m_primaryDeviceTestResultStepList.length; index++)
		{
			if (!m_primaryDeviceTestResultStepList[index].isDeletedObject())
				m_primaryDeviceTestResultStepList[index].delete();
		}

		TestResultStepSecondaryDevice m_deviceTestResultStepSecondaryDeviceList[] = getTestResultStepSecondaryDevices();
		for (index = 0; index < m_deviceTestResultStepSecondaryDeviceList.length; index++)
		{
			if (!m_deviceTestResultStepSecondaryDeviceList[index].isDeletedObject())
				m_deviceTestResultStepSecondaryDeviceList[index].delete();
		}

		TestcycleDevice m_deviceTestcycleDeviceList[] = getTestcycleDevices();
		for (index = 0; index < m_deviceTestcycleDeviceList.length; index++)
		{
			if (!m_deviceTestcycleDeviceList[index].isDeletedObject())
				m_deviceTestcycleDeviceList[index].delete();
		}

		TestcycleDeviceTestcase m_deviceTestcycleDeviceTestcaseList[] = getTestcycleDeviceTestcases();
		for (index = 0; index < m_deviceTestcycleDeviceTestcaseList.length; index++)
		{
			if (!m_deviceTestcycleDeviceTestcaseList[index].isDeletedObject())
				m_deviceTestcycleDeviceTestcaseList[index].delete();
		}

		VideoResult m_deviceVideoResultList[] = getVideoResults();
		for (index = 0; index < m_deviceVideoResultList.length; index++)
		{
			if (!m_deviceVideoResultList[index].isDeletedObject())
				m_deviceVideoResultList[index].delete();
		}

		WireDeviceMap m_deviceWireDeviceMapList[] = getWireDeviceMaps();
		for (index = 0; index < m_deviceWireDeviceMapList.length; index++)
		{
			if (!m_deviceWireDeviceMapList[index].isDeletedObject())
				m_deviceWireDeviceMapList[index].delete();
		}

		// Delete the referenced font image header as well.
		ImageHeader m_fontImageHeaderRef = getFontImageHeader();
		// The font image header is a single reference that may be null. It is deleted only when
		// present and not yet deleted.
		if (m_fontImageHeaderRef != null && !m_fontImageHeaderRef.isDeletedObject())
			m_fontImageHeaderRef.delete();

		// Delete the referenced ufont image header as well.
		ImageHeader m_ufontImageHeaderRef = getUfontImageHeader();
		if (m_ufontImageHeaderRef != null && !m_ufontImageHeaderRef.isDeletedObject())
			m_ufontImageHeaderRef.delete();

	}

	protected void isDeleteCascade(boolean deleteFlag)
	{
	}

	/**
	 * This overload takes an int, so it does not override Object.equals. It only asks
	 * matchObjectID about one ID.
	 */
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;

		return false;
	}

	/**
	* Check to see if the object passed matches this object in one of the unique IDs
	*
	* @param thatObject - object to compare this object to
	* @return boolean - true if the passed object matches one of the IDs of this object
	*/
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;

		if (!(thatObject instanceof Device))
			return false;

		Device aObject = (Device) thatObject;

		// Equal when matchObjectID accepts either the other object's ID or its temporary ID. This
		// lets an object still known by its temporary ID compare equal to the same object after it
		// gets its assigned ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;

		return true;
	}

	/**
	* Because we are overriding equals, we must override hashCode as well
	* Two objects that are equal MUST return the same hash
	*/
	
	public int hashCode()
	{
		// A constant hash keeps the contract with equals, which counts two Devices as equal when
		// either the ID or the temporary ID matches. A hash built from the ID would change when a
		// temporary ID is swapped for a permanent one. The cost is that all Devices share one
		// bucket in hash-based collections.
		return 0;
	}

	/**
	* Updates this object's own ID and the IDs it refers to when a new ID has been assigned
	* to an object with the given type and temporary ID. If this method returns true, an ID was updated.
	*
	* @param objectType The type of data object that is being updated
	* @param objectTempID the tempdID of the object
	* @param objectNewID The new ID for the specified type/tempID
	* @return boolean flag specifying whether the object was updated or not
	*/
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		// The checks are independent, so every matching reference is rewritten, not just the
		// first. For example, with Lcd.class and temporary ID 7, both m_lcdId and m_secondLcdId
		// equal to 7 are updated. Integer.valueOf throws NumberFormatException if objectNewID is
		// not a decimal integer, and fields rewritten before that point stay rewritten.
		boolean updatedObjectID = false;

		if (objectType.equals(DeviceAssociation.class) && m_deviceAssociationWid == objectTempID)
		{
			setDeviceAssociationWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(DeviceType.class) && m_deviceTypeId == objectTempID)
		{
			setDeviceTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Ensemble.class) && m_ensembleId == objectTempID)
		{
			setEnsembleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The own ID is matched against getClass(), so a subclass instance only takes IDs issued
		// for its exact class.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Lcd.class) && m_lcdId == objectTempID)
		{
			setLcdID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Product.class) && m_productId == objectTempID)
		{
			setProductID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Lcd.class) && m_secondLcdId == objectTempID)
		{
			setSecondLcdID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(SimCard.class) && m_simCardId == objectTempID)
		{
			setSimCardID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The before-change snapshot receives the same ID rewrite so both copies carry the new
		// IDs. Its return value is ignored, and the result reports only this object.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	public DataObject cloneDataObject()
	{
		// The clone is built around the primary object and then filled from this one.
		// m_primaryObject must be a Device or null, or the cast throws ClassCastException.
		Device cloneObj = new Device((Device) m_primaryObject);

		cloneObj.fromDevice(this, true);

		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		// Throws ClassCastException if importObj is not a Device.
		fromDevice((Device)importObj, true);
	}
}
