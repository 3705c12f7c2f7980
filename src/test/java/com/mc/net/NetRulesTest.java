/*
 * Checks single rules of the net layer without a live connection. These are the login flag on
 * dispatch, the argument order of status callbacks, the object-count check when a body is read,
 * how message proxies read and rewrite nested objects, and passwords kept out of toString. Each
 * test builds NetSession and NetMessage objects directly and feeds them to the code under test.
 */
package com.mc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mc.common.NetException;
import com.mc.net.callback.INetStatusEvent;
import com.mc.netobjects.AFSFileUncheckoutRequest;
import com.mc.netobjects.AccessFileRetrieveResponse;
import com.mc.netobjects.ApplicationInfoResponse;
import com.mc.netobjects.ApplistResponse;
import com.mc.netobjects.BootstrapFileResponse;
import com.mc.netobjects.CheckCanOnboardDeviceResponse;
import com.mc.netobjects.CheckPlatformPrerequisitesResponse;
import com.mc.netobjects.DeviceUsageTipsResponse;
import com.mc.netobjects.ExtractText;
import com.mc.netobjects.ExtractTextResponse;
import com.mc.netobjects.FetchConnectedDevicesRequest;
import com.mc.netobjects.FetchConnectedDevicesResponse;
import com.mc.netobjects.FetchDeviceConnectionSpecResponse;
import com.mc.netobjects.ImageDataResponse;
import com.mc.netobjects.ImageDataSave;
import com.mc.netobjects.LatencyMonitorTestRequest;
import com.mc.netobjects.LatencyMonitorTestResponse;
import com.mc.netobjects.LockDeviceResponse;
import com.mc.netobjects.LoginKeyRequest;
import com.mc.netobjects.LoginRequest;
import com.mc.netobjects.PatchDownloadResponse;
import com.mc.netobjects.ProjectUpdateResponse;
import com.mc.netobjects.ProofFilePart;
import com.mc.netobjects.ReservationRequest;
import com.mc.netobjects.SendCaptureData;
import com.mc.netobjects.SendVideoData;
import com.mc.netobjects.SetDeviceVideoParamsResponse;
import com.mc.netobjects.TunnelData;
import com.mc.netobjects.VComData;
import com.mc.netobjects.VideoDataRequest;
import com.mc.netobjects.VideoDataResponse;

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
    // The true argument marks the handler as needing login; dispatch's second argument says
    // whether the sender is logged in.
    dispatcher.addHandler( AFSFileUncheckoutRequest.MESSAGE_TYPE, true, AFSFileUncheckoutRequest.class, NetExchangeTest.UncheckoutHandler.class );
    NetMessage message = new NetMessage( new NetSession( "Test" ) );
    message.setMessageType( AFSFileUncheckoutRequest.MESSAGE_TYPE );

    // When the sender is unauthenticated, the dispatcher declines and returns false; the same
    // message dispatched as authenticated is handled and returns true.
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
    // sendDownloadSyncMessage registers the callback for this message; the session has no
    // connection here, so only the callback wiring is exercised.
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

    // notifyNetStatus takes the total before the current count: (1000, 250) must reach
    // netStatusEvent as current 250 and total 1000, and swapping either order breaks progress
    // reports.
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
    // The body holds exactly one empty map named X, while the header below claims two objects.
    writer.writeMapBegin( "X" );
    writer.writeMapEnd();
    writer.flush();
    byte[] body = bodyStream.toByteArray();
    // Object-length and Content-Length both equal the body length, so only Object-count disagrees
    // with the body.
    byte[] header = ( "POST / HTTP/1.1\r\nObject-count: 2\r\nObject-length: " + body.length + "\r\nContent-Length: " + body.length + "\r\n\r\n" ).getBytes( StandardCharsets.US_ASCII );
    byte[] data = new byte[ header.length + body.length ];
    System.arraycopy( header, 0, data, 0, header.length );
    System.arraycopy( body, 0, data, header.length, body.length );

    // The first call reads the header and returns how many bytes it consumed; the second feeds the
    // remaining body bytes, and that is where the mismatch must be reported.
    int consumed = message.setBinaryData( data, 0, data.length, false );
    try
    {
      message.setBinaryData( data, consumed, data.length - consumed, false );
      fail( "object count mismatch not reported" );
    }
    catch( NetException ex )
    {
      // The NetException wraps the underlying error, and its cause's message is checked so that a
      // different parse failure does not pass.
      assertTrue( ex.getCause().getMessage(), ex.getCause().getMessage().startsWith( "Mismatch in number of objects" ) );
    }
  }

  @Test
  public void proxyReadWithoutNestedObjectIsSentAgain()
  {
    NetSession session = new NetSession( "Test" );
    // Each proxy reads an empty message and then writes itself into a fresh one.
    NetMessageProxy<?>[] proxies = { new AccessFileRetrieveResponse(), new ApplicationInfoResponse(),
        new ApplistResponse(), new BootstrapFileResponse(), new CheckCanOnboardDeviceResponse(),
        new CheckPlatformPrerequisitesResponse(), new DeviceUsageTipsResponse(), new ExtractText(),
        new ExtractTextResponse(), new FetchConnectedDevicesRequest(), new FetchConnectedDevicesResponse(),
        new FetchDeviceConnectionSpecResponse(), new ImageDataResponse(), new ImageDataSave(),
        new LatencyMonitorTestRequest(), new LatencyMonitorTestResponse(), new PatchDownloadResponse(),
        new ProjectUpdateResponse(), new ProofFilePart(), new ReservationRequest(), new SendVideoData(),
        new SetDeviceVideoParamsResponse(), new TunnelData(), new VComData(), new VideoDataRequest(),
        new VideoDataResponse() };
    for( NetMessageProxy<?> proxy : proxies )
    {
      proxy.fromNetMessage( new NetMessage( session ) );
      NetMessage resent = new NetMessage( session );
      proxy.toNetMessage( resent );
      // Reading a message without the nested object must not leave one behind, so writing the
      // proxy back adds no objects; the class name labels a failure.
      assertEquals( proxy.getClass().getSimpleName(), 0, resent.getObjects().length );
    }
  }

  @Test
  public void proxyReadWithoutNestedObjectReadsOneWithIt()
  {
    NetSession session = new NetSession( "Test" );
    NetMessage withData = new NetMessage( session );
    // One message carries every nested object kind the proxies below look for; DeviceUpdate and
    // BinaryData hold values that are checked, and the others are empty.
    withData.growNetObjects( "DeviceUpdate" ).putString( "DeviceName", "Phone" );
    withData.growNetObjects( "BinaryData" ).putBytes( "Data", new byte[] { 7 } );
    withData.growNetObjects( "CaptureData" );
    withData.growNetObjects( "PatchFileData" );
    withData.growNetObjects( "DeviceConnectionSpec" );

    LockDeviceResponse lock = new LockDeviceResponse();
    VComData vcom = new VComData();
    NetMessageProxy<?>[] proxies = { lock, vcom, new SendCaptureData(), new ProofFilePart(),
        new ProjectUpdateResponse(), new PatchDownloadResponse(), new FetchConnectedDevicesRequest(),
        new BootstrapFileResponse() };
    // Each proxy first reads a message without the nested object and then withData, and the second
    // read must pick up the object the first found missing. Only two proxies are checked by value;
    // the others just must not throw.
    for( NetMessageProxy<?> proxy : proxies )
    {
      proxy.fromNetMessage( new NetMessage( session ) );
      proxy.fromNetMessage( withData );
    }

    assertEquals( "Phone", lock.getDeviceUpdate().getDeviceName() );
    assertEquals( 7, vcom.getBinaryData().getData()[ 0 ] );
  }

  @Test
  public void loginRequestTextHidesPassword()
  {
    LoginRequest request = new LoginRequest();
    request.setUsername( "user" );
    request.setPassword( "s3cret" );
    LoginKeyRequest keyRequest = new LoginKeyRequest();
    keyRequest.setPassword( "s3cret" );

    // Neither request's text form may contain the password.
    assertFalse( request.toString().contains( "s3cret" ) );
    assertFalse( keyRequest.toString().contains( "s3cret" ) );
  }
}
