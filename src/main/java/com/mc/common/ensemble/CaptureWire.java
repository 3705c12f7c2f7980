/*
 * Describes one capture channel: the bit at a fifo position in raw samples, plus display state and
 * an optional virtual-wire mapping that supplies its name and data bit. It is built from a stored
 * WireDeviceMap or as an unnamed default, and createDBRecord writes its state back into that same
 * record. createNetRecord adds a pin entry to an LCD message for mapped wires only.
 */
package com.mc.common.ensemble;

import com.mc.netobjects.LCDPinMap;
import com.mc.netobjects.SetLCDParams;
import com.mc.obmodel.Device;
import com.mc.obmodel.WireDeviceMap;
import com.mc.obmodel.WireVirtual;

import java.util.Comparator;

public class CaptureWire {
	public static final String WIRE_UNNAMED = "--";

	private WireVirtual m_mappedWire;
	private String m_wireName;
	private boolean m_isDataLine;
	private boolean m_isVisible;

	private boolean m_isMapped;

	private int m_srcPosition;
	private int m_srcBitMask;

	private int m_dataPosition;
	private int m_dataBitMask;

	private int m_displayOrder;
	private boolean m_isSecondLcd;

	private WireDeviceMap m_dbRecord;

	/**
	 * Keeps the record so that createDBRecord later updates it in place. Fifo position 3 gives
	 * source mask 0x08.
	 */
	public CaptureWire(WireDeviceMap wireMap) {
		WireVirtual wireVirtual = wireMap.getWireVirtual();

		setWireVirtual(wireVirtual);

		m_isVisible = wireMap.getIsUsed();
		m_displayOrder = wireMap.getDisplayOrder();
		m_isSecondLcd = wireMap.getIsSecondLcd();
		m_srcPosition = wireMap.getFifoPosition();
		m_srcBitMask = (1 << m_srcPosition);

		m_dbRecord = wireMap;
	}

	/**
	 * Builds an unmapped, visible default wire and saves it to a new record at once. The display
	 * order reverses the fifo position, so position 31 shows first with order 0 and position 0
	 * shows last with order 31.
	 */
	public CaptureWire(Device device, int fifoPosition, boolean isSecondLcd) {
		m_srcPosition = fifoPosition;
		m_srcBitMask = (1 << m_srcPosition);

		m_mappedWire = null;
		m_wireName = WIRE_UNNAMED;

		m_isDataLine = false;
		m_isVisible = true;
		m_isSecondLcd = isSecondLcd;

		m_isMapped = false;
		m_dataPosition = 0;
		m_dataBitMask = 0;

		m_displayOrder = (CaptureIF.MAX_PINS - 1) - fifoPosition;

		m_dbRecord = device.newWireDeviceMap();

		createDBRecord();
	}

	public String getWireName() {
		return m_wireName;
	}

	public int getSrcPosition() {
		return m_srcPosition;
	}

	public int getSrcMask() {
		return m_srcBitMask;
	}

	public boolean getIsDataWire() {
		return m_isDataLine;
	}

	public int getDataPosition() {
		return m_dataPosition;
	}

	public int getDataMask() {
		return m_dataBitMask;
	}

	public boolean getIsMapped() {
		return m_isMapped;
	}

	public boolean getIsVisible() {
		return m_isVisible;
	}

	public void setIsVisible(boolean visible) {
		m_isVisible = visible;
	}

	public boolean getIsSecondLcd() {
		return m_isSecondLcd;
	}

	public void setIsSecondLcd(boolean isSecondLcd) {
		m_isSecondLcd = isSecondLcd;
	}

	public int getDisplayOrder() {
		return m_displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		m_displayOrder = displayOrder;
	}

	public WireVirtual getWireVirtual() {
		return m_mappedWire;
	}

	/**
	 * Derives the mapped flag, name and data mask from the virtual wire; data position 2 gives
	 * mask 4. A non-data wire or null clears the data fields, and null also marks the wire
	 * unmapped and unnamed.
	 */
	public void setWireVirtual(WireVirtual wireVirtual) {
		m_mappedWire = wireVirtual;
		if (wireVirtual != null) {
			m_isMapped = true;
			m_wireName = wireVirtual.getID();
			m_isDataLine = wireVirtual.getIsDataWire();
			
			if (m_isDataLine) {
				m_dataPosition = wireVirtual.getDataPosition();
				m_dataBitMask = (1 << m_dataPosition);
			}
			else {
				m_dataPosition = 0;
				m_dataBitMask = 0;
			}
		}
		else {
			m_isMapped = false;
			m_wireName = WIRE_UNNAMED;
			m_isDataLine = false;
			m_dataPosition = 0;
			m_dataBitMask = 0;
		}
	}

	/**
	 * Stores the wire by its ID through setWireVirtualWID and clears the object reference.
	 */
	public void createDBRecord() {
		m_dbRecord.setWireVirtual(null);
		m_dbRecord.setWireVirtualWID(m_wireName);
		m_dbRecord.setFifoPosition(m_srcPosition);
		m_dbRecord.setDisplayOrder(m_displayOrder);
		m_dbRecord.setIsUsed(m_isVisible);
		m_dbRecord.setIsSecondLcd(m_isSecondLcd);
	}

	public void createNetRecord(SetLCDParams lcdParams) {
		if (m_isMapped) {
			LCDPinMap pinMap = lcdParams.growLCDPinMap();
			pinMap.setPinName(m_wireName);
			pinMap.setPinIndex(m_srcPosition);
		}
	}

	/**
	 * Sorts wires in ascending fifo order by subtracting their positions.
	 */
	public static Comparator CaptureWireComparator() {
		return(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				CaptureWire comp1 = (CaptureWire)o1;
				CaptureWire comp2 = (CaptureWire)o2;

				return(comp1.m_srcPosition - comp2.m_srcPosition);
			}

		});
	}
}
