/*
 * Runs the com.peldetia/public_resources channel against a local HTTPS server. start opens a
 * request under a numeric id and answers with its status and headers, read returns the body chunk
 * by chunk with null at the end, and cancel drops the request. serve builds one TLS context from a
 * key store that is both the server's key and the client's trust, installs it as the default
 * socket factory, and serves two fixed bodies on a free port. The other cases pin the id range,
 * the "invalid" and "network" error codes, and how an HTTP status differs from a transport
 * failure.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * com.peldetia/public_resources against a loopback HTTPS server (the JDK's HttpsServer with the
 * test key store loopback.p12, CN and SAN 127.0.0.1, which the client side trusts too), through
 * the platform HttpEngine's stand-in (stubs/httpengine).
 */
@RunWith(RobolectricTestRunner.class)
public final class PublicResourcesTest {
  private static final String CHANNEL = "com.peldetia/public_resources";
  private static final byte[] THEME = "{\"accent\": \"#3366ff\"}".getBytes(StandardCharsets.UTF_8);
  /** More than one read's 64 KiB. */
  private static final byte[] TILES = new byte[200_000];

  private HttpsServer server;
  private String base;

  @Before
  public void serve() throws Exception {
    // The seed 1 gives the same bytes in every run, so refilling TILES before each test changes
    // nothing between tests.
    new Random(1).nextBytes(TILES);
    char[] password = "loopback".toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    // The same key store serves as the server's key and as the client's trust anchors, so the
    // loopback certificate verifies without the system trust store.
    try (InputStream in = getClass().getResourceAsStream("/loopback.p12")) {
      keys.load(in, password);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, password);
    TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagers.init(keys);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
    // The default is process-wide: any HttpsURLConnection opened later in this JVM trusts the
    // loopback certificate.
    HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    // Port 0 lets the system pick a free port, which base then reads back from the bound address.
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    for (Map.Entry<String, byte[]> file : Map.of("/theme.json", THEME, "/tiles.bin", TILES).entrySet()) {
      server.createContext(file.getKey(), exchange -> {
        // Sending a fixed length makes the response carry content-length, which
        // fetchesFilesInChunks compares with THEME's size.
        exchange.sendResponseHeaders(200, file.getValue().length);
        exchange.getResponseBody().write(file.getValue());
        exchange.close();
      });
    }
    server.start();
    base = "https://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void stop() {
    // A delay of 0 stops the server at once, closing any open exchanges.
    server.stop(0);
  }

  @Test
  public void fetchesFilesInChunks() {
    DartPlayer player = new DartPlayer();
    assertEquals(true, player.call(CHANNEL, "isSupported", null).result);
    Map<?, ?> response = (Map<?, ?>) player.call(CHANNEL, "start",
        args("id", 1, "url", base + "/theme.json", "headers", args("accept", "application/json"))).result;
    assertEquals(200, response.get("status"));
    assertEquals(String.valueOf(THEME.length), ((Map<?, ?>) response.get("headers")).get("content-length"));
    assertArrayEquals(THEME, readAll(player, 1));
    assertEquals(200, ((Map<?, ?>) player.call(CHANNEL, "start", args("id", 2, "url", base + "/tiles.bin", "headers", args())).result).get("status"));
    // TILES is 200,000 bytes and a read carries at most 65,536. Three full reads cover 196,608
    // bytes, so the body takes at least four chunks before the closing null.
    assertArrayEquals(TILES, readAll(player, 2));
  }

  @Test
  public void cancelMidBodyNotFoundAndClosedPort() throws Exception {
    DartPlayer player = new DartPlayer();
    player.call(CHANNEL, "start", args("id", 1, "url", base + "/tiles.bin", "headers", args()));
    // One chunk is read first so that the cancel lands mid-body. After the cancel the id is
    // unknown, and read answers invalid.
    assertTrue(((byte[]) player.call(CHANNEL, "read", args("id", 1)).result).length > 0);
    assertNull(player.call(CHANNEL, "cancel", args("id", 1)).error);
    assertEquals("invalid", player.call(CHANNEL, "read", args("id", 1)).error.code);
    // An HTTP error status is the response's, not the transport's.
    assertEquals(404, ((Map<?, ?>) player.call(CHANNEL, "start", args("id", 2, "url", base + "/missing", "headers", args())).result).get("status"));
    // Binding port 0 and closing the socket at once gives a port with no listener, so start fails
    // to connect and answers the network code.
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    assertEquals("network", player.call(CHANNEL, "start",
        args("id", 3, "url", "https://127.0.0.1:" + closedPort + "/theme.json", "headers", args())).error.code);
  }

  @Test
  public void requestIdsAndUnknownRequests() {
    DartPlayer player = new DartPlayer();
    // Ids run from 1 to 2^53 - 1.
    assertEquals("invalid", player.call(CHANNEL, "start", args("id", 0, "url", "https://127.0.0.1/", "headers", args())).error.code);
    // 2^53 is the first id past the range. The next line shows that an id sent as a string is
    // refused even though its digits are in range.
    assertEquals("invalid", player.call(CHANNEL, "read", args("id", 1L << 53)).error.code);
    assertEquals("invalid", player.call(CHANNEL, "cancel", args("id", "1")).error.code);
    assertEquals("invalid", player.call(CHANNEL, "read", null).error.code);
    // Before any start there is no transport: a read names an unknown request, a cancel is a no-op.
    assertEquals("invalid", player.call(CHANNEL, "read", args("id", 1)).error.code);
    // 2^53 - 1 is the top of the range, so this cancel passes the id check and succeeds even
    // though no request holds that id.
    assertNull(player.call(CHANNEL, "cancel", args("id", (1L << 53) - 1)).error);
  }

  /** Reads chunk after chunk until the null that ends the body. */
  private static byte[] readAll(DartPlayer player, int id) {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    // A null result ends the loop, and each non-null chunk is appended in the order it arrives.
    for (Object chunk; (chunk = player.call(CHANNEL, "read", args("id", id)).result) != null; ) {
      body.writeBytes((byte[]) chunk);
    }
    return body.toByteArray();
  }
}
