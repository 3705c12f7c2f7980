/*
 * Runs a command from its argument array and an order, returning text.
 */
package com.mc.device.bridge;

public interface CommandExecutor 
{
	public String executeCommand(String[] args, int order);
}
