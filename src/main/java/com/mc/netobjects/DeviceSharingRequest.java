package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Contains the DeviceSharing request API information
 */

@XmlRootElement( name="DeviceSharingRequest" )
public class DeviceSharingRequest
   extends NetMessageProxy<DeviceSharingRequest>{
   /**
    * The type string that factory checks incoming messages against and that getMessageType
    * reports.
    */
   public static final String MESSAGE_TYPE = "DeviceSharingRequest";
   
   /**
    * Null until it is set or imported; it is sent as null if never set.
    */
   String m_emailCode = null;
   boolean m_isCodeEntered = false;
   /**
    * Field initializers run after the superclass constructor, so this sees the m_netMessage set
    * there, and with the no-argument constructor that may be null.
    */
   UserInfo m_invited = new UserInfo(m_netMessage);
   
   /**
    * Creates a new {@code DeviceSharingRequest} that is not tied to a
    * {@link NetSession}.
    */
   public DeviceSharingRequest(){
      super();
   }
   
   /**
    * Creates a new {@code DeviceSharingRequest} and use the provided
    * NetSession when making {@code NetObjects}.  For when
    * this object is not embedded within another {@code NetMessage}.
    * 
    * @param session The NetSession object to tie to
    */
   public DeviceSharingRequest( NetSession session ){
      super(session);
   }    
   
   /**
    * Converts the incoming {@link NetMessage} into a {@code DeviceSharingRequest}.
    * The incomingMessage is verified to be the correct type as specified by 
    * the caller.
    * 
    * @param incomingMessage The incoming message to convert
    * 
    * @return A new {@code DeviceSharingRequest} object
    */
   public static DeviceSharingRequest factory( NetMessage incomingMessage ){
      return factory( incomingMessage, 
                     MESSAGE_TYPE, 
                     DeviceSharingRequest.class );
   }
   
   /**
    * Gets the Email code
   */
   @XmlElement( name="EmailCode" )
   public String getEmailCode(){
      return m_emailCode;
   }
   /**
    * Sets the Email code
   */
   public void setEmailCode( String newValue ){
      m_emailCode = newValue;
   }
   
   /**
    * Gets whether the code was entered
   */
   @XmlElement( name="isCodeEntered" )
   public boolean getisCodeEntered(){
      return m_isCodeEntered;
   }
   /**
    * Sets whether the code was entered
   */
   public void setisCodeEntered( boolean newValue ){
      m_isCodeEntered = newValue;
   }
   
   /**
    * Gets the invited user's info (may be null)
    */
   
   @XmlElement( name="UserInfo" )
   public UserInfo getUserInfo(){
      return m_invited;
   }
   
   /**
    * Sets the invited user's info
    */
   public void setUserInfo( UserInfo netObj ){
      m_invited = netObj;
   }

   /**
    * Gets the message type of this object.  Each sub-class must implement.
    * 
    * @return The message-type string
    */
   @Override
   protected String getMessageType(){
      return MESSAGE_TYPE;
   }

   /**
    * Retrieves all the attributes for this {@code NetMessageProxy} from 
    * the provided {@code NetMessage} into this object.
    * 
    * @param importObj The NetMessage to convert from
    */
   @Override
   public void convertFromNetMessage( NetMessage importObj ){
      m_emailCode = importObj.getString("EmailCode");
      m_isCodeEntered = importObj.getBool("isCodeEntered");
      NetObject[] netUserInfo = importObj.getObjects("UserInfo");
      // Only the first UserInfo object is read, and any others are ignored.
      if(netUserInfo.length > 0){
         m_invited.fromNetObject(netUserInfo[0]);
      }else{
         // An absent UserInfo leaves m_invited null, so getUserInfo can return null after an
         // import.
         m_invited = null;
      }
   }
   
   /**
    * Store all the attributes from this {@code NetMessageProxy} into the
    * {@code NetMessage} under construction.
    * 
    * @param exportObj The NetMessage destination whose attributes that
    *                  need to be set.
    */
   @Override
   public void convertToNetMessage( NetMessage exportObj ){
      exportObj.putString("EmailCode",m_emailCode);
      exportObj.putBool("isCodeEntered",m_isCodeEntered);
      
      // A null invited user writes nothing, so the UserInfo key is absent from the message.
      if(m_invited!=null){
         m_invited.toNetObject(m_netMessage);
      }
   }

   /**
    * Gets a copy of this object.
    */
   @Override
   public DeviceSharingRequest clone(){
      DeviceSharingRequest clone = new DeviceSharingRequest();
      clone.setEmailCode(getEmailCode());
      clone.setisCodeEntered(getisCodeEntered());
      // When m_invited is null, the clone keeps the fresh UserInfo from its own field initializer,
      // so the copy's getUserInfo is not null.
      if(m_invited!=null){
         clone.setUserInfo(m_invited.clone());
      }
      return clone;
   }    

   /**
    * Returns a String version of this object.
    */
   @Override
   public String toString(){
      // A null invited user is shown as null; otherwise the output comes from UserInfo's toString.
      return new ToStringBuilder(this)
            .append("MessageType",getMessageType())
            .append("EmailCode",m_emailCode)
            .append("isCodeEntered",m_isCodeEntered)
            .append("UserInfo", getUserInfo())
            .toString();
   }
}
