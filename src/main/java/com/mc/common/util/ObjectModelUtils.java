package com.mc.common.util;

import com.mc.common.Log;
import com.mc.obmodel.AudioHeader;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataCollection;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.DataTable;
import com.mc.obmodel.DataTransaction;
import com.mc.obmodel.ImageHeader;
import com.mc.obmodel.callback.IDataTransactionCommitted;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helpers for finishing a paste of copied data objects and for waiting until data transactions are
 * committed on the server.
 */
public class ObjectModelUtils
{
    /**
     * Finalizes the Primary keys whenever the DataAccess is committed by the caller -
     * also, need to track references on all the pasted objects.
     * When done - return true or false to indicate whether the caller needs to redraw or not.
     *
     * @param targetParentCollection Top level collection in the target object.
     * @param objectList             List of objects that have been copied and might need
     *                               to be included in the paste.
     * @return              Whether redraw of any kind may be needed.
     */
    @SuppressWarnings({"unchecked"})
    public static boolean realizeCopiedObjects(DataCollection targetParentCollection,
                                               Vector objectList) {

        // Generate primary ID's from all the copied objects.
        for (int i = 0; i < objectList.size(); i++)
        {
            DataObject searchObject = (DataObject) objectList.elementAt(i);

            // For simplicity, just ignore deleted objects.
            if (!searchObject.isDeletedObject())
            {
                // Get and save the primary key for the copied object.
                DataCollection searchParent  = searchObject.getParentCollection();
                // A copied parent is matched by its pre-copy primary, so a child is re-parented
                // under the pasted copy of its parent rather than the original.
                DataCollection foundParent   = findCollectionInPaste(searchParent, objectList);
                if (foundParent == null)
                {
                    // if parent not previously copied, set to drop location.
                    foundParent = targetParentCollection;
                }

                // The old ID must be read before realizeObject and the new one after it, because
                // realizing assigns the new primary key.
                int oldID = searchObject.getObjectID();
                searchObject.realizeObject(foundParent);
                //  Update the IDs in all copied objects to the newly realized one.
                String newID = searchObject.getIDString();
                // References in every listed object, including ones not yet realized, are
                // rewritten from oldID to the new ID so later objects point to the pasted copies.
                ObjectModelUtils.updateObjectIDInArray(searchObject,
                        oldID,
                        newID,
                        objectList);
            }
        }

        // Initialize any data that's saved to a separate table so it will write immediately.
        boolean redrawNeeded = false;
        Vector dataInSeparateTables = new Vector();
        DataAccess da = null;
        for(int i = 0; i < objectList.size(); i++){
            DataObject objectToSave = (DataObject)objectList.elementAt(i);
            // After this loop, da holds the DataAccess of the last listed object. An empty list
            // leaves it null and skips the commit below.
            da = objectToSave.getDataAccess();

            // Images, audio and tables keep their data in separate tables, which must be committed
            // before the paste continues.
            if(objectToSave instanceof ImageHeader || objectToSave instanceof AudioHeader
                    || objectToSave instanceof DataTable) {
                dataInSeparateTables.add(objectToSave);
                objectToSave.trackReferences();
            }
        }
        if(dataInSeparateTables.size() > 0){
            // Force a commit first so the separately stored data is written, then wait for the objects.
            redrawNeeded = true;
            // A transaction is opened only when none is held, so the commit below always runs
            // inside one.
            if(da != null && !da.hasTransactionLock()){
                da.beginTransaction("Save Image data");
            }
            if(da != null){
                da.commit();
                // Wait until the newly pasted objects are all available again in the calling thread.
                for(int i = 0; i < dataInSeparateTables.size(); i++){
                    DataObject objectToSave = (DataObject)dataInSeparateTables.elementAt(i);
                    try {
                        // Each object is waited on with an argument of 60. A failure or timeout is
                        // only logged, so one slow object does not stop the paste.
                        objectToSave.waitAvailable(60);
                    } catch (Exception e){
                        Log.error(e);
                    }
                }
            }
            if(da != null){
                // A fresh transaction is left open so the caller can commit the remaining pasted
                // changes.
                da.beginTransaction("Save pasted data");
            }
        }

        // Track references for all pasted objects.
        for(int i = 0; i < objectList.size(); i++) {
            DataObject objectToSave = (DataObject)objectList.elementAt(i);
            // Separate-table objects were already tracked above and are tracked again here.
            objectToSave.trackReferences();
        }
        // True only when separately stored data was committed.
        return redrawNeeded;
    }


    /**
     * Locate given collection in copied data -- if can't locate,
     * assume copy didn't include this collection.
     * @param searchCollection  collection to search for.
     * @param copiedObjects     Vector of copied objects to search through.
     * @return  Collection that was found, or 'null' to indicate collection
     * wasn't included in copied data.
     */
    @SuppressWarnings({"unchecked"})
    private static DataCollection findCollectionInPaste(DataCollection searchCollection,
                                                        Vector copiedObjects)
    {
        DataCollection foundCollection = null;

        // Search for this object's identical collection in the list of objects.
        for (int i = 0; i < copiedObjects.size(); i++) {
            DataObject pasteObject  = (DataObject) copiedObjects.elementAt(i);
            DataObject pastePrimary = pasteObject.getPreCopyPrimary();

            // This is an identity comparison, not equals(). The matching pasted object is cast to
            // DataCollection, so a match of any other kind throws ClassCastException.
            if (searchCollection == pastePrimary) {
                foundCollection = (DataCollection) pasteObject;
                break;
            }
        }
        return foundCollection;
    }


    /**
     * Updates the ID's for a single reference/object in array.
     *
     * @param copyReference  DataObject matching data updating by ID assigned
     *                              to a target.
     * @param oldID                 ID being updated to point to new
     *                              target data object.
     * @param updatedID             ID to set data reference to.
     * @param vector                Array of objects to update with new IDs.
     */
    public static void updateObjectIDInArray(DataObject copyReference,
                                             int oldID, String updatedID, Vector vector)
    {
        for (int i = 0; i < vector.size(); i++) {
            DataObject pasteObject  = (DataObject) vector.elementAt(i);

            // Update any references in this object to the new ID.
            pasteObject.updateObjectID(copyReference.getClass(), oldID, updatedID);
        }
    }

    /**
     * Returns false if waitTime elapses before every transaction is committed on the server. The
     * listener stays attached and can still fire later.
     */
    public static boolean waitForTransactions(DataTransaction[] transactions, long waitTime, TimeUnit timeUnit) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        runWhenCommittedOnServer(transactions, new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        return latch.await(waitTime, timeUnit);
    }

    /**
     * Blocks with no time limit until all transactions are committed on the server, or throws
     * InterruptedException if the thread is interrupted.
     */
    public static void waitForTransactions(DataTransaction[] transactions) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        runWhenCommittedOnServer(transactions, new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        latch.await();
    }

    /**
     * Utility that provides an easy way to request a callback for when a series of data transactions have been committed
     * on the server.  The callback is fired as soon as all transactions given are all committed on the server and it will
     * only happen once.  Until then it will not be fired.
     * @param transactions Transactions to wait for.
     * @param callback A callback to run when all transactions are completed.
     */
    public static void runWhenCommittedOnServer(DataTransaction[] transactions, Runnable callback) {
        // Only the array itself is checked. Null elements inside it are allowed and count as
        // already committed.
        if (transactions == null) {
            throw new IllegalArgumentException("No transactions specified");
        } else if (callback == null) {
            throw new IllegalArgumentException("No callback specified");
        }
        TransactionCommitListener listener = new TransactionCommitListener(transactions, callback);
        listener.startListening();
    }

    // *****************************************************************************************************************
    // * INTERNAL MECHANISMS
    // *****************************************************************************************************************
    private static class TransactionCommitListener implements IDataTransactionCommitted {
        private final DataTransaction[] m_transactions;
        private final Runnable m_callback;            // Not validated here; runWhenCommittedOnServer() ensures it is never null.
        private final AtomicBoolean m_callbackFired = new AtomicBoolean(false);  // To ensure it is only fired once, when all transactions are ready.

        public TransactionCommitListener(DataTransaction[] transactions, Runnable callback) {
            m_transactions = transactions;
            m_callback = callback;
        }

        /**
         * Listeners are added before the first check so a commit landing between the two is still
         * seen. That overlap is why the callback is guarded by m_callbackFired.
         */
        void startListening() {
            for (DataTransaction transaction : m_transactions) {
                if (transaction != null) {
                    transaction.addListener(this);
                }
            }
            // If all transactions are already committed, the callback runs here on the caller's
            // thread, before runWhenCommittedOnServer returns.
            checkAllCommitted();   // On the off chance they are all ready the instant they are given to us.
        }

        /**
         * This fires for any one of the watched transactions, so the whole array is recounted each
         * time.
         */
        public void xactCommittedEvent() {
            checkAllCommitted();
        }

        private void checkAllCommitted() {
            int committedTransactions = 0;
            for (DataTransaction transaction : m_transactions) {
                if ((transaction == null) || transaction.isCommittedOnServer()) {
                    committedTransactions++;
                }
            }
            if (committedTransactions == m_transactions.length) {
                handleAllTransactionsCommitted();
            }
        }

        /**
         * This may run more than once when events overlap. Listener removal then repeats, but the
         * compare-and-set lets only the first caller run the callback.
         */
        private void handleAllTransactionsCommitted() {
            // Release resources since this object will never do any more work.
            for (DataTransaction transaction : m_transactions) {
                if (transaction != null) {
                    transaction.removeListener(this);
                }
            }
            // Inform listener code that the transactions are ready.
            if (m_callbackFired.compareAndSet(false, true)) {
                m_callback.run();
            }
        }
    }
}
