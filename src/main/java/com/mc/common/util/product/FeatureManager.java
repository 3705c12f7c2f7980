package com.mc.common.util.product;

import com.mc.net.NetMessage;
import com.mc.netobjects.LicenseCheckRequest;
import com.mc.netobjects.LicenseCheckResponse;
import com.mc.obmodel.Customer;
import com.mc.obmodel.CustomerFeature;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manager for checking whether customer-specific features are available.
 *
 */
public class FeatureManager
{
	private final Set<DAFeature> m_availableFeatures;
	private final Customer m_customer;
	/**
	 * Set before the fetch, so the body runs at most once even under concurrent calls. A failed or
	 * empty license reply still counts as initialized, with no features available.
	 */
	private final AtomicBoolean m_featuresInitialized = new AtomicBoolean(false);
	private boolean m_useABBYY = false;
	
	/** Empty constructor only used by {@link StaticCustomerModel#initialize(boolean)}. */
	FeatureManager()
	{
		// No customer is held, so the inherited initializeFeatures must be overridden, as it would
		// dereference this null.
		m_customer = null;
		m_availableFeatures = new HashSet<DAFeature>();
	}

	public FeatureManager(Customer customer)
	{
		if (customer == null)
			throw new IllegalArgumentException("No customer specified");

		m_customer = customer;
		m_availableFeatures = new HashSet<DAFeature>();
	}
	
	/**
	 * Only removes entries. initializeFeatures adds entries afterwards, so this must run after it
	 * for the removals to stick.
	 */
	public void initializeFeaturesForQTP()
	{
		// Always unavailable
		m_availableFeatures.remove(DAFeature.SCHEDULING);
		m_availableFeatures.remove(DAFeature.SCRIPTING);
		m_availableFeatures.remove(DAFeature.AUTOMATION);
	}
	
	public void initializeFeatures()
	{
		// Note: this method is also overriden in StaticCustomerModel.initialize(boolean)
		if (m_featuresInitialized.compareAndSet(false, true))
		{
			// Fetch customer features
			CustomerFeature[] features = m_customer.getCustomerFeatures();
			
			// Fetch licensed features
			String strFeatures = fetchLicensedFeatures();

			//Check if license check service has failed or returned empty answer.
			if (strFeatures == null || strFeatures.equals(""))
			{
				return;
			}

			// Entries are not trimmed, so "scm, video" leaves " video", which matches no feature
			// ID.
			String[] licensedFeatures = strFeatures.split(",");
			
			// Check if the server is using ABBYY
			for (int i = 0; i < licensedFeatures.length; i++)
			{
				// Scanned before the license_disabled branch so the flag is set on both paths.
				if ("server[access].useABBYY".equalsIgnoreCase(licensedFeatures[i]))
				{ 
					m_useABBYY = true;
					break; 
				}
			}

			// If licensing has been disabled, don't check licensed features
			if (licensedFeatures[0].equals("license_disabled"))
			{
				for (CustomerFeature feature : features)
				{
					m_availableFeatures.add(DAFeature.valueOf(feature));
				}
				return;
			}

			// Check each one of the customer features against the licensed
			// features
			// to see if there is a match. If a match is found -- meaning the
			// customer has a license for that feature -- add it to the
			// available
			// feature list.
			for (CustomerFeature feature : features)
			{
				boolean isLicensed = false;
				
				for (int i = 0; i < licensedFeatures.length; i++)
				{
					if (licensedFeatures[i].equalsIgnoreCase(feature.getFeatureID()))
					{
						isLicensed = true;
						break;
					}
				}
				
				if (isLicensed)
					m_availableFeatures.add(DAFeature.valueOf(feature));
			}
		}
	}
	
	/**
	 * Throws only before initializeFeatures is first called. After that, a failed fetch just
	 * yields false for every feature.
	 */
	public boolean isFeatureAvailable(DAFeature feature)
	{
		if (feature == null)
			throw new IllegalArgumentException("No feature specified");
		
		if (!m_featuresInitialized.get())
			throw new IllegalStateException("DA Features not initialized");
		
		return m_availableFeatures.contains(feature);
	}
	
	public boolean isAbbyAvailable()
	{
		return m_useABBYY;
	}
	
	/**
	 * Asks the license check service for the customer's licensed features.
	 * Returns null if the request did not succeed.
	 */
	private String fetchLicensedFeatures()
	{
		LicenseCheckRequest request = new LicenseCheckRequest();
		
		request.setCustomerID(m_customer.getID());
		request.setType(8);
		request.setMode(1);
		
		NetMessage response = request.sendSync(m_customer.getDataAccess().getDataNetwork());
		
		LicenseCheckResponse licenseCheckResponse = LicenseCheckResponse.factory(response);
		if (licenseCheckResponse != null && licenseCheckResponse.getSuccess())
			return licenseCheckResponse.getContent();
		
		return null;
	}
}
