package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Device keeps forward links as key/object pairs: the key is what gets looked up, and the object
 * is the cached result. Reverse links are held as lazily created sets of referring objects. All
 * the reverse caches share this object's monitor.
 */
public class Device extends DataCollection
{

  //cached object(s)
  protected String m_uiDisplay = null;

  /**
   * Each int or String key is paired with the field below it. The object stays null until
   * trackReferences finds it in memory or it is set elsewhere.
   */
  private int              m_deviceAssociationWid     = 0;
  private DeviceAssociation m_deviceAssociation        = null;
  private int              m_deviceTypeId             = 0;
  private DeviceType       m_deviceType               = null;
  private int              m_ensembleId               = 0;
  private Ensemble         m_ensemble                 = null;
  private String           m_fontImageHeaderSid       = null;
  private ImageHeader      m_fontImageHeader          = null;
  private String           m_keyClassId               = null;
  private KeyClass         m_keyClass                 = null;
  private int              m_lcdId                    = 0;
  private Lcd              m_lcd                      = null;
  /**
   * m_name is the text that fromString writes and that toString falls back to.
   */
  private String           m_name          = null;
  private int              m_productId                = 0;
  private Product          m_product                  = null;
  private int              m_secondLcdId              = 0;
  private Lcd              m_secondLcd                = null;
  private int              m_simCardId                = 0;
  private SimCard          m_simCard                  = null;
  private String           m_ufontImageHeaderSid      = null;
  private ImageHeader      m_ufontImageHeader         = null;

  //reverse objects
  private Collection<TestSchedulePrimaryDevice> m_reverseTestSchedulePrimaryDeviceCache = null;

  public TestSchedulePrimaryDevice[] getTestSchedulePrimaryDevices()
  {
    Set<TestSchedulePrimaryDevice> returnObjects = new LinkedHashSet<TestSchedulePrimaryDevice>();
    // loadCollection() runs before the cache is read, so whatever it does to populate this
    // device's collection happens before the snapshot is taken.
    loadCollection();
    if (m_reverseTestSchedulePrimaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache != null)
        {
          // The copy is made under the same monitor that add and remove hold, so the caller gets a
          // consistent snapshot. Later changes to the cache never show through the returned array.
          returnObjects.addAll(m_reverseTestSchedulePrimaryDeviceCache);
        }
      }
    }
    // A null cache yields an empty array, never null. Order is first-insertion order, and
    // duplicates are dropped by the set.
    return returnObjects.toArray(new TestSchedulePrimaryDevice[0]);
  }

  public void addRefTestSchedulePrimaryDevice(TestSchedulePrimaryDevice addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    // The set is created lazily with a double check under the object monitor, so two concurrent
    // first adds cannot each install a fresh set and lose the other's element.
    if (m_reverseTestSchedulePrimaryDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache == null)
        {
          m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
        }
      }
    }
    synchronized (this)
    {
      // Because the cache is a LinkedHashSet, adding an object that is already present leaves its
      // original position unchanged.
      m_reverseTestSchedulePrimaryDeviceCache.add(addObj);
    }
  }

  /**
   * This method is package-private, so only model classes in this package can unlink a reference.
   */
  void removeRefTestSchedulePrimaryDevice(TestSchedulePrimaryDevice removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestSchedulePrimaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache != null)
        {
          m_reverseTestSchedulePrimaryDeviceCache.remove(removeObj);
          // An emptied set is dropped back to null. The getter then returns an empty array, and
          // the next add builds a new set.
          if (m_reverseTestSchedulePrimaryDeviceCache.isEmpty())
          {
            m_reverseTestSchedulePrimaryDeviceCache = null;
          }
        }
      }
    }
  }

  /**
   * This set and the other reverse sets below follow the same rules as the primary-device set:
   * lazily created, ignoring null and non-primary additions, and reset to null once empty.
   */
  private Collection<TestScheduleSecondaryDevice> m_reverseTestScheduleSecondaryDeviceCache = null;

  public TestScheduleSecondaryDevice[] getTestScheduleSecondaryDevices()
  {
    Set<TestScheduleSecondaryDevice> returnObjects = new LinkedHashSet<TestScheduleSecondaryDevice>();
    loadCollection();
    if (m_reverseTestScheduleSecondaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestScheduleSecondaryDeviceCache != null)
        {
          returnObjects.addAll(m_reverseTestScheduleSecondaryDeviceCache);
        }
      }
    }
    return returnObjects.toArray(new TestScheduleSecondaryDevice[0]);
  }

  public void addRefTestScheduleSecondaryDevice(TestScheduleSecondaryDevice addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestScheduleSecondaryDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestScheduleSecondaryDeviceCache == null)
        {
          m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
        }
      }
    }
    synchronized (this)
    {
      m_reverseTestScheduleSecondaryDeviceCache.add(addObj);
    }
  }

  void removeRefTestScheduleSecondaryDevice(TestScheduleSecondaryDevice removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestScheduleSecondaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestScheduleSecondaryDeviceCache != null)
        {
          m_reverseTestScheduleSecondaryDeviceCache.remove(removeObj);
          if (m_reverseTestScheduleSecondaryDeviceCache.isEmpty())
          {
            m_reverseTestScheduleSecondaryDeviceCache = null;
          }
        }
      }
    }
  }

  /**
   * These are links from TestcycleDevice objects back to this device. They are filled by
   * trackReferences and by direct addRef calls.
   */
  private Collection<TestcycleDevice> m_reverseTestcycleDeviceCache = null;

  public TestcycleDevice[] getTestcycleDevices()
  {
    Set<TestcycleDevice> returnObjects = new LinkedHashSet<TestcycleDevice>();
    loadCollection();
    if (m_reverseTestcycleDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceCache != null)
        {
          returnObjects.addAll(m_reverseTestcycleDeviceCache);
        }
      }
    }
    return returnObjects.toArray(new TestcycleDevice[0]);
  }

  public void addRefTestcycleDevice(TestcycleDevice addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestcycleDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceCache == null)
        {
          m_reverseTestcycleDeviceCache = new LinkedHashSet<TestcycleDevice>();
        }
      }
    }
    synchronized (this)
    {
      m_reverseTestcycleDeviceCache.add(addObj);
    }
  }

  void removeRefTestcycleDevice(TestcycleDevice removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestcycleDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceCache != null)
        {
          m_reverseTestcycleDeviceCache.remove(removeObj);
          if (m_reverseTestcycleDeviceCache.isEmpty())
          {
            m_reverseTestcycleDeviceCache = null;
          }
        }
      }
    }
  }

  private Collection<TestcycleDeviceTestcase> m_reverseTestcycleDeviceTestcaseCache = null;

  public TestcycleDeviceTestcase[] getTestcycleDeviceTestcases()
  {
    Set<TestcycleDeviceTestcase> returnObjects = new LinkedHashSet<TestcycleDeviceTestcase>();
    loadCollection();
    if (m_reverseTestcycleDeviceTestcaseCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceTestcaseCache != null)
        {
          returnObjects.addAll(m_reverseTestcycleDeviceTestcaseCache);
        }
      }
    }
    return returnObjects.toArray(new TestcycleDeviceTestcase[0]);
  }

  public void addRefTestcycleDeviceTestcase(TestcycleDeviceTestcase addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestcycleDeviceTestcaseCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceTestcaseCache == null)
        {
          m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
        }
      }
    }
    synchronized (this)
    {
      m_reverseTestcycleDeviceTestcaseCache.add(addObj);
    }
  }

  void removeRefTestcycleDeviceTestcase(TestcycleDeviceTestcase removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestcycleDeviceTestcaseCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceTestcaseCache != null)
        {
          m_reverseTestcycleDeviceTestcaseCache.remove(removeObj);
          if (m_reverseTestcycleDeviceTestcaseCache.isEmpty())
          {
            m_reverseTestcycleDeviceTestcaseCache = null;
          }
        }
      }
    }
  }

  /**
   * These are links from VideoResult objects back to this device, under the same null-when-empty
   * rule as the other reverse sets.
   */
  private Collection<VideoResult> m_reverseVideoResultCache = null;

  public VideoResult[] getVideoResults()
  {
    Set<VideoResult> returnObjects = new LinkedHashSet<VideoResult>();
    loadCollection();
    if (m_reverseVideoResultCache != null)
    {
      synchronized (this)
      {
        if (m_reverseVideoResultCache != null)
        {
          returnObjects.addAll(m_reverseVideoResultCache);
        }
      }
    }
    return returnObjects.toArray(new VideoResult[0]);
  }

  public void addRefVideoResult(VideoResult addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseVideoResultCache == null)
    {
      synchronized (this)
      {
        if (m_reverseVideoResultCache == null)
        {
          m_reverseVideoResultCache = new LinkedHashSet<VideoResult>();
        }
      }
    }
    synchronized (this)
    {
      m_reverseVideoResultCache.add(addObj);
    }
  }

  void removeRefVideoResult(VideoResult removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseVideoResultCache != null)
    {
      synchronized (this)
      {
        if (m_reverseVideoResultCache != null)
        {
          m_reverseVideoResultCache.remove(removeObj);
          if (m_reverseVideoResultCache.isEmpty())
          {
            m_reverseVideoResultCache = null;
          }
        }
      }
    }
  }

  /**
   * These are links from WireDeviceMap objects back to this device, kept in insertion order.
   */
  private Collection<WireDeviceMap> m_reverseWireDeviceMapCache = null;

  public WireDeviceMap[] getWireDeviceMaps()
  {
    Set<WireDeviceMap> returnObjects = new LinkedHashSet<WireDeviceMap>();
    loadCollection();
    if (m_reverseWireDeviceMapCache != null)
    {
      synchronized (this)
      {
        if (m_reverseWireDeviceMapCache != null)
        {
          returnObjects.addAll(m_reverseWireDeviceMapCache);
        }
      }
    }
    return returnObjects.toArray(new WireDeviceMap[0]);
  }

  public void addRefWireDeviceMap(WireDeviceMap addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseWireDeviceMapCache == null)
    {
      synchronized (this)
      {
        if (m_reverseWireDeviceMapCache == null)
        {
          m_reverseWireDeviceMapCache = new LinkedHashSet<WireDeviceMap>();
        }
      }
    }
    synchronized (this)
    {
      m_reverseWireDeviceMapCache.add(addObj);
    }
  }

  void removeRefWireDeviceMap(WireDeviceMap removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseWireDeviceMapCache != null)
    {
      synchronized (this)
      {
        if (m_reverseWireDeviceMapCache != null)
        {
          m_reverseWireDeviceMapCache.remove(removeObj);
          if (m_reverseWireDeviceMapCache.isEmpty())
          {
            m_reverseWireDeviceMapCache = null;
          }
        }
      }
    }
  }

  @Override
  public void setUIDisplay(String uiDisplay)
  {
    // A non-null value here overrides the name in toString. Passing null restores the name.
    m_uiDisplay = uiDisplay;
  }
  @Override
  public void fromString(String str)
  {
    // Parsing from text only sets the name. Keys and cached references are left untouched.
    setName(str);
  }
  @Override
  public String toString()
  {
    // The override text wins even when it is empty. If both values are null, the result is null.
    if (m_uiDisplay != null) return m_uiDisplay;
    return m_name;
  }

  @Override
  public void trackReferences()
  {
    // Only primary objects take part in reference tracking. Every addRef method below also drops
    // non-primary arguments, so both sides of a link are always primary objects.
    if (!isPrimaryObject()) return;
    //reverse tracking
    for (CustomerPackageInstanceDevice refCustomerPackageInstanceDevice : CustomerPackageInstanceDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefCustomerPackageInstanceDevice(refCustomerPackageInstanceDevice);
    }
    // The reverse pass takes objects that loaded before this device and recorded a pending
    // reference to its key. Each one is registered in the matching reverse set, so lookups from
    // this device see links made while it was still unloaded.
    for (DeviceAttributeValueDevice refDeviceAttributeValueDevice : DeviceAttributeValueDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDeviceAttributeValueDevice(refDeviceAttributeValueDevice);
    }
    for (DeviceKnownIssue refDeviceKnownIssue : DeviceKnownIssue.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDeviceKnownIssue(refDeviceKnownIssue);
    }
    for (DevicePlatform refDevicePlatform : DevicePlatform.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDevicePlatform(refDevicePlatform);
    }
    for (DeviceSoftwareProperty refDeviceSoftwareProperty : DeviceSoftwareProperty.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDeviceSoftwareProperty(refDeviceSoftwareProperty);
    }
    for (ExpressDeviceTray refExpressDeviceTray : ExpressDeviceTray.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefExpressDeviceTray(refExpressDeviceTray);
    }
    for (FontMappings refFontMappings : FontMappings.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefFontMappings(refFontMappings);
    }
    for (Graph refGraph : Graph.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefGraph(refGraph);
    }
    for (KeyDeviceMap refKeyDeviceMap : KeyDeviceMap.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefKeyDeviceMap(refKeyDeviceMap);
    }
    for (KpiUiViewDevice refKpiUiViewDevice : KpiUiViewDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefKpiUiViewDevice(refKpiUiViewDevice);
    }
    for (KpiUiViewResultSla refKpiUiViewResultSla : KpiUiViewResultSla.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefKpiUiViewResultSla(refKpiUiViewResultSla);
    }
    for (Monitor refMonitor : Monitor.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefMonitor(refMonitor);
    }
    for (MonitorDevice refMonitorDevice : MonitorDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefMonitorDevice(refMonitorDevice);
    }
    for (MonitorResultStep refMonitorResultStep : MonitorResultStep.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefMonitorResultStep(refMonitorResultStep);
    }
    for (PackageInstanceDevice refPackageInstanceDevice : PackageInstanceDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefPackageInstanceDevice(refPackageInstanceDevice);
    }
    for (Peripheral refPeripheral : Peripheral.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefPeripheral(refPeripheral);
    }
    for (ProjectDevice refProjectDevice : ProjectDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefProjectDevice(refProjectDevice);
    }
    for (ProjectPublishDeviceCleanup refProjectPublishDeviceCleanup : ProjectPublishDeviceCleanup.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefProjectPublishDeviceCleanup(refProjectPublishDeviceCleanup);
    }
    for (Result refResult : Result.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefResult(refResult);
    }
    for (ScheduleCustomerDevice refScheduleCustomerDevice : ScheduleCustomerDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefScheduleCustomerDevice(refScheduleCustomerDevice);
    }
    for (ScriptDevice refScriptDevice : ScriptDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefScriptDevice(refScriptDevice);
    }
    for (TestResultProof refTestResultProof : TestResultProof.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestResultProof(refTestResultProof);
    }
    for (TestResultStep refPrimaryTestResultStep : TestResultStep.getAndClearUnloadedPrimaryDeviceRefs(this))
    {
      //add reverse reference...
      addRefPrimaryTestResultStep(refPrimaryTestResultStep);
    }
    for (TestResultStepSecondaryDevice refTestResultStepSecondaryDevice : TestResultStepSecondaryDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestResultStepSecondaryDevice(refTestResultStepSecondaryDevice);
    }
    for (TestSchedulePrimaryDevice refTestSchedulePrimaryDevice : TestSchedulePrimaryDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestSchedulePrimaryDevice(refTestSchedulePrimaryDevice);
    }
    for (TestScheduleSecondaryDevice refTestScheduleSecondaryDevice : TestScheduleSecondaryDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestScheduleSecondaryDevice(refTestScheduleSecondaryDevice);
    }
    for (TestcycleDevice refTestcycleDevice : TestcycleDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestcycleDevice(refTestcycleDevice);
    }
    for (TestcycleDeviceTestcase refTestcycleDeviceTestcase : TestcycleDeviceTestcase.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestcycleDeviceTestcase(refTestcycleDeviceTestcase);
    }
    for (VideoResult refVideoResult : VideoResult.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefVideoResult(refVideoResult);
    }
    for (WireDeviceMap refWireDeviceMap : WireDeviceMap.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefWireDeviceMap(refWireDeviceMap);
    }
    //forward tracking
    //load from unloaded entry if its already in memory
    if (m_deviceAssociation == null)
    {
      // The forward pass resolves each key to an in-memory object only while the cached field is
      // still null, so a second call keeps an already resolved object. When findObject returns
      // null, the key is parked as an unloaded reference, and the target can attach this device
      // once it loads.
      m_deviceAssociation = (DeviceAssociation)m_dataAccess.findObject(DeviceAssociation.class,m_deviceAssociationWid);
    }
    // This registers this device in the association's reverse set, keeping both directions of the
    // link in step.
    if (m_deviceAssociation != null)
    {
      //add reverse reference...
      m_deviceAssociation.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedDeviceAssociationRef(m_deviceAssociationWid);
    }
    //load from unloaded entry if its already in memory
    if (m_deviceType == null)
    {
      m_deviceType = (DeviceType)m_dataAccess.findObject(DeviceType.class,m_deviceTypeId);
    }
    if (m_deviceType != null)
    {
      //add reverse reference...
      m_deviceType.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedDeviceTypeRef(m_deviceTypeId);
    }
    //load from unloaded entry if its already in memory
    if (m_ensemble == null)
    {
      m_ensemble = (Ensemble)m_dataAccess.findObject(Ensemble.class,m_ensembleId);
    }
    if (m_ensemble != null)
    {
      //add reverse reference...
      m_ensemble.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedEnsembleRef(m_ensembleId);
    }
    //load from unloaded entry if its already in memory
    if (m_fontImageHeader == null)
    {
      // This key is a String, not an int id. It is passed to findObject and to the unloaded set
      // unchanged, including when it is null.
      m_fontImageHeader = (ImageHeader)m_dataAccess.findObject(ImageHeader.class,m_fontImageHeaderSid);
    }
    if (m_fontImageHeader != null)
    {
      //add reverse reference...
      m_fontImageHeader.addRefFontDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
    }
    //load from unloaded entry if its already in memory
    if (m_keyClass == null)
    {
      m_keyClass = (KeyClass)m_dataAccess.findObject(KeyClass.class,m_keyClassId);
    }
    if (m_keyClass != null)
    {
      //add reverse reference...
      m_keyClass.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedKeyClassRef(m_keyClassId);
    }
    //load from unloaded entry if its already in memory
    if (m_lcd == null)
    {
      m_lcd = (Lcd)m_dataAccess.findObject(Lcd.class,m_lcdId);
    }
    if (m_lcd != null)
    {
      //add reverse reference...
      m_lcd.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedLcdRef(m_lcdId);
    }
    //load from unloaded entry if its already in memory
    if (m_product == null)
    {
      // The product is resolved the same way as the keys above. A zero id is still looked up, and
      // it is still parked when the lookup finds nothing.
      m_product = (Product)m_dataAccess.findObject(Product.class,m_productId);
    }
    if (m_product != null)
    {
      //add reverse reference...
      m_product.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedProductRef(m_productId);
    }
    //load from unloaded entry if its already in memory
    if (m_secondLcd == null)
    {
      // The second LCD resolves to the same Lcd type as the first, but it registers through
      // addRefSecondDevice. This keeps the two roles in separate reverse sets on the Lcd, so the
      // same Lcd used in both slots is tracked twice rather than merged.
      m_secondLcd = (Lcd)m_dataAccess.findObject(Lcd.class,m_secondLcdId);
    }
    if (m_secondLcd != null)
    {
      //add reverse reference...
      m_secondLcd.addRefSecondDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedSecondLcdRef(m_secondLcdId);
    }
    //load from unloaded entry if its already in memory
    if (m_simCard == null)
    {
      m_simCard = (SimCard)m_dataAccess.findObject(SimCard.class,m_simCardId);
    }
    if (m_simCard != null)
    {
      //add reverse reference...
      m_simCard.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedSimCardRef(m_simCardId);
    }
    //load from unloaded entry if its already in memory
    if (m_ufontImageHeader == null)
    {
      // The ufont header resolves to the same ImageHeader type as the font header, but it uses
      // addRefUfontDevice, for the same role separation as the two LCDs.
      m_ufontImageHeader = (ImageHeader)m_dataAccess.findObject(ImageHeader.class,m_ufontImageHeaderSid);
    }
    if (m_ufontImageHeader != null)
    {
      //add reverse reference...
      m_ufontImageHeader.addRefUfontDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
    }
  }

}
