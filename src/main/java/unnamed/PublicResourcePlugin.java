package unnamed;

import android.content.Context;

/**
 * com.peldetia/public_resources (ChannelDispatcher's default kind): the transport is made by the
 * first start and closed when the engine goes away.
 */
public final class PublicResourcePlugin {
    public final Context context;
    public RequestState transport;
    public EventSink channel;

    public PublicResourcePlugin(Context context) {
        this.context = context;
    }

    public final void detach() {
        EventSink channel = this.channel;
        if (channel != null) {
            channel.setHandler(null);
        }
        this.channel = null;
        RequestState transport = this.transport;
        this.transport = null;
        if (transport != null) {
            transport.close();
        }
    }
}
