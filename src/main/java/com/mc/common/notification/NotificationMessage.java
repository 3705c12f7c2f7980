/*
 * Immutable subject and body pair that NotificationManager copies into an outgoing notification.
 */
package com.mc.common.notification;

public class NotificationMessage {
    private final String m_subject;
    private final String m_body;

    public NotificationMessage(String subject, String body) {
        // Only both being null is rejected, so either getter may still return null.
        if (subject == null && body == null) {
            throw new IllegalArgumentException("Neither subject nor body specified");
        }

        m_subject = subject;
        m_body = body;
    }

    public String getSubject() {
        return m_subject;
    }

    public String getBody() {
        return m_body;
    }

}
