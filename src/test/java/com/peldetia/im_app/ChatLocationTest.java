/*
 * Tests the chat location channel, which answers one location fix per request token. With fine
 * location granted and GPS enabled on the shadow LocationManager, locate stays pending until a fix
 * is simulated and then answers that fix's values. The second test covers a denied permission, a
 * timeout, a refused second request, cancelling by token, failure on leaving the foreground, and
 * malformed arguments.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/** app.chat_location: one fix for a chat message. */
@RunWith(RobolectricTestRunner.class)
public final class ChatLocationTest {
  private static final String CHANNEL = "app.chat_location";
  /**
   * The token is 32 lowercase hex characters; the upper-case "ABC" below is refused.
   */
  private static final String REQUEST = "00112233445566778899aabbccddeeff";

  /**
   * Turns on location services and the GPS provider in the shadow manager, and both tests call it
   * first.
   */
  private static LocationManager enableGps(DartPlayer player) {
    LocationManager locations = player.activity.getSystemService(LocationManager.class);
    shadowOf(locations).setLocationEnabled(true);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    return locations;
  }

  @Test
  public void locateAnswersTheFedFix() {
    DartPlayer player = new DartPlayer();
    shadowOf(player.activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    LocationManager locations = enableGps(player);
    CompletableFuture<DartSide.Reply> located = player.dart.invokeMethod(CHANNEL, "locate", args("requestToken", REQUEST));
    shadowOf(Looper.getMainLooper()).idle();
    // Idling alone does not finish the request, because it waits for a fix.
    assertFalse(located.isDone());
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(39.9042);
    fix.setLongitude(116.4074);
    fix.setAccuracy(8f);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(locations).simulateLocation(fix);
    DartSide.Reply reply = DartPlayer.await(located);
    Map<?, ?> result = (Map<?, ?>) reply.result;
    assertEquals(reply.toString(), REQUEST, result.get("requestToken"));
    assertEquals(39.9042, (Double) result.get("latitude"), 1e-9);
    assertEquals(116.4074, (Double) result.get("longitude"), 1e-9);
    assertEquals(8.0, (Double) result.get("accuracyMeters"), 1e-6);
    // sampledAtMs is the fix's wall-clock time, which was set from System.currentTimeMillis above.
    assertEquals(fix.getTime(), ((Number) result.get("sampledAtMs")).longValue());
    // With fine location granted, the fix is reported as not approximate.
    assertEquals(false, result.get("isApproximate"));
  }

  @Test
  public void timeoutDenialAndBadArguments() {
    DartPlayer player = new DartPlayer();
    enableGps(player);
    // Without permission the request waits for the answer to request 43004; a denial fails it.
    player.allowPermissions = false;
    CompletableFuture<DartSide.Reply> denied = player.dart.invokeMethod(CHANNEL, "locate", args("requestToken", REQUEST));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(denied.isDone());
    assertEquals(43004, shadowOf(player.activity).getLastRequestedPermission().requestCode);
    String code = DartPlayer.await(denied).error.code;
    // Either denial code passes, so the test holds whichever one the denial is reported as.
    assertTrue(code, code.equals("permissionDenied") || code.equals("permissionPermanentlyDenied"));

    // With permission but no fix, the request times out after 20 s.
    shadowOf(player.activity.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
    // Only coarse location is granted, which is enough for the request to start waiting for a fix.
    CompletableFuture<DartSide.Reply> waiting = player.dart.invokeMethod(CHANNEL, "locate", args("requestToken", REQUEST));
    // At 19 s the 20 s limit has not been reached, so the reply is still pending.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
    assertFalse(waiting.isDone());
    // A second request while one is pending.
    assertEquals("alreadyRunning", player.call(CHANNEL, "locate", args("requestToken", REQUEST)).error.code);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Two more seconds makes 21 s, past the limit, so the request ends with timeout.
    assertEquals("timeout", DartPlayer.await(waiting).error.code);

    // A cancel for another token leaves a pending request; its own token cancels it.
    CompletableFuture<DartSide.Reply> cancelled = player.dart.invokeMethod(CHANNEL, "locate", args("requestToken", REQUEST));
    shadowOf(Looper.getMainLooper()).idle();
    // The cancel with a mismatched token still answers without error.
    assertNull(player.call(CHANNEL, "cancelLocate", args("requestToken", "ffffffffffffffffffffffffffffffff")).error);
    assertFalse(cancelled.isDone());
    assertNull(player.call(CHANNEL, "cancelLocate", args("requestToken", REQUEST)).error);
    assertEquals("cancelled", DartPlayer.await(cancelled).error.code);

    // Leaving the foreground fails a pending request.
    CompletableFuture<DartSide.Reply> left = player.dart.invokeMethod(CHANNEL, "locate", args("requestToken", REQUEST));
    shadowOf(Looper.getMainLooper()).idle();
    // While the activity is stopped, a new locate is refused until start and resume bring it back.
    player.controller.pause().stop();
    assertEquals("backgrounded", DartPlayer.await(left).error.code);
    assertEquals("foregroundRequired", player.call(CHANNEL, "locate", args("requestToken", REQUEST)).error.code);
    player.controller.start().resume();

    assertEquals("invalidArguments", player.call(CHANNEL, "locate", args("requestToken", "ABC")).error.code);
    // Null arguments are refused as well.
    assertEquals("invalidArguments", player.call(CHANNEL, "locate", null).error.code);
    // openMap checks its provider name and refuses an unknown one.
    assertEquals("invalidArguments", player.call(CHANNEL, "openMap",
        args("provider", "nowhere", "latitude", 1.0, "longitude", 2.0, "name", "x")).error.code);
  }
}
