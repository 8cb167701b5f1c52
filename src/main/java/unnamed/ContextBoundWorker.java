package unnamed;

import android.content.Context;

/**
 * What SlotHolder's get() role makes for an application context and a pool of reusable objects
 * (Dagger-style provider); nothing else of it is known.
 */
public final class ContextBoundWorker {
    public final Context context;
    public final FrameMarkerCache pool;

    public ContextBoundWorker(Context context, FrameMarkerCache pool) {
        this.context = context;
        this.pool = pool;
    }
}
