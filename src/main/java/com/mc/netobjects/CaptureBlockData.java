/*
 * Carries one block of a capture: ID and type strings, customer, block, percent-complete and
 * expected-block integers, one nested BinaryData and a list of ServerToken children. Scalars move
 * by key like the other messages, while the nested objects go through their own fromNetObject and
 * toNetObject calls. Both kinds of nested object are created against m_netMessage, inherited from
 * the proxy. The token list is a synchronized LinkedList, and importing only appends to it, so
 * tokens already held stay alongside the imported ones.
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

@XmlRootElement (name="CaptureBlockData")
public class CaptureBlockData extends NetMessageProxy<CaptureBlockData> {

	public static final String MESSAGE_TYPE = "CaptureBlockData";

	// Capture ID and type start as null, unlike the empty strings used in the other messages, and
	// are written as they are if never set.
	String m_captureID = null;
	int m_customerID = 0;
	int m_blockID = 0;
	int m_percentComplete = 0;
	String m_captureType = null;
	int m_expectedBlocks = 0;
	// Field initializers run after the superclass constructor, so this BinaryData is built against
	// whatever m_netMessage that constructor left.
	BinaryData m_binaryData = new BinaryData(m_netMessage);
	List<ServerToken> m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());

	public CaptureBlockData() {
		super();
	}
 
	public CaptureBlockData(NetSession session) {
		super(session);
	}

	public static CaptureBlockData factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureBlockData.class);
	}

	@XmlElement(name="CaptureID")
	public String getCaptureID() {
		return m_captureID;
	}

	public void setCaptureID(String newValue) {
		m_captureID = newValue;
	}

	@XmlElement(name="CustomerID")
	public int getCustomerID() {
		return m_customerID;
	}

	public void setCustomerID(int newValue) {
		m_customerID = newValue;
	}

	@XmlElement(name="BlockID")
	public int getBlockID() {
		return m_blockID;
	}

	public void setBlockID(int newValue) {
		m_blockID = newValue;
	}

	@XmlElement(name="PercentComplete")
	public int getPercentComplete() {
		return m_percentComplete;
	}

	public void setPercentComplete(int newValue) {
		m_percentComplete = newValue;
	}

	@XmlElement(name="CaptureType")
	public String getCaptureType() {
		return m_captureType;
	}

	public void setCaptureType(String newValue) {
		m_captureType = newValue;
	}

	@XmlElement(name="ExpectedBlocks")
	public int getExpectedBlocks() {
		return m_expectedBlocks;
	}

	public void setExpectedBlocks(int newValue) {
		m_expectedBlocks = newValue;
	}

	@XmlElement(name="BinaryData")
	public BinaryData getBinaryData() {
		return m_binaryData;
	}

	public void setBinaryData(BinaryData netObj) {
		m_binaryData = netObj;
	}

	// Creates a token against m_netMessage, appends it and returns it for the caller to fill; the
	// import loop uses it for each incoming token.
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

	public void setServerToken(ServerToken[] netObjs) {
		// Replaces the list with a new synchronized copy of the array's elements; the array itself
		// is not kept, and a null array makes Arrays.asList throw.
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_captureID = importObj.getString("CaptureID");
		m_customerID = importObj.getInt("CustomerID");
		m_blockID = importObj.getInt("BlockID");
		m_percentComplete = importObj.getInt("PercentComplete");
		m_captureType = importObj.getString("CaptureType");
		m_expectedBlocks = importObj.getInt("ExpectedBlocks");

		NetObject netBinaryData[] = importObj.getObjects("BinaryData");
		// With at least one BinaryData object the first is loaded into the existing instance and
		// any extras are ignored; with none the field becomes null, which convertToNetMessage and
		// clone both check for.
		if (netBinaryData.length > 0) {
			m_binaryData.fromNetObject(netBinaryData[0]);
		} else {
			m_binaryData = null;
		}

		NetObject netServerToken[] = importObj.getObjects("ServerToken");
		for (int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++) {
			ServerToken newObj = growServerToken();
			newObj.fromNetObject(netServerToken[iServerToken]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("BlockID", m_blockID);
		exportObj.putInt("PercentComplete", m_percentComplete);
		exportObj.putString("CaptureType", m_captureType);
		exportObj.putInt("ExpectedBlocks", m_expectedBlocks);

		// A null BinaryData, as left by an import without one, is simply not written.
		if (m_binaryData != null) {
			m_binaryData.toNetObject(m_netMessage);
		}

		for (ServerToken obj: m_serverToken) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public CaptureBlockData clone() {
		CaptureBlockData clone = new CaptureBlockData();
		clone.setCaptureID(getCaptureID());
		clone.setCustomerID(getCustomerID());
		clone.setBlockID(getBlockID());
		clone.setPercentComplete(getPercentComplete());
		clone.setCaptureType(getCaptureType());
		clone.setExpectedBlocks(getExpectedBlocks());

		// When this object's BinaryData is null the copy keeps the fresh instance from its own
		// field initializer rather than null; tokens are cloned one by one into the copy's list.
		if (m_binaryData != null) {
			clone.setBinaryData(m_binaryData.clone());
		}
		for (ServerToken obj: m_serverToken) {
			clone.m_serverToken.add(obj.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CaptureID", m_captureID)
			.append("CustomerID", m_customerID)
			.append("BlockID", m_blockID)
			.append("PercentComplete", m_percentComplete)
			.append("CaptureType", m_captureType)
			.append("ExpectedBlocks", m_expectedBlocks)
			.append("BinaryData", getBinaryData())
			.append("ServerToken", getServerToken())
			.toString();
	}
}
