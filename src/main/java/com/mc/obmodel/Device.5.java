package com.mc.obmodel;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the data for objects of type Device
 */
public class Device extends DataCollection
{
	
	private String m_rawOsDetected = null;
	private boolean m_rawOsDetectedModified;
	
	public String getRawOsDetected() {
		return m_rawOsDetected;
	}

	public void setRawOsDetected(String newValue) {
		// Values longer than 128 characters keep only the first 128; truncation runs before
		// checkModified, so the comparison uses the stored form.
		if(newValue!=null && newValue.length()>128) {
			newValue= newValue.substring(0,128);
		}
		m_rawOsDetectedModified = checkModified(m_rawOsDetected,newValue,m_rawOsDetectedModified);
		m_rawOsDetected = newValue;
	}

	private String m_rawOsExpected = null;
	private boolean m_rawOsExpectedModified;
	
	public String getRawOsExpected() {
		return m_rawOsExpected;
	}

	public void setRawOsExpected(String newValue) {
		// Values longer than 128 characters keep only the first 128 before the modified check.
		if(newValue!=null && newValue.length()>128) {
			newValue= newValue.substring(0,128);
		}
		m_rawOsExpectedModified = checkModified(m_rawOsExpected,newValue,m_rawOsExpectedModified);
		m_rawOsExpected = newValue;
	}

	private int m_secondLcdId = 0;
	private boolean m_secondLcdIdModified;
	private Lcd m_secondLcd = null;
	
	/** <p>Reference to the second LCD if applicable</p> */
	public int getSecondLcdID() {
		if(m_secondLcd!=null) {
			return m_secondLcd.getID();
		} else {
			return m_secondLcdId;
		}
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public void setSecondLcdID(int newValue) {
		// A null result leaves the id stored and parks this device, so a later load of that Lcd
		// can link it.
		Lcd newObj = m_dataAccess.findObject(Lcd.class,newValue);
		if( newValue<=0 || m_secondLcdId>=0 || newObj!=m_secondLcd ) {
			m_secondLcdIdModified = checkModified(m_secondLcdId,newValue,m_secondLcdIdModified);
		}
		// Detaches this device from the previous Lcd before linking the new one, so the old Lcd
		// stops listing it.
		if( m_secondLcd != null && m_secondLcd!=newObj ) {
			m_secondLcd.removeRefSecondDevice(this);
		}
		// When the id changes, the entry under the old id is dropped so a later load of the old
		// Lcd does not relink this device.
		if(newValue!=m_secondLcdId) {
			removeUnloadedSecondLcdRef(m_secondLcdId);
		}
		if(newObj!=null) {
			newObj.addRefSecondDevice(this);
			// Once linked to a loaded object, any pending entry for the same id is no longer
			// needed.
			removeUnloadedSecondLcdRef(newValue);
		} else {
			addUnloadedSecondLcdRef(newValue);
		}
		// getSecondLcdID reads the object's id first and the stored id only when no object is
		// linked.
		m_secondLcd = newObj;
		m_secondLcdId = newValue;
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public Lcd getSecondLcd() {
		if(m_secondLcd!=null) {
			return m_secondLcd;
		} else {
			return null;
		}
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public void setSecondLcd(Lcd newValue) {
		// A null Lcd is stored as id 0, which the pending-map helpers treat as no reference.
		int newID = 0;
		if(newValue!=null) {
			newID = newValue.getID();
		}
		if( newID<=0 || m_secondLcdId>=0 || newValue!=m_secondLcd ) {
			m_secondLcdIdModified = checkModified(m_secondLcdId,newID,m_secondLcdIdModified);
		}
		if( m_secondLcd != null && m_secondLcd!=newValue ) {
			m_secondLcd.removeRefSecondDevice(this);
		}
		if(m_secondLcdId!=newID) {
			removeUnloadedSecondLcdRef(m_secondLcdId);
		}
		// The id is stored before parking; parking clears m_secondLcd, which is then set to the
		// passed value, null in that branch.
		m_secondLcdId = newID;
		if(newValue!=null) {
			newValue.addRefSecondDevice(this);
			removeUnloadedSecondLcdRef(newID);
		} else {
			addUnloadedSecondLcdRef(newID);
		}
		m_secondLcd = newValue;
	}

	// Needs to be called while loading a Lcd object in order to avoid loss of references.
	void addUnloadedSecondLcdRef(final int refLcdID) {
		// Clears the cached object first, even when the id is 0 or nothing gets parked, so
		// getSecondLcdID falls back to the stored id.
		m_secondLcd = null;
		// Id 0 means no second LCD, so there is nothing to wait for.
		if(refLcdID==0) {
			return;
		}
		// Only primary objects are parked; other copies keep just the id and are never relinked on
		// load.
		if(!isPrimaryObject()) {
			return;
		}
		// One lock on Device.class guards the pending-reference maps of every DataAccess, so all
		// reads and writes of these maps in this class take it.
		synchronized (Device.class) {
			// The map is created on first use and set back to null once it empties, so a null map
			// means nothing is pending for any Lcd.
			if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs==null) {
				m_dataAccess.s_DeviceUnloadedSecondLcdRefs = new HashMap<Integer,Set<Device>>();
			}
			if(!m_dataAccess.s_DeviceUnloadedSecondLcdRefs.containsKey(refLcdID)) {
				m_dataAccess.s_DeviceUnloadedSecondLcdRefs.put(refLcdID,new LinkedHashSet<Device>());
			}
			// The LinkedHashSet holds a device once even if it is parked twice, and keeps
			// insertion order for the collection handed out on load.
			m_dataAccess.s_DeviceUnloadedSecondLcdRefs.get(refLcdID).add(this);
		}
	}

	// Drops this device from the pending references to the given Lcd id.
	private void removeUnloadedSecondLcdRef(final int refLcdID) {
		if(refLcdID==0) {
			return;
		}
		// This check runs without the lock, so it can be stale; the null test is repeated under
		// the lock below.
		if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs==null) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs!=null) {
				if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs.containsKey(refLcdID)) {
					m_dataAccess.s_DeviceUnloadedSecondLcdRefs.get(refLcdID).remove(this);
					// Empty per-id sets are removed and an empty map is nulled, keeping the rule
					// that null means nothing pending.
					if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs.get(refLcdID).isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSecondLcdRefs.remove(refLcdID);
					}
					if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs.isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSecondLcdRefs = null;
					}
				}
			}
		}
	}

	// Needs to be called while loading a Lcd object in order to apply all pending secondary objects to the object being loaded.
	static Collection<Device> getAndClearUnloadedSecondLcdRefs(Lcd loadedLcd) {
		// Takes the whole set of devices waiting for this Lcd out of the map, links each one to
		// it, and returns the set; the map no longer holds it. With nothing pending, a new empty
		// set is returned.
		final int loadedLcdID = loadedLcd.getID();
		final DataAccess dataAccess = loadedLcd.getDataAccess();
		synchronized (Device.class) {
			if (dataAccess.s_DeviceUnloadedSecondLcdRefs==null) {
				return new LinkedHashSet<Device>();
			}
			if(dataAccess.s_DeviceUnloadedSecondLcdRefs.containsKey(loadedLcdID)) {
				Set<Device> refDevices = dataAccess.s_DeviceUnloadedSecondLcdRefs.remove(loadedLcdID);
				if (dataAccess.s_DeviceUnloadedSecondLcdRefs.isEmpty()) {
					dataAccess.s_DeviceUnloadedSecondLcdRefs = null;
				}
				for (Device currDevice : refDevices) {
					// Sets the field directly, so no back-reference is added here and no modified
					// flag changes.
					currDevice.m_secondLcd = loadedLcd;
				}
				return refDevices;
			}
			return new LinkedHashSet<Device>();
		}
	}

	
	private int m_sendresetToPowerupInMilliseconds = 0;
	private boolean m_sendresetToPowerupInMillisecondsModified;
	
	/** <p>How much time shall be between a call to sendreset and power up completion?</p> */
	public int getSendresetToPowerupInMilliseconds() {
		return m_sendresetToPowerupInMilliseconds;
	}

	/** <p>How much time shall be between a call to sendreset and power up completion?</p> */
	public void setSendresetToPowerupInMilliseconds(int newValue) {
		// Any int is accepted, including negative values.
		m_sendresetToPowerupInMillisecondsModified = checkModified(m_sendresetToPowerupInMilliseconds,newValue,m_sendresetToPowerupInMillisecondsModified);
		m_sendresetToPowerupInMilliseconds = newValue;
	}

	private int m_simCardId = 0;
	private boolean m_simCardIdModified;
	private SimCard m_simCard = null;
	
	/** <p>Ref to the used sim card</p> */
	public int getSimCardID() {
		if(m_simCard!=null) {
			return m_simCard.getID();
		} else {
			return m_simCardId;
		}
	}

	/** <p>Ref to the used sim card</p> */
	public void setSimCardID(int newValue) {
		// A null result leaves the id stored and parks this device, so a later load of that
		// SimCard can link it.
		SimCard newObj = m_dataAccess.findObject(SimCard.class,newValue);
		if( newValue<=0 || m_simCardId>=0 || newObj!=m_simCard ) {
			m_simCardIdModified = checkModified(m_simCardId,newValue,m_simCardIdModified);
		}
		// Detaches this device from the previous SimCard before linking the new one.
		if( m_simCard != null && m_simCard!=newObj ) {
			m_simCard.removeRefDevice(this);
		}
		// When the id changes, the entry under the old id is dropped so a later load of the old
		// SimCard does not relink this device.
		if(newValue!=m_simCardId) {
			removeUnloadedSimCardRef(m_simCardId);
		}
		if(newObj!=null) {
			newObj.addRefDevice(this);
			removeUnloadedSimCardRef(newValue);
		} else {
			addUnloadedSimCardRef(newValue);
		}
		m_simCard = newObj;
		m_simCardId = newValue;
	}

	/** <p>Ref to the used sim card</p> */
	public SimCard getSimCard() {
		if(m_simCard!=null) {
			return m_simCard;
		} else {
			return null;
		}
	}

	/** <p>Ref to the used sim card</p> */
	public void setSimCard(SimCard newValue) {
		// A null SimCard is stored as id 0, which the pending-map helpers treat as no reference.
		int newID = 0;
		if(newValue!=null) {
			newID = newValue.getID();
		}
		if( newID<=0 || m_simCardId>=0 || newValue!=m_simCard ) {
			m_simCardIdModified = checkModified(m_simCardId,newID,m_simCardIdModified);
		}
		if( m_simCard != null && m_simCard!=newValue ) {
			m_simCard.removeRefDevice(this);
		}
		if(m_simCardId!=newID) {
			removeUnloadedSimCardRef(m_simCardId);
		}
		m_simCardId = newID;
		if(newValue!=null) {
			newValue.addRefDevice(this);
			removeUnloadedSimCardRef(newID);
		} else {
			addUnloadedSimCardRef(newID);
		}
		m_simCard = newValue;
	}

	// Needs to be called while loading a SimCard object in order to avoid loss of references.
	void addUnloadedSimCardRef(final int refSimCardID) {
		// Clears the cached object first, even when the id is 0 or nothing gets parked, so
		// getSimCardID falls back to the stored id.
		m_simCard = null;
		if(refSimCardID==0) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSimCardRefs==null) {
				m_dataAccess.s_DeviceUnloadedSimCardRefs = new HashMap<Integer,Set<Device>>();
			}
			if(!m_dataAccess.s_DeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
				m_dataAccess.s_DeviceUnloadedSimCardRefs.put(refSimCardID,new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedSimCardRefs.get(refSimCardID).add(this);
		}
	}

	// Drops this device from the pending references to the given SimCard id.
	private void removeUnloadedSimCardRef(final int refSimCardID) {
		if(refSimCardID==0) {
			return;
		}
		if(m_dataAccess.s_DeviceUnloadedSimCardRefs==null) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSimCardRefs!=null) {
				if(m_dataAccess.s_DeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
					m_dataAccess.s_DeviceUnloadedSimCardRefs.get(refSimCardID).remove(this);
					if(m_dataAccess.s_DeviceUnloadedSimCardRefs.get(refSimCardID).isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSimCardRefs.remove(refSimCardID);
					}
					if(m_dataAccess.s_DeviceUnloadedSimCardRefs.isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSimCardRefs = null;
					}
				}
			}
		}
	}

	// Needs to be called while loading a SimCard object in order to apply all pending secondary objects to the object being loaded.
	static Collection<Device> getAndClearUnloadedSimCardRefs(SimCard loadedSimCard) {
		// Takes the whole set of devices waiting for this SimCard out of the map, links each one,
		// and returns the set; with nothing pending, a new empty set is returned.
		final int loadedSimCardID = loadedSimCard.getID();
		final DataAccess dataAccess = loadedSimCard.getDataAccess();
		synchronized (Device.class) {
			if (dataAccess.s_DeviceUnloadedSimCardRefs==null) {
				return new LinkedHashSet<Device>();
			}
			if(dataAccess.s_DeviceUnloadedSimCardRefs.containsKey(loadedSimCardID)) {
				Set<Device> refDevices = dataAccess.s_DeviceUnloadedSimCardRefs.remove(loadedSimCardID);
				if (dataAccess.s_DeviceUnloadedSimCardRefs.isEmpty()) {
					dataAccess.s_DeviceUnloadedSimCardRefs = null;
				}
				for (Device currDevice : refDevices) {
					currDevice.m_simCard = loadedSimCard;
				}
				return refDevices;
			}
			return new LinkedHashSet<Device>();
		}
	}

	private int m_simJumper = 0;
	private boolean m_simJumperModified;
	
	/** <p>A note where to set the sim jumper to</p> */
	public int getSimJumper() {
		return m_simJumper;
	}

	/** <p>A note where to set the sim jumper to</p> */
	public void setSimJumper(int newValue) {
		m_simJumperModified = checkModified(m_simJumper,newValue,m_simJumperModified);
		m_simJumper = newValue;
	}

	private boolean m_supportsDownOrientation = false;
	private boolean m_supportsDownOrientationModified;
	
	public boolean getSupportsDownOrientation() {
		return m_supportsDownOrientation;
	}

	public void setSupportsDownOrientation(boolean newValue) {
		m_supportsDownOrientationModified = checkModified(m_supportsDownOrientation,newValue,m_supportsDownOrientationModified);
		m_supportsDownOrientation = newValue;
	}

	private int m_tunnelPlatformId = 0;
	private boolean m_tunnelPlatformIdModified;
	
	/** <p>ID of the tunnel platform</p> */
	public int getTunnelPlatformID() {
		return m_tunnelPlatformId;
	}

	/** <p>ID of the tunnel platform</p> */
	public void setTunnelPlatformID(int newValue) {
		m_tunnelPlatformIdModified = checkModified(m_tunnelPlatformId,newValue,m_tunnelPlatformIdModified);
		m_tunnelPlatformId = newValue;
	}

	private String m_ufontImageHeaderSid = null;
	private boolean m_ufontImageHeaderSidModified;
	private ImageHeader m_ufontImageHeader = null;
	
	/** <p>Reference to the ufont image header</p> */
	public String getUfontImageHeaderSID() {
		if(m_ufontImageHeader!=null) {
			return m_ufontImageHeader.getID();
		} else {
			return m_ufontImageHeaderSid;
		}
	}

	/** <p>Reference to the ufont image header</p> */
	public void setUfontImageHeaderSID(String newValue) {
		// Image headers are keyed by string id, so the pending map here is keyed by String.
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class,newValue);
		if( newValue==null || newValue.length()<=0 || ( m_ufontImageHeaderSid!=null && m_ufontImageHeaderSid.length()!=0 ) || newObj!=m_ufontImageHeader ) {
			m_ufontImageHeaderSidModified = checkModified(m_ufontImageHeaderSid,newValue,m_ufontImageHeaderSidModified);
		}
		// Detaches this device from the previous image header before linking the new one.
		if( m_ufontImageHeader != null && m_ufontImageHeader!=newObj ) {
			m_ufontImageHeader.removeRefUfontDevice(this);
		}
		if(newValue!=m_ufontImageHeaderSid) {
			removeUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
		}
		if(newObj!=null) {
			newObj.addRefUfontDevice(this);
			removeUnloadedUfontImageHeaderRef(newValue);
		} else {
			addUnloadedUfontImageHeaderRef(newValue);
		}
		m_ufontImageHeader = newObj;
		m_ufontImageHeaderSid = newValue;
	}

	/** <p>Reference to the ufont image header</p> */
	public ImageHeader getUfontImageHeader() {
		if(m_ufontImageHeader!=null) {
			return m_ufontImageHeader;
		} else {
			return null;
		}
	}

	/** <p>Reference to the ufont image header</p> */
	public void setUfontImageHeader(ImageHeader newValue) {
		// A null image header is stored as a null id, which the pending-map helpers skip.
		String newID = null;
		if(newValue!=null) {
			newID = newValue.getID();
		}
		if( newID==null || newID.length()<=0 || ( m_ufontImageHeaderSid!=null && m_ufontImageHeaderSid.length()!=0 ) || newValue!=m_ufontImageHeader ) {
			m_ufontImageHeaderSidModified = checkModified(m_ufontImageHeaderSid,newID,m_ufontImageHeaderSidModified);
		}
		if( m_ufontImageHeader != null && m_ufontImageHeader!=newValue ) {
			m_ufontImageHeader.removeRefUfontDevice(this);
		}
		if(m_ufontImageHeaderSid!=newID) {
			removeUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
		}
		m_ufontImageHeaderSid = newID;
		if(newValue!=null) {
			newValue.addRefUfontDevice(this);
			removeUnloadedUfontImageHeaderRef(newID);
		} else {
			addUnloadedUfontImageHeaderRef(newID);
		}
		m_ufontImageHeader = newValue;
	}

	// Needs to be called while loading a ImageHeader object in order to avoid loss of references.
	void addUnloadedUfontImageHeaderRef(final String refImageHeaderID) {
		m_ufontImageHeader = null;
		// For string ids only null means no reference; any other id, even an empty one, is parked.
		if(refImageHeaderID==null) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs==null) {
				m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs = new HashMap<String,Set<Device>>();
			}
			if(!m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.containsKey(refImageHeaderID)) {
				m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.put(refImageHeaderID,new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.get(refImageHeaderID).add(this);
		}
	}

	// Drops this device from the pending references to the given ImageHeader id.
	private void removeUnloadedUfontImageHeaderRef(final String refImageHeaderID) {
		if(refImageHeaderID==null) {
			return;
		}
		if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs==null) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs!=null) {
				if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.containsKey(refImageHeaderID)) {
					m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.get(refImageHeaderID).remove(this);
					if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.get(refImageHeaderID).isEmpty()) {
						m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.remove(refImageHeaderID);
					}
					if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.isEmpty()) {
						m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs = null;
					}
				}
			}
		}
	}

	// Needs to be called while loading a ImageHeader object in order to apply all pending secondary objects to the object being loaded.
	static Collection<Device> getAndClearUnloadedUfontImageHeaderRefs(ImageHeader loadedImageHeader) {
		// Takes the whole set of devices waiting for this image header out of the map, links each
		// one, and returns the set; with nothing pending, a new empty set is returned.
		final String loadedImageHeaderID = loadedImageHeader.getID();
		final DataAccess dataAccess = loadedImageHeader.getDataAccess();
		synchronized (Device.class) {
			if (dataAccess.s_DeviceUnloadedUfontImageHeaderRefs==null) {
				return new LinkedHashSet<Device>();
			}
			if(dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.containsKey(loadedImageHeaderID)) {
				Set<Device> refDevices = dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.remove(loadedImageHeaderID);
				if (dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.isEmpty()) {
					dataAccess.s_DeviceUnloadedUfontImageHeaderRefs = null;
				}
				for (Device currDevice : refDevices) {
					currDevice.m_ufontImageHeader = loadedImageHeader;
				}
				return refDevices;
			}
			return new LinkedHashSet<Device>();
		}
	}

	private String m_usbConnectionInfo = null;
	private boolean m_usbConnectionInfoModified;
	
	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public String getUsbConnectionInfo() {
		return m_usbConnectionInfo;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public void setUsbConnectionInfo(String newValue) {
		// Values longer than 256 characters keep only the first 256; a 300-character string loses
		// its last 44.
		if(newValue!=null && newValue.length()>256) {
			newValue= newValue.substring(0,256);
		}
		m_usbConnectionInfoModified = checkModified(m_usbConnectionInfo,newValue,m_usbConnectionInfoModified);
		m_usbConnectionInfo = newValue;
	}

	private int m_vibeActiveState = 0;
	private boolean m_vibeActiveStateModified;
	
	/** <p>State of the chip-to-chip signal, which activates the vibrator.</p> */
	public int getVibeActiveState() {
		return m_vibeActiveState;
	}

	/** <p>State of the chip-to-chip signal, which activates the vibrator.</p> */
	public void setVibeActiveState(int newValue) {
		m_vibeActiveStateModified = checkModified(m_vibeActiveState,newValue,m_vibeActiveStateModified);
		m_vibeActiveState = newValue;
	}

	private double m_vibrateDetectVoltage = 0;
	private boolean m_vibrateDetectVoltageModified;
	
	/** <p>Threshold voltage for detection of vibrate signal</p> */
	public double getVibrateDetectVoltage() {
		return m_vibrateDetectVoltage;
	}

	/** <p>Threshold voltage for detection of vibrate signal</p> */
	public void setVibrateDetectVoltage(double newValue) {
		m_vibrateDetectVoltageModified = checkModified(m_vibrateDetectVoltage,newValue,m_vibrateDetectVoltageModified);
		m_vibrateDetectVoltage = newValue;
	}

	private String m_vncPassword = null;
	private boolean m_vncPasswordModified;
	
	/** <p>Password for VNC connection to this device</p> */
	public String getVncPassword() {
		return m_vncPassword;
	}

	/** <p>Password for VNC connection to this device</p> */
	public void setVncPassword(String newValue) {
		// Values longer than 32 characters keep only the first 32 before the modified check.
		if(newValue!=null && newValue.length()>32) {
			newValue= newValue.substring(0,32);
		}
		m_vncPasswordModified = checkModified(m_vncPassword,newValue,m_vncPasswordModified);
		m_vncPassword = newValue;
	}

	private int m_vncPort = 0;
	private boolean m_vncPortModified;
	
	/** <p>Port number for VNC connection to this device</p> */
	public int getVncPort() {
		return m_vncPort;
	}

	/** <p>Port number for VNC connection to this device</p> */
	public void setVncPort(int newValue) {
		// Any int is accepted; no port range is enforced here.
		m_vncPortModified = checkModified(m_vncPort,newValue,m_vncPortModified);
		m_vncPort = newValue;
	}

	private String m_vncServer = null;
	private boolean m_vncServerModified;
	
	/** <p>Server name (or IP address) for VNC connection</p> */
	public String getVncServer() {
		return m_vncServer;
	}

	/** <p>Server name (or IP address) for VNC connection</p> */
	public void setVncServer(String newValue) {
		// Values longer than 64 characters keep only the first 64 before the modified check.
		if(newValue!=null && newValue.length()>64) {
			newValue= newValue.substring(0,64);
		}
		m_vncServerModified = checkModified(m_vncServer,newValue,m_vncServerModified);
		m_vncServer = newValue;
	}

	private double m_voltageLevel = 0;
	private boolean m_voltageLevelModified;
	
	/** <p>Voltage level</p> */
	public double getVoltageLevel() {
		return m_voltageLevel;
	}

	/** <p>Voltage level</p> */
	public void setVoltageLevel(double newValue) {
		m_voltageLevelModified = checkModified(m_voltageLevel,newValue,m_voltageLevelModified);
		m_voltageLevel = newValue;
	}

	private String m_vusbDeviceInstanceId = null;
	private boolean m_vusbDeviceInstanceIdModified;
	
	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public String getVusbDeviceInstanceID() {
		return m_vusbDeviceInstanceId;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public void setVusbDeviceInstanceID(String newValue) {
		// Values longer than 50 characters keep only the first 50 before the modified check.
		if(newValue!=null && newValue.length()>50) {
			newValue= newValue.substring(0,50);
		}
		m_vusbDeviceInstanceIdModified = checkModified(m_vusbDeviceInstanceId,newValue,m_vusbDeviceInstanceIdModified);
		m_vusbDeviceInstanceId = newValue;
	}

	private String m_vusbRoothubPort = null;
	private boolean m_vusbRoothubPortModified;
	
	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public String getVusbRoothubPort() {
		return m_vusbRoothubPort;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public void setVusbRoothubPort(String newValue) {
		// Values longer than 50 characters keep only the first 50 before the modified check.
		if(newValue!=null && newValue.length()>50) {
			newValue= newValue.substring(0,50);
		}
		m_vusbRoothubPortModified = checkModified(m_vusbRoothubPort,newValue,m_vusbRoothubPortModified);
		m_vusbRoothubPort = newValue;
	}

}
