/*
 * Holds four strings and one int for an "UpdateDeviceCollectionRequest" message and converts them
 * to and from a NetMessage by key. The static factory passes the type string and class to the
 * inherited factory, and the two convert methods, the JAXB element names, clone and toString all
 * use the same five names. Keys are case-sensitive and mixed here: "globalID" and "osType" begin
 * in lower case while "Model", "Manufacturer" and "MCD" do not, so the sender must use exactly
 * these spellings.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UpdateDeviceCollectionRequest")
@SuppressWarnings("unused")
public class UpdateDeviceCollectionRequest extends NetMessageProxy<UpdateDeviceCollectionRequest> {
    public final static String MESSAGE_TYPE = "UpdateDeviceCollectionRequest";

    /**
     * The strings start as null, and convertToNetMessage writes them as they are, null included.
     */
    String m_globalID = null;
    String m_model = null;
    String m_manufacturer = null;
    String m_osType = null;
    /**
     * Read and written with getInt and putInt under the key "MCD"; zero until set or imported.
     */
    int m_mcd = 0;

    public UpdateDeviceCollectionRequest() {
    }

    public UpdateDeviceCollectionRequest(NetSession session) {
        super(session);
    }

    public static UpdateDeviceCollectionRequest factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UpdateDeviceCollectionRequest.MESSAGE_TYPE, UpdateDeviceCollectionRequest.class);
    }

    /**
     * The XML element name is given explicitly, so the lower-case spelling "globalID" holds in XML
     * as well as in the NetMessage key.
     */
    @XmlElement(name = "globalID")
    public String getglobalID() {
        return m_globalID;
    }

    public void setglobalID(String newValue) {
        m_globalID = newValue;
    }

    @XmlElement(name = "Model")
    public String getModel() {
        return m_model;
    }

    public void setModel(String newValue) {
        m_model = newValue;
    }

    @XmlElement(name = "Manufacturer")
    public String getManufacturer() {
        return m_manufacturer;
    }

    public void setManufacturer(String newValue) {
        m_manufacturer = newValue;
    }

    @XmlElement(name = "osType")
    public String getosType() {
        return m_osType;
    }

    public void setosType(String newValue) {
        m_osType = newValue;
    }

    @XmlElement(name = "MCD")
    public int getMCD() {
        return m_mcd;
    }

    public void setMCD(int newValue) {
        m_mcd = newValue;
    }

    @Override
    protected String getMessageType() {
        return UpdateDeviceCollectionRequest.MESSAGE_TYPE;
    }

    /**
     * Reads the five keys with the same spelling convertToNetMessage writes, replacing every
     * current value.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_globalID = importObj.getString("globalID");
        m_model = importObj.getString("Model");
        m_manufacturer = importObj.getString("Manufacturer");
        m_osType = importObj.getString("osType");
        m_mcd = importObj.getInt("MCD");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("globalID", m_globalID);
        exportObj.putString("Model", m_model);
        exportObj.putString("Manufacturer", m_manufacturer);
        exportObj.putString("osType", m_osType);
        exportObj.putInt("MCD", m_mcd);
    }

    /**
     * Copies each field through its accessor into an instance made without a session; string
     * references are shared, which is harmless for immutable strings.
     */
    @Override
    public UpdateDeviceCollectionRequest clone() {
        UpdateDeviceCollectionRequest clone = new UpdateDeviceCollectionRequest();

        clone.setglobalID(getglobalID());
        clone.setModel(getModel());
        clone.setManufacturer(getManufacturer());
        clone.setosType(getosType());
        clone.setMCD(getMCD());

        return clone;
    }

    /**
     * Lists fields under their wire key names, so log output can be matched directly against
     * message keys.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("globalID", m_globalID)
                .append("Model", m_model)
                .append("Manufacturer", m_manufacturer)
                .append("osType", m_osType)
                .append("MCD", m_mcd)
                .toString();
    }
}
