/*
 * Drives one connected client against a local ensemble server and checks what reaches it while the
 * device is locked: streamed frames, a touch drawn on them, a latency and bandwidth figure, video
 * settings and a capture's progress. One image listener, added once in connect, records every
 * frame into the shared s_images list. Tests read that list only from an index saved before their
 * own action, so earlier frames don't count. awaitImage and awaitCount poll every 50 ms for up to
 * 100 rounds. Each test locks or unlocks first and restores any video setting it changed, since
 * all tests share the one connection.
 */
package com.mc.common.ensemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.event.callback.IBandwidthReceivedEvent;
import com.mc.common.event.callback.IImageEvent;
import com.mc.common.util.concurrency.ProgressListenerAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.ensemble.StandInDevice;

/**
 * What the ensemble pushes to a locked device's client: the live screen, the latency test, the
 * video settings and capture progress, against the access and ensemble stand-ins of stubs/.
 */
public class DeviceStreamTest extends StandInDeviceTestBase
{
    /** Each streamed image as frame index, width and the colour at (X, Y) when it arrived. */
    private static final List<int[]> s_images = new CopyOnWriteArrayList<int[]>();
    /**
     * Point sampled in every frame; the touch test presses exactly here, so the touch mark shows
     * in the sampled colour.
     */
    private static final int X = 200;
    private static final int Y = 300;

    @BeforeClass
    public static void connect() throws Exception
    {
        connect(true);
        // Registered once for the whole class, so s_images grows across all tests and is never
        // cleared.
        s_deviceIF.getImageManager().addImageListener(new IImageEvent()
        {
            @Override
            public void eventImageData(ImageWrapper image, boolean last)
            {
                // Clamps the sample point into the frame, so a shrunken frame is sampled at its
                // last column or row instead of throwing; e.g. a frame 150 wide is sampled at x =
                // 149.
                int x = Math.min(X, image.getWidth() - 1);
                int y = Math.min(Y, image.getHeight() - 1);
                s_images.add(new int[] { image.getFrameIndex(), image.getWidth(), image.getBufferedImage().getRGB(x, y) });
            }

            @Override
            public void eventClearImage()
            {
            }

            @Override
            public boolean isVirtualImageListener()
            {
                return false;
            }
        });
    }

    /** The first image from index `from` on that matches, within 5 s. */
    private static int[] awaitImage(int from, Predicate<int[]> match) throws InterruptedException
    {
        // Each round rescans the whole tail from `from`, so an image that arrived before the call
        // still counts; the sleep runs in the update clause, after each round that found nothing.
        for (int i = 0; i < 100; i++, Thread.sleep(50))
            for (int[] image : s_images.subList(from, s_images.size()))
                if (match.test(image))
                    return image;
        throw new AssertionError("no such image among " + (s_images.size() - from));
    }

    private static void awaitCount(AtomicInteger count, int atLeast) throws InterruptedException
    {
        // Returns as soon as the count reaches atLeast; the assert below fails the test if the 5 s
        // run out first.
        for (int i = 0; i < 100 && count.get() < atLeast; i++)
            Thread.sleep(50);
        assertTrue(count.get() >= atLeast);
    }

    @Test(timeout = 30000)
    public void theScreenStreamsWhileLockedAndShowsATouch() throws Exception
    {
        StandInDevice device = s_ensemble.getDevice(MCD);
        // Unlocking first makes the lock below a fresh one, so frames counted after `before`
        // belong to this lock.
        unlock();
        int before = s_images.size();

        lock();
        s_deviceIF.getImageManager().waitForVideo();
        // The predicate reads the device's current frame index on each check, so it passes once
        // the client has caught up with the live screen.
        awaitImage(before, image -> image[0] == device.getCurrentFrameIndex());

        int touched = s_images.size();
        s_deviceIF.getKeyManager().sendRTouchDown(X, Y, false, 250, 60);
        // The touch shows as the first newer frame whose sampled red exceeds 200.
        int[] shown = awaitImage(touched, image -> ((image[2] >> 16) & 0xff) > 200);
        // That frame must be newer than the last one recorded before the touch was sent.
        assertTrue(shown[0] > s_images.get(touched - 1)[0]);
        // Masking 0xc0c0 keeps the top two bits of green and blue, so zero means both are below 64
        // and the mark is mainly red.
        assertEquals(0, shown[2] & 0xc0c0);

        // Unlocked, the client gets no frame, even of a screen redrawn in new settings.
        unlock();
        // Settings change while unlocked, to show that even a redraw in new settings sends the
        // client no frame.
        DeviceVideoQualityManager quality = s_deviceIF.getVideoQualityManager();
        AtomicInteger updates = new AtomicInteger();
        quality.addListener(updates::incrementAndGet);
        int after = s_images.size();
        try
        {
            quality.setColorDepth(DeviceVideoQualityManager.COLOR_DEPTH_12);
            // The listener firing shows the new depth was answered before the frame count is
            // checked.
            awaitCount(updates, 1);
            // Leaves time for any frame sent after the answer to arrive before counting.
            Thread.sleep(300);
            assertEquals(after, s_images.size());
        }
        finally
        {
            // Puts back 16-bit depth so later tests on the same connection start from it.
            quality.setColorDepth(DeviceVideoQualityManager.COLOR_DEPTH_16);
        }
    }

    @Test(timeout = 30000)
    public void aLockMeasuresLatencyAndBandwidth() throws Exception
    {
        // The figure comes with a lock, so the test unlocks first and adds its listener before
        // locking.
        unlock();
        List<double[]> figures = new CopyOnWriteArrayList<double[]>();
        IBandwidthReceivedEvent listener = (mcd, bandwidth, delay) -> figures.add(new double[] { mcd, bandwidth, delay });
        s_deviceIF.addBandwidthListener(listener);
        try
        {
            lock();
            // Up to 10 s (200 × 50 ms) for the first figure to arrive.
            for (int i = 0; i < 200 && figures.isEmpty(); i++)
                Thread.sleep(50);
            // Exactly one figure, laid out as mcd, bandwidth and delay.
            assertEquals(1, figures.size());
            assertEquals(MCD, (int) figures.get(0)[0]);
            assertTrue(figures.get(0)[1] > 0);
            assertTrue(figures.get(0)[2] > 0);
        }
        finally
        {
            // Removed so that later locks in other tests don't reach this test's list.
            s_deviceIF.removeBandwidthListener(listener);
        }
    }

    @Test(timeout = 30000)
    public void videoSettingsAreKeptAndShapeTheNextFrames() throws Exception
    {
        StandInDevice device = s_ensemble.getDevice(MCD);
        lock();
        DeviceVideoQualityManager quality = s_deviceIF.getVideoQualityManager();
        AtomicInteger updates = new AtomicInteger();
        quality.addListener(updates::incrementAndGet);
        int before = s_images.size();
        try
        {
            // Asks for 7-bit depth at zoom 5 with line-delta compression.
            quality.setVideoQuality(DeviceVideoQualityManager.COLOR_DEPTH_7, 5, VideoCompressionType.LINE_DELTA_BASED, 100);
            awaitCount(updates, 1);
            assertEquals(7, quality.getColorDepth());
            // Both values are read back from the manager after the answer, not taken from the
            // request.
            assertEquals(5, quality.getZoom());

            // Half the size, and 2 bits of red, 3 of green and 2 of blue.
            int[] image = awaitImage(before, shown -> shown[1] == device.getScreenWidth() / 2);
            // 0x3f1f3f covers the low 6 bits of red, 5 of green and 6 of blue, so any set bit
            // there means the frame kept more depth than was asked for.
            assertEquals(0, image[2] & 0x3f1f3f);

            // A compression the device lacks is refused; the answer holds the one it keeps.
            quality.setVideoQuality(DeviceVideoQualityManager.COLOR_DEPTH_7, 5, VideoCompressionType.LINE_UNCOMPRESSED, 100);
            // The answer to this second request brings the count to 2.
            awaitCount(updates, 2);
            assertEquals(VideoCompressionType.LINE_DELTA_BASED, quality.getCompressionType());
        }
        finally
        {
            // Restores 16-bit depth, zoom 10 and sample-based compression for the tests that
            // follow.
            quality.setVideoQuality(DeviceVideoQualityManager.COLOR_DEPTH_16, 10, VideoCompressionType.SAMPLE_BASED, 100);
        }
    }

    @Test(timeout = 30000)
    public void aVideoCaptureReportsProgressBeforeItCompletes() throws Exception
    {
        StandInDevice device = s_ensemble.getDevice(MCD);
        lock();
        // Two Select presses each change the screen; the loop waits until at least two new frames
        // exist, so the capture has frames to take.
        int frames = device.getCurrentFrameIndex();
        s_deviceIF.getKeyManager().sendKeyboardDownAndUp("Select");
        s_deviceIF.getKeyManager().sendKeyboardDownAndUp("Select");
        for (int i = 0; i < 100 && device.getCurrentFrameIndex() < frames + 2; i++)
            Thread.sleep(50);
        List<String> events = new CopyOnWriteArrayList<String>();

        // The assertions follow with no wait, so the call must deliver all progress and the
        // completion before it returns; the current frame index is passed as the second argument.
        String captureID = s_deviceIF.saveVideo(1, device.getCurrentFrameIndex(), true, null, new ProgressListenerAdapter()
        {
            @Override
            public void notifyProgress(int percent)
            {
                events.add("progress " + percent);
            }

            @Override
            public void notifyCompleted()
            {
                events.add("completed");
            }

            @Override
            public void notifyError(String message)
            {
                events.add("error " + message);
            }
        });

        assertNotNull(captureID);
        // More than two events: at least one progress before "progress 100", then "completed".
        assertTrue(events.toString(), events.size() > 2);
        assertTrue(events.get(0).startsWith("progress "));
        assertEquals(events.toString(), "progress 100", events.get(events.size() - 2));
        assertEquals("completed", events.get(events.size() - 1));
    }
}
