/*
 * Carries a feature request as a "FeatureRequestEmail" message: an admin email address, a user
 * name, the feature, user comments and an integer automation email type. convertFromNetMessage and
 * convertToNetMessage read and write each value under a fixed key. clone and toString copy and
 * print the same five values.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FeatureRequestEmail")
public class FeatureRequestEmail
	extends NetMessageProxy<FeatureRequestEmail> {

	
	public static final String MESSAGE_TYPE = "FeatureRequestEmail";
	
	
	/**
	 * The strings start null and the type starts at 0 until they are set or imported.
	 */
	String m_accountAdminEmail = null;
	String m_userName = null;
	String m_feature = null;
	/**
	 * This field is exposed as getComments/setComments and travels under the key "Comments" in
	 * both directions.
	 */
	String m_userComments = null;
	int m_autoEmailType = 0;
	
	
	public FeatureRequestEmail() {
		super();
	}
	
	public FeatureRequestEmail(NetSession session) {
		super(session);
	}
	
	public static FeatureRequestEmail factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, FeatureRequestEmail.class);
	}
	
	
	@XmlElement(name = "AccountAdminEmail")
	public String getAccountAdminEmail() {
		return m_accountAdminEmail;
	}
	public void setAccountAdminEmail(String newValue) {
		m_accountAdminEmail = newValue;
	}
	
	
	@XmlElement(name = "UserName")
	public String getUserName() {
		return m_userName;
	}
	public void setUserName(String newValue) {
		m_userName = newValue;
	}
	
	
	@XmlElement(name = "Feature")
	public String getFeature() {
		return m_feature;
	}
	public void setFeature(String newValue) {
		m_feature = newValue;
	}
	
	
	/**
	 * The XML element name and the message key are both "Comments", not the field's own name.
	 */
	@XmlElement(name = "Comments")
	public String getComments() {
		return m_userComments;
	}
	public void setComments(String newValue) {
		m_userComments = newValue;
	}
	
	
	/**
	 * "AutomationEmailType" is used for both the XML element and the message key; the int is
	 * passed through unchecked.
	 */
	@XmlElement(name = "AutomationEmailType")
	public int getAutomationEmailType() {
		return m_autoEmailType;
	}
	public void setAutomationEmailType(int newValue) {
		m_autoEmailType = newValue;
	}
	
	
	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		
		// Each read replaces the current value with what the message holds under that key.
		m_accountAdminEmail = importObj.getString("AccountAdminEmail");
		m_userName = importObj.getString("UserName");
		m_feature = importObj.getString("Feature");
		m_userComments = importObj.getString("Comments");
		m_autoEmailType = importObj.getInt("AutomationEmailType");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		
		// Writes the same five keys that convertFromNetMessage reads, so a round trip through one
		// message keeps every value.
		exportObj.putString("AccountAdminEmail", m_accountAdminEmail);
		exportObj.putString("UserName", m_userName);
		exportObj.putString("Feature", m_feature);
		exportObj.putString("Comments", m_userComments);
		exportObj.putInt("AutomationEmailType", m_autoEmailType);
	}
	
	
	@Override
	public FeatureRequestEmail clone() {
		
		// The copy is built with the no-argument constructor and gets the five values; the strings
		// are shared references, and String is immutable in Java.
		FeatureRequestEmail clone = new FeatureRequestEmail();
		
		clone.setAccountAdminEmail(getAccountAdminEmail());
		clone.setUserName(getUserName());
		clone.setFeature(getFeature());
		clone.setComments(getComments());
		clone.setAutomationEmailType(getAutomationEmailType());
		
		return clone;
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("AccountAdminEmail", m_accountAdminEmail)
				.append("UserName", m_userName)
				.append("Feature", m_feature)
				.append("Comments", m_userComments)
				.append("AutomationEmailType", m_autoEmailType)
				.toString());
	}
}
