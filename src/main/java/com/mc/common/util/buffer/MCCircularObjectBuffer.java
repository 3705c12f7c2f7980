/*
 * A fixed-size ring of objects shared by writer and reader threads. Its long read and write
 * counters only grow: their difference is the fill level, and each counter modulo the size is a
 * slot index. read and write copy in at most two chunks per pass to wrap past the end, wait on the
 * object's monitor while it is empty or full, and call notifyAll after each pass so the other side
 * wakes. Non-blocking mode cuts a request down to what is ready, and close wakes waiting readers
 * so they can return.
 */
package com.mc.common.util.buffer;

import java.lang.reflect.Array;

public class MCCircularObjectBuffer<E> implements MCCircularBuffer {
	private static final boolean s_DEBUG = false;

	private static void PRINT_ERR(String err) {
		if (s_DEBUG) {
			System.err.println(err);
		}
	}

	private boolean m_blockingRead;
	private boolean m_blockingWrite;
	private int m_bufSize;
	private E[] m_buffer;
	private long m_readPos;
	private long m_writePos;
	private boolean m_open;
	private int m_readBlockPos;

	public MCCircularObjectBuffer(int size, boolean blockingRead,
			boolean blockingWrite) {
		m_blockingRead = blockingRead;
		m_blockingWrite = blockingWrite;

		m_bufSize = size;
		m_readPos = 0;
		m_writePos = 0;

		// The backing store is a plain Object array, so getBuffer copies elements into any array
		// type whose component type accepts them.
		m_buffer = (E[]) new Object[m_bufSize];

		m_open = true;
	}

	public synchronized void close() {
		m_open = false;
		notifyAll();
	}

	private boolean isOpen() {
		return m_open;
	}

	public int availableRead() {
		// Example: size 4, 6 written, 3 read, gives 3 ready, in slots 3, 0 and 1.
		return (int) (m_writePos - m_readPos);
	}

	public int availableWrite() {
		return m_bufSize - availableRead();
	}

	@Override
	public <T> T[] getBuffer(T[] buffer) {
		// Like Collection.toArray, a short array is replaced by a new one of the same component
		// type, and a longer one gets null just after the last copied slot.
		if (buffer.length < m_bufSize) {
			buffer = (T[]) Array.newInstance(buffer.getClass()
					.getComponentType(), m_bufSize);
		}

		System.arraycopy(m_buffer, 0, buffer, 0, m_bufSize);

		if (buffer.length > m_bufSize) {
			buffer[m_bufSize] = null;
		}

		return buffer;
	}

	@Override
	public int getReadBlockPos() {
		return m_readBlockPos;
	}

	@Override
	public int getReadPos() {
		// Example: 10 reads into a size-4 buffer puts the next read at slot 2.
		return (int) (m_readPos % m_bufSize);
	}

	@Override
	public int getSetSequencePos() {
		// This buffer has no set-sequence marker; -1 tells the view not to draw one.
		return -1;
	}

	@Override
	public int getWritePos() {
		return (int) (m_writePos % m_bufSize);
	}

	public E peek() {
		// Returns the next unread element without advancing, or null when empty.
		return availableRead() > 0 ? m_buffer[getReadPos()] : null;
	}

	public int read(E[] buffer) {
		return read(buffer, 0, buffer.length);
	}

	// Public methods we have to be careful about how we use it depending u/s
	public int read(E[] buffer, int offset, int length) {
		// We need to make sure this isn't called after the stream has been
		// closed *AND* no data exists
		m_readBlockPos = getReadPos();

		// This check runs before locking. Once the buffer is closed, the request is capped at what
		// remains, so the read never waits for data that cannot arrive.
		if (!isOpen()) {
			if (availableRead() <= 0) {
				return -1;
			}

			length = Math.min(length, availableRead());
		}

		synchronized (this) {
			if (!m_blockingRead) {
				// In non-blocking mode an empty buffer makes length 0, and the call returns 0 at
				// once.
				length = Math.min(availableRead(), length);
			}

			int remainingSlots = length;
			boolean interrupted = false;

			while (remainingSlots > 0) {
				while (availableRead() == 0) {
					if (!isOpen()) {
						if (interrupted) {
							Thread.currentThread().interrupt();
						}
						int done = length - remainingSlots;
						// If the buffer is closed while waiting, the reader gets the count copied
						// so far, or -1 if nothing was copied.
						return done > 0 ? done : -1;
					}
					try {
						wait();
					} catch (InterruptedException e) {
						// The interrupt is restored on return, and the loop keeps waiting.
						interrupted = true;
					}
				}

				int available = Math.min(availableRead(), remainingSlots);

				while (available > 0) {
					// Each chunk stops at the end of the array. Example: size 8, read slot 6 and 5
					// ready copies 2 items, then 3 from slot 0.
					int toRead = Math
							.min(available, m_bufSize - getReadPos());

					System.arraycopy(m_buffer, getReadPos(), buffer, offset,
							toRead);

					m_readPos += toRead;

					offset += toRead;
					available -= toRead;
					remainingSlots -= toRead;
				}

				// Wakes writers waiting for free slots.
				notifyAll();
			}

			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			// In blocking mode this equals the requested count, since the loop only exits once
			// every slot is filled.
			return length;
		}
	}

	@Override
	public int size() {
		return m_bufSize;
	}

	public void updateReadBlockPos() {
		m_readBlockPos = getReadPos();
	}

	public int write(E object) {
		// Wraps the single object so it goes through the same locked copy path.
		E[] item = (E[]) new Object[] { object };
		return write(item, 0, 1);
	}

	public int write(E[] buffer) {
		return write(buffer, 0, buffer.length);
	}

	// Public methods we have to be careful about how we use it depending u/s
	public int write(E[] buffer, int offset, int length) {
		synchronized (this) {
			if (!m_blockingWrite) {
				// In non-blocking mode a full buffer makes length 0, and nothing is written.
				length = Math.min(availableWrite(), length);
			}

			int remainingSlots = length;
			boolean interrupted = false;

			while (remainingSlots > 0) {
				while (availableWrite() == 0) {
					try {
						wait();
					} catch (InterruptedException e) {
						interrupted = true;
					}
				}

				int available = Math.min(availableWrite(), remainingSlots);

				while (available > 0) {
					int toWrite = Math.min(available, m_bufSize
							- getWritePos());

					System.arraycopy(buffer, offset, m_buffer, getWritePos(),
							toWrite);

					m_writePos += toWrite;

					offset += toWrite;
					available -= toWrite;
					remainingSlots -= toWrite;
				}

				// Wakes readers waiting for data.
				notifyAll();
			}

			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			return length;
		}
	}

	@SuppressWarnings("unused")
	private void dumpInternalState() {
		PRINT_ERR("m_readPos  = " + m_readPos + " ^= " + getReadPos());
		PRINT_ERR("m_writePos = " + m_writePos + " ^= " + getWritePos());

		PRINT_ERR("availableRead()  = " + availableRead());
		PRINT_ERR("availableWrite() = " + availableWrite());
	}
}
