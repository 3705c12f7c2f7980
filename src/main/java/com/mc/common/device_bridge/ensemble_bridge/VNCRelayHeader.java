/*
 * Holds one decoded relay message as its magic id, version, opcode and payload, together with the
 * wire constants that VNCRelayUtils uses to build and read messages. Instances come only from the
 * static factory, which stores the arrays it is given without copying them.
 */
package com.mc.common.device_bridge.ensemble_bridge;

import java.io.Serializable;

public class VNCRelayHeader implements Serializable {
	/*
	4: 	magic byte stream
	2: 	version (currently 1)
	2: 	length of this header (in bytes)
	4: 	op (opcode)
		...remainder length>=0: payload
	*/
	static final short headerLengthEncodeSize = 2;
	/**
	 * The 4-byte magic, 2-byte version, 2-byte length and 4-byte opcode make a 12-byte fixed part,
	 * which VNCRelayUtils subtracts from the length field to size the payload.
	 */
	static final int opLengthEncodeSize=  4;
	public static final byte[] headerId = new byte[]{0x22, (byte)0xBB, 0x0F, 0x71};
	public static final byte[] version = new byte[]{0x00, 0x01};
	
	public static final int OP_CODE_NO_OP = 0;
	public static final int OP_CODE_CONNECTED_DEVICE_LIST = 1;
	public static final int OP_CODE_CONNECTED_DEVICE_LIST_REQ = 2;
	public static final int OP_CODE_VNC_RELAY = 3;
	public static final int OP_CODE_READ_BYTES = 4;
	public static final int OP_CODE_WRITE_BYTES = 5;
	public static final int OP_CODE_DUMP_ELEMENTS = 6;
	public static final int OP_CODE_HAND_SHAKE_COMPLETE = 7;
	public static final int OP_CODE_IS_IOS_AUTO_APP_RUNNING = 8;
	
	public final byte HEADER_ID[];	
	public final int HEADER_VERSION;
	public final int OP_CODE;
	public final byte[] PAY_LOAD;
	
	private VNCRelayHeader(final byte[] headerId, final int version, final int opCode, final byte[] load) {
		HEADER_ID = headerId;
		HEADER_VERSION = version;
		OP_CODE = opCode;
		PAY_LOAD = load;
	}
	
	public static VNCRelayHeader VNCRelayHeaderFactory(final byte[] headerId, final int version, final int opCode, final byte[] load) {
		return new VNCRelayHeader(headerId, version, opCode, load);
	}
	
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		String load = "";
		try {
			load = new String(this.PAY_LOAD, "UTF-8");
		} catch(Exception e) {}
		
		// Produces text such as 3;;abc. If the payload is null or cannot be decoded, the exception
		// is swallowed and the text after the separator is empty.
		b.append(this.OP_CODE + ";;" + load);
		return b.toString();
	}	
	
}
