/*
 * Checks app.theme_effects against the shadow PowerManager. readPowerSave returns the current
 * power saver flag, and a listener on app.theme_effects/events receives the new flag each time the
 * power-save broadcast arrives. After the listener cancels, it receives nothing more.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** app.theme_effects: the power saver state, asked and followed (app.theme_effects/events). */
@RunWith(RobolectricTestRunner.class)
public final class ThemeEffectsTest {
  @Test
  public void powerSaveAndItsEvent() {
    DartPlayer player = new DartPlayer();
    PowerManager power = player.activity.getSystemService(PowerManager.class);
    shadowOf(power).setIsPowerSaveMode(true);
    assertEquals(true, player.call("app.theme_effects", "readPowerSave", null).result);

    assertNull(player.listen("app.theme_effects/events").error);
    shadowOf(power).setIsPowerSaveMode(false);
    player.activity.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    // Broadcasts are delivered on the main looper, so it is idled before the event is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(false, player.last("app.theme_effects/events", "event"));

    // After cancel, a change is no longer sent.
    DartPlayer.await(player.dart.cancel("app.theme_effects/events", null));
    shadowOf(power).setIsPowerSaveMode(true);
    player.activity.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    // The count stays at 1, the event from before the cancel, which shows the later broadcast was
    // not forwarded.
    assertEquals(1, player.count("app.theme_effects/events", "event"));
  }
}
