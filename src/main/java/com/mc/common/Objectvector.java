/*
 * Keeps an ordered list of non-null objects in one array. Each insert or removal replaces that
 * array with a copy one longer or shorter, so size() is always the array length. addElement and
 * insertElementAt refuse nulls, which lets indexOf call equals on every stored element.
 */
package com.mc.common;

public class Objectvector {
	public Objectvector() {
	}

	private Object[] m_values = new Object[0];

	/**
	 * Copies the input's element references one at a time through addElement, so the new vector
	 * shares the same objects but has its own array.
	 */
	public Objectvector(Objectvector input) {
		for (int i = 0; i < input.size(); i++) {
			addElement(input.elementAt(i));
		}
	}

	public Object[] values() {
		return m_values;
	}

	public int size() {
		return m_values.length;
	}

	public void addElement(Object value) {
		if (value != null) {
			Object[] newValue = new Object[m_values.length + 1];
			int i = 0;
			for (i = 0; i < m_values.length; i++) {
				newValue[i] = m_values[i];
			}
			newValue[i] = value;
			m_values = newValue;
		}
	}

	/**
	 * Accepts index 0 through size() inclusive, where size() appends. Inserting x at 1 into [a,b]
	 * gives [a,x,b]. A null value or an out-of-range index leaves the list unchanged.
	 */
	public void insertElementAt(Object value, int index) {
		if ((value != null) && (index >= 0) && (index <= m_values.length)) {
			Object[] newValue = new Object[m_values.length + 1];
			newValue[index] = value;
			int i = 0;
			for (i = 0; i < index; i++) {
				newValue[i] = m_values[i];
			}
			for (i = (index + 1); i < newValue.length; i++) {
				newValue[i] = m_values[i - 1];
			}
			m_values = newValue;
		}
	}

	public Object elementAt(int index) {
		if ((index >= 0) && (index < m_values.length)) {
			return m_values[index];
		}
		return null;
	}

	public boolean contains(Object value) {
		if (indexOf(value) >= 0) {
			return true;
		}
		return false;
	}

	public int indexOf(Object value) {
		if (value != null) {
			for (int i = 0; i < m_values.length; i++) {
				if (m_values[i].equals(value)) {
					return i;
				}
			}
		}
		return -1;
	}

	public void reset() {
		m_values = new Object[0];
	}

	public void clear() {
		m_values = new Object[0];
	}

	public void remove(Object value) {
		removeAt(indexOf(value));
	}

	/**
	 * Out-of-range indexes are ignored, including the -1 that remove gets from a failed indexOf.
	 */
	public void removeAt(int index) {
		if ((index >= 0) && (index < m_values.length)) {
			Object[] newValue = new Object[m_values.length - 1];
			for (int i = 0; i < newValue.length; i++) {
				if (i >= index) {
					newValue[i] = m_values[i + 1];
				} else {
					newValue[i] = m_values[i];
				}
			}
			m_values = newValue;
		}
	}

	protected Object clone() throws CloneNotSupportedException {
		Objectvector copy = new Objectvector();
		for (int i = 0; i < size(); i++) {
			copy.addElement(m_values[i]);
		}
		return copy;
	}

}
