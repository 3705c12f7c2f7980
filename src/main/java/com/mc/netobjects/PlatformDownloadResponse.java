package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Response carrying the file list as one String under the key "FileList". This class passes the
 * string through whole and never splits or parses it.
 */
@XmlRootElement(name="PlatformDownloadResponse")
public class PlatformDownloadResponse extends NetMessageProxy<PlatformDownloadResponse>
{
	//--- Private data
	String		m_fileList = null;

	//------------------------------------------------------------------------
	// Constants and Factory

	public static final String MESSAGE_TYPE = "PlatformDownloadResponse";

	/** the empty class constructor necessary for Serialization api */
	public  PlatformDownloadResponse()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PlatformDownloadResponse( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PlatformDownloadResponse */
	static public PlatformDownloadResponse factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PlatformDownloadResponse.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** get method for the fileList field */
	@XmlElement(name="FileList")
	public String	getFileList()
	{
		return m_fileList;
	}

	/** set the fileList field with the specified value */
	public void	setFileList( String newValue )
	{
		m_fileList = newValue;
	}

	//------------------------------------------------------------------------
	// Pass-through overridden methods

	/** returns the message type */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/** Assigns the specified NetMessage to this object's field */
	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		// The field starts as null. A response that never calls setFileList or this method passes
		// that null to putString.
		m_fileList = importObj.getString( "FileList" );
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putString( "FileList", m_fileList );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PlatformDownloadResponse clone()
	{
		PlatformDownloadResponse	clone = new PlatformDownloadResponse();
		// The clone shares the same String instance. Strings are immutable, so this is enough for
		// an independent copy.
		clone.setFileList( getFileList() );
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append("FileList", m_fileList)
			.toString();
	}

}
