/*
 * Exercises the call notification channel through a DartPlayer. The first test tries to bind a
 * runtime, syncs an active call, then sends accept as a new activity intent and reject as a
 * broadcast. It checks that no notification is posted and that Dart hears of neither action. The
 * second test sends malformed arguments to several methods and expects INVALID_ARG each time.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/**
 * app.call_notifications. The role id goes through LocalAiValidator's blank pattern, so no runtime
 * can be bound: syncs are taken and dropped, and no accept or reject reaches Dart.
 */
@RunWith(RobolectricTestRunner.class)
public final class CallNotificationsTest {
  private static final String CHANNEL = "app.call_notifications";
  /**
   * The token every call reuses is 24 letters, digits and hyphens long.
   */
  private static final String TOKEN = "runtime-token-0123456789";

  @Test
  public void blankRolePatternRefusesBindingSoSyncsAndActionsAreDropped() {
    DartPlayer player = new DartPlayer();
    // The notification permission is granted so that an empty shade follows from the refused
    // binding and not from a missing permission.
    shadowOf(player.activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    assertEquals("INVALID_ARG", player.call(CHANNEL, "bindRuntime",
        args("runtimeToken", TOKEN, "accountScope", "", "roleId", "42")).error.code);
    Object call = args("callId", "c1", "type", "video", "actionGeneration", 1, "remainingMs", 30000);
    // The sync answers without error even though no runtime is bound, yet the shadow manager holds
    // no notification afterwards.
    assertNull(player.call(CHANNEL, "syncState",
        args("runtimeToken", TOKEN, "version", 1, "background", true, "call", call)).error);
    NotificationManager manager = player.activity.getSystemService(NotificationManager.class);
    assertEquals(0, shadowOf(manager).size());

    // The action URI carries the token, the empty account scope (hence the double slash), role 42,
    // call c1 and generation 1, with accept or reject appended.
    String data = "peldetia-call://notification/" + TOKEN + "//42/c1/1/";
    Intent accept = new Intent(player.activity, MainActivity.class)
        .setAction("com.peldetia.im_app.CALL_NOTIFICATION_ACCEPT")
        .setData(Uri.parse(data + "accept"))
        .putExtra("runtimeToken", TOKEN).putExtra("accountScope", "").putExtra("roleId", "42")
        .putExtra("callId", "c1").putExtra("actionGeneration", 1L);
    player.controller.newIntent(accept);
    // After newIntent the activity still holds an ACTION_MAIN intent with no data and no call
    // extras, so the accept intent did not become its current intent.
    Intent current = player.activity.getIntent();
    assertEquals(Intent.ACTION_MAIN, current.getAction());
    assertNull(current.getData());
    assertFalse(current.hasExtra("callId"));
    player.activity.sendBroadcast(new Intent("com.peldetia.im_app.CALL_NOTIFICATION_REJECT")
        .setPackage(player.activity.getPackageName()).setData(Uri.parse(data + "reject"))
        .putExtra("runtimeToken", TOKEN).putExtra("callId", "c1").putExtra("actionGeneration", 1L));
    // Idles the main looper so any receiver of the reject broadcast has run before
    // onActionAvailable is counted.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(0, player.count(CHANNEL, "onActionAvailable"));
    DartSide.Reply action = player.call(CHANNEL, "takePendingAction", args("runtimeToken", TOKEN));
    assertNull(action.error);
    // No action was queued, so takePendingAction succeeds with a null result.
    assertNull(action.result);
  }

  @Test
  public void argumentsAreCheckedByCountAndForm() {
    DartPlayer player = new DartPlayer();
    // The token is 16 to 128 URL-safe characters; every method takes exactly its keys.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "takePendingAction", args("runtimeToken", "short")).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "takePendingAction", null).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "invalidateRuntime", args("runtimeToken", TOKEN, "x", 1)).error.code);
    // Version 0 is refused, while the first test's version 1 is accepted.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "syncState",
        args("runtimeToken", TOKEN, "version", 0, "background", true, "call", null)).error.code);
    // Putting an unknown key in place of call fails, even with a null value.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "syncState",
        args("runtimeToken", TOKEN, "version", 1, "background", true, "extra", null)).error.code);
    // A call entry with an empty callId and remainingMs 0 is refused, unlike the first test's
    // entry.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "syncState", args("runtimeToken", TOKEN, "version", 1,
        "background", true, "call", args("callId", "", "type", "video", "actionGeneration", 1, "remainingMs", 0))).error.code);
  }
}
