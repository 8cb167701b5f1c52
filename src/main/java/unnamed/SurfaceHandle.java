package unnamed;

import android.view.Surface;

/** One registration of a surface; closing it gives the registration back, once. */
public final class SurfaceHandle implements AutoCloseable {
    public final SurfaceRegistry registry;
    public final Surface surface;
    public boolean closed; // guarded by registry.lock

    public SurfaceHandle(SurfaceRegistry registry, Surface surface) {
        this.registry = registry;
        this.surface = surface;
    }

    @Override
    public void close() {
        Iterable<?> copy = null;
        synchronized (registry.lock) {
            if (closed) {
                return;
            }
            closed = true;
            Integer count = (Integer) registry.surfaceRefCounts.get(surface);
            if (count == null) {
                return;
            }
            if (count > 1) {
                registry.surfaceRefCounts.put(surface, count - 1);
            } else {
                // The last registration is gone: listeners hear of it, as they heard of the first.
                registry.surfaceRefCounts.remove(surface);
                copy = new java.util.ArrayList<Object>(registry.listeners);
            }
        }
        if (copy != null) {
            for (Object listener : copy) {
                ((SurfaceListener) listener).onSurfaceUnregistered(surface);
            }
        }
    }
}
