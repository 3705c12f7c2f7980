/*
 * Reads single field values of Graph and GraphNode objects by ID, sending one network request for
 * each getter call. The two nested fetchers are exposed as the public fields GraphNode and Graph.
 * Each getter passes a field name and an object type string to the outer sendFetchRequest. That
 * method fills a FetchObjectField and sends it on the network of the DataAccess given to the
 * constructor. The getter then reads the "Result" entry with the typed read that matches the
 * field, for example fieldAccess.Graph.getName(id).
 */
package com.mc.obmodel;

import com.mc.net.NetMessage;
import com.mc.netobjects.FetchObjectField;

import java.sql.Date;

/***
 * Field access class. Use to get the value of a field for a specific object ID.
 */
public final class FieldAccess
{
	/*
	 * Constants
	 */
	private final static String RESULT = "Result";

	/*
	 *	Attributes
	 */
	private final DataAccess m_dataAccess;

	/*
	 * Classes
	 */
	public final class GraphNodeFieldFetcher // nested class
	{
		// Private constructor: only the outer class creates instances
		private GraphNodeFieldFetcher()
		{
		}

		/**
		 * The "GraphNode" type string tells the service which kind of object the ID names, so the
		 * same number passed to a Graph getter refers to a different object.
		 */
		public int getFunctionalGraphTagWID( int id )
		{
			NetMessage response = sendFetchRequest( "FunctionalGraphTagWID", "GraphNode", id );
			return response.getInt(RESULT );
		}
		public int getGraphID( int id )
		{
			NetMessage response = sendFetchRequest( "GraphID", "GraphNode", id );
			return response.getInt(RESULT );
		}
		public int getGroupGraphTagWID( int id )
		{
			NetMessage response = sendFetchRequest( "GroupGraphTagWID", "GraphNode", id );
			return response.getInt(RESULT );
		}
		/**
		 * The request is the same as for int fields; only the read of Result changes to getBool.
		 */
		public boolean getIsEndpoint( int id )
		{
			NetMessage response = sendFetchRequest( "IsEndpoint", "GraphNode", id );
			return response.getBool(RESULT );
		}
		public boolean getIsLaidOut( int id )
		{
			NetMessage response = sendFetchRequest( "IsLaidOut", "GraphNode", id );
			return response.getBool(RESULT );
		}
		public boolean getIsOverlay( int id )
		{
			NetMessage response = sendFetchRequest( "IsOverlay", "GraphNode", id );
			return response.getBool(RESULT );
		}
		public int getLayoutX( int id )
		{
			NetMessage response = sendFetchRequest( "LayoutX", "GraphNode", id );
			return response.getInt(RESULT );
		}
		public int getLayoutY( int id )
		{
			NetMessage response = sendFetchRequest( "LayoutY", "GraphNode", id );
			return response.getInt(RESULT );
		}
		public int getMenuGraphTagWID( int id )
		{
			NetMessage response = sendFetchRequest( "MenuGraphTagWID", "GraphNode", id );
			return response.getInt(RESULT );
		}
		public int getSubgroupGraphTagWID( int id )
		{
			NetMessage response = sendFetchRequest( "SubgroupGraphTagWID", "GraphNode", id );
			return response.getInt(RESULT );
		}
	}

	public final class GraphFieldFetcher // nested class
	{
		// Private constructor: only the outer class creates instances
		private GraphFieldFetcher()
		{
		}

		/**
		 * Graph getters send "Graph" as the object type, and string fields read Result with
		 * getString.
		 */
		public String getDescription( int id )
		{
			NetMessage response = sendFetchRequest( "Description", "Graph", id );
			return response.getString(RESULT );
		}
		public int getDeviceID( int id )
		{
			NetMessage response = sendFetchRequest( "DeviceID", "Graph", id );
			return response.getInt(RESULT );
		}
		public int getGraphConfigWID( int id )
		{
			NetMessage response = sendFetchRequest( "GraphConfigWID", "Graph", id );
			return response.getInt(RESULT );
		}
		public String getGraphTypeID( int id )
		{
			NetMessage response = sendFetchRequest( "GraphTypeID", "Graph", id );
			return response.getString(RESULT );
		}
		public String getGuid( int id )
		{
			NetMessage response = sendFetchRequest( "Guid", "Graph", id );
			return response.getString(RESULT );
		}
		/**
		 * The returned Date is java.sql.Date, as imported, not java.util.Date.
		 */
		public Date getLastModifiedOn( int id )
		{
			NetMessage response = sendFetchRequest( "LastModifiedOn", "Graph", id );
			return response.getDate(RESULT );
		}
		public int getLayoutX( int id )
		{
			NetMessage response = sendFetchRequest( "LayoutX", "Graph", id );
			return response.getInt(RESULT );
		}
		public int getLayoutY( int id )
		{
			NetMessage response = sendFetchRequest( "LayoutY", "Graph", id );
			return response.getInt(RESULT );
		}
		public String getName( int id )
		{
			NetMessage response = sendFetchRequest( "Name", "Graph", id );
			return response.getString(RESULT );
		}
		public int getParentGraphID( int id )
		{
			NetMessage response = sendFetchRequest( "ParentGraphID", "Graph", id );
			return response.getInt(RESULT );
		}
		public int getRootGraphNodeWID( int id )
		{
			NetMessage response = sendFetchRequest( "RootGraphNodeWID", "Graph", id );
			return response.getInt(RESULT );
		}
		public int getWidgetWID( int id )
		{
			NetMessage response = sendFetchRequest( "WidgetWID", "Graph", id );
			return response.getInt(RESULT );
		}
	}

	/**
	 * These are set once in the constructor and never reassigned. The fetchers are inner,
	 * non-static classes, so their getters reach m_dataAccess through this enclosing FieldAccess.
	 */
	public final GraphNodeFieldFetcher GraphNode; // data members
	public final GraphFieldFetcher Graph; // data members


	/***
	 * Creates a field access object connected to the specified data access service.
	 * @param dataAccess a data access object already connected
	 * @throws IllegalArgumentException if the data access is null
	 */
	public FieldAccess( DataAccess dataAccess )
	{
		// A null is rejected here so that the object can never be built without a network to send
		// requests on.
		if ( dataAccess == null )
			throw new IllegalArgumentException( "No data access specified" );

		m_dataAccess = dataAccess;

		// The fetchers are created only after m_dataAccess is assigned, so every call made through
		// them finds the DataAccess already in place.
		GraphNode = new GraphNodeFieldFetcher(); // initialized here
		Graph = new GraphFieldFetcher(); // initialized here
	}

	/*
	 *	Internal Methods
	 */

	private NetMessage sendFetchRequest( String fieldName, String objectType, int objectID )
	{
		// A fresh request object is built for each call, so separate fetches share no request
		// state.
		FetchObjectField result = new FetchObjectField();
		result.setFieldName( fieldName );
		result.setObjectType( objectType );
		result.setObjectID( objectID );

		// The reply message is returned whole; each caller picks the Result entry out of it
		// itself.
		return( result.sendSync( m_dataAccess.getDataNetwork() ) );
	}
}
