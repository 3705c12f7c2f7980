/*
 * Manages the capture side of one display, picked by display priority. It holds a CaptureBuffer
 * and MAX_PINS CaptureWire objects, which revertDB loads from the device's wire maps and saveDB
 * writes back. The synchronized methods keep visible wires numbered 0 to count-1 in display order,
 * and getDataCode turns a raw sample into a data code. It locks and unlocks the device for capture
 * over the ensemble connection and re-locks after a reconnect. sendData packs the LCD parameters,
 * the command map and the wire pin maps into one SetLCDParams message.
 */
package com.mc.common.ensemble;

import com.mc.common.Objectvector;
import com.mc.common.event.callback.ICaptureEvent;
import com.mc.netobjects.LCDCommandMap;
import com.mc.netobjects.LCDParams;
import com.mc.netobjects.LockDevice;
import com.mc.netobjects.LockDeviceResponse;
import com.mc.netobjects.ReconnectRequest;
import com.mc.netobjects.ReconnectResponse;
import com.mc.netobjects.SetLCDParams;
import com.mc.netobjects.ShutdownEnsemble;
import com.mc.netobjects.UnlockDevice;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.WireDeviceMap;

import java.util.ArrayList;
import java.util.HashMap;

public class CaptureIF extends DeviceIF {

	public static final int MAX_PINS = 32; // Maximum number of wires (fifo depth)

	private static final int TEST_IMG_HEIGHT = 2000;

	/**
	 * Set by a successful capture lock and read by connectionReset to request the lock again after
	 * reconnecting.
	 */
	private boolean m_lockedCapture = false;
	private CaptureBuffer m_captureBuffer = null;
	private CaptureWire[] m_captureWires = new CaptureWire[MAX_PINS];

	private DeviceIF m_parentIF;
	private int m_displayPriority;
	private String m_hardwareConfigTA;

	public CaptureIF(DataAccess dataAccess, EnsembleManager ensembleManager, DeviceIF parentIF, int displayPriority) {
		super(parentIF);
		m_parentIF = parentIF;
		m_displayPriority = displayPriority;

		m_captureBuffer = new CaptureBuffer(this);

		// Must run after m_displayPriority is set, because revertDB keeps only the wire maps for
		// that priority.
		revertDB();
	}

	public int getDisplayPriority() {
		return m_displayPriority;
	}

	public CaptureBuffer getCaptureBuffer() {
		return m_captureBuffer;
	}

	public void fireCaptureEvent() {
		m_captureBuffer.fireCaptureEvent();
	}

	/**
	 * Events tagged with another display priority are ignored, so only the interface for that
	 * display refreshes.
	 */
	public void fireCaptureEvent(int displayPriority) {
		if (displayPriority == m_displayPriority) {
			m_captureBuffer.fireCaptureEvent();
		}
	}

	public void delayFireCaptureEvent() {
		m_captureBuffer.delayFireCaptureEvent();
	}

	public void delayFireCaptureEvent(int displayPriority) {
		if (displayPriority == m_displayPriority) {
			m_captureBuffer.delayFireCaptureEvent();
		}
	}

	public CaptureWire[] getWires() {
		return(m_captureWires);
	}

	/**
	 * For each display slot, scans all wires for the visible one with that order. If the visible
	 * orders have a gap, that slot stays null.
	 */
	public synchronized CaptureWire[] getOrderedWires() {
		int countVisible = getVisibleWireCount();
		CaptureWire orderedWires[] = new CaptureWire[countVisible];

		for (int iDisplay = 0; iDisplay < countVisible; iDisplay++) {
			for (int iWire = 0; iWire < m_captureWires.length; iWire++) {
				if (m_captureWires[iWire].getIsVisible() &&
						(m_captureWires[iWire].getDisplayOrder() == iDisplay)) {
					orderedWires[iDisplay] = m_captureWires[iWire];

					break;
				}
			}
		}

		return(orderedWires);
	}

	public synchronized void incWirePosition(CaptureWire currWire) {
		CaptureWire wires[] = getOrderedWires();
		int currPosition = currWire.getDisplayOrder();
		// Swaps the wire with its neighbour. This relies on the display order being equal to the
		// index in the ordered array. For example, with 5 visible wires the wire at 2 moves to 3
		// and the wire at 3 moves to 2.
		if (currWire.getIsVisible() && (currPosition < (wires.length - 1))) {
			wires[currPosition].setDisplayOrder(currPosition + 1);
			wires[currPosition + 1].setDisplayOrder(currPosition);
		}
	}

	public synchronized void decWirePosition(CaptureWire currWire) {
		CaptureWire wires[] = getOrderedWires();
		int currPosition = currWire.getDisplayOrder();
		if (currWire.getIsVisible() && (currPosition > 0)) {
			wires[currPosition].setDisplayOrder(currPosition - 1);
			wires[currPosition - 1].setDisplayOrder(currPosition);
		}
	}

	/**
	 * Copies the raw bits of data wires into a data code. Without FPGA demux, each set source bit
	 * sets the wire's data bit: a data wire at fifo 5 with data position 0 turns raw 0x20 into 1.
	 * With demux, bits stay in place, and a visible wire named D/I also counts.
	 */
	public int getDataCode(int rawValue) {
		int dataCode = 0;

		// Read once before the loop, since each call parses a configuration string.
		boolean useFPGAPinDemux = deviceUseFPGADemux();
		CaptureWire wires[] = m_captureWires;

		for (int iWire = 0; iWire < wires.length; iWire++) {
			if (wires[iWire].getIsDataWire() || (useFPGAPinDemux &&
					wires[iWire].getWireName().equalsIgnoreCase("D/I") &&
					wires[iWire].getIsVisible())) {
				int srcBit = wires[iWire].getSrcMask();
				int dataBit;

				if (useFPGAPinDemux) {
					dataBit = srcBit;
				}
				else {
					dataBit = wires[iWire].getDataMask();
				}

				if ((rawValue & srcBit) != 0) {
					dataCode |= dataBit;
				}
			}
		}

		return(dataCode);
	}

	/**
	 * When showing a wire whose stored order lies inside the visible range, the wires from that
	 * order onward shift up to make room. For example, with visible orders 0 to 3, showing a wire
	 * with order 1 moves orders 1, 2 and 3 to 2, 3 and 4. Otherwise the wire is appended at the
	 * end. Hiding closes the gap by shifting later wires down.
	 */
	public synchronized void setWireVisible(CaptureWire currWire, boolean newVisible) {
		if (newVisible) {
			if (!currWire.getIsVisible()) {
				if (currWire.getDisplayOrder() < getVisibleWireCount()) {
					CaptureWire wires[] = getOrderedWires();
					for (int iWire = currWire.getDisplayOrder(); iWire < wires.length; iWire++) {
						wires[iWire].setDisplayOrder(wires[iWire].getDisplayOrder() + 1);
					}
				}
				else {
					currWire.setDisplayOrder(getVisibleWireCount());
				}
			}
		}
		else if (currWire.getIsVisible()) {
			CaptureWire wires[] = getOrderedWires();
			for (int iWire = currWire.getDisplayOrder() + 1; iWire < wires.length; iWire++) {
				wires[iWire].setDisplayOrder(wires[iWire].getDisplayOrder() - 1);
			}
		}

		// Set last, because getOrderedWires and getVisibleWireCount must see the old visibility
		// while the order is being adjusted.
		currWire.setIsVisible(newVisible);
	}

	public int getVisibleWireCount() {
		int countVisible = 0;

		for (int iWire = 0; iWire < m_captureWires.length; iWire++) {
			if (m_captureWires[iWire].getIsVisible()) {
				countVisible++;
			}
		}

		return(countVisible);
	}

	public void setCaptureListener(ICaptureEvent captureListener) {
		if (m_captureBuffer != null) {
			m_captureBuffer.setCaptureListener(captureListener);
		}
	}

	/**
	 * Copies the parent's server settings when the parent has an address, then sends a synchronous
	 * lock request marked for capture only. Returns false if the connection fails, no response
	 * arrives or the response reports failure.
	 */
	public boolean lockDeviceForCapture() {
		if (m_parentIF.getServerAddress() != null) {
			setServerAddress(m_parentIF.getServerAddress(),
					m_parentIF.getServerPort(),
					m_parentIF.isSecure(),
					m_parentIF.getServerTokenStr());
		}

		if (connectToEnsemble(true)) {
			LockDevice lockRequest = new LockDevice();
			lockRequest.setIsForPrimary(false);
			lockRequest.setIsForMonitor(false);
			lockRequest.setIsForTest(false);
			lockRequest.setIsForCapture(true);

			LockDeviceResponse lockResponse = LockDeviceResponse.factory(lockRequest.sendSync(this));

			if ((lockResponse != null) && lockResponse.getSuccess()) {
				m_lockedCapture = true;
				return(true);
			}
		}

		return(false);
	}

	public void unlockDeviceForCapture() {
		if (connectToEnsemble(false)) {
			UnlockDevice unlockRequest = new UnlockDevice();
			unlockRequest.setIsForPrimary(false);
			unlockRequest.setIsForMonitor(false);
			unlockRequest.setIsForTest(false);
			unlockRequest.setIsForCapture(true);

			// The flag is cleared only when the connection attempt succeeds; otherwise it stays
			// set.
			m_lockedCapture = false;
			unlockRequest.send(this);
		}
	}

	public void shutdownEnsemble() {
		if (connectToEnsemble(true)) {
			ShutdownEnsemble shutdownEnsemble = new ShutdownEnsemble();
			shutdownEnsemble.send(this);
		}
	}

	private String m_lcdClass = null;
	private LCDParams m_lcdParams = null;
	/**
	 * Command maps keyed by display priority, filled through setLcdCommandMapChooseDisplay.
	 */
	private HashMap<Integer, Objectvector> m_displayToCommandMap = new HashMap<Integer, Objectvector>();

	/**
	 * Needs a command map registered for this display priority, because its entries are read
	 * without a null check. Each command entry is copied field by field into the message. All
	 * MAX_PINS wires are offered, but only mapped wires add a pin entry.
	 */
	public void sendData() {
		SetLCDParams setLcdParams = new SetLCDParams();
		setLcdParams.setIncludeCapture(true);
		setLcdParams.setLCDClass(m_lcdClass);
		setLcdParams.setLCDParams(m_lcdParams);
		setLcdParams.setTestImageHeight(TEST_IMG_HEIGHT);
		setLcdParams.setDisplayPriority(m_displayPriority);

		Objectvector lcdCommandMap = 
		getLcdCommandMapChooseDisplay(m_displayPriority);

		for (int iCommand = 0; iCommand < lcdCommandMap.size(); iCommand++) {
			LCDCommandMap uiCommand = (LCDCommandMap)lcdCommandMap.elementAt(iCommand);
			LCDCommandMap newCommand = setLcdParams.growLCDCommandMap();
			newCommand.setCommandName(uiCommand.getCommandName());
			newCommand.setBusCode(uiCommand.getBusCode());
			newCommand.setQualifierOneValue(uiCommand.getQualifierOneValue());
			newCommand.setQualifierTwoValue(uiCommand.getQualifierTwoValue());
		}

		for (int iMap = 0; iMap < MAX_PINS; iMap++) {
			m_captureWires[iMap].createNetRecord(setLcdParams);
		}

		setLcdParams.send(this);
	}

	public void setLcdParams(String lcdClass, LCDParams lcdParams) {
		m_lcdClass = lcdClass;
		m_lcdParams = lcdParams;
	}

	public void setLcdCommandMapChooseDisplay(Objectvector commandMap, int displayPriority) {
		m_displayToCommandMap.put(displayPriority, commandMap);
	}

	public Objectvector getLcdCommandMapChooseDisplay(int displayPriority) {
		return m_displayToCommandMap.get(displayPriority);
	}

	/**
	 * Writes each wire's current state into its own WireDeviceMap record.
	 */
	public void saveDB() {
		for (int iMap = 0; iMap < MAX_PINS; iMap++) {
			m_captureWires[iMap].createDBRecord();
		}
	}

	/**
	 * A wire map belongs to DP_SECOND_HIGHEST when it is flagged second-LCD, and to DP_HIGHEST
	 * otherwise. The matching maps are used only when exactly MAX_PINS of them exist. Any other
	 * count, such as 31, replaces all wires with default unnamed ones.
	 */
	public void revertDB() {
		DataAccess dataAccess = m_device.getDataAccess();

		dataAccess.getGlobalData();

		WireDeviceMap allWireMaps[] = m_device.allWireDeviceMap();
		int targetDisplay = 0;
		ArrayList<WireDeviceMap> displayWireMaps = new ArrayList<WireDeviceMap>();

		for (int i = 0; i < allWireMaps.length; i++) {
			targetDisplay = (allWireMaps[i].getIsSecondLcd()) ? DLLInterfaceConstants.DP_SECOND_HIGHEST : DLLInterfaceConstants.DP_HIGHEST;
			if (targetDisplay == m_displayPriority) {
				displayWireMaps.add(allWireMaps[i]);
			}
		}

		WireDeviceMap wireMaps[] = displayWireMaps.toArray(new WireDeviceMap[0]);

		if (wireMaps.length == MAX_PINS) {
			for (int iMap = 0; iMap < MAX_PINS; iMap++) {
				m_captureWires[iMap] = new CaptureWire(wireMaps[iMap]);
			}
		}
		else {
			// Held while the default wires are built, because each CaptureWire constructor creates
			// a new record on the device.
			dataAccess.lockData();
			for (int iMap = 0; iMap < MAX_PINS; iMap++) {
				m_captureWires[iMap] = new CaptureWire(m_device, iMap, m_displayPriority == DLLInterfaceConstants.DP_SECOND_HIGHEST);
			}
			dataAccess.unLockData(true, false);
		}
	}

	@Override
	public boolean connectionReset() {
		ReconnectRequest reconnect = new ReconnectRequest();
		reconnect.setSessionID(m_ensembleSession);

		ReconnectResponse response =
				ReconnectResponse.factory(reconnect.sendImmediateSync(this, 90));

		if ((response != null) && response.getSuccess()) {
			if (m_lockedCapture) {
				lockDeviceForCapture();
			}

			return(true);
		}

		if (remoteLogin(true)) {
			if (m_lockedCapture) {
				lockDeviceForCapture();
			}
		}

		return(true);
	}

	@Override
	public void disconnectFromEnsemble() {
		// Do nothing.
	}

	/**
	 * Finds token1, then token2 after it, then parses the text between the next '>' and the
	 * following '<'. For example, "<USE_FPGA_DEMUX><VALUE>1</VALUE>" yields 1. Returns
	 * defaultValue when a token or the closing '<' is absent. Non-numeric text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public static int parseDevConfig(String devConf, String token1, String token2, int defaultValue) {
		int value = defaultValue;// Default value

		int index = devConf.indexOf(token1);
		int index2 = 0;

		if (index >= 0)
			if (devConf != null) {
				// Find the value token after the section token
				index = devConf.indexOf(token2, index+1);

				if (index > 0) {
					// look for >
					index = devConf.indexOf(">",index+1);
					// look for <
					index2 = devConf.indexOf("<",index );
					if (index2 > 0) {
						String ival = devConf.substring(index+1, index2);

						value = Integer.parseInt(ival);
					}
				}
			}
		return value; 
	}

	/**
	 * A string set through setHardwareConfigTA takes precedence over the device's own
	 * configuration. Demux is on only when the parsed value is 1, and the default of 0 means off.
	 */
	public boolean deviceUseFPGADemux() {
		boolean inputValue = false;

		if (m_hardwareConfigTA != null) {
			inputValue = (parseDevConfig(m_hardwareConfigTA,
					"<USE_FPGA_DEMUX>", "<VALUE>", 0) == 1);
		}
		else if ((m_device != null) && (m_device.getHardwareConfiguration() != null)) {
			inputValue = (parseDevConfig(m_device.getHardwareConfiguration(),
					"<USE_FPGA_DEMUX>", "<VALUE>", 0) == 1);
		}

		return inputValue;
	}

	public void setHardwareConfigTA(String hardwareConfig) {
		m_hardwareConfigTA = hardwareConfig;
	}
}
