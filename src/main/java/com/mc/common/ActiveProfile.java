package com.mc.common;

/**
 * Represents active profile - so classes could have
 * different behavior in different profiles
 */
public class ActiveProfile
{
	private static String activeProfile = "";


	/**
	 * Get active profile.
	 * If active profile is not initialized - read it from system property
	 */
	public static String getActiveProfile()
	{
		// A null or empty value makes each call read the "profile" system property again. The
		// result is null if that property is unset.
		if( (activeProfile == null)|| (activeProfile.length() < 1) )
		{
			activeProfile = System.getProperty("profile");
		}
		return activeProfile;
	}


	/**
	 * Set active profile
	 */
	public static void setActiveProfile(String activeProfile)
	{
		// Null is rejected but "" is accepted, and "" makes the next get fall back to the system
		// property.
		if(activeProfile == null)
			throw new IllegalArgumentException("No active profile specified");
		ActiveProfile.activeProfile = activeProfile;
	}
}
