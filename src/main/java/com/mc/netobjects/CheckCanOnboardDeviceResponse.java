/*
 * Response to an onboarding check, holding a state string, a success flag and optional
 * ErrorDetails, converted to and from NetMessage and XML under matching key names. ErrorDetails is
 * written and cloned only when present; reading a message either fills the existing ErrorDetails
 * in place or sets it to null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CheckCanOnboardDeviceResponse")
public class CheckCanOnboardDeviceResponse extends NetMessageProxy<CheckCanOnboardDeviceResponse>
{
  public static final String MESSAGE_TYPE = "CheckCanOnboardDeviceResponse";

  /**
   * Reported as UNKNOWN until set or overwritten by convertFromNetMessage.
   */
  String m_onboardingState = "UNKNOWN";

  boolean m_success = false;

  /**
   * Field initializers run after super() returns, so this ErrorDetails is bound to whatever
   * m_netMessage the superclass constructor left; every new response thus starts with non-null
   * details.
   */
  ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);

  public CheckCanOnboardDeviceResponse()
  {
    super();
  }

  public CheckCanOnboardDeviceResponse(NetSession session)
  {
    super(session);
  }

  static public CheckCanOnboardDeviceResponse factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CheckCanOnboardDeviceResponse.class);
  }

  @XmlElement(name = "OnBoardingState")
  public String getOnBoardingState()
  {
    return m_onboardingState;
  }

  public void setOnBoardingState(String newValue)
  {
    m_onboardingState = newValue;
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
    m_onboardingState = importObj.getString("OnBoardingState");
    m_success = importObj.getBool("Success");

    // A message without error details leaves the field null
    NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
    // Only the first ErrorDetails entry is used; any further entries are ignored.
    if (netErrorDetails.length > 0)
      m_errorDetails.fromNetObject(netErrorDetails[0]);
    else
      m_errorDetails = null;
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putString("OnBoardingState", m_onboardingState);
    exportObj.putBool("Success", m_success);
    if (m_errorDetails != null)
      m_errorDetails.toNetObject(m_netMessage);
  }

  public CheckCanOnboardDeviceResponse clone()
  {
    CheckCanOnboardDeviceResponse clone = new CheckCanOnboardDeviceResponse();
    clone.setOnBoardingState(getOnBoardingState());
    clone.setSuccess(getSuccess());
    // When this response has null details the clone keeps the default ErrorDetails from its own
    // field initializer, so clone and original differ there.
    if (m_errorDetails != null)
      clone.setErrorDetails(m_errorDetails.clone());
    return clone;
  }

  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("OnBoardingState", m_onboardingState);
    tsb.append("Success", m_success);
    tsb.append("ErrorDetails", getErrorDetails());
    return tsb.toString();
  }

}
