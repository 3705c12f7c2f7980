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

@XmlRootElement(name="ModelDownloadResponse")
public class ModelDownloadResponse extends NetMessageProxy<ModelDownloadResponse>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It equals the
	 * XmlRootElement name.
	 */
	public final static String MESSAGE_TYPE = "ModelDownloadResponse";
	

	/**
	 * Default constructor
	 */
	public ModelDownloadResponse()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public ModelDownloadResponse(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static ModelDownloadResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ModelDownloadResponse.class);
	}

	/**
	 * PlatformModel.
	 */
	List<PlatformModel> m_platformModels = Collections.synchronizedList(new LinkedList<PlatformModel>()); 
	/**
	 * Builds the entry on this message's m_netMessage and appends it. Loading goes through here,
	 * so entries keep wire order.
	 */
	public PlatformModel growPlatformModel()
	{
		PlatformModel newObj = new PlatformModel(m_netMessage);
		m_platformModels.add(newObj);
		return newObj;
	}

	/**
	 * JAXB nests the entries under a PlatformModels wrapper, one PlatformModel element each. The
	 * NetMessage key is plain "PlatformModel".
	 */
	@XmlElementWrapper(name = "PlatformModels")
	@XmlElement(name = "PlatformModel")
	public PlatformModel[] getPlatformModel()
	{
		// Returns a fresh array, so changing it leaves the list untouched.
		return m_platformModels.toArray(new PlatformModel[0]);
	}
	public void setPlatformModel(PlatformModel[] netObjs)
	{
		// Copies the array into a new list, so later changes to netObjs do not reach this object.
		// A null array throws NullPointerException in Arrays.asList.
		m_platformModels = Collections.synchronizedList(new LinkedList<PlatformModel>(Arrays.asList(netObjs)));
	}


	/**
	 * PhoneModelCarrier.
	 */
	List<PhoneModelCarrier> m_phoneModelCarrier = Collections.synchronizedList(new LinkedList<PhoneModelCarrier>()); 
	public PhoneModelCarrier growPhoneModelCarrier()
	{
		PhoneModelCarrier newObj = new PhoneModelCarrier(m_netMessage);
		m_phoneModelCarrier.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "PhoneModelCarriers")
	@XmlElement(name = "PhoneModelCarrier")
	public PhoneModelCarrier[] getPhoneModelCarrier()
	{
		return m_phoneModelCarrier.toArray(new PhoneModelCarrier[0]);
	}
	public void setPhoneModelCarrier(PhoneModelCarrier[] netObjs)
	{
		m_phoneModelCarrier = Collections.synchronizedList(new LinkedList<PhoneModelCarrier>(Arrays.asList(netObjs)));
	}

	/**
	 * Get the message type for use with factories and debugging.
	 * @return a string that defines the type of the message
	 */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * Load target object with the contents of a NetMessage.
	 * @param importObj the source NetMessage
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// PlatformModel
		NetObject[] netPlatformModel = importObj.getObjects("PlatformModel");
		// Appends to the existing lists without clearing them, so loading into a filled object
		// keeps the earlier entries. An empty array adds nothing.
		for (int iPlatformModel = 0; iPlatformModel < netPlatformModel.length; iPlatformModel++)
		{
			PlatformModel newObj = growPlatformModel();
			newObj.fromNetObject(netPlatformModel[iPlatformModel]);
		}
		// PhoneModelCarrier
		NetObject[] netPhoneModelCarrier = importObj.getObjects("PhoneModelCarrier");
		for (int iPhoneModelCarrier = 0; iPhoneModelCarrier < netPhoneModelCarrier.length; iPhoneModelCarrier++)
		{
			PhoneModelCarrier newObj = growPhoneModelCarrier();
			newObj.fromNetObject(netPhoneModelCarrier[iPhoneModelCarrier]);
		}
	}

	/**
	 * Load a persistable NetMessage with the contents of this object
	 * @param exportObj the target NetMessage
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// PlatformModels
		for (PlatformModel obj: m_platformModels)
		{
			obj.toNetObject(m_netMessage);
		}
		// PhoneModelCarriers
		for (PhoneModelCarrier obj: m_phoneModelCarrier)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public ModelDownloadResponse clone()
	{
		// Each entry is added as its own clone rather than as the same object. A clone built this
		// way gets no session.
		ModelDownloadResponse c = new ModelDownloadResponse();
		for (PlatformModel obj: m_platformModels)
		{
			c.m_platformModels.add(obj.clone());
		}
		for (PhoneModelCarrier obj: m_phoneModelCarrier)
		{
			c.m_phoneModelCarrier.add(obj.clone());
		}
		return c;
	}

	/**
	 * Dump this message as a string. Useful in debugging,
	 * @return a reasonable set of messages about this message
	 */
	@Override
	public String toString()
	{
		// The array getters let ToStringBuilder print each entry's contents.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("PlatformModel", getPlatformModel())
			.append("PhoneModelCarrier", getPhoneModelCarrier())
			.toString();
	}

}
