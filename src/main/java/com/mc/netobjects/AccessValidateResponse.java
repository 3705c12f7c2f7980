/*
 * Reads and writes a validation response: a success flag plus a list of ServerToken objects,
 * carried in a NetMessage, as JAXB XML, in copies and in log strings. Token handling matches the
 * request type. growServerToken makes each token against the inherited m_netMessage, import adds
 * one token per "ServerToken" object, and export walks the list in insertion order.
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

@XmlRootElement(name="AccessValidateResponse")
public class AccessValidateResponse extends NetMessageProxy<AccessValidateResponse> {
	public static final String MESSAGE_TYPE = "AccessValidateResponse";

	/**
	 * Defaults to false, so a response that is never set or imported reads as unsuccessful.
	 */
	boolean m_success = false;
	List<ServerToken> m_serverToken = Collections.synchronizedList( new LinkedList<ServerToken>() );

	public AccessValidateResponse(){}

	public AccessValidateResponse(NetSession session) {
		super(session);
	}

	public static AccessValidateResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AccessValidateResponse.class);
	}

	@XmlElement(name="Success")
	public boolean getSuccess() { return m_success; }
	public void setSuccess(boolean newValue) { m_success = newValue; }

	public ServerToken growServerToken() {
		ServerToken newObj = new ServerToken(m_netMessage);
		m_serverToken.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="ServerTokens")
	@XmlElement(name="ServerToken")
	public ServerToken[] getServerToken() {
		return m_serverToken.toArray(new ServerToken[0]);
	}

	/**
	 * Copies the passed array into a new synchronized list, so later edits to the array do not
	 * reach this object. A null array throws NullPointerException.
	 */
	public void setServerToken(ServerToken[] netObjs) {
		m_serverToken = Collections.synchronizedList( new LinkedList<ServerToken>(Arrays.asList(netObjs)) );
	}

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success = importObj.getBool("Success");

		NetObject[] netServerToken = importObj.getObjects("ServerToken");
		for( int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++ ) {
			ServerToken newObj = growServerToken();
			newObj.fromNetObject( netServerToken[iServerToken] );
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success", m_success);

		for( ServerToken obj : m_serverToken ) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public AccessValidateResponse clone() {
		// Each token is cloned rather than shared, so changing a token on the copy leaves this
		// response's tokens untouched.
		AccessValidateResponse clone = new AccessValidateResponse();
		clone.setSuccess(getSuccess());

		for( ServerToken obj : m_serverToken ) {
			clone.m_serverToken.add(obj.clone());
		}

		return clone;
	}

	@Override
	public String toString() {
		// ToStringBuilder prints the token array element by element, so a log line shows each
		// token's own toString.
		ToStringBuilder sb = new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.append("ServerToken", getServerToken());
		return sb.toString();
	}
}
