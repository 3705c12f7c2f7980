/*
 * Kinds of user document, each tied to a fixed camel-case key that getType returns. There is no
 * lookup from key back to constant, and the keys differ from name(), so TROUBLESHOOT_GUIDE has
 * "troubleShootGuide".
 */
package com.mc.common.lookup;

public enum UserDocumentType {

	USER_GUIDE ("userGuide"),
	QUICK_START_GUIDE ("quickStartGuide"),
	QUICK_START_GUIDE_SP ("quickStartGuideSP"),
	RELEASE_NOTES ("releaseNotes"),
	TROUBLESHOOT_GUIDE ("troubleShootGuide"),
	PRO_TUTORIAL ("proTutorial"),
	PRO_BEST_PRACTICES ("proBestPractices"),
	DOCUMENTATION ("documentation"),
	LOCAL_DEVICE_DOCUMENTATION ("localDevicesDocumentation"),
	AUTOMATION_DOCUMENTATION ("automationDocumentation"),
	MONITORING_DOCUMENTATION ("monitoringDocumentation");

	private final String documentType;

	private UserDocumentType(String userDocumentType)
    {
	    this.documentType = userDocumentType;
    }

	public String getType()
    {
	    return documentType;
    }

}
