package com.mc.common.ensemble;

import java.awt.Color;

/**
 * Reduces every data byte of lineBuffer to 0 or 1 in place. Bytes with the high bit set are never
 * touched.
 */
public class CaptureHighlightBinary extends CaptureHighlight {
	public CaptureHighlightBinary() {
		super("Binary Highlight", "One", "All Zero", "Zero", "All One", false);
	}

	@Override
	public Color processDataLine(int position, byte[] lineBuffer) {

		boolean foundZero = false;
		boolean foundOne = false;

		// First pass: reduce each data byte to its low bit and note
		// whether ones and zeros occur on this line
		for (int iByte = 0; iByte < lineBuffer.length; iByte++) {
			if ((lineBuffer[iByte] & 0x80) == 0) {
				lineBuffer[iByte] &= ~0x1E;
				if ((lineBuffer[iByte] &= 0x01) != 0) {
					foundOne = true;
				} else {
					foundZero = true;
				}
			}
		}

		// Also taken when the line has no data bytes at all, so an empty line counts as all zero.
		if (!foundOne) {
			return(COL_HLIGHT_GREEN);
		}

		if (!foundZero) {
			return(COL_HLIGHT_MAGENTA);
		}

		// Second pass: mixed line, mark each byte by its value

		for (int iByte = 0; iByte < lineBuffer.length; iByte++) {
			if ((lineBuffer[iByte] & 0x80) == 0) {
				if ((lineBuffer[iByte] &= 0x01) != 0) {
					// On a mixed line a one becomes 3 and a zero becomes 8.
					lineBuffer[iByte] |= 2;
				} else {
					lineBuffer[iByte] |= 8;
				}
			}
		}

		return(COL_HLIGHT_BLUE);
	}
}
