/*
 * Defines the stop message, which has no fields of its own; both conversion hooks are empty, so
 * only the type name from getMessageType sets it apart.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="VMonitorStop" )
public class VMonitorStop extends NetMessageProxy<VMonitorStop>
{
  public static final String MESSAGE_TYPE = "VMonitorStop";
  
  /** Constructors **/
  
  public VMonitorStop()
  {
  }
  
  public VMonitorStop( NetSession session )
  {
    super( session );
  }
  
  public static VMonitorStop factory( NetMessage incomingMessage )
  {
    // Delegates to the shared proxy factory with this type's name and class.
    return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, VMonitorStop.class );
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
  }
  
  @Override
  public void convertToNetMessage( NetMessage exportObj )
  {
  }
  
  /** Common */
  
  @Override
  public VMonitorStop clone()
  {
    // There is nothing to transfer, so a fresh instance from the no-argument constructor is the
    // whole clone.
    VMonitorStop clone = new VMonitorStop();
    
    return clone;
  }
  
  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
    .append( "MessageType", getMessageType() )
    .toString();
  }
}
