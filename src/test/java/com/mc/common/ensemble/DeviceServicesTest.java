/*
 * Two users of one customer log in to the same access service, each with their own DataAccess and
 * EnsembleManager, and reach device 1 through separate DeviceIF objects (s_alex and s_sam).
 * Against these, the tests exercise the device queue, lock revoke, lock visibility, SIM slots,
 * device status, marked scripts, on-device commands, the device log and the web API's status. The
 * static interfaces carry lock state from one test to the next, so tests begin with lock or unlock
 * to fix who holds the device. Lock hand-overs and pushed events arrive asynchronously, so results
 * are checked through await, which polls a condition. Every interface made is recorded in
 * s_deviceIFs so disconnectUsers can close it.
 */
package com.mc.common.ensemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.event.callback.IDeviceUIEvent;
import com.mc.common.event.callback.ISimcardStatusEvent;
import com.mc.common.util.tunnel.deviceLog.DeviceLogSupport;
import com.mc.netobjects.DeviceDataUpdate;
import com.mc.netobjects.DeviceQueueUser;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.LockDeviceResponse;
import com.mc.netobjects.OnDeviceCommandResponseMsg;
import com.mc.netobjects.SendDeviceUpdate;
import com.mc.netobjects.ServerToken;
import com.mc.netobjects.SimCardResponse;
import com.mc.netobjects.SimCardStatus;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.ensemble.StandInDevice;

/**
 * The ensemble's device services (queue, revoke, SIM cards, status, marked scripts, on-device
 * commands, device log, web API) as two users of one customer reach them through their own
 * EnsembleManager and DeviceIF, against the access and ensemble stand-ins of stubs/ on loopback,
 * the ensemble reporting its devices' status to the access stand-in (as --access does).
 */
public class DeviceServicesTest extends StandInDeviceTestBase
{
    private static DataAccess s_alexData;
    private static DataAccess s_samData;
    private static EnsembleManager s_alexManager;
    private static EnsembleManager s_samManager;
    /** Each user's interface to device 1. */
    private static DeviceIF s_alex;
    private static DeviceIF s_sam;
    /**
     * The second user's ID, used to check queue entries, new owners and status reports.
     */
    private static int s_samID;
    /**
     * Holds every interface handed out, including ones dropped by deviceIF's retry, so each is
     * disconnected at the end.
     */
    private static final List<DeviceIF> s_deviceIFs = new ArrayList<DeviceIF>();

    @BeforeClass
    public static void connect() throws Exception
    {
        // Picks a free port for the web API, passes it to the ensemble as an option and starts the
        // API on it. The ensemble is then pointed at the access service's loopback port, so it
        // reports device status there.
        int webPort = freePort();
        Properties options = new Properties();
        options.setProperty("ensemble-web-port", String.valueOf(webPort));
        int accessPort = startStandIns(options);
        s_ensemble.startWebApi(webPort);
        s_ensemble.setAccess("127.0.0.1", accessPort);

        s_alexData = login(accessPort, "alex.sample@mail.example", "alex-pass");
        s_samData = login(accessPort, "sam.tester@mail.example", "sam-pass");
        s_samID = s_samData.getMuser().getID();
        s_alexManager = new EnsembleManager(s_alexData, false, null);
        s_samManager = new EnsembleManager(s_samData, false, null);
        // The first user's interface is taken out of the managers' share, so the second manager
        // builds its own rather than reusing it.
        s_alex = ownDeviceIF(s_alexManager, s_alexData.getDevice(1));
        s_sam = deviceIF(s_samManager, s_samData.getDevice(1));
    }

    /**
     * If the shared interface belongs to the other user's DataAccess, it is removed from this
     * manager and the request is repeated until the interface carries this device's own
     * DataAccess. Each attempt is recorded for disconnection, including the dropped ones.
     */
    private static DeviceIF deviceIF(EnsembleManager manager, Device device)
    {
        DeviceIF deviceIF = manager.getDeviceInterface(device);
        assertNotNull(deviceIF);
        s_deviceIFs.add(deviceIF);
        // A status reaching the other user's manager first makes the shared interface that user's.
        if (deviceIF.getDataAccess() != device.getDataAccess())
        {
            manager.removeDevice(deviceIF);
            return deviceIF(manager, device);
        }
        return deviceIF;
    }

    /**
     * The managers of one process share their interfaces by device, so this one is taken out of
     * that share for the other user's manager to make its own.
     */
    private static DeviceIF ownDeviceIF(EnsembleManager manager, Device device)
    {
        // Removing the interface from the share only affects later lookups; the caller keeps using
        // the returned interface.
        DeviceIF deviceIF = deviceIF(manager, device);
        manager.removeDevice(deviceIF);
        return deviceIF;
    }

    /** Runs before the base class's disconnect, which stops the stand-ins. */
    @AfterClass
    public static void disconnectUsers()
    {
        // Interfaces are disconnected first, then managers, then data access. The null checks
        // cover a setup that failed partway.
        for (DeviceIF deviceIF : s_deviceIFs)
            deviceIF.disconnectFromDevice();
        for (EnsembleManager manager : new EnsembleManager[] { s_alexManager, s_samManager })
        {
            if (manager != null)
                manager.shutdown();
        }
        for (DataAccess dataAccess : new DataAccess[] { s_alexData, s_samData })
        {
            if (dataAccess != null)
                dataAccess.shutdownImmediate();
        }
    }

    private static void lock(DeviceIF deviceIF)
    {
        LockDeviceResponse response = deviceIF.lockDevice(true, false, false);
        assertNotNull("lock answered", response);
        // The response's reason becomes the failure message when the lock is refused.
        assertTrue(response.getReason(), response.getSuccess());
    }

    private static void unlock(DeviceIF deviceIF) throws InterruptedException
    {
        deviceIF.unlockDevice(true, false, false, false, false);
        // The unlock is confirmed asynchronously, so this waits until the primary lock is seen as
        // released.
        await(() -> !deviceIF.getIsLockedPrimary());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException
    {
        // Polls every 50 ms, at most 100 times (about five seconds), then asserts once more so a
        // timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aUserWaitingInTheQueueGetsTheDeviceWhenItsHolderUnlocks() throws Exception
    {
        // While s_alex holds the device, the enqueue succeeds, and the holder sees exactly one
        // waiting entry carrying the second user's ID.
        lock(s_alex);
        assertTrue(s_sam.deviceEnqueueRequest(0, 0, 0, ""));
        DeviceQueueUser[] queue = s_alex.getDeviceQueue();
        assertEquals(1, queue.length);
        assertEquals(s_samID, queue[0].getUserID());

        unlock(s_alex);

        // Unlocking hands the device to the waiting user, who stops waiting and leaves the queue
        // empty. The final unlock frees the device for the next test.
        await(s_sam::getIsLockedPrimary);
        assertFalse(s_sam.getWaitingForQueue());
        assertEquals(0, s_alex.getDeviceQueue().length);
        unlock(s_sam);
    }

    @Test
    public void noOneWaitsForAFreeDeviceNorAfterLeavingTheQueue() throws Exception
    {
        // With the device free, enqueueing returns false.
        unlock(s_alex);
        assertFalse("free device: nothing to wait for", s_sam.deviceEnqueueRequest(0, 0, 0, ""));

        lock(s_alex);
        // A user who enqueues and then unqueues is no longer waiting, so the later unlock must not
        // pass the device to them.
        assertTrue(s_sam.deviceEnqueueRequest(0, 0, 0, ""));
        s_sam.deviceUnqueueRequest();
        assertFalse(s_sam.getWaitingForQueue());
        assertEquals(0, s_alex.getDeviceQueue().length);
        unlock(s_alex);
        // A round trip after the unlock: a hand-over would have reached Sam before its answer.
        assertTrue(s_sam.getLatestDeviceUpdate().getIsAvailable());
        assertFalse(s_sam.getIsLockedPrimary());
    }

    @Test
    public void aRevokedLockGoesToTheNewOwnerAndItsHolderIsTold() throws Exception
    {
        AtomicReference<String> reason = new AtomicReference<String>();
        // A dynamic proxy stands in for the whole callback interface. It records only
        // eventDeviceLockRevoked's second argument as the reason, and answers every other method
        // with false when it returns boolean and null otherwise.
        s_alexManager.setDeviceUICallback((IDeviceUIEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { IDeviceUIEvent.class }, (proxy, method, args) -> {
                if (method.getName().equals("eventDeviceLockRevoked"))
                    reason.set((String) args[1]);
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }));
        try
        {
            lock(s_alex);

            // Revokes with a reason, naming the second user as the new owner and passing no
            // tokens. The returned update must already show that owner.
            DeviceUpdate update = s_sam.revokeLock("Needed for a demo", s_samID, Collections.<ServerToken>emptyList());

            assertEquals(s_samID, update.getOwnerUserID());
            await(() -> "Needed for a demo".equals(reason.get()));
            assertFalse(s_alex.getIsLockedPrimary());
            await(s_sam::getIsLockedPrimary);
            unlock(s_sam);
        }
        finally
        {
            // The callback is cleared in finally so later tests do not record revokes.
            s_alexManager.setDeviceUICallback(null);
        }
    }

    @Test
    public void aRevokeForAUserWithoutASessionOnTheDeviceIsRefused() throws Exception
    {
        lock(s_alex);
        int alexID = s_alexData.getMuser().getID();

        // User 3 has no session on the device, so ownership stays with the first user, both in the
        // answer and in the holder's latest update.
        DeviceUpdate update = s_sam.revokeLock("Nobody takes it", 3, Collections.<ServerToken>emptyList());

        assertEquals(alexID, update.getOwnerUserID());
        assertEquals(alexID, s_alex.getLatestDeviceUpdate().getOwnerUserID());
        assertTrue(s_alex.getIsLockedPrimary());
        unlock(s_alex);
    }

    @Test
    public void aLockReachesTheOtherUsersListenersWithTheOwnerAndTheHolderStillSeesItAcquired() throws Exception
    {
        List<DeviceUpdate> alexSees = new CopyOnWriteArrayList<DeviceUpdate>();
        // Keeps only updates for MCD, so traffic about other devices does not count.
        DeviceUpdateListener listener = new DeviceUpdateListener()
        {
            @Override
            public void deviceUpdateRecieved(int mcd, DeviceUpdate deviceUpdate)
            {
                if (mcd == MCD)
                    alexSees.add(deviceUpdate);
            }

            @Override
            public void deviceDataUpdateRecieved(int mcd, DeviceDataUpdate deviceDataUpdate)
            {
            }
        };
        s_alexManager.addDeviceUpdateListener(listener);
        try
        {
            unlock(s_alex);
            lock(s_sam);

            // Waits until the newest update seen by s_alex names the second user as owner, then
            // checks the owner's display name in it.
            await(() -> !alexSees.isEmpty() && alexSees.get(alexSees.size() - 1).getOwnerUserID() == s_samID);
            assertEquals("Sam Tester", alexSees.get(alexSees.size() - 1).getOwnerDisplay());
            await(() -> "acquired by Sam Tester".equals(s_sam.getBareDeviceStatus()));

            // A later status, asked by Alex, goes to every client and leaves Sam's view as it is.
            int seen = alexSees.size();
            // The status request goes out over s_alexData's network. The wait confirms that the
            // new status reached s_alex's listener before the second user's view is checked again.
            new SendDeviceUpdate().send(s_alexData.getDataNetwork());
            await(() -> alexSees.size() > seen);
            assertEquals("acquired by Sam Tester", s_sam.getBareDeviceStatus());
        }
        finally
        {
            s_alexManager.removeDeviceUpdateListener(listener);
            unlock(s_sam);
        }
    }

    @Test
    public void aConnectedSimCardShowsInTheNextStatusAndAMissingSlotIsRefused()
    {
        lock(s_alex);
        SimCardStatus[] slots = s_alex.getSimCardsStatusSync();
        // The device has three SIM slots.
        assertEquals(3, slots.length);

        SimCardResponse connected = s_alex.lockSimcardSync(2);
        assertTrue(connected.getIsConnected());
        assertEquals(2, connected.getSimPosition());
        // Slot position 2 is array index 1, which must now show the device as its locker and no
        // longer be available.
        slots = s_alex.getSimCardsStatusSync();
        assertEquals(MCD, slots[1].getLockedByDevice());
        assertFalse(slots[1].getSimAvailable());
        assertTrue(s_alex.isSimConnected());

        // Position 9 does not exist, so the action is not completed; the reason names the slot,
        // and the card connected earlier stays at position 2.
        SimCardResponse refused = s_alex.lockSimcardSync(9);
        assertEquals(0, refused.getActionCompleted());
        assertTrue(refused.getReason(), refused.getReason().contains("No SIM slot 9"));
        assertEquals("the connected card stays", 2, refused.getSimPosition());
    }

    @Test
    public void aPushedSimResponseReachesTheListenersAndTheConnectedPosition() throws Exception
    {
        lock(s_alex);
        // Starts at -1 so that no earlier state can satisfy the wait for position 1.
        AtomicInteger pushed = new AtomicInteger(-1);
        ISimcardStatusEvent listener = (device, position, connected, message) -> pushed.set(position);
        s_alex.addSimListener(listener);
        try
        {
            // The asynchronous lock returns before the answer. Its pushed response reaches the
            // listener and updates the connected position.
            s_alex.lockSimcard(1);

            await(() -> pushed.get() == 1);
            assertEquals(1, s_alex.getSimcardConnectedPosition());
        }
        finally
        {
            s_alex.removeSimListener(listener);
        }
    }

    @Test
    public void theLatestDeviceUpdateShowsTheLockHolder() throws Exception
    {
        lock(s_alex);
        // While locked, the device is online but not available, and its owner is the first user.
        // After the unlock it is available with owner 0.
        DeviceUpdate locked = s_alex.getLatestDeviceUpdate();
        assertTrue(locked.getIsOnline());
        assertFalse(locked.getIsAvailable());
        assertEquals(s_alexData.getMuser().getID(), locked.getOwnerUserID());

        unlock(s_alex);
        DeviceUpdate free = s_alex.getLatestDeviceUpdate();
        assertTrue(free.getIsAvailable());
        assertEquals(0, free.getOwnerUserID());
    }

    @Test
    public void aStartedMarkedScriptRunsThenSucceedsAndADiscardedOneIsGone() throws Exception
    {
        lock(s_alex);
        // Script 1 is available; it is started with the device's serial, runs, and ends
        // successful.
        assertTrue(s_alex.checkMarkedScriptAvailable(1));
        s_alex.startMarkedScript(1, "SN" + MCD);
        assertTrue(s_alex.checkMarkedScriptRunning(1));
        await(() -> !s_alex.checkMarkedScriptRunning(1));
        assertTrue(s_alex.checkMarkedScriptSuccess(1));

        // A discarded script is no longer available, and starting it afterwards neither runs it
        // nor records success.
        s_alex.discardMarkedScript(2);
        assertFalse(s_alex.checkMarkedScriptAvailable(2));
        s_alex.startMarkedScript(2, "SN" + MCD);
        assertFalse(s_alex.checkMarkedScriptRunning(2));
        assertFalse(s_alex.checkMarkedScriptSuccess(2));
    }

    @Test
    public void anOnDeviceCommandIsAnsweredFromTheDevicesState()
    {
        lock(s_alex);
        // The serial returned by getprop is "SN" followed by MCD, the same string used to start
        // marked scripts, followed by a newline.
        OnDeviceCommandResponseMsg serial = s_alex.executeAdbCommand("shell", new String[] { "getprop", "ro.serialno" });
        assertTrue(serial.getsuccess());
        assertEquals("SN" + MCD + "\n", text(serial.getOnDeviceCommandResponseNetObj().getresult()));
        OnDeviceCommandResponseMsg size = s_alex.executeAdbCommand("shell", new String[] { "wm size" });
        assertEquals("Physical size: 320x480\n", text(size.getOnDeviceCommandResponseNetObj().getresult()));

        // An unknown command still reports success; the shell's "not found" text arrives in the
        // exception field rather than the result.
        OnDeviceCommandResponseMsg unknown = s_alex.executeAdbCommand("shell", new String[] { "frobnicate", "-x" });
        assertTrue(unknown.getsuccess());
        assertEquals("/system/bin/sh: frobnicate: not found\n", text(unknown.getOnDeviceCommandResponseNetObj().getexception()));
    }

    private static String text(byte[] bytes)
    {
        // A missing array yields null, so the assertEquals above reports a mismatch instead of
        // throwing.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    public void deviceLogLinesArriveWhileLoggingIsOnAndStopAfter() throws Exception
    {
        lock(s_alex);
        StandInDevice device = s_ensemble.getDevice(MCD);
        DeviceLogSupport log = s_alex.getLogSupport();
        // Clearing first ensures the "Key Select" line found below comes from this test's key.
        log.clearLogs();
        log.enableLogs();

        s_alex.getKeyManager().sendKeyboardDownAndUp("Select");
        await(() -> log.getLogMessages().stream().anyMatch(line -> line.contains("Key Select")));

        // Records the line count and the device's key count after disabling. The next key is
        // confirmed by the device's received-key list, so the line count can be compared once it
        // has been handled.
        log.disableLogs();
        int lines = log.getLogMessages().size();
        int keys = device.getReceivedKeys().size();
        s_alex.getKeyManager().sendKeyboardDownAndUp("Select");
        await(() -> device.getReceivedKeys().size() > keys);
        // A round trip after the key: a line for it would have come before the answer.
        s_alex.getLatestDeviceUpdate();
        assertEquals(lines, log.getLogMessages().size());
    }

    @Test
    public void theWebApiGivesTheStatusOfADeviceTheEnsembleHasAndNoneOfAnUnknownOne() throws Exception
    {
        // Loaded after the managers have the access server's statuses, so Alex's new interface to
        // device 2 has no status yet; and no client has logged in to device 2.
        assertTrue(s_alexData.loadCollection(Device.class, 2));
        assertTrue(s_samData.loadCollection(Device.class, 2));
        // A separate interface for device 2, so the second manager's lookup below builds its own.
        DeviceIF alexPixel = ownDeviceIF(s_alexManager, s_alexData.getDevice(2));
        // Device 2 has no status yet at this point, so the request leaves it reported offline.
        alexPixel.requestDeviceStatusUsingWebAPI(true);
        assertFalse("unknown to the ensemble: no status", alexPixel.getDeviceOnline());

        DeviceIF samPixel = deviceIF(s_samManager, s_samData.getDevice(2));
        // Once the second user locks device 2, a web-API request from the first user's interface
        // reports it online, unavailable and owned by the second user. The finally block unlocks
        // it again.
        lock(samPixel);
        try
        {
            alexPixel.requestDeviceStatusUsingWebAPI(true);
            assertTrue(alexPixel.waitForDeviceStatus(5));
            assertTrue(alexPixel.getDeviceOnline());
            assertFalse(alexPixel.getDeviceAvailable());
            assertEquals(s_samID, alexPixel.getDeviceOwnerUserID());
        }
        finally
        {
            unlock(samPixel);
        }
    }
}
