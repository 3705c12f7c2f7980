package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Settings for a scrolling image capture: the region, which display to use, two stop limits and
 * the key used to scroll. Every field has a default, so a request built with either constructor
 * can be sent without calling any setter.
 */
@XmlRootElement(name="ScrollingImageRequest")
public class ScrollingImageRequest extends NetMessageProxy<ScrollingImageRequest>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScrollingImageRequest";

	//-------------------------------------------------------------------------
	// Data Members.
	//-------------------------------------------------------------------------
	/**
	 * The x position of where to start the image capture; -1 by default.
	 */
	int   m_regionX    = -1;
	
	/**
	 * The y position of where to start the image capture; -1 by default.
	 */
	int   m_regionY    = -1;
	
	/**
	 * The x width of image capture; -1 by default.
	 */
	int   m_regionWidth    = -1;
	
	/**
	 * The y height of image capture; -1 by default.
	 */
	int   m_regionHeight    = -1;
	
	/**
	 * If it's set to true, use the secondary display.
	 */
	boolean   m_secondaryDisplay   = false;
	
	/**
	 * The maximum number of scrolls to perform before ending the scrolling process.
	 */
	int   m_maxScrolls    = 60;
	
	/**
	 * The maximum amount of time (in seconds) to perform the scrolling before ending the scrolling process.
	 */
	int   m_maxTime    = 120;
	
	/**
	 * The virtual key for scrolling, written in brackets, e.g. [Down].
	 */
	String    m_keyVirtual     = "[Down]";
	
	/**
	 * The mode for scrolling.
	 */
	String    m_keyMode     = "Web";
	
	/**
	 * The amount of time (in milliseconds) to hold key down to scroll.
	 */
	int   m_keyHoldTime    = 200;
	
	/**
	 * The amount of time (in milliseconds) in between each key press.
	 */
	int   m_keyDelayTime    = 500;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScrollingImageRequest()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScrollingImageRequest(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScrollingImageRequest.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScrollingImageRequest object equivalent to the incomingMessage.
	 */
	public static ScrollingImageRequest factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScrollingImageRequest.class);
		}
	

	//-------------------------------------------------------------------------
	// Bound Properties
	//-------------------------------------------------------------------------

	/**
	* The x position of where to start the image capture; -1 by default.
	* 
	*/
	@XmlElement(name="RegionX")
	public int getRegionX()
		{
		return m_regionX;
		}

	public void setRegionX(int newValue)
		{
		m_regionX = newValue;
		}


	/**
	* The y position of where to start the image capture; -1 by default.
	* 
	*/
	@XmlElement(name="RegionY")
	public int getRegionY()
		{
		return m_regionY;
		}

	public void setRegionY(int newValue)
		{
		m_regionY = newValue;
		}


	/**
	* The x width of image capture; -1 by default.
	* 
	*/
	@XmlElement(name="RegionWidth")
	public int getRegionWidth()
		{
		return m_regionWidth;
		}

	public void setRegionWidth(int newValue)
		{
		m_regionWidth = newValue;
		}


	/**
	* The y height of image capture; -1 by default.
	* 
	*/
	@XmlElement(name="RegionHeight")
	public int getRegionHeight()
		{
		return m_regionHeight;
		}

	public void setRegionHeight(int newValue)
		{
		m_regionHeight = newValue;
		}


	/**
	* If it's set to true, use the secondary display.
	* 
	*/
	@XmlElement(name="SecondaryDisplay")
	public boolean getSecondaryDisplay()
		{
		return m_secondaryDisplay;
		}

	public void setSecondaryDisplay(boolean newValue)
		{
		m_secondaryDisplay = newValue;
		}


	/**
	* The maximum number of scrolls to perform before ending the scrolling process.
	* 
	*/
	@XmlElement(name="MaxScrolls")
	public int getMaxScrolls()
		{
		return m_maxScrolls;
		}

	public void setMaxScrolls(int newValue)
		{
		m_maxScrolls = newValue;
		}


	/**
	* The maximum amount of time (in seconds) to perform the scrolling before ending the scrolling process.
	* 
	*/
	@XmlElement(name="MaxTime")
	public int getMaxTime()
		{
		return m_maxTime;
		}

	public void setMaxTime(int newValue)
		{
		m_maxTime = newValue;
		}


	/**
	* The virtual key for scrolling, written in brackets, e.g. [Down].
	* 
	*/
	@XmlElement(name="KeyVirtual")
	public String getKeyVirtual()
		{
		return m_keyVirtual;
		}

	public void setKeyVirtual(String newValue)
		{
		m_keyVirtual = newValue;
		}


	/**
	* The mode for scrolling.
	* 
	*/
	@XmlElement(name="KeyMode")
	public String getKeyMode()
		{
		return m_keyMode;
		}

	public void setKeyMode(String newValue)
		{
		m_keyMode = newValue;
		}


	/**
	* The amount of time (in milliseconds) to hold key down to scroll.
	* 
	*/
	@XmlElement(name="KeyHoldTime")
	public int getKeyHoldTime()
		{
		return m_keyHoldTime;
		}

	public void setKeyHoldTime(int newValue)
		{
		m_keyHoldTime = newValue;
		}


	/**
	* The amount of time (in milliseconds) in between each key press.
	* 
	*/
	@XmlElement(name="KeyDelayTime")
	public int getKeyDelayTime()
		{
		return m_keyDelayTime;
		}

	public void setKeyDelayTime(int newValue)
		{
		m_keyDelayTime = newValue;
		}



	//-------------------------------------------------------------------------
	// Method: getMessageType
	// Returns the message type to associate with this object.
	//-------------------------------------------------------------------------
	@Override
	protected String getMessageType()
		{
		return MESSAGE_TYPE;
		}

	//-------------------------------------------------------------------------
	// Method: convertFromNetMessage
	// Converts a NetMessage to a ScrollingImageRequest.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		// Every field is overwritten here, including those with defaults. What a missing key
		// yields depends on NetMessage, not on the defaults above. The -1 region values travel as
		// ordinary ints, and this class gives them no meaning of its own.
		m_regionX = importObj.getInt("RegionX");
		m_regionY = importObj.getInt("RegionY");
		m_regionWidth = importObj.getInt("RegionWidth");
		m_regionHeight = importObj.getInt("RegionHeight");
		m_secondaryDisplay = importObj.getBool("SecondaryDisplay");
		// MaxScrolls (default 60) and MaxTime (default 120) are separate limits, and per their
		// comments either one ends the scrolling. MaxTime is in seconds, while KeyHoldTime and
		// KeyDelayTime are in milliseconds. For example, 120 s is 120000 ms, compared with a 200
		// ms hold and a 500 ms delay.
		m_maxScrolls = importObj.getInt("MaxScrolls");
		m_maxTime = importObj.getInt("MaxTime");
		// KeyVirtual is a bracketed key name such as the default "[Down]", and KeyMode defaults to
		// "Web". Neither value is checked here.
		m_keyVirtual = importObj.getString("KeyVirtual");
		m_keyMode = importObj.getString("KeyMode");
		m_keyHoldTime = importObj.getInt("KeyHoldTime");
		m_keyDelayTime = importObj.getInt("KeyDelayTime");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScrollingImageRequest object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		// Every key written here is read back under the same name by convertFromNetMessage. A new
		// field needs an entry in both methods, in clone and in toString.
		exportObj.putInt("RegionX", m_regionX);
		exportObj.putInt("RegionY", m_regionY);
		exportObj.putInt("RegionWidth", m_regionWidth);
		exportObj.putInt("RegionHeight", m_regionHeight);
		exportObj.putBool("SecondaryDisplay", m_secondaryDisplay);
		exportObj.putInt("MaxScrolls", m_maxScrolls);
		exportObj.putInt("MaxTime", m_maxTime);
		exportObj.putString("KeyVirtual", m_keyVirtual);
		exportObj.putString("KeyMode", m_keyMode);
		exportObj.putInt("KeyHoldTime", m_keyHoldTime);
		exportObj.putInt("KeyDelayTime", m_keyDelayTime);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScrollingImageRequest message.
	//-------------------------------------------------------------------------
	@Override
	public ScrollingImageRequest clone()
		{
		// All eleven fields are copied. A field added to the class but left out here would
		// silently fall back to its default in the copy. The copy also gets no session from the
		// no-argument constructor.
		ScrollingImageRequest c = new ScrollingImageRequest();

		c.setRegionX(getRegionX());
		c.setRegionY(getRegionY());
		c.setRegionWidth(getRegionWidth());
		c.setRegionHeight(getRegionHeight());
		c.setSecondaryDisplay(getSecondaryDisplay());
		c.setMaxScrolls(getMaxScrolls());
		c.setMaxTime(getMaxTime());
		c.setKeyVirtual(getKeyVirtual());
		c.setKeyMode(getKeyMode());
		c.setKeyHoldTime(getKeyHoldTime());
		c.setKeyDelayTime(getKeyDelayTime());

		return c;
		}


	//-------------------------------------------------------------------------
	// Additional Well-Known Methods
	//-------------------------------------------------------------------------

	//-------------------------------------------------------------------------
	// Method: toString
	// Override toString to dump out all of the promoted properties.
	//-------------------------------------------------------------------------
	@Override
	public String toString()
		{
		// The fields are printed in the same order they are written to the message, so a log line
		// can be compared with the wire form key by key.
		return new ToStringBuilder(this)
					.append("MessageType", getMessageType())
					.append("RegionX", m_regionX)
					.append("RegionY", m_regionY)
					.append("RegionWidth", m_regionWidth)
					.append("RegionHeight", m_regionHeight)
					.append("SecondaryDisplay", m_secondaryDisplay)
					.append("MaxScrolls", m_maxScrolls)
					.append("MaxTime", m_maxTime)
					.append("KeyVirtual", m_keyVirtual)
					.append("KeyMode", m_keyMode)
					.append("KeyHoldTime", m_keyHoldTime)
					.append("KeyDelayTime", m_keyDelayTime)
					.toString();	
		}
	}
