/*
 * Carries three values as one network message: an int response value, an output file name and a
 * long time difference. They are exchanged with a NetMessage under the keys Response,
 * OutPutFileName and TimeDiff, and exposed to JAXB under the same element names. The static
 * factory turns an incoming NetMessage into an instance through the inherited generic factory.
 * convertFromNetMessage and convertToNetMessage are the two directions of the same key mapping.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TraceResponse")
public class TraceResponse extends NetMessageProxy<TraceResponse>
{
  public static final String MESSAGE_TYPE = "TraceResponse";
  int m_response = 0;
  String m_outputFileName = null;
  /**
   * Held as a long and moved only with getLong and putLong. Reading or writing it as an int would
   * cut off values outside the int range.
   */
  long m_timeDiff = 0;

  static public TraceResponse factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TraceResponse.class);
  }

  public TraceResponse()
  {
    super();
  }

  public TraceResponse(NetSession session)
  {
    super(session);
  }

  @XmlElement(name="Response")
  public int getResponse()
  {
    return m_response;
  }

  public void setResponse(int newValue)
  {
    m_response = newValue;
  }

  @XmlElement(name = "OutPutFileName")
  public String getOutPutFileName()
  {
    return m_outputFileName;
  }

  public void setOutPutFileName(String newValue)
  {
    m_outputFileName = newValue;
  }

  @XmlElement(name = "TimeDiff")
  public long getTimeDiff()
  {
    return m_timeDiff;
  }

  public void setTimeDiff(long newValue)
  {
    m_timeDiff = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_response = importObj.getInt("Response");
    // The key is spelled OutPutFileName, with a capital P in the middle, to match the export key
    // and the XmlElement name. Any other spelling would read a different entry.
    m_outputFileName = importObj.getString("OutPutFileName");
    m_timeDiff = importObj.getLong("TimeDiff");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("Response", m_response);
    exportObj.putString("OutPutFileName", m_outputFileName);
    exportObj.putLong("TimeDiff", m_timeDiff);
  }

  public TraceResponse clone()
  {
    TraceResponse clone = new TraceResponse();
    clone.setResponse(this.getResponse());
    clone.setOutPutFileName(this.getOutPutFileName());
    clone.setTimeDiff(this.getTimeDiff());
    return clone;
  }

  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Response", m_response)
        .append("OutPutFileName", m_outputFileName)
        .append("TimeDiff", m_timeDiff)
        .toString();
  }
}
