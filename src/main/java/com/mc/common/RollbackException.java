package com.mc.common;

/**
 * Indicate that you want to roll back the transaction
 */
public class RollbackException extends RuntimeException
{
}
