package unnamed;

import java.util.LinkedHashMap;

/** clearLocalData's share step, on ShareRuntime's cancel executor: empties the share registry and reports. */
public final class CacheClearTask implements Runnable {
    public final ResetStepCallback step;
    public final int kind;

    public CacheClearTask(ResetStepCallback step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectionSpecBuilder state = ShareRuntime.registry;
        synchronized (state) {
            ((LinkedHashMap) state.value).clear();
            state.extra = null;
            state.enabled = false;
        }
        step.invoke(Boolean.TRUE);
    }
}
