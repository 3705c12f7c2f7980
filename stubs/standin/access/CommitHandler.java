// Stand-in for the platform's access server, not the real one: applies a CommitObjectData to the
// store and answers CommitResponse, with the permanent ID of each added object, or a failure
// with the reason when an object it names does not exist or it touches the server's own records
// (trial, package and usage objects, a customer's type). The other clients get what changed
// (ModelUpdates).
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.CommitObjectData;
import com.mc.netobjects.CommitResponse;

@NetMessageHandler(proxyClass = CommitObjectData.class)
public class CommitHandler extends AccessHandler<CommitObjectData>
{
    @Override
    protected INetMessageProxy handle(CommitObjectData request, AccessSession session)
    {
        CommitResponse response = new CommitResponse(session);
        String failure = session.getStore().commit(request, response);
        if (failure != null)
        {
            response = new CommitResponse(session);
            response.setSuccess(false);
            response.setCollectionType(request.getCollectionType());
            response.setCollectionID(request.getCollectionID());
            response.setFailureMessage(failure);
        }
        else
        {
            ModelUpdates.committed(session, response.getCollectionType(), response.getCollectionID());
        }
        return response;
    }
}
