/*
 * Holds one audio chunk as a child record of a larger message: server seconds and milliseconds, a
 * sequence number, a raw byte buffer and a stream type. It keeps a link to the NetObject it was
 * read from or grown into, and uses that link for the next export. Once used, the link is dropped,
 * so each later export grows a fresh NetObject from the parent message given to it. Clone
 * deep-copies the buffer.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AudioData")
public class AudioData {

	/**
	 * NetObject used by the next toNetObject call; null means a new one must be grown from the
	 * parent.
	 */
	NetObject m_netObject = null;
	int m_serverSecs = 0;
	int m_serverMilSecs = 0;
	int m_sequenceNumber = 0;
	byte[] m_dataBuffer = null;
	int m_streamType = 0;
	
	/**
	 * Default constructor
	 */
	public AudioData() {}
	
	/**
	 * Constructor
	 */
	public AudioData ( NetMessage parentMessage ) {
		// A null parent leaves no NetObject reserved, so the first export must then receive a
		// non-null parent.
		if ( parentMessage != null ) {
			m_netObject = parentMessage.growNetObjects ( "AudioData" );
		}
	}

	
	public NetObject getNetObject() {
		return m_netObject;
	}
	
	@XmlElement ( name = "ServerSecs" )
	public int getServerSecs () {
		return m_serverSecs;
	}
	
	public void setServerSecs ( int newValue ) {
		m_serverSecs = newValue;
	}
	
	
	@XmlElement ( name = "ServerMilSecs" )
	public int getServerMilSecs () {
		return m_serverMilSecs;
	}
	
	public void setServerMilSecs ( int newValue ) {
		m_serverMilSecs = newValue;
	}
	
	
	@XmlElement ( name = "SequenceNumber" )
	public int getSequenceNumber () {
		return m_sequenceNumber;
	}
	
	public void setSequenceNumber ( int newValue ) {
		m_sequenceNumber = newValue;
	}
	
	
	@XmlElement ( name = "DataBuffer" )
	public byte[] getDataBuffer () {
		return m_dataBuffer;
	}
	
	public void setDataBuffer ( byte[] newValue ) {
		// Stores the caller's array itself, so later writes by the caller show up here.
		m_dataBuffer = newValue;
	}
	
	
	@XmlElement ( name = "StreamType" )
	public int getStreamType () {
		return m_streamType;
	}
	
	public void setStreamType ( int newValue ) {
		m_streamType = newValue;
	}
	
	/**
	 * Copy AudioData info from given AudioData
	 *
	 * @param srcObject AudioData we're going to copy
	 */
	public void fromAudioData( AudioData srcObject ) {
		m_serverSecs = srcObject.m_serverSecs;
		m_serverMilSecs = srcObject.m_serverMilSecs;
		m_sequenceNumber = srcObject.m_sequenceNumber;
		// The buffer is shared with srcObject, not copied, unlike clone below.
		m_dataBuffer = srcObject.m_dataBuffer;
		m_streamType = srcObject.m_streamType;
	}
		
	public void fromNetObject ( NetObject importObj ) {

		// Cache the netObject
		m_netObject = importObj;

		// Import simple fields
		m_serverSecs = importObj.getInt ( "ServerSecs" );
		m_serverMilSecs = importObj.getInt ( "ServerMilSecs" );
		m_sequenceNumber = importObj.getInt ( "SequenceNumber" );
		m_dataBuffer = importObj.getBytes ( "DataBuffer" );
		m_streamType = importObj.getInt ( "StreamType" );
		
	}

	public void toNetObject ( NetMessage parentMessage ) {
		
		NetObject exportObj;
		
		// If we have a cached netObject, then use it, otherwise grow one from the parentMessage
		if ( m_netObject != null ) {
			exportObj = m_netObject;
			// Clear this so that adding to multiple messages will grow a new netObject
			m_netObject = null;
		} else {
			// With no cached object, parentMessage must be non-null or the call throws
			// NullPointerException.
			exportObj = parentMessage.growNetObjects ( "AudioData" );
		}
		
		// Export simple fields
		exportObj.putInt ( "ServerSecs", m_serverSecs );
		exportObj.putInt ( "ServerMilSecs", m_serverMilSecs );
		exportObj.putInt ( "SequenceNumber", m_sequenceNumber );
		exportObj.putBytes ( "DataBuffer", m_dataBuffer );
		exportObj.putInt ( "StreamType", m_streamType );
		
	}

	/**
	 * Return a clone of this AudioData
	 *
	 * @return a clone of this object
	 */
	@Override
	public AudioData clone() {
		// The copy has no NetObject, so its first export grows one from the parent it is given.
		AudioData clone = new AudioData();
		
		clone.setServerSecs ( getServerSecs () );
		clone.setServerMilSecs ( getServerMilSecs () );
		clone.setSequenceNumber ( getSequenceNumber () );
		// Copies the bytes, so changes to the copy's buffer do not reach the original; a null
		// buffer stays null.
		if ( m_dataBuffer != null ) clone.setDataBuffer ( Arrays.copyOf ( m_dataBuffer, m_dataBuffer.length ) );
		clone.setStreamType ( getStreamType () );

		return clone;
	}
	
	@Override
	public String toString () {
		// Only the buffer length is printed, e.g. a 320-byte buffer appears as byte[320].
		return new ToStringBuilder(this)
			.append ( "ServerSecs", m_serverSecs )
			.append ( "ServerMilSecs", m_serverMilSecs )
			.append ( "SequenceNumber", m_sequenceNumber )
			.append ( "DataBuffer", (m_dataBuffer==null) ? "null" : "byte[" + m_dataBuffer.length + "]" )
			.append ( "StreamType", m_streamType )
			.toString();
	}
}
