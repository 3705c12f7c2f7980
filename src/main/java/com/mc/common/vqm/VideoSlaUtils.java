package com.mc.common.vqm;

import com.mc.obmodel.KpiGroupParameter;

import java.util.StringTokenizer;

/**
 *	VideoSlaUtils provides a set of static access methods for Video SLA String
 *	parsing and building.
 */
public class VideoSlaUtils
{

// Static public methods //////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 *	Get the frames per second of the specified Video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The frames per second;
	 */
	public static int getVideoSlaFramesPerSecond(String videoSla)
	{
		// The SLA string has nine comma-separated fields in the order written by
		// buildVideoSlaString: plugin, group, parameter, comparator, value, sample rate, leading
		// duration, period, trailing duration. Each getter skips the fields before its own.
		// StringTokenizer drops empty tokens, so an empty name shifts later fields left. Too few
		// fields throws NoSuchElementException, and non-numeric text throws NumberFormatException.
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		// Field 5 holds the sample rate.
		for (int i = 0; i < 5; i++)
		{
			st.nextToken();
		}
		return Integer.parseInt(st.nextToken());
	}
	
	/**
	 *	Get the trailing duration of the specified Video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The video duration.
	 */
	public static int getVideoSlaTrailingVideoDuration(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		// Field 8, the last one, holds the trailing duration.
		for (int i = 0; i < 8; i++)
		{
			st.nextToken();
		}
		return Integer.parseInt(st.nextToken());
	}
	
	/**
	 *	Get the sample period of the specified Video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The sample period.
	 */
	public static int getVideoSlaSamplePeriod(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		// Field 7 holds the SLA period.
		for (int i = 0; i < 7; i++)
		{
			st.nextToken();
		}
		return Integer.parseInt(st.nextToken());
	}

	/**
	 *	Get the leading video duration of the specified Video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The video duration.
	 */
	public static int getVideoSlaLeadingVideoDuration(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		// Field 6 holds the leading duration.
		for (int i = 0; i < 6; i++)
		{
			st.nextToken();
		}
		return Integer.parseInt(st.nextToken());
	}
	
	/**
	 *	Get the value of the specified Video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The SLA value.
	 */
	public static double getVideoSlaValue(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		// Field 4 is written by StringBuffer.append(double), for example "2.5" or "3.0", which
		// parseDouble reads back.
		for (int i = 0; i < 4; i++)
		{
			st.nextToken();
		}
		return Double.parseDouble(st.nextToken());
	}

	/**
	 *	Get the comparator of the specified Video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The SLA comparator.
	 */
	public static String getVideoSlaComparator(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		for (int i = 0; i < 3; i++)
		{
			st.nextToken();
		}
		return st.nextToken();
	}

	/**
	 *	Get the parameter of the specified video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The param of the video SLA.
	 */
	public static String getVideoSlaParam(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		for (int i = 0; i < 2; i++)
		{
			st.nextToken();
		}
		return st.nextToken();
	}

	/**
	 *	Get the group of the specified video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The group of the video SLA.
	 */
	public static String getVideoSlaGroup(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		for (int i = 0; i < 1; i++)
		{
			st.nextToken();
		}
		return st.nextToken();
	}

	/**
	 *	Get the plugin of the specified video SLA.
	 *	@param	videoSla	The video SLA string.
	 *	@return	The plugin of the video SLA.
	 */
	public static String getVideoSlaPlugin(String videoSla)
	{
		StringTokenizer st = new StringTokenizer(videoSla, ",");
		// No skips: field 0 holds the plugin name.
		for (int i = 0; i < 0; i++)
		{
			st.nextToken();
		}
		return st.nextToken();
	}

	/**
	 *	Build a video SLA string.
	 *	@param	kpiParameter		The kpi parameter for which we are building the video SLA.
	 *	@param	comparator		The video SLA comparator.
	 *	@param	slaValue		The value for the video SLA.
	 *	@param	sampleRate		The video SLA sample rate.
	 *	@param	leadingDuration	The video SLA leading duration.
	 *	@param	slaPeriod		The video SLA period.
	 *	@param	trailingDuration	The video SLA trailing duration.
	 *	@return	The video SLA string.
	 */
	public static String buildVideoSlaString(KpiGroupParameter kpiParameter, String comparator, double slaValue,
											int sampleRate, int leadingDuration, int slaPeriod, int trailingDuration)
	{
		StringBuffer slaText = new StringBuffer();
		// For example, plugin P, group G, parameter Q, comparator ">", value 2.5, rate 10, leading
		// 5, period 60, trailing 5 gives "P,G,Q,>,2.5,10,5,60,5". A comma inside any name would
		// shift every later field when parsed.
		for(int i = 0; i < 9; i++)
		{
			switch(i)
			{
			case 0:
				{
					slaText.append(kpiParameter.getKpiParameter().getKpiAnalysisPlugin().getName());
				}break; // end plugin name
			case 1:
				{
					slaText.append(kpiParameter.getKpiGroup().getName());
				}break; // end group name
			case 2:
				{
					slaText.append(kpiParameter.getKpiParameter().getName());
				}break; // end parameter name
			case 3:
				{
					slaText.append(comparator);
				}break; // end video sla comparator
			case 4:
				{
					slaText.append(slaValue);
				}break; // end video sla value
			case 5:
				{
					slaText.append(sampleRate);
				}break; // end video sla sample rate
			case 6:
				{
					slaText.append(leadingDuration);
				}break; // end video sla leading duration
			case 7:
				{
					slaText.append(slaPeriod);
				}break; // end video sla period
			case 8:
				{
					slaText.append(trailingDuration);
				}break; // end video sla trailing duration
			}; // end switch

			// Commas go only between fields, so there is no trailing comma.
			if(i != 8)
			{
				slaText.append(",");
			}
		}// end for i

		return slaText.toString();
	}

}
