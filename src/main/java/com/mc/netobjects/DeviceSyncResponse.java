/*
 * Holds the reply to a device sync as a full-update flag, five lists of child records and one
 * optional known-issue record, and moves them between a NetMessage and JAXB-annotated bean
 * properties. Children are created through the grow methods, which bind each new child to the
 * inherited m_netMessage and append it. convertFromNetMessage fills the lists by growing one child
 * per incoming object. convertToNetMessage writes the flag and then every child in a fixed
 * category order. clone rebuilds a copy by cloning each child, and toString prints the same
 * properties through the getters.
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

/**
 * The root name matches MESSAGE_TYPE. Each list getter nests its entries inside a plural wrapper
 * element, for example PackageInfos containing PackageInfo elements.
 */
@XmlRootElement(name = "DeviceSyncResponse")
public class DeviceSyncResponse extends NetMessageProxy<DeviceSyncResponse> {
    
    /**
     * The same string is handed to the base factory and returned by getMessageType, so toString
     * reports it too.
     */
    public static final String MESSAGE_TYPE = "DeviceSyncResponse";

    // Dimension the NetObject-based fields
    boolean m_isFullUpdate = false;
    /**
     * Each list keeps children in insertion order, which is the order in which they are exported,
     * cloned and printed.
     */
    List<PackageInfo> m_packages = java.util.Collections.synchronizedList(new java.util.LinkedList<PackageInfo>());
    List<DeviceSync> m_deviceSyncs = java.util.Collections.synchronizedList(new java.util.LinkedList<DeviceSync>());
    List<DeviceProvision> m_provisions = java.util.Collections.synchronizedList(new java.util.LinkedList<DeviceProvision>());
    List<DeviceDataUpdate> m_deviceInfo = java.util.Collections.synchronizedList(new java.util.LinkedList<DeviceDataUpdate>());
    /**
     * Field initializers run after the superclass constructor, so this record is bound to whatever
     * m_netMessage the base constructor left. Unlike the lists it starts as an object rather than
     * empty, and it can later become null.
     */
    DeviceKnownIssueMessage m_deviceKnownIssue = new DeviceKnownIssueMessage(m_netMessage);
    List<FeatureDevice> m_featureDevice = java.util.Collections.synchronizedList(new java.util.LinkedList<FeatureDevice>());

    /**
     * JAXB needs this no-arg constructor, and clone uses it as well; the lists start empty and the
     * flag starts false.
     */
    public DeviceSyncResponse() {
    }

    public DeviceSyncResponse(NetSession session) {
        super(session);
    }

    /**
     * Passes this type's message-type string and class to the generic base factory and returns its
     * result typed as DeviceSyncResponse.
     */
    public static DeviceSyncResponse factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceSyncResponse.class);
    }

    @XmlElement(name = "IsFullUpdate")
    public boolean getIsFullUpdate() {
        return m_isFullUpdate;
    }

    public void setIsFullUpdate(boolean newValue) {
        m_isFullUpdate = newValue;
    }

    /**
     * Binds the new child to the same m_netMessage as this response and appends it before
     * returning it. The caller fills its fields afterwards, and the child already shows in the
     * getters and in exports.
     */
    public PackageInfo growPackageInfo() {
        PackageInfo newObj = new PackageInfo(m_netMessage);
        m_packages.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "PackageInfos")
    @XmlElement(name = "PackageInfo")
    public PackageInfo[] getPackageInfo() {
        // Returns a snapshot array, so writing into it does not change the list; an empty list
        // yields a zero-length array.
        return m_packages.toArray(new PackageInfo[0]);
    }

    public void setPackageInfo(PackageInfo[] netObjs) {
        // Copies the array's elements into a new synchronized list that replaces the old one. A
        // null array makes Arrays.asList throw NullPointerException, and an empty array gives an
        // empty list.
        m_packages = Collections.synchronizedList(new LinkedList(Arrays.asList(netObjs)));
    }

    /**
     * Works the same way as growPackageInfo, and convertFromNetMessage relies on it to add each
     * imported DeviceSync.
     */
    public DeviceSync growDeviceSync() {
        DeviceSync newObj = new DeviceSync(m_netMessage);
        m_deviceSyncs.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "DeviceSyncs")
    @XmlElement(name = "DeviceSync")
    public DeviceSync[] getDeviceSync() {
        return m_deviceSyncs.toArray(new DeviceSync[0]);
    }

    /**
     * Replaces rather than merges, so DeviceSync entries added earlier through growDeviceSync are
     * dropped.
     */
    public void setDeviceSync(DeviceSync[] netObjs) {
        m_deviceSyncs = Collections.synchronizedList(new LinkedList(Arrays.asList(netObjs)));
    }

    public DeviceProvision growDeviceProvision() {
        DeviceProvision newObj = new DeviceProvision(m_netMessage);
        m_provisions.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "DeviceProvisions")
    @XmlElement(name = "DeviceProvision")
    public DeviceProvision[] getDeviceProvision() {
        return m_provisions.toArray(new DeviceProvision[0]);
    }

    public void setDeviceProvision(DeviceProvision[] netObjs) {
        m_provisions = Collections.synchronizedList(new LinkedList(Arrays.asList(netObjs)));
    }

    public DeviceDataUpdate growDeviceDataUpdate() {
        DeviceDataUpdate newObj = new DeviceDataUpdate(m_netMessage);
        m_deviceInfo.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "DeviceDataUpdates")
    @XmlElement(name = "DeviceDataUpdate")
    public DeviceDataUpdate[] getDeviceDataUpdate() {
        return m_deviceInfo.toArray(new DeviceDataUpdate[0]);
    }

    public void setDeviceDataUpdate(DeviceDataUpdate[] netObjs) {
        m_deviceInfo = Collections.synchronizedList(new LinkedList(Arrays.asList(netObjs)));
    }

    @XmlElement(name = "DeviceKnownIssueMessage")
    public DeviceKnownIssueMessage getDeviceKnownIssueMessage() {
        return m_deviceKnownIssue;
    }

    public void setDeviceKnownIssueMessage(DeviceKnownIssueMessage netObj) {
        // Accepts null; convertToNetMessage then writes no known-issue record and clone copies the
        // null.
        m_deviceKnownIssue = netObj;
    }

    public FeatureDevice growFeatureDevice() {
        FeatureDevice newObj = new FeatureDevice(m_netMessage);
        m_featureDevice.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "FeatureDevices")
    @XmlElement(name = "FeatureDevice")
    public FeatureDevice[] getFeatureDevice() {
        return m_featureDevice.toArray(new FeatureDevice[0]);
    }

    public void setFeatureDevice(FeatureDevice[] netObjs) {
        m_featureDevice = Collections.synchronizedList(new LinkedList(Arrays.asList(netObjs)));
    }

    // NetMessageProxy member overrides
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Appends to the existing lists rather than replacing them. On a fresh instance, a message
     * holding three PackageInfo objects leaves m_packages with three entries. Each entry is filled
     * by fromNetObject from the incoming object at the same index.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {

        // Extract all the fields for each dimensioned object
        m_isFullUpdate = importObj.getBool("IsFullUpdate");

        // A zero-length result skips the loop and leaves the list as it was.
        NetObject[] netPackageInfo = importObj.getObjects("PackageInfo");
        for (int iPackageInfo = 0; iPackageInfo < netPackageInfo.length; iPackageInfo++) {
            PackageInfo newObj = growPackageInfo();
            newObj.fromNetObject(netPackageInfo[iPackageInfo]);
        }
        NetObject[] netDeviceSync = importObj.getObjects("DeviceSync");
        for (int iDeviceSync = 0; iDeviceSync < netDeviceSync.length; iDeviceSync++) {
            DeviceSync newObj = growDeviceSync();
            newObj.fromNetObject(netDeviceSync[iDeviceSync]);
        }
        NetObject[] netDeviceProvision = importObj.getObjects("DeviceProvision");
        for (int iDeviceProvision = 0; iDeviceProvision < netDeviceProvision.length; iDeviceProvision++) {
            DeviceProvision newObj = growDeviceProvision();
            newObj.fromNetObject(netDeviceProvision[iDeviceProvision]);
        }
        NetObject[] netDeviceDataUpdate = importObj.getObjects("DeviceDataUpdate");
        for (int iDeviceDataUpdate = 0; iDeviceDataUpdate < netDeviceDataUpdate.length; iDeviceDataUpdate++) {
            DeviceDataUpdate newObj = growDeviceDataUpdate();
            newObj.fromNetObject(netDeviceDataUpdate[iDeviceDataUpdate]);
        }
        // Only the first DeviceKnownIssueMessage is read, and any further ones are ignored. When
        // none is present the field becomes null, which convertToNetMessage skips and clone copies.
        NetObject[] netDeviceKnownIssueMessage = importObj.getObjects("DeviceKnownIssueMessage");
        if (netDeviceKnownIssueMessage.length > 0) {
            m_deviceKnownIssue.fromNetObject(netDeviceKnownIssueMessage[0]);
        } else {
            m_deviceKnownIssue = null;
        }
        NetObject[] netFeatureDevice = importObj.getObjects("FeatureDevice");
        for (int iFeatureDevice = 0; iFeatureDevice < netFeatureDevice.length; iFeatureDevice++) {
            FeatureDevice newObj = growFeatureDevice();
            newObj.fromNetObject(netFeatureDevice[iFeatureDevice]);
        }
    }

    /**
     * The flag goes to exportObj. Each child is then written through its own toNetObject with
     * m_netMessage, category by category in the same order convertFromNetMessage reads them.
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {

        // Place all the fields for each dimensioned object
        exportObj.putBool("IsFullUpdate", m_isFullUpdate);
        for (PackageInfo obj : m_packages) {
            obj.toNetObject(m_netMessage);
        }
        for (DeviceSync obj : m_deviceSyncs) {
            obj.toNetObject(m_netMessage);
        }
        for (DeviceProvision obj : m_provisions) {
            obj.toNetObject(m_netMessage);
        }
        for (DeviceDataUpdate obj : m_deviceInfo) {
            obj.toNetObject(m_netMessage);
        }
        // Null after an import that carried no known-issue object, or after a null was set.
        if (m_deviceKnownIssue != null) {
            m_deviceKnownIssue.toNetObject(m_netMessage);
        }
        for (FeatureDevice obj : m_featureDevice) {
            obj.toNetObject(m_netMessage);
        }
    }

    /**
     * Builds the copy through the no-arg constructor rather than from a session. It fills the
     * copy's fresh empty lists with per-child clones in the same order, so adding to or removing
     * from either instance's lists leaves the other untouched.
     */
    @Override
    public DeviceSyncResponse clone() {
        // The copy's flag and lists are set below; its m_netMessage is whatever the no-arg
        // constructor leaves.
        DeviceSyncResponse clone = new DeviceSyncResponse();
        clone.setIsFullUpdate(getIsFullUpdate());
        for (PackageInfo obj : m_packages) {
            clone.m_packages.add(obj.clone());
        }
        for (DeviceSync obj : m_deviceSyncs) {
            clone.m_deviceSyncs.add(obj.clone());
        }
        for (DeviceProvision obj : m_provisions) {
            clone.m_provisions.add(obj.clone());
        }
        for (DeviceDataUpdate obj : m_deviceInfo) {
            clone.m_deviceInfo.add(obj.clone());
        }
        // Replaces the copy's default known-issue object, so a null here stays null in the copy
        // instead of becoming an empty record.
        clone.setDeviceKnownIssueMessage(m_deviceKnownIssue != null ? m_deviceKnownIssue.clone() : null);
        for (FeatureDevice obj : m_featureDevice) {
            clone.m_featureDevice.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        // The array getters make each list print as its array contents, and a null known-issue
        // record prints in ToStringBuilder's null form.
        return new ToStringBuilder(this)
                .append ("MessageType", getMessageType())
                .append ("IsFullUpdate", m_isFullUpdate)
                .append ("PackageInfo", getPackageInfo())
                .append ("DeviceSync", getDeviceSync())
                .append ("DeviceProvision", getDeviceProvision())
                .append ("DeviceDataUpdate", getDeviceDataUpdate())
                .append ("DeviceKnownIssueMessage", getDeviceKnownIssueMessage())
                .append ("FeatureDevice", getFeatureDevice())
                .toString();
    }

}
