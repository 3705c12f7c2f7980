/*
 * Moves the LockDevice message's seventeen properties between a NetMessage's keyed values and a
 * JAXB-annotated bean. These properties are user, usage, reservation, package and billing ids, the
 * lock-purpose flags, the revoke details and the session-sharing flag. The factory passes an
 * incoming NetMessage, this class's type name and its class object to the generic NetMessageProxy
 * factory. convertFromNetMessage then reads every key into a field, and convertToNetMessage writes
 * each field back under the same key, which also matches its XmlElement name. clone and toString
 * walk the same field list, so a new property must be added to all four methods, plus a getter and
 * setter, to survive every path.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LockDevice")
public class LockDevice extends NetMessageProxy<LockDevice> {
	// Properties
	public static final String MESSAGE_TYPE = "LockDevice";	// Message type name; used in the factory call
	/**
	 * The no-arg constructor leaves every id at zero, every string at null and every flag at false
	 * until a setter or convertFromNetMessage replaces them.
	 */
	int m_previewUserID = 0;
	int m_userUsageID = 0;
	int m_customerUsageID = 0;
	/**
	 * Held as one string and never split or parsed here; both conversions and clone pass it
	 * through unchanged.
	 */
	String m_reservationIDs = null;
	/**
	 * Carried under the key and element name IsForPrimary, and reached only through
	 * getIsForPrimary and setIsForPrimary, not through accessors named after the field.
	 */
	boolean m_isPrimaryLock = false;
	boolean m_isForMonitor = false;
	boolean m_isForTest = false;
	boolean m_isForCapture = false;
	boolean m_isForSubtest = false;
	boolean m_audioEnabled = false;
	boolean m_revokeLock = false;
	String m_revokeMessage = null;
	/**
	 * The only long-valued property; it is read with getLong and written with putLong, so values
	 * outside int range survive a round trip.
	 */
	long m_ensembleManagerID = 0;
	int m_customerPackageInstanceID = 0;
	String m_testScriptSessionID = null;
	int m_userBillingCodeID = 0;
	boolean m_sessionSharing = false;

	// Constructors
	public LockDevice() {
		super();
	}

	/**
	 * Hands the session to the NetMessageProxy constructor. The no-arg constructor passes none;
	 * clone uses it, and JAXB needs it to build the bean.
	 */
	public LockDevice(NetSession uplinkSession) {
		super(uplinkSession);
	}

	/**
	 * Delegates with this class's MESSAGE_TYPE and class object, so the generic factory's result
	 * comes back typed as LockDevice.
	 */
	public static LockDevice factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LockDevice.class);
	}

	// JAXB annotations and getters/setters for the message properties
	@XmlElement(name="PreviewUserID")
	public int getPreviewUserID() {
		return this.m_previewUserID;
	}

	public void setPreviewUserID(int newValue) {
		this.m_previewUserID = newValue;
	}

	@XmlElement(name="UserUsageID")
	public int getUserUsageID() {
		return this.m_userUsageID;
	}

	public void setUserUsageID(int newValue) {
		this.m_userUsageID = newValue;
	}

	@XmlElement(name="CustomerUsageID")
	public int getCustomerUsageID() {
		return this.m_customerUsageID;
	}

	public void setCustomerUsageID(int newValue) {
		this.m_customerUsageID = newValue;
	}

	@XmlElement(name="ReservationIDs")
	public String getReservationIDs() {
		return this.m_reservationIDs;
	}

	public void setReservationIDs(String newValue) {
		this.m_reservationIDs = newValue;
	}

	@XmlElement(name="IsForPrimary")
	public boolean getIsForPrimary() {
		return this.m_isPrimaryLock;
	}

	public void setIsForPrimary(boolean newValue) {
		this.m_isPrimaryLock = newValue;
	}

	@XmlElement(name="IsForMonitor")
	public boolean getIsForMonitor() {
		return this.m_isForMonitor;
	}

	public void setIsForMonitor(boolean newValue) {
		this.m_isForMonitor = newValue;
	}

	@XmlElement(name="IsForTest")
	public boolean getIsForTest() {
		return this.m_isForTest;
	}

	public void setIsForTest(boolean newValue) {
		this.m_isForTest = newValue;
	}

	@XmlElement(name="IsForCapture")
	public boolean getIsForCapture() {
		return this.m_isForCapture;
	}

	public void setIsForCapture(boolean newValue) {
		this.m_isForCapture = newValue;
	}

	@XmlElement(name="IsForSubtest")
	public boolean getIsForSubtest() {
		return this.m_isForSubtest;
	}

	public void setIsForSubtest(boolean newValue) {
		this.m_isForSubtest = newValue;
	}

	@XmlElement(name="AudioEnabled")
	public boolean getAudioEnabled() {
		return m_audioEnabled;
	}

	public void setAudioEnabled(boolean newValue) {
		m_audioEnabled = newValue;
	}

	@XmlElement(name="RevokeLock")
	public boolean getRevokeLock() {
		return m_revokeLock;
	}

	public void setRevokeLock(boolean newValue) {
		m_revokeLock = newValue;
	}

	@XmlElement(name="RevokeMessage")
	public String getRevokeMessage() {
		return m_revokeMessage;
	}

	public void setRevokeMessage(String newValue) {
		m_revokeMessage = newValue;
	}

	@XmlElement(name="EnsembleManagerID")
	public long getEnsembleManagerID() {
		return m_ensembleManagerID;
	}

	public void setEnsembleManagerID(long newValue) {
		m_ensembleManagerID = newValue;
	}

	@XmlElement(name="CustomerPackageInstanceID")
	public int getCustomerPackageInstanceID() {
		return m_customerPackageInstanceID;
	}

	public void setCustomerPackageInstanceID(int newValue) {
		m_customerPackageInstanceID = newValue;
	}

	@XmlElement(name="TestScriptSessionID")
	public String getTestScriptSessionID() {
		return m_testScriptSessionID;
	}

	public void setTestScriptSessionID(String newValue) {
		m_testScriptSessionID = newValue;
	}

	@XmlElement(name="UserBillingCodeID")
	public int getUserBillingCodeID() {
		return m_userBillingCodeID;
	}

	public void setUserBillingCodeID(int newValue) {
		m_userBillingCodeID = newValue;
	}

	@XmlElement(name="SessionSharing")
	public boolean getSessionSharing() {
		return m_sessionSharing;
	}

	public void setSessionSharing(boolean newValue) {
		m_sessionSharing = newValue;
	}

	// Overrides from the NetMessageProxy parent class
	@Override
	protected String getMessageType() {
		// Returns the same constant that factory passes, and the one toString prints first.
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Assigns all seventeen fields from the message, so no earlier value survives. For a key
		// the message lacks, a field gets whatever the NetMessage getter returns, not its previous
		// value.
		m_previewUserID = importObj.getInt("PreviewUserID");
		m_userUsageID = importObj.getInt("UserUsageID");
		m_customerUsageID = importObj.getInt("CustomerUsageID");
		m_reservationIDs = importObj.getString("ReservationIDs");
		// The key here must stay equal to the one in convertToNetMessage, or the value is lost on
		// a round trip.
		m_isPrimaryLock = importObj.getBool("IsForPrimary");
		m_isForMonitor = importObj.getBool("IsForMonitor");
		m_isForTest = importObj.getBool("IsForTest");
		m_isForCapture = importObj.getBool("IsForCapture");
		m_isForSubtest = importObj.getBool("IsForSubtest");
		m_audioEnabled = importObj.getBool("AudioEnabled");
		m_revokeLock = importObj.getBool("RevokeLock");
		m_revokeMessage = importObj.getString("RevokeMessage");
		m_ensembleManagerID = importObj.getLong("EnsembleManagerID");
		m_customerPackageInstanceID = importObj.getInt("CustomerPackageInstanceID");
		m_testScriptSessionID = importObj.getString("TestScriptSessionID");
		m_userBillingCodeID = importObj.getInt("UserBillingCodeID");
		m_sessionSharing = importObj.getBool("SessionSharing");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Writes the same seventeen keys in the same order convertFromNetMessage reads them, so
		// converting out and back in reproduces every field. Null strings go to putString as they
		// are.
		exportObj.putInt("PreviewUserID", m_previewUserID);
		exportObj.putInt("UserUsageID", m_userUsageID);
		exportObj.putInt("CustomerUsageID", m_customerUsageID);
		exportObj.putString("ReservationIDs", m_reservationIDs);
		exportObj.putBool("IsForPrimary", m_isPrimaryLock);
		exportObj.putBool("IsForMonitor", m_isForMonitor);
		exportObj.putBool("IsForTest", m_isForTest);
		exportObj.putBool("IsForCapture", m_isForCapture);
		exportObj.putBool("IsForSubtest", m_isForSubtest);
		exportObj.putBool("AudioEnabled", m_audioEnabled);
		exportObj.putBool("RevokeLock", m_revokeLock);
		exportObj.putString("RevokeMessage", m_revokeMessage);
		exportObj.putLong("EnsembleManagerID", m_ensembleManagerID);
		exportObj.putInt("CustomerPackageInstanceID", m_customerPackageInstanceID);
		exportObj.putString("TestScriptSessionID", m_testScriptSessionID);
		exportObj.putInt("UserBillingCodeID", m_userBillingCodeID);
		exportObj.putBool("SessionSharing", m_sessionSharing);
	}

	@Override
	public LockDevice clone() {
		// Built with the no-arg constructor, so the copy has no uplink session. Each property is
		// copied through its getter and setter, and the three String fields share the same
		// immutable String objects.
		LockDevice clone = new LockDevice();
		clone.setPreviewUserID(getPreviewUserID());
		clone.setUserUsageID(getUserUsageID());
		clone.setCustomerUsageID(getCustomerUsageID());
		clone.setReservationIDs(getReservationIDs());
		clone.setIsForPrimary(getIsForPrimary());
		clone.setIsForMonitor(getIsForMonitor());
		clone.setIsForTest(getIsForTest());
		clone.setIsForCapture(getIsForCapture());
		clone.setIsForSubtest(getIsForSubtest());
		clone.setAudioEnabled(getAudioEnabled());
		clone.setRevokeLock(getRevokeLock());
		clone.setRevokeMessage(getRevokeMessage());
		clone.setEnsembleManagerID(getEnsembleManagerID());
		clone.setCustomerPackageInstanceID(getCustomerPackageInstanceID());
		clone.setTestScriptSessionID(getTestScriptSessionID());
		clone.setUserBillingCodeID(getUserBillingCodeID());
		clone.setSessionSharing(getSessionSharing());
		return clone;
	}

	@Override
	public String toString() {
		// Prints the message type first, then every field under its wire key name, so IsForPrimary
		// appears for m_isPrimaryLock. Null strings show as ToStringBuilder's null text.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("PreviewUserID", m_previewUserID)
			.append("UserUsageID", m_userUsageID)
			.append("CustomerUsageID", m_customerUsageID)
			.append("ReservationIDs", m_reservationIDs)
			.append("IsForPrimary", m_isPrimaryLock)
			.append("IsForMonitor", m_isForMonitor)
			.append("IsForTest", m_isForTest)
			.append("IsForCapture", m_isForCapture)
			.append("IsForSubtest", m_isForSubtest)
			.append("AudioEnabled", m_audioEnabled)
			.append("RevokeLock", m_revokeLock)
			.append("RevokeMessage", m_revokeMessage)
			.append("EnsembleManagerID", m_ensembleManagerID)
			.append("CustomerPackageInstanceID", m_customerPackageInstanceID)
			.append("TestScriptSessionID", m_testScriptSessionID)
			.append("UserBillingCodeID", m_userBillingCodeID)
			.append("SessionSharing", m_sessionSharing)
			.toString();
	}
}
