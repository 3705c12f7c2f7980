// Stand-in for the platform's access server, not the real one: answers SendDeviceUpdate (sent by
// EnsembleManager when it has no status for a device, and when a device's status is wanted) with a
// GlobalDeviceUpdate that gives, for each device in the store, the address and port of the
// ensemble the device sits on. The update goes to every logged in session, not only the asker's,
// so that every client's device list and status stay current.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.GlobalDeviceUpdate;
import com.mc.netobjects.SendDeviceUpdate;

@NetMessageHandler(proxyClass = SendDeviceUpdate.class)
public class DeviceUpdateHandler extends AccessHandler<SendDeviceUpdate>
{
    @Override
    protected INetMessageProxy handle(SendDeviceUpdate request, AccessSession session)
    {
        for (AccessSession other : session.getServer().getSessions())
            if (other.getUser() != null)
                update(other).send(other);
        return null;
    }

    /** The status of every device in the store, as a message on the session. */
    private static GlobalDeviceUpdate update(AccessSession session)
    {
        AccessStore store = session.getStore();
        GlobalDeviceUpdate response = new GlobalDeviceUpdate(session);
        for (AccessStore.Record device : store.getObjects("Device"))
        {
            AccessStore.Record ensemble = store.findObject("Ensemble", device.fields.get("EnsembleID"));
            DeviceUpdate update = response.growDeviceUpdate();
            update.setMCD(device.fields.getInt("JumperPosition"));
            update.setDeviceName(device.fields.get("Name"));
            update.setIsOnline(ensemble != null);
            update.setIsAvailable(ensemble != null);
            if (ensemble != null)
            {
                update.setServerAddress(ensemble.fields.get("Hostname"));
                update.setServerPort(ensemble.fields.getInt("Port"));
            }
        }
        return response;
    }
}
