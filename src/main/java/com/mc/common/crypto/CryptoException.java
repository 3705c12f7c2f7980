/*
 * Checked exception that Crypto throws for every failure, either with only a message or with the
 * underlying security or Base64 exception as its cause.
 */
package com.mc.common.crypto;

/**
 * Thrown when Crypto cannot encrypt a value, or when text to decrypt was not made by Crypto with
 * the same key (foreign, altered or truncated text).
 */
public class CryptoException extends Exception
{
    /**
     * Exception is Serializable, so the class declares its own serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    public CryptoException(String message)
    {
        super(message);
    }

    public CryptoException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
