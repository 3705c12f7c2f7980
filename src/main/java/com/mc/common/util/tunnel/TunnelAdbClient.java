/*
 * Filters ADB traffic crossing the tunnel so that clients only see and select the serial numbers
 * in availableSerialNums. Each connection gets an ADBSession. interceptOutData buffers client
 * requests, and handleOutCommand passes, replaces or rejects each one, queuing the reply type it
 * expects. interceptInData buffers replies, and handleInCommand consumes them in that same order,
 * rewriting device lists and some failures. Once a transport is accepted, or when a session opens
 * on a port registered with AdbForward, its bytes pass unparsed. The synchronized entry points
 * guard sessionList and the per-session buffers.
 */
package com.mc.common.util.tunnel;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.netobjects.TunnelControl;
import com.mc.obmodel.Ensemble;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class TunnelAdbClient extends TunnelClient {
	// Notes on ADB protocol:
	// Client requests are composed of a 4-byte hex (ASCII) length header, and
	// then a data string.

	// Server responses are composed of a 4-byte header (either "OKAY" or
	// "FAIL"). Failures and successes that return something are followed by
	// a 4-byte hex (ASCII) length header and the data string. Successes that
	// don't return anything have nothing else after the 4-byte header.

	// We create a ADBSession list, so that each PC connection gets its own
	// session.
	// Each session keeps its own buffers, to enable processing of data sent
	// intermittently.
	// Each session also keeps the ordered list of replies it is waiting for,
	// one entry per ADB command sent out.

	private static final String ANDROID_SERVICE_PORT_CFG = "tunnel.adbListenPort";
	private static final String DEFAULT_ANDROID_SERVICE_PORT = "5037";
	/**
	 * Read once when the class is initialized; a non-numeric config value makes Integer.parseInt
	 * throw at that point, so the class cannot be used.
	 */
	private static final int ANDROID_SERVICE_PORT = Integer.parseInt(Config.get(ANDROID_SERVICE_PORT_CFG,
			DEFAULT_ANDROID_SERVICE_PORT));
	/**
	 * Ports registered through this instance land in AdbForward's static list, which
	 * notifySessionStart checks for every new session.
	 */
	private final AdbForward adbForward = new AdbForward(this);

	public TunnelAdbClient(TunnelInitInfo.Type tunnelType, DeviceIF deviceIF, Ensemble ensemble,
			TunnelClient.ShutdownNotify sn) throws Exception {
		super(deviceIF, ensemble, sn);
		m_tunnelType = tunnelType;
		m_platformString = "ADB";
	}

	/**
	 * One per tunnel connection, keyed by sessionID. needsToBeFiltered starts true and is only
	 * ever cleared; after that the intercept methods return data untouched, and the buffers and
	 * waitingForList are no longer used.
	 */
	private class ADBSession {

		LinkedList<Integer> waitingForList = new LinkedList<Integer>();
		public String sessionID;
		public boolean needsToBeFiltered = true;
		ADBuffer inBuf = new ADBuffer();
		ADBuffer outBuf = new ADBuffer();

		ADBSession(String sessionID) {
			this.sessionID = sessionID;
		}
	}

	/**
	 * The serial numbers the client may see in device lists and select with a transport request;
	 * setSerialNumbers replaces the whole list.
	 */
	LinkedList<String> availableSerialNums = new LinkedList<String>();

	boolean serialNumIsAvailable(String serialNum) {
		Iterator<String> i = availableSerialNums.iterator();
		while (i.hasNext()) {
			if (i.next().equals(serialNum))
				return true;
		}
		return false;
	}

	void addSerialNum(String serialNum) {
		availableSerialNums.add(serialNum);
	}

	@SuppressWarnings("unused")
	void removeSerialNum(String serialNum) {
		// Walks backwards so that removing index i never shifts an entry that has not been visited
		// yet; every duplicate of serialNum is removed.
		for (int i = availableSerialNums.size() - 1; i >= 0; i--) {
			if (availableSerialNums.get(i).equals(serialNum))
				availableSerialNums.remove(i);
		}
	}

	void removeAllSerialNums() {
		availableSerialNums.clear();
	}

	static final int STATE_STARTED = 1;

	// CONSTANTS FOR TERSE ADB MESSAGES
	static final int ADB_TYPE_NONE = 0;
	/**
	 * Each type is queued in waitingForList when its request is sent; ADB_TYPE_NONE is never
	 * queued.
	 */
	static final int ADB_TYPE_VERSION = 1;
	static final int ADB_TYPE_DEVICES = 2;
	static final int ADB_TYPE_TRANSPORT_ANY = 3;
	static final int ADB_TYPE_TRANSPORT = 4;
	static final int ADB_TYPE_KILL_SERVER = 5;
	static final int ADB_TYPE_TRACK_DEVICES = 6;
	// Forward Commands
	static final int ADB_TYPE_FORWARD = 7;
	static final int ADB_TYPE_LIST_FORWARD = 8;
	static final int ADB_TYPE_REMOVE_FORWARD = 9;
	static final int ADB_TYPE_DEVICE_FORWARD = 10;
	static final int ADB_TYPE_LIST_DEVICE_FORWARD = 11;
	static final int ADB_TYPE_DEVICE_REMOVE_FORWARD = 12;
	static final int ADB_TYPE_REMOVE_FORWARD_ALL = 13;

	/**
	 * Pending bytes always occupy data[0..len). Consumed messages are shifted out to the front,
	 * which is why header parsing always starts at offset 0.
	 */
	private class ADBuffer {
		// The "in" buffer holds replies coming back to the client,
		// the "out" buffer holds commands sent by the client.

		public byte data[] = new byte[1000]; // Grown when needed
		public int len = 0; // Head == 0
	}

	Vector<ADBSession> sessionList = new Vector<ADBSession>(5);

	// Return null if session does not exist
	private ADBSession getSession(String sessionID) {
		// Linear scan by equals; the first matching session wins.
		for (int i = 0; i < sessionList.size(); i++) {
			if (sessionList.elementAt(i).sessionID.equals(sessionID))
				return sessionList.elementAt(i);
		}
		return null; // null = Session Doesn't Exist
	}

	// Return null if session does not exist
	private ADBSession removeSession(String sessionID) {
		ADBSession rv = getSession(sessionID);
		// When no session matches, rv is null and Vector.remove(null) changes nothing, so the null
		// reaches the log message in notifySessionEnd.
		sessionList.remove(rv);
		return rv;
	}

	private ADBSession createSession(String sessionID) {
		ADBSession rv = new ADBSession(sessionID);
		sessionList.add(rv);
		return rv;
	}

	@Override
	public synchronized boolean platformClientSetup(TunnelControl control, StringBuilder resultString) {
		boolean result = false;
		// The failure text is written first so that it stays if setup fails. Because of the &&
		// short-circuit, addTunnelPort is not attempted when getInitialize() is false. The service
		// port is passed as both tunnel port arguments.
		resultString.setLength(0);
		resultString.append(TunnelInitInfo.createDefaultFailtoCreateTunnelMessage("ADB server", "ADB"));
		if (control.getInitialize() && addTunnelPort(ANDROID_SERVICE_PORT, ANDROID_SERVICE_PORT)) {
			result = true;
			resultString.setLength(0);
			resultString.append("Platform Tunnel Created.\n"
					+ "Install an application by issuing command \"adb install APP\" from a terminal.");
		}

		return result;

	}

	@Override
	protected synchronized byte[] interceptInData(byte[] data, String sessionID) throws Exception {
		ADBSession session;
		session = getSession(sessionID);
		if (session == null) {
			Log.info("Serious issue: session not found in interceptInData(). " + "ADB Tunneling will not work properly. "
					+ sessionID);
			return null;
		}
		// Unfiltered sessions pass bytes through as they are. Filtered ones append to inBuf and
		// return whatever complete replies handleInCommand produced, or null while a reply is
		// still partial.
		if (!session.needsToBeFiltered)
			return data;
		else {
			addDataToBuf(data, session.inBuf);
			return handleInCommand(session);
		}
	}

	@Override
	protected synchronized byte[] interceptOutData(byte[] data, String sessionID) throws Exception {
		ADBSession session;
		session = getSession(sessionID);
		if (session == null) {
			Log.error("Serious issue: session not found in interceptOutData(). " + "ADB Tunneling will not work properly. "
					+ sessionID);
			return null;
		}
		// Client requests are buffered in outBuf, so a request split over several calls is only
		// acted on once enough bytes have arrived.
		if (!session.needsToBeFiltered)
			return data;
		else {
			addDataToBuf(data, session.outBuf);
			return handleOutCommand(session);
		}
	}

	@Override
	protected synchronized void notifySessionStart(String sessionID, int listenPort) {
		createSession(sessionID);

		// If the session is on a forwarded port, mark it as not being
		// filtered.
		if (adbForward.isForwardedSession(listenPort)) {
			// A session opened on a listen port that AdbForward has recorded is never parsed; all
			// other sessions start filtered.
			getSession(sessionID).needsToBeFiltered = false;
		}

	}

	@Override
	protected synchronized void notifySessionEnd(String sessionID) {
		if (removeSession(sessionID) == null)
			Log.info("Possible corruption: " + "should have found session " + sessionID + " in TunnelAndroidClient but didn't. "
					+ "ADB Tunneling may not work properly");

		// No real cleanup here..these are going away after all

	}

	@Override
	protected synchronized void setSerialNumbers(String[] nums) {
		// Clearing first makes the list mirror nums exactly, including any duplicates in nums.
		removeAllSerialNums();
		for (int i = 0; i < nums.length; i++)
			addSerialNum(nums[i]);
	}

	// Return a byte array that is a mangled proper IN message to be sent out
	// over non-filtered serial connection
	// If message doesn't need to be passed through, return null
	byte[] handleOutCommand(ADBSession session) throws Exception {
		byte rv[] = null;
		boolean isComplete = false;
		boolean shouldSendBuffer = false;
		boolean shouldSendRv = false;
		ADBuffer buf = session.outBuf;

		int expectReturnType = ADB_TYPE_NONE; // The "none" type
		
		// Make sure we've got enough data for at least a header.
		if (buf.len < 4)
			return null;
		
		// The total request length is the 4-byte header plus the hex value it holds: a header of
		// 000c gives 12, so messageLen is 16. A malformed header throws from parseHexLength.
		int messageLen = 4 + parseHexLength(buf.data, 0);
		
		// An incomplete request with fewer than 150 bytes buffered is left alone, and null is
		// returned to wait for more. With 150 or more bytes buffered, the text seen so far is
		// matched even if it is incomplete. Branches with an isComplete test then skip it, and the
		// copy step below throws if a pass-through message is still incomplete.
		if (buf.len >= messageLen)
			isComplete = true; // We've got the whole message
		// If we don't have at least a few characters (that would return a valid
		// message), and we don't have a complete message, don't process
		if (!(buf.len < 150 && !isComplete)) {
			// We have the same choice here, we can either pass the message right
			// through, or create a new one based on availableSerials
			String message = new String(buf.data, 4, (isComplete ? messageLen : buf.len) - 4); // Skip
																	// the
																	// length
																	// header
																
			if (message.startsWith("host:version") && isComplete) {
				expectReturnType = ADB_TYPE_VERSION; // We're going to send it
														// along!
				shouldSendBuffer = true;
			} else if (message.startsWith("host:devices") && isComplete) {
				expectReturnType = ADB_TYPE_DEVICES; // We're going to send it
														// along!
				shouldSendBuffer = true;
			} else if (message.startsWith("host:transport-any") && isComplete) {
				// The client's request is replaced by rv, and the reply is then judged as a
				// transport-any reply in handleInCommand.
				shouldSendRv = true;
				expectReturnType = ADB_TYPE_TRANSPORT_ANY;
				rv = manipulateTransportAny(session);
				
			} else if (message.startsWith("host:transport:") && isComplete) {
				shouldSendRv = true;
				expectReturnType = ADB_TYPE_TRANSPORT;
				// messageLen is passed so that manipulateTransport can read the serial straight
				// from outBuf.
				rv = manipulateTransport(session, messageLen);
			} else if (message.matches("host:killforward-all(.*)")) {
				expectReturnType = ADB_TYPE_REMOVE_FORWARD_ALL; // We've
														// remove all
														// forwards
				shouldSendBuffer = true;
				// Must be tested before host:kill, which would also match; the killforward
				// branches below depend on the same order. Forward ports are dropped as soon as
				// the request is seen, not when the reply arrives.
				adbForward.removeAllForwardPort();
			} else if (message.matches("host-serial:(.*):killforward:(.*)")) {
				expectReturnType = ADB_TYPE_DEVICE_REMOVE_FORWARD; // We've
														// remove to
														// forward
				shouldSendBuffer = true;
				// Fifth field: host-serial:ABC:killforward:tcp:6100 yields 6100.
				int forwardPort = getDeviceRemoveForwardPort(message);
				adbForward.removeForwardPort(forwardPort);
			} else if (message.startsWith("host:forward:remove")) {
				expectReturnType = ADB_TYPE_REMOVE_FORWARD; // Forward
													// Removed
				shouldSendBuffer = true;
				// Tested before the plain host:forward branch, which would also catch it.
				// host:forward:remove:tcp:6100 splits into five fields, so the same fifth-field
				// parser yields 6100.
				int forwardPort = getDeviceRemoveForwardPort(message);
				adbForward.removeForwardPort(forwardPort);
			} else if (message.matches("host:killforward:(.*)")) {
				expectReturnType = ADB_TYPE_REMOVE_FORWARD; // Forward
													// Removed
				shouldSendBuffer = true;
				// host:killforward:tcp:6100 gives 6100 from the fourth field.
				int forwardPort = getKillForwardPort(message);
				adbForward.removeForwardPort(forwardPort);
			} else if (message.startsWith("host:kill") && isComplete) {
				shouldSendRv = true;
				expectReturnType = ADB_TYPE_KILL_SERVER;
				// These fixed bytes replace the client's request. Whatever the server answers,
				// handleInCommand swaps the reply for a FAIL message.
				byte b[] = { 0x30, 0x30, 0x30, 0x31, 0x58 };
				rv = b;
			} else if (message.startsWith("host:track-devices")) {
				expectReturnType = ADB_TYPE_TRACK_DEVICES; // We're going to send
														// it along!
				shouldSendBuffer = true;
			} else if (message.startsWith("host:forward") || message.startsWith("forward tcp:")) {
				expectReturnType = ADB_TYPE_FORWARD;
				shouldSendBuffer = true;
				// The port is registered before the server replies, and AdbForward records it only
				// when the tunnel port is opened. For host:forward:tcp:6100;tcp:7100 the fourth
				// field is 6100;tcp, which gives 6100.
				int forwardPort = getForwardPort(message);
				adbForward.addForwardPort(forwardPort, super.getDeviceIF());
			} else if (message.startsWith("host:list-forward")) {
				expectReturnType = ADB_TYPE_LIST_FORWARD; // We're going to send
														// it along!
				shouldSendBuffer = true;
			} else if (message.matches("host-serial:(.*):forward(.*)")) {
				expectReturnType = ADB_TYPE_DEVICE_FORWARD; // forward
				shouldSendBuffer = true;
				int forwardPort = getDeviceForwardPort(message);
				// host-serial:ABC:forward:tcp:6100;tcp:7100 gives 6100 from the fifth field.
				adbForward.addForwardPort(forwardPort, super.getDeviceIF());
			} else if (message.matches("host-serial:(.*):list-forward(.*)")) {
				expectReturnType = ADB_TYPE_LIST_DEVICE_FORWARD;
				shouldSendBuffer = true;
			} else {
				// Unmatched text throws out of interceptOutData.
				throw new Exception("ERROR: Unrecognized ADB message from client: " + message);
			}
		}

		// A reply type is queued only when something is sent, so waitingForList holds one entry
		// per request in send order. handleInCommand removes the head as each reply completes.
		if (shouldSendBuffer || shouldSendRv) {
			if (!shouldSendRv) {
				// The pass-through path copies exactly messageLen bytes and shifts the rest down.
				// With len 20 and messageLen 16, four bytes move to index 0 and len becomes 4. A
				// replacement rv skips this step.
				if (messageLen > buf.len)
					throw new Exception("ERROR: Incomplete ADB message from client: " + new String(buf.data, 0, buf.len));
				rv = new byte[messageLen];
				System.arraycopy(buf.data, 0, rv, 0, messageLen);
				buf.len -= messageLen;
				System.arraycopy(buf.data, messageLen, buf.data, 0, buf.len); // Move
																				// rest
																				// of
																				// the
																				// data
																				// to
																				// the
																				// beginning
																				// of
																				// the
																				// buffer
			}
			// Remember the type of ADB message that will be heading our way
			if (expectReturnType != ADB_TYPE_NONE)
				session.waitingForList.addLast(new Integer(expectReturnType));
		}
		return rv;
	}

	// Returns a response ADB message, based on what devices should be available
	// and what ones
	// we would like to direct the user code to
	byte[] manipulateTransportAny(ADBSession session) {
		byte[] rv = { 0x30 }; // Default to one char, just so we don't return
								// NULL, no matter what
		// Single device hooked up, so just use that
		if (availableSerialNums.size() == 1) {
			String serialNumStr = "";
			byte[] serialNum = null;
			serialNumStr = availableSerialNums.peekFirst();
			serialNum = stringToAscii(serialNumStr);
			byte t[] = { 0x68, 0x6f, 0x73, 0x74, 0x3a, 0x74, 0x72, 0x61, 0x6e, 0x73, 0x70, 0x6f, 0x72, 0x74, 0x3a };

			rv = arrayConcat(t, serialNum);

			// With the 15-byte prefix and serial ABC, the payload is 18 bytes, so createOutHeader
			// prepends 0012.
			rv = arrayConcat(createOutHeader(rv.length), rv);
		}
		// Either zero devices or too many (>1) available. Let's
		// send up a transport request for an unknown device instead
		else {
			// Pre-encoded message, without the ASCII conversion overhead
			byte b[] = { 0x30, 0x30, 0x31, 0x34, 0x68, 0x6f, 0x73, 0x74, 0x3a, 0x74, 0x72, 0x61, 0x6e, 0x73, 0x70, 0x6f, 0x72,
					0x74, 0x3a, 0x2a, 0x6c, 0x6f, 0x6c, 0x2a };
			rv = b;
		}
		return rv;
	}

	byte[] manipulateTransport(ADBSession session, int messageLength) {
		byte[] rv = session.outBuf.data;

		// Known device: just pass the request along
		if (serialNumIsAvailable(new String(rv, 19, messageLength - 19))) {
			byte t[] = new byte[messageLength];
			System.arraycopy(rv, 0, t, 0, messageLength);
			rv = t;
		} else {
			// Pre-encoded message, without the ASCII conversion overhead
			byte b[] = { 0x30, 0x30, 0x31, 0x34, 0x68, 0x6f, 0x73, 0x74, 0x3a, 0x74, 0x72, 0x61, 0x6e, 0x73, 0x70, 0x6f, 0x72,
					0x74, 0x3a, 0x2a, 0x6c, 0x6f, 0x6c, 0x2a };
			rv = b;
		}
		return rv;
	}

	// newSize must be at least array.length
	byte[] expandArray(byte[] array, int newSize) {
		byte[] rv = new byte[newSize];
		System.arraycopy(array, 0, rv, 0, array.length);
		return rv;
	}

	byte[] arrayConcat(byte[] a1, byte[] a2) {
		// Null inputs are returned as they are, without copying. handleInCommand relies on this to
		// append a null result from an incomplete follow-up reply.
		if (a2 == null) {
			return a1;
		} else if (a1 == null) {
			return a2;
		} else {
			byte rv[] = new byte[a1.length + a2.length];
			System.arraycopy(a1, 0, rv, 0, a1.length);
			System.arraycopy(a2, 0, rv, a1.length, a2.length);
			return rv;
		}
	}

	// Adds data to the buffer handed in from the session instance
	// (inBuf or outBuf)
	void addDataToBuf(byte[] data, ADBuffer buf) {
		// Growth sizes the array to the bytes needed plus 0x400. With len 900 in a 1000-byte
		// array, adding 300 bytes gives a 2224-byte array.
		if (data.length + buf.len > buf.data.length) // Data won't fit: expand
		{// the buffer. Add some
			// extra room for writing,
			// too.
			buf.data = expandArray(buf.data, data.length + buf.len + 0x400);
		}
		System.arraycopy(data, 0, buf.data, buf.len, data.length);
		buf.len += data.length;
	}

	// Return a byte array that is a mangled proper OUT message to be sent out
	// over non-filtered serial connection
	// If message doesn't need to be passed through, return null
	@SuppressWarnings("unused")
	byte[] handleInCommand(ADBSession session) throws Exception {
		byte[] rv = null;
		int messageSize = 0;
		boolean isSuccessMessage = false;
		boolean isComplete = false;
		boolean shouldSendBuffer = false;
		boolean shouldClearBufferAndSendRv = false;
		int expectedMessageType;
		ADBuffer buf = session.inBuf;

		// If we're not expecting anything, this is fubar. Death!
		if (session.waitingForList.peekFirst() == null)
			throw new Exception("ADB_TYPE_FORWARD Issue! " + new String(buf.data, buf.len));

		// Otherwise, figure out what we last requested
		expectedMessageType = session.waitingForList.peekFirst().intValue();

		// At a minimum, we need the FAIL/OK success determination.
		// If we don't have it, we don't have anything.
		if (buf.len < 4)
			return null;
		// An empty waitingForList has already thrown by this point, even before the length check.
		// Any status other than OKAY, in any letter case, is treated as a failure.
		isSuccessMessage = new String(buf.data, 0, 4).equalsIgnoreCase("OKAY");

		// An OKAY reply to a request that returns no data is just the 4-byte
		// header. Replies to the forward, device forward, device remove
		// forward and remove all forwards requests are taken as 8 bytes. All
		// other replies carry a 4-byte hex length after the status, followed
		// by that many bytes of data.
		if (isSuccessMessage && expectedMessageType != ADB_TYPE_VERSION && expectedMessageType != ADB_TYPE_DEVICES
				&& expectedMessageType != ADB_TYPE_TRACK_DEVICES && expectedMessageType != ADB_TYPE_FORWARD
				&& expectedMessageType != ADB_TYPE_LIST_FORWARD && expectedMessageType != ADB_TYPE_REMOVE_FORWARD
				&& expectedMessageType != ADB_TYPE_DEVICE_REMOVE_FORWARD && expectedMessageType != ADB_TYPE_DEVICE_FORWARD
				&& expectedMessageType != ADB_TYPE_LIST_DEVICE_FORWARD && expectedMessageType != ADB_TYPE_REMOVE_FORWARD_ALL)
			messageSize = 4;
		else if (expectedMessageType != ADB_TYPE_FORWARD && expectedMessageType != ADB_TYPE_DEVICE_FORWARD
				&& expectedMessageType != ADB_TYPE_DEVICE_REMOVE_FORWARD && expectedMessageType != ADB_TYPE_REMOVE_FORWARD_ALL) {
			// Now this is just for the long messages. Simplify!
			if (buf.len < 8)
				return null;
			// Data-bearing OKAY replies, and FAIL replies to other requests, carry a hex length
			// after the status: OKAY000a plus ten bytes gives messageSize 18. The forward, device
			// forward, device remove forward and remove-all types always take 8 bytes.
			messageSize = 8 + parseHexLength(buf.data, 4); // +8
																				// to
																				// include
																				// the
																				// 8-byte
																				// length
																				// header
																				// itself
		} else
			messageSize = 8;

		// No matter how you slice it, we're just looking for the
		// correct number of bytes.
		if (buf.len >= messageSize)
			isComplete = true;

		// Determine whether to send the buffer along as is (shouldSendBuffer)
		// or to send along the new rv (shouldClearBufferAndSendRv). Either way
		// the message is removed from the buffer afterwards.
		switch (expectedMessageType) {
		// Every case acts only on a complete reply. Otherwise rv stays null, and the buffer and
		// queue are left for the next call.
		case ADB_TYPE_VERSION:
			if (isComplete)
				shouldSendBuffer = true;
			break;
		case ADB_TYPE_DEVICES:
			if (isComplete) {
				if (isSuccessMessage) {
					// Successful lists are rebuilt to show only available serials; failures pass
					// through unchanged.
					rv = mangleAdbDevices(session, messageSize);
					shouldClearBufferAndSendRv = true;
				} else
					shouldSendBuffer = true; // Straight through
			}
			break;
		case ADB_TYPE_TRANSPORT_ANY:
			if (isComplete) {
				if (!isSuccessMessage) { // No single device could be chosen
					shouldClearBufferAndSendRv = true;
					// The server's failure text is replaced by a FAIL message asking for the -s
					// option.
					rv = generateErrorInMessage(false, "Ambiguous device: please use -s option to specify a device");
				} else {
					shouldSendBuffer = true; // Pass it straight through
					// From now on, both directions of this session pass through unparsed.
					session.needsToBeFiltered = false; // Filtering is finished
														// now that a transport
														// has been chosen.
				}
			}
			break;
		case ADB_TYPE_TRANSPORT:
			if (isComplete) {
				shouldSendBuffer = true;
				// A failed transport is passed on and the session stays filtered, so a later
				// request is still parsed.
				if (isSuccessMessage)
					session.needsToBeFiltered = false; // Filtering is finished
														// now that a transport
														// has been chosen.
			}
			break;
		case ADB_TYPE_KILL_SERVER:
			if (isComplete) {
				shouldClearBufferAndSendRv = true;
				// The server's reply is dropped whatever its status, and the client receives a
				// FAIL message instead.
				rv = generateErrorInMessage(false, "Don't be mean! Killing the server would cause problems.\n");
			}
			break;
		case ADB_TYPE_TRACK_DEVICES:
			if (isComplete) {
				if (isSuccessMessage) {
					// Filtered the same way as a host:devices reply.
					rv = mangleAdbDevices(session, messageSize);
					shouldClearBufferAndSendRv = true;
				} else
					shouldSendBuffer = true; // Straight through
			}
			break;
		case ADB_TYPE_FORWARD:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_LIST_FORWARD:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_REMOVE_FORWARD:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_DEVICE_FORWARD:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_LIST_DEVICE_FORWARD:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_DEVICE_REMOVE_FORWARD:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_REMOVE_FORWARD_ALL:
			if (isComplete) {
				shouldSendBuffer = true;
			}
			break;
		case ADB_TYPE_NONE:
		default:
			// A queued ADB_TYPE_NONE or an unknown type throws; handleOutCommand never queues
			// ADB_TYPE_NONE.
			throw new Exception("PROGRAMMER ERROR in TunnelAndroidClient! " + messageSize + "," + new String(buf.data));
		}

		if (shouldSendBuffer || shouldClearBufferAndSendRv) {
			if (shouldSendBuffer) {
				rv = new byte[messageSize];
				// The pass-through path copies the reply bytes exactly; a replacement rv was
				// already built by the case above.
				System.arraycopy(buf.data, 0, rv, 0, messageSize);
			}

			// Removing the head here is what pairs the next reply with the next queued request.
			session.waitingForList.removeFirst(); // Since we've cleared this
													// one, remove this from
													// our
													// ordered list
			// Shuffle things
			System.arraycopy(buf.data, messageSize, buf.data, 0, buf.len - messageSize); // Move
																							// rest
																							// of
																							// the
																							// data
																							// to
																							// the
																							// beginning
																							// of
																							// the
																							// buffer
			buf.len -= messageSize;

			// If we still have things in our buffer, then we should process that
			// too.
			if (buf.len > 0) {
				// Leftover bytes belong to the next queued reply, so they are parsed recursively
				// and appended. A partial reply contributes null, and leftover bytes with nothing
				// queued throw.
				rv = arrayConcat(rv, handleInCommand(session));
			}
		}

		// Reached on every call that gets past the early returns, even when rv is null.
		getDeviceIF().setActivity();

		return rv;
	}

	// Reads a 4-character ASCII hex length header starting at offset
	private static int parseHexLength(byte[] data, int offset) throws Exception {
		// Each of the four characters must be a hex digit in either case: 0012 gives 18, and any
		// other character throws.
		int value = 0;
		for (int i = offset; i < offset + 4; i++) {
			int digit = Character.digit((char) (data[i] & 0xff), 16);
			if (digit < 0)
				throw new Exception("ERROR: Invalid ADB length header: " + new String(data, offset, 4));
			value = (value << 4) | digit;
		}
		return value;
	}

	byte[] stringToAscii(String s) {
		byte[] rv = { 0x20 }; // Default single space
		try {
			// If the conversion throws, the single-byte default is returned and the failure is
			// logged.
			rv = s.getBytes("US-ASCII");
		} catch (Exception e) {
			Log.info("Encoding error! ADB message (" + s + ") couldn't be converted: " + e.getMessage());
		}
		return rv;
	}

	// Generates the entire message: the 8-byte status and length header,
	// followed by the payload
	byte[] generateErrorInMessage(boolean success, String message) {
		// Despite the name, success true yields an OKAY header. The 12-character --> None <--
		// payload gets header length 000c.
		byte[] rv = stringToAscii(message);
		return arrayConcat(createInHeader(success, rv.length), rv);
	}

	byte asciiCharForByte(byte b) {
		// Maps 0 to 15 to the matching ASCII hex digit; any other value yields '~'.
		switch (b) {
		case 0:
			return 0x30;
		case 1:
			return 0x31;
		case 2:
			return 0x32;
		case 3:
			return 0x33;
		case 4:
			return 0x34;
		case 5:
			return 0x35;
		case 6:
			return 0x36;
		case 7:
			return 0x37;
		case 8:
			return 0x38;
		case 9:
			return 0x39;
		case 10:
			return 0x61;
		case 11:
			return 0x62;
		case 12:
			return 0x63;
		case 13:
			return 0x64;
		case 14:
			return 0x65;
		case 15:
			return 0x66;
		default:
			return '~';
		}
	}

	// The output header (message from serial device to EP) is always
	// exactly 4 bytes of ASCII hex characters that describe the length
	// of the forthcoming message.
	byte[] createOutHeader(int len) {
		byte[] rv = new byte[4];
		// Digits are filled from the low nibble up, so len 18 gives 0012. Only the low 16 bits fit
		// in four digits.
		rv[3] = asciiCharForByte((byte) (len % 0x010));
		len >>= 4;
		rv[2] = asciiCharForByte((byte) (len % 0x010));
		len >>= 4;
		rv[1] = asciiCharForByte((byte) (len % 0x010));
		len >>= 4;
		rv[0] = asciiCharForByte((byte) (len % 0x010));
		return rv;
	}

	// The input header (message from EP to serial device) is always
	// exactly 8 bytes: 4 either "OKAY" or "FAIL", determining the success
	// of the operation, followed by 4 bytes of ASCII hex characters that
	// describe the length of the forthcoming (still, after these 8) message.
	byte[] createInHeader(boolean success, int len) {
		byte[] rv = { 0x4f, 0x4b, 0x41, 0x59, 0x30, 0x30, 0x30, 0x30 }; // 8
																			// total
																			// bytes:
																			// first
																			// "OKAY",
																			// then
																			// length
																			// will
																			// be
																			// last
																			// four
		if (!success) {
			rv[0] = 0x46; // F
			rv[1] = 0x41; // A
			rv[2] = 0x49; // I
			rv[3] = 0x4c; // L
		}

		// Same nibble order as createOutHeader, written into bytes 4 to 7 after the status.
		rv[7] = asciiCharForByte((byte) (len % 0x010));
		len >>= 4;
		rv[6] = asciiCharForByte((byte) (len % 0x010));
		len >>= 4;
		rv[5] = asciiCharForByte((byte) (len % 0x010));
		len >>= 4;
		rv[4] = asciiCharForByte((byte) (len % 0x010));
		return rv;
	}

	int findEndOfLine(byte[] b, int offset, int end) {
		// Returns the index just past the line's newline so that the next line starts there. When
		// none is found, end is returned, which ends the loop in mangleAdbDevices.
		for (int i = offset; i < end - 1; i++) // Search up to the character
												// before the end
		{
			if (b[i] == ((byte) 0x0A))
				return i + 1;
		}
		return end; // No newline found: the rest of the message is the line
	}

	String findSerialNum(byte[] b, int offset, int end) {
		// The serial is the text from offset up to the first 0x09 byte; a line without one yields
		// an empty string.
		for (int i = offset; i < end; i++) {
			if (b[i] == (byte) 0x09)
				return new String(b, offset, i - offset);
		}
		return "";
	}

	// Returns a modified RV message that contains only the available
	// serial numbers that have been listed so far
	byte[] mangleAdbDevices(ADBSession session, int messageSize) {
		// Lines are read between offset 8 and messageSize, and each line whose serial is available
		// is copied whole into rv.
		int endOfLine = 8; // Just after the first 8-byte header location,
							// where the first line should start
		byte[] rv = new byte[messageSize]; // Will be shortened later on, so go
											// with the bigger
		int rvIndex = 0;
		ADBuffer buf = session.inBuf;

		while (endOfLine < messageSize) {
			// Find the next message
			int offset = endOfLine;
			endOfLine = findEndOfLine(buf.data, offset, messageSize);
			// Now that we have endOfLine defined, we can extract the number
			String serialNum = findSerialNum(buf.data, offset, endOfLine);

			// Device is not in the available list: leave it out
			if (!serialNumIsAvailable(serialNum)) {
				continue;
			}

			// Add line to available devices list
			if (serialNumIsAvailable(serialNum)) {
				System.arraycopy(buf.data, offset, rv, rvIndex, endOfLine - offset);
				rvIndex += endOfLine - offset;
			}

		}

		// Create rv to be of the length of the existing rv, and add the new
		// length header stuff
		if (rvIndex == 0) {
			// When no available device is listed, an OKAY reply with a placeholder line is sent
			// instead of an empty list.
			rv = generateErrorInMessage(true, "--> None <--");
		} else {
			byte[] t = new byte[rvIndex + 8];
			// The new header carries the kept byte count: two kept 16-byte lines give rvIndex 32
			// and the header OKAY0020.
			System.arraycopy(createInHeader(true, rvIndex), 0, t, 0, 8);
			System.arraycopy(rv, 0, t, 8, rvIndex);
			rv = t;
		}

		return rv;
	}

	byte[] mangleAdbForward(ADBSession session, int messageSize) {
		// Returns a zero-filled array of messageSize bytes.
		byte[] rv = new byte[messageSize];
		return rv;
	}

	// Port from the fourth ':'-separated field, before any ';'
	int getForwardPort(String message) {
		// Too few fields or a non-numeric port throws, and the exception leaves handleOutCommand.
		String[] parts = message.split(":");
		String[] parts2 = parts[3].split(";");
		return Integer.parseInt(parts2[0]);
	}

	// Port from the third ':'-separated field, after the first ';'
	int getRemoveForwardPort(String message) {
		// Trimming first keeps surrounding whitespace out of the number. For a:b:c;6100 the third
		// field is c;6100, which gives 6100.
		message = message.trim();
		String[] parts = message.split(":");
		String[] parts2 = parts[2].split(";");
		return Integer.parseInt(parts2[1]);
	}

	// Port from the fifth ':'-separated field, before any ';'
	int getDeviceForwardPort(String message) {
		String[] parts = message.split(":");
		String[] parts2 = parts[4].split(";");
		return Integer.parseInt(parts2[0]);
	}

	// Port from the fifth ':'-separated field
	int getDeviceRemoveForwardPort(String message) {
		// Trims, then takes the fifth field; this serves both host-serial killforward and
		// host:forward:remove requests.
		message = message.trim();
		String[] parts = message.split(":");
		return Integer.parseInt(parts[4]);
	}

	// Port from the fourth ':'-separated field
	int getKillForwardPort(String message) {
		message = message.trim();
		String[] parts = message.split(":");
		return Integer.parseInt(parts[3]);
	}

}
