/*
 * Request that asks for the available ensembles and carries no payload, only its message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AvailableEnsemblesRequest")
public class AvailableEnsemblesRequest extends NetMessageProxy<AvailableEnsemblesRequest> {

	public static final String MESSAGE_TYPE = "AvailableEnsemblesRequest";
	
	/**
	 * Default constructor
	 */
	public AvailableEnsemblesRequest() {}
	
	/**
	 * Constructor
	 */
	public AvailableEnsemblesRequest ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static AvailableEnsemblesRequest factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, AvailableEnsemblesRequest.class );
	}
	
	
	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	/**
	 * No fields to import; the message type alone carries the request.
	 */
	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
	}

	/**
	 * Return a clone of this AvailableEnsemblesRequest
	 *
	 * @return a clone of this object
	 */
	@Override
	public AvailableEnsemblesRequest clone() {
		// No state to copy; the copy is a fresh instance without a session.
		AvailableEnsemblesRequest clone = new AvailableEnsemblesRequest();
		

		return clone;
	}
	
	@Override
	public String toString () {
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.toString();
	}
}
