/*
 * Holds one user record for an in-memory object model: plain fields, six outgoing links to other
 * records, and reverse caches of the records that point at this user. Setters run each new value
 * through checkModified against the stored one, toNetObject writes only flagged fields, and
 * fromNetObject feeds incoming keys through the same setters before calling trackReferences. An
 * outgoing link keeps an id and, once DataAccess.findObject finds it, the loaded object. Until
 * then the user waits in a map on its DataAccess keyed by that id, and the static getAndClear
 * method for that link, given the loaded target, hands the waiting users over. Those maps are
 * guarded by the Muser class lock, the reverse caches by each instance's lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;
import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Persistent user record whose fields each carry a modified flag, so only real changes are marked.
 * The security role and time zone links hold both an id and the loaded object; while the object is
 * not loaded, the user waits in a registry on its DataAccess, keyed by that id.
 *
 * Muser keeps one reverse-reference cache per relation, holding the objects that point back at
 * this user. Each cache is null until the first accepted add and is set back to null when it
 * empties. Readers therefore treat null and empty alike. The contents of every cache are read and
 * changed only while holding the lock on this instance.
 *
 * Reverse-reference caches for this user: one collection per kind of object that points at it and
 * per role it points through. Each cache is null until its first add and goes back to null when
 * its last element is removed, so null is the only "no references" state. Every change to a cache
 * is made while holding this object's lock.
 *
 * Holds one user row plus reverse-reference caches. Each cache collects the primary objects that
 * point back at this user. Every cache is null until its first add and goes back to null once it
 * is emptied.
 *
 * Each outgoing link is held twice, as an ID field and as an optional loaded object. Each kind of
 * object that points back at this user has its own reverse cache. untrackReferences tears down
 * both sides.
 *
 * Every field is paired with a Modified flag. fromNetObject applies only the keys present in the
 * incoming object, and toNetObject sends only the fields whose flag is set.
 */
public class Muser extends DataCollection {

	/**
	 * Both plain constructors fix the key type to INT. That matches the int id and temporary id
	 * this class keeps, and the Integer.valueOf parsing in setIDString and updateObjectID.
	 */
	public Muser( DataAccess dataAccess, boolean newClientObject )
	{
		super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	/**
	 * Variant with a parent collection. objectFactory calls it with this user as parent and false,
	 * while newMuser and the other new* methods pass true.
	 */
	public Muser( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject )
	{
		super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
	}

	/**
	 * Builds a copy tied to the given primary object; cloneDataObject calls it and then fills
	 * every field with fromMuser.
	 */
	public Muser( Muser primaryObject) {
		super(primaryObject);
	}

	/**
	 * Records only the first change after an unchanged state: an object already marked modified,
	 * or still new, is left alone, and non-primary copies never reach super. For a primary object
	 * not received from elsewhere, lastModified is then restamped with the current time through
	 * setLastModified(false), which replaces the date without touching its own flag.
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

	/**
	 * Text that toString returns when set; only setUIDisplay writes it, and nothing here derives
	 * it from the name fields.
	 */
	protected String m_uiDisplay = null;
	private boolean m_changePassword = false;
	private boolean m_changePasswordModified;
	private int m_contactId = 0;
	private boolean m_contactIdModified;
	private String m_contactPhone = null;
	private boolean m_contactPhoneModified;
	/**
	 * Each date field starts at the construction time rather than null. A null date only comes
	 * from a setter, from fromMuser copying a null, or from an incoming 0 in fromNetObject.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	/**
	 * Id half of the created-by link; it may hold an id that updateObjectID later replaces.
	 * m_createdByMuser is the loaded half and stays null until that user is resolved.
	 */
	private int m_createdByMuserWid = 0;
	private boolean m_createdByMuserWidModified;
	private Muser m_createdByMuser = null;
	/**
	 * Id of the linked customer; m_customer holds the loaded object once found, and getCustomerID
	 * prefers that object's current id.
	 */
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
	/**
	 * Zero means no real id yet, in which case getID reports the temporary object id instead.
	 */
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
	/**
	 * Billing-code link, kept as an id plus a loaded object like the customer link.
	 */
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
	/**
	 * Locale link, the same id-plus-object pair.
	 */
	private int m_localeId = 0;
	private boolean m_localeIdModified;
	private Locale m_locale = null;
	private int m_numOnPage = 0;
	private boolean m_numOnPageModified;
	/**
	 * Capped at 256 characters by setPassword before comparison.
	 */
	private String m_password = null;
	private boolean m_passwordModified;
	private int m_remainingLoginRetryNumber = 0;
	private boolean m_remainingLoginRetryNumberModified;
	private int m_resetPwdDuration = 0;
	private boolean m_resetPwdDurationModified;
	/**
	 * String-keyed link: null rather than 0 stands for no role, so the registry helpers for this
	 * link test for null.
	 */
	private String m_securityRoleId = null;
	private boolean m_securityRoleIdModified;
	private SecurityRole m_securityRole = null;
	/**
	 * Time-zone link, an id plus a loaded object.
	 */
	private int m_timeZoneId = 0;
	private boolean m_timeZoneIdModified;
	private TimeZone m_timeZone = null;
	private Date m_validatedOn = new Date(System.currentTimeMillis());
	private boolean m_validatedOnModified;

	/**
	 * Sets every change flag so the next toNetObject writes the whole record; fromMuser calls it
	 * when its source is not the primary object. The lastModified flag is set here too, whereas
	 * the markModified path restamps that date without flagging it.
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
	/**
	 * Resets every change flag and leaves values and links untouched, so toNetObject writes
	 * nothing until a setter sees a difference again.
	 */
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
	/**
	 * Built on getID, so a user without a real id yields its temporary id as text.
	 */
	public String getIDString() {
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, so the exception
	 * comes before setID runs and nothing changes.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}
	public boolean getChangePassword() {
		return m_changePassword;
	}

	/**
	 * As in every scalar setter here, the flag is computed before the field is overwritten; in the
	 * other order checkModified would compare the new value with itself.
	 */
	public void setChangePassword(boolean newValue) {

		m_changePasswordModified = checkModified(m_changePassword, newValue, m_changePasswordModified);
		m_changePassword = newValue;

	}

	public int getContactID() {
		return m_contactId;
	}

	/**
	 * A plain int column with no linked object, so unlike setCustomerID no lookup, reverse cache
	 * or waiting-map work happens.
	 */
	public void setContactID(int newValue) {

		m_contactIdModified = checkModified(m_contactId, newValue, m_contactIdModified);
		m_contactId = newValue;

	}

	public String getContactPhone() {
		return m_contactPhone;
	}

	/**
	 * Truncation runs before the comparison. With a 20-character value stored, a 25-character
	 * input whose first 20 characters are the same counts as no change. Null skips the length test
	 * and clears the value.
	 */
	public void setContactPhone(String newValue) {
		if (newValue != null && newValue.length() > 20) {
			newValue = newValue.substring(0, 20);
		}
		m_contactPhoneModified = checkModified(m_contactPhone, newValue, m_contactPhoneModified);
		m_contactPhone = newValue;

	}

	/**
	 * Hands out a copy so a caller mutating the returned java.sql.Date cannot change the stored
	 * value behind its flag; a null date stays null.
	 */
	public Date getCreatedAt() {
		if (m_createdAt != null) {
			return (Date) m_createdAt.clone();
		} else {
			return null;
		}
	}

	/**
	 * Stamps the current time through the Date overload, so the flag rule is the same as for an
	 * explicit value.
	 */
	public void setCreatedAt() {
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	/**
	 * java.sql.Date.toString prints only the yyyy-mm-dd form, while the stored millisecond value,
	 * and the value toNetObject sends, keep the time of day.
	 */
	public String getCreatedAtString() {
		if (m_createdAt == null) {
			return null;
		}
		return m_createdAt.toString();
	}

	/**
	 * Stores the given object itself. fromMuser clones before calling, but other callers keep
	 * sharing their reference with this user.
	 */
	public void setCreatedAt(Date newValue) {

		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;

	}

	/**
	 * Prefers the loaded user's current id. Once that user gets a real id, this reports it even
	 * while m_createdByMuserWid still holds the older value.
	 */
	public int getCreatedByMuserWID() {
		if (m_createdByMuser != null) {
			return m_createdByMuser.getID();
		}
		return m_createdByMuserWid;
	}

	/**
	 * Resolves the id through DataAccess.findObject and rewires both sides of the link. The change
	 * check is skipped only when the new id is positive, the stored one is negative and the lookup
	 * returns the object already held. Example: stored -2 with user U loaded, then 15 with
	 * findObject(15) returning U, leaves the flag alone, since it is the same user under a new id.
	 */
	public void setCreatedByMuserWID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if (newValue <= 0 || m_createdByMuserWid >= 0 || newObj != m_createdByMuser) {
			m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
		}
		// The old creator loses this user from its reverse cache only when the target object
		// really changes, not when the same object is named by a new id.
		if (m_createdByMuser != null && m_createdByMuser != newObj) {
			m_createdByMuser.removeRefCreatedByMuser(this);
		}
		// A waiting entry under the old id is dropped only when the id changes; an unchanged id is
		// handled by the branch below.
		if (newValue != m_createdByMuserWid) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}
		// A loaded target takes this user into its created-by cache, and any waiting entry under
		// the new id is cleared. Otherwise this user waits under the new id until
		// getAndClearUnloadedCreatedByMuserRefs runs for a user with that id.
		if (newObj != null) {
			newObj.addRefCreatedByMuser(this);
			removeUnloadedCreatedByMuserRef(newValue);
		} else {
			addUnloadedCreatedByMuserRef(newValue);
		}
		// Both fields are assigned last because the helper calls above still read the old values.
		m_createdByMuser = newObj;
		m_createdByMuserWid = newValue;
	}

	/**
	 * Returns only the loaded object. A nonzero id whose user is not resolved still gives null, so
	 * test for a link with getCreatedByMuserWID.
	 */
	public Muser getCreatedByMuser() {
		if (m_createdByMuser != null) {
			return m_createdByMuser;
		} else {
			return null;
		}
	}

	/**
	 * Object form of the link: null maps to id 0, which clears the link and registers nothing,
	 * because the waiting-map helpers ignore 0. No lookup is made, so an object unknown to
	 * DataAccess is still linked.
	 */
	public void setCreatedByMuser(Muser newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// Same skip rule as the id form, with the given object compared against the one already
		// held.
		if (newID <= 0 || m_createdByMuserWid >= 0 || newValue != m_createdByMuser) {
			m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
		}
		if (m_createdByMuser != null && m_createdByMuser != newValue) {
			m_createdByMuser.removeRefCreatedByMuser(this);
		}
		if (m_createdByMuserWid != newID) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}
		// Here the id field is written before the branch. The helpers are given newID explicitly,
		// so the earlier write does not change what they receive.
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
	 * Package-private so another user's untrackReferences can park this user when its creator
	 * unloads. Id 0 means no link, and non-primary copies never enter the shared map. The map
	 * lives on the DataAccess, but the lock is the Muser class, so there is one monitor for every
	 * DataAccess instance.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {
		// Clears the loaded half first, so even the early returns leave no stale object linked.
		m_createdByMuser = null;
		if (refMuserID == 0) {
			return;
		}
		if (!this.isPrimaryObject()) {
			return;
		}
		synchronized( Muser.class ){
			if( m_dataAccess.s_MuserUnloadedCreatedByMuserRefs == null ){
				m_dataAccess.s_MuserUnloadedCreatedByMuserRefs = new HashMap<>();
			}
			// Sets are created per id on demand. A LinkedHashSet keeps arrival order and ignores
			// an add of a user equal to one already waiting, which by equals here means a matching
			// id or temporary id.
			if( ! m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.containsKey(refMuserID) ){
				m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<>());
			}
			m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.get(refMuserID).add(Muser.this);
		}
	}

	/**
	 * The unlocked null test is only a quick exit. The test is repeated under the lock because
	 * another thread may set the map to null in between.
	 */
	private void removeUnloadedCreatedByMuserRef(int refMuserID)
	{
		if (refMuserID == 0) {
			return;
		}

		if (m_dataAccess.s_MuserUnloadedCreatedByMuserRefs == null)
		{
			return;
		}
		synchronized (Muser.class) {
			if (m_dataAccess.s_MuserUnloadedCreatedByMuserRefs != null
					&& m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_MuserUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
				// An emptied set is removed and an emptied map becomes null, so null stays the
				// only empty state that the add side tests for.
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
	 * Given a user that is being tracked, removes the set waiting on its id and points each
	 * waiting user's m_createdByMuser at it directly. This bypasses the setter, so no flag or
	 * waiting-map work happens. The caller still has to put the returned users into the loaded
	 * user's reverse cache, as trackReferences does.
	 */
	static Collection<Muser> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();

		synchronized (Muser.class) {
			if (dataAccess.s_MuserUnloadedCreatedByMuserRefs == null
					|| !dataAccess.s_MuserUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {
				// Nothing waiting returns a new empty set, never null, so callers can loop without
				// a test.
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

	/**
	 * Prefers the loaded customer's current id over the stored m_customerId.
	 */
	public int getCustomerID() {
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerId;
	}

	/**
	 * Same steps as setCreatedByMuserWID; the customer's side is kept by Customer.addRefMuser and
	 * removeRefMuser. Example with no customer found for 0: stored 12 with customer C loaded, then
	 * 0. The flag is checked, C drops this user, the waiting entry for 12 is removed, and id 0
	 * registers nothing.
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

	/**
	 * Null whenever the customer is not resolved, whatever m_customerId holds.
	 */
	public Customer getCustomer() {
		if (m_customer != null) {
			return m_customer;
		} else {
			return null;
		}
	}

	/**
	 * Object form of the customer link; null stores id 0 and leaves no waiting entry behind.
	 */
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
	 * Package-private. It clears m_customer first so the link reads as unresolved even when id 0
	 * or a non-primary copy makes it return early.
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

	/**
	 * Removes this user from the set waiting on the given customer id. A missing map or id is a
	 * no-op, and emptied sets and maps are discarded under the class lock.
	 */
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
	 * Run with a loaded customer: takes that customer's waiting users out of the map in one step
	 * and sets their m_customer directly, without flags. Returns an empty set when none wait.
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

	/**
	 * Cut to 100 characters before comparing, so only the stored prefix decides whether the value
	 * changed.
	 */
	public void setEmail(String newValue) {
		if (newValue != null && newValue.length() > 100) {
			newValue = newValue.substring(0, 100);
		}
		m_emailModified = checkModified(m_email, newValue, m_emailModified);
		m_email = newValue;

	}

	public String getexternal_email() {
		return m_externalEmail;
	}

	/**
	 * Unlike setEmail, no length cap applies; the value goes straight into the comparison and the
	 * field.
	 */
	public void setexternal_email(String newValue) {

		m_externalEmailModified = checkModified(m_externalEmail, newValue, m_externalEmailModified);
		m_externalEmail = newValue;

	}

	/**
	 * Returns a copy, like the other date getters.
	 */
	public Date getFirstAcquireDeviceDate() {
		if (m_firstAcquireDeviceDate != null) {
			return (Date) m_firstAcquireDeviceDate.clone();
		} else {
			return null;
		}
	}

	/**
	 * Now-stamp variant; the flag rule is the one in the Date overload below.
	 */
	public void setFirstAcquireDeviceDate() {
		setFirstAcquireDeviceDate(new Date(new java.util.Date().getTime()));
	}

	/**
	 * Date-only text via java.sql.Date.toString, or null.
	 */
	public String getFirstAcquireDeviceDateString() {
		if (m_firstAcquireDeviceDate == null) {
			return null;
		}
		return m_firstAcquireDeviceDate.toString();
	}

	/**
	 * Keeps the caller's Date object without copying it.
	 */
	public void setFirstAcquireDeviceDate(Date newValue) {

		m_firstAcquireDeviceDateModified = checkModified(m_firstAcquireDeviceDate, newValue,
				m_firstAcquireDeviceDateModified);
		m_firstAcquireDeviceDate = newValue;

	}

	/**
	 * A clone of the stored date, or null.
	 */
	public Date getFirstClientLoginDate() {
		if (m_firstClientLoginDate != null) {
			return (Date) m_firstClientLoginDate.clone();
		} else {
			return null;
		}
	}

	/**
	 * Stamps now through the Date overload.
	 */
	public void setFirstClientLoginDate() {
		setFirstClientLoginDate(new Date(new java.util.Date().getTime()));
	}

	public String getFirstClientLoginDateString() {
		if (m_firstClientLoginDate == null) {
			return null;
		}
		return m_firstClientLoginDate.toString();
	}



	/**
	 *	@param newValue The date when the user first logged into a client.
	 */
	public void setFirstClientLoginDate(Date newValue)
	{
		// Same flag-then-assign order as the other scalar setters.
		m_firstClientLoginDateModified = checkModified(m_firstClientLoginDate, newValue, m_firstClientLoginDateModified);
		m_firstClientLoginDate = newValue;
	}

	/**
	 *	@return The user's first name.
	 */
	public String getFirstName()
	{
		return m_firstName;
	}

	/**
	 *	@param newValue The user's first name.
	 */
	public void setFirstName(String newValue)
	{
		// Input over 100 characters is cut to the first 100 before comparison; null clears the
		// name.
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_firstNameModified = checkModified(m_firstName, newValue, m_firstNameModified);
		m_firstName = newValue;
	}

	/**
	 *	@return The first date this user logged in from a Web client.
	 */
	public Date getFirstWebClientLoginDate()
	{
		if (m_firstWebClientLoginDate != null)
			return (Date)m_firstWebClientLoginDate.clone();
		else
			return null;
	}

	/**
	 *	Sets the first date this user logged in from a Web client to now.
	 */
	public void setFirstWebClientLoginDate()
	{
		setFirstWebClientLoginDate(new Date(new java.util.Date().getTime()));
	}

	public String getFirstWebClientLoginDateString()
	{
		if (m_firstWebClientLoginDate == null)
			return null;
		return m_firstWebClientLoginDate.toString();
	}

	/**
	 *	@param newValue The first date this user logged in from a Web client.
	 */
	public void setFirstWebClientLoginDate(Date newValue)
	{
		m_firstWebClientLoginDateModified = checkModified(m_firstWebClientLoginDate, newValue, m_firstWebClientLoginDateModified);
		m_firstWebClientLoginDate = newValue;
	}

	/**
	 *	@return The user's title.
	 */
	public String getTitle()
	{
		return m_title;
	}

	/**
	 *	@param newValue The user's title.
	 */
	public void setTitle(String newValue)
	{
		// Same 100-character cap as the name fields, applied before the comparison.
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_titleModified = checkModified(m_title, newValue, m_titleModified);
		m_title = newValue;
	}

	/**
	 *	@return The user's global key.
	 */
	public int getGlobalKey()
	{
		return m_globalKey;
	}

	/**
	 *	@param newValue The user's global key.
	 */
	public void setGlobalKey(int newValue)
	{
		// No link or lookup sits behind this int, unlike the id fields that name other records.
		m_globalKeyModified = checkModified(m_globalKey, newValue, m_globalKeyModified);
		m_globalKey = newValue;
	}

	/**
	 * The generic object id is the user id, so an unsaved user answers with its temporary id
	 * through getID.
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * Routes through setID, so tracking and the first-real-id rule apply here too.
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 *	@return The user's ID, or the temporary object ID while no ID is assigned.
	 */
	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	/**
	 *	@param newValue The user's ID.
	 */
	public void setID(int newValue)
	{
		// Tracking is redone around each id change. unTrackObject runs while no real id is set or
		// when the id differs, and trackObject always runs after the assignment, even when the
		// same positive id is set again.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// Moving from a temporary id to the first real one does not count as a change. With temp
		// id -7 and m_id 0, setID(31) leaves m_idModified as it was. Any later change from one
		// real id to another is checked.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// release anyone waiting for a real ID
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	/**
	 *	@return Indicates whether the user record has been deleted.
	 */
	@Override
	public boolean getIsDeleted()
	{
		return m_isDeleted;
	}

	/**
	 *	@param newValue Indicates whether the user record has been deleted.
	 */
	public void setIsDeleted(boolean newValue)
	{
		m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
		m_isDeleted = newValue;
		// The cascade depends on the flag after checkModified, not on a comparison made here. It
		// passes the new value, so owning projects follow undeleting as well as deleting.
		if (m_isDeletedModified)
			isDeleteCascade(newValue);
	}

	/**
	*	@return true if Email has been validated
	*/
	public boolean getIsEmailValidated()
	{
		return m_isEmailValidated;
	}

	/**
	*	@param newValue update to true if Email has been validated
	*/
	public void setIsEmailValidated(boolean newValue)
	{
		// Plain boolean setters such as this one have no effect beyond their value and flag; only
		// setIsDeleted cascades.
		m_isEmailValidatedModified = checkModified(m_isEmailValidated, newValue, m_isEmailValidatedModified);
		m_isEmailValidated = newValue;
	}

	/**
	 *	@return
	 *	true if this is a financial contact
	 */
	public boolean getIsFinancialContact()
	{
		return m_isFinancialContact;
	}

	/**
	 *	@param newValue
	 *	true if this is a financial contact
	 */
	public void setIsFinancialContact(boolean newValue)
	{
		m_isFinancialContactModified = checkModified(m_isFinancialContact, newValue, m_isFinancialContactModified);
		m_isFinancialContact = newValue;
	}

	/**
	 *	@return
	 *	true if user has acquired a device.
	 */
	public boolean getIsFirstAcquireDevice()
	{
		return m_isFirstAcquireDevice;
	}

	/**
	 *	@param newValue
	 *	Is true if user has acquired a device.
	 */
	public void setIsFirstAcquireDevice(boolean newValue)
	{
		m_isFirstAcquireDeviceModified = checkModified(m_isFirstAcquireDevice, newValue, m_isFirstAcquireDeviceModified);
		m_isFirstAcquireDevice = newValue;
	}

	/**
	 *	@return true if this is the first time the user has logged in from a client.
	 */
	public boolean getIsFirstClientLogin()
	{
		return m_isFirstClientLogin;
	}

	/**
	 *	@param newValue true if this is the first time the user has logged in from a client.
	 */
	public void setIsFirstClientLogin(boolean newValue)
	{
		m_isFirstClientLoginModified = checkModified(m_isFirstClientLogin, newValue, m_isFirstClientLoginModified);
		m_isFirstClientLogin = newValue;
	}

	/**
	 *	@return True if this is the first time the user logged in from a Web client.
	 */
	public boolean getIsFirstWebClientLogin()
	{
		return m_isFirstWebClientLogin;
	}

	/**
	 *	@param newValue True if this is the first time the user logged in from a Web client.
	 */
	public void setIsFirstWebClientLogin(boolean newValue)
	{
		m_isFirstWebClientLoginModified = checkModified(m_isFirstWebClientLogin, newValue, m_isFirstWebClientLoginModified);
		m_isFirstWebClientLogin = newValue;
	}

	/**
	 *	@return
	 *	Indicates whether the user can see wireless device pricing.
	 */
	public boolean getIsPricingShown()
	{
		return m_isPricingShown;
	}
	/**
	 *	@param newValue
	 *	Indicates whether the user can see wireless device pricing.
	 */
	public void setIsPricingShown(boolean newValue)
	{
		m_isPricingShownModified = checkModified(m_isPricingShown, newValue, m_isPricingShownModified);
		m_isPricingShown = newValue;
	}

	/**
	 *	@return
	 *	True if this is a primary contact to receive email notifications for requests.
	 */
	public boolean getIsPrimaryContact()
	{
		return m_isPrimaryContact;
	}

	/**
	 *	@param newValue
	 *	True if this is a primary contact to receive email notifications for requests.
	 */
	public void setIsPrimaryContact(boolean newValue)
	{
		m_isPrimaryContactModified = checkModified(m_isPrimaryContact, newValue, m_isPrimaryContactModified);
		m_isPrimaryContact = newValue;
	}

	/**
	 *	@return
	 *	True if the password is encrypted.
	 *	<p>
	 *	Deprecated by IsPwdSalted.
	 */
	public boolean getIsPwdEncrypted()
	{
		return m_isPwdEncrypted;
	}

	/**
	 *	@param newValue
	 *	True if the password is encrypted.
	 *	<p>
	 *	Deprecated by IsPwdSalted.
	 */
	public void setIsPwdEncrypted(boolean newValue)
	{
		m_isPwdEncryptedModified = checkModified(m_isPwdEncrypted, newValue, m_isPwdEncryptedModified);
		m_isPwdEncrypted = newValue;
	}

	/**
	 *	@return True if password has been salted.
	 */
	public boolean getIsPwdSalted()
	{
		return m_isPwdSalted;
	}

	/**
	 *	@param newValue True if password has been salted.
	 */
	public void setIsPwdSalted(boolean newValue)
	{
		m_isPwdSaltedModified = checkModified(m_isPwdSalted, newValue, m_isPwdSaltedModified);
		m_isPwdSalted = newValue;
	}

	/**
	 *	@return True if password has been salted and is encrypted using the lower case salt.
	 */
	public boolean getIsPwdSaltedLower()
	{
		return m_isPwdSaltedLower;
	}

	/**
	 *	@param newValue True if password has been salted and is encrypted using the lower case salt.
	 */
	public void setIsPwdSaltedLower(boolean newValue)
	{
		m_isPwdSaltedLowerModified = checkModified(m_isPwdSaltedLower, newValue, m_isPwdSaltedLowerModified);
		m_isPwdSaltedLower = newValue;
	}

	/**
	 *	@return
	 *	True if this is a secondary contact to receive email notifications for requests.
	 */
	public boolean getIsSecondaryContact()
	{
		return m_isSecondaryContact;
	}

	/**
	 *	@param newValue
	 *	True if this is a secondary contact to receive email notifications for requests.
	 */
	public void setIsSecondaryContact(boolean newValue)
	{
		m_isSecondaryContactModified = checkModified(m_isSecondaryContact, newValue, m_isSecondaryContactModified);
		m_isSecondaryContact = newValue;
	}

	/**
	 *	@return True if the user is associated with a serverist.
	 */
	public boolean getIsServer()
	{
		return m_isServer;
	}

	/**
	 *	@param newValue True if the user is associated with a serverist.
	 */
	public void setIsServer(boolean newValue)
	{
		m_isServerModified = checkModified(m_isServer, newValue, m_isServerModified);
		m_isServer = newValue;
	}

	public boolean getIsWebAnnounced()
	{
		return m_isWebAnnounced;
	}

	public void setIsWebAnnounced(boolean newValue)
	{
		m_isWebAnnouncedModified = checkModified(m_isWebAnnounced, newValue, m_isWebAnnouncedModified);
		m_isWebAnnounced = newValue;
	}

	/**
	 *	@return
	 *	Set to true if issuing a first login email next time they log in otherwise false.
	 */
	public boolean getIssueEmailFirstLogin()
	{
		return m_issueEmailFirstLogin;
	}

	/**
	 *	@param newValue
	 *	Set to true if issuing a first login email next time they log in otherwise false.
	 */
	public void setIssueEmailFirstLogin(boolean newValue)
	{
		m_issueEmailFirstLoginModified = checkModified(m_issueEmailFirstLogin, newValue, m_issueEmailFirstLoginModified);
		m_issueEmailFirstLogin = newValue;
	}

	/**
	 *	@return
	 *	The last customer billing code used by this user.
	 */
	public int getLastCustomerBillingCodeWID()
	{
		// Reports the loaded billing code's current id when resolved, otherwise the stored id.
		if (m_lastCustomerBillingCode != null)
			return m_lastCustomerBillingCode.getID();
		else
			return m_lastCustomerBillingCodeWid;
	}

	/**
	 *	@param newValue
	 *	The last customer billing code used by this user.
	 */
	public void setLastCustomerBillingCodeWID(int newValue)
	{
		// Same rewiring as setCustomerID, but the billing code's side is its last-user cache, kept
		// through addRefLastMuser and removeRefLastMuser.
		CustomerBillingCode newObj = m_dataAccess.findObject(CustomerBillingCode.class, newValue);
		if (newValue <= 0 || m_lastCustomerBillingCodeWid >=0 || newObj != m_lastCustomerBillingCode)
			m_lastCustomerBillingCodeWidModified = checkModified(m_lastCustomerBillingCodeWid, newValue, m_lastCustomerBillingCodeWidModified);
		if (m_lastCustomerBillingCode != null && m_lastCustomerBillingCode != newObj)
			m_lastCustomerBillingCode.removeRefLastMuser(this);
		if (newValue != m_lastCustomerBillingCodeWid)
			removeUnloadedLastCustomerBillingCodeRef(m_lastCustomerBillingCodeWid);
		if (newObj != null)
		{
			newObj.addRefLastMuser(this);
			removeUnloadedLastCustomerBillingCodeRef(newValue);
		}
		else
			addUnloadedLastCustomerBillingCodeRef(newValue);
		m_lastCustomerBillingCode = newObj;
		m_lastCustomerBillingCodeWid = newValue;
	}

	/**
	 *	@return
	 *	The last customer billing code used by this user.
	 */
	public CustomerBillingCode getLastCustomerBillingCode()
	{
		// Null until the billing code is resolved, even with a nonzero stored id.
		if (m_lastCustomerBillingCode != null)
			return m_lastCustomerBillingCode;
		else
			return null;
	}

	/**
	 *	@param newValue
	 *	The last customer billing code used by this user.
	 */
	public void setLastCustomerBillingCode(CustomerBillingCode newValue)
	{
		// Null maps to id 0, which clears the link without registering a waiting entry.
		int newID = newValue != null ? newValue.getID() : 0;
		if (newID <= 0 || m_lastCustomerBillingCodeWid >=0 || newValue != m_lastCustomerBillingCode)
			m_lastCustomerBillingCodeWidModified = checkModified(m_lastCustomerBillingCodeWid, newID, m_lastCustomerBillingCodeWidModified);
		if (m_lastCustomerBillingCode != null && m_lastCustomerBillingCode != newValue)
			m_lastCustomerBillingCode.removeRefLastMuser(this);
		if (m_lastCustomerBillingCodeWid != newID)
			removeUnloadedLastCustomerBillingCodeRef(m_lastCustomerBillingCodeWid);
		m_lastCustomerBillingCodeWid = newID;
		if (newValue != null)
		{
			newValue.addRefLastMuser(this);
			removeUnloadedLastCustomerBillingCodeRef(newID);
		}
		else
			addUnloadedLastCustomerBillingCodeRef(newID);
		m_lastCustomerBillingCode = newValue;
	}

	// Remembers this user as waiting for the billing code with the given ID to be loaded.
	void addUnloadedLastCustomerBillingCodeRef(int refCustomerBillingCodeID)
	{
		// Cleared first, so the early returns for id 0 and for copies still leave no stale object.
		m_lastCustomerBillingCode = null;
		if (refCustomerBillingCodeID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(Muser.class)
		{
			if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs == null)
				m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs = new HashMap<Integer, Set<Muser>>();
			if (!m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.containsKey(refCustomerBillingCodeID))
				m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.put(refCustomerBillingCodeID, new LinkedHashSet<Muser>());
			m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.get(refCustomerBillingCodeID).add(this);
		}
	}

	// Drops this user from the waiting set of the given billing code ID, discarding empty sets and maps.
	private void removeUnloadedLastCustomerBillingCodeRef(int refCustomerBillingCodeID)
	{
		// Quick exits without the lock; the map is checked again inside it.
		if (refCustomerBillingCodeID == 0)
			return;
		if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs == null)
			return;
		synchronized(Muser.class)
		{
			if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs != null
					&& m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.containsKey(refCustomerBillingCodeID))
			{
				m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.get(refCustomerBillingCodeID).remove(this);
				if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.get(refCustomerBillingCodeID).isEmpty())
					m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.remove(refCustomerBillingCodeID);
				if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.isEmpty())
					m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs = null;
			}
		}
	}

	// Links all users waiting for the now loaded billing code to it and returns them.
	static Collection<Muser> getAndClearUnloadedLastCustomerBillingCodeRefs(CustomerBillingCode loadedCustomerBillingCode)
	{
		// Reads the id and the DataAccess from the loaded billing code, so only users waiting in
		// that DataAccess are matched.
		int loadedCustomerBillingCodeID = loadedCustomerBillingCode.getID();
		DataAccess dataAccess = loadedCustomerBillingCode.getDataAccess();
		synchronized(Muser.class)
		{
			if (dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs == null || !dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.containsKey(loadedCustomerBillingCodeID))
				return new LinkedHashSet<Muser>();
			Set<Muser> refMusers = dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.remove(loadedCustomerBillingCodeID);
			if (dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.isEmpty())
				dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs = null;
			// Each waiting user's field is set directly; their flags and the billing code's
			// reverse cache are left to the caller.
			for(Muser currMuser : refMusers)
				currMuser.m_lastCustomerBillingCode = loadedCustomerBillingCode;
			return refMusers;
		}
	}

	/**
	 *	@return
	 *	Date of the last time this user logged in from a client.
	 */
	public Date getLastLogin()
	{
		if (m_lastLogin != null)
			return (Date)m_lastLogin.clone();
		else
			return null;
	}

	/**
	 *	Sets the last time this user logged in from a client to now.
	 */
	public void setLastLogin()
	{
		setLastLogin(new Date(new java.util.Date().getTime()));
	}

	public String getLastLoginString()
	{
		if (m_lastLogin == null)
			return null;
		return m_lastLogin.toString();
	}

	/**
	 *	@param newValue
	 *	Date of the last time this user logged in from a client.
	 */
	public void setLastLogin(Date newValue)
	{
		m_lastLoginModified = checkModified(m_lastLogin, newValue, m_lastLoginModified);
		m_lastLogin = newValue;
	}

	/**
	 *	@return
	 *	IP address of the last client this user logged in from.
	 */
	public String getLastLoginIp()
	{
		return m_lastLoginIp;
	}

	/**
	 *	@param newValue
	 *	IP address of the last client this user logged in from.
	 */
	public void setLastLoginIp(String newValue)
	{
		// Cut to 50 characters before comparing.
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_lastLoginIpModified = checkModified(m_lastLoginIp, newValue, m_lastLoginIpModified);
		m_lastLoginIp = newValue;
	}

	/**
	 *	@return The date of the last modification of this user's record.
	 */
	public Date getLastModified()
	{
		if (m_lastModified != null)
			return (Date)m_lastModified.clone();
		else
			return null;
	}

	/**
	 * Stamps now. With checkModified false only the date changes and its flag stays as it was,
	 * which is how markModified refreshes it.
	 */
	protected void setLastModified(boolean checkModified)
	{
		setLastModified(new Date(new java.util.Date().getTime()), checkModified);
	}

	public String getLastModifiedString()
	{
		if (m_lastModified == null)
			return null;
		return m_lastModified.toString();
	}

	/**
	 * Always checks the flag; fromMuser and fromNetObject reach lastModified through this form.
	 */
	protected void setLastModified(Date newValue)
	{
		setLastModified(newValue, true);
	}

	protected void setLastModified(Date newValue, boolean checkModified)
	{
		// When checkModified is false the assignment still happens, so the next toNetObject sends
		// the new date only if the flag was already set.
		if (checkModified)
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		m_lastModified = newValue;
	}

	/**
	 *	@return The user's last name.
	 */
	public String getLastName()
	{
		return m_lastName;
	}

	/**
	 *	@param newValue The user's last name.
	 */
	public void setLastName(String newValue)
	{
		// Same 100-character cap as the first name and title.
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_lastNameModified = checkModified(m_lastName, newValue, m_lastNameModified);
		m_lastName = newValue;
	}

	/**
	 *	@return Date the password was last updated.
	 */
	public Date getLastPwdUpdatedDate()
	{
		if (m_lastPwdUpdatedDate != null)
			return (Date)m_lastPwdUpdatedDate.clone();
		else
			return null;
	}

	/**
	 *	Sets date the password was last updated to today.
	 */
	public void setLastPwdUpdatedDate()
	{
		setLastPwdUpdatedDate(new Date(new java.util.Date().getTime()));
	}

	public String getLastPwdUpdatedDateString()
	{
		if (m_lastPwdUpdatedDate == null)
			return null;
		return m_lastPwdUpdatedDate.toString();
	}

	/**
	 *	@param newValue Date the password was last updated.
	 */
	public void setLastPwdUpdatedDate(Date newValue)
	{
		m_lastPwdUpdatedDateModified = checkModified(m_lastPwdUpdatedDate, newValue, m_lastPwdUpdatedDateModified);
		m_lastPwdUpdatedDate = newValue;
	}

	/**
	 *	@return
	 *	The license expiration warning level last sent.
	 */
	public int getLicenseExpireLastSentWarningLevel()
	{
		return m_licenseExpireLastSentWarningLevel;
	}

	/**
	 *	@param newValue
	 *	The license expiration warning level last sent.
	 */
	public void setLicenseExpireLastSentWarningLevel(int newValue)
	{
		// Plain int with no cap or range check.
		m_licenseExpireLastSentWarningLevelModified = checkModified(m_licenseExpireLastSentWarningLevel, newValue, m_licenseExpireLastSentWarningLevelModified);
		m_licenseExpireLastSentWarningLevel = newValue;
	}

	/**
	 *	@return The user's last preferred locale.
	 */
	public int getLocaleID()
	{
		// The loaded locale's id first, the stored id otherwise.
		if (m_locale != null)
			return m_locale.getID();
		else
			return m_localeId;
	}

	/**
	 *	@param newValue The user's last preferred locale.
	 */
	public void setLocaleID(int newValue)
	{
		// Same steps as the customer link, with Locale.addRefMuser and removeRefMuser keeping the
		// locale's side.
		Locale newObj = m_dataAccess.findObject(Locale.class, newValue);
		if (newValue <= 0 || m_localeId >=0 || newObj != m_locale)
			m_localeIdModified = checkModified(m_localeId, newValue, m_localeIdModified);
		if (m_locale != null && m_locale != newObj)
			m_locale.removeRefMuser(this);
		if (newValue != m_localeId)
			removeUnloadedLocaleRef(m_localeId);
		if (newObj != null)
		{
			newObj.addRefMuser(this);
			removeUnloadedLocaleRef(newValue);
		}
		else
			addUnloadedLocaleRef(newValue);
		m_locale = newObj;
		m_localeId = newValue;
	}

	/**
	 *	@return The user's last preferred locale.
	 */
	public Locale getLocale()
	{
		if (m_locale != null)
			return m_locale;
		else
			return null;
	}

	/**
	 *	@param newValue The user's last preferred locale.
	 */
	public void setLocale(Locale newValue)
	{
		// Object form; null means id 0 and no waiting entry.
		int newID = newValue != null ? newValue.getID() : 0;
		if (newID <= 0 || m_localeId >=0 || newValue != m_locale)
			m_localeIdModified = checkModified(m_localeId, newID, m_localeIdModified);
		if (m_locale != null && m_locale != newValue)
			m_locale.removeRefMuser(this);
		if (m_localeId != newID)
			removeUnloadedLocaleRef(m_localeId);
		m_localeId = newID;
		if (newValue != null)
		{
			newValue.addRefMuser(this);
			removeUnloadedLocaleRef(newID);
		}
		else
			addUnloadedLocaleRef(newID);
		m_locale = newValue;
	}

	// Remembers this user as waiting for the locale with the given ID to be loaded.
	void addUnloadedLocaleRef(int refLocaleID)
	{
		// Cleared first, then id 0 and non-primary copies return without touching the map.
		m_locale = null;
		if (refLocaleID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(Muser.class)
		{
			if (m_dataAccess.s_MuserUnloadedLocaleRefs == null)
				m_dataAccess.s_MuserUnloadedLocaleRefs = new HashMap<Integer, Set<Muser>>();
			if (!m_dataAccess.s_MuserUnloadedLocaleRefs.containsKey(refLocaleID))
				m_dataAccess.s_MuserUnloadedLocaleRefs.put(refLocaleID, new LinkedHashSet<Muser>());
			m_dataAccess.s_MuserUnloadedLocaleRefs.get(refLocaleID).add(this);
		}
	}

    /**
     * Removes this user from the set waiting on a locale id, discarding an emptied set and an
     * emptied map.
     */
    private void removeUnloadedLocaleRef(int refLocaleID) {
        if (refLocaleID == 0)
            return;
        if (m_dataAccess.s_MuserUnloadedLocaleRefs == null)
            return;
        synchronized (Muser.class) {
            if ((m_dataAccess.s_MuserUnloadedLocaleRefs != null) && (m_dataAccess.s_MuserUnloadedLocaleRefs.containsKey(refLocaleID))) {
                m_dataAccess.s_MuserUnloadedLocaleRefs.get(refLocaleID).remove(this);
                if (m_dataAccess.s_MuserUnloadedLocaleRefs.get(refLocaleID).isEmpty())
                    m_dataAccess.s_MuserUnloadedLocaleRefs.remove(refLocaleID);
                if (m_dataAccess.s_MuserUnloadedLocaleRefs.isEmpty())
                    m_dataAccess.s_MuserUnloadedLocaleRefs = null;
            }
        }
    }
    /**
     * For a loaded locale, takes its waiting users out of the map and sets their m_locale
     * directly; returns an empty set when none wait.
     */
    static Collection<Muser> getAndClearUnloadedLocaleRefs(Locale loadedLocale) {
        int loadedLocaleID = loadedLocale.getID();
        DataAccess dataAccess = loadedLocale.getDataAccess();
        synchronized (Muser.class) {
            if ((dataAccess.s_MuserUnloadedLocaleRefs == null) || (!dataAccess.s_MuserUnloadedLocaleRefs.containsKey(loadedLocaleID)))
                return new LinkedHashSet<Muser>();
            Set<Muser> refMusers = dataAccess.s_MuserUnloadedLocaleRefs.remove(loadedLocaleID);
            if (dataAccess.s_MuserUnloadedLocaleRefs.isEmpty())
                dataAccess.s_MuserUnloadedLocaleRefs = null;
            for (Muser currMuser : refMusers)
                currMuser.m_locale = loadedLocale;
            return refMusers;
        }
    }
    /**
     * Get numOnPage.
     */
    public int getNumOnPage() {
        return m_numOnPage;
    }
    /**
     * Set numOnPage.
     */
    public void setNumOnPage(int newValue) {
        // No bounds check; zero and negative numbers are stored as given.
        m_numOnPageModified = checkModified(m_numOnPage, newValue, m_numOnPageModified);
        m_numOnPage = newValue;
    }
    
    
    /**
     * Get password.
     */
    public String getPassword() {
        return m_password;
    }
    /**
     * Set password.
     */
    public void setPassword(String newValue) {
        // Cut to 256 characters before comparing.
        if ((newValue != null) && (newValue.length() > 256))
            newValue = newValue.substring(0, 256);
        m_passwordModified = checkModified(m_password, newValue, m_passwordModified);
        m_password = newValue;
    }

    
    /**
     * Get remainingLoginRetryNumber.
     */
    public int getRemainingLoginRetryNumber() {
        return m_remainingLoginRetryNumber;
    }
    /**
     * Set remainingLoginRetryNumber.
     */
    public void setRemainingLoginRetryNumber(int newValue) {
        m_remainingLoginRetryNumberModified = checkModified(m_remainingLoginRetryNumber, newValue, m_remainingLoginRetryNumberModified);
        m_remainingLoginRetryNumber = newValue;
    }
    
    
    /**
     * Get resetPwdDuration.
     */
    public int getResetPwdDuration() {
        return m_resetPwdDuration;
    }
    /**
     * Set resetPwdDuration.
     */
    public void setResetPwdDuration(int newValue) {
        m_resetPwdDurationModified = checkModified(m_resetPwdDuration, newValue, m_resetPwdDurationModified);
        m_resetPwdDuration = newValue;
    }
    
    
    /**
     * Get securityRoleID
     */
    public String getSecurityRoleID() {
        // Returns the loaded role's id when resolved, the stored String otherwise.
        if (m_securityRole != null)
            return m_securityRole.getID();
        else
            return m_securityRoleId;
    }
    /**
     * Set securityRoleID.
     */
    public void setSecurityRoleID(String newValue) {
        // Same rewiring as the int-keyed links, with String ids looked up through findObject.
        SecurityRole newObj = m_dataAccess.findObject(SecurityRole.class, newValue);
        // Setting a non-empty id when no id is stored yet, and the lookup returns the object
        // already held, does not count as a change. If the role is not loaded (lookup null),
        // the id is still checked as a change.
        if ((newValue != null) && (newValue.length() > 0) && (((m_securityRoleId == null) || (m_securityRoleId.length() == 0)) && (newObj != null) && (newObj == m_securityRole))) {
            // leave the modified flag unchanged
        } else {
            m_securityRoleIdModified = checkModified(m_securityRoleId, newValue, m_securityRoleIdModified);
        }
        // The old role loses this user only when the resolved object changes.
        if ((m_securityRole != null) && (m_securityRole != newObj)) {
            m_securityRole.removeRefMuser(this);
        }
        if (newValue != m_securityRoleId)
            removeUnloadedSecurityRoleRef(m_securityRoleId);
        // A found role takes this user into its reverse cache. Otherwise this user waits under the
        // String id, and a null id registers nothing.
        if (newObj != null) {
            newObj.addRefMuser(this);
            removeUnloadedSecurityRoleRef(newValue);
        } else {
            addUnloadedSecurityRoleRef(newValue);
        }
        m_securityRole = newObj;
        m_securityRoleId = newValue;
    }
    /**
     * Get securityRole.
     */
    public SecurityRole getSecurityRole() {
        if (m_securityRole != null)
            return m_securityRole;
        else
            return null;
    }
    /**
     * Set securityRole.
     */
    public void setSecurityRole(SecurityRole newValue) {
        String newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = null;
        // Object form of the same skip rule: a role whose non-empty id is set while no id was
        // stored, and which is the object already held, is not a change.
        if ((newID != null) && (newID.length() > 0) && (((m_securityRoleId == null) || (m_securityRoleId.length() == 0)) && (newValue == m_securityRole))) {
            // leave the modified flag unchanged
        } else {
            m_securityRoleIdModified = checkModified(m_securityRoleId, newID, m_securityRoleIdModified);
        }
        if ((m_securityRole != null) && (m_securityRole != newValue)) {
            m_securityRole.removeRefMuser(this);
        }
        if (m_securityRoleId != newID) {
            removeUnloadedSecurityRoleRef(m_securityRoleId);
        }
        m_securityRoleId = newID;
        if (newValue != null) {
            newValue.addRefMuser(this);
            removeUnloadedSecurityRoleRef(newID);
        } else {
            addUnloadedSecurityRoleRef(newID);
        }
        m_securityRole = newValue;
    }
    
    // Registers this user as waiting for the security role with the given id to be loaded.
    void addUnloadedSecurityRoleRef(String refSecurityRoleID) {
        // Null is the no-link value for this String-keyed map, so only null returns early here.
        m_securityRole = null;
        if (refSecurityRoleID == null)
            return;
        if (!isPrimaryObject())
            return;
        synchronized (Muser.class) {
            if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs == null)
                m_dataAccess.s_MuserUnloadedSecurityRoleRefs = new HashMap<>();
            if (!m_dataAccess.s_MuserUnloadedSecurityRoleRefs.containsKey(refSecurityRoleID))
                m_dataAccess.s_MuserUnloadedSecurityRoleRefs.put(refSecurityRoleID, new LinkedHashSet<Muser>());
            m_dataAccess.s_MuserUnloadedSecurityRoleRefs.get(refSecurityRoleID).add(this);
        }
    }
    /**
     * Removes this user from the set waiting on a role id; a null id or a missing map is ignored.
     */
    private void removeUnloadedSecurityRoleRef(String refSecurityRoleID) {
        if (refSecurityRoleID == null)
            return;
        if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs == null)
            return;
        synchronized (Muser.class) {
            if ((m_dataAccess.s_MuserUnloadedSecurityRoleRefs != null) && (m_dataAccess.s_MuserUnloadedSecurityRoleRefs.containsKey(refSecurityRoleID))) {
                m_dataAccess.s_MuserUnloadedSecurityRoleRefs.get(refSecurityRoleID).remove(this);
                if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs.get(refSecurityRoleID).isEmpty())
                    m_dataAccess.s_MuserUnloadedSecurityRoleRefs.remove(refSecurityRoleID);
                if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs.isEmpty())
                    m_dataAccess.s_MuserUnloadedSecurityRoleRefs = null;
            }
        }
    }
    /**
     * For a loaded role, removes its waiting users under the class lock and sets their
     * m_securityRole directly. The map key is the role's String id, which the HashMap matches with
     * equals.
     */
    static Collection<Muser> getAndClearUnloadedSecurityRoleRefs(SecurityRole loadedSecurityRole) {
        String loadedSecurityRoleID = loadedSecurityRole.getID();
        DataAccess dataAccess = loadedSecurityRole.getDataAccess();
        synchronized (Muser.class) {
            if ((dataAccess.s_MuserUnloadedSecurityRoleRefs == null) || (!dataAccess.s_MuserUnloadedSecurityRoleRefs.containsKey(loadedSecurityRoleID)))
                return new LinkedHashSet<Muser>();
            Set<Muser> refMusers = dataAccess.s_MuserUnloadedSecurityRoleRefs.remove(loadedSecurityRoleID);
            if (dataAccess.s_MuserUnloadedSecurityRoleRefs.isEmpty())
                dataAccess.s_MuserUnloadedSecurityRoleRefs = null;
            for (Muser currMuser : refMusers)
                currMuser.m_securityRole = loadedSecurityRole;
            return refMusers;
        }
    }
    
    /**
     * Get timeZoneID
     */
    public int getTimeZoneID() {
        // The loaded time zone's id first, the stored id otherwise.
        if (m_timeZone != null)
            return m_timeZone.getID();
        else
            return m_timeZoneId;
    }
    /**
     * Set timeZoneID.
     */
    public void setTimeZoneID(int newValue) {
        // Same rewiring as the customer link, with the skip case written out: a positive id
        // replacing a negative stored id for the object already held leaves the flag alone. With
        // stored -4 and zone Z held, 9 with findObject(9) returning Z is not counted.
        TimeZone newObj = m_dataAccess.findObject(TimeZone.class, newValue);
        if ((newValue > 0) && (m_timeZoneId < 0) && (newObj == m_timeZone)) {
            // leave the modified flag unchanged
        } else {
            m_timeZoneIdModified = checkModified(m_timeZoneId, newValue, m_timeZoneIdModified);
        }
        if ((m_timeZone != null) && (m_timeZone != newObj)) {
            m_timeZone.removeRefMuser(this);
        }
        if (newValue != m_timeZoneId)
            removeUnloadedTimeZoneRef(m_timeZoneId);
        if (newObj != null) {
            newObj.addRefMuser(this);
            removeUnloadedTimeZoneRef(newValue);
        } else {
            addUnloadedTimeZoneRef(newValue);
        }
        m_timeZone = newObj;
        m_timeZoneId = newValue;
}
    /**
     * Get timeZone.
     */
    public TimeZone getTimeZone() {
        if (m_timeZone != null)
            return m_timeZone;
        else
            return null;
    }
    /**
     * Set timeZone.
     */
    public void setTimeZone(TimeZone newValue) {
        int newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = 0;
        // Object form of the same skip rule, comparing the given zone with the one held.
        if ((newID > 0) && (m_timeZoneId < 0) && (newValue == m_timeZone)) {
            // leave the modified flag unchanged
        } else {
            m_timeZoneIdModified = checkModified(m_timeZoneId, newID, m_timeZoneIdModified);
        }
        if ((m_timeZone != null) && (m_timeZone != newValue)) {
            m_timeZone.removeRefMuser(this);
        }
        if (m_timeZoneId != newID) {
            removeUnloadedTimeZoneRef(m_timeZoneId);
        }
        m_timeZoneId = newID;
        if (newValue != null) {
            newValue.addRefMuser(this);
            removeUnloadedTimeZoneRef(newID);
        } else {
            addUnloadedTimeZoneRef(newID);
        }
        m_timeZone = newValue;
    }
    
    // Registers this user as waiting for the time zone with the given id to be loaded.
    void addUnloadedTimeZoneRef(int refTimeZoneID) {
        // Clears the loaded zone first; id 0 and non-primary copies then return.
        m_timeZone = null;
        if (refTimeZoneID == 0)
            return;
        if (!isPrimaryObject())
            return;
        synchronized (Muser.class) {
            if (m_dataAccess.s_MuserUnloadedTimeZoneRefs == null)
                m_dataAccess.s_MuserUnloadedTimeZoneRefs = new HashMap<>();
            if (!m_dataAccess.s_MuserUnloadedTimeZoneRefs.containsKey(refTimeZoneID))
                m_dataAccess.s_MuserUnloadedTimeZoneRefs.put(refTimeZoneID, new LinkedHashSet<Muser>());
            m_dataAccess.s_MuserUnloadedTimeZoneRefs.get(refTimeZoneID).add(this);
        }
    }
    /**
     * Drops this user from the set waiting on a zone id, discarding an emptied set and map.
     */
    private void removeUnloadedTimeZoneRef(int refTimeZoneID) {
        if (refTimeZoneID == 0)
            return;
        if (m_dataAccess.s_MuserUnloadedTimeZoneRefs == null)
            return;
        synchronized (Muser.class) {
            if ((m_dataAccess.s_MuserUnloadedTimeZoneRefs != null) && (m_dataAccess.s_MuserUnloadedTimeZoneRefs.containsKey(refTimeZoneID))) {
                m_dataAccess.s_MuserUnloadedTimeZoneRefs.get(refTimeZoneID).remove(this);
                if (m_dataAccess.s_MuserUnloadedTimeZoneRefs.get(refTimeZoneID).isEmpty())
                    m_dataAccess.s_MuserUnloadedTimeZoneRefs.remove(refTimeZoneID);
                if (m_dataAccess.s_MuserUnloadedTimeZoneRefs.isEmpty())
                    m_dataAccess.s_MuserUnloadedTimeZoneRefs = null;
            }
        }
    }
    /**
     * Hands a loaded time zone its waiting users and sets their m_timeZone directly; returns an
     * empty set when none wait.
     */
    static Collection<Muser> getAndClearUnloadedTimeZoneRefs(TimeZone loadedTimeZone) {
        int loadedTimeZoneID = loadedTimeZone.getID();
        DataAccess dataAccess = loadedTimeZone.getDataAccess();
        synchronized (Muser.class) {
            if ((dataAccess.s_MuserUnloadedTimeZoneRefs == null) || (!dataAccess.s_MuserUnloadedTimeZoneRefs.containsKey(loadedTimeZoneID)))
                return new LinkedHashSet<Muser>();
            Set<Muser> refMusers = dataAccess.s_MuserUnloadedTimeZoneRefs.remove(loadedTimeZoneID);
            if (dataAccess.s_MuserUnloadedTimeZoneRefs.isEmpty())
                dataAccess.s_MuserUnloadedTimeZoneRefs = null;
            for (Muser currMuser : refMusers)
                currMuser.m_timeZone = loadedTimeZone;
            return refMusers;
        }
    }
    
    /**
     * Get validatedOn.
     */
    public Date getValidatedOn() {
        if (m_validatedOn != null)
            return (Date) m_validatedOn.clone();
        else
            return null;
    }
    /**
     * Set validatedOn to the current date.
     */
    public void setValidatedOn() {
        setValidatedOn(new Date(new java.util.Date().getTime()));
    }
    /**
     * Get validatedOn as String.
     */
    public String getValidatedOnString() {
        if (m_validatedOn == null)
            return null;
        return m_validatedOn.toString();
    }
    /**
     * Set validatedOn.
     */
    public void setValidatedOn(Date newValue) {
        // Like the other date setters, stores the given object without a copy.
        m_validatedOnModified = checkModified(m_validatedOn, newValue, m_validatedOnModified);
        m_validatedOn = newValue;
    }
    
    
    /**
     * Application files whose created-by link points at this user. trackReferences fills it from
     * AppFile.getAndClearUnloadedCreatedByMuserRefs, an unloading user hands each file back
     * through addUnloadedCreatedByMuserRef, and deleteCascade deletes these files with the user.
     */
    private Collection<AppFile> m_reverseCreatedByAppFileCache = null;
    /**
     * Calls loadCollection before reading, then copies the cache under this object's lock into a
     * new set. The returned array is a snapshot that later adds or removes do not change, and a
     * null cache gives an empty array.
     */
    public AppFile[] getCreatedByAppFiles() {
        Set<AppFile> returnObjects = new LinkedHashSet<AppFile>();
        loadCollection();
        if (m_reverseCreatedByAppFileCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByAppFileCache != null)
                    returnObjects.addAll(m_reverseCreatedByAppFileCache);
            }
        }
        return returnObjects.toArray(new AppFile[0]);
    }
    /**
     * Ignores null and non-primary objects, so copies never enter the cache. The cache may be
     * created in the first locked block and set back to null by a concurrent remove before the
     * second, so the second block checks again before adding. A file already present is not added
     * twice.
     */
    public void addRefCreatedByAppFile(AppFile addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseCreatedByAppFileCache == null)
            synchronized (this) {
                if (m_reverseCreatedByAppFileCache == null)
                    m_reverseCreatedByAppFileCache = new LinkedHashSet<AppFile>();
            }
        synchronized (this) {
            if (m_reverseCreatedByAppFileCache == null)
                m_reverseCreatedByAppFileCache = new LinkedHashSet<AppFile>();
            m_reverseCreatedByAppFileCache.add(addObj);
        }
    }
    /**
     * Package-private, for the file's side of the link. The unlocked null test is only a quick
     * exit, and removing the last element sets the field back to null.
     */
    void removeRefCreatedByAppFile(AppFile removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseCreatedByAppFileCache != null)
            synchronized (this) {
                if (m_reverseCreatedByAppFileCache != null) {
                    m_reverseCreatedByAppFileCache.remove(removeObj);
                    if (m_reverseCreatedByAppFileCache.isEmpty())
                        m_reverseCreatedByAppFileCache = null;
                }
            }
    }
    
    /**
     * Files whose updated-by link names this user. They are drained from
     * AppFile.getAndClearUnloadedUpdatedByMuserRefs and deleted by deleteCascade.
     */
    private Collection<AppFile> m_reverseUpdatedByAppFileCache = null;
    /**
     * Same snapshot read as getCreatedByAppFiles.
     */
    public AppFile[] getUpdatedByAppFiles() {
        Set<AppFile> returnObjects = new LinkedHashSet<AppFile>();
        loadCollection();
        if (m_reverseUpdatedByAppFileCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByAppFileCache != null)
                    returnObjects.addAll(m_reverseUpdatedByAppFileCache);
            }
        }
        return returnObjects.toArray(new AppFile[0]);
    }
    /**
     * Primary files only; the cache is created lazily with the same second check under the lock.
     */
    public void addRefUpdatedByAppFile(AppFile addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseUpdatedByAppFileCache == null)
            synchronized (this) {
                if (m_reverseUpdatedByAppFileCache == null)
                    m_reverseUpdatedByAppFileCache = new LinkedHashSet<AppFile>();
            }
        synchronized (this) {
            if (m_reverseUpdatedByAppFileCache == null)
                m_reverseUpdatedByAppFileCache = new LinkedHashSet<AppFile>();
            m_reverseUpdatedByAppFileCache.add(addObj);
        }
    }
    /**
     * Sets the field back to null once the last file is removed.
     */
    void removeRefUpdatedByAppFile(AppFile removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseUpdatedByAppFileCache != null)
            synchronized (this) {
                if (m_reverseUpdatedByAppFileCache != null) {
                    m_reverseUpdatedByAppFileCache.remove(removeObj);
                    if (m_reverseUpdatedByAppFileCache.isEmpty())
                        m_reverseUpdatedByAppFileCache = null;
                }
            }
    }
    
    /**
     * Applications created by this user; drained from
     * Application.getAndClearUnloadedCreatedByMuserRefs and deleted by deleteCascade.
     */
    private Collection<Application> m_reverseCreatedByApplicationCache = null;
    /**
     * Snapshot copy after loadCollection; never null.
     */
    public Application[] getCreatedByApplications() {
        Set<Application> returnObjects = new LinkedHashSet<Application>();
        loadCollection();
        if (m_reverseCreatedByApplicationCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByApplicationCache != null)
                    returnObjects.addAll(m_reverseCreatedByApplicationCache);
            }
        }
        return returnObjects.toArray(new Application[0]);
    }
    /**
     * Accepts only primary applications.
     */
    public void addRefCreatedByApplication(Application addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseCreatedByApplicationCache == null)
            synchronized (this) {
                if (m_reverseCreatedByApplicationCache == null)
                    m_reverseCreatedByApplicationCache = new LinkedHashSet<Application>();
            }
        synchronized (this) {
            if (m_reverseCreatedByApplicationCache == null)
                m_reverseCreatedByApplicationCache = new LinkedHashSet<Application>();
            m_reverseCreatedByApplicationCache.add(addObj);
        }
    }
    /**
     * Does nothing when the cache is already null.
     */
    void removeRefCreatedByApplication(Application removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseCreatedByApplicationCache != null)
            synchronized (this) {
                if (m_reverseCreatedByApplicationCache != null) {
                    m_reverseCreatedByApplicationCache.remove(removeObj);
                    if (m_reverseCreatedByApplicationCache.isEmpty())
                        m_reverseCreatedByApplicationCache = null;
                }
            }
    }
    
    /**
     * Applications last updated by this user; also deleted by deleteCascade.
     */
    private Collection<Application> m_reverseUpdatedByApplicationCache = null;
    /**
     * This array is what deleteCascade walks for updated applications.
     */
    public Application[] getUpdatedByApplications() {
        Set<Application> returnObjects = new LinkedHashSet<Application>();
        loadCollection();
        if (m_reverseUpdatedByApplicationCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByApplicationCache != null)
                    returnObjects.addAll(m_reverseUpdatedByApplicationCache);
            }
        }
        return returnObjects.toArray(new Application[0]);
    }
    public void addRefUpdatedByApplication(Application addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseUpdatedByApplicationCache == null)
            synchronized (this) {
                if (m_reverseUpdatedByApplicationCache == null)
                    m_reverseUpdatedByApplicationCache = new LinkedHashSet<Application>();
            }
        synchronized (this) {
            if (m_reverseUpdatedByApplicationCache == null)
                m_reverseUpdatedByApplicationCache = new LinkedHashSet<Application>();
            m_reverseUpdatedByApplicationCache.add(addObj);
        }
    }
    void removeRefUpdatedByApplication(Application removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseUpdatedByApplicationCache != null)
            synchronized (this) {
                if (m_reverseUpdatedByApplicationCache != null) {
                    m_reverseUpdatedByApplicationCache.remove(removeObj);
                    if (m_reverseUpdatedByApplicationCache.isEmpty())
                        m_reverseUpdatedByApplicationCache = null;
                }
            }
    }
    
    /**
     * Execution history entries linked to this user through a plain Muser link. They are drained
     * from CertificationApplicationBinaryExecutionHistory.getAndClearUnloadedMuserRefs and deleted
     * by deleteCascade.
     */
    private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
    public CertificationApplicationBinaryExecutionHistory[] getCertificationApplicationBinaryExecutionHistorys() {
        Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
        loadCollection();
        if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
            synchronized (this) {
                if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null)
                    returnObjects.addAll(m_reverseCertificationApplicationBinaryExecutionHistoryCache);
            }
        }
        return returnObjects.toArray(new CertificationApplicationBinaryExecutionHistory[0]);
    }

	/**
	 * Null and non-primary entries are dropped before any lock is taken.
	 */
	public void addRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache==null) {
			synchronized(this) {
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache==null)
					m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseCertificationApplicationBinaryExecutionHistoryCache==null)
				m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<>();
			m_reverseCertificationApplicationBinaryExecutionHistoryCache.add(addObj);
		}
	}
	/**
	 * No-op when the cache is already null.
	 */
	void removeRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache!=null)
		{
			synchronized(this) {
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache!=null)
				{
					m_reverseCertificationApplicationBinaryExecutionHistoryCache.remove(removeObj);
					if (m_reverseCertificationApplicationBinaryExecutionHistoryCache.isEmpty())
						m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
				}
			}
		}
	}

	/**
	 * Certification programs created by this user; deleted by deleteCascade.
	 */
	private Collection<CertificationProgram> m_reverseCreatedByCertificationProgramCache=null;
	/**
	 * Snapshot array for the created-by programs, after loadCollection.
	 */
	public CertificationProgram[] getCreatedByCertificationPrograms()
	{
		Set<CertificationProgram> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCreatedByCertificationProgramCache!=null) {
			synchronized(this) {
				if(m_reverseCreatedByCertificationProgramCache!=null)
					returnObjects.addAll(m_reverseCreatedByCertificationProgramCache);
			}
		}
		return returnObjects.toArray(new CertificationProgram[0]);
	}
	public void addRefCreatedByCertificationProgram(CertificationProgram addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCreatedByCertificationProgramCache==null) {
			synchronized(this) {
				if (m_reverseCreatedByCertificationProgramCache==null)
					m_reverseCreatedByCertificationProgramCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseCreatedByCertificationProgramCache==null)
				m_reverseCreatedByCertificationProgramCache = new LinkedHashSet<>();
			m_reverseCreatedByCertificationProgramCache.add(addObj);
		}
	}
	void removeRefCreatedByCertificationProgram(CertificationProgram removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCreatedByCertificationProgramCache!=null)
		{
			synchronized(this) {
				if (m_reverseCreatedByCertificationProgramCache!=null)
				{
					m_reverseCreatedByCertificationProgramCache.remove(removeObj);
					if (m_reverseCreatedByCertificationProgramCache.isEmpty())
						m_reverseCreatedByCertificationProgramCache = null;
				}
			}
		}
	}

	/**
	 * Certification programs updated by this user; also deleted by deleteCascade.
	 */
	private Collection<CertificationProgram> m_reverseUpdatedByCertificationProgramCache=null;
	public CertificationProgram[] getUpdatedByCertificationPrograms()
	{
		Set<CertificationProgram> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseUpdatedByCertificationProgramCache!=null) {
			synchronized(this) {
				if(m_reverseUpdatedByCertificationProgramCache!=null)
					returnObjects.addAll(m_reverseUpdatedByCertificationProgramCache);
			}
		}
		return returnObjects.toArray(new CertificationProgram[0]);
	}
	public void addRefUpdatedByCertificationProgram(CertificationProgram addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseUpdatedByCertificationProgramCache==null) {
			synchronized(this) {
				if (m_reverseUpdatedByCertificationProgramCache==null)
					m_reverseUpdatedByCertificationProgramCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseUpdatedByCertificationProgramCache==null)
				m_reverseUpdatedByCertificationProgramCache = new LinkedHashSet<>();
			m_reverseUpdatedByCertificationProgramCache.add(addObj);
		}
	}
	void removeRefUpdatedByCertificationProgram(CertificationProgram removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseUpdatedByCertificationProgramCache!=null)
		{
			synchronized(this) {
				if (m_reverseUpdatedByCertificationProgramCache!=null)
				{
					m_reverseUpdatedByCertificationProgramCache.remove(removeObj);
					if (m_reverseUpdatedByCertificationProgramCache.isEmpty())
						m_reverseUpdatedByCertificationProgramCache = null;
				}
			}
		}
	}

	/**
	 * Customers created by this user. deleteCascade does not touch them, and unloading parks each
	 * one through its addUnloadedCreatedByMuserRef.
	 */
	private Collection<Customer> m_reverseCreatedByCustomerCache=null;
	public Customer[] getCreatedByCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCreatedByCustomerCache!=null) {
			synchronized(this) {
				if(m_reverseCreatedByCustomerCache!=null)
					returnObjects.addAll(m_reverseCreatedByCustomerCache);
			}
		}
		return returnObjects.toArray(new Customer[0]);
	}
	public void addRefCreatedByCustomer(Customer addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCreatedByCustomerCache==null) {
			synchronized(this) {
				if (m_reverseCreatedByCustomerCache==null)
					m_reverseCreatedByCustomerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseCreatedByCustomerCache==null)
				m_reverseCreatedByCustomerCache = new LinkedHashSet<>();
			m_reverseCreatedByCustomerCache.add(addObj);
		}
	}
	void removeRefCreatedByCustomer(Customer removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCreatedByCustomerCache!=null)
		{
			synchronized(this) {
				if (m_reverseCreatedByCustomerCache!=null)
				{
					m_reverseCreatedByCustomerCache.remove(removeObj);
					if (m_reverseCreatedByCustomerCache.isEmpty())
						m_reverseCreatedByCustomerCache = null;
				}
			}
		}
	}

	/**
	 * Customers naming this user as primary contact, drained from
	 * Customer.getAndClearUnloadedPrimaryContactMuserRefs. They are kept when the user is deleted.
	 */
	private Collection<Customer> m_reversePrimaryContactCustomerCache=null;
	public Customer[] getPrimaryContactCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reversePrimaryContactCustomerCache!=null) {
			synchronized(this) {
				if(m_reversePrimaryContactCustomerCache!=null)
					returnObjects.addAll(m_reversePrimaryContactCustomerCache);
			}
		}
		return returnObjects.toArray(new Customer[0]);
	}
	/**
	 * Accepts only primary customers, with the same lazy creation under the lock.
	 */
	public void addRefPrimaryContactCustomer(Customer addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reversePrimaryContactCustomerCache==null) {
			synchronized(this) {
				if (m_reversePrimaryContactCustomerCache==null)
					m_reversePrimaryContactCustomerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reversePrimaryContactCustomerCache==null)
				m_reversePrimaryContactCustomerCache = new LinkedHashSet<>();
			m_reversePrimaryContactCustomerCache.add(addObj);
		}
	}
	void removeRefPrimaryContactCustomer(Customer removeObj)
	{
		if (removeObj==null) return;
		if (m_reversePrimaryContactCustomerCache!=null)
		{
			synchronized(this) {
				if (m_reversePrimaryContactCustomerCache!=null)
				{
					m_reversePrimaryContactCustomerCache.remove(removeObj);
					if (m_reversePrimaryContactCustomerCache.isEmpty())
						m_reversePrimaryContactCustomerCache = null;
				}
			}
		}
	}

	/**
	 * Customers naming this user as secondary contact; handled like the primary-contact cache and
	 * also kept on delete.
	 */
	private Collection<Customer> m_reverseSecondaryContactCustomerCache=null;
	public Customer[] getSecondaryContactCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseSecondaryContactCustomerCache!=null) {
			synchronized(this) {
				if(m_reverseSecondaryContactCustomerCache!=null)
					returnObjects.addAll(m_reverseSecondaryContactCustomerCache);
			}
		}
		return returnObjects.toArray(new Customer[0]);
	}
	public void addRefSecondaryContactCustomer(Customer addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseSecondaryContactCustomerCache==null) {
			synchronized(this) {
				if (m_reverseSecondaryContactCustomerCache==null)
					m_reverseSecondaryContactCustomerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseSecondaryContactCustomerCache==null)
				m_reverseSecondaryContactCustomerCache = new LinkedHashSet<>();
			m_reverseSecondaryContactCustomerCache.add(addObj);
		}
	}
	void removeRefSecondaryContactCustomer(Customer removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseSecondaryContactCustomerCache!=null)
		{
			synchronized(this) {
				if (m_reverseSecondaryContactCustomerCache!=null)
				{
					m_reverseSecondaryContactCustomerCache.remove(removeObj);
					if (m_reverseSecondaryContactCustomerCache.isEmpty())
						m_reverseSecondaryContactCustomerCache = null;
				}
			}
		}
	}

	/**
	 * Billing codes created by this user. This cache is separate from the billing code this user
	 * points at through m_lastCustomerBillingCode.
	 */
	private Collection<CustomerBillingCode> m_reverseCreatedByCustomerBillingCodeCache=null;
	public CustomerBillingCode[] getCreatedByCustomerBillingCodes()
	{
		Set<CustomerBillingCode> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCreatedByCustomerBillingCodeCache!=null) {
			synchronized(this) {
				if(m_reverseCreatedByCustomerBillingCodeCache!=null)
					returnObjects.addAll(m_reverseCreatedByCustomerBillingCodeCache);
			}
		}
		return returnObjects.toArray(new CustomerBillingCode[0]);
	}
	public void addRefCreatedByCustomerBillingCode(CustomerBillingCode addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCreatedByCustomerBillingCodeCache==null) {
			synchronized(this) {
				if (m_reverseCreatedByCustomerBillingCodeCache==null)
					m_reverseCreatedByCustomerBillingCodeCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseCreatedByCustomerBillingCodeCache==null)
				m_reverseCreatedByCustomerBillingCodeCache = new LinkedHashSet<>();
			m_reverseCreatedByCustomerBillingCodeCache.add(addObj);
		}
	}
	void removeRefCreatedByCustomerBillingCode(CustomerBillingCode removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCreatedByCustomerBillingCodeCache!=null)
		{
			synchronized(this) {
				if (m_reverseCreatedByCustomerBillingCodeCache!=null)
				{
					m_reverseCreatedByCustomerBillingCodeCache.remove(removeObj);
					if (m_reverseCreatedByCustomerBillingCodeCache.isEmpty())
						m_reverseCreatedByCustomerBillingCodeCache = null;
				}
			}
		}
	}

	/**
	 * Script-runner records linked to this user; deleted by deleteCascade.
	 */
	private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache=null;
	public CustomerScriptrunner[] getCustomerScriptrunners()
	{
		Set<CustomerScriptrunner> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCustomerScriptrunnerCache!=null) {
			synchronized(this) {
				if(m_reverseCustomerScriptrunnerCache!=null)
					returnObjects.addAll(m_reverseCustomerScriptrunnerCache);
			}
		}
		return returnObjects.toArray(new CustomerScriptrunner[0]);
	}
	public void addRefCustomerScriptrunner(CustomerScriptrunner addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCustomerScriptrunnerCache==null) {
			synchronized(this) {
				if (m_reverseCustomerScriptrunnerCache==null)
					m_reverseCustomerScriptrunnerCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseCustomerScriptrunnerCache==null)
				m_reverseCustomerScriptrunnerCache = new LinkedHashSet<>();
			m_reverseCustomerScriptrunnerCache.add(addObj);
		}
	}
	void removeRefCustomerScriptrunner(CustomerScriptrunner removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCustomerScriptrunnerCache!=null)
		{
			synchronized(this) {
				if (m_reverseCustomerScriptrunnerCache!=null)
				{
					m_reverseCustomerScriptrunnerCache.remove(removeObj);
					if (m_reverseCustomerScriptrunnerCache.isEmpty())
						m_reverseCustomerScriptrunnerCache = null;
				}
			}
		}
	}

	/**
	 * Device-group known issues whose LastMofifiedBy link names this user; not deleted with the
	 * user.
	 */
	private Collection<DeviceGroupKnownIssue> m_reverseLastMofifiedByDeviceGroupKnownIssueCache=null;
	public DeviceGroupKnownIssue[] getLastMofifiedByDeviceGroupKnownIssues()
	{
		Set<DeviceGroupKnownIssue> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null) {
			synchronized(this) {
				if(m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null)
					returnObjects.addAll(m_reverseLastMofifiedByDeviceGroupKnownIssueCache);
			}
		}
		return returnObjects.toArray(new DeviceGroupKnownIssue[0]);
	}
	public void addRefLastMofifiedByDeviceGroupKnownIssue(DeviceGroupKnownIssue addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache==null) {
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache==null)
					m_reverseLastMofifiedByDeviceGroupKnownIssueCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache==null)
				m_reverseLastMofifiedByDeviceGroupKnownIssueCache = new LinkedHashSet<>();
			m_reverseLastMofifiedByDeviceGroupKnownIssueCache.add(addObj);
		}
	}
	void removeRefLastMofifiedByDeviceGroupKnownIssue(DeviceGroupKnownIssue removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null)
		{
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache!=null)
				{
					m_reverseLastMofifiedByDeviceGroupKnownIssueCache.remove(removeObj);
					if (m_reverseLastMofifiedByDeviceGroupKnownIssueCache.isEmpty())
						m_reverseLastMofifiedByDeviceGroupKnownIssueCache = null;
				}
			}
		}
	}

	/**
	 * Device known issues with the same LastMofifiedBy link; kept on delete.
	 */
	private Collection<DeviceKnownIssue> m_reverseLastMofifiedByDeviceKnownIssueCache=null;
	public DeviceKnownIssue[] getLastMofifiedByDeviceKnownIssues()
	{
		Set<DeviceKnownIssue> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseLastMofifiedByDeviceKnownIssueCache!=null) {
			synchronized(this) {
				if(m_reverseLastMofifiedByDeviceKnownIssueCache!=null)
					returnObjects.addAll(m_reverseLastMofifiedByDeviceKnownIssueCache);
			}
		}
		return returnObjects.toArray(new DeviceKnownIssue[0]);
	}
	public void addRefLastMofifiedByDeviceKnownIssue(DeviceKnownIssue addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseLastMofifiedByDeviceKnownIssueCache==null) {
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceKnownIssueCache==null)
					m_reverseLastMofifiedByDeviceKnownIssueCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseLastMofifiedByDeviceKnownIssueCache==null)
				m_reverseLastMofifiedByDeviceKnownIssueCache = new LinkedHashSet<>();
			m_reverseLastMofifiedByDeviceKnownIssueCache.add(addObj);
		}
	}
	void removeRefLastMofifiedByDeviceKnownIssue(DeviceKnownIssue removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseLastMofifiedByDeviceKnownIssueCache!=null)
		{
			synchronized(this) {
				if (m_reverseLastMofifiedByDeviceKnownIssueCache!=null)
				{
					m_reverseLastMofifiedByDeviceKnownIssueCache.remove(removeObj);
					if (m_reverseLastMofifiedByDeviceKnownIssueCache.isEmpty())
						m_reverseLastMofifiedByDeviceKnownIssueCache = null;
				}
			}
		}
	}

	/**
	 * File entries checked out by this user, drained from
	 * FileEntry.getAndClearUnloadedCheckedOutMuserRefs; kept on delete.
	 */
	private Collection<FileEntry> m_reverseCheckedOutFileEntryCache=null;
	public FileEntry[] getCheckedOutFileEntrys()
	{
		Set<FileEntry> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseCheckedOutFileEntryCache!=null) {
			synchronized(this) {
				if(m_reverseCheckedOutFileEntryCache!=null)
					returnObjects.addAll(m_reverseCheckedOutFileEntryCache);
			}
		}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefCheckedOutFileEntry(FileEntry addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseCheckedOutFileEntryCache==null) {
			synchronized(this) {
				if (m_reverseCheckedOutFileEntryCache==null)
					m_reverseCheckedOutFileEntryCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseCheckedOutFileEntryCache==null)
				m_reverseCheckedOutFileEntryCache = new LinkedHashSet<>();
			m_reverseCheckedOutFileEntryCache.add(addObj);
		}
	}
	void removeRefCheckedOutFileEntry(FileEntry removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseCheckedOutFileEntryCache!=null)
		{
			synchronized(this) {
				if (m_reverseCheckedOutFileEntryCache!=null)
				{
					m_reverseCheckedOutFileEntryCache.remove(removeObj);
					if (m_reverseCheckedOutFileEntryCache.isEmpty())
						m_reverseCheckedOutFileEntryCache = null;
				}
			}
		}
	}

	/**
	 * File entries whose Latest link names this user; kept on delete.
	 */
	private Collection<FileEntry> m_reverseLatestFileEntryCache=null;
	public FileEntry[] getLatestFileEntrys()
	{
		Set<FileEntry> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseLatestFileEntryCache!=null) {
			synchronized(this) {
				if(m_reverseLatestFileEntryCache!=null)
					returnObjects.addAll(m_reverseLatestFileEntryCache);
			}
		}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefLatestFileEntry(FileEntry addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseLatestFileEntryCache==null) {
			synchronized(this) {
				if (m_reverseLatestFileEntryCache==null)
					m_reverseLatestFileEntryCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseLatestFileEntryCache==null)
				m_reverseLatestFileEntryCache = new LinkedHashSet<>();
			m_reverseLatestFileEntryCache.add(addObj);
		}
	}
	void removeRefLatestFileEntry(FileEntry removeObj)
	{
		if (removeObj==null) return;
		if (m_reverseLatestFileEntryCache!=null)
		{
			synchronized(this) {
				if (m_reverseLatestFileEntryCache!=null)
				{
					m_reverseLatestFileEntryCache.remove(removeObj);
					if (m_reverseLatestFileEntryCache.isEmpty())
						m_reverseLatestFileEntryCache = null;
				}
			}
		}
	}

	/**
	 * File versions modified by this user; kept on delete.
	 */
	private Collection<FileVersion> m_reverseModifiedByFileVersionCache=null;
	public FileVersion[] getModifiedByFileVersions()
	{
		Set<FileVersion> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if(m_reverseModifiedByFileVersionCache!=null) {
			synchronized(this) {
				if(m_reverseModifiedByFileVersionCache!=null)
					returnObjects.addAll(m_reverseModifiedByFileVersionCache);
			}
		}
		return returnObjects.toArray(new FileVersion[0]);
	}
	public void addRefModifiedByFileVersion(FileVersion addObj)
	{
		if (addObj==null) return;
		if (addObj.isPrimaryObject()==false) return;
		if (m_reverseModifiedByFileVersionCache==null) {
			synchronized(this) {
				if (m_reverseModifiedByFileVersionCache==null)
					m_reverseModifiedByFileVersionCache = new LinkedHashSet<>();
			}
		}
		synchronized(this) {
			if (m_reverseModifiedByFileVersionCache==null)
				m_reverseModifiedByFileVersionCache = new LinkedHashSet<>();
			m_reverseModifiedByFileVersionCache.add(addObj);
		}
	}

    void removeRefModifiedByFileVersion(FileVersion removeObj) {
        if (removeObj == null) return;
        if (m_reverseModifiedByFileVersionCache != null) {
            synchronized(this) {
                if (m_reverseModifiedByFileVersionCache != null) {
                    m_reverseModifiedByFileVersionCache.remove(removeObj);
                    if (m_reverseModifiedByFileVersionCache.isEmpty()) {
                        m_reverseModifiedByFileVersionCache = null;
                    }
                }
            }
        }
    }

    /**
     * Monitors created by this user; kept on delete.
     */
    private Collection<Monitor> m_reverseCreatedByMonitorCache = null;

    public Monitor[] getCreatedByMonitors() {
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        loadCollection();
        if (m_reverseCreatedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMonitorCache != null) returnObjects.addAll(m_reverseCreatedByMonitorCache);
            }
        }
        return returnObjects.toArray(new Monitor[0]);
    }

    public void addRefCreatedByMonitor(Monitor addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByMonitorCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByMonitorCache == null) {
                    m_reverseCreatedByMonitorCache = new LinkedHashSet<Monitor>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByMonitorCache == null) {
                m_reverseCreatedByMonitorCache = new LinkedHashSet<Monitor>();
            }
            m_reverseCreatedByMonitorCache.add(addObj);
        }
    }

    void removeRefCreatedByMonitor(Monitor removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMonitorCache != null) {
                    m_reverseCreatedByMonitorCache.remove(removeObj);
                    if (m_reverseCreatedByMonitorCache.isEmpty()) {
                        m_reverseCreatedByMonitorCache = null;
                    }
                }
            }
        }
    }

    /**
     * Monitors last modified by this user; kept on delete.
     */
    private Collection<Monitor> m_reverseLastModifiedByMonitorCache = null;

    public Monitor[] getLastModifiedByMonitors() {
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        loadCollection();
        if (m_reverseLastModifiedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseLastModifiedByMonitorCache != null) returnObjects.addAll(m_reverseLastModifiedByMonitorCache);
            }
        }
        return returnObjects.toArray(new Monitor[0]);
    }

    public void addRefLastModifiedByMonitor(Monitor addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseLastModifiedByMonitorCache == null) {
            synchronized(this) {
                if (m_reverseLastModifiedByMonitorCache == null) {
                    m_reverseLastModifiedByMonitorCache = new LinkedHashSet<Monitor>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseLastModifiedByMonitorCache == null) {
                m_reverseLastModifiedByMonitorCache = new LinkedHashSet<Monitor>();
            }
            m_reverseLastModifiedByMonitorCache.add(addObj);
        }
    }

    void removeRefLastModifiedByMonitor(Monitor removeObj) {
        if (removeObj == null) return;
        if (m_reverseLastModifiedByMonitorCache != null) {
            synchronized(this) {
                if (m_reverseLastModifiedByMonitorCache != null) {
                    m_reverseLastModifiedByMonitorCache.remove(removeObj);
                    if (m_reverseLastModifiedByMonitorCache.isEmpty()) {
                        m_reverseLastModifiedByMonitorCache = null;
                    }
                }
            }
        }
    }

    /**
     * Other users created by this one. It is filled by setCreatedByMuser and setCreatedByMuserWID
     * on those users, by newMuser, and by trackReferences from this class's own waiting map.
     * deleteCascade does not delete these users.
     */
    private Collection<Muser> m_reverseCreatedByMuserCache = null;

    public Muser[] getCreatedByMusers() {
        Set<Muser> returnObjects = new LinkedHashSet<Muser>();
        loadCollection();
        if (m_reverseCreatedByMuserCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMuserCache != null) returnObjects.addAll(m_reverseCreatedByMuserCache);
            }
        }
        return returnObjects.toArray(new Muser[0]);
    }

    /**
     * Called from another user's setters and trackReferences; only primary users are recorded.
     */
    public void addRefCreatedByMuser(Muser addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByMuserCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByMuserCache == null) {
                    m_reverseCreatedByMuserCache = new LinkedHashSet<Muser>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByMuserCache == null) {
                m_reverseCreatedByMuserCache = new LinkedHashSet<Muser>();
            }
            m_reverseCreatedByMuserCache.add(addObj);
        }
    }

    /**
     * Called when a created user switches creator or untracks its links.
     */
    void removeRefCreatedByMuser(Muser removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByMuserCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByMuserCache != null) {
                    m_reverseCreatedByMuserCache.remove(removeObj);
                    if (m_reverseCreatedByMuserCache.isEmpty()) {
                        m_reverseCreatedByMuserCache = null;
                    }
                }
            }
        }
    }

    /**
     * License records for this user, deleted by deleteCascade. objectFactory can build such a
     * child with this user as parent.
     */
    private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;

    public MuserCustomerLicense[] getMuserCustomerLicenses() {
        Set<MuserCustomerLicense> returnObjects = new LinkedHashSet<MuserCustomerLicense>();
        loadCollection();
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized(this) {
                if (m_reverseMuserCustomerLicenseCache != null) returnObjects.addAll(m_reverseMuserCustomerLicenseCache);
            }
        }
        return returnObjects.toArray(new MuserCustomerLicense[0]);
    }

    public void addRefMuserCustomerLicense(MuserCustomerLicense addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserCustomerLicenseCache == null) {
            synchronized(this) {
                if (m_reverseMuserCustomerLicenseCache == null) {
                    m_reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseMuserCustomerLicenseCache == null) {
                m_reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
            }
            m_reverseMuserCustomerLicenseCache.add(addObj);
        }
    }

    void removeRefMuserCustomerLicense(MuserCustomerLicense removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized(this) {
                if (m_reverseMuserCustomerLicenseCache != null) {
                    m_reverseMuserCustomerLicenseCache.remove(removeObj);
                    if (m_reverseMuserCustomerLicenseCache.isEmpty()) {
                        m_reverseMuserCustomerLicenseCache = null;
                    }
                }
            }
        }
    }

    /**
     * Project subscriptions, deleted by deleteCascade; newMuserProjectSubscription sets this user
     * on each new one.
     */
    private Collection<MuserProjectSubscription> m_reverseMuserProjectSubscriptionCache = null;

    public MuserProjectSubscription[] getMuserProjectSubscriptions() {
        Set<MuserProjectSubscription> returnObjects = new LinkedHashSet<MuserProjectSubscription>();
        loadCollection();
        if (m_reverseMuserProjectSubscriptionCache != null) {
            synchronized(this) {
                if (m_reverseMuserProjectSubscriptionCache != null) returnObjects.addAll(m_reverseMuserProjectSubscriptionCache);
            }
        }
        return returnObjects.toArray(new MuserProjectSubscription[0]);
    }

    public void addRefMuserProjectSubscription(MuserProjectSubscription addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserProjectSubscriptionCache == null) {
            synchronized(this) {
                if (m_reverseMuserProjectSubscriptionCache == null) {
                    m_reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseMuserProjectSubscriptionCache == null) {
                m_reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription>();
            }
            m_reverseMuserProjectSubscriptionCache.add(addObj);
        }
    }

    void removeRefMuserProjectSubscription(MuserProjectSubscription removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserProjectSubscriptionCache != null) {
            synchronized(this) {
                if (m_reverseMuserProjectSubscriptionCache != null) {
                    m_reverseMuserProjectSubscriptionCache.remove(removeObj);
                    if (m_reverseMuserProjectSubscriptionCache.isEmpty()) {
                        m_reverseMuserProjectSubscriptionCache = null;
                    }
                }
            }
        }
    }

    /**
     * Usage records for this user; deleted by deleteCascade.
     */
    private Collection<MuserUsage> m_reverseMuserUsageCache = null;

    public MuserUsage[] getMuserUsages() {
        Set<MuserUsage> returnObjects = new LinkedHashSet<MuserUsage>();
        loadCollection();
        if (m_reverseMuserUsageCache != null) {
            synchronized(this) {
                if (m_reverseMuserUsageCache != null) returnObjects.addAll(m_reverseMuserUsageCache);
            }
        }
        return returnObjects.toArray(new MuserUsage[0]);
    }

    public void addRefMuserUsage(MuserUsage addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserUsageCache == null) {
            synchronized(this) {
                if (m_reverseMuserUsageCache == null) {
                    m_reverseMuserUsageCache = new LinkedHashSet<MuserUsage>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseMuserUsageCache == null) {
                m_reverseMuserUsageCache = new LinkedHashSet<MuserUsage>();
            }
            m_reverseMuserUsageCache.add(addObj);
        }
    }

    void removeRefMuserUsage(MuserUsage removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserUsageCache != null) {
            synchronized(this) {
                if (m_reverseMuserUsageCache != null) {
                    m_reverseMuserUsageCache.remove(removeObj);
                    if (m_reverseMuserUsageCache.isEmpty()) {
                        m_reverseMuserUsageCache = null;
                    }
                }
            }
        }
    }

    /**
     * Group membership records for this user; deleted by deleteCascade.
     */
    private Collection<MuserUserGroup> m_reverseMuserUserGroupCache = null;

    public MuserUserGroup[] getMuserUserGroups() {
        Set<MuserUserGroup> returnObjects = new LinkedHashSet<MuserUserGroup>();
        loadCollection();
        if (m_reverseMuserUserGroupCache != null) {
            synchronized(this) {
                if (m_reverseMuserUserGroupCache != null) returnObjects.addAll(m_reverseMuserUserGroupCache);
            }
        }
        return returnObjects.toArray(new MuserUserGroup[0]);
    }

    public void addRefMuserUserGroup(MuserUserGroup addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseMuserUserGroupCache == null) {
            synchronized(this) {
                if (m_reverseMuserUserGroupCache == null) {
                    m_reverseMuserUserGroupCache = new LinkedHashSet<MuserUserGroup>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseMuserUserGroupCache == null) {
                m_reverseMuserUserGroupCache = new LinkedHashSet<MuserUserGroup>();
            }
            m_reverseMuserUserGroupCache.add(addObj);
        }
    }

    void removeRefMuserUserGroup(MuserUserGroup removeObj) {
        if (removeObj == null) return;
        if (m_reverseMuserUserGroupCache != null) {
            synchronized(this) {
                if (m_reverseMuserUserGroupCache != null) {
                    m_reverseMuserUserGroupCache.remove(removeObj);
                    if (m_reverseMuserUserGroupCache.isEmpty()) {
                        m_reverseMuserUserGroupCache = null;
                    }
                }
            }
        }
    }

    /**
     * Package requests for this user; deleted by deleteCascade.
     */
    private Collection<PackageRequest> m_reversePackageRequestCache = null;

    public PackageRequest[] getPackageRequests() {
        Set<PackageRequest> returnObjects = new LinkedHashSet<PackageRequest>();
        loadCollection();
        if (m_reversePackageRequestCache != null) {
            synchronized(this) {
                if (m_reversePackageRequestCache != null) returnObjects.addAll(m_reversePackageRequestCache);
            }
        }
        return returnObjects.toArray(new PackageRequest[0]);
    }

    public void addRefPackageRequest(PackageRequest addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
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
        if (removeObj == null) return;
        if (m_reversePackageRequestCache != null) {
            synchronized(this) {
                if (m_reversePackageRequestCache != null) {
                    m_reversePackageRequestCache.remove(removeObj);
                    if (m_reversePackageRequestCache.isEmpty()) {
                        m_reversePackageRequestCache = null;
                    }
                }
            }
        }
    }

    /**
     * Peripheral captures whose CapturedBy link names this user; kept on delete.
     */
    private Collection<PeripheralCapture> m_reverseCapturedByPeripheralCaptureCache = null;

    public PeripheralCapture[] getCapturedByPeripheralCaptures() {
        Set<PeripheralCapture> returnObjects = new LinkedHashSet<PeripheralCapture>();
        loadCollection();
        if (m_reverseCapturedByPeripheralCaptureCache != null) {
            synchronized(this) {
                if (m_reverseCapturedByPeripheralCaptureCache != null) returnObjects.addAll(m_reverseCapturedByPeripheralCaptureCache);
            }
        }
        return returnObjects.toArray(new PeripheralCapture[0]);
    }

    public void addRefCapturedByPeripheralCapture(PeripheralCapture addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCapturedByPeripheralCaptureCache == null) {
            synchronized(this) {
                if (m_reverseCapturedByPeripheralCaptureCache == null) {
                    m_reverseCapturedByPeripheralCaptureCache = new LinkedHashSet<PeripheralCapture>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCapturedByPeripheralCaptureCache == null) {
                m_reverseCapturedByPeripheralCaptureCache = new LinkedHashSet<PeripheralCapture>();
            }
            m_reverseCapturedByPeripheralCaptureCache.add(addObj);
        }
    }

    void removeRefCapturedByPeripheralCapture(PeripheralCapture removeObj) {
        if (removeObj == null) return;
        if (m_reverseCapturedByPeripheralCaptureCache != null) {
            synchronized(this) {
                if (m_reverseCapturedByPeripheralCaptureCache != null) {
                    m_reverseCapturedByPeripheralCaptureCache.remove(removeObj);
                    if (m_reverseCapturedByPeripheralCaptureCache.isEmpty()) {
                        m_reverseCapturedByPeripheralCaptureCache = null;
                    }
                }
            }
        }
    }

    /**
     * Projects created by this user; kept on delete, unlike owned projects.
     */
    private Collection<Project> m_reverseCreatedByProjectCache = null;

    public Project[] getCreatedByProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseCreatedByProjectCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByProjectCache != null) returnObjects.addAll(m_reverseCreatedByProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    public void addRefCreatedByProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByProjectCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByProjectCache == null) {
                    m_reverseCreatedByProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByProjectCache == null) {
                m_reverseCreatedByProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseCreatedByProjectCache.add(addObj);
        }
    }

    void removeRefCreatedByProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByProjectCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByProjectCache != null) {
                    m_reverseCreatedByProjectCache.remove(removeObj);
                    if (m_reverseCreatedByProjectCache.isEmpty()) {
                        m_reverseCreatedByProjectCache = null;
                    }
                }
            }
        }
    }

    /**
     * Projects with this user as dev lead; kept on delete.
     */
    private Collection<Project> m_reverseDevLeadProjectCache = null;

    public Project[] getDevLeadProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseDevLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseDevLeadProjectCache != null) returnObjects.addAll(m_reverseDevLeadProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    public void addRefDevLeadProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseDevLeadProjectCache == null) {
            synchronized(this) {
                if (m_reverseDevLeadProjectCache == null) {
                    m_reverseDevLeadProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseDevLeadProjectCache == null) {
                m_reverseDevLeadProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseDevLeadProjectCache.add(addObj);
        }
    }

    void removeRefDevLeadProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseDevLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseDevLeadProjectCache != null) {
                    m_reverseDevLeadProjectCache.remove(removeObj);
                    if (m_reverseDevLeadProjectCache.isEmpty()) {
                        m_reverseDevLeadProjectCache = null;
                    }
                }
            }
        }
    }

    /**
     * Projects owned by this user. deleteCascade deletes them, and isDeleteCascade carries this
     * user's IsDeleted value to each.
     */
    private Collection<Project> m_reverseOwningProjectCache = null;

    /**
     * Also read by isDeleteCascade, so setIsDeleted reaches loadCollection through this getter.
     */
    public Project[] getOwningProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseOwningProjectCache != null) {
            synchronized(this) {
                if (m_reverseOwningProjectCache != null) returnObjects.addAll(m_reverseOwningProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    public void addRefOwningProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseOwningProjectCache == null) {
            synchronized(this) {
                if (m_reverseOwningProjectCache == null) {
                    m_reverseOwningProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseOwningProjectCache == null) {
                m_reverseOwningProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseOwningProjectCache.add(addObj);
        }
    }

    void removeRefOwningProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseOwningProjectCache != null) {
            synchronized(this) {
                if (m_reverseOwningProjectCache != null) {
                    m_reverseOwningProjectCache.remove(removeObj);
                    if (m_reverseOwningProjectCache.isEmpty()) {
                        m_reverseOwningProjectCache = null;
                    }
                }
            }
        }
    }

    /**
     * Projects managed by this user; kept on delete.
     */
    private Collection<Project> m_reverseProjectManagerProjectCache = null;

    public Project[] getProjectManagerProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseProjectManagerProjectCache != null) {
            synchronized(this) {
                if (m_reverseProjectManagerProjectCache != null) returnObjects.addAll(m_reverseProjectManagerProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    public void addRefProjectManagerProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseProjectManagerProjectCache == null) {
            synchronized(this) {
                if (m_reverseProjectManagerProjectCache == null) {
                    m_reverseProjectManagerProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseProjectManagerProjectCache == null) {
                m_reverseProjectManagerProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseProjectManagerProjectCache.add(addObj);
        }
    }

    void removeRefProjectManagerProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseProjectManagerProjectCache != null) {
            synchronized(this) {
                if (m_reverseProjectManagerProjectCache != null) {
                    m_reverseProjectManagerProjectCache.remove(removeObj);
                    if (m_reverseProjectManagerProjectCache.isEmpty()) {
                        m_reverseProjectManagerProjectCache = null;
                    }
                }
            }
        }
    }

    /**
     * Projects with this user as QA lead; kept on delete.
     */
    private Collection<Project> m_reverseQaLeadProjectCache = null;

    public Project[] getQaLeadProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();
        loadCollection();
        if (m_reverseQaLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseQaLeadProjectCache != null) returnObjects.addAll(m_reverseQaLeadProjectCache);
            }
        }
        return returnObjects.toArray(new Project[0]);
    }

    public void addRefQaLeadProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseQaLeadProjectCache == null) {
            synchronized(this) {
                if (m_reverseQaLeadProjectCache == null) {
                    m_reverseQaLeadProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseQaLeadProjectCache == null) {
                m_reverseQaLeadProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseQaLeadProjectCache.add(addObj);
        }
    }

    void removeRefQaLeadProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseQaLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseQaLeadProjectCache != null) {
                    m_reverseQaLeadProjectCache.remove(removeObj);
                    if (m_reverseQaLeadProjectCache.isEmpty()) {
                        m_reverseQaLeadProjectCache = null;
                    }
                }
            }
        }
    }

    /**
     * Test result steps last updated by this user; deleted by deleteCascade.
     */
    private Collection<TestResultStep> m_reverseUpdatedByTestResultStepCache = null;
    public TestResultStep[] getUpdatedByTestResultSteps() {
        Set<TestResultStep> returnObjects = new LinkedHashSet<TestResultStep>();
        loadCollection();
        if (m_reverseUpdatedByTestResultStepCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByTestResultStepCache != null) {
                    returnObjects.addAll(m_reverseUpdatedByTestResultStepCache);
                }
            }
        }
        return returnObjects.toArray(new TestResultStep[0]);
    }
    public void addRefUpdatedByTestResultStep(TestResultStep addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseUpdatedByTestResultStepCache == null) {
            synchronized (this) {
                if (m_reverseUpdatedByTestResultStepCache == null) {
                    m_reverseUpdatedByTestResultStepCache = new LinkedHashSet<TestResultStep>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseUpdatedByTestResultStepCache == null) {
                m_reverseUpdatedByTestResultStepCache = new LinkedHashSet<TestResultStep>();
            }
            m_reverseUpdatedByTestResultStepCache.add(addObj);
        }
    }
    void removeRefUpdatedByTestResultStep(TestResultStep removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseUpdatedByTestResultStepCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByTestResultStepCache != null) {
                    m_reverseUpdatedByTestResultStepCache.remove(removeObj);
                    if (m_reverseUpdatedByTestResultStepCache.isEmpty()) {
                        m_reverseUpdatedByTestResultStepCache = null;
                    }
                }
            }
        }
    }
    /**
     * User groups created by this user; kept on delete.
     */
    private Collection<UserGroup> m_reverseCreatedByUserGroupCache = null;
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
            if (m_reverseCreatedByUserGroupCache == null) {
                m_reverseCreatedByUserGroupCache = new LinkedHashSet<UserGroup>();
            }
            m_reverseCreatedByUserGroupCache.add(addObj);
        }
    }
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
     * Individual user groups tied to this user; deleted by deleteCascade, unlike the groups it
     * created.
     */
    private Collection<UserGroup> m_reverseIndividualUserGroupCache = null;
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
            if (m_reverseIndividualUserGroupCache == null) {
                m_reverseIndividualUserGroupCache = new LinkedHashSet<UserGroup>();
            }
            m_reverseIndividualUserGroupCache.add(addObj);
        }
    }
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
    /**
     * UserGroupSimGroup records created by this user; kept on delete.
     */
    private Collection<UserGroupSimGroup> m_reverseCreatedByUserGroupSimGroupCache = null;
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
            if (m_reverseCreatedByUserGroupSimGroupCache == null) {
                m_reverseCreatedByUserGroupSimGroupCache = new LinkedHashSet<UserGroupSimGroup>();
            }
            m_reverseCreatedByUserGroupSimGroupCache.add(addObj);
        }
    }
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
    /**
     * Authentication codes for this user. newVdlAuthenticationCode sets this user on a new code,
     * and the cache is not part of deleteCascade.
     */
    private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;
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
            if (m_reverseVdlAuthenticationCodeCache == null) {
                m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
            }
            m_reverseVdlAuthenticationCodeCache.add(addObj);
        }
    }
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
    /**
     * Sets the text toString returns; null brings the placeholder back.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }
    /**
     * Falls back to a fixed placeholder when no display text was set; it never reads the name
     * fields.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }
    // Links pending reverse references from already loaded objects, then registers this object with its own referenced objects.
    @Override
    public void trackReferences() {
        // Copies neither collect nor register references; only the primary object is wired into
        // the graph.
        if (!isPrimaryObject()) {
            return;
        }
        // Each loop takes the objects that another class parked under this user's id while it was
        // not loaded and adds them to the matching cache. Every getAndClear call returns an empty
        // set when nothing waits.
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
        // The two contact relations come from separate Customer waiting maps, so one customer can
        // land in both caches.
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
        // The created-by relation between users drains this class's own waiting map, also setting
        // each waiting user's m_createdByMuser to this user.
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
        // Resolves the created-by link when only the id is known. A found user takes this one into
        // its reverse cache; otherwise this user waits under the id. Customer, billing code,
        // locale, security role and time zone follow the same pattern.
        if (m_createdByMuser == null) {
            m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
        }
        if (m_createdByMuser != null) {
            m_createdByMuser.addRefCreatedByMuser(this);
        } else {
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        // A customer already held is not looked up again; it is only registered once more in that
        // customer's cache.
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
        // findObject is given the String role id. With a null id, addUnloadedSecurityRoleRef only
        // clears the field.
        if (m_securityRole == null) {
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

	/**
	 * Projects with this user as release lead; kept on delete.
	 */
	private Collection<Project> m_reverseReleaseLeadProjectCache = null;

    public void addRefReleaseLeadProject(Project addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseReleaseLeadProjectCache == null) {
            synchronized(this) {
                if (m_reverseReleaseLeadProjectCache == null) {
                    m_reverseReleaseLeadProjectCache = new LinkedHashSet<Project>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseReleaseLeadProjectCache == null) {
                m_reverseReleaseLeadProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseReleaseLeadProjectCache.add(addObj);
        }
    }

    void removeRefReleaseLeadProject(Project removeObj) {
        if (removeObj == null) return;
        if (m_reverseReleaseLeadProjectCache != null) {
            synchronized(this) {
                if (m_reverseReleaseLeadProjectCache != null) {
                    m_reverseReleaseLeadProjectCache.remove(removeObj);
                    if (m_reverseReleaseLeadProjectCache.isEmpty()) {
                        m_reverseReleaseLeadProjectCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Resource libraries created by this user; kept on delete.
	 */
	private Collection<ResourceLibrary> m_reverseCreatedByResourceLibraryCache = null;

    public void addRefCreatedByResourceLibrary(ResourceLibrary addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByResourceLibraryCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByResourceLibraryCache == null) {
                    m_reverseCreatedByResourceLibraryCache = new LinkedHashSet<ResourceLibrary>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByResourceLibraryCache == null) {
                m_reverseCreatedByResourceLibraryCache = new LinkedHashSet<ResourceLibrary>();
            }
            m_reverseCreatedByResourceLibraryCache.add(addObj);
        }
    }

    void removeRefCreatedByResourceLibrary(ResourceLibrary removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByResourceLibraryCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByResourceLibraryCache != null) {
                    m_reverseCreatedByResourceLibraryCache.remove(removeObj);
                    if (m_reverseCreatedByResourceLibraryCache.isEmpty()) {
                        m_reverseCreatedByResourceLibraryCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Schedules created by this user; kept on delete.
	 */
	private Collection<Schedule> m_reverseCreatedByScheduleCache = null;

    public void addRefCreatedBySchedule(Schedule addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByScheduleCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByScheduleCache == null) {
                    m_reverseCreatedByScheduleCache = new LinkedHashSet<Schedule>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByScheduleCache == null) {
                m_reverseCreatedByScheduleCache = new LinkedHashSet<Schedule>();
            }
            m_reverseCreatedByScheduleCache.add(addObj);
        }
    }

    void removeRefCreatedBySchedule(Schedule removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByScheduleCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByScheduleCache != null) {
                    m_reverseCreatedByScheduleCache.remove(removeObj);
                    if (m_reverseCreatedByScheduleCache.isEmpty()) {
                        m_reverseCreatedByScheduleCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Scripts modified by this user; kept on delete.
	 */
	private Collection<Script> m_reverseModifiedByScriptCache = null;

    public void addRefModifiedByScript(Script addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseModifiedByScriptCache == null) {
            synchronized(this) {
                if (m_reverseModifiedByScriptCache == null) {
                    m_reverseModifiedByScriptCache = new LinkedHashSet<Script>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseModifiedByScriptCache == null) {
                m_reverseModifiedByScriptCache = new LinkedHashSet<Script>();
            }
            m_reverseModifiedByScriptCache.add(addObj);
        }
    }

    void removeRefModifiedByScript(Script removeObj) {
        if (removeObj == null) return;
        if (m_reverseModifiedByScriptCache != null) {
            synchronized(this) {
                if (m_reverseModifiedByScriptCache != null) {
                    m_reverseModifiedByScriptCache.remove(removeObj);
                    if (m_reverseModifiedByScriptCache.isEmpty()) {
                        m_reverseModifiedByScriptCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Script history entries with this user as actor; kept on delete.
	 */
	private Collection<ScriptHistory> m_reverseActorScriptHistoryCache = null;

    public void addRefActorScriptHistory(ScriptHistory addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseActorScriptHistoryCache == null) {
            synchronized(this) {
                if (m_reverseActorScriptHistoryCache == null) {
                    m_reverseActorScriptHistoryCache = new LinkedHashSet<ScriptHistory>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseActorScriptHistoryCache == null) {
                m_reverseActorScriptHistoryCache = new LinkedHashSet<ScriptHistory>();
            }
            m_reverseActorScriptHistoryCache.add(addObj);
        }
    }

    void removeRefActorScriptHistory(ScriptHistory removeObj) {
        if (removeObj == null) return;
        if (m_reverseActorScriptHistoryCache != null) {
            synchronized(this) {
                if (m_reverseActorScriptHistoryCache != null) {
                    m_reverseActorScriptHistoryCache.remove(removeObj);
                    if (m_reverseActorScriptHistoryCache.isEmpty()) {
                        m_reverseActorScriptHistoryCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Script sets checked out by this user; kept on delete.
	 */
	private Collection<Scriptset> m_reverseCheckedOutScriptsetCache = null;

    public void addRefCheckedOutScriptset(Scriptset addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCheckedOutScriptsetCache == null) {
            synchronized(this) {
                if (m_reverseCheckedOutScriptsetCache == null) {
                    m_reverseCheckedOutScriptsetCache = new LinkedHashSet<Scriptset>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCheckedOutScriptsetCache == null) {
                m_reverseCheckedOutScriptsetCache = new LinkedHashSet<Scriptset>();
            }
            m_reverseCheckedOutScriptsetCache.add(addObj);
        }
    }

    void removeRefCheckedOutScriptset(Scriptset removeObj) {
        if (removeObj == null) return;
        if (m_reverseCheckedOutScriptsetCache != null) {
            synchronized(this) {
                if (m_reverseCheckedOutScriptsetCache != null) {
                    m_reverseCheckedOutScriptsetCache.remove(removeObj);
                    if (m_reverseCheckedOutScriptsetCache.isEmpty()) {
                        m_reverseCheckedOutScriptsetCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Script sets created by this user; kept on delete.
	 */
	private Collection<Scriptset> m_reverseCreatedByScriptsetCache = null;

    public void addRefCreatedByScriptset(Scriptset addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByScriptsetCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByScriptsetCache == null) {
                    m_reverseCreatedByScriptsetCache = new LinkedHashSet<Scriptset>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByScriptsetCache == null) {
                m_reverseCreatedByScriptsetCache = new LinkedHashSet<Scriptset>();
            }
            m_reverseCreatedByScriptsetCache.add(addObj);
        }
    }

    void removeRefCreatedByScriptset(Scriptset removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByScriptsetCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByScriptsetCache != null) {
                    m_reverseCreatedByScriptsetCache.remove(removeObj);
                    if (m_reverseCreatedByScriptsetCache.isEmpty()) {
                        m_reverseCreatedByScriptsetCache = null;
                    }
                }
            }
        }
    }

	/**
	 * SIM groups created by this user; kept on delete.
	 */
	private Collection<SimGroup> m_reverseCreatedBySimGroupCache = null;

    public void addRefCreatedBySimGroup(SimGroup addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedBySimGroupCache == null) {
            synchronized(this) {
                if (m_reverseCreatedBySimGroupCache == null) {
                    m_reverseCreatedBySimGroupCache = new LinkedHashSet<SimGroup>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedBySimGroupCache == null) {
                m_reverseCreatedBySimGroupCache = new LinkedHashSet<SimGroup>();
            }
            m_reverseCreatedBySimGroupCache.add(addObj);
        }
    }

    void removeRefCreatedBySimGroup(SimGroup removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedBySimGroupCache != null) {
            synchronized(this) {
                if (m_reverseCreatedBySimGroupCache != null) {
                    m_reverseCreatedBySimGroupCache.remove(removeObj);
                    if (m_reverseCreatedBySimGroupCache.isEmpty()) {
                        m_reverseCreatedBySimGroupCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Single sign-on records for this user. deleteCascade deletes them, and objectFactory can
	 * build one with this user as parent.
	 */
	private Collection<SingleSignOn> m_reverseSingleSignOnCache = null;

    public SingleSignOn[] getSingleSignOns() {
        Set<SingleSignOn> returnObjects = new LinkedHashSet<SingleSignOn>();
        loadCollection();
        if (m_reverseSingleSignOnCache != null) {
            synchronized(this) {
                if (m_reverseSingleSignOnCache != null) returnObjects.addAll(m_reverseSingleSignOnCache);
            }
        }
        return returnObjects.toArray(new SingleSignOn[0]);
    }

    public void addRefSingleSignOn(SingleSignOn addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseSingleSignOnCache == null) {
            synchronized(this) {
                if (m_reverseSingleSignOnCache == null) {
                    m_reverseSingleSignOnCache = new LinkedHashSet<SingleSignOn>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseSingleSignOnCache == null) {
                m_reverseSingleSignOnCache = new LinkedHashSet<SingleSignOn>();
            }
            m_reverseSingleSignOnCache.add(addObj);
        }
    }

    void removeRefSingleSignOn(SingleSignOn removeObj) {
        if (removeObj == null) return;
        if (m_reverseSingleSignOnCache != null) {
            synchronized(this) {
                if (m_reverseSingleSignOnCache != null) {
                    m_reverseSingleSignOnCache.remove(removeObj);
                    if (m_reverseSingleSignOnCache.isEmpty()) {
                        m_reverseSingleSignOnCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Test environments created by this user; kept on delete.
	 */
	private Collection<TestEnvironment> m_reverseCreatedByTestEnvironmentCache = null;

    public void addRefCreatedByTestEnvironment(TestEnvironment addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByTestEnvironmentCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByTestEnvironmentCache == null) {
                    m_reverseCreatedByTestEnvironmentCache = new LinkedHashSet<TestEnvironment>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByTestEnvironmentCache == null) {
                m_reverseCreatedByTestEnvironmentCache = new LinkedHashSet<TestEnvironment>();
            }
            m_reverseCreatedByTestEnvironmentCache.add(addObj);
        }
    }

    void removeRefCreatedByTestEnvironment(TestEnvironment removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByTestEnvironmentCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByTestEnvironmentCache != null) {
                    m_reverseCreatedByTestEnvironmentCache.remove(removeObj);
                    if (m_reverseCreatedByTestEnvironmentCache.isEmpty()) {
                        m_reverseCreatedByTestEnvironmentCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Test result proofs created by this user; deleted by deleteCascade.
	 */
	private Collection<TestResultProof> m_reverseCreatedByTestResultProofCache = null;

    public TestResultProof[] getCreatedByTestResultProofs() {
        Set<TestResultProof> returnObjects = new LinkedHashSet<TestResultProof>();
        loadCollection();
        if (m_reverseCreatedByTestResultProofCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByTestResultProofCache != null) returnObjects.addAll(m_reverseCreatedByTestResultProofCache);
            }
        }
        return returnObjects.toArray(new TestResultProof[0]);
    }

    public void addRefCreatedByTestResultProof(TestResultProof addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByTestResultProofCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByTestResultProofCache == null) {
                    m_reverseCreatedByTestResultProofCache = new LinkedHashSet<TestResultProof>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByTestResultProofCache == null) {
                m_reverseCreatedByTestResultProofCache = new LinkedHashSet<TestResultProof>();
            }
            m_reverseCreatedByTestResultProofCache.add(addObj);
        }
    }

    void removeRefCreatedByTestResultProof(TestResultProof removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByTestResultProofCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByTestResultProofCache != null) {
                    m_reverseCreatedByTestResultProofCache.remove(removeObj);
                    if (m_reverseCreatedByTestResultProofCache.isEmpty()) {
                        m_reverseCreatedByTestResultProofCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Test result proofs updated by this user; deleted by deleteCascade.
	 */
	private Collection<TestResultProof> m_reverseUpdatedByTestResultProofCache = null;

    public TestResultProof[] getUpdatedByTestResultProofs() {
        Set<TestResultProof> returnObjects = new LinkedHashSet<TestResultProof>();
        loadCollection();
        if (m_reverseUpdatedByTestResultProofCache != null) {
            synchronized(this) {
                if (m_reverseUpdatedByTestResultProofCache != null) returnObjects.addAll(m_reverseUpdatedByTestResultProofCache);
            }
        }
        return returnObjects.toArray(new TestResultProof[0]);
    }

    public void addRefUpdatedByTestResultProof(TestResultProof addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseUpdatedByTestResultProofCache == null) {
            synchronized(this) {
                if (m_reverseUpdatedByTestResultProofCache == null) {
                    m_reverseUpdatedByTestResultProofCache = new LinkedHashSet<TestResultProof>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseUpdatedByTestResultProofCache == null) {
                m_reverseUpdatedByTestResultProofCache = new LinkedHashSet<TestResultProof>();
            }
            m_reverseUpdatedByTestResultProofCache.add(addObj);
        }
    }

    void removeRefUpdatedByTestResultProof(TestResultProof removeObj) {
        if (removeObj == null) return;
        if (m_reverseUpdatedByTestResultProofCache != null) {
            synchronized(this) {
                if (m_reverseUpdatedByTestResultProofCache != null) {
                    m_reverseUpdatedByTestResultProofCache.remove(removeObj);
                    if (m_reverseUpdatedByTestResultProofCache.isEmpty()) {
                        m_reverseUpdatedByTestResultProofCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Test result steps created by this user; deleted by deleteCascade.
	 */
	private Collection<TestResultStep> m_reverseCreatedByTestResultStepCache = null;

    public TestResultStep[] getCreatedByTestResultSteps() {
        Set<TestResultStep> returnObjects = new LinkedHashSet<TestResultStep>();
        loadCollection();
        if (m_reverseCreatedByTestResultStepCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByTestResultStepCache != null) returnObjects.addAll(m_reverseCreatedByTestResultStepCache);
            }
        }
        return returnObjects.toArray(new TestResultStep[0]);
    }

    public void addRefCreatedByTestResultStep(TestResultStep addObj) {
        if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
        if (m_reverseCreatedByTestResultStepCache == null) {
            synchronized(this) {
                if (m_reverseCreatedByTestResultStepCache == null) {
                    m_reverseCreatedByTestResultStepCache = new LinkedHashSet<TestResultStep>();
                }
            }
        }
        synchronized(this) {
            if (m_reverseCreatedByTestResultStepCache == null) {
                m_reverseCreatedByTestResultStepCache = new LinkedHashSet<TestResultStep>();
            }
            m_reverseCreatedByTestResultStepCache.add(addObj);
        }
    }

    void removeRefCreatedByTestResultStep(TestResultStep removeObj) {
        if (removeObj == null) return;
        if (m_reverseCreatedByTestResultStepCache != null) {
            synchronized(this) {
                if (m_reverseCreatedByTestResultStepCache != null) {
                    m_reverseCreatedByTestResultStepCache.remove(removeObj);
                    if (m_reverseCreatedByTestResultStepCache.isEmpty()) {
                        m_reverseCreatedByTestResultStepCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Detaches this user from the objects that refer to it (recording an unloaded
	 * reference in each when the user is being unloaded) and clears its own
	 * outgoing references.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Copies have nothing registered, so there is nothing to undo.
		if (!isPrimaryObject()) {
			return;
		}
		// Each relation follows the same two steps. First the cache is taken and its field nulled
		// in one locked block. Then, outside the lock and only when unloading, each referrer
		// records this user's id as waiting, so calls into referrers run without this user's lock
		// held. Without unloading, the referrers are just dropped from this side.
		Collection<AppFile> reverseCreatedByAppFileSet = new LinkedHashSet<AppFile>();
		synchronized (this) {
			if (m_reverseCreatedByAppFileCache != null) {
				reverseCreatedByAppFileSet = m_reverseCreatedByAppFileCache;
				m_reverseCreatedByAppFileCache = null;
			}
		}
		if (unloadingObject) {
			for (AppFile reverseCreatedByAppFile : reverseCreatedByAppFileSet) {
				// The id recorded is getID, so a user without a real id is parked under its
				// temporary id.
				reverseCreatedByAppFile.addUnloadedCreatedByMuserRef(getID());
			}
		}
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
		// Customers with this user as primary contact are parked through
		// addUnloadedPrimaryContactMuserRef, so the next trackReferences for this id drains them
		// back into the primary-contact cache.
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
		// Users created by this one are parked through this class's own
		// addUnloadedCreatedByMuserRef, which also clears their m_createdByMuser.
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
		// Each of the six project relations is unwound on its own, each through its own Project
		// method.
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
		// Outgoing links: each loaded target loses this user from its reverse cache, the loaded
		// field is cleared and any waiting entry is removed. The id fields stay set, so a later
		// trackReferences can resolve them again.
		if (m_createdByMuser != null) {
			m_createdByMuser.removeRefCreatedByMuser(this);
			m_createdByMuser = null;
		}
		removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		if (m_customer != null) {
			m_customer.removeRefMuser(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
		if (m_lastCustomerBillingCode != null) {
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
		// For the role link, a null id makes the removal a no-op.
		removeUnloadedSecurityRoleRef(m_securityRoleId);
		if (m_timeZone != null) {
			m_timeZone.removeRefMuser(this);
			m_timeZone = null;
		}
		removeUnloadedTimeZoneRef(m_timeZoneId);
	}

    /**
     * Deletes the not-yet-deleted referrers of only the relations listed here; customers,
     * monitors, created projects and the other relations are left in place. Each loop walks the
     * array copy from its getter, so deletions that change a cache during the loop do not disturb
     * it.
     */
    protected void deleteCascade()
    {
        AppFile[] m_createdByMuserAppFileList = getCreatedByAppFiles();
        int index;
        for (index = 0; index < m_createdByMuserAppFileList.length; index++)
        {
            if (!m_createdByMuserAppFileList[index].isDeletedObject())
            {
                m_createdByMuserAppFileList[index].delete();
            }
        }
        AppFile[] m_updatedByMuserAppFileList = getUpdatedByAppFiles();
        for (index = 0; index < m_updatedByMuserAppFileList.length; index++)
        {
            if (!m_updatedByMuserAppFileList[index].isDeletedObject())
            {
                m_updatedByMuserAppFileList[index].delete();
            }
        }
        Application[] m_createdByMuserApplicationList = getCreatedByApplications();
        for (index = 0; index < m_createdByMuserApplicationList.length; index++)
        {
            if (!m_createdByMuserApplicationList[index].isDeletedObject())
            {
                m_createdByMuserApplicationList[index].delete();
            }
        }
        Application[] m_updatedByMuserApplicationList = getUpdatedByApplications();
        for (index = 0; index < m_updatedByMuserApplicationList.length; index++)
        {
            if (!m_updatedByMuserApplicationList[index].isDeletedObject())
            {
                m_updatedByMuserApplicationList[index].delete();
            }
        }
        CertificationApplicationBinaryExecutionHistory[] m_muserCertificationApplicationBinaryExecutionHistoryList = getCertificationApplicationBinaryExecutionHistorys();
        for (index = 0; index < m_muserCertificationApplicationBinaryExecutionHistoryList.length; index++)
        {
            if (!m_muserCertificationApplicationBinaryExecutionHistoryList[index].isDeletedObject())
            {
                m_muserCertificationApplicationBinaryExecutionHistoryList[index].delete();
            }
        }
        CertificationProgram[] m_createdByMuserCertificationProgramList = getCreatedByCertificationPrograms();
        for (index = 0; index < m_createdByMuserCertificationProgramList.length; index++)
        {
            if (!m_createdByMuserCertificationProgramList[index].isDeletedObject())
            {
                m_createdByMuserCertificationProgramList[index].delete();
            }
        }
        CertificationProgram[] m_updatedByMuserCertificationProgramList = getUpdatedByCertificationPrograms();
        for (index = 0; index < m_updatedByMuserCertificationProgramList.length; index++)
        {
            if (!m_updatedByMuserCertificationProgramList[index].isDeletedObject())
            {
                m_updatedByMuserCertificationProgramList[index].delete();
            }
        }
        CustomerScriptrunner[] m_muserCustomerScriptrunnerList = getCustomerScriptrunners();
        for (index = 0; index < m_muserCustomerScriptrunnerList.length; index++)
        {
            if (!m_muserCustomerScriptrunnerList[index].isDeletedObject())
            {
                m_muserCustomerScriptrunnerList[index].delete();
            }
        }
        MuserCustomerLicense[] m_muserMuserCustomerLicenseList = getMuserCustomerLicenses();
        for (index = 0; index < m_muserMuserCustomerLicenseList.length; index++)
        {
            if (!m_muserMuserCustomerLicenseList[index].isDeletedObject())
            {
                m_muserMuserCustomerLicenseList[index].delete();
            }
        }
        MuserProjectSubscription[] m_muserMuserProjectSubscriptionList = getMuserProjectSubscriptions();
        for (index = 0; index < m_muserMuserProjectSubscriptionList.length; index++)
        {
            if (!m_muserMuserProjectSubscriptionList[index].isDeletedObject())
            {
                m_muserMuserProjectSubscriptionList[index].delete();
            }
        }
        MuserUsage[] m_muserMuserUsageList = getMuserUsages();
        for (index = 0; index < m_muserMuserUsageList.length; index++)
        {
            if (!m_muserMuserUsageList[index].isDeletedObject())
            {
                m_muserMuserUsageList[index].delete();
            }
        }
        MuserUserGroup[] m_muserMuserUserGroupList = getMuserUserGroups();
        for (index = 0; index < m_muserMuserUserGroupList.length; index++)
        {
            if (!m_muserMuserUserGroupList[index].isDeletedObject())
            {
                m_muserMuserUserGroupList[index].delete();
            }
        }
        PackageRequest[] m_muserPackageRequestList = getPackageRequests();
        for (index = 0; index < m_muserPackageRequestList.length; index++)
        {
            if (!m_muserPackageRequestList[index].isDeletedObject())
            {
                m_muserPackageRequestList[index].delete();
            }
        }
        // Owned projects are deleted outright here, while isDeleteCascade only sets their
        // IsDeleted flag.
        Project[] m_owningMuserProjectList = getOwningProjects();
        for (index = 0; index < m_owningMuserProjectList.length; index++)
        {
            if (!m_owningMuserProjectList[index].isDeletedObject())
            {
                m_owningMuserProjectList[index].delete();
            }
        }
        SingleSignOn[] m_muserSingleSignOnList = getSingleSignOns();
        for (index = 0; index < m_muserSingleSignOnList.length; index++)
        {
            if (!m_muserSingleSignOnList[index].isDeletedObject())
            {
                m_muserSingleSignOnList[index].delete();
            }
        }
        TestResultProof[] m_createdByMuserTestResultProofList = getCreatedByTestResultProofs();
        for (index = 0; index < m_createdByMuserTestResultProofList.length; index++)
        {
            if (!m_createdByMuserTestResultProofList[index].isDeletedObject())
            {
                m_createdByMuserTestResultProofList[index].delete();
            }
        }
        TestResultProof[] m_updatedByMuserTestResultProofList = getUpdatedByTestResultProofs();
        for (index = 0; index < m_updatedByMuserTestResultProofList.length; index++)
        {
            if (!m_updatedByMuserTestResultProofList[index].isDeletedObject())
            {
                m_updatedByMuserTestResultProofList[index].delete();
            }
        }
        TestResultStep[] m_createdByMuserTestResultStepList = getCreatedByTestResultSteps();
        for (index = 0; index < m_createdByMuserTestResultStepList.length; index++)
        {
            if (!m_createdByMuserTestResultStepList[index].isDeletedObject())
            {
                m_createdByMuserTestResultStepList[index].delete();
            }
        }
        TestResultStep[] m_updatedByMuserTestResultStepList = getUpdatedByTestResultSteps();
        for (index = 0; index < m_updatedByMuserTestResultStepList.length; index++)
        {
            if (!m_updatedByMuserTestResultStepList[index].isDeletedObject())
            {
                m_updatedByMuserTestResultStepList[index].delete();
            }
        }
        UserGroup[] m_individualMuserUserGroupList = getIndividualUserGroups();
        for (index = 0; index < m_individualMuserUserGroupList.length; index++)
        {
            if (!m_individualMuserUserGroupList[index].isDeletedObject())
            {
                m_individualMuserUserGroupList[index].delete();
            }
        }
    }
    /**
     * Only owning projects follow the flag, in both directions, through their own setIsDeleted;
     * nothing is deleted here.
     */
    protected void isDeleteCascade(boolean deleteFlag)
    {
        Project[] m_owningMuserProjectList = getOwningProjects();
        for (int index = 0; index < m_owningMuserProjectList.length; index++)
        {
            m_owningMuserProjectList[index].setIsDeleted(deleteFlag);
        }
    }
    /**
     * Compares a bare number through matchObjectID.
     */
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) return true;
        return false;
    }
    /**
     * Equal when this user matches either the other's getID value or its temporary id.
     */
    public boolean equals(Object thatObject) {
        if (this == thatObject) return true;
        if (!(thatObject instanceof Muser)) return false;
        Muser aObject = (Muser)thatObject;
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
        return true;
    }
    // Constant, since equality may match on either the id or the temporary id
    public int hashCode() {
        return 0;
    }
    /**
     * Called when an object of objectType gets its real id. Each link of that type still holding
     * objectTempID is rewritten through its setter, which also moves waiting entries and reverse
     * caches, and this user's own id is replaced when it was the one renamed. Example: customer
     * temp id -3 becomes "57", so m_customerId -3 leads to setCustomerID(57). The String-keyed
     * role link is not rewritten here.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(Muser.class))
        {
            if (m_createdByMuserWid == objectTempID)
            {
                // Integer.valueOf throws NumberFormatException if objectNewID is not numeric,
                // which stops any rewrite not yet done.
                setCreatedByMuserWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(Customer.class))
        {
            if (m_customerId == objectTempID)
            {
                setCustomerID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // The own id changes only for an exact class match and a matching temporary id.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(CustomerBillingCode.class))
        {
            if (m_lastCustomerBillingCodeWid == objectTempID)
            {
                setLastCustomerBillingCodeWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(Locale.class))
        {
            if (m_localeId == objectTempID)
            {
                setLocaleID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(TimeZone.class))
        {
            if (m_timeZoneId == objectTempID)
            {
                setTimeZoneID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // The before-change clone is rewritten the same way. untrackReferences(false) then
        // detaches whatever links the setters on it created, without parking referrers.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }/**
 * Clones the object fully w/ id information
 */
    public DataObject cloneDataObject()
    {
        // The clone shares this object's primary, and fromMuser with copyIDs true carries the
        // temporary id, the real id and every flag over.
        Muser cloneObj = new Muser((Muser)m_primaryObject);
        cloneObj.fromMuser(this,true);
        return cloneObj;
    }
/**
 * Copies all values, id information included, from the given object
 */
    public void fromDataObject(DataObject importObj)
    {
        // Casts without a check, so any other DataObject type throws ClassCastException.
        fromMuser((Muser)importObj, true);
    }
    public void fromMuser(Muser importObj, boolean copyIDs)
    {
        // Each field goes through its setter, so truncation and link rewiring apply. The source's
        // flag then overwrites the one the setter computed.
        setChangePassword(importObj.getChangePassword());
        m_changePasswordModified = importObj.m_changePasswordModified;
        setContactID(importObj.getContactID());
        m_contactIdModified = importObj.m_contactIdModified;
        setContactPhone(importObj.getContactPhone());
        m_contactPhoneModified = importObj.m_contactPhoneModified;
        // Dates are cloned so the two users never share a Date; getCreatedAt already returns a
        // copy, so this clones that copy again.
        if (importObj.getCreatedAt()!=null)
        {
            setCreatedAt((Date) importObj.getCreatedAt().clone());
        }
        else
        {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;
        // getCreatedByMuserWID reports the loaded user's current id, so the copy links to the same
        // user under its newest id.
        setCreatedByMuserWID(importObj.getCreatedByMuserWID());
        m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        setEmail(importObj.getEmail());
        m_emailModified = importObj.m_emailModified;
        setexternal_email(importObj.getexternal_email());
        m_externalEmailModified = importObj.m_externalEmailModified;
        if (importObj.getFirstAcquireDeviceDate()!=null)
        {
            setFirstAcquireDeviceDate((Date) importObj.getFirstAcquireDeviceDate().clone());
        }
        else
        {
            setFirstAcquireDeviceDate(null);
        }
        m_firstAcquireDeviceDateModified = importObj.m_firstAcquireDeviceDateModified;
        if (importObj.getFirstClientLoginDate()!=null)
        {
            setFirstClientLoginDate((Date) importObj.getFirstClientLoginDate().clone());
        }
        else
        {
            setFirstClientLoginDate(null);
        }
        m_firstClientLoginDateModified = importObj.m_firstClientLoginDateModified;
        setFirstName(importObj.getFirstName());
        m_firstNameModified = importObj.m_firstNameModified;
        if (importObj.getFirstWebClientLoginDate()!=null)
        {
            setFirstWebClientLoginDate((Date) importObj.getFirstWebClientLoginDate().clone());
        }
        else
        {
            setFirstWebClientLoginDate(null);
        }
        m_firstWebClientLoginDateModified = importObj.m_firstWebClientLoginDateModified;
        setTitle(importObj.getTitle());
        m_titleModified = importObj.m_titleModified;
        setGlobalKey(importObj.getGlobalKey());
        m_globalKeyModified = importObj.m_globalKeyModified;
        // With copyIDs the temporary id is taken as it is, while the real id is copied only when
        // positive; the id flag is copied either way.
        if (copyIDs){
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        // setIsDeleted may cascade to owning projects, depending on the resulting flag.
        setIsDeleted(importObj.getIsDeleted());
        m_isDeletedModified = importObj.m_isDeletedModified;
        setIsEmailValidated(importObj.getIsEmailValidated());
        m_isEmailValidatedModified = importObj.m_isEmailValidatedModified;
        setIsFinancialContact(importObj.getIsFinancialContact());
        m_isFinancialContactModified = importObj.m_isFinancialContactModified;
        setIsFirstAcquireDevice(importObj.getIsFirstAcquireDevice());
        m_isFirstAcquireDeviceModified = importObj.m_isFirstAcquireDeviceModified;
        setIsFirstClientLogin(importObj.getIsFirstClientLogin());
        m_isFirstClientLoginModified = importObj.m_isFirstClientLoginModified;
        setIsFirstWebClientLogin(importObj.getIsFirstWebClientLogin());
        m_isFirstWebClientLoginModified = importObj.m_isFirstWebClientLoginModified;
        setIsPricingShown(importObj.getIsPricingShown());
        m_isPricingShownModified = importObj.m_isPricingShownModified;
        setIsPrimaryContact(importObj.getIsPrimaryContact());
        m_isPrimaryContactModified = importObj.m_isPrimaryContactModified;
        setIsPwdEncrypted(importObj.getIsPwdEncrypted());
        m_isPwdEncryptedModified = importObj.m_isPwdEncryptedModified;
        setIsPwdSalted(importObj.getIsPwdSalted());
        m_isPwdSaltedModified = importObj.m_isPwdSaltedModified;
        setIsPwdSaltedLower(importObj.getIsPwdSaltedLower());
        m_isPwdSaltedLowerModified = importObj.m_isPwdSaltedLowerModified;
        setIsSecondaryContact(importObj.getIsSecondaryContact());
        m_isSecondaryContactModified = importObj.m_isSecondaryContactModified;
        setIsServer(importObj.getIsServer());
        m_isServerModified = importObj.m_isServerModified;
        setIsWebAnnounced(importObj.getIsWebAnnounced());
        m_isWebAnnouncedModified = importObj.m_isWebAnnouncedModified;
        setIssueEmailFirstLogin(importObj.getIssueEmailFirstLogin());
        m_issueEmailFirstLoginModified = importObj.m_issueEmailFirstLoginModified;
        setLastCustomerBillingCodeWID(importObj.getLastCustomerBillingCodeWID());
        m_lastCustomerBillingCodeWidModified = importObj.m_lastCustomerBillingCodeWidModified;
        if (importObj.getLastLogin()!=null)
        {
            setLastLogin((Date) importObj.getLastLogin().clone());
        }
        else
        {
            setLastLogin(null);
        }
        m_lastLoginModified = importObj.m_lastLoginModified;
        setLastLoginIp(importObj.getLastLoginIp());
        m_lastLoginIpModified = importObj.m_lastLoginIpModified;
        if (importObj.getLastModified()!=null)
        {
            setLastModified((Date) importObj.getLastModified().clone());
        }
        else
        {
            setLastModified(null);
        }
        m_lastModifiedModified = importObj.m_lastModifiedModified;
        setLastName(importObj.getLastName());
        m_lastNameModified = importObj.m_lastNameModified;
        if (importObj.getLastPwdUpdatedDate()!=null)
        {
            setLastPwdUpdatedDate((Date) importObj.getLastPwdUpdatedDate().clone());
        }
        else
        {
            setLastPwdUpdatedDate(null);
        }
        m_lastPwdUpdatedDateModified = importObj.m_lastPwdUpdatedDateModified;
        setLicenseExpireLastSentWarningLevel(importObj.getLicenseExpireLastSentWarningLevel());
        m_licenseExpireLastSentWarningLevelModified = importObj.m_licenseExpireLastSentWarningLevelModified;
        setLocaleID(importObj.getLocaleID());
        m_localeIdModified = importObj.m_localeIdModified;
        setNumOnPage(importObj.getNumOnPage());
        m_numOnPageModified = importObj.m_numOnPageModified;
        setPassword(importObj.getPassword());
        m_passwordModified = importObj.m_passwordModified;
        setRemainingLoginRetryNumber(importObj.getRemainingLoginRetryNumber());
        m_remainingLoginRetryNumberModified = importObj.m_remainingLoginRetryNumberModified;
        setResetPwdDuration(importObj.getResetPwdDuration());
        m_resetPwdDurationModified = importObj.m_resetPwdDurationModified;
        // The role link is copied by id through setSecurityRoleID, which looks the role up again
        // in this user's DataAccess.
        setSecurityRoleID(importObj.getSecurityRoleID());
        m_securityRoleIdModified = importObj.m_securityRoleIdModified;
        setTimeZoneID(importObj.getTimeZoneID());
        m_timeZoneIdModified = importObj.m_timeZoneIdModified;
        if (importObj.getValidatedOn()!=null)
        {
            setValidatedOn((Date) importObj.getValidatedOn().clone());
        }
        else
        {
            setValidatedOn(null);
        }
        m_validatedOnModified = importObj.m_validatedOnModified;
        // Copying from anything other than the primary object flags every field, overriding the
        // flags copied above, so the whole record is sent next time.
        if (importObj != m_primaryObject) markAllModifiedFlags();
    }

	@Override
	public void fromNetObject(NetObject importObj) 
	{
		// On first receipt the object counts as new while the fields are applied. m_newObject is
		// reset at the end, and m_hasBeenReceived stops this on later imports.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// The ID is read without a contains test and applied only when positive, so zero or a
		// negative value never replaces the id here.
		if(importObj.getInt("ID") > 0)
			setID( importObj.getInt( "ID" ) );
		// Every other key is applied only when present, so a partial message changes only the
		// fields it names.
		if (importObj.contains("ChangePassword"))
			setChangePassword(importObj.getBool("ChangePassword"));
		if (importObj.contains("ContactID"))
			setContactID(importObj.getInt("ContactID"));
		if (importObj.contains("ContactPhone"))
			setContactPhone(importObj.getString("ContactPhone"));
		// A date value of 0 means null, mirroring toNetObject, which writes 0 for a null date.
		if (importObj.contains("CreatedAt"))
			if (importObj.getLong("CreatedAt")!=0) {
				setCreatedAt( new java.sql.Date(importObj.getLong("CreatedAt") ));
			} else {
				setCreatedAt( null);
			}
		// Link ids go through the id setters, so each incoming id is looked up and the user is
		// either linked or parked.
		if (importObj.contains("CreatedByMuserWID"))
			setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
		if (importObj.contains("CustomerID"))
			setCustomerID(importObj.getInt("CustomerID"));
		if (importObj.contains("Email"))
			setEmail(importObj.getString("Email"));
		if (importObj.contains("external_email"))
			setexternal_email(importObj.getString("external_email"));
		if (importObj.contains("FirstAcquireDeviceDate"))
			if (importObj.getLong("FirstAcquireDeviceDate")!=0) {
				setFirstAcquireDeviceDate( new java.sql.Date(importObj.getLong("FirstAcquireDeviceDate") ));
			} else {
				setFirstAcquireDeviceDate( null);
			}
		if (importObj.contains("FirstClientLoginDate"))
			if (importObj.getLong("FirstClientLoginDate")!=0) {
				setFirstClientLoginDate( new java.sql.Date(importObj.getLong("FirstClientLoginDate") ));
			} else {
				setFirstClientLoginDate( null);
			}
		if (importObj.contains("FirstName"))
			setFirstName(importObj.getString("FirstName"));
		if (importObj.contains("FirstWebClientLoginDate"))
			if (importObj.getLong("FirstWebClientLoginDate")!=0) {
				setFirstWebClientLoginDate( new java.sql.Date(importObj.getLong("FirstWebClientLoginDate") ));
			} else {
				setFirstWebClientLoginDate( null);
			}
		if (importObj.contains("Title"))
			setTitle(importObj.getString("Title"));
		if (importObj.contains("GlobalKey"))
			setGlobalKey(importObj.getInt("GlobalKey"));
		// IsDeleted is assigned directly with its flag, bypassing setIsDeleted, so received data
		// never triggers isDeleteCascade.
		if (importObj.contains("IsDeleted"))
			{
			boolean isDeleted = importObj.getBool("IsDeleted");
			m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
			m_isDeleted = isDeleted;
		}
		if (importObj.contains("IsEmailValidated"))
			setIsEmailValidated(importObj.getBool("IsEmailValidated"));
		if (importObj.contains("IsFinancialContact"))
			setIsFinancialContact(importObj.getBool("IsFinancialContact"));
		if (importObj.contains("IsFirstAcquireDevice"))
			setIsFirstAcquireDevice(importObj.getBool("IsFirstAcquireDevice"));
		if (importObj.contains("IsFirstClientLogin"))
			setIsFirstClientLogin(importObj.getBool("IsFirstClientLogin"));
		if (importObj.contains("IsFirstWebClientLogin"))
			setIsFirstWebClientLogin(importObj.getBool("IsFirstWebClientLogin"));
		if (importObj.contains("IsPricingShown"))
			setIsPricingShown(importObj.getBool("IsPricingShown"));
		if (importObj.contains("IsPrimaryContact"))
			setIsPrimaryContact(importObj.getBool("IsPrimaryContact"));
		if (importObj.contains("IsPwdEncrypted"))
			setIsPwdEncrypted(importObj.getBool("IsPwdEncrypted"));
		if (importObj.contains("IsPwdSalted"))
			setIsPwdSalted(importObj.getBool("IsPwdSalted"));
		if (importObj.contains("IsPwdSaltedLower"))
			setIsPwdSaltedLower(importObj.getBool("IsPwdSaltedLower"));
		if (importObj.contains("IsSecondaryContact"))
			setIsSecondaryContact(importObj.getBool("IsSecondaryContact"));
		if (importObj.contains("IsServer"))
			setIsServer(importObj.getBool("IsServer"));
		if (importObj.contains("IsWebAnnounced"))
			setIsWebAnnounced(importObj.getBool("IsWebAnnounced"));
		if (importObj.contains("IssueEmailFirstLogin"))
			setIssueEmailFirstLogin(importObj.getBool("IssueEmailFirstLogin"));
		if (importObj.contains("LastCustomerBillingCodeWID"))
			setLastCustomerBillingCodeWID(importObj.getInt("LastCustomerBillingCodeWID"));
		if (importObj.contains("LastLogin"))
			if (importObj.getLong("LastLogin")!=0) {
				setLastLogin( new java.sql.Date(importObj.getLong("LastLogin") ));
			} else {
				setLastLogin( null);
			}
		if (importObj.contains("LastLoginIp"))
			setLastLoginIp(importObj.getString("LastLoginIp"));
		if (importObj.contains("LastModified"))
			if (importObj.getLong("LastModified")!=0) {
				setLastModified( new java.sql.Date(importObj.getLong("LastModified") ));
			} else {
				setLastModified( null);
			}
		if (importObj.contains("LastName"))
			setLastName(importObj.getString("LastName"));
		if (importObj.contains("LastPwdUpdatedDate"))
			if (importObj.getLong("LastPwdUpdatedDate")!=0) {
				setLastPwdUpdatedDate( new java.sql.Date(importObj.getLong("LastPwdUpdatedDate") ));
			} else {
				setLastPwdUpdatedDate( null);
			}
		if (importObj.contains("LicenseExpireLastSentWarningLevel"))
			setLicenseExpireLastSentWarningLevel(importObj.getInt("LicenseExpireLastSentWarningLevel"));
		if (importObj.contains("LocaleID"))
			setLocaleID(importObj.getInt("LocaleID"));
		if (importObj.contains("NumOnPage"))
			setNumOnPage(importObj.getInt("NumOnPage"));
		if (importObj.contains("Password"))
			;
		if (importObj.contains("RemainingLoginRetryNumber"))
			setRemainingLoginRetryNumber(importObj.getInt("RemainingLoginRetryNumber"));
		if (importObj.contains("ResetPwdDuration"))
			setResetPwdDuration(importObj.getInt("ResetPwdDuration"));
		if (importObj.contains("SecurityRoleID"))
			setSecurityRoleID(importObj.getString("SecurityRoleID"));
		if (importObj.contains("TimeZoneID"))
			setTimeZoneID(importObj.getInt("TimeZoneID"));
		if (importObj.contains("ValidatedOn"))
			if (importObj.getLong("ValidatedOn")!=0) {
				setValidatedOn( new java.sql.Date(importObj.getLong("ValidatedOn") ));
			} else {
				setValidatedOn( null);
			}
		// Links are resolved only after all ids are in place, and before the new-object state is
		// cleared.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) 
	{
		// Writes only flagged fields, reading the fields rather than the getters, so link ids come
		// from the stored id fields, not from the loaded objects.
		if(m_changePasswordModified)
			exportObj.putBool("ChangePassword", m_changePassword);
		if(m_contactIdModified)
			exportObj.putInt("ContactID", m_contactId);
		if(m_contactPhoneModified)
			exportObj.putString("ContactPhone", m_contactPhone);
		// A null date goes out as 0.
		if(m_createdAtModified)
			if(m_createdAt!=null)
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			else
				exportObj.putLong("CreatedAt", 0);
		if(m_createdByMuserWidModified)
			exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
		if(m_customerIdModified)
			exportObj.putInt("CustomerID", m_customerId);
		if(m_emailModified)
			exportObj.putString("Email", m_email);
		if(m_externalEmailModified)
			exportObj.putString("external_email", m_externalEmail);
		if(m_firstAcquireDeviceDateModified)
			if(m_firstAcquireDeviceDate!=null)
				exportObj.putLong("FirstAcquireDeviceDate", m_firstAcquireDeviceDate.getTime());
			else
				exportObj.putLong("FirstAcquireDeviceDate", 0);
		if(m_firstClientLoginDateModified)
			if(m_firstClientLoginDate!=null)
				exportObj.putLong("FirstClientLoginDate", m_firstClientLoginDate.getTime());
			else
				exportObj.putLong("FirstClientLoginDate", 0);
		if(m_firstNameModified)
			exportObj.putString("FirstName", m_firstName);
		if(m_firstWebClientLoginDateModified)
			if(m_firstWebClientLoginDate!=null)
				exportObj.putLong("FirstWebClientLoginDate", m_firstWebClientLoginDate.getTime());
			else
				exportObj.putLong("FirstWebClientLoginDate", 0);
		if(m_titleModified)
			exportObj.putString("Title", m_title);
		if(m_globalKeyModified)
			exportObj.putInt("GlobalKey", m_globalKey);
		// Both ids are written together whenever the id flag is set, so the receiver gets the
		// temporary id alongside the real one.
		if(m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_isDeletedModified)
			exportObj.putBool("IsDeleted", m_isDeleted);
		if(m_isEmailValidatedModified)
			exportObj.putBool("IsEmailValidated", m_isEmailValidated);
		if(m_isFinancialContactModified)
			exportObj.putBool("IsFinancialContact", m_isFinancialContact);
		if(m_isFirstAcquireDeviceModified)
			exportObj.putBool("IsFirstAcquireDevice", m_isFirstAcquireDevice);
		if(m_isFirstClientLoginModified)
			exportObj.putBool("IsFirstClientLogin", m_isFirstClientLogin);
		if(m_isFirstWebClientLoginModified)
			exportObj.putBool("IsFirstWebClientLogin", m_isFirstWebClientLogin);
		if(m_isPricingShownModified)
			exportObj.putBool("IsPricingShown", m_isPricingShown);
		if(m_isPrimaryContactModified)
			exportObj.putBool("IsPrimaryContact", m_isPrimaryContact);
		if(m_isPwdEncryptedModified)
			exportObj.putBool("IsPwdEncrypted", m_isPwdEncrypted);
		if(m_isPwdSaltedModified)
			exportObj.putBool("IsPwdSalted", m_isPwdSalted);
		if(m_isPwdSaltedLowerModified)
			exportObj.putBool("IsPwdSaltedLower", m_isPwdSaltedLower);
		if(m_isSecondaryContactModified)
			exportObj.putBool("IsSecondaryContact", m_isSecondaryContact);
		if(m_isServerModified)
			exportObj.putBool("IsServer", m_isServer);
		if(m_isWebAnnouncedModified)
			exportObj.putBool("IsWebAnnounced", m_isWebAnnounced);
		if(m_issueEmailFirstLoginModified)
			exportObj.putBool("IssueEmailFirstLogin", m_issueEmailFirstLogin);
		if(m_lastCustomerBillingCodeWidModified)
			exportObj.putInt("LastCustomerBillingCodeWID", m_lastCustomerBillingCodeWid);
		if(m_lastLoginModified)
			if(m_lastLogin!=null)
				exportObj.putLong("LastLogin", m_lastLogin.getTime());
			else
				exportObj.putLong("LastLogin", 0);
		if(m_lastLoginIpModified)
			exportObj.putString("LastLoginIp", m_lastLoginIp);
		if(m_lastModifiedModified)
			if(m_lastModified!=null)
				exportObj.putLong("LastModified", m_lastModified.getTime());
			else
				exportObj.putLong("LastModified", 0);
		if(m_lastNameModified)
			exportObj.putString("LastName", m_lastName);
		if(m_lastPwdUpdatedDateModified)
			if(m_lastPwdUpdatedDate!=null)
				exportObj.putLong("LastPwdUpdatedDate", m_lastPwdUpdatedDate.getTime());
			else
				exportObj.putLong("LastPwdUpdatedDate", 0);
		if(m_licenseExpireLastSentWarningLevelModified)
			exportObj.putInt("LicenseExpireLastSentWarningLevel", m_licenseExpireLastSentWarningLevel);
		if(m_localeIdModified)
			exportObj.putInt("LocaleID", m_localeId);
		if(m_numOnPageModified)
			exportObj.putInt("NumOnPage", m_numOnPage);
		if(m_passwordModified)
			;
		if(m_remainingLoginRetryNumberModified)
			exportObj.putInt("RemainingLoginRetryNumber", m_remainingLoginRetryNumber);
		if(m_resetPwdDurationModified)
			exportObj.putInt("ResetPwdDuration", m_resetPwdDuration);
		// The role id goes out as a String, unlike the int link ids.
		if(m_securityRoleIdModified)
			exportObj.putString("SecurityRoleID", m_securityRoleId);
		if(m_timeZoneIdModified)
			exportObj.putInt("TimeZoneID", m_timeZoneId);
		if(m_validatedOnModified)
			if(m_validatedOn!=null)
				exportObj.putLong("ValidatedOn", m_validatedOn.getTime());
			else
				exportObj.putLong("ValidatedOn", 0);
	}

	/**
	 * Builds an empty child of the requested type with this user as parent and the client flag
	 * false. Any other type returns null, so callers must test the result.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) 
	{
		if(Muser.class.equals(objectType))
		{
			Muser newObject = new Muser(m_dataAccess, this, false);
			return (T)newObject;
		}
		else if(Address.class.equals(objectType))
		{
			Address newObject = new Address(m_dataAccess, this, false);
			return (T)newObject;
		}
		else if(VdlAuthenticationCode.class.equals(objectType))
		{
			VdlAuthenticationCode newCollection = new VdlAuthenticationCode(m_dataAccess, this, false);
			return (T)newCollection;
		}
		else if(MuserCustomerLicense.class.equals(objectType))
		{
			MuserCustomerLicense newObject = new MuserCustomerLicense(m_dataAccess, this, false);
			return (T)newObject;
		}
		else if(MuserProjectSubscription.class.equals(objectType))
		{
			MuserProjectSubscription newObject = new MuserProjectSubscription(m_dataAccess, this, false);
			return (T)newObject;
		}
		else if(Locale.class.equals(objectType))
		{
			Locale newObject = new Locale(m_dataAccess, this, false);
			return (T)newObject;
		}
		else if(SingleSignOn.class.equals(objectType))
		{
			SingleSignOn newObject = new SingleSignOn(m_dataAccess, this, false);
			return (T)newObject;
		}
		return null;
	}


	/**
	 * Copies the tracked objects of this type from getTrackingObjects, casting each; a null result
	 * becomes an empty array.
	 */
	public Muser[] allMuser() 
	{
		DataObject[] objects = getTrackingObjects(Muser.class);
		if(objects!=null)
		{
			Muser[] managedObjects = new Muser[objects.length];
			for(int iObj=0; iObj<objects.length; ++iObj)
			{
				managedObjects[iObj] = (Muser)objects[iObj];
			}
			return managedObjects;
		}
		else
			return new Muser[0];
	}

	/**
	 * Creates a user under this one and sets this user as its creator, which also enters it into
	 * this user's created-by cache when it is a primary object.
	 */
	public Muser newMuser() 
	{
		Muser newObject = new Muser(m_dataAccess, this, true);
		newObject.setCreatedByMuser(this);

		return newObject;
	}

	/**
	 * Same tracking copy as allMuser, for addresses.
	 */
	public Address[] allAddress() 
	{
		DataObject[] objects = getTrackingObjects(Address.class);
		if(objects!=null)
		{
			Address[] managedObjects = new Address[objects.length];
			for(int iObj=0; iObj<objects.length; ++iObj)
			{
				managedObjects[iObj] = (Address)objects[iObj];
			}
			return managedObjects;
		}
		else
			return new Address[0];
	}

	/**
	 * Unlike the other new* methods, links nothing back to this user.
	 */
	public Address newAddress() 
	{
		Address newObject = new Address(m_dataAccess, this, true);

		return newObject;
	}

	/**
	 * Tracked authentication codes, or an empty array.
	 */
	public VdlAuthenticationCode[] allVdlAuthenticationCode() 
	{
		DataObject[] objects = getTrackingObjects(VdlAuthenticationCode.class);
		if(objects!=null)
		{
			VdlAuthenticationCode[] managedObjects = new VdlAuthenticationCode[objects.length];
			for(int iObj=0; iObj<objects.length; ++iObj)
			{
				managedObjects[iObj] = (VdlAuthenticationCode)objects[iObj];
			}
			return managedObjects;
		}
		else
			return new VdlAuthenticationCode[0];
	}

	/**
	 * The new code gets this user through setMuser.
	 */
	public VdlAuthenticationCode newVdlAuthenticationCode() 
	{
		VdlAuthenticationCode newObject = new VdlAuthenticationCode(m_dataAccess, this, true);
		newObject.setMuser(this);

		return newObject;
	}

	/**
	 * Tracked license records, or an empty array.
	 */
	public MuserCustomerLicense[] allMuserCustomerLicense() 
	{
		DataObject[] objects = getTrackingObjects(MuserCustomerLicense.class);
		if(objects!=null)
		{
			MuserCustomerLicense[] managedObjects = new MuserCustomerLicense[objects.length];
			for(int iObj=0; iObj<objects.length; ++iObj)
			{
				managedObjects[iObj] = (MuserCustomerLicense)objects[iObj];
			}
			return managedObjects;
		}
		else
			return new MuserCustomerLicense[0];
	}

	/**
	 * The new subscription gets this user through setMuser.
	 */
	public MuserProjectSubscription newMuserProjectSubscription() 
	{
		MuserProjectSubscription newObject = new MuserProjectSubscription(m_dataAccess, this, true);
		newObject.setMuser(this);

		return newObject;
	}
}
