/*
 * Holds a message with a DeviceMCD number, a success flag and one ErrorDetails child, and converts
 * it to and from a NetMessage. factory creates it from an incoming message through
 * NetMessageProxy. convertFromNetMessage reads the two scalars and then the first ErrorDetails
 * child, while convertToNetMessage puts the scalars and has the child write itself. clone copies
 * the scalars and clones the child when it is present.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AddNewDeviceFromXMLResponse")
public class AddNewDeviceFromXMLResponse extends NetMessageProxy<AddNewDeviceFromXMLResponse>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddNewDeviceFromXMLResponse";

    //Members
    int m_deviceMCD = -1;
    /**
     * Defaults to false, and DeviceMCD above defaults to -1, until an import or a setter changes
     * them.
     */
    boolean m_success = false;
    /**
     * The initializer runs after the superclass constructor, so this default child is bound to the
     * m_netMessage that constructor left; an import fills it in place.
     */
    ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);

    //Constructors
    public AddNewDeviceFromXMLResponse()
    {
    }

    public AddNewDeviceFromXMLResponse(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddNewDeviceFromXMLResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddNewDeviceFromXMLResponse.class);
    }

    //Getters/Setters
    @XmlElement(name = "DeviceMCD")
    public int getDeviceMCD()
    {
        return m_deviceMCD;
    }

    public void setDeviceMCD(int newValue)
    {
        this.m_deviceMCD = newValue;
    }

    @XmlElement(name = "Success")
    public boolean getSuccess()
    {
        return m_success;
    }

    public void setSuccess(boolean newValue)
    {
        this.m_success = newValue;
    }

    @XmlElement(name = "ErrorDetails")
    public ErrorDetails getErrorDetails()
    {
        return m_errorDetails;
    }

    public void setErrorDetails(ErrorDetails netObj)
    {
        this.m_errorDetails= netObj;
    }

    
    //Message methods
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        // The two scalars are always overwritten from the message before the child is looked at.
        m_deviceMCD = importObj.getInt("DeviceMCD");

        m_success = importObj.getBool("Success");

        // At most one ErrorDetails child is read; when the message has none the field is set to
        // null, so code reading the errors must allow for null.
        NetObject [] netErrorDetails = importObj.getObjects("ErrorDetails");
        if(netErrorDetails.length > 0)
        {
            m_errorDetails.fromNetObject(netErrorDetails[0]);
        }
        else
        {
            m_errorDetails = null;
        }
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putInt("DeviceMCD", m_deviceMCD);
        exportObj.putBool("Success", m_success );
        // The child writes itself through toNetObject against m_netMessage, after DeviceMCD and
        // Success have been put.
        m_errorDetails.toNetObject(m_netMessage);
    }

    @Override
    public AddNewDeviceFromXMLResponse clone()
    {
    	// If the source's ErrorDetails is null, the copy keeps the default made by its own
    	// initializer instead of null.
    	AddNewDeviceFromXMLResponse clone = new AddNewDeviceFromXMLResponse();
        clone.setDeviceMCD(getDeviceMCD());
        clone.setSuccess(getSuccess());
        if(m_errorDetails != null)
        {
            clone.setErrorDetails(m_errorDetails.clone());
        }
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("DeviceMCD", m_deviceMCD)
            .append("Success", m_success)
            .append("ErrorDetails", getErrorDetails())
            .toString();
    }
}
