// Stand-in for the platform's access server, not the real one: the in-memory store it serves from.
// It holds a few customers, users with passwords, projects with script sets (one shared under a
// share code, with its publishes), and devices with the ensemble they sit on and their device type
// (screen size, touch key), plus each device's model and features beside the collections, and
// the usage of customer 1's one package, whose trial has expired, made in code below. Every
// object is kept as the fields (binary ones too) it carries on the wire, grouped in collections
// (the collection's own object first) with a data version that each change raises. Clients'
// commits (never to the trial, package and usage records or a customer's type), script set and
// collection checkouts and password changes change it, and it remembers
// the session IDs handed out at logins until those logins end; nothing is written to disk.
package standin.access;

import com.mc.common.DataNode;
import com.mc.common.Stringtable;
import com.mc.common.util.digest.DigestUtil;
import com.mc.net.NetMessage;
import com.mc.net.NetObject;
import com.mc.netobjects.CommitObjectData;
import com.mc.netobjects.CommitResponse;
import com.mc.netobjects.FeatureDevice;
import com.mc.netobjects.ObjectAdded;
import com.mc.netobjects.ObjectDeleted;
import com.mc.netobjects.ObjectIDUpdate;
import com.mc.netobjects.ObjectUpdated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccessStore
{
    /** One stored object: its type and its fields under their wire names. */
    static class Record
    {
        final String type;
        final Stringtable fields = new Stringtable();
        /** The binary fields (image, audio and file bytes) by wire name. */
        final Map<String, byte[]> binaries = new HashMap<String, byte[]>();

        Record(String type)
        {
            this.type = type;
        }

        String getID()
        {
            return fields.get("ID");
        }
    }

    /** One collection: its own object first, then the objects it holds. */
    static class Holder
    {
        final String type;
        final String id;
        int version = 1;
        final List<Record> objects = new ArrayList<Record>();

        Holder(String type, String id)
        {
            this.type = type;
            this.id = id;
        }
    }

    /** Fields of a commit entry that describe the entry, not the object. */
    private static final String[] s_ENTRY_FIELDS = { "ObjectType", "ObjectTempID", "ObjectID", "TempID" };
    /** The usage collections of a customer in the initial load, each before those that refer to it. */
    private static final String[] s_USAGE_TYPES = { "CustomerTrial", "CustomerPackageInstance", "CustomerUsage" };
    /** The server's own records, which no commit adds, changes or deletes. */
    private static final String[] s_SERVER_TYPES = { "CustomerTrial", "CustomerPackageInstance", "CustomerUsage", "MuserUsage" };
    /** The fields of a Customer that only the server sets. */
    private static final String[] s_SERVER_CUSTOMER_FIELDS = { "IsEvaluationCustomer", "CustomerType" };

    private final Map<String, Holder> m_collections = new LinkedHashMap<String, Holder>();
    /** Plain passwords by lower-case e-mail; they never leave the server. */
    private final Map<String, String> m_passwords = new HashMap<String, String>();
    /** The session holding each session ID handed out at a login that has not ended, for a resume. */
    private final Map<String, AccessSession> m_sessions = new HashMap<String, AccessSession>();
    /** The user holding each checked out collection, by "type/id". */
    private final Map<String, Record> m_checkouts = new HashMap<String, Record>();
    /** Device models, model properties, the feature catalog and device features; never in a collection. */
    private final List<Record> m_deviceRecords = new ArrayList<Record>();
    private final String m_serverID;

    /** ensembleWebPort: the port of the ensemble's web API (option ensemble-web-port), or null. */
    AccessStore(String serverID, String ensembleHost, int ensemblePort, String ensembleWebPort)
    {
        m_serverID = serverID;

        Holder customer = collection("Customer", "1");
        // A customer of a type the trial checks apply to (202), not an evaluation customer.
        add(customer, "Customer", "ID", "1", "Name", "Example Company", "CustomerType", "202", "IsEvaluationCustomer", "false");
        add(customer, "CustomerFeature", "ID", "1", "CustomerID", "1", "FeatureID", "scripting");
        add(customer, "CustomerFeature", "ID", "2", "CustomerID", "1", "FeatureID", "device-access");
        Holder other = collection("Customer", "2");
        add(other, "Customer", "ID", "2", "Name", "Other Labs");

        user("1", "1", "alex.sample@mail.example", "Alex", "Sample", "alex-pass");
        user("2", "1", "sam.tester@mail.example", "Sam", "Tester", "sam-pass");
        user("3", "2", "kim.other@labs.example", "Kim", "Other", "kim-pass");
        // A new user whose first login must change the password.
        user("4", "2", "pat.new@labs.example", "Pat", "New", "pat-first");
        find("Muser", "4").fields.putBool("ChangePassword", true);

        // Customer 1's one package came with a trial that ran out on 2024-01-01 with all its
        // minutes used; nothing is paid, so the package has no allowance. Its usage and the usage
        // of each of its users travel in the initial load.
        Holder trial = collection("CustomerTrial", "1");
        add(trial, "CustomerTrial", "ID", "1", "CustomerID", "1", "MinutesForTrial", "60", "MinutesUsed", "60",
            "TrialExpireDate", "1704067200000");
        Holder packageInstance = collection("CustomerPackageInstance", "1");
        add(packageInstance, "CustomerPackageInstance", "ID", "1", "CustomerID", "1", "PackageInstanceID", "1",
            "CustomerTrialID", "1");
        Holder usage = collection("CustomerUsage", "1");
        add(usage, "CustomerUsage", "ID", "1", "CustomerID", "1", "CustomerPackageInstanceID", "1", "PackageInstanceID", "1",
            "CurrentUsageInSeconds", "3600", "CurrentDailyUsageInSeconds", "0", "RecurringMonthlyAllowance", "0",
            "RecurringDailyAllowance", "0");
        add(usage, "MuserUsage", "ID", "1", "MuserID", "1", "CustomerUsageID", "1", "CurrentUsageInSeconds", "3600",
            "CurrentDailyUsageInSeconds", "0", "RecurringMonthlyAllowance", "0", "RecurringDailyAllowance", "0");
        add(usage, "MuserUsage", "ID", "2", "MuserID", "2", "CustomerUsageID", "1", "CurrentUsageInSeconds", "0",
            "CurrentDailyUsageInSeconds", "0", "RecurringMonthlyAllowance", "0", "RecurringDailyAllowance", "0");

        Holder project = collection("Project", "1");
        add(project, "Project", "ID", "1", "Name", "Demo Project", "CustomerID", "1", "OwningMuserID", "1");
        add(project, "Scriptset", "ID", "1", "ProjectID", "1", "Name", "Login flow", "IsCheckedOut", "false");
        add(project, "Scriptset", "ID", "2", "ProjectID", "1", "Name", "Smoke test", "IsCheckedOut", "false");
        Holder otherProject = collection("Project", "2");
        add(otherProject, "Project", "ID", "2", "Name", "Other Project", "CustomerID", "2", "OwningMuserID", "3",
            "ShareCode", "9999812345");
        // Two publishes of the shared project; a subscription names one by its timestamp.
        add(otherProject, "ProjectPublish", "ID", "1", "ProjectID", "2", "PublishName", "First", "Timestamp", "1700000000000");
        add(otherProject, "ProjectPublish", "ID", "2", "ProjectID", "2", "PublishName", "Second", "Timestamp", "1710000000000");

        Holder deviceType = collection("DeviceType", "1");
        add(deviceType, "DeviceType", "ID", "1", "Name", "Touch phone", "ScreenWidth", "320", "ScreenHeight", "480");
        add(deviceType, "KeyDeviceTypeMap", "ID", "1", "DeviceTypeID", "1", "KeyVirtualID", "Touch", "VisualMaskIndex", "1");

        Holder graph = collection("Graph", "1");
        add(graph, "Graph", "ID", "1", "Name", "Login screen", "DeviceID", "1");
        add(graph, "GraphNode", "ID", "1", "GraphID", "1", "LayoutX", "40", "LayoutY", "80");

        // Both devices sit on the one ensemble, which travels with each device collection.
        Record ensemble = record("Ensemble", "ID", "1", "Name", "Local Ensemble", "Hostname", ensembleHost,
            "Port", String.valueOf(ensemblePort), "Location", "Lab");
        if (ensembleWebPort != null)
            ensemble.fields.put("WebPort", ensembleWebPort);
        device("1", "Samsung A500", "13", ensemble);
        device("2", "Pixel 7", "14", ensemble);

        // Beside the collections: each device's model, its model properties (by database name)
        // and its features from the feature catalog.
        model("1", "Samsung", "Android", "13", "CPU Type", "ARM Cortex-A53", "Memory", "2 GB");
        model("2", "Google", "Android", "14", "CPU Type", "Tensor G2", "Memory", "8 GB");
        m_deviceRecords.add(record("DeviceFeature", "ID", "1", "Name", "Audio", "IsLookup", "true"));
        m_deviceRecords.add(record("DeviceFeature", "ID", "2", "Name", "Camera", "IsLookup", "false"));
        m_deviceRecords.add(record("FeatureDevice", "ID", "1", "DeviceID", "1", "FeatureID", "2", "TempFailure", "false"));
        m_deviceRecords.add(record("FeatureDevice", "ID", "2", "DeviceID", "1", "FeatureID", "1", "TempFailure", "false"));
    }

    private void model(String deviceID, String manufacturer, String os, String osMajor, String... properties)
    {
        m_deviceRecords.add(record("DeviceModel", "DeviceID", deviceID, "ManufacturerName", manufacturer, "OsName", os,
            "OsMajorVersion", osMajor));
        for (int i = 0; i < properties.length; i += 2)
            m_deviceRecords.add(record("DeviceModelProperty", "DeviceID", deviceID, "Name", properties[i], "Value", properties[i + 1]));
    }

    private void user(String id, String customerID, String email, String first, String last, String password)
    {
        Holder muser = collection("Muser", id);
        add(muser, "Muser", "ID", id, "CustomerID", customerID, "Email", email, "FirstName", first, "LastName", last);
        m_passwords.put(email.toLowerCase(), password);
    }

    private void device(String id, String name, String jumper, Record ensemble)
    {
        Holder device = collection("Device", id);
        add(device, "Device", "ID", id, "Name", name, "JumperPosition", jumper, "EnsembleID", ensemble.getID(),
            "DeviceTypeID", "1");
        device.objects.add(ensemble);
    }

    private Holder collection(String type, String id)
    {
        Holder holder = new Holder(type, id);
        m_collections.put(type + "/" + id, holder);
        return holder;
    }

    private static Record record(String type, String... nameValues)
    {
        Record record = new Record(type);
        for (int i = 0; i < nameValues.length; i += 2)
            record.fields.put(nameValues[i], nameValues[i + 1]);
        return record;
    }

    private static void add(Holder holder, String type, String... nameValues)
    {
        holder.objects.add(record(type, nameValues));
    }

    // **************************************************************************
    //                        Users
    // **************************************************************************

    /** The Muser object with this e-mail, any case, or null. */
    synchronized Record findUser(String email)
    {
        if (email == null)
            return null;
        for (Holder holder : m_collections.values())
            for (Record record : holder.objects)
                if ("Muser".equals(record.type) && email.equalsIgnoreCase(record.fields.get("Email")))
                    return record;
        return null;
    }

    synchronized String getPassword(Record user)
    {
        return m_passwords.get(user.fields.get("Email").toLowerCase());
    }

    /** Keeps the user's new password; the user's record no longer asks for a change. */
    synchronized void setPassword(Record user, String password)
    {
        m_passwords.put(user.fields.get("Email").toLowerCase(), password);
        if (user.fields.getBool("ChangePassword"))
        {
            user.fields.putBool("ChangePassword", false);
            holderOf(user).version++;
        }
    }

    /** Remembers the session ID handed out at a login, held now by the given session. */
    synchronized void issueSession(String sessionID, AccessSession session)
    {
        m_sessions.put(sessionID, session);
    }

    /** The login of the session ID has ended on the session holding it: it cannot be resumed. */
    synchronized void endSession(String sessionID, AccessSession session)
    {
        m_sessions.remove(sessionID, session);
    }

    /** The session holding a session ID handed out at a login that has not ended, or null. */
    synchronized AccessSession sessionHolder(String sessionID)
    {
        return m_sessions.get(sessionID);
    }

    /**
     * The collections a user gets at login: the user's customer, then that customer's users, then
     * its trials, packages and usage.
     */
    synchronized List<Holder> initialCollections(Record user)
    {
        String customerID = user.fields.get("CustomerID");
        List<Holder> result = new ArrayList<Holder>();
        Holder customer = m_collections.get("Customer/" + customerID);
        if (customer != null)
            result.add(customer);
        for (Holder holder : m_collections.values())
            if ("Muser".equals(holder.type) && customerID.equals(holder.objects.get(0).fields.get("CustomerID")))
                result.add(holder);
        for (String usageType : s_USAGE_TYPES)
            for (Holder holder : m_collections.values())
                if (usageType.equals(holder.type) && customerID.equals(holder.objects.get(0).fields.get("CustomerID")))
                    result.add(holder);
        return result;
    }

    // **************************************************************************
    //                        Collections
    // **************************************************************************

    synchronized Holder getCollection(String type, String id)
    {
        return m_collections.get(type + "/" + id);
    }

    /** Changes with every change of the collection, and with every start of the server. */
    synchronized String digest(Holder holder)
    {
        String state = m_serverID + "/" + holder.type + "/" + holder.id + "/" + holder.version;
        return DigestUtil.getDigestString(state.getBytes());
    }

    synchronized int getVersion(Holder holder)
    {
        return holder.version;
    }

    /** Writes every object of the collection into the message, one net object each. */
    synchronized void writeObjects(Holder holder, NetMessage message)
    {
        for (Record record : holder.objects)
        {
            NetObject netObject = message.growNetObjects(record.type);
            for (String name : record.fields.keys())
                netObject.put(name, record.fields.get(name));
            for (Map.Entry<String, byte[]> binary : record.binaries.entrySet())
                netObject.putBytes(binary.getKey(), binary.getValue());
        }
    }

    /** The bytes of a binary field of the record, or null. */
    synchronized byte[] getBinary(Record record, String name)
    {
        return record.binaries.get(name);
    }

    synchronized List<Record> getObjects(String type)
    {
        List<Record> result = new ArrayList<Record>();
        for (Holder holder : m_collections.values())
            for (Record record : holder.objects)
                if (type.equals(record.type) && !result.contains(record))
                    result.add(record);
        return result;
    }

    private Record find(String type, String id)
    {
        for (Holder holder : m_collections.values())
            for (Record record : holder.objects)
                if (record.type.equals(type) && record.getID() != null && record.getID().equals(id))
                    return record;
        return null;
    }

    synchronized Record findObject(String type, String id)
    {
        return find(type, id);
    }

    private Holder holderOf(Record record)
    {
        for (Holder holder : m_collections.values())
            if (holder.objects.contains(record))
                return holder;
        return null;
    }

    // **************************************************************************
    //                        Device models and features
    // **************************************************************************

    /** The records of this type kept for the device: its model, model properties or features. */
    synchronized List<Record> getDeviceRecords(String type, String deviceID)
    {
        List<Record> result = new ArrayList<Record>();
        for (Record record : m_deviceRecords)
            if (record.type.equals(type) && deviceID.equals(record.fields.get("DeviceID")))
                result.add(record);
        return result;
    }

    /** The catalog feature with this ID, or null. */
    synchronized Record getFeature(String id)
    {
        return deviceRecord("DeviceFeature", id);
    }

    /**
     * Takes the TempFailure of each device feature sent; returns null, or why the update is
     * refused (a feature the device does not have), with nothing changed.
     */
    synchronized String updateDeviceFeatures(FeatureDevice[] features)
    {
        for (FeatureDevice feature : features)
        {
            Record record = deviceRecord("FeatureDevice", String.valueOf(feature.getFeatureDeviceId()));
            if (record == null || !record.fields.get("DeviceID").equals(String.valueOf(feature.getDeviceId())))
                return "Device " + feature.getDeviceId() + " has no feature " + feature.getFeatureDeviceId();
        }
        for (FeatureDevice feature : features)
            deviceRecord("FeatureDevice", String.valueOf(feature.getFeatureDeviceId())).fields
                .putBool("TempFailure", feature.getTempFailure());
        return null;
    }

    private Record deviceRecord(String type, String id)
    {
        for (Record record : m_deviceRecords)
            if (record.type.equals(type) && id.equals(record.getID()))
                return record;
        return null;
    }

    // **************************************************************************
    //                        Commits
    // **************************************************************************

    /**
     * Applies a commit: added objects get the next free ID of their type and join the commit's
     * collection, updated objects take the sent fields, deleted objects leave their collection.
     * Each touched collection gets a new data version. Returns null, with the response filled,
     * or the reason the commit is refused, with nothing changed: an object it names does not
     * exist, or it touches the server's own records (serverRecordRefusal).
     */
    synchronized String commit(CommitObjectData commit, CommitResponse response)
    {
        String collectionType = commit.getCollectionType();
        String collectionID = commit.getCollectionID();

        String refusal = serverRecordRefusal(commit);
        if (refusal != null)
            return refusal;

        for (ObjectUpdated updated : commit.getObjectUpdated())
            if (find(updated.getObjectType(), updated.getObjectID()) == null)
                return "The " + updated.getObjectType() + " " + updated.getObjectID() + " does not exist.";
        for (ObjectDeleted deleted : commit.getObjectDeleted())
            if (find(deleted.getObjectType(), deleted.getObjectID()) == null)
                return "The " + deleted.getObjectType() + " " + deleted.getObjectID() + " does not exist.";

        // Permanent IDs for the added objects, by their temporary IDs.
        Map<String, String> newIDs = new HashMap<String, String>();
        Map<String, Integer> nextIDs = new HashMap<String, Integer>();
        for (ObjectAdded added : commit.getObjectAdded())
        {
            String type = added.getObjectType();
            // An object keyed by a string (an ImageHeader) keeps the ID its client gave it.
            String ownID = added.getNetObject().get("ID");
            if (ownID != null && !ownID.isEmpty() && !ownID.matches("0|-\\d+"))
            {
                newIDs.put(String.valueOf(added.getObjectTempID()), ownID);
                continue;
            }
            Integer next = nextIDs.get(type);
            if (next == null)
                next = maxID(type) + 1;
            nextIDs.put(type, next + 1);
            newIDs.put(String.valueOf(added.getObjectTempID()), String.valueOf(next));
        }

        Holder primary = m_collections.get(collectionType + "/" + collectionID);
        if (primary == null)
        {
            // A new collection arrives with its own object added under a temporary ID.
            String newID = newIDs.get(collectionID);
            if (newID == null)
                return "The " + collectionType + " " + collectionID + " does not exist.";
            primary = collection(collectionType, newID);
        }

        List<Holder> touched = new ArrayList<Holder>();
        touched.add(primary);

        for (ObjectAdded added : commit.getObjectAdded())
        {
            String tempID = String.valueOf(added.getObjectTempID());
            Record record = new Record(added.getObjectType());
            copyFields(added.getNetObject(), record, newIDs);
            record.fields.put("ID", newIDs.get(tempID));
            if (record.type.equals(primary.type) && record.getID().equals(primary.id))
                primary.objects.add(0, record);
            else
                primary.objects.add(record);

            ObjectIDUpdate idUpdate = response.growObjectIDUpdate();
            idUpdate.setObjectType(record.type);
            idUpdate.setTempID(added.getObjectTempID());
            idUpdate.setID(record.getID());
        }

        for (ObjectUpdated updated : commit.getObjectUpdated())
        {
            Record record = find(updated.getObjectType(), updated.getObjectID());
            copyFields(updated.getNetObject(), record, newIDs);
            record.fields.put("ID", updated.getObjectID());
            Holder holder = holderOf(record);
            if (!touched.contains(holder))
                touched.add(holder);
        }

        for (ObjectDeleted deleted : commit.getObjectDeleted())
        {
            Record record = find(deleted.getObjectType(), deleted.getObjectID());
            Holder holder = holderOf(record);
            holder.objects.remove(record);
            if (holder.type.equals(record.type) && holder.id.equals(record.getID()))
                m_collections.remove(holder.type + "/" + holder.id);
            else if (!touched.contains(holder))
                touched.add(holder);
        }

        for (Holder holder : touched)
            holder.version++;

        response.setSuccess(true);
        response.setCollectionType(primary.type);
        response.setCollectionID(primary.id);
        response.setDataVersion(primary.version);
        return null;
    }

    /**
     * Why the commit is refused for touching the server's own records: a trial, package or usage
     * object added, changed or deleted, or a Customer's type or evaluation flag changed (a client
     * sends only the fields it changed). Null if it touches none.
     */
    private static String serverRecordRefusal(CommitObjectData commit)
    {
        List<String> types = new ArrayList<String>();
        for (ObjectAdded added : commit.getObjectAdded())
            types.add(added.getObjectType());
        for (ObjectUpdated updated : commit.getObjectUpdated())
        {
            types.add(updated.getObjectType());
            if ("Customer".equals(updated.getObjectType()))
                for (String field : s_SERVER_CUSTOMER_FIELDS)
                    if (fieldsOf(updated.getNetObject()).contains(field))
                        return "The " + field + " of a Customer is set by the server.";
        }
        for (ObjectDeleted deleted : commit.getObjectDeleted())
            types.add(deleted.getObjectType());
        for (String type : s_SERVER_TYPES)
            if (types.contains(type))
                return "The " + type + " records are the server's own; a commit cannot change them.";
        return null;
    }

    private int maxID(String type)
    {
        int max = 0;
        for (Holder holder : m_collections.values())
            for (Record record : holder.objects)
                if (record.type.equals(type))
                    max = Math.max(max, record.fields.getInt("ID"));
        return max;
    }

    /**
     * Copies the object fields of a commit entry into the record. A value that is one of the
     * commit's temporary IDs becomes the permanent ID, so references between new objects hold.
     */
    private static void copyFields(NetObject netObject, Record record, Map<String, String> newIDs)
    {
        Stringtable fields = fieldsOf(netObject);
        for (String name : fields.keys())
        {
            boolean isEntryField = false;
            for (String entryField : s_ENTRY_FIELDS)
                if (entryField.equals(name))
                    isEntryField = true;
            if (isEntryField)
                continue;

            String value = fields.get(name);
            if (newIDs.containsKey(value))
                value = newIDs.get(value);
            record.fields.put(name, value);
            // A binary field is its offset and length (name + "Len") in the object's binary data.
            if (fields.contains(name + "Len") && netObject.getBytes(name) != null)
                record.binaries.put(name, netObject.getBytes(name));
        }
    }

    /** All fields of a received net object, read back from its XML form. */
    private static Stringtable fieldsOf(NetObject netObject)
    {
        StringBuffer xml = new StringBuffer();
        netObject.getXML(xml);
        try
        {
            return DataNode.fromXML(xml.toString()).getVariables();
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Unreadable object in commit: " + xml, e);
        }
    }

    // **************************************************************************
    //                        Script set checkout
    // **************************************************************************

    /** Checks the script set out to the user; returns null, or why it is refused. */
    synchronized String checkout(int scriptsetID, Record user)
    {
        Record scriptset = find("Scriptset", String.valueOf(scriptsetID));
        String refusal = checkoutRefusal(scriptset, scriptsetID, user);
        if (refusal != null)
            return refusal;
        scriptset.fields.putBool("IsCheckedOut", true);
        scriptset.fields.put("CheckedOutMuserWID", user.getID());
        holderOf(scriptset).version++;
        return null;
    }

    /** Releases the user's checkout (check in or uncheckout); returns null, or why it is refused. */
    synchronized String release(int scriptsetID, Record user)
    {
        Record scriptset = find("Scriptset", String.valueOf(scriptsetID));
        String refusal = checkoutRefusal(scriptset, scriptsetID, user);
        if (refusal != null)
            return refusal;
        if (scriptset.fields.getBool("IsCheckedOut"))
        {
            scriptset.fields.putBool("IsCheckedOut", false);
            scriptset.fields.putInt("CheckedOutMuserWID", 0);
            holderOf(scriptset).version++;
        }
        return null;
    }

    private Record userByID(String id)
    {
        return find("Muser", id);
    }

    private String checkoutRefusal(Record scriptset, int scriptsetID, Record user)
    {
        if (scriptset == null)
            return "Script set " + scriptsetID + " does not exist";
        String holderID = scriptset.fields.get("CheckedOutMuserWID");
        if (scriptset.fields.getBool("IsCheckedOut") && !user.getID().equals(holderID))
        {
            Record holder = userByID(holderID);
            return "Script set '" + scriptset.fields.get("Name") + "' is checked out by "
                + (holder != null ? holder.fields.get("Email") : "user " + holderID);
        }
        return null;
    }

    // **************************************************************************
    //                        Collection checkout
    // **************************************************************************

    /**
     * Checks the collection out to the user; with override, also one another user holds.
     * Returns null, or why it is refused.
     */
    synchronized String checkoutCollection(String type, String id, Record user, boolean override)
    {
        String refusal = collectionRefusal(type, id, user);
        if (refusal != null && !(override && m_collections.containsKey(type + "/" + id)))
            return refusal;
        m_checkouts.put(type + "/" + id, user);
        return null;
    }

    /** Ends the user's checkout of the collection (check in or uncheckout); returns null, or why it is refused. */
    synchronized String releaseCollection(String type, String id, Record user)
    {
        String refusal = collectionRefusal(type, id, user);
        if (refusal == null)
            m_checkouts.remove(type + "/" + id);
        return refusal;
    }

    private String collectionRefusal(String type, String id, Record user)
    {
        if (!m_collections.containsKey(type + "/" + id))
            return "The " + type + " " + id + " does not exist";
        Record holder = m_checkouts.get(type + "/" + id);
        if (holder != null && !holder.getID().equals(user.getID()))
            return "The " + type + " " + id + " is checked out by " + holder.fields.get("Email");
        return null;
    }
}
