/*
 * Tests ProfileManager against an AccessServer running on a free loopback port and against MC_HOME
 * pointed at a temporary folder. The first test creates a profile through the server and then
 * reads it back from the profile file that getProfiles loads. The second checks that makeActive
 * writes the active-profile marker and that removeProfile deletes it. Both tests delete the
 * profile file they create under the config folder in their finally blocks.
 */
package com.mc.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.Config;
import com.mc.common.ConfigPathFinder;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.access.AccessServer;

public class ProfileManagerTest
{
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test(timeout = 60000)
    public void createNewProfileDiscoversAccessServerAndReadsItBack() throws Exception
    {
        int port;
        // The port is found by binding port 0 and closing the socket, and the access server is
        // then started on that number.
        try (ServerSocket probe = new ServerSocket(0))
        {
            port = probe.getLocalPort();
        }
        AccessServer access = AccessServer.start(port, AccessServer.DEFAULT_ENSEMBLE_HOST, AccessServer.DEFAULT_ENSEMBLE_PORT);
        File profileFile = new File(Config.getFullPath("config" + File.separator + "Config-Profile-Test-9.xml"));
        // The callback keeps the outcome in atomic references, so the assertions can read it after
        // the call.
        final AtomicReference<String> failure = new AtomicReference<String>();
        final AtomicReference<DAProfile> created = new AtomicReference<DAProfile>();
        try
        {
            ProfileManager manager = new ProfileManager();
            manager.createNewProfile("Profile Test 9", "localhost:" + port, new ProfileManager.ProfileCreationCallback()
            {
                @Override
                public void profileCreated(DAProfile newProfile)
                {
                    created.set(newProfile);
                }

                @Override
                public void creationFailed(String message)
                {
                    failure.set(message);
                }

                @Override
                public void creationProgress(String message)
                {
                }
            });

            // These checks run as soon as createNewProfile returns, so the test expects the
            // callback to have been called by then.
            assertNull(failure.get());
            assertNotNull(created.get());
            assertEquals("Profile Test 9", created.get().getProfileName());
            assertEquals(port, created.get().getPort());
            assertTrue(profileFile.exists());

            DAProfile readBack = null;
            // Profiles are matched by name; if several share the name, the last one wins.
            for (DAProfile profile : manager.getProfiles())
            {
                if ("Profile Test 9".equals(profile.getProfileName()))
                {
                    readBack = profile;
                }
            }
            assertNotNull(readBack);
            // The file name follows the profile name: "Profile Test 9" is stored as
            // Config-Profile-Test-9.xml.
            assertEquals("Config-Profile-Test-9.xml", readBack.getConfigFileName());
            assertEquals("localhost", readBack.getHostname());
            assertEquals(port, readBack.getPort());
            assertEquals(0, readBack.getSslPort());
            assertTrue(readBack.isInitialized());
            assertFalse(readBack.isActive());
        }
        finally
        {
            access.stop();
            profileFile.delete();
        }
    }

    @Test
    public void removingTheActiveProfileDeletesTheMarkerMakeActiveWrote() throws Exception
    {
        // MC_HOME names another folder than the current one, as when the program is started elsewhere.
        File profileFile = new File(Config.getFullPath("config" + File.separator + "Config-Profile-Test-10.xml"));
        profileFile.createNewFile();
        // The profile points at the file just created, so removeProfile has a real file to work
        // on.
        DAProfile profile = new DAProfile("localhost", 1, 0, "Profile Test 10", profileFile.getName(), false, true);
        File marker = new File(home.getRoot(), ConfigPathFinder.FILE_ACTIVE_PROFILE);
        // The marker's parent folders are created under the temporary home.
        marker.getParentFile().mkdirs();
        String mcHome = System.getProperty("MC_HOME");
        // MC_HOME is switched only after the profile file's path has been resolved, so that file
        // stays in the usual config folder while the marker goes under the temporary home.
        System.setProperty("MC_HOME", home.getRoot().getPath());
        try
        {
            ProfileManager manager = new ProfileManager();
            manager.makeActive(profile);
            assertTrue(marker.exists());
            manager.removeProfile(profile);
            assertFalse(marker.exists());
        }
        finally
        {
            System.setProperty("MC_HOME", mcHome);
            profileFile.delete();
        }
    }
}
