/*
 * Pairs a phone model name with a carrier name and converts them to and from a "PhoneModelCarrier"
 * NetObject within a NetMessage. It can be bound to a NetObject by the one-argument constructor or
 * by fromNetObject. toNetObject writes into that binding once and otherwise grows a child in the
 * parent. Copies made by clone or fromPhoneModelCarrier carry the two strings only.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneModelCarrier")
public class PhoneModelCarrier {

    NetObject m_netObject = null;
    /**
     * Both strings start as null rather than empty, so an unset field is exported and printed as
     * null.
     */
    String m_modelName = null;
    String m_Carrier = null;

    public PhoneModelCarrier () {
    }

    /**
     * A null parent leaves the object unbound.
     */
    public PhoneModelCarrier (NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects ("PhoneModelCarrier");
        }
    }


    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement(name = "ModelName")
    public String getModelName() {
        return m_modelName;
    }

    public void setModelName (String newValue) {
        m_modelName = newValue;
    }

    @XmlElement(name = "Carrier")
    public String getCarrier() {
        return m_Carrier;
    }

    public void setCarrier (String newValue) {
        m_Carrier = newValue;
    }

    // ----------------------------------------------------------------------
    public void fromPhoneModelCarrier (PhoneModelCarrier srcObject) {
        m_modelName                             = srcObject.m_modelName;
        m_Carrier                               = srcObject.m_Carrier;
    }

    // ----------------------------------------------------------------------
    public void fromNetObject (NetObject importObj) {
        // Keeping importObj as the binding makes the next export overwrite the imported object in
        // place.
        m_netObject                             = importObj;
        m_modelName                             = importObj.getString ("ModelName");
        m_Carrier                               = importObj.getString ("Carrier");
    }

    // ----------------------------------------------------------------------
    public void toNetObject (NetMessage parentMessage) {

        NetObject exportObj;

        // The binding is used once and then cleared; parentMessage must be non-null only when no
        // binding is held.
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects ("PhoneModelCarrier");
        }

        exportObj.putString ("ModelName", m_modelName);
        exportObj.putString ("Carrier", m_Carrier);
    }

    // ----------------------------------------------------------------------
    @Override
    public PhoneModelCarrier clone() {
        // The clone is unbound, so exporting it always grows a new child.
        PhoneModelCarrier cloneObj = new PhoneModelCarrier();

        cloneObj.setModelName (getModelName());
        cloneObj.setCarrier (getCarrier());

        return cloneObj;
    }
    
    // ----------------------------------------------------------------------
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("ModelName", m_modelName)
            .append("Carrier", m_Carrier)
            .toString();
    }
}
