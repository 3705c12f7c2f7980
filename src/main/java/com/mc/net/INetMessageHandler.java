/*
 * Declares a callback that takes a received message proxy of type T and returns a message proxy.
 */
package com.mc.net;

public interface INetMessageHandler<T extends INetMessageProxy> {
	public INetMessageProxy handleMessage(T recvMsg);
}
