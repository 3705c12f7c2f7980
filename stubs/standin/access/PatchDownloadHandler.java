// Stand-in for the platform's access server, not the real one: takes a PatchDownloadRequest
// (sent by PatchClient for each file of the patch list it lacks) and has the library's
// PatchServer send the file as a PatchDownloadResponse, one download at a time per client.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.PatchServer;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.PatchDownloadRequest;

@NetMessageHandler(proxyClass = PatchDownloadRequest.class, loginRequired = false)
public class PatchDownloadHandler extends AccessHandler<PatchDownloadRequest>
{
    /** The session value that holds the client name of its last PatchStatus. */
    static final String CLIENT_NAME = "patchClient";

    @Override
    protected INetMessageProxy handle(PatchDownloadRequest request, AccessSession session)
    {
        PatchServer patchServer = session.getServer().getPatchServer();
        if (patchServer != null && request.getFileName() != null)
        {
            String client = session.get(CLIENT_NAME);
            patchServer.scheduleDownload(session, (client != null) ? client : session.getSessionID(), request.getFileName());
        }
        return null;
    }
}
