/*
 * A timer task that carries its own start delay and period for whoever schedules it, leaving run
 * to subclasses. The constructor stores both values as given, while the setters clamp them.
 */
package com.mc.common.controls.timers;

import java.util.TimerTask;

public abstract class MCTimerTask extends TimerTask
{

    public MCTimerTask(long startDelay, long period)
    {
        m_startDelay = startDelay;
        m_period = period;
    }

    public long getStartDelay()
    {
        return m_startDelay;
    }

    public long getPeriod()
    {
        return m_period;
    }

    public void setStartDelay(long startDelay)
    {
        // Negative delays become 0.
        m_startDelay = Math.max(0L, startDelay);
    }

    public void setPeriod(long period)
    {
        // The period is kept at 1 or more.
        m_period = Math.max(1L, period);
    }

    private long m_startDelay;
    private long m_period;
}
