/*
 * Lists the device model property keys, each paired with the name used for it in the database.
 * fromDbName searches the constants in declaration order and compares database names exactly, case
 * included. It returns null when nothing matches, including for a null name, because equals(null)
 * is false.
 */
package com.mc.device.model;

public enum DeviceModelProperty {
    CPU_TYPE("CPU Type"),
    CPU_SPEED("CPU Speed"),
    MEMORY("Memory"),
    SUPPOTED_INPUT("Supported Input"),
    SCREEN_SIZE("Screen Size"),
    SCREEN_RESOLUTION("Screen Resolution"),
    USER_AGENT("USER_AGENT"),
    CPU_NAME("CPU Name"),
    IOS_UDID("UDID");
    
    private final String m_dbName;
    
    DeviceModelProperty(String dbName) {
      m_dbName = dbName;
    }
    
    public String getDBName() {
      return m_dbName;
    }
    
    /**
     * Converts from the database name, such as "CPU Type", whereas Enum.valueOf expects the
     * constant name, such as "CPU_TYPE".
     */
    static public DeviceModelProperty fromDbName(final String name) {
      for (final DeviceModelProperty property : DeviceModelProperty.values()) {
        if (property.getDBName().equals(name)) {
          return property;
        }
      }
      
      return null;
    }
  }
