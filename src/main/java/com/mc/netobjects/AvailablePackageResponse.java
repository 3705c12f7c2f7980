/*
 * Carries a list of Package entries as a message of type "AvailablePackageResponse", and moves it
 * between NetMessage form, XML form through the JAXB annotations, and copies. factory and
 * convertFromNetMessage turn an incoming message into this object by appending one Package per
 * "Package" object. convertToNetMessage writes each held Package back through its own toNetObject.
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

@XmlRootElement(name = "AvailablePackageResponse")
public class AvailablePackageResponse extends NetMessageProxy<AvailablePackageResponse>
{
   static public final String MESSAGE_TYPE = "AvailablePackageResponse";
   
   /**
    * Starts empty; the synchronized wrapper makes single calls such as add and toArray atomic with
    * respect to each other.
    */
   List<Package> m_packages = Collections.synchronizedList(new LinkedList<Package>());
   
   public AvailablePackageResponse()
   {
      super();
   }
   
   public AvailablePackageResponse(NetSession session)
   {
      super(session);
   }
   
   static public AvailablePackageResponse factory(NetMessage incomingMessage)
   {
      return factory(incomingMessage, MESSAGE_TYPE, AvailablePackageResponse.class);
   }
   public Package growPackage()
   {
      // The new Package is built from the inherited m_netMessage and appended before it is
      // returned, so the caller fills in an entry the list already holds.
      Package newObj = new Package(m_netMessage);
      m_packages.add(newObj);
      return(newObj);
   }
   @XmlElementWrapper(name = "Packages")
   @XmlElement(name = "Package")
   public Package[] getPackage()
   {
      // Returns a new array snapshot of the list; an empty list gives a zero-length array.
      return m_packages.toArray(new Package[0]);
   }
   public void setPackage(Package[] netObjs)
   {
      // Replaces the whole list rather than appending to it, and copies the array, so later edits
      // to the array do not reach the list; a null array throws NullPointerException in
      // Arrays.asList.
      m_packages = Collections.synchronizedList(new LinkedList<Package>(Arrays.asList(netObjs))); 
   }
   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      NetObject netPackage[] = importObj.getObjects("Package");
      // Entries are appended after any already held, so importing the same message twice doubles
      // the list.
      for(int iPackage = 0; iPackage < netPackage.length; iPackage++)
      {
         Package newObj = growPackage(); 
         newObj.fromNetObject(netPackage[iPackage]);
      }
   }
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      for( Package obj : m_packages)
      {
         obj.toNetObject(m_netMessage);
      }
   }
   @Override
   public AvailablePackageResponse clone()
   {
      AvailablePackageResponse clone = new AvailablePackageResponse();
      // Each Package is cloned, so the copy holds its own entries and shares none with this
      // object.
      for( Package obj : m_packages)
      {
         clone.m_packages.add(obj.clone());
      }
      return clone;
   }
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("Package", getPackage())
         .toString();
   }
}
