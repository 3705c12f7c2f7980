/*
 * Holds the state of one watch, identified by an int id: whether it is enabled and matched, where
 * and when it last matched, and three capture ids. The WatchMatch factory builds a wrapper from a
 * match result and always marks it enabled. Ordering puts enabled before disabled, then matched
 * before unmatched, then ascending id, while equality and hashing depend on the id alone. A static
 * comparator orders SearchUpload objects by their order value, with nulls last.
 */
package com.mc.common.ensemble;

import com.mc.netobjects.SearchUpload;
import com.mc.netobjects.WatchMatch;

import java.awt.Point;
import java.util.Comparator;

public class WatchWrapper implements Comparable<WatchWrapper>
{
    /**
     * Null uploads sort after non-null ones, and two nulls compare equal. For example, orders 3
     * and 7 give a negative result, so 3 comes first.
     */
    public static Comparator<SearchUpload> uploadComparator = new Comparator<SearchUpload>() {
        public int compare(SearchUpload o1, SearchUpload o2) {
            if (o1 == null) {
                if (o2 == null) {
                    return 0;
                } else {
                    return 1;
                }
            }
            else {
                if (o2 == null) {
                    return -1; 
                }
            }

            return Integer.valueOf(o1.getOrder()).compareTo(Integer.valueOf(o2.getOrder()));
        }
    };
    
    /**
     * Shared (-1,-1) sentinel meaning no location. toString skips the location when either
     * coordinate is -1.
     */
    private static final Point noMatch = new Point(-1, -1);

    /**
     * Copies every field from the match. The last-found X and Y become the location, and the
     * overlay capture id is stored as the extracted id.
     */
    public static WatchWrapper factory(final WatchMatch match)
    {
        final WatchWrapper wrapper = WatchWrapper.factory(match.getUploadID());
        wrapper.setEnabled(true);
        wrapper.setMatched(match.getMatched());
        wrapper.setMatchLocation(new Point(match.getLastFoundX(), match.getLastFoundY()));
        wrapper.setMatchTime(match.getTime());
        wrapper.setExpectedCaptureID(match.getExpectedCaptureID());
        wrapper.setExtractedCaptureID(match.getOverlayCaptureID());
        wrapper.setActualCaptureID(match.getActualCaptureID());
        return wrapper;
    }

    public static WatchWrapper factory(final int watchID)
    {
        return new WatchWrapper(watchID);
    }

    private final int watchID;
    private boolean matched = false;
    private boolean enabled = false;
    private Point matchLocation = noMatch;
    private long matchTime = 0;
    private String expectedCaptureID = null;
    private String extractedCaptureID = null;
    private String actualCaptureID = null;

    protected WatchWrapper(final int watchID)
    {
        this.watchID = watchID;
    }

    /**
     * Copy constructor. matchLocation refers to the same Point object rather than a copy.
     */
    protected WatchWrapper(final WatchWrapper wrapper)
    {
        this(wrapper.watchID);
        this.enabled = wrapper.enabled;
        this.matched = wrapper.matched;
        this.matchLocation = wrapper.matchLocation;
        this.matchTime = wrapper.matchTime;
        this.expectedCaptureID = wrapper.expectedCaptureID;
        this.extractedCaptureID = wrapper.extractedCaptureID;
        this.actualCaptureID = wrapper.actualCaptureID;
    }

    /**
     * Identical ids return 0 before any other field is checked. Otherwise enabled sorts first,
     * then matched, then the lower id. For example, enabled unmatched watch 9 precedes disabled
     * matched watch 2, and among two enabled matched watches, 2 precedes 9.
     */
    @Override
    public int compareTo(final WatchWrapper other)
    {
        if (other != null)
        {
            if (this.watchID == other.watchID)
            {
                return 0;
            }
            else
            {
                if (this.enabled == other.enabled)
                {// they are the same
                    if (this.matched == other.matched)
                    {// everything else is equal, fall back to the watch ID
                        return Integer.valueOf(this.watchID).compareTo(Integer.valueOf(other.watchID));
                    }
                    else
                    {// this match state isn't equal, do that
                        return this.matched ? -1 : 1;
                    }
                }
                else
                {// the enabled one is more visible, it goes first
                    return this.enabled ? -1 : 1;
                }
            }
        }
        else
        {// a missing wrapper always sorts after this one
            return -1;
        }
    }

    /**
     * Hashing on the id alone agrees with equals, which holds exactly when the ids are equal.
     */
    @Override
    public int hashCode()
    {
        return this.watchID;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // Objects of other types fall back to Object.equals, which is reference identity, so they
        // are never equal to a wrapper.
        if (obj instanceof WatchWrapper)
        {
            return compareTo((WatchWrapper) obj) == 0;
        }
        else
        {
            return super.equals(obj);
        }
    }

    @Override
    public String toString()
    {
        // Prints enabled and matched tags, the id and the three capture ids (a null id prints as
        // null). The location is added only when matched and neither coordinate is -1.
        final StringBuffer sb = new StringBuffer();
        if (this.enabled)
        {
            sb.append("[Enabled]  ");
        }
        else
        {
            sb.append("[Disabled] ");
        }
        if (this.matched)
        {
            sb.append("[Matched]   ");
        }
        else
        {
            sb.append("[Unmatched] ");
        }
        sb.append(this.watchID).append(' ');
        sb.append("actual=").append(actualCaptureID).append(' ');
        sb.append("expected=").append(expectedCaptureID).append(' ');
        sb.append("extracted=").append(extractedCaptureID).append(' ');
        
        if (matched && matchLocation.x != -1 && matchLocation.y != -1)
		{
			sb.append(" (matched at [" + matchLocation.x + "," + matchLocation.y + "])");
		}
        return sb.toString();
    }

    public int getWatchID()
    {
        return this.watchID;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isMatched()
    {
        return this.matched;
    }

    /**
     * Returns whether the flag actually changed: true when going from false to true, false when
     * the same value is set again.
     */
    public boolean setMatched(final boolean matched)
    {
        if (matched != this.matched)
        {
            this.matched = matched;
            return true;
        }
        else
        {
            return false;
        }
    }

    public Point getMatchLocation()
    {
        return this.matchLocation;
    }
    
    public long getMatchTime()
    {
        return this.matchTime;
    }

    public void setMatchLocation(final Point matchLocation)
    {
        this.matchLocation = matchLocation;
    }
    
    public void setMatchTime(final long matchTime)
    {
        this.matchTime = matchTime;
    }

    public void clearMatchLocation()
    {
        setMatchLocation(noMatch);
    }
    
    public void clearMatchTime() {
        setMatchTime(0);
    }

    /**
     * Match time and the capture ids are left untouched.
     */
    public void reset()
    {
        setEnabled(false);
        setMatched(false);
        clearMatchLocation();
    }

    public String buildTouchScreenVKey()
    {
        // Formats the stored location as a touch key. For example, location (120,45) gives
        // [Touch(120,45)], and after clearMatchLocation the result is [Touch(-1,-1)].
        return "[Touch(" + (int) getMatchLocation().getX() + "," + (int) getMatchLocation().getY() + ")]";
    }

    public String getActualCaptureID()
    {
        return actualCaptureID;
    }

    public void setActualCaptureID(String actualCaptureID)
    {
        this.actualCaptureID = actualCaptureID;
    }

    public void setExpectedCaptureID(String captureID)
    {
        expectedCaptureID = captureID;
    }
    
    public String getExpectedCaptureID()
    {
        return expectedCaptureID;
    }
    
    public String getExtractedCaptureID()
    {
        return extractedCaptureID;
    }
    
    public void setExtractedCaptureID(String extractedCaptureID)
    {
        this.extractedCaptureID = extractedCaptureID;
    }
}
