/*
 * Stand-in for the video analysis of the platform's ensemble server. It is NOT the real analysis:
 * between VMonitorStart and VMonitorStop it samples the frame its device shows at the frame rate
 * asked, and once a second pushes VMonitorKPIBroadcast with what it measured on those samples, for
 * each enabled parameter of the last VMonitorSettings that it measures: FrameRate (samples taken
 * per second) and FramesChanged (percent of samples that show another frame than the one before),
 * both times 100 as the client reads them.
 */
package standin.ensemble;

import com.mc.netobjects.VMonitorKPIBroadcast;
import com.mc.netobjects.VMonitorKPIData;
import com.mc.netobjects.VMonitorKPIParameter;
import com.mc.netobjects.VMonitorKPIPlugin;
import com.mc.netobjects.VMonitorSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class VideoMonitor {
	static final String FRAME_RATE = "FrameRate";
	static final String FRAMES_CHANGED = "FramesChanged";
	private static final long REPORT_MILLIS = 1000;

	private final EnsembleStandInSession m_session;
	private StandInDevice m_device = null;
	/** Plugin and parameter name of each enabled parameter this analysis measures. */
	private final List<String[]> m_parameters = new ArrayList<String[]>();
	private ScheduledExecutorService m_sampler = null;
	private long m_startTime;
	private long m_periodStart;
	private int m_samples;
	private int m_changed;
	private int m_lastFrame;

	VideoMonitor(EnsembleStandInSession session) {
		m_session = session;
	}

	synchronized void settings(VMonitorSettings settings) {
		Set<String> plugins = new HashSet<String>();
		for (VMonitorKPIPlugin plugin : settings.getVMonitorKPIPlugin()) {
			if (plugin.getEnable()) {
				plugins.add(plugin.getKPIPlugin());
			}
		}
		m_parameters.clear();
		for (VMonitorKPIParameter parameter : settings.getVMonitorKPIParameter()) {
			String name = parameter.getKPIParameter();
			if (parameter.getEnable() && plugins.contains(parameter.getKPIPlugin())
					&& (FRAME_RATE.equals(name) || FRAMES_CHANGED.equals(name))) {
				m_parameters.add(new String[] { parameter.getKPIPlugin(), name });
			}
		}
	}

	synchronized void start(StandInDevice device, int framesPerSecond) {
		stop();
		if (framesPerSecond <= 0) {
			return;
		}
		m_device = device;
		m_startTime = System.currentTimeMillis();
		m_periodStart = m_startTime;
		m_samples = 0;
		m_changed = 0;
		m_lastFrame = 0;
		ScheduledExecutorService sampler = Executors.newSingleThreadScheduledExecutor();
		m_sampler = sampler;
		sampler.scheduleAtFixedRate(() -> sample(sampler), 0, 1000000 / framesPerSecond, TimeUnit.MICROSECONDS);
		sampler.scheduleAtFixedRate(() -> report(sampler), REPORT_MILLIS, REPORT_MILLIS, TimeUnit.MILLISECONDS);
	}

	synchronized void stop() {
		if (m_sampler != null) {
			m_sampler.shutdownNow();
			m_sampler = null;
		}
	}

	private synchronized void sample(ScheduledExecutorService sampler) {
		if (sampler != m_sampler) {
			return;
		}
		int frame = m_device.getCurrentFrameIndex();
		if (m_lastFrame != 0) {
			m_samples++;
			if (frame != m_lastFrame) {
				m_changed++;
			}
		}
		m_lastFrame = frame;
	}

	private synchronized void report(ScheduledExecutorService sampler) {
		long now = System.currentTimeMillis();
		if (sampler != m_sampler || m_parameters.isEmpty() || now <= m_periodStart) {
			return;
		}
		VMonitorKPIBroadcast broadcast = new VMonitorKPIBroadcast();
		broadcast.setTimecode((int) ((now - m_startTime) / 1000));
		List<VMonitorKPIData> data = new ArrayList<VMonitorKPIData>();
		for (String[] parameter : m_parameters) {
			VMonitorKPIData value = new VMonitorKPIData();
			value.setKPIPlugin(parameter[0]);
			value.setKPIParameter(parameter[1]);
			if (FRAME_RATE.equals(parameter[1])) {
				value.setData((int) (m_samples * 100000L / (now - m_periodStart)));
			} else {
				value.setData(m_samples == 0 ? 0 : m_changed * 10000 / m_samples);
			}
			data.add(value);
		}
		broadcast.setVMonitorKPIData(data.toArray(new VMonitorKPIData[0]));
		broadcast.send(m_session);
		m_periodStart = now;
		m_samples = 0;
		m_changed = 0;
	}
}
