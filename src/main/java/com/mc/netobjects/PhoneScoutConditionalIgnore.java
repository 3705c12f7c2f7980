/*
 * Holds two rectangles given as min and max X and Y (a region and an ignore region), a long target
 * checksum and an optional byte array, and converts them to and from a
 * "PhoneScoutConditionalIgnore" NetObject within a NetMessage. The one-argument constructor grows
 * a bound child in the parent, fromNetObject adopts an incoming one, and toNetObject writes into
 * that binding once and then clears it. The byte array is copied deeply only by clone.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutConditionalIgnore")
public class PhoneScoutConditionalIgnore {

    NetObject m_netObject = null;
    /**
     * The ints default to 0 and the byte array to null; no ordering between a min and its max is
     * enforced here.
     */
    int m_minX = 0; 
    int m_minY = 0; 
    int m_maxX = 0; 
    int m_maxY = 0; 
    /**
     * Kept as a long and moved with getLong and putLong, unlike the int coordinates.
     */
    long m_targetChecksum = 0; 
    int m_ignoreMinX = 0; 
    int m_ignoreMinY = 0; 
    int m_ignoreMaxX = 0; 
    int m_ignoreMaxY = 0; 
    /**
     * Null means no image, a case that clone and toString both handle.
     */
    byte [] m_imageBytes = null;

    public PhoneScoutConditionalIgnore () {
    }

    /**
     * A null parent leaves the object unbound.
     */
    public PhoneScoutConditionalIgnore (NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects ("PhoneScoutConditionalIgnore");
        }
    }


    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement(name = "MinX")
    public int getMinX() {
        return m_minX;
    }

    public void setMinX (int newValue) {
        m_minX = newValue;
    }

    @XmlElement(name = "MinY")
    public int getMinY() {
        return m_minY;
    }

    public void setMinY (int newValue) {
        m_minY = newValue;
    }

    @XmlElement(name = "MaxX")
    public int getMaxX() {
        return m_maxX;
    }

    public void setMaxX (int newValue) {
        m_maxX = newValue;
    }

    @XmlElement(name = "MaxY")
    public int getMaxY() {
        return m_maxY;
    }

    public void setMaxY (int newValue) {
        m_maxY = newValue;
    }

    @XmlElement(name = "TargetChecksum")
    public long getTargetChecksum() {
        return m_targetChecksum;
    }

    public void setTargetChecksum (long newValue) {
        m_targetChecksum = newValue;
    }

    @XmlElement(name = "IgnoreMinX")
    public int getIgnoreMinX() {
        return m_ignoreMinX;
    }

    public void setIgnoreMinX (int newValue) {
        m_ignoreMinX = newValue;
    }

    @XmlElement(name = "IgnoreMinY")
    public int getIgnoreMinY() {
        return m_ignoreMinY;
    }

    public void setIgnoreMinY (int newValue) {
        m_ignoreMinY = newValue;
    }

    @XmlElement(name = "IgnoreMaxX")
    public int getIgnoreMaxX() {
        return m_ignoreMaxX;
    }

    public void setIgnoreMaxX (int newValue) {
        m_ignoreMaxX = newValue;
    }

    @XmlElement(name = "IgnoreMaxY")
    public int getIgnoreMaxY() {
        return m_ignoreMaxY;
    }

    public void setIgnoreMaxY (int newValue) {
        m_ignoreMaxY = newValue;
    }

    @XmlElement(name = "ImageBytes")
    public byte[] getImageBytes () {
        // Returns the stored array itself, so writing into it changes this object's data.
        return m_imageBytes;
    }

    public void setImageBytes (byte [] newValue) {
        // Stores the caller's array without copying it.
        m_imageBytes = newValue;
    }

    // ----------------------------------------------------------------------
    public void fromPhoneScoutConditionalIgnore (PhoneScoutConditionalIgnore srcObject) {
        m_minX                                  = srcObject.m_minX;
        m_minY                                  = srcObject.m_minY;
        m_maxX                                  = srcObject.m_maxX;
        m_maxY                                  = srcObject.m_maxY;
        m_targetChecksum                        = srcObject.m_targetChecksum;
        m_ignoreMinX                            = srcObject.m_ignoreMinX;
        m_ignoreMinY                            = srcObject.m_ignoreMinY;
        m_ignoreMaxX                            = srcObject.m_ignoreMaxX;
        m_ignoreMaxY                            = srcObject.m_ignoreMaxY;
        // Only the reference is copied, so after this call both objects share one byte array;
        // clone gives an independent copy. The binding is not copied.
        m_imageBytes                            = srcObject.m_imageBytes;
    }

    // ----------------------------------------------------------------------
    public void fromNetObject (NetObject importObj) {
        // Adopts importObj as the binding so a later toNetObject writes back into it.
        m_netObject                             = importObj;
        m_minX                                  = importObj.getInt ("MinX");
        m_minY                                  = importObj.getInt ("MinY");
        m_maxX                                  = importObj.getInt ("MaxX");
        m_maxY                                  = importObj.getInt ("MaxY");
        m_targetChecksum                        = importObj.getLong ("TargetChecksum");
        m_ignoreMinX                            = importObj.getInt ("IgnoreMinX");
        m_ignoreMinY                            = importObj.getInt ("IgnoreMinY");
        m_ignoreMaxX                            = importObj.getInt ("IgnoreMaxX");
        m_ignoreMaxY                            = importObj.getInt ("IgnoreMaxY");
        m_imageBytes                            = importObj.getBytes ("ImageBytes");
    }

    // ----------------------------------------------------------------------
    public void toNetObject (NetMessage parentMessage) {

        NetObject exportObj;

        // The binding is used once and cleared; otherwise a new child is grown, so parentMessage
        // must be non-null on that path.
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects ("PhoneScoutConditionalIgnore");
        }

        exportObj.putInt ("MinX", m_minX);
        exportObj.putInt ("MinY", m_minY);
        exportObj.putInt ("MaxX", m_maxX);
        exportObj.putInt ("MaxY", m_maxY);
        exportObj.putLong ("TargetChecksum", m_targetChecksum);
        exportObj.putInt ("IgnoreMinX", m_ignoreMinX);
        exportObj.putInt ("IgnoreMinY", m_ignoreMinY);
        exportObj.putInt ("IgnoreMaxX", m_ignoreMaxX);
        exportObj.putInt ("IgnoreMaxY", m_ignoreMaxY);
        exportObj.putBytes ("ImageBytes", m_imageBytes);
    }

    // ----------------------------------------------------------------------
    @Override
    public PhoneScoutConditionalIgnore clone() {
        // The clone is unbound, so exporting it grows a new child.
        PhoneScoutConditionalIgnore cloneObj = new PhoneScoutConditionalIgnore();

        cloneObj.setMinX (getMinX());
        cloneObj.setMinY (getMinY());
        cloneObj.setMaxX (getMaxX());
        cloneObj.setMaxY (getMaxY());
        cloneObj.setTargetChecksum (getTargetChecksum());
        cloneObj.setIgnoreMinX (getIgnoreMinX());
        cloneObj.setIgnoreMinY (getIgnoreMinY());
        cloneObj.setIgnoreMaxX (getIgnoreMaxX());
        cloneObj.setIgnoreMaxY (getIgnoreMaxY());
        // Only a non-null array is copied, and with null the clone keeps its default null.
        // Arrays.copyOf with the array's own length gives an equal but separate array: a 1024-byte
        // image becomes a new 1024-byte array.
        if (m_imageBytes != null) {
            cloneObj.setImageBytes (Arrays.copyOf (m_imageBytes, m_imageBytes.length));
        }

        return cloneObj;
    }
    
    // ----------------------------------------------------------------------
    @Override
    public String toString() {
        // The image is summarized by its length, for example "byte[1024]", or by the text "null",
        // rather than by its contents.
        return new ToStringBuilder(this)
            .append("MinX", m_minX)
            .append("MinY", m_minY)
            .append("MaxX", m_maxX)
            .append("MaxY", m_maxY)
            .append("TargetChecksum", m_targetChecksum)
            .append("IgnoreMinX", m_ignoreMinX)
            .append("IgnoreMinY", m_ignoreMinY)
            .append("IgnoreMaxX", m_ignoreMaxX)
            .append("IgnoreMaxY", m_ignoreMaxY)
            .append("ImageBytes", (m_imageBytes == null) ? "null" : "byte[" + m_imageBytes.length + "]")
            .toString();
    }
}
