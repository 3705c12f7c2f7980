package com.mc.codegen;

import com.mc.common.DataNode;
import com.mc.common.ParserException;
import com.mc.common.Stringtable;

/**
 * The stack frame is a context data structure that keeps track of various context data that 
 * are in flight with a code generation function. 
 *
 */
public class StackFrame {
	/**
	 * Frames form a chain toward the root, and lookups walk outward through m_parent. Names and
	 * values are parallel arrays of equal length, and both are null until the first variable is
	 * added.
	 */
	private StackFrame m_parent = null;
	private String m_contextName = null;
	private DataNode m_contextData = null;
	private String[] m_variableNames = null;
	private CompoundString[] m_variableValues = null;
	
	/**
	 * Primary constructor
	 */
	public StackFrame(DataNode contextData) {
		m_parent = null;
		m_contextData = contextData;
		m_contextName = "root";
	}

	/**
	 * Constructor does a push operation on an existing parent stack.  This is used by
	 * functions that need to push context data onto the stack for the duration of the
	 * call.
	 * 
	 * @param parent
	 */
	public StackFrame(StackFrame parent) {
		// A plain push has no context name, so findContext always skips this frame and defers to
		// the parent.
		m_parent = parent;
	}

	/**
	 * This constructor does a push operation on an existing parent stack.  This constructor specifies
	 * an actual context to push, such as a for loop pushing a new data context.
	 * @param parent
	 */
	public StackFrame(StackFrame parent, String contextName, DataNode contextData) {
		m_parent = parent;
		m_contextData = contextData;
		m_contextName = contextName;
	}

	public void addVariables(Stringtable table) throws ParserException {
		addVariables(table.keys(), table.values());
	}
	
	/**
	 * Adds a set of variables at one time
	 * @param names
	 * @param values
	 */
	public void addVariables(String[] names, String[] values) throws ParserException {
		// names and values are paired by index, so values must be at least as long as names.
		for(int i = 0; i < names.length; i++) {
			addVariable(names[i], values[i]);
		}
	}

	/**
	 * Adds a new local variable to the current stack level, intended to be used for 
	 * function return parameters, param keywords or for and for_each keywords.
	 * 
	 * @param name
	 * @param value
	 */
	public void addVariable(String name, String value) throws ParserException {
		// A null name is ignored. A name already in this frame is overwritten in place. A name
		// that exists only in a parent frame gets a new local that shadows it.
		if (name != null) {
			boolean foundName = false;
			if (m_variableNames != null) {
				for(int i = 0; i < m_variableNames.length; i++) {
					if (name.equals(m_variableNames[i])) {
						m_variableValues[i] = new CompoundString(value);
						foundName = true;
						break;
					}
				}
			}

			if (foundName == false) {
				if (m_variableNames != null) {
					String[] oldNames = m_variableNames;
					CompoundString[] oldValues = m_variableValues;
					// The arrays grow by one per new name, so adding n variables copies on the
					// order of n squared entries.
					m_variableNames = new String[oldNames.length + 1];
					m_variableValues = new CompoundString[oldValues.length + 1];
					for(int i = 0; i < oldNames.length; i++) {
						m_variableNames[i] = oldNames[i];
						m_variableValues[i] = oldValues[i];
					}
				}
				else {
					m_variableNames = new String[1];
					m_variableValues = new CompoundString[1];
				}
				
				m_variableNames[m_variableNames.length - 1] = new String(name);
				m_variableValues[m_variableValues.length - 1] = new CompoundString(value);
			}
		}
	}

	/**
	 * Removes the last inserted level.  If there is no lower level, this returns itself to make sure 
	 * that the parent stack frame is always valid.
	 * @return the next lower level in the stack frame
	 */
	public StackFrame pop() {
		// Popping the root returns the root itself, so callers never receive null.
		if (m_parent != null) {
			return m_parent;
		}
		else {
			return this;
		}
	}

	/**
	 * @return the top of the stack, used to get the original data context.
	 */
	public StackFrame getRootFrame() {
		StackFrame rootFrame = this;
		while(rootFrame.m_parent != null) rootFrame = rootFrame.m_parent;
		return rootFrame;
	}
	
	/**
	 * Finds a data context, such as a "root" level data structure, or a data structure created with 
	 * a for_each operation.
	 * 
	 * @param contextName the name of the data context
	 * @return the data context
	 */
	public DataNode findContext(String contextName) {
		if ( (m_contextName != null) && (m_contextName.equals(contextName)) ) {
			return m_contextData;
		}
		else if (m_parent != null) {
			return m_parent.findContext(contextName);
		}
		else {
			return null;
		}
	}

	/**
	 * Finds a variable in the current or parent stack frames.  Local variables
	 * override other variables that are further down in the stack.
	 * 
	 * @param variableName
	 * @return the variable, or null if it is not found
	 */
	public CompoundString findVariable(String variableName) {
		CompoundString returnValue = null;

		if (m_variableNames != null) {
			// Step thru all local variables, even through they are in a linear array, we search them backwards,
			// so newer, more nested context data with the same name override old, uninitialized nested data.
			for(int i = m_variableNames.length - 1; i >= 0; i--) {
				if (m_variableNames[i].equals(variableName)) {
					returnValue = m_variableValues[i];
					break;
				}
			}
		}

		// A name not found locally is searched in the parent, so the nearest frame that has it
		// wins.
		if ( (returnValue == null) && (m_parent != null) ) {
			returnValue = m_parent.findVariable(variableName);
		}

		return returnValue; 
	}
	
	/**
	 * Finds a local or global variable and returns it, typically in string format.  If no
	 * variable is found, it returns an empty string.  This simplifies logic that would
	 * otherwise check for null.
	 * 
	 * @param variableName
	 * @return the value of the variable, or an empty string.
	 */
	public String findString(String variableName) throws ParserException {
		CompoundString returnValue = findVariable(variableName);
		if (returnValue != null) {
			// The value is evaluated against this frame, so variables inside it resolve with the
			// caller's locals in scope.
			return returnValue.evaluate(this);
		}
		else {
			return "";
		}
	}

	/**
	 * Finds a local or global variable and returns it as an integer.  If no
	 * variable is found, or its value is not a number, it returns 0.
	 * 
	 * @param variableName
	 * @return the value of the variable, or 0.
	 */
	public int findInt(String variableName) throws ParserException {
		CompoundString returnValue = findVariable(variableName);
		if (returnValue != null) {
			int returnInt = 0;
			try {
				// Non-numeric text gives 0. So does a number outside int range, because parseInt
				// throws NumberFormatException for it.
				returnInt = Integer.parseInt(returnValue.evaluate(this));
			}
			catch(NumberFormatException ex) {
				returnInt = 0;
			}
			return returnInt;
		}
		else {
			return 0;
		}
	}
}
