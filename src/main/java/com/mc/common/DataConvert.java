package com.mc.common;

import java.awt.Color;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Typed accessors over a string store; subclasses supply get, put and getIgnoreCase. Every value
 * is kept as its string form, so the getters parse it and fall back when parsing fails.
 */
public abstract class DataConvert {
   /***
    * Store a color by storing the RGB value of the color converted to a String
    */
   public void putColor(String variableName, Color colorValue) {
      // getRGB includes alpha in the top byte, but new Color(int) in getColor ignores it. Example:
      // translucent red 0x80FF0000 is stored as "-2130771968" and read back as opaque red.
      this.put(variableName, Integer.toString(colorValue.getRGB()));
   }
   /***
    * Retrieve a color from an RGB value stored as a String
    * @return null if the value is missing or not a number
    */
   public Color getColor(String variableName) {
      String strValue = get(variableName);
      Color color = null;
      if (strValue != null) {
         int colorValue;
         try {
            // Negative numbers are expected here, because any colour with alpha at or above 0x80
            // is stored as a negative int.
            colorValue = Integer.parseInt(strValue);
            color = new Color(colorValue);
         } catch (NumberFormatException ex) {
            color = null;
         }
      }
      return color;
   }
   /***
    * Store a String
    */
   public void putString(String variableName, String variableValue) {
       this.put(variableName, variableValue);
   }
   /***
    * Store a boolean
    */
   public void putBool(String variableName, boolean variableValue) {
       this.put(variableName, Boolean.toString(variableValue));
   }
   /***
    * Store a single character
    */
   public void putChar(String variableName, char variableValue) {
       this.put(variableName, Character.toString(variableValue));
   }
   /***
    * Retrieve a character from the registry
    * @param defaultValue value returned if the variable is missing or empty
    */
   public char getChar(String variableName, char defaultValue) {
       char result = defaultValue;
       String strValue = get(variableName);
       if (strValue != null && strValue.length() > 0) {
           // Only the first character is kept.
           result = strValue.charAt(0);
       }
       return result;
   }
   /***
    * Retrieve a String stored in the registry
    */
   public String getString(String variableName) {
       return get(variableName);
   }
   /***
    * Retrieve a boolean stored in the registry
    * @return false if the variable could not be retrieved or is not true, otherwise
    * returns true.
    */
   public boolean getBool(String variableName) {
       boolean result = false;
       String strValue = get(variableName);
       if (strValue != null) {
           // Accepts "true" in any case, unlike Config.get(key, boolean), which needs an exact
           // lowercase match.
           if (strValue.equalsIgnoreCase("true")) {
               result = true;
           }
       }
       return result;
   }
   /***
    * Retrieve a boolean, looking up the variable name without regard to case
    * @return false if the variable could not be retrieved or is not true, otherwise
    * returns true.
    */
   public boolean getBoolIgnoreCase(String variableName) {
       boolean result = false;
       String strValue = getIgnoreCase(variableName);
       if (strValue != null) {
           if (strValue.equalsIgnoreCase("true")) {
               result = true;
           }
       }
       return result;
   }
   /***
    * Store an integer
    */
   public void putInt(String variableName, int variableValue) {
       this.put(variableName, Integer.toString(variableValue));
   }
   /***
    * Retrieve an integer stored in the registry
    * @return 0 if the value could not be retrieved or is not a number
    */
   public int getInt(String variableName) {
       String strValue = get(variableName);
       int intValue = 0;
       if (strValue != null) {
           try {
              // Values outside the int range, such as "3000000000", also fail to parse and give 0.
              intValue = Integer.parseInt(strValue);
           } catch (NumberFormatException ex) {
           }
       }
       return intValue;
   }
   /***
    * Retrieve an integer, looking up the variable name without regard to case
    * @return 0 if the value could not be retrieved or is not a number
    */
   public int getIntIgnoreCase(String variableName) {
       String strValue = getIgnoreCase(variableName);
       int intValue = 0;
       if (strValue != null) {
           try {
              intValue = Integer.parseInt(strValue);
           } catch (NumberFormatException ex) {
           }
       }
       return intValue;
   }
   /***
    * Store a long
    */
   public void putLong(String variableName, long variableValue) {
       this.put(variableName, Long.toString(variableValue));
   }
   /***
    * Retrieve a long stored in the registry
    * @return 0 if the value could not be retrieved or is not convertable to a long, 
    * else returns the long value
    */
   public long getLong(String variableName) {
       String strValue = get(variableName);
       long longValue = 0;
       if (strValue != null) {
           try {
              longValue = Long.parseLong(strValue);
           } catch (NumberFormatException ex) {
           }
       }
       return longValue;
   }
   /***
    * Retrieve a long, looking up the variable name without regard to case
    * @return 0 if the value could not be retrieved or is not convertable to a long, 
    * else returns the long value
    */
   public long getLongIgnoreCase(String variableName) {
       String strValue = getIgnoreCase(variableName);
       long longValue = 0;
       if (strValue != null) {
           try {
              longValue = Long.parseLong(strValue);
           } catch (NumberFormatException ex) {
           }
       }
       return longValue;
   }
   /***
    * Store a double
    */
   public void putDouble(String variableName, double variableValue) {
       this.put(variableName, Double.toString(variableValue));
   }
   /***
    * Retrieve a double stored in the registry
    * @return 0.0 if the value could not be retrieved or is not convertable to a double, 
    * else returns the double value
    */
   public double getDouble(String variableName) {
       String strValue = get(variableName);
       double doubleValue = 0;
       if (strValue != null) {
           try {
              doubleValue = Double.parseDouble(strValue);
           } catch (NumberFormatException ex) {
           }
       }
       return doubleValue;
   }
   /***
    * Retrieve a double, looking up the variable name without regard to case
    * @return 0.0 if the value could not be retrieved or is not convertable to a double, 
    * else returns the double value
    */
   public double getDoubleIgnoreCase(String variableName) {
       String strValue = getIgnoreCase(variableName);
       double doubleValue = 0;
       if (strValue != null) {
           try {
              doubleValue = Double.parseDouble(strValue);
           } catch (NumberFormatException ex) {
           }
       }
       return doubleValue;
   }
   /***
    * Store a Date by storing the date as a long, the number of milli seconds
    * since January 1st 1970)
    */
   public void putDate(String variableName, Date variableValue) {
       if (variableValue != null) {
           putLong(variableName, variableValue.getTime());
       } else {
           // A null value is passed to put as null; the subclass decides how to store it.
           this.put(variableName, null);
       }
   }
   /***
    * Retrieve a date stored in the registry as a long
    * @return null if the value could not be retrieved or is not convertable to a 
    * date, else returns the date value
    */
   public Date getDate(String variableName) {
       long longValue = getLong(variableName);
       // Only positive millisecond values become Dates. The epoch itself, dates before 1970 and
       // unparseable text all read back as null.
       if (longValue > 0) {
           return new Date(longValue);
       } else {
           return null;
       }
   }
   /***
    * Retrieve a date stored as a long, looking up the variable name without regard to case
    * @return null if the value could not be retrieved or is not convertable to a 
    * date, else returns the date value
    */
   public Date getDateIgnoreCase(String variableName) {
       long longValue = getLongIgnoreCase(variableName);
       if (longValue > 0) {
           return new Date(longValue);
       } else {
           return null;
       }
   }
   /***
    * Store a Timestamp by storing the date as a long, the number of milli seconds
    * since January 1st 1970) and accepting a loss of nano second precision
    */
   public void putTimestamp(String variableName, Timestamp variableValue) {
       if (variableValue != null) {
           putLong(variableName, variableValue.getTime());
       } else {
           this.put(variableName, null);
       }
   }
   /***
    * Retrieve a Timestamp stored in the registry as a long
    * @return null if the value could not be retrieved or is not convertable to a 
    * Timestamp, else returns the Timestamp value
    */
   public Timestamp getTimestamp(String variableName) {
       long longValue = getLong(variableName);
       // Follows the same positive-only rule as getDate.
       if (longValue > 0) {
           return new Timestamp(longValue);
       } else {
           return null;
       }
   }
   /***
    * Retrieve a Timestamp stored as a long, looking up the variable name without regard to case
    * @return null if the value could not be retrieved or is not convertable to a 
    * Timestamp, else returns the Timestamp value
    */
   public Timestamp getTimestampIgnoreCase(String variableName) {
       long longValue = getLongIgnoreCase(variableName);
       if (longValue > 0) {
           return new Timestamp(longValue);
       } else {
           return null;
       }
   }
   /***
    * store the contents of a Stringtable object as string properties
    * @param table the Stringtable of key value pairs to be stored.
    */
   public void putStringtable(Stringtable table) {
       // keys() and values() are called on every pass and must return parallel arrays holding at
       // least size() entries.
       for (int iKey = 0; iKey < table.size(); ++iKey) {
           this.put(table.keys()[iKey], table.values()[iKey]);
       }
   }

   /**
    * The getters treat null as "missing" and then return their defaults.
    */
   public abstract String get(String key);

   public abstract void put(String key, String value);

   /**
    * Only the name lookup ignores case; the stored values are parsed the same way as in the other
    * getters.
    */
   public abstract String getIgnoreCase(String key);

}
