package com.mc.common.dos;

import com.mc.common.DataNode;
import com.mc.common.Log;
import com.mc.common.ParserException;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.Device;
import com.mc.obmodel.ResourceBundle;
import com.mc.obmodel.ResourceBundleParameter;
import com.mc.obmodel.ResourceInstance;
import com.mc.obmodel.Script;
import com.mc.obmodel.ScriptDevice;
import com.mc.obmodel.ScriptElement;
import com.mc.obmodel.Scriptset;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Static helpers for classifying resources and collecting macro scriptsets and parameters.
 */
public class ResourceUtil
{
	
	/*
	 *  What is a 'Macro' resource type?
	 *  ========================
	 *  1. A ResourceInstance that belongs to a ResourceBundle with a ResourceTypeID of 4 (Macro)
	 *  2. A ResourceInstance that belongs to a ResourceBundle and has a parent/child association with a Scriptset.
	 */
		
		// -------- ResourceBundle static methods --------

	public static List<ResourceBundle> getMacroResourceBundles(DataAccess dataAccess, boolean sort)
	{
		List<ResourceBundle> resourceBundleList = new ArrayList<ResourceBundle>();
		ResourceBundle[] resourceBundles = dataAccess.getTrackingObjects(ResourceBundle.class);
		// Sorting happens before filtering so that the returned list keeps the sorted order.
		if (sort)
			DataObject.sort(resourceBundles);
		for (ResourceBundle resourceBundle : resourceBundles)
			if (isMacro(resourceBundle))
				resourceBundleList.add(resourceBundle);

		return resourceBundleList;
	}
	
	// -------- ResourceBundle instance methods ------------
	
	public static List<Scriptset> getMacroScriptsets(ResourceBundle resourceBundle)
	{
		List<Scriptset> scriptsetList = new ArrayList<Scriptset>();
		// A bundle that is not a macro yields an empty list, never null.
		if (resourceBundle.getResourceTypeID() == ResourceID.MACRO.id)
			for (ResourceInstance resInstance : resourceBundle.getResourceInstances())
				for (Scriptset scriptset : resInstance.getScriptsets())
					scriptsetList.add(scriptset);
		
		return scriptsetList;
	}

	// overloaded on the Vector<Device> parameter
	public static List<Scriptset> getMacroScriptsets(ResourceBundle resourceBundle, Vector<Device> devices)
	{
		// A null or empty device list means no filtering, so every macro scriptset is returned.
		if((devices == null)||(devices.size() == 0))
			return getMacroScriptsets(resourceBundle);
		
		List<Scriptset> scriptsetList = new ArrayList<Scriptset>();
		if (resourceBundle.getResourceTypeID() == ResourceID.MACRO.id)
			for (ResourceInstance resInstance : resourceBundle.getResourceInstances())
				for (Scriptset scriptset : resInstance.getScriptsets())
					if(scriptsetHasDevice(scriptset, devices))
						scriptsetList.add(scriptset);
		
		return scriptsetList;
	}

	/**
	 * Returns true if the scriptset has one (or more) of the devices on the given list.
	 */
	public static boolean scriptsetHasDevice(Scriptset scriptset, Vector<Device> devices)
	{
		// A checked-out script takes precedence when one exists; otherwise the latest script is
		// checked.
		Script script = scriptset.getLatestScript();
		if(scriptset.getIsCheckedOut() && scriptset.getCheckedOutScript() != null)
		{
			script = scriptset.getCheckedOutScript();
		}
		
		// look to see if any devices in the scriptset are on the list
		for(ScriptDevice scriptDevice : script.getScriptDevices())
			for(Device d : devices)
				if(scriptDevice != null && d != null && 
						scriptDevice.getDeviceID() == d.getID())
					return true;
		
		return false;
	}
	
	/**
	 * Returns all the parameters attached to a scriptset
	 * 
	 * @param scriptset the scriptset for which to look up the parameters
	 * @return null if the scriptset has no resource instance, otherwise a list
	 * of the parameters, empty if there aren't any
	 */
	public static List<ResourceBundleParameter> getResourceBundleParameters(Scriptset scriptset)
	{
		// Returns null only when there is no resource instance. A bundle without parameters gives
		// an empty list.
		return scriptset.getResourceInstance() != null
			? getResourceBundleParameters(scriptset.getResourceInstance().getResourceBundle()) : null;
	}
	
	// overloaded on a ResourceBundle
	public static List<ResourceBundleParameter> getResourceBundleParameters(ResourceBundle resourceBundle)
	{
		// The parameters are copied into a new list, so changes to the result do not affect the
		// bundle's array.
		List<ResourceBundleParameter> paramList = new ArrayList<ResourceBundleParameter>();
		for (ResourceBundleParameter param : resourceBundle.getResourceBundleParameters())
			paramList.add(param);

		return paramList;
	}
	
	public static ResourceBundle getParentCollection(Scriptset scriptset)
	{
		return scriptset.getResourceInstance() != null ? scriptset.getResourceInstance().getResourceBundle() : null;
	}
	
	// ...................... "Is Macro" methods .............................
	
	public static boolean isMacro(Scriptset scriptset)
	{
		// Only the bundle type is checked here. Being linked to an instance is not enough on its
		// own, unlike isMacro(ResourceInstance).
		return ((scriptset != null) &&
				   (scriptset.getResourceInstance() != null) && 
				   (scriptset.getResourceInstance().getResourceBundle().getResourceTypeID() == ResourceID.MACRO.id));
	}
	
	public static boolean isMacro(ScriptElement scriptElement)
	{
		 return( (scriptElement != null) &&
		         (scriptElement.getResourceBundle() != null) &&
		         (scriptElement.getResourceBundle().getResourceTypeID() == ResourceID.MACRO.id) );
	}
	
	public static boolean isMacro(ResourceBundle resourceBundle)
	{
		 return( (resourceBundle != null) && (resourceBundle.getResourceTypeID() == ResourceID.MACRO.id) );
	}
	
	public static boolean isMacro(ResourceInstance resourceInstance)
	{
		// Uses the second definition above: any linked scriptset makes it a macro, whatever the
		// bundle's type.
		return ((resourceInstance != null && resourceInstance.getScriptsets().length > 0));
	}
	
// ............... "is it an image" methods ......................
	
	public static boolean isImage(ResourceBundle resourceBundle)
	{
		return (resourceBundle != null && resourceBundle.getResourceTypeID() == ResourceID.IMAGE.id);
	}
	
	public static boolean isImage(ResourceInstance resourceInstance)
	{
		// This decides by the root element name of the instance's XML, not by the bundle type. A
		// parse failure is logged and counts as not an image.
		if(resourceInstance != null && resourceInstance.getXmlData() != null)
		{
			try
			{
				DataNode dataNode = DataNode.fromXML(resourceInstance
					.getXmlData());
				return dataNode.getName().equals("WaitImage");	
			}
			catch (ParserException e)
			{
				Log.error(e);
			}
		}
		return false;
	}
	
	// ............... "is it text" methods ......................
	
	public static boolean isText(ResourceBundle resourceBundle)
	{
		return (resourceBundle != null && resourceBundle.getResourceTypeID() == ResourceID.TEXT.id);
	}
	
	public static boolean isText(ResourceInstance resourceInstance)
	{
		// This decides by the root element name of the XML. A parse failure is logged and counts
		// as not text.
		if(resourceInstance != null && resourceInstance.getXmlData() != null)
		{
			try
			{
				DataNode dataNode = DataNode.fromXML(resourceInstance.getXmlData());
				return dataNode.getName().equals("WaitText");
			}
			catch (ParserException e)
			{
				Log.error(e);
			}
		}
		return false;
	}
}
