package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands the call notification's reject broadcast (CALL_NOTIFICATION_REJECT) to its controller. */
public final class RejectReceiver extends BroadcastReceiver {
  public final IncomingCallNotifier notifier;

  public RejectReceiver(IncomingCallNotifier notifier) {
    this.notifier = notifier;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    notifier.handleAction(intent, "reject");
  }
}
