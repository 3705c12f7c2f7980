// The README example: what a caller of the library does with the data model. It creates a
// DataAccess against an access server (the stand-in of stubs/standin/access will do), logs in,
// loads a project, changes it and adds a script set in one transaction, commits, checks a script
// set out and back in, and prints what came back. Run it with the JDK's source launcher:
//
//   java -DMC_HOME=<repo> -cp <classes+deps> example/DataModelExample.java <host> <port> <user> <password>

import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Project;
import com.mc.obmodel.Scriptset;

public class DataModelExample
{
    public static void main(String[] args) throws Exception
    {
        // Anything other than exactly host, port, user and password prints the usage line and
        // stops before any connection is made.
        if (args.length != 4)
        {
            System.err.println("usage: DataModelExample <host> <port> <user> <password>");
            // Exit code 2 marks wrong usage, 1 a refused login and 0 a full run, so a script can
            // tell the three apart.
            System.exit(2);
        }
        // Integer.parseInt throws NumberFormatException if the port argument is not a number.
        DataAccess dataAccess = new DataAccess(args[0], Integer.parseInt(args[1]), null, null, null, false);

        // Log in (the password goes out encrypted) and take the initial data.
        if (!CommonServiceUtils.loadInitialData(dataAccess, args[2], args[3], false, false, true))
        {
            System.out.println("Login refused for " + args[2]);
            // Everything below needs a logged-in session, so a refused login ends the run here.
            System.exit(1);
        }
        System.out.println("Logged in as " + dataAccess.getUserDisplayName() + " <" + dataAccess.getMuser().getEmail()
            + "> of " + dataAccess.getCustomer().getName());

        // Load project 1 (in the access stand-in, the project of customer 1, whose users the README logs in as).
        dataAccess.loadCollection(Project.class, 1);
        Project project = dataAccess.findObject(Project.class, 1);
        System.out.println("Project " + project.getID() + " '" + project.getName() + "' has "
            + project.getScriptsets().length + " script sets");

        // Change the project and add a script set in one transaction, then commit.
        dataAccess.beginTransaction("Example change");
        // Both changes come after beginTransaction and before commit, so they go to the server in
        // the one named transaction.
        project.setDescription("Changed by the example at " + new java.util.Date());
        Scriptset added = project.newScriptset();
        added.setName("Added by the example");
        // Before the commit the new script set has only a temporary ID. After the commit getID
        // gives the ID that the message below reports as the server's.
        System.out.println("New script set has the temporary ID " + added.getObjectTempID());
        dataAccess.commit();
        // The loop polls every 50 ms until hasReadyXacts turns false, so the line printed next
        // reflects the result of the commit.
        while (dataAccess.hasReadyXacts())
            Thread.sleep(50);
        System.out.println("Committed: the new script set is " + added.getID() + " on the server, project now '"
            + project.getDescription() + "'");

        // Check a script set out and back in.
        Scriptset scriptset = project.getScriptsets()[0];
        // Null means the checkout went through; any other value is the refusal text that is
        // printed.
        String refusal = dataAccess.checkoutScript(scriptset);
        System.out.println("Check out of '" + scriptset.getName() + "': " + (refusal == null ? "done" : refusal));
        // The check-in is made whether or not the checkout was refused.
        dataAccess.checkinScript(scriptset);
        System.out.println("Checked '" + scriptset.getName() + "' back in");

        // The session is shut down before System.exit, which then ends the JVM even if other
        // threads are still running.
        dataAccess.shutdownJoin(3000);
        System.exit(0);
    }
}
