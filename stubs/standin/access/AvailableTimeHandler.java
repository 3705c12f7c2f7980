// Stand-in for the platform's access server, not the real one: answers a UserAvailableTimeRequest
// (TimeManager.getAvailableTime) from the user's usage record of the package: the time used this
// month and today. Nothing is paid for on this server, so no time is available.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.UserAvailableTimeRequest;
import com.mc.netobjects.UserAvailableTimeResponse;

@NetMessageHandler(proxyClass = UserAvailableTimeRequest.class)
public class AvailableTimeHandler extends AccessHandler<UserAvailableTimeRequest>
{
    @Override
    protected INetMessageProxy handle(UserAvailableTimeRequest request, AccessSession session)
    {
        UserAvailableTimeResponse response = new UserAvailableTimeResponse(session);
        AccessStore.Record usage = usageOf(session.getStore(), request.getUserID(), request.getPackageInstanceID());
        if (usage != null)
        {
            response.setMonthlyTimeUsed(usage.fields.getInt("CurrentUsageInSeconds"));
            response.setDailyTimeUsed(usage.fields.getInt("CurrentDailyUsageInSeconds"));
        }
        response.setMonthlyTotalTimeAvailable(0);
        response.setDailyTotalTimeAvailable(0);
        return response;
    }

    /** The MuserUsage of the user in the customer usage of the package, or null. */
    static AccessStore.Record usageOf(AccessStore store, int userID, int packageInstanceID)
    {
        for (AccessStore.Record usage : store.getObjects("MuserUsage"))
        {
            AccessStore.Record customerUsage = store.findObject("CustomerUsage", usage.fields.get("CustomerUsageID"));
            if (usage.fields.getInt("MuserID") == userID && customerUsage != null
                && customerUsage.fields.getInt("PackageInstanceID") == packageInstanceID)
                return usage;
        }
        return null;
    }
}
