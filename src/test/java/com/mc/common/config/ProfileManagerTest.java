package com.mc.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.Config;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import standin.access.AccessServer;

public class ProfileManagerTest
{
    @Test(timeout = 60000)
    public void createNewProfileDiscoversAccessServerAndReadsItBack() throws Exception
    {
        int port;
        try (ServerSocket probe = new ServerSocket(0))
        {
            port = probe.getLocalPort();
        }
        AccessServer access = AccessServer.start(port, AccessServer.DEFAULT_ENSEMBLE_HOST, AccessServer.DEFAULT_ENSEMBLE_PORT);
        File profileFile = new File(Config.getFullPath("config" + File.separator + "Config-Profile-Test-9.xml"));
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

            assertNull(failure.get());
            assertNotNull(created.get());
            assertEquals("Profile Test 9", created.get().getProfileName());
            assertEquals(port, created.get().getPort());
            assertTrue(profileFile.exists());

            DAProfile readBack = null;
            for (DAProfile profile : manager.getProfiles())
            {
                if ("Profile Test 9".equals(profile.getProfileName()))
                {
                    readBack = profile;
                }
            }
            assertNotNull(readBack);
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
}
