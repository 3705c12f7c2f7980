/*
 * Holds one text-watch definition (upload ID, foreground and background colors, the text and its
 * language, a canvas rectangle, a secondary-display flag and a fail threshold) and maps it to a
 * child NetObject named "UploadText" inside a NetMessage. The instance can be tied to a NetObject
 * either by the parent-message constructor, which grows one, or by fromNetObject, which adopts
 * one. toNetObject writes into that tied object once and then drops it, so each later call grows a
 * new child in the message it is given. fromUploadText and clone copy values only and never share
 * the NetObject.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * UploadText
 */
@XmlRootElement(name = "UploadText")
public class UploadText {

  /**
   * The NetObject the next toNetObject call writes into; while null, that call grows a new
   * "UploadText" child in its parentMessage instead.
   */
  NetObject m_netObject = null;

  int m_uploadID = 0;

  int m_foreground = 0;

  int m_background = 0;

  int m_foreOrBack = 0;

  String m_textToWatch = null;

  boolean m_isSecondaryDisplay = false;

  /**
   * The four canvas fields start at -1, unlike the other ints, which start at 0; fromNetObject,
   * fromUploadText or a setter replace these starting values.
   */
  int m_xCanvas = -1;

  int m_yCanvas = -1;

  int m_widthCanvas = -1;

  int m_heightCanvas = -1;

  /**
   * Starts as "English"; fromNetObject overwrites it with whatever the NetObject holds under
   * TextToWatchLanguage.
   */
  String m_textToWatchLanguage = "English";

  int m_failThreshold = 0;

  /**
   * Create empty
   */
  public UploadText() {

    // Do not grow the NetObject by default
  }

  /**
   * Create in NetObject
   * 
   * @param parentMessage
   */
  public UploadText(NetMessage parentMessage) {

    // A null parent grows nothing and leaves m_netObject null, so the object is then built the
    // same way as with the empty constructor.
    if (parentMessage != null) {

      m_netObject = parentMessage.growNetObjects("UploadText");
    }
  }

  /**
   * Get the NetObject
   * 
   * @return NetObject storing this object
   */
  public NetObject getNetObject() {

    return m_netObject;
  }

  /**
   * UploadID
   * 
   * @return integer
   */
  @XmlElement(name = "UploadID")
  public int getUploadID() {

    return m_uploadID;
  }

  /**
   * UploadID
   * 
   * @param newValue
   *          integer
   */
  public void setUploadID(int newValue) {

    m_uploadID = newValue;
  }

  /**
   * ForegroundColor
   * 
   * @return integer
   */
  @XmlElement(name = "ForegroundColor")
  public int getForegroundColor() {

    return m_foreground;
  }

  /**
   * ForegroundColor
   * 
   * @param newValue
   *          integer
   */
  public void setForegroundColor(int newValue) {

    m_foreground = newValue;
  }

  /**
   * BackgroundColor
   * 
   * @return integer
   */
  @XmlElement(name = "BackgroundColor")
  public int getBackgroundColor() {

    return m_background;
  }

  /**
   * BackgroundColor
   * 
   * @param newValue
   *          integer
   */
  public void setBackgroundColor(int newValue) {

    m_background = newValue;
  }

  /**
   * ForeOrBack
   * 
   * @return integer
   */
  @XmlElement(name = "ForeOrBack")
  public int getForeOrBack() {

    return m_foreOrBack;
  }

  /**
   * ForeOrBack
   * 
   * @param newValue
   *          integer
   */
  public void setForeOrBack(int newValue) {

    m_foreOrBack = newValue;
  }

  /**
   * TextToWatch
   * 
   * @return string
   */
  @XmlElement(name = "TextToWatch")
  public String getTextToWatch() {

    return m_textToWatch;
  }

  /**
   * TextToWatch
   * 
   * @param newValue
   *          string
   */
  public void setTextToWatch(String newValue) {

    m_textToWatch = newValue;
  }

  /**
   * IsSecondaryDisplay
   * 
   * @return boolean
   */
  @XmlElement(name = "IsSecondaryDisplay")
  public boolean getIsSecondaryDisplay() {

    return m_isSecondaryDisplay;
  }

  /**
   * IsSecondaryDisplay
   * 
   * @param newValue
   *          boolean
   */
  public void setIsSecondaryDisplay(boolean newValue) {

    m_isSecondaryDisplay = newValue;
  }

  /**
   * XCanvas
   * 
   * @return integer
   */
  @XmlElement(name = "XCanvas")
  public int getXCanvas() {

    return m_xCanvas;
  }

  /**
   * XCanvas
   * 
   * @param newValue
   *          integer
   */
  public void setXCanvas(int newValue) {

    m_xCanvas = newValue;
  }

  /**
   * YCanvas
   * 
   * @return integer
   */
  @XmlElement(name = "YCanvas")
  public int getYCanvas() {

    return m_yCanvas;
  }

  /**
   * YCanvas
   * 
   * @param newValue
   *          integer
   */
  public void setYCanvas(int newValue) {

    m_yCanvas = newValue;
  }

  /**
   * WidthCanvas
   * 
   * @return integer
   */
  @XmlElement(name = "WidthCanvas")
  public int getWidthCanvas() {

    return m_widthCanvas;
  }

  /**
   * WidthCanvas
   * 
   * @param newValue
   *          integer
   */
  public void setWidthCanvas(int newValue) {

    m_widthCanvas = newValue;
  }

  /**
   * HeightCanvas
   * 
   * @return integer
   */
  @XmlElement(name = "HeightCanvas")
  public int getHeightCanvas() {

    return m_heightCanvas;
  }

  /**
   * HeightCanvas
   * 
   * @param newValue
   *          integer
   */
  public void setHeightCanvas(int newValue) {

    m_heightCanvas = newValue;
  }

  /**
   * TextToWatchLanguage
   * 
   * @return string
   */
  @XmlElement(name = "TextToWatchLanguage")
  public String getTextToWatchLanguage() {

    return m_textToWatchLanguage;
  }

  /**
   * TextToWatchLanguage
   * 
   * @param newValue
   *          string
   */
  public void setTextToWatchLanguage(String newValue) {

    m_textToWatchLanguage = newValue;
  }

  /**
   * FailThreshold
   * 
   * @return integer
   */
  @XmlElement(name = "FailThreshold")
  public int getFailThreshold() {

    return m_failThreshold;
  }

  /**
   * FailThreshold
   * 
   * @param newValue
   *          integer
   */
  public void setFailThreshold(int newValue) {

    m_failThreshold = newValue;
  }

  /**
   * Assign values from another instance of this
   * 
   * @param srcObject
   */
  public void fromUploadText(UploadText srcObject) {

    // Copies all twelve value fields but leaves m_netObject alone, so this instance keeps writing
    // to its own NetObject, if any, and not the source's.
    m_uploadID = srcObject.m_uploadID;
    m_foreground = srcObject.m_foreground;
    m_background = srcObject.m_background;
    m_foreOrBack = srcObject.m_foreOrBack;
    m_textToWatch = srcObject.m_textToWatch;
    m_isSecondaryDisplay = srcObject.m_isSecondaryDisplay;
    m_xCanvas = srcObject.m_xCanvas;
    m_yCanvas = srcObject.m_yCanvas;
    m_widthCanvas = srcObject.m_widthCanvas;
    m_heightCanvas = srcObject.m_heightCanvas;
    m_textToWatchLanguage = srcObject.m_textToWatchLanguage;
    m_failThreshold = srcObject.m_failThreshold;
  }

  /**
   * Explode NetObject into copy for manageability
   * 
   * @param importObj
   */
  public void fromNetObject(NetObject importObj) {

    // Adopting the source object means a following toNetObject writes the values back into this
    // same NetObject rather than growing a new one.
    m_netObject = importObj;

    m_uploadID = importObj.getInt("UploadID");
    m_foreground = importObj.getInt("ForegroundColor");
    m_background = importObj.getInt("BackgroundColor");
    m_foreOrBack = importObj.getInt("ForeOrBack");
    m_textToWatch = importObj.getString("TextToWatch");
    m_isSecondaryDisplay = importObj.getBool("IsSecondaryDisplay");
    m_xCanvas = importObj.getInt("XCanvas");
    m_yCanvas = importObj.getInt("YCanvas");
    m_widthCanvas = importObj.getInt("WidthCanvas");
    m_heightCanvas = importObj.getInt("HeightCanvas");
    m_textToWatchLanguage = importObj.getString("TextToWatchLanguage");
    m_failThreshold = importObj.getInt("FailThreshold");

  }

  /**
   * Write this objects values into a NetObject set in the parent NetMessage
   * 
   * @param parentMessage
   */
  public void toNetObject(NetMessage parentMessage) {

    NetObject exportObj;

    // When an object is already tied, parentMessage is never touched, so it may even be null on
    // that first call; once m_netObject is null, parentMessage must be non-null.
    if (m_netObject != null) {

      exportObj = m_netObject;
      // Clearing makes the tied object a one-time target: after construction with a parent, the
      // first call writes into that object, and a second call grows a second "UploadText" child in
      // parentMessage.
      m_netObject = null;
    }
    else {

      exportObj = parentMessage.growNetObjects("UploadText");
    }

    // Each key written here matches the one fromNetObject reads, so a value written by this method
    // is read back unchanged by fromNetObject.
    exportObj.putInt("UploadID", m_uploadID);
    exportObj.putInt("ForegroundColor", m_foreground);
    exportObj.putInt("BackgroundColor", m_background);
    exportObj.putInt("ForeOrBack", m_foreOrBack);
    exportObj.putString("TextToWatch", m_textToWatch);
    exportObj.putBool("IsSecondaryDisplay", m_isSecondaryDisplay);
    exportObj.putInt("XCanvas", m_xCanvas);
    exportObj.putInt("YCanvas", m_yCanvas);
    exportObj.putInt("WidthCanvas", m_widthCanvas);
    exportObj.putInt("HeightCanvas", m_heightCanvas);
    exportObj.putString("TextToWatchLanguage", m_textToWatchLanguage);
    exportObj.putInt("FailThreshold", m_failThreshold);

  }

  /**
   * Cloning
   */
  @Override
  public UploadText clone() {

    // The empty constructor leaves the copy's m_netObject null, so its first toNetObject grows a
    // new child instead of writing into this instance's NetObject.
    UploadText clone = new UploadText();

    clone.setUploadID(this.getUploadID());
    clone.setForegroundColor(this.getForegroundColor());
    clone.setBackgroundColor(this.getBackgroundColor());
    clone.setForeOrBack(this.getForeOrBack());
    clone.setTextToWatch(this.getTextToWatch());
    clone.setIsSecondaryDisplay(this.getIsSecondaryDisplay());
    clone.setXCanvas(this.getXCanvas());
    clone.setYCanvas(this.getYCanvas());
    clone.setWidthCanvas(this.getWidthCanvas());
    clone.setHeightCanvas(this.getHeightCanvas());
    clone.setTextToWatchLanguage(this.getTextToWatchLanguage());
    clone.setFailThreshold(this.getFailThreshold());

    return clone;
  }

  /**
   * Convert this message infoInContent into string format
   */
  @Override
  public String toString() {

    ToStringBuilder builder = new ToStringBuilder(this);

    // Lists the twelve value fields in declaration order; m_netObject is left out of the text.
    builder.append("UploadID", m_uploadID);
    builder.append("ForegroundColor", m_foreground);
    builder.append("BackgroundColor", m_background);
    builder.append("ForeOrBack", m_foreOrBack);
    builder.append("TextToWatch", m_textToWatch);
    builder.append("IsSecondaryDisplay", m_isSecondaryDisplay);
    builder.append("XCanvas", m_xCanvas);
    builder.append("YCanvas", m_yCanvas);
    builder.append("WidthCanvas", m_widthCanvas);
    builder.append("HeightCanvas", m_heightCanvas);
    builder.append("TextToWatchLanguage", m_textToWatchLanguage);
    builder.append("FailThreshold", m_failThreshold);

    return builder.toString();

  }

}
