package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** <p>The PackageInstance class is the data object for a package instance.</p>
 * 
 * <p>It tracks which of its fields have been modified for network synchronization,
 * holds references to its package category, package level, package type,
 * scriptrunner and VDL type, and keeps reverse collections of the objects
 * that reference it.</p>
 * 
 * <p>Collections include:</p> 
 * <pre>
 * 	<i>public CertificationProgram[] certificationPrograms</i>
 * 
 * 	<i>public CustomerPackageInstance[] customerPackageInstances</i>
 *
 * 	<i>public CustomerPackageInstanceDevice[] customerPackageInstanceDevices</i>
 * 
 * 	<i>public CustomerUsage[] customerUsages</i>
 * 
 * 	<i>public PackageInstanceDevice[] packageInstanceDevices</i>
 * 
 * 	<i>public PackageRequest[] packageRequests</i>
 * 
 * 	<i>public ScriptDevice[] scriptDevices</i>
 * 
 * 	<i>public SimCardPackageInstance[] simCardPackageInstances</i>
 * </pre>
 * */
public class PackageInstance extends DataCollection {
	/** This method is the main constructor for the PackageInstance used when creating
	 * a new object.
	 * 
	 * @param dataAccess the data access layer to which this object belongs.
	 * @param newClientObject Flag indicating if this is a newly created client object.
	 * 
	 * @see PackageInstance#PackageInstance(DataAccess, boolean) Main constructor
	 * @see PackageInstance#PackageInstance(DataAccess, DataCollection, boolean) Construct as 
	 * a child of a collection
	 * @see PackageInstance#PackageInstance(PackageInstance) Copy as a new object for saving
	 */
	public PackageInstance(DataAccess dataAccess, boolean newClientObject) {
		// The key type of this object is INT.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/** This method is the collection constructor for the PackageInstance used when creating
	 * an object that a collection holds.
	 * 
	 * @param dataAccess the data access layer to which this object belongs.
	 * @param parentCollection the collection to which this object belongs.
	 * @param newClientObject Flag indicating if this is a newly created client object.
	 * 
	 * @see PackageInstance#PackageInstance(DataAccess, boolean) Main constructor
	 * @see PackageInstance#PackageInstance(DataAccess, DataCollection, boolean) Construct as 
	 * a child of a collection
	 * @see PackageInstance#PackageInstance(PackageInstance) Copy as a new object for saving
	 */
	public PackageInstance(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		// Objects built this way belong to parentCollection. objectFactory and the newX methods
		// below use this form with this instance as the parent.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/** This method is the copy constructor for the PackageInstance used to duplicate the data 
	 * of a primary object.
	 * 
	 * @param primaryObject the primary object this copy belongs to.
	 * 
	 * @see PackageInstance#PackageInstance(DataAccess, boolean) Main constructor
	 * @see PackageInstance#PackageInstance(DataAccess, DataCollection, boolean) Construct as 
	 * a child of a collection
	 * @see PackageInstance#PackageInstance(PackageInstance) Copy as a new object for saving
	 */
	public PackageInstance(PackageInstance primaryObject) {
		// cloneDataObject passes the primary object here and copies the field values afterwards
		// through fromPackageInstance.
		super(primaryObject);
	}
	/** This method marks the object as modified when it is a primary object that is
	 * neither new nor already flagged as modified.
	 * 
	 * @param joinTransaction the transaction passed on to the superclass.
	 * */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only mark this object as modified if not already flagged
		// as modified and if this object is not a new object.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			// Each condition stops a repeat: an object already flagged as modified, a new object
			// or a non-primary copy never reaches the superclass call, so joinTransaction is
			// ignored in those cases.
			super.markModified(joinTransaction);

			if (!isReceivedObject()) {
			}
		}
	}
	
	
	/**
	 * When set, this replaces the name in toString.
	 */
	protected String m_uiDisplay = null;
	/**
	 * Each value below has a matching Modified flag. A new field needs entries in
	 * markAllModifiedFlags, clearModifiedFlags, fromPackageInstance, fromNetObject and
	 * toNetObject, or it will not be copied or sent.
	 */
	private int m_deviceReservationPolicyId = 0;
	private boolean m_deviceReservationPolicyIdModified;
	private double m_deviceSwitchFee = 0;
	private boolean m_deviceSwitchFeeModified;
	private int m_externalId = 0;
	private boolean m_externalIdModified;
	private int m_externalServerId = 0;
	private boolean m_externalServerIdModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isChinaFree = false;
	private boolean m_isChinaFreeModified;
	private boolean m_isCompound = false;
	private boolean m_isCompoundModified;
	private boolean m_isFreePremiumContent = false;
	private boolean m_isFreePremiumContentModified;
	private boolean m_isHideIsvPackage = false;
	private boolean m_isHideIsvPackageModified;
	private boolean m_isIsvPackage = false;
	private boolean m_isIsvPackageModified;
	private boolean m_isManaged = false;
	private boolean m_isManagedModified;
	private boolean m_isRemoteAccess = false;
	private boolean m_isRemoteAccessModified;
	private boolean m_isUserValidationRequired = false;
	private boolean m_isUserValidationRequiredModified;
	private int m_maxMinutesAllowed = 0;
	private boolean m_maxMinutesAllowedModified;
	private int m_motoPackageLevel = 0;
	private boolean m_motoPackageLevelModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_packageCategoryId = 0;
	private boolean m_packageCategoryIdModified;
	/**
	 * This is the loaded object paired with m_packageCategoryId; while it is set,
	 * getPackageCategoryID reports its ID. The package level, package type, scriptrunner and VDL
	 * type references below pair the same way.
	 */
	private PackageCategory m_packageCategory = null;
	private int m_packageInstanceCategory = 0;
	private boolean m_packageInstanceCategoryModified;
	private int m_packageLevelId = 0;
	private boolean m_packageLevelIdModified;
	private PackageLevel m_packageLevel = null;
	private double m_packagePricePercent = 0;
	private boolean m_packagePricePercentModified;
	private String m_packageTag = null;
	private boolean m_packageTagModified;
	private int m_packageTypeId = 0;
	private boolean m_packageTypeIdModified;
	private PackageType m_packageType = null;
	private int m_scriptrunnerWid = 0;
	private boolean m_scriptrunnerWidModified;
	private Scriptrunner m_scriptrunner = null;
	private double m_setupFee = 0;
	private boolean m_setupFeeModified;
	private boolean m_showDevices = false;
	private boolean m_showDevicesModified;
	private boolean m_showImages = false;
	private boolean m_showImagesModified;
	private int m_sponsorId = 0;
	private boolean m_sponsorIdModified;
	private String m_vdlTypeId = null;
	private boolean m_vdlTypeIdModified;
	private VdlType m_vdlType = null;
	
	/** This method sets the modified flag of every field on this object.
	 */	
	@Override
	protected void markAllModifiedFlags() {
		// This sets the id flag as well, so toNetObject will send TempID and ID.
		// fromPackageInstance calls this whenever the source is not this object's primary.
		m_deviceReservationPolicyIdModified = true;
		m_deviceSwitchFeeModified = true;
		m_externalIdModified = true;
		m_externalServerIdModified = true;
		m_idModified = true;
		m_isChinaFreeModified = true;
		m_isCompoundModified = true;
		m_isFreePremiumContentModified = true;
		m_isHideIsvPackageModified = true;
		m_isIsvPackageModified = true;
		m_isManagedModified = true;
		m_isRemoteAccessModified = true;
		m_isUserValidationRequiredModified = true;
		m_maxMinutesAllowedModified = true;
		m_motoPackageLevelModified = true;
		m_nameModified = true;
		m_packageCategoryIdModified = true;
		m_packageInstanceCategoryModified = true;
		m_packageLevelIdModified = true;
		m_packagePricePercentModified = true;
		m_packageTagModified = true;
		m_packageTypeIdModified = true;
		m_scriptrunnerWidModified = true;
		m_setupFeeModified = true;
		m_showDevicesModified = true;
		m_showImagesModified = true;
		m_sponsorIdModified = true;
		m_vdlTypeIdModified = true;
	}
	/** This method clears the modified flag of every field on this object.
	 */	
	@Override
	protected void clearModifiedFlags() {
		// Only change tracking is reset; values and references stay. toNetObject then sends
		// nothing until a setter marks a field again.
		m_deviceReservationPolicyIdModified = false;
		m_deviceSwitchFeeModified = false;
		m_externalIdModified = false;
		m_externalServerIdModified = false;
		m_idModified = false;
		m_isChinaFreeModified = false;
		m_isCompoundModified = false;
		m_isFreePremiumContentModified = false;
		m_isHideIsvPackageModified = false;
		m_isIsvPackageModified = false;
		m_isManagedModified = false;
		m_isRemoteAccessModified = false;
		m_isUserValidationRequiredModified = false;
		m_maxMinutesAllowedModified = false;
		m_motoPackageLevelModified = false;
		m_nameModified = false;
		m_packageCategoryIdModified = false;
		m_packageInstanceCategoryModified = false;
		m_packageLevelIdModified = false;
		m_packagePricePercentModified = false;
		m_packageTagModified = false;
		m_packageTypeIdModified = false;
		m_scriptrunnerWidModified = false;
		m_setupFeeModified = false;
		m_showDevicesModified = false;
		m_showImagesModified = false;
		m_sponsorIdModified = false;
		m_vdlTypeIdModified = false;
	}
	
	@Override
	public String getIDString() {
		// This goes through getID, so an object with no assigned ID reports its temporary ID.
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, before setID
		// runs.
		setID(Integer.valueOf(newID));
	}
	
	// Begin standard field methods.
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getDeviceReservationPolicyID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the deviceReservationPolicyID field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getDeviceReservationPolicyID() {
		return m_deviceReservationPolicyId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setDeviceReservationPolicyID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the deviceReservationPolicyID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setDeviceReservationPolicyID(int newValue) {

		// checkModified gets the old value, the new value and the current flag, and the field is
		// written only afterwards so that the comparison still sees the old value. Every plain
		// setter below keeps this order.
		m_deviceReservationPolicyIdModified = checkModified(m_deviceReservationPolicyId, newValue, m_deviceReservationPolicyIdModified);
		m_deviceReservationPolicyId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getDeviceSwitchFee()</p>
	 * 
	 * <p>Returns: double</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the deviceSwitchFee field.
	 * The getter method accesses the private variable.</p>
	 */
	public double getDeviceSwitchFee() {
		return m_deviceSwitchFee;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setDeviceSwitchFee()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the deviceSwitchFee field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setDeviceSwitchFee(double newValue) {

		m_deviceSwitchFeeModified = checkModified(m_deviceSwitchFee, newValue, m_deviceSwitchFeeModified);
		m_deviceSwitchFee = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getExternalID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the externalID field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getExternalID() {
		return m_externalId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setExternalID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the externalID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setExternalID(int newValue) {

		m_externalIdModified = checkModified(m_externalId, newValue, m_externalIdModified);
		m_externalId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getExternalServerID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the externalServerID field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getExternalServerID() {
		return m_externalServerId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setExternalServerID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the externalServerID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setExternalServerID(int newValue) {

		m_externalServerIdModified = checkModified(m_externalServerId, newValue, m_externalServerIdModified);
		m_externalServerId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the id field.
	 * The getter returns the temporary object ID while no ID has been assigned.</p>
	 */
	@Override
	public int getObjectID() {
		// The generic accessors delegate to getID and setID, so the temporary-ID fallback and
		// re-tracking apply to them too.
		return getID();
	}
	@Override
	public void setObjectID(int id) {
		setID(id);
	}
	public int getID() {
		// Only exactly 0 means unassigned. A negative m_id is returned as it is, not replaced by
		// the temporary ID.
		if (m_id == 0) {
			return getObjectTempID();
		} else {
			return m_id;
		}
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the id field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setID(int newValue) {
		// An object without an assigned ID is untracked here
		// and tracked again under the new ID (see also updateObjectID).
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The id flag is recomputed when the new value is zero or less, when m_objectTempID is
		// zero or more, or when an ID was already assigned. An object with a negative temporary ID
		// that receives its first positive ID keeps its flag as it was.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			// The latch is counted down only for a positive ID. Setting 0 or a negative value
			// leaves it untouched.
			m_objectIDLatch.countDown();
		}
		// This runs on every call, including when the object was not untracked above because it
		// already held this positive ID.
		trackObject();
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsChinaFree()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isChinaFree field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsChinaFree() {
		return m_isChinaFree;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsChinaFree()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isChinaFree field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsChinaFree(boolean newValue) {

		m_isChinaFreeModified = checkModified(m_isChinaFree, newValue, m_isChinaFreeModified);
		m_isChinaFree = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsCompound()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isCompound field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsCompound() {
		return m_isCompound;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsCompound()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isCompound field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsCompound(boolean newValue) {

		m_isCompoundModified = checkModified(m_isCompound, newValue, m_isCompoundModified);
		m_isCompound = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsFreePremiumContent()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isFreePremiumContent field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsFreePremiumContent() {
		return m_isFreePremiumContent;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsFreePremiumContent()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isFreePremiumContent field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsFreePremiumContent(boolean newValue) {

		m_isFreePremiumContentModified = checkModified(m_isFreePremiumContent, newValue, m_isFreePremiumContentModified);
		m_isFreePremiumContent = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsHideIsvPackage()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isHideIsvPackage field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsHideIsvPackage() {
		return m_isHideIsvPackage;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsHideIsvPackage()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isHideIsvPackage field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsHideIsvPackage(boolean newValue) {

		m_isHideIsvPackageModified = checkModified(m_isHideIsvPackage, newValue, m_isHideIsvPackageModified);
		m_isHideIsvPackage = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsIsvPackage()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isIsvPackage field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsIsvPackage() {
		return m_isIsvPackage;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsIsvPackage()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isIsvPackage field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsIsvPackage(boolean newValue) {

		m_isIsvPackageModified = checkModified(m_isIsvPackage, newValue, m_isIsvPackageModified);
		m_isIsvPackage = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsManaged()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isManaged field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsManaged() {
		return m_isManaged;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsManaged()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isManaged field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsManaged(boolean newValue) {

		m_isManagedModified = checkModified(m_isManaged, newValue, m_isManagedModified);
		m_isManaged = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsRemoteAccess()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isRemoteAccess field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsRemoteAccess() {
		return m_isRemoteAccess;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsRemoteAccess()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isRemoteAccess field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsRemoteAccess(boolean newValue) {

		m_isRemoteAccessModified = checkModified(m_isRemoteAccess, newValue, m_isRemoteAccessModified);
		m_isRemoteAccess = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getIsUserValidationRequired()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isUserValidationRequired field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getIsUserValidationRequired() {
		return m_isUserValidationRequired;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setIsUserValidationRequired()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the isUserValidationRequired field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setIsUserValidationRequired(boolean newValue) {

		m_isUserValidationRequiredModified = checkModified(m_isUserValidationRequired, newValue, m_isUserValidationRequiredModified);
		m_isUserValidationRequired = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getMaxMinutesAllowed()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the maxMinutesAllowed field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getMaxMinutesAllowed() {
		return m_maxMinutesAllowed;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setMaxMinutesAllowed()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the maxMinutesAllowed field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setMaxMinutesAllowed(int newValue) {

		m_maxMinutesAllowedModified = checkModified(m_maxMinutesAllowed, newValue, m_maxMinutesAllowedModified);
		m_maxMinutesAllowed = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getMotoPackageLevel()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the motoPackageLevel field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getMotoPackageLevel() {
		return m_motoPackageLevel;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setMotoPackageLevel()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the motoPackageLevel field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setMotoPackageLevel(int newValue) {

		m_motoPackageLevelModified = checkModified(m_motoPackageLevel, newValue, m_motoPackageLevelModified);
		m_motoPackageLevel = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getName()</p>
	 * 
	 * <p>Returns: String</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the name field.
	 * The getter method accesses the private variable.</p>
	 */
	@Override
	public String getName() {
		return m_name;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setName()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the name field.
	 * The setter method sets the field and tracks which fields have been modified.
	 * Values longer than 40 characters are truncated.</p>
	 */
	public void setName(String newValue) {

		// Truncation runs before checkModified, so the flag is computed from the value that will
		// be stored. For example, a 45-character input keeps characters 0 to 39. A null value
		// skips the length check and is stored as null.
		if (newValue != null && newValue.length() > 40) {
			newValue = newValue.substring(0, 40);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageCategoryID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageCategoryID field.
	 * The getter returns the ID of the referenced object when it is loaded.</p>
	 */
	public int getPackageCategoryID() {
		// The loaded object's ID wins over m_packageCategoryId, so an ID change on the
		// PackageCategory itself shows here without this field being rewritten.
		if (m_packageCategory != null) {
			return m_packageCategory.getID();
		}
		return m_packageCategoryId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageCategoryID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageCategoryID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageCategoryID(int newValue) {

		// Object reference for the new ID.
		PackageCategory newObj = m_dataAccess.findObject(PackageCategory.class, newValue);
		// The flag is recomputed unless three things all hold: the new ID is positive, the stored
		// ID is negative, and the lookup returns the object already held.
		if (newValue <= 0 || m_packageCategoryId >= 0 || newObj != m_packageCategory) {
			m_packageCategoryIdModified = checkModified(m_packageCategoryId, newValue, m_packageCategoryIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_packageCategory != null && m_packageCategory != newObj) {
			// The old PackageCategory is detached before the new registration, so this instance is
			// never left in two PackageCategory reverse caches.
			m_packageCategory.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (newValue != m_packageCategoryId) {
			// A pending entry left under the old ID would let
			// getAndClearUnloadedPackageCategoryRefs later point this instance back at the old
			// PackageCategory.
			removeUnloadedPackageCategoryRef(m_packageCategoryId);
		}
		// A lookup hit registers this instance directly. A miss records newValue as pending;
		// addUnloadedPackageCategoryRef ignores 0 and non-primary copies.
		if (newObj != null) {
			// Register this object with the new
			// referenced object.
			newObj.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedPackageCategoryRef(newValue);
		} else {
			// Record the new ID as unloaded.
			addUnloadedPackageCategoryRef(newValue);
		}
		// This is written last because addUnloadedPackageCategoryRef clears m_packageCategory.
		// newObj is null in that branch, so the outcome is the same.
		m_packageCategory = newObj;
		m_packageCategoryId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageCategory()</p>
	 * 
	 * <p>Returns: PackageCategory</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageCategory field.
	 * The getter method accesses the private variable.</p>
	 */
	public PackageCategory getPackageCategory() {
		// This returns null while no PackageCategory is loaded, even when m_packageCategoryId is
		// non-zero.
		if (m_packageCategory != null) {
			return m_packageCategory;
		}
		return null;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageCategory()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageCategory field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageCategory(PackageCategory newValue) {

		// A null argument becomes ID 0. That clears the reference and records nothing as pending.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// This uses the same flag rule as setPackageCategoryID, with newValue's own ID standing in
		// for a lookup.
		if (newID <= 0 || m_packageCategoryId >= 0 || newValue != m_packageCategory) {
			m_packageCategoryIdModified = checkModified(m_packageCategoryId, newID, m_packageCategoryIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_packageCategory != null && m_packageCategory != newValue) {
			m_packageCategory.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (m_packageCategoryId != newID) {
			removeUnloadedPackageCategoryRef(m_packageCategoryId);
		}
		// Now set the new object ID.
		m_packageCategoryId = newID;
		if (newValue != null) {
			// Register this object with the new
			// referenced object.
			newValue.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedPackageCategoryRef(newID);
		} else {
			// Record the new ID as unloaded.
			addUnloadedPackageCategoryRef(newID);
		}
		m_packageCategory = newValue;
	}
	
	void addUnloadedPackageCategoryRef(int refPackageCategoryID) {
		// Clear the object reference and record the
		// ID as unloaded for primary objects.
		m_packageCategory = null;
		// ID 0 means no reference, so nothing waits for it. The reference field was already
		// cleared above even in this case.
		if (refPackageCategoryID == 0) {
			return;
		}
		// Copies stay out of the shared map, so only primary objects get rebound when the
		// PackageCategory becomes available.
		if (!isPrimaryObject()) {
			return;
		}
		// The map lives on the DataAccess and is shared by every PackageInstance there. Locking on
		// the class serializes every add, remove and drain on it across all DataAccess instances.
		synchronized(PackageInstance.class) {
			// Create a new hash map if it does not
			// already exist
			if (m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs == null) {
				// The map is created lazily. The remove and drain methods set it back to null once
				// it is empty, so null and empty mean the same.
				m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs = new HashMap<Integer, Set<PackageInstance>>();
			}
			if (!m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.containsKey(refPackageCategoryID)) {
				m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.put(refPackageCategoryID, new LinkedHashSet<PackageInstance>());
			}
			// The set ignores a second add of the same instance, so repeated calls for one ID
			// leave a single entry. Iteration keeps insertion order.
			m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.get(refPackageCategoryID).add(this);
		}
	}
	
	private void removeUnloadedPackageCategoryRef(int refPackageCategoryID) {
		if (refPackageCategoryID == 0) {
			return;
		}
		// If the cache is null then return.
		if (m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs == null) {
			// This is an unlocked fast path. The check is repeated under the lock below because
			// another thread may null the map in between.
			return;
		}
		synchronized(PackageInstance.class) {
			// Recheck in case the cache was cleared
			// while waiting for the lock.
			if (m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs != null &&
					m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.containsKey(refPackageCategoryID)) {
				// The set for this ID is dropped when it empties, and the whole map is dropped
				// when no ID is pending, which keeps the rule that null means empty.
				m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.get(refPackageCategoryID).remove(this);
				if (m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.get(refPackageCategoryID).isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.remove(refPackageCategoryID);
				}
				// If the list is empty set to null
				if (m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs = null;
				}
			}
		}
	}
	
	/**
	 * This is called with a PackageCategory that is now available. Every PackageInstance waiting
	 * on its ID is pointed at it, and the set is handed to the caller. The entries are removed, so
	 * a second call for the same ID returns an empty set.
	 */
	static Collection<PackageInstance> getAndClearUnloadedPackageCategoryRefs(PackageCategory loadedPackageCategory) {
		int loadedPackageCategoryID = loadedPackageCategory.getID();
		DataAccess dataAccess = loadedPackageCategory.getDataAccess();
		synchronized(PackageInstance.class) {
			if (dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs == null) {
				// A new empty set is returned rather than null, so callers can loop over the
				// result directly.
				return new LinkedHashSet<PackageInstance>();
			}
			if (!dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.containsKey(loadedPackageCategoryID)) {
				return new LinkedHashSet<PackageInstance>();
			}
			// The removed set is returned as it is. It is no longer reachable from the map.
			Set<PackageInstance> refPackageInstances = dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.remove(loadedPackageCategoryID);
			// If the list is empty set to null
			if (dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs.isEmpty()) {
				dataAccess.s_PackageInstanceUnloadedPackageCategoryRefs = null;
			}
			// Point the waiting objects at the loaded PackageCategory.
			for (PackageInstance currPackageInstance : refPackageInstances) {
				// The field is assigned directly, so no modified flag changes and
				// m_packageCategoryId is left as it was.
				currPackageInstance.m_packageCategory = loadedPackageCategory;
			}
			return refPackageInstances;
		}
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageInstanceCategory()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageInstanceCategory field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getPackageInstanceCategory() {
		return m_packageInstanceCategory;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageInstanceCategory()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageInstanceCategory field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageInstanceCategory(int newValue) {

		m_packageInstanceCategoryModified = checkModified(m_packageInstanceCategory, newValue, m_packageInstanceCategoryModified);
		m_packageInstanceCategory = newValue;
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageLevelID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageLevelID field.
	 * The getter returns the ID of the referenced object when it is loaded.</p>
	 */
	public int getPackageLevelID() {
		// As with the category, a loaded PackageLevel's own ID is reported in preference to
		// m_packageLevelId.
		if (m_packageLevel != null) {
			return m_packageLevel.getID();
		}
		return m_packageLevelId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageLevelID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageLevelID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageLevelID(int newValue) {

		// Object reference for the new ID.
		PackageLevel newObj = m_dataAccess.findObject(PackageLevel.class, newValue);
		// The flag is skipped only when the new ID is positive, the stored ID is negative and the
		// lookup returns the PackageLevel already held.
		if (newValue <= 0 || m_packageLevelId >= 0 || newObj != m_packageLevel) {
			m_packageLevelIdModified = checkModified(m_packageLevelId, newValue, m_packageLevelIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_packageLevel != null && m_packageLevel != newObj) {
			m_packageLevel.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (newValue != m_packageLevelId) {
			// The pending entry under the old ID is dropped, or a later drain for that
			// PackageLevel would rebind this instance to it.
			removeUnloadedPackageLevelRef(m_packageLevelId);
		}
		if (newObj != null) {
			// Register this object with the new
			// referenced object.
			newObj.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedPackageLevelRef(newValue);
		} else {
			// Record the new ID as unloaded.
			addUnloadedPackageLevelRef(newValue);
		}
		// This comes after the branch because addUnloadedPackageLevelRef nulls m_packageLevel. In
		// that branch newObj is also null.
		m_packageLevel = newObj;
		m_packageLevelId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageLevel()</p>
	 * 
	 * <p>Returns: PackageLevel</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageLevel field.
	 * The getter method accesses the private variable.</p>
	 */
	public PackageLevel getPackageLevel() {
		if (m_packageLevel != null) {
			return m_packageLevel;
		}
		return null;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageLevel()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageLevel field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageLevel(PackageLevel newValue) {

		// Passing null stores ID 0 and leaves no pending entry.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if (newID <= 0 || m_packageLevelId >= 0 || newValue != m_packageLevel) {
			m_packageLevelIdModified = checkModified(m_packageLevelId, newID, m_packageLevelIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_packageLevel != null && m_packageLevel != newValue) {
			m_packageLevel.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (m_packageLevelId != newID) {
			removeUnloadedPackageLevelRef(m_packageLevelId);
		}
		// Now set the new object ID.
		m_packageLevelId = newID;
		if (newValue != null) {
			// Register this object with the new
			// referenced object.
			newValue.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedPackageLevelRef(newID);
		} else {
			// Record the new ID as unloaded.
			addUnloadedPackageLevelRef(newID);
		}
		m_packageLevel = newValue;
	}
	
	void addUnloadedPackageLevelRef(int refPackageLevelID) {
		// Clear the object reference and record the
		// ID as unloaded for primary objects.
		m_packageLevel = null;
		// Zero IDs and non-primary copies are never placed in the shared map, though the reference
		// is already cleared.
		if (refPackageLevelID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		// This uses the class-wide lock shared with the other unloaded-reference maps.
		synchronized(PackageInstance.class) {
			// Create a new hash map if it does not
			// already exist
			if (m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs == null) {
				m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs = new HashMap<Integer, Set<PackageInstance>>();
			}
			if (!m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.containsKey(refPackageLevelID)) {
				m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.put(refPackageLevelID, new LinkedHashSet<PackageInstance>());
			}
			m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.get(refPackageLevelID).add(this);
		}
	}
	
	private void removeUnloadedPackageLevelRef(int refPackageLevelID) {
		if (refPackageLevelID == 0) {
			return;
		}
		// If the cache is null then return.
		if (m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs == null) {
			// This is the unlocked early exit. The locked block rechecks because the map can be
			// nulled concurrently.
			return;
		}
		synchronized(PackageInstance.class) {
			// Recheck in case the cache was cleared
			// while waiting for the lock.
			if (m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs != null &&
					m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.containsKey(refPackageLevelID)) {
				m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.get(refPackageLevelID).remove(this);
				if (m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.get(refPackageLevelID).isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.remove(refPackageLevelID);
				}
				// If the list is empty set to null
				if (m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedPackageLevelRefs = null;
				}
			}
		}
	}
	
	/**
	 * Drains the PackageInstances waiting on this PackageLevel's ID and binds each one by direct
	 * assignment, without touching flags or m_packageLevelId.
	 */
	static Collection<PackageInstance> getAndClearUnloadedPackageLevelRefs(PackageLevel loadedPackageLevel) {
		int loadedPackageLevelID = loadedPackageLevel.getID();
		DataAccess dataAccess = loadedPackageLevel.getDataAccess();
		synchronized(PackageInstance.class) {
			if (dataAccess.s_PackageInstanceUnloadedPackageLevelRefs == null) {
				// When nothing is pending, the result is a fresh empty set, never null.
				return new LinkedHashSet<PackageInstance>();
			}
			if (!dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.containsKey(loadedPackageLevelID)) {
				return new LinkedHashSet<PackageInstance>();
			}
			Set<PackageInstance> refPackageInstances = dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.remove(loadedPackageLevelID);
			// If the list is empty set to null
			if (dataAccess.s_PackageInstanceUnloadedPackageLevelRefs.isEmpty()) {
				dataAccess.s_PackageInstanceUnloadedPackageLevelRefs = null;
			}
			// Point the waiting objects at the loaded PackageLevel.
			for (PackageInstance currPackageInstance : refPackageInstances) {
				currPackageInstance.m_packageLevel = loadedPackageLevel;
			}
			return refPackageInstances;
		}
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackagePricePercent()</p>
	 * 
	 * <p>Returns: double</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packagePricePercent field.
	 * The getter method accesses the private variable.</p>
	 */
	public double getPackagePricePercent() {
		return m_packagePricePercent;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackagePricePercent()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packagePricePercent field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackagePricePercent(double newValue) {

		m_packagePricePercentModified = checkModified(m_packagePricePercent, newValue, m_packagePricePercentModified);
		m_packagePricePercent = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageTag()</p>
	 * 
	 * <p>Returns: String</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageTag field.
	 * The getter method accesses the private variable.</p>
	 */
	public String getPackageTag() {
		return m_packageTag;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageTag()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageTag field.
	 * The setter method sets the field and tracks which fields have been modified.
	 * Values longer than 40 characters are truncated.</p>
	 */
	public void setPackageTag(String newValue) {

		if (newValue != null && newValue.length() > 40) {
			newValue = newValue.substring(0, 40);
		}
		m_packageTagModified = checkModified(m_packageTag, newValue, m_packageTagModified);
		m_packageTag = newValue;
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageTypeID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageTypeID field.
	 * The getter returns the ID of the referenced object when it is loaded.</p>
	 */
	public int getPackageTypeID() {
		// A loaded PackageType's ID takes precedence over the stored int.
		if (m_packageType != null) {
			return m_packageType.getID();
		}
		return m_packageTypeId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageTypeID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageTypeID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageTypeID(int newValue) {

		// Object reference for the new ID.
		PackageType newObj = m_dataAccess.findObject(PackageType.class, newValue);
		// The flag is left alone only when the new ID is positive, the stored ID is negative and
		// the found PackageType is the current one.
		if (newValue <= 0 || m_packageTypeId >= 0 || newObj != m_packageType) {
			m_packageTypeIdModified = checkModified(m_packageTypeId, newValue, m_packageTypeIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_packageType != null && m_packageType != newObj) {
			m_packageType.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (newValue != m_packageTypeId) {
			// The old ID's pending entry is removed so that loading that PackageType later does
			// not rebind this instance.
			removeUnloadedPackageTypeRef(m_packageTypeId);
		}
		if (newObj != null) {
			// Register this object with the new
			// referenced object.
			newObj.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedPackageTypeRef(newValue);
		} else {
			// Record the new ID as unloaded.
			addUnloadedPackageTypeRef(newValue);
		}
		// Assigned after the branch, since addUnloadedPackageTypeRef clears m_packageType.
		m_packageType = newObj;
		m_packageTypeId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getPackageType()</p>
	 * 
	 * <p>Returns: PackageType</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageType field.
	 * The getter method accesses the private variable.</p>
	 */
	public PackageType getPackageType() {
		if (m_packageType != null) {
			return m_packageType;
		}
		return null;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setPackageType()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the packageType field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setPackageType(PackageType newValue) {

		// A null PackageType maps to ID 0, which clears the link without a pending entry.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if (newID <= 0 || m_packageTypeId >= 0 || newValue != m_packageType) {
			m_packageTypeIdModified = checkModified(m_packageTypeId, newID, m_packageTypeIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_packageType != null && m_packageType != newValue) {
			m_packageType.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (m_packageTypeId != newID) {
			removeUnloadedPackageTypeRef(m_packageTypeId);
		}
		// Now set the new object ID.
		m_packageTypeId = newID;
		if (newValue != null) {
			// Register this object with the new
			// referenced object.
			newValue.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedPackageTypeRef(newID);
		} else {
			// Record the new ID as unloaded.
			addUnloadedPackageTypeRef(newID);
		}
		m_packageType = newValue;
	}
	
	void addUnloadedPackageTypeRef(int refPackageTypeID) {
		// Clear the object reference and record the
		// ID as unloaded for primary objects.
		m_packageType = null;
		// The reference is cleared first; only a primary object with a non-zero ID is recorded.
		if (refPackageTypeID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(PackageInstance.class) {
			// Create a new hash map if it does not
			// already exist
			if (m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs == null) {
				m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs = new HashMap<Integer, Set<PackageInstance>>();
			}
			if (!m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.containsKey(refPackageTypeID)) {
				m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.put(refPackageTypeID, new LinkedHashSet<PackageInstance>());
			}
			m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.get(refPackageTypeID).add(this);
		}
	}
	
	private void removeUnloadedPackageTypeRef(int refPackageTypeID) {
		if (refPackageTypeID == 0) {
			return;
		}
		// If the cache is null then return.
		if (m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs == null) {
			// This is the fast exit without locking. The locked block rechecks.
			return;
		}
		synchronized(PackageInstance.class) {
			// Recheck in case the cache was cleared
			// while waiting for the lock.
			if (m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs != null &&
					m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.containsKey(refPackageTypeID)) {
				m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.get(refPackageTypeID).remove(this);
				if (m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.get(refPackageTypeID).isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.remove(refPackageTypeID);
				}
				// If the list is empty set to null
				if (m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedPackageTypeRefs = null;
				}
			}
		}
	}
	
	/**
	 * Hands back and forgets every PackageInstance waiting on this PackageType's ID, pointing each
	 * at it. A second call finds nothing.
	 */
	static Collection<PackageInstance> getAndClearUnloadedPackageTypeRefs(PackageType loadedPackageType) {
		int loadedPackageTypeID = loadedPackageType.getID();
		DataAccess dataAccess = loadedPackageType.getDataAccess();
		synchronized(PackageInstance.class) {
			if (dataAccess.s_PackageInstanceUnloadedPackageTypeRefs == null) {
				return new LinkedHashSet<PackageInstance>();
			}
			if (!dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.containsKey(loadedPackageTypeID)) {
				return new LinkedHashSet<PackageInstance>();
			}
			Set<PackageInstance> refPackageInstances = dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.remove(loadedPackageTypeID);
			// If the list is empty set to null
			if (dataAccess.s_PackageInstanceUnloadedPackageTypeRefs.isEmpty()) {
				dataAccess.s_PackageInstanceUnloadedPackageTypeRefs = null;
			}
			// Point the waiting objects at the loaded PackageType.
			for (PackageInstance currPackageInstance : refPackageInstances) {
				currPackageInstance.m_packageType = loadedPackageType;
			}
			return refPackageInstances;
		}
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getScriptrunnerWID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the scriptrunnerWID field.
	 * The getter returns the ID of the referenced object when it is loaded.</p>
	 */
	public int getScriptrunnerWID() {
		// A loaded Scriptrunner's ID is reported in place of m_scriptrunnerWid.
		if (m_scriptrunner != null) {
			return m_scriptrunner.getID();
		}
		return m_scriptrunnerWid;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setScriptrunnerWID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the scriptrunnerWID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setScriptrunnerWID(int newValue) {

		// Object reference for the new ID.
		Scriptrunner newObj = m_dataAccess.findObject(Scriptrunner.class, newValue);
		// The flag stays untouched only for a positive new ID, a negative stored ID and an
		// unchanged lookup result.
		if (newValue <= 0 || m_scriptrunnerWid >= 0 || newObj != m_scriptrunner) {
			m_scriptrunnerWidModified = checkModified(m_scriptrunnerWid, newValue, m_scriptrunnerWidModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_scriptrunner != null && m_scriptrunner != newObj) {
			m_scriptrunner.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (newValue != m_scriptrunnerWid) {
			// The entry under the old ID is removed, or a later drain for that Scriptrunner would
			// point this instance back at it.
			removeUnloadedScriptrunnerRef(m_scriptrunnerWid);
		}
		if (newObj != null) {
			// Register this object with the new
			// referenced object.
			newObj.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedScriptrunnerRef(newValue);
		} else {
			// Record the new ID as unloaded.
			addUnloadedScriptrunnerRef(newValue);
		}
		// Set after the branch because addUnloadedScriptrunnerRef clears m_scriptrunner.
		m_scriptrunner = newObj;
		m_scriptrunnerWid = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getScriptrunner()</p>
	 * 
	 * <p>Returns: Scriptrunner</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the scriptrunner field.
	 * The getter method accesses the private variable.</p>
	 */
	public Scriptrunner getScriptrunner() {
		if (m_scriptrunner != null) {
			return m_scriptrunner;
		}
		return null;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setScriptrunner()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the scriptrunner field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setScriptrunner(Scriptrunner newValue) {

		// Null maps to 0, leaving no Scriptrunner and nothing pending.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if (newID <= 0 || m_scriptrunnerWid >= 0 || newValue != m_scriptrunner) {
			m_scriptrunnerWidModified = checkModified(m_scriptrunnerWid, newID, m_scriptrunnerWidModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_scriptrunner != null && m_scriptrunner != newValue) {
			m_scriptrunner.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (m_scriptrunnerWid != newID) {
			removeUnloadedScriptrunnerRef(m_scriptrunnerWid);
		}
		// Now set the new object ID.
		m_scriptrunnerWid = newID;
		if (newValue != null) {
			// Register this object with the new
			// referenced object.
			newValue.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedScriptrunnerRef(newID);
		} else {
			// Record the new ID as unloaded.
			addUnloadedScriptrunnerRef(newID);
		}
		m_scriptrunner = newValue;
	}
	
	void addUnloadedScriptrunnerRef(int refScriptrunnerID) {
		// Clear the object reference and record the
		// ID as unloaded for primary objects.
		m_scriptrunner = null;
		// A zero ID and non-primary copies are skipped after the reference is cleared.
		if (refScriptrunnerID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(PackageInstance.class) {
			// Create a new hash map if it does not
			// already exist
			if (m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs == null) {
				m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs = new HashMap<Integer, Set<PackageInstance>>();
			}
			if (!m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.containsKey(refScriptrunnerID)) {
				m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.put(refScriptrunnerID, new LinkedHashSet<PackageInstance>());
			}
			m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.get(refScriptrunnerID).add(this);
		}
	}
	
	private void removeUnloadedScriptrunnerRef(int refScriptrunnerID) {
		if (refScriptrunnerID == 0) {
			return;
		}
		// If the cache is null then return.
		if (m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs == null) {
			// Unlocked early return; the locked block repeats the null test.
			return;
		}
		synchronized(PackageInstance.class) {
			// Recheck in case the cache was cleared
			// while waiting for the lock.
			if (m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs != null &&
					m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.containsKey(refScriptrunnerID)) {
				m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.get(refScriptrunnerID).remove(this);
				if (m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.get(refScriptrunnerID).isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.remove(refScriptrunnerID);
				}
				// If the list is empty set to null
				if (m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs = null;
				}
			}
		}
	}
	
	/**
	 * Binds every PackageInstance waiting on this Scriptrunner's ID by direct field assignment and
	 * removes them from the map.
	 */
	static Collection<PackageInstance> getAndClearUnloadedScriptrunnerRefs(Scriptrunner loadedScriptrunner) {
		int loadedScriptrunnerID = loadedScriptrunner.getID();
		DataAccess dataAccess = loadedScriptrunner.getDataAccess();
		synchronized(PackageInstance.class) {
			if (dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs == null) {
				return new LinkedHashSet<PackageInstance>();
			}
			if (!dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.containsKey(loadedScriptrunnerID)) {
				return new LinkedHashSet<PackageInstance>();
			}
			Set<PackageInstance> refPackageInstances = dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.remove(loadedScriptrunnerID);
			// If the list is empty set to null
			if (dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs.isEmpty()) {
				dataAccess.s_PackageInstanceUnloadedScriptrunnerRefs = null;
			}
			// Point the waiting objects at the loaded Scriptrunner.
			for (PackageInstance currPackageInstance : refPackageInstances) {
				currPackageInstance.m_scriptrunner = loadedScriptrunner;
			}
			return refPackageInstances;
		}
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getSetupFee()</p>
	 * 
	 * <p>Returns: double</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the setupFee field.
	 * The getter method accesses the private variable.</p>
	 */
	public double getSetupFee() {
		return m_setupFee;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setSetupFee()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the setupFee field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setSetupFee(double newValue) {

		m_setupFeeModified = checkModified(m_setupFee, newValue, m_setupFeeModified);
		m_setupFee = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getShowDevices()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the showDevices field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getShowDevices() {
		return m_showDevices;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setShowDevices()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the showDevices field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setShowDevices(boolean newValue) {

		m_showDevicesModified = checkModified(m_showDevices, newValue, m_showDevicesModified);
		m_showDevices = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getShowImages()</p>
	 * 
	 * <p>Returns: boolean</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the showImages field.
	 * The getter method accesses the private variable.</p>
	 */
	public boolean getShowImages() {
		return m_showImages;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setShowImages()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the showImages field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setShowImages(boolean newValue) {

		m_showImagesModified = checkModified(m_showImages, newValue, m_showImagesModified);
		m_showImages = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getSponsorID()</p>
	 * 
	 * <p>Returns: int</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the sponsorID field.
	 * The getter method accesses the private variable.</p>
	 */
	public int getSponsorID() {
		return m_sponsorId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setSponsorID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the sponsorID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setSponsorID(int newValue) {

		m_sponsorIdModified = checkModified(m_sponsorId, newValue, m_sponsorIdModified);
		m_sponsorId = newValue;
	}
	
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getVdlTypeID()</p>
	 * 
	 * <p>Returns: String</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the vdlTypeID field.
	 * The getter returns the ID of the referenced object when it is loaded.</p>
	 */
	public String getVdlTypeID() {
		// A loaded VdlType's ID is preferred over the stored string.
		if (m_vdlType != null) {
			return m_vdlType.getID();
		}
		return m_vdlTypeId;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setVdlTypeID()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the vdlTypeID field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setVdlTypeID(String newValue) {

		// Object reference for the new ID.
		VdlType newObj = m_dataAccess.findObject(VdlType.class, newValue);
		// && binds tighter than ||, so the middle test reads "stored ID is neither null nor
		// empty". The flag is left alone only when the new ID is non-empty, the stored ID is null
		// or empty, and the lookup returns the current VdlType.
		if (newValue == null || newValue.length() <= 0 || m_vdlTypeId != null && m_vdlTypeId.length() != 0 || newObj == null || newObj != m_vdlType) {
			m_vdlTypeIdModified = checkModified(m_vdlTypeId, newValue, m_vdlTypeIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_vdlType != null && m_vdlType != newObj) {
			m_vdlType.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (newValue != m_vdlTypeId) {
			removeUnloadedVdlTypeRef(m_vdlTypeId);
		}
		if (newObj != null) {
			// Register this object with the new
			// referenced object.
			newObj.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedVdlTypeRef(newValue);
		} else {
			// Record the new ID as unloaded.
			addUnloadedVdlTypeRef(newValue);
		}
		// Assigned after the branch because addUnloadedVdlTypeRef clears m_vdlType.
		m_vdlType = newObj;
		m_vdlTypeId = newValue;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: getVdlType()</p>
	 * 
	 * <p>Returns: VdlType</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the vdlType field.
	 * The getter method accesses the private variable.</p>
	 */
	public VdlType getVdlType() {
		if (m_vdlType != null) {
			return m_vdlType;
		}
		return null;
	}
	/* <p><b>Field Information:</b></p>
	 * 
	 * <p>Method Name: setVdlType()</p>
	 * 
	 * <p>Returns: (void)</p>
	 * 
	 * <p>Summary: This method implements the behavior for field accessor of the vdlType field.
	 * The setter method sets the field and tracks which fields have been modified.</p>
	 */
	public void setVdlType(VdlType newValue) {

		// A null VdlType gives a null ID. addUnloadedVdlTypeRef then records nothing.
		String newID = null;
		if (newValue != null) {
			newID = newValue.getID();
		}
		if (newID == null || newID.length() <= 0 || m_vdlTypeId != null && m_vdlTypeId.length() != 0 || newValue != m_vdlType) {
			m_vdlTypeIdModified = checkModified(m_vdlTypeId, newID, m_vdlTypeIdModified);
		}
		// Track if the old object is no longer valid
		// and remove this object from reverse caching.
		if (m_vdlType != null && m_vdlType != newValue) {
			m_vdlType.removeRefPackageInstance(this);
		}
		// Remove the old ID from the unloaded reference cache.
		if (m_vdlTypeId != newID) {
			removeUnloadedVdlTypeRef(m_vdlTypeId);
		}
		// Now set the new object ID.
		m_vdlTypeId = newID;
		if (newValue != null) {
			// Register this object with the new
			// referenced object.
			newValue.addRefPackageInstance(this);
			// Remove from the unloaded cache for the new
			// object ID if it exists in cache.
			removeUnloadedVdlTypeRef(newID);
		} else {
			// Record the new ID as unloaded.
			addUnloadedVdlTypeRef(newID);
		}
		m_vdlType = newValue;
	}
	
	void addUnloadedVdlTypeRef(String refVdlTypeID) {
		// Clear the object reference and record the
		// ID as unloaded for primary objects.
		m_vdlType = null;
		// Only null is skipped here, whereas the int variants skip 0. An empty string is stored as
		// a key.
		if (refVdlTypeID == null) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(PackageInstance.class) {
			// Create a new hash map if it does not
			// already exist
			if (m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs == null) {
				// Keys are Strings compared with equals, so two equal ID strings share one pending
				// set.
				m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs = new HashMap<String, Set<PackageInstance>>();
			}
			if (!m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.containsKey(refVdlTypeID)) {
				m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.put(refVdlTypeID, new LinkedHashSet<PackageInstance>());
			}
			m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.get(refVdlTypeID).add(this);
		}
	}
	
	private void removeUnloadedVdlTypeRef(String refVdlTypeID) {
		if (refVdlTypeID == null) {
			return;
		}
		// If the cache is null then return.
		if (m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs == null) {
			// Unlocked early return; the locked block repeats the null test.
			return;
		}
		synchronized(PackageInstance.class) {
			// Recheck in case the cache was cleared
			// while waiting for the lock.
			if (m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs != null &&
					m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.containsKey(refVdlTypeID)) {
				m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.get(refVdlTypeID).remove(this);
				if (m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.get(refVdlTypeID).isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.remove(refVdlTypeID);
				}
				// If the list is empty set to null
				if (m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.isEmpty()) {
					m_dataAccess.s_PackageInstanceUnloadedVdlTypeRefs = null;
				}
			}
		}
	}
	
	/**
	 * Waiting PackageInstances are matched by the loaded VdlType's string ID and bound directly,
	 * without flag changes.
	 */
	static Collection<PackageInstance> getAndClearUnloadedVdlTypeRefs(VdlType loadedVdlType) {
		String loadedVdlTypeID = loadedVdlType.getID();
		DataAccess dataAccess = loadedVdlType.getDataAccess();
		synchronized(PackageInstance.class) {
			if (dataAccess.s_PackageInstanceUnloadedVdlTypeRefs == null) {
				return new LinkedHashSet<PackageInstance>();
			}
			if (!dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.containsKey(loadedVdlTypeID)) {
				return new LinkedHashSet<PackageInstance>();
			}
			Set<PackageInstance> refPackageInstances = dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.remove(loadedVdlTypeID);
			// If the list is empty set to null
			if (dataAccess.s_PackageInstanceUnloadedVdlTypeRefs.isEmpty()) {
				dataAccess.s_PackageInstanceUnloadedVdlTypeRefs = null;
			}
			// Point the waiting objects at the loaded VdlType.
			for (PackageInstance currPackageInstance : refPackageInstances) {
				currPackageInstance.m_vdlType = loadedVdlType;
			}
			return refPackageInstances;
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getCertificationPrograms()</p>
	 * 
	 * <p>Returns: CertificationProgram[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the certificationProgram collection.</p>
	 */
	private Collection<CertificationProgram> m_reverseCertificationProgramCache = null;
	/**
	 * loadCollection runs before the cache is read. The result is a new array, so changing it does
	 * not affect the cache.
	 */
	public CertificationProgram[] getCertificationPrograms() {
		Set<CertificationProgram> returnObjects = new LinkedHashSet<CertificationProgram>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reverseCertificationProgramCache != null) {
			// There is a second null check under the lock because removeRefCertificationProgram
			// can set the cache to null between the first check and acquiring the lock.
			synchronized(this) {
				if (m_reverseCertificationProgramCache != null) {
					returnObjects.addAll(m_reverseCertificationProgramCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationProgram[0]);
	}
	public void addRefCertificationProgram(CertificationProgram addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		// Lazy creation with a recheck under the lock, so two threads cannot each install a set
		// and lose an entry.
		if (m_reverseCertificationProgramCache == null) {
			synchronized(this) {
				if (m_reverseCertificationProgramCache == null) {
					m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseCertificationProgramCache == null) {
				m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
			}
			m_reverseCertificationProgramCache.add(addObj);
		}
	}
	/**
	 * Removing the last entry sets the field back to null, which the getter and untrackReferences
	 * treat as an empty collection.
	 */
	void removeRefCertificationProgram(CertificationProgram removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseCertificationProgramCache != null) {
			synchronized(this) {
				if (m_reverseCertificationProgramCache != null) {
					m_reverseCertificationProgramCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reverseCertificationProgramCache.isEmpty()) {
						m_reverseCertificationProgramCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getCustomerPackageInstances()</p>
	 * 
	 * <p>Returns: CustomerPackageInstance[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the customerPackageInstance collection.</p>
	 */
	private Collection<CustomerPackageInstance> m_reverseCustomerPackageInstanceCache = null;
	/**
	 * Same snapshot pattern as getCertificationPrograms: load first, copy under the lock, and
	 * return a new array.
	 */
	public CustomerPackageInstance[] getCustomerPackageInstances() {
		Set<CustomerPackageInstance> returnObjects = new LinkedHashSet<CustomerPackageInstance>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reverseCustomerPackageInstanceCache != null) {
			synchronized(this) {
				if (m_reverseCustomerPackageInstanceCache != null) {
					returnObjects.addAll(m_reverseCustomerPackageInstanceCache);
				}
			}
		}
		return returnObjects.toArray(new CustomerPackageInstance[0]);
	}
	/**
	 * Null and non-primary objects are ignored, so copies never appear in this collection.
	 */
	public void addRefCustomerPackageInstance(CustomerPackageInstance addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseCustomerPackageInstanceCache == null) {
			synchronized(this) {
				if (m_reverseCustomerPackageInstanceCache == null) {
					m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseCustomerPackageInstanceCache == null) {
				m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
			}
			m_reverseCustomerPackageInstanceCache.add(addObj);
		}
	}
	/**
	 * An empty cache is reset to null after the removal.
	 */
	void removeRefCustomerPackageInstance(CustomerPackageInstance removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseCustomerPackageInstanceCache != null) {
			synchronized(this) {
				if (m_reverseCustomerPackageInstanceCache != null) {
					m_reverseCustomerPackageInstanceCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reverseCustomerPackageInstanceCache.isEmpty()) {
						m_reverseCustomerPackageInstanceCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getCustomerPackageInstanceDevices()</p>
	 * 
	 * <p>Returns: CustomerPackageInstanceDevice[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the customerPackageInstanceDevice collection.</p>
	 */
	private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;
	/**
	 * Returns a snapshot array, empty when no cache exists.
	 */
	public CustomerPackageInstanceDevice[] getCustomerPackageInstanceDevices() {
		Set<CustomerPackageInstanceDevice> returnObjects = new LinkedHashSet<CustomerPackageInstanceDevice>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reverseCustomerPackageInstanceDeviceCache != null) {
			synchronized(this) {
				if (m_reverseCustomerPackageInstanceDeviceCache != null) {
					returnObjects.addAll(m_reverseCustomerPackageInstanceDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new CustomerPackageInstanceDevice[0]);
	}
	/**
	 * Only primary CustomerPackageInstanceDevice objects are kept. A duplicate add is absorbed by
	 * the set.
	 */
	public void addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseCustomerPackageInstanceDeviceCache == null) {
			synchronized(this) {
				if (m_reverseCustomerPackageInstanceDeviceCache == null) {
					m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseCustomerPackageInstanceDeviceCache == null) {
				m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
			}
			m_reverseCustomerPackageInstanceDeviceCache.add(addObj);
		}
	}
	void removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseCustomerPackageInstanceDeviceCache != null) {
			synchronized(this) {
				if (m_reverseCustomerPackageInstanceDeviceCache != null) {
					m_reverseCustomerPackageInstanceDeviceCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reverseCustomerPackageInstanceDeviceCache.isEmpty()) {
						m_reverseCustomerPackageInstanceDeviceCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getCustomerUsages()</p>
	 * 
	 * <p>Returns: CustomerUsage[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the customerUsage collection.</p>
	 */
	private Collection<CustomerUsage> m_reverseCustomerUsageCache = null;
	/**
	 * The result is a fresh array and is empty when the cache is null.
	 */
	public CustomerUsage[] getCustomerUsages() {
		Set<CustomerUsage> returnObjects = new LinkedHashSet<CustomerUsage>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reverseCustomerUsageCache != null) {
			synchronized(this) {
				if (m_reverseCustomerUsageCache != null) {
					returnObjects.addAll(m_reverseCustomerUsageCache);
				}
			}
		}
		return returnObjects.toArray(new CustomerUsage[0]);
	}
	/**
	 * A null argument or a copy returns without creating the cache.
	 */
	public void addRefCustomerUsage(CustomerUsage addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseCustomerUsageCache == null) {
			synchronized(this) {
				if (m_reverseCustomerUsageCache == null) {
					m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseCustomerUsageCache == null) {
				m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
			}
			m_reverseCustomerUsageCache.add(addObj);
		}
	}
	void removeRefCustomerUsage(CustomerUsage removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseCustomerUsageCache != null) {
			synchronized(this) {
				if (m_reverseCustomerUsageCache != null) {
					m_reverseCustomerUsageCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reverseCustomerUsageCache.isEmpty()) {
						m_reverseCustomerUsageCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getPackageInstanceDevices()</p>
	 * 
	 * <p>Returns: PackageInstanceDevice[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the packageInstanceDevice collection.</p>
	 */
	private Collection<PackageInstanceDevice> m_reversePackageInstanceDeviceCache = null;
	/**
	 * Snapshot copy taken under the lock after loadCollection.
	 */
	public PackageInstanceDevice[] getPackageInstanceDevices() {
		Set<PackageInstanceDevice> returnObjects = new LinkedHashSet<PackageInstanceDevice>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reversePackageInstanceDeviceCache != null) {
			synchronized(this) {
				if (m_reversePackageInstanceDeviceCache != null) {
					returnObjects.addAll(m_reversePackageInstanceDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new PackageInstanceDevice[0]);
	}
	/**
	 * Ignores null and non-primary objects, and creates the set on first use.
	 */
	public void addRefPackageInstanceDevice(PackageInstanceDevice addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reversePackageInstanceDeviceCache == null) {
			synchronized(this) {
				if (m_reversePackageInstanceDeviceCache == null) {
					m_reversePackageInstanceDeviceCache = new LinkedHashSet<PackageInstanceDevice>();
				}
			}
		}
		synchronized(this) {
			if (m_reversePackageInstanceDeviceCache == null) {
				m_reversePackageInstanceDeviceCache = new LinkedHashSet<PackageInstanceDevice>();
			}
			m_reversePackageInstanceDeviceCache.add(addObj);
		}
	}
	void removeRefPackageInstanceDevice(PackageInstanceDevice removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reversePackageInstanceDeviceCache != null) {
			synchronized(this) {
				if (m_reversePackageInstanceDeviceCache != null) {
					m_reversePackageInstanceDeviceCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reversePackageInstanceDeviceCache.isEmpty()) {
						m_reversePackageInstanceDeviceCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getPackageRequests()</p>
	 * 
	 * <p>Returns: PackageRequest[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the packageRequest collection.</p>
	 */
	private Collection<PackageRequest> m_reversePackageRequestCache = null;
	/**
	 * Returns a new array each call. An absent cache gives length 0.
	 */
	public PackageRequest[] getPackageRequests() {
		Set<PackageRequest> returnObjects = new LinkedHashSet<PackageRequest>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reversePackageRequestCache != null) {
			synchronized(this) {
				if (m_reversePackageRequestCache != null) {
					returnObjects.addAll(m_reversePackageRequestCache);
				}
			}
		}
		return returnObjects.toArray(new PackageRequest[0]);
	}
	/**
	 * Only primary PackageRequest objects enter the cache.
	 */
	public void addRefPackageRequest(PackageRequest addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reversePackageRequestCache == null) {
			synchronized(this) {
				if (m_reversePackageRequestCache == null) {
					m_reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
				}
			}
		}
		synchronized(this) {
			if (m_reversePackageRequestCache == null) {
				m_reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
			}
			m_reversePackageRequestCache.add(addObj);
		}
	}
	void removeRefPackageRequest(PackageRequest removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reversePackageRequestCache != null) {
			synchronized(this) {
				if (m_reversePackageRequestCache != null) {
					m_reversePackageRequestCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reversePackageRequestCache.isEmpty()) {
						m_reversePackageRequestCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getScriptDevices()</p>
	 * 
	 * <p>Returns: ScriptDevice[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the scriptDevice collection.</p>
	 */
	private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;
	/**
	 * Snapshot taken after loadCollection.
	 */
	public ScriptDevice[] getScriptDevices() {
		Set<ScriptDevice> returnObjects = new LinkedHashSet<ScriptDevice>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reverseScriptDeviceCache != null) {
			synchronized(this) {
				if (m_reverseScriptDeviceCache != null) {
					returnObjects.addAll(m_reverseScriptDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptDevice[0]);
	}
	/**
	 * Null and non-primary ScriptDevice objects are skipped.
	 */
	public void addRefScriptDevice(ScriptDevice addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseScriptDeviceCache == null) {
			synchronized(this) {
				if (m_reverseScriptDeviceCache == null) {
					m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseScriptDeviceCache == null) {
				m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
			}
			m_reverseScriptDeviceCache.add(addObj);
		}
	}
	void removeRefScriptDevice(ScriptDevice removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseScriptDeviceCache != null) {
			synchronized(this) {
				if (m_reverseScriptDeviceCache != null) {
					m_reverseScriptDeviceCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reverseScriptDeviceCache.isEmpty()) {
						m_reverseScriptDeviceCache = null;
					}
				}
			}
		}
	}
	
	/** <p><b>Collection Information:</b></p>
	 * 
	 * <p>Method Name: getSimCardPackageInstances()</p>
	 * 
	 * <p>Returns: SimCardPackageInstance[]</p>
	 * 
	 * <p>Summary: This method implements the behavior for collection accessor of the simCardPackageInstance collection.</p>
	 */
	private Collection<SimCardPackageInstance> m_reverseSimCardPackageInstanceCache = null;
	/**
	 * Returns a new array; it is empty while the cache is null.
	 */
	public SimCardPackageInstance[] getSimCardPackageInstances() {
		Set<SimCardPackageInstance> returnObjects = new LinkedHashSet<SimCardPackageInstance>();
		loadCollection();
		// Add the objects held in the reverse cache.
		if (m_reverseSimCardPackageInstanceCache != null) {
			synchronized(this) {
				if (m_reverseSimCardPackageInstanceCache != null) {
					returnObjects.addAll(m_reverseSimCardPackageInstanceCache);
				}
			}
		}
		return returnObjects.toArray(new SimCardPackageInstance[0]);
	}
	/**
	 * Copies and null are ignored. The set keeps one entry per object.
	 */
	public void addRefSimCardPackageInstance(SimCardPackageInstance addObj) {
		if (addObj == null) {
			return;
		}
		// Only include primary objects in the
		// collection.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseSimCardPackageInstanceCache == null) {
			synchronized(this) {
				if (m_reverseSimCardPackageInstanceCache == null) {
					m_reverseSimCardPackageInstanceCache = new LinkedHashSet<SimCardPackageInstance>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseSimCardPackageInstanceCache == null) {
				m_reverseSimCardPackageInstanceCache = new LinkedHashSet<SimCardPackageInstance>();
			}
			m_reverseSimCardPackageInstanceCache.add(addObj);
		}
	}
	void removeRefSimCardPackageInstance(SimCardPackageInstance removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseSimCardPackageInstanceCache != null) {
			synchronized(this) {
				if (m_reverseSimCardPackageInstanceCache != null) {
					m_reverseSimCardPackageInstanceCache.remove(removeObj);
					// If the collection is empty set to null
					if (m_reverseSimCardPackageInstanceCache.isEmpty()) {
						m_reverseSimCardPackageInstanceCache = null;
					}
				}
			}
		}
	}
	
	/**
	 * Passing null makes toString fall back to the name. This value has no modified flag and is
	 * never sent.
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	
	// Begin overridden methods
	@Override
	public void fromString(String name) {
		// This goes through setName, so input over 40 characters is truncated and the name flag is
		// updated.
		setName(name);
	}
	
	@Override
	public String toString() {
		// The result can be null when neither the UI display text nor the name is set.
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return m_name;
	}
	
	@Override
	public void trackReferences() {
		// Non-primary copies neither collect referrers nor register with referenced objects.
		if (!isPrimaryObject()) {
			return;
		}
		// Referrers that recorded this instance's ID while it was unloaded are drained first, and
		// each is moved into the matching reverse cache.
		for (CertificationProgram refCertificationProgram : CertificationProgram.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefCertificationProgram(refCertificationProgram);
		}
		for (CustomerPackageInstance refCustomerPackageInstance : CustomerPackageInstance.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefCustomerPackageInstance(refCustomerPackageInstance);
		}
		for (CustomerPackageInstanceDevice refCustomerPackageInstanceDevice : CustomerPackageInstanceDevice.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefCustomerPackageInstanceDevice(refCustomerPackageInstanceDevice);
		}
		for (CustomerUsage refCustomerUsage : CustomerUsage.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefCustomerUsage(refCustomerUsage);
		}
		for (PackageInstanceDevice refPackageInstanceDevice : PackageInstanceDevice.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefPackageInstanceDevice(refPackageInstanceDevice);
		}
		for (PackageRequest refPackageRequest : PackageRequest.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefPackageRequest(refPackageRequest);
		}
		for (ScriptDevice refScriptDevice : ScriptDevice.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefScriptDevice(refScriptDevice);
		}
		for (SimCardPackageInstance refSimCardPackageInstance : SimCardPackageInstance.getAndClearUnloadedPackageInstanceRefs(this)) {
			addRefSimCardPackageInstance(refSimCardPackageInstance);
		}
		// An unset reference is looked up by its stored ID. A miss records the ID as pending so
		// that getAndClearUnloadedPackageCategoryRefs can bind it later. ID 0 records nothing.
		if (m_packageCategory == null) {
			m_packageCategory = m_dataAccess.findObject(PackageCategory.class, m_packageCategoryId);
		}
		if (m_packageCategory != null) {
			m_packageCategory.addRefPackageInstance(this);
		} else {
			addUnloadedPackageCategoryRef(m_packageCategoryId);
		}
		if (m_packageLevel == null) {
			m_packageLevel = m_dataAccess.findObject(PackageLevel.class, m_packageLevelId);
		}
		if (m_packageLevel != null) {
			m_packageLevel.addRefPackageInstance(this);
		} else {
			addUnloadedPackageLevelRef(m_packageLevelId);
		}
		if (m_packageType == null) {
			m_packageType = m_dataAccess.findObject(PackageType.class, m_packageTypeId);
		}
		if (m_packageType != null) {
			m_packageType.addRefPackageInstance(this);
		} else {
			addUnloadedPackageTypeRef(m_packageTypeId);
		}
		if (m_scriptrunner == null) {
			m_scriptrunner = m_dataAccess.findObject(Scriptrunner.class, m_scriptrunnerWid);
		}
		if (m_scriptrunner != null) {
			m_scriptrunner.addRefPackageInstance(this);
		} else {
			addUnloadedScriptrunnerRef(m_scriptrunnerWid);
		}
		// VdlType is keyed by its String ID; a null ID is looked up but never recorded as pending.
		if (m_vdlType == null) {
			m_vdlType = m_dataAccess.findObject(VdlType.class, m_vdlTypeId);
		}
		if (m_vdlType != null) {
			m_vdlType.addRefPackageInstance(this);
		} else {
			addUnloadedVdlTypeRef(m_vdlTypeId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Copies hold no reverse caches or registrations to undo.
		if (!isPrimaryObject()) {
			return;
		}
		// Each cache is swapped out under the lock and processed after release, so calls into
		// referrers never run while this object's monitor is held.
		Collection<CertificationProgram> reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
		synchronized(this) {
			if (m_reverseCertificationProgramCache != null) {
				reverseCertificationProgramCache = m_reverseCertificationProgramCache;
				m_reverseCertificationProgramCache = null;
			}
		}
		// When unloading, every referrer records this ID as pending, matching what trackReferences
		// drains. Otherwise the swapped-out cache is simply dropped.
		if (unloadingObject) {
			for (CertificationProgram reverseCertificationProgram : reverseCertificationProgramCache) {
				// getID gives the temporary ID while no ID is assigned, so that value is what the
				// referrer records.
				reverseCertificationProgram.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<CustomerPackageInstance> reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
		synchronized(this) {
			if (m_reverseCustomerPackageInstanceCache != null) {
				reverseCustomerPackageInstanceCache = m_reverseCustomerPackageInstanceCache;
				m_reverseCustomerPackageInstanceCache = null;
			}
		}
		if (unloadingObject) {
			for (CustomerPackageInstance reverseCustomerPackageInstance : reverseCustomerPackageInstanceCache) {
				reverseCustomerPackageInstance.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<CustomerPackageInstanceDevice> reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
		synchronized(this) {
			if (m_reverseCustomerPackageInstanceDeviceCache != null) {
				reverseCustomerPackageInstanceDeviceCache = m_reverseCustomerPackageInstanceDeviceCache;
				m_reverseCustomerPackageInstanceDeviceCache = null;
			}
		}
		if (unloadingObject) {
			for (CustomerPackageInstanceDevice reverseCustomerPackageInstanceDevice : reverseCustomerPackageInstanceDeviceCache) {
				reverseCustomerPackageInstanceDevice.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<CustomerUsage> reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
		synchronized(this) {
			if (m_reverseCustomerUsageCache != null) {
				reverseCustomerUsageCache = m_reverseCustomerUsageCache;
				m_reverseCustomerUsageCache = null;
			}
		}
		if (unloadingObject) {
			for (CustomerUsage reverseCustomerUsage : reverseCustomerUsageCache) {
				reverseCustomerUsage.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<PackageInstanceDevice> reversePackageInstanceDeviceCache = new LinkedHashSet<PackageInstanceDevice>();
		synchronized(this) {
			if (m_reversePackageInstanceDeviceCache != null) {
				reversePackageInstanceDeviceCache = m_reversePackageInstanceDeviceCache;
				m_reversePackageInstanceDeviceCache = null;
			}
		}
		if (unloadingObject) {
			for (PackageInstanceDevice reversePackageInstanceDevice : reversePackageInstanceDeviceCache) {
				reversePackageInstanceDevice.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<PackageRequest> reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
		synchronized(this) {
			if (m_reversePackageRequestCache != null) {
				reversePackageRequestCache = m_reversePackageRequestCache;
				m_reversePackageRequestCache = null;
			}
		}
		if (unloadingObject) {
			for (PackageRequest reversePackageRequest : reversePackageRequestCache) {
				reversePackageRequest.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<ScriptDevice> reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
		synchronized(this) {
			if (m_reverseScriptDeviceCache != null) {
				reverseScriptDeviceCache = m_reverseScriptDeviceCache;
				m_reverseScriptDeviceCache = null;
			}
		}
		if (unloadingObject) {
			for (ScriptDevice reverseScriptDevice : reverseScriptDeviceCache) {
				reverseScriptDevice.addUnloadedPackageInstanceRef(getID());
			}
		}
		Collection<SimCardPackageInstance> reverseSimCardPackageInstanceCache = new LinkedHashSet<SimCardPackageInstance>();
		synchronized(this) {
			if (m_reverseSimCardPackageInstanceCache != null) {
				reverseSimCardPackageInstanceCache = m_reverseSimCardPackageInstanceCache;
				m_reverseSimCardPackageInstanceCache = null;
			}
		}
		if (unloadingObject) {
			for (SimCardPackageInstance reverseSimCardPackageInstance : reverseSimCardPackageInstanceCache) {
				reverseSimCardPackageInstance.addUnloadedPackageInstanceRef(getID());
			}
		}
		// Remove this object from the referenced objects if they exist.
		if (m_packageCategory != null) {
			// Forward links are undone as well. This instance is removed from each referenced
			// object's reverse cache and from any pending entry under the stored ID, so no later
			// drain rebinds it.
			m_packageCategory.removeRefPackageInstance(this);
			m_packageCategory = null;
		}
		removeUnloadedPackageCategoryRef(m_packageCategoryId);
		if (m_packageLevel != null) {
			m_packageLevel.removeRefPackageInstance(this);
			m_packageLevel = null;
		}
		removeUnloadedPackageLevelRef(m_packageLevelId);
		if (m_packageType != null) {
			m_packageType.removeRefPackageInstance(this);
			m_packageType = null;
		}
		removeUnloadedPackageTypeRef(m_packageTypeId);
		if (m_scriptrunner != null) {
			m_scriptrunner.removeRefPackageInstance(this);
			m_scriptrunner = null;
		}
		removeUnloadedScriptrunnerRef(m_scriptrunnerWid);
		if (m_vdlType != null) {
			m_vdlType.removeRefPackageInstance(this);
			m_vdlType = null;
		}
		removeUnloadedVdlTypeRef(m_vdlTypeId);
	}
	
	@Override
	protected void deleteCascade() {
		// Deletes every referrer in the eight collections. Each loop walks an array snapshot, so
		// cache changes made by delete do not disturb iteration. Entries already deleted are
		// skipped.
		int index = 0;
		CertificationProgram[] m_packageInstanceCertificationProgramList = getCertificationPrograms();
		for (index = 0; index < m_packageInstanceCertificationProgramList.length; index++) {
			if (!m_packageInstanceCertificationProgramList[index].isDeletedObject()) {
				m_packageInstanceCertificationProgramList[index].delete();
			}
		}
		CustomerPackageInstance[] m_packageInstanceCustomerPackageInstanceList = getCustomerPackageInstances();
		for (index = 0; index < m_packageInstanceCustomerPackageInstanceList.length; index++) {
			if (!m_packageInstanceCustomerPackageInstanceList[index].isDeletedObject()) {
				m_packageInstanceCustomerPackageInstanceList[index].delete();
			}
		}
		CustomerPackageInstanceDevice[] m_packageInstanceCustomerPackageInstanceDeviceList = getCustomerPackageInstanceDevices();
		for (index = 0; index < m_packageInstanceCustomerPackageInstanceDeviceList.length; index++) {
			if (!m_packageInstanceCustomerPackageInstanceDeviceList[index].isDeletedObject()) {
				m_packageInstanceCustomerPackageInstanceDeviceList[index].delete();
			}
		}
		CustomerUsage[] m_packageInstanceCustomerUsageList = getCustomerUsages();
		for (index = 0; index < m_packageInstanceCustomerUsageList.length; index++) {
			if (!m_packageInstanceCustomerUsageList[index].isDeletedObject()) {
				m_packageInstanceCustomerUsageList[index].delete();
			}
		}
		PackageInstanceDevice[] m_packageInstancePackageInstanceDeviceList = getPackageInstanceDevices();
		for (index = 0; index < m_packageInstancePackageInstanceDeviceList.length; index++) {
			if (!m_packageInstancePackageInstanceDeviceList[index].isDeletedObject()) {
				m_packageInstancePackageInstanceDeviceList[index].delete();
			}
		}
		PackageRequest[] m_packageInstancePackageRequestList = getPackageRequests();
		for (index = 0; index < m_packageInstancePackageRequestList.length; index++) {
			if (!m_packageInstancePackageRequestList[index].isDeletedObject()) {
				m_packageInstancePackageRequestList[index].delete();
			}
		}
		ScriptDevice[] m_packageInstanceScriptDeviceList = getScriptDevices();
		for (index = 0; index < m_packageInstanceScriptDeviceList.length; index++) {
			if (!m_packageInstanceScriptDeviceList[index].isDeletedObject()) {
				m_packageInstanceScriptDeviceList[index].delete();
			}
		}
		SimCardPackageInstance[] m_packageInstanceSimCardPackageInstanceList = getSimCardPackageInstances();
		for (index = 0; index < m_packageInstanceSimCardPackageInstanceList.length; index++) {
			if (!m_packageInstanceSimCardPackageInstanceList[index].isDeletedObject()) {
				m_packageInstanceSimCardPackageInstanceList[index].delete();
			}
		}
	}
	
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof PackageInstance)) {
			return false;
		}
		PackageInstance aObject = (PackageInstance)thatObject;
		// Another PackageInstance is equal when either its ID or its temporary ID matches this
		// object.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		// Objects are matched by ID or temporary ID, so all share one hash code.
		return 0;
	}
	
	/**
	 * Replaces a temporary ID with a new one in this object's own ID and in any reference holding
	 * it, and returns true if anything changed. objectNewID must be numeric, or Integer.valueOf
	 * throws NumberFormatException.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject>objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// getClass equality is exact, so a subclass instance is not matched by
		// PackageInstance.class.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// References are rewritten through their ID setters, so the object lookup, reverse-cache
		// registration and pending entries are redone for the new ID.
		if (objectType.equals(PackageCategory.class) && m_packageCategoryId == objectTempID) {
			setPackageCategoryID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(PackageLevel.class) && m_packageLevelId == objectTempID) {
			setPackageLevelID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(PackageType.class) && m_packageTypeId == objectTempID) {
			setPackageTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Scriptrunner.class) && m_scriptrunnerWid == objectTempID) {
			setScriptrunnerWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// Only update the clone if it exists
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The field is read once into a local, so a concurrent change of m_beforeChangedClone
		// cannot separate the null check from its use.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The clone gets the same rewrite, then untrackReferences(false) drops its reverse
			// caches without recording pending entries.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject() {
		// The clone is built against the primary object and then filled from this object with IDs
		// included.
		PackageInstance cloneObj = new PackageInstance((PackageInstance)m_primaryObject);
		cloneObj.fromPackageInstance(this, true);
		return cloneObj;
	}
	
	@Override
	public void fromDataObject(DataObject importObj) {
		// Any DataObject that is not a PackageInstance fails the cast with ClassCastException.
		fromPackageInstance((PackageInstance)importObj, true);
	}
	
	public void fromPackageInstance(PackageInstance importObj, boolean copyIDs) {
		// Each setter call is followed by copying the source's flag, so the flags end up mirroring
		// the source whatever the setter decided.
		setDeviceReservationPolicyID(importObj.getDeviceReservationPolicyID());
		m_deviceReservationPolicyIdModified = importObj.m_deviceReservationPolicyIdModified;
		setDeviceSwitchFee(importObj.getDeviceSwitchFee());
		m_deviceSwitchFeeModified = importObj.m_deviceSwitchFeeModified;
		setExternalID(importObj.getExternalID());
		m_externalIdModified = importObj.m_externalIdModified;
		setExternalServerID(importObj.getExternalServerID());
		m_externalServerIdModified = importObj.m_externalServerIdModified;
		if (copyIDs) {
			// The temporary ID is copied before setID because setID reads m_objectTempID to decide
			// the id flag, and getID falls back to it while m_id is 0.
			m_objectTempID = importObj.m_objectTempID;
			// A source with no assigned ID leaves this object's m_id unchanged. Only the temporary
			// ID and the flag are taken over.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsChinaFree(importObj.getIsChinaFree());
		m_isChinaFreeModified = importObj.m_isChinaFreeModified;
		setIsCompound(importObj.getIsCompound());
		m_isCompoundModified = importObj.m_isCompoundModified;
		setIsFreePremiumContent(importObj.getIsFreePremiumContent());
		m_isFreePremiumContentModified = importObj.m_isFreePremiumContentModified;
		setIsHideIsvPackage(importObj.getIsHideIsvPackage());
		m_isHideIsvPackageModified = importObj.m_isHideIsvPackageModified;
		setIsIsvPackage(importObj.getIsIsvPackage());
		m_isIsvPackageModified = importObj.m_isIsvPackageModified;
		setIsManaged(importObj.getIsManaged());
		m_isManagedModified = importObj.m_isManagedModified;
		setIsRemoteAccess(importObj.getIsRemoteAccess());
		m_isRemoteAccessModified = importObj.m_isRemoteAccessModified;
		setIsUserValidationRequired(importObj.getIsUserValidationRequired());
		m_isUserValidationRequiredModified = importObj.m_isUserValidationRequiredModified;
		setMaxMinutesAllowed(importObj.getMaxMinutesAllowed());
		m_maxMinutesAllowedModified = importObj.m_maxMinutesAllowedModified;
		setMotoPackageLevel(importObj.getMotoPackageLevel());
		m_motoPackageLevelModified = importObj.m_motoPackageLevelModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		// getPackageCategoryID returns the source's loaded object ID when present, so the copy
		// resolves the same PackageCategory through its own lookup.
		setPackageCategoryID(importObj.getPackageCategoryID());
		m_packageCategoryIdModified = importObj.m_packageCategoryIdModified;
		setPackageInstanceCategory(importObj.getPackageInstanceCategory());
		m_packageInstanceCategoryModified = importObj.m_packageInstanceCategoryModified;
		setPackageLevelID(importObj.getPackageLevelID());
		m_packageLevelIdModified = importObj.m_packageLevelIdModified;
		setPackagePricePercent(importObj.getPackagePricePercent());
		m_packagePricePercentModified = importObj.m_packagePricePercentModified;
		setPackageTag(importObj.getPackageTag());
		m_packageTagModified = importObj.m_packageTagModified;
		setPackageTypeID(importObj.getPackageTypeID());
		m_packageTypeIdModified = importObj.m_packageTypeIdModified;
		setScriptrunnerWID(importObj.getScriptrunnerWID());
		m_scriptrunnerWidModified = importObj.m_scriptrunnerWidModified;
		setSetupFee(importObj.getSetupFee());
		m_setupFeeModified = importObj.m_setupFeeModified;
		setShowDevices(importObj.getShowDevices());
		m_showDevicesModified = importObj.m_showDevicesModified;
		setShowImages(importObj.getShowImages());
		m_showImagesModified = importObj.m_showImagesModified;
		setSponsorID(importObj.getSponsorID());
		m_sponsorIdModified = importObj.m_sponsorIdModified;
		setVdlTypeID(importObj.getVdlTypeID());
		m_vdlTypeIdModified = importObj.m_vdlTypeIdModified;
		
		// Copying from anything other than this object's own primary marks every field, so the
		// next toNetObject sends the full state.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj) {
		// On first receipt the object counts as new for the length of the import. m_newObject is
		// cleared at the end in every case.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		// Only a positive ID is applied; zero or negative values leave the current ID as it is.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		
		// Each field changes only if its key is present, so a partial message leaves the other
		// values untouched.
		if (importObj.contains("DeviceReservationPolicyID")) {
			setDeviceReservationPolicyID(importObj.getInt("DeviceReservationPolicyID"));
		}
		if (importObj.contains("DeviceSwitchFee")) {
			setDeviceSwitchFee(importObj.getDouble("DeviceSwitchFee"));
		}
		if (importObj.contains("ExternalID")) {
			setExternalID(importObj.getInt("ExternalID"));
		}
		if (importObj.contains("ExternalServerID")) {
			setExternalServerID(importObj.getInt("ExternalServerID"));
		}
		
		if (importObj.contains("IsChinaFree")) {
			setIsChinaFree(importObj.getBool("IsChinaFree"));
		}
		if (importObj.contains("IsCompound")) {
			setIsCompound(importObj.getBool("IsCompound"));
		}
		if (importObj.contains("IsFreePremiumContent")) {
			setIsFreePremiumContent(importObj.getBool("IsFreePremiumContent"));
		}
		if (importObj.contains("IsHideIsvPackage")) {
			setIsHideIsvPackage(importObj.getBool("IsHideIsvPackage"));
		}
		if (importObj.contains("IsIsvPackage")) {
			setIsIsvPackage(importObj.getBool("IsIsvPackage"));
		}
		if (importObj.contains("IsManaged")) {
			setIsManaged(importObj.getBool("IsManaged"));
		}
		if (importObj.contains("IsRemoteAccess")) {
			setIsRemoteAccess(importObj.getBool("IsRemoteAccess"));
		}
		if (importObj.contains("IsUserValidationRequired")) {
			setIsUserValidationRequired(importObj.getBool("IsUserValidationRequired"));
		}
		if (importObj.contains("MaxMinutesAllowed")) {
			setMaxMinutesAllowed(importObj.getInt("MaxMinutesAllowed"));
		}
		if (importObj.contains("MotoPackageLevel")) {
			setMotoPackageLevel(importObj.getInt("MotoPackageLevel"));
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("PackageCategoryID")) {
			setPackageCategoryID(importObj.getInt("PackageCategoryID"));
		}
		if (importObj.contains("PackageInstanceCategory")) {
			setPackageInstanceCategory(importObj.getInt("PackageInstanceCategory"));
		}
		if (importObj.contains("PackageLevelID")) {
			setPackageLevelID(importObj.getInt("PackageLevelID"));
		}
		if (importObj.contains("PackagePricePercent")) {
			setPackagePricePercent(importObj.getDouble("PackagePricePercent"));
		}
		if (importObj.contains("PackageTag")) {
			setPackageTag(importObj.getString("PackageTag"));
		}
		if (importObj.contains("PackageTypeID")) {
			setPackageTypeID(importObj.getInt("PackageTypeID"));
		}
		if (importObj.contains("ScriptrunnerWID")) {
			setScriptrunnerWID(importObj.getInt("ScriptrunnerWID"));
		}
		if (importObj.contains("SetupFee")) {
			setSetupFee(importObj.getDouble("SetupFee"));
		}
		if (importObj.contains("ShowDevices")) {
			setShowDevices(importObj.getBool("ShowDevices"));
		}
		if (importObj.contains("ShowImages")) {
			setShowImages(importObj.getBool("ShowImages"));
		}
		if (importObj.contains("SponsorID")) {
			setSponsorID(importObj.getInt("SponsorID"));
		}
		if (importObj.contains("VdlTypeID")) {
			setVdlTypeID(importObj.getString("VdlTypeID"));
		}
		// References are resolved only after every ID field is set, so lookups use the final
		// values.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj) {
		// Only fields whose flag is set are written, so an object with cleared flags exports
		// nothing.
		if (m_deviceReservationPolicyIdModified) {
			exportObj.putInt("DeviceReservationPolicyID", m_deviceReservationPolicyId);
		}
		if (m_deviceSwitchFeeModified) {
			exportObj.putDouble("DeviceSwitchFee", m_deviceSwitchFee);
		}
		if (m_externalIdModified) {
			exportObj.putInt("ExternalID", m_externalId);
		}
		if (m_externalServerIdModified) {
			exportObj.putInt("ExternalServerID", m_externalServerId);
		}
		
		// TempID is always sent together with ID; neither is sent alone.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isChinaFreeModified) {
			exportObj.putBool("IsChinaFree", m_isChinaFree);
		}
		if (m_isCompoundModified) {
			exportObj.putBool("IsCompound", m_isCompound);
		}
		if (m_isFreePremiumContentModified) {
			exportObj.putBool("IsFreePremiumContent", m_isFreePremiumContent);
		}
		if (m_isHideIsvPackageModified) {
			exportObj.putBool("IsHideIsvPackage", m_isHideIsvPackage);
		}
		if (m_isIsvPackageModified) {
			exportObj.putBool("IsIsvPackage", m_isIsvPackage);
		}
		if (m_isManagedModified) {
			exportObj.putBool("IsManaged", m_isManaged);
		}
		if (m_isRemoteAccessModified) {
			exportObj.putBool("IsRemoteAccess", m_isRemoteAccess);
		}
		if (m_isUserValidationRequiredModified) {
			exportObj.putBool("IsUserValidationRequired", m_isUserValidationRequired);
		}
		if (m_maxMinutesAllowedModified) {
			exportObj.putInt("MaxMinutesAllowed", m_maxMinutesAllowed);
		}
		if (m_motoPackageLevelModified) {
			exportObj.putInt("MotoPackageLevel", m_motoPackageLevel);
		}
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		if (m_packageCategoryIdModified) {
			exportObj.putInt("PackageCategoryID", m_packageCategoryId);
		}
		if (m_packageInstanceCategoryModified) {
			exportObj.putInt("PackageInstanceCategory", m_packageInstanceCategory);
		}
		if (m_packageLevelIdModified) {
			exportObj.putInt("PackageLevelID", m_packageLevelId);
		}
		if (m_packagePricePercentModified) {
			exportObj.putDouble("PackagePricePercent", m_packagePricePercent);
		}
		if (m_packageTagModified) {
			exportObj.putString("PackageTag", m_packageTag);
		}
		if (m_packageTypeIdModified) {
			exportObj.putInt("PackageTypeID", m_packageTypeId);
		}
		if (m_scriptrunnerWidModified) {
			exportObj.putInt("ScriptrunnerWID", m_scriptrunnerWid);
		}
		if (m_setupFeeModified) {
			exportObj.putDouble("SetupFee", m_setupFee);
		}
		if (m_showDevicesModified) {
			exportObj.putBool("ShowDevices", m_showDevices);
		}
		if (m_showImagesModified) {
			exportObj.putBool("ShowImages", m_showImages);
		}
		if (m_sponsorIdModified) {
			exportObj.putInt("SponsorID", m_sponsorId);
		}
		if (m_vdlTypeIdModified) {
			// m_vdlTypeId can be null here.
			exportObj.putString("VdlTypeID", m_vdlTypeId);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends DataObject>T objectFactory(Class<T> objectType) {
		// Every object made here gets this instance as parent and newClientObject false. Any other
		// type returns null, including CertificationProgram, CustomerPackageInstance,
		// CustomerUsage, PackageRequest and ScriptDevice.
		if (PackageInstance.class.equals(objectType)) {
			PackageInstance newObject = new PackageInstance(m_dataAccess, this, false);
			return (T)newObject;
		} else if (PackageType.class.equals(objectType)) {
			PackageType newCollection = new PackageType(m_dataAccess, this, false);
			return (T)newCollection;
		} else if (PackageCategory.class.equals(objectType)) {
			PackageCategory newCollection = new PackageCategory(m_dataAccess, this, false);
			return (T)newCollection;
		} else if (PackageLevel.class.equals(objectType)) {
			PackageLevel newObject = new PackageLevel(m_dataAccess, this, false);
			return (T)newObject;
		} else if (PackageInstanceDevice.class.equals(objectType)) {
			PackageInstanceDevice newObject = new PackageInstanceDevice(m_dataAccess, this, false);
			return (T)newObject;
		} else if (SimCardPackageInstance.class.equals(objectType)) {
			SimCardPackageInstance newObject = new SimCardPackageInstance(m_dataAccess, this, false);
			return (T)newObject;
		} else if (CustomerPackageInstanceDevice.class.equals(objectType)) {
			CustomerPackageInstanceDevice newObject = new CustomerPackageInstanceDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		return null;
	}
	
	
	/**
	 * A null result from getTrackingObjects becomes an empty array. Each element is cast, so an
	 * entry of another type would throw ClassCastException.
	 */
	public PackageInstance[] allPackageInstance() {
		DataObject[] objects = getTrackingObjects(PackageInstance.class);
		if (objects != null) {
			PackageInstance[] managedObjects = new PackageInstance[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageInstance)objects[iObj];
			}
			return managedObjects;
		} else {
			return new PackageInstance[0];
		}
	}

	/**
	 * Created with newClientObject true, unlike objectFactory. No field is set on the new object.
	 */
	public PackageInstance newPackageInstance() {
		PackageInstance newObject = new PackageInstance(m_dataAccess, this, true);
		return newObject;
	}
	
	public PackageType[] allPackageType() {
		DataObject[] objects = getTrackingObjects(PackageType.class);
		if (objects != null) {
			PackageType[] managedObjects = new PackageType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageType)objects[iObj];
			}
			return managedObjects;
		} else {
			return new PackageType[0];
		}
	}

	public PackageType newPackageType() {
		PackageType newObject = new PackageType(m_dataAccess, this, true);
		return newObject;
	}
	
	public PackageCategory[] allPackageCategory() {
		DataObject[] objects = getTrackingObjects(PackageCategory.class);
		if (objects != null) {
			PackageCategory[] managedObjects = new PackageCategory[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageCategory)objects[iObj];
			}
			return managedObjects;
		} else {
			return new PackageCategory[0];
		}
	}

	public PackageCategory newPackageCategory() {
		PackageCategory newObject = new PackageCategory(m_dataAccess, this, true);
		return newObject;
	}
	
	public PackageLevel[] allPackageLevel() {
		DataObject[] objects = getTrackingObjects(PackageLevel.class);
		if (objects != null) {
			PackageLevel[] managedObjects = new PackageLevel[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageLevel)objects[iObj];
			}
			return managedObjects;
		} else {
			return new PackageLevel[0];
		}
	}

	public PackageLevel newPackageLevel() {
		PackageLevel newObject = new PackageLevel(m_dataAccess, this, true);
		return newObject;
	}
	
	public PackageInstanceDevice[] allPackageInstanceDevice() {
		DataObject[] objects = getTrackingObjects(PackageInstanceDevice.class);
		if (objects != null) {
			PackageInstanceDevice[] managedObjects = new PackageInstanceDevice[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageInstanceDevice)objects[iObj];
			}
			return managedObjects;
		} else {
			return new PackageInstanceDevice[0];
		}
	}

	public PackageInstanceDevice newPackageInstanceDevice() {
		PackageInstanceDevice newObject = new PackageInstanceDevice(m_dataAccess, this, true);
		// The child is linked back to this instance before it is returned.
		newObject.setPackageInstance(this);
		return newObject;
	}
	
	public SimCardPackageInstance[] allSimCardPackageInstance() {
		DataObject[] objects = getTrackingObjects(SimCardPackageInstance.class);
		if (objects != null) {
			SimCardPackageInstance[] managedObjects = new SimCardPackageInstance[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (SimCardPackageInstance)objects[iObj];
			}
			return managedObjects;
		} else {
			return new SimCardPackageInstance[0];
		}
	}

	public SimCardPackageInstance newSimCardPackageInstance() {
		SimCardPackageInstance newObject = new SimCardPackageInstance(m_dataAccess, this, true);
		// The SIM card child is linked to this instance before it is returned.
		newObject.setPackageInstance(this);
		return newObject;
	}
	
	public CustomerPackageInstanceDevice[] allCustomerPackageInstanceDevice() {
		DataObject[] objects = getTrackingObjects(CustomerPackageInstanceDevice.class);
		if (objects != null) {
			CustomerPackageInstanceDevice[] managedObjects = new CustomerPackageInstanceDevice[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerPackageInstanceDevice)objects[iObj];
			}
			return managedObjects;
		} else {
			return new CustomerPackageInstanceDevice[0];
		}
	}

	public CustomerPackageInstanceDevice newCustomerPackageInstanceDevice() {
		CustomerPackageInstanceDevice newObject = new CustomerPackageInstanceDevice(m_dataAccess, this, true);
		// The device child is tied to this instance before the caller sees it.
		newObject.setPackageInstance(this);
		return newObject;
	}
	
}
