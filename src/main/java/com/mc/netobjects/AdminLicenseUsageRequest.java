/*
 * Carries one customer ID as a typed network message that also maps to an XML root element through
 * JAXB. factory passes an incoming NetMessage, MESSAGE_TYPE and this class to
 * NetMessageProxy.factory. convertFromNetMessage reads the int under "CustomerID" and
 * convertToNetMessage writes it back under the same key. The XmlElement name uses that key as
 * well, so the three must be changed together.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AdminLicenseUsageRequest")
public class AdminLicenseUsageRequest extends NetMessageProxy<AdminLicenseUsageRequest>
{

    public static final String MESSAGE_TYPE = "AdminLicenseUsageRequest";
    /**
     * Zero until it is set or imported, and zero is exported as is: no range or presence check is
     * made here.
     */
    int m_customerID = 0;

    public AdminLicenseUsageRequest()
    {
        super();
    }

    public AdminLicenseUsageRequest(NetSession proxySession)
    {
        super(proxySession);
    }

    public static AdminLicenseUsageRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, AdminLicenseUsageRequest.MESSAGE_TYPE, AdminLicenseUsageRequest.class);
    }


    @XmlElement(name="CustomerID")
    public int getCustomerID()
    {
        return m_customerID;
    }

    public void setCustomerID(int newValue)
    {
        m_customerID = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Replaces the current ID outright, so a value set earlier is lost.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_customerID = importObj.getInt("CustomerID");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("CustomerID", m_customerID);
    }

    /**
     * Copies only the customer ID, into an instance made with the no-argument constructor.
     */
    @Override
    public AdminLicenseUsageRequest clone()
    {
        AdminLicenseUsageRequest clone = new AdminLicenseUsageRequest();
        clone.setCustomerID(getCustomerID());
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("CustomerID", m_customerID)
                .toString();
    }
}
