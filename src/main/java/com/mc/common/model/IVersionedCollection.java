package com.mc.common.model;

import java.sql.Date;

/**
 * This interface represents a collection of versioned data accessible via
 * versions and revisions.
 *
 *
 * @param <Version>
 *            the version object type.
 * @param <Child>
 *            the child object type.
 * @param <User>
 *            the user object type.
 */
public interface IVersionedCollection<Version extends IVersionedObject<User>, Child extends IDataObject, User extends IDataObject>
    extends IDataObject
{
    /**
     * This method gets whether this collection has been loaded.
     * 
     * @return whether this collection has been loaded.
     */
    public boolean getIsLoaded();

    /**
     * This method loads the versions of this collection for the current
     * timestamp or version.
     * 
     * @param timestamp
     *            the timestamp.
     * @return whether the versions loaded successfully from the database.
     */
    public boolean loadCollectionHistory(long timestamp);

    /**
     * This method gets the children in this collection for the current version
     * and timestamp.
     * 
     * @return the children in this collection for the current version and
     *         timestamp.
     */
    public Child[] getChildren();

    /**
     * This method gets the versions for this collection.
     * 
     * @return the versions for this collection.
     */
    public Version[] getAllVersions();

    /**
     * This method gets the last modification timestamp for the current state.
     * 
     * @return the last modification timestamp for the current state.
     */
    public Date getLastModified();

    /**
     * This method gets the latest version.
     * 
     * @return the latest version.
     */
    public Version getLatestVersion();

    /**
     * This method gets the last user to modify this collection.
     * 
     * @return the last user to modify this collection.
     */
    public User getLatestMuser();

    /**
     * This method gets the wid of the last user to modify this collection.
     * 
     * @return the wid of the last user to modify this collection.
     */
    public int getLatestMuserWID();

    /**
     * This method gets the version that is checked out.
     * 
     * @return the version that is checked out.
     */
    public Version getCheckedOutVersion();

    /**
     * This method gets the user to modify this collection most recently, even
     * if the modified version was later undone.
     * 
     * @return the user to modify this collection most recently, even if the
     *         modified version was later undone.
     */
    public User getCheckedOutMuser();

    /**
     * This method gets the wid of the user to modify this collection most
     * recently, even if the modified version was later undone.
     * 
     * @return the wid of the user to modify this collection most recently, even
     *         if the modified version was later undone.
     */
    public int getCheckedOutMuserWID();

    /**
     * This method gets the timestamp of this collection.
     * 
     * @return the timestamp of this collection.
     */
    public long getCollectionTimestamp();

    /**
     * This method checks in the given version and updates the version history
     * with the checkin entry.
     * 
     * @param version
     *            the version.
     * @param muser
     *            the user who checked in this version.
     */
    public void checkinVersion(Version version, User muser);

    /**
     * This method checks out the given version and updates the version history
     * with the checkout entry.
     * 
     * @param version
     *            the version.
     * @param muser
     *            the user who checked out this version.
     */
    public void checkoutVersion(Version version, User muser);
}
