// Stand-in for the platform's access server, not the real one: answers a ProjectConflictRequest
// with the projects of the logged in user's customer whose name is one of the names asked for (any
// case). A project sent with its own ID does not clash with itself.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ProjectConflictRequest;
import com.mc.netobjects.ProjectConflictResponse;
import com.mc.netobjects.ProjectName;

@NetMessageHandler(proxyClass = ProjectConflictRequest.class)
public class ProjectConflictHandler extends AccessHandler<ProjectConflictRequest>
{
    @Override
    protected INetMessageProxy handle(ProjectConflictRequest request, AccessSession session)
    {
        String customerID = session.getUser().fields.get("CustomerID");
        ProjectConflictResponse response = new ProjectConflictResponse(session);
        response.setSuccess(true);
        for (AccessStore.Record project : session.getStore().getObjects("Project"))
        {
            if (!customerID.equals(project.fields.get("CustomerID")))
                continue;
            for (ProjectName asked : request.getProjectName())
            {
                if (project.fields.get("Name").equalsIgnoreCase(asked.getName())
                    && project.fields.getInt("ID") != asked.getID())
                {
                    ProjectName clash = response.growProjectName();
                    clash.setID(project.fields.getInt("ID"));
                    clash.setName(project.fields.get("Name"));
                    break;
                }
            }
        }
        return response;
    }
}
