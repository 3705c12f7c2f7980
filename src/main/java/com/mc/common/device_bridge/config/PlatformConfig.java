/*
 * Describes how to reach a device platform: the platform, whether it is reached natively or
 * through an agent, over which transport, and with what id. A static table built from every
 * Platform constant records the integration and transport pairs each platform supports, and
 * validate checks a config against it. Configs serialise to a DataNode named after the platform
 * constant, or to a DeviceConnectionSpec carrying the numeric platform code plus the same
 * variables. fromDataNode and fromNetObject rebuild the matching subclass from either form,
 * logging failures and returning null.
 */
package com.mc.common.device_bridge.config;

import com.mc.common.DataNode;
import com.mc.common.Log;
import com.mc.common.ParserException;
import com.mc.common.Stringtable;
import com.mc.common.device_bridge.IntegrationType;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.TransportType;
import com.mc.common.util.CollectionUtils;
import com.mc.net.NetObject;
import com.mc.netobjects.DeviceConnectionSpec;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class PlatformConfig
{
    /**
     * Filled once in the static block with one entry for every Platform constant, so lookups with
     * a non-null platform never return null.
     */
    private static final Map<Platform, SupportedIntegrations> supportedConfigurations;
    
    /**
     * Variable names in the serialised form; the two protected keys let subclasses add their own
     * values.
     */
    private static final String KEY_CONNECTION  = "connection";
    private static final String KEY_ID 			= "id";
    private static final String KEY_INTEGRATION = "integration";
    private static final String KEY_TRANSPORT 	= "transport";
	protected static final String KEY_AGENT_MODE = "agent_mode";
	protected static final String KEY_BRIDGE_INFO = "bridge_info";
    

    static
    {
		supportedConfigurations = new HashMap<Platform, PlatformConfig.SupportedIntegrations>();
    	for (Platform platform : Platform.values())
    	{
    		SupportedIntegrations integrations = new SupportedIntegrations();
    		switch (platform)
    		{
	    		// No break: Android first gets NATIVE integration over NATIVE transport, then
	    		// falls through to also take the three agent transports.
	    		case ANDROID:
	    			integrations.add(IntegrationType.NATIVE, TransportType.NATIVE);

	    		case SYMBIAN:
	    		case IPHONE:
	    		case BLACKBERRY:
	    		case WINDOWS_MOBILE:
	    			integrations.add(IntegrationType.AGENT, TransportType.NATIVE);
	    			integrations.add(IntegrationType.AGENT, TransportType.NETWORK);
	    			integrations.add(IntegrationType.AGENT, TransportType.BLUETOOTH);
	    			break;
    			
	    		case SERIAL:
	    			integrations.add(IntegrationType.NATIVE, TransportType.SERIAL);
	    			break;
	    			
	    		case HARDWARE:
	    		case EXPRESS_TRAY:
	    		case EXPRESS_BOX:
	    		case DIRECTSHOW:
	    		case EPIPHAN:
	    		case PALM_OS:
	    		case BLACKBERRY_CLI:
	    		case WIN7_CLI:
	    		case BREWMP:
	    		case IOS_CLI:
	    		case WIN8_CLI:
	    			integrations.add(IntegrationType.NATIVE, TransportType.NATIVE);
	    			break;
	    			
	    		case ENSEMBLE_BRIDGE:
	    			integrations.add(IntegrationType.AGENT, TransportType.BRIDGE);
	    			break;
    			
	    		// BREW keeps an empty entry, so validate rejects every config for it.
	    		case BREW:
    			default:
    		}
    		supportedConfigurations.put(platform, integrations);
    	}
    }
    
	private final Platform 			platform;
	private final IntegrationType 	integration;
	private final TransportType		transport;
	private final String 			id;

	
    /**
     * Constructor.
     * @param platform Platform of this platform configuration.
     * @param id Platform ID
     */
	protected PlatformConfig(Platform platform, IntegrationType integration, TransportType transport, String id)
	{
		if (platform == null)
		{
			throw new IllegalArgumentException("platform is null");
		}
		if (integration == null)
		{
			throw new IllegalArgumentException("integration type is null");
		}
		if (transport == null)
		{
			throw new IllegalArgumentException("transport type is null");
		}
		if (id == null)
		{
			throw new IllegalArgumentException("id is null");
		}
		this.platform 		= platform;
		this.integration	= integration;
		this.transport 		= transport;
		this.id 			= id;
	}

	public Platform getPlatform()
	{
		return platform;
	}
	
    public TransportType getTransport()
    {
    	return transport;
    }

    public IntegrationType getIntegration()
    {
    	return integration;
    }

    public String getID()
    {
    	return id;
    }
	
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof PlatformConfig)
		{
			PlatformConfig config = (PlatformConfig)obj;
			// Enum fields compare by identity and the id by value; subclasses add their own fields
			// on top.
			return 	(config.platform == this.platform)
				&&
					(config.integration == this.integration)
				&& 
					(config.transport == this.transport)
				&&
					(config.id.equals(this.id));
		}
		return super.equals(obj);
	}
	
	public String toString()
	{
		return platform + " " + id + " (" + integration + " " + transport + ")";
	}

	/**
	 * True only when the argument is this config's own platform and the table lists this
	 * integration with this transport. E.g. a SERIAL config with NATIVE integration over SERIAL
	 * passes, while one over NETWORK, or one checked against another platform, fails.
	 */
	public boolean validate(Platform platform)
	{
		SupportedIntegrations supportedIntegrations = null;
		if (this.platform == platform)
		{
			supportedIntegrations = supportedConfigurations.get(platform);
		}
    	return (supportedIntegrations != null) && supportedIntegrations.supports(integration, transport);
	}

    public DataNode toDataNode()
    {
        // The node name is the enum constant name, e.g. WINDOWS_MOBILE rather than WindowsMobile,
        // which is what fromDataNode's valueOf expects.
        DataNode dataNode = new DataNode(KEY_CONNECTION, platform.toString());
        dataNode.put(KEY_ID, id);
        dataNode.put(KEY_INTEGRATION, integration.toString());
        dataNode.put(KEY_TRANSPORT, transport.toString());
        return dataNode;
    }
    
    public void toNetObject(DeviceConnectionSpec spec)
    {
    	// The platform travels as its numeric code because only the DataNode's variables are
    	// copied, not its name.
    	spec.setPlatformID(platform.getCode());
    	// A virtual call, so subclass keys such as agent mode or bridge info are copied too.
    	DataNode dataNode = toDataNode();
    	NetObject netObject = spec.getNetObject();
    	Stringtable variables = dataNode.getVariables();
    	for (String key : variables.keys())
    	{
    		netObject.put(key, variables.get(key));
    	}
    }

    /**
     * Rebuilds a config from a node named after a Platform constant; any exception, including one
     * from a null id reaching a constructor, is logged and gives null.
     */
    public static PlatformConfig fromDataNode(DataNode data)
    {
    	PlatformConfig result = null;
    	try
    	{
            // get platform
            Platform platform = Platform.valueOf(data.getName());
            
            String id = data.get(KEY_ID);

            // Default integration is AGENT for the agent-capable platforms and NATIVE for the
            // rest, e.g. ANDROID without an integration key becomes AGENT.
            IntegrationType integration = IntegrationType.NATIVE;
            switch (platform)
            {
            case ANDROID:
            case SYMBIAN:
            case IPHONE:
            case BLACKBERRY:
            case WINDOWS_MOBILE:
            case ENSEMBLE_BRIDGE:
            	integration = IntegrationType.AGENT;
            	break;
            }
            
            try
            {
            	// integration is optional
            	integration = IntegrationType.valueOf(data.get(KEY_INTEGRATION));
            }
            catch (Exception e)
            {
            }
            
            TransportType transport = TransportType.NATIVE;
            try
            {
            	// transport is optional
            	transport = TransportType.valueOf(data.get(KEY_TRANSPORT));
            }
            catch (Exception e)
            {
            }

            // Used only when building an Android agent config.
            AndroidVNCPlatformConfig.AgentMode agentMode = AndroidVNCPlatformConfig.AgentMode.START_AUTOMATICALLY;
            try
            {
            	// agent mode is optional
            	agentMode = AndroidVNCPlatformConfig.AgentMode.valueOf(data.get(KEY_AGENT_MODE));
            }
            catch (Exception e)
            {
            }
            
            // AGENT gives the Android, bridge or generic VNC subclass by platform, and NATIVE
            // gives SimplePlatformConfig; any other integration value leaves the result null.
            if (integration == IntegrationType.AGENT)
            {
            	if (platform == Platform.ANDROID)
            	{
            		result = new AndroidVNCPlatformConfig(transport, agentMode, id);
            	}
            	else if (platform == Platform.ENSEMBLE_BRIDGE)
            	{
            		String bridgeInfo = "";
            		try
            		{
            			bridgeInfo = data.get(KEY_BRIDGE_INFO);
            		}
            		catch (Exception e)
            		{
            		}
            		result = new EnsembleBridgePlatformConfig(transport, id, bridgeInfo);
            	}
            	else
            	{
            		result = new VNCPlatformConfig(platform, transport, id);
            	}
            }
            else if (integration == IntegrationType.NATIVE)
            {
            	result = new SimplePlatformConfig(platform, transport, id);
            }
    	}
    	catch (Exception e)
    	{
    		Log.error(e);
    	}
        return result;
    }
    
    /**
     * Rebuilds a config from a connection spec by turning its variables back into a DataNode and
     * reusing fromDataNode.
     */
    public static PlatformConfig fromNetObject(DeviceConnectionSpec spec)
    {
    	PlatformConfig result = null;
    	try
    	{
			// An unknown code resolves to HARDWARE, per getById.
			Platform platform = Platform.getById(spec.getPlatformID());

    		NetObject netObject = spec.getNetObject();
    		StringBuffer xml = new StringBuffer();
    		netObject.getXML(xml);
    		
    		DataNode dataNode = DataNode.fromXML(xml.toString());
    		// fromDataNode reads the platform from the node name, which toNetObject did not
    		// transmit, so it is restored from the spec's code.
    		dataNode.setName(platform.toString());
    		
    		result = fromDataNode(dataNode);
    	}
    	catch (ParserException e)
    	{
    		Log.error(e);
    	}
    	return result;
    }
    
    
    /**
     * Gives the shared table entry itself, not a copy.
     */
    public static SupportedIntegrations getSupportedTransports(Platform platform)
    {
    	return supportedConfigurations.get(platform);
    }
    
    /**
     * Maps each integration type to the set of transports it may use for one platform.
     */
    public static class SupportedIntegrations
    {
    	private final Map<IntegrationType, Collection<TransportType>> supportedTransports = new HashMap<IntegrationType, Collection<TransportType>>();
    	
    	public Collection<TransportType> getTransports(IntegrationType integration)
    	{
    		Collection<TransportType> transports = supportedTransports.get(integration);
    		if (transports != null)
    		{
        		// Hands out what CollectionUtils.copySyncronous returns for the stored set.
        		return CollectionUtils.copySyncronous(transports);
    		}
    		// An unregistered integration gives the immutable empty set rather than null.
    		return Collections.emptySet();
    	}
    	
    	public boolean supports(IntegrationType integration, TransportType transport)
    	{
    		Collection<TransportType> transports = supportedTransports.get(integration);
    		// False for an integration with no registered transports.
    		return (transports != null) && (transports.contains(transport));
    	}
    	
    	/**
    	 * Package-private so that only the static table builder adds entries; the set is created
    	 * on first use and ignores duplicate transports.
    	 */
    	void add(IntegrationType integration, TransportType transport)
    	{
    		Collection<TransportType> transports = supportedTransports.get(integration);
    		if (transports == null)
    		{
    			transports = new HashSet<TransportType>();
    			supportedTransports.put(integration, transports);
    		}
    		transports.add(transport);
    	}
    }
}
