/*
 * Exercises video KPI broadcasting, recorded-video storage and download, LCD bus capture into a
 * CaptureBuffer, cropping a frozen buffer, and text extraction, all against device MCD through the
 * base class's shared s_deviceIF, s_manager and s_dataAccess. Tests that send keys take the lock
 * first. Frame counting relies on each "Select" key making the device add one frame, which
 * awaitFrames polls for. Captured and downloaded pixels are checked against the image
 * device.drawFrame returns for a frame index, so a test can compare them without reading the
 * device's screen.
 */
package com.mc.common.ensemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.Objectvector;
import com.mc.common.Stringtable;
import com.mc.common.component.phone.TextExtractor;
import com.mc.common.event.callback.ICaptureEvent;
import com.mc.common.event.callback.IImageEvent;
import com.mc.common.event.callback.IVideoResultStatusEvent;
import com.mc.common.vqm.KpiDataBroadcaster;
import com.mc.common.vqm.VideoManager;
import com.mc.common.vqm.VideoSlaClient;
import com.mc.netobjects.LCDParams;
import com.mc.netobjects.VMonitorKPIBroadcast;
import com.mc.netobjects.VMonitorStoreVideo;
import com.mc.obmodel.KpiAnalysisPlugin;
import com.mc.obmodel.KpiGroup;
import com.mc.obmodel.KpiGroupAnalysis;
import com.mc.obmodel.KpiGroupParameter;
import com.mc.obmodel.KpiParameter;
import com.mc.obmodel.VideoResult;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.ensemble.StandInDevice;

/**
 * Video monitoring, recorded video, LCD bus capture and text extraction of a device through an
 * ensemble: the device comes from the access stand-in's data model and points at the ensemble
 * stand-in of stubs/, both on loopback.
 */
public class DeviceMonitorTest extends StandInDeviceTestBase
{
    @BeforeClass
    public static void connect() throws Exception
    {
        connect(false);
    }

    /**
     * Polls every 25 ms, at most 200 times (about five seconds), then asserts. A device that stops
     * short fails the test instead of hanging it.
     */
    private static void awaitFrames(StandInDevice device, int frames) throws InterruptedException
    {
        for (int i = 0; i < 200 && device.getCurrentFrameIndex() < frames; i++)
            Thread.sleep(25);
        assertTrue(device.getCurrentFrameIndex() >= frames);
    }

    /** Whether the JPEG colour of a pixel is close to the drawn one. */
    private static boolean isCloseColour(int drawn, int shown)
    {
        // Compares the blue (shift 0), green (8) and red (16) bytes and ignores alpha; each may
        // differ by at most 12. For example, drawn 0x102030 against shown 0x0f2a31 differs by 1,
        // 10 and 1, so it counts as close.
        for (int shift = 0; shift <= 16; shift += 8)
            if (Math.abs(((drawn >> shift) & 0xff) - ((shown >> shift) & 0xff)) > 12)
                return false;
        return true;
    }

    @Test
    public void kpiFiguresMeasuredOnTheFramesReachTheListenersUntilStop() throws Exception
    {
        // Takes the device's lock through the base class before any key is sent.
        lock();
        // Builds an in-memory KPI group: one plugin named "Video" and two enabled parameters under
        // it. Broadcast tables key their figures as plugin name, colon, parameter name, such as
        // "Video:FrameRate".
        KpiGroup group = new KpiGroup(s_dataAccess, true);
        KpiAnalysisPlugin plugin = new KpiAnalysisPlugin(s_dataAccess, true);
        plugin.setName("Video");
        KpiGroupAnalysis analysis = group.newKpiGroupAnalysis();
        analysis.setKpiAnalysisPlugin(plugin);
        analysis.setIsEnabled(true);
        for (String name : new String[] { "FrameRate", "FramesChanged" })
        {
            KpiParameter parameter = new KpiParameter(s_dataAccess, true);
            parameter.setName(name);
            parameter.setKpiAnalysisPlugin(plugin);
            KpiGroupParameter groupParameter = group.newKpiGroupParameter();
            groupParameter.setKpiParameter(parameter);
            groupParameter.setIsEnabled(true);
        }
        KpiDataBroadcaster broadcaster = new KpiDataBroadcaster(s_deviceIF, group);
        BlockingQueue<Stringtable> received = new LinkedBlockingQueue<Stringtable>();
        // Each broadcast's data table is queued here so the loop below can wait on it with a
        // timeout.
        broadcaster.addKpiDataListener((kpiDevice, data) -> received.add(data));
        AtomicInteger pushed = new AtomicInteger();
        // Counts raw VMonitorKPIBroadcast messages, whatever the broadcaster's listeners do, so
        // that the end of the test can tell whether any arrive after stopBroadcast.
        s_deviceIF.addMessageListener((session, message) -> {
            if (VMonitorKPIBroadcast.factory(message) != null)
                pushed.incrementAndGet();
        });

        broadcaster.startBroadcast();
        Stringtable changed = null;
        // At most 40 rounds, each sending a key and waiting up to 100 ms (about four seconds in
        // all). Early tables may show no changed frames, so the first one with FramesChanged above
        // zero is kept.
        for (int i = 0; i < 40 && changed == null; i++)
        {
            s_deviceIF.getKeyManager().sendKeyboardDownAndUp("Select");
            Stringtable data = received.poll(100, TimeUnit.MILLISECONDS);
            if (data != null && data.getDouble("Video:FramesChanged") > 0)
                changed = data;
        }
        broadcaster.stopBroadcast();

        assertNotNull("a broadcast with changed frames", changed);
        // Sampled at the 30 frames per second the broadcaster asks for.
        assertEquals(30, changed.getDouble("Video:FrameRate"), 5);
        assertTrue(changed.getDouble("Video:FramesChanged") <= 100);
        // The first pause lets broadcasts already on their way land before the count is reset. Any
        // broadcast in the following 1.1 s window then fails the test.
        Thread.sleep(200);
        pushed.set(0);
        Thread.sleep(1100);
        assertEquals("broadcasts after stop", 0, pushed.get());
    }

    @Test
    public void aStoredVideoResultDownloadsTheFramesTheDeviceDrew() throws Exception
    {
        lock();
        StandInDevice device = s_ensemble.getDevice(MCD);
        // The recording runs at the device's frame rate, five seconds to a block.
        int perBlock = s_deviceIF.getFrameRate() * 5;
        // Ceiling division gives the first block not yet begun. With 30 fps, perBlock is 150; at
        // frame 160, first is (160 + 149) / 150 = 2. Block 2 then holds frames 301..450 and block
        // 3 holds 451..600.
        int first = (device.getCurrentFrameIndex() + perBlock - 1) / perBlock;
        // Each key makes a frame: draw until both blocks are complete.
        for (int keys = (first + 2) * perBlock - device.getCurrentFrameIndex(); keys > 0; keys--)
            s_deviceIF.getKeyManager().sendKeyboardDownAndUp("Select");
        awaitFrames(device, (first + 2) * perBlock);

        s_dataAccess.beginTransaction("video result");
        VideoResult result = s_dataAccess.getCustomer().newVideoResult();
        result.setDevice(s_deviceIF.getDevice());
        result.setFramesPerSecond(s_deviceIF.getFrameRate());
        result.setVideoBlockFirst(first);
        result.setVideoBlockLast(first + 1);
        result.setVideoDurationSeconds(10);
        s_dataAccess.commit();
        // The ID becomes permanent only after the commit is acknowledged, and the store request
        // below needs that ID, so the test polls for up to five seconds.
        for (int i = 0; i < 200 && result.getID() <= 0; i++)
            Thread.sleep(25);
        assertTrue("permanent ID", result.getID() > 0);

        CountDownLatch stored = new CountDownLatch(1);
        // Counts down on completion whether or not it succeeded. Success is checked afterwards on
        // the result itself.
        VideoSlaClient.getVideoSlaClient(s_deviceIF).addListener(new IVideoResultStatusEvent()
        {
            @Override
            public void eventVideoStorePartial(int resultID, int percent)
            {
            }

            @Override
            public void eventVideoStoreComplete(int resultID, boolean success, String failure)
            {
                stored.countDown();
            }
        });
        VMonitorStoreVideo store = new VMonitorStoreVideo();
        store.setVideoResultID(result.getID());
        store.setFramesPerSecond(result.getFramesPerSecond());
        store.setBlockFirst(first);
        store.setBlockLast(first + 1);
        store.send(s_deviceIF);
        assertTrue(stored.await(10, TimeUnit.SECONDS));
        assertTrue(result.getIsSuccess());
        assertEquals(100, result.getPercentComplete());

        // Image events may come from another thread while the test iterates this list, hence a
        // copy-on-write list.
        List<ImageWrapper> images = new CopyOnWriteArrayList<ImageWrapper>();
        VideoManager video = new VideoManager(s_deviceIF, result);
        try
        {
            video.addImageListener(new ImageCollector(images));
            video.startDownload();
            for (int i = 0; i < 200 && video.getVisibleImage() == null; i++)
                Thread.sleep(25);
            assertNotNull("a recorded frame shown", video.getVisibleImage());
            // Buffering pictures (grey) come first, then the block's frames.
            ImageWrapper frame = null;
            // Buffering pictures are grey, so red equals green at (2, 2). The first image where
            // they differ is taken as a recorded frame. A drawn frame with equal red and green at
            // that point would be passed over too.
            for (ImageWrapper image : images)
            {
                int rgb = image.getBufferedImage().getRGB(2, 2);
                if (frame == null && ((rgb >> 16) & 0xff) != ((rgb >> 8) & 0xff))
                    frame = image;
            }
            assertNotNull(frame);
            assertEquals(device.getScreenWidth(), frame.getWidth());
            // Playback may pass over the first frames; the one shown is one the device drew in the block.
            boolean drawn = false;
            // Tries every frame index of block first, from first * perBlock + 1 to (first + 1) *
            // perBlock (301..450 in the example), because playback may skip frames.
            for (int index = first * perBlock + 1; index <= (first + 1) * perBlock; index++)
                drawn |= isCloseColour(device.drawFrame(index).getRGB(2, 2), frame.getBufferedImage().getRGB(2, 2));
            assertTrue("a frame of the block", drawn);
        }
        finally
        {
            // Cleanup in finally stops the download even when an assertion fails.
            video.cleanup();
        }

        // A range not wholly recorded is not downloaded: nothing is shown, not even buffering.
        VideoResult unrecorded = s_dataAccess.getCustomer().newVideoResult();
        unrecorded.setDevice(s_deviceIF.getDevice());
        unrecorded.setFramesPerSecond(s_deviceIF.getFrameRate());
        unrecorded.setVideoBlockFirst(first + 1);
        unrecorded.setVideoBlockLast(first + 3);
        List<ImageWrapper> unrecordedImages = new CopyOnWriteArrayList<ImageWrapper>();
        VideoManager none = new VideoManager(s_deviceIF, unrecorded);
        try
        {
            none.addImageListener(new ImageCollector(unrecordedImages));
            none.startDownload();
            assertTrue(unrecordedImages.isEmpty());
        }
        finally
        {
            none.cleanup();
        }
    }

    /**
     * Collects every image event into the shared list. Clear events are ignored, so buffering
     * images stay in the list alongside recorded frames.
     */
    private static class ImageCollector implements IImageEvent
    {
        private final List<ImageWrapper> m_images;

        ImageCollector(List<ImageWrapper> images)
        {
            m_images = images;
        }

        @Override
        public boolean isVirtualImageListener()
        {
            return false;
        }

        @Override
        public void eventClearImage()
        {
        }

        @Override
        public void eventImageData(ImageWrapper image, boolean newData)
        {
            m_images.add(image);
        }
    }

    @Test
    public void anLcdBusCaptureFillsTheBufferWithTheScreenTheDeviceDraws() throws Exception
    {
        StandInDevice device = s_ensemble.getDevice(MCD);
        int width = device.getScreenWidth();
        int height = device.getScreenHeight();
        CaptureIF capture = s_manager.getCaptureInterface(s_deviceIF.getDevice(), 100);
        // The capture lock must be granted. It is released in finally together with the disconnect
        // and shutdown, so later tests can take the interface again.
        assertTrue(capture.lockDeviceForCapture());
        try
        {
            LCDParams params = new LCDParams();
            // The 16-bit depth matches the RGB565 samples checked below.
            params.setPixelDepth(16);
            capture.setLcdParams("Parallel", params);
            capture.setLcdCommandMapChooseDisplay(new Objectvector(), 100);
            capture.sendData();
            CaptureBuffer buffer = capture.getCaptureBuffer();
            // The expected screen is taken before capture starts. No keys are sent afterwards, so
            // the frame index does not move while the buffer fills.
            BufferedImage screen = device.drawFrame(device.getCurrentFrameIndex());

            buffer.startCapture(10);
            // Waits, up to five seconds, for at least one sample per pixel of a full screen.
            for (int i = 0; i < 200 && buffer.getTotalSize() < width * height; i++)
                Thread.sleep(25);
            buffer.stopCapture();

            assertTrue(buffer.getTotalSize() >= width * height);
            // One RGB565 sample per pixel, row by row, on the fifo's low bits.
            for (int[] point : new int[][] { { 0, 0 }, { 6, 10 }, { width - 1, height - 1 } })
            {
                int rgb = screen.getRGB(point[0], point[1]);
                // Packs the top 5 red bits into bits 15..11, the top 6 green bits into 10..5 and
                // the top 5 blue bits into 4..0. For example, 0xFF8040 gives 0xF800 | 0x0400 |
                // 0x0008 = 0xFC08.
                int rgb565 = ((rgb >> 8) & 0xf800) | ((rgb >> 5) & 0x07e0) | ((rgb >> 3) & 0x001f);
                // Samples are row-major, so pixel (x, y) sits at index y * width + x.
                assertEquals(rgb565, buffer.getDataAt(point[1] * width + point[0]));
            }
            // After the stop, two sizes taken 200 ms apart must match; growth between them would
            // mean data still arriving.
            Thread.sleep(200);
            int size = buffer.getTotalSize();
            Thread.sleep(200);
            assertEquals("no data after stop", size, buffer.getTotalSize());
        }
        finally
        {
            capture.unlockDeviceForCapture();
            capture.plannedDisconnect();
            capture.shutdown();
        }
    }

    @Test
    public void aCropAfterDataArrivedWhileFrozenKeepsTheChosenRange() throws Exception
    {
        CaptureIF capture = s_manager.getCaptureInterface(s_deviceIF.getDevice(), 100);
        try
        {
            CaptureBuffer buffer = capture.getCaptureBuffer();
            // Two 4-byte samples that read back as 1 and 2.
            buffer.appendData(new byte[] { 1, 0, 0, 0, 2, 0, 0, 0 });
            // The listener's first event sizes the line buffer for the two samples so far.
            buffer.setCaptureListener(new ICaptureEvent()
            {
                @Override
                public void eventGridAvailable(CaptureBuffer buf, byte[] encGridData)
                {
                }

                @Override
                public void eventLineAvailable(CaptureWire wire, int lineno, int length, byte[] line, Color foot)
                {
                }

                @Override
                public void eventImageComplete()
                {
                }

                @Override
                public void eventDelayFireCapture()
                {
                }
            });
            // The third sample is appended only after freezing, while the listener's line buffer
            // is still sized for two.
            buffer.freezeCapture();
            buffer.appendData(new byte[] { 3, 0, 0, 0 });

            // The expected result is one sample of value 2. The range chosen over the first two
            // samples holds, and the sample appended while frozen neither shifts it nor joins it.
            buffer.cropToVisible(1, 2);

            assertEquals(1, buffer.getTotalSize());
            assertEquals(2, buffer.getDataAt(0));
        }
        finally
        {
            capture.plannedDisconnect();
            capture.shutdown();
        }
    }

    @Test
    public void extractedTextIsWhatWasTypedAndNeedsThePrimaryLock() throws Exception
    {
        lock();
        TextExtractor extractor = new TextExtractor(s_deviceIF);
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        // The text returned for a blank image is the baseline; typed text is expected to be
        // appended to it.
        String before = extractor.extractText(image, null);
        assertNotNull(before);

        KeyGeneric keys = s_deviceIF.getKeyManager();
        // The keys type "ok 42", and "Back" removes the last character, leaving "ok 4".
        for (String key : new String[] { "o", "k", "Space", "4", "2", "Back" })
            keys.sendKeyboardDownAndUp(key);

        assertEquals(before + "ok 4", extractor.extractText(image, null));
        // After releasing the primary lock and polling up to five seconds for it to clear,
        // extraction must return an empty string.
        s_deviceIF.unlockDevice(true, false, false, false, false);
        for (int i = 0; i < 100 && s_deviceIF.getIsLockedPrimary(); i++)
            Thread.sleep(50);
        assertEquals("", extractor.extractText(image, null));
    }
}
