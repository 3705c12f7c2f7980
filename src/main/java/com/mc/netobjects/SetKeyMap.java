/*
 * Carries a list of KeyMap entries as a single message. growKeyMap creates each entry against the
 * inherited m_netMessage and keeps it in a synchronized linked list. Import appends one entry per
 * KeyMap object found in the incoming message, and export asks each entry, in list order, to write
 * itself into m_netMessage. XML sees the list as KeyMap elements inside a KeyMaps wrapper.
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

@XmlRootElement(name="SetKeyMap")
public class SetKeyMap extends NetMessageProxy<SetKeyMap>
{
    public static final String  MESSAGE_TYPE = "SetKeyMap";

    List<KeyMap> m_keyMap = Collections.synchronizedList(new LinkedList<KeyMap>());

    public SetKeyMap()
    {
    }
    
    public SetKeyMap(NetSession session)
    {
        super(session);
    }

    public static SetKeyMap factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.<SetKeyMap>factory(incomingMessage, MESSAGE_TYPE, SetKeyMap.class);
    }
    
    /**
     * Appends at the end, so entries keep the order in which they were grown or imported.
     */
    public KeyMap growKeyMap()
    {
        KeyMap newObj = new KeyMap(m_netMessage);
        m_keyMap.add(newObj);
        return newObj;
    }
    
    @XmlElementWrapper(name="KeyMaps")
    @XmlElement(name="KeyMap")
    public KeyMap[] getKeyMap()
    {
        // Returns a snapshot array: replacing slots in it does not change the list, though the
        // KeyMap objects are shared.
        return m_keyMap.toArray(new KeyMap[0]);
    }
    
    public void setKeyMap(KeyMap[] netObjs)
    {
        m_keyMap = Collections.synchronizedList(new LinkedList<KeyMap>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }
    
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        NetObject[] netKeyMap = importObj.getObjects("KeyMap");
        // Entries are appended to any already in the list, so three incoming objects on a list of
        // two leave five.
        for(int iKeyMap = 0; iKeyMap < netKeyMap.length; iKeyMap++)
        {
            KeyMap newObj =  growKeyMap();
            newObj.fromNetObject(netKeyMap[iKeyMap]);
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        for(KeyMap obj : m_keyMap)
        {
            obj.toNetObject(m_netMessage);
        }
    }
    
    @Override
    public SetKeyMap clone()
    {
        SetKeyMap clone = new SetKeyMap();
        for(KeyMap obj : m_keyMap)
        {
            clone.m_keyMap.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("KeyMap", getKeyMap());
        
        return tsb.toString();
    }
}
