package com.mc.common.util.concurrency;

/**
 * Splits the progress of a root listener into a number of separate
 * operations.
 */
public class FractionedProgressListener implements ProgressListener
{
    private final ProgressListener m_rootListener;
    private final int m_totalOperations;
    private int m_currentOperationPercentage = 0;
    private int m_currentOperationNumber = 0;
    
    /**
     * Construct a new progress listener instance.
     * 
     * @param rootListener
     * The root progress listener to which all progress notifications generated
     * by this class are passed. The {@link ProgressListener#notifyCompleted()}
     * notification for this listener is passed to the root listener only when
     * {@link #notifyCompleted()} is called the specified number of times. All
     * error notifications for this listener are immediately passed through to
     * the root listener.
     * 
     * @param totalOperations
     * The total number of separate operations (the times when you want to
     * publish "complete" for a partial operation).
     * 
     * @exception IllegalArgumentException
     * Thrown if either the root listener of total operations is invalid.
     */
    public FractionedProgressListener(
        ProgressListener rootListener,
        int totalOperations)
    {
        if (rootListener == null)
        {
            throw new IllegalArgumentException("No root listener specified");
        }
        // At least one operation is required because this count is the divisor for every
        // percentage.
        if (totalOperations < 1)
        {
            throw new IllegalArgumentException(
                "Invalid number of total operations specified: " + 
                totalOperations);
        }
        
        m_rootListener = rootListener;
        m_totalOperations = totalOperations;
    }

    /**
     * If {@link #notifyCompleted()} has been called a number of times equaling
     * the total number of operations then the notification is passed to the
     * root listener, otherwise this notification represents the completion of
     * an operation and the root listener has it's {@link #notifyProgress(int)}
     * method called with a progress value representing the percentage of the
     * total operations that this listener has been notified of completing.
     */
    @Override
    public void notifyCompleted()
    {
        ++m_currentOperationNumber;
        
        // With 3 operations, the second completion reports 200 / 3 = 66, using integer division.
        m_rootListener.notifyProgress(
            (m_currentOperationNumber * 100) / m_totalOperations);

        // The root completes only on the call that reaches the total exactly.
        if (m_currentOperationNumber == m_totalOperations)
        {
            m_rootListener.notifyCompleted();
        }
    }
    
    /**
     * Invokes the root listeners {@link #notifyProgress(int)} method with a
     * value representing the total progress through all operations. This
     * value takes the current operation number multiplied by 100 then
     * added to the percentage for the current operation, then divided by
     * the total number of operations. For example, if there are two total
     * operations under this listener and only sixty percentage of the first
     * operation has been completed then the value passed is (0 + 60) / 2, or
     * 30.
     */
    @Override
    public void notifyProgress(int percent)
    {
        m_currentOperationPercentage = percent;
        
        // With 3 operations, one done and 50 percent of the second, this gives (100 + 50) / 3 =
        // 50.
        int totalPercent = 
            m_currentOperationNumber * 100 + m_currentOperationPercentage;
        m_rootListener.notifyProgress(totalPercent / m_totalOperations);
    }
    
    @Override
    public void notifyCanceled()
    {
        // Cancel and error pass straight through and do not change the operation count.
        m_rootListener.notifyCanceled();
    }
    
    @Override
    public void notifyError(String message)
    {
        m_rootListener.notifyError(message);
    }
}
