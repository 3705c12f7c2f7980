// Stand-in for the platform's access server, not the real one: answers SendDeviceUpdate (sent by
// EnsembleManager when it has no status for a device, and when a device's status is wanted) with a
// GlobalDeviceUpdate that gives the status of each device in the store: the latest DeviceUpdate
// its ensemble reported (EnsembleDeviceUpdateHandler), or, for a device no ensemble has reported
// on yet, the address and port of the ensemble the device sits on, online and available. The
// update goes to every logged in session, not only the asker's, so that every client's device
// list and status stay current.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.GlobalDeviceUpdate;
import com.mc.netobjects.SendDeviceUpdate;

import java.util.Map;

@NetMessageHandler(proxyClass = SendDeviceUpdate.class)
public class DeviceUpdateHandler extends AccessHandler<SendDeviceUpdate>
{
    @Override
    protected INetMessageProxy handle(SendDeviceUpdate request, AccessSession session)
    {
        sendToAll(session.getServer());
        return null;
    }

    /** Sends every logged in session the status of every device in the store. */
    static void sendToAll(AccessServer server)
    {
        Map<Integer, DeviceUpdate> reported = server.getDeviceUpdates();
        // Built and queued under the lock, so that no session gets an older status after a newer one.
        synchronized (reported)
        {
            for (AccessSession other : server.getSessions())
                if (other.getUser() != null)
                    update(other, reported).send(other);
        }
    }

    /** The status of every device in the store, as a message on the session. */
    private static GlobalDeviceUpdate update(AccessSession session, Map<Integer, DeviceUpdate> reported)
    {
        AccessStore store = session.getStore();
        GlobalDeviceUpdate response = new GlobalDeviceUpdate(session);
        for (AccessStore.Record device : store.getObjects("Device"))
        {
            AccessStore.Record ensemble = store.findObject("Ensemble", device.fields.get("EnsembleID"));
            DeviceUpdate update = response.growDeviceUpdate();
            DeviceUpdate latest = reported.get(device.fields.getInt("JumperPosition"));
            if (latest != null)
                update.fromDeviceUpdate(latest);
            else
            {
                update.setMCD(device.fields.getInt("JumperPosition"));
                update.setIsOnline(ensemble != null);
                update.setIsAvailable(ensemble != null);
                if (ensemble != null)
                {
                    update.setServerAddress(ensemble.fields.get("Hostname"));
                    update.setServerPort(ensemble.fields.getInt("Port"));
                }
            }
            update.setDeviceName(device.fields.get("Name"));
        }
        return response;
    }
}
