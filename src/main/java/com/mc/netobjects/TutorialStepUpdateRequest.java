/*
 * Carries an update for one tutorial step: an int ID, plus label, text and data strings. The four
 * values are copied to and from a NetMessage under the keys TutorialStepId, Label, Text and Data,
 * which are also the JAXB element names. The static factory builds instances from incoming
 * messages through the inherited generic factory. The four fields are independent of each other.
 * The class does not check that the ID refers to an existing step or that any of the strings is
 * set.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TutorialStepUpdateRequest")
public class TutorialStepUpdateRequest extends NetMessageProxy<TutorialStepUpdateRequest>
{
  public static final String MESSAGE_TYPE = "TutorialStepUpdateRequest";
  /**
   * The ID defaults to 0 and the strings default to null, so an unset request exports ID 0 and
   * null text values.
   */
  int    m_tutorialStepId = 0;
  String m_label = null;
  String m_text = null;
  String m_data = null;

  static public TutorialStepUpdateRequest factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TutorialStepUpdateRequest.class);
  }

  public TutorialStepUpdateRequest()
  {
    super();
  }

  public TutorialStepUpdateRequest(NetSession session)
  {
    super(session);
  }

  @XmlElement(name="TutorialStepId")
  public int getTutorialStepId()
  {
    return m_tutorialStepId;
  }

  public void setTutorialStepId(int newValue)
  {
    m_tutorialStepId = newValue;
  }

  @XmlElement(name="Label")
  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String newValue)
  {
    m_label = newValue;
  }

  @XmlElement(name="Text")
  public String getText()
  {
    return m_text;
  }

  public void setText(String newValue)
  {
    m_text = newValue;
  }

  @XmlElement(name="Data")
  public String getData()
  {
    return m_data;
  }

  public void setData(String newValue)
  {
    m_data = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_tutorialStepId = importObj.getInt("TutorialStepId");
    m_label = importObj.getString("Label");
    m_text = importObj.getString("Text");
    // Data is read as a plain string, and any structure inside it is left to the caller to
    // interpret.
    m_data = importObj.getString("Data");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("TutorialStepId", m_tutorialStepId);
    exportObj.putString("Label", m_label);
    exportObj.putString("Text", m_text);
    exportObj.putString("Data", m_data);
  }

  public TutorialStepUpdateRequest clone()
  {
    // The copy is made through the no-argument constructor and the setters, and takes only the
    // four data fields.
    TutorialStepUpdateRequest clone = new TutorialStepUpdateRequest();
    clone.setTutorialStepId(this.getTutorialStepId());
    clone.setLabel(this.getLabel());
    clone.setText(this.getText());
    clone.setData(this.getData());
    return clone;
  }

  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("TutorialStepId", m_tutorialStepId)
        .append("Label", m_label)
        .append("Text", m_text)
        .append("Data", m_data)
        .toString();
  }
}
