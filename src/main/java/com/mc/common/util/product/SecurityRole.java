package com.mc.common.util.product;

import com.mc.common.Log;
import com.mc.obmodel.Muser;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the Security Role id, name, and clearance level.
 * 
 */
public enum SecurityRole {
	
	/**
	 * Codes are unique and are what getById matches. Clearance does not follow code order. NONE,
	 * NOC User and Monitor Admin all have clearance 0, so clearance alone cannot tell them apart.
	 */
	NONE(0, "None", 0),
	MC_SUPER_USER(1, "MC Super User", 99999),
    MC_ADMIN(2, "MC Admin", 8888),
    SUPPORT_USER(3, "Support User", 500),
    ACCOUNT_ADMIN(4, "Account Admin", 3000),
    ADMIN(5, "Admin", 2000),
    USER(6, "User", 1000),
    SCRIPTER(7, "Scripter", 750), 
    MC_NOC_USER(8, "NOC User", 0),
    MONITOR_ADMIN(9, "Monitor Admin", 0),
    SYSTEM_ADMIN(10, "System Admin", 4000);
	
	private final int code; 
	/**
	 * Display name, also returned by toString. It differs from name(), for example "MC Admin"
	 * versus MC_ADMIN, and valueOf(String) will not accept it.
	 */
	private final String name;
	private final int clearance;
	
	SecurityRole(int _code, String _name, int _clearance) {
	    code = _code;
	    name = _name;
	    clearance = _clearance;
	}

	public int getCode() { return code; }
	public String getName() { return name; }
	public int getClearance() { return clearance; }
	
	/**
	 * Similar to {@link #valueOf(String)} method, this method will attempt
	 * to return a {@link SecurityRole} by looking up the {@link #getCode()} value
	 * rather than the {@link #name()} value.
	 * 
	 * @param _code The id of the SecurityRole being looked for.
	 * @return The SecurityRole using _code as its {@link #getCode()} value. If 
	 *     none are found, a SecurityRole pointing to {@link SecurityRole#USER} 
	 *     is returned.
	 */
	public static SecurityRole getById(int _code) {
		// An unknown code yields USER rather than NONE. Callers cannot tell a real USER from the
		// fallback except by the error log.
		for(SecurityRole value : SecurityRole.values()) {
			if (value.getCode() == _code) {
				return value;
			}
		}
		
		// If we get to this point, we haven't found any matching values.. log 
		// a warning message and return a default value (in this case, USER)
		SecurityRole defaultSecurityRole = SecurityRole.USER;
		Log.error("WARNING: No matching security role found for the id \"" + String.valueOf(_code) + "\" reverting to default \"" + defaultSecurityRole.name+ "\" (ID=" + defaultSecurityRole.code+ ")");
		return defaultSecurityRole;
	}

	/**
	 * Similar to {@link #valueOf(String)} method, this method will attempt
	 * to return a {@link SecurityRole} by looking up the {@link #getName()} value.
	 * Though please be aware that the {@link #getName()} value often doesen't match
	 * the {@link #name()} value.
	 * 
	 * @param _name The name of the SecurityRole being looked for.
	 * @return The SecurityRole using _name as its {@link #getName()} value. If 
	 *     none are found, a SecurityRole pointing to
	 *     {@link SecurityRole#USER} is returned.
	 */
	public static SecurityRole getByRoleId(String _name) {
		// Exact, case-sensitive match on the display name. A null matches nothing and falls back
		// to USER.
		for(SecurityRole value : SecurityRole.values()) {
			if (value.getName().equals(_name)) {
				return value;
			}
		}
		
		// If we get to this point, we haven't found any matching values.. log 
		// a warning message and return a default value (in this case, USER)
		SecurityRole defaultSecurityRole = SecurityRole.USER;
		Log.error("WARNING: No matching security role found for the name \"" + String.valueOf(_name) + "\" reverting to default \"" + defaultSecurityRole.name+ "\" (ID=" + defaultSecurityRole.code+ ")");
		return defaultSecurityRole; 
	}

    @Override
    public String toString() {
        return this.name;
    }
	
    /**
     * Display names in declaration order, NONE included.
     */
    public static List<String> getAllRolesName() {
        List<String> roles = new ArrayList<String>();
        for(SecurityRole role : SecurityRole.values()) {
            roles.add(role.getName());
        }
        return roles;
    }
    
	/**
	 * These checks read flags on the user's own role object, not on this enum. A missing user or
	 * role always denies.
	 */
	public static boolean isScriptWriteEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsScriptWrite();
	    }
	    
	    return false;
	}
	public static boolean isScriptDeleteEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsScriptDelete();
	    }
	    
	    return false;
	}
	public static boolean isScriptCopyEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsScriptCopy();
	    }
	    
	    return false;
	}
	public static boolean isScriptRunEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsScriptRun();
	    }
	    
	    return false;
	}
	
	public static boolean isMonitorCreateEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsMonitorCreate();
	    }
	    
	    return false;
	}
	public static boolean isMonitorStartEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsMonitorStart();
	    }
	    
	    return false;
	}
	public static boolean isMonitorDeleteEnabled(Muser user)
	{
	    if (user != null && user.getSecurityRole() != null)
	    {
	        return user.getSecurityRole().getIsMonitorDelete();
	    }
	    
	    return false;
	}
}
