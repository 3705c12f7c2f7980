/*
 * Reply that lists EnsembleServerSpec entries in order, with no scalar fields. Import reads every
 * EnsembleServerSpec NetObject, grows a matching entry for it and fills that entry. Export asks
 * each entry to write itself into m_netMessage. Clone deep-copies the list, and toString prints it
 * as an array.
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

@XmlRootElement(name = "AvailableEnsemblesResponse")
public class AvailableEnsemblesResponse extends NetMessageProxy<AvailableEnsemblesResponse> {

	public static final String MESSAGE_TYPE = "AvailableEnsemblesResponse";
	
	/**
	 * Starts empty, so a reply with no servers exports no child objects.
	 */
	List<EnsembleServerSpec> m_ensembleServers = Collections.synchronizedList ( new LinkedList<EnsembleServerSpec>() );
	
	/**
	 * Default constructor
	 */
	public AvailableEnsemblesResponse() {}
	
	/**
	 * Constructor
	 */
	public AvailableEnsemblesResponse ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static AvailableEnsemblesResponse factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, AvailableEnsemblesResponse.class );
	}
	
	
	/**
	 * The new spec is tied to m_netMessage and appended last, keeping arrival order.
	 */
	public EnsembleServerSpec growEnsembleServerSpec () {
		EnsembleServerSpec newObj = new EnsembleServerSpec(m_netMessage);
		m_ensembleServers.add ( newObj );
		return newObj;
	}
	
	@XmlElementWrapper ( name = "EnsembleServerSpecs" )
	@XmlElement ( name = "EnsembleServerSpec" )
	public EnsembleServerSpec[] getEnsembleServerSpec () {
		// Returns a new array; an empty list gives a zero-length array.
		return m_ensembleServers.toArray ( new EnsembleServerSpec[0] );
	}
	
	public void setEnsembleServerSpec ( EnsembleServerSpec[] netObjs ) {
		// The array is copied into a new synchronized list, so the caller's later edits do not
		// leak in; a null array throws NullPointerException.
		m_ensembleServers = Collections.synchronizedList ( new LinkedList<EnsembleServerSpec>( Arrays.asList(netObjs) ) );
	}
	

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
		// Import list of custom objects
		NetObject[] netEnsembleServerSpec = importObj.getObjects ( "EnsembleServerSpec" );
		// Entries are appended to any already present: three incoming specs on an empty reply give
		// three entries.
		for ( int iEnsembleServerSpec = 0 ; iEnsembleServerSpec < netEnsembleServerSpec.length ; ++iEnsembleServerSpec ) {
			EnsembleServerSpec newObj = growEnsembleServerSpec ();
			newObj.fromNetObject ( netEnsembleServerSpec[iEnsembleServerSpec] );
		}
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
		// Export list of custom objects
		for ( EnsembleServerSpec obj : m_ensembleServers ) {
			// Specs are written in list order.
			obj.toNetObject ( m_netMessage );
		}
		
	}

	/**
	 * Return a clone of this AvailableEnsemblesResponse
	 *
	 * @return a clone of this object
	 */
	@Override
	public AvailableEnsemblesResponse clone() {
		// Built through the default constructor, so the copy has no session.
		AvailableEnsemblesResponse clone = new AvailableEnsemblesResponse();
		

		// Deep clone a list of embedded custom objects
		for ( EnsembleServerSpec obj : m_ensembleServers ) {
			// Each spec is cloned, so the two lists share no entries.
			clone.m_ensembleServers.add ( obj.clone() );
		}

		return clone;
	}
	
	@Override
	public String toString () {
		// The specs are printed through the getter's array snapshot.
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.append ( "EnsembleServerSpec", getEnsembleServerSpec() )
			.toString();
	}
}
