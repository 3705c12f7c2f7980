/*
 * Holds the reply that describes one application: its ID, name, signed and enabled flags, and two
 * ordered lists of child records. The record can be converted both ways between a NetMessage and
 * the object, and the getters also serve JAXB XML binding. On import, each child entry is created
 * through a grow method and then filled from its NetObject. On export, the scalars go into
 * exportObj and each child writes itself into m_netMessage. Clone and toString walk the same
 * fields and lists in the same order.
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

@XmlRootElement(name = "ApplicationRespond")
public class ApplicationRespond extends NetMessageProxy<ApplicationRespond> {

	/**
	 * The type tag is returned by getMessageType and handed to the shared factory, so an incoming
	 * message is matched to this class only when its type equals this exact string.
	 */
	public static final String MESSAGE_TYPE = "ApplicationRespond";
	
	int m_id = 0;
	String m_name = "";
	boolean m_isSigned = false;
	boolean m_isEnabled = false;
	/**
	 * Both lists start empty, so a reply built without children exports only the four scalar
	 * fields.
	 */
	List<AppFileRespond> m_appFiles = Collections.synchronizedList ( new LinkedList<AppFileRespond>() );
	List<AppFileBlockRespond> m_appFileBlocks = Collections.synchronizedList ( new LinkedList<AppFileBlockRespond>() );
	
	/**
	 * Default constructor
	 */
	public ApplicationRespond() {}
	
	/**
	 * Constructor
	 */
	public ApplicationRespond ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static ApplicationRespond factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, ApplicationRespond.class );
	}
	
	
	@XmlElement ( name = "ID" )
	public int getID () {
		return m_id;
	}
	
	public void setID ( int newValue ) {
		m_id = newValue;
	}
	
	
	@XmlElement ( name = "Name" )
	public String getName () {
		return m_name;
	}
	
	public void setName ( String newValue ) {
		m_name = newValue;
	}
	
	
	@XmlElement ( name = "IsSigned" )
	public boolean getIsSigned () {
		return m_isSigned;
	}
	
	public void setIsSigned ( boolean newValue ) {
		m_isSigned = newValue;
	}
	
	
	@XmlElement ( name = "IsEnabled" )
	public boolean getIsEnabled () {
		return m_isEnabled;
	}
	
	public void setIsEnabled ( boolean newValue ) {
		m_isEnabled = newValue;
	}
	
	
	/**
	 * Creates a child bound to m_netMessage and appends it at the end, so children keep insertion
	 * order; the caller fills the returned object.
	 */
	public AppFileRespond growAppFileRespond () {
		AppFileRespond newObj = new AppFileRespond(m_netMessage);
		m_appFiles.add ( newObj );
		return newObj;
	}
	
	@XmlElementWrapper ( name = "AppFileResponds" )
	@XmlElement ( name = "AppFileRespond" )
	public AppFileRespond[] getAppFileRespond () {
		// Returns a new array snapshot each time; an empty list yields a zero-length array, and
		// writing into the array leaves the list unchanged.
		return m_appFiles.toArray ( new AppFileRespond[0] );
	}
	
	public void setAppFileRespond ( AppFileRespond[] netObjs ) {
		// Copies the array into a fresh synchronized list, so later edits to the caller's array
		// are not seen; a null array makes Arrays.asList throw NullPointerException.
		m_appFiles = Collections.synchronizedList ( new LinkedList<AppFileRespond>( Arrays.asList(netObjs) ) );
	}
	
	
	public AppFileBlockRespond growAppFileBlockRespond () {
		AppFileBlockRespond newObj = new AppFileBlockRespond(m_netMessage);
		m_appFileBlocks.add ( newObj );
		return newObj;
	}
	
	@XmlElementWrapper ( name = "AppFileBlockResponds" )
	@XmlElement ( name = "AppFileBlockRespond" )
	public AppFileBlockRespond[] getAppFileBlockRespond () {
		return m_appFileBlocks.toArray ( new AppFileBlockRespond[0] );
	}
	
	public void setAppFileBlockRespond ( AppFileBlockRespond[] netObjs ) {
		m_appFileBlocks = Collections.synchronizedList ( new LinkedList<AppFileBlockRespond>( Arrays.asList(netObjs) ) );
	}
	

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
		// Import simple fields
		m_id = importObj.getInt ( "ID" );
		m_name = importObj.getString ( "Name" );
		m_isSigned = importObj.getBool ( "IsSigned" );
		m_isEnabled = importObj.getBool ( "IsEnabled" );
		
		// Import list of custom objects
		NetObject[] netAppFileRespond = importObj.getObjects ( "AppFileRespond" );
		// Children are appended after any already held, so two existing entries plus three
		// incoming AppFileRespond objects leave five.
		for ( int iAppFileRespond = 0 ; iAppFileRespond < netAppFileRespond.length ; ++iAppFileRespond ) {
			AppFileRespond newObj = growAppFileRespond ();
			newObj.fromNetObject ( netAppFileRespond[iAppFileRespond] );
		}
		
		// Import list of custom objects
		NetObject[] netAppFileBlockRespond = importObj.getObjects ( "AppFileBlockRespond" );
		for ( int iAppFileBlockRespond = 0 ; iAppFileBlockRespond < netAppFileBlockRespond.length ; ++iAppFileBlockRespond ) {
			AppFileBlockRespond newObj = growAppFileBlockRespond ();
			newObj.fromNetObject ( netAppFileBlockRespond[iAppFileBlockRespond] );
		}
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
		// Export simple fields
		exportObj.putInt ( "ID", m_id );
		exportObj.putString ( "Name", m_name );
		exportObj.putBool ( "IsSigned", m_isSigned );
		exportObj.putBool ( "IsEnabled", m_isEnabled );
		
		// Export list of custom objects
		for ( AppFileRespond obj : m_appFiles ) {
			// Children are written in list order, one toNetObject call each.
			obj.toNetObject ( m_netMessage );
		}
		
		// Export list of custom objects
		for ( AppFileBlockRespond obj : m_appFileBlocks ) {
			obj.toNetObject ( m_netMessage );
		}
		
	}

	/**
	 * Return a clone of this ApplicationRespond
	 *
	 * @return a clone of this object
	 */
	@Override
	public ApplicationRespond clone() {
		// The copy comes from the default constructor, so it carries no session; the name String
		// is shared because Strings are immutable.
		ApplicationRespond clone = new ApplicationRespond();
		
		clone.setID ( getID () );
		clone.setName ( getName () );
		clone.setIsSigned ( getIsSigned () );
		clone.setIsEnabled ( getIsEnabled () );

		// Deep clone a list of embedded custom objects
		for ( AppFileRespond obj : m_appFiles ) {
			// Each child is cloned, so edits to the copy's children do not reach the original.
			clone.m_appFiles.add ( obj.clone() );
		}

		// Deep clone a list of embedded custom objects
		for ( AppFileBlockRespond obj : m_appFileBlocks ) {
			clone.m_appFileBlocks.add ( obj.clone() );
		}

		return clone;
	}
	
	@Override
	public String toString () {
		// The lists are shown as array snapshots taken through the getters.
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.append ( "ID", m_id )
			.append ( "Name", m_name )
			.append ( "IsSigned", m_isSigned )
			.append ( "IsEnabled", m_isEnabled )
			.append ( "AppFileRespond", getAppFileRespond() )
			.append ( "AppFileBlockRespond", getAppFileBlockRespond() )
			.toString();
	}
}
