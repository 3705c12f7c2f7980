/*
 * Encodes and decodes relay messages made of the 12-byte fixed part followed by a device id and
 * optional extra bytes. buildHeader and the request builders produce bytes to send. parseHeader
 * decodes a message already in a ByteBuffer, while receiveVNCRelayHeader pulls one from a channel
 * field by field through receiveBytes. Multi-byte fields are big-endian, matching both the
 * serialize helpers and ByteBuffer's default order.
 */
package com.mc.common.device_bridge.ensemble_bridge;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Arrays;

import org.apache.http.util.ByteArrayBuffer;

public class VNCRelayUtils {
	
	public static byte[] buildHeader(final String device_id, final int opCode) throws UnsupportedEncodingException {
		return buildHeader(device_id, opCode, null);
	}
	
	/**
	 * The length field counts the whole message. For example, a 40-character ASCII id with a
	 * 4-byte message gives 12 + 40 + 4 = 56, written as 0x00 0x38. The computed size only sets the
	 * buffer's starting capacity.
	 */
	public static byte[] buildHeader(final String device_id, final int opCode, final byte[] message) throws UnsupportedEncodingException {
		final int headerSize = VNCRelayHeader.headerId.length + 
				VNCRelayHeader.version.length +
				VNCRelayHeader.headerLengthEncodeSize +
				VNCRelayHeader.opLengthEncodeSize +
				device_id.length() + (message == null ? 0: message.length);

		final byte[] deviceIdBytes = device_id.getBytes("UTF8");
		
		final ByteArrayBuffer resultHeader = new ByteArrayBuffer(headerSize);
		resultHeader.append(VNCRelayHeader.headerId, 0, VNCRelayHeader.headerId.length);
		resultHeader.append(VNCRelayHeader.version, 0, VNCRelayHeader.version.length );
		resultHeader.append(serializeShort((short) headerSize), 0, VNCRelayHeader.headerLengthEncodeSize);
		resultHeader.append(serializeInt(opCode), 0, VNCRelayHeader.opLengthEncodeSize);
		resultHeader.append(deviceIdBytes, 0, deviceIdBytes.length);		
		
		if (message != null) {
			resultHeader.append(message, 0, message.length);
		}
		
		return resultHeader.toByteArray();
	}

	/**
	 * Reads from the buffer's current position and advances past the message. A length below 12,
	 * or one promising more bytes than remain, throws IllegalArgumentException. Lengths above
	 * 32767 read back negative as signed shorts and are rejected.
	 */
	public static VNCRelayHeader parseHeader(final ByteBuffer incomingMessage) throws RuntimeException {				
		final byte[] headerBytes = new byte[VNCRelayHeader.headerId.length];
		incomingMessage.get(headerBytes, 0, headerBytes.length);				
		final int version = incomingMessage.getShort();				
		final int headerLength = incomingMessage.getShort();				
		final int opCode = incomingMessage.getInt();				
		final int payloadSize = calculatePayloadSize(headerLength);
		if (payloadSize < 0 || payloadSize > incomingMessage.remaining()) {
			throw new IllegalArgumentException("invalid header length: " + headerLength);
		}
		final byte[] remaining = new byte[payloadSize];				
		incomingMessage.get(remaining);
		return VNCRelayHeader.VNCRelayHeaderFactory(headerBytes, version, opCode, remaining);			
	}

	/**
	 * Returns null when the magic id does not match, or when the payload will not fit in the
	 * 1024-byte buffer after the 12 bytes already read. Bytes consumed before that point are not
	 * pushed back. End of stream surfaces as IOException from receiveBytes.
	 */
	public static VNCRelayHeader receiveVNCRelayHeader(final SocketChannel remoteData) throws IOException {
		final int bufAllocateSize = 1024;

		// Read header ID
		ByteBuffer result = ByteBuffer.allocate(bufAllocateSize);
		receiveBytes(remoteData, result, bufAllocateSize, VNCRelayHeader.headerId.length);
		final byte[] headerBytes = new byte[VNCRelayHeader.headerId.length];
		result.get(headerBytes);

		// If not the expected header ID then give up on this message
		if (!Arrays.equals(headerBytes, VNCRelayHeader.headerId)) {			
			return null;
		}
		
		// Read the header version
		receiveBytes(remoteData, result, bufAllocateSize, VNCRelayHeader.version.length);
		final int version = result.getShort();
		
		// get the length of the header
		receiveBytes(remoteData, result, bufAllocateSize, VNCRelayHeader.headerLengthEncodeSize);
		final int headerLength = result.getShort();

		
		// get the opcode
		receiveBytes(remoteData, result, bufAllocateSize, VNCRelayHeader.opLengthEncodeSize);
		int opCode = result.getInt();
		
		// read the remaining of the header according to the length value
		// need to subtract off the data we've already got
		final int i = calculatePayloadSize(headerLength);
		if (i < 0 || i > result.capacity() - result.position()) {
			return null;
		}
		receiveBytes(remoteData, result, bufAllocateSize, i);
		final byte[] remaining = new byte[i];
		result.get(remaining);
		return VNCRelayHeader.VNCRelayHeaderFactory(VNCRelayHeader.headerId, version, opCode, remaining);
	}
	
	/**
	 * Subtracts the 12 fixed bytes, so a length of 52 leaves a 40-byte payload and a length of 12
	 * leaves none.
	 */
	private static int calculatePayloadSize(final int headerLength) {
		return headerLength - VNCRelayHeader.headerId.length - VNCRelayHeader.version.length - VNCRelayHeader.headerLengthEncodeSize - VNCRelayHeader.opLengthEncodeSize;
	}
	
	/**
	 * Writes the high byte first, so 300 becomes 0x01, 0x2C.
	 */
	public static byte[] serializeShort(final short value) {
		 final byte[] shortValue = new byte[2];
		 
		 shortValue[0] = (byte) ((value >> 8) & 0xFF);
		 shortValue[1] = (byte) ((value >> 0) & 0xFF);
		 
		 return shortValue;
	}
	
	public static byte[] serializeInt(final int value) {
		 final byte[] intValue = new byte[4];
		 
		 intValue[0] = (byte) ((value >> 24) & 0xFF);
		 intValue[1] = (byte) ((value >> 16) & 0xFF);
		 intValue[2] = (byte) ((value >> 8) & 0xFF);
		 intValue[3] = (byte) ((value >> 0) & 0xFF);
		 
		 return intValue;
	}
	
	/**
	 * Folds bytes from offset into an int, stopping at the array end; each step shifts left by 8,
	 * so only the last four bytes read count. When bigEndian is false, the caller's array is
	 * reversed in place and stays reversed. The mask clears the sign bit, so FF FF FF FF yields
	 * 0x7FFFFFFF, and a null array yields 0.
	 */
	public static int getUInt(byte[] data, int offset, int size, final boolean bigEndian) {
		int result = 0;
		
		if (data != null) {
			if (!bigEndian) reverse(data, offset, size);
			
			for (int i = offset; i < offset + size && i < data.length; i++) {
				result <<= 8;
				result |= (data[i] & 0xFF);
			}
		}
		
		return result & 0x7FFFFFFF;
	}
	
	/**
	 * Swaps the range end for end in place, for example 1 2 3 becomes 3 2 1; a range running past
	 * the array is left untouched.
	 */
	public static void reverse(byte[] data, int offset, int size) {
		if (data != null && offset + size <= data.length) {			
			for (int i = offset, j = offset + size - 1; i < offset + size/2; i++, j--) {
				byte tmp = data[i];
				data[i] = data[j];
				data[j] = tmp;
			} 
		}
	} 	
	
	/**
	 * Reads exactly numBytes at the buffer's position and then rewinds to that position, so the
	 * caller's next get consumes the new bytes. The limit keeps the channel from reading into the
	 * next field, and a read of 0 just loops.
	 */
	public static void receiveBytes(final SocketChannel remoteData, final ByteBuffer result, final int bufAllocateSize, final int numBytes) throws IOException {	
		result.mark();
		result.limit(result.position() + numBytes);
		
		int bytesReceived = 0;
		while (bytesReceived < numBytes) {
			final int read = remoteData.read(result);
			if (read < 0) {
				// If the socket is closed then fail
				throw new IOException("incoming stream closed");
			}
			
			bytesReceived += read;
		}					
		
		result.reset();
	}	
	
	public static byte[] buildRequestReadBytes(final String device_id, final int numBytesToRead) throws UnsupportedEncodingException {
		return buildHeader(device_id, VNCRelayHeader.OP_CODE_READ_BYTES, serializeInt(numBytesToRead));
	}
	
	public static byte[] buildRequestWriteBytes(final String device_id, final int numBytesToWrite) throws UnsupportedEncodingException {
		return buildHeader(device_id, VNCRelayHeader.OP_CODE_WRITE_BYTES, serializeInt(numBytesToWrite));
	}
	
	/**
	 * Reads from index 40 to the end of the whole array, so only its last four bytes, where
	 * buildRequestReadBytes puts the count, decide the result. An array of 40 bytes or fewer gives
	 * 0.
	 */
	public static int getNumBytesToRead(byte[] readMessage) {
		return getUInt(readMessage, 40, readMessage.length, true);
	}
	
	public static int getNumBytesToWrite(byte[] writeMessage) {
		return getUInt(writeMessage, 40, writeMessage.length, true);
	}
	
	/**
	 * Returns null when the payload is under 40 bytes; otherwise it decodes exactly the first 40
	 * payload bytes as UTF-8.
	 */
	public static String getDeviceID(final VNCRelayHeader header) throws UnsupportedEncodingException {
		String result = null;
		
		if (header.PAY_LOAD.length >= 40) {
			result = new String(header.PAY_LOAD, 0, 40, "UTF-8");
		}
		
		return result;
	}
	
	/**
	 * Returns -1 when the payload is under 44 bytes; otherwise it returns the 4 bytes after the
	 * 40-byte id, read big-endian with the sign bit cleared.
	 */
	public static int getAppServerPort(final VNCRelayHeader header) {
		int result = -1;
		
		if (header.PAY_LOAD.length >= 44) { 
			result = getUInt(header.PAY_LOAD, 40, 4, true);
		}
		
		return result;
	}	
}
