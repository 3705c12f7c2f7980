package com.mc.common.dos;

import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.ResourceBundle;
import com.mc.obmodel.ResourceCategory;
import com.mc.obmodel.ResourceInstance;
import com.mc.obmodel.ResourceInstanceDeviceType;
import com.mc.obmodel.ResourceLibrary;
import com.mc.obmodel.ResourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class whose primary purpose is to calculate certain relationships
 * between resource objects in the data model.
 *
 * @see  ResourceID
 *
 */
public class ResourceFinder
{
    /**
     * Keyed by device type ID, then by resource instance ID. Only calculateCachedMaps fills it, so
     * it reflects the data as of the last call and is read only when useSavedMap is true.
     */
    private static Map<Integer,Map<Integer,ResourceInstance>> s_cachedDeviceTypeResourceInstanceMap =
                                                              new HashMap<Integer,Map<Integer,ResourceInstance>>();
    /**
     * Keyed by resource instance ID, then by device type ID, pointing at the link object between
     * the two.
     */
    private static Map<Integer,Map<Integer,ResourceInstanceDeviceType>> s_cachedResourceInstanceDeviceTypeMap =
                                                                        new HashMap<Integer,Map<Integer,ResourceInstanceDeviceType>>();
    /**
     * Each bundle maps to the instance array it had when the cache was last calculated.
     */
    private static Map<ResourceBundle,ResourceInstance[]> s_cachedResourceInstanceMap =
                                                          new HashMap<ResourceBundle,ResourceInstance[]>();
    
    /**
     * Calculates and saves certain resource maps for reuse.
     *
     */
    public static void calculateCachedMaps(DataAccess dataAccess)
    {
        // Both ID maps are cleared and refilled in a single pass over the tracked links.
        createResourceInstanceDeviceTypeMaps(s_cachedResourceInstanceDeviceTypeMap, 
                                             s_cachedDeviceTypeResourceInstanceMap, 
                                             dataAccess);
        createResourceInstanceMap(s_cachedResourceInstanceMap, dataAccess);
    }
    
    /**
     * Creates the resource instance/device type and device type/resource instance maps.
     *
     */
    private static void createResourceInstanceDeviceTypeMaps(Map<Integer,Map<Integer,ResourceInstanceDeviceType>> instancemap,
                                                             Map<Integer,Map<Integer,ResourceInstance>> devicemap,
                                                             DataAccess dataAccess)
    {
        // Either map may be null, which skips that side. The private get helpers use this to build
        // only the map they need.
        int instancekey, devicekey;
        if (instancemap != null)
            instancemap.clear();
        if (devicemap != null)
            devicemap.clear();
        for (ResourceInstanceDeviceType resIntDevType : dataAccess.getTrackingObjects(ResourceInstanceDeviceType.class))
        {
            instancekey = resIntDevType.getResourceInstanceID();
            if (instancemap != null)
            {
                // The inner key is the device type ID, so a second link with the same instance and
                // device type replaces the first.
                if (instancemap.containsKey(instancekey))
                {
                    instancemap.get(instancekey).put(resIntDevType.getDeviceTypeID(),resIntDevType);
                }
                else
                {
                    Map<Integer, ResourceInstanceDeviceType> temp = new HashMap<Integer, ResourceInstanceDeviceType>();
                    temp.put(resIntDevType.getDeviceTypeID(),resIntDevType);
                    instancemap.put(instancekey, temp);
                }
            }
            devicekey = resIntDevType.getDeviceTypeID();
            if (devicemap != null)
            {
                if (devicemap.containsKey(devicekey))
                {
                    // The inner key is the instance ID, so a repeated instance under the same
                    // device type replaces the earlier entry.
                    devicemap.get(devicekey).put(resIntDevType.getResourceInstanceID(),
                            			         resIntDevType.getResourceInstance());
                }
                else
                {
                    Map<Integer, ResourceInstance> temp = new HashMap<Integer, ResourceInstance>();
                    temp.put(resIntDevType.getResourceInstanceID(),resIntDevType.getResourceInstance());
                    devicemap.put(devicekey, temp);
                }
            }
        }
    }

    /**
     * Creates the resource bundle/resource instance map.
     *
     */
    private static void createResourceInstanceMap(Map<ResourceBundle,ResourceInstance[]> map,
            									  DataAccess dataAccess)
    {
        // Cleared first so that bundles no longer tracked drop out of the map.
        map.clear();
        for (ResourceBundle resBundle : dataAccess.getTrackingObjects(ResourceBundle.class))
        {
            map.put(resBundle,resBundle.getResourceInstances());
        }
    }
    
    /**
     * Find resource bundles by name and resource type ID.
     *
     * @param name Name of target resource bundle.
     * @param typeId Resource type ID of target resource.
     * @return Target resource bundle if found; otherwise, null.
     */
    public static ResourceBundle findByNameAndTypeId(String name, int typeId,
    		DataAccess da) 
    {
		// Returns the first match in library, category, then bundle order. Names compare
		// case-insensitively, and name must not be null.
		ResourceLibrary[] customerLibraries = da.getCustomer().getResourceLibrarys();
		for (ResourceLibrary resourceLibrary : customerLibraries)
		{
			ResourceCategory[] resourceCategories = resourceLibrary.getResourceCategorys();
			for (ResourceCategory resourceCategory : resourceCategories)
			{
				ResourceBundle[] resourceBundles = resourceCategory.getResourceBundles();
				for (ResourceBundle resBundle : resourceBundles)
				{
					if((resBundle.getResourceTypeID()==typeId)&&
							(name.equalsIgnoreCase(resBundle.getName())))
					{
						return resBundle;
					}
				}
			}
		}
		return null;
	}

    /**
     * Look through all resource bundles and find the one with
     * the given library name, resource name, resource ID, and 
     * resource category
     * 
     * @param libraryName name of the library containing desired
     * resource
     * @param resourceName name of the desired resource
     * @param resourceID ID of the resource type desired
     * @param resourceCategory category containing desired resource
     * @param da dataAccess object to search through
     * @return desired ResourceBundle returned if found,
     * null otherwise
     */
    public static ResourceBundle findByNameTypeAndCategory(
    		String libraryName,
    		String resourceName,
    		ResourceID resourceID,
    		String resourceCategory,
    		DataAccess da)
    {
		// if we want a resource directly under a library
    	// return the first one we find with the name we want
    	if((resourceCategory == null)||
    			(resourceCategory.trim().length() <= 0))
    	{
    		// A null or blank category means only bundles of this type that have no category
    		// (category ID <= 0) qualify. libraryName is not used in this branch.
    		ResourceType resType = da.findObject(ResourceType.class, resourceID.id);
    		for(ResourceBundle resBundle : resType.getResourceBundles())
    		{
    			if(resourceName.equalsIgnoreCase(resBundle.getName()) &&
    					(resBundle.getResourceCategoryID() <= 0))
    			{
    				return resBundle;
    			}
    		}
    	}
    	else	// else we want a resource in a category
    	{
    			// A bundle qualifies only when library, category and bundle names all match
    			// case-insensitively and the type ID matches exactly.
    			for(ResourceLibrary resLibrary :
    				da.getCustomer().getResourceLibrarys())
    			{
    				if(resLibrary.getName().equalsIgnoreCase(
    						libraryName))
    				{
    					for(ResourceCategory resCategory : 
    						resLibrary.getResourceCategorys())
    					{
    						if(resourceCategory.equalsIgnoreCase(
    								resCategory.getCategoryname()))
    						{
    							for(ResourceBundle resBundle : 
    								resCategory.getResourceBundles())
    							{
    								if(resourceName.equalsIgnoreCase(
    										resBundle.getName()) &&
    										(resourceID.id ==
    											resBundle.getResourceTypeID()))
    								{
    									return resBundle;
    								}
    							}
    						}
    					}
    				}
    			}
    	}
    	return null;
    }
    
	/**
	 * Looks through a Resource Bundle's instances to find the Resource Instance Device Type
	 * specific to a device type.  Returns null if not found.
	 * @param resBundle ResourceBundle to search through.
	 * @param deviceTypeId ID of device type desired.
	 * @return Returns ResourceInstanceDeviceType specific to the desired device type.
	 */
	public static ResourceInstanceDeviceType findResourceInstanceDeviceTypeByDeviceType(
			ResourceBundle resBundle, int deviceTypeId, boolean useSavedMap)
	{
		// With useSavedMap false, both maps are rebuilt from the bundle's DataAccess on every
		// call, which scans all tracked links and bundles.
		Map<Integer,Map<Integer,ResourceInstanceDeviceType>> map = (useSavedMap ?
				s_cachedResourceInstanceDeviceTypeMap :
				getResourceInstanceDeviceTypeMap(resBundle.getDataAccess()));
		Map<ResourceBundle,ResourceInstance[]> instanceMap = (useSavedMap ?
				s_cachedResourceInstanceMap :
				getResourceInstanceMap(resBundle.getDataAccess()));

		// Instances are checked in bundle order, and the first one linked to the device type
		// supplies the result.
		ResourceInstance[] resourceInstances = instanceMap.get(resBundle);
		if (resourceInstances == null)
			return null;
		for (ResourceInstance resInstance : resourceInstances)
		{
			Map<Integer, ResourceInstanceDeviceType> deviceMap = map.get(resInstance.getID());
			if ((deviceMap != null) && (deviceMap.containsKey(deviceTypeId)))
			{
				return deviceMap.get(deviceTypeId);
			}
		}
		return null;
	}
	
	/**
	 * Looks through a Resource Bundle's instances for an Instance that has
	 * a device specific to a device type.  Returns null if not found.
	 * @param resBundle ResourceBundle to search through.
	 * @param deviceTypeId ID of device type desired.
	 * @return Returns ResourceInstance having a particular device type.
	 */
	public static ResourceInstance findResourceInstanceHavingDevice(
			ResourceBundle resBundle, int deviceTypeId, DataAccess dataAccess)
	{
		return findResourceInstanceHavingDevice(resBundle, deviceTypeId, false, dataAccess);
	}

	/**
	 * Looks through a Resource Bundle's instances for an Instance that has
	 * a device specific to a device type.  Returns null if not found.
	 * @param resBundle ResourceBundle to search through.
	 * @param deviceTypeId ID of device type desired.
	 * @return Returns ResourceInstance having a particular device type.
	 */
	public static ResourceInstance findResourceInstanceHavingDevice(
			ResourceBundle resBundle, int deviceTypeId, boolean useSavedMap, DataAccess dataAccess)
	{
		Map<Integer,Map<Integer,ResourceInstanceDeviceType>> map = (useSavedMap ?
				s_cachedResourceInstanceDeviceTypeMap :
				getResourceInstanceDeviceTypeMap(dataAccess));

		// The saved path takes the instance array from the cache, so a bundle added after the last
		// calculation yields null here. The other path reads the bundle directly.
		ResourceInstance[] resourceInstances =
			useSavedMap ? s_cachedResourceInstanceMap.get(resBundle) : resBundle.getResourceInstances();
		if (resourceInstances == null)
			return null;
		for (ResourceInstance resInstance : resourceInstances)
		{
			Map<Integer, ResourceInstanceDeviceType> resMap = map.get(resInstance.getID());
			// A key mapped to null counts the same as a missing key.
			if ((resMap != null) && (resMap.get(deviceTypeId) != null))
				return resInstance;
		}
		return null;
	}
	
	/**
	 * Finds all the resource instances that have a certain device type id.
	 * @param deviceTypeId ID of the device type desired.
	 * @return Returns set of ResourceInstances that have the device.
	 */
	public static Set<ResourceInstance> findResourceInstancesHavingDevice(int deviceTypeId,
			boolean useSavedMap, DataAccess dataAccess)
	{
		Map<Integer,Map<Integer,ResourceInstance>> map = (useSavedMap ?
				s_cachedDeviceTypeResourceInstanceMap :
				getDeviceTypeResourceInstanceMap(dataAccess));
	    
		// Always a new set, empty when no instance links to the device type, so callers can change
		// it without touching the map.
		Set<ResourceInstance> resourceInstances = new HashSet<ResourceInstance>();
		if (map.get(deviceTypeId) != null)
		{
			resourceInstances.addAll(map.get(deviceTypeId).values());
		}

		return resourceInstances;
	}
	
	/**
	 * Finds a variation of the name that does not already exist
	 * 
	 * @param baseName original name to check
	 * @param resourceTypeId The ID of the current resource type for which to search
	 * @return a name that is the base name plus the smallest instance number
	 */
	public static String getNextAvailableName(String baseName, int resourceTypeId, DataAccess dataAccess)
	{
		String retVal = baseName;
		int i = 0;
		
		// The base name is tried first, then suffixes from 1 upward. If "Logo" and "Logo1" exist
		// for the type, the result is "Logo2". Each attempt searches the whole customer library
		// tree.
		while(findByNameAndTypeId(retVal, resourceTypeId, dataAccess) != null)
		{
			retVal = baseName + ++i;
		}
		
		return retVal;
	}
	
	/**
	 * Returns the first tracked device whose type matches, or null if none does.
	 */
	public static Device findDeviceForDeviceType(int deviceType, DataAccess dataAccess)
	{
		for (Device device : dataAccess.getTrackingObjects(Device.class))
		{
			if (device.getDeviceTypeID() == deviceType)
				return device;
		}
		return null;
	}
	
	public static Map<ResourceInstanceDeviceType, Device> findDeviceMapForDeviceTypes(ResourceBundle resBundle, DataAccess dataAccess)
	{
		ArrayList<ResourceInstanceDeviceType> ridt = new ArrayList<ResourceInstanceDeviceType>();
		
		// Collects the links of every instance in the bundle into one list.
		for(ResourceInstance ri : resBundle.getResourceInstances())
		{
			for(ResourceInstanceDeviceType type : ri.getResourceInstanceDeviceTypes())
			{
				ridt.add(type);
			}
		}

		return findDeviceMapForDeviceTypes(ridt, dataAccess); 
	}
	
	public static Map<ResourceInstanceDeviceType, Device> findDeviceMapForDeviceTypes(ResourceInstance resInstance, DataAccess dataAccess)
	{
		ArrayList<ResourceInstanceDeviceType> ridt = new ArrayList<ResourceInstanceDeviceType>();
		
		for(ResourceInstanceDeviceType type : resInstance.getResourceInstanceDeviceTypes())
		{
			ridt.add(type);
		}
		return findDeviceMapForDeviceTypes(ridt, dataAccess); 
	}
	
	public static Map<ResourceInstanceDeviceType, Device> findDeviceMapForDeviceTypes(List<ResourceInstanceDeviceType> deviceTypes, DataAccess dataAccess)
	{
		// Keyed by device type ID, so when two links share a device type only the later one can
		// receive a device.
		Map<Integer, ResourceInstanceDeviceType> deviceTypeMap = new HashMap<Integer, ResourceInstanceDeviceType>();
		Map<ResourceInstanceDeviceType, Device> returnMap = new HashMap<ResourceInstanceDeviceType, Device>();
		
		for(ResourceInstanceDeviceType deviceType : deviceTypes)
		{
			deviceTypeMap.put(deviceType.getDeviceTypeID(), deviceType);
		}
		
		// Each newly matched device type decrements the counter, and the scan returns once it reaches zero.
		// A later device of an already matched type replaces the earlier one in the result. An
		// empty list leaves the counter at 0, so every device is scanned and an empty map is
		// returned.
		int deviceTypeMapCntr = deviceTypeMap.size();
		for (Device device : dataAccess.getTrackingObjects(Device.class))
		{
			ResourceInstanceDeviceType resDeviceType = deviceTypeMap.get(device.getDeviceTypeID());
			if(resDeviceType != null)
			{
				if(returnMap.put(resDeviceType, device) == null && --deviceTypeMapCntr <= 0)
				{
					return returnMap;
				}
			}
		}
		return returnMap;
	}

    /**
     * Passes null for the device-keyed side so only the instance-keyed map is built.
     */
    private static Map<Integer,Map<Integer,ResourceInstanceDeviceType>> getResourceInstanceDeviceTypeMap(DataAccess dataAccess)
    {
    	Map<Integer,Map<Integer,ResourceInstanceDeviceType>> map =
    		new HashMap<Integer,Map<Integer,ResourceInstanceDeviceType>>();
    	createResourceInstanceDeviceTypeMaps(map, null, dataAccess);
    	return map;
    }

    /**
     * Passes null for the instance-keyed side so only the device-keyed map is built.
     */
    private static Map<Integer,Map<Integer,ResourceInstance>> getDeviceTypeResourceInstanceMap(DataAccess dataAccess)
    {
    	Map<Integer,Map<Integer,ResourceInstance>> map =
    		new HashMap<Integer,Map<Integer,ResourceInstance>>();
    	createResourceInstanceDeviceTypeMaps(null, map, dataAccess);
    	return map;
    }

    private static Map<ResourceBundle,ResourceInstance[]> getResourceInstanceMap(DataAccess dataAccess)
    {
        Map<ResourceBundle,ResourceInstance[]> map = 
        		new HashMap<ResourceBundle,ResourceInstance[]>();
        createResourceInstanceMap(map, dataAccess);
        return map;
    }

}
