package com.mc.common;

import com.mc.net.MessageReader;
import com.mc.net.MessageWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Tree node with a category, an optional name and a table of string variables. Children form a
 * singly linked list through m_child and each child's m_next, kept in insertion order.
 */
public class DataNode extends DataConvert {

	private String m_categoryName = null;
	private String m_name = null;
	private boolean m_isRoot = false;
	private boolean m_isValidNode = true;
	private Stringtable m_variables = new Stringtable(); // variables for
															// category items

	private DataNode m_root = null;
	private DataNode m_parent = null;
	private DataNode m_child = null;
	private DataNode m_next = null;

	public static DataNode createCommandNode() {
		return new DataNode("command");
	}
	
	/**
	 * A node built here keeps m_root null, and children added under it inherit that null.
	 */
	public DataNode(String categoryName) {
		m_isRoot = true;
		m_categoryName = categoryName;
	}

	public DataNode(String categoryName, String objectName) {
		m_isRoot = false;
		m_categoryName = categoryName;
		m_name = objectName;
	}

	/******************************************************************************
	 * Additional Constructors
	 ******************************************************************************/

	protected DataNode(DataNode rootNode, DataNode parent, String categoryName,
			String objectName) {
		m_root = rootNode;
		m_parent = parent;
		m_categoryName = categoryName;
		m_name = objectName;
	}

	/**
	 * Simple setter for the category name of this node.
	 * 
	 * @param categoryName
	 */
	public void setCategory(String categoryName) {
		m_categoryName = categoryName;
	}

	/**
	 * Simple getter for the category name of this node.
	 * 
	 * @return
	 */
	public String getCategory() {
		return m_categoryName;
	}

	/**
	 * Simple setter for the name of this node.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		m_name = name;
	}

	/**
	 * Simple getter for the name of this node.
	 * 
	 * @return
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * Re-parents the node and appends it at the end of the list. It is not unlinked from any list
	 * it was already in.
	 */
	public void addChild(DataNode childNode) {
		childNode.m_parent = this;
		childNode.m_root = m_root;
		childNode.m_isRoot = false;
		// Cleared so that the appended node ends the chain; otherwise any siblings it still
		// pointed to would be appended too.
		childNode.m_next = null;

		if (m_child == null) { // empty list, insert as first child
			m_child = childNode;
		} else { // non-empty list, insert at end of chain
			DataNode lastChild = m_child;
			while (lastChild.m_next != null) {
				lastChild = lastChild.m_next;
			}

			lastChild.m_next = childNode;
		}
	}

	/**
	 * Remove the given child node from the child list.
	 * 
	 * @param childNode
	 */
	public void removeChild(DataNode childNode) {
		if (childNode == null) {
			return;
		}
		
		// These are reset before the search, so a node that is not a child of this one is still
		// detached and made its own root.
		childNode.m_parent = null;
		childNode.m_root = childNode;
		childNode.m_isRoot = true;
		
		if (this.m_child == null) {
			// nothing to remove
		} else {
			DataNode lastChild = this.m_child;
			DataNode nextChild = this.m_child != null ? this.m_child.m_next : null;
			
			if (lastChild == childNode) {
				// this is the first child
				this.m_child = childNode.m_next;
			}
			else {
				// not the first child, find link to remove
				while (lastChild != null) {
					// lastChild trails nextChild by one; when nextChild matches, linking lastChild
					// past it drops it from the chain.
					if (childNode == nextChild) {
						// found node
						lastChild.m_next = nextChild != null ? nextChild.m_next : null;
						break;
					}
					
					// advance node
					lastChild = nextChild;
					nextChild = nextChild != null ? nextChild.m_next : null;
				}
			}
		}
		
		// Cleared after unlinking so the removed node carries no link back into this list.
		childNode.m_next = null;
	}

	/**
	 * Adds a new child node at the end of this node's child list.
	 * 
	 * @param categoryName
	 * @param objectName
	 * @return
	 */
	public DataNode newChild(String categoryName, String objectName) {
		DataNode newChild = new DataNode(m_root, this, categoryName, objectName);

		if (m_child == null) { // empty list, insert as first child
			m_child = newChild;
		} else { // non-empty list, insert at end of chain
			DataNode lastChild = m_child;
			while (lastChild.m_next != null) {
				lastChild = lastChild.m_next;
			}

			lastChild.m_next = newChild;
		}

		return newChild;
	}

	/**
	 * Finds all nodes with the given category name
	 * 
	 * @param categoryName
	 * @return
	 */
	public DataNode[] findChildren(String categoryName) {
		// Counts first, then fills, so the array is exactly sized. It is empty, never null, when
		// nothing matches. Category matching ignores case, and a null categoryName matches
		// nothing.
		int count = 0;

		// determine count of children
		DataNode currChild = m_child;
		while (currChild != null) {
			if (currChild.getCategory().equalsIgnoreCase(categoryName)) {
				count++;
			}

			currChild = currChild.m_next;
		}

		// create array for values
		DataNode[] retValues = new DataNode[count];

		// build array for return
		int index = 0;
		currChild = m_child;
		while (currChild != null) {
			if (currChild.getCategory().equalsIgnoreCase(categoryName)) {
				retValues[index++] = currChild;
			}

			currChild = currChild.m_next;
		}

		return retValues;
	}

	/**
	 * Finds all nodes with the given category name and object name
	 * 
	 * @param categoryName
	 * @param objectName
	 * @return
	 */
	public DataNode[] findChildren(String categoryName, String objectName) {
		// A child whose category matches but whose name is null is never matched here.
		// newChild(category, null) creates such children.
		int count = 0;

		// determine count of children
		DataNode currChild = m_child;
		while (currChild != null) {
			if (currChild.getCategory().equalsIgnoreCase(categoryName)
					&& currChild.getName() != null
					&& currChild.getName().equalsIgnoreCase(objectName)) {
				count++;
			}

			currChild = currChild.m_next;
		}

		// create array for values
		DataNode[] retValues = new DataNode[count];

		// build array for return
		int index = 0;
		currChild = m_child;
		while (currChild != null) {
			if (currChild.getCategory().equalsIgnoreCase(categoryName)
					&& currChild.getName() != null
					&& currChild.getName().equalsIgnoreCase(objectName)) {
				retValues[index++] = currChild;
			}

			currChild = currChild.m_next;
		}

		return retValues;
	}

	/**
	 * Finds the first DN node object that matches the filter; if none matches
	 * and the object name is a child index, the child at that index is returned.
	 * 
	 * @param categoryName
	 * @param objectName
	 * @return DataNode object if found otherwise null
	 */
	public DataNode findChild(String categoryName, String objectName) {
		// The first child matching both category and name wins. Otherwise, if objectName is the
		// decimal text of a position, the child at that position is returned, whatever its
		// category. For example, findChild("item", "2") with no match returns the third child.
		// "02" never matches a position.
		DataNode currChild = m_child;
		DataNode indexChild = null;
		int iChild = 0;
		while (currChild != null
				&& !(currChild.getCategory().equalsIgnoreCase(categoryName) && currChild.getName() != null && currChild
						.getName().equalsIgnoreCase(objectName))) {
			if( Integer.toString(iChild).equals(objectName)) {
				indexChild = currChild;
			}
			currChild = currChild.m_next;
			iChild++;
		}
		if( currChild != null ) {
			return currChild;
		} else {
			return indexChild;
		}
	}

	public void setValidNode(boolean isValidNode) {
		m_isValidNode = isValidNode;
	}

	/**
	 * Adds the given name/value pair
	 * 
	 * @param variableName
	 * @param variableValue
	 */
	@Override
	public void put(String variableName, String variableValue) {
		m_variables.put(variableName, variableValue);
	}

	public boolean contains(String variableName) {
		return m_variables.contains(variableName);
	}

	/**
	 * Gets the value for the given name
	 * 
	 * @param variableName
	 * @return
	 */
	@Override
	public String get(String variableName) {
		// "name" is always served from m_name, never from the table, even if put("name", ...)
		// stored a value. The check is case-sensitive.
		if ("name".equals(variableName))
			return m_name;
		else
			return m_variables.get(variableName);
	}

	/**
	 * Gets the value for the given name
	 * 
	 * @param variableName
	 * @return
	 */
	@Override
	public String getIgnoreCase(String variableName) {
		if ("name".equals(variableName))
			return m_name;
		else
			return m_variables.getIgnoreCase(variableName);
	}

	/**
	 * Returns the live table, so changes made by the caller affect this node.
	 */
	public Stringtable getVariables() {
		return m_variables;
	}

	/**
	 * Keeps the caller's table itself; later changes the caller makes show up here.
	 */
	public void setVariables(Stringtable incomingData) {
		m_variables = incomingData;
	}
	
	/*****************************************************************************
	 * Data Node Database Model
	 */

	public Stringtable findFromDN(String dnNode) {
		return findFromDN(dnNode, false);
	}
	
	public Stringtable findOrCreateFromDN(String dnNode) {
		return findFromDN(dnNode, true);
	}
	
	/**
	 * Every segment before the last dot selects a child, and the last segment is ignored. For
	 * "dev[a].cfg.level" this returns the variables of child "cfg" under child "dev" named "a";
	 * getDNVariable gives "level". If a dot is at index 0 or there is no dot, this node's table is
	 * returned. Returns null when a child is missing and bCreateIfNotFound is false.
	 */
	private Stringtable findFromDN(String dnNode, boolean bCreateIfNotFound) {
		Stringtable rVal = null;

		int dot = dnNode.indexOf('.');
		if( dot > 0 ) {
			String category = dnNode.substring(0, dot);
			String name = null;
			
			int bracketOpen = category.indexOf('[');
			// A bracket is honoured only after at least one category character, and the bracketed
			// name can never contain a dot.
			if( bracketOpen > 0 ) {
				int bracketClose = category.indexOf(']');
				if( bracketClose > 0 ) {
					name = category.substring(bracketOpen + 1, bracketClose);
					category = category.substring(0, bracketOpen);
				}
			}
			
			DataNode child = null;

			// Without a bracketed name, the first child of that category is taken, whatever its
			// name. A child created on that path has a null name.
			if( name == null ) {
				DataNode[] children = this.findChildren(category);
				if( children.length > 0 ) {
					child = children[0];
				}
			} else {
				// Goes through findChild, so a numeric name also falls back to child position.
				child = this.findChild(category, name);
			}
			
			if( child != null ) {
				rVal = child.findFromDN(dnNode.substring(dot+1), bCreateIfNotFound);
			} else if( bCreateIfNotFound ) {
				child = this.newChild(category, name);
				rVal = child.findFromDN(dnNode.substring(dot+1), bCreateIfNotFound);			}
		} else {
			rVal = m_variables;
		}
		
		return rVal;
	}

	/**
	 * Returns the text after the last dot, and returns null unchanged. For "a.b.c" the result is
	 * "c", and for "a." it is "". A string without a dot, or whose only dot is at index 0 such as
	 * ".c", is returned as is.
	 */
	public static String getDNVariable(String dnNode) {
		if( dnNode != null ) {
			int lastDot = dnNode.lastIndexOf('.');
			if( lastDot > 0 && lastDot < dnNode.length() ) {
				dnNode = dnNode.substring(lastDot + 1);
			}
		}
		
		return dnNode;
	}
	
	/*****************************************************************************
	 * Other Additional Functions
	 */
	public DataNode newChildFromXml(String xmlData, String nodeName) throws ParserException {
		// The parsed root's tag becomes the category, and its name is replaced by nodeName.
		DataNode newChild = DataNode.fromXML(xmlData);
		newChild.setName(nodeName);
		this.addChild(newChild);
		
		return newChild;
	}

	/**
	 * Finds all children who execute the category[name] pattern given.  Handles null names which return all categories.
	 * @param categories
	 * @param names
	 * @return DataNode[] values found for the path given
	 */
	public DataNode[] findAllChildren(String categories[], String names[]) {
		DataNode[] rValues = null;
		
		if( categories.length > 0 ) {
			rValues = findAllChildren(categories, names, 0, new DataNode[0]);
		}
		
		return rValues;
	}
	
	private DataNode[] findAllChildren(String categories[], String names[], int currentDepth, DataNode rValues[]) {
		DataNode thisLevel[] = null;
		
		if (names[currentDepth] == null) {
			// null name.  return all of this level
			DataNode[] searchNodes = findChildren(categories[currentDepth]);
			
			if( searchNodes != null ) {
				// go deeper with all these nodes
				if (currentDepth < categories.length -1) {
					for (int iChild =0; iChild < searchNodes.length; iChild ++) {
						DataNode thisNode = searchNodes[iChild];
						rValues = thisNode.findAllChildren(categories, names, currentDepth + 1, rValues);
					}
				} else {
					// this is the bottom level; grab all search nodes
					thisLevel = searchNodes;
					rValues = appendNodes(rValues, thisLevel);
				}
			} else {
				// did not find any nodes with category[null] name filter;
			}
		} else {
			// singular name.  find this
			DataNode searchNode = findChild(categories[currentDepth], names[currentDepth]);
			
			if( searchNode != null ) {
				// go deeper?
				if (currentDepth < categories.length -1) {
						rValues = searchNode.findAllChildren(categories, names, currentDepth + 1, rValues);
				} else {
					thisLevel = new DataNode[1];
					thisLevel[0] = searchNode;
					rValues = appendNodes(rValues, thisLevel);
				}
			} else {
				// did not find this node.
			}
		}
		
		return rValues;
	}
	
	/**
	 * Returns a new array holding the old nodes followed by the new ones, or the same array when
	 * thisLevel is null or empty.
	 */
	private DataNode[] appendNodes(DataNode rValues[], DataNode thisLevel[]) {
		// add these to return array
		if( thisLevel != null && thisLevel.length > 0 ) {
			DataNode oldResults[] = rValues;
			rValues = new DataNode[oldResults.length + thisLevel.length];
			for(int iOld = 0; iOld < oldResults.length; iOld++) {
				rValues[iOld] = oldResults[iOld];
			}
			for(int iNew = 0; iNew < thisLevel.length; iNew++) {
				rValues[oldResults.length + iNew] = thisLevel[iNew];
			}
		}
		
		return rValues;
	}
	
	
	/*****************************************************************************
	 * Common Serialization Functions
	 */
	public static DataNode fromBytes(byte[] input) throws IOException {
		// Each map becomes a child with category "object" named after the map type. The root's
		// category is "" and its name null. Tags other than 'M' are skipped.
		MessageReader reader = new MessageReader(new ByteArrayInputStream(input));
		
		DataNode rootNode = new DataNode("");
		
		DataNode currentNode = null;
		while (!reader.isEnd()) {
			int tag = reader.read();
			// 'M' marks the start of a map
			if (tag == 77) {
				String type = reader.readType();
				currentNode = rootNode.newChild("object", type);
				while (!reader.isEnd()) {
					String name = reader.readString();
					String value = reader.readString();
					currentNode.putString(name, value);
				}
				reader.readMapEnd();
			}
		}
		return rootNode;
	}
			
	/*****************************************************************************
	 * XML Serialization Functions
	 */
	public static DataNode fromXML(String xmlData) throws ParserException {
		// The root tag becomes the category and the "name" attribute the name. Values are stored
		// in this order: "flags" contents as booleans, then "strings" contents, then the root's
		// own leaf data. All other child elements become child nodes, recursively.
		Element rootElement = XMLUtil.parseXML(xmlData);
		
		// extract and make data node
		DataNode rootNode = new DataNode(rootElement.getTagName());
		if (rootElement.hasAttribute("name"))
			rootNode.setName(rootElement.getAttribute("name"));
		
		Element[] flagElements = XMLUtil.getElementsByTagName(rootElement, "flags");
		for(int i = 0; i < flagElements.length; i++) {
			Stringtable flags = XMLUtil.getLeafData(flagElements[i]);
			String[] keys = flags.keys();
			for(int iKey = 0; iKey < keys.length; iKey++) {
				rootNode.putBool(keys[iKey], flags.getBool(keys[iKey]));
			}
		}

		Element[] stringElements = XMLUtil.getElementsByTagName(rootElement, "strings");
		for(int i = 0; i < stringElements.length; i++) {
			Stringtable strings = XMLUtil.getLeafData(stringElements[i]);
			String[] keys = strings.keys();
			for(int iKey = 0; iKey < keys.length; iKey++) {
				rootNode.putString(keys[iKey], strings.get(keys[iKey]));
			}
		}

		
		Stringtable otherStrings = XMLUtil.getLeafData(rootElement);
		String[] keys = otherStrings.keys();
		for(int iKey = 0; iKey < keys.length; iKey++) {
			rootNode.putString(keys[iKey], otherStrings.get(keys[iKey]));
		}
		
		Element[] childElements = XMLUtil.getChildElements(rootElement);
		for (int iChild = 0; iChild < childElements.length; iChild ++) {
			String category = XMLUtil.getNodeCategory(childElements[iChild]);
			// "flags" and "strings" were already read into variables above, so they are not turned
			// into child nodes.
			if( !category.equals("flags") && !category.equals("strings") ) {
				fillXMLData(rootNode, childElements[iChild]);
			}
		}
		
		return rootNode;
	}
	
	private static void fillXMLData(DataNode parentNode, Element xmlElement) throws ParserException {
		DataNode childNode = parentNode.newChild(XMLUtil.getNodeCategory(xmlElement), XMLUtil.getAttribute(xmlElement, "name"));
		Stringtable dataStrings = XMLUtil.getLeafData(xmlElement);
		String[] keys = dataStrings.keys();
		for(int iKey = 0; iKey < keys.length; iKey++) {
			childNode.putString(keys[iKey], dataStrings.get(keys[iKey]));
		}
		
		// process children
		Element[] childElements = XMLUtil.getChildElements(xmlElement);
		for (int iChild = 0; iChild < childElements.length; iChild ++) {
			
			String category = XMLUtil.getNodeCategory(childElements[iChild]);
			if( !category.equals("flags") && !category.equals("strings") ) {
				fillXMLData(childNode, childElements[iChild]);
			}
		}
	}
	
	
	/**
	 * Implements converting data within DataNode objects to XML form.
	 */
	public String toXML() {
		StringBuffer buffer = new StringBuffer(500);

		getXML(buffer, 0, true);

		return buffer.toString();
	}

	/**
	 * Writes this node only, without children, at indent 0.
	 */
	public int getXML(StringBuffer buffer) {
		return getXML(buffer, 0, false);
	}
	
	/**
	 * Serializes the DataNode properties to the message writer.
	 * 
	 * @param writer
	 */
	public void write(MessageWriter writer) {
		write(writer, false);
	}
	
	/**
	 * Serializes the DataNode properties to the message writer and optionally recursing the children.
	 * 
	 * @param writer
	 * @param recurse
	 */
	public void write(MessageWriter writer, boolean recurse) {
		// Variables are copied so that dropping keys never touches m_variables. A key equal to a
		// valid child's category is left out even when recurse is false. An IOException is printed
		// and not passed on, so the writer may hold a partial map.
		try {
			writer.writeMapBegin(m_name);
			Stringtable variables = new Stringtable();
			for (final String key : m_variables.keys()) {
				variables.put(key, m_variables.get(key));
			}
			
			for (DataNode child = m_child; child != null; child = child.m_next) {
				if( child.m_isValidNode ) {
					variables.remove(child.m_categoryName);
				}
			}
			
			variables.write(writer);
			
			if( recurse ) {
				for (DataNode child = m_child; child != null; child = child.m_next) {
					if( child.m_isValidNode ) {
						child.write(writer, recurse);
					}
				}
			}

			writer.writeMapEnd();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Implements converting data within DataNode object and it's children into XML data.
	 * 
	 * @param buffer
	 * @param indent
	 * @param recurse
	 * @return
	 */
	public int getXML(StringBuffer buffer, int indent, boolean recurse) {
	        // Returns the number of characters appended. For example, a node "a" at indent 1 with
	        // no name adds "\t<a>\r\n" (6) plus "\t</a>\r\n" (7), plus whatever the variables
	        // append. Variables whose key equals a valid child's category are omitted, as in
	        // write.
	        int origLen = buffer.length();
		
		// build XML header
		for (int tab = 0; tab < indent; tab++) {
			buffer.append('\t');
		}
		buffer.append('<').append(m_categoryName);
		
		// name
		if( m_name != null ) {
			buffer.append(' ').append("name").append("=\"").append(m_name).append('"');
		}
		
		buffer.append(">\r\n");

		// add variables for node						
		Stringtable variables = new Stringtable();
		for (final String key : m_variables.keys()) {
			variables.put(key, m_variables.get(key));
		}
		
		for (DataNode child = m_child; child != null; child = child.m_next) {
			if( child.m_isValidNode ) {
				variables.remove(child.m_categoryName);
			}
		}
		
		variables.getXML(buffer, indent+1);

		// add sub objects
		if( recurse ) {
			for (DataNode child = m_child; child != null; child = child.m_next) {
				if( child.m_isValidNode ) {
					child.getXML(buffer, indent + 1, recurse);
				}
			}
		}
		
		// end node
		for (int tab = 0; tab < indent; tab++) {
			buffer.append('\t');
		}
		buffer.append("</").append(m_categoryName).append(">\r\n");
		
		
		return (buffer.length() - origLen);
	}

	/**
	 * Finds all nodes with the given category name and object name and
	 * recursively of found nodes
	 * 
	 * Order is undefined, but is guaranteed to be unique
	 * 
	 * @param categoryName
	 * @param objectName
	 * @return
	 */
	public Set<DataNode> findChildrenRecurse(String categoryName, String objectName) {
		// Collects matching direct children and all matching descendants.
		Set<DataNode> nodes = new HashSet<DataNode>();
		
		nodes.addAll(Arrays.asList(findChildren(categoryName, objectName)));
		
		for( DataNode child = m_child; child != null; child = child.m_next ) {
			// The recursive call below also adds these grandchildren; the set keeps each node
			// once.
			nodes.addAll(Arrays.asList(child.findChildren(categoryName, objectName)));
			
			nodes.addAll(child.findChildrenRecurse(categoryName, objectName));
		}
		
		return nodes;
	}

	public DataNode getFirstChild() {
		return this.m_child;
	}
}
