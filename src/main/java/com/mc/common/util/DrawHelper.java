package com.mc.common.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Utility methods for drawing special components on the screen.
 * 
 */
public class DrawHelper {

    /**
     * Renders image with a border around it.
     * 
     * @param graphics
     *            the graphics for the drawing area.
     * @param x
     *            the starting x-coordinate position for drawing.
     * @param y
     *            the starting y-coordinate position for drawing.
     * @param border
     *            the border width in pixels.
     * @param img
     *            the image to draw.
     */
    public static void drawBorderedImage(Graphics graphics, int x, int y, int border,
            Image img) {
        graphics.setColor(Color.BLACK);

        // Image.getWidth/getHeight return -1 while the image is not yet loaded, so its size must
        // be known before this call. Example: with border 2, a 100x50 image at (10,10) gets a
        // black 108x58 rectangle at (6,6).
        graphics.fillRect(x - 2 * border, y - 2 * border, img.getWidth(null) + 4 * border,
                img
                        .getHeight(null)
                        + 4 * border);

        graphics.setColor(Color.WHITE);

        // The white layer is drawn one border inside the black one. This leaves a black ring and a
        // white ring, each border pixels wide, around the image.
        graphics.fillRect(x - border, y - border, img.getWidth(null) + 2 * border, img
                .getHeight(null)
                + 2 * border);

        graphics.drawImage(img, x, y, null);

    }

    /**
     * Renders a given progress of an operations based on the specified widget position, width and height.
     * 
     * @param graphics
     *            the graphics for the drawing area.
     * @param widgetArea
     *            the drawing area for the progress widget.
     * @param border
     *            the border width of the widget.
     * @param displayText
     *            the text to display in the drawing area.
     * @param percentage
     *            the percentage of completed items.
     */
    public static void drawProgress(Graphics graphics, Rectangle widgetArea, int border, String displayText, int percentage) {
        graphics.setColor(Color.black);

        graphics.fillRect(widgetArea.x, widgetArea.y, widgetArea.width, widgetArea.height);

        graphics.setColor(Color.white);

        graphics.fillRect(widgetArea.x + border, widgetArea.y + border, widgetArea.width - 2
                                                                        * border,
                widgetArea.height - 2 * border);

        // The percentage is scaled to the widget width and capped at it. Example: width 200 at 50%
        // gives 100, and 150% gives 200.
        int length = Math.min(Math.round((widgetArea.width / 100.0f) * percentage),
                widgetArea.width);

        graphics.setColor(Color.blue);

        // The bar is inset by 2*border on each side. When length is below 4*border the width is
        // negative, and fillRect draws nothing.
        graphics.fillRect(widgetArea.x + 2 * border, widgetArea.y + 2 * border, length - 4
                                                                                * border,
                widgetArea.height - 4 * border);

        int textWidth = graphics.getFontMetrics().stringWidth(displayText);

        int textHeight = graphics.getFontMetrics().getHeight();

        // Text that does not fit the widget is not drawn at all.
        if (textWidth >= widgetArea.width || textHeight >= widgetArea.height) {
            return;
        }
        int x = widgetArea.x + 4 * border + widgetArea.width / 2 - textWidth / 2;

        // y is the text baseline, placed at the vertical middle and shifted down by 4*border.
        int y = widgetArea.y + 4 * border + widgetArea.height / 2;

        graphics.setColor(Color.lightGray);

        graphics.drawString(displayText, x, y);
    }

}
