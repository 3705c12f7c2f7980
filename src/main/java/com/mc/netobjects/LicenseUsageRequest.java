/*
 * Asks for the license usage of one customer, carrying only the customer ID, as a message of type
 * "LicenseUsageRequest". factory converts an incoming NetMessage through NetMessageProxy.factory,
 * and the convert methods read and write the ID under the key "CustomerID", which is also its JAXB
 * element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LicenseUsageRequest")
public class LicenseUsageRequest extends com.mc.net.NetMessageProxy<LicenseUsageRequest>
{
    public final static String MESSAGE_TYPE = "LicenseUsageRequest";


    /**
     * Starts at 0, so a request sent without setCustomerID carries 0.
     */
    int m_CustomerID = 0;

    /**
     *      Constructor
     */
    public LicenseUsageRequest()
    {
        
    }
    /**
     *      Constructor
     */
    public LicenseUsageRequest( NetSession session )
    {
        super( session );
    }

    /**
     * Builds this message object from an incoming message
     * @param  incomingMessage  The message that was just constructed by the connection class
     */
    public static LicenseUsageRequest factory( NetMessage incomingMessage )
    {
        // Hands the message, this type's name and this class to the generic factory, which returns
        // the typed request.
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, LicenseUsageRequest.class);
    }

    @XmlElement(name="CustomerID")
    public int getCustomerID()
    {
        return m_CustomerID;
    }

    public void setCustomerID( int newValue )
    {
        m_CustomerID = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage( NetMessage importObj )
    {
        // Reads the one key that convertToNetMessage writes, so the ID round-trips unchanged.
        m_CustomerID = importObj.getInt( "CustomerID" );

    }

    @Override
    public void convertToNetMessage( NetMessage exportObj )
    {      
        exportObj.putInt( "CustomerID", m_CustomerID );
    }


    @Override
    public LicenseUsageRequest clone()
    {
        // The copy is made without a session and carries only the customer ID.
        LicenseUsageRequest clone = new LicenseUsageRequest();

        clone.setCustomerID(  getCustomerID() );
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder( this )
        .append( "MessageType", getMessageType() )
        .append( "CustomerID", m_CustomerID )
            .toString();
    }
    
}
