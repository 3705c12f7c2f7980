/*
 * Reply that carries an ID, a block count and at most one embedded BlockData. The record converts
 * both ways between a NetMessage and the object and also binds to XML. On import, the first
 * BlockData object found fills m_data in place. A reply with no BlockData leaves m_data null, and
 * export and clone then skip it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplistResponse")
public class ApplistResponse extends NetMessageProxy<ApplistResponse> {

	public static final String MESSAGE_TYPE = "ApplistResponse";
	
	int m_id = 0;
	int m_blockCount = 0;
	/**
	 * Created at field initialisation so that an import can fill it in place rather than allocate
	 * one.
	 */
	BlockData m_data = new BlockData(m_netMessage);
	
	/**
	 * Default constructor
	 */
	public ApplistResponse() {}
	
	/**
	 * Constructor
	 */
	public ApplistResponse ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static ApplistResponse factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, ApplistResponse.class );
	}
	
	
	@XmlElement ( name = "ID" )
	public int getID () {
		return m_id;
	}
	
	public void setID ( int newValue ) {
		m_id = newValue;
	}
	
	
	/**
	 * The XML and net key is plural "BlockCounts" while the field is singular, and both sides must
	 * keep the plural name.
	 */
	@XmlElement ( name = "BlockCounts" )
	public int getBlockCounts () {
		return m_blockCount;
	}
	
	public void setBlockCounts ( int newValue ) {
		m_blockCount = newValue;
	}
	
	
	@XmlElement ( name = "BlockData" )
	public BlockData getBlockData () {
		return m_data;
	}
	
	public void setBlockData ( BlockData netObj ) {
		m_data = netObj;
	}
	
	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
		// Import simple fields
		m_id = importObj.getInt ( "ID" );
		m_blockCount = importObj.getInt ( "BlockCounts" );
		
		// Import custom object
		NetObject[] netBlockData = importObj.getObjects ( "BlockData" );
		// Only element 0 is read, so a message with two BlockData objects yields just the first;
		// with none, m_data becomes null.
		if ( netBlockData.length > 0 ) {
			m_data.fromNetObject ( netBlockData[0] );
		} else {
			// Null out the internal object
			m_data = null;
		}
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
		// Export simple fields
		exportObj.putInt ( "ID", m_id );
		// The null check that follows lets a reply without block data export only these two ints.
		exportObj.putInt ( "BlockCounts", m_blockCount );
		
		// Export custom object
		if ( m_data != null ) m_data.toNetObject ( m_netMessage );
		
	}

	/**
	 * Return a clone of this ApplistResponse
	 *
	 * @return a clone of this object
	 */
	@Override
	public ApplistResponse clone() {
		ApplistResponse clone = new ApplistResponse();
		
		clone.setID ( getID () );
		clone.setBlockCounts ( getBlockCounts () );
		// BlockData is cloned only when present, so the copy never shares the original's block
		// object.
		if ( m_data != null ) clone.setBlockData ( m_data.clone() );

		return clone;
	}
	
	@Override
	public String toString () {
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.append ( "ID", m_id )
			.append ( "BlockCounts", m_blockCount )
			.append ( "BlockData", getBlockData() )
			.toString();
	}
}
