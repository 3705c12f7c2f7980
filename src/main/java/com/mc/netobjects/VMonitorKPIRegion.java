/*
 * Carries a region record and converts it between an XML-bound bean and a NetObject: an enable
 * flag, a rectangle under the keys X, Y, Width and Height, a second rectangle under the Image
 * keys, and a header ID string. It follows the same binding scheme as the plugin entry. A
 * NetObject grown at construction or adopted by fromNetObject is the target of the next
 * toNetObject, which then clears it, so a repeated export grows a new object from its parent. No
 * value is range-checked, so negative or zero sizes pass through unchanged.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name="VMonitorKPIRegion" )
public class VMonitorKPIRegion
{
  /**
   * Export target; set by the message constructor or by fromNetObject, cleared by toNetObject.
   */
  NetObject m_netObject = null;
  boolean m_kpiEnable = false;
  int m_x = 0;
  int m_y = 0;
  /**
   * m_w and m_h travel under the keys Width and Height, not under their own names.
   */
  int m_w = 0;
  int m_h = 0;
  int m_imageX = 0;
  int m_imageY = 0;
  int m_imageWidth = 0;
  int m_imageHeight = 0;
  /**
   * Only non-primitive field, so it is the only getter that returns null on a fresh instance.
   */
  String m_imageHeaderID = null;
  
  /** Constructors **/
  
  public VMonitorKPIRegion()
  {
  }
  
  public VMonitorKPIRegion( NetMessage parentMessage )
  {
    if( parentMessage != null )
    {
      m_netObject = parentMessage.growNetObjects( "VMonitorKPIRegion" );
    }
  }
  
  public NetObject getNetObject()
  {
    return m_netObject;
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
  
  /** X */
  
  @XmlElement( name="X" )
  public int getX()
  {
    return m_x;
  }
  
  public void setX( int newValue )
  {
    m_x = newValue;
  }
  
  /** Y */
  
  @XmlElement( name="Y" )
  public int getY()
  {
    return m_y;
  }
  
  public void setY( int newValue )
  {
    m_y = newValue;
  }
  
  /** Width */
  
  @XmlElement( name="Width" )
  public int getWidth()
  {
    return m_w;
  }
  
  public void setWidth( int newValue )
  {
    m_w = newValue;
  }
  
  /** Height */
  
  @XmlElement( name="Height" )
  public int getHeight()
  {
    return m_h;
  }
  
  public void setHeight( int newValue )
  {
    m_h = newValue;
  }
  
  /** ImageX */
  
  @XmlElement( name="ImageX" )
  public int getImageX()
  {
    return m_imageX;
  }
  
  public void setImageX( int newValue )
  {
    m_imageX = newValue;
  }
  
  /** ImageY */
  
  @XmlElement( name="ImageY" )
  public int getImageY()
  {
    return m_imageY;
  }
  
  public void setImageY( int newValue )
  {
    m_imageY = newValue;
  }
  
  /** ImageWidth */
  
  @XmlElement( name="ImageWidth" )
  public int getImageWidth()
  {
    return m_imageWidth;
  }
  
  public void setImageWidth( int newValue )
  {
    m_imageWidth = newValue;
  }
  
  /** ImageHeight */
  
  @XmlElement( name="ImageHeight" )
  public int getImageHeight()
  {
    return m_imageHeight;
  }
  
  public void setImageHeight( int newValue )
  {
    m_imageHeight = newValue;
  }
  
  /** ImageHeaderID */
  
  @XmlElement( name="ImageHeaderID" )
  public String getImageHeaderID()
  {
    return m_imageHeaderID;
  }
  
  public void setImageHeaderID( String newValue )
  {
    m_imageHeaderID = newValue;
  }
  
  
  /** from/to Beans */
  
  public void fromVMonitorKPIRegion( VMonitorKPIRegion srcObject )
  {
    // Copies values only; this instance keeps its own binding, so an export still goes to whatever
    // object it was bound to before.
    m_kpiEnable = srcObject.m_kpiEnable;
    m_x = srcObject.m_x;
    m_y = srcObject.m_y;
    m_w = srcObject.m_w;
    m_h = srcObject.m_h;
    m_imageX = srcObject.m_imageX;
    m_imageY = srcObject.m_imageY;
    m_imageWidth = srcObject.m_imageWidth;
    m_imageHeight = srcObject.m_imageHeight;
    m_imageHeaderID = srcObject.m_imageHeaderID;
  }
  
  public void fromNetObject( NetObject importObj )
  {
    // Adopting the imported object means the next toNetObject writes back into it rather than
    // growing a sibling.
    m_netObject = importObj;
    m_kpiEnable = importObj.getBool( "Enable" );
    m_x = importObj.getInt( "X" );
    m_y = importObj.getInt( "Y" );
    m_w = importObj.getInt( "Width" );
    m_h = importObj.getInt( "Height" );
    m_imageX = importObj.getInt( "ImageX" );
    m_imageY = importObj.getInt( "ImageY" );
    m_imageWidth = importObj.getInt( "ImageWidth" );
    m_imageHeight = importObj.getInt( "ImageHeight" );
    m_imageHeaderID = importObj.getString( "ImageHeaderID" );
  }
  
  public void toNetObject( NetMessage parentMessage )
  {
    NetObject exportObj;
    // Consumes the binding, so a second call needs a non-null parentMessage. For example,
    // fromNetObject followed by two exports writes first into the imported object and then into
    // one newly grown object.
    if( m_netObject != null )
    {
      exportObj = m_netObject;
      m_netObject = null;
    }
    else
    {
      exportObj = parentMessage.growNetObjects( "VMonitorKPIRegion" );
    }
    // Keys here must match those read in fromNetObject for a round trip; with X set to 10, putInt
    // stores 10 under X and getInt on that object returns 10.
    exportObj.putBool( "Enable", m_kpiEnable );
    exportObj.putInt( "X", m_x );
    exportObj.putInt( "Y", m_y );
    exportObj.putInt( "Width", m_w );
    exportObj.putInt( "Height", m_h );
    exportObj.putInt( "ImageX", m_imageX );
    exportObj.putInt( "ImageY", m_imageY );
    exportObj.putInt( "ImageWidth", m_imageWidth );
    exportObj.putInt( "ImageHeight", m_imageHeight );
    exportObj.putString( "ImageHeaderID", m_imageHeaderID );
  }
  
  /** Common */
  
  @Override
  public VMonitorKPIRegion clone()
  {
    // The clone comes from the no-argument constructor, so it is unbound and its first export
    // grows a new object.
    VMonitorKPIRegion clone = new VMonitorKPIRegion();
    
    clone.setEnable( this.getEnable() );
    clone.setX( this.getX() );
    clone.setY( this.getY() );
    clone.setWidth( this.getWidth() );
    clone.setHeight( this.getHeight() );
    clone.setImageX( this.getImageX() );
    clone.setImageY( this.getImageY() );
    clone.setImageWidth( this.getImageWidth() );
    clone.setImageHeight( this.getImageHeight() );
    clone.setImageHeaderID( this.getImageHeaderID() );
    
    return clone;
  }
  
  @Override
  public String toString()
  {
    // The bound NetObject is left out; only the ten carried values are printed.
    return new ToStringBuilder(this)
    .append( "Enable", m_kpiEnable )
    .append( "X", m_x )
    .append( "Y", m_y )
    .append( "Width", m_w )
    .append( "Height", m_h )
    .append( "ImageX", m_imageX )
    .append( "ImageY", m_imageY )
    .append( "ImageWidth", m_imageWidth )
    .append( "ImageHeight", m_imageHeight )
    .append( "ImageHeaderID", m_imageHeaderID )
    .toString();
  }
}
