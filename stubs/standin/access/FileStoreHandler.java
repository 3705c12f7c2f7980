// Stand-in for the platform's access server, not the real one: takes an AccessFileStoreRequest
// (ImageCache.saveImage, AudioCache.saveAudio), which the client sends without waiting for an
// answer. The file is kept under its path, replacing any file there.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.AccessFileStoreRequest;
import com.mc.netobjects.NetFile;

@NetMessageHandler(proxyClass = AccessFileStoreRequest.class)
public class FileStoreHandler extends AccessHandler<AccessFileStoreRequest>
{
    @Override
    protected INetMessageProxy handle(AccessFileStoreRequest request, AccessSession session)
    {
        NetFile file = request.getNetFile();
        byte[] data = file.getFileData();
        if (file.getFilePath() == null || !session.getServer().getFiles().putFile(file.getFilePath(),
            (data != null) ? data : new byte[0]))
            Log.info("Access stand-in: file not kept: " + file.getFilePath());
        return null;
    }
}
