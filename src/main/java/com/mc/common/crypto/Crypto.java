package com.mc.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible encryption of short values: passwords and other values kept in the settings file
 * (encryptString / decryptString), and the password that goes out at login and on a password
 * change (encryptStringForDb / decryptStringForDb, keyed also by the lower-cased user name).
 * <p>
 * AES in GCM mode with a fresh random 12-byte IV for every value. The text form is Base64 (only
 * A-Z, a-z, 0-9, '+', '/' and '=', so an XML settings file holds it as is) of the IV followed by
 * the cipher text and its 16-byte authentication tag. The tag makes decryption refuse, with a
 * CryptoException, any text that was not made with the same key.
 */
public class Crypto
{
    /** System property holding the secret every key is derived from. */
    private static final String s_SECRET_PROPERTY = "MC_CRYPTO_SECRET";
    /** The secret used when that property is not set. */
    private static final String s_DEFAULT_SECRET = "mc.common.crypto:7Hq2xV9kLm4Rt8Wz3Np6Ys1Bd5Fg0Jc";
    /** Key purpose for values in the settings file and saved passwords. */
    private static final String s_PURPOSE_SETTINGS = "settings";
    /** Key purpose for the login password; the user name (salt) is added to it. */
    private static final String s_PURPOSE_DB = "db:";

    private static final String s_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int s_IV_LENGTH = 12;
    private static final int s_TAG_BITS = 128;
    private static final SecureRandom s_random = new SecureRandom();

    public static String encryptString(String value) throws CryptoException
    {
        return encrypt(value, s_PURPOSE_SETTINGS);
    }

    public static String decryptString(String value) throws CryptoException
    {
        return decrypt(value, s_PURPOSE_SETTINGS);
    }

    /**
     * @param salt the lower-cased user name
     * @param isSalted whether the key takes in the salt; decryption must be given the same salt and
     *        flag
     */
    public static String encryptStringForDb(String value, String salt, boolean isSalted) throws CryptoException
    {
        return encrypt(value, dbPurpose(salt, isSalted));
    }

    /**
     * Gives back the value of encryptStringForDb with the same salt and flag.
     */
    public static String decryptStringForDb(String value, String salt, boolean isSalted) throws CryptoException
    {
        return decrypt(value, dbPurpose(salt, isSalted));
    }

    private static String dbPurpose(String salt, boolean isSalted)
    {
        return s_PURPOSE_DB + (isSalted ? salt : "");
    }

    private static String encrypt(String value, String purpose) throws CryptoException
    {
        if (value == null)
        {
            throw new CryptoException("No value to encrypt");
        }

        try
        {
            byte[] iv = new byte[s_IV_LENGTH];
            s_random.nextBytes(iv);

            Cipher cipher = Cipher.getInstance(s_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(purpose), new GCMParameterSpec(s_TAG_BITS, iv));
            byte[] cipherText = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));

            byte[] result = Arrays.copyOf(iv, s_IV_LENGTH + cipherText.length);
            System.arraycopy(cipherText, 0, result, s_IV_LENGTH, cipherText.length);
            return Base64.getEncoder().encodeToString(result);
        }
        catch (GeneralSecurityException e)
        {
            throw new CryptoException("Unable to encrypt", e);
        }
    }

    private static String decrypt(String value, String purpose) throws CryptoException
    {
        if (value == null)
        {
            throw new CryptoException("No value to decrypt");
        }

        byte[] data;
        try
        {
            data = Base64.getDecoder().decode(value);
        }
        catch (IllegalArgumentException e)
        {
            throw new CryptoException("Not an encrypted value", e);
        }

        // The IV and a whole tag must be there, even for an empty value.
        if (data.length < s_IV_LENGTH + s_TAG_BITS / 8)
        {
            throw new CryptoException("Not an encrypted value");
        }

        try
        {
            Cipher cipher = Cipher.getInstance(s_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(purpose), new GCMParameterSpec(s_TAG_BITS, data, 0, s_IV_LENGTH));
            byte[] plain = cipher.doFinal(data, s_IV_LENGTH, data.length - s_IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        }
        catch (GeneralSecurityException e)
        {
            // AEADBadTagException: altered text, or text made with another key.
            throw new CryptoException("Unable to decrypt", e);
        }
    }

    /**
     * AES-256 key: SHA-256 of the secret and the purpose.
     */
    private static SecretKeySpec key(String purpose) throws GeneralSecurityException
    {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(System.getProperty(s_SECRET_PROPERTY, s_DEFAULT_SECRET).getBytes(StandardCharsets.UTF_8));
        digest.update((byte) 0);
        return new SecretKeySpec(digest.digest(purpose.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
