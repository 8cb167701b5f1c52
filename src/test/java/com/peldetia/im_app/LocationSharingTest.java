/*
 * Drives app.location_sharing through a DartPlayer. start passes a run token, a session id and a
 * lease, and the test looks up the foreground LocationSharingService it leads to in
 * player.services. A simulated GPS fix on the shadow LocationManager comes back to Dart as a
 * sample event tagged with the run token. renewLease and stop must name the active run, and a stop
 * or an expired lease clears LocationSharingService.activeService. Without permission, start stays
 * open until the permission result arrives, and malformed arguments are answered with
 * invalidArguments.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.android.controller.ServiceController;

import unnamed.DartSide;

/** app.location_sharing and LocationSharingService, which the system starts from its intent. */
@RunWith(RobolectricTestRunner.class)
public final class LocationSharingTest {
  private static final String CHANNEL = "app.location_sharing";
  /**
   * Two distinct 32-character hex tokens; SESSION also serves as a foreign run token in the second
   * test.
   */
  private static final String RUN = "0123456789abcdef0123456789abcdef";
  private static final String SESSION = "fedcba9876543210fedcba9876543210";

  /** Starts a run: the start call is answered once the service that the system starts from its intent runs. */
  @SuppressWarnings("unchecked")
  static ServiceController<LocationSharingService> start(DartPlayer player, long leaseMs) {
    // leaseMs is passed as a long.
    DartSide.Reply reply = player.call(CHANNEL, "start", args("runToken", RUN, "sessionId", SESSION, "leaseMs", leaseMs));
    assertNull(reply.toString(), reply.error);
    // The map is keyed by service class and holds the controller only while the service runs, as
    // the null after stop shows.
    return (ServiceController<LocationSharingService>) player.services.get(LocationSharingService.class);
  }

  @Test
  public void startSampleRenewAndStop() {
    DartPlayer player = new DartPlayer();
    ServiceController<LocationSharingService> service = start(player, 60_000);
    // The started service has gone to the foreground with notification id 43001.
    assertEquals(43001, shadowOf(service.get()).getLastForegroundNotificationId());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(31.2304);
    fix.setLongitude(121.4737);
    fix.setAccuracy(12f);
    fix.setSpeed(1.5f);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(player.activity.getSystemService(LocationManager.class)).simulateLocation(fix);
    shadowOf(Looper.getMainLooper()).idle();
    // The most recent sample event pushed to Dart on this channel.
    Map<?, ?> sample = (Map<?, ?>) player.last(CHANNEL, "sample");
    assertNotNull(player.toDart.toString(), sample);
    assertEquals(31.2304, (Double) sample.get("latitude"), 1e-9);
    assertEquals(121.4737, (Double) sample.get("longitude"), 1e-9);
    assertEquals(12.0, (Double) sample.get("accuracyMeters"), 1e-6);
    assertEquals(1.5, (Double) sample.get("speedMetersPerSecond"), 1e-6);
    // A GPS fix is reported as not approximate.
    assertEquals(false, sample.get("isApproximate"));
    assertEquals(RUN, sample.get("runToken"));

    // renewLease answers true while the run is active, and false, not an error, after stop.
    assertEquals(true, player.call(CHANNEL, "renewLease", args("runToken", RUN, "leaseMs", 120_000)).result);
    assertNull(player.call(CHANNEL, "stop", args("runToken", RUN)).error);
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertNull(player.services.get(LocationSharingService.class));
    assertNull(LocationSharingService.activeService);
    assertEquals(false, player.call(CHANNEL, "renewLease", args("runToken", RUN, "leaseMs", 1000)).result);
  }

  @Test
  public void expiredLeaseStopsAndStopIntentMustCarryTheRun() {
    DartPlayer player = new DartPlayer();
    ServiceController<LocationSharingService> service = start(player, 5_000);
    // A second start while a run is active.
    assertEquals("alreadyRunning", player.call(CHANNEL, "start",
        args("runToken", SESSION, "sessionId", SESSION, "leaseMs", 5_000)).error.code);
    // A Stop intent for another run leaves this one running.
    service.withIntent(new Intent("com.peldetia.im_app.LOCATION_STOP").putExtra("runToken", SESSION)).startCommand(0, 2);
    assertNotNull(LocationSharingService.activeService);
    // The lease runs out.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertNull(LocationSharingService.activeService);
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    // Cleanup only; the result is not checked because the run has already ended.
    player.call(CHANNEL, "stop", args("runToken", RUN));
  }

  @Test
  public void permissionDeniedAndBadArguments() {
    DartPlayer player = new DartPlayer();
    // Without a location permission the start waits for the answer to request 43002.
    player.allowPermissions = false;
    CompletableFuture<DartSide.Reply> started =
        player.dart.invokeMethod(CHANNEL, "start", args("runToken", RUN, "sessionId", SESSION, "leaseMs", 60_000));
    shadowOf(Looper.getMainLooper()).idle();
    // Still pending: the answer waits for the result of the permission request.
    assertFalse(started.isDone());
    assertEquals(43002, shadowOf(player.activity).getLastRequestedPermission().requestCode);
    String code = DartPlayer.await(started).error.code;
    // Either denial code is accepted.
    assertTrue(code, code.equals("permissionDenied") || code.equals("permissionPermanentlyDenied"));
    // A denied start leaves no service running.
    assertTrue(player.services.isEmpty());

    // XYZ is not an accepted run token.
    assertEquals("invalidArguments", player.call(CHANNEL, "start", args("runToken", "XYZ", "sessionId", SESSION, "leaseMs", 1)).error.code);
    // leaseMs is missing.
    assertEquals("invalidArguments", player.call(CHANNEL, "start", args("runToken", RUN, "sessionId", SESSION)).error.code);
    assertEquals("invalidArguments", player.call(CHANNEL, "stop", null).error.code);
    // leaseMs given as a string is refused, not parsed.
    assertEquals("invalidArguments", player.call(CHANNEL, "renewLease", args("runToken", RUN, "leaseMs", "1")).error.code);
    // An unknown method is answered notImplemented rather than with an error.
    assertTrue(player.call(CHANNEL, "noSuchMethod", args()).notImplemented);
  }
}
