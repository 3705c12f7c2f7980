/*
 * Tests the AccessServer's services beside the object model over loopback: subscribing to a shared
 * project, project name conflicts, device model and feature records, device status sent to every
 * client, server-given IDs and notification mail. One AccessServer and one SmtpReceiver are
 * started once for the class and shared by every test. Each test logs in new DataAccess clients
 * that stay connected until the class teardown, so every login must end the same user's earlier
 * login, which OVERRIDING_UI agrees to. Commits and status requests travel on other threads, so
 * the tests poll with awaitSent or short sleep loops before they check what another client or the
 * mail receiver sees.
 */
package com.mc.obmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.common.cache.CacheManager;
import com.mc.common.ensemble.DeviceStatusManager;
import com.mc.common.ensemble.DeviceUpdateListener;
import com.mc.common.ensemble.EnsembleManager;
import com.mc.common.notification.NotificationManager;
import com.mc.common.notification.NotificationMessage;
import com.mc.common.services.utils.CommonServiceUtils;
import com.mc.common.util.ProjectUtils;
import com.mc.common.util.SubscriptionUtils;
import com.mc.common.util.concurrency.ProgressListenerAdapter;
import com.mc.common.util.product.ProductID;
import com.mc.device.feature.DeviceFeatureInformation;
import com.mc.device.feature.DeviceFeatureManager;
import com.mc.device.model.DeviceModelInformation;
import com.mc.device.model.DeviceModelManager;
import com.mc.device.model.DeviceModelProperty;
import com.mc.netobjects.DeviceDataUpdate;
import com.mc.netobjects.DeviceUpdate;
import com.mc.obmodel.callback.INetUIEvent;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.access.AccessServer;
import standin.smtp.SmtpReceiver;

/**
 * The access server's services beside the data model (project sharing, device models and
 * features, device status to every client, notification mail) as a caller of the library uses
 * them, against the access stand-in and the SMTP stand-in of stubs/ on loopback.
 */
public class AccessServicesTest
{
    private static final String ALEX = "alex.sample@mail.example";
    private static final String SAM = "sam.tester@mail.example";
    /** The share code of customer 2's project in the stand-in's store, and its latest publish. */
    private static final String SHARE_CODE = "9999812345";
    /**
     * Compared with the timestamp of the subscription that the share-code test commits.
     */
    private static final long LATEST_PUBLISH = 1710000000000L;

    private static SmtpReceiver s_smtp;
    private static AccessServer s_server;
    private static int s_port;
    /**
     * Every client made by login is added here and never removed, so stopServers can shut each one
     * down before the server stops.
     */
    private static final List<DataAccess> s_clients = new ArrayList<DataAccess>();
    /**
     * The clients' UI: it agrees to end the user's login elsewhere (the clients of earlier tests
     * stay logged in) and declines everything else.
     */
    private static final INetUIEvent OVERRIDING_UI = (INetUIEvent) Proxy.newProxyInstance(INetUIEvent.class.getClassLoader(),
        new Class<?>[] { INetUIEvent.class }, (proxy, method, args) ->
            (method.getReturnType() == boolean.class) ? method.getName().equals("accessLoginAlreadyLoggedIn") : null);

    @BeforeClass
    public static void startServers() throws Exception
    {
        // A new temporary directory is empty, so no collection cached by an earlier run can answer
        // this class's loads.
        CacheManager.initialize(ProductID.DEVICE_ANYWHERE, Files.createTempDirectory("mc-cache").toString());
        // Port 0 lets the system choose a free port, and getPort then gives the one actually
        // bound.
        s_smtp = new SmtpReceiver("127.0.0.1", 0);
        // The socket is bound to port 0 only to learn a free port and is closed at once, so the
        // AccessServer can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0))
        {
            s_port = socket.getLocalPort();
        }
        Properties options = new Properties();
        // Points the server's outgoing mail at the SmtpReceiver, which the notification test then
        // reads.
        options.setProperty("smtp", "127.0.0.1:" + s_smtp.getPort());
        // DataAccessTest checks that a device's ensemble reports the host and port given here
        // after the listening port.
        s_server = AccessServer.start(s_port, "127.0.0.1", 7300, options);
    }

    @AfterClass
    public static void stopServers() throws Exception
    {
        // Clients are shut down before the server stops.
        for (DataAccess client : s_clients)
            client.shutdownImmediate();
        s_server.stop();
        s_smtp.close();
    }

    private static DataAccess login(String user, String password)
    {
        DataAccess dataAccess = new DataAccess("127.0.0.1", s_port, null, OVERRIDING_UI, null, false);
        s_clients.add(dataAccess);
        // Fails the test at once with the user's name if loadInitialData reports a failed login.
        assertTrue("login of " + user, CommonServiceUtils.loadInitialData(dataAccess, user, password, false, false, true));
        return dataAccess;
    }

    private static void awaitSent(DataAccess dataAccess) throws InterruptedException
    {
        // Polls up to 200 times at 50 ms, about ten seconds, until the client has no ready
        // transactions left to send.
        for (int i = 0; i < 200 && dataAccess.hasReadyXacts(); i++)
            Thread.sleep(50);
        // After a timeout the message names the cause, rather than a later assertion on stale data
        // failing.
        assertFalse("transaction still unsent", dataAccess.hasReadyXacts());
    }

    /** Records what the subscription reports. */
    private static class Progress extends ProgressListenerAdapter
    {
        /**
         * Both fields are volatile so that a report made on another thread is seen by the test
         * thread reading them.
         */
        volatile String error;
        volatile boolean completed;

        @Override
        public void notifyError(String message)
        {
            error = message;
        }

        @Override
        public void notifyCompleted()
        {
            completed = true;
        }
    }

    @Test
    public void subscriptionTakesTheSharedProjectAndRefusesAnUnknownCode() throws Exception
    {
        DataAccess alex = login(ALEX, "alex-pass");
        Progress progress = new Progress();
        Collection<Project> projects = SubscriptionUtils.subscribeToProject(alex, SHARE_CODE, progress);
        assertNull(progress.error);
        assertTrue(progress.completed);
        assertEquals(1, projects.size());
        assertEquals("Other Project", projects.iterator().next().getName());
        // The subscription goes out as a transaction, so it must be sent before the second client
        // logs in and reads it.
        awaitSent(alex);

        // The subscription to the latest publish was committed: another user of the customer sees it.
        MuserProjectSubscription[] subscriptions = login(SAM, "sam-pass").getMuser(1).getMuserProjectSubscriptions();
        assertEquals(1, subscriptions.length);
        assertEquals(2, subscriptions[0].getProjectID());
        assertEquals(LATEST_PUBLISH, subscriptions[0].getTimestamp());

        Progress refused = new Progress();
        // An unknown code yields an empty collection, and the reason comes through notifyError
        // instead of an exception.
        assertTrue(SubscriptionUtils.subscribeToProject(alex, "1111111111", refused).isEmpty());
        assertEquals("No project is shared under the code 1111111111", refused.error);
    }

    @Test
    public void conflictingNamesAreTheCustomersOwnProjectsOtherThanItself()
    {
        DataAccess alex = login(ALEX, "alex-pass");
        Customer customer = alex.getCustomer();
        // Any case clashes; another customer's project and a new name do not.
        assertArrayEquals(new String[] { "Demo Project" },
            ProjectUtils.findConflictingProjects(customer, "demo PROJECT", "Other Project", "New Project"));

        // Project 1 must be loaded before findObject can return it.
        assertTrue(alex.loadCollection(Project.class, 1));
        // Passing the project itself leaves out its own name, so it has no conflict with itself.
        assertEquals(0, ProjectUtils.findConflictingProjects(customer, alex.findObject(Project.class, 1)).length);
    }

    @Test
    public void deviceModelComesFromTheDeviceRecordsByMCD() throws Exception
    {
        DeviceModelManager models = new DeviceModelManager(login(ALEX, "alex-pass"));
        // 13 is a device MCD in the server's records, and the name, OS and properties are read
        // from that device's record.
        DeviceModelInformation model = models.retrieveDeviceModelInformation(13);
        assertEquals("Samsung A500", model.getName());
        assertEquals("Samsung", model.getManufacturer());
        assertEquals("Android", model.getOsName());
        assertEquals("13", model.getMajorVersion());
        assertEquals("ARM Cortex-A53", model.getProperty(DeviceModelProperty.CPU_TYPE));
        assertEquals("2 GB", model.getProperty(DeviceModelProperty.MEMORY));

        // An MCD that no device has gives null rather than an empty model.
        assertNull("no device has MCD 99", models.retrieveDeviceModelInformation(99));
    }

    @Test
    public void deviceFeatureUpdateIsKeptAndAnUnknownFeatureRefused() throws Exception
    {
        DeviceFeatureManager alexFeatures = new DeviceFeatureManager(login(ALEX, "alex-pass"));
        // Device 1 has two features, which come back with Audio first and Camera second.
        DeviceFeatureInformation[] features = alexFeatures.retrieveDeviceFeatureInformation(1);
        assertEquals(2, features.length);
        assertEquals("Audio", features[0].getFeatureName());
        assertTrue(features[0].isLookup());
        DeviceFeatureInformation camera = features[1];
        assertEquals("Camera", camera.getFeatureName());
        assertFalse(camera.isTempFailure());

        camera.setTempFailure(true);
        // The change is stored on the server: a new login of the other user reads it back.
        assertTrue(alexFeatures.updateDeviceFeatureInformation(new DeviceFeatureInformation[] { camera }));
        assertTrue(new DeviceFeatureManager(login(SAM, "sam-pass")).retrieveDeviceFeatureInformation(1)[1].isTempFailure());

        // Device 2 has no such feature: the update is refused whole.
        DeviceFeatureInformation other = new DeviceFeatureInformation();
        other.setDeviceId(2);
        // Shares the camera's feature-device ID with a device ID that does not have the feature,
        // to make one entry of the batch invalid.
        other.setFeatureDeviceId(camera.getFeatureDeviceId());
        other.setFeatureName("Camera");
        camera.setTempFailure(false);
        // The batch holds the valid camera change back to false plus the invalid entry, and a
        // false result means neither was kept.
        assertFalse(alexFeatures.updateDeviceFeatureInformation(new DeviceFeatureInformation[] { camera, other }));
        // Still true, which shows that the refusal rolled back the valid entry as well.
        assertTrue(alexFeatures.retrieveDeviceFeatureInformation(1)[1].isTempFailure());
    }

    @Test
    public void deviceStatusAskedByOneClientReachesEveryClient() throws Exception
    {
        DataAccess alex = login(ALEX, "alex-pass");
        EnsembleManager samManager = new EnsembleManager(login(SAM, "sam-pass"), false, null);
        // A sorted concurrent set is used because the listener runs on another thread and the
        // check below compares against the list in ascending order.
        Set<Integer> seen = new ConcurrentSkipListSet<Integer>();
        samManager.addDeviceUpdateListener(new DeviceUpdateListener()
        {
            @Override
            public void deviceUpdateRecieved(int mcd, DeviceUpdate deviceUpdate)
            {
                // Only updates that report a device online are recorded, keyed by MCD.
                if (deviceUpdate.getIsOnline())
                    seen.add(mcd);
            }

            @Override
            public void deviceDataUpdateRecieved(int mcd, DeviceDataUpdate deviceDataUpdate)
            {
            }
        });
        try
        {
            // The request comes from the first client while the listener belongs to the other
            // client's EnsembleManager, so passing needs the server to send the status to every
            // client.
            new DeviceStatusManager(1, alex).waitForDeviceStatus(0);
            // Polls up to five seconds for both MCDs 13 and 14.
            for (int i = 0; i < 100 && seen.size() < 2; i++)
                Thread.sleep(50);
            assertEquals(Arrays.asList(13, 14), new ArrayList<Integer>(seen));
        }
        finally
        {
            // Shut down in finally so the manager's work stops even when an assertion fails.
            samManager.shutdown();
        }
    }

    @Test
    public void aCommittedGraphMediaTypeTakesTheIDTheServerGaveIt() throws Exception
    {
        DataAccess alex = login(ALEX, "alex-pass");
        assertTrue(alex.loadCollection(Graph.class, 1));
        alex.beginTransaction("graph media type");
        // A new object made inside the transaction holds a temporary ID until the server answers.
        GraphMediaType mediaType = alex.findObject(Graph.class, 1).newGraphNode().newGraphMediaType();
        alex.commit();
        awaitSent(alex);

        // After sending, the ID parses to a positive number, meaning the server gave it.
        assertTrue(Integer.parseInt(mediaType.getID()) > 0);
        // The same instance is found under the new ID, so the client's model re-keys the object
        // and keeps no copy under its old ID.
        assertSame(mediaType, alex.findObject(GraphMediaType.class, mediaType.getID()));
    }

    @Test
    public void notificationIsDeliveredAsMail() throws Exception
    {
        // The receiver keeps mail from earlier tests, so the count is taken first and the new mail
        // is looked for at that index.
        int before = s_smtp.getMails().size();
        new NotificationManager(login(ALEX, "alex-pass")).emailMessage(
            new NotificationMessage("Build finished", "All 12 scripts passed."), SAM);
        // Waits up to five seconds for one more mail.
        for (int i = 0; i < 100 && s_smtp.getMails().size() == before; i++)
            Thread.sleep(50);
        assertEquals(before + 1, s_smtp.getMails().size());

        SmtpReceiver.Mail mail = s_smtp.getMails().get(before);
        assertEquals(Arrays.asList(SAM), mail.recipients);
        MimeMessage received = new MimeMessage(Session.getInstance(new Properties()),
            new ByteArrayInputStream(mail.data.getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("Build finished", received.getSubject());
        // The body comes back as a multipart message whose first part holds the text.
        assertEquals("All 12 scripts passed.", ((Multipart) received.getContent()).getBodyPart(0).getContent());
    }
}
