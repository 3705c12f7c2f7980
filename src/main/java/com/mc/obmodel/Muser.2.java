package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Muser extends DataCollection
{
	/**
	 * Date fields start at construction time, not null.
	 */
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
	/**
	 * Cached object for m_lastCustomerBillingCodeWid. It stays null while the code with that ID is
	 * not loaded.
	 */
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
	/**
	 * Cached object for m_localeId. It stays null while the locale with that ID is not loaded.
	 */
	private Locale m_locale = null;

	/**
	 *	@param newValue The date when the user first logged into a client.
	 */
	public void setFirstClientLoginDate(Date newValue)
	{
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
		// Truncation happens before checkModified, so the comparison sees the value as stored. For
		// example, a 120-character name keeps its first 100 characters.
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
		// A clone is returned so callers cannot change the stored date through the returned
		// object.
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
		// The java.sql.Date keeps the full millisecond time, although its toString shows only the
		// date.
		setFirstWebClientLoginDate(new Date(new java.util.Date().getTime()));
	}

	public String getFirstWebClientLoginDateString()
	{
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
		// The title is limited to 100 characters before the change check, like the names.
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
		m_globalKeyModified = checkModified(m_globalKey, newValue, m_globalKeyModified);
		m_globalKey = newValue;
	}

	/**
	 * The object ID is the user ID, including the temporary ID fallback while m_id is 0.
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * Goes through setID, so tracking, the latch and the modified flag all apply.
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
		// An m_id of 0 falls back to the temporary object ID. A negative m_id is returned as it
		// is.
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	/**
	 *	@param newValue The user's ID.
	 */
	public void setID(int newValue)
	{
		// Untracking runs while m_id still holds the old value and trackObject runs only after the
		// new one is stored, so each call sees the ID current at its moment. Keep the two calls
		// around the assignment.
		if (m_id <= 0)
			unTrackObject();
		// The modified flag is left as it is only when a first positive ID is assigned to an
		// object whose m_id is still 0 or less and whose temp ID is negative. Every other change
		// goes through checkModified.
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
		// The cascade is tied to the flag returned by checkModified, not to a direct comparison of
		// the old and new value.
		m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
		m_isDeleted = newValue;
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
		// A loaded object's ID takes precedence over the stored number, so an ID the object
		// received later is reported here.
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
		// The billing code may not be loaded yet. In that case newObj is null and this user is
		// registered as waiting for that ID instead of being linked to an object.
		CustomerBillingCode newObj = m_dataAccess.findObject(CustomerBillingCode.class, newValue);
		// The modified flag is skipped only when the new ID is positive, the stored ID is negative
		// and the loaded object is unchanged. Every other case is compared by checkModified.
		if (newValue <= 0 || m_lastCustomerBillingCodeWid >=0 || newObj != m_lastCustomerBillingCode)
			m_lastCustomerBillingCodeWidModified = checkModified(m_lastCustomerBillingCodeWid, newValue, m_lastCustomerBillingCodeWidModified);
		if (m_lastCustomerBillingCode != null && m_lastCustomerBillingCode != newObj)
			m_lastCustomerBillingCode.removeRefLastMuser(this);
		// The pending entry under the old ID must be dropped before m_lastCustomerBillingCodeWid
		// is overwritten below, or it would stay in the shared map.
		if (newValue != m_lastCustomerBillingCodeWid)
			removeUnloadedLastCustomerBillingCodeRef(m_lastCustomerBillingCodeWid);
		if (newObj != null)
		{
			newObj.addRefLastMuser(this);
			removeUnloadedLastCustomerBillingCodeRef(newValue);
		}
		else
			addUnloadedLastCustomerBillingCodeRef(newValue);
		// These assignments come after addUnloadedLastCustomerBillingCodeRef, which clears
		// m_lastCustomerBillingCode as its first step.
		m_lastCustomerBillingCode = newObj;
		m_lastCustomerBillingCodeWid = newValue;
	}

	/**
	 *	@return
	 *	The last customer billing code used by this user.
	 */
	public CustomerBillingCode getLastCustomerBillingCode()
	{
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
		// A null billing code stores ID 0. addUnloadedLastCustomerBillingCodeRef then registers
		// nothing, because 0 means no reference.
		int newID = newValue != null ? newValue.getID() : 0;
		if (newID <= 0 || m_lastCustomerBillingCodeWid >=0 || newValue != m_lastCustomerBillingCode)
			m_lastCustomerBillingCodeWidModified = checkModified(m_lastCustomerBillingCodeWid, newID, m_lastCustomerBillingCodeWidModified);
		if (m_lastCustomerBillingCode != null && m_lastCustomerBillingCode != newValue)
			m_lastCustomerBillingCode.removeRefLastMuser(this);
		// This uses the stored ID before it is replaced on the next line. Moving the assignment up
		// would remove the wrong pending entry.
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
		// The cached object is cleared even when the ID is 0 or this is not a primary object. Only
		// primary objects with a non-zero ID are put in the shared map.
		m_lastCustomerBillingCode = null;
		if (refCustomerBillingCodeID == 0)
			return;
		if (!isPrimaryObject())
			return;
		// The map lives on the DataAccess instance but is guarded by the class lock, so every
		// DataAccess shares one lock for these maps. It is created on first use, and a
		// LinkedHashSet keeps waiting users in the order they were added.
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
		if (refCustomerBillingCodeID == 0)
			return;
		// This unlocked null check is only a shortcut. The same test is repeated under the lock
		// because another thread may clear the map in between.
		if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs == null)
			return;
		synchronized(Muser.class)
		{
			if (m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs != null
					&& m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.containsKey(refCustomerBillingCodeID))
			{
				m_dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.get(refCustomerBillingCodeID).remove(this);
				// An empty set is removed, and an empty map is set back to null. A null map
				// therefore always means nothing is waiting.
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
		int loadedCustomerBillingCodeID = loadedCustomerBillingCode.getID();
		DataAccess dataAccess = loadedCustomerBillingCode.getDataAccess();
		synchronized(Muser.class)
		{
			// When nothing waits for this ID, a new empty set is returned, never null.
			if (dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs == null || !dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.containsKey(loadedCustomerBillingCodeID))
				return new LinkedHashSet<Muser>();
			Set<Muser> refMusers = dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.remove(loadedCustomerBillingCodeID);
			if (dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs.isEmpty())
				dataAccess.s_MuserUnloadedLastCustomerBillingCodeRefs = null;
			// The field is set directly, not through setLastCustomerBillingCode. No modified flag
			// changes and addRefLastMuser is not called here.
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
		// A clone is returned so the stored date cannot be changed from outside.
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
		// The IP string is limited to 50 characters before the change check.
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
		// A clone is returned so the stored date cannot be changed from outside.
		if (m_lastModified != null)
			return (Date)m_lastModified.clone();
		else
			return null;
	}

	/**
	 * Takes the current time. The flag argument decides whether the change is tracked.
	 */
	protected void setLastModified(boolean checkModified)
	{
		setLastModified(new Date(new java.util.Date().getTime()), checkModified);
	}

	public String getLastModifiedString()
	{
		return m_lastModified.toString();
	}

	protected void setLastModified(Date newValue)
	{
		setLastModified(newValue, true);
	}

	protected void setLastModified(Date newValue, boolean checkModified)
	{
		// Passing false stores the date without touching the modified flag.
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
		// The last name is limited to 100 characters before the change check.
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
		// A clone is returned so the stored date cannot be changed from outside.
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
		m_licenseExpireLastSentWarningLevelModified = checkModified(m_licenseExpireLastSentWarningLevel, newValue, m_licenseExpireLastSentWarningLevelModified);
		m_licenseExpireLastSentWarningLevel = newValue;
	}

	/**
	 *	@return The user's last preferred locale.
	 */
	public int getLocaleID()
	{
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
		// Same scheme as the billing code: an unloaded locale leaves newObj null and registers
		// this user as waiting for the ID.
		Locale newObj = m_dataAccess.findObject(Locale.class, newValue);
		if (newValue <= 0 || m_localeId >=0 || newObj != m_locale)
			m_localeIdModified = checkModified(m_localeId, newValue, m_localeIdModified);
		if (m_locale != null && m_locale != newObj)
			m_locale.removeRefMuser(this);
		// The pending entry under the old locale ID must be removed before m_localeId is
		// overwritten at the end.
		if (newValue != m_localeId)
			removeUnloadedLocaleRef(m_localeId);
		if (newObj != null)
		{
			newObj.addRefMuser(this);
			removeUnloadedLocaleRef(newValue);
		}
		else
			addUnloadedLocaleRef(newValue);
		// This comes after addUnloadedLocaleRef, which clears m_locale as its first step.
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
		// A null locale stores ID 0, which addUnloadedLocaleRef ignores.
		int newID = newValue != null ? newValue.getID() : 0;
		if (newID <= 0 || m_localeId >=0 || newValue != m_locale)
			m_localeIdModified = checkModified(m_localeId, newID, m_localeIdModified);
		if (m_locale != null && m_locale != newValue)
			m_locale.removeRefMuser(this);
		// This runs before the next line replaces m_localeId, so the old ID's pending entry is the
		// one removed.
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
		// m_locale is cleared even when nothing is registered, that is, for ID 0 or a non-primary
		// object.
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

}
