package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ScriptRunnerIDRequest")
public class ScriptRunnerIDRequest extends NetMessageProxy<ScriptRunnerIDRequest>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptRunnerIDRequest";

	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScriptRunnerIDRequest()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptRunnerIDRequest(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptRunnerIDRequest.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptRunnerIDRequest object equivalent to the incomingMessage.
	 */
	public static ScriptRunnerIDRequest factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptRunnerIDRequest.class);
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
	// Converts a NetMessage to a ScriptRunnerIDRequest; it carries no fields.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptRunnerIDRequest object; it carries no
	// fields.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptRunnerIDRequest message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptRunnerIDRequest clone()
		{
		// There are no fields to copy, so the clone is just a fresh instance without a session.
		ScriptRunnerIDRequest c = new ScriptRunnerIDRequest();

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
		// Only the message type is printed, because the class has no fields.
		return new ToStringBuilder(this)
					.append("MessageType", getMessageType())
					.toString();	
		}
	}
