/*
 * Response message pairing a success flag with a list of BootstrapFileVersions entries, converted
 * to and from a NetMessage and exposed as JAXB bean properties. On import the flag is read with
 * getBool, and each NetObject under "BootstrapFileVersions" becomes a new list item loaded via
 * fromNetObject. On export the flag is written and each item exports itself through m_netMessage.
 * clone builds a detached copy: the flag is copied and every item is cloned, not shared.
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

@XmlRootElement(name="BootstrapDetailResponse")
public class BootstrapDetailResponse extends NetMessageProxy<BootstrapDetailResponse>
{
    public static final String MESSAGE_TYPE="BootstrapDetailResponse";

    /**
     * Defaults to false, so a response that is never set or converted reports failure.
     */
    boolean m_success=false;
    @XmlElement(name="Success")
    public boolean getSuccess() {return m_success;}
    public void setSuccess(boolean newValue) {m_success = newValue;}

    /**
     * Synchronized wrapper around a LinkedList; entries come in through growBootstrapFileVersions,
     * the setter and convertFromNetMessage, and clone adds directly to the copy's list.
     */
    List<BootstrapFileVersions> m_fileVersions= Collections.synchronizedList(new LinkedList<BootstrapFileVersions>());
    public BootstrapFileVersions growBootstrapFileVersions()
    {
        BootstrapFileVersions newObj = new BootstrapFileVersions(m_netMessage);
        m_fileVersions.add(newObj);
        return newObj;
    }
    @XmlElementWrapper(name="BootstrapFileVersionss")
    @XmlElement(name="BootstrapFileVersions")
    public BootstrapFileVersions[] getBootstrapFileVersions()
    {
        return m_fileVersions.toArray(new BootstrapFileVersions[0]);
    }
    public void setBootstrapFileVersions(BootstrapFileVersions[] netObjs)
    {
        // Replaces the list with a copy of the array's elements, dropping every item held before.
        m_fileVersions = Collections.synchronizedList(new LinkedList<BootstrapFileVersions>(Arrays.asList(netObjs)));
    }

    public BootstrapDetailResponse()
    {
    }
    
    public BootstrapDetailResponse(NetSession session)
    {
        super(session);
    }
    
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public static BootstrapDetailResponse factory(NetMessage incomingMessage)
    {
        return factory(incomingMessage, MESSAGE_TYPE, BootstrapDetailResponse.class );
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_success = importObj.getBool("Success");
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
        exportObj.putBool("Success", m_success);
        for (BootstrapFileVersions obj: m_fileVersions)
        {
            // Each item writes into its bound NetObject on its first export and grows a new entry
            // in m_netMessage on later ones, so exporting twice appends further entries.
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public BootstrapDetailResponse clone()
    {
        BootstrapDetailResponse clonedObject = new BootstrapDetailResponse();

        clonedObject.setSuccess(getSuccess());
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
            .append("Success", m_success)
            .append("BootstrapFileVersions", getBootstrapFileVersions())
            .toString());
    }
}
