/*
 * Looks up a customer's KPI group by exact name and builds a table keyed by "plugin:parameter"
 * names for each of its parameters, with helpers that join such names and split them at the first
 * colon.
 */
package com.mc.common.vqm;

import com.mc.common.Stringtable;
import com.mc.obmodel.Customer;
import com.mc.obmodel.KpiGroup;
import com.mc.obmodel.KpiGroupParameter;

public class VideoKpiUtils
{
	/**
	 * Returns null, not an empty array, when no group matches, so callers must check before
	 * iterating.
	 */
	public static KpiGroupParameter[] allKpiGroupParameter(Customer customer, String kpiGroupName)
	{
		KpiGroup kpiGroup = getKpiGroup(customer, kpiGroupName);
		if (kpiGroup == null)
			return null;
		return kpiGroup.allKpiGroupParameter();
	}
	
	/**
	 * Linear scan that returns the first group whose name equals kpiGroupName; a null name never
	 * matches, so the result is null.
	 */
	public static KpiGroup getKpiGroup(Customer customer, String kpiGroupName)
	{
		KpiGroup[] kpiGroups = customer.allKpiGroup();
		for (int i = 0; i < kpiGroups.length; i++)
			if (kpiGroups[i].getName().equals(kpiGroupName))
				return kpiGroups[i];
		return null;
	}
	
	/**
	 * Only the keys carry information: each parameter's qualified name is put with a null value,
	 * and an unknown group yields an empty table.
	 */
	public static Stringtable populateKpiParameterNames(Customer customer, String kpiGroupName)
	{
		Stringtable st = new Stringtable();
		KpiGroupParameter[] kpiGroupParameters = allKpiGroupParameter(customer, kpiGroupName);
		if (kpiGroupParameters != null)
			for (int i = 0; i < kpiGroupParameters.length; i++)
				st.put(getQualifiedKpiParameterName(kpiGroupParameters[i].getKpiParameter().getKpiAnalysisPlugin().getName(), kpiGroupParameters[i].getKpiParameter().getName()), 
						(String) null);
		return st;
	}
	
	public static String getQualifiedKpiParameterName(String kpiAnalysisPluginName, String kpiParameterName)
	{
		return kpiAnalysisPluginName + ":" + kpiParameterName;
	}
	
	public static String getKpiAnalysisPluginName(String qualifiedKpiParameterName)
	{
		// Cuts at the first colon, e.g. "A:b:c" gives "A"; with no colon indexOf is -1 and
		// substring throws.
		return qualifiedKpiParameterName.substring(0, qualifiedKpiParameterName.indexOf(":"));
	}
	
	public static String getKpiParameterName(String qualifiedKpiParameterName)
	{
		// Takes everything after the first colon, e.g. "A:b:c" gives "b:c"; with no colon the
		// whole string comes back.
		return qualifiedKpiParameterName.substring(qualifiedKpiParameterName.indexOf(":") + 1);
	}
}
