/*
 * Writes map data as single-byte ASCII tags and length-prefixed UTF-8 text in the layout that
 * MessageReader reads back. Callers write writeMapBegin, then alternate writeString for keys and
 * values, then writeMapEnd, and may repeat for further maps. Nothing checks this order, so the
 * caller must keep it for the reader to accept the data.
 */
package com.mc.net;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * CLASS: MessageWriter
 *
 * Encodes the object data of a message body (see {@link NetMessage#buildOutputBuffer(boolean)}):
 * maps one after another, each {@link #MAP_BEGIN} followed by its type, its key/value strings and
 * {@link #MAP_END}.  Read back by {@link MessageReader}.
 */
public class MessageWriter
{
  /** opens a map, followed by its type */
  static final int MAP_BEGIN = 'M';
  /** closes a map */
  static final int MAP_END   = 'z';
  /** map type: length (int) and UTF-8 bytes */
  static final int TYPE      = 't';
  /** string: length (int) and UTF-8 bytes */
  static final int STRING    = 'S';
  /** null string */
  static final int NULL      = 'N';

  /**
   * Writes go straight to the wrapped stream. The tags and the int length come out big-endian, as
   * DataInputStream expects.
   */
  private DataOutputStream m_output;

  public MessageWriter( OutputStream output )
  {
    m_output = new DataOutputStream( output );
  }

  public void flush() throws IOException
  {
    // DataOutputStream adds no buffering of its own; this flushes the wrapped stream.
    m_output.flush();
  }

  /**********************************************************************************************************************
    *
    * open a map of the specified type
    *
    * @param type map type (null writes an empty type)
    *
    * @throws IOException
    */
  public void writeMapBegin( String type ) throws IOException
  {
    // write(int) writes only the low byte, which is enough because every tag is one ASCII
    // character.
    m_output.write( MAP_BEGIN );
    // A null type is written as "", so readType returns an empty string and never null.
    writeText( TYPE, ( type == null ) ? "" : type );
  }

  public void writeMapEnd() throws IOException
  {
    m_output.write( MAP_END );
  }

  /**********************************************************************************************************************
    *
    * write a string, key or value of a map
    *
    * @param value string to write (can be null)
    *
    * @throws IOException
    */
  public void writeString( String value ) throws IOException
  {
    // Null is written as the single NULL byte with no length after it, which readString turns back
    // into null.
    if( value == null )
      m_output.write( NULL );
    else
      writeText( STRING, value );
  }

  /**
   * The length counts UTF-8 bytes, not characters: "é" is written as 'S', then 00 00 00 02, then
   * its two bytes.
   */
  private void writeText( int tag, String text ) throws IOException
  {
    byte[] bytes = text.getBytes( StandardCharsets.UTF_8 );
    m_output.write( tag );
    m_output.writeInt( bytes.length );
    m_output.write( bytes );
  }
}
