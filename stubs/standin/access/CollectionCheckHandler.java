// Stand-in for the platform's access server, not the real one: answers the raw CheckoutRequest,
// CheckinRequest, UncheckoutRequest and CheckoutOverride {Collect-type, Collect-ID} with a
// CheckResponse {CheckSuccess, CheckMessage}. A collection is checked out to one user at a time;
// another user's checkout, check in or uncheckout is refused with the holder named, and an
// override takes the collection over.
package standin.access;

import com.mc.common.defines.Network;
import com.mc.net.NetMessage;

class CollectionCheckHandler extends RawHandler
{
    @Override
    protected NetMessage handle(NetMessage request, AccessSession session)
    {
        AccessStore store = session.getStore();
        String type = request.getString(Network.PARAM_ACC_COLLECT_TYPE);
        String id = request.getString(Network.PARAM_ACC_COLLECT_ID);
        String requestType = request.getMessageType();

        String refusal;
        if (requestType.equals(Network.MSG_ACC_CHECKOUT) || requestType.equals(Network.MSG_ACC_CHECKOUT_OVERRIDE))
            refusal = store.checkoutCollection(type, id, session.getUser(), requestType.equals(Network.MSG_ACC_CHECKOUT_OVERRIDE));
        else
            refusal = store.releaseCollection(type, id, session.getUser());

        NetMessage reply = replyTo(request, Network.MSG_ACC_CHECK_RESPONSE);
        reply.putBool(Network.PARAM_ACC_CHECK_SUCCESS, refusal == null);
        if (refusal != null)
            reply.putString(Network.PARAM_ACC_CHECK_MESSAGE, refusal);
        return reply;
    }
}
