package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;

/**
 * Builds datatransport's runtime component for a context. Its registry is made once, on the first
 * get, with the wall and uptime clocks; this runtime keeps events in memory only and uploads
 * through no backend, so its store and uploader hold nothing.
 */
public final class ComponentBuilder {
    public Context context;

    public final Component build() {
        final Context appContext = context;
        return new Component(new ComponentProvider() {
            private CctTransportRegistry registry;

            @Override
            public synchronized Object get() {
                if (registry == null) {
                    appContext.getClass();
                    registry = new CctTransportRegistry(System::currentTimeMillis, SystemClock::elapsedRealtime,
                            new EventStore() {}, new EventTransformer() {}, new Bootstrap(Executors.newSingleThreadExecutor()));
                }
                return registry;
            }
        });
    }
}
