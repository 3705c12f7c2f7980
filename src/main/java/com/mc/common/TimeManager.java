/*
 * Tracks how much device time the signed-in user and their customer have used, and asks the server
 * whether time remains or a device may be locked. The constructor fills five usage maps from the
 * tracked MuserUsage objects and then registers for network messages. Each UserUsageUpdate message
 * overwrites those maps and fires a device-time event for one or all tracked usages, depending on
 * the account type. The getters read the maps or walk MuserUsage → CustomerUsage → package
 * instance → trial, and return a default such as 0, "Unknown" or false when a link is missing. The
 * availability and lock checks send synchronous requests over the data network.
 */
package com.mc.common;

import com.mc.common.event.callback.IDeviceTimeEvent;
import com.mc.common.util.BrowserControl;
import com.mc.common.util.CommonUtils;
import com.mc.common.util.NumberUtils;
import com.mc.common.util.product.StaticCustomerModel;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.UserAvailableTimeRequest;
import com.mc.netobjects.UserAvailableTimeResponse;
import com.mc.netobjects.UserLockValidRequest;
import com.mc.netobjects.UserLockValidResponse;
import com.mc.netobjects.UserUsageUpdate;
import com.mc.obmodel.AccountType;
import com.mc.obmodel.Customer;
import com.mc.obmodel.CustomerPackageInstance;
import com.mc.obmodel.CustomerTrial;
import com.mc.obmodel.CustomerUsage;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Muser;
import com.mc.obmodel.MuserUsage;
import com.mc.obmodel.SimCardPackageInstance;

import java.util.Date;
import java.util.Hashtable;

import org.apache.commons.lang.StringUtils;
import org.eclipse.osgi.util.NLS;

/**
 * Registered as a network message listener in its constructor, so the maps below are kept current
 * by the network layer rather than by callers.
 */
public class TimeManager implements INetMessageEvent
{
	/**
	 * Source of the current user, customer, tracked objects and data network; every lookup and
	 * request in this class goes through it.
	 */
	protected DataAccess m_dataAccess = null;
	/**
	 * Receives device-time events; while it is null, updates still refresh the maps but no event
	 * is delivered.
	 */
	protected IDeviceTimeEvent m_timeEventCallback = null;
	/**
	 * Set at construction and reset on every usage update, so before the first update it reports
	 * the construction time.
	 */
	protected long m_lastUpdated = System.currentTimeMillis();
	
	/**
	 * Static, so the blocked-customer check runs once for all instances, and later calls reuse its
	 * result whatever user usage ID they pass.
	 */
	protected static boolean s_checkedBlockedCustomer = false;
	/**
	 * Result of that one-time check; false until the check decides otherwise.
	 */
	protected static boolean s_isBlockedCustomer = false;
	
	// Maps
	protected Hashtable<Integer, Integer> m_currentMuserUsageSec = new Hashtable<Integer, Integer>();
	/**
	 * Keyed by MuserUsage ID, like the map above; values are seconds used today.
	 */
	protected Hashtable<Integer, Integer> m_currentDailyMuserUsageSec = new Hashtable<Integer, Integer>();
	
	/**
	 * Keyed by CustomerUsage ID, so several user usages sharing one customer usage share one
	 * entry.
	 */
	protected Hashtable<Integer, Integer> m_currentCustomerUsageSec = new Hashtable<Integer, Integer>();
	/**
	 * Same customer usage keys, holding daily seconds used.
	 */
	protected Hashtable<Integer, Integer> m_currentDailyCustomerUsageSec = new Hashtable<Integer, Integer>();
	
	/**
	 * Keyed by CustomerTrial ID and holding minutes rather than seconds; getRemainingTrialMinutes
	 * subtracts from it.
	 */
	protected Hashtable<Integer, Integer> m_currentTrialUsageMin = new Hashtable<Integer, Integer>();
	
	/**
	 * Constructor
	 * @param dataAccess
	 */
	public TimeManager(DataAccess dataAccess)
	{
		// Must be set before the loop below, which reads the tracked objects and current user
		// through it.
		m_dataAccess = dataAccess;
		
		// Load current values
		for( MuserUsage userUsage : m_dataAccess.getTrackingObjects(MuserUsage.class) )
		{
			// Only usages of the current user are loaded; usages of other users on the same
			// customer are skipped.
			if( userUsage.getMuserID() == m_dataAccess.getMuser().getID() )
			{
				m_currentMuserUsageSec.put(userUsage.getID(), userUsage.getCurrentUsageInSeconds());
				m_currentDailyMuserUsageSec.put(userUsage.getID(), userUsage.getCurrentDailyUsageInSeconds());
				
				// Customer and trial values are loaded only when the chain down to them exists, so
				// a user usage without a customer usage adds only the two user entries.
				CustomerUsage customerUsage = userUsage.getCustomerUsage();
				if( customerUsage != null )
				{
					m_currentCustomerUsageSec.put(customerUsage.getID(), customerUsage.getCurrentUsageInSeconds());
					m_currentDailyCustomerUsageSec.put(customerUsage.getID(), customerUsage.getCurrentDailyUsageInSeconds());
					
					CustomerPackageInstance cpi = customerUsage.getCustomerPackageInstance();
					if( cpi != null )
					{
						CustomerTrial customerTrial = cpi.getCustomerTrial();
						if( customerTrial != null )
						{
							m_currentTrialUsageMin.put(customerTrial.getID(), customerTrial.getMinutesUsed());
						}
					}
				}
			}
		}
		
		// Registered last, so any update delivered afterwards overwrites the loaded values instead
		// of being overwritten by the loading loop.
		m_dataAccess.getDataNetwork().addMessageListener(this);
	}
	
	/* (non-Javadoc)
	 * @see com.mc.net.callback.INetMessageEvent#netMessagePartialEvent(com.mc.net.NetSession, com.mc.net.NetMessage)
	 */
	public void netMessagePartialEvent(NetSession netSession, NetMessage newMessage)
	{
	}
	
	/**
	 * Set the time event callback
	 * @param timeEventCallback
	 */
	public void setTimeEventCallback(IDeviceTimeEvent timeEventCallback)
	{
		// Replaces any earlier callback; only one listener is kept.
		this.m_timeEventCallback = timeEventCallback;
	}
	
	/* (non-Javadoc)
	 * @see com.mc.net.callback.INetMessageEvent#netMessageCompleteEvent(com.mc.net.NetSession, com.mc.net.NetMessage)
	 */
	@Override
	public void netMessageCompleteEvent(NetSession netSession, NetMessage netMessage)
	{
		// The factory yields null for messages that are not usage updates, so every other message
		// type is ignored here.
		UserUsageUpdate userUsageUpdate = UserUsageUpdate.factory(netMessage);
		if( userUsageUpdate != null )
		{
			// All five maps are overwritten unconditionally from the message, including the trial
			// entry, even when the message carries no meaningful trial.
			m_currentMuserUsageSec.put( userUsageUpdate.getUserUsageID(), userUsageUpdate.getUserCurrentUsageInSeconds() );
			m_currentDailyMuserUsageSec.put( userUsageUpdate.getUserUsageID(), userUsageUpdate.getUserCurrentDailyUsageInSeconds() );
			
			m_currentCustomerUsageSec.put( userUsageUpdate.getCustomerUsageID(), userUsageUpdate.getCustomerCurrentUsageInSeconds() );
			m_currentDailyCustomerUsageSec.put( userUsageUpdate.getCustomerUsageID(), userUsageUpdate.getCustomerCurrentDailyUsageInSeconds() );
			
			m_currentTrialUsageMin.put( userUsageUpdate.getCustomerTrialID(), userUsageUpdate.getCustomerTrialMinutesUsed() );
			
			// Marks the time of the latest applied update, read back through getLastUpdated.
			m_lastUpdated = System.currentTimeMillis();
			
			// Project-based accounts refresh every tracked usage
			MuserUsage[] muserUsages = getMuserUsagesToRefresh(userUsageUpdate.getUserUsageID());
			// Each entry is null-checked and must have a customer usage before an event fires;
			// otherwise an error is logged and the loop moves on.
			for(MuserUsage muserUsage : muserUsages)
			{
				if ( muserUsage != null )
				{
					CustomerUsage customerUsage = muserUsage.getCustomerUsage();
					if (customerUsage != null)
					{
						// Every refreshed usage receives the same update message, even when it
						// belongs to a different usage than the one reported.
						fireDeviceTimeUpdate(muserUsage, customerUsage, userUsageUpdate);
						Log.debug2("User Usage Update Received", "UserUsageID: " + userUsageUpdate.getUserUsageID() + ", User Current Usage: " + userUsageUpdate.getUserCurrentUsageInSeconds() + ", User Recurring Allowance: " + muserUsage.getRecurringMonthlyAllowance() + ", User Current Daily Usage: " + userUsageUpdate.getUserCurrentDailyUsageInSeconds() + ", User Daily Recurring Allowance: " + muserUsage.getRecurringDailyAllowance() + ", CustomerUsageID: " + userUsageUpdate.getCustomerUsageID() + ", Customer Current Usage: " + userUsageUpdate.getCustomerCurrentUsageInSeconds() + ", Customer Recurring Allowance " + customerUsage.getRecurringMonthlyAllowance() + ", Customer Current Daily Usage: " + userUsageUpdate.getCustomerCurrentDailyUsageInSeconds() + ", Customer Daily Recurring Allowance " + customerUsage.getRecurringDailyAllowance());
					}
					else
						Log.error("Could not send device time update for MuserUsage ID '" + muserUsage.getID() + "'");
				}
				else
				{
					Log.error("Could not send device time update for unknown MuserUsage ID");
				}
			}
		}
	}
	
	/**
	 * Get a list of all MuserUsages to refresh.
	 * @return
	 */
	private MuserUsage[] getMuserUsagesToRefresh(int userUsageID) {
		// Stays empty when the reported ID is not found, so the caller fires no events for an
		// unknown usage.
		MuserUsage[] muserUsages = new MuserUsage[0];
		
		// Look up the reported usage
		MuserUsage muserUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		if( muserUsage != null ) {
			
			// Are we project based
			Muser user = muserUsage.getMuser();
			// Assumes the usage has a user and the user a customer; only the account type is
			// null-checked.
			Customer customer = user.getCustomer();
			AccountType accountType = customer.getAccountType();
			
			// trimToEmpty turns a null name into "" and removes surrounding spaces, so only a name
			// equal to "Project-Based" after trimming matches.
			if( accountType != null && "Project-Based".equals(StringUtils.trimToEmpty(accountType.getName())) ) {
				// Returns every tracked usage, without the current-user filter used in the
				// constructor.
				muserUsages = m_dataAccess.getTrackingObjects(MuserUsage.class);
			} else {
				muserUsages = new MuserUsage[]{ muserUsage };
			}
			
		}
		
		return muserUsages;
	}
	
	/**
	 * Get the number of packages that you are currently subscribed to
	 * @return
	 */
	public int getNumberOfPackages()
	{
		// Counts keys in the user usage map, which includes IDs added later by updates as well as
		// those loaded at construction.
		return m_currentMuserUsageSec.size();
	}
	
	/**
	 * Get the last date/time the update was received
	 * @return
	 */
	public long getLastUpdated()
	{
		return m_lastUpdated;
	}
	
	/**
	 * Get the name of the subscribed package
	 * @return
	 */
	public String getPackageName(int userUsageID)
	{
		MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		try
		{
			// Each link of the chain is checked, so a missing usage, customer usage or package
			// instance yields "Unknown" rather than an exception.
			if( userUsage == null || userUsage.getCustomerUsage() == null || userUsage.getCustomerUsage().getPackageInstance() == null )
			{
				return "Unknown";
			}
			else
			{
				String packageName = userUsage.getCustomerUsage().getPackageInstance().getName();
				return packageName;
			}
		}
		catch(Exception ex)
		{
			Log.error(ex);
			ex.printStackTrace();
		}
		// Reached only when the lookup threw; the exception is logged and the same default is
		// returned.
		return "Unknown";
	}
	
	/**
	 * Get the corresponding Muser Usage for the provided customer usage
	 * @param customerUsage
	 * @return
	 */
	public MuserUsage getUserUsageObject(CustomerUsage customerUsage) {
		// Returns the first user usage of the current user on this customer usage; null, with an
		// error logged, when none matches.
		for(MuserUsage muserUsage : customerUsage.getMuserUsages() ) {
			if( muserUsage.getMuserID() == m_dataAccess.getMuser().getID() ) {
				return muserUsage;
			}
		}
		
		Log.error("No MuserUsage object found corresponding to CustomerUsage object id '" + customerUsage.getID() + "'");
		return null;
	}
	
	/**
	 * Get the SIM cards associated to the package
	 * @param userUsageID
	 * @return
	 */
	public SimCardPackageInstance[] getPackageSims(int userUsageID)
	{
		MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		// Empty default, returned when any link in the chain below is null, because the resulting
		// exception is caught.
		SimCardPackageInstance[] simPins = new SimCardPackageInstance[]{ };
		
		try
		{
			simPins = userUsage.getCustomerUsage().getPackageInstance().getSimCardPackageInstances();
		}
		catch(Exception ex)
		{
			Log.error(ex);
			ex.printStackTrace();
		}
		
		return simPins;
	}
	
	/**
	 * Get the customer trial ID for this user usage
	 * @param userUsageID
	 * @return
	 */
	public int getCustomerTrialID(int userUsageID)
	{
		MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		// 0 is returned when there is no usage, customer usage or package instance, or when a
		// lookup throws.
		int customerTrialID = 0;
		
		try
		{
			if( userUsage != null && userUsage.getCustomerUsage() != null )
			{
				CustomerPackageInstance cpi = userUsage.getCustomerUsage().getCustomerPackageInstance();
				if( cpi != null )
				{
					customerTrialID = cpi.getCustomerTrialID();
				}
			}
		}
		catch(Exception ex)
		{
			Log.error(ex);
			ex.printStackTrace();
		}
		
		return customerTrialID;
	}
	
	/**
	 * Get the number of remaining trial minutes
	 * @param userUsageID
	 * @return
	 */
	public int getRemainingTrialMinutes(int userUsageID)
	{
		MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		int trialMinutes = 0;
		
		try
		{
			if( userUsage != null && userUsage.getCustomerUsage() != null )
			{
				CustomerPackageInstance cpi = userUsage.getCustomerUsage().getCustomerPackageInstance();
				if( cpi != null )
				{
					CustomerTrial trial = cpi.getCustomerTrial();
					if( trial != null )
					{
						// Allowed trial minutes minus minutes used from the map: a 120-minute
						// trial with 45 used gives 75. With no map entry, used counts as 0, so the
						// full 120 is returned; usage above the allowance gives a negative value,
						// such as 130 used giving -10.
						trialMinutes = trial.getMinutesForTrial() - getTrialTimeMin(trial.getID());
					}
				}
			}
		}
		catch(Exception ex)
		{
			Log.error(ex);
			ex.printStackTrace();
		}
		
		return trialMinutes;
	}
	
	/**
	 * Has the customer trial expired
	 * @param userUsageID
	 * @return
	 */
	public boolean isCustomerTrialExpired(int userUsageID)
	{
		boolean expired = false;
		
		MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		try
		{
			if( userUsage != null && userUsage.getCustomerUsage() != null )
			{
				CustomerPackageInstance cpi = userUsage.getCustomerUsage().getCustomerPackageInstance();
				if( cpi != null )
				{
					CustomerTrial trial = cpi.getCustomerTrial();
					if( trial != null )
					{
						// Expired only when the expiry date is strictly before now; if reading the
						// date throws, the exception is caught and the result stays false.
						expired = trial.getTrialExpireDate().before(new Date());
					}
				}
			}
		}
		catch(Exception ex)
		{
			Log.error(ex);
			ex.printStackTrace();
		}
		
		return expired;
	}
	
	/**
	 * Runs its check on the first call only, shared through the static fields; every later call
	 * returns the stored result without reading the data or the file again.
	 */
	public boolean isCustomerTrialBlocked(int userUsageID)
	{
		if( !s_checkedBlockedCustomer )
		{
			s_checkedBlockedCustomer = true;
			
			// Get the current customer id
			Customer customer = m_dataAccess.getCustomer();
			// 0 is used when no customer is present, and that value is then compared with and
			// possibly written to the tracking file.
			int currCustomerID = 0;
			int trackingFileCustomerID = 0;
			
			boolean isCustomerExempt = false;
			
			if( customer != null )
			{
				currCustomerID = customer.getID();
				
				// Evaluation customers and customers whose type is below 202 are exempt and never
				// blocked.
				if( customer.getIsEvaluationCustomer() == true || customer.getCustomerType() < 202 )
				{
					isCustomerExempt = true;
				}
			}
			
			if( !isCustomerExempt )
			{
				// Compare against the customer id recorded in the temp tracking file
				String property = "java.io.tmpdir";
				String tempDir = System.getProperty(property);
				// A file in the JVM temporary directory holds the first customer ID seen on this
				// machine.
				String trackingFileName = new java.io.File(tempDir, ".track").getPath();
				
				String trackingData = FileUtil.readFile(trackingFileName);
				// With no file or an empty file, the current ID is written and used, so the first
				// run never blocks.
				if( trackingData == null || trackingData.length() == 0 )
				{
					FileUtil.writeFile(trackingFileName, currCustomerID + "");
					trackingFileCustomerID = currCustomerID;
				}				
				else
				{
					// A stored ID from an earlier run is compared with the current customer below.
					trackingFileCustomerID = NumberUtils.intValue(trackingData);
				}
				
				// Does the customer have a trial
				MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
				try
				{
					if( userUsage != null && userUsage.getCustomerUsage() != null )
					{
						CustomerPackageInstance cpi = userUsage.getCustomerUsage().getCustomerPackageInstance();
						if( cpi != null )
						{
							CustomerTrial trial = cpi.getCustomerTrial();
							if( trial != null )
							{
								// Does the tracking file match
								if( currCustomerID != trackingFileCustomerID )
								{
									s_isBlockedCustomer = true;
								}
							}
						}
					}
				}
				catch(Exception ex)
				{
					Log.error(ex);
					ex.printStackTrace();
				}
			}
			else
			{
				// Exempt customers are explicitly recorded as not blocked.
				s_isBlockedCustomer = false;
			}
		}
		
		return s_isBlockedCustomer;
	}
	
	/**
	 * Fire the event telling the listeners about the changes
	 * @param muserUsage
	 * @param customerUsage
	 * @param userUsageUpdate
	 */
	protected void fireDeviceTimeUpdate(MuserUsage muserUsage, CustomerUsage customerUsage, UserUsageUpdate userUsageUpdate)
	{
		// Events are silently dropped while no callback is set.
		if( m_timeEventCallback != null )
		{
			m_timeEventCallback.eventDeviceTimeUpdate(muserUsage, customerUsage, userUsageUpdate);
		}
	}
	
	/**
	 * Get the current regular time used ( in seconds ) for the specified muser usage
	 * @param muserUsageID
	 * @return
	 */
	protected int getMuserTimeSec(int muserUsageID)
	{
		// Unknown IDs read as 0 seconds used; the same default applies in the three lookups that
		// follow.
		if( m_currentMuserUsageSec.get(muserUsageID) != null )
		{
			return m_currentMuserUsageSec.get(muserUsageID);
		}
		return 0;
	}
	
	/**
	 * Get the current daily time used ( in seconds ) for the specified muser usage
	 * @param muserUsageID
	 * @return
	 */
	protected int getMuserDailyTimeSec(int muserUsageID)
	{
		if( m_currentDailyMuserUsageSec.get(muserUsageID) != null )
		{
			return m_currentDailyMuserUsageSec.get(muserUsageID);
		}
		return 0;
	}
	
	/**
	 * Get the current daily time used ( in seconds ) for the specified customer usage
	 * @param customerUsageID
	 * @return
	 */
	protected int getCustomerDailyTimeSec(int customerUsageID)
	{
		if( m_currentDailyCustomerUsageSec.get(customerUsageID) != null )
		{
			return m_currentDailyCustomerUsageSec.get(customerUsageID);
		}
		return 0;
	}
	
	/**
	 * Get the current regular time used ( in seconds ) for the specified customer usage
	 * @param customerUsageID
	 * @return
	 */
	protected int getCustomerTimeSec(int customerUsageID)
	{
		if( m_currentCustomerUsageSec.get(customerUsageID) != null )
		{
			return m_currentCustomerUsageSec.get(customerUsageID);
		}
		return 0;
	}
	
	/**
	 * Get the current trial time used ( in minutes )
	 * @param customerTrialID
	 * @return
	 */
	protected int getTrialTimeMin(int customerTrialID)
	{
		// Unknown trial IDs read as 0 minutes used, which makes a trial with no received usage
		// show its full allowance.
		if( m_currentTrialUsageMin.get(customerTrialID) != null )
		{
			return m_currentTrialUsageMin.get(customerTrialID);
		}
		return 0;
	}
	
	/**
	 * Get the available time
	 * @param muserUsage
	 * @return
	 */
	public UserAvailableTimeResponse getAvailableTime(MuserUsage muserUsage)
	{
		// Without a customer usage no request is sent and null is returned.
		if( muserUsage.getCustomerUsage() != null )
		{
			UserAvailableTimeRequest userAvailableTimeRequest = new UserAvailableTimeRequest();
			userAvailableTimeRequest.setUserID( muserUsage.getMuserID() );
			// Assumes the usage has a user, since the customer ID is read from it.
			userAvailableTimeRequest.setCustomerID( muserUsage.getMuser().getCustomerID() );
			userAvailableTimeRequest.setPackageInstanceID( muserUsage.getCustomerUsage().getPackageInstanceID() );
		
			// Blocks until a reply arrives or the wait of 30 runs out; a null message means no
			// reply.
			NetMessage msg = userAvailableTimeRequest.sendSync(m_dataAccess.getDataNetwork(), 30);
			if( msg != null )
			{
				UserAvailableTimeResponse response = UserAvailableTimeResponse.factory(msg);
				return response;
			}
		}
		// Null covers both a missing customer usage and a request that got no reply.
		return null;
	}
	
	/**
	 * Get available time
	 * @param muserID
	 * @param customerID
	 * @param packageInstanceID
	 * @return
	 */
	public UserAvailableTimeResponse getAvailableTime(int muserID, int customerID, int packageInstanceID)
	{
		// Same request as the overload above, but built from caller-supplied IDs with no lookup or
		// null checks.
		UserAvailableTimeRequest userAvailableTimeRequest = new UserAvailableTimeRequest();
		userAvailableTimeRequest.setUserID( muserID );
		userAvailableTimeRequest.setCustomerID( customerID );
		userAvailableTimeRequest.setPackageInstanceID( packageInstanceID );
	
		NetMessage msg = userAvailableTimeRequest.sendSync( m_dataAccess.getDataNetwork(),  30 );
		if( msg != null )
		{
			UserAvailableTimeResponse response = UserAvailableTimeResponse.factory( msg );
			return response;
		}
		return null;
	}
	
	/**
	 * Is the time valid
	 * @param packageInstanceID
	 * @param customerID
	 * @param mUserID
	 * @param deviceID
	 * @param deviceName
	 * @param errorMsg
	 * @return
	 */
	public boolean canLockDevice(int packageInstanceID, int customerID, int mUserID, int deviceID, String deviceName, StringBuffer errorMsg)
	{
		// Asks the server whether the device may be locked for this user, customer and package.
		UserLockValidRequest userLockValidRequest = new UserLockValidRequest();
		userLockValidRequest.setCustomerID( customerID );
		userLockValidRequest.setUserID( mUserID );
		userLockValidRequest.setPackageInstanceID( packageInstanceID );
		userLockValidRequest.setDeviceID( deviceID );

		NetMessage msg = userLockValidRequest.sendSync( m_dataAccess.getDataNetwork(), 30 );
		if ( msg != null )
		{
			UserLockValidResponse response = UserLockValidResponse.factory( msg );
			if( response != null )
			{
				// A message is built only when the request failed and the daily device time flag
				// is false; other failures return false with the buffer left as it was.
				if( !response.getSuccess() )
				{
					String loaderrorMsg = "";
					if (response.getDailyDeviceTimeAvailable() == false) 
					{
						// Account admins get a message with an upgrade link built from the current
						// user's email and password; other roles are told to contact their
						// administrator.
						if( StaticCustomerModel.isRoleAccountAdmin(  ) )
                        {
							String username = m_dataAccess.getMuser().getEmail(  );
                            String password = m_dataAccess.getPassword(  );
                            boolean secure = "https://".equals( CommonUtils.getDAHttpProtocolSpecifier(  ) );

                            loaderrorMsg = NLS.bind( 
                                "You have exceeded your allotted time for phone \"{0}\". <br />You can upgrade your Test Center Developer account by clicking <a href=\"{1}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{2}?subject=New Subscription\">{2}</a>.",
                                new String[] { deviceName, BrowserControl.buildCustomURL(
                                        "myAccountChooseSubscriptionsAction;fwdTp|create;fwdNbr|1", username,
                                        password, secure ), "support@vendor.example" } );
                        }
                        else
                        {
                            loaderrorMsg = NLS.bind(
                                "You have exceeded your allotted time for phone \"{0}\". Please contact the administrator for additional time.",
                                deviceName );
                        }
						// Appended to the caller's buffer, so text already in it is kept.
						errorMsg.append(loaderrorMsg);
					}
				}
				
				// The server's success flag is returned whenever a response was parsed.
				return response.getSuccess();
			}
		}
		// With no reply, or a reply that cannot be parsed, the lock is allowed.
		return true;
	}
	
	/**
	 * Is the time valid
	 * @param userUsageID
	 * @param deviceID
	 * @param deviceName
	 * @param errorMsg
	 * @return
	 */
	public boolean canLockDevice(int userUsageID, int deviceID, String deviceName, StringBuffer errorMsg)
	{
		MuserUsage userUsage = m_dataAccess.findObject(MuserUsage.class, userUsageID);
		// The package, customer and user IDs come from the stored usage; a missing usage or
		// customer usage skips the request and allows the lock.
		if( userUsage != null && userUsage.getCustomerUsage() != null )
		{
			int packageInstanceID = userUsage.getCustomerUsage().getPackageInstanceID();
			int customerID = userUsage.getCustomerUsage().getCustomerID();
			int mUserID = userUsage.getMuserID();
			
			UserLockValidRequest userLockValidRequest = new UserLockValidRequest();
			userLockValidRequest.setCustomerID( customerID );
			userLockValidRequest.setUserID( mUserID );
			userLockValidRequest.setPackageInstanceID( packageInstanceID );
			userLockValidRequest.setDeviceID( deviceID );

			NetMessage msg = userLockValidRequest.sendSync( m_dataAccess.getDataNetwork(), 30 );
			if( msg != null )
			{
				UserLockValidResponse response = UserLockValidResponse.factory( msg );
				if( response != null )
				{
					String loaderrorMsg = "";
					// Unlike the other overload, the message is appended whenever daily device
					// time is unavailable, even if the response reports success.
					if ( response.getDailyDeviceTimeAvailable() == false ) 
					{
						if( StaticCustomerModel.isRoleAccountAdmin(  ) )
	                    {
							String username = m_dataAccess.getMuser().getEmail(  );
	                        String password = m_dataAccess.getPassword(  );
	                        boolean secure = "https://".equals( CommonUtils.getDAHttpProtocolSpecifier(  ) );

	                        loaderrorMsg = NLS.bind( 
	                            "You have exceeded your allotted time for phone \"{0}\". <br />You can upgrade your Test Center Developer account by clicking <a href=\"{1}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{2}?subject=New Subscription\">{2}</a>.",
	                            new String[] { deviceName, BrowserControl.buildCustomURL(
	                                    "myAccountChooseSubscriptionsAction;fwdTp|create;fwdNbr|1", username, password,
	                                    secure ), "support@vendor.example" } );
	                    }
	                    else
	                    {
	                        loaderrorMsg = NLS.bind(
	                            "You have exceeded your allotted time for phone \"{0}\". Please contact the administrator for additional time.",
	                            deviceName );
	                    }
						errorMsg.append(loaderrorMsg);
					}
					
					return response.getSuccess();
				}
			}
		}
		// Reached when the usage lookup fails or no parsable reply arrives; both cases allow the
		// lock.
		return true;
	}
}
