/*
 * Tracks which listeners watch each graph and relays data-model events (object added, changed,
 * deleted, collection loaded) from the data layer to those listeners, each at most once per event.
 * Load requests walk from a graph up through its parent graphs, force each collection to load and
 * replay the already-loaded contents to listeners as added objects. Collections still loading are
 * kept in a shared set. A background thread polls that set every second and reports each one once
 * it has loaded. The event handlers and that thread coordinate through the m_loadSync lock, while
 * the public load methods synchronize on the manager instance.
 */
package com.mc.common.phonescout;

import com.mc.common.Log;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataCollection;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.Graph;
import com.mc.obmodel.GraphAlert;
import com.mc.obmodel.GraphAutoscoutCondition;
import com.mc.obmodel.GraphConfig;
import com.mc.obmodel.GraphKeyset;
import com.mc.obmodel.GraphLink;
import com.mc.obmodel.GraphNode;
import com.mc.obmodel.callback.IDataAdded;
import com.mc.obmodel.callback.IDataInterest;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GraphLoadManager implements GraphListener {
	/**
	 * Single shared instance, created on the first call to getGraphLoadManager.
	 */
	private static GraphLoadManager s_graphManager = null;
	private DataAccess m_dataAccess;
	/**
	 * Lock guarding m_loadingCollections, a plain HashSet shared between the polling thread and
	 * the event handlers.
	 */
	private Object m_loadSync = new Object();
	/**
	 * Listeners per graph, and a listener may appear under several graphs. Entries are created
	 * only through retrieveListeners.
	 */
	private final ConcurrentHashMap<Graph, Set<GraphListener>> m_listeners = new ConcurrentHashMap<Graph, Set<GraphListener>>();
	private boolean m_shutdown = false;
	private Thread m_collectionLoadThread;
	/**
	 * Collections whose load has been requested but not yet reported. The polling thread removes
	 * each one after firing eventCollectionLoadComplete for it.
	 */
	private Set<DataCollection> m_loadingCollections = new HashSet<DataCollection>();
	
	private GraphLoadManager(final DataAccess dataAccess) {
		m_collectionLoadThread = new Thread() {
			@Override
			public void run() {
				// Polls once a second until interrupted or until the data access reports it is no
				// longer alive.
				while (!m_shutdown) {
					try {
						synchronized(m_loadSync) {
							Set<DataCollection> collectionsToRemove = new HashSet<DataCollection>();
							// Finished collections are gathered first and removed after the loop,
							// because removing during iteration would break the iterator.
							for (DataCollection collection : m_loadingCollections) {
								if (collection.getIsLoaded()) {
									eventCollectionLoadComplete(collection);
									collectionsToRemove.add(collection);
								}
							}
							m_loadingCollections.removeAll(collectionsToRemove);
						}
					}
					catch (Exception e) {
						Log.error(e);
					}
					try {
						this.sleep(1000);
					} 
					catch (InterruptedException e) {
						// Restores the interrupt flag and ends the loop after the current pass.
						this.interrupt();
						m_shutdown = true;
					}
					
					m_shutdown |= !m_dataAccess.isAlive() ? true : false;
				}
			}
		};
		m_collectionLoadThread.start();
		
		m_dataAccess = dataAccess;
		m_dataAccess.addListener(GraphNode.class, this);
		m_dataAccess.addListener(GraphLink.class, this);
		m_dataAccess.addListener(GraphAlert.class, this);
	}
	
	/**
	 * The dataAccess argument is used only on the first call. Later calls return the existing
	 * instance whatever they pass.
	 */
	public static synchronized GraphLoadManager getGraphLoadManager(DataAccess dataAccess) {
		if (s_graphManager == null) {
			s_graphManager = new GraphLoadManager(dataAccess);
		}
		return s_graphManager;
	}
	
	public void addGraphListener(GraphListener listener, boolean doCallbacks) {
		Graph graph = listener.getGraph();
		// Registers the listener on the graph and on every ancestor, so events from parent graphs
		// also reach it.
		while (graph != null) {
			graph.addListener((IDataAdded)this);
			graph.addListener((IDataInterest)this);
			Set<GraphListener> listeners = retrieveListeners(graph);
			listeners.add(listener);
			// When doCallbacks is set and a graph is already loaded, its current contents are
			// replayed to this listener straight away.
			if (graph.getIsLoaded() && doCallbacks) {
				//Immediately load the graph elements
				fireLoadCallbacks(graph, listener);
			}
			graph = graph.getParentGraph();
		}
	}
	
	/**
	 * Removes the listener from every graph's set. The emptied sets stay in the map.
	 */
	public void removeGraphListener(GraphListener listener) {
		Set<GraphListener> listeners;
		for (Iterator<Set<GraphListener>> iterator = m_listeners.values().iterator(); iterator.hasNext();) {
			listeners = iterator.next();
			listeners.remove(listener);
		}
	}
	
	public synchronized void loadGraphSync(Graph graph, boolean bubbleUp, boolean forceReload, boolean doCallbacks) {
		Graph currentGraph = graph;
		// With forceReload, the graph's collection is dropped first (and its ancestors' too when
		// bubbleUp is set), so the load below starts fresh.
		if (forceReload) {
			unloadGraphSync(graph, bubbleUp);
		}
		while (currentGraph != null) {
			currentGraph.addListener((IDataAdded)this);
			currentGraph.addListener((IDataInterest)this);
			Set<GraphListener> listeners = retrieveListeners(currentGraph);
			//Initiate loading
			currentGraph.forceCollectionLoad();
			if (doCallbacks) {
				listeners = retrieveListeners(currentGraph);
				if (listeners != null) {
					for (GraphListener listener : listeners) {
						//Do not add callbacks to children parents of the listener
						if (!bubbleUp || currentGraph.getParentGraph() == null || retrieveListeners(currentGraph.getParentGraph()) == null || retrieveListeners(currentGraph.getParentGraph()).contains(listener)) {
							fireLoadCallbacks(currentGraph, listener);
							listener.loadFinished("Finished loading graph " + currentGraph.getName());
						}
					}
				}
			}
			// The walk stops after a graph whose type ID is "TUTORIAL", so its parent is never
			// loaded from here.
			if (bubbleUp && !("TUTORIAL".equals(currentGraph.getGraphTypeID()))) {
				currentGraph = currentGraph.getParentGraph();
			}
			else {
				currentGraph = null;
			}
			if (currentGraph != null) {
				// The child's listeners are copied into the parent's set, so on the next pass they
				// are candidates for the parent's callbacks too.
				retrieveListeners(currentGraph).addAll(listeners);
			}
		}
	}
	
	
	
	/**
	 * Progress is counter/nodeCount with integer division. For 3 nodes it reports 33, 66 and 100.
	 */
	public synchronized void reloadGraphNodesSync(Collection<GraphNode> nodes, boolean doCallbacks) {
        Set<Graph> graphs = new HashSet<Graph>();
        int nodeCount = nodes.size();
        int counter = 100;
        for (GraphNode node : nodes) {
        	// Null and deleted nodes are skipped and add no step to the progress.
        	if (node != null && !node.isDeletedObject()) {
        		graphs.add(node.getGraph());
				node.addListener((IDataAdded)this);
				node.addListener((IDataInterest)this);
				node.forceCollectionRemoval();
				//Crush object in the node list
				if (doCallbacks) {
					// With callbacks on, listeners are first told the node was deleted and then,
					// below, that it was added again, so they rebuild their copy.
					eventObjectDeleted(node);
				}
				//Insure that the parent graph is loaded
				Set<GraphListener> listeners;
				loadGraphSync(node.getGraph(), false, false, false);
				//Add a new copy of the node
				listeners = retrieveListeners(node.getGraph());
				if (doCallbacks) {
					for (GraphListener listener : listeners) {
						listener.eventObjectAdded(node);
					}
				}
				//Request a reload of the graph node
				synchronized (m_loadSync) {
					// Queues the node so the polling thread reports eventCollectionLoadComplete
					// once its forced load completes.
					m_loadingCollections.add(node);
				}
				node.forceCollectionLoad();
				listeners = retrieveListeners(node.getGraph());
				if (doCallbacks) {
					for (GraphListener listener : listeners) {
						fireLoadCallbacks(node, listener);
						// A false return from any listener cancels the whole reload. Every
						// listener of that graph gets a cancel message, and the remaining nodes
						// and finish messages are skipped.
						if (!listener.loadProgress("Reloading nodes", counter/nodeCount)) {
							for (GraphListener graphListener : retrieveListeners(node.getGraph())) {
								graphListener.loadFinished("Cancelled reloading nodes");
							}
							return;
						}
					}
				}
			
				counter += 100;
        	}
        }
        Set<GraphListener> alertedListeners = new HashSet<GraphListener>();
        Set<GraphListener> listeners;
        for (Graph currentGraph : graphs) {
			listeners = retrieveListeners(currentGraph);
			if (doCallbacks && listeners != null) {
				for (GraphListener listener : listeners) {
					// A listener registered on several of the touched graphs still receives only
					// one finish message.
					if (!alertedListeners.contains(listener)) {//Notify each listener only once
						listener.loadFinished("Finished reloading nodes");
						alertedListeners.add(listener);
					}
				}
			}
        }

	}
	
	public synchronized void loadGraphNodesSync(Graph graph, boolean bubbleUp, boolean forceReload, boolean doCallbacks) {
		Graph currentGraph;
		// Every listener of the starting graph is asked for progress 0 first, and any refusal
		// cancels before anything is loaded.
		if (doCallbacks && retrieveListeners(graph) != null) {
			for (GraphListener listener : retrieveListeners(graph)) {
				if (!listener.loadProgress("Loading graph " + graph.getName(), 0)) {
					for (GraphListener l : retrieveListeners(graph)) {
						l.loadFinished("Cancelled loading graph " + graph.getName());
					}
					return;
				}
			}
		}
		// Loads the graph chain without callbacks. Node-level events are sent by the loop below
		// instead.
		loadGraphSync(graph, bubbleUp, forceReload, false);

		currentGraph = graph;
		while (currentGraph != null) {
			int nodeCount = currentGraph.getGraphNodes().length;
			int counter = 100;
			for (GraphNode node : currentGraph.getGraphNodes()) {
				//Add a new copy of the node
				if (doCallbacks && retrieveListeners(currentGraph) != null) {
					for (GraphListener listener : retrieveListeners(currentGraph)) {
						listener.eventObjectAdded(node);
					}
				}
				//Request load of the graph node
				node.forceCollectionLoad();
				if (doCallbacks && retrieveListeners(currentGraph) != null) {
					for (GraphListener listener : retrieveListeners(currentGraph)) {
						fireLoadCallbacks(node, listener);
						// For 4 nodes, counter/nodeCount gives 25, 50, 75 and 100. A graph with no
						// nodes skips the loop, so there is no division by zero.
						if (!listener.loadProgress("Loading graph " + currentGraph.getName(), counter/nodeCount)) {
							for (GraphListener l : retrieveListeners(currentGraph)) {
								l.loadFinished("Cancelled loading graph " + currentGraph.getName());
							}
							return;
						}
					}
				}
				counter += 100;
			}
			
			if (doCallbacks && retrieveListeners(currentGraph) != null) {
				for (GraphListener listener : retrieveListeners(currentGraph)) {
					//Do not add callbacks to children parents of the listener
					if (!bubbleUp || currentGraph.getParentGraph() == null || retrieveListeners(currentGraph.getParentGraph()) == null || retrieveListeners(currentGraph.getParentGraph()).contains(listener)) {
						listener.loadFinished("Finished loading graph " + currentGraph.getName());
					}
				}
			}
			if (bubbleUp && !("TUTORIAL".equals(currentGraph.getGraphTypeID()))) {
				currentGraph = currentGraph.getParentGraph();
			}
			else {
				currentGraph = null;
			}
		}
	}
	
	/**
	 * Ancestors are unloaded before the graph itself, stopping at a "TUTORIAL" graph. Only the
	 * IDataInterest registration is removed, and the IDataAdded one stays.
	 */
	public synchronized void unloadGraphSync(Graph graph, boolean bubbleUp) {
		if (bubbleUp && graph.getParentGraph() != null && !("TUTORIAL".equals(graph.getGraphTypeID()))) {
			unloadGraphSync(graph.getParentGraph(), bubbleUp);
		}
		graph.removeListener((IDataInterest)this);
		graph.forceCollectionRemoval();
	}
	
	@Override
	public Graph getGraph() {
		return null;
	}

	@Override
	public void loadFinished(String status) {
		//This should not be called from the load manager
		
	}

	@Override
	public boolean loadProgress(String status, int pctComplete) {
		//This should not be called from the load manager
		return true;
	}

	@Override
	public void eventObjectDataChange(DataObject oldDataObject, DataObject dbObject) {
		synchronized (m_loadSync) {

			// Graphs are found from the old object's parent collection.
			Set<Graph> graphs = findRelevantGraphs(oldDataObject);
			Set<GraphListener> alertedListeners = new HashSet<GraphListener>();
				Set<GraphListener> listeners;
				for (Graph graph : graphs) {
					listeners = retrieveListeners(graph);
					if (listeners != null) {
						for (GraphListener listener : listeners) {
							if (!alertedListeners.contains(listener)) {
								listener.eventObjectDataChange(oldDataObject, dbObject);
								alertedListeners.add(listener);
							}
						}
					}
				}
		}
	}
	
	@Override
	public void eventObjectDeleted(DataObject oldDataObject) {
		synchronized (m_loadSync) {
			Set<GraphListener> alertedListeners = new HashSet<GraphListener>();
			Set<GraphListener> listeners;
			// Deletions go to the listeners of every registered graph, not only the graphs related
			// to the object.
			for (Graph graph : m_listeners.keySet()) {
				listeners = retrieveListeners(graph);
				if (listeners != null) {
					for (GraphListener listener : listeners) {
						if (!alertedListeners.contains(listener)) {
							listener.eventObjectDeleted(oldDataObject);
							alertedListeners.add(listener);
						}
					}
				}
			}
			// Stops watching the deleted object and drops it from the polling set so its load is
			// never reported later.
			oldDataObject.removeListener(this);
			if (oldDataObject instanceof DataCollection) {
				((DataCollection)oldDataObject).removeListener((IDataAdded)this);
				m_loadingCollections.remove(oldDataObject);
			}
		}
	}

	@Override
	public void eventObjectAdded(DataObject dbObject) {
		//Temporarily stop monitor thread from calling back on results
		synchronized(m_loadSync) {
			Set<Graph> graphs = findRelevantGraphs(dbObject);
			Set<GraphListener> alertedListeners = new HashSet<GraphListener>();
				dbObject.addListener(this);
				if (dbObject instanceof DataCollection) {
					((DataCollection)dbObject).addListener((IDataAdded)this);
					// A newly added collection is polled until loaded, then reported to listeners.
					m_loadingCollections.add((DataCollection)dbObject);
				}
				for (Graph graph : graphs) {
					if (retrieveListeners(graph) != null) {
						for (GraphListener listener : retrieveListeners(graph)) {
							if(!alertedListeners.contains(listener)) {
								listener.eventObjectAdded(dbObject);
								alertedListeners.add(listener);
							}
						}
					}
				}
		}
	}
	
	@Override
	public void eventCollectionLoadComplete(DataCollection dbCollection) {
		// Reached both from the polling thread and from fireLoadCallbacks. The lock is reentrant,
		// so the thread calling it while holding m_loadSync does not block itself.
		synchronized(m_loadSync) {
			Set<Graph> graphs = findRelevantGraphs(dbCollection);
			Set<GraphListener> alertedListeners = new HashSet<GraphListener>();
				for (Graph graph : graphs) {
					if (retrieveListeners(graph) != null) {
						for (GraphListener listener : retrieveListeners(graph)) {
							if(!alertedListeners.contains(listener)) {
								listener.eventCollectionLoadComplete(dbCollection);
								alertedListeners.add(listener);
							}
						}
					}
				}
		}
	}
	
	/**
	 * Maps an object to graphs through its parent collection's type. The result is empty when
	 * there is no parent or the parent is none of these types.
	 */
	private Set<Graph> findRelevantGraphs(DataObject dbObject) {
		DataCollection parentCollection = dbObject.getParentCollection();
		Set<Graph> graphs = new HashSet<Graph>();
		if (parentCollection == null) {
			return graphs;
		}
		else if (parentCollection instanceof Graph) {
			graphs.add((Graph)parentCollection);
		}
		else if (parentCollection instanceof GraphConfig) {
			graphs.addAll(Arrays.asList(((GraphConfig)parentCollection).getGraphs()));
		}
		else if (parentCollection instanceof GraphKeyset) {
			// Each autoscout condition using the keyset contributes the graph of its autoscout
			// config. Duplicates collapse in the set.
			for (GraphAutoscoutCondition condition : ((GraphKeyset)parentCollection).getGraphAutoscoutConditions()) {
				graphs.add(condition.getGraphAutoscoutConfig().getGraph());
			}
		}
		else if (parentCollection instanceof GraphNode) {
			graphs.add(((GraphNode)parentCollection).getGraph());
		}
		return graphs;
	}
	
	//Fire any callbacks from the specified collection and all of its children
	private void fireLoadCallbacks(DataCollection collection, GraphListener listener) {
		Set<DataCollection> subCollections = new HashSet<DataCollection>();
		if (collection.getIsLoaded()) {
			for (DataObject dataObject : collection.getAllTrackingObjects()) {
				dataObject.addListener(this);
				listener.eventObjectAdded(dataObject);
				// Skipping the collection itself keeps it from recursing into itself if it appears
				// among its own tracking objects.
				if (dataObject instanceof DataCollection && dataObject != collection) {
					((DataCollection)dataObject).addListener((IDataAdded)this);
					// Loaded children are reported at once, and unloaded ones are left to the
					// polling thread.
					if (((DataCollection)dataObject).getIsLoaded()) {
						eventCollectionLoadComplete((DataCollection)dataObject);
					}
					else {
						synchronized (m_loadSync) {
							m_loadingCollections.add((DataCollection)dataObject);
						}
					}
					subCollections.add((DataCollection)dataObject);
				}
			}
		}
		// Recursion happens after the loop, so each child's contents are replayed only after all
		// direct children are announced.
		for (DataCollection subCollection : subCollections) {
			fireLoadCallbacks(subCollection, listener);
		}
	}
	
	private Set<GraphListener> retrieveListeners(Graph graph) {
		if (graph != null) {
			// putIfAbsent creates the synchronized set atomically, so concurrent callers share one
			// set per graph.
			Set<GraphListener> result = m_listeners.putIfAbsent(graph, Collections.synchronizedSet(new HashSet<GraphListener>()));
			return result != null ? result : m_listeners.get(graph);
		}
		else {
			// A null graph gets a fresh set that is not stored, so anything added to it is
			// discarded.
			return new HashSet<GraphListener>();
		}
	}
}
