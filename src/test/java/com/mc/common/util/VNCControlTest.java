/*
 * Runs both VNC launchers and checks the config file each one writes before starting the viewer.
 * The file must hold the password line in the key spelling that launcher uses, and only its owner
 * may read and write it.
 */
package com.mc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mc.common.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.After;
import org.junit.Test;

public class VNCControlTest {

    private final File m_configFile = new File(Config.getFullPath(VNCControl.CONFIG_LOCATION));

    @After
    public void deleteConfigFile() {
        // Deleting after each test keeps a file left by an earlier run from hiding a failure to
        // write one.
        m_configFile.delete();
    }

    @Test
    public void configFileWithThePasswordIsForItsOwnerOnly() throws Exception {
        // The viewer itself is not here to start, but the file is written first.
        VNCControl.launchVNC("vnc.example", 5900, "secret");
        // launchVNC writes the key in lower case and ends the line with CRLF.
        assertTrue(new String(Files.readAllBytes(m_configFile.toPath()), "UTF-8").contains("password=secret\r\n"));
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(m_configFile.toPath())));

        VNCControl.launchRealVNC("vnc.example", 5900, "secret");
        assertTrue(new String(Files.readAllBytes(m_configFile.toPath()), "UTF-8").contains("Password=secret\r\n"));
        // The second launcher writes to the same path, so the owner-only permissions must hold on
        // a rewrite as well.
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(m_configFile.toPath())));
    }
}
