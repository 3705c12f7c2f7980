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
 * Net message proxy class for message ProjectSubscriptionResponse
 */
@XmlRootElement(name = "ProjectSubscriptionResponse")
public class ProjectSubscriptionResponse extends NetMessageProxy<ProjectSubscriptionResponse> {

	/** Message ProjectSubscriptionResponse */
	public static final String MESSAGE_TYPE = "ProjectSubscriptionResponse";

	/**
	 * Both fields keep these defaults until a setter or convertFromNetMessage replaces them, and
	 * convertToNetMessage sends them unchanged.
	 */
	boolean m_success = false;
	String m_errorMessage = null;
	/** Collection of m_publish */
	List<Publish> m_publish = Collections.synchronizedList(new LinkedList<Publish>());

	public ProjectSubscriptionResponse() {
	}


	/**
	 * Constructor with session
	 */
	public ProjectSubscriptionResponse( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProjectSubscriptionResponse
	 * @param incomingMessage a net message
	 * @return a ProjectSubscriptionResponse that wraps the incoming net message
	 */
	public static ProjectSubscriptionResponse factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it if either is
		 // renamed.
		 return NetMessageProxy.factory( incomingMessage, "ProjectSubscriptionResponse", ProjectSubscriptionResponse.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of Success
	 */
	@XmlElement(name="Success")
	public boolean getSuccess(){
		return m_success;
	}

	/**
	 * Sets the value of Success
	 * @param newValue The new value for Success
	 */
	public void setSuccess(boolean newValue){
		m_success = newValue;
	}


	/**
	 * Gets the value of ErrorMessage
	 */
	@XmlElement(name="ErrorMessage")
	public String getErrorMessage(){
		return m_errorMessage;
	}

	/**
	 * Sets the value of ErrorMessage
	 * @param newValue The new value for ErrorMessage
	 */
	public void setErrorMessage(String newValue){
		m_errorMessage = newValue;
	}

	/**
	 * Creates a new Publish and adds it to the collection.
	 * @return the newly created Publish object
	 */
	public Publish growPublish(){
		// The new Publish is built on this proxy's m_netMessage, the same one the parent exports
		// to.
		Publish newObj = new Publish(m_netMessage);
		// The entry is added before it is filled, so callers populate the returned instance and
		// the list already holds it.
		m_publish.add(newObj);
		return newObj;
	}

	/**
	 * Gets the value of Publish
	 */
	@XmlElementWrapper(name="Publishs")
	@XmlElement(name="Publish")
	public Publish[] getPublish(){
		// Returns a snapshot array. Writing to the array leaves the list unchanged, but the
		// Publish objects themselves are shared.
		return m_publish.toArray(new Publish[0]);
	}

	/**
	 * Sets the value of Publish
	 * @param netObjs The new value for all the Publish
	 */
	public void setPublish(Publish[] netObjs){
		// netObjs must not be null, because Arrays.asList rejects a null array. An empty array
		// gives an empty list. The elements are copied into a fresh synchronized list, so later
		// writes to the array do not reach this message.
		m_publish = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}



	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		m_success = importObj.getBool( "Success" );
		m_errorMessage = importObj.getString( "ErrorMessage" );

		// Each incoming entry goes through growPublish, so entries are appended in wire order and
		// each is tied to m_netMessage.
		NetObject[] netPublish = importObj.getObjects( "Publish" );
		for ( int iPublish=0; iPublish<netPublish.length; iPublish++ ) {
			Publish newObj = this.growPublish();
			newObj.fromNetObject( netPublish[iPublish] );
		}

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		// These keys must match the ones read in convertFromNetMessage, or a round trip loses the
		// value.
		exportObj.putBool( "Success", m_success );
		exportObj.putString( "ErrorMessage", m_errorMessage );

		for ( Publish obj : m_publish ) {
			obj.toNetObject( m_netMessage );
		}

	}

	/**
	 * Clone ProjectSubscriptionResponse.
	 * @return new ProjectSubscriptionResponse identical to this ProjectSubscriptionResponse
	 */
	@Override
	public ProjectSubscriptionResponse clone(){

		// The clone is built with the no-argument constructor, so it carries no NetSession. Each
		// Publish is cloned rather than shared.
		ProjectSubscriptionResponse clone = new ProjectSubscriptionResponse();
		clone.setSuccess( this.getSuccess() );
		clone.setErrorMessage( this.getErrorMessage() );
		
		for ( Publish obj: m_publish) {
			clone.m_publish.add( obj.clone() );
		}

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("Success",m_success);
		builder.append("ErrorMessage",m_errorMessage);
		builder.append("Publish",getPublish());

		return builder.toString();
	}

}
