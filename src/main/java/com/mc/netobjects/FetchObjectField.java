/*
 * Represents a request that names one field of one object by field name, object type and numeric
 * ID, and converts it between a NetMessage, JAXB XML and plain Java objects. convertFromNetMessage
 * and convertToNetMessage read and write the same three keys. clone copies all three values into a
 * new instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FetchObjectField")
public class FetchObjectField extends NetMessageProxy<FetchObjectField> {
	public static final String MESSAGE_TYPE = "FetchObjectField";

	String m_fieldName = null;
	String m_objectType = null;
	/**
	 * Carried under the key and XML element "ObjectID", not "ID". It stays 0 until it is set or
	 * imported.
	 */
	int m_ID = 0;
	
	public FetchObjectField() {
		super();
	}

	public FetchObjectField(NetSession session) {
		super(session);
	}
	
	public static FetchObjectField factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FetchObjectField.class);
	}

	@XmlElement(name="FieldName")
	public String getFieldName() {
		return m_fieldName;
	}
	
	public void setFieldName(String newValue) {
		m_fieldName = newValue;
	}
	
	@XmlElement(name="ObjectType")
	public String getObjectType() {
		return m_objectType;
	}
	
	public void setObjectType(String newValue) {
		m_objectType = newValue;
	}
	
	@XmlElement(name="ObjectID")
	public int getObjectID() {
		return m_ID;
	}
	
	public void setObjectID(int newValue) {
		m_ID = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// The keys here must match the ones convertToNetMessage writes: FieldName, ObjectType and
		// ObjectID.
		m_fieldName = importObj.getString("FieldName");
		m_objectType = importObj.getString("ObjectType");
		m_ID = importObj.getInt("ObjectID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("FieldName", m_fieldName);
		exportObj.putString("ObjectType", m_objectType);
		exportObj.putInt("ObjectID", m_ID);
	}

	@Override
	public FetchObjectField clone() {
		// Strings are immutable and the ID is a primitive, so copying them with the setters fully
		// separates the clone from this object.
		FetchObjectField clone = new FetchObjectField();
		clone.setFieldName(this.getFieldName());
		clone.setObjectType(this.getObjectType());
		clone.setObjectID(this.getObjectID());
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("FieldName", m_fieldName)
				.append("ObjectType", m_objectType)
				.append("ObjectID", m_ID)
				.toString();
	}

}
