/*
 * A Swing window that shows a circular buffer's slots in a horizontally scrolling view, kept on
 * top and centered on screen. The constructor builds the layout and sizes it with pack.
 * addBottomPanel adds a panel below, then re-packs and re-centers. redraw only repaints the view,
 * so callers invoke it after the buffer changes.
 */
package com.mc.common.util.buffer.test.view;

import com.mc.common.util.buffer.MCCircularBuffer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MCCircularBufferFrame extends JFrame {
	private JPanel m_contentPanel;
	private MCCircularBufferView m_bufferView;

	public MCCircularBufferFrame(MCCircularBuffer buffer, String title) {
		super(title);

		setAlwaysOnTop(true);
		// Closing this window ends the whole program.
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		m_contentPanel = new JPanel(new BorderLayout());

		m_bufferView = new MCCircularBufferView(buffer);

		JScrollPane scrollPane = new JScrollPane(m_bufferView,
				JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		m_contentPanel.add(scrollPane, BorderLayout.CENTER);

		setContentPane(m_contentPanel);

		pack();
		centerInScreen();
	}

	public void addBottomPanel(JPanel panel) {
		m_contentPanel.add(panel, BorderLayout.SOUTH);

		pack();
		centerInScreen();
	}

	public void centerInScreen() {
		Dimension dim = getToolkit().getScreenSize();
		Rectangle bounds = getBounds();
		// Example: a 1920-pixel-wide screen and a 400-pixel window give x = 760.
		int x = (dim.width - bounds.width) / 2;
		int y = (dim.height - bounds.height) / 2;
		setLocation(x, y);
		requestFocus();
	}

	public void redraw() {
		m_bufferView.repaint();
	}
}
