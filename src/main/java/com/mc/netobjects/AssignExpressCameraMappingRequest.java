/*
 * Request that carries an ordered list of ExpressCameraMapping entries to assign, with no scalar
 * fields. Import turns each incoming NetObject into a new entry through growExpressCameraMapping
 * and then fills it. Export asks each entry to write itself into m_netMessage. The same list
 * drives clone, which deep-copies it, and toString.
 */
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

@XmlRootElement(name = "AssignExpressCameraMappingRequest")
public class AssignExpressCameraMappingRequest extends NetMessageProxy<AssignExpressCameraMappingRequest> {

	public static final String MESSAGE_TYPE = "AssignExpressCameraMappingRequest";
	
	/**
	 * Starts empty, so a request sent with no mappings exports nothing.
	 */
	List<ExpressCameraMapping> m_mappings = Collections.synchronizedList ( new LinkedList<ExpressCameraMapping>() );
	
	/**
	 * Default constructor
	 */
	public AssignExpressCameraMappingRequest() {}
	
	/**
	 * Constructor
	 */
	public AssignExpressCameraMappingRequest ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static AssignExpressCameraMappingRequest factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, AssignExpressCameraMappingRequest.class );
	}
	
	
	/**
	 * Binds the new mapping to m_netMessage and appends it, so entries keep the order in which
	 * they were grown.
	 */
	public ExpressCameraMapping growExpressCameraMapping () {
		ExpressCameraMapping newObj = new ExpressCameraMapping(m_netMessage);
		m_mappings.add ( newObj );
		return newObj;
	}
	
	@XmlElementWrapper ( name = "ExpressCameraMappings" )
	@XmlElement ( name = "ExpressCameraMapping" )
	public ExpressCameraMapping[] getExpressCameraMapping () {
		// A fresh array each call; zero-length when there are no mappings.
		return m_mappings.toArray ( new ExpressCameraMapping[0] );
	}
	
	public void setExpressCameraMapping ( ExpressCameraMapping[] netObjs ) {
		// Replaces the list with a synchronized copy of the array, so later edits to the array are
		// not seen; passing null throws NullPointerException.
		m_mappings = Collections.synchronizedList ( new LinkedList<ExpressCameraMapping>( Arrays.asList(netObjs) ) );
	}
	

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
		// Import list of custom objects
		NetObject[] netExpressCameraMapping = importObj.getObjects ( "ExpressCameraMapping" );
		// Imported mappings are appended after existing ones: importing four into a request that
		// already holds one leaves five.
		for ( int iExpressCameraMapping = 0 ; iExpressCameraMapping < netExpressCameraMapping.length ; ++iExpressCameraMapping ) {
			ExpressCameraMapping newObj = growExpressCameraMapping ();
			newObj.fromNetObject ( netExpressCameraMapping[iExpressCameraMapping] );
		}
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
		// Export list of custom objects
		for ( ExpressCameraMapping obj : m_mappings ) {
			// Each mapping writes itself in list order.
			obj.toNetObject ( m_netMessage );
		}
		
	}

	/**
	 * Return a clone of this AssignExpressCameraMappingRequest
	 *
	 * @return a clone of this object
	 */
	@Override
	public AssignExpressCameraMappingRequest clone() {
		// The default constructor leaves the copy without a session.
		AssignExpressCameraMappingRequest clone = new AssignExpressCameraMappingRequest();
		

		// Deep clone a list of embedded custom objects
		for ( ExpressCameraMapping obj : m_mappings ) {
			// Mappings are cloned one by one, so the copy's entries are independent objects.
			clone.m_mappings.add ( obj.clone() );
		}

		return clone;
	}
	
	@Override
	public String toString () {
		// The mappings are printed as an array snapshot from the getter.
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.append ( "ExpressCameraMapping", getExpressCameraMapping() )
			.toString();
	}
}
