/*
 * Pairs a fixed permission and an optional project with a user message and a displayed flag that
 * can change later; the permission and project are set once, while the message and flag change
 * through setters.
 */
package com.mc.common.util;

import com.mc.obmodel.Project;

public class ProjectSubscriptionMessage {

    public enum Permission { WRITE, READ_ONLY, REVOKED }

    private final Permission m_permission;
    private final Project m_project;
    /**
     * Stays null until setUserMessage is called.
     */
    private String m_message;

    /**
     * Starts false, so a new message counts as not yet displayed.
     */
    private boolean m_isMessageDisplayed;

    /**
     * Passes a null project, so getProject() returns null for instances built this way.
     */
    public ProjectSubscriptionMessage(Permission permission) { this(null, permission); }

    public ProjectSubscriptionMessage(Project project, Permission permission) {
        m_project = project;
        m_permission = permission;
    }

    public String getUserMessage() { return m_message; }

    public void setUserMessage(String message) { this.m_message = message; }

    public Project getProject() {
        return m_project;
    }

    public Permission getPermission() {
        return m_permission;
    }

    public boolean isMessageDisplayed() { return m_isMessageDisplayed; }

    public void setMessageDisplayed(boolean isMessageDisplayed) { this.m_isMessageDisplayed = isMessageDisplayed; }
}
