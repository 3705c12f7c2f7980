/*
 * Holds the settings of one key or touch action (key code, touch point, modifier and press flags,
 * timings and swipe options) and moves them to and from a NetObject nested inside a NetMessage
 * under the name "KeyData". An instance may be bound to one NetObject, either when it is built
 * with a parent message or when it is filled by fromNetObject. toNetObject writes into that bound
 * object and then unbinds it; otherwise it grows a fresh object from the message it is given.
 * fromKeyData and clone copy the values but never the binding, and the annotated getters expose
 * the same names for XML binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "KeyData")
public class KeyData
    {
    /**
     * The NetObject this instance will write into on its next toNetObject call; null means none is
     * bound, and a new one will be grown there instead.
     */
    NetObject m_netObject = null;
    
    /**
     * Kept as a free-form string rather than a boolean; the default "maybe" is written out
     * unchanged unless a setter, fromKeyData or fromNetObject replaces it.
     */
    String m_useSoftwareOverride = "maybe";
    
    String m_originalKey = null;

    String m_vkeyCode = null;
    boolean m_isToucheScreen = false;
    int m_touchX = 0;
    int m_touchY = 0;
    
    boolean m_isShift = false;
    boolean m_downOnly = false;
    boolean m_upOnly = false;
    boolean m_releaseOnly = false;
    /**
     * The defaults of 100 here, on m_delayTime and on m_touchDisplay are what a new instance sends
     * if no setter or import replaces them.
     */
    int m_holdTime = 100;
    int m_delayTime = 100;
    boolean m_isPause = false;
    boolean m_isRecordedSwipe = false;
    boolean m_swipeByNumSteps = false;//false=by time, true=by num steps
    int m_swipeNumSteps = 0;
    int m_touchDisplay = 100;

    public KeyData()
        {
        super();
        }

    public KeyData(NetMessage parentMessage)
        {
        super();
        // With a null parent no NetObject is obtained, so the instance stays unbound until
        // fromNetObject binds one or toNetObject grows one from the message passed there.
        if(parentMessage != null)
            m_netObject = parentMessage.growNetObjects("KeyData");
        }
    /**
     * Returns the bound NetObject, which is null before binding and again after toNetObject has
     * consumed it.
     */
    public NetObject getNetObject()
        {
        return(m_netObject);
        }

    @XmlElement(name = "shouldUseSoftwareOverride")
    public String getshouldUseSoftwareOverride()
        {
        return(m_useSoftwareOverride);
        }

    public void setshouldUseSoftwareOverride(String newValue)
        {
        m_useSoftwareOverride = newValue;
        }

    @XmlElement(name = "OriginalKey")
    public String getOriginalKey()
        {
        return(m_originalKey);
        }

    public void setOriginalKey(String newValue)
        {
        m_originalKey = newValue;
        }

    @XmlElement(name = "VKeyCode")
    public String getVKeyCode()
        {
        return(m_vkeyCode);
        }

    public void setVKeyCode(String newValue)
        {
        m_vkeyCode = newValue;
        }

    /**
     * The XML name and accessor say TouchScreen, while the backing field is m_isToucheScreen; the
     * wire key is "IsTouchScreen" in both directions.
     */
    @XmlElement(name = "IsTouchScreen")
    public boolean getIsTouchScreen()
        {
        return(m_isToucheScreen);
        }

    public void setIsTouchScreen(boolean newValue)
        {
        m_isToucheScreen = newValue;
        }

    @XmlElement(name = "TouchX")
    public int getTouchX()
        {
        return(m_touchX);
        }

    public void setTouchX(int newValue)
        {
        m_touchX = newValue;
        }

    @XmlElement(name = "TouchY")
    public int getTouchY()
        {
        return(m_touchY);
        }

    public void setTouchY(int newValue)
        {
        m_touchY = newValue;
        }

    @XmlElement(name = "IsShift")
    public boolean getIsShift()
        {
        return(m_isShift);
        }

    public void setIsShift(boolean newValue)
        {
        m_isShift = newValue;
        }

    @XmlElement(name = "IsDownOnly")
    public boolean getIsDownOnly()
        {
        return(m_downOnly);
        }

    public void setIsDownOnly(boolean newValue)
        {
        m_downOnly = newValue;
        }

    @XmlElement(name = "IsUpOnly")
    public boolean getIsUpOnly()
        {
        return(m_upOnly);
        }

    public void setIsUpOnly(boolean newValue)
        {
        m_upOnly = newValue;
        }

    @XmlElement(name = "IsReleaseOnly")
    public boolean getIsReleaseOnly()
        {
        return(m_releaseOnly);
        }

    public void setIsReleaseOnly(boolean newValue)
        {
        m_releaseOnly = newValue;
        }

    @XmlElement(name = "HoldTime")
    public int getHoldTime()
        {
        return(m_holdTime);
        }

    public void setHoldTime(int newValue)
        {
        m_holdTime = newValue;
        }

    @XmlElement(name = "DelayTime")
    public int getDelayTime()
        {
        return(m_delayTime);
        }

    public void setDelayTime(int newValue)
        {
        m_delayTime = newValue;
        }

    @XmlElement(name = "IsPause")
    public boolean getIsPause()
        {
        return(m_isPause);
        }

    public void setIsPause(boolean newValue)
        {
        m_isPause = newValue;
        }

    @XmlElement(name = "IsRecordedSwipe")
    public boolean getIsRecordedSwipe()
        {
        return(m_isRecordedSwipe);
        }

    public void setIsRecordedSwipe(boolean newValue)
        {
        m_isRecordedSwipe = newValue;
        }

    @XmlElement(name = "SwipeByNumSteps")
    public boolean getSwipeByNumSteps()
        {
        return(m_swipeByNumSteps);
        }

    public void setSwipeByNumSteps(boolean newValue)
        {
        m_swipeByNumSteps = newValue;
        }

    @XmlElement(name = "SwipeNumSteps")
    public int getSwipeNumSteps()
        {
        return(m_swipeNumSteps);
        }

    public void setSwipeNumSteps(int newValue)
        {
        m_swipeNumSteps = newValue;
        }

    @XmlElement(name = "TouchDisplay")
    public int getTouchDisplay()
        {
        return(m_touchDisplay);
        }

    public void setTouchDisplay(int newValue)
        {
        m_touchDisplay = newValue;
        }

    /**
     * Copies every value field from srcObject but leaves this instance's m_netObject as it was, so
     * a bound target still writes into its own NetObject; a null srcObject throws
     * NullPointerException.
     */
    public void fromKeyData(KeyData srcObject)
        {
        m_useSoftwareOverride = srcObject.m_useSoftwareOverride;
        m_originalKey = srcObject.m_originalKey;
        m_vkeyCode = srcObject.m_vkeyCode;
        m_isToucheScreen = srcObject.m_isToucheScreen;
        m_touchX = srcObject.m_touchX;
        m_touchY = srcObject.m_touchY;
        m_isShift = srcObject.m_isShift;
        m_downOnly = srcObject.m_downOnly;
        m_upOnly = srcObject.m_upOnly;
        m_releaseOnly = srcObject.m_releaseOnly;
        m_holdTime = srcObject.m_holdTime;
        m_delayTime = srcObject.m_delayTime;
        m_isPause = srcObject.m_isPause;
        m_isRecordedSwipe = srcObject.m_isRecordedSwipe;
        m_swipeByNumSteps = srcObject.m_swipeByNumSteps;
        m_swipeNumSteps = srcObject.m_swipeNumSteps;
        m_touchDisplay = srcObject.m_touchDisplay;
        }

    public void fromNetObject(NetObject importObj)
        {
        // Binding importObj means a later toNetObject writes the values back into this same object
        // rather than adding a new one, and the message passed there is ignored.
        m_netObject = importObj;
        // Each field takes whatever the NetObject returns for its key, replacing constructor
        // defaults such as "maybe" and the 100 timings.
        m_useSoftwareOverride = importObj.getString("shouldUseSoftwareOverride");
        m_originalKey = importObj.getString("OriginalKey");
        m_vkeyCode = importObj.getString("VKeyCode");
        m_isToucheScreen = importObj.getBool("IsTouchScreen");
        m_touchX = importObj.getInt("TouchX");
        m_touchY = importObj.getInt("TouchY");
        m_isShift = importObj.getBool("IsShift");
        m_downOnly = importObj.getBool("IsDownOnly");
        m_upOnly = importObj.getBool("IsUpOnly");
        m_releaseOnly = importObj.getBool("IsReleaseOnly");
        m_holdTime = importObj.getInt("HoldTime");
        m_delayTime = importObj.getInt("DelayTime");
        m_isPause = importObj.getBool("IsPause");
        m_isRecordedSwipe = importObj.getBool("IsRecordedSwipe");
        m_swipeByNumSteps = importObj.getBool("SwipeByNumSteps");
        m_swipeNumSteps = importObj.getInt("SwipeNumSteps");
        m_touchDisplay = importObj.getInt("TouchDisplay");
        }

    public void toNetObject(NetMessage parentMessage)
        {
        NetObject exportObj;
        // The bound object is used once. Clearing the reference means a second call on the same
        // instance grows a new "KeyData" object in parentMessage instead of writing into the first
        // one again. Example: an instance built with message M fills the object grown at
        // construction on its first call, and on a second call with M it grows a further one.
        if(m_netObject != null)
            {
            exportObj = m_netObject;
            m_netObject = null;
            }
        else
            exportObj = parentMessage.growNetObjects("KeyData");
        // The keys here match those read in fromNetObject one for one, so a renamed key must
        // change in both methods.
        exportObj.putString("shouldUseSoftwareOverride", m_useSoftwareOverride);
        exportObj.putString("OriginalKey", m_originalKey);
        exportObj.putString("VKeyCode", m_vkeyCode);
        exportObj.putBool("IsTouchScreen", m_isToucheScreen);
        exportObj.putInt("TouchX", m_touchX);
        exportObj.putInt("TouchY", m_touchY);
        exportObj.putBool("IsShift", m_isShift);
        exportObj.putBool("IsDownOnly", m_downOnly);
        exportObj.putBool("IsUpOnly", m_upOnly);
        exportObj.putBool("IsReleaseOnly", m_releaseOnly);
        exportObj.putInt("HoldTime", m_holdTime);
        exportObj.putInt("DelayTime", m_delayTime);
        exportObj.putBool("IsPause", m_isPause);
        exportObj.putBool("IsRecordedSwipe", m_isRecordedSwipe);
        exportObj.putBool("SwipeByNumSteps", m_swipeByNumSteps);
        exportObj.putInt("SwipeNumSteps", m_swipeNumSteps);
        exportObj.putInt("TouchDisplay", m_touchDisplay);
        }

    @Override
    public KeyData clone()
        {
        // The copy starts unbound because m_netObject is not copied, so calling toNetObject on it
        // grows its own object rather than sharing the original's.
        KeyData clone = new KeyData();
        clone.setshouldUseSoftwareOverride(this.getshouldUseSoftwareOverride());
        clone.setOriginalKey(this.getOriginalKey());
        clone.setVKeyCode(this.getVKeyCode());
        clone.setIsTouchScreen(this.getIsTouchScreen());
        clone.setTouchX(this.getTouchX());
        clone.setTouchY(this.getTouchY());
        clone.setIsShift(this.getIsShift());
        clone.setIsDownOnly(this.getIsDownOnly());
        clone.setIsUpOnly(this.getIsUpOnly());
        clone.setIsReleaseOnly(this.getIsReleaseOnly());
        clone.setHoldTime(this.getHoldTime());
        clone.setDelayTime(this.getDelayTime());
        clone.setIsPause(this.getIsPause());
        clone.setIsRecordedSwipe(this.getIsRecordedSwipe());
        clone.setSwipeByNumSteps(this.getSwipeByNumSteps());
        clone.setSwipeNumSteps(this.getSwipeNumSteps());
        clone.setTouchDisplay(this.getTouchDisplay());
        return(clone);
        }

    @Override
    public String toString()
        {
        // Lists the value fields only; the bound NetObject is left out.
        return(new ToStringBuilder(this)
               .append("shouldUseSoftwareOverride",m_useSoftwareOverride)
               .append("OriginalKey",m_originalKey)
               .append("VKeyCode",m_vkeyCode)
               .append("IsTouchScreen",m_isToucheScreen)
               .append("TouchX",m_touchX)
               .append("TouchY",m_touchY)
               .append("IsShift",m_isShift)
               .append("IsDownOnly",m_downOnly)
               .append("IsUpOnly",m_upOnly)
               .append("IsReleaseOnly",m_releaseOnly)
               .append("HoldTime",m_holdTime)
               .append("DelayTime",m_delayTime)
               .append("IsPause",m_isPause)
               .append("IsRecordedSwipe",m_isRecordedSwipe)
               .append("SwipeByNumSteps",m_swipeByNumSteps)
               .append("SwipeNumSteps",m_swipeNumSteps)
               .append("TouchDisplay",m_touchDisplay)
               .toString());
        }
    }
