package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message proxy that returns the generated IDs as one string under GeneratedIDs. This class does
 * not split or parse that string.
 */
@XmlRootElement(name="ErrorCodeIDResponse")
public class ErrorCodeIDResponse extends NetMessageProxy<ErrorCodeIDResponse> {
  
  public static final String MESSAGE_TYPE = "ErrorCodeIDResponse";


  /**
   * Default message constructor.  Do not use directly.  For internal use only.
   * 
   */
  public ErrorCodeIDResponse() {
    super();
  }
  
  /**
   * The NetSession parameter is needed to provide the direction 
   * of the message to create the appropriate object.  Client would
   * get a NetServerSession handle on a call-back.  Server would get
   * a NetClientSession handle after the connection has been accepted.
   *  
   * @param session
   */
  public ErrorCodeIDResponse(NetSession session) {
    super(session);
  }
  
  /**
   * Check that the supplied message is the proper NetMessage object type
   * and then convert it into the appropriate message proxy.
   * 
   * @param incomingMessage
   * @return ErrorCodeIDResponse proxy object
   */
  public static ErrorCodeIDResponse factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ErrorCodeIDResponse.class);
  }


  // ErrorCodeIDResponse message attributes
  String      m_generatedIDs = null;
  
  /**
   * Starts as null and is exported as given; nothing here checks its content.
   */
  @XmlElement(name="GeneratedIDs")
  public String getGeneratedIDs() {
    return m_generatedIDs;
  }
  
  public void setGeneratedIDs(String newValue) {
    m_generatedIDs = newValue;
  }
  

  
  
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    // Replaces the field with the string read from the NetMessage.
    m_generatedIDs = importObj.getString("GeneratedIDs");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putString("GeneratedIDs", m_generatedIDs);
  }


  // Generate clone of message object
  @Override
  public ErrorCodeIDResponse clone()
  {
    // Strings are immutable, so sharing the reference still gives an independent clone.
    ErrorCodeIDResponse clone = new ErrorCodeIDResponse();
    
    clone.setGeneratedIDs(getGeneratedIDs());
    
    return clone;
  }


  @Override
  public String toString() {
    return new ToStringBuilder(this).
      append("MessageType", getMessageType()).
      append("GeneratedIDs", m_generatedIDs).
      toString();
  }
}
