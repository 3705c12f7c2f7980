package com.mc.obmodel;

/*
 * Each "all" method returns the tracked objects of one type owned by this
 * customer, and each "new" method creates one of that type; most of them
 * also link the new object back to this customer.
 */
public class Customer extends DataCollection {

	public KpiUiView[] allKpiUiView() {
		// The result has one entry per tracked object, in the order getTrackingObjects returned
		// them. For example, three tracked KpiUiView objects give a three-element array.
		DataObject[] objects = getTrackingObjects(KpiUiView.class);
		// The null test must come before objects.length is read; without it a customer with
		// nothing tracked of this type would throw NullPointerException.
		if (objects != null) {
			// A new array is built on each call, so a caller can overwrite or reorder its entries
			// without changing what this customer tracks. The elements are the same objects that
			// are tracked, not copies, so changes made through them are shared.
			KpiUiView[] managedObjects = new KpiUiView[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				// Each element is cast one at a time because getTrackingObjects returns a
				// DataObject[]. Casting the whole array to KpiUiView[] would fail unless its
				// runtime element type already matched. An element of another type throws
				// ClassCastException here rather than at the caller. Every "all" method below
				// copies its array the same way.
				managedObjects[iObj] = (KpiUiView)objects[iObj];
			}
			return managedObjects;
		}
		// A null from getTrackingObjects becomes an empty array, so callers never get null and can
		// loop over the result without a check. A tracked set that exists but is empty gives an
		// empty result too, through the copy loop above. Every "all" method keeps this rule.
		return new KpiUiView[]{};
	}
	public KpiUiView newKpiUiView() {
		// The new object gets this customer's m_dataAccess and this customer as constructor
		// arguments. setCustomer runs only after the constructor has finished, so the constructor
		// cannot rely on the link that setCustomer sets. Every "new" method passes the same three
		// arguments.
		KpiUiView newObject = new KpiUiView(m_dataAccess, this, true);
		// The link is set before the object is returned, so the caller never sees it without its
		// customer. Adding or removing this call in any "new" method changes which types come back
		// already linked to this customer.
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerFeature[] allCustomerFeature() {
		DataObject[] objects = getTrackingObjects(CustomerFeature.class);
		if (objects != null) {
			CustomerFeature[] managedObjects = new CustomerFeature[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerFeature)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerFeature[]{};
	}
	public CustomerFeature newCustomerFeature() {
		CustomerFeature newObject = new CustomerFeature(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerScriptCommand[] allCustomerScriptCommand() {
		DataObject[] objects = getTrackingObjects(CustomerScriptCommand.class);
		if (objects != null) {
			CustomerScriptCommand[] managedObjects = new CustomerScriptCommand[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerScriptCommand)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerScriptCommand[]{};
	}
	public CustomerScriptCommand newCustomerScriptCommand() {
		CustomerScriptCommand newObject = new CustomerScriptCommand(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerPackageInstance[] allCustomerPackageInstance() {
		DataObject[] objects = getTrackingObjects(CustomerPackageInstance.class);
		if (objects != null) {
			CustomerPackageInstance[] managedObjects = new CustomerPackageInstance[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerPackageInstance)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerPackageInstance[]{};
	}
	public CustomerPackageInstance newCustomerPackageInstance() {
		CustomerPackageInstance newObject = new CustomerPackageInstance(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerTrial[] allCustomerTrial() {
		DataObject[] objects = getTrackingObjects(CustomerTrial.class);
		if (objects != null) {
			CustomerTrial[] managedObjects = new CustomerTrial[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerTrial)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerTrial[]{};
	}
	public CustomerTrial newCustomerTrial() {
		CustomerTrial newObject = new CustomerTrial(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public UserGroup[] allUserGroup() {
		DataObject[] objects = getTrackingObjects(UserGroup.class);
		if (objects != null) {
			UserGroup[] managedObjects = new UserGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (UserGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new UserGroup[]{};
	}
	public UserGroup newUserGroup() {
		UserGroup newObject = new UserGroup(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public MuserUserGroup[] allMuserUserGroup() {
		DataObject[] objects = getTrackingObjects(MuserUserGroup.class);
		if (objects != null) {
			MuserUserGroup[] managedObjects = new MuserUserGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MuserUserGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new MuserUserGroup[]{};
	}
	public MuserUserGroup newMuserUserGroup() {
		// This "new" method does not call setCustomer, unlike most others in this class. The
		// returned object has only what its constructor sets from m_dataAccess, this customer and
		// the flag. A caller that needs the customer link set through setCustomer has to set it
		// itself.
		MuserUserGroup newObject = new MuserUserGroup(m_dataAccess, this, true);
		return newObject;
	}
	public CustomerSim[] allCustomerSim() {
		DataObject[] objects = getTrackingObjects(CustomerSim.class);
		if (objects != null) {
			CustomerSim[] managedObjects = new CustomerSim[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerSim)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerSim[]{};
	}
	public CustomerSim newCustomerSim() {
		CustomerSim newObject = new CustomerSim(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public SimCard[] allSimCard() {
		DataObject[] objects = getTrackingObjects(SimCard.class);
		if (objects != null) {
			SimCard[] managedObjects = new SimCard[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (SimCard)objects[iObj];
			}
			return managedObjects;
		}
		return new SimCard[]{};
	}
	public SimCard newSimCard() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		SimCard newObject = new SimCard(m_dataAccess, this, true);
		return newObject;
	}
	public Product[] allProduct() {
		DataObject[] objects = getTrackingObjects(Product.class);
		if (objects != null) {
			Product[] managedObjects = new Product[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (Product)objects[iObj];
			}
			return managedObjects;
		}
		return new Product[]{};
	}
	public Product newProduct() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		Product newObject = new Product(m_dataAccess, this, true);
		return newObject;
	}
	public KpiGroup[] allKpiGroup() {
		DataObject[] objects = getTrackingObjects(KpiGroup.class);
		if (objects != null) {
			KpiGroup[] managedObjects = new KpiGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (KpiGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new KpiGroup[]{};
	}
	public KpiGroup newKpiGroup() {
		KpiGroup newObject = new KpiGroup(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public SimGroup[] allSimGroup() {
		DataObject[] objects = getTrackingObjects(SimGroup.class);
		if (objects != null) {
			SimGroup[] managedObjects = new SimGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (SimGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new SimGroup[]{};
	}
	public SimGroup newSimGroup() {
		SimGroup newObject = new SimGroup(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public UserGroupSimGroup[] allUserGroupSimGroup() {
		DataObject[] objects = getTrackingObjects(UserGroupSimGroup.class);
		if (objects != null) {
			UserGroupSimGroup[] managedObjects = new UserGroupSimGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (UserGroupSimGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new UserGroupSimGroup[]{};
	}
	public UserGroupSimGroup newUserGroupSimGroup() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		UserGroupSimGroup newObject = new UserGroupSimGroup(m_dataAccess, this, true);
		return newObject;
	}
	public CustomerSimSimGroup[] allCustomerSimSimGroup() {
		DataObject[] objects = getTrackingObjects(CustomerSimSimGroup.class);
		if (objects != null) {
			CustomerSimSimGroup[] managedObjects = new CustomerSimSimGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerSimSimGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerSimSimGroup[]{};
	}
	public CustomerSimSimGroup newCustomerSimSimGroup() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		CustomerSimSimGroup newObject = new CustomerSimSimGroup(m_dataAccess, this, true);
		return newObject;
	}
	public VideoResult[] allVideoResult() {
		DataObject[] objects = getTrackingObjects(VideoResult.class);
		if (objects != null) {
			VideoResult[] managedObjects = new VideoResult[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (VideoResult)objects[iObj];
			}
			return managedObjects;
		}
		return new VideoResult[]{};
	}
	public VideoResult newVideoResult() {
		VideoResult newObject = new VideoResult(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerLicense[] allCustomerLicense() {
		DataObject[] objects = getTrackingObjects(CustomerLicense.class);
		if (objects != null) {
			CustomerLicense[] managedObjects = new CustomerLicense[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerLicense)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerLicense[]{};
	}
	public CustomerLicense newCustomerLicense() {
		CustomerLicense newObject = new CustomerLicense(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public PackageRequest[] allPackageRequest() {
		DataObject[] objects = getTrackingObjects(PackageRequest.class);
		if (objects != null) {
			PackageRequest[] managedObjects = new PackageRequest[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageRequest)objects[iObj];
			}
			return managedObjects;
		}
		return new PackageRequest[]{};
	}
	public PackageRequest newPackageRequest() {
		PackageRequest newObject = new PackageRequest(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public RequestStatus[] allRequestStatus() {
		DataObject[] objects = getTrackingObjects(RequestStatus.class);
		if (objects != null) {
			RequestStatus[] managedObjects = new RequestStatus[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (RequestStatus)objects[iObj];
			}
			return managedObjects;
		}
		return new RequestStatus[]{};
	}
	public RequestStatus newRequestStatus() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		RequestStatus newObject = new RequestStatus(m_dataAccess, this, true);
		return newObject;
	}
	public CustomerErrorType[] allCustomerErrorType() {
		DataObject[] objects = getTrackingObjects(CustomerErrorType.class);
		if (objects != null) {
			CustomerErrorType[] managedObjects = new CustomerErrorType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerErrorType)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerErrorType[]{};
	}
	public CustomerErrorType newCustomerErrorType() {
		CustomerErrorType newObject = new CustomerErrorType(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerErrorCategory[] allCustomerErrorCategory() {
		DataObject[] objects = getTrackingObjects(CustomerErrorCategory.class);
		if (objects != null) {
			CustomerErrorCategory[] managedObjects = new CustomerErrorCategory[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerErrorCategory)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerErrorCategory[]{};
	}
	public CustomerErrorCategory newCustomerErrorCategory() {
		CustomerErrorCategory newObject = new CustomerErrorCategory(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public Widget[] allWidget() {
		DataObject[] objects = getTrackingObjects(Widget.class);
		if (objects != null) {
			Widget[] managedObjects = new Widget[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (Widget)objects[iObj];
			}
			return managedObjects;
		}
		return new Widget[]{};
	}
	public Widget newWidget() {
		Widget newObject = new Widget(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerEndpoint[] allCustomerEndpoint() {
		DataObject[] objects = getTrackingObjects(CustomerEndpoint.class);
		if (objects != null) {
			CustomerEndpoint[] managedObjects = new CustomerEndpoint[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerEndpoint)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerEndpoint[]{};
	}
	public CustomerEndpoint newCustomerEndpoint() {
		CustomerEndpoint newObject = new CustomerEndpoint(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerEnvironment[] allCustomerEnvironment() {
		DataObject[] objects = getTrackingObjects(CustomerEnvironment.class);
		if (objects != null) {
			CustomerEnvironment[] managedObjects = new CustomerEnvironment[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerEnvironment)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerEnvironment[]{};
	}
	public CustomerEnvironment newCustomerEnvironment() {
		CustomerEnvironment newObject = new CustomerEnvironment(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	/**
	 * The same copy-and-empty rules apply here as in allKpiUiView.
	 */
	public CustomerCustomPackageInstanceDeviceType[] allCustomerCustomPackageInstanceDeviceType() {
		DataObject[] objects = getTrackingObjects(CustomerCustomPackageInstanceDeviceType.class);
		if (objects != null) {
			CustomerCustomPackageInstanceDeviceType[] managedObjects = new CustomerCustomPackageInstanceDeviceType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerCustomPackageInstanceDeviceType)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerCustomPackageInstanceDeviceType[]{};
	}
	/**
	 * Like most "new" methods, this links the object back to this customer before returning it.
	 */
	public CustomerCustomPackageInstanceDeviceType newCustomerCustomPackageInstanceDeviceType() {
		CustomerCustomPackageInstanceDeviceType newObject = new CustomerCustomPackageInstanceDeviceType(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerBillingCode[] allCustomerBillingCode() {
		DataObject[] objects = getTrackingObjects(CustomerBillingCode.class);
		if (objects != null) {
			CustomerBillingCode[] managedObjects = new CustomerBillingCode[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerBillingCode)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerBillingCode[]{};
	}
	public CustomerBillingCode newCustomerBillingCode() {
		CustomerBillingCode newObject = new CustomerBillingCode(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerPreferences[] allCustomerPreferences() {
		DataObject[] objects = getTrackingObjects(CustomerPreferences.class);
		if (objects != null) {
			CustomerPreferences[] managedObjects = new CustomerPreferences[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerPreferences)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerPreferences[]{};
	}
	public CustomerPreferences newCustomerPreferences() {
		CustomerPreferences newObject = new CustomerPreferences(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public AccountType[] allAccountType() {
		DataObject[] objects = getTrackingObjects(AccountType.class);
		if (objects != null) {
			AccountType[] managedObjects = new AccountType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (AccountType)objects[iObj];
			}
			return managedObjects;
		}
		return new AccountType[]{};
	}
	public AccountType newAccountType() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		AccountType newObject = new AccountType(m_dataAccess, this, true);
		return newObject;
	}
}
