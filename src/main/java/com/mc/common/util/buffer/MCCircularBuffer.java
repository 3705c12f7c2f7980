/*
 * A read-only view of a circular buffer's contents and slot indexes, which the buffer display
 * reads.
 */
package com.mc.common.util.buffer;

public interface MCCircularBuffer {
	public <T> T[] getBuffer(T[] copyBuffer);

	public int size();

	public int getReadPos();

	public int getSetSequencePos();

	public int getWritePos();

	public int getReadBlockPos();
}
