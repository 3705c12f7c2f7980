// Stand-in for the platform's access server, not the real one: answers a FetchObjectField
// {FieldName, ObjectType, ObjectID} with the value of that field of the stored object in a raw
// reply's Result. An unknown object or field gets a reply without Result, which the client reads
// as no value (null, 0 or false).
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.net.NetMessage;
import com.mc.netobjects.FetchObjectField;

@NetMessageHandler(proxyClass = FetchObjectField.class)
public class FetchObjectFieldHandler extends AccessHandler<FetchObjectField>
{
    @Override
    protected INetMessageProxy handle(FetchObjectField request, AccessSession session)
    {
        AccessStore.Record object = session.getStore().findObject(request.getObjectType(),
            String.valueOf(request.getObjectID()));
        NetMessage reply = RawHandler.replyTo(request.getMessage(), "FetchObjectFieldResponse");
        String value = (object != null && request.getFieldName() != null) ? object.fields.get(request.getFieldName()) : null;
        if (value != null)
            reply.putString("Result", value);
        session.sendMessage(reply);
        return null;
    }
}
