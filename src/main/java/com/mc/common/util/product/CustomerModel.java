/*
 * Builds a per-user snapshot of a customer account from obmodel objects, including product,
 * security role and clearance, time zones, license flags and locale, and exposes it through plain
 * query methods. State is captured once in a constructor and is not refreshed afterwards. The
 * DataAccess constructor fills every license flag and the locale, and also writes the user's
 * language into the global Config and saves it. The other two constructors set only IDs, product,
 * role, clearance and, for the Customer/Muser one, the customer and time zones, so their license
 * flags stay false and their locale stays null. The all-data access checks read Config keys and
 * store their defaults the first time they find them absent.
 */
package com.mc.common.util.product;

import com.mc.common.Config;
import com.mc.common.resource.Messages;
import com.mc.common.util.LocaleUtility;
import com.mc.netobjects.LicenseCheckRequest;
import com.mc.netobjects.LicenseCheckResponse;
import com.mc.obmodel.Customer;
import com.mc.obmodel.CustomerLicense;
import com.mc.obmodel.CustomerPackageInstance;
import com.mc.obmodel.CustomerTrial;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Muser;
import com.mc.obmodel.MuserCustomerLicense;
import com.mc.obmodel.TimeZone;

import java.util.Date;
import java.util.Locale;

/**
 * The class <code>CustomerModel</code> defines the customer object model and does the
 * checks and returns for the authentications level
 *
 */
public class CustomerModel
{
    /* product status */
    public static final int     s_PRODUCT_MOBILE_HARMONY             = 1;
    /**
     * Product codes compared with Customer.getProductID() in the constructors. Any code other than
     * s_PRODUCT_DEVICE_ANYWHERE maps to ProductID.DEVICE_ANYWHERE_PRO.
     */
    public static final int     s_PRODUCT_DEVICE_ANYWHERE            = 2;
    
    /**
     * Package instance ID that isCustomerTrialExpired uses to pick out the trial package among the
     * customer's package instances.
     */
    public static final int DA_PRO_TRIAL_PACKAGE_ID    = 93;		//if there are any changes in DA_PRO_TRIAL_PACKAGE_ID for packageinstances value, we have to make it changes in this variables also.
    
    private ProductID           m_productID                       = null;

    private SecurityRole        m_securityRole                    = null;
    /**
     * Cached from the role's getClearance() in every constructor. It stays 0 if construction fails
     * before that step.
     */
    private int                 m_securityClearance               = 0;

    /**
     * Set only by the DataAccess constructor, when any license assigned to the user has type ID
     * PRO, compared ignoring case.
     */
    private boolean             m_isLicensePro                    = false;
    
    /**
     * Customer-wide flags taken from the customer's own licenses. SIS sets the individual flag and
     * STS or STSP sets the team flag, so both can be true at once.
     */
    private boolean			m_isCustomerLicenseTeam           = false;
    private boolean			m_isCustomerLicenseIndividual     = false;
    
    /**
     * The same SIS/STS/STSP mapping, applied to the licenses assigned to this user rather than to
     * the customer.
     */
    private boolean			m_isUserLicenseTeam               = false;
    private boolean			m_isUserLicenseIndividual         = false;

    private boolean			m_useABBYY                        = false;

    /* Dates */
    private TimeZone            m_customerTimeZoneOB              = null;
    private TimeZone            m_userTimeZoneOB                  = null;

    /* User's current customer info */
    private int                 m_customerID                      = 0;
    private int                 m_muserID                         = 0;
    private Customer            m_customer 						= null;

    /** Default locale for the user. */
    private Locale              m_userLocale                      = null;
    
	/**
	 * Constructor.
	 *
	 * @param dataAccess
	 *            The user's data.
     *
	 */
    public CustomerModel(DataAccess dataAccess)
    {
        Muser muser = dataAccess.getMuser();
        m_muserID = muser.getID();
        m_customerID = muser.getCustomerID();
        m_customer = muser.getCustomer();
        // For example, product code 2 gives DEVICE_ANYWHERE, while code 1
        // (s_PRODUCT_MOBILE_HARMONY) or any other code gives DEVICE_ANYWHERE_PRO.
        m_productID = muser.getCustomer().getProductID() == CustomerModel.s_PRODUCT_DEVICE_ANYWHERE ? ProductID.DEVICE_ANYWHERE : ProductID.DEVICE_ANYWHERE_PRO;
        m_securityRole = SecurityRole.getByRoleId(muser.getSecurityRoleID());
        // Clearance is read from the looked-up role straight away, so the lookup must return a
        // role for the constructor to get past this line.
        m_securityClearance = m_securityRole.getClearance();
        m_userTimeZoneOB = muser.getTimeZone();
        m_customerTimeZoneOB = muser.getCustomer().getTimeZone();                
        m_isLicensePro = false;
        
        // Determine if the DA Pro license is enabled
        for (MuserCustomerLicense userCustomerLicense : muser.getMuserCustomerLicenses())
        {
        	// Entries without a customer license are skipped. A flag set by an earlier entry is
        	// never cleared by a later one.
        	CustomerLicense customerLicense = userCustomerLicense.getCustomerLicense();
        	if(customerLicense!=null)
        	{
        		String licenceID = customerLicense.getLicenseTypeID();
        		// The literal comes first, so a null type ID compares false instead of throwing.
        		if("PRO".equalsIgnoreCase(licenceID))
        		{
        			m_isLicensePro = true;
        		}
        	}

        }
        
        //determine customer licenses to identify the max level available for customer
        for (CustomerLicense customerLicense  : muser.getCustomer().getCustomerLicenses()) 
        {
        	String licenceID = customerLicense.getLicenseTypeID();
        	
        	// Only SIS, STS and STSP change a flag. Any other type ID, including PRO, leaves both
        	// customer flags unchanged.
        	if("SIS".equalsIgnoreCase(licenceID))
        	{
        		m_isCustomerLicenseIndividual = true;
        	}
        	else if("STS".equalsIgnoreCase(licenceID)||"STSP".equalsIgnoreCase(licenceID))
        	{
        		m_isCustomerLicenseTeam = true;
        	}
        	
        }
        
        //determine user licenses to identify the max level available for customer lic.
        //and identify the best case license available for single user in the list
        for (MuserCustomerLicense customerLicense : muser.getMuserCustomerLicenses())
		{
			// Walks the user's licenses a second time, now mapping type IDs to the individual and
			// team flags instead of PRO. Null entries are skipped here as well.
			if (customerLicense != null && customerLicense.getCustomerLicense() != null) {
				String licenceID = customerLicense.getCustomerLicense().getLicenseTypeID();

				if("SIS".equalsIgnoreCase(licenceID))
				{
					m_isUserLicenseIndividual = true;
				}
				else if("STS".equalsIgnoreCase(licenceID)||"STSP".equalsIgnoreCase(licenceID))
				{
					m_isUserLicenseTeam = true;
				}
			}
		}

        // Every model built by this constructor overwrites the shared locale key and saves Config,
        // so the last model constructed decides the saved language.
        m_userLocale = LocaleUtility.getLocale(muser);
        // Update the global config with the user's locale
        Config.put("locale", m_userLocale.getLanguage());
        Config.save();
    }

	/**
	 * Constructor.
	 *
	 * @param customer
	 *            The customer data.
     *
	 */
    public CustomerModel(Customer customer, Muser muser)
    {
    	// An exception partway through is only printed. The object is still created, and the
    	// fields not yet assigned keep their defaults.
    	try
		{
	    	m_muserID = muser.getID();
	    	// The customer ID and m_customer come from the customer argument, but product and
	    	// customer time zone come from muser.getCustomer(). The two sources can therefore
	    	// differ if the muser belongs to another customer.
	    	m_customerID = customer.getID();
	    	m_customer = customer;
	        m_productID = muser.getCustomer().getProductID() == CustomerModel.s_PRODUCT_DEVICE_ANYWHERE ? ProductID.DEVICE_ANYWHERE : ProductID.DEVICE_ANYWHERE_PRO;
	        m_securityRole = SecurityRole.getByRoleId(muser.getSecurityRoleID());
	        m_securityClearance = m_securityRole.getClearance();
	        m_userTimeZoneOB = muser.getTimeZone();
	        m_customerTimeZoneOB = muser.getCustomer().getTimeZone();
		}
    	catch (Exception ex)
		{
    		ex.printStackTrace();
            System.err.println("CustomerModel - initialize failed: " + ex);
		}
    }

    /**
     * Constructor.
     */
    public CustomerModel(int userID, String userEmail, int customerID, int productID, SecurityRole securityRole, int securityClearance)
    {
    	try
		{
	    	m_muserID = userID;
	    	m_customerID = customerID;
	        // Uses the same product mapping as the other constructors. Customer, time zones,
	        // license flags and locale are not set here and keep their defaults.
	        m_productID = productID == CustomerModel.s_PRODUCT_DEVICE_ANYWHERE ? ProductID.DEVICE_ANYWHERE : ProductID.DEVICE_ANYWHERE_PRO;
	        m_securityRole = securityRole;
	        m_securityClearance = m_securityRole.getClearance();
		}
    	catch (Exception ex)
		{
    		ex.printStackTrace();
            System.err.println("CustomerModel - initialize failed: " + ex);
		}
    }

    public ProductID getProductID()
    {
        return m_productID;
    }

    public int getSecurityClearance()
    {
        return m_securityClearance;
    }

    public String getWebComponentName()
    {
        return isDA() ? Messages.MSG_COMPONENT_MYDEVICEANYWHERE : "Enterprise Portal...";
    }

    public boolean isDA()
    {
        // False when no product was assigned, for example after a failed constructor. In that case
        // isPro is false too.
        return m_productID != null && m_productID.equals(ProductID.DEVICE_ANYWHERE);
    }
    
    public boolean isDA(Object productID)
    {
        // Compares against the string form of the code, so only the String "2" matches. An Integer
        // 2 is not equal to "2" and returns false.
        return String.valueOf(CustomerModel.s_PRODUCT_DEVICE_ANYWHERE).equals(productID);
    }

    public boolean isPro()
    {
        return m_productID != null && m_productID.equals(ProductID.DEVICE_ANYWHERE_PRO);
    }
    
    /**
     *  Returns true if the customer is of one of the TCD customer types. 
     */
    public boolean isTCDCustomer()
    {
    	// True for customer types 201 through 205 inclusive. The inner parentheses do not change
    	// the result, because every term is joined by ||.
    	return (m_customer.getCustomerType() == 201 
    			|| m_customer.getCustomerType() == 202
    			|| m_customer.getCustomerType() == 204) 
    			|| m_customer.getCustomerType() == 203 
    			|| m_customer.getCustomerType() == 205;
    }
    
    /**
     * Sends a synchronous license check of type 8 and mode 1 for the given customer. It returns
     * the response content, or null when there is no response or the response reports failure.
     */
    private String checkLicensedFeatures(DataAccess dataAccess, int custID)
    {
        String featureList = null;
        LicenseCheckRequest request = new LicenseCheckRequest();
        request.setCustomerID(custID);
        request.setType(8);
        request.setMode(1);
        LicenseCheckResponse resp = LicenseCheckResponse.factory(request.sendSync(dataAccess.getDataNetwork()));
        if (resp != null && resp.getSuccess())
        {
            featureList = resp.getContent();
        }
        return featureList;
    }

    public boolean isHavingDAProLicense()
    {
    	return m_isLicensePro;
    }
    
    public boolean isHavingIndividualSmartphoneLicense() 
    {
    	return m_isUserLicenseIndividual;
	}
    public boolean isHavingTeamSmartphoneLicense() 
    {
    	return m_isUserLicenseTeam;
	}
    
    public boolean isCustomerHasSmartphoneLincense()
    {
    	// Reflects the customer's licenses only, regardless of whether any of them is assigned to
    	// this user.
    	return m_isCustomerLicenseIndividual||m_isCustomerLicenseTeam;
    }

    public boolean isABBYYAvailable()
    {
    	return m_useABBYY;
    }

    //
    // Role checks
    //
    public boolean isRoleAccountAdmin()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.ACCOUNT_ADMIN);
    }

    public boolean isRoleAdmin()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.ADMIN);
    }

    public boolean isRoleMCAdmin()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.MC_ADMIN);
    }
    
    public boolean isRoleMCSuperUser() 
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.MC_SUPER_USER);
	}
    
    public boolean isMCPrivilegedUser()
    {
    	return isRoleMCAdmin() || isRoleMCSuperUser();
    }

    public boolean isRoleMonitorAdmin()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.MONITOR_ADMIN);
    }

    public boolean isRoleScripter()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.SCRIPTER);
    }

    public boolean isRoleSupportUser()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.SUPPORT_USER);
    }

    public boolean isRoleSystemAdmin()
    {
        return m_securityRole != null && m_securityRole.equals(SecurityRole.SYSTEM_ADMIN);
    }

    //
    // Timezones
    //
    public TimeZone getCustomerTimeZoneOB()
    {
        return m_customerTimeZoneOB;
    }

    public TimeZone getUserTimeZoneOB()
    {
        return m_userTimeZoneOB;
    }

    //
    // Current IDs
    //
    public int getCustomerID()
    {
        return m_customerID;
    }

    public int getMuserID()
    {
        return m_muserID;
    }
    
    /**
     * Checks whether the user is authorized to access all data if not used for viewing single region.  
     * <ul>
     * <li>1 - Allow access to support users and MC Super Users.</li>
     * <li>2 - Allow Access only to MC Super Users.</li>
     * <li>(Default) - Deny Access to all users.</li>
     * </ul>
     */
    public boolean allowAccessForAllDataToUser(CustomerModel customerModel)
    {
    	if (!isDA())
    	{
    		return false;
    	}
   		// The lookup without a default detects whether the key is stored. If it is not, the
   		// default "3" is written back and Config saved, so later reads find it.
   		String allowedUsers = Config.get("AllDataAccess.UserAccessForAllData", "3");
   		if (Config.get("AllDataAccess.UserAccessForAllData") == null)
   		{
   			Config.put("AllDataAccess.UserAccessForAllData", allowedUsers);
   			Config.save();
   		}
    	// Roles are read from the customerModel argument, not from this instance, while isDA above
    	// checks this instance. For example, with "2" an MC super user gets true and a support
    	// user gets false; with "3" both get false.
    	if(customerModel.isRoleSupportUser())
    	{
    		if(allowedUsers.equals("1"))
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}
    	else if(customerModel.isRoleMCSuperUser())
    	{
    		if(allowedUsers.equals("1") || allowedUsers.equals("2"))
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}
        return false;
    }
    
    /** 
     * Allow access to all data if used for viewing all data at once.
     */
    public boolean allowAccessForAllData()
    {
    	if (!isDA())
    	{
    		return false;
    	}
   		// Only the exact string "true" grants access. The default "false" is stored on the first
   		// call in the same way as in allowAccessForAllDataToUser.
   		String loadGlobalData = Config.get("AllDataAccess.AllowAccessForAllData", "false"); //Default configured for deny access to all data.
   		if (Config.get("AllDataAccess.AllowAccessForAllData") == null)
   		{
   			Config.put("AllDataAccess.AllowAccessForAllData", loadGlobalData);
   			Config.save();
   		}
   		if(loadGlobalData.equals("true"))
	    {
	    	return true;
	    }else
	    {
	    	return false;
	    }
    }
    
    /**
     * @return Returns true if the customer have proof center package
     */
    public boolean hasProofCenterPackage()
    {
		CustomerPackageInstance[] packages = m_customer.getCustomerPackageInstances();
		
		if(packages != null)
		{
			for(CustomerPackageInstance customerpackageInstance:packages)
			{
				if(customerpackageInstance != null 
						&& customerpackageInstance.getPackageInstance() != null 
						&& customerpackageInstance.getPackageInstance().getName() != null)
				{
					// Matches on the package instance name, ignoring case. Entries with a null
					// instance or a null name are skipped.
					if(customerpackageInstance.getPackageInstance().getName().equalsIgnoreCase("Proof Center"))
					{
						return true;
					}
				}
			}
		}
		
    	return false;
    }
    
    /**
     * @return Returns true if the customer have a package other than proof center
     */
    public boolean hasNonProofcenterPackage()
    {
    	CustomerPackageInstance[] packages = m_customer.getCustomerPackageInstances();
		
		// With two or more packages the names are not inspected and the result is true. For
		// example, [Proof Center, Proof Center] gives true, [Proof Center] gives false, and no
		// packages gives false.
		if(packages != null && packages.length > 0)
		{
			if(packages.length == 1)
			{
				CustomerPackageInstance customerPackageInstance = packages[0];
				boolean isProofcenterPackage = customerPackageInstance.getPackageInstance() != null 
				 && customerPackageInstance.getPackageInstance().getName() != null 
				 && customerPackageInstance.getPackageInstance().getName().equalsIgnoreCase("Proof Center");

				return !isProofcenterPackage;
			}

			return true;
		}
		
		return false;
    }
    
    /**
     * @return Returns true if the customer trial is expired
     */
    public boolean isCustomerTrialExpired()
    {
    	boolean expired = false;
    	
    	if(m_customer != null)
    	{
			CustomerPackageInstance []cpis = m_customer.getCustomerPackageInstances();
			if(cpis != null && cpis.length > 0)
			{
				for(int i=0; i< cpis.length; i++)
				{
					// The first entry with a trial ID above 0, the DA_PRO_TRIAL_PACKAGE_ID package
					// and a non-null trial decides the result. The break ignores any later trial
					// entries.
					if(cpis[i].getCustomerTrialID() > 0 
							&& cpis[i].getPackageInstanceID() == DA_PRO_TRIAL_PACKAGE_ID)
					{
						CustomerTrial trial = cpis[i].getCustomerTrial();
						if(trial != null)
						{
							// Expired only when the expire date is strictly before the current
							// time at the moment of the call.
							expired = trial.getTrialExpireDate().before(new Date());							
							break;
						}
					}
				}
			}
    	}
    	
    	return expired;
    }
    
    /**
     * Checks for customer's billing test status
     */
    public boolean isInternalCustomer()
    {
    	// A model without a customer, as left by the ID-based constructor, counts as not internal.
    	if(m_customer != null)
    	{
			return m_customer.getIsBillingTestCustomer();
    	}
    	return false;
    }
    
	/**
	 * Return the locale.
     *
	 */
    public Locale getLocale()
    {
		return m_userLocale;
    }
    
    /**
     * Checks if user is an MC Super User, or, outside DA, if the customer has a smartphone license
     * or the user is a system admin.
     */
    public boolean hasLocalDevicesAccess()
    {
    	// MC super users pass for any product. For a DA product every other role is denied, so a
    	// system admin gets false there but true on a Pro product.
    	if(isRoleMCSuperUser())
    	{
    		return true;
    	}
    	else if(!isDA())
    	{
    		if(isCustomerHasSmartphoneLincense())
    		{
    			return true;
    		}
    		else if(isRoleSystemAdmin())
    		{
    			return true;
    		}
    	}
    	
    	return false;
    }
}
