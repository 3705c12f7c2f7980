/*
 * Request asking for device monitoring, carrying a monitor type, login and password as strings.
 * These are copied to and from NetMessage entries of the same names and exposed to XML through the
 * annotated getters. Only toString masks the password; the convert methods, XML getters and clone
 * carry it as is.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceMonitorRequest")
public class DeviceMonitorRequest extends NetMessageProxy<DeviceMonitorRequest> {

    public static final String MESSAGE_TYPE = "DeviceMonitorRequest";

    /**
     * All three strings start null, so putString is called with null for any never set; what that
     * writes is decided by NetMessage.
     */
    String m_monitorType = null;
    String m_monitorLogin = null;
    String m_monitorPassword = null;

    public DeviceMonitorRequest() {
    }

    public DeviceMonitorRequest(NetSession session) {
        super(session);
    }

    public static DeviceMonitorRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceMonitorRequest.class);
    }

    @XmlElement(name = "MonitorType")
    public String getMonitorType() {
        return m_monitorType;
    }

    public void setMonitorType(String newValue) {
        m_monitorType = newValue;
    }

    @XmlElement(name = "MonitorLogin")
    public String getMonitorLogin() {
        return m_monitorLogin;
    }

    public void setMonitorLogin(String newValue) {
        m_monitorLogin = newValue;
    }

    @XmlElement(name = "MonitorPassword")
    public String getMonitorPassword() {
        return m_monitorPassword;
    }

    public void setMonitorPassword(String newValue) {
        m_monitorPassword = newValue;
    }

    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Each getString result replaces the field, so values set before an import are lost.
     */
    public void convertFromNetMessage(NetMessage importObj) {
        m_monitorType = importObj.getString("MonitorType");
        m_monitorLogin = importObj.getString("MonitorLogin");
        m_monitorPassword = importObj.getString("MonitorPassword");
    }

    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("MonitorType", m_monitorType);
        exportObj.putString("MonitorLogin", m_monitorLogin);
        exportObj.putString("MonitorPassword", m_monitorPassword);
    }

    /**
     * The clone holds the same String instances. Strings are immutable, so a later setter on
     * either object does not affect the other.
     */
    public DeviceMonitorRequest clone() {
        DeviceMonitorRequest self = this;
        DeviceMonitorRequest clone = new DeviceMonitorRequest();

        clone.setMonitorType(self.getMonitorType());
        clone.setMonitorLogin(self.getMonitorLogin());
        clone.setMonitorPassword(self.getMonitorPassword());

        return clone;
    }

    /**
     * The mask shows only whether a password is set: null stays null, and any non-null value
     * prints as four asterisks regardless of its length.
     */
    public String toString() {
        // the password is masked so it never ends up in logs
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("MonitorType", m_monitorType)
            .append("MonitorLogin", m_monitorLogin)
            .append("MonitorPassword", m_monitorPassword == null ? null : "****").toString();
    }
}
