/*
 * Caches a customer's error types and error categories, plus the global internal error types,
 * loading them once from a DataAccess at construction and answering lookups against those arrays.
 * Category trees are read by treating each category's getCustomerErrorCategoryID value as its
 * parent, with 0 marking a root. The create methods commit a new record, wait for it, open a fresh
 * transaction and append it to the cached array. The modify methods only copy fields onto cached
 * objects. lookupErrorType flattens a match into a HashMap keyed by the LABEL_ constants.
 */
package com.mc.common.util;

import com.mc.common.Log;
import com.mc.obmodel.Customer;
import com.mc.obmodel.CustomerErrorCategory;
import com.mc.obmodel.CustomerErrorType;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.ErrorType;

import java.util.HashMap;
import java.util.Vector;

public class ErrorCode {

	//<Severity Constant: DEFINE_SEVERITY_VALUE_N(N=0..6)>
	public static final int DEFINE_SEVERITY_VALUE_0 = 0;
	public static final int DEFINE_SEVERITY_VALUE_1 = 1;
	public static final int DEFINE_SEVERITY_VALUE_2 = 2;
	public static final int DEFINE_SEVERITY_VALUE_3 = 3;
	public static final int DEFINE_SEVERITY_VALUE_4 = 4;
	public static final int DEFINE_SEVERITY_VALUE_5 = 5;
	public static final int DEFINE_SEVERITY_VALUE_6 = 6;
	
	// Severity Label: DEFINE_SEVERITY_LABEL_N(N=0..6)
	public static final String DEFINE_SEVERITY_LABEL_0 = "Notice";
	public static final String DEFINE_SEVERITY_LABEL_1 = "Info";
	public static final String DEFINE_SEVERITY_LABEL_2 = "Debug";
	public static final String DEFINE_SEVERITY_LABEL_3 = "Normal";
	public static final String DEFINE_SEVERITY_LABEL_4 = "Minor";
	public static final String DEFINE_SEVERITY_LABEL_5 = "Major";
	public static final String DEFINE_SEVERITY_LABEL_6 = "Critical";
	
	// Error Constants
	public static final String LABEL_ERROR_TYPE = "ERROR_TYPE";
	public static final String LABEL_CUSTOMER_ERROR_TYPE = "CUSTOMER_ERROR_TYPE";
	public static final String LABEL_CODE = "CODE";
	public static final String LABEL_ERROR_ID = "ERROR_ID";
	public static final String LABEL_SEVERITY = "SEVERITY";
	public static final String LABEL_DESCRIPTION = "DESCRIPTION";
	public static final String LABEL_CATEGORY = "CATEGORY";
	public static final String LABEL_CATEGORY_NAME = "CATEGORY_NAME";
	public static final String LABEL_SUB_CATEGORY = "SUB_CATEGORY";
	public static final String LABEL_SUB_CATEGORY_NAME = "SUB_CATEGORY_NAME";
	
	public static final String MC_INTERNAL_CATEGORY_NAME = "DeviceAnywhere";
	public static final String MC_INTERNAL_SUB_CAT_NAME = "DeviceAnywhere System";
	
	/**
	 * Loaded by init and afterwards only replaced by the add methods. m_mcInternalErrorTypes stays
	 * null when the DataAccess has no global data; lookupErrorType allows for this, but
	 * getMCInternalErrorTypes hands the null on to callers.
	 */
	private DataAccess m_dataAccess;
	private Customer m_customer;
	private ErrorType[] m_mcInternalErrorTypes;
	private CustomerErrorType[] m_customerErrorTypes;
	private CustomerErrorCategory[] m_customerErrorCategories;
	
	/**
	 * Takes the customer from the DataAccess itself; init reads both fields, so they must be
	 * assigned before it runs.
	 */
	public ErrorCode(DataAccess da) {
		m_dataAccess = da;
		m_customer = m_dataAccess.getCustomer(); 
		init();
	}
	/**
	 * 
	 * @param da
	 * @param customer the customer whose error types and categories are loaded
	 */
	public ErrorCode(DataAccess da, Customer customer){
		m_dataAccess = da;
		m_customer = customer;
		init();
	}
	
	/**
	 * Fills the three caches and logs each entry at debug3 level. Only the global data is
	 * null-checked, so the customer must supply non-null type and category arrays.
	 */
	private void init(){
		if(m_dataAccess.getGlobalData() != null){
			m_mcInternalErrorTypes = m_dataAccess.getGlobalData().allErrorType();
			for(int m=0; m<m_mcInternalErrorTypes.length; m++){
				Log.debug3("", "MC Internal Error Type: " + m_mcInternalErrorTypes[m].getCode()
						+ " | " + m_mcInternalErrorTypes[m].getName() + " | " + m_mcInternalErrorTypes[m].getDescription());
			}
		}
		
		m_customerErrorTypes = m_customer.getCustomerErrorTypes();
		for(int m=0; m<m_customerErrorTypes.length; m++){
			Log.debug3("", "customer error_code: " + m_customerErrorTypes[m].getCode()+ " | " + m_customerErrorTypes[m].getName() + " | " + m_customerErrorTypes[m].getDescription());
		}
		
		m_customerErrorCategories = m_customer.getCustomerErrorCategorys();
		for(int m=0; m<m_customerErrorCategories.length; m++){
			Log.debug3("", "customer error_category, parent id=: " + m_customerErrorCategories[m].getCustomerErrorCategoryID()+ " | " + m_customerErrorCategories[m].getName() + " | " + m_customerErrorCategories[m].getDescription());
		}
	}
	
	public ErrorType[] getMCInternalErrorTypes(){
		return m_mcInternalErrorTypes;
	}
	public CustomerErrorType[] getCustomerErrorTypes(){
		return m_customerErrorTypes;
	}
	public CustomerErrorCategory[] getCustomerErrorCategories(){
		return m_customerErrorCategories;
	}
	/**
	 * Collects, in cache order, the categories whose parent ID equals categoryID. It returns null
	 * rather than an empty array when none match, so callers must null-check.
	 */
	public CustomerErrorCategory[] getChildrenErrorCategories(int categoryID){
		Vector tempObj = new Vector();
		for(int m=0; m<m_customerErrorCategories.length; m++){
			if(m_customerErrorCategories[m].getCustomerErrorCategoryID() == categoryID){
				tempObj.add(m_customerErrorCategories[m]);
			}
		}
		
		if(tempObj.size() > 0){
			CustomerErrorCategory[] children = new CustomerErrorCategory[tempObj.size()];
			for(int i=0; i<tempObj.size(); i++){
				children[i] = (CustomerErrorCategory)tempObj.get(i);
			}
			return children;
		}
		else return null;
		
	}
	
	/**
	 * Roots are the categories whose parent ID is 0.
	 */
	public CustomerErrorCategory[] getRootErrorCategories(){
		return getChildrenErrorCategories(0);
	}
	/**
	 * Matches on each type's getCustomerErrorCategoryID value and follows the same
	 * null-on-no-match rule as getChildrenErrorCategories.
	 */
	public CustomerErrorType[] getCustomerErrorTypesUnderCategory(int categoryID){
		Vector tempObj = new Vector();
		for(int m=0 ; m<m_customerErrorTypes.length; m++){
			if(m_customerErrorTypes[m].getCustomerErrorCategoryID() == categoryID){
				tempObj.add(m_customerErrorTypes[m]);
			}
			
		}
		
		if(tempObj.size() > 0){
			CustomerErrorType[] errors = new CustomerErrorType[tempObj.size()];
			for(int i=0; i<tempObj.size(); i++){
				errors[i] = (CustomerErrorType)tempObj.get(i);
			}
			return errors;
		}
		else return null;
		
	}
	
	/**
	 * Builds the category on the DataAccess's current customer, which need not be m_customer from
	 * the two-argument constructor, then commits and calls waitAvailable(3). A failure while
	 * waiting is only logged, so the category is still appended to the cache. A new transaction is
	 * begun afterwards, which leaves the DataAccess with an open transaction.
	 */
	public void createCustomerErrorCategory(String name, String desc, CustomerErrorCategory parent){
		Customer customer = m_dataAccess.getCustomer();
		CustomerErrorCategory newCat = customer.newCustomerErrorCategory();
		newCat.setCustomerErrorCategory(parent);
		newCat.setName(name);
		newCat.setDescription(desc);
		newCat.setCustomer(customer);
		m_dataAccess.commit();
		try{
			newCat.waitAvailable(3);
		}
		catch(Exception e){
			Log.error(e);
		}
		
		m_dataAccess.beginTransaction("commit customer error category");
		addCustomerErrorCategory(newCat);
	}
	
	/**
	 * Uses the same commit, wait, begin-transaction and append sequence as
	 * createCustomerErrorCategory. getSeverityName labels only severities 0 to 6.
	 */
	public void createCustomerErrorType(int code, String name, String description, CustomerErrorCategory category, int severity){
		Customer customer = m_dataAccess.getCustomer(); 
		CustomerErrorType newType = customer.newCustomerErrorType();
		newType.setCode(code);
		newType.setName(name);
		newType.setDescription(description);
		newType.setCustomerErrorCategory(category);
		newType.setSeverity(severity);
		newType.setCustomer(customer);
		m_dataAccess.commit();
		try{
			newType.waitAvailable(3);
		}
		catch(Exception e){
			Log.error(e);
		}
		
		m_dataAccess.beginTransaction("commit customer error type");
		addCustomerErrorType(newType);
	}
	
	/**
	 * Copies parent, name, description and customer from modifiedCat onto every cached category
	 * with the same ID. Nothing is committed here, and an unknown ID changes nothing and is not
	 * added to the cache.
	 */
	public void modifyCustomerErrorCategory(CustomerErrorCategory modifiedCat){
		for(int m=0; m<m_customerErrorCategories.length; m++){
			if(m_customerErrorCategories[m].getID() == modifiedCat.getID()){
				m_customerErrorCategories[m].setCustomerErrorCategory(modifiedCat.getCustomerErrorCategory());
				m_customerErrorCategories[m].setName(modifiedCat.getName());
				m_customerErrorCategories[m].setDescription(modifiedCat.getDescription());
				m_customerErrorCategories[m].setCustomer(modifiedCat.getCustomer());
				
			}
		}
	}
	
	/**
	 * Works like modifyCustomerErrorCategory, but also copies code and severity.
	 */
	public void modifyCustomerErrorType(CustomerErrorType modifiedType){
		for(int m=0; m<m_customerErrorTypes.length; m++){
			if(m_customerErrorTypes[m].getID() == modifiedType.getID()){
				m_customerErrorTypes[m].setCode(modifiedType.getCode());
				m_customerErrorTypes[m].setSeverity(modifiedType.getSeverity());
				m_customerErrorTypes[m].setCustomerErrorCategory(modifiedType.getCustomerErrorCategory());
				m_customerErrorTypes[m].setName(modifiedType.getName());
				m_customerErrorTypes[m].setDescription(modifiedType.getDescription());
				m_customerErrorTypes[m].setCustomer(modifiedType.getCustomer());
			}
		}
	}	
	
	/**
	 * Rebuilds the array one element longer, with errCategory last. After the add the size is at
	 * least 1, so the replacement always happens. Arrays handed out earlier by the getters keep
	 * their old contents.
	 */
	private void addCustomerErrorCategory(CustomerErrorCategory errCategory){
		Vector tempObj = new Vector();
		for(int m=0; m<m_customerErrorCategories.length; m++){
			tempObj.add(m_customerErrorCategories[m]);
		}
		tempObj.add(errCategory);
		if(tempObj.size() > 0){
			CustomerErrorCategory[] categories = new CustomerErrorCategory[tempObj.size()];
			for(int i=0; i<tempObj.size(); i++){
				categories[i] = (CustomerErrorCategory)tempObj.get(i);
			}
			m_customerErrorCategories = categories;
		}
	}
	/**
	 * Appends in the same way as addCustomerErrorCategory, for types.
	 */
	private void addCustomerErrorType(CustomerErrorType errType){
		Vector tempObj = new Vector();
		for(int m=0; m<m_customerErrorTypes.length; m++){
			tempObj.add(m_customerErrorTypes[m]);
		}
		tempObj.add(errType);
		if(tempObj.size() > 0){
			CustomerErrorType[] errors = new CustomerErrorType[tempObj.size()];
			for(int i=0; i<tempObj.size(); i++){
				errors[i] = (CustomerErrorType)tempObj.get(i);
			}
			m_customerErrorTypes = errors;
		}
	}	
	
	/**
	 * Searches by name, ignoring case. It returns null for a null or empty name and an empty map
	 * when nothing matches. Internal types are searched first, so a name present in both sets
	 * resolves to the internal type, with LABEL_CUSTOMER_ERROR_TYPE mapped to null.
	 */
	public HashMap lookupErrorType(String name) {
		if(name == null || "".equalsIgnoreCase(name)) return null;
		HashMap errorInfo = new HashMap();
		for(int i=0; m_mcInternalErrorTypes != null && i<m_mcInternalErrorTypes.length; i++){
			if(name.equalsIgnoreCase(m_mcInternalErrorTypes[i].getName())){
					errorInfo.put(LABEL_ERROR_TYPE, m_mcInternalErrorTypes[i]);
					errorInfo.put(LABEL_CUSTOMER_ERROR_TYPE, null);
					errorInfo.put(LABEL_CODE, m_mcInternalErrorTypes[i].getCode());
					errorInfo.put(LABEL_ERROR_ID, m_mcInternalErrorTypes[i].getID()+"");
					errorInfo.put(LABEL_SEVERITY, m_mcInternalErrorTypes[i].getSeverity()+"");
					errorInfo.put(LABEL_DESCRIPTION, m_mcInternalErrorTypes[i].getDescription()+"");
					return errorInfo;
				
			}
		}
		
		// Customer types also get category keys. If the type's category has a parent ID above 0,
		// it is a sub-category: for a type in category 12 whose parent is 5, CATEGORY is "5",
		// SUB_CATEGORY is "12" and CATEGORY_NAME is the cached name of category 5.
		for(int i=0; i<m_customerErrorTypes.length; i++){
			if(name.equalsIgnoreCase(m_customerErrorTypes[i].getName())){
					errorInfo.put(LABEL_ERROR_TYPE, null);
					errorInfo.put(LABEL_CUSTOMER_ERROR_TYPE, m_customerErrorTypes[i]);
					errorInfo.put(LABEL_CODE, m_customerErrorTypes[i].getCode());
					errorInfo.put(LABEL_ERROR_ID, m_customerErrorTypes[i].getID()+"");
					CustomerErrorCategory errorCat = m_customerErrorTypes[i].getCustomerErrorCategory();
					int mainCatID = errorCat.getCustomerErrorCategoryID();
					if(mainCatID > 0){
						errorInfo.put(LABEL_CATEGORY, mainCatID+"");
						
						// CATEGORY_NAME is left out when the parent category is not in the cache.
						if(m_customerErrorCategories != null && m_customerErrorCategories.length > 0){
							for(int j=0; j<m_customerErrorCategories.length; j++){
								if(m_customerErrorCategories[j].getID() == mainCatID){
									errorInfo.put(LABEL_CATEGORY_NAME, m_customerErrorCategories[j].getName());
									break;
								}
							}
						}
						
						errorInfo.put(LABEL_SUB_CATEGORY, errorCat.getID()+"");
						errorInfo.put(LABEL_SUB_CATEGORY_NAME, errorCat.getName()+"");
					}
					else {
						// A parent ID of 0 or less means the type sits directly in a main
						// category, so CATEGORY is the category's own ID and no SUB_CATEGORY keys
						// are set.
						mainCatID = errorCat.getID();
						errorInfo.put(LABEL_CATEGORY, mainCatID+"");

						if(m_customerErrorCategories != null && m_customerErrorCategories.length > 0){
							for(int j=0; j<m_customerErrorCategories.length; j++){
								if(m_customerErrorCategories[j].getID() == mainCatID){
									errorInfo.put(LABEL_CATEGORY_NAME, m_customerErrorCategories[j].getName());
									break;
								}
							}
						}
						
						
					}
					errorInfo.put(LABEL_SEVERITY, m_customerErrorTypes[i].getSeverity()+"");
					errorInfo.put(LABEL_DESCRIPTION, m_customerErrorTypes[i].getDescription()+"");
					return errorInfo;
			}
		}
		
				
		return errorInfo;
	}
	
	/**
	 * Non-numeric input leaves code at -1, which getSeverityName maps to an empty name. For
	 * example, "5" gives "5 - Major" and "x" gives "x - ".
	 */
	public String getSeverityDescription(String severityCode) {
		int code = -1;
		try {
			code = Integer.parseInt(severityCode);
		}
		catch (Exception e) {
		}
		
		return severityCode  + " - " + getSeverityName(code);
	}
	
	/**
	 * Maps 0 to 6 onto the DEFINE_SEVERITY_LABEL_ values; any other code returns an empty string.
	 */
	public String getSeverityName(int code) {
		String severityName = "";
		
		switch (code) {
			case DEFINE_SEVERITY_VALUE_6:
				severityName = DEFINE_SEVERITY_LABEL_6;
				break;
			case DEFINE_SEVERITY_VALUE_5:
				severityName = DEFINE_SEVERITY_LABEL_5;
				break;
			case DEFINE_SEVERITY_VALUE_4:
				severityName = DEFINE_SEVERITY_LABEL_4;
				break;
			case DEFINE_SEVERITY_VALUE_3:
				severityName = DEFINE_SEVERITY_LABEL_3;
				break;
			case DEFINE_SEVERITY_VALUE_2:
				severityName = DEFINE_SEVERITY_LABEL_2;
				break;
			case DEFINE_SEVERITY_VALUE_1:
				severityName = DEFINE_SEVERITY_LABEL_1;
				break;
			case DEFINE_SEVERITY_VALUE_0:
				severityName = DEFINE_SEVERITY_LABEL_0;
				break;
			default:
				break;
		}
		
		return severityName;
	}	
}
