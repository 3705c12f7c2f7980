/*
 * Reports the end of a dashboard step as an id, an elapsed time and a return code, convertible to
 * and from a NetMessage and bound to XML through the annotated getters. factory hands an incoming
 * message with MESSAGE_TYPE and this class to NetMessageProxy.factory. convertFromNetMessage and
 * convertToNetMessage then move the three fields under the keys "ID", "ElapsedTime" and
 * "ReturnCode".
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * DashboardStepEnd
 *
 */
@XmlRootElement(name="DashboardStepEnd")
public class DashboardStepEnd extends NetMessageProxy<DashboardStepEnd> {
    public static final String MESSAGE_TYPE = "DashboardStepEnd";

    int   m_id = 0;
    int   m_elapsedTime = 0;
    /**
     * A fresh instance reports "NOT_COMPLETED" until a code is set or imported, while the id and
     * elapsed time start at 0.
     */
    String   m_returnCode = "NOT_COMPLETED";

    /** Null Constructor */
    public DashboardStepEnd() {
    }

    /**
     * Session Constructor
     * @param session
     */
    public DashboardStepEnd(NetSession session) {
        super(session);
    }

    /**
     * Factory Constructor
     * @param incomingMessage
     * @return
     */
    static public DashboardStepEnd factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DashboardStepEnd.class);
    }

	/**
	 * Uses the same "ID" key and element name as DashboardStepStart.
	 */
	@XmlElement(name="ID")
    public int getID() {
        return m_id;
    }
    public void setID(int newValue) {
        m_id = newValue;
    }

	@XmlElement(name="ElapsedTime")
    public int getElapsedTime() {
        return m_elapsedTime;
    }
    public void setElapsedTime(int newValue) {
        m_elapsedTime = newValue;
    }

	@XmlElement(name="ReturnCode")
    public String getReturnCode() {
        return m_returnCode;
    }
    public void setReturnCode(String newValue) {
        m_returnCode = newValue;
    }

    /**
     * Gets the Message Type
     * @return
     */
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Copies properties from a NetMessage Into this object
     * @param importObj
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_id = importObj.getInt("ID");
        m_elapsedTime = importObj.getInt("ElapsedTime");
        // The import replaces the "NOT_COMPLETED" default with whatever getString returns for
        // ReturnCode, so the default only survives on objects built locally.
        m_returnCode = importObj.getString("ReturnCode");
    }

    /**
     * Copies properties to a NetMessage from this object
     * @param exportObj
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ID", m_id);
        exportObj.putInt("ElapsedTime", m_elapsedTime);
        exportObj.putString("ReturnCode", m_returnCode);
    }

    /**
     * Copies this
     * @return
     */
	@Override
	public DashboardStepEnd clone() {
		// Built with the null constructor, so the default return code is set and then overwritten
		// by the copied one; no session is passed on.
		DashboardStepEnd clone = new DashboardStepEnd();
		clone.setID( getID() );
		clone.setElapsedTime( getElapsedTime() );
		clone.setReturnCode( getReturnCode() );
		return clone;
	}	
    
    
    /**
     * To String
     */
    @Override
	public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("ID", m_id);
        tsb.append("ElapsedTime", m_elapsedTime);
        tsb.append("ReturnCode", m_returnCode);

        return tsb.toString();
    }
}
