/*
 * Carries a reply made of two flags, a device ID and an ordered list of cleanup scripts, and
 * converts it to and from the generic NetMessage form. Incoming data reaches
 * convertFromNetMessage, which first fills the scalar fields and then builds one
 * CleanupScriptObject per received entry through growCleanupScriptObject. convertToNetMessage
 * writes the scalars back and asks each script to export itself. The script list is the only
 * collection state, and the getters, setters, clone and toString all share it. The XML element
 * names match the keys used in the message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ResponseAvailableCleanupScripts")
@SuppressWarnings("unused")
public class ResponseAvailableCleanupScripts extends NetMessageProxy<ResponseAvailableCleanupScripts> {

    public ResponseAvailableCleanupScripts() {
        super();
    }

    public static final String MESSAGE_TYPE = "ResponseAvailableCleanupScripts";

    public ResponseAvailableCleanupScripts(NetSession parentSession) {
        super(parentSession);
    }

    /**
     * Hands the inherited factory this class's type tag and class object, so callers get a typed
     * ResponseAvailableCleanupScripts from a raw incoming message.
     */
    public static ResponseAvailableCleanupScripts factory(NetMessage incomingMessage) {
        return factory(incomingMessage, MESSAGE_TYPE, ResponseAvailableCleanupScripts.class);
    }

    /* Properties */
	boolean m_isAdmin = false;
	boolean m_isAvailableTest = false;
	int m_deviceID = 0;
    /**
     * Collections.synchronizedList makes single calls such as add and toArray lock the list.
     * Insertion order is the order used by the array getter and by export.
     */
    List<CleanupScriptObject> m_cleanupScript = Collections.synchronizedList(new LinkedList<CleanupScriptObject>());
	
    @XmlElement(name="IsAdmin")
    public boolean getIsAdmin() {
    	return m_isAdmin;
    }
    
    public void setIsAdmin(boolean newValue) {
    	m_isAdmin = newValue;
    }
	
    @XmlElement(name="IsAvailableTest")
    public boolean getIsAvailableTest() {
    	return m_isAvailableTest;
    }
    
    public void setIsAvailableTest(boolean newValue) {
    	m_isAvailableTest = newValue;
    }
	
    @XmlElement(name="DeviceID")
    public int getDeviceID() {
    	return m_deviceID;
    }
    
    public void setDeviceID(int newValue) {
    	m_deviceID = newValue;
    }
	
    /**
     * Builds a script against m_netMessage and appends it after any entries already present. The
     * caller fills the returned object, as convertFromNetMessage does right after.
     */
    public CleanupScriptObject growCleanupScriptObject() {
        CleanupScriptObject newObj = new CleanupScriptObject(m_netMessage);
        m_cleanupScript.add(newObj);
        return newObj;
    }
     
    @XmlElementWrapper(name = "CleanupScriptObjects")
    @XmlElement(name = "CleanupScriptObject")
    public CleanupScriptObject[] getCleanupScriptObject() {
        // Returns a fresh snapshot array. With three scripts held, toArray allocates a new
        // length-3 array, and writing into that array leaves the list untouched.
        return m_cleanupScript.toArray(new CleanupScriptObject[0]);
    }

    public void setCleanupScriptObject(CleanupScriptObject[] netObjs) {
    	// Replaces the list with a new synchronized copy of the array's contents, so later changes
    	// to the passed array don't reach this object. A null array makes Arrays.asList throw
    	// NullPointerException.
    	m_cleanupScript = Collections.synchronizedList(new LinkedList<CleanupScriptObject>(Arrays.asList(netObjs)));
    }
    
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
  		m_isAdmin = importObj.getBool("IsAdmin");
		m_isAvailableTest = importObj.getBool("IsAvailableTest");
		m_deviceID = importObj.getInt("DeviceID");
        
        // Each entry stored under CleanupScriptObject becomes a new list element, in received
        // order. An empty array leaves the list as it was.
        NetObject[] netCleanupScriptObject = importObj.getObjects("CleanupScriptObject");
        for (int iCleanupScriptObject = 0; iCleanupScriptObject < netCleanupScriptObject.length; iCleanupScriptObject++) {
            CleanupScriptObject newObj = growCleanupScriptObject();
            newObj.fromNetObject(netCleanupScriptObject[iCleanupScriptObject]);
        }

    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
       	exportObj.putBool("IsAdmin",m_isAdmin);
       	exportObj.putBool("IsAvailableTest",m_isAvailableTest);
       	exportObj.putInt("DeviceID",m_deviceID);

        // Scripts are exported in list order, each through its own toNetObject with m_netMessage
        // as the parent.
        for (CleanupScriptObject obj : m_cleanupScript) {
            obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public ResponseAvailableCleanupScripts clone() {
    	// The copy is built with the no-argument constructor rather than with a session. Each
    	// script is added as its own clone, not as a shared reference.
    	ResponseAvailableCleanupScripts clone = new ResponseAvailableCleanupScripts();
    	clone.setIsAdmin(this.getIsAdmin());
    	clone.setIsAvailableTest(this.getIsAvailableTest());
    	clone.setDeviceID(this.getDeviceID());
        for (CleanupScriptObject obj : m_cleanupScript) {
        	clone.m_cleanupScript.add(obj.clone());
        }
        return clone;
    }
    
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType",getMessageType())
             	.append("IsAdmin",m_isAdmin)
             	.append("IsAvailableTest",m_isAvailableTest)
             	.append("DeviceID",m_deviceID)
                .append("CleanupScriptObject",getCleanupScriptObject())
                .toString();
    }


}
