/*
 * Controls one device's log over that device's connection and keeps the lines the device sends.
 * The public methods send a DeviceLogControl with code 1, 2 or 3 through sendControl.
 * netMessageCompleteEvent, registered as a listener in the constructor, collects incoming
 * DeviceLog lines. The list of lines is shared between that callback and callers of clearLogs and
 * getLogMessages, so every access locks on it.
 */
package com.mc.common.util.tunnel.deviceLog;

import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.common.ensemble.EnsembleAddress;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.DeviceLog;
import com.mc.netobjects.DeviceLogControl;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of one device, over that device's ensemble connection: turns the device's logging on or
 * off, or clears it (DeviceLogControl), and keeps the log lines that the device sends while it is
 * on (DeviceLog).
 */
public class DeviceLogSupport implements INetMessageEvent
{
    /** Values of DeviceLogControl's OneToEnableLogsTwoToDisableThreeToClear. */
    private static final int ENABLE_LOGS = 1;
    private static final int DISABLE_LOGS = 2;
    private static final int CLEAR_LOGS = 3;

    private final EnsembleAddress m_address;
    private final DeviceIF m_deviceIF;
    /**
     * Guarded by its own monitor, because netMessageCompleteEvent adds to it on the thread that
     * delivers messages.
     */
    private final List<String> m_logMessages = new ArrayList<String>();

    /**
     * @param address the device's connection address, where its log comes from
     * @param deviceIF the device; its connection carries the messages both ways
     */
    public DeviceLogSupport(EnsembleAddress address, DeviceIF deviceIF)
    {
        m_address = address;
        m_deviceIF = deviceIF;
        // Registration happens after the fields are set, so a message that arrives before the
        // constructor returns still finds m_deviceIF and the list in place.
        m_deviceIF.addMessageListener(this);
    }

    public void enableLogs()
    {
        sendControl(ENABLE_LOGS);
    }

    public void disableLogs()
    {
        sendControl(DISABLE_LOGS);
    }

    /**
     * Clears the log on the device and the lines kept here.
     */
    public void clearLogs()
    {
        // The clear request goes to the device first, then the lines kept here are dropped under
        // the list lock.
        sendControl(CLEAR_LOGS);
        synchronized (m_logMessages)
        {
            m_logMessages.clear();
        }
    }

    /**
     * @return a copy of the log lines received so far, oldest first
     */
    public List<String> getLogMessages()
    {
        synchronized (m_logMessages)
        {
            // Copying under the lock lets the caller iterate the result while new lines keep
            // arriving.
            return new ArrayList<String>(m_logMessages);
        }
    }

    private void sendControl(int value)
    {
        // m_address appears only here, to name the device in the debug log.
        Log.debug1("DeviceLogSupport", "Device log control " + value + " to " + m_address.getName());
        DeviceLogControl control = new DeviceLogControl();
        control.setOneToEnableLogsTwoToDisableThreeToClear(value);
        control.send(m_deviceIF);
    }

    @Override
    public void netMessageCompleteEvent(NetSession connection, NetMessage message)
    {
        // Every message completed on the device's connection is delivered here. Those that give no
        // DeviceLog, or a DeviceLog without a log message, are ignored.
        DeviceLog deviceLog = DeviceLog.factory(message);
        if (deviceLog != null && deviceLog.getLogMessage() != null)
        {
            synchronized (m_logMessages)
            {
                // Lines are appended in arrival order, which keeps the list oldest first.
                m_logMessages.add(deviceLog.getLogMessage().getMessage());
            }
        }
    }
}
