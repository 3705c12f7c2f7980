// Stand-in for the platform's access server, not the real one: answers a UserLockValidRequest
// (TimeManager.canLockDevice). Nothing is paid for on this server, so a user has no monthly, daily
// or device time in any package, and every lock is refused with those reasons.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.UserLockValidRequest;
import com.mc.netobjects.UserLockValidResponse;

@NetMessageHandler(proxyClass = UserLockValidRequest.class)
public class LockValidHandler extends AccessHandler<UserLockValidRequest>
{
    @Override
    protected INetMessageProxy handle(UserLockValidRequest request, AccessSession session)
    {
        AccessStore.Record usage = AvailableTimeHandler.usageOf(session.getStore(), request.getUserID(),
            request.getPackageInstanceID());
        Log.info("Access stand-in: lock of device " + request.getDeviceID() + " refused to user " + request.getUserID()
            + ((usage != null) ? ": no time left in package " : ": no usage in package ") + request.getPackageInstanceID());
        UserLockValidResponse response = new UserLockValidResponse(session);
        response.setSuccess(false);
        response.setMonthlyTimeAvailable(false);
        response.setDailyTimeAvailable(false);
        response.setDailyDeviceTimeAvailable(false);
        return response;
    }
}
