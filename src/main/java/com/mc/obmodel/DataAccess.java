package com.mc.obmodel;

import com.mc.common.Calltable;
import com.mc.common.LicenseCheckException;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.cache.CacheDebug;
import com.mc.common.cache.CacheFile;
import com.mc.common.cache.CacheManager;
import com.mc.common.crypto.Crypto;
import com.mc.common.crypto.CryptoException;
import com.mc.common.defines.Messages;
import com.mc.common.event.callback.IAppEvent;
import com.mc.common.model.AbstractDataObjectKey;
import com.mc.common.model.IDataAccess;
import com.mc.common.util.CommonUtils;
import com.mc.net.NetMessage;
import com.mc.net.NetObject;
import com.mc.net.callback.INetProxyEvent;
import com.mc.net.callback.INetStatusEvent;
import com.mc.netobjects.CollectionRequest;
import com.mc.netobjects.CollectionResponse;
import com.mc.netobjects.CommitObjectData;
import com.mc.netobjects.CommitResponse;
import com.mc.netobjects.LoginRequest;
import com.mc.netobjects.ObjectIDUpdate;
import com.mc.netobjects.ScriptCheckin;
import com.mc.netobjects.ScriptCheckout;
import com.mc.netobjects.ScriptCheckoutResponse;
import com.mc.netobjects.ScriptUncheckout;
import com.mc.netobjects.SecondaryCollection;
import com.mc.obmodel.callback.IDataAdded;
import com.mc.obmodel.callback.IDataTransaction;
import com.mc.obmodel.callback.INetUIEvent;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DataAccess extends Thread implements IDataAccess {

	public static final long ALL_VERSIONS = -1L;

	public static final long NO_VERSION = 0;

	/**
	 * Cross-layer protocol.
	 */
	public static final long LATEST_VERSION = Long.MAX_VALUE;

	/* Number of seconds to wait for the server to respond while saving a
	 * transaction. */
	private static final int SERVER_XACT_TIMEOUT = 300;

	/* Number of seconds to wait for the server to respond while loading a
	 * collection. */
	private static final int COLLECTION_LOAD_TIMEOUT = 300;

	/* Number of seconds to wait for the server to checkout a scriptset. */
	private static final int CHECKOUT_TIMEOUT = 30;

	/* The short interval to check for ready transactions during shutdown. */
	private static final int SHUTDOWN_CHECK_INTERVAL = 2 * 1000; /* 2 seconds */

	/**
	 * Compares two transactions by delete state. All non-deleting transactions
	 * sort lowest (all the same), and the deleting transactions sort higest in
	 * encountered order.
	 */
	private static final Comparator<DataTransaction> s_DATA_TRANSACTION_COMPARATOR = new Comparator<DataTransaction>() {

		/**
		 * The comparison disciminates transactions for those that delete and
		 * those that don't.  The comparator avoids cases where arbitrary or
		 * erroneous transactions can escalate to deleting and avoids
		 * reshuffling deleting transactions in the resulting array.
		 * {@inheritDoc}
		 */
		public int compare(DataTransaction o1, DataTransaction o2) {
			// Null slots compare equal to everything instead of throwing.
			if (o1 == null || o2 == null) {
				return 0;
			} else {
				return o1.compareDeletewise(o2);
			}
		}

	};

	private IAppEvent m_appEventCallback;
	private INetUIEvent m_uiEventCallback;
	private DataNetwork m_dataNetworkAccess; // Доступ к сети для приема и отправки сообщений
	/**
	 * Incremented by each outermost beginTransaction. Every transaction opened before the matching
	 * unlock carries this ID.
	 */
	private int m_globalXactID = 1;
	// TODO: make active and undo xacts indexed by user then global, and clean up after user
	//   rolls back the edit
	private DataTransaction[] m_activeXacts = new DataTransaction[100]; // Активные не завершенные транзакции - буфер на 100
	/**
	 * Pushes to this stack never grow it, so the oldest transaction falls off once all 10 slots
	 * are used. The same holds for the redo stack.
	 */
	private DataTransaction[] m_undoXacts = new DataTransaction[10]; // Буфер транзакций, которые можно откатить
	private DataTransaction[] m_redoXacts = new DataTransaction[10]; // Буфер транзакций, которые можно восстановить после отката 
	private Vector<DataCollection> m_reRequestCollections = new Vector<DataCollection>(); // Вектор коллекций, которые нужно повторно запросить с сервера
	/**
	 * Nesting depth of lockData and beginTransaction for m_threadOwner; 0 means unlocked.
	 */
	private int m_dataLockCount = 0;
	private Thread m_threadOwner = null;
	private StackTraceElement[] m_ownerStack = null;
	/**
	 * True while a replay runs. addActiveXact then refuses new transactions, and
	 * finalizeTransactions skips the undo migration.
	 */
	private boolean m_undoRedoXact = false;
	private GlobalData m_globalCollection = null; // Коллекция с глобальными данными
	private Muser m_user = null;
	private boolean m_checkedSecurityRole = false;
	private boolean m_muserIsAdmin = false;
	// TODO: We need to synchronize this on some operation, such that there can
	//   be no problem with two threads accessing the collection at once.
	private List<DataObject> m_addedCollection = new CopyOnWriteArrayList<DataObject>(); // Коллекция добавленная 

	/* Collection of callbacks to notify external code that a change has been
	 * saved to the server */
	private Calltable<IDataTransaction> m_xactCompleteCallbacks = new Calltable<IDataTransaction>();

	/* Flag to indicate that the DataAccess thread should shut down once it has
	 * no more transactions to send. */
	private volatile boolean m_shutdown = false;

	/* Flag to indicate that the DataAccess object should take shutdown NOW. */
	private volatile boolean m_shutdownImmediate = false;

	/* Counter to ensure that other threads can sync up properly when shutting
	 * down the DataAccess object. */
	private volatile long m_transactionCounter = 0L;

	/* Flag to indicate when a forced user login has occured. */
	private boolean m_userLoginConflict = false;

	/* The host that forced the login */
	private String m_userLoginConflictHost = null;

	/* Transactions that are ready to be sent to the server. */
	private final List<DataTransaction> m_sendingTransactions = new LinkedList<DataTransaction>();

	/* Transaction that is currently being replayed for an undo or redo. */
	private volatile DataTransaction currentlyUndoing = null;
	
	private String m_username = null;
	private String m_password = null;
	/**
	 * Keyed by xact ID. The entry for the current group is removed when that group unlocks.
	 */
	private HashMap<Integer, String> m_transactionNames = new HashMap<Integer, String>(100);
	private String m_SessionName;
	private boolean m_printInitialData = false;
	private final ReentrantLock m_loadCollectionLock = new ReentrantLock();
	private boolean m_isChangePassword = false;

	/**
	 * Leaves the network access and the callbacks null.
	 */
	public DataAccess() {

	}

	public DataAccess(String accessIP, int accessPort, IAppEvent appEvent, INetUIEvent uiEvent, INetProxyEvent proxyEvent, boolean isSecure) {

		super("DataAccess " + accessIP + ":" + accessPort);

		m_appEventCallback = appEvent;
		m_uiEventCallback = uiEvent;

		m_dataNetworkAccess = new DataNetwork(this, accessIP, accessPort, appEvent, uiEvent, proxyEvent, isSecure);
	}

	public DataNetwork getDataNetwork() {

		return m_dataNetworkAccess;
	}

	public String getDeviceSessionName() {

		return m_SessionName;
	}

	public void setDeviceSessionName(String sessionName) {

		m_SessionName = sessionName;
	}

	public boolean getisChangePassword() {
	    return m_isChangePassword;
	}

	public void setisChangePassword(boolean isChangePassword) {
	    m_isChangePassword = isChangePassword;
	}


	/*
	 * Обертка для loadInitialData без расшифровки пароля 
	 */
	public boolean loadInitialData(LoginRequest loginRequest) throws NetException, LicenseCheckException{
		return loadInitialData(loginRequest, false);
	}

	/*
	 * Загрузка данных с сервера (при первоначальной авторизации), с возможностью расшифровки пароля 
	 */
	public boolean loadInitialData(LoginRequest loginRequest, boolean isPasswordEncrypted) throws NetException, LicenseCheckException {
		// The stored password is decrypted and re-encrypted for the database with the lowercased
		// username. If that fails, the error is logged and the password is sent unchanged.
		if (isPasswordEncrypted && loginRequest.getPassword() != null) {
			try {
				loginRequest.setPassword(Crypto.encryptStringForDb(Crypto.decryptString(loginRequest.getPassword()), loginRequest.getUsername().toLowerCase(), true));
			} catch (CryptoException e){
				Log.error(e);
			}
		}

		boolean success = false;

		// Starts the processing thread on first use. After run has returned, isAlive is false and
		// start throws IllegalThreadStateException, so an instance cannot be used again after
		// shutdown.
		if (!isAlive()) {
			start();
		}

		// Meant for viewing the initial data load package during debugging.
		if (m_printInitialData) {
			m_dataNetworkAccess.setPrintInitialData(true);
		}
		success = m_dataNetworkAccess.initializeConnection(loginRequest);
		
		if(success) {
			// Stored lowercased for the comparison in getMuser.
			m_username = (m_dataNetworkAccess.getUsername() != null) ? m_dataNetworkAccess.getUsername().toLowerCase() : null;
			m_password = m_dataNetworkAccess.getPassword();
		}

		// Reported even when initialization failed.
		if (m_appEventCallback != null) {
			m_appEventCallback.appStatus("Loading initial data complete...");
		}

		return success;
	}
	
	/*
	 * Локальная загрузка начальных данных
	 */
	public boolean loadInitialDataLocal(LoginRequest loginRequest, boolean isPasswordEncrypted) throws NetException, LicenseCheckException {
		if (isPasswordEncrypted && loginRequest.getPassword() != null) {
			try {
				loginRequest.setPassword(Crypto.encryptStringForDb(Crypto.decryptString(loginRequest.getPassword()), loginRequest.getUsername().toLowerCase(), true));
			} catch (CryptoException e){
				Log.error(e);
			}
		}

		boolean success = false;

		if (!isAlive()) {
			start(); 
		}

		//Обрати внимание, что start() запускает поток обработчика данных (run)

		// Meant for viewing the initial data load package during debugging.
		if (m_printInitialData) {
			m_dataNetworkAccess.setPrintInitialData(true);
		}
		
		success = m_dataNetworkAccess.initializeConnectionLocal(loginRequest);
		
		if(success) {
			m_username = (m_dataNetworkAccess.getUsername() != null) ? m_dataNetworkAccess.getUsername().toLowerCase() : null;
			m_password = m_dataNetworkAccess.getPassword();
		}

		if (m_appEventCallback != null) {
			m_appEventCallback.appStatus("Loading initial data complete...");
		}

		return success;
	}

	/*
	 * Участвует ли коллекция в активной или отправляемой транзакции
	 */
	public synchronized boolean isCollectionInTransaction(DataCollection parentCollection) { 

		// Matches by identity. Transactions in m_sendingTransactions count until run clears the
		// list after the send.
		for (int iXact = 0; iXact < m_activeXacts.length; iXact++) {
			if (m_activeXacts[iXact] != null && m_activeXacts[iXact].getParentCollection() == parentCollection) {
				return true;
			}
		}

		for (DataTransaction transaction : m_sendingTransactions) {
			if (transaction.getParentCollection() == parentCollection) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Вся суть DataAccess - бесконечный цикл, в котором идет обработка необходимых событий
	 */
	public void run() {

		while (!m_shutdownImmediate) {
			try {

				DataTransaction nextTransaction = null;
				int transactionID = 0;
				int objectCount = 0;
				int iFoundXact = 0;

				synchronized (this) {
					// Picks the highest-index slot holding a closed transaction. pushXact inserts
					// at index 0, so a higher index is older, and the oldest ready transaction is
					// sent first.
					for (int iXact = 0; iXact < m_activeXacts.length; iXact++) {

						DataTransaction thisTransaction = m_activeXacts[iXact];
						if (thisTransaction != null && !thisTransaction.isActive()) {
							nextTransaction = m_activeXacts[iXact];
							transactionID = nextTransaction.getXactID();
							iFoundXact = iXact;
						}

					}

					// Walks down toward index 0 and collects adjacent slots with the same xact ID
					// into one batch, sent as one commit. A null slot inside a group ends the
					// walk, so the rest of that group goes out in a later pass as a separate
					// commit.
					while (nextTransaction != null && nextTransaction.getXactID() == transactionID) {

						// The slot is cleared while the monitor is held, so run never picks the
						// same transaction twice. The hole closes on the next push or pop through
						// collapseXact.
						m_activeXacts[iFoundXact--] = null;
						
						m_sendingTransactions.add(nextTransaction);
						
						objectCount += nextTransaction.getAfterObjects().length;

						if (iFoundXact >= 0) {
							nextTransaction = m_activeXacts[iFoundXact];
						} else {
							nextTransaction = null;
						}
					}
				}

				// sendTransactions runs outside the monitor, so a slow server round trip does not
				// block lockData or commit on other threads. Until the clear below, the filled
				// m_sendingTransactions keeps hasReadyXacts and isCollectionInTransaction
				// reporting this batch.
				if (!m_sendingTransactions.isEmpty()) {
										
					sendTransactions(m_sendingTransactions);

					// Bumped after every send. shutdownJoin restarts its timeout whenever this
					// value changes between its checks.
					m_transactionCounter++;

					synchronized (this) {
						m_sendingTransactions.clear();
					}
				
				} else {

					synchronized (m_reRequestCollections) {

						// Re-requests are made only in a pass with nothing to send, so pending
						// commits reach the server before the collection is fetched again. They
						// use send, not sendSync, so no reply is awaited here.
						while (m_reRequestCollections.size() > 0) {

							// Ask the server again for the collection, only if it still exists.
							DataCollection collectionToFetch = m_reRequestCollections.remove(0);
							CollectionRequest loadRequest = new CollectionRequest(m_dataNetworkAccess);

							Class<? extends DataCollection> localClass = collectionToFetch.getClass();
							loadRequest.setCollectionType(localClass.getSimpleName());
							loadRequest.setCollectionID(collectionToFetch.getIDString());
							loadRequest.setCheckForExistence(true);
							loadRequest.send(m_dataNetworkAccess);
						}
					}

					// Shutdown requested and nothing left to send
					if (m_shutdown) {
						m_shutdownImmediate = true;
						continue;
					}

					try {
						sleep(10);
					} catch (InterruptedException e) {
						// An interrupt ends the loop like shutdownImmediate. The interrupt flag is
						// restored for code that checks it later.
						Thread.currentThread().interrupt();
						m_shutdownImmediate = true;
					}
				}

			} catch (Exception ex) {
				// A failure in one pass is logged and the loop goes on. If sendTransactions
				// throws, the sending list is not cleared, and the same batch is sent again on the
				// next pass.
				Log.error(ex);
				Log.appException("Transaction Processing", ex);
			}

		} // while !m_shutdownImmediate

		Log.info("DataAccess shutdown: " + this);

		if (m_shutdownImmediate) {
			m_dataNetworkAccess.logoutShutdown(false);
		}

		// Reported only after the loop has exited, so the UI hears of the forced login after
		// pending transactions were drained or dropped.
		if (m_userLoginConflict && m_uiEventCallback != null) {
			m_uiEventCallback.accessLoginConflict(m_dataNetworkAccess, m_userLoginConflictHost);
		}
	}

	/**
	 * Sends all of the transactions in the given list to the server, encoded as
	 * a single transaction.  It is expected that all of the transactions in the
	 * List are part of the same applicative transaction.
	 * 
	 * @param transactions the transactions to send to the server in a single
	 *        protocol packet.
	 */
	public void sendTransactions(List<DataTransaction> transactions) {

		CommitObjectData dataMessage = null;
		DataTransaction primaryTransaction = null;
		Collection<DataTransaction> emptyTransactions = new HashSet<DataTransaction>();

		// The first transaction that yields a message becomes the primary, and later ones append
		// into that same message. Transactions before it that produced nothing, and later ones
		// whose append returns false, are recorded as empty. Example: [A empty, B, C empty, D]
		// makes B primary, appends D, and records A and C as empty.
		for (DataTransaction transaction : transactions) {
			if (dataMessage == null) {
				dataMessage = transaction.genCommitMessage(m_dataNetworkAccess);
				if (dataMessage == null) {
					emptyTransactions.add(transaction);
				} else {
					primaryTransaction = transaction;
				}
			} else {
				if (!transaction.genCommitMessage(m_dataNetworkAccess, dataMessage)) {
					emptyTransactions.add(transaction);
				}
			}
		}

		// When every transaction is empty no message is sent, and run still clears the list.
		if (dataMessage != null) {
			// Each non-primary transaction that added data gets a secondary entry naming its
			// parent collection. The primary's collection is not listed this way.
			for (DataTransaction transaction : transactions) {

				if (transaction != null && transaction != primaryTransaction && !emptyTransactions.contains(transaction)) {

					DataCollection parentCollection = transaction.getParentCollection();

					SecondaryCollection collection = dataMessage.growSecondaryCollection();
					collection.setCollectionType(parentCollection.getClass().getSimpleName());
					collection.setCollectionID(parentCollection.getIDString());
				}
			}

			sendCommitMessage(dataMessage, primaryTransaction, transactions);
		}
	}
	
	/**
	 * Sends the given data message to the server which is being committed based
	 * on the given primary transaction.  The other transactions are processed
	 * based on the response returned by the server.
	 *
	 * @param dataMessage the commit message to be sent.
	 * @param primaryTransaction the first transaction from which the
	 *        dataMessage was created.
	 * @param allTransactions all transactions in the dataMessage, including the
	 *        primary.
	 */
	private void sendCommitMessage(CommitObjectData dataMessage, DataTransaction primaryTransaction,
	                               List<DataTransaction> allTransactions) {

		if (dataMessage != null) {

			DataCollection collection = primaryTransaction.getParentCollection();

			if (m_appEventCallback != null) {
				m_appEventCallback.appStatus(Messages.fmt("Sending data for %1.", collection.getClass().getSimpleName(), collection.getName()));
			}

			CommitResponse serverResponse = null;

			boolean retry = true;
			// A null response means sendSync waited SERVER_XACT_TIMEOUT seconds without a reply,
			// and the UI callback decides whether to try again. Without a UI callback, retry stays
			// true and the send repeats until a response arrives.
			while (retry && serverResponse == null) {
				serverResponse = CommitResponse.factory(dataMessage.sendSync(m_dataNetworkAccess, SERVER_XACT_TIMEOUT));
				if (serverResponse == null && m_uiEventCallback != null) {
					retry = m_uiEventCallback.accessTransactionTimeout(m_dataNetworkAccess);
				}
			}

			// If the user declines to retry, nothing more happens here. The batch is not resent,
			// because run clears the sending list after this returns.
			if (serverResponse != null) { // Success communication with server on protocol level

				// Successful transaction
				if (serverResponse.getSuccess()) {

					// Stored so that collectionDataAvailable rejects older data for this
					// collection and queues a re-request instead.
					collection.setLastServerVersion(serverResponse.getDataVersion());

					// Change IDs of auto-populated objects.
					ObjectIDUpdate[] idUpdates = serverResponse.getObjectIDUpdate();

					// The server maps each temporary negative ID to its permanent ID. Type names
					// that do not resolve in com.mc.obmodel are skipped.
					for (int iObject = 0; iObject < idUpdates.length; iObject++) {
						String objectType = idUpdates[iObject].getObjectType();
						int objectTempID = idUpdates[iObject].getTempID();
						String objectNewID = idUpdates[iObject].getID();

						Class<? extends DataObject> objectClass = classForName(objectType);
						if (objectClass != null) {
							updateObjectID(objectClass, objectTempID, objectNewID);
						}
					}

					for (DataTransaction transaction : allTransactions) {
						// Note that this notification has to go out AFTER updateObjectID is called on
						//  all transactions.
						transaction.notifyPrimaryObjectsCommitted();
					}


				} else { // Failed transaction

					// Reload previous version

					String collectionType = serverResponse.getCollectionType();
					String collectionID = serverResponse.getCollectionID();

					Class<? extends DataCollection> collectionClass = collectionClassForName(collectionType);

					// The commit was rejected, so local changes are dropped: the named collection
					// is removed locally and loaded again. forceCollectionRemoval also clears that
					// collection's active, undo and redo transactions.
					forceCollectionRemoval(collectionClass, collectionID);
					loadCollection(collectionClass, collectionID);
					
					String xactMessage = serverResponse.getFailureMessage();

					if (m_uiEventCallback != null) {
						m_uiEventCallback.accessTransactionFailure(m_dataNetworkAccess, xactMessage);
						
					}
					Log.debug1("Processing network messages", "Network transaction failure (" + xactMessage + ").");
				}
			}
		}
	}

	/**
	 * Update the given object, and all of its references, with the provided
	 * identity information.  This is used to track objects in the identifier
	 * spaces of the server correctly so that the object can be located in the
	 * collection again.
	 * 
	 * @param objectType the type of the object to update.
	 * @param objectTempID the temporary identifier assigned to the object.
	 * @param objectNewID the new identifier assigned to the object on the
	 *        server.
	 */
	public void updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

		/* Update any references to the object in all tracked objects, open
		 * transactions, and undo/redo transactions. */

		// Locate the tracked object and update its identifier in the tracking maps
		long objectTempKey = objectTempID;
		// The map is keyed by Long, so the int ID is widened to a long key above. An Integer key
		// would never equal a stored Long, and the lookup would miss.
		if (m_tempObjectIDs.containsKey(objectTempKey)) {
			DataObject dataObject = null;

			dataObject = m_tempObjectIDs.get(objectTempKey);
			if (dataObject != null) {
				dataObject.updateObjectID(objectType, objectTempID, objectNewID);
			}
		}
		// Every tracked object is asked to rewrite its references, because any of them may refer
		// to the object by its temporary ID.
		for (Map<DataObjectKey, DataObject> objectMap : m_trackedObjects.values()) {
			for (DataObject dataObject : objectMap.values()) {
				dataObject.updateObjectID(objectType, objectTempID, objectNewID);
			}
		}

		int iXact = m_activeXacts.length;
		while (--iXact >= 0) {
			DataTransaction transaction = m_activeXacts[iXact];
			if (transaction != null) {
				transaction.updateObjectID(objectType, objectTempID, objectNewID);
			}
		}

		// The clone being replayed by an undo or redo is not in m_activeXacts until its replay
		// ends, so it is updated on its own.
		if (currentlyUndoing != null) {
			currentlyUndoing.updateObjectID(objectType, objectTempID, objectNewID);			
		}

		// The undo and redo stacks are updated too, so a later replay refers to the permanent ID.
		int iUndoXact = m_undoXacts.length;
		while (--iUndoXact >= 0) {
			DataTransaction transaction = m_undoXacts[iUndoXact];
			if (transaction != null) {
				transaction.updateObjectID(objectType, objectTempID, objectNewID);
			}
		}

		int iRedoXact = m_redoXacts.length;
		while (--iRedoXact >= 0) {
			DataTransaction transaction = m_redoXacts[iRedoXact];
			if (transaction != null) {
				transaction.updateObjectID(objectType, objectTempID, objectNewID);
			}
		}
	}

	/**
	 * Forces the collection to be locally removed from the system without
	 * sending the changes to the server.  This should ONLY be used for removing
	 * a collection that has become invalid on the client due to some
	 * discrepancy with the server.
	 * 
	 * @param collectionType the type of the collection to remove.
	 * @param collectionID the identifier of the collection to remove.
	 */
	public synchronized void forceCollectionRemoval(Class<? extends DataCollection> collectionType, long collectionID) {
		forceCollectionRemoval(collectionType, String.valueOf(collectionID));
	}

	/**
	 * Forces the collection to be locally removed from the system without
	 * sending the changes to the server.  This should ONLY be used for removing
	 * a collection that has become invalid on the client due to some
	 * discrepancy with the server.
	 * 
	 * @param collectionType the type of the collection to remove.
	 * @param collectionID the identifier of the collection to remove.
	 */
	public synchronized void forceCollectionRemoval(Class<? extends DataCollection> collectionType, String collectionID) {

		// The string lookup also matches collections tracked under an integer key.
		DataCollection badCollection = findObject(collectionType, collectionID);
		if (badCollection != null) {
			try {
				lockData();
				badCollection.forceCollectionRemoval();
				removeCollectionFromXact(badCollection);
			} finally {
				unLockData(false, false);
			}
		}
	}

	/**
	 * Cleans up active transactions for the given collection.  It is assumed
	 * that all changes to the collection will be discarded.
	 * 
	 * @param collection the collection which is being closed/unloaded.
	 */
	public synchronized void removeCollectionFromXact(DataCollection collection) {
		if (collection != null) {
			// Slots are nulled in place, and the holes close on the next push or pop. Transactions
			// already moved to m_sendingTransactions are not affected.
			for (int iXact = 0; iXact < m_activeXacts.length; iXact++) {
				if (m_activeXacts[iXact] != null && m_activeXacts[iXact].getParentCollection() == collection) {
					m_activeXacts[iXact] = null;
				}
			}
	
			for (int iXact = 0; iXact < m_undoXacts.length; iXact++) {
				if (m_undoXacts[iXact] != null && m_undoXacts[iXact].getParentCollection() == collection) {
					m_undoXacts[iXact] = null;
				}
			}
	
			for (int iXact = 0; iXact < m_redoXacts.length; iXact++) {
				if (m_redoXacts[iXact] != null && m_redoXacts[iXact].getParentCollection() == collection) {
					m_redoXacts[iXact] = null;
				}
			}
		}
	}

	public void undoOperation() {
		try {
			execUndoRedo(m_undoXacts, m_redoXacts, true);
		} finally {
			// Commits the replay clones with allowUndo false. m_undoRedoXact is still true at this
			// point, so finalizeTransactions does not copy them onto the undo stack; the flag is
			// reset only after.
			unLockData(true, false);
			m_undoRedoXact = false;
		}
		
		
		//Wait transactions done
        try {
            // Polls every 100 ms until run has sent every closed transaction, so the undo has been
            // sent when this returns. Must not be called on the DataAccess thread itself, which is
            // the only one that clears them.
            while (hasReadyXacts()) {
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
	}

	public void redoOperation() {
		try {
			execUndoRedo(m_redoXacts, m_undoXacts, false);
		} finally {
			unLockData(true, false);
			m_undoRedoXact = false;
		}
		//Wait transactions done
        try {
            while (hasReadyXacts()) {
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
	}

	private void execUndoRedo(DataTransaction[] source, DataTransaction[] destination, boolean revert) {
		lockData();

		// An undo must start its own top-level lock; inside an enclosing lockData the count would
		// already exceed 1. The caller's finally still calls unLockData, which then only
		// decrements the nested count.
		if (m_dataLockCount > 1) {
			throw new RuntimeException("Undo requires separate transaction");
		}

		m_undoRedoXact = true;
		int xactGroupID = 0;

		// Loop through the next undo/redo operations as far as appropriate, undo
		//  all operations in the transaction, and move the transactions already
		//  undone to the other stack (if the undo stack is currently being
		//  processed, then the move is to the redo stack, and if the redo stack
		//  is currently being processed, then the transaction is moved back to
		//  the undo stack).
		DataTransaction nextUndo = popXact(source);
		while (nextUndo != null) {

			// Undo the loop if the current operation is of a separate group
			//  and we actually processed another set of operations before here.
			if (xactGroupID != 0 && nextUndo.getXactID() != xactGroupID) {
				// The transaction of the next group goes back on top of the source stack, which
				// does not grow.
				source = stuffXact(source, nextUndo);
				break;
			}

			xactGroupID = nextUndo.getXactID();

			DataTransaction undoClone;
			if(revert) {
				undoClone = nextUndo.cloneForUndo();
			} else {
				undoClone = nextUndo.cloneForRedo();
			}
			// Published while the replay runs, so updateObjectID on the DataAccess thread also
			// rewrites IDs inside this clone.
			currentlyUndoing = undoClone;
			undoClone.replayTransaction();
			currentlyUndoing = null;
			// The original, not the clone, moves to the other stack, so it can be replayed the
			// other way later. The destination never grows: with all 10 slots used, its oldest
			// entry falls off.
			destination = stuffXact(destination, nextUndo);			

			// The clone is queued as an ordinary active transaction. The caller's unLockData
			// closes it, and run sends it to the server.
			m_activeXacts = pushXact(m_activeXacts, undoClone);

			nextUndo = popXact(source);
		}
	}

	/**
	 * Replays an undo for all of the transactions in the given array.  This
	 * method should only be called from within a pseudo-undo scenario in which
	 * the DataAccess tracked undo and redo transactions are altered manually.
	 * 
	 * @param transactions the transactions to undo.  The data contained within
	 *        each transaction will be replayed as an undo.  A new transaction
	 *        will be generated contining all of the changes resulting from
	 *        undoing each of the given transaction.
	 * @return an array of undo transactions constructed by the replay operation.
	 */
	public DataTransaction[] undoTransactions(DataTransaction[] transactions) {

		if (transactions == null) {
			throw new IllegalArgumentException("No transactions array specified");
		}

		try {
			
			synchronized (this) {
				
				lockData();
				m_undoRedoXact = true;
	
				// Same rule as execUndoRedo. The exception is turned into the RuntimeException
				// below, and finally still unwinds the lock.
				if (m_dataLockCount > 1) {
					throw new IllegalStateException("Programming error: undo requires separate transaction");
				}
	
				DataTransaction[] result = new DataTransaction[transactions.length];
	
				// Sorts the caller's array in place. Deleting transactions move to the end, and
				// because Arrays.sort on objects is stable they keep their relative order;
				// deletions are therefore replayed after the other changes. Indexes in result
				// follow the sorted order, and null entries stay null.
				Arrays.sort(transactions, s_DATA_TRANSACTION_COMPARATOR);
	
				for (int i = 0; i < transactions.length; i++){
					if (transactions[i] != null) {
						DataTransaction undoClone = transactions[i].cloneForUndo();
						currentlyUndoing = undoClone;
						undoClone.replayTransaction();
						currentlyUndoing = null;
						result[i] = undoClone;
	
						m_activeXacts = pushXact(m_activeXacts, undoClone);
					}
				}
	
				return result;
			}

		} catch (Exception e) {
			Log.error("Unable to undo transactions", e);
			throw new RuntimeException("Unable to undo transactions");		
		} finally {
			// The replay clones are committed with allowUndo false, so they never land on the undo
			// stack.
			m_undoRedoXact = false;
			unLockData(true, false);
		}
	}

	/**
	 * Replays a redo for all of the transactions in the given array.  This
	 * method should only be called from within a pseudo-undo scenario in which
	 * the DataAccess tracked undo and redo transactions are altered manually.
	 * 
	 * @param transactions the transactions to redo.  The data contained within
	 *        each transaction will be replayed as a redo.  A new transaction
	 *        will be generated contining all of the changes resulting from
	 *        redoing each of the given transaction.
	 * @return an array of redo transactions constructed by the replay operation.
	 */
	public DataTransaction[] redoTransactions(DataTransaction[] transactions) {

		if (transactions == null) {
			throw new IllegalArgumentException("No transactions array specified");
		}

		DataTransaction[] resultTransactions;

		try {

			synchronized (this) {
				lockData();
				m_undoRedoXact = true;

				if (m_dataLockCount > 1) {
					throw new IllegalStateException("Programming error: undo requires separate transaction");
				}

				DataTransaction[] result = new DataTransaction[transactions.length];

				// Same ordering rule as undoTransactions: the caller's array is reordered with
				// deleting transactions last.
				Arrays.sort(transactions, s_DATA_TRANSACTION_COMPARATOR);

				for (int i = 0; i < transactions.length; i++) {
					if (transactions[i] != null) {
						DataTransaction redoClone = transactions[i].cloneForRedo();
						currentlyUndoing = redoClone;
						redoClone.replayTransaction();
						result[i] = redoClone;
						currentlyUndoing = null;

						m_activeXacts = pushXact(m_activeXacts, redoClone);
					}
				}

				resultTransactions = result;
			}

		} catch (Exception e) {
			Log.error("Unable to undo transactions", e);
			throw new RuntimeException("Unable to undo transactions");
		} finally {
			m_undoRedoXact = false;
			unLockData(true, false);
		}
		return resultTransactions;
	}

	/**
	 * Pushes without growing and writes the result back to whichever field was passed, matched by
	 * identity. For any other array the return value is null.
	 */
	private DataTransaction[] stuffXact(DataTransaction[] destination, DataTransaction newXact) {
		DataTransaction[] result = pushXact(destination, newXact, false);

		if (destination == m_activeXacts) {
			m_activeXacts = result;
		} else if (destination == m_undoXacts) {
			m_undoXacts = result;
		} else if (destination == m_redoXacts) {
			m_redoXacts = result;
		} else {
			result = null;
		}

		return result;
	}

	// TODO: Implement an interface to have these pull the description from the next transaction and present it.
	public synchronized String canUndo() {
		// Reports the newest undo step: null when the stack is empty, "" when no name is stored
		// for its xact ID.
		for (int iXact = 0; iXact < m_undoXacts.length; iXact++) {
			if (m_undoXacts[iXact] != null) {
				String transactionName = m_transactionNames.get(m_undoXacts[iXact].getXactID());
				return transactionName != null ? transactionName : "";
			}
		}
		return null;
	}

	public synchronized String canRedo() {
		for (int iXact = 0; iXact < m_redoXacts.length; iXact++) {
			if (m_redoXacts[iXact] != null) {
				String transactionName = m_transactionNames.get(m_redoXacts[iXact].getXactID());
				return transactionName != null ? transactionName : "";
			}
		}
		return null;
	}

	public void userLoginConflict(String host) {
		m_userLoginConflict = true;
		m_userLoginConflictHost = host;
		m_shutdown = true;
	}

	public Customer getCustomer() {
		Muser user = getMuser();

		if (user != null) {
			return user.getCustomer();
		}

		return null;
	}

	/**
	 * @return the Muser that is logged in via this DataAccess object
	 */
	public Muser getMuser() {

		// Cached after the first match. The lowercased e-mail is compared with m_username, which
		// loadInitialData stores in lower case. Until a match is found, each call scans every
		// tracked Muser.
		if (m_user == null) {
			for (Muser user : getTrackingObjects(Muser.class)) {
				if (user != null) {
					if (m_username != null && m_username.equals((user.getEmail() == null ? null : user.getEmail().toLowerCase()))) {
						m_user = user;
						break;
					}
				}
			}
		}

		return m_user;
	}

	public Muser getMuser(int userID) {
		return findObject(Muser.class, userID);
	}

	public String getPassword() {

		return m_password;
	}

	public String getUserDisplayName() {
		Muser user = getMuser();

		if (user != null) {
			StringBuffer displayName = new StringBuffer();

			if (user.getFirstName() != null) {
				displayName.append(user.getFirstName());
			}

			if (user.getLastName() != null) {
				// The space is added even without a first name, so a last name alone, "Smith",
				// gives " Smith".
				displayName.append(" " + user.getLastName());
			}

			return displayName.toString();
		}

		return "";
	}

	public boolean getMuserIsAdmin() {

		// Evaluated once the user is known: a clearance above 1000 makes the user an admin. Calls
		// made before the user is tracked return false and check again later.
		if (!m_checkedSecurityRole && getMuser() != null) {
			SecurityRole role = getMuser().getSecurityRole();

			if (role != null) {
				if (role.getClearance() > 1000) {
					m_muserIsAdmin = true;
				}
			}

			m_checkedSecurityRole = true;
		}

		return m_muserIsAdmin;
	}

	public Device getDevice(int deviceID) {
		return findObject(Device.class, deviceID);
	}

	public GlobalData getGlobalData() {
		return m_globalCollection;
	}

	/**
	 * Lock this data access object to this thread.  Only a single thread is
	 * allowed access to the DataAccess or a collection retrieved via this
	 * DataAccess object at one time.
	 */
	public synchronized void lockData() {
		beginTransaction(null);
	}

	/**
	 * Lock this data access object to this thread.  Only a single thread is
	 * allowed access to the DataAccess or a collection retrieved via this
	 * DataAccess object at one time.
	 * 
	 * @param transactionName the name of this data transaction
	 */
	public synchronized void beginTransaction(String transactionName) {

		Thread myThread = Thread.currentThread();

		// Only on the AWT event thread, and only while disconnected, does this block for a
		// reconnect with UI prompts. Other threads go straight to waiting for the lock.
		if (myThread.getName().startsWith("AWT-EventQueue") && // Running on the UI thread
		    m_uiEventCallback != null && !getDataNetwork().getIsConnected()) { // Not connected

			// Repeats while the user keeps choosing the immediate retry and the connection is
			// still down. Declining the immediate retry leaves the loop through the break below.
			do {
				// Throw the forced immediate retry option.
				if (m_uiEventCallback.accessConnectionRetryImmediate(10)) {
					try {
						int count = 0;

						// Up to 10 forced reconnects, one per second: count takes the values 0 to
						// 9 before the count++ >= 10 test stops the loop. The UI can end it
						// earlier through accessConnectionRetry or accessConnectionRetryIncrement.
						do {
							// Check for the success of the immediate force-retry option.
							if ((getDataNetwork().getIsConnected() && getDataNetwork().getInitDataSuccess()) ||
							    !m_uiEventCallback.accessConnectionRetry(count) || count++ >= 10) {
								break;
							}

							getDataNetwork().forceReconnect();

							Thread.sleep(1000);
						} while (m_uiEventCallback.accessConnectionRetryIncrement(count));

					} catch (InterruptedException e) {
						myThread.interrupt();
						m_uiEventCallback.accessConnectionRetryCancelled();
						break;
					}

					m_uiEventCallback.accessConnectionRetryCancelled();

					// If success reported, break out of while otherwise, go till user hits cancel
					if ((getDataNetwork().getIsConnected() && getDataNetwork().getInitDataSuccess())) {
						break;
					} else {
						continue;
					}
				}

				// TODO: Handle the cleanup (race safety) when the user presses cancel on the service event.
				break;

			} while (true);

			// Fail if the connection could not be restored.
			if (!getDataNetwork().getIsConnected() || !getDataNetwork().getInitDataSuccess()) {
				throw new RuntimeException("Data Access connection lost");
			}
		}

		int sleepCount = 0;
		boolean interrupted = false;
		// Reentrant for the owning thread. Other threads wait on this monitor, which wait
		// releases, until the count drops to zero.
		while (m_dataLockCount > 0 && m_threadOwner != myThread) {

			// Display information about the current lock owner, just to see what's going on.
			if (sleepCount++ > 60) {
				sleepCount = 0;

				Log.error(myThread + " waiting for " + m_threadOwner + " to release transaction lock");

				if (m_ownerStack != null) {
					for (StackTraceElement element : m_ownerStack) {
						Log.error("\tat " + element.toString());
					}
				}

				Log.error(m_threadOwner + " is in state " + (m_threadOwner != null ? m_threadOwner.getState() : null));

				StackTraceElement[] trace = (m_threadOwner != null ? m_threadOwner.getStackTrace() : new StackTraceElement[]{});
				if (trace.length == 0) {
					Log.error("Thread " + m_threadOwner + " is no longer active");
				} else {
					for (StackTraceElement element : trace) {
						Log.error("\tat " + element.toString());
					}
				}
				
				// A null or dead owner can never unlock, so the count is unwound here on its
				// behalf. The final unLockData(false, false) discards that owner's open
				// transactions instead of sending them, and logs the owner mismatch.
				if (m_threadOwner == null || !m_threadOwner.isAlive()) {
					while (m_dataLockCount > 0) {
						unLockData(false, false);
					}
				}
			}

			try {
				wait(1000);
			} catch (InterruptedException ex) {
				// An interrupt does not abort the wait. The flag is restored once the lock is
				// held.
				interrupted = true;
			}
		}

		if (interrupted) {
			myThread.interrupt();
		}

		// Only the outermost lock records the owner and starts a new xact ID. Nested locks share
		// that ID, so all their transactions form one commit group and one undo step.
		if (m_dataLockCount++ == 0) {
			m_threadOwner = myThread;
			m_ownerStack = m_threadOwner.getStackTrace();
			m_globalXactID ++;
			m_transactionNames.put(m_globalXactID, transactionName);
			
		}
	}

	/**
	 * Saves all of the active transactions in the DataAccess object and unlocks
	 * the data access so that other threads can use it.
	 * 
	 * @return an array of the transactions created by this DataAccess. If a
	 *         transaction was broken into multiple parts due to failuress or
	 *         splits it may be multiple transactions connected in time
	 */
	public DataTransaction[] commit() {
		return commit("");
	}

	/**
	 * Saves all of the active transactions in the DataAccess object and unlocks
	 * the data access so that other threads can use it.
	 * @param errorMessage error message specified in undo/redo buffer
	 * @return an array of the transactions created by this DataAccess. If a
	 *         transaction was broken into multiple parts due to failuress or
	 *         splits it may be multiple transactions connected in time
	 */
	public DataTransaction[] commit(String errorMessage) {
		return commit(errorMessage, false );
	}
		
	/**
	 * Saves all of the active transactions in the DataAccess object and unlocks
	 * the data access so that other threads can use it.
	 * @param errorMessage error message specified in undo/redo buffer
	 * @return an array of the transactions created by this DataAccess. If a
	 *         transaction was broken into multiple parts due to failuress or
	 *         splits it may be multiple transactions connected in time
	 */
	public DataTransaction[] commit(String errorMessage, boolean allowUndo) {
		synchronized (this) {
			int startIndex = 0;
			// Finds the slots of the current group. startIndex is the first slot carrying
			// m_globalXactID, and endIndex runs on over slots that are null or carry that ID.
			// Example: IDs [7, null, 7, 6] with m_globalXactID 7 give the range 0 to 3, which
			// excludes the slot with ID 6.
			while (startIndex != m_activeXacts.length &&
			       (m_activeXacts[startIndex] == null || m_activeXacts[startIndex].getXactID() != m_globalXactID)) {
				startIndex++;
			}
			int endIndex = startIndex;
			while (endIndex != m_activeXacts.length &&
			       (m_activeXacts[endIndex] == null || m_activeXacts[endIndex].getXactID() == m_globalXactID)) {
				endIndex++;
			}
			if (startIndex != m_activeXacts.length) {
				// Deleting transactions move to the high-index end of the group's range. run
				// collects a group starting from its highest index.
				Arrays.sort(m_activeXacts, startIndex, endIndex, s_DATA_TRANSACTION_COMPARATOR);
				// The message goes to the first transaction of the sorted range. commit() passes
				// "", so a message is set even then; only null skips this.
				if (errorMessage != null && m_activeXacts[startIndex] != null) {
					m_activeXacts[startIndex].setErrorMessage(errorMessage);
				}
			}
		}
		return unLockData(true, allowUndo);
	}

	public void rollback() {
		try {
			// Failures from commit or undo are logged and not rethrown.
			commit("Rollback at: " + retrieveStacktrace(), true);
			undoOperation();
		} catch (Exception ex) {
			Log.error("DataAccess, Rollback Error: " + ex);
			ex.printStackTrace();
		}
	}

	public DataTransaction[] unLockData(boolean commitTransactions, boolean allowUndo) {

		// Ignore requests to commit until locks unwind through the layers
		synchronized (this) {
			// Nested lockData calls only decrement here. Nothing is finalized or sent until the
			// outermost call, and inner callers get null.
			if (m_dataLockCount > 1) {
				m_dataLockCount--;
				return null;
			}
		}

		// Queue to capture the notifications that need to go out for clients
		java.util.Queue<Runnable> callbackQueue = new LinkedList<Runnable>();

		// Gathers up all the notifications for transactions that will be fired if the transaction did anything
		fireAllNotifications(callbackQueue);

		DataTransaction[] transactions = finalizeTransactions(commitTransactions, allowUndo);

		synchronized (this) {

			// A mismatch is only logged; the lock is released regardless of which thread calls.
			if (m_threadOwner != Thread.currentThread()) {
				String message = "DataAccess commit called outside of an active transaction.";
				Log.error(new IllegalStateException(message));
			}

			if (m_dataLockCount > 0) {
				m_dataLockCount--;
			}

			m_transactionNames.remove(m_globalXactID);
			m_threadOwner = null;
			m_ownerStack = null;
			// Wakes the threads waiting in beginTransaction for the count to reach zero.
			notifyAll();
		}

		// Perform all notifications with no locks held
		for (Runnable runnable : callbackQueue) {
			try {

				runnable.run();

			} catch (Exception e) {
				Log.error(e);
			}
		}

		fireXactCompleteNotifications();

		return transactions;
	}

	/**
	 * Finalizes the objects of every active transaction, collects those
	 * transactions, and closes them.
	 * 
	 * @param commitTransactions false if the closed transactions should be
	 *        removed from the active transactions instead of being sent.
	 * @param allowUndo true if the transactions may be moved to the undo stack.
	 * @return an array containing the committed transactions
	 */
	private synchronized DataTransaction[] finalizeTransactions(boolean commitTransactions, boolean allowUndo) {

		// Starts as a one-slot array and grows through pushXact, newest first. Example: closing A
		// then B gives [B, A] followed by nine nulls, so callers must skip null entries.
		DataTransaction[] committedTransactions = new DataTransaction[]{null};

		// undoRedo transactions won't be migrated
		if (!m_undoRedoXact && commitTransactions && allowUndo) {
			migrateXactToUndo();
		}

		for (int iXact = 0; iXact < m_activeXacts.length; iXact++) {
			DataTransaction thisXact = m_activeXacts[iXact];
			if (thisXact != null) {

				// This one was closed in an earlier unlock and is still waiting for run, so it is
				// not returned again.
				if (!thisXact.isActive()) {
					// This transaction was already completed and then closed.
					//  No handling is necessary.
				} else {

					thisXact.finalizeObjects();

					committedTransactions = pushXact(committedTransactions, thisXact);

					// Discard the transaction unless it is to be committed.
					if (!commitTransactions) {
						m_activeXacts[iXact] = null;
					}

					// Clearing the active flag is the handoff to run, which sends slots that are
					// non-null and inactive. Until this point a transaction is invisible to the
					// sender.
					thisXact.clearActive();
				}
			}
		}

		return committedTransactions;
	}

	/**
	 * Adds a callback that is notified when a transaction completes.
	 * 
	 * @param callback the callback to add.
	 */
	public void addListener(IDataTransaction callback) {
		m_xactCompleteCallbacks.addListener(callback);
	}

	/**
	 * Adds an exclusive callback that is notified when a transaction completes.
	 * 
	 * @param callback the callback to add.
	 */
	public void addListenerExclusive(IDataTransaction callback) {
		m_xactCompleteCallbacks.addListenerExclusive(callback);
	}

	public boolean loadCollectionHistory(Class<? extends DataCollection> collectionType, int collectionID, long versionTimestamp) {
		return loadCollection(collectionType, String.valueOf(collectionID), null, null, false, true, versionTimestamp);
	}

	/**
	 * Method to get the collection back IF it exists.
	 *
	 * @param collectionType
	 * @param collectionID
	 * @return
	 */
	public boolean loadCollectionIfExists(Class<? extends DataCollection> collectionType, String collectionID) {
		return loadCollection(collectionType, collectionID, null, null, true, false, NO_VERSION);
	}

	/**
	 * Method to get the collection back IF it exists.
	 *
	 * @param collectionType
	 * @param collectionID
	 * @return
	 */
	public boolean loadCollectionIfExists(Class<? extends DataCollection> collectionType, long collectionID) {
		return loadCollection(collectionType, String.valueOf(collectionID), null, null, true, false, NO_VERSION);
	}
	
	/**
	 * Method to get the collection back IF it exists.
	 *
	 * @param collectionType
	 * @param collectionID
	 * @return
	 */
	public boolean loadCollectionIfExistsLocal(Class<? extends DataCollection> collectionType, long collectionID) {
		return loadCollectionLocal(collectionType, String.valueOf(collectionID), null, null, true, false, NO_VERSION);
	}

	/**
	 * Method to load a collection unconditionally.
	 *
	 * @param collectionType
	 * @param collectionID
	 * @return
	 */
	public boolean loadCollection(Class<? extends DataCollection> collectionType, long collectionID) {
		return loadCollection(collectionType, String.valueOf(collectionID), null, null, false, false, NO_VERSION);
	}

	/**
	 * Method to load a collection unconditionally.
	 *
	 * @param collectionType
	 * @param collectionID
	 * @return
	 */
	public boolean loadCollection(Class<? extends DataCollection> collectionType, String collectionID) {
		return loadCollection(collectionType, collectionID, null, null, false, false, NO_VERSION);
	}
	
	public boolean loadCollectionLocal(Class<? extends DataCollection> collectionClass, String collectionID, String displayMsg,
            INetStatusEvent callback, boolean checkForExistence, boolean loadHistoricalVersions, long versionTimestamp) {
	    
	    boolean success = false;
        
        try {
            
            String collectionType = collectionClass.getSimpleName();
            
            m_loadCollectionLock.lock();
            
            CacheFile cacheFile = null;
            
            NetMessage responseMsg = null;
            
            try {
                
                CollectionRequest loadRequest = new CollectionRequest(m_dataNetworkAccess);
                loadRequest.setCollectionType(collectionType);
                loadRequest.setCollectionID(collectionID);
                loadRequest.setCheckForExistence(checkForExistence);
                loadRequest.setLoadHistorical(loadHistoricalVersions);
                loadRequest.setHistoricalVersion(versionTimestamp);
                
                String genericCacheIndex = CacheFile.buildGenericIndex(collectionType, collectionID, versionTimestamp, "dbo2");
                
                // Reads only the cache. Without caching enabled, or without a cache file that
                // loads, this returns false and never contacts the server. Unlike loadCollection,
                // it uses the cache for every collection type.
                if(CacheManager.isDBOCacheEnabled()) {
                    
                    cacheFile = CacheManager.searchCacheIndex(genericCacheIndex);
                    //lock file lock and populate if we have data
                    if(cacheFile != null && cacheFile.loadFile(true)) {
                    	
                    	CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- We found a generic cache file with digest: "+cacheFile.getDigest());
                        
                            CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- Loading image header; id: "+collectionID+" version "+versionTimestamp+"from local cache -- access roundtrip ignored.");
                            
                            byte []fileData = cacheFile.getFileData();
                            NetMessage inMessage = new NetMessage(m_dataNetworkAccess, fileData, true);
                            
                            inMessage.setCompleteBinaryData(fileData);
                            
                            cacheFile.flushMemory();
                            collectionDataAvailable(inMessage, collectionType, collectionID, 0, versionTimestamp);
                            
                            return true;
                        
                    }
                    
                }
                
            } finally {
                m_loadCollectionLock.unlock();
            }
            
        } catch (Exception e) {
            Log.error(e);
            success = false;
        }

	    
	    return success;
	}

	public boolean loadCollection(Class<? extends DataCollection> collectionClass, String collectionID, String displayMsg,
			INetStatusEvent callback, boolean checkForExistence, boolean loadHistoricalVersions, long versionTimestamp) {

		boolean success = false;

		try {

			String collectionType = collectionClass.getSimpleName();
			
			// Serializes the cache lookup and the request across threads. It is released in
			// finally, also on the early cache return, and before the response is processed, so
			// the merge below runs without it.
			m_loadCollectionLock.lock();
			
			CacheFile cacheFile = null;
			
			NetMessage responseMsg = null;
			
			try {
			
	        	CollectionRequest loadRequest = new CollectionRequest(m_dataNetworkAccess);
	
	        	loadRequest.setCollectionType(collectionType);
	        	loadRequest.setCollectionID(collectionID);
	        	loadRequest.setCheckForExistence(checkForExistence);
	        	loadRequest.setLoadHistorical(loadHistoricalVersions);
	        	loadRequest.setHistoricalVersion(versionTimestamp);
	        	
    			String genericCacheIndex = CacheFile.buildGenericIndex(collectionType, collectionID, versionTimestamp, "dbo2");
    			
    			if(CacheManager.isDBOCacheEnabled()) {
					
					cacheFile = CacheManager.searchCacheIndex(genericCacheIndex);
					//lock file lock and populate if we have data
					if(cacheFile != null && cacheFile.loadFile(true)) {
						
						CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- We found a generic cache file with digest: "+cacheFile.getDigest());
						
						// Image headers, and in MAM mode with caching enabled for all types, come
						// from the cache with no server round trip. Cached data is passed as
						// version 0, so it is applied only while the collection's last server
						// version is 0 or below; otherwise collectionDataAvailable queues a
						// re-request.
						if(collectionClass.equals(ImageHeader.class) || (CommonUtils.isMAMMode() && CacheManager.isDBOCacheEnabledForAll())) {
								
								CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- Loading image header; id: "+collectionID+" version "+versionTimestamp+"from local cache -- access roundtrip ignored.");
							
								byte []fileData = cacheFile.getFileData();
								NetMessage inMessage = new NetMessage(m_dataNetworkAccess, fileData, true);
								
								inMessage.setCompleteBinaryData(fileData);
								
								cacheFile.flushMemory();
								collectionDataAvailable(inMessage, collectionType, collectionID, 0, versionTimestamp);
								
								return true;
							
						} 
						
						// Sending the cached digest lets the server answer with getUseCache
						// instead of the full data.
						loadRequest.setCollectionDigest(cacheFile.getDigest());
						
					}
					
				}
    			
				if (m_appEventCallback != null) {
					m_appEventCallback.appBusy();
				}

				responseMsg = loadRequest.sendSync(m_dataNetworkAccess, COLLECTION_LOAD_TIMEOUT, displayMsg, callback);
				
			} finally {
				m_loadCollectionLock.unlock();
			}

			CollectionResponse loadResponse = CollectionResponse.factory(responseMsg);

			// A null response message means the request timed out; a message that reports failure
			// gets the shorter notice. Both cases return false.
			if (loadResponse == null || !loadResponse.getSuccess()) { // Server communication timed out or failed

				if (m_appEventCallback != null) {
					m_appEventCallback.appReady();
				}

				if (m_uiEventCallback != null && responseMsg == null) {
					m_uiEventCallback.serverTimeoutEvent(
					    "Timed out waiting for Access server to download a " + 
						collectionType + " object.  The access server may be " +
						"unavailable, or there may be network problems.");
				} else if (m_uiEventCallback != null && responseMsg != null) {
					m_uiEventCallback.serverTimeoutEvent("Could not download " + collectionType + " object.");
				}

				success = false;

			} else { // Communicated with server
	
				// A collection that does not exist on the server returns false without any UI
				// notice.
				if (loadResponse.getCollectionExists()) {

					NetMessage inMessage = loadResponse.getMessage();

					//not caring about Historical version loads at the moment.
					
					CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- loadResponse use cache: "+loadResponse.getUseCache());
					
			    	//we are going to load from cache at this point as the client data is still valid.
			    	if(loadResponse.getUseCache() && cacheFile != null && cacheFile.getFileData() != null) {
			    		
						CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- Loading type: "+collectionType+"; id: "+collectionID
								+ " version " + versionTimestamp +
								"from local cache.");
						
			    		byte[]	fileData = cacheFile.getFileData();
			    		inMessage = new NetMessage(inMessage.getParent(), fileData, true);
			    		
						inMessage.setCompleteBinaryData(fileData);
			    		
			    		cacheFile.flushMemory();
			    		
			    	} else if (CacheManager.isDBOCacheEnabled()) {
			    		
						String inDigestString = inMessage.getDigestString(); //TODO : need to check the inDigestString is in the server version format rather than an md5
						
						//we have id and type so is there some other information in the button/object that we want to
						//preserve in the cache
						
						//TODO : add cache faulting -- which server are we from
						String fileName = CacheFile.buildGenericIndex(collectionType, collectionID, versionTimestamp, "dbo2");
						CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- Adding type: "+collectionType+"; id: "+collectionID
								+ " version " + versionTimestamp + " to local cache. filename: "+fileName);

						CacheFile addedCacheFile =  CacheManager.add(fileName, inMessage.buildOutputBuffer(false));
						
						if (addedCacheFile != null) {
                            addedCacheFile.setDigest(inDigestString);
                        }

						// TODO: We may also have to verify that the heap size on the client
						// is acceptable for this object.
						if (cacheFile != null && cacheFile != addedCacheFile) {
							CacheDebug.PRINT_ERR_CACHE("DataAccess - loadCollection -- Removing old CacheFile as newer arrived -- old version: "+cacheFile.getID()+
									"; new version: "+ inMessage.getDigestString());
							CacheManager.remove(cacheFile, true);
						}
			    	
			    	}
			    	
					// The server's data version is passed on, so the collection's stored version
					// moves forward.
					collectionDataAvailable(inMessage, collectionType, collectionID, loadResponse.getDataVersion(), versionTimestamp);
					success = true;
				} else {
					success = false;
				}

				if (m_appEventCallback != null) {
					m_appEventCallback.appReady();
				}
			}

		} catch (Exception e) {
			Log.error(e);
			success = false;
		}

		return success;
	}

	/**
	 * Create an update a singular collection based on the attributes received
	 * from the server.  This method is called when collection data has been
	 * received.
	 * 
	 * @param netMessage the data received in the message.  The type and
	 *        collection hierarchy will be identified and loaded from this data.
	 */
	void collectionDataAvailable(NetMessage netMessage, String collectionType, String collectionID,
	                             int dataVersion, long versionTimestamp) {

		if (m_appEventCallback != null) {
			if (ImageHeader.class.getSimpleName().equals(collectionType)) {
				m_appEventCallback.appStatus(Messages.fmt("Loading data for %1", collectionType) + " (" + collectionID + ")");
			} else if (ResourceBundle.class.getSimpleName().equals(collectionType)) {
				m_appEventCallback.appStatus(Messages.fmt("Loading data for %1", collectionType) + " (" + collectionID + ")");
			} else if ((versionTimestamp != DataAccess.NO_VERSION) && (versionTimestamp != DataAccess.LATEST_VERSION)) {
				m_appEventCallback.appStatus(Messages.fmt("Loading data for %1", collectionType) + " version " + versionTimestamp);
			} else {
				m_appEventCallback.appStatus(Messages.fmt("Loading data for %1", collectionType));
			}
		}

		// Unknown or non-collection type names give null here, which ends in the "Null parent
		// collection" log below.
		Class<? extends DataCollection> collectionClass = collectionClassForName(collectionType);

		if (netMessage != null) {
			try {
				// Held for the whole merge, so no other thread edits data while server objects are
				// applied. When this is the outermost lock, unLockData(false, false) discards any
				// transaction the merge opened instead of sending it.
				lockData();

				DataCollection parentCollection = findCreateCollection(collectionClass, collectionID);
				NetObject[] dataObjects = netMessage.getObjects();

				if (parentCollection != null && dataObjects != null) {

					// Applied only if the data is not older than the last server version, and the
					// collection is either not yet loaded or has no active or sending transaction.
					// A loaded collection with local edits in flight is not overwritten.
					if (dataVersion >= parentCollection.getLastServerVersion() &&
							(!isCollectionInTransaction(parentCollection) || !parentCollection.getIsLoaded())) {

						// Set even when the timestamp check below then skips the objects.
						parentCollection.setLastServerVersion(dataVersion);

						long collectionTimestamp = versionTimestamp;
						if (parentCollection.supportsVersions()) {
							VersionedDataCollection<?, ?> versionedCollection = (VersionedDataCollection<?, ?>) parentCollection;
							// A loaded versioned collection keeps its own timestamp; only the
							// first load adopts the requested one. Data for any other timestamp is
							// then skipped.
							if (parentCollection.getIsLoaded()) {
								collectionTimestamp = versionedCollection.getCollectionTimestamp();
							} else {
								versionedCollection.setCollectionTimestamp(versionTimestamp);
							}
						}

						// Note that we onbly update a versioned collection if we were able to verify that it was updated to the
						//    correct version (otherwise, we may apply versioned objects to a non-versioned collection - corruption).
						if (collectionTimestamp == versionTimestamp) {

							if (parentCollection.isDeletedObject()) {

								/* A collection marked as deleted is registered as
								 * server-added and tracked again. */
								parentCollection.registerServerAdded(parentCollection);

								parentCollection.trackObject();
								parentCollection.trackReferences();
							}

							// Order matters. Every received object is marked first, and
							// unloadDeletedObjects then deletes whatever the server did not send.
							for (int iObject = 0; iObject < dataObjects.length; iObject++) {

								objectDataAvailable(parentCollection, dataObjects[iObject]);

							}

							parentCollection.markLoaded();

							unloadDeletedObjects(parentCollection, dataObjects);
						}

					} else {

						if (Log.getInstance(getClass()).isInfoEnabled()) {
							Log.info(getClass(), "Rerequesting collection: " + collectionType + " id:" + collectionID + ", dataVersion:" + dataVersion + " versionTimestamp:" + versionTimestamp + " local value: " + ToStringBuilder.reflectionToString(parentCollection));
						}
						// Reset to 0 so that any data version of 0 or more passes the check above
						// when the collection comes back.
						parentCollection.setLastServerVersion(0);
						// run consumes this list once it has nothing to send. Synchronized on the
						// Vector, as run is.
						synchronized (m_reRequestCollections) {
							m_reRequestCollections.addElement(parentCollection);
						}
					}
				} else {
					Log.error("Reading network objects", "Null parent collection " + collectionType);
				}

			} finally {
				unLockData(false, false);
			}
		}
	}

	public String checkoutScript(Scriptset scriptset) {

		// A negative ID is not sent to the server, and null is returned, the same value as
		// success. Any other result is a message for the user.
		if (scriptset.getID() < 0) {
			return null;
		}

		ScriptCheckout scriptCheckout = new ScriptCheckout(m_dataNetworkAccess);
		scriptCheckout.setScriptsetID(scriptset.getID());
		scriptCheckout.setUserID(getMuser().getID());

		// Waits up to CHECKOUT_TIMEOUT seconds; a null response means no reply came.
		ScriptCheckoutResponse checkoutResponse = ScriptCheckoutResponse.factory(scriptCheckout.sendSync(m_dataNetworkAccess, CHECKOUT_TIMEOUT));

		if (checkoutResponse != null) {
			if (checkoutResponse.getSuccess()) {
				return null;
			} else {
				return Messages.fmt("The Access server returned the following message while attempting the %1.  %2.", "checkout", checkoutResponse.getReason());
			}
		} else {
			return Messages.fmt("There was no response from the Access server after %2 minute waiting for %1 acknowledgement.  Please try again.", "checkout", 1);
		}
	}

	public String uncheckoutScript(Scriptset scriptset) {

		if (scriptset.getID() < 0) {
			return null;
		}

		ScriptUncheckout scriptUncheckout = new ScriptUncheckout(m_dataNetworkAccess);

		scriptUncheckout.setScriptsetID(scriptset.getID());
		scriptUncheckout.setUserID(getMuser().getID());

		ScriptCheckoutResponse checkoutResponse = ScriptCheckoutResponse.factory(scriptUncheckout.sendSync(m_dataNetworkAccess, CHECKOUT_TIMEOUT));

		if (checkoutResponse != null) {
			if (checkoutResponse.getSuccess()) {
				// The local checkout state is cleared only after the server confirms.
				scriptset.setIsCheckedOut(false);
				scriptset.setCheckedOutMuser(null);
				return null;
			} else {
				return Messages.fmt("The Access server returned the following message while attempting the %1.  %2.", "un-checkout", checkoutResponse.getReason());
			}
		} else {
			return Messages.fmt("There was no response from the Access server after %2 minute waiting for %1 acknowledgement.  Please try again.", "un-checkout", 1);
		}
	}

	public void checkinScript(Scriptset scriptset) {

		if (scriptset.getID() < 0) {
			return;
		}

		ScriptCheckin scriptCheckin = new ScriptCheckin(m_dataNetworkAccess);

		scriptCheckin.setScriptsetID(scriptset.getID());
		scriptCheckin.setUserID(getMuser().getID());
		// Sent without waiting for a reply.
		scriptCheckin.send(m_dataNetworkAccess);
	}

	/**
	 * Removes a callback for background callback events.
	 * 
	 * @param callback the callback that will be removed.
	 */
	public void removeListener(IDataTransaction callback) {
		m_xactCompleteCallbacks.removeListener(callback);
	}

	/**
	 * Queues the added-object notifications and the notifications of all
	 * active transactions.
	 * 
	 * @return <i>true</i> if any notifications were fired from this set of
	 *         transactions
	 */
	public boolean fireAllNotifications(java.util.Queue<Runnable> callbackQueue) {

		boolean firedSome = false;

		if (fireAddedNotifications(callbackQueue)) {
			firedSome = true;
		}

		// Stops at the first null or inactive slot. Only active transactions contiguous from index
		// 0, where pushXact puts new ones, are notified.
		for (int iXact = 0; iXact < m_activeXacts.length && m_activeXacts[iXact] != null && m_activeXacts[iXact].isActive(); iXact++) {
			if (m_activeXacts[iXact].fireNotifications(callbackQueue)) {
				firedSome = true;
			}
		}

		return firedSome;
	}

	/**
	 * Queues a notification to every added-data callback for each added object
	 * that is not deleted, then clears the added objects.
	 * 
	 * @return <i>true</i> if any notifications were queued
	 */
	public boolean fireAddedNotifications(java.util.Queue<Runnable> callbackQueue) {

		boolean didFire = false;

		if (m_addedCollection != null) {
			// Iterates a snapshot of the copy-on-write list, so additions during the loop do not
			// disturb it. Deleted objects are not announced.
			for (final DataObject newObject : m_addedCollection) {

				if (!newObject.isDeletedObject()) {

					// Notify all of the callbacks
					if (m_dataAddedCallbacks != null) {
						for (int iCallback = 0; iCallback < m_dataAddedCallbacks.size(); iCallback++) {
							final IDataAdded callback = m_dataAddedCallbacks.getCallback(iCallback);
							if (callback != null) {
								try {
									// Queued rather than called; unLockData runs the queue after
									// releasing the monitor.
									callbackQueue.add(new Runnable() {

										public void run() {
											callback.eventObjectAdded(newObject);
										}
									});
								} catch (Exception e) {
									Log.error(e);
								}
								didFire = true;
							}
						}
					}
				}
			}
		}

		// Emptied after every pass, whether or not anyone listened, so each added object is
		// announced at most once.
		m_addedCollection.clear();

		return didFire;
	}

	/**
	 * Notifies all transaction-complete callbacks.
	 */
	public void fireXactCompleteNotifications() {

		// Runs on the unlocking thread after the queued callbacks. A failing callback is logged
		// and the rest still run.
		for (int iCallback = 0; iCallback < m_xactCompleteCallbacks.size(); iCallback++) {
			IDataTransaction callback = m_xactCompleteCallbacks.getCallback(iCallback);
			if (callback != null) {
				try {
					callback.xactCompleteEvent();
				} catch (Exception e) {
					Log.error(e);
				}
			}
		}
	}

	/**
	 * Create and categorize a single object based on the attributes received
	 * from the server.  If any already created object can be found, the data
	 * is updated.
	 * 
	 * @param parentCollection the parent collection of the object.
	 * @param netObject the object to load into the parent collection.
	 */
	public void objectDataAvailable(DataCollection parentCollection, NetObject netObject) {

		DataObject dataObject = null;

		String objectType = netObject.getObjectType();

		Class<? extends DataObject> objectClass = classForName(objectType);
		String objID = netObject.get("ID");

		// Looked up by the server's ID string. A numeric ID also matches an object tracked under
		// an integer key.
		dataObject = findObject(objectClass, objID);

		if (dataObject != null) { // Update object

			// The object is tracked under another collection, so it is re-tracked under this one
			// before its data is replaced.
			if (dataObject.getParentCollection() != parentCollection) {
				parentCollection.trackObject(dataObject);
			}

			// Marked before the data is applied. unloadDeletedObjects later server-deletes every
			// object of this collection that was left unmarked.
			dataObject.markReceived();
			dataObject.fromNetObject(netObject);

		} else { // Create object

			dataObject = parentCollection.objectFactory(objectClass);

			if (dataObject != null) {
				dataObject.markReceived();
				dataObject.createFromNet(netObject);

			} else {
				Log.error("Creating network objects", "Unknown object type (" + netObject.getObjectType() + ").");
			}
		}

		// Display a load message on the user interface for device types
		if (dataObject != null && dataObject instanceof DeviceType) {
			String deviceName = dataObject.toString();
			if (m_appEventCallback != null && deviceName != null) {
				m_appEventCallback.appStatus("Loading data for Device - " + dataObject.toString());
			}
		}
	}

	/**
	 * Deletes the objects of the provided collection that were not received,
	 * and resets the received mark of all others.
	 * 
	 * @param parentCollection the collection to update.
	 * @param netObjects the received data describing the current state of the
	 *        collection.
	 */
	public void unloadDeletedObjects(DataCollection parentCollection, NetObject[] netObjects) {

		// TODO: Will this work correctly with sub-collections and deleting parents, children, and parent/child combos?

		for (DataObject object : parentCollection.getAllTrackingObjects()) { // Check if the object is needed in memory 

			// Only objects owned directly by this collection can be deleted. The received mark is
			// reset on all others, so the next load starts clean.
			if (!object.isReceivedObject() && object.getParentCollection() == parentCollection) {
				object.serverDelete();
			} else {
				object.markUnreceived();
			}
		}
	}

	/**
	 * Locates or creates the collection of the given type.
	 * 
	 * @param collectionType the type of the collection to retrieve.
	 * @param collectionID the identifier of the collection to locate.
	 * @return the existing root collection with the given type and ID, or a
	 *         newly created root collection if one does not already exist in
	 *         the data access tracked collections.
	 */
	public <T extends DataCollection> T findCreateCollection(Class<T> collectionType, long collectionID) {

		return findCreateCollection(collectionType, String.valueOf(collectionID));
	}

	/**
	 * Locates or creates the collection of the given type.
	 * 
	 * @param collectionType the type of the collection to retrieve.
	 * @param collectionID the identifier of the collection to locate.
	 * @return the existing root collection with the given type and ID, or a
	 *         newly created root collection if one does not already exist in
	 *         the data access tracked collections.
	 */
	public <T extends DataCollection> T findCreateCollection(Class<T> collectionType, String collectionID) {

		T parentCollection = findObject(collectionType, collectionID);

		if (parentCollection == null) {
			parentCollection = newRootDataCollection(collectionType, collectionID);
		}

		return parentCollection;
	}

	/**
	 * Creates a new root collection of the given type and identifier.
	 * 
	 * @param collectionType the type of the collection to create.
	 * @param collectionID the identifier of the new collection.
	 * @return the new collection, or null if it could not be created.
	 */
	public <T extends DataCollection> T newRootDataCollection(Class<T> collectionType, String collectionID) {
		if (collectionType == null) {
			return null;
		}

		T newCollection = null;
		try {

			// Each collection class needs a public (DataAccess, boolean) constructor, and false is
			// passed. A failure to construct is logged and null returned.
			newCollection = collectionType.getConstructor(DataAccess.class, boolean.class).newInstance(this, false);

			if (GlobalData.class.equals(collectionType)) {
				m_globalCollection = (GlobalData) newCollection;
			}

			if (newCollection != null) {
				newCollection.setIDString(collectionID);
				// Marked received like server data, and queued so that added-listeners hear of it
				// at the next unlock.
				newCollection.markReceived();
				m_addedCollection.add(newCollection);
			}

		} catch (Exception e) {
			Log.error(e);
			return null;
		}

		return newCollection;
	}

	/**
	 * Registers the given collection as added, unless it is already registered.
	 * 
	 * @param newCollection the collection to add.
	 */
	public void registerDataCollection(DataCollection newCollection) {
		if (newCollection instanceof GlobalData) {
		}

		// A collection already registered is not added twice.
		if (!m_addedCollection.contains(newCollection)) {
			m_addedCollection.add(newCollection);
		}
	}

	/**
	 * Remove the given collection from the UI of the current application.
	 * 
	 * @param newCollection the collection to remove.
	 */
	public void unregisterDataCollection(DataCollection newCollection) {
		if (newCollection instanceof GlobalData) {
		}
	}

	/**
	 * Check if this Dataaccess has currently open the transaction.
	 * @return true if open transaction is open otherwise false
	 */
	public boolean hasTransactionLock() {
		return hasTransactionLock(Thread.currentThread());
	}

	/**
	 * Check if this Dataaccess has currently open the transaction for 
	 * specific thread
	 * @return true if open transaction is open by specific tread otherwise false
	 */
	public boolean hasTransactionLock(Thread thread) {
		return m_threadOwner == thread;
	}

	/* Last temporary object identifier handed out; counts down. */
	private int m_globalTempID = -1000;

	protected Map<Long, DataObject> m_tempObjectIDs = new HashMap<Long, DataObject>(0);
	protected Map<Class<? extends DataObject>, HashSet<IDataAdded>> m_objectAddedListeners = new HashMap<Class<? extends DataObject>, HashSet<IDataAdded>>(0);
	private Calltable<IDataAdded> m_dataAddedCallbacks = null;
	private ConcurrentHashMap<Class<? extends DataObject>, ConcurrentHashMap<DataObjectKey, DataObject>> m_trackedObjects = new ConcurrentHashMap<Class<? extends DataObject>, ConcurrentHashMap<DataObjectKey, DataObject>>(0);

	/* Per-thread reusable search keys for integer and string lookups. */
	private final ThreadLocal<DataObjectKey> m_searchKeyInt = new ThreadLocal<DataObjectKey>() {
		@Override
		protected DataObjectKey initialValue() {
			return new DataObjectKey(null, AbstractDataObjectKey.Type.INT);
		}
	};
	private final ThreadLocal<DataObjectKey> m_searchKeyString = new ThreadLocal<DataObjectKey>() {
		@Override
		protected DataObjectKey initialValue() {
			return new DataObjectKey(null, AbstractDataObjectKey.Type.STRING);
		}
	};

	/**
	 * Generate a temporary object identifier that is used as a key into a set
	 * of objects which are not yet stored in the access server, so that
	 * references to the object can be properly identified and altered when
	 * the object is given a true identifier from the access server.
	 * 
	 * @see DataAccess#updateObjectID(Class, int, String)
	 * @return a unique negative object identifier
	 */
	public int trackTempObject(DataObject dataObject) {
		synchronized (m_tempObjectIDs) {
			// Decrements before use, so the first ID handed out is -1001, then -1002, and so on.
			// Zero, which tracking treats as "no temp ID", never occurs. The ID is stored under a
			// long key to match the lookups in findObject and updateObjectID.
			m_globalTempID--;
			m_tempObjectIDs.put((long) m_globalTempID, dataObject);
			return m_globalTempID;
		}
	}

	/**
	 * Adds the object to the tracking maps, making it available for the search
	 * functions, and notifies the added-object listeners of its type if it was
	 * newly added.
	 * 
	 * @see DataObject#getObjectTempID()
	 * @param newObject is the object that needs to get into the (possibly root)
	 *        collection.
	 */
	public <T extends DataObject> T trackObject(T newObject) {

		if (newObject == null) {
			return null;
		}

		// Ensure that there is an instantiated map for the object type
		m_trackedObjects.putIfAbsent(newObject.getClass(), new ConcurrentHashMap<DataObjectKey, DataObject>(0));

		// Add the object to the map
		Map<DataObjectKey, DataObject> objectMap = m_trackedObjects.get(newObject.getClass());
		DataObject oldObject = objectMap.get(newObject.getDataObjectKey());
		// Replaces whatever is under the key. A different instance already under that key is
		// logged, but the new one stays.
		boolean added = objectMap.put(newObject.getDataObjectKey(), newObject) == null;

		if (!added && (oldObject != newObject)) {
			Log.error("Trying to track existing object:" + newObject);
		}

		// Add the temp id to the map
		long objectTempID = newObject.getObjectTempID();
		// Zero means the object has no temporary ID.
		if (objectTempID != 0L) {
			m_tempObjectIDs.put(objectTempID, newObject);
		}

		// Allow others to respond to the fact that an object has been added to the tracking collection
		if (added && m_objectAddedListeners.get(newObject.getClass()) != null) {
			for (IDataAdded listener : m_objectAddedListeners.get(newObject.getClass())) {
				try {
					listener.eventObjectAdded(newObject);
				} catch (Exception e) {
					Log.error(e);
				}
			}
		}

		return newObject;
	}

	/**
	 * Untrack the given object.  This method will remove the object from the
	 * tracking map and return the previous instance's value under the tracking
	 * map's key associated with the object.
	 * 
	 * @param oldObject the object being untracked.
	 * @return the previous object value stored in the map with the same tracking
	 *         key as the new object.  This value will be null if the object was
	 *         not previously tracked.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T unTrackObject(T oldObject) {
		T object = null;

		if (oldObject == null) {
			return object;
		}

		Map<DataObjectKey, DataObject> objectMap = m_trackedObjects.get(oldObject.getClass());
		if (objectMap != null) {
			// Removes by key, so it can remove and return a different instance that shares the
			// key.
			object = (T) objectMap.remove(oldObject.getDataObjectKey());
		}

		long objectTempID = oldObject.getObjectTempID();
		if (objectTempID != 0L) {
			m_tempObjectIDs.remove(objectTempID);
		}

		return object;
	}

	/**
	 * 
	 * @param object object that is checking if tracking collection contains
	 * @return <i>true</i> if tracking collection contains specified object
	 */
	public boolean isTrackingAnObject(DataObject object) {
		Map<DataObjectKey, DataObject> map = m_trackedObjects.get(object.getClass());
		return map != null && map.containsKey(object.getDataObjectKey());
	}

	/**
	 * Get the object described by the given tracking identifier.
	 * 
	 * @param objectType the type of the object to find.
	 * @param uniqueID the identifier of the object to find.
	 * @return the object stored in the map under the given name/type key, or
	 *         null if no such object is found.
	 */
	public <T extends DataObject> T findObject(Class<T> objectType, long uniqueID) {

		// Zero is never a valid ID here, so null is returned without any lookup.
		if (objectType == null || uniqueID == 0) {
			return null;
		}

		// The key object is reused per thread to avoid an allocation per lookup. ThreadLocal keeps
		// concurrent lookups from overwriting each other's key.
		DataObjectKey searchKey = m_searchKeyInt.get();
		Map<DataObjectKey, DataObject> trackedObjectsMap = m_trackedObjects.get(objectType);

		@SuppressWarnings("unchecked")
		T returnObject;
		searchKey.setIntKey(uniqueID);

		// If the ID is not tracked under this class, the temp-ID map is tried, where negative IDs
		// from trackTempObject resolve. That map is shared by all types, so the type is not
		// checked on this path.
		if (trackedObjectsMap != null && trackedObjectsMap.containsKey(searchKey)) {
			returnObject = (T) trackedObjectsMap.get(searchKey);
		} else if (m_tempObjectIDs != null) {
			// Fall back to the objects tracked by temporary identifier.
			returnObject = (T) m_tempObjectIDs.get(uniqueID);
		} else {
			returnObject = null;
		}

		return returnObject;
	}

	/**
	 * Get the object described by the given tracking identifier.
	 * 
	 * @param objectType the type of the object to find.
	 * @param uniqueID the identifier of the object to find.
	 * @param secondsToWait number of seconds to wait for the object to appear in
	 *        the tracking collection
	 * @return the object stored in the map under the given name/type key, or
	 *         null if no such object is found.
	 */
	public <T extends DataObject> T findObjectWait(Class<T> objectType, int uniqueID, int secondsToWait) {

		T returnObject = null;
		int retryCount = 0;

		returnObject = findObject(objectType, uniqueID);

		// Polls every 250 ms. secondsToWait 5 allows at most 20 retries, about 5 s; zero or a
		// negative value checks only once. An interrupt stops the wait and restores the flag.
		while (returnObject == null && retryCount++ < secondsToWait * 4) {
			try {
				Thread.sleep(250L);
				returnObject = findObject(objectType, uniqueID);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}

		return returnObject;
	}

	/**
	 * Get the object described by the given tracking identifier.
	 * 
	 * @param objectType the type of the object to find.
	 * @param uniqueID the identifier of the object to find.
	 * @return the object stored in the map under the given name/type key, or
	 *         null if no such object is found.
	 */
	public <T extends DataObject> T findObject(Class<T> objectType, String uniqueID) {

		T obj = null;

		if (objectType == null || uniqueID == null) {
			return obj;
		}

		DataObjectKey searchKey = m_searchKeyString.get();
		Map<DataObjectKey, DataObject> trackedObjectsMap = m_trackedObjects.get(objectType);

		searchKey.setStringKey(uniqueID);

		if (trackedObjectsMap != null) {
			obj = (T) trackedObjectsMap.get(searchKey);
		}

		// Numeric strings are retried as integer keys: "42" finds an object tracked under key 42,
		// and "-1001" finds a temp-tracked one. Non-numeric strings end with null.
		if (obj == null) { // If the object was converted from an integer value, perform a recursive call to get the int variant
			try {
				long id = Long.valueOf(uniqueID);
				obj = findObject(objectType, id);
			} catch (NumberFormatException e) {
				// Just eat this one - at this point we've exhausted the search
			}
		}

		return obj;
	}

	/**
	 * Return all the objects of a certain type that have been tracked
	 * 
	 * @param objectType the type of object to be returned
	 * @return an array of the type requested that are tracked by the DataAccess
	 */
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T[] getTrackingObjects(Class<T> objectType) {

		if (objectType == null) {
			return null;
		}

		Map<DataObjectKey, DataObject> trackedObjectsMap = m_trackedObjects.get(objectType);
		// Returns a typed empty array when nothing of the type is tracked; only a null type gives
		// null. Matching is by exact class.
		T[] retVal = (T[]) Array.newInstance(objectType, 0);

		if (trackedObjectsMap != null) {
			return trackedObjectsMap.values().toArray(retVal);
		}

		return retVal;
	}

	/**
	 * Method that will return a list of all the objects being tracked by the DataAccess.
	 * @return a List<DataObject> of all the objects being tracked by the Dataaccess.
	 */
	public List<DataObject> getAllTrackingObjects() {
		List<DataObject> allData = new ArrayList<DataObject>(1000);

		for (Map<DataObjectKey, DataObject> trackedObjectsMap : m_trackedObjects.values()) {
			allData.addAll(trackedObjectsMap.values());
		}

		return allData;
	}

	/**
	 * Static method to determine if the given array contains the object passed.
	 *
	 * @param objects array of dataobject.
	 * @param findObj the object to look for in the array provided.
	 * @return true if the object is in the array, otherwise false.
	 */
	public static boolean contains(DataObject[] objects, DataObject findObj) {

		if (objects != null) {

			// Compares by identity, not equals.
			for (int iObj = objects.length; --iObj >= 0;) {
				if (objects[iObj] == findObj) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Add listener for added events for a certain type of object
	 * 
	 * @param objectType the type of object that the listener should watch
	 * @param callback class handling the event
	 */
	public void addListener(Class<? extends DataObject> objectType, IDataAdded callback) {

		if (m_objectAddedListeners.get(objectType) == null) {
			m_objectAddedListeners.put(objectType, new HashSet<IDataAdded>());
		}

		m_objectAddedListeners.get(objectType).add(callback);
	}

	/**
	 * Remove listener for added events for a certain type of object
	 * 
	 * @param objectType the type of object that the listener should watch
	 * @param callback class handling the event
	 */
	public void removeListener(Class<? extends DataObject> objectType, IDataAdded callback) {

		if (m_objectAddedListeners.get(objectType) != null) {
			m_objectAddedListeners.get(objectType).remove(callback);
		}
	}

	public void addListener(IDataAdded callback) {
		// The table is created on the first registration; fireAddedNotifications checks for null
		// until then.
		if (m_dataAddedCallbacks == null) {
			m_dataAddedCallbacks = new Calltable<IDataAdded>();
		}
		m_dataAddedCallbacks.addListener(callback);
	}

	public void removeListener(IDataAdded callback) {
		if (m_dataAddedCallbacks != null) {
			m_dataAddedCallbacks.removeListener(callback);
		}
	}

	/**
	 * Method that will activate and add the newActive transaction to the activeXact transaction collection.
	 * @param newActiveXact
	 */
	public synchronized void addActiveXact(DataTransaction newActiveXact) {
		// During an undo or redo replay, new transactions are neither activated nor stored. The
		// changes made by the replay travel only in the clone that execUndoRedo pushes.
		if(!m_undoRedoXact) {
			m_activeXacts = pushXact(m_activeXacts, newActiveXact);
			// Tags the transaction with the group ID set by the outermost beginTransaction.
			newActiveXact.activate(m_globalXactID);
		} else
			newActiveXact.clearActive();
	}

	/**
	 * Method that will copy the active transactions of the current global
	 * transaction to the UndoXact collection.
	 */
	public synchronized void migrateXactToUndo() {
		// Walks from the high end and pushes each match at index 0 of the undo stack, so the group
		// keeps its order from m_activeXacts. Example: active [A, B] pushes B, then A, and the
		// undo stack starts [A, B]. The undo stack never grows, so it holds at most 10
		// transactions, counted singly and not by group.
		for (int iXact = m_activeXacts.length - 1; iXact != -1; iXact--) {
			if (m_activeXacts[iXact] != null && 
					m_activeXacts[iXact].isActive() &&
					m_activeXacts[iXact].getXactID() == m_globalXactID) {

				m_undoXacts = pushXact(m_undoXacts, m_activeXacts[iXact], false);
			}
		}
	}

	/**
	 * Method that will add the newXact DataTransaction to position 0 in the xactArray DataTransaction not null elemnets in the xactArray. 
	 * @param xactArray
	 * @param newXact
	 * @return
	 */
	private synchronized DataTransaction[] pushXact(DataTransaction[] xactArray, DataTransaction newXact) {
		return pushXact(xactArray, newXact, true);
	}

	/**
	 * Compacts first, so "full" means no null slot is left. With growArray the array gains 10
	 * slots; without it the last, oldest entry is overwritten. Example: an undo stack holding 10
	 * entries gets X at index 0 and loses the entry that was at index 9. Callers must keep the
	 * returned array, which may be a new one.
	 */
	private synchronized DataTransaction[] pushXact(DataTransaction[] xactArray, DataTransaction newXact, boolean growArray) {

		collapseXact(xactArray);

		// If the array is full, grow to hold the new one.  Otherwise, it
		//  will displace the last element.
		if (xactArray[xactArray.length - 1] != null && growArray) {
			xactArray = growXact(xactArray);
		}

		for (int iXact = xactArray.length - 1; iXact > 0; iXact--) {
			xactArray[iXact] = xactArray[iXact - 1];
		}

		xactArray[0] = newXact;

		return xactArray;
	}

	/**
	 * Returns null when the array holds no transaction, because compaction leaves index 0 empty
	 * only then.
	 */
	private synchronized DataTransaction popXact(DataTransaction[] xactArray) {

		collapseXact(xactArray);

		DataTransaction topXact = xactArray[0];

		for (int iXact = 0; iXact < xactArray.length - 1; iXact++) {
			xactArray[iXact] = xactArray[iXact + 1];
		}
		xactArray[xactArray.length - 1] = null;

		return topXact;
	}

	/**
	 * Stable compaction in place: [A, null, B] becomes [A, B, null]. Relative order, and so age
	 * order, is kept.
	 */
	private void collapseXact(DataTransaction[] xactArray) {

		int validCount = 0;
		for (int iXact = 0; iXact < xactArray.length; iXact++) {
			if (xactArray[iXact] != null) {
				if (validCount != iXact) {
					xactArray[validCount] = xactArray[iXact];
					xactArray[iXact] = null;
				}
				validCount++;
			}
		}
	}

	/**
	 * Always 10 slots larger, and the old entries keep their indices.
	 */
	private synchronized DataTransaction[] growXact(DataTransaction[] oldXact) {

		DataTransaction[] newXact = new DataTransaction[oldXact.length + 10];

		for (int iXact = 0; iXact < oldXact.length; iXact++) {
			if (iXact < oldXact.length) {
				newXact[iXact] = oldXact[iXact];
			} else {
				newXact[iXact] = null;
			}
		}

		return newXact;
	}

	/**
	 * This method informs the thread to shutdown. The thread may go away
	 * immediately, or there may be commits remaining.
	 */
	public void shutdown() {

		// Only sets the flag. run stops after sending what is queued.
		if (!m_shutdown) {
			m_shutdown = true;
		}
	}

	/* Flag that immediately shuts down the DataAccess object, discarding all
	 * pending transactions. */
	public void shutdownImmediate() {
		Log.info("DataAccess shutdown immediatly: " + this);
		m_shutdownImmediate = true;
	}

	/**
	 * This method informs the thread to shutdown and waits for the thread to
	 * terminate up to the provided amount of time, then shuts down the data
	 * network with the time that is left.
	 * 
	 * @param timeout the number of milliseconds to wait for the thread to stop
	 */
	public void shutdownJoin(long timeout) {
		shutdown();

		long timeLeft = timeout;
		long oldTransactionCounter = 0L;

		// Waits in 2-second steps and restarts the budget whenever a transaction was sent during a
		// step. Example: a timeout of 10000 with no sends sleeps four times, with 10000, 8000,
		// 6000 and 4000 left before each sleep, and then gives the network the remaining 2000 ms.
		// A timeout of 2000 or less skips the wait.
		while (isAlive() && timeLeft > SHUTDOWN_CHECK_INTERVAL) {
			try {
				oldTransactionCounter = m_transactionCounter;
				sleep(SHUTDOWN_CHECK_INTERVAL);

				if (m_transactionCounter != oldTransactionCounter) {
					// Reset the time if there are changes
					timeLeft = timeout;
				} else {
					timeLeft -= SHUTDOWN_CHECK_INTERVAL;
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}

		// Take down the data network with the remaining time
		if (timeLeft > 0) {
			m_dataNetworkAccess.shutdownJoin(timeLeft);
		}
	}

	/**
	 * Set the Muser that is logged in with this DataAccess object
	 * 
	 * @param muser the user to set
	 */
	public void setMuser(Muser muser) {
		m_user = muser;
	}

	public void setUserName(String name) {
		m_username = name;
	}

	public void setPassword(String password) {
		m_password = password;
	}

	private void loadTestData() {

		GlobalData global = newRootDataCollection(GlobalData.class, "1");
		Customer customer = newRootDataCollection(Customer.class, "1");
		Muser user = newRootDataCollection(Muser.class, "1");

		Ensemble ens1 = new Ensemble(this, global, false);
		ens1.setName("Local Ensemble");
		ens1.setHostname("127.0.0.1");

		Device device = new Device(this, global, false);
		device.setID(128);
		device.setName("Samsung A500");
		device.setJumperPosition(13);
		device.setEnsemble(ens1);

		registerDataCollection(device); // TODO: Is this really needed?

		customer.setName("Example Company");

		user.setFirstName("Alex");
		user.setLastName("Sample");
		user.setEmail("alex.sample@mail.example");
		user.setCustomer(customer);

		DeviceType devSamA530 = new DeviceType(this, global, false);
		devSamA530.setName("Samsung A530");
		devSamA530.setManufacturer("Samsung");
		devSamA530.setModel("A530");
		devSamA530.setImageWidth(220);
		devSamA530.setImageHeight(680);
		devSamA530.setScreenX(47);
		devSamA530.setScreenY(106);
		devSamA530.setScreenWidth(128);
		devSamA530.setScreenHeight(160);
		devSamA530.setVersionInfo("");

		device.setDeviceType(devSamA530);
	}

	private String retrieveStacktrace() {
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		StringBuffer result = new StringBuffer();
		// Frames 0 and 1 are Thread.getStackTrace and this method, so the trace starts at the
		// caller.
		if (stackTraceElements.length > 2) {
			for (int i = 2; i < stackTraceElements.length; i++) {
				result.append(stackTraceElements[i].toString());
				result.append("; ");
			}
		} else {
			return "Stacktrace too short";
		}
		return result.toString();
	}

	/**
	 * Find any transactions which are not active.  These are transactions
	 * that are waiting to be given to the DataAccess.
	 * 
	 * @return true if at least one transaction is ready or being sent
	 */
	public synchronized boolean hasReadyXacts() {
		boolean retVal = false;

		// Counts closed but unsent slots and the batch run is currently sending. undoOperation
		// polls this.
		for (DataTransaction current : m_activeXacts) {
			if (current != null && !current.isActive()) {
				retVal = true;
				break;
			}
		}
		return retVal || !m_sendingTransactions.isEmpty();
	}

	/**
	 * Update the current transaction's name for the current thread.
	 * @param name Name to set for the current transaction
	 * @return Whether or not the update occurred successfully.
	 */
	public synchronized boolean setCurrentTransactionName(String name) {
		// Checks only that some thread holds the lock, not that the caller does. The name applies
		// to the current group.
		if (m_dataLockCount <= 0) {
			return false;
		} else {
			m_transactionNames.put(m_globalXactID, name);
			return true;
		}
	}

	/**
	 * Sets whether the initial data load package is printed.
	 */
	public void setPrintInitialData(boolean flag) {
		m_printInitialData = flag;
	}

	/**
	 * connvert a string name for a class to a class type.
	 *
	 * @param objectType - the string name
	 * @return the class type.
	 */
	private static Class<? extends DataCollection> collectionClassForName(String objectType) {

		Class<? extends DataObject> objClass = classForName(objectType);

		// Null for types that exist but are not collections.
		if (objClass != null && DataCollection.class.isAssignableFrom(objClass)) {
			return (Class<? extends DataCollection>) objClass;
		}

		return null;
	}

	/**
	 * connvert a string name for a class to a class type.
	 *
	 * @param objectType - the string name
	 * @return the class type.
	 */
	@SuppressWarnings("unchecked")
	private static Class<? extends DataObject> classForName(String objectType) {

		if (objectType == null) {
			return null;
		}

		try {
			// Names resolve only within com.mc.obmodel. An unknown name yields null instead of an
			// exception.
			return (Class<? extends DataObject>) Class.forName("com.mc.obmodel." + objectType);
		} catch (ClassNotFoundException e) {
			return null;
		} catch (ClassCastException e) {
			return null;
		}
	}
	
	Map<Integer, Set<AppFile>> s_AppFileUnloadedApplicationRefs;
	Map<Integer, Set<AppFile>> s_AppFileUnloadedCreatedByMuserRefs;
	Map<Integer, Set<AppFile>> s_AppFileUnloadedUpdatedByMuserRefs;
	Map<Integer, Set<AppFileBlock>> s_AppFileBlockUnloadedAppFileRefs;
	Map<Integer, Set<Application>> s_ApplicationUnloadedCertificationProgramRefs;
	Map<Integer, Set<Application>> s_ApplicationUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Application>> s_ApplicationUnloadedUpdatedByMuserRefs;
	Map<Integer, Set<AudioHeader>> s_AudioHeaderUnloadedPlayAudioDataRefs;
	Map<Integer, Set<Capture>> s_CaptureUnloadedCustomerRefs;
	Map<String, Set<CaptureBlock>> s_CaptureBlockUnloadedCaptureRefs;
	Map<Integer, Set<CertificationApplication>> s_CertificationApplicationUnloadedCertificationProgramRefs;
	Map<Integer, Set<CertificationApplication>> s_CertificationApplicationUnloadedCertificationProgramVersionRefs;
	Map<Integer, Set<CertificationApplication>> s_CertificationApplicationUnloadedCustomerRefs;
	Map<Integer, Set<CertificationApplication>> s_CertificationApplicationUnloadedExternalAppRefs;
	Map<Integer, Set<CertificationApplication>> s_CertificationApplicationUnloadedTestCaseVersionRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedApplicationRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageResultRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageStatusRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedExternalAppRefs;
	Map<Integer, Set<CertificationApplicationBinary>> s_CertificationApplicationBinaryUnloadedExternalBinaryRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationApplicationBinaryRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageResultRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedCertificationProgramStageStatusRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedMuserRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedStageOwnerCustomerRefs;
	Map<Integer, Set<CertificationApplicationBinaryExecutionHistory>> s_CertificationApplicationBinaryExecutionHistoryUnloadedTestcycleRefs;
	Map<String, Set<CertificationProgram>> s_CertificationProgramUnloadedCarrierRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedCertificationApplicationCategoryRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedCreatedByCustomerRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedCreatedByMuserRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedPackageInstanceRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedProjectRefs;
	Map<String, Set<CertificationProgram>> s_CertificationProgramUnloadedStatusRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedTestCaseRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedTestCaseVersionRefs;
	Map<Integer, Set<CertificationProgram>> s_CertificationProgramUnloadedUpdatedByMuserRefs;
	Map<Integer, Set<CertificationProgramStage>> s_CertificationProgramStageUnloadedCertificationProgramRefs;
	Map<Integer, Set<CertificationProgramStage>> s_CertificationProgramStageUnloadedOwnerCustomerRefs;
	Map<Integer, Set<CertificationProgramStage>> s_CertificationProgramStageUnloadedProjectRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedAccountTypeRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedAddressRefs;
	Map<String, Set<Customer>> s_CustomerUnloadedBrandingRefs;
	Map<String, Set<Customer>> s_CustomerUnloadedCatalogSubscriptionRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedCurrencyRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedCustomerUsagePlanTransactionRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedDeviceCreditUsageRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedInvoiceRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedLocaleRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedPrimaryContactMuserRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedProductRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedSecondaryContactMuserRefs;
	Map<String, Set<Customer>> s_CustomerUnloadedStatusRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedTimeSlicesRefs;
	Map<Integer, Set<Customer>> s_CustomerUnloadedTimeZoneRefs;
	Map<Integer, Set<CustomerBillingCode>> s_CustomerBillingCodeUnloadedCreatedByMuserRefs;
	Map<Integer, Set<CustomerBillingCode>> s_CustomerBillingCodeUnloadedCustomerRefs;
	Map<Integer, Set<CustomerCustomPackageInstanceDeviceType>> s_CustomerCustomPackageInstanceDeviceTypeUnloadedCustomerRefs;
	Map<Integer, Set<CustomerCustomPackageInstanceDeviceType>> s_CustomerCustomPackageInstanceDeviceTypeUnloadedDeviceAssociationRefs;
	Map<Integer, Set<CustomerEndpoint>> s_CustomerEndpointUnloadedCustomerEnvironmentRefs;
	Map<Integer, Set<CustomerEndpoint>> s_CustomerEndpointUnloadedCustomerRefs;
	Map<Integer, Set<CustomerEndpoint>> s_CustomerEndpointUnloadedEndpointTypeRefs;
	Map<Integer, Set<CustomerEnvironment>> s_CustomerEnvironmentUnloadedCustomerRefs;
	Map<Integer, Set<CustomerErrorCategory>> s_CustomerErrorCategoryUnloadedCustomerErrorCategoryRefs;
	Map<Integer, Set<CustomerErrorCategory>> s_CustomerErrorCategoryUnloadedCustomerRefs;
	Map<Integer, Set<CustomerErrorType>> s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs;
	Map<Integer, Set<CustomerErrorType>> s_CustomerErrorTypeUnloadedCustomerRefs;
	Map<Integer, Set<CustomerFeature>> s_CustomerFeatureUnloadedCustomerRefs;
	Map<String, Set<CustomerFeature>> s_CustomerFeatureUnloadedFeatureRefs;
	Map<Integer, Set<CustomerGraph>> s_CustomerGraphUnloadedCustomerRefs;
	Map<Integer, Set<CustomerGraph>> s_CustomerGraphUnloadedGraphRefs;
	Map<Integer, Set<CustomerLicense>> s_CustomerLicenseUnloadedBillingPolicyRefs;
	Map<Integer, Set<CustomerLicense>> s_CustomerLicenseUnloadedCustomerRefs;
	Map<Integer, Set<CustomerLicense>> s_CustomerLicenseUnloadedCustomerTrialRefs;
	Map<Integer, Set<CustomerLicense>> s_CustomerLicenseUnloadedLicenseRegionRefs;
	Map<String, Set<CustomerLicense>> s_CustomerLicenseUnloadedLicenseStatusRefs;
	Map<String, Set<CustomerLicense>> s_CustomerLicenseUnloadedLicenseTypeRefs;
	Map<Integer, Set<CustomerLicense>> s_CustomerLicenseUnloadedReviewCustomerLicenseRefs;
	Map<Integer, Set<CustomerPackageInstance>> s_CustomerPackageInstanceUnloadedCustomerRefs;
	Map<Integer, Set<CustomerPackageInstance>> s_CustomerPackageInstanceUnloadedCustomerSponsorshipRefs;
	Map<Integer, Set<CustomerPackageInstance>> s_CustomerPackageInstanceUnloadedCustomerTrialRefs;
	Map<Integer, Set<CustomerPackageInstance>> s_CustomerPackageInstanceUnloadedPackageInstanceRefs;
	Map<Integer, Set<CustomerPackageInstanceDevice>> s_CustomerPackageInstanceDeviceUnloadedCustomerRefs;
	Map<Integer, Set<CustomerPackageInstanceDevice>> s_CustomerPackageInstanceDeviceUnloadedDeviceRefs;
	Map<Integer, Set<CustomerPackageInstanceDevice>> s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs;
	Map<Integer, Set<CustomerPackageInstanceMonitor>> s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs;
	Map<Integer, Set<CustomerPackageInstanceMonitor>> s_CustomerPackageInstanceMonitorUnloadedMonitorRefs;
	Map<Integer, Set<CustomerPreferences>> s_CustomerPreferencesUnloadedCustomerRefs;
	Map<Integer, Set<CustomerScriptCommand>> s_CustomerScriptCommandUnloadedCustomerRefs;
	Map<String, Set<CustomerScriptCommand>> s_CustomerScriptCommandUnloadedScriptCommandRefs;
	Map<Integer, Set<CustomerScriptrunner>> s_CustomerScriptrunnerUnloadedCustomerRefs;
	Map<Integer, Set<CustomerScriptrunner>> s_CustomerScriptrunnerUnloadedMuserRefs;
	Map<Integer, Set<CustomerScriptrunner>> s_CustomerScriptrunnerUnloadedScriptrunnerRefs;
	Map<Integer, Set<CustomerSim>> s_CustomerSimUnloadedCustomerRefs;
	Map<Integer, Set<CustomerSim>> s_CustomerSimUnloadedSimCardRefs;
	Map<Integer, Set<CustomerSimSimGroup>> s_CustomerSimSimGroupUnloadedCustomerSimRefs;
	Map<Integer, Set<CustomerSimSimGroup>> s_CustomerSimSimGroupUnloadedSimGroupRefs;
	Map<Integer, Set<CustomerTrial>> s_CustomerTrialUnloadedCustomerRefs;
	Map<Integer, Set<CustomerTrial>> s_CustomerTrialUnloadedPromotionTypeRefs;
	Map<Integer, Set<CustomerUsage>> s_CustomerUsageUnloadedCustomerRefs;
	Map<Integer, Set<CustomerUsage>> s_CustomerUsageUnloadedCustomerPackageInstanceRefs;
	Map<Integer, Set<CustomerUsage>> s_CustomerUsageUnloadedPackageInstanceRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedBentoRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedDeviceAssociationRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedDeviceReservationPolicyRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedDeviceTypeRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedEnsembleRefs;
	Map<String, Set<Device>> s_DeviceUnloadedFontImageHeaderRefs;
	Map<String, Set<Device>> s_DeviceUnloadedGlobalRefs;
	Map<String, Set<Device>> s_DeviceUnloadedKeyClassRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedLcdRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedProductRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedSecondLcdRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedSimCardRefs;
	Map<Integer, Set<Device>> s_DeviceUnloadedTunnelPlatformRefs;
	Map<String, Set<Device>> s_DeviceUnloadedUfontImageHeaderRefs;
	Map<String, Set<Device>> s_DeviceUnloadedVusbDeviceInstanceRefs;
	Map<String, Set<Device>> s_DeviceUnloadedWebRefs;
	Map<String, Set<DeviceAssociation>> s_DeviceAssociationUnloadedCarrierRefs;
	Map<String, Set<DeviceAssociationAlias>> s_DeviceAssociationAliasUnloadedCarrierRefs;
	Map<Integer, Set<DeviceAssociationAlias>> s_DeviceAssociationAliasUnloadedDeviceAssociationRefs;
	Map<Integer, Set<DeviceAssociationAlias>> s_DeviceAssociationAliasUnloadedMigratedFromAssociationRefs;
	Map<Integer, Set<DeviceAttributeValue>> s_DeviceAttributeValueUnloadedDeviceAttributeRefs;
	Map<Integer, Set<DeviceAttributeValueDevice>> s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs;
	Map<Integer, Set<DeviceAttributeValueDevice>> s_DeviceAttributeValueDeviceUnloadedDeviceRefs;
	Map<Integer, Set<DeviceGroupKnownIssue>> s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs;
	Map<Integer, Set<DeviceGroupKnownIssue>> s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs;
	Map<Integer, Set<DeviceKnownIssue>> s_DeviceKnownIssueUnloadedDeviceRefs;
	Map<Integer, Set<DeviceKnownIssue>> s_DeviceKnownIssueUnloadedLastMofifiedByMuserRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedAccelerometerPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedApplicationPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedAudioPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedDeviceRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedFilesystemPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedFlipPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedKeyPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedLogPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedTouchPlatformRefs;
	Map<Integer, Set<DevicePlatform>> s_DevicePlatformUnloadedVideoPlatformRefs;
	Map<Integer, Set<DeviceSoftwareProperty>> s_DeviceSoftwarePropertyUnloadedDeviceRefs;
	Map<String, Set<DeviceType>> s_DeviceTypeUnloadedCarrierRefs;
	Map<Integer, Set<DeviceType>> s_DeviceTypeUnloadedDeviceFamilyRefs;
	Map<String, Set<DeviceType>> s_DeviceTypeUnloadedFast1KeyVirtualRefs;
	Map<String, Set<DeviceType>> s_DeviceTypeUnloadedFast2KeyVirtualRefs;
	Map<Integer, Set<DeviceTypeFont>> s_DeviceTypeFontUnloadedDeviceTypeRefs;
	Map<String, Set<DeviceTypeFont>> s_DeviceTypeFontUnloadedImageHeaderRefs;
	Map<Integer, Set<DeviceTypeImage>> s_DeviceTypeImageUnloadedDeviceTypeRefs;
	Map<String, Set<DeviceTypeImage>> s_DeviceTypeImageUnloadedDeviceViewRefs;
	Map<String, Set<DeviceTypeImage>> s_DeviceTypeImageUnloadedImageHeaderRefs;
	Map<String, Set<Ensemble>> s_EnsembleUnloadedLocationRefs;
	Map<Integer, Set<ExpressDeviceBox>> s_ExpressDeviceBoxUnloadedBoxRefs;
	Map<Integer, Set<ExpressDeviceBox>> s_ExpressDeviceBoxUnloadedEnsembleRefs;
	Map<Integer, Set<ExpressDeviceBox>> s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs;
	Map<Integer, Set<ExpressDeviceBox>> s_ExpressDeviceBoxUnloadedOwningCustomerRefs;
	Map<Integer, Set<ExpressDeviceTray>> s_ExpressDeviceTrayUnloadedDeviceRefs;
	Map<Integer, Set<ExpressDeviceTray>> s_ExpressDeviceTrayUnloadedOwningCustomerRefs;
	Map<Integer, Set<ExpressDeviceTray>> s_ExpressDeviceTrayUnloadedTrayRefs;
	Map<Integer, Set<FileData>> s_FileDataUnloadedFileVersionRefs;
	Map<Integer, Set<FileEntry>> s_FileEntryUnloadedCheckedOutFileVersionRefs;
	Map<Integer, Set<FileEntry>> s_FileEntryUnloadedCheckedOutMuserRefs;
	Map<Integer, Set<FileEntry>> s_FileEntryUnloadedLatestFileVersionRefs;
	Map<Integer, Set<FileEntry>> s_FileEntryUnloadedLatestMuserRefs;
	Map<Integer, Set<FileEntry>> s_FileEntryUnloadedParentFileEntryRefs;
	Map<Integer, Set<FileEntry>> s_FileEntryUnloadedProjectRefs;
	Map<Integer, Set<FileVersion>> s_FileVersionUnloadedFileEntryRefs;
	Map<Integer, Set<FileVersion>> s_FileVersionUnloadedModifiedByMuserRefs;
	Map<Integer, Set<FontMappings>> s_FontMappingsUnloadedDeviceRefs;
	Map<String, Set<FontMappings>> s_FontMappingsUnloadedImageHeaderRefs;
	Map<Integer, Set<Graph>> s_GraphUnloadedDeviceRefs;
	Map<Integer, Set<Graph>> s_GraphUnloadedGraphConfigRefs;
	Map<String, Set<Graph>> s_GraphUnloadedGraphTypeRefs;
	Map<Integer, Set<Graph>> s_GraphUnloadedParentGraphRefs;
	Map<Integer, Set<Graph>> s_GraphUnloadedRootGraphNodeRefs;
	Map<Integer, Set<Graph>> s_GraphUnloadedWidgetRefs;
	Map<Integer, Set<GraphAlert>> s_GraphAlertUnloadedDataObjectRefs;
	Map<Integer, Set<GraphAlert>> s_GraphAlertUnloadedGraphRefs;
	Map<String, Set<GraphAutoscoutCondition>> s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs;
	Map<Integer, Set<GraphAutoscoutCondition>> s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs;
	Map<Integer, Set<GraphAutoscoutCondition>> s_GraphAutoscoutConditionUnloadedGraphKeysetRefs;
	Map<String, Set<GraphAutoscoutCondition>> s_GraphAutoscoutConditionUnloadedImageHeaderRefs;
	Map<Integer, Set<GraphAutoscoutConfig>> s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs;
	Map<Integer, Set<GraphAutoscoutConfig>> s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs;
	Map<Integer, Set<GraphAutoscoutConfig>> s_GraphAutoscoutConfigUnloadedGraphConfigRefs;
	Map<Integer, Set<GraphAutoscoutConfig>> s_GraphAutoscoutConfigUnloadedGraphRefs;
	Map<Integer, Set<GraphCommonLink>> s_GraphCommonLinkUnloadedDestinationGraphNodeRefs;
	Map<Integer, Set<GraphCommonLink>> s_GraphCommonLinkUnloadedGraphRefs;
	Map<Integer, Set<GraphCommonLink>> s_GraphCommonLinkUnloadedGraphTagTypeRefs;
	Map<String, Set<GraphCommonLink>> s_GraphCommonLinkUnloadedKeyVirtualRefs;
	Map<Integer, Set<GraphConfig>> s_GraphConfigUnloadedDummyRefs;
	Map<Integer, Set<GraphConfigValue>> s_GraphConfigValueUnloadedGraphConfigRefs;
	Map<String, Set<GraphConfigValue>> s_GraphConfigValueUnloadedGraphConfigKeyRefs;
	Map<Integer, Set<GraphConfigValue>> s_GraphConfigValueUnloadedGraphRefs;
	Map<Integer, Set<GraphKey>> s_GraphKeyUnloadedGraphKeysetRefs;
	Map<String, Set<GraphKey>> s_GraphKeyUnloadedKeyVirtualRefs;
	Map<String, Set<GraphKeyset>> s_GraphKeysetUnloadedGraphKeysetTypeRefs;
	Map<Integer, Set<GraphLink>> s_GraphLinkUnloadedDestinationGraphNodeRefs;
	Map<Integer, Set<GraphLink>> s_GraphLinkUnloadedGraphTagTypeRefs;
	Map<String, Set<GraphLink>> s_GraphLinkUnloadedKeyVirtualRefs;
	Map<Integer, Set<GraphLink>> s_GraphLinkUnloadedSourceGraphNodeRefs;
	Map<Integer, Set<GraphMedia>> s_GraphMediaUnloadedGraphLinkRefs;
	Map<String, Set<GraphMedia>> s_GraphMediaUnloadedGraphMediaTypeRefs;
	Map<Integer, Set<GraphMedia>> s_GraphMediaUnloadedGraphNodeRefs;
	Map<Integer, Set<GraphMediaAnimation>> s_GraphMediaAnimationUnloadedGraphMediaRefs;
	Map<Integer, Set<GraphMediaAnimation>> s_GraphMediaAnimationUnloadedNextGraphMediaAnimationRefs;
	Map<String, Set<GraphMediaAttribute>> s_GraphMediaAttributeUnloadedGraphMediaAttributeTypeRefs;
	Map<Integer, Set<GraphMediaAttribute>> s_GraphMediaAttributeUnloadedGraphMediaRefs;
	Map<String, Set<GraphMediaBehavior>> s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs;
	Map<Integer, Set<GraphMediaBehavior>> s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs;
	Map<Integer, Set<GraphMediaFrame>> s_GraphMediaFrameUnloadedGraphMediaAnimationRefs;
	Map<Integer, Set<GraphMediaFrame>> s_GraphMediaFrameUnloadedGraphMediaRefs;
	Map<Integer, Set<GraphMediaSound>> s_GraphMediaSoundUnloadedGraphMediaFrameRefs;
	Map<Integer, Set<GraphMediaSound>> s_GraphMediaSoundUnloadedGraphRefs;
	Map<Integer, Set<GraphMediaVideo>> s_GraphMediaVideoUnloadedGraphMediaRefs;
	Map<Integer, Set<GraphMediaVideo>> s_GraphMediaVideoUnloadedGraphRefs;
	Map<Integer, Set<GraphNode>> s_GraphNodeUnloadedFunctionalGraphTagRefs;
	Map<Integer, Set<GraphNode>> s_GraphNodeUnloadedGraphRefs;
	Map<Integer, Set<GraphNode>> s_GraphNodeUnloadedGroupGraphTagRefs;
	Map<Integer, Set<GraphNode>> s_GraphNodeUnloadedMenuGraphTagRefs;
	Map<Integer, Set<GraphNode>> s_GraphNodeUnloadedSubgroupGraphTagRefs;
	Map<Integer, Set<GraphPushDate>> s_GraphPushDateUnloadedCustomerEnvironmentRefs;
	Map<Integer, Set<GraphPushDate>> s_GraphPushDateUnloadedGraphRefs;
	Map<Integer, Set<GraphScreenIgnore>> s_GraphScreenIgnoreUnloadedGraphConfigRefs;
	Map<Integer, Set<GraphScreenIgnore>> s_GraphScreenIgnoreUnloadedGraphRefs;
	Map<String, Set<GraphScreenIgnore>> s_GraphScreenIgnoreUnloadedImageHeaderRefs;
	Map<Integer, Set<GraphTag>> s_GraphTagUnloadedCustomerRefs;
	Map<Integer, Set<GraphTag>> s_GraphTagUnloadedGraphTagTypeRefs;
	Map<String, Set<GraphTag>> s_GraphTagUnloadedTagRefs;
	Map<Integer, Set<GraphVideoKeyPress>> s_GraphVideoKeyPressUnloadedGraphNodeRefs;
	Map<String, Set<GraphVideoKeyPress>> s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs;
	Map<String, Set<GraphVideoKeyPress>> s_GraphVideoKeyPressUnloadedKeyVirtualRefs;
	Map<Integer, Set<ImageHeader>> s_ImageHeaderUnloadedImageDataRefs;
	Map<Integer, Set<KeyDeviceMap>> s_KeyDeviceMapUnloadedDeviceRefs;
	Map<String, Set<KeyDeviceMap>> s_KeyDeviceMapUnloadedKeyVirtualRefs;
	Map<Integer, Set<KeyDevicePattern>> s_KeyDevicePatternUnloadedDeviceTypeRefs;
	Map<String, Set<KeyDevicePattern>> s_KeyDevicePatternUnloadedKeyModeRefs;
	Map<String, Set<KeyDevicePattern>> s_KeyDevicePatternUnloadedKeyVirtualRefs;
	Map<Integer, Set<KeyDeviceTypeMap>> s_KeyDeviceTypeMapUnloadedDeviceTypeRefs;
	Map<String, Set<KeyDeviceTypeMap>> s_KeyDeviceTypeMapUnloadedKeyVirtualRefs;
	Map<Integer, Set<KpiCustomerPlugin>> s_KpiCustomerPluginUnloadedCustomerRefs;
	Map<Integer, Set<KpiCustomerPlugin>> s_KpiCustomerPluginUnloadedKpiAnalysisPluginRefs;
	Map<Integer, Set<KpiGroup>> s_KpiGroupUnloadedCustomerRefs;
	Map<Integer, Set<KpiGroup>> s_KpiGroupUnloadedKpiThemeRefs;
	Map<Integer, Set<KpiGroupAnalysis>> s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs;
	Map<Integer, Set<KpiGroupAnalysis>> s_KpiGroupAnalysisUnloadedKpiGroupRefs;
	Map<Integer, Set<KpiGroupParameter>> s_KpiGroupParameterUnloadedKpiGroupRefs;
	Map<Integer, Set<KpiGroupParameter>> s_KpiGroupParameterUnloadedKpiParameterRefs;
	Map<Integer, Set<KpiGroupParameterConfig>> s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs;
	Map<Integer, Set<KpiGroupParameterConfig>> s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs;
	Map<Integer, Set<KpiGroupParameterOverride>> s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs;
	Map<Integer, Set<KpiGroupParameterOverride>> s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs;
	Map<Integer, Set<KpiGroupRegion>> s_KpiGroupRegionUnloadedDeviceTypeRefs;
	Map<String, Set<KpiGroupRegion>> s_KpiGroupRegionUnloadedImageHeaderRefs;
	Map<Integer, Set<KpiGroupRegion>> s_KpiGroupRegionUnloadedKpiGroupRefs;
	Map<Integer, Set<KpiParameter>> s_KpiParameterUnloadedKpiAnalysisPluginRefs;
	Map<Integer, Set<KpiParameterConfig>> s_KpiParameterConfigUnloadedKpiParameterRefs;
	Map<Integer, Set<KpiParameterConfigMulti>> s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs;
	Map<Integer, Set<KpiThemeParameter>> s_KpiThemeParameterUnloadedKpiParameterRefs;
	Map<Integer, Set<KpiThemeParameter>> s_KpiThemeParameterUnloadedKpiThemeRefs;
	Map<Integer, Set<KpiThemeParameterConfig>> s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs;
	Map<Integer, Set<KpiThemeParameterConfig>> s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs;
	Map<Integer, Set<KpiUiView>> s_KpiUiViewUnloadedCustomerRefs;
	Map<Integer, Set<KpiUiViewDevice>> s_KpiUiViewDeviceUnloadedDeviceRefs;
	Map<Integer, Set<KpiUiViewDevice>> s_KpiUiViewDeviceUnloadedKpiGroupRefs;
	Map<Integer, Set<KpiUiViewDevice>> s_KpiUiViewDeviceUnloadedKpiUiViewRefs;
	Map<Integer, Set<KpiUiViewResultSla>> s_KpiUiViewResultSlaUnloadedCustomerRefs;
	Map<Integer, Set<KpiUiViewResultSla>> s_KpiUiViewResultSlaUnloadedDeviceRefs;
	Map<Integer, Set<KpiUiViewResultSla>> s_KpiUiViewResultSlaUnloadedKpiUiViewRefs;
	Map<Integer, Set<KpiUiViewResultSla>> s_KpiUiViewResultSlaUnloadedVideoResultRefs;
	Map<String, Set<Lcd>> s_LcdUnloadedLcdClassRefs;
	Map<String, Set<LcdCommandMap>> s_LcdCommandMapUnloadedLcdCommandRefs;
	Map<Integer, Set<LcdCommandMap>> s_LcdCommandMapUnloadedLcdRefs;
	Map<Integer, Set<Monitor>> s_MonitorUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Monitor>> s_MonitorUnloadedDeviceRefs;
	Map<Integer, Set<Monitor>> s_MonitorUnloadedLastModifiedByMuserRefs;
	Map<Integer, Set<Monitor>> s_MonitorUnloadedProjectRefs;
	Map<Integer, Set<Monitor>> s_MonitorUnloadedScriptsetRefs;
	Map<Integer, Set<Monitor>> s_MonitorUnloadedTimeZoneRefs;
	Map<Integer, Set<MonitorDevice>> s_MonitorDeviceUnloadedDeviceRefs;
	Map<Integer, Set<MonitorDevice>> s_MonitorDeviceUnloadedMonitorRefs;
	Map<Integer, Set<MonitorDevice>> s_MonitorDeviceUnloadedSimCardRefs;
	Map<Integer, Set<MonitorResult>> s_MonitorResultUnloadedCustomerRefs;
	Map<Integer, Set<MonitorResult>> s_MonitorResultUnloadedProjectRefs;
	Map<String, Set<MonitorResult>> s_MonitorResultUnloadedTestResultRefs;
	Map<Integer, Set<MonitorResult>> s_MonitorResultUnloadedTestScheduleRefs;
	Map<Integer, Set<MonitorResultIncident>> s_MonitorResultIncidentUnloadedCustomerRefs;
	Map<Integer, Set<MonitorResultIncident>> s_MonitorResultIncidentUnloadedEndMonitorResultRefs;
	Map<Integer, Set<MonitorResultIncident>> s_MonitorResultIncidentUnloadedProjectRefs;
	Map<Integer, Set<MonitorResultIncident>> s_MonitorResultIncidentUnloadedStartMonitorResultRefs;
	Map<Integer, Set<MonitorResultIncident>> s_MonitorResultIncidentUnloadedTestScheduleRefs;
	Map<Integer, Set<MonitorResultIndicator>> s_MonitorResultIndicatorUnloadedCustomerRefs;
	Map<Integer, Set<MonitorResultIndicator>> s_MonitorResultIndicatorUnloadedMonitorResultRefs;
	Map<Integer, Set<MonitorResultIndicator>> s_MonitorResultIndicatorUnloadedProjectRefs;
	Map<Integer, Set<MonitorResultIndicator>> s_MonitorResultIndicatorUnloadedThresholdConditionRefs;
	Map<Integer, Set<MonitorResultSla>> s_MonitorResultSlaUnloadedCustomerRefs;
	Map<Integer, Set<MonitorResultSla>> s_MonitorResultSlaUnloadedMonitorResultRefs;
	Map<String, Set<MonitorResultSla>> s_MonitorResultSlaUnloadedMonitorResultIncidentRefs;
	Map<Integer, Set<MonitorResultSla>> s_MonitorResultSlaUnloadedProjectRefs;
	Map<Integer, Set<MonitorResultSla>> s_MonitorResultSlaUnloadedVideoResultRefs;
	Map<Integer, Set<MonitorResultStep>> s_MonitorResultStepUnloadedCustomerRefs;
	Map<Integer, Set<MonitorResultStep>> s_MonitorResultStepUnloadedDeviceRefs;
	Map<Integer, Set<MonitorResultStep>> s_MonitorResultStepUnloadedEndPmStepImageRefs;
	Map<Integer, Set<MonitorResultStep>> s_MonitorResultStepUnloadedMonitorResultRefs;
	Map<Integer, Set<MonitorResultStep>> s_MonitorResultStepUnloadedMonitorRefs;
	Map<Integer, Set<MonitorResultStep>> s_MonitorResultStepUnloadedStartPmStepImageRefs;
	Map<Integer, Set<Muser>> s_MuserUnloadedContactRefs;
	Map<Integer, Set<Muser>> s_MuserUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Muser>> s_MuserUnloadedCustomerRefs;
	Map<Integer, Set<Muser>> s_MuserUnloadedLastCustomerBillingCodeRefs;
	Map<Integer, Set<Muser>> s_MuserUnloadedLocaleRefs;
	Map<String, Set<Muser>> s_MuserUnloadedSecurityRoleRefs;
	Map<Integer, Set<Muser>> s_MuserUnloadedTimeZoneRefs;
	Map<Integer, Set<MuserCustomerLicense>> s_MuserCustomerLicenseUnloadedCustomerRefs;
	Map<Integer, Set<MuserCustomerLicense>> s_MuserCustomerLicenseUnloadedCustomerLicenseRefs;
	Map<Integer, Set<MuserCustomerLicense>> s_MuserCustomerLicenseUnloadedMuserRefs;
	Map<Integer, Set<MuserProjectSubscription>> s_MuserProjectSubscriptionUnloadedMuserRefs;
	Map<Integer, Set<MuserProjectSubscription>> s_MuserProjectSubscriptionUnloadedProjectRefs;
	Map<Integer, Set<MuserUsage>> s_MuserUsageUnloadedCustomerUsageRefs;
	Map<Integer, Set<MuserUsage>> s_MuserUsageUnloadedMuserRefs;
	Map<Integer, Set<MuserUserGroup>> s_MuserUserGroupUnloadedMuserRefs;
	Map<Integer, Set<MuserUserGroup>> s_MuserUserGroupUnloadedUserGroupRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedDeviceReservationPolicyRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedExternalRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedExternalServerRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedPackageCategoryRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedPackageLevelRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedPackageTypeRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedScriptrunnerRefs;
	Map<Integer, Set<PackageInstance>> s_PackageInstanceUnloadedSponsorRefs;
	Map<String, Set<PackageInstance>> s_PackageInstanceUnloadedVdlTypeRefs;
	Map<Integer, Set<PackageInstanceDevice>> s_PackageInstanceDeviceUnloadedDeviceRefs;
	Map<Integer, Set<PackageInstanceDevice>> s_PackageInstanceDeviceUnloadedPackageInstanceRefs;
	Map<Integer, Set<PackageRequest>> s_PackageRequestUnloadedCustomerRefs;
	Map<Integer, Set<PackageRequest>> s_PackageRequestUnloadedMuserRefs;
	Map<Integer, Set<PackageRequest>> s_PackageRequestUnloadedPackageInstanceRefs;
	Map<Integer, Set<PackageRequest>> s_PackageRequestUnloadedRequestStatusRefs;
	Map<Integer, Set<Peripheral>> s_PeripheralUnloadedDefaultPeripheralModeRefs;
	Map<Integer, Set<Peripheral>> s_PeripheralUnloadedDeviceRefs;
	Map<Integer, Set<PeripheralActionMap>> s_PeripheralActionMapUnloadedPeripheralRefs;
	Map<Integer, Set<PeripheralActionMap>> s_PeripheralActionMapUnloadedPeripheralModeRefs;
	Map<Integer, Set<PeripheralActionMapParameter>> s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs;
	Map<Integer, Set<PeripheralCapture>> s_PeripheralCaptureUnloadedCapturedByMuserRefs;
	Map<Integer, Set<PeripheralCapture>> s_PeripheralCaptureUnloadedPeripheralRefs;
	Map<Integer, Set<PeripheralHandlerFunction>> s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs;
	Map<Integer, Set<PeripheralHandlerFunctionMap>> s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs;
	Map<Integer, Set<PeripheralHandlerFunctionMap>> s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs;
	Map<Integer, Set<PeripheralHandlerFunctionMap>> s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs;
	Map<Integer, Set<PeripheralHandlerFunctionMap>> s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs;
	Map<Integer, Set<PeripheralHandlerFunctionSubtype>> s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs;
	Map<Integer, Set<PeripheralMode>> s_PeripheralModeUnloadedDefaultPeripheralResponseRefs;
	Map<Integer, Set<PeripheralMode>> s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs;
	Map<Integer, Set<PeripheralMode>> s_PeripheralModeUnloadedPeripheralRefs;
	Map<Integer, Set<PeripheralResponse>> s_PeripheralResponseUnloadedPeripheralModeRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedCustomerRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedDevLeadMuserRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedOwningMuserRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedOwningUserGroupRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedProjectManagerMuserRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedQaLeadMuserRefs;
	Map<Integer, Set<Project>> s_ProjectUnloadedReleaseLeadMuserRefs;
	Map<Integer, Set<ProjectDevice>> s_ProjectDeviceUnloadedDeviceRefs;
	Map<Integer, Set<ProjectDevice>> s_ProjectDeviceUnloadedProjectRefs;
	Map<Integer, Set<ProjectPublishDeviceCleanup>> s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs;
	Map<Integer, Set<ProjectPublishDeviceCleanup>> s_ProjectPublishDeviceCleanupUnloadedDeviceRefs;
	Map<Integer, Set<ProjectPublish>> s_ProjectPublishUnloadedProjectRefs;
	Map<Integer, Set<ProjectSubscriptionPermission>> s_ProjectSubscriptionPermissionUnloadedCustomerRefs;
	Map<Integer, Set<ProjectSubscriptionPermission>> s_ProjectSubscriptionPermissionUnloadedProjectRefs;
	Map<Integer, Set<ProjectSubscriptionPermission>> s_ProjectSubscriptionPermissionUnloadedUserGroupRefs;
	Map<Integer, Set<ProjectTestcaseDescription>> s_ProjectTestcaseDescriptionUnloadedProjectRefs;
	Map<String, Set<ProjectTestcaseDeviceImplementation>> s_ProjectTestcaseDeviceImplementationUnloadedGlobalRefs;
	Map<Integer, Set<ProjectTestcaseDeviceImplementation>> s_ProjectTestcaseDeviceImplementationUnloadedProjectRefs;
	Map<Integer, Set<PromotionType>> s_PromotionTypeUnloadedPartnerRefs;
	Map<Integer, Set<PromotionType>> s_PromotionTypeUnloadedTermTypeRefs;
	Map<Integer, Set<PromotionType>> s_PromotionTypeUnloadedVdlPartnerCustomerRefs;
	Map<Integer, Set<ResourceBundle>> s_ResourceBundleUnloadedResourceCategoryRefs;
	Map<Integer, Set<ResourceBundle>> s_ResourceBundleUnloadedResourceTypeRefs;
	Map<Integer, Set<ResourceBundleParameter>> s_ResourceBundleParameterUnloadedResourceBundleRefs;
	Map<Integer, Set<ResourceCategory>> s_ResourceCategoryUnloadedParentResourceCategoryRefs;
	Map<Integer, Set<ResourceCategory>> s_ResourceCategoryUnloadedResourceLibraryRefs;
	Map<String, Set<ResourceInstance>> s_ResourceInstanceUnloadedImageHeaderRefs;
	Map<Integer, Set<ResourceInstance>> s_ResourceInstanceUnloadedResourceBundleRefs;
	Map<Integer, Set<ResourceInstanceDeviceType>> s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs;
	Map<Integer, Set<ResourceInstanceDeviceType>> s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs;
	Map<Integer, Set<ResourceLibrary>> s_ResourceLibraryUnloadedCreatedByMuserRefs;
	Map<Integer, Set<ResourceLibrary>> s_ResourceLibraryUnloadedCustomerRefs;
	Map<Integer, Set<Result>> s_ResultUnloadedDeviceRefs;
	Map<Integer, Set<Result>> s_ResultUnloadedScheduleResultRefs;
	Map<Integer, Set<Result>> s_ResultUnloadedScriptRefs;
	Map<String, Set<Result>> s_ResultUnloadedScriptReturnCodeRefs;
	Map<Integer, Set<Schedule>> s_ScheduleUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Schedule>> s_ScheduleUnloadedProjectRefs;
	Map<Integer, Set<Schedule>> s_ScheduleUnloadedTestEnvironmentRefs;
	Map<Integer, Set<ScheduleCustomerDevice>> s_ScheduleCustomerDeviceUnloadedDeviceRefs;
	Map<Integer, Set<ScheduleCustomerDevice>> s_ScheduleCustomerDeviceUnloadedScheduleRefs;
	Map<Integer, Set<ScheduleCustomerDevice>> s_ScheduleCustomerDeviceUnloadedSimCardRefs;
	Map<Integer, Set<ScheduleResult>> s_ScheduleResultUnloadedCustomerRefs;
	Map<Integer, Set<ScheduleResult>> s_ScheduleResultUnloadedProjectRefs;
	Map<Integer, Set<ScheduleResult>> s_ScheduleResultUnloadedScheduleRefs;
	Map<String, Set<ScheduleResult>> s_ScheduleResultUnloadedScriptReturnCodeRefs;
	Map<Integer, Set<ScheduleResult>> s_ScheduleResultUnloadedTestsuiteScriptRefs;
	Map<Integer, Set<ScheduleScriptset>> s_ScheduleScriptsetUnloadedScheduleRefs;
	Map<Integer, Set<ScheduleScriptset>> s_ScheduleScriptsetUnloadedScriptsetRefs;
	Map<Integer, Set<Script>> s_ScriptUnloadedCodesetRefs;
	Map<Integer, Set<Script>> s_ScriptUnloadedDataTableRefs;
	Map<Integer, Set<Script>> s_ScriptUnloadedModifiedByMuserRefs;
	Map<Integer, Set<Script>> s_ScriptUnloadedScriptOverrideRefs;
	Map<Integer, Set<Script>> s_ScriptUnloadedScriptsetRefs;
	Map<Integer, Set<Script>> s_ScriptUnloadedWatchRefs;
	Map<String, Set<ScriptBranch>> s_ScriptBranchUnloadedImageHeaderRefs;
	Map<Integer, Set<ScriptBranch>> s_ScriptBranchUnloadedScriptElementRefs;
	Map<Integer, Set<ScriptBranch>> s_ScriptBranchUnloadedScriptRefs;
	Map<Integer, Set<ScriptDepend>> s_ScriptDependUnloadedScriptElementRefs;
	Map<Integer, Set<ScriptDepend>> s_ScriptDependUnloadedScriptRefs;
	Map<Integer, Set<ScriptDepend>> s_ScriptDependUnloadedTestEnvironmentVarRefs;
	Map<Integer, Set<ScriptDevice>> s_ScriptDeviceUnloadedDeviceFamilyRefs;
	Map<Integer, Set<ScriptDevice>> s_ScriptDeviceUnloadedDeviceRefs;
	Map<Integer, Set<ScriptDevice>> s_ScriptDeviceUnloadedDeviceTypeRefs;
	Map<Integer, Set<ScriptDevice>> s_ScriptDeviceUnloadedPackageInstanceRefs;
	Map<Integer, Set<ScriptDevice>> s_ScriptDeviceUnloadedScriptRefs;
	Map<Integer, Set<ScriptDevice>> s_ScriptDeviceUnloadedSimCardRefs;
	Map<Integer, Set<ScriptElement>> s_ScriptElementUnloadedAudioHeaderRefs;
	Map<Integer, Set<ScriptElement>> s_ScriptElementUnloadedDataTableRefs;
	Map<String, Set<ScriptElement>> s_ScriptElementUnloadedImageHeaderRefs;
	Map<Integer, Set<ScriptElement>> s_ScriptElementUnloadedResourceBundleRefs;
	Map<String, Set<ScriptElement>> s_ScriptElementUnloadedScriptCommandRefs;
	Map<Integer, Set<ScriptElement>> s_ScriptElementUnloadedScriptElementOverrideRefs;
	Map<Integer, Set<ScriptElement>> s_ScriptElementUnloadedScriptElementThumbnailsRefs;
	Map<Integer, Set<ScriptElement>> s_ScriptElementUnloadedScriptRefs;
	Map<Integer, Set<ScriptElementOverride>> s_ScriptElementOverrideUnloadedScriptRefs;
	Map<Integer, Set<ScriptFolder>> s_ScriptFolderUnloadedProjectRefs;
	Map<Integer, Set<ScriptFolder>> s_ScriptFolderUnloadedScriptFolderRefs;
	Map<String, Set<ScriptHistory>> s_ScriptHistoryUnloadedActionRefs;
	Map<Integer, Set<ScriptHistory>> s_ScriptHistoryUnloadedActorMuserRefs;
	Map<Integer, Set<ScriptHistory>> s_ScriptHistoryUnloadedScriptsetRefs;
	Map<Integer, Set<ScriptMonitor>> s_ScriptMonitorUnloadedProjectRefs;
	Map<Integer, Set<ScriptOverride>> s_ScriptOverrideUnloadedScriptRefs;
	Map<Integer, Set<ScriptScriptReturnCode>> s_ScriptScriptReturnCodeUnloadedScriptRefs;
	Map<Integer, Set<ScriptTimer>> s_ScriptTimerUnloadedScriptMonitorRefs;
	Map<Integer, Set<ScriptVariable>> s_ScriptVariableUnloadedDataTableRefs;
	Map<Integer, Set<ScriptVariable>> s_ScriptVariableUnloadedScriptElementRefs;
	Map<Integer, Set<ScriptVariable>> s_ScriptVariableUnloadedScriptRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedCheckedOutMuserRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedCheckedOutScriptRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedCreatedByMuserRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedLatestScriptRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedProjectRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedResourceInstanceRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedScriptFolderRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedScriptMonitorRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedTestEnvironmentRefs;
	Map<Integer, Set<Scriptset>> s_ScriptsetUnloadedTestsuiteFolderRefs;
	Map<Integer, Set<ScriptsetApproval>> s_ScriptsetApprovalUnloadedFirstDeviceAssociationRefs;
	Map<Integer, Set<ScriptsetApproval>> s_ScriptsetApprovalUnloadedScriptRefs;
	Map<Integer, Set<ScriptsetApproval>> s_ScriptsetApprovalUnloadedScriptsetRefs;
	Map<Integer, Set<ScriptsetApproval>> s_ScriptsetApprovalUnloadedSecondDeviceAssociationRefs;
	Map<String, Set<SimCard>> s_SimCardUnloadedCarrierRefs;
	Map<Integer, Set<SimCard>> s_SimCardUnloadedSimSwitchRefs;
	Map<Integer, Set<SimCardPackageInstance>> s_SimCardPackageInstanceUnloadedPackageInstanceRefs;
	Map<Integer, Set<SimCardPackageInstance>> s_SimCardPackageInstanceUnloadedSimCardRefs;
	Map<Integer, Set<SimGroup>> s_SimGroupUnloadedCreatedByMuserRefs;
	Map<Integer, Set<SimGroup>> s_SimGroupUnloadedCustomerRefs;
	Map<Integer, Set<SimGroup>> s_SimGroupUnloadedIndividualCustomerSimRefs;
	Map<Integer, Set<SimSwitch>> s_SimSwitchUnloadedCustomerRefs;
	Map<Integer, Set<SingleSignOn>> s_SingleSignOnUnloadedMuserRefs;
	Map<Integer, Set<SnmpServer>> s_SnmpServerUnloadedProjectRefs;
	Map<Integer, Set<TestEnvironment>> s_TestEnvironmentUnloadedCreatedByMuserRefs;
	Map<Integer, Set<TestEnvironment>> s_TestEnvironmentUnloadedProjectRefs;
	Map<Integer, Set<TestEnvironmentVar>> s_TestEnvironmentVarUnloadedProjectRefs;
	Map<Integer, Set<TestEnvironmentVarValue>> s_TestEnvironmentVarValueUnloadedTestEnvironmentRefs;
	Map<Integer, Set<TestEnvironmentVarValue>> s_TestEnvironmentVarValueUnloadedTestEnvironmentVarRefs;
	Map<Integer, Set<TestResult>> s_TestResultUnloadedCustomerRefs;
	Map<Integer, Set<TestResult>> s_TestResultUnloadedProjectRefs;
	Map<String, Set<TestResult>> s_TestResultUnloadedTestResultStepRefs;
	Map<Integer, Set<TestResult>> s_TestResultUnloadedTestScheduleRefs;
	Map<Integer, Set<TestResult>> s_TestResultUnloadedTestcycleDeviceTestcaseRefs;
	Map<Integer, Set<TestResult>> s_TestResultUnloadedTestcycleRefs;
	Map<Long, Set<TestResult>> s_TestResultUnloadedTestcycleRunRefs;
	Map<Integer, Set<TestResultProof>> s_TestResultProofUnloadedCreatedByMuserRefs;
	Map<Integer, Set<TestResultProof>> s_TestResultProofUnloadedDeviceRefs;
	Map<String, Set<TestResultProof>> s_TestResultProofUnloadedTestResultStepRefs;
	Map<Integer, Set<TestResultProof>> s_TestResultProofUnloadedUpdatedByMuserRefs;
	Map<String, Set<TestResultProofCapture>> s_TestResultProofCaptureUnloadedCaptureRefs;
	Map<Integer, Set<TestResultProofCapture>> s_TestResultProofCaptureUnloadedTestResultProofRefs;
	Map<Integer, Set<TestResultStep>> s_TestResultStepUnloadedCreatedByMuserRefs;
	Map<String, Set<TestResultStep>> s_TestResultStepUnloadedParentTestResultStepRefs;
	Map<Integer, Set<TestResultStep>> s_TestResultStepUnloadedPrimaryDeviceRefs;
	Map<String, Set<TestResultStep>> s_TestResultStepUnloadedTestResultRefs;
	Map<Integer, Set<TestResultStep>> s_TestResultStepUnloadedUpdatedByMuserRefs;
	Map<Integer, Set<TestResultStepSecondaryDevice>> s_TestResultStepSecondaryDeviceUnloadedDeviceRefs;
	Map<String, Set<TestResultStepSecondaryDevice>> s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs;
	Map<Integer, Set<TestSchedule>> s_TestScheduleUnloadedCustomerRefs;
	Map<Integer, Set<TestSchedule>> s_TestScheduleUnloadedProjectRefs;
	Map<Integer, Set<TestSchedulePrimaryDevice>> s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs;
	Map<Integer, Set<TestSchedulePrimaryDevice>> s_TestSchedulePrimaryDeviceUnloadedDeviceRefs;
	Map<Integer, Set<TestSchedulePrimaryDevice>> s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs;
	Map<Integer, Set<TestScheduleSecondaryDevice>> s_TestScheduleSecondaryDeviceUnloadedDeviceAssociationRefs;
	Map<Integer, Set<TestScheduleSecondaryDevice>> s_TestScheduleSecondaryDeviceUnloadedDeviceRefs;
	Map<Integer, Set<TestScheduleSecondaryDevice>> s_TestScheduleSecondaryDeviceUnloadedTestSchedulePrimaryDeviceRefs;
	Map<Integer, Set<Testcycle>> s_TestcycleUnloadedCertificationApplicationRefs;
	Map<Integer, Set<Testcycle>> s_TestcycleUnloadedCreatedByCustomerRefs;
	Map<Integer, Set<Testcycle>> s_TestcycleUnloadedProjectRefs;
	Map<Integer, Set<TestcycleDevice>> s_TestcycleDeviceUnloadedDeviceRefs;
	Map<Integer, Set<TestcycleDevice>> s_TestcycleDeviceUnloadedTestcycleRefs;
	Map<String, Set<TestcycleDeviceProofcenterStatus>> s_TestcycleDeviceProofcenterStatusUnloadedCertificationStatusRefs;
	Map<Integer, Set<TestcycleDeviceProofcenterStatus>> s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs;
	Map<Integer, Set<TestcycleDeviceProofcenterStatus>> s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs;
	Map<Integer, Set<TestcycleDeviceTestcase>> s_TestcycleDeviceTestcaseUnloadedDeviceRefs;
	Map<String, Set<TestcycleDeviceTestcase>> s_TestcycleDeviceTestcaseUnloadedTestResultRefs;
	Map<Integer, Set<TestcycleDeviceTestcase>> s_TestcycleDeviceTestcaseUnloadedTestcycleDeviceRefs;
	Map<Integer, Set<TestcycleDeviceTestcase>> s_TestcycleDeviceTestcaseUnloadedTestcycleRefs;
	Map<Integer, Set<TestsuiteFolder>> s_TestsuiteFolderUnloadedProjectRefs;
	Map<Integer, Set<TestsuiteFolder>> s_TestsuiteFolderUnloadedTestsuiteFolderRefs;
	Map<Integer, Set<TestsuiteScript>> s_TestsuiteScriptUnloadedProjectRefs;
	Map<Integer, Set<TestsuiteScript>> s_TestsuiteScriptUnloadedResourceBundleRefs;
	Map<Integer, Set<TestsuiteScript>> s_TestsuiteScriptUnloadedScriptScriptsetRefs;
	Map<Integer, Set<TestsuiteScript>> s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs;
	Map<Integer, Set<TestsuiteScriptLink>> s_TestsuiteScriptLinkUnloadedResourceBundleRefs;
	Map<Integer, Set<TestsuiteScriptLink>> s_TestsuiteScriptLinkUnloadedScriptScriptReturnCodeRefs;
	Map<Integer, Set<TestsuiteScriptLink>> s_TestsuiteScriptLinkUnloadedTargetTestsuiteScriptRefs;
	Map<Integer, Set<TestsuiteScriptLink>> s_TestsuiteScriptLinkUnloadedTestsuiteScriptRefs;
	Map<Integer, Set<TutorialStep>> s_TutorialStepUnloadedGraphRefs;
	Map<Integer, Set<TutorialStepGraphNode>> s_TutorialStepGraphNodeUnloadedGraphRefs;
	Map<Integer, Set<TutorialStepGraphNode>> s_TutorialStepGraphNodeUnloadedGraphNodeRefs;
	Map<Integer, Set<TutorialStepGraphNode>> s_TutorialStepGraphNodeUnloadedTutorialStepRefs;
	Map<Integer, Set<UserGroup>> s_UserGroupUnloadedCreatedByMuserRefs;
	Map<Integer, Set<UserGroup>> s_UserGroupUnloadedCustomerRefs;
	Map<Integer, Set<UserGroup>> s_UserGroupUnloadedIndividualMuserRefs;
	Map<Integer, Set<UserGroup>> s_UserGroupUnloadedTimeSlicesRefs;
	Map<Integer, Set<UserGroup>> s_UserGroupUnloadedTimeZoneRefs;
	Map<Integer, Set<UserGroupSimGroup>> s_UserGroupSimGroupUnloadedCreatedByMuserRefs;
	Map<Integer, Set<UserGroupSimGroup>> s_UserGroupSimGroupUnloadedSimGroupRefs;
	Map<Integer, Set<UserGroupSimGroup>> s_UserGroupSimGroupUnloadedUserGroupRefs;
	Map<Integer, Set<VdlAuthenticationCode>> s_VdlAuthenticationCodeUnloadedCustomerRefs;
	Map<Integer, Set<VdlAuthenticationCode>> s_VdlAuthenticationCodeUnloadedMuserRefs;
	Map<String, Set<VdlAuthenticationCode>> s_VdlAuthenticationCodeUnloadedVdlTypeRefs;
	Map<Integer, Set<VideoResult>> s_VideoResultUnloadedCustomerRefs;
	Map<Integer, Set<VideoResult>> s_VideoResultUnloadedDeviceRefs;
	Map<Integer, Set<VideoResultKpi>> s_VideoResultKpiUnloadedCustomerRefs;
	Map<Integer, Set<VideoResultKpi>> s_VideoResultKpiUnloadedKpiParameterRefs;
	Map<Integer, Set<VideoResultKpi>> s_VideoResultKpiUnloadedVideoResultRefs;
	Map<Integer, Set<Widget>> s_WidgetUnloadedCustomerRefs;
	Map<Integer, Set<Widget>> s_WidgetUnloadedParentWidgetRefs;
	Map<String, Set<Widget>> s_WidgetUnloadedWidgetClassRefs;
	Map<String, Set<Widget>> s_WidgetUnloadedWidgetTypeRefs;
	Map<Integer, Set<WireDeviceMap>> s_WireDeviceMapUnloadedDeviceRefs;
	Map<String, Set<WireDeviceMap>> s_WireDeviceMapUnloadedWireVirtualRefs;
	Map<Integer, Set<DapErrorCode>> s_DapErrorCodeUnloadedCustomerRefs;
	
}
