package com.mc.common.util.digest;

import com.mc.common.Log;
import com.mc.common.util.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class contains various methods for calculating and working with the
 * digest value of a byte array.
 */
public class DigestUtil
{
    /////////////////////////////////////////////////////////////////////////////
    //                                Constants
    /////////////////////////////////////////////////////////////////////////////
    public static final String  s_ALGORITHM_STRING = "MD5";

    /**
     * MD5 digests are 16 bytes, and in hex form each byte takes two characters, so the string is
     * 16 × 2 = 32 characters.
     */
    public static final int     s_DIGEST_STRING_LENGTH = 32;
    public static final String  s_DIGEST_STRING_EMPTY = "00000000000000000000000000000000";

    // Key to detect where a digest value should be inserted
    public static final String  s_DIGEST_STRING_KEY = "Digest-MD5";
    /**
     * This is the length of s_DIGEST_STRING_KEY ("Digest-MD5" has ten characters).
     * replaceDigestString compares those ten characters one by one, so the key, this length and
     * that comparison must change together.
     */
    private static final int    s_DIGEST_STRING_KEY_LENGTH = 10;

    /////////////////////////////////////////////////////////////////////////////
    //                                Static Members
    /////////////////////////////////////////////////////////////////////////////
    private static MessageDigest    m_messageDigest;

    /**
     * If MD5 is unavailable, the failure is only logged, and m_messageDigest stays null for the
     * digest methods.
     */
    static
    {
        try
        {
            m_messageDigest = MessageDigest.getInstance(s_ALGORITHM_STRING);
        }
        catch (NoSuchAlgorithmException ex)
        {
            Log.error(ex);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //                              Static Methods
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Returns the digest value of the given bytes.
     *
     * @param input Bytes whose digest value is to be returned
     * @return Digest value of the given bytes
     */
    synchronized public static byte[] getDigest(byte[] input)
    {
        // One MessageDigest instance is shared by every caller, and the class lock of these
        // synchronized methods serializes them. reset discards any partial state before the new
        // digest is computed.
        m_messageDigest.reset();
        return(m_messageDigest.digest(input));
    }

    /**
     * Returns as a hex string the digest value of the given bytes.
     *
     * @param input Bytes whose digest value is to be returned
     * @return Digest value of the given bytes
     */
    synchronized public static String getDigestString(byte[] input)
    {
        m_messageDigest.reset();
        return(StringUtil.toHexString(m_messageDigest.digest(input)));
    }

    /**
     * Returns a boolean indicating whether the input string looks like a digest
     * value.
     *
     * @param digestString String to be checked whether it is a digest
     * @return True if the string looks like a digest value; false otherwise
     */
    public static boolean isDigestString(String digestString)
    {
        if (digestString == null)
            return(false);

        // Only null and the length are checked, not whether the characters are hex. Any
        // 32-character string passes, including s_DIGEST_STRING_EMPTY.
        if (digestString.length() != s_DIGEST_STRING_LENGTH)
            return(false);

        return(true);
    }

    /**
     * This method parses the message buffer and looks for a placeholder to
     * insert the digest value.  If the message contains Digest-MD5 followed by
     * a digest value then the current digest value is replaced by the specified
     * new digest value.
     *
     * @param buffer Message buffer
     * @param gap Number of bytes between message and digest string
     * @param digestString New digest string
     * @return True if the digest value was replaced with the new digest value;
     *         false if there was a problem
     */
    public static boolean replaceDigestString(byte[]    buffer,
                                              int       gap,
                                              String    digestString)
    {
        // A rejected digest string returns false before the buffer is read.
        if (isDigestString(digestString) == false)
            return(false);

        // The scan stops 11 bytes short of the end, so buffer[i + 9] stays in range. For a
        // 100-byte buffer, length is 89 and the last i is 88.
        int length = buffer.length - s_DIGEST_STRING_KEY_LENGTH - 1;
        for (int i = 0; i < length; i++)
        {
            // Only the first occurrence of the key is used. Bytes are compared with ASCII
            // characters.
            if ((buffer[i] == 'D') &&
                (buffer[i + 1] == 'i') &&
                (buffer[i + 2] == 'g') &&
                (buffer[i + 3] == 'e') &&
                (buffer[i + 4] == 's') &&
                (buffer[i + 5] == 't') &&
                (buffer[i + 6] == '-') &&
                (buffer[i + 7] == 'M') &&
                (buffer[i + 8] == 'D') &&
                (buffer[i + 9] == '5'))
            {
                // Buffer needs to have space for the digest string
                if ((i + s_DIGEST_STRING_KEY_LENGTH + gap + s_DIGEST_STRING_LENGTH) > buffer.length)
                    return(false);

                // Insert the digest string into the buffer
                char[] charArray = digestString.toCharArray();
                // The digest is written in place, after the key and gap bytes, and the buffer
                // keeps its size. With key at i = 0 and gap 2, bytes 12 to 43 are overwritten. The
                // check above needs 0 + 10 + 2 + 32 = 44 <= buffer.length.
                for (int cntr = 0; cntr < s_DIGEST_STRING_LENGTH; cntr++)
                    buffer[i + cntr + s_DIGEST_STRING_KEY_LENGTH + gap] = (byte) charArray[cntr];

                return(true);
            }
        }

        return(false);
    }
}
