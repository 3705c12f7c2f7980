package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Requests the users in a device's queue.
 */
@XmlRootElement( name="DeviceQueueRequest" )
public class DeviceQueueRequest
   extends NetMessageProxy<DeviceQueueRequest>
{
    /**
     * The type string that factory checks incoming messages against and that getMessageType
     * reports.
     */
    public static final String MESSAGE_TYPE = "DeviceQueueRequest";
    
    
    /**
     * Creates a new {@code DeviceQueueRequest} that is not tied to a
     * {@link NetSession}.
     */
    public DeviceQueueRequest()
    {
        super();
    }
    
    /**
     * Creates a new {@code DeviceQueueRequest} and use the provided
     * NetSession when making {@code NetObjects}.  For when
     * this object is not embedded within another {@code NetMessage}.
     * 
     * @param session The NetSession object to tie to
     */
    public DeviceQueueRequest( NetSession session )
    {
        // Use this when the request is sent on its own; the no-argument form has no session.
        super(session);
    }    
    
    /**
     * Converts the incoming {@link NetMessage} into a {@code DeviceQueueRequest}.
     * The incomingMessage is verified to be the correct type as specified by 
     * the caller.
     * 
     * @param incomingMessage The incoming message to convert
     * 
     * @return A new {@code DeviceQueueRequest} object
     */
    public static DeviceQueueRequest factory( NetMessage incomingMessage )
    {
        // The shared base factory rejects messages whose type is not MESSAGE_TYPE and builds the
        // instance from DeviceQueueRequest.class.
        return factory( incomingMessage, 
                        MESSAGE_TYPE, 
                        DeviceQueueRequest.class );
    }
    
    /**
     * Gets the message type of this object.  Each sub-class must implement.
     * 
     * @return The message-type string
     */
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Retrieves all the attributes for this {@code NetMessageProxy} from 
     * the provided {@code NetMessage} into this object.
     * 
     * @param importObj The NetMessage to convert from
     */
    @Override
    public void convertFromNetMessage( NetMessage importObj )
    {
    }
    
    /**
     * Store all the attributes from this {@code NetMessageProxy} into the
     * {@code NetMessage} under construction.
     * 
     * @param exportObj The NetMessage destination whose attributes that
     *                  need to be set.
     */
    @Override
    public void convertToNetMessage( NetMessage exportObj )
    {
    }

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceQueueRequest clone()
    {
        // There are no fields to copy; the request is identified by its type alone.
        DeviceQueueRequest clone = new DeviceQueueRequest();

        return clone;
    }    

    /**
     * Returns a String version of this object.
     */
    @Override
    public String toString()
    {
        // Only the type is shown, as the request carries no attributes.
        return new ToStringBuilder(this)
             .append("MessageType",getMessageType())
             .toString();
    }
}
