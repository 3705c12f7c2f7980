package com.mc.common.util.xml;

import com.mc.common.DataNode;
import com.mc.common.Log;
import com.mc.common.Stringtable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A set of common methods for manipulations with data node in words qualified paths.
 */
public class DataNodeUtils {

    /** Constant that defines a dot that should be used as a separator for tokens in paths that refer to particular data node */
    public static final String NODE_SEPARATOR = ".";

    /**
     * Does the same job as {@link DataNode#getValue(String)} but does it using qualified path
     *
     * @param dataNode data node which(or whose child node) manages target value
     * @param key      key that resembles dn path of the target stringtable, which contains target value, and every next dn element that identifies target value
     *                 itself in its stringtable (dn lookup)
     * @return target value (obtained from the stringtable by specified key)
     * @throws IllegalArgumentException    if any of the args is <code>null</code>
     */
    public static String getValue(DataNode dataNode, String key) {

        // A path that leads to no stringtable makes the method return null rather than throw.
        if (dataNode == null) {
            throw new IllegalArgumentException("No data node specified");
        }

        if (key == null) {
            throw new IllegalArgumentException("No key specified");
        }

        String result = null;

        Stringtable variables = dataNode.findFromDN(key);
        if (variables != null) {
            String lookup = DataNode.getDNVariable(key);
            result = variables.get(lookup);
        }

        return result;
    }

    /**
     * Does the same job as {@link DataNode#put(String,String)} but does it using qualified path
     *
     * @param dataNode data node which(or whose child node) manages target value
     * @param key      key that resembles dn path of the target stringtable, which will be used to store target value, and every next dn element that identifies target
     *                 value itself in its stringtable (dn lookup)
     * @param value    target value to store
     * @return old value associated with the given key (if any)
     * @throws IllegalArgumentException    if any of the args is <code>null</code>
     */
    public static String putValue(DataNode dataNode, String key, String value) {

        if (dataNode == null) {
            throw new IllegalArgumentException("No data node specified");
        }

        if (key == null) {
            throw new IllegalArgumentException("No key specified");
        }

        // The old value is read before findOrCreateFromDN runs, so the returned value reflects the
        // node before any path is created or the value is overwritten.
        String oldValue = getValue(dataNode, key);

        Stringtable variables = dataNode.findOrCreateFromDN(key);
        String lookup = DataNode.getDNVariable(key);
        // When no stringtable can be obtained, the value is not stored. The failure is only
        // logged, and the old value is still returned.
        if (variables != null) {
            variables.put(lookup, value);
        } else {
            Log.error("Unable to save \"" + key + "\": no variables found");
        }

        return oldValue;
    }

    /**
     * Allows to retrieve collection of values that correspond to particular values in particular collection.
     * <p/>
     * For example, there is a data node with particular structure. Particular value of a particular child node of the root data node should be
     * checked. It's convenient to use method similar to {@link #getValue(DataNode, String)} but it doesn't work because it uses key is a single
     * dn lookup. Thus, you need to define particular value of particular tags in a particular collection.
     *
     * @param dataNode data node which(or whose child node) contains target tag
     * @param key      key that specifies collections comprising target tags that, in turn, define target values. It consists of particular collection path
     *                 (dn lookups delimited by {@link #NODE_SEPARATOR} ) + value that is located in a tag to use as a value for all nodes in target collection
     * @return all values specified in tags of particular collection
     * @throws IllegalArgumentException    if given 'dataNode' or 'key is <code>null</code>
     */
    public static Collection<String> getValues(DataNode dataNode, String key) {
        if (dataNode == null) {
            throw new IllegalArgumentException("No data node specified");
        }

        if (key == null) {
            throw new IllegalArgumentException("No key specified");
        }

        // split takes a regular expression, so the dot must be escaped. Trailing empty tokens are
        // dropped: "a.b." gives [a, b].
        String[] path = key.split("\\" + DataNodeUtils.NODE_SEPARATOR);
        // A key with no separator names no collection, so an empty immutable set is returned.
        if (path.length < 2) {
            return Collections.emptySet();
        }

        // Every token but the last forms the collection path. For "a.b.c" the path is "a.b", and
        // "c" is read from each matching node.
        StringBuffer childNodePath = new StringBuffer();
        for (int i = 0; i < path.length - 1; i++) {
            if (i > 0) {
                childNodePath.append(DataNodeUtils.NODE_SEPARATOR);
            }
            childNodePath.append(path[i]);
        }
        String lastElement = path[path.length - 1];

        Collection<DataNode> childNodes = DataNodeUtils.getChildren(dataNode, childNodePath.toString());
        Collection<String> result = new ArrayList<String>(childNodes.size());
        for (DataNode childNode : childNodes) {
            // The result has one entry per child node, in order. A child without the value
            // contributes null.
            result.add(DataNodeUtils.getValue(childNode, lastElement));
        }

        return result;
    }

    /**
     * Allows to build a collection of nodes that correspond to particular tags
     *
     * @param dataNode root data node for which to search for a node
     * @param key      a key in the format <code>parentNode.childNode.yetAnotherChildNode...</code>
     * @return a collection of data nodes that come from specified key
     * @throws IllegalArgumentException   if any of the arguments is <code>null</code>
     */
    public static Collection<DataNode> getChildren(DataNode dataNode, String key) {
        if (dataNode == null) {
            throw new IllegalArgumentException("No data node specified");
        }

        if (key == null) {
            throw new IllegalArgumentException("No key specified");
        }

        String[] path = key.split("\\" + DataNodeUtils.NODE_SEPARATOR);
        DataNode currentNode = dataNode;

        DataNode[] children = null;
        // Only the first match is followed at each intermediate level, but all matches of the last
        // token are returned. For "a.b" with two a nodes, only the b children of the first a are
        // found.
        for (String pathElement : path) {
            children = currentNode.findChildren(pathElement);
            // When any level has no match, children is null or empty, so the result is empty
            // rather than the nodes of a partial path.
            if (children == null || children.length <= 0) {
                break;
            }
            currentNode = children[0];
        }

        if (children != null) {
            // Arrays.asList gives a fixed-size list, so callers cannot add elements to or remove
            // them from the returned collection.
            return Arrays.asList(children);
        }
        return Collections.emptySet();
    }

    /**
     * Allows to remove particular data node from the given one
     *
     * @param dataNode  the root data node to delete the child from
     * @param key       a key in the format <code>parentNode.childNode.yetAnotherChildNode...</code> that points to the data node to delete
     * @return deleted node or <code>null</code> if there was no node for the given key
     * @throws IllegalArgumentException   if any of the arguments is <code>null</code>
     */
    public static DataNode removeChild(DataNode dataNode, String key) {
        if (dataNode == null) {
            throw new IllegalArgumentException("No data node specified");
        }

        if (key == null) {
            throw new IllegalArgumentException("No key specified");
        }

        String[] path = key.split("\\" + DataNodeUtils.NODE_SEPARATOR);
        DataNode currentNode = dataNode;
        DataNode parentNode = null;

        DataNode[] children = null;
        for (String pathElement : path) {
            children = currentNode.findChildren(pathElement);
            if (children == null || children.length <= 0) {
                return null;
            }
            // parentNode always holds the node in which currentNode was found, so the removal
            // below targets that node.
            parentNode = currentNode;
            // Only the first match at each level is descended into and removed.
            currentNode = children[0];
        }

        if (parentNode != null) {
            parentNode.removeChild(currentNode);
        }

        // Should currentNode still be the root, the root is never removed and is reported as
        // null.
        return currentNode == dataNode ? null : currentNode;
    }

    /**
     * Allows to find a child node for the given path. Will create new data node, built from the given path, in case of there is no data node for such
     * path, and add it as a child for the given data node.
     * <p/>
     * WARNING: current implementation doesn't build complex path. I.e., path 'node1.node2.node3' doesn't cause node1 and node2 automatic creation, only
     * node3 is created as a child for the given root data node
     *
     * @param rootNode  root data node to add a child to
     * @param key       dn-qualified path of they child node data node to find within the given root data node. It appears to point to the explicit variable
     *                  but such variable can be missing.
     * @return          data node which corresponds to the given key
     */
    public static DataNode findCreateChild(DataNode rootNode, String key) {
        // getChildren rejects a null root or key with IllegalArgumentException.
        Collection<DataNode> childNodes = getChildren(rootNode, key);
        DataNode child;
        if (childNodes == null || childNodes.isEmpty()) {
            // The whole key, separators included, becomes the new node's name. For "node1.node2",
            // one child named "node1.node2" is added under rootNode.
            child = new DataNode(key);
            rootNode.addChild(child);
        } else {
            child = childNodes.iterator().next();
        }

        return child;
    }

    /**
     * Allows to build a complex node path in a human-readable format.
     *
     * @param nodes    list of node names
     * @return path built from the given list of node names
     */
    public static String buildPath(String ... nodes) {
        StringBuffer nodebuf = new StringBuffer();
        for (String node : nodes) {
            nodebuf.append(node);
            nodebuf.append(DataNodeUtils.NODE_SEPARATOR);
        }
        // A separator follows every name and the last one is trimmed. ("a", "b") gives "a.b"; no
        // names give "".
        if (nodebuf.length() > 0) {
            nodebuf.deleteCharAt(nodebuf.length() - 1);
        }
        return nodebuf.toString();
    }

    /**
     * Builds a map from the entries named collectionName inside the node at qualifiedLocation,
     * reading each entry's key and value paths with getValue. A later entry overwrites an earlier
     * one with the same key, and a missing key or value is stored as null.
     */
    public static Map<String, String> getKeyValueMap(DataNode dataNode, String qualifiedLocation, String collectionName,
                                                     String key, String value) {
        if (dataNode == null) {
            throw new IllegalArgumentException("No data node specified");
        }

        if (key == null) {
            throw new IllegalArgumentException("No key specified");
        }

        String[] path = qualifiedLocation.split("\\" + DataNodeUtils.NODE_SEPARATOR);
        DataNode currentNode = dataNode;

        DataNode[] pairs = null;
        for (String pathElement : path) {
            pairs = currentNode.findChildren(pathElement);
            if (pairs == null || pairs.length <= 0) {
                break;
            }

            currentNode = pairs[0];
        }

        // As in getChildren, only the first match is followed at each level, and the first match
        // of the last token becomes the collection.
        DataNode collection = null;
        if(pairs != null && pairs.length > 0)
            collection = pairs[0];

        // An empty but mutable map is returned when the location does not exist.
        HashMap<String, String> keyValuePairs = new HashMap<String, String>();
        if (collection == null) {
            return keyValuePairs;
        }
        for(DataNode keyValuePair : collection.findChildren(collectionName)) {
            String mapKey = getValue(keyValuePair, key);
            String mapValue = getValue(keyValuePair, value);
            keyValuePairs.put(mapKey, mapValue);
        }

        return keyValuePairs;

    }
}
