// Stand-in for the platform's access server, not the real one: answers an ImageHeaderRequest
// (ImageHeaderUtils) with the ImageHeader object of that ID in the store, as clients committed it,
// and the bytes of its ImageData. An unknown ID is answered with an empty header (no ID).
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ImageHeaderObject;
import com.mc.netobjects.ImageHeaderRequest;
import com.mc.netobjects.ImageHeaderResponse;

import java.sql.Date;

@NetMessageHandler(proxyClass = ImageHeaderRequest.class)
public class ImageHeaderHandler extends AccessHandler<ImageHeaderRequest>
{
    @Override
    protected INetMessageProxy handle(ImageHeaderRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        ImageHeaderResponse response = new ImageHeaderResponse(session);
        AccessStore.Record header = store.findObject("ImageHeader", request.getImageHeaderID());
        if (header != null)
        {
            ImageHeaderObject object = response.getImageHeaderObject();
            object.setID(header.getID());
            object.setVersion(header.fields.getInt("Version"));
            object.setImageFormat(header.fields.get("ImageFormat"));
            AccessStore.Record data = store.findObject("ImageData", header.fields.get("ImageDataID"));
            if (data != null)
            {
                object.setCreatedAt(new Date(data.fields.getLong("CreatedAt")));
                object.setImageData(store.getBinary(data, "ImageBytes"));
            }
        }
        return response;
    }
}
