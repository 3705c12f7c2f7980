/*
 * Holds one extracted text string and moves it between a NetObject named "ExtractedText" and plain
 * getters and setters. The object can be bound to a NetObject, either grown from a parent message
 * at construction or taken in by fromNetObject. toNetObject writes into that bound object once and
 * then clears the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExtractedText")
public class ExtractedText {

	
	/**
	 * The NetObject the next toNetObject writes into, or null; set by the message constructor and
	 * fromNetObject, cleared by toNetObject.
	 */
	NetObject m_netObject = null;
	String m_textExtracted = null;
	
	
	public ExtractedText() {
		super();
	}

	public ExtractedText(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("ExtractedText");
		}
	}
	
	public NetObject getNetObject() {
		return(m_netObject);
	}
	
	
	@XmlElement(name = "TextExtracted")
	public String getTextExtracted() {
		return m_textExtracted;
	}
	public void setTextExtracted(String newValue) {
		m_textExtracted = newValue;
	}
	
	
	/**
	 * Copies only the text; the source keeps its own binding.
	 */
	public void fromExtractedText(ExtractedText srcObject) {
		
		m_textExtracted = srcObject.m_textExtracted;
	}
	
	public void fromNetObject(NetObject importObj) {
		
		m_netObject = importObj;
		
		m_textExtracted = importObj.getString("TextExtracted");
	}
	
	public void toNetObject(NetMessage parentMessage) {
		
		NetObject exportObj;
		// Uses the bound object first and then drops it. After fromNetObject(a), the first call
		// writes into a and a second call grows a new "ExtractedText" in parentMessage.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		}
		else {
			exportObj = parentMessage.growNetObjects("ExtractedText");
		}
		
		exportObj.putString("TextExtracted", m_textExtracted);
	}
	
	
	@Override
	public ExtractedText clone() {
		
		// The no-argument constructor leaves the copy unbound, so its first toNetObject grows a
		// new object in the parent it is given.
		ExtractedText clone = new ExtractedText();
		
		clone.setTextExtracted(getTextExtracted());
		
		return clone;
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("TextExtracted", m_textExtracted)
				.toString());
	}

}
