/*
 * Links one device interface to a set of KPI data listeners. Starting a broadcast sends the device
 * a settings message built from the current KpiGroup and then a start message. KPI broadcast
 * messages that come back through netMessageCompleteEvent become a Stringtable, which goes to
 * every listener, but only while the broadcast flag is set. A KpiGroup change during a broadcast
 * stops and restarts it, so the device gets the new settings.
 */
package com.mc.common.vqm;

import com.mc.common.Log;
import com.mc.common.Stringtable;
import com.mc.common.ensemble.DeviceIF;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.netobjects.VMonitorKPIBroadcast;
import com.mc.netobjects.VMonitorKPIConfig;
import com.mc.netobjects.VMonitorKPIData;
import com.mc.netobjects.VMonitorKPIParameter;
import com.mc.netobjects.VMonitorKPIPlugin;
import com.mc.netobjects.VMonitorKPIRegion;
import com.mc.netobjects.VMonitorSettings;
import com.mc.netobjects.VMonitorStart;
import com.mc.netobjects.VMonitorStop;
import com.mc.obmodel.KpiGroup;
import com.mc.obmodel.KpiGroupAnalysis;
import com.mc.obmodel.KpiGroupParameter;
import com.mc.obmodel.KpiGroupParameterConfig;
import com.mc.obmodel.KpiGroupRegion;

import java.util.Vector;

/**
 * Class used to get information from the device and send it to a KpiDataListener.
 *
 */
public class KpiDataBroadcaster implements IKpiDataBroadcaster {

	/**
	 * A listener appears here at most once, because addKpiDataListener skips any listener already
	 * present.
	 */
	private Vector<IKpiDataListener> m_listeners;
	
	/**
	 * May be null, in which case startBroadcast does nothing; onKpiGroupChange replaces it.
	 */
	private KpiGroup m_kpiGroup;
	
	private DeviceIF m_deviceIF;
	
	/**
	 * Gates netMessageCompleteEvent: incoming KPI data is dropped while this is false.
	 */
	private boolean m_broadcast;
	
	public KpiDataBroadcaster(DeviceIF deviceIF, KpiGroup kpiGroup) {
		m_deviceIF  = deviceIF;
		m_kpiGroup = kpiGroup;
		m_listeners = new Vector<IKpiDataListener>();
		m_broadcast = false;
		
		// Called after every field is assigned, so the device interface only ever holds a fully
		// set-up object.
		deviceIF.setKpiDataBroadcaster(this);
	}
	
	/**
	 * Initialize the Kpi Settings for the device
	 */
	private void initializeKpiSettings() {
		Log.debug2("KpiDataBroadcaster", "Initializing Kpi Settings");
		
		VMonitorSettings settingsMessage = new VMonitorSettings();
		KpiGroupAnalysis[] kpiGroupAnalyses = m_kpiGroup.getKpiGroupAnalysiss();
		KpiGroupParameter[] kpiGroupParameters = m_kpiGroup.getKpiGroupParameters();
		KpiGroupRegion[] kpiGroupRegions = m_kpiGroup.getKpiGroupRegions();
		
		// Plugin and parameter arrays match the group's sizes one to one, but the number of
		// configs is only known after walking each parameter, so they are gathered in a Vector.
		VMonitorKPIPlugin[] pluginMessages = new VMonitorKPIPlugin[kpiGroupAnalyses.length];
		VMonitorKPIParameter[] paramMessages = new VMonitorKPIParameter[kpiGroupParameters.length];
		Vector<VMonitorKPIConfig> configMessages = new Vector<VMonitorKPIConfig>();
		VMonitorKPIRegion regionMessage = null;
		
		for (int i = 0; i < kpiGroupAnalyses.length; i++) {
			VMonitorKPIPlugin pluginMessage = new VMonitorKPIPlugin();
			pluginMessage.setKPIPlugin(kpiGroupAnalyses[i].getKpiAnalysisPlugin().getName());
			pluginMessage.setEnable(kpiGroupAnalyses[i].getIsEnabled());
			pluginMessages[i] = pluginMessage;
		}
		
		for (int i = 0; i < kpiGroupParameters.length; i++) {
			VMonitorKPIParameter paramMessage = new VMonitorKPIParameter();
			paramMessage.setKPIParameter(kpiGroupParameters[i].getKpiParameter().getName());
			Log.debug3("KPI params", paramMessage.getKPIParameter());
			paramMessage.setKPIPlugin(kpiGroupParameters[i].getKpiParameter().getKpiAnalysisPlugin().getName());
			paramMessage.setEnable(kpiGroupParameters[i].getIsEnabled());
			paramMessages[i] = paramMessage;
			
			KpiGroupParameterConfig[] kpiGroupParameterConfigs = kpiGroupParameters[i].getKpiGroupParameterConfigs();
			
			for (int j = 0; j < kpiGroupParameterConfigs.length; j++) {
				VMonitorKPIConfig configMessage = new VMonitorKPIConfig();
				configMessage.setKPIParameter(kpiGroupParameterConfigs[j].getKpiGroupParameter().getKpiParameter().getName());
				configMessage.setKPIPlugin(kpiGroupParameterConfigs[j].getKpiGroupParameter().getKpiParameter().getKpiAnalysisPlugin().getName());
				configMessage.setKPIParameterConfig(kpiGroupParameterConfigs[j].getKpiParameterConfig().getName());
				configMessage.setValue(kpiGroupParameterConfigs[j].getDefaultValue());
				
				configMessages.add(configMessage);
			}
		}
		
		// Each region whose device type matches overwrites regionMessage, so if several match, the
		// last one in the array is sent.
		for (int i = 0; i < kpiGroupRegions.length; i++) {
			if (kpiGroupRegions[i].getDeviceTypeID() == m_deviceIF.getDevice().getDeviceTypeID()) {
				regionMessage = new VMonitorKPIRegion();
				
				regionMessage.setEnable(true);
				regionMessage.setWidth(kpiGroupRegions[i].getRegionWidth());
				regionMessage.setHeight(kpiGroupRegions[i].getRegionHeight());
				regionMessage.setX(kpiGroupRegions[i].getRegionX());
				regionMessage.setY(kpiGroupRegions[i].getRegionY());
				regionMessage.setImageX(kpiGroupRegions[i].getImageX());
				regionMessage.setImageY(kpiGroupRegions[i].getImageY());
				regionMessage.setImageHeight(kpiGroupRegions[i].getImageHeight());
				regionMessage.setImageWidth(kpiGroupRegions[i].getImageWidth());
				regionMessage.setImageHeaderID(kpiGroupRegions[i].getImageHeaderID());
			}
		}
		
		// If no region matches the device type, a disabled region is still sent, so the settings
		// message always carries one.
		if (regionMessage == null) {
			regionMessage = new VMonitorKPIRegion();
			regionMessage.setEnable(false);
		}
		
		settingsMessage.setVMonitorKPIPlugin(pluginMessages);
		settingsMessage.setVMonitorKPIParameter(paramMessages);
		
		VMonitorKPIConfig[] _configMessages = new VMonitorKPIConfig[configMessages.size()];
		_configMessages = configMessages.toArray(_configMessages);
		
		settingsMessage.setVMonitorKPIConfig(_configMessages);
		settingsMessage.setVMonitorKPIRegion(regionMessage);
		settingsMessage.send(m_deviceIF);
	}
	
	@Override
	public void broadcast(Stringtable st) {
		// Every listener gets the same device and the same Stringtable instance.
		for (int i = 0; i < m_listeners.size(); i++)
			m_listeners.get(i).sendData(m_deviceIF.getDevice(), st);
	}

	@Override
	public void startBroadcast() {
		// With no group, neither settings nor a start message is sent, and the flag stays false.
		if( m_kpiGroup == null ) return;
		
		initializeKpiSettings();
		// The flag is set before the start message goes out, so netMessageCompleteEvent does not
		// filter out KPI broadcasts that arrive after the start.
		m_broadcast = true;
		
		VMonitorStart startMessage = new VMonitorStart();
		startMessage.setFramesPerSecond(30);
		startMessage.setSecondsToStore(30);
		startMessage.send(m_deviceIF);
	}

	@Override
	public void stopBroadcast() {
		// Clearing the flag first means netMessageCompleteEvent ignores any broadcast handled
		// after this point.
		m_broadcast = false;
		
		VMonitorStop stopMessage = new VMonitorStop();
		stopMessage.send(m_deviceIF);
	}
	
	@Override
	public void addKpiDataListener(IKpiDataListener l) {
		if (!m_listeners.contains(l))
			m_listeners.add(l);
	}

	@Override
	public void removeKpiDataListener(IKpiDataListener l) {
		m_listeners.remove(l);
	}

	@Override
	public void onKpiGroupChange(KpiGroup kpiGroup) {
		// The group is stored even when idle and is used on the next start. If the new group is
		// null during a broadcast, stopBroadcast runs but startBroadcast returns at once, so
		// broadcasting stays stopped.
		m_kpiGroup = kpiGroup;
		if (m_broadcast) {	
			stopBroadcast();
			startBroadcast();
		}
	}
	
	@Override
	public void netMessageCompleteEvent(NetSession netMessage, NetMessage newMessage) {
		// If the factory yields null, the message is ignored.
		VMonitorKPIBroadcast broadcast = VMonitorKPIBroadcast.factory(newMessage);
		
		if (broadcast != null) {
			VMonitorKPIData[] data = broadcast.getVMonitorKPIData();
			
			if (data != null && m_broadcast) {
				Stringtable st = new Stringtable();
				
				for (int i = 0; i < data.length; i++) {
					// Each key combines plugin and parameter names, and each raw value is divided
					// by 100, so a raw 2550 is stored as 25.5.
					st.putDouble(VideoKpiUtils.getQualifiedKpiParameterName(data[i].getKPIPlugin(),
																	        data[i].getKPIParameter()),
																		    data[i].getData() / 100d);
				}
		
				broadcast(st);
			}
		}
	}

	@Override
	public boolean isBroadcasting() {
		return this.m_broadcast;
	}
}
