/*
 * Exercises patching from both ends: a PatchServer behind a NetListener serves a patch list and a
 * file to a PatchDownloadManager over loopback, and then a PatchClient applies what was
 * downloaded. Two further tests work on a client list file and on PatchFile's backup and restore,
 * without the network. PatchClient reads and writes fixed paths under MC_HOME/temp, so the @After
 * method removes them. It removes the temp folder itself only if the folder did not exist before
 * the test. The inner session class answers status messages with the list and download requests
 * with the file.
 */
package com.mc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mc.common.defines.Defines;
import com.mc.common.ensemble.PatchDownloadManager;
import com.mc.net.NetClient;
import com.mc.net.NetListener;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.PatchDownloadRequest;
import com.mc.netobjects.PatchListFile;
import com.mc.netobjects.PatchStatus;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatchTest
{
    /**
     * A fixed modification time is set on the served file and written into hand-made list lines,
     * so every run uses the same file time.
     */
    private static final long FILE_TIME = 1600000000000L;

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test, so this records whether the temp folder existed
     * before that test ran.
     */
    private final boolean m_tempDirExisted = new File(Config.getFullPath(Defines.DIR_TEMP)).exists();

    @After
    public void removeClientFiles()
    {
        // PatchClient keeps its list and downloads under MC_HOME/temp.
        FileUtil.deleteFile(Defines.FILE_PATCH_CLIENT);
        FileUtil.deleteFile(Defines.DIR_TEMP + File.separator + "patch-test.properties");
        if (!m_tempDirExisted)
        {
            new File(Config.getFullPath(Defines.DIR_TEMP)).delete();
        }
    }

    @Test(timeout = 60000)
    public void clientFetchesListAndFileFromPatchServer() throws Exception
    {
        File patchDir = m_folder.newFolder("patch");
        File installDir = m_folder.newFolder("install");
        File served = new File(patchDir, "patch-test.properties");
        Files.write(served.toPath(), "version=2\n".getBytes(StandardCharsets.UTF_8));
        // The server passes this time to the client in the list.
        served.setLastModified(FILE_TIME);
        // The list starts with a Restart line and then names each file with the folder it goes
        // into on the client.
        Files.write(new File(patchDir, "patchlist.txt").toPath(),
            ("Restart=No\npatch-test.properties," + installDir.getAbsolutePath() + "\n").getBytes(StandardCharsets.UTF_8));

        // Started as the server program would: a listener whose sessions answer patch messages.
        final PatchServer patchServer = new PatchServer(patchDir.getAbsolutePath(), "patchlist", OSType.Win32);
        int port;
        // The free port is found by binding port 0 and closing it again, and the listener then
        // binds that same number.
        try (ServerSocket probe = new ServerSocket(0))
        {
            port = probe.getLocalPort();
        }
        NetListener listener = new NetListener("Patch server")
        {
            @Override
            public NetSession sessionFactory()
            {
                return new PatchServerSession(patchServer);
            }
        };
        listener.startServer(port, false, null);
        NetClient client = new NetClient("Patch client", "localhost", port, false);
        try
        {
            client.connectThroughProxy(null, null);
            PatchDownloadManager manager = new PatchDownloadManager("build", "client-1", client, true);
            // The status message is what makes the session reply with the patch list;
            // waitForPatchFiles then returns true once the listed files have arrived.
            manager.sendStatusUpdate("Initialized");
            assertTrue(manager.waitForPatchFiles());
        }
        finally
        {
            // Both ends are shut down before PatchClient runs, so applying the patch uses only the
            // files already saved locally.
            client.shutdown();
            listener.shutdown();
        }

        PatchClient patchClient = new PatchClient();
        assertTrue(patchClient.isListFileValid());
        // After the patch is applied no patch is needed any more, and the served content is now in
        // the install folder.
        assertTrue(patchClient.applyPatch());
        assertFalse(patchClient.isPatchNeeded());
        File patched = new File(installDir, "patch-test.properties");
        assertEquals("version=2\n", new String(Files.readAllBytes(patched.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unparsableListLineIsSkipped() throws Exception
    {
        File installDir = m_folder.newFolder("install");
        FileUtil.makeDirectory(Defines.DIR_TEMP);
        // One line that does not parse and one valid line giving the name, folder, size 10 and the
        // fixed time.
        FileUtil.writeFile(Defines.FILE_PATCH_CLIENT,
            "not a patch line\r\npatch-test.properties," + installDir.getAbsolutePath() + ",10," + FILE_TIME + "\r\n");

        PatchClient patchClient = new PatchClient();

        // The bad line makes the list invalid, yet the valid line still counts as a needed patch
        // that is not ready.
        assertFalse(patchClient.isListFileValid());
        assertTrue(patchClient.isPatchNeeded());
        assertFalse(patchClient.isPatchReady());
    }

    @Test
    public void restoringTheBackupBringsBackTheOriginalFile() throws Exception
    {
        File installDir = m_folder.newFolder("install");
        File existing = new File(installDir, "patch-test.properties");
        Files.write(existing.toPath(), "version=1\n".getBytes(StandardCharsets.UTF_8));
        PatchFile patchFile = new PatchFile();
        assertTrue(patchFile.parseFileLine("patch-test.properties," + installDir.getAbsolutePath() + ",10," + FILE_TIME));

        // The backup is taken before the file is overwritten, and restoring it must bring back the
        // version=1 text.
        assertTrue(patchFile.moveExistingToBackup());
        Files.write(existing.toPath(), "version=2\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(patchFile.restoreBackupToExisting());

        assertEquals("version=1\n", new String(Files.readAllBytes(existing.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The access server's side of patching: it answers a client's status with the patch list and
     * a download request with the file.
     */
    private static final class PatchServerSession extends NetSession implements INetMessageEvent
    {
        private final PatchServer m_patchServer;

        PatchServerSession(PatchServer patchServer)
        {
            super("Patch server session");
            m_patchServer = patchServer;
            addMessageListener(this);
        }

        @Override
        public void netMessageCompleteEvent(NetSession session, NetMessage message)
        {
            // Each message is tried both as a status and as a download request; a factory that
            // does not match returns null, so only the matching branch runs.
            PatchStatus status = PatchStatus.factory(message);
            if (status != null)
            {
                m_patchServer.checkForNewPatchInfo();
                m_patchServer.saveStatus(status);
                // The client's name is kept on the session, because the later download request
                // does not carry it.
                session.put("client", status.getClientName());

                PatchListFile listFile = new PatchListFile(session);
                listFile.setIsUpToDate(m_patchServer.checkIsUpToDate(status));
                listFile.setIsRestartRequired(m_patchServer.getIsRestartRequired());
                listFile.setIsRestartImmediate(m_patchServer.getIsRestartImmediate());
                byte[] list = m_patchServer.getClientFileList().getBytes(StandardCharsets.UTF_8);
                listFile.getPatchFileData().setFileBytes(list);
                // The size comes from the UTF-8 byte length of the list, not its character count.
                listFile.getPatchFileData().setFileSize(list.length);
                listFile.getPatchFileData().setFileTime(m_patchServer.getFileListTime());
                // Replying with the incoming correlation ID ties the list to the client's status
                // message.
                listFile.send(session, message.getCorrelationID());
            }
            PatchDownloadRequest request = PatchDownloadRequest.factory(message);
            if (request != null)
            {
                m_patchServer.scheduleDownload(session, session.get("client"), request.getFileName());
            }
        }
    }
}
