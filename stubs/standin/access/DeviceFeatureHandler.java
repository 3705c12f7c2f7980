// Stand-in for the platform's access server, not the real one: answers a DeviceFeatureRequest with
// the features the store keeps for the device, each with its name and lookup flag from the feature
// catalog and its temporary failure flag for this device. A device without features gets none.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeviceFeatureRequest;
import com.mc.netobjects.DeviceFeatureResponse;
import com.mc.netobjects.FeatureDevice;

@NetMessageHandler(proxyClass = DeviceFeatureRequest.class)
public class DeviceFeatureHandler extends AccessHandler<DeviceFeatureRequest>
{
    @Override
    protected INetMessageProxy handle(DeviceFeatureRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        String deviceID = String.valueOf(request.getDeviceId());
        AccessStore.Record device = store.findObject("Device", deviceID);
        DeviceFeatureResponse response = new DeviceFeatureResponse(session);
        response.setSuccess(true);
        for (AccessStore.Record link : store.getDeviceRecords("FeatureDevice", deviceID))
        {
            AccessStore.Record feature = store.getFeature(link.fields.get("FeatureID"));
            FeatureDevice entry = response.growFeatureDevice();
            entry.setFeatureDeviceId(link.fields.getInt("ID"));
            entry.setDeviceId(request.getDeviceId());
            entry.setFeatureId(link.fields.getInt("FeatureID"));
            entry.setTempFailure(link.fields.getBool("TempFailure"));
            entry.setFeatureName(feature.fields.get("Name"));
            entry.setIsLookup(feature.fields.getBool("IsLookup"));
            if (device != null)
                entry.setMCD(device.fields.getInt("JumperPosition"));
        }
        return response;
    }
}
