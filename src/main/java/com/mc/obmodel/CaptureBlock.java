/*
 * Holds one block of binary data for a Capture: its bytes, its position in the block order and the
 * Capture it belongs to, with a modified flag per field so that toNetObject writes only changed
 * fields. The Capture link is kept as both an ID string and a resolved object. When the Capture
 * cannot be found, the block registers itself in a map on its DataAccess, keyed by capture ID.
 * Once that Capture is loaded, getAndClearUnloadedCaptureRefs hands the waiting blocks over and
 * links them to it. Until setID receives a positive ID, the object reports its temporary ID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CaptureBlock extends DataObject {

	public CaptureBlock(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public CaptureBlock(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public CaptureBlock ( CaptureBlock primaryObject ) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// The base class is marked at most once, and only for an existing primary object; new
		// objects and clones skip it.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);

			if( !isReceivedObject() ) {
			}
		}
	}


	protected String m_uiDisplay = null;

	private byte[] m_binaryData = null;
	private boolean m_binaryDataModified;
	private int m_blockOrder = 0;
	private boolean m_blockOrderModified;
	private String m_captureId = null;
	private boolean m_captureIdModified;
	private Capture m_capture = null;
	private int m_id = 0;
	private boolean m_idModified;

	@Override
	protected void markAllModifiedFlags() {
		m_binaryDataModified = true;
		m_blockOrderModified = true;
		m_captureIdModified = true;
		m_idModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_binaryDataModified = false;
		m_blockOrderModified = false;
		m_captureIdModified = false;
		m_idModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf( getID() );
	}

	@Override
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}

	public byte[] getBinaryData() {
		return m_binaryData;
	}
	public void setBinaryData(byte[] newValue) {
		m_binaryDataModified = checkModified( m_binaryData, newValue, m_binaryDataModified );
		m_binaryData = newValue;
	}

	public int getBlockOrder() {
		return m_blockOrder;
	}
	public void setBlockOrder(int newValue) {
		m_blockOrderModified = checkModified( m_blockOrder, newValue, m_blockOrderModified );
		m_blockOrder = newValue;
	}

	public String getCaptureID() {
		// A resolved Capture's own ID wins over the stored string, so the result reflects the
		// linked object even if m_captureId differs.
		if (m_capture!=null)
			return m_capture.getID();
		return m_captureId;
	}
	public void setCaptureID(String newValue) {
		Capture newObj = m_dataAccess.findObject( Capture.class, newValue );
		// The flag is left alone only when the new ID is non-empty, no ID was stored yet, and it
		// resolves to the Capture already linked. For example, with m_capture set to a Capture
		// whose ID is "7" and m_captureId null, setCaptureID("7") keeps the flag unchanged.
		if ( newValue==null || newValue.length()<=0 || m_captureId!=null && m_captureId.length()!=0 || newObj==null || newObj!=m_capture ) {
			m_captureIdModified = checkModified( m_captureId, newValue, m_captureIdModified );
		}
		// Detaches from the old Capture before linking the new one, so the old Capture no longer
		// lists this block.
		if (m_capture!=null && m_capture!=newObj) {
			m_capture.removeRefCaptureBlock(this);
		}
		// Drops the pending registration under the old ID before m_captureId is overwritten at the
		// end of the method.
		if (newValue!=m_captureId) {
			removeUnloadedCaptureRef(m_captureId);
		}
		// A found Capture takes the back reference and any pending entry is cleared; otherwise the
		// block waits in the unloaded map under the new ID.
		if (newObj!=null) {
			newObj.addRefCaptureBlock(this);
			removeUnloadedCaptureRef(newValue);
		}
		else {
			addUnloadedCaptureRef( newValue );
		}
		m_capture = newObj;
		m_captureId = newValue;
	}

	public Capture getCapture() {
		if (m_capture!=null)
			return m_capture;
		return null;
	}
	public void setCapture(Capture newValue) {
		String newID;
		if (newValue!=null) {
			newID = newValue.getID();
		}
		else {
			newID = null;
		}
		// Same flag rule as setCaptureID, but judged against the object passed in instead of a
		// lookup.
		if ( newID==null || newID.length()<=0 || m_captureId!=null && m_captureId.length()!=0 || newValue!=m_capture ) {
			m_captureIdModified = checkModified( m_captureId, newID, m_captureIdModified );
		}
		if (m_capture!=null && m_capture!=newValue) {
			m_capture.removeRefCaptureBlock(this);
		}
		// Must run before m_captureId is reassigned, or the old ID's registration would be lost.
		if (m_captureId!=newID) {
			removeUnloadedCaptureRef(m_captureId);
		}
		m_captureId = newID;
		if (newValue!=null) {
			newValue.addRefCaptureBlock(this);
			removeUnloadedCaptureRef(newID);
		}
		else {
			addUnloadedCaptureRef(newID);
		}
		m_capture = newValue;
	}

	/*
	 * Used to keep track of object being referenced by child collections or objects 
	 */
	void addUnloadedCaptureRef(String refCaptureID) {
		// Cleared before the early returns, so a block waiting on an unloaded Capture never keeps
		// a stale object, even for a null ID or a non-primary object.
		m_capture = null;
		if (refCaptureID==null) return;
		// only persist reference changes for primary objects
		if (!isPrimaryObject())
			return;
		// The class-wide lock guards the map on every DataAccess at once; the map and each ID's
		// set are created on first use.
		synchronized(CaptureBlock.class) {
			if( m_dataAccess.s_CaptureBlockUnloadedCaptureRefs == null )
				m_dataAccess.s_CaptureBlockUnloadedCaptureRefs = new HashMap<>();
			if( !m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.containsKey(refCaptureID) )
				m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.put(refCaptureID, new LinkedHashSet<CaptureBlock>());
			m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.get(refCaptureID).add(this);
		}
	}

	/*
	 * Used to keep track of object being referenced by child collections or objects 
	 */
	private void removeUnloadedCaptureRef(String refCaptureID) {
		if (refCaptureID==null) return;
		// This unlocked check is only a shortcut; the same test is repeated under the lock because
		// another thread may null the map in between.
		if( m_dataAccess.s_CaptureBlockUnloadedCaptureRefs == null ) return;
		synchronized(CaptureBlock.class) {
			if( m_dataAccess.s_CaptureBlockUnloadedCaptureRefs != null && m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.containsKey(refCaptureID) ) {
				m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.get(refCaptureID).remove(this);
				if (m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.get(refCaptureID).isEmpty())
					m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.remove(refCaptureID);
				// An empty map is reset to null, so null means nothing is pending and
				// addUnloadedCaptureRef recreates it lazily.
				if (m_dataAccess.s_CaptureBlockUnloadedCaptureRefs.isEmpty())
					m_dataAccess.s_CaptureBlockUnloadedCaptureRefs = null;
			}
		}
	}

	/*
	 * Used to keep track of object being referenced by child collections or objects 
	 */
	static Collection<CaptureBlock> getAndClearUnloadedCaptureRefs(Capture loadedCapture) {
		// The caller gets a fresh empty set when nothing is pending. Otherwise each waiting block
		// has m_capture set directly, without addRefCaptureBlock or any modified flag, and the
		// caller receives the removed set.
		String loadedCaptureID = loadedCapture.getID();
		DataAccess dataAccess = loadedCapture.getDataAccess();
		synchronized(CaptureBlock.class) {
			if( dataAccess.s_CaptureBlockUnloadedCaptureRefs == null || !dataAccess.s_CaptureBlockUnloadedCaptureRefs.containsKey(loadedCaptureID) )
				return new LinkedHashSet<>();
			Set<CaptureBlock> refCaptureBlocks = dataAccess.s_CaptureBlockUnloadedCaptureRefs.remove(loadedCaptureID);
			if (dataAccess.s_CaptureBlockUnloadedCaptureRefs.isEmpty())
				dataAccess.s_CaptureBlockUnloadedCaptureRefs = null;
			for (CaptureBlock currCaptureBlock : refCaptureBlocks) {
				currCaptureBlock.m_capture = loadedCapture;
			}
			return refCaptureBlocks;
		}
	}

	@Override
	public int getObjectID() {
		return getID();
	}
	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * A zero m_id means no real ID yet, so the temporary ID stands in.
	 */
	public int getID() {
		// set temp ID until a good ID has been set
		if ( m_id == 0 )
			return getObjectTempID();
		else
			return m_id;
	}

	public void setID(int newValue) {
		// Untracks under the current identity whenever the ID is unset or changing; trackObject
		// re-registers after the assignment.
		if ( m_id <= 0 || m_id != newValue ) {
			unTrackObject();
		}
		if ( newValue<=0 || m_objectTempID>=0 || m_id>0 ) {
			m_idModified = checkModified( m_id, newValue, m_idModified );
		}
		m_id = newValue;
		// A positive ID counts the latch down, releasing anything waiting for a real ID.
		if ( m_id > 0 )
			m_objectIDLatch.countDown();
		trackObject();
	}


	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		if( m_uiDisplay != null )
			return m_uiDisplay;
		else
			return "<unnamed>";
	}

	@Override
	public void trackReferences() {
		// only persist reference changes for primary objects
		if (!isPrimaryObject())
			return;
		// The Capture is resolved lazily from the stored ID; if it is still missing, the block
		// waits in the unloaded map.
		if (m_capture==null) {
			m_capture = m_dataAccess.findObject( Capture.class, m_captureId );
		}
		if (m_capture!=null)
			m_capture.addRefCaptureBlock(this);
		else
			addUnloadedCaptureRef( m_captureId );
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		// only persist reference changes for primary objects
		if (!isPrimaryObject())
			return;
		if (m_capture!=null) {
			m_capture.removeRefCaptureBlock(this);
			m_capture = null;
		}
		// Runs whether or not a Capture was linked, clearing any pending registration for the
		// stored ID.
		removeUnloadedCaptureRef( m_captureId );
	}

	@Override
	protected void deleteCascade() {
	}

	@Override
	public boolean equals( int uniqueID ) {
		if ( matchObjectID(uniqueID) )
			return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if ( !(thatObject instanceof CaptureBlock) ) {
			return false;
		}
		CaptureBlock aObject = (CaptureBlock)thatObject;
		// A match on either the real ID or the temporary ID counts as equal, so an object still
		// matches after its temporary ID is replaced.
		if ( matchObjectID( aObject.getID() ) || matchObjectID( aObject.getObjectTempID() ) )
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Stays consistent with equals, whose matching ID can change during the object's life;
		// every CaptureBlock lands in the same hash bucket.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Only an object of exactly this class with the same temporary ID takes the new ID.
		if ( m_objectTempID == objectTempID && objectType.equals( this.getClass() ) ) {
			setID( Integer.valueOf(objectNewID) );
			updatedObjectID = true;
		}
		// The field is read once into a local, so both calls use the same clone.
		final DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone!=null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The updated clone's references are untracked, so the snapshot is not left registered
			// against a Capture.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		CaptureBlock cloneObj = new CaptureBlock((CaptureBlock)m_primaryObject);
		cloneObj.fromCaptureBlock( this, true );
		return cloneObj;
	}

	@Override
	public void fromDataObject( DataObject importObj ) {
		fromCaptureBlock((CaptureBlock)importObj, true);
	}

	public void fromCaptureBlock( CaptureBlock importObj, boolean copyIDs ) {
		// Setters run first so links and registrations update, then the source's flags overwrite
		// the ones the setters computed.
		setBinaryData( importObj.getBinaryData() );
		m_binaryDataModified = importObj.m_binaryDataModified;
		setBlockOrder( importObj.getBlockOrder() );
		m_blockOrderModified = importObj.m_blockOrderModified;
		setCaptureID( importObj.getCaptureID() );
		m_captureIdModified = importObj.m_captureIdModified;
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive ID is copied, so a source with only a temporary ID leaves m_id
			// unchanged.
			if ( importObj.getID() > 0 )
				setID( importObj.getID() );
			m_idModified = importObj.m_idModified;
		}

		// Copying from anything other than the primary object marks every field modified, so all
		// of them are sent.
		if( importObj != m_primaryObject )
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject( NetObject importObj ) {
		// Marked new only during the first import, so setters behave as for a new object and
		// markModified skips it.
		if( !m_hasBeenReceived )
			m_newObject = true;
		if ( importObj.getInt("ID") > 0 )
			setID( importObj.getInt("ID") );
		if( importObj.contains("BinaryData") )
			setBinaryData( importObj.getBytes("BinaryData") );
		if( importObj.contains("BlockOrder") )
			setBlockOrder( importObj.getInt("BlockOrder") );
		if( importObj.contains("CaptureID") )
			setCaptureID( importObj.getString("CaptureID") );
		// Called after CaptureID is applied, so registration uses the received ID.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject( NetObject exportObj ) {
		if( m_binaryDataModified )
			exportObj.putBytes("BinaryData",m_binaryData);
		if( m_blockOrderModified )
			exportObj.putInt("BlockOrder",m_blockOrder);
		if( m_captureIdModified )
			exportObj.putString("CaptureID",m_captureId);
		// The temporary ID is sent together with the ID whenever the ID changed.
		if ( m_idModified ) {
			exportObj.putInt("TempID",m_objectTempID);
			exportObj.putInt("ID",m_id);
		}
	}
}
