// Stand-in for the platform's access server, not the real one: live model updates. After a
// client's commit, every other logged in session is sent each collection it loaded that has
// changed since it was last sent to it, as an unsolicited InitDataResponse with the collection's
// objects, so that the other clients' models show the change.
package standin.access;

import com.mc.netobjects.InitDataResponse;

import java.util.Map;

final class ModelUpdates
{
    private ModelUpdates()
    {
    }

    /** A commit of the collection (type, id) by the committer has been applied to the store. */
    static void committed(AccessSession committer, String type, String id)
    {
        AccessStore store = committer.getStore();
        AccessStore.Holder own = store.getCollection(type, id);
        if (own != null)
            committer.sent(own, store.getVersion(own));

        for (AccessSession session : committer.getServer().getSessions())
        {
            if (session == committer || session.getUser() == null)
                continue;
            for (Map.Entry<AccessStore.Holder, Integer> sent : session.getSentVersions().entrySet())
            {
                AccessStore.Holder collection = sent.getKey();
                int version = store.getVersion(collection);
                if (version > sent.getValue() && store.getCollection(collection.type, collection.id) == collection)
                    send(session, collection, version);
            }
        }
    }

    private static void send(AccessSession session, AccessStore.Holder collection, int version)
    {
        AccessStore store = session.getStore();
        InitDataResponse update = new InitDataResponse(session);
        update.setCollectionType(collection.type);
        update.setCollectionID(collection.id);
        update.setDataVersion(version);
        store.writeObjects(collection, update.getMessage());
        AccessServer.buildWithDigest(update, 0, store.digest(collection));
        update.send(session);
        session.sent(collection, version);
    }
}
