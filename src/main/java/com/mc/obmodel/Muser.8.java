package com.mc.obmodel;

import java.sql.Date;

public class Muser extends DataCollection
{
    private boolean m_changePasswordModified;
    private boolean m_contactIdModified;
    private boolean m_contactPhoneModified;
    private boolean m_createdAtModified;
    /**
     * These foreign-key ids start at 0. updateObjectID compares them with a temporary id and swaps
     * in the new value when they match.
     */
    private int m_createdByMuserWid = 0;
    private boolean m_createdByMuserWidModified;
    private int m_customerId = 0;
    private boolean m_customerIdModified;
    private boolean m_emailModified;
    private boolean m_externalEmailModified;
    private boolean m_firstAcquireDeviceDateModified;
    private boolean m_firstClientLoginDateModified;
    private boolean m_firstNameModified;
    private boolean m_firstWebClientLoginDateModified;
    private boolean m_titleModified;
    private boolean m_globalKeyModified;
    private boolean m_idModified;
    private boolean m_isDeletedModified;
    private boolean m_isEmailValidatedModified;
    private boolean m_isFinancialContactModified;
    private boolean m_isFirstAcquireDeviceModified;
    private boolean m_isFirstClientLoginModified;
    private boolean m_isFirstWebClientLoginModified;
    private boolean m_isPricingShownModified;
    private boolean m_isPrimaryContactModified;
    private boolean m_isPwdEncryptedModified;
    private boolean m_isPwdSaltedModified;
    private boolean m_isPwdSaltedLowerModified;
    private boolean m_isSecondaryContactModified;
    private boolean m_isServerModified;
    private boolean m_isWebAnnouncedModified;
    private boolean m_issueEmailFirstLoginModified;
    private int m_lastCustomerBillingCodeWid = 0;
    private boolean m_lastCustomerBillingCodeWidModified;
    private boolean m_lastLoginModified;
    private boolean m_lastLoginIpModified;
    private boolean m_lastModifiedModified;
    private boolean m_lastNameModified;
    private boolean m_lastPwdUpdatedDateModified;
    private boolean m_licenseExpireLastSentWarningLevelModified;
    private int m_localeId = 0;
    private boolean m_localeIdModified;
    private boolean m_numOnPageModified;
    private boolean m_passwordModified;
    private boolean m_remainingLoginRetryNumberModified;
    private boolean m_resetPwdDurationModified;
    private boolean m_securityRoleIdModified;
    private int m_timeZoneId = 0;
    private boolean m_timeZoneIdModified;
    private boolean m_validatedOnModified;

    /**
     * Deletes every dependent object reached through each relation of this user. Children already
     * marked deleted are skipped rather than deleted again. An empty relation array makes its loop
     * do nothing.
     */
    protected void deleteCascade()
    {
        AppFile[] m_createdByMuserAppFileList = getCreatedByAppFiles();
        // One index variable is shared by every loop below, and each loop resets it to 0.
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
        // Owned projects are deleted outright here. They are also the only relation that
        // isDeleteCascade touches.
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
     * Propagates the deleted flag to owned projects only; the other relations handled in
     * deleteCascade keep their flag. Every owned project is set whatever its current flag, so
     * passing false also clears it on all of them.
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
     * This is an overload, not an override. An Integer argument resolves to equals(Object)
     * instead, and that returns false because an Integer is not a Muser.
     */
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) return true;
        return false;
    }
    public boolean equals(Object thatObject) {
        if (this == thatObject) return true;
        if (!(thatObject instanceof Muser)) return false;
        Muser aObject = (Muser)thatObject;
        // Another Muser is equal when matchObjectID accepts either its permanent ID or its
        // temporary ID. Either match is enough.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
        return true;
    }
    // Constant, since equality may match on either the id or the temporary id
    public int hashCode() {
        int hashCodeResult = 0;
        return hashCodeResult;
    }
    /**
     * Replaces a temporary id with the new one wherever this object holds it for the given type.
     * The checks are independent rather than else-if, so with Muser.class both the creator
     * reference and this object's own id can be rewritten in one call. objectNewID must parse as
     * an int. Otherwise Integer.valueOf throws NumberFormatException, possibly after earlier
     * matches were already applied. Returns true if any field of this object changed; the result
     * from the snapshot below is not included.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(Muser.class))
        {
            if (m_createdByMuserWid == objectTempID)
            {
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
        // This check uses getClass(), so on a subclass instance passing Muser.class does not
        // rewrite the own id, although the creator reference above is still matched.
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
        // The snapshot taken before changes gets the same remapping, so it keeps referring to the
        // same objects as this one.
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
        // The cast throws ClassCastException if m_primaryObject is some other type; a null passes
        // through.
        Muser cloneObj = new Muser((Muser)m_primaryObject);
        // When this object is not the clone's primary object, fromMuser ends by marking every
        // field of the clone modified.
        cloneObj.fromMuser(this,true);
        return (DataObject)cloneObj;
    }
/**
 * Copies all values, id information included, from the given object
 */
    public void fromDataObject(DataObject importObj)
    {
        // Throws ClassCastException when importObj is not a Muser.
        fromMuser((Muser)importObj, true);
    }
    /**
     * Copies every field and its modified flag from importObj. Each flag is assigned after its
     * setter, so the source's flag replaces whatever the setter recorded. When copyIDs is false,
     * the id, the temporary id and the id flag are left as they were.
     */
    public void fromMuser(Muser importObj, boolean copyIDs)
    {
        setChangePassword(importObj.getChangePassword());
        m_changePasswordModified = importObj.m_changePasswordModified;
        setContactID(importObj.getContactID());
        m_contactIdModified = importObj.m_contactIdModified;
        setContactPhone(importObj.getContactPhone());
        m_contactPhoneModified = importObj.m_contactPhoneModified;
        // Dates are mutable, so each one is cloned and the two objects never share a Date
        // instance. A null source stays null.
        if (importObj.getCreatedAt()!=null)
        {
            setCreatedAt((Date) importObj.getCreatedAt().clone());
        }
        else
        {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;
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
        if (copyIDs){
            // The temporary id is copied unconditionally, even when it holds no value.
            m_objectTempID = importObj.m_objectTempID;
            // A source id of 0 or less is not copied, so the target keeps its own id while still
            // taking the source's id flag.
            if (importObj.getID() > 0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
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
        // Importing from anything other than the primary object overrides all the copied flags by
        // marking every field modified. Only a copy from the primary keeps the source's flags.
        if (importObj != m_primaryObject) markAllModifiedFlags();
    }
}
