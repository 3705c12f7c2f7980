/*
 * Response to a monitor request: a success flag plus a list of DeviceMonitorStatus children.
 * growDeviceMonitorStatus creates each child with m_netMessage and appends it.
 * convertFromNetMessage grows and fills one child per incoming "DeviceMonitorStatus" object, and
 * convertToNetMessage has each child write itself into m_netMessage. The array getter returns a
 * copy of the list for XML and toString.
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

@XmlRootElement(name = "DeviceMonitorResponse")
public class DeviceMonitorResponse extends NetMessageProxy<DeviceMonitorResponse> {

    public static final String MESSAGE_TYPE = "DeviceMonitorResponse";

    boolean m_success = false;
    /**
     * Wrapped with Collections.synchronizedList, so single calls such as add and toArray hold the
     * list's lock.
     */
    List<DeviceMonitorStatus> m_monitorDeviceStatus = Collections.synchronizedList(new LinkedList<DeviceMonitorStatus>());

    public DeviceMonitorResponse() {
    }

    public DeviceMonitorResponse(NetSession session) {
        super(session);
    }

    public static DeviceMonitorResponse factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceMonitorResponse.class);
    }

    @XmlElement(name = "Success")
    public boolean getSuccess() {
        return m_success;
    }

    public void setSuccess(boolean newValue) {
        m_success = newValue;
    }

    /**
     * Creates the child with m_netMessage and appends it, so callers fill the returned object in
     * place. Append order is the order children are later exported.
     */
    public DeviceMonitorStatus growDeviceMonitorStatus() {
        DeviceMonitorStatus newObj = new DeviceMonitorStatus(m_netMessage);
        m_monitorDeviceStatus.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "DeviceMonitorStatuss")
    @XmlElement(name = "DeviceMonitorStatus")
    public DeviceMonitorStatus[] getDeviceMonitorStatus() {
        // Returns a fresh array on each call; replacing slots in it does not change the list,
        // though the status objects themselves are shared.
        return m_monitorDeviceStatus.toArray(new DeviceMonitorStatus[0]);
    }

    public void setDeviceMonitorStatus(DeviceMonitorStatus[] netObjs) {
        // Copies the array into a new synchronized list, so later changes to the array do not
        // reach this message; a null array throws NullPointerException from Arrays.asList.
        m_monitorDeviceStatus = Collections.synchronizedList(new LinkedList<DeviceMonitorStatus>(Arrays.asList(netObjs)));
    }

    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj) {
        m_success = importObj.getBool("Success");
        NetObject[] netDeviceMonitorStatus = importObj.getObjects("DeviceMonitorStatus");
        // Appends to the existing list without clearing it, so importing into an object that
        // already holds statuses keeps the old ones ahead of the new ones.
        for (int iDeviceMonitorStatus = 0; iDeviceMonitorStatus < netDeviceMonitorStatus.length; iDeviceMonitorStatus++) {
            DeviceMonitorStatus newObj = growDeviceMonitorStatus();
            newObj.fromNetObject(netDeviceMonitorStatus[iDeviceMonitorStatus]);
        }
    }

    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putBool("Success", m_success);
        // The statuses are written to m_netMessage, while the success flag goes to the exportObj
        // argument.
        for (DeviceMonitorStatus obj : m_monitorDeviceStatus) {
            obj.toNetObject(m_netMessage);
        }
    }

    public DeviceMonitorResponse clone() {
        DeviceMonitorResponse self = this;
        DeviceMonitorResponse clone = new DeviceMonitorResponse();

        clone.setSuccess(self.getSuccess());
        // Each status is cloned and added to the list directly, not through
        // growDeviceMonitorStatus, so the clone holds new status objects rather than shared ones.
        for (DeviceMonitorStatus obj : m_monitorDeviceStatus) {
            clone.m_monitorDeviceStatus.add(obj.clone());
        }

        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("Success", m_success)
            .append("DeviceMonitorStatus", getDeviceMonitorStatus()).toString();
    }
}
