/*
 * A request message with one integer, the number of log lines, stored under the "NumLines" key.
 * The two conversion methods read and write the same key, so a value round-trips unchanged: 200
 * written comes back as 200. factory builds an instance by passing MESSAGE_TYPE and this class to
 * NetMessageProxy.factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExportLogRequest")
public class ExportLogRequest extends NetMessageProxy<ExportLogRequest> {
	public static final String MESSAGE_TYPE = "ExportLogRequest";
	/**
	 * Defaults to 0; the shown code sets no range, so negative values pass through as they are.
	 */
	int m_numLines = 0;
	
	public ExportLogRequest() {
		super();
	}
	
	public ExportLogRequest(NetSession session) {
		super(session);
	}
	
	public static ExportLogRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ExportLogRequest.class);
	}
	
	@XmlElement(name = "NumLines")
	public int getNumLines() {
		return m_numLines;
	}
	public void setNumLines(int newValue) {
		m_numLines = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Reads the same key that convertToNetMessage writes.
		m_numLines = importObj.getInt("NumLines");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("NumLines", m_numLines);
	}
	
	@Override public ExportLogRequest clone() {
		ExportLogRequest clone = new ExportLogRequest();
		// Copies the single int; no other state needs copying.
		clone.setNumLines(getNumLines());
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("NumLines", m_numLines)
			.toString();
	}
}
