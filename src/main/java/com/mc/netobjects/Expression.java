/*
 * A feature ID with operator, value and condition strings, mapped to an "Expression" entry of a
 * NetMessage. The strings are kept as opaque text: the shown code neither parses nor checks them.
 * An instance is bound to an entry at construction from a parent message or by fromNetObject.
 * toNetObject fills that entry once and later appends new entries. clone and fromExpression copy
 * values only.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "Expression")
public class Expression {
	NetObject m_netObject = null;
	int m_featureID = 0;
	String m_operator = null;
	String m_value = null;
	/**
	 * Null until set; null is passed to putString as it is.
	 */
	String m_condition = null;
	
	public Expression() {
	}

    public Expression(NetMessage parentMessage) {
    	if (parentMessage != null) {
    		// A null parent leaves the object unbound, so export grows its own entry.
    		m_netObject = parentMessage.growNetObjects("Expression");
    	}
    }

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "FeatureID")
	public int getFeatureID() {
		return m_featureID;
	}

	public void setFeatureID(int newValue) {
		m_featureID = newValue;
	}

	@XmlElement(name = "Operator")
	public String getOperator() {
		return m_operator;
	}

	public void setOperator(String newValue) {
		m_operator = newValue;
	}

	@XmlElement(name = "Value")
	public String getValue() {
		return m_value;
	}

	public void setValue(String newValue) {
		m_value = newValue;
	}

	@XmlElement(name = "Condition")
	public String getCondition() {
		return m_condition;
	}

	public void setCondition(String newValue) {
		m_condition = newValue;
	}
	
	/**
	 * Copies the four values but keeps this object's own binding, so its next export writes where
	 * it already would.
	 */
	public void fromExpression(Expression srcObject) {
		m_featureID = srcObject.m_featureID;
		m_operator = srcObject.m_operator;
		m_value = srcObject.m_value;
		m_condition = srcObject.m_condition;
	}

	public void fromNetObject(NetObject importObj) {
		// Keeping the imported entry means the next toNetObject writes the values back into it in
		// place instead of appending a duplicate.
		m_netObject = importObj;
		m_featureID = importObj.getInt("FeatureID");
		m_operator = importObj.getString("Operator");
		m_value = importObj.getString("Value");
		m_condition = importObj.getString("Condition");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// This clears the binding, so a second export appends a new entry to parentMessage.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("Expression");
		}
		// These keys must stay the same as those read in fromNetObject for a round trip to work.
		exportObj.putInt("FeatureID", m_featureID);
		exportObj.putString("Operator", m_operator);
		exportObj.putString("Value", m_value);
		exportObj.putString("Condition", m_condition);
	}

	@Override
	public Expression clone() {
		// The no-argument constructor leaves the clone unbound to any message entry.
		Expression clone = new Expression();
		clone.setFeatureID(getFeatureID());
		clone.setOperator(getOperator());
		clone.setValue(getValue());
		clone.setCondition(getCondition());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("FeatureID", m_featureID)
			.append("Operator", m_operator)
			.append("Value", m_value)
			.append("Condition", m_condition)
			.toString();
	}
}
