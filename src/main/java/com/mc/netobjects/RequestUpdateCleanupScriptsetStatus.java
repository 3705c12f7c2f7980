package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "RequestUpdateCleanupScriptsetStatus")
public class RequestUpdateCleanupScriptsetStatus extends NetMessageProxy<RequestUpdateCleanupScriptsetStatus> {

    public final static String MESSAGE_TYPE = "RequestUpdateCleanupScriptsetStatus";

    /**
     * Single add and toArray calls lock on the list. Iterating over it does not, and neither does
     * replacing the whole list in setCleanupScriptObject.
     */
    List<CleanupScriptObject> m_cleanupScript = Collections.synchronizedList(new LinkedList<CleanupScriptObject>());

    /**
     * Standard (no-arg) constructor so that JaxB can create instances with no presumed
     * net message to populate it from.
     */
    public RequestUpdateCleanupScriptsetStatus() {
        super();
    }

    /**
     * Construct a NetMessageProxy object with a session to use when sending it.
     *
     * @param session the session to which to send the completed NetMessage.
     */
    public RequestUpdateCleanupScriptsetStatus(com.mc.net.NetSession session) {
        super(session);
    }

    /**
     * Builds an instance from an incoming message of type MESSAGE_TYPE, using the shared
     * NetMessageProxy factory.
     */
    public static RequestUpdateCleanupScriptsetStatus factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RequestUpdateCleanupScriptsetStatus.class);
    }

    /**
     * Appends a new entry created against the current m_netMessage and returns it so the caller
     * can fill it in.
     */
    public CleanupScriptObject growCleanupScriptObject() {
        CleanupScriptObject newObj = new CleanupScriptObject(m_netMessage);
        m_cleanupScript.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "CleanupScriptObjects")
    @XmlElement(name = "CleanupScriptObject")
    public CleanupScriptObject[]  getCleanupScriptObject() {
        // Returns a new array sized to the list. Changing the array does not change the set.
        return m_cleanupScript.toArray(new CleanupScriptObject[0]);
    }

    public void setCleanupScriptObject(CleanupScriptObject[] netObjs) {
        // Copies the array into a new list, so later changes to the array are not seen. A null
        // array throws NullPointerException from Arrays.asList.
        m_cleanupScript = Collections.synchronizedList(new LinkedList<CleanupScriptObject>(Arrays.asList(netObjs)));
    }

    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * We convert the FROM case as being crete a brand new instance of the CleanupScriptObject object and
     * populate it with the content from it's deserialized NetObject.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        
        
        // Adds to the entries already held rather than replacing them. Incoming objects are
        // appended in message order.
        NetObject[] netCleanupScriptObject = importObj.getObjects("CleanupScriptObject");
        for (int iCleanupScriptObject = 0; iCleanupScriptObject < netCleanupScriptObject.length; iCleanupScriptObject++) {
            CleanupScriptObject newObj = growCleanupScriptObject();
            newObj.fromNetObject(netCleanupScriptObject[iCleanupScriptObject]);
        }
    }

    /**
     * We convert the TO case as serializing all of the objects in the CleanupScriptObject set. 
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        for (CleanupScriptObject obj : m_cleanupScript) {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public RequestUpdateCleanupScriptsetStatus clone() {
        // The clone holds no session or message, only clones of each entry in the same order.
        RequestUpdateCleanupScriptsetStatus clone = new RequestUpdateCleanupScriptsetStatus();
        for (CleanupScriptObject obj : m_cleanupScript) {
            clone.m_cleanupScript.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                        .append("MessageType", getMessageType())
                        .append("CleanupScriptObject", getCleanupScriptObject())
                        .toString();
    }
}
