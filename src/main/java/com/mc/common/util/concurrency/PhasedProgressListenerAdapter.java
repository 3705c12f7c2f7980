/*
 * Implements every phased progress callback as an empty method, so a subclass overrides only the
 * notifications it cares about and ignores the rest.
 */
package com.mc.common.util.concurrency;

public class PhasedProgressListenerAdapter implements PhasedProgressListener
{
    @Override
    public void notifyCanceled()
    {
    }

    @Override
    public void notifyCompleted()
    {
    }

    @Override
    public void notifyError(String message)
    {
    }

    @Override
    public void notifyProgress(int percent)
    {
    }

    @Override
    public void notifyPhaseStart(String name)
    {
    }

    @Override
    public void notifyPhaseCompleted()
    {
    }
}
