package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Muser extends DataCollection {

	public Muser( DataAccess dataAccess, boolean newClientObject )
	{
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public Muser( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	public Muser( Muser primaryObject) {
		super(primaryObject);
	}

	/**
	 * Only the first change to an existing primary object is marked. New, already modified and
	 * non-primary objects are left alone. setLastModified(false) is skipped for received objects.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		if (!isModifiedObject() && !isNewObject()) {
			if (isPrimaryObject()) {
				super.markModified(joinTransaction);
				if (!isReceivedObject()) {
					setLastModified(false);
				}
			}
		}
	}

	protected String m_uiDisplay = null;
	private boolean m_changePassword = false;
	private boolean m_changePasswordModified;
	private int m_contactId = 0;
	private boolean m_contactIdModified;
	private String m_contactPhone = null;
	private boolean m_contactPhoneModified;
	/**
	 * Date fields default to the time of construction, not null, so their String getters work on a
	 * fresh object.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private int m_createdByMuserWid = 0;
	private boolean m_createdByMuserWidModified;
	private Muser m_createdByMuser = null;
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;
	private String m_email = null;
	private boolean m_emailModified;
	private String m_externalEmail = null;
	private boolean m_externalEmailModified;
	private Date m_firstAcquireDeviceDate = new Date(System.currentTimeMillis());
	private boolean m_firstAcquireDeviceDateModified;
	private Date m_firstClientLoginDate = new Date(System.currentTimeMillis());
	private boolean m_firstClientLoginDateModified;
	private String m_firstName = null;
	private boolean m_firstNameModified;
	private Date m_firstWebClientLoginDate = new Date(System.currentTimeMillis());
	private boolean m_firstWebClientLoginDateModified;
	private String m_title = null;
	private boolean m_titleModified;
	private int m_globalKey = 0;
	private boolean m_globalKeyModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isDeleted = false;
	private boolean m_isDeletedModified;
	private boolean m_isEmailValidated = false;
	private boolean m_isEmailValidatedModified;
	private boolean m_isFinancialContact = false;
	private boolean m_isFinancialContactModified;
	private boolean m_isFirstAcquireDevice = false;
	private boolean m_isFirstAcquireDeviceModified;
	private boolean m_isFirstClientLogin = false;
	private boolean m_isFirstClientLoginModified;
	private boolean m_isFirstWebClientLogin = false;
	private boolean m_isFirstWebClientLoginModified;
	private boolean m_isPricingShown = false;
	private boolean m_isPricingShownModified;
	private boolean m_isPrimaryContact = false;
	private boolean m_isPrimaryContactModified;
	private boolean m_isPwdEncrypted = false;
	private boolean m_isPwdEncryptedModified;
	private boolean m_isPwdSalted = false;
	private boolean m_isPwdSaltedModified;
	private boolean m_isPwdSaltedLower = false;
	private boolean m_isPwdSaltedLowerModified;
	private boolean m_isSecondaryContact = false;
	private boolean m_isSecondaryContactModified;
	private boolean m_isServer = false;
	private boolean m_isServerModified;
	private boolean m_isWebAnnounced = false;
	private boolean m_isWebAnnouncedModified;
	private boolean m_issueEmailFirstLogin = false;
	private boolean m_issueEmailFirstLoginModified;
	private int m_lastCustomerBillingCodeWid = 0;
	private boolean m_lastCustomerBillingCodeWidModified;
	private CustomerBillingCode m_lastCustomerBillingCode = null;
	private Date m_lastLogin = new Date(System.currentTimeMillis());
	private boolean m_lastLoginModified;
	private String m_lastLoginIp = null;
	private boolean m_lastLoginIpModified;
	private Date m_lastModified = new Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private String m_lastName = null;
	private boolean m_lastNameModified;
	private Date m_lastPwdUpdatedDate = new Date(System.currentTimeMillis());
	private boolean m_lastPwdUpdatedDateModified;
	private int m_licenseExpireLastSentWarningLevel = 0;
	private boolean m_licenseExpireLastSentWarningLevelModified;
	private int m_localeId = 0;
	private boolean m_localeIdModified;
	private Locale m_locale = null;
	private int m_numOnPage = 0;
	private boolean m_numOnPageModified;
	private String m_password = null;
	private boolean m_passwordModified;
	private int m_remainingLoginRetryNumber = 0;
	private boolean m_remainingLoginRetryNumberModified;
	private int m_resetPwdDuration = 0;
	private boolean m_resetPwdDurationModified;
	private String m_securityRoleId = null;
	private boolean m_securityRoleIdModified;
	private SecurityRole m_securityRole = null;
	private int m_timeZoneId = 0;
	private boolean m_timeZoneIdModified;
	private TimeZone m_timeZone = null;
	private Date m_validatedOn = new Date(System.currentTimeMillis());
	private boolean m_validatedOnModified;

	/**
	 * Every *Modified field must be listed here and in clearModifiedFlags. A flag left out would
	 * be skipped when everything is marked or reset.
	 */
	protected void markAllModifiedFlags()
	{
		m_changePasswordModified= true;
		m_contactIdModified= true;
		m_contactPhoneModified= true;
		m_createdAtModified= true;
		m_createdByMuserWidModified= true;
		m_customerIdModified= true;
		m_emailModified= true;
		m_externalEmailModified= true;
		m_firstAcquireDeviceDateModified= true;
		m_firstClientLoginDateModified= true;
		m_firstNameModified= true;
		m_firstWebClientLoginDateModified= true;
		m_titleModified= true;
		m_globalKeyModified= true;
		m_idModified= true;
		m_isDeletedModified= true;
		m_isEmailValidatedModified= true;
		m_isFinancialContactModified= true;
		m_isFirstAcquireDeviceModified= true;
		m_isFirstClientLoginModified= true;
		m_isFirstWebClientLoginModified= true;
		m_isPricingShownModified= true;
		m_isPrimaryContactModified= true;
		m_isPwdEncryptedModified= true;
		m_isPwdSaltedModified= true;
		m_isPwdSaltedLowerModified= true;
		m_isSecondaryContactModified= true;
		m_isServerModified= true;
		m_isWebAnnouncedModified= true;
		m_issueEmailFirstLoginModified= true;
		m_lastCustomerBillingCodeWidModified= true;
		m_lastLoginModified= true;
		m_lastLoginIpModified= true;
		m_lastModifiedModified= true;
		m_lastNameModified= true;
		m_lastPwdUpdatedDateModified= true;
		m_licenseExpireLastSentWarningLevelModified= true;
		m_localeIdModified= true;
		m_numOnPageModified= true;
		m_passwordModified= true;
		m_remainingLoginRetryNumberModified= true;
		m_resetPwdDurationModified= true;
		m_securityRoleIdModified= true;
		m_timeZoneIdModified= true;
		m_validatedOnModified= true;
	}
	protected void clearModifiedFlags()
	{
		m_changePasswordModified=false;
		m_contactIdModified=false;
		m_contactPhoneModified=false;
		m_createdAtModified=false;
		m_createdByMuserWidModified=false;
		m_customerIdModified=false;
		m_emailModified=false;
		m_externalEmailModified=false;
		m_firstAcquireDeviceDateModified=false;
		m_firstClientLoginDateModified=false;
		m_firstNameModified=false;
		m_firstWebClientLoginDateModified=false;
		m_titleModified=false;
		m_globalKeyModified=false;
		m_idModified=false;
		m_isDeletedModified=false;
		m_isEmailValidatedModified=false;
		m_isFinancialContactModified=false;
		m_isFirstAcquireDeviceModified=false;
		m_isFirstClientLoginModified=false;
		m_isFirstWebClientLoginModified=false;
		m_isPricingShownModified=false;
		m_isPrimaryContactModified=false;
		m_isPwdEncryptedModified=false;
		m_isPwdSaltedModified=false;
		m_isPwdSaltedLowerModified=false;
		m_isSecondaryContactModified=false;
		m_isServerModified=false;
		m_isWebAnnouncedModified=false;
		m_issueEmailFirstLoginModified=false;
		m_lastCustomerBillingCodeWidModified=false;
		m_lastLoginModified=false;
		m_lastLoginIpModified=false;
		m_lastModifiedModified=false;
		m_lastNameModified=false;
		m_lastPwdUpdatedDateModified=false;
		m_licenseExpireLastSentWarningLevelModified=false;
		m_localeIdModified=false;
		m_numOnPageModified=false;
		m_passwordModified=false;
		m_remainingLoginRetryNumberModified=false;
		m_resetPwdDurationModified=false;
		m_securityRoleIdModified=false;
		m_timeZoneIdModified=false;
		m_validatedOnModified=false;
	}
	public String getIDString() {
		return String.valueOf(getID());
	}

	public void setIDString(String newID)
	{
		// Throws NumberFormatException if newID is null or not a decimal int.
		setID(Integer.valueOf(newID));
	}
	public boolean getChangePassword() {
		return m_changePassword;
	}

	public void setChangePassword(boolean newValue) {

		m_changePasswordModified = checkModified(m_changePassword, newValue, m_changePasswordModified);
		m_changePassword = newValue;

	}

	public int getContactID() {
		return m_contactId;
	}

	public void setContactID(int newValue) {

		m_contactIdModified = checkModified(m_contactId, newValue, m_contactIdModified);
		m_contactId = newValue;

	}

	public String getContactPhone() {
		return m_contactPhone;
	}

	public void setContactPhone(String newValue) {
		// Truncated before the dirty check, so the comparison uses the value that is actually
		// stored. For example, a 25-character number keeps its first 20 characters.
		if (newValue != null && newValue.length() > 20) {
			newValue = newValue.substring(0, 20);
		}
		m_contactPhoneModified = checkModified(m_contactPhone, newValue, m_contactPhoneModified);
		m_contactPhone = newValue;

	}

	public Date getCreatedAt() {
		if (m_createdAt != null) {
			// Returns a copy so callers cannot change the stored Date. The setter, however, keeps
			// the reference it is given.
			return (Date) m_createdAt.clone();
		} else {
			return null;
		}
	}

	public void setCreatedAt() {
		// Uses the current time, at millisecond precision.
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	public String getCreatedAtString() {
		// Throws NullPointerException if createdAt was set to null.
		return m_createdAt.toString();
	}

	public void setCreatedAt(Date newValue) {

		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;

	}

	public int getCreatedByMuserWID() {
		// A loaded creator's ID takes precedence over the stored ID.
		if (m_createdByMuser != null) {
			return m_createdByMuser.getID();
		}
		return m_createdByMuserWid;
	}

	public void setCreatedByMuserWID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		// The dirty flag is recomputed unless the new ID is positive, the stored ID is negative
		// and the lookup returns the same object already held.
		if (newValue <= 0 || m_createdByMuserWid >= 0 || newObj != m_createdByMuser) {
			m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
		}
		// Steps run in this order: detach from the old object, drop the pending entry for the old
		// ID, then register with the new object or, when it is not loaded, in the pending map.
		if (m_createdByMuser != null && m_createdByMuser != newObj) {
			m_createdByMuser.removeRefCreatedByMuser(this);
		}
		if (newValue != m_createdByMuserWid) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}
		if (newObj != null) {
			newObj.addRefCreatedByMuser(this);
			removeUnloadedCreatedByMuserRef(newValue);
		} else {
			addUnloadedCreatedByMuserRef(newValue);
		}
		// Both the object and the ID are set last, because addUnloadedCreatedByMuserRef clears
		// m_createdByMuser on the way.
		m_createdByMuser = newObj;
		m_createdByMuserWid = newValue;
	}

	public Muser getCreatedByMuser() {
		if (m_createdByMuser != null) {
			return m_createdByMuser;
		} else {
			return null;
		}
	}

	public void setCreatedByMuser(Muser newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID <= 0 || m_createdByMuserWid >= 0 || newValue != m_createdByMuser) {
			m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
		}
		if (m_createdByMuser != null && m_createdByMuser != newValue) {
			m_createdByMuser.removeRefCreatedByMuser(this);
		}
		if (m_createdByMuserWid != newID) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}
		// The ID is stored before the pending-map call so that a null argument leaves ID 0, which
		// addUnloadedCreatedByMuserRef then skips.
		m_createdByMuserWid = newID;
		if (newValue != null) {
			newValue.addRefCreatedByMuser(this);
			removeUnloadedCreatedByMuserRef(newID);
		} else {
			addUnloadedCreatedByMuserRef(newID);
		}
		m_createdByMuser = newValue;
	}

	/**
	 * Records this Muser as waiting for the creator with the given ID to load. The object
	 * reference is cleared first, even when nothing gets registered. ID 0 means no reference and
	 * is never registered, and non-primary copies are never registered either.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {
		m_createdByMuser = null;
		if (refMuserID == 0) {
			return;
		}
		if (!this.isPrimaryObject()) {
			return;
		}
		// The map is per DataAccess, but the lock is on Muser.class, so every DataAccess shares
		// one lock. The set is created lazily, ignores repeats and keeps registration order.
		synchronized( Muser.class ){
			if( m_dataAccess.s_MuserUnloadedCreatedByMuserRefs == null ){
				m_dataAccess.s_MuserUnloadedCreatedByMuserRefs = new HashMap<>();
			}
			if( ! m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.containsKey(refMuserID) ){
				m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<>());
			}
			m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.get(refMuserID).add(Muser.this);
		}
	}

	private void removeUnloadedCreatedByMuserRef(int refMuserID)
	{
		if (refMuserID == 0) {
			return;
		}

		// This unlocked null check only skips the lock. The check is repeated inside the lock
		// because another thread may clear the map in between.
		if (m_dataAccess.s_MuserUnloadedCreatedByMuserRefs == null)
		{
			return;
		}
		synchronized (Muser.class) {
			if (m_dataAccess.s_MuserUnloadedCreatedByMuserRefs != null
					&& m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
				// Empty sets and an empty map are removed, so a missing key, or a null map, always
				// means nothing is pending.
				if (m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
					m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.remove(refMuserID);
				}
				if (m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.isEmpty()) {
					m_dataAccess.s_MuserUnloadedCreatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a Muser that has just loaded. Every Muser waiting on its ID is pointed at it and
	 * removed from the pending map. Returns an empty set, never null, when nothing was waiting.
	 */
	static Collection<Muser> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();

		synchronized (Muser.class) {
			if (dataAccess.s_MuserUnloadedCreatedByMuserRefs == null
					|| !dataAccess.s_MuserUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {
				return new LinkedHashSet<Muser>();
			}
			Set<Muser> refMusers = dataAccess.s_MuserUnloadedCreatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_MuserUnloadedCreatedByMuserRefs.isEmpty()) {
				dataAccess.s_MuserUnloadedCreatedByMuserRefs = null;
			}
			for (Muser currMuser : refMusers) {
				currMuser.m_createdByMuser = loadedMuser;
			}
			return refMusers;
		}
	}

	public int getCustomerID() {
		// A loaded customer's ID takes precedence over the stored ID.
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerId;
	}

	/**
	 * Same steps and order as setCreatedByMuserWID, for the customer link.
	 */
	public void setCustomerID(int newValue) {
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}
		if (m_customer != null && m_customer != newObj) {
			m_customer.removeRefMuser(this);
		}
		if (newValue != m_customerId) {
			removeUnloadedCustomerRef(m_customerId);
		}
		if (newObj != null) {
			newObj.addRefMuser(this);
			removeUnloadedCustomerRef(newValue);
		} else {
			addUnloadedCustomerRef(newValue);
		}
		m_customer = newObj;
		m_customerId = newValue;
	}

	public Customer getCustomer() {
		if (m_customer != null) {
			return m_customer;
		} else {
			return null;
		}
	}

	public void setCustomer(Customer newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}
		if (m_customer != null && m_customer != newValue) {
			m_customer.removeRefMuser(this);
		}
		if (m_customerId != newID) {
			removeUnloadedCustomerRef(m_customerId);
		}
		m_customerId = newID;
		if (newValue != null) {
			newValue.addRefMuser(this);
			removeUnloadedCustomerRef(newID);
		} else {
			addUnloadedCustomerRef(newID);
		}
		m_customer = newValue;
	}

	/**
	 * Same scheme as addUnloadedCreatedByMuserRef, keyed by Customer ID.
	 */
	void addUnloadedCustomerRef(int refCustomerID) {
		m_customer = null;
		if (refCustomerID == 0) {
			return;
		}
		if (!this.isPrimaryObject()) {
			return;
		}
		synchronized( Muser.class ){
			if( m_dataAccess.s_MuserUnloadedCustomerRefs == null ){
				m_dataAccess.s_MuserUnloadedCustomerRefs = new HashMap<>();
			}
			if( ! m_dataAccess.s_MuserUnloadedCustomerRefs.containsKey(refCustomerID) ){
				m_dataAccess.s_MuserUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<>());
			}
			m_dataAccess.s_MuserUnloadedCustomerRefs.get(refCustomerID).add(Muser.this);
		}
	}

	private void removeUnloadedCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0) {
			return;
		}

		if (m_dataAccess.s_MuserUnloadedCustomerRefs == null)
		{
			return;
		}
		synchronized (Muser.class) {
			if (m_dataAccess.s_MuserUnloadedCustomerRefs != null
					&& m_dataAccess.s_MuserUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_MuserUnloadedCustomerRefs.get(refCustomerID).remove(this);
				if (m_dataAccess.s_MuserUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_MuserUnloadedCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_MuserUnloadedCustomerRefs.isEmpty()) {
					m_dataAccess.s_MuserUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Same as getAndClearUnloadedCreatedByMuserRefs, but for a Customer that has just loaded.
	 */
	static Collection<Muser> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized (Muser.class) {
			if (dataAccess.s_MuserUnloadedCustomerRefs == null
					|| !dataAccess.s_MuserUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
				return new LinkedHashSet<Muser>();
			}
			Set<Muser> refMusers = dataAccess.s_MuserUnloadedCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_MuserUnloadedCustomerRefs.isEmpty()) {
				dataAccess.s_MuserUnloadedCustomerRefs = null;
			}
			for (Muser currMuser : refMusers) {
				currMuser.m_customer = loadedCustomer;
			}
			return refMusers;
		}
	}

	public String getEmail() {
		return m_email;
	}

	public void setEmail(String newValue) {
		// Capped at 100 characters before the dirty check. external_email has no cap.
		if (newValue != null && newValue.length() > 100) {
			newValue = newValue.substring(0, 100);
		}
		m_emailModified = checkModified(m_email, newValue, m_emailModified);
		m_email = newValue;

	}

	public String getexternal_email() {
		return m_externalEmail;
	}

	public void setexternal_email(String newValue) {

		m_externalEmailModified = checkModified(m_externalEmail, newValue, m_externalEmailModified);
		m_externalEmail = newValue;

	}

	public Date getFirstAcquireDeviceDate() {
		if (m_firstAcquireDeviceDate != null) {
			return (Date) m_firstAcquireDeviceDate.clone();
		} else {
			return null;
		}
	}

	public void setFirstAcquireDeviceDate() {
		setFirstAcquireDeviceDate(new Date(new java.util.Date().getTime()));
	}

	public String getFirstAcquireDeviceDateString() {
		return m_firstAcquireDeviceDate.toString();
	}

	public void setFirstAcquireDeviceDate(Date newValue) {

		m_firstAcquireDeviceDateModified = checkModified(m_firstAcquireDeviceDate, newValue,
				m_firstAcquireDeviceDateModified);
		m_firstAcquireDeviceDate = newValue;

	}

	public Date getFirstClientLoginDate() {
		if (m_firstClientLoginDate != null) {
			return (Date) m_firstClientLoginDate.clone();
		} else {
			return null;
		}
	}

	public void setFirstClientLoginDate() {
		setFirstClientLoginDate(new Date(new java.util.Date().getTime()));
	}

	public String getFirstClientLoginDateString() {
		return m_firstClientLoginDate.toString();
	}


}
