package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/**
 * app.message_notifications. LocalAiValidator's patterns are blank in the first commit, so only an
 * empty string passes them and no role id (a positive number) can: binding and showing answer
 * INVALID_ARG, and a tap intent can't be read. These tests hold the code to that.
 */
@RunWith(RobolectricTestRunner.class)
public final class MessageNotificationsTest {
  private static final String CHANNEL = "app.message_notifications";

  @Test
  public void blankRolePatternRefusesBindingShowingAndTaps() {
    DartPlayer player = new DartPlayer();
    assertEquals("INVALID_ARG", player.call(CHANNEL, "bindRuntime",
        args("runtimeToken", "", "accountScope", "", "roleId", "42")).error.code);
    // No runtime is bound, so a background report is taken and dropped.
    assertNull(player.call(CHANNEL, "setBackground",
        args("runtimeToken", "", "background", true, "visibilityGeneration", 0)).error);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "show", args("runtimeToken", "", "visibilityGeneration", 0,
        "accountScope", "", "roleId", "42", "conversationId", "group:7", "conversationEpoch", 1, "seq", "3")).error.code);
    NotificationManager manager = player.activity.getSystemService(NotificationManager.class);
    assertEquals(0, shadowOf(manager).size());

    // A tap's intent is stripped to MAIN whatever it carries; nothing is pending afterwards.
    Intent tap = new Intent(player.activity, MainActivity.class)
        .setAction("com.peldetia.im_app.MESSAGE_NOTIFICATION")
        .putExtra("accountScope", "")
        .putExtra("roleId", "42")
        .putExtra("conversationId", "group:7")
        .putExtra("conversationEpoch", 1L);
    player.controller.newIntent(tap);
    Intent current = player.activity.getIntent();
    assertEquals(Intent.ACTION_MAIN, current.getAction());
    assertFalse(current.hasExtra("roleId"));
    assertEquals(0, player.count(CHANNEL, "onTapAvailable"));
    DartSide.Reply taken = player.call(CHANNEL, "takePendingTap", null);
    assertNull(taken.error);
    assertNull(taken.result);
    // With no runtime bound, the permission is not asked for.
    assertEquals(false, player.call(CHANNEL, "requestPermissionOnce", null).result);
    assertNull(shadowOf(player.activity).getLastRequestedPermission());
  }

  @Test
  public void tokensAndGenerationsAreChecked() {
    DartPlayer player = new DartPlayer();
    // Any non-empty token fails the blank pattern; a negative generation fails its bound.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "setBackground",
        args("runtimeToken", "abc", "background", true, "visibilityGeneration", 0)).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "setBackground",
        args("runtimeToken", "", "background", true, "visibilityGeneration", -1)).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "setBackground",
        args("runtimeToken", "", "background", "yes", "visibilityGeneration", 0)).error.code);
    // Cancel for a runtime that is not bound succeeds without looking at the conversation.
    assertNull(player.call(CHANNEL, "cancel", args("runtimeToken", "", "visibilityGeneration", 0)).error);
    assertNull(player.call(CHANNEL, "invalidateRuntime", args("runtimeToken", "")).error);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "invalidateRuntime", null).error.code);
  }
}
