/*
 * Maps the CaptureRequest message between a NetMessage and a JAXB-mappable object. It carries a
 * frame index range, a capture ID and type, two flags, a list of FrameID entries and an optional
 * VideoCaptureParams. Import reads the scalars by key, grows and fills one FrameID for each
 * "FrameID" object, and fills the params from the first "VideoCaptureParams" object, or drops them
 * when there is none. Export writes the scalars into exportObj, while the FrameIDs and params
 * write themselves through m_netMessage. clone makes a deep copy built without a session.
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

@XmlRootElement(name="CaptureRequest")
public class CaptureRequest extends NetMessageProxy<CaptureRequest>
{
	public static final String MESSAGE_TYPE = "CaptureRequest";
	
	/**
	 * Both indices default to 0 and are read and written as plain ints with no range check.
	 */
	int m_startFrameIndex = 0;
	int m_endFrameIndex = 0;
	String m_captureID = null;
	/**
	 * The "IMAGE" default holds only until convertFromNetMessage overwrites it with whatever
	 * getString returns for "CaptureType".
	 */
	String m_captureType = "IMAGE";
	boolean m_waitForUpload = false;
	boolean m_sendDataBack = false;
	/**
	 * Single add and toArray calls are synchronized, but the for-each loops in convertToNetMessage
	 * and clone take no lock on the list.
	 */
	List<FrameID> m_frameIDs = Collections.synchronizedList(new LinkedList<FrameID>());
	/**
	 * Field initializers run after the superclass constructor, so this object is built from
	 * whatever m_netMessage holds at that point.
	 */
	VideoCaptureParams m_videoCaptureParams = new VideoCaptureParams(m_netMessage);
	
	public CaptureRequest() {}
	public CaptureRequest(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CaptureRequest factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureRequest.class); }
	
	@XmlElement(name="StartFrameIndex")
	public int getStartFrameIndex() { return m_startFrameIndex; }
	public void setStartFrameIndex(int newValue) { m_startFrameIndex = newValue; }
	
	@XmlElement(name="EndFrameIndex")
	public int getEndFrameIndex() { return m_endFrameIndex; }
	public void setEndFrameIndex(int newValue) { m_endFrameIndex = newValue; }
	
	@XmlElement(name="CaptureID")
	public String getCaptureID() { return m_captureID; }
	public void setCaptureID(String newValue) { m_captureID = newValue; }
	
	@XmlElement(name="CaptureType")
	public String getCaptureType() { return m_captureType; }
	public void setCaptureType(String newValue) { m_captureType = newValue; }
	
	@XmlElement(name="WaitForUpload")
	public boolean getWaitForUpload() { return m_waitForUpload; }
	public void setWaitForUpload(boolean newValue) { m_waitForUpload = newValue; }
	
	@XmlElement(name="SendDataBack")
	public boolean getSendDataBack() { return m_sendDataBack; }
	public void setSendDataBack(boolean newValue) { m_sendDataBack = newValue; }
	
	/**
	 * The new FrameID is built from m_netMessage and appended after any existing entries.
	 */
	public FrameID growFrameID() { FrameID newObj = new FrameID(m_netMessage); m_frameIDs.add(newObj); return newObj; }
	@XmlElementWrapper(name="FrameIDs")
	@XmlElement(name="FrameID")
	public FrameID[] getFrameID() { return m_frameIDs.toArray(new FrameID[0]); }
	/**
	 * The elements are copied into a new synchronized list; passing a null array throws
	 * NullPointerException from Arrays.asList.
	 */
	public void setFrameID(FrameID[] netObjs) { m_frameIDs = Collections.synchronizedList(new LinkedList<FrameID>(Arrays.asList(netObjs))); }
	
	@XmlElement(name="VideoCaptureParams")
	public VideoCaptureParams getVideoCaptureParams() { return m_videoCaptureParams; }
	/**
	 * A null value means convertToNetMessage writes no params, and clone leaves the copy with its
	 * own default instance.
	 */
	public void setVideoCaptureParams(VideoCaptureParams netObj) { m_videoCaptureParams = netObj; }
	
	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_startFrameIndex = importObj.getInt("StartFrameIndex");
		m_endFrameIndex = importObj.getInt("EndFrameIndex");
		m_captureID = importObj.getString("CaptureID");
		m_captureType = importObj.getString("CaptureType");
		m_waitForUpload = importObj.getBool("WaitForUpload");
		m_sendDataBack = importObj.getBool("SendDataBack");
		NetObject[] netFrameID = importObj.getObjects("FrameID");
 		// FrameIDs are appended, so importing twice into one proxy keeps the first import's
 		// entries ahead of the second's.
 		for(int iFrameID=0; iFrameID<netFrameID.length; iFrameID++) { FrameID newObj = growFrameID(); newObj.fromNetObject(netFrameID[iFrameID]); }
		NetObject[] netVideoCaptureParams = importObj.getObjects("VideoCaptureParams");
		// Only the first VideoCaptureParams object is read, and it fills the existing instance in
		// place. When the message has none, the field becomes null, so a later export writes none
		// either.
		if (netVideoCaptureParams.length > 0) m_videoCaptureParams.fromNetObject(netVideoCaptureParams[0]);
		else m_videoCaptureParams = null;
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// The scalars go into exportObj under the same keys that convertFromNetMessage reads.
		exportObj.putInt("StartFrameIndex", m_startFrameIndex);
		exportObj.putInt("EndFrameIndex", m_endFrameIndex);
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putString("CaptureType", m_captureType);
		exportObj.putBool("WaitForUpload", m_waitForUpload);
		exportObj.putBool("SendDataBack", m_sendDataBack);
		// The FrameIDs and params are written through m_netMessage rather than exportObj, the
		// FrameIDs first and then the params.
		for (FrameID obj : m_frameIDs) obj.toNetObject(m_netMessage);
		if (m_videoCaptureParams != null) m_videoCaptureParams.toNetObject(m_netMessage);
	}
	
	@Override
	public CaptureRequest clone()
	{
		CaptureRequest clone = new CaptureRequest();
		clone.setStartFrameIndex(getStartFrameIndex());
		clone.setEndFrameIndex(getEndFrameIndex());
		clone.setCaptureID(getCaptureID());
		clone.setCaptureType(getCaptureType());
		clone.setWaitForUpload(getWaitForUpload());
		clone.setSendDataBack(getSendDataBack());
		// Each FrameID is cloned, so the copy shares no list entries with this request.
		for (FrameID obj : m_frameIDs) clone.m_frameIDs.add(obj.clone());
		// When this request's params are null, the copy keeps the instance created by its own
		// field initializer instead of becoming null.
		if(m_videoCaptureParams != null) clone.setVideoCaptureParams(m_videoCaptureParams.clone());
		return clone;
	}
	
	@Override
	public String toString()
	{
		// The FrameIDs are appended as an array snapshot taken from the synchronized list.
		return (new ToStringBuilder(this))
			.append("MessageType", getMessageType())
			.append("StartFrameIndex", m_startFrameIndex)
			.append("EndFrameIndex", m_endFrameIndex)
			.append("CaptureID", m_captureID)
			.append("CaptureType", m_captureType)
			.append("WaitForUpload", m_waitForUpload)
			.append("SendDataBack", m_sendDataBack)
			.append("FrameID", getFrameID())
			.append("VideoCaptureParams", getVideoCaptureParams())
		.toString();	
	}
	
}
