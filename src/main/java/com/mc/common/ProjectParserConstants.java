/*
 * Collects, as implicitly public static final String fields, the element and attribute names that
 * the project parser looks for in a project document, together with the name of the project file
 * itself. Each tag spelling is defined once here, so the value strings must match the document
 * text exactly.
 */
package com.mc.common;

/**
 * Hold node, attribute and default constants used by the project parser to parse projects.
 */
public interface ProjectParserConstants
{
    /*
     * Root node.
     */
    String PROJECT_NODE                     = "project";

    /*
     * Devices to run on node
     */
    String DEVICES_NODE                     = "devices";
    
    /*
     * Cleanup commands to be run once after the test completes. 
     */
    String CLEANUP_NODE                     = "cleanup";
    
    String TEST_NODE                        = "test";
        
    String PATH_NODE                        = "path";
    
    String STATUS_NODE                      = "status";
    String STATUS_VALUE                     = "value";
        
    String DEPENDENCIES_NODE                = "dependencies";
    
    String DEVICE_NODE                      = "device";
    String MCD_NODE                         = "mcd";
    /**
     * "name" is shared by DEVICE_NAME_NODE and ERROR_CATEGORY_NAME, so which one applies depends
     * on the enclosing device or error category node.
     */
    String DEVICE_NAME_NODE                 = "name";
    String ID_NODE                          = "id";
    String PACKAGE_ID_NODE                  = "package_instance_id";
    
    String DEVICE_IMPLEMENTATIONS           = "implementations";
    String DEVICE_IMPLEMENTATION            = "implementation";
    String DEVICE_GUID                      = "device_guid";
    String DEVICE_MCD_ASSOCIATED_GUID       = "guid_associated_mcd";
    String DEVICE_IMPLEMENTATION_NAME       = "implementation_name";
    
    String RECORD_PLAYBACK_NODE             = "recordPlayback";
    String CERTIFICATION_NODE               = "certification";
    
    String OPTIONS_NODE                     = "options";

    String PARAMETERS_NODE                  = "parameters";
    String PARAMETER_NODE                   = "parameter";

    String ERROR_CATEGORIES_NODE            = "error_categories";
    String ERROR_CATEGORY_NODE              = "error_category";
    String ERROR_CATEGORY_NAME              = "name";

    String ERROR_CODES_NODE                 = "error_codes";
    String ERROR_CODE_NODE                  = "error_code";
    
    /**
     * The alert suppression keys are camelCase, unlike the snake_case device and error keys, and
     * their case must be kept exactly in documents.
     */
    String ALERT_SUPPRESSION_NODE           = "alertSuppression";
    String ALERT_START_TIME                 = "alertStartTime";
    String ALERT_END_TIME                   = "alertEndTime";
    String ALERT_RECURRENCE_WEEKS           = "alertRecurrenceInWeeks";
    String ALERT_RECURRENCE_DAY             = "alertRecurrenceDay";
    String ALERT_RECURRENCE_START_DAY       = "alertRecurrenceStartDay";
    String ALERT_RECURRENCE_END_DAY         = "alertRecurrenceEndDay";
    String ALERT_RECURRENCE_TIME_ZONE       = "alertRecurrenceTimeZone";
    /**
     * The constant name and its value differ; the parser matches the value
     * "alertRecurrenceEnabled", so documents must use that spelling.
     */
    String ALERT_SUPPRESSION_ENABLED        = "alertRecurrenceEnabled";

    String TRANSACTION_ERROR_CODE_NODE      = "transaction_error_code";
    
    String ENABLED                          = "enabled";
    
    /**
     * Maximum time for a project to acquire a device.
     */
    String TIMEOUT_TO_AQUIRE_DEVICE = "timeout_to_aquire_device";
    
    String UPLOAD_APP_TESTCASE      = "upload_app_testcase";
    
    /*
     * Customer Name node.
     */
    String CUSTOMER_NAME                  = "customer_name";
    /**
     * Unlike the other constants, this names the project document file, not a node inside it.
     */
    String PROJECT_XML_FILE_NAME          = "project.xml";
}
