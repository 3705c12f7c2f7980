// Stand-in for the platform's access server, not the real one: answers a
// DeviceFeatureUpdateRequest. The store keeps the temporary failure flag sent for each of the
// device's features; an update naming a feature the device does not have is refused whole.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeviceFeatureUpdateRequest;
import com.mc.netobjects.DeviceFeatureUpdateResponse;

@NetMessageHandler(proxyClass = DeviceFeatureUpdateRequest.class)
public class DeviceFeatureUpdateHandler extends AccessHandler<DeviceFeatureUpdateRequest>
{
    @Override
    protected INetMessageProxy handle(DeviceFeatureUpdateRequest request, AccessSession session)
    {
        String refusal = session.getStore().updateDeviceFeatures(request.getFeatureDevice());
        if (refusal != null)
            Log.info("Access stand-in: feature update refused: " + refusal);
        DeviceFeatureUpdateResponse response = new DeviceFeatureUpdateResponse(session);
        response.setSuccess(refusal == null);
        return response;
    }
}
