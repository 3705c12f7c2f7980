/*
 * Response to a platform prerequisite check: a success flag plus optional ErrorDetails, converted
 * to and from NetMessage and XML. Reading a message fills the existing ErrorDetails in place when
 * the message has one and sets it to null otherwise; writing and cloning then skip the details
 * when they are null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CheckPlatformPrerequisitesResponse")
public class CheckPlatformPrerequisitesResponse extends NetMessageProxy<CheckPlatformPrerequisitesResponse>
{
  public static final String MESSAGE_TYPE = "CheckPlatformPrerequisitesResponse";

  boolean m_success = false;

  /**
   * Created after super() returns and bound to the inherited m_netMessage, so a newly built
   * response has non-null details until convertFromNetMessage or setErrorDetails(null) clears
   * them.
   */
  ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);

  public CheckPlatformPrerequisitesResponse()
  {
    super();
  }

  public CheckPlatformPrerequisitesResponse(NetSession session)
  {
    super(session);
  }

  static public CheckPlatformPrerequisitesResponse factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CheckPlatformPrerequisitesResponse.class);
  }

  @XmlElement(name = "Success")
  public boolean getSuccess()
  {
    return m_success;
  }

  public void setSuccess(boolean newValue)
  {
    m_success = newValue;
  }

  @XmlElement(name = "ErrorDetails")
  public ErrorDetails getErrorDetails()
  {
    return m_errorDetails;
  }

  public void setErrorDetails(ErrorDetails netObj)
  {
    m_errorDetails = netObj;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_success = importObj.getBool("Success");

    // A message without error details leaves the field null
    NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
    // For example, a message with two ErrorDetails entries fills the field from the first and
    // drops the second.
    if (netErrorDetails.length > 0)
      m_errorDetails.fromNetObject(netErrorDetails[0]);
    else
      m_errorDetails = null;
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putBool("Success", m_success);
    if (m_errorDetails != null)
      m_errorDetails.toNetObject(m_netMessage);
  }

  public CheckPlatformPrerequisitesResponse clone()
  {
    CheckPlatformPrerequisitesResponse clone = new CheckPlatformPrerequisitesResponse();
    clone.setSuccess(getSuccess());
    // A clone of a response whose details are null still holds its own default ErrorDetails.
    if (m_errorDetails != null)
      clone.setErrorDetails(m_errorDetails.clone());
    return clone;
  }

  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("Success", m_success);
    tsb.append("ErrorDetails", getErrorDetails());
    return tsb.toString();
  }

}
