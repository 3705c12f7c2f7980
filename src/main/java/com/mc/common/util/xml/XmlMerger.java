package com.mc.common.util.xml;

import com.mc.common.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility that is aimed to provide a set of utility methods with XML text.
 */
public class XmlMerger {

    /**
     * Merges source XML into the given target buffer
     * @param targetXML    target buffer to merge the given XML into
     * @param sourceXML    XML to merge into the target buffer
     */
    public void mergeIntoTarget(StringBuffer targetXML, String sourceXML) {
        if (targetXML == null) {
            throw new IllegalArgumentException("No target XML specified");
        }

        if (sourceXML == null) {
            throw new IllegalArgumentException("No source XML specified");
        }

        // The merge is computed from a snapshot before the buffer is cleared. If merging fails,
        // merge returns the target text, so the buffer keeps the same content.
        String mergeResult = merge(targetXML.toString(), sourceXML);
        // The buffer is refilled in place so that callers holding this StringBuffer see the merged
        // text.
        targetXML.setLength(0);
        targetXML.append(mergeResult);
    }

    /**
     * Merges tags of two given xml represented by string objects.
     * <p/>
     * Example:<br/>
     * given two xmls <code>[&lt;xml&gt;&lt;tag1 name="tag1"&gt;some text&lt;/tag1&gt;&lt;/xml&gt;]</code> and <code>[&lt;xml&gt;&lt;tag2&gt;more text&lt;/tag2&gt;&lt;tag1 name="tag1"&gt;other text&lt;/tag1&gt;&lt;/xml&gt;]</code>
     * the method will merge above two xmls and result in <code>[&lt;xml&gt;&lt;tag1 name="tag1"&gt;other text&lt;/tag1&gt;&lt;tag2&gt;more text&lt;/tag2&gt;&lt;/xml&gt;]</code>
     * (each top-level node followed by a new line)
     * <p/>
     * <b>Note:</b> if specified values are not xml at all it is simply return the first argument
     *
     * @param targetXML    target xml
     * @param sourceXML    source xml
     * @return merged xml
     * @throws IllegalArgumentException   if any of the given parameters is <code>null</code>
     */
    public String merge(String targetXML, String sourceXML) {
        if (targetXML == null) {
            throw new IllegalArgumentException("No target XML specified");
        }

        if (sourceXML == null) {
            throw new IllegalArgumentException("No source XML specified");
        }

        // An empty target yields the source as is, without checking that it is XML.
        if (targetXML.length() == 0) {
            return sourceXML.toString();
        }

        // Parsing failures below, including an empty or non-XML source, are caught and the
        // unchanged target is returned.
        try {
            // Retrieve root tags' names.
            String targetRootTag = retrieveRootTag(targetXML);
            String sourceRootTag = retrieveRootTag(sourceXML);

            //Merging strings is not acceptable if xmls have different root tags.
            if (!sourceRootTag.equalsIgnoreCase(targetRootTag)) {
                return targetXML;
            }

            StringBuffer result = new StringBuffer();

            // Only the root name is written, so attributes of either root element and any text
            // outside the root are not carried over. The source's spelling is used, since the
            // names were compared ignoring case.
            result.append("<" + sourceRootTag + ">");

            // Empty and self-closed top-level nodes are left out of both lists, so they disappear
            // from the result.
            List<TopLevelNode> targetTopLevelNodes = retrieveTopLevelNodes(targetXML);
            List<TopLevelNode> sourceTopLevelNodes = retrieveTopLevelNodes(sourceXML);

            // For each top level node from the target XML.
            for (TopLevelNode targetNode : targetTopLevelNodes) {

                // Check if source XML contains the same node.
                TopLevelNode sourceNode = retrieveMatchingNode(targetNode, sourceTopLevelNodes);

                // Target order is preserved: a matching source node takes the target node's
                // position.
                if (sourceNode != null) {

                    // Remove new source node if it was already added to the result.
                    sourceTopLevelNodes.remove(sourceNode);

                    // Target XML contains the source node - use source node instead of target one.
                    result.append(sourceNode.xml);
                } else {
                    result.append(targetNode.xml);
                }

                // Add new line.
                result.append("\n");
            }

            // Source XML contains new nodes which are not contained in the target xml - add them.
            for (TopLevelNode sourceNode : sourceTopLevelNodes) {
                result.append(sourceNode.xml);
                result.append("\n");
            }

            result.append("</" + sourceRootTag + ">");

            return result.toString();
        } catch (Throwable e) {
            Log.error("Unable to merge source and target XMLs", e);
            return targetXML;
        }
    }

    /**
     * Retrieves (if any) top-level node that matches given one (by name and name attribute).
     *
     * @param sampleNode     top-level node to find matching to
     * @param nodesToCheck   the list of top-level nodes to find matching node from
     * @return  top-level node that matches given one (if any); <code>null</code> otherwise
     */
    private TopLevelNode retrieveMatchingNode(TopLevelNode sampleNode, List<TopLevelNode> nodesToCheck) {

        // Nodes match when their tag names are equal (case-sensitive, unlike the root comparison)
        // and either both name attributes are equal or both are absent. A node with a name
        // attribute never matches one without. The first match in list order wins.
        for (TopLevelNode nodeToCheck : nodesToCheck) {
            if (nodeToCheck.name.equals(sampleNode.name)) {
                if (nodeToCheck.nodeNameAttribute != null && sampleNode.nodeNameAttribute != null) {
                    if (nodeToCheck.nodeNameAttribute.equals(sampleNode.nodeNameAttribute)) {
                        return nodeToCheck;
                    }
                } else if (nodeToCheck.nodeNameAttribute == null && sampleNode.nodeNameAttribute == null) {
                    return nodeToCheck;
                }
            }
        }
        return null;
    }

    /**
     * Parses XML passed in and retrieves first tag from it that is named as root tag.
     *
     * @param xmlString    XML to parse
     * @return name of the root tag
     * @throws IllegalArgumentException   if given XML string is not a XML format
     */
    private String retrieveRootTag(String xmlString) {
        // The root is whatever tag follows the first '<' in the string.
        int openTagIndex = xmlString.indexOf('<');
        if (openTagIndex < 0) {
            throw new IllegalArgumentException("Specified XML is not an xml: missing any opening tag signs");
        }

        return retrieveTagName(xmlString, openTagIndex);
    }

    /**
     * Parses XML passed in and retrieves top-level nodes.
     * Top-level nodes are ones located under the root XML tag.
     * Empty tags are not included in returned list.
     *
     * @param xmlString  String containing XML
     * @return list of retrieved top-level nodes
     * @throws IllegalArgumentException   if given XML string is not a XML format
     */
    private List<TopLevelNode> retrieveTopLevelNodes(String xmlString) {
        String rootTag = retrieveRootTag(xmlString);

        // Scanning starts at the '>' that ends the root's opening tag and stops at the first
        // closing root tag after it.
        int searchStartIndex = xmlString.indexOf('>', xmlString.indexOf(rootTag) + rootTag.length());
        int searchEndIndex = xmlString.indexOf("</" + rootTag + ">", searchStartIndex);

        // indexOf treats a negative start as 0, so computing searchEndIndex before this check
        // cannot throw.
        if (searchStartIndex < 0) {
            throw new IllegalArgumentException("Specified XML is not an xml: first root tag missing '>' ");
        }

        if (searchEndIndex < 0) {
            throw new IllegalArgumentException("Specified XML is not an xml: root node not closed");
        }

        List<TopLevelNode> result = new ArrayList<TopLevelNode>();

        // The closing root tag itself begins with '<', so the loop ends once the scan reaches it.
        int curOpenTagStartIndex = xmlString.indexOf('<', searchStartIndex);

        while (curOpenTagStartIndex < searchEndIndex) {
            int curOpenTagEndIndex = xmlString.indexOf('>', curOpenTagStartIndex);
            if (curOpenTagEndIndex <= 0) {
                throw new IllegalArgumentException("Specified XML is not an xml: tag at " + curOpenTagStartIndex + " doesn't have closing '>'");
            }

            // The name is the text from after '<' to the first space or '>': <tag1 name="tag1">
            // gives tag1.
            String tagName = retrieveTagName(xmlString, curOpenTagStartIndex);
            String nodeNameAttribute = retrieveNameAttribute(xmlString, curOpenTagStartIndex);
            if (tagName == null) {
                throw new IllegalArgumentException("Specified XML is not an xml: tag at " + curOpenTagStartIndex + " doesn't have a name");
            }

            String closeTag = "</" + tagName + ">";
            // The first matching close tag after the open tag ends the node, and it must lie
            // inside the root.
            int curCloseTagStartIndex = xmlString.indexOf(closeTag, curOpenTagEndIndex);
            if (curCloseTagStartIndex > curOpenTagStartIndex && curCloseTagStartIndex < searchEndIndex) {
                String tagXML = xmlString.substring(curOpenTagStartIndex, curCloseTagStartIndex + closeTag.length());
                String tagContent = xmlString.substring(curOpenTagEndIndex + 1, curCloseTagStartIndex);

                // Add node to result if it is not empty tag.
                if (tagContent != null && tagContent.length() > 0) {
                    result.add(new TopLevelNode(tagName, nodeNameAttribute, tagXML));
                }
                // Scanning resumes at the next '<' after the close tag.
                curOpenTagStartIndex = xmlString.indexOf('<', curCloseTagStartIndex + 1);
            } else {

                // Support operations with the following form empty tags: <tag/>.
                int selfCloseIndex = xmlString.indexOf("/>", curOpenTagEndIndex - 1);
                int nextOpenTag = xmlString.indexOf('<', curOpenTagEndIndex);

                // A self-closing tag such as <tag/> has no matching close tag. It is accepted only
                // when its "/>" comes before the next '<'; otherwise the input is rejected.
                if (selfCloseIndex > 0 && selfCloseIndex < nextOpenTag) {
                    // Self-closed tags are skipped.
                    curOpenTagStartIndex = xmlString.indexOf('<', selfCloseIndex + 2);
                } else {
                    throw new IllegalArgumentException("Specified XML is not an xml: tag at " + curOpenTagStartIndex + " doesn't have closing tag");
                }
            }
        }

        return result;
    }

    /**
     * Retrieve tag name from the given xml starting from the given tag offset.
     *
     * @param xmlString    XML source
     * @param tagOffset   offset of the tag to retrieve name from
     * @return name of the tag retrieved from the given source starting from given offset
     */
    private String retrieveTagName(String xmlString, int tagOffset) {
        int closeTagIndex = xmlString.indexOf('>', tagOffset);
        if (closeTagIndex < 0) {
            throw new IllegalArgumentException("Specified XML is not an xml: missing any closing tag signs");
        }

        // Only a space separates the name from the attributes; a tab or newline there would become
        // part of the name.
        int spaceIndex = xmlString.indexOf(' ', tagOffset);

        if (spaceIndex > 0 && spaceIndex < closeTagIndex) {
            return xmlString.substring(tagOffset + 1, spaceIndex);
        } else {
            return xmlString.substring(tagOffset + 1, closeTagIndex);
        }
    }

    /**
     * Retrieve 'name' attribute value from the given xml starting from the given tag offset.
     *
     * @param xmlString    XML source
     * @param tagOffset   offset of the tag to retrieve the attribute from
     * @return value of the 'name' attribute of the tag at the given offset; <code>null</code> if there is none
     */
    private String retrieveNameAttribute(String xmlString, int tagOffset) {
        int closeTagIndex = xmlString.indexOf('>', tagOffset);
        if (closeTagIndex < 0) {
            throw new IllegalArgumentException("Specified XML is not an xml: missing any closing tag signs");
        }

        int spaceIndex = xmlString.indexOf(' ', tagOffset);

        if (spaceIndex > 0 && spaceIndex < closeTagIndex) {
            String nameAttributeString = "name=\"";
            // The attribute is matched as plain text, so only the double-quoted form name="..."
            // with no spaces around '=' is recognised.
            int nameAttrStart = xmlString.indexOf(nameAttributeString, spaceIndex);
            // Both the attribute start and its closing quote must lie inside this opening tag;
            // otherwise null is returned.
            if (nameAttrStart > spaceIndex && nameAttrStart < closeTagIndex) {
                int nameAttrEnd = xmlString.indexOf("\"", nameAttrStart + nameAttributeString.length());
                if (nameAttrEnd > nameAttrStart && nameAttrEnd < closeTagIndex) {
                    return xmlString.substring(nameAttrStart + nameAttributeString.length(), nameAttrEnd);
                }
            }
        }

        return null;
    }

    /**
     * Container for certain info about processed top level node.
     */
    @SuppressWarnings({"InnerClassFieldHidesOuterClassField"})
    private class TopLevelNode {

        private final String nodeNameAttribute;
        private final String name;
        // The element's full text, from open tag through close tag, is copied as is into the
        // merged result.
        private final String xml;

        private TopLevelNode(String name, String nodeNameAttribute, String xml) {
            this.name = name;
            this.nodeNameAttribute = nodeNameAttribute;
            this.xml = xml;
        }

    }
}
