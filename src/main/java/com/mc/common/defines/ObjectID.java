/*
 * Maps each of 85 object kinds between a small integer ID and its name string, in both directions.
 * Each kind is a pair of public constants, an int ID and a String name, and the two lookups are
 * built from those same pairs. getName goes from ID to name with a switch and needs no setup.
 * getID goes from name to ID through a static Hashtable, which the first getID call fills and
 * later calls reuse. Neither lookup throws for an unknown key: an unknown ID gives "<unknown>" and
 * an unknown name gives 0, a number no constant uses.
 */
package com.mc.common.defines;

import java.util.Hashtable;

/**
 * Only static members appear here, so callers use the constants and the two lookups without making
 * an instance. Adding a kind takes three matching edits: an ID and name constant pair, a case in
 * getName, and a put in getID. If the put is left out, getName can return a name that getID maps
 * to 0.
 */
public class ObjectID
{
	/**
	 * IDs run from 1 to 85 with no gaps and follow the case-sensitive character order of the
	 * names, in which upper-case letters sort before lower-case ones. Every name string is the
	 * constant's own suffix spelled exactly, which getID depends on because its lookup is an exact
	 * string match. Because every constant is a compile-time static final value, the ints can be
	 * used directly as case labels in getName.
	 */
	public static final int OBJ_ID_Action = 1;
	public static final String OBJ_NAME_Action = "Action";
	public static final int OBJ_ID_Address = 2;
	public static final String OBJ_NAME_Address = "Address";
	public static final int OBJ_ID_BugHistory = 3;
	public static final String OBJ_NAME_BugHistory = "BugHistory";
	public static final int OBJ_ID_BugStatus = 4;
	public static final String OBJ_NAME_BugStatus = "BugStatus";
	public static final int OBJ_ID_Carrier = 5;
	public static final String OBJ_NAME_Carrier = "Carrier";
	public static final int OBJ_ID_CcType = 6;
	public static final String OBJ_NAME_CcType = "CcType";
	/**
	 * Command follows CcType because lower-case 'c' sorts before 'o'. CcType comes after Carrier
	 * because 'a' sorts before 'c'.
	 */
	public static final int OBJ_ID_Command = 7;
	public static final String OBJ_NAME_Command = "Command";
	public static final int OBJ_ID_Customer = 8;
	public static final String OBJ_NAME_Customer = "Customer";
	public static final int OBJ_ID_CustomerDeviceUsage = 9;
	public static final String OBJ_NAME_CustomerDeviceUsage = "CustomerDeviceUsage";
	public static final int OBJ_ID_CustomerHistory = 10;
	public static final String OBJ_NAME_CustomerHistory = "CustomerHistory";
	public static final int OBJ_ID_CustomerProject = 11;
	public static final String OBJ_NAME_CustomerProject = "CustomerProject";
	public static final int OBJ_ID_CustomerUsagePlanTransaction = 12;
	public static final String OBJ_NAME_CustomerUsagePlanTransaction = "CustomerUsagePlanTransaction";
	public static final int OBJ_ID_DataItemType = 13;
	public static final String OBJ_NAME_DataItemType = "DataItemType";
	/**
	 * DayOfWeek follows DataItemType because 't' sorts before 'y' at the third letter.
	 */
	public static final int OBJ_ID_DayOfWeek = 14;
	public static final String OBJ_NAME_DayOfWeek = "DayOfWeek";
	public static final int OBJ_ID_Device = 15;
	public static final String OBJ_NAME_Device = "Device";
	public static final int OBJ_ID_DeviceAttribute = 16;
	public static final String OBJ_NAME_DeviceAttribute = "DeviceAttribute";
	public static final int OBJ_ID_DeviceQueue = 17;
	public static final String OBJ_NAME_DeviceQueue = "DeviceQueue";
	public static final int OBJ_ID_DeviceToRun = 18;
	public static final String OBJ_NAME_DeviceToRun = "DeviceToRun";
	public static final int OBJ_ID_DeviceType = 19;
	public static final String OBJ_NAME_DeviceType = "DeviceType";
	public static final int OBJ_ID_DeviceTypeDeviceAttribute = 20;
	public static final String OBJ_NAME_DeviceTypeDeviceAttribute = "DeviceTypeDeviceAttribute";
	public static final int OBJ_ID_DeviceTypeImage = 21;
	public static final String OBJ_NAME_DeviceTypeImage = "DeviceTypeImage";
	public static final int OBJ_ID_DeviceView = 22;
	public static final String OBJ_NAME_DeviceView = "DeviceView";
	public static final int OBJ_ID_Ensemble = 23;
	public static final String OBJ_NAME_Ensemble = "Ensemble";
	public static final int OBJ_ID_EvaluationDownload = 24;
	public static final String OBJ_NAME_EvaluationDownload = "EvaluationDownload";
	public static final int OBJ_ID_Invoice = 25;
	public static final String OBJ_NAME_Invoice = "Invoice";
	public static final int OBJ_ID_InvoiceDeviceUsage = 26;
	public static final String OBJ_NAME_InvoiceDeviceUsage = "InvoiceDeviceUsage";
	public static final int OBJ_ID_InvoiceStatus = 27;
	public static final String OBJ_NAME_InvoiceStatus = "InvoiceStatus";
	public static final int OBJ_ID_LinkedScript = 28;
	public static final String OBJ_NAME_LinkedScript = "LinkedScript";
	public static final int OBJ_ID_Month = 29;
	public static final String OBJ_NAME_Month = "Month";
	public static final int OBJ_ID_MsgBoard = 30;
	public static final String OBJ_NAME_MsgBoard = "MsgBoard";
	public static final int OBJ_ID_MsgBoardFollowup = 31;
	public static final String OBJ_NAME_MsgBoardFollowup = "MsgBoardFollowup";
	public static final int OBJ_ID_MsgBoardHistory = 32;
	public static final String OBJ_NAME_MsgBoardHistory = "MsgBoardHistory";
	public static final int OBJ_ID_MsgBoardQuestion = 33;
	public static final String OBJ_NAME_MsgBoardQuestion = "MsgBoardQuestion";
	/**
	 * Muser comes after the MsgBoard entries because 's' sorts before 'u'. Any name matching that
	 * order has to keep the exact spelling in getID too.
	 */
	public static final int OBJ_ID_Muser = 34;
	public static final String OBJ_NAME_Muser = "Muser";
	public static final int OBJ_ID_MuserHistory = 35;
	public static final String OBJ_NAME_MuserHistory = "MuserHistory";
	public static final int OBJ_ID_MuserSecurityRole = 36;
	public static final String OBJ_NAME_MuserSecurityRole = "MuserSecurityRole";
	public static final int OBJ_ID_OneTimeScheduleAvoid = 37;
	public static final String OBJ_NAME_OneTimeScheduleAvoid = "OneTimeScheduleAvoid";
	public static final int OBJ_ID_OneTimeScheduleLineItem = 38;
	public static final String OBJ_NAME_OneTimeScheduleLineItem = "OneTimeScheduleLineItem";
	public static final int OBJ_ID_PaymentInformation = 39;
	public static final String OBJ_NAME_PaymentInformation = "PaymentInformation";
	public static final int OBJ_ID_ProductLicense = 40;
	public static final String OBJ_NAME_ProductLicense = "ProductLicense";
	public static final int OBJ_ID_ProductType = 41;
	public static final String OBJ_NAME_ProductType = "ProductType";
	public static final int OBJ_ID_ProductVersion = 42;
	public static final String OBJ_NAME_ProductVersion = "ProductVersion";
	public static final int OBJ_ID_Project = 43;
	public static final String OBJ_NAME_Project = "Project";
	public static final int OBJ_ID_ProjectHistory = 44;
	public static final String OBJ_NAME_ProjectHistory = "ProjectHistory";
	public static final int OBJ_ID_ProjectInvitation = 45;
	public static final String OBJ_NAME_ProjectInvitation = "ProjectInvitation";
	public static final int OBJ_ID_ProjectMuser = 46;
	public static final String OBJ_NAME_ProjectMuser = "ProjectMuser";
	/**
	 * Promotion follows ProjectMuser because 'j' sorts before 'm' at the fourth letter, so the
	 * Project group stays together.
	 */
	public static final int OBJ_ID_Promotion = 47;
	public static final String OBJ_NAME_Promotion = "Promotion";
	public static final int OBJ_ID_PromotionStatus = 48;
	public static final String OBJ_NAME_PromotionStatus = "PromotionStatus";
	public static final int OBJ_ID_RecurringScheduleAvoid = 49;
	public static final String OBJ_NAME_RecurringScheduleAvoid = "RecurringScheduleAvoid";
	public static final int OBJ_ID_RecurringScheduleLineItem = 50;
	public static final String OBJ_NAME_RecurringScheduleLineItem = "RecurringScheduleLineItem";
	public static final int OBJ_ID_Result = 51;
	public static final String OBJ_NAME_Result = "Result";
	public static final int OBJ_ID_ResultStep = 52;
	public static final String OBJ_NAME_ResultStep = "ResultStep";
	public static final int OBJ_ID_ResultStepData = 53;
	public static final String OBJ_NAME_ResultStepData = "ResultStepData";
	/**
	 * Resultset gets 54, after ResultStepData at 53, because upper-case 'S' sorts before
	 * lower-case 's'. Placing a new name by its look rather than by character order would break
	 * this sequence.
	 */
	public static final int OBJ_ID_Resultset = 54;
	public static final String OBJ_NAME_Resultset = "Resultset";
	public static final int OBJ_ID_ReturnCode = 55;
	public static final String OBJ_NAME_ReturnCode = "ReturnCode";
	public static final int OBJ_ID_Schedule = 56;
	public static final String OBJ_NAME_Schedule = "Schedule";
	public static final int OBJ_ID_ScheduleHistory = 57;
	public static final String OBJ_NAME_ScheduleHistory = "ScheduleHistory";
	public static final int OBJ_ID_Script = 58;
	public static final String OBJ_NAME_Script = "Script";
	public static final int OBJ_ID_ScriptData = 59;
	public static final String OBJ_NAME_ScriptData = "ScriptData";
	public static final int OBJ_ID_ScriptDataItem = 60;
	public static final String OBJ_NAME_ScriptDataItem = "ScriptDataItem";
	public static final int OBJ_ID_ScriptDevice = 61;
	public static final String OBJ_NAME_ScriptDevice = "ScriptDevice";
	public static final int OBJ_ID_ScriptHistory = 62;
	public static final String OBJ_NAME_ScriptHistory = "ScriptHistory";
	public static final int OBJ_ID_ScriptToRun = 63;
	public static final String OBJ_NAME_ScriptToRun = "ScriptToRun";
	public static final int OBJ_ID_SecurityRole = 64;
	public static final String OBJ_NAME_SecurityRole = "SecurityRole";
	public static final int OBJ_ID_Status = 65;
	public static final String OBJ_NAME_Status = "Status";
	public static final int OBJ_ID_Task = 66;
	public static final String OBJ_NAME_Task = "Task";
	public static final int OBJ_ID_TaskAssignment = 67;
	public static final String OBJ_NAME_TaskAssignment = "TaskAssignment";
	public static final int OBJ_ID_TaskBug = 68;
	public static final String OBJ_NAME_TaskBug = "TaskBug";
	public static final int OBJ_ID_TaskFollowup = 69;
	public static final String OBJ_NAME_TaskFollowup = "TaskFollowup";
	public static final int OBJ_ID_TaskHistory = 70;
	public static final String OBJ_NAME_TaskHistory = "TaskHistory";
	public static final int OBJ_ID_TaskMsgApproval = 71;
	public static final String OBJ_NAME_TaskMsgApproval = "TaskMsgApproval";
	public static final int OBJ_ID_TaskStatus = 72;
	public static final String OBJ_NAME_TaskStatus = "TaskStatus";
	public static final int OBJ_ID_TaskType = 73;
	public static final String OBJ_NAME_TaskType = "TaskType";
	public static final int OBJ_ID_TestEnvironment = 74;
	public static final String OBJ_NAME_TestEnvironment = "TestEnvironment";
	public static final int OBJ_ID_TestEnvironmentHistory = 75;
	public static final String OBJ_NAME_TestEnvironmentHistory = "TestEnvironmentHistory";
	public static final int OBJ_ID_TestEnvironmentVar = 76;
	public static final String OBJ_NAME_TestEnvironmentVar = "TestEnvironmentVar";
	/**
	 * Testset follows the TestEnvironment entries because 'E' sorts before 's'.
	 */
	public static final int OBJ_ID_Testset = 77;
	public static final String OBJ_NAME_Testset = "Testset";
	public static final int OBJ_ID_TestsetHistory = 78;
	public static final String OBJ_NAME_TestsetHistory = "TestsetHistory";
	public static final int OBJ_ID_TimeSlot = 79;
	public static final String OBJ_NAME_TimeSlot = "TimeSlot";
	/**
	 * UsState gets 80, ahead of UsagePlan at 81, because upper-case 'S' sorts before lower-case
	 * 'a' after "Us".
	 */
	public static final int OBJ_ID_UsState = 80;
	public static final String OBJ_NAME_UsState = "UsState";
	public static final int OBJ_ID_UsagePlan = 81;
	public static final String OBJ_NAME_UsagePlan = "UsagePlan";
	public static final int OBJ_ID_UsagePlanPromotion = 82;
	public static final String OBJ_NAME_UsagePlanPromotion = "UsagePlanPromotion";
	public static final int OBJ_ID_UsagePlanStatus = 83;
	public static final String OBJ_NAME_UsagePlanStatus = "UsagePlanStatus";
	public static final int OBJ_ID_UsageType = 84;
	public static final String OBJ_NAME_UsageType = "UsageType";
	/**
	 * 85 is the highest ID, so the valid range is 1 through 85 inclusive. 0 and every negative
	 * number lie outside it, and getName sends them to its default case.
	 */
	public static final int OBJ_ID_Year = 85;
	public static final String OBJ_NAME_Year = "Year";

    /**
     * Turns an ID back into its name. The switch needs no shared state, so getName works before
     * any getID call and does not depend on the lookup table being built. For example, getName(1)
     * returns "Action" and getName(85) returns "Year".
     */
    public static String getName(int objectID)
    {
    // Each case returns at once, so no case can fall through into the next one. The case labels
    // are the same constants as the table in getID, which keeps the two directions consistent as
    // long as both lists are edited together.
    switch (objectID)
        {
        // Worked case: getName(ObjectID.getID("Action")) gives getID 1 from the table, and case 1
        // returns OBJ_NAME_Action, so the round trip gets back the starting string.
        case OBJ_ID_Action: return OBJ_NAME_Action;
        case OBJ_ID_Address: return OBJ_NAME_Address;
        case OBJ_ID_BugHistory: return OBJ_NAME_BugHistory;
        case OBJ_ID_BugStatus: return OBJ_NAME_BugStatus;
        case OBJ_ID_Carrier: return OBJ_NAME_Carrier;
        case OBJ_ID_CcType: return OBJ_NAME_CcType;
        case OBJ_ID_Command: return OBJ_NAME_Command;
        case OBJ_ID_Customer: return OBJ_NAME_Customer;
        case OBJ_ID_CustomerDeviceUsage: return OBJ_NAME_CustomerDeviceUsage;
        case OBJ_ID_CustomerHistory: return OBJ_NAME_CustomerHistory;
        case OBJ_ID_CustomerProject: return OBJ_NAME_CustomerProject;
        case OBJ_ID_CustomerUsagePlanTransaction: return OBJ_NAME_CustomerUsagePlanTransaction;
        case OBJ_ID_DataItemType: return OBJ_NAME_DataItemType;
        case OBJ_ID_DayOfWeek: return OBJ_NAME_DayOfWeek;
        case OBJ_ID_Device: return OBJ_NAME_Device;
        case OBJ_ID_DeviceAttribute: return OBJ_NAME_DeviceAttribute;
        case OBJ_ID_DeviceQueue: return OBJ_NAME_DeviceQueue;
        case OBJ_ID_DeviceToRun: return OBJ_NAME_DeviceToRun;
        case OBJ_ID_DeviceType: return OBJ_NAME_DeviceType;
        case OBJ_ID_DeviceTypeDeviceAttribute: return OBJ_NAME_DeviceTypeDeviceAttribute;
        case OBJ_ID_DeviceTypeImage: return OBJ_NAME_DeviceTypeImage;
        case OBJ_ID_DeviceView: return OBJ_NAME_DeviceView;
        case OBJ_ID_Ensemble: return OBJ_NAME_Ensemble;
        case OBJ_ID_EvaluationDownload: return OBJ_NAME_EvaluationDownload;
        case OBJ_ID_Invoice: return OBJ_NAME_Invoice;
        case OBJ_ID_InvoiceDeviceUsage: return OBJ_NAME_InvoiceDeviceUsage;
        case OBJ_ID_InvoiceStatus: return OBJ_NAME_InvoiceStatus;
        case OBJ_ID_LinkedScript: return OBJ_NAME_LinkedScript;
        case OBJ_ID_Month: return OBJ_NAME_Month;
        case OBJ_ID_MsgBoard: return OBJ_NAME_MsgBoard;
        case OBJ_ID_MsgBoardFollowup: return OBJ_NAME_MsgBoardFollowup;
        case OBJ_ID_MsgBoardHistory: return OBJ_NAME_MsgBoardHistory;
        case OBJ_ID_MsgBoardQuestion: return OBJ_NAME_MsgBoardQuestion;
        case OBJ_ID_Muser: return OBJ_NAME_Muser;
        case OBJ_ID_MuserHistory: return OBJ_NAME_MuserHistory;
        case OBJ_ID_MuserSecurityRole: return OBJ_NAME_MuserSecurityRole;
        case OBJ_ID_OneTimeScheduleAvoid: return OBJ_NAME_OneTimeScheduleAvoid;
        case OBJ_ID_OneTimeScheduleLineItem: return OBJ_NAME_OneTimeScheduleLineItem;
        case OBJ_ID_PaymentInformation: return OBJ_NAME_PaymentInformation;
        case OBJ_ID_ProductLicense: return OBJ_NAME_ProductLicense;
        case OBJ_ID_ProductType: return OBJ_NAME_ProductType;
        case OBJ_ID_ProductVersion: return OBJ_NAME_ProductVersion;
        case OBJ_ID_Project: return OBJ_NAME_Project;
        case OBJ_ID_ProjectHistory: return OBJ_NAME_ProjectHistory;
        case OBJ_ID_ProjectInvitation: return OBJ_NAME_ProjectInvitation;
        case OBJ_ID_ProjectMuser: return OBJ_NAME_ProjectMuser;
        case OBJ_ID_Promotion: return OBJ_NAME_Promotion;
        case OBJ_ID_PromotionStatus: return OBJ_NAME_PromotionStatus;
        case OBJ_ID_RecurringScheduleAvoid: return OBJ_NAME_RecurringScheduleAvoid;
        case OBJ_ID_RecurringScheduleLineItem: return OBJ_NAME_RecurringScheduleLineItem;
        case OBJ_ID_Result: return OBJ_NAME_Result;
        case OBJ_ID_ResultStep: return OBJ_NAME_ResultStep;
        case OBJ_ID_ResultStepData: return OBJ_NAME_ResultStepData;
        // The switch order follows the constants, so Resultset comes after ResultStepData here
        // too. Order does not affect the result, because a switch matches on value alone.
        case OBJ_ID_Resultset: return OBJ_NAME_Resultset;
        case OBJ_ID_ReturnCode: return OBJ_NAME_ReturnCode;
        case OBJ_ID_Schedule: return OBJ_NAME_Schedule;
        case OBJ_ID_ScheduleHistory: return OBJ_NAME_ScheduleHistory;
        case OBJ_ID_Script: return OBJ_NAME_Script;
        case OBJ_ID_ScriptData: return OBJ_NAME_ScriptData;
        case OBJ_ID_ScriptDataItem: return OBJ_NAME_ScriptDataItem;
        case OBJ_ID_ScriptDevice: return OBJ_NAME_ScriptDevice;
        case OBJ_ID_ScriptHistory: return OBJ_NAME_ScriptHistory;
        case OBJ_ID_ScriptToRun: return OBJ_NAME_ScriptToRun;
        case OBJ_ID_SecurityRole: return OBJ_NAME_SecurityRole;
        case OBJ_ID_Status: return OBJ_NAME_Status;
        case OBJ_ID_Task: return OBJ_NAME_Task;
        case OBJ_ID_TaskAssignment: return OBJ_NAME_TaskAssignment;
        case OBJ_ID_TaskBug: return OBJ_NAME_TaskBug;
        case OBJ_ID_TaskFollowup: return OBJ_NAME_TaskFollowup;
        case OBJ_ID_TaskHistory: return OBJ_NAME_TaskHistory;
        case OBJ_ID_TaskMsgApproval: return OBJ_NAME_TaskMsgApproval;
        case OBJ_ID_TaskStatus: return OBJ_NAME_TaskStatus;
        case OBJ_ID_TaskType: return OBJ_NAME_TaskType;
        case OBJ_ID_TestEnvironment: return OBJ_NAME_TestEnvironment;
        case OBJ_ID_TestEnvironmentHistory: return OBJ_NAME_TestEnvironmentHistory;
        case OBJ_ID_TestEnvironmentVar: return OBJ_NAME_TestEnvironmentVar;
        case OBJ_ID_Testset: return OBJ_NAME_Testset;
        case OBJ_ID_TestsetHistory: return OBJ_NAME_TestsetHistory;
        case OBJ_ID_TimeSlot: return OBJ_NAME_TimeSlot;
        case OBJ_ID_UsState: return OBJ_NAME_UsState;
        case OBJ_ID_UsagePlan: return OBJ_NAME_UsagePlan;
        case OBJ_ID_UsagePlanPromotion: return OBJ_NAME_UsagePlanPromotion;
        case OBJ_ID_UsagePlanStatus: return OBJ_NAME_UsagePlanStatus;
        case OBJ_ID_UsageType: return OBJ_NAME_UsageType;
        case OBJ_ID_Year: return OBJ_NAME_Year;
        // Any int outside 1 to 85 reaches this line, including 0, which getID returns for a name
        // it does not know. So getName(getID("nothing")) yields "<unknown>" rather than null.
        // Callers can print the result directly but must compare against this literal to detect a
        // miss. getID("<unknown>") also returns 0, because this string is never put in the table.
        default: return "<unknown>";
        }
    }

    /**
     * Stays null until the first getID call and is then filled with all 85 name-to-ID entries.
     * After that it is only read. It is a raw Hashtable with String keys and Integer values, which
     * is why getID casts the result of get.
     */
    private static Hashtable s_objectLookup = null;

	/**
	 * Turns a name back into its ID. The lookup is exact and case-sensitive: "Action" gives 1, but
	 * "action" or " Action" give 0. 0 is safe as a not-found result because no constant uses it.
	 * getID(getName(n)) returns n for every n from 1 to 85.
	 */
	public static int getID(String objectName)
		{
		// This null test is how the table gets built on first use. The first call pays for the 85
		// puts, and every later call skips straight to the lookup.
		if (s_objectLookup == null)
			{
			// A fresh table is assigned to the field before any entry is put into it.
			s_objectLookup = new Hashtable();
			// Each put stores the name string as the key and the ID boxed into an Integer, because
			// a Hashtable holds objects, not ints. The names are all distinct, so no put
			// overwrites another. A duplicated name would leave only the later ID reachable.
			s_objectLookup.put(OBJ_NAME_Action, new Integer(OBJ_ID_Action) );
			s_objectLookup.put(OBJ_NAME_Address, new Integer(OBJ_ID_Address) );
			s_objectLookup.put(OBJ_NAME_BugHistory, new Integer(OBJ_ID_BugHistory) );
			s_objectLookup.put(OBJ_NAME_BugStatus, new Integer(OBJ_ID_BugStatus) );
			s_objectLookup.put(OBJ_NAME_Carrier, new Integer(OBJ_ID_Carrier) );
			s_objectLookup.put(OBJ_NAME_CcType, new Integer(OBJ_ID_CcType) );
			s_objectLookup.put(OBJ_NAME_Command, new Integer(OBJ_ID_Command) );
			s_objectLookup.put(OBJ_NAME_Customer, new Integer(OBJ_ID_Customer) );
			s_objectLookup.put(OBJ_NAME_CustomerDeviceUsage, new Integer(OBJ_ID_CustomerDeviceUsage) );
			s_objectLookup.put(OBJ_NAME_CustomerHistory, new Integer(OBJ_ID_CustomerHistory) );
			s_objectLookup.put(OBJ_NAME_CustomerProject, new Integer(OBJ_ID_CustomerProject) );
			// Long names such as this one are still plain keys, and the lookup hashes the whole
			// string. Length makes no difference to the match.
			s_objectLookup.put(OBJ_NAME_CustomerUsagePlanTransaction, new Integer(OBJ_ID_CustomerUsagePlanTransaction) );
			s_objectLookup.put(OBJ_NAME_DataItemType, new Integer(OBJ_ID_DataItemType) );
			s_objectLookup.put(OBJ_NAME_DayOfWeek, new Integer(OBJ_ID_DayOfWeek) );
			s_objectLookup.put(OBJ_NAME_Device, new Integer(OBJ_ID_Device) );
			s_objectLookup.put(OBJ_NAME_DeviceAttribute, new Integer(OBJ_ID_DeviceAttribute) );
			s_objectLookup.put(OBJ_NAME_DeviceQueue, new Integer(OBJ_ID_DeviceQueue) );
			s_objectLookup.put(OBJ_NAME_DeviceToRun, new Integer(OBJ_ID_DeviceToRun) );
			s_objectLookup.put(OBJ_NAME_DeviceType, new Integer(OBJ_ID_DeviceType) );
			s_objectLookup.put(OBJ_NAME_DeviceTypeDeviceAttribute, new Integer(OBJ_ID_DeviceTypeDeviceAttribute) );
			s_objectLookup.put(OBJ_NAME_DeviceTypeImage, new Integer(OBJ_ID_DeviceTypeImage) );
			s_objectLookup.put(OBJ_NAME_DeviceView, new Integer(OBJ_ID_DeviceView) );
			s_objectLookup.put(OBJ_NAME_Ensemble, new Integer(OBJ_ID_Ensemble) );
			s_objectLookup.put(OBJ_NAME_EvaluationDownload, new Integer(OBJ_ID_EvaluationDownload) );
			s_objectLookup.put(OBJ_NAME_Invoice, new Integer(OBJ_ID_Invoice) );
			s_objectLookup.put(OBJ_NAME_InvoiceDeviceUsage, new Integer(OBJ_ID_InvoiceDeviceUsage) );
			s_objectLookup.put(OBJ_NAME_InvoiceStatus, new Integer(OBJ_ID_InvoiceStatus) );
			s_objectLookup.put(OBJ_NAME_LinkedScript, new Integer(OBJ_ID_LinkedScript) );
			s_objectLookup.put(OBJ_NAME_Month, new Integer(OBJ_ID_Month) );
			s_objectLookup.put(OBJ_NAME_MsgBoard, new Integer(OBJ_ID_MsgBoard) );
			s_objectLookup.put(OBJ_NAME_MsgBoardFollowup, new Integer(OBJ_ID_MsgBoardFollowup) );
			s_objectLookup.put(OBJ_NAME_MsgBoardHistory, new Integer(OBJ_ID_MsgBoardHistory) );
			s_objectLookup.put(OBJ_NAME_MsgBoardQuestion, new Integer(OBJ_ID_MsgBoardQuestion) );
			s_objectLookup.put(OBJ_NAME_Muser, new Integer(OBJ_ID_Muser) );
			s_objectLookup.put(OBJ_NAME_MuserHistory, new Integer(OBJ_ID_MuserHistory) );
			s_objectLookup.put(OBJ_NAME_MuserSecurityRole, new Integer(OBJ_ID_MuserSecurityRole) );
			s_objectLookup.put(OBJ_NAME_OneTimeScheduleAvoid, new Integer(OBJ_ID_OneTimeScheduleAvoid) );
			s_objectLookup.put(OBJ_NAME_OneTimeScheduleLineItem, new Integer(OBJ_ID_OneTimeScheduleLineItem) );
			s_objectLookup.put(OBJ_NAME_PaymentInformation, new Integer(OBJ_ID_PaymentInformation) );
			s_objectLookup.put(OBJ_NAME_ProductLicense, new Integer(OBJ_ID_ProductLicense) );
			s_objectLookup.put(OBJ_NAME_ProductType, new Integer(OBJ_ID_ProductType) );
			s_objectLookup.put(OBJ_NAME_ProductVersion, new Integer(OBJ_ID_ProductVersion) );
			s_objectLookup.put(OBJ_NAME_Project, new Integer(OBJ_ID_Project) );
			s_objectLookup.put(OBJ_NAME_ProjectHistory, new Integer(OBJ_ID_ProjectHistory) );
			s_objectLookup.put(OBJ_NAME_ProjectInvitation, new Integer(OBJ_ID_ProjectInvitation) );
			s_objectLookup.put(OBJ_NAME_ProjectMuser, new Integer(OBJ_ID_ProjectMuser) );
			s_objectLookup.put(OBJ_NAME_Promotion, new Integer(OBJ_ID_Promotion) );
			s_objectLookup.put(OBJ_NAME_PromotionStatus, new Integer(OBJ_ID_PromotionStatus) );
			s_objectLookup.put(OBJ_NAME_RecurringScheduleAvoid, new Integer(OBJ_ID_RecurringScheduleAvoid) );
			s_objectLookup.put(OBJ_NAME_RecurringScheduleLineItem, new Integer(OBJ_ID_RecurringScheduleLineItem) );
			s_objectLookup.put(OBJ_NAME_Result, new Integer(OBJ_ID_Result) );
			s_objectLookup.put(OBJ_NAME_ResultStep, new Integer(OBJ_ID_ResultStep) );
			s_objectLookup.put(OBJ_NAME_ResultStepData, new Integer(OBJ_ID_ResultStepData) );
			// Resultset is listed after ResultStepData to mirror the constants. Order does not
			// matter in a Hashtable, only the key strings do.
			s_objectLookup.put(OBJ_NAME_Resultset, new Integer(OBJ_ID_Resultset) );
			s_objectLookup.put(OBJ_NAME_ReturnCode, new Integer(OBJ_ID_ReturnCode) );
			s_objectLookup.put(OBJ_NAME_Schedule, new Integer(OBJ_ID_Schedule) );
			s_objectLookup.put(OBJ_NAME_ScheduleHistory, new Integer(OBJ_ID_ScheduleHistory) );
			s_objectLookup.put(OBJ_NAME_Script, new Integer(OBJ_ID_Script) );
			s_objectLookup.put(OBJ_NAME_ScriptData, new Integer(OBJ_ID_ScriptData) );
			s_objectLookup.put(OBJ_NAME_ScriptDataItem, new Integer(OBJ_ID_ScriptDataItem) );
			s_objectLookup.put(OBJ_NAME_ScriptDevice, new Integer(OBJ_ID_ScriptDevice) );
			s_objectLookup.put(OBJ_NAME_ScriptHistory, new Integer(OBJ_ID_ScriptHistory) );
			s_objectLookup.put(OBJ_NAME_ScriptToRun, new Integer(OBJ_ID_ScriptToRun) );
			s_objectLookup.put(OBJ_NAME_SecurityRole, new Integer(OBJ_ID_SecurityRole) );
			s_objectLookup.put(OBJ_NAME_Status, new Integer(OBJ_ID_Status) );
			s_objectLookup.put(OBJ_NAME_Task, new Integer(OBJ_ID_Task) );
			s_objectLookup.put(OBJ_NAME_TaskAssignment, new Integer(OBJ_ID_TaskAssignment) );
			s_objectLookup.put(OBJ_NAME_TaskBug, new Integer(OBJ_ID_TaskBug) );
			s_objectLookup.put(OBJ_NAME_TaskFollowup, new Integer(OBJ_ID_TaskFollowup) );
			s_objectLookup.put(OBJ_NAME_TaskHistory, new Integer(OBJ_ID_TaskHistory) );
			s_objectLookup.put(OBJ_NAME_TaskMsgApproval, new Integer(OBJ_ID_TaskMsgApproval) );
			s_objectLookup.put(OBJ_NAME_TaskStatus, new Integer(OBJ_ID_TaskStatus) );
			s_objectLookup.put(OBJ_NAME_TaskType, new Integer(OBJ_ID_TaskType) );
			s_objectLookup.put(OBJ_NAME_TestEnvironment, new Integer(OBJ_ID_TestEnvironment) );
			s_objectLookup.put(OBJ_NAME_TestEnvironmentHistory, new Integer(OBJ_ID_TestEnvironmentHistory) );
			s_objectLookup.put(OBJ_NAME_TestEnvironmentVar, new Integer(OBJ_ID_TestEnvironmentVar) );
			s_objectLookup.put(OBJ_NAME_Testset, new Integer(OBJ_ID_Testset) );
			s_objectLookup.put(OBJ_NAME_TestsetHistory, new Integer(OBJ_ID_TestsetHistory) );
			s_objectLookup.put(OBJ_NAME_TimeSlot, new Integer(OBJ_ID_TimeSlot) );
			s_objectLookup.put(OBJ_NAME_UsState, new Integer(OBJ_ID_UsState) );
			s_objectLookup.put(OBJ_NAME_UsagePlan, new Integer(OBJ_ID_UsagePlan) );
			s_objectLookup.put(OBJ_NAME_UsagePlanPromotion, new Integer(OBJ_ID_UsagePlanPromotion) );
			s_objectLookup.put(OBJ_NAME_UsagePlanStatus, new Integer(OBJ_ID_UsagePlanStatus) );
			s_objectLookup.put(OBJ_NAME_UsageType, new Integer(OBJ_ID_UsageType) );
			// Year is the last of the 85 entries. Once this block finishes, the field is non-null
			// and the block does not run again.
			s_objectLookup.put(OBJ_NAME_Year, new Integer(OBJ_ID_Year) );

			}
		// Hashtable.get matches keys by String equality, so the name must match a constant's
		// spelling exactly. A null objectName throws NullPointerException, because Hashtable does
		// not accept null keys. The cast is needed because the raw table returns Object.
		Integer returnInt = (Integer) s_objectLookup.get(objectName);
		// A null result means the name was not in the table, and the method then returns 0 instead
		// of throwing. A found Integer is unboxed with intValue, giving a value from 1 to 85.
		if (returnInt != null)
			return returnInt.intValue();
		else
			return 0;
		}

}
