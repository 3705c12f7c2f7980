// Stand-in for the platform's access server, not the real one: answers an
// AccessFileRetrieveRequest with the file kept under the path, or IsFound false when there is none.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.AccessFileRetrieveRequest;
import com.mc.netobjects.AccessFileRetrieveResponse;
import com.mc.netobjects.NetFile;

@NetMessageHandler(proxyClass = AccessFileRetrieveRequest.class)
public class FileRetrieveHandler extends AccessHandler<AccessFileRetrieveRequest>
{
    @Override
    protected INetMessageProxy handle(AccessFileRetrieveRequest request, AccessSession session)
    {
        byte[] data = (request.getFilePath() != null) ? session.getServer().getFiles().getFile(request.getFilePath()) : null;
        AccessFileRetrieveResponse response = new AccessFileRetrieveResponse(session);
        NetFile file = response.getNetFile();
        file.setFilePath(request.getFilePath());
        file.setFileData(data);
        response.setIsFound(data != null);
        return response;
    }
}
