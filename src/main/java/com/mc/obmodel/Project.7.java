package com.mc.obmodel;
import com.mc.net.NetObject;

import java.sql.Date;

/**
 * A project record that keeps, for every field, a flag saying whether that field has changed.
 * References to users, a customer and a user group are stored as int IDs, and these may still be
 * temporary IDs until updateObjectID swaps them for the real ones.
 */
public class Project extends DataCollection
{
	private boolean m_aliasModified;
	private boolean m_createdAtModified;
	/**
	 * A reference ID of 0 means no reference has been set. The other int references below follow
	 * the same default.
	 */
	private int m_createdByMuserWid = 0;
	private boolean m_createdByMuserWidModified;
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private boolean m_descriptionModified;
	private int m_devLeadMuserWid = 0;
	private boolean m_devLeadMuserWidModified;
	private boolean m_guidModified;
	private boolean m_idModified;
	private boolean m_is50CompatibleModified;
	private boolean m_isCertificationProgramModified;
	private boolean m_isCleanupModified;
	private boolean m_isDeleted = false;
	private boolean m_isDeletedModified;
	private boolean m_isInitializedModified;
	private boolean m_isManagedExternallyModified;
	private boolean m_isSharedModified;
	private boolean m_lastModifiedModified;
	private boolean m_nameModified;
	private int m_owningMuserId = 0;
	private boolean m_owningMuserIdModified;
	private int m_owningUserGroupId = 0;
	private boolean m_owningUserGroupIdModified;
	private int m_projectManagerMuserWid = 0;
	private boolean m_projectManagerMuserWidModified;
	private int m_qaLeadMuserWid = 0;
	private boolean m_qaLeadMuserWidModified;
	private int m_releaseLeadMuserWid = 0;
	private boolean m_releaseLeadMuserWidModified;
	private boolean m_shareCodeModified;
	private boolean m_isMigratedModified;

	@Override
	protected void deleteCascade()
	{
		// Load certificationProgram children and set deleted flag if
		// they refer to this object
		CertificationProgram[] m_projectCertificationProgramList = getCertificationPrograms();
		for (int i = 0; i < m_projectCertificationProgramList.length; i++)
		{
			if (m_projectCertificationProgramList[i].isDeletedObject() == false)
			{
				m_projectCertificationProgramList[i].delete();
			}
		}
			
		// Load certificationProgramStage children and set deleted flag if
		// they refer to this object
		CertificationProgramStage[] m_projectCertificationProgramStageList = getCertificationProgramStages();
		for (int i = 0; i < m_projectCertificationProgramStageList.length; i++)
		{
			if (m_projectCertificationProgramStageList[i].isDeletedObject() == false)
			{
				m_projectCertificationProgramStageList[i].delete();
			}
		}
			
		// Load fileEntry children and set deleted flag if
		// they refer to this object
		FileEntry[] m_projectFileEntryList = getFileEntrys();
		for (int i = 0; i < m_projectFileEntryList.length; i++)
		{
			if (m_projectFileEntryList[i].isDeletedObject() == false)
			{
				m_projectFileEntryList[i].delete();
			}
		}
			
		// Load monitor children and set deleted flag if
		// they refer to this object
		Monitor[] m_projectMonitorList = getMonitors();
		for (int i = 0; i < m_projectMonitorList.length; i++)
		{
			if (m_projectMonitorList[i].isDeletedObject() == false)
			{
				m_projectMonitorList[i].delete();
			}
		}
			
		// Load muserProjectSubscription children and set deleted flag if
		// they refer to this object
		MuserProjectSubscription[] m_projectMuserProjectSubscriptionList = getMuserProjectSubscriptions();
		for (int i = 0; i < m_projectMuserProjectSubscriptionList.length; i++)
		{
			if (m_projectMuserProjectSubscriptionList[i].isDeletedObject() == false)
			{
				m_projectMuserProjectSubscriptionList[i].delete();
			}
		}
			
		// Load projectDevice children and set deleted flag if
		// they refer to this object
		ProjectDevice[] m_projectProjectDeviceList = getProjectDevices();
		for (int i = 0; i < m_projectProjectDeviceList.length; i++)
		{
			if (m_projectProjectDeviceList[i].isDeletedObject() == false)
			{
				m_projectProjectDeviceList[i].delete();
			}
		}
			
		// Load projectPublish children and set deleted flag if
		// they refer to this object
		ProjectPublish[] m_projectProjectPublishList = getProjectPublishs();
		for (int i = 0; i < m_projectProjectPublishList.length; i++)
		{
			if (m_projectProjectPublishList[i].isDeletedObject() == false)
			{
				m_projectProjectPublishList[i].delete();
			}
		}
			
		// Load projectSubscriptionPermission children and set deleted flag if
		// they refer to this object
		ProjectSubscriptionPermission[] m_projectProjectSubscriptionPermissionList = getProjectSubscriptionPermissions();
		for (int i = 0; i < m_projectProjectSubscriptionPermissionList.length; i++)
		{
			if (m_projectProjectSubscriptionPermissionList[i].isDeletedObject() == false)
			{
				m_projectProjectSubscriptionPermissionList[i].delete();
			}
		}
			
		// Load projectTestcaseDescription children and set deleted flag if
		// they refer to this object
		ProjectTestcaseDescription[] m_projectProjectTestcaseDescriptionList = getProjectTestcaseDescriptions();
		for (int i = 0; i < m_projectProjectTestcaseDescriptionList.length; i++)
		{
			if (m_projectProjectTestcaseDescriptionList[i].isDeletedObject() == false)
			{
				m_projectProjectTestcaseDescriptionList[i].delete();
			}
		}
			
		// Load projectTestcaseDeviceImplementation children and set deleted flag if
		// they refer to this object
		ProjectTestcaseDeviceImplementation[] m_projectProjectTestcaseDeviceImplementationList = getProjectTestcaseDeviceImplementations();
		for (int i = 0; i < m_projectProjectTestcaseDeviceImplementationList.length; i++)
		{
			if (m_projectProjectTestcaseDeviceImplementationList[i].isDeletedObject() == false)
			{
				m_projectProjectTestcaseDeviceImplementationList[i].delete();
			}
		}
			
		// Load schedule children and set deleted flag if
		// they refer to this object
		Schedule[] m_projectScheduleList = getSchedules();
		for (int i = 0; i < m_projectScheduleList.length; i++)
		{
			if (m_projectScheduleList[i].isDeletedObject() == false)
			{
				m_projectScheduleList[i].delete();
			}
		}
			
		// Load scheduleResult children and set deleted flag if
		// they refer to this object
		ScheduleResult[] m_projectScheduleResultList = getScheduleResults();
		for (int i = 0; i < m_projectScheduleResultList.length; i++)
		{
			if (m_projectScheduleResultList[i].isDeletedObject() == false)
			{
				m_projectScheduleResultList[i].delete();
			}
		}
			
		// Load scriptFolder children and set deleted flag if
		// they refer to this object
		ScriptFolder[] m_projectScriptFolderList = getScriptFolders();
		for (int i = 0; i < m_projectScriptFolderList.length; i++)
		{
			if (m_projectScriptFolderList[i].isDeletedObject() == false)
			{
				m_projectScriptFolderList[i].delete();
			}
		}
			
		// Load scriptMonitor children and set deleted flag if
		// they refer to this object
		ScriptMonitor[] m_projectScriptMonitorList = getScriptMonitors();
		for (int i = 0; i < m_projectScriptMonitorList.length; i++)
		{
			if (m_projectScriptMonitorList[i].isDeletedObject() == false)
			{
				m_projectScriptMonitorList[i].delete();
			}
		}
			
		// Load scriptset children and set deleted flag if
		// they refer to this object
		Scriptset[] m_projectScriptsetList = getScriptsets();
		for (int i = 0; i < m_projectScriptsetList.length; i++)
		{
			if (m_projectScriptsetList[i].isDeletedObject() == false)
			{
				m_projectScriptsetList[i].delete();
			}
		}
			
		// Load snmpServer children and set deleted flag if
		// they refer to this object
		SnmpServer[] m_projectSnmpServerList = getSnmpServers();
		for (int i = 0; i < m_projectSnmpServerList.length; i++)
		{
			if (m_projectSnmpServerList[i].isDeletedObject() == false)
			{
				m_projectSnmpServerList[i].delete();
			}
		}
			
		// Load testEnvironment children and set deleted flag if
		// they refer to this object
		TestEnvironment[] m_projectTestEnvironmentList = getTestEnvironments();
		for (int i = 0; i < m_projectTestEnvironmentList.length; i++)
		{
			if (m_projectTestEnvironmentList[i].isDeletedObject() == false)
			{
				m_projectTestEnvironmentList[i].delete();
			}
		}
			
		// Load testEnvironmentVar children and set deleted flag if
		// they refer to this object
		TestEnvironmentVar[] m_projectTestEnvironmentVarList = getTestEnvironmentVars();
		for (int i = 0; i < m_projectTestEnvironmentVarList.length; i++)
		{
			if (m_projectTestEnvironmentVarList[i].isDeletedObject() == false)
			{
				m_projectTestEnvironmentVarList[i].delete();
			}
		}
			
		// Load testResult children and set deleted flag if
		// they refer to this object
		TestResult[] m_projectTestResultList = getTestResults();
		for (int i = 0; i < m_projectTestResultList.length; i++)
		{
			if (m_projectTestResultList[i].isDeletedObject() == false)
			{
				m_projectTestResultList[i].delete();
			}
		}
			
		// Load testSchedule children and set deleted flag if
		// they refer to this object
		TestSchedule[] m_projectTestScheduleList = getTestSchedules();
		for (int i = 0; i < m_projectTestScheduleList.length; i++)
		{
			if (m_projectTestScheduleList[i].isDeletedObject() == false)
			{
				m_projectTestScheduleList[i].delete();
			}
		}
			
		// Load testcycle children and set deleted flag if
		// they refer to this object
		Testcycle[] m_projectTestcycleList = getTestcycles();
		for (int i = 0; i < m_projectTestcycleList.length; i++)
		{
			if (m_projectTestcycleList[i].isDeletedObject() == false)
			{
				m_projectTestcycleList[i].delete();
			}
		}
			
		// Load testsuiteFolder children and set deleted flag if
		// they refer to this object
		TestsuiteFolder[] m_projectTestsuiteFolderList = getTestsuiteFolders();
		for (int i = 0; i < m_projectTestsuiteFolderList.length; i++)
		{
			if (m_projectTestsuiteFolderList[i].isDeletedObject() == false)
			{
				m_projectTestsuiteFolderList[i].delete();
			}
		}
			
		// Load testsuiteScript children and set deleted flag if
		// they refer to this object
		TestsuiteScript[] m_projectTestsuiteScriptList = getTestsuiteScripts();
		for (int i = 0; i < m_projectTestsuiteScriptList.length; i++)
		{
			if (m_projectTestsuiteScriptList[i].isDeletedObject() == false)
			{
				m_projectTestsuiteScriptList[i].delete();
			}
		}
	}

	/**
	 * Only these four child kinds are affected. The flag is set whatever its current value, so
	 * passing false also clears the flag on children that were deleted.
	 */
	protected void isDeleteCascade(boolean deleteFlag)
	{
		// Load scriptMonitor children and set delete flag if
		// they refer to this object
		ScriptMonitor[] m_projectScriptMonitorList = getScriptMonitors();
		for (int i = 0; i < m_projectScriptMonitorList.length; i++)
		{
			m_projectScriptMonitorList[i].setIsDeleted(deleteFlag);
		}
			
		// Load scriptset children and set delete flag if
		// they refer to this object
		Scriptset[] m_projectScriptsetList = getScriptsets();
		for (int i = 0; i < m_projectScriptsetList.length; i++)
		{
			m_projectScriptsetList[i].setIsDeleted(deleteFlag);
		}
			
		// Load testEnvironment children and set delete flag if
		// they refer to this object
		TestEnvironment[] m_projectTestEnvironmentList = getTestEnvironments();
		for (int i = 0; i < m_projectTestEnvironmentList.length; i++)
		{
			m_projectTestEnvironmentList[i].setIsDeleted(deleteFlag);
		}
			
		// Load testResult children and set delete flag if
		// they refer to this object
		TestResult[] m_projectTestResultList = getTestResults();
		for (int i = 0; i < m_projectTestResultList.length; i++)
		{
			m_projectTestResultList[i].setIsDeleted(deleteFlag);
		}
			
	}
	
	@Override
	public boolean equals(int uniqueID)
	{
		// True only when uniqueID matches this object's ID as judged by matchObjectID.
		if (matchObjectID(uniqueID))
		{
			return(true);
		}
		else
		{
			return(false);			
		}
	}

	@Override
	public boolean equals(Object thatObject)
	{
		// Trivial case
		if (this == thatObject)
		{
			return(true);
		}
		if (!(thatObject instanceof Project))
		{
			return(false);
		}

		// Cast to get access to the true object properties
		Project aObject = (Project)thatObject;
		// Two projects are equal when this object's ID matches either the other's real ID or its
		// temporary ID. This lets a copy that was made before the real ID was assigned still find
		// the original.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
		{
			return(true);
		}
		else
		{
			return(false);			
		}
	}

	@Override
	public int hashCode()
	{
		// The hash is the same for every Project. equals can match on either the real ID or the
		// temporary ID, and that identity can change after the object is placed in a hash set or
		// map. A hash built from either ID could then break the rule that equal objects must have
		// equal hashes.
		int hashVal = 0;
				
		return(hashVal);
	}
	
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Each user reference is checked on its own, so one temporary user ID can update several
		// of them in the same call. Integer.valueOf throws NumberFormatException if objectNewID is
		// not a decimal int.
		if (objectType.equals(Muser.class))
		{
			if ((m_createdByMuserWid == objectTempID))
			{
				setCreatedByMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Customer.class))
		{
			if ((m_customerId == objectTempID))
			{
				setCustomerID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_devLeadMuserWid == objectTempID))
			{
				setDevLeadMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// The object's own ID is replaced only when the notice is about this class. A temporary ID
		// that merely has the same number but belongs to another type must not change it.
		if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_owningMuserId == objectTempID))
			{
				setOwningMuserID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(UserGroup.class))
		{
			if ((m_owningUserGroupId == objectTempID))
			{
				setOwningUserGroupID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_projectManagerMuserWid == objectTempID))
			{
				setProjectManagerMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_qaLeadMuserWid == objectTempID))
			{
				setQaLeadMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class))
		{
			if ((m_releaseLeadMuserWid == objectTempID))
			{
				setReleaseLeadMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}


		// Update IDs in change clone if we have one
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The snapshot taken before changes gets the same ID substitution, so comparing it with
		// the current object later does not report the swap as a change. Its references are then
		// untracked.
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return(updatedObjectID);
	}
	
	@Override
	public DataObject cloneDataObject()
	{
		// The clone shares this object's primary object and copies the IDs, so it compares equal
		// to this object.
		Project cloneObj = new Project((Project)m_primaryObject);

		cloneObj.fromProject(this, true);
			
		return(cloneObj);
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		// Throws ClassCastException if importObj is not a Project.
		fromProject((Project)importObj, true);
	}
	
	public void fromProject(Project importObj, boolean copyIDs)
	{
		// Copy local fields

		setAlias(importObj.getAlias());
		// Each modified flag is assigned after its setter, so the source's flag is the one that
		// remains, whatever the setter did to it.
		m_aliasModified = importObj.m_aliasModified;
		
		if (importObj.getCreatedAt() != null)
		{
			// java.sql.Date can be changed after it is created, so it is cloned. Otherwise the
			// copy and the source would share one instance.
			setCreatedAt((Date)importObj.getCreatedAt().clone());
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
		
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		
		setDevLeadMuserWID(importObj.getDevLeadMuserWID());
		m_devLeadMuserWidModified = importObj.m_devLeadMuserWidModified;
		
		setGuid(importObj.getGuid());
		m_guidModified = importObj.m_guidModified;
		
		if (copyIDs == true)
		{
			m_objectTempID = importObj.m_objectTempID;

			// A temporary ID is always copied. The real ID is copied only when it is positive, so
			// an unsaved source does not overwrite a real ID with 0.
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}

			m_idModified = importObj.m_idModified;
		}
		
		setIs50Compatible(importObj.getIs50Compatible());
		m_is50CompatibleModified = importObj.m_is50CompatibleModified;
		
		setIsCertificationProgram(importObj.getIsCertificationProgram());
		m_isCertificationProgramModified = importObj.m_isCertificationProgramModified;
		
		setIsCleanup(importObj.getIsCleanup());
		m_isCleanupModified = importObj.m_isCleanupModified;
		
		setIsDeleted(importObj.getIsDeleted());
		m_isDeletedModified = importObj.m_isDeletedModified;
		
		setIsInitialized(importObj.getIsInitialized());
		m_isInitializedModified = importObj.m_isInitializedModified;
		
		setIsManagedExternally(importObj.getIsManagedExternally());
		m_isManagedExternallyModified = importObj.m_isManagedExternallyModified;
		
		setIsShared(importObj.getIsShared());
		m_isSharedModified = importObj.m_isSharedModified;
		
		if (importObj.getLastModified() != null)
		{
			setLastModified((Date)importObj.getLastModified().clone());
		}
		else
		{
			setLastModified(null);
		}
		m_lastModifiedModified = importObj.m_lastModifiedModified;
		
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		
		setOwningMuserID(importObj.getOwningMuserID());
		m_owningMuserIdModified = importObj.m_owningMuserIdModified;
		
		setOwningUserGroupID(importObj.getOwningUserGroupID());
		m_owningUserGroupIdModified = importObj.m_owningUserGroupIdModified;
		
		setProjectManagerMuserWID(importObj.getProjectManagerMuserWID());
		m_projectManagerMuserWidModified = importObj.m_projectManagerMuserWidModified;
		
		setQaLeadMuserWID(importObj.getQaLeadMuserWID());
		m_qaLeadMuserWidModified = importObj.m_qaLeadMuserWidModified;
		
		setReleaseLeadMuserWID(importObj.getReleaseLeadMuserWID());
		m_releaseLeadMuserWidModified = importObj.m_releaseLeadMuserWidModified;
		
		setShareCode(importObj.getShareCode());
		m_shareCodeModified = importObj.m_shareCodeModified;
		
		setIsMigrated(importObj.getIsMigrated());
		m_isMigratedModified = importObj.m_isMigratedModified;
		
		// Copying from any object other than the primary marks every field as modified, so the
		// copied values are all treated as changes.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// The first object received is marked as new. m_newObject is cleared again at the end of
		// this method, so it is true only while the setters and trackReferences below run.
		if (m_hasBeenReceived == false)
		{
			m_newObject = true;
		}
		
		// ID is read even when it is absent from the message. Only a positive value is applied, so
		// 0 or a negative value leaves the current ID as it is.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("Alias"))
		{
			setAlias(importObj.getString("Alias"));
		}
		if (importObj.contains("CreatedAt") == true)
		{
			// A timestamp of 0 stands for no date and becomes null. Any other value is taken as
			// milliseconds since the epoch.
			if (importObj.getLong("CreatedAt") != 0)
			{
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			}
			else
			{
				setCreatedAt(null);
			}
		}
		if (importObj.contains("CreatedByMuserWID"))
		{
			setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
		}
		if (importObj.contains("CustomerID"))
		{
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("DevLeadMuserWID"))
		{
			setDevLeadMuserWID(importObj.getInt("DevLeadMuserWID"));
		}
		if (importObj.contains("Guid"))
		{
			setGuid(importObj.getString("Guid"));
		}
		if (importObj.contains("Is50Compatible"))
		{
			setIs50Compatible(importObj.getBool("Is50Compatible"));
		}
		if (importObj.contains("IsCertificationProgram"))
		{
			setIsCertificationProgram(importObj.getBool("IsCertificationProgram"));
		}
		if (importObj.contains("IsCleanup"))
		{
			setIsCleanup(importObj.getBool("IsCleanup"));
		}
		if (importObj.contains("IsDeleted"))
		{
			// IsDeleted is written straight to the field instead of through setIsDeleted.
			// checkModified decides the new modified flag from the old value, the new value and
			// the current flag.
			boolean isDeleted = importObj.getBool("IsDeleted");
			m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
			m_isDeleted = isDeleted;
		}
		if (importObj.contains("IsInitialized"))
		{
			setIsInitialized(importObj.getBool("IsInitialized"));
		}
		if (importObj.contains("IsManagedExternally"))
		{
			setIsManagedExternally(importObj.getBool("IsManagedExternally"));
		}
		if (importObj.contains("IsShared"))
		{
			setIsShared(importObj.getBool("IsShared"));
		}
		if (importObj.contains("LastModified") == true)
		{
			if (importObj.getLong("LastModified") != 0)
			{
				setLastModified(new Date(importObj.getLong("LastModified")));
			}
			else
			{
				setLastModified(null);
			}
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("OwningMuserID"))
		{
			setOwningMuserID(importObj.getInt("OwningMuserID"));
		}
		if (importObj.contains("OwningUserGroupID"))
		{
			setOwningUserGroupID(importObj.getInt("OwningUserGroupID"));
		}
		if (importObj.contains("ProjectManagerMuserWID"))
		{
			setProjectManagerMuserWID(importObj.getInt("ProjectManagerMuserWID"));
		}
		if (importObj.contains("QaLeadMuserWID"))
		{
			setQaLeadMuserWID(importObj.getInt("QaLeadMuserWID"));
		}
		if (importObj.contains("ReleaseLeadMuserWID"))
		{
			setReleaseLeadMuserWID(importObj.getInt("ReleaseLeadMuserWID"));
		}
		if (importObj.contains("ShareCode"))
		{
			setShareCode(importObj.getString("ShareCode"));
		}
		if (importObj.contains("IsMigrated"))
		{
			setIsMigrated(importObj.getBool("IsMigrated"));
		}
		
		// References are tracked only after every field has been applied, so tracking sees the
		// final IDs.
		trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	}
}
