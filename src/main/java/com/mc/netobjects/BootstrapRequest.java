/*
 * Request message sending a bootstrap version number, a user login, a version string and the
 * client OS. Field names and wire names differ: m_bootstrapVersion travels as "BootVer",
 * m_userEmail as "UserLogin" and m_studioVersion as "StdioVer". The JAXB element names and
 * accessor names follow the wire names, not the field names. All four values are ints or strings,
 * so convertFromNetMessage, convertToNetMessage and clone are straight field copies with no child
 * objects.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="BootstrapRequest")
public class BootstrapRequest extends NetMessageProxy<BootstrapRequest>
{
    public static final String MESSAGE_TYPE="BootstrapRequest";

    /**
     * Defaults to 0 when never set; convertFromNetMessage overwrites it with whatever getInt
     * returns for "BootVer".
     */
    int m_bootstrapVersion=0;
    @XmlElement(name="BootVer")
    public int getBootVer() {return m_bootstrapVersion;}
    public void setBootVer(int newValue) {m_bootstrapVersion = newValue;}

    /**
     * Exposed as UserLogin on the wire and in XML, so renaming the field changes neither, while
     * changing the key strings changes the format peers must read.
     */
    String m_userEmail=null;
    @XmlElement(name="UserLogin")
    public String getUserLogin() {return m_userEmail;}
    public void setUserLogin(String newValue) {m_userEmail = newValue;}

    String m_studioVersion=null;
    @XmlElement(name="StdioVer")
    public String getStdioVer() {return m_studioVersion;}
    public void setStdioVer(String newValue) {m_studioVersion = newValue;}

    String m_clientOS=null;
    @XmlElement(name="ClientOS")
    public String getClientOS() {return m_clientOS;}
    public void setClientOS(String newValue) {m_clientOS = newValue;}

    public BootstrapRequest()
    {
    }
    
    public BootstrapRequest(NetSession session)
    {
        super(session);
    }
    
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public static BootstrapRequest factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, MESSAGE_TYPE, BootstrapRequest.class );
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_bootstrapVersion = importObj.getInt("BootVer");
        m_userEmail = importObj.getString("UserLogin");
        m_studioVersion = importObj.getString("StdioVer");
        m_clientOS = importObj.getString("ClientOS");
    }
    
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // Each key written here must match the one read in convertFromNetMessage for a round trip
        // to restore the same values.
        exportObj.putInt("BootVer", m_bootstrapVersion);
        exportObj.putString("UserLogin", m_userEmail);
        exportObj.putString("StdioVer", m_studioVersion);
        exportObj.putString("ClientOS", m_clientOS);
    }

    @Override
    public BootstrapRequest clone()
    {
        BootstrapRequest clonedObject = new BootstrapRequest();

        clonedObject.setBootVer(getBootVer());
        clonedObject.setUserLogin(getUserLogin());
        clonedObject.setStdioVer(getStdioVer());
        clonedObject.setClientOS(getClientOS());
        return clonedObject;
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("BootVer", m_bootstrapVersion)
            .append("UserLogin", m_userEmail)
            .append("StdioVer", m_studioVersion)
            .append("ClientOS", m_clientOS)
            .toString());
    }
}
