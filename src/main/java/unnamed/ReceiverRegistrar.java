package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers a runtime broadcast receiver (androidx ContextCompat.registerReceiver). flags: 2
 * RECEIVER_EXPORTED, 4 RECEIVER_NOT_EXPORTED.
 */
public final class ReceiverRegistrar {
  private ReceiverRegistrar() {
  }

  public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return context.registerReceiver(receiver, filter, permission, null, flags);
    }
    // Before API 26 there are no export flags; the broadcasts the app sends itself name its package.
    return context.registerReceiver(receiver, filter, permission, null);
  }
}
