package com.mc.common.ensemble;

import java.io.ByteArrayOutputStream;

/**
 * One captured display frame stored as an array per line, linked to older and newer layers. An
 * unchanged line shares the older layer's array, so writing into that array changes both layers.
 */
public class ImageLayer
{
	/** Link to older layer */
	private ImageLayer m_olderLayer = null;

	/** Link to newer layer */
	private ImageLayer m_newerLayer = null;

	/** Width of this display */
	private int m_width;

	/** Height of this display */
	private int m_height;

	/** Representation of images of each line for this entire layer */
	private int[][] m_imageLayer = null;

	/** Time in which this layer has been captured */
	private long m_captureTime = 0;

	/** True if this layer is a dummy and really the same as the older layer */
	private boolean m_isSameLayer = false;

	/** True if the layer is included in the animations */
	private boolean m_isIncluded = true;

	/** Frame index of layer */
	private int m_frameIndex = 0;

	/** Annotation text for this layer */
	private String m_annotate = null;

	/** Keys that have been pressed since the last layer */
	private StringBuffer m_keystrokes = null;

	/** Set to true if backlight detected on when this image was captured */
	private boolean m_backlightOn = false;

	/** Set to true if vibrate detected on when this image was captured */
	private boolean m_vibrateOn = false;

	/** Set to true if keylight detected on when this image was captured */
	private boolean m_keylightOn = false;

	/** Set to power detected on when this image was captured */
	private boolean m_powerDetectOn = false;

	/** Format used to capture video data for this layer */
	private int m_videoFormat = 0;

	/**
	 * Create an object reference which contains the entire display
	 */
	public ImageLayer(int width, int height, ImageLayer olderLayer)
	{
		m_width = width;
		m_height = height;
		m_olderLayer = olderLayer;
		// Rows start out null. Each row must be filled by lineChanged or lineUnchanged before
		// getLine, getImage or getImageAsBytes reads it.
		m_imageLayer = new int[m_height][];
	}


	/**
	 * Get the width of this display layer
	 */
	public int getWidth()
	{
		return m_width;
	}


	/**
	 * Get the height of this display layer
	 */
	public int getHeight()
	{
		return m_height;
	}


	/**
	 * Set the annotation string for this layer
	 */
	public void setAnnotate(String annotate)
	{
		m_annotate = annotate;
	}


	/**
	 * Get the annotation string for this layer
	 */
	public String getAnnotate()
	{
		return m_annotate;
	}


	/**
	 * Set the frame index for this layer
	 */
	public void setFrameIndex(int index)
	{
		m_frameIndex = index;
	}


	/**
	 * Get the frame index for this layer
	 */
	public int getFrameIndex()
	{
		return m_frameIndex;
	}


	/**
	 * Set the detection flags for this layer
	 */
	public void setDetectFlags(boolean backlight, boolean vibrate, boolean keylight, boolean powerDetect)
	{
		m_backlightOn = backlight;
		m_vibrateOn = vibrate;
		m_keylightOn = keylight;
		m_powerDetectOn = powerDetect;
	}


	/**
	 * Get the backlight flag for this layer
	 */
	public boolean getBacklight()
	{
		return m_backlightOn;
	}


	/**
	 * Get the vibrate flag for this layer
	 */
	public boolean getVibrate()
	{
		return m_vibrateOn;
	}


	/**
	 * Get the keylight flag for this layer
	 */
	public boolean getKeylight()
	{
		return m_keylightOn;
	}


	/**
	 * Get the power detect flag for this layer
	 */
	public boolean getPowerDetect()
	{
		return m_powerDetectOn;
	}


	/**
	 * Set the format used to capture this video data
	 */
	public void setVideoFormat(int videoFormat)
	{
		m_videoFormat = videoFormat;
	}


	/**
	 * Get the format used to capture this video data
	 */
	public int getVideoFormat()
	{
		return m_videoFormat;
	}


	/**
	 * Set the older layer of this layer.
	 */
	public void setOlderLayer(ImageLayer olderLayer)
	{
		m_olderLayer = olderLayer;
	}


	/**
	 * Set if this layer included in animation
	 */
	public void setIsIncluded(boolean isIncluded)
	{
		m_isIncluded = isIncluded;
	}


	public boolean getIsIncluded()
	{
		return m_isIncluded;
	}


	/**
	 * Get the layer prior to this one
	 */
	public ImageLayer getOlderLayer()
	{
		return m_olderLayer;
	}


	public void setNewerLayer(ImageLayer newerLayer)
	{
		m_newerLayer = newerLayer;
	}


	public void clearAnnotations()
	{
		m_annotate = null;
		m_keystrokes = null;
	}


	public void recordKeystroke(String keyVirtual)
	{
		// Created on first use. getKeystrokes returns null until a key is recorded, and again
		// after clearAnnotations.
		if (m_keystrokes == null) { m_keystrokes = new StringBuffer(); }
		m_keystrokes.append(keyVirtual);
	}


	public String getKeystrokes()
	{
		return m_keystrokes != null ? m_keystrokes.toString() : null;
	}


	public ImageLayer getNewerLayer()
	{
		return m_newerLayer;
	}


	public void setCaptureTime(long currTime)
	{
		m_captureTime = currTime;
	}


	public long getCaptureTime()
	{
		return m_captureTime;
	}


	/**
	 * Age divided by 500 and truncated: a difference of 1250 gives 2.
	 */
	public int getCaptureAgeHalf(long currTime)
	{
		long age = currTime - m_captureTime;
		return (int) (age / 500);
	}


	/**
	 * Age divided by 1000 and truncated: a difference of 1250 gives 1.
	 */
	public int getCaptureAge(long currTime)
	{
		long age = currTime - m_captureTime;
		return (int) (age / 1000);
	}


	public int[] getLine(int iLine)
		{
			return  m_imageLayer[iLine];
		}

	/**
	 * Copies rows top to bottom into width * height ints. A 4x2 layer gives 8 entries, with row 1
	 * starting at index 4.
	 */
	public int[] getImage()
		{
			int[] pixels = new int[m_height * m_width];
			int index = 0;
			for(int i = 0; i < m_height; i++)
			{
				int[] line = getLine(i);
				for(int j = 0; j < m_width; j++)
				{
					pixels[index++] = line[j];
				}
			}
			return pixels;
		}

	/**
	 * Gives the row an array of its own, copying the current contents if there are any, so later
	 * edits no longer reach a layer that shared the row. A row with no data starts as all zeros.
	 */
	public int[] lineChanged(int iLine)
		{
			int[] newLine = new int[m_width];
			if (m_imageLayer[iLine] != null)
			{
				int[] oldLine = m_imageLayer[iLine];
				for (int iPixel = 0; iPixel < m_width; iPixel++)
				{
					newLine[iPixel] = oldLine[iPixel];
				}
				oldLine = null;
			}
			m_imageLayer[iLine] = newLine;
			return newLine;
		}

	public void setSameLayer(boolean isSameLayer)
		{
			m_isSameLayer = isSameLayer;
		}

	/**
	 * With an older layer, the row shares that layer's array, unless this layer is marked as the
	 * same layer, in which case the row keeps whatever it already holds. Without an older layer,
	 * the row becomes a zeroed array of its own.
	 */
	public void lineUnchanged(int iLine)
		{
			if (m_olderLayer != null)
			{
				if (m_isSameLayer == true)
				{
					// will leave last image pointer in place
				}
				else
				{
					m_imageLayer[iLine] = m_olderLayer.getLine(iLine);
				}
			}
			else
			{
				// provide empty line
				lineChanged(iLine);
			}
		}

	/**
	 * Writes each pixel as a single byte. ByteArrayOutputStream.write keeps only the low 8 bits of
	 * each int, giving width * height bytes.
	 */
	public byte[] getImageAsBytes()
		{
			ByteArrayOutputStream byteImage = new ByteArrayOutputStream();
			for(int i = 0; i < m_height; i++)
			{
				int[] line = getLine(i);
				for(int j = 0; j < m_width; j++)
				{
					byteImage.write(line[j]);
				}
			}
			return byteImage.toByteArray();
		}
}
