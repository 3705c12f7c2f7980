/*
 * Holds one plugin entry, a name string plus an enable flag, and moves it between a bean form used
 * for XML binding and a NetObject inside a NetMessage. An instance can be bound to a NetObject,
 * either grown from a parent message at construction or taken over by fromNetObject. toNetObject
 * writes into that bound object once and then drops the binding, so later exports grow a fresh
 * object from the parent they are given. Copies made by clone or fromVMonitorKPIPlugin carry the
 * values but never the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="VMonitorKPIPlugin" )
public class VMonitorKPIPlugin
{
  /**
   * Bound target for the next export; null means toNetObject must grow a new object from its
   * parent.
   */
  NetObject m_netObject = null;
  String m_kpiPlugin = null;
  boolean m_kpiEnable = false;
  
  /** Constructors **/
  
  public VMonitorKPIPlugin()
  {
  }
  
  public VMonitorKPIPlugin( NetMessage parentMessage )
  {
    // With a null parent the instance starts unbound.
    if( parentMessage != null )
    {
      m_netObject = parentMessage.growNetObjects( "VMonitorKPIPlugin" );
    }
  }
  
  public NetObject getNetObject()
  {
    return m_netObject;
  }
  
  /** KPIPlugin */
  
  @XmlElement( name="KPIPlugin" )
  public String getKPIPlugin()
  {
    return m_kpiPlugin;
  }
  
  public void setKPIPlugin( String newValue )
  {
    m_kpiPlugin = newValue;
  }
  
  /** Enable */
  
  @XmlElement( name="Enable" )
  public boolean getEnable()
  {
    return m_kpiEnable;
  }
  
  public void setEnable( boolean newValue )
  {
    m_kpiEnable = newValue;
  }
  
  
  /** from/to Beans */
  
  public void fromVMonitorKPIPlugin( VMonitorKPIPlugin srcObject )
  {
    m_kpiPlugin = srcObject.m_kpiPlugin;
    m_kpiEnable = srcObject.m_kpiEnable;
  }
  
  public void fromNetObject( NetObject importObj )
  {
    m_netObject = importObj;
    m_kpiPlugin = importObj.getString( "KPIPlugin" );
    m_kpiEnable = importObj.getBool( "Enable" );
  }
  
  public void toNetObject( NetMessage parentMessage )
  {
    NetObject exportObj;
    if( m_netObject != null )
    {
      exportObj = m_netObject;
      m_netObject = null;
    }
    else
    {
      exportObj = parentMessage.growNetObjects( "VMonitorKPIPlugin" );
    }
    exportObj.putString( "KPIPlugin", m_kpiPlugin );
    exportObj.putBool( "Enable", m_kpiEnable );
  }
  
  /** Common */
  
  @Override
  public VMonitorKPIPlugin clone()
  {
    VMonitorKPIPlugin clone = new VMonitorKPIPlugin();
    
    clone.setKPIPlugin( this.getKPIPlugin() );
    clone.setEnable( this.getEnable() );
    
    return clone;
  }
  
  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
    .append( "KPIPlugin", m_kpiPlugin )
    .append( "Enable", m_kpiEnable )
    .toString();
  }
}
