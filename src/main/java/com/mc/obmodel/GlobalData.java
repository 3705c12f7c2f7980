package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

/**
 * <p>GlobalData data collection
 * Creates and lists the global child object types</p>
 *
 */
public class GlobalData extends DataCollection {

	/** UI display */
	protected String m_uiDisplay = null;
	/** object ID */
	private int m_id = 0;
	private boolean m_idModified;
	
	/**
	 * Sets every per-field modified flag; the ID flag is the only field flag this class holds.
	 */
	protected void markAllModifiedFlags() {
	 m_idModified = true;
	}
	protected void clearModifiedFlags() {
	 m_idModified = false;
	}
	/**
	 * The string form of getID(), so it is the temporary ID while no permanent ID is set.
	 */
	public String getIDString() {
	  return String.valueOf(getID());
	}
	/**
	 * Integer.valueOf throws NumberFormatException on null or non-numeric text, before setID runs.
	 */
	public void setIDString(String newID) {
	  setID(Integer.valueOf(newID));
	}
	public int getObjectID() {
 	  return getID();
	}
	public void setObjectID(int id) {
 	  setID(id);
	}
	/**
	 * Constructor for incoming changes to object
	 * @param dataAccess access context
	 * @param newClientObject true if object is created on the client
	 */
	public GlobalData(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Constructor
	 * @param dataAccess access context
	 * @param parentCollection parent collection
	 * @param newClientObject true if object is created on the client
	 */
	public GlobalData(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Constructor for create primary cache shadow object
	 * @param primaryObject primary cache object
	 */
	public GlobalData(GlobalData primaryObject) {
		super(primaryObject);
	}
	/**
	 * Mark entire object as modified to synchronize entire object
	 */
	protected void markModified(DataTransaction joinTransaction) {
		// do not process if already marked as modified
		if (!isModifiedObject()) {
			// do not mark as modified if object is marked as new
			if (!isNewObject() && isPrimaryObject()) {
				// mark as modified and start transaction
				super.markModified(joinTransaction);
				if (!isReceivedObject()) {
				}
			}
			
		}
	}
	/**
	 * An ID of 0 means no permanent ID yet, and the temporary ID is returned instead.
	 */
	public int getID() {
		  if (m_id == 0)
		    return getObjectTempID();
	    return m_id;
	}
	public void setID(int newValue) {
	  // Untrack before changing m_id so the object is removed under the key it was tracked with;
	  // trackObject re-adds it under the new ID.
	  if (m_id <= 0 || m_id != newValue)
	    unTrackObject();
	  // assigning a permanent ID to an object with a temporary ID is not a modification
	  if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
	    m_idModified = checkModified(m_id, newValue, m_idModified);
	  m_id = newValue;
	  // The latch is released only by a positive ID, never by 0 or a negative value.
	  if (m_id > 0) {
	    m_objectIDLatch.countDown();
	  }
	  trackObject();
	}
	
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	public String toString() {
		// Returns the display text if one was set, otherwise the fixed text "<unnamed>".
		if (m_uiDisplay != null)
			return m_uiDisplay;
		return "" + "<unnamed>";
	}
	/**
	 * Find all references to this primary object and add to tracking list
	 * so that it will be unloaded along with the referenced object if necessary.
	 * This method should not be called on the shadow object.
	 */
	public void trackReferences() {
	  // do not track references for shadow object
	  if (!isPrimaryObject()) {
	    return;
	  }
	}
	/**
	 * Untrack all references to this primary object and remove
	 * from tracking list so that it will not be unloaded along with the primary object.
	 * This method should not be called on the shadow object.
	 * @param unloadingObject true if unloading object from memory
	 */
	public void untrackReferences(boolean unloadingObject) {
  	  // do not untrack references for shadow object
	  if (!isPrimaryObject()) {
	    return;
	  }
	}
    /**
     * Perform cascade deletes cache linked objects when this object is deleted
     */
    protected void deleteCascade() {
  	}
	/**
	 * Compares this object to another object based on object key or ID
	 * @param uniqueID ID to compare
	 * @return true if equal
	 */
	public boolean equals(int uniqueID) { 
	    // This overload takes an int and does not override equals(Object), so collections never
	    // call it.
	    if (matchObjectID(uniqueID)) 
	        return true;
	    return false;
	}
	/**
	 * Compares this object to another object based on object key or ID
	 * @param thatObject the second entity
	 * @return true if equal
	 */
	public boolean equals(Object thatObject) { 
		if (this == thatObject) 
			return true;
		if (!(thatObject instanceof GlobalData))
			return false;
		// Equal when matchObjectID accepts either the other object's ID or its temporary ID.
		// getID() falls back to the temporary ID while the ID is 0, so both checks can test the
		// same value.
		GlobalData aObject = (GlobalData) thatObject;
		// compare IDs
	    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
	    	return false;
	    }
		return true;
	}
	/**
	 * Return hash code
	 * @return hash code
	 */	
	public int hashCode() {
		// A constant keeps hashCode consistent with equals, which matches on IDs that change when
		// a permanent ID replaces a temporary one. The cost is that every instance falls into the
		// same hash bucket.
		return 0;
	}
	/**
	 * Replace the temporary ID of a matching object with its new ID
	 * @param objectType object type
	 * @param objectTempID object temporary ID
	 * @param objectNewID object new ID
	 * @return true if object updated
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
	  boolean updatedObjectID = false;
	  // The type must equal this exact class; a subclass type does not match.
	  if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
	    // Integer.valueOf throws NumberFormatException if objectNewID is null or not numeric.
	    setID(Integer.valueOf(objectNewID));
	    updatedObjectID = true;
	  }
	  // The before-changed clone is read into a local once. It is updated whether or not this
	  // object matched, and then its references are untracked without unloading.
	  DataObject beforeChangedClone = m_beforeChangedClone;
	  if (beforeChangedClone != null) {
	    beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
	    beforeChangedClone.untrackReferences(false);
	  }
	  return updatedObjectID;
	}
	/**
	 * Return a newly cloned instance of the entity data object
	 * Note that this does not clone any attached child objects
	 * @return clone
	 */
	public DataObject cloneDataObject() { 
	    // The clone is built on this object's primary object, so it acts as a shadow of the same
	    // primary. Only the ID state is copied into it.
	    GlobalData cloneObj = new GlobalData((GlobalData)m_primaryObject);
	    cloneObj.fromGlobalData(this, true);
		return cloneObj;
	} 
	/**
	 * Populate from another data object
	 * @param importObj object to import
	 */
	public void fromDataObject(DataObject importObj) { 
	    // A ClassCastException is thrown if importObj is not a GlobalData.
	    fromGlobalData((GlobalData)importObj, true); 
	} 
	/**
	 * Populate from another data object
	 * @param importObj entity object to copy to clone
	 * @param copyIDs copy entity and object IDs
	 */
	public void fromGlobalData(GlobalData importObj, boolean copyIDs) {
		// The temporary ID is copied first, so setID below sees the source's temporary ID.
		if (copyIDs) {
	        m_objectTempID = importObj.m_objectTempID;
		    // A source ID of 0 or below is not copied, so the existing permanent ID is kept.
		    if (importObj.getID() > 0) {
		      setID(importObj.getID());
		    }
		    // The source's flag is copied after setID, replacing whatever setID computed.
		    m_idModified = importObj.m_idModified;
		}
		// importing from an object other than the primary object
		if (importObj != m_primaryObject) {
			// mark all fields as modified
			markAllModifiedFlags();
		}
	}
	/**
	 * Populate from a NetObject
	 * @param importObj data object
	 */
	public void fromNetObject(NetObject importObj) { 
	    // if modified flag not set, this is new object
		if (!m_hasBeenReceived)
			m_newObject = true;
		// assign IDs
		if (importObj.getInt("ID") > 0) {
  		    // Only a positive ID is applied. While the object is first being received, m_newObject
  		    // is true, and it is reset after references are tracked.
  		    setID(importObj.getInt("ID"));
		}
		// find other references
		trackReferences();
		// mark as received
		m_newObject = false;
        // Later calls skip the new-object marking above, because this flag stays set.
        m_hasBeenReceived = true;
	}	
	/**
	 * Write modified ID values to a NetObject
	 * @param exportObj data object
	 */
	public void toNetObject(NetObject exportObj) { 
		// Both IDs are written together, and only when the ID changed. An unmodified object writes
		// nothing.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	} 
	/**
	 * Instantiate a child object of the given type
	 * @param objectType child object type
	 * @return instantiated object, or null if the type is not a child type
	 */
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Each child type is matched by exact class equality, which is what makes the unchecked
		// cast hold. Children built here pass false for newClientObject, unlike the newX methods,
		// which pass true.
		if (WidgetClass.class.equals(objectType)) {
			WidgetClass newObject = new WidgetClass(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (GraphTagType.class.equals(objectType)) {
			GraphTagType newObject = new GraphTagType(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (VideoResult.class.equals(objectType)) {
			VideoResult newCollection = new VideoResult(m_dataAccess, this, false);
			return (T) newCollection;
		}
		if (KpiAnalysisPlugin.class.equals(objectType)) {
			KpiAnalysisPlugin newCollection = new KpiAnalysisPlugin(m_dataAccess, this, false);
			return (T) newCollection;
		}
		if (KpiTheme.class.equals(objectType)) {
			KpiTheme newCollection = new KpiTheme(m_dataAccess, this, false);
			return (T) newCollection;
		}
		if (Carrier.class.equals(objectType)) {
			Carrier newObject = new Carrier(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (DeviceView.class.equals(objectType)) {
			DeviceView newObject = new DeviceView(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (Feature.class.equals(objectType)) {
			Feature newObject = new Feature(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (KeyClass.class.equals(objectType)) {
			KeyClass newObject = new KeyClass(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (KeyVirtual.class.equals(objectType)) {
			KeyVirtual newObject = new KeyVirtual(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (KeyMode.class.equals(objectType)) {
			KeyMode newObject = new KeyMode(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (LcdClass.class.equals(objectType)) {
			LcdClass newObject = new LcdClass(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (LcdCommand.class.equals(objectType)) {
			LcdCommand newObject = new LcdCommand(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (ScriptCommand.class.equals(objectType)) {
			ScriptCommand newObject = new ScriptCommand(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (ScriptReturnCode.class.equals(objectType)) {
			ScriptReturnCode newObject = new ScriptReturnCode(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (SecurityRole.class.equals(objectType)) {
			SecurityRole newObject = new SecurityRole(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (TimeZone.class.equals(objectType)) {
			TimeZone newObject = new TimeZone(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (WireVirtual.class.equals(objectType)) {
			WireVirtual newObject = new WireVirtual(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (SimSwitch.class.equals(objectType)) {
			SimSwitch newObject = new SimSwitch(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (SimCard.class.equals(objectType)) {
			SimCard newObject = new SimCard(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (ResourceType.class.equals(objectType)) {
			ResourceType newObject = new ResourceType(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (DeviceFamily.class.equals(objectType)) {
			DeviceFamily newObject = new DeviceFamily(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (ErrorType.class.equals(objectType)) {
			ErrorType newObject = new ErrorType(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (Severity.class.equals(objectType)) {
			Severity newObject = new Severity(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (DeviceAttribute.class.equals(objectType)) {
			DeviceAttribute newCollection = new DeviceAttribute(m_dataAccess, this, false);
			return (T) newCollection;
		}
		if (PeripheralHandlerFunction.class.equals(objectType)) {
			PeripheralHandlerFunction newObject = new PeripheralHandlerFunction(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (PeripheralHandlerFunctionType.class.equals(objectType)) {
			PeripheralHandlerFunctionType newObject = new PeripheralHandlerFunctionType(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (PeripheralHandlerFunctionSubtype.class.equals(objectType)) {
			PeripheralHandlerFunctionSubtype newObject = new PeripheralHandlerFunctionSubtype(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (DeviceFeature.class.equals(objectType)) {
			DeviceFeature newCollection = new DeviceFeature(m_dataAccess, this, false);
			return (T) newCollection;
		}
		// Returns null for any type that is not listed above, including subclasses of listed
		// types.
		return null;
	}
/**
 * Iterate through all objects
 * @return all objects
 */
public WidgetClass[] allWidgetClass() {
  // getTrackingObjects may return null. Every allX method then returns an empty array, never null.
  DataObject[] objects = getTrackingObjects(WidgetClass.class);
  if (objects != null) {
    // Elements are copied one by one because a DataObject[] cannot be cast to a subtype array. A
    // tracked object of another type would throw ClassCastException here.
    WidgetClass[] managedObjects = new WidgetClass[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (WidgetClass)objects[iObj];
    }
    return managedObjects;
  }
  return new WidgetClass[0];
}
/**
 * Construct new child object
 * @return new object
 */
public WidgetClass newWidgetClass() {
	// Passing true marks the child as created on this client. Every newX method follows this rule.
	WidgetClass newObject = new WidgetClass(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public GraphTagType[] allGraphTagType() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(GraphTagType.class);
  if (objects != null) {
    GraphTagType[] managedObjects = new GraphTagType[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (GraphTagType)objects[iObj];
    }
    return managedObjects;
  }
  return new GraphTagType[0];
}
/**
 * Construct new child object
 * @return new object
 */
public GraphTagType newGraphTagType() {
	GraphTagType newObject = new GraphTagType(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public VideoResult[] allVideoResult() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(VideoResult.class);
  if (objects != null) {
    VideoResult[] managedObjects = new VideoResult[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (VideoResult)objects[iObj];
    }
    return managedObjects;
  }
  return new VideoResult[0];
}
/**
 * Construct new child object
 * @return new object
 */
public VideoResult newVideoResult() {
	VideoResult newObject = new VideoResult(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public KpiAnalysisPlugin[] allKpiAnalysisPlugin() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(KpiAnalysisPlugin.class);
  if (objects != null) {
    KpiAnalysisPlugin[] managedObjects = new KpiAnalysisPlugin[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (KpiAnalysisPlugin)objects[iObj];
    }
    return managedObjects;
  }
  return new KpiAnalysisPlugin[0];
}
/**
 * Construct new child object
 * @return new object
 */
public KpiAnalysisPlugin newKpiAnalysisPlugin() {
	KpiAnalysisPlugin newObject = new KpiAnalysisPlugin(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public KpiTheme[] allKpiTheme() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(KpiTheme.class);
  if (objects != null) {
    KpiTheme[] managedObjects = new KpiTheme[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (KpiTheme)objects[iObj];
    }
    return managedObjects;
  }
  return new KpiTheme[0];
}
/**
 * Construct new child object
 * @return new object
 */
public KpiTheme newKpiTheme() {
	KpiTheme newObject = new KpiTheme(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public Carrier[] allCarrier() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(Carrier.class);
  if (objects != null) {
    Carrier[] managedObjects = new Carrier[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (Carrier)objects[iObj];
    }
    return managedObjects;
  }
  return new Carrier[0];
}
/**
 * Construct new child object
 * @return new object
 */
public Carrier newCarrier() {
	Carrier newObject = new Carrier(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public DeviceView[] allDeviceView() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(DeviceView.class);
  if (objects != null) {
    DeviceView[] managedObjects = new DeviceView[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (DeviceView)objects[iObj];
    }
    return managedObjects;
  }
  return new DeviceView[0];
}
/**
 * Construct new child object
 * @return new object
 */
public DeviceView newDeviceView() {
	DeviceView newObject = new DeviceView(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public Feature[] allFeature() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(Feature.class);
  if (objects != null) {
    Feature[] managedObjects = new Feature[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (Feature)objects[iObj];
    }
    return managedObjects;
  }
  return new Feature[0];
}
/**
 * Construct new child object
 * @return new object
 */
public Feature newFeature() {
	Feature newObject = new Feature(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public KeyClass[] allKeyClass() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(KeyClass.class);
  if (objects != null) {
    KeyClass[] managedObjects = new KeyClass[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (KeyClass)objects[iObj];
    }
    return managedObjects;
  }
  return new KeyClass[0];
}
/**
 * Construct new child object
 * @return new object
 */
public KeyClass newKeyClass() {
	KeyClass newObject = new KeyClass(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public KeyVirtual[] allKeyVirtual() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(KeyVirtual.class);
  if (objects != null) {
    KeyVirtual[] managedObjects = new KeyVirtual[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (KeyVirtual)objects[iObj];
    }
    return managedObjects;
  }
  return new KeyVirtual[0];
}
/**
 * Construct new child object
 * @return new object
 */
public KeyVirtual newKeyVirtual() {
	KeyVirtual newObject = new KeyVirtual(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public KeyMode[] allKeyMode() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(KeyMode.class);
  if (objects != null) {
    KeyMode[] managedObjects = new KeyMode[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (KeyMode)objects[iObj];
    }
    return managedObjects;
  }
  return new KeyMode[0];
}
/**
 * Construct new child object
 * @return new object
 */
public KeyMode newKeyMode() {
	KeyMode newObject = new KeyMode(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public LcdClass[] allLcdClass() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(LcdClass.class);
  if (objects != null) {
    LcdClass[] managedObjects = new LcdClass[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (LcdClass)objects[iObj];
    }
    return managedObjects;
  }
  return new LcdClass[0];
}
/**
 * Construct new child object
 * @return new object
 */
public LcdClass newLcdClass() {
	LcdClass newObject = new LcdClass(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public LcdCommand[] allLcdCommand() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(LcdCommand.class);
  if (objects != null) {
    LcdCommand[] managedObjects = new LcdCommand[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (LcdCommand)objects[iObj];
    }
    return managedObjects;
  }
  return new LcdCommand[0];
}
/**
 * Construct new child object
 * @return new object
 */
public LcdCommand newLcdCommand() {
	LcdCommand newObject = new LcdCommand(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public ScriptCommand[] allScriptCommand() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(ScriptCommand.class);
  if (objects != null) {
    ScriptCommand[] managedObjects = new ScriptCommand[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (ScriptCommand)objects[iObj];
    }
    return managedObjects;
  }
  return new ScriptCommand[0];
}
/**
 * Construct new child object
 * @return new object
 */
public ScriptCommand newScriptCommand() {
	ScriptCommand newObject = new ScriptCommand(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public ScriptReturnCode[] allScriptReturnCode() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(ScriptReturnCode.class);
  if (objects != null) {
    ScriptReturnCode[] managedObjects = new ScriptReturnCode[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (ScriptReturnCode)objects[iObj];
    }
    return managedObjects;
  }
  return new ScriptReturnCode[0];
}
/**
 * Construct new child object
 * @return new object
 */
public ScriptReturnCode newScriptReturnCode() {
	ScriptReturnCode newObject = new ScriptReturnCode(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public SecurityRole[] allSecurityRole() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(SecurityRole.class);
  if (objects != null) {
    SecurityRole[] managedObjects = new SecurityRole[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (SecurityRole)objects[iObj];
    }
    return managedObjects;
  }
  return new SecurityRole[0];
}
/**
 * Construct new child object
 * @return new object
 */
public SecurityRole newSecurityRole() {
	SecurityRole newObject = new SecurityRole(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public TimeZone[] allTimeZone() {
  // This TimeZone is the class in this package, not java.util.TimeZone, which is not imported. A
  // null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(TimeZone.class);
  if (objects != null) {
    TimeZone[] managedObjects = new TimeZone[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (TimeZone)objects[iObj];
    }
    return managedObjects;
  }
  return new TimeZone[0];
}
/**
 * Construct new child object
 * @return new object
 */
public TimeZone newTimeZone() {
	TimeZone newObject = new TimeZone(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public WireVirtual[] allWireVirtual() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(WireVirtual.class);
  if (objects != null) {
    WireVirtual[] managedObjects = new WireVirtual[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (WireVirtual)objects[iObj];
    }
    return managedObjects;
  }
  return new WireVirtual[0];
}
/**
 * Construct new child object
 * @return new object
 */
public WireVirtual newWireVirtual() {
	WireVirtual newObject = new WireVirtual(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public SimSwitch[] allSimSwitch() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(SimSwitch.class);
  if (objects != null) {
    SimSwitch[] managedObjects = new SimSwitch[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (SimSwitch)objects[iObj];
    }
    return managedObjects;
  }
  return new SimSwitch[0];
}
/**
 * Construct new child object
 * @return new object
 */
public SimSwitch newSimSwitch() {
	SimSwitch newObject = new SimSwitch(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public SimCard[] allSimCard() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(SimCard.class);
  if (objects != null) {
    SimCard[] managedObjects = new SimCard[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (SimCard)objects[iObj];
    }
    return managedObjects;
  }
  return new SimCard[0];
}
/**
 * Construct new child object
 * @return new object
 */
public SimCard newSimCard() {
	SimCard newObject = new SimCard(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public ResourceType[] allResourceType() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(ResourceType.class);
  if (objects != null) {
    ResourceType[] managedObjects = new ResourceType[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (ResourceType)objects[iObj];
    }
    return managedObjects;
  }
  return new ResourceType[0];
}
/**
 * Construct new child object
 * @return new object
 */
public ResourceType newResourceType() {
	ResourceType newObject = new ResourceType(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public DeviceFamily[] allDeviceFamily() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(DeviceFamily.class);
  if (objects != null) {
    DeviceFamily[] managedObjects = new DeviceFamily[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (DeviceFamily)objects[iObj];
    }
    return managedObjects;
  }
  return new DeviceFamily[0];
}
/**
 * Construct new child object
 * @return new object
 */
public DeviceFamily newDeviceFamily() {
	DeviceFamily newObject = new DeviceFamily(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public ErrorType[] allErrorType() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(ErrorType.class);
  if (objects != null) {
    ErrorType[] managedObjects = new ErrorType[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (ErrorType)objects[iObj];
    }
    return managedObjects;
  }
  return new ErrorType[0];
}
/**
 * Construct new child object
 * @return new object
 */
public ErrorType newErrorType() {
	ErrorType newObject = new ErrorType(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public Severity[] allSeverity() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(Severity.class);
  if (objects != null) {
    Severity[] managedObjects = new Severity[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (Severity)objects[iObj];
    }
    return managedObjects;
  }
  return new Severity[0];
}
/**
 * Construct new child object
 * @return new object
 */
public Severity newSeverity() {
	Severity newObject = new Severity(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public DeviceAttribute[] allDeviceAttribute() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(DeviceAttribute.class);
  if (objects != null) {
    DeviceAttribute[] managedObjects = new DeviceAttribute[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (DeviceAttribute)objects[iObj];
    }
    return managedObjects;
  }
  return new DeviceAttribute[0];
}
/**
 * Construct new child object
 * @return new object
 */
public DeviceAttribute newDeviceAttribute() {
	DeviceAttribute newObject = new DeviceAttribute(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public PeripheralHandlerFunction[] allPeripheralHandlerFunction() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(PeripheralHandlerFunction.class);
  if (objects != null) {
    PeripheralHandlerFunction[] managedObjects = new PeripheralHandlerFunction[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (PeripheralHandlerFunction)objects[iObj];
    }
    return managedObjects;
  }
  return new PeripheralHandlerFunction[0];
}
/**
 * Construct new child object
 * @return new object
 */
public PeripheralHandlerFunction newPeripheralHandlerFunction() {
	PeripheralHandlerFunction newObject = new PeripheralHandlerFunction(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public PeripheralHandlerFunctionType[] allPeripheralHandlerFunctionType() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(PeripheralHandlerFunctionType.class);
  if (objects != null) {
    PeripheralHandlerFunctionType[] managedObjects = new PeripheralHandlerFunctionType[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (PeripheralHandlerFunctionType)objects[iObj];
    }
    return managedObjects;
  }
  return new PeripheralHandlerFunctionType[0];
}
/**
 * Construct new child object
 * @return new object
 */
public PeripheralHandlerFunctionType newPeripheralHandlerFunctionType() {
	PeripheralHandlerFunctionType newObject = new PeripheralHandlerFunctionType(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public PeripheralHandlerFunctionSubtype[] allPeripheralHandlerFunctionSubtype() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(PeripheralHandlerFunctionSubtype.class);
  if (objects != null) {
    PeripheralHandlerFunctionSubtype[] managedObjects = new PeripheralHandlerFunctionSubtype[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (PeripheralHandlerFunctionSubtype)objects[iObj];
    }
    return managedObjects;
  }
  return new PeripheralHandlerFunctionSubtype[0];
}
/**
 * Construct new child object
 * @return new object
 */
public PeripheralHandlerFunctionSubtype newPeripheralHandlerFunctionSubtype() {
	PeripheralHandlerFunctionSubtype newObject = new PeripheralHandlerFunctionSubtype(m_dataAccess, this, true);
	return newObject;
}
/**
 * Iterate through all objects
 * @return all objects
 */
public DeviceFeature[] allDeviceFeature() {
  // A null tracking list gives an empty array.
  DataObject[] objects = getTrackingObjects(DeviceFeature.class);
  if (objects != null) {
    DeviceFeature[] managedObjects = new DeviceFeature[objects.length];
    for (int iObj=0; iObj<objects.length; iObj++) {
      managedObjects[iObj] = (DeviceFeature)objects[iObj];
    }
    return managedObjects;
  }
  return new DeviceFeature[0];
}
/**
 * Construct new child object
 * @return new object
 */
public DeviceFeature newDeviceFeature() {
	DeviceFeature newObject = new DeviceFeature(m_dataAccess, this, true);
	return newObject;
}
}
