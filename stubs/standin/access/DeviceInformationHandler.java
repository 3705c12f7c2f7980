// Stand-in for the platform's access server, not the real one: answers a DeviceInformationRequest
// for the device with that MCD (its jumper position) from the device and the model the store keeps
// beside it. The store keeps model properties under their database names; they go out under the
// DeviceModelProperty constant names. An MCD that no device has is answered with Success false.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.device.model.DeviceModelProperty;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeviceInformationRequest;
import com.mc.netobjects.DeviceInformationResponse;
import com.mc.netobjects.DeviceProperty;

@NetMessageHandler(proxyClass = DeviceInformationRequest.class)
public class DeviceInformationHandler extends AccessHandler<DeviceInformationRequest>
{
    @Override
    protected INetMessageProxy handle(DeviceInformationRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        DeviceInformationResponse response = new DeviceInformationResponse(session);
        for (AccessStore.Record device : store.getObjects("Device"))
        {
            if (device.fields.getInt("JumperPosition") != request.getMCD())
                continue;
            response.setSuccess(true);
            response.setModelName(device.fields.get("Name"));
            for (AccessStore.Record model : store.getDeviceRecords("DeviceModel", device.getID()))
            {
                response.setManufacturerName(model.fields.get("ManufacturerName"));
                response.setOsName(model.fields.get("OsName"));
                response.setOsMajorVersion(model.fields.get("OsMajorVersion"));
                response.setOsMinorVersion(model.fields.get("OsMinorVersion"));
                response.setOsMinorMinorVersion(model.fields.get("OsMinorMinorVersion"));
            }
            for (AccessStore.Record property : store.getDeviceRecords("DeviceModelProperty", device.getID()))
            {
                DeviceModelProperty name = DeviceModelProperty.fromDbName(property.fields.get("Name"));
                if (name == null)
                    continue;
                DeviceProperty entry = response.growDeviceProperty();
                entry.setName(name.name());
                entry.setValue(property.fields.get("Value"));
            }
            break;
        }
        return response;
    }
}
