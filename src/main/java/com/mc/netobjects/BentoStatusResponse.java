/*
 * Holds six values of a "BentoStatusResponse" message: a found flag, BentoID, EnsembleName,
 * SlotNumber, MCD and DeviceStatus. convertFromNetMessage and convertToNetMessage read and write
 * each value under the same key, in the same order. clone copies each value through its getter and
 * setter into an instance made with the no-argument constructor, so the copy has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "BentoStatusResponse")
public class BentoStatusResponse extends NetMessageProxy<BentoStatusResponse>
{
   static public final String MESSAGE_TYPE = "BentoStatusResponse";
   
   /**
    * The numeric fields default to 0 and the flag to false until a setter or an import changes
    * them.
    */
   boolean m_found = false;
   int m_bentoID = 0;
   /**
    * The only reference field; it stays null until it is set or imported, and it is passed
    * unchanged to putString on export.
    */
   String m_ensembleName = null;
   int m_slotNumber = 0;
   int m_deviceMCD = 0;
   int m_deviceStatus = 0;
   
   public BentoStatusResponse()
   {
      super();
   }
   
   public BentoStatusResponse(NetSession session)
   {
      super(session);
   }
   
   static public BentoStatusResponse factory(NetMessage incomingMessage)
   {
      return factory(incomingMessage, MESSAGE_TYPE, BentoStatusResponse.class);
   }
   @XmlElement(name = "Found")
   public boolean getFound()
   {
      return m_found;
   }
   public void setFound(boolean newValue)
   {
      m_found = newValue;
   }
   @XmlElement(name = "BentoID")
   public int getBentoID()
   {
      return m_bentoID;
   }
   public void setBentoID(int newValue)
   {
      m_bentoID = newValue;
   }
   @XmlElement(name = "EnsembleName")
   public String getEnsembleName()
   {
      return m_ensembleName;
   }
   public void setEnsembleName(String newValue)
   {
      m_ensembleName = newValue;
   }
   @XmlElement(name = "SlotNumber")
   public int getSlotNumber()
   {
      return m_slotNumber;
   }
   public void setSlotNumber(int newValue)
   {
      m_slotNumber = newValue;
   }
   @XmlElement(name = "MCD")
   public int getMCD()
   {
      return m_deviceMCD;
   }
   public void setMCD(int newValue)
   {
      m_deviceMCD = newValue;
   }
   @XmlElement(name = "DeviceStatus")
   public int getDeviceStatus()
   {
      return m_deviceStatus;
   }
   public void setDeviceStatus(int newValue)
   {
      m_deviceStatus = newValue;
   }
   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      m_found = importObj.getBool("Found");
      m_bentoID = importObj.getInt("BentoID");
      // The result of getString is stored exactly as returned; every other field is overwritten on
      // each import as well.
      m_ensembleName = importObj.getString("EnsembleName");
      m_slotNumber = importObj.getInt("SlotNumber");
      m_deviceMCD = importObj.getInt("MCD");
      m_deviceStatus = importObj.getInt("DeviceStatus");
   }
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      // Each key here must match the one read in convertFromNetMessage for its value to survive a
      // round trip.
      exportObj.putBool("Found", m_found);
      exportObj.putInt("BentoID", m_bentoID);
      exportObj.putString("EnsembleName", m_ensembleName);
      exportObj.putInt("SlotNumber", m_slotNumber);
      exportObj.putInt("MCD", m_deviceMCD);
      exportObj.putInt("DeviceStatus", m_deviceStatus);
   }
   @Override
   public BentoStatusResponse clone()
   {
      BentoStatusResponse clone = new BentoStatusResponse();
      clone.setFound(getFound());
      clone.setBentoID(getBentoID());
      // The copy holds the same String reference; Java strings are immutable, so neither object
      // can change the text through the other.
      clone.setEnsembleName(getEnsembleName());
      clone.setSlotNumber(getSlotNumber());
      clone.setMCD(getMCD());
      clone.setDeviceStatus(getDeviceStatus());
      return clone;
   }
   @Override
   public String toString()
   {
      // Prints the message type and then all six fields, using the same names as the message keys.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("Found", m_found)
         .append("BentoID", m_bentoID)
         .append("EnsembleName", m_ensembleName)
         .append("SlotNumber", m_slotNumber)
         .append("MCD", m_deviceMCD)
         .append("DeviceStatus", m_deviceStatus)
         .toString();
   }
}
