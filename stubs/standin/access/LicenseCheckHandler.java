// Stand-in for the platform's licence server, not the real one: every LicenseCheckRequest is
// refused (no licence is available). There is no key and no way past it.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.defines.Defines;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.LicenseCheckRequest;
import com.mc.netobjects.LicenseCheckResponse;

@NetMessageHandler(proxyClass = LicenseCheckRequest.class)
public class LicenseCheckHandler extends AccessHandler<LicenseCheckRequest>
{
    @Override
    protected INetMessageProxy handle(LicenseCheckRequest request, AccessSession session)
    {
        LicenseCheckResponse response = new LicenseCheckResponse(session);
        response.setCustomerID(request.getCustomerID());
        response.setType(request.getType());
        response.setSuccess(false);
        response.setReason(Defines.AUTHORIZATION_FAILURE_NO_LICENSE);
        return response;
    }
}
