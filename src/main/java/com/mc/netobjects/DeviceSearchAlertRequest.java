package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Requests alerts about device changes, filtered by CustomerID, MuserID,
 * AlertType, DeviceMCD and DAPackageInstanceID.
 * 
 * CustomerID, MuserID, DeviceMCD and DAPackageInstanceID default to -1;
 * AlertType defaults to 0.
 */
@XmlRootElement( name="DeviceSearchAlertRequest" )
public class DeviceSearchAlertRequest
   extends NetMessageProxy<DeviceSearchAlertRequest>
{
    /**
     * The type string that factory checks incoming messages against and that getMessageType
     * reports.
     */
    public static final String MESSAGE_TYPE = "DeviceSearchAlertRequest";
    
    /**
     * Unset filters are still sent, because convertToNetMessage always writes all five fields with
     * whatever value they hold.
     */
    int m_customerID = -1;
    int m_muserID = -1;
    /**
     * The field keeps this spelling, but the accessors and the wire key use AlertType.
     */
    int m_allertType = 0;
    int m_deviceMCD = -1;
    int m_dAPackageInstanceID = -1;
    
    
    /**
     * Creates a new {@code DeviceSearchAlertRequest} that is not tied to a
     * {@link NetSession}.
     */
    public DeviceSearchAlertRequest()
    {
        super();
    }
    
    /**
     * Creates a new {@code DeviceSearchAlertRequest} and use the provided
     * NetSession when making {@code NetObjects}.  For when
     * this object is not embedded within another {@code NetMessage}.
     * 
     * @param session The NetSession object to tie to
     */
    public DeviceSearchAlertRequest( NetSession session )
    {
        super(session);
    }    
    
    /**
     * Converts the incoming {@link NetMessage} into a {@code DeviceSearchAlertRequest}.
     * The incomingMessage is verified to be the correct type as specified by 
     * the caller.
     * 
     * @param incomingMessage The incoming message to convert
     * 
     * @return A new {@code DeviceSearchAlertRequest} object
     */
    public static DeviceSearchAlertRequest factory( NetMessage incomingMessage )
    {
        // The shared base factory rejects messages whose type is not MESSAGE_TYPE.
        return factory( incomingMessage, 
                        MESSAGE_TYPE, 
                        DeviceSearchAlertRequest.class );
    }
    
    /**
     * Gets the CustomerID whose devices are watched.
    */
    @XmlElement( name="CustomerID" )
    public int getCustomerID()
    {
        return m_customerID;
    }
    /**
     * Sets the CustomerID whose devices are watched.
    */
    public void setCustomerID( int newValue )
    {
        m_customerID = newValue;
    }

    /**
     * Gets the MuserID whose devices are watched.
    */
    @XmlElement( name="MuserID" )
    public int getMuserID()
    {
        return m_muserID;
    }
    /**
     * Sets the MuserID whose devices are watched.
    */
    public void setMuserID( int newValue )
    {
        m_muserID = newValue;
    }

    /**
     * Gets the AlertType of events that we are requesting to get alerts about.
    */
    @XmlElement( name="AlertType" )
    public int getAlertType()
    {
        return m_allertType;
    }
    /**
     * Sets the AlertType of events that we are requesting to get alerts about.
    */
    public void setAlertType( int newValue )
    {
        m_allertType = newValue;
    }

    /**
     * Gets the MCD of the device to watch.
    */
    @XmlElement( name="DeviceMCD" )
    public int getDeviceMCD()
    {
        return m_deviceMCD;
    }
    /**
     * Sets the MCD of the device to watch.
    */
    public void setDeviceMCD( int newValue )
    {
        m_deviceMCD = newValue;
    }

    /**
     * Gets the DA package instance whose member devices are watched.
    */
    @XmlElement( name="DAPackageInstanceID" )
    public int getDAPackageInstanceID()
    {
        return m_dAPackageInstanceID;
    }
    /**
     * Sets the DA package instance whose member devices are watched.
    */
    public void setDAPackageInstanceID( int newValue )
    {
        m_dAPackageInstanceID = newValue;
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
        // All five defaults are overwritten with whatever the incoming message holds for each key.
        m_customerID = importObj.getInt("CustomerID");
        m_muserID = importObj.getInt("MuserID");
        // Read from the key "AlertType" into m_allertType.
        m_allertType = importObj.getInt("AlertType");
        m_deviceMCD = importObj.getInt("DeviceMCD");
        m_dAPackageInstanceID = importObj.getInt("DAPackageInstanceID");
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
        // Every field is written, including those still at -1 or 0, so the receiver always sees
        // all five keys.
        exportObj.putInt("CustomerID",m_customerID);
        exportObj.putInt("MuserID",m_muserID);
        exportObj.putInt("AlertType",m_allertType);
        exportObj.putInt("DeviceMCD",m_deviceMCD);
        exportObj.putInt("DAPackageInstanceID",m_dAPackageInstanceID);
    }

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceSearchAlertRequest clone()
    {
        // The clone is not tied to a session; all five filter values are copied.
        DeviceSearchAlertRequest clone = new DeviceSearchAlertRequest();

        clone.setCustomerID(getCustomerID());
        clone.setMuserID(getMuserID());
        clone.setAlertType(getAlertType());
        clone.setDeviceMCD(getDeviceMCD());
        clone.setDAPackageInstanceID(getDAPackageInstanceID());

        return clone;
    }    

    /**
     * Returns a String version of this object.
     */
    @Override
    public String toString()
    {
        // Includes all five filters, so defaults show as -1 or 0.
        return new ToStringBuilder(this)
             .append("MessageType",getMessageType())
             .append("CustomerID",m_customerID)
             .append("MuserID",m_muserID)
             .append("AlertType",m_allertType)
             .append("DeviceMCD",m_deviceMCD)
             .append("DAPackageInstanceID",m_dAPackageInstanceID)
             .toString();
    }
}
