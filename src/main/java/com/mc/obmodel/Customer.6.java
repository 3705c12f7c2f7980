package com.mc.obmodel;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// Reverse-reference caches and the add, remove and lookup methods for several related object types.
public class Customer extends DataCollection {
    /**
     * Null until the first primary CustomerTrial is added, and set back to null when the last one
     * is removed, so null and empty mean the same thing here.
     */
    private Collection<CustomerTrial> m_reverseCustomerTrialCache = null;

    /**
     * Records a back-reference from a trial to this customer. Adding an object that is already
     * present leaves the set unchanged, because the set keeps one entry per equals/hashCode.
     */
    public void addRefCustomerTrial(CustomerTrial addObj) {
        if (addObj == null) return;

        // Only primary objects are tracked; any other instance is dropped without an error.
        if (!addObj.isPrimaryObject()) return;

        // The null check is repeated inside the lock so that two threads that both see null do not
        // each create a set. Otherwise the set that gets overwritten would lose whatever was added
        // to it.
        if (m_reverseCustomerTrialCache == null) { synchronized(this) { if (m_reverseCustomerTrialCache == null) m_reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>(); } }
        // The add takes the same monitor as the readers and removers, because LinkedHashSet does
        // no locking of its own.
        synchronized (this) {
            m_reverseCustomerTrialCache.add(addObj);
        }
    }

    /**
     * Package-private, so only code in this package can drop a back-reference. A null argument, an
     * object that was never added, or a cache that was never created is ignored.
     */
    void removeRefCustomerTrial(CustomerTrial removeObj) {
        if (removeObj == null) return;

        // Unlocked early return for a customer that never had a trial added. The check is repeated
        // under the lock, since another thread may clear the field in between.
        if (m_reverseCustomerTrialCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseCustomerTrialCache == null) {
                return;
            }

            m_reverseCustomerTrialCache.remove(removeObj);
            // Dropping the emptied set frees it and restores the rule that null means empty. The
            // next add creates a fresh set.
            if (m_reverseCustomerTrialCache.isEmpty()) {
                m_reverseCustomerTrialCache = null;
            }
        }
    }

    /**
     * Same rule as the trial cache: null until the first primary add, and null again once emptied.
     */
    private Collection<CustomerUsage> m_reverseCustomerUsageCache = null;

    /**
     * Returns a new array and never null; it is empty when no usage is recorded. Entries come in
     * the order they were first added.
     */
    public CustomerUsage[] getCustomerUsages() {
        Set<CustomerUsage> returnObjects = new LinkedHashSet<CustomerUsage>();

        // Runs before the cache is read, so the result reflects whatever state loadCollection
        // leaves in place.
        loadCollection();

        // Null is checked again under the lock because a concurrent remove can clear the field
        // between the two checks.
        if (m_reverseCustomerUsageCache != null) {
            synchronized (this) {
                if (m_reverseCustomerUsageCache != null) {
                    // Copying under the lock gives the caller a snapshot. Later adds and removes
                    // do not change the returned array, and edits to the array do not reach the
                    // cache.
                    returnObjects.addAll(m_reverseCustomerUsageCache);
                }
            }
        }


        // Passing a zero-length array lets toArray allocate one of the right size and runtime
        // type.
        return returnObjects.toArray(new CustomerUsage[0]);
    }
    /**
     * Same rules as addRefCustomerTrial: null and non-primary objects are ignored, and duplicates
     * collapse to one entry.
     */
    public void addRefCustomerUsage(CustomerUsage addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseCustomerUsageCache == null) { synchronized(this) { if (m_reverseCustomerUsageCache == null) m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>(); } }
        synchronized (this) {
            m_reverseCustomerUsageCache.add(addObj);
        }
    }

    /**
     * Same rules as removeRefCustomerTrial; the field goes back to null once the last usage is
     * removed.
     */
    void removeRefCustomerUsage(CustomerUsage removeObj) {
        if (removeObj == null) return;

        if (m_reverseCustomerUsageCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseCustomerUsageCache == null) {
                return;
            }

            m_reverseCustomerUsageCache.remove(removeObj);
            if (m_reverseCustomerUsageCache.isEmpty()) {
                m_reverseCustomerUsageCache = null;
            }
        }
    }

    /**
     * Same lazily created set as above; every read and write of its contents happens while holding
     * this object's monitor.
     */
    private Collection<ExpressDeviceBox> m_reverseOwningExpressDeviceBoxCache = null;

    /**
     * Snapshot of the owning boxes taken after loadCollection, in insertion order. Returns an
     * empty array rather than null when none are recorded.
     */
    public ExpressDeviceBox[] getOwningExpressDeviceBoxs() {
        Set<ExpressDeviceBox> returnObjects = new LinkedHashSet<ExpressDeviceBox>();

        loadCollection();

        if (m_reverseOwningExpressDeviceBoxCache != null) {
            synchronized (this) {
                if (m_reverseOwningExpressDeviceBoxCache != null) {
                    returnObjects.addAll(m_reverseOwningExpressDeviceBoxCache);
                }
            }
        }


        return returnObjects.toArray(new ExpressDeviceBox[0]);
    }
    public void addRefOwningExpressDeviceBox(ExpressDeviceBox addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseOwningExpressDeviceBoxCache == null) { synchronized(this) { if (m_reverseOwningExpressDeviceBoxCache == null) m_reverseOwningExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>(); } }
        synchronized (this) {
            m_reverseOwningExpressDeviceBoxCache.add(addObj);
        }
    }

    void removeRefOwningExpressDeviceBox(ExpressDeviceBox removeObj) {
        if (removeObj == null) return;

        if (m_reverseOwningExpressDeviceBoxCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseOwningExpressDeviceBoxCache == null) {
                return;
            }

            m_reverseOwningExpressDeviceBoxCache.remove(removeObj);
            if (m_reverseOwningExpressDeviceBoxCache.isEmpty()) {
                m_reverseOwningExpressDeviceBoxCache = null;
            }
        }
    }

    /**
     * Trays follow the same rules: the set is created on the first primary add and reset to null
     * when emptied.
     */
    private Collection<ExpressDeviceTray> m_reverseOwningExpressDeviceTrayCache = null;

    /**
     * Returns a fresh array on each call, so callers may keep or modify it without affecting this
     * customer.
     */
    public ExpressDeviceTray[] getOwningExpressDeviceTrays() {
        Set<ExpressDeviceTray> returnObjects = new LinkedHashSet<ExpressDeviceTray>();

        loadCollection();

        if (m_reverseOwningExpressDeviceTrayCache != null) {
            synchronized (this) {
                if (m_reverseOwningExpressDeviceTrayCache != null) {
                    returnObjects.addAll(m_reverseOwningExpressDeviceTrayCache);
                }
            }
        }


        return returnObjects.toArray(new ExpressDeviceTray[0]);
    }
    public void addRefOwningExpressDeviceTray(ExpressDeviceTray addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseOwningExpressDeviceTrayCache == null) { synchronized(this) { if (m_reverseOwningExpressDeviceTrayCache == null) m_reverseOwningExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>(); } }
        synchronized (this) {
            m_reverseOwningExpressDeviceTrayCache.add(addObj);
        }
    }

    void removeRefOwningExpressDeviceTray(ExpressDeviceTray removeObj) {
        if (removeObj == null) return;

        if (m_reverseOwningExpressDeviceTrayCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseOwningExpressDeviceTrayCache == null) {
                return;
            }

            m_reverseOwningExpressDeviceTrayCache.remove(removeObj);
            if (m_reverseOwningExpressDeviceTrayCache.isEmpty()) {
                m_reverseOwningExpressDeviceTrayCache = null;
            }
        }
    }

    /**
     * Graph tags use the same cache rules; a tag that is not primary never appears in
     * getGraphTags.
     */
    private Collection<GraphTag> m_reverseGraphTagCache = null;

    public GraphTag[] getGraphTags() {
        Set<GraphTag> returnObjects = new LinkedHashSet<GraphTag>();

        loadCollection();

        if (m_reverseGraphTagCache != null) {
            synchronized (this) {
                if (m_reverseGraphTagCache != null) {
                    returnObjects.addAll(m_reverseGraphTagCache);
                }
            }
        }


        return returnObjects.toArray(new GraphTag[0]);
    }
    public void addRefGraphTag(GraphTag addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseGraphTagCache == null) { synchronized(this) { if (m_reverseGraphTagCache == null) m_reverseGraphTagCache = new LinkedHashSet<GraphTag>(); } }
        synchronized (this) {
            m_reverseGraphTagCache.add(addObj);
        }
    }

    void removeRefGraphTag(GraphTag removeObj) {
        if (removeObj == null) return;

        if (m_reverseGraphTagCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseGraphTagCache == null) {
                return;
            }

            m_reverseGraphTagCache.remove(removeObj);
            if (m_reverseGraphTagCache.isEmpty()) {
                m_reverseGraphTagCache = null;
            }
        }
    }

    /**
     * Created on the first primary plugin and discarded once it becomes empty.
     */
    private Collection<KpiCustomerPlugin> m_reverseKpiCustomerPluginCache = null;

    /**
     * Returns an empty array when no plugin is recorded. loadCollection still runs first, even
     * when the cache turns out to be null.
     */
    public KpiCustomerPlugin[] getKpiCustomerPlugins() {
        Set<KpiCustomerPlugin> returnObjects = new LinkedHashSet<KpiCustomerPlugin>();

        loadCollection();

        if (m_reverseKpiCustomerPluginCache != null) {
            synchronized (this) {
                if (m_reverseKpiCustomerPluginCache != null) {
                    returnObjects.addAll(m_reverseKpiCustomerPluginCache);
                }
            }
        }


        return returnObjects.toArray(new KpiCustomerPlugin[0]);
    }
    public void addRefKpiCustomerPlugin(KpiCustomerPlugin addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiCustomerPluginCache == null) { synchronized(this) { if (m_reverseKpiCustomerPluginCache == null) m_reverseKpiCustomerPluginCache = new LinkedHashSet<KpiCustomerPlugin>(); } }
        synchronized (this) {
            m_reverseKpiCustomerPluginCache.add(addObj);
        }
    }

    void removeRefKpiCustomerPlugin(KpiCustomerPlugin removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiCustomerPluginCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiCustomerPluginCache == null) {
                return;
            }

            m_reverseKpiCustomerPluginCache.remove(removeObj);
            if (m_reverseKpiCustomerPluginCache.isEmpty()) {
                m_reverseKpiCustomerPluginCache = null;
            }
        }
    }

    /**
     * Same rules as the other reverse caches: null means there are no groups, and a duplicate is
     * kept only once.
     */
    private Collection<KpiGroup> m_reverseKpiGroupCache = null;

    public KpiGroup[] getKpiGroups() {
        Set<KpiGroup> returnObjects = new LinkedHashSet<KpiGroup>();

        loadCollection();

        if (m_reverseKpiGroupCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupCache != null) {
                    returnObjects.addAll(m_reverseKpiGroupCache);
                }
            }
        }


        return returnObjects.toArray(new KpiGroup[0]);
    }
    public void addRefKpiGroup(KpiGroup addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiGroupCache == null) { synchronized(this) { if (m_reverseKpiGroupCache == null) m_reverseKpiGroupCache = new LinkedHashSet<KpiGroup>(); } }
        synchronized (this) {
            m_reverseKpiGroupCache.add(addObj);
        }
    }

    void removeRefKpiGroup(KpiGroup removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiGroupCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiGroupCache == null) {
                return;
            }

            m_reverseKpiGroupCache.remove(removeObj);
            if (m_reverseKpiGroupCache.isEmpty()) {
                m_reverseKpiGroupCache = null;
            }
        }
    }

    /**
     * Lazily created set of views, guarded by this object's monitor like the other caches.
     */
    private Collection<KpiUiView> m_reverseKpiUiViewCache = null;

    public KpiUiView[] getKpiUiViews() {
        Set<KpiUiView> returnObjects = new LinkedHashSet<KpiUiView>();

        loadCollection();

        if (m_reverseKpiUiViewCache != null) {
            synchronized (this) {
                if (m_reverseKpiUiViewCache != null) {
                    returnObjects.addAll(m_reverseKpiUiViewCache);
                }
            }
        }


        return returnObjects.toArray(new KpiUiView[0]);
    }
    public void addRefKpiUiView(KpiUiView addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiUiViewCache == null) { synchronized(this) { if (m_reverseKpiUiViewCache == null) m_reverseKpiUiViewCache = new LinkedHashSet<KpiUiView>(); } }
        synchronized (this) {
            m_reverseKpiUiViewCache.add(addObj);
        }
    }

    void removeRefKpiUiView(KpiUiView removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiUiViewCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiUiViewCache == null) {
                return;
            }

            m_reverseKpiUiViewCache.remove(removeObj);
            if (m_reverseKpiUiViewCache.isEmpty()) {
                m_reverseKpiUiViewCache = null;
            }
        }
    }

    /**
     * Same pattern; removing the last SLA entry resets the field to null.
     */
    private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;

    public KpiUiViewResultSla[] getKpiUiViewResultSlas() {
        Set<KpiUiViewResultSla> returnObjects = new LinkedHashSet<KpiUiViewResultSla>();

        loadCollection();

        if (m_reverseKpiUiViewResultSlaCache != null) {
            synchronized (this) {
                if (m_reverseKpiUiViewResultSlaCache != null) {
                    returnObjects.addAll(m_reverseKpiUiViewResultSlaCache);
                }
            }
        }


        return returnObjects.toArray(new KpiUiViewResultSla[0]);
    }
    public void addRefKpiUiViewResultSla(KpiUiViewResultSla addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiUiViewResultSlaCache == null) { synchronized(this) { if (m_reverseKpiUiViewResultSlaCache == null) m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>(); } }
        synchronized (this) {
            m_reverseKpiUiViewResultSlaCache.add(addObj);
        }
    }

    void removeRefKpiUiViewResultSla(KpiUiViewResultSla removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiUiViewResultSlaCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiUiViewResultSlaCache == null) {
                return;
            }

            m_reverseKpiUiViewResultSlaCache.remove(removeObj);
            if (m_reverseKpiUiViewResultSlaCache.isEmpty()) {
                m_reverseKpiUiViewResultSlaCache = null;
            }
        }
    }

    /**
     * Monitor results follow the same lazy, null-when-empty rule as every other cache in this
     * class.
     */
    private Collection<MonitorResult> m_reverseMonitorResultCache = null;

    public MonitorResult[] getMonitorResults() {
        Set<MonitorResult> returnObjects = new LinkedHashSet<MonitorResult>();

        loadCollection();

        if (m_reverseMonitorResultCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResult[0]);
    }
    public void addRefMonitorResult(MonitorResult addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultCache == null) { synchronized(this) { if (m_reverseMonitorResultCache == null) m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>(); } }
        synchronized (this) {
            m_reverseMonitorResultCache.add(addObj);
        }
    }

    void removeRefMonitorResult(MonitorResult removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultCache == null) {
                return;
            }

            m_reverseMonitorResultCache.remove(removeObj);
            if (m_reverseMonitorResultCache.isEmpty()) {
                m_reverseMonitorResultCache = null;
            }
        }
    }

    /**
     * Same rules. An incident that is removed and then added again moves to the end of the
     * iteration order, because removal forgets its first position.
     */
    private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;

    public MonitorResultIncident[] getMonitorResultIncidents() {
        Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();

        loadCollection();

        if (m_reverseMonitorResultIncidentCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultIncidentCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultIncidentCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResultIncident[0]);
    }
    public void addRefMonitorResultIncident(MonitorResultIncident addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultIncidentCache == null) { synchronized(this) { if (m_reverseMonitorResultIncidentCache == null) m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>(); } }
        synchronized (this) {
            m_reverseMonitorResultIncidentCache.add(addObj);
        }
    }

    void removeRefMonitorResultIncident(MonitorResultIncident removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultIncidentCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultIncidentCache == null) {
                return;
            }

            m_reverseMonitorResultIncidentCache.remove(removeObj);
            if (m_reverseMonitorResultIncidentCache.isEmpty()) {
                m_reverseMonitorResultIncidentCache = null;
            }
        }
    }

    /**
     * Same lazily created set; getMonitorResultIndicators copies it while holding the lock.
     */
    private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;

    public MonitorResultIndicator[] getMonitorResultIndicators() {
        Set<MonitorResultIndicator> returnObjects = new LinkedHashSet<MonitorResultIndicator>();

        loadCollection();

        if (m_reverseMonitorResultIndicatorCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultIndicatorCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultIndicatorCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResultIndicator[0]);
    }
    public void addRefMonitorResultIndicator(MonitorResultIndicator addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultIndicatorCache == null) { synchronized(this) { if (m_reverseMonitorResultIndicatorCache == null) m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>(); } }
        synchronized (this) {
            m_reverseMonitorResultIndicatorCache.add(addObj);
        }
    }

    void removeRefMonitorResultIndicator(MonitorResultIndicator removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultIndicatorCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultIndicatorCache == null) {
                return;
            }

            m_reverseMonitorResultIndicatorCache.remove(removeObj);
            if (m_reverseMonitorResultIndicatorCache.isEmpty()) {
                m_reverseMonitorResultIndicatorCache = null;
            }
        }
    }

    /**
     * Same lazy creation and null-on-empty reset as the caches above.
     */
    private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;

    public MonitorResultSla[] getMonitorResultSlas() {
        Set<MonitorResultSla> returnObjects = new LinkedHashSet<MonitorResultSla>();

        loadCollection();

        if (m_reverseMonitorResultSlaCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultSlaCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultSlaCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResultSla[0]);
    }
    public void addRefMonitorResultSla(MonitorResultSla addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultSlaCache == null) { synchronized(this) { if (m_reverseMonitorResultSlaCache == null) m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>(); } }
        synchronized (this) {
            m_reverseMonitorResultSlaCache.add(addObj);
        }
    }

    void removeRefMonitorResultSla(MonitorResultSla removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultSlaCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultSlaCache == null) {
                return;
            }

            m_reverseMonitorResultSlaCache.remove(removeObj);
            if (m_reverseMonitorResultSlaCache.isEmpty()) {
                m_reverseMonitorResultSlaCache = null;
            }
        }
    }

    /**
     * Same pattern; removeRefMonitorResultStep is package-private like the other removers.
     */
    private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;

    public MonitorResultStep[] getMonitorResultSteps() {
        Set<MonitorResultStep> returnObjects = new LinkedHashSet<MonitorResultStep>();

        loadCollection();

        if (m_reverseMonitorResultStepCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultStepCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultStepCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResultStep[0]);
    }
    public void addRefMonitorResultStep(MonitorResultStep addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultStepCache == null) { synchronized(this) { if (m_reverseMonitorResultStepCache == null) m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>(); } }
        synchronized (this) {
            m_reverseMonitorResultStepCache.add(addObj);
        }
    }

    void removeRefMonitorResultStep(MonitorResultStep removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultStepCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultStepCache == null) {
                return;
            }

            m_reverseMonitorResultStepCache.remove(removeObj);
            if (m_reverseMonitorResultStepCache.isEmpty()) {
                m_reverseMonitorResultStepCache = null;
            }
        }
    }


}
