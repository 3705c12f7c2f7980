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

/**
 * A proxy object that provides getters and setters for fields found in the
 * DeviceDataUpdateMessage NetMessage type.
 */
@XmlRootElement(name="DeviceDataUpdateMessage")
public class DeviceDataUpdateMessage extends NetMessageProxy<DeviceDataUpdateMessage> {
    public static final String MESSAGE_TYPE = "DeviceDataUpdateMessage";
    /**
     * Items are exported in list order. setDeviceDataUpdate replaces this list outright, so a
     * reference held to it goes stale.
     */
    List<DeviceDataUpdate> m_deviceDataUpdates = Collections.synchronizedList(new LinkedList<DeviceDataUpdate>());
  
    public DeviceDataUpdateMessage() {
        super();
    }
  
    public DeviceDataUpdateMessage(NetSession session) {
        super(session);
    }
  
    public static DeviceDataUpdateMessage factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage,"DeviceDataUpdateMessage",DeviceDataUpdateMessage.class);
    }
  
    /**
     * Creates a new DeviceDataUpdate attached to the underlying message and
     * adds it to this proxy's list.
     * @return Returns the newly added DeviceDataUpdate.
     */
    public DeviceDataUpdate growDeviceDataUpdate() {
        // When m_netMessage is non-null, the item's NetObject is grown on it right away, before
        // any field is set.
        DeviceDataUpdate newObj = new DeviceDataUpdate(m_netMessage);
        m_deviceDataUpdates.add(newObj);
        return newObj;
    }
     
    /**
     * Return the DeviceDataUpdate objects held by this proxy.
     * @return Returns all DeviceDataUpdate objects as an array.
     */
    @XmlElementWrapper (name="DeviceDataUpdates")
    @XmlElement(name="DeviceDataUpdate")
    public DeviceDataUpdate[] getDeviceDataUpdate() {
        // Returns a new array on each call. Its elements are the held objects themselves, so
        // setting fields on them changes this message.
        return m_deviceDataUpdates.toArray(new DeviceDataUpdate[0]);
    }
  
    /**
     * Replaces this proxy's DeviceDataUpdate objects with the given array.
     */
    public void setDeviceDataUpdate(final DeviceDataUpdate[] netObjs) {
        // Copies the array into a new list, so later changes to netObjs don't reach this proxy. A
        // null array throws NullPointerException. The items keep whatever NetObject they already
        // had.
        m_deviceDataUpdates=Collections.synchronizedList(new LinkedList<DeviceDataUpdate>(Arrays.asList(netObjs)));
    }
  
    /**
     * Return the substituted name of this message.
     * @return Returns the message name.
     */
    @Override
    protected String getMessageType() {
        return(MESSAGE_TYPE);
    }
  
    /**
     * Method reads/loads all of the fields contained in this proxy object.
     * @param importObj instance of the communication object.
     */
    public void convertFromNetMessage(final NetMessage importObj) {
  
        // Appends to the items already held; nothing is cleared first.
        NetObject[] netDeviceDataUpdate = importObj.getObjects("DeviceDataUpdate");
        for (int iDeviceDataUpdate=0;iDeviceDataUpdate<netDeviceDataUpdate.length;iDeviceDataUpdate++) {
            DeviceDataUpdate newObj = growDeviceDataUpdate();
            newObj.fromNetObject(netDeviceDataUpdate[iDeviceDataUpdate]);
        }
    }
  
    /**
     * Method writes the fields contained in this proxy onto the communication object.
     * @param exportObj instance of the communication object.
     */
    public void convertToNetMessage(final NetMessage exportObj) {
        // Each item writes into its attached NetObject and then detaches, so a second call grows
        // fresh objects on m_netMessage.
        for (DeviceDataUpdate obj : m_deviceDataUpdates) {
            obj.toNetObject(m_netMessage);
        }
    }
  
    /** 
     * An implementation of the clone method. Note, under the hood this proxy has 
     * a reference to the protected NetMessage object. Clone operation will not 
     * disturb the message reference but WILL copy the object's references, defaults,
     * string values, any values.
     * @return Returns a clone of this object.
     */
    public DeviceDataUpdateMessage clone() {
        // Built with the no-argument constructor. Every item is cloned, so the copies are detached
        // and share no item objects with this message.
        DeviceDataUpdateMessage clone = new DeviceDataUpdateMessage();
    
        for (DeviceDataUpdate obj : m_deviceDataUpdates) {
            clone.m_deviceDataUpdates.add(obj.clone());
        }
        return clone;
    }
  
    public String toString(){
        return new ToStringBuilder(this)
            .append("MessageType",getMessageType())
            .append("DeviceDataUpdate",getDeviceDataUpdate())
            .toString();
    }
}
