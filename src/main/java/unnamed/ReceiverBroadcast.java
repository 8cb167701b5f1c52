package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells Dart, on the bot reminder clock's channel, that the time or the time zone changed. */
public final class ReceiverBroadcast extends BroadcastReceiver {
  public final BotReminderClockController controller;

  public ReceiverBroadcast(BotReminderClockController controller) {
    this.controller = controller;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    EventSink channel = controller.channel;
    if (channel != null) {
      channel.invokeMethod("clockChanged", BotReminderClockController.snapshot(), null);
    }
  }
}
