package com.mc.common.util.concurrency;

import com.mc.net.NetSession;
import com.mc.netobjects.CaptureStatus;

/**
 * Sends progress as CaptureStatus messages on the session, mapping each segment's percent into a
 * share of the whole capture.
 */
public class CaptureProgressAdapter extends ProgressListenerAdapter
{
    /**
     * The session to use.
     */
    private final NetSession session;
    
    /**
     * The correlation ID to use.
     */
    private final int correlationID;
    
    /**
     * The number of total segments.
     */
    private final int segments;
    
    /**
     * The current segment being captured.
     */
    private int currSegment;
    
    /**
     * Creates a new progress adapter.
     * @param session The session.
     * @param correlationID The correlationID.
     * @param segments The total number of segments.
     */
    public CaptureProgressAdapter(
        NetSession session, 
        int correlationID,
        int segments)
    {
        this.session = session;
        this.correlationID = correlationID;
        this.segments = segments;
    }
    
    /**
     * Creates a new progress adapter.
     * @param session The session.
     * @param correlationID The correlationID.
     */
    public CaptureProgressAdapter(NetSession session, int correlationID)
    {
        this(session, correlationID, 1);
    }
    
    /**
     * Moves to the next segment.
     */
    public void nextSegment()
    {
        currSegment++;
        
        // This is reset so the new segment's first reports are not held back by the last segment's
        // high value.
        lastPercent = 0;
    }
    
    @Override
    public void notifyCanceled()
    {
        CaptureStatus status = new CaptureStatus();
        status.setRequestCorrelationID(correlationID);
        status.setSuccess(false);
        status.setErrorMessage("Capture canceled");
        status.send(session);
    }
    
    @Override
    public void notifyError(String message)
    {
        CaptureStatus status = new CaptureStatus();
        status.setRequestCorrelationID(correlationID);
        status.setSuccess(false);
        status.setErrorMessage(message);
        status.send(session);
    }

    /**
     * The last percent reported.
     */
    int lastPercent = 0;

    /**
     * The last segment reported.
     */
    int lastSegment = 0;
    
    /**
     * Notifies the session of capture progress.
     */
    @Override
    public void notifyProgress(int percent)
    {
        // While currSegment equals lastSegment, a report less than 10 points above the last
        // reported percent is dropped, unless it is the first report of 100.
        if (((percent != 100 || lastPercent == 100) && 
            percent < lastPercent + 10) &&
            currSegment == lastSegment)
        {
            return;
        }
        
        lastPercent = percent;
        
        // Guards the division below; with no segments, the percent is sent unscaled.
        if (segments > 0)
        {
            // For 4 segments with currSegment 2, start is 25 and max is 50, so a percent of 60
            // becomes 25 + 25 * 60 / 100 = 40. Math.min caps both at 100.
            int start = Math.min(100, (currSegment-1) * 100 / segments);
            int max = Math.min(100, currSegment * 100 / segments);
            
            percent = start + ((max - start) * percent / 100);
        }
        
        CaptureStatus status = new CaptureStatus();
        status.setRequestCorrelationID(correlationID);
        status.setSuccess(true);
        status.setPercentComplete(percent);
        
        // Progress is sent only while connected; cancel and error messages are sent without this
        // check.
        if (session.getIsConnected())
        {
            status.send(session);
        }
    }
}
