/*
 * Models a test response carrying a type string, an operation ID, a list of HTTP header fields and
 * at most one HTTP content object, converted to and from a NetMessage and bound to XML. The header
 * fields and the content are child objects created against the inherited m_netMessage. On import,
 * each received header becomes a new entry through growHttpHeaderField, and the first content
 * object, if any, is loaded into m_content. When no content arrives, m_content is set to null, so
 * export and clone check it for null before using it.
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

@XmlRootElement(name = "WebTestResponse")
public class WebTestResponse extends NetMessageProxy<WebTestResponse> {

	static public final String MESSAGE_TYPE = "WebTestResponse";

	String m_type = "";
	int m_operationId = 0;
	/**
	 * The list is wrapped as synchronized, so each single add or toArray call is atomic.
	 */
	List<HttpHeaderField> m_headerFields = Collections.synchronizedList(new LinkedList<HttpHeaderField>());
	HttpContent m_content = new HttpContent(m_netMessage);


	public WebTestResponse(){ }

	public WebTestResponse(NetSession session) {
		super(session);
	}

	public static WebTestResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, WebTestResponse.class);
	}
	
	@XmlElement(name="Type")
	public String getType() {
	 	return m_type;
	}

	public void setType(String newValue) {
	 	m_type = newValue;
	}
	

	@XmlElement(name="OperationId")
	public int getOperationId() {
	 	return m_operationId;
	}

	public void setOperationId(int newValue) {
	 	m_operationId = newValue;
	}
	

	/**
	 * Creates a header field bound to the same m_netMessage, appends it to the end of the list and
	 * returns it so the caller can fill it in; import relies on this to keep header order.
	 */
	public HttpHeaderField growHttpHeaderField() {
		HttpHeaderField newObj = new HttpHeaderField(m_netMessage);
		m_headerFields.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="HttpHeaderFields")
	@XmlElement(name="HttpHeaderField")
	public HttpHeaderField[] getHttpHeaderField() {
		// Returns a fresh array snapshot, so changing the array does not change the stored list.
		return m_headerFields.toArray(new HttpHeaderField[0]);
	}
	
	public void setHttpHeaderField(HttpHeaderField[] netObjs) {
		// The array's elements are copied into a new synchronized list that replaces the old one;
		// a null array throws NullPointerException from Arrays.asList.
		m_headerFields = Collections.synchronizedList(new LinkedList<HttpHeaderField>(Arrays.asList(netObjs)));
	}

	@XmlElement(name="HttpContent")
	public HttpContent getHttpContent() {
	 	return m_content;
	}

	public void setHttpContent(HttpContent netObj) {
	 	m_content = netObj;
	}


	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)	{
		m_type = importObj.getString("Type");
		m_operationId = importObj.getInt("OperationId");

		NetObject[] netHttpHeaderField = importObj.getObjects("HttpHeaderField");
		// Headers are appended one at a time in received order, after any entries already in the
		// list.
		for (int iHttpHeaderField = 0; iHttpHeaderField < netHttpHeaderField.length; iHttpHeaderField++) {
			HttpHeaderField newObj = growHttpHeaderField();
			newObj.fromNetObject(netHttpHeaderField[iHttpHeaderField]);
		}
		NetObject[] netHttpContent = importObj.getObjects("HttpContent");
		// Only the first of several HttpContent objects is read; any later ones are ignored.
		if (netHttpContent.length > 0) {
			m_content.fromNetObject(netHttpContent[0]);
		} else {
			m_content = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)	{
		exportObj.putString("Type", m_type);
		exportObj.putInt("OperationId", m_operationId);
		for (HttpHeaderField obj : m_headerFields) {
			obj.toNetObject(m_netMessage);
		}
		// content is absent when the imported message carried none
		if (m_content != null) {
			m_content.toNetObject(m_netMessage);
		}
	}


	@Override
	public WebTestResponse clone() {
		WebTestResponse clone = new WebTestResponse();
		clone.setType(this.getType());
		clone.setOperationId(this.getOperationId());
		for (HttpHeaderField obj : m_headerFields) {
			clone.m_headerFields.add(obj.clone());
		}
		if (m_content != null) clone.setHttpContent(this.m_content.clone());
		return clone;
	}	

	@Override
	public String toString()	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("Type", m_type)
				.append("OperationId", m_operationId).append("HttpHeaderField", getHttpHeaderField())
				.append("HttpContent", getHttpContent()).toString();
	}

}
