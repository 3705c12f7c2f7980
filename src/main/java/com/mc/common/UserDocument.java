/*
 * Builds a list of documentation links from configuration, one candidate per UserDocumentType,
 * each pairing the type's key with a text and a URL read from indexed config entries. getInstance
 * formats both config keys with the document key and prefixes the URL with the marketing site
 * base. getAllUserDocuments builds the list on its first call and keeps it in a static field.
 * Later calls return that same list whatever marketingSite they pass.
 */
package com.mc.common;

import com.mc.common.lookup.UserDocumentType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class UserDocument {

    public static final String str_USER_GUIDE = "userGuide";
    public static final String str_QUICK_START_GUIDE = "quickStartGuide";
    public static final String str_QUICK_START_GUIDE_SP = "quickStartGuideSP";
    public static final String str_RELEASE_NOTES = "releaseNotes";
    public static final String str_TROUBLESHOOT_GUIDE = "troubleShootGuide";
    public static final String str_PRO_TUTORIAL = "proTutorial";
    public static final String str_PRO_BEST_PRACTICES = "proBestPractices";
    public static final String str_DOCUMENTATION = "documentation";
    public static final String str_DOCUMENTATION_WITH_LOCAL_DEVICES = "localDevicesDocumentation";
    public static final String str_AUTOMATION_DOCUMENTATION = "automationDocumentation";
    public static final String str_MONITORING_DOCUMENTATION = "monitoringDocumentation";
    
    /**
     * MessageFormat puts the document key in {0}, so "userGuide" gives
     * "userDocuments.document[userGuide].url".
     */
    private final static String URL_KEY         = "userDocuments.document[{0}].url";
    private final static String TEXT_KEY        = "userDocuments.document[{0}].text";
    
    // cached on first use
    private static List<UserDocument> m_user_docs = null;

    private final String m_document_text;
    private final String m_document_name;
    private final String m_document_url;

    /**
     * Private, so instances come only from getInstance.
     */
    private UserDocument(final String documentName, final String documentURL, final String documentText) {
        m_document_name = documentName;
        m_document_text = documentText;
        m_document_url = documentURL;
    }

    public static List<UserDocument> getAllUserDocuments(String marketingSite) {
        if (m_user_docs == null) {
            initAllUserDocuments(marketingSite);
        }
        return m_user_docs;
    }

    protected static void initAllUserDocuments(String marketingSite) {
    	// A null base is replaced by a fixed default site, which the relative config URL is then
    	// appended to.
    	if (marketingSite == null)
			marketingSite = "http://www.marketing-site.example";
          
        final List<UserDocument> docs = new ArrayList<UserDocument>();
        for (UserDocumentType type : UserDocumentType.values()) {
            final UserDocument doc = getInstance(type.getType(), marketingSite);
            // Types that getInstance returns null for are left out of the list.
            if (doc != null) {
                docs.add(doc);
            }
        }
        
        // The field is set only after the list is complete, so getAllUserDocuments never returns a
        // half-filled list from this method.
        m_user_docs = docs;
    }

    public static UserDocument getInstance(final String key, String marketingSite) {
        final String name = key;
        final String text = Config.get(MessageFormat.format(TEXT_KEY, key));
        final String url = marketingSite + Config.get(MessageFormat.format(URL_KEY, key));
        
        // A null text from Config makes this return null, and initAllUserDocuments then skips that
        // type.
        if (name == null || text == null || url == null) {
            return null;
        }
        
        return new UserDocument(name, url, text);
    }

    public String getDocumentText() {
        return m_document_text;
    }

    public String getDocumentName() {
        return m_document_name;
    }

    public String getDocumentURLString() {
        return m_document_url;
    }
}
