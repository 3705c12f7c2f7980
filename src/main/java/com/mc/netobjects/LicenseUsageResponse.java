/*
 * Returns a customer's license details and usage figures as a message of type
 * "LicenseUsageResponse": license and customer identity, start and end date strings, pool mode,
 * package, six license and vuser counts, a success flag, a reason code and a list of
 * LicensedFeatures entries. The scalars move to and from a NetMessage under fixed keys in
 * convertFromNetMessage and convertToNetMessage. On import the feature list gains one grown entry
 * per nested "LicensedFeatures" object, and on export each entry writes itself through its own
 * toNetObject. factory builds an instance from an incoming message via NetMessageProxy.factory,
 * and the getters expose every value to JAXB, with the features wrapped in a single element.
 */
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

@XmlRootElement(name="LicenseUsageResponse")
public class LicenseUsageResponse extends com.mc.net.NetMessageProxy<LicenseUsageResponse>
{
    public final static String MESSAGE_TYPE = "LicenseUsageResponse";

    /**
     * Strings start as null and counts as 0 until they are set or imported, and they are exported
     * that way if left unset.
     */
    String m_LicenseID = null;
    String m_CustomerName = null;
    String m_StartDate = null;
    String m_EndDate = null;
    /**
     * Pool mode defaults to 1, unlike the other counts, and keeps that value until it is set or
     * imported.
     */
    int m_PoolMode = 1;
    String m_Package = null;
    int m_ServerLicense = 0;
    int m_ClientLicense = 0;
    int m_ScriptRunnerLicense = 0;
    int m_ScriptRunnerVuser = 0;
    int m_LiveMonitorLicense = 0;
    int m_LiveMonitorVuser = 0;
    boolean m_success = false;
    int m_Reason = 0;
    /**
     * Wrapped by Collections.synchronizedList, so each single add or toArray call is serialized on
     * the list; setLicensedFeatures replaces the whole list.
     */
    List<LicensedFeatures> m_licensedFeatures = Collections.synchronizedList( new LinkedList<LicensedFeatures>() );

    /**
     *      Constructor
     */
    public LicenseUsageResponse()
    {
        
    }
    /**
     *      Constructor
     */
    public LicenseUsageResponse( NetSession session )
    {
        super( session );
    }

    /**
     * Builds this message object from an incoming message
     * @param  incomingMessage  The message that was just constructed by the connection class
     */
    public static LicenseUsageResponse factory( NetMessage incomingMessage )
    {
        // Hands the message, this type's name and this class to the generic factory, which returns
        // the typed response.
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, LicenseUsageResponse.class);
    }

    @XmlElement(name="LicenseID")
    public String getLicenseID()
    {
        return m_LicenseID;
    }

    public void setLicenseID( String newValue )
    {
        m_LicenseID = newValue;
    }

    @XmlElement(name="CustomerName")
    public String getCustomerName()
    {
        return m_CustomerName;
    }

    public void setCustomerName( String newValue )
    {
        m_CustomerName = newValue;
    }

    @XmlElement(name="StartDate")
    public String getStartDate()
    {
        return m_StartDate;
    }

    public void setStartDate( String newValue )
    {
        m_StartDate = newValue;
    }

    @XmlElement(name="EndDate")
    public String getEndDate()
    {
        return m_EndDate;
    }

    public void setEndDate( String newValue )
    {
        m_EndDate = newValue;
    }

    @XmlElement(name="PoolMode")
    public int getPoolMode()
    {
        return m_PoolMode;
    }

    public void setPoolMode( int newValue )
    {
        m_PoolMode = newValue;
    }

    @XmlElement(name="Package")
    public String getPackage()
    {
        return m_Package;
    }

    public void setPackage( String newValue )
    {
        m_Package = newValue;
    }

    @XmlElement(name="ServerLicense")
    public int getServerLicense()
    {
        return m_ServerLicense;
    }

    public void setServerLicense( int newValue )
    {
        m_ServerLicense = newValue;
    }

    @XmlElement(name="ClientLicense")
    public int getClientLicense()
    {
        return m_ClientLicense;
    }

    public void setClientLicense( int newValue )
    {
        m_ClientLicense = newValue;
    }

    @XmlElement(name="ScriptRunnerLicense")
    public int getScriptRunnerLicense()
    {
        return m_ScriptRunnerLicense;
    }

    public void setScriptRunnerLicense( int newValue )
    {
        m_ScriptRunnerLicense = newValue;
    }

    @XmlElement(name="ScriptRunnerVuser")
    public int getScriptRunnerVuser()
    {
        return m_ScriptRunnerVuser;
    }

    public void setScriptRunnerVuser( int newValue )
    {
        m_ScriptRunnerVuser = newValue;
    }

    @XmlElement(name="LiveMonitorLicense")
    public int getLiveMonitorLicense()
    {
        return m_LiveMonitorLicense;
    }

    public void setLiveMonitorLicense( int newValue )
    {
        m_LiveMonitorLicense = newValue;
    }

    @XmlElement(name="LiveMonitorVuser")
    public int getLiveMonitorVuser()
    {
        return m_LiveMonitorVuser;
    }

    public void setLiveMonitorVuser( int newValue )
    {
        m_LiveMonitorVuser = newValue;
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

    public LicensedFeatures  growLicensedFeatures(  )
    {
        // The new entry is constructed with the inherited m_netMessage, appended to the end of the
        // list and returned for the caller to fill.
        LicensedFeatures newObj = new LicensedFeatures (m_netMessage);
        m_licensedFeatures.add( newObj );
        return newObj;
    }
    
    @XmlElementWrapper(name="LicensedFeaturess")
    @XmlElement(name="LicensedFeatures")
    public LicensedFeatures[] getLicensedFeatures()
    {
        // Returns a snapshot array, so later changes to the array do not reach the list; an empty
        // list gives an empty array.
        return m_licensedFeatures.toArray( new LicensedFeatures[0] );
    }

    public void setLicensedFeatures( LicensedFeatures[] netObjs )
    {
        // Copies the array into a fresh synchronized list and drops all earlier entries, so later
        // edits to the array do not reach the list; netObjs must not be null.
        m_licensedFeatures = Collections.synchronizedList(new LinkedList<LicensedFeatures>( Arrays.asList( netObjs) ) );
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage( NetMessage importObj )
    {
        m_LicenseID = importObj.getString( "LicenseID" );
        m_CustomerName = importObj.getString( "CustomerName" );
        m_StartDate = importObj.getString( "StartDate" );
        m_EndDate = importObj.getString( "EndDate" );
        // Overwrites the default pool mode of 1 with the imported value.
        m_PoolMode = importObj.getInt( "PoolMode" );
        m_Package = importObj.getString( "Package" );
        m_ServerLicense = importObj.getInt( "ServerLicense" );
        m_ClientLicense = importObj.getInt( "ClientLicense" );
        m_ScriptRunnerLicense = importObj.getInt( "ScriptRunnerLicense" );
        m_ScriptRunnerVuser = importObj.getInt( "ScriptRunnerVuser" );
        m_LiveMonitorLicense = importObj.getInt( "LiveMonitorLicense" );
        m_LiveMonitorVuser = importObj.getInt( "LiveMonitorVuser" );
        m_success = importObj.getBool(  "Success" );
        m_Reason = importObj.getInt( "Reason" );
        // Reads the nested objects under "LicensedFeatures" in order; for example, three of them
        // produce three new entries, each grown through growLicensedFeatures and then filled by
        // fromNetObject. Entries are appended to what the list already holds, so importing the
        // same message twice into one object lists each feature twice.
        NetObject[] netLicensedFeatures = importObj.getObjects( "LicensedFeatures" );
        for( int iLicensedFeatures = 0; iLicensedFeatures < netLicensedFeatures.length; iLicensedFeatures++ )
        {
            LicensedFeatures newObj = growLicensedFeatures( );
            newObj.fromNetObject(netLicensedFeatures[iLicensedFeatures]);
        }

    }

    @Override
    public void convertToNetMessage( NetMessage exportObj )
    {      
        // Writes the same keys, in the same order, that convertFromNetMessage reads.
        exportObj.putString(  "LicenseID",  m_LicenseID  );
        exportObj.putString(  "CustomerName",  m_CustomerName  );
        exportObj.putString(  "StartDate",  m_StartDate  );
        exportObj.putString(  "EndDate",  m_EndDate  );
        exportObj.putInt( "PoolMode", m_PoolMode );
        exportObj.putString(  "Package",  m_Package  );
        exportObj.putInt( "ServerLicense", m_ServerLicense );
        exportObj.putInt( "ClientLicense", m_ClientLicense );
        exportObj.putInt( "ScriptRunnerLicense", m_ScriptRunnerLicense );
        exportObj.putInt( "ScriptRunnerVuser", m_ScriptRunnerVuser );
        exportObj.putInt( "LiveMonitorLicense", m_LiveMonitorLicense );
        exportObj.putInt( "LiveMonitorVuser", m_LiveMonitorVuser );
        exportObj.putBool( "Success", m_success );
        exportObj.putInt( "Reason", m_Reason );
        // Features are written after all scalar fields, in list order, each through toNetObject
        // with the inherited m_netMessage.
        for( LicensedFeatures obj : m_licensedFeatures )
        {
            obj.toNetObject( m_netMessage );
        }

    }


    @Override
    public LicenseUsageResponse clone()
    {
        // The copy has no session; scalars are copied by value, and its separate list receives a
        // clone of each feature entry.
        LicenseUsageResponse clone = new LicenseUsageResponse();

        clone.setLicenseID(  getLicenseID() );
        clone.setCustomerName(  getCustomerName() );
        clone.setStartDate(  getStartDate() );
        clone.setEndDate(  getEndDate() );
        clone.setPoolMode(  getPoolMode() );
        clone.setPackage(  getPackage() );
        clone.setServerLicense(  getServerLicense() );
        clone.setClientLicense(  getClientLicense() );
        clone.setScriptRunnerLicense(  getScriptRunnerLicense() );
        clone.setScriptRunnerVuser(  getScriptRunnerVuser() );
        clone.setLiveMonitorLicense(  getLiveMonitorLicense() );
        clone.setLiveMonitorVuser(  getLiveMonitorVuser() );
        clone.setSuccess( getSuccess() );
        clone.setReason( getReason() );
        for( LicensedFeatures obj : m_licensedFeatures )
        {
            // Appends to the clone's own list directly; growLicensedFeatures is not used here
            // because the entries come from obj.clone().
            clone.m_licensedFeatures.add( obj.clone() );
        }
        return clone;
    }

    @Override
    public String toString()
    {
        // The feature list is appended as an array snapshot, which ToStringBuilder prints element
        // by element after the scalar fields.
        return new ToStringBuilder( this )
        .append( "MessageType", getMessageType() )
        .append( "LicenseID", m_LicenseID )
        .append( "CustomerName", m_CustomerName )
        .append( "StartDate", m_StartDate )
        .append( "EndDate", m_EndDate )
        .append( "PoolMode", m_PoolMode )
        .append( "Package", m_Package )
        .append( "ServerLicense", m_ServerLicense )
        .append( "ClientLicense", m_ClientLicense )
        .append( "ScriptRunnerLicense", m_ScriptRunnerLicense )
        .append( "ScriptRunnerVuser", m_ScriptRunnerVuser )
        .append( "LiveMonitorLicense", m_LiveMonitorLicense )
        .append( "LiveMonitorVuser", m_LiveMonitorVuser )
        .append( "Success", m_success )
        .append( "Reason", m_Reason )
                .append("LicensedFeatures", getLicensedFeatures())
            .toString();
    }
    
}
