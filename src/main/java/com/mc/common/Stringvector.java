/*
 * Holds an ordered list of strings in an array that is replaced by a new copy on every add and
 * remove, with helpers that store ints and booleans as text and convert the list to and from a
 * comma-separated string.
 */
package com.mc.common;

public class Stringvector {
	
	private String[] m_values = new String[0];

	public Stringvector() {
	}
	
	public String[] values() { return m_values; }
	
	public int size() { return m_values.length; }
	
	public void clear() { m_values = new String[0]; }

	/**
	 * A null value is ignored, so it never enters the list.
	 */
	public void addElement(String value) {
		if (value != null) {
			String[] newValue = new String[m_values.length + 1];
			int i;
			for (i=0; i<m_values.length; ++i) {
				newValue[i] = m_values[i];
			}
			newValue[i] = value;
			m_values = newValue;
		}
	}
	
	public String elementAt(int index) {
		if (index >= 0 && index < m_values.length) {
			return m_values[index];
		}
		return null;
	}

	public void removeAt(int index) {
		if (index >= 0 && index < m_values.length) {
			String[] newValue = new String[m_values.length - 1];
			for (int i=0; i<newValue.length; ++i) {
				if (i >= index) {
					newValue[i] = m_values[i + 1];
				} else {
					newValue[i] = m_values[i];
				}
			}
			m_values = newValue;
		}
	}
	
	public void addElementInt(int variableValue) {
		addElement(Integer.toString(variableValue));
	}
	
	public void addElementBool(boolean variableValue) {
		addElement(Boolean.toString(variableValue));
	}
	
	/**
	 * Returns 0 for an index out of range or for text that is not an integer.
	 */
	public int elementAtInt(int index) {
		String strValue = elementAt(index);
		int intValue = 0;
		if (strValue != null) {
			try {
				intValue = Integer.parseInt(strValue);
			} catch (NumberFormatException ex) { intValue = 0; }
		}
		return intValue;
	}
	
	public boolean elementAtBool(int index) {
		String strValue = elementAt(index);
		if (strValue != null && strValue.equalsIgnoreCase("true")) return true;
		else return false;
	}

	/**
	 * A null argument throws NullPointerException; String.split drops trailing empty fields, so
	 * "a,,b," gives a, an empty string, and b.
	 */
	public void fromString(String commaStr) {
		if (commaStr.equals("")) {
			m_values = new String[0];
		} else {
			m_values = commaStr.split(",");
		}
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		for (int iStr=0; iStr<m_values.length; ++iStr) {
			if (iStr > 0) buff.append(",");
			buff.append(m_values[iStr]);
		}
		return buff.toString();
	}
}
