package com.mc.common.util.tunnel;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.defines.Defines;

/**
 * stores certain platform initialization-related info - ie constants, ports, etc
 */
public final class TunnelInitInfo
{
	/**
	 * TUNNEL_PLATFORM constant for the nova platform
	 */
	public static final int TUNNEL_PLATFORM_NOVA = 1;
	
	/**
	 * TUNNEL_PLATFORM_SPECIAL_OP_CODE constant for no special operation at client or server
	 */
	public static final int TUNNEL_PLATFORM_SPECIAL_OP_CODE_NONE = 0;
	
	/**
	 * TUNNEL_PLATFORM_SPECIAL_OP_CODE constant for starting up an 
	 * adb specific server service
	 */
	public static final int TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_ADB_SERVICE = 1;
	
	/**
	 * TUNNEL_PLATFORM_SPECIAL_OP_CODE constant for starting up an 
	 * ftp specific server service
	 */
	public static final int TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_FTP_SERVICE = 2;

	/**
	 * TUNNEL_PLATFORM_SPECIAL_OP_CODE constant for starting up a 
	 * forward adb service
	 */
	public static final int TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_FORWARD_ADB_SERVICE = 3;


	/**
	 * the types of tunnels
	 */
	public enum Type
	{
		ADB,
		NOVA_PALM,
		FTP,
		FORWARD
	};


	/**
	 * create a default error message in case of a tunnel failure
	 * @param platformServiceName the service that ordinarily binds to the listen port
	 * @param platformName the name of the platform
	 */
	public static String createDefaultFailtoCreateTunnelMessage(String platformServiceName, String platformName)
	{
		return "Unable to create " +
					platformName +
					" tunnel to this device. " +
					"<br>Please ensure the following:<br>" +
					"1. Stop any " + 
					platformServiceName + 
					" that may be running on your local machine." +
					"<br>2. Close any other " + 
					platformName + 
					" tunnels you may have opened on other DeviceAnywhere devices." + 
					"  Alternatively you may simply release those devices.";
	}


	/**
	 * get the initialization op code for the server based on the tunnel type
	 * @param tunnelType the tunnel type
	 */
	public static int platformServerSpecialOpCode(Type tunnelType)
	{
		// NOVA_PALM has no case, so it gets NONE.
		int opCode = TUNNEL_PLATFORM_SPECIAL_OP_CODE_NONE;

		switch (tunnelType)
		{
		case ADB:
			opCode = TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_ADB_SERVICE;
			break;

		case FTP:
			opCode = TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_FTP_SERVICE;
			break;

		case FORWARD:
			opCode = TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_FORWARD_ADB_SERVICE;
			break;
		}

		return opCode;
	}


	/**
	 * process the server init op code
	 */
	public static boolean processServerInitOpCode(int opCode)
	{
		// NONE, FTP and unknown codes return true. Only a failure to launch or wait for adb
		// returns false.
		boolean result = true;

		switch(opCode)
		{
			case TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_ADB_SERVICE:
				String[] cmd = new String[2];
				// The path is joined with a backslash and points to adb.exe. Running "adb devices"
				// starts the adb server if it is not already running.
				cmd[0] = Config.get("ADB.mcRoot", Defines.ANDROID_PLATFORM_DEFAULT_ADB_ROOT) + "\\adb.exe";
				cmd[1] = "devices";
				try
				{
					Runtime run = Runtime.getRuntime();
					Process pr = run.exec(cmd);
					// Blocks until adb exits. The exit code is not checked, so only exceptions
					// count as failure.
					pr.waitFor();
				}
				catch (Exception e)
				{
					Log.info("Failed to execute server command: " + String.join(" ", cmd));
					result = false;
				}
				break;

			case TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_FTP_SERVICE:
				break;
		}

		return result;
	}
}
