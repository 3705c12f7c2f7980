/*
 * Holds an ordered list of KeyPattern entries sent as one message. growKeyPattern makes each entry
 * against the inherited m_netMessage and appends it to a synchronized linked list.
 * convertFromNetMessage grows one entry per incoming KeyPattern object and fills it, and
 * convertToNetMessage lets each entry, in list order, write itself into m_netMessage. For XML the
 * getter exposes the entries as KeyPattern elements wrapped in KeyPatterns.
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

@XmlRootElement(name="SetKeyPattern")
public class SetKeyPattern extends NetMessageProxy<SetKeyPattern>
{
    public static final String  MESSAGE_TYPE = "SetKeyPattern";

    /**
     * Starts empty, so a message with no patterns exports nothing and its getter returns an empty
     * array.
     */
    List<KeyPattern> m_keyPattern = Collections.synchronizedList(new LinkedList<KeyPattern>());

    public SetKeyPattern()
    {
    }
    
    public SetKeyPattern(NetSession session)
    {
        super(session);
    }

    public static SetKeyPattern factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.<SetKeyPattern>factory(incomingMessage, MESSAGE_TYPE, SetKeyPattern.class);
    }
    
    public KeyPattern growKeyPattern()
    {
        KeyPattern newObj = new KeyPattern(m_netMessage);
        m_keyPattern.add(newObj);
        return newObj;
    }
    
    @XmlElementWrapper(name="KeyPatterns")
    @XmlElement(name="KeyPattern")
    public KeyPattern[] getKeyPattern()
    {
        return m_keyPattern.toArray(new KeyPattern[0]);
    }
    
    public void setKeyPattern(KeyPattern[] netObjs)
    {
        // The array's entries are copied into a new synchronized list, so later changes to the
        // passed array do not reach this message. The KeyPattern objects themselves are shared.
        m_keyPattern = Collections.synchronizedList(new LinkedList<KeyPattern>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }
    
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        NetObject[] netKeyPattern = importObj.getObjects("KeyPattern");
        for(int iKeyPattern = 0; iKeyPattern < netKeyPattern.length; iKeyPattern++)
        {
            KeyPattern newObj =  growKeyPattern();
            newObj.fromNetObject(netKeyPattern[iKeyPattern]);
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        for(KeyPattern obj : m_keyPattern)
        {
            obj.toNetObject(m_netMessage);
        }
    }
    
    @Override
    public SetKeyPattern clone()
    {
        // The copy is built with the no-argument constructor, and each entry is cloned into its
        // list in the same order.
        SetKeyPattern clone = new SetKeyPattern();
        for(KeyPattern obj : m_keyPattern)
        {
            clone.m_keyPattern.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("KeyPattern", getKeyPattern());
        
        return tsb.toString();
    }
}
