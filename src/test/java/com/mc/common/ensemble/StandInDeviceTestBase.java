/*
 * Starts a local ensemble server and access server on loopback and free ports, logs one user in
 * and opens a device interface to device 1, all held in static fields that subclasses share. A
 * subclass calls connect, or startStandIns and login itself, from its @BeforeClass. disconnect
 * runs after the class and closes whatever was opened, skipping fields that are still null when
 * setup failed part way. lock and unlock wrap the device interface and assert the outcome.
 */
package com.mc.common.ensemble;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.Config;
import com.mc.common.cache.CacheManager;
import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.common.util.product.ProductID;
import com.mc.netobjects.LockDeviceResponse;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceType;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.AfterClass;

import standin.access.AccessServer;
import standin.ensemble.EnsembleStandIn;

/**
 * The access and ensemble stand-ins of stubs/ on loopback and free ports, and Alex's interface to
 * device 1, for the device tests of this package. Each test class runs in its own JVM.
 */
public abstract class StandInDeviceTestBase
{
    /** Jumper position of device 1 in the access stand-in's store. */
    static final int MCD = 13;

    static EnsembleStandIn s_ensemble;
    static AccessServer s_access;
    static DataAccess s_dataAccess;
    static EnsembleManager s_manager;
    static DeviceIF s_deviceIF;

    /** Starts both stand-ins (the access one with the given options) and returns the access port. */
    static int startStandIns(Properties options) throws Exception
    {
        // The cache manager is initialised into a new temporary directory before any server or
        // data access is created.
        CacheManager.initialize(ProductID.DEVICE_ANYWHERE, Files.createTempDirectory("mc-cache").toString());
        s_ensemble = EnsembleStandIn.start("127.0.0.1", freePort());
        int accessPort = freePort();
        // The ensemble starts first because the access server is given its port.
        s_access = AccessServer.start(accessPort, "127.0.0.1", s_ensemble.getPort(), options);
        return accessPort;
    }

    /**
     * Starts both stand-ins and connects Alex to device 1; with adbTunnel, the ADB tunnel's local
     * port (read when the ADB tunnel client loads) is set to a free one. Returns the access port.
     */
    static int connect(boolean adbTunnel) throws Exception
    {
        int accessPort = startStandIns(new Properties());
        if (adbTunnel)
            Config.put("tunnel.adbListenPort", String.valueOf(freePort()));
        s_dataAccess = login(accessPort, "alex.sample@mail.example", "alex-pass");
        s_manager = new EnsembleManager(s_dataAccess, false, null);
        // Device 1 is looked up in the just-loaded Device collection; a null interface fails setup
        // here rather than inside a test.
        s_deviceIF = s_manager.getDeviceInterface(s_dataAccess.getDevice(1));
        assertNotNull(s_deviceIF);
        return accessPort;
    }

    static DataAccess login(int accessPort, String email, String password)
    {
        DataAccess dataAccess = new DataAccess("127.0.0.1", accessPort, null, null, null, false);
        // Login and both collection loads are asserted, so a failed step stops setup at once.
        assertTrue(CommonServiceUtils.loadInitialData(dataAccess, email, password, false, false, true));
        assertTrue(dataAccess.loadCollection(Device.class, 1));
        assertTrue(dataAccess.loadCollection(DeviceType.class, 1));
        return dataAccess;
    }

    @AfterClass
    public static void disconnect()
    {
        // Closed in reverse order of opening: the device link, the manager, the data access, then
        // the access server and last the ensemble it connects to.
        if (s_deviceIF != null)
            s_deviceIF.disconnectFromDevice();
        if (s_manager != null)
            s_manager.shutdown();
        if (s_dataAccess != null)
            s_dataAccess.shutdownImmediate();
        if (s_access != null)
            s_access.stop();
        if (s_ensemble != null)
            s_ensemble.shutdown();
    }

    static int freePort() throws Exception
    {
        // Binding port 0 lets the OS pick a free port; try-with-resources closes the socket before
        // the number is returned.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    static void lock()
    {
        LockDeviceResponse response = s_deviceIF.lockDevice(true, false, false);
        assertNotNull("lock answered", response);
        // A lock that answers but reports no success also fails the test.
        assertTrue(response.getSuccess());
    }

    static void unlock() throws InterruptedException
    {
        s_deviceIF.unlockDevice(true, false, false, false, false);
        // Polls up to 5 s (100 × 50 ms) for getIsLockedPrimary to turn false after the unlock
        // request.
        for (int i = 0; i < 100 && s_deviceIF.getIsLockedPrimary(); i++)
            Thread.sleep(50);
        assertFalse(s_deviceIF.getIsLockedPrimary());
    }
}
