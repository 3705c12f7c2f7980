package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Facilitates the downloading of a brewfile.
 */
@XmlRootElement(name = "DownloadBrewFile")
public class DownloadBrewFile extends NetMessageProxy<DownloadBrewFile> {

	/**
	 * MESSAGE_TYPE String constant for "DownloadBrewFile".
	 */
	public static final String MESSAGE_TYPE = "DownloadBrewFile";

	/**
	 * computer name and port for the device with brewfile
	 */
	String m_commPort = null;

	/**
	 * filename/path of brewfile
	 */
	String m_fileName = null;

	/**
	 * Default class constructor.
	 */
	public DownloadBrewFile() {

	}

	/**
	 * Class constructor.
	 *
	 * @param session 
	 *   NetSession that provides access to NetMessage constructors.
	 *
	 */
	public DownloadBrewFile( NetSession session ) {
		super( session );
	}

	/**
	 * Builds a DownloadBrewFile proxy instance from a NetMessage.
	 *
	 * @param incomingMessage 
	 *   NetMessage that should contain DownloadBrewFile.
	 *
	 * @return instance of DownloadBrewFile
	 *
	 */
	public static DownloadBrewFile factory( NetMessage incomingMessage ) {
		// The lookup is keyed by MESSAGE_TYPE, the same constant that getMessageType returns.
		return( NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DownloadBrewFile.class ) );
	}

	/**
	 * computer name and port for the device with brewfile
	 */
	@XmlElement(name = "CommPort")
	public String getCommPort( ) {
		return( m_commPort );
	}

	/**
	 * computer name and port for the device with brewfile
	 *
	 * @param newValue sets this.commPort
	 */
	public void setCommPort( String newValue ) {
		m_commPort = newValue;
	}

	/**
	 * filename/path of brewfile
	 */
	@XmlElement(name = "FileName")
	public String getFileName( ) {
		return( m_fileName );
	}

	/**
	 * filename/path of brewfile
	 *
	 * @param newValue sets this.fileName
	 */
	public void setFileName( String newValue ) {
		m_fileName = newValue;
	}

	/**
	 * Returns the NetMessageProxy type-name of this instance.  
	 *
	 * @return NetMessage type-name.
	 *
	 */
	protected String getMessageType( ) {
		return( MESSAGE_TYPE );
	}

	/**
	 * populates object from NetMessage
	 *
	 * @param importObj NetMessage to import
	 */
	public void convertFromNetMessage( NetMessage importObj ) {
		// Both fields are overwritten from the message, whatever they held before.
		m_commPort = importObj.getString( "CommPort" );
		m_fileName = importObj.getString( "FileName" );
	}

	/**
	 * generates NetMessage from this object
	 *
	 * @param exportObj NetMessage to export
	 */
	public void convertToNetMessage( NetMessage exportObj ) {
		// CommPort carries the computer name and the port together in one string; nothing here
		// splits it. A field that was never set goes out as null.
		exportObj.putString( "CommPort", m_commPort );
		exportObj.putString( "FileName", m_fileName );
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public DownloadBrewFile clone( ) {
		DownloadBrewFile clone = new DownloadBrewFile( );

		// Strings are immutable, so copying references is enough; the clone comes from the default
		// constructor and has no session.
		clone.setCommPort( getCommPort( ) );
		clone.setFileName( getFileName( ) );
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this DownloadBrewFile in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "CommPort", m_commPort )
				.append( "FileName", m_fileName )
				.toString( ) );
	}
}
