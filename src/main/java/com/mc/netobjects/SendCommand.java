/*
 * Carries a message of type SendCommand made of an integer code and two integer parameters. The
 * three values go into and out of a NetMessage under the keys Code, Param1 and Param2. The
 * annotated getters bind them to XML elements of the same names, and clone copies them field by
 * field. No field holds an object reference, so a clone shares nothing with its source.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------------------
@XmlRootElement(name="SendCommand")
public class SendCommand extends NetMessageProxy<SendCommand>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendCommand";

  // object properties

  int m_code = 0;
  /**
   * The code above and both parameters start at zero, so a message built and converted without any
   * setter calls carries 0, 0 and 0.
   */
  int m_param1 = 0;
  int m_param2 = 0;

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendCommand()
  {
    super();

  } // end SendCommand()

  //-----------------------------------------------------------------------------------------------------------
  public SendCommand(NetSession session)
  {
    super(session);

  } // end SendCommand()

  //-----------------------------------------------------------------------------------------------------------
  public static SendCommand factory(NetMessage incomingMessage)
  {
    // Hands the inherited factory this class's MESSAGE_TYPE and class object, so the returned
    // proxy is typed as SendCommand.
    return factory(incomingMessage, MESSAGE_TYPE, SendCommand.class);

  } // end factory()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="Code")
  public int getCode()
  {
    return m_code;

  } // end getCode()

  public void setCode(int newValue)
  {
    m_code = newValue;

  } // end setCode()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="Param1")
  public int getParam1()
  {
    return m_param1;

  } // end getParam1()

  public void setParam1(int newValue)
  {
    m_param1 = newValue;

  } // end setParam1()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="Param2")
  public int getParam2()
  {
    return m_param2;

  } // end getParam2()

  public void setParam2(int newValue)
  {
    m_param2 = newValue;

  } // end setParam2()

  //===========================================================================================================
  //
  // Public Local overrids
  //
  //===========================================================================================================
  @Override
  protected String getMessageType()
  {
    // Matches the XmlRootElement name, so both must change together.
    return MESSAGE_TYPE;

  } // end getMessageType()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Reads the same three keys that convertToNetMessage writes, and every field is overwritten on
    // import. A command exported with code 5, param1 10 and param2 0 is read back as exactly 5, 10
    // and 0.
    m_code   = importObj.getInt("Code");
    m_param1 = importObj.getInt("Param1");
    m_param2 = importObj.getInt("Param2");

  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // All three keys are put on every call, zero values included, and in the same order they are
    // read.
    exportObj.putInt("Code", m_code);
    exportObj.putInt("Param1", m_param1);
    exportObj.putInt("Param2", m_param2);

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendCommand clone()
  {
    // Uses the no-argument constructor, so the clone carries no NetSession from this object.
    // Copying three ints gives a complete and independent copy.
    SendCommand clone = new SendCommand();

    clone.setCode(getCode());
    clone.setParam1(getParam1());
    clone.setParam2(getParam2());

    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // Lists the message type first, then the three values in the order they are converted.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("Code", m_code)
      .append("Param1", m_param1)
      .append("Param2", m_param2)
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendCommand
//-------------------------------------------------------------------------------------------------------------
