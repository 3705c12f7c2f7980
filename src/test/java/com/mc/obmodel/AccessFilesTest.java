/*
 * Drives the client library against a loopback AccessServer started with a files folder and a
 * patch folder inside a class temporary folder. Every test uses one DataAccess logged in once for
 * the whole class. The tests share that login and the server's state, so data written by one test
 * stays for the others. Setup snapshots the settings file and notes whether the temp directory
 * existed. Teardown restores the file, shuts the login and server down and removes only what the
 * tests created.
 */
package com.mc.obmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.Config;
import com.mc.common.FileUtil;
import com.mc.common.PatchClient;
import com.mc.common.TimeManager;
import com.mc.common.cache.AudioCache;
import com.mc.common.cache.CacheManager;
import com.mc.common.cache.ImageCache;
import com.mc.common.defines.Defines;
import com.mc.common.download.CaptureManager;
import com.mc.common.ensemble.PatchDownloadManager;
import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.common.upload.CaptureUploadManager;
import com.mc.common.util.concurrency.ProgressListenerAdapter;
import com.mc.common.util.product.ProductID;
import com.mc.common.util.product.StaticCustomerModel;
import com.mc.image.ImageHeaderUtils;
import com.mc.net.NetClient;
import com.mc.netobjects.PatchListFile;
import com.mc.netobjects.UserAvailableTimeResponse;
import com.mc.obmodel.callback.INetUIEvent;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.access.AccessServer;

/**
 * Files, images, captures, patches and usage time kept on the access server, through the library's
 * own calls against the access stand-in of stubs/ on loopback, started with a files folder and a
 * patch folder.
 */
public class AccessFilesTest
{
    @ClassRule
    public static TemporaryFolder s_folder = new TemporaryFolder();

    /**
     * Recorded before any test runs, so stopServer deletes the temp directory only when these
     * tests created it.
     */
    private static final boolean s_tempDirExisted = new File(Config.getFullPath(Defines.DIR_TEMP)).exists();
    /** The settings file, which the customer model saves with the user's locale. */
    private static final File s_config = new File(Config.getFullPath(Defines.FILE_DEFAULT_CONFIG));
    /**
     * Read in startServer and written back in stopServer, so the settings file is left as it was
     * found.
     */
    private static byte[] s_configBytes;
    private static File s_files;
    private static File s_patch;
    private static File s_install;
    /**
     * Taken from a socket bound to port 0, which is closed just before the server binds that port.
     */
    private static int s_port;
    private static AccessServer s_server;
    /**
     * The single login that all tests share; failures of its commits reach the list below through
     * the UI proxy built in startServer.
     */
    private static DataAccess s_alex;
    /** The failures reported on Alex's commits through his UI. */
    private static final List<String> s_alexFailures = new CopyOnWriteArrayList<String>();

    @BeforeClass
    public static void startServer() throws Exception
    {
        // The cache points at a fresh temp directory, so images and audio saved by earlier runs
        // are not found locally.
        CacheManager.initialize(ProductID.DEVICE_ANYWHERE, Files.createTempDirectory("mc-cache").toString());
        s_configBytes = Files.readAllBytes(s_config.toPath());
        s_files = s_folder.newFolder("files");
        s_patch = s_folder.newFolder("patch");
        s_install = s_folder.newFolder("install");
        try (ServerSocket socket = new ServerSocket(0))
        {
            s_port = socket.getLocalPort();
        }
        // As on the command line: --files <folder> --patch <folder>
        Properties options = new Properties();
        options.setProperty("files", s_files.getPath());
        options.setProperty("patch", s_patch.getPath());
        // The server must be running before the DataAccess below connects to it.
        s_server = AccessServer.start(s_port, "127.0.0.1", 7300, options);
        // A UI that notes each refused commit and declines every question.
        INetUIEvent ui = (INetUIEvent) Proxy.newProxyInstance(INetUIEvent.class.getClassLoader(),
            new Class<?>[] { INetUIEvent.class }, (proxy, method, args) ->
            {
                // The second argument of accessTransactionFailure is kept as the failure text;
                // every method returning boolean answers false, and every other method returns
                // null.
                if (method.getName().equals("accessTransactionFailure"))
                    s_alexFailures.add((String) args[1]);
                return method.getReturnType() == boolean.class ? false : null;
            });
        // If this login fails, setup fails and no test runs.
        s_alex = new DataAccess("127.0.0.1", s_port, null, ui, null, false);
        assertTrue(CommonServiceUtils.loadInitialData(s_alex, "alex.sample@mail.example", "alex-pass", false, false, true));
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        // The settings are restored first, so a failing shutdown cannot leave the changed file
        // behind.
        Files.write(s_config.toPath(), s_configBytes);
        if (s_alex != null)
            s_alex.shutdownImmediate();
        if (s_server != null)
            s_server.stop();
        // The patch client and the upload keep their files under MC_HOME/temp.
        FileUtil.deleteFile(Defines.FILE_PATCH_CLIENT);
        if (!s_tempDirExisted)
            new File(Config.getFullPath(Defines.DIR_TEMP)).delete();
    }

    private static byte[] png(Color color) throws Exception
    {
        // Only pixel (2, 3) of the 8 by 6 image gets the colour, so a reload is checked by reading
        // that one pixel.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(2, 3, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void imagesAndAudioAreKeptOnTheServerByPath() throws Exception
    {
        byte[] red = png(Color.RED);
        ImageCache.saveImage("shots/screen.png", s_alex, red);
        // AudioCache keeps its copies apart from ImageCache's, so this load asks the server.
        assertArrayEquals(red, AudioCache.loadAudio("shots/screen.png", s_alex));

        // The server's copy changes (a file put in its files folder); a reload fetches it.
        Files.write(new File(s_files, "shots/screen.png").toPath(), png(Color.BLUE));
        BufferedImage reloaded = ImageCache.reloadImage("shots/screen.png", s_alex).getBufferedImage();
        // Blue at (2, 3) shows the reload went to the server rather than returning the red copy
        // already cached.
        assertEquals(Color.BLUE.getRGB(), reloaded.getRGB(2, 3));

        byte[] sound = "RIFF-sound".getBytes(StandardCharsets.US_ASCII);
        AudioCache.saveAudio("sounds/beep.wav", s_alex, sound);
        // An unknown path yields null rather than an error.
        assertNull(AudioCache.loadAudio("sounds/none.wav", s_alex));
        // Answered after the store before it: the sound is in the files folder.
        assertArrayEquals(sound, Files.readAllBytes(new File(s_files, "sounds/beep.wav").toPath()));
    }

    @Test
    public void anImageHeaderCommittedByAClientIsServedWithItsBytes() throws Exception
    {
        // Loads DeviceType 1 so that findObject below has an object to attach the new image header
        // to.
        assertTrue(s_alex.loadCollection(DeviceType.class, 1));
        byte[] green = png(Color.GREEN);
        s_alex.beginTransaction("device type image");
        ImageHeader header = s_alex.findObject(DeviceType.class, 1).newImageHeader();
        // Image headers are keyed by an ID their client chooses.
        String id = UUID.randomUUID().toString();
        header.setID(id);
        header.setImageFormat("PNG");
        header.setVersion(1);
        ImageCache.saveImage(header, green, false);
        s_alex.commit();
        // Waits 50 ms at a time, for up to 200 tries (10 s), until hasReadyXacts reports nothing
        // left, so the reads below find the image on the server.
        for (int i = 0; i < 200 && s_alex.hasReadyXacts(); i++)
            Thread.sleep(50);

        // The bytes come back both by header ID and through loadServerImage with version 1, the
        // version set above.
        assertArrayEquals(green, ImageHeaderUtils.getImageData(id, s_alex, false));
        assertArrayEquals(green, ImageCache.loadServerImage(s_alex, id, 1, "DAT", false, null));
        // An unknown ID yields a header object whose ID is null, not a null header.
        assertNull(ImageHeaderUtils.loadImageHeaders("no-such-image", s_alex).getID());
    }

    @Test(timeout = 60000)
    public void anUploadedCaptureDownloadsUnchanged() throws Exception
    {
        // 150000 seeded bytes, so a failure repeats with the same data.
        byte[] capture = new byte[150000];
        new Random(14).nextBytes(capture);
        // Uploaded under client-1 and the number 1 with extension bin; the download below asks for
        // the same pair.
        CaptureUploadManager upload = new CaptureUploadManager(s_alex, s_alex.getDataNetwork(), 1, "client-1", capture,
            false, "bin");
        upload.start(null);
        // join waits for the upload to finish, and getStatus then reports whether it succeeded.
        upload.join();
        assertTrue(upload.getStatus());

        CaptureManager download = CaptureManager.get(s_alex, "client-1", 1);
        assertArrayEquals(capture, download.getCaptureData());
        // The saved capture file takes the extension given at upload.
        assertTrue(download.getCaptureFile().getName().endsWith(".bin"));
    }

    @Test(timeout = 60000)
    public void anUnknownCaptureIsRefusedAndTheWaitEnds()
    {
        final AtomicReference<String> error = new AtomicReference<String>();
        CaptureManager download = CaptureManager.get(s_alex, "no-such-capture", 1);
        // The listener keeps the last error message it receives.
        download.addProgressListener(new ProgressListenerAdapter()
        {
            @Override
            public void notifyError(String message)
            {
                error.set(message);
            }
        });

        // An unknown capture yields an empty array rather than a wait that never ends, and the
        // error names the capture ID; the 60 s timeout fails the test if the wait does hang.
        assertEquals(0, download.getCaptureData().length);
        assertNotNull(error.get());
        assertTrue(error.get(), error.get().contains("no-such-capture"));
    }

    @Test(timeout = 60000)
    public void aClientBehindDownloadsThePatchAndACurrentOneIsToldSo() throws Exception
    {
        File served = new File(s_patch, "patch-h14.properties");
        // Writes the served file and a patch list naming it with the install folder as its
        // destination; applyPatch later copies the file there.
        Files.write(served.toPath(), "version=3\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(s_patch, "patchlist.txt").toPath(),
            ("Restart=No\npatch-h14.properties," + s_install.getAbsolutePath() + "\n").getBytes(StandardCharsets.UTF_8));
        // Removes any patch client file left by an earlier run so this run starts without it.
        FileUtil.deleteFile(Defines.FILE_PATCH_CLIENT);
        final List<Boolean> upToDate = new CopyOnWriteArrayList<Boolean>();
        NetClient client = new NetClient("Patch client", "127.0.0.1", s_port, false);
        // The up-to-date flag of every PatchListFile the server sends is recorded in arrival
        // order.
        client.addMessageListener((session, message) -> {
            PatchListFile list = PatchListFile.factory(message);
            if (list != null)
                upToDate.add(list.getIsUpToDate());
        });
        try
        {
            client.connectThroughProxy(null, null);
            PatchDownloadManager behind = new PatchDownloadManager("build", "client-h14", client, true);
            // With status Initialized, the server says the client is behind (the first recorded
            // flag is false), the files download, and applyPatch writes the file's text into the
            // install folder.
            behind.sendStatusUpdate("Initialized");
            assertTrue(behind.waitForPatchFiles());
            assertTrue(new PatchClient().applyPatch());
            assertEquals("version=3\n", new String(Files.readAllBytes(new File(s_install, served.getName()).toPath()),
                StandardCharsets.UTF_8));

            assertFalse("told it is behind", upToDate.get(0));

            PatchDownloadManager current = new PatchDownloadManager("build", "client-h14", client, true);
            // With status Running, the latest recorded flag must say up to date, and
            // waitForPatchFiles then returns false.
            current.sendStatusUpdate("Running");
            assertTrue("told it is up to date", upToDate.get(upToDate.size() - 1));
            assertFalse(current.waitForPatchFiles());
        }
        finally
        {
            client.shutdown();
            // Removes the downloaded copy of the patch file from the temp directory.
            FileUtil.deleteFile(Defines.DIR_TEMP + File.separator + served.getName());
        }
    }

    @Test
    public void noTimeIsAvailableAndALockIsRefusedForTheExpiredTrial()
    {
        // As the application does once the user is logged in.
        StaticCustomerModel.initialize(s_alex);
        TimeManager time = new TimeManager(s_alex);
        // Usage record 1 must arrive with the initial login load.
        MuserUsage usage = s_alex.findObject(MuserUsage.class, 1);
        assertNotNull("usage in the initial load", usage);

        UserAvailableTimeResponse available = time.getAvailableTime(usage);
        assertNotNull(available);
        // The expired trial gives zero monthly and daily time, while monthly time used still
        // echoes the usage record's seconds.
        assertEquals(0, available.getMonthlyTotalTimeAvailable());
        assertEquals(0, available.getDailyTotalTimeAvailable());
        assertEquals(usage.getCurrentUsageInSeconds(), available.getMonthlyTimeUsed());

        StringBuffer reason = new StringBuffer();
        // The lock is refused, and the reason appended to the buffer names the device that was
        // passed in.
        assertFalse(time.canLockDevice(usage.getID(), 1, "Samsung A500", reason));
        assertTrue(reason.toString(), reason.toString().contains("exceeded your allotted time for phone \"Samsung A500\""));
        assertTrue(time.isCustomerTrialExpired(usage.getID()));
        assertEquals(0, time.getRemainingTrialMinutes(usage.getID()));
    }

    @Test
    public void commitsOfTheTrialAndTheCustomerTypeAreRefused() throws Exception
    {
        // Both commits try to widen the customer's terms, and the server must refuse each one.
        s_alex.beginTransaction("extend the trial");
        CustomerTrial trial = s_alex.findObject(CustomerTrial.class, 1);
        trial.setTrialExpireDate(java.sql.Date.valueOf("2099-01-01"));
        trial.setMinutesForTrial(100000);
        s_alex.commit();
        s_alex.beginTransaction("make the customer an evaluation one");
        s_alex.getCustomer().setIsEvaluationCustomer(true);
        s_alex.getCustomer().setCustomerType(1);
        s_alex.commit();
        // Waits 50 ms at a time, for up to 10 s, for both refusals to arrive through the UI proxy;
        // on failure the printed list shows what did arrive.
        for (int i = 0; i < 200 && s_alexFailures.size() < 2; i++)
            Thread.sleep(50);
        assertEquals(s_alexFailures.toString(), 2, s_alexFailures.size());

        // A new login of the customer sees the server's records as they were.
        DataAccess sam = new DataAccess("127.0.0.1", s_port, null, null, null, false);
        try
        {
            assertTrue(CommonServiceUtils.loadInitialData(sam, "sam.tester@mail.example", "sam-pass", false, false, true));
            TimeManager time = new TimeManager(sam);
            // Expired trial, no minutes left, not an evaluation customer and customer type 202 are
            // the server's values, left unchanged by the refused commits.
            assertTrue(time.isCustomerTrialExpired(2));
            assertEquals(0, time.getRemainingTrialMinutes(2));
            assertFalse(sam.getCustomer().getIsEvaluationCustomer());
            assertEquals(202, sam.getCustomer().getCustomerType());
        }
        finally
        {
            // Shut down even when an assertion fails, so its connection does not outlive the test.
            sam.shutdownImmediate();
        }
    }
}
