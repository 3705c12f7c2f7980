// Stand-in for the platform's access server, not the real one: answers a CollectionRequest with
// the collection's objects (its own object first) and its data version. When the request carries
// the digest of the collection as it stands now, the client's cached copy is current and the
// answer says UseCache instead of sending the objects.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.CollectionRequest;
import com.mc.netobjects.CollectionResponse;

@NetMessageHandler(proxyClass = CollectionRequest.class)
public class CollectionHandler extends AccessHandler<CollectionRequest>
{
    @Override
    protected INetMessageProxy handle(CollectionRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        AccessStore.Holder collection = store.getCollection(request.getCollectionType(), request.getCollectionID());

        CollectionResponse response = new CollectionResponse(session);
        response.setSuccess(true);
        response.setCollectionType(request.getCollectionType());
        response.setCollectionID(request.getCollectionID());
        response.setHistoricalVersion(request.getHistoricalVersion());
        if (collection == null)
        {
            response.setCollectionExists(false);
            return response;
        }

        String digest = store.digest(collection);
        response.setCollectionExists(true);
        response.setDataVersion(store.getVersion(collection));
        session.sent(collection, response.getDataVersion());
        if (digest.equals(request.getCollectionDigest()))
        {
            response.setUseCache(true);
            session.getServer().countCacheAnswer();
        }
        else
        {
            store.writeObjects(collection, response.getMessage());
        }

        AccessServer.buildWithDigest(response, request.getMessage().getCorrelationID(), digest);
        return response;
    }
}
