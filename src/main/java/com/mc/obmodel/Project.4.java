package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// Cache fields and the get, add and remove accessors for the reverse references to indicator, SLA,
// subscription, device, publish, permission, test case, schedule and script objects.
public class Project extends DataCollection {
	/**
	 * Each cache below stays null until its first accepted add and goes back to null when its last
	 * entry is removed, so the getters treat null and empty alike.
	 */
	private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;
	private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;
	private Collection<MuserProjectSubscription> m_reverseMuserProjectSubscriptionCache = null;
	private Collection<ProjectDevice> m_reverseProjectDeviceCache = null;
	private Collection<ProjectPublish> m_reverseProjectPublishCache = null;
	private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;
	private Collection<ProjectTestcaseDescription> m_reverseProjectTestcaseDescriptionCache = null;
	private Collection<ProjectTestcaseDeviceImplementation> m_reverseProjectTestcaseDeviceImplementationCache = null;
	private Collection<Schedule> m_reverseScheduleCache = null;
	private Collection<ScheduleResult> m_reverseScheduleResultCache = null;
	private Collection<ScriptFolder> m_reverseScriptFolderCache = null;
	private Collection<ScriptMonitor> m_reverseScriptMonitorCache = null;
	private Collection<Scriptset> m_reverseScriptsetCache = null;
	private Collection<SnmpServer> m_reverseSnmpServerCache = null;
	/**
	 * Returns an empty array, never null, when nothing is cached.
	 */
	public MonitorResultIndicator[] getMonitorResultIndicators() {
		Set<MonitorResultIndicator> returnObjects = new LinkedHashSet<MonitorResultIndicator>();
		// Runs before the cache is read; keep this order so the snapshot is taken after it.
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseMonitorResultIndicatorCache != null) {
			synchronized(this) {
				// Re-checked under the lock because a concurrent remove can set the field to null
				// after the unlocked check passed, and addAll on null would throw.
				if (m_reverseMonitorResultIndicatorCache != null) {
					// Copied while the lock is held, so the caller gets a snapshot in insertion
					// order and later adds or removes never show through the returned array.
					returnObjects.addAll(m_reverseMonitorResultIndicatorCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultIndicator[0]);
	}
	/**
	 * Null arguments and objects whose isPrimaryObject() is false are ignored. The cache is a set,
	 * so adding an object already present (by equals) leaves a single entry.
	 */
	public void addRefMonitorResultIndicator(MonitorResultIndicator addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseMonitorResultIndicatorCache == null) {
			synchronized(this) {
				// Second check inside the lock stops two threads racing on first use from each
				// creating a set, which would lose one thread's entry.
				if (m_reverseMonitorResultIndicatorCache == null) {
					m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseMonitorResultIndicatorCache.add(addObj);
		}
	}
	/**
	 * Package-private. A null argument or an object not in the cache is a no-op.
	 */
	void removeRefMonitorResultIndicator(MonitorResultIndicator removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseMonitorResultIndicatorCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultIndicatorCache != null) {
					m_reverseMonitorResultIndicatorCache.remove(removeObj);
					// Dropping the emptied set returns the field to its initial null state, and
					// the next add creates a fresh one.
					if (m_reverseMonitorResultIndicatorCache.isEmpty()) {
						m_reverseMonitorResultIndicatorCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public MonitorResultSla[] getMonitorResultSlas() {
		Set<MonitorResultSla> returnObjects = new LinkedHashSet<MonitorResultSla>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseMonitorResultSlaCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultSlaCache != null) {
					returnObjects.addAll(m_reverseMonitorResultSlaCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultSla[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefMonitorResultSla(MonitorResultSla addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseMonitorResultSlaCache == null) {
			synchronized(this) {
				if (m_reverseMonitorResultSlaCache == null) {
					m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseMonitorResultSlaCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefMonitorResultSla(MonitorResultSla removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseMonitorResultSlaCache != null) {
			synchronized(this) {
				if (m_reverseMonitorResultSlaCache != null) {
					m_reverseMonitorResultSlaCache.remove(removeObj);
					if (m_reverseMonitorResultSlaCache.isEmpty()) {
						m_reverseMonitorResultSlaCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public MuserProjectSubscription[] getMuserProjectSubscriptions() {
		Set<MuserProjectSubscription> returnObjects = new LinkedHashSet<MuserProjectSubscription>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseMuserProjectSubscriptionCache != null) {
			synchronized(this) {
				if (m_reverseMuserProjectSubscriptionCache != null) {
					returnObjects.addAll(m_reverseMuserProjectSubscriptionCache);
				}
			}
		}
		return returnObjects.toArray(new MuserProjectSubscription[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefMuserProjectSubscription(MuserProjectSubscription addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseMuserProjectSubscriptionCache == null) {
			synchronized(this) {
				if (m_reverseMuserProjectSubscriptionCache == null) {
					m_reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseMuserProjectSubscriptionCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefMuserProjectSubscription(MuserProjectSubscription removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseMuserProjectSubscriptionCache != null) {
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
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ProjectDevice[] getProjectDevices() {
		Set<ProjectDevice> returnObjects = new LinkedHashSet<ProjectDevice>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectDeviceCache != null) {
			synchronized(this) {
				if (m_reverseProjectDeviceCache != null) {
					returnObjects.addAll(m_reverseProjectDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectDevice[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefProjectDevice(ProjectDevice addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectDeviceCache == null) {
			synchronized(this) {
				if (m_reverseProjectDeviceCache == null) {
					m_reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseProjectDeviceCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefProjectDevice(ProjectDevice removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectDeviceCache != null) {
			synchronized(this) {
				if (m_reverseProjectDeviceCache != null) {
					m_reverseProjectDeviceCache.remove(removeObj);
					if (m_reverseProjectDeviceCache.isEmpty()) {
						m_reverseProjectDeviceCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ProjectPublish[] getProjectPublishs() {
		Set<ProjectPublish> returnObjects = new LinkedHashSet<ProjectPublish>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectPublishCache != null) {
			synchronized(this) {
				if (m_reverseProjectPublishCache != null) {
					returnObjects.addAll(m_reverseProjectPublishCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectPublish[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefProjectPublish(ProjectPublish addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectPublishCache == null) {
			synchronized(this) {
				if (m_reverseProjectPublishCache == null) {
					m_reverseProjectPublishCache = new LinkedHashSet<ProjectPublish>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseProjectPublishCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefProjectPublish(ProjectPublish removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectPublishCache != null) {
			synchronized(this) {
				if (m_reverseProjectPublishCache != null) {
					m_reverseProjectPublishCache.remove(removeObj);
					if (m_reverseProjectPublishCache.isEmpty()) {
						m_reverseProjectPublishCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ProjectSubscriptionPermission[] getProjectSubscriptionPermissions() {
		Set<ProjectSubscriptionPermission> returnObjects = new LinkedHashSet<ProjectSubscriptionPermission>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectSubscriptionPermissionCache != null) {
			synchronized(this) {
				if (m_reverseProjectSubscriptionPermissionCache != null) {
					returnObjects.addAll(m_reverseProjectSubscriptionPermissionCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectSubscriptionPermission[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectSubscriptionPermissionCache == null) {
			synchronized(this) {
				if (m_reverseProjectSubscriptionPermissionCache == null) {
					m_reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseProjectSubscriptionPermissionCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefProjectSubscriptionPermission(ProjectSubscriptionPermission removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectSubscriptionPermissionCache != null) {
			synchronized(this) {
				if (m_reverseProjectSubscriptionPermissionCache != null) {
					m_reverseProjectSubscriptionPermissionCache.remove(removeObj);
					if (m_reverseProjectSubscriptionPermissionCache.isEmpty()) {
						m_reverseProjectSubscriptionPermissionCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ProjectTestcaseDescription[] getProjectTestcaseDescriptions() {
		Set<ProjectTestcaseDescription> returnObjects = new LinkedHashSet<ProjectTestcaseDescription>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectTestcaseDescriptionCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDescriptionCache != null) {
					returnObjects.addAll(m_reverseProjectTestcaseDescriptionCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectTestcaseDescription[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefProjectTestcaseDescription(ProjectTestcaseDescription addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectTestcaseDescriptionCache == null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDescriptionCache == null) {
					m_reverseProjectTestcaseDescriptionCache = new LinkedHashSet<ProjectTestcaseDescription>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseProjectTestcaseDescriptionCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefProjectTestcaseDescription(ProjectTestcaseDescription removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectTestcaseDescriptionCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDescriptionCache != null) {
					m_reverseProjectTestcaseDescriptionCache.remove(removeObj);
					if (m_reverseProjectTestcaseDescriptionCache.isEmpty()) {
						m_reverseProjectTestcaseDescriptionCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ProjectTestcaseDeviceImplementation[] getProjectTestcaseDeviceImplementations() {
		Set<ProjectTestcaseDeviceImplementation> returnObjects = new LinkedHashSet<ProjectTestcaseDeviceImplementation>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseProjectTestcaseDeviceImplementationCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDeviceImplementationCache != null) {
					returnObjects.addAll(m_reverseProjectTestcaseDeviceImplementationCache);
				}
			}
		}
		return returnObjects.toArray(new ProjectTestcaseDeviceImplementation[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseProjectTestcaseDeviceImplementationCache == null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDeviceImplementationCache == null) {
					m_reverseProjectTestcaseDeviceImplementationCache = new LinkedHashSet<ProjectTestcaseDeviceImplementation>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseProjectTestcaseDeviceImplementationCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseProjectTestcaseDeviceImplementationCache != null) {
			synchronized(this) {
				if (m_reverseProjectTestcaseDeviceImplementationCache != null) {
					m_reverseProjectTestcaseDeviceImplementationCache.remove(removeObj);
					if (m_reverseProjectTestcaseDeviceImplementationCache.isEmpty()) {
						m_reverseProjectTestcaseDeviceImplementationCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public Schedule[] getSchedules() {
		Set<Schedule> returnObjects = new LinkedHashSet<Schedule>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScheduleCache != null) {
			synchronized(this) {
				if (m_reverseScheduleCache != null) {
					returnObjects.addAll(m_reverseScheduleCache);
				}
			}
		}
		return returnObjects.toArray(new Schedule[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefSchedule(Schedule addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScheduleCache == null) {
			synchronized(this) {
				if (m_reverseScheduleCache == null) {
					m_reverseScheduleCache = new LinkedHashSet<Schedule>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseScheduleCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefSchedule(Schedule removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScheduleCache != null) {
			synchronized(this) {
				if (m_reverseScheduleCache != null) {
					m_reverseScheduleCache.remove(removeObj);
					if (m_reverseScheduleCache.isEmpty()) {
						m_reverseScheduleCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ScheduleResult[] getScheduleResults() {
		Set<ScheduleResult> returnObjects = new LinkedHashSet<ScheduleResult>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScheduleResultCache != null) {
			synchronized(this) {
				if (m_reverseScheduleResultCache != null) {
					returnObjects.addAll(m_reverseScheduleResultCache);
				}
			}
		}
		return returnObjects.toArray(new ScheduleResult[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefScheduleResult(ScheduleResult addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScheduleResultCache == null) {
			synchronized(this) {
				if (m_reverseScheduleResultCache == null) {
					m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseScheduleResultCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefScheduleResult(ScheduleResult removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScheduleResultCache != null) {
			synchronized(this) {
				if (m_reverseScheduleResultCache != null) {
					m_reverseScheduleResultCache.remove(removeObj);
					if (m_reverseScheduleResultCache.isEmpty()) {
						m_reverseScheduleResultCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ScriptFolder[] getScriptFolders() {
		Set<ScriptFolder> returnObjects = new LinkedHashSet<ScriptFolder>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScriptFolderCache != null) {
			synchronized(this) {
				if (m_reverseScriptFolderCache != null) {
					returnObjects.addAll(m_reverseScriptFolderCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptFolder[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefScriptFolder(ScriptFolder addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScriptFolderCache == null) {
			synchronized(this) {
				if (m_reverseScriptFolderCache == null) {
					m_reverseScriptFolderCache = new LinkedHashSet<ScriptFolder>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseScriptFolderCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefScriptFolder(ScriptFolder removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScriptFolderCache != null) {
			synchronized(this) {
				if (m_reverseScriptFolderCache != null) {
					m_reverseScriptFolderCache.remove(removeObj);
					if (m_reverseScriptFolderCache.isEmpty()) {
						m_reverseScriptFolderCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public ScriptMonitor[] getScriptMonitors() {
		Set<ScriptMonitor> returnObjects = new LinkedHashSet<ScriptMonitor>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScriptMonitorCache != null) {
			synchronized(this) {
				if (m_reverseScriptMonitorCache != null) {
					returnObjects.addAll(m_reverseScriptMonitorCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptMonitor[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefScriptMonitor(ScriptMonitor addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScriptMonitorCache == null) {
			synchronized(this) {
				if (m_reverseScriptMonitorCache == null) {
					m_reverseScriptMonitorCache = new LinkedHashSet<ScriptMonitor>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseScriptMonitorCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefScriptMonitor(ScriptMonitor removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScriptMonitorCache != null) {
			synchronized(this) {
				if (m_reverseScriptMonitorCache != null) {
					m_reverseScriptMonitorCache.remove(removeObj);
					if (m_reverseScriptMonitorCache.isEmpty()) {
						m_reverseScriptMonitorCache = null;
					}
				}
			}
		}
	}
	/**
	 * Snapshot copy as in getMonitorResultIndicators; empty array when none.
	 */
	public Scriptset[] getScriptsets() {
		Set<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();
		loadCollection();
		// we get a copy of the cached version
		if (m_reverseScriptsetCache != null) {
			synchronized(this) {
				if (m_reverseScriptsetCache != null) {
					returnObjects.addAll(m_reverseScriptsetCache);
				}
			}
		}
		return returnObjects.toArray(new Scriptset[0]);
	}
	/**
	 * Ignores null and non-primary objects; duplicates are stored once.
	 */
	public void addRefScriptset(Scriptset addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()){
			return;
		}
		if (m_reverseScriptsetCache == null) {
			synchronized(this) {
				if (m_reverseScriptsetCache == null) {
					m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
				}
			}
		}
		synchronized(this) {
			// add the object to the cache
			m_reverseScriptsetCache.add(addObj);
		}
	}
	/**
	 * No-op on null; resets the cache to null once it is empty.
	 */
	void removeRefScriptset(Scriptset removeObj) {
		if(removeObj == null){
			return;
		}
		if(m_reverseScriptsetCache != null) {
			synchronized(this) {
				if (m_reverseScriptsetCache != null) {
					m_reverseScriptsetCache.remove(removeObj);
					if (m_reverseScriptsetCache.isEmpty()) {
						m_reverseScriptsetCache = null;
					}
				}
			}
		}
	}
}
