package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This is a data object keyed by an int ID. Per-field modified flags decide what toNetObject
 * sends. It holds one reference to a KpiAnalysisPlugin and caches reverse refs from four child
 * types.
 */
public class KpiParameter extends DataObject
{

    public KpiParameter(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    public KpiParameter(DataAccess dataAccess, DataCollection parentCollection, 
                        boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    public KpiParameter(KpiParameter primaryObject)
    {
        super(primaryObject);
    }
    @Override
    protected void markModified(DataTransaction joinTransaction) 
    { 
        // Only the primary object is marked, only on its first change, and never while it is new.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    protected String m_uiDisplay = null;

    // ID field
    private int m_id = 0;
    private boolean m_idModified;
    // IsConfig field
    private boolean m_isConfig = false;
    private boolean m_isConfigModified;
    // IsEnabledByDefault field
    private boolean m_isEnabledByDefault = false;
    private boolean m_isEnabledByDefaultModified;
    // IsPrimary field
    private boolean m_isPrimary = false;
    private boolean m_isPrimaryModified;
    // IsSecondary field
    private boolean m_isSecondary = false;
    private boolean m_isSecondaryModified;
    // KpiAnalysisPlugin field
    private int m_kpiAnalysisPluginId = 0;
    private boolean m_kpiAnalysisPluginIdModified;
    private KpiAnalysisPlugin m_kpiAnalysisPlugin = null;
    // MaxValue field
    private double m_maxValue = 0.0;
    private boolean m_maxValueModified;
    // MinValue field
    private double m_minValue = 0.0;
    private boolean m_minValueModified;
    // Name field
    private String m_name = null;
    private boolean m_nameModified;

    @Override
    protected void markAllModifiedFlags()
    {
        // mark all fields as modified to ensure the client gets all data
        m_idModified = true;
        m_isConfigModified = true;
        m_isEnabledByDefaultModified = true;
        m_isPrimaryModified = true;
        m_isSecondaryModified = true;
        m_kpiAnalysisPluginIdModified = true;
        m_maxValueModified = true;
        m_minValueModified = true;
        m_nameModified = true;
    }
    @Override
    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_isConfigModified = false;
        m_isEnabledByDefaultModified = false;
        m_isPrimaryModified = false;
        m_isSecondaryModified = false;
        m_kpiAnalysisPluginIdModified = false;
        m_maxValueModified = false;
        m_minValueModified = false;
        m_nameModified = false;
    }

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }
    @Override
    public void setIDString(String newID)
    {
        // A non-numeric string throws NumberFormatException from Integer.valueOf.
        setID(Integer.valueOf(newID));
    }
    @Override
    public int getObjectID()
    {
        return getID();
    }
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    public int getID()
    {
        // ID 0 means no server ID yet. The temp ID is returned so the object still has an
        // identity.
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue)
    {
        // The ID changes between unTrackObject and trackObject below, so the object is registered
        // again under its new value.
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }
        // Server-assigned IDs skip the modified check here. When an object with a negative temp ID
        // and no real ID gets a positive value, the flag keeps its old state. For example, temp ID
        // -5, m_id 0 and newValue 42 leave m_idModified as it was. Every other assignment goes
        // through checkModified.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) 
        {
            m_idModified = checkModified(m_id, newValue, m_idModified); 
        }
        m_id = newValue;
        if (m_id > 0)
        {
            // Waiters on the ID latch are released only once a positive ID exists.
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public boolean getIsConfig()
    {
        return m_isConfig;
    }

    public void setIsConfig(boolean newValue)
    {
        m_isConfigModified = checkModified(m_isConfig, newValue, m_isConfigModified); 
        m_isConfig = newValue;
    }

    public boolean getIsEnabledByDefault()
    {
        return m_isEnabledByDefault;
    }

    public void setIsEnabledByDefault(boolean newValue)
    {
        m_isEnabledByDefaultModified = checkModified(m_isEnabledByDefault, newValue, m_isEnabledByDefaultModified); 
        m_isEnabledByDefault = newValue;
    }

    public boolean getIsPrimary()
    {
        return m_isPrimary;
    }

    public void setIsPrimary(boolean newValue)
    {
        m_isPrimaryModified = checkModified(m_isPrimary, newValue, m_isPrimaryModified); 
        m_isPrimary = newValue;
    }

    public boolean getIsSecondary()
    {
        return m_isSecondary;
    }

    public void setIsSecondary(boolean newValue)
    {
        m_isSecondaryModified = checkModified(m_isSecondary, newValue, m_isSecondaryModified); 
        m_isSecondary = newValue;
    }

    /**
     * The loaded plugin's own ID takes precedence over the stored one.
     */
    public int getKpiAnalysisPluginID()
    {
        if (m_kpiAnalysisPlugin != null)
        {
            // if the object was loaded then return from that
            return m_kpiAnalysisPlugin.getID();
        }
        // if the object was not loaded then return the stored ID
        return m_kpiAnalysisPluginId;
    }

    public void setKpiAnalysisPluginID(int newValue)
    {
        // look up the referenced object among the loaded objects
        KpiAnalysisPlugin newObj = m_dataAccess.findObject(KpiAnalysisPlugin.class, newValue);
        // when in NEW mode we will mark modified only when the Ref object changes
        // - in all other modes, will always mark modified
        if (newValue <= 0 || m_kpiAnalysisPluginId >= 0 ||  newObj != m_kpiAnalysisPlugin) 
        {
            m_kpiAnalysisPluginIdModified = checkModified(m_kpiAnalysisPluginId, newValue, m_kpiAnalysisPluginIdModified); 
        }
        // Order matters here. The old plugin's reverse ref is dropped first, then any pending
        // entry under the old ID, and only then is the new link added. Setting the same loaded
        // object again leaves its reverse ref in place.
        if (m_kpiAnalysisPlugin != null && m_kpiAnalysisPlugin != newObj)
        {
            // reset the reverse ref of the previous ref object
            m_kpiAnalysisPlugin.removeRefKpiParameter(this);
        }
        if (newValue != m_kpiAnalysisPluginId)
        {
            // remove the previous unloaded ref since no longer needed
            removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        }
        // set the reverse ref on the new ref object
        // if the referenced object is null then track as unloaded
        if (newObj != null)
        {
            newObj.addRefKpiParameter(this);
            removeUnloadedKpiAnalysisPluginRef(newValue);
        }
        else
        {
            // If the plugin is not loaded yet, this parameter waits in the shared registry under
            // newValue. getAndClearUnloadedKpiAnalysisPluginRefs connects it when that plugin
            // loads.
            addUnloadedKpiAnalysisPluginRef(newValue);
        }
        m_kpiAnalysisPlugin = newObj;
        m_kpiAnalysisPluginId = newValue;
    }

    public KpiAnalysisPlugin getKpiAnalysisPlugin()
    {
        if (m_kpiAnalysisPlugin != null)
        {
            return m_kpiAnalysisPlugin;
        }
        return null;
    }

    public void setKpiAnalysisPlugin(KpiAnalysisPlugin newValue)
    {
        // get the ID of the new object value
        int newID = 0;
        // A null plugin gives ID 0, and addUnloadedKpiAnalysisPluginRef ignores 0. Passing null
        // therefore clears the reference without registering anything.
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // when in NEW mode we will mark modified only when the Ref object changes
        // - in all other modes, will always mark modified
        if (newID <= 0 || m_kpiAnalysisPluginId >= 0 ||  newValue != m_kpiAnalysisPlugin) 
        {
            m_kpiAnalysisPluginIdModified = checkModified(m_kpiAnalysisPluginId, newID, m_kpiAnalysisPluginIdModified); 
        }
        if (m_kpiAnalysisPlugin != null && m_kpiAnalysisPlugin != newValue)
        {
            // reset the reverse ref of the previous ref object
            m_kpiAnalysisPlugin.removeRefKpiParameter(this);
        }
        if (m_kpiAnalysisPluginId != newID)
        {
            // remove the previous unloaded ref
            removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        }
        m_kpiAnalysisPluginId = newID;
        // if the new object value is valid then set the reverse ref
        // if the referenced object is null then track as unloaded
        if (newValue != null)
        {
            newValue.addRefKpiParameter(this);
            removeUnloadedKpiAnalysisPluginRef(newID);
        }
        else
        {
            addUnloadedKpiAnalysisPluginRef(newID);
        }
        m_kpiAnalysisPlugin = newValue;
    }

    // add to the list of Refs that are not loaded in memory
    void addUnloadedKpiAnalysisPluginRef(int refKpiAnalysisPluginID)
    {
        // The loaded reference is cleared first, even when nothing is registered because the ID is
        // 0 or this is not the primary object.
        m_kpiAnalysisPlugin = null;
        if (refKpiAnalysisPluginID == 0)
        {
            return;
        }
        // Only primary objects go into the shared registry, so copies never receive the plugin
        // when it loads.
        if (!isPrimaryObject())
        {
            return;
        }
        // The registry is shared by all instances of this DataAccess. It is guarded by the class
        // lock in every method that touches it.
        synchronized (KpiParameter.class)
        {
            if (m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs == null)
            {
                // The map is created on first use and set back to null once empty, so null means
                // no pending refs.
                m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs = new HashMap<Integer, Set<KpiParameter>>();
            }
            if (!m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.containsKey(refKpiAnalysisPluginID))
            {
                m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.put(refKpiAnalysisPluginID, new LinkedHashSet<KpiParameter>());
            }
            m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.get(refKpiAnalysisPluginID).add(this);
        }
    }

    // remove from the list of Refs that are not loaded in memory
    private void removeUnloadedKpiAnalysisPluginRef(int refKpiAnalysisPluginID)
    {
        if (refKpiAnalysisPluginID == 0)
        {
            return;
        }
        // This is a quick exit without the lock. The registry is checked again under the lock,
        // because another thread may have set it to null in between.
        if (m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs == null)
        {
            return;
        }
        synchronized (KpiParameter.class)
        {
            if (m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs != null && m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.containsKey(refKpiAnalysisPluginID))
            {
                m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.get(refKpiAnalysisPluginID).remove(this);
                if (m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.get(refKpiAnalysisPluginID).isEmpty())
                {
                    m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.remove(Integer.valueOf(refKpiAnalysisPluginID));
                }
                if (m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.isEmpty())
                {
                    m_dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs = null;
                }
            }
        }
    }

    // return and clear the list of Refs that are not loaded in memory
    static Collection<KpiParameter> getAndClearUnloadedKpiAnalysisPluginRefs(KpiAnalysisPlugin loadedKpiAnalysisPlugin)
    {
        // This is called when a KpiAnalysisPlugin loads. It removes the whole set waiting on that
        // plugin's ID and points each parameter at the plugin. It returns a new empty set when
        // none wait, so callers can always iterate.
        int loadedKpiAnalysisPluginID = loadedKpiAnalysisPlugin.getID();
        DataAccess dataAccess = loadedKpiAnalysisPlugin.getDataAccess();
        synchronized (KpiParameter.class)
        {
            if (dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs == null || !dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.containsKey(loadedKpiAnalysisPluginID))
            {
                return new LinkedHashSet<KpiParameter>();
            }
            Set<KpiParameter> refKpiParameters = dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.remove(Integer.valueOf(loadedKpiAnalysisPluginID));
            if (dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs.isEmpty())
            {
                dataAccess.s_KpiParameterUnloadedKpiAnalysisPluginRefs = null;
            }
            for (KpiParameter currKpiParameter : refKpiParameters)
            {
                currKpiParameter.m_kpiAnalysisPlugin = loadedKpiAnalysisPlugin;
            }
            return refKpiParameters;
        }
    }

    public double getMaxValue()
    {
        return m_maxValue;
    }

    public void setMaxValue(double newValue)
    {
        m_maxValueModified = checkModified(m_maxValue, newValue, m_maxValueModified); 
        m_maxValue = newValue;
    }

    public double getMinValue()
    {
        return m_minValue;
    }

    public void setMinValue(double newValue)
    {
        m_minValueModified = checkModified(m_minValue, newValue, m_minValueModified); 
        m_minValue = newValue;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {
        // Names are cut to 25 characters before comparing. A 30-character name stores its first
        // 25, and setting the same 30-character string again is not a change.
        if (newValue != null && newValue.length() > 25)
        {
            newValue = newValue.substring(0, 25);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified); 
        m_name = newValue;
    }

    // Collection of reverse dependencies
    private java.util.Collection<KpiGroupParameter> m_reverseKpiGroupParameterCache = null;
    // get reverse Refs from KpiGroupParameter
    public KpiGroupParameter[] getKpiGroupParameters()
    {
        // A copy is returned, so callers can iterate while the cache changes. With no refs the
        // array is empty, never null.
        java.util.Set<KpiGroupParameter> returnObjects = new java.util.LinkedHashSet<KpiGroupParameter>();
        if (m_reverseKpiGroupParameterCache != null)
        {
            synchronized (this)
            {
                if (m_reverseKpiGroupParameterCache != null)
                {
                    returnObjects.addAll(m_reverseKpiGroupParameterCache);
                }
            }
        }
        return returnObjects.toArray(new KpiGroupParameter[0]);
    }
    // add a reverse ref from KpiGroupParameter
    public void addRefKpiGroupParameter(KpiGroupParameter addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // Only primary objects are recorded as reverse refs.
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        // create the reverse cache on first use
        if (m_reverseKpiGroupParameterCache == null)
        {
            synchronized (this)
            {
                if (m_reverseKpiGroupParameterCache == null)
                {
                    m_reverseKpiGroupParameterCache = new java.util.LinkedHashSet<KpiGroupParameter>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseKpiGroupParameterCache == null)
            {
                m_reverseKpiGroupParameterCache = new java.util.LinkedHashSet<KpiGroupParameter>();
            }
            m_reverseKpiGroupParameterCache.add(addObj);
        }
    }
    // remove a reverse ref from KpiGroupParameter
    void removeRefKpiGroupParameter(KpiGroupParameter removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        // remove the object from the reverse cache
        if (m_reverseKpiGroupParameterCache != null)
        {
            synchronized (this)
            {
                if (m_reverseKpiGroupParameterCache != null)
                {
                    m_reverseKpiGroupParameterCache.remove(removeObj);
                    // An empty cache is set back to null, and the getter treats null as no refs.
                    if (m_reverseKpiGroupParameterCache.isEmpty())
                    {
                        m_reverseKpiGroupParameterCache = null;
                    }
                }
            }
        }
    }

    // Collection of reverse dependencies
    private java.util.Collection<KpiParameterConfig> m_reverseKpiParameterConfigCache = null;
    // get reverse Refs from KpiParameterConfig
    public KpiParameterConfig[] getKpiParameterConfigs()
    {
        java.util.Set<KpiParameterConfig> returnObjects = new java.util.LinkedHashSet<KpiParameterConfig>();
        if (m_reverseKpiParameterConfigCache != null)
        {
            synchronized (this)
            {
                if (m_reverseKpiParameterConfigCache != null)
                {
                    returnObjects.addAll(m_reverseKpiParameterConfigCache);
                }
            }
        }
        return returnObjects.toArray(new KpiParameterConfig[0]);
    }
    // add a reverse ref from KpiParameterConfig
    public void addRefKpiParameterConfig(KpiParameterConfig addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        // create the reverse cache on first use
        if (m_reverseKpiParameterConfigCache == null)
        {
            synchronized (this)
            {
                if (m_reverseKpiParameterConfigCache == null)
                {
                    m_reverseKpiParameterConfigCache = new java.util.LinkedHashSet<KpiParameterConfig>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseKpiParameterConfigCache == null)
            {
                m_reverseKpiParameterConfigCache = new java.util.LinkedHashSet<KpiParameterConfig>();
            }
            m_reverseKpiParameterConfigCache.add(addObj);
        }
    }
    // remove a reverse ref from KpiParameterConfig
    void removeRefKpiParameterConfig(KpiParameterConfig removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        // remove the object from the reverse cache
        if (m_reverseKpiParameterConfigCache != null)
        {
            synchronized (this)
            {
                if (m_reverseKpiParameterConfigCache != null)
                {
                    m_reverseKpiParameterConfigCache.remove(removeObj);
                    if (m_reverseKpiParameterConfigCache.isEmpty())
                    {
                        m_reverseKpiParameterConfigCache = null;
                    }
                }
            }
        }
    }

    // Collection of reverse dependencies
    private java.util.Collection<KpiThemeParameter> m_reverseKpiThemeParameterCache = null;
    // get reverse Refs from KpiThemeParameter
    public KpiThemeParameter[] getKpiThemeParameters()
    {
        java.util.Set<KpiThemeParameter> returnObjects = new java.util.LinkedHashSet<KpiThemeParameter>();
        if (m_reverseKpiThemeParameterCache != null)
        {
            synchronized (this)
            {
                if (m_reverseKpiThemeParameterCache != null)
                {
                    returnObjects.addAll(m_reverseKpiThemeParameterCache);
                }
            }
        }
        return returnObjects.toArray(new KpiThemeParameter[0]);
    }
    // add a reverse ref from KpiThemeParameter
    public void addRefKpiThemeParameter(KpiThemeParameter addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        // create the reverse cache on first use
        if (m_reverseKpiThemeParameterCache == null)
        {
            synchronized (this)
            {
                if (m_reverseKpiThemeParameterCache == null)
                {
                    m_reverseKpiThemeParameterCache = new java.util.LinkedHashSet<KpiThemeParameter>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseKpiThemeParameterCache == null)
            {
                m_reverseKpiThemeParameterCache = new java.util.LinkedHashSet<KpiThemeParameter>();
            }
            m_reverseKpiThemeParameterCache.add(addObj);
        }
    }
    // remove a reverse ref from KpiThemeParameter
    void removeRefKpiThemeParameter(KpiThemeParameter removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        // remove the object from the reverse cache
        if (m_reverseKpiThemeParameterCache != null)
        {
            synchronized (this)
            {
                if (m_reverseKpiThemeParameterCache != null)
                {
                    m_reverseKpiThemeParameterCache.remove(removeObj);
                    if (m_reverseKpiThemeParameterCache.isEmpty())
                    {
                        m_reverseKpiThemeParameterCache = null;
                    }
                }
            }
        }
    }

    // Collection of reverse dependencies
    private java.util.Collection<VideoResultKpi> m_reverseVideoResultKpiCache = null;
    // get reverse Refs from VideoResultKpi
    public VideoResultKpi[] getVideoResultKpis()
    {
        java.util.Set<VideoResultKpi> returnObjects = new java.util.LinkedHashSet<VideoResultKpi>();
        if (m_reverseVideoResultKpiCache != null)
        {
            synchronized (this)
            {
                if (m_reverseVideoResultKpiCache != null)
                {
                    returnObjects.addAll(m_reverseVideoResultKpiCache);
                }
            }
        }
        return returnObjects.toArray(new VideoResultKpi[0]);
    }
    // add a reverse ref from VideoResultKpi
    public void addRefVideoResultKpi(VideoResultKpi addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        // create the reverse cache on first use
        if (m_reverseVideoResultKpiCache == null)
        {
            synchronized (this)
            {
                if (m_reverseVideoResultKpiCache == null)
                {
                    m_reverseVideoResultKpiCache = new java.util.LinkedHashSet<VideoResultKpi>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseVideoResultKpiCache == null)
            {
                m_reverseVideoResultKpiCache = new java.util.LinkedHashSet<VideoResultKpi>();
            }
            m_reverseVideoResultKpiCache.add(addObj);
        }
    }
    // remove a reverse ref from VideoResultKpi
    void removeRefVideoResultKpi(VideoResultKpi removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        // remove the object from the reverse cache
        if (m_reverseVideoResultKpiCache != null)
        {
            synchronized (this)
            {
                if (m_reverseVideoResultKpiCache != null)
                {
                    m_reverseVideoResultKpiCache.remove(removeObj);
                    if (m_reverseVideoResultKpiCache.isEmpty())
                    {
                        m_reverseVideoResultKpiCache = null;
                    }
                }
            }
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }
    @Override
    public void fromString(String name)
    {
        setName(name);
    }


    @Override
    public String toString()
    {
        // UI display text takes precedence over the name, and the name may be null.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return m_name;
    }

    // initialize all Refs
    @Override
    public void trackReferences()
    {
        // Pending reverse refs are collected under getID(), so this must run after the ID is set.
        // Only primary objects take part in reference tracking.
        if (!isPrimaryObject())
        {
            return;
        }
        // pick up the objects that referenced this one while it was not loaded
        for (KpiGroupParameter refKpiGroupParameter : KpiGroupParameter.getAndClearUnloadedKpiParameterRefs(this))
        {
            addRefKpiGroupParameter(refKpiGroupParameter);
        }
        // pick up the objects that referenced this one while it was not loaded
        for (KpiParameterConfig refKpiParameterConfig : KpiParameterConfig.getAndClearUnloadedKpiParameterRefs(this))
        {
            addRefKpiParameterConfig(refKpiParameterConfig);
        }
        // pick up the objects that referenced this one while it was not loaded
        for (KpiThemeParameter refKpiThemeParameter : KpiThemeParameter.getAndClearUnloadedKpiParameterRefs(this))
        {
            addRefKpiThemeParameter(refKpiThemeParameter);
        }
        // pick up the objects that referenced this one while it was not loaded
        for (VideoResultKpi refVideoResultKpi : VideoResultKpi.getAndClearUnloadedKpiParameterRefs(this))
        {
            addRefVideoResultKpi(refVideoResultKpi);
        }
        // The parent is resolved after the children are collected. If it is not loaded, this
        // object waits in the registry under the stored plugin ID.
        if (m_kpiAnalysisPlugin == null)
        {
            // see if the parent object has already been loaded
            m_kpiAnalysisPlugin = m_dataAccess.findObject(KpiAnalysisPlugin.class, m_kpiAnalysisPluginId);
        }
        // add this object to the parent or mark the parent as not loaded
        if (m_kpiAnalysisPlugin != null)
        {
            m_kpiAnalysisPlugin.addRefKpiParameter(this);
        }
        else
        {
            addUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        }
    }

    // uninitialize all Refs
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Each cache is detached under the lock and iterated outside it, so calls into other
        // objects are made without holding this object's lock.
        if (!isPrimaryObject())
        {
            return;
        }
        // remove all collection dependencies
        java.util.Collection<KpiGroupParameter> reverseKpiGroupParameterCache = new java.util.LinkedHashSet<KpiGroupParameter>();
        synchronized (this)
        {
            if (m_reverseKpiGroupParameterCache != null)
            {
                reverseKpiGroupParameterCache = m_reverseKpiGroupParameterCache;
                m_reverseKpiGroupParameterCache = null;
            }
        }
        // this object is being unloaded, mark the referencing objects' refs as unloaded
        if (unloadingObject)
        {
            // When unloading, each child is registered again as waiting on this ID, so reloading
            // this object reconnects them. Without unloading, the links are simply dropped.
            for (KpiGroupParameter reverseKpiGroupParameter : reverseKpiGroupParameterCache)
            {
                reverseKpiGroupParameter.addUnloadedKpiParameterRef(getID());
            }
        }
        // remove all collection dependencies
        java.util.Collection<KpiParameterConfig> reverseKpiParameterConfigCache = new java.util.LinkedHashSet<KpiParameterConfig>();
        synchronized (this)
        {
            if (m_reverseKpiParameterConfigCache != null)
            {
                reverseKpiParameterConfigCache = m_reverseKpiParameterConfigCache;
                m_reverseKpiParameterConfigCache = null;
            }
        }
        // this object is being unloaded, mark the referencing objects' refs as unloaded
        if (unloadingObject)
        {
            for (KpiParameterConfig reverseKpiParameterConfig : reverseKpiParameterConfigCache)
            {
                reverseKpiParameterConfig.addUnloadedKpiParameterRef(getID());
            }
        }
        // remove all collection dependencies
        java.util.Collection<KpiThemeParameter> reverseKpiThemeParameterCache = new java.util.LinkedHashSet<KpiThemeParameter>();
        synchronized (this)
        {
            if (m_reverseKpiThemeParameterCache != null)
            {
                reverseKpiThemeParameterCache = m_reverseKpiThemeParameterCache;
                m_reverseKpiThemeParameterCache = null;
            }
        }
        // this object is being unloaded, mark the referencing objects' refs as unloaded
        if (unloadingObject)
        {
            for (KpiThemeParameter reverseKpiThemeParameter : reverseKpiThemeParameterCache)
            {
                reverseKpiThemeParameter.addUnloadedKpiParameterRef(getID());
            }
        }
        // remove all collection dependencies
        java.util.Collection<VideoResultKpi> reverseVideoResultKpiCache = new java.util.LinkedHashSet<VideoResultKpi>();
        synchronized (this)
        {
            if (m_reverseVideoResultKpiCache != null)
            {
                reverseVideoResultKpiCache = m_reverseVideoResultKpiCache;
                m_reverseVideoResultKpiCache = null;
            }
        }
        // this object is being unloaded, mark the referencing objects' refs as unloaded
        if (unloadingObject)
        {
            for (VideoResultKpi reverseVideoResultKpi : reverseVideoResultKpiCache)
            {
                reverseVideoResultKpi.addUnloadedKpiParameterRef(getID());
            }
        }
        // remove object dependency
        if (m_kpiAnalysisPlugin != null)
        {
            // remove the object from the parent
            m_kpiAnalysisPlugin.removeRefKpiParameter(this);
            m_kpiAnalysisPlugin = null; 
        }
        // Any pending entry under the plugin ID is removed whether or not the plugin was loaded.
        removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
    }

    @Override
    protected void deleteCascade()
    {
        // cascade to children
        KpiGroupParameter []m_kpiParameterKpiGroupParameterList = getKpiGroupParameters();
        for (int index = 0; index < m_kpiParameterKpiGroupParameterList.length; ++index)
        {
            // only delete if the object has not already been marked deleted
            if (!m_kpiParameterKpiGroupParameterList[index].isDeletedObject())
            {
                m_kpiParameterKpiGroupParameterList[index].delete();
            }
        }
        // cascade to children
        KpiParameterConfig []m_kpiParameterKpiParameterConfigList = getKpiParameterConfigs();
        for (int index = 0; index < m_kpiParameterKpiParameterConfigList.length; ++index)
        {
            // only delete if the object has not already been marked deleted
            if (!m_kpiParameterKpiParameterConfigList[index].isDeletedObject())
            {
                m_kpiParameterKpiParameterConfigList[index].delete();
            }
        }
        // cascade to children
        KpiThemeParameter []m_kpiParameterKpiThemeParameterList = getKpiThemeParameters();
        for (int index = 0; index < m_kpiParameterKpiThemeParameterList.length; ++index)
        {
            // only delete if the object has not already been marked deleted
            if (!m_kpiParameterKpiThemeParameterList[index].isDeletedObject())
            {
                m_kpiParameterKpiThemeParameterList[index].delete();
            }
        }
        // cascade to children
        VideoResultKpi []m_kpiParameterVideoResultKpiList = getVideoResultKpis();
        for (int index = 0; index < m_kpiParameterVideoResultKpiList.length; ++index)
        {
            // only delete if the object has not already been marked deleted
            if (!m_kpiParameterVideoResultKpiList[index].isDeletedObject())
            {
                m_kpiParameterVideoResultKpiList[index].delete();
            }
        }
    }

    /**
     * Compares the unique id with the id of this object and returns true if they are equal.
     *
     * @param uniqueID
     *            the value to compare with
     * @return true if they are equal else false
     */
    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    /**
     * Compares the param with the id of this object and returns true if they are equal.
     *
     * @param thatObject
     *            the object to compare with this object
     * @return true if they are equal else false
     */
    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        }
        if (!(thatObject instanceof KpiParameter))
        {
            return false;
        }
        KpiParameter aObject = (KpiParameter) thatObject;
        // ensure both objects include the same server ref or both local refs (NEW objects)
        if (!matchObjectID(aObject.getID())
                && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() 
    {
        // equals matches on IDs that change when a temp ID is replaced by a server ID. A constant
        // hash keeps an object findable in hashed collections across that change, at the cost of
        // every instance sharing one bucket.
        return 0;
    }

    // update the internal objectID of a reference object
    // called when a NEW object is returned from the server
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        // update for ID's of this object
        if (m_objectTempID == objectTempID &&
                objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            // register that the ID was found in this object
            updatedObjectID = true;
        }
        // update for references to the KpiAnalysisPlugin parent
        if (objectType.equals(KpiAnalysisPlugin.class)
                && m_kpiAnalysisPluginId == objectTempID)
        {
            setKpiAnalysisPluginID(Integer.valueOf(objectNewID));
            // register that the ID was found in this object
            updatedObjectID = true;
        }
        // update the before-changed clone as well
        DataObject beforeChangedClone = m_beforeChangedClone; 
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // The copy is untracked without unloading, so its links are dropped rather than
            // registered again as pending.
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        // The copy is built against the primary. When this object is the primary, its flags are
        // copied as they are. Otherwise fromKpiParameter marks every field.
        KpiParameter cloneObj = new KpiParameter((KpiParameter) m_primaryObject);
        // copy the values and the modified flags
        cloneObj.fromKpiParameter(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromKpiParameter((KpiParameter) importObj, true);
    }

    public void fromKpiParameter(KpiParameter importObj, boolean copyIDs)
    {
        if (copyIDs)
        {
            // The temp ID is copied before setID runs, because setID reads m_objectTempID to
            // decide whether the change counts as modified.
            m_objectTempID = importObj.m_objectTempID;
            // getID returns the temp ID when no server ID exists. The positive test keeps that
            // value from being stored as m_id.
            if (importObj.getID() > 0)
            {
                this.setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        this.setIsConfig(importObj.getIsConfig());
        // Each setter above may set its own flag. The flag is then overwritten with the source's,
        // so the copy mirrors the source's flags exactly. The same applies to each pair below.
        m_isConfigModified = importObj.m_isConfigModified;
        this.setIsEnabledByDefault(importObj.getIsEnabledByDefault());
        m_isEnabledByDefaultModified = importObj.m_isEnabledByDefaultModified;
        this.setIsPrimary(importObj.getIsPrimary());
        m_isPrimaryModified = importObj.m_isPrimaryModified;
        this.setIsSecondary(importObj.getIsSecondary());
        m_isSecondaryModified = importObj.m_isSecondaryModified;
        this.setKpiAnalysisPluginID(importObj.getKpiAnalysisPluginID());
        m_kpiAnalysisPluginIdModified = importObj.m_kpiAnalysisPluginIdModified;
        this.setMaxValue(importObj.getMaxValue());
        m_maxValueModified = importObj.m_maxValueModified;
        this.setMinValue(importObj.getMinValue());
        m_minValueModified = importObj.m_minValueModified;
        this.setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        // When the source is not this object's primary, every field is flagged, so the next
        // toNetObject sends the whole object.
        if (importObj != m_primaryObject)
        {
            // if the import object is not this object's primary then mark all fields as modified
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // The object counts as new only while its first import runs. The flag is cleared at the
        // end of this method.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        // The ID is applied only when positive, so a message without a server ID keeps the current
        // ID or temp ID.
        if (importObj.getInt("ID") > 0)
        {
            this.setID(importObj.getInt("ID"));
        }
        // Absent fields keep their current values, so a message may carry only part of the object.
        if (importObj.contains("IsConfig"))
        {
            this.setIsConfig(importObj.getBool("IsConfig"));
        }
        if (importObj.contains("IsEnabledByDefault"))
        {
            this.setIsEnabledByDefault(importObj.getBool("IsEnabledByDefault"));
        }
        if (importObj.contains("IsPrimary"))
        {
            this.setIsPrimary(importObj.getBool("IsPrimary"));
        }
        if (importObj.contains("IsSecondary"))
        {
            this.setIsSecondary(importObj.getBool("IsSecondary"));
        }
        if (importObj.contains("KpiAnalysisPluginID"))
        {
            this.setKpiAnalysisPluginID(importObj.getInt("KpiAnalysisPluginID"));
        }
        if (importObj.contains("MaxValue"))
        {
            this.setMaxValue(importObj.getDouble("MaxValue"));
        }
        if (importObj.contains("MinValue"))
        {
            this.setMinValue(importObj.getDouble("MinValue"));
        }
        if (importObj.contains("Name"))
        {
            this.setName(importObj.getString("Name"));
        }
        // References are tracked after every field is read, so the received ID and plugin ID are
        // used.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {
        if (m_idModified)
        {
            // The temp ID goes out with the ID so a returned NEW object can be matched through
            // updateObjectID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        // Only fields flagged as modified are written, so clearModifiedFlags leads to an export
        // with no field values.
        if (m_isConfigModified)
        {
            exportObj.putBool("IsConfig", m_isConfig);
        }
        if (m_isEnabledByDefaultModified)
        {
            exportObj.putBool("IsEnabledByDefault", m_isEnabledByDefault);
        }
        if (m_isPrimaryModified)
        {
            exportObj.putBool("IsPrimary", m_isPrimary);
        }
        if (m_isSecondaryModified)
        {
            exportObj.putBool("IsSecondary", m_isSecondary);
        }
        if (m_kpiAnalysisPluginIdModified)
        {
            exportObj.putInt("KpiAnalysisPluginID", m_kpiAnalysisPluginId);
        }
        if (m_maxValueModified)
        {
            exportObj.putDouble("MaxValue", m_maxValue);
        }
        if (m_minValueModified)
        {
            exportObj.putDouble("MinValue", m_minValue);
        }
        if (m_nameModified)
        {
            exportObj.putString("Name", m_name);
        }
    }
}
