/*
 * Keeps an insertion-ordered map from string names to values in two parallel arrays, m_names and
 * m_values. Every mutator replaces both arrays together, so index i always pairs a name with its
 * value. Lookups scan in order, either exactly or ignoring case, and removal copies into arrays
 * one shorter.
 */
package com.mc.common;

public class Objecttable {
	public void Objecttable() {
	}

	/**
	 * keys() and values() return these arrays themselves, so callers get whichever array is
	 * current when they call.
	 */
	private String[] m_names = new String[0];
	private Object[] m_values = new Object[0];

	public String[] keys() {
		return m_names;
	}

	public Object[] values() {
		return m_values;
	}

	public Object elementAt(int index) {
		if (index < m_values.length)
			return m_values[index];
		return null;
	}

	public int size() {
		return m_names.length;
	}

	/**
	 * Each element is keyed by its own toString(), so two elements with equal strings end up as
	 * one entry holding the later element.
	 */
	public void put(Object[] objectSet) {
		if (objectSet != null) {
			for (int iObj = 0; iObj < objectSet.length; iObj++) {
				put(objectSet[iObj].toString(), objectSet[iObj]);
			}
		}
	}

	/**
	 * A null name is ignored. An existing name keeps its slot and only its value changes;
	 * otherwise both arrays grow by one and the pair is appended. For example, putting "b" into
	 * ["a"] gives ["a","b"].
	 */
	public void put(String name, Object value) {
		if (name != null) {
			int index = getIndex(name);
			if (index >= 0) {
				m_values[index] = value;
			} else {
				String[] newName = new String[m_names.length + 1];
				Object[] newValue = new Object[m_values.length + 1];
				int i = 0;
				for (i = 0; i < m_names.length; i++) {
					newName[i] = m_names[i];
					newValue[i] = m_values[i];
				}
				newName[i] = name;
				newValue[i] = value;
				m_values = newValue;
				m_names = newName;
			}
		}
	}

	public Object get(String name) {
		int index = getIndex(name);
		if (index >= 0)
			return m_values[index];
		return null;
	}

	public int getIndex(String name) {
		for (int i = 0; i < m_names.length; i++) {
			if (m_names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	public Object getIgnoreCase(String name) {
		int index = getIndexIgnoreCase(name);
		if (index >= 0)
			return m_values[index];
		return null;
	}

	public int getIndexIgnoreCase(String name) {
		for (int i = 0; i < m_names.length; i++) {
			if (m_names[i].equalsIgnoreCase(name)) {
				return i;
			}
		}
		return -1;
	}

	public void remove(String name) {
		removeIndex(getIndex(name));
	}

	public void removeIgnoreCase(String name) {
		removeIndex(getIndexIgnoreCase(name));
	}

	/**
	 * A negative index, such as the -1 from a failed lookup, does nothing. Entries after the index
	 * shift down one, so removing index 1 from [a,b,c] gives [a,c].
	 */
	public void removeIndex(int index) {
		if (index >= 0) {
			String[] newName = new String[m_names.length - 1];
			Object[] newValue = new Object[m_values.length - 1];
			for (int i = 0; i < newName.length; i++) {
				if (i >= index) {
					newName[i] = m_names[i + 1];
					newValue[i] = m_values[i + 1];
				} else {
					newName[i] = m_names[i];
					newValue[i] = m_values[i];
				}
			}
			m_names = newName;
			m_values = newValue;
		}

	}

	public void removeAll() {
		m_names = new String[0];
		m_values = new Object[0];
	}
}
