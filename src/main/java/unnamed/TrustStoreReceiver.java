package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells Dart that the device's trust store changed, so it reads the roots again. */
public final class TrustStoreReceiver extends BroadcastReceiver {
    public final TrustAnchorSource source;

    public TrustStoreReceiver(TrustAnchorSource source) {
        this.source = source;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EventSink channel = source.channel;
        if (channel != null) {
            channel.invokeMethod("rootsChanged", null, null);
        }
    }
}
