/*
 * Wraps one DataNode of a NetMessage and carries the binary payload that belongs to it. putBytes
 * appends named byte arrays into one shared buffer and records each array's offset and length as
 * int entries in the node, with the total under BinLen; getBytes slices the arrays back out. When
 * receiving, setBinaryData copies bytes from the message's data block into that buffer. It reads
 * either one contiguous range or several chunks when interleaving is on. It marks the payload
 * complete once BinLen bytes have arrived and wakes any thread blocked in waitForBinaryComplete.
 * When sending, loadWriteBuffer puts the buffer back at the same positions in an outgoing block.
 */
package com.mc.net;

import com.mc.common.DataConvert;
import com.mc.common.DataNode;

import java.util.Arrays;

/**
 * CLASS: NetObject
 *
 * Holds the objects specific to a client/server object
 */
public class NetObject extends DataConvert
{
	/** Add information to name - message length */
	private final String ADD_LENGTH = "Len";

	/** Add information to name - binary length */
	private final String BINARY_LENGTH = "BinLen";

	/** Add information to name - binary interleave */
	private final String BINARY_INTERLEAVE = "BinInt";

	/** The parent associated with this object */
	private NetMessage m_parentMessage;

	/** Associated data node */
	private DataNode m_dataNode;

	/** Whether we have fired the partial message event or not */
	private boolean m_firedPartial = false;

	/** Whether we have fired the complete message event or not */
	private boolean m_firedComplete = false;

	/** The index of binary data for writing */
	private int m_binaryIndex = 0;

	/** The offset of binary data */
	private int m_binaryOffset = 0;

	/** The length of binary data */
	private int m_binaryLength = -1;

	/** Interleave data from other blocks */
	private boolean m_binaryInterleave = false;

	/** binary offsets */
	private int[] m_binaryOffsets = null;

	/** binary lengths */
	private int[] m_binaryLengths = null;

	/** The binary data */
	private byte[] m_binaryData = null;

	/** Binary complete boolean */
	private boolean m_binaryComplete = false;

	/** Whether waiting for binary */
	private boolean m_waitingForBinary = false;


	/**
	 * The constructor of this class
	 * @param parentMessage The parent message
	 * @param dataNode The data node
	 */
	public NetObject(NetMessage parentMessage, DataNode dataNode)
	{
		m_parentMessage = parentMessage;
		m_dataNode = dataNode;
	}

	/**
	 * Returns the parent message
	 */
	public NetMessage getParent()
	{
		return m_parentMessage;
	}

	/**
	 * Returns the object type
	 */
	public String getObjectType()
	{
		return m_dataNode.getName();
	}

	/**
	 * Sets the partial fired event
	 */
	public void setFiredPartial()
	{
		m_firedPartial = true;
	}

	/**
	 * Returns whether we fired the partial message data event
	 */
	public boolean getFiredPartial()
	{
		return m_firedPartial;
	}

	/**
	 * Sets the complete fired event
	 */
	public void setFiredComplete()
	{
		m_firedComplete = true;
	}

	/**
	 * Returns whether we fired the complete message data event
	 */
	public boolean getFiredComplete()
	{
		return m_firedComplete;
	}

	public boolean isBinaryComplete()
	{
		// A declared length of zero or less counts as complete at once, so objects without a
		// payload never wait.
		if (getBinaryLength() <= 0)
			return true;

		return m_binaryComplete;
	}

	public synchronized boolean waitForBinaryComplete()
	{
        // The wait happens at most once for up to two minutes: the flag is cleared after any
        // wakeup, whether from notifyAll, the timeout or a spurious wakeup, so the loop repeats
        // only after an interrupt. The returned flag is still false after a timeout, so callers
        // must check it.
        if (m_binaryComplete == false)
		{
			// setBinaryData notifies only while this flag is set, and it sets completion under the
			// same lock, so completion cannot happen unseen between the check above and the wait.
			m_waitingForBinary = true;

			boolean interrupted = false;

			while(m_waitingForBinary)
			{
				try
				{
					wait(120000);

					// Flip off the flag
					m_waitingForBinary = false;
				}
				catch(InterruptedException ex)
				{
					interrupted = true;
				}
			}

			if(interrupted)
			{
				// Restores the interrupt status once waiting ends so callers can still see it.
				Thread.currentThread().interrupt();
			}
        }

        return m_binaryComplete;
	}

	/**
	 * puts into the data node
	 * @param variableName The name of the variable
	 * @param variableValue The value of the variable
	 */
	public void put(String variableName, String variableValue)
	{
		m_dataNode.put(variableName, variableValue);
	}

	/**
	 * Returns whether this variable name exists
	 * @param variableName The name of the variable
	 * @return True if exists and false otherwise
	 */
	public boolean contains(String variableName)
	{
		return m_dataNode.contains(variableName);
	}

	/**
	 * Returns the value with the given name from the data node
	 * @param variableName The name of the variable
	 * @return The variable value
	 */
	public String get(String variableName)
	{
		return m_dataNode.get(variableName);
	}

	/**
	 * Returns the value with the given name from the data node ignoring the case
	 * @param variableName The name of the variable
	 * @return The variable value
	 */
	public String getIgnoreCase(String variableName)
	{
		return m_dataNode.getIgnoreCase(variableName);
	}

	/**
	 * Gets the binary data length for a given object
	 * @return The binary data length
	 */
	public int getBinaryLength()
	{
		if (m_binaryLength == -1)
		{
			// BinLen is read from the data node once and then cached, with -1 meaning not yet
			// read; the interleave flag is read only when there is a payload.
			m_binaryLength = getInt(BINARY_LENGTH);

			if (m_binaryLength > 0)
				m_binaryInterleave = getBool(BINARY_INTERLEAVE);
		}

		return m_binaryLength;
	}

	/**
	 * Gets whether the binary data of this object is interleaved
	 * @return The interleave flag
	 */
	public boolean getBinaryInterleave()
	{
		// Called only to load the cached length and interleave flag from the node.
		getBinaryLength();

		return m_binaryInterleave;
	}

	/**
	 * Sets the interleave for an object
	 * @param binaryInterleave The interleave flag
	 */
	public void setBinaryInterleave(boolean binaryInterleave)
	{
		m_binaryInterleave = binaryInterleave;
		// The flag is also written to the node, so the receiving side reads it through
		// getBinaryLength.
		putBool(BINARY_INTERLEAVE, m_binaryInterleave);
	}

	/**
	 * Sets the offset for the object
	 * @param binaryOffset The offset to use
	 */
	public void setBinaryOffset(int binaryOffset)
	{
		m_binaryOffset = binaryOffset;
	}

	/**
	 * Puts binary into the data node
	 * @param variableName The name of the variable
	 * @param binaryValue The value of the variable
	 */
	public void putBytes(String variableName, byte[] binaryValue)
	{
		if (binaryValue != null)
		{
			// Get the offset and append length
			int offset = 0;
			int length = binaryValue.length;

			// Setup the new array
			if (m_binaryData == null)
			{
				// The first array is kept by reference, not copied, so later changes to it by the
				// caller show up in the stored payload.
				m_binaryData = binaryValue;
			}
			else
			{
				// Each later array is appended after the bytes already held; for example, adding 4
				// bytes and then 6 bytes records offsets 0 and 4, lengths 4 and 6, and BinLen 10.
				offset = m_binaryData.length;

				// Combine both together
				byte[] newData = new byte[offset + length];

				// Copy in the previous data
				for (int iByte = 0; iByte < offset; iByte++)
				{
					newData[iByte] = m_binaryData[iByte];
				}

				// Append the new data
				for (int iByte = offset; iByte < offset + length; iByte++)
				{
					newData[iByte] = binaryValue[iByte - offset];
				}

				m_binaryData = newData;
			}

			putInt(variableName, offset);
			putInt(variableName + ADD_LENGTH, length);

			m_binaryLength = m_binaryData.length;
			putInt(BINARY_LENGTH, m_binaryLength);
		}
		else
		{
			// A null array stores null under the name and leaves the offset, length and BinLen
			// entries untouched.
			this.put(variableName, null);
		}
	}

	/**
	 * Returns a byte array from the given name
	 * @param variableName The variable name
	 * @return The byte array
	 */
	public byte[] getBytes(String variableName)
	{
		byte[] returnData = null;

		if (m_binaryData != null)
		{
			// Offset and length come from the entries putBytes wrote under the name and the name
			// plus Len.
			int offset = this.getInt(variableName);
			int length = this.getInt(variableName + ADD_LENGTH);

			// Check integrity of data
			if (length > 0 && offset + length <= m_binaryData.length)
			{
				// When one array spans the whole buffer it is returned directly without copying,
				// and any other valid range is copied out. A zero length or a range past the
				// buffer's end returns null.
				if (offset == 0 && length == m_binaryData.length)
				{
					returnData = m_binaryData;
				}
				else
				{
					// Allocate space for data
					returnData = new byte[length];

					for (int iByte = 0; iByte < length; iByte++)
						returnData[iByte] = m_binaryData[iByte + offset];
				}
			}
		}

		return returnData;
	}

	/**
	 * Sets the binary data chunk offsets for multi interleaving objects
	 * @param currOffsets The chunk offsets
	 * @param currLengths The chunk lengths
	 * @param numChunks The number of chunks
	 */
	public void setChunkOffsets(final int[] currOffsets, final int[] currLengths, final int numChunks)
	{
		// Copies the first numChunks entries, so the given arrays may be longer than numChunks but
		// not shorter.
		m_binaryOffsets = new int[numChunks];
		m_binaryLengths = new int[numChunks];

		for (int iChunk = 0; iChunk < numChunks; iChunk++)
		{
			m_binaryOffsets[iChunk] = currOffsets[iChunk];
			m_binaryLengths[iChunk] = currLengths[iChunk];
		}
	}

	/**
	 * Writes binary data to the given position given the offset
	 * @param currOffset The current offset into the buffer
	 * @param buffer The incoming data buffer
	 * @param buffOffset The buffer offset
	 * @param buffLength The length of data
	 * @return The number of bytes consumed
	 */
	public int setBinaryData(int currOffset, byte[] buffer, int buffOffset, int buffLength)
	{
		int maxConsume = 0;

		// Get the current object binary length for processing
		if (getBinaryLength() > 0)
		{
			// See if we have interleaving going on and find the chunk to write to
			if (m_binaryInterleave == true)
			{
				// Chunk offsets are positions in the message's data block, and the chunk holding
				// currOffset limits how much can be taken; a chunk at 100 of length 50 with
				// currOffset 120 allows 30 bytes.
				for (int iChunk = 0; iChunk < m_binaryOffsets.length; iChunk++)
				{
					if (currOffset >= m_binaryOffsets[iChunk] &&
						currOffset < (m_binaryOffsets[iChunk] + m_binaryLengths[iChunk]))
					{
						maxConsume = (m_binaryOffsets[iChunk] + m_binaryLengths[iChunk]) - currOffset;
						break;
					}
				}
			}
			else
			{
				// The offset is used as the source offset
				if (currOffset >= m_binaryOffset &&
					currOffset < (m_binaryOffset + m_binaryLength))
				{
					// Without interleaving the payload is one range starting at m_binaryOffset;
					// offset 200, length 64 and currOffset 210 allow 54 bytes.
					maxConsume = (m_binaryOffset + m_binaryLength) - currOffset;
				}
			}

			// A currOffset outside every range leaves maxConsume at 0, so nothing is written and 0
			// is returned.
			if (maxConsume > 0)
			{
				// Consume no more than the buffer holds
				if (maxConsume > buffLength)
				{
					// Clamped to the bytes on hand, so a range split across reads is filled over
					// several calls, with m_binaryIndex tracking progress.
					maxConsume = buffLength;
				}

				// Ensure we've allocated enough for the data received so far
				ensureBinaryCapacity(m_binaryIndex + maxConsume);

				// Received bytes are stored back to back from m_binaryIndex in arrival order, so
				// interleaved chunks end up joined together, which is the layout loadWriteBuffer
				// reads.
				System.arraycopy(buffer, buffOffset, m_binaryData, m_binaryIndex, maxConsume);

				m_binaryIndex += maxConsume;
				buffOffset += maxConsume;

				// Complete data
				if (m_binaryIndex == m_binaryLength)
				{
					synchronized(this)
					{
						// Completion is set under the object lock so that it pairs with the check
						// and the wait in waitForBinaryComplete.
						m_binaryComplete = true;

						if(m_waitingForBinary)
						{
							// Just notify all
							notifyAll();
						}
					}
				}
			}
		}

		return maxConsume;
	}

	/**
	 * Grows the binary data buffer as data arrives, up to the declared binary length
	 * @param required The number of bytes needed
	 */
	private void ensureBinaryCapacity(int required)
	{
		int current = (m_binaryData == null) ? 0 : m_binaryData.length;

		if (required <= current)
			return;

		// Capacity at least doubles to limit copying but never exceeds the declared length;
		// current 4,096, required 5,000 and BinLen 6,000 give 6,000. The long arithmetic keeps the
		// doubling from overflowing int.
		long grown = Math.max((long)current * 2, (long)required);
		int capacity = (int)Math.min((long)m_binaryLength, grown);

		m_binaryData = (m_binaryData == null) ? new byte[capacity] : Arrays.copyOf(m_binaryData, capacity);
	}

	/**
	 * Writes out the current binary data to the buffer
	 * @param buffer The buffer to copy to
	 * @param blockOffset The block offset
	 */
	public void loadWriteBuffer(byte[] buffer, int blockOffset)
	{
		// Nothing is written until there is both a payload length and data.
		if (m_binaryLength > 0 && m_binaryData != null)
		{
			// See if we have interleaving going on
			if (m_binaryInterleave == true)
			{
				// The chunks are stored one after another in the binary data
				int srcPos = 0;

				// Reads the stored bytes in order and scatters each chunk to its position in the
				// block, the reverse of how setBinaryData gathers them; the target buffer must
				// reach past every chunk's end.
				for (int iChunk = 0; iChunk < m_binaryOffsets.length; iChunk++)
				{
					int destPos = blockOffset + m_binaryOffsets[iChunk];

					for (int iByte = 0; iByte < m_binaryLengths[iChunk]; iByte++)
						buffer[destPos++] = m_binaryData[srcPos++];
				}
			}
			else
			{
				// Without interleaving, the whole payload is copied to one range starting at the
				// block offset plus m_binaryOffset.
				int destPos = blockOffset + m_binaryOffset;

				// The offset is used as the destination offset
				for (int iByte = 0; iByte < m_binaryLength; iByte++)
					buffer[destPos++] = m_binaryData[iByte];
			}
		}
	}

	/**
	 * Returns the parsed XML for the given data
	 * @param b The string buffer
	 */
	public int getXML(StringBuffer b)
	{
		return m_dataNode.getXML(b);
	}

	/**
	 * Public write method to call objects to write their string data
	 * @param writer The messageWriter object
	 */
	public void write(MessageWriter writer)
	{
		m_dataNode.write(writer);
	}
}
