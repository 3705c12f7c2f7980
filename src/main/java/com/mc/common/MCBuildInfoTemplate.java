package com.mc.common;

public class	MCBuildInfoTemplate
{
	/**
	 * dummy constructor so it cannot be instantiated
	 */
	protected MCBuildInfoTemplate() {
	}

	/**
	 * defines application name
	 */
	public static String	m_strApplicationName	= "@@APPLICATIONNAME@@";
	/**
	 * defines application's major version number
	 */
	public static String	m_strMajorVersion	= "@@MAJORVERSION@@";
	/**
	 * defines application's minor version number
	 */
	public static String	m_strMinorVersion	= "@@MINORVERSION@@";
	/**
	 * defines application's build number
	 */
	public static String	m_strBuildNumber	= "build @@BUILDNUMBER@@";
	/**
	 * defines application's build date
	 */
	public static String	m_strBuildDate		= "@@BUILDDATE@@";

	/**
	 * defines application's database schema version
	 */
	public static String	m_strDbSchemaVersion	= "@@DBSCHEMAVERSION@@";
	/**
	 * defines application's database data version
	 */
	public static String	m_strDbDataVersion		= "@@DBDATAVERSION@@";
	/**
	 * defines application's database procedure version
	 */
	public static String	m_strDbProcedureVersion	= "@@DBPROCEDUREVERSION@@";
}
