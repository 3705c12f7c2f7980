/*
 * Answers a license update with the customer ID and a success flag, as a message of type
 * "LicenseUpdateResponse". factory builds it from an incoming NetMessage via
 * NetMessageProxy.factory. convertFromNetMessage and convertToNetMessage copy both fields under
 * "CustomerID" and "Success", the same names the JAXB getters use.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LicenseUpdateResponse")
public class LicenseUpdateResponse extends com.mc.net.NetMessageProxy<LicenseUpdateResponse>
{
    public final static String MESSAGE_TYPE = "LicenseUpdateResponse";


    int m_CustomerID = 0;
    /**
     * Stays false until it is set or imported, so a response sent without setSuccess reads as
     * unsuccessful.
     */
    boolean m_success = false;

    /**
     *      Constructor
     */
    public LicenseUpdateResponse()
    {
        
    }
    /**
     *      Constructor
     */
    public LicenseUpdateResponse( NetSession session )
    {
        super( session );
    }

    /**
     * Builds this message object from an incoming message
     * @param  incomingMessage  The message that was just constructed by the connection class
     */
    public static LicenseUpdateResponse factory( NetMessage incomingMessage )
    {
        // Hands the message, this type's name and this class to the generic factory and returns
        // its typed result.
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, LicenseUpdateResponse.class);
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

    
    @XmlElement(name="Success")
    public boolean getSuccess()
    {
        return m_success;
    }

    public void setSuccess( boolean newValue )
    {
        m_success = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage( NetMessage importObj )
    {
        // Reads exactly the keys that convertToNetMessage writes, so a response round-trips with
        // both values intact.
        m_CustomerID = importObj.getInt( "CustomerID" );
        m_success = importObj.getBool(  "Success" );

    }

    @Override
    public void convertToNetMessage( NetMessage exportObj )
    {      
        exportObj.putInt( "CustomerID", m_CustomerID );
        exportObj.putBool( "Success", m_success );
    }


    @Override
    public LicenseUpdateResponse clone()
    {
        // No session is passed to the copy; it holds only the two field values.
        LicenseUpdateResponse clone = new LicenseUpdateResponse();

        clone.setCustomerID(  getCustomerID() );
        clone.setSuccess( getSuccess() );
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder( this )
        .append( "MessageType", getMessageType() )
        .append( "CustomerID", m_CustomerID )
        .append( "Success", m_success )
            .toString();
    }
    
}
