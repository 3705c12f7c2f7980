package com.mc.obmodel;

import com.mc.common.Calltable;
import com.mc.common.Log;
import com.mc.net.NetObject;
import com.mc.netobjects.CommitObjectData;
import com.mc.netobjects.ObjectAdded;
import com.mc.netobjects.ObjectDeleted;
import com.mc.netobjects.ObjectUpdated;
import com.mc.obmodel.callback.IDataTransactionCommitted;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class DataTransaction {

    private DataCollection m_parentCollection = null;
    private int m_xactID = 0;
    private boolean m_xactActive = true;
    private boolean m_xactUndo = false;
    private boolean m_xactRedo = false;
    /**
     * m_beforeXact and m_afterXact are parallel arrays of equal length, and each index is one
     * change. Before null with after set is an add, both set is a change, before set with after
     * null is a delete, and both null is a slot cancelled by a later delete or merge.
     */
    private DataObject[] m_beforeXact = new DataObject[0];
    private DataObject[] m_afterXact = new DataObject[0];

    // objects added or deleted by the server
    private Set<DataObject> m_serverAdded = new HashSet<DataObject>();
    private Set<DataObject> m_serverDeleted = new HashSet<DataObject>();

    private String m_errorMessage = null;

    private Calltable<IDataTransactionCommitted> m_xactCommittedCallbacks = new Calltable<IDataTransactionCommitted>();

    /**
     * Volatile so isCommittedOnServer can read it without taking the lock.
     */
    private volatile boolean m_isCommittedOnServer = false;

    public DataTransaction(DataCollection parentCollection) {
        m_parentCollection = parentCollection;
    }

    public DataCollection getParentCollection() {
        return m_parentCollection;
    }

    public int getXactID() {
        return m_xactID;
    }

    /**
     * Also re-marks the transaction active after clearActive.
     */
    public void activate(int xactID) {
        m_xactID = xactID;
        m_xactActive = true;
    }

    public void setErrorMessage(String errorMessage) {
        m_errorMessage = errorMessage;
    }

    /**
     * Releases the parent collection's hold on this transaction before the flag is cleared.
     */
    public synchronized void clearActive() {
        m_parentCollection.clearXact();

        m_xactActive = false;
    }

    public boolean isActive() {
        return m_xactActive;
    }

    public void addListener(IDataTransactionCommitted listener) {
        m_xactCommittedCallbacks.addListener(listener);
    }

    public void removeListener(IDataTransactionCommitted listener) {
        m_xactCommittedCallbacks.removeListener(listener);
    }

    public boolean isCommittedOnServer() {
        return m_isCommittedOnServer;
    }

    public boolean isUndoXact() {
        return m_xactUndo;
    }

    public boolean isRedoXact() {
        return m_xactRedo;
    }

    public synchronized void registerServerAdded(DataObject addedObject) {
        if (!m_serverAdded.contains(addedObject))
            m_serverAdded.add(addedObject);
    }


    public synchronized void registerServerDeleted(DataObject deletedObject) {
        if (!m_serverDeleted.contains(deletedObject))
            m_serverDeleted.add(deletedObject);
    }


    /**
     * Ignored during undo or redo replay, and for objects DataAccess.contains finds already in the
     * after list.
     */
    public synchronized void registerAdded(DataObject addedObject) {
        if (!m_xactRedo && !m_xactUndo && !DataAccess.contains(m_afterXact, addedObject)) {
            growObjects();
            m_afterXact[m_afterXact.length-1] = addedObject;
        }
    }


    /**
     * Each call appends a new pair with no duplicate check; replay and merge collapse repeated
     * changes later.
     */
    public synchronized void registerChanged(DataObject beforeObject, DataObject afterObject) {
        if (!m_xactUndo && !m_xactRedo) {
            growObjects();
            m_beforeXact[m_beforeXact.length-1] = beforeObject;
            m_afterXact[m_afterXact.length-1] = afterObject;
        }
    }


    /**
     * Adds the delete as a new slot, then cancels against earlier entries for the same primary
     * object. An earlier add plus this delete leaves nothing, so both that add's slot and the new
     * slot are cleared. An earlier change is dropped, and the new delete slot keeps the object as
     * the delete. The new slot's after entry is null, so the scan never matches it.
     */
    public synchronized void registerDeleted(DataObject deletedObject) {
        if (!m_xactUndo && !m_xactRedo) {
            growObjects();
            m_beforeXact[m_beforeXact.length-1] = deletedObject;

            // check whether the deleted object was already added or changed
            // earlier in this transaction
            for (int iData = 0; iData < m_afterXact.length; iData++) {
                DataObject dataAfter = m_afterXact[iData];
                if (dataAfter != null && dataAfter.getPrimaryObject() == deletedObject.getPrimaryObject()) {
                    if (m_beforeXact[iData] == null) {
                        // This was an add, not a changed object so remove both
                        m_afterXact[iData] = null;
                        m_beforeXact[m_beforeXact.length-1] = null;
                    } else {
                        // This was a changed, not an add so remove the earlier change pair
                        m_beforeXact[iData] = null;
                        m_afterXact[iData] = null;
                    }
                }
            }
        }
    }


    /**
     * Returns null only when nothing was ever recorded. Slots emptied by cancellation still count,
     * so the message may carry no objects.
     */
    public synchronized CommitObjectData genCommitMessage(DataNetwork netAccess) {
        if (m_beforeXact.length > 0) {
            CommitObjectData commitMessage = new CommitObjectData(netAccess);
            commitMessage.setCollectionType(m_parentCollection.getClass().getSimpleName());
            commitMessage.setCollectionID(m_parentCollection.getIDString());

            genCommitMessage(netAccess, commitMessage);

            return commitMessage;
        } else return null;
    }

    public boolean genCommitMessage(DataNetwork netAccess, CommitObjectData commitMessage) {
        if (m_beforeXact.length > 0) {
            if (m_errorMessage != null)
                commitMessage.setErrorMessage(m_errorMessage);
    
            // Each object written into the message has its modified flags cleared, so later
            // changes to it start from this point.
            for (int iData = 0; iData < m_beforeXact.length; iData++) {
                if (m_afterXact[iData] != null) { // has an object after (must be update or add)
                    DataObject dataObject = m_afterXact[iData];
                    NetObject netObject;
                    if (m_beforeXact[iData] != null) { // an update
                        ObjectUpdated objectUpdated = commitMessage.growObjectUpdated();
                        objectUpdated.setObjectType(dataObject.getClass().getSimpleName());
                        objectUpdated.setObjectID(dataObject.getIDString());
    
                        netObject = objectUpdated.getNetObject();
                    } else { // an add
                        ObjectAdded objectAdded = commitMessage.growObjectAdded();
                        objectAdded.setObjectType(dataObject.getClass().getSimpleName());
                        objectAdded.setObjectTempID(dataObject.getObjectTempID());
    
                        netObject = objectAdded.getNetObject();
                    }
    
                    dataObject.toNetObject(netObject);
    
                    // the changes are now in the commit message, so reset the modification flags
                    dataObject.clearModifiedFlags();
                } else if (m_beforeXact[iData] != null) { // no after object, must be delete
                    DataObject dataObject = m_beforeXact[iData];
    
                    ObjectDeleted objectDeleted = commitMessage.growObjectDeleted();
                    objectDeleted.setObjectType(dataObject.getClass().getSimpleName());
                    objectDeleted.setObjectID(dataObject.getIDString());
                }
            }

            return true;
        }

        return false;
    }

    // this is called when the server has returned successfully and we complete the updates for the objects
    public synchronized void notifyPrimaryObjectsCommitted() {
        for (int iData = 0; iData < m_afterXact.length; iData++)
            if (m_afterXact[iData] != null)
                m_afterXact[iData].getPrimaryObject().completeCommitted();

        m_isCommittedOnServer = true;

        for (int iCallback = 0; iCallback < m_xactCommittedCallbacks.size(); iCallback++) {
            IDataTransactionCommitted callback = m_xactCommittedCallbacks.getCallback(iCallback);
            if (callback != null) {
                try {
                    callback.xactCommittedEvent();
                } catch (Exception e) {
                    Log.error(e);
                }
            }
        }
    }

    /**
     * Returns a copy of the array, so callers cannot alter the stored slots. The array may contain
     * nulls for adds or cancelled slots.
     */
    public synchronized DataObject[] getBeforeObjects() {
        if (m_beforeXact != null && m_beforeXact.length > 0) {
            DataObject[] returnObjects = new DataObject[m_beforeXact.length];
            System.arraycopy(m_beforeXact, 0, returnObjects, 0, m_beforeXact.length);
            return returnObjects;
        } else return new DataObject[0];
    }

    public synchronized DataObject[] getAfterObjects() {
        if (m_afterXact != null && m_afterXact.length > 0) {
            DataObject[] returnObjects = new DataObject[m_afterXact.length];
            System.arraycopy(m_afterXact, 0, returnObjects, 0, m_afterXact.length);
            return returnObjects;
        } else return new DataObject[0];
    }

    public synchronized boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        // first, update before list
        for (int iObject = 0; iObject < m_beforeXact.length; iObject++) {
            if (m_beforeXact[iObject] != null)
                updatedObjectID |= m_beforeXact[iObject].updateObjectID(objectType, objectTempID, objectNewID);
        }

        // then update after list
        for (int iObject = 0; iObject < m_afterXact.length; iObject++) {
            if (m_afterXact[iObject] != null)
                updatedObjectID |= m_afterXact[iObject].updateObjectID(objectType, objectTempID, objectNewID);
        }

        return updatedObjectID;
    }

    /**
     * The undo copy shares both arrays with this transaction, not copies of them. Swapping them
     * turns adds into deletes and deletes into adds, and replayTransaction writes primary objects
     * back into those shared arrays. The undo flag makes the register methods ignore what the
     * replay records.
     */
    public synchronized DataTransaction cloneForUndo() {
        DataTransaction undoXact = new DataTransaction(m_parentCollection);
        undoXact.m_xactUndo = true;
        // the swap is intentional
        undoXact.m_beforeXact = m_afterXact;
        undoXact.m_afterXact = m_beforeXact;
        undoXact.activate(m_xactID);

        return undoXact;
    }

    /**
     * The redo copy shares both arrays without swapping them, and is flagged so the register
     * methods ignore what its replay records.
     */
    public synchronized DataTransaction cloneForRedo() {
        DataTransaction redoXact = new DataTransaction(m_parentCollection);
        redoXact.m_xactRedo = true;
        redoXact.m_beforeXact = m_beforeXact;
        redoXact.m_afterXact = m_afterXact;
        redoXact.activate(m_xactID);

        return redoXact;
    }

    // This repeats all of the data values, storing before and after as before
    // Although this is a transaction specific to one DataCollection it might affect
    // other collections indirectly
    public synchronized void replayTransaction() {
        // The length is captured first because markModified, delete and unDelete receive this
        // transaction and may record into it. Any growth replaces the arrays, and the check after
        // the loop reports it.
        int limit = m_beforeXact.length;

        for (int iData=0; iData!=limit; iData++) {
            if (m_beforeXact[iData] != null && m_afterXact[iData] != null) {
                // before and after are defined, this must be a change
                DataObject primaryObject = m_afterXact[iData].getPrimaryObject();
                primaryObject.markModified(this);
                primaryObject.fromDataObject(m_afterXact[iData]);

                m_afterXact[iData] = primaryObject;
            } else if (m_beforeXact[iData] != null) {
                // after object is null so it was deleted
                DataObject primaryObject = m_beforeXact[iData].getPrimaryObject();
                primaryObject.delete(this);

                m_beforeXact[iData] = primaryObject;
            } else if (m_afterXact[iData] != null) {
                // before object is null so it was added
                DataObject primaryObject = m_afterXact[iData].getPrimaryObject();
                primaryObject.unDelete(this);

                m_afterXact[iData] = primaryObject;
            }
        }

        // There are some instances where markModified and delete, unDelete can create other
        // changes in the transaction set -- for example, work with a 'parent' and 'child' collection
        // where a change to the parent affects the child, which is also tracked in the same transaction set.
        // For those cases, it shouldn't be able to double the array with the additions in the middle
        // If we're seeing that happen, we'll definitely want to debug it because it could create some
        // very subtle problems.

        if (limit != m_beforeXact.length)
            System.err.println("Potential problem with undo. It might have caused additional changes");
    }

    /**
     * Folds another transaction into this one, matching entries by primary object identity.
     */
    public synchronized void mergeTransaction(DataTransaction mergeData) {

        // A transaction that has no ID yet takes the merged transaction's ID.
        if (m_xactID == 0) m_xactID = mergeData.m_xactID;

        for (int iMerge = 0; iMerge < mergeData.m_beforeXact.length; iMerge++) {
            boolean foundObject = false;
            DataObject mergeBefore = mergeData.m_beforeXact[iMerge];
            DataObject mergeAfter = mergeData.m_afterXact[iMerge];
            if (mergeBefore == null && mergeAfter == null) continue;

            // Now search through the existing objects for a match
            if (mergeAfter == null) { // we're looking for an after object equal to our before

                for (int iData=0; iData<m_afterXact.length; iData++) {
                    DataObject dataAfter = m_afterXact[iData];

                    if (dataAfter != null && dataAfter.getPrimaryObject() == mergeBefore.getPrimaryObject()) {
                        m_afterXact[iData] = null;
                        foundObject = true;
                        break;
                    }
                }

            } else { // search for an after object equal to our after
                // Bounded by m_beforeXact but indexes m_afterXact; this relies on both arrays
                // always having the same length.
                for (int iData=0; iData<m_beforeXact.length; iData++) {
                    DataObject dataAfter = m_afterXact[iData];

                    if (dataAfter != null && dataAfter.getPrimaryObject() == mergeAfter.getPrimaryObject()) {
                        m_afterXact[iData] = mergeAfter;
                        foundObject = true;
                        break;
                    }
                }
            }

            if (!foundObject) {
                growObjects();
                m_beforeXact[m_beforeXact.length-1] = mergeBefore;
                m_afterXact[m_afterXact.length-1] = mergeAfter;
            }
        }
    }

    public synchronized boolean fireNotifications(Queue<Runnable> callbackQueue) {
        boolean firedSome = false;

        // In order to fire all the events, we go through the list in which we default to fire change events
        // but switch to delete, or add events depending on which pointers are set in each set. Then
        // we loop around again until we fire no changes, thus making sure we get all nested event calls

        // Track whether we've fired the last loop through all events successfully
        boolean firedThisLoop = true;

        // Repeats whole passes until one pass fires nothing, so callbacks that cause further
        // changes get their own events. The server added and deleted sets are cleared after the
        // first pass, so later passes only revisit the change, delete and add slots.
        while (firedThisLoop) {
            // on the first time through this loop fire all the callbacks about additions and deletions, 
            // then over the remaining iterations, fire change events
            if (m_serverAdded != null) {
                for (DataObject dataObject: m_serverAdded) {
                    if (dataObject != null)
                        m_parentCollection.fireAddedCallbacks(dataObject, true, callbackQueue);
                }

                // Clear the list when we've fired all the events
                m_serverAdded.clear();
            }
    
            if (m_serverDeleted != null) {
                for (DataObject dataObject: m_serverDeleted) {
                    if (dataObject != null)
                        dataObject.fireDeleteCallbacks(callbackQueue);
                }
                
                // Clear the list when we've fired all the events
                m_serverDeleted.clear();
            }
    
            // This iteration through the transaction has full state of the what the last pass changes enabled
            firedThisLoop = false;

            for (int iData = 0; iData < m_beforeXact.length; iData++) {
                if (m_beforeXact[iData] != null && m_afterXact[iData] != null) {
                    if (m_afterXact[iData].fireChangeCallbacks(m_beforeXact[iData], callbackQueue)) {
                        firedSome = true;
                        firedThisLoop = true;
                    }
                } else if (m_beforeXact[iData] != null) {
                    if (m_beforeXact[iData].fireDeleteCallbacks(callbackQueue)) {
                        firedSome = true;
                        firedThisLoop = true;
                    }
                } else if (m_afterXact[iData] != null) {
                    if (m_parentCollection.fireAddedCallbacks(m_afterXact[iData], false, callbackQueue)) {
                        firedSome = true;
                        firedThisLoop = true;
                    }
                }
            }
        }

        return firedSome;
    }

    /**
     * completeChange may return a different object, and that object replaces the after entry.
     */
    public synchronized void finalizeObjects() {
        for (int iData = 0; iData < m_beforeXact.length; iData++) {
            if (m_afterXact[iData] != null) {
                m_afterXact[iData] = m_afterXact[iData].completeChange();
            }
        }
    }

    /**
     * Grows both arrays by exactly one slot and leaves the new index null in each, which keeps
     * their lengths equal. Each record copies every existing slot.
     */
    private void growObjects() {
        DataObject[] oldBefore = m_beforeXact;
        DataObject[] oldAfter = m_afterXact;

        m_beforeXact = new DataObject[oldBefore.length + 1];
        m_afterXact = new DataObject[oldAfter.length + 1];

        for (int iData = 0; iData < oldBefore.length; iData++) {
            m_beforeXact[iData] = oldBefore[iData];
            m_afterXact[iData] = oldAfter[iData];
        }

        m_beforeXact[oldBefore.length] = null;
        m_afterXact[oldBefore.length] = null;
    }

    // return value:
    //  -1 - this transaction deleted the container of objects deleted by the other transaction,
    //       or only the other transaction removes collections
    //  1 - the other transaction deleted the container of objects deleted by this transaction,
    //      or only this transaction removes collections
    //  0 - No interdependence
    public int compareDeletewise (DataTransaction other) {
        // This method is only relevant to deletes, because we want to give the deletes priority in Undo/Redo
        // orders. For example, if the current transaction is adding a child to a collection that will be deleted
        // in the undo, we want to make sure we undo the collection delete before attempting to undo this subtransaction.
       
        // If we are comparing unrelated transactions, we don't care about ordering.
        if (other == null || other.m_xactID != m_xactID)
            return 0;
        
        List<DataObject> deletedHere = extractDeletedObjects();
        List<DataObject> deletedThere = other.extractDeletedObjects();
        
        boolean thisDepends = false, otherDepends = false;
        // Both loops stop as soon as either flag is set, so codependence is reported only when one
        // pair of objects is each other's parent collection.
        for (Iterator here = deletedHere.iterator(); here.hasNext() && ! thisDepends && ! otherDepends;) {
            DataObject currentHere = (DataObject)here.next();
            for (Iterator there = deletedThere.iterator(); there.hasNext() && ! thisDepends && ! otherDepends;) {
                DataObject currentThere = (DataObject)there.next();
                if (! thisDepends && currentThere.getParentCollection() == currentHere)
                    thisDepends = true;

                if (! otherDepends && currentHere.getParentCollection() == currentThere)
                    otherDepends = true;
            }
        }
        
        if (thisDepends && otherDepends) {
            System.err.println("Detected pair of transactions with delete codependence");
            Thread.dumpStack();
        }
        
        if (thisDepends && ! otherDepends)
            return -1;
        if (otherDepends && ! thisDepends)
            return 1;
        
        // Okay, that didn't resolve anything, now we can compare to see if one of the transactions
        // has removed a collection.
        boolean thisRemovesCollections = false;
        for (DataObject dataObject : deletedHere) {
            if (dataObject instanceof DataCollection) {
                thisRemovesCollections = true;
                break;
            }
        }
        boolean otherRemovesCollections = false;
        for (DataObject dataObject : deletedThere) {
            if (dataObject instanceof DataCollection) {
                otherRemovesCollections = true;
                break;
            }
        }
        
        // When neither deletes the other's container, the transaction that removes any collection
        // gets 1.
        if (thisRemovesCollections && ! otherRemovesCollections)
            return 1;

        if (! thisRemovesCollections && otherRemovesCollections)
            return -1;
        
        // all else is the same
        return 0;        
    }
    
    /**
     * Deletes are the slots with a before object and no after object. Cancelled slots are skipped.
     */
    private ArrayList extractDeletedObjects() {
        ArrayList retVal = new ArrayList(m_afterXact.length);
        for (int i = 0; i != m_afterXact.length; i++) {
            if (m_beforeXact[i] != null && m_afterXact[i] == null)
                retVal.add(m_beforeXact[i]);
        }
        
        return retVal;
    }
    
    @Override
    public String toString() {
        return "DataTransaction ["
                + (m_parentCollection != null ? "m_parentCollection=" + m_parentCollection + ", " : "")
                + "]";
    }
   

}
