package com.mc.obmodel;
import com.mc.net.NetObject;

import java.sql.Date;

/**
 * Row object for a project that also acts as the collection owning its child objects. Each field
 * has a companion Modified flag, and only flagged fields are exported by toNetObject, so a setter
 * that skips its flag leaves that change out of the export.
 */
public class Project extends DataCollection
{
	private String							m_alias = null;
	private boolean							m_aliasModified;
	
	/**
	 * Defaults to the time the object is built, not a stored value. If the flag is never set, this
	 * placeholder is never exported.
	 */
	private Date							m_createdAt = new Date(System.currentTimeMillis());
	private boolean							m_createdAtModified;
	
	private int								m_createdByMuserWid = 0;
	private boolean							m_createdByMuserWidModified;
	
	private int								m_customerId = 0;
	private boolean							m_customerIdModified;
	
	private String							m_description = null;
	private boolean							m_descriptionModified;
	
	private int								m_devLeadMuserWid = 0;
	private boolean							m_devLeadMuserWidModified;
	
	private String							m_guid = null;
	private boolean							m_guidModified;
	
	private int								m_id = 0;
	private boolean							m_idModified;
	
	private boolean							m_is50Compatible = false;
	private boolean							m_is50CompatibleModified;
	
	private boolean							m_isCertificationProgram = false;
	private boolean							m_isCertificationProgramModified;
	
	private boolean							m_isCleanup = false;
	private boolean							m_isCleanupModified;
	
	private boolean							m_isDeleted = false;
	private boolean							m_isDeletedModified;
	
	private boolean							m_isInitialized = false;
	private boolean							m_isInitializedModified;
	
	private boolean							m_isManagedExternally = false;
	private boolean							m_isManagedExternallyModified;
	
	private boolean							m_isShared = false;
	private boolean							m_isSharedModified;
	
	/**
	 * Same construction-time default as m_createdAt. It is exported only when
	 * m_lastModifiedModified is set.
	 */
	private Date							m_lastModified = new Date(System.currentTimeMillis());
	private boolean							m_lastModifiedModified;
	
	private String							m_name = null;
	private boolean							m_nameModified;
	
	private int								m_owningMuserId = 0;
	private boolean							m_owningMuserIdModified;
	
	private int								m_owningUserGroupId = 0;
	private boolean							m_owningUserGroupIdModified;
	
	private int								m_projectManagerMuserWid = 0;
	private boolean							m_projectManagerMuserWidModified;
	
	private int								m_qaLeadMuserWid = 0;
	private boolean							m_qaLeadMuserWidModified;
	
	private int								m_releaseLeadMuserWid = 0;
	private boolean							m_releaseLeadMuserWidModified;
	
	private String							m_shareCode = null;
	private boolean							m_shareCodeModified;
	
	private boolean							m_isMigrated = false;
	private boolean							m_isMigratedModified;

	
	/**
	 * Maps a requested class to a new instance bound to this project's data access, with this
	 * project as parent. These instances are built with false as the last argument, while the newX
	 * methods pass true. A type added to the model needs a branch here or it falls through to
	 * null.
	 */
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		// Exact class match via equals, so a subclass of a listed type is not matched and gets
		// null.
		if (Project.class.equals(objectType))
		{
			Project newObject = new Project(m_dataAccess, this, false);
			// Unchecked cast. It is sound only because the branch has already matched objectType
			// to the concrete class.
			return (T)newObject;
		}
		if (ProjectPublish.class.equals(objectType))
		{
			ProjectPublish newCollection = new ProjectPublish(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (FileEntry.class.equals(objectType))
		{
			FileEntry newCollection = new FileEntry(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (Scriptset.class.equals(objectType))
		{
			Scriptset newObject = new Scriptset(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScriptFolder.class.equals(objectType))
		{
			ScriptFolder newObject = new ScriptFolder(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestsuiteFolder.class.equals(objectType))
		{
			TestsuiteFolder newObject = new TestsuiteFolder(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScriptTimer.class.equals(objectType))
		{
			ScriptTimer newObject = new ScriptTimer(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (Script.class.equals(objectType))
		{
			Script newCollection = new Script(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (ScriptMonitor.class.equals(objectType))
		{
			ScriptMonitor newObject = new ScriptMonitor(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestEnvironment.class.equals(objectType))
		{
			TestEnvironment newObject = new TestEnvironment(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestEnvironmentVar.class.equals(objectType))
		{
			TestEnvironmentVar newObject = new TestEnvironmentVar(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestEnvironmentVarValue.class.equals(objectType))
		{
			TestEnvironmentVarValue newObject = new TestEnvironmentVarValue(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (Monitor.class.equals(objectType))
		{
			Monitor newObject = new Monitor(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (MonitorDevice.class.equals(objectType))
		{
			MonitorDevice newObject = new MonitorDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (SnmpServer.class.equals(objectType))
		{
			SnmpServer newCollection = new SnmpServer(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (Schedule.class.equals(objectType))
		{
			Schedule newObject = new Schedule(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScheduleResult.class.equals(objectType))
		{
			ScheduleResult newCollection = new ScheduleResult(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (ScheduleScriptset.class.equals(objectType))
		{
			ScheduleScriptset newObject = new ScheduleScriptset(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScheduleCustomerDevice.class.equals(objectType))
		{
			ScheduleCustomerDevice newObject = new ScheduleCustomerDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestsuiteScript.class.equals(objectType))
		{
			TestsuiteScript newCollection = new TestsuiteScript(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (ProjectDevice.class.equals(objectType))
		{
			ProjectDevice newObject = new ProjectDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectTestcaseDescription.class.equals(objectType))
		{
			ProjectTestcaseDescription newObject = new ProjectTestcaseDescription(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectTestcaseDeviceImplementation.class.equals(objectType))
		{
			ProjectTestcaseDeviceImplementation newObject = new ProjectTestcaseDeviceImplementation(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (Testcycle.class.equals(objectType))
		{
			Testcycle newCollection = new Testcycle(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if (TestSchedule.class.equals(objectType))
		{
			TestSchedule newObject = new TestSchedule(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestSchedulePrimaryDevice.class.equals(objectType))
		{
			TestSchedulePrimaryDevice newObject = new TestSchedulePrimaryDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (TestScheduleSecondaryDevice.class.equals(objectType))
		{
			TestScheduleSecondaryDevice newObject = new TestScheduleSecondaryDevice(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ScriptsetApproval.class.equals(objectType))
		{
			ScriptsetApproval newObject = new ScriptsetApproval(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (ProjectSubscriptionPermission.class.equals(objectType))
		{
			ProjectSubscriptionPermission newObject = new ProjectSubscriptionPermission(m_dataAccess, this, false);
			return (T)newObject;
		}
		// Unlisted types yield null rather than an exception, so callers must check the result.
		return null;
	}
	
	/**
	 * Writes only the fields whose Modified flag is set, giving a partial update. With every flag
	 * false, exportObj is left untouched.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_aliasModified)
		{
			// m_alias may still be null here. It is passed through as is.
			exportObj.putString("Alias", m_alias);
		}
		
		// A null date is sent as 0 so the key is still present. The receiver cannot tell it apart
		// from a real time of 0 ms.
		if (m_createdAtModified)
		{
			if (m_createdAt != null)
			{
				// Milliseconds since the epoch, from java.util.Date.getTime.
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			}
			else
			{
				exportObj.putLong("CreatedAt", 0);
			}
		}
		
		if (m_createdByMuserWidModified)
		{
			exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
		}
		
		if (m_customerIdModified)
		{
			exportObj.putInt("CustomerID", m_customerId);
		}
		
		if (m_descriptionModified)
		{
			exportObj.putString("Description", m_description);
		}
		
		if (m_devLeadMuserWidModified)
		{
			exportObj.putInt("DevLeadMuserWID", m_devLeadMuserWid);
		}
		
		if (m_guidModified)
		{
			exportObj.putString("Guid", m_guid);
		}
		
		if (m_idModified)
		{
			// TempID always goes out together with ID, so the receiver can pair a temporary object
			// number with its assigned ID. It is sent only when the ID flag is set.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		
		if (m_is50CompatibleModified)
		{
			exportObj.putBool("Is50Compatible", m_is50Compatible);
		}
		
		if (m_isCertificationProgramModified)
		{
			exportObj.putBool("IsCertificationProgram", m_isCertificationProgram);
		}
		
		if (m_isCleanupModified)
		{
			exportObj.putBool("IsCleanup", m_isCleanup);
		}
		
		if (m_isDeletedModified)
		{
			exportObj.putBool("IsDeleted", m_isDeleted);
		}
		
		if (m_isInitializedModified)
		{
			exportObj.putBool("IsInitialized", m_isInitialized);
		}
		
		if (m_isManagedExternallyModified)
		{
			exportObj.putBool("IsManagedExternally", m_isManagedExternally);
		}
		
		if (m_isSharedModified)
		{
			exportObj.putBool("IsShared", m_isShared);
		}
		
		if (m_lastModifiedModified)
		{
			// Same null-to-0 rule as CreatedAt.
			if (m_lastModified != null)
			{
				exportObj.putLong("LastModified", m_lastModified.getTime());
			}
			else
			{
				exportObj.putLong("LastModified", 0);
			}
		}
		
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		
		if (m_owningMuserIdModified)
		{
			exportObj.putInt("OwningMuserID", m_owningMuserId);
		}
		
		if (m_owningUserGroupIdModified)
		{
			exportObj.putInt("OwningUserGroupID", m_owningUserGroupId);
		}
		
		if (m_projectManagerMuserWidModified)
		{
			exportObj.putInt("ProjectManagerMuserWID", m_projectManagerMuserWid);
		}
		
		if (m_qaLeadMuserWidModified)
		{
			exportObj.putInt("QaLeadMuserWID", m_qaLeadMuserWid);
		}
		
		if (m_releaseLeadMuserWidModified)
		{
			exportObj.putInt("ReleaseLeadMuserWID", m_releaseLeadMuserWid);
		}
		
		if (m_shareCodeModified)
		{
			exportObj.putString("ShareCode", m_shareCode);
		}
		
		if (m_isMigratedModified)
		{
			exportObj.putBool("IsMigrated", m_isMigrated);
		}
	}

	/**
	 * Returns the tracked Project instances as a typed array. It never returns null: a null result
	 * from getTrackingObjects becomes an empty array. Each element is cast, so a tracked object of
	 * another class would throw ClassCastException.
	 */
	public Project[] allProject()
	{
		DataObject[] objects = getTrackingObjects(Project.class);
		
		if (objects != null)
		{
			Project[] managedObjects = new Project[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Project)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			// Empty array instead of null, so callers can loop without a null check.
			return new Project[0];
		}
	}
	
	/**
	 * Builds with true as the last argument, unlike objectFactory's false. No setProject link is
	 * made here.
	 */
	public Project newProject()
	{
		Project newObject = new Project(m_dataAccess, this, true);
		return newObject;
	}

	/**
	 * Same copy-and-cast pattern as allProject, including an empty array for null.
	 */
	public ProjectPublish[] allProjectPublish()
	{
		DataObject[] objects = getTrackingObjects(ProjectPublish.class);
		
		if (objects != null)
		{
			ProjectPublish[] managedObjects = new ProjectPublish[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ProjectPublish)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ProjectPublish[0];
		}
	}
	
	/**
	 * setProject(this) runs right after construction, so the new child refers back to this project
	 * before the caller sees it.
	 */
	public ProjectPublish newProjectPublish()
	{
		ProjectPublish newObject = new ProjectPublish(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	/**
	 * Same copy-and-cast pattern and empty-array rule as allProject.
	 */
	public FileEntry[] allFileEntry()
	{
		DataObject[] objects = getTrackingObjects(FileEntry.class);
		
		if (objects != null)
		{
			FileEntry[] managedObjects = new FileEntry[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (FileEntry)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new FileEntry[0];
		}
	}
	
	/**
	 * Links the new FileEntry to this project before returning it.
	 */
	public FileEntry newFileEntry()
	{
		FileEntry newObject = new FileEntry(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public Scriptset[] allScriptset()
	{
		DataObject[] objects = getTrackingObjects(Scriptset.class);
		
		if (objects != null)
		{
			Scriptset[] managedObjects = new Scriptset[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Scriptset)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Scriptset[0];
		}
	}
	
	/**
	 * Links the new Scriptset to this project before returning it.
	 */
	public Scriptset newScriptset()
	{
		Scriptset newObject = new Scriptset(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public ScriptFolder[] allScriptFolder()
	{
		DataObject[] objects = getTrackingObjects(ScriptFolder.class);
		
		if (objects != null)
		{
			ScriptFolder[] managedObjects = new ScriptFolder[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScriptFolder)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScriptFolder[0];
		}
	}
	
	/**
	 * Links the new ScriptFolder to this project before returning it.
	 */
	public ScriptFolder newScriptFolder()
	{
		ScriptFolder newObject = new ScriptFolder(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestsuiteFolder[] allTestsuiteFolder()
	{
		DataObject[] objects = getTrackingObjects(TestsuiteFolder.class);
		
		if (objects != null)
		{
			TestsuiteFolder[] managedObjects = new TestsuiteFolder[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestsuiteFolder)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestsuiteFolder[0];
		}
	}
	
	/**
	 * Links the new TestsuiteFolder to this project before returning it.
	 */
	public TestsuiteFolder newTestsuiteFolder()
	{
		TestsuiteFolder newObject = new TestsuiteFolder(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public ScriptTimer[] allScriptTimer()
	{
		DataObject[] objects = getTrackingObjects(ScriptTimer.class);
		
		if (objects != null)
		{
			ScriptTimer[] managedObjects = new ScriptTimer[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScriptTimer)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScriptTimer[0];
		}
	}
	
	/**
	 * No setProject call here, so any project link must be set by the caller. The same holds for
	 * newScript, newTestEnvironmentVarValue and newMonitorDevice.
	 */
	public ScriptTimer newScriptTimer()
	{
		ScriptTimer newObject = new ScriptTimer(m_dataAccess, this, true);
		return newObject;
	}

	/**
	 * Same copy-and-cast pattern as allProject. This method, like the other allX methods, returns
	 * only objects of the exact class asked for.
	 */
	public Script[] allScript()
	{
		DataObject[] objects = getTrackingObjects(Script.class);
		
		if (objects != null)
		{
			Script[] managedObjects = new Script[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Script)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Script[0];
		}
	}
	
	/**
	 * Constructed with this as parent, but setProject is not called.
	 */
	public Script newScript()
	{
		Script newObject = new Script(m_dataAccess, this, true);
		return newObject;
	}

	public ScriptMonitor[] allScriptMonitor()
	{
		DataObject[] objects = getTrackingObjects(ScriptMonitor.class);
		
		if (objects != null)
		{
			ScriptMonitor[] managedObjects = new ScriptMonitor[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScriptMonitor)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScriptMonitor[0];
		}
	}
	
	/**
	 * Links the new ScriptMonitor to this project before returning it.
	 */
	public ScriptMonitor newScriptMonitor()
	{
		ScriptMonitor newObject = new ScriptMonitor(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestEnvironment[] allTestEnvironment()
	{
		DataObject[] objects = getTrackingObjects(TestEnvironment.class);
		
		if (objects != null)
		{
			TestEnvironment[] managedObjects = new TestEnvironment[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestEnvironment)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestEnvironment[0];
		}
	}
	
	/**
	 * Links the new TestEnvironment to this project before returning it.
	 */
	public TestEnvironment newTestEnvironment()
	{
		TestEnvironment newObject = new TestEnvironment(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestEnvironmentVar[] allTestEnvironmentVar()
	{
		DataObject[] objects = getTrackingObjects(TestEnvironmentVar.class);
		
		if (objects != null)
		{
			TestEnvironmentVar[] managedObjects = new TestEnvironmentVar[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestEnvironmentVar)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestEnvironmentVar[0];
		}
	}
	
	/**
	 * Links the new TestEnvironmentVar to this project before returning it.
	 */
	public TestEnvironmentVar newTestEnvironmentVar()
	{
		TestEnvironmentVar newObject = new TestEnvironmentVar(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public TestEnvironmentVarValue[] allTestEnvironmentVarValue()
	{
		DataObject[] objects = getTrackingObjects(TestEnvironmentVarValue.class);
		
		if (objects != null)
		{
			TestEnvironmentVarValue[] managedObjects = new TestEnvironmentVarValue[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (TestEnvironmentVarValue)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new TestEnvironmentVarValue[0];
		}
	}
	
	/**
	 * Constructed with this as parent, but setProject is not called.
	 */
	public TestEnvironmentVarValue newTestEnvironmentVarValue()
	{
		TestEnvironmentVarValue newObject = new TestEnvironmentVarValue(m_dataAccess, this, true);
		return newObject;
	}

	public Monitor[] allMonitor()
	{
		DataObject[] objects = getTrackingObjects(Monitor.class);
		
		if (objects != null)
		{
			Monitor[] managedObjects = new Monitor[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Monitor)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Monitor[0];
		}
	}
	
	/**
	 * Links the new Monitor to this project before returning it.
	 */
	public Monitor newMonitor()
	{
		Monitor newObject = new Monitor(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public MonitorDevice[] allMonitorDevice()
	{
		DataObject[] objects = getTrackingObjects(MonitorDevice.class);
		
		if (objects != null)
		{
			MonitorDevice[] managedObjects = new MonitorDevice[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (MonitorDevice)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new MonitorDevice[0];
		}
	}
	
	/**
	 * Constructed with this as parent, but setProject is not called.
	 */
	public MonitorDevice newMonitorDevice()
	{
		MonitorDevice newObject = new MonitorDevice(m_dataAccess, this, true);
		return newObject;
	}

	public SnmpServer[] allSnmpServer()
	{
		DataObject[] objects = getTrackingObjects(SnmpServer.class);
		
		if (objects != null)
		{
			SnmpServer[] managedObjects = new SnmpServer[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (SnmpServer)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new SnmpServer[0];
		}
	}
	
	/**
	 * Links the new SnmpServer to this project before returning it.
	 */
	public SnmpServer newSnmpServer()
	{
		SnmpServer newObject = new SnmpServer(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public Schedule[] allSchedule()
	{
		DataObject[] objects = getTrackingObjects(Schedule.class);
		
		if (objects != null)
		{
			Schedule[] managedObjects = new Schedule[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (Schedule)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new Schedule[0];
		}
	}
	
	/**
	 * Links the new Schedule to this project before returning it.
	 */
	public Schedule newSchedule()
	{
		Schedule newObject = new Schedule(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}

	public ScheduleResult[] allScheduleResult()
	{
		DataObject[] objects = getTrackingObjects(ScheduleResult.class);
		
		if (objects != null)
		{
			ScheduleResult[] managedObjects = new ScheduleResult[objects.length];
	
			for (int iObj=0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ScheduleResult)objects[iObj];
			}
	
			return managedObjects;
		}
		else
		{
			return new ScheduleResult[0];
		}
	}
	
	/**
	 * Links the new ScheduleResult to this project before returning it.
	 */
	public ScheduleResult newScheduleResult()
	{
		ScheduleResult newObject = new ScheduleResult(m_dataAccess, this, true);
		newObject.setProject(this);
		return newObject;
	}
}
