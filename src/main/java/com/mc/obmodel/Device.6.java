package com.mc.obmodel;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each scalar property keeps its value and a matching Modified flag. Each reverse-reference cache
 * holds the objects recorded against this device. A cache is created on the first add and set back
 * to null once it is emptied.
 */
public class Device extends DataCollection
{
	private int m_waitImageLeftRotate = 0;
	private boolean m_waitImageLeftRotateModified;
	public int getWaitImageLeftRotate(){
		return m_waitImageLeftRotate;
	}
	public void setWaitImageLeftRotate(int newValue){
		// The flag is computed before the assignment because checkModified needs the old value;
		// swapping these two lines would compare the new value with itself. The previous flag is
		// passed in too, so the result can depend on whether the field was already marked.
		m_waitImageLeftRotateModified = checkModified( m_waitImageLeftRotate, newValue, m_waitImageLeftRotateModified );
		m_waitImageLeftRotate = newValue;
	}

	private int m_waitImageRightRotate = 0;
	private boolean m_waitImageRightRotateModified;
	public int getWaitImageRightRotate(){
		return m_waitImageRightRotate;
	}
	public void setWaitImageRightRotate(int newValue){
		m_waitImageRightRotateModified = checkModified( m_waitImageRightRotate, newValue, m_waitImageRightRotateModified );
		m_waitImageRightRotate = newValue;
	}

	private int m_waitImageRotate = 0;
	private boolean m_waitImageRotateModified;
	public int getWaitImageRotate(){
		return m_waitImageRotate;
	}
	public void setWaitImageRotate(int newValue){
		m_waitImageRotateModified = checkModified( m_waitImageRotate, newValue, m_waitImageRotateModified );
		m_waitImageRotate = newValue;
	}

	private int m_waitImageVerticalRotate = 0;
	private boolean m_waitImageVerticalRotateModified;
	public int getWaitImageVerticalRotate(){
		return m_waitImageVerticalRotate;
	}
	public void setWaitImageVerticalRotate(int newValue){
		m_waitImageVerticalRotateModified = checkModified( m_waitImageVerticalRotate, newValue, m_waitImageVerticalRotateModified );
		m_waitImageVerticalRotate = newValue;
	}

	private int m_waitTextDownRotate = 0;
	private boolean m_waitTextDownRotateModified;
	public int getWaitTextDownRotate(){
		return m_waitTextDownRotate;
	}
	public void setWaitTextDownRotate(int newValue){
		m_waitTextDownRotateModified = checkModified( m_waitTextDownRotate, newValue, m_waitTextDownRotateModified );
		m_waitTextDownRotate = newValue;
	}

	private int m_waitTextLeftRotate = 0;
	private boolean m_waitTextLeftRotateModified;
	public int getWaitTextLeftRotate(){
		return m_waitTextLeftRotate;
	}
	public void setWaitTextLeftRotate(int newValue){
		m_waitTextLeftRotateModified = checkModified( m_waitTextLeftRotate, newValue, m_waitTextLeftRotateModified );
		m_waitTextLeftRotate = newValue;
	}

	private int m_waitTextRightRotate = 0;
	private boolean m_waitTextRightRotateModified;
	public int getWaitTextRightRotate(){
		return m_waitTextRightRotate;
	}
	public void setWaitTextRightRotate(int newValue){
		m_waitTextRightRotateModified = checkModified( m_waitTextRightRotate, newValue, m_waitTextRightRotateModified );
		m_waitTextRightRotate = newValue;
	}

	private int m_waitTextRotate = 0;
	private boolean m_waitTextRotateModified;
	public int getWaitTextRotate(){
		return m_waitTextRotate;
	}
	public void setWaitTextRotate(int newValue){
		m_waitTextRotateModified = checkModified( m_waitTextRotate, newValue, m_waitTextRotateModified );
		m_waitTextRotate = newValue;
	}

	private int m_waitTextVerticalRotate = 0;
	private boolean m_waitTextVerticalRotateModified;
	public int getWaitTextVerticalRotate(){
		return m_waitTextVerticalRotate;
	}
	public void setWaitTextVerticalRotate(int newValue){
		m_waitTextVerticalRotateModified = checkModified( m_waitTextVerticalRotate, newValue, m_waitTextVerticalRotateModified );
		m_waitTextVerticalRotate = newValue;
	}

	private String m_webId = null;
	private boolean m_webIdModified;
	public String getWebID(){
		return m_webId;
	}
	public void setWebID(String newValue){
		// Same order as the int setters. m_webId may be null before and after, and it is passed to
		// checkModified as it stands.
		m_webIdModified = checkModified( m_webId, newValue, m_webIdModified );
		m_webId = newValue;
	}

	private boolean m_appActivity = false;
	private boolean m_appActivityModified;
	public boolean getAppActivity(){
		return m_appActivity;
	}
	public void setAppActivity(boolean newValue){
		m_appActivityModified = checkModified( m_appActivity, newValue, m_appActivityModified );
		m_appActivity = newValue;
	}

	private boolean m_monitoring = false;
	private boolean m_monitoringModified;
	public boolean getMonitoring(){
		return m_monitoring;
	}
	public void setMonitoring(boolean newValue){
		m_monitoringModified = checkModified( m_monitoring, newValue, m_monitoringModified );
		m_monitoring = newValue;
	}


	/**
	 * Null means no references are recorded. removeRefCustomerPackageInstanceDevice sets it back
	 * to null when the last one is removed, so every access has to test for null under the lock.
	 */
	private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;
	/**
	 * Returns a snapshot: the set is copied under the lock, so callers may walk the array while
	 * references are added or removed. Order follows insertion into the cache, and a null cache
	 * yields an empty array, never null.
	 */
	public CustomerPackageInstanceDevice[] getCustomerPackageInstanceDevices(){
		Set<CustomerPackageInstanceDevice> returnObjects = new LinkedHashSet<CustomerPackageInstanceDevice>();
		
		// Called on every read before the cache is examined, so anything it records here is part
		// of the snapshot.
		loadCollection();
		if( m_reverseCustomerPackageInstanceDeviceCache != null ){
			// The field is checked again inside the lock because a concurrent remove can set it to
			// null between the outer check and addAll.
			synchronized(this){
				if( m_reverseCustomerPackageInstanceDeviceCache != null ){
					returnObjects.addAll( m_reverseCustomerPackageInstanceDeviceCache );
				}
			}
		}

		// Passing a zero-length array lets toArray allocate one of the exact size. An empty set
		// gives a zero-length array.
		return returnObjects.toArray(new CustomerPackageInstanceDevice[0]);
	}

	/**
	 * Null arguments are ignored without error, and so are objects whose isPrimaryObject returns
	 * false. Because the cache is a set, adding the same object twice keeps one entry.
	 */
	public void addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		// The second test under the lock keeps two threads from each installing a new set, which
		// would lose whatever the first one added.
		if( m_reverseCustomerPackageInstanceDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseCustomerPackageInstanceDeviceCache == null )
				{
					m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
				}
			}
		}

		// The add takes the lock again because LinkedHashSet is not thread-safe and readers copy
		// it under the same lock.
		synchronized(this) {
			m_reverseCustomerPackageInstanceDeviceCache.add( addObj );
		}
	}

	/**
	 * Package-private, so only classes in com.mc.obmodel can drop a reference. Removing an object
	 * that is not present leaves the contents unchanged.
	 */
	void removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseCustomerPackageInstanceDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseCustomerPackageInstanceDeviceCache != null )
				{
					m_reverseCustomerPackageInstanceDeviceCache.remove( removeObj );
					// An emptied cache is released to null so the getter reports no references and
					// the next addRef builds a fresh set.
					if( m_reverseCustomerPackageInstanceDeviceCache.isEmpty() ) {
						m_reverseCustomerPackageInstanceDeviceCache = null;
					}
				}
			}
		}
	}

	private Collection<DeviceAttributeValueDevice> m_reverseDeviceAttributeValueDeviceCache = null;
	/**
	 * Same snapshot rules as getCustomerPackageInstanceDevices: copied under the lock, insertion
	 * order, empty array when the cache is null.
	 */
	public DeviceAttributeValueDevice[] getDeviceAttributeValueDevices(){
		Set<DeviceAttributeValueDevice> returnObjects = new LinkedHashSet<DeviceAttributeValueDevice>();
		
		loadCollection();
		if( m_reverseDeviceAttributeValueDeviceCache != null ){
			synchronized(this){
				if( m_reverseDeviceAttributeValueDeviceCache != null ){
					returnObjects.addAll( m_reverseDeviceAttributeValueDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new DeviceAttributeValueDevice[0]);
	}

	/**
	 * Same rules as addRefCustomerPackageInstanceDevice: null and non-primary objects are skipped,
	 * and duplicates collapse into one entry.
	 */
	public void addRefDeviceAttributeValueDevice(DeviceAttributeValueDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseDeviceAttributeValueDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseDeviceAttributeValueDeviceCache == null )
				{
					m_reverseDeviceAttributeValueDeviceCache = new LinkedHashSet<DeviceAttributeValueDevice>();
				}
			}
		}

		synchronized(this) {
			m_reverseDeviceAttributeValueDeviceCache.add( addObj );
		}
	}

	/**
	 * Same as removeRefCustomerPackageInstanceDevice: the cache returns to null once its last
	 * entry is removed.
	 */
	void removeRefDeviceAttributeValueDevice(DeviceAttributeValueDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDeviceAttributeValueDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseDeviceAttributeValueDeviceCache != null )
				{
					m_reverseDeviceAttributeValueDeviceCache.remove( removeObj );
					if( m_reverseDeviceAttributeValueDeviceCache.isEmpty() ) {
						m_reverseDeviceAttributeValueDeviceCache = null;
					}
				}
			}
		}
	}

	private Collection<DeviceKnownIssue> m_reverseDeviceKnownIssueCache = null;
	public DeviceKnownIssue[] getDeviceKnownIssues(){
		Set<DeviceKnownIssue> returnObjects = new LinkedHashSet<DeviceKnownIssue>();
		
		loadCollection();
		if( m_reverseDeviceKnownIssueCache != null ){
			synchronized(this){
				if( m_reverseDeviceKnownIssueCache != null ){
					returnObjects.addAll( m_reverseDeviceKnownIssueCache );
				}
			}
		}

		return returnObjects.toArray(new DeviceKnownIssue[0]);
	}

	public void addRefDeviceKnownIssue(DeviceKnownIssue addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseDeviceKnownIssueCache == null ) {
			synchronized(this) {
				if( m_reverseDeviceKnownIssueCache == null )
				{
					m_reverseDeviceKnownIssueCache = new LinkedHashSet<DeviceKnownIssue>();
				}
			}
		}

		synchronized(this) {
			m_reverseDeviceKnownIssueCache.add( addObj );
		}
	}

	void removeRefDeviceKnownIssue(DeviceKnownIssue removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDeviceKnownIssueCache != null ) {
			synchronized(this) {
				if( m_reverseDeviceKnownIssueCache != null )
				{
					m_reverseDeviceKnownIssueCache.remove( removeObj );
					if( m_reverseDeviceKnownIssueCache.isEmpty() ) {
						m_reverseDeviceKnownIssueCache = null;
					}
				}
			}
		}
	}

	private Collection<DevicePlatform> m_reverseDevicePlatformCache = null;
	public DevicePlatform[] getDevicePlatforms(){
		Set<DevicePlatform> returnObjects = new LinkedHashSet<DevicePlatform>();
		
		loadCollection();
		if( m_reverseDevicePlatformCache != null ){
			synchronized(this){
				if( m_reverseDevicePlatformCache != null ){
					returnObjects.addAll( m_reverseDevicePlatformCache );
				}
			}
		}

		return returnObjects.toArray(new DevicePlatform[0]);
	}

	public void addRefDevicePlatform(DevicePlatform addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseDevicePlatformCache == null ) {
			synchronized(this) {
				if( m_reverseDevicePlatformCache == null )
				{
					m_reverseDevicePlatformCache = new LinkedHashSet<DevicePlatform>();
				}
			}
		}

		synchronized(this) {
			m_reverseDevicePlatformCache.add( addObj );
		}
	}

	void removeRefDevicePlatform(DevicePlatform removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDevicePlatformCache != null ) {
			synchronized(this) {
				if( m_reverseDevicePlatformCache != null )
				{
					m_reverseDevicePlatformCache.remove( removeObj );
					if( m_reverseDevicePlatformCache.isEmpty() ) {
						m_reverseDevicePlatformCache = null;
					}
				}
			}
		}
	}

	private Collection<DeviceSoftwareProperty> m_reverseDeviceSoftwarePropertyCache = null;
	public DeviceSoftwareProperty[] getDeviceSoftwarePropertys(){
		Set<DeviceSoftwareProperty> returnObjects = new LinkedHashSet<DeviceSoftwareProperty>();
		
		loadCollection();
		if( m_reverseDeviceSoftwarePropertyCache != null ){
			synchronized(this){
				if( m_reverseDeviceSoftwarePropertyCache != null ){
					returnObjects.addAll( m_reverseDeviceSoftwarePropertyCache );
				}
			}
		}

		return returnObjects.toArray(new DeviceSoftwareProperty[0]);
	}

	public void addRefDeviceSoftwareProperty(DeviceSoftwareProperty addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseDeviceSoftwarePropertyCache == null ) {
			synchronized(this) {
				if( m_reverseDeviceSoftwarePropertyCache == null )
				{
					m_reverseDeviceSoftwarePropertyCache = new LinkedHashSet<DeviceSoftwareProperty>();
				}
			}
		}

		synchronized(this) {
			m_reverseDeviceSoftwarePropertyCache.add( addObj );
		}
	}

	void removeRefDeviceSoftwareProperty(DeviceSoftwareProperty removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDeviceSoftwarePropertyCache != null ) {
			synchronized(this) {
				if( m_reverseDeviceSoftwarePropertyCache != null )
				{
					m_reverseDeviceSoftwarePropertyCache.remove( removeObj );
					if( m_reverseDeviceSoftwarePropertyCache.isEmpty() ) {
						m_reverseDeviceSoftwarePropertyCache = null;
					}
				}
			}
		}
	}

	private Collection<ExpressDeviceTray> m_reverseExpressDeviceTrayCache = null;
	public ExpressDeviceTray[] getExpressDeviceTrays(){
		Set<ExpressDeviceTray> returnObjects = new LinkedHashSet<ExpressDeviceTray>();
		
		loadCollection();
		if( m_reverseExpressDeviceTrayCache != null ){
			synchronized(this){
				if( m_reverseExpressDeviceTrayCache != null ){
					returnObjects.addAll( m_reverseExpressDeviceTrayCache );
				}
			}
		}

		return returnObjects.toArray(new ExpressDeviceTray[0]);
	}

	public void addRefExpressDeviceTray(ExpressDeviceTray addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseExpressDeviceTrayCache == null ) {
			synchronized(this) {
				if( m_reverseExpressDeviceTrayCache == null )
				{
					m_reverseExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>();
				}
			}
		}

		synchronized(this) {
			m_reverseExpressDeviceTrayCache.add( addObj );
		}
	}

	void removeRefExpressDeviceTray(ExpressDeviceTray removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseExpressDeviceTrayCache != null ) {
			synchronized(this) {
				if( m_reverseExpressDeviceTrayCache != null )
				{
					m_reverseExpressDeviceTrayCache.remove( removeObj );
					if( m_reverseExpressDeviceTrayCache.isEmpty() ) {
						m_reverseExpressDeviceTrayCache = null;
					}
				}
			}
		}
	}

	private Collection<FontMappings> m_reverseFontMappingsCache = null;
	/**
	 * The name is used as it stands, doubled s included; callers refer to getFontMappingss.
	 */
	public FontMappings[] getFontMappingss(){
		Set<FontMappings> returnObjects = new LinkedHashSet<FontMappings>();
		
		loadCollection();
		if( m_reverseFontMappingsCache != null ){
			synchronized(this){
				if( m_reverseFontMappingsCache != null ){
					returnObjects.addAll( m_reverseFontMappingsCache );
				}
			}
		}

		return returnObjects.toArray(new FontMappings[0]);
	}

	public void addRefFontMappings(FontMappings addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseFontMappingsCache == null ) {
			synchronized(this) {
				if( m_reverseFontMappingsCache == null )
				{
					m_reverseFontMappingsCache = new LinkedHashSet<FontMappings>();
				}
			}
		}

		synchronized(this) {
			m_reverseFontMappingsCache.add( addObj );
		}
	}

	void removeRefFontMappings(FontMappings removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseFontMappingsCache != null ) {
			synchronized(this) {
				if( m_reverseFontMappingsCache != null )
				{
					m_reverseFontMappingsCache.remove( removeObj );
					if( m_reverseFontMappingsCache.isEmpty() ) {
						m_reverseFontMappingsCache = null;
					}
				}
			}
		}
	}

	private Collection<Graph> m_reverseGraphCache = null;
	public Graph[] getGraphs(){
		Set<Graph> returnObjects = new LinkedHashSet<Graph>();
		
		loadCollection();
		if( m_reverseGraphCache != null ){
			synchronized(this){
				if( m_reverseGraphCache != null ){
					returnObjects.addAll( m_reverseGraphCache );
				}
			}
		}

		return returnObjects.toArray(new Graph[0]);
	}

	public void addRefGraph(Graph addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseGraphCache == null ) {
			synchronized(this) {
				if( m_reverseGraphCache == null )
				{
					m_reverseGraphCache = new LinkedHashSet<Graph>();
				}
			}
		}

		synchronized(this) {
			m_reverseGraphCache.add( addObj );
		}
	}

	void removeRefGraph(Graph removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseGraphCache != null ) {
			synchronized(this) {
				if( m_reverseGraphCache != null )
				{
					m_reverseGraphCache.remove( removeObj );
					if( m_reverseGraphCache.isEmpty() ) {
						m_reverseGraphCache = null;
					}
				}
			}
		}
	}

	private Collection<KeyDeviceMap> m_reverseKeyDeviceMapCache = null;
	public KeyDeviceMap[] getKeyDeviceMaps(){
		Set<KeyDeviceMap> returnObjects = new LinkedHashSet<KeyDeviceMap>();
		
		loadCollection();
		if( m_reverseKeyDeviceMapCache != null ){
			synchronized(this){
				if( m_reverseKeyDeviceMapCache != null ){
					returnObjects.addAll( m_reverseKeyDeviceMapCache );
				}
			}
		}

		return returnObjects.toArray(new KeyDeviceMap[0]);
	}

	public void addRefKeyDeviceMap(KeyDeviceMap addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseKeyDeviceMapCache == null ) {
			synchronized(this) {
				if( m_reverseKeyDeviceMapCache == null )
				{
					m_reverseKeyDeviceMapCache = new LinkedHashSet<KeyDeviceMap>();
				}
			}
		}

		synchronized(this) {
			m_reverseKeyDeviceMapCache.add( addObj );
		}
	}

	void removeRefKeyDeviceMap(KeyDeviceMap removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseKeyDeviceMapCache != null ) {
			synchronized(this) {
				if( m_reverseKeyDeviceMapCache != null )
				{
					m_reverseKeyDeviceMapCache.remove( removeObj );
					if( m_reverseKeyDeviceMapCache.isEmpty() ) {
						m_reverseKeyDeviceMapCache = null;
					}
				}
			}
		}
	}

	private Collection<KpiUiViewDevice> m_reverseKpiUiViewDeviceCache = null;
	public KpiUiViewDevice[] getKpiUiViewDevices(){
		Set<KpiUiViewDevice> returnObjects = new LinkedHashSet<KpiUiViewDevice>();
		
		loadCollection();
		if( m_reverseKpiUiViewDeviceCache != null ){
			synchronized(this){
				if( m_reverseKpiUiViewDeviceCache != null ){
					returnObjects.addAll( m_reverseKpiUiViewDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new KpiUiViewDevice[0]);
	}

	public void addRefKpiUiViewDevice(KpiUiViewDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseKpiUiViewDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseKpiUiViewDeviceCache == null )
				{
					m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
				}
			}
		}

		synchronized(this) {
			m_reverseKpiUiViewDeviceCache.add( addObj );
		}
	}

	void removeRefKpiUiViewDevice(KpiUiViewDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseKpiUiViewDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseKpiUiViewDeviceCache != null )
				{
					m_reverseKpiUiViewDeviceCache.remove( removeObj );
					if( m_reverseKpiUiViewDeviceCache.isEmpty() ) {
						m_reverseKpiUiViewDeviceCache = null;
					}
				}
			}
		}
	}

	private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;
	/**
	 * Snapshot getter like the others; it returns an empty array whenever
	 * m_reverseKpiUiViewResultSlaCache is null.
	 */
	public KpiUiViewResultSla[] getKpiUiViewResultSlas(){
		Set<KpiUiViewResultSla> returnObjects = new LinkedHashSet<KpiUiViewResultSla>();
		
		loadCollection();
		if( m_reverseKpiUiViewResultSlaCache != null ){
			synchronized(this){
				if( m_reverseKpiUiViewResultSlaCache != null ){
					returnObjects.addAll( m_reverseKpiUiViewResultSlaCache );
				}
			}
		}

		return returnObjects.toArray(new KpiUiViewResultSla[0]);
	}



}
