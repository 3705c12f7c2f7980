/*
 * A response message reporting six int time figures for a user: time used, reserved and total
 * available, each for the month and for the day. It extends NetMessageProxy. factory decodes an
 * incoming NetMessage through NetMessageProxy.factory, keyed by MESSAGE_TYPE. The convert pair
 * writes and reads the six values under keys that equal the XML element names. The class only
 * carries the figures and does no arithmetic between them; no unit for the values appears in the
 * code.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UserAvailableTimeResponse")
public class UserAvailableTimeResponse extends NetMessageProxy<UserAvailableTimeResponse>
{
	public static final String MESSAGE_TYPE = "UserAvailableTimeResponse";
	/**
	 * All six figures default to 0, so a response whose fields were never set reports zero used
	 * and zero available for both periods.
	 */
	int m_monthlyTimeUsed = 0;
	int m_reservationsTimeInMonth = 0;
	int m_monthlyTotalTimeAvailable = 0;
	int m_dailyTimeUsed = 0;
	int m_reservationsTimeInDay = 0;
	int m_dailyTotalTimeAvailable = 0;

	public UserAvailableTimeResponse()
	{
		super();
	}

	public UserAvailableTimeResponse(NetSession session)
	{
		super(session);
	}

	public static UserAvailableTimeResponse factory(NetMessage incomingMessage)
	{
		// Delegates to the shared factory with this class's tag, so only the tag and class differ
		// from the other message types.
		return NetMessageProxy.factory(incomingMessage, UserAvailableTimeResponse.MESSAGE_TYPE, UserAvailableTimeResponse.class);
	}

	@XmlElement(name="MonthlyTimeUsed")
	public int getMonthlyTimeUsed()
	{
		return m_monthlyTimeUsed;
	}

	public void setMonthlyTimeUsed(int newValue)
	{
		m_monthlyTimeUsed = newValue;
	}

	@XmlElement(name="ReservationsTimeInMonth")
	public int getReservationsTimeInMonth()
	{
		return m_reservationsTimeInMonth;
	}

	public void setReservationsTimeInMonth(int newValue)
	{
		m_reservationsTimeInMonth = newValue;
	}

	@XmlElement(name="MonthlyTotalTimeAvailable")
	public int getMonthlyTotalTimeAvailable()
	{
		return m_monthlyTotalTimeAvailable;
	}

	public void setMonthlyTotalTimeAvailable(int newValue)
	{
		m_monthlyTotalTimeAvailable = newValue;
	}

	@XmlElement(name="DailyTimeUsed")
	public int getDailyTimeUsed()
	{
		return m_dailyTimeUsed;
	}

	public void setDailyTimeUsed(int newValue)
	{
		m_dailyTimeUsed = newValue;
	}

	@XmlElement(name="ReservationsTimeInDay")
	public int getReservationsTimeInDay()
	{
		return m_reservationsTimeInDay;
	}

	public void setReservationsTimeInDay(int newValue)
	{
		m_reservationsTimeInDay = newValue;
	}

	@XmlElement(name="DailyTotalTimeAvailable")
	public int getDailyTotalTimeAvailable()
	{
		return m_dailyTotalTimeAvailable;
	}

	public void setDailyTotalTimeAvailable(int newValue)
	{
		m_dailyTotalTimeAvailable = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return UserAvailableTimeResponse.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Each of the six keys is read; their order has no effect, but each key must match the one
		// used in convertToNetMessage.
		m_monthlyTimeUsed = importObj.getInt("MonthlyTimeUsed");
		m_reservationsTimeInMonth = importObj.getInt("ReservationsTimeInMonth");
		m_monthlyTotalTimeAvailable = importObj.getInt("MonthlyTotalTimeAvailable");
		m_dailyTimeUsed = importObj.getInt("DailyTimeUsed");
		m_reservationsTimeInDay = importObj.getInt("ReservationsTimeInDay");
		m_dailyTotalTimeAvailable = importObj.getInt("DailyTotalTimeAvailable");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// putInt is called for every figure whatever its value, including zero.
		exportObj.putInt("MonthlyTimeUsed", m_monthlyTimeUsed);
		exportObj.putInt("ReservationsTimeInMonth", m_reservationsTimeInMonth);
		exportObj.putInt("MonthlyTotalTimeAvailable", m_monthlyTotalTimeAvailable);
		exportObj.putInt("DailyTimeUsed", m_dailyTimeUsed);
		exportObj.putInt("ReservationsTimeInDay", m_reservationsTimeInDay);
		exportObj.putInt("DailyTotalTimeAvailable", m_dailyTotalTimeAvailable);
	}

	@Override
	public UserAvailableTimeResponse clone()
	{
		// The clone is created without a session, and only the six figures carry over.
		UserAvailableTimeResponse clone = new UserAvailableTimeResponse();
		clone.setMonthlyTimeUsed(getMonthlyTimeUsed());
		clone.setReservationsTimeInMonth(getReservationsTimeInMonth());
		clone.setMonthlyTotalTimeAvailable(getMonthlyTotalTimeAvailable());
		clone.setDailyTimeUsed(getDailyTimeUsed());
		clone.setReservationsTimeInDay(getReservationsTimeInDay());
		clone.setDailyTotalTimeAvailable(getDailyTotalTimeAvailable());
		return clone;
	}

	@Override
	public String toString()
	{
		// MessageType is appended first so log lines show which message the figures belong to.
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("MonthlyTimeUsed", m_monthlyTimeUsed)
			.append("ReservationsTimeInMonth", m_reservationsTimeInMonth)
			.append("MonthlyTotalTimeAvailable", m_monthlyTotalTimeAvailable)
			.append("DailyTimeUsed", m_dailyTimeUsed)
			.append("ReservationsTimeInDay", m_reservationsTimeInDay)
			.append("DailyTotalTimeAvailable", m_dailyTotalTimeAvailable)
			.toString();
	}
}
