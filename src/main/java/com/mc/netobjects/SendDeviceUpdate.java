/*
 * Defines a message of type SendDeviceUpdate that carries no data of its own. Both conversion
 * methods are empty, so the message type is the only thing that distinguishes it. It still has the
 * same constructors, factory, clone and toString as the other proxies, and binds to XML as an
 * empty SendDeviceUpdate root element.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------------------
@XmlRootElement(name="SendDeviceUpdate")
public class SendDeviceUpdate extends NetMessageProxy<SendDeviceUpdate>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendDeviceUpdate";

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendDeviceUpdate()
  {
    // There are no fields to set up, so both constructors only defer to the superclass.
    super();

  } // end SendDeviceUpdate()

  //-----------------------------------------------------------------------------------------------------------
  public SendDeviceUpdate(NetSession session)
  {
    super(session);

  } // end SendDeviceUpdate()

  //-----------------------------------------------------------------------------------------------------------
  public static SendDeviceUpdate factory(NetMessage incomingMessage)
  {
    // Passes this class's MESSAGE_TYPE and class object to the inherited factory, so the result is
    // typed as SendDeviceUpdate.
    return factory(incomingMessage, MESSAGE_TYPE, SendDeviceUpdate.class);

  } // end factory()

  //===========================================================================================================
  //
  // Public Local overrids
  //
  //===========================================================================================================
  @Override
  protected String getMessageType()
  {
    // This string is the only content that sets the message apart, and it matches the
    // XmlRootElement name, so both must change together.
    return MESSAGE_TYPE;

  } // end getMessageType()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {

  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendDeviceUpdate clone()
  {
    // With no fields to copy, a new instance from the no-argument constructor is the whole clone,
    // and no NetSession is passed on.
    SendDeviceUpdate clone = new SendDeviceUpdate();

    // Because the class holds no state, two instances differ only in what the superclass keeps.
    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // Prints only the message type, since the class has nothing else to show.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendDeviceUpdate
//-------------------------------------------------------------------------------------------------------------
