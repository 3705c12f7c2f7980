/*
 * Describes a display's geometry and bus format and moves it between a NetObject tagged
 * "LCDParams" and JAXB-annotated properties. The fields are visible width and height, skip counts
 * before and after on each axis, bus width, pixel depth, a bus swap flag, a color lookup flag and
 * a color layout string. Import through fromNetObject binds the source object, and toNetObject
 * writes every field into the bound object once before unbinding it; without a binding it grows a
 * new entry from the parent message. fromLCDParams and clone copy the eleven values but not the
 * binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LCDParams")
public class LCDParams
{
   /**
    * Export target set by the NetMessage constructor or fromNetObject, and cleared by toNetObject.
    */
   NetObject m_netObject = null;
   /**
    * Backs the DisplayWidth property and key; m_visualHeight likewise backs DisplayHeight.
    */
   int m_visualWidth = 0;
   int m_visualHeight = 0;
   /**
    * The four skip fields are plain integers with no range check; any value, including negatives,
    * passes through import, export and clone unchanged.
    */
   int m_xSkipBefore = 0;
   int m_ySkipBefore = 0;
   int m_xSkipAfter = 0;
   int m_ySkipAfter = 0;
   /**
    * Bus width and pixel depth default to 8 for new objects, while all other numbers start at 0;
    * fromNetObject replaces both defaults with whatever the NetObject returns.
    */
   int m_busWidth = 8;
   int m_pixelDepth = 8;
   boolean m_isBusSwapped = false;
   /**
    * Backs the IsColorLut property and key.
    */
   boolean m_isLutColor = false;
   String m_colorLayout = null;

   public LCDParams()
   {
   }

   public LCDParams(NetMessage parentMessage)
   {
      if (parentMessage != null)
      {
         // Only reached with a non-null message; a null one leaves the object unbound, so its
         // first toNetObject call allocates from the message passed then.
         m_netObject = parentMessage.growNetObjects("LCDParams");
      }
   }

   public NetObject getNetObject()
   {
      return m_netObject;
   }

   @XmlElement(name = "DisplayWidth")
   public int getDisplayWidth()
   {
      return m_visualWidth;
   }

   public void setDisplayWidth(int newValue)
   {
      m_visualWidth = newValue;
   }

   @XmlElement(name = "DisplayHeight")
   public int getDisplayHeight()
   {
      return m_visualHeight;
   }

   public void setDisplayHeight(int newValue)
   {
      m_visualHeight = newValue;
   }

   @XmlElement(name = "XSkipBefore")
   public int getXSkipBefore()
   {
      return m_xSkipBefore;
   }

   public void setXSkipBefore(int newValue)
   {
      m_xSkipBefore = newValue;
   }

   @XmlElement(name = "YSkipBefore")
   public int getYSkipBefore()
   {
      return m_ySkipBefore;
   }

   public void setYSkipBefore(int newValue)
   {
      m_ySkipBefore = newValue;
   }

   @XmlElement(name = "XSkipAfter")
   public int getXSkipAfter()
   {
      return m_xSkipAfter;
   }

   public void setXSkipAfter(int newValue)
   {
      m_xSkipAfter = newValue;
   }

   @XmlElement(name = "YSkipAfter")
   public int getYSkipAfter()
   {
      return m_ySkipAfter;
   }

   public void setYSkipAfter(int newValue)
   {
      m_ySkipAfter = newValue;
   }

   @XmlElement(name = "BusWidth")
   public int getBusWidth()
   {
      return m_busWidth;
   }

   public void setBusWidth(int newValue)
   {
      m_busWidth = newValue;
   }

   @XmlElement(name = "PixelDepth")
   public int getPixelDepth()
   {
      return m_pixelDepth;
   }

   public void setPixelDepth(int newValue)
   {
      m_pixelDepth = newValue;
   }

   @XmlElement(name = "IsBusSwapped")
   public boolean getIsBusSwapped()
   {
      return m_isBusSwapped;
   }

   public void setIsBusSwapped(boolean newValue)
   {
      m_isBusSwapped = newValue;
   }

   @XmlElement(name = "IsColorLut")
   public boolean getIsColorLut()
   {
      return m_isLutColor;
   }

   public void setIsColorLut(boolean newValue)
   {
      m_isLutColor = newValue;
   }

   @XmlElement(name = "ColorLayout")
   public String getColorLayout()
   {
      return m_colorLayout;
   }

   public void setColorLayout(String newValue)
   {
      m_colorLayout = newValue;
   }

   /**
    * Copies all eleven values, the 8/8 defaults included, onto the receiver but leaves its
    * m_netObject binding as it was.
    */
   public void fromLCDParams(LCDParams srcObject)
   {
      m_visualWidth = srcObject.m_visualWidth;
      m_visualHeight = srcObject.m_visualHeight;
      m_xSkipBefore = srcObject.m_xSkipBefore;
      m_ySkipBefore = srcObject.m_ySkipBefore;
      m_xSkipAfter = srcObject.m_xSkipAfter;
      m_ySkipAfter = srcObject.m_ySkipAfter;
      m_busWidth = srcObject.m_busWidth;
      m_pixelDepth = srcObject.m_pixelDepth;
      m_isBusSwapped = srcObject.m_isBusSwapped;
      m_isLutColor = srcObject.m_isLutColor;
      m_colorLayout = srcObject.m_colorLayout;
   }

   public void fromNetObject(NetObject importObj)
   {
      // Binding the source makes the next toNetObject overwrite these same keys rather than add a
      // second LCDParams entry.
      m_netObject = importObj;
      m_visualWidth = importObj.getInt("DisplayWidth");
      m_visualHeight = importObj.getInt("DisplayHeight");
      m_xSkipBefore = importObj.getInt("XSkipBefore");
      m_ySkipBefore = importObj.getInt("YSkipBefore");
      m_xSkipAfter = importObj.getInt("XSkipAfter");
      m_ySkipAfter = importObj.getInt("YSkipAfter");
      m_busWidth = importObj.getInt("BusWidth");
      m_pixelDepth = importObj.getInt("PixelDepth");
      m_isBusSwapped = importObj.getBool("IsBusSwapped");
      m_isLutColor = importObj.getBool("IsColorLut");
      m_colorLayout = importObj.getString("ColorLayout");
   }

   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj;

      if (m_netObject != null)
      {
         exportObj = m_netObject;
         // Unbinding here means a second export goes to a newly grown entry, so parentMessage must
         // then be non-null.
         m_netObject = null;
      }
      else
         exportObj = parentMessage.growNetObjects("LCDParams");
      exportObj.putInt("DisplayWidth", m_visualWidth);
      exportObj.putInt("DisplayHeight", m_visualHeight);
      exportObj.putInt("XSkipBefore", m_xSkipBefore);
      exportObj.putInt("YSkipBefore", m_ySkipBefore);
      exportObj.putInt("XSkipAfter", m_xSkipAfter);
      exportObj.putInt("YSkipAfter", m_ySkipAfter);
      exportObj.putInt("BusWidth", m_busWidth);
      exportObj.putInt("PixelDepth", m_pixelDepth);
      exportObj.putBool("IsBusSwapped", m_isBusSwapped);
      exportObj.putBool("IsColorLut", m_isLutColor);
      exportObj.putString("ColorLayout", m_colorLayout);
   }

   @Override
   public LCDParams clone()
   {
      // Starts from the 8/8 defaults, but every setter below overwrites them, so the copy matches
      // this object except for the binding, which stays null.
      LCDParams clone = new LCDParams();

      clone.setDisplayWidth(getDisplayWidth());
      clone.setDisplayHeight(getDisplayHeight());
      clone.setXSkipBefore(getXSkipBefore());
      clone.setYSkipBefore(getYSkipBefore());
      clone.setXSkipAfter(getXSkipAfter());
      clone.setYSkipAfter(getYSkipAfter());
      clone.setBusWidth(getBusWidth());
      clone.setPixelDepth(getPixelDepth());
      clone.setIsBusSwapped(getIsBusSwapped());
      clone.setIsColorLut(getIsColorLut());
      clone.setColorLayout(getColorLayout());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("DisplayWidth", m_visualWidth);
      builder.append("DisplayHeight", m_visualHeight);
      builder.append("XSkipBefore", m_xSkipBefore);
      builder.append("YSkipBefore", m_ySkipBefore);
      builder.append("XSkipAfter", m_xSkipAfter);
      builder.append("YSkipAfter", m_ySkipAfter);
      builder.append("BusWidth", m_busWidth);
      builder.append("PixelDepth", m_pixelDepth);
      builder.append("IsBusSwapped", m_isBusSwapped);
      builder.append("IsColorLut", m_isLutColor);
      builder.append("ColorLayout", m_colorLayout);
      return builder.toString();
   }
}
