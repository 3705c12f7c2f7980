/*
 * Holds one named performance reading (name, session, integer value, units) and moves it between
 * plain fields and a NetObject nested in a NetMessage under the key "PerformanceData". An instance
 * may be bound to a NetObject, either grown in a parent message by the one-argument constructor or
 * taken over by fromNetObject. toNetObject writes into that bound object once and then drops the
 * binding, so a second export grows a fresh child in the given parent. clone and
 * fromPerformanceData copy only the four data fields, never the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PerformanceData")
public class PerformanceData {

    /**
     * NetObject the next toNetObject call writes into; null when unbound.
     */
    NetObject m_netObject = null;
    /**
     * String fields start as empty strings rather than null, so a fresh entry exports and prints
     * empty text.
     */
    String m_name = "";
    String m_session = ""; 
    int m_value = 0; 
    String m_units = "";

    public PerformanceData () {
    }

    /**
     * With a null parent no child is grown and the entry stays unbound, the same as with the
     * no-argument constructor.
     */
    public PerformanceData (NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects ("PerformanceData");
        }
    }


    /**
     * Returns the current binding, which is null before any binding and again after each
     * toNetObject call.
     */
    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement(name = "Name")
    public String getName() {
        return m_name;
    }

    public void setName (String newValue) {
        m_name = newValue;
    }

    @XmlElement(name = "Session")
    public String getSession() {
        return m_session;
    }

    public void setSession (String newValue) {
        m_session = newValue;
    }

    @XmlElement(name = "Value")
    public int getValue() {
        return m_value;
    }

    public void setValue (int newValue) {
        m_value = newValue;
    }

    @XmlElement(name = "Units")
    public String getUnits() {
        return m_units;
    }

    public void setUnits (String newValue) {
        m_units = newValue;
    }

    // ----------------------------------------------------------------------
    public void fromPerformanceData (PerformanceData srcObject) {
        // The bound NetObject is left as it was and only data is copied; the strings are shared
        // references, which is harmless because strings are immutable.
        m_name                                  = srcObject.m_name;
        m_session                               = srcObject.m_session;
        m_value                                 = srcObject.m_value;
        m_units                                 = srcObject.m_units;
    }

    // ----------------------------------------------------------------------
    public void fromNetObject (NetObject importObj) {
        // Rebinds to the imported object, so a later toNetObject writes back into that same
        // NetObject instead of growing a new one; importObj must not be null.
        m_netObject                             = importObj;
        m_name                                  = importObj.getString ("Name");
        m_session                               = importObj.getString ("Session");
        m_value                                 = importObj.getInt ("Value");
        m_units                                 = importObj.getString ("Units");
    }

    // ----------------------------------------------------------------------
    public void toNetObject (NetMessage parentMessage) {

        NetObject exportObj;

        // Consumes the binding, so a repeated export with the same parent appends a second
        // "PerformanceData" child rather than overwriting the first. parentMessage is read only on
        // the unbound path, so it must be non-null there.
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects ("PerformanceData");
        }

        exportObj.putString ("Name", m_name);
        exportObj.putString ("Session", m_session);
        exportObj.putInt ("Value", m_value);
        exportObj.putString ("Units", m_units);
    }

    // ----------------------------------------------------------------------
    @Override
    public PerformanceData clone() {
        // The copy is unbound, so its first toNetObject grows a new child in whatever parent it is
        // given.
        PerformanceData cloneObj = new PerformanceData();

        cloneObj.setName (getName());
        cloneObj.setSession (getSession());
        cloneObj.setValue (getValue());
        cloneObj.setUnits (getUnits());

        return cloneObj;
    }
    
    // ----------------------------------------------------------------------
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("Name", m_name)
            .append("Session", m_session)
            .append("Value", m_value)
            .append("Units", m_units)
            .toString();
    }
}
