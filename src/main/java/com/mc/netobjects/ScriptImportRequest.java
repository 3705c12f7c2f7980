package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Asks for a project to be imported for a customer from a named resource library zip file.
 * ShouldOverride marks whether an existing project may be replaced. The XML root name equals
 * MESSAGE_TYPE.
 */
@XmlRootElement(name="ScriptImportRequest")
public class ScriptImportRequest extends NetMessageProxy<ScriptImportRequest>
	{
	
	/**
	 * Name of this class.
	 */
	public static final String MESSAGE_TYPE = "ScriptImportRequest";

	//-------------------------------------------------------------------------
	// Data Members.
	//-------------------------------------------------------------------------
	/**
	 * The customer ID for this import process.
	 */
	int   m_customerID    = 0;
	
	/**
	 * The project name for this import process.
	 */
	String    m_projectName     = null;
	
	/**
	 * The name of the resource library zip file.
	 */
	String    m_resourceLibraryName     = null;
	
	/**
	 * Whether the existing project should be overridden.
	 */
	boolean   m_shouldOverride   = false;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Constructor.
	 */
	public ScriptImportRequest()
		{
		}

	/**
	 * Constructor
	 * 
	 * @param  session  Reference to the network session.
	 */
	public ScriptImportRequest(NetSession session)
		{
		super(session);
		}

	/**
	 * Converts a NetMessage object to a ScriptImportRequest.
	 * 
	 * @param   incomingMessage  The incoming message as a generic NetMessage.
	 * 
	 * @return                   Returns a ScriptImportRequest object equivalent to the incomingMessage.
	 */
	public static ScriptImportRequest factory(NetMessage incomingMessage)
		{
		// MESSAGE_TYPE is passed to the shared factory together with the class. It must stay equal
		// to what getMessageType returns.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptImportRequest.class);
		}
	

	//-------------------------------------------------------------------------
	// Bound Properties
	//-------------------------------------------------------------------------

	/**
	* The customer ID for this import process.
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
	* The project name for this import process.
	* 
	*/
	@XmlElement(name="ProjectName")
	public String getProjectName()
		{
		return m_projectName;
		}

	public void setProjectName(String newValue)
		{
		m_projectName = newValue;
		}


	/**
	* The name of the resource library zip file.
	* 
	*/
	@XmlElement(name="ResourceLibraryName")
	public String getResourceLibraryName()
		{
		return m_resourceLibraryName;
		}

	public void setResourceLibraryName(String newValue)
		{
		m_resourceLibraryName = newValue;
		}


	/**
	* Whether the existing project should be overridden.
	* 
	*/
	@XmlElement(name="ShouldOverride")
	public boolean getShouldOverride()
		{
		return m_shouldOverride;
		}

	public void setShouldOverride(boolean newValue)
		{
		m_shouldOverride = newValue;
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
	// Converts a NetMessage to a ScriptImportRequest.
	//-------------------------------------------------------------------------
	@Override
	public void convertFromNetMessage(NetMessage importObj)
		{
		m_customerID = importObj.getInt("CustomerID");
		// ProjectName and ResourceLibraryName both default to null. They are taken as received,
		// with no check for null or empty text.
		m_projectName = importObj.getString("ProjectName");
		m_resourceLibraryName = importObj.getString("ResourceLibraryName");
		// ShouldOverride defaults to false. An import only replaces an existing project when a
		// sender sets it explicitly.
		m_shouldOverride = importObj.getBool("ShouldOverride");
		}

	//-------------------------------------------------------------------------
	// Method: convertToNetMessage
	// Creates a NetMessage from a ScriptImportRequest object.
	//-------------------------------------------------------------------------
	@Override
	public void convertToNetMessage(NetMessage exportObj)
		{
		// Each key written here is read back under the same name by convertFromNetMessage. A new
		// field has to be added to both methods, and also to clone and toString.
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putString("ProjectName", m_projectName);
		exportObj.putString("ResourceLibraryName", m_resourceLibraryName);
		exportObj.putBool("ShouldOverride", m_shouldOverride);
		}
		
	//-------------------------------------------------------------------------
	// Method: clone
	// Make a copy of a ScriptImportRequest message.
	//-------------------------------------------------------------------------
	@Override
	public ScriptImportRequest clone()
		{
		// The copy is built with the no-argument constructor and gets no session. The two names
		// are shared by reference, which is harmless for immutable strings.
		ScriptImportRequest c = new ScriptImportRequest();

		c.setCustomerID(getCustomerID());
		c.setProjectName(getProjectName());
		c.setResourceLibraryName(getResourceLibraryName());
		c.setShouldOverride(getShouldOverride());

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
					.append("ProjectName", m_projectName)
					.append("ResourceLibraryName", m_resourceLibraryName)
					.append("ShouldOverride", m_shouldOverride)
					.toString();	
		}
	}
