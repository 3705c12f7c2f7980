/*
 * Paints each buffer slot as a colored box labeled with its sequence number, with vertical marker
 * bars for the read-block, read and write positions, plus the set-sequence position when it is not
 * negative. Every paint copies the buffer into a reused AudioBuffer array, so the buffer's
 * elements must be AudioBuffer instances or the copy throws. Each slot's color follows its
 * element's state, and empty or null slots are red.
 */
package com.mc.common.util.buffer.test.view;

import com.mc.common.audio.AudioBuffer;
import com.mc.common.util.buffer.MCCircularBuffer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class MCCircularBufferView extends JPanel {
	private static int s_BIN_WIDTH = 35;
	private static int s_BIN_HEIGHT = 20;
	private static int s_START_X = 30;
	private static int s_START_Y = 30;

	private int m_width;
	private int m_height;

	private MCCircularBuffer m_buffer;
	private int m_bufferSize;
	private AudioBuffer[] m_copyBuffer;

	public MCCircularBufferView(MCCircularBuffer buffer) {
		m_buffer = buffer;
		m_bufferSize = m_buffer.size();

		m_copyBuffer = new AudioBuffer[m_bufferSize];

		// Example: 10 slots give a width of 30*2 + 10*35 = 410 pixels, and the height is always
		// 30*2 + 20 = 80.
		m_width = s_START_X * 2 + m_bufferSize * s_BIN_WIDTH;
		m_height = s_START_Y * 2 + s_BIN_HEIGHT;

		setPreferredSize(new Dimension(m_width, m_height));
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		m_buffer.getBuffer(m_copyBuffer);

		int xPos = s_START_X;

		g.clearRect(0, 0, m_width, m_height);

		int readStartPos = m_buffer.getReadBlockPos();
		int readPos = m_buffer.getReadPos();
		int writePos = m_buffer.getWritePos();
		int setSequencePos = m_buffer.getSetSequencePos();

		if (setSequencePos >= 0) {
			g.setColor(Color.MAGENTA);
			// The markers shrink in height and start lower, from set-sequence down to write, and
			// are painted in that order. The shorter ones land on top, so all stay visible when
			// they share a slot.
			g.fillRect(s_START_X + setSequencePos * s_BIN_WIDTH, s_START_Y - 25,
					5, s_BIN_HEIGHT + 50);
		}

		g.setColor(Color.BLUE);
		g.fillRect(s_START_X + readStartPos * s_BIN_WIDTH, s_START_Y - 20, 5,
				s_BIN_HEIGHT + 40);

		g.setColor(Color.YELLOW);
		g.fillRect(s_START_X + readPos * s_BIN_WIDTH, s_START_Y - 15, 5,
				s_BIN_HEIGHT + 30);

		g.setColor(Color.GREEN);
		g.fillRect(s_START_X + writePos * s_BIN_WIDTH, s_START_Y - 10, 5,
				s_BIN_HEIGHT + 20);

		for (int cntr = 0; cntr < m_bufferSize; cntr++) {
			AudioBuffer audioBuffer = m_copyBuffer[cntr];
			// Red is also the color when the slot holds no element.
			Color background = Color.RED;

			if (audioBuffer != null) {
				switch (audioBuffer.getBufferState()) {
				case EMPTY:
					background = Color.RED;
					break;
				case CONSUMED:
					background = Color.ORANGE;
					break;
				case SET:
					background = Color.GREEN;
					break;
				}
			}

			g.setColor(background);

			g.fillRect(xPos, s_START_Y, s_BIN_WIDTH, s_BIN_HEIGHT);

			g.setColor(Color.BLACK);
			g.drawRect(xPos, s_START_Y, s_BIN_WIDTH, s_BIN_HEIGHT);

			if (audioBuffer != null) {
				// The label sits in the lower-left corner inside the box.
				g.drawString("" + m_copyBuffer[cntr].getSequenceNumber(),
						xPos + 2, s_START_Y + s_BIN_HEIGHT - 2);
			}

			xPos += s_BIN_WIDTH;
		}
	}
}
