/*
 * Holds the descriptive data of one device model: name, alias, manufacturer, OS name, three OS
 * version parts, a property map keyed by DeviceModelProperty, and a set of execution environments.
 * The setters are package-private, so only code in this package fills an instance, for example the
 * conversion from a network response. Other code reads the values through the public getters. The
 * nested environment class defines no equals or hashCode, so the set compares environments by
 * identity, and two environments with equal fields are both kept.
 */
package com.mc.device.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class DeviceModelInformation {
	
	/**
	 * An immutable triple of name, type and user agent. Its constructor is package-private, so new
	 * instances come only from the addExecutionEnvironment methods in this package.
	 */
	public static class DeviceModelExecutionEnvironment {
    public enum ExecutionEnvironmentType {
      NATIVE_OS,
      EMULATOR,
      BROWSER
    }
    
	  private final String m_name;
	  private final ExecutionEnvironmentType m_type;
	  private final String m_userAgent;
	  
	  DeviceModelExecutionEnvironment(String name, final ExecutionEnvironmentType type, String userAgent) {
	    m_name = name;
	    m_type = type;
	    m_userAgent = userAgent;
	  }
	  
	  public String getName() {
	    return m_name;
	  }
	  
	  public ExecutionEnvironmentType getType() {
	    return m_type;
	  }
	  
	  public String getUserAgent() {
	    return m_userAgent;
	  }
	}
  
  private String m_name = null;
  private String m_akaName = null;
  private String m_manufacturer = null;
  private String m_osName = null;
  private String m_minorVersion = null;
  private String m_majorVersion = null;
  private String m_minorMinorVersion = null;
  /**
   * Holds one value per property, so adding the same property again replaces the earlier value.
   */
  private final Map<DeviceModelProperty, String> m_properties = new HashMap<DeviceModelProperty, String>();
  private final Collection<DeviceModelExecutionEnvironment> m_executionEnvironments = new HashSet<DeviceModelExecutionEnvironment>();
  
  public String getName() {
    return m_name;
  }
  
  public String getAKAName() {
    return m_akaName;
  }
  
  public String getManufacturer() {
    return m_manufacturer;
  }
  
  public String getOsName() {
    return m_osName;
  }
  
  public String getMinorVersion() {
    return m_minorVersion;
  }
  
  public String getMajorVersion() {
    return m_majorVersion;
  }
  
  public String getMinorMinorVersion() {
    return m_minorMinorVersion;
  }
  
  /**
   * Returns a new list, so adding to or removing from the result leaves the stored set unchanged.
   * The order follows HashSet iteration and is not fixed.
   */
  public Collection<DeviceModelExecutionEnvironment> getExecutionEnvironments() {
    return new ArrayList<DeviceModelExecutionEnvironment>(m_executionEnvironments);
  }
  
  /**
   * A property that was never added yields null. A null key is rejected before the map lookup.
   */
  public String getProperty(final DeviceModelProperty property) {
    if (property == null) {
      throw new IllegalArgumentException("No property specified");
    }
    
    return m_properties.get(property);
  }
  
  void setName(String name) {
    m_name = name;
  }
  
  void setAKAName(String akaName) {
    m_akaName = akaName;
  }
  
  void setManufacturer(String manufacturer) {
    m_manufacturer = manufacturer;
  }
  
  void setOsName(String osType) {
    m_osName = osType;
  }
  
  void setMinorVersion(String minorVersion) {
    m_minorVersion = minorVersion;
  }
  
  void setMajorVersion(String majorVersion) {
    m_majorVersion = majorVersion;
  }
  
  void setMinorMinorVersion(String minorMinorVersion) {
    m_minorMinorVersion = minorMinorVersion;
  }
  
  void addProperty(final DeviceModelProperty name, String value) {
    m_properties.put(name, value);
  }
  
  /**
   * Matches the type text against the enum constant names without regard to case, so "browser"
   * gives BROWSER. Unknown text falls back to NATIVE_OS, and so does null, because
   * equalsIgnoreCase(null) is false.
   */
  public void addExecutionEnvironment(String name, String type, String userAgent) {
    DeviceModelExecutionEnvironment.ExecutionEnvironmentType envType = DeviceModelExecutionEnvironment.ExecutionEnvironmentType.NATIVE_OS;
    for (DeviceModelExecutionEnvironment.ExecutionEnvironmentType candidate : DeviceModelExecutionEnvironment.ExecutionEnvironmentType.values()) {
      if (candidate.name().equalsIgnoreCase(type)) {
        envType = candidate;
      }
    }
    m_executionEnvironments.add(new DeviceModelExecutionEnvironment(name, envType, userAgent));
  }
  
  public void addExecutionEnvironment(final String name, final DeviceModelExecutionEnvironment.ExecutionEnvironmentType type, String userAgent) {
    m_executionEnvironments.add(new DeviceModelExecutionEnvironment(name, type, userAgent));
  }
}
