/*
 * Checks that a capture saved on a device reaches the client only after uploadCaptures sends it to
 * the access server. The class setup connects through StandInDeviceTestBase and gives the ensemble
 * the access server's address. The test locks the device, saves a capture and shows that its
 * download fails. Then it uploads, polls until the download returns bytes and compares them with
 * the capture the device holds.
 */
package com.mc.common.ensemble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.download.CaptureManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A capture made on a device goes from the ensemble to the access server when the client asks
 * for its upload, and is downloaded from there: the ensemble stand-in started beside the access
 * stand-in (its access address set, as --access does), both on loopback.
 */
public class CaptureTransferTest extends StandInDeviceTestBase
{
    @BeforeClass
    public static void connect() throws Exception
    {
        // connect(false) returns the access server's port, which the ensemble needs in order to
        // send uploads there.
        int accessPort = connect(false);
        s_ensemble.setAccess("127.0.0.1", accessPort);
    }

    @Test(timeout = 60000)
    public void aCaptureSavedOnTheDeviceIsDownloadedFromAccess() throws Exception
    {
        // The capture is saved through the device lock, so the lock must succeed first.
        assertTrue(s_deviceIF.lockDevice(true, false, false).getSuccess());
        String captureID = s_deviceIF.saveServerImage(1, null);
        assertNotNull(captureID);

        // Before the upload the access server refuses the download: no file comes back.
        CaptureManager download = CaptureManager.get(s_dataAccess, captureID, s_dataAccess.getCustomer().getID());
        assertNull(download.getCaptureFile());

        s_deviceIF.uploadCaptures(new String[] { captureID });

        // The upload runs on its own; until it is done the download is refused.
        byte[] downloaded = download.getCaptureData();
        // Polls up to 100 times, 50 ms apart, which gives about 5 seconds; each try restarts the
        // download before reading the data again.
        for (int i = 0; i < 100 && downloaded.length == 0; i++)
        {
            Thread.sleep(50);
            download.restartDownload();
            downloaded = download.getCaptureData();
        }
        assertArrayEquals(s_ensemble.getDevice(MCD).getCapture(captureID), downloaded);
    }
}
