package com.mc.common.status;

import com.mc.common.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * @csi.documented
 */
public class StatusMessage
{
    /**
     * Store the set of registered status message objects.
     */
    private static final Map<String, StatusMessage> s_registeredMessages =
        new HashMap<String, StatusMessage>();

    /**
     * Never null; this is also the key under which the message is registered.
     */
    private final String m_statusCode;

    /**
     * Create a new status message from the given status code value, adding the new
     * message to the pool of all available status message classes.
     *
     * @param messageCode The status code value that identifies this message.
     *
     * @csi.documented
     */
    public StatusMessage(String messageCode)
    {
        // Validate arguments.
        if (messageCode == null) {
            // A null code would be stored as a null key in the registry.
            throw new IllegalArgumentException("No messageCode specified");
        }

        // Must be assigned before registering, since registration reads the code as the map key.
        m_statusCode = messageCode;

        // Register the new status message class.
        this.registerMessage(this);
    }

    /**
     * Get the status code associated with this message.
     *
     * @return The status code value for this message object.
     *
     * @csi.documented
     */
    public String getStatusCode()
    {
        return m_statusCode;
    }

    /**
     * Get a descriptive string for this status message.
     *
     * @return A string representation of this message object.
     */
    @Override
    public String toString()
    {
        return m_statusCode;
    }

    /**
     * Find the message status code object with a given status code and return it as the
     * specified message object type.  If the message is not registered in the set of all
     * known status messages, or is known but isn't of the expected type, an error is
     * logged and null is returned.
     *
     * @param messageCode The status code value.
     * @param messageType The object type, must be a subclass of {@link StatusMessage}.
     * @param           <T> The type of messageType object - a subclass of {@link StatusMessage}.
     * 
     * @return The message object that corresponds to the specified status code value,
     *  or null.
     *
     * @csi.documented
     */
    protected static <T> T resolveMessage(String messageCode, Class<T> messageType)
    {
        // Callers of this overload get null for unknown or mistyped codes.
        return resolveMessage(messageCode, messageType, null);
    }

    /**
     * Find the message status code object with a given status code and return it as the
     * message object type specified.  If the message is not registered in the set of all
     * known status messages, or is not of the expected type, an error is logged and the
     * specified unknown message is returned.  An IllegalArgumentException is thrown if
     * the status code or the message type wasn't specified.
     *
     * @param messageCode The status code value.
     * @param messageType The message object type, must be a subclass of {@link StatusMessage}.
     * @param unknownMessage The message to return if the specified message code isn't
     *      known, or the message corresponding to that code is not an instance of the
     *      specified message object type.
     * @param           <T> A subclass of {@link StatusMessage} message object.
     *
     * @return The message object that corresponds to the specified status code
     *  value and message object type, or the specified unknown message value.
     *
     * @csi.documented
     */
    protected static <T> T resolveMessage(
        String messageCode, Class<T> messageType, T unknownMessage)
    {
        // Validate arguments.
        if (messageCode == null) {
            throw new IllegalArgumentException("No message code specified");
        }

        if (messageType == null) {
            throw new IllegalArgumentException("No message type specified");
        }

        // See if the message is known.
        StatusMessage message;
        // Constructors on any thread write the shared registry, so reads lock on the same map as
        // writes.
        synchronized (s_registeredMessages)
        {
            message = s_registeredMessages.get(messageCode);
        }

        if (message != null)
        {
            if (messageType.isInstance(message)) {
                return messageType.cast(message);
            }

            // A code registered by a different StatusMessage subclass is logged and treated like
            // an unknown code.
            Log.error(
                "Message with code \"" + messageCode + "\" is expected to be \""
                + messageType.getName() + "\", " + " but is actually \""
                + message.getClass().getName() + "\"");
                
            return unknownMessage;
        }

        Log.error("Unknown message code: " + messageCode);
        return unknownMessage;
    }

    /**
     * Register a new status message object.
     * 
     * @param message The message object to register.
     * <br/><br/>
     */
    private void registerMessage(StatusMessage message)
    {
        // The same code registered twice keeps only the most recently constructed message.
        synchronized (s_registeredMessages)
        {
            s_registeredMessages.put(message.getStatusCode(), message);
        }
    }
}
