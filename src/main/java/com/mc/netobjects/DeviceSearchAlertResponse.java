package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Result of sending a DeviceSearchAlertRequest.
 */
@XmlRootElement( name="DeviceSearchAlertResponse" )
public class DeviceSearchAlertResponse
   extends NetMessageProxy<DeviceSearchAlertResponse>
{
    /**
     * The type string that factory checks incoming messages against and that getMessageType
     * reports.
     */
    public static final String MESSAGE_TYPE = "DeviceSearchAlertResponse";
    
    /**
     * Stays false until it is set or imported, so an untouched response reports failure.
     */
    boolean m_success = false;
    
    
    /**
     * Creates a new {@code DeviceSearchAlertResponse} that is not tied to a
     * {@link NetSession}.
     */
    public DeviceSearchAlertResponse()
    {
        super();
    }
    
    /**
     * Creates a new {@code DeviceSearchAlertResponse} and use the provided
     * NetSession when making {@code NetObjects}.  For when
     * this object is not embedded within another {@code NetMessage}.
     * 
     * @param session The NetSession object to tie to
     */
    public DeviceSearchAlertResponse( NetSession session )
    {
        super(session);
    }    
    
    /**
     * Converts the incoming {@link NetMessage} into a {@code DeviceSearchAlertResponse}.
     * The incomingMessage is verified to be the correct type as specified by 
     * the caller.
     * 
     * @param incomingMessage The incoming message to convert
     * 
     * @return A new {@code DeviceSearchAlertResponse} object
     */
    public static DeviceSearchAlertResponse factory( NetMessage incomingMessage )
    {
        // The shared base factory rejects messages whose type is not MESSAGE_TYPE.
        return factory( incomingMessage, 
                        MESSAGE_TYPE, 
                        DeviceSearchAlertResponse.class );
    }
    
    /**
     * Gets whether the request succeeded.
    */
    @XmlElement( name="Success" )
    public boolean getSuccess()
    {
        return m_success;
    }
    /**
     * Sets whether the request succeeded.
    */
    public void setSuccess( boolean newValue )
    {
        m_success = newValue;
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
        // Read with getBool to match the putBool used on export.
        m_success = importObj.getBool("Success");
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
        // Always written, so the false default is sent when the value was never set.
        exportObj.putBool("Success",m_success);
    }

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceSearchAlertResponse clone()
    {
        // The clone carries only the flag and no session.
        DeviceSearchAlertResponse clone = new DeviceSearchAlertResponse();

        clone.setSuccess(getSuccess());

        return clone;
    }    

    /**
     * Returns a String version of this object.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
             .append("MessageType",getMessageType())
             .append("Success",m_success)
             .toString();
    }
}
