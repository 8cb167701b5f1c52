package unnamed;

/** clearLocalData's cache step, on LocalCache's executor: empties the cache and reports. */
public final class CacheClearTask implements Runnable {
    public final ResetStepCallback step;
    public final int kind;

    public CacheClearTask(ResetStepCallback step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        CacheState state = LocalCache.state;
        synchronized (state) {
            state.entries.clear();
            state.current = null;
            state.loaded = false;
        }
        step.invoke(Boolean.TRUE);
    }
}
