package unnamed;

/**
 * A pool that creates an object with its factory when none is free, and resets objects as they
 * come back.
 */
public final class FrameMarkerCache {
    public final Allocator pool;
    public final ObjectFactory factory;
    public final SharedOptions resetter;
    // Kept as the creator passed it; the pool itself does not read it.
    public final boolean flag;

    public FrameMarkerCache(Allocator pool, ObjectFactory factory, SharedOptions resetter, boolean flag) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.flag = flag;
    }

    public final Object acquire() {
        Object item = pool.acquire();
        return item != null ? item : factory.create();
    }

    public final boolean release(Object item) {
        resetter.reset(item);
        return pool.release(item);
    }
}
