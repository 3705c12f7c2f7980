package com.mc.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLUtil {
	private static final String VEC_VALUE = "Value";
	private static final String ROOT_NODE = "ExpectedHTML";
	private static final String EXPECTED_HTML_ROOT_NODE = "ExpectedHTML";
	private static final Element[] emptyElementArray = new Element[] {};

	/**
	 * Every &middot; is stripped from the raw string, including inside CDATA sections and
	 * attribute values. A null string fails inside the try and reaches the caller as
	 * ParserException, like any parse failure.
	 */
	public static Document parse(String xmlData) throws ParserException {
		StringReader reader = null;
		try {
			/**
			 * The &middot; entity is removed before parsing, since it cannot be resolved here.
			 */
			xmlData = xmlData.replaceAll("\\&middot;", "");
			reader = new StringReader(xmlData);
			/**
			 * Use the JDK's built-in Xerces implementation explicitly.
			 */
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance("com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl", null);
			// With these settings the parser does not load external DTDs or include external
			// general or parameter entities.
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature("http://xml.org/sax/features/use-entity-resolver2", false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setEntityResolver(new EntityResolver() {

				@Override
				public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
					return null;
				}
			});
			return builder.parse(new InputSource(reader));
		} catch (Exception e) {
			throw new ParserException("Malformed XML string.", e);
		} finally{
			if(reader != null){
				reader.close();
			}
		}

	}

	public static Element parseXML(String xml) throws ParserException {
		return parse(xml).getDocumentElement();
	}
	
	/**
	 * Gets the text of the first child element with the given tag name.
	 *
	 * @param dataElement The element.
	 * @param tagName A String value.
	 * @return The text of the element, or null if there is no such element or it has no children.
	 * @exception ParserException A parsing error occurred.
	 */
	public static String getString(Element dataElement, String tagName) throws ParserException {
		// Returns null when no matching child exists or it has no children. Returns "" when its
		// first child is neither text nor CDATA.
		String returnString = null;
		Element stringElement;
		Element[] list;
		Text valueNode;
		CharacterData valueNode2;
		list = getElementsByTagName(dataElement, tagName);
		if (list.length > 0) {
			stringElement = list[0];
			try {
				if (stringElement.hasChildNodes()) {
					Node child = stringElement.getFirstChild();
					// Only the first child node is read. For "<a>x<!--c-->y</a>" the result is
					// "x".
					if (child.getNodeType() == Node.TEXT_NODE) {
						valueNode = (Text) child;
						returnString = valueNode.getData();
					}

					else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
						valueNode2 = (CharacterData) child;
						returnString = decodeCDATA(valueNode2.getData());
					}
					if (returnString == null) {
						returnString = "";
					}
				}

			} catch (DOMException e) {
				throw new ParserException("Cannot find message string element.", e);
			}
		}
		return returnString;
	}

	public static String getNodeCategory(Element dataElement) {
		return dataElement.getTagName();
	}

	private static String getNodeName(Element dataElement) {
		return getAttribute(dataElement, "name");
	}

	public static String getAttribute(Element element, String name) {
		// Returns null when the attribute is absent, unlike Element.getAttribute, which returns
		// "".
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * An element gives all its descendant text joined together and a text node gives its own
	 * value. Any other node type, including a CDATA section, gives null.
	 */
	public static String getNodeText(Node node) {
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			return node.getTextContent();
		} else if (node.getNodeType() == Node.TEXT_NODE) {
			return node.getNodeValue();
		}
		return null;
	}

	/**
	 * A null value removes the attribute. Nodes that are not elements are left unchanged.
	 */
	public static void setAttribute(Node node, String attName, Object value) {
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			if (value == null) {
				((Element) node).removeAttribute(attName);
			} else {
				((Element) node).setAttribute(attName, value.toString());
			}
		}
	}

	public static Stringtable getLeafData(Element dataElement) throws ParserException {
		Stringtable returnStringtable = new Stringtable();
		NodeList valueList;
		Element stringElement;
		Text valueNode;
		CharacterData valueNode2;
		valueList = dataElement.getChildNodes();
		if (valueList != null) {
			for (int index = 0; index < valueList.getLength(); index++) {
				if (valueList.item(index).getNodeType() == Node.ELEMENT_NODE) {
					stringElement = (Element) valueList.item(index);
					try {
						String name = stringElement.getTagName();
						String value = "";
						if (stringElement.hasChildNodes()) {
							Node child = stringElement.getFirstChild();
							if (child.getNodeType() == Node.TEXT_NODE) {
								valueNode = (Text) child;
								value = valueNode.getData();
							}

							else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
								valueNode2 = (CharacterData) child;
								value = decodeCDATA(valueNode2.getData());
							}
							// Only leaf tables trim their values. getHashtable and getVector keep
							// surrounding whitespace, so "<a> x </a>" gives "x" here and " x "
							// there.
							value = value.trim();	
							returnStringtable.put(name, value);
						} else {
							returnStringtable.put(name, value);
						}
					} catch (DOMException e) {
						throw new ParserException("Cannot find leaf node element.  Error:" + e.getMessage());
					}
				}
			}
		}

		return returnStringtable;
	}

	public static Element[] getChildElements(Element element) throws ParserException {
		NodeList childNodes = element.getChildNodes();
		if (childNodes == null) {
			return new Element[0];
		}

		ArrayList<Element> elements = new ArrayList<Element>();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);
			// Only children that themselves hold element children are kept, so a leaf such as
			// <a>text</a> is left out of the result.
			if (containsElements(childNode)) {
				elements.add((Element) childNode);
			}
		}

		return elements.toArray(emptyElementArray);
	}

	public static boolean containsElements(Node node) {
		if (node.getNodeType() != Node.ELEMENT_NODE)
			return false;
		return containsElements((Element) node);
	}

	public static boolean containsElements(Element element) {
		if (!element.hasChildNodes())
			return false;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE)
				return true;
		}
		return false;
	}
	
	
	/**
	 * Gets a table mapping the tag names of the children of the first element
	 * with the given tag name to their text.
	 *
	 * @param dataElement The element.
	 * @param tagName The tag name.
	 * @return A Stringtable object.
	 * @exception ParserException A parsing error occurred.
	 */
	public static Stringtable getHashtable(
		Element dataElement,
		String tagName)
		throws ParserException {
		Stringtable returnStringtable = new	Stringtable();
		Element hashtableElement;
		Element stringElement;
		NodeList valueList;
		Text valueNode;
		CharacterData valueNode2;
		Element[] list;
		list = getElementsByTagName(dataElement, tagName);
		if (list.length > 0) {
			hashtableElement = list[0];
			valueList = hashtableElement.getChildNodes();
			if (valueList != null) {
				for (int index = 0; index < valueList.getLength(); index++) {
					if (valueList.item(index).getNodeType() == Node.ELEMENT_NODE) {
						stringElement = (Element) valueList.item(index);
						try {
							String name = stringElement.getTagName();
							String value = "";
							if (stringElement.hasChildNodes()) {
								Node child = stringElement.getFirstChild();
								if (child.getNodeType() == Node.TEXT_NODE) {
									valueNode = (Text) child;
									value = valueNode.getData();
								} else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
									valueNode2 = (CharacterData) child;
									value = decodeCDATA(
											valueNode2.getData());
								}
								if (value == null) {
									value = "";
								}
							}
							returnStringtable.put(name, value);
						} catch (DOMException e) {
							Log.info(e.getMessage());
							throw new ParserException(
								"Cannot find message hashtable element.  Error:"
									+ e.getMessage());
						}
					}
				}

			}

		}
		return returnStringtable;
	}

	/**
	 * Gets the texts of the Value children of the first element with the given tag name.
	 *
	 * @param dataElement The element.
	 * @param tagName The tag name.
	 * @return A Stringvector object.
	 * @exception ParserException A parsing error occurred.
	 */
	public static Stringvector getVector(
		Element dataElement,
		String tagName)
		throws ParserException {
		Stringvector returnVector = null;
		Element vectorElement;
		Element stringElement;
		Text valueNode;
		CharacterData valueNode2;
		Element[] list;
		Element[] valueList;
		returnVector = new Stringvector();
		list = getElementsByTagName(dataElement, tagName);
		if (list.length > 0) {
			vectorElement = list[0];
			// Only direct Value children are read. Each gives one entry in document order, and an
			// empty one gives "".
			valueList = getElementsByTagName(vectorElement, VEC_VALUE);
			try {
				for (int index = 0; index < valueList.length; index++) {
					stringElement = valueList[index];
					String value = "";
					if (stringElement.hasChildNodes()) {
						Node child = stringElement.getFirstChild();
						if (child.getNodeType() == Node.TEXT_NODE) {
							valueNode = (Text) child;
							value = valueNode.getData();
						} else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
							valueNode2 = (CharacterData) child;
							value = decodeCDATA(valueNode2.getData());
						}
						if (value == null) {
							value = "";
						}
					}
					returnVector.addElement(value);					
				}
			} catch (DOMException e) {
				Log.info(e.getMessage());
				throw new ParserException(
					"Cannot find message vector element.  Error:"
						+ e.getMessage());
			}
		}

		return returnVector;
	}

	/**
	 * Gets the first child element with the given tag name.
	 *
	 * @param dataElement The element.
	 * @param tagName The tag name.
	 * @return The first matching child element, or null if there is none.
	 * @exception ParserException A parsing error occurred.
	 */
	public static Element getChild(
		Element dataElement,
		String tagName) throws ParserException {
		Element retElement = null;
		Element[] list;

		list = getElementsByTagName(dataElement, tagName);
		if (list.length > 0) {
			retElement = list[0];
		}

		return retElement;
	}

	/**
	 * Gets a list of all the child elements exactly matching the tagname.
	 *
	 * @param dataElement The element.
	 * @param tagName The tag name.
	 * @return The list of elements exactly matching the tag name.
	 */
	public static Element[] getElementsByTagName(Element dataElement, String tagName) {
		Element[] children = null;
		NodeList list = dataElement.getChildNodes();
		if (list != null) {
			int index;
			int count = 0;
			/* Find the number of identical child elements which have the tagName tag name. */
			for (index = 0; index < list.getLength(); index++) {
				// Only direct children whose node name equals tagName exactly are counted. The
				// name includes any prefix, so "x:a" does not match "a". The two passes size the
				// array exactly, and the result is never null.
				if ((list.item(index).getNodeType() == Node.ELEMENT_NODE) && (list.item(index).getNodeName().equals(tagName))) {
					count++;
				}
			}

			/* Now insert each tag into the array */
			children = new Element[count];
			int childIndex = 0;
			for (index = 0; index < list.getLength(); index++) {
				if ((list.item(index).getNodeType() == Node.ELEMENT_NODE) && (list.item(index).getNodeName().equals(tagName))) {
					children[childIndex++] = (Element) (list.item(index));
				}
			}
		} else {
			children = new Element[0];
		}
		return children;
	}

	/**
	 * Wraps the data in a CDATA section, replacing any occurrences of ]]> with ]]&gt; and &, with &amp;
	 */
	public static String encodeCDATA(String bufData) {
		StringBuffer bufResult;
		
		bufResult = new StringBuffer();
		if (bufData != null) {
			bufResult.append("<![CDATA[");
			int index = 0;
			for (index = 0; index < bufData.length(); index++) {
				// A "]]>" in the data would end the section early, so it is written as "]]&gt;"
				// and the loop skips its other two characters. For example, "a]]>b&c" becomes
				// "<![CDATA[a]]&gt;b&amp;c]]>", and decodeCDATA turns both escapes back. A null
				// input gives "" with no CDATA wrapper.
				if (bufData.regionMatches(index, "]]>", 0, 3)) {
					bufResult.append("]]&gt;");
					index += 2;
				} else if 
				(bufData.charAt(index) =='&') {
					bufResult.append("&amp;");
				} else {
					bufResult.append(bufData.charAt(index));
				}
			}
			bufResult.append("]]>");
		}
		return bufResult.toString();
	}

	/**
	 * Replaces any occurrence of &lt; &gt; and &amp;
	 */
	public static String decodeCDATA(String bufData) {
		StringBuffer bufResult;
		bufResult = new StringBuffer();
		if (bufData != null) {
			int index = 0;
			// Only &lt;, &gt; and &amp; are replaced, and each match skips the rest of the entity.
			// So "a&amp;lt;b" becomes "a&lt;b" in one pass, not "a<b". A null input gives "".
			for (index = 0; index < bufData.length(); index++) {
				if (bufData.regionMatches(index, "&lt;", 0, 4)) {
					bufResult.append("<");
					index += 3;
				} else if 
				(bufData.regionMatches(index, "&gt;", 0, 4)) {
					bufResult.append(">");
					index += 3;
				} else if 
				(bufData.regionMatches(index, "&amp;", 0, 5)) {
					bufResult.append("&");
					index += 4;
				} else {
					bufResult.append(bufData.charAt(index));
				}
			}
		}
		return bufResult.toString();
	}

	/**
	 * Change the node into a formatted XML string and save it into the outputStream
	 * 
	 * @param node
	 *            node that is to be converted to string
	 * @param outputStream
	 *            the stream to output string to
	 */
	public static void serialize(Node node, OutputStream outputStream) throws TransformerException {
        if (node == null) {
            throw new IllegalArgumentException("Node cannot be null.");
        }
        
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        StreamResult streamResult = new StreamResult(outputStream);
        DOMSource domSource = new DOMSource(node);
        
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // No XML declaration is written, so toString returns only the markup of the node.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,  "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // Sets the indent width to four spaces, since OutputKeys has no standard key for the
        // width.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        
        transformer.transform(domSource, streamResult);
    }
	
	/**
	 * Turn the node into a formatted XML string 
	 * @throws UnsupportedEncodingException 
	 */
	public static String toString(Node node) throws TransformerException, UnsupportedEncodingException {
		ByteArrayOutputStream outputStream = null;
		try {
			outputStream = new ByteArrayOutputStream();
			serialize(node, outputStream);
		} catch (TransformerException ex) {
			throw ex;
		} finally {
			try {
				if (outputStream != null) {
					outputStream.flush();
					outputStream.close();
				}
			} catch (IOException ex) {}
		}
		// Decoded as UTF-8 to match the ENCODING property set in serialize, so both must change
		// together.
		return new String(outputStream.toByteArray(), "UTF-8");
	}
	
	/**
	 * Turn the node into a formatted XML string 
	 * @return The UNencoded string. if any thrown exception will return empty string.
	 */
	public static String toStringNoError(Node node) {
		// Returns "" both for null and for any failure, so an empty result cannot tell the two
		// apart.
		if(node == null) return "";
		try {
			return toString(node);
		} catch (Exception ex) {
			return "";
		}
	}
	
	/**
	 * Turn the node into a formatted XML string
	 * @return the unencoded string.
	 *  if any throw exception ot undefined result will return empty.
	 */
	public static String toStringNoError(Document document){
		if(document == null) return "";
		return toStringNoError(document.getDocumentElement());
	}
	

	public static String toXMLString(List<Element> elements, String rootElementName) throws ParserException{
		try {
			DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
	        DocumentBuilder docBuilder = fact.newDocumentBuilder();
	        Document doc = docBuilder.newDocument();
	        Element elRoot = doc.createElement(rootElementName);
	        doc.appendChild(elRoot);
	        Node element;
	        for(int i =0; i < elements.size(); i++){
	        	element = elements.get(i);
	        	// adoptNode moves each element out of its former document and parent, so the
	        	// caller's original tree no longer contains it.
	        	doc.adoptNode(element);
	        	elRoot.appendChild(element);
	        }
	        return toString(elRoot);
		} catch (Exception ex) {
			throw new ParserException("Exception thrown in toXMLString", ex);
		}
	}
	
	public static String innerXML(Node node){
		StringBuilder sb = new StringBuilder();
		try{
			LSSerializer lsSerializer = null;
			NodeList childNodes = node.getChildNodes();
			for(int i = 0;i < childNodes.getLength();i++)
			{
				Node childNode = childNodes.item(i);
				if(childNode.getNodeType() == Node.TEXT_NODE){
					// Text children are appended without re-escaping, so a text "a<b" comes out
					// with a literal "<". Other children are serialized as markup.
					sb.append(childNode.getTextContent());
				} else {
					// The serializer is created at most once, from the parent's owner document,
					// and only when a non-text child appears.
					if(lsSerializer == null){
						lsSerializer = createLSSerializer(node);
						lsSerializer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE);
					}
					sb.append(lsSerializer.writeToString(childNode));
				}
			}
		} catch (Exception ex){
			// On failure the children appended so far are returned, not an empty string.
			Log.error(ex);
		}
		return sb.toString();
	}
	
	private static LSSerializer createLSSerializer(Node node){
		return ((DOMImplementationLS)node.getOwnerDocument().getImplementation().getFeature("LS", "3.0")).createLSSerializer();
	}
	
	public static String outerXML(Node node)
	{
		return toStringNoError(node);
	}
	
	/**
	 * Converts a single element into the already transformed expected HTML string
	 */
	public static String toExpectedHtml(Element element){
		// The element is moved into a new document, as in toXMLString.
		List<Element> elements = new ArrayList<Element>(1);
		elements.add(element);
		return toExpectedHtml(elements);
	}
	
	/**
	 * Converts a list of elements into an already transformed expected HTML string.
	 * The result looks like this: <ExpectedHTML>... content ...</ExpectedHTML>
	 * @param elements A list of top level elements.
	 */
	public static String toExpectedHtml(List<Element> elements){
		try {
			return toXMLString(elements, ROOT_NODE);
		} catch (Exception e) {
			// Any failure is logged and the method then returns "".
			Log.error(e);
		}
		return "";
	}
	
	
}
