/*
 * A response message with four boolean flags: an overall success flag and three availability flags
 * for monthly time, daily time and per-device daily time. It extends NetMessageProxy. factory
 * decodes through NetMessageProxy.factory keyed by MESSAGE_TYPE, and the convert pair maps each
 * flag to a boolean key named as in the XML binding. The flags are stored and carried
 * independently; nothing here derives success from the availability flags.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UserLockValidResponse")
public class UserLockValidResponse extends NetMessageProxy<UserLockValidResponse>
{
	public static final String MESSAGE_TYPE = "UserLockValidResponse";
	/**
	 * Success starts false while the three availability flags start true, so a freshly built
	 * response reports failure but no exhausted limit until the sender sets them.
	 */
	boolean m_success = false;
	boolean m_monthlyTimeAvailable = true;
	boolean m_dailyTimeAvailable = true;
	boolean m_dailyDeviceTimeAvailable = true;

	public UserLockValidResponse()
	{
		super();
	}

	public UserLockValidResponse(NetSession session)
	{
		super(session);
	}

	public static UserLockValidResponse factory(NetMessage incomingMessage)
	{
		// Decoding goes through the shared factory with this tag, the same way as for the request
		// types.
		return NetMessageProxy.factory(incomingMessage, UserLockValidResponse.MESSAGE_TYPE, UserLockValidResponse.class);
	}

	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	@XmlElement(name="MonthlyTimeAvailable")
	public boolean getMonthlyTimeAvailable()
	{
		return m_monthlyTimeAvailable;
	}

	public void setMonthlyTimeAvailable(boolean newValue)
	{
		m_monthlyTimeAvailable = newValue;
	}

	@XmlElement(name="DailyTimeAvailable")
	public boolean getDailyTimeAvailable()
	{
		return m_dailyTimeAvailable;
	}

	public void setDailyTimeAvailable(boolean newValue)
	{
		m_dailyTimeAvailable = newValue;
	}

	@XmlElement(name="DailyDeviceTimeAvailable")
	public boolean getDailyDeviceTimeAvailable()
	{
		return m_dailyDeviceTimeAvailable;
	}

	public void setDailyDeviceTimeAvailable(boolean newValue)
	{
		m_dailyDeviceTimeAvailable = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return UserLockValidResponse.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Every flag is overwritten from the message, so the true defaults above do not survive a
		// decode.
		m_success = importObj.getBool("Success");
		m_monthlyTimeAvailable = importObj.getBool("MonthlyTimeAvailable");
		m_dailyTimeAvailable = importObj.getBool("DailyTimeAvailable");
		m_dailyDeviceTimeAvailable = importObj.getBool("DailyDeviceTimeAvailable");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// All four flags are written, whether true or false.
		exportObj.putBool("Success", m_success);
		exportObj.putBool("MonthlyTimeAvailable", m_monthlyTimeAvailable);
		exportObj.putBool("DailyTimeAvailable", m_dailyTimeAvailable);
		exportObj.putBool("DailyDeviceTimeAvailable", m_dailyDeviceTimeAvailable);
	}

	@Override
	public UserLockValidResponse clone()
	{
		// The clone starts from the constructor defaults and then each flag is set, so none of the
		// defaults remain in the copy.
		UserLockValidResponse clone = new UserLockValidResponse();
		clone.setSuccess(getSuccess());
		clone.setMonthlyTimeAvailable(getMonthlyTimeAvailable());
		clone.setDailyTimeAvailable(getDailyTimeAvailable());
		clone.setDailyDeviceTimeAvailable(getDailyDeviceTimeAvailable());
		return clone;
	}

	@Override
	public String toString()
	{
		// The type tag is logged alongside the flags, so success and the three availability values
		// can be read together.
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("Success", m_success)
			.append("MonthlyTimeAvailable", m_monthlyTimeAvailable)
			.append("DailyTimeAvailable", m_dailyTimeAvailable)
			.append("DailyDeviceTimeAvailable", m_dailyDeviceTimeAvailable)
			.toString();
	}
}
