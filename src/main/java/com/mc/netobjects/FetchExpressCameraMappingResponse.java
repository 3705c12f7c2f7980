/*
 * Carries a reply that holds a list of ExpressCameraMapping entries and converts it between a
 * NetMessage, JAXB XML and plain Java objects. Inbound data goes through factory into
 * convertFromNetMessage, which adds each mapping with growExpressCameraMapping. Outbound data goes
 * through convertToNetMessage, where each mapping writes itself in list order. The accessors,
 * clone and toString all read the same list.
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

@XmlRootElement(name = "FetchExpressCameraMappingResponse")
public class FetchExpressCameraMappingResponse extends NetMessageProxy<FetchExpressCameraMappingResponse> {
	public static final String MESSAGE_TYPE = "FetchExpressCameraMappingResponse";

	/**
	 * Collections.synchronizedList locks single calls such as add and toArray. The setter replaces
	 * the whole list.
	 */
	List<ExpressCameraMapping> m_mappings = Collections.synchronizedList(new LinkedList<ExpressCameraMapping>());
	public FetchExpressCameraMappingResponse() {
		super();
	}

	public FetchExpressCameraMappingResponse(NetSession session) {
		super(session);
	}
	
	public static FetchExpressCameraMappingResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FetchExpressCameraMappingResponse.class);
	}
	
	/**
	 * Appends a new mapping at the end and returns it so the caller can fill it in.
	 */
	public ExpressCameraMapping growExpressCameraMapping() {
		ExpressCameraMapping newObj = new ExpressCameraMapping(m_netMessage);
		m_mappings.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="ExpressCameraMappings")
	@XmlElement(name="ExpressCameraMapping")
	public ExpressCameraMapping[] getExpressCameraMapping() {
		return m_mappings.toArray(new ExpressCameraMapping[] {});
	}
	
	/**
	 * Copies the array into a new list. A null argument throws NullPointerException from
	 * Arrays.asList.
	 */
	public void setExpressCameraMapping(ExpressCameraMapping[] netObjs) {
		m_mappings = Collections.synchronizedList(new LinkedList<ExpressCameraMapping>(Arrays.asList(netObjs)));
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Mappings are added after any the list already holds, in the order getObjects returns
		// them.
		NetObject[] netExpressCameraMapping = importObj.getObjects("ExpressCameraMapping");
		ExpressCameraMapping newObj;
		for (int iExpressCameraMapping=0; iExpressCameraMapping<netExpressCameraMapping.length; iExpressCameraMapping++) {
			newObj = growExpressCameraMapping();
			newObj.fromNetObject(netExpressCameraMapping[iExpressCameraMapping]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		for (ExpressCameraMapping obj : m_mappings) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public FetchExpressCameraMappingResponse clone() {
		FetchExpressCameraMappingResponse clone = new FetchExpressCameraMappingResponse();
		// Each mapping is cloned, so the copy and the original hold separate mapping objects.
		for (ExpressCameraMapping obj : m_mappings) {
			clone.m_mappings.add(obj.clone());
		}
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("ExpressCameraMapping", getExpressCameraMapping())
				.toString();
	}

}
