package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request message holding a script set ID and a user ID. It has the same fields and keys as
 * ScriptUncheckout, so only the message type tells the two apart. The XML root name equals
 * MESSAGE_TYPE.
 */
@XmlRootElement(name="ScriptCheckout")
public class ScriptCheckout extends NetMessageProxy<ScriptCheckout>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptCheckout";

	//-------------------------------------------------------------------------
	// Data Members.
	//-------------------------------------------------------------------------
	/**
	 * The script set ID.
	 */
	int   m_scriptsetID    = 0;
	
	/**
	 * The user ID.
	 */
	int   m_userID    = 0;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScriptCheckout()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptCheckout(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptCheckout.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptCheckout object equivalent to the incomingMessage.
	 */
	public static ScriptCheckout factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to the type that getMessageType reports for outgoing messages.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptCheckout.class);
		}
	

	//-------------------------------------------------------------------------
	// Bound Properties
	//-------------------------------------------------------------------------

	/**
	* The script set ID.
	* 
	*/
	@XmlElement(name="ScriptsetID")
	public int getScriptsetID()
		{
		return m_scriptsetID;
		}

	public void setScriptsetID(int newValue)
		{
		m_scriptsetID = newValue;
		}


	/**
	* The user ID.
	* 
	*/
	@XmlElement(name="UserID")
	public int getUserID()
		{
		return m_userID;
		}

	public void setUserID(int newValue)
		{
		m_userID = newValue;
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
	// Converts a NetMessage to a ScriptCheckout.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		// These keys must be spelled exactly as in convertToNetMessage and in the @XmlElement
		// names. If they differ, a field that was sent is not read back.
		m_scriptsetID = importObj.getInt("ScriptsetID");
		m_userID = importObj.getInt("UserID");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptCheckout object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		// Both IDs are always written, including the default 0 when a setter was never called.
		exportObj.putInt("ScriptsetID", m_scriptsetID);
		exportObj.putInt("UserID", m_userID);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptCheckout message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptCheckout clone()
		{
		// The copy is built with the no-argument constructor, so it is given no session. Only the
		// two IDs are carried over.
		ScriptCheckout c = new ScriptCheckout();

		c.setScriptsetID(getScriptsetID());
		c.setUserID(getUserID());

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
		// The message type is printed first so that log lines for ScriptCheckout and
		// ScriptUncheckout can be told apart.
		return new ToStringBuilder(this)
					.append("MessageType", getMessageType())
					.append("ScriptsetID", m_scriptsetID)
					.append("UserID", m_userID)
					.toString();	
		}
	}
