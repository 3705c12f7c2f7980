/*
 * Message proxy of type "PerformanceResponse" carrying a success flag and an ordered list of
 * PerformanceData entries. On import the flag is read and one entry is appended for each incoming
 * "PerformanceData" object. On export the flag is put, and each entry writes itself through
 * PerformanceData.toNetObject against the proxy's m_netMessage. The list is wrapped with
 * Collections.synchronizedList, so single add and toArray calls are synchronized. clone copies the
 * flag and deep-copies every entry.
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

/**
 * Response message carrying a list of performance data entries.
 */
@XmlRootElement(name="PerformanceResponse")
public class PerformanceResponse extends NetMessageProxy<PerformanceResponse> {

    public static final String MESSAGE_TYPE = "PerformanceResponse";

    boolean m_success = false;
    /**
     * Insertion order is the export order: entries are written in the order they were grown,
     * imported or set.
     */
    List<PerformanceData> m_performanceData = Collections.synchronizedList (new LinkedList<PerformanceData>());

    /**
     * Default constructor.
     */
    public PerformanceResponse () {
    }

    /** 
     * Constructor.
     * @param session NetMessage session object.
     */
    public PerformanceResponse (NetSession session) {
        super (session);
    }

    /**
     * Helper method to convert a NetMessage object to this NetMessageProxy object.
     * @param incomingMessage Incoming NetMessage object.
     * @return A converted NetMessageProxy object.
     */
    public static PerformanceResponse factory (NetMessage incomingMessage) {
        // Delegates to the generic NetMessageProxy factory with this type's MESSAGE_TYPE and
        // class.
        return NetMessageProxy.factory (incomingMessage, MESSAGE_TYPE, PerformanceResponse.class);
    }

    // -----------------------------------------------------------------------------

    /**
     * Get a boolean flag indicating success or failure.
     * @return True or false.
     */
    @XmlElement(name = "Success")
    public boolean getSuccess() {
        return m_success;
    }

    // -----------------------------------------------------------------------------

    /**
     * Set a boolean flag indicating success or failure.
     * @param newValue True or false.
     */
    public void setSuccess (boolean newValue) {
        m_success = newValue;
    }

    // -----------------------------------------------------------------------------
    public PerformanceData growPerformanceData () {

        // The entry is bound to a new "PerformanceData" child of m_netMessage when that message is
        // non-null, and unbound otherwise; callers fill in the returned object in place.
        PerformanceData newObj = new PerformanceData (m_netMessage);
        m_performanceData.add (newObj);
        return newObj;
    }
    
    // -----------------------------------------------------------------------------
    @XmlElementWrapper(name="PerformanceDatas")
    @XmlElement(name="PerformanceData")
    public PerformanceData [] getPerformanceData () {
        // Returns a new array snapshot on each call; changing the array leaves the list alone,
        // though the entries themselves are shared.
        return m_performanceData.toArray (new PerformanceData[0]);
    }

    // -----------------------------------------------------------------------------
    public void setPerformanceData (PerformanceData [] netObjs) {
        // Replaces the whole list with a synchronized copy of the array's contents. The array must
        // not be null, and entries keep whatever NetObject binding they already had.
        m_performanceData = Collections.synchronizedList (new LinkedList<PerformanceData>(Arrays.asList(netObjs)));
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    protected String getMessageType () {
        return MESSAGE_TYPE;
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public void convertFromNetMessage (NetMessage importObj) {
        // Imported entries are appended to the existing list, so importing into a proxy that
        // already holds entries keeps the old ones ahead of the new.
        m_success = importObj.getBool("Success");
        NetObject netPerformanceData [] = importObj.getObjects ("PerformanceData");
        for (int iPerformanceData=0; iPerformanceData < netPerformanceData.length; iPerformanceData++) {
            PerformanceData newObj = growPerformanceData ();
            // fromNetObject rebinds the freshly grown entry to the incoming NetObject, in place of
            // the child that growPerformanceData created for it.
            newObj.fromNetObject (netPerformanceData[iPerformanceData]);
        }
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public void convertToNetMessage (NetMessage exportObj) {
        exportObj.putBool("Success", m_success);
        // Bound entries write into their bound NetObject and then become unbound; unbound ones
        // grow a new child in m_netMessage. For example, two imported entries exported twice write
        // into the two imported objects the first time and append two new children the second
        // time.
        for (PerformanceData obj : m_performanceData) {
            obj.toNetObject (m_netMessage);
        }
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public PerformanceResponse clone () {
        PerformanceResponse clone = new PerformanceResponse ();
        
        clone.setSuccess(getSuccess());

        for (PerformanceData obj : m_performanceData) {
            // Adds straight to the clone's list rather than through growPerformanceData, so the
            // cloned entries are unbound and the clone's message is not touched.
            clone.m_performanceData.add (obj.clone());
        }

        return clone;
    }

	// -----------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("Success", m_success)
            .append("PerformanceData", getPerformanceData())
            .toString();
    }
}
