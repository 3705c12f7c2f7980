/*
 * Gives empty bodies for all four progress callbacks, so subclasses such as CaptureProgressAdapter
 * override only the ones they handle.
 */
package com.mc.common.util.concurrency;

/**
 * An adapter implementation for a progress listener.
 */
public class ProgressListenerAdapter implements ProgressListener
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
}
