/*
 * Builds a table from message-type strings to handler objects by scanning the classpath for
 * classes annotated with NetMessageHandler, then routes each incoming NetMessage to the handler
 * registered for its type. scanForHandlers finds the annotated classes and reads the public
 * MESSAGE_TYPE field of each annotation's proxy class. It passes that type to addHandler, which
 * creates one handler instance per type and stores it, with the login flag and proxy class, in
 * m_handlers. dispatch looks the type up and refuses login-required types on unauthenticated
 * sessions. It then wraps the message in a new proxy of the registered class and sends any proxy
 * the handler returns back on the message's parent session. Nothing can be dispatched until
 * handlers have been scanned or added.
 */
package com.mc.net;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.scannotation.AnnotationDB;
import org.scannotation.ClasspathUrlFinder;

/**
 * CLASS: NetMessageDispatcher
 *
 *	The NetMessageDispatcher loads and holds all incoming Message Types and their associated handlers.  The primary
 *  responsibility of this class is to receive messages from the NetSession class, analyze the messageType and
 *  route it to the correct handler
 */
public class NetMessageDispatcher
{
	/** The default annotation class name */
	public static final String ANNOTATION_CLASS = "com.mc.annotations.NetMessageHandler";

	/** Switch to turn on debug log messages for message dispatch **/
	private boolean m_enableLogging = true;

	/** Contains the handlers for the messages */
	public Map<String, DispatchValue> m_handlers = new HashMap<String, DispatchValue>();


	/**
	 * The constructor of the dispatchers
	 */
	public NetMessageDispatcher()
	{

	}

	/**
	 * The constructor of the dispatchers
	 * @param enable Whether dispatch logging is enabled
	 */
	public NetMessageDispatcher(boolean enable)
	{
		m_enableLogging = enable;
	}

	/**
	 * Method to scan the classpath for classes carrying the NetMessageHandler annotation and register them
	 * as handlers
	 */
	public void scanForHandlers()
	{
		try
		{
			Log.info("================================================================");
			Log.info("Begin Scanning for NetMessageHandlers");

			// Scan the classpath for the message files
			URL u[] = ClasspathUrlFinder.findResourceBases("dispatch.properties");
			// Only classpath roots that contain a dispatch.properties resource are scanned, so
			// annotated classes in other archives or directories are never found.
			AnnotationDB db = new AnnotationDB();
			db.scanArchives(u);

			// Get the class names with the NetMessageHandler notation.
			Map<String, Set<String>> annotationIndex = db.getAnnotationIndex();
			// The index maps an annotation's class name to the names of the classes that carry it;
			// it gives null rather than an empty set when no class has the annotation, which the
			// check below handles.
			Set<String> classNames = annotationIndex.get(ANNOTATION_CLASS);

			// Load the annotation class
			Class netMessageAnnotationClass = null;
			try
			{
				// The loaded annotation type is needed for getAnnotation below; if it cannot be
				// loaded the whole scan stops, though the finally block still logs the end of the
				// scan.
				netMessageAnnotationClass = Class.forName(ANNOTATION_CLASS);
			}
			catch(ClassNotFoundException ex)
			{
				Log.error("Could not load annotation class: " + ANNOTATION_CLASS + " Aborting scan.");
				return;
			}

			if(classNames == null)
			{
				// no annotated classes
				return;
			}

			// Loop through each annotated class
			for(String className : classNames)
			{
				try
				{
					// Class.forName also initialises the class, so static initialisers of every
					// annotated class run during the scan.
					Class clazz = Class.forName(className);

					// Check to make sure the class is correct
					if(INetMessageHandler.class.isAssignableFrom(clazz) == false)
					{
						// The class is skipped and the loop continues with the next one.
						Log.error("The class " + clazz.getName() + " does NOT implement INetMessageProxy. Skipping...");
						continue;
					}

					// Get the annotation from the internal class
					NetMessageHandler netMessageAnnotation = (NetMessageHandler)clazz.getAnnotation(netMessageAnnotationClass);

					// Get the login required flag
					boolean loginRequired = netMessageAnnotation.loginRequired();

					// Get the proxy class from the annotation
					Class<? extends INetMessageProxy> proxyClass = netMessageAnnotation.proxyClass();

					// Now get Proxy's message type
					try
					{
						// getField finds only public fields, including inherited ones; a missing
						// or inaccessible MESSAGE_TYPE is logged, that class is skipped, and the
						// scan goes on.
						Field messageTypeField = proxyClass.getField("MESSAGE_TYPE");
						// The value's toString becomes the lookup key, so it must equal what
						// NetMessage.getMessageType returns for incoming messages of this kind; a
						// later class with the same key replaces the earlier one.
						Object messageType = messageTypeField.get(clazz);
						addHandler(messageType.toString(), loginRequired, proxyClass, (Class<INetMessageHandler>)clazz);
					}
					catch(NoSuchFieldException ex)
					{
						Log.error("Could not find field: MESSAGE_TYPE on class: " + proxyClass.getName());
					}
					catch(IllegalAccessException ex)
					{
						Log.error("IllegalAccessException on field: MESSAGE_TYPE on class: " + proxyClass.getName());
					}
				}
				catch(ClassNotFoundException ex)
				{
					Log.error("Could not load class: " + className);
				}
			}
		}
		catch(IOException ex)
		{
			Log.error("Exception thrown while scanning classes " + ex.getMessage());
		}
		finally
		{
			Log.info("Done Scanning for NetMessageHandlers");
			Log.info("================================================================");
		}
	}

	/**
	 * Method to add a handler for a message
	 * @param messageType The message type to associate this handler with
	 * @param loginRequired Whether the message requires a login or not
	 * @param proxyClass The class of the proxy
	 * @param handlerClass The class of the handler
	 * @return True if the handler was instantiated and registered, false otherwise
	 */
	public boolean addHandler(String messageType,
							boolean loginRequired,
							Class<? extends INetMessageProxy> proxyClass,
							Class<? extends INetMessageHandler> handlerClass)
	{
		// Registrations are serialised on the map itself.
		synchronized(m_handlers)
		{
			// Instantiate the message handler
			try
			{
				// newInstance needs an accessible no-argument constructor; the single instance
				// made here serves every message of this type, and put replaces any handler
				// already stored under the same type.
				INetMessageHandler handlerObj = handlerClass.newInstance();
				m_handlers.put(messageType,
							new DispatchValue(messageType, loginRequired, proxyClass, handlerObj));
				log("NetMessageHandler registered: " + handlerClass.getName());
			}
			catch(InstantiationException e)
			{
				// Instantiation failures return false without logging, and scanForHandlers does
				// not look at the result.
				return false;
			}
			catch(IllegalAccessException e)
			{
				return false;
			}

			return true;
		}
	}

	/**
	 * Method to instantiate the correct handler for processing the message and dispatch to the correct message
	 * handler
	 * @param netMessage The incoming message
	 * @param authenticated Whether the parent session is authenticated
	 * @return True if able to detect the correct type for processing and false otherwise
	 */
	public boolean dispatch(NetMessage netMessage, boolean authenticated)
	{
		String messageType = netMessage.getMessageType();
		// A type with no registered handler returns false without logging.
		DispatchValue dispatchValue = m_handlers.get(messageType);

		// See if the handler was registered
		if(dispatchValue == null)
		{
			return false;
		}

		// See if login is required for this message
		if(dispatchValue.loginRequired == true && authenticated == false)
		{
			// Login-required types are refused for unauthenticated sessions, and the handler is
			// never called.
			log("Could not handle the message: " + messageType + " because the current session is not authenticated");
			return false;
		}

		// Dispatch the message
		if(dispatchValue != null)
		{
			log("Dispatching message: " + messageType);
			// NetMessageProxy.factory builds a fresh proxy of the registered class from the
			// message; it gives null if the type differs or the proxy cannot be made, and the
			// handler then receives null.
			INetMessageHandler messageHandler = dispatchValue.handler;

			// Handle the message
			INetMessageProxy response = messageHandler.handleMessage(NetMessageProxy.factory(netMessage, messageType, dispatchValue.proxyClass));

			// Check the reponse
			if(response != null)
			{
				// The reply goes out on the request's own session with the request's correlation
				// ID; send applies the ID only when it is nonzero.
				response.send(netMessage.getParent(), netMessage.getCorrelationID());
			}

		}

		// True means a handler was found and run, whether or not it produced a response.
		return true;
	}

	/** Logging common class */
	private void log(String message)
	{
		if(m_enableLogging == true)  Log.debug3("Message Dispatcher", message);
	}

	/**
	 * The dispatch val class
	 *
	 */
	public class DispatchValue
	{
		/**
		 * The fields are package-visible and are read directly by dispatch.
		 */
		String messageType;
		boolean loginRequired;
		Class<? extends INetMessageProxy> proxyClass;
		INetMessageHandler handler;

		public DispatchValue(String messageType,
							boolean loginRequired,
							Class<? extends INetMessageProxy> proxyClass,
							INetMessageHandler handler)
		{
			this.messageType = messageType;
			this.proxyClass = proxyClass;
			this.handler = handler;
			this.loginRequired = loginRequired;
		}
	}
}
