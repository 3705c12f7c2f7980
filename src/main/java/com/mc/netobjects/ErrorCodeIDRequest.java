package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message proxy with a single count, NoOfIDRequired, carried under the same key in XML and in the
 * NetMessage.
 */
@XmlRootElement(name="ErrorCodeIDRequest")
public class ErrorCodeIDRequest extends NetMessageProxy<ErrorCodeIDRequest> {
  
  public static final String MESSAGE_TYPE = "ErrorCodeIDRequest";


  /**
   * Default message constructor.  Do not use directly.  For internal use only.
   * 
   */
  public ErrorCodeIDRequest() {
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
  public ErrorCodeIDRequest(NetSession session) {
    super(session);
  }
  
  /**
   * Check that the supplied message is the proper NetMessage object type
   * and then convert it into the appropriate message proxy.
   * 
   * @param incomingMessage
   * @return ErrorCodeIDRequest proxy object
   */
  public static ErrorCodeIDRequest factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ErrorCodeIDRequest.class);
  }


  // ErrorCodeIDRequest message attributes
  int         m_noOfIDRequired = 0;
  
  /**
   * Starts at 0 and is sent as given; no range is checked here.
   */
  @XmlElement(name="NoOfIDRequired")
  public int getNoOfIDRequired() {
    return m_noOfIDRequired;
  }
  
  public void setNoOfIDRequired(int newValue) {
    m_noOfIDRequired = newValue;
  }
  

  
  
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    // Overwrites the field from the NetMessage key of the same name.
    m_noOfIDRequired = importObj.getInt("NoOfIDRequired");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putInt("NoOfIDRequired", m_noOfIDRequired);
  }


  // Generate clone of message object
  @Override
  public ErrorCodeIDRequest clone()
  {
    // There is only one int field, so copying it gives an independent clone.
    ErrorCodeIDRequest clone = new ErrorCodeIDRequest();
    
    clone.setNoOfIDRequired(getNoOfIDRequired());
    
    return clone;
  }


  @Override
  public String toString() {
    return new ToStringBuilder(this).
      append("MessageType", getMessageType()).
      append("NoOfIDRequired", m_noOfIDRequired).
      toString();
  }
}
