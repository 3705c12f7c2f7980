/*
 * Message proxy for a PressKeys message, holding the KeyData entries in order. growKeyData creates
 * each entry against the proxy's m_netMessage and appends it. convertFromNetMessage rebuilds the
 * entries from the "KeyData" objects of a received message. convertToNetMessage has each entry
 * write itself back in list order, and clone copies the entries deeply.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Key presses sent to a device, an ordered list of KeyData entries.
 */
@XmlRootElement(name="PressKeys")
public class PressKeys extends NetMessageProxy<PressKeys>
{
    public static final String  MESSAGE_TYPE = "PressKeys";

    /**
     * A synchronized LinkedList: each add and each toArray is atomic on its own. Its order is the
     * order the keys are sent in.
     */
    List<KeyData> m_keyData = Collections.synchronizedList(new LinkedList<KeyData>());

    public PressKeys()
    {
    }

    public KeyData growKeyData()
    {
        // The entry is created against m_netMessage, which is inherited from NetMessageProxy, and
        // then appended, so list order follows the order of calls.
        KeyData newObj = new KeyData(m_netMessage);
        m_keyData.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name="KeyDatas")
    @XmlElement(name="KeyData")
    public KeyData[] getKeyData()
    {
        // Returns a snapshot array; later growKeyData calls do not change an array already
        // returned.
        return m_keyData.toArray(new KeyData[0]);
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Entries are appended after any already in the list, so a second call on the same proxy
        // adds the keys a second time.
        NetObject[] netKeyData = importObj.getObjects("KeyData");
        for(int iKeyData = 0; iKeyData < netKeyData.length; iKeyData++)
        {
            KeyData newObj = growKeyData();
            newObj.fromNetObject(netKeyData[iKeyData]);
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        for(KeyData obj : m_keyData)
        {
            // Every entry writes itself into m_netMessage, one after another in list order.
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public PressKeys clone()
    {
        PressKeys clone = new PressKeys();
        for(KeyData obj : m_keyData)
        {
            // Each entry is copied with KeyData.clone, so the clone shares no KeyData with this
            // proxy.
            clone.m_keyData.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        // The array form lets ToStringBuilder list each entry.
        tsb.append("KeyData", getKeyData());

        return tsb.toString();
    }
}
