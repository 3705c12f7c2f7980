/*
 * Tests DataAccess over loopback against a shared AccessServer with the client's collection cache
 * turned on: login, the initial load, loading collections and the server telling the client to use
 * its cache, committed and refused transactions, rollback, undo, script set checkout and licensed
 * features. Clients pile up in s_clients until the class teardown, and later logins end the same
 * user's earlier ones through OVERRIDING_UI. Writes made through one client are checked with a new
 * login of the other user after awaitSent, so what is asserted has passed through the server.
 */
package com.mc.obmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.common.cache.CacheManager;
import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.common.util.product.DAFeature;
import com.mc.common.util.product.FeatureManager;
import com.mc.common.util.product.ProductID;
import com.mc.obmodel.callback.INetUIEvent;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.access.AccessServer;

/**
 * DataAccess as a caller of the library uses it, against the access stand-in of stubs/ on
 * loopback, with the client's collection cache on.
 */
public class DataAccessTest
{
    private static final String ALEX = "alex.sample@mail.example";
    private static final String SAM = "sam.tester@mail.example";

    private static AccessServer s_server;
    private static int s_port;
    private static final List<DataAccess> s_clients = new ArrayList<DataAccess>();
    /**
     * The clients' UI: it agrees to end the user's login elsewhere (the clients of earlier tests
     * stay logged in) and declines everything else.
     */
    private static final INetUIEvent OVERRIDING_UI = (INetUIEvent) Proxy.newProxyInstance(INetUIEvent.class.getClassLoader(),
        new Class<?>[] { INetUIEvent.class }, (proxy, method, args) ->
            (method.getReturnType() == boolean.class) ? method.getName().equals("accessLoginAlreadyLoggedIn") : null);

    @BeforeClass
    public static void startServer() throws Exception
    {
        // A new, empty cache directory, so the cache answers counted below come from this run's
        // loads only.
        CacheManager.initialize(ProductID.DEVICE_ANYWHERE, Files.createTempDirectory("mc-cache").toString());
        try (ServerSocket socket = new ServerSocket(0))
        {
            s_port = socket.getLocalPort();
        }
        // Started without options, so this server has no mail or database settings.
        s_server = AccessServer.start(s_port, "127.0.0.1", 7300);
    }

    @AfterClass
    public static void stopServer()
    {
        for (DataAccess client : s_clients)
            client.shutdownImmediate();
        s_server.stop();
    }

    /**
     * Creates a client without logging in, for the cases that expect a refused login.
     */
    private static DataAccess connect()
    {
        DataAccess dataAccess = new DataAccess("127.0.0.1", s_port, null, OVERRIDING_UI, null, false);
        s_clients.add(dataAccess);
        return dataAccess;
    }

    private static DataAccess login(String user, String password)
    {
        DataAccess dataAccess = connect();
        assertTrue("login of " + user, CommonServiceUtils.loadInitialData(dataAccess, user, password, false, false, true));
        return dataAccess;
    }

    private static void awaitSent(DataAccess dataAccess) throws InterruptedException
    {
        for (int i = 0; i < 200 && dataAccess.hasReadyXacts(); i++)
            Thread.sleep(50);
        assertFalse("transaction still unsent", dataAccess.hasReadyXacts());
    }

    @Test
    public void loginTakesTheServersUserAndRefusesAWrongPassword()
    {
        // The user name is given in upper case, and the name the client keeps afterwards is the
        // server's own spelling.
        DataAccess dataAccess = login(ALEX.toUpperCase(), "alex-pass");
        assertEquals(ALEX, dataAccess.getDataNetwork().getUsername());
        // A positive client ID shows that the server gave this connection an ID.
        assertTrue(dataAccess.getDataNetwork().getClientID() > 0);

        // A wrong password gives false rather than throwing an exception.
        assertFalse(CommonServiceUtils.loadInitialData(connect(), ALEX, "not-alex-pass", false, false, true));
    }

    @Test
    public void initialLoadBringsTheUserAndTheCustomer()
    {
        DataAccess dataAccess = login(SAM, "sam-pass");

        assertEquals("Sam Tester", dataAccess.getUserDisplayName());
        assertEquals("Example Company", dataAccess.getCustomer().getName());
        // Muser 1 belongs to another user of the same customer, and the initial load brings it as
        // well.
        assertNotNull("another user of the customer", dataAccess.getMuser(1));
    }

    @Test
    public void collectionLoadsAndALaterLoadComesFromTheCache()
    {
        DataAccess first = login(ALEX, "alex-pass");
        assertTrue(first.loadCollection(Device.class, 1));
        assertEquals("Samsung A500", first.getDevice(1).getName());

        // Counts the server's use-the-cache answers before the second load, so the rise can be
        // checked.
        int cacheAnswers = s_server.getCacheAnswers();
        DataAccess second = login(SAM, "sam-pass");
        assertTrue(second.loadCollection(Device.class, 1));
        // The first client's load has filled the shared local cache, so the server answers the
        // second load by pointing at the cache.
        assertTrue("server said: use the cache", s_server.getCacheAnswers() > cacheAnswers);
        Device device = second.getDevice(1);
        assertEquals("Samsung A500", device.getName());
        // A collection read from the cache still carries the ensemble address the server was
        // started with.
        assertEquals("127.0.0.1", device.getEnsemble().getHostname());
        assertEquals(7300, device.getEnsemble().getPort());
    }

    @Test
    public void addUpdateAndDeleteAreCommittedInOneTransaction() throws Exception
    {
        DataAccess dataAccess = login(ALEX, "alex-pass");
        assertTrue(dataAccess.loadCollection(Project.class, 1));
        Project project = dataAccess.findObject(Project.class, 1);

        dataAccess.beginTransaction("change project");
        project.setDescription("committed description");
        // The new script set has only a temporary ID until the server answers the commit.
        Scriptset added = project.newScriptset();
        added.setName("committed script set");
        int tempID = added.getObjectTempID();
        // Script set 2 already exists in the loaded project; deleting it in the same transaction
        // checks that a delete is sent along with the update and the add.
        dataAccess.findObject(Scriptset.class, 2).delete();
        dataAccess.commit();
        awaitSent(dataAccess);

        // Temporary IDs are negative, so they cannot clash with IDs the server gives.
        assertTrue(tempID < 0);
        // Script sets 1 and 2 already exist, so a permanent ID is above 2.
        assertTrue("permanent ID", added.getID() > 2);
        assertEquals(added, dataAccess.findObject(Scriptset.class, added.getID()));

        DataAccess other = login(SAM, "sam-pass");
        assertTrue(other.loadCollection(Project.class, 1));
        assertEquals("committed description", other.findObject(Project.class, 1).getDescription());
        assertEquals("committed script set", other.findObject(Scriptset.class, added.getID()).getName());
        // The deleted script set is gone for a new login too.
        assertNull(other.findObject(Scriptset.class, 2));
    }

    @Test
    public void refusedCommitDropsTheChangeAndReloadsTheCollection() throws Exception
    {
        DataAccess alex = login(ALEX, "alex-pass");
        DataAccess sam = login(SAM, "sam-pass");
        assertTrue(alex.loadCollection(Project.class, 1));
        alex.beginTransaction("add");
        Scriptset alexSet = alex.findObject(Project.class, 1).newScriptset();
        alexSet.setName("short-lived");
        alex.commit();
        awaitSent(alex);
        assertTrue(sam.loadCollection(Project.class, 1));
        // The other client holds its own instance of the same script set, keyed by the permanent
        // ID.
        Scriptset samSet = sam.findObject(Scriptset.class, alexSet.getID());

        alex.beginTransaction("delete");
        alexSet.delete();
        alex.commit();
        awaitSent(alex);
        sam.beginTransaction("rename the deleted one");
        samSet.setName("renamed");
        // The server refuses this rename because the object was deleted by the first client's
        // earlier commit.
        sam.commit();
        awaitSent(sam);

        // After the refusal the client drops its changed object and reloads the collection, so the
        // deleted script set is gone while the project and script set 1 come back.
        assertNull(sam.findObject(Scriptset.class, alexSet.getID()));
        assertNotNull("reloaded", sam.findObject(Project.class, 1));
        assertNotNull(sam.findObject(Scriptset.class, 1));
    }

    @Test
    public void scriptSetIsCheckedOutToOneUserAtATime() throws Exception
    {
        DataAccess alex = login(ALEX, "alex-pass");
        DataAccess sam = login(SAM, "sam-pass");
        assertTrue(alex.loadCollection(Project.class, 1));
        assertTrue(sam.loadCollection(Project.class, 1));
        Scriptset alexSet = alex.findObject(Scriptset.class, 1);
        Scriptset samSet = sam.findObject(Scriptset.class, 1);

        // Null means the checkout succeeded; any other value is the reason it was refused.
        assertNull(alex.checkoutScript(alexSet));
        String refusal = sam.checkoutScript(samSet);
        assertNotNull(refusal);
        // The refusal names the user who holds the checkout.
        assertTrue(refusal, refusal.contains(ALEX));

        alex.checkinScript(alexSet);
        String samCheckout = "not tried";
        // The checkin may reach the server after the next request, so checkout is retried up to
        // 100 times; the for update sleeps 50 ms after each refused attempt.
        for (int i = 0; i < 100 && samCheckout != null; i++, Thread.sleep(50))
            samCheckout = sam.checkoutScript(samSet);
        assertNull(samCheckout);
        // Null from uncheckoutScript likewise means success.
        assertNull(sam.uncheckoutScript(samSet));
    }

    @Test
    public void licensedFeaturesAreRefused()
    {
        DataAccess dataAccess = login(ALEX, "alex-pass");
        Customer customer = dataAccess.getCustomer();
        // The customer's record holds two features, but neither is granted below.
        assertEquals(2, customer.getCustomerFeatures().length);

        long start = System.currentTimeMillis();
        FeatureManager features = new FeatureManager(customer);
        features.initializeFeatures();
        // Checks that the answer comes back within 30 seconds instead of the check running into a
        // timeout.
        assertTrue("answered, not timed out", System.currentTimeMillis() - start < 30000);
        assertFalse(features.isFeatureAvailable(DAFeature.SCRIPTING));
        assertFalse(features.isFeatureAvailable(DAFeature.DEVICE_ACCESS));
    }

    @Test
    public void rollbackUndoesItsOwnEditsAndNotTheStepBefore() throws Exception
    {
        DataAccess dataAccess = login(ALEX, "alex-pass");
        assertTrue(dataAccess.loadCollection(Project.class, 1));
        Project project = dataAccess.findObject(Project.class, 1);
        String name = project.getName();
        dataAccess.beginTransaction("describe");
        project.setDescription("kept after the rollback");
        // The description is committed and sent before the transaction that is rolled back begins.
        dataAccess.commit("", true);
        awaitSent(dataAccess);

        dataAccess.beginTransaction("rename, then fail");
        project.setName("half done");
        // Rolls back only the open transaction: the rename goes and the description committed
        // earlier stays.
        dataAccess.rollback();

        assertEquals(name, project.getName());
        assertEquals("kept after the rollback", project.getDescription());
        DataAccess other = login(SAM, "sam-pass");
        assertTrue(other.loadCollection(Project.class, 1));
        // A new login still sees the old name, so the rolled-back change was never sent.
        assertEquals(name, other.findObject(Project.class, 1).getName());
        assertEquals("kept after the rollback", other.findObject(Project.class, 1).getDescription());
    }

    /**
     * The 30-second limit stops the test when a commit or an undo never finishes.
     */
    @Test(timeout = 30000)
    public void aFullUndoStackIsUndoneStepByStep() throws Exception
    {
        DataAccess dataAccess = login(ALEX, "alex-pass");
        assertTrue(dataAccess.loadCollection(Project.class, 1));
        Project project = dataAccess.findObject(Project.class, 1);
        dataAccess.beginTransaction("before the steps");
        project.setDescription("before the steps");
        // This plain commit adds nothing to the undo stack: after the ten undos below the stack is
        // empty and the description is back to this value.
        dataAccess.commit();
        for (int step = 1; step <= 10; step++)
        {
            dataAccess.beginTransaction("step " + step);
            project.setDescription("step " + step);
            dataAccess.commit("", true);
            // Each step is sent before the next begins, so the ten steps reach the server in
            // order.
            awaitSent(dataAccess);
        }

        for (int step = 1; step <= 10; step++)
            dataAccess.undoOperation();

        assertEquals("before the steps", project.getDescription());
        assertNull("undo stack empty", dataAccess.canUndo());
    }
}
