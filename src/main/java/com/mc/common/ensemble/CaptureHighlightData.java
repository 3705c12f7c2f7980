/*
 * Ranks the unmapped capture wires by how often their bit changes across a stream of raw samples,
 * then colours the four busiest. processRawStart must run first, because it sizes the per-wire
 * arrays from m_currWireMap. processRawInt is then given each sample in order, and processRawEnd
 * picks the winners.
 */
package com.mc.common.ensemble;

public class CaptureHighlightData extends CaptureHighlight {
	private boolean m_wireEnable[];
	private int m_wireMasks[];
	private int m_wireActivity[];
	private int m_lastData = 0;

	public CaptureHighlightData() {
		super("Data Search", "Most Active", "Second", "Third", "Fourth", true);
	}

	@Override
	public void processRawStart() {
		// Because the previous sample starts at zero, the first sample counts one change on every
		// enabled wire whose bit is set.
		m_lastData = 0;
		m_wireEnable = new boolean[m_currWireMap.length];
		m_wireMasks = new int[m_currWireMap.length];
		m_wireActivity = new int[m_currWireMap.length];

		for (int iWire = 0; iWire < m_currWireMap.length; iWire++) {
			m_wireEnable[iWire] = !m_currWireMap[iWire].getIsMapped();
			m_wireActivity[iWire] = 0;
			m_wireMasks[iWire] = m_currWireMap[iWire].getSrcMask();
		}
	}

	@Override
	public void processRawInt(int data) {
		for (int iWire = 0; iWire < m_wireEnable.length; iWire++) {
			if (m_wireEnable[iWire] &&
					((data & m_wireMasks[iWire]) != (m_lastData & m_wireMasks[iWire]))) {
				m_wireActivity[iWire]++;
			}
		}
		m_lastData = data;
	}

	@Override
	public void processRawEnd() {
		int activePins[] = new int[4];
		activePins[0] = -1;
		activePins[1] = -1;
		activePins[2] = -1;
		activePins[3] = -1;

		// Each pass takes the highest remaining count and disables that wire, so the next pass
		// finds the runner-up. Since mostActive starts at zero, a wire with no changes is never
		// chosen, and ties go to the lowest index.
		for (int iMost = 0; iMost < 4; iMost++) {
			int mostActive = 0;
			for (int iWire = 0; iWire < m_wireEnable.length; iWire++) {
				if (m_wireEnable[iWire]) {
					if (m_wireActivity[iWire] > mostActive) {
						mostActive = m_wireActivity[iWire];
						activePins[iMost] = iWire;
					}
				}
			}

			if (activePins[iMost] != -1) {
				m_wireEnable[activePins[iMost]] = false;
			}
		}

		if (activePins[0] != -1) {
			m_highlightPinColor[activePins[0]] = COL_HLIGHT_RED;
		}
		if (activePins[1] != -1) {
			m_highlightPinColor[activePins[1]] = COL_HLIGHT_GREEN;
		}
		if (activePins[2] != -1) {
			m_highlightPinColor[activePins[2]] = COL_HLIGHT_BLUE;
		}
		if (activePins[3] != -1) {
			m_highlightPinColor[activePins[3]] = COL_HLIGHT_MAGENTA;
		}
	}
}
