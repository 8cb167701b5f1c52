package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * Controller of app.bot_reminder_clock: Dart asks for the device clock (getClock) to schedule bot
 * reminders, and hears clockChanged when the user sets the time or the time zone (the receiver
 * MainActivity registers for TIME_SET and TIMEZONE_CHANGED).
 */
public final class BotReminderClockController {
  public final Context context;
  public final ReceiverBroadcast receiver = new ReceiverBroadcast(this);
  public EventSink channel;
  public boolean receiverRegistered;

  public BotReminderClockController(Context context) {
    this.context = context;
  }

  /** The device clock now: epoch milliseconds, the time zone's id and its offset from UTC then. */
  public static HashMap snapshot() {
    long now = System.currentTimeMillis();
    TimeZone zone = TimeZone.getDefault();
    HashMap clock = new HashMap();
    clock.put("nowMs", now);
    clock.put("timeZone", zone.getID());
    clock.put("utcOffsetMs", zone.getOffset(now));
    return clock;
  }
}
