/*
 * Wraps a request to save a device team note: three flags for add, edit and delete, plus one
 * DeviceWikiCustomerTeamNote, converted between a NetMessage and JAXB bean properties. The note
 * object is created when the request is constructed. convertFromNetMessage fills it in place from
 * the first imported note object, or sets it to null when the message has none.
 * convertToNetMessage writes the three flags and, when a note is present, has the note write
 * itself. Nothing here checks how many of the flags are set.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="SaveDeviceCustomerWikiTeamNoteRequest" )
public class SaveDeviceCustomerWikiTeamNoteRequest extends NetMessageProxy<SaveDeviceCustomerWikiTeamNoteRequest>
{
	public static final String MESSAGE_TYPE = "SaveDeviceCustomerWikiTeamNoteRequest";
	boolean m_isAddNewNote = false;
	boolean m_isEditNote = false;
	boolean m_isDeleteNote = false;
	/**
	 * Field initializers run after the superclass constructor, so the note is built with whatever
	 * m_netMessage holds once super(parentSession) or the implicit super() has finished.
	 */
	DeviceWikiCustomerTeamNote m_deviceWikiCustomerTeamNote = new DeviceWikiCustomerTeamNote( m_netMessage );

	public SaveDeviceCustomerWikiTeamNoteRequest()
	{
	}

	public SaveDeviceCustomerWikiTeamNoteRequest(NetSession parentSession)
	{
		super( parentSession );
	}

	public static SaveDeviceCustomerWikiTeamNoteRequest factory( NetMessage incomingMessage ) {
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, SaveDeviceCustomerWikiTeamNoteRequest.class );
	}

	@XmlElement( name="IsAddNewNote" )
	public boolean getIsAddNewNote() {
		return m_isAddNewNote;
	}
	public void setIsAddNewNote( boolean newValue ) {
		m_isAddNewNote = newValue;
	}

	@XmlElement( name="IsEditNote" )
	public boolean getIsEditNote() {
		return m_isEditNote;
	}
	public void setIsEditNote( boolean newValue ) {
		m_isEditNote = newValue;
	}

	@XmlElement( name="IsDeleteNote" )
	public boolean getIsDeleteNote() {
		return m_isDeleteNote;
	}
	public void setIsDeleteNote( boolean newValue ) {
		m_isDeleteNote = newValue;
	}

	@XmlElement( name="DeviceWikiCustomerTeamNote" )
	public DeviceWikiCustomerTeamNote getDeviceWikiCustomerTeamNote() {
		return m_deviceWikiCustomerTeamNote;
	}
	/**
	 * The given object replaces the note as it is, including null, which convertToNetMessage and
	 * clone then skip.
	 */
	public void setDeviceWikiCustomerTeamNote( DeviceWikiCustomerTeamNote netObj ) {
		m_deviceWikiCustomerTeamNote = netObj;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		m_isAddNewNote = importObj.getBool( "IsAddNewNote" );
		m_isEditNote = importObj.getBool( "IsEditNote" );
		m_isDeleteNote = importObj.getBool( "IsDeleteNote" );
		NetObject[] netDeviceWikiCustomerTeamNote = importObj.getObjects( "DeviceWikiCustomerTeamNote" );
		// Only the first object is used. With two note objects in the message the second is
		// ignored, and with none the note becomes null.
		if ( netDeviceWikiCustomerTeamNote.length > 0 ) {
			m_deviceWikiCustomerTeamNote.fromNetObject( netDeviceWikiCustomerTeamNote[ 0 ] );
		} else {
			m_deviceWikiCustomerTeamNote = null;
		}
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putBool( "IsAddNewNote", m_isAddNewNote );
		exportObj.putBool( "IsEditNote", m_isEditNote );
		exportObj.putBool( "IsDeleteNote", m_isDeleteNote );
		// the note is null when the imported message carried none
		if ( m_deviceWikiCustomerTeamNote != null ) {
			m_deviceWikiCustomerTeamNote.toNetObject( m_netMessage );
		}
	}

	@Override
	public SaveDeviceCustomerWikiTeamNoteRequest clone()
	{
		SaveDeviceCustomerWikiTeamNoteRequest clone = new SaveDeviceCustomerWikiTeamNoteRequest();

		clone.setIsAddNewNote( getIsAddNewNote() );

		clone.setIsEditNote( getIsEditNote() );

		clone.setIsDeleteNote( getIsDeleteNote() );

		// When this note is null, the clone keeps the default note that its own field initializer
		// created, so a null note is not carried over.
		if ( m_deviceWikiCustomerTeamNote != null ) {
			clone.setDeviceWikiCustomerTeamNote( m_deviceWikiCustomerTeamNote.clone() );
		}

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder( this )

		.append( "MessageType", getMessageType() )

		.append( "IsAddNewNote", m_isAddNewNote )

		.append( "IsEditNote", m_isEditNote )

		.append( "IsDeleteNote", m_isDeleteNote )

		.append( "DeviceWikiCustomerTeamNote", getDeviceWikiCustomerTeamNote() )

		.toString();
	}
}
