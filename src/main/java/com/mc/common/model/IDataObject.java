package com.mc.common.model;

import com.mc.net.NetObject;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * This interface represents an object in the database.
 *
 *
 */
public interface IDataObject extends Comparable<IDataObject>
{
    /**
     * This method get the data access object.
     * 
     * @return the data access interface.
     */
    public IDataAccess getDataAccess();
    
    /**
     * Waits for this object to become available, for at most timeOutMS milliseconds. It throws
     * InterruptedException if the waiting thread is interrupted.
     */
    public void waitAvailable(int timeOutMS) throws InterruptedException;

    /**
     * This method gets the object ID as a string.
     * 
     * @return the object ID as a string.
     */
    public String getIDString();

    /**
     * This method gets the object ID.
     * 
     * @return the object ID.
     */
    public int getObjectID();
    
    /*
     * Get a temp id for this object.
     */
    public int getObjectTempID();
    
    /**
     * Returns the key used to order and compare this object. In AbstractDataObjectKey, an INT key
     * parses getIDString() as a long and falls back to getObjectTempID() when that value is 0. A
     * STRING key uses getIDString() directly and takes its hash as the numeric key. For INT keys
     * the ID string must therefore be numeric.
     */
    public Comparable<? extends AbstractDataObjectKey<? extends IDataObject>> getDataObjectKey();

    /**
     * This method gets whether the given object ID matches the object ID of
     * this object.
     * 
     * @param objectID
     *            the object ID to compare.
     * @return whether the given object ID matches the object ID of this object.
     */
    public boolean equals(int objectID);

    /**
     * This method gets whether the given ID string matches the ID string of
     * this object.
     * 
     * @param idString
     *            the ID string to compare.
     * @return whether the given ID string matches the ID string of this object.
     */
    public boolean equals(String idString);

    /**
     * This method deletes this object and marks it for deletion from the
     * database.
     * 
     * @throws Exception
     *             if unable to delete this object.
     */
    public void delete() throws Exception;

    /**
     * This method gets whether this object has been deleted.
     * 
     * @return whether this object has been deleted.
     */
    public boolean isDeletedObject();

    /**
     * This method marks this object as modified.
     */
    public void markModified();

    /**
     * This method sets the display for this object for UI purposes.
     * 
     * @param display
     *            the name to display.
     */
    public void setUIDisplay(String display);

    /**
     * This method gets a string representation of this object.
     *
     * @return a string representation of this object.
     */
    public String toString();

    /**
     * This method recreates this object using the given NetObject.
     * 
     * @param source
     *            the net object.
     * @throws Exception
     *             if unable to recreate this object using NetObject.
     */
    public void fromNetObject(NetObject source) throws Exception;

    /**
     * This method creates a NetObject from this object.
     * 
     * @param target
     *            the net object to populate.
     */
    public void toNetObject(NetObject target);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(boolean oldValue, boolean newValue, boolean shouldCheckForNull);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(int oldValue, int newValue, boolean shouldCheckForNull);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(double oldValue, double newValue, boolean shouldCheckForNull);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(byte[] oldValue, byte[] newValue, boolean shouldCheckForNull);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(String oldValue, String newValue, boolean shouldCheckForNull);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(Date oldValue, Date newValue, boolean shouldCheckForNull);

    /**
     * This method gets whether the oldValue and newValue are actually different
     * and should therefore be marked as modified.
     * 
     * @param oldValue
     *            the old value.
     * @param newValue
     *            the new value.
     * @param shouldCheckForNull
     *            whether to not report a change when the old and new value is
     *            null.
     * @return if the value has changed.
     */
    public boolean checkModified(Timestamp oldValue, Timestamp newValue, boolean shouldCheckForNull);
}
