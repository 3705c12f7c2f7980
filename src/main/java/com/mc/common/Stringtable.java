/*
 * Keeps an ordered set of string name/value pairs, each with a "true"/"false" text flag, in three
 * parallel arrays that always share one length and one index per entry. Lookups scan the names
 * linearly, either exactly or ignoring case. Adding a new name or removing one builds arrays one
 * slot larger or smaller and copies the entries across. Those arrays are taken from and returned
 * to static per-length pools shared by every instance, which cover lengths 0 to 10 only. The
 * entries can be streamed pair by pair to a MessageWriter or rendered as one XML element per
 * entry.
 */
package com.mc.common;

import com.mc.net.MessageWriter;

import java.io.IOException;
import java.util.Map;

public class Stringtable extends DataConvert {

	/**
	 * Entry names, which are never null because put ignores a null name; this lets getIndex call
	 * equals on each one.
	 */
	private String[] m_names = null;
	/**
	 * Values aligned with m_names by index; a value may be null.
	 */
	private String[] m_values = null;
	/**
	 * Per-entry flag stored as the text TRUE or FALSE, set only when a name is first added.
	 */
	private String[] m_Modified = null;
	
	private static final String TRUE = "true";
	private static final String FALSE = "false";

	/**
	 * Starts empty; the zero-length arrays come from the size-0 pool when one is available.
	 */
	public Stringtable() {
		m_names = getArray(0);
		m_values = getArray(0);
		m_Modified = getArray(0);
	}

	/**
	 * Copies every map entry through put, so each entry is flagged as not modified and the order
	 * follows the map's iteration order.
	 */
	public Stringtable(Map<String, String> sourceMap) {
		this();
		for (Map.Entry<String, String> entry : sourceMap.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	public boolean contains(String key) {
		return getIndex(key) >= 0;
	}

	/**
	 * Returns the table's own array, not a copy; a later put of a new name or a remove replaces
	 * it, and if its length is 10 or less the old array is cleared and may go back into the pool.
	 */
	public String[] keys() {
		return m_names;
	}

	public String[] values() {
		return m_values;
	}

	public String[] modifiedValues() {
		return m_Modified;
	}

	public int size() {
		return m_names.length;
	}
	
	@Override
	public void put(String name, String value) {
		put(name, value, false);
	}
	
	/**
	 * A null name is ignored. An existing name keeps its position and its modified flag and only
	 * gets the new value; a new name is appended at the end.
	 */
	public void put(String name, String value, boolean isModified) {
		if (name != null) {
			int index = getIndex(name);
			if (index >= 0) {
				m_values[index] = value;
			} else {
				// Example: with 2 entries, three arrays of length 3 are taken, indexes 0 and 1 are
				// copied, and the new entry goes at index 2, where the loop left i.
				String[] newName = getArray(m_names.length + 1);
				String[] newValue = getArray(m_values.length + 1);
				String[] newReportStatus = getArray(m_Modified.length + 1);
				int i;
				for (i=0; i<m_names.length; ++i) {
					newName[i] = m_names[i];
					newValue[i] = m_values[i];
					newReportStatus[i] = m_Modified[i];
				}
				newName[i] = name;
				newValue[i] = value;
				
				if (isModified) {
					newReportStatus[i] = TRUE;
				} else {
					newReportStatus[i] = FALSE;
				}
				
				// The old arrays are released only after their contents were copied, since
				// releasing clears them.
				releaseArray(m_names);
				releaseArray(m_values);
				releaseArray(m_Modified);
				
				m_values = newValue;
				m_names = newName;
				m_Modified = newReportStatus;
			}
		}
	}

	@Override
	public String get(String name) {
		int index = getIndex(name);
		if (index >= 0)
			return m_values[index];
		return null;
	}

	/**
	 * @param name
	 * @return if a value has been modified
	 */
	 public boolean getIsModified(String name) {
		// Returns false for an unknown name as well as for an entry that was added unflagged.
		int index = getIndex(name);
		if (index >= 0)
			return m_Modified[index].equals(TRUE);
		return false;
	}

	/**
	 * Linear scan returning the first exact match or -1; a null name never matches.
	 */
	public int getIndex(String name) {
		for (int i=0; i<m_names.length; ++i) {
			if (m_names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public String getIgnoreCase(String name) {
		int index = getIndexIgnoreCase(name);
		if (index >= 0)
			return m_values[index];
		return null;
	}

	/**
	 * Case-insensitive scan; put compares exactly, so names differing only in case can coexist,
	 * and the earliest one wins here.
	 */
	public int getIndexIgnoreCase(String name) {
		for (int i=0; i<m_names.length; ++i) {
			if (m_names[i].equalsIgnoreCase(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * An unknown name gives index -1, which removeIndex treats as no change.
	 */
	public void remove(String name) {
		removeIndex(getIndex(name));
	}

	public void removeIgnoreCase(String name) {
		removeIndex(getIndexIgnoreCase(name));
	}

	/**
	 * Example: removing index 1 from names a, b, c gives a, c, because slot 0 is copied as is and
	 * slot 1 takes the old slot 2.
	 */
	public void removeIndex(int index) {
		if (index >= 0) {
			String[] newName = getArray(m_names.length - 1);
			String[] newValue = getArray(m_values.length - 1);
			String[] newReportStatus = getArray(m_Modified.length - 1);
			
			for (int i=0; i<newName.length; ++i) {
				if (i >= index) {
					newName[i] = m_names[i + 1];
					newValue[i] = m_values[i + 1];
					newReportStatus[i] = m_Modified[i + 1];
				} else {
					newName[i] = m_names[i];
					newValue[i] = m_values[i];
					newReportStatus[i] = m_Modified[i];
				}
			}
			
			releaseArray(m_names);
			releaseArray(m_values);
			releaseArray(m_Modified);
			
			m_names = newName;
			m_values = newValue;
			m_Modified = newReportStatus;
		}
	}

	/**
	 * Write out the fields in a stringtable
	 */
	public void write(MessageWriter writer) {
		// Each entry goes out as two writeString calls, name then value, both trimmed; entries
		// with a null value are skipped entirely. An IOException on one entry is printed and the
		// loop moves on to the next entry.
		for (int iString = 0; iString < m_names.length; ++iString) {
			String name = m_names[iString];
			String value = m_values[iString];
			
			// TODO:  What to do with null values???
			if (value != null) {
				if (name != null) name = name.trim();
				value = value.trim();
				try {
					writer.writeString(name);
					writer.writeString(value);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Write out the fields in a stringtable as XML into the buffer
	 * @return The number of characters appended to the buffer
	 */
	public int getXML(StringBuffer buffer, int indent) {
		// Recorded so that the count returned at the end covers only what this call appended.
		int origLen = buffer.length();
				
		for (int iString = 0; iString < m_names.length; ++iString) {
			String name = m_names[iString];
			String value = m_values[iString];
			
			// TODO:  What to do with null values???
			if (value != null) {
				if (name != null) name = name.trim();
				value = value.trim();
				// One tab per indent level goes before each element.
				for (int tab = 0; tab < indent; ++tab) {
					buffer.append('\t');
				}
				
				buffer.append('<').append(name).append('>');
				
				// Set a flag to see if we need to wrap this guy in CDATA or not.
				boolean encodeCdata = false;
				int valueSize = value.length();
				char[] val = value.toCharArray();
				
				// Loop and see if we have any characters that need some special handling???
				for (int iChar = 0; iChar < valueSize; ++iChar) {
					char currChar = val[iChar];
					if (currChar == '<') {
						encodeCdata = true;
						break;
					} else if (currChar == '&') {
						encodeCdata = true;
						break;
					} else if (currChar == ']' && iChar < (valueSize - 2) && val[iChar + 1] == ']' && val[iChar + 2] == '>') {
						encodeCdata = true;
						break;
					} else if (currChar > 255) {		// Character outside Latin-1
						encodeCdata = true;
						break;
					}
				}
				
				// Go ahead and do some output
				if (encodeCdata) buffer.append("<![CDATA[");
				
				// Loop and see if we have any characters that need some special handling???
				for (int iChar = 0; iChar < valueSize; ++iChar) {
					char currChar = val[iChar];
					if (currChar == '<') {
						buffer.append("&lt;");
					} else if (currChar == '&') {
						buffer.append("&amp;");
					} else if (currChar == ']' && iChar < (valueSize - 2) && val[iChar + 1] == ']' && val[iChar + 2] == '>') {
						buffer.append("]]&gt;");
						// Skips the two chars already written as "]]&gt;".
						iChar += 2;
					} else {
						buffer.append(currChar);
					}
				}
				
				// Go ahead and do some output
				if (encodeCdata) buffer.append("]]>");
				
				buffer.append("</").append(name).append('>').append("\r\n");
			} else {
				if (name != null) name = name.trim();
				for (int tab = 0; tab < indent; ++tab) {
					buffer.append('\t');
				}
				
				buffer.append('<').append(name).append('>').append("</").append(name).append('>').append("\r\n");
			}
		}
				
		return buffer.length() - origLen;
	}
	
	//****************************************************************************
	private static final int CACHE_SIZE = 100;

	/**
	 * Each s_useN counts how many arrays of length N sit in s_cacheN, which is used as a stack of
	 * at most CACHE_SIZE entries; each pair is guarded by locking its cache array.
	 */
	static int s_use0 = 0;
	static String[][] s_cache0 = new String[CACHE_SIZE][];
	static int s_use1 = 0;
	static String[][] s_cache1 = new String[CACHE_SIZE][];
	static int s_use2 = 0;
	static String[][] s_cache2 = new String[CACHE_SIZE][];
	static int s_use3 = 0;
	static String[][] s_cache3 = new String[CACHE_SIZE][];
	static int s_use4 = 0;
	static String[][] s_cache4 = new String[CACHE_SIZE][];
	static int s_use5 = 0;
	static String[][] s_cache5 = new String[CACHE_SIZE][];
	static int s_use6 = 0;
	static String[][] s_cache6 = new String[CACHE_SIZE][];
	static int s_use7 = 0;
	static String[][] s_cache7 = new String[CACHE_SIZE][];
	static int s_use8 = 0;
	static String[][] s_cache8 = new String[CACHE_SIZE][];
	static int s_use9 = 0;
	static String[][] s_cache9 = new String[CACHE_SIZE][];
	static int s_use10 = 0;
	static String[][] s_cache10 = new String[CACHE_SIZE][];
	//****************************************************************************
	private String[] getArray(int size) {
		String[] retString = null;
		switch (size) {
			case 0: {
				synchronized (s_cache0) {
					if (s_use0 > 0) {
						retString = s_cache0[--s_use0];
						s_cache0[s_use0] = null;
					}
				}
				break;
			}
			case 1: {
				synchronized (s_cache1) {
					if (s_use1 > 0) {
						retString = s_cache1[--s_use1];
						s_cache1[s_use1] = null;
					}
				}
				break;
			}
			case 2: {
				synchronized (s_cache2) {
					if (s_use2 > 0) {
						retString = s_cache2[--s_use2];
						s_cache2[s_use2] = null;
					}
				}
				break;
			}	
			case 3: {
				synchronized (s_cache3) {
					if (s_use3 > 0) {
						retString = s_cache3[--s_use3];
						s_cache3[s_use3] = null;
					}
				}
				break;
			}
			case 4: {
				synchronized (s_cache4) {
					if (s_use4 > 0) {
						retString = s_cache4[--s_use4];
						s_cache4[s_use4] = null;
					}
				}
				break;
			}
			case 5: {
				synchronized (s_cache5) {
					if (s_use5 > 0) {
						retString = s_cache5[--s_use5];
						s_cache5[s_use5] = null;
					}
				}
				break;
			}
			case 6: {
				synchronized (s_cache6) {
					if (s_use6 > 0) {
						retString = s_cache6[--s_use6];
						s_cache6[s_use6] = null;
					}
				}
				break;
			}
			case 7: {
				synchronized (s_cache7) {
					if (s_use7 > 0) {
						retString = s_cache7[--s_use7];
						s_cache7[s_use7] = null;
					}
				}
				break;
			}
			case 8: {
				synchronized (s_cache8) {
					if (s_use8 > 0) {
						retString = s_cache8[--s_use8];
						s_cache8[s_use8] = null;
					}
				}
				break;
			}
			case 9: {
				synchronized (s_cache9) {
					if (s_use9 > 0) {
						retString = s_cache9[--s_use9];
						s_cache9[s_use9] = null;
					}
				}
				break;
			}
			case 10: {
				synchronized (s_cache10) {
					if (s_use10 > 0) {
						retString = s_cache10[--s_use10];
						s_cache10[s_use10] = null;
					}
				}
				break;
			}
		}
		if (retString == null) {
			// Nothing cached for this size, allocate a new array
			retString = new String[size];
		}
		
		return retString;
	}
	
	/**
	 * Clears the array's elements and pushes it onto the pool for its length if that pool has
	 * room; a full pool still clears the array, and arrays longer than 10 are neither cleared nor
	 * pooled.
	 */
	private void releaseArray(String[] inString) {
		switch (inString.length) {
			case 0: {
				synchronized (s_cache0) {
					if (s_use0 < CACHE_SIZE) {
						s_cache0[s_use0++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 1: {
				synchronized (s_cache1) {
					if (s_use1 < CACHE_SIZE) {
						s_cache1[s_use1++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 2: {
				synchronized (s_cache2) {
					if (s_use2 < CACHE_SIZE) {
						s_cache2[s_use2++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 3: {
				synchronized (s_cache3) {
					if (s_use3 < CACHE_SIZE) {
						s_cache3[s_use3++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 4: {
				synchronized (s_cache4) {
					if (s_use4 < CACHE_SIZE) {
						s_cache4[s_use4++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 5: {
				synchronized (s_cache5) {
					if (s_use5 < CACHE_SIZE) {
						s_cache5[s_use5++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 6: {
				synchronized (s_cache6) {
					if (s_use6 < CACHE_SIZE) {
						s_cache6[s_use6++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 7: {
				synchronized (s_cache7) {
					if (s_use7 < CACHE_SIZE) {
						s_cache7[s_use7++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 8: {
				synchronized (s_cache8) {
					if (s_use8 < CACHE_SIZE) {
						s_cache8[s_use8++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 9: {
				synchronized (s_cache9) {
					if (s_use9 < CACHE_SIZE) {
						s_cache9[s_use9++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
			case 10: {
				synchronized (s_cache10) {
					if (s_use10 < CACHE_SIZE) {
						s_cache10[s_use10++] = inString;
					}
					// Clear out the strings
					for (int iStr=0; iStr<inString.length; ++iStr) {
						inString[iStr] = null;
					}
				}
				break;
			}
		}
	}
}
