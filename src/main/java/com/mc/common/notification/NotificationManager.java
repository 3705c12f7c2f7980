/*
 * Turns a NotificationMessage into a DeliverNotification network object and sends it through the
 * data network of the DataAccess given at construction. Email is the only delivery method:
 * emailMessage forwards to a private method that checks every argument for null, copies subject
 * and body, and sends.
 */
package com.mc.common.notification;

import com.mc.netobjects.DeliverNotification;
import com.mc.obmodel.DataAccess;

public class NotificationManager {
    public enum DeliveryMethod {
        EMAIL
    }

    private final DataAccess m_dataAccess;

    /**
     * A null DataAccess is rejected here, so later sends can use it without checking.
     */
    public NotificationManager(DataAccess dataAccess) {
        if (dataAccess == null) {
            throw new IllegalArgumentException("No dataAccess specified");
        }

        m_dataAccess = dataAccess;
    }

    public void emailMessage(NotificationMessage message, String emailAddress) {
        deliverMessage(message, emailAddress, DeliveryMethod.EMAIL);
    }

    private void deliverMessage(NotificationMessage message, String recipient, DeliveryMethod deliveryMethod) {
        if (message == null) {
            throw new IllegalArgumentException("No message specified");
        }
        if (recipient == null) {
            throw new IllegalArgumentException("No recipient specified");
        }
        if (deliveryMethod == null) {
            throw new IllegalArgumentException("No delivery method specified");
        }

        DeliverNotification method = new DeliverNotification();
        method.setSubject(message.getSubject());
        method.setBody(message.getBody());
        // The enum constant's name, "EMAIL", is sent as the delivery method string.
        method.setDeliveryMethod(deliveryMethod.toString());
        method.setRecipient(recipient);
        // The data network is looked up on DataAccess at each send rather than kept in a field.
        method.send(m_dataAccess.getDataNetwork());
    }
}
