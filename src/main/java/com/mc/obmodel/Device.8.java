package com.mc.obmodel;

import java.util.Collection;

/**
 * A device keeps two kinds of links. Forward references are stored as an id plus the resolved
 * object. Reverse caches hold the objects that refer to this device. untrackReferences tears both
 * down.
 */
public class Device extends DataCollection
{
    // Fields.
    private int m_deviceAssociationWid = 0;
    private DeviceAssociation m_deviceAssociation = null;
    private int m_deviceTypeId = 0;
    private DeviceType m_deviceType = null;
    private int m_ensembleId = 0;
    private Ensemble m_ensemble = null;
    /**
     * Sid-keyed references use String ids, so their unset value is null rather than 0.
     */
    private String m_fontImageHeaderSid = null;
    private ImageHeader m_fontImageHeader = null;
    private String m_keyClassId = null;
    private KeyClass m_keyClass = null;
    private int m_lcdId = 0;
    private Lcd m_lcd = null;
    private int m_productId = 0;
    private Product m_product = null;
    private int m_secondLcdId = 0;
    private Lcd m_secondLcd = null;
    private int m_simCardId = 0;
    private SimCard m_simCard = null;
    private String m_ufontImageHeaderSid = null;
    private ImageHeader m_ufontImageHeader = null;
    
    /**
     * Reverse caches are null until filled. Null and empty are both treated as nothing to notify
     * during untracking.
     */
    private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;
    private Collection<DeviceAttributeValueDevice> m_reverseDeviceAttributeValueDeviceCache = null;
    private Collection<DeviceKnownIssue> m_reverseDeviceKnownIssueCache = null;
    private Collection<DevicePlatform> m_reverseDevicePlatformCache = null;
    private Collection<DeviceSoftwareProperty> m_reverseDeviceSoftwarePropertyCache = null;
    private Collection<ExpressDeviceTray> m_reverseExpressDeviceTrayCache = null;
    private Collection<FontMappings> m_reverseFontMappingsCache = null;
    private Collection<Graph> m_reverseGraphCache = null;
    private Collection<KeyDeviceMap> m_reverseKeyDeviceMapCache = null;
    private Collection<KpiUiViewDevice> m_reverseKpiUiViewDeviceCache = null;
    private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;
    private Collection<Monitor> m_reverseMonitorCache = null;
    private Collection<MonitorDevice> m_reverseMonitorDeviceCache = null;
    private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;
    private Collection<PackageInstanceDevice> m_reversePackageInstanceDeviceCache = null;
    private Collection<Peripheral> m_reversePeripheralCache = null;
    private Collection<ProjectDevice> m_reverseProjectDeviceCache = null;
    private Collection<ProjectPublishDeviceCleanup> m_reverseProjectPublishDeviceCleanupCache = null;
    private Collection<Result> m_reverseResultCache = null;
    private Collection<ScheduleCustomerDevice> m_reverseScheduleCustomerDeviceCache = null;
    private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;
    private Collection<TestResultProof> m_reverseTestResultProofCache = null;
    /**
     * Holds TestResultStep objects that use this device as their primary device. The name differs
     * from the type name to mark that role.
     */
    private Collection<TestResultStep> m_reversePrimaryTestResultStepCache = null;
    private Collection<TestResultStepSecondaryDevice> m_reverseTestResultStepSecondaryDeviceCache = null;
    private Collection<TestSchedulePrimaryDevice> m_reverseTestSchedulePrimaryDeviceCache = null;
    private Collection<TestScheduleSecondaryDevice> m_reverseTestScheduleSecondaryDeviceCache = null;
    private Collection<TestcycleDevice> m_reverseTestcycleDeviceCache = null;
    private Collection<TestcycleDeviceTestcase> m_reverseTestcycleDeviceTestcaseCache = null;
    private Collection<VideoResult> m_reverseVideoResultCache = null;
    private Collection<WireDeviceMap> m_reverseWireDeviceMapCache = null;

    /**
     * This method is used to untrack the references to this object.
     * 
     * @param unloadingObject whether the object is being unloaded, in which case the reverse references record it as an unloaded reference
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Only the primary object untracks. Any other instance returns at once, leaving its
        // reverse caches and forward references as they are.
        if (!isPrimaryObject()) {return;}
        
        // Untrack the reverse references.
        
        Collection<CustomerPackageInstanceDevice> reverseCustomerPackageInstanceDeviceCache = new java.util.LinkedHashSet<CustomerPackageInstanceDevice>();
        // Swap the field to null while holding the lock, then work on the detached collection
        // after the lock is released. No call into another object happens while this monitor is
        // held. Once the field is null, code in this class that reads it sees null rather than the
        // collection being walked. Every reverse cache below repeats this take, clear and notify
        // pattern.
        synchronized(this)
        {
            if (m_reverseCustomerPackageInstanceDeviceCache != null)
            {
                // The field's collection itself is taken rather than a copy. Nothing else can
                // reach it once the field is cleared on the next line.
                reverseCustomerPackageInstanceDeviceCache = m_reverseCustomerPackageInstanceDeviceCache;
                m_reverseCustomerPackageInstanceDeviceCache = null;
            }
        }
        // When the object is not being unloaded, the cache is still dropped, but the referrers are
        // not told. The unloaded reference is recorded only on unload.
        if (unloadingObject)
        {
            for (CustomerPackageInstanceDevice reverseCustomerPackageInstanceDevice : reverseCustomerPackageInstanceDeviceCache)
            {
                // Each referrer records this device's id as an unloaded reference, as the javadoc
                // describes. The id is read from getID() for every element.
                reverseCustomerPackageInstanceDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DeviceAttributeValueDevice> reverseDeviceAttributeValueDeviceCache = new java.util.LinkedHashSet<DeviceAttributeValueDevice>();
        synchronized(this)
        {
            if (m_reverseDeviceAttributeValueDeviceCache != null)
            {
                reverseDeviceAttributeValueDeviceCache = m_reverseDeviceAttributeValueDeviceCache;
                m_reverseDeviceAttributeValueDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DeviceAttributeValueDevice reverseDeviceAttributeValueDevice : reverseDeviceAttributeValueDeviceCache)
            {
                reverseDeviceAttributeValueDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DeviceKnownIssue> reverseDeviceKnownIssueCache = new java.util.LinkedHashSet<DeviceKnownIssue>();
        synchronized(this)
        {
            if (m_reverseDeviceKnownIssueCache != null)
            {
                reverseDeviceKnownIssueCache = m_reverseDeviceKnownIssueCache;
                m_reverseDeviceKnownIssueCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DeviceKnownIssue reverseDeviceKnownIssue : reverseDeviceKnownIssueCache)
            {
                reverseDeviceKnownIssue.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DevicePlatform> reverseDevicePlatformCache = new java.util.LinkedHashSet<DevicePlatform>();
        synchronized(this)
        {
            if (m_reverseDevicePlatformCache != null)
            {
                reverseDevicePlatformCache = m_reverseDevicePlatformCache;
                m_reverseDevicePlatformCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DevicePlatform reverseDevicePlatform : reverseDevicePlatformCache)
            {
                reverseDevicePlatform.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DeviceSoftwareProperty> reverseDeviceSoftwarePropertyCache = new java.util.LinkedHashSet<DeviceSoftwareProperty>();
        synchronized(this)
        {
            if (m_reverseDeviceSoftwarePropertyCache != null)
            {
                reverseDeviceSoftwarePropertyCache = m_reverseDeviceSoftwarePropertyCache;
                m_reverseDeviceSoftwarePropertyCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DeviceSoftwareProperty reverseDeviceSoftwareProperty : reverseDeviceSoftwarePropertyCache)
            {
                reverseDeviceSoftwareProperty.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ExpressDeviceTray> reverseExpressDeviceTrayCache = new java.util.LinkedHashSet<ExpressDeviceTray>();
        synchronized(this)
        {
            if (m_reverseExpressDeviceTrayCache != null)
            {
                reverseExpressDeviceTrayCache = m_reverseExpressDeviceTrayCache;
                m_reverseExpressDeviceTrayCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ExpressDeviceTray reverseExpressDeviceTray : reverseExpressDeviceTrayCache)
            {
                reverseExpressDeviceTray.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<FontMappings> reverseFontMappingsCache = new java.util.LinkedHashSet<FontMappings>();
        synchronized(this)
        {
            if (m_reverseFontMappingsCache != null)
            {
                reverseFontMappingsCache = m_reverseFontMappingsCache;
                m_reverseFontMappingsCache = null;
            }
        }
        if (unloadingObject)
        {
            for (FontMappings reverseFontMappings : reverseFontMappingsCache)
            {
                reverseFontMappings.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Graph> reverseGraphCache = new java.util.LinkedHashSet<Graph>();
        synchronized(this)
        {
            if (m_reverseGraphCache != null)
            {
                reverseGraphCache = m_reverseGraphCache;
                m_reverseGraphCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Graph reverseGraph : reverseGraphCache)
            {
                reverseGraph.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<KeyDeviceMap> reverseKeyDeviceMapCache = new java.util.LinkedHashSet<KeyDeviceMap>();
        synchronized(this)
        {
            if (m_reverseKeyDeviceMapCache != null)
            {
                reverseKeyDeviceMapCache = m_reverseKeyDeviceMapCache;
                m_reverseKeyDeviceMapCache = null;
            }
        }
        if (unloadingObject)
        {
            for (KeyDeviceMap reverseKeyDeviceMap : reverseKeyDeviceMapCache)
            {
                reverseKeyDeviceMap.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<KpiUiViewDevice> reverseKpiUiViewDeviceCache = new java.util.LinkedHashSet<KpiUiViewDevice>();
        synchronized(this)
        {
            if (m_reverseKpiUiViewDeviceCache != null)
            {
                reverseKpiUiViewDeviceCache = m_reverseKpiUiViewDeviceCache;
                m_reverseKpiUiViewDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (KpiUiViewDevice reverseKpiUiViewDevice : reverseKpiUiViewDeviceCache)
            {
                reverseKpiUiViewDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<KpiUiViewResultSla> reverseKpiUiViewResultSlaCache = new java.util.LinkedHashSet<KpiUiViewResultSla>();
        synchronized(this)
        {
            if (m_reverseKpiUiViewResultSlaCache != null)
            {
                reverseKpiUiViewResultSlaCache = m_reverseKpiUiViewResultSlaCache;
                m_reverseKpiUiViewResultSlaCache = null;
            }
        }
        if (unloadingObject)
        {
            for (KpiUiViewResultSla reverseKpiUiViewResultSla : reverseKpiUiViewResultSlaCache)
            {
                reverseKpiUiViewResultSla.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Monitor> reverseMonitorCache = new java.util.LinkedHashSet<Monitor>();
        synchronized(this)
        {
            if (m_reverseMonitorCache != null)
            {
                reverseMonitorCache = m_reverseMonitorCache;
                m_reverseMonitorCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Monitor reverseMonitor : reverseMonitorCache)
            {
                reverseMonitor.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<MonitorDevice> reverseMonitorDeviceCache = new java.util.LinkedHashSet<MonitorDevice>();
        synchronized(this)
        {
            if (m_reverseMonitorDeviceCache != null)
            {
                reverseMonitorDeviceCache = m_reverseMonitorDeviceCache;
                m_reverseMonitorDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (MonitorDevice reverseMonitorDevice : reverseMonitorDeviceCache)
            {
                reverseMonitorDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<MonitorResultStep> reverseMonitorResultStepCache = new java.util.LinkedHashSet<MonitorResultStep>();
        synchronized(this)
        {
            if (m_reverseMonitorResultStepCache != null)
            {
                reverseMonitorResultStepCache = m_reverseMonitorResultStepCache;
                m_reverseMonitorResultStepCache = null;
            }
        }
        if (unloadingObject)
        {
            for (MonitorResultStep reverseMonitorResultStep : reverseMonitorResultStepCache)
            {
                reverseMonitorResultStep.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<PackageInstanceDevice> reversePackageInstanceDeviceCache = new java.util.LinkedHashSet<PackageInstanceDevice>();
        synchronized(this)
        {
            if (m_reversePackageInstanceDeviceCache != null)
            {
                reversePackageInstanceDeviceCache = m_reversePackageInstanceDeviceCache;
                m_reversePackageInstanceDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (PackageInstanceDevice reversePackageInstanceDevice : reversePackageInstanceDeviceCache)
            {
                reversePackageInstanceDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Peripheral> reversePeripheralCache = new java.util.LinkedHashSet<Peripheral>();
        synchronized(this)
        {
            if (m_reversePeripheralCache != null)
            {
                reversePeripheralCache = m_reversePeripheralCache;
                m_reversePeripheralCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Peripheral reversePeripheral : reversePeripheralCache)
            {
                reversePeripheral.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ProjectDevice> reverseProjectDeviceCache = new java.util.LinkedHashSet<ProjectDevice>();
        synchronized(this)
        {
            if (m_reverseProjectDeviceCache != null)
            {
                reverseProjectDeviceCache = m_reverseProjectDeviceCache;
                m_reverseProjectDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ProjectDevice reverseProjectDevice : reverseProjectDeviceCache)
            {
                reverseProjectDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ProjectPublishDeviceCleanup> reverseProjectPublishDeviceCleanupCache = new java.util.LinkedHashSet<ProjectPublishDeviceCleanup>();
        synchronized(this)
        {
            if (m_reverseProjectPublishDeviceCleanupCache != null)
            {
                reverseProjectPublishDeviceCleanupCache = m_reverseProjectPublishDeviceCleanupCache;
                m_reverseProjectPublishDeviceCleanupCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ProjectPublishDeviceCleanup reverseProjectPublishDeviceCleanup : reverseProjectPublishDeviceCleanupCache)
            {
                reverseProjectPublishDeviceCleanup.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Result> reverseResultCache = new java.util.LinkedHashSet<Result>();
        synchronized(this)
        {
            if (m_reverseResultCache != null)
            {
                reverseResultCache = m_reverseResultCache;
                m_reverseResultCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Result reverseResult : reverseResultCache)
            {
                reverseResult.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ScheduleCustomerDevice> reverseScheduleCustomerDeviceCache = new java.util.LinkedHashSet<ScheduleCustomerDevice>();
        synchronized(this)
        {
            if (m_reverseScheduleCustomerDeviceCache != null)
            {
                reverseScheduleCustomerDeviceCache = m_reverseScheduleCustomerDeviceCache;
                m_reverseScheduleCustomerDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScheduleCustomerDevice reverseScheduleCustomerDevice : reverseScheduleCustomerDeviceCache)
            {
                reverseScheduleCustomerDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ScriptDevice> reverseScriptDeviceCache = new java.util.LinkedHashSet<ScriptDevice>();
        synchronized(this)
        {
            if (m_reverseScriptDeviceCache != null)
            {
                reverseScriptDeviceCache = m_reverseScriptDeviceCache;
                m_reverseScriptDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptDevice reverseScriptDevice : reverseScriptDeviceCache)
            {
                reverseScriptDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestResultProof> reverseTestResultProofCache = new java.util.LinkedHashSet<TestResultProof>();
        synchronized(this)
        {
            if (m_reverseTestResultProofCache != null)
            {
                reverseTestResultProofCache = m_reverseTestResultProofCache;
                m_reverseTestResultProofCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestResultProof reverseTestResultProof : reverseTestResultProofCache)
            {
                reverseTestResultProof.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestResultStep> reversePrimaryTestResultStepCache = new java.util.LinkedHashSet<TestResultStep>();
        synchronized(this)
        {
            if (m_reversePrimaryTestResultStepCache != null)
            {
                reversePrimaryTestResultStepCache = m_reversePrimaryTestResultStepCache;
                m_reversePrimaryTestResultStepCache = null;
            }
        }
        if (unloadingObject)
        {
            // Same take and clear pattern as the other caches. Only the notify call differs.
            for (TestResultStep reversePrimaryTestResultStep : reversePrimaryTestResultStepCache)
            {
                // This cache holds test result steps that use the device as their primary device.
                // They get addUnloadedPrimaryDeviceRef rather than addUnloadedDeviceRef, which
                // keeps the primary role distinct from the secondary-device relation handled next.
                reversePrimaryTestResultStep.addUnloadedPrimaryDeviceRef(getID());
            }
        }
        
        Collection<TestResultStepSecondaryDevice> reverseTestResultStepSecondaryDeviceCache = new java.util.LinkedHashSet<TestResultStepSecondaryDevice>();
        synchronized(this)
        {
            if (m_reverseTestResultStepSecondaryDeviceCache != null)
            {
                reverseTestResultStepSecondaryDeviceCache = m_reverseTestResultStepSecondaryDeviceCache;
                m_reverseTestResultStepSecondaryDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestResultStepSecondaryDevice reverseTestResultStepSecondaryDevice : reverseTestResultStepSecondaryDeviceCache)
            {
                reverseTestResultStepSecondaryDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestSchedulePrimaryDevice> reverseTestSchedulePrimaryDeviceCache = new java.util.LinkedHashSet<TestSchedulePrimaryDevice>();
        synchronized(this)
        {
            if (m_reverseTestSchedulePrimaryDeviceCache != null)
            {
                reverseTestSchedulePrimaryDeviceCache = m_reverseTestSchedulePrimaryDeviceCache;
                m_reverseTestSchedulePrimaryDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestSchedulePrimaryDevice reverseTestSchedulePrimaryDevice : reverseTestSchedulePrimaryDeviceCache)
            {
                reverseTestSchedulePrimaryDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestScheduleSecondaryDevice> reverseTestScheduleSecondaryDeviceCache = new java.util.LinkedHashSet<TestScheduleSecondaryDevice>();
        synchronized(this)
        {
            if (m_reverseTestScheduleSecondaryDeviceCache != null)
            {
                reverseTestScheduleSecondaryDeviceCache = m_reverseTestScheduleSecondaryDeviceCache;
                m_reverseTestScheduleSecondaryDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestScheduleSecondaryDevice reverseTestScheduleSecondaryDevice : reverseTestScheduleSecondaryDeviceCache)
            {
                reverseTestScheduleSecondaryDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestcycleDevice> reverseTestcycleDeviceCache = new java.util.LinkedHashSet<TestcycleDevice>();
        synchronized(this)
        {
            if (m_reverseTestcycleDeviceCache != null)
            {
                reverseTestcycleDeviceCache = m_reverseTestcycleDeviceCache;
                m_reverseTestcycleDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestcycleDevice reverseTestcycleDevice : reverseTestcycleDeviceCache)
            {
                reverseTestcycleDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestcycleDeviceTestcase> reverseTestcycleDeviceTestcaseCache = new java.util.LinkedHashSet<TestcycleDeviceTestcase>();
        synchronized(this)
        {
            if (m_reverseTestcycleDeviceTestcaseCache != null)
            {
                reverseTestcycleDeviceTestcaseCache = m_reverseTestcycleDeviceTestcaseCache;
                m_reverseTestcycleDeviceTestcaseCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestcycleDeviceTestcase reverseTestcycleDeviceTestcase : reverseTestcycleDeviceTestcaseCache)
            {
                reverseTestcycleDeviceTestcase.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<VideoResult> reverseVideoResultCache = new java.util.LinkedHashSet<VideoResult>();
        synchronized(this)
        {
            if (m_reverseVideoResultCache != null)
            {
                reverseVideoResultCache = m_reverseVideoResultCache;
                m_reverseVideoResultCache = null;
            }
        }
        if (unloadingObject)
        {
            for (VideoResult reverseVideoResult : reverseVideoResultCache)
            {
                reverseVideoResult.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<WireDeviceMap> reverseWireDeviceMapCache = new java.util.LinkedHashSet<WireDeviceMap>();
        synchronized(this)
        {
            if (m_reverseWireDeviceMapCache != null)
            {
                reverseWireDeviceMapCache = m_reverseWireDeviceMapCache;
                m_reverseWireDeviceMapCache = null;
            }
        }
        if (unloadingObject)
        {
            for (WireDeviceMap reverseWireDeviceMap : reverseWireDeviceMapCache)
            {
                reverseWireDeviceMap.addUnloadedDeviceRef(getID());
            }
        }
        
        // Untrack the references to the associated objects.

        if (m_deviceAssociation != null)
        {
            // Lets the device association drop this device from its own records before the local
            // link is cleared.
            m_deviceAssociation.removeRefDevice(this);
            m_deviceAssociation = null;
        }
        // Called on every path, including when the object was never resolved. The id field is not
        // reset here, so it keeps its value after the object reference is cleared. This is the
        // forward-reference counterpart to the addUnloaded calls above.
        removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
        
        if (m_deviceType != null)
        {
            // Removes this device from the device type's referrer records.
            m_deviceType.removeRefDevice(this);
            m_deviceType = null;
        }
        // Receives 0 when no device type id was ever set. The int id fields all default to 0.
        removeUnloadedDeviceTypeRef(m_deviceTypeId);
        
        if (m_ensemble != null)
        {
            // Removes this device from the ensemble's referrer records.
            m_ensemble.removeRefDevice(this);
            m_ensemble = null;
        }
        // Receives 0 when no ensemble id was ever set.
        removeUnloadedEnsembleRef(m_ensembleId);
        
        if (m_fontImageHeader != null)
        {
            // Font and ufont both point at an ImageHeader. Each uses its own role-specific remove
            // method, so the header drops only the matching relation.
            m_fontImageHeader.removeRefFontDevice(this);
            m_fontImageHeader = null;
        }
        // Receives null when no font header sid was ever set.
        removeUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
        
        if (m_keyClass != null)
        {
            // Removes this device from the key class's referrer records.
            m_keyClass.removeRefDevice(this);
            m_keyClass = null;
        }
        // Receives null when no key class id was ever set.
        removeUnloadedKeyClassRef(m_keyClassId);
        
        if (m_lcd != null)
        {
            // Removes this device from the first LCD's referrer records.
            m_lcd.removeRefDevice(this);
            m_lcd = null;
        }
        // Receives 0 when no LCD id was ever set.
        removeUnloadedLcdRef(m_lcdId);
        
        if (m_product != null)
        {
            // Removes this device from the product's referrer records.
            m_product.removeRefDevice(this);
            m_product = null;
        }
        // Receives 0 when no product id was ever set.
        removeUnloadedProductRef(m_productId);
        
        if (m_secondLcd != null)
        {
            // The second LCD is the same type as the first. It uses removeRefSecondDevice, so only
            // the second-device link on that Lcd is removed.
            m_secondLcd.removeRefSecondDevice(this);
            m_secondLcd = null;
        }
        // Receives 0 when no second LCD id was ever set.
        removeUnloadedSecondLcdRef(m_secondLcdId);
        
        if (m_simCard != null)
        {
            // Removes this device from the SIM card's referrer records.
            m_simCard.removeRefDevice(this);
            m_simCard = null;
        }
        // Receives 0 when no SIM card id was ever set.
        removeUnloadedSimCardRef(m_simCardId);
        
        if (m_ufontImageHeader != null)
        {
            // Mirrors the font header step, but for the ufont role.
            m_ufontImageHeader.removeRefUfontDevice(this);
            m_ufontImageHeader = null;
        }
        // Receives null when no ufont header sid was ever set.
        removeUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
    }
}
