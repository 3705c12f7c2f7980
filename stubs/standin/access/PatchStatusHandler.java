// Stand-in for the platform's access server, not the real one: answers a PatchStatus (sent by
// PatchDownloadManager) through the library's PatchServer over the folder of the --patch option:
// the status is recorded, and the answer is the patch list (patchlist.txt in that folder), or
// IsUpToDate when the client already holds the list of that time. Without a patch folder there is
// nothing to patch, and every client is up to date.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.PatchServer;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.PatchListFile;
import com.mc.netobjects.PatchStatus;

import java.nio.charset.StandardCharsets;

@NetMessageHandler(proxyClass = PatchStatus.class, loginRequired = false)
public class PatchStatusHandler extends AccessHandler<PatchStatus>
{
    @Override
    protected INetMessageProxy handle(PatchStatus request, AccessSession session)
    {
        PatchListFile response = new PatchListFile(session);
        PatchServer patchServer = session.getServer().getPatchServer();
        if (patchServer == null)
        {
            response.setIsUpToDate(true);
            return response;
        }

        patchServer.checkForNewPatchInfo();
        patchServer.saveStatus(request);
        // The name the client's download requests are scheduled under.
        session.put(PatchDownloadHandler.CLIENT_NAME, request.getClientName());

        response.setIsUpToDate(patchServer.checkIsUpToDate(request));
        response.setIsRestartRequired(patchServer.getIsRestartRequired());
        response.setIsRestartImmediate(patchServer.getIsRestartImmediate());
        byte[] list = patchServer.getClientFileList().getBytes(StandardCharsets.UTF_8);
        response.getPatchFileData().setFileBytes(list);
        response.getPatchFileData().setFileSize(list.length);
        response.getPatchFileData().setFileTime(patchServer.getFileListTime());
        return response;
    }
}
