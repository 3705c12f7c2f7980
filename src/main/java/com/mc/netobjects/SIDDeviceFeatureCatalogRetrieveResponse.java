/*
 * Carries a "SIDDeviceFeatureCatalogRetrieveResponse" message made of two lists:
 * SIDFeatureDataIndex entries and StringWrapper attributes. convertFromNetMessage grows one
 * element per matching "SIDFeatureDataIndex" or "StringWrapper" net object and fills it from that
 * object. convertToNetMessage has every element write itself into the inherited m_netMessage,
 * indices first and attributes second. Each constructor creates both lists as synchronized
 * LinkedLists and the setters replace them with fresh ones, so neither is null.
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

@XmlRootElement(name="SIDDeviceFeatureCatalogRetrieveResponse")
public class SIDDeviceFeatureCatalogRetrieveResponse extends NetMessageProxy<SIDDeviceFeatureCatalogRetrieveResponse>
{
	public static final String MESSAGE_TYPE = "SIDDeviceFeatureCatalogRetrieveResponse";

	/**
	 * Indices in the order they were grown or set.
	 */
	List<SIDFeatureDataIndex> m_indices;
	/**
	 * Attribute entries, kept apart from the indices and exposed through the StringWrapper
	 * accessors.
	 */
	List<StringWrapper> m_attributes;

	public SIDDeviceFeatureCatalogRetrieveResponse()
	{
		super();
		m_indices = Collections.synchronizedList(new LinkedList<SIDFeatureDataIndex>());
		m_attributes = Collections.synchronizedList(new LinkedList<StringWrapper>());
	}

	public SIDDeviceFeatureCatalogRetrieveResponse(NetSession session)
	{
		super(session);
		m_indices = Collections.synchronizedList(new LinkedList<SIDFeatureDataIndex>());
		m_attributes = Collections.synchronizedList(new LinkedList<StringWrapper>());
	}

	public static SIDDeviceFeatureCatalogRetrieveResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SIDDeviceFeatureCatalogRetrieveResponse.class);
	}

	/**
	 * Hands the inherited m_netMessage to the new index's constructor and appends it; the caller
	 * fills the returned object.
	 */
	public SIDFeatureDataIndex growSIDFeatureDataIndex() 
	{
		SIDFeatureDataIndex newObj = new SIDFeatureDataIndex(m_netMessage);
		m_indices.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "SIDFeatureDataIndexs")
	@XmlElement(name = "SIDFeatureDataIndex")
	public SIDFeatureDataIndex[] getSIDFeatureDataIndex() 
	{
		return m_indices.toArray(new SIDFeatureDataIndex[0]);
	}

	public void setSIDFeatureDataIndex(SIDFeatureDataIndex[] netObjs) 
	{
		// Copies the array into a new synchronized list, discarding current entries.
		m_indices = Collections.synchronizedList(new LinkedList<SIDFeatureDataIndex>(Arrays.asList(netObjs)));
	}

	public StringWrapper growStringWrapper() 
	{
		StringWrapper newObj = new StringWrapper(m_netMessage);
		m_attributes.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "StringWrappers")
	@XmlElement(name = "StringWrapper")
	public StringWrapper[] getStringWrapper() 
	{
		return m_attributes.toArray(new StringWrapper[0]);
	}

	/**
	 * Replaces the attribute list with a copy of the array; later changes to the array don't reach
	 * it.
	 */
	public void setStringWrapper(StringWrapper[] netObjs) 
	{
		m_attributes = Collections.synchronizedList(new LinkedList<StringWrapper>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		SIDFeatureDataIndex newObj;

		NetObject netSIDFeatureDataIndex[] = importObj.getObjects("SIDFeatureDataIndex");

		// Appends to existing entries, so reading a message with 2 indices twice leaves 4.
		for (int iSIDFeatureDataIndex = 0; iSIDFeatureDataIndex < netSIDFeatureDataIndex.length; iSIDFeatureDataIndex++)
		{
			newObj =  growSIDFeatureDataIndex();
			newObj.fromNetObject(netSIDFeatureDataIndex[iSIDFeatureDataIndex]);
		}

		// A second variable is needed because newObj already has the index type in this scope.
		StringWrapper newObj1;

		NetObject netStringWrapper[] = importObj.getObjects("StringWrapper");

		for (int iStringWrapper = 0; iStringWrapper < netStringWrapper.length; iStringWrapper++)
		{
			newObj1 =  growStringWrapper();
			newObj1.fromNetObject(netStringWrapper[iStringWrapper]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Indices are written before attributes; each group is read back by its own key, so the
		// order between the groups doesn't affect import.
		for(SIDFeatureDataIndex obj : m_indices)
			obj.toNetObject(m_netMessage);

		for(StringWrapper obj : m_attributes)
			obj.toNetObject(m_netMessage);
	}

	@Override
	public SIDDeviceFeatureCatalogRetrieveResponse clone()
	{
		SIDDeviceFeatureCatalogRetrieveResponse clone = new SIDDeviceFeatureCatalogRetrieveResponse();

		// Each element is copied through its own clone() into the copy's separate lists.
		for(SIDFeatureDataIndex obj : m_indices)
			clone.m_indices.add(obj.clone());

		for(StringWrapper obj : m_attributes)
			clone.m_attributes.add(obj.clone());
		return clone;
	}

	@Override
	public String toString()
	{
		// The arrays come from the getters, so the output is a snapshot of both lists.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("SIDFeatureDataIndex",getSIDFeatureDataIndex())
			.append("StringWrapper",getStringWrapper())
			.toString();
	}

}
