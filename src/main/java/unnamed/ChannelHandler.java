package unnamed;

import android.content.Context;

/**
 * The media plugin's method-call handler: its context, caches and configuration reader. Answers
 * go back through sendResult.
 */
public final class ChannelHandler {
    public final Context context;
    public final CacheOwner cacheOwner;
    public final ConfigHolder configHolder;

    public ChannelHandler(Context context, CacheOwner cacheOwner, ConfigHolder configHolder) {
        this.context = context;
        this.cacheOwner = cacheOwner;
        this.configHolder = configHolder;
    }

    public final void sendResult(RequestAdapter reply, Object value) {
        reply.complete(value);
    }
}
