package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Net message proxy class for message ProjectUpdateCompleted
 */
@XmlRootElement(name = "ProjectUpdateCompleted")
public class ProjectUpdateCompleted extends NetMessageProxy<ProjectUpdateCompleted> {

	/** Message ProjectUpdateCompleted */
	public static final String MESSAGE_TYPE = "ProjectUpdateCompleted";

	/**
	 * The defaults 0 and false are what convertToNetMessage sends when nothing was set.
	 */
	int m_projectId = 0;
	boolean m_updateSuccessful = false;

	public ProjectUpdateCompleted() {
	}


	/**
	 * Constructor with session
	 */
	public ProjectUpdateCompleted( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProjectUpdateCompleted
	 * @param incomingMessage a net message
	 * @return a ProjectUpdateCompleted that wraps the incoming net message
	 */
	public static ProjectUpdateCompleted factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it.
		 return NetMessageProxy.factory( incomingMessage, "ProjectUpdateCompleted", ProjectUpdateCompleted.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of ProjectId
	 */
	@XmlElement(name="ProjectId")
	public int getProjectId(){
		// The XML element name comes from the annotation, and the wire key comes from the literal
		// in the convert methods. Renaming one does not rename the other.
		return m_projectId;
	}

	/**
	 * Sets the value of ProjectId
	 * @param newValue The new value for ProjectId
	 */
	public void setProjectId(int newValue){
		m_projectId = newValue;
	}


	/**
	 * Gets the value of UpdateSuccessful
	 */
	@XmlElement(name="UpdateSuccessful")
	public boolean getUpdateSuccessful(){
		return m_updateSuccessful;
	}

	/**
	 * Sets the value of UpdateSuccessful
	 * @param newValue The new value for UpdateSuccessful
	 */
	public void setUpdateSuccessful(boolean newValue){
		m_updateSuccessful = newValue;
	}


	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		// The keys must match those written in convertToNetMessage, with int read for int and bool
		// for bool.
		m_projectId = importObj.getInt( "ProjectId" );
		m_updateSuccessful = importObj.getBool( "UpdateSuccessful" );

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putInt( "ProjectId", m_projectId );
		exportObj.putBool( "UpdateSuccessful", m_updateSuccessful );

	}

	/**
	 * Clone ProjectUpdateCompleted.
	 * @return new ProjectUpdateCompleted identical to this ProjectUpdateCompleted
	 */
	@Override
	public ProjectUpdateCompleted clone(){

		// The clone is built without a NetSession. Both fields are primitives, so this copy is
		// complete.
		ProjectUpdateCompleted clone = new ProjectUpdateCompleted();
		clone.setProjectId( this.getProjectId() );
		clone.setUpdateSuccessful( this.getUpdateSuccessful() );

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("ProjectId",m_projectId);
		builder.append("UpdateSuccessful",m_updateSuccessful);

		return builder.toString();
	}

}
