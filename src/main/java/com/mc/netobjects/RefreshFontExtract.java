/*
 * Represents a message with no payload, identified only by its type name. Both conversion methods
 * are empty, so a round trip through a NetMessage moves no fields, and clone and toString have
 * only the type to work with.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: RefreshFontExtract

This class is a rendition of the RefreshFontExtract message.
*/
@XmlRootElement(name = "RefreshFontExtract")
public class RefreshFontExtract extends NetMessageProxy<RefreshFontExtract>
{
	/**
	 * The only content of this message; it is passed to the shared factory and returned by
	 * getMessageType.
	 */
	public static final String MESSAGE_TYPE = "RefreshFontExtract";

	public RefreshFontExtract()
	{
	}// RefreshFontExtract constructor

	public RefreshFontExtract(NetSession session)
	{
		super(session);
	}// RefreshFontExtract constructor

	public static RefreshFontExtract factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RefreshFontExtract.class));
	}// factory

	@Override
	protected String getMessageType()
	{
		return (MESSAGE_TYPE);
	}// getMessageType

	/**
	 * Empty because the message defines no fields to read or write.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
	}// convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
	}// convertToNetMessage	

	// ----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RefreshFontExtract
	*/
	@Override
	public RefreshFontExtract clone()
	{
		// A fresh instance is already a full copy, since there is no state to carry over.
		RefreshFontExtract clone = new RefreshFontExtract();
		return(clone);
	}
		
	@Override
	public String toString() 
	{
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.toString());
	}//toString

}
