package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds one ScriptRunner ID. Its default of 0 is sent as is when never set, and this class gives 0
 * no special meaning. The XML root name equals MESSAGE_TYPE.
 */
@XmlRootElement(name="ScriptRunnerIDResponse")
public class ScriptRunnerIDResponse extends NetMessageProxy<ScriptRunnerIDResponse>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptRunnerIDResponse";

	//-------------------------------------------------------------------------
	// Data Members.
	//-------------------------------------------------------------------------
	/**
	 * Identification number for a ScriptRunner.
	 */
	int   m_scriptRunnerID    = 0;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScriptRunnerIDResponse()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptRunnerIDResponse(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptRunnerIDResponse.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptRunnerIDResponse object equivalent to the incomingMessage.
	 */
	public static ScriptRunnerIDResponse factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptRunnerIDResponse.class);
		}
	

	//-------------------------------------------------------------------------
	// Bound Properties
	//-------------------------------------------------------------------------

	/**
	* Identification number for a ScriptRunner.
	* 
	*/
	@XmlElement(name="ScriptRunnerID")
	public int getScriptRunnerID()
		{
		return m_scriptRunnerID;
		}

	public void setScriptRunnerID(int newValue)
		{
		m_scriptRunnerID = newValue;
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
	// Converts a NetMessage to a ScriptRunnerIDResponse.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		// The key "ScriptRunnerID" must match convertToNetMessage and the @XmlElement name. If it
		// differs, the ID would not be read back after a round trip.
		m_scriptRunnerID = importObj.getInt("ScriptRunnerID");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptRunnerIDResponse object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		// The ID is always written, including the default 0.
		exportObj.putInt("ScriptRunnerID", m_scriptRunnerID);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptRunnerIDResponse message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptRunnerIDResponse clone()
		{
		// The copy is built with the no-argument constructor and gets no session; only the ID is
		// carried over.
		ScriptRunnerIDResponse c = new ScriptRunnerIDResponse();

		c.setScriptRunnerID(getScriptRunnerID());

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
		return new ToStringBuilder(this)
					.append("MessageType", getMessageType())
					.append("ScriptRunnerID", m_scriptRunnerID)
					.toString();	
		}
	}
