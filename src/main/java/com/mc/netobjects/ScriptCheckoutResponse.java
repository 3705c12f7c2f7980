package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Reply about a script set: the script set ID it concerns, a success flag and a failure reason.
 * The XML root name equals MESSAGE_TYPE.
 */
@XmlRootElement(name="ScriptCheckoutResponse")
public class ScriptCheckoutResponse extends NetMessageProxy<ScriptCheckoutResponse>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptCheckoutResponse";

	//-------------------------------------------------------------------------
	// Data Members.
	//-------------------------------------------------------------------------
	/**
	 * The script set ID
	 */
	int   m_scriptsetID    = 0;
	
	/**
	 * Success if this is true.
	 */
	boolean   m_success   = false;
	
	/**
	 * Reason for failure if m_success is false.
	 */
	String    m_reason     = null;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScriptCheckoutResponse()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptCheckoutResponse(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptCheckoutResponse.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptCheckoutResponse object equivalent to the incomingMessage.
	 */
	public static ScriptCheckoutResponse factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptCheckoutResponse.class);
		}
	

	//-------------------------------------------------------------------------
	// Bound Properties
	//-------------------------------------------------------------------------

	/**
	* The script set ID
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
	* Success if this is true.
	* 
	*/
	@XmlElement(name="Success")
	public boolean getSuccess()
		{
		return m_success;
		}

	public void setSuccess(boolean newValue)
		{
		m_success = newValue;
		}


	/**
	* Reason for failure if m_success is false.
	* 
	*/
	@XmlElement(name="Reason")
	public String getReason()
		{
		return m_reason;
		}

	public void setReason(String newValue)
		{
		m_reason = newValue;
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
	// Converts a NetMessage to a ScriptCheckoutResponse.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		// The keys read here must match those written in convertToNetMessage and the @XmlElement
		// names. Renaming one of them alone breaks the round trip.
		m_scriptsetID = importObj.getInt("ScriptsetID");
		m_success = importObj.getBool("Success");
		// Reason is read even when Success is true. This class never ties the two together, so a
		// caller decides when Reason is worth looking at.
		m_reason = importObj.getString("Reason");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptCheckoutResponse object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		exportObj.putInt("ScriptsetID", m_scriptsetID);
		exportObj.putBool("Success", m_success);
		// Reason is passed on as held, which is null when no failure text was ever set.
		exportObj.putString("Reason", m_reason);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptCheckoutResponse message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptCheckoutResponse clone()
		{
		// The copy gets no session from the no-argument constructor. Reason is shared by
		// reference, which is harmless because Java strings are immutable.
		ScriptCheckoutResponse c = new ScriptCheckoutResponse();

		c.setScriptsetID(getScriptsetID());
		c.setSuccess(getSuccess());
		c.setReason(getReason());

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
		// Reason is printed even on success, so a null shows up in logs as a normal value.
		return new ToStringBuilder(this)
					.append("MessageType", getMessageType())
					.append("ScriptsetID", m_scriptsetID)
					.append("Success", m_success)
					.append("Reason", m_reason)
					.toString();	
		}
	}
