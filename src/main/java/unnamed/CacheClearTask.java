package unnamed;

/**
 * clearLocalData's share step, on ShareRuntime's cancel executor. clearLocalData has already
 * emptied and locked the share registry under its lock; this step reports once the cancellations
 * queued before it have run.
 */
public final class CacheClearTask implements Runnable {
    public final ResetStepCallback step;
    public final int kind;

    public CacheClearTask(ResetStepCallback step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        step.invoke(Boolean.TRUE);
    }
}
