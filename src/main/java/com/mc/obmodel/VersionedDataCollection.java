/*
 * Adds a version timestamp to a data collection and uses it to choose which version loadCollection
 * fetches. Collections created on the client start at Long.MAX_VALUE and other ones at 0, while
 * copies take the primary's value. setCollectionTimestamp is package-private, so only code in this
 * package can move a collection to another version.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.common.model.IDataObject;
import com.mc.common.model.IVersionedCollection;
import com.mc.common.model.IVersionedObject;

public abstract class VersionedDataCollection<Version extends IVersionedObject<Muser>,Child extends IDataObject>
    extends DataCollection implements IVersionedCollection<Version,Child,Muser>
{
    protected long m_versionTimestamp = 0;

    public VersionedDataCollection(DataAccess dataAccess, boolean newClientObject, AbstractDataObjectKey.Type type)
    {
        super(dataAccess,newClientObject,type);
        if (newClientObject)
        {
            m_versionTimestamp = Long.MAX_VALUE;
        }
    }

    public VersionedDataCollection(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject, AbstractDataObjectKey.Type type)
    {
        super(dataAccess,parentCollection,newClientObject,type);
        if (newClientObject)
        {
            m_versionTimestamp = Long.MAX_VALUE;
        }
    }

    public VersionedDataCollection(VersionedDataCollection<Version,Child> primaryObject)
    {
        super(primaryObject);
        m_versionTimestamp = primaryObject.m_versionTimestamp;
    }

    @Override
    public long getCollectionTimestamp()
    {
        return m_versionTimestamp;
    }

    void setCollectionTimestamp(long versionTimestamp)
    {
        m_versionTimestamp = versionTimestamp;
    }

    @Override
    public boolean loadCollection()
    {
        // DataAccess.NO_VERSION is replaced by Long.MAX_VALUE; any other timestamp is passed
        // through unchanged.
        if (m_versionTimestamp == DataAccess.NO_VERSION)
        {
            return loadCollection(null,null,false,true,true,Long.MAX_VALUE);
        }
        return loadCollection(null,null,false,true,true,m_versionTimestamp);
    }

    @Override
    public boolean supportsVersions()
    {
        return true;
    }

    public boolean loadCollectionHistory()
    {
        // Passes DataAccess.ALL_VERSIONS in place of a single timestamp, with the same other
        // arguments as loadCollection.
        return loadCollection(null,null,false,true,true,DataAccess.ALL_VERSIONS);
    }

    @Override
    public boolean loadCollectionHistory(long versionTimestamp)
    {
        // A collection already loaded at the requested timestamp returns true without reloading;
        // one loaded at another timestamp is removed first and then reloaded at the new one.
        if (getIsLoaded())
        {
            if (m_versionTimestamp == versionTimestamp)
            {
                return true;
            }
            forceCollectionRemoval();
        }
        return loadCollection(null,null,false,true,true,versionTimestamp);
    }
}
