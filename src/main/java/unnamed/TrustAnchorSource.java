package unnamed;

import android.content.Context;

/**
 * com.peldetia/ai_gateway_trust: readRoots (CallbackAdapter2 kind 0) answers the device's trust
 * anchors; after the first read, TrustStoreReceiver tells Dart when the device's trust store
 * changes. A read answered after the channel was replaced is stale (DispatchRunnable kind 0).
 */
public final class TrustAnchorSource {
    public final Context context;
    public final TrustStoreReceiver storeChangeReceiver;
    public boolean receiverRegistered;
    public EventSink channel;

    public TrustAnchorSource(Context context) {
        this.context = context;
        this.storeChangeReceiver = new TrustStoreReceiver(this);
    }

    public final void detach() {
        EventSink channel = this.channel;
        if (channel != null) {
            channel.setHandler(null);
        }
        this.channel = null;
        if (receiverRegistered) {
            receiverRegistered = false;
            context.unregisterReceiver(storeChangeReceiver);
        }
    }
}
