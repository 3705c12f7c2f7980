package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Indicates a reservation that was returned.
 */
@XmlRootElement(name = "EndedReservation")
public class EndedReservation {

	/**
	 * Underlying NetObject that EndedReservation is wrapping.
	 */
	NetObject m_netObject = null;

	/**
	 * Reservation ID.
	 */
	int m_reservationID = 0;

	/**
	 * ID of mcd that was returned.
	 */
	int m_mcd = 0;

	/**
	 * Server path of device.
	 */
	String m_serverPath = "";

	/**
	 * Default class constructor.
	 */
	public EndedReservation( ) {

	}

	/**
	 * Class constructor.
	 *
	 * @param parentMessage
	 *   NetMessage that is the parent of the EndedReservation.
	 *
	 */
	public EndedReservation( NetMessage parentMessage ) {
		// A null parent leaves m_netObject null, and toNetObject then grows the child from its own
		// argument instead.
		if( parentMessage != null ) {
			// The child is registered now so that toNetObject later fills this same child rather
			// than a second one.
			m_netObject = parentMessage.growNetObjects( "EndedReservation" );		
		}
	}

	/**
	 * returns NetObject that is inside EndedReservation
	 *
	 * @return NetObject
	 */
	public NetObject getNetObject( ) {
		return( m_netObject );
	}

	/**
	 * Reservation ID.
	 */
	@XmlElement(name = "ReservationID")
	public int getReservationID( ) {
		return( m_reservationID );
	}

	/**
	 * Reservation ID.
	 *
	 * @param newValue sets this.reservationID
	 */
	public void setReservationID( int newValue ) {
		m_reservationID = newValue;
	}

	/**
	 * ID of mcd that was returned.
	 */
	@XmlElement(name = "MCD")
	public int getMCD( ) {
		return( m_mcd );
	}

	/**
	 * ID of mcd that was returned.
	 *
	 * @param newValue sets this.mcd
	 */
	public void setMCD( int newValue ) {
		m_mcd = newValue;
	}

	/**
	 * Server path of device.
	 */
	@XmlElement(name = "ServerPath")
	public String getServerPath( ) {
		return( m_serverPath );
	}

	/**
	 * Server path of device.
	 *
	 * @param newValue sets this.serverPath
	 */
	public void setServerPath( String newValue ) {
		m_serverPath = newValue;
	}

	/**
	 * Copies the field values of another EndedReservation into this one.
	 *
	 * @param srcObject the EndedReservation to copy from
	 */
	public void fromEndedReservation( EndedReservation srcObject ) {
		// Only the values are copied; this object keeps its own m_netObject.
		m_reservationID = srcObject.m_reservationID;
		m_mcd = srcObject.m_mcd;
		m_serverPath = srcObject.m_serverPath;
	}

	/**
	 * populates object from NetObject
	 *
	 * @param importObj NetObject to import
	 */
	public void fromNetObject( NetObject importObj ) {
		// Keeping importObj means that the next toNetObject writes back into this same object
		// instead of growing a new one.
		m_netObject = importObj;
		m_reservationID = importObj.getInt( "ReservationID" );
		m_mcd = importObj.getInt( "MCD" );
		m_serverPath = importObj.getString( "ServerPath" );
	}

	/**
	 * generates NetObject from this object
	 *
	 * @param parentMessage
	 *   NetMessage that is the parent of the EndedReservation.
	 */
	public void toNetObject( NetMessage parentMessage ) {
		NetObject exportObj = null;

		// Try to use m_netObject
		if( m_netObject != null ) {
			exportObj = m_netObject;
			// Clearing the held child means it is filled at most once; a second call grows a new
			// child, so parentMessage must then be non-null.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects( "EndedReservation" );
		}

		// Unset IDs go out as 0 and an unset server path goes out as "", which are the field
		// defaults.
		exportObj.putInt( "ReservationID", m_reservationID );
		exportObj.putInt( "MCD", m_mcd );
		exportObj.putString( "ServerPath", m_serverPath );
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public EndedReservation clone( ) {
		// The clone comes from the default constructor, so it has no NetObject and grows a new
		// child when exported.
		EndedReservation clone = new EndedReservation( );
		clone.setReservationID( getReservationID( ) );
		clone.setMCD( getMCD( ) );
		clone.setServerPath( getServerPath( ) );
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this EndedReservation in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "ReservationID", m_reservationID )
				.append( "MCD", m_mcd )
				.append( "ServerPath", m_serverPath )
				.toString( ) );
	}
}
