/*
 * Drives the theme and offline-map download channels through DartPlayer. A start call makes the
 * app start a foreground service, which the player's system part creates. That call stays pending
 * for the whole run and finally answers with an error code naming how the run ended, stopped or
 * cancelled. The tests follow update calls into the notification's progress bar, a tap on the
 * notification into the navigation channel, and a stop from the notification's action that is kept
 * until Dart acknowledges it. They also cover argument checks, the size limit, the free-space
 * query and the rule that a start needs the foreground.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.DartSide;

/** Theme and offline-map downloads: app.<kind> and app.<kind>_navigation, and their services. */
@RunWith(RobolectricTestRunner.class)
public final class DownloadsTest {
  /**
   * A 32-character run token accepted by both channels; every call of a run repeats it.
   */
  private static final String RUN = "abcdefabcdefabcdefabcdefabcdef01";

  /** Starts a run: the system starts the service from the intent; the start call stays open for the whole run. */
  static CompletableFuture<DartSide.Reply> start(DartPlayer player, String channel, Class<? extends Service> serviceClass) {
    CompletableFuture<DartSide.Reply> started = player.dart.invokeMethod(channel, "start", args("runToken", RUN));
    // The service exists only after DartPlayer's system part has run the started intent, so this
    // waits through looper runs until it is registered.
    DartPlayer.idleUntil(() -> player.services.containsKey(serviceClass));
    // The start reply must still be pending; if it came early, its text becomes the failure
    // message.
    assertFalse(started.isDone() ? started.join().toString() : "", started.isDone());
    return started;
  }

  @SuppressWarnings("unchecked")
  static <T extends Service> ServiceController<T> service(DartPlayer player, Class<T> serviceClass) {
    return (ServiceController<T>) player.services.get(serviceClass);
  }

  @Test
  public void themeStartUpdateTapAndStop() {
    DartPlayer player = new DartPlayer();
    CompletableFuture<DartSide.Reply> started = start(player, "app.theme_download", ThemeDownloadService.class);
    ServiceController<ThemeDownloadService> service = service(player, ThemeDownloadService.class);
    // The theme service runs in the foreground under notification id 43005, which the progress
    // checks below read back.
    assertEquals(43005, shadowOf(service.get()).getLastForegroundNotificationId());

    // An update of a live run answers true.
    assertEquals(true, player.call("app.theme_download", "update",
        args("runToken", RUN, "receivedBytes", 1 << 20, "totalBytes", 4 << 20, "bytesPerSecond", 1 << 19)).result);
    NotificationManager manager = player.activity.getSystemService(NotificationManager.class);
    Notification progress = shadowOf(manager).getNotification(43005);
    // 1 MiB received of 4 MiB total is a quarter, so the bar shows 250 of a maximum of 1000.
    assertEquals(250, progress.extras.getInt(Notification.EXTRA_PROGRESS));
    assertEquals(1000, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

    // Tapping the notification opens MainActivity with the kind's action and data; Dart hears of
    // it on the navigation channel and takes it once.
    Intent tap = shadowOf(progress.contentIntent).getSavedIntent();
    assertEquals("com.peldetia.im_app.THEME_DOWNLOAD_OPEN", tap.getAction());
    assertEquals("peldetia-theme-download://open/" + RUN, tap.getDataString());
    player.controller.newIntent(tap);
    assertEquals(1, player.count("app.theme_download_navigation", "notificationOpen"));
    // After the open is delivered, the activity's intent is ACTION_MAIN rather than the tap's
    // action.
    assertEquals(Intent.ACTION_MAIN, player.activity.getIntent().getAction());
    // The pending open is taken only once: the first take answers true, the second false.
    assertEquals(true, player.call("app.theme_download_navigation", "takePendingOpen", null).result);
    assertEquals(false, player.call("app.theme_download_navigation", "takePendingOpen", null).result);

    assertNull(player.call("app.theme_download", "stop", args("runToken", RUN)).error);
    // The run's end answers its start call, with the stop's code.
    assertEquals("stopped", DartPlayer.await(started).error.code);
    // The stop ends the service by itself, and DartPlayer then drops it from its services map.
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertNull(player.services.get(ThemeDownloadService.class));
    // Once the run has ended, an update with the same token answers false rather than an error.
    assertEquals(false, player.call("app.theme_download", "update",
        args("runToken", RUN, "receivedBytes", 2, "totalBytes", 4, "bytesPerSecond", 1)).result);
  }

  @Test
  public void offlineMapStopFromTheNotificationIsKeptUntilAcknowledged() {
    DartPlayer player = new DartPlayer();
    String channel = "app.offline_map_download";
    CompletableFuture<DartSide.Reply> started = start(player, channel, OfflineMapDownloadService.class);
    ServiceController<OfflineMapDownloadService> service = service(player, OfflineMapDownloadService.class);
    Notification shown = shadowOf(service.get()).getLastForegroundNotification();
    // The offline-map service uses its own notification id, 43006.
    assertEquals(43006, shadowOf(service.get()).getLastForegroundNotificationId());
    // The notification's first action is its stop; the test delivers it straight to the service,
    // with start id 2 following the first start's 1.
    Intent stop = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
    service.withIntent(stop).startCommand(0, 2);
    assertEquals("cancelled", DartPlayer.await(started).error.code);
    assertEquals(true, player.call(channel, "wasCancelled", args("runToken", RUN)).result);
    // A cancelled run can't start again until Dart acknowledges the cancellation.
    assertEquals("cancelled", player.call(channel, "start", args("runToken", RUN)).error.code);
    assertNull(player.call(channel, "acknowledgeCancellation", args("runToken", RUN)).error);
    assertEquals(false, player.call(channel, "wasCancelled", args("runToken", RUN)).result);
    // Ends the run; its reply is not checked.
    player.call(channel, "stop", args("runToken", RUN));
  }

  @Test
  public void argumentsLimitsAndFreeSpace() throws Exception {
    DartPlayer player = new DartPlayer();
    String theme = "app.theme_download";
    // A token unlike RUN and an unknown extra key are both refused as invalidArguments.
    assertEquals("invalidArguments", player.call(theme, "start", args("runToken", "ABCDEF")).error.code);
    assertEquals("invalidArguments", player.call(theme, "start", args("runToken", RUN, "x", 1)).error.code);
    // More bytes received (5) than the total (4) is refused.
    assertEquals("invalidArguments", player.call(theme, "update",
        args("runToken", RUN, "receivedBytes", 5, "totalBytes", 4, "bytesPerSecond", 1)).error.code);
    // A theme is at most 64 MiB; an offline map may be larger.
    assertEquals("invalidArguments", player.call(theme, "update",
        args("runToken", RUN, "receivedBytes", 1, "totalBytes", (64L << 20) + 1, "bytesPerSecond", 1)).error.code);
    // 64 MiB + 1 byte on the offline-map channel is not refused as invalid; with no run started,
    // the update answers false.
    assertEquals(false, player.call("app.offline_map_download", "update",
        args("runToken", RUN, "receivedBytes", 1, "totalBytes", (64L << 20) + 1, "bytesPerSecond", 1)).result);
    // takePendingOpen accepts no arguments (null above); even an empty map is refused.
    assertEquals("invalidArguments", player.call("app.offline_map_download_navigation", "takePendingOpen", args()).error.code);

    // Free space is the theme's only: inside filesDir/theme_network, no dot segments.
    File themes = new File(player.activity.getFilesDir(), "theme_network/cache");
    assertTrue(themes.mkdirs());
    // ShadowStatFs reports 25 available blocks for the directory; with a 4096-byte block,
    // freeSpaceBytes answers 25 × 4096 = 102400.
    ShadowStatFs.registerStats(themes.getCanonicalFile(), 100, 50, 25);
    assertEquals(25L * 4096, ((Number) player.call(theme, "freeSpaceBytes", args("path", themes.getPath())).result).longValue());
    // The dot segments lead out of filesDir/theme_network, so the same query answers
    // storageUnavailable.
    assertEquals("storageUnavailable", player.call(theme, "freeSpaceBytes",
        args("path", themes.getPath() + "/../../..")).error.code);
    assertEquals("invalidArguments", player.call(theme, "freeSpaceBytes", args("path", 1)).error.code);
    // A path that is not a string, or a free-space query on the offline-map channel, is refused as
    // invalidArguments.
    assertEquals("invalidArguments", player.call("app.offline_map_download", "freeSpaceBytes",
        args("path", themes.getPath())).error.code);

    // Started in the background: refused.
    player.controller.pause().stop();
    // Once the activity is paused and stopped, a start is refused with foregroundRequired.
    assertEquals("foregroundRequired", player.call(theme, "start", args("runToken", RUN)).error.code);
  }
}
