/*
 * Carries the SetLCDParams message: four scalar settings, one nested LCDParams object and two
 * ordered lists of LCDPinMap and LCDCommandMap entries. convertFromNetMessage copies the scalar
 * fields and loads each nested object from the net objects of the same name, and
 * convertToNetMessage writes the same names back out. The lists grow one entry at a time through
 * the grow methods and are replaced whole by the array setters. clone builds a separate copy by
 * cloning every nested object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
* <p>
*   Message: SetLCDParams<br>
*   Class: SetLCDParams<br>
*
* 	<br>m_includeCapture
*   <br>Data type = boolean
*   <br>XML Name: IncludeCapture
*
* 	<br>m_testImageHeight
*   <br>Data type = int
*   <br>XML Name: TestImageHeight
*
* 	<br>m_lcdClass
*   <br>Data type = String
*   <br>XML Name: LCDClass
*
* 	<br>m_displayPriority
*   <br>Data type = int
*   <br>XML Name: DisplayPriority
*
* 	<br>m_lcdParams
*   <br>Data type = LCDParams
*   <br>XML Name: LCDParams
*
* 	<br>m_pinMap
*   <br>Data type = List<LCDPinMap> (sequence of NetObject)
*   <br>XML Name: LCDPinMaps and LCDPinMap
*
* 	<br>m_commandMap
*   <br>Data type = List<LCDCommandMap> (sequence of NetObject)
*   <br>XML Name: LCDCommandMaps and LCDCommandMap
*/
@XmlRootElement(name="SetLCDParams")
public class SetLCDParams extends NetMessageProxy<SetLCDParams>
{
	/**
	 * Name used both by the factory lookup and by getMessageType.
	 */
	public static final String MESSAGE_TYPE = "SetLCDParams";

	boolean m_includeCapture = false;

	int m_testImageHeight = 2000;

	String m_lcdClass = "LCDGeneric";

	int m_displayPriority = 0;

	/**
	 * Non-null after either constructor; convertFromNetMessage sets it to null when the incoming
	 * message has no LCDParams object, and the export and clone paths check for that.
	 */
	LCDParams m_lcdParams;

	/**
	 * Wrapped as a synchronized list so single calls such as add from different threads run one at
	 * a time; the array setter swaps in a new wrapped list rather than editing this one.
	 */
	List<LCDPinMap> m_pinMap = Collections.synchronizedList(new java.util.LinkedList<LCDPinMap>());

	List<LCDCommandMap> m_commandMap = Collections.synchronizedList(new java.util.LinkedList<LCDCommandMap>());

	public SetLCDParams()
	{
		super();
		// Built after super() returns, using the inherited m_netMessage as its parent message.
		m_lcdParams = new LCDParams(m_netMessage);
	}

	public SetLCDParams(NetSession incomingSession)
	{
		super(incomingSession);
		m_lcdParams = new LCDParams(m_netMessage);
	}

	public static SetLCDParams factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, SetLCDParams.MESSAGE_TYPE, SetLCDParams.class);
	}

	@XmlElement(name="IncludeCapture")
	public boolean getIncludeCapture()
	{
		return m_includeCapture;
	}

	public void setIncludeCapture(boolean newValue)
	{
		m_includeCapture = newValue;
	}

	@XmlElement(name="TestImageHeight")
	public int getTestImageHeight()
	{
		return m_testImageHeight;
	}

	public void setTestImageHeight(int newValue)
	{
		m_testImageHeight = newValue;
	}

	@XmlElement(name="LCDClass")
	public String getLCDClass()
	{
		return m_lcdClass;
	}

	public void setLCDClass(String newValue)
	{
		m_lcdClass = newValue;
	}

	@XmlElement(name="DisplayPriority")
	public int getDisplayPriority()
	{
		return m_displayPriority;
	}

	public void setDisplayPriority(int newValue)
	{
		m_displayPriority = newValue;
	}

	@XmlElement(name="LCDParams")
	public LCDParams getLCDParams()
	{
		return m_lcdParams;
	}

	public void setLCDParams(LCDParams netObj)
	{
		m_lcdParams = netObj;
	}

	/**
	 * Creates an entry tied to this proxy's m_netMessage, appends it and returns it so the caller
	 * can fill it in; convertFromNetMessage calls it once per incoming LCDPinMap.
	 */
	public LCDPinMap growLCDPinMap()
	{
		LCDPinMap newObj = new LCDPinMap(m_netMessage);
		m_pinMap.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="LCDPinMaps")
	@XmlElement(name="LCDPinMap")
	public LCDPinMap[] getLCDPinMap()
	{
		// Returns a snapshot array: changing the array does not change the list, but the elements
		// themselves are shared.
		return m_pinMap.toArray(new LCDPinMap[0]);
	}

	public void setLCDPinMap(LCDPinMap[] netObjs)
	{
		// Copies the array into a new synchronized list, so later edits to the caller's array are
		// not seen; a null array makes Arrays.asList throw NullPointerException.
		m_pinMap = Collections.synchronizedList(new java.util.LinkedList<LCDPinMap>(java.util.Arrays.asList(netObjs)));
	}

	public LCDCommandMap growLCDCommandMap()
	{
		LCDCommandMap newObj = new LCDCommandMap(m_netMessage);
		m_commandMap.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="LCDCommandMaps")
	@XmlElement(name="LCDCommandMap")
	public LCDCommandMap[] getLCDCommandMap()
	{
		return m_commandMap.toArray(new LCDCommandMap[0]);
	}

	public void setLCDCommandMap(LCDCommandMap[] netObjs)
	{
		m_commandMap = Collections.synchronizedList(new java.util.LinkedList<LCDCommandMap>(java.util.Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return SetLCDParams.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_includeCapture = importObj.getBool("IncludeCapture");
		m_testImageHeight = importObj.getInt("TestImageHeight");
		m_lcdClass = importObj.getString("LCDClass");
		m_displayPriority = importObj.getInt("DisplayPriority");
		NetObject[] netLCDParams = importObj.getObjects("LCDParams");
		// Only the first LCDParams object is read and any further ones are ignored; it is loaded
		// into the existing instance rather than into a new one.
		if (netLCDParams.length > 0)
			m_lcdParams.fromNetObject(netLCDParams[0]);
		else
			m_lcdParams = null;
		NetObject[] netLCDPinMap = importObj.getObjects("LCDPinMap");
		// Entries are appended after whatever the list already holds, so importing into a proxy
		// that already has pin maps keeps the old entries ahead of the new ones.
		for (int iLCDPinMap = 0; iLCDPinMap < netLCDPinMap.length; iLCDPinMap++)
		{
			LCDPinMap newObj = growLCDPinMap();
			newObj.fromNetObject(netLCDPinMap[iLCDPinMap]);
		}
		NetObject[] netLCDCommandMap = importObj.getObjects("LCDCommandMap");
		for (int iLCDCommandMap = 0; iLCDCommandMap < netLCDCommandMap.length; iLCDCommandMap++)
		{
			LCDCommandMap newObj = growLCDCommandMap();
			newObj.fromNetObject(netLCDCommandMap[iLCDCommandMap]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("IncludeCapture", m_includeCapture);
		exportObj.putInt("TestImageHeight", m_testImageHeight);
		exportObj.putString("LCDClass", m_lcdClass);
		exportObj.putInt("DisplayPriority", m_displayPriority);
		// LCDParams is absent when the imported message carried none
		if (m_lcdParams != null)
			m_lcdParams.toNetObject(m_netMessage);
		// Child objects are written through m_netMessage, in list order, after the scalar fields.
		for (LCDPinMap obj : m_pinMap)
			obj.toNetObject(m_netMessage);
		for (LCDCommandMap obj : m_commandMap)
			obj.toNetObject(m_netMessage);
	}

	@Override
	public SetLCDParams clone()
	{
		// The new instance starts with its own default LCDParams and empty lists; if this
		// instance's LCDParams is null, that default stays in the copy.
		SetLCDParams clone = new SetLCDParams();

		clone.setIncludeCapture(getIncludeCapture());
		clone.setTestImageHeight(getTestImageHeight());
		clone.setLCDClass(getLCDClass());
		clone.setDisplayPriority(getDisplayPriority());
		if (m_lcdParams != null)
			clone.setLCDParams(m_lcdParams.clone());
		// Each entry is cloned, so the copy's lists share no objects with this one.
		for (LCDPinMap obj : m_pinMap)
			clone.m_pinMap.add(obj.clone());
		for (LCDCommandMap obj : m_commandMap)
			clone.m_commandMap.add(obj.clone());
		return clone;
	}

	@Override
	public String toString()
	{
		// Lists are shown through the array getters, which take snapshots of their current
		// contents.
		return new ToStringBuilder(this).append("MessageType", getMessageType())
			.append("IncludeCapture", m_includeCapture)
			.append("TestImageHeight", m_testImageHeight)
			.append("LCDClass", m_lcdClass)
			.append("DisplayPriority", m_displayPriority)
			.append("LCDParams", getLCDParams())
			.append("LCDPinMap", getLCDPinMap())
			.append("LCDCommandMap", getLCDCommandMap())
		.toString();
	}
}
