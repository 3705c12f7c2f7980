/*
 * Checks the contract of Crypto. Settings values must come back unchanged and stay in Base64
 * characters, and a login password must decrypt only under the same user salt. Text it never made,
 * altered text and text made under another secret must all be refused with a CryptoException.
 * assertRefused fails the test whenever a decryption returns a value at all.
 */
package com.mc.common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CryptoTest
{
    @Test
    public void settingsValueComesBackAndFitsInXml() throws CryptoException
    {
        String encrypted = Crypto.encryptString("p\u00e4ss <&> word");

        // The pattern is the Base64 alphabet, so the text fits into XML unescaped even though the
        // plain value holds '<' and '&'.
        assertTrue(encrypted, encrypted.matches("[A-Za-z0-9+/=]+"));
        assertEquals("p\u00e4ss <&> word", Crypto.decryptString(encrypted));
    }

    @Test
    public void loginPasswordComesBackOnlyForTheSameUser() throws CryptoException
    {
        String encrypted = Crypto.encryptStringForDb("secret", "alice@example.com", true);

        assertEquals("secret", Crypto.decryptStringForDb(encrypted, "alice@example.com", true));
        // Another salt gives another key, so the GCM tag check refuses the text.
        assertRefused(() -> Crypto.decryptStringForDb(encrypted, "bob@example.com", true));
    }

    @Test
    public void refusesTextItDidNotMake() throws CryptoException
    {
        // Text that encrypt never made must be refused, not turned into some value.
        assertRefused(() -> Crypto.decryptString("plainPassword"));

        String encrypted = Crypto.encryptString("secret");
        // For "secret" the data is 12 + 6 + 16 = 34 bytes, 48 characters ending in '=='; the fifth
        // character from the end is then a whole data character inside the tag, and swapping in a
        // different letter always changes the decoded bytes.
        char last = encrypted.charAt(encrypted.length() - 5);
        String altered = encrypted.substring(0, encrypted.length() - 5) + (last == 'A' ? 'B' : 'A') + encrypted.substring(encrypted.length() - 4);
        assertRefused(() -> Crypto.decryptString(altered));
    }

    @Test
    public void secretComesFromItsSetting() throws CryptoException
    {
        String encrypted = Crypto.encryptString("secret");
        // setProperty returns the old value, so the finally block can put it back.
        String secret = System.setProperty("MC_CRYPTO_SECRET", "another secret");
        try
        {
            assertRefused(() -> Crypto.decryptString(encrypted));
        }
        finally
        {
            if (secret == null)
                System.clearProperty("MC_CRYPTO_SECRET");
            else
                System.setProperty("MC_CRYPTO_SECRET", secret);
        }
        // With the property restored the same text decrypts again, which shows the key is derived
        // from the property at each call.
        assertEquals("secret", Crypto.decryptString(encrypted));
    }

    private interface Decryption
    {
        String run() throws CryptoException;
    }

    private static void assertRefused(Decryption decryption)
    {
        try
        {
            // If run returns, the failure message shows what came out.
            fail("Decrypted to " + decryption.run());
        }
        catch (CryptoException expected)
        {
        }
    }
}
