package com.mc.codegen;

import com.mc.common.DataNode;
import com.mc.common.ParserException;

import java.util.Map;

/**
 * A string variable is a string that has raw text, pointing to a specific section 
 * of the xml source data file.  Brackets hold lookup values into the parsed data,
 * allowing for variable lookups, such as elements.element[get="_serial_id"].value, where
 * the "_serial_id" portion of the variable is either defined elsewhere or is a fixed
 * quoted value.
 * 
 *   root_name.sub_node_name[get="_lookup_value"].leaf_name
 *   
 * For example, root_name can be the name of a machine, sub_node_name is an array of
 * I/O devices, and leaf_name is a data point for each of the devices.
 * 
 * Zero or more bracketed lookups are allowed.
 * 
 * If there is no root name, then this is a simple element variable lookup, and will get
 * it from the function's local variable table.
 * 
 */
public class StringVariable {
	/**
	 * For a.b[x].c, the root is a, the subnode is b with lookup x, and the leaf is c. Subnode
	 * names and lookups are parallel arrays, and a subnode without brackets has a null lookup.
	 */
	private String m_originalVariable = null;
	private String m_rootName = null;
	private String[] m_subnodeName = null;
	private CompoundString[] m_subnodeLookup = null;
	private String m_leafName = null;
	
	// Nesting depth of stack-based evaluations on the current thread.
	private static final ThreadLocal<int[]> s_evalDepth = new ThreadLocal<int[]>() {
		@Override
		protected int[] initialValue() {
			return new int[1];
		}
	};
	
	/**
	 * Constructs a new variable.  
	 * 
	 * @param variable
	 */
	public StringVariable(String variable) throws ParserException {
		m_originalVariable = variable;
		// This is the bracket depth. Only top-level brackets and dots split the variable, so
		// brackets and dots nested inside a lookup stay part of it.
		int inParen = 0;
		
		int lastStart = 0;
		// Scan through the string, looking for root and leaf names.  The "." separates
		// multiple sources.  Any brackets after a name are lookup values for the last
		// subnode name.  If there is no root name, then we look in the local
		// variable table and return that instead.
		int charIndex;
		for(charIndex = 0; charIndex < variable.length(); charIndex++) {
			char currChar = variable.charAt(charIndex);
			
			if (currChar == '[') {
				if (inParen == 0) {
					if (m_rootName != null) {
						String name = variable.substring(lastStart, charIndex);
						lastStart = charIndex + 1;
						addSubnodeName(name);
					}
					else {
						throw new ParserException("Badly formatted variable, found parent " +
								"without root name for (" + variable + ").");
					}
				}
				inParen++;
			}
			else if (currChar == ']') {
				inParen--;
				if (inParen == 0) {
					String lookup = variable.substring(lastStart, charIndex);
					// Skip the separator that follows the closing bracket
					charIndex++;
					lastStart = charIndex + 1;
					addSubnodeLookup(lookup);
				}
			}
			// Outside brackets, a "." ends the root name or a subnode name.
			else if (inParen == 0) {
				if (currChar == '.') {
					String name = variable.substring(lastStart, charIndex);
					lastStart = charIndex + 1;
					if (m_rootName == null) {
						m_rootName = name;
					}
					else {
						addSubnodeName(name);
					}
				}
			}
		}
		
		// An empty variable, or one ending in '.' or in a bracketed lookup, has no leaf and is
		// rejected. For example, a. and a.b[x] both fail here.
		if (inParen != 0) {
			throw new ParserException("Mismatched number of parenthesis in variable (" + m_originalVariable + ")");
		}
		else if (lastStart < charIndex) {
			m_leafName = variable.substring(lastStart);
		}
		else {
			throw new ParserException("Did not find any leaf variable data parsing variable (" + m_originalVariable + ")");
		}
	}

	private void addSubnodeName(String subnodeName) {
		String[] oldName = m_subnodeName;
		CompoundString[] oldLookup = m_subnodeLookup;
		int oldSize = 0;
		if (oldName != null) oldSize = oldName.length;
		m_subnodeName = new String[oldSize + 1];
		m_subnodeLookup = new CompoundString[oldSize + 1];
		for(int i = 0; i < oldSize; i++) {
			m_subnodeName[i] = oldName[i];
			m_subnodeLookup[i] = oldLookup[i];
		}
		m_subnodeName[oldSize] = subnodeName;
		m_subnodeLookup[oldSize] = null;
	}
	
	/**
	 * Attaches the lookup to the most recently added subnode, which the '[' branch always adds
	 * first. Double quotes around the whole lookup are stripped, so "x" becomes x.
	 */
	private void addSubnodeLookup(String subnodeLookup) throws ParserException {
		// Remove any quotes that might be in the lookup string
		if ( (subnodeLookup.charAt(0) == '"') && (subnodeLookup.charAt(subnodeLookup.length()-1) == '"') ) {
			subnodeLookup = subnodeLookup.substring(1, subnodeLookup.length() - 1);
		}
		m_subnodeLookup[m_subnodeLookup.length - 1] = new CompoundString(subnodeLookup);
	}
	
	/**
	 * Takes the existing variable and returns the actual value, as defined in the local and global variables.
	 */
	public String evaluate(StackFrame topOfStack) throws ParserException {
		if (m_rootName != null) {
			// Starts as a single context. Subnode navigation may widen it to many matching nodes.
			DataNode[] contextData = new DataNode[1];
			contextData[0] = topOfStack.findContext(m_rootName);
			if (contextData[0] == null) {
				throw new ParserException("Data context (" + m_rootName + ") could not be found for variable " + m_originalVariable + ".");
			}
			// Navigate though all nested subnodes
			if (m_subnodeName != null) {
				// Lookups are evaluated on every call, so they follow the current stack variables.
				// The resulting array stays aligned with m_subnodeName.
				contextData = contextData[0].findAllChildren(m_subnodeName, evaluateLookup(topOfStack));
			}
		
			// Grab the leaf value from the variable, and return it.  If it is another variable evaluate it now.  This allows 
			// you to have user generated strings in the original xml file that contain these variables.
			StringBuffer resultBuffer = new StringBuffer();
			for(int iData = 0; iData < contextData.length; iData++) {
				// A node without the leaf contributes an empty entry. Values from several nodes
				// are joined with ", ", for example 1, , 3.
				String thisValue = contextData[iData].getString(m_leafName);
				if (thisValue != null) {
					CompoundString variable = new CompoundString(thisValue);
					thisValue = evaluateNested(variable, topOfStack); // Recursive call in case it returned another variable
				}
				else {
					thisValue = "";
				}
				if (iData > 0) resultBuffer.append(", ");
				resultBuffer.append(thisValue);
			}

			return resultBuffer.toString();
		}
		// No root name means this is a simple local variable lookup.
		else {
			// With no root, the whole text is a variable name resolved through this frame and its
			// outer frames.
			CompoundString leaf = topOfStack.findVariable(m_leafName);
			if (leaf == null) {
				throw new ParserException("Variable (" + m_leafName + ") could not be found.");
			}
			return evaluateNested(leaf, topOfStack);
		}
	}
	
	/**
	 * Evaluates the variable without a stack.  Only the leaf name is looked up in the
	 * given variable map, and its value is evaluated in turn.
	 *
	 * @param variables the hash of all known variables
	 * @param depth the nesting depth of this call
	 * @return the fully evaluated string
	 * @throws ParserException
	 */
	public String evaluate(Map<String, String> variables, int depth) throws ParserException {
		// Each nested value is evaluated at depth+1, so a variable whose value refers back to
		// itself fails here instead of recursing without end.
		if (depth > 20) {
			throw new ParserException("Could not evaluate variable (" + m_leafName + ").  It seems to endlessly evaluate to another variable.");
		}
		// Look up the leaf name and evaluate any variables nested in its value
		String leafValue = variables.get(m_leafName);
		if (leafValue != null) {
			CompoundString nestedValue = new CompoundString(leafValue);
			return nestedValue.evaluate(variables, depth+1);
		}
		else {
			throw new ParserException("Variable (" + m_leafName + ") was not found.  It should be set to some value.");
		}
	}


	/**
	 * Evaluates a nested value against the stack, failing once the nesting gets too deep.
	 */
	private String evaluateNested(CompoundString value, StackFrame topOfStack) throws ParserException {
		int[] depth = s_evalDepth.get();
		if (depth[0] > 20) {
			throw new ParserException("Could not evaluate variable (" + m_leafName + ").  It seems to endlessly evaluate to another variable.");
		}
		depth[0]++;
		try {
			return value.evaluate(topOfStack);
		}
		finally {
			depth[0]--;
		}
	}

	/**
	 * Returns one entry per subnode, with null where a subnode had no bracketed lookup. Returns
	 * null when no subnodes were added.
	 */
	private String[] evaluateLookup(StackFrame topOfStack) throws ParserException {
		if (m_subnodeLookup != null) {
			String[] evalResults = new String[m_subnodeLookup.length];
			for(int iString = 0; iString < m_subnodeLookup.length; iString++) {
				if (m_subnodeLookup[iString] != null) {
					evalResults[iString] = m_subnodeLookup[iString].evaluate(topOfStack);
				}
				else {
					evalResults[iString] = null;
				}
			}
			return evalResults;
		}
		return null;
	}
}
