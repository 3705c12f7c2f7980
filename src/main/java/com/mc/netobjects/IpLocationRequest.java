/*
 * Carries one int request ID as an IpLocationRequest, moving it between a field, a NetMessage and
 * XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="IpLocationRequest")
public class IpLocationRequest extends NetMessageProxy<IpLocationRequest> {
	public static final String MESSAGE_TYPE = "IpLocationRequest";
	/**
	 * Defaults to 0 until it is set or read from a message.
	 */
	int m_requestID = 0;
	public IpLocationRequest() {
		super();
	}
	public IpLocationRequest(NetSession netSession) {
		super(netSession);
	}
	public static IpLocationRequest factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, IpLocationRequest.class));
	}
	/**
	 * The XML element and the message key both spell requestID with a lower-case r, and
	 * convertFromNetMessage must read exactly the key that convertToNetMessage writes.
	 */
	@XmlElement(name="requestID")
	public int getrequestID() {
		return m_requestID;
	}
	public void setrequestID(int newVal) {
		m_requestID = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_requestID = netMessage.getInt("requestID");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putInt("requestID", m_requestID);
	}
		
	public IpLocationRequest clone() {
		IpLocationRequest ret = new IpLocationRequest();
		ret.setrequestID(getrequestID());
		return(ret);
	}
	/**
	 * For request ID 42 the default ToStringBuilder style gives text like
	 * IpLocationRequest@1a2b[MessageType=IpLocationRequest,requestID=42], where the part after the
	 * @ varies per object.
	 */
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("requestID", m_requestID);
		return(tsBuilder.toString());
	}
}
