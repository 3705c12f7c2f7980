// Stand-in for the platform's access server, not the real one: answers a PmDatabaseRequest with
// the database the client is to use, as given on the stand-in's command line: --db-url (a JDBC
// URL), --db-driver, --db-user and --db-password. Without --db-url there is no database to hand
// out, and the answer carries none (no connection, driver or account).
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.PmDatabaseRequest;
import com.mc.netobjects.PmDatabaseResponse;

@NetMessageHandler(proxyClass = PmDatabaseRequest.class)
public class PmDatabaseHandler extends AccessHandler<PmDatabaseRequest>
{
    @Override
    protected INetMessageProxy handle(PmDatabaseRequest request, AccessSession session)
    {
        AccessServer server = session.getServer();
        PmDatabaseResponse response = new PmDatabaseResponse(session);
        response.setCollectionID(request.getCollectionID());
        if (server.getOption("db-url") != null)
        {
            response.setConnection(server.getOption("db-url"));
            response.setDriver(server.getOption("db-driver"));
            response.setUsername(server.getOption("db-user"));
            response.setPassword(server.getOption("db-password"));
        }
        return response;
    }
}
