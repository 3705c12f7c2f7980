/*
 * Tests the data network's own exchanges with an AccessServer over loopback: checking collections
 * out and in, fetching fields, resuming a dropped session, changing a password at login, login
 * conflicts, live updates and handing out database settings. The shared server is started with
 * database options. Tests that need PAT's first password are given a server of their own, because
 * the password test changes that password on the shared server. Callbacks are recorder proxies
 * that log each call as its name and last argument, and the tests assert on those logged strings,
 * waiting with awaitCall when a call arrives on another thread.
 */
package com.mc.obmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.cache.CacheManager;
import com.mc.common.defines.Defines;
import com.mc.common.event.callback.IAppEvent;
import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.common.util.product.ProductID;
import com.mc.netobjects.PmDatabaseResponse;
import com.mc.obmodel.callback.INetUIEvent;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.access.AccessServer;

/**
 * The data network's own exchanges with the access server (collection checkout, field fetch,
 * session resume, password change, login conflict, live updates, database hand-out) as a caller
 * of the library makes them, against the access stand-in of stubs/ on loopback.
 */
public class DataNetworkExchangeTest
{
    private static final String ALEX = "alex.sample@mail.example";
    private static final String SAM = "sam.tester@mail.example";
    /** The stand-in's user whose record asks for a new password. */
    private static final String PAT = "pat.new@labs.example";
    /**
     * Handed to the server as an option and expected back unchanged in the database response.
     */
    private static final String DB_URL = "jdbc:postgresql://127.0.0.1:5432/results";

    private static AccessServer s_server;
    private static int s_port;
    private static final List<DataAccess> s_clients = new ArrayList<DataAccess>();

    @BeforeClass
    public static void startServer() throws Exception
    {
        CacheManager.initialize(ProductID.DEVICE_ANYWHERE, Files.createTempDirectory("mc-cache").toString());
        Properties options = new Properties();
        // The server hands these four settings to every client that logs in, as the last test
        // checks.
        options.setProperty("db-url", DB_URL);
        options.setProperty("db-driver", "org.postgresql.Driver");
        options.setProperty("db-user", "results");
        options.setProperty("db-password", "results-pass");
        s_port = freePort();
        s_server = AccessServer.start(s_port, "127.0.0.1", 7300, options);
    }

    @AfterClass
    public static void stopServer()
    {
        for (DataAccess client : s_clients)
            client.shutdownImmediate();
        s_server.stop();
    }

    private static int freePort() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    private static DataAccess connect(int port, IAppEvent app, INetUIEvent ui)
    {
        // Either callback may be null; with a null UI nothing can agree to end an earlier login.
        DataAccess dataAccess = new DataAccess("127.0.0.1", port, app, ui, null, false);
        s_clients.add(dataAccess);
        return dataAccess;
    }

    /**
     * Returns the result without asserting it, for the logins that are expected to fail.
     */
    private static boolean login(DataAccess dataAccess, String user, String password)
    {
        return CommonServiceUtils.loadInitialData(dataAccess, user, password, false, false, true);
    }

    private static DataAccess login(String user, String password, IAppEvent app, INetUIEvent ui)
    {
        DataAccess dataAccess = connect(s_port, app, ui);
        assertTrue("login of " + user, login(dataAccess, user, password));
        return dataAccess;
    }

    /** A login whose UI ends the user's login elsewhere (the clients of earlier tests stay logged in). */
    private static DataAccess login(String user, String password)
    {
        // The log list is thrown away; only the proxy's answers matter here.
        return login(user, password, null, recorder(INetUIEvent.class, new CopyOnWriteArrayList<String>()));
    }

    /**
     * A callback that notes each call as its name and last argument, agrees to show prompts and to
     * end the user's login elsewhere, answers a password change with "pat-second" and declines
     * everything else.
     */
    private static <T> T recorder(Class<T> type, List<String> calls)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) ->
        {
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            if (method.getName().equals("userChangePassword"))
                ((StringBuffer) args[3]).append("pat-second");
            // The buffer is appended to before logging, so a change-password call whose last
            // argument is that buffer is logged as "userChangePassword pat-second".
            calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
            if (method.getReturnType() == boolean.class)
                return method.getName().matches("canShowUI|userChangePassword|accessLoginAlreadyLoggedIn");
            return null;
        }));
    }

    /** As recorder, except that the user declines to change the password. */
    private static INetUIEvent declining(List<String> calls)
    {
        INetUIEvent recorder = recorder(INetUIEvent.class, calls);
        return (INetUIEvent) Proxy.newProxyInstance(INetUIEvent.class.getClassLoader(), new Class<?>[] { INetUIEvent.class }, (proxy, method, args) ->
            method.getName().equals("userChangePassword") ? Boolean.FALSE : method.invoke(recorder, args));
    }

    private static void awaitCall(List<String> calls, String call) throws InterruptedException
    {
        // Polls up to ten seconds for the exact logged string.
        for (int i = 0; i < 200 && !calls.contains(call); i++)
            Thread.sleep(50);
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void collectionIsCheckedOutToOneUserUntilOverridden()
    {
        DataNetwork alex = login(ALEX, "alex-pass").getDataNetwork();
        DataNetwork sam = login(SAM, "sam-pass").getDataNetwork();

        // A null result means success; anything else is the server's reason for refusing.
        assertNull(alex.checkOutObject("Project", 1));
        String refusal = sam.checkOutObject("Project", 1);
        assertNotNull(refusal);
        assertTrue(refusal, refusal.contains(ALEX));
        // Checking in a collection this client does not hold is refused.
        assertNotNull(sam.checkInObject("Project", 1));

        assertNull(sam.checkOutOverrideObject("Project", 1));
        // The override moved the checkout to the other user, so the first user's uncheckout is
        // refused with a message naming that user.
        assertTrue(alex.unCheckOutObject("Project", 1).contains(SAM));
        assertNull(sam.checkInObject("Project", 1));
        // Once the holder checks in, the first user can check out and uncheck out again.
        assertNull(alex.checkOutObject("Project", 1));
        assertNull(alex.unCheckOutObject("Project", 1));

        // Even an override is refused for a collection that does not exist.
        assertNotNull("no such collection", alex.checkOutOverrideObject("Project", 99));
    }

    @Test
    public void fieldIsFetchedFromTheStoredObject()
    {
        FieldAccess fields = new FieldAccess(login(ALEX, "alex-pass"));

        assertEquals("Login screen", fields.Graph.getName(1));
        assertEquals(1, fields.GraphNode.getGraphID(1));
        // Both an unknown object and a field that the stored object lacks give null.
        assertNull("unknown object", fields.Graph.getName(99));
        assertNull("unknown field", fields.Graph.getGuid(1));
    }

    @Test
    public void droppedConnectionResumesTheSession() throws Exception
    {
        List<String> calls = new CopyOnWriteArrayList<String>();
        DataAccess alex = login(ALEX, "alex-pass", null, recorder(INetUIEvent.class, calls));
        DataNetwork network = alex.getDataNetwork();
        assertTrue(alex.loadCollection(Project.class, 1));

        // What NetReconnect does once the connection is lost and the server answers again.
        network.closeConnection();
        // Run in this order: drop the connection, connect again, reset the session on the server,
        // then restart sending queued writes.
        network.reconnectThroughProxy();
        assertTrue(network.connectionReset());
        network.startWriteQueue();

        // The reset must resume the session rather than have the client reported as timed out.
        assertFalse(calls.toString(), calls.contains("accessSessionTimeout"));

        // The resumed session goes on getting the commits of others to what it loaded before.
        DataAccess sam = login(SAM, "sam-pass");
        assertTrue(sam.loadCollection(Project.class, 1));
        sam.beginTransaction("describe");
        sam.findObject(Project.class, 1).setDescription("changed after the resume");
        sam.commit();
        Project alexProject = alex.findObject(Project.class, 1);
        // Polls up to five seconds for the other client's commit to arrive through the resumed
        // session.
        for (int i = 0; i < 100 && !"changed after the resume".equals(alexProject.getDescription()); i++)
            Thread.sleep(50);
        assertEquals("changed after the resume", alexProject.getDescription());
    }

    @Test
    public void passwordThatMustChangeIsChangedAtLogin()
    {
        List<String> calls = new CopyOnWriteArrayList<String>();
        login(PAT, "pat-first", null, recorder(INetUIEvent.class, calls));
        // PAT's record asks for a new password, so login calls userChangePassword and the recorder
        // supplies it.
        assertTrue(calls.toString(), calls.contains("userChangePassword pat-second"));

        // After the change the first password is refused.
        assertFalse(login(connect(s_port, null, null), PAT, "pat-first"));
        List<String> again = new CopyOnWriteArrayList<String>();
        login(PAT, "pat-second", null, recorder(INetUIEvent.class, again));
        // The record no longer asks for a change, so logging in with the new password asks
        // nothing.
        assertFalse("no change asked again: " + again, again.toString().contains("userChangePassword"));
    }

    @Test(timeout = 30000)
    public void declinedPasswordChangeEndsTheLogin() throws Exception
    {
        // A server of its own, where PAT still has the first password.
        int port = freePort();
        AccessServer server = AccessServer.start(port, "127.0.0.1", 7300);
        try
        {
            List<String> calls = new CopyOnWriteArrayList<String>();
            assertFalse(login(connect(port, null, declining(calls)), PAT, "pat-first"));
            // Declining the change makes login fail and asks the UI to close the studio.
            assertTrue(calls.toString(), calls.contains("closeStudio"));
        }
        finally
        {
            server.stop();
        }
    }

    @Test(timeout = 30000)
    public void declinedPasswordChangeEndsAnOverridingLogin() throws Exception
    {
        int port = freePort();
        AccessServer server = AccessServer.start(port, "127.0.0.1", 7300);
        try
        {
            List<String> calls = new CopyOnWriteArrayList<String>();
            // A one-element array lets the callback lambda store the second login's result.
            boolean[] overriding = { true };
            // While the first login of the user asks for the new password, a second one ends it.
            INetUIEvent firstUI = declining(new CopyOnWriteArrayList<String>());
            INetUIEvent first = (INetUIEvent) Proxy.newProxyInstance(INetUIEvent.class.getClassLoader(), new Class<?>[] { INetUIEvent.class }, (proxy, method, args) ->
            {
                if (method.getName().equals("userChangePassword"))
                    overriding[0] = login(connect(port, null, declining(calls)), PAT, "pat-first");
                return method.invoke(firstUI, args);
            });
            login(connect(port, null, first), PAT, "pat-first");
            assertTrue(calls.toString(), calls.contains("accessLoginAlreadyLoggedIn false") && calls.contains("closeStudio"));
            // The second login then meets the same password demand, declines it and closes the
            // studio, so it fails too.
            assertFalse(overriding[0]);
        }
        finally
        {
            server.stop();
        }
    }

    @Test(timeout = 30000)
    public void passwordChangeWithoutAnswerEndsTheLogin() throws Exception
    {
        int port = freePort();
        AccessServer server = AccessServer.start(port, "127.0.0.1", 7300);
        // The timeout is a static value shared by every test, so it is saved here and restored in
        // finally.
        int timeout = Defines.CHANGE_PASSWORD_TIMEOUT;
        // No time to answer, so the change-password request gets no response.
        Defines.CHANGE_PASSWORD_TIMEOUT = 0;
        try
        {
            List<String> calls = new CopyOnWriteArrayList<String>();
            assertFalse(login(connect(port, null, recorder(INetUIEvent.class, calls)), PAT, "pat-first"));
            // Even with a UI that answers, a zero timeout makes the request fail with an error
            // message and the studio closing.
            assertTrue(calls.toString(), calls.contains("changePasswordErrorMessage") && calls.contains("closeStudio"));
        }
        finally
        {
            Defines.CHANGE_PASSWORD_TIMEOUT = timeout;
            server.stop();
        }
    }

    @Test
    public void secondLoginOfTheUserEndsTheFirst() throws Exception
    {
        List<String> calls = new CopyOnWriteArrayList<String>();
        DataAccess first = login(ALEX, "alex-pass", null, recorder(INetUIEvent.class, calls));

        // Without a UI to agree, the second login is refused and the first goes on.
        assertFalse(login(connect(s_port, null, null), ALEX, "alex-pass"));
        assertTrue(first.getDataNetwork().getIsConnected());
        assertFalse(calls.toString(), calls.toString().contains("accessLoginConflict"));

        List<String> secondCalls = new CopyOnWriteArrayList<String>();
        DataAccess second = login(ALEX, "alex-pass", null, recorder(INetUIEvent.class, secondCalls));
        assertTrue(secondCalls.toString(), secondCalls.toString().contains("accessLoginAlreadyLoggedIn"));
        // The first client is told of the conflict with the local host name as the argument; it
        // arrives on another thread, so it is awaited.
        awaitCall(calls, "accessLoginConflict " + InetAddress.getLocalHost().getHostName());
        // Ending the first login also closes its connection.
        assertFalse(first.getDataNetwork().getIsConnected());
        assertTrue("the second works", second.loadCollection(Project.class, 1));
    }

    @Test
    public void commitOfOneClientReachesTheModelOfAnother() throws Exception
    {
        List<String> status = new CopyOnWriteArrayList<String>();
        // One log takes both the app and the UI callbacks, so status messages from either are
        // checked together.
        DataAccess sam = login(SAM, "sam-pass", recorder(IAppEvent.class, status), recorder(INetUIEvent.class, status));
        // Status text during the initial load must include "Waiting...".
        assertTrue("told of the pending load: " + status, status.stream().anyMatch(s -> s.contains("Waiting...")));
        DataAccess alex = login(ALEX, "alex-pass");
        assertTrue(alex.loadCollection(Project.class, 1));
        assertTrue(sam.loadCollection(Project.class, 1));

        alex.beginTransaction("describe");
        alex.findObject(Project.class, 1).setDescription("changed by Alex");
        alex.commit();

        Project samProject = sam.findObject(Project.class, 1);
        // Polls up to ten seconds for the commit to be pushed to the other client's model without
        // any reload.
        for (int i = 0; i < 200 && !"changed by Alex".equals(samProject.getDescription()); i++)
            Thread.sleep(50);
        assertEquals("changed by Alex", samProject.getDescription());
    }

    @Test
    public void databaseIsHandedOutAsGivenOnTheCommandLine() throws Exception
    {
        PmDatabaseResponse database = login(ALEX, "alex-pass").getDataNetwork().getDatabaseResponse();
        assertEquals(DB_URL, database.getConnection());
        assertEquals("org.postgresql.Driver", database.getDriver());
        assertEquals("results", database.getUsername());
        assertEquals("results-pass", database.getPassword());

        int port = freePort();
        AccessServer plain = AccessServer.start(port, "127.0.0.1", 7300);
        try
        {
            DataAccess dataAccess = connect(port, null, null);
            assertTrue(login(dataAccess, ALEX, "alex-pass"));
            // A server started without database options still sends a response, but its connection
            // is null.
            assertNull("no database to hand out", dataAccess.getDataNetwork().getDatabaseResponse().getConnection());
        }
        finally
        {
            plain.stop();
        }
    }
}
