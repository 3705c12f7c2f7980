package com.mc.common.device_bridge;

/**
 * Pairs a platform with a device id so it can be compared, ordered and used as a key. The
 * temporary id is carried along but takes no part in equality, hashing or ordering.
 */
public class PlatformID implements Comparable<PlatformID>
{

    private final Platform 	platform;
    private final String 	id;
    private final String 	temporaryId;


    public PlatformID(Platform platform, String id)
    {
        // The temporary id defaults to the empty string.
        this(platform, id, "");
    }

    public PlatformID(Platform platform, String id, String temporaryId)
    {
        if (platform == null)
        {
            throw new IllegalArgumentException("Platform is null");
        }
        if (id == null)
        {
            throw new IllegalArgumentException("ID is null");
        }
        this.platform = platform;
        this.id = id;
        this.temporaryId = temporaryId;
    }

    public Platform getPlatform() { return platform; }
    public String getID() { return id; }
    public String getTemporaryId() { return temporaryId; }

    public boolean equals(Object obj)
    {
        if (obj instanceof PlatformID)
        {
            PlatformID o = (PlatformID)obj;
            // Equal exactly when platform and id match, consistent with hashCode below;
            // temporaryId is ignored.
            return this.compareTo(o) == 0;
        }
        // Any object that is not a PlatformID, null included, falls through to identity comparison
        // and so is unequal.
        return super.equals(obj);
    }

    public int hashCode()
    {
        return platform.hashCode() + id.hashCode();
    }

    public String toString()
    {
        return platform.toString() + " " + id;
    }

    @Override
    public int compareTo(PlatformID o)
    {
        if (o == null)
        {
            // A null argument sorts this instance first.
            return -1;
        }

        if (platform.equals(o.platform) == false)
        {
            // Orders by enum declaration order first, so (IPHONE, "b") sorts before (ANDROID, "a")
            // because IPHONE is declared earlier.
            return platform.compareTo(o.platform);
        }
        else
        {
            return id.compareTo(o.id);
        }
    }
}
