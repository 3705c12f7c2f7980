/*
 * Maps a virtual key code to a button code with a hardware-key flag, and moves these three values
 * to and from a NetObject nested in a NetMessage under "KeyMap". A NetObject bound at construction
 * or by fromNetObject receives the next toNetObject write and is then released. After that, each
 * write grows a new object from the given message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "KeyMap")
public class KeyMap
    {
    /**
     * Null when unbound; toNetObject then needs a non-null parentMessage to grow a fresh object.
     */
    NetObject m_netObject = null;
    
    String m_vkeyCode = null;
    int m_buttonCode = 0;
    boolean m_isHwKey = false;
    
    public KeyMap()
        {
        super();
        }

    public KeyMap(NetMessage parentMessage)
        {
        super();
        if(parentMessage != null)
            m_netObject = parentMessage.growNetObjects("KeyMap");
        }

    public NetObject getNetObject()
        {
        return(m_netObject);
        }

    @XmlElement(name = "VKeyCode")
    public String getVKeyCode()
        {
        return(m_vkeyCode);
        }

    public void setVKeyCode(String newValue)
        {
        m_vkeyCode = newValue;
        }

    @XmlElement(name = "ButtonCode")
    public int getButtonCode()
        {
        return(m_buttonCode);
        }

    public void setButtonCode(int newValue)
        {
        m_buttonCode = newValue;
        }

    @XmlElement(name = "IsHwKey")
    public boolean getIsHwKey()
        {
        return(m_isHwKey);
        }

    public void setIsHwKey(boolean newValue)
        {
        m_isHwKey = newValue;
        }

    /**
     * Copies the three values only, keeping this instance's own binding.
     */
    public void fromKeyMap(KeyMap srcObject)
        {
        m_vkeyCode = srcObject.m_vkeyCode;
        m_buttonCode = srcObject.m_buttonCode;
        m_isHwKey = srcObject.m_isHwKey;
        }

    public void fromNetObject(NetObject importObj)
        {
        // Binding importObj makes the next toNetObject write back into it and ignore its
        // parentMessage argument.
        m_netObject = importObj;
        m_vkeyCode = importObj.getString("VKeyCode");
        m_buttonCode = importObj.getInt("ButtonCode");
        m_isHwKey = importObj.getBool("IsHwKey");
        }

    public void toNetObject(NetMessage parentMessage)
        {
        NetObject exportObj;
        if(m_netObject != null)
            {
            exportObj = m_netObject;
            // Cleared so that a repeat call does not write into the same object again but grows
            // another from parentMessage.
            m_netObject = null;
            }
        else
            exportObj = parentMessage.growNetObjects("KeyMap");
        exportObj.putString("VKeyCode", m_vkeyCode);
        exportObj.putInt("ButtonCode", m_buttonCode);
        exportObj.putBool("IsHwKey", m_isHwKey);
        }

    @Override
    public KeyMap clone()
        {
        // The copy is unbound, so its toNetObject grows a separate object.
        KeyMap clone = new KeyMap();
        clone.setVKeyCode(this.getVKeyCode());
        clone.setButtonCode(this.getButtonCode());
        clone.setIsHwKey(this.getIsHwKey());
        return(clone);
        }

    @Override
    public String toString()
        {
        return(new ToStringBuilder(this)
               .append("VKeyCode",m_vkeyCode)
               .append("ButtonCode",m_buttonCode)
               .append("IsHwKey",m_isHwKey)
               .toString());
        }
    }
