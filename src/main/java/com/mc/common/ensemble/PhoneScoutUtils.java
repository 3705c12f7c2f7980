/*
 * Keeps static indexes of outgoing and incoming GraphLinks per node and of GraphCommonLinks per
 * graph, and builds graph queries on top of them: links by key, a depth-limited shortest path
 * search, alert generation and an interactive cleanup of short animations. The link maps are
 * filled by buildLinkMaps from a node's data access. A single shared listener then re-files links
 * on add, change and delete events, so every reader sees the current state through snapshot
 * copies. The rest are helpers on their own: ordering and expanding media frames and animation
 * chains, encoding and parsing virtual key strings (timeouts, touch and drag regions, ";"-joined
 * sequences), a position-weighted image checksum, and choosing media by LCD index.
 */
package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.defines.Messages;
import com.mc.common.device_bridge.DeviceImageUtils;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.Device;
import com.mc.obmodel.Graph;
import com.mc.obmodel.GraphAlert;
import com.mc.obmodel.GraphCommonLink;
import com.mc.obmodel.GraphKey;
import com.mc.obmodel.GraphLink;
import com.mc.obmodel.GraphMedia;
import com.mc.obmodel.GraphMediaAnimation;
import com.mc.obmodel.GraphMediaFrame;
import com.mc.obmodel.GraphNode;
import com.mc.obmodel.KeyDeviceMap;
import com.mc.obmodel.KeyDeviceTypeMap;
import com.mc.obmodel.callback.IDataAdded;
import com.mc.obmodel.callback.IDataInterest;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneScoutUtils
{
	/**
	 * Outgoing links keyed by source node. It stays null until buildLinkMaps runs, and trackLink,
	 * untrackLink and getSourceGraphLinks test that null to decide whether the maps still need
	 * building.
	 */
	private static Map<GraphNode, HashSet<GraphLink>>	s_sourceLinks = null;
	/**
	 * Incoming links keyed by destination node; buildLinkMaps replaces this with a
	 * ConcurrentHashMap when it runs.
	 */
	private static Map<GraphNode, HashSet<GraphLink>>	s_destinationLinks = new HashMap<GraphNode, HashSet<GraphLink>>();
	/**
	 * Common links grouped by their graph, filled only through trackCommonLink;
	 * getCommonGraphLinks hands out copies of these sets.
	 */
	private static Map<Graph, Set<GraphCommonLink>>		s_commonLinks = new ConcurrentHashMap<Graph, Set<GraphCommonLink>>();

	/**
	 * Mirrors data-model events into the static maps. One instance is attached to each tracked
	 * link, to each tracked common link and, for the GraphLink class, to the data access.
	 */
	private static class LinkListener implements IDataInterest, IDataAdded
	{
		public LinkListener() {
		}

		/**
		 * Casts without a check: buildLinkMaps registers this listener for the GraphLink class, so
		 * added objects are expected to be GraphLinks.
		 */
		public void eventObjectAdded(DataObject newObject) {
			trackLink((GraphLink)newObject);
		}
		/**
		 * The old state is untracked before the new one is tracked, because untracking uses the
		 * old object's nodes. For example, a link whose source moves from node A to node B leaves
		 * A's set and then joins B's set.
		 */
		public void eventObjectDataChange(DataObject dataOldObject, DataObject dataNewObject) {
			if (dataOldObject instanceof GraphLink && dataNewObject instanceof GraphLink) {
				untrackLink((GraphLink)dataOldObject);
				trackLink((GraphLink)dataNewObject);
			} else if (dataOldObject instanceof GraphCommonLink && dataNewObject instanceof GraphCommonLink) {
				untrackCommonLink((GraphCommonLink)dataOldObject);
				trackCommonLink((GraphCommonLink)dataNewObject);
			}
		}
		/**
		 * Drops the object from the maps. The listener stays attached to the object.
		 */
		public void eventObjectDeleted(DataObject dataObject) {
			if (dataObject instanceof GraphLink) {
				untrackLink((GraphLink)dataObject);
			} else if (dataObject instanceof GraphCommonLink) {
				untrackCommonLink((GraphCommonLink)dataObject);
			}
		}
	}
	/**
	 * A single shared instance, so attaching it to many objects registers the same handler each
	 * time.
	 */
	private static LinkListener	s_linkListener = new LinkListener();

	/**
	 * Value key for an alert, made from object type, object id, reason code and extended text.
	 * generateAlerts and createAlert use it to find an existing alert instead of creating a
	 * duplicate. All three string fields must be non-null, because equals and hashCode call
	 * methods on each of them.
	 */
	public static class GraphAlertKey
	{
		public String	type;
		public int 		id;
		public String	reason;
		public String	extended;

		public GraphAlertKey(String dataObjectType, int dataObjectID, String reasonCode, String extendedText)
		{
			type = dataObjectType;
			id = dataObjectID;
			reason = reasonCode;
			extended = extendedText;
		}

		public boolean equals(Object obj)
		{
			if (obj instanceof GraphAlertKey) {
				GraphAlertKey key = (GraphAlertKey) obj;
				return type.equals(key.type) && id == key.id && reason.equals(key.reason) && extended.equals(key.extended);
			}
			return false;
		}
		/**
		 * Adds up the field hashes, so keys that are equal under equals always get the same hash.
		 */
		public int hashCode()
		{
			return type.hashCode() + reason.hashCode() + new Integer(id).hashCode() + extended.hashCode(); 
		}
	}

	/**
	 * Sorts frames by ascending frame order. It keeps no state, so one shared instance serves
	 * every caller.
	 */
	private static class FrameComparator implements Comparator<GraphMediaFrame> {
		private static FrameComparator	m_instance = new FrameComparator();

		public static FrameComparator getInstance() {
			return m_instance;
		}

		public int compare(GraphMediaFrame o1, GraphMediaFrame o2) {
			return new Integer(o1.getFrameOrder()).compareTo(new Integer(o2.getFrameOrder()));
		}
	}

	/**
	 * Sorts alerts by ascending ID; getAlertComparator hands this out.
	 */
	private static class AlertComparator implements Comparator<GraphAlert> {
		private static AlertComparator	m_instance = new AlertComparator();

		public static AlertComparator getInstance() {
			return m_instance;
		}

		public int compare(GraphAlert o1, GraphAlert o2) {
			return new Integer(o1.getID()).compareTo(new Integer(o2.getID()));
		}
	}

	/**
	 * Sorts keys by ascending key order; use it before buildKeySequence(GraphKey[]) when the order
	 * matters.
	 */
	private static class KeyComparator implements Comparator<GraphKey> {
		private static KeyComparator	m_instance = new KeyComparator();

		public static KeyComparator getInstance() {
			return m_instance;
		}

		public int compare(GraphKey o1, GraphKey o2) {
			return new Integer(o1.getKeyOrder()).compareTo(new Integer(o2.getKeyOrder()));
		}
	}

	public static FrameComparator getFrameComparator() {
		return FrameComparator.getInstance();
	}
	public static KeyComparator getKeyComparator() {
		return KeyComparator.getInstance();
	}

	/**
	 * Collects frames without sorting them or applying loop counts. An "animation" media yields
	 * the frames of each animation in array order, and a "frame" media yields its own frames. Null
	 * media or any other type id gives an empty array; the type id itself must be non-null.
	 */
	public static GraphMediaFrame[] getAllFrames(GraphMedia media) {
		Vector<GraphMediaFrame> frames = new Vector<GraphMediaFrame>();
		if (media != null) {
			if (media.getGraphMediaTypeID().equals("animation")) {
				GraphMediaAnimation[] animations = media.getGraphMediaAnimations();
				for (GraphMediaAnimation animation : animations) {
					GraphMediaFrame[] animationFrames = animation.getGraphMediaFrames();
					frames.addAll(Arrays.asList(animationFrames));
				}
			} else if (media.getGraphMediaTypeID().equals("frame")) {
				GraphMediaFrame[] mediaFrames = media.getGraphMediaFrames();
				frames.addAll(Arrays.asList(mediaFrames));
			}
		}
		GraphMediaFrame[] frameArray = new GraphMediaFrame[frames.size()];
		frames.toArray(frameArray);
		return frameArray;
	}

	/**
	 * Builds the playback order. Animations come in chain order, each animation's frames are
	 * sorted by frame order, and the frames are repeated loop-count times. A negative loop count
	 * adds the frames once and a loop count of zero adds none. For example, frames with order 2,
	 * 0, 1 and loop count 2 give f0, f1, f2, f0, f1, f2.
	 */
	public static GraphMediaFrame[] getOrderedFrames(GraphMedia media) {
		Vector<GraphMediaFrame> frames = new Vector<GraphMediaFrame>();
		if (media != null) {
			if (media.getGraphMediaTypeID().equals("animation")) {
				GraphMediaAnimation[] animations = getOrderedAnimations(media);
				for (GraphMediaAnimation animation : animations) {
					GraphMediaFrame[] animationFrames = animation.getGraphMediaFrames();
					Arrays.sort(animationFrames, getFrameComparator());
					if (animation.getLoopCount() < 0) {
						frames.addAll(Arrays.asList(animationFrames));
					} else {
						for (int i=0; i<animation.getLoopCount(); ++i) {
							frames.addAll(Arrays.asList(animationFrames));
						}
					}
				}
			} else if (media.getGraphMediaTypeID().equals("frame")) {
				GraphMediaFrame[] mediaFrames = media.getGraphMediaFrames();
				Arrays.sort(mediaFrames, getFrameComparator());
				frames.addAll(Arrays.asList(mediaFrames));
			}
		}
		GraphMediaFrame[] frameArray = new GraphMediaFrame[frames.size()];
		frames.toArray(frameArray);
		return frameArray;
	}

	/**
	 * The single-animation form of the expansion above: frames are sorted by frame order and
	 * repeated loop-count times, or added once when the count is negative.
	 */
	public static GraphMediaFrame[] getOrderedFrames(GraphMediaAnimation animation) {
		Vector<GraphMediaFrame> frames = new Vector<GraphMediaFrame>();
		if (animation != null) {
			GraphMediaFrame[] animationFrames = animation.getGraphMediaFrames();
			Arrays.sort(animationFrames, getFrameComparator());
			if (animation.getLoopCount() < 0) {
				frames.addAll(Arrays.asList(animationFrames));
			} else {
				for (int i=0; i<animation.getLoopCount(); ++i) {
					frames.addAll(Arrays.asList(animationFrames));
				}
			}
		}
		GraphMediaFrame[] frameArray = new GraphMediaFrame[frames.size()];
		frames.toArray(frameArray);
		return frameArray;
	}

	// really assumes that single GraphMediaAnimations are all linked together and that
	// they don't loop continuously
	public static GraphMediaAnimation[] getOrderedAnimations(GraphMedia media) {
		// Takes the first animation whose getNextGraphMediaAnimations() array is empty as the
		// start. It then follows getNextGraphMediaAnimation() until it returns null, adding each
		// animation. The break stops after that one chain, so other animations are never returned.
		// If no animation qualifies as a start, the result is an empty array.
		Vector<GraphMediaAnimation> animations = new Vector<GraphMediaAnimation>();
		if (media != null) {
			GraphMediaAnimation[] mediaAnimations = media.getGraphMediaAnimations();
			for (GraphMediaAnimation animation : mediaAnimations) {
				if (animation.getNextGraphMediaAnimations().length == 0) {
					animations.add(animation);
					while (animation.getNextGraphMediaAnimation() != null) {
						animation = animation.getNextGraphMediaAnimation();
						animations.add(animation);
					}
					break;
				}
			}
		}
		GraphMediaAnimation[] animationArray = new GraphMediaAnimation[animations.size()];
		animations.toArray(animationArray);
		return animationArray;
	}

	/**
	 * Returns the frame with the highest frame order in the last animation of the chain, ignoring
	 * loop counts. For "frame" media it takes the highest-ordered frame. Null media, an empty
	 * chain, no frames or an unknown type all return null.
	 */
	public static GraphMediaFrame getLastFrame(GraphMedia media) {
		GraphMediaFrame frame = null;
		if (media != null) {
			if (media.getGraphMediaTypeID().equals("animation")) {
				GraphMediaAnimation[] animations = getOrderedAnimations(media);
				if (animations.length > 0) {
					GraphMediaFrame[] animationFrames = animations[animations.length-1].getGraphMediaFrames();
					Arrays.sort(animationFrames, getFrameComparator());
					if (animationFrames.length > 0) {
						frame = animationFrames[animationFrames.length-1];
					}
				}
			} else if (media.getGraphMediaTypeID().equals("frame")) {
				GraphMediaFrame[] mediaFrames = media.getGraphMediaFrames();
				Arrays.sort(mediaFrames, getFrameComparator());
				if (mediaFrames.length > 0) {
					frame = mediaFrames[mediaFrames.length-1];
				}
			}
		}
		return frame;
	}

	/**
	 * Callback that cleanUpGraph consults before each deletion. YES deletes, NO skips that object,
	 * and CANCEL stops the whole cleanup.
	 */
	public interface ICleanupManager {
		public static final int	CLEANUP_YES = 1;
		public static final int	CLEANUP_NO = 2;
		public static final int	CLEANUP_CANCEL = 3;

		// called to ask if the specified object should be cleaned up
		// dataObject - the DataObject that is being considered for cleanup (a GraphNode or a GraphLink)
		// message - message describing the reason for the cleanup
		// return value: CLEANUP_YES, CLEANUP_NO or CLEANUP_CANCEL
		public int verifyCleanup(Object dataObject, String message);
	}
	// returns true if cleanup was performed
	public static boolean cleanUpGraph(Graph graph, ICleanupManager mgr)
	{
		// Checks each node in two passes: first the node's own media, then the media of its
		// outgoing links. Each confirmed deletion runs in its own transaction, so a failure rolls
		// back only that change and the loop goes on. The result is true once any deletion
		// commits, including when the run is cancelled later.
		boolean didClean = false;
		for(GraphNode node : graph.getGraphNodes())
		{
			GraphMediaAnimation[] animations = null;
			for (GraphMedia media : node.getGraphMedias())
			{
				animations = PhoneScoutUtils.getOrderedAnimations(media);
				// Only media made of one animation played exactly once qualify, so the frame list
				// equals one pass through the animation.
				if (animations.length == 1 && animations[0].getLoopCount() == 1) {
					GraphMediaFrame[] frames = PhoneScoutUtils.getOrderedFrames(animations[0]);
					if (frames.length > 1 && frames.length <= 3) { // only short animations of 2 or 3 frames are reduced to their last frame
						// Only the sleep times of the frames before the last are added up. For
						// example, 3 frames sleeping 100, 150 and 900 give 250, which is under
						// 500, so the node is offered for cleanup.
						int waitTime = 0;
						for (int i=frames.length-2; i>=0; --i) {
							waitTime += frames[i].getSleepTime();
						}
						if (waitTime < 500) {
							int retVal = mgr.verifyCleanup(node, MessageFormat.format("Delete all animation frames except the last one for node {0}? ", String.valueOf(node.getObjectID())));
							if (retVal == ICleanupManager.CLEANUP_YES) {
								try {
									node.getDataAccess().beginTransaction("cleanup node frames");
									for (int i=frames.length-2; i>=0; --i) {
										frames[i].delete();
									}
									// the remaining frame becomes the first one
									frames[frames.length-1].setFrameOrder(0);
									node.getDataAccess().commit();
									didClean = true;
								} catch (Exception e) {
									Log.error(e);
									node.getDataAccess().rollback();
								}
							} else if (retVal == ICleanupManager.CLEANUP_CANCEL) {
								return didClean;
							}
						}
					}
				}
			}
			// Link pass. Link media holding a single animation played once, with one frame
			// sleeping under 500, is deleted as a whole media object. The transaction uses the
			// node's data access.
			for (GraphLink link : PhoneScoutUtils.getSourceGraphLinks(node)) {
				for (GraphMedia media : link.getGraphMedias())
				{
					animations = PhoneScoutUtils.getOrderedAnimations(media);
					if (animations.length == 1 && animations[0].getLoopCount() == 1) {
						GraphMediaFrame[] frames = PhoneScoutUtils.getOrderedFrames(animations[0]);
						if (frames.length == 1 && frames[0].getSleepTime() < 500) {
							int retVal = mgr.verifyCleanup(link, MessageFormat.format("Delete transitional animation frames for link [{0}] between nodes {1} and {2} (link {3})?", String.valueOf(link.getKeyVirtualID()), String.valueOf(link.getSourceGraphNodeID()), String.valueOf(link.getDestinationGraphNodeID()), String.valueOf(link.getObjectID())));
							if (retVal == ICleanupManager.CLEANUP_YES) {
								try {
									node.getDataAccess().beginTransaction("cleanup link frames");
									media.delete();
									node.getDataAccess().commit();
									didClean = true;
								} catch (Exception e) {
									Log.error(e);
									node.getDataAccess().rollback();
								}
							} else if (retVal == ICleanupManager.CLEANUP_CANCEL) {
								return didClean;
							}
						}
					}
				}
			}
		}
		return didClean;
	}
	public static void generateAlerts(Graph graph)
	{
		// Indexes the graph's existing alerts by key so that createAlert reuses them. Alerts are
		// only ever added here, never removed.
		Map<GraphAlertKey, GraphAlert> alertMap = new HashMap<GraphAlertKey, GraphAlert>();
		for (GraphAlert alert : graph.getGraphAlerts()) {
			GraphAlertKey key = new GraphAlertKey(alert.getDataObjectType(), alert.getDataObjectID(), alert.getReasonCode(), alert.getExtendedText());
			alertMap.put(key, alert);
		}

		try {
			// All new alerts go into one transaction; any exception rolls back every alert created
			// in this run.
			graph.getDataAccess().beginTransaction("new graph alerts");
			for (GraphNode node : graph.getGraphNodes()) {
				// A node with an empty media array gets an alert with empty extended text.
				if (node.getGraphMedias().length == 0) {
					createAlert(graph, alertMap, node.getID(), node.getClass().getSimpleName(), "Node has no associated media", "", "");
				}
				// Each non-tutorial outgoing link is compared with every link sharing its key from
				// the same node, and all timeout keys count as one key. Each other non-tutorial
				// match adds an alert for this link. For example, links 7 and 9 on key K from node
				// 3 each get an alert with text "from node '3' for key 'K'". A third matching link
				// adds no second alert for 7, because the key is already in the map.
				for (GraphLink link : getSourceGraphLinks(node)) {
					if (link.getIsTutorialOnly()) {
						continue;
					}
					GraphLink[] links = getLinksForKey(node, link.getKeyVirtualID());
					for (GraphLink testLink : links) {
						if (link.getID() != testLink.getID() && !link.getIsDeleted() && !(testLink.getIsTutorialOnly())) {
							createAlert(graph, alertMap, link.getID(), GraphLink.class.getSimpleName(), "Duplicate outgoing links", "" + link.getSourceGraphNodeID(), link.getKeyVirtualID());
						}
					}
				}
			}
			graph.getDataAccess().commit();
		} catch (Exception e) {
			graph.getDataAccess().rollback();
			e.printStackTrace();
		}
	}
	/**
	 * Turns a reason code and two arguments into the alert's extended text, using Messages.fmt
	 * with the %1 and %2 placeholders. Unknown reasons give "". reasonCode must be non-null.
	 */
	public static String getExtendedAlertText(String reasonCode, String arg1, String arg2) {
		if (reasonCode.equals("Duplicate outgoing links")) {
			return Messages.fmt("from node '%1' for key '%2'", arg1, arg2);
		} else if (reasonCode.equals("Screen did not settle down")) {
			return Messages.fmt("for key '%1' before key '%2' was pressed", arg1, arg2);
		} else if (reasonCode.equals("Node has no associated media")) {
			return "";
		}
		return "";
	}
	/**
	 * Hands out the shared AlertComparator, which sorts alerts by ascending ID.
	 */
	public static Comparator<GraphAlert> getAlertComparator() {
		return AlertComparator.getInstance();
	}

	// Common Links
	public static boolean trackCommonLink(GraphCommonLink commonLink)
	{
		// A deleted common link is never indexed. Otherwise the result is true even when the link
		// was already in its graph's set, and the listener is attached again.
		if(commonLink.isDeletedObject()) return false;

		Set<GraphCommonLink> commonLinks = s_commonLinks.get(commonLink.getGraph());

		if(commonLinks == null) {
			commonLinks = new HashSet<GraphCommonLink>();
			s_commonLinks.put(commonLink.getGraph(), commonLinks);
		}
		commonLinks.add(commonLink);
		commonLink.addListener(s_linkListener);
		return true;
	 }
	 /**
	  * Removes the common link from its graph's set and does nothing when the graph has no set;
	  * the listener stays attached.
	  */
	 public static void untrackCommonLink(GraphCommonLink commonLink)
	 {
		 Set<GraphCommonLink> commonLinks = s_commonLinks.get(commonLink.getGraph());
		 if(commonLinks != null) {
			 commonLinks.remove(commonLink);
		 }
	 }

	// Graph links
	public static boolean trackLink(GraphLink link)
	{
		// trackLink returns whether the link was newly filed under its nodes.
		boolean added = false;

		// While the maps are unbuilt, they are built from whichever node the link has. A link with
		// neither node returns false and is left untracked. buildLinkMaps calls trackLink again
		// for every link; by then the maps exist, so this branch is not re-entered.
		if(s_sourceLinks == null || s_destinationLinks == null) {
			if(link.getSourceGraphNode() != null) {
				buildLinkMaps(link.getSourceGraphNode());
			} else if(link.getDestinationGraphNode() != null) {
				buildLinkMaps(link.getDestinationGraphNode());
			} else return added;
		}

		// Deleted links are not filed, even though the build above may already have run.
		if(link.isDeletedObject()) return false;
		
		// When both nodes exist, the result reflects only the destination add. For example, a link
		// already in its source set but new to its destination set returns true. The listener is
		// attached only when the result is true.
		if(link.getSourceGraphNode() != null) {
			if(s_sourceLinks.get(link.getSourceGraphNode()) == null) {
				s_sourceLinks.put(link.getSourceGraphNode(), new HashSet<GraphLink>());
			}
			added = s_sourceLinks.get(link.getSourceGraphNode()).add(link);
		}
		if(link.getDestinationGraphNode() != null) {
			if(s_destinationLinks.get(link.getDestinationGraphNode()) == null) {
				s_destinationLinks.put(link.getDestinationGraphNode(), new HashSet<GraphLink>());
			}
			added = s_destinationLinks.get(link.getDestinationGraphNode()).add(link);
		}
		if(added) link.addListener(s_linkListener);
		return added;
	 }
	 /**
	  * Builds the maps on first use, as trackLink does, then removes the link from its current
	  * nodes' sets. Sets that become empty are kept.
	  */
	 public static void untrackLink(GraphLink link)
	 {
		if(s_sourceLinks == null || s_destinationLinks == null) {
			if(link.getSourceGraphNode() != null) {
				buildLinkMaps(link.getSourceGraphNode());
			} else if(link.getDestinationGraphNode() != null) {
				buildLinkMaps(link.getDestinationGraphNode());
			} else return;
		}

		if(link.getSourceGraphNode() != null && s_sourceLinks.get(link.getSourceGraphNode()) != null) {
			s_sourceLinks.get(link.getSourceGraphNode()).remove(link);
		}
		if(link.getDestinationGraphNode() != null && s_destinationLinks.get(link.getDestinationGraphNode()) != null) {
			s_destinationLinks.get(link.getDestinationGraphNode()).remove(link);
		}
	 }

	/**
	 * Retrieve all the common links for a particular graph, if there are none an empty set is returned.
	 * 
	 * @param graph
	 * @return a {@link Set} that contains {@link GraphCommonLink}s
	 */
	public static Set<GraphCommonLink> getCommonGraphLinks(Graph graph)
	{
		// Returns a copy, so callers can iterate while the listener changes the shared set.
		if(s_commonLinks.get(graph) == null) return new HashSet<GraphCommonLink>();
		return new HashSet<GraphCommonLink>(s_commonLinks.get(graph));
	}

	/**
	 * Retrieve the outgoing links for a {@link GraphNode}, if there are none, an empty set is returned.
	 * 
	 * @param node
	 * @return a {@link Set} that contains {@link GraphLink}.
	 */
	public static Set<GraphLink> getSourceGraphLinks(GraphNode node) {
		// The first call builds the maps from this node's data access. Callers always get a
		// snapshot copy; a node with no entry gets an empty set.
		if(s_sourceLinks == null) {
			buildLinkMaps(node);
		}
		if(s_sourceLinks.get(node) == null) return new HashSet<GraphLink>();
		return new HashSet<GraphLink>(s_sourceLinks.get(node));
	}

	/**
	 * Retrieve the incoming links for a {@link GraphNode}, if there are none, an empty set is returned.
	 * 
	 * @param node
	 * @return a {@link Set} that contains {@link GraphLink}.
	 */
	public static Set<GraphLink> getDestinationGraphLinks(GraphNode node) {
		// Returns a snapshot copy of the incoming links, or an empty set for a node with no entry.
		if(s_destinationLinks == null) {
			buildLinkMaps(node);
		}
		if(s_destinationLinks.get(node) == null) return new HashSet<GraphLink>();
		return new HashSet<GraphLink>(s_destinationLinks.get(node));
	}

	/**
	 * Creates the concurrent maps when either one is null, files every non-deleted GraphLink
	 * tracked by the node's data access, and then listens for future GraphLink events. Running it
	 * again rescans the links, and the set add in trackLink ignores links that are already
	 * present.
	 */
	public static void buildLinkMaps(GraphNode node)
	{
		//TODO optimize this query, maybe use getGraphLinks(graph) or getRootGraphNode(graph)
		if(s_sourceLinks == null || s_destinationLinks == null) 
		{
			s_sourceLinks = new ConcurrentHashMap<GraphNode, HashSet<GraphLink>>();
			s_destinationLinks = new ConcurrentHashMap<GraphNode, HashSet<GraphLink>>();
		}

		for(GraphLink o : node.getDataAccess().getTrackingObjects(GraphLink.class)) {
			if(!o.isDeletedObject()) trackLink(o);
		}
		node.getDataAccess().addListener(GraphLink.class, s_linkListener);
	}

	/**
	 * Matches a link when its key equals keyVirtualId exactly, or when both keys start with
	 * "Timeout", so any timeout link matches any timeout key whatever its period. For example,
	 * "Timeout:3000" finds a link keyed "Timeout:500". A null key or node returns an empty array.
	 */
	public static GraphLink[] getLinksForKey(GraphNode node, String keyVirtualId)
	{
		if (keyVirtualId == null || node == null) {
			return new GraphLink[0];
		}

		List<GraphLink> links = new ArrayList<GraphLink>();

		for (GraphLink link : getSourceGraphLinks(node)) {
			if (link.getKeyVirtualID() != null && (link.getKeyVirtualID().equals(""+keyVirtualId) ||
					keyVirtualId.startsWith("Timeout") && link.getKeyVirtualID().startsWith("Timeout")))
			{
				links.add(link);
			}
		}

		return links.toArray(new GraphLink[0]);
	}

	/**
	 * Uses the same matching rule as getLinksForKey, applied to a snapshot of the graph's common
	 * links.
	 */
	public static GraphCommonLink[] getCommonLinksForKey(Graph graph, String keyVirtualId)
	{
		if (keyVirtualId == null || graph == null) {
			return new GraphCommonLink[0];
		}

		Set<GraphCommonLink> allCommonLinks = getCommonGraphLinks(graph);

		List<GraphCommonLink> links = new ArrayList<GraphCommonLink>(allCommonLinks.size());

		for (GraphCommonLink link : allCommonLinks) {
			if (link.getKeyVirtualID() != null && (link.getKeyVirtualID().equals(""+keyVirtualId) ||
					keyVirtualId.startsWith("Timeout") && link.getKeyVirtualID().startsWith("Timeout")))
			{
				links.add(link);
			}
		}

		return links.toArray(new GraphCommonLink[0]);
	}
	
	/**
	 * Build the string of keys that compose a 'back-to-root' sequence.
	 * 
	 * @param keys an array of strings that represent the back to root key sequence.
	 * @return a string that will be used as the virtual key id for an auto-inserted back to root key link.
	 */
	public static String buildBackToRootSequence(String[] keys)
	{
		// A back-to-root sequence uses the same ";"-joined encoding as any other key sequence.
		return buildKeySequence(keys);
	}
	/**
	 * Splits a back-to-root sequence with breakDownKeySequence.
	 */
	public static String[] breakDownBackToRootSequence(String sequence)
	{
		return breakDownKeySequence(sequence);
	}
	/**
	 * Splits on ";". String.split drops trailing empty entries, so "A;B;" gives ["A","B"] and ""
	 * gives [""]. A null sequence throws.
	 */
	public static String[] breakDownKeySequence(String sequence)
	{
		String[] keys = sequence.split(";");
		return keys;
	}
	/**
	 * A null or empty sequence counts as valid. Otherwise each key must either start with "Touch:"
	 * or be a virtual id from the device type's key maps. Any exception, such as a null device,
	 * makes the result false.
	 */
	public static boolean validateKeySequence(Device device, String sequence)
	{
		try {
			if(sequence == null || sequence.length() == 0) return true;
			String[] keys = breakDownBackToRootSequence(sequence);
			Set<String> validKeys = new HashSet<String>();
			for (KeyDeviceTypeMap map : device.getDeviceType().getKeyDeviceTypeMaps()) {
				validKeys.add(map.getKeyVirtualID());
			}
			for (String key : keys) {
				if(!PhoneScoutUtils.isTouchScreenLink(key) && !validKeys.contains(key)) return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * Keeps the array order without sorting, joining the keys' virtual ids with ";".
	 */
	public static String buildKeySequence(GraphKey[] graphKeys)
	{
		String[] keys = new String[graphKeys.length];
		int index = 0;
		for (GraphKey key : graphKeys) {
			keys[index++] = key.getKeyVirtualID();
		}
		return buildKeySequence(keys);
	}

	/**
	 * Adds ";" only once the buffer is non-empty, so an empty first key adds no separator: ["",
	 * "A"] gives "A", and an empty array gives "".
	 */
	public static String buildKeySequence(String[] keys)
	{
		StringBuffer sb = new StringBuffer();
		for (String key : keys) {
			if (sb.length() != 0) sb.append(";");
			sb.append(key);
		}
		return sb.toString();
	}

	/**
	 * Builds the key with the same extended text that the stored alert gets, so a lookup matches
	 * the keys that generateAlerts loaded. An existing alert is returned unchanged. A new alert is
	 * added to the map, so repeated calls in one run don't create duplicates.
	 */
	public static GraphAlert createAlert(Graph graph, Map<GraphAlertKey, GraphAlert> map, int objectId, String objectType, String reasonCode, String extArg1, String extArg2)
	{
		GraphAlertKey key = new GraphAlertKey(objectType, objectId, reasonCode, getExtendedAlertText(reasonCode, extArg1, extArg2));
		GraphAlert alert = map.get(key);
		if (alert == null) {
			alert = graph.newGraphAlert();
			alert.setDataObjectID(objectId);
			alert.setDataObjectType(objectType);
			alert.setExtendedText(getExtendedAlertText(reasonCode, extArg1, extArg2));
			alert.setGraph(graph);
			alert.setReasonCode(reasonCode);
			map.put(key, alert);
		}
		return alert;
	}

	// returns the period or 0 if virtual key is not of the timeout type
	public static int getTimeoutPeriod(String keyVirtualID)
	{
		int period = 0;
		// The period is the text after the first colon: "Timeout:2500" gives 2500. Non-numeric
		// text throws NumberFormatException.
		if (!isTimeoutLink(keyVirtualID)) {
			return period;
		}
		period = Integer.parseInt(keyVirtualID.substring(keyVirtualID.indexOf(":")+1));
		return period;
	}
	/**
	 * A case-sensitive prefix check on "Timeout:"; a null key throws.
	 */
	public static boolean isTimeoutLink(String keyVirtualID)
	{
		return keyVirtualID.startsWith("Timeout:");
	}
	
	/**
	 * Parses "Touch:x1,y1,x2,y2" or "Drag:x1,y1,x2,y2,…" into a rectangle from corner (x1,y1) to
	 * corner (x2,y2). For example, "Touch:10,20,50,80" gives x=10, y=20, width=40, height=60.
	 * Other keys, or fewer than four fields, give an empty rectangle at the origin; extra fields
	 * are ignored.
	 */
	public static Rectangle getTouchScreenRegion(String keyVirtualID)
	{
		String[] points;
		Rectangle returnRect; 

		if (!isTouchScreenLink(keyVirtualID) && !isTouchScreenDragLink(keyVirtualID)) {
			return new Rectangle(0,0,0,0);
		}
		points = keyVirtualID.substring(keyVirtualID.indexOf(":")+1).split(",");
		if (points.length < 4) {
			return new Rectangle(0,0,0,0);
		}
		Point p = new Point(Integer.parseInt(points[0]), Integer.parseInt(points[1]));
		Dimension d = new Dimension(Integer.parseInt(points[2])-p.x, Integer.parseInt(points[3])-p.y);
		returnRect = new Rectangle(p,d);
		return returnRect;
	}
	/**
	 * The inverse of getTouchScreenRegion for touch keys: it writes the two corners, so the region
	 * round-trips.
	 */
	public static String getTouchScreenVKey(Rectangle region)
	{
		return "Touch:" + region.x + "," + region.y + "," + (region.x + region.width) + "," + (region.y + region.height);
	}
	
	/**
	 * Returns the fifth field of a drag key, so "Drag:0,0,10,10,D" gives "D". Touch keys, and drag
	 * keys without a fifth field, give "".
	 */
	public static String getTouchScreenDragDirection(String keyVirtualID)
	{
		String[] predicate;
		if (!isTouchScreenDragLink(keyVirtualID)) {
			// This let's us treat Touch links like a drag to no-where
			return "";
		}

		predicate = keyVirtualID.substring(keyVirtualID.indexOf(":")+1).split(",");
		if (predicate.length <= 4) {
			return "";
		}
		return predicate[4];
	}
	/**
	 * A case-sensitive prefix check on "Touch:"; a null key throws.
	 */
	public static boolean isTouchScreenLink(String keyVirtualID)
	{
		return keyVirtualID.startsWith("Touch:");
	}

	/**
	 * A case-sensitive prefix check on "Drag:"; a null key throws.
	 */
	public static boolean isTouchScreenDragLink(String keyVirtualID)
	{
		return keyVirtualID.startsWith("Drag:");
	}
	
	/**
	 * True when any of the device's key maps has the virtual id exactly "Touch", with no colon.
	 */
	public static boolean isTouchScreenDevice(Device d) {
		for (KeyDeviceMap m : d.getKeyDeviceMaps()) {
			if (m.getKeyVirtualID().equals("Touch")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds up the frame sleep times of the first media's animation chain, multiplied by each
	 * animation's loop count. For example, frames of 100 and 200 looping 3 times give 900. Any
	 * negative loop count returns Integer.MAX_VALUE at once.
	 */
	public static int getTotalAnimationTime(GraphNode node)
	{
		if (node == null) {
			return 0;
		}

		int result = 0;

		GraphMedia media = getMedia(node);
		// A node without media gives a null media here, which getOrderedAnimations turns into an
		// empty array, so the total is 0.
		GraphMediaAnimation[] animations = getOrderedAnimations(media);

		for (GraphMediaAnimation animation : animations) {
			if (animation.getLoopCount() < 0) {
				return Integer.MAX_VALUE;
			}
			for (int loopNumber = 0; loopNumber < animation.getLoopCount(); loopNumber++) {
				for (GraphMediaFrame frame : animation.getGraphMediaFrames()) {
					result += frame.getSleepTime();
				}
			}
		}
		return result;
	}

	// FIXME smarter version that calculates based on total 'weight'
	public static Stack<GraphLink> findShortestPath(GraphNode source, GraphNode dest, int maxDepth)
	{
		// Searches with no prohibited links. The result is the list of links from source to dest,
		// or null when no path fits within maxDepth links.
		return findShortestPath(source, dest, maxDepth, new Stack<GraphLink>(), new HashSet<GraphNode>(), new HashSet<GraphLink>());
	}
	
	/**
	 * Same search as above, except that links in prohibitedLinks are never traversed.
	 */
	public static Stack<GraphLink> findShortestPath(GraphNode source, GraphNode dest, int maxDepth, Set<GraphLink> prohibitedLinks)
	{
		return findShortestPath(source, dest, maxDepth, new Stack<GraphLink>(), new HashSet<GraphNode>(), prohibitedLinks);
	}
	
	/**
	 * Depth-first search over outgoing links that returns the full stack of links from the
	 * top-level source. When source equals dest it returns currentPath, which is empty at the top
	 * level. Each branch gets its own clone of the path and of the visited nodes, so sibling
	 * branches don't share path state.
	 */
	@SuppressWarnings("unchecked")
	private static Stack<GraphLink> findShortestPath(GraphNode source, GraphNode dest, int maxDepth, Stack<GraphLink> currentPath, HashSet<GraphNode> higherLevelNodes, Set<GraphLink> prohibitedLinks)
	{
		if (source == dest) {
			return currentPath;
		}

		Stack<GraphLink> shortestPath = null;

		// Marks this node as on the current branch so a cycle cannot lead back to it.
		higherLevelNodes.add(source);

		// The source == dest test comes first, so reaching dest with no depth left still succeeds.
		// For example, with maxDepth 1 and a direct link, the child call gets depth 0 and returns
		// the path.
		if (maxDepth <= 0 || source == null || dest == null) {
			return shortestPath;
		}

		for (GraphLink link : getSourceGraphLinks(source)) {
			if (link.getDestinationGraphNode() != null && !higherLevelNodes.contains(link.getDestinationGraphNode()) && !prohibitedLinks.contains(link)) {
				Stack<GraphLink> proposedPath = (Stack<GraphLink>)currentPath.clone();
				proposedPath.add(link);
				Stack<GraphLink> childPath = findShortestPath(link.getDestinationGraphNode(), dest, maxDepth-1, proposedPath, (HashSet<GraphNode>)higherLevelNodes.clone(), prohibitedLinks);
				// Once a child has been explored, later siblings treat it as visited and don't
				// route through it again.
				higherLevelNodes.add(link.getDestinationGraphNode());
				if (childPath != null) {
					// The strict comparison keeps the earliest-found path among equal lengths;
					// which one that is depends on the iteration order of the link set. Lowering
					// maxDepth to the found length prunes the branches explored later.
					if (shortestPath == null || (childPath.size() < shortestPath.size())) {
						shortestPath = childPath;
						if (shortestPath.size() < maxDepth) {
							maxDepth = shortestPath.size();
						}
					}
				}
			}
		}

		return shortestPath;
	}
	
	/* Calculates a position-weighted checksum of the image pixels and, when rawData is given,
	 * copies the pixels into it. When conditionRect is given, only pixels inside it count,
	 * excluding its right and bottom edges.
	 */
	public static long calculateRegionalChecksum(int[][] rawData, BufferedImage image, Rectangle conditionRect)
	{
		// A null image returns 0 and leaves rawData untouched. rawData is indexed [row][column];
		// only cells that fit inside it are written.
		long checksum = 0;
		int pixel;
		long longVal;
		if (image == null) {
			return 0L;
		}
		for (int i=0; i<image.getHeight(); ++i) {
			for (int j=0; j<image.getWidth(); ++j) {
				pixel = image.getRGB(j, i);
				if (rawData != null && rawData.length > i && rawData[i].length > j) {
					rawData[i][j] = pixel;
				}
				// Rectangle.outcode returns 0 for points on the right and bottom edges too, which
				// is why those edges are excluded explicitly. With rect (10,10,5,5), columns 10 to
				// 14 count and column 15 does not. A rectangle with no width or height counts no
				// pixels.
				if (conditionRect == null || conditionRect.outcode(j, i) == 0 && i != conditionRect.getMaxY() && j != conditionRect.getMaxX()) {
					// use rgb values ignoring alpha and the lowest bits of each channel,
					// so small colour differences don't change the checksum
					longVal = pixel & 0x00FCFEFC;
					// Each pixel is weighted by its linear index row*width+column, so the same
					// colours in different places change the sum. For example, in a 10-wide image,
					// row 1 column 2 has weight 12, and the pixel at (0,0) never counts. The cast
					// to long keeps the product from overflowing int.
					checksum += ((long)i*image.getWidth()+j)*longVal;
				}
			}
		}
		return checksum;
	}

	/**
	 * For a touch key between two different nodes, this looks for an existing touch link from src
	 * to dest whose region lies within 70 pixels of the new key's top-left corner. If one is
	 * found, its region is grown to reach that corner and the existing link is returned instead of
	 * a new one. Otherwise a new link is created and tracked. A null src returns null.
	 */
	public static GraphLink createGraphLink(GraphNode src, GraphNode dest, String key)
	{
		GraphLink link = null;
		if (src != null) {
			GraphLink touchExpansionLink = null;
			//FIXME somethings wrong with moving touch links around, if we try to move a link in the node its
			// originating from and drop it near another of its kind off to the side
			// all vkeys after that go wrong
//FIXME^^^^ clean this section up,lots of casting and string manipulation
			if (isTouchScreenLink(key) && src != dest) {
				// destination will be the original destination of the link that we found, even though the key
				// vkey could be different, so no need to do any crazy expanding on the dest point and using it for
				// calculations as well.
				Point p = getTouchScreenRegion(key).getLocation();
				// The candidates come from the model's own src.getSourceGraphLinks(), not from the
				// static index. The float distance is truncated when stored in minDist.
				int minDist = Integer.MAX_VALUE;
				double dist = 0D;
				GraphLink minLink = null;
				for (GraphLink testLink : src.getSourceGraphLinks()) {
					if (isTouchScreenLink(testLink.getKeyVirtualID()) && testLink.getDestinationGraphNode() == dest) {
						dist = calculateDistance(getTouchScreenRegion(testLink.getKeyVirtualID()), p);
						if (dist < minDist) {
							minDist = (int)dist;
							minLink = testLink;
						}
					}
				}
				if (minLink != null) {
					// For example, region (100,100)-(140,130) and a new key at (160,110) are 20
					// pixels apart, which is under 70, so the region is widened to end at x=160.
					if (minDist < 70) { // 70 pixel 'Click-expansion factor'
						touchExpansionLink = minLink;
					}
				}
			}
			if (touchExpansionLink != null) {
				Rectangle rect = expandRectangle(getTouchScreenRegion(touchExpansionLink.getKeyVirtualID()), getTouchScreenRegion(key).getLocation());
				String regionString = rect.x + "," + rect.y + "," + (rect.x + rect.width) + "," + (rect.y + rect.height);
				if (isTouchScreenDragLink(touchExpansionLink.getKeyVirtualID())) {
					String expandedKey = "Drag:"+regionString+","+getTouchScreenDragDirection(touchExpansionLink.getKeyVirtualID());
					touchExpansionLink.setKeyVirtualID(expandedKey);
				} else {
					String expandedKey = "Touch:"+regionString;
					touchExpansionLink.setKeyVirtualID(expandedKey);
				}
				link = touchExpansionLink;
				Log.debug1("PhoneScoutUtils::createGraphLink", "Updating link from " + link.getSourceGraphNodeID()
						+ " to " + link.getDestinationGraphNodeID() + " with key [" + link.getKeyVirtualID() + "]");
			} else {
				// New links get their source, destination and key set here.
				link = src.newGraphLink();
				link.setSourceGraphNode(src);
				link.setDestinationGraphNode(dest);
				link.setKeyVirtualID(key);
				//the trackLink routine is only called when its from a listener,
				//this link is only going to be put in the graph if
				//the cleanup script adds it right after, without this
				//line the link will never get placed in the buckets
				trackLink(link);
				Log.debug1("PhoneScoutUtils::createGraphLink", "Creating new link [" + key + "] from " + link.getSourceGraphNodeID()
									+ " to " + link.getDestinationGraphNodeID());
			}
		}
		return link;
	}
	// distance from the point to the rectangle, 0 if the point lies inside it
	private static double calculateDistance(Rectangle r, Point dest)
	{
		// Each axis where the point falls outside the rectangle adds an offset, and a point inside
		// the rectangle gives 0. Squaring makes the sign irrelevant. For example, rect
		// (100,100,40,30) and point (160,110) give d_x=20, d_y=0 and a distance of 20.
		int d_x = 0, d_y = 0;
		int outCode = r.outcode(dest);
		if ((outCode & Rectangle.OUT_TOP) != 0) {
			// pick the largest magnitude for the signed distance
			d_y = dest.y - (r.y + r.height);
		} else if ((outCode & Rectangle.OUT_BOTTOM) != 0) {
			d_y = r.y - dest.y;
		}
		if ((outCode & Rectangle.OUT_RIGHT) != 0) {
			// pick the largest magnitude for the signed distance
			d_x = dest.x - (r.x + r.width);
		} else if ((outCode & Rectangle.OUT_LEFT) != 0) {
			d_x = r.x - dest.x;
		}
		return Math.sqrt(d_x*d_x + d_y*d_y);
	}
	// grows the rectangle so that it reaches the point
	private static Rectangle expandRectangle(Rectangle rect, Point dest)
	{
		// Works on a copy and leaves the input unchanged. A point below or to the right moves the
		// far edge out to the point. A point above or to the left moves the origin to the point
		// and grows the size by the same amount. For example, x=100, width=40 and point x=160 give
		// width 60. A point inside leaves the copy as it was.
		Rectangle newRect = new Rectangle(rect);
		int outCode = rect.outcode(dest);
		if ((outCode & Rectangle.OUT_BOTTOM) != 0) {
			newRect.height = dest.y - newRect.y;
		} else if ((outCode & Rectangle.OUT_TOP) != 0) {
			newRect.height += (newRect.y - dest.y);
			newRect.y = dest.y;
		}
		if ((outCode & Rectangle.OUT_RIGHT) != 0) {
			newRect.width = dest.x - newRect.x;
		} else if ((outCode & Rectangle.OUT_LEFT) != 0) {
			newRect.width += (newRect.x - dest.x);
			newRect.x = dest.x;
		}
		return newRect;
	}
	public static boolean isImageRotated(Image img, Device d, boolean isOpen)
	{
		// True when the image's width and height are swapped relative to the LCD size for the
		// current flip state. A square LCD never counts, because swapping its sides changes
		// nothing. For example, a 176x220 open LCD and a 220x176 image give true. A null image
		// gives false.
		Dimension s_screenSize = DeviceImageUtils.getLcdImageSize(d);
		Dimension s_screenSizeClosed = DeviceImageUtils.getLcdImageSizeClosed(d);

		return img != null &&
				(!isOpen && s_screenSizeClosed.height == img.getWidth(null) &&
						s_screenSizeClosed.width == img.getHeight(null) && s_screenSizeClosed.height != s_screenSizeClosed.width ||
						isOpen && s_screenSize.height == img.getWidth(null) &&
						s_screenSize.width == img.getHeight(null) && s_screenSize.height != s_screenSize.width);
	}

	public static GraphMedia getMedia(GraphNode node)
	{
		// Returns the first non-null media, or null when there is none.
		for (GraphMedia m : node.getGraphMedias()) {
			if (m != null) return m; // FIXME get arbitrary open "retrieve.whichflip" from device to verify LCD index or whatever...
		}
		return null;
	}

	/**
	 * Returns the first non-null media of the link, or null when there is none.
	 */
	public static GraphMedia getMedia(GraphLink link)
	{
		for (GraphMedia m : link.getGraphMedias()) {
			if (m != null) return m; // FIXME get arbitrary open "retrieve.whichflip" from device to verify LCD index or whatever...
		}
		return null;
	}

	/**
	 * LCD indices 2 and 4 mean closed and 1 and 3 mean open; any other index never matches. The
	 * first matching media is returned, or null.
	 */
	public static GraphMedia getMedia(GraphNode node, boolean isFlipClosed)
	{
		for (GraphMedia m : node.getGraphMedias()) {
			int lcdIndex = m.getLcdIndex();
			if (isFlipClosed) {
				if (lcdIndex == 2 || lcdIndex == 4) return m;
			} else {
				if (lcdIndex == 1 || lcdIndex == 3) return m;
			}
		}
		return null;
	}
	
	/**
	 * Uses the same index split as getMedia: 2 or 4 is closed, and everything else counts as open.
	 */
	public static boolean isFlipClosed(GraphMedia m) {
		int lcdIndex = m.getLcdIndex();
		if (lcdIndex == 2 || lcdIndex == 4) {
			return true;
		}
		return false;
	}

	/**
	 * Uses the LCD index rule of the node version for link media, returning the first match or
	 * null.
	 */
	public static GraphMedia getMedia(GraphLink link, boolean isFlipClosed)
	{
		for (GraphMedia m : link.getGraphMedias()) {
			int lcdIndex = m.getLcdIndex();
			if (isFlipClosed) {
				if (lcdIndex == 2 || lcdIndex == 4) return m;
			} else {
				if (lcdIndex == 1 || lcdIndex == 3) return m;
			}
		}
		return null;
	}
}
