/*
 * Holds one promotion type record as a change-tracked data object. Each attribute sent over the
 * net has a paired modified flag that its setter keeps; toNetObject writes only flagged
 * attributes, and fromNetObject applies only the keys a received message contains. The object
 * keeps two kinds of links: a forward link to a partner Customer by ID, and a reverse cache of
 * CustomerTrial objects that point at this type. When the partner Customer is not loaded yet, its
 * ID is parked in a map on the DataAccess, and the link is completed later through trackReferences
 * or getAndClearUnloadedVdlPartnerCustomerRefs. Clones copy attributes and flags with
 * fromPromotionType. Changes from temporary to permanent IDs are pushed through the object, its
 * partner reference and its before-change clone by updateObjectID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PromotionType extends DataCollection {

	public PromotionType(DataAccess dataAccess, boolean newClientObject) {
		// Every constructor passes Type.INT, which matches the integer ID that getID, setID and
		// the string ID methods below work with.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/** Create a new object belonging to the given parent collection */
	public PromotionType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/** Create a cloned object based on the given primary object */
	public PromotionType(PromotionType primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Returns early when the object is already marked, is still new, or is a clone. Only the
		// first change to an existing primary object reaches the base class, along with
		// joinTransaction.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
			return;
		}
		super.markModified(joinTransaction);
		if (isReceivedObject()) {
		} else {
		}
	}

	/**
	 * When set, this text replaces the name as the toString result. It has no modified flag, so
	 * toNetObject never sends it and fromPromotionType does not copy it.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each attribute below is paired with a Modified flag. Setters maintain the flag,
	 * markAllModifiedFlags and clearModifiedFlags set every flag at once, and toNetObject writes
	 * an attribute only while its flag is true.
	 */
	private boolean m_allowPackageSelection = false;
	private boolean m_allowPackageSelectionModified;

	private boolean m_autoConvert = false;
	private boolean m_autoConvertModified;

	/** Maximum of 50 characters */
	private String m_branding = null;
	private boolean m_brandingModified;

	/** Maximum of 128 characters */
	private String m_defaultTab = null;
	private boolean m_defaultTabModified;

	/** Maximum of 500 characters */
	private String m_description = null;
	private boolean m_descriptionModified;

	private double m_discountHourlyRate = 0.0;
	private boolean m_discountHourlyRateModified;

	private double m_discountPackageRate = 0.0;
	private boolean m_discountPackageRateModified;

	private int m_emailWarning = 0;
	private boolean m_emailWarningModified;

	/**
	 * Both date fields start at the moment the object is constructed, so a new object holds
	 * today's date rather than null until a setter or an import replaces it.
	 */
	private Date m_expirationDate = new Date(System.currentTimeMillis());
	private boolean m_expirationDateModified;

	private int m_extraFreeMinutes = 0;
	private boolean m_extraFreeMinutesModified;

	private boolean m_forceBillingPolicySelection = false;
	private boolean m_forceBillingPolicySelectionModified;

	private int m_freeMins = 0;
	private boolean m_freeMinsModified;

	private int m_freeMinsValidity = 0;
	private boolean m_freeMinsValidityModified;

	private int m_freeMinutesMonth = 0;
	private boolean m_freeMinutesMonthModified;

	private int m_freeMinutesPerMonth = 0;
	private boolean m_freeMinutesPerMonthModified;

	private int m_freeMinutesTotal = 0;
	private boolean m_freeMinutesTotalModified;

	private double m_hourlyRatePartnerCharged = 0.0;
	private boolean m_hourlyRatePartnerChargedModified;

	/**
	 * Zero means no permanent ID has been assigned; getID then returns the temporary object ID
	 * instead.
	 */
	private int m_id = 0;
	private boolean m_idModified;

	private boolean m_isActive = false;
	private boolean m_isActiveModified;

	private boolean m_isAvailableToSponsor = false;
	private boolean m_isAvailableToSponsorModified;

	private boolean m_isCreditCardRequired = false;
	private boolean m_isCreditCardRequiredModified;

	private boolean m_isDaproTrial = false;
	private boolean m_isDaproTrialModified;

	private boolean m_isManaged = false;
	private boolean m_isManagedModified;

	private boolean m_isNewPromotionType = false;
	private boolean m_isNewPromotionTypeModified;

	private boolean m_isRolloverMinutes = false;
	private boolean m_isRolloverMinutesModified;

	private boolean m_isSponsorshipPromotion = false;
	private boolean m_isSponsorshipPromotionModified;

	private boolean m_isStandardPromotion = false;
	private boolean m_isStandardPromotionModified;

	private int m_maxNumPackages = 0;
	private boolean m_maxNumPackagesModified;

	private int m_maxPackagesForDiscount = 0;
	private boolean m_maxPackagesForDiscountModified;

	/** Maximum of 100 characters */
	private String m_mcEmail = null;
	private boolean m_mcEmailModified;

	private boolean m_mcEmailWarning = false;
	private boolean m_mcEmailWarningModified;

	private String m_name = null;
	private boolean m_nameModified;

	private boolean m_newCustomerOnly = false;
	private boolean m_newCustomerOnlyModified;

	private int m_noOfMonth = 0;
	private boolean m_noOfMonthModified;

	private int m_packageDiscountMonth = 0;
	private boolean m_packageDiscountMonthModified;

	private double m_packageDiscountPartnerCharged = 0.0;
	private boolean m_packageDiscountPartnerChargedModified;

	private int m_packageDiscountPercentage = 0;
	private boolean m_packageDiscountPercentageModified;

	/** Maximum of 100 characters */
	private String m_partnerEmail = null;
	private boolean m_partnerEmailModified;

	private boolean m_partnerEmailWarning = false;
	private boolean m_partnerEmailWarningModified;

	private int m_partnerId = 0;
	private boolean m_partnerIdModified;

	private double m_percentDiscountAfterConversion = 0.0;
	private boolean m_percentDiscountAfterConversionModified;

	private double m_prepaid = 0.0;
	private boolean m_prepaidModified;

	private boolean m_sendEmailWarning = false;
	private boolean m_sendEmailWarningModified;

	private Date m_startDate = new Date(System.currentTimeMillis());
	private boolean m_startDateModified;

	private int m_termTypeId = 0;
	private boolean m_termTypeIdModified;

	private boolean m_validateEmail = false;
	private boolean m_validateEmailModified;

	/**
	 * The partner customer is held twice: as an ID, which is the only part with a flag and the
	 * only part exported, and as the resolved Customer, which stays null until a Customer with
	 * that ID is found in the DataAccess.
	 */
	private int m_vdlPartnerCustomerWid = 0;
	private boolean m_vdlPartnerCustomerWidModified;
	private Customer m_vdlPartnerCustomer = null;

	@Override
	protected void markAllModifiedFlags() {
		m_allowPackageSelectionModified = true;
		m_autoConvertModified = true;
		m_brandingModified = true;
		m_defaultTabModified = true;
		m_descriptionModified = true;
		m_discountHourlyRateModified = true;
		m_discountPackageRateModified = true;
		m_emailWarningModified = true;
		m_expirationDateModified = true;
		m_extraFreeMinutesModified = true;
		m_forceBillingPolicySelectionModified = true;
		m_freeMinsModified = true;
		m_freeMinsValidityModified = true;
		m_freeMinutesMonthModified = true;
		m_freeMinutesPerMonthModified = true;
		m_freeMinutesTotalModified = true;
		m_hourlyRatePartnerChargedModified = true;
		m_idModified = true;
		m_isActiveModified = true;
		m_isAvailableToSponsorModified = true;
		m_isCreditCardRequiredModified = true;
		m_isDaproTrialModified = true;
		m_isManagedModified = true;
		m_isNewPromotionTypeModified = true;
		m_isRolloverMinutesModified = true;
		m_isSponsorshipPromotionModified = true;
		m_isStandardPromotionModified = true;
		m_maxNumPackagesModified = true;
		m_maxPackagesForDiscountModified = true;
		m_mcEmailModified = true;
		m_mcEmailWarningModified = true;
		m_nameModified = true;
		m_newCustomerOnlyModified = true;
		m_noOfMonthModified = true;
		m_packageDiscountMonthModified = true;
		m_packageDiscountPartnerChargedModified = true;
		m_packageDiscountPercentageModified = true;
		m_partnerEmailModified = true;
		m_partnerEmailWarningModified = true;
		m_partnerIdModified = true;
		m_percentDiscountAfterConversionModified = true;
		m_prepaidModified = true;
		m_sendEmailWarningModified = true;
		m_startDateModified = true;
		m_termTypeIdModified = true;
		m_validateEmailModified = true;
		m_vdlPartnerCustomerWidModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_allowPackageSelectionModified = false;
		m_autoConvertModified = false;
		m_brandingModified = false;
		m_defaultTabModified = false;
		m_descriptionModified = false;
		m_discountHourlyRateModified = false;
		m_discountPackageRateModified = false;
		m_emailWarningModified = false;
		m_expirationDateModified = false;
		m_extraFreeMinutesModified = false;
		m_forceBillingPolicySelectionModified = false;
		m_freeMinsModified = false;
		m_freeMinsValidityModified = false;
		m_freeMinutesMonthModified = false;
		m_freeMinutesPerMonthModified = false;
		m_freeMinutesTotalModified = false;
		m_hourlyRatePartnerChargedModified = false;
		m_idModified = false;
		m_isActiveModified = false;
		m_isAvailableToSponsorModified = false;
		m_isCreditCardRequiredModified = false;
		m_isDaproTrialModified = false;
		m_isManagedModified = false;
		m_isNewPromotionTypeModified = false;
		m_isRolloverMinutesModified = false;
		m_isSponsorshipPromotionModified = false;
		m_isStandardPromotionModified = false;
		m_maxNumPackagesModified = false;
		m_maxPackagesForDiscountModified = false;
		m_mcEmailModified = false;
		m_mcEmailWarningModified = false;
		m_nameModified = false;
		m_newCustomerOnlyModified = false;
		m_noOfMonthModified = false;
		m_packageDiscountMonthModified = false;
		m_packageDiscountPartnerChargedModified = false;
		m_packageDiscountPercentageModified = false;
		m_partnerEmailModified = false;
		m_partnerEmailWarningModified = false;
		m_partnerIdModified = false;
		m_percentDiscountAfterConversionModified = false;
		m_prepaidModified = false;
		m_sendEmailWarningModified = false;
		m_startDateModified = false;
		m_termTypeIdModified = false;
		m_validateEmailModified = false;
		m_vdlPartnerCustomerWidModified = false;
	}

	@Override
	public String getIDString() {
		// The text is the decimal form of getID. Before a permanent ID exists, it is therefore the
		// temporary ID.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException on text that is not an integer, and the
		// result is unboxed into setID. An ID string must therefore be a plain integer such as
		// "42".
		setID(Integer.valueOf(newID));
	}

	// Allow Package Selection attribute field access
	public boolean getAllowPackageSelection() {
		return m_allowPackageSelection;
	}

	public void setAllowPackageSelection(boolean newValue) {
		// The flag is computed before the field is overwritten so that checkModified still sees
		// the old value next to the new one. Every setter in this class uses the same order.
		m_allowPackageSelectionModified = checkModified(m_allowPackageSelection, newValue, m_allowPackageSelectionModified);
		m_allowPackageSelection = newValue;
	}

	// Auto Convert attribute field access
	public boolean getAutoConvert() {
		return m_autoConvert;
	}

	public void setAutoConvert(boolean newValue) {
		m_autoConvertModified = checkModified(m_autoConvert, newValue, m_autoConvertModified);
		m_autoConvert = newValue;
	}

	// Branding attribute field access
	public String getBranding() {
		return m_branding;
	}

	public void setBranding(String newValue) {
		// Automatically truncate attribute values
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		// Truncation runs before the comparison, so the flag is decided on the stored form. For
		// example, a 60-character branding keeps its first 50 characters, and only those are
		// compared and stored.
		m_brandingModified = checkModified(m_branding, newValue, m_brandingModified);
		m_branding = newValue;
	}

	// Default Tab attribute field access
	public String getDefaultTab() {
		return m_defaultTab;
	}

	public void setDefaultTab(String newValue) {
		// Automatically truncate attribute values
		if (newValue != null && newValue.length() > 128)
			newValue = newValue.substring(0, 128);
		m_defaultTabModified = checkModified(m_defaultTab, newValue, m_defaultTabModified);
		m_defaultTab = newValue;
	}

	// Description attribute field access
	public String getDescription() {
		return m_description;
	}

	public void setDescription(String newValue) {
		// Automatically truncate attribute values
		if (newValue != null && newValue.length() > 500)
			newValue = newValue.substring(0, 500);
		// A description longer than 500 characters is cut without any error or return value, so a
		// caller cannot tell from this call that text was dropped.
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	// Discount Hourly Rate attribute field access
	public double getDiscountHourlyRate() {
		return m_discountHourlyRate;
	}

	public void setDiscountHourlyRate(double newValue) {
		m_discountHourlyRateModified = checkModified(m_discountHourlyRate, newValue, m_discountHourlyRateModified);
		m_discountHourlyRate = newValue;
	}

	// Discount Package Rate attribute field access
	public double getDiscountPackageRate() {
		return m_discountPackageRate;
	}

	public void setDiscountPackageRate(double newValue) {
		m_discountPackageRateModified = checkModified(m_discountPackageRate, newValue, m_discountPackageRateModified);
		m_discountPackageRate = newValue;
	}

	// Email Warning attribute field access
	public int getEmailWarning() {
		return m_emailWarning;
	}

	public void setEmailWarning(int newValue) {
		m_emailWarningModified = checkModified(m_emailWarning, newValue, m_emailWarningModified);
		m_emailWarning = newValue;
	}

	// Expiration Date attribute field access
	public java.sql.Date getExpirationDate() {
		if (m_expirationDate != null) {
			// Returns a copy, so a caller that changes the returned Date with setTime neither
			// alters the stored value nor gets around the modified flag.
			return (java.sql.Date) m_expirationDate.clone();
		}
		return null;
	}

	// Set the property to the current date from the Java VM
	public void setExpirationDate() {
		setExpirationDate(new java.sql.Date(new java.util.Date().getTime()));
	}

	/**
	 * Gives the java.sql.Date text form, year-month-day, or null when no date is set.
	 */
	public String getExpirationDateString() {
		if (m_expirationDate == null) {
			return null;
		}
		return m_expirationDate.toString();
	}

	public void setExpirationDate(java.sql.Date newValue) {
		// Stores the passed Date object itself rather than a copy; only getExpirationDate hands
		// out copies.
		m_expirationDateModified = checkModified(m_expirationDate, newValue, m_expirationDateModified);
		m_expirationDate = newValue;
	}

	// Extra Free Minutes attribute field access
	public int getExtraFreeMinutes() {
		return m_extraFreeMinutes;
	}

	public void setExtraFreeMinutes(int newValue) {
		m_extraFreeMinutesModified = checkModified(m_extraFreeMinutes, newValue, m_extraFreeMinutesModified);
		m_extraFreeMinutes = newValue;
	}

	// Force Billing Policy Selection attribute field access
	public boolean getForceBillingPolicySelection() {
		return m_forceBillingPolicySelection;
	}

	public void setForceBillingPolicySelection(boolean newValue) {
		m_forceBillingPolicySelectionModified = checkModified(m_forceBillingPolicySelection, newValue, m_forceBillingPolicySelectionModified);
		m_forceBillingPolicySelection = newValue;
	}

	// Free Minutes attribute field access
	public int getFreeMins() {
		return m_freeMins;
	}

	public void setFreeMins(int newValue) {
		m_freeMinsModified = checkModified(m_freeMins, newValue, m_freeMinsModified);
		m_freeMins = newValue;
	}

	// Free Minutes Validity attribute field access
	public int getFreeMinsValidity() {
		return m_freeMinsValidity;
	}

	public void setFreeMinsValidity(int newValue) {
		m_freeMinsValidityModified = checkModified(m_freeMinsValidity, newValue, m_freeMinsValidityModified);
		m_freeMinsValidity = newValue;
	}

	// Free Minutes Month attribute field access
	public int getFreeMinutesMonth() {
		return m_freeMinutesMonth;
	}

	public void setFreeMinutesMonth(int newValue) {
		m_freeMinutesMonthModified = checkModified(m_freeMinutesMonth, newValue, m_freeMinutesMonthModified);
		m_freeMinutesMonth = newValue;
	}

	// Free Minutes Per Month attribute field access
	public int getFreeMinutesPerMonth() {
		return m_freeMinutesPerMonth;
	}

	public void setFreeMinutesPerMonth(int newValue) {
		m_freeMinutesPerMonthModified = checkModified(m_freeMinutesPerMonth, newValue, m_freeMinutesPerMonthModified);
		m_freeMinutesPerMonth = newValue;
	}

	// Free Minutes Total attribute field access
	public int getFreeMinutesTotal() {
		return m_freeMinutesTotal;
	}

	public void setFreeMinutesTotal(int newValue) {
		m_freeMinutesTotalModified = checkModified(m_freeMinutesTotal, newValue, m_freeMinutesTotalModified);
		m_freeMinutesTotal = newValue;
	}

	// Hourly Rate Partner Charged attribute field access
	public double getHourlyRatePartnerCharged() {
		return m_hourlyRatePartnerCharged;
	}

	public void setHourlyRatePartnerCharged(double newValue) {
		m_hourlyRatePartnerChargedModified = checkModified(m_hourlyRatePartnerCharged, newValue, m_hourlyRatePartnerChargedModified);
		m_hourlyRatePartnerCharged = newValue;
	}

	@Override
	public int getObjectID() {
		// Routes the generic object-ID interface to getID, so it also returns the temporary ID
		// while no permanent one exists.
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		// Goes through setID, so the tracking update and latch release there apply to this path as
		// well.
		setID(id);
	}

	// ID attribute field access
	public int getID() {
		// A stored zero is the "not assigned" marker, so the temporary object ID is returned until
		// setID stores a nonzero value.
		if (m_id == 0)
			return getObjectTempID();
		else
			return m_id;
	}

	public void setID(int newValue) {
		// When a new permanent object id is given to the object, the object tracked in DataAccess must be
		// updated
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// The flag is left unchanged in one case only: a positive ID arrives while m_id is still
		// unset and the temporary ID is negative. Trace: m_id 0, temp ID -5, newValue 42 fails all
		// three tests, so the flag keeps its value. The same 42 arriving when m_id is already 42
		// is compared normally.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		// Assigned after the flag check so that checkModified compares against the old ID.
		m_id = newValue;
		// Only a positive ID counts down the latch; storing 0 or a negative value does not.
		if (m_id > 0)
			m_objectIDLatch.countDown(); // For other threads waiting for IDs to be assigned
		// Registers the object again after unTrackObject above removed it, so the DataAccess entry
		// reflects the current ID.
		trackObject();
	}

	// Is Active attribute field access
	public boolean getIsActive() {
		return m_isActive;
	}

	public void setIsActive(boolean newValue) {
		m_isActiveModified = checkModified(m_isActive, newValue, m_isActiveModified);
		m_isActive = newValue;
	}

	// Is Available To Sponsor attribute field access
	public boolean getIsAvailableToSponsor() {
		return m_isAvailableToSponsor;
	}

	public void setIsAvailableToSponsor(boolean newValue) {
		m_isAvailableToSponsorModified = checkModified(m_isAvailableToSponsor, newValue, m_isAvailableToSponsorModified);
		m_isAvailableToSponsor = newValue;
	}

	// Is Credit Card Required attribute field access
	public boolean getIsCreditCardRequired() {
		return m_isCreditCardRequired;
	}

	public void setIsCreditCardRequired(boolean newValue) {
		m_isCreditCardRequiredModified = checkModified(m_isCreditCardRequired, newValue, m_isCreditCardRequiredModified);
		m_isCreditCardRequired = newValue;
	}

	// Is Dapro Trial attribute field access
	public boolean getIsDaproTrial() {
		return m_isDaproTrial;
	}

	public void setIsDaproTrial(boolean newValue) {
		m_isDaproTrialModified = checkModified(m_isDaproTrial, newValue, m_isDaproTrialModified);
		m_isDaproTrial = newValue;
	}

	// Is Managed attribute field access
	public boolean getIsManaged() {
		return m_isManaged;
	}

	public void setIsManaged(boolean newValue) {
		m_isManagedModified = checkModified(m_isManaged, newValue, m_isManagedModified);
		m_isManaged = newValue;
	}

	// Is New Promotion Type attribute field access
	public boolean getIsNewPromotionType() {
		return m_isNewPromotionType;
	}

	public void setIsNewPromotionType(boolean newValue) {
		m_isNewPromotionTypeModified = checkModified(m_isNewPromotionType, newValue, m_isNewPromotionTypeModified);
		m_isNewPromotionType = newValue;
	}

	// Is Rollover Minutes attribute field access
	public boolean getIsRolloverMinutes() {
		return m_isRolloverMinutes;
	}

	public void setIsRolloverMinutes(boolean newValue) {
		m_isRolloverMinutesModified = checkModified(m_isRolloverMinutes, newValue, m_isRolloverMinutesModified);
		m_isRolloverMinutes = newValue;
	}

	// Is Sponsorship Promotion attribute field access
	public boolean getIsSponsorshipPromotion() {
		return m_isSponsorshipPromotion;
	}

	public void setIsSponsorshipPromotion(boolean newValue) {
		m_isSponsorshipPromotionModified = checkModified(m_isSponsorshipPromotion, newValue, m_isSponsorshipPromotionModified);
		m_isSponsorshipPromotion = newValue;
	}

	// Is Standard Promotion attribute field access
	public boolean getIsStandardPromotion() {
		return m_isStandardPromotion;
	}

	public void setIsStandardPromotion(boolean newValue) {
		m_isStandardPromotionModified = checkModified(m_isStandardPromotion, newValue, m_isStandardPromotionModified);
		m_isStandardPromotion = newValue;
	}

	// Max Number Packages attribute field access
	public int getMaxNumPackages() {
		return m_maxNumPackages;
	}

	public void setMaxNumPackages(int newValue) {
		m_maxNumPackagesModified = checkModified(m_maxNumPackages, newValue, m_maxNumPackagesModified);
		m_maxNumPackages = newValue;
	}

	// Max Packages For Discount attribute field access
	public int getMaxPackagesForDiscount() {
		return m_maxPackagesForDiscount;
	}

	public void setMaxPackagesForDiscount(int newValue) {
		m_maxPackagesForDiscountModified = checkModified(m_maxPackagesForDiscount, newValue, m_maxPackagesForDiscountModified);
		m_maxPackagesForDiscount = newValue;
	}

	// McEmail attribute field access
	public String getMcEmail() {
		return m_mcEmail;
	}

	public void setMcEmail(String newValue) {
		// Automatically truncate attribute values
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_mcEmailModified = checkModified(m_mcEmail, newValue, m_mcEmailModified);
		m_mcEmail = newValue;
	}

	// McEmailWarning attribute field access
	public boolean getMcEmailWarning() {
		return m_mcEmailWarning;
	}

	public void setMcEmailWarning(boolean newValue) {
		m_mcEmailWarningModified = checkModified(m_mcEmailWarning, newValue, m_mcEmailWarningModified);
		m_mcEmailWarning = newValue;
	}

	// Name attribute field access
	@Override
	public String getName() {
		// Overrides the base getName and returns the raw field, which may be null; toString uses
		// the same field when no display text is set.
		return m_name;
	}

	public void setName(String newValue) {
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	// New Customer Only attribute field access
	public boolean getNewCustomerOnly() {
		return m_newCustomerOnly;
	}

	public void setNewCustomerOnly(boolean newValue) {
		m_newCustomerOnlyModified = checkModified(m_newCustomerOnly, newValue, m_newCustomerOnlyModified);
		m_newCustomerOnly = newValue;
	}

	// No Of Month attribute field access
	public int getNoOfMonth() {
		return m_noOfMonth;
	}

	public void setNoOfMonth(int newValue) {
		m_noOfMonthModified = checkModified(m_noOfMonth, newValue, m_noOfMonthModified);
		m_noOfMonth = newValue;
	}

	// Package Discount Month attribute field access
	public int getPackageDiscountMonth() {
		return m_packageDiscountMonth;
	}

	public void setPackageDiscountMonth(int newValue) {
		m_packageDiscountMonthModified = checkModified(m_packageDiscountMonth, newValue, m_packageDiscountMonthModified);
		m_packageDiscountMonth = newValue;
	}

	// Package Discount Partner Charged attribute field access
	public double getPackageDiscountPartnerCharged() {
		return m_packageDiscountPartnerCharged;
	}

	public void setPackageDiscountPartnerCharged(double newValue) {
		m_packageDiscountPartnerChargedModified = checkModified(m_packageDiscountPartnerCharged, newValue, m_packageDiscountPartnerChargedModified);
		m_packageDiscountPartnerCharged = newValue;
	}

	// Package Discount Percentage attribute field access
	public int getPackageDiscountPercentage() {
		return m_packageDiscountPercentage;
	}

	public void setPackageDiscountPercentage(int newValue) {
		m_packageDiscountPercentageModified = checkModified(m_packageDiscountPercentage, newValue, m_packageDiscountPercentageModified);
		m_packageDiscountPercentage = newValue;
	}

	// Partner Email attribute field access
	public String getPartnerEmail() {
		return m_partnerEmail;
	}

	public void setPartnerEmail(String newValue) {
		// Automatically truncate attribute values
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_partnerEmailModified = checkModified(m_partnerEmail, newValue, m_partnerEmailModified);
		m_partnerEmail = newValue;
	}

	// Partner Email Warning attribute field access
	public boolean getPartnerEmailWarning() {
		return m_partnerEmailWarning;
	}

	public void setPartnerEmailWarning(boolean newValue) {
		m_partnerEmailWarningModified = checkModified(m_partnerEmailWarning, newValue, m_partnerEmailWarningModified);
		m_partnerEmailWarning = newValue;
	}

	// PartnerID attribute field access
	public int getPartnerID() {
		return m_partnerId;
	}

	public void setPartnerID(int newValue) {
		m_partnerIdModified = checkModified(m_partnerId, newValue, m_partnerIdModified);
		m_partnerId = newValue;
	}

	// Percent Discount After Conversion attribute field access
	public double getPercentDiscountAfterConversion() {
		return m_percentDiscountAfterConversion;
	}

	public void setPercentDiscountAfterConversion(double newValue) {
		m_percentDiscountAfterConversionModified = checkModified(m_percentDiscountAfterConversion, newValue, m_percentDiscountAfterConversionModified);
		m_percentDiscountAfterConversion = newValue;
	}

	// Prepaid attribute field access
	public double getPrepaid() {
		return m_prepaid;
	}

	public void setPrepaid(double newValue) {
		m_prepaidModified = checkModified(m_prepaid, newValue, m_prepaidModified);
		m_prepaid = newValue;
	}

	// SendEmailWarning attribute field access
	public boolean getSendEmailWarning() {
		return m_sendEmailWarning;
	}

	public void setSendEmailWarning(boolean newValue) {
		m_sendEmailWarningModified = checkModified(m_sendEmailWarning, newValue, m_sendEmailWarningModified);
		m_sendEmailWarning = newValue;
	}

	// Start Date attribute field access
	public java.sql.Date getStartDate() {
		if (m_startDate != null) {
			return (java.sql.Date) m_startDate.clone();
		}
		return null;
	}

	// Set the property to the current date from the Java VM
	public void setStartDate() {
		setStartDate(new java.sql.Date(new java.util.Date().getTime()));
	}

	public String getStartDateString() {
		if (m_startDate == null)
			return null;
		return m_startDate.toString();
	}

	public void setStartDate(java.sql.Date newValue) {
		m_startDateModified = checkModified(m_startDate, newValue, m_startDateModified);
		m_startDate = newValue;
	}

	// Term Type attribute field access
	public int getTermTypeID() {
		return m_termTypeId;
	}

	public void setTermTypeID(int newValue) {
		m_termTypeIdModified = checkModified(m_termTypeId, newValue, m_termTypeIdModified);
		m_termTypeId = newValue;
	}

	// Validate Email attribute field access
	public boolean getValidateEmail() {
		return m_validateEmail;
	}

	public void setValidateEmail(boolean newValue) {
		m_validateEmailModified = checkModified(m_validateEmail, newValue, m_validateEmailModified);
		m_validateEmail = newValue;
	}

	// Partner Customer attribute field access
	public int getVdlPartnerCustomerWID() {
		// Prefers the linked Customer's current ID over the stored one. Once that Customer
		// receives a permanent ID, the value reported here follows it even before
		// m_vdlPartnerCustomerWid is updated.
		if (m_vdlPartnerCustomer != null)
			return m_vdlPartnerCustomer.getID();
		else
			return m_vdlPartnerCustomerWid;
	}

	public void setVdlPartnerCustomerWID(int newValue) {
		// The lookup runs first. A null result means no matching Customer is loaded, and that
		// decides below whether a live reverse link or a parked entry is made.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// The flag is skipped only when a positive ID names the customer that is already linked
		// and the stored ID is negative. Example: a stored -7 replaced by 31, where findObject(31)
		// returns the customer already linked, does not count as a change.
		if (newValue <= 0 || m_vdlPartnerCustomerWid >= 0 || newObj != m_vdlPartnerCustomer)
			m_vdlPartnerCustomerWidModified = checkModified(m_vdlPartnerCustomerWid, newValue, m_vdlPartnerCustomerWidModified);
		// Removes this type from the old customer's reverse list only when the customer actually
		// changes, so setting the same ID again keeps the existing link.
		if (m_vdlPartnerCustomer != null && m_vdlPartnerCustomer != newObj)
			m_vdlPartnerCustomer.removeRefVdlPartnerPromotionType(this);
		// Drops any parked entry under the old ID, so the type does not stay waiting on an ID it
		// no longer holds.
		if (newValue != m_vdlPartnerCustomerWid)
			removeUnloadedVdlPartnerCustomerRef(m_vdlPartnerCustomerWid);
		// A loaded customer gets a reverse link, and any parked entry for the new ID is removed.
		// Otherwise the new ID is parked, so getAndClearUnloadedVdlPartnerCustomerRefs can link
		// this type once that customer loads.
		if (newObj != null) {
			newObj.addRefVdlPartnerPromotionType(this);
			removeUnloadedVdlPartnerCustomerRef(newValue);
		} else
			addUnloadedVdlPartnerCustomerRef(newValue);
		// The fields are written last. addUnloadedVdlPartnerCustomerRef clears
		// m_vdlPartnerCustomer, and this line sets the final value after that.
		m_vdlPartnerCustomer = newObj;
		m_vdlPartnerCustomerWid = newValue;
	}

	public Customer getVdlPartnerCustomer() {
		// Returns only the resolved object and never looks the customer up by ID. It is null while
		// the customer is unloaded, even when getVdlPartnerCustomerWID is nonzero.
		if (m_vdlPartnerCustomer != null)
			return m_vdlPartnerCustomer;
		return null;
	}

	public void setVdlPartnerCustomer(Customer newValue) {
		int newID;
		// A null customer maps to ID 0, which both parking helpers ignore, so clearing the partner
		// leaves nothing parked.
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		// Uses the same flag rule as setVdlPartnerCustomerWID, with the ID taken from the passed
		// object instead of a lookup.
		if (newID <= 0 || m_vdlPartnerCustomerWid >= 0 || newValue != m_vdlPartnerCustomer)
			m_vdlPartnerCustomerWidModified = checkModified(m_vdlPartnerCustomerWid, newID, m_vdlPartnerCustomerWidModified);
		if (m_vdlPartnerCustomer != null && m_vdlPartnerCustomer != newValue)
			m_vdlPartnerCustomer.removeRefVdlPartnerPromotionType(this);
		if (m_vdlPartnerCustomerWid != newID)
			removeUnloadedVdlPartnerCustomerRef(m_vdlPartnerCustomerWid);
		m_vdlPartnerCustomerWid = newID;
		// Uses the same link-or-park choice as setVdlPartnerCustomerWID. The caller's object is
		// trusted as loaded here, with no findObject call.
		if (newValue != null) {
			newValue.addRefVdlPartnerPromotionType(this);
			removeUnloadedVdlPartnerCustomerRef(newID);
		} else
			addUnloadedVdlPartnerCustomerRef(newID);
		m_vdlPartnerCustomer = newValue;
	}

	void addUnloadedVdlPartnerCustomerRef(int refCustomerID) {
		// Clears the resolved object first, because a parked ID stands for a customer that is not
		// linked.
		m_vdlPartnerCustomer = null;
		if (refCustomerID == 0)
			return; // No customer reference to track
		// Clones are never parked, so only primary objects are relinked when the customer loads.
		if (!isPrimaryObject())
			return;
		// The map lives on the DataAccess, but the lock is on the PromotionType class. Every
		// access to the map holds that class lock, as do the other two helpers that use it.
		synchronized (PromotionType.class) {
			if (m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs == null)
				m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs = new HashMap<Integer,Set<PromotionType>>();
			// Each customer ID gets its own LinkedHashSet, created lazily. Insertion order is
			// kept, and a second add of an equal type (same ID under equals below) is ignored.
			if (!m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.containsKey(refCustomerID))
				m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.put(refCustomerID, new LinkedHashSet<PromotionType>());
			m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.get(refCustomerID).add(this);
		}
	}

	private void removeUnloadedVdlPartnerCustomerRef(int refCustomerID) {
		if (refCustomerID == 0)
			return; // No customer reference to track
		// The unlocked null check is only a fast exit. The check is repeated inside the lock
		// because another thread may have emptied the map and set it to null in between.
		if (m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs == null)
			return;
		synchronized (PromotionType.class) {
			if (m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs != null && m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.get(refCustomerID).remove(this);
				// Empty sets are removed and an empty map is set to null, so a null map means
				// nothing is parked at all, which the fast exit above relies on.
				if (m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.get(refCustomerID).isEmpty())
					m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.remove(refCustomerID);
				if (m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.isEmpty())
					m_dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs = null;
			}
		}
	}

	/**
	 * Called with a Customer that has just been loaded. It removes every type parked under that
	 * Customer's ID in the Customer's own DataAccess, links each one to it, and returns them to
	 * the caller. When nothing is parked, it returns a new empty set rather than null.
	 */
	static Collection<PromotionType> getAndClearUnloadedVdlPartnerCustomerRefs(Customer loadedCustomer) {
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (PromotionType.class) {
			if (dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs == null || !dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.containsKey(loadedCustomerID))
				return new LinkedHashSet<PromotionType>();
			// remove both takes the set and drops the key, so each parked type is handed out once
			// only.
			Set<PromotionType> refPromotionTypes = dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs.isEmpty())
				dataAccess.s_PromotionTypeUnloadedVdlPartnerCustomerRefs = null;
			for (PromotionType currPromotionType : refPromotionTypes) {
				// Only the object field is set. m_vdlPartnerCustomerWid already holds the ID this
				// type was parked under, which is the loaded customer's ID.
				currPromotionType.m_vdlPartnerCustomer = loadedCustomer;
			}
			return refPromotionTypes;
		}
	}

	/**
	 * Reverse links from CustomerTrial objects that reference this type. The cache is null while
	 * empty and only receives primary objects.
	 */
	private Collection<CustomerTrial> m_reverseCustomerTrialCache = null;

	public CustomerTrial[] getCustomerTrials() {
		Set<CustomerTrial> returnObjects = new LinkedHashSet<CustomerTrial>();
		// loadCollection runs before the cache is read. The entries are copied under the lock into
		// a new set, so the returned array is a snapshot that later adds or removes do not change.
		// An empty or null cache yields a zero-length array.
		loadCollection();
		if (m_reverseCustomerTrialCache != null) {
			// Have to add synchronization here as multiple threads could be loading
			// different collections of reverse references at the same time
			synchronized(this) {
				if (m_reverseCustomerTrialCache != null)
					returnObjects.addAll(m_reverseCustomerTrialCache);
			}
		}
		return returnObjects.toArray(new CustomerTrial[0]);
	}

	public void addRefCustomerTrial(CustomerTrial addObj) {
		// Null and non-primary trials are ignored, so clones never enter the cache.
		if (addObj == null)
			return;
		if (!addObj.isPrimaryObject())
			return;
		if (m_reverseCustomerTrialCache == null) {
			synchronized(this) {
				if (m_reverseCustomerTrialCache == null) {
					m_reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseCustomerTrialCache == null) {
				m_reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>();
			}
			m_reverseCustomerTrialCache.add(addObj);
		}
	}

	/**
	 * The cache is set back to null once its last trial is removed, which matches the
	 * null-means-empty convention that getCustomerTrials checks.
	 */
	void removeRefCustomerTrial(CustomerTrial removeObj) {
		if (removeObj == null)
			return;
		if (m_reverseCustomerTrialCache != null) {
			// Have to add synchronization here as multiple threads could be loading
			// different collections of reverse references at the same time
			synchronized(this) {
				if (m_reverseCustomerTrialCache != null) {
					m_reverseCustomerTrialCache.remove(removeObj);
					if (m_reverseCustomerTrialCache.isEmpty())
						m_reverseCustomerTrialCache = null;
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		// Only changes what toString returns; the value is not flagged, exported or copied.
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name) {
		// Sets the name through its setter, so the name flag follows the usual comparison.
		setName(name);
	}

	@Override
	public String toString() {
		// A display text set through setUIDisplay takes priority over the name. With neither set,
		// the result is null.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		return m_name;
	}

	@Override
	public void trackReferences() {
		// Clones skip tracking, so they never appear in a customer's reverse list or in the parked
		// map.
		if (!isPrimaryObject())
			return;

		// First takes the CustomerTrial objects that were parked waiting for this type and adds
		// each one to the reverse cache.
		for (CustomerTrial refCustomerTrial : CustomerTrial.getAndClearUnloadedPromotionTypeRefs(this)) {
			addRefCustomerTrial(refCustomerTrial);
		}

		// Resolves the partner by the stored ID if it is not already linked. A found customer gets
		// a reverse link; otherwise the ID is parked until that customer loads.
		if (m_vdlPartnerCustomer == null)
			m_vdlPartnerCustomer = m_dataAccess.findObject(Customer.class, m_vdlPartnerCustomerWid);
		if (m_vdlPartnerCustomer != null)
			m_vdlPartnerCustomer.addRefVdlPartnerPromotionType(this);
		else
			addUnloadedVdlPartnerCustomerRef(m_vdlPartnerCustomerWid);

	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject())
			return;

		Collection<CustomerTrial> reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>();
	    // The cache is swapped out under the lock and then processed outside it, so the calls into
	    // CustomerTrial below do not run while this object is locked.
	    synchronized(this) {
	    	if (m_reverseCustomerTrialCache != null) {
	    		reverseCustomerTrialCache = m_reverseCustomerTrialCache;
	    		m_reverseCustomerTrialCache = null;
			}
		}
		// When the object is being unloaded, each trial records this type's ID so the link can be
		// rebuilt when the type is loaded again. On a plain untrack, the trials are only dropped
		// from this object.
		if (unloadingObject) {
			for (CustomerTrial reverseCustomerTrial : reverseCustomerTrialCache) {
				reverseCustomerTrial.addUnloadedPromotionTypeRef(getID());
			}
		}

		// Drops the live link and any parked entry but keeps m_vdlPartnerCustomerWid, so a later
		// trackReferences can resolve the same partner again.
		if (m_vdlPartnerCustomer != null) {
			m_vdlPartnerCustomer.removeRefVdlPartnerPromotionType(this);
			m_vdlPartnerCustomer = null;
		}
		removeUnloadedVdlPartnerCustomerRef(m_vdlPartnerCustomerWid);

	}

	@Override
	protected void deleteCascade() {
		// Works on the snapshot array from getCustomerTrials, so the loop is not disturbed if
		// deleting a trial changes the cache. Trials that are already deleted are skipped.
		CustomerTrial[] m_promotionTypeCustomerTrialList = getCustomerTrials();
		for (int index = 0; index < m_promotionTypeCustomerTrialList.length; index++) {
			if (!m_promotionTypeCustomerTrialList[index].isDeletedObject())
				m_promotionTypeCustomerTrialList[index].delete();
		}

	}

	// Compare if two objects have the same unique ID
	@Override
	public boolean equals(int uniqueID) {
		// Compares a raw integer through the base class's matchObjectID.
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}

	// Compare if two objects have the same unique ID
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof PromotionType)) {
			return false;
		}
		PromotionType aObject = (PromotionType) thatObject;
		// Two objects are equal when either the other object's ID or its temporary ID matches this
		// one. An object and its copy therefore still compare equal across the switch from a
		// temporary to a permanent ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals here, because equality can hold through
		// either the temporary or the permanent ID, and both can change while the object sits in a
		// hash-based set.
		return 0;
	}

	// Receive a new object temp/permanent ID for the specified type, update the reference and return true if
	// updated
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		// This object takes the new ID only when both its temporary ID and its exact class match.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Check if object reference is used in current object
		if (objectType.equals(Customer.class) && m_vdlPartnerCustomerWid == objectTempID) {
			// Goes through the setter, so the partner link or parked entry moves from the
			// temporary ID to the new one.
			setVdlPartnerCustomerWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Check if there is a before change clone of the object that may reference the object
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// Update the clone and untrack its references to prevent lingering references to the object
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		// True if this object's own ID or its partner reference changed; the result from the clone
		// does not count.
		return updatedObjectID;
	}

	// Clone this object based on its primary object
	@Override
	public DataObject cloneDataObject() {
		// Starts from the primary object and then copies this object's current values, flags and
		// IDs, so the clone reflects unsaved edits as well.
		PromotionType cloneObj = new PromotionType((PromotionType) m_primaryObject);
		cloneObj.fromPromotionType(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		// This path always copies the IDs as well.
		fromPromotionType((PromotionType) importObj, (true));
	}

	// Copy all attributes and reference IDs from importObj to this object
	public void fromPromotionType(PromotionType importObj, boolean copyIDs) {
		// Each setter runs for its truncation and partner tracking, and then the flag is
		// overwritten with the source's flag. The copy therefore ends with the source's flags, not
		// with the result of the setter's comparison.
		setAllowPackageSelection(importObj.getAllowPackageSelection());
		m_allowPackageSelectionModified = importObj.m_allowPackageSelectionModified;

		setAutoConvert(importObj.getAutoConvert());
		m_autoConvertModified = importObj.m_autoConvertModified;

		setBranding(importObj.getBranding());
		m_brandingModified = importObj.m_brandingModified;

		setDefaultTab(importObj.getDefaultTab());
		m_defaultTabModified = importObj.m_defaultTabModified;

		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;

		setDiscountHourlyRate(importObj.getDiscountHourlyRate());
		m_discountHourlyRateModified = importObj.m_discountHourlyRateModified;

		setDiscountPackageRate(importObj.getDiscountPackageRate());
		m_discountPackageRateModified = importObj.m_discountPackageRateModified;

		setEmailWarning(importObj.getEmailWarning());
		m_emailWarningModified = importObj.m_emailWarningModified;

		// getExpirationDate already returns a copy, and this second clone means the stored Date is
		// never an instance held by the source.
		if (importObj.getExpirationDate() != null)
			setExpirationDate((java.sql.Date) importObj.getExpirationDate().clone());
		else
			setExpirationDate(null);
		m_expirationDateModified = importObj.m_expirationDateModified;

		setExtraFreeMinutes(importObj.getExtraFreeMinutes());
		m_extraFreeMinutesModified = importObj.m_extraFreeMinutesModified;

		setForceBillingPolicySelection(importObj.getForceBillingPolicySelection());
		m_forceBillingPolicySelectionModified = importObj.m_forceBillingPolicySelectionModified;

		setFreeMins(importObj.getFreeMins());
		m_freeMinsModified = importObj.m_freeMinsModified;

		setFreeMinsValidity(importObj.getFreeMinsValidity());
		m_freeMinsValidityModified = importObj.m_freeMinsValidityModified;

		setFreeMinutesMonth(importObj.getFreeMinutesMonth());
		m_freeMinutesMonthModified = importObj.m_freeMinutesMonthModified;

		setFreeMinutesPerMonth(importObj.getFreeMinutesPerMonth());
		m_freeMinutesPerMonthModified = importObj.m_freeMinutesPerMonthModified;

		setFreeMinutesTotal(importObj.getFreeMinutesTotal());
		m_freeMinutesTotalModified = importObj.m_freeMinutesTotalModified;

		setHourlyRatePartnerCharged(importObj.getHourlyRatePartnerCharged());
		m_hourlyRatePartnerChargedModified = importObj.m_hourlyRatePartnerChargedModified;

		// The temporary ID is copied directly. setID runs only when the source's getID is
		// positive, which is its permanent ID or, without one, its temporary ID. Otherwise this
		// object's m_id is left as it was.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		setIsActive(importObj.getIsActive());
		m_isActiveModified = importObj.m_isActiveModified;

		setIsAvailableToSponsor(importObj.getIsAvailableToSponsor());
		m_isAvailableToSponsorModified = importObj.m_isAvailableToSponsorModified;

		setIsCreditCardRequired(importObj.getIsCreditCardRequired());
		m_isCreditCardRequiredModified = importObj.m_isCreditCardRequiredModified;

		setIsDaproTrial(importObj.getIsDaproTrial());
		m_isDaproTrialModified = importObj.m_isDaproTrialModified;

		setIsManaged(importObj.getIsManaged());
		m_isManagedModified = importObj.m_isManagedModified;

		setIsNewPromotionType(importObj.getIsNewPromotionType());
		m_isNewPromotionTypeModified = importObj.m_isNewPromotionTypeModified;

		setIsRolloverMinutes(importObj.getIsRolloverMinutes());
		m_isRolloverMinutesModified = importObj.m_isRolloverMinutesModified;

		setIsSponsorshipPromotion(importObj.getIsSponsorshipPromotion());
		m_isSponsorshipPromotionModified = importObj.m_isSponsorshipPromotionModified;

		setIsStandardPromotion(importObj.getIsStandardPromotion());
		m_isStandardPromotionModified = importObj.m_isStandardPromotionModified;

		setMaxNumPackages(importObj.getMaxNumPackages());
		m_maxNumPackagesModified = importObj.m_maxNumPackagesModified;

		setMaxPackagesForDiscount(importObj.getMaxPackagesForDiscount());
		m_maxPackagesForDiscountModified = importObj.m_maxPackagesForDiscountModified;

		setMcEmail(importObj.getMcEmail());
		m_mcEmailModified = importObj.m_mcEmailModified;

		setMcEmailWarning(importObj.getMcEmailWarning());
		m_mcEmailWarningModified = importObj.m_mcEmailWarningModified;

		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		setNewCustomerOnly(importObj.getNewCustomerOnly());
		m_newCustomerOnlyModified = importObj.m_newCustomerOnlyModified;

		setNoOfMonth(importObj.getNoOfMonth());
		m_noOfMonthModified = importObj.m_noOfMonthModified;

		setPackageDiscountMonth(importObj.getPackageDiscountMonth());
		m_packageDiscountMonthModified = importObj.m_packageDiscountMonthModified;

		setPackageDiscountPartnerCharged(importObj.getPackageDiscountPartnerCharged());
		m_packageDiscountPartnerChargedModified = importObj.m_packageDiscountPartnerChargedModified;

		setPackageDiscountPercentage(importObj.getPackageDiscountPercentage());
		m_packageDiscountPercentageModified = importObj.m_packageDiscountPercentageModified;

		setPartnerEmail(importObj.getPartnerEmail());
		m_partnerEmailModified = importObj.m_partnerEmailModified;

		setPartnerEmailWarning(importObj.getPartnerEmailWarning());
		m_partnerEmailWarningModified = importObj.m_partnerEmailWarningModified;

		setPartnerID(importObj.getPartnerID());
		m_partnerIdModified = importObj.m_partnerIdModified;

		setPercentDiscountAfterConversion(importObj.getPercentDiscountAfterConversion());
		m_percentDiscountAfterConversionModified = importObj.m_percentDiscountAfterConversionModified;

		setPrepaid(importObj.getPrepaid());
		m_prepaidModified = importObj.m_prepaidModified;

		setSendEmailWarning(importObj.getSendEmailWarning());
		m_sendEmailWarningModified = importObj.m_sendEmailWarningModified;

		// The start date is copied the same way as the expiration date: cloned when present, set
		// to null when absent.
		if (importObj.getStartDate() != null)
			setStartDate((java.sql.Date) importObj.getStartDate().clone());
		else
			setStartDate(null);
		m_startDateModified = importObj.m_startDateModified;

		setTermTypeID(importObj.getTermTypeID());
		m_termTypeIdModified = importObj.m_termTypeIdModified;

		setValidateEmail(importObj.getValidateEmail());
		m_validateEmailModified = importObj.m_validateEmailModified;

		// Goes through setVdlPartnerCustomerWID, so the copy makes its own reverse link or parked
		// entry for the same customer.
		setVdlPartnerCustomerWID(importObj.getVdlPartnerCustomerWID());
		m_vdlPartnerCustomerWidModified = importObj.m_vdlPartnerCustomerWidModified;

		// Copying from anything other than this object's primary marks every flag, so the result
		// exports as a complete record. A clone filled from its own primary keeps the primary's
		// flags.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// An object that has never been received is marked new while the message is applied; both
		// markers are updated at the end.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// Only a positive ID is applied; any other value leaves the current ID unchanged.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		// Each attribute is applied only when its key is present, so a partial message leaves the
		// other attributes as they were. The setters flag every value that is applied.
		if (importObj.contains("AllowPackageSelection"))
			setAllowPackageSelection(importObj.getBool("AllowPackageSelection"));

		if (importObj.contains("AutoConvert"))
			setAutoConvert(importObj.getBool("AutoConvert"));

		if (importObj.contains("Branding"))
			setBranding(importObj.getString("Branding"));

		if (importObj.contains("DefaultTab"))
			setDefaultTab(importObj.getString("DefaultTab"));

		if (importObj.contains("Description"))
			setDescription(importObj.getString("Description"));

		if (importObj.contains("DiscountHourlyRate"))
			setDiscountHourlyRate(importObj.getDouble("DiscountHourlyRate"));

		if (importObj.contains("DiscountPackageRate"))
			setDiscountPackageRate(importObj.getDouble("DiscountPackageRate"));

		if (importObj.contains("EmailWarning"))
			setEmailWarning(importObj.getInt("EmailWarning"));

		// A long of 0 decodes to null, the reverse of toNetObject. Any other value is taken as
		// milliseconds since the epoch, so ExpirationDate 0 clears the date.
		if (importObj.contains("ExpirationDate")) {
			if (importObj.getLong("ExpirationDate") != 0)
				setExpirationDate(new java.sql.Date(importObj.getLong("ExpirationDate")));
			else
				setExpirationDate(null);
		}

		if (importObj.contains("ExtraFreeMinutes"))
			setExtraFreeMinutes(importObj.getInt("ExtraFreeMinutes"));

		if (importObj.contains("ForceBillingPolicySelection"))
			setForceBillingPolicySelection(importObj.getBool("ForceBillingPolicySelection"));

		if (importObj.contains("FreeMins"))
			setFreeMins(importObj.getInt("FreeMins"));

		if (importObj.contains("FreeMinsValidity"))
			setFreeMinsValidity(importObj.getInt("FreeMinsValidity"));

		if (importObj.contains("FreeMinutesMonth"))
			setFreeMinutesMonth(importObj.getInt("FreeMinutesMonth"));

		if (importObj.contains("FreeMinutesPerMonth"))
			setFreeMinutesPerMonth(importObj.getInt("FreeMinutesPerMonth"));

		if (importObj.contains("FreeMinutesTotal"))
			setFreeMinutesTotal(importObj.getInt("FreeMinutesTotal"));

		if (importObj.contains("HourlyRatePartnerCharged"))
			setHourlyRatePartnerCharged(importObj.getDouble("HourlyRatePartnerCharged"));

		if (importObj.contains("IsActive"))
			setIsActive(importObj.getBool("IsActive"));

		if (importObj.contains("IsAvailableToSponsor"))
			setIsAvailableToSponsor(importObj.getBool("IsAvailableToSponsor"));

		if (importObj.contains("IsCreditCardRequired"))
			setIsCreditCardRequired(importObj.getBool("IsCreditCardRequired"));

		if (importObj.contains("IsDaproTrial"))
			setIsDaproTrial(importObj.getBool("IsDaproTrial"));

		if (importObj.contains("IsManaged"))
			setIsManaged(importObj.getBool("IsManaged"));

		if (importObj.contains("IsNewPromotionType"))
			setIsNewPromotionType(importObj.getBool("IsNewPromotionType"));

		if (importObj.contains("IsRolloverMinutes"))
			setIsRolloverMinutes(importObj.getBool("IsRolloverMinutes"));

		if (importObj.contains("IsSponsorshipPromotion"))
			setIsSponsorshipPromotion(importObj.getBool("IsSponsorshipPromotion"));

		if (importObj.contains("IsStandardPromotion"))
			setIsStandardPromotion(importObj.getBool("IsStandardPromotion"));

		if (importObj.contains("MaxNumPackages"))
			setMaxNumPackages(importObj.getInt("MaxNumPackages"));

		if (importObj.contains("MaxPackagesForDiscount"))
			setMaxPackagesForDiscount(importObj.getInt("MaxPackagesForDiscount"));

		if (importObj.contains("McEmail"))
			setMcEmail(importObj.getString("McEmail"));

		if (importObj.contains("McEmailWarning"))
			setMcEmailWarning(importObj.getBool("McEmailWarning"));

		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));

		if (importObj.contains("NewCustomerOnly"))
			setNewCustomerOnly(importObj.getBool("NewCustomerOnly"));

		if (importObj.contains("NoOfMonth"))
			setNoOfMonth(importObj.getInt("NoOfMonth"));

		if (importObj.contains("PackageDiscountMonth"))
			setPackageDiscountMonth(importObj.getInt("PackageDiscountMonth"));

		if (importObj.contains("PackageDiscountPartnerCharged"))
			setPackageDiscountPartnerCharged(importObj.getDouble("PackageDiscountPartnerCharged"));

		if (importObj.contains("PackageDiscountPercentage"))
			setPackageDiscountPercentage(importObj.getInt("PackageDiscountPercentage"));

		if (importObj.contains("PartnerEmail"))
			setPartnerEmail(importObj.getString("PartnerEmail"));

		if (importObj.contains("PartnerEmailWarning"))
			setPartnerEmailWarning(importObj.getBool("PartnerEmailWarning"));

		if (importObj.contains("PartnerID"))
			setPartnerID(importObj.getInt("PartnerID"));

		if (importObj.contains("PercentDiscountAfterConversion"))
			setPercentDiscountAfterConversion(importObj.getDouble("PercentDiscountAfterConversion"));

		if (importObj.contains("Prepaid"))
			setPrepaid(importObj.getDouble("Prepaid"));

		if (importObj.contains("SendEmailWarning"))
			setSendEmailWarning(importObj.getBool("SendEmailWarning"));

		// Start dates use the same encoding: 0 means null.
		if (importObj.contains("StartDate")) {
			if (importObj.getLong("StartDate") != 0)
				setStartDate(new java.sql.Date(importObj.getLong("StartDate")));
			else
				setStartDate(null);
		}

		if (importObj.contains("TermTypeID"))
			setTermTypeID(importObj.getInt("TermTypeID"));

		if (importObj.contains("ValidateEmail"))
			setValidateEmail(importObj.getBool("ValidateEmail"));

		// Goes through the setter, which resolves the customer or parks the ID before
		// trackReferences runs.
		if (importObj.contains("VdlPartnerCustomerWID"))
			setVdlPartnerCustomerWID(importObj.getInt("VdlPartnerCustomerWID"));

		// trackReferences runs after all fields are set, so it sees the final partner ID and can
		// take CustomerTrial objects that were parked waiting for this type.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		// Only flagged attributes are written, so a message from an object with all flags cleared
		// carries no fields.
		if (m_allowPackageSelectionModified)
			exportObj.putBool("AllowPackageSelection", m_allowPackageSelection);

		if (m_autoConvertModified)
			exportObj.putBool("AutoConvert", m_autoConvert);

		if (m_brandingModified)
			exportObj.putString("Branding", m_branding);

		if (m_defaultTabModified)
			exportObj.putString("DefaultTab", m_defaultTab);

		if (m_descriptionModified)
			exportObj.putString("Description", m_description);

		if (m_discountHourlyRateModified)
			exportObj.putDouble("DiscountHourlyRate", m_discountHourlyRate);

		if (m_discountPackageRateModified)
			exportObj.putDouble("DiscountPackageRate", m_discountPackageRate);

		if (m_emailWarningModified)
			exportObj.putInt("EmailWarning", m_emailWarning);

		// A null date is written as 0, matching the decoding in fromNetObject; any other date is
		// sent as milliseconds.
		if (m_expirationDateModified) {
			if (m_expirationDate != null)
				exportObj.putLong("ExpirationDate", m_expirationDate.getTime());
			else
				exportObj.putLong("ExpirationDate", 0);
		}

		if (m_extraFreeMinutesModified)
			exportObj.putInt("ExtraFreeMinutes", m_extraFreeMinutes);

		if (m_forceBillingPolicySelectionModified)
			exportObj.putBool("ForceBillingPolicySelection", m_forceBillingPolicySelection);

		if (m_freeMinsModified)
			exportObj.putInt("FreeMins", m_freeMins);

		if (m_freeMinsValidityModified)
			exportObj.putInt("FreeMinsValidity", m_freeMinsValidity);

		if (m_freeMinutesMonthModified)
			exportObj.putInt("FreeMinutesMonth", m_freeMinutesMonth);

		if (m_freeMinutesPerMonthModified)
			exportObj.putInt("FreeMinutesPerMonth", m_freeMinutesPerMonth);

		if (m_freeMinutesTotalModified)
			exportObj.putInt("FreeMinutesTotal", m_freeMinutesTotal);

		if (m_hourlyRatePartnerChargedModified)
			exportObj.putDouble("HourlyRatePartnerCharged", m_hourlyRatePartnerCharged);

		// The ID flag sends the temporary and the permanent ID together; the permanent one is 0
		// while it is not yet assigned.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_isActiveModified)
			exportObj.putBool("IsActive", m_isActive);

		if (m_isAvailableToSponsorModified)
			exportObj.putBool("IsAvailableToSponsor", m_isAvailableToSponsor);

		if (m_isCreditCardRequiredModified)
			exportObj.putBool("IsCreditCardRequired", m_isCreditCardRequired);

		if (m_isDaproTrialModified)
			exportObj.putBool("IsDaproTrial", m_isDaproTrial);

		if (m_isManagedModified)
			exportObj.putBool("IsManaged", m_isManaged);

		if (m_isNewPromotionTypeModified)
			exportObj.putBool("IsNewPromotionType", m_isNewPromotionType);

		if (m_isRolloverMinutesModified)
			exportObj.putBool("IsRolloverMinutes", m_isRolloverMinutes);

		if (m_isSponsorshipPromotionModified)
			exportObj.putBool("IsSponsorshipPromotion", m_isSponsorshipPromotion);

		if (m_isStandardPromotionModified)
			exportObj.putBool("IsStandardPromotion", m_isStandardPromotion);

		if (m_maxNumPackagesModified)
			exportObj.putInt("MaxNumPackages", m_maxNumPackages);

		if (m_maxPackagesForDiscountModified)
			exportObj.putInt("MaxPackagesForDiscount", m_maxPackagesForDiscount);

		if (m_mcEmailModified)
			exportObj.putString("McEmail", m_mcEmail);

		if (m_mcEmailWarningModified)
			exportObj.putBool("McEmailWarning", m_mcEmailWarning);

		if (m_nameModified)
			exportObj.putString("Name", m_name);

		if (m_newCustomerOnlyModified)
			exportObj.putBool("NewCustomerOnly", m_newCustomerOnly);

		if (m_noOfMonthModified)
			exportObj.putInt("NoOfMonth", m_noOfMonth);

		if (m_packageDiscountMonthModified)
			exportObj.putInt("PackageDiscountMonth", m_packageDiscountMonth);

		if (m_packageDiscountPartnerChargedModified)
			exportObj.putDouble("PackageDiscountPartnerCharged", m_packageDiscountPartnerCharged);

		if (m_packageDiscountPercentageModified)
			exportObj.putInt("PackageDiscountPercentage", m_packageDiscountPercentage);

		if (m_partnerEmailModified)
			exportObj.putString("PartnerEmail", m_partnerEmail);

		if (m_partnerEmailWarningModified)
			exportObj.putBool("PartnerEmailWarning", m_partnerEmailWarning);

		if (m_partnerIdModified)
			exportObj.putInt("PartnerID", m_partnerId);

		if (m_percentDiscountAfterConversionModified)
			exportObj.putDouble("PercentDiscountAfterConversion", m_percentDiscountAfterConversion);

		if (m_prepaidModified)
			exportObj.putDouble("Prepaid", m_prepaid);

		if (m_sendEmailWarningModified)
			exportObj.putBool("SendEmailWarning", m_sendEmailWarning);

		if (m_startDateModified) {
			if (m_startDate != null)
				exportObj.putLong("StartDate", m_startDate.getTime());
			else
				exportObj.putLong("StartDate", 0);
		}

		if (m_termTypeIdModified)
			exportObj.putInt("TermTypeID", m_termTypeId);

		if (m_validateEmailModified)
			exportObj.putBool("ValidateEmail", m_validateEmail);

		// Only the partner's ID is sent, never the Customer object.
		if (m_vdlPartnerCustomerWidModified)
			exportObj.putInt("VdlPartnerCustomerWID", m_vdlPartnerCustomerWid);

	}

	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Produces a PromotionType owned by this collection, passing newClientObject false; any
		// other class yields null. The unchecked cast to T holds because objectType equals
		// PromotionType.class on this branch.
		if (PromotionType.class.equals(objectType)) {
			PromotionType newObject = new PromotionType(m_dataAccess, this, false);
			return (T) newObject;
		}
		return null;
	}

	public PromotionType[] allPromotionType() {
		// Copies the tracked objects into a typed array. A null result from getTrackingObjects
		// gives an empty array rather than null.
		DataObject[] objects = getTrackingObjects(PromotionType.class);
		if (objects != null) {
			PromotionType[] managedObjects = new PromotionType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PromotionType) objects[iObj];
			}
			return managedObjects;
		}
		return new PromotionType[0];
	}

	/** Create a new promotion type for the data collection */
	public PromotionType newPromotionType() {
		// Passes newClientObject true, unlike objectFactory, which passes false for the same
		// parent.
		PromotionType newObject = new PromotionType(m_dataAccess, this, true);
		return newObject;
	}
}
