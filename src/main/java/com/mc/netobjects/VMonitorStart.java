/*
 * Defines the start message, which carries two integers, a frames-per-second value and a
 * seconds-to-store value, between a NetMessage and an XML-bound bean through the NetMessageProxy
 * hooks. Both are passed through unchanged with no range check, so zero or negative values reach
 * the other side as given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="VMonitorStart" )
public class VMonitorStart extends NetMessageProxy<VMonitorStart>
{
  public static final String MESSAGE_TYPE = "VMonitorStart";
  
  /**
   * Travels under the key FramesPerSecond; a fresh instance holds 0.
   */
  int m_framesSecond = 0;
  int m_secondsToStore = 0;
  
  /** Constructors **/
  
  public VMonitorStart()
  {
  }
  
  public VMonitorStart( NetSession session )
  {
    super( session );
  }
  
  public static VMonitorStart factory( NetMessage incomingMessage )
  {
    // Delegates to the shared proxy factory with this type's name and class.
    return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, VMonitorStart.class );
  }
  
  /** FramesPerSecond */
  
  @XmlElement( name="FramesPerSecond" )
  public int getFramesPerSecond()
  {
    return m_framesSecond;
  }
  
  public void setFramesPerSecond( int newValue )
  {
    m_framesSecond = newValue;
  }
  
  /** SecondsToStore */
  
  @XmlElement( name="SecondsToStore" )
  public int getSecondsToStore()
  {
    return m_secondsToStore;
  }
  
  public void setSecondsToStore( int newValue )
  {
    m_secondsToStore = newValue;
  }
  
  
  /** from/to Beans */
  
  @Override
  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }
  
  @Override
  public void convertFromNetMessage( NetMessage importObj )
  {
    // Reads the same two keys that convertToNetMessage writes; for example, 25 and 60 exported
    // come back as 25 and 60.
    m_framesSecond = importObj.getInt( "FramesPerSecond" );
    m_secondsToStore = importObj.getInt( "SecondsToStore" );
  }
  
  @Override
  public void convertToNetMessage( NetMessage exportObj )
  {
    exportObj.putInt( "FramesPerSecond", m_framesSecond );
    exportObj.putInt( "SecondsToStore", m_secondsToStore );
  }
  
  /** Common */
  
  @Override
  public VMonitorStart clone()
  {
    // Built through the no-argument constructor, so the copy has no session.
    VMonitorStart clone = new VMonitorStart();
    
    clone.setFramesPerSecond( this.getFramesPerSecond() );
    clone.setSecondsToStore( this.getSecondsToStore() );
    
    return clone;
  }
  
  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
    .append( "MessageType", getMessageType() )
    .append( "FramesPerSecond", m_framesSecond )
    .append( "SecondsToStore", m_secondsToStore )
    .toString();
  }
}
