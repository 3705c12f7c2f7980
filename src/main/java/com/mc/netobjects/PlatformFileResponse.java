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

/**
 * Response holding PlatformFile entries in a synchronized LinkedList. List order is insertion
 * order, and both the array getter and the export keep that order.
 */
@XmlRootElement(name="PlatformFileResponse")
public class PlatformFileResponse extends NetMessageProxy<PlatformFileResponse>
{
	//--- Private data
	List<PlatformFile>		m_files = Collections.synchronizedList(new LinkedList<PlatformFile>());

	//------------------------------------------------------------------------
	// Constants and Factory

	public static final String MESSAGE_TYPE = "PlatformFileResponse";

	/** the empty class constructor necessary for Serialization api */
	public  PlatformFileResponse()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PlatformFileResponse( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PlatformFileResponse */
	static public PlatformFileResponse factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PlatformFileResponse.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** Adds a new PlatformFile to this PlatformFileResponse object */
	public PlatformFile	growPlatformFile()
	{
		// Each new entry is tied to this message's m_netMessage before it is appended to the end
		// of the list.
		PlatformFile		newObj = new PlatformFile( m_netMessage );
		m_files.add( newObj );
		return newObj;
	}

	/** get method for the PlatformFile objects */
	@XmlElementWrapper(name="PlatformFiles")
	@XmlElement(name="PlatformFile")
	public PlatformFile[]	getPlatformFile()
	{
		// Returns a new array snapshot, so changing the array does not change the list. An empty
		// list gives a zero-length array.
		return m_files.toArray( new PlatformFile[0] );
	}

	/** set the PlatformFile objects to the specified array */
	public void	setPlatformFile( PlatformFile[] netObjs )
	{
		// Replaces the whole list with a copy of the array, so later writes to the array do not
		// show here. A null array throws NullPointerException.
		m_files = Collections.synchronizedList( new LinkedList<PlatformFile>(Arrays.asList(netObjs)) );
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
		NetObject[]		netPlatformFile = importObj.getObjects( "PlatformFile" );
		for (int iPlatformFile=0; iPlatformFile<netPlatformFile.length; iPlatformFile++)
		{
			// Entries are appended, not replaced. If the response already holds files, the old
			// ones stay in front of the imported ones.
			PlatformFile newObj = growPlatformFile();
			newObj.fromNetObject( netPlatformFile[iPlatformFile] );
		}
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		for (PlatformFile obj : m_files)
		{
			obj.toNetObject( m_netMessage );
		}
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PlatformFileResponse clone()
	{
		PlatformFileResponse	clone = new PlatformFileResponse();
		for (PlatformFile obj : m_files)
		{
			// Each entry is cloned rather than shared, so editing a file in the clone leaves this
			// response unchanged.
			clone.m_files.add( obj.clone() );
		}
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append("PlatformFile", getPlatformFile())
			.toString();
	}

}
