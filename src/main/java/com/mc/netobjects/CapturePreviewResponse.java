/*
 * Maps the CapturePreviewResponse message, a list of PreviewData entries, between a NetMessage and
 * a JAXB-mappable object. Import grows one PreviewData for each "PreviewData" object in the
 * message and has it read that object. Export asks each entry to write itself through
 * m_netMessage. clone fills a new proxy, built without a session, with a clone of each entry, and
 * toString prints the entries as an array snapshot.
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

@XmlRootElement(name="CapturePreviewResponse")
public class CapturePreviewResponse extends NetMessageProxy<CapturePreviewResponse>
{
	public static final String MESSAGE_TYPE = "CapturePreviewResponse";
	
	/**
	 * Single add and toArray calls are synchronized, but iteration in convertToNetMessage and
	 * clone takes no lock on the list.
	 */
	List<PreviewData> m_previewData = Collections.synchronizedList(new LinkedList<PreviewData>());
	
	public CapturePreviewResponse() {}
	public CapturePreviewResponse(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CapturePreviewResponse factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CapturePreviewResponse.class); }
	
	/**
	 * The new PreviewData is built from m_netMessage and appended, and it is returned so the
	 * caller can fill it.
	 */
	public PreviewData growPreviewData() { PreviewData newObj = new PreviewData(m_netMessage); m_previewData.add(newObj); return newObj; }
	@XmlElementWrapper(name="PreviewDatas")
	@XmlElement(name="PreviewData")
	public PreviewData[] getPreviewData() { return m_previewData.toArray(new PreviewData[0]); }
	/**
	 * The elements are copied into a new synchronized list; passing a null array throws
	 * NullPointerException from Arrays.asList.
	 */
	public void setPreviewData(PreviewData[] netObjs) { m_previewData = Collections.synchronizedList(new LinkedList<PreviewData>(Arrays.asList(netObjs))); }
	
	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netPreviewData = importObj.getObjects("PreviewData");
 		// Imported entries are appended after any already present, in the order the message lists
 		// them.
 		for(int iPreviewData=0; iPreviewData<netPreviewData.length; iPreviewData++) { PreviewData newObj = growPreviewData(); newObj.fromNetObject(netPreviewData[iPreviewData]); }
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// The entries are written through the proxy's m_netMessage rather than the exportObj
		// argument.
		for (PreviewData obj : m_previewData) obj.toNetObject(m_netMessage);
	}
	
	@Override
	public CapturePreviewResponse clone()
	{
		CapturePreviewResponse clone = new CapturePreviewResponse();
		// Each entry is cloned, so the copy shares no PreviewData with this proxy.
		for (PreviewData obj : m_previewData) clone.m_previewData.add(obj.clone());
		return clone;
	}
	
	@Override
	public String toString()
	{
		return (new ToStringBuilder(this))
			.append("MessageType", getMessageType())
			.append("PreviewData", getPreviewData())
		.toString();	
	}
	
}
