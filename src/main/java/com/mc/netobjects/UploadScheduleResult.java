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

/**
 * UploadScheduleResult
 */
@XmlRootElement(name = "UploadScheduleResult")
public class UploadScheduleResult extends NetMessageProxy<UploadScheduleResult> {

  /**
   * getMessageType returns this value, and factory passes the same text as a literal. Change both
   * together.
   */
  public static final String MESSAGE_TYPE = "UploadScheduleResult";

  int m_projectID = 0;

  int m_customerID = 0;

  int m_scheduleID = 0;

  String m_name = null;

  String m_runBy = null;

  /**
   * This is an int, so the longest run it can hold is 2,147,483,647 ms, about 24.8 days. A longer
   * total does not fit.
   */
  int m_totalRunTimeInMilliseconds = 0;

  long m_startTime = 0;

  String m_scriptReturnCode = null;

  String m_description = null;

  boolean m_isTestsuiteCallscript = false;

  int m_testsuiteScriptID = 0;

  int m_scheduleResultID = 0;

  /**
   * Each child list keeps insertion order. That is the order of the grow or set calls, and
   * children are written out in the same order. The wrapper synchronizes single calls such as add
   * and toArray.
   */
  List<ResultInfo> m_results = Collections.synchronizedList(new LinkedList<ResultInfo>());

  List<ResultStepInfo> m_resultSteps = Collections.synchronizedList(new LinkedList<ResultStepInfo>());

  List<ResultVariableInfo> m_resultVariables = Collections.synchronizedList(new LinkedList<ResultVariableInfo>());

  /**
   * Create with no session
   */
  public UploadScheduleResult() {

    super();
  }

  /**
   * Create and specify the session
   */
  public UploadScheduleResult(NetSession session) {

    super(session);
  }

  /**
   * Create from an incoming message
   */
  public static UploadScheduleResult factory(NetMessage incomingMessage) {

    return NetMessageProxy.<UploadScheduleResult>factory(incomingMessage, "UploadScheduleResult",
            UploadScheduleResult.class);
  }

  /**
   * ProjectID
   * 
   * @return integer
   */
  @XmlElement(name = "ProjectID")
  public int getProjectID() {

    return m_projectID;
  }

  /**
   * ProjectID
   * 
   * @param newValue
   *          integer
   */
  public void setProjectID(int newValue) {

    m_projectID = newValue;
  }

  /**
   * CustomerID
   * 
   * @return integer
   */
  @XmlElement(name = "CustomerID")
  public int getCustomerID() {

    return m_customerID;
  }

  /**
   * CustomerID
   * 
   * @param newValue
   *          integer
   */
  public void setCustomerID(int newValue) {

    m_customerID = newValue;
  }

  /**
   * ScheduleID
   * 
   * @return integer
   */
  @XmlElement(name = "ScheduleID")
  public int getScheduleID() {

    return m_scheduleID;
  }

  /**
   * ScheduleID
   * 
   * @param newValue
   *          integer
   */
  public void setScheduleID(int newValue) {

    m_scheduleID = newValue;
  }

  /**
   * Name
   * 
   * @return string
   */
  @XmlElement(name = "Name")
  public String getName() {

    return m_name;
  }

  /**
   * Name
   * 
   * @param newValue
   *          string
   */
  public void setName(String newValue) {

    m_name = newValue;
  }

  /**
   * Designated test run calls this key, else it is a login name for a user.
   * 
   * @return string
   */
  @XmlElement(name = "RunBy")
  public String getRunBy() {

    return m_runBy;
  }

  /**
   * Designated test run calls this key, else it is a login name for a user.
   * 
   * @param newValue
   *          string
   */
  public void setRunBy(String newValue) {

    m_runBy = newValue;
  }

  /**
   * TotalRunTimeInMilliseconds
   * 
   * @return integer
   */
  @XmlElement(name = "TotalRunTimeInMilliseconds")
  public int getTotalRunTimeInMilliseconds() {

    return m_totalRunTimeInMilliseconds;
  }

  /**
   * TotalRunTimeInMilliseconds
   * 
   * @param newValue
   *          integer
   */
  public void setTotalRunTimeInMilliseconds(int newValue) {

    m_totalRunTimeInMilliseconds = newValue;
  }

  /**
   * StartTime
   * 
   * @return long
   */
  @XmlElement(name = "StartTime")
  public long getStartTime() {

    return m_startTime;
  }

  /**
   * StartTime
   * 
   * @param newValue
   *          long
   */
  public void setStartTime(long newValue) {

    m_startTime = newValue;
  }

  /**
   * ScriptReturnCode
   * 
   * @return string
   */
  @XmlElement(name = "ScriptReturnCode")
  public String getScriptReturnCode() {

    return m_scriptReturnCode;
  }

  /**
   * ScriptReturnCode
   * 
   * @param newValue
   *          string
   */
  public void setScriptReturnCode(String newValue) {

    m_scriptReturnCode = newValue;
  }

  /**
   * Description
   * 
   * @return string
   */
  @XmlElement(name = "Description")
  public String getDescription() {

    return m_description;
  }

  /**
   * Description
   * 
   * @param newValue
   *          string
   */
  public void setDescription(String newValue) {

    m_description = newValue;
  }

  /**
   * True if this script is a regular script, but executed as part of a test suite.
   * 
   * @return boolean
   */
  @XmlElement(name = "IsTestsuiteCallscript")
  public boolean getIsTestsuiteCallscript() {

    return m_isTestsuiteCallscript;
  }

  /**
   * True if this script is a regular script, but executed as part of a test suite.
   * 
   * @param newValue
   *          boolean
   */
  public void setIsTestsuiteCallscript(boolean newValue) {

    m_isTestsuiteCallscript = newValue;
  }

  /**
   * If this is a testsuite callscript, then Testsuite_ScriptID will represent the row in the test suite this script represents row in testsuite_result_table.
   * 
   * @return integer
   */
  @XmlElement(name = "TestsuiteScriptID")
  public int getTestsuiteScriptID() {

    return m_testsuiteScriptID;
  }

  /**
   * If this is a testsuite callscript, then Testsuite_ScriptID will represent the row in the test suite this script represents row in testsuite_result_table.
   * 
   * @param newValue
   *          integer
   */
  public void setTestsuiteScriptID(int newValue) {

    m_testsuiteScriptID = newValue;
  }

  /**
   * ScheduleResultID
   * 
   * @return integer
   */
  @XmlElement(name = "ScheduleResultID")
  public int getScheduleResultID() {

    return m_scheduleResultID;
  }

  /**
   * ScheduleResultID
   * 
   * @param newValue
   *          integer
   */
  public void setScheduleResultID(int newValue) {

    m_scheduleResultID = newValue;
  }

  /**
   * ResultInfo
   * 
   * @return ResultInfo
   */
  public ResultInfo growResultInfo() {

    // The child is appended to the list before the caller fills it in. Set its values on the
    // returned object, because the list holds that same reference.
    ResultInfo newObj = new ResultInfo(m_netMessage);
    m_results.add(newObj);
    return newObj;
  }

  /**
   * ResultInfo
   * 
   * @return ResultInfo[]
   */
  @XmlElementWrapper(name = "ResultInfos")
  @XmlElement(name = "ResultInfo")
  public ResultInfo[] getResultInfo() {

    // A zero-length array makes toArray allocate one of the list's size. The result is a snapshot:
    // changing it leaves the list as it is, though the elements are shared.
    return m_results.toArray(new ResultInfo[0]);
  }

  /**
   * ResultInfo
   * 
   * @param netObjs
   */
  public void setResultInfo(ResultInfo[] netObjs) {

    // Replaces the list with a fresh list of the array's references, so later changes to the array
    // do not reach this object. A null array throws NullPointerException.
    m_results = Collections.synchronizedList(new LinkedList<ResultInfo>(Arrays.asList(netObjs)));
  }

  /**
   * ResultStepInfo
   * 
   * @return ResultStepInfo
   */
  public ResultStepInfo growResultStepInfo() {

    ResultStepInfo newObj = new ResultStepInfo(m_netMessage);
    m_resultSteps.add(newObj);
    return newObj;
  }

  /**
   * ResultStepInfo
   * 
   * @return ResultStepInfo[]
   */
  @XmlElementWrapper(name = "ResultStepInfos")
  @XmlElement(name = "ResultStepInfo")
  public ResultStepInfo[] getResultStepInfo() {

    return m_resultSteps.toArray(new ResultStepInfo[0]);
  }

  /**
   * ResultStepInfo
   * 
   * @param netObjs
   */
  public void setResultStepInfo(ResultStepInfo[] netObjs) {

    m_resultSteps = Collections.synchronizedList(new LinkedList<ResultStepInfo>(Arrays.asList(netObjs)));
  }

  /**
   * ResultVariableInfo
   * 
   * @return ResultVariableInfo
   */
  public ResultVariableInfo growResultVariableInfo() {

    ResultVariableInfo newObj = new ResultVariableInfo(m_netMessage);
    m_resultVariables.add(newObj);
    return newObj;
  }

  /**
   * ResultVariableInfo
   * 
   * @return ResultVariableInfo[]
   */
  @XmlElementWrapper(name = "ResultVariableInfos")
  @XmlElement(name = "ResultVariableInfo")
  public ResultVariableInfo[] getResultVariableInfo() {

    return m_resultVariables.toArray(new ResultVariableInfo[0]);
  }

  /**
   * ResultVariableInfo
   * 
   * @param netObjs
   */
  public void setResultVariableInfo(ResultVariableInfo[] netObjs) {

    m_resultVariables = Collections.synchronizedList(new LinkedList<ResultVariableInfo>(Arrays.asList(netObjs)));
  }

  /**
   * Get the message type
   */
  @Override
  protected String getMessageType() {

    return MESSAGE_TYPE;
  }

  /**
   * Explode NetMessage into copy for manageability
   */
  @Override
  public void convertFromNetMessage(NetMessage importObj) {

    // These keys must match the ones written in convertToNetMessage and the XmlElement names, so a
    // message reads back the values it was given.
    m_projectID = importObj.getInt("ProjectID");
    m_customerID = importObj.getInt("CustomerID");
    m_scheduleID = importObj.getInt("ScheduleID");
    m_name = importObj.getString("Name");
    m_runBy = importObj.getString("RunBy");
    m_totalRunTimeInMilliseconds = importObj.getInt("TotalRunTimeInMilliseconds");
    m_startTime = importObj.getLong("StartTime");
    m_scriptReturnCode = importObj.getString("ScriptReturnCode");
    m_description = importObj.getString("Description");
    m_isTestsuiteCallscript = importObj.getBool("IsTestsuiteCallscript");
    m_testsuiteScriptID = importObj.getInt("TestsuiteScriptID");
    m_scheduleResultID = importObj.getInt("ScheduleResultID");

    // Imported children are appended to the current lists, not substituted for them. An instance
    // that already holds children keeps the old ones ahead of the imported ones.
    NetObject[] netResultInfo = importObj.getObjects("ResultInfo");
    for (int iResultInfo = 0; iResultInfo < netResultInfo.length; iResultInfo++) {

      ResultInfo newObj = this.growResultInfo();
      newObj.fromNetObject(netResultInfo[iResultInfo]);
    }

    NetObject[] netResultStepInfo = importObj.getObjects("ResultStepInfo");
    for (int iResultStepInfo = 0; iResultStepInfo < netResultStepInfo.length; iResultStepInfo++) {

      ResultStepInfo newObj = this.growResultStepInfo();
      newObj.fromNetObject(netResultStepInfo[iResultStepInfo]);
    }

    NetObject[] netResultVariableInfo = importObj.getObjects("ResultVariableInfo");
    for (int iResultVariableInfo = 0; iResultVariableInfo < netResultVariableInfo.length; iResultVariableInfo++) {

      ResultVariableInfo newObj = this.growResultVariableInfo();
      newObj.fromNetObject(netResultVariableInfo[iResultVariableInfo]);
    }

  }

  /**
   * Write this objects values into a NetMessage
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    // Keep these keys in step with convertFromNetMessage. Scalar fields go first, then the three
    // child lists in list order.
    exportObj.putInt("ProjectID", m_projectID);
    exportObj.putInt("CustomerID", m_customerID);
    exportObj.putInt("ScheduleID", m_scheduleID);
    exportObj.putString("Name", m_name);
    exportObj.putString("RunBy", m_runBy);
    exportObj.putInt("TotalRunTimeInMilliseconds", m_totalRunTimeInMilliseconds);
    exportObj.putLong("StartTime", m_startTime);
    exportObj.putString("ScriptReturnCode", m_scriptReturnCode);
    exportObj.putString("Description", m_description);
    exportObj.putBool("IsTestsuiteCallscript", m_isTestsuiteCallscript);
    exportObj.putInt("TestsuiteScriptID", m_testsuiteScriptID);
    exportObj.putInt("ScheduleResultID", m_scheduleResultID);

    for (ResultInfo obj : m_results) {

      obj.toNetObject(m_netMessage);
    }

    for (ResultStepInfo obj : m_resultSteps) {

      obj.toNetObject(m_netMessage);
    }

    for (ResultVariableInfo obj : m_resultVariables) {

      obj.toNetObject(m_netMessage);
    }

  }

  /**
   * Cloning
   */
  @Override
  public UploadScheduleResult clone() {

    // The copy uses the no-argument constructor, so it is not tied to this object's session.
    // Scalars are copied by value, and strings are shared because they are immutable.
    UploadScheduleResult clone = new UploadScheduleResult();

    clone.setProjectID(this.getProjectID());
    clone.setCustomerID(this.getCustomerID());
    clone.setScheduleID(this.getScheduleID());
    clone.setName(this.getName());
    clone.setRunBy(this.getRunBy());
    clone.setTotalRunTimeInMilliseconds(this.getTotalRunTimeInMilliseconds());
    clone.setStartTime(this.getStartTime());
    clone.setScriptReturnCode(this.getScriptReturnCode());
    clone.setDescription(this.getDescription());
    clone.setIsTestsuiteCallscript(this.getIsTestsuiteCallscript());
    clone.setTestsuiteScriptID(this.getTestsuiteScriptID());
    clone.setScheduleResultID(this.getScheduleResultID());

    // Each child is added as its own clone, not as the same reference, so the two lists do not
    // share entries.
    for (ResultInfo obj : m_results) {

      clone.m_results.add(obj.clone());
    }

    for (ResultStepInfo obj : m_resultSteps) {

      clone.m_resultSteps.add(obj.clone());
    }

    for (ResultVariableInfo obj : m_resultVariables) {

      clone.m_resultVariables.add(obj.clone());
    }

    return clone;
  }

  /**
   * Convert this message infoInContent into string format
   */
  @Override
  public String toString() {

    ToStringBuilder builder = new ToStringBuilder(this);

    builder.append("MessageType", this.getMessageType());
    builder.append("ProjectID", m_projectID);
    builder.append("CustomerID", m_customerID);
    builder.append("ScheduleID", m_scheduleID);
    builder.append("Name", m_name);
    builder.append("RunBy", m_runBy);
    builder.append("TotalRunTimeInMilliseconds", m_totalRunTimeInMilliseconds);
    builder.append("StartTime", m_startTime);
    builder.append("ScriptReturnCode", m_scriptReturnCode);
    builder.append("Description", m_description);
    builder.append("IsTestsuiteCallscript", m_isTestsuiteCallscript);
    builder.append("TestsuiteScriptID", m_testsuiteScriptID);
    builder.append("ScheduleResultID", m_scheduleResultID);
    // The getter arrays are passed so ToStringBuilder prints each child's own text rather than the
    // list wrapper.
    builder.append("ResultInfo", this.getResultInfo());
    builder.append("ResultStepInfo", this.getResultStepInfo());
    builder.append("ResultVariableInfo", this.getResultVariableInfo());

    return builder.toString();

  }

}
