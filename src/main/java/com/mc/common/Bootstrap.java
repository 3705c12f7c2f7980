/*
 * Static helpers for startup and tests. setHome stores the classpath root plus a suffix in the
 * MC_HOME system property, and asMap builds a map from alternating keys and values. compare parses
 * two XML files with external entity and DTD loading off. It then compares them either child by
 * child in order or with children matched in any order, printing mismatches to standard error.
 * Both walks judge each node pair with isEqualNodeValue.
 */
package com.mc.common;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class Bootstrap {

    /**
     * Points this server to runtime directory under the installation directory
     * @throws IOException if runtime directory does not exist.
     */
    public static void setHome(final String relativeHome) throws IOException {
        // The classpath root "." as resolved by the system class loader. The URL is converted
        // through its URI so escapes such as %20 are decoded.
        final URL root = ClassLoader.getSystemResource(".");
        // A null resource means the system class loader could not resolve the classpath root.
        if (root == null)
            throw new IOException("Runtime directory not found on the classpath");
        final File mcHome;
        try {
            // File(URI) accepts only hierarchical file: URIs; any other scheme throws
            // IllegalArgumentException, which is not caught here.
            mcHome = new File(root.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }

        if (!mcHome.exists())
            throw new IOException("Runtime directory " +
                    mcHome.getCanonicalPath() + " doesn't exist");

        // The suffix is appended with no separator, so it must bring its own: root /opt/app with
        // "/runtime" gives /opt/app/runtime.
        final String mc_home = mcHome.getCanonicalPath() + relativeHome;
        System.setProperty("MC_HOME", mc_home);
    }

    /**
     * Points this server to runtime directory under the installation directory
     * @throws IOException if runtime directory does not exist.
     */
    public static void setHome() throws IOException {
        setHome("");
    }


    /**
     * Reads the arguments as key, value pairs. An odd count maps the last key to null, and a
     * repeated key keeps its last value: asMap("a", 1, "b") gives {a=1, b=null}. The casts are
     * unchecked, so a wrong type surfaces only where the caller reads the entry.
     */
    public static <F, T> Map<F, T> asMap(Object... values){
        final Map<F, T> ret = new HashMap<F, T>();
        for (int i = 0; i < values.length; i++){
            // This increment plus the loop's own moves two places per pass.
            final F key = (F)values[i++];
            T value = null;
            if (i < values.length){
                value=(T)values[i];
            }
            ret.put(key,value);
        }
        return ret;
    }


    public static boolean compare(File result, File expected, boolean isOrderSensitive) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // Coalescing turns CDATA sections into text, so they compare equal to the same plain text.
        dbf.setCoalescing(true);
        dbf.setIgnoringElementContentWhitespace(true);
        dbf.setIgnoringComments(true);
        // do not resolve external entities or DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc1 = db.parse(result);
        // Normalizing merges adjacent text nodes, so the same text split differently still
        // compares equal.
        doc1.normalizeDocument();
        Document doc2 = db.parse(expected);
        doc2.normalizeDocument();
        if (isOrderSensitive) {
            return isEqualNode(doc1, doc2);
        } else {
            return diff(doc1, doc2);
        }
    }

    /**
     * unordered xml compare
     */
    public static boolean diff(org.w3c.dom.Node src, org.w3c.dom.Node arg) {
        // Every child of src must match a distinct child of arg, taken first-fit with no
        // backtracking. Children of arg left unmatched do not cause false. Each candidate pair is
        // compared recursively as a whole subtree.
        if (!isEqualNodeValue(src, arg)) {
            return false;
        }
        Node child1 =  src.getFirstChild();
        // Keeps one arg child from serving as the match for two src children.
        Set<Node> matched = new HashSet<>();

        for(;child1 != null ; child1 = child1.getNextSibling()) {
            Node child2 =  arg.getFirstChild();
            for(;child2 != null; child2 = child2.getNextSibling()) {
                if (matched.contains(child2)) {
                    continue;
                }

                if (diff(child1,child2)) {
                    matched.add(child2);
                    break;
                }
            }
            // The inner loop ends at null only when no unmatched arg child fitted.
            if (child2 == null) {
                //we can`t find expected node.
                System.err.println("Not found expected:"+child1+" in "+ src);
                return false;
            }

        }
        return true;
    }

    /**
     * ordered xml compare
     */
    public static boolean isEqualNode(org.w3c.dom.Node src, org.w3c.dom.Node arg) {
        if (!isEqualNodeValue(src, arg)) {
            System.err.println("Found :"+src+ " expected:"+arg);
            return false;
        }
        Node child1 =  src.getFirstChild();
        Node child2 =  arg.getFirstChild();
        for(;child1 != null && child2 != null ; child1 = child1.getNextSibling(), child2 = child2.getNextSibling()) {
            if (!isEqualNode(child1,child2)) {
                System.err.println("Found :"+child2+ " expected:"+child1);
                return false;
            }
        }
        // At least one pointer is null here; they differ only when one node has more children than
        // the other.
        if (child1!=child2) {
            System.err.println("Found :"+child2+ " expected:"+child1);
            return false;
        }
        return true;
    }

    /**
     * The same reference counts as equal at once. Otherwise type, node name, local name, namespace
     * URI, prefix and node value must all match, with null matching only null. Attributes are not
     * DOM children, so neither walk visits them, and element text is compared through text child
     * nodes.
     */
    public static boolean isEqualNodeValue(org.w3c.dom.Node src, org.w3c.dom.Node arg) {
        if (arg == src) {
            return true;
        }
        if (arg.getNodeType() != src.getNodeType()) {
            return false;
        }
        // in theory nodeName can´t be null
        if (src.getNodeName() == null) {
            if (arg.getNodeName() != null) {
                return false;
            }
        } else if (!src.getNodeName().equals(arg.getNodeName())) {
            return false;
        }

        // LocalName can be null
        if (src.getLocalName() == null) {
            if (arg.getLocalName() != null) {
                return false;
            }
        } else if (!src.getLocalName().equals(
                arg.getLocalName())) {
            return false;
        }

        // Namespace URI can be null
        if (src.getNamespaceURI() == null) {
            if (arg.getNamespaceURI() != null) {
                return false;
            }
        } else if (!src.getNamespaceURI().equals(
                arg.getNamespaceURI())) {
            return false;
        }

        // Prefix can be null
        if (src.getPrefix() == null) {
            if (arg.getPrefix() != null) {
                return false;
            }
        } else if (!src.getPrefix().equals(arg.getPrefix())) {
            return false;
        }

        // Node value can be null
        if (src.getNodeValue() == null) {
            if (arg.getNodeValue() != null) {
                return false;
            }
        } else if (!src.getNodeValue().equals(
                arg.getNodeValue())) {
            return false;
        }
        return true;
    }
}
