/*
 * Wraps an "ExtractTextResponse" message whose only payload is one nested ExtractedText object.
 * Reading goes through convertFromNetMessage, which fills that object from the first
 * "ExtractedText" object in the message. Writing goes through convertToNetMessage, which asks the
 * nested object to put its text into the inherited message. clone copies the nested object deeply
 * when it is present.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExtractTextResponse")
public class ExtractTextResponse
	extends NetMessageProxy<ExtractTextResponse> {

	
	public static final String MESSAGE_TYPE = "ExtractTextResponse";
	
	
	/**
	 * A field initializer runs after the superclass constructor, so this binds to whatever
	 * m_netMessage that constructor left; a null message leaves the ExtractedText unbound.
	 */
	ExtractedText m_extractedText = new ExtractedText(m_netMessage);
	
	
	public ExtractTextResponse() {
		super();
	}
	
	public ExtractTextResponse(NetSession session) {
		super(session);
	}
	
	/**
	 * Passes MESSAGE_TYPE and this class to the shared NetMessageProxy.factory to turn the
	 * incoming message into an ExtractTextResponse.
	 */
	public static ExtractTextResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ExtractTextResponse.class);
	}
	
	
	@XmlElement(name = "ExtractedText")
	public ExtractedText getExtractedText() {
		return m_extractedText;
	}
	public void setExtractedText(ExtractedText netObj) {
		m_extractedText = netObj;
	}
	
	
	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		
		// Only the first "ExtractedText" object is read, so with two the second is ignored; with
		// none the field becomes null and getExtractedText returns null afterwards.
		NetObject[] netExtractedText = importObj.getObjects("ExtractedText");
		if (netExtractedText.length > 0) {
			m_extractedText.fromNetObject(netExtractedText[0]);
		}
		else {
			m_extractedText = null;
		}
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		
		// A null ExtractedText writes nothing to the message.
		if (m_extractedText != null) {
			m_extractedText.toNetObject(m_netMessage);
		}
	}
	
	
	@Override
	public ExtractTextResponse clone() {
		
		ExtractTextResponse clone = new ExtractTextResponse();
		
		// The clone gets a copy rather than the same object, so edits on one side don't reach the
		// other; a null source leaves the clone with the default ExtractedText its constructor
		// built.
		if (m_extractedText != null) {
			clone.setExtractedText(m_extractedText.clone());
		}
		
		return(clone);
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ExtractedText", getExtractedText())
				.toString());
	}
}
