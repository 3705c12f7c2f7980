// Stand-in for the platform's access server, not the real one: takes the EnsembleDeviceUpdate that
// an ensemble (the ensemble stand-in started with --access) sends when one of its devices comes up
// and at each change of a device's lock, queue or SIM, keeps the latest DeviceUpdate of each device
// by its MCD, and sends every logged in session a GlobalDeviceUpdate built from them
// (DeviceUpdateHandler). An ensemble does not log in as a user; a report on a connection that has
// (a client's) is ignored.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.EnsembleDeviceUpdate;

import java.util.Map;

@NetMessageHandler(proxyClass = EnsembleDeviceUpdate.class, loginRequired = false)
public class EnsembleDeviceUpdateHandler extends AccessHandler<EnsembleDeviceUpdate>
{
    @Override
    protected INetMessageProxy handle(EnsembleDeviceUpdate report, AccessSession session)
    {
        if (session.getUser() != null)
            return null;
        Map<Integer, DeviceUpdate> reported = session.getServer().getDeviceUpdates();
        synchronized (reported)
        {
            for (DeviceUpdate update : report.getDeviceUpdate())
                reported.put(update.getMCD(), update.clone());
        }
        DeviceUpdateHandler.sendToAll(session.getServer());
        return null;
    }
}
