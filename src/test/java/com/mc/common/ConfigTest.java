/*
 * Checks that Config.putEncrypt stores a value encrypted in the settings file and that getDecrypt
 * returns the plain value after a reload. The static Config.s_configFile is pointed at a temporary
 * copy, so saving never touches the real settings. The finally block restores the original file
 * and reloads it, so tests that run later see unchanged settings.
 */
package com.mc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void putEncryptKeepsValueEncryptedInSettingsFile() throws Exception
    {
        // Config writes to its current file, so the test points it at a copy of the settings file.
        File original = Config.s_configFile;
        File copy = new File(m_folder.getRoot(), original.getName());
        Files.copy(original.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Config.s_configFile = copy;
        try
        {
            // The plain text must not appear in the saved file, although the key name does.
            Config.putEncrypt("webproxy.encPassword", "s3cret-Value");
            Config.save();

            String saved = new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8);
            assertTrue(saved.contains("encPassword"));
            assertFalse(saved.contains("s3cret-Value"));

            // Clearing the value in memory first shows that the decrypted value read after the
            // reload can only have come from the file.
            Config.put("webproxy.encPassword", "");
            Config.reloadConfigFile();
            assertEquals("s3cret-Value", Config.getDecrypt("webproxy.encPassword"));
        }
        finally
        {
            Config.s_configFile = original;
            Config.reloadConfigFile();
        }
    }
}
