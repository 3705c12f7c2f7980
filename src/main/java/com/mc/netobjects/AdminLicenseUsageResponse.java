/*
 * Holds two lists of nested records, LicenseUsageClient and UserAcquiredDevice entries, as one
 * typed network message that also maps to XML through JAXB. Entries join the lists through the
 * grow methods. convertFromNetMessage calls a grow method once for each nested NetObject and then
 * fills the new entry from it. convertToNetMessage has each entry write itself into the proxy's
 * m_netMessage. The setters swap in fresh synchronized lists copied from the given arrays, so
 * later edits to those arrays do not reach the message.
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

@XmlRootElement(name="AdminLicenseUsageResponse")
public class AdminLicenseUsageResponse extends NetMessageProxy<AdminLicenseUsageResponse>
{

    public static final String MESSAGE_TYPE = "AdminLicenseUsageResponse";
    /**
     * Wrapped with Collections.synchronizedList, so each single call such as add or toArray holds
     * the list's lock.
     */
    List<LicenseUsageClient> m_licenseUsageClient = Collections.synchronizedList(new LinkedList<LicenseUsageClient>());
    List<UserAcquiredDevice> m_userAcquiredDevice = Collections.synchronizedList(new LinkedList<UserAcquiredDevice>());

    public AdminLicenseUsageResponse()
    {
        super();
    }

    public AdminLicenseUsageResponse(NetSession proxySession)
    {
        super(proxySession);
    }

    public static AdminLicenseUsageResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, AdminLicenseUsageResponse.MESSAGE_TYPE, AdminLicenseUsageResponse.class);
    }

    /**
     * Builds an entry from this proxy's m_netMessage, appends it at the end of the list and
     * returns it for the caller to fill. convertFromNetMessage relies on this to keep imported
     * entries in message order.
     */
    public LicenseUsageClient growLicenseUsageClient()
    {
        LicenseUsageClient newObj = new LicenseUsageClient(m_netMessage);
        m_licenseUsageClient.add(newObj);
        return newObj;
    }

    /**
     * Returns a new array snapshot, so changing the returned array leaves the list as it was. JAXB
     * writes each element as LicenseUsageClient inside a LicenseUsageClients wrapper.
     */
    @XmlElementWrapper(name="LicenseUsageClients")
    @XmlElement(name="LicenseUsageClient")
    public LicenseUsageClient[] getLicenseUsageClient()
    {
        return m_licenseUsageClient.toArray(new LicenseUsageClient[0]);
    }

    /**
     * Replaces the whole list with a new synchronized LinkedList copied from the array. A null
     * array makes Arrays.asList throw NullPointerException.
     */
    public void setLicenseUsageClient(LicenseUsageClient[] netObjs)
    {
        m_licenseUsageClient = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
    }

    public UserAcquiredDevice growUserAcquiredDevice()
    {
        UserAcquiredDevice newObj = new UserAcquiredDevice(m_netMessage);
        m_userAcquiredDevice.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name="UserAcquiredDevices")
    @XmlElement(name="UserAcquiredDevice")
    public UserAcquiredDevice[] getUserAcquiredDevice()
    {
        return m_userAcquiredDevice.toArray(new UserAcquiredDevice[0]);
    }

    public void setUserAcquiredDevice(UserAcquiredDevice[] netObjs)
    {
        m_userAcquiredDevice = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Appends to the lists rather than replacing them. For example, with one entry already present
     * and two LicenseUsageClient objects in the message, the list ends with three entries. Each
     * key is read in full before the next one.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        NetObject[] netLicenseUsageClient = importObj.getObjects("LicenseUsageClient");
        for (int iLicenseUsageClient = 0; iLicenseUsageClient < netLicenseUsageClient.length; ++iLicenseUsageClient)
        {
            LicenseUsageClient newObj = growLicenseUsageClient();
            newObj.fromNetObject(netLicenseUsageClient[iLicenseUsageClient]);
        }
        NetObject[] netUserAcquiredDevice = importObj.getObjects("UserAcquiredDevice");
        for (int iUserAcquiredDevice = 0; iUserAcquiredDevice < netUserAcquiredDevice.length; ++iUserAcquiredDevice)
        {
            UserAcquiredDevice newObj = growUserAcquiredDevice();
            newObj.fromNetObject(netUserAcquiredDevice[iUserAcquiredDevice]);
        }
    }

    /**
     * Writes every LicenseUsageClient entry first and then every UserAcquiredDevice entry, each
     * through its own toNetObject with the proxy's m_netMessage.
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        for (LicenseUsageClient obj : m_licenseUsageClient)
        {
            obj.toNetObject(m_netMessage);
        }
        for (UserAcquiredDevice obj : m_userAcquiredDevice)
        {
            obj.toNetObject(m_netMessage);
        }
    }

    /**
     * Fills the new instance's own lists with clones of each entry, in the same order, so the
     * clone holds separate entry objects.
     */
    @Override
    public AdminLicenseUsageResponse clone()
    {
        AdminLicenseUsageResponse clone = new AdminLicenseUsageResponse();
        for (LicenseUsageClient obj : m_licenseUsageClient)
        {
            clone.m_licenseUsageClient.add(obj.clone());
        }
        for (UserAcquiredDevice obj : m_userAcquiredDevice)
        {
            clone.m_userAcquiredDevice.add(obj.clone());
        }
        return clone;
    }

    /**
     * Goes through the getters, so each list is printed as an array snapshot.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("LicenseUsageClient", getLicenseUsageClient())
                .append("UserAcquiredDevice", getUserAcquiredDevice())
                .toString();
    }
}
