/*
 * Carries one capture's preview bytes as the "PreviewData" byte field of a NetObject with the same
 * name. fromNetObject reads the bytes and keeps the object. toNetObject writes the bytes back into
 * the kept object, or into a new object grown on the parent message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Preview bytes of one capture, carried as the "PreviewData" field of a "PreviewData" NetObject
 * in a CapturePreviewResponse.
 */
@XmlRootElement(name="PreviewData")
public class PreviewData
{
	NetObject m_netObject = null;

	/**
	 * Null until fromNetObject runs. It is passed to putBytes unchanged, even when null.
	 */
	byte[] m_previewData = null;
	@XmlElement(name="PreviewData")
	public byte[] getPreviewData() { return m_previewData; }

	public PreviewData()
	{
	}

	public PreviewData(NetMessage parentMessage)
	{
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("PreviewData");
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		// Bytes are read from the field with the same name as the object's type.
		m_previewData = importObj.getBytes("PreviewData");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		// The kept NetObject is used once and then forgotten, so a second call grows a new
		// "PreviewData" object on the parent instead of writing into the same one twice.
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("PreviewData");
		exportObj.putBytes("PreviewData", m_previewData);
	}

	@Override
	public PreviewData clone()
	{
		PreviewData clone = new PreviewData();
		// The array is copied, so changing the clone's bytes leaves this object's bytes unchanged.
		// The clone has no NetObject.
		if (m_previewData != null)
			clone.m_previewData = Arrays.copyOf(m_previewData, m_previewData.length);
		return clone;
	}

	@Override
	public String toString()
	{
		// Shows only the length, for example "byte[1024]", to keep large previews out of the text.
		return (new ToStringBuilder(this)
			.append("PreviewData", (m_previewData == null ? "null" : "byte[" + m_previewData.length + "]"))
			.toString());
	}
}
