/*
 * Carries a customer's encrypted license key together with a success flag and a reason code, as a
 * message of type "LicenseObjectResponse". An incoming message becomes an object through factory,
 * which hands the message, MESSAGE_TYPE and this class to NetMessageProxy.factory.
 * convertFromNetMessage and convertToNetMessage copy the four fields to and from a NetMessage
 * under fixed keys. The annotated getters expose the same values to JAXB, using element names
 * equal to those keys, so renaming a key means changing both places.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LicenseObjectResponse")
public class LicenseObjectResponse extends com.mc.net.NetMessageProxy<LicenseObjectResponse>
{
    /**
     * Returned by getMessageType and handed to NetMessageProxy.factory, so changing it changes how
     * this message is identified in both directions.
     */
    public final static String MESSAGE_TYPE = "LicenseObjectResponse";

    /**
     * The defaults of 0, null and false hold until a setter or convertFromNetMessage replaces
     * them, and they are sent as they are if never set.
     */
    int m_CustomerID = 0;
    String m_EncryptedLicenseKey = null;
    boolean m_success = false;
    int m_Reason = 0;

    /**
     *      Constructor
     */
    public LicenseObjectResponse()
    {
        
    }
    /**
     *      Constructor
     */
    public LicenseObjectResponse( NetSession session )
    {
        super( session );
    }

    /**
     * Builds this message object from an incoming message
     * @param  incomingMessage  The message that was just constructed by the connection class
     */
    public static LicenseObjectResponse factory( NetMessage incomingMessage )
    {
        // The generic NetMessageProxy.factory receives the incoming message, this type's name and
        // this class, and its typed result is returned unchanged.
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, LicenseObjectResponse.class);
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

    @XmlElement(name="EncryptedLicenseKey")
    public String getEncryptedLicenseKey()
    {
        return m_EncryptedLicenseKey;
    }

    public void setEncryptedLicenseKey( String newValue )
    {
        m_EncryptedLicenseKey = newValue;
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

    @XmlElement(name="Reason")
    public int getReason()
    {
        return m_Reason;
    }

    public void setReason( int newValue )
    {
        m_Reason = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage( NetMessage importObj )
    {
        // Reads the same four keys that convertToNetMessage writes; a key renamed on one side must
        // be renamed on the other or that value will not round-trip.
        m_CustomerID = importObj.getInt( "CustomerID" );
        m_EncryptedLicenseKey = importObj.getString( "EncryptedLicenseKey" );
        m_success = importObj.getBool(  "Success" );
        m_Reason = importObj.getInt( "Reason" );

    }

    @Override
    public void convertToNetMessage( NetMessage exportObj )
    {      
        exportObj.putInt( "CustomerID", m_CustomerID );
        exportObj.putString(  "EncryptedLicenseKey",  m_EncryptedLicenseKey  );
        exportObj.putBool( "Success", m_success );
        exportObj.putInt( "Reason", m_Reason );
    }


    @Override
    public LicenseObjectResponse clone()
    {
        // Built with the no-argument constructor, so the copy holds the four field values but no
        // session; the key String reference is shared, as Strings are immutable.
        LicenseObjectResponse clone = new LicenseObjectResponse();

        clone.setCustomerID(  getCustomerID() );
        clone.setEncryptedLicenseKey( getEncryptedLicenseKey() );
        clone.setSuccess( getSuccess() );
        clone.setReason( getReason() );
        return clone;
    }

    @Override
    public String toString()
    {
        // Lists the message type first, then the field values in declaration order.
        return new ToStringBuilder( this )
        .append( "MessageType", getMessageType() )
        .append( "CustomerID", m_CustomerID )
        .append( "EncryptedLicenseKey", m_EncryptedLicenseKey )
        .append( "Success", m_success )
        .append( "Reason", m_Reason )
            .toString();
    }
    
}
