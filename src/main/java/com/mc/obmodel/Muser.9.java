package com.mc.obmodel;
import com.mc.net.NetObject;

/**
 * Every field is paired with a Modified flag. fromNetObject applies only the keys present in the
 * incoming object, and toNetObject sends only the fields whose flag is set.
 */
public class Muser extends DataCollection 
{
	private boolean m_changePassword = false;
	private boolean m_changePasswordModified;
	private int m_contactId = 0;
	private boolean m_contactIdModified;
	private String m_contactPhone = null;
	private boolean m_contactPhoneModified;
	/**
	 * Date fields start at the construction time rather than null. An import that sends 0 for a
	 * date is what sets it to null.
	 */
	private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private int m_createdByMuserWid = 0;
	private boolean m_createdByMuserWidModified;
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private String m_email = null;
	private boolean m_emailModified;
	private String m_externalEmail = null;
	private boolean m_externalEmailModified;
	private java.sql.Date m_firstAcquireDeviceDate = new java.sql.Date(System.currentTimeMillis());
	private boolean m_firstAcquireDeviceDateModified;
	private java.sql.Date m_firstClientLoginDate = new java.sql.Date(System.currentTimeMillis());
	private boolean m_firstClientLoginDateModified;
	private String m_firstName = null;
	private boolean m_firstNameModified;
	private java.sql.Date m_firstWebClientLoginDate = new java.sql.Date(System.currentTimeMillis());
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
	private java.sql.Date m_lastLogin = new java.sql.Date(System.currentTimeMillis());
	private boolean m_lastLoginModified;
	private String m_lastLoginIp = null;
	private boolean m_lastLoginIpModified;
	private java.sql.Date m_lastModified = new java.sql.Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private String m_lastName = null;
	private boolean m_lastNameModified;
	private java.sql.Date m_lastPwdUpdatedDate = new java.sql.Date(System.currentTimeMillis());
	private boolean m_lastPwdUpdatedDateModified;
	private int m_licenseExpireLastSentWarningLevel = 0;
	private boolean m_licenseExpireLastSentWarningLevelModified;
	private int m_localeId = 0;
	private boolean m_localeIdModified;
	private int m_numOnPage = 0;
	private boolean m_numOnPageModified;
	private boolean m_passwordModified;
	private int m_remainingLoginRetryNumber = 0;
	private boolean m_remainingLoginRetryNumberModified;
	private int m_resetPwdDuration = 0;
	private boolean m_resetPwdDurationModified;
	private String m_securityRoleId = null;
	private boolean m_securityRoleIdModified;
	private int m_timeZoneId = 0;
	private boolean m_timeZoneIdModified;
	private java.sql.Date m_validatedOn = new java.sql.Date(System.currentTimeMillis());
	private boolean m_validatedOnModified;


	@Override
	public void fromNetObject(NetObject importObj) 
	{
		// Only the first import of this object runs with m_newObject set. It is cleared at the
		// end, after trackReferences, and m_hasBeenReceived stops later imports from setting it
		// again.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// The ID is applied only when it is positive, so an import carrying 0 or a negative ID
		// keeps the id this object already holds. Unlike every other key, this read has no
		// contains check.
		if(importObj.getInt("ID") > 0)
			setID( importObj.getInt( "ID" ) );
		if (importObj.contains("ChangePassword"))
			setChangePassword(importObj.getBool("ChangePassword"));
		if (importObj.contains("ContactID"))
			setContactID(importObj.getInt("ContactID"));
		if (importObj.contains("ContactPhone"))
			setContactPhone(importObj.getString("ContactPhone"));
		// Dates travel as epoch milliseconds, and 0 stands for no date. A zero value sets the
		// field to null, and toNetObject writes 0 for a null date. So a date whose time is exactly
		// 0 comes back as null after a round trip.
		if (importObj.contains("CreatedAt"))
			if (importObj.getLong("CreatedAt")!=0) {
				setCreatedAt( new java.sql.Date(importObj.getLong("CreatedAt") ));
			} else {
				setCreatedAt( null);
			}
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
		// IsDeleted is applied directly rather than through a setter. checkModified gets the old
		// value, the incoming value and the current flag, so it must run before m_isDeleted is
		// overwritten. Swapping the two lines would compare the new value with itself.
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
		// References are tracked only after every field above has been applied. This happens
		// before the new-object flag is cleared, so the first import still counts as new during
		// tracking.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Only fields whose modified flag is set are written, so the export carries changes rather
	 * than the whole record. A field that has not changed is left out entirely, not sent with a
	 * default.
	 */
	@Override
	public void toNetObject(NetObject exportObj) 
	{
		if(m_changePasswordModified)
			exportObj.putBool("ChangePassword", m_changePassword);
		if(m_contactIdModified)
			exportObj.putInt("ContactID", m_contactId);
		if(m_contactPhoneModified)
			exportObj.putString("ContactPhone", m_contactPhone);
		// A null date goes out as 0, which fromNetObject turns back into null.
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
		// Key names here must match the ones read in fromNetObject, including the lower-case
		// external_email.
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
		// TempID is written only together with ID, never on its own.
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
	 * Builds an empty instance of a related type with this object as parent, passing false where
	 * the newX methods pass true. Any type not listed here gets null. Each cast matches the type
	 * because its branch has just checked the class.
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
	 * Never returns null; with no tracked objects the result is an empty array. Each element is
	 * cast to Muser, so a tracked object of another class would throw ClassCastException here.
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
	 * The new user is recorded as created by this one before it is returned.
	 */
	public Muser newMuser() 
	{
		Muser newObject = new Muser(m_dataAccess, this, true);
		newObject.setCreatedByMuser(this);

		return newObject;
	}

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
	 * Unlike newMuser and newVdlAuthenticationCode, this sets no link back to this object.
	 */
	public Address newAddress() 
	{
		Address newObject = new Address(m_dataAccess, this, true);

		return newObject;
	}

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
	 * The new code is linked back to this user before it is returned.
	 */
	public VdlAuthenticationCode newVdlAuthenticationCode() 
	{
		VdlAuthenticationCode newObject = new VdlAuthenticationCode(m_dataAccess, this, true);
		newObject.setMuser(this);

		return newObject;
	}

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

}
