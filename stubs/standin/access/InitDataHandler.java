// Stand-in for the platform's access server, not the real one: answers an InitDataRequest with
// InitDataPending (how many collections follow), one InitDataResponse per collection of the logged
// in user (the user's Customer, the Muser of each of its users, then the customer's CustomerTrial,
// CustomerPackageInstance and CustomerUsage, the last with each user's MuserUsage), then
// InitDataComplete. A collection the client holds in its cache with the current digest is
// answered with UseCache and no objects.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.CollectionVersion;
import com.mc.netobjects.InitDataComplete;
import com.mc.netobjects.InitDataPending;
import com.mc.netobjects.InitDataRequest;
import com.mc.netobjects.InitDataResponse;

import java.util.List;

@NetMessageHandler(proxyClass = InitDataRequest.class)
public class InitDataHandler extends AccessHandler<InitDataRequest>
{
    @Override
    protected INetMessageProxy handle(InitDataRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        List<AccessStore.Holder> collections = store.initialCollections(session.getUser());

        // The client is told first how many collections are still to come.
        InitDataPending pending = new InitDataPending(session);
        pending.setBacklogCount(collections.size());
        pending.send(session);

        for (AccessStore.Holder collection : collections)
        {
            String digest = store.digest(collection);
            InitDataResponse response = new InitDataResponse(session);
            response.setCollectionType(collection.type);
            response.setCollectionID(collection.id);
            response.setDataVersion(store.getVersion(collection));
            session.sent(collection, response.getDataVersion());

            CollectionVersion cached = cachedVersion(request, collection);
            if (cached != null && digest.equals(cached.getDigest()))
            {
                response.setUseCache(true);
                response.setHistoricalVersion(cached.getHistoricalVersion());
                session.getServer().countCacheAnswer();
            }
            else
            {
                store.writeObjects(collection, response.getMessage());
            }

            AccessServer.buildWithDigest(response, 0, digest);
            response.send(session);
        }

        InitDataComplete complete = new InitDataComplete(session);
        complete.setSuccess(true);
        return complete;
    }

    private static CollectionVersion cachedVersion(InitDataRequest request, AccessStore.Holder collection)
    {
        for (CollectionVersion version : request.getCollectionVersion())
            if (collection.type.equals(version.getCollectionType()) && collection.id.equals(version.getCollectionID()))
                return version;
        return null;
    }
}
