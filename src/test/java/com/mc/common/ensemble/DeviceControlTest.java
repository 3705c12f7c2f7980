/*
 * Tests device control through the ensemble using the StandInDevice that records what the client
 * sends: locking, key and touch input, screen frames, captures, saving video to a zip file and
 * tunnels. All tests share one connection made in the class setup, and the tests can run in any
 * order. For that reason most begin with lock, and they count what the device received before
 * acting instead of assuming an empty history. The await helper polls the device's received lists,
 * because messages arrive on other threads.
 */
package com.mc.common.ensemble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.util.concurrency.ProgressListenerAdapter;
import com.mc.common.util.tunnel.TunnelInitInfo;
import com.mc.netobjects.HardwareControl;
import com.mc.netobjects.KeyData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.ensemble.StandInDevice;

/**
 * Device control through an ensemble: the device comes from the access stand-in's data model and
 * points at the ensemble stand-in of stubs/, both on loopback.
 */
public class DeviceControlTest extends StandInDeviceTestBase
{
    @BeforeClass
    public static void connect() throws Exception
    {
        connect(true);
    }

    /**
     * Fetches the list again every 50 ms, at most 100 times or about 5 seconds, until it holds
     * count items, and then requires exactly count.
     */
    private static <T> List<T> await(Supplier<List<T>> received, int count) throws InterruptedException
    {
        List<T> list = received.get();
        for (int i = 0; i < 100 && list.size() < count; i++, Thread.sleep(50))
            list = received.get();
        assertEquals(count, list.size());
        return list;
    }

    @Test
    public void connectsToTheDeviceAndLocksIt() throws Exception
    {
        // Unlocking first means the lock below is a new one, which is what makes the client send
        // its hardware state.
        unlock();
        StandInDevice device = s_ensemble.getDevice(MCD);
        // Only messages received after this count belong to this test.
        int controls = device.getReceivedHardwareControls().size();

        lock();

        assertTrue(s_deviceIF.getIsConnected());
        assertTrue(s_deviceIF.getIsLockedPrimary());
        assertTrue(device.isLockedPrimary());
        // On gaining the lock the client pushes its default hardware state to the device.
        HardwareControl control = await(device::getReceivedHardwareControls, controls + 1).get(controls);
        assertTrue(control.getEnableBattery());

        unlock();
        assertFalse(device.isLockedPrimary());
    }

    @Test
    public void keysAndATouchReachTheDevice() throws Exception
    {
        lock();
        StandInDevice device = s_ensemble.getDevice(MCD);
        int before = device.getReceivedKeys().size();

        KeyGeneric keys = s_deviceIF.getKeyManager();
        keys.sendKeyboardDown("Select", 150, 40);
        keys.sendKeyboardUp("Select", 120, 30);
        keys.sendRTouchDown(12, 34, false, 250, 60);

        // Three calls give five messages: the key down, the key up and three from the touch.
        List<KeyData> received = await(device::getReceivedKeys, before + 5);
        KeyData down = received.get(before);
        assertEquals("Select", down.getVKeyCode());
        assertTrue(down.getIsDownOnly());
        assertEquals(150, down.getHoldTime());
        assertEquals(40, down.getDelayTime());
        KeyData up = received.get(before + 1);
        assertTrue(up.getIsUpOnly());
        assertEquals(120, up.getHoldTime());
        assertEquals(30, up.getDelayTime());

        // A hardware-platform touch: down at the point, a click with the hold and delay, release.
        KeyData touch = received.get(before + 2);
        assertTrue(touch.getIsTouchScreen());
        assertEquals(KeyGeneric.GENERIC_TOUCH, touch.getVKeyCode());
        assertEquals(12, touch.getTouchX());
        assertEquals(34, touch.getTouchY());
        KeyData click = received.get(before + 3);
        assertEquals("TouchClick", click.getVKeyCode());
        assertEquals(250, click.getHoldTime());
        assertEquals(60, click.getDelayTime());
        // The fifth message is the touch release, still at the touched y of 34.
        assertEquals(34, received.get(before + 4).getTouchY());
    }

    @Test
    public void aScreenFrameArrivesAsAnImageOfTheDevicesSize() throws Exception
    {
        StandInDevice device = s_ensemble.getDevice(MCD);
        int frameID = s_deviceIF.getVideoFrameID();
        assertTrue(frameID > 0);

        FrameData frame = new FrameFetcher(s_deviceIF).retrieveVideoFrame(frameID, true);

        assertNotNull(frame);
        ImageWrapper image = frame.getImage();
        assertEquals(frameID, image.getFrameIndex());
        assertEquals(device.getScreenWidth(), image.getWidth());
        assertEquals(device.getScreenHeight(), image.getHeight());
        // The pixels are the frame the device drew (JPEG, so close, not equal).
        int drawn = device.drawFrame(frameID).getRGB(device.getScreenWidth() - 2, device.getScreenHeight() - 2);
        int shown = image.getBufferedImage().getRGB(device.getScreenWidth() - 2, device.getScreenHeight() - 2);
        for (int shift = 0; shift <= 16; shift += 8)
            assertEquals(((drawn >> shift) & 0xff), ((shown >> shift) & 0xff), 12);
    }

    @Test
    public void anImageCaptureWithNoFrameSavesTheNewestFrame() throws Exception
    {
        lock();
        StandInDevice device = s_ensemble.getDevice(MCD);
        // A newest frame whose background differs from the first frame's (it repeats every five).
        int frames = device.getCurrentFrameIndex() + ((device.getCurrentFrameIndex() + 1) % 5 == 1 ? 2 : 1);
        while (device.getCurrentFrameIndex() < frames)
        {
            s_deviceIF.getKeyManager().sendKeyboardDownAndUp("Select");
            // After each key press the loop waits up to about 5 seconds for the frame index to
            // move before pressing again.
            for (int i = 0, before = device.getCurrentFrameIndex(); i < 100 && device.getCurrentFrameIndex() == before; i++)
                Thread.sleep(50);
        }

        BufferedImage saved = ImageIO.read(new ByteArrayInputStream(device.getCapture(s_deviceIF.saveServerImage())));

        // Each frame has its own background (JPEG, so close, not equal).
        assertEquals(device.drawFrame(frames).getRGB(2, 2) & 0xff, saved.getRGB(2, 2) & 0xff, 12);
    }

    @Test
    public void aServerCaptureIsSavedToAFile() throws Exception
    {
        lock();
        StandInDevice device = s_ensemble.getDevice(MCD);
        s_deviceIF.getKeyManager().sendKeyboardDownAndUp("Select");
        // Waits until at least two frames exist, so the saved video holds more than one frame.
        for (int i = 0; i < 100 && device.getCurrentFrameIndex() < 2; i++)
            Thread.sleep(50);
        int frames = device.getCurrentFrameIndex();
        final AtomicReference<String> outcome = new AtomicReference<String>("none");

        // The listener records how the save ended; "none" remains if no notification arrives.
        File file = s_deviceIF.saveVideoToFile(1, frames, null, new ProgressListenerAdapter()
        {
            @Override
            public void notifyCompleted()
            {
                outcome.set("completed");
            }

            @Override
            public void notifyCanceled()
            {
                outcome.set("canceled");
            }

            @Override
            public void notifyError(String message)
            {
                outcome.set("error " + message);
            }
        });

        assertNotNull(file);
        assertEquals("completed", outcome.get());
        try (ZipFile zip = new ZipFile(file))
        {
            // The zip must hold one entry per frame from 1 to frames, and the first entry must
            // decode to an image of the device's width.
            assertEquals(frames, zip.size());
            ZipEntry first = zip.entries().nextElement();
            try (InputStream in = zip.getInputStream(first))
            {
                BufferedImage image = ImageIO.read(in);
                assertEquals(device.getScreenWidth(), image.getWidth());
            }
        }
        finally
        {
            file.delete();
        }
    }

    @Test
    public void aTunnelCarriesBytesBothWays() throws Exception
    {
        lock();
        assertTrue(s_deviceIF.initTunneling(TunnelInitInfo.Type.FTP, null));
        try
        {
            String url = s_deviceIF.getTunnelConnectionUrl();
            // The tunnel URL ends in ":port", so the number after the last colon is the local port
            // to connect to.
            int port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
            byte[] sent = "USER anonymous\r\n".getBytes("US-ASCII");
            try (Socket socket = new Socket("127.0.0.1", port))
            {
                // The read timeout makes a missing reply fail the test within 10 seconds instead
                // of blocking.
                socket.setSoTimeout(10000);
                OutputStream out = socket.getOutputStream();
                out.write(sent);
                out.flush();
                byte[] back = new byte[sent.length];
                InputStream in = socket.getInputStream();
                // read can return fewer bytes than asked for, so the loop keeps reading until the
                // whole echo has arrived.
                for (int read = 0; read < back.length;)
                    read += in.read(back, read, back.length - read);
                assertArrayEquals(sent, back);
            }
        }
        finally
        {
            // Ending the tunnel in finally means later tests start without an open tunnel.
            s_deviceIF.terminateTunnel(false);
        }
    }

    @Test
    public void aForwardTunnelIsCreated()
    {
        lock();
        try
        {
            assertTrue(s_deviceIF.initTunneling(TunnelInitInfo.Type.FORWARD, null));
        }
        finally
        {
            s_deviceIF.terminateTunnel(false);
        }
    }
}
