/*
 * Associates a key mode ID and a virtual key ID with a pattern string, and moves them to and from
 * a NetObject nested in a NetMessage under "KeyPattern". A NetObject bound at construction or by
 * fromNetObject receives the next toNetObject write and is then released, so later writes grow new
 * objects from the message passed in.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "KeyPattern")
public class KeyPattern
    {
    NetObject m_netObject = null;
    
    /**
     * The field names differ from the wire names: m_vkeyMode is sent as "KeyModeID" and m_vkeyCode
     * as "KeyVirtualID". The mode starts null, while the other two start as empty strings.
     */
    String m_vkeyMode = null;
    String m_vkeyCode = "";
    String m_pattern = "";
    
    public KeyPattern()
        {
        super();
        }

    public KeyPattern(NetMessage parentMessage)
        {
        super();
        if(parentMessage != null)
            m_netObject = parentMessage.growNetObjects("KeyPattern");
        }

    public NetObject getNetObject()
        {
        return(m_netObject);
        }

    @XmlElement(name = "KeyModeID")
    public String getKeyModeID()
        {
        return(m_vkeyMode);
        }

    public void setKeyModeID(String newValue)
        {
        m_vkeyMode = newValue;
        }

    @XmlElement(name = "KeyVirtualID")
    public String getKeyVirtualID()
        {
        return(m_vkeyCode);
        }

    public void setKeyVirtualID(String newValue)
        {
        m_vkeyCode = newValue;
        }

    @XmlElement(name = "Pattern")
    public String getPattern()
        {
        return(m_pattern);
        }

    public void setPattern(String newValue)
        {
        m_pattern = newValue;
        }

    /**
     * Copies the three strings but not m_netObject, so this instance keeps its own binding.
     */
    public void fromKeyPattern(KeyPattern srcObject)
        {
        m_vkeyMode = srcObject.m_vkeyMode;
        m_vkeyCode = srcObject.m_vkeyCode;
        m_pattern = srcObject.m_pattern;
        }

    public void fromNetObject(NetObject importObj)
        {
        // Binding importObj makes the next toNetObject write back into it and ignore its
        // parentMessage argument.
        m_netObject = importObj;
        m_vkeyMode = importObj.getString("KeyModeID");
        m_vkeyCode = importObj.getString("KeyVirtualID");
        m_pattern = importObj.getString("Pattern");
        }

    public void toNetObject(NetMessage parentMessage)
        {
        NetObject exportObj;
        if(m_netObject != null)
            {
            exportObj = m_netObject;
            // Released after one use; with nothing bound, parentMessage must be non-null or
            // growing the new object throws.
            m_netObject = null;
            }
        else
            exportObj = parentMessage.growNetObjects("KeyPattern");
        exportObj.putString("KeyModeID", m_vkeyMode);
        exportObj.putString("KeyVirtualID", m_vkeyCode);
        exportObj.putString("Pattern", m_pattern);
        }

    @Override
    public KeyPattern clone()
        {
        // The copy starts unbound, so its first toNetObject grows its own "KeyPattern" object from
        // the message it is given.
        KeyPattern clone = new KeyPattern();
        clone.setKeyModeID(this.getKeyModeID());
        clone.setKeyVirtualID(this.getKeyVirtualID());
        clone.setPattern(this.getPattern());
        return(clone);
        }

    @Override
    public String toString()
        {
        return(new ToStringBuilder(this)
               .append("KeyModeID",m_vkeyMode)
               .append("KeyVirtualID",m_vkeyCode)
               .append("Pattern",m_pattern)
               .toString());
        }
    }
