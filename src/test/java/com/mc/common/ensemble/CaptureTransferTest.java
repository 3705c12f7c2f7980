package com.mc.common.ensemble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.cache.CacheManager;
import com.mc.common.download.CaptureManager;
import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.common.util.product.ProductID;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceType;

import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.access.AccessServer;
import standin.ensemble.EnsembleStandIn;

/**
 * A capture made on a device goes from the ensemble to the access server when the client asks
 * for its upload, and is downloaded from there: the ensemble stand-in started beside the access
 * stand-in (its access address set, as --access does), both on loopback.
 */
public class CaptureTransferTest
{
    /** Jumper position of device 1 in the access stand-in's store. */
    private static final int MCD = 13;

    private static EnsembleStandIn s_ensemble;
    private static AccessServer s_access;
    private static DataAccess s_dataAccess;
    private static EnsembleManager s_manager;
    private static DeviceIF s_deviceIF;

    @BeforeClass
    public static void connect() throws Exception
    {
        CacheManager.initialize(ProductID.DEVICE_ANYWHERE, Files.createTempDirectory("mc-cache").toString());
        s_ensemble = EnsembleStandIn.start("127.0.0.1", freePort());
        int accessPort = freePort();
        s_access = AccessServer.start(accessPort, "127.0.0.1", s_ensemble.getPort());
        s_ensemble.setAccess("127.0.0.1", accessPort);

        s_dataAccess = new DataAccess("127.0.0.1", accessPort, null, null, null, false);
        assertTrue(CommonServiceUtils.loadInitialData(s_dataAccess, "alex.sample@mail.example", "alex-pass", false, false, true));
        assertTrue(s_dataAccess.loadCollection(Device.class, 1));
        assertTrue(s_dataAccess.loadCollection(DeviceType.class, 1));
        s_manager = new EnsembleManager(s_dataAccess, false, null);
        s_deviceIF = s_manager.getDeviceInterface(s_dataAccess.getDevice(1));
        assertNotNull(s_deviceIF);
    }

    @AfterClass
    public static void disconnect()
    {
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

    private static int freePort() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    @Test(timeout = 60000)
    public void aCaptureSavedOnTheDeviceIsDownloadedFromAccess() throws Exception
    {
        assertTrue(s_deviceIF.lockDevice(true, false, false).getSuccess());
        String captureID = s_deviceIF.saveServerImage(1, null);
        assertNotNull(captureID);

        s_deviceIF.uploadCaptures(new String[] { captureID });

        // The upload runs on its own; until it is done the download is refused.
        CaptureManager download = CaptureManager.get(s_dataAccess, captureID, s_dataAccess.getCustomer().getID());
        byte[] downloaded = download.getCaptureData();
        for (int i = 0; i < 100 && downloaded.length == 0; i++)
        {
            Thread.sleep(50);
            download.restartDownload();
            downloaded = download.getCaptureData();
        }
        assertArrayEquals(s_ensemble.getDevice(MCD).getCapture(captureID), downloaded);
    }
}
