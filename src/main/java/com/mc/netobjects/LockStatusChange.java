package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Proxy for the "LockStatusChange" message: five lock flags plus an optional revoke text. Each
 * field uses one key for its XML element, its net-message key and its toString label, so renaming
 * a field means changing all three together.
 */
@XmlRootElement(name="LockStatusChange")
public class LockStatusChange extends NetMessageProxy<LockStatusChange>
{
	/** Message type for this message */
	public static final String MESSAGE_TYPE = "LockStatusChange";
	
	/** IsLockedPrimary data */
	boolean m_isLockedPrimary;
	/** IsLockedMonitor data */
	boolean m_isLockedMonitor;
	/** IsLockedTest data */
	boolean m_isLockedTest;
	/** IsLockedSubtest data */
	boolean m_isLockedSubtest;
	/** IsLockRevoked data */
	boolean m_isLockRevoked;
	/** RevokeMessage data */
	String m_revokeMessage;

	/** Zero-value constructor */
	public LockStatusChange()
	{
		super();
		
		// The defaults mean nothing is locked and nothing is revoked. A message whose fields are
		// never set is sent with these values.
		m_isLockedPrimary = false;
		m_isLockedMonitor = false;
		m_isLockedTest = false;
		m_isLockedSubtest = false;
		m_isLockRevoked = false;
		m_revokeMessage = null;
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * 
	 * @param session (NetSession) Associated NetSession
	 */
	public LockStatusChange(NetSession session)
	{
		super(session);
		
		// Kept the same as the zero-value constructor so both ways of creating the object start
		// from the same state.
		m_isLockedPrimary = false;
		m_isLockedMonitor = false;
		m_isLockedTest = false;
		m_isLockedSubtest = false;
		m_isLockRevoked = false;
		m_revokeMessage = null;
	}

	/**
	 * Creates and initializes a proxy object wrapping an incoming message.
	 * 
	 * @param incomingMessage (NetMessage) The incoming message
	 * @return Proxy object wrapping the incoming message
	 */
	static public LockStatusChange factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class tell the base factory what to build. The same constant is
		// returned by getMessageType().
		return factory(incomingMessage,MESSAGE_TYPE,LockStatusChange.class);
	}

	/** Is primary instance locked by another user */
	@XmlElement(name="IsLockedPrimary")
	public boolean getIsLockedPrimary()
	{
		return m_isLockedPrimary;
	}
	
	/** Is primary instance locked by another user */
	public void setIsLockedPrimary(boolean newValue) 
	{
		m_isLockedPrimary = newValue;
	}

	/** Is primary monitor locked by another user */
	@XmlElement(name="IsLockedMonitor")
	public boolean getIsLockedMonitor()
	{
		return m_isLockedMonitor;
	}
	
	/** Is primary monitor locked by another user */
	public void setIsLockedMonitor(boolean newValue) 
	{
		m_isLockedMonitor = newValue;
	}

	/** Is test locked by another user */
	@XmlElement(name="IsLockedTest")
	public boolean getIsLockedTest()
	{
		return m_isLockedTest;
	}
	
	/** Is test locked by another user */
	public void setIsLockedTest(boolean newValue) 
	{
		m_isLockedTest = newValue;
	}

	/** Is subtest locked by another user */
	@XmlElement(name="IsLockedSubtest")
	public boolean getIsLockedSubtest()
	{
		return m_isLockedSubtest;
	}
	
	/** Is subtest locked by another user */
	public void setIsLockedSubtest(boolean newValue) 
	{
		m_isLockedSubtest = newValue;
	}

	/** Is a lock revoked */
	@XmlElement(name="IsLockRevoked")
	public boolean getIsLockRevoked()
	{
		return m_isLockRevoked;
	}
	
	/** Is a lock revoked */
	public void setIsLockRevoked(boolean newValue) 
	{
		m_isLockRevoked = newValue;
	}

	/** Message */
	@XmlElement(name="RevokeMessage")
	public String getRevokeMessage()
	{
		return m_revokeMessage;
	}
	
	/** Message */
	public void setRevokeMessage(String newValue) 
	{
		m_revokeMessage = newValue;
	}

	/**
	 * Returns the net message type string for this object.
	 * 
	 * @return (String) The message type string
	 */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Each key read here must match the one written in convertToNetMessage, or the value read
		// will not be the value that was sent.
		m_isLockedPrimary = importObj.getBool("IsLockedPrimary");
		m_isLockedMonitor = importObj.getBool("IsLockedMonitor");
		m_isLockedTest = importObj.getBool("IsLockedTest");
		m_isLockedSubtest = importObj.getBool("IsLockedSubtest");
		m_isLockRevoked = importObj.getBool("IsLockRevoked");
		// RevokeMessage may be null, which the constructors use to mean no message.
		m_revokeMessage = importObj.getString("RevokeMessage");
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// The keys mirror convertFromNetMessage one for one.
		exportObj.putBool("IsLockedPrimary", m_isLockedPrimary);
		exportObj.putBool("IsLockedMonitor", m_isLockedMonitor);
		exportObj.putBool("IsLockedTest", m_isLockedTest);
		exportObj.putBool("IsLockedSubtest", m_isLockedSubtest);
		exportObj.putBool("IsLockRevoked", m_isLockRevoked);
		exportObj.putString("RevokeMessage", m_revokeMessage);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LockStatusChange clone()
	{
		// Built with the zero-value constructor, so the copy has no NetSession and only the field
		// values carry over. The revoke text is shared, which is harmless because String is
		// immutable.
		LockStatusChange clone = new LockStatusChange();

		clone.setIsLockedPrimary(getIsLockedPrimary());
		clone.setIsLockedMonitor(getIsLockedMonitor());
		clone.setIsLockedTest(getIsLockedTest());
		clone.setIsLockedSubtest(getIsLockedSubtest());
		clone.setIsLockRevoked(getIsLockRevoked());
		clone.setRevokeMessage(getRevokeMessage());
		
		return clone;
	}

	@Override
	public String toString()
	{
		// MessageType comes first so a logged dump shows which message it was.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("IsLockedPrimary", m_isLockedPrimary)
			.append("IsLockedMonitor", m_isLockedMonitor)
			.append("IsLockedTest", m_isLockedTest)
			.append("IsLockedSubtest", m_isLockedSubtest)
			.append("IsLockRevoked", m_isLockRevoked)
			.append("RevokeMessage", m_revokeMessage)
			.toString();
	}
}
