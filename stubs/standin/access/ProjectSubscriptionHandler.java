// Stand-in for the platform's access server, not the real one: answers a
// ProjectSubscriptionRequest with the projects shared under the share code, each with the publish
// asked for (Version is the publish's timestamp; 0 asks for the latest). A share code no project
// has, or a version that was not published, is refused with the reason.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ProjectSubscriptionRequest;
import com.mc.netobjects.ProjectSubscriptionResponse;
import com.mc.netobjects.Publish;

@NetMessageHandler(proxyClass = ProjectSubscriptionRequest.class)
public class ProjectSubscriptionHandler extends AccessHandler<ProjectSubscriptionRequest>
{
    @Override
    protected INetMessageProxy handle(ProjectSubscriptionRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        ProjectSubscriptionResponse response = new ProjectSubscriptionResponse(session);
        boolean shared = false;
        for (AccessStore.Record project : store.getObjects("Project"))
        {
            if (!project.fields.contains("ShareCode") || !project.fields.get("ShareCode").equals(request.getShareCode()))
                continue;
            shared = true;
            AccessStore.Record publish = publish(store, project.getID(), request.getVersion());
            if (publish != null)
            {
                Publish entry = response.growPublish();
                entry.setProjectID(project.fields.getInt("ID"));
                entry.setVersion(publish.fields.getLong("Timestamp"));
            }
        }

        if (!shared)
            response.setErrorMessage("No project is shared under the code " + request.getShareCode());
        else if (response.getPublish().length == 0)
            response.setErrorMessage("Version " + request.getVersion() + " of share code " + request.getShareCode()
                + " was not published");
        response.setSuccess(response.getErrorMessage() == null);
        return response;
    }

    /** The project's publish with this timestamp, the latest for version 0, or null. */
    private static AccessStore.Record publish(AccessStore store, String projectID, long version)
    {
        AccessStore.Record found = null;
        for (AccessStore.Record publish : store.getObjects("ProjectPublish"))
        {
            if (!projectID.equals(publish.fields.get("ProjectID")))
                continue;
            long timestamp = publish.fields.getLong("Timestamp");
            if (version == 0 ? (found == null || timestamp > found.fields.getLong("Timestamp")) : timestamp == version)
                found = publish;
        }
        return found;
    }
}
