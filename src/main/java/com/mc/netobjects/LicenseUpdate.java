/*
 * Sends a customer ID with an encrypted license key as a message of type "LicenseUpdate". factory
 * turns an incoming NetMessage into this class through NetMessageProxy.factory, and the two
 * convert methods move both fields under the keys "CustomerID" and "EncryptedLicenseKey", which
 * are also the JAXB element names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LicenseUpdate")
public class LicenseUpdate extends com.mc.net.NetMessageProxy<LicenseUpdate>
{
    public final static String MESSAGE_TYPE = "LicenseUpdate";


    /**
     * These stay 0 and null until they are set or imported, and they are written out that way if
     * never set.
     */
    int m_CustomerID = 0;
    String m_EncryptedLicenseKey = null;

    /**
     *      Constructor
     */
    public LicenseUpdate()
    {
        
    }
    /**
     *      Constructor
     */
    public LicenseUpdate( NetSession session )
    {
        super( session );
    }

    /**
     * Builds this message object from an incoming message
     * @param  incomingMessage  The message that was just constructed by the connection class
     */
    public static LicenseUpdate factory( NetMessage incomingMessage )
    {
        // Passes MESSAGE_TYPE and this class along with the message, so the generic factory can
        // return a LicenseUpdate.
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, LicenseUpdate.class);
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

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage( NetMessage importObj )
    {
        // The key names here mirror convertToNetMessage exactly, and every import overwrites both
        // fields.
        m_CustomerID = importObj.getInt( "CustomerID" );
        m_EncryptedLicenseKey = importObj.getString( "EncryptedLicenseKey" );

    }

    @Override
    public void convertToNetMessage( NetMessage exportObj )
    {      
        exportObj.putInt( "CustomerID", m_CustomerID );
        exportObj.putString(  "EncryptedLicenseKey",  m_EncryptedLicenseKey  );
    }


    @Override
    public LicenseUpdate clone()
    {
        // The copy comes from the no-argument constructor, so it gets no session; only the two
        // field values are carried over.
        LicenseUpdate clone = new LicenseUpdate();

        clone.setCustomerID(  getCustomerID() );
        clone.setEncryptedLicenseKey( getEncryptedLicenseKey() );
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder( this )
        .append( "MessageType", getMessageType() )
        .append( "CustomerID", m_CustomerID )
        .append( "EncryptedLicenseKey", m_EncryptedLicenseKey )
            .toString();
    }
    
}
