/*
 * Drives NoxCallService through its static start and stop entry points and Robolectric's service
 * controller, checking the ready callback, the per-peer active lookup, the wake lock and the
 * foreground notification's hang-up action. start only queues a service intent. The service runs
 * when the test builds it from that intent and delivers startCommand, so before that point the
 * call is not yet active. The two tests use distinct peer names, because both read
 * NoxCallService's static state.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.valsaza.webrtc.NoxCallService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

/** NoxCallService keeps a call in the foreground; its notification's action hangs up. */
@RunWith(RobolectricTestRunner.class)
public final class NoxCallServiceTest {
  @Test
  public void startIsReadyInTheForegroundAndHangUpEndsIt() {
    Application app = RuntimeEnvironment.getApplication();
    AtomicInteger hangUps = new AtomicInteger();
    List<Boolean> ready = new ArrayList<>();
    // start takes the peer, a hang-up callback and a ready callback that receives true or false.
    // Robolectric does not run started services by itself, so here start only records the intent.
    NoxCallService.start(app, "peer-1", hangUps::incrementAndGet, ready::add);
    Intent intent = shadowOf(app).getNextStartedService();
    assertEquals("peer-1", intent.getStringExtra("peer"));
    assertFalse(NoxCallService.active("peer-1"));
    // Building the service and delivering its first start command is what makes the call ready.
    // Only now does the callback get true, the peer become active and the wake lock get held.
    ServiceController<NoxCallService> service = Robolectric.buildService(NoxCallService.class, intent).create().startCommand(0, 1);
    assertEquals(List.of(true), ready);
    assertTrue(NoxCallService.active("peer-1"));
    assertFalse(NoxCallService.active("peer-2"));
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

    // A second call while this one runs is not ready and does not replace it.
    List<Boolean> second = new ArrayList<>();
    // While peer-1 is active, a different peer answers false at once, with no start command of its
    // own.
    NoxCallService.start(app, "peer-2", () -> { }, second::add);
    assertEquals(List.of(false), second);

    Notification shown = shadowOf(service.get()).getLastForegroundNotification();
    assertNotNull(shown);
    assertEquals("挂断", shown.actions[0].title.toString());
    // getSavedIntent unwraps the PendingIntent behind the action, so the test can replay it as the
    // service's next start command.
    Intent hangUp = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
    assertEquals("com.peldetia.rtc.HANG_UP", hangUp.getAction());
    assertEquals("noxcall:peer-1", hangUp.getDataString());
    // Replaying the hang-up intent runs the hang-up callback once and makes the service stop
    // itself. destroy then clears the active entry and releases the wake lock.
    service.withIntent(hangUp).startCommand(0, 2);
    assertEquals(1, hangUps.get());
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    service.destroy();
    assertFalse(NoxCallService.active("peer-1"));
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  @Test
  public void stopBeforeTheServiceRunsAnswersNotReady() {
    Application app = RuntimeEnvironment.getApplication();
    List<Boolean> ready = new ArrayList<>();
    AtomicInteger hangUps = new AtomicInteger();
    NoxCallService.start(app, "peer-3", hangUps::incrementAndGet, ready::add);
    Intent intent = shadowOf(app).getNextStartedService();
    // Stopping a peer that never started leaves peer-3's callback untouched. Stopping peer-3
    // before its service runs answers false right away.
    NoxCallService.stop(app, "peer-4");
    assertTrue(ready.isEmpty());
    NoxCallService.stop(app, "peer-3");
    assertEquals(List.of(false), ready);
    // The late start command finds the call stopping: the service ends without going foreground.
    ServiceController<NoxCallService> service = Robolectric.buildService(NoxCallService.class, intent).create().startCommand(0, 1);
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    // An id of 0 means no foreground notification was ever posted.
    assertEquals(0, shadowOf(service.get()).getLastForegroundNotificationId());
    // Idling the main looper runs any posted work before destroy. The list still holds the one
    // false afterwards, so the late start command answers nothing more.
    shadowOf(Looper.getMainLooper()).idle();
    service.destroy();
    assertEquals(List.of(false), ready);
    assertFalse(NoxCallService.active("peer-3"));
  }
}
