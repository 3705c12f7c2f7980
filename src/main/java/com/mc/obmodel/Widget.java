package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Widget is a data object keyed by an int ID. Besides its own fields, it keeps links in both
 * directions. Each reference it holds (customer, parent widget, class, type) points at the loaded
 * object, or waits in a map on DataAccess until that object loads. Loaded objects that point at
 * this widget are listed in its reverse caches.
 */
public class Widget extends DataObject {

	public Widget(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Widget(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Widget(Widget primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// already modified
		if (isModifiedObject()) return;

		// newly inserted, insert mark takes precidence
		if (isNewObject()) return;

		// can only mark primary objects as modified
		if (isPrimaryObject()) {
			// mark object as modified
			super.markModified(joinTransaction);

			// already received from transaction
			if (isReceivedObject()) return;

		}

	}

	protected String m_uiDisplay = null;

	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;

	private int m_id = 0;
	private boolean m_idModified;

	private String m_name = null;
	private boolean m_nameModified;

	private int m_parentWidgetId = 0;
	private boolean m_parentWidgetIdModified;
	private Widget m_parentWidget = null;

	private String m_widgetClassId = null;
	private boolean m_widgetClassIdModified;
	private WidgetClass m_widgetClass = null;

	private String m_widgetTypeId = null;
	private boolean m_widgetTypeIdModified;
	private WidgetType m_widgetType = null;

	private String m_xml = null;
	private boolean m_xmlModified;

	@Override
	protected void markAllModifiedFlags() {
		m_customerIdModified = true;
		m_idModified = true;
		m_nameModified = true;
		m_parentWidgetIdModified = true;
		m_widgetClassIdModified = true;
		m_widgetTypeIdModified = true;
		m_xmlModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_customerIdModified = false;
		m_idModified = false;
		m_nameModified = false;
		m_parentWidgetIdModified = false;
		m_widgetClassIdModified = false;
		m_widgetTypeIdModified = false;
		m_xmlModified = false;
	}

	/**
	 * Get the String representation of the current ID of this DataObject.
	 * The value returned will differ depending on the current save state
	 * of this object. If this data object is new, the value will be a generated
	 * negative temporary ID. Otherwise, the value will be the current ID of
	 * this data object.
	 * @return current String ID
	 */
	public String getIDString() { return String.valueOf(getID()); }
	/**
	 * Integer.valueOf throws NumberFormatException on non-numeric text.
	 */
	public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

	/**
	 * Get the current cached CustomerID value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current CustomerID value
	 */
	public int getCustomerID() {
		// Prefer the loaded object's ID. It can hold a permanent ID while this field still holds
		// the value it was set with.
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerId;
	}
	/**
	 * Set a new CustomerID value for this Widget.
	 * (this value will replace any existing CustomerID value in cache)
	 * @param newValue new CustomerID value
	 */
	public void setCustomerID(int newValue) {
		// The lookup comes first because both the modified check and the reference bookkeeping
		// compare against it.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newValue > 0 && m_customerId < 0 && newObj == m_customer) {
			// nothing to do
		} else {
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		// Drop this widget from the old customer's reverse list only when the customer object
		// really changes.
		if (m_customer != null && m_customer != newObj) {
			m_customer.removeRefWidget(this);
		}

		// Remove previous unloaded reference
		if (newValue != m_customerId) {
			removeUnloadedCustomerRef(m_customerId);
		}

		// A loaded customer gets the reverse link directly. Otherwise the ID is parked in the
		// unloaded map, so the link can be made when that customer loads.
		if (newObj != null) {
			newObj.addRefWidget(this);
			removeUnloadedCustomerRef(newValue);
		} else {
			addUnloadedCustomerRef(newValue);
		}

		// Assigned last because addUnloadedCustomerRef clears m_customer.
		m_customer = newObj;
		m_customerId = newValue;
	}

	/**
	 * Get the current cached Customer value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current Customer value
	 */
	public Customer getCustomer() {
		if (m_customer != null) return m_customer;
		return null;
	}
	/**
	 * Set a new Customer value for this Widget.
	 * (this value will replace any existing Customer value in cache)
	 * @param newValue new Customer value
	 */
	public void setCustomer(Customer newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newID > 0 && m_customerId < 0 && newValue == m_customer) {
			// nothing to do
		} else {
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}

		if (m_customer != null && m_customer != newValue) {
			m_customer.removeRefWidget(this);
		}

		if (m_customerId != newID) {
			removeUnloadedCustomerRef(m_customerId);
		}
		// The ID is stored before the unloaded bookkeeping. m_customer is stored after it, because
		// addUnloadedCustomerRef clears it.
		m_customerId = newID;

		if (newValue != null) {
			newValue.addRefWidget(this);
			removeUnloadedCustomerRef(newID);
		} else {
			addUnloadedCustomerRef(newID);
		}

		m_customer = newValue;
	}

	// Unloaded local reference tracking
	void addUnloadedCustomerRef(int refCustomerID) {
		m_customer = null;

		if (refCustomerID == 0) return;
		if (!isPrimaryObject()) return;

		// The lock is the Widget class, not the DataAccess that owns the map, so one lock covers
		// the maps of every DataAccess.
		synchronized (Widget.class) {
			// Create a reverse reference cache set, for the unloaded reference
			if (m_dataAccess.s_WidgetUnloadedCustomerRefs == null) m_dataAccess.s_WidgetUnloadedCustomerRefs = new HashMap<Integer, Set<Widget>>();
			if (!m_dataAccess.s_WidgetUnloadedCustomerRefs.containsKey(refCustomerID)) m_dataAccess.s_WidgetUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<Widget>());

			// Add this local reference to the loaded cache
			m_dataAccess.s_WidgetUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}
	/**
	 * The first null check avoids the lock when nothing is pending. It is repeated inside the lock
	 * because another thread can null the map in between. Empty sets are removed and an empty map
	 * becomes null, so null always means nothing is pending.
	 */
	private void removeUnloadedCustomerRef(int refCustomerID) {
		if (refCustomerID == 0) return;
		if (m_dataAccess.s_WidgetUnloadedCustomerRefs == null) return;

		synchronized (Widget.class) {
			if (m_dataAccess.s_WidgetUnloadedCustomerRefs == null) return;
			if (m_dataAccess.s_WidgetUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_WidgetUnloadedCustomerRefs.get(refCustomerID).remove(this);

				// Clean up empty cache
				if (m_dataAccess.s_WidgetUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_WidgetUnloadedCustomerRefs.remove(refCustomerID);
				}

				// Clean up cache if empty
				if (m_dataAccess.s_WidgetUnloadedCustomerRefs.isEmpty()) {
					m_dataAccess.s_WidgetUnloadedCustomerRefs = null;
				}
			}
		}
	}
	/**
	 * Called with a customer that has just loaded. Removes every widget waiting for its ID and
	 * points their m_customer at it. An empty set is returned when none wait. The widgets are not
	 * added to the customer's reverse list here; the caller does that.
	 */
	static Collection<Widget> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized (Widget.class) {
			if ((dataAccess.s_WidgetUnloadedCustomerRefs == null) || !dataAccess.s_WidgetUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
				return new LinkedHashSet<Widget>();
			}

			Set<Widget> refWidgets = dataAccess.s_WidgetUnloadedCustomerRefs.remove(loadedCustomerID);

			// Clean up empty cache
			if (dataAccess.s_WidgetUnloadedCustomerRefs.isEmpty()) {
				dataAccess.s_WidgetUnloadedCustomerRefs = null;
			}

			for (Widget currWidget : refWidgets) {
				currWidget.m_customer = loadedCustomer;
			}

			return refWidgets;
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
	 * Get the current cached ID value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current ID value
	 */
	public int getID() {
		// 0 means no permanent ID yet, so the temporary ID is returned instead.
		if (m_id == 0) {
			return getObjectTempID();
		} else {
			return m_id;
		}
	}
	/**
	 * Set a new ID value for this Widget.
	 * (this value will replace any existing ID value in cache)
	 * @param newValue new ID value
	 */
	public void setID(int newValue) {
		// Tracking is keyed by ID. An object without a permanent ID is untracked here and tracked
		// again under the new value below.
		if (m_id <= 0 || m_id != newValue) unTrackObject();
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
			// nothing to do
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;

		// A positive ID releases anything waiting on the object ID latch.
		if (m_id > 0) m_objectIDLatch.countDown();
		trackObject();
	}

	/**
	 * Get the current cached Name value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current Name value
	 */
	public String getName() { return m_name; }
	/**
	 * Set a new Name value for this Widget.
	 * (this value will replace any existing Name value in cache)
	 * @param newValue new Name value
	 */
	public void setName(String newValue) {
		// Names are capped at 128 chars, counted in UTF-16 units. A 200-char name keeps only its
		// first 128.
		if (newValue != null && newValue.length() > 128) { newValue = newValue.substring(0, 128); }
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Get the current cached ParentWidgetID value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current ParentWidgetID value
	 */
	public int getParentWidgetID() {
		if (m_parentWidget != null) {
			return m_parentWidget.getID();
		}
		return m_parentWidgetId;
	}
	/**
	 * Set a new ParentWidgetID value for this Widget.
	 * (this value will replace any existing ParentWidgetID value in cache)
	 * @param newValue new ParentWidgetID value
	 */
	public void setParentWidgetID(int newValue) {
		Widget newObj = m_dataAccess.findObject(Widget.class, newValue);
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newValue > 0 && m_parentWidgetId < 0 && newObj == m_parentWidget) {
			// nothing to do
		} else {
			m_parentWidgetIdModified = checkModified(m_parentWidgetId, newValue, m_parentWidgetIdModified);
		}

		if (m_parentWidget != null && m_parentWidget != newObj) {
			m_parentWidget.removeRefParentWidget(this);
		}

		// Remove previous unloaded reference
		if (newValue != m_parentWidgetId) {
			removeUnloadedParentWidgetRef(m_parentWidgetId);
		}

		if (newObj != null) {
			newObj.addRefParentWidget(this);
			removeUnloadedParentWidgetRef(newValue);
		} else {
			addUnloadedParentWidgetRef(newValue);
		}

		m_parentWidget = newObj;
		m_parentWidgetId = newValue;
	}

	/**
	 * Get the current cached ParentWidget value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current ParentWidget value
	 */
	public Widget getParentWidget() {
		if (m_parentWidget != null) return m_parentWidget;
		return null;
	}
	/**
	 * Set a new ParentWidget value for this Widget.
	 * (this value will replace any existing ParentWidget value in cache)
	 * @param newValue new ParentWidget value
	 */
	public void setParentWidget(Widget newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newID > 0 && m_parentWidgetId < 0 && newValue == m_parentWidget) {
			// nothing to do
		} else {
			m_parentWidgetIdModified = checkModified(m_parentWidgetId, newID, m_parentWidgetIdModified);
		}

		if (m_parentWidget != null && m_parentWidget != newValue) {
			m_parentWidget.removeRefParentWidget(this);
		}

		if (m_parentWidgetId != newID) {
			removeUnloadedParentWidgetRef(m_parentWidgetId);
		}
		m_parentWidgetId = newID;

		if (newValue != null) {
			newValue.addRefParentWidget(this);
			removeUnloadedParentWidgetRef(newID);
		} else {
			addUnloadedParentWidgetRef(newID);
		}

		m_parentWidget = newValue;
	}

	// Unloaded local reference tracking
	void addUnloadedParentWidgetRef(int refWidgetID) {
		m_parentWidget = null;

		if (refWidgetID == 0) return;
		if (!isPrimaryObject()) return;

		synchronized (Widget.class) {
			// Create a reverse reference cache set, for the unloaded reference
			if (m_dataAccess.s_WidgetUnloadedParentWidgetRefs == null) m_dataAccess.s_WidgetUnloadedParentWidgetRefs = new HashMap<Integer, Set<Widget>>();
			if (!m_dataAccess.s_WidgetUnloadedParentWidgetRefs.containsKey(refWidgetID)) m_dataAccess.s_WidgetUnloadedParentWidgetRefs.put(refWidgetID, new LinkedHashSet<Widget>());

			// Add this local reference to the loaded cache
			m_dataAccess.s_WidgetUnloadedParentWidgetRefs.get(refWidgetID).add(this);
		}
	}
	private void removeUnloadedParentWidgetRef(int refWidgetID) {
		if (refWidgetID == 0) return;
		if (m_dataAccess.s_WidgetUnloadedParentWidgetRefs == null) return;

		synchronized (Widget.class) {
			if (m_dataAccess.s_WidgetUnloadedParentWidgetRefs == null) return;
			if (m_dataAccess.s_WidgetUnloadedParentWidgetRefs.containsKey(refWidgetID)) {
				m_dataAccess.s_WidgetUnloadedParentWidgetRefs.get(refWidgetID).remove(this);

				// Clean up empty cache
				if (m_dataAccess.s_WidgetUnloadedParentWidgetRefs.get(refWidgetID).isEmpty()) {
					m_dataAccess.s_WidgetUnloadedParentWidgetRefs.remove(refWidgetID);
				}

				// Clean up cache if empty
				if (m_dataAccess.s_WidgetUnloadedParentWidgetRefs.isEmpty()) {
					m_dataAccess.s_WidgetUnloadedParentWidgetRefs = null;
				}
			}
		}
	}
	/**
	 * Same as the customer case, for widgets that were waiting for this widget to load as their
	 * parent.
	 */
	static Collection<Widget> getAndClearUnloadedParentWidgetRefs(Widget loadedWidget) {
		int loadedWidgetID = loadedWidget.getID();
		DataAccess dataAccess = loadedWidget.getDataAccess();

		synchronized (Widget.class) {
			if ((dataAccess.s_WidgetUnloadedParentWidgetRefs == null) || !dataAccess.s_WidgetUnloadedParentWidgetRefs.containsKey(loadedWidgetID)) {
				return new LinkedHashSet<Widget>();
			}

			Set<Widget> refWidgets = dataAccess.s_WidgetUnloadedParentWidgetRefs.remove(loadedWidgetID);

			// Clean up empty cache
			if (dataAccess.s_WidgetUnloadedParentWidgetRefs.isEmpty()) {
				dataAccess.s_WidgetUnloadedParentWidgetRefs = null;
			}

			for (Widget currWidget : refWidgets) {
				currWidget.m_parentWidget = loadedWidget;
			}

			return refWidgets;
		}
	}

	/**
	 * Get the current cached WidgetClassID value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current WidgetClassID value
	 */
	public String getWidgetClassID() {
		if (m_widgetClass != null) {
			return m_widgetClass.getID();
		}
		return m_widgetClassId;
	}
	/**
	 * Set a new WidgetClassID value for this Widget.
	 * (this value will replace any existing WidgetClassID value in cache)
	 * @param newValue new WidgetClassID value
	 */
	public void setWidgetClassID(String newValue) {
		WidgetClass newObj = m_dataAccess.findObject(WidgetClass.class, newValue);
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newValue != null && newValue.length() > 0 && (m_widgetClassId == null || m_widgetClassId.length() == 0) && newObj != null && newObj == m_widgetClass) {
			// nothing to do
		} else {
			m_widgetClassIdModified = checkModified(m_widgetClassId, newValue, m_widgetClassIdModified);
		}

		if (m_widgetClass != null && m_widgetClass != newObj) {
			m_widgetClass.removeRefWidget(this);
		}

		// Remove previous unloaded reference
		if (newValue != m_widgetClassId) {
			removeUnloadedWidgetClassRef(m_widgetClassId);
		}

		if (newObj != null) {
			newObj.addRefWidget(this);
			removeUnloadedWidgetClassRef(newValue);
		} else {
			addUnloadedWidgetClassRef(newValue);
		}

		m_widgetClass = newObj;
		m_widgetClassId = newValue;
	}

	/**
	 * Get the current cached WidgetClass value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current WidgetClass value
	 */
	public WidgetClass getWidgetClass() {
		if (m_widgetClass != null) return m_widgetClass;
		return null;
	}
	/**
	 * Set a new WidgetClass value for this Widget.
	 * (this value will replace any existing WidgetClass value in cache)
	 * @param newValue new WidgetClass value
	 */
	public void setWidgetClass(WidgetClass newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newID != null && newID.length() > 0 && (m_widgetClassId == null || m_widgetClassId.length() == 0) && newValue == m_widgetClass) {
			// nothing to do
		} else {
			m_widgetClassIdModified = checkModified(m_widgetClassId, newID, m_widgetClassIdModified);
		}

		if (m_widgetClass != null && m_widgetClass != newValue) {
			m_widgetClass.removeRefWidget(this);
		}

		if (m_widgetClassId != newID) {
			removeUnloadedWidgetClassRef(m_widgetClassId);
		}
		m_widgetClassId = newID;

		if (newValue != null) {
			newValue.addRefWidget(this);
			removeUnloadedWidgetClassRef(newID);
		} else {
			addUnloadedWidgetClassRef(newID);
		}

		m_widgetClass = newValue;
	}

	// Unloaded local reference tracking
	void addUnloadedWidgetClassRef(String refWidgetClassID) {
		m_widgetClass = null;

		if (refWidgetClassID == null) return;
		if (!isPrimaryObject()) return;

		synchronized (Widget.class) {
			// Create a reverse reference cache set, for the unloaded reference
			if (m_dataAccess.s_WidgetUnloadedWidgetClassRefs == null) m_dataAccess.s_WidgetUnloadedWidgetClassRefs = new HashMap<String, Set<Widget>>();
			if (!m_dataAccess.s_WidgetUnloadedWidgetClassRefs.containsKey(refWidgetClassID)) m_dataAccess.s_WidgetUnloadedWidgetClassRefs.put(refWidgetClassID, new LinkedHashSet<Widget>());

			// Add this local reference to the loaded cache
			m_dataAccess.s_WidgetUnloadedWidgetClassRefs.get(refWidgetClassID).add(this);
		}
	}
	private void removeUnloadedWidgetClassRef(String refWidgetClassID) {
		if (refWidgetClassID == null) return;
		if (m_dataAccess.s_WidgetUnloadedWidgetClassRefs == null) return;

		synchronized (Widget.class) {
			if (m_dataAccess.s_WidgetUnloadedWidgetClassRefs == null) return;
			if (m_dataAccess.s_WidgetUnloadedWidgetClassRefs.containsKey(refWidgetClassID)) {
				m_dataAccess.s_WidgetUnloadedWidgetClassRefs.get(refWidgetClassID).remove(this);

				// Clean up empty cache
				if (m_dataAccess.s_WidgetUnloadedWidgetClassRefs.get(refWidgetClassID).isEmpty()) {
					m_dataAccess.s_WidgetUnloadedWidgetClassRefs.remove(refWidgetClassID);
				}

				// Clean up cache if empty
				if (m_dataAccess.s_WidgetUnloadedWidgetClassRefs.isEmpty()) {
					m_dataAccess.s_WidgetUnloadedWidgetClassRefs = null;
				}
			}
		}
	}
	static Collection<Widget> getAndClearUnloadedWidgetClassRefs(WidgetClass loadedWidgetClass) {
		String loadedWidgetClassID = loadedWidgetClass.getID();
		DataAccess dataAccess = loadedWidgetClass.getDataAccess();

		synchronized (Widget.class) {
			if ((dataAccess.s_WidgetUnloadedWidgetClassRefs == null) || !dataAccess.s_WidgetUnloadedWidgetClassRefs.containsKey(loadedWidgetClassID)) {
				return new LinkedHashSet<Widget>();
			}

			Set<Widget> refWidgets = dataAccess.s_WidgetUnloadedWidgetClassRefs.remove(loadedWidgetClassID);

			// Clean up empty cache
			if (dataAccess.s_WidgetUnloadedWidgetClassRefs.isEmpty()) {
				dataAccess.s_WidgetUnloadedWidgetClassRefs = null;
			}

			for (Widget currWidget : refWidgets) {
				currWidget.m_widgetClass = loadedWidgetClass;
			}

			return refWidgets;
		}
	}

	/**
	 * Get the current cached WidgetTypeID value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current WidgetTypeID value
	 */
	public String getWidgetTypeID() {
		if (m_widgetType != null) {
			return m_widgetType.getID();
		}
		return m_widgetTypeId;
	}
	/**
	 * Set a new WidgetTypeID value for this Widget.
	 * (this value will replace any existing WidgetTypeID value in cache)
	 * @param newValue new WidgetTypeID value
	 */
	public void setWidgetTypeID(String newValue) {
		WidgetType newObj = m_dataAccess.findObject(WidgetType.class, newValue);
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newValue != null && newValue.length() > 0 && (m_widgetTypeId == null || m_widgetTypeId.length() == 0) && newObj != null && newObj == m_widgetType) {
			// nothing to do
		} else {
			m_widgetTypeIdModified = checkModified(m_widgetTypeId, newValue, m_widgetTypeIdModified);
		}

		if (m_widgetType != null && m_widgetType != newObj) {
			m_widgetType.removeRefWidget(this);
		}

		// Remove previous unloaded reference
		if (newValue != m_widgetTypeId) {
			removeUnloadedWidgetTypeRef(m_widgetTypeId);
		}

		if (newObj != null) {
			newObj.addRefWidget(this);
			removeUnloadedWidgetTypeRef(newValue);
		} else {
			addUnloadedWidgetTypeRef(newValue);
		}

		m_widgetType = newObj;
		m_widgetTypeId = newValue;
	}

	/**
	 * Get the current cached WidgetType value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current WidgetType value
	 */
	public WidgetType getWidgetType() {
		if (m_widgetType != null) return m_widgetType;
		return null;
	}
	/**
	 * Set a new WidgetType value for this Widget.
	 * (this value will replace any existing WidgetType value in cache)
	 * @param newValue new WidgetType value
	 */
	public void setWidgetType(WidgetType newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		// Do not mark this modified if the object has not been assigned a new ID and object is same
		if (newID != null && newID.length() > 0 && (m_widgetTypeId == null || m_widgetTypeId.length() == 0) && newValue == m_widgetType) {
			// nothing to do
		} else {
			m_widgetTypeIdModified = checkModified(m_widgetTypeId, newID, m_widgetTypeIdModified);
		}

		if (m_widgetType != null && m_widgetType != newValue) {
			m_widgetType.removeRefWidget(this);
		}

		if (m_widgetTypeId != newID) {
			removeUnloadedWidgetTypeRef(m_widgetTypeId);
		}
		m_widgetTypeId = newID;

		if (newValue != null) {
			newValue.addRefWidget(this);
			removeUnloadedWidgetTypeRef(newID);
		} else {
			addUnloadedWidgetTypeRef(newID);
		}

		m_widgetType = newValue;
	}

	// Unloaded local reference tracking
	void addUnloadedWidgetTypeRef(String refWidgetTypeID) {
		m_widgetType = null;

		if (refWidgetTypeID == null) return;
		if (!isPrimaryObject()) return;

		synchronized (Widget.class) {
			// Create a reverse reference cache set, for the unloaded reference
			if (m_dataAccess.s_WidgetUnloadedWidgetTypeRefs == null) m_dataAccess.s_WidgetUnloadedWidgetTypeRefs = new HashMap<String, Set<Widget>>();
			if (!m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.containsKey(refWidgetTypeID)) m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.put(refWidgetTypeID, new LinkedHashSet<Widget>());

			// Add this local reference to the loaded cache
			m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.get(refWidgetTypeID).add(this);
		}
	}
	private void removeUnloadedWidgetTypeRef(String refWidgetTypeID) {
		if (refWidgetTypeID == null) return;
		if (m_dataAccess.s_WidgetUnloadedWidgetTypeRefs == null) return;

		synchronized (Widget.class) {
			if (m_dataAccess.s_WidgetUnloadedWidgetTypeRefs == null) return;
			if (m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.containsKey(refWidgetTypeID)) {
				m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.get(refWidgetTypeID).remove(this);

				// Clean up empty cache
				if (m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.get(refWidgetTypeID).isEmpty()) {
					m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.remove(refWidgetTypeID);
				}

				// Clean up cache if empty
				if (m_dataAccess.s_WidgetUnloadedWidgetTypeRefs.isEmpty()) {
					m_dataAccess.s_WidgetUnloadedWidgetTypeRefs = null;
				}
			}
		}
	}
	static Collection<Widget> getAndClearUnloadedWidgetTypeRefs(WidgetType loadedWidgetType) {
		String loadedWidgetTypeID = loadedWidgetType.getID();
		DataAccess dataAccess = loadedWidgetType.getDataAccess();

		synchronized (Widget.class) {
			if ((dataAccess.s_WidgetUnloadedWidgetTypeRefs == null) || !dataAccess.s_WidgetUnloadedWidgetTypeRefs.containsKey(loadedWidgetTypeID)) {
				return new LinkedHashSet<Widget>();
			}

			Set<Widget> refWidgets = dataAccess.s_WidgetUnloadedWidgetTypeRefs.remove(loadedWidgetTypeID);

			// Clean up empty cache
			if (dataAccess.s_WidgetUnloadedWidgetTypeRefs.isEmpty()) {
				dataAccess.s_WidgetUnloadedWidgetTypeRefs = null;
			}

			for (Widget currWidget : refWidgets) {
				currWidget.m_widgetType = loadedWidgetType;
			}

			return refWidgets;
		}
	}

	/**
	 * Get the current cached Xml value of this Widget.
	 * (this value might not be in sync with database if you are in a transaction)
	 * @return current Xml value
	 */
	public String getXml() { return m_xml; }
	/**
	 * Set a new Xml value for this Widget.
	 * (this value will replace any existing Xml value in cache)
	 * @param newValue new Xml value
	 */
	public void setXml(String newValue) {
		m_xmlModified = checkModified(m_xml, newValue, m_xmlModified);
		m_xml = newValue;
	}

	// loaded object cache, no LazyLoading allowed
	private Collection<Graph> m_reverseGraphCache = null;
	/**
	 * Get the array of loaded, reverse reference Graph objects, that reference 
	 * this Widget. This data will not return Graph objects that 
	 * are not currently loaded into memory.
	 * @return array of Graph objects
	 */
	public Graph[] getGraphs() {
		// The cache is copied under the lock. The returned array is a snapshot that later adds and
		// removes do not affect, and it is empty when nothing is cached.
		Set<Graph> returnObjects = new LinkedHashSet<Graph>();
		// return loaded objects
		if (m_reverseGraphCache != null) {
			synchronized (this) {
				if (m_reverseGraphCache != null) returnObjects.addAll(m_reverseGraphCache);
			}
		}

		return returnObjects.toArray(new Graph[0]);

	}
	// Reverse reference cache addObj method
	public void addRefGraph(Graph addObj) {
		// Only primary objects are recorded, so clones never appear in reverse lists.
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;

		// Create cache set if needed
		if (m_reverseGraphCache == null) {
			// The null check is repeated inside the lock, so two threads cannot each create a set.
			synchronized (this) {
				if (m_reverseGraphCache == null) {
					m_reverseGraphCache = new LinkedHashSet<Graph>();
				}
			}
		}

		// Add Graph object to the cache set
		synchronized (this) {
			if (m_reverseGraphCache == null) {
				m_reverseGraphCache = new LinkedHashSet<Graph>();
			}
			m_reverseGraphCache.add(addObj);
		}
	}
	// Reverse reference cache removeObj method
	void removeRefGraph(Graph removeObj) {
		if (removeObj == null) return;
		if (m_reverseGraphCache == null) return;
		synchronized (this) {
			if (m_reverseGraphCache == null) return;
			// T_Graph remove to the cache set
			m_reverseGraphCache.remove(removeObj);

			// Cleanup cache if empty
			if (m_reverseGraphCache.isEmpty()) {
				// An empty cache goes back to null, which the getters and untrackReferences treat
				// as empty.
				m_reverseGraphCache = null;
			}
		}
	}

	// loaded object cache, no LazyLoading allowed
	private Collection<Widget> m_reverseParentWidgetCache = null;
	/**
	 * Get the array of loaded, reverse reference Widget objects, that reference 
	 * this Widget. This data will not return Widget objects that 
	 * are not currently loaded into memory.
	 * @return array of Widget objects
	 */
	public Widget[] getParentWidgets() {
		Set<Widget> returnObjects = new LinkedHashSet<Widget>();
		// return loaded objects
		if (m_reverseParentWidgetCache != null) {
			synchronized (this) {
				if (m_reverseParentWidgetCache != null) returnObjects.addAll(m_reverseParentWidgetCache);
			}
		}

		return returnObjects.toArray(new Widget[0]);

	}
	// Reverse reference cache addObj method
	public void addRefParentWidget(Widget addObj) {
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;

		// Create cache set if needed
		if (m_reverseParentWidgetCache == null) {
			synchronized (this) {
				if (m_reverseParentWidgetCache == null) {
					m_reverseParentWidgetCache = new LinkedHashSet<Widget>();
				}
			}
		}

		// Add Widget object to the cache set
		synchronized (this) {
			if (m_reverseParentWidgetCache == null) {
				m_reverseParentWidgetCache = new LinkedHashSet<Widget>();
			}
			m_reverseParentWidgetCache.add(addObj);
		}
	}
	// Reverse reference cache removeObj method
	void removeRefParentWidget(Widget removeObj) {
		if (removeObj == null) return;
		if (m_reverseParentWidgetCache == null) return;
		synchronized (this) {
			if (m_reverseParentWidgetCache == null) return;
			// T_Widget remove to the cache set
			m_reverseParentWidgetCache.remove(removeObj);

			// Cleanup cache if empty
			if (m_reverseParentWidgetCache.isEmpty()) {
				m_reverseParentWidgetCache = null;
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name) {
		setName(name);
	}

	/**
	 * Returns the string representation of this Widget.
	 * @return String representation of Widget
	 */
	public String toString() {
		// A UI display string set through setUIDisplay wins over the name. The name may be null.
		if (m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}

	/**
	 * First collects the objects that were waiting for this one to load. Then it resolves this
	 * widget's own references, looking them up only where none is held yet. An unresolved
	 * reference is parked in the unloaded maps.
	 */
	@Override
	public void trackReferences() {
		if (!isPrimaryObject()) return;

		// Resolve local reference failed by searching for object in object cache
		for (Graph refGraph : Graph.getAndClearUnloadedWidgetRefs(this)) {
			addRefGraph(refGraph);
		}

		// Resolve remote reference failed by searching for object in object cache
		for (Widget refParentWidget : getAndClearUnloadedParentWidgetRefs(this)) {
			addRefParentWidget(refParentWidget);
		}

		if (m_customer == null) m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		if (m_customer != null) {
			m_customer.addRefWidget(this);
		} else {
			addUnloadedCustomerRef(m_customerId);
		}
		if (m_parentWidget == null) m_parentWidget = m_dataAccess.findObject(Widget.class, m_parentWidgetId);
		if (m_parentWidget != null) {
			m_parentWidget.addRefParentWidget(this);
		} else {
			addUnloadedParentWidgetRef(m_parentWidgetId);
		}
		if (m_widgetClass == null) m_widgetClass = m_dataAccess.findObject(WidgetClass.class, m_widgetClassId);
		if (m_widgetClass != null) {
			m_widgetClass.addRefWidget(this);
		} else {
			addUnloadedWidgetClassRef(m_widgetClassId);
		}
		if (m_widgetType == null) m_widgetType = m_dataAccess.findObject(WidgetType.class, m_widgetTypeId);
		if (m_widgetType != null) {
			m_widgetType.addRefWidget(this);
		} else {
			addUnloadedWidgetTypeRef(m_widgetTypeId);
		}

	}

	/**
	 * Each reverse cache is swapped out under the lock, and the referring objects are visited
	 * outside it. When the object is being unloaded, each referrer parks this widget's ID, so the
	 * link is remade if it loads again. Outgoing references are then detached and their pending
	 * entries dropped.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) return;

		// Add external references to unloaded cache, this object is being unloaded
		Collection<Graph> reverseGraphCache = new LinkedHashSet<Graph>();
		synchronized (this) {
			if (m_reverseGraphCache != null) {
				reverseGraphCache = m_reverseGraphCache;
				m_reverseGraphCache = null;
			}
		}
		if (unloadingObject) {
			for (Graph reverseGraph : reverseGraphCache) {
				reverseGraph.addUnloadedWidgetRef(getID());
			}
		}

		// Add external references to unloaded cache, this object is being unloaded
		Collection<Widget> reverseParentWidgetCache = new LinkedHashSet<Widget>();
		synchronized (this) {
			if (m_reverseParentWidgetCache != null) {
				reverseParentWidgetCache = m_reverseParentWidgetCache;
				m_reverseParentWidgetCache = null;
			}
		}
		if (unloadingObject) {
			for (Widget reverseParentWidget : reverseParentWidgetCache) {
				reverseParentWidget.addUnloadedParentWidgetRef(getID());
			}
		}

		if (m_customer != null) {
			m_customer.removeRefWidget(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
		if (m_parentWidget != null) {
			m_parentWidget.removeRefParentWidget(this);
			m_parentWidget = null;
		}
		removeUnloadedParentWidgetRef(m_parentWidgetId);
		if (m_widgetClass != null) {
			m_widgetClass.removeRefWidget(this);
			m_widgetClass = null;
		}
		removeUnloadedWidgetClassRef(m_widgetClassId);
		if (m_widgetType != null) {
			m_widgetType.removeRefWidget(this);
			m_widgetType = null;
		}
		removeUnloadedWidgetTypeRef(m_widgetTypeId);

	}
	/**
	 * Deletes the loaded child widgets, those whose parent is this one. Children already deleted
	 * are skipped.
	 */
	@Override
	protected void deleteCascade() {

		// Delete multiple internal references that cascades deletes
		Widget[] m_parentWidgetWidgetList = getParentWidgets();
		for (int index = 0; index < m_parentWidgetWidgetList.length; index++) {
			if (!m_parentWidgetWidgetList[index].isDeletedObject()) m_parentWidgetWidgetList[index].delete();
		}
	}
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) return true;
		return false;
	}
	public boolean equals(Object thatObject) {
		if (this == thatObject) return true;
		if (!(thatObject instanceof Widget)) return false;
		Widget aObject = (Widget) thatObject;
		// Equal when the other widget's permanent or temporary ID matches this one. This lets the
		// same object compare equal before and after it is saved.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}
	/**
	 * The hash is constant because equals matches on either the temporary or the permanent ID. A
	 * hash built from the ID would change once a permanent ID is assigned. As a result, every
	 * Widget lands in the same hash bucket.
	 */
	public int hashCode() {
		return 0;
	}
	/**
	 * Replace any foreign keys referencing an objects temporary ID with the object's
	 * new permanent ID.
	 * @param objectType References to this class will be updated.
	 * @param objectTempID The temporary ID that references are currently using.
	 * @param objectNewID The new ID that object references will need
	 * to be updated with.
	 * @return true if any reference was updated.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		// Only int references are rewritten from a temporary ID to the new one. The string-keyed
		// class and type references are not touched. Integer.valueOf throws on non-numeric
		// objectNewID.
		boolean updatedObjectID = false;

		if (objectType.equals(Customer.class)) {
			if (m_customerId == objectTempID) {
				setCustomerID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}


		// this is a refrence by temp id to self
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Widget.class)) {
			if (m_parentWidgetId == objectTempID) {
				setParentWidgetID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}


		// The before-change clone gets the same rewrite. It is then untracked without unloading,
		// so no pending references are parked for it.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}
	/**
	 * Create a new Widget object with a deep clone of all properties from this object.
	 * @return new Widget clone.
	 */
	public DataObject cloneDataObject() {
		// Built against the primary object, so the clone counts as a secondary object and stays
		// out of the reference maps.
		Widget cloneObj = new Widget((Widget) m_primaryObject);
		cloneObj.fromWidget(this, true);
		return cloneObj;
	}
	/**
	 * Import all data from another instance of Widget into this object.  
	 * All inner references will be mapped from original to cloned to maintain the object structure.
	 * @param importObj object being imported
	 */
	public void fromDataObject(DataObject importObj) {
		fromWidget((Widget) importObj, true);
	}
	/**
	 * Import all data from another instance of Widget into this object.  
	 * All inner references will be mapped from original to cloned to maintain the object structure.
	 * @param importObj object being imported
	 * @param copyIDs If all object IDs (local and inner object reference IDs) should be copied or not
	 */
	public void fromWidget(Widget importObj, boolean copyIDs) {
		// Each setter computes its own modified flag. The source's flag is then copied over it, so
		// the import keeps the source's change state.
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		if (copyIDs) {
			// The temporary ID is copied before setID, so the no-change rule in setID sees it.
			// setID only runs for a positive ID, so a source without a permanent ID leaves m_id
			// unchanged.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setParentWidgetID(importObj.getParentWidgetID());
		m_parentWidgetIdModified = importObj.m_parentWidgetIdModified;
		setWidgetClassID(importObj.getWidgetClassID());
		m_widgetClassIdModified = importObj.m_widgetClassIdModified;
		setWidgetTypeID(importObj.getWidgetTypeID());
		m_widgetTypeIdModified = importObj.m_widgetTypeIdModified;
		setXml(importObj.getXml());
		m_xmlModified = importObj.m_xmlModified;

		// mark all fields modified, except for imported primary object
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// While m_newObject is true, markModified returns at once, so applying received values
		// does not mark a first-time object as modified.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		// Only a positive (permanent) ID is applied.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		// Only fields present in the message are set. The others keep their current values.
		if (importObj.contains("CustomerID")) {
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("ParentWidgetID")) {
			setParentWidgetID(importObj.getInt("ParentWidgetID"));
		}
		if (importObj.contains("WidgetClassID")) {
			setWidgetClassID(importObj.getString("WidgetClassID"));
		}
		if (importObj.contains("WidgetTypeID")) {
			setWidgetTypeID(importObj.getString("WidgetTypeID"));
		}
		if (importObj.contains("Xml")) {
			setXml(importObj.getString("Xml"));
		}

		// Keep track of referenced object id's
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_customerIdModified) {
			exportObj.putInt("CustomerID", m_customerId);
		}
		// An ID change sends both the temporary and the permanent ID, so the receiver can map one
		// to the other.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		if (m_parentWidgetIdModified) {
			exportObj.putInt("ParentWidgetID", m_parentWidgetId);
		}
		if (m_widgetClassIdModified) {
			exportObj.putString("WidgetClassID", m_widgetClassId);
		}
		if (m_widgetTypeIdModified) {
			exportObj.putString("WidgetTypeID", m_widgetTypeId);
		}
		if (m_xmlModified) {
			exportObj.putString("Xml", m_xml);
		}

	}
}
