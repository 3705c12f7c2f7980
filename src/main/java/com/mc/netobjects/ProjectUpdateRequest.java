package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Net message proxy class for message ProjectUpdateRequest
 */
@XmlRootElement(name = "ProjectUpdateRequest")
public class ProjectUpdateRequest extends NetMessageProxy<ProjectUpdateRequest> {

	/** Message ProjectUpdateRequest */
	public static final String MESSAGE_TYPE = "ProjectUpdateRequest";

	/**
	 * The default 0 is exported as is if nothing sets it.
	 */
	int m_projectId = 0;

	public ProjectUpdateRequest() {
	}


	/**
	 * Constructor with session
	 */
	public ProjectUpdateRequest( NetSession netSession )
	{
		super(netSession);
	}

	//====================================================================
	//==  factory


	/**
	 * Factory for ProjectUpdateRequest
	 * @param incomingMessage a net message
	 * @return a ProjectUpdateRequest that wraps the incoming net message
	 */
	public static ProjectUpdateRequest factory( NetMessage incomingMessage ){
		 // The type literal equals MESSAGE_TYPE and must stay identical to it.
		 return NetMessageProxy.factory( incomingMessage, "ProjectUpdateRequest", ProjectUpdateRequest.class );
	}

	//====================================================================
	//==  attribute getters and setters

	/**
	 * Gets the value of ProjectId
	 */
	@XmlElement(name="ProjectId")
	public int getProjectId(){
		// The XML name comes from the annotation, and the wire key from the convert methods. Keep
		// them in step when renaming.
		return m_projectId;
	}

	/**
	 * Sets the value of ProjectId
	 * @param newValue The new value for ProjectId
	 */
	public void setProjectId(int newValue){
		m_projectId = newValue;
	}


	//====================================================================
	//==  Standard methods

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		// Reads the same key, with the same int type, that convertToNetMessage writes.
		m_projectId = importObj.getInt( "ProjectId" );

	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putInt( "ProjectId", m_projectId );

	}

	/**
	 * Clone ProjectUpdateRequest.
	 * @return new ProjectUpdateRequest identical to this ProjectUpdateRequest
	 */
	@Override
	public ProjectUpdateRequest clone(){

		// The clone is built without a NetSession. Only the primitive ProjectId needs copying.
		ProjectUpdateRequest clone = new ProjectUpdateRequest();
		clone.setProjectId( this.getProjectId() );

		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("MessageType", getMessageType());
		builder.append("ProjectId",m_projectId);

		return builder.toString();
	}

}
