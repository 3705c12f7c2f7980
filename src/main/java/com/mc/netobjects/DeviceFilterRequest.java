/*
 * Carries a filter made of Expression entries as a network message of type DeviceFilterRequest,
 * with no scalar fields. convertFromNetMessage turns each Expression object of the incoming
 * message into a new entry through growExpression. convertToNetMessage has every entry write
 * itself into the proxy's m_netMessage. Per the accessor comment, a device has to match all the
 * expressions. An empty list is allowed, and the export loop then writes no Expression objects.
 */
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

@XmlRootElement(name="DeviceFilterRequest")
public class DeviceFilterRequest extends NetMessageProxy<DeviceFilterRequest>
{
	public static final String MESSAGE_TYPE = "DeviceFilterRequest";
	//************************************************************************************
	//Fields
	//************************************************************************************
	List<Expression> m_expression;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceFilterRequest()
	{
		super();
		// Starts empty; both constructors build the same synchronized LinkedList.
		m_expression=Collections.synchronizedList(new LinkedList<Expression>());
	}
	public DeviceFilterRequest(NetSession session)
	{
		super(session);
		m_expression=Collections.synchronizedList(new LinkedList<Expression>());
	}
	public static DeviceFilterRequest factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,DeviceFilterRequest.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	/**
	 * A device may have 0 expressions, one or many expressions. Have to match them all.
	 */
	@XmlElementWrapper(name="Expressions")
	@XmlElement(name="Expression")
	public Expression[] getExpression()
	{
		// Returns an array snapshot, which has zero length when the filter has no expressions.
		return m_expression.toArray(new Expression[]{});
	}
	/**
	 * A device may have 0 expressions, one or many expressions. Have to match them all.
	 */
	public void setExpression(Expression[] netObjs)
	{
		// Copies the given array into a new synchronized list and drops the old entries; a null
		// array makes Arrays.asList throw NullPointerException.
		m_expression = Collections.synchronizedList(new LinkedList<Expression>(Arrays.asList(netObjs)));
	}
	public Expression growExpression()
	{
		// Bound to m_netMessage and appended before being returned, so the caller fills it in
		// place.
		Expression newObj = new Expression(m_netMessage);
		m_expression.add(newObj);
		return newObj;
	}

	//************************************************************************************
	//Operations
	//************************************************************************************
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		{
			NetObject[] netExpression = importObj.getObjects("Expression");
			// Adds to the existing entries rather than replacing them, so expressions added
			// earlier with growExpression stay ahead of the imported ones.
			for (int iExpression = 0; iExpression < netExpression.length; iExpression++)
			{
				Expression newObj = this.growExpression();
				newObj.fromNetObject(netExpression[iExpression]);
			}
		}
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		for (Expression obj : m_expression)
		{
			obj.toNetObject(m_netMessage);
		}
	}
	@Override
	public DeviceFilterRequest clone()
	{
		DeviceFilterRequest clone = new DeviceFilterRequest();
		for (Expression obj : m_expression)
		{
			// Each Expression is cloned, so the copy's list holds separate objects.
			clone.m_expression.add(obj.clone());
		}
		return clone;
	}
	@Override
	public String toString()
	{
		// Prints the expressions through getExpression, so the output shows the contents of the
		// array snapshot.
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("Expression", this.getExpression())
		.toString();
	}
}
