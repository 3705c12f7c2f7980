package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Result of a script import for one customer: a success flag and, on failure, an error message.
 * The XML root name equals MESSAGE_TYPE.
 */
@XmlRootElement(name="ScriptImportResponse")
public class ScriptImportResponse extends NetMessageProxy<ScriptImportResponse>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptImportResponse";

	//-------------------------------------------------------------------------
	// Data Members.
	//-------------------------------------------------------------------------
	/**
	 * The customer ID to which the import is specified.
	 */
	int   m_customerID    = 0;
	
	/**
	 * The indicator whether or not the script import was successful.
	 */
	boolean   m_successful   = false;
	
	/**
	 * If the import was not successful, this property contains the error message
	 */
	String    m_errorMessage     = null;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScriptImportResponse()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptImportResponse(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptImportResponse.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptImportResponse object equivalent to the incomingMessage.
	 */
	public static ScriptImportResponse factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptImportResponse.class);
		}
	

	//-------------------------------------------------------------------------
	// Bound Properties
	//-------------------------------------------------------------------------

	/**
	* The customer ID to which the import is specified.
	* 
	*/
	@XmlElement(name="CustomerID")
	public int getCustomerID()
		{
		return m_customerID;
		}

	public void setCustomerID(int newValue)
		{
		m_customerID = newValue;
		}


	/**
	* The indicator whether or not the script import was successful.
	* 
	*/
	@XmlElement(name="IsSuccessful")
	public boolean getIsSuccessful()
		{
		// The field is named m_successful, but the property, wire key and XML element are all
		// IsSuccessful. Rename them together, not just the field.
		return m_successful;
		}

	public void setIsSuccessful(boolean newValue)
		{
		m_successful = newValue;
		}


	/**
	* If the import was not successful, this property contains the error message
	* 
	*/
	@XmlElement(name="ErrorMessage")
	public String getErrorMessage()
		{
		return m_errorMessage;
		}

	public void setErrorMessage(String newValue)
		{
		m_errorMessage = newValue;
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
	// Converts a NetMessage to a ScriptImportResponse.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		m_customerID = importObj.getInt("CustomerID");
		// The key must be "IsSuccessful", as written in convertToNetMessage, not the field name.
		m_successful = importObj.getBool("IsSuccessful");
		// ErrorMessage defaults to null and is read whatever the flag says. Nothing here keeps it
		// empty on success.
		m_errorMessage = importObj.getString("ErrorMessage");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptImportResponse object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putBool("IsSuccessful", m_successful);
		exportObj.putString("ErrorMessage", m_errorMessage);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptImportResponse message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptImportResponse clone()
		{
		// The copy is built with the no-argument constructor and gets no session. The error text
		// is shared by reference.
		ScriptImportResponse c = new ScriptImportResponse();

		c.setCustomerID(getCustomerID());
		c.setIsSuccessful(getIsSuccessful());
		c.setErrorMessage(getErrorMessage());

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
					.append("CustomerID", m_customerID)
					.append("IsSuccessful", m_successful)
					.append("ErrorMessage", m_errorMessage)
					.toString();	
		}
	}
