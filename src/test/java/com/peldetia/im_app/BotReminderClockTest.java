/*
 * Checks the reminder clock channel under a fixed default time zone. getClock answers the current
 * time, the zone id and its UTC offset, and both the time-zone-changed and time-changed broadcasts
 * push a clockChanged call to Dart.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** app.bot_reminder_clock: the device clock for bot reminders, and its changes. */
@RunWith(RobolectricTestRunner.class)
public final class BotReminderClockTest {
  private static final String CHANNEL = "app.bot_reminder_clock";

  @Test
  public void getClockAndClockChanged() {
    // The JVM default zone is shared by every test in the process, so it is saved here and
    // restored in finally.
    TimeZone saved = TimeZone.getDefault();
    try {
      TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
      DartPlayer player = new DartPlayer();
      long before = System.currentTimeMillis();
      Map<?, ?> clock = (Map<?, ?>) player.call(CHANNEL, "getClock", null).result;
      long now = ((Number) clock.get("nowMs")).longValue();
      assertTrue(now >= before && now <= System.currentTimeMillis());
      assertEquals("Asia/Kolkata", clock.get("timeZone"));
      // Kolkata is at UTC+5:30, and 5.5 h × 3,600,000 ms = 19,800,000 ms.
      assertEquals(19_800_000, ((Number) clock.get("utcOffsetMs")).intValue());

      // Setting the time zone: Dart is sent the clock as it is now.
      TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
      player.activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
      // Runs the main looper so the broadcast has been delivered before the last clockChanged is
      // read.
      shadowOf(Looper.getMainLooper()).idle();
      Map<?, ?> changed = (Map<?, ?>) player.last(CHANNEL, "clockChanged");
      assertNotNull(player.toDart.toString(), changed);
      assertEquals("America/Sao_Paulo", changed.get("timeZone"));
      // São Paulo is at UTC−3, and −3 × 3,600,000 = −10,800,000 ms.
      assertEquals(-10_800_000, ((Number) changed.get("utcOffsetMs")).intValue());
      player.activity.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
      shadowOf(Looper.getMainLooper()).idle();
      // The time-changed broadcast sends a second clockChanged even though the zone stayed the
      // same.
      assertEquals(2, player.count(CHANNEL, "clockChanged"));
    } finally {
      TimeZone.setDefault(saved);
    }
  }
}
