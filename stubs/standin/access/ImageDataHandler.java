// Stand-in for the platform's access server, not the real one: answers an ImageDataRequest
// (ImageCache.loadServerImage, cacheImageHeader) with the bytes of the ImageData of the ImageHeader
// of that ID in the store; for an unknown ID the answer carries no bytes.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ImageDataRequest;
import com.mc.netobjects.ImageDataResponse;

@NetMessageHandler(proxyClass = ImageDataRequest.class)
public class ImageDataHandler extends AccessHandler<ImageDataRequest>
{
    @Override
    protected INetMessageProxy handle(ImageDataRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        ImageDataResponse response = new ImageDataResponse(session);
        response.setImageHeaderId(request.getImageHeaderId());
        AccessStore.Record header = store.findObject("ImageHeader", request.getImageHeaderId());
        AccessStore.Record data = (header != null) ? store.findObject("ImageData", header.fields.get("ImageDataID")) : null;
        if (data != null)
        {
            response.setImageFormat(header.fields.get("ImageFormat"));
            response.setVersion(header.fields.getInt("Version"));
            response.getBinaryData().setData(store.getBinary(data, "ImageBytes"));
        }
        return response;
    }
}
