package com.mc.common.model;

/**
 * This interface represents a object that may have been modified before in the
 * version history.
 *
 *
 *
 */
public interface IVersionedObject<User extends IDataObject> extends IDataObject
{
    /**
     * This method gets the timestamp of this version.
     * 
     * @return the timestamp of this version.
     */
    public long getVersionTimestamp();

    /**
     * This method gets the user who modified this version.
     * 
     * @return the user who modified this version.
     * @throws Exception
     *             if unable to get the modified muser.
     */
    public User getModifiedByMuser() throws Exception;
}
