/*
 * Runs real client and server exchanges over loopback. One plain server listener is started for
 * the whole class, and each session it makes hands incoming messages to the static s_dispatcher.
 * Each test sets that dispatcher before connecting, which lets it choose how requests are handled.
 * exchange sends an uncheckout request synchronously and checks the whole typed response,
 * including non-ASCII paths and large binary files. Other tests use raw sockets to play a refusing
 * proxy or a broken peer, test a session taking over a connection, and repeat the exchange over
 * TLS with a generated key store.
 */
package com.mc.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Config;
import com.mc.common.NetException;
import com.mc.net.callback.INetProxyEvent;
import com.mc.netobjects.AFSFileData;
import com.mc.netobjects.AFSFileUncheckoutRequest;
import com.mc.netobjects.AFSFileUncheckoutResponse;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Client and server exchange messages on loopback through NetListener, NetClient and NetMessageDispatcher.
 */
public class NetExchangeTest
{
  /**
   * Binary data shared by the handler and the checks; startPlainServer fills it before any test
   * runs.
   */
  private static final byte[] PAYLOAD = new byte[ 200000 ];

  /**
   * Volatile because the server's session threads read it while test threads replace it.
   */
  private static volatile NetMessageDispatcher s_dispatcher;
  private static NetListener s_listener;
  private static int s_port;
  /**
   * Kept so that stopClient shuts down the client the test connected last.
   */
  private NetClient m_client;

  /** answers an uncheckout request with a string field and two files carrying binary data */
  @NetMessageHandler( proxyClass = AFSFileUncheckoutRequest.class )
  public static class UncheckoutHandler implements INetMessageHandler<AFSFileUncheckoutRequest>
  {
    @Override
    public INetMessageProxy handleMessage( AFSFileUncheckoutRequest request )
    {
      AFSFileUncheckoutResponse response = new AFSFileUncheckoutResponse();
      response.setProjectID( request.getProjectID() );
      response.setUncheckoutFailureReason( "locked by admin" );
      // File i drops i bytes at both ends, giving lengths 200000 and 199998 with different first
      // bytes, so a mix-up of the two files or of their order would show.
      for( int i = 0; i < 2; i++ )
      {
        AFSFileData file = response.growAFSFileData();
        // Accented letters, CJK characters and a surrogate pair test string encoding, including a
        // character outside the basic plane.
        file.setCurrentFilePath( "dir/\u00e9t\u00e9 \u6587\u4ef6 \ud83d\ude00 " + i );
        file.setFileData( Arrays.copyOfRange( PAYLOAD, i, PAYLOAD.length - i ) );
      }
      return( response );
    }
  }

  /** the server program's listener: each session hands its messages to the current dispatcher */
  static NetListener startServer( int port, boolean isSecure ) throws Exception
  {
    NetListener listener = new NetListener( "Test" )
    {
      @Override
      public NetSession sessionFactory()
      {
        NetSession session = new NetSession( "Test server" );
        // The lambda reads s_dispatcher at each message, not when the session is made, so a
        // dispatcher set later by a test still applies.
        session.addMessageListener( ( connection, message ) -> s_dispatcher.dispatch( message, true ) );
        return( session );
      }
    };
    listener.startServer( port, isSecure, null );
    return( listener );
  }

  static int freePort() throws Exception
  {
    // Port 0 lets the system choose a free port; the socket is closed again so the caller can bind
    // that port itself.
    try( ServerSocket socket = new ServerSocket( 0 ) )
    {
      return( socket.getLocalPort() );
    }
  }

  @BeforeClass
  public static void startPlainServer() throws Exception
  {
    // Casting i * 31 + 7 to a byte gives a varying pattern (7, 38, 69, ...), so a shifted or cut
    // copy does not compare equal.
    for( int i = 0; i < PAYLOAD.length; i++ )
      PAYLOAD[ i ] = (byte)( i * 31 + 7 );
    s_port = freePort();
    s_listener = startServer( s_port, false );
  }

  @AfterClass
  public static void stopPlainServer()
  {
    s_listener.shutdown();
  }

  @After
  public void stopClient()
  {
    if( m_client != null )
      m_client.shutdown();
  }

  private static NetMessageDispatcher handlerAdded()
  {
    NetMessageDispatcher dispatcher = new NetMessageDispatcher();
    // addHandler must report the uncheckout handler as registered.
    assertTrue( dispatcher.addHandler( AFSFileUncheckoutRequest.MESSAGE_TYPE, true, AFSFileUncheckoutRequest.class, UncheckoutHandler.class ) );
    return( dispatcher );
  }

  /** sends a request with sendSync and checks the typed response */
  private static NetMessage exchange( NetClient client, int projectID )
  {
    AFSFileUncheckoutRequest request = new AFSFileUncheckoutRequest();
    request.setProjectID( projectID );
    // The 20 is sendSync's limit on waiting for the reply.
    NetMessage reply = request.sendSync( client, 20 );
    AFSFileUncheckoutResponse response = AFSFileUncheckoutResponse.factory( reply );
    assertNotNull( "no typed response", response );
    assertEquals( projectID, response.getProjectID() );
    assertEquals( "locked by admin", response.getUncheckoutFailureReason() );
    AFSFileData[] files = response.getAFSFileData();
    assertEquals( 2, files.length );
    for( int i = 0; i < 2; i++ )
    {
      assertEquals( "dir/\u00e9t\u00e9 \u6587\u4ef6 \ud83d\ude00 " + i, files[ i ].getCurrentFilePath() );
      assertArrayEquals( Arrays.copyOfRange( PAYLOAD, i, PAYLOAD.length - i ), files[ i ].getFileData() );
    }
    // Equal correlation IDs tie the reply to this request.
    assertEquals( request.getMessage().getCorrelationID(), reply.getCorrelationID() );
    return( reply );
  }

  private NetClient connect( NetClient client ) throws Exception
  {
    // Stored before connecting, so stopClient shuts the client down even if connecting throws.
    m_client = client;
    client.connectThroughProxy( null, null );
    return( client );
  }

  @Test
  public void clientGetsTypedResponseFromServer() throws Exception
  {
    s_dispatcher = handlerAdded();
    exchange( connect( new NetClient( "Test client", "127.0.0.1", s_port, false ) ), 41 );
  }

  @Test
  public void scannedHandlerAnswersWithRequestCorrelationID() throws Exception
  {
    NetMessageDispatcher dispatcher = new NetMessageDispatcher();
    // No handler is added by hand here, so scanForHandlers has to find UncheckoutHandler through
    // its NetMessageHandler annotation.
    dispatcher.scanForHandlers();
    s_dispatcher = dispatcher;
    exchange( connect( new NetClient( "Test client", "127.0.0.1", s_port, false ) ), 42 );
  }

  @Test
  public void clientReconnectsAfterServerDropsSession() throws Exception
  {
    s_dispatcher = handlerAdded();
    NetClient client = new NetClient( "Test client", "127.0.0.1", s_port, false )
    {
      @Override
      public boolean connectionLost( int retryAttempt )
      {
        // Answers true for every retry attempt, so the test does not depend on the default answer.
        return( true );
      }
    };
    CountDownLatch reconnected = new CountDownLatch( 1 );
    // The latch opens on the first s_RECONNECTION_SUCCESSFUL change.
    client.addPropertyChangeListener( event -> reconnected.countDown(), NetClient.s_RECONNECTION_SUCCESSFUL );
    exchange( connect( client ), 43 );

    // Removing every server session drops the connection from the server side while the client is
    // still connected.
    for( NetSession session : s_listener.getSessionObjects() )
      s_listener.removeSession( session );

    // Waits up to 15 seconds; exchange 44 then shows that the new connection carries requests.
    assertTrue( "no reconnect", reconnected.await( 15, TimeUnit.SECONDS ) );
    exchange( client, 44 );
  }

  /** a stand-in peer on a free port: reads up to a blank line if asked, writes the reply and holds the socket until the client closes it */
  private static Thread standInPeer( ServerSocket server, boolean readRequest, String reply )
  {
    Thread peer = new Thread( () ->
    {
      try( Socket socket = server.accept() )
      {
        InputStream in = socket.getInputStream();
        StringBuilder request = new StringBuilder();
        // Reads byte by byte up to the blank line that ends a header, and gives up quietly if the
        // client closes first.
        while( readRequest && request.indexOf( "\r\n\r\n" ) < 0 )
        {
          int b = in.read();
          if( b < 0 )
            return;
          request.append( (char)b );
        }
        socket.getOutputStream().write( reply.getBytes( StandardCharsets.US_ASCII ) );
        // Draining to the end of the stream holds the socket open, so the client sees the reply
        // and not a closed connection.
        while( in.read() >= 0 ) {}
      }
      catch( Exception ex ) {}
    } );
    // A daemon thread, so a peer still blocked in accept or read does not keep the JVM running.
    peer.setDaemon( true );
    peer.start();
    return( peer );
  }

  @Test
  public void proxyRefusalFailsConnectWhenCallbackIsSet() throws Exception
  {
    int[] reported = new int[ 1 ];
    try( ServerSocket proxy = new ServerSocket( freePort() ) )
    {
      standInPeer( proxy, true, "HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n" );
      Config.put( "webproxy.proxyNeeded", true );
      Config.put( "webproxy.ip", "127.0.0.1" );
      Config.put( "webproxy.port", proxy.getLocalPort() );
      m_client = new NetClient( "Test client", "server.example", 4000, false );
      m_client.connectThroughProxy( new INetProxyEvent()
      {
        public boolean proxyAuthRequired( NetClient client ) { return( false ); }
        // Records the status code and answers false, after which connectThroughProxy has to throw
        // a NetException rather than return.
        public boolean proxyError( NetClient client, int errNumber, String errDesc )
        {
          reported[ 0 ] = errNumber;
          return( false );
        }
      }, null );
      fail( "connect through a refusing proxy returned as connected" );
    }
    catch( NetException ex )
    {
      // The callback must have received the 403 from the status line.
      assertEquals( 403, reported[ 0 ] );
    }
    finally
    {
      // Turns the proxy off again for the other tests, which connect directly.
      Config.put( "webproxy.proxyNeeded", false );
    }
  }

  @Test
  public void malformedHeaderFromPeerClosesConnection() throws Exception
  {
    // The first header is a request line where the client expects a response, with Object-length
    // above Content-Length; the second is a response announcing 1000000000 bytes; each must end
    // the connection.
    for( String header : new String[] { "POST / HTTP/1.1\r\nObject-length: 10\r\nContent-Length: 5\r\n\r\n",
        "HTTP/1.1 200 OK\r\nObject-length: 1000000000\r\nContent-Length: 1000000000\r\n\r\n" } )
    {
      try( ServerSocket server = new ServerSocket( freePort() ) )
      {
        standInPeer( server, false, header );
        NetClient client = connect( new NetClient( "Test client", "127.0.0.1", server.getLocalPort(), false ) );
        // Polls every 100 ms, for up to 10 seconds, until the client reports the connection gone.
        long end = System.currentTimeMillis() + 10000;
        while( client.getIsConnected() && System.currentTimeMillis() < end )
          Thread.sleep( 100 );
        assertFalse( "connection kept after a header that cannot be read: " + header, client.getIsConnected() );
        // m_client only holds the last client, so each client is shut down here.
        client.shutdown();
      }
    }
  }

  @Test
  public void attachedSessionGetsMessageSentWhileOldReaderWaits() throws Exception
  {
    // socket is the client end handed to the old session; peer is the server end the test writes
    // through.
    try( ServerSocket server = new ServerSocket( freePort() ); Socket socket = new Socket( "127.0.0.1", server.getLocalPort() );
         Socket peer = server.accept() )
    {
      NetSession oldSession = new NetSession( "Old" );
      NetSession newSession = new NetSession( "New" );
      CountDownLatch received = new CountDownLatch( 1 );
      newSession.addMessageListener( ( connection, message ) -> received.countDown() );
      // Only the old session gets the socket; the new one starts without one.
      oldSession.initSocket( socket );
      newSession.startReadWrite();
      Thread.sleep( 1000 );   // the old reader now waits in a read
      // Runs on its own thread, so the test can write while the takeover is still under way; join
      // below waits for it to finish.
      Thread attach = new Thread( () -> newSession.attachToConnection( oldSession ) );
      attach.start();
      Thread.sleep( 200 );
      // A header-only message with an empty body, sent after the takeover began, so the new
      // session has to be the one that reads it.
      peer.getOutputStream().write( "POST / HTTP/1.1\r\nMessage-type: Hello\r\nContent-Length: 0\r\n\r\n".getBytes( StandardCharsets.US_ASCII ) );
      assertTrue( "message sent during the takeover was not read by the new session", received.await( 10, TimeUnit.SECONDS ) );
      attach.join();
      newSession.shutdown();
      oldSession.shutdown();
    }
  }

  @Test
  public void secureClientGetsResponseFromSecureServer() throws Exception
  {
    Config.getInstallDir();   // loads the shipped config before MC_HOME points at the key store folder
    String mcHome = System.getProperty( "MC_HOME" );
    File home = Files.createTempDirectory( "mc-home" ).toFile();
    NetListener listener = null;
    try
    {
      new File( home, "config" ).mkdirs();
      // keytool from the running JDK makes an RSA key pair for localhost, valid for one day, in
      // config/securityKeys under the temporary home, with the store and key passwords given on
      // its command line.
      Process keytool = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/keytool", "-genkeypair",
          "-alias", "test", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "1",
          "-keystore", new File( home, "config/securityKeys" ).getPath(), "-storepass", "password", "-keypass", "password" )
          .inheritIO().start();
      // Exit code 0 means the key store was written.
      assertEquals( 0, keytool.waitFor() );
      System.setProperty( "MC_HOME", home.getPath() );

      s_dispatcher = handlerAdded();
      int port = freePort();
      listener = startServer( port, true );
      NetClient client = connect( new NetClient( "Test client", "127.0.0.1", port, true ) );
      exchange( client, 45 );
      // An SSLSocket here shows that the exchange ran over TLS and not over a plain socket.
      assertTrue( client.m_netSocket instanceof SSLSocket );
    }
    finally
    {
      // MC_HOME is put back before the client, the listener and the temporary home are cleaned up.
      System.setProperty( "MC_HOME", mcHome );
      if( m_client != null )
        m_client.shutdown();
      if( listener != null )
        listener.shutdown();
      // deleteQuietly removes the temporary home and its key store without throwing.
      FileUtils.deleteQuietly( home );
    }
  }
}
