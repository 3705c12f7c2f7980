// Stand-in for the platform's access server, not the real one: the in-memory store it serves from.
// It holds a few customers, users with passwords, projects with script sets, and devices with the
// ensemble they sit on and their device type (screen size, touch key), made in code below. Every
// object is kept as the fields it carries on the wire, grouped in collections (the collection's own
// object first) with a data version that each change raises. Clients' commits and script set
// checkouts change it; nothing is written to disk.
package standin.access;

import com.mc.common.DataNode;
import com.mc.common.Stringtable;
import com.mc.common.util.digest.DigestUtil;
import com.mc.net.NetMessage;
import com.mc.net.NetObject;
import com.mc.netobjects.CommitObjectData;
import com.mc.netobjects.CommitResponse;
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

    private final Map<String, Holder> m_collections = new LinkedHashMap<String, Holder>();
    /** Plain passwords by lower-case e-mail; they never leave the server. */
    private final Map<String, String> m_passwords = new HashMap<String, String>();
    private final String m_serverID;

    AccessStore(String serverID, String ensembleHost, int ensemblePort)
    {
        m_serverID = serverID;

        Holder customer = collection("Customer", "1");
        add(customer, "Customer", "ID", "1", "Name", "Example Company");
        add(customer, "CustomerFeature", "ID", "1", "CustomerID", "1", "FeatureID", "scripting");
        add(customer, "CustomerFeature", "ID", "2", "CustomerID", "1", "FeatureID", "device-access");
        Holder other = collection("Customer", "2");
        add(other, "Customer", "ID", "2", "Name", "Other Labs");

        user("1", "1", "alex.sample@mail.example", "Alex", "Sample", "alex-pass");
        user("2", "1", "sam.tester@mail.example", "Sam", "Tester", "sam-pass");
        user("3", "2", "kim.other@labs.example", "Kim", "Other", "kim-pass");

        Holder project = collection("Project", "1");
        add(project, "Project", "ID", "1", "Name", "Demo Project", "CustomerID", "1", "OwningMuserID", "1");
        add(project, "Scriptset", "ID", "1", "ProjectID", "1", "Name", "Login flow", "IsCheckedOut", "false");
        add(project, "Scriptset", "ID", "2", "ProjectID", "1", "Name", "Smoke test", "IsCheckedOut", "false");
        Holder otherProject = collection("Project", "2");
        add(otherProject, "Project", "ID", "2", "Name", "Other Project", "CustomerID", "2", "OwningMuserID", "3");

        Holder deviceType = collection("DeviceType", "1");
        add(deviceType, "DeviceType", "ID", "1", "Name", "Touch phone", "ScreenWidth", "320", "ScreenHeight", "480");
        add(deviceType, "KeyDeviceTypeMap", "ID", "1", "DeviceTypeID", "1", "KeyVirtualID", "Touch", "VisualMaskIndex", "1");

        // Both devices sit on the one ensemble, which travels with each device collection.
        Record ensemble = record("Ensemble", "ID", "1", "Name", "Local Ensemble", "Hostname", ensembleHost,
            "Port", String.valueOf(ensemblePort), "Location", "Lab");
        device("1", "Samsung A500", "13", ensemble);
        device("2", "Pixel 7", "14", ensemble);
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

    /** The collections a user gets at login: the user's customer, then that customer's users. */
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
        }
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
    //                        Commits
    // **************************************************************************

    /**
     * Applies a commit: added objects get the next free ID of their type and join the commit's
     * collection, updated objects take the sent fields, deleted objects leave their collection.
     * Each touched collection gets a new data version. Returns null, with the response filled,
     * or the reason the commit is refused, with nothing changed.
     */
    synchronized String commit(CommitObjectData commit, CommitResponse response)
    {
        String collectionType = commit.getCollectionType();
        String collectionID = commit.getCollectionID();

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
}
