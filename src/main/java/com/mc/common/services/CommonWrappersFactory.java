/*
 * Builds serializable wrapper objects from model objects for the common services. getScriptWrapper
 * resolves a script set to its latest or checked-out script and turns each of its script devices
 * into a DeviceWrapper through getDeviceWrapper. It sorts those wrappers by name, then carrier,
 * and fills in the slot count and, for macros, the variable names, types and defaults. Devices not
 * yet loaded are fetched through the script set's data access before wrapping, and any field not
 * set here keeps the ScriptWrapper default.
 */
package com.mc.common.services;

import com.mc.common.dos.ResourceUtil;
import com.mc.common.services.Wrappers.DeviceWrapper;
import com.mc.common.services.Wrappers.ScriptWrapper;
import com.mc.obmodel.Device;
import com.mc.obmodel.ResourceBundle;
import com.mc.obmodel.ResourceBundleParameter;
import com.mc.obmodel.Script;
import com.mc.obmodel.ScriptDevice;
import com.mc.obmodel.Scriptset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommonWrappersFactory
{
    public static DeviceWrapper getDeviceWrapper(Device mcd)
    {
        // Falls back to "Unknown" when the device has no type or the type has no carrier, so the
        // comparator below normally gets a non-null carrier to compare.
        String carrier = "Unknown";
        if (mcd.getDeviceType() != null && mcd.getDeviceType().getCarrier() != null)
        {
            carrier = mcd.getDeviceType().getCarrier().getName();
        }
        return new DeviceWrapper(mcd.getName(), carrier, mcd.getID());
    }

    public static ScriptWrapper getScriptWrapper(Scriptset mcbScriptSet)
    {
        // The id is set even when no script is found; in that case the wrapper returns with empty
        // device and variable arrays, one slot and an empty path.
        ScriptWrapper scriptWrapper = new ScriptWrapper();
        scriptWrapper.setId(mcbScriptSet.getID());

        //try to get the latest script, but if the latest script is null and it is checked out, get the checked out script's version
        Script mcbScript = mcbScriptSet.getLatestScript();
        // The checked-out script is consulted only when there is no latest script, so a set with
        // both reports its latest script's devices.
        if (mcbScript == null && mcbScriptSet.getIsCheckedOut())
        {
            // get the checked out version
            mcbScript = mcbScriptSet.getCheckedOutScript();
        }
        if (mcbScript != null)
        {
            // Get the device names
            ScriptDevice[] mcbScriptDevices = mcbScript.getScriptDevices();
            List<DeviceWrapper> deviceWrappers = new ArrayList<DeviceWrapper>();
            for (int i = 0; i < mcbScriptDevices.length; i++)
            {
                // A script device may carry only a device ID with the Device itself not loaded;
                // the collection is loaded for that ID first, and findObject is called only if
                // that load reports success.
                Device mcdDevice = mcbScriptDevices[i].getDevice();
                if (mcdDevice == null)
                {
                    int mcdDeviceID = mcbScriptDevices[i].getDeviceID();
                    if (mcbScriptSet.getDataAccess().loadCollection(Device.class, mcdDeviceID))
                    {
                        mcdDevice = mcbScriptSet.getDataAccess().findObject(Device.class, mcdDeviceID);
                    }
                }
                // Devices that still cannot be resolved are silently skipped, so the result can
                // hold fewer wrappers than the script has devices.
                if (mcdDevice != null)
                {
                    deviceWrappers.add(getDeviceWrapper(mcdDevice));
                }
            }
            // Orders by name, then carrier on equal names, with null entries last; for example
            // ("A","X"), ("B","A"), ("A","B") sorts to ("A","B"), ("A","X"), ("B","A").
            Collections.sort(deviceWrappers, new Comparator<DeviceWrapper>()
            {
                @Override
                public int compare(DeviceWrapper d1, DeviceWrapper d2)
                {
                    if (d1 == null)
                    {
                        return d2 == null ? 0 : 1;
                    } else if (d2 == null)
                    {
                        return -1;
                    }
                    if (d1.getName().equals(d2.getName()))
                    {
                        return d1.getCarrier().compareTo(d2.getCarrier());
                    } else
                    {
                        return d1.getName().compareTo(d2.getName());
                    }
                }
            });
            scriptWrapper.setDeviceWrappers(deviceWrappers.toArray(new DeviceWrapper[0]));

            // Set the number of slots
            if (ResourceUtil.isMacro(mcbScriptSet))
            {
                // A macro always takes exactly one slot, whether or not it has a resource bundle.
                scriptWrapper.setNumSlots(1);

                // Without a resource bundle the variable arrays stay empty; with one, the three
                // arrays are filled index for index from its parameters.
                ResourceBundle mcbResourceBundle = mcbScriptSet.getResourceInstance().getResourceBundle();
                if (mcbResourceBundle != null)
                {
                    ResourceBundleParameter[] resourceBundleParams = mcbResourceBundle.getResourceBundleParameters();
                    String[] variableNames = new String[resourceBundleParams.length];
                    String[] variableTypes = new String[resourceBundleParams.length];
                    String[] variableDefaults = new String[resourceBundleParams.length];
                    for (int i = 0; i < resourceBundleParams.length; i++)
                    {
                        variableNames[i] = resourceBundleParams[i].getName();
                        variableDefaults[i] = resourceBundleParams[i].getDefaultValue();
                        // The type starts as STRING and is replaced by the first flag that is set,
                        // in the order boolean, numeric, color, so a parameter marked both numeric
                        // and color becomes NUMBER.
                        variableTypes[i] = "STRING";
                        if (resourceBundleParams[i].getIsBoolean())
                        {
                            variableTypes[i] = "BOOLEAN";
                        } else if (resourceBundleParams[i].getIsNumeric())
                        {
                            variableTypes[i] = "NUMBER";
                        } else if (resourceBundleParams[i].getIsColor())
                        {
                            variableTypes[i] = "COLOR";
                        }
                    }
                    scriptWrapper.setVariableNames(variableNames);
                    scriptWrapper.setVariableTypes(variableTypes);
                    scriptWrapper.setVariableDefaults(variableDefaults);
                }
            } else
            {
                // Non-macro scripts get ten slots and no variable list.
                scriptWrapper.setNumSlots(10);
            }
        }
        return scriptWrapper;
    }
}
