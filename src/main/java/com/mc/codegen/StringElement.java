package com.mc.codegen;

import com.mc.common.ParserException;

import java.util.Map;

/**
 * This is a wrapper for a single data element that can persist in a CompoundString.  The type
 * determines if the string is used as-is, or used as the parameter to get a variable value
 * from the source data.
 * 
 */
public class StringElement {
	/**
	 * Only TYPE_VARIABLE is evaluated; every other type outputs its raw text.
	 */
	public static final int TYPE_TEXT = 0;
	public static final int TYPE_QUOTE_START = 1;
	public static final int TYPE_QUOTE_END = 2;
	public static final int TYPE_COMMENT_START = 3;
	public static final int TYPE_COMMENT_END = 4;
	public static final int TYPE_VARIABLE = 5;
	
	private String m_element = null;
	private int m_elementType = TYPE_TEXT;
	private StringVariable m_variableData = null;
	
	/**
	 * Public constructor.
	 * @param elementType
	 */
	public StringElement(int elementType, String line, int start, int end) throws ParserException {
		m_elementType = elementType;
		// An end at or past the line length means up to the end of the line, so callers can pass
		// an open-ended end.
		if (end >= line.length()) {
			m_element = line.substring(start);
		}
		else {
			m_element = line.substring(start, end);
		}
		// The variable is parsed once here, so a malformed variable raises ParserException when
		// the line is built rather than when it is evaluated.
		if (m_elementType == TYPE_VARIABLE) {
			m_variableData = new StringVariable(m_element);
		}
	}

	public int getType() {
		return m_elementType;
	}
	
	/**
	 * @return getter the raw element
	 */
	public String getElement() {
		return m_element;
	}
	
	/**
	 * @return the version of the element to use for generated code output.  Variables are evaluated and returned.
	 */
	public String evaluate(StackFrame topOfStack) throws ParserException {
		if ( (m_elementType == TYPE_VARIABLE) && (m_variableData != null) ) {
			return m_variableData.evaluate(topOfStack);
		}
		else {
			return m_element;
		}
	}

	/**
	 * @return the version of the element to use for generated code output.  Variables are evaluated and returned.
	 */
	public String evaluate(Map<String, String>variables, int depth) throws ParserException {
		if ( (m_elementType == TYPE_VARIABLE) && (m_variableData != null) ) {
			return m_variableData.evaluate(variables, depth);
		}
		else {
			return m_element;
		}
	}
}
