// Stand-in for the platform's access server, not the real one: takes the CaptureBlockData blocks
// of a capture upload (CaptureUploadManager, or the ensemble stand-in handing on the captures a
// device client named in CaptureUpload) and answers each with a CaptureBlockDataResponse. With
// the last block the capture is kept, for CaptureDownloadRequest. A connection that has not
// logged in (an ensemble's) uploads for a user only by naming that user's session, connected now,
// in a ServerToken; otherwise the block is refused.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureBlockDataResponse;
import com.mc.netobjects.ServerToken;

@NetMessageHandler(proxyClass = CaptureBlockData.class, loginRequired = false)
public class CaptureBlockHandler extends AccessHandler<CaptureBlockData>
{
    @Override
    protected INetMessageProxy handle(CaptureBlockData request, AccessSession session)
    {
        CaptureBlockDataResponse response = new CaptureBlockDataResponse(session);
        if (session.getUser() == null && !namesUserSession(request, session.getServer()))
        {
            response.setSuccess(false);
            return response;
        }
        byte[] data = (request.getBinaryData() != null) ? request.getBinaryData().getData() : null;
        session.getServer().getFiles().putCaptureBlock(request.getCustomerID(), request.getCaptureID(),
            request.getCaptureType(), request.getBlockID(), request.getExpectedBlocks(), data);
        response.setSuccess(true);
        return response;
    }

    private static boolean namesUserSession(CaptureBlockData request, AccessServer server)
    {
        for (ServerToken token : request.getServerToken())
            for (AccessSession other : server.getSessions())
                if (other.getUser() != null && token.getSession().equals(other.getLoginSessionID()))
                    return true;
        return false;
    }
}
