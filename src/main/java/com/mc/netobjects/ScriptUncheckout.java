package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Same fields and keys as ScriptCheckout, so only the message type separates an uncheckout from a
 * checkout. The XML root name equals MESSAGE_TYPE.
 */
@XmlRootElement(name="ScriptUncheckout")
public class ScriptUncheckout extends NetMessageProxy<ScriptUncheckout>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptUncheckout";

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
	public ScriptUncheckout()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptUncheckout(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptUncheckout.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptUncheckout object equivalent to the incomingMessage.
	 */
	public static ScriptUncheckout factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptUncheckout.class);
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
	// Converts a NetMessage to a ScriptUncheckout.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		// These keys must be spelled as in convertToNetMessage and the @XmlElement names. Keep
		// them in step with ScriptCheckout as well, since both carry the same pair.
		m_scriptsetID = importObj.getInt("ScriptsetID");
		m_userID = importObj.getInt("UserID");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptUncheckout object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		exportObj.putInt("ScriptsetID", m_scriptsetID);
		exportObj.putInt("UserID", m_userID);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptUncheckout message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptUncheckout clone()
		{
		// The copy is built with the no-argument constructor and gets no session; only the two IDs
		// are carried over.
		ScriptUncheckout c = new ScriptUncheckout();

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
		// The message type is printed first so that log lines for ScriptUncheckout and
		// ScriptCheckout can be told apart.
		return new ToStringBuilder(this)
					.append("MessageType", getMessageType())
					.append("ScriptsetID", m_scriptsetID)
					.append("UserID", m_userID)
					.toString();	
		}
	}
