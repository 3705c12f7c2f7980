package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The response to a DeviceQueueRequest.
 */
@XmlRootElement( name="DeviceQueueResponse" )
public class DeviceQueueResponse
   extends NetMessageProxy<DeviceQueueResponse>
{
    /**
     * The type string that factory checks incoming messages against and that getMessageType
     * reports.
     */
    public static final String MESSAGE_TYPE = "DeviceQueueResponse";
    
    /**
     * The wrapper guards single calls such as add and toArray, but the loops below iterate without
     * locking, so the list must not change while they run.
     */
    List<DeviceQueueUser> m_users = Collections.synchronizedList( new LinkedList<DeviceQueueUser>() );
    

    /**
     * Creates a new {@code DeviceQueueResponse} that is not tied to a
     * {@link NetSession}.
     */
    public DeviceQueueResponse()
    {
        super();
    }
    
    /**
     * Creates a new {@code DeviceQueueResponse} and use the provided
     * NetSession when making {@code NetObjects}.  For when
     * this object is not embedded within another {@code NetMessage}.
     * 
     * @param session The NetSession object to tie to
     */
    public DeviceQueueResponse( NetSession session )
    {
        super(session);
    }    
    
    /**
     * Converts the incoming {@link NetMessage} into a {@code DeviceQueueResponse}.
     * The incomingMessage is verified to be the correct type as specified by 
     * the caller.
     * 
     * @param incomingMessage The incoming message to convert
     * 
     * @return A new {@code DeviceQueueResponse} object
     */
    public static DeviceQueueResponse factory( NetMessage incomingMessage )
    {
        return factory( incomingMessage, 
                        MESSAGE_TYPE, 
                        DeviceQueueResponse.class );
    }
    

    /**
     * Creates and adds a new {@code DeviceQueueUser} to this {@code NetMessageProxy}.  Any
     * changes to the object will be reflected in the resultant {@code NetMessage} that
     * is created from this {@code NetMessageProxy}.
     *
     * @return  the {@code DeviceQueueUser} that is now part of this Response
     */
    public DeviceQueueUser growDeviceQueueUser()
    {
        // The user is tied to this response's m_netMessage when that is non-null, so its NetObject
        // is grown when the user is added, in the order users are added.
        DeviceQueueUser newObj = new DeviceQueueUser(m_netMessage);

        m_users.add(newObj);

        return newObj;
    }

    /**
     * Gets the users in the device queue
     */
    @XmlElementWrapper( name="DeviceQueueUsers" )
    @XmlElement( name="DeviceQueueUser" )
    public DeviceQueueUser[] getDeviceQueueUser()
    {
        // Returns a copy of the list as an array; the users in it are shared, not cloned.
        return m_users.toArray( new DeviceQueueUser[0] );
    }
    /**
     * Sets the list of device queue users to the provided list.
     */
    public void setDeviceQueueUser( DeviceQueueUser[] netObjs )
    {
        // Copied into a resizable LinkedList so later growDeviceQueueUser calls can add to it. A
        // null array throws NullPointerException.
        m_users = Collections.synchronizedList(
                        new LinkedList<DeviceQueueUser>(
                            Arrays.asList(netObjs)));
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
        // Incoming users are appended after any users already present. An empty array leaves the
        // list unchanged.
        NetObject[] netDeviceQueueUser = importObj.getObjects("DeviceQueueUser");

        for ( int iDeviceQueueUser=0; iDeviceQueueUser < netDeviceQueueUser.length; iDeviceQueueUser++ )
        {
            DeviceQueueUser newObj = growDeviceQueueUser();
            // Replaces the tie made in growDeviceQueueUser with the incoming NetObject.
            newObj.fromNetObject(netDeviceQueueUser[iDeviceQueueUser]);
        }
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
        // Each user writes itself in list order.
        for ( DeviceQueueUser obj : m_users )
        {
            obj.toNetObject(m_netMessage);
        }
    }

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceQueueResponse clone()
    {
        DeviceQueueResponse clone = new DeviceQueueResponse();

        for ( DeviceQueueUser obj : m_users )
        {
            // Deep copy: each user is cloned, and the clones are untied from any NetObject.
            clone.m_users.add( obj.clone() );
        }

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
             .append("DeviceQueueUser",getDeviceQueueUser())
             .toString();
    }
}
