/*
 * Holds a request with a command type string and an ordered list of OnDeviceCommandArgs, and
 * converts it to and from a NetMessage. factory builds an instance from an incoming message
 * through NetMessageProxy. convertFromNetMessage reads the string and appends one arg per incoming
 * child, and convertToNetMessage writes them back out in list order. The array getter and setter
 * exchange whole snapshots with the list, and clone copies the string and clones each arg into a
 * new list.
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

@XmlRootElement(name = "AdbOnDeviceCommandRequest")
public class AdbOnDeviceCommandRequest extends NetMessageProxy<AdbOnDeviceCommandRequest>
{
    //Message type
    public final static String MESSAGE_TYPE = "AdbOnDeviceCommandRequest";

    //Members
    String m_commandType = "";
    /**
     * Synchronized LinkedList that keeps insertion order, and that order is what export, clone and
     * toString all use.
     */
    List<OnDeviceCommandArgs> m_args = Collections.synchronizedList(new LinkedList<OnDeviceCommandArgs>());

    //Constructors
    public AdbOnDeviceCommandRequest()
    {
    }

    public AdbOnDeviceCommandRequest(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AdbOnDeviceCommandRequest factory(NetMessage incomingMessage)
    {
        // Passes this class's MESSAGE_TYPE and Class object to the shared NetMessageProxy.factory,
        // which decides what comes back for a message of another type.
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AdbOnDeviceCommandRequest.class);
    }

    //Getters/Setters
    @XmlElement(name = "commandType")
    public String getcommandType()
    {
        return m_commandType;
    }

    public void setcommandType(String newValue)
    {
        this.m_commandType = newValue;
    }

    /**
     * Binds the new arg to the current m_netMessage, appends it at the end and returns it for the
     * caller to fill; convertFromNetMessage calls this once per imported child.
     */
    public OnDeviceCommandArgs growOnDeviceCommandArgs()
    {
        OnDeviceCommandArgs newObj = new OnDeviceCommandArgs(m_netMessage);
        m_args.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "OnDeviceCommandArgss")
    @XmlElement(name = "OnDeviceCommandArgs")
    public OnDeviceCommandArgs[] getOnDeviceCommandArgs()
    {
        // Returns a new array, so changing the array does not change the list; an empty list gives
        // a zero-length array.
        return m_args.toArray(new OnDeviceCommandArgs[0]);
    }

    public void setOnDeviceCommandArgs(OnDeviceCommandArgs[] netObjs)
    {
        // Replaces the list with a new synchronized copy of the array's elements in order; a null
        // array throws NullPointerException from Arrays.asList.
        m_args = Collections.synchronizedList(new LinkedList<OnDeviceCommandArgs>(Arrays.asList(netObjs)));
    }

    
    //Message methods
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        m_commandType = importObj.getString("commandType");

        // Imported args are appended after any already in the list, so importing twice into one
        // instance keeps both sets; three children on a fresh instance give a list of three, each
        // filled by fromNetObject in message order.
        NetObject [] netOnDeviceCommandArgs = importObj.getObjects("OnDeviceCommandArgs");
        for (int iOnDeviceCommandArgs = 0;
             iOnDeviceCommandArgs < netOnDeviceCommandArgs.length;
             iOnDeviceCommandArgs++)
        {
            OnDeviceCommandArgs newObj = this.growOnDeviceCommandArgs();
            newObj.fromNetObject(netOnDeviceCommandArgs[iOnDeviceCommandArgs]);
        }
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putString("commandType", m_commandType);
        for (OnDeviceCommandArgs obj : m_args)
        {
            // Each arg writes itself through its own toNetObject against the inherited
            // m_netMessage, after the command type is put.
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AdbOnDeviceCommandRequest clone()
    {
    	// The copy comes from the no-arg constructor, so it has no session; args are cloned one by
    	// one and appended, which keeps their order.
    	AdbOnDeviceCommandRequest clone = new AdbOnDeviceCommandRequest();
        clone.setcommandType(getcommandType());
        for (OnDeviceCommandArgs obj : m_args)
        {
            clone.m_args.add(obj.clone());
        }
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("commandType", m_commandType)
            .append("OnDeviceCommandArgs", getOnDeviceCommandArgs())
            .toString();
    }
}
