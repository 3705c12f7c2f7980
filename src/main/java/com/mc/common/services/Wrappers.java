/*
 * Defines the serializable value objects that the common services return to their callers.
 * DeviceWrapper and ScriptWrapper carry device and script details, and ScriptWrapper nests an
 * array of DeviceWrappers. The other classes pair a return code or a success flag and error
 * message with their payload. Each class is a plain bean with a no-argument constructor and
 * getters and setters, and each declares its own serialVersionUID so that serialized copies stay
 * compatible while the field layout is unchanged.
 */
package com.mc.common.services;

import java.io.Serializable;

// Note: None of the wrappers should have objects in it
// that do not implement Serializable!

public class Wrappers
{
// GetLockedDevices Wrappers
	
    public static class DeviceWrapper implements Serializable
    {
        /**
         * No-argument constructor for bean-style creation; it leaves name and carrier null and id
         * 0.
         */
        public DeviceWrapper()
        {
            
        }
        public DeviceWrapper(String name, String carrier, int id)
        {
            this.name = name;
            this.carrier = carrier;
            this.id = id;
        }
        
		/**
		 * Changing this value makes previously serialized DeviceWrapper data fail to deserialize
		 * with InvalidClassException.
		 */
		private static final long serialVersionUID = -1621443124576092185L;
		
		private String name;
		private String carrier;
		private int id;
		
		public String getName()
		{
			return name;
		}
		public void setName(String name)
		{
			this.name = name;
		}
		public String getCarrier()
		{
			return carrier;
		}
		public void setCarrier(String carrier)
		{
			this.carrier = carrier;
		}
		public int getId()
		{
			return id;
		}
		public void setId(int id)
		{
			this.id = id;
		}
        /**  Return a descriptive name for the object */
        public String toString() 
        {
            // Renders as "id: name; Carrier = carrier", for example "7: Phone; Carrier = Unknown".
            return id+": "+name+"; Carrier = "+carrier;
        }		
    }
    
    public static class GetLockedDevicesReturn implements Serializable
    {
        public GetLockedDevicesReturn()
        {
            
        }
        
        /**
         * Stores the given array reference directly, so later changes to that array show through
         * this object.
         */
        public GetLockedDevicesReturn(int returnCode, DeviceWrapper[] deviceWrappers)
        {
            this.returnCode = returnCode;
            this.deviceWrappers = deviceWrappers;
        }
        
		private static final long serialVersionUID = -6799302296383775252L;
		
		private int returnCode;
		/**
		 * Stays null when the no-argument constructor is used and no setter is called.
		 */
		private DeviceWrapper[] deviceWrappers;
		
		public DeviceWrapper[] getDeviceWrappers()
		{
			return deviceWrappers;
		}
		public void setDeviceWrappers(DeviceWrapper[] devices)
		{
			deviceWrappers = devices;
		}
		public int getReturnCode()
		{
			return returnCode;
		}
		public void setReturnCode(int returnCode)
		{
			this.returnCode = returnCode;
		}
    }
    
// Start Script Download Wrappers
    
    public static class StartDownloadScriptReturn implements Serializable
    {
        public StartDownloadScriptReturn()
        {
            
        }
        
        /**
         * Holds only a status code; what each code means is decided by the service that fills it
         * in.
         */
        public StartDownloadScriptReturn(int returnCode)
        {
            this.returnCode = returnCode;
        }
        
		private static final long serialVersionUID = 5949179730813975892L;
		
		private int returnCode;
		
		public int getReturnCode()
		{
			return returnCode;
		}
		public void setReturnCode(int returnCode)
		{
			this.returnCode = returnCode;
		}
    }
    
// UploadApplication Wrappers
    
    public static class UploadApplicationReturn implements Serializable
    {
        public UploadApplicationReturn()
        {
            
        }
        
        /**
         * Pairs the status code with the ID assigned to the uploaded application.
         */
        public UploadApplicationReturn(int returnCode, int applicationId)
        {
            this.returnCode = returnCode;
            this.applicationId = applicationId;
        }
                
		private static final long serialVersionUID = 4055079795385056423L;
		
		private int returnCode;
		private int applicationId;
		
		public int getReturnCode()
		{
			return returnCode;
		}
		public void setReturnCode(int returnCode)
		{
			this.returnCode = returnCode;
		}
		public int getApplicationId()
		{
			return applicationId;
		}
		public void setApplicationId(int applicationId)
		{
			this.applicationId = applicationId;
		}
    }
    
// ListScripts Wrappers

    public static class ScriptWrapper implements Serializable
    {
		/**
		 * Must stay fixed for serialized ScriptWrapper data to keep deserializing across builds.
		 */
		private static final long serialVersionUID = -9215494790033718524L;
		/**
		 * A single backslash, given as an escaped Java string literal.
		 */
		public static final String PATH_SEPARATOR = "\\";
        
        /**
         * CommonWrappersFactory never sets the path, so wrappers built there keep this empty
         * string.
         */
        private String m_path = "";
        private int m_id = 0;
        /**
         * Defaults to an empty array rather than null, so callers can loop over the devices of a
         * wrapper that had no script.
         */
        private DeviceWrapper[] m_deviceWrappers = new DeviceWrapper[0];

        // specify the required script slots
        private int m_numSlots = 1; 
        // provide a list of variables for macros if needed
        private String[] m_variableNames = new String[0];
        /**
         * The three variable arrays are parallel: index i of names, types and defaults describes
         * the same macro variable.
         */
        private String[] m_variableTypes = new String[0];
        private String[] m_variableDefaults = new String[0];

        public String getPath()
        {
            return m_path;
        }
        public void setPath(String path)
        {
            m_path = path;
        }
        public int getId()
        {
            return m_id;
        }
        public void setId(int id)
        {
            m_id = id;
        }
        public DeviceWrapper[] getDeviceWrappers()
        {
            return m_deviceWrappers;
        }
        public void setDeviceWrappers(DeviceWrapper[] deviceWrappers)
        {
            // Keeps the caller's array reference, so no defensive copy is made.
            m_deviceWrappers = deviceWrappers;
        }
        public int getNumSlots()
        {
            return m_numSlots;
        }
        public void setNumSlots(int numSlots)
        {
            // CommonWrappersFactory sets 1 for macros and 10 for other scripts; 1 is also the
            // default when nothing is set.
            this.m_numSlots = numSlots;
        }
        public String[] getVariableNames()
        {
            return m_variableNames;
        }
        public void setVariableNames(String[] variableNames)
        {
            this.m_variableNames = variableNames;
        }
        public String[] getVariableTypes()
        {
            return m_variableTypes;
        }
        public void setVariableTypes(String[] variableTypes)
        {
            // Values set by CommonWrappersFactory are STRING, BOOLEAN, NUMBER or COLOR.
            this.m_variableTypes = variableTypes;
        }
        public String[] getVariableDefaults()
        {
            return m_variableDefaults;
        }
        public void setVariableDefaults(String[] variableDefaults)
        {
            this.m_variableDefaults = variableDefaults;
        }
    }

    public static class ListScriptsReturn implements Serializable
    {
		private static final long serialVersionUID = -2069911782106091760L;
		
		private boolean m_success;
        /**
         * Unlike ScriptWrapper's arrays, this starts as null until a setter is called.
         */
        private ScriptWrapper[] m_scriptWrappers;
        
        // Error handling
        private String m_errorMessage;

        public boolean isSuccess()
        {
            return m_success;
        }
        public void setSuccess(boolean success)
        {
            this.m_success = success;
        }
        public ScriptWrapper[] getScriptWrappers()
        {
            return m_scriptWrappers;
        }
        public void setScriptWrappers(ScriptWrapper[] scriptWrappers)
        {
            this.m_scriptWrappers = scriptWrappers;
        }
        public String getErrorMessage()
        {
            return m_errorMessage;
        }
        public void setErrorMessage(String errorMessage)
        {
            this.m_errorMessage = errorMessage;
        }
    }
    
// OpenScript Wrappers
    
    public static class OpenScriptReturn implements Serializable
    {
		private static final long serialVersionUID = 3033086490601431196L;
		
		private boolean m_success;
        /**
         * Kept separate from the success flag, so a call can succeed without a script having been
         * opened.
         */
        private boolean m_scriptOpened;
        
        // Error handling
        private String m_errorMessage;

        public boolean isSuccess()
        {
            return m_success;
        }
        public void setSuccess(boolean success)
        {
            this.m_success = success;
        }
        public boolean isScriptOpened()
        {
            return m_scriptOpened;
        }
        public void setScriptOpened(boolean scriptOpened)
        {
            this.m_scriptOpened = scriptOpened;
        }
        public String getErrorMessage()
        {
            return m_errorMessage;
        }
        public void setErrorMessage(String errorMessage)
        {
            this.m_errorMessage = errorMessage;
        }
    }
}
