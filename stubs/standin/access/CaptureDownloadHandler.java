// Stand-in for the platform's access server, not the real one: answers a CaptureDownloadRequest
// (CaptureManager) with the kept capture of the customer: its bytes in CaptureBlockData blocks,
// then a CaptureDownloadResponse with its file type. A capture the server does not keep is
// refused with a CaptureDownloadResponse that says so.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureDownloadRequest;
import com.mc.netobjects.CaptureDownloadResponse;

import java.util.Arrays;

@NetMessageHandler(proxyClass = CaptureDownloadRequest.class)
public class CaptureDownloadHandler extends AccessHandler<CaptureDownloadRequest>
{
    private static final int BLOCK_SIZE = 64 * 1024;

    @Override
    protected INetMessageProxy handle(CaptureDownloadRequest request, AccessSession session)
    {
        AccessFiles.Capture capture = session.getServer().getFiles().getCapture(request.getCustomerID(),
            request.getCaptureID());
        CaptureDownloadResponse response = new CaptureDownloadResponse(session);
        response.setCaptureID(request.getCaptureID());
        response.setCustomerID(request.getCustomerID());
        if (capture == null)
        {
            response.setSuccess(false);
            response.setErrorMessage("Capture " + request.getCaptureID() + " of customer " + request.getCustomerID()
                + " is not on the server");
            return response;
        }

        int blocks = Math.max(1, (capture.data.length + BLOCK_SIZE - 1) / BLOCK_SIZE);
        for (int block = 0; block < blocks; block++)
        {
            CaptureBlockData blockData = new CaptureBlockData(session);
            blockData.setCaptureID(request.getCaptureID());
            blockData.setCustomerID(request.getCustomerID());
            blockData.setCaptureType(capture.fileType);
            blockData.setBlockID(block);
            blockData.setExpectedBlocks(blocks);
            blockData.setPercentComplete((block + 1) * 100 / blocks);
            blockData.getBinaryData().setData(Arrays.copyOfRange(capture.data, block * BLOCK_SIZE,
                Math.min(capture.data.length, (block + 1) * BLOCK_SIZE)));
            blockData.send(session);
        }
        response.setFileType(capture.fileType);
        response.setSuccess(true);
        return response;
    }
}
