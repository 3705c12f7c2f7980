/*
 * Request message carrying a client OS string and a list of BootstrapFileVersions entries,
 * converted between a NetMessage and JAXB bean properties. convertFromNetMessage reads the string,
 * then wraps each imported entry by growing a list item and loading it. convertToNetMessage writes
 * the string, then has each list item export itself into m_netMessage. The list is a synchronized
 * LinkedList, and the setter replaces it wholesale rather than merging.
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

@XmlRootElement(name="BootstrapDetailRequest")
public class BootstrapDetailRequest extends NetMessageProxy<BootstrapDetailRequest>
{
    public static final String MESSAGE_TYPE="BootstrapDetailRequest";

    String m_clientOS=null;
    @XmlElement(name="ClientOS")
    public String getClientOS() {return m_clientOS;}
    public void setClientOS(String newValue) {m_clientOS = newValue;}

    /**
     * Items made by growBootstrapFileVersions receive m_netMessage at construction, which binds
     * each one to a NetObject in that message when it is non-null.
     */
    List<BootstrapFileVersions> m_fileVersions= Collections.synchronizedList(new LinkedList<BootstrapFileVersions>());
    public BootstrapFileVersions growBootstrapFileVersions()
    {
        BootstrapFileVersions newObj = new BootstrapFileVersions(m_netMessage);
        m_fileVersions.add(newObj);
        return newObj;
    }
    /**
     * The wrapper element name is the literal "BootstrapFileVersionss", and XML produced or read
     * by JAXB uses exactly that spelling.
     */
    @XmlElementWrapper(name="BootstrapFileVersionss")
    @XmlElement(name="BootstrapFileVersions")
    public BootstrapFileVersions[] getBootstrapFileVersions()
    {
        return m_fileVersions.toArray(new BootstrapFileVersions[0]);
    }
    public void setBootstrapFileVersions(BootstrapFileVersions[] netObjs)
    {
        // Copies the array's elements into a new list, so later changes to the array do not reach
        // this message; a null array throws NullPointerException from Arrays.asList.
        m_fileVersions = Collections.synchronizedList(new LinkedList<BootstrapFileVersions>(Arrays.asList(netObjs)));
    }

    public BootstrapDetailRequest()
    {
    }
    
    public BootstrapDetailRequest(NetSession session)
    {
        super(session);
    }
    
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public static BootstrapDetailRequest factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, MESSAGE_TYPE, BootstrapDetailRequest.class );
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_clientOS = importObj.getString("ClientOS");
        // Imported entries are appended, so calling this on an object that already holds items
        // keeps the old ones; an empty array leaves the list unchanged.
        NetObject[] netBootstrapFileVersions = importObj.getObjects("BootstrapFileVersions");
        for (int iBootstrapFileVersions=0; iBootstrapFileVersions<netBootstrapFileVersions.length; iBootstrapFileVersions++)
        {
            BootstrapFileVersions newObj = growBootstrapFileVersions();
            newObj.fromNetObject(netBootstrapFileVersions[iBootstrapFileVersions]);
        }
    }
    
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("ClientOS", m_clientOS);
        for (BootstrapFileVersions obj: m_fileVersions)
        {
            // Items write through m_netMessage rather than exportObj, so the children land in
            // whichever message this proxy holds.
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public BootstrapDetailRequest clone()
    {
        BootstrapDetailRequest clonedObject = new BootstrapDetailRequest();

        clonedObject.setClientOS(getClientOS());
        for (BootstrapFileVersions obj: m_fileVersions)
        {
            clonedObject.m_fileVersions.add(obj.clone());
        }
        return clonedObject;
    }

    @Override
    public String toString()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ClientOS", m_clientOS)
            .append("BootstrapFileVersions", getBootstrapFileVersions())
            .toString());
    }
}
