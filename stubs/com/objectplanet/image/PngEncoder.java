/*
 * Encodes PNG through ImageIO, throwing IOException where it finds no writer.
 */
package com.objectplanet.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the commercial ObjectPlanet PNG encoder, which no package registry serves (used by
 * ImageUtil.writeImagePNGFast). It writes the PNG through the JDK's javax.imageio PNG writer.
 */
public class PngEncoder
{
    public PngEncoder()
    {
    }

    /**
     * Writes the image to the stream as PNG. The stream is left open.
     */
    public void encode(BufferedImage image, OutputStream out) throws IOException
    {
        if (!ImageIO.write(image, "png", out))
        {
            throw new IOException("No PNG writer for this image");
        }
    }
}
