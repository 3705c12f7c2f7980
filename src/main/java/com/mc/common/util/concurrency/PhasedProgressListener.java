package com.mc.common.util.concurrency;

/**
 * A progress listener with support for phases within an operation. This
 * interface allows for listeners to report progress in terms of operation
 * completeness as well as names for phases within those operations.<br>
 * <br>
 * Phases are entered using the {@link #notifyPhaseStart(String)} method and
 * exited using the {@link #notifyPhaseCompleted()} method.
 */
public interface PhasedProgressListener extends ProgressListener
{
    /**
     * Indicates that a major phase of an operation has started. This is useful
     * for reporting when a long-running operation has entered different
     * significant phases, where each phase represents an amount of work and
     * progress will be generated through the subsequent
     * {@link ProgressListener#notifyProgress(int)} callbacks.
     * 
     * @param name
     * The name of the phase that is starting.
     */
    public void notifyPhaseStart(String name);

    /**
     * Indicates that a major phase has completed.
     */
    public void notifyPhaseCompleted();
}
