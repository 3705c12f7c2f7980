package com.mc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mc.common.NetException;
import com.mc.net.callback.INetStatusEvent;
import com.mc.netobjects.AFSFileUncheckoutRequest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Rules and error paths that the client/server exchange rests on.
 */
public class NetRulesTest
{
  @Test
  public void loginRequiredHandlerIsNotDispatchedUnauthenticated()
  {
    NetMessageDispatcher dispatcher = new NetMessageDispatcher();
    dispatcher.addHandler( AFSFileUncheckoutRequest.MESSAGE_TYPE, true, AFSFileUncheckoutRequest.class, NetExchangeTest.UncheckoutHandler.class );
    NetMessage message = new NetMessage( new NetSession( "Test" ) );
    message.setMessageType( AFSFileUncheckoutRequest.MESSAGE_TYPE );

    assertFalse( dispatcher.dispatch( message, false ) );
    assertTrue( dispatcher.dispatch( message, true ) );
  }

  @Test
  public void statusEventGetsCurrentThenTotal()
  {
    NetSession session = new NetSession( "Test" );
    NetMessage message = new NetMessage( session );
    message.setMessageType( "Download" );
    int[] progress = new int[ 2 ];
    session.sendDownloadSyncMessage( message, "Downloading", new INetStatusEvent()
    {
      public void netStatusStartEvent( String sessionId ) {}
      public void netStatusCorrelateEvent( int correlationId ) {}
      public void netStatusEndEvent( String sessionId, NetMessage respMessage ) {}
      public boolean netStatusCancelCheck() { return( true ); }
      public void netStatusEvent( String sessionId, int current, int total )
      {
        progress[ 0 ] = current;
        progress[ 1 ] = total;
      }
    } );

    session.notifyNetStatus( message.getCorrelationID(), 1000, 250 );

    assertEquals( 250, progress[ 0 ] );
    assertEquals( 1000, progress[ 1 ] );
  }

  @Test
  public void shortBodyWithWrongObjectCountIsReported() throws Exception
  {
    NetMessage message = new NetMessage( new NetSession( "Test" ), true );
    ByteArrayOutputStream bodyStream = new ByteArrayOutputStream();
    MessageWriter writer = new MessageWriter( bodyStream );
    writer.writeMapBegin( "X" );
    writer.writeMapEnd();
    writer.flush();
    byte[] body = bodyStream.toByteArray();
    byte[] header = ( "POST / HTTP/1.1\r\nObject-count: 2\r\nObject-length: " + body.length + "\r\nContent-Length: " + body.length + "\r\n\r\n" ).getBytes( StandardCharsets.US_ASCII );
    byte[] data = new byte[ header.length + body.length ];
    System.arraycopy( header, 0, data, 0, header.length );
    System.arraycopy( body, 0, data, header.length, body.length );

    int consumed = message.setBinaryData( data, 0, data.length, false );
    try
    {
      message.setBinaryData( data, consumed, data.length - consumed, false );
      fail( "object count mismatch not reported" );
    }
    catch( NetException ex )
    {
      assertTrue( ex.getCause().getMessage(), ex.getCause().getMessage().startsWith( "Mismatch in number of objects" ) );
    }
  }
}
