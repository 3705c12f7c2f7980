/*
 * Builds the settings message, which gathers one KPI region plus lists of plugin, parameter and
 * config entries and converts them between an XML-bound bean and the inherited NetMessage.
 * Children are created through the grow methods, which bind each one to an object grown from that
 * message. Import walks each named object array and fills the bean. Export asks every child to
 * write itself back into the same message: region first, then plugins, parameters and configs. The
 * lists are synchronized wrappers, and the array setters replace them whole.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="VMonitorSettings" )
public class VMonitorSettings extends NetMessageProxy<VMonitorSettings>
{
  public static final String MESSAGE_TYPE = "VMonitorSettings";
  
  /**
   * Field initializers run after the superclass constructor, so this sees the message the base has
   * set up by then; if that is null the region starts unbound.
   */
  VMonitorKPIRegion m_kpiRegion = new VMonitorKPIRegion( m_netMessage );
  /**
   * Synchronized wrappers, so single adds and array snapshots from different threads do not
   * interleave.
   */
  List<VMonitorKPIPlugin> m_kpiPlugin = Collections.synchronizedList( new LinkedList<VMonitorKPIPlugin>() );
  List<VMonitorKPIParameter> m_kpiParam = Collections.synchronizedList( new LinkedList<VMonitorKPIParameter>() );
  List<VMonitorKPIConfig> m_kpiConfig = Collections.synchronizedList( new LinkedList<VMonitorKPIConfig>() );
  
  /** Constructors **/
  
  public VMonitorSettings()
  {
  }
  
  public VMonitorSettings( NetSession session )
  {
    super( session );
  }
  
  public static VMonitorSettings factory( NetMessage incomingMessage )
  {
    return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, VMonitorSettings.class );
  }
  
  /** VMonitorKPIRegion */
  
  @XmlElement( name="VMonitorKPIRegion" )
  public VMonitorKPIRegion getVMonitorKPIRegion()
  {
    return m_kpiRegion;
  }
  
  public void setVMonitorKPIRegion( VMonitorKPIRegion netObj )
  {
    m_kpiRegion = netObj;
  }
  
  /** VMonitorKPIPlugin */
  
  public VMonitorKPIPlugin growVMonitorKPIPlugin()
  {
    VMonitorKPIPlugin newObj = new VMonitorKPIPlugin( m_netMessage );
    m_kpiPlugin.add( newObj );
    return newObj;
  }
  
  @XmlElementWrapper( name="VMonitorKPIPlugins" )
  @XmlElement( name="VMonitorKPIPlugin" )
  public VMonitorKPIPlugin[] getVMonitorKPIPlugin()
  {
    // Returns a snapshot array; changing it does not alter the list, and an empty list yields a
    // zero-length array.
    return m_kpiPlugin.toArray( new VMonitorKPIPlugin[ 0 ] );
  }
  
  public void setVMonitorKPIPlugin( VMonitorKPIPlugin[] netObjs )
  {
    // The array is copied into a new list, so later changes to the caller's array are not seen,
    // and any previously grown entries are dropped.
    m_kpiPlugin = Collections.synchronizedList( new LinkedList<VMonitorKPIPlugin>( Arrays.asList( netObjs ) ) );
  }
  
  /** VMonitorKPIParameter */
  
  public VMonitorKPIParameter growVMonitorKPIParameter()
  {
    VMonitorKPIParameter newObj = new VMonitorKPIParameter( m_netMessage );
    m_kpiParam.add( newObj );
    return newObj;
  }
  
  @XmlElementWrapper( name="VMonitorKPIParameters" )
  @XmlElement( name="VMonitorKPIParameter" )
  public VMonitorKPIParameter[] getVMonitorKPIParameter()
  {
    return m_kpiParam.toArray( new VMonitorKPIParameter[ 0 ] );
  }
  
  public void setVMonitorKPIParameter( VMonitorKPIParameter[] netObjs )
  {
    m_kpiParam = Collections.synchronizedList( new LinkedList<VMonitorKPIParameter>( Arrays.asList( netObjs ) ) );
  }
  
  /** VMonitorKPIConfig */
  
  public VMonitorKPIConfig growVMonitorKPIConfig()
  {
    VMonitorKPIConfig newObj = new VMonitorKPIConfig( m_netMessage );
    m_kpiConfig.add( newObj );
    return newObj;
  }
  
  @XmlElementWrapper( name="VMonitorKPIConfigs" )
  @XmlElement( name="VMonitorKPIConfig" )
  public VMonitorKPIConfig[] getVMonitorKPIConfig()
  {
    return m_kpiConfig.toArray( new VMonitorKPIConfig[ 0 ] );
  }
  
  public void setVMonitorKPIConfig( VMonitorKPIConfig[] netObjs )
  {
    m_kpiConfig = Collections.synchronizedList( new LinkedList<VMonitorKPIConfig>( Arrays.asList( netObjs ) ) );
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
    NetObject netVMonitorKPIRegion[] = importObj.getObjects( "VMonitorKPIRegion" );
    // Only the first region object is used; any extra ones are ignored.
    if( netVMonitorKPIRegion.length > 0 )
    {
      // The existing region instance is refilled and rebound rather than replaced.
      m_kpiRegion.fromNetObject( netVMonitorKPIRegion[ 0 ] );
    }
    else
    {
      m_kpiRegion = null;
    }
    NetObject netVMonitorKPIPlugin[] = importObj.getObjects( "VMonitorKPIPlugin" );
    for( int iVMonitorKPIPlugin = 0; iVMonitorKPIPlugin < netVMonitorKPIPlugin.length; iVMonitorKPIPlugin++ )
    {
      // Imported entries are appended, so importing into a bean that already holds entries, or
      // importing twice, keeps the old ones; two imports of three plugins leave six. Each entry is
      // first grown from this message and then rebound to its imported object by fromNetObject.
      VMonitorKPIPlugin newObj = growVMonitorKPIPlugin();
      newObj.fromNetObject( netVMonitorKPIPlugin[ iVMonitorKPIPlugin ] );
    }
    NetObject netVMonitorKPIParameter[] = importObj.getObjects( "VMonitorKPIParameter" );
    for( int iVMonitorKPIParameter = 0; iVMonitorKPIParameter < netVMonitorKPIParameter.length; iVMonitorKPIParameter++ )
    {
      VMonitorKPIParameter newObj = growVMonitorKPIParameter();
      newObj.fromNetObject( netVMonitorKPIParameter[ iVMonitorKPIParameter ] );
    }
    NetObject netVMonitorKPIConfig[] = importObj.getObjects( "VMonitorKPIConfig" );
    for( int iVMonitorKPIConfig = 0; iVMonitorKPIConfig < netVMonitorKPIConfig.length; iVMonitorKPIConfig++ )
    {
      VMonitorKPIConfig newObj = growVMonitorKPIConfig();
      newObj.fromNetObject( netVMonitorKPIConfig[ iVMonitorKPIConfig ] );
    }
  }
  
  @Override
  public void convertToNetMessage( NetMessage exportObj )
  {
    // the region is null when the imported message carried none
    if( m_kpiRegion != null )
    {
      // Children write into the inherited message; each bound child reuses and then drops its
      // binding, so exporting twice grows fresh objects on the second pass.
      m_kpiRegion.toNetObject( m_netMessage );
    }
    for( VMonitorKPIPlugin obj: m_kpiPlugin )
    {
      obj.toNetObject( m_netMessage );
    }
    for( VMonitorKPIParameter obj: m_kpiParam )
    {
      obj.toNetObject( m_netMessage );
    }
    for( VMonitorKPIConfig obj: m_kpiConfig )
    {
      obj.toNetObject( m_netMessage );
    }
  }
  
  /** Common */
  
  @Override
  public VMonitorSettings clone()
  {
    VMonitorSettings clone = new VMonitorSettings();
    
    if( m_kpiRegion != null )
    {
      // When this region is null, the copy keeps the region its own field initializer created, so
      // the copy's region is not null.
      clone.setVMonitorKPIRegion( m_kpiRegion.clone() );
    }
    for( VMonitorKPIPlugin obj: m_kpiPlugin )
    {
      // Each child is deep-copied through its clone, leaving the copies unbound.
      clone.m_kpiPlugin.add( obj.clone() );
    }
    for( VMonitorKPIParameter obj: m_kpiParam )
    {
      clone.m_kpiParam.add( obj.clone() );
    }
    for( VMonitorKPIConfig obj: m_kpiConfig )
    {
      clone.m_kpiConfig.add( obj.clone() );
    }
    
    return clone;
  }
  
  @Override
  public String toString()
  {
    // The getters return arrays, which ToStringBuilder prints element by element.
    return new ToStringBuilder(this)
    .append( "MessageType", getMessageType() )
    .append( "VMonitorKPIRegion", getVMonitorKPIRegion() )
    .append( "VMonitorKPIPlugin", getVMonitorKPIPlugin() )
    .append( "VMonitorKPIParameter", getVMonitorKPIParameter() )
    .append( "VMonitorKPIConfig", getVMonitorKPIConfig() )
    .toString();
  }
}
